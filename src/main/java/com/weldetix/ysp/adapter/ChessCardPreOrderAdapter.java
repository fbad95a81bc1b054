/*
 * Binds one reservation row per item and turns row button taps into calls to four abstract
 * handlers that a subclass supplies. updateUi fills the text fields and derives two things from
 * TB_State (89 or 90): which buttons show, and the shop label. It also reformats the start time
 * and colours it by DateTimeUtil.isOverTime. The cancel button's caption, set during binding,
 * later decides which handler a tap on it reaches.
 */
package com.weldetix.ysp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.ChessCardPreOrderBean;
import com.weldetix.ysp.tools.DateTimeUtil;

import java.text.ParseException;
import java.util.List;

/**
 * Abstract, so each screen that uses it subclasses it and decides what use, modify, cancel and
 * return actually do.
 */
public abstract class ChessCardPreOrderAdapter extends CommonAdapter<ChessCardPreOrderBean.DataListBean> {

    public ChessCardPreOrderAdapter(List<ChessCardPreOrderBean.DataListBean> mData, Context context) {
        super(mData, context);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_fragment_chess_card_pre_order;
    }

    @Override
    protected void updateUi(CommonViewHolder holder, int position) {
        // Every view is looked up fresh on each bind, so a recycled row has each field it sets
        // rewritten for the current item.
        final ChessCardPreOrderBean.DataListBean dataListBean = getItem(position);
        final TextView customerName = holder.getItemView(R.id.tv_pre_order_name);
        final TextView appointmentTime = holder.getItemView(R.id.tv_pre_order_time);
        final TextView appointment_people = holder.getItemView(R.id.tv_pre_order_people);
        final TextView appointment_phone = holder.getItemView(R.id.tv_pre_order_phone);
        final TextView appointmentShop = holder.getItemView(R.id.tv_pre_order_shop);
        final TextView appointmentRemark = holder.getItemView(R.id.tv_pre_order_remark);
        final TextView tvPreOrderUse = holder.getItemView(R.id.tv_pre_order_use);
        final TextView tvPreOrderModify = holder.getItemView(R.id.tv_pre_order_modify);
        final TextView tvPreOrderCancel = holder.getItemView(R.id.tv_pre_order_cancel);
        final TextView tvPreOrderNotUse = holder.getItemView(R.id.tv_pre_order_not_use);

        customerName.setText(dataListBean.getTM_Name());
        // An empty or null start time blanks the field and resets it to the neutral colour, so a
        // reused row never keeps an earlier item's time or red colour.
        if (!TextUtils.isEmpty(dataListBean.getTB_STime())) {
            String date = "";
            try {
                // The stored time is parsed to a stamp and printed again at minute precision. On a
                // ParseException the raw stored string is shown unchanged instead.
                date = DateTimeUtil.formatDateTimeMinuteToString(DateTimeUtil.convertDateToStamp(dataListBean.getTB_STime()));
            } catch (ParseException e) {
                date = dataListBean.getTB_STime();
            }
            // When isOverTime returns true the time is shown plainly in text66. Otherwise "(超时)"
            // is appended after the time and the colour switches to red_botton.
            if (DateTimeUtil.isOverTime(dataListBean.getTB_STime())) {
                appointmentTime.setText(date);
                appointmentTime.setTextColor(ContextCompat.getColor(context, R.color.text66));
            } else {
                appointmentTime.setText(String.format("%s(超时)", date));
                appointmentTime.setTextColor(ContextCompat.getColor(context, R.color.red_botton));
            }
        } else {
            appointmentTime.setText("");
            appointmentTime.setTextColor(ContextCompat.getColor(context, R.color.text66));
        }
        // State 90 hides modify (GONE), makes not-use INVISIBLE so it still holds its space, and
        // captions cancel "退订". State 89 shows modify, removes not-use and captions cancel "取消".
        if (dataListBean.getTB_State() == 90) {
            tvPreOrderModify.setVisibility(View.GONE);
            tvPreOrderCancel.setText("退订");
            tvPreOrderNotUse.setVisibility(View.INVISIBLE);
        } else if (dataListBean.getTB_State() == 89) {
            tvPreOrderModify.setVisibility(View.VISIBLE);
            tvPreOrderNotUse.setVisibility(View.GONE);
            tvPreOrderCancel.setText("取消");
        }
        appointment_people.setText(dataListBean.getTB_Name());
        appointment_phone.setText(dataListBean.getTB_Phone());
        // The shop label is derived from the reservation state, not from a shop field of the bean.
        appointmentShop.setText(getPreOrderShop(dataListBean.getTB_State()));
        appointmentRemark.setText(dataListBean.getTB_Remark());
        // One listener serves all three buttons and dispatches on the tapped view's id. It
        // captures the item of this bind, so a rebound row gets a new listener tied to its new
        // item.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_pre_order_use:
                        HandlerPreOrderUse(dataListBean);
                        break;
                    case R.id.tv_pre_order_modify:
                        HandlerPreOrderModify(dataListBean);
                        break;
                    case R.id.tv_pre_order_cancel:
                        // The handler is chosen by the cancel button's current caption, so the
                        // caption set above is what routes a tap. "取消" calls
                        // HandlerPreOrderCancel, "退订" calls HandlerPreOrderReturn, and any other
                        // caption does nothing.
                        if (TextUtils.equals(tvPreOrderCancel.getText().toString(), "取消")) {
                            HandlerPreOrderCancel(dataListBean);
                        } else {
                            if (TextUtils.equals(tvPreOrderCancel.getText().toString(), "退订")) {
                                HandlerPreOrderReturn(dataListBean);
                            }
                        }
                        break;
                }
            }
        };
        tvPreOrderUse.setOnClickListener(clickListener);
        tvPreOrderModify.setOnClickListener(clickListener);
        tvPreOrderCancel.setOnClickListener(clickListener);
    }

    protected abstract void HandlerPreOrderUse(ChessCardPreOrderBean.DataListBean data);

    protected abstract void HandlerPreOrderModify(ChessCardPreOrderBean.DataListBean data);

    protected abstract void HandlerPreOrderCancel(ChessCardPreOrderBean.DataListBean data);

    protected abstract void HandlerPreOrderReturn(ChessCardPreOrderBean.DataListBean data);

    /**
     * 预定门店
     *
     * @param orderShop 预订状态（89 线下，90 线上）
     */
    private String getPreOrderShop(int orderShop) {
        // State 89 gives "线下预订" and 90 gives "线上预订". Any other value leaves the empty string, so
        // the shop field shows nothing.
        String preOrderShop = "";
        switch (orderShop) {
            case 89:
                preOrderShop = "线下预订";
                break;
            case 90:
                preOrderShop = "线上预订";
                break;
        }
        return preOrderShop;
    }
}
