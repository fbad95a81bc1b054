package com.weldetix.ysp.ui.fragment;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.smartpos.dualscreen.DualScreen;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.JcxfShopLeftAdapter;
import com.weldetix.ysp.bean.EmplMsg;
import com.weldetix.ysp.bean.GoodsModelBean;
import com.weldetix.ysp.bean.HyccRuleBean;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.bean.SysSwitchRes;
import com.weldetix.ysp.bean.SysSwitchType;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.db.HelperSQLite;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.CreateOrder;
import com.weldetix.ysp.widget.BgTextView;
import com.weldetix.ysp.widget.dialog.LoadingDialog;
import com.weldetix.ysp.widget.views.ClearEditText;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：计次消费
 */
public class JcxfFragment extends BaseFragment {

    @BindView(R.id.rl_remark_jcxf)
    public ConstraintLayout rl_remark;
    @BindView(R.id.et_login_account_jcxf)
    ClearEditText mEtLoginAccount;
    @BindView(R.id.rl_all_discount_jcxf)
    public ConstraintLayout mRlAllDiscount;
    @BindView(R.id.rl_all_tc_jcxf)
    public ConstraintLayout mRlAllTc;
    @BindView(R.id.recyclerview_shoplist_jcxf)
    RecyclerView mRecyclerviewShoplist;
    @BindView(R.id.ll_scale_cashier_jcxf)
    public LinearLayout ll_scale_cashier;
    @BindView(R.id.layout_no_goods_jcxf)
    LinearLayout layoutNoGoods;
    @BindView(R.id.tv_ordernum_jcxf)
    TextView tv_ordernum;
    @BindView(R.id.tv_discount_jcxf)
    BgTextView tvDisCount;
    @BindView(R.id.tv_commission_jcxf)
    BgTextView tvCommission;
    @BindView(R.id.tv_remark_jcxf)
    BgTextView tvRemark;
    @BindView(R.id.tv_shoukuan_jcxf)
    BgTextView tvShoukuan;
    @BindView(R.id.base_view)
    public LinearLayout rootView;
    @BindView(R.id.tv_member_clear_jcxf)
    public TextView tv_member_clear;
    public JcxfShopLeftAdapter mShopLeftAdapter;

    private Dialog dialog;

    private final ArrayList<ShopMsg> mShopLeftList = new ArrayList<>();
    public VipInfoMsg mVipMsg;

    /**
     * leftpos is -1 when no row is selected.
     */
    private int leftpos = -1, mGoodsShopType;
    private JcxfGoodsListFragment jcxfListFragment;
    private JcxfCashierGoodsNewFragment editCashierGoodsFragment;
    private final int i;
    private final ShopFagment mfg;
    private final GoodsListFragment goodsListFragment;
    private final AddOrEditMemberFragment addOrEditMemberFragment;

    QudanNewFragment qudanNewFragment;
    private List<GoodsModelBean> ModelList;

    private DualScreen mDualScreen;
    String order;

    public void initView() {
        dialog = LoadingDialog.loadingDialog(getContext(), 1);
        ll_scale_cashier.setVisibility(View.GONE);
        // When switch T928 is on, the discount row is shown but starts disabled; it is enabled
        // only once the cart has goods.
        if (SysSwitchRes.getSwitch(SysSwitchType.T928.getV()).getSS_State() == 1) {
            mRlAllDiscount.setVisibility(View.VISIBLE);
            mRlAllDiscount.setEnabled(false);
            tvDisCount.setEnabled(false);
        } else {
            mRlAllDiscount.setVisibility(View.GONE);
        }
        if (SysSwitchRes.getSwitch(SysSwitchType.T929.getV()).getSS_State() == 1) {
            mRlAllTc.setVisibility(View.VISIBLE);
            mRlAllTc.setEnabled(false);
            tvCommission.setEnabled(false);
        } else {
            mRlAllTc.setVisibility(View.GONE);
        }


        mDualScreen = new DualScreen(getContext());
        // Each initView call creates a new order number with the "SP" prefix, which is shown in
        // tv_ordernum.
        order = CreateOrder.createOrder("SP");
        getOrderTime();

        tv_ordernum.setText(order);
        mShopLeftAdapter = new JcxfShopLeftAdapter(getActivity(), mVipMsg, mShopLeftList, new JcxfShopLeftAdapter.OnItemClickListener() {
            @Override
            public void onAdd(int position) {//增加当前商品的数量
                leftpos = position;
                for (int j = 0; j < mShopLeftList.size(); j++) {
                    mShopLeftList.get(j).setCheck(false);
                }
                mShopLeftList.get(position).setCheck(true);
                double mNum = mShopLeftList.get(position).getNum();
                ShopMsg shopMsg = mShopLeftList.get(position);
                // The new quantity may not exceed the remaining count. For example, with
                // MCA_HowMany 3 and quantity 3, adding gives 4, so the toast shows and nothing
                // changes. The row has already been marked selected before this check.
                if (shopMsg.getMCA_HowMany() < CommonUtils.add(mNum, 1)) {
                    ToastUtils.showLong("计次消费次数不足");
                    return;
                }
                mShopLeftList.get(position).setNum(CommonUtils.add(mNum, 1));
                mShopLeftAdapter.notifyDataSetChanged();
                jisuanAllPrice();
            }

            @Override
            public void onItemClick(int position) {
                leftpos = position;
                for (int j = 0; j < mShopLeftList.size(); j++) {//设置全部为非选中
                    mShopLeftList.get(j).setCheck(false);
                }
                mShopLeftList.get(position).setCheck(true);
                mShopLeftAdapter.notifyDataSetChanged();
                // The editor is created once, on the first row click, and then reused; setData
                // passes the currently clicked row and its position each time.
                if (editCashierGoodsFragment == null) {
                    editCashierGoodsFragment = new JcxfCashierGoodsNewFragment(new JcxfCashierGoodsNewFragment.JfxfCallBackListener() {
                        @Override
                        public boolean onResponse(String s) {
                            String num = String.valueOf(s);
                            if (!TextUtils.isEmpty(num)) {
                                // Returns false when the entered quantity is more than the
                                // remaining count. Empty input changes nothing but still returns
                                // true. Text that is not a number makes Double.parseDouble throw
                                // NumberFormatException.
                                double mNum = Double.parseDouble(num);
//如果商品是计次商品，那么要限制选择的次数
                                if (mShopLeftList.get(position).getMCA_HowMany() < mNum) {
                                    ToastUtils.showLong("计次消费次数不足");
                                    return false;
                                }
                                mShopLeftList.get(position).setNum(mNum);
                                mShopLeftAdapter.notifyDataSetChanged();
                                jisuanAllPrice();
                            }
                            return true;
                        }

                        @Override
                        public void remove(int index) {
                            // Removes the entry without notifying the adapter; a refresh comes
                            // through the notifyDataSetChanged callback.
                            mShopLeftAdapter.getList().remove(index);
                        }

                        @Override
                        public void updateJcxfData(String CC_Time) {//更新时间
                            if (editCashierGoodsFragment != null) {
                                editCashierGoodsFragment.hide();
                            }
                            mShopLeftList.get(position).setCC_Time(CC_Time);
                            mShopLeftAdapter.notifyItemChanged(position);
                            jcxfListFragment.refreshData();
                        }

                        @Override
                        public void notifyDataSetChanged() {
                            mShopLeftAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void jisuanAllPrice() {
                            JcxfFragment.this.jisuanAllPrice();
                        }

                        @Override
                        public void upDateAllGoodsJcRule(HyccRuleBean.DataBean.DataListBean dataListBean) {
                            JcxfFragment.this.upDateAllGoodsJcRule(dataListBean);
                        }

                        @Override
                        public void notifyDataLeftList(int position) {
                            JcxfFragment.this.notifyDataLeftList(position);
                        }

                        @Override
                        public void updateStaff(List<EmplMsg> staffMsgList, ShopMsg shopMsg) {
                            JcxfFragment.this.updateSingleStaff(staffMsgList, shopMsg);
                        }

                        @Override
                        public void showStaffEmptyCodeDialog(ShopMsg shopMsg) {
                            ShowStaffEmptyCodeDialog(shopMsg);
                        }
                    }, mVipMsg);
                }
                editCashierGoodsFragment.setData(mShopLeftList.get(position), position, mGoodsShopType, mShopLeftList.get(position).getEmplMsgs());
                // The editor and the goods list (see goodsListFragment below) are shown in the
                // same right-hand container.
                editCashierGoodsFragment.show(mfg, R.id.right_fragment_jcxf);
            }

            @Override
            public void onSubtract(int position) {
                leftpos = position;
                for (int j = 0; j < mShopLeftList.size(); j++) {//设置全部为非选中
                    mShopLeftList.get(j).setCheck(false);
                }
                ShopMsg shopMsg = mShopLeftList.get(position);
                shopMsg.setCheck(true);
                double mNum = shopMsg.getNum();

                // Double.compare returns -1, 0 or 1, so this is true when the quantity is 1 or
                // less. Subtracting at quantity 1 removes the row instead of leaving 0; 2.5
                // becomes 1.5, while 1 or 0.5 is removed. leftpos is decremented along with the
                // removal.
                if (Double.compare(mNum, 1) < 1) {
                    mShopLeftList.remove(position);
                    leftpos--;
                    jisuanAllPrice();
                    mShopLeftAdapter.notifyItemRemoved(position);
                    // Rows after the removed one move up by one, so they are rebound to pick up
                    // their new positions.
                    mShopLeftAdapter.notifyItemRangeChanged(position, mShopLeftAdapter.getItemCount());

                } else {
                    shopMsg.setNum(CommonUtils.del(mNum, 1));
                    mShopLeftAdapter.notifyDataSetChanged();
                    jisuanAllPrice();

                }

            }

            @Override
            public void onDel(int position) {
                // Ignores positions that no longer exist, for example after the list has shrunk.
                if (mShopLeftList.size() > 0 && position < mShopLeftList.size()) {
                    mShopLeftList.remove(position);
                    leftpos--;
                    mShopLeftAdapter.notifyItemRemoved(position);
                    mShopLeftAdapter.notifyItemRangeChanged(position, mShopLeftAdapter.getItemCount());
                    jisuanAllPrice();
                }
            }

            @Override
            public void onShowDialog(int position) {
                onItemClick(position);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.item_divder));
        mRecyclerviewShoplist.addItemDecoration(divider);//分割线
        mRecyclerviewShoplist.setLayoutManager(layoutManager);
        mRecyclerviewShoplist.setAdapter(mShopLeftAdapter);
        mEtLoginAccount.requestFocus();

        goodsListFragment.show(mfg, R.id.right_fragment_jcxf);
        qudanNewFragment = new QudanNewFragment(mfg, mfg.getActivity(), new QudanNewFragment.RemarkCallBackListener() {
            @Override
            public void response(String seleScan) {
                // The label gets an asterisk, "备注*", whenever a remark has been entered.
                tvRemark.setText("备注" + (!TextUtils.isEmpty(seleScan) ? "*" : ""));
            }

            @Override
            public void dismiss() {
            }
        });
        rootView.findViewById(R.id.member_bg_layout_jcxf).setEnabled(true);//需要重新设置
        // The remark, discount, commission and payment controls are enabled only when the cart has
        // at least one row.
        if (mShopLeftList.isEmpty()) {
            layoutNoGoods.setVisibility(View.VISIBLE);
            rl_remark.setEnabled(false);
            tvRemark.setEnabled(false);
            mRlAllDiscount.setEnabled(false);
            tvDisCount.setEnabled(false);
            mRlAllTc.setEnabled(false);
            tvCommission.setEnabled(false);
            tvShoukuan.setEnabled(false);
        } else {
            layoutNoGoods.setVisibility(View.GONE);
            rl_remark.setEnabled(true);
            tvRemark.setEnabled(true);
            mRlAllDiscount.setEnabled(true);
            tvDisCount.setEnabled(true);
            mRlAllTc.setEnabled(true);
            tvCommission.setEnabled(true);
            tvShoukuan.setEnabled(true);
        }
        // From here on, reset() is allowed to clear state; before the first initView it does
        // nothing.
        isFirstEnter = false;
    }

    @Override
    public void reset() {
        if (!isFirstEnter) {
            if (addOrEditMemberFragment != null) {
                addOrEditMemberFragment.hide();
            }
            // Clears the member by triggering the clear button's own click handler.
            tv_member_clear.performClick();

            // The goods list is reset after the member is cleared.
            resetJCGoodsList(true);
            mEtLoginAccount.requestFocus();
            mEtLoginAccount.requestFocusFromTouch();
        }
    }

    public void addMemberLoadinfo(String mvip_gid) {
        initVIP(mvip_gid);
    }


    /**
     * Only removes the row from the list; the adapter is not notified here.
     */
    public void notifyDataLeftList(int position) {
        mShopLeftList.remove(position);
    }

    /**
     * Applies one rule's GID and name to every row in the cart. The adapter is refreshed even when
     * the cart is empty.
     */
    public void upDateAllGoodsJcRule(HyccRuleBean.DataBean.DataListBean dataListBean) {
        if (mShopLeftList != null && mShopLeftList.size() > 0) {
            for (ShopMsg item : mShopLeftList) {
                item.setWR_GID(dataListBean.getGID());
                item.setWR_Name(dataListBean.getWR_Name());
            }
        }
        mShopLeftAdapter.notifyDataSetChanged();

    }

    /**
     * Uses the models stored for the current account when any exist. It goes to the network only
     * when none are stored and the login is not offline.
     */
    private void getProductModel() {
        ModelList = HelperSQLite.getInstance(getContext()).queryModel(MyApplication.currentAccount);
        if ((ModelList != null && ModelList.size() > 0) || MyApplication.offineLogin)
            return;
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.GOODSMODEL, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                // The stored models are cleared before the server list is inserted, so the table
                // holds exactly the latest response.
                HelperSQLite.getInstance(getContext()).clearModelTable(getContext(), MyApplication.currentAccount);
                Type type = new TypeToken<List<GoodsModelBean>>() {
                }.getType();
                ModelList = (List<GoodsModelBean>) baseRes.getData(type);
                for (GoodsModelBean goodsModelBean : ModelList) {
                    HelperSQLite.getInstance(getContext()).insertModelDate(goodsModelBean, MyApplication.currentAccount);
                }
            }

        });
    }


}
