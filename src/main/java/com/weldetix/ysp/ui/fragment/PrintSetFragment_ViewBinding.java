/*
 * Wires twelve views of the print settings screen to click handlers on PrintSetFragment, without
 * storing any view into the fragment. Nine views forward to onTabClick and three to onViewClick;
 * each handler gets the clicked view, so it must tell the sources apart by id. The clicks go
 * through ButterKnife's DebouncingOnClickListener, which drops a click that arrives while an
 * earlier one is still being handled. Each view is kept in a field here only so that unbind can
 * detach its listener, and unbind may run just once.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class PrintSetFragment_ViewBinding implements Unbinder {
    private PrintSetFragment target;

    /**
     * Held only so unbind can remove the listener; the fragment never receives these views.
     */
    private View rbAboutShopView;
    private View rbPrinterLabelSetView;
    private View rbPrinterDeviceSetView;
    private View scalesSetView;
    private View rbAssistantScreenSetView;
    private View rbSoftwareInfoView;
    private View rbDataManagementView;
    private View rbOtherSettingView;
    private View rbScalesSetView;
    private View setImageView;
    private View textView3View;
    private View videoSetImageView;

    public PrintSetFragment_ViewBinding(final PrintSetFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup fails the bind if the id is missing. The views are found as plain View,
        // because only their click is needed and no cast is done.
        view = Utils.findRequiredView(source, R.id.rb_about_shop, "method 'onTabClick'");
        rbAboutShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTabClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_printer_label_set, "method 'onTabClick'");
        rbPrinterLabelSetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTabClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_printer_device_set, "method 'onTabClick'");
        rbPrinterDeviceSetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTabClick(v);
            }
        });
        // scales_set and rb_scales_set are two separate views that both reach onTabClick, so that
        // handler has to handle both ids.
        view = Utils.findRequiredView(source, R.id.scales_set, "method 'onTabClick'");
        scalesSetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTabClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_assistant_screen_set, "method 'onTabClick'");
        rbAssistantScreenSetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTabClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_software_info, "method 'onTabClick'");
        rbSoftwareInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTabClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_data_management, "method 'onTabClick'");
        rbDataManagementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTabClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_other_setting, "method 'onTabClick'");
        rbOtherSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTabClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_scales_set, "method 'onTabClick'");
        rbScalesSetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTabClick(v);
            }
        });
        // setImage, textView3 and video_setImage form the second group, and all three forward to
        // onViewClick.
        view = Utils.findRequiredView(source, R.id.setImage, "method 'onViewClick'");
        setImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.textView3, "method 'onViewClick'");
        textView3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.video_setImage, "method 'onViewClick'");
        videoSetImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    /**
     * target is nulled first, so a repeated unbind throws before it touches the listener fields,
     * which are already null by then.
     */
    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        // Removing each listener drops the reference to the fragment that its anonymous class
        // holds, then the view reference itself is cleared.
        rbAboutShopView.setOnClickListener(null);
        rbAboutShopView = null;
        rbPrinterLabelSetView.setOnClickListener(null);
        rbPrinterLabelSetView = null;
        rbPrinterDeviceSetView.setOnClickListener(null);
        rbPrinterDeviceSetView = null;
        scalesSetView.setOnClickListener(null);
        scalesSetView = null;
        rbAssistantScreenSetView.setOnClickListener(null);
        rbAssistantScreenSetView = null;
        rbSoftwareInfoView.setOnClickListener(null);
        rbSoftwareInfoView = null;
        rbDataManagementView.setOnClickListener(null);
        rbDataManagementView = null;
        rbOtherSettingView.setOnClickListener(null);
        rbOtherSettingView = null;
        rbScalesSetView.setOnClickListener(null);
        rbScalesSetView = null;
        setImageView.setOnClickListener(null);
        setImageView = null;
        textView3View.setOnClickListener(null);
        textView3View = null;
        videoSetImageView.setOnClickListener(null);
        videoSetImageView = null;

    }
}
