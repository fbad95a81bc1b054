package com.weldetix.ysp.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.loopj.android.http.RequestParams;
import com.okhttplib.HttpInfo;
import com.okhttplib.OkHttpUtil;
import com.okhttplib.callback.Callback;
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

public class ChessCardFragment extends BaseFragment {

    private final ShopFagment mfg;

    @BindView(R.id.goods_list)
    XRecyclerView goodsList;

    @BindView(R.id.good_tab_layout)
    TabLayout goodTabLayout;

    @BindView(R.id.tab_all)
    TextView tabAll;
    @BindView(R.id.tab_all_indicator)
    View tabAllIndicator;

    public Dialog dialog;

    private GoodListAdapter goodListAdapter;
    public RoomAddGoodsLeftAdapter mShopLeftAdapter;

    private final ArrayList<ShopMsg> mShopLeftList = new ArrayList<>();
    /**
     * -1 marks that no whole-order discount is set; resetLeftList restores it.
     */
    private double allDiscount = -1;
    /**
     * -1 means no cart row is selected.
     */
    private int leftpos=-1;
    private String mRemark = "";
    @BindView(R.id.tv_heji)
    TextView mTvHeji ;
    @BindView(R.id.tv_num_total)
    TextView tvNumTotal;
    @BindView(R.id.tv_good_unit)
    TextView tvGoodUnit;
    private final List<ClassMsg> mClassMsgList=new ArrayList<>();
    /**
     * Pages are 1-based; PageIndex 1 tells loadAdapter to replace the list.
     */
    private int PageIndex = 1;
    private int PageSize = 25;
    private List<GoodsModelBean> ModelList;
    /**
     * An empty PT_GID is what the "全部" tab sets before loading.
     */
    public String PT_GID = "";

    private DualScreen mDualScreen;

    private boolean mIsScarch=false;



    /**
     * Sends every line of mShopLeftList, in list order, as the table's goods in one async JSON
     * post. An empty cart still posts an empty TableGoods list.
     */
    private void OpenTableNoTime(String tm_Gid) {
        List<RoomNoTimeGoodBean> beanList = new ArrayList<>() ;
        for (int i = 0; i < mShopLeftList.size(); i++) {
            RoomNoTimeGoodBean bean = new RoomNoTimeGoodBean() ;

            bean.setPM_Code(mShopLeftList.get(i).getPM_Code()) ;
            // Only a PM_IsService of exactly 3 maps to PM_Type 10; every other value, fractional
            // ones included, is sent as 0.
            if(Double.compare(mShopLeftList.get(i).getPM_IsService(),3d)==0){
                bean.setPM_Type(10) ;
            }else {
                bean.setPM_Type(0) ;
            }
            bean.setPM_GID(mShopLeftList.get(i).getGID()) ;
            bean.setPM_IsGive(0) ;
            bean.setPM_Modle(mShopLeftList.get(i).getPM_Modle()) ;
            // Money, price and discount on the outer bean are rounded by twoDouble. The PM_Price
            // written into the info bean further down is the raw JisuanPrice.
            bean.setPM_Money(Decima2KeeplUtil.twoDouble(mShopLeftList.get(i).getAllprice())) ;
            bean.setPM_Name(mShopLeftList.get(i).getPM_Name()) ;
            bean.setPM_Number(mShopLeftList.get(i).getNum()) ;
            bean.setPM_Point(mShopLeftList.get(i).getEachPoint());
            bean.setPM_IsPoint(mShopLeftList.get(i).getPM_IsPoint());
            bean.setPM_Price(Decima2KeeplUtil.twoDouble(mShopLeftList.get(i).getJisuanPrice())) ;
            bean.setPM_Discount(Decima2KeeplUtil.twoDouble(mShopLeftList.get(i).getPD_Discount())) ;

            RoomPmInfoBean infoBean = new RoomPmInfoBean();
            infoBean.setPT_GID(mShopLeftList.get(i).getPT_ID());
            infoBean.setPM_ActivePrice(-1);
            infoBean.setPM_MemPrice(mShopLeftList.get(i).getPM_MemPrice());
            infoBean.setPM_GradePrice(-1);
            infoBean.setPM_OldPrice(mShopLeftList.get(i).getPM_UnitPrice());

            infoBean.setPM_IsService(mShopLeftList.get(i).getPM_IsService());
            infoBean.setPM_IsDiscount(mShopLeftList.get(i).getPM_IsDiscount());

            // An empty or null PM_ActiveType becomes -1. Otherwise the text is parsed as a double
            // and truncated, so "2.0" gives 2, and non-numeric text throws NumberFormatException
            // out of the loop.
            infoBean.setPM_ActiveType(TextUtils.isEmpty(mShopLeftList.get(i).getPM_ActiveType())?-1:(int)Double.parseDouble(mShopLeftList.get(i).getPM_ActiveType()));
            infoBean.setPM_EmployLimit(0);
            infoBean.setLA_VG("");

            infoBean.setPM_SpecialOfferMoney(mShopLeftList.get(i).getPM_SpecialOfferMoney());
            infoBean.setPM_SpecialOfferValue(mShopLeftList.get(i).getPM_SpecialOfferValue());
            infoBean.setPM_MinDisCountValue(mShopLeftList.get(i).getPM_MinDisCountValue());
            infoBean.setPM_FixedIntegralValue(mShopLeftList.get(i).getPM_FixedIntegralValue());

            infoBean.setIsState(0);
            infoBean.setRemark(mShopLeftList.get(i).getRoomAddGoodRemark());
            infoBean.setPM_GroupGID(mShopLeftList.get(i).getPM_GroupGID());
            infoBean.setPM_Modle(mShopLeftList.get(i).getPM_Modle());
            infoBean.setPM_BigImg(mShopLeftList.get(i).getPM_BigImg());
            infoBean.setPM_Number(mShopLeftList.get(i).getNum());

            infoBean.setPM_Code(mShopLeftList.get(i).getPM_Code());
            Log.e("zxxx","mShopLeftList.get(i) getPM_GroupGID = " + mShopLeftList.get(i).getPM_GroupGID());
            Log.e("zxxx","mShopLeftList.get(i) getGroupCount = " + mShopLeftList.get(i).getGroupCount());
            // The same parse-and-truncate rule applies here: "3.0" gives 3, and an empty or null
            // group count gives 0.
            infoBean.setPM_GroupCount(TextUtils.isEmpty(mShopLeftList.get(i).getGroupCount())?0:(int)Double.parseDouble(mShopLeftList.get(i).getGroupCount()));
            infoBean.setPM_Name(mShopLeftList.get(i).getPM_Name());
            infoBean.setPM_Price(mShopLeftList.get(i).getJisuanPrice());

            RoomPmInfoBean.PMVGRatioBean pmvgRatioBean = new RoomPmInfoBean.PMVGRatioBean();
            pmvgRatioBean.setPointRatio(0);
            pmvgRatioBean.setDisRatio(-1);
            pmvgRatioBean.setVG_GID("");

            infoBean.setPM_VGRatio(pmvgRatioBean);
            // PM_Info is serialised on its own and stored as a string, so the outer request
            // carries it as an escaped JSON string rather than a nested object.
            Gson gson = new Gson() ;
            String json = gson.toJson(infoBean) ;
            bean.setPM_Info(json);
            beanList.add(bean) ;
        }
        RoomNoTimePostBean postBean = new RoomNoTimePostBean() ;
        postBean.setOperation(0) ;
        postBean.setTM_GID(tm_Gid) ;
        postBean.setRemark(mRemark) ;
        postBean.setTM_Remark("");
        postBean.setTableGoods(beanList) ;
        Gson gson = new Gson() ;
        String json = gson.toJson(postBean) ;
        String url = HttpAPI.HttpAPIOfficial.OPEN_TABLE_NO_TIME;
        OkHttpUtil.getDefault(this).doPostAsync(
                HttpInfo.Builder().setUrl(url)
                        .setRequestType(1)
                        .addHead("user-token", MyApplication.loginBean.getUM_Token()!=null?MyApplication.loginBean.getUM_Token():"")
                        .setContentType("application/json")
                        .addParamJson(json)
                        .build()
                , new Callback() {
                    @Override
                    public void onFailure(HttpInfo info) throws IOException {
                        String ret = info.getRetDetail();
                    }

                    @Override
                    public void onSuccess(HttpInfo info) throws IOException {
                        String ret = info.getRetDetail();
                        Gson gson1 = new Gson();
                        Type type = new TypeToken<BaseRes>() {
                        }.getType();
                        BaseRes res = gson1.fromJson(ret, type);


                        // On success the goods page closes and the room list reloads. On a
                        // rejected response the server's message is shown and the cart stays as it
                        // is.
                        if (res.isSuccess()) {
                            closeChooseGoodPage();
                            loadRoomByType();
                        } else {
                            ToastUtils.showLong(res.getMsg());
                        }
                    }
                });
    }

    /**
     * Builds the same per-line payload as OpenTableNoTime but posts it to EDIT_ROOM_GOODS, without
     * TM_Remark and without the info bean's PM_Price.
     */
    private void addGoods(RoomBean roomBean, String tm_Gid) {
        List<RoomNoTimeGoodBean> beanList = new ArrayList<>() ;
        for (int i = 0; i < mShopLeftList.size(); i++) {
            RoomNoTimeGoodBean bean = new RoomNoTimeGoodBean() ;
            bean.setPM_Code(mShopLeftList.get(i).getPM_Code()) ;
            if(Double.compare(mShopLeftList.get(i).getPM_IsService(),3d)==0){
                bean.setPM_Type(10) ;
            }else {
                bean.setPM_Type(0) ;
            }
            bean.setPM_GID(mShopLeftList.get(i).getGID()) ;
            bean.setPM_IsGive(0) ;
            bean.setPM_Modle(mShopLeftList.get(i).getPM_Modle()) ;
            bean.setPM_Money(Decima2KeeplUtil.twoDouble(mShopLeftList.get(i).getAllprice())) ;
            bean.setPM_Name(mShopLeftList.get(i).getPM_Name()) ;
            bean.setPM_Number(mShopLeftList.get(i).getNum()) ;
            bean.setPM_Point(mShopLeftList.get(i).getEachPoint());
            bean.setPM_IsPoint(mShopLeftList.get(i).getPM_IsPoint());
            bean.setPM_Price(Decima2KeeplUtil.twoDouble(mShopLeftList.get(i).getJisuanPrice())) ;
            bean.setPM_Discount(Decima2KeeplUtil.twoDouble(mShopLeftList.get(i).getPD_Discount())) ;

            RoomPmInfoBean infoBean = new RoomPmInfoBean();
            infoBean.setPT_GID(mShopLeftList.get(i).getPT_ID());
            infoBean.setPM_ActivePrice(-1);
            infoBean.setPM_MemPrice(mShopLeftList.get(i).getPM_MemPrice());
            infoBean.setPM_GradePrice(-1);
            infoBean.setPM_OldPrice(mShopLeftList.get(i).getPM_UnitPrice());

            infoBean.setPM_IsService(mShopLeftList.get(i).getPM_IsService());
            infoBean.setPM_IsDiscount(mShopLeftList.get(i).getPM_IsDiscount());

            infoBean.setPM_ActiveType(TextUtils.isEmpty(mShopLeftList.get(i).getPM_ActiveType())?-1:(int)Double.parseDouble(mShopLeftList.get(i).getPM_ActiveType()));
            infoBean.setPM_EmployLimit(0);
            infoBean.setLA_VG("");

            infoBean.setPM_SpecialOfferMoney(mShopLeftList.get(i).getPM_SpecialOfferMoney());
            infoBean.setPM_SpecialOfferValue(mShopLeftList.get(i).getPM_SpecialOfferValue());
            infoBean.setPM_MinDisCountValue(mShopLeftList.get(i).getPM_MinDisCountValue());
            infoBean.setPM_FixedIntegralValue(mShopLeftList.get(i).getPM_FixedIntegralValue());

            infoBean.setIsState(0);
            infoBean.setRemark(mShopLeftList.get(i).getRoomAddGoodRemark());
            infoBean.setPM_GroupGID(mShopLeftList.get(i).getPM_GroupGID());
            infoBean.setPM_Modle(mShopLeftList.get(i).getPM_Modle());
            infoBean.setPM_BigImg(mShopLeftList.get(i).getPM_BigImg());
            infoBean.setPM_Number(mShopLeftList.get(i).getNum());

            infoBean.setPM_Code(mShopLeftList.get(i).getPM_Code());
            infoBean.setPM_GroupCount(TextUtils.isEmpty(mShopLeftList.get(i).getGroupCount())?0:(int)Double.parseDouble(mShopLeftList.get(i).getGroupCount()));
            infoBean.setPM_Name(mShopLeftList.get(i).getPM_Name());

            RoomPmInfoBean.PMVGRatioBean pmvgRatioBean = new RoomPmInfoBean.PMVGRatioBean();
            pmvgRatioBean.setPointRatio(0);
            pmvgRatioBean.setDisRatio(-1);
            pmvgRatioBean.setVG_GID("");

            infoBean.setPM_VGRatio(pmvgRatioBean);

            Gson gson1 = new Gson();
            String ret = gson1.toJson(infoBean) ;
            bean.setPM_Info(ret);
            beanList.add(bean) ;
        }
        RoomNoTimePostBean postBean = new RoomNoTimePostBean() ;
        postBean.setOperation(0) ;
        postBean.setTM_GID(tm_Gid) ;
        postBean.setRemark(mRemark) ;
        postBean.setTableGoods(beanList) ;
        Gson gson = new Gson() ;
        String json = gson.toJson(postBean) ;
        String url = HttpAPI.HttpAPIOfficial.EDIT_ROOM_GOODS;
        OkHttpUtil.getDefault(this).doPostAsync(
                HttpInfo.Builder().setUrl(url)
                        .setRequestType(1)
                        .addHead("user-token", MyApplication.loginBean.getUM_Token()!=null?MyApplication.loginBean.getUM_Token():"")
                        .setContentType("application/json")
                        .addParamJson(json)
                        .build()
                , new Callback() {
                    @Override
                    public void onFailure(HttpInfo info) throws IOException {
                        String ret = info.getRetDetail();
                    }

                    @Override
                    public void onSuccess(HttpInfo info) throws IOException {
                        String ret = info.getRetDetail();
                        Gson gson1 = new Gson();
                        Type type = new TypeToken<BaseRes>() {
                        }.getType();
                        BaseRes res = gson1.fromJson(ret, type);
                        // Only a successful response acts here, reopening the room detail for
                        // roomBean. Any other outcome leaves the page unchanged.
                        if (res.isSuccess()) {
                            closeChooseGoodPage();
                            showRoomInfo(roomBean, tm_Gid, 1);
                        }
                    }
                });
    }

    /**
     * Returns the cart to its empty state: discount sentinel -1, no selected row, zero totals, and
     * an empty customer display.
     */
    private void resetLeftList(){
        allDiscount = -1 ;
        // The init command goes to the serial port only on devices that are neither Sunmi nor
        // Landi, and only when mfg has a serial port manager.
        if (!MyApplication.IS_SUNMI_POS_DEVICE&&!MyApplication.IS_LANDI_POS_DEVICE && mfg.mSerialPortManager !=null) {
            mfg.mSerialPortManager.sendBytes(EpsonPosPrinterCommand.ESC_INIT);
        }
        mShopLeftList.clear();
        // The adapter must be notified after the clear, or it keeps drawing rows that no longer
        // exist.
        mShopLeftAdapter.notifyDataSetChanged();
        mTvHeji.setText("0.00");
        tvGoodUnit.setText("件");
        tvNumTotal.setText("0");
        leftpos=-1;
        // Landi devices update the second screen by broadcast; all others go through
        // GuestShowPresentation.
        if (MyApplication.IS_LANDI_POS_DEVICE){
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("data",new ArrayList<>());
            bundle.putString("allmoney","0.00");
            mDualScreen.sendDataBroadcast("com.weldetix.yushangpu.loaddata",bundle,null);
        }else {
            GuestShowPresentation.loadData(new ArrayList<>(),"0.00") ;
        }
    }

    /*获取商品款式*/
    private void getProductModel() {
        String url = HttpAPI.HttpAPIOfficial.GOODSMODEL;
        AsyncHttpUtils.postHttp(url, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                // The local model table for the current account is cleared before the fresh list
                // is inserted, so no stale models remain.
                HelperSQLite.getInstance(getContext()).clearModelTable(getContext(),MyApplication.currentAccount) ;
                Type mType = new TypeToken<List<GoodsModelBean>>() {
                }.getType();
                ModelList = res.getData(mType);
                for (GoodsModelBean bean : ModelList) {
                    HelperSQLite.getInstance(getContext()).insertModelDate(bean,MyApplication.currentAccount);
                }
            }
        });
    }

    /*商品列表*/
    public void obtainHomeShop(boolean isRefresh, boolean onClick) {
        obtainHomeShop("", isRefresh, onClick);
    }

    /**
     * Any keyword search restarts from page 1.
     */
    public void obtainHomeShop(String keyword, boolean isRefresh, boolean onClick) {
        PageIndex = 1;
        obtainHomeShop(keyword, PageIndex, isRefresh, onClick, false);
    }

    public void obtainHomeShop(String keyWord, int pageIndex, boolean isRefresh, boolean isClick, boolean isPaged) {
        obtainHomeShop(keyWord, pageIndex, isRefresh, isClick, isPaged, false, false);
    }

    /**
     * 获取商品列表
     *
     * @param keyWord
     * @param pageIndex
     * @param isRefresh     是否显示加载框
     * @param isClickRefresh         是否点击刷新
     * @param mIsScarch  搜索扫码枪
     */
    public void obtainHomeShop(String keyWord, int pageIndex, boolean isRefresh, boolean isClickRefresh, boolean isPaged, boolean mIsScarch, boolean fromPay) {
        // The dialog is shown only when isRefresh is true. Both loadAdapter and the error path
        // dismiss it.
        if (isRefresh)
            dialog.show();
        // PageIndex is stored before the request so that loadAdapter can tell a first page from a
        // further page.
        PageIndex = pageIndex;
        this.mIsScarch=mIsScarch;
        ImpShopHome impShopHome = new ImpShopHome();
        impShopHome.shoplist(getContext(), PageIndex, PageSize, PT_GID, keyWord, isClickRefresh, isPaged,mIsScarch, 0, new InterfaceBack<BasePageRes>() {

            @Override
            public void onResponse(BasePageRes res) {
                Type mType = new TypeToken<List<ShopMsg>>() {
                }.getType();
                List<ShopMsg> shoplist = res.getData(mType);
                CommonUtils.setPdDiscount(shoplist);
                boolean isDontShowWeightDialog = res.isDontShowWeightDialog();
                // The flag is cleared first, then set if any item on this page has PM_IsService 3.
                // It therefore reflects only the latest page, not the whole list.
                MyApplication.isTypeTC=false;
                for (int i = 0; i < shoplist.size(); i++) {
                    if(shoplist.get(i).getPM_IsService()==3){
                        MyApplication.isTypeTC=true;
                    }
                }
                loadAdapter(shoplist, res.getDataCount(), fromPay, isDontShowWeightDialog);
            }

            @Override
            public void onErrorResponse(Object errMsg) {
                dialog.dismiss();
                goodsList.refreshComplete();
                goodsList.loadMoreComplete();
            }
        });
    }

    /*加载适配器*/
    private void loadAdapter(List<ShopMsg> shopMsgList, int totalCount, boolean isChanged, boolean isDontShowWeightDialog) {
        // Only page 1 replaces the list; later pages append to what is already shown.
        if (PageIndex == 1)
            goodListAdapter.getShopMsgList().clear();
        goodListAdapter.notifyDataSetChanged();
        goodListAdapter.addShopMsgList(shopMsgList);
        goodListAdapter.notifyChanged(isChanged);
        goodListAdapter.setDontShowWeightDialog(isDontShowWeightDialog);

        goodsList.refreshComplete();
        goodsList.loadMoreComplete();

        // A scanner search reuses mIsScarch from the request that produced this page and never
        // pages further.
        if (mIsScarch){
            goodsList.setLoadingMoreEnabled(false);
        }else {
            // Paging stays on while the server total exceeds what is loaded. With 60 in total, two
            // pages of 25 leave 50 loaded and paging on; after the third page 60 are loaded and
            // paging turns off.
            boolean loadingMoreEnabled = totalCount > goodListAdapter.getShopMsgList().size();

            goodsList.setLoadingMoreEnabled(loadingMoreEnabled);
        }

        dialog.dismiss();
    }

    /*保存商品分类数据*/
    private void getClassMsg() {
        String url = HttpAPI.HttpAPIOfficial.PRODUCTTYPE;
        RequestParams params = new RequestParams();
        params.put("SortType", 0);
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                Type mType = new TypeToken<List<ClassMsg>>() {
                }.getType();
                List<ClassMsg> classMsgList = res.getData(mType);
                // The two built-in tabs are inserted after the server list is copied in. "全部" goes
                // at position 0 with an empty GID, and "套餐" at position 1 with GID "combo".
                mClassMsgList.clear();
                mClassMsgList.addAll(classMsgList);

                ClassMsg classMsg = new ClassMsg();
                classMsg.setChose(true);
                classMsg.setPT_Name("全部");
                classMsg.setGID("");
                mClassMsgList.add(0, classMsg);

                ClassMsg rechargeClassMsg = new ClassMsg();
                rechargeClassMsg.setChose(false);
                rechargeClassMsg.setPT_Name("套餐");
                rechargeClassMsg.setGID("combo");
                mClassMsgList.add(1, rechargeClassMsg);

                // This is an assignment, so MyApplication holds the same list object that this
                // fragment later clears and refills.
                MyApplication.mClassMsgList = mClassMsgList;
                // initTab only appends tabs and listeners. It relies on the strip being empty when
                // the categories arrive.
                initTab();
            }
        });
    }

    /*初始化商品分类*/
    private void initTab() {
        for (ClassMsg classMsg : mClassMsgList) {
            TabLayout.Tab tab = goodTabLayout.newTab();
            tab.view.setBackgroundResource(R.color.transparent);
            tab.setText(classMsg.getPT_Name());
            // The tab tag carries the category GID, which onTabSelected copies into PT_GID as the
            // product filter.
            tab.setTag(classMsg.getGID());
            goodTabLayout.addTab(tab);
        }
        goodTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Both branches reload products for the tab's GID. Only a non-"全部" tab also greys
                // out the separate tabAll button.
                if (tab.getPosition() == 0) {
                    PT_GID = tab.getTag().toString();
                    obtainHomeShop(true, true);
                } else {
                    PT_GID = tab.getTag().toString();
                    obtainHomeShop(true, true);
                    if (tab.getPosition() > 0) {
                        tabAll.setTextColor(getContext().getResources().getColor(R.color.text66));
                        tabAll.setBackground(getContext().getResources().getDrawable(R.drawable.good_all_tab_nocheck));
                        tabAllIndicator.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The tabAll button becomes visible only once the categories have loaded.
        tabAll.setVisibility(View.VISIBLE);
        tabAllIndicator.setVisibility(View.GONE);
        tabAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If tab 0 is already selected, TabLayout calls onTabReselected, which is empty,
                // so this click restyles the button but does not reload the list.
                goodTabLayout.getTabAt(0).select();
                tabAll.setTextColor(getContext().getResources().getColor(R.color.white));
                tabAll.setBackground(getContext().getResources().getDrawable(R.drawable.good_all_tab_check));
                tabAllIndicator.setVisibility(View.GONE);
            }
        });
    }


}
