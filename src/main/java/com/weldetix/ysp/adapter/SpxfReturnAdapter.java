/*
 * Lists the lines of an order so the user can tick lines to return and enter how many of each.
 * Each bind fills a row from its bean and disables the row when the ordered count equals the count
 * already returned. It prefills the return field with the remainder and wires a row click, a check
 * listener and a focus-bound text watcher, which write the tick and a validated return count back
 * into that same bean. After each tick change mBack learns whether any line is ticked; after a
 * valid count edit on a ticked line it gets an empty string.
 */
package com.weldetix.ysp.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.OrderDetailBean;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.Decima2KeeplUtil;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.widget.dialog.LoadingDialog;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * 功能描述：商品详情的适配器
 */
public class SpxfReturnAdapter extends RecyclerView.Adapter {

    private Activity context;
    /**
     * Keeps the constructor's list itself, not a copy, so setParams and the listeners change the
     * caller's list and its beans.
     */
    private List<OrderDetailBean.DataBean> dataBeanList = new ArrayList<>();
    private Dialog dialog;
    private InterfaceBack mBack;

    public SpxfReturnAdapter(Activity context, List<OrderDetailBean.DataBean> list, InterfaceBack mBack) {
        this.context = context;
        this.mBack = mBack;
        this.dataBeanList = list;
        dialog = LoadingDialog.loadingDialog(context, 1);
    }

    /**
     * Empties the held list and refills it from mGoodsFilter, so the list object, and the caller's
     * reference to it, stays the same.
     */
    public void setParams(List<OrderDetailBean.DataBean> mGoodsFilter) {
        dataBeanList.clear();
        dataBeanList.addAll(mGoodsFilter);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.spxf_return_iten_view, parent, false);
        return new SpxfReturnViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final OrderDetailBean.DataBean orderBean = dataBeanList.get(position);
        final SpxfReturnViewHolder spxfReturnViewHolder = (SpxfReturnViewHolder) holder;
        // Detach the old listener first: a recycled holder still carries the listener of the bean
        // it showed before, and setChecked would otherwise write this row's state into that other
        // bean and call mBack.
        spxfReturnViewHolder.ivBaseChoose.setOnCheckedChangeListener(null);
        spxfReturnViewHolder.ivBaseChoose.setChecked(orderBean.isCheck());
        //-------------------------------------------中间文字布局-------------------------------
        spxfReturnViewHolder.tvGoodsInfo.setText(TextUtils.isEmpty(NullUtils.noNullHandle(orderBean.getPM_Name()).toString()) ? "-" : NullUtils.noNullHandle(orderBean.getPM_Name()).toString()); //名称
        spxfReturnViewHolder.tvGoodsCode.setText(NullUtils.noNullHandle(orderBean.getPM_Code()).toString());//货号
        spxfReturnViewHolder.tvGoodsDescription.setText(TextUtils.isEmpty(NullUtils.noNullHandle(orderBean.getPM_Modle()).toString()) ? "-" : NullUtils.noNullHandle(orderBean.getPM_Modle()).toString());//描述
        // Each price falls back to "-" when format2 gives an empty string, so the cell always
        // shows both sides of the slash.
        String pmOriginalPrice = TextUtils.isEmpty(Decima2KeeplUtil.format2(orderBean.getPM_OriginalPrice())) ? "-" : Decima2KeeplUtil.format2(orderBean.getPM_OriginalPrice());
        String pmUnitPrice = TextUtils.isEmpty(Decima2KeeplUtil.format2(orderBean.getPM_UnitPrice())) ? "-" : Decima2KeeplUtil.format2(orderBean.getPM_UnitPrice());
        spxfReturnViewHolder.tvGoodsPrice.setText(String.format("%s/%s", pmUnitPrice, pmOriginalPrice)); //现价/原价
        spxfReturnViewHolder.tvGoodsNumber.setText(TextUtils.isEmpty(CommonUtils.convertDoubleToString(orderBean.getPM_Number())) ? "-" : CommonUtils.convertDoubleToString(orderBean.getPM_Number())); //数量
        spxfReturnViewHolder.tvGoodsAmount.setText(Decima2KeeplUtil.format2(orderBean.getPlanMoney())); //金额
        spxfReturnViewHolder.tvGoodsScore.setText(TextUtils.isEmpty(CommonUtils.convertDoubleToString(orderBean.getIntegral())) ? "-" : CommonUtils.convertDoubleToString(orderBean.getIntegral())); //积分

        spxfReturnViewHolder.tvReturnNumber.setText(TextUtils.isEmpty(CommonUtils.convertDoubleToString(orderBean.getRefundNum())) ? "-" : CommonUtils.convertDoubleToString(orderBean.getRefundNum()));//已退货数量

        // Exact comparison of doubles: 5 ordered and 5 returned disables the row, 5 and 2 leaves
        // it active, and a returned count above the ordered one also leaves it active.
        if (Double.compare(orderBean.getPM_Number(), orderBean.getRefundNum()) == 0) {//实际数量等于已退货数量 ，该条目不可再操作
            disableItem(spxfReturnViewHolder.llItemLayout);
        }
        //待退数量默认为实际数量-已退货数量
        spxfReturnViewHolder.etGoodsReturnNumbers.setText(CommonUtils.convertDoubleToString(orderBean.getPM_Number() - orderBean.getRefundNum()));
        spxfReturnViewHolder.etGoodsReturnNumbers.setSelection(spxfReturnViewHolder.etGoodsReturnNumbers.getText().length());

        //点击条目
        spxfReturnViewHolder.llItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggling the box fires the check listener below, so a row tap and a box tap take
                // the same path.
                spxfReturnViewHolder.ivBaseChoose.setChecked(!spxfReturnViewHolder.ivBaseChoose.isChecked());
            }
        });
        //点击多选按钮
        spxfReturnViewHolder.ivBaseChoose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The flag is written before validation, so a row counts as ticked even when its
                // count is empty or not a number, and realReturnNumber then keeps whatever it held
                // before.
                orderBean.setCheck(isChecked);
                if (orderBean.isCheck()) {//如果选中
                    //首先判断待退数量是否符合条件
                    String str = spxfReturnViewHolder.etGoodsReturnNumbers.getText().toString();
                    if (TextUtils.isEmpty(str)) { //如果是空
                        //不做处理
                    } else {
                        if (Decima2KeeplUtil.isNumber(str)) { //如果是数字
                            double returnNumber = Double.parseDouble(str);

                            // Remaining is ordered minus already returned. E.g. 5 ordered, 2
                            // returned and 4 typed: 3 is below 4, so a toast shows and both the
                            // field and the bean's return count are reset to the remaining 3.
                            if (Double.compare(orderBean.getPM_Number() - orderBean.getRefundNum(), returnNumber) < 0) {
                                ToastUtils.showLong("退货数量不能大于实际数量");
                                spxfReturnViewHolder.etGoodsReturnNumbers.setText(Decima2KeeplUtil.doubleTrans(orderBean.getPM_Number() - orderBean.getRefundNum()));
                                orderBean.setRealReturnNumber(Decima2KeeplUtil.doubleTrans(orderBean.getPM_Number() - orderBean.getRefundNum()));
                            } else if (Double.compare(returnNumber, 0) < 0) {
                                ToastUtils.showLong("退货数量必须不能小于零");
                                orderBean.setRealReturnNumber("0");
                            } else {
                                orderBean.setRealReturnNumber(str);
                            }

                        }
                    }

                }

                // Scans every bean, not just this one, so mBack gets true while any line in the
                // list is ticked and false once the last tick is cleared.
                boolean check = false;
                for (OrderDetailBean.DataBean dataBean : dataBeanList) {
                    if (dataBean.isCheck()) {
                        check = true;
                        break;
                    }
                }
                mBack.onResponse(check);
            }

        });
        // A new watcher is made on each bind and attached only while the field has focus, so it
        // checks what the user types rather than text set during bind.
        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (!TextUtils.isEmpty(editable.toString())) {

                    if (Decima2KeeplUtil.isNumber(editable.toString())) { //判断是否为数字
                        double returnNumber = Double.parseDouble(editable.toString());
                        // Same clamp as in the check listener, except the field keeps the typed
                        // text; only the bean gets the remaining count.
                        if (Double.compare(orderBean.getPM_Number() - orderBean.getRefundNum(), returnNumber) < 0) {
                            ToastUtils.showLong("退货数量不能大于实际数量");
                            orderBean.setRealReturnNumber(Decima2KeeplUtil.doubleTrans((orderBean.getPM_Number() - orderBean.getRefundNum())));
                        } else if (Double.compare(returnNumber, 0) < 0) {
                            ToastUtils.showLong("退货数量必须不能小于零");
                            orderBean.setRealReturnNumber("0");
                        } else {
                            // Only a valid count on a ticked line notifies mBack, and with an
                            // empty string rather than the Boolean sent on tick changes.
                            orderBean.setRealReturnNumber(editable.toString());
                            if (orderBean.isCheck()) {
                                mBack.onResponse("");
                            }
                        }

                    }
                }

            }
        };
        //待退货数量
        spxfReturnViewHolder.etGoodsReturnNumbers.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Attaching on focus and detaching on blur means text set while the field is
                // unfocused, such as the prefill above, runs no validation; detaching removes only
                // this bind's watcher.
                if (b)
                    spxfReturnViewHolder.etGoodsReturnNumbers.addTextChangedListener(textWatcher);
                else
                    spxfReturnViewHolder.etGoodsReturnNumbers.removeTextChangedListener(textWatcher);

            }
        });


        // Runs the row click handler once per bind: the box flips from the state restored above,
        // and the check listener, now attached, stores the flipped state in the bean and reports
        // to mBack.
        spxfReturnViewHolder.llItemLayout.performClick();
    }

    /**
     * 遍历列表，设置条目不可用
     *
     * @param view 条目
     */
    private void disableItem(View view) {
        // Breadth-first walk over the row's view tree: each view's children are queued at the back
        // before the view itself is disabled, so every descendant is reached.
        Deque<View> deque = new ArrayDeque<>();
        deque.add(view);

        while (!deque.isEmpty()) {

            View currentView = deque.getFirst();
            if (currentView instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) currentView;
                int childCount = viewGroup.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    deque.addLast(viewGroup.getChildAt(i));
                }
            }
            currentView.setEnabled(false);
            currentView.setClickable(false);
            currentView.setFocusable(false);
            currentView.setBackgroundResource(R.drawable.selector_edit_green_gray_disable);

            // Removes the view just handled; it is still at the front because its children were
            // only added at the back.
            deque.pollFirst();
        }
    }

    /**
     * A fully returned line has a row type of its own: disableItem is never undone, so its rows
     * are not handed to lines that can still be returned.
     */
    @Override
    public int getItemViewType(int position) {
        OrderDetailBean.DataBean orderBean = dataBeanList.get(position);
        return Double.compare(orderBean.getPM_Number(), orderBean.getRefundNum()) == 0 ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    public class SpxfReturnViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_single)
        CheckBox ivBaseChoose;
        @BindView(R.id.tv_goods_code)
        TextView tvGoodsCode;
        @BindView(R.id.tv_goods_info)
        TextView tvGoodsInfo;
        @BindView(R.id.tv_goods_description)
        TextView tvGoodsDescription;
        @BindView(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @BindView(R.id.tv_number)
        TextView tvGoodsNumber;
        @BindView(R.id.tv_amount)
        TextView tvGoodsAmount;
        @BindView(R.id.tv_score)
        TextView tvGoodsScore;
        @BindView(R.id.tv_return_number)
        TextView tvReturnNumber;
        @BindView(R.id.tv_return_numbers)
        EditText etGoodsReturnNumbers;
        @BindView(R.id.ll_item_layout)
        LinearLayout llItemLayout;

        public SpxfReturnViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
