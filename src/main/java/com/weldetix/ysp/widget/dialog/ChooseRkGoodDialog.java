/*
 * A sized dialog that lists goods for stock-in. Each load fetches up to 200 goods matching the
 * search text from the COMBOGOODS endpoint. It filters them on the device by the purchase-price
 * and stock ranges typed in a collapsible filter panel, and shows the rest in a fresh
 * RkGoodChooseAdapter. The select-all box and the confirm button act on whatever adapter the last
 * load built, and confirm dismisses the dialog before passing the checked goods to the callback.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.RkGoodChooseAdapter;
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
import java.util.List;

/**
 * 选择入库商品: goods matching a code, name or short code, narrowed by purchase price and stock
 * ranges, several at a time. The callback gets the checked goods.
 */
public class ChooseRkGoodDialog extends Dialog {

    TextView noticeTitle;
    ImageView ivClose;
    RelativeLayout rlHead;
    View splitLine;
    TextView selectBtn;
    EditText seachEdt;
    BgLLayout seachBtn;
    TextView btnChoose;
    LinearLayout topSearchLayout;
    TextView searchGoodType;
    EditText searchJjStart;
    EditText searchJjEnd;
    EditText searchKcStart;
    EditText searchKcEnd;
    TextView searchGoodSort;
    Button selectClear;
    Button selectPutAway;
    LinearLayout searchCriteriaLayout;
    CheckBox cbAll;
    LinearLayout middleTitleLayout;
    XRecyclerView xrList;
    LinearLayout emptyStateLayout;
    TextView tvItemParent;
    ExpandableListView lvChoiceGoodsLeft;

    private final Activity mContext;
    private final InterfaceBack mBack;
    /**
     * Null until the first response arrives, then replaced on every load.
     */
    private RkGoodChooseAdapter adapter;

    public ChooseRkGoodDialog(Activity context, InterfaceBack back) {
        super(context, R.style.ActionSheetDialogStyleNew);
        this.mContext = context;
        this.mBack = back;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_rk_good);
        ButterKnife.bind(this);
        Display d = mContext.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) (d.getWidth() * 0.85);
        lp.height = (int) (d.getHeight() * 0.85);
        getWindow().setAttributes(lp);
        SystemUIUtils.fullScreenImmersive(getWindow().getDecorView());
        // The filter panel starts collapsed; its fields still apply to every load.
        searchCriteriaLayout.setVisibility(View.GONE);
        seachBtn.setOnClickListener(v -> load());
        // Ignored before the first load finishes; otherwise passes the state to the adapter's
        // setAllChecked and redraws.
        cbAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (adapter == null) {
                return;
            }
            adapter.setAllChecked(isChecked);
            adapter.notifyDataSetChanged();
        });
        xrList.setLayoutManager(new LinearLayoutManager(mContext));
        // Paging is off, so only the single page fetched by load is shown.
        xrList.setLoadingMoreEnabled(false);
        load();
    }

    /**
     * Reads one range bound; empty or non-numeric text throws inside parseDouble and gives the
     * fallback, so a blank field leaves that side open.
     */
    private static double number(EditText edit, double empty) {
        try {
            return Double.parseDouble(edit.getText().toString().trim());
        } catch (NumberFormatException e) {
            return empty;
        }
    }

    /**
     * The goods matching the search text, kept where purchase price and stock are in the ranges.
     */
    private void load() {
        // Price and stock ranges are not sent; the server returns up to 200 matches and the
        // response handler filters them.
        RequestParams params = new RequestParams();
        params.put("PageIndex", 1);
        params.put("PageSize", 200);
        params.put("PT_GID", "");
        params.put("DataType", 6);
        params.put("showGroupPro", 0);
        params.put("PM_CodeOrNameOrSimpleCode", seachEdt.getText().toString().trim());
        params.put("SortType", 0);
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.COMBOGOODS, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                BasePageRes page = res.getData(BasePageRes.class);
                // A missing page gives an empty list, which shows the empty state.
                List<ShopMsg> list = page == null ? new ArrayList<>() : page.getData(new TypeToken<List<ShopMsg>>() {
                }.getType());
                List<ShopMsg> shown = new ArrayList<>();
                for (ShopMsg msg : list) {
                    // Bounds are inclusive and each side is optional: start "10" with end blank
                    // keeps prices from 10 up, so 9.99 is dropped and 10 kept; a stock range of
                    // "0" to "0" keeps only goods with none in stock.
                    if (msg.getPM_PurchasePrice() >= number(searchJjStart, Double.NEGATIVE_INFINITY)
                            && msg.getPM_PurchasePrice() <= number(searchJjEnd, Double.POSITIVE_INFINITY)
                            && msg.getStock_Number() >= number(searchKcStart, Double.NEGATIVE_INFINITY)
                            && msg.getStock_Number() <= number(searchKcEnd, Double.POSITIVE_INFINITY)) {
                        shown.add(msg);
                    }
                }
                // A new adapter is built on each load, so checks made before a reload are lost.
                adapter = new RkGoodChooseAdapter(mContext, new InterfaceBack() {
                    @Override
                    public void onResponse(Object response) {
                    }
                });
                adapter.setParams(shown);
                xrList.setAdapter(adapter);
                emptyStateLayout.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
                // Ends the list's refresh state after the new data is shown.
                xrList.refreshComplete();
            }
        });
    }

    /**
     * Handles clicks on the header, filter panel and confirm views, telling them apart by id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.select_btn:
            case R.id.search_good_type:
            case R.id.search_good_sort:
                // The filter button and the type and sort labels all toggle the panel open or
                // closed.
                searchCriteriaLayout.setVisibility(searchCriteriaLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.select_clear:
                // Only empties the range fields; the list keeps its old filter until the panel is
                // collapsed with select_put_away or a search runs.
                searchJjStart.setText("");
                searchJjEnd.setText("");
                searchKcStart.setText("");
                searchKcEnd.setText("");
                break;
            case R.id.select_put_away:
                // Collapses the panel and reloads so the ranges take effect.
                searchCriteriaLayout.setVisibility(View.GONE);
                load();
                break;
            case R.id.btn_choose:
                // Before the first load there is nothing to confirm, and the dialog stays open.
                if (adapter == null) {
                    break;
                }
                List<ShopMsg> checked = new ArrayList<>();
                for (ShopMsg msg : adapter.getList()) {
                    if (msg.isCheck()) {
                        checked.add(msg);
                    }
                }
                // Dismissed before the callback, which receives only goods checked in the current
                // list.
                dismiss();
                mBack.onResponse(checked);
                break;
            default:
                break;
        }
    }
}
