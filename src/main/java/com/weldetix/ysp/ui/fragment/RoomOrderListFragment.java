/*
 * Shows the bookings of one room in a two-column grid and lets staff act on each card by opening a
 * table for it or cancelling it. On creation it posts the room's GID to fetch the booking list,
 * and the reply replaces the adapter data. The adapter draws each card and sends reach and cancel
 * taps back through HandlerRoomCallback. A reach tap either opens the table through openTable or
 * is passed on to the caller's HandlerCallBack. A cancel tap either opens a RoomOrderReturnDialog
 * that can re-fetch the list, or posts a cancel request and then re-fetches.
 */
package com.weldetix.ysp.ui.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.weldetix.ysp.widget.dialog.NoticeDialog;
import com.weldetix.ysp.widget.dialog.OpenRoomDialog;
import com.weldetix.ysp.widget.dialog.RoomOrderReturnDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 描述：房间预约管理页面
 */
public class RoomOrderListFragment extends BaseFragment {
    /**
     * setRoomAdapter dereferences this directly, so the view must already be bound when onCreated
     * runs.
     */
    @BindView(R.id.rcy_list)
    RecyclerView rcyList;

    /**
     * Every request reads this room's GID, and openTable also reads TT_GID, so it must be
     * non-null.
     */
    private RoomBean roomBean;
    /**
     * Receives (0, open type) after a table is opened, and (3, "reach") for reach taps on bookings
     * whose device value is not 8.
     */
    private OpenRoomDialog.HandlerCallBack back;

    private static final int type = 3;

    public RoomOrderListFragment(RoomBean roomBean, OpenRoomDialog.HandlerCallBack back) {
        this.roomBean = roomBean;
        this.back = back;
    }

    private List<RoomOrderListBean> roomOrderListBeanList;
    private RoomOrderListAdapter roomOrderListAdapter;
    /**
     * When this is null, the open-table request keeps the walk-in name and sends no VIP_GID.
     */
    private VipInfoMsg mVipDetail;
    @Override
    public void onCreated() {
        super.onCreated();

        // The reply handler writes to roomOrderListAdapter, which setRoomAdapter assigns on the
        // next line, so this order works only if the reply is delivered after onCreated returns.
        obtainBookList();
        setRoomAdapter();

    }

    /**
     * 网络请求开桌
     * @param mType 开桌类型
     * @param roomOrderListBean
     */
    private void openTable(final int mType, RoomOrderListBean roomOrderListBean) {
        HttpAPI.API();
        String url = HttpAPI.HttpAPIOfficial.OPEN_TABLE;
        RequestParams params = new RequestParams();
        // The people count is sent as 0 and the remind number as empty. Remark and TR_GID come
        // from the booking, while TM_GID and TT_GID come from the room.
        params.put("TM_ActualPeople", 0);
        params.put("TM_GID", roomBean.getGID());
        params.put("TM_Remark", roomOrderListBean.getTB_Remark());
        params.put("TM_RemindNumber", "");
        params.put("TM_RemindType", mType);
        params.put("VIP_Name", "散客");
        params.put("TR_GID", roomOrderListBean.getTR_GID());
        // The start time is the current moment, not the booked TB_STime.
        params.put("TM_STime", DateTimeUtil.formatDateTimeToString());
        params.put("TT_GID", roomBean.getTT_GID());
        // 设置 员工信息
        params.put("TM_EMInfo", new ArrayList<>());
        // VIP_Name was already set to the walk-in name above. This branch either puts it again, or
        // overwrites it with the member's name and adds VIP_GID.
        if (mVipDetail == null) {
            params.put("VIP_Name", "散客");
        } else {
            params.put("VIP_GID", mVipDetail.getGID());
            params.put("VIP_Name", mVipDetail.getVIP_Name());
        }

        // On success only the caller is notified, with code 0 and the remind type, and the list
        // here is not re-fetched. Errors go to the base CallBack handling.
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                // 点击开台后返回
                back.handleCallBackEvent(0, mType);
            }

            @Override
            public void onErrorResponse(Object msg) {
                super.onErrorResponse(msg);
            }

        });
    }


    /**
     * The adapter starts with an empty list so the grid can render before the first fetch returns.
     */
    private void setRoomAdapter() {
        roomOrderListAdapter = new RoomOrderListAdapter(Collections.emptyList(), getActivity());
        roomOrderListAdapter.setRoomCallBackListener(new HandlerRoomCallback() {
            @Override
            public void handlerRoomReachEvent(final RoomOrderListBean roomOrderListBean, int position) {

                // Bookings with device value 8 are opened here after a confirmation dialog. All
                // others are handed to the caller with code 3.
                if (roomOrderListBean.getTB_Device() == 8) {

                    // Both branches confirm and then call openTable(0, ...). Only the prompt text
                    // differs, and DateTimeUtil.isOverTime on the booked start time picks which
                    // one is shown.
                    if (DateTimeUtil.isOverTime(roomOrderListBean.getTB_STime())) {
                        NoticeDialog.noticeDialog(getActivity(), "提示", "该订单未到达预约使用时间，是否确认开台?", 1, new InterfaceBack() {
                            @Override
                            public void onResponse(Object value) {
                                // 网络请求开桌--直接开台
                                openTable(0, roomOrderListBean);
                            }

                        });
                    } else {
                        // 该订单已过预约开始时间
                        NoticeDialog.noticeDialog(getActivity(), "提示", "该订单已过预约开始时间是否确认开台??", 1, new InterfaceBack() {
                            @Override
                            public void onResponse(Object value) {
                                // 网络请求开桌--直接开台
                                openTable(0, roomOrderListBean);
                            }

                        });
                    }

                } else {
                    back.handleCallBackEvent(3, "reach");

                }

            }

            @Override
            public void handlerRoomCancelEvent(final RoomOrderListBean roomOrderListBean, int position) {

                String msg;
                // An empty phone drops the comma and phone from the bracketed customer text, so
                // the prompt shows only the name in brackets.
                if (TextUtils.isEmpty(roomOrderListBean.getTB_Phone())) {
                    msg = String.format("确定取消客户[%s]的预定吗?", roomOrderListBean.getTB_Name());
                } else {
                    msg = String.format("确定取消客户[%s,%s]的预定吗?", roomOrderListBean.getTB_Name(), CommonUtils.formatNullString(roomOrderListBean.getTB_Phone()));
                }
                // 请求取消预约
                NoticeDialog.noticeDialog(getActivity(), "提示", msg, 1, new InterfaceBack() {
                    @Override
                    public void onResponse(Object value) {
                        // Once confirmed, device-8 bookings go to RoomOrderReturnDialog. It gets
                        // the booking's GID and order code, TB_SSMoney formatted by
                        // Decima2KeeplUtil, and obtainBookList as its way to refresh. Other
                        // bookings are cancelled directly.
                        if (roomOrderListBean.getTB_Device() == 8) {
                            new RoomOrderReturnDialog(homeActivity) {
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
                                    // 更新列表
                                    obtainBookList();
                                }

                                @Override
                                protected String getReturnMoney() {
                                    return Decima2KeeplUtil.convertDoubleToString(roomOrderListBean.getTB_SSMoney());
                                }
                            }.show();

                        } else {
                            cancelBookInfo(roomOrderListBean);
                        }

                    }

                }).show();


            }
        });

        // The grid has two vertical columns, and each card gets 20 px on every side, so
        // neighbouring cards sit 40 px apart.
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
     * 取消预约
     * @param roomOrderListBean
     */
    private void cancelBookInfo(RoomOrderListBean roomOrderListBean) {
        HttpAPI.API();
        String url = HttpAPI.HttpAPIOfficial.CANCEL_BOOK;
        RequestParams params = new RequestParams();
        // Only the booking's TB_GID is sent to identify the booking to cancel.
        params.put("TB_GID", roomOrderListBean.getTB_GID());
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                // 获取房间预订列表
                obtainBookList();
                // This runs only in the success callback, so a failed cancel shows no toast and
                // leaves the list as it was.
                ToastUtils.showShort("取消预约成功!");
            }

            @Override
            public void onErrorResponse(Object msg) {
                super.onErrorResponse(msg);
            }
        });


    }

    /**
     * 获取房间预订列表
     */
    private void obtainBookList() {
        HttpAPI.API();
        String url = HttpAPI.HttpAPIOfficial.OBTAIN_BOOK_LIST;
        RequestParams params = new RequestParams();
        // The list is scoped by the room's GID, sent under the key TM_GID.
        String TM_GID = roomBean.getGID();
        params.put("TM_GID", TM_GID);
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                // The TypeToken carries the full List<RoomOrderListBean> type, which a plain class
                // literal would lose to erasure, so res.getData can build typed elements.
                Type type = new TypeToken<List<RoomOrderListBean>>() {
                }.getType();
                roomOrderListBeanList = res.getData(type);

                // The parsed list replaces the adapter contents as a whole, followed by a full
                // refresh rather than per-item updates.
                roomOrderListAdapter.setUpdateData(roomOrderListBeanList);
                roomOrderListAdapter.notifyDataSetChanged();

            }

            @Override
            public void onErrorResponse(Object msg) {
                super.onErrorResponse(msg);
            }

        });
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_room_order_list;
    }


    /**
     * Renders one booking card per item and forwards reach and cancel taps to handlerRoomCallback.
     * If no callback is set, taps do nothing.
     */
    private class RoomOrderListAdapter extends CommonAdapter<RoomOrderListBean> {

        private HandlerRoomCallback handlerRoomCallback;

        public RoomOrderListAdapter(List<RoomOrderListBean> datas, Context context) {
            super(datas, context);
        }

        public void setRoomCallBackListener(HandlerRoomCallback handlerRoomCallback) {
            this.handlerRoomCallback = handlerRoomCallback;
        }

        @Override
        protected void updateUi(CommonViewHolder holder, final int position) {
            final RoomOrderListBean roomOrderListBean = getItem(position);

            TextView tvRoomInfo = holder.getItemView(R.id.tv_room_info);
            TextView tvRoomDate = holder.getItemView(R.id.tv_room_date);
            TextView tvRoomReach = holder.getItemView(R.id.tv_room_reach);
            TextView tvRoomCancel = holder.getItemView(R.id.tv_room_cancel);

            // Name and phone each pass through CommonUtils.formatNullString before being joined
            // with a dash.
            tvRoomInfo.setText(String.format("%s-%s", CommonUtils.formatNullString(roomOrderListBean.getTB_Name()), CommonUtils.formatNullString(roomOrderListBean.getTB_Phone())));


            if (roomOrderListBean.getTB_Device() == 8) {

                // Both buttons stay shown so the booking can be opened or refunded.
                tvRoomReach.setVisibility(View.VISIBLE);
                tvRoomCancel.setVisibility(View.VISIBLE);

                // Device-8 cards label the cancel button 退订 and show a start-to-end range. Other
                // cards label it 取消 and show only the start time.
                tvRoomCancel.setText("退订");

                String TB_STime = roomOrderListBean.getTB_STime();
                String TB_ETime = roomOrderListBean.getTB_ETime();
                // The current moment uses the same formatter as the bookings, so its first ten
                // characters can be compared with theirs.
                String allNow = DateTimeUtil.getDateToStringAll(new Date().getTime());

                // If either end is empty, both ends are shown through formatNullString, because
                // the substring calls below need both strings present. When start, end and now
                // share their first ten characters, the card shows 今天 followed by the trimmed
                // remainder of each string after character ten.
                if (TextUtils.isEmpty(TB_STime) || TextUtils.isEmpty(TB_ETime)) {
                    tvRoomDate.setText(String.format("%s-%s", CommonUtils.formatNullString(TB_STime), CommonUtils.formatNullString(TB_ETime)));
                } else if (TextUtils.equals(TB_STime.substring(0, 10), TB_ETime.substring(0, 10))
                        && TextUtils.equals(TB_ETime.substring(0, 10), allNow.substring(0, 10))) {
                    // 同一天的相同日期
                    tvRoomDate.setText(String.format("今天 %s-%s", TB_STime.substring(10).trim(), TB_ETime.substring(10).trim()));
                } else {

                    // Bookings spanning different days, or same-day bookings not on today, show
                    // both full strings joined by a dash.
                    tvRoomDate.setText(String.format("%s-%s", TB_STime, TB_ETime));
                }
            } else {
                tvRoomCancel.setText("取消");
                String TB_STime = roomOrderListBean.getTB_STime();
                if (!TextUtils.isEmpty(TB_STime)) {
                    if (TB_STime.contains(":")) {
                        // Cuts at the last colon and drops the final time field, so a start ending
                        // in 14:30:00 shows up to 14:30.
                        tvRoomDate.setText(TB_STime.substring(0, TB_STime.lastIndexOf(":")));
                    } else {
                        tvRoomDate.setText(TB_STime);
                    }
                } else {
                    // A null or empty start is set as it is.
                    tvRoomDate.setText(TB_STime);
                }
            }

            // The listeners are set again on every bind so that each one captures the booking of
            // the row now shown.
            tvRoomReach.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {

                    if (handlerRoomCallback != null)
                        handlerRoomCallback.handlerRoomReachEvent(roomOrderListBean, position);
                }
            });

            tvRoomCancel.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (handlerRoomCallback != null)
                        handlerRoomCallback.handlerRoomCancelEvent(roomOrderListBean, position);
                }
            });

        }

        @Override
        protected int getLayoutId(int viewType) {
            return R.layout.item_room_order_list;
        }
    }

    /**
     * Implemented in setRoomAdapter. Each method receives the tapped booking and its adapter
     * position.
     */
    public interface HandlerRoomCallback {
        void handlerRoomReachEvent(RoomOrderListBean roomOrderListBean, int position);

        void handlerRoomCancelEvent(RoomOrderListBean roomOrderListBean, int position);
    }
}
