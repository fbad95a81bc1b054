/*
 * Shows one member's details in a dialog fragment sized to part of the screen. The dialog has a
 * header with the head image, name, group, card, masked phone, balance, points and count, plus a
 * tabbed pager of six fragments. onCreateView binds the views, builds the tab titles and fragments
 * in matching order, fills the header from the member passed to the constructor, and attaches the
 * pager. The recharge button opens a recharge dialog; when that reports back, the member is
 * fetched again by card number and the header is redrawn from the new data.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.android.material.tabs.TabLayout;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.MyPagerAdapter;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.http.ImgUrlTools;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.model.ImpOnlyVipMsg;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.Decima2KeeplUtil;
import com.weldetix.ysp.tools.GlideTransform;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.tools.SystemUIUtils;
import com.weldetix.ysp.ui.fragment.HyccVipOrderFragment;
import com.weldetix.ysp.ui.fragment.HyczVipOrderFragmentNew;
import com.weldetix.ysp.ui.fragment.JcxfVipOrderFragmentNew;
import com.weldetix.ysp.ui.fragment.KsxfVipOrderFragment;
import com.weldetix.ysp.ui.fragment.MemberSingleInfoFragmentNew;
import com.weldetix.ysp.ui.fragment.ShopFagment;
import com.weldetix.ysp.ui.fragment.SpxfVipOrderFragmentNew;
import com.weldetix.ysp.widget.BgTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class VipInfoDialog extends DialogFragment {

    @BindView(R.id.member_head_info_layout)
    public RelativeLayout mMemberHeadInfoLayout;
    @BindView(R.id.iv_info_head_img)
    public CircleImageView mIvInfoHeadImg;
    @BindView(R.id.tv_info_card)
    public TextView mTvInfoCard;
    @BindView(R.id.tv_info_phone)
    public TextView mTvInfoPhone;
    @BindView(R.id.tv_info_yue)
    public TextView mTvInfoYue;
    @BindView(R.id.tv_info_jifen)
    public TextView mTvInfoJifen;
    @BindView(R.id.tv_info_jc_num)
    public TextView mTvInfoJcNum;
    @BindView(R.id.tv_info_name)
    public TextView mTvInfoName;
    @BindView(R.id.tv_info_vg_Name)
    public BgTextView mTvInfoVgName;
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.tv_vip_recharge)
    public TextView mTvVipRecharge;
    private InterfaceBack mBack;
    private Activity mContext;
    private List<String> mTitleList;
    /**
     * Filled in initFragment in the same order as the titles in mTitleList, since the pager
     * adapter pairs the two lists by index.
     */
    private List<Fragment> mFragmentList;
    private MemberSingleInfoFragmentNew memberSingleInfoFragment;
    private ShopFagment mfg;
    private KsxfVipOrderFragment ksxfVipOrderFragment;
    private HyczVipOrderFragmentNew hyczVipOrderFragment;
    private HyccVipOrderFragment hyccVipOrderFragment;
    private SpxfVipOrderFragmentNew xfjlOrderFragment;
    private JcxfVipOrderFragmentNew jcxfOrderFragment;
    /**
     * The member being shown. It is replaced after a recharge, but the fragments keep the object
     * they were built with, so only the header reflects the new data.
     */
    private VipInfoMsg vipInfoMsg;
    private ImpOnlyVipMsg onlyVipMsg = new ImpOnlyVipMsg();
    public Dialog dialog;

    /**
     * Only stores the caller's activity, member and callback. Nothing is drawn until the fragment
     * is shown and its lifecycle starts.
     */
    public VipInfoDialog(Activity mContext, VipInfoMsg vipInfoMsg, InterfaceBack mBack) {
        this.mContext = mContext;
        this.vipInfoMsg = vipInfoMsg;
        this.mBack = mBack;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        // setStyle is called in onCreate so that it takes effect before the dialog is built; it
        // requests a window with no title and the given theme.
        setStyle(STYLE_NO_TITLE, R.style.ActionSheetDialogStyleNew);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(true);//点击外部取消//默认为true
        View view = inflater.inflate(R.layout.dialog_member_info, container, false);
        // Binding must come before the init calls, because they use the bound fields: tabLayout in
        // initTitle and the header views in updateData.
        ButterKnife.bind(this, view);
        SystemUIUtils.fullScreenImmersive(getDialog().getWindow().getDecorView());
        initView();
        initTitle();
        initFragment();
        updateData();
        // Runs after initTitle and initFragment because the adapter takes both lists. Linking
        // tabLayout to the pager then makes selecting a tab switch pages and swiping move the tab.
        viewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager(), mFragmentList, mTitleList));
        tabLayout.setupWithViewPager(viewPager);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        /**设置弹出框大小*/
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Done in onResume, after the dialog window exists, and repeated on every resume.
        // getRealMetrics gives the full display including system bars. On a 1080 x 1920 screen the
        // window becomes 918 x 1536 pixels, which is 0.85 and 0.8 of each side, truncated to int.
        getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        int w = displayMetrics.widthPixels;
        int h = displayMetrics.heightPixels;
        Window window = getDialog().getWindow();
        window.setLayout((int) (w * 0.85), (int) (h * 0.8));
    }


    private void initView() {
        // Creates a loading dialog and keeps it in the public field dialog; it is only created
        // here, not shown.
        dialog = LoadingDialog.loadingDialog(mContext, 1);
    }

    private void initTitle() {
        // Six fixed labels. Their order must match the fragments added in initFragment, with index
        // 0 being the member information page.
        mTitleList = new ArrayList<>();
        mTitleList.add("会员信息");
        mTitleList.add("收银消费");
        mTitleList.add("快速消费");
        mTitleList.add("充值记录");
        mTitleList.add("充次记录");
        mTitleList.add("计次消费记录");
        for (String tab : mTitleList) {
            TabLayout.Tab tabTitle = tabLayout.newTab();
            // Each tab's own view gets a transparent background before the tab is added.
            tabTitle.view.setBackgroundResource(R.color.transparent);
            tabTitle.setText(tab);
            tabLayout.addTab(tabTitle);
        }
    }

    private void initFragment() {
        mFragmentList = new ArrayList<>();
        // Every page receives the same vipInfoMsg reference at construction, so reassigning the
        // dialog's field later does not reach the pages.
        memberSingleInfoFragment = new MemberSingleInfoFragmentNew(vipInfoMsg);
        mFragmentList.add(memberSingleInfoFragment);
        xfjlOrderFragment = new SpxfVipOrderFragmentNew(vipInfoMsg);
        mFragmentList.add(xfjlOrderFragment);
        ksxfVipOrderFragment = new KsxfVipOrderFragment(vipInfoMsg);
        mFragmentList.add(ksxfVipOrderFragment);
        hyczVipOrderFragment = new HyczVipOrderFragmentNew(vipInfoMsg);
        mFragmentList.add(hyczVipOrderFragment);
        hyccVipOrderFragment = new HyccVipOrderFragment(vipInfoMsg);
        mFragmentList.add(hyccVipOrderFragment);
        jcxfOrderFragment = new JcxfVipOrderFragmentNew(vipInfoMsg);
        mFragmentList.add(jcxfOrderFragment);
    }


    /**
     * 会员Fragment 信息
     */
    protected void updateData() {
        // Nothing is drawn when no member was passed, and the header keeps whatever the layout
        // defines.
        if (vipInfoMsg != null) {
            // The image path goes through noNullHandle and ImgUrlTools before loading, and the
            // placeholder shows until the image arrives. The result is center-cropped and given
            // rounded corners of 4f. DiskCacheStrategy.ALL caches both the source image and the
            // transformed image.
            Glide.with(mContext)
                    .load(ImgUrlTools.obtainUrl(NullUtils.noNullHandle(vipInfoMsg.getVIP_HeadImg()).toString()))
                    .placeholder(R.mipmap.member_head_nohead)
                    .transform(new CenterCrop(), new GlideTransform.GlideCornersTransform(mContext, 4f))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(mIvInfoHeadImg);
            mTvInfoName.setText(NullUtils.noNullHandle(vipInfoMsg.getVIP_Name()).toString());
            mTvInfoVgName.setText(NullUtils.noNullHandle(vipInfoMsg.getVG_Name()).toString());
            // The card and phone labels are HTML so that the prefix shows in light gray. The phone
            // number passes through getHidePhone rather than being shown as stored.
            mTvInfoCard.setText(Html.fromHtml("<font color=\"#CCCCCC\">卡号：</font>" + NullUtils.noNullHandle(vipInfoMsg.getVCH_Card()).toString()));
            mTvInfoPhone.setText(Html.fromHtml("<font color=\"#CCCCCC\">手机：</font>" + CommonUtils.getHidePhone(vipInfoMsg.getVIP_CellPhone())));
            // Each amount is boxed with Double.valueOf, passed through noNullHandle and cast back
            // to Double. noNullHandle must therefore return a Double here, or the cast throws
            // ClassCastException. formatDouble then builds the text that is shown.
            mTvInfoYue.setText(Decima2KeeplUtil.formatDouble(((Double) NullUtils.noNullHandle(Double.valueOf(vipInfoMsg.getMA_AvailableBalance()))).doubleValue()));
            mTvInfoJifen.setText(Decima2KeeplUtil.formatDouble(((Double) NullUtils.noNullHandle(Double.valueOf(vipInfoMsg.getMA_AvailableIntegral()))).doubleValue()));
            mTvInfoJcNum.setText(Decima2KeeplUtil.formatDouble(((Double) NullUtils.noNullHandle(Double.valueOf(vipInfoMsg.getMA_HowMany()))).doubleValue()));
        }
    }


    @OnClick({R.id.iv_close, R.id.tv_vip_recharge})
    public void onViewClicked(View view) {

        // One handler serves both annotated ids. Any other id falls through the switch and does
        // nothing.
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_vip_recharge:
                // The callback fires when the recharge dialog reports a response. The response
                // object itself is not read; it only serves as the signal to reload.
                MemberRechargeDialog memberRechargeDialog = new MemberRechargeDialog(getActivity(), vipInfoMsg, new InterfaceBack() {
                    @Override
                    public void onResponse(Object response) {
                        // Reloads the member by the card number of the current vipInfoMsg, so a
                        // balance change from the recharge shows up in the header.
                        new ImpOnlyVipMsg().vipOilMsgSelect(VipInfoDialog.this.vipInfoMsg.getVCH_Card(), new InterfaceBack<VipInfoMsg>() {
                            @Override
                            public void onResponse(VipInfoMsg newVipInfo) {
                                // The field is replaced before updateData because updateData reads
                                // it. The tab pages are not rebuilt.
                                VipInfoDialog.this.vipInfoMsg = newVipInfo;
                                VipInfoDialog.this.updateData();
                            }

                            @Override
                            public void onErrorResponse(Object response) {
                                super.onErrorResponse(response);
                                // On failure the member and the header keep the last values
                                // shown, so the member can still be recharged.
                            }
                        });
                    }
                });
                memberRechargeDialog.show();
                break;
        }
    }
}
