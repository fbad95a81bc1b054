package com.weldetix.ysp.ui.fragment;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.RoomBean;
import com.weldetix.ysp.bean.RoomBuildBean;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.http.ImgUrlTools;
import com.weldetix.ysp.model.BasicEucalyptusPresnter;
import com.weldetix.ysp.model.ChessCardParamSetting;
import com.weldetix.ysp.printutil.uSharedPreferencesUtiles;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.DateTimeUtil;
import com.weldetix.ysp.tools.Decima2KeeplUtil;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.tools.StringUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

public class ChessCardFragment extends BaseFragment {

    private Timer timer;
    private Integer status = null;
    private final List<ShopMsg> mShopMsgList = new ArrayList<>();
    public String PT_GID = "";
    private boolean mIsScarch = false;


    /**
     * 商品适配器
     */
    class GoodListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        boolean onClick = false;
        boolean dontShowWeightDialog = false;


        @Override
        public int getItemViewType(int position) {
            if (!TextUtils.isEmpty(PT_GID)
                    || mIsScarch) {
                return super.getItemViewType(position);
            } else {
                return super.getItemViewType(position);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            @SuppressLint("InflateParams")
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_rightshop, parent, false);
            return new Holder(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            onBindViewHolder((Holder) holder, mShopMsgList.get(position));
        }

        private void onBindViewHolder(Holder holder, ShopMsg shopMsg) {
            // Runs on every bind, before the display fields below (PM_IsServiceText,
            // StateTextColor, KuVisibility, TvVippriceText, TvSanprice*) are read.
            shopMsg.init();

            holder.mTvName.setText(NullUtils.noNullHandle(shopMsg.getPM_Name()).toString());
            ImgUrlTools.loadImage(shopMsg.getPM_BigImg(), holder.mIvShop);
            holder.mTvXinghao.setText(NullUtils.noNullHandle(shopMsg.getPM_Modle()).toString());

            // Stock above 99 shows as ">99". Otherwise it is truncated to an int, so 3.7 shows as
            // "3".
            holder.mTvKunum.setText((shopMsg.getStock_Number() > 99 ? ">99" : (int) shopMsg.getStock_Number()) + "");


            holder.mIvState.setText(shopMsg.PM_IsServiceText);
            holder.mIvState.setTextColor(getContext().getResources().getColor(shopMsg.StateTextColor));

            holder.mIvKu.setVisibility(shopMsg.KuVisibility);
            holder.mTvKunum.setVisibility(shopMsg.KuVisibility);
            // The stock row layout is always hidden in this adapter. The count is shown through
            // mIvKu and mTvKunum instead.
            holder.ll_kucun.setVisibility(View.GONE);

            holder.mTvVipprice.setText(shopMsg.TvVippriceText);

            holder.mTvSanprice.getPaint().setFlags(shopMsg.TvSanpriceFlags);
            holder.mTvSanprice.setTextColor(getContext().getResources().getColor(shopMsg.TvSanpriceTextColor));

            holder.mTvSanprice.setText("售:" + StringUtil.twoNum(NullUtils.noNullHandle(shopMsg.getPM_UnitPrice()).toString()));

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog flag is passed first and then cleared, so
                    // setDontShowWeightDialog(true) affects only the next click.
                    addLeftList(shopMsg, dontShowWeightDialog);
                    dontShowWeightDialog = false;

                    //库存<=0且开启零库存时库存不变，否则库存减一
                    int stock_num = (int) shopMsg.getStock_Number();
                    if (shopMsg.getStock_Number() <= 0 && BasicEucalyptusPresnter.isZeroStock) {
                        shopMsg.setStock_Number(stock_num);
                    } else {
                        shopMsg.setStock_Number(-- stock_num);
                    }
                    ///为了更新数据才获取展示的库存数量
                    int stock_num_show = (int) shopMsg.getStock_Number();
                    holder.mTvKunum.setText((shopMsg.getStock_Number() > 99 ? ">99" : stock_num_show) + "");
                }
            });


            // Clicks the row automatically only after notifyChanged(true), and only when the list
            // holds exactly one product. The flag is cleared after the first bind, so later binds
            // do not click again.
            if (onClick && mShopMsgList.size() == 1) {
                holder.itemView.performClick();
            }
            onClick = false;

        }

        public List<ShopMsg> getShopMsgList() {
            return mShopMsgList;
        }

        /**
         * Appends without removing duplicates and without notifying. A null argument is ignored,
         * and mShopMsgList is final and never null.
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
         * Sets the flag that lets the next bind auto-click a single result, then rebinds every
         * row.
         */
        public void notifyChanged(boolean onClick) {
            this.onClick = onClick;
            notifyDataSetChanged();
        }

        public void setDontShowWeightDialog(boolean dontShowWeightDialog) {
            this.dontShowWeightDialog = dontShowWeightDialog;
            notifyDataSetChanged();
        }
    }


    //筛选类型
    private enum SelectType {

        /**
         * The second value is the status code that each filter stands for. ALL uses -1, which no
         * single status matches.
         */
        ALL("全部", -1),
        OFFLINE_UNPAY("线下未付", 11),
        OFFLINE_PAY("线下已付", 12),
        ONLINE_PAY("线上已付", 14),
        OCCUPY("占用中", 3),
        IDLE("空闲中", 0),
        CLEAR("清扫", 4);

        private final String name;
        private final int status;

        SelectType(String name, int status) {

            this.name = name;
            this.status = status;
        }

        @Override
        public String toString() {
            return this.name + "_" + this.status;
        }
    }

    /**
     * @des: 开台类型
     */
    public enum OPEN_TYPE {
        OPEN_TABLE, OPEN_TABLE_CONSUME, CANCEL;
    }

    /**
     * 信息存储类  商品信息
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
        @BindView(R.id.tv_vipprice)
        TextView mTvVipprice;
        @BindView(R.id.tv_sanprice)
        TextView mTvSanprice;
        @BindView(R.id.ll_kucun)
        LinearLayout ll_kucun;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Groups tables under section headers. Each content row chooses its layout from TM_State
     * through the bit-flag types in initMultiType.
     */
    public class SectionAdapter extends BaseSectionQuickAdapter<RoomBuildBean, BaseViewHolder> {

        public SectionAdapter(int layoutResId, int sectionHeadResId, List<RoomBuildBean> data) {
            super(layoutResId, sectionHeadResId, data);
            initMultiType();
        }

        /**
         * 初始化item type
         */
        private void initMultiType() {
            MultiTypeDelegate<RoomBuildBean> mMultiTypeDelegate = new MultiTypeDelegate<RoomBuildBean>() {
                @Override
                protected int getItemType(RoomBuildBean multiItemEntity) {
                    // The item type is a bit flag made from the table state: state 0 gives 1, 1
                    // gives 2, 2 gives 4, 3 gives 8 and 4 gives 16. These values must stay in step
                    // with the registered layouts below and with the cases in convert().
                    return 1 << multiItemEntity.t.getTM_State().intValue();
                }
            };
            setMultiTypeDelegate(mMultiTypeDelegate);

            getMultiTypeDelegate()
                    .registerItemType(1, R.layout.item_layout_filter_one)
                    .registerItemType(2, R.layout.item_layout_filter_two)
                    .registerItemType(4, R.layout.item_layout_filter_three)
                    .registerItemType(8, R.layout.item_layout_filter_four)
                    .registerItemType(16, R.layout.item_layout_filter_five);
        }


        @Override
        protected int getDefItemViewType(int position) {
            // Header rows return SECTION_HEADER_VIEW before the delegate is asked, so getItemType,
            // which reads multiItemEntity.t, only runs for content rows.
            return mData.get(position).isHeader ? SECTION_HEADER_VIEW : getMultiTypeDelegate().getDefItemViewType(mData, position);
        }

        @Override
        protected void convertHead(BaseViewHolder helper, RoomBuildBean item) {
            helper.setText(R.id.head_name, item.header);
        }

        /**
         * 共同显示人数 单独布局调用即可 传入布局
         *
         * @param helper
         * @param item
         */
        private void showPeople(BaseViewHolder helper, RoomBean item) {
            String peopleNum = "-";
            //实际人数
            if (item.getTM_ActualPeople() == null && item.getTM_People() == null) {
                peopleNum = "-";
            } else if (item.getTM_ActualPeople() == null && item.getTM_People() != null) {
                if (item.getTM_People() != 0) {//计费人数不为0
                    peopleNum = item.getTM_People() + "人";
                } else {
                    if (item.getTM_State() != 0) {//计费人数为0，但是桌台状态不为空闲中
                        peopleNum = "-/-";
                    }
                }
            } else if (item.getTM_ActualPeople() != null && item.getTM_People() == null) {
                if (item.getTM_ActualPeople() != 0) {//实际人数不为0
                    peopleNum = item.getTM_ActualPeople() + "/-";
                } else {
                    peopleNum = "-/-";
                }
            } else if (item.getTM_ActualPeople() != 0 || item.getTM_People() != 0) {//实际人数和计费人数不全为0
                if (item.getTM_ActualPeople() == 0 && item.getTM_People() != 0) {
                    peopleNum = "-/" + item.getTM_People();
                } else if (item.getTM_ActualPeople() != 0 && item.getTM_People() == 0) {
                    peopleNum = item.getTM_ActualPeople() + "/-";
                } else {
                    peopleNum = item.getTM_ActualPeople() + "/" + item.getTM_People() + "人";
                }
            } else {
                //实际人数和计费人数都为0  显示-/-
                peopleNum = "-/-";
            }
            helper.setText(R.id.people_num, peopleNum); //展示人数
            helper.setTextColor(R.id.people_num, getResources().getColor(R.color.white));
            // The text is always set; only its visibility follows the setting.
            helper.setVisible(R.id.people_num, ChessCardParamSetting.getInstance().isShowPeople());
            helper.setVisible(R.id.iv_people, ChessCardParamSetting.getInstance().isShowPeople());
        }


        /**
         * 刷新标题栏 统一修改部分
         */
        private void showHeaderBackground(BaseViewHolder helper, RoomBean item) {
            // Looked up by getStatus(), not TM_State. A status with no entry in colorStatus falls
            // back to room_not_use_color.
            Integer colorId = colorStatus.get(item.getStatus());

            //画标题背景
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            // The eight values are x/y radius pairs for the top-left, top-right, bottom-right and
            // bottom-left corners. Only the two top corners are rounded, by 5.
            drawable.setCornerRadii(new float[]{5, 5, 5, 5, 0, 0, 0, 0});

            //画根布局内容背景
            GradientDrawable drawableRoot = new GradientDrawable();
            drawableRoot.setShape(GradientDrawable.RECTANGLE);
            drawableRoot.setColor(getResources().getColor(R.color.white));
            drawableRoot.setCornerRadii(new float[]{5, 5, 5, 5, 0, 0, 0, 0});

            if (colorId != null) {
                drawable.setColor(getResources().getColor(colorId));
                drawableRoot.setStroke(1, getResources().getColor(colorId));
            } else {
                drawable.setColor(getResources().getColor(R.color.room_not_use_color));
                drawableRoot.setStroke(1, getResources().getColor(R.color.room_not_use_color));
            }

            helper.getView(R.id.rl_head).setBackground(drawable);
            helper.getView(R.id.root_view).setBackground(drawableRoot);

            // Type 2 is billiards and type 1 is chess/cards. State 0 (idle) uses the coloured icon
            // and any other state uses the grey one. Other types leave iv_img_type unchanged.
            if (item.gettT_Type() == 2) {
                //台球图片 根据状态显示 0 是空闲
                if (item.getTM_State() == 0) {
                    helper.setImageResource(R.id.iv_img_type, R.mipmap.billiards);
                } else {
                    helper.setImageResource(R.id.iv_img_type, R.mipmap.billiards_gray);
                }
            } else if (item.gettT_Type() == 1) {
                if (item.getTM_State() == 0) {
                    helper.setImageResource(R.id.iv_img_type, R.mipmap.chess_card);
                } else {
                    helper.setImageResource(R.id.iv_img_type, R.mipmap.chess_card_gray);
                }
            }

        }

        /**
         * 灯牌在线状态展示
         *
         * @param helper
         * @param item
         */
        private void showOfflineStatus(BaseViewHolder helper, RoomBean item) {
            ImageView iv_offline = helper.getView(R.id.iv_offline);
            //灯牌状态
            if ("在线".equals(item.getTL_RelayState()) ||
                    "在线".equals(item.getTL_RelayState2())) {
                if ("1".equals(item.getTL_State()) || "1".equals(item.getTL_State2())) {
                    iv_offline.setImageDrawable(getResources().getDrawable(R.drawable.light_true));
                } else {
                    iv_offline.setImageDrawable(getResources().getDrawable(R.drawable.light_false));
                }
            } else {
                //显示离线
                iv_offline.setImageDrawable(getResources().getDrawable(R.drawable.iv_off_line));
            }
        }

        /**
         * 0 空闲中
         *
         * @param helper
         * @param item
         */
        private void switchToOne(BaseViewHolder helper, RoomBean item) {
            showOfflineStatus(helper, item);
            //因为给的时间是个字符串 查询的时候给的是long
            if (!TextUtils.isEmpty(item.getTb_BookTime())
                    && TextUtils.equals(item.getTb_BookTime().substring(0, 10), DateTimeUtil.formatDateToString(new Date().getTime()))) {
                helper.setVisible(R.id.line_view, true);
                helper.setText(R.id.room_time, String.format("预订: 今天%s", item.getTb_BookTime().substring(11)));
                helper.setTextColor(R.id.room_time, getResources().getColor(R.color.sunmi_green));
            } else {
                helper.setVisible(R.id.line_view, false);
                helper.setText(R.id.room_time, "空闲中");
                helper.setTextColor(R.id.room_time, getResources().getColor(R.color.text99));
            }


            helper.setTextColor(R.id.room_name, getResources().getColor(R.color.title_color));


            helper.setText(R.id.room_name, item.getTM_Name());//桌位名字
            helper.setImageResource(R.id.iv_people, R.mipmap.people);
        }

        /**
         * 占用中 展示消费
         *
         * @param helper
         * @param item
         */
        private void switchToTwo(BaseViewHolder helper, RoomBean item) {
            showOfflineStatus(helper, item);
            helper.setTextColor(R.id.room_name, getResources().getColor(R.color.white));
            helper.setText(R.id.room_name, item.getTM_Name());//桌位名字
            helper.setImageResource(R.id.iv_people, R.mipmap.people_white);


            // Null amounts count as 0.
            double goodsMoney = item.getTM_MoneyGoods() != null ? item.getTM_MoneyGoods().doubleValue() : 0;
            if (ChessCardParamSetting.getInstance().isShowTotal()) {
                helper.setText(R.id.tv_consume_type, "合计"); //合计

                //费用显示 = 教练费+商品费用+桌费
                double roomMoney = item.getTM_MoneyTable() != null ? item.getTM_MoneyTable().doubleValue() : 0;

                helper.setText(R.id.tv_goods_money, Decima2KeeplUtil.convertDoubleToString(
                        (CommonUtils.add(item.getTM_CoachMoney() != null ? item.getTM_CoachMoney().doubleValue() : 0
                                , CommonUtils.add(goodsMoney, roomMoney)))));

            } else {
                helper.setText(R.id.tv_consume_type, "商品");
                helper.setText(R.id.tv_goods_money, Decima2KeeplUtil.convertDoubleToString(goodsMoney));
            }
            TextView tv_open_time_type = helper.getView(R.id.tv_open_time_type);
            TextView room_time = helper.getView(R.id.room_time);
            //时间展示
            if (ChessCardParamSetting.getInstance().isShowTime()) {
                helper.setVisible(R.id.room_time, true);
                // The remaining or overtime display is used only when both remind fields are
                // present. Otherwise the elapsed TM_Time is shown, or "-" when it is null.
                if (item.getTM_RemindDone() != null && item.getTM_RemindNumber() != null) {
                    // A negative remainder means overtime, and its absolute value is shown. For
                    // example, -15 is formatted from 15.
                    if (item.getTM_RemindDone() < 0) { //超时
                        tv_open_time_type.setVisibility(View.VISIBLE);
                        tv_open_time_type.setText("超出：");
                        tv_open_time_type.setTextColor(getResources().getColor(R.color.red_botton));

                        helper.setText(R.id.room_time, DateTimeUtil.minConvertDayHourMin(Math.abs(item.getTM_RemindDone())));
                        helper.setTextColor(R.id.room_time, getResources().getColor(R.color.black));
                    } else {    //剩余
                        tv_open_time_type.setVisibility(View.VISIBLE);
                        tv_open_time_type.setText("剩余：");
                        tv_open_time_type.setTextColor(getResources().getColor(R.color.black));

                        helper.setText(R.id.room_time, DateTimeUtil.minConvertDayHourMin(item.getTM_RemindDone()));
                        helper.setTextColor(R.id.room_time, getResources().getColor(R.color.black));
                    }
                } else {
                    tv_open_time_type.setVisibility(View.VISIBLE);
                    tv_open_time_type.setText("时长：");
                    tv_open_time_type.setTextColor(getResources().getColor(R.color.black));

                    helper.setText(R.id.room_time, item.getTM_Time() != null ? item.getTM_Time() : "-");
                    helper.setTextColor(R.id.room_time, getResources().getColor(R.color.black));
                }

            } else {
                tv_open_time_type.setVisibility(View.GONE);
                helper.setVisible(R.id.room_time, false);
            }

            // Shown only when the merge flag is exactly "1".
            helper.setVisible(R.id.tv_merge_status, TextUtils.equals(item.gettM_MergeOrder(), "1"));
        }

        /**
         * 占用 清台
         *
         * @param helper
         * @param item
         */
        private void switchToThree(BaseViewHolder helper, RoomBean item) {
            // Same display as an occupied table, plus the stop/clear button.
            switchToTwo(helper, item);
            helper.setVisible(R.id.rl_stop, true);
        }

        /**
         * 预占用
         *
         * @param helper
         * @param item
         */
        private void switchToFour(BaseViewHolder helper, RoomBean item) {

            helper.setTextColor(R.id.room_name, getResources().getColor(R.color.white));
            helper.setText(R.id.room_name, item.getTM_Name());//桌位名字
            helper.setImageResource(R.id.iv_people, R.mipmap.people_white);

            //是否显示 解除占用按钮
            if (item.isCancelOccupy()) {
                helper.getView(R.id.rl_show_occupy).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.rl_show_occupy).setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(item.gettM_Remark())) {
                    helper.getView(R.id.ll_display_remark).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_occupy_remark, item.gettM_Remark());
                } else {
                    helper.getView(R.id.ll_display_remark).setVisibility(View.GONE);
                }
            }

            //解除占用
            helper.getView(R.id.ll_cancel_occupy).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelOccupy(item);
                }
            });

        }

        /**
         * 清扫
         */
        private void switchToFive(BaseViewHolder helper, RoomBean item) {

            helper.setTextColor(R.id.room_name, getResources().getColor(R.color.white));
            helper.setText(R.id.room_name, item.getTM_Name());//桌位名字
            helper.setImageResource(R.id.iv_people, R.mipmap.people_white);

            long total = 0;//需要清扫时间
            long currentTime = new Date().getTime();
            //开始为空
            Object saveTime = uSharedPreferencesUtiles.get(MyApplication.getContext(),
                    item.getGID(), -1L);

            if (saveTime instanceof Long){
                Long time_ts = (Long) saveTime;
                if (time_ts != -1){
                    total = currentTime - time_ts;
                }else {
                    // With no record and cleaning time disabled, total stays 0, so the table shows
                    // as idle and the key is removed below.
                    if (ChessCardParamSetting.getInstance().isTsCleanEnable()) {
                        total = ChessCardParamSetting.getInstance().obtainTsCleanTime();
                        uSharedPreferencesUtiles.put(MyApplication.getContext(),
                                item.getGID(), (long) Decima2KeeplUtil.add(total, currentTime));
                    }
                }
            }

            // Only a positive total starts the cleaning countdown.
            if (Double.compare(total, 0) > 0) {
                helper.setText(R.id.tv_room_clean, "清扫");

                // A new timer is subscribed on every bind of this row.
                Observable.timer(total, TimeUnit.MINUTES)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Throwable {
                                // When the timer fires, the stored record is removed before
                                // reloading, so the next bind finds no record for this table.
                                uSharedPreferencesUtiles.remove(MyApplication.getContext(),
                                        item.getGID());
                                loadRoomByType();
                            }
                        });

            } else {
                helper.setText(R.id.tv_room_clean, "空闲中");
                uSharedPreferencesUtiles.remove(MyApplication.getContext(),
                        item.getGID());
            }

        }

        @Override
        protected void convert(BaseViewHolder helper, RoomBuildBean item) {
            //统一刷新标题部分
            RoomBean bean = item.t;
            showHeaderBackground(helper, bean);

            //刷新人数部分
            showPeople(helper, bean);


            // The cases match the bit-flag types registered in initMultiType. Each layout has its
            // own view ids, so each switchTo method only touches views that exist in its layout.
            // Any other type gets only the header and people parts.
            switch (helper.getItemViewType()) {
                case 1:
                    //空闲
                    switchToOne(helper, bean);
                    break;
                case 2:
                    //占用
                    switchToTwo(helper, bean);
                    break;
                case 4:
                    //占用+清台
                    switchToThree(helper, bean);
                    break;
                case 8:
                    //预占用
                    switchToFour(helper, bean);
                    break;
                case 16:
                    //清扫
                    switchToFive(helper, bean);
                    break;
                default:
                    break;
            }
        }
    }

}
