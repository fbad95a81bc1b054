package com.weldetix.ysp.ui.fragment;

/**
 * Checkout panel of the glasses sale; payment itself runs in PayDialog, as for the cashier.
 */
public class GlassesJiesuanBFragment extends JiesuanBFragment {

    public GlassesJiesuanBFragment(GlassesFragment glassesFragment, ShopFagment mfg) {
        super(mfg);
    }
}
