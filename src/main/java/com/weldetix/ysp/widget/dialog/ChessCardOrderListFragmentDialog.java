/*
 * Shows a dialog that lists one table's bookings, fetched from the server by the table's id, as
 * cards in a two-column grid. Each card can be marked arrived or cancelled. Data flows from
 * obtainBookList into the inner adapter, and the adapter's click listeners call the handler built
 * in setRoomAdapter. That handler opens the table via openTable, hands the booking to the caller,
 * cancels via cancelBookInfo, or opens a refund dialog. Bookings whose TB_Device is 8 take the
 * open-table and refund paths, and every other booking takes the hand-off and plain-cancel paths.
 */
package com.weldetix.ysp.widget.dialog;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.R;
import com.weldetix.ysp.abs.HandlerCallBack;
import com.weldetix.ysp.adapter.CommonAdapter;
import com.weldetix.ysp.adapter.CommonViewHolder;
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
import com.weldetix.ysp.ui.fragment.ChessCardFragment;
import com.weldetix.ysp.ui.fragment.RoomOrderListFragmentDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ChessCardOrderListFragmentDialog extends DialogFragment {

    public interface HandlerRoomCallback {
        /**
         * 到达事件
         */
        void handlerRoomReachEvent(RoomOrderListBean roomOrderBean, int position);

        /**
         * 取消事件
         */
        void handlerRoomCancelEvent(RoomOrderListBean roomOrderBean, int position);

    }

    private static final int type = 3;

    private ImageView ivClose;
    private RecyclerView rcyList;
    private TextView tvNoData;
    private TextView tvTitle;
    /**
     * Holds the last list fetched by obtainBookList; each successful fetch replaces it.
     */
    private List<RoomOrderListBean> roomOrderListBeanList;
    private RoomOrderListAdapter roomOrderListAdapter;
    /**
     * Supplies the table's TM_GID, TT_GID and title name, and receives the OPEN_TABLE and CANCEL
     * events after a request succeeds.
     */
    private OpenChessCardDialog.ChessCardOpenCallBack back;
    /**
     * Receives a booking whose TB_Device is not 8 when its reach button is pressed; no request is
     * sent for that case here.
     */
    private HandlerCallBack<RoomOrderListBean> handlerCallBack;
    /**
     * When non-null, its GID and VIP_Name replace the booking's own customer fields in the
     * open-table request.
     */
    private VipInfoMsg mVipDetail;


    /**
     * Both callbacks are stored as given. back is read as soon as the view is created, for the
     * title, and again by every request.
     */
    public ChessCardOrderListFragmentDialog(OpenChessCardDialog.ChessCardOpenCallBack back, HandlerCallBack<RoomOrderListBean> handlerCallBack) {
        this.back = back;
        this.handlerCallBack = handlerCallBack;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chess_card_order_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound first, then the adapter is built, then the first fetch starts. The fetch
        // callback writes into the adapter, so the adapter has to exist before any response can
        // arrive.
        rcyList = view.findViewById(R.id.rcy_list);
        tvNoData = view.findViewById(R.id.tv_no_data);
        ivClose = view.findViewById(R.id.iv_close);
        tvTitle = view.findViewById(R.id.notice_title);
        tvTitle.setText(back.getTMName());
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //初始化数据
        this.setRoomAdapter();
        //获取预约订单
        this.obtainBookList();
    }

    /**
     * Runs each time the fragment starts, so immersive mode and the window size are applied again
     * after the dialog comes back from the background.
     */
    @Override
    public void onStart() {
        super.onStart();
        Activity activity = getActivity();
        Dialog dialog = getDialog();
        if (activity != null && dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                //  设置全屏
                SystemUIUtils.fullScreenImmersive(window.getDecorView());
                Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                // The size is a fraction of the display. For example, a 1920 by 1080 display gives
                // a width of 1152 and a height of 1026, each truncated to an int.
                layoutParams.width = (int) (defaultDisplay.getWidth() * 0.6);
                layoutParams.height = (int) (defaultDisplay.getHeight() * 0.95);
                window.setAttributes(layoutParams);
            }
        }

    }

    /**
     * 桌位台-设备类型-开单
     */
    private void openTable(final RoomOrderListBean roomOrderListBean) {
        // Builds the open-table request from the table ids held by back and the booking's remark
        // and TR_GID. The start time is the current time as formatted by DateTimeUtil.
        HttpAPI.API();
        final String url = HttpAPI.HttpAPIOfficial.OPEN_TABLE;
        RequestParams params = new RequestParams();
        // Fixed values are sent here: zero actual people, an empty remind number, remind type 0
        // and an empty employee list.
        params.put("TM_ActualPeople", 0);
        params.put("TM_GID", back.getTMGID());
        params.put("TM_Remark", roomOrderListBean.getTB_Remark());
        params.put("TM_RemindNumber", "");
        params.put("TM_RemindType", 0);
        params.put("TR_GID", roomOrderListBean.getTR_GID());
        params.put("TM_STime", DateTimeUtil.formatDateTimeToString());
        params.put("TT_GID", back.getTTGID());
        params.put("TM_EMInfo", new ArrayList<>());
        // Picks the customer in this order. If mVipDetail is set, its GID and name are used.
        // Otherwise the booking's VIP_GID is used, or "00000" when that is empty, together with
        // the booking's TB_Name.
        if (mVipDetail == null) {
            if (TextUtils.isEmpty(roomOrderListBean.getVIP_GID())) {
                params.put("VIP_GID", "00000");
            } else {
                params.put("VIP_GID", roomOrderListBean.getVIP_GID());
            }
            params.put("VIP_Name", roomOrderListBean.getTB_Name());
        } else {
            params.put("VIP_GID", mVipDetail.getGID());
            params.put("VIP_Name", mVipDetail.getVIP_Name());
        }

        // On success the dialog closes first and then back gets OPEN_TABLE with the booking. On
        // error only the base handling runs, so the dialog and list stay as they were.
        AsyncHttpUtils.postHttp(url, params, new CallBack() {

            @Override
            public void onResponse(BaseRes res) {
                dismiss();
                back.handleCallBackEvent(ChessCardFragment.OPEN_TYPE.OPEN_TABLE,roomOrderListBean);
            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);

            }
        });

    }

    private void setRoomAdapter() {
        // Starts with an empty list; obtainBookList fills it once the server answers.
        roomOrderListAdapter = new RoomOrderListAdapter(Collections.emptyList(), getActivity());
        roomOrderListAdapter.setRoomCallBackListener(new RoomOrderListFragmentDialog.HandlerRoomCallback() {
            @Override
            public void handlerRoomReachEvent(final RoomOrderListBean roomOrderListBean, int position) {
                // Device type 8 needs a confirmation and a server request to open the table. Every
                // other type is simply handed back to the caller.
                if (roomOrderListBean.getTB_Device() == 8) {
                    // Both branches differ only in the message text chosen by isOverTime; in
                    // either one, confirming calls openTable with the same booking.
                    if (DateTimeUtil.isOverTime(roomOrderListBean.getTB_STime())) {
                        NoticeDialog.noticeDialog(getActivity(), "提示", "该订单未到达预约使用时间，是否确认开台?", 1, new InterfaceBack() {
                            @Override
                            public void onResponse(Object object) {
                                openTable(roomOrderListBean);
                            }
                        });
                    } else {
                        NoticeDialog.noticeDialog(getActivity(), "提示", "该订单已过预约开始时间是否确认开台??", 1, new InterfaceBack() {
                            @Override
                            public void onResponse(Object object) {
                                openTable(roomOrderListBean);
                            }
                        });
                    }

                } else {
                    // Closes the dialog before handing the booking to handlerCallBack, so the
                    // caller takes over with this dialog already gone.
                    dismiss();
                    handlerCallBack.handlerData(roomOrderListBean);
                }
            }

            @Override
            public void handlerRoomCancelEvent(final RoomOrderListBean roomOrderListBean, int position) {

                // Every cancel first asks for confirmation; nothing is sent unless the user
                // confirms.
                NoticeDialog.noticeDialog(getActivity(), "取消", "确认取消此条预订订单吗？", 1, new InterfaceBack() {
                    @Override
                    public void onResponse(Object object) {
                        // For device type 8 a refund dialog is opened. It is filled with the
                        // booking's id, its order code and TB_SSMoney formatted by
                        // Decima2KeeplUtil, and it reloads this list through updateReturnList.
                        if (roomOrderListBean.getTB_Device() == 8) {
                            RoomOrderReturnDialog roomOrderReturnDialog = new RoomOrderReturnDialog(getActivity()) {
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
                            roomOrderReturnDialog.show();
                        } else {
                            // Other bookings are cancelled directly by TB_GID.
                            cancelBookInfo(roomOrderListBean);
                        }

                    }
                }).show();

            }
        });

        //设置适配器
        rcyList.setLayoutManager(new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false));
        // Each item gets 20 pixels of inset on every side, so neighbouring cards end up 40 pixels
        // apart.
        rcyList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.set(20, 20, 20, 20);
            }
        });
        rcyList.setAdapter(roomOrderListAdapter);

    }

    /**
     * Binds each booking to an item_room_order_list card and forwards the card's two buttons to
     * the handler set by setRoomCallBackListener.
     */
    private class RoomOrderListAdapter extends CommonAdapter<RoomOrderListBean> {
        /**
         * Stays null until setRoomCallBackListener is called; until then, clicks on either button
         * do nothing.
         */
        private RoomOrderListFragmentDialog.HandlerRoomCallback handlerRoomCallback;

        public RoomOrderListAdapter(List<RoomOrderListBean> roomDetailBeanList, Context context) {
            super(roomDetailBeanList, context);
        }

        public void setRoomCallBackListener(RoomOrderListFragmentDialog.HandlerRoomCallback handlerRoomCallback) {
            this.handlerRoomCallback = handlerRoomCallback;
        }

        @Override
        protected void updateUi(CommonViewHolder holder, final int position) {
            final RoomOrderListBean roomOrderListBean = getItem(position);
            TextView tvRoomInfo = holder.getItemView(R.id.tv_room_info);
            TextView tvRoomDate = holder.getItemView(R.id.tv_room_date);
            TextView tvRoomReach = holder.getItemView(R.id.tv_room_reach);
            TextView tvRoomCancel = holder.getItemView(R.id.tv_room_cancel);

            // Shows name and phone joined by a dash, with formatNullString applied to each so a
            // missing value does not break the text.
            tvRoomInfo.setText(String.format("%s-%s", CommonUtils.formatNullString(roomOrderListBean.getTB_Name()), CommonUtils.formatNullString(roomOrderListBean.getTB_Phone())));


            // Device type 8 cards label the cancel button as an unsubscribe and show a
            // start-to-end range.
            if (roomOrderListBean.getTB_Device() == 8) {
                tvRoomCancel.setText("退订");
                String STime = roomOrderListBean.getTB_STime();
                String ETime = roomOrderListBean.getTB_ETime();
                String nowDate = DateTimeUtil.getDateToStringAll(new Date().getTime());
                if (!TextUtils.isEmpty(STime) && !TextUtils.isEmpty(ETime)) {
                    // Requires the start, the end and the current time to share their first ten
                    // characters. For example, if they all match and the start and end continue
                    // with " 10:00:00" and " 12:00:00", the card shows "今天 10:00:00-12:00:00".
                    if (TextUtils.equals(STime.substring(0, 10), ETime.substring(0, 10)) && TextUtils.equals(ETime.substring(0, 10), nowDate.substring(0, 10))) {
                        tvRoomDate.setText(String.format("今天 %s-%s", STime.substring(10).trim(), ETime.substring(10).trim()));
                    } else {
                        tvRoomDate.setText(String.format("%s-%s", STime, ETime));
                    }
                } else {
                    // Reached when either time is empty; each side goes through formatNullString
                    // before being joined.
                    tvRoomDate.setText(String.format("%s-%s", CommonUtils.formatNullString(STime), CommonUtils.formatNullString(ETime)));
                }
            } else {
                // Other cards show only the start time, cut before its last colon. For example,
                // "10:30:00" becomes "10:30"; a value with no colon, or an empty one, is shown
                // unchanged.
                tvRoomCancel.setText("取消");
                String vipSTime = roomOrderListBean.getTB_STime();
                if (!TextUtils.isEmpty(vipSTime)) {
                    if (vipSTime.contains(":")) {
                        tvRoomDate.setText(vipSTime.substring(0, vipSTime.lastIndexOf(":")));
                    } else {
                        tvRoomDate.setText(vipSTime);
                    }
                } else {
                    tvRoomDate.setText(vipSTime);
                }
            }

            //设置监听
            tvRoomReach.setOnClickListener(new NoDoubleClickListener() {
                // NoDoubleClickListener filters repeated taps. The position passed on is the one
                // captured when this card was bound.
                @Override
                protected void onNoDoubleClick(View v) {
                    if (handlerRoomCallback != null) {
                        handlerRoomCallback.handlerRoomReachEvent(roomOrderListBean, position);
                    }
                }
            });

            //设置监听
            tvRoomCancel.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (handlerRoomCallback != null) {
                        handlerRoomCallback.handlerRoomCancelEvent(roomOrderListBean, position);
                    }
                }
            });
        }

        @Override
        protected int getLayoutId(int viewType) {
            return R.layout.item_room_order_list;
        }
    }

    /**
     * 取消预约
     *
     * @param roomOrderListBean
     */
    private void cancelBookInfo(final RoomOrderListBean roomOrderListBean) {

        // Sends only the booking's TB_GID. On success it reloads the list, reports CANCEL to back
        // and shows a toast. On error the list is left untouched.
        HttpAPI.API();
        String url = HttpAPI.HttpAPIOfficial.CANCEL_BOOK;
        RequestParams params = new RequestParams();
        params.put("TB_GID",roomOrderListBean.getTB_GID());

        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {

                obtainBookList();
                back.handleCallBackEvent(ChessCardFragment.OPEN_TYPE.CANCEL,roomOrderListBean);

                ToastUtils.showShort("取消预约成功!");
            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);
            }
        });

    }
    /**
     * 获取预约订单
     *
     */
    private void obtainBookList() {

        // Fetches the bookings for back's TM_GID. It is called when the view is created, after a
        // successful cancel, and from the refund dialog's updateReturnList.
        HttpAPI.API();
        String url = HttpAPI.HttpAPIOfficial.OBTAIN_BOOK_LIST;
        RequestParams params = new RequestParams();
        params.put("TM_GID",back.getTMGID());

        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                // A TypeToken is needed because the list's element type cannot be read from a
                // plain class literal.
                Type listType = new TypeToken<List<RoomOrderListBean>>() {
                }.getType();

                roomOrderListBeanList = res.getData(listType);

                // An empty result hides the grid and shows the no-data text without updating the
                // adapter, so the previous items stay in the adapter, just hidden.
                if (roomOrderListBeanList.isEmpty()) {
                    tvNoData.setVisibility(View.VISIBLE);
                    rcyList.setVisibility(View.GONE);
                } else {
                    rcyList.setVisibility(View.VISIBLE);
                    tvNoData.setVisibility(View.GONE);
                    // A non-empty result replaces the adapter's data and redraws every card.
                    roomOrderListAdapter.setUpdateData(roomOrderListBeanList);
                    roomOrderListAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);
            }

        });
    }
}
