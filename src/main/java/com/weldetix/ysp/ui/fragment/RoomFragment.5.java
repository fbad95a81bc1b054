package com.weldetix.ysp.ui.fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.loopj.android.http.RequestParams;
import com.okhttplib.HttpInfo;
import com.okhttplib.OkHttpUtil;
import com.tencent.mm.opensdk.utils.Log;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.EditGoodsPostBean;
import com.weldetix.ysp.bean.RoomBean;
import com.weldetix.ysp.bean.RoomGoodBean;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.printutil.HttpGetPrintContents;
import com.weldetix.ysp.tools.CreateOrder;
import com.weldetix.ysp.tools.MyOnEditorActionListener;
import com.weldetix.ysp.tools.NoDoubleClickListener;
import com.weldetix.ysp.widget.BgTextView;
import com.weldetix.ysp.widget.dialog.AddRemarkDialog;
import com.weldetix.ysp.widget.dialog.PayDialog;
import com.weldetix.ysp.widget.dialog.RoomGoodReturnDialog;
import com.weldetix.ysp.widget.dialog.SelectMemberDialog;
import com.weldetix.ysp.widget.dialog.UpdateRoomGoodByInfoDialog;
import com.weldetix.ysp.widget.views.ClearEditText;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Room (table) order screen: choosing goods, editing a room's goods, and checking out. Many
 * members used here are defined outside this file.
 */
public class RoomFragment extends BaseFragment {

    @BindView(R.id.room_drawer_layout)
    public DrawerLayout mDrawerLayout;

    @BindView(R.id.goods_list)
    XRecyclerView goodsList;
    @BindView(R.id.im_clear)
    FrameLayout im_clear;
    @BindView(R.id.et_login_account)
    ClearEditText mEtLoginAccount;
    @BindView(R.id.member_bg_layout)
    BgTextView member_bg_layout;
    @BindView(R.id.rl_remark)
    ConstraintLayout rl_remark;
    @BindView(R.id.input_remark)
    TextView inputRemark;
    @BindView(R.id.tv_info_total_money)
    TextView tv_info_total_money;
    @BindView(R.id.ll_add_back)
    LinearLayout ll_add_back;
    @BindView(R.id.tv_room_add_name)
    TextView tv_room_add_name;
    @BindView(R.id.tv_room_xj)
    TextView tv_room_xj;
    @BindView(R.id.tv_save_order)
    BgTextView tv_save_order;
    private UpdateRoomGoodByInfoDialog updateRoomGoodByInfoDialog;

    private GoodsAdapter mGoodsAdapter;
    private VipInfoMsg mVipDetail;
    private VipInfoMsg mVipMsg;
    private PayDialog payDialog;
    private RoomGoodReturnDialog returnDialog;

    private final ArrayList<ShopMsg> mShopLeftList = new ArrayList<>();
    private String mRemark = "";
    private int PageIndex = 1;

    /**
     * -1 means no total has been set yet. toJieSuan sends "0" to the pay dialog in that case.
     */
    private double totalAllMoney = -1;

    private int outMoney = 0;

    /**
     * Sends the adapter's goods as form fields with bracketed indexes. For example, the second
     * employee of the first item becomes "TableGoods[0][TM_EMInfo][1][GID]". Indexes follow
     * adapter order and start at 0.
     */
    private void editRoomGoods(RoomBean bean, String tmGid, int operation) {
        List<RoomGoodBean> data = mGoodsAdapter.getData();
        Log.e("zxxx", "list size = " + data.size());
        String url = HttpAPI.HttpAPIOfficial.EDIT_ROOM_GOODS;
        RequestParams params = new RequestParams();
        params.put("Operation", operation);
        params.put("TM_GID", tmGid);
        if (data != null && data.size() > 0) {
            for (int index = 0; index < data.size(); index++) {
                params.put("TableGoods[" + index + "][PM_Code]", data.get(index).getPM_Code());
                params.put("TableGoods[" + index + "][PM_Discount]", Double.valueOf(data.get(index).getPM_Discount()));
                params.put("TableGoods[" + index + "][PM_GID]", data.get(index).getPM_GID());
                params.put("TableGoods[" + index + "][PM_IsGive]", data.get(index).getPM_IsGive());
                params.put("TableGoods[" + index + "][PM_IsPoint]", Double.valueOf(data.get(index).getPM_IsPoint()));
                params.put("TableGoods[" + index + "][PM_Modle]", data.get(index).getPM_Modle());
                params.put("TableGoods[" + index + "][PM_Money]", Double.valueOf(data.get(index).getPM_Money()));
                params.put("TableGoods[" + index + "][PM_Name]", data.get(index).getPM_Name());
                params.put("TableGoods[" + index + "][PM_Number]", Double.valueOf(data.get(index).getPM_Number()));
                params.put("TableGoods[" + index + "][PM_Point]", Double.valueOf(data.get(index).getPM_Point()));
                params.put("TableGoods[" + index + "][PM_Price]", Double.valueOf(data.get(index).getPM_Price()));
                // 员工
                if (data.get(index).getTM_EMInfo() != null && data.get(index).getTM_EMInfo().size() > 0) {
                    for (int em = 0; em < data.get(index).getTM_EMInfo().size(); em++) {
                        params.put("TableGoods[" + index + "][TM_EMInfo][" + em + "][Commission]", Double.valueOf(data.get(index).getTM_EMInfo().get(em).getCommission()));
                        params.put("TableGoods[" + index + "][TM_EMInfo][" + em + "][EM_Name]", data.get(index).getTM_EMInfo().get(em).getEM_Name());
                        params.put("TableGoods[" + index + "][TM_EMInfo][" + em + "][GID]", data.get(index).getTM_EMInfo().get(em).getGID());
                    }
                }
            }
        } else {
            // With no goods, an empty list is sent in place of the indexed entries.
            params.put("TableGoods", new ArrayList<>());
        }
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                // On response, the room is reloaded with where = 1.
                showRoomInfo(bean, tmGid, 1);
                ToastUtils.showLong("操作成功");
            }
        });
    }

    /**
     * JSON version of editRoomGoods. The whole adapter list is serialized through
     * EditGoodsPostBean and sent with a user-token header. A null token is sent as an empty
     * string.
     */
    private void editRoomGoods1(RoomBean bean, String tmGid, int operation) {
        List<RoomGoodBean> data = mGoodsAdapter.getData();
        EditGoodsPostBean postBean = new EditGoodsPostBean();
        postBean.setOperation(operation);
        postBean.setTM_GID(tmGid);
        postBean.setTableGoods(data);
        String json = new Gson().toJson(postBean);

        String url = HttpAPI.HttpAPIOfficial.EDIT_ROOM_GOODS;
        OkHttpUtil.getDefault(this).doPostAsync(
                HttpInfo.Builder().setUrl(url)
                        .setRequestType(1)
                        .addHead("user-token", MyApplication.loginBean.getUM_Token() == null ? "" : MyApplication.loginBean.getUM_Token())
                        .setContentType("application/json")
                        .addParamJson(json)
                        .build(),
                new com.okhttplib.callback.Callback() {
                    @Override
                    public void onFailure(HttpInfo info) throws IOException {
                        // A failed request is only logged. The dialogs stay open and nothing is
                        // reloaded.
                        Log.e("zxxx", "editRoomGoods1 onFailure = " + info.getRetDetail());
                    }

                    @Override
                    public void onSuccess(HttpInfo info) throws IOException {
                        String retDetail = info.getRetDetail();
                        Type type = new TypeToken<BaseRes>() {
                        }.getType();
                        BaseRes baseRes = new Gson().fromJson(retDetail, type);
                        // The dialogs are dismissed only on a successful result, so the user can
                        // retry from an open dialog when the server refuses.
                        if (baseRes.isSuccess()) {
                            if (returnDialog != null && returnDialog.isShowing()) {
                                returnDialog.dismiss();
                            }
                            if (updateRoomGoodByInfoDialog != null && updateRoomGoodByInfoDialog.isShowing()) {
                                updateRoomGoodByInfoDialog.dismiss();
                            }
                            showRoomInfo(bean, tmGid, 1);
                            ToastUtils.showLong("操作成功");
                        } else {
                            Log.e("zxxx", "onSuccess getMsg = " + baseRes.getMsg());

                        }
                    }
                }
        );
    }


    /**
     * Checkout. The dialog's callback gets either a String[] {orderNo, printType} or another
     * object whose toString() is the order number. A null response leaves the drawers and room
     * list unchanged.
     */
    private void toJieSuan(String wxCode, String alCode, double ydDouble, double vipDouble, double moreMoney, PayDialog.OrderType where) {
        payDialog = new PayDialog(getActivity(), 3, outMoney, 0,
                ydDouble, vipDouble, moreMoney,
                tv_room_xj.getText().toString(),
                String.valueOf(totalAllMoney == -1 ? 0 : totalAllMoney),
                tv_info_total_money.getText().toString(),
                mVipDetail, where, "", wxCode, alCode, CreateOrder.createOrder("KT"), new InterfaceBack() {
            @Override
            public void onResponse(Object response) {
                payDialog.dismiss();
                if (response != null) {
                    String orderNo = "";
                    String printType = "";
                    // Only the array form carries a print type, so the single-value form never
                    // prints.
                    if (response instanceof String[]) {
                        String[] reb = (String[]) response;
                        orderNo = reb[0];
                        printType = reb[1];
                    } else {
                        orderNo = response.toString();
                    }
                    if (!TextUtils.isEmpty(printType)) {
                        // A ticket is printed only when the print type is exactly "1".
                        if ("1".equals(printType)) {
                            HttpGetPrintContents.FTXFTABLE(getContext(), orderNo, "已完成");
                        }
                    }
                    // Both drawers are closed before the room list reloads, so the list is not
                    // left behind an open panel.
                    mDrawerLayout.closeDrawer(Gravity.END);
                    mDrawerLayout.closeDrawer(Gravity.START);
                    loadRoomByType();
                }
            }
        });
        payDialog.show();
    }


    /**
     * where 0 means the table is not yet open, and saving opens it. Any other value adds goods to
     * the open room. Click and key listeners are reassigned on every call, replacing the earlier
     * ones.
     */
    private void loadGoodsLayout(RoomBean bean, int where) {
        obtainHomeShop(true, true);
        // mVipMsg starts from the current member detail each time the goods layout is shown.
        mVipMsg = mVipDetail;
        showOrHideVipInfo(mVipDetail);
        mEtLoginAccount.requestFocus();
        im_clear.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Clearing resets the selected goods and also drops the remark.
                resetLeftList();
                inputRemark.setText("");
                inputRemark.setVisibility(View.GONE);
                mRemark = "";
            }
        });

        mEtLoginAccount.setOnEditorActionListener(new MyOnEditorActionListener(getActivity()) {
            @Override
            public void onEditorAction(String keywords) {
                if (!TextUtils.isEmpty(mEtLoginAccount.getText().toString())) {
                    obtainHomeShop(keywords, 1, false, true, false, true, true);
                    mEtLoginAccount.setText("");
                }
            }
        });

        mEtLoginAccount.setOnKeyListener((v, keyCode, event) -> {
            // 66 and 160 are KEYCODE_ENTER and KEYCODE_NUMPAD_ENTER. Both this listener and the
            // editor-action listener may fire for one key press. Each one clears the field after
            // searching and only searches when the field is non-empty, so the second handler does
            // not repeat the search. Returning true consumes the key.
            if (keyCode == 66 || keyCode == 160) {
                if (!TextUtils.isEmpty(mEtLoginAccount.getText().toString())) {
                    obtainHomeShop(mEtLoginAccount.getText().toString(), 1, false, true, false, true, true);
                    mEtLoginAccount.setText("");
                }
                return true;
            }
            return false;
        });

        //备注
        rl_remark.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                AddRemarkDialog.addRemarkDialog(getActivity(), "订单备注", mRemark, "取消", new InterfaceBack() {
                    @Override
                    public void onResponse(Object response) {
                        // An empty reply leaves the remark as it was. The literal text "null"
                        // means the remark was removed.
                        if (!TextUtils.isEmpty(response.toString())) {
                            if ("null".equals(response.toString())) {
                                mRemark = "";
                                inputRemark.setText("");
                                inputRemark.setVisibility(View.GONE);
                            } else {
                                mRemark = response.toString();
                                inputRemark.setText("已添加");
                                inputRemark.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
            }
        });
        member_bg_layout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                selectMemberDialog = new SelectMemberDialog(getActivity(), "", new SelectMemberDialog.HandlerMemberCallback() {
                    @Override
                    public void handlerCallBackMessage(VipInfoMsg response) {
                        selectedVIP(response);
                    }
                });
                selectMemberDialog.show(getChildFragmentManager(), "selectMember");
            }
        });

        // Title is shown as "<TT_Name>-<TM_Name>".
        tv_room_add_name.setText(bean.getTT_Name() + "-" + bean.getTM_Name());


        goodsList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                obtainHomeShop(false, true);
            }

            @Override
            public void onLoadMore() {
                // PageIndex is incremented before the request, so the first load-more asks for
                // page 2.
                obtainHomeShop("", ++PageIndex, false, false, true);
            }
        });
        goodsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Glide image loads pause while the list is dragged or settling and resume when it
                // is idle. This keeps scrolling smooth. getContext() is null once the fragment is
                // detached, so the call is skipped then.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        try {
                            if (getContext() != null) {
                                Glide.with(getContext()).resumeRequests();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        try {
                            if (getContext() != null) {
                                Glide.with(getContext()).pauseRequests();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        try {
                            if (getContext() != null) {
                                Glide.with(getContext()).pauseRequests();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });
        ll_add_back.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                closeChooseGoodPage();
            }
        });

        tv_save_order.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Saving needs at least one selected item. Otherwise only a toast is shown and no
                // request is made.
                if (mShopLeftList != null && mShopLeftList.size() > 0) {
                    if (where == 0) {
                        OpenTableNoTime(bean.getGID());
                    } else {
                        addGoods(bean, bean.getGID());
                    }
                } else {
                    ToastUtils.showLong("未选择任何商品，请选择商品");
                }
            }
        });

    }

}
