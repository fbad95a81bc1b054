package com.weldetix.ysp.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.tools.CommonUtils;

import java.util.ArrayList;

/**
 * The goods lines of the consignment cashier. A tapped line is reported to callBack.onResponse
 * with its position as the response code; the delete button reports the position to
 * callBack.onErrorResponse, which removes the line. Minus and plus change the quantity by one:
 * never below one, and for consigned lines (type 1) never above the quantity left on the order.
 */
public class ShopLeftAdapter extends CommonAdapter<ShopMsg> {
    private final CallBack callBack;
    private final HandlerOperationEvent operationEvent;
    private int type;

    public ShopLeftAdapter(Activity activity, VipInfoMsg vipInfoMsg, ArrayList<ShopMsg> list, CallBack callBack,
                           HandlerOperationEvent operationEvent) {
        super(list, activity);
        this.callBack = callBack;
        this.operationEvent = operationEvent;
    }

    /** 0: goods from the shelf; 1: lines taken from a consignment order. */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected int getLayoutId(int itemType) {
        return R.layout.item_shop_left;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void updateUi(CommonViewHolder holder, int position) {
        ShopMsg item = getItem(position);
        ((TextView) holder.getItemView(R.id.tv_name)).setText(item.getPM_Name());
        ((TextView) holder.getItemView(R.id.tv_num)).setText(CommonUtils.convertDoubleToString(item.getNum()));
        ((TextView) holder.getItemView(R.id.tv_price)).setText("￥" + CommonUtils.convertDoubleToString(item.getPM_UnitPrice()));
        holder.getContentView().setBackgroundResource(item.isCheck() ? R.color.item_bg : R.color.white);
        holder.getContentView().setOnClickListener(v ->
                callBack.onResponse(new Gson().fromJson("{\"code\":\"" + holder.getAdapterPosition() + "\"}", BaseRes.class)));
        holder.getItemView(R.id.iv_reduce).setOnClickListener(v -> {
            if (item.getNum() > 1) {
                item.setNum(CommonUtils.del(item.getNum(), 1));
                notifyItemChanged(holder.getAdapterPosition());
                operationEvent.handleReduce(item, holder.getAdapterPosition());
            }
        });
        holder.getItemView(R.id.iv_plus).setOnClickListener(v -> {
            if (type == 1 && item.getNum() + 1 > item.getStock_Number()) {
                ToastUtils.showLong("数量不足");
                return;
            }
            item.setNum(CommonUtils.add(item.getNum(), 1));
            notifyItemChanged(holder.getAdapterPosition());
            operationEvent.handlePlus(item, holder.getAdapterPosition());
        });
        holder.getItemView(R.id.btn_del).setOnClickListener(v -> {
            int at = holder.getAdapterPosition();
            operationEvent.handlerDelete(item, at);
            callBack.onErrorResponse(at);
        });
    }

    public interface HandlerOperationEvent {
        void handlerDelete(ShopMsg shopBean, int position);

        void handleReduce(ShopMsg shopBean, int position);

        void handlePlus(ShopMsg shopBean, int position);
    }
}
