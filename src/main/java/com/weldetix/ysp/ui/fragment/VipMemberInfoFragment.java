/*
 * Shows one member at a time and runs card actions on that member from a horizontal function bar.
 * A member is found by typing or scanning into the search field, by the search button, or through
 * the chooser dialog (F2 or an empty search). initVIP and initVIPById query the server, store the
 * result in mVipDetail, and push it to the header fields and to every record page in the tabbed
 * pager. Each function-bar action needs mVipDetail to be set, opens its dialog, and on success
 * reloads the member so the header and pages show fresh values. reset clears the member and all
 * pages, but only once onCreated has finished.
 */
package com.weldetix.ysp.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.CommonAdapter;
import com.weldetix.ysp.adapter.CommonViewHolder;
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
import com.weldetix.ysp.widget.dialog.MemberDelayDialog;
import com.weldetix.ysp.widget.dialog.MemberGuashiDialog;
import com.weldetix.ysp.widget.dialog.MemberIntegralChangeDialogNew;
import com.weldetix.ysp.widget.dialog.MemberRechargeDialog;
import com.weldetix.ysp.widget.dialog.MemberReturnCardDialog;
import com.weldetix.ysp.widget.dialog.MemberUpdatePasswordDialog;
import com.weldetix.ysp.widget.dialog.MemberhuankaDialog;
import com.weldetix.ysp.widget.dialog.NoticeDialog;
import com.weldetix.ysp.widget.dialog.PayDialog;
import com.weldetix.ysp.widget.dialog.SelectMemberDialog;
import com.weldetix.ysp.widget.dialog.VipChooseDialog;
import com.weldetix.ysp.widget.views.GtEditText;
import com.weldetix.ysp.widget.views.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class VipMemberInfoFragment extends BaseFragment {

    /**
     * Checked before F2 or an empty search opens the chooser, so a second chooser is not opened
     * while this one is showing.
     */
    private VipChooseDialog vipChooseDialog;
    @BindView(R.id.tv_info_name)
    TextView tv_info_name;
    @BindView(R.id.tv_info_vg_Name)
    TextView tv_info_vg_Name;
    @BindView(R.id.tv_info_card)
    TextView tv_info_card;
    @BindView(R.id.tv_info_phone)
    TextView tv_info_phone;
    /**
     * Container for the member header; reset and each successful load force it visible.
     */
    @BindView(R.id.ll_member_info)
    LinearLayout ll_member_info;

    @BindView(R.id.recy_function_list)
    RecyclerView recyFucntionList;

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
    @BindView(R.id.fragment_vip_content)
    FrameLayout mFragmentVipContent;
    /**
     * Record pages shown in the pager. The ones built only under a GetPrintSet flag stay null when
     * that flag is off, which is why every use of them is null-checked.
     */
    private MemberSingleInfoFragmentNew memberSingleInfoFragment;
    private SpxfVipOrderFragmentNew xfjlOrderFragment;
    private HyccVipOrderFragmentNew hyccVipOrderFragment;
    private HyczVipOrderFragmentNew hyczVipOrderFragment;
    private JcxfVipOrderFragmentNew jcxfOrderFragment;
    private KtxfVipOrderFragmentNew ktxfOrderFragment;
    private OilVipOrderFragment oilVipOrderFragment;
    private GlassessOrderFragment glassessOrderFragment;
    private List<String> mTitleList;
    private List<Fragment> mFragmentList;
    private PayDialog payDialog;
    /**
     * Host fragment passed in by the constructor and shared with the add/edit member page, the
     * delay dialog and the glasses record page.
     */
    private final ShopFagment mfg;
    private final AddOrEditMemberFragment addOrEditMemberFragment;
    /**
     * Loading dialog created in onCreated; shown only while clearBalance waits for the server.
     */
    public Dialog dialog;
    /**
     * The member currently selected. Null means none, and every function-bar action refuses to run
     * until one is loaded.
     */
    private VipInfoMsg mVipDetail;
    private KsxfVipOrderFragment ksxfVipOrderFragment;

    /**
     * Builds the add/edit member page once; onBindClick reuses that instance for every add.
     */
    public VipMemberInfoFragment(ShopFagment mfg) {
        this.mfg = mfg;
        addOrEditMemberFragment = new AddOrEditMemberFragment(this.mfg);
    }

    /**
     * 功能列表
     */
    private static final List<Pair<Integer, String>> functionsList = new ArrayList<Pair<Integer, String>>(){{
          add(new Pair<>(R.mipmap.vip_cz, "会员充值"));
          add(new Pair<>(R.mipmap.vip_koukuan, "会员扣款"));
          add(new Pair<>(R.mipmap.vip_clear_balance, "余额清零"));
          add(new Pair<>(R.mipmap.vip_integral_change, "积分变动"));
          add(new Pair<>(R.mipmap.vip_postpone, "延期"));
          add(new Pair<>(R.mipmap.vip_huanka, "换卡"));
          add(new Pair<>(R.mipmap.vip_guashi, "挂失"));
          add(new Pair<>(R.mipmap.vip_update_passward, "改密码"));
          add(new Pair<>(R.mipmap.vip_tuika, "退卡"));
    }};

    /**
     * Binds one icon and title per entry and forwards item clicks to the listener registered
     * through registerClickListener.
     */
    private static class MemberInfoFunctionListAdapter extends CommonAdapter<Pair<Integer, String>>{

        public MemberInfoFunctionListAdapter(List<Pair<Integer, String>> bean, Context context) {
            super(bean, context);
        }

        @Override
        protected void updateUi(CommonViewHolder holder, final int position) {
            ImageView ivIamge = holder.getItemView(R.id.iv_image);
            TextView tvTitle = holder.getItemView(R.id.tv_title);

            // The raw Pair is cast back to Integer and String, so each entry must hold a drawable
            // id first and a title second.
            Pair content = this.getItem(position);
            ivIamge.setImageResource((Integer)content.first);
            tvTitle.setText((String)content.second);

            holder.getContentView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks before a listener is registered are dropped, not queued.
                    if (onClickListener != null) {
                        onClickListener.onItemClickListenerCallBack(content, view);
                    }
                }
            });
        }

        @Override
        protected int getLayoutId(int viewType) {
            return R.layout.item_memeber_info_latest;
        }
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_member_info_latest;
    }

    @Override
    public void onCreated() {
        // Order matters. The function bar and search field are wired first, and the title and
        // fragment lists must both exist before the pager adapter takes them. isFirstEnter is
        // cleared last, so any reset that arrives during setup is ignored.
        setMemberAdapter();
        mEditTextLayout.requestFocus();
        dialog = LoadingDialog.loadingDialog(getActivity(), 1);
        initData();
        initTitle();
        initFragment();
        viewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager(), mFragmentList, mTitleList));
        tabLayout.setupWithViewPager(viewPager);
        isFirstEnter = false;
    }

    private void setMemberAdapter() {
        MemberInfoFunctionListAdapter adapter = new MemberInfoFunctionListAdapter(functionsList, getContext());
        adapter.registerClickListener(new CommonAdapter.OnItemClickListener<Pair<Integer, String>>() {
            @Override
            public void onItemClickListenerCallBack(Pair<Integer, String> function, View view) {
                // Every case first needs a selected member; on success most of them reload the
                // member by card, so the header and record pages show the new state.
                switch (function.second) {
                    case "会员充值":
                        if (mVipDetail == null) {
                            ToastUtils.showLong("请先选择会员");
                            return;
                        }
                        // Fetches a fresh copy by GID before opening the recharge dialog, so the
                        // dialog works from current server data, not from the copy stored in
                        // mVipDetail.
                        new ImpOnlyVipMsg().searchVipMsg(mVipDetail.getGID(), new InterfaceBack<VipInfoMsg>() {
                            @Override
                            public void onResponse(VipInfoMsg object) {
                                new MemberRechargeDialog(getActivity(), object, new InterfaceBack() {
                                    @Override
                                    public void onResponse(Object response) {
                                        initVIP(object.getVIP_Card());
                                    }
                                }).show();
                            }
                        });
                        break;
                    case "会员扣款":
                        if (mVipDetail == null) {
                            ToastUtils.showLong("请先选择会员");
                            return;
                        }
                        new MemberDeductionDialog(getActivity(), mVipDetail, new InterfaceBack() {
                            @Override
                            public void onResponse(Object object) {
                                initVIP(mVipDetail.getVIP_Card());
                            }
                        }).show();
                        break;
                    case "余额清零":
                        if (mVipDetail == null) {
                            ToastUtils.showLong("请先选择会员");
                            return;
                        }
                        // The balance is cut to an int before the test. A balance of 0.5 therefore
                        // counts as 0 and only shows the "already 0" toast.
                        if (new Double(mVipDetail.getMA_AvailableBalance()).intValue() > 0) {
                            NoticeDialog.noticeDialog(getActivity(), "余额清零", "是否清除【" + mVipDetail.getVIP_Card() + "】的余额？", 1, new InterfaceBack() {
                                @Override
                                public void onResponse(Object object) {

                                    // With system switch T227 on (state 1), the consume password
                                    // must be entered before the clear request is sent; otherwise
                                    // the request is sent right after the confirm notice.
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
                    case "积分变动":
                        if (mVipDetail == null) {
                            ToastUtils.showLong("请先选择会员");
                            return;
                        }
                        new MemberIntegralChangeDialogNew(getActivity(), mVipDetail, new InterfaceBack() {
                            @Override
                            public void onResponse(Object object) {
                                initVIP(mVipDetail.getVIP_Card());
                            }
                        }).show();
                        break;
                    case "延期":
                        if (mVipDetail == null) {
                            ToastUtils.showLong("请先选择会员");
                            return;
                        }
                        // Members with VIP_IsForver equal to 1 have no expiry to extend, so the
                        // delay dialog is never opened for them.
                        if(mVipDetail!=null && mVipDetail.getVIP_IsForver() == 1){
                            ToastUtils.showLong("会员为永久会员");
                            return;
                        }
                        new MemberDelayDialog(mfg, homeActivity, mVipDetail, new InterfaceBack() {
                            @Override
                            public void onResponse(Object object) {
                                // The delay dialog hands back a DelayMsg only when there is a
                                // charge to pay; any other result is ignored here.
                                if (object != null && object instanceof DelayMsg) {
                                    toJieSuan((DelayMsg) object);
                                }
                            }
                        }).show();
                        break;
                    case "换卡":
                        if (mVipDetail == null) {
                            ToastUtils.showLong("请先选择会员");
                            return;
                        }
                        new MemberhuankaDialog(getActivity(), mVipDetail, new InterfaceBack() {
                            @Override
                            public void onResponse(Object object) {
                                // An empty result means the card number did not change, so the
                                // member is reloaded under the old card.
                                String newCard = (String) object;
                                if (TextUtils.isEmpty(newCard)) {
                                    initVIP(mVipDetail.getVIP_Card());
                                } else {
                                    initVIP(newCard);
                                }
                            }
                        }).show();
                        break;
                    case "挂失":
                        if (mVipDetail == null) {
                            ToastUtils.showLong("请先选择会员");
                            return;
                        }
                        new MemberGuashiDialog(getActivity(), mVipDetail, new InterfaceBack() {
                            @Override
                            public void onResponse(Object object) {
                                initVIP(mVipDetail.getVIP_Card());
                            }
                        }).show();
                        break;
                    case "改密码":
                        if (mVipDetail == null) {
                            ToastUtils.showLong("请先选择会员");
                            return;
                        }
                        new MemberUpdatePasswordDialog(getActivity(), mVipDetail, new InterfaceBack() {
                            @Override
                            public void onResponse(Object object) {
                                initVIP(mVipDetail.getVIP_Card());
                            }
                        }).show();
                        break;
                    case "退卡":
                        if (mVipDetail == null) {
                            ToastUtils.showLong("请先选择会员");
                            return;
                        }
                        new MemberReturnCardDialog(getActivity(), mVipDetail, new InterfaceBack() {
                            @Override
                            public void onResponse(Object object) {
                                // Only the selection is dropped. Every later action then asks for
                                // a member to be chosen again.
                                mVipDetail = null;
                            }
                        }).show();
                        break;
                    default:
                        break;
                }
            }
        });

        // A horizontal list, so all nine functions sit in one scrollable row.
        recyFucntionList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyFucntionList.addItemDecoration(new SpaceItemDecoration(10, 9));
        recyFucntionList.setAdapter(adapter);
    }

    @Override
    protected void updateData() {
        super.updateData();
        // Any data refresh from the base class also clears the current member and every page.
        reset();
    }

    /**
     * 清空会员信息并重置各页面
     */
    @Override
    public void reset() {
        // isFirstEnter is still true until onCreated ends, so a reset during first setup leaves
        // the freshly built views alone.
        if (!isFirstEnter) {
            mVipDetail = null;
            clearMemberInfo();
            if (null != addOrEditMemberFragment) addOrEditMemberFragment.hide();
            if (null != ll_member_info) ll_member_info.setVisibility(View.VISIBLE);
            // Optional pages are null when their GetPrintSet flag was off in initFragment, hence
            // the null checks.
            if (null != memberSingleInfoFragment) memberSingleInfoFragment.reset();
            if (null != xfjlOrderFragment) xfjlOrderFragment.reset();
            if (null != hyccVipOrderFragment) hyccVipOrderFragment.reset();
            if (null != hyczVipOrderFragment) hyczVipOrderFragment.reset();
            if (null != jcxfOrderFragment) jcxfOrderFragment.reset();
            if (null != ktxfOrderFragment) ktxfOrderFragment.reset();
            if (null != oilVipOrderFragment) oilVipOrderFragment.reset();
            if (null != glassessOrderFragment) glassessOrderFragment.reset();
        }
    }

    /**
     * Posts initVIP 100 ms later on a Handler bound to the calling thread's looper, so the load
     * runs after the caller's current work. A second call before the delay ends queues a second
     * load.
     */
    public void addMemberLoadinfo(final String card) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initVIP(card);
            }
        },100);
    }

    /**
     * Dereferences mVipDetail without a check, so a member must already be loaded before this is
     * called. If VCH_Card is empty, it only hides the add/edit page.
     */
    public void rechargeReset() {
        addOrEditMemberFragment.hide();
        if (!TextUtils.isEmpty(mVipDetail.getVCH_Card())) {
            initVIP(mVipDetail.getVCH_Card());
        }
    }

    /**
     * Connects the search field's keys to member lookup and to the F2 chooser shortcut.
     */
    private void initData() {
        // Enter and numpad Enter are always consumed, even when the field is empty, so they never
        // reach onKeyDown. Newlines are stripped, and an empty GID makes the query go by card
        // alone.
        mEditTextLayout.setOnKeyListener((v, keyCode, event) -> {
            switch (keyCode) {
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_NUMPAD_ENTER: //小键盘回车键
                    if (!TextUtils.isEmpty(mEditTextLayout.getText().toString())) {
                        initVIPById(mEditTextLayout.getText().toString().replaceAll("\n", ""), "");
                        mEditTextLayout.setText("");
                    }
                    return true;
                default:
                    // Every other key-down goes to onKeyDown, which handles F2 and returns false
                    // for the rest.
                    return event.getAction() == KeyEvent.ACTION_DOWN && onKeyDown(keyCode, event);
            }
        });
    }



    /**
     * Keeps the same order and the same GetPrintSet flags as initFragment, since both lists go to
     * the pager adapter together. A title added or moved here must be matched there.
     */
    private void initTitle() {
        mTitleList = new ArrayList<>();
        mTitleList.add("会员信息");
        //验光记录
        if (GetPrintSet.GLASSES_IS_SHOW) mTitleList.add("验光记录");
        //收银记录
        mTitleList.add("收银记录");
        //充次记录
        mTitleList.add("充次记录");
        //计次记录
        mTitleList.add("计次记录");
        //充值记录
        mTitleList.add("充值记录");
        //房台消费（显示房台功能就显示）
        if (GetPrintSet.ROOM_IS_SHOW) mTitleList.add("房台消费");
        //加油记录（显示加油功能就显示）
        if (GetPrintSet.OIL_IS_SHOW) mTitleList.add("加油记录");
        //棋牌消费（显示棋牌功能就显示）
        if (GetPrintSet.CHESS_ROOM_IS_SHOW) mTitleList.add("棋牌消费");

        for (String title : mTitleList) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.view.setBackgroundResource(R.color.transparent);
            tab.setText(title);
            tabLayout.addTab(tab);
        }
    }

    /**
     * Pages are built with the current mVipDetail, which is null unless showVipMemberInfo ran
     * earlier. Later members reach them through updateFragmentData.
     */
    private void initFragment() {
        mFragmentList = new ArrayList<>();

        memberSingleInfoFragment = new MemberSingleInfoFragmentNew(mVipDetail);
        mFragmentList.add(memberSingleInfoFragment);
        //验光记录
        if (GetPrintSet.GLASSES_IS_SHOW) mFragmentList.add(glassessOrderFragment = new GlassessOrderFragment(mVipDetail,mfg));

        //收银记录
        mFragmentList.add(xfjlOrderFragment = new SpxfVipOrderFragmentNew(mVipDetail));
        //充次记录
        mFragmentList.add(hyccVipOrderFragment = new HyccVipOrderFragmentNew(mVipDetail));
        //计次记录
        mFragmentList.add(jcxfOrderFragment = new JcxfVipOrderFragmentNew(mVipDetail));
        //充值记录
        mFragmentList.add(hyczVipOrderFragment = new HyczVipOrderFragmentNew(mVipDetail));
        //房台消费（显示房台功能就显示）
        if (GetPrintSet.ROOM_IS_SHOW) mFragmentList.add(ktxfOrderFragment = new KtxfVipOrderFragmentNew(mVipDetail));
        //加油记录（显示加油功能就显示）
        if (GetPrintSet.OIL_IS_SHOW) mFragmentList.add(oilVipOrderFragment = new OilVipOrderFragment(mVipDetail));

        //棋牌消费（显示棋牌功能就显示），棋牌单与房台单同为开台消费
        if (GetPrintSet.CHESS_ROOM_IS_SHOW) mFragmentList.add(ktxfOrderFragment = new KtxfVipOrderFragmentNew(mVipDetail));
    }

    /**
     * Passes the same VipInfoMsg object to every page that exists. The null checks skip pages left
     * out by GetPrintSet flags.
     */
    private void updateFragmentData() {
        if (null != memberSingleInfoFragment) memberSingleInfoFragment.setData(mVipDetail);
        //验光记录
        if (null != glassessOrderFragment) glassessOrderFragment.setData(mVipDetail);
        if (null != xfjlOrderFragment) xfjlOrderFragment.setData(mVipDetail);
        if (null != hyccVipOrderFragment) hyccVipOrderFragment.setData(mVipDetail);
        if (null != hyczVipOrderFragment) hyczVipOrderFragment.setData(mVipDetail);
        if (null != jcxfOrderFragment) jcxfOrderFragment.setData(mVipDetail);
        if (null != ktxfOrderFragment) ktxfOrderFragment.setData(mVipDetail);
        if (null != oilVipOrderFragment) oilVipOrderFragment.setData(mVipDetail);
    }

    private void clearMemberInfo() {
        // Loads an empty image path so Glide falls back to the no-head placeholder. Each label
        // keeps its grey prefix and gets "-" as the value.
        Glide.with(getContext()).load(ImgUrlTools.obtainUrl("")).placeholder(R.mipmap.member_head_nohead).transform(new CenterCrop(), new GlideTransform.GlideCornersTransform(getContext(), 4f)).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) rootView.findViewById(R.id.iv_info_head_img));
        tv_info_name.setText("-");
        tv_info_vg_Name.setText("-");
        tv_info_card.setText(Html.fromHtml("<font color=\"" + "#CCCCCC" + "\">卡号：</font>" + "-"));
        tv_info_phone.setText(Html.fromHtml("<font color=\"" + "#CCCCCC" + "\">手机：</font>" + "-"));
    }

    /**
     * Does nothing when no member is set, so a null result never clears the header. Each text
     * field goes through NullUtils.noNullHandle before toString.
     */
    private void updateVipInfo() {
        if (null != mVipDetail) {
            Glide.with(getContext()).load(ImgUrlTools.obtainUrl(NullUtils.noNullHandle(mVipDetail.getVIP_HeadImg()).toString())).placeholder(R.mipmap.member_head_nohead).transform(new CenterCrop(), new GlideTransform.GlideCornersTransform(getContext(), 4f)).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) rootView.findViewById(R.id.iv_info_head_img));
            tv_info_name.setText(NullUtils.noNullHandle(mVipDetail.getVIP_Name()).toString());
            tv_info_vg_Name.setText(NullUtils.noNullHandle(mVipDetail.getVG_Name()).toString());
            tv_info_card.setText(Html.fromHtml("<font color=\"" + "#CCCCCC" + "\">卡号：</font>" + NullUtils.noNullHandle(mVipDetail.getVIP_Card())));
            // The phone number passes through CommonUtils.getHidePhone before it is shown.
            tv_info_phone.setText(Html.fromHtml("<font color=\"" + "#CCCCCC" + "\">手机：</font>" + NullUtils.noNullHandle(CommonUtils.getHidePhone(mVipDetail.getVIP_CellPhone()))));
        }
    }

    /**
     * Two-step load. ImpOnlyVipMsg.vipMsg resolves the card to a member, then initVIPById queries
     * again with that member's VCH_Card and GID to fetch the full record with group data and
     * render it. mVipDetail is overwritten by the first answer, even when that answer is null.
     */
    private void initVIP(final String card) {
        new ImpOnlyVipMsg().vipMsg(card, new InterfaceBack<VipInfoMsg>() {
            @Override
            public void onResponse(VipInfoMsg object) {
                mVipDetail = object;
                if (null != mVipDetail) {
                    initVIPById(mVipDetail.getVCH_Card(), mVipDetail.getGID());
                }
            }
        });
    }

    /**
     * An empty gid makes the server match by card alone. mVipDetail takes whatever comes back,
     * null included, but the header and pages are only updated for a non-null member.
     */
    private void initVIPById(String card, final String gid) {
        vipMsgByGid(card, gid, new InterfaceBack<VipInfoMsg>() {
            @Override
            public void onResponse(VipInfoMsg vipInfo) {
                mVipDetail = vipInfo;
                if (null != mVipDetail) {
                    updateVipInfo();
                    ll_member_info.setVisibility(View.VISIBLE);
                    updateFragmentData();
                }
            }
        });
    }

    /**
     * Posts VIP_GID, VIP_Card and isNeedVG=1 to the swipe query. On the "ReturnMmultipleResults"
     * code the callback is never called; a chooser seeded with the same card opens instead, and
     * its pick goes through initVIPById. Errors go to the base CallBack first and then to the
     * caller.
     */
    public void vipMsgByGid(final String VCH_Card, String gid, final InterfaceBack vipInfoMsg) {
        RequestParams params = new RequestParams();
        params.put("VIP_GID", gid);
        params.put("VIP_Card", VCH_Card);
        params.put("isNeedVG", 1);
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.QUERY_VIP_SWIPE, params, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                if (TextUtils.equals(baseRes.getCode(), "ReturnMmultipleResults")) {
                    showChooseVip(VCH_Card);
                } else {
                    VipInfoMsg vipInfo = baseRes.getData(new TypeToken<VipInfoMsg>() {
                    }.getType());
                    vipInfoMsg.onResponse(vipInfo);
                }
            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);
                vipInfoMsg.onErrorResponse(error);
            }
        });
    }

    public void showChooseVip(String card) {
        // The picked member is stored at once and then reloaded by VCH_Card and GID, so the header
        // shows the full record and not the list entry.
        selectMemberDialog = new SelectMemberDialog(getActivity(), card, new SelectMemberDialog.HandlerMemberCallback() {
            @Override
            public void handlerCallBackMessage(VipInfoMsg object) {
                mVipDetail = object;
                initVIPById(mVipDetail.getVCH_Card(), mVipDetail.getGID());
            }
        });
        selectMemberDialog.show(getChildFragmentManager(), "selectMember");
    }

    /**
     * Returns true only for F2, which marks the key as handled. Every other key returns false, so
     * the search field's key listener lets it pass through.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_F2://F2
                if (vipChooseDialog == null || !vipChooseDialog.isShowing()) {
                    showChooseVip();
                }
                break;
            default:
                return false;
        }
        return true;
    }

    @OnClick({R.id.li_search, R.id.iv_add_member})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add_member:
                // Shows the shared add/edit page inside the fragment_vip_content container;
                // setData(null) starts it empty, as a new member.
                addOrEditMemberFragment.show(mfg, R.id.fragment_vip_content);
                addOrEditMemberFragment.setData(null);
                break;
            case R.id.li_search:
                // With text present, looks the member up by card with an empty GID and clears the
                // field; with an empty field, opens the chooser instead.
                if (!TextUtils.isEmpty(mEditTextLayout.getText().toString())) {
                    initVIPById(mEditTextLayout.getText().toString(), "");
                    mEditTextLayout.setText("");
                } else {
                    if (vipChooseDialog == null || !vipChooseDialog.isShowing()) {
                        showChooseVip();
                    }
                }
                break;
        }
    }

    public void showChooseVip() {
        // The chooser needs the server, so offline login stops here with a toast.
        if (MyApplication.offineLogin) {
            ToastUtils.showLong("离线模式下无法使用该功能");
            return;
        }
        // Seeded with an empty card, so the chooser opens unfiltered. mVipDetail is not set here;
        // initVIPById sets it once the full record arrives.
        selectMemberDialog = new SelectMemberDialog(getActivity(), "", new SelectMemberDialog.HandlerMemberCallback() {
            @Override
            public void handlerCallBackMessage(VipInfoMsg object) {
                initVIPById(object.getVCH_Card(), object.getGID());
            }
        });
        selectMemberDialog.show(getChildFragmentManager(), "selectMember");
    }

    /**
     * Reads mVipDetail both before sending and in the success callback, so the member must stay
     * selected until the reply arrives.
     */
    private void clearBalance() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        String url = HttpAPI.HttpAPIOfficial.CLEAR_BALANCE_EMPTY;
        List<String> gids = new ArrayList<>();
        List<String> cards = new ArrayList<>();
        gids.add(mVipDetail.getGID());
        cards.add(mVipDetail.getVCH_Card());
        RequestParams params = new RequestParams();
        // The server takes lists of GIDs and cards under array-style keys; one member is sent as
        // single-element lists at the same index.
        params.put("VipGIDList[]", gids);
        params.put("VipCardList[]", cards);
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ToastUtils.showLong("余额清零成功");
                // Reloads through initVIP so the header and pages show the zero balance from the
                // server.
                initVIP(mVipDetail.getVCH_Card());
            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);
                // On failure only the loading dialog is closed. The member and the display stay as
                // they were.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Closes the host activity's dialog before the null check, so it is dismissed even when there
     * is nothing to pay.
     */
    private void toJieSuan(final DelayMsg bean) {
        homeActivity.dialog.dismiss();
        if (bean == null) {
            return;
        }
        // Opens payment for the delay charge as order type HYYQ, using the delay record's GID and
        // MDR_Order and the chosen delay type. The delay amount fills both amount arguments.
        payDialog = new PayDialog(getActivity(), bean.getDelayMonery(), bean.getDelayMonery(), bean.getVipMsg(), bean.getBean().getGID(), bean.getBean().getMDR_Order(), PayDialog.OrderType.HYYQ, bean.getDelayType(), new InterfaceBack() {
            @Override
            public void onResponse(Object response) {
                payDialog.dismiss();
                // A null response only closes the pay dialog: no print, no toast and no reload.
                if (response != null) {
                    if (bean.isPrint()) {
                        String orderCode = "";
                        // The pay dialog can return either a String array or a single value. With
                        // an array, the first element is used as the order code for the HYYQ
                        // print.
                        if(response instanceof String[]) {
                            orderCode = ((String []) response)[0];
                        } else {
                            orderCode = response.toString();
                        }
                        HttpGetPrintContents.HYYQ(getContext(), orderCode);
                    }
                    ToastUtils.showLong("会员延期成功！");
                    initVIP(mVipDetail.getVCH_Card());
                }
            }
        });
        payDialog.show();
    }

    /**
     * Lets outside code show a member it has already loaded, with no network call. A null argument
     * clears the selection but leaves the header and pages as they are.
     */
    public void showVipMemberInfo(VipInfoMsg mVipDetail) {
        this.mVipDetail = mVipDetail;
        if (null != mVipDetail) {
            updateVipInfo();
            ll_member_info.setVisibility(View.VISIBLE);
            updateFragmentData();
        }
    }

    private void searchVipCard(String s) {
    }
}
