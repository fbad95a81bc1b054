package com.weldetix.ysp.ui.fragment;
import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.CommonAdapter;
import com.weldetix.ysp.adapter.CommonViewHolder;
import com.weldetix.ysp.bean.MergeOrderBean;
import com.weldetix.ysp.bean.RoomBean;
import com.weldetix.ysp.bean.RoomInfoBean;
import com.weldetix.ysp.bean.RoomOrderListBean;
import com.weldetix.ysp.bean.RoomPauseTimeBean;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.NoDoubleClickListener;
import com.weldetix.ysp.widget.FloatWindow;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class RoomFragment extends BaseFragment {

    private SectionAdapter adapter;
    @BindView(R.id.room_drawer_layout)
    public DrawerLayout mDrawerLayout;
    private RoomOrderAdapter roomOrderListAdapter;

    private List<RoomOrderListBean> roomOrderListBeanList;


    @Override
    public int getContentView() {
        return R.layout.fragment_room;
    }


    private FloatWindow messageWindow;


    @Override
    public void onResume() {
        super.onResume();
        // The window is created on the first resume and then reused.
        if(messageWindow == null){
            messageWindow = new FloatWindow(getActivity());
        }
        // close() runs before every showFloat(), so resuming again shows the same window without
        // first needing a stop.
        messageWindow.close();
        messageWindow.showFloat();
    }
    @Override
    public void onStop() {
        super.onStop();
        // onStop can in principle run before any onResume has created the window, hence the check.
        if(messageWindow!=null)
            messageWindow.close();
    }


    /**
     * Fetches the booking list for one room by its GID and shows it in roomOrderListAdapter. That
     * adapter must already exist when the response arrives, or the callback fails.
     */
    private void obtainBookList(RoomBean roomBean){
        String url = HttpAPI.HttpAPIOfficial.OBTAIN_BOOK_LIST;
        RequestParams params = new RequestParams();
        params.put("TM_GID", roomBean.getGID());
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                Type type = new TypeToken<List<RoomOrderListBean>>() {
                }.getType();
                // The field is replaced by each response. A null result leaves the adapter on the
                // previous rows rather than clearing them.
                roomOrderListBeanList = res.getData(type);
                if(roomOrderListBeanList!=null){
                    roomOrderListAdapter.setUpdateDate(roomOrderListBeanList);
                    roomOrderListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onErrorResponse(Object o) {
                super.onErrorResponse(o);
            }
        });

    }

    /**
     * Sends the room's GID together with the merged order's TM_No. Success closes both drawers and
     * reloads the rooms. Failure only runs the default error handling, so the drawers stay open.
     */
    private void cancelRoomMerge(RoomInfoBean.DataBean roomInfoBean, MergeOrderBean mergeOrderBean){
        String url = HttpAPI.HttpAPIOfficial.ROOM_CANCEL;
        RequestParams params = new RequestParams();
        params.put("TM_GID", roomInfoBean.getGID());
        params.put("TM_No", mergeOrderBean.getTM_No());
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                ToastUtils.showShort("取消成功!");
                // Both edges are closed because the merge views may sit in either drawer. Closing
                // a drawer that is not open does nothing.
                mDrawerLayout.closeDrawer(Gravity.START);
                mDrawerLayout.closeDrawer(Gravity.END);
                loadRoomByType();
            }

            @Override
            public void onErrorResponse(Object o) {
                super.onErrorResponse(o);
            }
        });
    }


    /**
     * Keyed by row position in the merged-order list, so the keys must follow the same order as
     * the rows. Both adapters look up entries with position or groupPosition.
     */
    private final HashMap<Integer, List<MergeOrderBean.GoodsBean>> goodsBeanList = new HashMap<>();
    private final HashMap<Integer, List<MergeOrderBean.MoneyBean>> moneyBeanList = new HashMap<>();
    @BindView(R.id.tv_good_tab_merge_money) TextView tvGoodTabMergeMoney;

    // Sums goods and room charges over all merged orders
    private double calculateMergeMoney(){
        double totalMergeMoney = 0;

        if(goodsBeanList!=null){
            Collection<List<MergeOrderBean.GoodsBean>> goodsList = goodsBeanList.values();
            Iterator<List<MergeOrderBean.GoodsBean>> iterator = goodsList.iterator();
            while (iterator.hasNext()){
                List<MergeOrderBean.GoodsBean> lists = iterator.next();
                for (MergeOrderBean.GoodsBean bean:lists){
                    totalMergeMoney = CommonUtils.add(totalMergeMoney, bean.getPM_Money());
                }
            }
        }
        if(moneyBeanList!=null){
            Collection<List<MergeOrderBean.MoneyBean>> roomList = moneyBeanList.values();
            Iterator<List<MergeOrderBean.MoneyBean>> iterator = roomList.iterator();
            while (iterator.hasNext()){
                List<MergeOrderBean.MoneyBean> lists = iterator.next();
                for (MergeOrderBean.MoneyBean bean:lists){
                    totalMergeMoney = CommonUtils.add(totalMergeMoney, bean.getMoneyTotal());
                }
            }
        }
        return totalMergeMoney;
    }


    private class RoomMergeGoodsAdapter extends CommonAdapter<MergeOrderBean.GoodsBean>{

        public RoomMergeGoodsAdapter(List<MergeOrderBean.GoodsBean> list, Context mContext) {
            super(list, mContext);
        }

        @Override
        protected void updateUi(CommonViewHolder holder, int position) {
            MergeOrderBean.GoodsBean goodInfoBean = getItem(position);
            TextView tvName = holder.getItemView(R.id.item_room_good_name);
            TextView tvModel = holder.getItemView(R.id.item_room_good_model);
            TextView tvRemark = holder.getItemView(R.id.item_room_good_remark);
            TextView tvPrice = holder.getItemView(R.id.item_room_good_price);
            TextView tvNum = holder.getItemView(R.id.item_room_good_num);
            TextView tvDiscount = holder.getItemView(R.id.item_room_good_discount);
            TextView tvMoney = holder.getItemView(R.id.item_room_good_money);
            TextView tvTime = holder.getItemView(R.id.item_room_good_time);

            tvName.setText(goodInfoBean.getPM_Name());
            tvModel.setText(goodInfoBean.getPM_Modle());
            tvRemark.setText("");
            tvPrice.setText(CommonUtils.convertDoubleToString(goodInfoBean.getPM_Price()));
            tvNum.setText(CommonUtils.convertDoubleToString(goodInfoBean.getPM_Number()));
            tvDiscount.setText(CommonUtils.convertDoubleToString(goodInfoBean.getPM_Discount()));
            tvMoney.setText(CommonUtils.convertDoubleToString(goodInfoBean.getPM_Money()));
            tvTime.setText(goodInfoBean.getOTime());
        }

        @Override
        protected int getLayoutId(int position) {
            return R.layout.item_room_merge_good;
        }
    }

    private class RoomMergeRoomAdapter extends CommonAdapter<MergeOrderBean.MoneyBean>{

        public RoomMergeRoomAdapter(List<MergeOrderBean.MoneyBean> list, Context mContext) {
            super(list, mContext);
        }

        @Override
        protected void updateUi(CommonViewHolder holder, int position) {
            MergeOrderBean.MoneyBean moneyBean = getItem(position);
            TextView tvOvertime = holder.getItemView(R.id.tv_in_room_overtime);
            TextView tvRoomName = holder.getItemView(R.id.tv_in_room_name);
            TextView tvRoomRuler = holder.getItemView(R.id.tv_in_room_ruler);
            TextView tvRoomStartTime = holder.getItemView(R.id.tv_in_room_start_time);
            TextView tvRoomUseTime = holder.getItemView(R.id.tv_in_room_time);
            TextView tvMoney = holder.getItemView(R.id.tv_in_room_money);
            tvRoomName.setText(moneyBean.getName());
            tvRoomRuler.setText(moneyBean.getTRName());
            tvRoomStartTime.setText(moneyBean.getST());
            tvRoomUseTime.setText(moneyBean.getTN());
            tvMoney.setText(CommonUtils.convertDoubleToString(moneyBean.getMoneyTotal()));
        }

        @Override
        protected int getLayoutId(int position) {
            return R.layout.item_room_merge_consume;
        }
    }

    /**
     * Each group has exactly one child (see getChildrenCount). getChild returns the group's own
     * MergeOrderBean, since the child view only shows that order's goods and room lists.
     */
    public class RoomBaseExpandableListAdapter extends BaseExpandableListAdapter{

        private List<MergeOrderBean> groups;

        /**
         * These two adapters are shared by every child view. Each getChildView call points them at
         * the current group's lists.
         */
        private final RoomMergeGoodsAdapter roomMergeOrderAdapter;
        private final RoomMergeRoomAdapter roomMergeRoomAdapter;

        public RoomBaseExpandableListAdapter(List<MergeOrderBean> list){
            this.groups = list;
            roomMergeOrderAdapter = new RoomMergeGoodsAdapter(new ArrayList<>(), homeActivity);
            roomMergeRoomAdapter = new RoomMergeRoomAdapter(new ArrayList<>(), homeActivity);
        }

        public void setData(List<MergeOrderBean> list){
            this.groups = list;
            notifyDataSetChanged();
        }

        @Override
        public int getGroupCount(){
            return groups.size();
        }

        @Override
        public MergeOrderBean getGroup(int position){
            return groups.get(position);
        }

        @Override
        public long getGroupId(int position){
            return position;
        }

        @Override
        public MergeOrderBean getChild(int groupPosition, int childPosition){
            return groups.get(groupPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition){
            return childPosition;
        }

        @Override
        public boolean hasStableIds(){
            return true;
        }

        @Override
        public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent){
            // A new row is inflated on every call and convertView is not reused.
            convertView = LayoutInflater.from(homeActivity).inflate(R.layout.item_exlist_room_group,null);
            TextView tvTmName = (TextView) convertView.findViewById(R.id.tv_group_name);
            TextView tvTotalMoney = (TextView) convertView.findViewById(R.id.tv_total_money);
            TextView tvCancelMerge = (TextView) convertView.findViewById(R.id.tv_cancel_merge);
            MergeOrderBean mergeOrderBean = getGroup(groupPosition);
            tvTmName.setText(mergeOrderBean.getTM_Name());
            // %f prints six decimals, so a total of 12.5 shows as 12.500000.
            tvTotalMoney.setText(String.format("总共%f元", mergeOrderBean.getTM_MoneyTableTotal()));
            tvCancelMerge.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                }
            });
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent){
            convertView = LayoutInflater.from(homeActivity).inflate(R.layout.item_exlist_room_item,null);
            RecyclerView rcyGoodsList = (RecyclerView) convertView.findViewById(R.id.rcy_goods_list);
            RecyclerView rcyRoomList = (RecyclerView) convertView.findViewById(R.id.rcy_room_list);
            rcyGoodsList.setLayoutManager(new LinearLayoutManager(getActivity()));
            rcyRoomList.setLayoutManager(new LinearLayoutManager(getActivity()));
            MergeOrderBean mergeOrderBean = getGroup(groupPosition);
            // Both maps are read by groupPosition. An empty map leaves that RecyclerView without
            // an adapter.
            if(goodsBeanList!=null && !goodsBeanList.isEmpty()){
                List<MergeOrderBean.GoodsBean>  goodsBeans = goodsBeanList.get(groupPosition);
                roomMergeOrderAdapter.setUpdateDate(goodsBeans);
                rcyGoodsList.setAdapter(roomMergeOrderAdapter);
            }
            if(moneyBeanList!=null && ! moneyBeanList.isEmpty()){
                List<MergeOrderBean.MoneyBean>  moneyBeans = moneyBeanList.get(groupPosition);
                roomMergeRoomAdapter.setUpdateDate(moneyBeans);
                rcyRoomList.setAdapter(roomMergeRoomAdapter);
            }
            return convertView;
        }

        @Override
        public int getChildrenCount(int groupPosition){
            return 1;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition){
            return true;
        }

    }

    /**
     * A flat list of merged orders where each row expands in place. The header toggles the
     * content, and the cancel link reports the order through onClickListener.
     */
    public class RoomExpandableListAdapter extends CommonAdapter<MergeOrderBean>{

        public RoomExpandableListAdapter(List<MergeOrderBean> list, Context mContext) {
            super(list, mContext);
        }

        @Override
        protected void updateUi(CommonViewHolder holder, int position) {
            LinearLayout rlHeader = holder.getItemView(R.id.rl_header);
            LinearLayout llContent = holder.getItemView(R.id.ll_content);
            TextView tvTmName = holder.getItemView(R.id.tv_group_name);
            TextView tvTotalMoney = holder.getItemView(R.id.tv_total_money);
            TextView tvCancelMerge = holder.getItemView(R.id.tv_cancel_merge);
            MergeOrderBean mergeOrderBean = getItem(position);
            tvTmName.setText(mergeOrderBean.getTM_Name());
            tvCancelMerge.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // With no listener set, tapping cancel does nothing.
                    if(onClickListener!=null)
                        onClickListener.onItemClickListenerCallBack(mergeOrderBean, v);
                }
            });
            RecyclerView rcyGoodsList = (RecyclerView) holder.getItemView(R.id.rcy_goods_list);
            RecyclerView rcyRoomList = (RecyclerView) holder.getItemView(R.id.rcy_room_list);
            LinearLayout roomTitleLayout = holder.getItemView(R.id.room_title_layout);
            LinearLayout goodTitleLayout = holder.getItemView(R.id.good_title_layout);
            rcyGoodsList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            rcyRoomList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            // These adapters are new on every bind, so rows never share goods or room data with
            // each other.
            RoomMergeGoodsAdapter roomMergeOrderAdapter = new RoomMergeGoodsAdapter(new ArrayList<>(), homeActivity);
            RoomMergeRoomAdapter roomMergeRoomAdapter = new RoomMergeRoomAdapter(new ArrayList<>(), homeActivity);

            // When a map is empty, neither its list nor its title layout is touched. A recycled
            // holder then keeps the visibility and adapter from its previous row.
            if(goodsBeanList!=null && !goodsBeanList.isEmpty()){
                List<MergeOrderBean.GoodsBean>  goodsBeans = goodsBeanList.get(position);
                // A missing or empty list for this position hides the goods header instead of
                // showing an empty table.
                if(goodsBeans!=null && !goodsBeans.isEmpty()){
                    roomMergeOrderAdapter.setUpdateDate(goodsBeans);
                    rcyGoodsList.setAdapter(roomMergeOrderAdapter);
                    goodTitleLayout.setVisibility(View.VISIBLE);
                }else{
                    goodTitleLayout.setVisibility(View.GONE);
                }

            }
            if(moneyBeanList!=null && ! moneyBeanList.isEmpty()){
                List<MergeOrderBean.MoneyBean>  moneyBeans = moneyBeanList.get(position);
                if(moneyBeans!=null && !moneyBeans.isEmpty()){
                    roomMergeRoomAdapter.setUpdateDate(moneyBeans);
                    rcyRoomList.setAdapter(roomMergeRoomAdapter);
                    roomTitleLayout.setVisibility(View.VISIBLE);
                }else{
                    roomTitleLayout.setVisibility(View.GONE);
                }

            }

            // Row total is this position's goods PM_Money plus its room getMoneyTotal. For
            // example, goods of 10 and 5.5 plus a room charge of 30 give 45.5, which is shown in
            // red.
            double totalMoney = 0;
            if(goodsBeanList!=null && !goodsBeanList.isEmpty()){
                List<MergeOrderBean.GoodsBean>  goodsBeans = goodsBeanList.get(position);
                if(goodsBeans!=null && !goodsBeans.isEmpty()){
                    for (MergeOrderBean.GoodsBean bean: goodsBeans) {
                        totalMoney = CommonUtils.add(totalMoney, bean.getPM_Money());
                    }
                }
            }
            if(moneyBeanList!=null && ! moneyBeanList.isEmpty()){
                List<MergeOrderBean.MoneyBean>  moneyBeans = moneyBeanList.get(position);
                if(moneyBeans!=null && !moneyBeans.isEmpty()) {
                    for (MergeOrderBean.MoneyBean bean : moneyBeans) {
                        totalMoney = CommonUtils.add(totalMoney, bean.getMoneyTotal());
                    }
                }
            }
            tvTotalMoney.setText(Html.fromHtml(String.format("总计<font color=#FF0000>%s</font>元", CommonUtils.convertDoubleToString(totalMoney))));
            // The tab label is recomputed from all rows on each bind, so it always shows the grand
            // total rather than this row's total.
            tvGoodTabMergeMoney.setText(String.format("(%s)", CommonUtils.convertDoubleToString(calculateMergeMoney())));
            // Toggle the expanded content when the header is tapped
            rlHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Expanded state lives only in the view's visibility and is not reset on bind.
                    // A recycled holder opens in whatever state it was left in.
                    if(llContent.getVisibility() == View.VISIBLE){
                        llContent.setVisibility(View.GONE);
                    }else{
                        llContent.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        @Override
        protected int getLayoutId(int position) {
            return R.layout.item_room_expaned;
        }
    }

    /**
     * Static, so it holds no fragment reference. Clicks go out only through onClickListener.
     */
    private static class RoomOrderAdapter extends CommonAdapter<RoomOrderListBean>{


        public RoomOrderAdapter(List<RoomOrderListBean> list, Context mContext) {
            super(list, mContext);
        }

        @Override
        protected void updateUi(CommonViewHolder holder, int position) {
            RoomOrderListBean roomOrderListBean = getItem(position);

            TextView tvName = holder.getItemView(R.id.tv_in_room_name);
            TextView tvStartTime = holder.getItemView(R.id.tv_in_room_start_time);
            TextView tvPhone = holder.getItemView(R.id.tv_in_room_phone);
            TextView tvRemark = holder.getItemView(R.id.tv_in_room_remark);
            TextView tvMoidfyPrice = holder.getItemView(R.id.tv_room_modify_price);
            tvName.setText(roomOrderListBean.getTB_Name());
            tvPhone.setText(roomOrderListBean.getTB_Phone());
            tvStartTime.setText(roomOrderListBean.getTB_STime());
            tvRemark.setText(roomOrderListBean.getTB_Remark());
            tvMoidfyPrice.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // Passes the row's bean with the tapped view. Without a listener, the tap is
                    // ignored.
                    if(onClickListener!=null)
                        onClickListener.onItemClickListenerCallBack(roomOrderListBean, v);

                }
            });
        }

        @Override
        protected int getLayoutId(int position) {
            return R.layout.item_room_order_info;
        }
    }

    /**
     * One row per pause record, showing start, end, who paused, who resumed and the duration text
     * exactly as the bean provides them.
     */
    private static class RoomPauseTimeOrderAdapter extends CommonAdapter<RoomPauseTimeBean>{


        public RoomPauseTimeOrderAdapter(List<RoomPauseTimeBean> list, Context mContext) {
            super(list, mContext);
        }

        @Override
        protected void updateUi(CommonViewHolder holder, int position) {
            RoomPauseTimeBean roomPauseTimeBean = getItem(position);

            TextView tvStartTime = holder.getItemView(R.id.tv_in_room_start_time);
            TextView tvEndTime = holder.getItemView(R.id.tv_in_room_end_time);
            TextView tvPausePeople = holder.getItemView(R.id.tv_in_room_pause_people);
            TextView tvResumePeople = holder.getItemView(R.id.tv_in_room_resume_people);
            TextView tvPauseDuration = holder.getItemView(R.id.tv_in_room_pause_duration);

            tvStartTime.setText(roomPauseTimeBean.getST());
            tvEndTime.setText(roomPauseTimeBean.getET());
            tvPausePeople.setText(roomPauseTimeBean.getSUName());
            tvResumePeople.setText(roomPauseTimeBean.getEUName());
            tvPauseDuration.setText(roomPauseTimeBean.getSTime());

        }

        @Override
        protected int getLayoutId(int position) {
            return R.layout.item_room_pause_time;
        }
    }

    class Holder extends RecyclerView.ViewHolder {


        @BindView(R.id.iv_shop)
        ImageView mIvShop;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.iv_state)
        TextView mIvState;
        @BindView(R.id.tv_xinghao)
        TextView mTvXinghao;
        @BindView(R.id.tv_vipprice)
        TextView mTvVipprice;
        @BindView(R.id.tv_sanprice)
        TextView mTvSanprice;
        @BindView(R.id.iv_ku)
        TextView mIvKu;
        @BindView(R.id.tv_kunum)
        TextView mTvKunum;
        @BindView(R.id.ll_kucun)
        LinearLayout ll_kucun;

        public Holder(View view) {
            super(view);
            // ButterKnife fills the annotated fields from this item view. Every bound id must be
            // in the inflated layout, because required bindings throw when a view is missing.
            ButterKnife.bind(this, view);

        }


    }


}
