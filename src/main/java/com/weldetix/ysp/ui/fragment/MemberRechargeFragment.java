/*
 * Opens MemberRechargeDialog for a member when setData is called, and hides this page once that
 * dialog is dismissed. The page itself shows an empty layout and ignores the dialog's response.
 */
package com.weldetix.ysp.ui.fragment;

import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.widget.dialog.MemberRechargeDialog;

/**
 * 会员充值 as a page: it opens MemberRechargeDialog for the member and closes with it.
 */
public class MemberRechargeFragment extends BaseFragment {

    public MemberRechargeFragment(ShopFagment mfg) {
        setFragment(mfg);
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_empty;
    }

    public void setData(VipInfoMsg vipInfoMsg) {
        MemberRechargeDialog dialog = new MemberRechargeDialog(homeFragment.getActivity(), vipInfoMsg, new InterfaceBack() {
            @Override
            public void onResponse(Object response) {
            }
        });
        // Hides the page on any dismissal, whether or not a recharge went through.
        dialog.setOnDismissListener(d -> hide());
        dialog.show();
    }
}
