/*
 * Creates a member (开卡) or edits an existing one, depending on whether setData was given a
 * VipInfoMsg. Data can be passed before or after the view exists: setData stores it and only fills
 * the fields once onCreated has found them, and onCreated fills them itself. submit checks the
 * card and phone, posts every field to ADD_MEMBER, then closes the page and hands the member
 * returned by the server to showOrHideVipInfo.
 */
package com.weldetix.ysp.ui.fragment;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.printutil.GetPrintSet;
import com.weldetix.ysp.printutil.HttpGetPrintContents;

/**
 * 新增会员 (开卡): card, name, phone, sex, birthday, password and remark. The new member is loaded
 * into the screen underneath and the open-card ticket printed when 打印 is ticked.
 */
public class AddOrEditMemberFragment extends BaseFragment {

    /**
     * Null means a new member and non-null means editing that member. The choice drives whether
     * VIP_GID is sent, which success message is shown and whether a ticket is printed.
     */
    private VipInfoMsg vipInfoMsg;
    private EditText etCard, etName, etPhone, etBirthday, etPassword, etRemark;

    public AddOrEditMemberFragment(ShopFagment mfg) {
        setFragment(mfg);
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_add_member;
    }

    @Override
    public void onCreated() {
        etCard = rootView.findViewById(R.id.et_card);
        etName = rootView.findViewById(R.id.et_name);
        etPhone = rootView.findViewById(R.id.et_phone);
        etBirthday = rootView.findViewById(R.id.et_birthday);
        etPassword = rootView.findViewById(R.id.et_password);
        etRemark = rootView.findViewById(R.id.et_remark);
        ((CheckBox) rootView.findViewById(R.id.cb_print)).setChecked(GetPrintSet.PRINT_IS_OPEN);
        rootView.findViewById(R.id.tv_cancel).setOnClickListener(v -> hide());
        rootView.findViewById(R.id.tv_confirm).setOnClickListener(v -> submit());
        showData();
    }

    /**
     * 传入会员时修改该会员，否则新增
     */
    public void setData(VipInfoMsg vipInfoMsg) {
        this.vipInfoMsg = vipInfoMsg;
        // Before onCreated the EditText fields are still null. In that case only the member is
        // stored, and onCreated's call to showData fills the form later.
        if (etCard != null) showData();
    }

    private void showData() {
        etCard.setText(vipInfoMsg == null ? "" : vipInfoMsg.getVCH_Card());
        etName.setText(vipInfoMsg == null ? "" : vipInfoMsg.getVIP_Name());
        etPhone.setText(vipInfoMsg == null ? "" : vipInfoMsg.getVIP_CellPhone());
        etBirthday.setText(vipInfoMsg == null ? "" : vipInfoMsg.getVIP_Birthday());
        // The password box is cleared even when editing, so a stored password is never shown in
        // the form.
        etPassword.setText("");
        etRemark.setText(vipInfoMsg == null ? "" : vipInfoMsg.getVIP_Remark());
        ((RadioButton) rootView.findViewById(vipInfoMsg != null && vipInfoMsg.getVIP_Sex() == 1 ? R.id.rb_female : R.id.rb_male)).setChecked(true);
        etCard.requestFocus();
    }

    private void submit() {
        String card = etCard.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(card)) {
            ToastUtils.showLong("请输入会员卡号");
            return;
        }
        // The phone number is optional, but when given it must be exactly 11 characters long. Only
        // the length is checked: "1380013800" (10 characters) is rejected and any 11 characters
        // pass.
        if (!TextUtils.isEmpty(phone) && phone.length() != 11) {
            ToastUtils.showLong("请输入正确的手机号");
            return;
        }
        RequestParams params = new RequestParams();
        // VIP_GID is sent only when editing; a new card goes to the same ADD_MEMBER endpoint
        // without it.
        if (vipInfoMsg != null) params.put("VIP_GID", vipInfoMsg.getGID());
        params.put("VCH_Card", card);
        params.put("VIP_Name", etName.getText().toString().trim());
        params.put("VIP_CellPhone", phone);
        params.put("VIP_Sex", ((RadioButton) rootView.findViewById(R.id.rb_female)).isChecked() ? 1 : 0);
        params.put("VIP_Birthday", etBirthday.getText().toString().trim());
        // The password and remark are sent untrimmed, unlike the card, name, phone and birthday.
        params.put("VCH_Pwd", etPassword.getText().toString());
        params.put("VIP_Remark", etRemark.getText().toString());
        // The shared loading dialog is dismissed in both callbacks, so each path out of the
        // request must dismiss it.
        homeActivity.dialog.show();
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.ADD_MEMBER, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                homeActivity.dialog.dismiss();
                VipInfoMsg vip = res.getData(new TypeToken<VipInfoMsg>() {
                }.getType());
                ToastUtils.showLong(vipInfoMsg == null ? "开卡成功" : "修改成功");
                // The open-card ticket is printed only for a new member with 打印 ticked, using the
                // GID of the member the server returned rather than any form field.
                if (vipInfoMsg == null && ((CheckBox) rootView.findViewById(R.id.cb_print)).isChecked()) {
                    HttpGetPrintContents.HYKK(getContext(), vip.getGID());
                }
                hide();
                // hide runs before the returned member is handed to the screen underneath.
                showOrHideVipInfo(vip);
            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);
                homeActivity.dialog.dismiss();
            }
        });
    }
}
