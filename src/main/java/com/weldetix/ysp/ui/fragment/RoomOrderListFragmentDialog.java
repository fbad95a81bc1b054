/*
 * Shows the reservations of one room in a dialog window and lets the user open the table for a
 * reservation or cancel it. After the view is created, the grid adapter is installed with no rows
 * and obtainBookList posts the room's GID. The reply either replaces the adapter's rows or shows
 * the empty-state text. Taps on a row's two buttons go from the adapter to the HandlerRoomCallback
 * set in setRoomAdapter, which confirms with a NoticeDialog before calling openTable,
 * cancelBookInfo or a RoomOrderReturnDialog. Cancels reload the list. A successful open, and an
 * arrive tap on any reservation whose TB_Device is not 8, are reported to the host through the
 * OpenRoomDialog.HandlerCallBack.
 */
package com.weldetix.ysp.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.CommonAdapter;
import com.weldetix.ysp.adapter.CommonViewHolder;
import com.weldetix.ysp.bean.RoomBean;
import com.weldetix.ysp.bean.RoomOrderListBean;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.DateTimeUtil;
import com.weldetix.ysp.tools.Decima2KeeplUtil;
import com.weldetix.ysp.tools.NoDoubleClickListener;
import com.weldetix.ysp.tools.SystemUIUtils;
import com.weldetix.ysp.widget.dialog.NoticeDialog;
import com.weldetix.ysp.widget.dialog.OpenRoomDialog;
import com.weldetix.ysp.widget.dialog.RoomOrderReturnDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 包厢预定
 */
public class RoomOrderListFragmentDialog extends DialogFragment {
    private RecyclerView rcyList;
    private TextView tvNoData;
    private ImageView ivClose;
    private TextView tvTitle;
    /**
     * Last list received from the server; it is replaced on each reload and handed to the adapter
     * when not empty.
     */
    private List<RoomOrderListBean> roomOrderListBeanList;
    private RoomOrderListAdapter roomOrderListAdapter;
    /**
     * Room whose reservations are shown: its TM_Name is the title, its GID keys both the list
     * request and the open-table request, and its TT_GID is sent with the open request.
     */
    private RoomBean roomBean;

    /**
     * When set, openTable sends this member's GID and name; while it is null the walk-in name 散客
     * is sent instead.
     */
    private VipInfoMsg mVipDetail;
    /**
     * Inside openTable the parameter of the same name hides this field, so the remind type and the
     * callback value there come from the caller.
     */
    private static final int type = 3;
    /**
     * Host callback: it receives (0, remind type) after a table is opened, and (3, "reach") when a
     * reservation whose TB_Device is not 8 is marked as arrived.
     */
    private OpenRoomDialog.HandlerCallBack back;

    /**
     * roomBean must be non-null, since onViewCreated reads its name straight away for the title.
     */
    public RoomOrderListFragmentDialog(RoomBean roomBean, OpenRoomDialog.HandlerCallBack back) {
        this.roomBean = roomBean;
        this.back = back;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_room_order_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rcyList = view.findViewById(R.id.rcy_list);
        tvNoData = view.findViewById(R.id.tv_no_data);
        ivClose = view.findViewById(R.id.iv_close);
        tvTitle = view.findViewById(R.id.notice_title);
        tvTitle.setText(roomBean.getTM_Name());
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RoomOrderListFragmentDialog.this.dismiss();
            }
        });
        // The adapter must exist before the request is sent, because the response writes its rows
        // into roomOrderListAdapter.
        setRoomAdapter();
        obtainBookList();
    }

    @Override
    public void onStart() {
        super.onStart();
        Activity activity = getActivity();
        Dialog dialog = getDialog();
        if (activity != null && dialog != null) {
            Window win = dialog.getWindow();
            if (win != null) {
                //纯代码实现全屏沉浸
                SystemUIUtils.fullScreenImmersive(win.getDecorView());
                // Sizes the window from the display, with the casts dropping any fraction: on a
                // 1920 by 1080 display the dialog is 1152 wide and 1026 high.
                Display display = activity.getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams params = win.getAttributes();
                params.width = (int) (display.getWidth() * 0.6);
                params.height = (int) (display.getHeight() * 0.95);
                win.setAttributes(params);
            }
        }
    }

    /**
     * Posts an open-table request for this room from one reservation, sending zero actual people,
     * no remind number, the reservation's remark and TR_GID, and the current time as start time.
     * The type argument is sent as TM_RemindType and is passed back to the host as the second
     * callback value on success. Errors only go to the CallBack base handling.
     */
    private void openTable(final int type, RoomOrderListBean roomOrderListBean) {
        HttpAPI.API();
        String url = HttpAPI.HttpAPIOfficial.OPEN_TABLE;
        RequestParams params = new RequestParams();
        params.put("TM_ActualPeople", 0);
        params.put("TM_GID", roomBean.getGID());
        params.put("TM_Remark", roomOrderListBean.getTB_Remark());
        params.put("TM_RemindNumber", "");
        params.put("TM_RemindType", type);
        params.put("VIP_Name", "散客");
        params.put("TR_GID", roomOrderListBean.getTR_GID());
        params.put("TM_STime", DateTimeUtil.formatDateTimeToString());
        params.put("TT_GID", roomBean.getTT_GID());
        params.put("TM_EMInfo", new ArrayList<>());

        // VIP_Name was already put above; this branch overwrites it with the member's name when a
        // member is attached, or puts the walk-in name again.
        if (mVipDetail == null) {
            params.put("VIP_Name", "散客");
        } else {
            params.put("VIP_GID", mVipDetail.getGID());
            params.put("VIP_Name", mVipDetail.getVIP_Name());
        }

        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                back.handleCallBackEvent(0, type);
            }

            @Override
            public void onErrorResponse(Object ex) {
                super.onErrorResponse(ex);
            }
        });
    }

    /**
     * 包厢适配器
     */
    private void setRoomAdapter() {
        // Starts with an empty list; obtainBookList supplies the rows later through setUpdateData.
        roomOrderListAdapter = new RoomOrderListAdapter(Collections.emptyList(), getActivity());
        roomOrderListAdapter.setRoomCallBackListener(new HandlerRoomCallback() {
            @Override
            public void handlerRoomReachEvent(RoomOrderListBean roomOrderListBean, int position) {
                // Reservations with TB_Device 8 are opened here after confirmation; any other
                // device value is handed to the host with code 3.
                if (roomOrderListBean.getTB_Device() == 8) {
                    // When isOverTime returns true, the prompt says the booking time has not
                    // arrived; otherwise it says the start time has passed. Either confirmation
                    // opens the table with remind type 0.
                    if (DateTimeUtil.isOverTime(roomOrderListBean.getTB_STime())) {
                        NoticeDialog.noticeDialog(getActivity(), "提示", "该订单未到达预约使用时间，是否确认开台?", 1, new InterfaceBack() {
                            @Override
                            public void onResponse(Object value) {
                                openTable(0, roomOrderListBean);
                            }
                        });
                    } else {
                        NoticeDialog.noticeDialog(getActivity(), "提示", "该订单已过预约开始时间是否确认开台??", 1, new InterfaceBack() {
                            @Override
                            public void onResponse(Object value) {
                                openTable(0, roomOrderListBean);
                            }
                        });
                    }
                } else {
                    back.handleCallBackEvent(3, "reach");
                }
            }

            @Override
            public void handlerRoomCancelEvent(RoomOrderListBean roomOrderListBean, int position) {
                String name;
                // The phone is added to the prompt only when it is non-empty, giving [name] or
                // [name,phone].
                if (TextUtils.isEmpty(roomOrderListBean.getTB_Phone())) {
                    name = String.format("确定取消客户[%s]的预定吗?", roomOrderListBean.getTB_Name());
                } else {
                    name = String.format("确定取消客户[%s,%s]的预定吗?", roomOrderListBean.getTB_Name(), CommonUtils.formatNullString(roomOrderListBean.getTB_Phone()));
                }
                NoticeDialog.noticeDialog(getActivity(), "提示", name, 1, new InterfaceBack() {
                    @Override
                    public void onResponse(Object value) {
                        // Device 8 reservations go through RoomOrderReturnDialog, which takes the
                        // booking GID, the order code and the TB_SSMoney refund text from this row
                        // and calls obtainBookList to refresh. Other reservations are cancelled
                        // directly.
                        if (roomOrderListBean.getTB_Device() == 8) {
                            RoomOrderReturnDialog returnDialog = new RoomOrderReturnDialog(getActivity()) {
                                @Override
                                protected String getTBGID() {
                                    return roomOrderListBean.getTB_GID();
                                }

                                @Override
                                protected String getTBOrderCode() {
                                    return roomOrderListBean.getTB_OrderCode();
                                }

                                @Override
                                protected void updateReturnList() {
                                    obtainBookList();
                                }

                                @Override
                                protected String getReturnMoney() {
                                    return Decima2KeeplUtil.convertDoubleToString(roomOrderListBean.getTB_SSMoney());
                                }
                            };
                            returnDialog.show();
                        } else {
                            cancelBookInfo(roomOrderListBean);
                        }
                    }
                }).show();

            }
        });

        // Two columns scrolling vertically; every item gets a 20-pixel margin on each side, so
        // neighbouring cards sit 40 pixels apart.
        rcyList.setLayoutManager(new GridLayoutManager(getActivity(), 2, RecyclerView.VERTICAL, false));
        rcyList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(20, 20, 20, 20);
            }
        });
        rcyList.setAdapter(roomOrderListAdapter);
    }

    /**
     * Cancels one reservation by its TB_GID; on success the list is reloaded before the toast
     * shows.
     */
    private void cancelBookInfo(RoomOrderListBean roomOrderListBean) {
        HttpAPI.API();
        String cancelBookUrl = HttpAPI.HttpAPIOfficial.CANCEL_BOOK;
        RequestParams params = new RequestParams();
        params.put("TB_GID", roomOrderListBean.getTB_GID());
        AsyncHttpUtils.postHttp(cancelBookUrl, params, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                obtainBookList();
                ToastUtils.showShort("取消预约成功!");
            }

            @Override
            public void onErrorResponse(Object ex) {
                super.onErrorResponse(ex);
            }
        });
    }

    /**
     * Requests the reservations for roomBean's GID and parses the data as a list of
     * RoomOrderListBean. An empty result shows tvNoData and hides the grid without changing the
     * adapter; a non-empty one shows the grid and replaces the adapter rows. The views are used
     * directly in the callback, so they must still exist when the reply arrives.
     */
    private void obtainBookList() {
        HttpAPI.API();
        String getBookListUrl = HttpAPI.HttpAPIOfficial.OBTAIN_BOOK_LIST;
        RequestParams params = new RequestParams();
        params.put("TM_GID", roomBean.getGID());
        AsyncHttpUtils.postHttp(getBookListUrl, params, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                Type type = new TypeToken<List<RoomOrderListBean>>() {
                }.getType();
                roomOrderListBeanList = baseRes.getData(type);

                if (roomOrderListBeanList.isEmpty()) {
                    tvNoData.setVisibility(View.VISIBLE);
                    rcyList.setVisibility(View.GONE);
                } else {
                    rcyList.setVisibility(View.VISIBLE);
                    tvNoData.setVisibility(View.GONE);
                    roomOrderListAdapter.setUpdateData(roomOrderListBeanList);
                    roomOrderListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onErrorResponse(Object ex) {
                super.onErrorResponse(ex);
            }
        });
    }

    /**
     * Binds each reservation to the item layout and forwards its two button taps to the callback
     * installed by setRoomAdapter; taps are dropped while no callback is set.
     */
    private class RoomOrderListAdapter extends CommonAdapter<RoomOrderListBean> {
        private HandlerRoomCallback handlerRoomCallback;

        public void setRoomCallBackListener(HandlerRoomCallback handlerRoomCallback) {
            this.handlerRoomCallback = handlerRoomCallback;
        }

        public RoomOrderListAdapter(List<RoomOrderListBean> list, Context context) {
            super(list, context);
        }

        @Override
        protected int getLayoutId(int viewType) {
            return R.layout.item_room_order_list;
        }

        @Override
        protected void updateUi(final CommonViewHolder holder, final int position) {
            final RoomOrderListBean roomOrderListBean = getItem(position);
            final TextView tvRoomInfo = holder.getItemView(R.id.tv_room_info);
            final TextView tvRoomDate = holder.getItemView(R.id.tv_room_date);
            final TextView tvRoomReach = holder.getItemView(R.id.tv_room_reach);
            final TextView tvRoomCancel = holder.getItemView(R.id.tv_room_cancel);
            // Null parts go through CommonUtils.formatNullString before being joined as
            // name-phone.
            tvRoomInfo.setText(String.format("%s-%s", CommonUtils.formatNullString(roomOrderListBean.getTB_Name()), CommonUtils.formatNullString(roomOrderListBean.getTB_Phone())));
            // For TB_Device 8 both buttons stay shown and the cancel label changes to 退订.
            if (roomOrderListBean.getTB_Device() == 8) {
                tvRoomReach.setVisibility(View.VISIBLE);
                tvRoomCancel.setVisibility(View.VISIBLE);
                tvRoomCancel.setText("退订");
                String startTime = roomOrderListBean.getTB_STime();
                String endTime = roomOrderListBean.getTB_ETime();
                String currDateTime = DateTimeUtil.getDateToStringAll(new Date().getTime());
                // If either time is empty, both are shown as given. Otherwise the first ten
                // characters count as the day: when start, end and now share that day, only the
                // trimmed remainder of each is shown after 今天, and otherwise the full strings are
                // joined. A non-empty time shorter than ten characters throws
                // StringIndexOutOfBoundsException in substring.
                if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
                    tvRoomDate.setText(String.format("%s-%s", CommonUtils.formatNullString(startTime), CommonUtils.formatNullString(endTime)));
                } else {
                    if (TextUtils.equals(startTime.substring(0, 10), endTime.substring(0, 10)) && TextUtils.equals(endTime.substring(0, 10), currDateTime.substring(0, 10))) {
                        tvRoomDate.setText(String.format("今天 %s-%s", startTime.substring(10).trim(), endTime.substring(10).trim()));
                    } else {
                        tvRoomDate.setText(String.format("%s-%s", startTime, endTime));
                    }
                }

            } else {
                // For other devices only the start time is shown, cut before its last colon, so
                // 18:30:00 becomes 18:30; a value with no colon, or an empty one, is shown
                // unchanged.
                tvRoomCancel.setText("取消");
                String startTime = roomOrderListBean.getTB_STime();
                if (!TextUtils.isEmpty(startTime)) {
                    if (startTime.contains(":")) {
                        tvRoomDate.setText(startTime.substring(0, startTime.lastIndexOf(":")));
                    } else {
                        tvRoomDate.setText(startTime);
                    }
                } else {
                    tvRoomDate.setText(startTime);
                }
            }

            // Listeners are set again on every bind, so a recycled holder reports the row and
            // position of its latest bind; NoDoubleClickListener filters out repeated taps.
            tvRoomReach.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (handlerRoomCallback != null) {
                        handlerRoomCallback.handlerRoomReachEvent(roomOrderListBean, position);
                    }
                }
            });

            tvRoomCancel.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (handlerRoomCallback != null) {
                        handlerRoomCallback.handlerRoomCancelEvent(roomOrderListBean, position);
                    }
                }
            });
        }
    }

    /**
     * Receives a row's arrive and cancel taps together with its bean and adapter position.
     */
    public interface HandlerRoomCallback {
        void handlerRoomReachEvent(RoomOrderListBean roomOrderListBean, int position);

        void handlerRoomCancelEvent(RoomOrderListBean roomOrderListBean, int position);
    }

}
