/*
 * Builds a stock-in form with a supplier, a list of goods each with an editable quantity and
 * purchase price, a pay way, a creator and a remark, and shows running totals. Goods come from
 * ChooseRkGoodDialog and the supplier from a server list. Every edit in a row writes straight into
 * its ShopMsg and recomputes the totals through jisuan. submit checks the form and sends the goods
 * as a JSON array to the stock-in endpoint. On success it prints the returned record if printing
 * is ticked, then resets the form through clear, which also draws a fresh order code.
 */
package com.weldetix.ysp.ui.fragment;

import android.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.printutil.HttpGetPrintContents;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.CreateOrder;
import com.weldetix.ysp.tools.StringUtil;
import com.weldetix.ysp.widget.BgTextView;
import com.weldetix.ysp.widget.dialog.ChooseRkGoodDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品入库: supplier, goods with quantity and purchase price, pay way and remark; the stock-in is
 * submitted to the server, which raises the stock, and printed when 打印 is ticked.
 */
public class GoodsRkFragment extends BaseFragment {

    @BindView(R.id.tv_gys)
    TextView tvGys;
    @BindView(R.id.sel_gys)
    TextView selGys;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.sel_good)
    TextView selGood;
    @BindView(R.id.tv_order_code)
    TextView tvOrderCode;
    @BindView(R.id.et_create_name)
    EditText etCreateName;
    @BindView(R.id.ll_title_layout)
    LinearLayout llTitleLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.split_line_1)
    View splitLine1;
    @BindView(R.id.total_monery)
    TextView totalMonery;
    @BindView(R.id.other_monery)
    TextView otherMonery;
    @BindView(R.id.count_monery)
    TextView countMonery;
    @BindView(R.id.count_number)
    TextView countNumber;
    @BindView(R.id.select_pay_way)
    TextView selectPayWay;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.other_info)
    LinearLayout otherInfo;
    @BindView(R.id.split_line_2)
    View splitLine2;
    @BindView(R.id.fl_cancel)
    BgTextView flCancel;
    @BindView(R.id.fl_submit)
    BgTextView flSubmit;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    @BindView(R.id.cb_print)
    CheckBox cbPrint;

    /**
     * The form's goods in display order; the adapter, the totals and submit all read this one
     * list, and the row watchers change its elements in place.
     */
    private final ArrayList<ShopMsg> goods = new ArrayList<>();
    private RecyclerView.Adapter<GoodsHolder> adapter;
    /**
     * Null until one is picked from the list dialog, and submit refuses to send without it.
     */
    private Supplier supplier;

    /** 供应商 */
    static class Supplier {
        /**
         * Filled by Gson from the supplier list reply, so these field names must match the
         * server's keys.
         */
        String GID;
        String SL_Name;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_goods_rk;
    }

    @Override
    public void onCreated() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecyclerView.Adapter<GoodsHolder>() {
            @NonNull
            @Override
            public GoodsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new GoodsHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_goods_rk, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull GoodsHolder holder, int position) {
                holder.bind(goods.get(position));
            }

            @Override
            public int getItemCount() {
                return goods.size();
            }
        };
        recyclerView.setAdapter(adapter);
        // clear also fills in the default creator, pay way and a new order code, so the form is
        // ready before any input.
        clear();
    }

    private void clear() {
        goods.clear();
        adapter.notifyDataSetChanged();
        supplier = null;
        tvGys.setText("");
        etCode.setText("");
        etRemark.setText("");
        etCreateName.setText(MyApplication.loginBean == null ? "" : MyApplication.loginBean.getUM_Name());
        selectPayWay.setText("现金支付");
        // A new order code is drawn on every reset, so each stock-in gets its own unless one is
        // typed into etCode.
        tvOrderCode.setText(CreateOrder.createOrder("RK"));
        jisuan();
    }

    /**
     * Sums the quantities and each quantity times its purchase price: 2 at 3.50 and 1 at 4.00
     * gives 3 items and 11.00. The other-cost line is fixed at 0.00, so the total always equals
     * the goods sum.
     */
    private void jisuan() {
        double number = 0, money = 0;
        for (ShopMsg msg : goods) {
            number = CommonUtils.add(number, msg.getNum());
            money = CommonUtils.add(money, CommonUtils.multiply(msg.getNum(), msg.getPM_PurchasePrice()));
        }
        countNumber.setText(StringUtil.onlyTwoNum(number + ""));
        countMonery.setText(StringUtil.twoNum(money + ""));
        otherMonery.setText("0.00");
        totalMonery.setText(StringUtil.twoNum(money + ""));
    }

    @OnClick({R.id.tv_gys, R.id.sel_gys, R.id.sel_good, R.id.select_pay_way, R.id.fl_cancel, R.id.fl_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_gys:
            case R.id.sel_gys:
                chooseSupplier();
                break;
            case R.id.sel_good:
                new ChooseRkGoodDialog(getActivity(), new InterfaceBack() {
                    @Override
                    public void onResponse(Object response) {
                        // Goods whose GID is already in the form are skipped, so picking one again
                        // keeps the quantity entered earlier; new goods start at 1.
                        for (ShopMsg msg : (List<ShopMsg>) response) {
                            boolean known = false;
                            for (ShopMsg g : goods) known |= g.getGID().equals(msg.getGID());
                            if (!known) {
                                msg.setNum(1);
                                goods.add(msg);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        jisuan();
                    }
                }).show();
                break;
            case R.id.select_pay_way:
                List<String> payWays = CommonUtils.getPayWayList(false, "SMZF");
                new AlertDialog.Builder(getActivity()).setItems(payWays.toArray(new String[0]),
                        (d, which) -> selectPayWay.setText(payWays.get(which))).show();
                break;
            case R.id.fl_cancel:
                clear();
                // Cancel resets the form before hiding, so reopening starts empty with a new order
                // code.
                hide();
                break;
            case R.id.fl_submit:
                submit();
                break;
        }
    }

    private void chooseSupplier() {
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.SUPPLIER_LIST, new RequestParams(), new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                List<Supplier> list = res.getData(new TypeToken<List<Supplier>>() {
                }.getType());
                String[] names = new String[list.size()];
                for (int i = 0; i < names.length; i++) names[i] = list.get(i).SL_Name;
                new AlertDialog.Builder(getActivity()).setItems(names, (d, which) -> {
                    supplier = list.get(which);
                    tvGys.setText(supplier.SL_Name);
                }).show();
            }
        });
    }

    private void submit() {
        // Checks run supplier, then goods, then each quantity, and stop at the first failure
        // before any request is made.
        if (supplier == null) {
            ToastUtils.showLong("请选择供应商");
            return;
        }
        if (goods.isEmpty()) {
            ToastUtils.showLong("请选择商品");
            return;
        }
        List<Map<String, Object>> goodsList = new ArrayList<>();
        for (ShopMsg msg : goods) {
            // A zero quantity, which is also what blank or unparseable input becomes, blocks the
            // whole submit.
            if (msg.getNum() <= 0) {
                ToastUtils.showLong(msg.getPM_Name() + "的入库数量须大于0");
                return;
            }
            Map<String, Object> item = new HashMap<>();
            item.put("PM_GID", msg.getGID());
            item.put("PM_Number", msg.getNum());
            item.put("PM_PurchasePrice", msg.getPM_PurchasePrice());
            goodsList.add(item);
        }
        RequestParams params = new RequestParams();
        params.put("SL_GID", supplier.GID);
        // A code typed into etCode takes precedence over the generated one.
        params.put("OrderCode", TextUtils.isEmpty(etCode.getText()) ? tvOrderCode.getText().toString() : etCode.getText().toString());
        params.put("Creator", etCreateName.getText().toString());
        params.put("PayCode", CommonUtils.getPayWayCode(selectPayWay.getText().toString()));
        params.put("Remark", etRemark.getText().toString());
        // Each good is sent as a map of GID, quantity and purchase price inside one JSON array
        // string.
        params.put("Goods", new Gson().toJson(goodsList));
        // The progress dialog shown here is dismissed in both callbacks.
        homeActivity.dialog.show();
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.GOODS_STOCK_IN, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                homeActivity.dialog.dismiss();
                ToastUtils.showLong("入库成功");
                // The reply's data is read as a string and passed to the stock-in print call.
                String gid = res.getData(new TypeToken<String>() {
                }.getType());
                if (cbPrint.isChecked()) {
                    HttpGetPrintContents.RK(getContext(), gid);
                }
                // The form is reset only on success, so a failed submit keeps every entry for
                // another try.
                clear();
            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);
                homeActivity.dialog.dismiss();
            }
        });
    }

    /**
     * Holders are reused across rows, so the item a holder edits is kept in msg and replaced on
     * each bind.
     */
    class GoodsHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final EditText number, price;
        ShopMsg msg;

        GoodsHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_name);
            number = view.findViewById(R.id.et_number);
            price = view.findViewById(R.id.et_price);
            number.addTextChangedListener(new Watcher(true));
            price.addTextChangedListener(new Watcher(false));
            // Removes by object rather than position, so the right item goes even after other rows
            // have moved.
            view.findViewById(R.id.tv_delete).setOnClickListener(v -> {
                goods.remove(msg);
                adapter.notifyDataSetChanged();
                jisuan();
            });
        }

        void bind(ShopMsg shopMsg) {
            // msg is nulled while the fields are filled because each setText fires the watchers;
            // otherwise the new row's values would be written into the item this holder showed
            // before.
            msg = null;
            name.setText(shopMsg.getPM_Name());
            number.setText(StringUtil.onlyTwoNum(shopMsg.getNum() + ""));
            price.setText(StringUtil.twoNum(shopMsg.getPM_PurchasePrice() + ""));
            msg = shopMsg;
        }

        class Watcher implements TextWatcher {
            final boolean isNumber;

            Watcher(boolean isNumber) {
                this.isNumber = isNumber;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A null msg means bind is in progress, and the change is ignored.
                if (msg == null) return;
                double value;
                try {
                    value = Double.parseDouble(s.toString());
                } catch (NumberFormatException e) {
                    // Blank or unparseable text counts as 0, so clearing the quantity field sets
                    // the item's quantity to 0.
                    value = 0;
                }
                if (isNumber) msg.setNum(value);
                else msg.setPM_PurchasePrice(value);
                // The totals are recomputed after every edit, so they follow each keystroke.
                jisuan();
            }
        }
    }
}
