/*
 * Shows a table's room charge rows in a list, lets the user change each row's price, and keeps the
 * subtotal text in tvRoomXj in step. The row list, the starting subtotal and the host callback
 * come in through the constructor. Views are bound by ButterKnife in onCreateView and wired in
 * onViewCreated. A price change edits the row bean in the shared list, recomputes the totals over
 * all rows and reports them to the host. Every change to the subtotal text is also forwarded to
 * the host as title money.
 */
package com.weldetix.ysp.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weldetix.ysp.R;
import com.weldetix.ysp.abs.HandleTitleMoneyCallBack;
import com.weldetix.ysp.adapter.RoomListInfoAdapter;
import com.weldetix.ysp.bean.RoomListInfoBean;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.widget.dialog.ModifyRoomConsumePriceDialog;

import java.util.HashMap;
import java.util.List;

public class RoomTableFragment extends Fragment {

    @BindView(R.id.room_info_recycler_view)
    RecyclerView roomInfoRecyclerView;
    @BindView(R.id.tv_room_xj)
    TextView tvRoomXj;

    private RoomListInfoAdapter roomListInfoAdapter;
    /**
     * Rows shown and edited in place; totals are summed over this list, so the host sees price
     * edits through the same objects.
     */
    private final List<RoomListInfoBean> roomListInfoBeans;
    private final RoomTableHandlerCallBack roomTableHandlerCallBack;
    /**
     * Subtotal shown when the view is first created.
     */
    private final double tableMoney;
    private ModifyRoomConsumePriceDialog modifyRoomConsumePriceDialog;

    public RoomTableFragment(List<RoomListInfoBean> roomListInfoBeans, double tableMoney, RoomTableHandlerCallBack roomTableHandlerCallBack) {
        this.roomListInfoBeans = roomListInfoBeans;
        this.tableMoney = tableMoney;
        this.roomTableHandlerCallBack = roomTableHandlerCallBack;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.include_room_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        roomInfoRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        roomListInfoAdapter = new RoomListInfoAdapter(R.layout.item_room_info, roomListInfoBeans);
        roomInfoRecyclerView.setAdapter(roomListInfoAdapter);
        roomListInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            // Holds the price each row had the first time it was edited, keyed by adapter
            // position; later edits measure the discount from it, not from the previous edit. It
            // lives in this listener, so it starts empty each time the view is created.
            private final HashMap<Integer, Double> originMoney = new HashMap<>();

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View
                    view, int position) {
                switch (view.getId()) {
                    case R.id.tv_room_modify_price:
                        // The price is recorded only on the first edit of this position, so a row
                        // changed from 100 to 80 and then to 90 keeps 100 as its origin.
                        final RoomListInfoBean clickedRow = roomListInfoBeans.get(position);
                        if (originMoney.get(position) == null) {
                            originMoney.put(position, clickedRow.getMoney());
                        }
                        final double money = clickedRow.getMoney();
                        modifyRoomConsumePriceDialog = new ModifyRoomConsumePriceDialog(
                                getActivity(), originMoney.get(position), money, new
                                InterfaceBack() {
                                    @Override
                                    public void onResponse(Object value) {
                                        // The dialog must return a numeric String: any other type
                                        // throws ClassCastException, and a non-numeric string
                                        // throws NumberFormatException.
                                        String tbMoney = (String) value;
                                        clickedRow.setMoney(Double.parseDouble(tbMoney));
                                        clickedRow.setRoomDiscountMoney(CommonUtils.del(originMoney.get(position), Double.parseDouble(tbMoney)));
                                        // Both totals are recomputed over every row rather than
                                        // adjusted, so rows never edited still count with their
                                        // current money and discount.
                                        double totalTBDiscountMoney = 0d;
                                        double totalTBMoney = 0d;
                                        for (RoomListInfoBean roomListInfoBean : roomListInfoBeans) {
                                            totalTBDiscountMoney = CommonUtils.add(roomListInfoBean.getRoomDiscountMoney(), totalTBDiscountMoney);
                                            totalTBMoney = CommonUtils.add(roomListInfoBean.getMoney(), totalTBMoney);
                                        }
                                        // Setting the text fires the watcher below, so the host
                                        // gets updateRoomTitleMoney before
                                        // handleRoomModifyCallBack.
                                        tvRoomXj.setText(CommonUtils.convertDoubleToString
                                                (totalTBMoney));
                                        if (roomTableHandlerCallBack != null) {
                                            roomTableHandlerCallBack.handleRoomModifyCallBack(totalTBDiscountMoney, totalTBMoney);
                                        }

                                        roomListInfoAdapter.notifyDataSetChanged();
                                    }
                                });
                        modifyRoomConsumePriceDialog.show();
                        break;
                    default:
                        break;
                }
            }
        });
        // The watcher is added before the initial setText, so the starting subtotal also reaches
        // the host as title money.
        tvRoomXj.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (roomTableHandlerCallBack != null) {
                    roomTableHandlerCallBack.updateRoomTitleMoney(s.toString());
                }
            }
        });
        tvRoomXj.setText(CommonUtils.convertDoubleToString(tableMoney));
    }

    /**
     * Returns the displayed subtotal; tvRoomXj is set only once the view is bound, and before that
     * this throws NullPointerException.
     */
    public String getRoomTableMoney() {
        return tvRoomXj.getText().toString();
    }

    /**
     * Adds the modified totals, discount first, to the title-money callback it extends.
     */
    public interface RoomTableHandlerCallBack extends HandleTitleMoneyCallBack {
        void handleRoomModifyCallBack(double totalDiscountMoney, double totalMoney);
    }

}
