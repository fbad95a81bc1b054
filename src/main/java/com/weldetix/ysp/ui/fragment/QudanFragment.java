/*
 * Held orders are kept on this device in guaDanList. The list is read from the disk cache under a
 * per-account key when the fragment is constructed and written back after every change. guaDan
 * puts a newly held order at the front, and getGuaDan only stores the callback and redraws. The
 * close, take, remark and delete buttons act on the row selected in orderAdapter, and goodsAdapter
 * lists that row's goods. Taking or deleting an order removes it here and also posts GUADAN_DEL to
 * the server. Escape and Enter act as the close and take buttons.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.CacheDoubleUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.GuaDanBean;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.GsonUtils;
import com.weldetix.ysp.tools.StringUtil;
import com.weldetix.ysp.widget.dialog.AddRemarkDialogNew;

import java.util.ArrayList;
import java.util.List;

/**
 * 取单: the orders held at this cashier. guaDan records an order the server has accepted as held;
 * the list is kept per account in the disk cache. Taking one back hands it to the callback and
 * drops the server's held record.
 */
public class QudanFragment extends BaseFragment {

    @BindView(R.id.listview)
    XRecyclerView listview;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_get_guadan)
    TextView tvGetGuadan;
    @BindView(R.id.tv_remark_guadan)
    TextView tvRemarkGuadan;
    @BindView(R.id.tv_del_guadan)
    TextView tvDelGuadan;

    /**
     * 挂单、取单的结果回调; updateGuadanStatus refreshes the caller's held-order button.
     */
    public abstract static class HandlerEventCallBack extends InterfaceBack {
        public abstract void updateGuadanStatus();
    }

    /**
     * Holds whichever handler was passed last to guaDan or getGuaDan. The take and delete buttons
     * call it without a null check, so one of those methods must have run first.
     */
    private HandlerEventCallBack callBack;
    /**
     * Kept newest first, in the same order as the rows, so orderAdapter.selected can index it
     * directly.
     */
    private final List<GuaDanBean> guaDanList = new ArrayList<>();
    private TextListAdapter orderAdapter;
    private TextListAdapter goodsAdapter;

    public QudanFragment() {
        // The list is loaded only here, using the account current at construction time; later
        // account changes do not reload it.
        guaDanList.addAll(read());
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_qudan;
    }

    @Override
    public void onCreated() {
        // The click callback ignores the position it is given; showGoods reads
        // orderAdapter.selected instead.
        orderAdapter = new TextListAdapter(position -> showGoods());
        listview.setLayoutManager(new LinearLayoutManager(getContext()));
        listview.setAdapter(orderAdapter);
        // The whole list is already in memory, so paging is turned off.
        listview.setLoadingMoreEnabled(false);
        goodsAdapter = new TextListAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(goodsAdapter);
        showList();
    }

    /**
     * Gives each account its own cache entry; for example, account 1001 uses the key guadan_1001.
     */
    private static String cacheKey() {
        return "guadan_" + MyApplication.currentAccount;
    }

    private static List<GuaDanBean> read() {
        // A missing key falls back to "[]", which gives an empty list. Gson returns null for
        // stored text such as "null", which the next line turns into an empty list.
        List<GuaDanBean> list = GsonUtils.getGson().fromJson(CacheDoubleUtils.getInstance().getString(cacheKey(), "[]"),
                new TypeToken<List<GuaDanBean>>() {
                }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    private void save() {
        // The whole list, including each order's goods, is serialised again on every call.
        CacheDoubleUtils.getInstance().put(cacheKey(), GsonUtils.getGson().toJson(guaDanList));
    }

    public int getGuaDanCount() {
        return guaDanList.size();
    }

    /**
     * 打开挂单列表
     */
    public void getGuaDan(HandlerEventCallBack callBack) {
        // If the views do not exist yet, onCreated draws the list later.
        this.callBack = callBack;
        if (orderAdapter != null) showList();
    }

    /**
     * 服务器挂单成功后记入挂单列表
     */
    public void guaDan(String order, String remark, String ordertime, String vipName, String vipCard, String num,
                       String monery, List<ShopMsg> shopMsgs, HandlerEventCallBack callBack) {
        // Both the plain and the CO_ setters are filled. remove reads getOrder, while the remark
        // edit updates both remark fields.
        this.callBack = callBack;
        GuaDanBean bean = new GuaDanBean();
        bean.setOrder(order);
        bean.setCO_OrderCode(order);
        bean.setRemark(remark);
        bean.setCO_Remark(remark);
        bean.setOrdertime(ordertime);
        bean.setVIP_Name(vipName);
        bean.setVCH_Card(vipCard);
        bean.setNum(num);
        bean.setMonery(monery);
        // The list of goods is copied, so later changes to the caller's list do not affect the
        // held order, although the ShopMsg objects themselves are shared.
        bean.setShop(new ArrayList<>(shopMsgs));
        // Inserting at index 0 keeps the list newest first, and showList then selects this new
        // order.
        guaDanList.add(0, bean);
        save();
        if (orderAdapter != null) showList();
        callBack.updateGuadanStatus();
    }

    private void showList() {
        List<String> rows = new ArrayList<>();
        for (GuaDanBean bean : guaDanList) {
            // Each row shows the time and order number on the first line and the customer,
            // quantity and amount on the second. A card number of 00000 is shown as 散客 instead of
            // a member name.
            rows.add(bean.getOrdertime() + "  " + bean.getOrder() + "\n"
                    + ("00000".equals(bean.getVCH_Card()) ? "散客" : bean.getVIP_Name()) + "  数量:" + bean.getNum() + "  金额:" + bean.getMonery());
        }
        // Every redraw selects the first row, or -1 when the list is empty, and showGoods then
        // fills or clears the goods pane to match.
        orderAdapter.selected = guaDanList.isEmpty() ? -1 : 0;
        orderAdapter.setRows(rows);
        listview.refreshComplete();
        showGoods();
    }

    private GuaDanBean selected() {
        // Returns null before onCreated, when nothing is selected, or when the stored index is
        // past the end of the list.
        int pos = orderAdapter == null ? -1 : orderAdapter.selected;
        return pos >= 0 && pos < guaDanList.size() ? guaDanList.get(pos) : null;
    }

    private void showGoods() {
        List<String> rows = new ArrayList<>();
        GuaDanBean bean = selected();
        if (bean != null && bean.getShop() != null) {
            for (ShopMsg msg : bean.getShop()) {
                // Each goods row shows the name, the quantity formatted by onlyTwoNum, and the
                // line total formatted by twoNum.
                rows.add(msg.getPM_Name() + "  x" + StringUtil.onlyTwoNum(msg.getNum() + "") + "  " + StringUtil.twoNum(msg.getAllprice() + ""));
            }
        }
        goodsAdapter.setRows(rows);
    }

    /**
     * 去掉列表中的挂单，并删除服务器上的挂单记录
     */
    private void remove(GuaDanBean bean) {
        // The order is removed and saved locally before the request is sent. The empty response
        // handler means the server's answer or failure never changes the local list.
        guaDanList.remove(bean);
        save();
        RequestParams params = new RequestParams();
        params.put("CO_OrderCode", bean.getOrder());
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.GUADAN_DEL, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
            }
        });
        // The redraw moves the selection back to the first remaining order.
        showList();
    }

    @OnClick({R.id.iv_close, R.id.tv_get_guadan, R.id.tv_remark_guadan, R.id.tv_del_guadan})
    public void onViewClicked(View view) {
        // The selected order is captured once here, and the remark dialog's callback later edits
        // this same object.
        GuaDanBean bean = selected();
        switch (view.getId()) {
            case R.id.iv_close:
                hide();
                // Close is the only action that checks callBack for null.
                if (callBack != null) callBack.updateGuadanStatus();
                break;
            case R.id.tv_get_guadan:
                if (bean == null) {
                    ToastUtils.showLong("请选择挂单");
                    return;
                }
                // The order is dropped before the caller receives it through onResponse as the
                // full GuaDanBean.
                remove(bean);
                callBack.onResponse(bean);
                break;
            case R.id.tv_remark_guadan:
                if (bean == null) return;
                AddRemarkDialogNew.addRemarkDialog(getActivity(), "挂单备注", bean.getRemark(), "取消", new InterfaceBack() {
                    @Override
                    public void onResponse(Object response) {
                        // 空表示未修改，"null"表示清除
                        if (!response.toString().isEmpty()) {
                            // The edited remark goes into both remark fields and is saved. The
                            // list is not redrawn, because rows do not show the remark.
                            String remark = "null".equals(response.toString()) ? "" : response.toString();
                            bean.setRemark(remark);
                            bean.setCO_Remark(remark);
                            save();
                        }
                    }
                });
                break;
            case R.id.tv_del_guadan:
                if (bean == null) return;
                remove(bean);
                callBack.updateGuadanStatus();
                break;
        }
    }

    /**
     * This is not an override; the host passes key events here. It returns true only for Escape
     * and Enter, which it maps to the close and take buttons.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_ESCAPE:
                ivClose.performClick();
                return true;
            case KeyEvent.KEYCODE_ENTER:
                tvGetGuadan.performClick();
                return true;
        }
        return false;
    }
}
