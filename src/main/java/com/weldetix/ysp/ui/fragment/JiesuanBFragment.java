package com.weldetix.ysp.ui.fragment;

import android.view.KeyEvent;

import com.weldetix.ysp.R;

/**
 * Checkout panel of the cashier. Payment itself runs in PayDialog; this page only hands keys on
 * while it is shown, and names the order types used by the scan-pay path.
 */
public class JiesuanBFragment extends BaseFragment {

    public enum OrderType {
        SPXF
    }

    public JiesuanBFragment(ShopFagment mfg) {
        setFragment(mfg);
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_empty;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ESCAPE) {
            hide();
            return true;
        }
        return false;
    }
}
