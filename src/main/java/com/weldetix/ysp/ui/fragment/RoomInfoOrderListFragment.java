/*
 * Shows a room's booking orders in a vertical list and lets the user cancel one. Tapping an item
 * opens a confirmation dialog, and confirming posts that order's TB_GID to the cancel-booking
 * endpoint. The room, the order list and an update handler all come in through the constructor,
 * and the list is passed as-is to RoomOrderAdapter. After a successful cancel the fragment leaves
 * the list alone and calls the handler with the room, so the owner can refresh the orders.
 */
package com.weldetix.ysp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.CommonAdapter;
import com.weldetix.ysp.adapter.RoomOrderAdapter;
import com.weldetix.ysp.bean.RoomBean;
import com.weldetix.ysp.bean.RoomOrderListBean;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.widget.dialog.NoticeDialog;

import java.util.List;

public class RoomInfoOrderListFragment extends Fragment {

    /**
     * ButterKnife fills this in from onCreateView, so it is null before that point. It is
     * package-private so the generated binding class can assign it.
     */
    @BindView(R.id.room_order_recycler_view)
    RecyclerView roomOrderView;
    private List<RoomOrderListBean> roomOrderListBeanList;
    private RoomOrderAdapter roomOrderListAdapter;
    private RoomBean roomBean;
    /**
     * May be null; cancelBookInfo checks for that before calling it.
     */
    private OderListUpdateHandler oderListUpdateHandler;

    /**
     * The arguments are only stored here. The list is first read in onViewCreated, and roomBean is
     * passed back through the handler after a cancel.
     */
    public RoomInfoOrderListFragment(RoomBean roomBean, List<RoomOrderListBean> roomOrderListBeanList, OderListUpdateHandler oderListUpdateHandler) {
        this.roomBean = roomBean;
        this.roomOrderListBeanList = roomOrderListBeanList;
        this.oderListUpdateHandler = oderListUpdateHandler;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.include_room_order_layout, container,false);
        // Binding has to happen here because onViewCreated uses roomOrderView straight away.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        roomOrderView.setLayoutManager(new LinearLayoutManager(getActivity()));
        roomOrderListAdapter = new RoomOrderAdapter(roomOrderListBeanList,getActivity());
        roomOrderView.setAdapter(roomOrderListAdapter);
        roomOrderListAdapter.registerClickListener(new CommonAdapter.OnItemClickListener<RoomOrderListBean>() {
            @Override
            public void onItemClickListenerCallBack(RoomOrderListBean roomOrderListBean, View itemView) {
                // The customer's name fills the first %s and the phone number fills the second.
                String content = String.format("确定取消客户 %s,%s的预订吗?",roomOrderListBean.getTB_Name(),roomOrderListBean.getTB_Phone());
                // The cancel request is sent only from this dialog's InterfaceBack callback, so
                // nothing is posted until the dialog reports a response.
                NoticeDialog.noticeDialog(getActivity(),"提示", content, 1, new InterfaceBack() {
                    @Override
                    public void onResponse(Object response) {
                        cancelBookInfo(roomOrderListBean,roomBean);
                    }
                }).show();
            }
        });
    }

    /**
     * The only parameter sent is the order's TB_GID. The roomBean parameter shadows the field, but
     * onViewCreated passes the field itself.
     */
    private void cancelBookInfo(RoomOrderListBean roomOrderListBean, RoomBean roomBean) {
        String api = HttpAPI.HttpAPIOfficial.CANCEL_BOOK;
        RequestParams params = new RequestParams();
        params.put("TB_GID",roomOrderListBean.getTB_GID());
        AsyncHttpUtils.postHttp(api, params, new CallBack() {
            @Override
            public void onResponse(BaseRes response) {
                // When there is no handler, the cancel still succeeds on the server and the toast
                // still shows, but nothing asks for the list to be reloaded.
                if (null != oderListUpdateHandler){
                    oderListUpdateHandler.handlerOrderListUpdate(roomBean);
                }
                ToastUtils.showShort("取消成功!");
            }

            // Failures fall through to CallBack's default handling, with no toast and no handler
            // call.
            @Override
            public void onErrorResponse(Object response) {
                super.onErrorResponse(response);
            }
        });
    }

    /**
     * The owner implements this to reload the orders for the given room once a cancel succeeds.
     */
    public interface OderListUpdateHandler {
        void handlerOrderListUpdate(RoomBean roomBean);
    }
}
