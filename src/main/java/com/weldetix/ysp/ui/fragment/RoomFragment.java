package com.weldetix.ysp.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.google.android.material.tabs.TabLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.smartpos.dualscreen.DualScreen;
import com.tencent.mm.opensdk.utils.Log;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.RoomAddGoodsLeftAdapter;
import com.weldetix.ysp.bean.ClassMsg;
import com.weldetix.ysp.bean.GoodsModelBean;
import com.weldetix.ysp.bean.MergeOrderBean;
import com.weldetix.ysp.bean.RoomBean;
import com.weldetix.ysp.bean.RoomOrderListBean;
import com.weldetix.ysp.bean.RoomTypeBean;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.widget.BgTextView;
import com.weldetix.ysp.widget.FloatWindow;
import com.weldetix.ysp.widget.dialog.ModifyRoomConsumePriceDialog;
import com.weldetix.ysp.widget.dialog.NumberInputDialog;
import com.weldetix.ysp.widget.dialog.PayDialog;
import com.weldetix.ysp.widget.dialog.RoomGoodReturnDialog;
import com.weldetix.ysp.widget.dialog.RoomSelGoodEditDialog;
import com.weldetix.ysp.widget.dialog.UpdateRoomGoodByInfoDialog;
import com.weldetix.ysp.widget.dialog.VipChooseDialog;
import com.weldetix.ysp.widget.dialog.WhetherToWeighDialog;
import com.weldetix.ysp.widget.views.AutoGridLayout;
import com.weldetix.ysp.widget.views.ClearEditText;
import com.weldetix.ysp.widget.views.ShapedImageView;
import com.weldetix.ysp.widget.views.SpaceItemDecoration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

/**
 * Room page inside the shop screen: the room grid, the room's order with its added goods, pause
 * times, the drawer for adding goods and the merged-table orders.
 */
public class RoomFragment extends BaseFragment {

    private SectionAdapter adapter;
    private String allmoney;
    @BindView(R.id.btn_all)
    TextView btn_all;
    @BindView(R.id.btn_idle)
    TextView btn_idle;
    @BindView(R.id.btn_not_pay)
    TextView btn_not_pay;
    @BindView(R.id.btn_use)
    TextView btn_use;
    public Dialog dialog;
    @BindView(R.id.glayout)
    AutoGridLayout glayout;
    private GridLayoutManager goodGridLayoutManager;
    private GoodListAdapter goodListAdapter;
    @BindView(R.id.rl_good_merge_tab)
    RelativeLayout goodMergeTab;
    @BindView(R.id.good_tab_layout)
    TabLayout goodTabLayout;
    @BindView(R.id.good_recycler_view)
    RecyclerView good_recycler_view;
    @BindView(R.id.good_tab_line)
    View good_tab_line;
    @BindView(R.id.goods_list)
    XRecyclerView goodsList;
    private GridLayoutManager gridLayoutManager;
    @BindView(R.id.im_clear)
    FrameLayout im_clear;
    @BindView(R.id.in_order_layout)
    LinearLayout inOrderLayout;
    @BindView(R.id.in_goods_layout)
    RelativeLayout in_goods_layout;
    @BindView(R.id.in_room_layout)
    RelativeLayout in_room_layout;
    @BindView(R.id.info_vip_balance)
    TextView info_vip_balance;
    @BindView(R.id.info_vip_button)
    TextView info_vip_button;
    @BindView(R.id.info_vip_integral)
    TextView info_vip_integral;
    @BindView(R.id.info_vip_level)
    TextView info_vip_level;
    @BindView(R.id.info_vip_name)
    TextView info_vip_name;
    @BindView(R.id.input_remark)
    TextView inputRemark;
    @BindView(R.id.iv_light_info)
    ImageView iv_light_info;
    @BindView(R.id.iv_member_img)
    public ShapedImageView iv_member_img;
    @BindView(R.id.iv_pause_time)
    ImageView iv_pause_time;
    @BindView(R.id.ll_add_back)
    LinearLayout ll_add_back;
    @BindView(R.id.ll_add_good)
    LinearLayout ll_add_good;
    @BindView(R.id.ll_clear_room)
    LinearLayout ll_clear_room;
    @BindView(R.id.ll_edit_info)
    LinearLayout ll_edit_info;
    @BindView(R.id.ll_light_info)
    LinearLayout ll_light_info;
    @BindView(R.id.ll_member_info)
    public LinearLayout ll_member_info;
    @BindView(R.id.ll_open_light)
    LinearLayout ll_open_light;
    @BindView(R.id.ll_open_staff)
    LinearLayout ll_open_staff;
    @BindView(R.id.ll_pause_info)
    LinearLayout ll_pause_info;
    @BindView(R.id.ll_pause_time)
    LinearLayout ll_pause_time;
    @BindView(R.id.ll_replace_room)
    LinearLayout ll_replace_room;
    @BindView(R.id.ll_rule)
    LinearLayout ll_rule;
    @BindView(R.id.ll_timing)
    LinearLayout ll_timing;
    @BindView(R.id.ll_to_pay)
    LinearLayout ll_to_pay;
    @BindView(R.id.room_drawer_layout)
    public DrawerLayout mDrawerLayout;
    private DualScreen mDualScreen;
    @BindView(R.id.et_login_account)
    ClearEditText mEtLoginAccount;
    private GoodsAdapter mGoodsAdapter;
    @BindView(R.id.recyclerview_shoplist)
    RecyclerView mRecyclerviewShoplist;
    public RoomAddGoodsLeftAdapter mShopLeftAdapter;
    @BindView(R.id.tv_heji)
    TextView mTvHeji;
    @BindView(R.id.member_bg_layout)
    BgTextView member_bg_layout;
    @BindView(R.id.ll_merge_room)
    LinearLayout mergeRoom;
    private FloatWindow messageWindow;
    Dialog modelDialog;
    @BindView(R.id.order_tab_line)
    View orderTabLine;
    @BindView(R.id.room_pause_time_recycler_view)
    RecyclerView pauseTimeView;
    private PayDialog payDialog;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.ref_room)
    TextView ref_room;
    private RoomGoodReturnDialog returnDialog;
    @BindView(R.id.rl_order_tab)
    RelativeLayout rlOrderTab;
    @BindView(R.id.rl_good_tab)
    RelativeLayout rl_good_tab;
    @BindView(R.id.rl_remark)
    ConstraintLayout rl_remark;
    @BindView(R.id.rl_room_tab)
    RelativeLayout rl_room_tab;
    private RoomExpandableListAdapter roomBaseExpandableListAdapter;
    @BindView(R.id.room_expanded)
    RecyclerView roomExpanded;
    private RoomListInfoAdapter roomListInfoAdapter;
    @BindView(R.id.in_room_merge_layout)
    RelativeLayout roomMergeLayout;
    private RoomOrderAdapter roomOrderListAdapter;
    @BindView(R.id.room_order_recycler_view)
    RecyclerView roomOrderView;
    @BindView(R.id.room_pause_layout)
    LinearLayout roomPauseLayout;
    private RoomPauseTimeOrderAdapter roomPauseTimeOrderAdapter;
    @BindView(R.id.room_good_empty)
    TextView room_good_empty;
    @BindView(R.id.room_info_name)
    TextView room_info_name;
    @BindView(R.id.room_info_num)
    TextView room_info_num;
    @BindView(R.id.room_info_open_time)
    TextView room_info_open_time;
    @BindView(R.id.room_info_people_num)
    TextView room_info_people_num;
    @BindView(R.id.room_info_recycler_view)
    RecyclerView room_info_recycler_view;
    @BindView(R.id.room_info_remark)
    TextView room_info_remark;
    @BindView(R.id.room_info_rule)
    TextView room_info_rule;
    @BindView(R.id.room_info_staff)
    TextView room_info_staff;
    @BindView(R.id.room_info_timing)
    TextView room_info_timing;
    @BindView(R.id.room_info_total_time)
    TextView room_info_total_time;
    @BindView(R.id.room_tab_line)
    View room_tab_line;
    private RoomBean selectRoomBean;
    @BindView(R.id.tab_all)
    TextView tabAll;
    @BindView(R.id.tab_all_indicator)
    View tabAllIndicator;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    private Timer timer;
    private Timer timertask;
    @BindView(R.id.tv_good_merge_tab)
    TextView tvGoodMergeTab;
    @BindView(R.id.good_tab_merge_line)
    View tvGoodTabMergeLine;
    @BindView(R.id.tv_good_tab_merge_money)
    TextView tvGoodTabMergeMoney;
    @BindView(R.id.tv_good_unit)
    TextView tvGoodUnit;
    @BindView(R.id.tv_heji_unit)
    TextView tvHejiUnit;
    @BindView(R.id.tv_merge_xj)
    TextView tvMergeXj;
    @BindView(R.id.tv_num_total)
    TextView tvNumTotal;
    @BindView(R.id.tv_order_tab)
    TextView tvOrderTab;
    @BindView(R.id.tv_good_tab)
    TextView tv_good_tab;
    @BindView(R.id.tv_good_tab_money)
    TextView tv_good_tab_money;
    @BindView(R.id.tv_info_total_money)
    TextView tv_info_total_money;
    @BindView(R.id.tv_light_info)
    TextView tv_light_info;
    @BindView(R.id.tv_member_blance)
    public TextView tv_member_blance;
    @BindView(R.id.tv_member_clear)
    public TextView tv_member_clear;
    @BindView(R.id.tv_member_cz)
    public TextView tv_member_cz;
    @BindView(R.id.tv_member_integral)
    public TextView tv_member_integral;
    @BindView(R.id.tv_member_level)
    public TextView tv_member_level;
    @BindView(R.id.tv_member_name)
    public TextView tv_member_name;
    @BindView(R.id.tv_member_phone)
    public TextView tv_member_phone;
    @BindView(R.id.tv_pause_time)
    TextView tv_pause_time;
    @BindView(R.id.tv_room_add_name)
    TextView tv_room_add_name;
    @BindView(R.id.tv_room_good_num)
    TextView tv_room_good_num;
    @BindView(R.id.tv_room_good_xj)
    TextView tv_room_good_xj;
    @BindView(R.id.tv_room_tab)
    TextView tv_room_tab;
    @BindView(R.id.tv_room_tab_money)
    TextView tv_room_tab_money;
    @BindView(R.id.tv_room_xj)
    TextView tv_room_xj;
    @BindView(R.id.tv_save_order)
    BgTextView tv_save_order;
    @BindView(R.id.tv_title_staff)
    TextView tv_title_staff;
    private UpdateRoomGoodByInfoDialog updateRoomGoodByInfoDialog;
    private VipChooseDialog vipChooseDialog;
    private boolean firstInto = true;
    private String TT_GID = "";
    private Integer status = null;
    private final List<ShopMsg> mShopMsgList = new ArrayList<>();
    private int outMoney = 0;
    private double allDiscount = -1.0;
    private String mRemark = "";
    private final HashMap<Integer, List<MergeOrderBean.GoodsBean>> goodsBeanList = new HashMap<>();
    private final HashMap<Integer, List<MergeOrderBean.MoneyBean>> moneyBeanList = new HashMap<>();
    // what 0 refreshes the room grid, what 1 warns that a room's remaining time is nearly used up
    Handler refDateHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            int what = message.what;
            if (what != 0) {
                if (what == 1) {
                    Bundle data = message.getData();
                    Log.e("zxxx", "refDateHandler 1 -================= bundle = " + data);
                    // Without a bundle or a room bean no message is queued, so an incomplete
                    // message is skipped rather than failing.
                    if (data != null) {
                        RoomBean roomBean = (RoomBean) data.getSerializable("room");
                        Log.e("zxxx", "refDateHandler 1 -================= bean = " + roomBean);
                        if (roomBean != null) {
                            messageWindow.addMessage(roomBean.getTT_Name(),
                                    roomBean.getTM_Name()
                                    + "\u5269\u4f59\u65f6\u957f\u4e0d\u8db35\u5206\u949f\uff0c\u8bf7\u53ca\u65f6\u5904\u7406\uff01");
                        }
                    }
                }
            } else if (adapter != null && adapter != null) {
                int arg1 = message.arg1;
                Log.e("zxxx", "refDateHandler 0 -=================");
                adapter.notifyDataSetChanged();
            }
        }
    };
    /**
     * Paging starts at 1; PageSize is replaced in onCreated by a value that depends on the device.
     */
    private int PageIndex = 1;
    private int PageSize = 25;
    private final List<List<GoodsModelBean>> modelList = new ArrayList<>();


    private List<RoomOrderListBean> roomOrderListBeanList;
    private final List<RoomTypeBean> mdeaultType = new ArrayList<>();
    private final List<RoomTypeBean> mTypes = new ArrayList<>();
    private List<RoomBean> roomBeanList;
    private final ShopFagment mfg;
    private VipInfoMsg mVipMsg;
    private final ArrayList<ShopMsg> mShopLeftList = new ArrayList<>();
    private List<GoodsModelBean> ModelList;
    private String totalMoney;
    private double mPD_Discount = 0.00;
    /**
     * Index of the checked row in mShopLeftList; -1 when no row has been checked yet.
     */
    private int leftpos = -1;


    /**
     * -1 marks a total that has not been worked out yet; closing the end drawer puts all of them
     * back to -1.
     */
    private double roomTotalMoneyBase = -1., totalRoomDiscount = -1.0, totalRoomDiscountMoney = -1., totalGoodsDiscount = -1., totalAllMoney = -1.;

    private double mPoint;
    private VipInfoMsg mVipDetail;
    private final List<ClassMsg> mClassMsgList = new ArrayList<>();
    private final int mType;
    private boolean mIsScarch = false;
    private WhetherToWeighDialog weighDialog;
    public String PT_GID = "";
    private ModifyRoomConsumePriceDialog modifyRoomConsumePriceDialog;


    /**
     * This constructor always sets mType to 0.
     */
    public RoomFragment(ShopFagment shopFragment) {
        mType = 0;
        this.mfg = shopFragment;
    }

    @Override
    public void onCreated() {
        updateSysSwitchInfo();  //获取系统配置信息
        initView(); //获取控件
        getProductModel();  //获取多规格信息
        getClassMsg();  //获取商品分类
        // 25 items per page on a Sunmi POS device and 32 otherwise, filling the 4-column goods
        // grid below.
        PageSize = MyApplication.IS_SUNMI_POS_DEVICE ? 25 : 32;
        goodGridLayoutManager = new GridLayoutManager(getContext(), 4);
        goodsList.setLayoutManager(goodGridLayoutManager);
        goodsList.addItemDecoration(new SpaceItemDecoration(0, 4));

        // Every callback here changes mShopLeftList and then calls jisuanAllPrice(true), so the
        // totals always follow the list.
        mShopLeftAdapter = new RoomAddGoodsLeftAdapter(getActivity(), mVipMsg, mShopLeftList, new RoomAddGoodsLeftAdapter.OnItemClickListener() {
            @Override
            public void onAdd(int position) {
                leftpos = position;
                // Only one row is checked at a time: all flags are cleared before the touched row
                // is marked.
                for (int i = 0; i < mShopLeftList.size(); i++) {
                    mShopLeftList.get(i).setCheck(false);
                }
                mShopLeftList.get(position).setCheck(true);
                double count = mShopLeftList.get(position).getNum();
                mShopLeftList.get(position).setNum(CommonUtils.add(count, 1.0));
                jisuanAllPrice(true);
            }

            @Override
            public void onSubtract(int position) {
                leftpos = position;
                for (int i = 0; i < mShopLeftList.size(); i++) {
                    mShopLeftList.get(i).setCheck(false);
                }
                mShopLeftList.get(position).setCheck(true);
                double count = mShopLeftList.get(position).getNum();
                // Double.compare returns -1, 0 or 1, so "< 1" is true when the count is 1 or less.
                // Subtracting from such a row removes it instead of leaving a quantity of 0 or
                // below.
                if (Double.compare(count, 1.) < 1) {
                    mShopLeftList.remove(position);
                    // The rows after the removed one move up by one, so the checked index moves
                    // back too. Removing row 0 leaves -1, meaning no row is checked.
                    leftpos -= 1;
                    mShopLeftAdapter.notifyItemRemoved(position);
                    // The callbacks receive adapter positions, so the rows after the removed one
                    // are rebound to pick up their new positions.
                    mShopLeftAdapter.notifyItemRangeChanged(position, mShopLeftAdapter.getItemCount());
                } else {
                    mShopLeftList.get(position).setNum(CommonUtils.del(count, 1.0));
                }
                // This runs after both branches, so the total is redone whether the row was
                // reduced or removed.
                jisuanAllPrice(true);
            }

            @Override
            public void onItemClick(int position) {
                ShopMsg msg = mShopLeftList.get(position);
                RoomSelGoodEditDialog roomSelGoodEditDialog = new RoomSelGoodEditDialog(getActivity(), msg, ModelList, new InterfaceBack() {
                    @Override
                    public void onResponse(Object o) {
                        ShopMsg msg1 = (ShopMsg) o;
                        // The edited copy replaces the row at the position captured when the
                        // dialog was opened.
                        mShopLeftList.set(position, msg1);
                        jisuanAllPrice(true);
                    }
                });
                roomSelGoodEditDialog.show();
            }

            @Override
            public void onShowDialog(int position) {
                // The dialog starts with the current quantity, formatted as a double (for example
                // "2.0").
                double d = mShopLeftList.get(position).getNum();
                NumberInputDialog numberInputDialog = new NumberInputDialog(getContext(), "" + d, new InterfaceBack() {
                    @Override
                    public void onResponse(Object o) {
                        String PrivilegePrice = String.valueOf(o);
                        // An empty answer leaves the quantity as it was. Text that is not a number
                        // makes Double.parseDouble throw NumberFormatException.
                        if (!TextUtils.isEmpty(PrivilegePrice)) {
                            double num = Double.parseDouble(PrivilegePrice);
                            // The typed value is stored as is, so a quantity below 1 stays in the
                            // list until it is reduced with subtract.
                            mShopLeftList.get(position).setNum(num);
                            jisuanAllPrice(true);
                        }
                    }
                });
                numberInputDialog.show();
            }
        });

        // [sub] room单据已点商品列表
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerviewShoplist.setLayoutManager(layoutManager1);
        mRecyclerviewShoplist.setAdapter(mShopLeftAdapter);

        //  [sub] room 商品
        goodListAdapter = new GoodListAdapter();
        goodsList.setAdapter(goodListAdapter);

        // [sub] room 订单
        roomOrderView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Collections.emptyList() cannot be changed, so adding to this first list would throw
        // UnsupportedOperationException. Rows have to come in as a different list.
        roomOrderListAdapter = new RoomOrderAdapter(Collections.emptyList(), getActivity());
        roomOrderView.setAdapter(roomOrderListAdapter);
        // [sub] room  暂停
        pauseTimeView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Unlike the order list, the pause list starts as a changeable ArrayList.
        roomPauseTimeOrderAdapter = new RoomPauseTimeOrderAdapter(new ArrayList<>(), getActivity());
        pauseTimeView.setAdapter(roomPauseTimeOrderAdapter);
        // [sub] room drawerlayout
        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View view, float v) {

            }

            @Override
            public void onDrawerOpened(@NonNull View view) {

            }

            @Override
            public void onDrawerClosed(@NonNull View view) {
                // Only closing the end drawer (rl_end) resets the page. Other drawers closing
                // leave the selection and totals as they are.
                if (view.getId() == R.id.rl_end) {
                    // The three tab amounts go back to "(0)" so the next room opened does not show
                    // the last room's totals.
                    tv_good_tab_money.setText("(0)");
                    tv_room_tab_money.setText("(0)");
                    tvGoodTabMergeMoney.setText("(0)");


                    roomTotalMoneyBase = -1.;
                    totalRoomDiscount = -1.0;
                    totalRoomDiscountMoney = -1.;
                    totalGoodsDiscount = -1.;
                    totalAllMoney = -1.;
                    // The selected room is cleared before the grid is reloaded, so nothing still
                    // points at the room that was closed.
                    selectRoomBean = null;
                    loadRoomByType();
                }
            }

            @Override
            public void onDrawerStateChanged(int i) {

            }
        });
        // [sub] room 并台订单
        roomBaseExpandableListAdapter = new RoomExpandableListAdapter(new ArrayList<>(), this.homeActivity);
        // Uses the host activity kept by the base fragment as the context, unlike the other lists
        // above, which use getActivity().
        roomExpanded.setLayoutManager(new LinearLayoutManager(this.homeActivity));
        roomExpanded.setAdapter(roomBaseExpandableListAdapter);

    }
}
