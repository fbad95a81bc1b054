/*
 * Shows a member's optometry prescription records in a pull-to-refresh list, with buttons on each
 * row to select, delete or print a record. setData stores the member. loadGlassData posts that
 * member's GID, turns the paged reply into row beans and hands them to YgAdapter, which appends
 * them to its own list; a reply for page 1 clears that list first. PageIndex is shared by the
 * refresh and load-more listeners and the reply callbacks, and a failed load-more winds it back.
 * onCreated must run before any load or delete, because it builds the loading dialog, the adapter
 * and the listeners these use. Deleting goes through a confirm dialog and reloads page 1 on
 * success.
 */
package com.weldetix.ysp.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.GlassesYgReportBean;
import com.weldetix.ysp.bean.GoodsModelBean;
import com.weldetix.ysp.bean.LoginBean;
import com.weldetix.ysp.bean.ShopListBean;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.db.HelperSQLite;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BasePageRes;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.printutil.GetPrintSet;
import com.weldetix.ysp.printutil.HttpGetPrintContents;
import com.weldetix.ysp.tools.CacheData;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.DateTimeUtil;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.tools.PreferenceHelper;
import com.weldetix.ysp.widget.dialog.LoadingDialog;
import com.weldetix.ysp.widget.dialog.NoticeDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GlassessOrderFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    XRecyclerView xRecyclerView;
    @BindView(R.id.ll_empty_view)
    LinearLayout ll_empty_view;
    private LoginBean mLoginBean;
    private ShopListBean mShopListBean;
    /**
     * Built by getShopList and scanned by getShopGID, which looks at every key of every map in it.
     */
    private List<Map<String, String>> mStoreList = new ArrayList<>();
    /**
     * Set in onCreated from the login's shop ID, with "" when that is empty. getShopList replaces
     * it with the stored StoreGid preference. loadData sends it as SM_GID.
     */
    private String mSmGid;              //店铺id
    private String shopName = "全部";  //店铺名
    private List<GoodsModelBean> allModelList;//商品类型模型数据
    private YgAdapter mAdapter;
    /**
     * Holds only the page most recently received, not the rows on screen. The adapter's own list
     * collects the pages.
     */
    private List<GlassesYgReportBean.DataBean.DataListBean> mDataBean = new ArrayList<>();
    /**
     * Next page to ask for. onRefresh resets it to 1 and onLoadMore increments it before its
     * request, and the reply callbacks read it to decide whether to clear the adapter first.
     */
    private int PageIndex = 1;
    /**
     * Created in onCreated. loadData, loadGlassData and delOrder call isShowing on it without a
     * null check, so they need onCreated to have run.
     */
    public Dialog dialog;
    /**
     * Member whose records are loaded; set only by setData. While it is null, loadData and
     * loadGlassData return without a request.
     */
    private VipInfoMsg vipInfoMsg;

    private VipInfoMsg info;
    /**
     * Reached by the row select button. It stays null if the no-argument constructor was used, so
     * select then needs the two-argument constructor.
     */
    private ShopFagment shopFagment;

    public GlassessOrderFragment() {
    }

    /**
     * Keeps the member info and the parent ShopFagment. Within this class, info is stored and
     * nothing reads it; loads use vipInfoMsg from setData.
     */
    public GlassessOrderFragment(VipInfoMsg info, ShopFagment shopFagment) {
        this.info = info;
        this.shopFagment = shopFagment;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_glasses_order;
    }

    @Override
    public void onCreated() {
        // 店铺数据
        if (MyApplication.loginBean != null) {
            mSmGid = TextUtils.isEmpty(MyApplication.loginBean.getShopID()) ? "" : MyApplication.loginBean.getShopID();
            shopName = TextUtils.isEmpty(MyApplication.loginBean.getSM_Name()) ? "全部" : MyApplication.loginBean.getSM_Name();
        }
        dialog = LoadingDialog.loadingDialog(getContext(), 1);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        setListener();
        mAdapter = new YgAdapter(getActivity());
        xRecyclerView.setAdapter(mAdapter);
        // Lets reset clear the rows from now on; before this point reset does nothing.
        isFirstEnter = false;
        getProductModel();
    }

    //商品类型模型数据
    private void getProductModel() {
        // Reads the goods model list cached in SQLite for the current account. A network request
        // follows only if the cache is null or empty and the app is not in offline login.
        allModelList = HelperSQLite.getInstance(getContext()).queryModel(MyApplication.currentAccount);
        if ((allModelList == null || allModelList.isEmpty()) && !MyApplication.offineLogin) {
            //请求产品模块的数据
            AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.GOODSMODEL, new CallBack() {
                @Override
                public void onResponse(BaseRes res) {
                    // The account's table is emptied before each model from the reply is inserted,
                    // so it holds just the latest reply and never duplicates of older rows.
                    HelperSQLite.getInstance(getContext()).clearModelTable(getContext(), MyApplication.currentAccount);
                    //类型数据
                    Type type = new TypeToken<List<GoodsModelBean>>() {
                    }.getType();
                    allModelList = res.getData(type);
                    //存到本地
                    for (GoodsModelBean bean : allModelList) {
                        HelperSQLite.getInstance(getContext()).insertModelData(bean, MyApplication.currentAccount);
                    }
                }
            });
        }
    }


    @Override
    public void reset() {
        if (!isFirstEnter){
            if (mAdapter != null) {
                List<GlassesYgReportBean.DataBean.DataListBean> list = mAdapter.getList();
                if (list != null) {
                    list.clear();
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    private void setListener() {
        // Both gestures call loadGlassData without the dialog. Refresh restarts at page 1;
        // load-more moves PageIndex on first, so the reply sees the new page and appends.
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                PageIndex = 1;
                loadGlassData(PageIndex, 20, false);
            }

            @Override
            public void onLoadMore() {
                PageIndex++;
                loadGlassData(PageIndex, 20, false);
            }
        });
    }

    /**
     * Stores the member first so that any load reached through super.setData() sees it and does
     * not return early.
     */
    public void setData(VipInfoMsg msg) {
        this.vipInfoMsg = msg;
        super.setData();
    }

    @Override
    protected void updateData() {
        loadGlassData(1, 20, true);
    }

    /**
     * Same flow as loadGlassData, but it filters by card number, date window and shop GID instead
     * of member GID. The card filter is "" when the member has no card.
     */
    private void loadData(int pageIndex, int pageSize, boolean show) {
        if (vipInfoMsg == null) return;
        if (!getActivity().isFinishing() && !dialog.isShowing() && show) {
            dialog.show();
        }
        if (pageIndex == 1) {
            PageIndex = 1;
        }
        RequestParams params = new RequestParams();
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        params.put("CardOrNameOrCellPhoneOrFace", TextUtils.isEmpty(vipInfoMsg.getVCH_Card()) ? "" : vipInfoMsg.getVCH_Card());
        // The window runs from midnight of the date getPastDate(15) returns until 23:59:59 of
        // today's date, both as plain strings.
        params.put("StartDate", DateTimeUtil.getPastDate(15) + " 00:00:00");
        params.put("EndDate", DateTimeUtil.getNowDate() + " 23:59:59");
        params.put("SM_GID", mSmGid);
        HttpAPI.API();
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.QUERY_POTOMERTY_PRESCRIPTION, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                BasePageRes data = res.getData(new TypeToken<BasePageRes>() {
                }.getType());
                Type type = new TypeToken<List<GlassesYgReportBean.DataBean.DataListBean>>() {
                }.getType();
                mDataBean = data.getData(type);
                // Page 1 replaces the rows and any other page is appended by setParams.
                if (PageIndex == 1) {
                    mAdapter.getList().clear();
                }
                mAdapter.setParams(mDataBean);
                mAdapter.notifyDataSetChanged();
                // The empty view shows only when page 1 came back with no rows. An empty later
                // page leaves the earlier rows visible and the view hidden.
                if (mDataBean.size() <= 0 && PageIndex == 1) {
                    ll_empty_view.setVisibility(View.VISIBLE);
                } else {
                    ll_empty_view.setVisibility(View.GONE);
                }
                // Load-more stays on while the server reports more rows than are held. Example:
                // DataCount 25 with 20 rows held gives 25 > 20, so it is enabled; after the next
                // page adds 5, 25 <= 25 turns it off.
                if (data.getDataCount() <= mAdapter.getList().size()) {
                    xRecyclerView.setLoadingMoreEnabled(false);
                } else {
                    xRecyclerView.setLoadingMoreEnabled(true);
                }
                // Both are called on every reply, because the same callback serves refresh and
                // load-more and either indicator may be running.
                xRecyclerView.loadMoreComplete();
                xRecyclerView.refreshComplete();
            }

            @Override
            public void onErrorResponse(Object msg) {
                super.onErrorResponse(msg);
                dialog.dismiss();
                xRecyclerView.loadMoreComplete();
                xRecyclerView.refreshComplete();
            }
        });
    }

    /**
     * Asks for every record of the member's GID. The show flag only controls the loading dialog;
     * the list update below is the same either way.
     */
    private void loadGlassData(int pageIndex, int pageSize, boolean show) {
        if (vipInfoMsg == null) return;
        if (!getActivity().isFinishing() && !dialog.isShowing() && show) {
            dialog.show();
        }
        // Keeps PageIndex at 1 when page 1 is asked for outside the refresh listener, as
        // updateData and delOrder do, so the reply clears old rows.
        if (pageIndex == 1) {
            PageIndex = 1;
        }
        RequestParams params = new RequestParams();
        params.put("PageIndex", pageIndex);
        params.put("PageSize", 9999);
        params.put("VIP_GID", vipInfoMsg.getGID());
        HttpAPI.API();
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.OBTAIN_GLASS_List, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                BasePageRes data = res.getData(new TypeToken<BasePageRes>() {
                }.getType());
                Type type = new TypeToken<List<GlassesYgReportBean.DataBean.DataListBean>>() {
                }.getType();
                mDataBean = data.getData(type);
                // On page 1 the adapter list is cleared before the new rows go in. Without this, a
                // refresh would add the same records a second time.
                if (PageIndex == 1) {
                    mAdapter.getList().clear();
                }
                mAdapter.setParams(mDataBean);
                mAdapter.notifyDataSetChanged();
                if (mDataBean.size() <= 0 && PageIndex == 1) {
                    ll_empty_view.setVisibility(View.VISIBLE);
                } else {
                    ll_empty_view.setVisibility(View.GONE);
                }
                // Example: DataCount 8 with 8 rows held gives 8 <= 8, so load-more is turned off
                // and onLoadMore will not fire again.
                if (data.getDataCount() <= mAdapter.getList().size()) {
                    xRecyclerView.setLoadingMoreEnabled(false);
                } else {
                    xRecyclerView.setLoadingMoreEnabled(true);
                }
                xRecyclerView.loadMoreComplete();
                xRecyclerView.refreshComplete();
            }

            @Override
            public void onErrorResponse(Object msg) {
                super.onErrorResponse(msg);
                // On failure the rows stay as they were. The dialog and the two indicators are
                // stopped, and a failed load-more page is asked for again next time.
                if (pageIndex > 1 && PageIndex == pageIndex) {
                    PageIndex = pageIndex - 1;
                }
                dialog.dismiss();
                xRecyclerView.loadMoreComplete();
                xRecyclerView.refreshComplete();
            }
        });
    }

    /**
     * Sets the activity window's alpha to bgAlpha and adds FLAG_BLUR_BEHIND on each call; nothing
     * here removes the flag.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    //匹配Gid
    private String getShopGID(String shop_name) {
        if (TextUtils.isEmpty(shop_name)) return "";
        String shopGid = "";
        for (Map<String, String> map : mStoreList) {
            for (String key : map.keySet()) {
                if (shop_name.equals(key)) {
                    shopGid = map.get(key);
                }
            }
        }
        return shopGid;
    }

    /**
     * Rebuilds mStoreList from the cached "shop" list according to the login's rights. Each name
     * and GID pair goes into the first map, storeMap, and each match also appends a new empty map.
     * If the login or the cache is missing, only the single empty map is returned.
     */
    private List<Map<String, String>> getShopList() {
        mSmGid = PreferenceHelper.readString(getContext(), "yunshangpu", "StoreGid", "");
        mStoreList = new ArrayList<>();
        Map<String, String> storeMap = new HashMap<>();
        mStoreList.add(storeMap);
        mLoginBean = MyApplication.loginBean;
        if (mLoginBean == null) return mStoreList;
        mShopListBean = (ShopListBean) CacheData.restoreObject("shop");
        if (mShopListBean == null) return mStoreList;
        // When UM_IsAmin is 1, every cached shop is added.
        if (mLoginBean.getUM_IsAmin() == 1) {
            for (int i = 0; i < mShopListBean.getData().size(); i++) {
                HashMap<String, String> hashMap = new HashMap<>();
                storeMap.put(mShopListBean.getData().get(i).getSM_Name(), mShopListBean.getData().get(i).getGID());
                mStoreList.add(hashMap);
            }
        } else if (!TextUtils.isEmpty(mLoginBean.getUM_OtherShopPower())) {
            if (mLoginBean.getUM_OtherShopPower().contains("全部店铺")) {
                for (int i = 0; i < mShopListBean.getData().size(); i++) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    storeMap.put(mShopListBean.getData().get(i).getSM_Name(), mShopListBean.getData().get(i).getGID());
                    mStoreList.add(hashMap);
                }
            } else {
                List<String> selectList = Arrays.asList(mLoginBean.getUM_OtherShopPower().split(","));
                for (int i = 0; i < mShopListBean.getData().size(); i++) {
                    for (int j = 0; j < selectList.size(); j++) {
                        // Whole-string compare, so the parts must not carry spaces. A GID listed
                        // twice is put into storeMap once but adds an empty map for each listing.
                        if (selectList.get(j).toString().equals(mShopListBean.getData().get(i).getGID())) {
                            HashMap<String, String> hashMap = new HashMap<>();
                            storeMap.put(mShopListBean.getData().get(i).getSM_Name(), mShopListBean.getData().get(i).getGID());
                            mStoreList.add(hashMap);
                        }
                    }
                }
            }
        } else if (!TextUtils.isEmpty(mSmGid)) {
            for (int i = 0; i < mShopListBean.getData().size(); i++) {
                if (mSmGid.equals(mShopListBean.getData().get(i).getGID())) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    storeMap.put(mShopListBean.getData().get(i).getSM_Name(), mShopListBean.getData().get(i).getGID());
                    mStoreList.add(hashMap);
                }
            }
        }
        return mStoreList;
    }

    /**
     * Keeps its own row list, which grows through setParams and is cleared from outside through
     * getList.
     */
    class YgAdapter extends RecyclerView.Adapter {
        private List<GlassesYgReportBean.DataBean.DataListBean> mDatas;
        private Activity context;

        public YgAdapter(Activity context) {
            mDatas = new ArrayList<>();
            this.context = context;
        }

        /**
         * Appends without clearing. Callers clear through getList first when they need a
         * replacement.
         */
        public void setParams(List<GlassesYgReportBean.DataBean.DataListBean> mData) {
            mDatas.addAll(mData);
        }

        /**
         * Returns the live list, not a copy, so clearing it changes what the adapter shows;
         * notifyDataSetChanged must follow.
         */
        public List<GlassesYgReportBean.DataBean.DataListBean> getList() {
            return mDatas;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_glasses_yg_order, parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Holder myHolder = (Holder) holder;
            GlassesYgReportBean.DataBean.DataListBean yg = mDatas.get(position);
            myHolder.yg_order_no.setText(yg.getOP_OrderNO());
            myHolder.yg_order_time.setText(yg.getOP_NOptometryTime());
            myHolder.yg_order_server.setText(yg.getOP_NOptometrist());
            // Name and card are joined directly, so a null getter result shows as the text "null".
            myHolder.yg_vip_name.setText(yg.getVIP_Name() + " | " + yg.getVIP_Card());
            // 手机号隐藏处理
            String phone = CommonUtils.getHidePhone(NullUtils.noNullHandle(mDatas.get(position).getVIP_Phone()).toString());
            myHolder.yg_vip_phone.setText(phone);
            // OP_NType 3 uses the 隐形眼镜 layout; every other value, including 0 or unknown types,
            // falls to 框架眼镜.
            if (yg.getOP_NType() == 3) {
                myHolder.yg_order_type.setText("隐形眼镜");
                myHolder.ll_yx_l.setVisibility(View.VISIBLE);
                myHolder.ll_yx_r.setVisibility(View.VISIBLE);
                myHolder.ll_pj_l.setVisibility(View.GONE);
                myHolder.ll_pj_r.setVisibility(View.GONE);
                // 右眼度数默认值
                myHolder.peijingdushu_r.setText(TextUtils.isEmpty(yg.getOP_NRightS())?"-":yg.getOP_NRightS());
                myHolder.yanguangdushu_r.setText(TextUtils.isEmpty(yg.getOP_NRightC())?"-":yg.getOP_NRightC());
                myHolder.jihu_r.setText(TextUtils.isEmpty(yg.getOP_NRightA())?"-":yg.getOP_NRightA());
                myHolder.jingpianjihu_r.setText(TextUtils.isEmpty(yg.getOP_NRightPrism())?"-":yg.getOP_NRightPrism());
                myHolder.shipiandushu_r.setText(TextUtils.isEmpty(yg.getOP_NRightBase())?"-":yg.getOP_NRightBase());
                myHolder.shupianjihu_r.setText(TextUtils.isEmpty(yg.getOP_NRightUCVA())?"-":yg.getOP_NRightUCVA());
                myHolder.xy_jiaozhengshili_r.setText(TextUtils.isEmpty(yg.getOP_NRightCVA())?"-":yg.getOP_NRightCVA());
                myHolder.zhijing_r.setText(TextUtils.isEmpty(yg.getOP_NRightRadian())?"-":yg.getOP_NRightRadian());
                myHolder.zhuijiadushu_r.setText(TextUtils.isEmpty(yg.getOP_NRightADD())?"-":yg.getOP_NRightADD());
                // 左眼度数默认值
                myHolder.peijingdushu_l.setText(TextUtils.isEmpty(yg.getOP_NLeftS())?"-":yg.getOP_NLeftS());
                myHolder.yanguangdushu_l.setText(TextUtils.isEmpty(yg.getOP_NLeftC())?"-":yg.getOP_NLeftC());
                myHolder.jihu_l.setText(TextUtils.isEmpty(yg.getOP_NLeftA())?"-":yg.getOP_NLeftA());
                myHolder.jingpianjihu_l.setText(TextUtils.isEmpty(yg.getOP_NLeftPrism())?"-":yg.getOP_NLeftPrism());
                myHolder.shipiandushu_l.setText(TextUtils.isEmpty(yg.getOP_NLeftBase())?"-":yg.getOP_NLeftBase());
                myHolder.shupianjihu_l.setText(TextUtils.isEmpty(yg.getOP_NLeftUCVA())?"-":yg.getOP_NLeftUCVA());
                myHolder.xy_jiaozhengshili_l.setText(TextUtils.isEmpty(yg.getOP_NLeftCVA())?"-":yg.getOP_NLeftCVA());
                myHolder.zhijing_l.setText(TextUtils.isEmpty(yg.getOP_NLeftRadian())?"-":yg.getOP_NLeftRadian());
                myHolder.zhuijiadushu_l.setText(TextUtils.isEmpty(yg.getOP_NLeftADD())?"-":yg.getOP_NLeftADD());
            } else {
                myHolder.yg_order_type.setText("框架眼镜");
                myHolder.ll_yx_l.setVisibility(View.GONE);
                myHolder.ll_yx_r.setVisibility(View.GONE);
                myHolder.ll_pj_l.setVisibility(View.VISIBLE);
                myHolder.ll_pj_r.setVisibility(View.VISIBLE);
                // 右眼度数默认值
                myHolder.qiujing_r.setText(TextUtils.isEmpty(yg.getOP_NRightS())?"-":yg.getOP_NRightS());
                myHolder.zhujing_r.setText(TextUtils.isEmpty(yg.getOP_NRightC())?"-":yg.getOP_NRightC());
                myHolder.zhouxiang_r.setText(TextUtils.isEmpty(yg.getOP_NRightA())?"-":yg.getOP_NRightA());
                myHolder.lengjing_r.setText(TextUtils.isEmpty(yg.getOP_NRightPrism())?"-":yg.getOP_NRightPrism());
                myHolder.jidi_r.setText(TextUtils.isEmpty(yg.getOP_NRightBase())?"-":yg.getOP_NRightBase());
                myHolder.luoyanshili_r.setText(TextUtils.isEmpty(yg.getOP_NRightUCVA())?"-":yg.getOP_NRightUCVA());
                myHolder.jiaozhengshili_r.setText(TextUtils.isEmpty(yg.getOP_NRightCVA())?"-":yg.getOP_NRightCVA());
                myHolder.jiaxiaguang_r.setText(TextUtils.isEmpty(yg.getOP_NRightADD())?"-":yg.getOP_NRightADD());
                myHolder.tonggao_r.setText(TextUtils.isEmpty(yg.getOP_NRightPD())?"-":yg.getOP_NRightPD());
                myHolder.yuanyongtongju.setText(TextUtils.isEmpty(yg.getOP_NFarPD())?"-":yg.getOP_NFarPD());
                // 左眼度数默认值
                myHolder.qiujing_l.setText(TextUtils.isEmpty(yg.getOP_NLeftS())?"-":yg.getOP_NLeftS());
                myHolder.zhujing_l.setText(TextUtils.isEmpty(yg.getOP_NLeftC())?"-":yg.getOP_NLeftC());
                myHolder.zhouxiang_l.setText(TextUtils.isEmpty(yg.getOP_NLeftA())?"-":yg.getOP_NLeftA());
                myHolder.lengjing_l.setText(TextUtils.isEmpty(yg.getOP_NLeftPrism())?"-":yg.getOP_NLeftPrism());
                myHolder.jidi_l.setText(TextUtils.isEmpty(yg.getOP_NLeftBase())?"-":yg.getOP_NLeftBase());
                myHolder.luoyanshili_l.setText(TextUtils.isEmpty(yg.getOP_NLeftUCVA())?"-":yg.getOP_NLeftUCVA());
                myHolder.jiaozhengshili_l.setText(TextUtils.isEmpty(yg.getOP_NLeftCVA())?"-":yg.getOP_NLeftCVA());
                myHolder.jiaxiaguang_l.setText(TextUtils.isEmpty(yg.getOP_NLeftADD())?"-":yg.getOP_NLeftADD());
                myHolder.tonggao_l.setText(TextUtils.isEmpty(yg.getOP_NLeftPD())?"-":yg.getOP_NLeftPD());
                myHolder.jinyongtongju.setText(TextUtils.isEmpty(yg.getOP_NNearPD())?"-":yg.getOP_NNearPD());
            }
            myHolder.yg_order_remark.setText(yg.getOP_NRemark());
            // Switches the parent to its glasses tab first, then passes this record to the glasses
            // fragment's selectOrder.
            myHolder.yg_order_sel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shopFagment.onTaskbarClick(shopFagment.btn_glasses);
                    shopFagment.glassesFragment.selectOrder(yg);
                }
            });
            myHolder.yg_order_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // delOrder runs only from the dialog's onResponse; onErrorResponse does
                    // nothing, so the row stays.
                    NoticeDialog.noticeDialog(context, "删除提示", "是否删除验光记录？", 1, new InterfaceBack() {
                        @Override
                        public void onResponse(Object response) {
                            delOrder(yg.getGID());
                        }

                        @Override
                        public void onErrorResponse(Object msg) {
                        }
                    });
                }
            });
            myHolder.yg_order_print.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The print request is sent only while GetPrintSet.PRINT_IS_OPEN is true;
                    // otherwise a long toast is shown.
                    if (GetPrintSet.PRINT_IS_OPEN) {
                        HttpGetPrintContents.YGJL(getContext(), yg.getGID());
                    } else {
                        ToastUtils.showLong("未开启打印!");
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Returns 0 when mDatas is null.
            return mDatas == null ? 0 : mDatas.size();
        }

        /**
         * The two groups below are split by layout: the first fills the type 3 containers and the
         * second fills the others.
         */
        class Holder extends RecyclerView.ViewHolder {
            @BindView(R.id.yg_order_no)
            TextView yg_order_no;
            @BindView(R.id.yg_order_time)
            TextView yg_order_time;
            @BindView(R.id.yg_order_server)
            TextView yg_order_server;
            @BindView(R.id.yg_vip_name)
            TextView yg_vip_name;
            @BindView(R.id.yg_vip_phone)
            TextView yg_vip_phone;
            @BindView(R.id.yg_vip_card)
            TextView yg_vip_card;
            @BindView(R.id.yg_order_type)
            TextView yg_order_type;
            @BindView(R.id.yg_info_1)
            TextView yg_info_1;
            @BindView(R.id.yg_info_2)
            TextView yg_info_2;
            @BindView(R.id.yg_info_3)
            TextView yg_info_3;
            @BindView(R.id.yg_info_4)
            TextView yg_info_4;
            @BindView(R.id.yg_order_remark)
            TextView yg_order_remark;
            @BindView(R.id.yg_order_sel)
            TextView yg_order_sel;
            @BindView(R.id.yg_order_del)
            TextView yg_order_del;
            @BindView(R.id.yg_order_print)
            TextView yg_order_print;

            @BindView(R.id.ll_pj_l)
            LinearLayout ll_pj_l;
            @BindView(R.id.ll_pj_r)
            LinearLayout ll_pj_r;
            @BindView(R.id.ll_yx_l)
            LinearLayout ll_yx_l;
            @BindView(R.id.ll_yx_r)
            LinearLayout ll_yx_r;

            @BindView(R.id.peijingdushu_r)
            TextView peijingdushu_r;//配镜度数
            @BindView(R.id.yanguangdushu_r)
            TextView yanguangdushu_r;//验光度数
            @BindView(R.id.jihu_r)
            TextView jihu_r;//基弧
            @BindView(R.id.jingpianjihu_r)
            TextView jingpianjihu_r;//镜片基弧
            @BindView(R.id.shipiandushu_r)
            TextView shipiandushu_r;//视觉范围1
            @BindView(R.id.shupianjihu_r)
            TextView shupianjihu_r;//椭球体系数
            @BindView(R.id.xy_jiaozhengshili_r)
            TextView xy_jiaozhengshili_r;//相位校正视力
            @BindView(R.id.zhijing_r)
            TextView zhijing_r;//直径
            @BindView(R.id.zhuijiadushu_r)
            TextView zhuijiadushu_r;//追加度数

            @BindView(R.id.peijingdushu_l)
            TextView peijingdushu_l;//配镜度数
            @BindView(R.id.yanguangdushu_l)
            TextView yanguangdushu_l;//验光度数
            @BindView(R.id.jihu_l)
            TextView jihu_l;//基弧
            @BindView(R.id.jingpianjihu_l)
            TextView jingpianjihu_l;//镜片基弧
            @BindView(R.id.shipiandushu_l)
            TextView shipiandushu_l;//视觉范围1
            @BindView(R.id.shupianjihu_l)
            TextView shupianjihu_l;//椭球体系数
            @BindView(R.id.xy_jiaozhengshili_l)
            TextView xy_jiaozhengshili_l;//相位校正视力
            @BindView(R.id.zhijing_l)
            TextView zhijing_l;//直径
            @BindView(R.id.zhuijiadushu_l)
            TextView zhuijiadushu_l;//追加度数

            @BindView(R.id.qiujing_r)
            TextView qiujing_r;//球镜r
            @BindView(R.id.zhujing_r)
            TextView zhujing_r;//柱镜r
            @BindView(R.id.zhouxiang_r)
            TextView zhouxiang_r;//轴向r
            @BindView(R.id.lengjing_r)
            TextView lengjing_r;//棱镜r
            @BindView(R.id.jidi_r)
            TextView jidi_r;//基底r
            @BindView(R.id.luoyanshili_r)
            TextView luoyanshili_r;//裸眼视力r
            @BindView(R.id.jiaozhengshili_r)
            TextView jiaozhengshili_r;//校正视力r
            @BindView(R.id.jiaxiaguang_r)
            TextView jiaxiaguang_r;//加下光r
            @BindView(R.id.tonggao_r)
            TextView tonggao_r;//瞳高r
            @BindView(R.id.yuanyongtongju)
            TextView yuanyongtongju;//远用瞳距

            @BindView(R.id.qiujing_l)
            TextView qiujing_l;//球镜l
            @BindView(R.id.zhujing_l)
            TextView zhujing_l;//柱镜l
            @BindView(R.id.zhouxiang_l)
            TextView zhouxiang_l;//轴向l
            @BindView(R.id.lengjing_l)
            TextView lengjing_l;//棱镜l
            @BindView(R.id.jidi_l)
            TextView jidi_l;//基底l
            @BindView(R.id.luoyanshili_l)
            TextView luoyanshili_l;//裸眼视力l
            @BindView(R.id.jiaozhengshili_l)
            TextView jiaozhengshili_l;//校正视力l
            @BindView(R.id.jiaxiaguang_l)
            TextView jiaxiaguang_l;//加下光l
            @BindView(R.id.tonggao_l)
            TextView tonggao_l;//瞳高l
            @BindView(R.id.jinyongtongju)
            TextView jinyongtongju;//近用瞳距

            /**
             * ButterKnife.bind uses the matching _ViewBinding class to look up every annotated
             * field in view, so the layout must contain each ID.
             */
            public Holder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Deletes the record with this GID and, on success, reloads page 1 without the dialog, which
     * clears and refills the list. On failure the dialog is dismissed and the rows stay as they
     * were.
     */
    private void delOrder(String gid) {
        if (!getActivity().isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
        RequestParams params = new RequestParams();
        params.put("GID", gid);
        HttpAPI.API();
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.DEL_POTOMERTY_PRESCRIPTION, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Because pageIndex is 1, PageIndex is reset and the reply replaces the whole
                // list, so the deleted row disappears.
                loadGlassData(1, 20, false);
            }

            @Override
            public void onErrorResponse(Object msg) {
                super.onErrorResponse(msg);
                dialog.dismiss();
            }
        });
    }
}
