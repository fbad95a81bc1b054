package com.weldetix.ysp.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.smartpos.dualscreen.DualScreen;
import com.tencent.mm.opensdk.utils.Log;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.RoomBean;
import com.weldetix.ysp.bean.RoomBuildBean;
import com.weldetix.ysp.bean.RoomInfoBean;
import com.weldetix.ysp.bean.RoomTypeBean;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.model.ChessCardParamSetting;
import com.weldetix.ysp.tools.DateTimeUtil;
import com.weldetix.ysp.tools.NoDoubleClickListener;
import com.weldetix.ysp.widget.FloatWindow;
import com.weldetix.ysp.widget.dialog.LoadingDialog;
import com.weldetix.ysp.widget.dialog.NoticeDialog;
import com.weldetix.ysp.widget.dialog.OpenChessCardDialog;
import com.weldetix.ysp.widget.views.AutoGridLayout;
import com.weldetix.ysp.widget.views.SpaceItemDecoration;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 自助棋牌
 */
public class ChessCardFragment extends BaseFragment {
    @BindView(R.id.room_drawer_layout)
    public DrawerLayout mDrawerLayout;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.ref_room)
    TextView ref_room;
    public Dialog dialog;
    @BindView(R.id.glayout)
    AutoGridLayout glayout;
    @BindView(R.id.input_remark)
    TextView inputRemark;
    private List<RoomBean> roomBeanList;
    private boolean firstInto = true;
    private final List<RoomTypeBean> mdeaultType = new ArrayList<>();//默认全部类型
    private final List<RoomTypeBean> mTypes = new ArrayList<>();//当前房间类型
    /**
     * Empty means the "全部" tab: all types, shown grouped with headers.
     */
    private String TT_GID = "";
    /**
     * Null means no state filter; it is sent as "".
     */
    private Integer status = null;
    private String mRemark = "";
    private SectionAdapter adapter;
    private RoomBean selectRoomBean;//选中的房间
    private DualScreen mDualScreen;
    private FloatWindow messageWindow;
    private Timer timer;
    private CommonFilterViewAdapter commonFilterViewAdapter;

    private void initView() {
        mDualScreen = new DualScreen(getContext());
        // The drawers cannot be swiped open. They open only from the click handlers here.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        dialog = LoadingDialog.loadingDialog(getContext(), 1);
        // Marks the view as built, so reload() can run from now on.
        firstInto = false;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recycler_view.setLayoutManager(gridLayoutManager);
        recycler_view.addItemDecoration(new SpaceItemDecoration(0, 3));
        //初始化adapter
        adapter = new SectionAdapter(R.layout.chess_card_item, R.layout.room_head_item, new ArrayList<>());
        recycler_view.setAdapter(adapter);
        recycler_view.addOnItemTouchListener(new OnViewItemTouchListener(getContext()) {
            @Override
            public boolean onItemClick(MotionEvent e) {
                View view = recycler_view.findChildViewUnder(e.getX(), e.getY());
                if (view != null) {
                    int realPosition = recycler_view.getChildAdapterPosition(view);
                    // Header rows carry a null room and are swallowed as handled clicks with no
                    // action.
                    RoomBean bean = adapter.getData().get(realPosition).t;
                    if (bean != null) {
                        selectRoomBean = bean;
                        for (RoomTypeBean roomTypeBean : mTypes) {
                            // The type name is copied onto the room before the dialogs and drawers
                            // read it.
                            if (roomTypeBean.getGID().equals(bean.getTT_GID())) {
                                bean.setTT_Name(roomTypeBean.getTT_Name());
                                break;
                            }
                        }
                    } else {
                        return true;
                    }
                    int tmState = bean.getTM_State();
                    switch (tmState) {
                        case 0:
                            // An idle room with gettM_IsTime() equal to 0 goes to the goods drawer
                            // on the left. Other idle rooms go through the open dialog.
                            if (bean.gettM_IsTime() == 0) {
                                mDrawerLayout.closeDrawer(Gravity.END);
                                mDrawerLayout.openDrawer(Gravity.START);
                                loadGoodsLayout(bean, 0);
                            } else {

                                OpenChessCardDialog openChessCardDialog = new OpenChessCardDialog(getActivity(), new OpenChessCardDialog.ChessCardOpenCallBack() {
                                    @Override
                                    public int getTtType() {
                                        return bean.gettT_Type();
                                    }

                                    @Override
                                    public String getTRGID() {
                                        return bean.getTR_GID();
                                    }

                                    @Override
                                    public String getTM_RuleList() {
                                        return bean.getTM_RuleList();
                                    }

                                    @Override
                                    public String getTTGID() {
                                        return bean.getTT_GID();
                                    }

                                    @Override
                                    public String getTMGID() {
                                        return bean.getGID();
                                    }

                                    @Override
                                    public String getTMName() {
                                        return bean.getTM_Name();
                                    }

                                    @Override
                                    public void handleCallBackEvent(OPEN_TYPE type, Object data) {
                                        handlerOpenRoom(type, bean);
                                    }

                                    @Override
                                    public String getTBGID() {
                                        return "";
                                    }

                                    @Override
                                    public String getVIPGID() {
                                        return "";
                                    }
                                }, false);
                                openChessCardDialog.show(getFragmentManager(), "tag");
                            }
                            // Passing false clears the cancel-occupy mark on every room and
                            // redraws the whole list.
                            cancelOccupy(realPosition, false);
                            break;
                        case 1:
                        case 2:
                            mDrawerLayout.closeDrawer(Gravity.START);
                            mDrawerLayout.openDrawer(Gravity.END);
                            showRoomInfo(bean, bean.getGID(), 0);
                            cancelOccupy(realPosition, false);
                            break;
                        case 3:
                            // State 3 only marks this one room for cancel-occupy; the request
                            // itself is not sent here.
                            cancelOccupy(realPosition, true);
                            break;
                        case 4:
                            // State 4 asks for confirmation first, then opens the same dialog as
                            // an idle timed room.
                            NoticeDialog.noticeDialog(getActivity(), "提示", "桌台正在清理,是否立即开台？"
                                    , 1, new InterfaceBack() {
                                        @Override
                                        public void onResponse(Object response) {
                                            OpenChessCardDialog openChessCardDialog = new OpenChessCardDialog(getActivity(),
                                                    new OpenChessCardDialog.ChessCardOpenCallBack() {
                                                        @Override
                                                        public int getTtType() {
                                                            return bean.gettT_Type();
                                                        }

                                                        @Override
                                                        public String getTRGID() {
                                                            return bean.getTR_GID();
                                                        }

                                                        @Override
                                                        public String getTM_RuleList() {
                                                            return bean.getTM_RuleList();
                                                        }

                                                        @Override
                                                        public String getTTGID() {
                                                            return bean.getTT_GID();
                                                        }

                                                        @Override
                                                        public String getTMGID() {
                                                            return bean.getGID();
                                                        }

                                                        @Override
                                                        public String getTMName() {
                                                            return bean.getTM_Name();
                                                        }

                                                        @Override
                                                        public void handleCallBackEvent(OPEN_TYPE type, Object data) {
                                                            handlerOpenRoom(type, bean);
                                                        }

                                                        @Override
                                                        public String getTBGID() {
                                                            return "";
                                                        }

                                                        @Override
                                                        public String getVIPGID() {
                                                            return "";
                                                        }
                                                    }, false);
                                            openChessCardDialog.show(getFragmentManager(), "tag");
                                        }
                                    });
                            break;

                    }
                }
                return true;
            }

            @Override
            public void onItemLongClick(MotionEvent e) {
                View child = recycler_view.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    int realPosition = recycler_view.getChildAdapterPosition(child);
                    RoomBuildBean section = adapter.getItem(realPosition);
                    if (section != null) {
                        showRightClickPopupWindow(child, section.t, new int[]{(int) e.getRawX(), (int) e.getRawY()});
                    }
                }
            }
        });

        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Adding the first tab in initTabs selects it and fires this listener. So
                // loadTabData leads to a room load with no extra call. Choosing "全部" (empty tag),
                // or having no cached rooms, refetches room settings and then rooms from the
                // server. Any other tab only re-filters the rooms already loaded.
                TT_GID = tab.getTag().toString();
                if (roomBeanList == null || roomBeanList.isEmpty() || TextUtils.isEmpty(TT_GID)) {
                    ChessCardParamSetting.getInstance().obtainRoomParam(new ChessCardParamSetting.HandlerRoomSettingCallBack() {
                        @Override
                        public void handlerSettingCallBack() {
                            loadRoomByType();
                        }
                    });
                } else {
                    //更新界面数据
                    updateSelectRoomInfo();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        initData();
        ref_room.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                initData();
                getProductModel();
                getClassMsg();
                obtainHomeShop(true, true);
            }
        });
        glayout.saveViews();
    }

    private void showRightClickPopupWindow(View child, RoomBean roomBean, int[] point) {
        int tmState = roomBean.getTM_State();
        int binayFlag = 0;
        // each bit enables the menu entry at that index
        switch (tmState) {
            case 0:
                // Bit i enables menu entry i. 8+16+32 enables entries 3, 4 and 5. ~16 (states 1
                // and 2) enables every entry except 4. 16+32 (state 3) enables 4 and 5. 8+32
                // (state 4) enables 3 and 5. Any other state disables all entries.
                binayFlag = 8 + 16 + 32;
                break;
            case 1:
            case 2:
                binayFlag = ~16;
                break;
            case 3:
                binayFlag = 16 + 32;
                break;
            case 4:
                binayFlag = 8 + 32;
                break;
            default:
                binayFlag = 0;
                break;
        }
        for (int i = 0; i < rightClickCommonFunction.size(); i++) {
            // Shift binds tighter than &, so this reads as (1 << i) & binayFlag.
            boolean select = (1 << i & binayFlag) != 0;
            rightClickCommonFunction.get(i).setChecked(select);
        }
        showPopupSelect(roomBean, child, rightClickCommonFunction, point);
    }

    /**
     * Clearing the type lists and filters before fetching means the rebuilt tabs start from "全部"
     * with no state filter.
     */
    private void initData() {
        mTypes.clear();
        mdeaultType.clear();
        TT_GID = "";
        status = null;
        loadTabData();
    }

    private void closeChooseGoodPage() {
        //初始化各项数据
        inputRemark.setText("");
        inputRemark.setVisibility(View.GONE);
        mRemark = "";
        resetLeftList();
        mDrawerLayout.closeDrawer(Gravity.START);
    }

    private void initTabs() {
        tab_layout.removeAllTabs();
        for (RoomTypeBean bean : mTypes) {
            TabLayout.Tab tab = tab_layout.newTab();
            tab.setText(bean.getTT_Name() + "(" + bean.getTT_TableCount() + ")");
            tab.setTag(bean.getGID());
            tab_layout.addTab(tab);
        }
        tab_layout.getTabAt(0).isSelected();
    }

    private void loadTabData() {
        //获取tab数据
        String url = HttpAPI.HttpAPIOfficial.ROOM_TYPE_LIST;
        final RequestParams params = new RequestParams();
        params.put("GID", "");
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                List<RoomTypeBean> list = (List<RoomTypeBean>) baseRes.getData(new TypeToken<List<RoomTypeBean>>() {
                }.getType());
                if (list != null) {
                    mTypes.clear();
                    mTypes.addAll(list);
                    mdeaultType.clear();
                    mdeaultType.addAll(list);
                    int total = 0;
                    for (RoomTypeBean bean : mTypes) {
                        total += bean.getTT_TableCount();
                    }
                    // Synthetic "全部" type with empty GID, put first so it becomes the first tab.
                    // Its count is the sum of all types: types with 4 and 6 tables give "全部(10)".
                    // mdeaultType is filled before this and never holds it.
                    RoomTypeBean bean = new RoomTypeBean();
                    bean.setGID("");
                    bean.setTT_Name("全部");
                    bean.setTT_TableCount(total);
                    mTypes.add(0, bean);
                    initTabs();
                }
            }

            @Override
            public void onErrorResponse(Object obj) {
                super.onErrorResponse(obj);
            }
        });
    }

    private void switchLight(int switchLight, String gid) {
        String url = HttpAPI.HttpAPIOfficial.TABLE_SWITCH_LIGHT;
        final RequestParams params = new RequestParams();
        params.put("TM_GID", gid);
        params.put("TL_SwitchState", switchLight);
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                ToastUtils.showLong("操作成功");
                // The room list is reloaded with the current type and state filters after the
                // light change.
                loadRoomByType();
            }

            @Override
            public void onErrorResponse(Object obj) {
                super.onErrorResponse(obj);
            }
        });
    }

    private void loadRoomByType() {
        String url = HttpAPI.HttpAPIOfficial.FIND_HOUSE;
        final RequestParams params = new RequestParams();
        // An empty TT_GID ("全部") is sent as null, and no state filter is sent as "".
        params.put("TT_GID", TextUtils.isEmpty(TT_GID) ? null : TT_GID);
        if (status != null) {
            params.put("State", status);
        } else {
            params.put("State", "");
        }
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                Type type = new TypeToken<List<RoomBean>>() {
                }.getType();
                roomBeanList = (List<RoomBean>) baseRes.getData(type);
                if (commonFilterViewAdapter != null) {
                    commonFilterViewAdapter.updateStatusData(roomBeanList);
                }
                updateSelectRoomInfo();
            }

            @Override
            public void onErrorResponse(Object obj) {
                super.onErrorResponse(obj);
            }
        });
    }

    private void updateSelectRoomInfo() {
        List<RoomBean> list = queryFilterRoomList();
        buildData(list);
        showSelectRoomInfo(list);
    }

    private void buildData(List<RoomBean> list) {
        // With a null list the adapter, layout and timer stay as they were.
        if (list != null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            List<RoomBuildBean> data = new ArrayList<>();
            for (RoomTypeBean roomTypeBean : mTypes) {
                // "全部" mode: rooms are grouped under a header row for each real type that has
                // rooms. The synthetic entry with empty GID is skipped. Rooms whose TT_GID matches
                // no loaded type are left out.
                if (TextUtils.isEmpty(TT_GID)) {
                    if (!TextUtils.isEmpty(roomTypeBean.getGID())) {
                        List<RoomBean> beanList = new ArrayList<>();
                        for (RoomBean bean : list) {
                            if (roomTypeBean.getGID().equals(bean.getTT_GID())) {
                                bean.setTT_Name(roomTypeBean.getTT_Name());
                                beanList.add(bean);
                            }
                        }
                        if (!beanList.isEmpty()) {
                            data.add(new RoomBuildBean(true, roomTypeBean.getTT_Name()));
                            for (RoomBean bean : beanList) {
                                bean.setTT_Name(roomTypeBean.getTT_Name());
                                data.add(new RoomBuildBean(bean));
                            }
                        }
                    }
                } else {
                    // Single-type mode: flat list with no header rows. Every room in list gets
                    // this type's name, so list must already hold only this type's rooms.
                    if (roomTypeBean.getGID().equals(TT_GID)) {
                        if (!list.isEmpty()) {
                            //这里不使用标题
                            for (RoomBean bean : list) {
                                bean.setTT_Name(roomTypeBean.getTT_Name());
                                data.add(new RoomBuildBean(bean));
                            }
                        }
                    }
                }
            }
            updateRoomUI();
            adapter.addData(data);
            // Restarted on every rebuild; startTime cancels the previous timer, so only one keeps
            // ticking.
            startTime();
        }
    }

    private void updateRoomUI() {
        int spanCount;
        if (ChessCardParamSetting.getInstance().isShowBigSize()) {
            // Big size gives 4 columns, otherwise 5. The adapter is set again so it binds with the
            // new layout manager.
            spanCount = 4;
        } else {
            spanCount = 5;
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), spanCount);
        recycler_view.setLayoutManager(gridLayoutManager);
        recycler_view.addItemDecoration(new SpaceItemDecoration(0, spanCount));
        recycler_view.setAdapter(adapter);
    }

    public void reload() {
        // Does nothing until initView has run. After that it resets the type and filters and
        // rebuilds tabs, which in turn reloads rooms.
        if (!firstInto) {
            TT_GID = "";
            setFilterView();
            initData();
        }
    }

    @OnClick({R.id.room_info_close})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.room_info_close) {
            mDrawerLayout.closeDrawer(Gravity.END);
            mDrawerLayout.closeDrawer(Gravity.START);
        }
    }

    private void startTime() {
        if (timer != null) {
            timer.cancel();
        }
        // An open float window is closed and shown again whenever the room list is rebuilt.
        if (messageWindow != null) {
            messageWindow.close();
            messageWindow.showFloat();
        }
        timer = new Timer();
        // once a minute: advance running tables' time and raise reminders
        timer.schedule(new TimerTask() {
            int count = 0;

            @Override
            public void run() {
                Log.e("zxxx", "timer run=================");
                if (count > 0) {
                    List<RoomBuildBean> list = adapter.getData();
                    if (list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            RoomBean roomBean = list.get(i).t;
                            if (roomBean != null && !TextUtils.isEmpty(roomBean.getTM_Time())) {
                                if (roomBean.getTM_State() == 1) {
                                    int sumTime = DateTimeUtil.stringConvertMin(roomBean.getTM_Time());
                                    if (roomBean.getTM_RemindNumber() != null && roomBean.getTM_RemindDone() != null) {
                                        // The reminder counter drops by one every tick while both
                                        // values are set. It keeps dropping below zero, but only
                                        // values from 5 down to 0 can raise a reminder. Example: a
                                        // counter of 7 becomes 6, then 5 on the next tick, which
                                        // sends message 1 once.
                                        roomBean.setTM_RemindDone(roomBean.getTM_RemindDone() - 1);
                                        if (roomBean.getTM_RemindDone() >= 0) {
                                            int remindTime = roomBean.getTM_RemindDone();
                                            if (remindTime <= 5 && remindTime >= 0 && !roomBean.isMeassge()) {
                                                Message message = new Message();
                                                message.what = 1;
                                                Bundle data = new Bundle();
                                                data.putSerializable("room", roomBean);
                                                message.setData(data);
                                                // The message flag is set before sending, so each
                                                // room raises at most one reminder until the flag is
                                                // reset elsewhere.
                                                roomBean.setMeassge(true);
                                                refDateHandler.sendMessage(message);
                                            }
                                        }
                                    }
                                    // Only rooms in state 1 advance. Their time string is turned
                                    // into minutes, gets one more minute, and is written back in
                                    // the same form.
                                    roomBean.setTM_Time(DateTimeUtil.minConvertDayHourMin(sumTime + 1));
                                }
                            }
                        }
                    }
                    // Message 0 is sent on every tick after the first, even when no room changed.
                    Message message = new Message();
                    message.what = 0;
                    refDateHandler.sendMessage(message);
                }
                count++;
            }
        }, 0L, 60000L);
    }

    private void cancelOccupy(int position, boolean isSelect) {
        if (adapter == null || adapter.getData() == null) {
            return;
        }
        List<RoomBuildBean> list = adapter.getData();
        for (RoomBuildBean bean : list) {
            if (bean.t != null) {
                bean.t.setCancelOccupy(false);
            }
        }
        if (isSelect) {
            // Every mark was cleared above, so at most one room is marked afterwards. Only the
            // marked row is redrawn.
            list.get(position).t.setCancelOccupy(true);
            adapter.notifyItemChanged(position);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void showRoomInfo(RoomBean roomBean, String tmGid, int type) {
        // An empty table GID sends no request. A failed request or a null result leaves the drawer
        // unchanged.
        if (TextUtils.isEmpty(tmGid)) {
            return;
        }
        String url = HttpAPI.HttpAPIOfficial.TABLE_INFO;
        final RequestParams params = new RequestParams();
        params.put("TM_GID", tmGid);
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                RoomInfoBean.DataBean infoBean = (RoomInfoBean.DataBean) baseRes.getData(new TypeToken<RoomInfoBean.DataBean>() {
                }.getType());
                if (infoBean != null) {
                    loadInfoData(roomBean, infoBean, type);
                }
            }

            @Override
            public void onErrorResponse(Object obj) {

            }
        });
    }

    private void editRoomInfo(RoomBean roomBean, RoomInfoBean.DataBean infoBean, VipInfoMsg vipInfoMsg) {
        if (infoBean == null) {
            return;
        }
        String url = HttpAPI.HttpAPIOfficial.EDIT_TABLE_VIP;
        final RequestParams params = new RequestParams();
        params.put("TM_GID", infoBean.getGID());
        // With no member, the fixed VIP_GID value below is sent in place of a member GID.
        params.put("VIP_GID", vipInfoMsg == null ? "00000" : vipInfoMsg.getGID());
        params.put("TT_GID", roomBean.getTT_GID());
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                // On success the table info is fetched again with type 1.
                showRoomInfo(roomBean, infoBean.getGID(), 1);
                ToastUtils.showLong("操作成功");
            }
        });
    }

    private void cancelOccupy(RoomBean roomBean) {
        String url = HttpAPI.HttpAPIOfficial.CLEAR_TABLE;
        final RequestParams params = new RequestParams();
        params.put("TM_GID", roomBean.getGID());
        // On success both drawers close and the room list is reloaded with the current filters.
        params.put("TM_Type", 3);
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                mDrawerLayout.closeDrawer(Gravity.END);
                mDrawerLayout.closeDrawer(Gravity.START);
                ToastUtils.showLong("操作成功");
                loadRoomByType();
            }
        });
    }

    public enum OPEN_TYPE {
        OPEN_TABLE,
        OPEN_TABLE_CONSUME,
        CANCEL
    }
}
