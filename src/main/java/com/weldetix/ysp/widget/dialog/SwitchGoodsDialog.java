/*
 * Lets the user exchange goods from an order inside a dialog sized to 80% by 90% of the screen. On
 * creation it looks up the order's member if there is one, then fetches the order lines into the
 * upper source list, where lines are ticked and a return quantity is entered. The search button
 * works only once a line is ticked. It opens a chooser whose picks are merged by GID into
 * saveGoodList, reset to quantity 1, discounted for the member and shown in the lower destination
 * list with editable price, quantity and amount. Confirm hands the order, the source lines and the
 * destination list to SwitchGoodsDetailDialog and relays its result to interfaceBack.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.GoodsOrderDetailBeanNew;
import com.weldetix.ysp.bean.OrderDetailBean;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.model.ImpOnlyVipMsg;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.Decima2KeeplUtil;
import com.weldetix.ysp.tools.DiscountCaculateUtils;
import com.weldetix.ysp.tools.MoneyInputFilter;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.widget.views.ExtendedEditText;
import com.weldetix.ysp.widget.views.GtEditText;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 *  换货
 */
public class SwitchGoodsDialog extends Dialog {

    /**
     * Upper list: the order's own lines, each with a checkbox and a return quantity.
     */
    @BindView(R.id.switch_source_content)
    RecyclerView switchContent;
    /**
     * Lower list: the goods chosen in exchange.
     */
    @BindView(R.id.switch_goods)
    RecyclerView switchGoods;
    @BindView(R.id.switch_cancel)
    TextView tvSwitchCancel;
    @BindView(R.id.switch_confirm)
    TextView tvSwitchConfirm;
    @BindView(R.id.et_goods_search)
    EditText etGoodsSearch;
    @BindView(R.id.tv_goods_search)
    TextView tvGoodsSearch;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    /**
     * Header checkbox that mirrors whether any source line is ticked; code sets it whenever a
     * line's checkbox changes.
     */
    @BindView(R.id.iv_base_chose)
    CheckBox cbSelect;
    private SwitchSourceAdapter switchSourceAdapter;
    private SwitchDestinationAdapter switchDestinationAdapter;
    /**
     * Order lines from the last detail response. The source adapter holds a separate list of the
     * same objects, so check marks and return quantities set in the rows are visible here when
     * searching or confirming.
     */
    private List<OrderDetailBean.DataBean> dataBeanList;
    private Activity activity;

    private InterfaceBack interfaceBack;
    private GoodsOrderDetailBeanNew.DataBean.DataListBean dataListBean;
    /**
     * Member data used by the discount step; stays null when the order has no member.
     */
    private VipInfoMsg vipInfoMsg;

    /**
     * Picks accumulated across searches, kept unique by GID. The destination adapter holds a
     * parallel copy in the same order, and the delete handler depends on that order.
     */
    private ArrayList<ShopMsg> saveGoodList = new ArrayList<>();

    /**
     * Stores the activity (used for window size, the input service and row inflation), the order
     * record (used for the requests) and the callback that receives the detail dialog's result; no
     * views exist until onCreate.
     */
    public SwitchGoodsDialog(Activity activity, GoodsOrderDetailBeanNew.DataBean.DataListBean data, InterfaceBack back) {
        super(activity, R.style.ActionSheetDialogStyle);
        this.activity = activity;
        this.dataListBean = data;
        this.interfaceBack = back;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_switch_goods);
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Display display = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Window size is a fraction of the default display; for example, a 1280×800 display gives
        // a 1024×720 dialog.
        lp.width = (int) (display.getWidth() * 0.8);

        lp.height = (int) (display.getHeight() * 0.9);
        getWindow().setAttributes(lp);
        // Clearing these two flags lets the dialog's fields take focus and receive soft keyboard
        // input.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        //设置输入法显示模式
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Both adapters start with empty lists, which setData and setGoodsListData later fill in
        // place.
        switchSourceAdapter = new SwitchSourceAdapter(new ArrayList<>());
        switchContent.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        switchContent.setAdapter(switchSourceAdapter);
        switchDestinationAdapter = new SwitchDestinationAdapter(new ArrayList<>());
        switchGoods.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        switchGoods.setAdapter(switchDestinationAdapter);
        // The search box takes focus first; when it loses focus, the keyboard is hidden if the
        // input method is active.
        etGoodsSearch.requestFocus();
        etGoodsSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
            }
        });
        // An empty member id or the value "00000" counts as no member, so the order lines load at
        // once without discount data. Otherwise the detail request waits for the member lookup.
        if (TextUtils.isEmpty(dataListBean.getVIP_GID()) || TextUtils.equals(dataListBean.getVIP_GID(), "00000")) {
            updateOrderDetail();
            vipInfoMsg = null;
        }else{
            searchVipMember();
        }



    }

    /**
     * 查询会员信息
     */
    private void searchVipMember() {
        // The order lines are requested only inside this callback, and the search needs a ticked
        // line, so no goods can be picked before vipInfoMsg is set.
        new ImpOnlyVipMsg().searchVipMsg(dataListBean.getVIP_GID(), new InterfaceBack<VipInfoMsg>() {
            @Override
            public void onResponse(VipInfoMsg value) {
                vipInfoMsg = value;
                updateOrderDetail();
            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Any Enter event other than key-up hides the keyboard and is consumed, so that event
        // never reaches the focused field; key-up and all other keys go through normal dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() != KeyEvent.ACTION_UP) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 更新退货数据
     */
    private void updateOrderDetail() {
        // Requests the order's lines by order GID and pay time, then replaces the source list with
        // the response.
        String url = HttpAPI.API().QUERY_ORDER_DETAIL;
        RequestParams params = new RequestParams();
        params.put("CO_GID", dataListBean.getGID()); //订单号
        params.put("CO_PayTime", dataListBean.getPayTime());//订单支付时间
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                // The TypeToken keeps the generic element type, so the data is parsed as a List of
                // DataBean.
                Type type = new TypeToken<List<OrderDetailBean.DataBean>>() {
                }.getType();
                // Also kept on the dialog, because the search and confirm handlers read check
                // state from this list.
                dataBeanList = res.getData(type);
                switchSourceAdapter.setData(dataBeanList);
            }

        });
    }

    @OnClick({R.id.iv_close, R.id.switch_cancel, R.id.switch_confirm, R.id.tv_goods_search})
    public void onViewClicked(View view) {
        // Close and cancel only dismiss; confirm and search open follow-up dialogs.
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.switch_cancel:
                dismiss();
                break;
            case R.id.switch_confirm:
                // This dialog is dismissed before the detail dialog appears. The destination list
                // passed on is the adapter's own live list, not a copy.
                dismiss();
                SwitchGoodsDetailDialog dialog = new SwitchGoodsDetailDialog(activity, dataListBean, dataBeanList, switchDestinationAdapter.getDestData(), new InterfaceBack() {
                    @Override
                    public void onResponse(Object value) {
                        // Passes whatever the detail dialog returns on to the caller's callback.
                        dismiss();
                        interfaceBack.onResponse(value);
                    }
                });
                dialog.show();
                break;


            case R.id.tv_goods_search:
                // Searching needs at least one ticked source line; a null or empty order list
                // counts as none ticked.
                boolean isGoodsChecked = false;
                if (dataBeanList != null && !dataBeanList.isEmpty()) {
                    for (OrderDetailBean.DataBean dataBean : dataBeanList) {
                        if (dataBean.isCheck()) {
                            isGoodsChecked = true;
                            break;
                        }
                    }
                }
                if (!isGoodsChecked) {
                    ToastUtils.showLong("请选择退货商品");
                    return;
                }
                //目标商品查询
                SwitchGoodsChooseDialog choose = new SwitchGoodsChooseDialog(activity, saveGoodList, 0, MyApplication.mClassMsgList, etGoodsSearch.getText().toString(), new InterfaceBack() {
                    @Override
                    public void onResponse(Object value) {
                        if (value != null) { //选中 带回数据 重组数据 刷新目标商品界面
                            List<ShopMsg> shopMsgList = (List<ShopMsg>) value;
                            // New picks are appended to the earlier ones before duplicates are
                            // removed.
                            saveGoodList.addAll(shopMsgList);
                            // Keeps the first entry for each GID. For every i, j walks down from
                            // the end, so removing index j never shifts an index still to be
                            // visited. For GIDs [A,B,A,C,B], i=0 drops index 2 giving [A,B,C,B],
                            // then i=1 drops index 3 giving [A,B,C].
                            for (int i = 0; i < saveGoodList.size(); i++) {
                                for (int j = saveGoodList.size() - 1; j > i; j--) {
                                    if (saveGoodList.get(i).getGID().equals(saveGoodList.get(j).getGID())) {
                                        saveGoodList.remove(j);
                                    }
                                }
                            }
                            // Every pick, including ones kept from earlier searches, is reset to
                            // quantity 1. Its total and original price are then set from the unit
                            // price before the member discount runs, so quantities edited in
                            // earlier rows start over.
                            for (ShopMsg msg : saveGoodList) {
                                msg.setNum(1);
                                msg.setAllprice(CommonUtils.multiply(msg.getNum(), msg.getPM_UnitPrice()));
                                msg.setPM_OriginPrice(msg.getPM_UnitPrice());
                                DiscountCaculateUtils.dealDiscount(msg, vipInfoMsg);
                            }
                            // The adapter copies the merged list into its own list, so both lists
                            // hold the same objects in the same order.
                            switchDestinationAdapter.setGoodsListData(saveGoodList);
                        }
                    }
                });
                choose.show();
                break;
        }
    }

    /**
     * Shows the order lines, each with a checkbox and an editable return quantity; the row views
     * write the check state and return quantity straight into the DataBean objects.
     */
    public class SwitchSourceAdapter extends RecyclerView.Adapter {

        private List<OrderDetailBean.DataBean> dataBeanList;

        public SwitchSourceAdapter(List<OrderDetailBean.DataBean> dataBeanList) {
            this.dataBeanList = dataBeanList;
        }

        /**
         * Replaces the content in place; the argument must be non-null, because addAll throws on
         * null.
         */
        public void setData(List<OrderDetailBean.DataBean> dataBeanList) {
            this.dataBeanList.clear();
            this.dataBeanList.addAll(dataBeanList);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new SwitchSourceHolder(LayoutInflater.from(activity).inflate(R.layout.item_switch_goods_source, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            SwitchSourceHolder holder = (SwitchSourceHolder) viewHolder;
            //初始化退货商品属性
            OrderDetailBean.DataBean bean = dataBeanList.get(i);
            // Each bind starts the line's return quantity at "0"; only the quantity field or the
            // checkbox makes it non-zero.
            bean.setRealReturnNumber("0");
            holder.tvGoodsNumber.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Stores a typed quantity only when it is strictly below the ordered number.
                    // With 3 ordered, typing 2 stores "2", while typing 3 leaves the stored value
                    // as it was.
                    if (!TextUtils.isEmpty(s)) {
                        if (Double.compare(Double.parseDouble(s.toString()), bean.getPM_Number()) < 0) {
                            bean.setRealReturnNumber(s.toString());
                        }
                    }
                }
            });
            //商品名称
            if (!TextUtils.isEmpty(NullUtils.noNullHandle(bean.getPM_Name()).toString())) {
                // An empty name or model shows "-" instead of a blank cell.
                holder.tvGoodsName.setText(NullUtils.noNullHandle(bean.getPM_Name()).toString());
            } else {
                holder.tvGoodsName.setText("-");
            }
            //条形码
            holder.tvGoodsCode.setText(NullUtils.noNullHandle(bean.getPM_Code()).toString());
            //商品型号
            if (!TextUtils.isEmpty(NullUtils.noNullHandle(bean.getPM_Modle()).toString())) {
                holder.tvGoodsDescription.setText(NullUtils.noNullHandle(bean.getPM_Modle()).toString());
            } else {
                holder.tvGoodsDescription.setText("-");
            }
            // Each price is formatted once for the emptiness test and once for display, and an
            // empty result shows "-". The cell reads unit price, then a slash, then original
            // price.
            String originPrice = TextUtils.isEmpty(Decima2KeeplUtil.format2(bean.getPM_OriginalPrice())) ? "-" : Decima2KeeplUtil.format2(bean.getPM_OriginalPrice());
            String unitPrice = TextUtils.isEmpty(Decima2KeeplUtil.format2(bean.getPM_UnitPrice())) ? "-" : Decima2KeeplUtil.format2(bean.getPM_UnitPrice());
            //价格
            holder.tvGoodsPrice.setText(String.format("%s/%s", unitPrice, originPrice));
            //数量
            String doubleNumber = TextUtils.isEmpty(CommonUtils.convertDoubleToString(bean.getPM_Number())) ? "-" : CommonUtils.convertDoubleToString(bean.getPM_Number());
            holder.tvGoodsNumber.setText(doubleNumber);
//金额
            holder.tvGoodsAmount.setText(Decima2KeeplUtil.format2(CommonUtils.mul(bean.getPM_Number(), bean.getPM_UnitPrice())));
//选择按钮
            if (!TextUtils.equals("无码商品", bean.getPM_Name())) {
                holder.ivChoose.setEnabled(true);
                // The saved check state is applied before the new listener is attached.
                holder.ivChoose.setChecked(bean.isCheck());
                holder.ivChoose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        bean.setCheck(isChecked);
                        String goodsNum = holder.tvGoodsNumber.getText().toString().trim();
                        if (isChecked) {
                            // Ticking copies the field's quantity into the bean when it is at most
                            // the ordered number; unticking resets it to "0" under the same test.
                            if (!TextUtils.isEmpty(goodsNum) && Double.compare(Double.parseDouble(goodsNum), bean.getPM_Number()) <= 0) {
                                bean.setRealReturnNumber(goodsNum);
                            }
                        } else {
                            if (!TextUtils.isEmpty(goodsNum) && Double.compare(Double.parseDouble(goodsNum), bean.getPM_Number()) <= 0) {
                                bean.setRealReturnNumber("0");
                            }
                        }
                        // The header checkbox is ticked when any line in this adapter's list is
                        // ticked, and cleared when none is.
                        boolean isCheck = false;
                        for (OrderDetailBean.DataBean dataBean : dataBeanList) {
                            if (dataBean.isCheck()) {
                                isCheck = true;
                                break;
                            }
                        }
                        cbSelect.setChecked(isCheck);
                    }
                });
                //点击整个item的时候
                holder.switchMainLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping anywhere on the row toggles the checkbox, which runs the
                        // listener above.
                        holder.ivChoose.setChecked(!holder.ivChoose.isChecked());
                    }
                });
            } else {
                holder.ivChoose.setChecked(false);
                holder.ivChoose.setEnabled(false);
            }
        }

        @Override
        public int getItemCount() {
            return dataBeanList == null ? 0 : dataBeanList.size();
        }
    }

    /**
     * Row views for a source line. ButterKnife fills these package-visible fields through the
     * generated binding class.
     */
    public class SwitchSourceHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_goods_code)
        TextView tvGoodsCode;
        @BindView(R.id.tv_goods_module)
        TextView tvGoodsDescription;
        @BindView(R.id.tv_price)
        TextView tvGoodsPrice;
        @BindView(R.id.tv_number)
        GtEditText tvGoodsNumber;
        @BindView(R.id.tv_amount)
        TextView tvGoodsAmount;
        @BindView(R.id.switch_main_layout)
        LinearLayout switchMainLayout;
        @BindView(R.id.cb_single)
        CheckBox ivChoose;

        public SwitchSourceHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 目标商品ListAdapter
     */
    public class SwitchDestinationAdapter extends RecyclerView.Adapter {

        /**
         * Rows for the goods chosen in exchange. This list holds the same ShopMsg objects as
         * saveGoodList and is what confirm passes on, so edits made in the rows reach the detail
         * dialog.
         */
        private ArrayList<ShopMsg> dataList = new ArrayList<>();

        public SwitchDestinationAdapter(ArrayList<ShopMsg> dataList) {
            this.dataList = dataList;
        }

        /**
         * Clears and refills the list object itself, so the reference handed out by getDestData
         * stays current.
         */
        public void setGoodsListData(ArrayList<ShopMsg> dataLists) {
            dataList.clear();
            dataList.addAll(dataLists);
            notifyDataSetChanged();
        }

        public ArrayList<ShopMsg> getDestData() {
            return dataList;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SwitchDestinationHolder(LayoutInflater.from(activity).inflate(R.layout.item_switch_goods_destination, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            final SwitchDestinationHolder switchDestinationHolder = (SwitchDestinationHolder) holder;
            ShopMsg shopMsg = dataList.get(position);
            //商品名称
            switchDestinationHolder.tvGoodsName.setText(NullUtils.noNullHandle(shopMsg.getPM_Name()).toString());
            //条形码
            switchDestinationHolder.tvGoodsCode.setText(NullUtils.noNullHandle(shopMsg.getPM_Code()).toString());
            //商品型号
            switchDestinationHolder.tvGoodsInfo.setText(NullUtils.noNullHandle(shopMsg.getPM_Modle()).toString());

            // The amount field accepts only money input, through a MoneyInputFilter built with a
            // limit of 20; setFilters replaces any filters set on an earlier bind.
            MoneyInputFilter moneyInputFilter = new MoneyInputFilter(20, true, "最多只能输入20位金额");
            moneyInputFilter.setMessage("最多只能输入20位金额");
            switchDestinationHolder.tvGoodsAmount.setFilters(new InputFilter[]{moneyInputFilter});
            switchDestinationHolder.tvGoodsAmount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Any change to the amount marks the pick as manually priced: empty text
                    // records 0, numeric text records its value, and non-numeric text changes
                    // nothing. Amounts written by the price and quantity watchers, and by this
                    // bind, also pass through here.
                    if (TextUtils.isEmpty(s)) {
                        shopMsg.setSwitchModifyMoney(0);
                        shopMsg.setSwitchModify(true);
                    } else {
                        if (Decima2KeeplUtil.isNumber(s.toString())) {
                            shopMsg.setSwitchModify(true);
                            shopMsg.setSwitchModifyMoney(Double.parseDouble(s.toString()));
                        }
                    }

                }
            });


            //售价
            switchDestinationHolder.etSalePrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // The price field shows a "￥" prefix only while unfocused. Gaining focus
                    // strips it, widens the field and adds the money filter so only the number is
                    // edited; losing focus restores the prefix, drops the filter and lets the
                    // field shrink.
                    String content = switchDestinationHolder.etSalePrice.getText().toString().replace("￥", "");
                    if (hasFocus) {
                        switchDestinationHolder.etSalePrice.setText(content);
                        switchDestinationHolder.etSalePrice.setMinWidth(100);
                        if (!TextUtils.isEmpty(content))
                            switchDestinationHolder.etSalePrice.setSelection(content.length());
                        MoneyInputFilter moneyInputFilter = new MoneyInputFilter(20, true, "最多只能输入20位金额");
                        moneyInputFilter.setMessage("最多只能输入20位金额");
                        switchDestinationHolder.etSalePrice.setFilters(new InputFilter[]{moneyInputFilter});
                    } else {
                        switchDestinationHolder.etSalePrice.setText(String.format("￥%s", content));
                        switchDestinationHolder.etSalePrice.setMinWidth(0);
                        switchDestinationHolder.etSalePrice.setFilters(new InputFilter[]{});
                    }
                    // Asks for a new layout so the changed minimum width takes effect.
                    switchDestinationHolder.etSalePrice.requestLayout();
                }
            });
            switchDestinationHolder.etSalePrice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // With both price and quantity present, the typed price becomes the unit price
                    // and the amount is recomputed as quantity × price; for example, quantity 2
                    // and "￥12.5" give 25.
                    String price = s.toString().replace("￥", "");
                    String goodsNum = switchDestinationHolder.tvGoodsNumber.getText().toString();
                    if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(goodsNum)) {
                        shopMsg.setPM_UnitPrice(Double.parseDouble(price));
                        switchDestinationHolder.tvGoodsAmount.setText(Decima2KeeplUtil.format2(CommonUtils.multiply(goodsNum, price)));

                    }
                }
            });
            switchDestinationHolder.tvGoodsNumber.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Mirrors the price watcher: a typed quantity is stored as the pick's number,
                    // and the amount is recomputed from the price field with its "￥" removed.
                    // Empty text leaves the stored number unchanged.
                    String price = switchDestinationHolder.etSalePrice.getText().toString().replace("￥", "");
                    if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(price)) {
                        shopMsg.setNum(Double.parseDouble(s.toString()));
                        // Keeps the cursor at the end after the plus and minus buttons replace the
                        // text.
                        switchDestinationHolder.tvGoodsNumber.setSelection(s.length());
                        switchDestinationHolder.tvGoodsAmount.setText(Decima2KeeplUtil.format2(CommonUtils.multiply(price, s.toString())));
                    }
                }
            });

            // Read before the price text is set, because that text's watcher can overwrite
            // PM_UnitPrice with the calculated price.
            String originPrice = Decima2KeeplUtil.format2(shopMsg.getPM_UnitPrice());
            switchDestinationHolder.tvOriginPrice.setText(String.format("/%s", originPrice));
            // The watchers are already attached, so these initial setText calls also run them; the
            // explicit amount set afterwards is getJisuanPrice × number.
            switchDestinationHolder.etSalePrice.setText(String.format("￥%s", Decima2KeeplUtil.format2(shopMsg.getJisuanPrice())));
//数量
            switchDestinationHolder.tvGoodsNumber.setText(CommonUtils.convertDoubleToString(shopMsg.getNum()));
//金额
            switchDestinationHolder.tvGoodsAmount.setText(Decima2KeeplUtil.format2(Decima2KeeplUtil.multiply(shopMsg.getJisuanPrice(), shopMsg.getNum())));
            switchDestinationHolder.addNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchDestinationHolder.tvGoodsNumber.requestFocus();
                    // An empty quantity counts as 0, so plus on an empty field gives 1, and 2
                    // becomes 3. The new text passes through the quantity watcher.
                    double num = 0.0;
                    if (!TextUtils.isEmpty(switchDestinationHolder.tvGoodsNumber.getText())) {
                        num = Double.parseDouble(switchDestinationHolder.tvGoodsNumber.getText().toString());
                    }
                    switchDestinationHolder.tvGoodsNumber.setText(Decima2KeeplUtil.stringToDecimalNew(CommonUtils.convertDoubleToString(num + 1)));
                }
            });
            switchDestinationHolder.subtractNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchDestinationHolder.tvGoodsNumber.requestFocus();
                    if (!TextUtils.isEmpty(switchDestinationHolder.tvGoodsNumber.getText())) {
                        double num = Double.parseDouble(switchDestinationHolder.tvGoodsNumber.getText().toString());
                        // Minus acts only above 1, so the buttons never take the quantity below 1;
                        // an empty field is left as it is.
                        if (num > 1) {
                            switchDestinationHolder.tvGoodsNumber.setText(Decima2KeeplUtil.stringToDecimalNew(CommonUtils.convertDoubleToString(num - 1)));
                        }
                    }
                }
            });
            switchDestinationHolder.tvGoodsNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchDestinationHolder.tvGoodsNumber.requestFocus();
                    // Tapping the quantity clears it for retyping; the empty text does not change
                    // the stored number.
                    switchDestinationHolder.tvGoodsNumber.setText("");
                }
            });
            //删除商品
            switchDestinationHolder.tvDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the same index from both lists, which stay parallel because
                    // setGoodsListData copies saveGoodList in order.
                    dataList.remove(position);
                    saveGoodList.remove(position);
                    notifyDataSetChanged();
                }
            });

        }

        @Override
        public int getItemCount() {
            return dataList == null ? 0 : dataList.size();
        }
    }

    /**
     * Row views for a chosen good; the price, quantity and amount are editable fields, filled by
     * the generated binding class.
     */
    public class SwitchDestinationHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_goods_code)
        TextView tvGoodsCode;
        @BindView(R.id.tv_goods_info)
        TextView tvGoodsInfo;
        @BindView(R.id.tv_origin_price)
        TextView tvOriginPrice;
        @BindView(R.id.et_sale_price)
        GtEditText etSalePrice;
        @BindView(R.id.tv_number)
        ExtendedEditText tvGoodsNumber;
        @BindView(R.id.tv_amount)
        EditText tvGoodsAmount;
        @BindView(R.id.tv_del)
        TextView tvDel;
        @BindView(R.id.add_number)
        TextView addNumber;
        @BindView(R.id.subtract_number)
        TextView subtractNumber;

        public SwitchDestinationHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
