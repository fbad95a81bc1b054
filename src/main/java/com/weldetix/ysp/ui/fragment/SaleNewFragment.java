/*
 * Hosts a sales-records screen that shows one child order-list fragment at a time inside a single
 * FrameLayout, chosen by a sale-type label picked from a dropdown. initView fills the label list
 * from GetPrintSet flags, sets a default date range and shows the first enabled type; later picks
 * go through showPopupSelect and showFragment, which create each child on first use and hide every
 * other. The text in mSearchSaleType is the shared state: loadData and showSearchLayout switch on
 * it to reach the visible child, so it must match the case labels exactly. The date range,
 * search-box text and chosen shop GID are kept here behind getters, and the shop dropdown is
 * rebuilt from the login bean and the cached shop list each time it opens.
 */
package com.weldetix.ysp.ui.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.PopupWindowSelectAdapter;
import com.weldetix.ysp.bean.LoginBean;
import com.weldetix.ysp.bean.ShopListBean;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.printutil.GetPrintSet;
import com.weldetix.ysp.tools.CacheData;
import com.weldetix.ysp.tools.DateTimeUtil;
import com.weldetix.ysp.tools.PreferenceHelper;
import com.weldetix.ysp.ui.popwin.PopOrderDateSelect;
import com.weldetix.ysp.widget.BgLLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SaleNewFragment extends BaseFragment {

    private String currentSaleType = "SPXF";//当前选中的销售类型
    @BindView(R.id.fl_sale_fragment)
    public FrameLayout mFlSaleFragment;

    /**
     * Each child fragment is created lazily the first time its label is chosen and then kept for
     * reuse; null means that type was never shown, which is why every switch below checks for null
     * before calling into a child.
     */
    private SpxfOrderFragment spxfOrderFragment;//收银消费
    private KsxfOrderFragment ksxfOrderFragment;//快速消费
    private JcxfOrderFragment jcxfOrderFragment;//计次消费
    private CcOrderFragment ccOrderFragment;//充次记录
    private HyczOrderFragment hyczOrderFragment;//充值记录
    private FtxfOrderFragment ftxfOrderFragment;//房台消费
    private YjjyOrderFragment yjjyOrderFragment;//一键加油
    private ChessCardOrderFragment chessCardOrderFragment;//桌台消费

    /**
     * Stays null until a shop is chosen in the dropdown or clearSearch runs; after that it holds a
     * GID, or an empty string for "全部" or for a name that is not found in mStoreList.
     */
    private String mSmGid;//店铺
    /**
     * Both beans are refreshed on each getShopList call and are not read anywhere else in this
     * fragment.
     */
    private LoginBean mLoginBean;
    private ShopListBean mShopListBean;

    @BindView(R.id.search_sale_type)
    public TextView mSearchSaleType;
    @BindView(R.id.select_data)
    public TextView mSelectData;
    @BindView(R.id.search_shop)
    public TextView mSearchShop;
    @BindView(R.id.select_btn)
    public TextView mSelectBtn;
    @BindView(R.id.top_search_layout)
    public LinearLayout mTopSearchLayout;
    @BindView(R.id.select_order_layout)
    public LinearLayout mSelectOrderLayout;
    @BindView(R.id.order_seach_edt)
    public EditText mOrderSeachEdt;
    @BindView(R.id.order_clear_btn)
    public TextView mOrderClearBtn;
    @BindView(R.id.order_seach_btn)
    public BgLLayout mOrderSeachBtn;
    /**
     * Set in initView and replaced only when the date popup returns exactly two values; the two
     * strings are also written into mSelectData as "start 至 end".
     */
    private String mStartTime;
    private String mEndTime;


    private PopupWindow popupWindow;
    private PopupWindowSelectAdapter popAdapter;
    /**
     * Labels in dropdown order: the optional types come first, in the order their GetPrintSet
     * flags are checked, followed by the five fixed types. initView appends to this list and never
     * clears it.
     */
    private List<String> mSaleTypeList = new ArrayList<>();//销售类型
    /**
     * Each entry is a single-entry map from shop name to GID, with "全部" mapped to an empty GID
     * first; getShopList replaces the whole list and getShopGID searches it.
     */
    private List<Map<String, String>> mStoreList = new ArrayList<>();//店铺
    private ShopFagment mfg;

    //构造器
    public SaleNewFragment(ShopFagment fg) {
        mfg = fg;
    }

    @Override
    public void onCreated() {
        initView();

    }

    /**
     * Stays true until initView has finished, so reload does nothing before the first child has
     * been shown.
     */
    private boolean firstInto = true;

    private void initView() {
        // The optional labels are added before the fixed ones, so when any of them is enabled it
        // becomes the first dropdown entry.
        if (GetPrintSet.OIL_IS_SHOW) {
            mSaleTypeList.add("一键加油");
        }
        if (GetPrintSet.ROOM_IS_SHOW) {
            mSaleTypeList.add("房台消费");
        }
        if (GetPrintSet.CHESS_ROOM_IS_SHOW) {
            mSaleTypeList.add("桌台消费");
        }
        mSaleTypeList.add("收银消费");
        mSaleTypeList.add("快速消费");
        mSaleTypeList.add("计次消费");
        mSaleTypeList.add("充次记录");
        mSaleTypeList.add("充值记录");
        // The default range runs from DateTimeUtil.getPastDate(2) up to today's date, in whatever
        // string format DateTimeUtil returns.
        mStartTime = DateTimeUtil.getPastDate(2);
        mEndTime = DateTimeUtil.getNowDate();
        mSelectData.setText(mStartTime + " 至 " + mEndTime);
        // The default type follows the same priority as the list order, so the shown type is
        // always the first dropdown entry; for example, with only ROOM_IS_SHOW set the list starts
        // with "房台消费" and that child is shown. The label is set as well because loadData and
        // showSearchLayout read it later.
        if (GetPrintSet.OIL_IS_SHOW) {
            mSearchSaleType.setText("一键加油");
            showFragment("一键加油");
        } else if (GetPrintSet.ROOM_IS_SHOW){
            mSearchSaleType.setText("房台消费");
            showFragment("房台消费");
        } else if (GetPrintSet.CHESS_ROOM_IS_SHOW){
            mSearchSaleType.setText("桌台消费");
            showFragment("桌台消费");
        } else {
            mSearchSaleType.setText("收银消费");
            showFragment("收银消费");
        }
        firstInto = false;
    }


    /**
     * 显示下拉框
     *
     * @param view
     * @param data
     * @param flag
     */
    private void showPopupSelect(View view, List<String> data, int flag) {
        // flag 1 handles the sale-type list and flag 3 handles the shop list; any other value only
        // closes the popup. The popupWindow field is replaced on every call, so the click listener
        // always dismisses the newest window.
        ListView listView = new ListView(getContext());
        listView.setDividerHeight(1);
        listView.setBackgroundResource(R.drawable.bg_edt_sale);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                switch (flag) {
                    // Picking the type that is already shown still runs showFragment, which clears
                    // that child's filters and reloads it.
                    case 1://销售类型
                        mSearchSaleType.setText(data.get(i));
                        showFragment(data.get(i));
                        break;
                    case 3://店铺
                        mSearchShop.setText(data.get(i));
                        // The GID is looked up in mStoreList, which was rebuilt when this dropdown
                        // opened, so the name and its GID come from the same list.
                        mSmGid = getShopGID(data.get(i));
                        break;
                }
                // Dismissing fires PopupDismissListener, which restores the window alpha to 1.0.
                popupWindow.dismiss();
            }
        });
        // A fresh adapter is made for each popup, and the popup width matches the anchor view, so
        // the list lines up under it.
        popAdapter = new PopupWindowSelectAdapter(data);
        listView.setAdapter(popAdapter);
        //添加PopupWin的尺寸
        popupWindow = new PopupWindow(listView, view.getWidth(),
                WindowManager.LayoutParams.WRAP_CONTENT);
        //设置点外任意消失
        popupWindow.setOutsideTouchable(true);
        //关闭时恢复背景
        popupWindow.setOnDismissListener(new PopupDismissListener());
        //设置背景图片，点外面关闭的前提
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置获得焦点
        popupWindow.setFocusable(true);
        //设置背景透明度0.0-1.0
        backgroundAlpha(0.8f);
        //在view下方显示
        popupWindow.showAsDropDown(view, 0, 0);
    }

    /**
     * 设置背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Dims the hosting activity's window by setting its alpha, with 0.8 while a dropdown is
        // open and 1.0 on dismiss. getActivity() must be non-null, so this only works while the
        // fragment is attached. FLAG_BLUR_BEHIND is added on every call, including the restore
        // call.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Undoes the backgroundAlpha(0.8f) from showPopupSelect whatever closes the popup, whether an
     * item click, an outside touch or focus loss.
     */
    class PopupDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1.0f);
        }
    }


    @OnClick({R.id.select_data, R.id.search_sale_type, R.id.search_shop, R.id.select_btn, R.id.order_clear_btn, R.id.order_seach_btn})
    public void onBindClick(View v) {
        switch (v.getId()) {
            case R.id.search_sale_type://选择销售类型
                // The sale-type list is passed as it is, so the dropdown index maps straight onto
                // mSaleTypeList.
                showPopupSelect(mSearchSaleType, mSaleTypeList, 1);
                break;
            case R.id.select_data://时间
                showDateSelectView();
                break;
            case R.id.search_shop://店铺名称
                // getShopList rebuilds mStoreList every time this dropdown opens.
                List<Map<String, String>> shopList = getShopList();
                // The shop maps are flattened into their key names: "全部" comes first, then shop
                // names in mStoreList order, which is the order the click index refers to.
                List<String> stringList = new ArrayList<>();
                for (Map<String, String> map : shopList) {
                    for (String key : map.keySet()) {
                        stringList.add(key);
                    }
                }
                showPopupSelect(mSearchShop, stringList, 3);
                break;
            // Showing or hiding the search area is left to the visible child; nothing happens if
            // that child has not been created.
            case R.id.select_btn://搜索框显示/隐藏
                showSearchLayout();
                break;
            case R.id.order_clear_btn://清除
                clearSearch();
                break;
            case R.id.order_seach_btn://查询
                loadData();
                break;
        }
    }


    /**
     * 重新加载
     */
    public void reload() {
        // Before initView finishes there is no child to refresh; after that, the child named by
        // the current label reloads.
        if (!firstInto) {
            loadData();
        }
    }

    private void showDateSelectView() {
        // mSelectData is passed as the popup's anchor along with the current range, so the popup
        // can start from the active dates.
        new PopOrderDateSelect(getContext(), mSelectData, mStartTime, mEndTime, new InterfaceBack() {
            @Override
            public void onResponse(Object response) {
                // The callback must hand back a String[]; a value of another type would throw on
                // the cast. A null value or an array whose length is not 2 leaves the range and
                // label unchanged.
                String[] value = (String[]) response;
                if (null != value && value.length == 2) {
                    mStartTime = value[0];
                    mEndTime = value[1];
                    mSelectData.setText(mStartTime+" 至 "+mEndTime);
                }

            }
        });

    }


    /**
     * 显示销售类型列表
     *
     * @param type 销售类型
     */
    private void showFragment(String type) {
        // Makes exactly one child visible in fl_sale_fragment. The chosen child is either created
        // and shown, or, if it already exists, has its filters cleared, is shown and reloads
        // through topLoadData. Then each of the other seven non-null children is hidden. For
        // example, choosing "快速消费" while "收银消费" is visible creates the ksxf child on first use and
        // hides spxf. A label that matches no case changes nothing.
        switch (type) {
            case "一键加油":
                // A newly created child is only shown here; topLoadData is called only on the
                // reuse path.
                if (yjjyOrderFragment == null) {
                    yjjyOrderFragment = new YjjyOrderFragment(this, null);
                    yjjyOrderFragment.show(this, R.id.fl_sale_fragment);
                } else {
                    yjjyOrderFragment.clearSelectValue();
                    yjjyOrderFragment.show(this, R.id.fl_sale_fragment);
                    yjjyOrderFragment.topLoadData();
                }
                // Every case hides all the other seven children, so at most one child is visible
                // at any time.
                if (ftxfOrderFragment != null) {
                    ftxfOrderFragment.hide();
                }
                if (spxfOrderFragment != null) {
                    spxfOrderFragment.hide();
                }
                if (ksxfOrderFragment != null) {
                    ksxfOrderFragment.hide();
                }
                if (jcxfOrderFragment != null) {
                    jcxfOrderFragment.hide();
                }
                if (ccOrderFragment != null) {
                    ccOrderFragment.hide();
                }
                if (hyczOrderFragment != null) {
                    hyczOrderFragment.hide();
                }
                if (chessCardOrderFragment != null){
                    chessCardOrderFragment.hide();
                }
                break;
            case "房台消费":
                if (ftxfOrderFragment == null) {
                    ftxfOrderFragment = new FtxfOrderFragment(this, null);
                    ftxfOrderFragment.show(this, R.id.fl_sale_fragment);
                } else {
                    ftxfOrderFragment.clearSelectValue();
                    ftxfOrderFragment.show(this, R.id.fl_sale_fragment);
                    ftxfOrderFragment.topLoadData();
                }
                if (yjjyOrderFragment != null) {
                    yjjyOrderFragment.hide();
                }
                if (spxfOrderFragment != null) {
                    spxfOrderFragment.hide();
                }
                if (ksxfOrderFragment != null) {
                    ksxfOrderFragment.hide();
                }
                if (jcxfOrderFragment != null) {
                    jcxfOrderFragment.hide();
                }
                if (ccOrderFragment != null) {
                    ccOrderFragment.hide();
                }
                if (hyczOrderFragment != null) {
                    hyczOrderFragment.hide();
                }
                if (chessCardOrderFragment != null){
                    chessCardOrderFragment.hide();
                }
                break;
            case "桌台消费":
                // Same create-or-reuse sequence as the other cases, using the chess-card child.
                if (chessCardOrderFragment == null){
                    chessCardOrderFragment = new ChessCardOrderFragment(this,null);
                    chessCardOrderFragment.show(this,R.id.fl_sale_fragment);
                } else {
                    chessCardOrderFragment.clearSelectValue();
                    chessCardOrderFragment.show(this,R.id.fl_sale_fragment);
                    chessCardOrderFragment.topLoadData();
                }
                if (yjjyOrderFragment != null) {
                    yjjyOrderFragment.hide();
                }
                if (spxfOrderFragment != null) {
                    spxfOrderFragment.hide();
                }
                if (ksxfOrderFragment != null) {
                    ksxfOrderFragment.hide();
                }
                if (jcxfOrderFragment != null) {
                    jcxfOrderFragment.hide();
                }
                if (ccOrderFragment != null) {
                    ccOrderFragment.hide();
                }
                if (hyczOrderFragment != null) {
                    hyczOrderFragment.hide();
                }
                if (ftxfOrderFragment != null){
                    ftxfOrderFragment.hide();
                }
                break;
            case "收银消费":
                // Same sequence for the default "收银消费" child, which initView shows when none of
                // the optional flags is set.
                if (spxfOrderFragment == null) {
                    spxfOrderFragment = new SpxfOrderFragment(this, null);
                    spxfOrderFragment.show(this, R.id.fl_sale_fragment);
                } else {
                    spxfOrderFragment.clearSelectValue();
                    spxfOrderFragment.show(this, R.id.fl_sale_fragment);
                    spxfOrderFragment.topLoadData();
                }
                if (ksxfOrderFragment != null) {
                    ksxfOrderFragment.hide();
                }
                if (jcxfOrderFragment != null) {
                    jcxfOrderFragment.hide();
                }
                if (ccOrderFragment != null) {
                    ccOrderFragment.hide();
                }
                if (hyczOrderFragment != null) {
                    hyczOrderFragment.hide();
                }
                if (ftxfOrderFragment != null) {
                    ftxfOrderFragment.hide();
                }
                if (yjjyOrderFragment != null) {
                    yjjyOrderFragment.hide();
                }
                if (chessCardOrderFragment != null){
                    chessCardOrderFragment.hide();
                }
                break;
            case "快速消费":
                if (ksxfOrderFragment == null) {
                    ksxfOrderFragment = new KsxfOrderFragment(this, null);
                    ksxfOrderFragment.show(this, R.id.fl_sale_fragment);
                } else {
                    ksxfOrderFragment.clearSelectValue();
                    ksxfOrderFragment.show(this, R.id.fl_sale_fragment);
                    ksxfOrderFragment.topLoadData();
                }
                if (spxfOrderFragment != null) {
                    spxfOrderFragment.hide();
                }
                if (jcxfOrderFragment != null) {
                    jcxfOrderFragment.hide();
                }
                if (ccOrderFragment != null) {
                    ccOrderFragment.hide();
                }
                if (hyczOrderFragment != null) {
                    hyczOrderFragment.hide();
                }
                if (ftxfOrderFragment != null) {
                    ftxfOrderFragment.hide();
                }
                if (yjjyOrderFragment != null) {
                    yjjyOrderFragment.hide();
                }
                if (chessCardOrderFragment != null){
                    chessCardOrderFragment.hide();
                }
                break;
            case "计次消费":
                if (jcxfOrderFragment == null) {
                    jcxfOrderFragment = new JcxfOrderFragment(this, null);
                    jcxfOrderFragment.show(this, R.id.fl_sale_fragment);
                } else {
                    jcxfOrderFragment.clearSelectValue();
                    jcxfOrderFragment.show(this, R.id.fl_sale_fragment);
                    jcxfOrderFragment.topLoadData();
                }
                if (spxfOrderFragment != null) {
                    spxfOrderFragment.hide();
                }
                if (ksxfOrderFragment != null) {
                    ksxfOrderFragment.hide();
                }
                if (ccOrderFragment != null) {
                    ccOrderFragment.hide();
                }
                if (hyczOrderFragment != null) {
                    hyczOrderFragment.hide();
                }
                if (ftxfOrderFragment != null) {
                    ftxfOrderFragment.hide();
                }
                if (yjjyOrderFragment != null) {
                    yjjyOrderFragment.hide();
                }
                if (chessCardOrderFragment != null){
                    chessCardOrderFragment.hide();
                }
                break;
            case "充次记录":
                if (ccOrderFragment == null) {
                    ccOrderFragment = new CcOrderFragment(this, null);
                    ccOrderFragment.show(this, R.id.fl_sale_fragment);
                } else {
                    ccOrderFragment.clearSelectValue();
                    ccOrderFragment.show(this, R.id.fl_sale_fragment);
                    ccOrderFragment.topLoadData();
                }
                if (spxfOrderFragment != null) {
                    spxfOrderFragment.hide();
                }
                if (ksxfOrderFragment != null) {
                    ksxfOrderFragment.hide();
                }
                if (jcxfOrderFragment != null) {
                    jcxfOrderFragment.hide();
                }
                if (hyczOrderFragment != null) {
                    hyczOrderFragment.hide();
                }
                if (ftxfOrderFragment != null) {
                    ftxfOrderFragment.hide();
                }
                if (yjjyOrderFragment != null) {
                    yjjyOrderFragment.hide();
                }
                if (chessCardOrderFragment != null){
                    chessCardOrderFragment.hide();
                }
                break;
            case "充值记录":
                if (hyczOrderFragment == null) {
                    hyczOrderFragment = new HyczOrderFragment(this, null);
                    hyczOrderFragment.show(this, R.id.fl_sale_fragment);
                } else {
                    hyczOrderFragment.clearSelectValue();
                    hyczOrderFragment.show(this, R.id.fl_sale_fragment);
                    hyczOrderFragment.topLoadData();
                }
                if (spxfOrderFragment != null) {
                    spxfOrderFragment.hide();
                }
                if (ksxfOrderFragment != null) {
                    ksxfOrderFragment.hide();
                }
                if (jcxfOrderFragment != null) {
                    jcxfOrderFragment.hide();
                }
                if (ccOrderFragment != null) {
                    ccOrderFragment.hide();
                }
                if (ftxfOrderFragment != null) {
                    ftxfOrderFragment.hide();
                }
                if (yjjyOrderFragment != null) {
                    yjjyOrderFragment.hide();
                }
                if (chessCardOrderFragment != null){
                    chessCardOrderFragment.hide();
                }
                break;
        }

    }

    /**
     * 重新加载当前销售类型的数据
     */
    private void loadData() {
        // Dispatches on the label text rather than on a stored field, so it refreshes whichever
        // child showFragment last made visible; a label that matches no case, or a child that has
        // not been created, does nothing.
        switch (mSearchSaleType.getText().toString()) {
            case "一键加油":
                if (yjjyOrderFragment != null) {
                    yjjyOrderFragment.topLoadData();
                }
                break;
            case "房台消费":
                if (ftxfOrderFragment != null) {
                    ftxfOrderFragment.topLoadData();
                }
                break;
            case "收银消费":
                if (spxfOrderFragment != null) {
                    spxfOrderFragment.topLoadData();
                }
                break;
            case "快速消费":
                if (ksxfOrderFragment != null) {
                    ksxfOrderFragment.topLoadData();
                }
                break;
            case "计次消费":
                if (jcxfOrderFragment != null) {
                    jcxfOrderFragment.topLoadData();
                }
                break;
            case "充次记录":
                if (ccOrderFragment != null) {
                    ccOrderFragment.topLoadData();
                }
                break;
            case "充值记录":
                if (hyczOrderFragment != null) {
                    hyczOrderFragment.topLoadData();
                }
                break;
            case "桌台消费":
                if (chessCardOrderFragment != null){
                    chessCardOrderFragment.topLoadData();
                }
                break;
        }
    }

    /**
     * 点击搜索框显示隐藏
     */
    private void showSearchLayout() {
        // Uses the same label-to-child dispatch as loadData; each child decides for itself how its
        // search area is shown or hidden.
        switch (mSearchSaleType.getText().toString()) {
            case "一键加油":
                if (yjjyOrderFragment != null) {
                    yjjyOrderFragment.showSearchLayout();
                }
                break;
            case "房台消费":
                if (ftxfOrderFragment != null) {
                    ftxfOrderFragment.showSearchLayout();
                }
                break;
            case "收银消费":
                if (spxfOrderFragment != null) {
                    spxfOrderFragment.showSearchLayout();
                }
                break;
            case "快速消费":
                if (ksxfOrderFragment != null) {
                    ksxfOrderFragment.showSearchLayout();
                }
                break;
            case "计次消费":
                if (jcxfOrderFragment != null) {
                    jcxfOrderFragment.showSearchLayout();
                }
                break;
            case "充次记录":
                if (ccOrderFragment != null) {
                    ccOrderFragment.showSearchLayout();
                }
                break;
            case "充值记录":
                if (hyczOrderFragment != null) {
                    hyczOrderFragment.showSearchLayout();
                }
                break;
            case "桌台消费":
                if (chessCardOrderFragment != null){
                    chessCardOrderFragment.showSearchLayout();
                }
                break;
        }
    }


    //获取店铺集合
    private List<Map<String, String>> getShopList() {
        // The stored default shop only picks the shop listed without other-shop power; the chosen
        // shop filter stays as it is.
        String storeGid = PreferenceHelper.readString(getContext(), "yunshangpu", "StoreGid", "");
        // A new list is built on each call, and "全部" with an empty GID is always its first entry.
        // If there is no login or no cached shop list, that single entry is all the dropdown
        // shows.
        mStoreList = new ArrayList<>();
        Map<String, String> allMap = new HashMap<>();
        allMap.put("全部", "");
        mStoreList.add(allMap);
        // The login comes from the application-wide MyApplication.loginBean; when it is null the
        // method returns before the cache is read.
        mLoginBean = MyApplication.loginBean;
        if (null == mLoginBean) {
            return mStoreList;
        }
        // Reads the shop list stored in CacheData under the key "shop" and casts it to
        // ShopListBean.
        mShopListBean = (ShopListBean) CacheData.restoreObject("shop");
        if (null == mShopListBean) {
            return mStoreList;
        }
         /*店铺操作人权限
         1--管理员显示全部
         2--其它门面权限显示全部店铺或指定店铺
         3--显示默认店铺
         */
        if (mLoginBean.getUM_IsAmin() == 1) {//系统管理员
            // For an admin (UM_IsAmin == 1), every cached shop is added in the order of the cached
            // data.
            for (int i = 0; i < mShopListBean.getData().size(); i++) {
                Map<String, String> map = new HashMap<>();
                map.put(mShopListBean.getData().get(i).getSM_Name(), mShopListBean.getData().get(i).getGID());
                mStoreList.add(map);
            }
        } else {
            if (!TextUtils.isEmpty(mLoginBean.getUM_OtherShopPower())) {//其它门面权限
                // This is a substring check, so any power string that contains "全部店铺" grants every
                // shop.
                if (mLoginBean.getUM_OtherShopPower().contains("全部店铺")) {//全部店铺的权限
                    for (int i = 0; i < mShopListBean.getData().size(); i++) {
                        Map<String, String> map = new HashMap<>();
                        map.put(mShopListBean.getData().get(i).getSM_Name(), mShopListBean.getData().get(i).getGID());
                        mStoreList.add(map);
                    }
                } else {//拥有的门面权限ID用逗号分隔
                    // The power string is split on commas and each part must equal a shop GID
                    // exactly, with no trimming. For example, "g1,g3" against shops g1, g2, g3
                    // adds g1 and g3, in shop-list order, while " g3" with a leading space would
                    // not match. A GID listed twice adds that shop twice.
                    List<String> shopPower = Arrays.asList(mLoginBean.getUM_OtherShopPower().split(","));
                    for (int i = 0; i < mShopListBean.getData().size(); i++) {
                        for (int j = 0; j < shopPower.size(); j++) {
                            if (shopPower.get(j).toString().equals(mShopListBean.getData().get(i).getGID())) {
                                Map<String, String> map = new HashMap<>();
                                map.put(mShopListBean.getData().get(i).getSM_Name(), mShopListBean.getData().get(i).getGID());
                                mStoreList.add(map);
                            }
                        }

                    }
                }
            } else {//默认门面
                // With no other-shop power and an empty stored StoreGid, the dropdown lists only
                // "全部".
                if (!TextUtils.isEmpty(storeGid)) {
                    for (int i = 0; i < mShopListBean.getData().size(); i++) {
                        if (storeGid.equals(mShopListBean.getData().get(i).getGID())) {
                            Map<String, String> map = new HashMap<>();
                            map.put(mShopListBean.getData().get(i).getSM_Name(), mShopListBean.getData().get(i).getGID());
                            mStoreList.add(map);
                        }
                    }
                }
            }

        }
        return mStoreList;
    }

    //获取店铺GID
    private String getShopGID(String shopName) {
        // Returns "" for an empty name, for a name that is not found, and for "全部" itself. Every
        // entry is scanned, so if two shops share a name, the GID of the last one wins.
        String gid = "";
        if (TextUtils.isEmpty(shopName)) {
            return gid;
        }
        for (Map<String, String> map : mStoreList) {
            for (String key : map.keySet()) {
                if (shopName.equals(key)) {
                    gid = map.get(key);
                }
            }
        }
        return gid;
    }

    /**
     * Returns the start of the range set by initView or by the date popup.
     */
    public String getStartTime() {
        return mStartTime;
    }

    public String getEndTime() {
        return mEndTime;
    }

    /**
     * Returns the raw search-box text, which may be empty and is not trimmed.
     */
    public String getVipInfo() {

        return mOrderSeachEdt.getText().toString();
    }

    /**
     * Returns null until a shop has been picked or clearSearch has run.
     */
    public String getShopGid() {

        return mSmGid;
    }

    /**
     * Resets the search text and the shop filter, and sets the shop label back to "全部". It leaves
     * the date range and sale type unchanged and does not reload; a reload happens only through
     * loadData, for example from the query button.
     */
    public void clearSearch() {
        mOrderSeachEdt.setText("");
        mSmGid = "";
        mSearchShop.setText("全部");
    }

    @Override
    public int getContentView() {
        // Layout inflated for this fragment; it must contain every view ID bound above, including
        // fl_sale_fragment, which hosts the child fragments.
        return R.layout.fragment_sale_list_new;
    }
}
