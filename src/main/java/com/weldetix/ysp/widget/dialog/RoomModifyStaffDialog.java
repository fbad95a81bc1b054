/*
 * Shows a dialog listing the staff on one order so the user can change them. The caller supplies
 * the order row, a staff type and a callback. onCreate builds an adapter with an empty list, then
 * posts a query for the order's details, and the parsed rows are later handed to the adapter on
 * the UI thread. Confirm dismisses the dialog and asks the adapter to save. Every response the
 * adapter reports goes straight to the caller's callback.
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
import com.weldetix.ysp.bean.KTXFVipBean;
import com.weldetix.ysp.bean.OrderDetailBean;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 修改员工弹窗
 **/
public class RoomModifyStaffDialog extends Dialog implements View.OnClickListener {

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
    private CallBack callBack;
    private List<OrderDetailBean.DataBean> dataBeanList;
    private ModifyStaffAdapterNew modifyStaffAdapterNew;
    /**
     * The order row, read for its GID and pay time. Its GID keys both the adapter and the detail
     * request.
     */
    private KTXFVipBean.DataBean.DataListBean dataListBean;

    /**
     * Passed through to the adapter unchanged; this class never reads it itself.
     */
    private int staffType;

    public RoomModifyStaffDialog(Activity context, int staffType, KTXFVipBean.DataBean.DataListBean dataListBean,
                                 CallBack callBack) {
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
        // Must follow setContentView: the binding looks views up in the window's decor view, so
        // the layout has to be inflated first.
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        Display d = mContext.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // The window is sized from the activity's display, for example 1080 by 1920 pixels gives
        // 864 wide and 1152 high.
        p.width = (int) (d.getWidth() * 0.8);
        p.height = (int) (d.getHeight() * 0.6);

        getWindow().setAttributes(p);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setListener();


        // dataBeanList is still unassigned here, so the adapter starts without rows until
        // updateOrderDetail fills it in.
        modifyStaffAdapterNew = new ModifyStaffAdapterNew(mContext, staffType, rootView, dataListBean.getGID(),
                dataBeanList, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                // Adapter results are forwarded unchanged to the callback given to the
                // constructor.
                callBack.onResponse(res);
            }
        });
        staffRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        staffRecyclerView.setAdapter(modifyStaffAdapterNew);
        //请求订单详情
        updateOrderDetail();
    }


    private void setListener() {
        ivClose.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first, and updateStaff still runs because the adapter stays
                // referenced by this listener.
                dismiss();
                modifyStaffAdapterNew.updateStaff();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel || id == R.id.iv_close) {
            dismiss();
        }
    }


    /**
     * 请求订单详情
     */
    private void updateOrderDetail() {
        HttpAPI.API();
        String url = HttpAPI.HttpAPIOfficial.QUERY_ORDER_DETAIL;
        RequestParams params = new RequestParams();
        // The same GID given to the adapter, plus the pay time, selects the order whose detail is
        // fetched.
        params.put("CO_GID", dataListBean.getGID());
        params.put("CO_PayTime", dataListBean.getPayTime());
        params.put("isJC", 1);
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                // A TypeToken keeps the generic list element type, which a plain class literal
                // would lose, so the data parses into DataBean objects.
                Type type = new TypeToken<List<OrderDetailBean.DataBean>>() {
                }.getType();
                dataBeanList = res.getData(type);
                // runOnUiThread moves the adapter update onto the UI thread and runs it at once if
                // it is already there.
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
