/*
 * Shows a dialog for moving the current room (mInfoBean) to another free room of the same timing
 * kind. Each room type becomes a tab, and the tab's GID tag feeds TT_GID. Selecting a tab posts a
 * FIND_HOUSE query, keeps only rooms with state 0 and the same tM_IsTime flag as the current room,
 * and lists them in a three-column grid. Tapping a card makes it the single checked room. Confirm
 * asks again through NoticeDialog, then posts SWITCH_ROOM with the old and new GIDs; on success it
 * calls mBack and closes.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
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

public class ChessCardChangeDialog extends Dialog {
    /**
     * GID of the selected room type, sent as the TT_GID filter. It is set from the first tab in
     * initView and then from each newly selected tab.
     */
    private String TT_GID = "";
    private Activity mContext;
    /**
     * The room being moved away from. Its tM_IsTime flag filters the candidates, and its GID is
     * sent as TM_GID in the switch request.
     */
    private RoomBean mInfoBean;
    /**
     * Called with an empty string only after the server accepts the switch, so the caller can
     * refresh.
     */
    private InterfaceBack mBack;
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
     * Null until the first non-empty room list arrives, and replaced on each later non-empty
     * reply. An empty reply leaves the previous, already cleared adapter in place.
     */
    private Adpter adapter;
    private List<RoomTypeBean> typeBeans = new ArrayList<>();
    public Dialog dialog;

    /**
     * The room types become tabs in the order given.
     */
    public ChessCardChangeDialog(Activity context, List<RoomTypeBean> typeBeans, RoomBean room_info_bean, InterfaceBack back) {
        super(context, R.style.ActionSheetDialogStyleNew);
        this.typeBeans = typeBeans;
        this.mContext = context;
        this.mInfoBean = room_info_bean;
        this.mBack = back;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_room_change);
        ButterKnife.bind(this);
        // Back key and outside taps cannot close the dialog, so it closes only through the close
        // or cancel buttons or after a successful switch.
        setCancelable(false);//点击外部不可dismiss
        setCanceledOnTouchOutside(false);
        SystemUIUtils.fullScreenImmersive(getWindow().getDecorView());//禁止显示虚拟按键
        Display d = mContext.getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        // The size is a fraction of the activity's display: on a 1920x1080 screen the dialog is
        // 960 wide and 864 high.
        p.width = (int) (d.getWidth() * 0.5); // 宽度设置为屏幕0.5
        p.height = (int) (d.getHeight() * 0.8); // 高度设置为屏幕0.8
        getWindow().setAttributes(p);
        initView();
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Consumes Enter on key-down (any action except ACTION_UP) and hides the soft keyboard if
        // the input method is active. Enter's ACTION_UP and all other keys go to the default
        // handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() != KeyEvent.ACTION_UP) {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(
                    Context.INPUT_METHOD_SERVICE);

            //如果输入法在窗口上已经显示，则隐藏
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Builds one tab per room type, then loads rooms for the first type before the listener is
     * attached, so adding tabs does not trigger a load.
     */
    private void initView() {
        dialog = LoadingDialog.loadingDialog(getContext(), 1);
        // Three room cards per row.
        recycler_view.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recycler_view.addItemDecoration(new SpaceItemDecoration(0, 3));
        tab_layout.removeAllTabs();
        for (RoomTypeBean type : typeBeans) {
            TabLayout.Tab tab = tab_layout.newTab();
            tab.setText(type.getTT_Name());
            tab.setTag(type.getGID());
            tab_layout.addTab(tab);
        }
        tab_layout.getTabAt(0).isSelected();
        // Takes the first tab's tag as the starting filter, so its rooms show before any tab is
        // tapped.
        TT_GID = (String) tab_layout.getTabAt(0).getTag();
        loadRoomByType();
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Reselecting the current tab does nothing, because only onTabSelected reloads.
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
     * Clears the current grid at once, so rooms from the previous type are not shown while the
     * request is pending. The list is rebuilt only when the response arrives.
     */
    private void loadRoomByType() {
        if (adapter != null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        HttpAPI.API();
        String type_url = HttpAPI.HttpAPIOfficial.FIND_HOUSE;
        RequestParams params = new RequestParams();
        // An empty TT_GID is sent as null, not as an empty string.
        params.put("TT_GID", TextUtils.isEmpty(TT_GID) ? null : TT_GID);
        params.put("State", 0);
        AsyncHttpUtils.postHttp(type_url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                List<RoomBean> roomBeans = res.getData(new TypeToken<List<RoomBean>>() {
                }.getType());
                List<RoomBean> freeRooms = new ArrayList<>();
                if (roomBeans != null) {
                    for (RoomBean bean : roomBeans) {
                        // Keeps a room only if its timing flag matches the current room's and its
                        // TM_State is 0. For example, if the current room has tM_IsTime 1, rooms
                        // with flag 0 or a non-zero state are dropped.
                        if (mInfoBean.gettM_IsTime() == bean.gettM_IsTime() && bean.getTM_State() == 0) {

                            freeRooms.add(bean);
                        }
                    }
                }
                if (!freeRooms.isEmpty()) {
                    room_empty.setVisibility(View.GONE);
                    recycler_view.setVisibility(View.VISIBLE);
                    // A fresh adapter is made for each non-empty reply, so all rooms start
                    // unchecked and any earlier selection is lost when the tab changes.
                    adapter = new Adpter(R.layout.item_room_change, freeRooms);
                    recycler_view.setAdapter(adapter);
                    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            switch (view.getId()) {
                                case R.id.root_view:
                                    List<RoomBean> datas = adapter.getData();
                                    // Checks the tapped room and unchecks all others, so at most
                                    // one room is checked at a time. The full redraw then restyles
                                    // every card.
                                    for (int i = 0; i < datas.size(); i++) {
                                        if (i == position) {
                                            datas.get(i).setCheck(true);
                                        } else {
                                            datas.get(i).setCheck(false);
                                        }
                                    }
                                    adapter.notifyDataSetChanged();
                                    break;
                            }
                        }
                    });
                } else {
                    // With no free rooms the grid is hidden and the empty message shows; the old
                    // adapter stays cleared, so confirm reports that nothing is selected.
                    room_empty.setVisibility(View.VISIBLE);
                    recycler_view.setVisibility(View.GONE);
                }

            }

            @Override
            public void onErrorResponse(Object msg) {
                // On failure only the base handling runs; the grid stays cleared from the start of
                // the load.
                super.onErrorResponse(msg);

            }
        });


    }

    /**
     * Close and cancel only dismiss. Confirm needs a non-empty list and a checked room; otherwise
     * it shows a toast asking the user to choose a room.
     */
    @OnClick({R.id.iv_close, R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                List<RoomBean> list = adapter == null ? null : adapter.getData();
                if (list == null || list.isEmpty()) {
                    ToastUtils.showLong("请选择要更换的房台");
                    return;
                }
                RoomBean bean = null;
                // Takes the last checked room; the click handler allows only one.
                for (RoomBean room : list) {
                    if (room.isCheck()) {
                        bean = room;
                    }
                }
                if (bean == null) {
                    ToastUtils.showLong("请选择要更换的房台");
                    return;
                }
                // A final copy is needed because the anonymous callback captures it.
                RoomBean finalBean = bean;
                NoticeDialog.noticeDialog(mContext, "提示", "确认转台到" + bean.getTM_Name() + "？", 1, new InterfaceBack() {
                    @Override
                    public void onResponse(Object msg) {
                        // Runs only when the user accepts the confirmation; declining leaves the
                        // dialog open.
                        switchTable(finalBean.getGID());
                    }

                    @Override
                    public void onErrorResponse(Object msg) {

                    }
                });
                break;
            case R.id.iv_close:
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Posts the move from the current room's GID to newGid. On success it shows a toast, notifies
     * the caller and closes the dialog.
     */
    private void switchTable(String newGid) {
        HttpAPI.API();
        String change_url = HttpAPI.HttpAPIOfficial.SWITCH_ROOM;
        RequestParams params = new RequestParams();
        params.put("TM_GID", mInfoBean.getGID());
        params.put("TM_GID_New", newGid);
        AsyncHttpUtils.postHttp(change_url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                ToastUtils.showLong("操作成功");
                mBack.onResponse("");
                dismiss();
            }

            @Override
            public void onErrorResponse(Object msg) {
                // On failure the dialog stays open, so the user can pick again or cancel.
                super.onErrorResponse(msg);

            }
        });
    }

    /**
     * Renders each free room as a card whose colours show whether it is the checked one.
     */
    public class Adpter extends BaseQuickAdapter<RoomBean, BaseViewHolder> {
        private String tmGid = "";

        public Adpter(int layoutResId, List<RoomBean> data) {
            super(layoutResId, data);
        }


        @Override
        protected void convert(BaseViewHolder helper, RoomBean item) {
            // Clicks on the card root are reported to the item-child listener set in
            // loadRoomByType, which handles R.id.root_view.
            helper.addOnClickListener(R.id.root_view);
            helper.setText(R.id.room_name, item.getTM_Name());
            TextView room_name = helper.getView(R.id.room_name);
            TextView people_num = helper.getView(R.id.people_num);
            ImageView iv_people = helper.getView(R.id.iv_people);
            // A null head count shows as blank; otherwise the count is followed by the people
            // suffix.
            people_num.setText(item.getTM_People() == null ? "" : item.getTM_People() + "人");
            // Both branches set every styled property, so a recycled card never keeps the previous
            // room's checked look.
            if (item.isCheck()) {
                helper.getView(R.id.rl_head).setBackground(ChessCardChangeDialog.this.getContext().getResources().getDrawable(R.drawable.bg_green_top));
                helper.getView(R.id.root_view).setBackground(ChessCardChangeDialog.this.getContext().getResources().getDrawable(R.drawable.bg_white_green));
                room_name.setTextColor(ChessCardChangeDialog.this.getContext().getResources().getColor(R.color.white));
                people_num.setTextColor(ChessCardChangeDialog.this.getContext().getResources().getColor(R.color.white));
                iv_people.setImageResource(R.mipmap.people_white);
            } else {
                helper.getView(R.id.rl_head).setBackground(ChessCardChangeDialog.this.getContext().getResources().getDrawable(R.drawable.bg_green_1_top));
                helper.getView(R.id.root_view).setBackground(ChessCardChangeDialog.this.getContext().getResources().getDrawable(R.drawable.bg_5_sale));
                room_name.setTextColor(ChessCardChangeDialog.this.getContext().getResources().getColor(R.color.text99));
                people_num.setTextColor(ChessCardChangeDialog.this.getContext().getResources().getColor(R.color.text99));
                iv_people.setImageResource(R.mipmap.people);
            }
        }

    }
}
