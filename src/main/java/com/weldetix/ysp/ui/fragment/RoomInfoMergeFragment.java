/*
 * Lists the orders merged into the current room order through an expandable adapter built from
 * per-order goods and fee maps, and lets the user cancel a merge after a confirmation dialog,
 * which hands the current order and the chosen merged order to CancelRoomCallBack. The subtotal of
 * the listed goods and fee amounts is written into tvMergeXj, and a text watcher on that view
 * relays each new text to the host as the room title money. The watcher is attached before the
 * first setText so the initial subtotal already reaches the host.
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

import com.weldetix.ysp.R;
import com.weldetix.ysp.abs.HandleTitleMoneyCallBack;
import com.weldetix.ysp.adapter.CommonAdapter;
import com.weldetix.ysp.adapter.RoomExpandableListAdapter;
import com.weldetix.ysp.bean.MergeOrderBean;
import com.weldetix.ysp.bean.RoomInfoBean;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.Decima2KeeplUtil;
import com.weldetix.ysp.widget.dialog.NoticeDialog;

import java.util.HashMap;
import java.util.List;

public class RoomInfoMergeFragment extends Fragment {

    /**
     * Implemented by the host, which receives the cancel request; this fragment does not change
     * its own list.
     */
    public interface CancelRoomCallBack extends HandleTitleMoneyCallBack {
        void handlerCancelRoomMerge(RoomInfoBean.DataBean dataBean, MergeOrderBean mergeOrderBean);
    }

    @BindView(R.id.room_expanded)
    RecyclerView roomExpanded;
    @BindView(R.id.tv_merge_xj)
    TextView tvMergeXj;
    private List<MergeOrderBean> mergeOrderBeanList;
    private RoomInfoBean.DataBean dataBean;
    private RoomExpandableListAdapter roomBaseExpandableListAdapter;
    /**
     * Keyed by Integer; updateMergeXj reads only keys 0 up to size minus 1, so entries under other
     * keys are not summed.
     */
    private HashMap<Integer, List<MergeOrderBean.GoodsBean>> goodsBeanList;
    private HashMap<Integer, List<MergeOrderBean.MoneyBean>> moneyBeanList;
    /**
     * Optional; both uses check it for null.
     */
    private CancelRoomCallBack cancelRoomCallBack;

    /*
        mergeOrderBeanList - 被合并的订单信息
        dataBean - 当前订单的
        goodsBeanList - 所有下级团台的商品
        moneyBeanList - 所有下级团台的费用
    */
    public RoomInfoMergeFragment(List<MergeOrderBean> mergeOrderBeanList, RoomInfoBean.DataBean dataBean, HashMap<Integer, List<MergeOrderBean.GoodsBean>> goodsBeanList, HashMap<Integer, List<MergeOrderBean.MoneyBean>> moneyBeanList, CancelRoomCallBack cancelRoomCallBack) {
        this.dataBean = dataBean;
        this.goodsBeanList = goodsBeanList;
        this.moneyBeanList = moneyBeanList;
        this.mergeOrderBeanList = mergeOrderBeanList;
        this.cancelRoomCallBack = cancelRoomCallBack;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.include_room_merge_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter is given the same maps and list that updateMergeXj sums.
        roomBaseExpandableListAdapter = new RoomExpandableListAdapter(goodsBeanList, moneyBeanList, mergeOrderBeanList, getActivity());
        roomExpanded.setLayoutManager(new LinearLayoutManager(getActivity()));
        roomExpanded.setAdapter(roomBaseExpandableListAdapter);
        // An item click only asks for confirmation; the cancel itself is left to the host through
        // handlerCancelRoomMerge.
        roomBaseExpandableListAdapter.registerClickListener(new CommonAdapter.OnItemClickListener<MergeOrderBean>() {
            @Override
            public void onItemClickListenerCallBack(final MergeOrderBean mergeOrderBean, View v) {
                NoticeDialog.noticeDialog(getActivity(), "提示", "确认取消合并吗?", 1, new InterfaceBack() {
                    @Override
                    public void onResponse(Object obj) {
                        if (cancelRoomCallBack != null) {
                            cancelRoomCallBack.handlerCancelRoomMerge(dataBean, mergeOrderBean);
                        }
                    }
                }).show();
            }
        });

        // Any change to the subtotal text, including the setText below, is passed on as the title
        // money; only afterTextChanged does work.
        tvMergeXj.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (cancelRoomCallBack != null) {
                    cancelRoomCallBack.updateRoomTitleMoney(s.toString());
                }
            }
        });
        // Setting the text here fires the watcher, so the host's title shows this subtotal.
        tvMergeXj.setText(Decima2KeeplUtil.convertDoubleToString(updateMergeXj()));
    }

    /**
     * Adds every PM_Money from goodsBeanList and every MoneyTotal from moneyBeanList with
     * CommonUtils.add; null or empty maps and lists add nothing, e.g. goods 10 and 5 under key 0
     * and a fee of 20 under key 1 give 35.
     */
    private double updateMergeXj() {
        double money = 0;
        if (goodsBeanList != null && !goodsBeanList.isEmpty()) {
            for (int i = 0; i < goodsBeanList.size(); i++) {
                // Lookups go by index i, so a key that is absent yields null and is skipped.
                List<MergeOrderBean.GoodsBean> goodsBeans = goodsBeanList.get(i);
                if (goodsBeans != null && !goodsBeans.isEmpty()) {
                    for (MergeOrderBean.GoodsBean goodsBean : goodsBeans) {
                        money = CommonUtils.add(money, goodsBean.getPM_Money());
                    }
                }
            }
        }

        if (moneyBeanList != null && !moneyBeanList.isEmpty()) {
            for (int i = 0; i < moneyBeanList.size(); i++) {
                List<MergeOrderBean.MoneyBean> moneyBeans = moneyBeanList.get(i);
                if (moneyBeans != null && !moneyBeans.isEmpty()) {
                    for (MergeOrderBean.MoneyBean moneyBean : moneyBeans) {
                        money = CommonUtils.add(money, moneyBean.getMoneyTotal());
                    }
                }
            }
        }

        return money;
    }
}
