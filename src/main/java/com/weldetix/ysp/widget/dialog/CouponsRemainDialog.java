/*
 * Dialog listing a member's remaining coupons, with a window of 30% of screen width and 85% of
 * screen height. onCreate binds the RecyclerView and builds a CouponAdapter over the member's
 * coupon list. The adapter picks a row layout by discount type and fills in price, threshold,
 * name, expiry and scope text. Tapping a row's display area toggles its detailed usage lines.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.CommonAdapter;
import com.weldetix.ysp.adapter.CommonViewHolder;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.StringUtil;

import java.util.List;

public class CouponsRemainDialog extends Dialog {

    private Activity activity;

    @BindView(R.id.vip_coupon_remain)
    RecyclerView vipCouponRemain;

    private VipInfoMsg infoMsg;

    private  CouponAdapter couponAdapter;

    public CouponsRemainDialog(@NonNull Activity context, VipInfoMsg msg) {
        super(context, R.style.ActionSheetDialogStyleNew);
        activity = context;
        this.infoMsg= msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_coupon_remain);
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Display display = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Window size is taken from the display, so on a 1080 x 1920 display the window is 324 x
        // 1632 pixels.
        lp.width = (int) (display.getWidth() * 0.30); //设置宽度
        lp.height = (int) (display.getHeight() * 0.85);
        // The changed attributes only take effect once they are written back to the window.
        getWindow().setAttributes(lp);
        initCouponAdapter();
    }
    @OnClick({R.id.iv_close})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    private void initCouponAdapter() {
        // The adapter reads its rows from the member info passed to the constructor.
        couponAdapter = new CouponAdapter(infoMsg.getCouponsList(),activity);
        vipCouponRemain.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL,false));
        vipCouponRemain.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every item gets 10 px on the right and bottom, and the first item also gets 10
                // px on top, so the gaps are even from the list's top edge.
                outRect.set(0, 0, 10, 10);
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.top = 10;
                }
            }
        });
        vipCouponRemain.setAdapter(couponAdapter);
    }

    private class CouponAdapter extends CommonAdapter<VipInfoMsg.CouponsListBean> {

        public CouponAdapter(List<VipInfoMsg.CouponsListBean> data, Context mContext) {
            super(data, mContext);
        }

        @Override
        public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // View type is the coupon's discount type: 1 uses the money layout, while 2 and any
            // other value use the discount layout.
            switch (viewType) {
                case 1:
                    return new CommonViewHolder(
                            LayoutInflater.from(context).inflate(R.layout.item_coupon_remain_money, parent, false)
                    );
                case 2:
                    return new CommonViewHolder(
                            LayoutInflater.from(context).inflate(R.layout.item_coupon_remain_discount, parent, false)
                    );
                default:
                    return new CommonViewHolder(
                            LayoutInflater.from(context).inflate(R.layout.item_coupon_remain_discount, parent, false)
                    );
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Returning the discount type directly ties each row's viewType to the cases handled
            // in onCreateViewHolder.
            return  getItem(position).getEC_DiscountType();
        }

        @Override
        protected int getLayoutId(int type) {
            return 0;
        }

        @Override
        protected void updateUi(CommonViewHolder holder, int position) {
            VipInfoMsg.CouponsListBean bean =getItem(position);
            TextView tvPrice = holder.getItemView(R.id.tv_coupon_price);
            TextView tvLimit = holder.getItemView(R.id.tv_coupon_limit);
            TextView tvName = holder.getItemView(R.id.tv_coupon_name);
            TextView tvDate = holder.getItemView(R.id.tv_coupon_date);
            TextView tvShopLimit = holder.getItemView(R.id.tv_shop_limit);
            TextView tvUseLimit = holder.getItemView(R.id.tv_use_limit);
            RelativeLayout ivDisplay = holder.getItemView(R.id.iv_display);

            // For type 2 the stored discount is divided by 10 before display, so 85 becomes 8.5;
            // other types show the stored amount.
            if (bean.getEC_DiscountType() == 2) {
                tvPrice.setText(CommonUtils.convertDoubleToString((bean.getEC_Discount()/10.0)));
            } else {
                tvPrice.setText(CommonUtils.convertDoubleToString(bean.getEC_Discount()));
            }
            // Threshold line reads "usable over X", where X is the denomination formatted by
            // convertDoubleToString.
            tvLimit.setText(String.format("满%s可用", CommonUtils.convertDoubleToString(bean.getEC_Denomination())));
            tvName.setText(StringUtil.subabstrackString(bean.getEC_Name(),15));
            // A null or empty end time is shown as permanently valid.
            if(TextUtils.isEmpty(bean.getVCR_EndTime())){
                tvDate.setText("永久有效");
            }else{
                tvDate.setText(bean.getVCR_EndTime());
            }
            // shopScope keeps the all-shops text unless SM_Name is something other than exactly
            // 全部; in that case useShop carries the shop name itself.
            String shopScope = "全部店铺可用";
            String useShop = "";
            String useGoods = "";
            if (TextUtils.equals(bean.getSM_Name(), "全部")) {
                useShop = "全部店铺可用";
            } else {
                useShop = bean.getSM_Name();
                shopScope = "指定店铺可用";
            }
            List<String> goodsList = bean.getPM_GIDList();
            // A null or empty goods list means the coupon applies to all goods.
            if(goodsList ==null ||  goodsList.isEmpty()){
                useGoods = "全部商品可用";
            }else{
                useGoods = "指定商品可用";
            }

            // The summary joins the shop scope and goods scope. The detail shows them as two
            // numbered lines, for example 1.<shop name> then 2. with the specified-goods text.
            tvShopLimit.setText(String.format("%s %s", shopScope, useGoods));
            tvUseLimit.setText(String.format("1.%s\n2.%s", useShop, useGoods));
            // A fresh listener is set on each bind, so the toggle on a recycled row acts on that
            // row's current tvUseLimit.
            ivDisplay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tvUseLimit.getVisibility() == View.VISIBLE) {
                        tvUseLimit.setVisibility(View.GONE);
                    } else {
                        tvUseLimit.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

}
