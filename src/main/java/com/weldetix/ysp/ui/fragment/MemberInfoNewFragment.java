/*
 * Shows one member's details: a header with name, grade, card number, masked phone, balance,
 * points and count figures; a tabbed pager of record pages; and a right-hand drawer that lists
 * count-based records fetched from the server. The member object vipInfoMsg is shared by the
 * header, the drawer, every child page and the drawer's requests, so setData is the single entry
 * point that replaces it and pushes it to the child pages that already exist. Setup runs once in
 * onCreated, which builds the tab titles and the pages in matching order before handing both lists
 * to the pager adapter. Clicks either hand control to the owning ShopFagment for checkout, show
 * the recharge panel, or open the drawer, which loads pages of records into an XRecyclerView.
 */
package com.weldetix.ysp.ui.fragment;

import android.app.Dialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.LastTimesOrderAdapter;
import com.weldetix.ysp.adapter.MyPagerAdapter;
import com.weldetix.ysp.bean.MeberLastTimesBean;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BasePageRes;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.ImgUrlTools;
import com.weldetix.ysp.model.ImpOnlyVipMsg;
import com.weldetix.ysp.printutil.GetPrintSet;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.Decima2KeeplUtil;
import com.weldetix.ysp.tools.GlideTransform;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.widget.BgTextView;
import com.weldetix.ysp.widget.dialog.LoadingDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MemberInfoNewFragment extends BaseFragment {

    @BindView(R.id.ll_left_back)
    public LinearLayout mLlLeftBack;
    @BindView(R.id.tv_go_cc)
    public TextView mTvGoCc;
    @BindView(R.id.tv_vip_recharge)
    public TextView mTvVipRecharge;
    @BindView(R.id.tv_info_name)
    public TextView mTvInfoName;
    @BindView(R.id.tv_info_vg_Name)
    public BgTextView mTvInfoVgName;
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
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.iv_info_head_img)
    public CircleImageView mIvInfoHeadImg;
    private ImpOnlyVipMsg onlyVipMsg = new ImpOnlyVipMsg();
    /**
     * The member on display, null until setData runs; the child pages built in initFragment
     * receive whatever value it holds at that moment, possibly null.
     */
    private VipInfoMsg vipInfoMsg;
    public Dialog dialog;
    /**
     * Holds the pages in the order the tabs show them; the index of each page must match the index
     * of its title in mTitleList.
     */
    private List<Fragment> mFragmentList;
    private List<String> mTitleList;
    private MemberSingleInfoFragmentNew memberSingleInfoFragment;
    private SpxfVipOrderFragmentNew xfjlOrderFragment;
    private KsxfVipOrderFragment ksxfVipOrderFragment;
    private HyczVipOrderFragmentNew hyczVipOrderFragment;
    private HyccVipOrderFragment hyccVipOrderFragment;
    private JcxfOrderFragmentNew jcxfOrderFragment;
    @BindView(R.id.member_head_info_layout)
    public RelativeLayout mMemberHeadInfoLayout;
    @BindView(R.id.drawer_layout)
    public DrawerLayout mDrawerLayout;
    @BindView(R.id.iv_yc_head_img)
    public CircleImageView mIvYcHeadImg;
    @BindView(R.id.tv_yc_name)
    public TextView mTvYcName;
    @BindView(R.id.tv_yc_vg_Name)
    public BgTextView mTvYcVgName;
    @BindView(R.id.tv_yc_card)
    public TextView mTvYcCard;
    @BindView(R.id.tv_yc_phone)
    public TextView mTvYcPhone;
    @BindView(R.id.tv_info_yuc)
    public TextView mTvInfoYuc;
    @BindView(R.id.ll_jc_back)
    public LinearLayout mLlJcBack;
    @BindView(R.id.yc_order_list)
    public XRecyclerView mYcOrderList;
    @BindView(R.id.empty_yc_layout)
    public FrameLayout mEmptyYcLayout;
    private LastTimesOrderAdapter mAdapter;
    /**
     * Replaced by the list parsed from each drawer response, not accumulated across pages.
     */
    private List<MeberLastTimesBean.DataBean.DataListBean> orderBean = new ArrayList<>();
    /**
     * The page the drawer list last asked for: pull-to-refresh sets it to 1 and load-more adds
     * one. The response handler also reads it to decide whether to show the empty view.
     */
    private int PageIndex = 1;
    private ShopFagment mfg;
    private MemberRechargeFragment memberRechargeFragment;

    /**
     * The owner fragment is kept for the checkout jump. The recharge panel is created once here
     * and reused on every later show.
     */
    public MemberInfoNewFragment(ShopFagment mfg) {
        this.mfg = mfg;
        memberRechargeFragment = new MemberRechargeFragment(this.mfg);
    }


    /**
     * Pages are only updated once initFragment has created them, so a call made before onCreated
     * just stores the member, and initFragment then passes it to the new pages.
     */
    public void setData(VipInfoMsg vipInfoMsg) {
        this.vipInfoMsg = vipInfoMsg;
        updateFragmentData();
        super.setData();
    }

    @Override
    public void onCreated() {
        // The loading dialog and drawer lock are prepared before the pager is built. The pager is
        // built only after both title and page lists exist.
        initView();
        initTitle();
        initFragment();
        // initTitle and initFragment must both run before the adapter is set, because the adapter
        // pairs mFragmentList and mTitleList by index.
        viewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager(), mFragmentList, mTitleList));
        tabLayout.setupWithViewPager(viewPager);
    }

    private void initView() {
        dialog = LoadingDialog.loadingDialog(getActivity(), 1);
        //关闭侧边栏滑动
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    private void initTitle() {
        mTitleList = new ArrayList<>();
        mTitleList.add("会员信息");
        mTitleList.add("商品消费");
        mTitleList.add("快速消费");
        mTitleList.add("充值记录");
        // The same flag is checked twice, so the count is four tabs when it is off and six when it
        // is on; initFragment must add pages under exactly the same checks.
        if (GetPrintSet.JC_IS_OPEN) {
            mTitleList.add("充次记录");
        }
        if (GetPrintSet.JC_IS_OPEN) {
            mTitleList.add("计次消费记录");
        }
        // Each title gets its own tab with a transparent background, added in list order.
        for (String title : mTitleList
        ) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.view.setBackgroundResource(R.color.transparent);
            tab.setText(title);
            tabLayout.addTab(tab);
        }

    }

    /**
     * 初始化Fragment
     */
    private void initFragment() {
        // A new list on each call, so any pages from an earlier call are not kept in it.
        mFragmentList = new ArrayList<>();

        //会员信息
        memberSingleInfoFragment = new MemberSingleInfoFragmentNew(vipInfoMsg);
        mFragmentList.add(memberSingleInfoFragment);

        //商品消费记录
        xfjlOrderFragment = new SpxfVipOrderFragmentNew(vipInfoMsg);
        mFragmentList.add(xfjlOrderFragment);

        //快速消费记录
        ksxfVipOrderFragment = new KsxfVipOrderFragment(vipInfoMsg);
        mFragmentList.add(ksxfVipOrderFragment);

        //余额充值
        hyczVipOrderFragment = new HyczVipOrderFragmentNew(vipInfoMsg);
        mFragmentList.add(hyczVipOrderFragment);

        // Keep these flag checks the same as in initTitle, or a tab title ends up on the wrong
        // page.
        if (GetPrintSet.JC_IS_OPEN) {
            //会员充次
            hyccVipOrderFragment = new HyccVipOrderFragment(vipInfoMsg);
            mFragmentList.add(hyccVipOrderFragment);
        }
        if (GetPrintSet.JC_IS_OPEN) {
            jcxfOrderFragment = new JcxfOrderFragmentNew(vipInfoMsg);
            mFragmentList.add(jcxfOrderFragment);
        }
    }

    /**
     * 更新Fragment
     */
    private void updateFragmentData() {
        //会员信息
        if (memberSingleInfoFragment != null)
            memberSingleInfoFragment.setData(vipInfoMsg);

        //商品消费记录
        if (xfjlOrderFragment != null)
            xfjlOrderFragment.setData(vipInfoMsg);

        //快速消费记录
        if (ksxfVipOrderFragment != null)
            ksxfVipOrderFragment.setData(vipInfoMsg);

        //会员充次
        if (hyccVipOrderFragment != null)
            hyccVipOrderFragment.setData(vipInfoMsg);

        //会员充值/余额记录
        if (hyczVipOrderFragment != null)
            hyczVipOrderFragment.setData(vipInfoMsg);

        //计次消费记录
        if (jcxfOrderFragment != null)
            jcxfOrderFragment.setData(vipInfoMsg);
    }

    /**
     * Hides any open recharge panel first, so switching members never leaves the previous member's
     * recharge form visible; the header is filled only when a member is set.
     */
    @Override
    protected void updateData() {
        //切换隐藏会员充值面板
        memberRechargeFragment.hide();
        if (vipInfoMsg != null) {
            // Looks up the image view by the same id the bound header field uses. The image is
            // center-cropped, then given rounded corners of 4, and shows the placeholder until it
            // loads or when the URL is unusable.
            Glide.with(getContext()).load(ImgUrlTools.obtainUrl(NullUtils.noNullHandle(vipInfoMsg.getVIP_HeadImg()).toString())).placeholder(R.mipmap.member_head_nohead).transform(new CenterCrop(), new GlideTransform.GlideCornersTransform(getContext(), 4)).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) rootView.findViewById(R.id.iv_info_head_img));
            mTvInfoName.setText(NullUtils.noNullHandle(vipInfoMsg.getVIP_Name()).toString());
            mTvInfoVgName.setText(NullUtils.noNullHandle(vipInfoMsg.getVG_Name()).toString());
            // Html.fromHtml renders only the label prefix in light grey, followed by the card
            // number in the view's normal color.
            mTvInfoCard.setText(Html.fromHtml("<font color=\"#CCCCCC\">卡号：</font>" + NullUtils.noNullHandle(vipInfoMsg.getVCH_Card()).toString()));
            mTvInfoPhone.setText(Html.fromHtml("<font color=\"#CCCCCC\">手机：</font>" + CommonUtils.getHidePhone(vipInfoMsg.getVIP_CellPhone())));
            // Balance, points and count pass through noNullHandle and a Double cast before
            // formatDouble turns them into display text.
            mTvInfoYue.setText(Decima2KeeplUtil.formatDouble((Double) NullUtils.noNullHandle(vipInfoMsg.getMA_AvailableBalance())));
            mTvInfoJifen.setText(Decima2KeeplUtil.formatDouble((Double) NullUtils.noNullHandle(vipInfoMsg.getMA_AvailableIntegral())));
            mTvInfoJcNum.setText(Decima2KeeplUtil.formatDouble((Double) NullUtils.noNullHandle(vipInfoMsg.getMA_HowMany())));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * A single handler for five ids. tv_vip_jc has no bound field because it is only needed here
     * as a click target.
     */
    @OnClick({R.id.ll_left_back, R.id.tv_go_cc, R.id.tv_vip_recharge, R.id.tv_vip_jc, R.id.ll_jc_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left_back:
                hide();
                break;
            // Order matters here: close the drawer, switch the owner to its cashier tab, give that
            // cashier the member, reset its goods list, then clear the member selection in the
            // member list.
            case R.id.tv_go_cc:
                //收起侧边栏
                mDrawerLayout.closeDrawer(Gravity.END);
                //跳转结算
                mfg.onTaskbarClick(mfg.btn_cashier);
                mfg.cashierFragment.selectedVIP(vipInfoMsg);
                mfg.cashierFragment.resetCCGoodsList(true);
                //清除类别列表会员选定
                mfg.vipMemberInfoFragment.reset();
                break;
            case R.id.tv_vip_recharge:
                //显示会员充值面板
                memberRechargeFragment.show(mfg, R.id.fragment_vip_content);
                memberRechargeFragment.setData(vipInfoMsg);
                break;
            case R.id.tv_vip_jc:
                //显示会员计次
                mDrawerLayout.openDrawer(Gravity.END);
                // Runs on every opening, so the drawer header and records always reflect the
                // current vipInfoMsg.
                loadYcInfo();
                break;
            case R.id.ll_jc_back:
                mDrawerLayout.closeDrawer(Gravity.END);
                break;
        }
    }

    /**
     * Fills the drawer header the same way updateData fills the main header, but shows only the
     * count figure. It then wires the list and asks for the first page with a size of 500.
     */
    private void loadYcInfo() {
        if (vipInfoMsg != null) {
            Glide.with(getContext()).load(ImgUrlTools.obtainUrl(NullUtils.noNullHandle(vipInfoMsg.getVIP_HeadImg()).toString())).placeholder(R.mipmap.member_head_nohead).transform(new CenterCrop(), new GlideTransform.GlideCornersTransform(getContext(), 4)).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) rootView.findViewById(R.id.iv_yc_head_img));
            mTvYcName.setText(NullUtils.noNullHandle(vipInfoMsg.getVIP_Name()).toString());
            mTvYcVgName.setText(NullUtils.noNullHandle(vipInfoMsg.getVG_Name()).toString());
            mTvYcCard.setText(Html.fromHtml("<font color=\"#CCCCCC\">卡号：</font>" + NullUtils.noNullHandle(vipInfoMsg.getVCH_Card()).toString()));
            mTvYcPhone.setText(Html.fromHtml("<font color=\"#CCCCCC\">手机：</font>" + CommonUtils.getHidePhone(vipInfoMsg.getVIP_CellPhone())));
            mTvInfoYuc.setText(Decima2KeeplUtil.formatDouble((Double) NullUtils.noNullHandle(vipInfoMsg.getMA_HowMany())));
        }
        // A new layout manager and loading listener are installed on each opening, replacing the
        // previous ones.
        mYcOrderList.setLayoutManager(new LinearLayoutManager(getContext()));
        setListener();
        getGoodsOrderData(1, 500, true);
    }



    /**
     * A page index of 1 means a fresh load: the existing rows are cleared at once so the previous
     * member's records do not stay visible while the request is running.
     */
    private void getGoodsOrderData(int pageIndex, int PageSize, boolean isShow) {
        if (pageIndex == 1 && mAdapter != null) {
            mAdapter.getList().clear();
            mAdapter.notifyDataSetChanged();
        }
        RequestParams params = new RequestParams();
        params.put("PageIndex", pageIndex);
        params.put("PageSize", PageSize);
        // TextUtils.isEmpty also covers a null card, so the request sends an empty string instead
        // of null.
        params.put("VIP_Card", TextUtils.isEmpty(vipInfoMsg.getVCH_Card()) ? "" : vipInfoMsg.getVCH_Card());
        AsyncHttpUtils.postHttp(HttpAPI.API().QUERY_VIP_LAST_TIMES, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                BasePageRes basePageRes = res.getData(new TypeToken<BasePageRes>() {
                }.getType());
                Type type = new TypeToken<List<MeberLastTimesBean.DataBean.DataListBean>>() {
                }.getType();
                orderBean = basePageRes.getData(type);
                // The empty view is shown only when this response holds no rows and the field
                // PageIndex is 1. An empty later page keeps the rows already shown.
                if (orderBean.size() <= 0 && MemberInfoNewFragment.this.PageIndex == 1) {
                    mEmptyYcLayout.setVisibility(View.VISIBLE);
                } else {
                    mEmptyYcLayout.setVisibility(View.GONE);
                }
                // Page 1 builds a new adapter, and later pages hand their rows to the existing
                // one.
                initAdapter(orderBean, pageIndex);
                // Load-more stays enabled while the server's total is larger than the adapter's
                // row count. For example, a total of 45 with 45 rows returned by the 500-row first
                // load gives 45 <= 45, so load-more is disabled.
                if (basePageRes.getDataCount() <= mAdapter.getList().size()) {
                    mYcOrderList.setLoadingMoreEnabled(false);
                } else {
                    mYcOrderList.setLoadingMoreEnabled(true);
                }
                // Both calls are made because the same handler serves a pull-to-refresh and a
                // load-more, and only one of them is active at a time.
                mYcOrderList.loadMoreComplete();
                mYcOrderList.refreshComplete();
            }

            @Override
            public void onErrorResponse(Object res) {
                super.onErrorResponse(res);
                // The spinners are stopped on failure too, otherwise the list would stay in its
                // loading state.
                mYcOrderList.loadMoreComplete();
                mYcOrderList.refreshComplete();
            }
        });
    }

    /**
     * 初始化适配器
     *
     * @param type 1：第一次进入
     */
    private void initAdapter(List<MeberLastTimesBean.DataBean.DataListBean> listBeans, int type) {
        // An adapter is reused only for pages after the first; a first page, or a missing adapter,
        // gets a fresh adapter attached to the list.
        if (mAdapter != null && type != 1) {
            mAdapter.setParams(listBeans);
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter = new LastTimesOrderAdapter(listBeans,getActivity());
            mYcOrderList.setAdapter(mAdapter);
        }
    }

    /**
     * Refresh and load-more both request 20 rows, unlike the 500-row load made when the drawer
     * opens.
     */
    private void setListener() {
        mYcOrderList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                PageIndex = 1;
                getGoodsOrderData(PageIndex, 20, false);
            }

            @Override
            public void onLoadMore() {
                PageIndex++;
                getGoodsOrderData(PageIndex, 20, false);
            }
        });
    }


    @Override
    public int getContentView() {
        return R.layout.fragment_member_info_new;
    }
}
