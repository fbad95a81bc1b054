/*
 * A dialog that shows the staff currently attached to a record and lets the user pick a new set,
 * then posts the change to the server. Tapping the staff row opens a StaffChooseNewDialog seeded
 * with the record's comma-separated staff GIDs. Its callback stores the picked EmplMsg list,
 * rebuilds comma-joined GID, name and proportion strings, writes them into the shared bean and
 * sets isUpdate. Confirm dismisses the dialog and, only when isUpdate is set, posts to EDIT_STAFF
 * behind a loading dialog before handing the response to the caller's CallBack.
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
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.bean.StaffCommonBean;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BaseModifyStaffDialog<T extends StaffCommonBean> extends Dialog implements View.OnClickListener {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_staff_content)
    TextView tvStaffContent;
    @BindView(R.id.tv_staff)
    TextView tvStaff;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @BindView(R.id.root_view)
    LinearLayout rootView;
    private Activity mContext;
    /**
     * Set to true only when the chooser returns a selection, and reset to false on a chooser
     * error; confirm sends the request only while it is true.
     */
    private boolean isUpdate;
    private CallBack callBack;
    private int staffType;
    /**
     * The caller's own bean, edited in place by the chooser callback, so the caller's object holds
     * the new values even if confirm is never pressed.
     */
    private T dataListBean;
    private List<EmplMsg> mEmplMsgList = new ArrayList<>();
    private RequestParams params = new RequestParams();
    /**
     * Loading indicator that stays visible while the edit request runs and is hidden in both
     * response branches.
     */
    private Dialog dialog;

    public BaseModifyStaffDialog(Activity context, int staffType, T dataListBean, CallBack callBack) {
        super(context);
        this.mContext = context;
        this.callBack = callBack;
        this.staffType = staffType;
        this.dataListBean = dataListBean;
        dialog = LoadingDialog.loadingDialog(context, 1);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hycz_modify_staff);
        ButterKnife.bind(this);
        setCancelable(true);// 可通过返回键取消对话框
        setCanceledOnTouchOutside(true);   //设置是否点击屏幕外关闭dialog
        //初始化dialog界面
        Display d = mContext.getWindowManager().getDefaultDisplay(); //获取屏幕宽、高用
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // On a 1920×1080 display this gives a 768×324 window; the int cast drops any fraction.
        p.width = (int) (d.getWidth() * 0.4);    //宽度为屏幕40%
        p.height = (int) (d.getHeight() * 0.3); //高度为屏幕30%
        getWindow().setAttributes(p);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Starts from the bean's existing comma-joined names, before any selection.
        tvStaffContent.setText(dataListBean.getEMName());
        setListener();
    }

    private void setListener() {
        ivClose.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first is fine because updateStaff reads only fields and shows its own
                // separate loading dialog.
                dismiss();
                if (isUpdate)
                    updateStaff();
            }
        });

        tvStaff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopMsg shopMsg = new ShopMsg();
                shopMsg.setPT_ID(dataListBean.getGID());
                List<String> selectStaffList = new ArrayList<>();
                // Splitting an empty string would yield one empty element, so an empty GID string
                // gives an empty preselection instead.
                if (!TextUtils.isEmpty(dataListBean.getEMGID()))
                    selectStaffList.addAll(Arrays.asList(dataListBean.getEMGID().split(",")));
                // The chooser gets the root view, a ShopMsg carrying the record GID, the
                // preselected GIDs and the logged-in shop ID, and reports back through the
                // InterfaceBack below.
                StaffChooseNewDialog staffChooseNewDialog = new StaffChooseNewDialog(mContext, rootView, shopMsg, "", selectStaffList, MyApplication.loginBean.getShopID(), 50, new InterfaceBack() {
                    @Override
                    public void onResponse(Object response) {
                        isUpdate = true;
                        mEmplMsgList = (List<EmplMsg>) response;
                        String staffGid = buildStaffGidInfo();
                        String staffName = buildStaffInfo();
                        String staffPro = buildStaffPro();
                        // Each field is written only when its joined string is non-empty, so an
                        // empty selection leaves the bean unchanged while isUpdate is still true,
                        // and confirm would post the old values.
                        boolean hasChange = false;
                        if (!TextUtils.isEmpty(staffName)) {
                            dataListBean.setEMName(staffName);
                            hasChange = true;
                        }
                        if (!TextUtils.isEmpty(staffGid)) {
                            dataListBean.setEMGID(staffGid);
                            hasChange = true;
                        }
                        if (!TextUtils.isEmpty(staffPro)) {
                            dataListBean.setEMPro(staffPro);
                            hasChange = true;
                        }
                        if (hasChange)
                            tvStaffContent.setText(staffName);
                    }

                    @Override
                    public void onErrorResponse(Object error) {
                        isUpdate = false;
                    }
                });
                staffChooseNewDialog.show();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
            case R.id.iv_close: {
                dismiss();
            }
            break;
        }
    }

    /**
     * 拼接所选员工GID，逗号分隔
     */
    private String buildStaffGidInfo() {
        StringBuilder builder = new StringBuilder();
        // The comma goes after every element but the last, e.g. GIDs a, b, c give "a,b,c"; an
        // empty list gives "".
        for (int i = 0; i < mEmplMsgList.size(); i++) {
            if (i == mEmplMsgList.size() - 1) {
                builder.append(mEmplMsgList.get(i).getGID());
            } else {
                builder.append(mEmplMsgList.get(i).getGID());
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * 拼接所选员工姓名，逗号分隔
     */
    private String buildStaffInfo() {
        StringBuilder builder = new StringBuilder();
        // Same joining as the GIDs, in the same list order, so the i-th name matches the i-th GID.
        for (int i = 0; i < mEmplMsgList.size(); i++) {
            if (i == mEmplMsgList.size() - 1) {
                builder.append(mEmplMsgList.get(i).getEM_Name());
            } else {
                builder.append(mEmplMsgList.get(i).getEM_Name());
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * Joins each employee's proportion in list order, so the i-th proportion lines up with the
     * i-th GID when they are split again in updateStaff.
     */
    private String buildStaffPro() {
        StringBuilder builder = new StringBuilder();
        for (int j = 0; j < mEmplMsgList.size(); j++) {
            if (j == mEmplMsgList.size() - 1) {
                builder.append(mEmplMsgList.get(j).getStaffProportion());
            } else {
                builder.append(mEmplMsgList.get(j).getStaffProportion());
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * 修改员工提成
     */
    private void updateStaff() {
        // The bean's GID is sent as the order ID; the staff GIDs and proportions are split back
        // from the comma strings into lists.
        params.put("Order_GID", dataListBean.getGID());
        params.put("Staff_Type", staffType);
        // A null or empty string sends an empty list rather than a list with one empty entry.
        if (!cz.msebera.android.httpclient.util.TextUtils.isEmpty(dataListBean.getEMGID()))
            params.put("EM_GID", Arrays.asList(dataListBean.getEMGID().split(",")));
        else params.put("EM_GID", new ArrayList<>());
        if (!cz.msebera.android.httpclient.util.TextUtils.isEmpty(dataListBean.getEMPro()))
            params.put("OrderDetails[0][Proportion]", Arrays.asList(dataListBean.getEMPro().split(",")));
        else params.put("OrderDetails[0][Proportion]", new ArrayList<>());
        dialog.show();
        HttpAPI.API();
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.EDIT_STAFF, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
                // The caller's callback runs only on success; the error branch just hides the
                // loading dialog.
                ToastUtils.showLong("修改提成员工成功");
                callBack.onResponse(res);
            }

            @Override
            public void onErrorResponse(Object error) {
                // Default error handling runs first, then the loading dialog is hidden.
                super.onErrorResponse(error);
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
            }
        });
    }
}
