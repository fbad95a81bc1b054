package com.weldetix.ysp.ui.fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.EmplMsg;
import com.weldetix.ysp.bean.RoomBean;
import com.weldetix.ysp.bean.RoomGoodBean;
import com.weldetix.ysp.bean.RoomInfoBean;
import com.weldetix.ysp.bean.RoomListInfoBean;
import com.weldetix.ysp.bean.RoomPmInfoBean;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.http.ImgUrlTools;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.model.BasicEucalyptusPresnter;
import com.weldetix.ysp.tools.DateTimeUtil;
import com.weldetix.ysp.tools.Decima2KeeplUtil;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.tools.StringUtil;
import com.weldetix.ysp.widget.dialog.NoticeDialog;
import com.weldetix.ysp.widget.dialog.StaffChooseDialog;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that shows the goods and timing rows of a room, plus a product picker list.
 */
public class RoomFragment extends BaseFragment {

    /**
     * The single backing list for GoodListAdapter; it is final, so getShopMsgList always returns
     * this same instance.
     */
    private final List<ShopMsg> mShopMsgList = new ArrayList<>();

    public String PT_GID = "";
    private boolean mIsScarch = false;
    /**
     * 本地总金额
     */
    private String totalMoney;


    /**
     * Shows timed usage rows; the overtime label appears only for state 1.
     */
    public class RoomListInfoAdapter extends BaseQuickAdapter<RoomListInfoBean, BaseViewHolder> {
        double tableMoney, totalMoney;
        //添加构造方法
        public RoomListInfoAdapter(int layoutResId, List<RoomListInfoBean> data,double tableMoney,double totalMoney) {
            super(layoutResId, data);
            this.tableMoney = tableMoney;
            this.totalMoney = totalMoney;
        }

        @Override
        protected void convert(BaseViewHolder helper, RoomListInfoBean item) {
            helper.addOnClickListener(R.id.tv_room_modify_price);
            helper.setText(R.id.tv_in_room_name, item.getName());
            helper.setText(R.id.tv_in_room_start_time, item.getST());
            helper.setText(R.id.tv_in_room_ruler, item.gettRname());
            helper.setText(R.id.tv_in_room_time, item.getTN());
            helper.setText(R.id.tv_in_room_money, Decima2KeeplUtil.doubleTrans(item.getMoney()));
            // sw_is_charging is hidden in both branches; only the overtime label depends on state
            // 1.
            if (item.getState() == 1) {
                helper.getView(R.id.sw_is_charging).setVisibility(View.GONE);
                helper.getView(R.id.tv_in_room_overtime).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.sw_is_charging).setVisibility(View.GONE);
                helper.getView(R.id.tv_in_room_overtime).setVisibility(View.GONE);
            }
        }
    }
    /**
     * Shows the goods added to a room. Give, cancel-gift and staff changes edit the row in place
     * and then call editRoomGoods1 with the room and the info GID.
     */
    public class GoodsAdapter extends BaseQuickAdapter<RoomGoodBean, BaseViewHolder> {

        private final RoomInfoBean.DataBean mInfoBean;
        private final RoomBean roomBean;

        public GoodsAdapter(int layoutResId, List<RoomGoodBean> datas, RoomInfoBean.DataBean infoBean, RoomBean bean) {
            super(layoutResId, datas);
            mInfoBean = infoBean;
            roomBean = bean;
        }

        @Override
        protected void convert(BaseViewHolder helper, RoomGoodBean item) {
            // Delete and update clicks go to the adapter's child-click listener; give, cancel and
            // staff are handled here.
            helper.addOnClickListener(R.id.item_room_good_del);
            helper.addOnClickListener(R.id.item_room_good_update);
            helper.setText(R.id.item_room_good_name, item.getPM_Name());
            helper.setText(R.id.item_room_good_price, Decima2KeeplUtil.doubleTrans(item.getPM_Price()));
            helper.setText(R.id.item_room_good_num, Decima2KeeplUtil.doubleTrans(item.getPM_Number()));
            helper.setText(R.id.item_room_good_discount, Decima2KeeplUtil.doubleTrans(item.getPM_Discount()));
            helper.setText(R.id.item_room_good_model, item.getPM_Modle());
            helper.setText(R.id.item_room_good_time, DateTimeUtil.getDateByMMddHHmmss(item.getOTime()));
            if (!TextUtils.isEmpty(item.getPM_Info())) {
                // PM_Info holds JSON; only its remark is shown, wrapped in parentheses. An empty
                // PM_Info or an empty remark clears the text.
                RoomPmInfoBean bean = new Gson().fromJson(item.getPM_Info(), RoomPmInfoBean.class);
                if (!TextUtils.isEmpty(bean.getRemark())) {
                    helper.setText(R.id.item_room_good_remark, "(" + bean.getRemark() + ")");
                } else {
                    helper.setText(R.id.item_room_good_remark, "");
                }
            } else {
                helper.setText(R.id.item_room_good_remark, "");
            }

            if (mInfoBean.gettM_IsTime() == 0) {// 不计时就不展示店员了
                helper.getView(R.id.good_staff).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.good_staff).setVisibility(View.VISIBLE);
            }

            helper.setText(R.id.item_room_good_money, Decima2KeeplUtil.doubleTrans(item.getPM_Money()));

            if (item.getTM_EMInfo() != null && item.getTM_EMInfo().size() > 0) {
                StringBuilder builder = new StringBuilder();
                // Names are joined with commas and the last has none, so "A,B". A null or empty
                // list shows the "选择员工" prompt instead.
                for (int i = 0; i < item.getTM_EMInfo().size(); i++) {
                    if (i == item.getTM_EMInfo().size() - 1) {
                        builder.append(item.getTM_EMInfo().get(i).getEM_Name());
                    } else {
                        builder.append(item.getTM_EMInfo().get(i).getEM_Name() + ",");
                    }
                }
                helper.setText(R.id.good_staff, builder.toString());
            } else {
                helper.setText(R.id.good_staff, "选择员工");
            }
            TextView giveTv = helper.getView(R.id.item_room_good_give);
            // A given item (PM_IsGive 1) hides the edit button, shows the cancel-gift button and
            // disables the give button. Any other value restores all three.
            if (item.getPM_IsGive() == 1) {
                helper.getView(R.id.item_room_give_flag).setVisibility(View.VISIBLE);
                helper.getView(R.id.item_room_good_update).setVisibility(View.GONE);
                helper.getView(R.id.item_room_good_cancel).setVisibility(View.VISIBLE);
                helper.getView(R.id.item_room_good_give).setEnabled(false);
                giveTv.setTextColor(RoomFragment.this.getContext().getResources().getColor(R.color.text66));
            } else {
                helper.getView(R.id.item_room_give_flag).setVisibility(View.GONE);
                helper.getView(R.id.item_room_good_update).setVisibility(View.VISIBLE);
                helper.getView(R.id.item_room_good_cancel).setVisibility(View.GONE);
                helper.getView(R.id.item_room_good_give).setEnabled(true);
                giveTv.setTextColor(RoomFragment.this.getContext().getResources().getColor(R.color.integral_color));
            }
            helper.getView(R.id.item_room_good_give).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NoticeDialog.noticeDialog(RoomFragment.this.getActivity(), "提示", "确认赠送该商品？", 1, new InterfaceBack() {
                        @Override
                        public void onResponse(Object response) {
                            // The list item is changed in place before editRoomGoods1 runs, so it
                            // already holds the gift values: give flag 1, discount 0, money 0.
                            item.setPM_IsGive(1);
                            item.setPM_Discount(0);
                            item.setPM_Money(0);
                            editRoomGoods1(roomBean, mInfoBean.getGID(), 1);
                        }

                        @Override
                        public void onErrorResponse(Object msg) {

                        }
                    });
                }
            });
            helper.getView(R.id.item_room_good_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NoticeDialog.noticeDialog(RoomFragment.this.getActivity(), "提示", "确认取消赠送该商品？", 1, new InterfaceBack() {
                        @Override
                        public void onResponse(Object response) {
                            item.setPM_IsGive(0);
                            item.setPM_Discount(1);
                            // Cancelling a gift resets the discount to 1, so the money is price ×
                            // number again. For example, 12.5 × 3 × 1 = 37.5, passed through
                            // twoDouble.
                            double money = Decima2KeeplUtil.twoDouble(item.getPM_Price() * item.getPM_Number() * item.getPM_Discount());
                            item.setPM_Money(money);
                            editRoomGoods1(roomBean, mInfoBean.getGID(), 1);
                        }

                        @Override
                        public void onErrorResponse(Object msg) {

                        }
                    });
                }
            });
            helper.getView(R.id.good_staff).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final List<String> staffList = new ArrayList<>();
                    if (item.getTM_EMInfo() != null) {
                        for (RoomGoodBean.TM_EMInfoBean mTM_EMInfoBean : item.getTM_EMInfo()) {
                            staffList.add(mTM_EMInfoBean.getGID());
                        }
                    }

                    // The GIDs of staff already on this item are passed in; the list is empty when
                    // TM_EMInfo is null.
                    StaffChooseDialog.shopdetailDialog(RoomFragment.this.getActivity(), null, "", staffList, MyApplication.loginBean.getShopID(), 50, new InterfaceBack() {
                        @Override
                        public void onResponse(Object response) {
                            List<EmplMsg> staffMsgs = (List<EmplMsg>) response;
                            List<RoomGoodBean.TM_EMInfoBean> chooseStaffs = new ArrayList<>();
                            if (staffMsgs != null) {
                                for (int i = 0; i < staffMsgs.size(); i++) {
                                    if (staffMsgs.get(i).isIschose()) {
                                        RoomGoodBean.TM_EMInfoBean mTM_EMInfoBean = new RoomGoodBean.TM_EMInfoBean();
                                        mTM_EMInfoBean.setGID(staffMsgs.get(i).getGID());
                                        mTM_EMInfoBean.setEM_Name(staffMsgs.get(i).getEM_Name());
                                        // getStaffProportion must hold a number;
                                        // Double.parseDouble throws on null or non-numeric text.
                                        mTM_EMInfoBean.setCommission(Double.parseDouble(staffMsgs.get(i).getStaffProportion()));
                                        chooseStaffs.add(mTM_EMInfoBean);
                                    }
                                }
                                // Any non-null response replaces the whole staff list, even when
                                // nobody is chosen. In that case the list becomes empty and the
                                // change is still saved. A null response changes nothing.
                                item.setTM_EMInfo(chooseStaffs);
                                editRoomGoods1(roomBean, mInfoBean.getGID(), 1);
                            }
                        }

                        @Override
                        public void onErrorResponse(Object msg) {

                        }
                    });
                }
            });
        }
    }

    /**
     * ButterKnife binds the item_home_rightshop views when the holder is built.
     */
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_shop)
        ImageView mIvShop;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_xinghao)
        TextView mTvXinghao;
        @BindView(R.id.iv_ku)
        TextView mIvKu;
        @BindView(R.id.tv_kunum)
        TextView mTvKunum;
        @BindView(R.id.iv_state)
        TextView mIvState;
        @BindView(R.id.ll_kucun)
        LinearLayout ll_kucun;

        @BindView(R.id.tv_vipprice)
        TextView mTvVipprice;
        @BindView(R.id.tv_sanprice)
        TextView mTvSanprice;


        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Product list backed by mShopMsgList; tapping a row adds it with addLeftList and lowers the
     * shown stock.
     */
    class GoodListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        //为true且列表只有一条商品时，绑定后直接将其加入
        boolean onClick = false;

        //首页空白商品是否需要弹出称重
        boolean dontShowWeightDialog = false;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_rightshop, parent, false);
            Holder holder = new Holder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // onCreateViewHolder only ever creates Holder, so the cast holds; position indexes
            // straight into mShopMsgList.
            onBindViewHolder((Holder) holder, mShopMsgList.get(position));
        }

        private void onBindViewHolder(final Holder mHolder, final ShopMsg ts) {
            // init() runs before the display fields below (PM_IsServiceText, StateTextColor,
            // KuVisibility and the price fields) are read.
            ts.init();
            mHolder.mTvName.setText(NullUtils.noNullHandle(ts.getPM_Name()).toString());
            ImgUrlTools.loadImage(ts.getPM_BigImg(), mHolder.mIvShop);
            mHolder.mTvXinghao.setText(NullUtils.noNullHandle(ts.getPM_Modle()).toString());
            mHolder.mTvKunum.setText(ts.getStock_Number() > 99 ? ">99" : (int) ts.getStock_Number() + "");
            mHolder.mIvState.setText(ts.PM_IsServiceText);
            mHolder.mIvState.setTextColor(getContext().getResources().getColor(ts.StateTextColor));

            mHolder.mIvKu.setVisibility(ts.KuVisibility);
            mHolder.mTvKunum.setVisibility(ts.KuVisibility);
            mHolder.ll_kucun.setVisibility(View.GONE);

            mHolder.mTvVipprice.setText(ts.TvVippriceText);

            mHolder.mTvSanprice.getPaint().setFlags(ts.TvSanpriceFlags);
            mHolder.mTvSanprice.setTextColor(getContext().getResources().getColor(ts.TvSanpriceTextColor));
            mHolder.mTvSanprice.setText("售:" + StringUtil.twoNum(NullUtils.noNullHandle(ts.getPM_UnitPrice()).toString()));

            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addLeftList(ts, dontShowWeightDialog);
                    // The flag covers only the next item added; later clicks fall back to false
                    // until setDontShowWeightDialog is called again.
                    dontShowWeightDialog = false;
                    // Stock is cut to a whole number before the count is lowered, so 2.5 becomes 1
                    // after a click. When stock is already at or below zero and isZeroStock is
                    // set, the count stays where it is instead of going below.
                    int mNum = (int) ts.getStock_Number();
                    //首页点击加入购物车时 看是否设置了负库存
                    if (ts.getStock_Number() <= 0 && BasicEucalyptusPresnter.isZeroStock)
                        ts.setStock_Number(mNum);
                    else
                        ts.setStock_Number(--mNum);
                    mNum = (int) ts.getStock_Number();
                    // Counts above 99 show as ">99", so 100 shows ">99" and 99 shows "99".
                    mHolder.mTvKunum.setText(ts.getStock_Number() > 99 ? ">99" : mNum + "");
                }
            });

            //只有一条商品的时候 直接加到商品列表里面 不用再点击
            if (onClick && mShopMsgList.size() == 1)
                mHolder.itemView.performClick();

            // Reset after every bind so a later rebind of the single item does not add it a second
            // time. Only the first bind after notifyChanged(true) can auto-add.
            onClick = false;
        }


        public List<ShopMsg> getShopMsgList() {
            return mShopMsgList;
        }

        /**
         * Appends rather than replaces; a null list is ignored.
         */
        public void addShopMsgList(List<ShopMsg> shopMsgList) {
            if (mShopMsgList != null && shopMsgList != null) {
                mShopMsgList.addAll(shopMsgList);
            }
        }

        @Override
        public int getItemCount() {
            return mShopMsgList.size();
        }

        /**
         * Passing true arms the single-item auto-add for the next bind.
         */
        public void notifyChanged(boolean b) {
            onClick = b;
            notifyDataSetChanged();
        }

        /**
         * Rebinds all rows so the flag is in place before the next click.
         */
        public void setDontShowWeightDialog(boolean d) {
            dontShowWeightDialog = d;
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            if (TextUtils.isEmpty(PT_GID) && !mIsScarch) {
                return super.getItemViewType(position);
            } else {
                return super.getItemViewType(position);
            }
        }
    }
}
