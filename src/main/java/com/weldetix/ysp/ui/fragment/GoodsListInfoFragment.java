/*
 * Shows a product's detail screen with seven tabs: a goods info tab and six history or stock
 * record tabs, each backed by a child fragment that is created on first use inside one
 * FrameLayout. Tab clicks go through onViewClicked, which recolors the tab labels and calls
 * setSelect to hide every created child and then add or show the chosen one. On creation the six
 * record tabs are shown or hidden by permission. A login whose UM_IsAmin is 1 sees them all;
 * otherwise each tab is decided by matching the resource list against the role's GID list. Missing
 * lists are fetched from the server in order, the menu first and then the role, and each result is
 * also handed to the owning ShopFagment.
 */
package com.weldetix.ysp.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.ListMenuBean;
import com.weldetix.ysp.bean.LoginBean;
import com.weldetix.ysp.bean.RoleBean;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.Decima2KeeplUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GoodsListInfoFragment extends BaseFragment {


    @BindView(R.id.goods_info)
    TextView goodsInfo;
    @BindView(R.id.sale_history)
    TextView saleHistory;
    @BindView(R.id.buy_history)
    TextView buyHistory;
    @BindView(R.id.check_record)
    TextView checkRecord;
    @BindView(R.id.rk_record)
    TextView rkRecord;
    @BindView(R.id.ck_record)
    TextView ckRecord;
    @BindView(R.id.stock_change)
    TextView stockChange;
    @BindView(R.id.goods_info_fragment_content)
    FrameLayout goodsInfoFragmentContent;

    @BindView(R.id.ll_sale_history)
    LinearLayout llSaleHistory;
    @BindView(R.id.ll_buy_history)
    LinearLayout llBuyHistory;
    @BindView(R.id.ll_check_record)
    LinearLayout llCheckRecord;
    @BindView(R.id.ll_rk_record)
    LinearLayout llRkRecord;
    @BindView(R.id.ll_ck_record)
    LinearLayout llCkRecord;
    @BindView(R.id.ll_stock_change)
    LinearLayout llStockChange;
    /**
     * Owner that receives the fetched resource list and GID list through its setters, and is
     * passed to GoodsInfoFragment.
     */
    private ShopFagment mfg;
    /**
     * Holds the full menu list from the last loadListMenu response; only the first entry whose
     * MM_Name is 商品信息 is used.
     */
    private List<ListMenuBean.DataBean> mListMenuBean = new ArrayList<>();

    /**
     * Copied from MyApplication.loginBean in onCreated; when it is null, the non-admin path runs.
     */
    private LoginBean mLoginBean;
    /**
     * Child fragments for the record tabs; each stays null until its tab is first selected and is
     * then reused, so it is built from mShopMsg only once.
     */
    private SaleHistoryFragment saleHistoryFragment;
    private BuyHistoryFragment buyHistoryFragment;
    private StockCheckFragment stockCheckFragment;
    private StockInFragment stockInFragment;
    private StockOutFragment stockOutFragment;
    private StockChangeFragment stockChangeFragment;
    /**
     * Product passed to every child fragment.
     */
    private ShopMsg mShopMsg;
    /**
     * Resources of the 商品信息 menu; each entry's RS_Name picks a tab and its GID is checked against
     * gidList.
     */
    private List<ListMenuBean.DataBean.ResourcesListBean> mResourceList;
    /**
     * GIDs permitted for the user's role; a record tab is visible only when its converted resource
     * GID is in this list.
     */
    private List<String> gidList;
    /**
     * Called with an empty string whenever GoodsInfoFragment reports back.
     */
    private InterfaceBack mBack;

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Either list may be null; loadMenu fetches whatever is missing, so passing both non-null
     * skips the network entirely.
     */
    public GoodsListInfoFragment(ShopFagment mfg, ShopMsg shopMsg, List<ListMenuBean.DataBean.ResourcesListBean> mResourceList, List<String> mGIDList, InterfaceBack back) {
        this.mfg = mfg;
        this.mShopMsg = shopMsg;
        this.mResourceList = mResourceList;
        this.gidList = mGIDList;
        this.mBack = back;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_info_layout;
    }

    /**
     * Selects the goods info tab first, so content shows whatever the permission outcome. Example:
     * a login with UM_IsAmin 2 goes to loadMenu; with no login, loadMenu still runs, but getRole
     * then returns early because there is no role id.
     */
    @Override
    public void onCreated() {

        goodsInfo.performClick();
        mLoginBean = MyApplication.loginBean;
        if (mLoginBean != null) {
            if (mLoginBean.getUM_IsAmin() == 1) {
                setAllShow();
            } else {
                loadMenu();
            }
        }else {
            loadMenu();

        }


    }

    /**
     * Picks the shortest path from the lists already held. Both present applies visibility
     * locally. Resources without GIDs fetches only the role. No resources fetches the menu, which
     * then fetches the role. A gidList without mResourceList is ignored and fetched again.
     */
    private void loadMenu() {
        if (mResourceList != null) {

            if (gidList != null) {
                setViewVisibility();
            } else {
                getRole(mResourceList);
            }
        } else {
            loadListMenu();
        }
    }

    /**
     * Adds nothing to the base behaviour; tab content is not reloaded here.
     */
    @Override
    protected void updateData() {
        super.updateData();

    }

    /**
     * Every tab case calls setTextColor before setSelect, so the label highlight and the visible
     * child stay in step. Record tabs are clicked through their ll_ containers, so a container set
     * to GONE also removes its click target. ll_back calls hide and changes neither the tab nor
     * the colors.
     */
    @OnClick({R.id.goods_info, R.id.ll_sale_history, R.id.ll_buy_history, R.id.ll_check_record, R.id.ll_rk_record, R.id.ll_ck_record, R.id.ll_stock_change, R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goods_info:
                setTextColor(goodsInfo);
                setSelect("SPXQ");
                break;
            case R.id.ll_back:
                hide();
                break;
            case R.id.ll_sale_history:
                setTextColor(saleHistory);
                setSelect("XSLS");
                break;
            case R.id.ll_buy_history:
                setTextColor(buyHistory);
                setSelect("LSCG");
                break;
            case R.id.ll_check_record:
                setTextColor(checkRecord);
                setSelect("PDJL");
                break;
            case R.id.ll_rk_record:
                setTextColor(rkRecord);
                setSelect("RKJL");
                break;
            case R.id.ll_ck_record:
                setTextColor(ckRecord);
                setSelect("CKJL");
                break;
            case R.id.ll_stock_change:
                setTextColor(stockChange);
                setSelect("CKBD");
                break;
        }
    }

    /**
     * Created on the first SPXQ selection; its callback forwards to mBack with an empty string and
     * drops the response object.
     */
    private GoodsInfoFragment goodsInfoFragment;

    /**
     * Builds a single transaction that hides every existing child, then adds the chosen one on
     * first use or shows it on later visits. Example: selecting XSLS twice adds
     * SaleHistoryFragment once; the second call hides all children and shows it again. An unknown
     * key leaves every child hidden.
     */
    private void setSelect(String tabKey) {
        FragmentTransaction trans = getChildFragmentManager().beginTransaction();
        hideFragment(trans);
        switch (tabKey) {
            case "SPXQ":
                if (goodsInfoFragment == null) {
                    goodsInfoFragment = new GoodsInfoFragment(mfg);
                    goodsInfoFragment.setData(mShopMsg, new InterfaceBack() {
                        @Override
                        public void onResponse(Object response) {
                            mBack.onResponse("");
                        }
                    });
                    // Added to goods_info_fragment_content, the same container as every other
                    // child, so hideFragment is what keeps only one visible.
                    trans.add(R.id.goods_info_fragment_content, goodsInfoFragment);
                } else {
                    trans.show(goodsInfoFragment);
                }
                break;
            case "XSLS":
                if (saleHistoryFragment == null) {
                    saleHistoryFragment = new SaleHistoryFragment(mShopMsg);
                    trans.add(R.id.goods_info_fragment_content, saleHistoryFragment);
                } else {
                    trans.show(saleHistoryFragment);
                }
                break;
            case "LSCG":
                if (buyHistoryFragment == null) {
                    buyHistoryFragment = new BuyHistoryFragment(mShopMsg);
                    trans.add(R.id.goods_info_fragment_content, buyHistoryFragment);
                } else {
                    trans.show(buyHistoryFragment);
                }
                break;
            case "PDJL":
                if (stockCheckFragment == null) {
                    stockCheckFragment = new StockCheckFragment(mShopMsg);
                    trans.add(R.id.goods_info_fragment_content, stockCheckFragment);
                } else {
                    trans.show(stockCheckFragment);
                }
                break;
            case "RKJL":
                if (stockInFragment == null) {
                    stockInFragment = new StockInFragment(mShopMsg);
                    trans.add(R.id.goods_info_fragment_content, stockInFragment);
                } else {
                    trans.show(stockInFragment);
                }
                break;
            case "CKJL":
                if (stockOutFragment == null) {
                    stockOutFragment = new StockOutFragment(mShopMsg);
                    trans.add(R.id.goods_info_fragment_content, stockOutFragment);
                } else {
                    trans.show(stockOutFragment);
                }
                break;
            case "CKBD":
                if (stockChangeFragment == null) {
                    stockChangeFragment = new StockChangeFragment(mShopMsg);
                    trans.add(R.id.goods_info_fragment_content, stockChangeFragment);
                } else {
                    trans.show(stockChangeFragment);
                }
                break;
        }
        // Committed once per selection, so the hides and the show apply together.
        trans.commit();

    }

    /**
     * Only children already created are hidden, including the one about to be chosen, which
     * setSelect shows again in the same transaction.
     */
    private void hideFragment(FragmentTransaction trans) {
        if (goodsInfoFragment != null) {
            trans.hide(goodsInfoFragment);
        }
        if (saleHistoryFragment != null) {
            trans.hide(saleHistoryFragment);
        }
        if (buyHistoryFragment != null) {
            trans.hide(buyHistoryFragment);
        }
        if (stockCheckFragment != null) {
            trans.hide(stockCheckFragment);
        }
        if (stockInFragment != null) {
            trans.hide(stockInFragment);
        }
        if (stockOutFragment != null) {
            trans.hide(stockOutFragment);
        }
        if (stockChangeFragment != null) {
            trans.hide(stockChangeFragment);
        }
    }

    /**
     * Resets all seven labels to color_999999 and then sets the given one to color_149f4a, so
     * exactly one label is highlighted.
     */
    private void setTextColor(TextView textView) {
        goodsInfo.setTextColor(getActivity().getResources().getColor(R.color.color_999999));
        buyHistory.setTextColor(getActivity().getResources().getColor(R.color.color_999999));
        saleHistory.setTextColor(getActivity().getResources().getColor(R.color.color_999999));
        checkRecord.setTextColor(getActivity().getResources().getColor(R.color.color_999999));
        rkRecord.setTextColor(getActivity().getResources().getColor(R.color.color_999999));
        ckRecord.setTextColor(getActivity().getResources().getColor(R.color.color_999999));
        stockChange.setTextColor(getActivity().getResources().getColor(R.color.color_999999));
        textView.setTextColor(getActivity().getResources().getColor(R.color.color_149f4a));
    }

    /**
     * 获取菜单栏目
     */
    private void loadListMenu() {
        // Called only when no resource list is held. On success it finds the first menu named
        // 商品信息, stores its resources here and in mfg, and continues to getRole. If that menu is
        // absent, its resources are null, or the request fails, no tab visibility changes.
        HttpAPI.API();
        String url = HttpAPI.HttpAPIOfficial.GET_LIST_MENU;
        AsyncHttpUtils.postHttp(url, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                // Gson needs a TypeToken here because a generic List type can't be passed as a
                // plain Class.
                Type listType = new TypeToken<List<ListMenuBean.DataBean>>() {
                }.getType();
                mListMenuBean = res.getData(listType);
                if (mListMenuBean != null) {
                    for (ListMenuBean.DataBean menu : mListMenuBean) {
                        if ("商品信息".equals(menu.getMM_Name())) {
                            mResourceList = menu.getResourcesList();
                            if (mResourceList != null) {
                                mfg.setmResourceList(mResourceList);
                                getRole(mResourceList);
                            }
                            // Stops at the first matching menu even when its resource list is
                            // null.
                            break;
                        }
                    }
                }

            }

            // Errors go only to the base callback; the tabs keep their current visibility.
            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);
            }
        });
    }


    /**
     * 获取角色权限
     */
    private void getRole(List<ListMenuBean.DataBean.ResourcesListBean> mResourceList) {
        HttpAPI.API();
        String url = HttpAPI.HttpAPIOfficial.GET_ROLE;
        RequestParams params = new RequestParams();
        String gid = MyApplication.loginBean != null ? MyApplication.loginBean.getRoleID() : "";
        if (TextUtils.isEmpty(gid)) {
            return;
        } else {
            params.put("GID", gid);
        }
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                RoleBean.DataBean role = res.getData(new TypeToken<RoleBean.DataBean>() {
                }.getType());
                if (role != null) {
                    // Stored here and in mfg even when null; the visibility loop runs only for a
                    // non-null list.
                    gidList = role.getRR_GIDList();
                    mfg.setGidList(gidList);
                    if (gidList != null) {
                        // Reads the field through GoodsListInfoFragment.this; both callers set the
                        // field to the same list they pass in.
                        for (ListMenuBean.DataBean.ResourcesListBean rl : GoodsListInfoFragment.this.mResourceList) {
                            // Each RS_Name picks one tab container, and names that match no case
                            // are skipped, so a tab missing from the resource list keeps its
                            // current visibility. Example: an entry 入库记录 whose converted GID is in
                            // gidList makes llRkRecord VISIBLE, otherwise GONE.
                            switch (rl.getRS_Name()) {
                                case "历史销售":
                                    if (gidList.contains(Decima2KeeplUtil.stringToDecimalNew(rl.getGID()))) {
                                        llSaleHistory.setVisibility(View.VISIBLE);
                                    } else {
                                        llSaleHistory.setVisibility(View.GONE);
                                    }
                                    break;
                                case "历史采购":
                                    if (gidList.contains(Decima2KeeplUtil.stringToDecimalNew(rl.getGID()))) {
                                        llBuyHistory.setVisibility(View.VISIBLE);
                                    } else {
                                        llBuyHistory.setVisibility(View.GONE);
                                    }
                                    break;
                                case "盘点记录":
                                    if (gidList.contains(Decima2KeeplUtil.stringToDecimalNew(rl.getGID()))) {
                                        llCheckRecord.setVisibility(View.VISIBLE);
                                    } else {
                                        llCheckRecord.setVisibility(View.GONE);
                                    }
                                    break;
                                case "入库记录":
                                    if (gidList.contains(Decima2KeeplUtil.stringToDecimalNew(rl.getGID()))) {
                                        llRkRecord.setVisibility(View.VISIBLE);
                                    } else {
                                        llRkRecord.setVisibility(View.GONE);
                                    }
                                    break;
                                case "出库记录":
                                    if (gidList.contains(Decima2KeeplUtil.stringToDecimalNew(rl.getGID()))) {
                                        llCkRecord.setVisibility(View.VISIBLE);
                                    } else {
                                        llCkRecord.setVisibility(View.GONE);
                                    }
                                    break;
                                case "库存变动":
                                    if (gidList.contains(Decima2KeeplUtil.stringToDecimalNew(rl.getGID()))) {
                                        llStockChange.setVisibility(View.VISIBLE);
                                    } else {
                                        llStockChange.setVisibility(View.GONE);
                                    }
                                    break;
                            }

                        }
                    }

                }
            }

            // Failure leaves gidList, mfg and the tabs as they were.
            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);
            }
        });
    }

    private void setViewVisibility() {
        // Same mapping as the loop in getRole. Keep the two in step when adding or renaming a tab.
        // This path assumes mResourceList and gidList are both non-null, which loadMenu checks
        // first.
        for (ListMenuBean.DataBean.ResourcesListBean rl : mResourceList) {
            // Resources whose RS_Name matches no case change nothing.
            switch (rl.getRS_Name()) {
                case "历史销售":
                    if (gidList.contains(Decima2KeeplUtil.stringToDecimalNew(rl.getGID()))) {
                        llSaleHistory.setVisibility(View.VISIBLE);
                    } else {
                        llSaleHistory.setVisibility(View.GONE);
                    }
                    break;
                case "历史采购":
                    if (gidList.contains(Decima2KeeplUtil.stringToDecimalNew(rl.getGID()))) {
                        llBuyHistory.setVisibility(View.VISIBLE);
                    } else {
                        llBuyHistory.setVisibility(View.GONE);
                    }
                    break;
                case "盘点记录":
                    if (gidList.contains(Decima2KeeplUtil.stringToDecimalNew(rl.getGID()))) {
                        llCheckRecord.setVisibility(View.VISIBLE);
                    } else {
                        llCheckRecord.setVisibility(View.GONE);
                    }
                    break;
                case "入库记录":
                    if (gidList.contains(Decima2KeeplUtil.stringToDecimalNew(rl.getGID()))) {
                        llRkRecord.setVisibility(View.VISIBLE);
                    } else {
                        llRkRecord.setVisibility(View.GONE);
                    }
                    break;
                case "出库记录":
                    if (gidList.contains(Decima2KeeplUtil.stringToDecimalNew(rl.getGID()))) {
                        llCkRecord.setVisibility(View.VISIBLE);
                    } else {
                        llCkRecord.setVisibility(View.GONE);
                    }
                    break;
                case "库存变动":
                    if (gidList.contains(Decima2KeeplUtil.stringToDecimalNew(rl.getGID()))) {
                        llStockChange.setVisibility(View.VISIBLE);
                    } else {
                        llStockChange.setVisibility(View.GONE);
                    }
                    break;
            }

        }
    }

    /**
     * Used when UM_IsAmin is 1; no menu or role request is made, and mfg's lists are not updated.
     */
    private void setAllShow(){
        llSaleHistory.setVisibility(View.VISIBLE);
        llBuyHistory.setVisibility(View.VISIBLE);
        llCheckRecord.setVisibility(View.VISIBLE);
        llRkRecord.setVisibility(View.VISIBLE);
        llCkRecord.setVisibility(View.VISIBLE);
        llStockChange.setVisibility(View.VISIBLE);
    }

}
