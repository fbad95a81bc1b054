package com.weldetix.ysp.ui.fragment;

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
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.smartpos.dualscreen.DualScreen;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.JfdhShopLeftAdapter;
import com.weldetix.ysp.bean.GoodsModelBean;
import com.weldetix.ysp.bean.HyccRuleBean;
import com.weldetix.ysp.bean.OrderAddGoodBean;
import com.weldetix.ysp.bean.Qudan;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.db.HelperSQLite;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.CreateOrder;
import com.weldetix.ysp.tools.DialogUtils;
import com.weldetix.ysp.widget.BgTextView;
import com.weldetix.ysp.widget.dialog.KeyboardInputDialog;
import com.weldetix.ysp.widget.views.ClearEditText;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that keeps a cart of ShopMsg rows in a left-hand list, shows the goods list in
 * R.id.right_fragment_jfdh, and can restore a held order into the cart.
 */
public class JfdhFragment extends BaseFragment {


    private List<GoodsModelBean> ModelList;

    @BindView(R.id.layout_no_goods_jfdh)
    LinearLayout layoutNoGoods;

    @BindView(R.id.ll_scale_cashier_jfdh)
    public LinearLayout ll_scale_cashier;

    private DualScreen mDualScreen;

    @BindView(R.id.et_login_account_jfdh)
    ClearEditText mEtLoginAccount;

    @BindView(R.id.recyclerview_shoplist_jfdh)
    RecyclerView mRecyclerviewShoplist;

    @BindView(R.id.rl_all_discount_jfdh)
    public ConstraintLayout mRlAllDiscount;

    @BindView(R.id.rl_all_tc_jfdh)
    public ConstraintLayout mRlAllTc;

    public JfdhShopLeftAdapter mShopLeftAdapter;

    public VipInfoMsg mVipMsg;

    String order;

    QudanNewFragment qudanNewFragment;

    @BindView(R.id.rl_remark_jfdh)
    public ConstraintLayout rl_remark;

    @BindView(R.id.base_view)
    public LinearLayout rootView;

    @BindView(R.id.tv_commission_jfdh)
    BgTextView tvCommission;

    @BindView(R.id.tv_discount_jfdh)
    BgTextView tvDisCount;

    @BindView(R.id.tv_remark_jfdh)
    BgTextView tvRemark;

    @BindView(R.id.tv_shoukuan_jfdh)
    BgTextView tvShoukuan;

    @BindView(R.id.tv_member_clear_jfdh)
    public TextView tv_member_clear;

    @BindView(R.id.tv_ordernum_jfdh)
    TextView tv_ordernum;

    private final ArrayList<ShopMsg> mShopLeftList = new ArrayList<>();

    /**
     * Index of the selected cart row, -1 when none is selected yet.
     */
    private int leftpos = -1;

    private final int i;

    private final ShopFagment mfg;

    private final GoodsListFragment goodsListFragment;

    private final AddOrEditMemberFragment addOrEditMemberFragment;

    public void initView() {

        ll_scale_cashier.setVisibility(View.GONE);
        mDualScreen = new DualScreen(getContext());

        // Each initView starts a new order number with the "SP" prefix, shown in tv_ordernum.
        order = CreateOrder.createOrder("SP");
        getOrderTime();
        tv_ordernum.setText(order);
        mShopLeftAdapter = new JfdhShopLeftAdapter(getActivity(), mVipMsg, mShopLeftList, new JfdhShopLeftAdapter.OnItemClickListener() {

            @Override
            public void onDel(int position) {
                // Positions come from adapter callbacks and can be stale, so both the emptiness
                // and the bounds are checked before removing.
                if (mShopLeftList.size() > 0) {
                    if (position < mShopLeftList.size()) {
                        mShopLeftList.remove(position);
                        leftpos--;
                        mShopLeftAdapter.notifyItemRemoved(position);
                        // Rows after the removed one shift up by one, so they are rebound to get
                        // their new positions.
                        mShopLeftAdapter.notifyItemRangeChanged(position, mShopLeftAdapter.getItemCount());
                        jisuanAllPrice();
                    }
                }
            }

            @Override
            public void onAdd(int position) {
                // Only one row is checked at a time: every flag is cleared before the chosen row
                // is set.
                leftpos = position;
                for (int i = 0; i < mShopLeftList.size(); i++) {
                    mShopLeftList.get(i).setCheck(false);
                }
                mShopLeftList.get(position).setCheck(true);
                double num = mShopLeftList.get(position).getNum();
                ShopMsg shopMsg = mShopLeftList.get(position);
                // A null PmNumber means no cap. Otherwise the new quantity may not exceed it, e.g.
                // PmNumber 3 with num 3 gives 4 and is refused, leaving num unchanged.
                if (shopMsg.getPmNumber() != null) {
                    if (shopMsg.getPmNumber() < CommonUtils.add(num, 1)) {
                        ToastUtils.showLong(shopMsg.getPM_Name() + "寄存数量不足");
                        return;
                    }
                }
                mShopLeftList.get(position).setNum(CommonUtils.add(num, 1));
                mShopLeftAdapter.notifyDataSetChanged();
                jisuanAllPrice();
            }

            @Override
            public void onSubtract(int position) {
                leftpos = position;
                for (int i = 0; i < mShopLeftList.size(); i++) {
                    mShopLeftList.get(i).setCheck(false);
                }
                mShopLeftList.get(position).setCheck(true);
                double num = mShopLeftList.get(position).getNum();
                // Double.compare returns a value below 1 when num <= 1. Such a row is removed
                // instead of dropping to zero or below, e.g. 1 removes the row and 2.5 becomes
                // 1.5.
                if (Double.compare(num, 1) < 1) {
                    mShopLeftList.remove(position);
                    leftpos--;
                    jisuanAllPrice();
                    mShopLeftAdapter.notifyItemRemoved(position);
                    mShopLeftAdapter.notifyItemRangeChanged(position, mShopLeftAdapter.getItemCount());
                } else {
                    mShopLeftList.get(position).setNum(CommonUtils.del(num, 1));
                    mShopLeftAdapter.notifyDataSetChanged();
                    jisuanAllPrice();
                }
            }

            @Override
            public void onItemClick(int position) {
                leftpos = position;
                for (int i = 0; i < mShopLeftList.size(); i++) {
                    mShopLeftList.get(i).setCheck(false);
                }
                mShopLeftList.get(position).setCheck(true);
                mShopLeftAdapter.notifyDataSetChanged();
            }

            @Override
            public void onShowDialog(int position) {
                KeyboardInputDialog inputDialog = new KeyboardInputDialog(getActivity(), mShopLeftList.get(position), new InterfaceBack<String>() {
                    @Override
                    public void onResponse(String response) {
                        String d = String.valueOf(response);
                        // Empty input leaves the quantity as it was. A typed value replaces it
                        // outright, still within the same PmNumber cap.
                        if (!TextUtils.isEmpty(d)) {
                            double r = Double.parseDouble(d);
                            ShopMsg shopMsg = mShopLeftList.get(position);
                            if (shopMsg.getPmNumber() != null) {
                                if (shopMsg.getPmNumber() < r) {
                                    ToastUtils.showLong(shopMsg.getPM_Name() + "寄存数量不足");
                                    return;
                                }
                            }
                            mShopLeftList.get(position).setNum(r);
                            mShopLeftAdapter.notifyDataSetChanged();
                            jisuanAllPrice();
                        }
                    }
                });
                inputDialog.show();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);

        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), LinearLayout.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.item_divder));
        mRecyclerviewShoplist.addItemDecoration(decoration);


        mRecyclerviewShoplist.setLayoutManager(linearLayoutManager);
        mRecyclerviewShoplist.setAdapter(mShopLeftAdapter);
        mEtLoginAccount.requestFocus();

        goodsListFragment.show(mfg, R.id.right_fragment_jfdh);
        qudanNewFragment = new QudanNewFragment(mfg, mfg.getActivity(), new QudanNewFragment.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // pos indexes the held-order list as query2 returns it for this account and user,
                // so the dialog must list them in the same order.
                Qudan q = HelperSQLite.getInstance(getContext()).query2(MyApplication.currentAccount, userinfo.getUser_Name()).get(pos);
                int qudanpos = q.getPostion();
                // A held order is only restored into an empty cart. The stored position picks
                // which message is shown.
                if (!mShopLeftList.isEmpty()) {
                    if (qudanpos < mShopLeftList.size()) {
                        ToastUtils.showShort("您有正在收款的订单，请稍后取单");
                    } else {
                        ToastUtils.showShort("您有寄存正在收款的订单，请稍后取单");
                    }
                    return;
                }
                String qudanjson = q.getJsonData();
                ArrayList<ShopMsg> list = new ArrayList<>();
                // Parse errors are swallowed and leave list empty, so the size check below stops
                // the restore.
                try {
                    JSONObject jsonObject = JSONObject.parseObject(qudanjson);
                    JSONArray jsonArray = jsonObject.getJSONArray("ShopMsgList");
                    Type listType = new TypeToken<ArrayList<ShopMsg>>() {
                    }.getType();
                    list = new Gson().fromJson(jsonArray.toJSONString(), listType);
                    if (list.size() > 0) {
                    } else {
                        return;
                    }
                } catch (Exception E) {
                }
                if (list.size() > 0) {
                    // Only the first entry of VipMsg is read.
                    JSONArray jsonArray = JSON.parseObject(qudanjson).getJSONArray("VipMsg");
                    if (jsonArray != null) {

                        Object obj = jsonArray.get(0);
                        String a = JSON.toJSONString(obj);
                        VipInfoMsg vipInfoMsg = JSON.parseObject(a, VipInfoMsg.class);
                        // With no VIPGoods the saved member card is reloaded. Otherwise the held
                        // goods stored in the database are appended and the RFID dialog is shown.
                        if (TextUtils.isEmpty(vipInfoMsg.getVIPGoods())) {
                            if (vipInfoMsg != null) {
                                if (vipInfoMsg.getVipCard() != null) {
                                    initVIP(vipInfoMsg.getVipCard());
                                    addMemberLoadinfo(vipInfoMsg.getVipCard());
                                    vipInfoMsg.setVipCard(vipInfoMsg.getVipCard());
                                }
                            }
                        } else {
                            list.addAll(HelperSQLite.getInstance(getContext()).queryQudanGoods(MyApplication.currentAccount, q.getDate(), q.getUserInfo(), q.getQudanTime()));
                            OrderAddGoodBean orderAddGoodBean = new OrderAddGoodBean();
                            orderAddGoodBean.setDataList(list);
                            orderAddGoodBean.setMessage("请用RFID进行下单");
                            DialogUtils.showRFIDFragment(getContext(), "", "", orderAddGoodBean, null, new InterfaceBack<String>() {
                                @Override
                                public void onResponse(String response) {

                                }
                            });
                        }
                        // The flag is set on the first row only.
                        list.get(0).setIsHadVipDis(1);
                        for (int i = 0; i < list.size(); i++) {
                            ShopMsg shopMsg = list.get(i);
                            // TcName carries a JSON array of ShopMsg, which is turned into the
                            // row's switch goods.
                            if (shopMsg.getTcName() != null && !TextUtils.isEmpty(shopMsg.getTcName())) {
                                Gson gson = new Gson();
                                Type type = new TypeToken<List<ShopMsg>>() {
                                }.getType();
                                List<ShopMsg> shopMsgList = gson.fromJson(shopMsg.getTcName(), type);
                                shopMsg.setSwichGoods(shopMsgList);
                            }
                        }
                        // The cart is replaced, not merged, and totals are recomputed before the
                        // list is redrawn.
                        mShopLeftList.clear();
                        mShopLeftList.addAll(list);
                        jisuanAllPrice();
                        mShopLeftAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        rootView.findViewById(R.id.member_bg_layout_jfdh).setEnabled(true);
        // Remark, discount, commission and checkout controls are usable only while the cart has
        // rows.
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
        // Until this runs, reset() does nothing, because views and the adapter are not set up yet.
        isFirstEnter = false;
    }

    @Override
    public void reset() {
        if (!isFirstEnter) {
            if (addOrEditMemberFragment != null) {
                addOrEditMemberFragment.hide();
            }
            // Reuses the clear button's own click handler to drop the current member.
            tv_member_clear.performClick();
            resetDHGoodsList(true);
            mEtLoginAccount.requestFocus();
            mEtLoginAccount.requestFocusFromTouch();

        }
    }

    public void addMemberLoadinfo(String VciCode) {
        initVIP(VciCode);
    }

    /**
     * Removes from the backing list only. The caller has to notify the adapter.
     */
    public void notifyDataLeftList(int position) {
        mShopLeftList.remove(position);
    }

    /**
     * Every cart row gets the same rule GID and name.
     */
    public void upDateAllGoodsJcRule(HyccRuleBean.DataBean.DataListBean dataListBean) {
        if (mShopLeftList != null && mShopLeftList.size() > 0) {
            for (ShopMsg goodsMsg : mShopLeftList) {
                goodsMsg.setWR_GID(dataListBean.getGID());
                goodsMsg.setWR_Name(dataListBean.getWR_Name());
            }
        }
        mShopLeftAdapter.notifyDataSetChanged();
    }

    /**
     * The local table is used when it has rows. The server is asked only when it is empty and the
     * app is not in offline login.
     */
    private void getProductModel() {
        ModelList = HelperSQLite.getInstance(getContext()).queryModel(MyApplication.currentAccount);
        if ((ModelList == null || ModelList.size() <= 0) && !MyApplication.offineLogin) {
            AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.GOODSMODEL, new CallBack() {
                @Override
                public void onResponse(BaseRes response) {
                    //先清空 再去插入
                    HelperSQLite.getInstance(getContext()).clearModelTable(getContext(), MyApplication.currentAccount);

                    Type listType = new TypeToken<List<GoodsModelBean>>() {
                    }.getType();
                    ModelList = response.getData(listType);
                    for (GoodsModelBean item : ModelList) {
                        HelperSQLite.getInstance(getContext()).insertModelDate(item, MyApplication.currentAccount);
                    }

                }
            });
        }


    }

}
