/*
 * Shows a list of room entries with editable prices and keeps their subtotal in tvRoomXj. Tapping
 * an entry's modify-price child opens ModifyRoomConsumePriceDialog. Its result rewrites that
 * entry's money and discount in the shared list, the totals are summed again over every entry, and
 * both are reported through RoomTableHandlerCallBack. A text watcher on tvRoomXj forwards every
 * subtotal text to updateRoomTitleMoney, including the first one set in onViewCreated. Views are
 * bound in onCreateView and used from onViewCreated onward, so getRoomTableMoney works only once
 * the view exists.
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
import com.weldetix.ysp.adapter.ChessCardRoomListInfoAdapter;
import com.weldetix.ysp.bean.RoomListInfoBean;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.widget.dialog.ModifyRoomConsumePriceDialog;

import java.util.HashMap;
import java.util.List;

public class ChessCardRoomTableFragment extends Fragment {
    /**
     * The same list is given to the adapter; price edits change its beans in place, so a caller
     * holding this list sees the new money and discount values.
     */
    private final List<RoomListInfoBean> roomListInfoBeans;
    private ChessCardRoomListInfoAdapter roomListInfoAdapter;
    private ModifyRoomConsumePriceDialog modifyRoomConsumePriceDialog;
    /**
     * Subtotal shown when the view is built; replaced by each edit's recomputed subtotal.
     */
    private double tableMoney;
    //记录每个item实际的原始金额
    private final HashMap<Integer, Double> originMoney = new HashMap<>();

    @BindView(R.id.room_info_recycler_view)
    RecyclerView roomInfoRecyclerView;
    @BindView(R.id.tv_room_xj)
    TextView tvRoomXj;

    private final RoomTableHandlerCallBack roomTableHandlerCallBack;

    public ChessCardRoomTableFragment(List<RoomListInfoBean> roomListInfoBeans, double tableMoney, RoomTableHandlerCallBack roomTableHandlerCallBack) {
        this.roomListInfoBeans = roomListInfoBeans;
        this.roomTableHandlerCallBack = roomTableHandlerCallBack;
        this.tableMoney = tableMoney;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.include_room_layout, container, false);

        // Fills roomInfoRecyclerView and tvRoomXj before onViewCreated uses them.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        roomInfoRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        roomListInfoAdapter = new ChessCardRoomListInfoAdapter(R.layout.item_chess_card_info, roomListInfoBeans);
        roomInfoRecyclerView.setAdapter(roomListInfoAdapter);
        // originMoney holds each position's price from its first edit, also across a rebuilt
        // view. Later discounts are measured against it: 100 edited to 80 gives 20, then edited
        // to 90 gives 10, not -10.
        roomListInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Other clickable children of an item are ignored.
                if (view.getId() != R.id.tv_room_modify_price) {
                    return;
                }

                // position indexes this list directly, which matches the rows because the adapter
                // was given the same list.
                RoomListInfoBean roomInfoBean = roomListInfoBeans.get(position);
                if (originMoney.get(position) == null) {
                    originMoney.put(position, roomInfoBean.getMoney());
                }

                double money = roomInfoBean.getMoney();
                // The dialog gets both the first recorded price and the current one; a new dialog
                // is built on each tap, replacing the field.
                modifyRoomConsumePriceDialog = new ModifyRoomConsumePriceDialog(getActivity(), originMoney.get(position), money, new InterfaceBack() {
                    @Override
                    public void onResponse(Object value) {
                        // The result has to be a numeric string, since it is parsed with
                        // Double.parseDouble twice below.
                        String moneyText = (String) value;

                        roomInfoBean.setMoney(Double.parseDouble(moneyText));
                        //计算优惠差额
                        roomInfoBean.setRoomDiscountMoney(CommonUtils.del(originMoney.get(position), Double.parseDouble(moneyText)));
                        // Totals are rebuilt over all entries, not just the edited one: with
                        // entries 100 and 50 and the first edited to 80, discount is 20 + 0 = 20
                        // and subtotal is 80 + 50 = 130.
                        double subtotal = 0;
                        double discountMoney = 0;
                        for (RoomListInfoBean bean : roomListInfoBeans) {
                            discountMoney = CommonUtils.add(bean.getRoomDiscountMoney(), discountMoney);
                            subtotal = CommonUtils.add(bean.getMoney(), subtotal);
                        }

                        // Kept as the starting subtotal for a rebuilt view. Setting this text also
                        // fires the watcher below, so updateRoomTitleMoney runs along with
                        // handleRoomModifyCallBack.
                        tableMoney = subtotal;
                        tvRoomXj.setText(CommonUtils.convertDoubleToString(subtotal));

                        if (roomTableHandlerCallBack != null) {
                            roomTableHandlerCallBack.handleRoomModifyCallBack(discountMoney, subtotal);
                        }
                        // Redraws the list so the edited entry shows its new price.
                        roomListInfoAdapter.notifyDataSetChanged();
                    }
                });
                modifyRoomConsumePriceDialog.show();
            }
        });

        // Registered before the initial setText below, so that first value also reaches
        // updateRoomTitleMoney.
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

        // The starting subtotal is the tableMoney passed in, or the last edit's, not a sum over
        // the list.
        tvRoomXj.setText(CommonUtils.convertDoubleToString(tableMoney));
    }

    /**
     * Returns the displayed text rather than tableMoney; tvRoomXj is bound only after
     * onCreateView.
     */
    public String getRoomTableMoney() {
        return tvRoomXj.getText().toString();
    }

    /**
     * updateRoomTitleMoney comes from HandleTitleMoneyCallBack; this interface adds the report
     * sent after each price edit.
     */
    public interface RoomTableHandlerCallBack extends HandleTitleMoneyCallBack {
        /**
         * Receives the discount summed over all entries and the new subtotal.
         */
        void handleRoomModifyCallBack(double roomDiscountMoney, double currentAmount);
    }
}
