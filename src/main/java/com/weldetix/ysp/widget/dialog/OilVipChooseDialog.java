package com.weldetix.ysp.widget.dialog;

import android.app.Activity;

import com.weldetix.ysp.http.InterfaceBack;

/**
 * 加油选择会员: the member chooser started on the fuel screen's search text, without recharge.
 */
public class OilVipChooseDialog extends VipChooseDialog {

    /**
     * @param unused always null at its caller
     */
    public OilVipChooseDialog(Activity context, String unused, String keyword, InterfaceBack back) {
        super(context, keyword, false, back);
    }
}
