/*
 * Lets the user move the current room to another free room. Each tab comes from one of the given
 * room types and loads that type's rooms. The grid shows only rooms whose time flag matches the
 * current room's and whose state is 0, and tapping a card makes it the single selection. Confirm
 * takes the checked room, asks for confirmation in a notice dialog, then posts the switch; on
 * success the caller's InterfaceBack is told and the dialog closes. The tab listener, the room
 * request callback and the click handlers share TT_GID and adapter, so confirm reads whatever list
 * the last load left.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.RoomBean;
import com.weldetix.ysp.bean.RoomInfoBean;
import com.weldetix.ysp.bean.RoomTypeBean;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.SystemUIUtils;
import com.weldetix.ysp.widget.views.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class RoomChangeDialog extends Dialog {

    private Activity mContext;
    public Dialog dialog;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.btn_cancel)
    TextView btn_cancel;
    @BindView(R.id.btn_confirm)
    TextView btn_confirm;
    @BindView(R.id.room_empty)
    TextView room_empty;

    /**
     * Id of the selected room type, read from a tab's tag; loadRoomByType sends it as the type
     * filter.
     */
    private String TT_GID = "";
    /**
     * The room being switched from: its GID is the source in switchTable, and a room is listed
     * only if its gettM_IsTime value matches this one's.
     */
    private RoomInfoBean.DataBean mInfoBean;
    /**
     * Called with an empty string once the server accepts a switch, just before the dialog
     * dismisses itself.
     */
    private InterfaceBack mBack;
    /**
     * One tab is built per entry, in list order, and the first entry's rooms load when the dialog
     * opens.
     */
    private List<RoomTypeBean> typeBeans = new ArrayList<>();

    public RoomChangeDialog(Activity context, List<RoomTypeBean> roomTypes, RoomInfoBean.DataBean dataBean, InterfaceBack interfaceBack) {
        super(context, R.style.ActionSheetDialogStyleNew);
        typeBeans = roomTypes;
        mContext = context;
        mInfoBean = dataBean;
        mBack = interfaceBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_room_change);
        ButterKnife.bind(this);
        // Back key and outside taps do not close the dialog, so it ends only through close, cancel
        // or a successful switch.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        SystemUIUtils.fullScreenImmersive(getWindow().getDecorView());
        WindowManager wm = mContext.getWindowManager();
        Display d = wm.getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The window is half the display width and 80% of its height, truncated, so a 1920 by 1080
        // display gives a 960 by 864 dialog.
        double width = d.getWidth();
        params.width = (int) (width * 0.5);
        double height = d.getHeight();
        params.height = (int) (height * 0.8);
        getWindow().setAttributes(params);
        initView();
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Null until the first non-empty room list arrives; each later non-empty response replaces it
     * with a new instance.
     */
    private Adpter adapter;

    private void initView() {
        dialog = LoadingDialog.loadingDialog(getContext(), 1);
        recycler_view.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recycler_view.addItemDecoration(new SpaceItemDecoration(0, 3));
        tab_layout.removeAllTabs();
        for (RoomTypeBean data : typeBeans) {
            TabLayout.Tab tab = tab_layout.newTab();
            tab.setText(data.getTT_Name());
            // The tag carries the type's GID so the tab listener can read it back without indexing
            // into typeBeans.
            tab.setTag(data.getGID());
            tab_layout.addTab(tab);
        }
        tab_layout.getTabAt(0).isSelected();
        // The first added tab is selected without the listener, which is registered below, so its
        // id is loaded directly here; at least one room type is required because tab 0 is
        // dereferenced.
        TT_GID = (String) tab_layout.getTabAt(0).getTag();
        loadRoomByType();
        // Because it is added after the tabs, the initial selection causes no second request;
        // choosing another tab reloads with that tab's id.
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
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
    }

    /**
     * 查询房台
     */
    private void loadRoomByType() {
        // Empties the grid before the request, so rooms of the previous type can't be picked while
        // loading, and confirm sees an empty list if the new type has no free room.
        if (adapter != null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        RequestParams params = new RequestParams();
        // An empty type id is sent as null instead of an empty string.
        params.put("TT_GID", TextUtils.isEmpty(TT_GID) ? null : TT_GID);
        params.put("State", 0);
        AsyncHttpUtils.postHttp(HttpAPI.API().FIND_HOUSE, params, new CallBack() {
            @Override
            public void onResponse(BaseRes successResponse) {
                List<RoomBean> datas = successResponse.getData(new TypeToken<List<RoomBean>>() {
                }.getType());
                // Keeps a room only if its gettM_IsTime equals the current room's and its TM_State
                // is 0; a null data list leaves this empty and shows the empty message.
                List<RoomBean> data = new ArrayList<>();
                if (datas != null) {
                    for (RoomBean item : datas) {
                        if (mInfoBean.gettM_IsTime() == item.gettM_IsTime()) {
                            if (item.getTM_State() == 0) {
                                data.add(item);
                            }
                        }
                    }
                }
                if (!data.isEmpty()) {
                    room_empty.setVisibility(View.GONE);
                    recycler_view.setVisibility(View.VISIBLE);
                    // A new adapter and child-click listener are built for each non-empty
                    // response, replacing the previous ones.
                    adapter = new Adpter(R.layout.item_room_change, data);
                    recycler_view.setAdapter(adapter);
                    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            // Single choice: the tapped position is checked, every other room
                            // unchecked, then the whole grid rebinds to update the colours.
                            if (view.getId() == R.id.root_view) {
                                List<RoomBean> rooms = adapter.getData();
                                for (int i = 0; i < rooms.size(); i++) {
                                    if (i == position) {
                                        rooms.get(i).setCheck(true);
                                    } else {
                                        rooms.get(i).setCheck(false);
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
                } else {
                    // The grid is hidden; an existing adapter keeps the list emptied at the start
                    // of this call.
                    room_empty.setVisibility(View.VISIBLE);
                    recycler_view.setVisibility(View.GONE);
                }
            }

            @Override
            public void onErrorResponse(Object errorResponse) {
                super.onErrorResponse(errorResponse);
            }
        });
    }

    @OnClick({R.id.iv_close, R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close://关闭
            case R.id.btn_cancel://关闭
                dismiss();
                break;
            case R.id.btn_confirm:
                // A null adapter means no list has loaded yet and is handled like an empty list.
                List<RoomBean> datas = adapter == null ? null : adapter.getData();
                if (datas == null || datas.isEmpty()) {
                    ToastUtils.showLong("请选择要更换的房台");
                    return;
                }
                RoomBean room = null;
                // Takes the last checked room; the item click handler keeps at most one checked.
                for (RoomBean item : datas) {
                    if (item.isCheck()) {
                        room = item;
                    }
                }
                if (room == null) {
                    ToastUtils.showLong("请选择要更换的房台");
                    return;
                }
                RoomBean finalSelRoom = room;
                // The switch is posted only from the notice dialog's onResponse; its error
                // callback does nothing, so this dialog stays open.
                NoticeDialog.noticeDialog(mContext, "提示", "确认转台到" + room.getTM_Name() + "？", 1, new InterfaceBack() {
                    @Override
                    public void onResponse(Object response) {
                        switchTable(finalSelRoom.getGID());
                    }

                    @Override
                    public void onErrorResponse(Object errorResponse) {

                    }
                });
                break;
        }
    }

    //房台转台
    private void switchTable(String roomGid) {
        // Posts the current room's GID as TM_GID and the chosen room's as TM_GID_New; on failure
        // only the base handler runs and the dialog stays open for another try.
        RequestParams params = new RequestParams();
        params.put("TM_GID", mInfoBean.getGID());
        params.put("TM_GID_New", roomGid);
        AsyncHttpUtils.postHttp(HttpAPI.API().SWITCH_ROOM, params, new CallBack() {
            @Override
            public void onResponse(BaseRes successResponse) {
                ToastUtils.showLong("操作成功");
                mBack.onResponse("");
                dismiss();
            }

            @Override
            public void onErrorResponse(Object errorResponse) {
                super.onErrorResponse(errorResponse);
            }
        });
    }

    /**
     * Renders each room as a card whose backgrounds, text colours and icon show whether it is the
     * checked room.
     */
    public class Adpter extends BaseQuickAdapter<RoomBean, BaseViewHolder> {

        private String tmGid = "";

        public Adpter(int layoutResId, List<RoomBean> data) {
            super(layoutResId, data);
        }

        /**
         * Runs for every bound row, including rebinds after a selection change, so both branches
         * below set every styled view.
         */
        @Override
        protected void convert(BaseViewHolder helper, RoomBean item) {
            // Routes taps on the card root to the OnItemChildClickListener set in loadRoomByType.
            helper.addOnClickListener(R.id.root_view);
            helper.setText(R.id.room_name, item.getTM_Name());
            TextView room_name = helper.getView(R.id.room_name);
            TextView people_size = helper.getView(R.id.people_num);
            ImageView iv_people = helper.getView(R.id.iv_people);
            // A null people count shows blank; otherwise the count gets the people suffix, so 4
            // shows as 4人.
            people_size.setText(item.getTM_People() == null ? "" : item.getTM_People() + "人");
            if (item.isCheck()) {
                helper.getView(R.id.rl_head).setBackground(RoomChangeDialog.this.getContext().getResources().getDrawable(R.drawable.bg_green_top));
                helper.getView(R.id.root_view).setBackground(RoomChangeDialog.this.getContext().getResources().getDrawable(R.drawable.bg_white_green));
                room_name.setTextColor(RoomChangeDialog.this.getContext().getResources().getColor(R.color.white));
                people_size.setTextColor(RoomChangeDialog.this.getContext().getResources().getColor(R.color.white));
                iv_people.setImageResource(R.mipmap.people_white);
            } else {
                helper.getView(R.id.rl_head).setBackground(RoomChangeDialog.this.getContext().getResources().getDrawable(R.drawable.bg_green_1_top));
                helper.getView(R.id.root_view).setBackground(RoomChangeDialog.this.getContext().getResources().getDrawable(R.drawable.bg_5_sale));
                room_name.setTextColor(RoomChangeDialog.this.getContext().getResources().getColor(R.color.text99));
                people_size.setTextColor(RoomChangeDialog.this.getContext().getResources().getColor(R.color.text99));
                iv_people.setImageResource(R.mipmap.people);
            }
        }
    }
}
