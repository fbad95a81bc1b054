package com.weldetix.ysp.ui.fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.MergeOrderBean;
import com.weldetix.ysp.bean.RoomBean;
import com.weldetix.ysp.bean.RoomInfoBean;
import com.weldetix.ysp.bean.RoomInfoContentBean;
import com.weldetix.ysp.bean.RoomOrderListBean;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.model.ImpOnlyVipMsg;
import com.weldetix.ysp.printutil.HttpGetPrintContents;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.CreateOrder;
import com.weldetix.ysp.tools.Decima2KeeplUtil;
import com.weldetix.ysp.tools.MyOnEditorActionListener;
import com.weldetix.ysp.tools.NoDoubleClickListener;
import com.weldetix.ysp.widget.BgTextView;
import com.weldetix.ysp.widget.dialog.AddRemarkDialog;
import com.weldetix.ysp.widget.dialog.PayDialog;
import com.weldetix.ysp.widget.dialog.SelectMemberDialog;
import com.weldetix.ysp.widget.views.ClearEditText;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ChessCardFragment extends BaseFragment {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.room_drawer_layout)
    public DrawerLayout mDrawerLayout;
    @BindView(R.id.tv_room_add_name)
    TextView tv_room_add_name;
    @BindView(R.id.goods_list)
    XRecyclerView goodsList;
    @BindView(R.id.im_clear)
    FrameLayout im_clear;
    @BindView(R.id.input_remark)
    TextView inputRemark;
    @BindView(R.id.ll_add_back)
    LinearLayout ll_add_back;
    @BindView(R.id.et_login_account)
    ClearEditText mEtLoginAccount;
    @BindView(R.id.member_bg_layout)
    BgTextView member_bg_layout;
    @BindView(R.id.rl_remark)
    ConstraintLayout rl_remark;
    @BindView(R.id.tv_info_total_money)
    TextView tv_info_total_money;
    @BindView(R.id.tv_save_order)
    BgTextView tv_save_order;

    private VipInfoMsg mVipDetail;
    private VipInfoMsg mVipMsg;
    private int outMoney = 0;
    private final ArrayList<ShopMsg> mShopLeftList = new ArrayList<>();
    private String mRemark = "";
    private double totalAllMoney = -1;
    private final HashMap<Integer, List<MergeOrderBean.GoodsBean>> goodsBeanList = new HashMap<>();
    private final HashMap<Integer, List<MergeOrderBean.MoneyBean>> moneyBeanList = new HashMap<>();
    private final List<RoomInfoContentBean> fragmentList = new ArrayList<>();
    //商品列表页码
    private int PageIndex = 1;


    /**
     * 根据桌台信息过滤操作
     *
     * @param bean
     * @param dataBean
     */
    private List<FilterDataBean> filterCurrentStatus(RoomBean bean, RoomInfoBean.DataBean dataBean) {
        final String gearText;
        // Offer "关灯" only when some relay is online and some light state is "1"; any other mix
        // shows "开灯".
        boolean isRelayOnline = "在线".equals(bean.getTL_RelayState()) || "在线".equals(bean.getTL_RelayState2());
        boolean isLightOn = "1".equals(bean.getTL_State()) || "1".equals(bean.getTL_State2());
        if (isRelayOnline && isLightOn) {
            gearText = "关灯";
        } else {
            gearText = "开灯";
        }
        final String stateText;
        if (bean.getTM_State() == 2) {
            stateText = "恢复";
        } else {
            stateText = "暂停";
        }
        // The order of these entries is the order the actions are shown in.
        List<FilterDataBean> dataBeanList = new ArrayList<FilterDataBean>() {{
            add(new FilterDataBean(R.drawable.iv_replace_room, "换台"));
            add(new FilterDataBean(R.drawable.iv_clear_room, "清台"));
            add(new FilterDataBean(R.drawable.iv_open_light, gearText));
            add(new FilterDataBean(R.drawable.iv_start_time, stateText));
            add(new FilterDataBean(R.drawable.iv_add_time, "加时"));
            add(new FilterDataBean(R.drawable.iv_merge_table, "合并"));

        }};
        // Entries are dropped through the iterator; removing from the list inside this loop would
        // throw ConcurrentModificationException.
        for (Iterator<FilterDataBean> iterator = dataBeanList.iterator(); iterator.hasNext(); ) {
            FilterDataBean filterDataBean = iterator.next();
            boolean isTimeFlag;
            // The flag depends only on dataBean, so every entry gets the same value. Pause/resume
            // is kept only for timed rooms with TM_State 1 or 2, and not with state 1 when
            // reserved or when the device is 8.
            if (dataBean.gettM_IsTime() == 0) {
                isTimeFlag = true;
            } else if (dataBean.getTM_State() == 1 && (dataBean.gettM_IsReserved() == 1 || dataBean.gettM_Device() == 8)) {
                isTimeFlag = true;
            } else {
                isTimeFlag = dataBean.getTM_State() != 1 && dataBean.getTM_State() != 2;
            }
            // The entry was built with stateText, so one of the two labels always matches. Its
            // icon is then chosen: start icon for "恢复", pause icon for "暂停".
            if (TextUtils.equals(filterDataBean.getFilterContent(), "恢复") || TextUtils.equals(filterDataBean.getFilterContent(), "暂停")) {
                if (isTimeFlag) {
                    iterator.remove();
                } else {
                    filterDataBean.setFilterContent(stateText);
                    filterDataBean.setFilterColor("恢复".equals(stateText) ? R.drawable.iv_start_time : R.drawable.iv_pause_time);
                }
            }
            // The light toggle is removed for untimed rooms (tM_IsTime 0); otherwise its icon
            // follows the label.
            if (TextUtils.equals(filterDataBean.getFilterContent(), "开灯") || TextUtils.equals(filterDataBean.getFilterContent(), "关灯")) {
                if (dataBean.gettM_IsTime() == 0) {
                    iterator.remove();
                } else {
                    filterDataBean.setFilterContent(gearText);
                    filterDataBean.setFilterColor("开灯".equals(gearText) ? R.drawable.iv_open_light : R.drawable.iv_close_light);
                }
            }
            // Adding time is offered only when the room has a remind number.
            if (TextUtils.equals("加时", filterDataBean.getFilterContent())) {
                if (bean.getTM_RemindNumber() == null) {
                    iterator.remove();
                }
            }
        }
        return dataBeanList;
    }

    /**
     * 获取桌台的预订列表
     */
    private void obtainBookList(RoomBean roomBean) {
        String url = HttpAPI.HttpAPIOfficial.OBTAIN_BOOK_LIST;
        RequestParams requestParams = new RequestParams();
        requestParams.put("TM_GID", roomBean.getGID());
        AsyncHttpUtils.postHttp(url, requestParams, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                List<RoomOrderListBean> dataList = (List<RoomOrderListBean>) baseRes.getData(new TypeToken<List<RoomOrderListBean>>() {
                }.getType());
                if (dataList != null) {
                    ChessCardInfoOrderListFragment chessCardInfoOrderListFragment = new ChessCardInfoOrderListFragment(roomBean, dataList,
                            new ChessCardInfoOrderListFragment.OderListUpdateHandler() {
                                @Override
                                public void handlerOrderListUpdate(RoomBean updateBean) {
                                    // Reloading from the list's own update callback rebuilds the
                                    // booking tab with fresh data for the updated room.
                                    obtainBookList(updateBean);
                                }
                            });
                    // Looks up an existing booking tab by title so a refresh swaps its fragment
                    // instead of adding a second tab.
                    int index = -1;
                    for (int i = 0; i < fragmentList.size(); i++) {
                        RoomInfoContentBean contentBean = fragmentList.get(i);
                        if (TextUtils.equals(contentBean.getTitle(), "预订列表")) {
                            index = i;
                            break;
                        }
                    }
                    if (index == -1) {
                        // Inserts the booking tab just before the last entry so the last tab stays
                        // last; fragmentList must not be empty here, or add(-1, ...) throws
                        // IndexOutOfBoundsException.
                        fragmentList.add(fragmentList.size() - 1, new RoomInfoContentBean("预订列表", chessCardInfoOrderListFragment));
                    } else {
                        //更新刷新显示
                        RoomInfoContentBean infoContentBean = fragmentList.get(index);
                        infoContentBean.setCurrentFragment(chessCardInfoOrderListFragment);
                    }
                    initPagerAdapter(fragmentList);
                }
            }

            @Override
            public void onErrorResponse(Object code) {
                super.onErrorResponse(code);
            }
        });
    }

    private void updateTitleContent(String title, String money) {
        double tagTotal = 0;
        for (int i = 0; i < fragmentList.size(); i++) {
            RoomInfoContentBean contentBean = fragmentList.get(i);
            if (TextUtils.equals(contentBean.getTitle(), title)) {
                // Every entry with this title is updated. The money must be a numeric string, or
                // parseDouble throws NumberFormatException.
                contentBean.setMoney(Double.parseDouble(money));
            }
            TabLayout.Tab tag = tabLayout.getTabAt(i);
            // Tabs are matched by position and by the title text, so the tabs must be in the same
            // order as fragmentList; text is only rewritten when the tab at i still contains this
            // entry's title.
            if (tag != null && tag.getText() != null && tag.getText().toString().contains(contentBean.getTitle())) {
                if (!TextUtils.equals("预订列表", contentBean.getTitle())) {
                    // The merged-bill tab is hidden while its amount is exactly 0. The booking
                    // tab's text never gets an amount, but its money still counts toward the total
                    // below.
                    if (Double.compare(contentBean.getMoney(), 0d) == 0 && TextUtils.equals("合并账单", contentBean.getTitle())) {
                        tag.view.setVisibility(View.GONE);
                    } else {
                        tag.view.setVisibility(View.VISIBLE);
                        tag.setText(String.format("%s(%s)", contentBean.getTitle(), CommonUtils.convertDoubleToString(contentBean.getMoney())));
                    }
                }
            }
            // The footer total sums every entry, hidden tabs included; e.g. table 30 plus
            // assistant 12.5 plus a zero merged bill gives 42.5.
            tagTotal = CommonUtils.add(tagTotal, contentBean.getMoney());
        }
        tv_info_total_money.setText(Decima2KeeplUtil.convertDoubleToString(tagTotal));
    }

    /**
     * 获取单个台的消费金额
     *
     * @param title
     * @return
     */
    private double obtainRoomTableMoney(String title) {
        for (int i = 0; i < fragmentList.size(); i++) {
            RoomInfoContentBean contentBean = fragmentList.get(i);
            if (TextUtils.equals(title, contentBean.getTitle())) {
                return contentBean.getMoney();
            }
        }
        return 0d;
    }

    /**
     * Adds every goods PM_Money and every money total across all keys. Empty maps give 0, and each
     * stored list must be non-null.
     */
    private double calculateMergeMoney() {
        double mergeTatolMoney = 0;
        Collection<List<MergeOrderBean.GoodsBean>> goodsBeanColl = goodsBeanList.values();
        Iterator<List<MergeOrderBean.GoodsBean>> itGoods = goodsBeanColl.iterator();
        while (itGoods.hasNext()) {
            List<MergeOrderBean.GoodsBean> bean = itGoods.next();
            for (MergeOrderBean.GoodsBean goodsBean : bean) {
                mergeTatolMoney = CommonUtils.add(mergeTatolMoney, goodsBean.getPM_Money());
            }
        }
        Collection<List<MergeOrderBean.MoneyBean>> moneyBeanColl = moneyBeanList.values();
        Iterator<List<MergeOrderBean.MoneyBean>> itMoney = moneyBeanColl.iterator();
        while (itMoney.hasNext()) {
            List<MergeOrderBean.MoneyBean> bean = itMoney.next();
            for (MergeOrderBean.MoneyBean moneyBean : bean) {
                mergeTatolMoney = CommonUtils.add(mergeTatolMoney, moneyBean.getMoneyTotal());
            }
        }
        return mergeTatolMoney;
    }

    /**
     * 整单计算各台的费用清单（或合并账单）
     *
     * @return
     */
    private double calculateTotalMoney() {
        double totalMoney = totalAllMoney;//共享或者合并的总金额
        double payTotalMoney = CommonUtils.add(obtainRoomTableMoney("助教费用"), totalMoney);
        return payTotalMoney;
    }

    private PayDialog payDialog;

    /**
     * 结算页面
     *
     * @param oderID
     * @param num
     * @param remMoney
     * @param totalLeaseMoney
     * @param payMoneyTotal
     * @param consumptionMoney
     * @param orderType        单据类型
     */
    private void toJieSuan(String oderID, String num, int remMoney, double totalLeaseMoney, double payMoneyTotal,
                           double consumptionMoney, PayDialog.OrderType orderType) {
        // Every order number for this payment is created with the "KT" type.
        String scanCodeType = "KT";
        payDialog = new PayDialog(getActivity(),
                3, outMoney, remMoney,
                totalLeaseMoney, payMoneyTotal, consumptionMoney,
                Decima2KeeplUtil.convertDoubleToString(obtainRoomTableMoney("桌台费用")),
                Decima2KeeplUtil.convertDoubleToString(calculateTotalMoney()), tv_info_total_money.getText().toString(), mVipDetail,
                orderType, "",
                oderID, num,
                CreateOrder.createOrder(scanCodeType),
                new InterfaceBack() {
                    @Override
                    public void onResponse(Object value) {
                        // Dismissal goes through the field, so it acts on whichever dialog was
                        // assigned last.
                        payDialog.dismiss();
                        // A null result only closes the dialog; drawers and room list are left as
                        // they are.
                        if (value != null) {
                            String printInfoData = "";
                            String PM_HoldName = "";
                            // A String[] result carries the print data at 0 and a print flag at 1,
                            // so it needs at least two elements; any other value is used as print
                            // data through toString().
                            if (value instanceof String[]) {
                                String[] objects = (String[]) value;
                                printInfoData = objects[0];
                                PM_HoldName = objects[1];
                            } else {
                                printInfoData = value.toString();
                            }

                            // The table receipt prints only when the flag is "1".
                            if (!TextUtils.isEmpty(PM_HoldName) && "1".equals(PM_HoldName)) {
                                HttpGetPrintContents.FTXFTABLE(getContext(), printInfoData, "已完成");
                            }
                            //关闭两侧抽屉
                            mDrawerLayout.closeDrawer(Gravity.END);
                            // Both drawers are closed before the room list reloads.
                            mDrawerLayout.closeDrawer(Gravity.START);
                            loadRoomByType();
                        }
                    }
                });
        payDialog.show();
    }

    /**
     * 加载选择商品的界面
     *
     * @param bean
     */
    private void loadGoodsLayout(RoomBean bean, int addTag) {
        obtainHomeShop(true, true);
        // Sets mVipMsg to mVipDetail before showing it, so the goods page starts with the table's
        // member.
        showOrHideVipInfo(mVipMsg = mVipDetail);
        mEtLoginAccount.requestFocus();
        // Clearing empties the chosen items and drops the remark, so both are reset together.
        im_clear.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                //重置左侧商品列表
                resetLeftList();
                inputRemark.setText("");
                inputRemark.setVisibility(View.GONE);
                mRemark = "";
            }
        });
        mEtLoginAccount.setOnEditorActionListener(new MyOnEditorActionListener(getActivity()) {
            @Override
            public void onEditorAction(String code) {
                // The query uses the listener's code, but only runs when the field has text; the
                // field is cleared afterwards so the same code is not sent again.
                if (!TextUtils.isEmpty(mEtLoginAccount.getText().toString())) {
                    obtainHomeShop(code, 1, false, true, false, true, true);
                    mEtLoginAccount.setText("");
                }
            }
        });
        // OnKeyListener gets both key down and key up for Enter. Clearing the text after the first
        // query makes the second event find it empty. Enter is always consumed, even with no text.
        mEtLoginAccount.setOnKeyListener((view, i, keyEvent) -> {
            if (i == KeyEvent.KEYCODE_ENTER || i == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                if (!TextUtils.isEmpty(mEtLoginAccount.getText().toString())) {
                    obtainHomeShop(mEtLoginAccount.getText().toString(), 1, false, true, false, true, true);
                    mEtLoginAccount.setText("");
                }
                return true;
            }
            return false;
        });
        rl_remark.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                AddRemarkDialog.addRemarkDialog(getActivity(), "订单备注", mRemark, "取消", new InterfaceBack() {
                    @Override
                    public void onResponse(Object value) {
                        // An empty result changes nothing; the literal "null" means the remark was
                        // removed.
                        if (!TextUtils.isEmpty(value.toString())) {
                            if ("null".equals(value.toString())) {
                                mRemark = "";
                                inputRemark.setText("");
                                inputRemark.setVisibility(View.GONE);
                            } else {
                                mRemark = value.toString();
                                inputRemark.setText("已添加");
                                inputRemark.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
            }
        });
        member_bg_layout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                selectMemberDialog = new SelectMemberDialog(getActivity(), "", new SelectMemberDialog.HandlerMemberCallback() {
                    @Override
                    public void handlerCallBackMessage(VipInfoMsg msg) {
                        // The chosen member is fetched again by card, and only a VipInfoMsg result
                        // replaces the selected member.
                        new ImpOnlyVipMsg().vipMsgFuzzyByCard(msg.getVCH_Card(), new InterfaceBack() {
                            @Override
                            public void onResponse(Object value) {
                                if (value instanceof VipInfoMsg) {
                                    selectedVIP((VipInfoMsg) value);
                                }
                            }
                        });
                    }
                });
                selectMemberDialog.show(getChildFragmentManager(), "selectMember");
            }
        });

        if (bean != null) {
            tv_room_add_name.setText(bean.getTT_Name() + "-" + bean.getTM_Name());
        }
        goodsList.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                obtainHomeShop(false, true);
            }

            @Override
            public void onLoadMore() {
                // The page number is raised before the request, so the first load-more asks for
                // page 2.
                obtainHomeShop("", ++PageIndex, false, false, true);
            }
        });
        goodsList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Image loading is paused while the list is dragged or settling and resumed when
                // idle. getContext() is null once the fragment is detached, and Glide.with throws
                // for a destroyed activity, hence the checks.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        try {
                            if (getContext() != null) {
                                Glide.with(getContext()).resumeRequests();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        try {
                            if (getContext() != null) {
                                Glide.with(getContext()).pauseRequests();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        try {
                            if (getContext() != null) {
                                Glide.with(getContext()).pauseRequests();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;
                }
            }
        });
        ll_add_back.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                closeChooseGoodPage();
            }
        });
        tv_save_order.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Saving needs at least one chosen item and a non-null bean. addTag 0 opens the
                // table without timing; any other value adds the goods to the table's order.
                if (mShopLeftList != null && mShopLeftList.size() > 0) {
                    if (addTag == 0) {
                        OpenTableNoTime(bean.getGID());
                    } else {
                        addGoods(bean, bean.getGID());
                    }
                } else {
                    ToastUtils.showLong("未选择任何商品，请选择商品");
                }
            }
        });
    }
}
