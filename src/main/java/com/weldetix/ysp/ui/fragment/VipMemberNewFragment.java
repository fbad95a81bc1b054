/*
 * Runs a member lookup screen inside a shop fragment: a search field, a card-swipe image, a member
 * summary panel and a tab pager of per-member record pages. Every lookup path (card, GID, fuzzy
 * text or the selection dialog) stores its result in mVipDetail. A non-null result refreshes the
 * summary, passes the member to each page fragment and swaps the swipe image for the panel; a null
 * result swaps them back. The action buttons open dialogs for recharge, deduction, balance
 * clearing, renewal, card swap, password change, loss report and card return, and most of them
 * reload the member by card when done. onCreated must have built the page fragments before
 * updateFragmentData can pass a member to them.
 */
package com.weldetix.ysp.ui.fragment;

import android.app.Dialog;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.android.material.tabs.TabLayout;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.MyPagerAdapter;
import com.weldetix.ysp.bean.DelayMsg;
import com.weldetix.ysp.bean.SysSwitchRes;
import com.weldetix.ysp.bean.SysSwitchType;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.ImgUrlTools;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.model.ImpOnlyVipMsg;
import com.weldetix.ysp.printutil.GetPrintSet;
import com.weldetix.ysp.printutil.HttpGetPrintContents;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.GlideTransform;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.widget.BgLLayout;
import com.weldetix.ysp.widget.dialog.ConsumePasswordNewDialog;
import com.weldetix.ysp.widget.dialog.LoadingDialog;
import com.weldetix.ysp.widget.dialog.MemberDeductionDialog;
import com.weldetix.ysp.widget.dialog.MemberGuashiDialog;
import com.weldetix.ysp.widget.dialog.MemberRechargeDialog;
import com.weldetix.ysp.widget.dialog.MemberReturnCardDialog;
import com.weldetix.ysp.widget.dialog.MemberUpdatePasswordDialog;
import com.weldetix.ysp.widget.dialog.MemberDelayDialog;
import com.weldetix.ysp.widget.dialog.MemberhuankaDialog;
import com.weldetix.ysp.widget.dialog.NoticeDialog;
import com.weldetix.ysp.widget.dialog.PayDialog;
import com.weldetix.ysp.widget.dialog.SelectMemberDialog;
import com.weldetix.ysp.widget.dialog.VipChooseDialog;
import com.weldetix.ysp.widget.views.GtEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosted by a ShopFagment; the layout comes from getContentView and the setup runs in onCreated
 * once the views are bound.
 */
public class VipMemberNewFragment extends BaseFragment {

    @BindView(R.id.edit_text_layout)
    GtEditText mEditTextLayout;
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.li_search)
    BgLLayout mLiSearch;

    @BindView(R.id.iv_add_member)
    TextView mIvAddMember;

    /**
     * Swipe image, visible only while no member is loaded; it and ll_member_info are always
     * toggled in opposite directions.
     */
    @BindView(R.id.iv_shuaka)
    ImageView mIvShuaka;

    @BindView(R.id.fragment_vip_content)
    FrameLayout mFragmentVipContent;

    /**
     * mFragmentList and mTitleList are paired by index when they are handed to the pager adapter.
     */
    private List<Fragment> mFragmentList;
    private List<String> mTitleList;
    @BindView(R.id.ll_member_info)
    LinearLayout ll_member_info;

    @BindView(R.id.tv_info_name)
    TextView tv_info_name;
    @BindView(R.id.tv_info_vg_Name)
    TextView tv_info_vg_Name;
    @BindView(R.id.tv_info_card)
    TextView tv_info_card;
    @BindView(R.id.tv_info_phone)
    TextView tv_info_phone;

    /**
     * The member currently shown, or null when none is loaded; the dialogs, refreshes and
     * clearBalance all read it.
     */
    private VipInfoMsg mVipDetail;


    /**
     * The page fragments are kept as fields so that updateFragmentData can push each new member
     * into them.
     */
    private MemberSingleInfoFragmentNew memberSingleInfoFragment;
    private SpxfVipOrderFragmentNew xfjlOrderFragment;
    private HyccVipOrderFragment hyccVipOrderFragment;
    private JcxfVipOrderFragment jcxfOrderFragment;
    private KtxfVipOrderFragmentNew ktxfOrderFragment;
    private HyczVipOrderFragmentNew hyczVipOrderFragment;
    private KsxfVipOrderFragment ksxfVipOrderFragment;
    private OilVipOrderFragment oilVipOrderFragment;
    private final ShopFagment mfg;
    private VipChooseDialog vipChooseDialog;
    /**
     * Created in the constructor, so reset can hide it even before the view exists.
     */
    private final AddOrEditMemberFragment addOrEditMemberFragment;
    private PayDialog payDialog;

    public VipMemberNewFragment(ShopFagment fg) {
        this.mfg = fg;
        addOrEditMemberFragment = new AddOrEditMemberFragment(mfg);

    }

    /**
     * Loading dialog that clearBalance shows while its request is running.
     */
    public Dialog dialog;

    @Override
    public int getContentView() {
        return R.layout.fragment_member;
    }

    @Override
    public void onCreated() {
        mEditTextLayout.requestFocus();
        // The loading dialog is built once here and is only shown or dismissed later.
        dialog = LoadingDialog.loadingDialog(getActivity(),1);
        // initFragment builds the pages with whatever mVipDetail holds at that moment; later
        // lookups reach the pages through updateFragmentData.
        initData();
        initTitle();
        initFragment();
        viewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager(), mFragmentList, mTitleList));
        // setupWithViewPager rebuilds the tab strip from the adapter, so the visible tabs follow
        // the pager pages.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void updateData() {
        super.updateData();
        // Each data update drops the loaded member and returns the screen to its swipe state.
        reset();
    }

    @Override
    public void reset() {
        // The null checks below let reset run while the views are not yet bound.
        mVipDetail = null;
        if (addOrEditMemberFragment != null) {
            addOrEditMemberFragment.hide();
        }
        if(ll_member_info != null){
            ll_member_info.setVisibility(View.GONE);
        }
        if(mIvShuaka != null){
            mIvShuaka.setVisibility(View.VISIBLE);
        }
    }

    public void addMemberLoadinfo(String VCH_Card) {
        // The lookup is posted 100 ms later on the calling thread's Looper instead of running
        // inline.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initVIP(VCH_Card);
            }
        }, 100);
    }

    /**
     * Same deferred pattern as addMemberLoadinfo, but it starts from a GID, which needs a second
     * lookup by card.
     */
    public void addMemberLoadinfoByBackManager(String GID){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initVIPById(GID);
            }
        }, 100);
    }

    /**
     * Closes the add/edit panel and reloads the current member by card, so mVipDetail must be
     * non-null here.
     */
    public void rechargeReset() {
        addOrEditMemberFragment.hide();
        // 刷新会员信息
        initVIP(mVipDetail.getVCH_Card()); //更新显示信息
    }


    private void initData() {
        mEditTextLayout.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter is always consumed, even with an empty field, so it never reaches
                // onKeyDown. Any other key-down goes to onKeyDown, which lets F2 work while the
                // field has focus.
                if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER){
                    if (!TextUtils.isEmpty(mEditTextLayout.getText().toString())) {
                        // Line breaks are stripped before the fuzzy search, and the field is
                        // cleared so the next input starts empty.
                        initVIPFuzzy(mEditTextLayout.getText().toString().replaceAll("\n",""));
                        mEditTextLayout.setText("");
                    }
                    return true;
                }
                // Only key-down events are forwarded, so a key press reaches onKeyDown once and
                // not again on release.
                return event.getAction() == KeyEvent.ACTION_DOWN && onKeyDown(keyCode,event);
            }
        });
    }

    /**
     * Builds five fixed titles, then adds the optional room, oil and chess titles according to
     * their switches. Each tab gets a transparent background.
     */
    private void initTitle() {
        mTitleList = new ArrayList<>();
        mTitleList.add("会员信息");
        mTitleList.add("收银消费");
        mTitleList.add("充次记录");
        mTitleList.add("计次记录");
        mTitleList.add("充值记录");
        if (GetPrintSet.ROOM_IS_SHOW) {
            mTitleList.add("房台消费");
        }
        if (GetPrintSet.OIL_IS_SHOW) {
            mTitleList.add("加油记录");
        }
        if (GetPrintSet.CHESS_ROOM_IS_SHOW) {
            mTitleList.add("棋牌消费");
        }
        for (String text : mTitleList) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.view.setBackgroundResource(R.color.transparent);
            tab.setText(text);
            tabLayout.addTab(tab);
        }
    }

    /**
     * Builds five fixed pages, then the optional room, chess and oil pages according to their
     * switches. With all three switches off the pager has five pages; with all on it has eight.
     */
    private void initFragment() {
        mFragmentList = new ArrayList<>();
        memberSingleInfoFragment = new MemberSingleInfoFragmentNew(mVipDetail);
        mFragmentList.add(memberSingleInfoFragment);

        xfjlOrderFragment = new SpxfVipOrderFragmentNew(mVipDetail);
        mFragmentList.add(xfjlOrderFragment);

        hyccVipOrderFragment = new HyccVipOrderFragment(mVipDetail);
        mFragmentList.add(hyccVipOrderFragment);

        jcxfOrderFragment = new JcxfVipOrderFragment(mVipDetail);
        mFragmentList.add(jcxfOrderFragment);

        hyczVipOrderFragment = new HyczVipOrderFragmentNew(mVipDetail);
        mFragmentList.add(hyczVipOrderFragment);

        if (GetPrintSet.ROOM_IS_SHOW) {
            ktxfOrderFragment = new KtxfVipOrderFragmentNew(mVipDetail);
            mFragmentList.add(ktxfOrderFragment);
        }

        if (GetPrintSet.CHESS_ROOM_IS_SHOW) {
            ktxfOrderFragment = new KtxfVipOrderFragmentNew(mVipDetail);
            mFragmentList.add(ktxfOrderFragment);
        }
        if (GetPrintSet.OIL_IS_SHOW) {
            oilVipOrderFragment = new OilVipOrderFragment(mVipDetail);
            mFragmentList.add(oilVipOrderFragment);
        }


    }

    /**
     * The null checks matter for the optional pages: the room (or chess) and oil fragments stay
     * null when their switch was off in initFragment.
     */
    private void updateFragmentData() {
        if (memberSingleInfoFragment != null) {
            memberSingleInfoFragment.setData(mVipDetail);
        }

        if (xfjlOrderFragment != null) {
            xfjlOrderFragment.setData(mVipDetail);
        }

        if (hyccVipOrderFragment != null) {
            hyccVipOrderFragment.setData(mVipDetail);
        }

        if (hyczVipOrderFragment != null) {
            hyczVipOrderFragment.setData(mVipDetail);
        }

        if (jcxfOrderFragment != null) {
            jcxfOrderFragment.setData(mVipDetail);
        }

        if (ktxfOrderFragment != null) {
            ktxfOrderFragment.setData(mVipDetail);
        }

        if (oilVipOrderFragment != null) {
            oilVipOrderFragment.setData(mVipDetail);
        }


    }

    //显示卡片信息
    private void updateVipInfo() {
        // A null member leaves the panel exactly as it was.
        if (mVipDetail != null) {
            // The head image loads through ImgUrlTools, with a placeholder while loading, a center
            // crop and then 4f rounded corners.
            Glide.with(getContext())
                    .load(ImgUrlTools.obtainUrl(NullUtils.noNullHandle(mVipDetail.getVIP_HeadImg()).toString()))
                    .placeholder(R.mipmap.member_head_nohead)
                    .transform(new CenterCrop(), new GlideTransform.GlideCornersTransform(getContext(), 4f))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(((ImageView) rootView.findViewById(R.id.iv_info_head_img)));

            tv_info_name.setText(NullUtils.noNullHandle(mVipDetail.getVIP_Name()).toString());
            tv_info_vg_Name.setText(NullUtils.noNullHandle(mVipDetail.getVG_Name()).toString());
            // The card and phone values follow a grey HTML label, and the phone number is masked
            // by CommonUtils.getHidePhone before display.
            tv_info_card.setText(Html.fromHtml("<font color=\"#CCCCCC\">卡号：</font>" + NullUtils.noNullHandle(mVipDetail.getVCH_Card()).toString()));
            tv_info_phone.setText(Html.fromHtml("<font color=\"#CCCCCC\">手机：</font>" + CommonUtils.getHidePhone(mVipDetail.getVIP_CellPhone())));

        }
    }

    /**
     * Fetches the record by GID only to get its card number, then calls initVIP, which fetches the
     * record again and updates the screen. The first result is stored, but nothing is shown until
     * that second lookup returns.
     */
    private void initVIPById(String GID) {
        //根据GID
        new ImpOnlyVipMsg().vipMsgByGid(GID, "", new InterfaceBack<VipInfoMsg>() {
            @Override
            public void onResponse(VipInfoMsg msg) {
                mVipDetail = msg;
                if (mVipDetail != null) {
                    initVIP(mVipDetail.getVIP_Card());
                }
            }
        });
    }

    //根据vipCard 查询会员数据
    private void initVIP(String VCH_Card) {
        new ImpOnlyVipMsg().vipMsg(VCH_Card, new InterfaceBack<VipInfoMsg>() {
            @Override
            public void onResponse(VipInfoMsg msg) {
                mVipDetail = msg;
                if (mVipDetail != null) {
                    //更新显示信息
                    updateVipInfo();
                    ll_member_info.setVisibility(View.VISIBLE);
                    updateFragmentData();
                    mIvShuaka.setVisibility(View.GONE);

                } else {
                    ll_member_info.setVisibility(View.GONE);
                    mIvShuaka.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Matches the search text against members; a single VipInfoMsg or null comes back, and it is
     * handled the same way as in initVIP.
     */
    public void initVIPFuzzy(String searchMsg) {
        //模糊查询会员
        new ImpOnlyVipMsg().vipMsgFuzzy(searchMsg, new InterfaceBack<VipInfoMsg>() {
            @Override
            public void onResponse(VipInfoMsg msg) {
                mVipDetail = msg;
                if (mVipDetail != null) {
                    updateVipInfo();
                    ll_member_info.setVisibility(View.VISIBLE);
                    updateFragmentData();
                    mIvShuaka.setVisibility(View.GONE);
                } else {
                    ll_member_info.setVisibility(View.GONE);
                    mIvShuaka.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Handles F2 only: it opens the member selection dialog unless vipChooseDialog is showing.
     * Every other key returns false, so the key listener passes it on.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_F2://F2键
                if (vipChooseDialog == null || !vipChooseDialog.isShowing()) {
                    showChooseVip();
                }
                break;
            default:
                return false;
        }
        return true;
    }


    @OnClick({R.id.iv_add_member,R.id.li_search,
            R.id.ly_vip_recharge, R.id.ly_vip_koukuan,R.id.ly_clear_blance,
            R.id.ly_huanka,R.id.ly_update_passward,R.id.ly_guashi,R.id.ly_tuika,R.id.ly_delay})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add_member:
                // The add/edit panel is placed in fragment_vip_content, and setData(null) starts
                // it as a new member.
                addOrEditMemberFragment.show(mfg, R.id.fragment_vip_content);
                addOrEditMemberFragment.setData(null);
                break;
            case R.id.li_search:
                //检查是否有输入卡号或手机
                if (!TextUtils.isEmpty(mEditTextLayout.getText().toString())) {
                    initVIPFuzzy(mEditTextLayout.getText().toString());
                    mEditTextLayout.setText("");
                }
                else {
                    //显示查找方式
                    if (vipChooseDialog == null || !vipChooseDialog.isShowing()) {
                        showChooseVip();
                    }
                }
                break;
            case R.id.ly_vip_recharge: //充值
                // After a recharge the member is reloaded by card so that the balance shown
                // matches the server.
                new MemberRechargeDialog(getActivity(), mVipDetail, new InterfaceBack() {
                    @Override
                    public void onResponse(Object object) {
                        // 刷新会员信息
                        initVIP(mVipDetail.getVCH_Card()); //更新显示信息
                    }
                }).show();
                break;
            case R.id.ly_vip_koukuan: //扣款
                new MemberDeductionDialog(getActivity(), mVipDetail, new InterfaceBack() {
                    @Override
                    public void onResponse(Object object) {
                        initVIP(mVipDetail.getVCH_Card()); //更新显示信息
                    }
                }).show();
                break;

            case R.id.ly_clear_blance://清零
                //判断其余额是否为0
                if (new Double(mVipDetail.getMA_AvailableBalance()).intValue() > 0) {
                    NoticeDialog.noticeDialog(getActivity(), "余额清零", "是否清除【" + mVipDetail.getVCH_Card() + "】的余额？", 1, new InterfaceBack() {
                        @Override
                        public void onResponse(Object object) {
                            // When system switch T227 has state 1, the consume-password dialog
                            // must succeed before clearBalance runs; otherwise the balance is
                            // cleared straight after confirmation.
                            if (SysSwitchRes.getSwitch(SysSwitchType.T227.getV()).getSS_State() == 1) {
                                new ConsumePasswordNewDialog(getActivity(), 1, 1, mVipDetail, new InterfaceBack() {
                                    @Override
                                    public void onResponse(Object object) {
                                        clearBalance();
                                    }
                                }).show();

                            } else {
                                clearBalance();
                            }

                        }

                        @Override
                        public void onErrorResponse(Object object) {

                        }
                    });
                } else {
                    ToastUtils.showLong("当前会员余额已经为0");
                }
                break;
            case R.id.ly_delay://延期
                // Members with VIP_IsForver equal to 1 get a toast only. Any other member gets the
                // renewal dialog, whose DelayMsg result goes on to payment in toJieSuan.
                if (mVipDetail != null && mVipDetail.getVIP_IsForver() == 1) {
                    ToastUtils.showLong("会员为永久会员");
                }else {
                    new MemberDelayDialog(mfg,homeActivity, mVipDetail, new InterfaceBack() {
                        @Override
                        public void onResponse(Object object) {
                            if (object != null && object instanceof DelayMsg) {
                                toJieSuan((DelayMsg) object);
                            }
                        }
                    }).show();
                }

                break;
            case R.id.ly_huanka://换卡
                new MemberhuankaDialog(getActivity(), mVipDetail,
                        new InterfaceBack() {
                            @Override
                            public void onResponse(Object object) {
                                // The card-swap dialog returns the new card number; an empty
                                // result reloads the member by the old card.
                                String card=(String)object;
                                if(TextUtils.isEmpty(card)){
                                    initVIP(mVipDetail.getVCH_Card()); //更新显示信息
                                }else{
                                    initVIP(card); //更新显示信息
                                }
                            }
                        }).show();
                break;
            case R.id.ly_update_passward://更新密码
                new MemberUpdatePasswordDialog(getActivity(),mVipDetail, new InterfaceBack() {
                    @Override
                    public void onResponse(Object object) {
                        initVIP(mVipDetail.getVCH_Card()); //更新显示信息
                    }
                }).show();
                break;

            case R.id.ly_guashi://挂失
                new MemberGuashiDialog(getActivity(), mVipDetail, new InterfaceBack() {
                    @Override
                    public void onResponse(Object object) {
                        // 刷新会员信息
                        initVIP(mVipDetail.getVCH_Card()); //更新显示信息
                    }
                }).show();
                break;

            case R.id.ly_tuika://退卡
                new MemberReturnCardDialog(getActivity(), mVipDetail, new InterfaceBack() {
                    @Override
                    public void onResponse(Object object) {
                        // Returning the card clears the selection locally and does no reload.
                        mVipDetail = null;
                        ll_member_info.setVisibility(View.GONE);
                        mIvShuaka.setVisibility(View.VISIBLE);
                    }
                }).show();


                break;
        }
    }

    /**
     * Opens SelectMemberDialog through the child fragment manager. Its callback applies the same
     * show/hide rules as initVIP, including clearing the screen when null comes back.
     */
    public void showChooseVip() {
        //显示查找方式
         selectMemberDialog = new SelectMemberDialog(getActivity(), "", new SelectMemberDialog.HandlerMemberCallback() {
            @Override
            public void handlerCallBackMessage(VipInfoMsg vipInfoMsg) {
                mVipDetail = vipInfoMsg;
                if (mVipDetail != null) {
                    updateVipInfo();
                    ll_member_info.setVisibility(View.VISIBLE);
                    updateFragmentData();
                    mIvShuaka.setVisibility(View.GONE);
                } else {
                    ll_member_info.setVisibility(View.GONE);
                    mIvShuaka.setVisibility(View.VISIBLE);
                }

            }
        });

        selectMemberDialog.show(getChildFragmentManager(), "selectMember");
    }
    /**
     * Posts a one-member clear-balance request; the GID list and the card list hold the same
     * member at index 0. On success a toast is shown and the member is reloaded. On error the
     * loading dialog is dismissed and the rest is left to the parent callback.
     */
    private void clearBalance(){
        if(dialog != null && !dialog.isShowing()){
            dialog.show();
        }
        String url = HttpAPI.HttpAPIOfficial.CLEAR_BALANCE_EMPTY;
        List<String> gidList = new ArrayList<>();
        List<String> VIP_CardList = new ArrayList<>();
        gidList.add(mVipDetail.getGID());
        VIP_CardList.add(mVipDetail.getVCH_Card());
        RequestParams params = new RequestParams();
        params.put("VipGIDList[]", gidList);
        params.put("VipCardList[]", VIP_CardList);
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ToastUtils.showLong("余额清零成功");
                initVIP(mVipDetail.getVCH_Card()); //更新显示信息
            }

            @Override
            public void onErrorResponse(Object object) {
                super.onErrorResponse(object);
                if(dialog != null && dialog.isShowing()){
                    dialog.dismiss();
                }
            }
        });
    }

    private  void toJieSuan(final DelayMsg bean) {
        // The host activity's dialog is dismissed before the null check, so it closes even when
        // there is nothing to pay.
        homeActivity.dialog.dismiss();
        if (bean == null) {
            return;
        }

        // The renewal fee fills both amount arguments of the payment dialog, and the order is
        // typed HYYQ with the renewal type from the DelayMsg.
        payDialog = new PayDialog(getActivity(),
                bean.getDelayMonery(),
                bean.getDelayMonery(),
                bean.getVipMsg(),
                bean.getBean().getGID(),
                bean.getBean().getMDR_Order(), PayDialog.OrderType.HYYQ,
                bean.getDelayType(),
                new InterfaceBack() {
                    @Override
                    public void onResponse(Object result) {
                        payDialog.dismiss();
                        // A null payment result closes the dialog without any toast, print or
                        // reload.
                        if (result != null) {
                            /**打印*/
                            if (bean.isPrint()) {
                                String orderNum = "";
                                // The order number for printing is the first element when the
                                // result is a String[], and the result's toString otherwise.
                                if (result instanceof String[]) {
                                    orderNum = ((String[]) result)[0];
                                } else {
                                    orderNum = result.toString();
                                }
                                HttpGetPrintContents.HYYQ(getContext(), orderNum);
                            }

                            ToastUtils.showLong("会员延期成功！");
                            // 刷新会员信息
                            initVIP(mVipDetail.getVCH_Card()); //更新显示信息
                        }
                    }
                });
        payDialog.show();
    }

}
