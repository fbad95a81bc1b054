/*
 * Lets staff pick replacement goods for an exchange. The left pane is an expandable category tree
 * built from the supplied classes, with a 全部 entry first; clicking an entry stores its GID in
 * ptGID and reloads. Each load fetches the first page of up to 200 goods for that category and the
 * search text. It then filters them locally by kind and price range, pre-checks those whose GID is
 * in the chosen list, sorts them if asked and installs a fresh adapter. Confirm hands the goods
 * checked in that adapter to the callback.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.GoodChooseAdapter;
import com.weldetix.ysp.bean.ClassMsg;
import com.weldetix.ysp.bean.SelectValueKeyValue;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BasePageRes;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.SystemUIUtils;
import com.weldetix.ysp.widget.BgLLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 换货目标商品: goods of a category or matching the search text, narrowed by kind and price and
 * sorted by price; the callback gets the checked goods.
 */
public class SwitchGoodsChooseDialog extends Dialog {

    @BindView(R.id.notice_title)
    TextView noticeTitle;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.seach_edt)
    EditText seachEdt;
    @BindView(R.id.seach_btn)
    BgLLayout seachBtn;
    @BindView(R.id.select_btn)
    TextView selectBtn;
    @BindView(R.id.top_search_layout)
    LinearLayout topSearchLayout;
    @BindView(R.id.search_good_type)
    TextView searchGoodType;
    @BindView(R.id.search_good_sort)
    TextView searchGoodSort;
    @BindView(R.id.et_price_gt)
    EditText etPriceGt;
    @BindView(R.id.et_price_le)
    EditText etPriceLe;
    @BindView(R.id.select_clear)
    Button selectClear;
    @BindView(R.id.select_put_away)
    Button selectPutAway;
    @BindView(R.id.search_criteria_layout)
    LinearLayout searchCriteriaLayout;
    @BindView(R.id.split_line)
    View splitLine;
    @BindView(R.id.middle_title_layout)
    LinearLayout middleTitleLayout;
    @BindView(R.id.lv_choice_goods_left)
    ExpandableListView lvChoiceGoodsLeft;
    @BindView(R.id.xr_list)
    XRecyclerView xrList;
    @BindView(R.id.empty_state_layout)
    LinearLayout emptyStateLayout;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.btn_choose)
    TextView btnChoose;

    private final Activity mContext;
    /**
     * Goods already picked: any loaded good with the same GID starts checked. A null argument
     * becomes an empty list.
     */
    private final List<ShopMsg> mChosen;
    /**
     * Holds its own copy of the caller's classes, so later changes to the caller's list do not
     * change the tree.
     */
    private final List<ClassMsg> mClassList = new ArrayList<>();
    private final String mSearch;
    private final InterfaceBack mBack;
    /**
     * Runs parallel to children: groups.get(i) is a top category and children.get(i) holds its sub
     * categories. Index 0 is the 全部 entry, with an empty child list.
     */
    private final List<ClassMsg> groups = new ArrayList<>();
    private final List<List<ClassMsg>> children = new ArrayList<>();
    /**
     * Category GID sent as PT_GID. The empty string, which is also the 全部 entry's GID, is sent
     * until a category is clicked.
     */
    private String ptGID = "";
    /**
     * -1 any kind, 0 goods, 1 services.
     */
    private int serviceFilter = -1;
    /**
     * 0 as listed, 1 price ascending, 2 price descending.
     */
    private int sort;
    /**
     * Null until the first response. Every load replaces it, so checks set by hand in an earlier
     * list are not carried over.
     */
    private GoodChooseAdapter adapter;

    /**
     * @param type kept as its caller passes it (0)
     */
    public SwitchGoodsChooseDialog(Activity context, List<ShopMsg> chosen, int type, List<ClassMsg> classList,
                                   String search, InterfaceBack back) {
        super(context, R.style.ActionSheetDialogStyleNew);
        this.mContext = context;
        this.mChosen = chosen == null ? new ArrayList<>() : chosen;
        if (classList != null) {
            mClassList.addAll(classList);
        }
        this.mSearch = search;
        this.mBack = back;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_switch_goods_choose);
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        Display d = mContext.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The dialog takes 85% of the display each way; on a 1920 by 1080 display that is 1632 by
        // 918.
        lp.width = (int) (d.getWidth() * 0.85);
        lp.height = (int) (d.getHeight() * 0.85);
        getWindow().setAttributes(lp);
        SystemUIUtils.fullScreenImmersive(getWindow().getDecorView());
        noticeTitle.setText("选择换货商品");
        // The filter panel starts hidden; select_btn toggles it.
        searchCriteriaLayout.setVisibility(View.GONE);
        // The caller's search text goes into the box before the first load, which reads it from
        // there.
        seachEdt.setText(mSearch);
        initClass();
        // Applies only to the adapter that exists at that moment. A later load builds a new
        // adapter whose checks come from mChosen alone.
        cbAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (adapter != null) {
                adapter.setAllChecked(isChecked);
            }
        });
        xrList.setLayoutManager(new LinearLayoutManager(mContext));
        // No paging: only the single page that load asks for is ever shown.
        xrList.setLoadingMoreEnabled(false);
        load();
    }

    /**
     * Top categories (no parent) with their sub categories under them; "全部" first.
     */
    private void initClass() {
        // The 全部 entry has GID "", so clicking it sets ptGID back to the empty string.
        ClassMsg all = new ClassMsg();
        all.setGID("");
        all.setPT_Name("全部");
        groups.add(all);
        children.add(new ArrayList<>());
        for (ClassMsg msg : mClassList) {
            // A class with an empty parent becomes a group, and its children are the classes whose
            // parent equals its GID. So only two levels show: with A at the top, B under A and C
            // under B, A lists B and C appears nowhere.
            if (TextUtils.isEmpty(msg.getPT_Parent())) {
                groups.add(msg);
                List<ClassMsg> subs = new ArrayList<>();
                for (ClassMsg sub : mClassList) {
                    if (msg.getGID().equals(sub.getPT_Parent())) {
                        subs.add(sub);
                    }
                }
                children.add(subs);
            }
        }
        // SimpleExpandableListAdapter reads each row from a map; the single key name is bound to
        // the platform text1 view in each row layout.
        List<Map<String, String>> groupData = new ArrayList<>();
        List<List<Map<String, String>>> childData = new ArrayList<>();
        for (int i = 0; i < groups.size(); i++) {
            groupData.add(Collections.singletonMap("name", groups.get(i).getPT_Name()));
            List<Map<String, String>> rows = new ArrayList<>();
            for (ClassMsg sub : children.get(i)) {
                rows.add(Collections.singletonMap("name", sub.getPT_Name()));
            }
            childData.add(rows);
        }
        String[] from = {"name"};
        int[] to = {android.R.id.text1};
        lvChoiceGoodsLeft.setAdapter(new SimpleExpandableListAdapter(mContext, groupData,
                android.R.layout.simple_expandable_list_item_1, from, to, childData,
                android.R.layout.simple_list_item_1, from, to));
        // Returning false lets the list still expand or collapse the group, as well as reloading
        // for it.
        lvChoiceGoodsLeft.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            ptGID = groups.get(groupPosition).getGID();
            load();
            return false;
        });
        // Returning true marks the child click as handled.
        lvChoiceGoodsLeft.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            ptGID = children.get(groupPosition).get(childPosition).getGID();
            load();
            return true;
        });
    }

    /**
     * Reads a price bound from a field. Blank or non-numeric text throws NumberFormatException and
     * gives the default instead, so "" yields none.
     */
    private double price(EditText et, double none) {
        try {
            return Double.parseDouble(et.getText().toString());
        } catch (NumberFormatException e) {
            return none;
        }
    }

    private void load() {
        RequestParams params = new RequestParams();
        // Always asks for page 1 with 200 rows; goods beyond that are never fetched.
        params.put("PageIndex", 1);
        params.put("PageSize", 200);
        params.put("PT_GID", ptGID);
        params.put("DataType", 2);
        params.put("showGroupPro", 1);
        // Read at request time, so typing alone does not reload. The search button, a category
        // click, a filter choice or clearing the filters does.
        params.put("PM_CodeOrNameOrSimpleCode", seachEdt.getText().toString().trim());
        // SortType is always sent as 0; price order is applied locally after the response.
        params.put("SortType", 0);
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.COMBOGOODS, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                // A missing page or list leaves shown empty, which brings up the empty-state
                // layout.
                BasePageRes page = res.getData(BasePageRes.class);
                List<ShopMsg> list = page == null ? null : page.getData(new TypeToken<List<ShopMsg>>() {
                }.getType());
                List<ShopMsg> shown = new ArrayList<>();
                // Blank bounds become the extremes of double, so they filter nothing. Both bounds
                // are inclusive: with 10 and 20, prices 10 and 20 stay and 20.5 goes. A minimum
                // above the maximum leaves nothing.
                double min = price(etPriceGt, -Double.MAX_VALUE);
                double max = price(etPriceLe, Double.MAX_VALUE);
                if (list != null) {
                    for (ShopMsg msg : list) {
                        // serviceFilter -1 lets every kind through; 0 or 1 must equal
                        // PM_IsService.
                        if ((serviceFilter == -1 || msg.getPM_IsService() == serviceFilter)
                                && msg.getPM_UnitPrice() >= min && msg.getPM_UnitPrice() <= max) {
                            // Only ever sets the flag to true; a good not in mChosen keeps the
                            // flag it was parsed with.
                            for (ShopMsg chosen : mChosen) {
                                if (chosen.getGID() != null && chosen.getGID().equals(msg.getGID())) {
                                    msg.setCheck(true);
                                }
                            }
                            shown.add(msg);
                        }
                    }
                }
                if (sort != 0) {
                    // Collections.sort is stable, so goods of equal price keep the order the
                    // server sent them in.
                    Collections.sort(shown, (a, b) -> sort == 1 ? Double.compare(a.getPM_UnitPrice(), b.getPM_UnitPrice())
                            : Double.compare(b.getPM_UnitPrice(), a.getPM_UnitPrice()));
                }
                // A new adapter is built on every load, with a callback that ignores whatever the
                // adapter reports.
                adapter = new GoodChooseAdapter(mContext, new InterfaceBack() {
                    @Override
                    public void onResponse(Object response) {
                    }
                });
                adapter.setParams(shown);
                xrList.setAdapter(adapter);
                xrList.refreshComplete();
                emptyStateLayout.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Offers the names as a list keyed by their indices, with the view's current text as the
     * selection. A pick writes the name to the view, passes the index to pick and reloads. For
     * example, choosing 服务商品 gives key "2", so pick receives 2.
     */
    private void choose(TextView view, String title, String[] names, InterfaceBack pick) {
        List<SelectValueKeyValue> items = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            SelectValueKeyValue v = new SelectValueKeyValue();
            v.setKey(String.valueOf(i));
            v.setValue(names[i]);
            items.add(v);
        }
        new SelectCommonDialog(mContext, title, view.getText().toString(), items, new InterfaceBack() {
            @Override
            public void onResponse(Object response) {
                SelectValueKeyValue v = (SelectValueKeyValue) response;
                // A null answer leaves the label, the filter and the list unchanged.
                if (v != null) {
                    view.setText(v.getValue());
                    // pick runs before load, so the reload sees the new filter or sort.
                    pick.onResponse(Integer.parseInt(v.getKey()));
                    load();
                }
            }
        }).show();
    }

    @OnClick({R.id.iv_close, R.id.seach_btn, R.id.select_btn, R.id.search_good_type, R.id.search_good_sort,
            R.id.select_clear, R.id.select_put_away, R.id.btn_choose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.seach_btn:
                load();
                break;
            case R.id.select_btn:
                searchCriteriaLayout.setVisibility(searchCriteriaLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.select_put_away:
                // Hides the panel only; the filters chosen in it stay in force.
                searchCriteriaLayout.setVisibility(View.GONE);
                break;
            case R.id.search_good_type:
                choose(searchGoodType, "商品类型", new String[]{"全部", "普通商品", "服务商品"}, new InterfaceBack() {
                    @Override
                    public void onResponse(Object index) {
                        // Indices 0, 1 and 2 become -1, 0 and 1: any kind, goods, services.
                        serviceFilter = (Integer) index - 1;
                    }
                });
                break;
            case R.id.search_good_sort:
                choose(searchGoodSort, "排序", new String[]{"默认", "价格从低到高", "价格从高到低"}, new InterfaceBack() {
                    @Override
                    public void onResponse(Object index) {
                        // Indices 0, 1 and 2 are used directly as the sort code.
                        sort = (Integer) index;
                    }
                });
                break;
            // Resets kind, sort and both prices to their defaults and reloads; the category and
            // the search text are kept.
            case R.id.select_clear:
                serviceFilter = -1;
                sort = 0;
                searchGoodType.setText("全部");
                searchGoodSort.setText("默认");
                etPriceGt.setText("");
                etPriceLe.setText("");
                load();
                break;
            case R.id.btn_choose:
                // Collected from the current adapter only; with no adapter yet, the callback gets
                // an empty list.
                List<ShopMsg> checked = new ArrayList<>();
                if (adapter != null) {
                    for (ShopMsg msg : adapter.getList()) {
                        if (msg.isCheck()) {
                            checked.add(msg);
                        }
                    }
                }
                // The dialog is dismissed before the callback runs.
                dismiss();
                mBack.onResponse(checked);
                break;
            default:
                break;
        }
    }
}
