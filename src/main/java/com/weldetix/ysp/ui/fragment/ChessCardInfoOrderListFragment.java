/*
 * Shows one room's booking orders in a vertical list and lets the user cancel one. Tapping a row
 * opens a confirmation dialog, and its callback posts that row's TB_GID to the cancel-booking
 * endpoint. On success the OderListUpdateHandler receives the stored RoomBean, and then a toast is
 * shown. The fragment never removes the row itself, so the list only changes if the handler
 * reloads it.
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
import com.weldetix.ysp.adapter.ChessCardOrderAdapter;
import com.weldetix.ysp.adapter.CommonAdapter;
import com.weldetix.ysp.bean.RoomBean;
import com.weldetix.ysp.bean.RoomOrderListBean;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.widget.dialog.NoticeDialog;

import java.util.ArrayList;
import java.util.List;

public class ChessCardInfoOrderListFragment extends Fragment {
    @BindView(R.id.room_order_recycler_view)
    RecyclerView roomOrderView;
    private RoomBean roomBean;
    private List<RoomOrderListBean> roomOrderListBeanList;
    private OderListUpdateHandler oderListUpdateHandler;

    /**
     * With this constructor roomBean and the handler stay null, so a successful cancel only shows
     * the toast.
     */
    public ChessCardInfoOrderListFragment() {
        this.roomOrderListBeanList = new ArrayList<>();
    }

    /**
     * The list is kept by reference and handed to the adapter in onViewCreated; a null handler is
     * allowed.
     */
    public ChessCardInfoOrderListFragment(RoomBean roomBean, List<RoomOrderListBean> roomOrderListBeanList, OderListUpdateHandler oderListUpdateHandler) {
        this.roomBean = roomBean;
        this.roomOrderListBeanList = roomOrderListBeanList;
        this.oderListUpdateHandler = oderListUpdateHandler;
    }

    private ChessCardOrderAdapter roomOrderListAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.include_room_order_layout, container, false);
        // Binding here fills roomOrderView before onViewCreated uses it.
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        roomOrderView.setLayoutManager(new LinearLayoutManager(getActivity()));
        roomOrderListAdapter = new ChessCardOrderAdapter(roomOrderListBeanList, getActivity());
        roomOrderView.setAdapter(roomOrderListAdapter);

        roomOrderListAdapter.registerClickListener(new CommonAdapter.OnItemClickListener<RoomOrderListBean>() {
            @Override
            public void onItemClickListenerCallBack(RoomOrderListBean roomOrderListBean, View itemView) {
                // The cancel request is sent from the dialog's InterfaceBack callback, not from
                // the tap itself.
                NoticeDialog.noticeDialog(getActivity(), "取消", "确认取消此条预订订单吗?", 1, new InterfaceBack() {
                    @Override
                    public void onResponse(Object response) {
                        cancelBookInfo(roomOrderListBean, roomBean);
                    }
                }).show();
            }
        });
    }

    /**
     * 取消预订
     */
    private void cancelBookInfo(RoomOrderListBean roomOrderListBean, RoomBean roomBean) {
        String url = HttpAPI.HttpAPIOfficial.CANCEL_BOOK;
        RequestParams params = new RequestParams();
        // Only TB_GID is sent; the RoomBean is used solely for the update callback.
        params.put("TB_GID", roomOrderListBean.getTB_GID());
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                if (oderListUpdateHandler != null) {
                    oderListUpdateHandler.handlerOrderListUpdate(roomBean);
                }
                ToastUtils.showShort("取消成功!");
            }

            @Override
            public void onErrorResponse(Object error) {
                // Errors go only to CallBack's default handling: there is no toast and no handler
                // call, and the list is left as it was.
                super.onErrorResponse(error);
            }
        });
    }

    /**
     * Implemented by the owner to reload orders for the given room after a cancel succeeds.
     */
    public interface OderListUpdateHandler {
        void handlerOrderListUpdate(RoomBean roomBean);
    }
}
