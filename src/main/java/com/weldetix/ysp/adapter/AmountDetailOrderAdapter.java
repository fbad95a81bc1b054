/*
 * Shows amount detail records as RecyclerView rows, one KsxfHolder per record. Rows inflate a
 * single layout and bind their text views through ButterKnife. onBindViewHolder copies each
 * record's order, member, amount, balance, creator and shop fields into those views. It also
 * builds one payment text from the eleven per-method change amounts, listing only those above
 * zero.
 */
package com.weldetix.ysp.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.AmountDetailBean;
import com.weldetix.ysp.tools.NullUtils;

import java.util.ArrayList;
import java.util.List;

public class AmountDetailOrderAdapter extends RecyclerView.Adapter {

    /**
     * Row data; the constructor replaces this empty list with the caller's list, so the list is
     * shared rather than copied.
     */
    private List<AmountDetailBean.DataBean.DataListBean> mDatas = new ArrayList<>();
    private Activity context;

    public AmountDetailOrderAdapter(List<AmountDetailBean.DataBean.DataListBean> mDatas, Activity context) {
        this.mDatas = mDatas;
        this.context = context;
    }

    /**
     * Appends to the list given to the constructor, so the caller's list grows too. It sends no
     * change notification, so the caller must notify the adapter before new rows show.
     */
    public void setParams(List<AmountDetailBean.DataBean.DataListBean> mDatas) {
        this.mDatas.addAll(mDatas);
    }

    /**
     * Returns the live backing list, not a copy; edits to it change what the adapter shows after
     * the next notify.
     */
    public List<AmountDetailBean.DataBean.DataListBean> getList() {
        return mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_amount_detail_order, parent, false);
        return new KsxfHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates KsxfHolder rows.
        KsxfHolder ksxfHolder = (KsxfHolder) holder;
        AmountDetailBean.DataBean.DataListBean item = mDatas.get(position);
        ksxfHolder.ordercode.setText(NullUtils.noNullHandle(item.getOrderCode()).toString());
        ksxfHolder.ordertime.setText(NullUtils.noNullHandle(item.getTime()).toString());
        String vipName = NullUtils.noNullHandle(item.getVIP_Name()).toString();
        ksxfHolder.vipName.setText(vipName);
        ksxfHolder.vipCard.setText(NullUtils.noNullHandle(item.getVCH_Card()).toString());
        ksxfHolder.amountType.setText(NullUtils.noNullHandle(item.getIdentifying()).toString());
        // The currency sign is joined to the money before noNullHandle sees it, so that call
        // always receives a non-null string.
        ksxfHolder.ysMonery.setText(NullUtils.noNullHandle("￥" + item.getMoney()).toString());
        double cashChange = item.getCashChange();
        double unionChange = item.getUnionChange();
        double integralChange = item.getIntegralChange();
        double weChatChange = item.getWeChatChange();
        double alipayChange = item.getAlipayChange();
        double couponChange = item.getCouponChange();
        double barCodeChange = item.getBarCodeChange();
        double otherChange = item.getOtherChange();
        double meituanChange = item.getMeituanChange();
        double publicChange = item.getPublicChange();
        double daikinChange =  item.getDaikinChange();
        // Each method whose change is above zero adds a name(amount) part in this fixed order,
        // with no separator. For example, cash 10.0 and WeChat 5.5 give 现金(10.0)微信(5.5). Zero or
        // negative amounts are left out, and if none is positive the text is empty.
        StringBuffer buffer = new StringBuffer();
        if (cashChange > 0) {
            buffer.append("现金(" + cashChange + ")");
        }
        if (weChatChange > 0) {
            buffer.append("微信(" + weChatChange + ")");
        }
        if (alipayChange > 0) {
            buffer.append("支付宝(" + alipayChange + ")");
        }
        if (unionChange > 0) {
            buffer.append("银联(" + unionChange + ")");
        }
        if (barCodeChange > 0) {
            buffer.append("扫码(" + barCodeChange + ")");
        }
        if (integralChange > 0) {
            buffer.append("积分(" + integralChange + ")");
        }
        if (otherChange > 0) {
            buffer.append("其它(" + otherChange + ")");
        }
        if (couponChange > 0) {
            buffer.append("优惠券(" + couponChange + ")");
        }
        if (meituanChange > 0) {
            buffer.append("美团券(" + meituanChange + ")");
        }
        if (publicChange > 0) {
            buffer.append("大众券(" + publicChange + ")");
        }
        if (daikinChange > 0){
            buffer.append("代金券(" + daikinChange + ")");
        }
        ksxfHolder.payInfo.setText(buffer.toString());
        ksxfHolder.payDetail.setText(NullUtils.noNullHandle(item.getInstruction()).toString());
        ksxfHolder.payBeforeBlance.setText(NullUtils.noNullHandle(item.getBalanceTheChange()).toString());
        ksxfHolder.changeBlance.setText(NullUtils.noNullHandle(item.getBalanceChange()).toString());
        ksxfHolder.payAfterBlance.setText(NullUtils.noNullHandle(item.getBalanceAfterChange()).toString());
        ksxfHolder.createName.setText(NullUtils.noNullHandle(item.getCreator()).toString());
        ksxfHolder.shopName.setText(NullUtils.noNullHandle(item.getShopName()).toString());
    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor gives zero rows instead of a crash here.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Non-static inner holder whose annotated fields are filled by ButterKnife.bind in its
     * constructor.
     */
    class KsxfHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ordercode)
        TextView ordercode;
        @BindView(R.id.ordertime)
        TextView ordertime;
        @BindView(R.id.vip_name)
        TextView vipName;
        @BindView(R.id.vip_card)
        TextView vipCard;
        @BindView(R.id.ys_monery)
        TextView ysMonery;
        @BindView(R.id.pay_info)
        TextView payInfo; //支付方式
        @BindView(R.id.pay_detail)
        TextView payDetail;
        @BindView(R.id.pay_before_blance)
        TextView payBeforeBlance;
        @BindView(R.id.change_blance)
        TextView changeBlance;
        @BindView(R.id.pay_after_blance)
        TextView payAfterBlance;
        @BindView(R.id.create_name)
        TextView createName;
        @BindView(R.id.shop_name)
        TextView shopName;
        @BindView(R.id.amount_type)
        TextView amountType;

        public KsxfHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
