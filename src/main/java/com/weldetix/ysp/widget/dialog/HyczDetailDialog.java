/*
 * Shows one recharge order record in a dialog 80% as wide as the screen, and lets the user edit
 * its remark, change its commission staff or cancel (撤单) it. Each of these three actions opens a
 * secondary dialog first: AddRemarkDialog, StaffChooseNewDialog, or NoticeDialog with an optional
 * PasswordDialog. Its result is then posted with AsyncHttpUtils while the shared loading dialog is
 * shown. On success the static bean and the matching view are updated, and remark edits and
 * cancellation also report a ReturnMsg to the caller's InterfaceBack. The bean must be passed to
 * the constructor, because onCreate both builds the loading dialog and fills the views from it.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.EmplMsg;
import com.weldetix.ysp.bean.RechargeMoneyReportBean;
import com.weldetix.ysp.bean.ReturnMsg;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.CommonService;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.tools.SystemUIUtils;

import java.util.ArrayList;
import java.util.List;

public class HyczDetailDialog extends Dialog {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.spxf_order_code)
    TextView spxfOrderCode;
    @BindView(R.id.member_info)
    TextView memberInfo;
    @BindView(R.id.operator)
    TextView operator;
    @BindView(R.id.device)
    TextView device;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.order_state)
    TextView orderState;
    @BindView(R.id.pay_time)
    TextView payTime;
    @BindView(R.id.order_pay_way)
    TextView orderPayWay;
    @BindView(R.id.order_shop)
    TextView orderShop;
    @BindView(R.id.order_remark)
    TextView orderRemark;
    @BindView(R.id.order_monery)
    TextView orderMonery;
    @BindView(R.id.order_dismonery)
    TextView orderDismonery;
    @BindView(R.id.order_ysmonery)
    TextView orderYsmonery;
    @BindView(R.id.order_return)
    TextView orderReturn;
    @BindView(R.id.get_integral)
    TextView getIntegral;
    @BindView(R.id.account_balance)
    TextView accountBalance;
    @BindView(R.id.order_staff)
    TextView orderStaff;
    @BindView(R.id.update_remark)
    TextView updateReamrk;
    @BindView(R.id.split_line)
    View splitLine;

    private Activity mContext;
    /**
     * Static, so it is shared by every instance of this class; each construction replaces it, and
     * every handler below reads and mutates whatever bean was set last.
     */
    private static RechargeMoneyReportBean.DataBean.DataListBean mBean;
    private InterfaceBack mBack;
    /**
     * Loading indicator, created in onCreate and null before then; it is shown for the duration of
     * each HTTP request and dismissed in both callbacks.
     */
    public Dialog dialog;
    private PasswordDialog pwdDialog;

    public HyczDetailDialog(Activity context, RechargeMoneyReportBean.DataBean.DataListBean bean, InterfaceBack back) {
        super(context, R.style.ActionSheetDialogStyle);
        mContext = context;
        mBean = bean;
        mBack = back;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hycz_detail);
        ButterKnife.bind(this);

        // Back key and outside touches both dismiss the dialog, with no callback to mBack.
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // Width is 80% of the display, truncated to int: a 1080 px wide display gives 864 px;
        // height stays as the style defines it.
        Display display = mContext.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = (int) (display.getWidth() * 0.8);
        getWindow().setAttributes(p);

        // The request methods depend on this having run, since they show and dismiss this loading
        // dialog.
        dialog = LoadingDialog.loadingDialog(mContext, 1);

        initView();
    }

    @Override
    public void show() {
        super.show();
        // Applied after super.show(), which creates the dialog on first call, so the window's
        // decor view exists when the immersive flags are set.
        SystemUIUtils.fullScreenImmersive(getWindow().getDecorView());
    }

    private void initView() {
        // With a null bean the views keep their layout text, yet the click handlers still
        // dereference mBean.
        if (mBean == null) return;
        spxfOrderCode.setText(NullUtils.noNullHandle(mBean.getMR_Order()).toString());
        // Each labelled row is HTML: a grey label, spacing entities, then the value; the member
        // row joins name and card with "-".
        memberInfo.setText(Html.fromHtml("<font color=\"#666666\">会员信息</font>&emsp &emsp " + NullUtils.noNullHandle(mBean.getVIP_Name()).toString() + "-" + NullUtils.noNullHandle(mBean.getVCH_Card()).toString()));
        operator.setText(Html.fromHtml("<font color=\"#666666\">操作员</font>&emsp &emsp &emsp " + NullUtils.noNullHandle(mBean.getMR_Creator()).toString()));
        // The device text comes from CommonService and is not passed through noNullHandle like the
        // other fields.
        String deviceStr = CommonService.getDeviceName(mBean.getMR_Device());

        device.setText(Html.fromHtml("<font color=\"#666666\">操作设备</font>&emsp &emsp " + deviceStr));
        orderTime.setText(Html.fromHtml("<font color=\"#666666\">下单时间</font>&emsp &emsp " + NullUtils.noNullHandle(mBean.getMR_PayTime()).toString()));
        orderState.setText(Html.fromHtml("<font color=\"#666666\">订单状态</font>&emsp &emsp " + NullUtils.noNullHandle(mBean.getMR_Identifying()).toString()));
        payTime.setText(Html.fromHtml("<font color=\"#666666\">支付时间</font>&emsp &emsp " + NullUtils.noNullHandle(mBean.getMR_PrepaidTime()).toString()));
        orderPayWay.setText(Html.fromHtml("<font color=\"#666666\">支付信息</font>&emsp &emsp " + NullUtils.noNullHandle(mBean.getMR_Way()).toString()));
        orderShop.setText(Html.fromHtml("<font color=\"#666666\">所属店铺</font>&emsp &emsp " + NullUtils.noNullHandle(mBean.getSM_Name()).toString()));
        orderRemark.setText(Html.fromHtml("<font color=\"#666666\">备注信息</font>&emsp &emsp " + NullUtils.noNullHandle(mBean.getMR_Remark()).toString()));
        orderMonery.setText(NullUtils.noNullHandle(mBean.getMR_Amount()).toString());
        orderDismonery.setText(NullUtils.noNullHandle(mBean.getMR_GivenAmount()).toString());
        orderYsmonery.setText(NullUtils.noNullHandle(mBean.getMR_Total()).toString());

        getIntegral.setText(NullUtils.noNullHandle(mBean.getMR_Integral()).toString());
        accountBalance.setText(NullUtils.noNullHandle(mBean.getMA_AvailableBalance()).toString());
        // A null or empty staff name shows a prompt instead, so the row doubles as the entry point
        // for updateStaff.
        if (TextUtils.isEmpty(mBean.getMR_EMName())) {
            orderStaff.setText("点击修改员工");
        } else {
            orderStaff.setText(NullUtils.noNullHandle(mBean.getMR_EMName()).toString());
        }

        // State 1 shows the 已撤单 label in title_color and disables the button; any other value
        // shows the red, clickable 撤单 button.
        if (1 == mBean.getMR_IdentifyingState()) {
            orderReturn.setText("已撤单");
            orderReturn.setTextColor(mContext.getResources().getColor(R.color.title_color));
            orderReturn.setClickable(false);
        } else {
            orderReturn.setText("撤单");
            orderReturn.setTextColor(mContext.getResources().getColor(R.color.red_botton));
            orderReturn.setClickable(true);
        }
    }

    /**
     * ButterKnife routes clicks on these four views here; the view id selects the action.
     */
    @OnClick({R.id.update_remark, R.id.order_return,R.id.order_staff, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.update_remark:
                updateRemark();
                break;
            case R.id.order_return:
                returnOrder();
                break;
            case R.id.order_staff:
                // Staff cannot be changed on an order in state 1; the click is silently ignored.
                if (1 != mBean.getMR_IdentifyingState())
                    updateStaff();
                break;
            default:
                break;
        }
    }

    /**
     * 修改员工
     */
    private void updateStaff() {
        // Builds the preselection from the comma-separated EM_GIDList, e.g. "g1,g3" gives [g1,
        // g3]; a null or empty list gives no preselection.
        List<String> currentGids = new ArrayList<>();
        if (!TextUtils.isEmpty(mBean.getEM_GIDList())) {
            String[] gids = mBean.getEM_GIDList().split(",");
            for (String s : gids) {
                currentGids.add(s);
            }
        }

        // The 20 passed here is the same value sent as Staff_Type in postEditStaff; the shop comes
        // from the logged-in user.
        new StaffChooseNewDialog(mContext, null, null, "", currentGids, MyApplication.loginBean.getShopID(), 20, new InterfaceBack() {
            @Override
            public void onResponse(Object response) {
                // The chooser is expected to return a List<EmplMsg>; the unchecked cast fails at
                // runtime otherwise.
                List<EmplMsg> listEm = (List<EmplMsg>) response;
                StringBuilder strEmName = new StringBuilder("");
                StringBuilder strEmGid = new StringBuilder("");
                //存储一个有效的GID和员工提点
                List<String> listGid = new ArrayList<>();
                List<String> listProportion = new ArrayList<>();
                // Only chosen entries are kept, collecting GIDs and proportions in parallel lists
                // and comma-joined names and GIDs: choosing A(g1) and C(g3) gives "A,C" and
                // "g1,g3".
                for (int m = 0; m < listEm.size(); m++) {
                    if (listEm.get(m).isIschose()) {
                        listGid.add(listEm.get(m).getGID());
                        listProportion.add(listEm.get(m).getStaffProportion());
                        if (strEmName.length() > 0) {
                            strEmName.append(",");
                            strEmGid.append(",");
                        }
                        strEmName.append(listEm.get(m).getEM_Name());
                        strEmGid.append(listEm.get(m).getGID());
                    }
                }
                // Called even when nothing is chosen, in which case both lists and both strings
                // are empty.
                postEditStaff(listGid, listProportion, strEmName.toString(), strEmGid.toString());
            }

            @Override
            public void onErrorResponse(Object error) {

            }
        }).show();
    }

    /**
     * 修改员工
     */
    private void postEditStaff(List<String> listGid, List<String> listProportion, String tcName, String tcgid) {
        // Order_GID identifies the order; Staff_Type uses the same 20 as the chooser.
        RequestParams params = new RequestParams();
        params.put("Order_GID", mBean.getGID());
        params.put("Staff_Type", 20);
        //需要保证员工GID和员工提点个数相等
        if (listGid.size() == listProportion.size()) {
            for (int a = 0; a < listGid.size(); a++) {
                params.put("EM_GID[" + a + "]", listGid.get(a));
                params.put("OrderDetails[" + 0 + "]" + "[Proportion][" + a + "]", listProportion.get(a));
            }
        }

        String url = HttpAPI.API().EDIT_STAFF;
        // Shown without a null check, so onCreate must have run before this request.
        dialog.show();
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes response) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }

                ToastUtils.showLong("修改提成员工成功");

                // Storing the new names and GIDs in the bean makes the next updateStaff preselect
                // them; mBack is not notified of staff changes.
                mBean.setMR_EMName(tcName);
                mBean.setEM_GIDList(tcgid);
                orderStaff.setText(NullUtils.noNullHandle(mBean.getMR_EMName()).toString());
            }

            @Override
            public void onErrorResponse(Object error) {
                // On failure only the loading dialog is closed; the bean and the staff row keep
                // their old values.
                super.onErrorResponse(error);

                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });


    }

    private void returnOrder() {
        // The 1 selects a NoticeDialog variant; the callback runs when the user confirms.
        NoticeDialog.noticeDialog(mContext, "撤单提示", "是否撤除此订单数据?", 1, new InterfaceBack() {
            @Override
            public void onResponse(Object response) {
                // When the global IS_CANCEL_ORDER flag is set, a PasswordDialog must succeed
                // before the cancel request is sent; otherwise it is sent at once.
                if (MyApplication.IS_CANCEL_ORDER) {
                    pwdDialog = new PasswordDialog(mContext, 1, new InterfaceBack() {
                        @Override
                        public void onResponse(Object response) {
                            undoHyczOrder();
                        }
                    });
                    pwdDialog.show();
                } else {
                    undoHyczOrder();
                }

            }
        });
    }

    /**
     * 会员充值撤单
     */
    private void undoHyczOrder() {
        // Guarded so a loading dialog already on screen is not shown twice.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }

        RequestParams params = new RequestParams();
        params.put("GID", mBean.getGID());
        String url = HttpAPI.API().CZ_UNDO_ORDER;
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(com.weldetix.ysp.http.BaseRes response) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }

                ToastUtils.showLong("撤单成功");

                // An empty remark is filled with the cancelled label so the caller has text to
                // display; an existing remark is kept unchanged.
                if (TextUtils.isEmpty(mBean.getMR_Remark())) {
                    mBean.setMR_Remark("已撤单");
                }

                ReturnMsg returnMsg = new ReturnMsg();
                returnMsg.setType(1);
                returnMsg.setRemark(mBean.getMR_Remark());

                // mBack must be non-null; it receives type 1 with the remark before this dialog
                // closes, so the views here are not refreshed.
                mBack.onResponse(returnMsg);
                dismiss();
            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);

                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * 修改备注
     */
    private void updateRemark() {
        AddRemarkDialog.addRemarkDialog(mContext, "会员充值订单备注", mBean.getMR_Remark(), "取消", new InterfaceBack() {
            @Override
            public void onResponse(Object response) {
                // An empty result does nothing, and the literal text "null" is submitted as an
                // empty remark, clearing it.
                if (!TextUtils.isEmpty(response.toString())) {
                    if ("null".equals(response.toString())) {
                        submitRemark("");
                    } else {
                        submitRemark(response.toString());
                    }
                }
            }
        });
    }

    private void submitRemark(String content) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }

        RequestParams params = new RequestParams();
        // The server keys are used exactly as written here, including Oder_GID; EditType is fixed
        // at 12.
        params.put("Oder_GID", mBean.getGID());
        params.put("EditType", 12);

        params.put("Remark", content);
        String url = HttpAPI.API().EDITREMARK;
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes response) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }

                ToastUtils.showLong("修改备注成功");
                // The bean is updated first so both the type 2 ReturnMsg and the refreshed row,
                // built with the same label format as initView, carry the new remark.
                mBean.setMR_Remark(content);


                ReturnMsg returnMsg = new ReturnMsg();
                returnMsg.setType(2);
                returnMsg.setRemark(mBean.getMR_Remark());
                mBack.onResponse(returnMsg);
                orderRemark.setText(Html.fromHtml("<font color=\"#666666\">备注信息</font>&emsp &emsp " + NullUtils.noNullHandle(mBean.getMR_Remark()).toString()));
            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);

                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

    }
}
