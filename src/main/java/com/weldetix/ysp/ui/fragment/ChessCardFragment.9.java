package com.weldetix.ysp.ui.fragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.GestureDetectorCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.CommonAdapter;
import com.weldetix.ysp.adapter.CommonViewHolder;
import com.weldetix.ysp.adapter.PopupWindowCommonAdapter;
import com.weldetix.ysp.adapter.ViewHolder;
import com.weldetix.ysp.bean.MergeOrderBean;
import com.weldetix.ysp.bean.RoomBean;
import com.weldetix.ysp.bean.RoomInfoBean;
import com.weldetix.ysp.bean.RoomPauseTimeBean;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.widget.views.DrawableCenterTextView;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 棋牌页面
 */
public class ChessCardFragment extends BaseFragment {

    @BindView(R.id.room_drawer_layout)
    public DrawerLayout mDrawerLayout;

    private String TT_GID = "";
    private List<RoomBean> roomBeanList;
    private RoomBean selectRoomBean;
    private CommonFilterViewAdapter commonFilterViewAdapter;

    @Override
    public int getContentView() {
        return R.layout.fragment_chess_card;
    }


    /**
     * 取消并台
     */
    private void cancelRoomMerge(RoomInfoBean.DataBean dataBean, MergeOrderBean mergeOrderBean) {
        String url = HttpAPI.HttpAPIOfficial.ROOM_CANCEL;
        RequestParams requestParams = new RequestParams();
        // TM_GID comes from the room info and TM_No from the merge order being undone.
        requestParams.put("TM_GID", dataBean.getGID());
        requestParams.put("TM_No", mergeOrderBean.getTM_No());

        AsyncHttpUtils.postHttp(url, requestParams, new CallBack() {
            @Override
            public void onResponse(BaseRes response) {
                ToastUtils.showShort("取消成功!");
                // Both drawers are closed because the cancel can start from either side.
                mDrawerLayout.closeDrawer(GravityCompat.START);
                mDrawerLayout.closeDrawer(GravityCompat.END);
                //加载房间列表
                loadRoomByType();
            }

            @Override
            public void onErrorResponse(Object errorbody) {
                super.onErrorResponse(errorbody);
            }
        });
    }


    /**
     * 获取当前教练列表
     */
    private void obtainCoachList(String filterString, String TS_State) {

        HttpAPI.API();
        String url = HttpAPI.HttpAPIOfficial.OBTAIN_COACH_LIST;

        RequestParams params = new RequestParams();
        // An empty TT_GID sends null, not an empty string, for NameOrPhone.
        params.put("NameOrPhone", TextUtils.isEmpty(TT_GID) ? null : TT_GID);
        // A null state is sent as "".
        if (TS_State != null) {
            params.put("State", TS_State);
        } else {
            params.put("State", "");
        }

        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes response) {
                List<RoomBean> roomBeans = (List<RoomBean>) response.getData(new TypeToken<List<RoomBean>>() {
                }.getType());

                // The list is stored first, so the counts and buildData work on the same response.
                roomBeanList = roomBeans;
                if (commonFilterViewAdapter != null) {
                    commonFilterViewAdapter.updateStatusData(roomBeanList);
                }

                buildData(roomBeans);

                // Refreshes the open room panel from the new data, matched by GID. If the selected
                // room is no longer in the list, the panel is not updated.
                if (selectRoomBean != null) {
                    for (RoomBean roomBean : roomBeans) {
                        if (TextUtils.equals(roomBean.getGID(), selectRoomBean.getGID())) {
                            showRoomInfo(roomBean, roomBean.getGID(), 0);
                        }
                    }
                }

            }

            @Override
            public void onErrorResponse(Object errorbody) {
                super.onErrorResponse(errorbody);
            }
        });
    }


    /**
     * 顶部头部统计数据
     */
    private class CommonFilterViewAdapter extends CommonAdapter<FilterDataBean> {

        private int lastPosition = 0;
        private TextView tvLastClickView;

        public CommonFilterViewAdapter(List<FilterDataBean> list, Context context) {
            super(list, context);
        }

        @Override
        protected int getLayoutId(int position) {
            return R.layout.item_filter_view;
        }

        @Override
        protected void updateUi(CommonViewHolder holder, int position) {
            FilterDataBean filterDataBean = currentData.get(position);
            DrawableCenterTextView tvFilter = (DrawableCenterTextView) holder.getItemView(R.id.tv_filter);

            tvFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (tvLastClickView != null) {
                        tvLastClickView.setBackgroundResource(R.drawable.background_gray_stroke);
                    }
                    tvFilter.setBackgroundResource(R.drawable.background_room_tab);
                    tvLastClickView = tvFilter;
                    lastPosition = position;
                    if (onClickListener != null) {
                        onClickListener.onItemClickListenerCallBack(filterDataBean, view);
                    }

                }
            });

            // The "全部" tab has no colour dot, so its drawable is removed and its text centred.
            if (TextUtils.equals("全部", filterDataBean.getFilterContent())) {
                tvFilter.setCompoundDrawables(null, null, null, null);
                tvFilter.setGravity(Gravity.CENTER);
            } else {
                // Get the start drawable for tvFilter
                GradientDrawable leftDrawable = (GradientDrawable) tvFilter.getCompoundDrawablesRelative()[0];
                if (leftDrawable != null) {
                    leftDrawable.setColor(getResources().getColor(filterDataBean.getFilterColor()));
                }
            }

            // For example, "空闲中" with count 4 shows as 空闲中(4).
            tvFilter.setText(String.format(Locale.CHINA, "%s(%d)", filterDataBean.getFilterContent(), filterDataBean.getFilterCount()));
            // The click listener is set above, so performClick repaints the selected tab and also
            // calls onItemClickListenerCallBack on every bind of that position.
            if (lastPosition == position) {
                tvFilter.performClick();
            }

        }

        /**
         * 统计各状态的房间数量
         *
         * @param data 房间列表
         */
        public void updateStatusData(List<RoomBean> data) {

            if (data != null) {
                for (FilterDataBean f : currentData) {
                    f.setFilterCount(0);
                }

                // Slots follow SelectType order: 0 all, 1 offline unpaid, 2 offline paid, 3 online
                // paid, 4 occupied, 5 idle, 6 cleaning. currentData is filled by index below, so
                // its order must match and it must hold no more than 7 items.
                int[] roomStatusNumbers = new int[7];
                Arrays.fill(roomStatusNumbers, 0);
                // status carries over from the previous room when the state is not recognised
                int status = 0;
                for (RoomBean roomBean : data) {
                    // A room counts as paid only when this sum is exactly 0 and TM_PaidAmount is
                    // above 0. For example, goods 0, table 0, coach 0, merge 0 and paid 50 gives
                    // paid; table 20 keeps it unpaid.
                    double roomPrice = roomBean.getTM_MoneyGoods() + roomBean.getTM_MoneyTable() + roomBean.getTM_CoachMoney() + roomBean.getTM_MergeMoney();
                    if (roomBean.getTM_State() == 0) {
                        //设置为空闲
                        roomBean.setStatus(0);
                        roomStatusNumbers[5]++;
                        status = 0;
                    }
                    // States 1 and 2 get status 10 only as a marker for the payment checks below.
                    // Status 10 is never stored on the room.
                    if (roomBean.getTM_State() == 1 || roomBean.getTM_State() == 2) {
                        status = 10;
                    }
                    if (roomBean.getTM_State() == 3) {
                        roomBean.setStatus(3);
                        roomStatusNumbers[4]++;
                        status = 3;
                    }

                    if (roomBean.getTM_State() == 4) {
                        //设置为清扫
                        roomBean.setStatus(4);
                        roomStatusNumbers[6]++;
                        status = 4;
                    }

                    // The checks must run in this order. Each one that matches moves status off
                    // 10, so the later checks are skipped. For example, state 2, device 5, paid 30
                    // and sum 0 becomes 12, and the unpaid check below does not fire.
                    if (status == 10 && roomBean.gettM_Device() == 8 && Double.compare(roomBean.getTM_PaidAmount(), 0) > 0 && Double.compare(roomPrice, 0) == 0) {
                        //设置为线上已付款
                        roomBean.setStatus(14);
                        roomStatusNumbers[3]++;
                        status = 14;
                    }
                    if (status == 10 && roomBean.gettM_Device() != 8 && Double.compare(roomBean.getTM_PaidAmount(), 0) > 0 && Double.compare(roomPrice, 0) == 0) {
                        //设置为线下已付款
                        roomBean.setStatus(12);
                        roomStatusNumbers[2]++;
                        status = 12;
                    }

                    // A state 1 or 2 room on device 8 that is not fully paid keeps status 10. It
                    // gets no new status and is added to no slot.
                    if (status == 10 && roomBean.gettM_Device() != 8) {
                        //设置为线下未付款
                        roomBean.setStatus(11);
                        roomStatusNumbers[1]++;
                        status = 11;
                    }
                }

                // The total is the sum of slots 1 to 6. For example, {_,2,1,0,3,4,1} gives 11.
                // Rooms that fell into no slot are not in it.
                for (int i = 1; i < roomStatusNumbers.length; i++) {
                    roomStatusNumbers[0] += roomStatusNumbers[i];
                }

                for (int i = 0; i < currentData.size(); i++) {
                    currentData.get(i).setFilterCount(roomStatusNumbers[i]);
                }
                // Rebinding runs updateUi again, which clicks the selected tab and fires the item
                // callback once more with its fresh count.
                notifyDataSetChanged();
            }
        }

    }

    private class CommonRightLongClickViewAdapter extends PopupWindowCommonAdapter<FilterDataBean> {

        public CommonRightLongClickViewAdapter(List<FilterDataBean> list, Context context) {
            super(list, context);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_right_click;
        }

        @Override
        protected void updateUi(ViewHolder holder, int position) {
            TextView tvRightCommon = (TextView) holder.getItemView(R.id.tv_right_common);
            ImageView imageView = (ImageView) holder.getItemView(R.id.iv_image);
            FilterDataBean filterDataBean = (FilterDataBean) getItem(position);
            tvRightCommon.setText(filterDataBean.getFilterContent());

            // filterColor holds a drawable resource id here. The same resource is shown as is when
            // checked and tinted #DDDDDD when not.
            Drawable drawable = ContextCompat.getDrawable(MyApplication.getContext(), filterDataBean.getFilterColor());
            // If the drawable cannot be loaded, the icon is left as it was, but the text is still
            // enabled or disabled.
            if (drawable != null) {
                if (filterDataBean.isChecked()) {
                    imageView.setImageResource(filterDataBean.getFilterColor());
                } else {
                    DrawableCompat.setTint(drawable, Color.parseColor("#DDDDDD"));
                    imageView.setImageDrawable(drawable);
                }
            }

            // Unchecked entries show a disabled text style.
            tvRightCommon.setEnabled(filterDataBean.isChecked());
        }
    }

    /**
     * 设置项列表
     */
    private class CommonSettingAdapter extends CommonAdapter<FilterDataBean> {

        public CommonSettingAdapter(List<FilterDataBean> list, Context context) {
            super(list, context);
        }

        @Override
        protected int getLayoutId(int position) {
            return R.layout.item_setting_layout;
        }

        @Override
        protected void updateUi(CommonViewHolder holder, int position) {
            FilterDataBean filterDataBean = getItem(position);
            ImageView imageView = (ImageView) holder.getItemView(R.id.iv_setting);
            TextView textView = (TextView) holder.getItemView(R.id.tv_setting);
            LinearLayout linearLayout = (LinearLayout) holder.getItemView(R.id.ll_background);
            //填充数据
            imageView.setImageResource(filterDataBean.getFilterColor());
            textView.setText(filterDataBean.getFilterContent());
            // GradientDrawable for a rounded rectangle background
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(getResources().getColor(filterDataBean.getFilterBackground()));
            // GradientDrawable takes the radius in pixels, not dp.
            drawable.setCornerRadius(5);

            // Set the drawable as the background of the LinearLayout
            linearLayout.setBackground(drawable);
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CommonSettingAdapter.this.onClickListener != null) {
                        CommonSettingAdapter.this.onClickListener.onItemClickListenerCallBack(filterDataBean, v);
                    }
                }
            });
        }
    }


    /**
     * 功能
     */
    private class CommonSettingFunctionAdapter extends CommonAdapter<FilterDataBean> {

        public CommonSettingFunctionAdapter(List<FilterDataBean> list, Context context) {
            super(list, context);
        }

        @Override
        protected int getLayoutId(int position) {
            return R.layout.item_function_list;
        }

        @Override
        protected void updateUi(CommonViewHolder holder, int position) {
            FilterDataBean filterDataBean = (FilterDataBean) getItem(position);
            ImageView imageView = (ImageView) holder.getItemView(R.id.iv_icon);
            TextView textView = (TextView) holder.getItemView(R.id.tv_title);
            imageView.setImageResource(filterDataBean.getFilterColor());
            textView.setText(filterDataBean.getFilterContent());
            holder.getContentView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (CommonSettingFunctionAdapter.this.onClickListener != null) {
                        CommonSettingFunctionAdapter.this.onClickListener.onItemClickListenerCallBack(filterDataBean, view);
                    }
                }
            });
        }
    }

    /**
     * 房间暂停时间列表
     */
    private static class RoomPauseTimeOrderAdapter extends CommonAdapter<RoomPauseTimeBean> {

        public RoomPauseTimeOrderAdapter(List<RoomPauseTimeBean> list, Context context) {
            super(list, context);
        }

        @Override
        protected int getLayoutId(int position) {
            return R.layout.item_room_pause_time;
        }

        @Override
        protected void updateUi(CommonViewHolder holder, int position) {
            RoomPauseTimeBean roomPauseTimeBean = getItem(position);
            TextView tvInRoomStartTime = (TextView) holder.getItemView(R.id.tv_in_room_start_time);
            TextView tvInRoomEndTime = (TextView) holder.getItemView(R.id.tv_in_room_end_time);
            TextView tvInRoomPausePeople = (TextView) holder.getItemView(R.id.tv_in_room_pause_people);
            TextView tvInRoomResumePeople = (TextView) holder.getItemView(R.id.tv_in_room_resume_people);
            TextView tvInRoomPauseDuration = (TextView) holder.getItemView(R.id.tv_in_room_pause_duration);
            tvInRoomStartTime.setText(roomPauseTimeBean.getST());
            tvInRoomEndTime.setText(roomPauseTimeBean.getET());
            tvInRoomPausePeople.setText(roomPauseTimeBean.getSUName());
            tvInRoomResumePeople.setText(roomPauseTimeBean.getEUName());
            tvInRoomPauseDuration.setText(roomPauseTimeBean.getSTime());
        }
    }


    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_kunum)
        TextView mTvKunum;
        @BindView(R.id.iv_ku)
        TextView mIvKu;
        @BindView(R.id.ll_kucun)
        LinearLayout ll_kucun;
        @BindView(R.id.iv_shop)
        ImageView mIvShop;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_xinghao)
        TextView mTvXinghao;
        @BindView(R.id.iv_state)
        TextView mIvState;
        @BindView(R.id.tv_sanprice)
        TextView mTvSanprice;
        @BindView(R.id.tv_vipprice)
        TextView mTvVipprice;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public abstract static class OnViewItemTouchListener implements RecyclerView.OnItemTouchListener {

        private final GestureDetectorCompat gestureDetectorCompat;


        public OnViewItemTouchListener(Context context) {
            gestureDetectorCompat = new GestureDetectorCompat(context, new ItemTouchHelperGestureListener());
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent e) {
            gestureDetectorCompat.onTouchEvent(e);
            return false;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent e) {
            gestureDetectorCompat.onTouchEvent(e);
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean b) {

        }

        public abstract boolean onItemClick(MotionEvent motionEvent);

        public abstract void onItemLongClick(MotionEvent motionEvent);

        public class ItemTouchHelperGestureListener extends GestureDetector.SimpleOnGestureListener {

            @Override
            public void onLongPress(MotionEvent e) {
                ChessCardFragment.OnViewItemTouchListener.this.onItemLongClick(e);
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // The result of onItemClick decides whether the detector treats the tap as
                // handled.
                return ChessCardFragment.OnViewItemTouchListener.this.onItemClick(e);
            }
        }
    }

    /**
     * 类型
     */
    private enum SelectType {
        //自定义枚举类型集合
        ALL("全部", -1),
        /**
         * The order of these values matches the count slots in updateStatusData. Each status value
         * matches what it stores with setStatus. ALL uses -1, which no room ever gets.
         */
        OFFLINE_UNPAY("线下未付", 11),
        OFFLINE_PAY("线下已付", 12),
        ONLINE_PAY("线上已付", 14),
        OCCUPY("占用中", 3),
        IDLE("空闲中", 0),
        CLEAR("清扫", 4);

        private final String name;
        private final int status;

        SelectType(String name, int status) {
            this.name = name;
            this.status = status;
        }

        @NonNull
        @Override
        public String toString() {
            // For example, IDLE gives "空闲中_0".
            return this.name + "_" + this.status;
        }
    }

    /**
     * 过滤的类型
     */
    private class FilterDataBean {
        private boolean isChecked;
        /**
         * A resource id, not a color value. It is a color resource in the filter tabs and a
         * drawable resource in the other lists.
         */
        private int filterColor;
        private String filterContent;
        private int filterCount;
        private int filterBackground;
        private SelectType selectType;

        public FilterDataBean(boolean filterChecked, int filterColor, String filterContent, int filterCount, SelectType selectType) {
            this.filterContent = filterContent;
            this.filterCount = filterCount;
            this.isChecked = filterChecked;
            this.filterColor = filterColor;
            this.selectType = selectType;
        }

        public FilterDataBean(boolean filterChecked, int filterColor, String filterContent) {
            this.filterContent = filterContent;
            this.isChecked = filterChecked;
            this.filterColor = filterColor;
        }

        public FilterDataBean(int filterColor, int filterBackground, String filterContent) {
            this.filterColor = filterColor;
            this.filterBackground = filterBackground;
            this.filterContent = filterContent;
        }


        public FilterDataBean(int filterColor, String filterContent) {
            this.filterColor = filterColor;
            this.filterContent = filterContent;
        }


        public int getFilterBackground() {
            return filterBackground;
        }

        public void setFilterBackground(int filterBackground) {
            this.filterBackground = filterBackground;
        }

        public SelectType getSelectType() {
            return selectType;
        }

        public void setSelectType(SelectType selectType) {
            this.selectType = selectType;
        }

        public int getFilterColor() {
            return filterColor;
        }

        public void setFilterColor(int filterColor) {
            this.filterColor = filterColor;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public String getFilterContent() {
            return filterContent;
        }

        public void setFilterContent(String filterContent) {
            this.filterContent = filterContent;
        }

        public int getFilterCount() {
            return filterCount;
        }

        public void setFilterCount(int filterCount) {
            this.filterCount = filterCount;
        }
    }
}
