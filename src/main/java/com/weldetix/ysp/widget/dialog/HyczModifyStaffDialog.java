/*
 * Dialog that lets the user change the staff credited on one order line. It shows the current
 * staff names; the staff button opens StaffChooseNewDialog preselected with the line's comma
 * separated ids, and a selection writes new names and ids back into the bean and marks the dialog
 * as changed. Confirm closes the dialog and, only after a selection, posts the order id, staff
 * type, ids and proportions to the EDIT_STAFF endpoint. A successful post shows a toast and hands
 * the response to the caller's callback.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.EmplMsg;
import com.weldetix.ysp.bean.GoodsOrderDetailBeanNew;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 修改提成员工弹框
 */

public class HyczModifyStaffDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_staff)
    TextView tvStaff;
    @BindView(R.id.root_view)
    LinearLayout rootView;
    @BindView(R.id.tv_staff_content)
    TextView tvStaffContent;

    /**
     * Loading indicator shown while the update request runs; created in the constructor so it
     * exists before any click.
     */
    private Dialog dialog;
    private Activity mContext;
    private CallBack callBack;
    /**
     * Staff returned by the last selection; empty until the chooser responds.
     */
    private List<EmplMsg> mEmplMsgList = new ArrayList<>();
    /**
     * Order line being edited; the chooser's result is written into it, so the caller's bean
     * changes as well.
     */
    private GoodsOrderDetailBeanNew.DataBean.DataListBean dataListBean;
    /**
     * Set only by the chooser's callbacks; confirm sends a request only when this is true.
     */
    private boolean isUpdate;
    /**
     * Reused across requests; later puts replace earlier values for the same key.
     */
    private RequestParams params = new RequestParams();
    /**
     * Passed through unchanged as Staff_Type in the request.
     */
    private int staffType;


    public HyczModifyStaffDialog(Activity context, int type, GoodsOrderDetailBeanNew.DataBean.DataListBean bean, CallBack back) {
        super(context);
        this.mContext = context;
        this.dataListBean = bean;
        this.callBack = back;
        this.staffType = type;
        dialog = LoadingDialog.loadingDialog(context, 1);

    }

    /**
     * The bean must be set before this runs, since its staff name fills the content view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hycz_modify_staff);
        // Binding has to follow setContentView so the ids can be found, and precede the setText
        // and listener setup below.
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Display d = mContext.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Sizes the window from the default display, for example a 1920 by 1080 screen gives 768
        // by 324.
        p.width = (int) (d.getWidth() * 0.40); // 宽度设置为屏幕的0.4
        p.height = (int) (d.getHeight() * 0.3);
        getWindow().setAttributes(p);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        tvStaffContent.setText(dataListBean.getEMName());
        setListener();
    }

    /**
     * Close and cancel share this dialog's onClick; confirm and the staff button get their own
     * listeners.
     */
    private void setListener() {
        ivClose.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // The dialog is dismissed first; the request still runs, with its own loading
                // dialog, because the bean already holds the choice.
                if (isUpdate) updateStaff();
            }
        });

        tvStaff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShopMsg shopMsg = new ShopMsg();
                shopMsg.setPT_ID(dataListBean.getGID());
                List<String> list = new ArrayList<>();
                // Builds the preselection from the stored ids, for example "a,b" becomes ["a",
                // "b"]; an empty id string gives no preselection.
                if (!TextUtils.isEmpty(dataListBean.getEMGID())) {
                    String[] objects = dataListBean.getEMGID().split(",");
                    list.addAll(Arrays.asList(objects));
                }
                StaffChooseNewDialog staffChooseNewDialog = new StaffChooseNewDialog(mContext, rootView, shopMsg, "",
                        list, MyApplication.loginBean.getShopID(), 50, new InterfaceBack() {
                    @Override
                    public void onResponse(Object bean) {
                        // Any response counts as a change, even one with an empty list.
                        isUpdate = true;
                        mEmplMsgList = (List<EmplMsg>) bean;
                        boolean hasChange = false;
                        // Names and ids are written back only when non-empty, so an empty
                        // selection leaves the bean's previous values.
                        StringBuilder emGid = buildStaffGidInfo();
                        String staffNames = buildStaffInfo();
                        if (!TextUtils.isEmpty(staffNames)) {
                            dataListBean.setEMName(staffNames);
                            hasChange = true;
                        }
                        if (!TextUtils.isEmpty(emGid.toString())) {
                            dataListBean.setEMGID(emGid.toString());
                            hasChange = true;
                        }
                        // The label only changes when the bean was updated; if only the ids were
                        // non-empty, the label is set to the empty name string.
                        if (hasChange) {
                            tvStaffContent.setText(staffNames);
                        }
                    }

                    @Override
                    public void onErrorResponse(Object bean) {
                        isUpdate = false;
                    }
                });
                staffChooseNewDialog.show();
            }
        });
    }

    /**
     * Confirm and staff clicks never reach here because they have their own listeners.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    /**
     * Joins the selected staff ids with commas and no trailing comma, for example ids 1, 2 and 3
     * give "1,2,3"; an empty list gives an empty builder.
     */
    private StringBuilder buildStaffGidInfo() {
        StringBuilder emGidBuilder = new StringBuilder("");
        for (int i = 0; i < mEmplMsgList.size(); i++) {
            if (i == mEmplMsgList.size() - 1) {
                //获取list中最后一个数据
                emGidBuilder.append(mEmplMsgList.get(i).getGID());
            } else {
                emGidBuilder.append(mEmplMsgList.get(i).getGID());
                emGidBuilder.append(",");
            }
        }
        return emGidBuilder;
    }

    /**
     * Same joining as the id builder but with staff names, so both strings list staff in the same
     * order.
     */
    private String buildStaffInfo() {
        StringBuilder nameBuilder = new StringBuilder("");
        for (int i = 0; i < mEmplMsgList.size(); i++) {
            if (i == mEmplMsgList.size() - 1) {
                //获取list中最后一个数据
                nameBuilder.append(mEmplMsgList.get(i).getEM_Name());
            } else {
                nameBuilder.append(mEmplMsgList.get(i).getEM_Name());
                nameBuilder.append(",");
            }
        }
        return nameBuilder.toString();
    }

    /**
     * 修改提成业务员
     */
    private void updateStaff() {
        // Reads the ids and proportions from the bean, which the chooser callback has already
        // updated.
        params.put("Order_GID", dataListBean.getGID());
        params.put("Staff_Type", staffType);

        // Splits "x,y" into ["x", "y"]; an empty id string sends an empty list.
        if (!TextUtils.isEmpty(dataListBean.getEMGID())) {
            List<String> list = Arrays.asList(dataListBean.getEMGID().split(","));
            params.put("OrderDetails[0][EM_GID]", list);
        } else {
            params.put("OrderDetails[0][EM_GID]", new ArrayList());
        }

        // Proportions are split the same way and sent as given; nothing here checks that their
        // count matches the ids.
        if (!TextUtils.isEmpty(dataListBean.getEMPro())) {
            List<String> lists = Arrays.asList(dataListBean.getEMPro().split(","));
            params.put("OrderDetails[0][Proportion]", lists);
        } else {
            params.put("OrderDetails[0][Proportion]", new ArrayList());
        }

        // The loading dialog is dismissed in both response paths.
        dialog.show();
        HttpAPI.API();
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.EDIT_STAFF, params, new CallBack() {
            @Override
            public void onResponse(BaseRes bean) {
                // The check guards against dismissing a loading dialog that is already closed.
                if (dialog != null && dialog.isShowing()) dialog.dismiss();
                ToastUtils.showLong("修改提成员工成功");
                callBack.onResponse(bean);
            }

            @Override
            public void onErrorResponse(Object bean) {
                // Keeps the shared CallBack error handling, then hides the loading dialog; the
                // caller's callback is not told of the failure.
                super.onErrorResponse(bean);
                if (dialog != null && dialog.isShowing()) dialog.dismiss();
            }
        });
    }
}
