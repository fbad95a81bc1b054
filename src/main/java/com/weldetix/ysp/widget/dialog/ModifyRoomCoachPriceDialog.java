package com.weldetix.ysp.widget.dialog;

import android.app.Activity;

import com.weldetix.ysp.http.InterfaceBack;

/**
 * 修改助教价格: the room price editor, handing the coach's new price back as a Double.
 */
public class ModifyRoomCoachPriceDialog extends ModifyRoomConsumePriceDialog {

    public ModifyRoomCoachPriceDialog(Activity context, double originalPrice, double price, InterfaceBack<Double> back) {
        super(context, originalPrice, price, new InterfaceBack() {
            @Override
            public void onResponse(Object newPrice) {
                back.onResponse(Double.valueOf(newPrice.toString()));
            }
        });
    }
}
