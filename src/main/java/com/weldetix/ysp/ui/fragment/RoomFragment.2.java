package com.weldetix.ysp.ui.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.smartpos.dualscreen.DualScreen;
import com.tencent.mm.opensdk.utils.Log;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.RoomBean;
import com.weldetix.ysp.bean.RoomBuildBean;
import com.weldetix.ysp.bean.RoomOrderListBean;
import com.weldetix.ysp.bean.RoomTypeBean;
import com.weldetix.ysp.bean.SysSwitchRes;
import com.weldetix.ysp.bean.SysSwitchType;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.model.ImpParamLoading;
import com.weldetix.ysp.tools.NoDoubleClickListener;
import com.weldetix.ysp.widget.dialog.LoadingDialog;
import com.weldetix.ysp.widget.dialog.OpenRoomDialog;
import com.weldetix.ysp.widget.dialog.RoomMaintainCompleteDialog;
import com.weldetix.ysp.widget.views.AutoGridLayout;
import com.weldetix.ysp.widget.views.SpaceItemDecoration;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;

public class RoomFragment extends BaseFragment {

    @BindView(R.id.tab_layout)
    TabLayout tab_layout;

    @BindView(R.id.btn_all)
    TextView btn_all;
    @BindView(R.id.btn_idle)
    TextView btn_idle;
    @BindView(R.id.btn_use)
    TextView btn_use;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.ref_room)
    TextView ref_room;
    @BindView(R.id.room_drawer_layout)
    public DrawerLayout mDrawerLayout;
    @BindView(R.id.tv_good_tab)
    TextView tv_good_tab;
    @BindView(R.id.tv_good_tab_money)
    TextView tv_good_tab_money;
    @BindView(R.id.good_tab_line)
    View good_tab_line;
    @BindView(R.id.in_goods_layout)
    RelativeLayout in_goods_layout;
    @BindView(R.id.rl_good_tab)
    RelativeLayout rl_good_tab;
    @BindView(R.id.input_remark)
    TextView inputRemark;
    @BindView(R.id.tv_light_info)
    TextView tv_light_info;
    @BindView(R.id.iv_light_info)
    ImageView iv_light_info;

    @BindView(R.id.in_room_layout)
    RelativeLayout in_room_layout;
    @BindView(R.id.rl_room_tab)
    RelativeLayout rl_room_tab;
    @BindView(R.id.tv_room_tab)
    TextView tv_room_tab;
    @BindView(R.id.tv_room_tab_money)
    TextView tv_room_tab_money;
    @BindView(R.id.room_tab_line)
    View room_tab_line;

    @BindView(R.id.rl_good_merge_tab)
    RelativeLayout goodMergeTab;
    @BindView(R.id.tv_good_merge_tab)
    TextView tvGoodMergeTab;
    @BindView(R.id.tv_good_tab_merge_money)
    TextView tvGoodTabMergeMoney;
    @BindView(R.id.good_tab_merge_line)
    View tvGoodTabMergeLine;
    @BindView(R.id.in_room_merge_layout)
    RelativeLayout roomMergeLayout;

    @BindView(R.id.rl_order_tab)
    RelativeLayout rlOrderTab;
    @BindView(R.id.tv_order_tab)
    TextView tvOrderTab;
    @BindView(R.id.order_tab_line)
    View orderTabLine;
    @BindView(R.id.in_order_layout)
    LinearLayout inOrderLayout;
    @BindView(R.id.glayout)
    AutoGridLayout glayout;

    private boolean firstInto = true;
    public Dialog dialog;
    private GridLayoutManager gridLayoutManager;
    private SectionAdapter adapter;
    private DualScreen mDualScreen;

    /**
     * Server room types without the "全部" entry.
     */
    private final List<RoomTypeBean> mdeaultType = new ArrayList<>();
    /**
     * Same types with "全部" at index 0; tab order follows this list.
     */
    private final List<RoomTypeBean> mTypes = new ArrayList<>();


    /**
     * Room type GID of the selected tab; "" means all types.
     */
    private String TT_GID = "";
    private Integer status = null;
    private String mRemark = "";

    /**
     * The room last clicked in the grid, set before its state is handled.
     */
    private RoomBean selectRoomBean;

    /**
     * 更新开关数据
     */
    private void updateSysSwitchInfo() {
        if (ImpParamLoading.observable != null && !MyApplication.offineLogin)
            ImpParamLoading.observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        SysSwitchRes switchRes = SysSwitchRes.getSwitch(SysSwitchType.T219.getV());
                        Log.d("xxxxx", "isupdate:" + (switchRes.getSS_State() == 1));
                    });
    }

    /**
     * Cancels one booking by TB_GID. On success the room's booking list is reloaded; on failure
     * only the base error handling runs and the list is left unchanged.
     */
    private void cancelBookInfo(RoomOrderListBean roomOrderListBean, RoomBean roomBean) {
        String url = HttpAPI.HttpAPIOfficial.CANCEL_BOOK;
        RequestParams params = new RequestParams();
        params.put("TB_GID", roomOrderListBean.getTB_GID());
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes response) {
                obtainBookList(roomBean);
                ToastUtils.showShort("取消成功!");
            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);
            }
        });
    }

    private void initView() {
        mDualScreen = new DualScreen(getContext());
        // Drawers cannot be swiped open; they open only from the item click handlers.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        dialog = LoadingDialog.loadingDialog(getContext(), 1);
        firstInto = false;
        // Five rooms per row.
        gridLayoutManager = new GridLayoutManager(getContext(), 5);
        recycler_view.setLayoutManager(gridLayoutManager);

        recycler_view.addItemDecoration(new SpaceItemDecoration(0, 5));

        adapter = new SectionAdapter(R.layout.room_item, R.layout.room_head_item, new ArrayList<>());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows whose t is null carry no room; clicks on them are ignored and
                // selectRoomBean keeps its previous value.
                RoomBean roomBean = ((RoomBuildBean) adapter.getData().get(position)).t;
                if (roomBean == null) {
                    return;
                }
                selectRoomBean = roomBean;
                // Copies the type name onto the room from the loaded tab list; the first matching
                // GID wins, and with no match the room keeps its own name. mTypes also holds the
                // "全部" entry with GID "", so a room whose TT_GID is "" takes that name.
                for (RoomTypeBean roomTypeBean : mTypes) {
                    if (roomTypeBean.getGID().equals(roomBean.getTT_GID())) {
                        roomBean.setTT_Name(roomTypeBean.getTT_Name());
                        break;
                    }
                }

                // Every handled state calls cancelOccypy, and only state 3 passes true, doing
                // nothing else. States outside 0 to 4 do nothing at all.
                switch (roomBean.getTM_State()) {
                    case 0:
                        // Rooms with tM_IsTime 0 open the goods drawer directly in mode 0. Other
                        // idle rooms go through OpenRoomDialog first.
                        if (roomBean.gettM_IsTime() == 0) {
                            // START holds goods selection and END holds room info; the other
                            // drawer is closed first so only one is open at a time.
                            mDrawerLayout.closeDrawer(GravityCompat.END);
                            mDrawerLayout.openDrawer(GravityCompat.START);
                            loadGoodsLayout(roomBean, 0);
                        } else {
                            new OpenRoomDialog(roomBean, new OpenRoomDialog.HandlerCallBack() {
                                @Override
                                public void handleCallBackEvent(int caseValue, Object object) {
                                    mDrawerLayout.closeDrawer(GravityCompat.END);
                                    // The room list is reloaded on every dialog callback, whether
                                    // or not the goods drawer is then opened.
                                    loadRoomByType();
                                    // result stays -1 unless the dialog hands back an Integer, so
                                    // the goods drawer opens only when caseValue is 0 and the
                                    // dialog returns exactly 1.
                                    int result = -1;
                                    if (object instanceof Integer) {
                                        result = (int) object;
                                    }
                                    if (caseValue == 0 && result == 1) {
                                        mDrawerLayout.openDrawer(GravityCompat.START);
                                        loadGoodsLayout(roomBean, 1);
                                    }
                                }
                            }).show(getFragmentManager(), "tag");
                        }
                        cancelOccypy(position, false);
                        break;
                    case 1:
                    case 2:
                        mDrawerLayout.closeDrawer(GravityCompat.START);
                        mDrawerLayout.openDrawer(GravityCompat.END);
                        showRoomInfo(roomBean, roomBean.getGID(), 0);
                        cancelOccypy(position, false);
                        break;
                    case 3:
                        cancelOccypy(position, true);
                        break;
                    case 4:
                        new RoomMaintainCompleteDialog(getActivity(), roomBean.getGID(), new InterfaceBack() {
                            @Override
                            public void onResponse(Object response) {
                                loadRoomByType();
                            }
                        }).show();
                        cancelOccypy(position, false);
                        break;
                }
            }
        });
        recycler_view.setAdapter(adapter);
        // Registered before initData so that the tabs added by initTabs trigger it. TabLayout
        // selects the first tab added to an empty layout, which is "全部" with tag "", and that
        // first selection loads the rooms.
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag is the room type GID set in initTabs; "" stands for all types.
                TT_GID = tab.getTag().toString();
                loadRoomByType();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        initData();

        // The four tab panels are mutually exclusive: each handler shows its own panel in green
        // and hides the other three in black. A new panel has to be added to all four handlers.
        rl_good_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                in_goods_layout.setVisibility(View.VISIBLE);
                tv_good_tab.setTextColor(getResources().getColor(R.color.green));
                tv_good_tab_money.setTextColor(getResources().getColor(R.color.green));
                good_tab_line.setVisibility(View.VISIBLE);

                in_room_layout.setVisibility(View.GONE);
                tv_room_tab.setTextColor(getResources().getColor(R.color.black));
                tv_room_tab_money.setTextColor(getResources().getColor(R.color.black));
                room_tab_line.setVisibility(View.GONE);

                inOrderLayout.setVisibility(View.GONE);
                tvOrderTab.setTextColor(getResources().getColor(R.color.black));
                orderTabLine.setVisibility(View.GONE);

                roomMergeLayout.setVisibility(View.GONE);
                tvGoodMergeTab.setTextColor(getResources().getColor(R.color.black));
                tvGoodTabMergeMoney.setTextColor(getResources().getColor(R.color.black));
                tvGoodTabMergeLine.setVisibility(View.GONE);
            }
        });
        rl_room_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                in_goods_layout.setVisibility(View.GONE);
                tv_good_tab.setTextColor(getResources().getColor(R.color.black));
                tv_good_tab_money.setTextColor(getResources().getColor(R.color.black));
                good_tab_line.setVisibility(View.GONE);

                inOrderLayout.setVisibility(View.GONE);
                tvOrderTab.setTextColor(getResources().getColor(R.color.black));
                orderTabLine.setVisibility(View.GONE);

                in_room_layout.setVisibility(View.VISIBLE);
                tv_room_tab.setTextColor(getResources().getColor(R.color.green));
                tv_room_tab_money.setTextColor(getResources().getColor(R.color.green));
                room_tab_line.setVisibility(View.VISIBLE);

                roomMergeLayout.setVisibility(View.GONE);
                tvGoodMergeTab.setTextColor(getResources().getColor(R.color.black));
                tvGoodTabMergeMoney.setTextColor(getResources().getColor(R.color.black));
                tvGoodTabMergeLine.setVisibility(View.GONE);
            }
        });
        rlOrderTab.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                inOrderLayout.setVisibility(View.VISIBLE);
                tvOrderTab.setTextColor(getResources().getColor(R.color.green));
                orderTabLine.setVisibility(View.VISIBLE);

                in_room_layout.setVisibility(View.GONE);
                tv_room_tab.setTextColor(getResources().getColor(R.color.black));
                tv_room_tab_money.setTextColor(getResources().getColor(R.color.black));
                room_tab_line.setVisibility(View.GONE);

                in_goods_layout.setVisibility(View.GONE);
                tv_good_tab.setTextColor(getResources().getColor(R.color.black));
                tv_good_tab_money.setTextColor(getResources().getColor(R.color.black));
                good_tab_line.setVisibility(View.GONE);

                roomMergeLayout.setVisibility(View.GONE);
                tvGoodMergeTab.setTextColor(getResources().getColor(R.color.black));
                tvGoodTabMergeMoney.setTextColor(getResources().getColor(R.color.black));
                tvGoodTabMergeLine.setVisibility(View.GONE);
            }
        });
        goodMergeTab.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                roomMergeLayout.setVisibility(View.VISIBLE);
                tvGoodMergeTab.setTextColor(getResources().getColor(R.color.green));
                tvGoodTabMergeMoney.setTextColor(getResources().getColor(R.color.green));
                tvGoodTabMergeLine.setVisibility(View.VISIBLE);

                inOrderLayout.setVisibility(View.GONE);
                tvOrderTab.setTextColor(getResources().getColor(R.color.black));
                orderTabLine.setVisibility(View.GONE);

                in_room_layout.setVisibility(View.GONE);
                tv_room_tab.setTextColor(getResources().getColor(R.color.black));
                tv_room_tab_money.setTextColor(getResources().getColor(R.color.black));
                room_tab_line.setVisibility(View.GONE);

                in_goods_layout.setVisibility(View.GONE);
                tv_good_tab.setTextColor(getResources().getColor(R.color.black));
                tv_good_tab_money.setTextColor(getResources().getColor(R.color.black));
                good_tab_line.setVisibility(View.GONE);
            }
        });
        // A full refresh: initData clears the type lists and filters and reloads the tabs, then
        // products, classes and the home shop are reloaded.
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

    /**
     * Resets the filters to all types (TT_GID "") and null status and highlights btn_all. mTypes
     * stays empty until loadTabData answers, so room clicks in that window find no type name.
     */
    private void initData() {
        mTypes.clear();
        mdeaultType.clear();
        TT_GID = "";
        status = null;
        btn_all.setBackground(getContext().getResources().getDrawable(R.drawable.bg_5_green_sale));
        btn_all.setTextColor(getContext().getResources().getColor(R.color.white));
        btn_idle.setBackground(getContext().getResources().getDrawable(R.drawable.bg_5_sale));
        btn_idle.setTextColor(getContext().getResources().getColor(R.color.black));
        btn_use.setBackground(getContext().getResources().getDrawable(R.drawable.bg_5_sale));
        btn_use.setTextColor(getContext().getResources().getColor(R.color.black));
        loadTabData();
    }

    /**
     * Clears the remark both on screen and in mRemark before the goods drawer closes, so the next
     * room starts without one.
     */
    private void closeChooseGoodPage() {
        inputRemark.setText("");
        inputRemark.setVisibility(View.GONE);
        mRemark = "";
        resetLeftList();
        mDrawerLayout.closeDrawer(GravityCompat.START);
    }

    /**
     * Rebuilds every tab from mTypes in order; each tab's tag is the type GID and its text shows
     * name and table count.
     */
    private void initTabs() {
        tab_layout.removeAllTabs();
        for (RoomTypeBean roomTypeBean : mTypes) {
            TabLayout.Tab tab = tab_layout.newTab();
            tab.setText(roomTypeBean.getTT_Name() + "(" + roomTypeBean.getTT_TableCount() + ")");
            tab.setTag(roomTypeBean.getGID());
            tab_layout.addTab(tab);
        }
        tab_layout.getTabAt(0).isSelected();
    }

    //加载房间类型
    private void loadTabData() {
        String url = HttpAPI.HttpAPIOfficial.ROOM_TYPE_LIST;
        RequestParams params = new RequestParams();
        params.put("GID", "");
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes response) {
                List<RoomTypeBean> typeBeans = (List<RoomTypeBean>) response.getData(new TypeToken<List<RoomTypeBean>>() {
                }.getType());
                // Null data leaves both lists as they were; after initData they were already
                // emptied, so no tabs appear.
                if (typeBeans != null) {
                    mTypes.clear();
                    mTypes.addAll(typeBeans);
                    // mdeaultType keeps only the server's types, while mTypes also gets the "全部"
                    // entry at index 0.
                    mdeaultType.clear();
                    mdeaultType.addAll(typeBeans);
                    // "全部" shows the sum of all type counts, e.g. types with 3 and 5 tables give
                    // "全部(8)".
                    int total = 0;
                    for (RoomTypeBean roomTypeBean : mTypes) {
                        total += roomTypeBean.getTT_TableCount();
                    }
                    RoomTypeBean allType = new RoomTypeBean();
                    allType.setGID("");
                    allType.setTT_Name("全部");
                    allType.setTT_TableCount(total);
                    mTypes.add(0, allType);
                    initTabs();
                }
            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);
            }
        });
    }

    //设置灯状态
    private void switchLight(int tableState, String tableGid) {
        String url = HttpAPI.HttpAPIOfficial.TABLE_SWITCH_LIGHT;
        RequestParams params = new RequestParams();
        params.put("TM_GID", tableGid);
        params.put("TL_SwitchState", tableState);
        // Icon, text and the room list change only after the server confirms; on error the button
        // keeps its previous state.
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes response) {
                ToastUtils.showLong("操作成功");
                loadRoomByType();
                if (tableState == 1) {
                    iv_light_info.setImageResource(R.drawable.iv_open_light);
                    tv_light_info.setText("关灯");
                } else {
                    iv_light_info.setImageResource(R.drawable.iv_close_light);
                    tv_light_info.setText("开灯");
                }
            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);
            }
        });
    }

}
