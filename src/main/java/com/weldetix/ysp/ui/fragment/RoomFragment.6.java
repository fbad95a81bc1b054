package com.weldetix.ysp.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.loopj.android.http.RequestParams;
import com.okhttplib.HttpInfo;
import com.okhttplib.OkHttpUtil;
import com.smartpos.dualscreen.DualScreen;
import com.tencent.mm.opensdk.utils.Log;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.RoomAddGoodsLeftAdapter;
import com.weldetix.ysp.bean.ClassMsg;
import com.weldetix.ysp.bean.GoodsModelBean;
import com.weldetix.ysp.bean.RoomBean;
import com.weldetix.ysp.bean.RoomNoTimeGoodBean;
import com.weldetix.ysp.bean.RoomNoTimePostBean;
import com.weldetix.ysp.bean.RoomPmInfoBean;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.db.HelperSQLite;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BasePageRes;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.model.ImpShopHome;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.Decima2KeeplUtil;
import com.weldetix.ysp.tools.EpsonPosPrinterCommand;
import com.weldetix.ysp.ui.Presentation.GuestShowPresentation;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Room goods picker: mShopLeftList is the cart that is posted when a room is opened or goods are
 * added, and the right-hand list pages through the shop's goods.
 */
public class RoomFragment extends BaseFragment {

    private final ArrayList<ShopMsg> mShopLeftList = new ArrayList<>();
    @BindView(R.id.tv_good_unit)
    TextView tvGoodUnit;
    @BindView(R.id.tv_num_total)
    TextView tvNumTotal;
    @BindView(R.id.tv_heji)
    TextView mTvHeji;
    /**
     * -1 means no whole-order discount is set; resetLeftList restores it.
     */
    private double allDiscount = -1.0;
    /**
     * -1 means no cart row is selected.
     */
    private int leftpos = -1;
    private String mRemark = "";
    private final ShopFagment mfg;
    public RoomAddGoodsLeftAdapter mShopLeftAdapter;
    private final List<ClassMsg> mClassMsgList = new ArrayList<>();
    /**
     * Page numbers start at 1; loadAdapter replaces the list on page 1 and appends on later pages.
     */
    private int PageIndex = 1;
    private int PageSize = 25;
    public String PT_GID = "";
    private boolean mIsScarch = false;
    public Dialog dialog;
    private GoodListAdapter goodListAdapter;
    @BindView(R.id.goods_list)
    XRecyclerView goodsList;
    private DualScreen mDualScreen;
    private List<GoodsModelBean> ModelList;

    // 房间开台，无时间-确认开台
    private void OpenTableNoTime(String RID) {
        // One table-goods entry per cart row, in cart order. An empty cart still posts, with an
        // empty TableGoods list.
        List<RoomNoTimeGoodBean> openTableGoods = new ArrayList<>();
        for (int i = 0; i < mShopLeftList.size(); i++) {
            RoomNoTimeGoodBean roomNoTimeGoodBean = new RoomNoTimeGoodBean();
            roomNoTimeGoodBean.setPM_Code(mShopLeftList.get(i).getPM_Code());
            //只有类型的类型是3的时候，PM_Type才为10
            if (Double.compare(mShopLeftList.get(i).getPM_IsService(), 3) == 0) {
                roomNoTimeGoodBean.setPM_Type(10);
            } else {
                roomNoTimeGoodBean.setPM_Type(0);
            }
            roomNoTimeGoodBean.setPM_GID(mShopLeftList.get(i).getGID());
            roomNoTimeGoodBean.setPM_IsGive(0);
            roomNoTimeGoodBean.setPM_Modle(mShopLeftList.get(i).getPM_Modle());
            // Line money, price and discount are rounded by twoDouble before posting, while the
            // PM_Info detail below carries the unrounded values.
            roomNoTimeGoodBean.setPM_Money(Decima2KeeplUtil.twoDouble(mShopLeftList.get(i).getAllprice()));
            roomNoTimeGoodBean.setPM_Name(mShopLeftList.get(i).getPM_Name());
            roomNoTimeGoodBean.setPM_Number(mShopLeftList.get(i).getNum());
            roomNoTimeGoodBean.setPM_Point(mShopLeftList.get(i).getEachPoint());
            roomNoTimeGoodBean.setPM_IsPoint(mShopLeftList.get(i).getPM_IsPoint());
            roomNoTimeGoodBean.setPM_Price(Decima2KeeplUtil.twoDouble(mShopLeftList.get(i).getJisuanPrice()));
            roomNoTimeGoodBean.setPM_Discount(Decima2KeeplUtil.twoDouble(mShopLeftList.get(i).getPD_Discount()));
            //商品详情
            RoomPmInfoBean pmInfoBean = new RoomPmInfoBean();
            pmInfoBean.setPT_GID(mShopLeftList.get(i).getPT_ID());
            pmInfoBean.setPM_ActivePrice(-1.0);
            pmInfoBean.setPM_MemPrice(mShopLeftList.get(i).getPM_MemPrice());
            pmInfoBean.setPM_GradePrice(-1.0);
            pmInfoBean.setPM_OldPrice(mShopLeftList.get(i).getPM_UnitPrice());
            pmInfoBean.setPM_IsService(mShopLeftList.get(i).getPM_IsService());
            pmInfoBean.setPM_IsDiscount(mShopLeftList.get(i).getPM_IsDiscount());
            // An empty active type becomes -1. Otherwise it is parsed as a double and truncated,
            // so "2.0" gives 2; a non-numeric string throws NumberFormatException and the request
            // is never sent.
            pmInfoBean.setPM_ActiveType(TextUtils.isEmpty(mShopLeftList.get(i).getPM_ActiveType()) ? -1 : (int) Double.parseDouble(mShopLeftList.get(i).getPM_ActiveType()));
            pmInfoBean.setPM_EmployLimit(0);
            pmInfoBean.setLA_VG("");
            pmInfoBean.setPM_SpecialOfferMoney(mShopLeftList.get(i).getPM_SpecialOfferMoney());
            pmInfoBean.setPM_SpecialOfferValue(mShopLeftList.get(i).getPM_SpecialOfferValue());
            pmInfoBean.setPM_MinDisCountValue(mShopLeftList.get(i).getPM_MinDisCountValue());
            pmInfoBean.setPM_FixedIntegralValue(mShopLeftList.get(i).getPM_FixedIntegralValue());
            pmInfoBean.setIsState(0);
            pmInfoBean.setRemark(mShopLeftList.get(i).getRoomAddGoodRemark());
            pmInfoBean.setPM_GroupGID(mShopLeftList.get(i).getPM_GroupGID()); //套餐编号
            pmInfoBean.setPM_Modle(mShopLeftList.get(i).getPM_Modle());
            pmInfoBean.setPM_BigImg(mShopLeftList.get(i).getPM_BigImg());
            pmInfoBean.setPM_Number(mShopLeftList.get(i).getNum());
            pmInfoBean.setPM_Code(mShopLeftList.get(i).getPM_Code());
            Log.e("zxxx", "mShopLeftList.get(i) getPM_GroupGID = " + mShopLeftList.get(i).getPM_GroupGID());
            Log.e("zxxx", "mShopLeftList.get(i) getGroupCount = " + mShopLeftList.get(i).getGroupCount());
            // Same parse as the active type, but an empty group count becomes 0; "3.0" gives 3.
            pmInfoBean.setPM_GroupCount(TextUtils.isEmpty(mShopLeftList.get(i).getGroupCount()) ? 0 : (int) Double.parseDouble(mShopLeftList.get(i).getGroupCount()));
            pmInfoBean.setPM_Name(mShopLeftList.get(i).getPM_Name());
            pmInfoBean.setPM_Price(mShopLeftList.get(i).getJisuanPrice());
            RoomPmInfoBean.PMVGRatioBean pmvgRatioBean = new RoomPmInfoBean.PMVGRatioBean();
            pmvgRatioBean.setPointRatio(0.0);
            pmvgRatioBean.setDisRatio(-1.0);
            pmvgRatioBean.setVG_GID("");

            pmInfoBean.setPM_VGRatio(pmvgRatioBean);
            // PM_Info is serialized on its own, so the outer request carries it as an escaped JSON
            // string, not as a nested object.
            String pmInfoString = new Gson().toJson(pmInfoBean);
            roomNoTimeGoodBean.setPM_Info(pmInfoString);
            openTableGoods.add(roomNoTimeGoodBean);
        }
        RoomNoTimePostBean postBean = new RoomNoTimePostBean();
        postBean.setOperation(0);
        postBean.setTM_GID(RID);
        postBean.setRemark(mRemark);
        postBean.setTM_Remark("");

        postBean.setTableGoods(openTableGoods);

        String jsonString = new Gson().toJson(postBean);
        // This opens the room; addGoods builds the same lines but posts them to EDIT_ROOM_GOODS
        // for a room that is already open.
        String url = HttpAPI.HttpAPIOfficial.OPEN_TABLE_NO_TIME;
        OkHttpUtil.getDefault(this).doPostAsync(
                HttpInfo.Builder().setUrl(url)
                        .setRequestType(1)
                        .addHead("user-token", MyApplication.loginBean.getUM_Token() != null ? MyApplication.loginBean.getUM_Token() : "")
                        .setContentType("application/json")
                        .addParamJson(jsonString)
                        .build(), new com.okhttplib.callback.Callback() {
                    @Override
                    public void onFailure(HttpInfo info) throws IOException {
                        info.getRetDetail();
                    }

                    @Override
                    public void onSuccess(HttpInfo info) throws IOException {
                        String detail = info.getRetDetail();
                        Type type = new TypeToken<BaseRes>() {
                        }.getType();
                        Gson gson = new Gson();
                        BaseRes res = gson.fromJson(detail, type);
                        if (res.isSuccess()) {
                            //开台成功
                            closeChooseGoodPage();
                            loadRoomByType();
                        } else {
                            // On a rejected request the cart is kept and only the server message
                            // is shown.
                            ToastUtils.showLong(res.getMsg());
                        }
                    }
                });
    }

    // 添加商品
    private void addGoods(RoomBean roomBean, String RID) {
        List<RoomNoTimeGoodBean> openTableGoods = new ArrayList<>();
        for (int i = 0; i < mShopLeftList.size(); i++) {
            RoomNoTimeGoodBean roomNoTimeGoodBean = new RoomNoTimeGoodBean();
            roomNoTimeGoodBean.setPM_Code(mShopLeftList.get(i).getPM_Code());
            //只有类型的类型是3的时候，PM_Type才为10
            if (Double.compare(mShopLeftList.get(i).getPM_IsService(), 3) == 0) {
                roomNoTimeGoodBean.setPM_Type(10);
            } else {
                roomNoTimeGoodBean.setPM_Type(0);
            }
            roomNoTimeGoodBean.setPM_GID(mShopLeftList.get(i).getGID());
            roomNoTimeGoodBean.setPM_IsGive(0);
            roomNoTimeGoodBean.setPM_Modle(mShopLeftList.get(i).getPM_Modle());
            roomNoTimeGoodBean.setPM_Money(Decima2KeeplUtil.twoDouble(mShopLeftList.get(i).getAllprice()));
            roomNoTimeGoodBean.setPM_Name(mShopLeftList.get(i).getPM_Name());
            roomNoTimeGoodBean.setPM_Number(mShopLeftList.get(i).getNum());
            roomNoTimeGoodBean.setPM_Point(mShopLeftList.get(i).getEachPoint());
            roomNoTimeGoodBean.setPM_IsPoint(mShopLeftList.get(i).getPM_IsPoint());
            roomNoTimeGoodBean.setPM_Price(Decima2KeeplUtil.twoDouble(mShopLeftList.get(i).getJisuanPrice()));
            roomNoTimeGoodBean.setPM_Discount(Decima2KeeplUtil.twoDouble(mShopLeftList.get(i).getPD_Discount()));
            //商品详情
            RoomPmInfoBean pmInfoBean = new RoomPmInfoBean();
            pmInfoBean.setPT_GID(mShopLeftList.get(i).getPT_ID());
            pmInfoBean.setPM_ActivePrice(-1.0);
            pmInfoBean.setPM_MemPrice(mShopLeftList.get(i).getPM_MemPrice());
            pmInfoBean.setPM_GradePrice(-1.0);
            pmInfoBean.setPM_OldPrice(mShopLeftList.get(i).getPM_UnitPrice());
            pmInfoBean.setPM_IsService(mShopLeftList.get(i).getPM_IsService());
            pmInfoBean.setPM_IsDiscount(mShopLeftList.get(i).getPM_IsDiscount());
            pmInfoBean.setPM_ActiveType(TextUtils.isEmpty(mShopLeftList.get(i).getPM_ActiveType()) ? -1 : (int) Double.parseDouble(mShopLeftList.get(i).getPM_ActiveType()));
            pmInfoBean.setPM_EmployLimit(0);
            pmInfoBean.setLA_VG("");
            pmInfoBean.setPM_SpecialOfferMoney(mShopLeftList.get(i).getPM_SpecialOfferMoney());
            pmInfoBean.setPM_SpecialOfferValue(mShopLeftList.get(i).getPM_SpecialOfferValue());
            pmInfoBean.setPM_MinDisCountValue(mShopLeftList.get(i).getPM_MinDisCountValue());
            pmInfoBean.setPM_FixedIntegralValue(mShopLeftList.get(i).getPM_FixedIntegralValue());
            pmInfoBean.setIsState(0);
            pmInfoBean.setRemark(mShopLeftList.get(i).getRoomAddGoodRemark());
            pmInfoBean.setPM_GroupGID(mShopLeftList.get(i).getPM_GroupGID()); //套餐编号
            pmInfoBean.setPM_Modle(mShopLeftList.get(i).getPM_Modle());
            pmInfoBean.setPM_BigImg(mShopLeftList.get(i).getPM_BigImg());
            pmInfoBean.setPM_Number(mShopLeftList.get(i).getNum());
            pmInfoBean.setPM_Code(mShopLeftList.get(i).getPM_Code());
            pmInfoBean.setPM_GroupCount(TextUtils.isEmpty(mShopLeftList.get(i).getGroupCount()) ? 0 : (int) Double.parseDouble(mShopLeftList.get(i).getGroupCount()));
            pmInfoBean.setPM_Name(mShopLeftList.get(i).getPM_Name());
            RoomPmInfoBean.PMVGRatioBean pmvgRatioBean = new RoomPmInfoBean.PMVGRatioBean();
            pmvgRatioBean.setPointRatio(0.0);
            pmvgRatioBean.setDisRatio(-1.0);
            pmvgRatioBean.setVG_GID("");

            pmInfoBean.setPM_VGRatio(pmvgRatioBean);
            String pmInfoString = new Gson().toJson(pmInfoBean);
            roomNoTimeGoodBean.setPM_Info(pmInfoString);
            openTableGoods.add(roomNoTimeGoodBean);
        }
        RoomNoTimePostBean postBean = new RoomNoTimePostBean();
        postBean.setOperation(0);
        postBean.setTM_GID(RID);
        postBean.setRemark(mRemark);

        postBean.setTableGoods(openTableGoods);

        String jsonString = new Gson().toJson(postBean);
        String url = HttpAPI.HttpAPIOfficial.EDIT_ROOM_GOODS;
        OkHttpUtil.getDefault(this).doPostAsync(
                HttpInfo.Builder().setUrl(url)
                        .setRequestType(1)
                        .addHead("user-token", MyApplication.loginBean.getUM_Token() != null ? MyApplication.loginBean.getUM_Token() : "")
                        .setContentType("application/json")
                        .addParamJson(jsonString)
                        .build(), new com.okhttplib.callback.Callback() {
                    @Override
                    public void onFailure(HttpInfo info) throws IOException {
                        info.getRetDetail();
                    }

                    @Override
                    public void onSuccess(HttpInfo info) throws IOException {
                        String detail = info.getRetDetail();
                        Type type = new TypeToken<BaseRes>() {
                        }.getType();
                        Gson gson = new Gson();
                        BaseRes res = gson.fromJson(detail, type);
                        if (res.isSuccess()) {
                            //成功
                            closeChooseGoodPage();
                            // Refreshes the detail of this room with the edited goods; a rejected
                            // request shows nothing and leaves the picker open.
                            showRoomInfo(roomBean, RID, 1);
                        }
                    }
                });
    }

    /**
     * 清空购物车
     */
    private void resetLeftList() {
        allDiscount = -1;
        // The serial-port init command is only sent on devices that are neither Sunmi nor Landi,
        // and only when a serial manager exists.
        if (!MyApplication.IS_SUNMI_POS_DEVICE && !MyApplication.IS_LANDI_POS_DEVICE) {
            if (mfg.mSerialPortManager != null) {
                mfg.mSerialPortManager.sendBytes(EpsonPosPrinterCommand.ESC_INIT);
            }
        }
        mShopLeftList.clear();
        mShopLeftAdapter.notifyDataSetChanged();
        mTvHeji.setText("0.00");
        tvGoodUnit.setText("件");
        tvNumTotal.setText("0");
        leftpos = -1;
        // The customer display is cleared too: Landi devices get an empty list and "0.00" by
        // broadcast, other devices through GuestShowPresentation.
        if (MyApplication.IS_LANDI_POS_DEVICE) {
            Bundle bundle = new Bundle();
            ArrayList<Parcelable> parcelableList = new ArrayList<>();
            bundle.putParcelableArrayList("data", parcelableList);
            bundle.putString("allmoney", "0.00");
            mDualScreen.sendDataBroadcast("com.weldetix.yushangpu.loaddata", bundle, null);
        } else {
            GuestShowPresentation.loadData(new ArrayList<>(), "0.00");
        }
    }

    private void getProductModel() {
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.GOODSMODEL, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                // The model table for the current account is emptied before inserting, so
                // afterwards it holds exactly the server's list.
                HelperSQLite.getInstance(getContext()).clearModelTable(getContext(), MyApplication.currentAccount);
                Type type = new TypeToken<List<GoodsModelBean>>() {
                }.getType();
                ModelList = (List<GoodsModelBean>) res.getData(type);
                for (GoodsModelBean goodsModelBean : ModelList) {
                    HelperSQLite.getInstance(getContext()).insertModelDate(goodsModelBean, MyApplication.currentAccount);
                }
            }
        });
    }

    // 查询商品
    public void obtainHomeShop(boolean isnoitem, boolean mIsOnclik) {
        // An empty search lists all goods in the current category PT_GID.
        obtainHomeShop("", isnoitem, mIsOnclik);
    }

    public void obtainHomeShop(String search, boolean isnoitem, boolean mIsOnclik) {
        // Always restarts at page 1. The caller's mIsOnclik goes into the showSkeleton slot, and
        // the click flag passed on is always false.
        PageIndex = 1;
        obtainHomeShop(search, 1, isnoitem, mIsOnclik, false);
    }

    public void obtainHomeShop(String search, int pageIndex, boolean isnoitem, boolean showSkeleton, boolean mIsOnclik) {
        // Not a scan, and the onclik value given to loadAdapter is false.
        obtainHomeShop(search, pageIndex, isnoitem, showSkeleton, mIsOnclik, false, false);
    }

    public void obtainHomeShop(String search, final int pageIndex, boolean isnoitem, boolean showSkeleton, boolean mIsOnclik, boolean mIsScan, boolean onclik) {
        if (isnoitem) {
            // isnoitem shows the blocking dialog; it is dismissed in loadAdapter or on error.
            dialog.show();
        }
        // PageIndex and the scan flag are stored before the request because loadAdapter reads them
        // when the response arrives.
        PageIndex = pageIndex;
        mIsScarch = mIsScan;
        new ImpShopHome().shoplist(getContext(), pageIndex, PageSize, PT_GID, search, showSkeleton, mIsOnclik, mIsScan, 0, new InterfaceBack<BasePageRes>() {
            @Override
            public void onResponse(BasePageRes t) {
                Type type = new TypeToken<List<ShopMsg>>() {
                }.getType();
                List<ShopMsg> shopMsgs = (List<ShopMsg>) t.getData(type);
                CommonUtils.setPdDiscount(shopMsgs);
                boolean mIsUnAutoNumber = t.isDontShowWeightDialog();
                // isTypeTC is reset for each response and set if any goods on this page has
                // service value 3, so it reflects only the latest page.
                MyApplication.isTypeTC = false;
                for (int i = 0; i < shopMsgs.size(); i++) {
                    /*判断是否套餐*/
                    if (shopMsgs.get(i).getPM_IsService() == 3) {
                        /*是*/
                        MyApplication.isTypeTC = true;
                    }
                }
                loadAdapter(shopMsgs, t.getDataCount(), onclik, mIsUnAutoNumber);
            }

            @Override
            public void onErrorResponse(Object data) {
                // Stops the dialog and both list spinners, so a failed request does not leave the
                // list stuck loading.
                dialog.dismiss();
                goodsList.refreshComplete();
                goodsList.loadMoreComplete();
            }
        });
    }

    private void loadAdapter(List<ShopMsg> shopMsgList, int dataAll, boolean mIsOnclik, boolean mIsUnAutoNumber) {
        if (PageIndex == 1) {
            // Page 1 replaces the goods list; later pages are appended.
            goodListAdapter.getShopMsgList().clear();
        }
        goodListAdapter.notifyDataSetChanged();
        goodListAdapter.addShopMsgList(shopMsgList);
        goodListAdapter.notifyChanged(mIsOnclik);
        goodListAdapter.setDontShowWeightDialog(mIsUnAutoNumber);

        goodsList.refreshComplete();
        goodsList.loadMoreComplete();
        // Scan results never page.
        if (mIsScarch) {
            goodsList.setLoadingMoreEnabled(false);
        } else {
            // Load-more stays on while the server total exceeds what is held. With a total of 60
            // and 25 per page, it is still on after page 2 (50 held) and turns off after page 3
            // (60 held).
            goodsList.setLoadingMoreEnabled(dataAll > goodListAdapter.getShopMsgList().size());
        }
        dialog.dismiss();
    }

    /**
     * 获取商品分类
     */
    private void getClassMsg() {
        String url = HttpAPI.HttpAPIOfficial.PRODUCTTYPE;
        RequestParams parms = new RequestParams();
        parms.put("SortType", 0);
        AsyncHttpUtils.postHttp(url, parms, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                Type type = new TypeToken<List<ClassMsg>>() {
                }.getType();
                List<ClassMsg> list = (List<ClassMsg>) res.getData(type);
                mClassMsgList.clear();
                mClassMsgList.addAll(list);
                ClassMsg allClass = new ClassMsg();
                allClass.setChose(true);
                allClass.setPT_Name("全部");
                allClass.setGID("");
                // "全部" with an empty GID is inserted first and pre-selected. Because it goes in
                // first, "套餐" lands at index 1, and server categories start at index 2.
                mClassMsgList.add(0, allClass);

                ClassMsg classMsg = new ClassMsg();
                classMsg.setChose(false);
                classMsg.setPT_Name("套餐");
                // "combo" is not a server category GID; it marks the combo tab.
                classMsg.setGID("combo");
                mClassMsgList.add(1, classMsg);

                // The application field shares this same list instance, so a later clear() here
                // also empties it.
                MyApplication.mClassMsgList = mClassMsgList;
                initTab();
            }
        });
    }
}
