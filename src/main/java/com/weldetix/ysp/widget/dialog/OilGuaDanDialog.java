/*
 * Lists fuel orders fetched with state "9" and lets the user select one and pay it through
 * PayDialog. onCreate sizes the window, builds an adapter over the shared orders list and starts
 * load. Tapping a row sets selected and redraws the list. Pay starts PayDialog for the selected
 * order's total. When PayDialog returns a String array, this dialog prints if the flag asks for
 * it, passes the order code to the caller and reloads, which clears the selection.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.CommonAdapter;
import com.weldetix.ysp.adapter.CommonViewHolder;
import com.weldetix.ysp.bean.YjjyOrderBean;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BasePageRes;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.printutil.HttpGetPrintContents;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.tools.SystemUIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 加油挂单: the fuel orders put on account (order state 9, 已完成-挂账) and not yet paid; the chosen one is paid
 * through PayDialog and printed when asked.
 */
public class OilGuaDanDialog extends Dialog {

    @BindView(R.id.rv_orders)
    RecyclerView rvOrders;
    @BindView(R.id.null_state_layout)
    View nullStateLayout;

    private final Activity mContext;
    private final InterfaceBack mBack;
    /**
     * The adapter is built on this list, so load changes it in place instead of replacing it.
     */
    private final List<YjjyOrderBean.DataBean.DataListBean> orders = new ArrayList<>();
    /**
     * Compared by reference with the rows; only the object tapped in the current list counts as
     * selected.
     */
    private YjjyOrderBean.DataBean.DataListBean selected;
    private CommonAdapter<YjjyOrderBean.DataBean.DataListBean> adapter;

    public OilGuaDanDialog(Activity context, InterfaceBack back) {
        super(context, R.style.ActionSheetDialogStyleNew);
        this.mContext = context;
        this.mBack = back;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_oil_gua_dan);
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        // Example: on a 1920 by 1080 display the window is 1344 wide and 864 high, with the int
        // cast truncating.
        Display d = mContext.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) (d.getWidth() * 0.7);
        lp.height = (int) (d.getHeight() * 0.8);
        getWindow().setAttributes(lp);
        SystemUIUtils.fullScreenImmersive(getWindow().getDecorView());
        // Adapter and layout manager are set before load so the network callback always has an
        // adapter to notify.
        adapter = new CommonAdapter<YjjyOrderBean.DataBean.DataListBean>(orders, mContext) {
            @Override
            protected int getLayoutId(int itemType) {
                return R.layout.item_oil_gua_order;
            }

            @Override
            protected void updateUi(CommonViewHolder holder, int position) {
                YjjyOrderBean.DataBean.DataListBean item = getItem(position);
                holder.<android.widget.TextView>getItemView(R.id.tv_order_code).setText(NullUtils.noNullHandle(item.getCO_OrderCode()).toString());
                holder.<android.widget.TextView>getItemView(R.id.tv_order_time).setText(NullUtils.noNullHandle(item.getCO_UpdateTime()).toString());
                holder.<android.widget.TextView>getItemView(R.id.tv_order_member).setText(NullUtils.noNullHandle(item.getVIP_Name()).toString());
                holder.<android.widget.TextView>getItemView(R.id.tv_order_money).setText("￥" + NullUtils.noNullHandle(item.getCO_TotalPrice()));
                // Drives the selected state of the row background; rows that are not the chosen
                // object get false.
                holder.getContentView().setSelected(item == selected);
                // Tapping a row only records it; a full notify then redraws every row so the old
                // choice loses its highlight.
                holder.getContentView().setOnClickListener(v -> {
                    selected = item;
                    notifyDataSetChanged();
                });
            }
        };
        rvOrders.setLayoutManager(new LinearLayoutManager(mContext));
        rvOrders.setAdapter(adapter);
        // The first fetch starts only after the views are bound and the adapter is set.
        load();
    }

    private void load() {
        RequestParams params = new RequestParams();
        params.put("PageIndex", 1);
        params.put("PageSize", 200);
        // Only the first page of up to 200 orders is asked for; orders after that are not listed.
        params.put("State", "9");
        params.put("SM_GID", "全部店铺");
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.OIL_ORDER_PAGE, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                BasePageRes page = res.getData(BasePageRes.class);
                // A null page or list leaves the list empty and shows the empty-state view.
                List<YjjyOrderBean.DataBean.DataListBean> list = page == null ? null
                        : page.getData(new TypeToken<List<YjjyOrderBean.DataBean.DataListBean>>() {
                }.getType());
                orders.clear();
                if (list != null) {
                    orders.addAll(list);
                }
                // The old selection is dropped, because the reloaded rows are new objects and
                // could never match it.
                selected = null;
                // The empty-state view shows exactly when no order came back.
                nullStateLayout.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.iv_close, R.id.tv_pay})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_close) {
            dismiss();
            return;
        }
        // Pay does nothing but show a toast until a row is tapped.
        if (selected == null) {
            ToastUtils.showLong("请选择挂单");
            return;
        }
        // The same total is passed twice to PayDialog, so the amount charged is the order total.
        String money = NullUtils.noNullHandle(selected.getCO_TotalPrice()).toString();
        // A one-element array lets the callback reach the dialog it is given to, since a local
        // variable must be final for the anonymous class.
        PayDialog[] payDialog = new PayDialog[1];
        payDialog[0] = new PayDialog(mContext, 3, money, money, null, PayDialog.OrderType.YJJY, "",
                selected.getGID(), selected.getCO_OrderCode(), new InterfaceBack() {
            @Override
            public void onResponse(Object value) {
                // The pay dialog is closed on any callback; the remaining steps run only for a
                // String array result.
                payDialog[0].dismiss();
                if (value instanceof String[]) {
                    String[] result = (String[]) value;
                    // Printing happens only when the second element is "1"; the first element is
                    // the order code passed to the printer and the caller.
                    if (!TextUtils.isEmpty(result[1]) && "1".equals(result[1])) {
                        HttpGetPrintContents.YJJY(mContext, result[0]);
                    }
                    mBack.onResponse(result[0]);
                    // A reload refreshes the list after payment, so a paid order disappears when
                    // the server no longer returns it in state 9.
                    load();
                }
            }
        });
        payDialog[0].show();
    }
}
