/*
 * Shows a dialog that lists the staff of one goods order so they can be changed. onCreate sizes
 * the window, wires the buttons, and builds a ModifyStaffAdapterNew with the order's GID and a
 * forwarding callback. It then queries the order detail, and the parsed list is handed to the
 * adapter on the UI thread. Confirm closes the dialog and asks the adapter to apply its changes,
 * and adapter responses reach the caller through the constructor's CallBack.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.ModifyStaffAdapterNew;
import com.weldetix.ysp.bean.GoodsOrderDetailBeanNew;
import com.weldetix.ysp.bean.OrderDetailBean;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;

import java.lang.reflect.Type;
import java.util.List;

public class ModifyStaffDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.staff_content)
    RecyclerView staffRecyclerView;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.root_view)
    LinearLayout rootView;

    private Activity mContext;
    private GoodsOrderDetailBeanNew.DataBean.DataListBean dataListBean;
    private ModifyStaffAdapterNew modifyStaffAdapterNew;
    private List<OrderDetailBean.DataBean> dataBeanList;
    private CallBack callBack;
    private int staffType;

    /**
     * Only stores the order row and the caller's callback; views, adapter and the network query
     * are all set up later in onCreate.
     */
    public ModifyStaffDialog(Activity context, int staffType, GoodsOrderDetailBeanNew.DataBean.DataListBean dataListBean, CallBack callBack) {
        super(context);
        this.mContext = context;
        this.dataListBean = dataListBean;
        this.callBack = callBack;
        this.staffType = staffType;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_modify_staff_new);
        // Binding must follow setContentView, since the views are looked up in the content just
        // set.
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Display d = mContext.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // The window is sized from the display: 80% of width and 60% of height, so 1920x1080 gives
        // a 1536x648 dialog, with the casts dropping fractions.
        p.width = (int) (d.getWidth() * 0.8);
        p.height = (int) (d.getHeight() * 0.6);
        getWindow().setAttributes(p);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        setListener();
        // dataBeanList is still null here; the real list reaches the adapter later through
        // setStaffData when the order query answers.
        modifyStaffAdapterNew = new ModifyStaffAdapterNew(mContext, staffType, rootView, dataListBean.getGID(), dataBeanList, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                callBack.onResponse(baseRes);
            }
        });
        staffRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        staffRecyclerView.setAdapter(modifyStaffAdapterNew);
        // The query starts only after the adapter exists, so the response handler always has an
        // adapter to fill.
        updateOrderDetail();
    }

    private void setListener() {
        ivClose.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        // Confirm has its own listener rather than going through onClick: it closes the dialog,
        // then tells the adapter to push its staff changes.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModifyStaffDialog.this.dismiss();
                modifyStaffAdapterNew.updateStaff();
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Only cancel and close are registered here and both just close the dialog; any other id
        // does nothing.
        switch (v.getId()) {
            case R.id.tv_cancel:
            case R.id.iv_close:
                dismiss();
                break;
        }
    }


    /**
     * 查询订单详情并刷新员工列表
     */
    private void updateOrderDetail() {
        HttpAPI.API();
        String url = HttpAPI.HttpAPIOfficial.QUERY_ORDER_DETAIL;
        RequestParams requestParams = new RequestParams();
        requestParams.put("CO_GID", dataListBean.getGID());
        requestParams.put("CO_PayTime", dataListBean.getPayTime());
        requestParams.put("isJC", 1);
        AsyncHttpUtils.postHttp(url, requestParams, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                final Type type = new TypeToken<List<OrderDetailBean.DataBean>>() {
                }.getType();
                // TypeToken keeps the generic element type so the data parses as a list of
                // OrderDetailBean.DataBean; the field is replaced, not merged.
                dataBeanList = baseRes.getData(type);
                // RecyclerView adapters must be changed on the UI thread, so the update is posted
                // there whatever thread runs this callback.
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        modifyStaffAdapterNew.setStaffData(dataBeanList);
                    }
                });

            }
        });
    }
}
