// Stand-in for the smartpos dual-screen SDK (com.smartpos.dualscreen) of Landi devices: the data for
// the customer screen goes out as a broadcast with the given action and extras, from this app.
package com.smartpos.dualscreen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class DualScreen {

    private final Context mContext;

    public DualScreen(Context context) {
        mContext = context;
    }

    public void sendDataBroadcast(String action, Bundle data, String receiverPermission) {
        Intent intent = new Intent(action);
        if (data != null) {
            intent.putExtras(data);
        }
        mContext.sendBroadcast(intent, receiverPermission);
    }
}
