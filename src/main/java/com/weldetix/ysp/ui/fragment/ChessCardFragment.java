package com.weldetix.ysp.ui.fragment;
import android.text.TextUtils;
import android.view.View;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.CommonAdapter;
import com.weldetix.ysp.adapter.DynamicPagerAdapter;
import com.weldetix.ysp.bean.CoachBean;
import com.weldetix.ysp.bean.OrderPayResult;
import com.weldetix.ysp.bean.PayType;
import com.weldetix.ysp.bean.Print_ZTXF_Bean;
import com.weldetix.ysp.bean.RoomBean;
import com.weldetix.ysp.bean.RoomInfoBean;
import com.weldetix.ysp.bean.RoomInfoContentBean;
import com.weldetix.ysp.bean.RoomListInfoBean;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.model.ChessCardParamSetting;
import com.weldetix.ysp.printutil.GetPrintSet;
import com.weldetix.ysp.printutil.PrinterUtils;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.DateTimeUtil;
import com.weldetix.ysp.tools.Decima2KeeplUtil;
import com.weldetix.ysp.widget.dialog.ChessCardAddTimeDialog;
import com.weldetix.ysp.widget.dialog.CoachSelectDialog;
import com.weldetix.ysp.widget.dialog.NoticeDialog;
import com.weldetix.ysp.widget.dialog.PayDialog;
import com.weldetix.ysp.widget.dialog.RoomPauseDialog;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 棋牌房间详情
 */
public class ChessCardFragment extends BaseFragment {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager2 viewPager;
    @BindView(R.id.room_drawer_layout)
    public DrawerLayout mDrawerLayout;
    @BindView(R.id.recy_setting_function)
    RecyclerView recyclerSettingFucntion;
    @BindView(R.id.recycler_setting)
    RecyclerView recyclerViewSetting;
    /**
     * 找零
     */
    private int outMoney = 0;
    /**
     * 房间折扣，-1 表示未设置
     */
    private double totalRoomDiscount = -1;
    /**
     * 商品金额折扣，-1 表示未设置
     */
    private double totalGoodsDiscount = -1;
    /**
     * 房间折扣金额，-1 表示未设置
     */
    private double totalRoomDiscountMoney = -1;
    private DynamicPagerAdapter dynamicPagerAdapter;
    private CommonSettingFunctionAdapter commonSettingFunctionAdapter;
    private CommonSettingAdapter commonSettingAdapter;
    /**
     * tab 数据源
     */
    private final List<RoomInfoContentBean> fragmentList = new ArrayList<>();
    /**
     * 选中的 tab 位置
     */
    private int selectTab = -1;

    /**
     * Builds a new adapter and click listener on every call, replacing the previous ones.
     */
    private void initSettingFunctionAdapter(RoomBean cardBean, RoomInfoBean.DataBean roomInfoBean) {
        List<FilterDataBean> filterDataBeans = filterCurrentStatus(cardBean, roomInfoBean);
        recyclerSettingFucntion.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        commonSettingFunctionAdapter = new CommonSettingFunctionAdapter(filterDataBeans, getContext());
        commonSettingFunctionAdapter.registerClickListener(new CommonAdapter.OnItemClickListener<FilterDataBean>() {
            @Override
            public void onItemClickListenerCallBack(FilterDataBean data, View view) {
                // Compares the button text. A label with no case does nothing.
                switch ((data.getFilterContent())) {
                    case "合并":
                        mergeTable(cardBean);
                        break;
                    case "换台":
                        switchTable(cardBean);
                        break;
                    case "清台":
                        clearTable(cardBean);
                        break;
                    case "关灯":
                        // Switching off needs at least one online relay and at least one state of
                        // "1". If the light is already off, nothing happens and no message is
                        // shown.
                        if ("在线".equals(cardBean.getTL_RelayState()) || "在线".equals(cardBean.getTL_RelayState2())) {
                            if ("1".equals(cardBean.getTL_State()) || "1".equals(cardBean.getTL_State2())) {
                                switchLight(0, cardBean.getGID());
                            }
                        } else {
                            ToastUtils.showLong("未绑定灯控设备或灯控设备不在线");
                        }
                        break;
                    case "开灯":
                        if ("在线".equals(cardBean.getTL_RelayState()) || "在线".equals(cardBean.getTL_RelayState2())) {
                            // Switching on is sent only when neither state is "1", so a light that
                            // is already on is left as it is.
                            if (!"1".equals(cardBean.getTL_State()) && !"1".equals(cardBean.getTL_State2())) {
                                switchLight(1, cardBean.getGID());
                            }
                        } else {
                            ToastUtils.showLong("未绑定灯控设备或灯控设备不在线");
                        }
                        break;
                    case "加时":
                        // Reloads the rooms after time is added, through the dialog's callback.
                        addTableTime(cardBean, new InterfaceBack() {
                            @Override
                            public void onResponse(Object response) {
                                //加时成功刷新数据
                                loadRoomByType();
                            }
                        });
                        break;
                    case "暂停":
                        // Pausing is offered only while TM_State is 1. The dialog's choice is sent
                        // as 1 or 0.
                        if (roomInfoBean.getTM_State() == 1) {
                            new RoomPauseDialog(getActivity(), new InterfaceBack<Boolean>() {
                                @Override
                                public void onResponse(Boolean response) {
                                    stopOrRun(roomInfoBean.getGID(), response ? 1 : 0);
                                }
                            }).show();
                        }
                        break;
                    case "恢复":
                        // Resuming applies only when TM_State is not 1, and it always sends 0.
                        if (roomInfoBean.getTM_State() != 1) {
                            NoticeDialog.noticeDialog(
                                    getActivity(),
                                    "恢复",
                                    roomInfoBean.getTM_State() == 1 ? "确认暂停计费？" : "确认恢复计费？",
                                    1,
                                    new InterfaceBack() {
                                        @Override
                                        public void onResponse(Object response) {
                                            stopOrRun(roomInfoBean.getGID(), 0);
                                        }

                                        @Override
                                        public void onErrorResponse(Object response) {
                                        }
                                    }
                            );
                        }
                        break;
                }
            }
        });
        recyclerSettingFucntion.setAdapter(commonSettingFunctionAdapter);
    }

    /**
     * 加时
     */
    private void addTableTime(RoomBean cardBean, InterfaceBack back) {
        new ChessCardAddTimeDialog(getActivity(), cardBean, back).show();
    }

    /**
     * 过滤显示的内容，比如计费为0或者没有预付那么就不显示预付
     */
    private List<FilterDataBean> getSettingList(RoomBean cardBean, RoomInfoBean.DataBean dataBean) {
        /**
         * 右侧功能按钮
         */
        boolean isSpecial = false;
        // Skips parsing when the list is empty or null, or when it is the literal "[]". Only
        // non-empty JSON reaches Gson.
        if (!TextUtils.isEmpty(dataBean.gettM_MoneyList()) && !TextUtils.equals(dataBean.gettM_MoneyList(), "[]")) {
            Type type = new TypeToken<List<RoomListInfoBean>>() {
            }.getType();
            for (RoomListInfoBean bean : (List<RoomListInfoBean>) new Gson().fromJson(dataBean.gettM_MoneyList(), type)) {
                // One entry with PS == 1 is enough, so the scan stops at the first match.
                if (bean.getPS() == 1) {
                    isSpecial = true;
                    break;
                }
            }
        }
        List<FilterDataBean> orderSettingDataList = new ArrayList<FilterDataBean>() {
            {
                //结账 挂帐 预打 助教 点单 预付
                add(new FilterDataBean(R.mipmap.setting_ico_pay, R.color.account_center_txt, "结账"));
                add(new FilterDataBean(R.mipmap.setting_icon_guadan, R.color.oil_tv_color_c, "挂账"));
                add(new FilterDataBean(R.mipmap.setting_icon_print, R.color.setting_print_color, "预打"));
                add(new FilterDataBean(R.mipmap.setting_icon_cooach, R.color.setting_coach_color, "助教"));
                add(new FilterDataBean(R.mipmap.setting_icon_consume, R.color.color_39f, "点单"));
                add(new FilterDataBean(R.mipmap.setting_icon_pre_pay, R.color.setting_pre_pay_color, "预付"));
            }
        };
        // Items are removed through the iterator so the list can shrink while it is walked. Each
        // check matches a different label, so remove() runs at most once per item. A second call
        // in the same pass would throw IllegalStateException.
        for (Iterator<FilterDataBean> iterator = orderSettingDataList.iterator(); iterator.hasNext(); ) {
            FilterDataBean filterDataBean = iterator.next();
            // This condition does not depend on the item. It is checked for each item, but it can
            // only ever remove "助教".
            if (!ChessCardParamSetting.getInstance().isTSAssistantEnable() || cardBean.gettT_Type() == 1) {
                //助教未开启或房间类型为1时不显示助教
                if (TextUtils.equals(filterDataBean.getFilterContent(), "助教")) {
                    iterator.remove();
                }
            }
            // For status 12 or 14, settling ("结账") and charging to account ("挂账") are both hidden.
            if (cardBean.getStatus() == 12 || cardBean.getStatus() == 14) {
                //状态为12或14时不显示挂账和结账
                if (TextUtils.equals(filterDataBean.getFilterContent(), "挂账") || TextUtils.equals(filterDataBean.getFilterContent(), "结账")) {
                    iterator.remove();
                }
            }
            // The null check must come first, because the remind number is unboxed for the
            // comparison. For example, a remind number of 30 against a time that converts to 60
            // minutes hides "预付". "预付" is also hidden by any PS == 1 entry and by status 12 or 14.
            if (isSpecial || (cardBean.getTM_RemindNumber() == null || cardBean.getTM_RemindNumber() < CommonUtils.convertTimeToMinute(cardBean.getTM_Time())) || (cardBean.getStatus() == 12 || cardBean.getStatus() == 14)) {
                if (TextUtils.equals(filterDataBean.getFilterContent(), "预付")) {
                    iterator.remove();
                }
            }
        }
        return orderSettingDataList;
    }

    private void initSettingAdapter(RoomBean cardBean, RoomInfoBean.DataBean dataBean) {
        // reverseLayout is true, so items are laid out from the far end. The first entry, "结账",
        // sits at the end edge.
        recyclerViewSetting.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, true));
        //结账  挂帐  预打  助教  点单  预付
        commonSettingAdapter = new CommonSettingAdapter(getSettingList(cardBean, dataBean), getContext());
        commonSettingAdapter.registerClickListener(new CommonAdapter.OnItemClickListener<FilterDataBean>() {
            // Held by the listener, so the coach selection persists between clicks until the
            // adapter is rebuilt. A new adapter starts empty.
            private List<CoachBean.DataBean> coachBeanList = new ArrayList<>();

            @Override
            public void onItemClickListenerCallBack(FilterDataBean data, View view) {
                // Maps the button label to an action code. A label not listed here leaves -1, and
                // the switch below then does nothing. The labels must match getSettingList
                // exactly.
                int orderType = -1;
                switch (data.getFilterContent()) {
                    case "结账":
                        orderType = 0;
                        break;
                    case "挂账":
                        orderType = 1;
                        break;
                    case "预打":
                        orderType = 2;
                        break;
                    case "助教":
                        orderType = 3;
                        break;
                    case "点单":
                        orderType = 4;
                        break;
                    case "预付":
                        orderType = 5;
                        break;
                }
                switch (orderType) {
                    case 0: //结账
                        // Unset discounts (-1) are sent as 0. Settling and prepaying ("预付") differ
                        // only in the third argument, 0 versus 1.
                        toJieSuan(
                                dataBean.getGID(),
                                dataBean.gettC_GID(),
                                0,
                                totalRoomDiscountMoney == -1 ? 0 : totalRoomDiscountMoney,
                                totalRoomDiscount == -1 ? 0 : totalRoomDiscount,
                                totalGoodsDiscount == -1 ? 0 : totalGoodsDiscount,
                                PayDialog.OrderType.FTXF);
                        break;
                    case 1: //挂账
                        NoticeDialog.noticeDialog(getActivity(), "提示", "确认挂账?", 1, new InterfaceBack() {
                            @Override
                            public void onResponse(Object response) {
                                // Charging to account sends the room discount, with -1 mapped to
                                // 0. Pre-printing below always sends 0.
                                addOrderSettlement(dataBean, 2, totalRoomDiscount == -1 ? 0 : totalRoomDiscount, new InterfaceBack() {
                                    @Override
                                    public void onResponse(Object response) {
                                        ToastUtils.showShort("挂账成功");
                                        mDrawerLayout.closeDrawer(GravityCompat.END);
                                    }

                                    @Override
                                    public void onErrorResponse(Object response) {
                                        super.onErrorResponse(response);
                                        if (response instanceof BaseRes) {
                                            ToastUtils.showShort(((BaseRes) response).getMsg());
                                        }
                                    }
                                });
                            }
                        });
                        break;
                    case 2: //预打
                        addOrderSettlement(dataBean, 3, 0, new InterfaceBack() {
                            @Override
                            public void onResponse(Object response) {
                                // The drawer closes before the response data is checked, so it
                                // also closes when nothing gets printed.
                                mDrawerLayout.closeDrawer(GravityCompat.END);
                                if (response instanceof BaseRes) {
                                    List<Print_ZTXF_Bean> dataList = (List<Print_ZTXF_Bean>) ((BaseRes) response).getData(new TypeToken<List<Print_ZTXF_Bean>>() {
                                    }.getType());
                                    // Only the first entry is printed. A null or empty list prints
                                    // nothing.
                                    if (dataList != null && !dataList.isEmpty()) {
                                        Print_ZTXF_Bean print_ztxf_bean = dataList.get(0);
                                        PrinterUtils printerUtils = new PrinterUtils(getActivity(), GetPrintSet.ZTXF_PRINT_TIMES, print_ztxf_bean, "ZTXF");
                                        printerUtils.print();
                                    }
                                }
                            }

                            @Override
                            public void onErrorResponse(Object response) {
                                super.onErrorResponse(response);
                                if (response instanceof BaseRes) {
                                    ToastUtils.showShort(((BaseRes) response).getMsg());
                                }
                            }
                        });
                        break;
                    case 3: //助教
                        new CoachSelectDialog(getActivity(), coachBeanList, new InterfaceBack<List<CoachBean.DataBean>>() {
                            @Override
                            public void onResponse(List<CoachBean.DataBean> response) {
                                // A null result keeps the previous selection and sends nothing.
                                if (response != null) {
                                    coachBeanList.clear();
                                    coachBeanList.addAll(response);
                                    addCoachToList(cardBean, coachBeanList);
                                }
                            }
                        }).show();
                        break;
                    case 4: //点单
                        addGoodsConsume(cardBean);
                        break;
                    case 5: //预付
                        toJieSuan(
                                dataBean.getGID(),
                                dataBean.gettC_GID(),
                                1,
                                totalRoomDiscountMoney == -1 ? 0 : totalRoomDiscountMoney,
                                totalRoomDiscount == -1 ? 0 : totalRoomDiscount,
                                totalGoodsDiscount == -1 ? 0 : totalGoodsDiscount,
                                PayDialog.OrderType.FTXF);
                        break;
                }
            }
        });
        recyclerViewSetting.setAdapter(commonSettingAdapter);
    }


    /**
     * 挂账、预打
     */
    private void addOrderSettlement(RoomInfoBean.DataBean roomInfoData, int int_isBrPay, double totalRoomDiscount, InterfaceBack interfaceBack) {
        OrderPayResult orderPayResult = new OrderPayResult();
        orderPayResult.setTcGid(roomInfoData.gettC_GID());
        // Always a single-item list holding the discount as text. For example, 8.5 becomes
        // ["8.5"], and the -1 sentinel would become ["-1.0"]. So DisMoneyList below is always sent
        // from here.
        orderPayResult.setDiscountList(Collections.singletonList(String.valueOf(totalRoomDiscount)));
        // Set to an empty list so that getPayTypeList() below is never null when isEmpty() is
        // called.
        orderPayResult.setPayTypeList(new ArrayList<>());
        RequestParams requestParams = new RequestParams();
        //IsBrPay：2 挂账，3 预打
        requestParams.put("TM_GID", roomInfoData.getGID());
        // The end time is the device's current time at the moment of the request.
        requestParams.put("TM_EndTime", DateTimeUtil.getReallyTimeNow());
        requestParams.put("IS_Sms", MyApplication.shortMessage);
        requestParams.put("NO_OutMoney", outMoney);
        // 2 charges the order to account; 3 pre-prints it.
        requestParams.put("IsBrPay", int_isBrPay);
        //支付信息
        requestParams.put("TC_GID", orderPayResult.getTcGid());

        List<String> disMoneyList = orderPayResult.getDiscountList();
        if (disMoneyList != null && !disMoneyList.isEmpty()) {
            requestParams.put("DisMoneyList", disMoneyList);
        }
        // Each amount is concatenated into a String and then passed through stringToDecimal before
        // sending.
        requestParams.put("PayResult[GiveChange]", Decima2KeeplUtil.stringToDecimal("" + orderPayResult.getGiveChange()));//找零
        requestParams.put("PayResult[PayTotalMoney]", Decima2KeeplUtil.stringToDecimal("" + orderPayResult.getPayTotalMoney()));//总合计
        requestParams.put("PayResult[DisMoney]", Decima2KeeplUtil.stringToDecimal("" + orderPayResult.getDisMoney()));//总折扣
        requestParams.put("PayResult[IsRepLenishment]", true);//是否是补差价
        requestParams.put("PayResult[IsSms]", MyApplication.shortMessage);//是否发送短信提醒

        List<PayType> payTypeList = orderPayResult.getPayTypeList();
        if (payTypeList.isEmpty()) {
            requestParams.put("PayResult[PayTypeList]", new ArrayList<>());
        } else {
            // Nested form keys such as PayResult[PayTypeList][0][PayCode] are indexed from 0
            // without gaps. Every field of one pay type shares the same index.
            for (int i = 0; i < payTypeList.size(); i++) {
                requestParams.put("PayResult[PayTypeList][" + i + "][PayCode]", payTypeList.get(i).getPayCode());
                requestParams.put("PayResult[PayTypeList][" + i + "][PayName]", payTypeList.get(i).getPayName());
                requestParams.put("PayResult[PayTypeList][" + i + "][PayMoney]", Decima2KeeplUtil.stringToDecimal("" + payTypeList.get(i).getPayMoney()));
                requestParams.put("PayResult[PayTypeList][" + i + "][PayPoint]", Decima2KeeplUtil.stringToDecimal("" + payTypeList.get(i).getPayPoint()));
                requestParams.put("PayResult[PayTypeList][" + i + "][GID]", payTypeList.get(i).getGID());
            }
        }
        //使用优惠券的话
        if (orderPayResult.getYhqList() != null) {
            for (int i = 0; i < orderPayResult.getYhqList().size(); i++) {
                requestParams.put("PayResult[GIDList][" + i + "]", orderPayResult.getYhqList().get(i).getGID());
            }
        }
        //使用卡的话
        requestParams.put("PayResult[CC_GID]", orderPayResult.getActive() == null ? "" : orderPayResult.getActive().getGID());
        //抹零
        requestParams.put("PayResult[EraseOdd]", orderPayResult.getMolingMoney());
        //打印
        requestParams.put("PayResult[IsPrint]", orderPayResult.isPrint());
        //用于支付的优惠券金额合计
        requestParams.put("PayResult[CouponMoney]", orderPayResult.getCouponMoney());
        HttpAPI.API();
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.CHESS_CARD_REGISTERED, requestParams, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                // Success is handed to the caller unchanged; the caller decides whether to close
                // the drawer or print.
                interfaceBack.onResponse(baseRes);
            }

            @Override
            public void onErrorResponse(Object response) {
                super.onErrorResponse(response);
                // Failures go to the caller too. The callers shown here show the BaseRes message
                // when there is one.
                interfaceBack.onErrorResponse(response);
            }
        });
    }


    /**
     * 棋牌房添加教练
     */
    private void addCoachToList(RoomBean cardBean, List<CoachBean.DataBean> mDatas) {
        String url = HttpAPI.HttpAPIOfficial.ADD_COACH_LIST;
        RequestParams params = new RequestParams();
        params.put("TM_GID", cardBean.getGID());
        // Coaches are indexed from 0 as CoachList[i]. An empty list sends only TM_GID.
        for (int i = 0; i < mDatas.size(); i++) {
            CoachBean.DataBean dataBean = mDatas.get(i);
            params.put("CoachList[" + i + "][CM_GID]", dataBean.getGID());
            params.put("CoachList[" + i + "][CM_Name]", dataBean.getCM_Name());
        }
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes baseResult) {
                // Reloads the rooms only when adding coaches succeeds.
                loadRoomByType();
            }

            @Override
            public void onErrorResponse(Object response) {
                super.onErrorResponse(response);
            }
        });
    }


    private void initPagerAdapter(List<RoomInfoContentBean> fragmentList) {
        dynamicPagerAdapter = new DynamicPagerAdapter(getFragmentManager(), getLifecycle(), fragmentList);
        viewPager.setAdapter(dynamicPagerAdapter);
        // Keeps every page alive, so switching tabs never recreates a page. The list must hold at
        // least one entry, because ViewPager2 rejects an offscreen limit of 0.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        // Swiping is off, so pages change only through the tabs.
        viewPager.setUserInputEnabled(false);
        // Registered before attach(), so selectTab also follows the tab that gets selected while
        // the tabs are populated.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectTab = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // autoRefresh is true, so the tabs are rebuilt whenever the adapter's data changes.
        // smoothScroll is false, so a tab jumps straight to its page.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, true, false, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                RoomInfoContentBean tabItemData = fragmentList.get(position);
                tab.view.setLeft(10);
                tab.setText(tabItemData.getTitle());
                //0则隐藏合并账单
                if (Double.compare(tabItemData.getMoney(), 0) == 0 && TextUtils.equals(tabItemData.getTitle(), "合并账单")) {
                    tab.view.setVisibility(View.GONE);
                } else {
                    tab.view.setVisibility(View.VISIBLE);
                }
            }
        });
        // selectTab is -1 until a tab has been picked, so the first build opens page 0. A rebuild
        // reopens the last picked page. The page is set before attach() because the mediator
        // selects the tab for the pager's current item when it attaches.
        viewPager.setCurrentItem(Math.max(selectTab, 0));
        tabLayoutMediator.attach();
    }

}
