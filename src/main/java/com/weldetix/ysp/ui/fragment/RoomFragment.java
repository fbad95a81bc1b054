/*
 * Runs the room (table) screen of the shop, in three parts. The first is a sectioned grid of
 * rooms, filtered by a room-type tab and a state button. The second is an end-side drawer with the
 * detail of one room: its goods, room charges, bookings, pause history and merged orders. The
 * third is a start-side drawer that picks goods into a local cart. Server calls are either
 * AsyncHttpUtils form posts or OkHttpUtil JSON posts, and most successful replies end by reloading
 * the grid through loadRoomByType or the detail through showRoomInfo. Cart edits in mShopLeftList
 * normally finish in jisuanAllPrice, which reprices every line through jisuanDiscount and pushes
 * the totals to the customer display. A one-minute Timer advances open rooms off the main thread
 * and hands redraws and low-time warnings to refDateHandler on the main looper.
 */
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
import com.weldetix.ysp.widget.dialog.WhetherToWeighNewDialog;
import com.weldetix.ysp.widget.views.AutoGridLayout;
import com.weldetix.ysp.widget.views.ClearEditText;
import com.weldetix.ysp.widget.views.ShapedImageView;
import com.weldetix.ysp.widget.views.SpaceItemDecoration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import androidx.core.view.GravityCompat;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.bean.RoomBuildBean;
import com.weldetix.ysp.bean.SysSwitchRes;
import com.weldetix.ysp.bean.SysSwitchType;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.model.ImpParamLoading;
import com.weldetix.ysp.tools.NoDoubleClickListener;
import com.weldetix.ysp.widget.dialog.LoadingDialog;
import com.weldetix.ysp.widget.dialog.OpenRoomDialog;
import com.weldetix.ysp.widget.dialog.RoomMaintainCompleteDialog;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.view.Gravity;
import android.view.KeyEvent;
import butterknife.OnClick;
import com.weldetix.ysp.bean.RoomInfoBean;
import com.weldetix.ysp.tools.DateTimeUtil;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.TimerTask;
import com.google.gson.Gson;
import com.weldetix.ysp.adapter.CommonAdapter;
import com.weldetix.ysp.bean.RoomEmlBean;
import com.weldetix.ysp.bean.RoomGoodBean;
import com.weldetix.ysp.bean.RoomListInfoBean;
import com.weldetix.ysp.bean.RoomPauseTimeBean;
import com.weldetix.ysp.model.ImpOnlyVipMsg;
import com.weldetix.ysp.tools.Decima2KeeplUtil;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.widget.dialog.NoticeDialog;
import com.weldetix.ysp.widget.dialog.ChessCardSwitchDialog;
import com.weldetix.ysp.widget.dialog.RoomChangeDialog;
import com.weldetix.ysp.widget.dialog.RoomInfoUpdateDialog;
import com.weldetix.ysp.widget.dialog.RoomMergeDialog;
import com.weldetix.ysp.widget.dialog.RoomPauseDialog;
import com.weldetix.ysp.widget.dialog.SelectMemberDialog;
import com.bumptech.glide.Glide;
import com.okhttplib.HttpInfo;
import com.okhttplib.OkHttpUtil;
import com.weldetix.ysp.bean.EditGoodsPostBean;
import com.weldetix.ysp.printutil.HttpGetPrintContents;
import com.weldetix.ysp.tools.CreateOrder;
import com.weldetix.ysp.tools.MyOnEditorActionListener;
import com.weldetix.ysp.widget.dialog.AddRemarkDialog;
import java.io.IOException;
import android.os.Parcelable;
import com.weldetix.ysp.bean.RoomNoTimeGoodBean;
import com.weldetix.ysp.bean.RoomNoTimePostBean;
import com.weldetix.ysp.bean.RoomPmInfoBean;
import com.weldetix.ysp.db.HelperSQLite;
import com.weldetix.ysp.http.BasePageRes;
import com.weldetix.ysp.model.ImpShopHome;
import com.weldetix.ysp.tools.EpsonPosPrinterCommand;
import com.weldetix.ysp.ui.Presentation.GuestShowPresentation;
import com.kongqw.serialportlibrary.SerialPortManager;
import com.weldetix.ysp.model.BasicSwitchPresenter;
import com.weldetix.ysp.printutil.GetPrintSet;
import com.weldetix.ysp.tools.GsonUtils;
import com.weldetix.ysp.tools.PreferenceHelper;
import com.weldetix.ysp.tools.StringUtil;
import com.weldetix.ysp.widget.dialog.GoodsModelDialog;
import java.io.File;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.weldetix.ysp.http.ImgUrlTools;
import com.weldetix.ysp.tools.GlideTransform;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import butterknife.ButterKnife;
import com.weldetix.ysp.adapter.CommonViewHolder;
import java.util.Collection;
import java.util.Iterator;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldetix.ysp.bean.EmplMsg;
import com.weldetix.ysp.widget.dialog.StaffChooseNewDialog;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;

/**
 * Room page inside the shop screen: the room grid, the room's order with its added goods, pause
 * times, the drawer for adding goods and the merged-table orders.
 *
 * 包房
 *
 * Room screen fragment. Money fields such as roomTotalMoneyBase and the discount totals hold -1.0
 * to mean "not computed yet", and the code below tests for that value.
 *
 * Room (table) order screen: choosing goods, editing a room's goods, and checking out. Many
 * members used here are defined outside this file.
 *
 * Room goods picker: mShopLeftList is the cart that is posted when a room is opened or goods are
 * added, and the right-hand list pages through the shop's goods.
 *
 * Cart screen. The cart list, category tabs, spec picker and totals must stay in step, and every
 * change ends in jisuanAllPrice.
 *
 * Shows the selected member and prices each cart item from activity, product and member discount
 * rules.
 *
 * Fragment that shows the goods and timing rows of a room, plus a product picker list.
 */
public class RoomFragment extends BaseFragment {

    /**
     * Backs the room grid. Header rows carry a title and a null t, while card rows carry a
     * RoomBean. The timer thread and the click handler both read this list.
     */
    private SectionAdapter adapter;
    /**
     * Cart net total as a two-decimal string, set by jisuanAllPrice and sent to the customer
     * display together with the cart lines.
     */
    private String allmoney;
    @BindView(R.id.btn_all)
    TextView btn_all;
    @BindView(R.id.btn_idle)
    TextView btn_idle;
    @BindView(R.id.btn_not_pay)
    TextView btn_not_pay;
    @BindView(R.id.btn_use)
    TextView btn_use;
    /**
     * Loading dialog created in initView. obtainHomeShop shows it when isnoitem is true, and
     * loadAdapter or the error callback dismisses it.
     */
    public Dialog dialog;
    @BindView(R.id.glayout)
    AutoGridLayout glayout;
    /**
     * Four columns for the goods picker in the start drawer. The room grid uses a separate
     * five-column manager.
     */
    private GridLayoutManager goodGridLayoutManager;
    /**
     * Adapter for the right-hand goods picker. It reads and appends to mShopMsgList rather than
     * owning a list of its own.
     */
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
    /**
     * Five-column grid for the room cards, paired with a SpaceItemDecoration of the same span in
     * initView.
     */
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
    /**
     * Built in initView. It is used only on LANDI devices, where the cart is broadcast to the
     * second screen instead of GuestShowPresentation.
     */
    private DualScreen mDualScreen;
    @BindView(R.id.et_login_account)
    ClearEditText mEtLoginAccount;
    /**
     * Rebuilt in loadInfoData whenever the room has goods. editRoomGoods and editRoomGoods1 post
     * its current data list, so edits made through the adapter become the payload.
     */
    private GoodsAdapter mGoodsAdapter;
    @BindView(R.id.recyclerview_shoplist)
    RecyclerView mRecyclerviewShoplist;
    //------------------------------------左侧商品列表----------------------------------------------//
    public RoomAddGoodsLeftAdapter mShopLeftAdapter;
    @BindView(R.id.tv_heji)
    TextView mTvHeji;
    @BindView(R.id.member_bg_layout)
    BgTextView member_bg_layout;
    @BindView(R.id.ll_merge_room)
    LinearLayout mergeRoom;
    /**
     * Floating message window. onResume creates it once, and handler message 1 adds low-time
     * warnings to it.
     */
    private FloatWindow messageWindow;
    //规格选择对话框
    Dialog modelDialog;
    @BindView(R.id.order_tab_line)
    View orderTabLine;
    @BindView(R.id.room_pause_time_recycler_view)
    RecyclerView pauseTimeView;
    /**
     * Kept in a field so its own result callback can dismiss it.
     */
    private PayDialog payDialog;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.ref_room)
    TextView ref_room;
    /**
     * Kept so that a successful editRoomGoods1 reply can dismiss it once the server accepts the
     * new goods list.
     */
    private RoomGoodReturnDialog returnDialog;
    @BindView(R.id.rl_order_tab)
    RelativeLayout rlOrderTab;
    @BindView(R.id.rl_good_tab)
    RelativeLayout rl_good_tab;
    @BindView(R.id.rl_remark)
    ConstraintLayout rl_remark;
    @BindView(R.id.rl_room_tab)
    RelativeLayout rl_room_tab;
    /**
     * Typed as RoomExpandableListAdapter despite its name. It lists the merged orders in the merge
     * tab and gets new data in loadInfoData.
     */
    private RoomExpandableListAdapter roomBaseExpandableListAdapter;
    @BindView(R.id.room_expanded)
    RecyclerView roomExpanded;
    /**
     * Room-charge rows of the open room. It is created again only while roomTotalMoneyBase is
     * still -1.
     */
    private RoomListInfoAdapter roomListInfoAdapter;
    @BindView(R.id.in_room_merge_layout)
    RelativeLayout roomMergeLayout;
    /**
     * Booking rows of the open room, filled by obtainBookList.
     */
    private RoomOrderAdapter roomOrderListAdapter;
    @BindView(R.id.room_order_recycler_view)
    RecyclerView roomOrderView;
    @BindView(R.id.room_pause_layout)
    LinearLayout roomPauseLayout;
    /**
     * Pause-history rows, parsed from the stop-time JSON in loadInfoData.
     */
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
    /**
     * Room whose detail panel is open. It is set on a card tap and cleared when the end drawer
     * closes, and loadRoomByType uses it to refresh that panel after each grid reload.
     */
    private RoomBean selectRoomBean;
    @BindView(R.id.tab_all)
    TextView tabAll;
    @BindView(R.id.tab_all_indicator)
    View tabAllIndicator;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    /**
     * Repeating one-minute timer from startTime. Each grid rebuild cancels the old one and starts
     * a fresh one, so the minute count restarts on every reload.
     */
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
    /**
     * Held so editRoomGoods1 can dismiss it after the server accepts the edit.
     */
    private UpdateRoomGoodByInfoDialog updateRoomGoodByInfoDialog;
    private VipChooseDialog vipChooseDialog;
    /**
     * Cleared by initView, so reload only reinitialises data once the views exist.
     */
    private boolean firstInto = true;
    /**
     * GID of the selected room-type tab. Empty means every type and is sent to the server as null.
     */
    private String TT_GID = "";
    /**
     * Room-state filter from the buttons: null for all, 0 from btn_idle, 1 from btn_use, 2 from
     * btn_not_pay. Null is posted as an empty string.
     */
    private Integer status = null;
    /**
     * Goods shown in the picker grid. Page 1 clears it, and later pages append to it.
     */
    private final List<ShopMsg> mShopMsgList = new ArrayList<>();
    /**
     * Reset to 0 at the start of each loadInfoData and passed unchanged to PayDialog.
     */
    private int outMoney = 0;
    /**
     * -1 means no whole-order discount is set; resetLeftList restores it.
     * 整单折扣
     */
    private double allDiscount = -1.0;
    private String mRemark = "";
    /**
     * Goods of each merged order, keyed by the order's index in the merge JSON. The merge adapters
     * look rows up by adapter position, so keys and positions must stay aligned.
     */
    private final HashMap<Integer, List<MergeOrderBean.GoodsBean>> goodsBeanList = new HashMap<>();
    /**
     * Charge rows of each merged order, keyed the same way as goodsBeanList.
     */
    private final HashMap<Integer, List<MergeOrderBean.MoneyBean>> moneyBeanList = new HashMap<>();
    // what 0 refreshes the room grid, what 1 warns that a room's remaining time is nearly used up
    Handler refDateHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            // Messages are sent from the Timer thread in startTime. Because this handler is bound
            // to the main looper, notifyDataSetChanged and the float window run on the UI thread.
            int what = message.what;
            if (what != 0) {
                if (what == 1) {
                    // The timer puts the RoomBean into the bundle as a Serializable under the key
                    // "room".
                    Bundle data = message.getData();
                    Log.e("zxxx", "refDateHandler 1 -================= bundle = " + data);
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
                Log.e("zxxx", "refDateHandler 0 -=================");
                adapter.notifyDataSetChanged();
            }
        }
    };
    /**
     * Paging starts at 1; PageSize is replaced in onCreated by a value that depends on the device.
     * Page numbers start at 1; loadAdapter replaces the list on page 1 and appends on later pages.
     */
    private int PageIndex = 1;
    private int PageSize = 25;
    //分组
    private final List<List<GoodsModelBean>> modelList = new ArrayList<>();


    /**
     * Last booking list returned for the open room. It stays as it was if a reply has no data.
     */
    private List<RoomOrderListBean> roomOrderListBeanList;
    /**
     * Room types as the server returned them, without the synthetic all-types entry. The
     * change-room dialogs receive this list.
     */
    private final List<RoomTypeBean> mDefaultType = new ArrayList<>();
    /**
     * Room types with an all-types entry at index 0 whose GID is empty. The tabs and buildData
     * iterate it in this order.
     */
    private final List<RoomTypeBean> mTypes = new ArrayList<>();
    /**
     * Last grid result from loadRoomByType, handed to RoomMergeDialog.
     */
    private List<RoomBean> roomBeanList;
    /**
     * Parent fragment. resetLeftList uses its serial port manager to reset the external display.
     */
    private final ShopFagment mfg;
    /**
     * Null means no member is selected, which turns off all member pricing in the calculation.
     */
    //会员信息
    private VipInfoMsg mVipMsg;
    /**
     * Cart lines. addShopLeftList inserts new lines at index 0, so the newest line is on top.
     */
    private final ArrayList<ShopMsg> mShopLeftList = new ArrayList<>();
    /**
     * Spec definitions from GOODSMODEL. It is null until that reply arrives, and
     * showGoodsModelDialog refetches it when it is still null.
     */
    private List<GoodsModelBean> allModelList;
    /**
     * 本地总金额
     */
    private String totalMoney;
    /**
     * 会员折扣
     */
    private double mPD_Discount = 0.00;
    /**
     * Index of the checked row in mShopLeftList; -1 when no row has been checked yet.
     * -1 means no cart row is selected.
     * Index of the last cart line matched in addShopLeftList; stays -1 until a match is found.
     */
    private int leftpos = -1;


    /**
     * -1 marks a total that has not been worked out yet; closing the end drawer puts all of them
     * back to -1.
     * -1 means no total has been set yet. toJieSuan sends "0" to the pay dialog in that case.
     */
    private double roomTotalMoneyBase = -1., totalRoomDiscount = -1.0, totalRoomDiscountMoney = -1., totalGoodsDiscount = -1., totalAllMoney = -1.;

    /**
     * Points the cart would earn, rounded to two decimals in jisuanAllPrice.
     */
    private double mPoint;
    /**
     * Member bound to the open room. loadInfoData sets it, loadGoodsLayout copies it into mVipMsg,
     * and it is passed to PayDialog.
     */
    private VipInfoMsg mVipDetail;
    //分类信息list
    private final List<ClassMsg> mClassMsgList = new ArrayList<>();
    private final int mType;
    /**
     * True after a scan or Enter search. While it holds, loadAdapter keeps load-more off, since
     * search results are not paged further.
     */
    private boolean mIsSearch = false;
    //需要在电子秤上称
    private WhetherToWeighNewDialog weighDialog;
    /**
     * Selected goods category sent to shoplist. It is empty for the all-goods tab and "combo" for
     * the combo tab added in getClassMsg.
     */
    public String PT_GID = "";
    /**
     * Held in a field while the room-price edit dialog is open.
     */
    private ModifyRoomConsumePriceDialog modifyRoomConsumePriceDialog;


    /**
     * mType is fixed at 0. The parent fragment is kept so resetLeftList can reach its serial port.
     */
    public RoomFragment(ShopFagment shopFragment) {
        mType = 0;
        this.mfg = shopFragment;
    }

    @Override
    public void onCreated() {
        // Order matters: initView must run before the adapters below, because it creates the
        // loading dialog and the room grid, and its initData starts the room-type request.
        updateSysSwitchInfo();  //获取系统配置信息
        initView(); //获取控件
        getProductModel();  //获取多规格信息
        getClassMsg();  //获取商品分类
        // obtainHomeShop reads PageSize on every call, so it has to be set before the goods drawer
        // first opens. Here it is 25 on SUNMI devices and 32 on others.
        PageSize = MyApplication.IS_SUNMI_POS_DEVICE ? 25 : 32;
        goodGridLayoutManager = new GridLayoutManager(getContext(), 4);
        goodsList.setLayoutManager(goodGridLayoutManager);
        goodsList.addItemDecoration(new SpaceItemDecoration(0, 4));

        // mVipMsg is still null here, so the cart adapter starts without a member. The four
        // callbacks below edit mShopLeftList in place and then reprice the whole cart.
        mShopLeftAdapter = new RoomAddGoodsLeftAdapter(getActivity(), mVipMsg, mShopLeftList, new RoomAddGoodsLeftAdapter.OnItemClickListener() {
            @Override
            public void onAdd(int position) {
                // Moves the check mark to this row and adds one unit with CommonUtils.add, so a
                // count of 2 becomes 3 before repricing.
                leftpos = position;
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
                // Double.compare(count, 1.) < 1 is true for any count up to 1. A row with 1, or
                // with a weighed 0.5, is removed, while a row with 2 drops to 1.
                if (Double.compare(count, 1.) < 1) {
                    mShopLeftList.remove(position);
                    // leftpos follows the removed row up by one, or becomes -1 when the first row
                    // is removed.
                    leftpos -= 1;
                    mShopLeftAdapter.notifyItemRemoved(position);
                    // Rows below the removed one shift up. Rebinding them keeps the positions
                    // passed to these callbacks in step with mShopLeftList.
                    mShopLeftAdapter.notifyItemRangeChanged(position, mShopLeftAdapter.getItemCount());
                } else {
                    mShopLeftList.get(position).setNum(CommonUtils.del(count, 1.0));
                }
                jisuanAllPrice(true);
            }

            @Override
            public void onItemClick(int position) {
                ShopMsg msg = mShopLeftList.get(position);
                // The edit dialog returns a whole ShopMsg, which replaces the row at the same
                // position before repricing.
                RoomSelGoodEditDialog roomSelGoodEditDialog = new RoomSelGoodEditDialog(getActivity(), msg, allModelList, new InterfaceBack() {
                    @Override
                    public void onResponse(Object o) {
                        ShopMsg editedMsg = (ShopMsg) o;
                        mShopLeftList.set(position, editedMsg);
                        jisuanAllPrice(true);
                    }
                });
                roomSelGoodEditDialog.show();
            }

            @Override
            public void onShowDialog(int position) {
                double currentNum = mShopLeftList.get(position).getNum();
                // The dialog starts with the current count. An empty reply leaves the row
                // unchanged, while non-numeric text would make parseDouble throw.
                NumberInputDialog numberInputDialog = new NumberInputDialog(getContext(), "" + currentNum, new InterfaceBack() {
                    @Override
                    public void onResponse(Object o) {
                        String numText = String.valueOf(o);
                        if (!TextUtils.isEmpty(numText)) {
                            double num = Double.parseDouble(numText);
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
        // Cart list in the start drawer. It shows mShopLeftList through mShopLeftAdapter.
        mRecyclerviewShoplist.setLayoutManager(layoutManager1);
        mRecyclerviewShoplist.setAdapter(mShopLeftAdapter);

        //  [sub] room 商品
        goodListAdapter = new GoodListAdapter();
        goodsList.setAdapter(goodListAdapter);

        // [sub] room 订单
        roomOrderView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The booking adapter starts empty, and obtainBookList later fills it with setUpdateData.
        roomOrderListAdapter = new RoomOrderAdapter(Collections.emptyList(), getActivity());
        roomOrderView.setAdapter(roomOrderListAdapter);
        // [sub] room  暂停
        pauseTimeView.setLayoutManager(new LinearLayoutManager(getActivity()));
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
                // rl_end is the detail drawer. Closing it resets the tab totals and every -1
                // total, so a manual room-price edit lasts only while this drawer stays open.
                if (view.getId() == R.id.rl_end) {
                    tv_good_tab_money.setText("(0)");
                    tv_room_tab_money.setText("(0)");
                    tvGoodTabMergeMoney.setText("(0)");


                    roomTotalMoneyBase = -1.;
                    totalRoomDiscount = -1.0;
                    totalRoomDiscountMoney = -1.;
                    totalGoodsDiscount = -1.;
                    totalAllMoney = -1.;
                    // Cleared before the reload so loadRoomByType does not reopen the panel that
                    // was just closed.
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
        roomExpanded.setLayoutManager(new LinearLayoutManager(this.homeActivity));
        roomExpanded.setAdapter(roomBaseExpandableListAdapter);

    }

    /**
     * 更新开关数据
     */
    private void updateSysSwitchInfo() {
        // Subscribes only when the shared parameter observable exists and the login is online. The
        // reply is only read and logged here, and nothing in this class stores it.
        if (ImpParamLoading.observable != null && !MyApplication.offineLogin)
            ImpParamLoading.observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        SysSwitchRes switchRes = SysSwitchRes.getSwitch(SysSwitchType.T219.getV());
                        Log.d("xxxxx", "isupdate:" + (switchRes.getSS_State() == 1));
                    });
    }

    /**
     * Posts the booking's TB_GID to cancel it. On success it reloads the booking list of the same
     * room so the cancelled row disappears.
     */
    private void cancelBookInfo(RoomOrderListBean roomOrderListBean, RoomBean roomBean) {
        String url = HttpAPI.HttpAPIOfficial.CANCEL_BOOK;
        RequestParams params = new RequestParams();
        params.put("TB_GID", roomOrderListBean.getTB_GID());
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes response) {
                obtainBookList(roomBean);
                ToastUtils.showShort("取消成功!");
            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);
            }
        });
    }

    /**
     * Creates the grid, its click routing, the tab listeners and the detail-tab toggles. It runs
     * once from onCreated.
     */
    private void initView() {
        mDualScreen = new DualScreen(getContext());
        // LOCK_MODE_LOCKED_CLOSED stops the user from swiping either drawer open, while openDrawer
        // and closeDrawer calls in code still work.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        dialog = LoadingDialog.loadingDialog(getContext(), 1);
        firstInto = false;
        gridLayoutManager = new GridLayoutManager(getContext(), 5);
        recycler_view.setLayoutManager(gridLayoutManager);

        recycler_view.addItemDecoration(new SpaceItemDecoration(0, 5));

        // Section adapter with one layout for room cards and one for type headers. It starts
        // empty, and buildData fills it.
        adapter = new SectionAdapter(R.layout.room_item, R.layout.room_head_item, new ArrayList<>());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Header rows have a null t, so a tap on a header does nothing.
                RoomBean roomBean = ((RoomBuildBean) adapter.getData().get(position)).t;
                if (roomBean == null) {
                    return;
                }
                selectRoomBean = roomBean;
                // Copies the type name from mTypes onto the room, because loadGoodsLayout shows it
                // as "type-room" in the picker title.
                for (RoomTypeBean roomTypeBean : mTypes) {
                    if (roomTypeBean.getGID().equals(roomBean.getTT_GID())) {
                        roomBean.setTT_Name(roomTypeBean.getTT_Name());
                        break;
                    }
                }

                // Every handled state calls cancelOccupy, and only state 3 passes true, doing
                // nothing else. States outside 0 to 4 do nothing at all.
                switch (roomBean.getTM_State()) {
                    case 0:
                        // A room that is not timed has no open dialog. The picker opens at once in
                        // open-table mode (where 0), so saving it posts OpenTableNoTime.
                        if (roomBean.gettM_IsTime() == 0) {
                            mDrawerLayout.closeDrawer(GravityCompat.END);
                            mDrawerLayout.openDrawer(GravityCompat.START);
                            loadGoodsLayout(roomBean, 0);
                        } else {
                            // A timed room first goes through OpenRoomDialog. Whatever it reports,
                            // the detail drawer closes and the grid reloads, and only caseValue 0
                            // with an Integer result of 1 goes on to the picker in add-goods mode.
                            new OpenRoomDialog(roomBean, new OpenRoomDialog.HandlerCallBack() {
                                @Override
                                public void handleCallBackEvent(int caseValue, Object object) {
                                    mDrawerLayout.closeDrawer(GravityCompat.END);
                                    loadRoomByType();
                                    int result = -1;
                                    if (object instanceof Integer) {
                                        result = (int) object;
                                    }
                                    if (caseValue == 0 && result == 1) {
                                        mDrawerLayout.openDrawer(GravityCompat.START);
                                        loadGoodsLayout(roomBean, 1);
                                    }
                                }
                            }).show(getFragmentManager(), "tag");
                        }
                        cancelOccupy(position, false);
                        break;
                    // States 1 and 2 open the detail drawer with tab type 0, so the room-charge
                    // tab is selected when both tabs exist.
                    case 1:
                    case 2:
                        mDrawerLayout.closeDrawer(GravityCompat.START);
                        mDrawerLayout.openDrawer(GravityCompat.END);
                        showRoomInfo(roomBean, roomBean.getGID(), 0);
                        cancelOccupy(position, false);
                        break;
                    // State 3 only marks this card to show its cancel overlay. The overlay's own
                    // button in SectionAdapter then calls cancelOccupy(RoomBean).
                    case 3:
                        cancelOccupy(position, true);
                        break;
                    case 4:
                        // State 4 opens the maintenance-complete dialog and reloads the grid when
                        // it reports back.
                        new RoomMaintainCompleteDialog(getActivity(), roomBean.getGID(), new InterfaceBack() {
                            @Override
                            public void onResponse(Object response) {
                                loadRoomByType();
                            }
                        }).show();
                        cancelOccupy(position, false);
                        break;
                }
            }
        });
        recycler_view.setAdapter(adapter);
        // The tab tag holds the type GID, and the all-types tab's tag is empty, which
        // loadRoomByType sends as null.
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TT_GID = tab.getTag().toString();
                loadRoomByType();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // initData resets the filters and reloads the room types. Their tab selection then loads
        // the grid.
        initData();

        // The four detail tabs (goods, room charge, bookings, merged orders) are one exclusive
        // group. Each click handler shows its own panel in green and hides the other three, so a
        // new tab must be added to all four handlers.
        rl_good_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                in_goods_layout.setVisibility(View.VISIBLE);
                tv_good_tab.setTextColor(getResources().getColor(R.color.green));
                tv_good_tab_money.setTextColor(getResources().getColor(R.color.green));
                good_tab_line.setVisibility(View.VISIBLE);

                in_room_layout.setVisibility(View.GONE);
                tv_room_tab.setTextColor(getResources().getColor(R.color.black));
                tv_room_tab_money.setTextColor(getResources().getColor(R.color.black));
                room_tab_line.setVisibility(View.GONE);

                inOrderLayout.setVisibility(View.GONE);
                tvOrderTab.setTextColor(getResources().getColor(R.color.black));
                orderTabLine.setVisibility(View.GONE);

                roomMergeLayout.setVisibility(View.GONE);
                tvGoodMergeTab.setTextColor(getResources().getColor(R.color.black));
                tvGoodTabMergeMoney.setTextColor(getResources().getColor(R.color.black));
                tvGoodTabMergeLine.setVisibility(View.GONE);
            }
        });
        rl_room_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                in_goods_layout.setVisibility(View.GONE);
                tv_good_tab.setTextColor(getResources().getColor(R.color.black));
                tv_good_tab_money.setTextColor(getResources().getColor(R.color.black));
                good_tab_line.setVisibility(View.GONE);

                inOrderLayout.setVisibility(View.GONE);
                tvOrderTab.setTextColor(getResources().getColor(R.color.black));
                orderTabLine.setVisibility(View.GONE);

                in_room_layout.setVisibility(View.VISIBLE);
                tv_room_tab.setTextColor(getResources().getColor(R.color.green));
                tv_room_tab_money.setTextColor(getResources().getColor(R.color.green));
                room_tab_line.setVisibility(View.VISIBLE);

                roomMergeLayout.setVisibility(View.GONE);
                tvGoodMergeTab.setTextColor(getResources().getColor(R.color.black));
                tvGoodTabMergeMoney.setTextColor(getResources().getColor(R.color.black));
                tvGoodTabMergeLine.setVisibility(View.GONE);
            }
        });
        // The bookings and merge tabs use NoDoubleClickListener. The goods and room tabs use plain
        // listeners and are also switched by code in loadInfoData.
        rlOrderTab.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                inOrderLayout.setVisibility(View.VISIBLE);
                tvOrderTab.setTextColor(getResources().getColor(R.color.green));
                orderTabLine.setVisibility(View.VISIBLE);

                in_room_layout.setVisibility(View.GONE);
                tv_room_tab.setTextColor(getResources().getColor(R.color.black));
                tv_room_tab_money.setTextColor(getResources().getColor(R.color.black));
                room_tab_line.setVisibility(View.GONE);

                in_goods_layout.setVisibility(View.GONE);
                tv_good_tab.setTextColor(getResources().getColor(R.color.black));
                tv_good_tab_money.setTextColor(getResources().getColor(R.color.black));
                good_tab_line.setVisibility(View.GONE);

                roomMergeLayout.setVisibility(View.GONE);
                tvGoodMergeTab.setTextColor(getResources().getColor(R.color.black));
                tvGoodTabMergeMoney.setTextColor(getResources().getColor(R.color.black));
                tvGoodTabMergeLine.setVisibility(View.GONE);
            }
        });
        goodMergeTab.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                roomMergeLayout.setVisibility(View.VISIBLE);
                tvGoodMergeTab.setTextColor(getResources().getColor(R.color.green));
                tvGoodTabMergeMoney.setTextColor(getResources().getColor(R.color.green));
                tvGoodTabMergeLine.setVisibility(View.VISIBLE);

                inOrderLayout.setVisibility(View.GONE);
                tvOrderTab.setTextColor(getResources().getColor(R.color.black));
                orderTabLine.setVisibility(View.GONE);

                in_room_layout.setVisibility(View.GONE);
                tv_room_tab.setTextColor(getResources().getColor(R.color.black));
                tv_room_tab_money.setTextColor(getResources().getColor(R.color.black));
                room_tab_line.setVisibility(View.GONE);

                in_goods_layout.setVisibility(View.GONE);
                tv_good_tab.setTextColor(getResources().getColor(R.color.black));
                tv_good_tab_money.setTextColor(getResources().getColor(R.color.black));
                good_tab_line.setVisibility(View.GONE);
            }
        });
        // Refresh reloads the room types (and through their tab selection the grid), spec
        // definitions, goods categories and page 1 of the goods with the loading dialog.
        ref_room.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                initData();

                getProductModel();
                getClassMsg();
                obtainHomeShop(true, true);
            }
        });
        // Called once, before loadInfoData starts hiding and showing ll_rule, ll_open_staff and
        // ll_timing inside this grid.
        glayout.saveViews();
    }

    /**
     * Returns the grid filters to all types and all states, highlights btn_all, and asks for the
     * room types again.
     */
    private void initData() {
        mTypes.clear();
        mDefaultType.clear();
        TT_GID = "";
        status = null;
        btn_all.setBackground(getContext().getResources().getDrawable(R.drawable.bg_5_green_sale));
        btn_all.setTextColor(getContext().getResources().getColor(R.color.white));
        btn_idle.setBackground(getContext().getResources().getDrawable(R.drawable.bg_5_sale));
        btn_idle.setTextColor(getContext().getResources().getColor(R.color.black));
        btn_use.setBackground(getContext().getResources().getDrawable(R.drawable.bg_5_sale));
        btn_use.setTextColor(getContext().getResources().getColor(R.color.black));
        loadTabData();
    }

    /**
     * Leaves the picker: the remark is cleared, the cart is emptied and the customer display
     * reset, and the start drawer closes.
     */
    private void closeChooseGoodPage() {
        inputRemark.setText("");
        inputRemark.setVisibility(View.GONE);
        mRemark = "";
        resetLeftList();
        mDrawerLayout.closeDrawer(GravityCompat.START);
    }

    /**
     * Rebuilds the type tabs from mTypes with a label such as name(count) and the type GID as tag.
     * TabLayout selects the first tab added to an empty layout, which fires onTabSelected and
     * loads the grid.
     */
    private void initTabs() {
        tab_layout.removeAllTabs();
        for (RoomTypeBean roomTypeBean : mTypes) {
            TabLayout.Tab tab = tab_layout.newTab();
            tab.setText(roomTypeBean.getTT_Name() + "(" + roomTypeBean.getTT_TableCount() + ")");
            tab.setTag(roomTypeBean.getGID());
            tab_layout.addTab(tab);
        }
        tab_layout.getTabAt(0).isSelected();
    }

    //加载房间类型
    private void loadTabData() {
        // An empty GID asks the server for every room type. Both mTypes and mDefaultType are
        // replaced only when data comes back.
        String url = HttpAPI.HttpAPIOfficial.ROOM_TYPE_LIST;
        RequestParams params = new RequestParams();
        params.put("GID", "");
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes response) {
                List<RoomTypeBean> typeBeans = response.getData(new TypeToken<List<RoomTypeBean>>() {
                }.getType());
                if (typeBeans != null) {
                    mTypes.clear();
                    mTypes.addAll(typeBeans);
                    // mDefaultType keeps only the server's types, while mTypes also gets the "全部"
                    // entry at index 0.
                    mDefaultType.clear();
                    mDefaultType.addAll(typeBeans);
                    // The count on the all-types tab is the sum over the server's types. Types
                    // with 4 and 6 tables give a tab showing 10.
                    int total = 0;
                    for (RoomTypeBean roomTypeBean : mTypes) {
                        total += roomTypeBean.getTT_TableCount();
                    }
                    // Its empty GID makes buildData skip this entry when grouping, and makes the
                    // tab load every type.
                    RoomTypeBean allType = new RoomTypeBean();
                    allType.setGID("");
                    allType.setTT_Name("全部");
                    allType.setTT_TableCount(total);
                    mTypes.add(0, allType);
                    initTabs();
                }
            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);
            }
        });
    }

    //设置灯状态
    private void switchLight(int tableState, String tableGid) {
        // tableState 1 switches the light on and 0 off. On success the grid reloads and the button
        // shows the opposite action.
        String url = HttpAPI.HttpAPIOfficial.TABLE_SWITCH_LIGHT;
        RequestParams params = new RequestParams();
        params.put("TM_GID", tableGid);
        params.put("TL_SwitchState", tableState);
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes response) {
                ToastUtils.showLong("操作成功");
                loadRoomByType();
                if (tableState == 1) {
                    iv_light_info.setImageResource(R.drawable.iv_open_light);
                    tv_light_info.setText("关灯");
                } else {
                    iv_light_info.setImageResource(R.drawable.iv_close_light);
                    tv_light_info.setText("开灯");
                }
            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);
            }
        });
    }

    private void loadRoomByType() {
        String url = HttpAPI.HttpAPIOfficial.FIND_HOUSE;
        RequestParams params = new RequestParams();
        // An empty TT_GID goes out as null and a null status as an empty string; the server then
        // returns every type or every state.
        params.put("TT_GID", TextUtils.isEmpty(TT_GID) ? null : TT_GID);
        if (status != null) {
            params.put("State", status);
        }else params.put("State", "");
        AsyncHttpUtils.postHttp(url,  params, new CallBack() {

            @Override
            public void onResponse(BaseRes res) {
                Type type = new TypeToken<List<RoomBean>>() {
                }.getType();
                List<RoomBean> roomBeans = res.getData(type);
                roomBeanList = roomBeans;
                buildData(roomBeans);
                // After each grid reload the open detail panel, if any, is refreshed from the
                // matching new RoomBean with tab type 0.
                if (selectRoomBean != null){
                    for (RoomBean r : roomBeans){
                        if (TextUtils.equals(r.getGID(), selectRoomBean.getGID())){
                            showRoomInfo(r,r.getGID(), 0);
                        }
                    }
                }
            }

            @Override
            public void onErrorResponse(Object res) {
                super.onErrorResponse(res);
            }

        });
    }

    /**
     * With a type filter, it writes one header for that type and places every returned room under
     * it. Without a filter, it groups rooms by each type in mTypes order and skips empty types.
     * Rooms A, B of type X and C of type Y give X, A, B, Y, C. Rooms whose TT_GID matches no type
     * are not shown.
     */
    private void buildData(List<RoomBean> roomBeans) {
        if (roomBeans != null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            List<RoomBuildBean> newData = new ArrayList<>();
            for (RoomTypeBean type : mTypes) {
                if (!TextUtils.isEmpty(TT_GID)) {
                    // 筛选
                    if (type.getGID().equals(TT_GID) && roomBeans != null && roomBeans.size() > 0) {
                        newData.add(new RoomBuildBean(true,type.getTT_Name()));
                        for (RoomBean r : roomBeans){
                            r.setTT_Name(type.getTT_Name());
                            newData.add(new RoomBuildBean(r));
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(type.getGID())) {
                        // 初始赋值
                        List<RoomBean> currList = new ArrayList<>();
                        for (RoomBean bean : roomBeans) {
                            if (type.getGID().equals(bean.getTT_GID())) {
                                bean.setTT_Name(type.getTT_Name());
                                currList.add(bean);
                            }
                        }
                        if (currList.size() > 0) {
                            newData.add(new RoomBuildBean(true,type.getTT_Name()));
                            for (RoomBean r : currList){
                                r.setTT_Name(type.getTT_Name());
                                newData.add(new RoomBuildBean(r));
                            }
                        }
                    }
                }
            }
            // All rows are added in one call after the old ones were cleared. The timer then
            // restarts on the new rows.
            adapter.addData(newData);
            startTime();
        }

    }

    /**
     * Public entry for the parent screen. It does nothing until initView has run.
     */
    public void reload() {
        if (!firstInto) {
            TT_GID = "";
            initData();
        }
    }

    @OnClick({R.id.btn_all, R.id.btn_idle,
            R.id.btn_not_pay, R.id.btn_use, R.id.room_info_close})
    public void onViewClicked(View view) {
        // Each state button sets status, highlights itself through updateButtonBg and reloads the
        // grid. The close button shuts both drawers, and the end drawer's close listener then
        // resets totals and reloads.
        switch (view.getId()) {
            case R.id.btn_all:
                status = null;
                updateButtonBg(btn_all);
                loadRoomByType();
                break;
            case R.id.btn_idle:
                status = 0;
                updateButtonBg(btn_idle);
                loadRoomByType();
                break;
            case R.id.btn_not_pay:
                status = 2;
                updateButtonBg(btn_not_pay);
                loadRoomByType();
                break;
            case R.id.btn_use:
                status = 1;
                updateButtonBg(btn_use);
                loadRoomByType();
                break;
            case R.id.room_info_close:
                mDrawerLayout.closeDrawer(Gravity.END);
                mDrawerLayout.closeDrawer(Gravity.START);
                break;
        }
    }

    /**
     * Paints all four state buttons as unselected, then the chosen one green with white text.
     */
    private void updateButtonBg(TextView btn) {
        btn_all.setBackground(getContext().getResources().getDrawable(R.drawable.bg_5_sale));
        btn_idle.setBackground(getContext().getResources().getDrawable(R.drawable.bg_5_sale));
        btn_use.setBackground(getContext().getResources().getDrawable(R.drawable.bg_5_sale));
        btn_not_pay.setBackground(getContext().getResources().getDrawable(R.drawable.bg_5_sale));


        btn_all.setTextColor(getContext().getResources().getColor(R.color.black));
        btn_idle.setTextColor(getContext().getResources().getColor(R.color.black));
        btn_use.setTextColor(getContext().getResources().getColor(R.color.black));
        btn_not_pay.setTextColor(getContext().getResources().getColor(R.color.black));

        btn.setBackground(getContext().getResources().getDrawable(R.drawable.bg_5_green_sale));
        btn.setTextColor(getContext().getResources().getColor(R.color.white));
    }

    /**
     * Restarts the minute timer on the current grid rows and recreates the float window. The
     * TimerTask runs on the Timer's own thread, so UI work is posted to refDateHandler.
     */
    private void startTime() {
        if (timer != null) {
            timer.cancel();
        }
        if (messageWindow != null) {
            messageWindow.close();
            messageWindow.showFloat();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            int count = 0;

            @Override
            public void run() {
                Log.e("zxxx", "timer run=================");

                // The first run comes at delay 0 and is skipped, so rooms first advance one minute
                // after a reload.
                if (count > 0) {
                    List<RoomBuildBean> list = adapter.getData();

                    for (int i = 0; i < list.size(); i++) {
                        RoomBean roomBean = list.get(i).t;
                        if (roomBean != null) {
                            // Rooms with no open-time text are skipped entirely, including the
                            // remaining-time countdown.
                            if (TextUtils.isEmpty(roomBean.getTM_Time())) {
                                continue;
                            }
                            if (roomBean.getTM_State() == 1) {
                                // Only rooms in state 1 advance. Their time text is parsed to
                                // minutes, and one minute is added when it is written back.
                                int time = DateTimeUtil.stringConvertMin(roomBean.getTM_Time());
                                if (roomBean.getTM_RemindNumber() != null && roomBean.getTM_RemindDone() != null) {
                                    // TM_RemindDone counts remaining minutes down by one per tick.
                                    // A room at 7 reaches 5 on the second tick, which sends the
                                    // warning; the meassge flag keeps it to one warning per room.
                                    roomBean.setTM_RemindDone(roomBean.getTM_RemindDone() - 1);
                                    if (roomBean.getTM_RemindDone() >= 0) {
                                        int remind = roomBean.getTM_RemindDone();
                                        if (remind <= 5 && remind >= 0 && !roomBean.isMeassge()) {
                                            Message msg = new Message();
                                            msg.what = 1;
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("room", roomBean);
                                            msg.setData(bundle);
                                            roomBean.setMeassge(true);
                                            refDateHandler.sendMessage(msg);
                                        }
                                    }
                                }
                                String timeStr = DateTimeUtil.minConvertDayHourMin(time + 1);
                                roomBean.setTM_Time(timeStr);
                            }
                        }

                    }
                    // A redraw message goes out on every tick after the first, even when no room
                    // changed.
                    Message msg = new Message();
                    msg.what = 0;
                    refDateHandler.sendMessage(msg);
                }
                count++;
            }
        }, 0, 60 * 1000);

    }

    /**
     * Clears the cancel flag on every card and sets it only on card p when isCancel is true, so at
     * most one card shows the cancel overlay.
     */
    private void cancelOccupy(int p, boolean isCancel) {
        if (adapter == null || adapter.getData() == null) {
            return;
        }
        List<RoomBuildBean> data = adapter.getData();
        for (RoomBuildBean r : data) {
            if (r.t != null) {
                r.t.setCancelOccupy(false);
            }
        }
        if (isCancel) {
            data.get(p).t.setCancelOccupy(true);
            adapter.notifyItemChanged(p);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Fetches one room's detail by TM_GID and passes type on as the tab choice to loadInfoData. An
     * empty GID returns at once, and an error leaves the panel as it was.
     */
    private void showRoomInfo(RoomBean bean, String TM_GID, int type) {
        if (TextUtils.isEmpty(TM_GID)) {
            return;
        }
        String url = HttpAPI.HttpAPIOfficial.TABLE_INFO;
        RequestParams params = new RequestParams();
        params.put("TM_GID", TM_GID);
        AsyncHttpUtils.postHttp(url,  params, new CallBack() {

            @Override
            public void onResponse(BaseRes res) {
                Type dataType = new TypeToken<RoomInfoBean.DataBean>() {
                }.getType();
                RoomInfoBean.DataBean dataBean = res.getData(dataType);
                if (dataBean != null) {
                    loadInfoData(bean,dataBean, type);
                }

            }

            @Override
            public void onErrorResponse(Object res) {

            }
        });
    }

    /**
     * Binds the chosen member to the room, or removes it when vipInfoMsg is null by sending a
     * fixed id instead of a member GID. On success the panel reloads with type 1, so the goods tab
     * is selected.
     */
    private void editRoomInfo(RoomBean roomBean, RoomInfoBean.DataBean dataBean, VipInfoMsg vipInfoMsg) {

        if (dataBean == null) {
            return;
        }
        String url = HttpAPI.HttpAPIOfficial.EDIT_TABLE_VIP;
        RequestParams params = new RequestParams();
        params.put("TM_GID", dataBean.getGID());
        params.put("VIP_GID", vipInfoMsg == null ? "00000" : vipInfoMsg.getGID());
        params.put("TT_GID", roomBean.getTT_GID());
        AsyncHttpUtils.postHttp(url,  params, new CallBack() {

            @Override
            public void onResponse(BaseRes res) {
                showRoomInfo(roomBean,dataBean.getGID(),1);
                ToastUtils.showLong("操作成功");
            }
        });

    }

    /**
     * Posts CLEAR_TABLE with TM_Type 3 for a room in state 3. On success it sets the card back to
     * state 0 locally instead of reloading the grid.
     */
    private void cancelOccupy(RoomBean bean) {
        String url = HttpAPI.HttpAPIOfficial.CLEAR_TABLE;
        RequestParams params = new RequestParams();
        params.put("TM_GID", bean.getGID());
        params.put("TM_Type", 3);
        AsyncHttpUtils.postHttp(url,  params, new CallBack() {

            @Override
            public void onResponse(BaseRes res) {
                mDrawerLayout.closeDrawer(Gravity.END);
                mDrawerLayout.closeDrawer(Gravity.START);
                ToastUtils.showLong("操作成功");
                bean.setCancelOccupy(false);
                bean.setTM_State(0);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Posts CLEAR_TABLE with TM_Type 1. On success both drawers close and the grid reloads.
     */
    private void clearTable(String TM_GID) {
        String url = HttpAPI.HttpAPIOfficial.CLEAR_TABLE;
        RequestParams params = new RequestParams();
        params.put("TM_GID", TM_GID);
        params.put("TM_Type", 1);
        AsyncHttpUtils.postHttp(url,  params, new CallBack() {

            @Override
            public void onResponse(BaseRes res) {
                mDrawerLayout.closeDrawer(Gravity.END);
                mDrawerLayout.closeDrawer(Gravity.START);
                ToastUtils.showLong("操作成功");
                loadRoomByType();

            }
        });


    }

    /**
     * isOut is passed as IsPowerOut: 1 or 0 from the pause dialog, always 0 on resume. On success
     * both drawers close and the grid reloads.
     */
    private void stopOrRun(String TM_GID, int isOut) {
        String url = HttpAPI.HttpAPIOfficial.STOP_RUN_ROOM;
        RequestParams params = new RequestParams();
        params.put("TM_GID", TM_GID);
        params.put("IsPowerOut", isOut);
        AsyncHttpUtils.postHttp(url,  params, new CallBack() {

            @Override
            public void onResponse(BaseRes res) {
                mDrawerLayout.closeDrawer(Gravity.END);
                mDrawerLayout.closeDrawer(Gravity.START);
                ToastUtils.showLong("操作成功");
                loadRoomByType();
            }
        });


    }

    // 分钟数转换为 天/小时/分钟
    private String convertTimeToCommon(RoomInfoBean.DataBean dataBean) {
        // Splits tM_TimeInt minutes into days, hours and minutes and skips zero parts. 1505
        // minutes is 1 day, 1 hour and 5 minutes, 60 gives only the hour part, and 0 gives an
        // empty string.
        BigDecimal minutesPerHour = BigDecimal.valueOf(1).multiply(BigDecimal.valueOf(60));
        BigDecimal minutesPerDay = minutesPerHour.multiply(BigDecimal.valueOf(24));
        BigDecimal totalMinutes = BigDecimal.valueOf(dataBean.gettM_TimeInt());
        BigDecimal days = totalMinutes.divide(minutesPerDay, 0, RoundingMode.DOWN);
        BigDecimal dayRemainder = totalMinutes.remainder(minutesPerDay);
        BigDecimal hours = dayRemainder.divide(minutesPerHour, 0, RoundingMode.DOWN);
        BigDecimal minutes = dayRemainder.remainder(minutesPerHour);

        StringBuilder sb = new StringBuilder();
        if (days.compareTo(BigDecimal.ZERO) > 0) {
            sb.append(days);
            sb.append("天");
        }
        if (hours.compareTo(BigDecimal.ZERO) > 0) {
            sb.append(hours);
            sb.append("小时");
        }
        if (minutes.compareTo(BigDecimal.ZERO) > 0) {
            sb.append(minutes);
            sb.append("分钟");
        }
        return sb.toString();
    }

    // Fills the room detail panel (info, member, tabs, totals) and wires its click handlers.
    private void loadInfoData(RoomBean roomBean, RoomInfoBean.DataBean dataBean, int tabType) {
        // Reset on each load, and PayDialog later receives this value.
        outMoney = 0;
        good_recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        room_info_recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Registered on every load, so the handler uses the room now shown. The confirmation text
        // includes the booking's name and phone.
        roomOrderListAdapter.registerClickListener(new CommonAdapter.OnItemClickListener<RoomOrderListBean>() {
            @Override
            public void onItemClickListenerCallBack(RoomOrderListBean itemBean, View v) {
                String tip = String.format("\u786e\u5b9a\u53d6\u6d88\u5ba2\u6237 %s,%s\u7684\u9884\u5b9a\u5417?", itemBean.getTB_Name(), itemBean.getTB_Phone());
                NoticeDialog.noticeDialog(getActivity(), "\u63d0\u793a", tip,
                        1, new InterfaceBack() {
                            @Override
                            public void onResponse(Object response) {
                                cancelBookInfo(itemBean, roomBean);
                            }
                        }).show();
            }
        });
        // Re-registered on each load so that cancelling a merge uses the current room's dataBean.
        roomBaseExpandableListAdapter.registerClickListener(new CommonAdapter.OnItemClickListener<MergeOrderBean>() {

            @Override
            public void onItemClickListenerCallBack(MergeOrderBean itemBean, View v) {
                NoticeDialog.noticeDialog(getActivity(), "\u63d0\u793a", "\u786e\u8ba4\u53d6\u6d88\u5408\u5e76\u5417?",
                        1, new InterfaceBack() {
                            @Override
                            public void onResponse(Object response) {
                                cancelRoomMerge(dataBean, itemBean);
                            }
                        }).show();
            }
        });
        obtainBookList(roomBean);

        // Both maps are emptied before the merge JSON is parsed again, so old merged orders do not
        // mix with new ones.
        goodsBeanList.clear();
        moneyBeanList.clear();
        if (!TextUtils.isEmpty(dataBean.gettM_MergeOrder())) {
            Type type = new TypeToken<List<MergeOrderBean>>() {
            }.getType();
            // Each merged order holds its goods and charges as further JSON strings, parsed here
            // into the maps under the order's index i so adapter positions match.
            List<MergeOrderBean> mergeOrderBeans = new Gson().fromJson(dataBean.gettM_MergeOrder(), type);
            for (int i = 0; i < mergeOrderBeans.size(); i++) {
                MergeOrderBean mergeOrderBean = mergeOrderBeans.get(i);
                Type goodType = new TypeToken<List<MergeOrderBean.GoodsBean>>() {
                }.getType();
                Type moneyType = new TypeToken<List<MergeOrderBean.MoneyBean>>() {
                }.getType();
                List<MergeOrderBean.GoodsBean> goodsBeans = new Gson().fromJson(mergeOrderBean.getTM_GoodsList(), goodType);
                List<MergeOrderBean.MoneyBean> moneyBeans = new Gson().fromJson(mergeOrderBean.getTM_MoneyList(), moneyType);
                goodsBeanList.put(i, goodsBeans);
                moneyBeanList.put(i, moneyBeans);
            }
            tvGoodTabMergeMoney.setText(String.format("(%s)", CommonUtils.convertDoubleToString(calculateMergeMoney())));
            tvMergeXj.setText(CommonUtils.convertDoubleToString(calculateMergeMoney()));
            roomBaseExpandableListAdapter.setUpdateData(mergeOrderBeans);
            roomBaseExpandableListAdapter.notifyDataSetChanged();
        }
        // Opens the picker in add-goods mode (where 1). Saving the cart then posts addGoods for
        // this room.
        ll_add_good.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.openDrawer(Gravity.START);
                loadGoodsLayout(roomBean, 1);
            }
        });
        ll_edit_info.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                new RoomInfoUpdateDialog(getActivity(), dataBean, roomBean, new InterfaceBack() {
                    @Override
                    public void onResponse(Object response) {
                        showRoomInfo(roomBean, dataBean.getGID(), 0);
                    }
                }).show();
            }
        });

        // Confirmation first, then clearTable with the room's GID.
        ll_clear_room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NoticeDialog.noticeDialog(getActivity(), "\u63d0\u793a", "\u53d6\u6d88\u540e\u5c06\u65e0\u6cd5\u6062\u590d\uff0c\u786e\u8ba4\u53d6\u6d88\uff1f",
                        1, new InterfaceBack() {
                            @Override
                            public void onResponse(Object response) {
                                clearTable(dataBean.getGID());
                            }

                            @Override
                            public void onErrorResponse(Object msg) {

                            }
                        });
            }
        });


        mergeRoom.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The merge dialog only closes both drawers here. Closing the end drawer triggers
                // onDrawerClosed, which reloads the grid.
                new RoomMergeDialog(homeActivity, dataBean, mTypes, roomBeanList, new OpenRoomDialog.HandlerCallBack<List<RoomBuildBean>>() {
                    @Override
                    public void handleCallBackEvent(int type, List<RoomBuildBean> roomTypes) {
                        mDrawerLayout.closeDrawer(Gravity.END);
                        mDrawerLayout.closeDrawer(Gravity.START);

                    }
                }).show(getFragmentManager(), "base");
            }
        });
        ll_replace_room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Untimed rooms use RoomChangeDialog and timed rooms ChessCardSwitchDialog; on
                // success both close the drawers and reload the room list.
                if (dataBean.gettM_IsTime() == 0) {
                    new RoomChangeDialog(getActivity(), mDefaultType, dataBean, new InterfaceBack() {
                        @Override
                        public void onResponse(Object response) {
                            mDrawerLayout.closeDrawer(Gravity.END);
                            mDrawerLayout.closeDrawer(Gravity.START);
                            loadRoomByType();
                        }
                    }).show();
                } else {
                    new ChessCardSwitchDialog(getActivity(), mDefaultType, roomBean, new InterfaceBack() {
                        @Override
                        public void onResponse(Object response) {
                            mDrawerLayout.closeDrawer(Gravity.END);
                            mDrawerLayout.closeDrawer(Gravity.START);
                            loadRoomByType();
                        }
                    }).show();
                }
            }
        });
        // The room counts as controllable when either relay reports the expected state text. If
        // either light is on it sends 0 (off), otherwise 1 (on), and if no relay qualifies it
        // shows a toast.
        ll_open_light.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (roomBean != null) {
                    if ("\u5728\u7ebf".equals(roomBean.getTL_RelayState()) || "\u5728\u7ebf".equals(roomBean.getTL_RelayState2())) {
                        if ("1".equals(roomBean.getTL_State()) || "1".equals(roomBean.getTL_State2())) {
                            switchLight(0, roomBean.getGID());
                        } else {
                            switchLight(1, roomBean.getGID());
                        }
                    } else {
                        ToastUtils.showLong("\u672a\u7ed1\u5b9a\u706f\u63a7\u8bbe\u5907\u6216\u706f\u63a7\u8bbe\u5907\u4e0d\u5728\u7ebf");
                    }
                } else {
                    ToastUtils.showLong("\u672a\u7ed1\u5b9a\u706f\u63a7\u8bbe\u5907\u6216\u706f\u63a7\u8bbe\u5907\u4e0d\u5728\u7ebf");
                }
            }
        });

        // Totals still at -1 are sent as 0. The amounts themselves come from the labels and fields
        // filled in below.
        ll_to_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                toJieSuan(dataBean.getGID(),dataBean.gettC_GID() , totalRoomDiscountMoney == -1.0 ? 0 : totalRoomDiscountMoney,
                        totalRoomDiscount == -1.0 ? 0 : totalRoomDiscount, totalGoodsDiscount == -1.0 ? 0 : totalGoodsDiscount,
                        PayDialog.OrderType.FTXF);
            }
        });

        // Rooms that are not timed hide rule, staff, timing, light and pause controls. Timed rooms
        // show them again, since the same views are reused for every room.
        if (dataBean.gettM_IsTime() == 0) {
            glayout.hideView(ll_rule);
            glayout.hideView(ll_open_staff);
            glayout.hideView(ll_timing);
            ll_light_info.setVisibility(View.GONE);
            ll_pause_info.setVisibility(View.GONE);
            tv_title_staff.setVisibility(View.GONE);
        } else {
            glayout.showView(ll_rule);
            glayout.showView(ll_open_staff);
            glayout.showView(ll_timing);
            ll_light_info.setVisibility(View.VISIBLE);
            ll_pause_info.setVisibility(View.VISIBLE);
            tv_title_staff.setVisibility(View.VISIBLE);
        }
        String roomName = NullUtils.noNullHandle(dataBean.getTM_Name()).toString();
        String roomPeopleNum = "";
        if (dataBean.getTM_People() != null) {
            roomPeopleNum = roomPeopleNum + dataBean.getTM_People();
        }

        room_info_name.setText(roomName);
        // The people count is shown in brackets only when TM_People is set.
        room_info_num.setText(TextUtils.isEmpty(roomPeopleNum) ? "" : ("(" + roomPeopleNum + "\u4eba)"));

        int vipType = 0;
        // For a room without a member, dashes are shown and mVipDetail is cleared. Otherwise name,
        // balance and points come from dataBean, and the level arrives later from an asynchronous
        // lookup by card that also fills mVipDetail.
        if (TextUtils.isEmpty(dataBean.getVIP_GID()) || TextUtils.equals(dataBean.getVIP_Card(), "00000")) {
            info_vip_name.setText("\u6563\u5ba2");
            info_vip_level.setText("-");
            info_vip_balance.setText("-");
            info_vip_integral.setText("-");
            info_vip_button.setText("\u4f1a\u5458");
            mVipDetail = null;
        } else {
            vipType = 1;
            info_vip_button.setText("\u6563\u5ba2");
            info_vip_name.setText(NullUtils.noNullHandle(dataBean.getVIP_Name()).toString());
            info_vip_balance.setText(NullUtils.noNullHandle(dataBean.getVIP_Balance()).toString());
            info_vip_integral.setText(NullUtils.noNullHandle(dataBean.getVIP_Integral()).toString());
            if (!TextUtils.isEmpty(dataBean.getVIP_Card())) {
                new ImpOnlyVipMsg().vipMsgSelect(dataBean.getVIP_Card(), new InterfaceBack<VipInfoMsg>() {
                    @Override
                    public void onResponse(VipInfoMsg response) {
                        if (response != null) {
                            mVipDetail = response;
                            info_vip_level.setText(NullUtils.noNullHandle(response.getVG_Name()).toString());
                        }
                    }

                    @Override
                    public void onErrorResponse(Object msg) {

                    }
                });
            }
        }

        room_info_open_time.setText(NullUtils.noNullHandle(dataBean.getTM_StartTime()).toString());
        room_info_total_time.setText(NullUtils.noNullHandle(convertTimeToCommon(dataBean)).toString());


        // Shown as actual/billed, with null or 0 as "-". Actual 3 and billed 4 give "3/4", actual
        // null and billed 4 give "-/4".
        String actualPeopleNum = (dataBean.getTM_ActualPeople() == null || dataBean.getTM_ActualPeople() == 0) ? "-" : dataBean.getTM_ActualPeople() + "";
        String billedPeopleNum = (dataBean.getTM_People() == null || dataBean.getTM_People() == 0) ? "-" : dataBean.getTM_People() + "";
        room_info_people_num.setText(actualPeopleNum + "/" + billedPeopleNum);

        room_info_rule.setText(NullUtils.noNullHandle(dataBean.getTM_TRName()).toString());

        room_info_timing.setText(dataBean.getTM_RemindNumber() == null ? "-" : dataBean.getTM_RemindNumber() + "\u5206\u949f");
        room_info_remark.setText((TextUtils.isEmpty(dataBean.getTM_Remark())) ? "-" : dataBean.getTM_Remark());


        // State 1 shows a pause button, hidden for reserved rooms, for device 8 and for rooms that
        // are not timed. State 2 shows a resume button, and other states hide the row.
        if (dataBean.getTM_State() == 1) {
            iv_pause_time.setImageResource(R.drawable.iv_pause_time);
            tv_pause_time.setText("\u6682\u505c");
            if (dataBean.gettM_IsReserved() == 1 || dataBean.gettM_Device() == 8) {
                ll_pause_info.setVisibility(View.GONE);
            } else {
                if (dataBean.gettM_IsTime() == 1) {
                    ll_pause_info.setVisibility(View.VISIBLE);
                } else {
                    ll_pause_info.setVisibility(View.GONE);
                }
            }
        } else if (dataBean.getTM_State() == 2) {
            iv_pause_time.setImageResource(R.drawable.iv_restart_time);
            tv_pause_time.setText("\u6062\u590d");
            ll_pause_info.setVisibility(View.VISIBLE);
        } else {
            iv_pause_time.setImageResource(R.drawable.iv_restart_time);
            tv_pause_time.setText("\u6062\u590d");
            ll_pause_info.setVisibility(View.GONE);
        }
        // Sets the light button to the action it will take, on the same rule as the light click
        // handler.
        if ("\u5728\u7ebf".equals(roomBean.getTL_RelayState()) || "\u5728\u7ebf".equals(roomBean.getTL_RelayState2())) {
            if ("1".equals(roomBean.getTL_State()) || "1".equals(roomBean.getTL_State2())) {
                iv_light_info.setImageDrawable(getResources().getDrawable(R.drawable.iv_open_light));
                tv_light_info.setText("\u5173\u706f");
            } else {
                iv_light_info.setImageDrawable(getResources().getDrawable(R.drawable.iv_close_light));
                tv_light_info.setText("\u5f00\u706f");
            }
        } else {
            iv_light_info.setImageDrawable(getResources().getDrawable(R.drawable.iv_close_light));
            tv_light_info.setText("\u5f00\u706f");
        }
        ll_pause_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In state 1 the pause dialog's boolean becomes IsPowerOut 1 or 0. In other states
                // a confirmation resumes with 0.
                if (dataBean.getTM_State() == 1) {
                    new RoomPauseDialog(getActivity(), new InterfaceBack<Boolean>() {
                        @Override
                        public void onResponse(Boolean response) {
                            stopOrRun(dataBean.getGID(), response ? 1 : 0);
                        }
                    }).show();
                } else {
                    String tip = (dataBean.getTM_State() == 1) ? "\u786e\u8ba4\u6682\u505c\u8ba1\u8d39\uff1f" : "\u786e\u8ba4\u6062\u590d\u8ba1\u8d39\uff1f";
                    NoticeDialog.noticeDialog(getActivity(), "\u6062\u590d", tip,
                            1, new InterfaceBack() {
                                @Override
                                public void onResponse(Object response) {
                                    stopOrRun(dataBean.getGID(), 0);
                                }

                                @Override
                                public void onErrorResponse(Object msg) {

                                }
                            });
                }
            }
        });
        // With no staff JSON, device 8 rooms show a self-service label and others a dash.
        // Otherwise the staff names are joined with commas.
        if (TextUtils.isEmpty(dataBean.getTM_EMInfo()) || TextUtils.equals(dataBean.getTM_EMInfo(), "[]")) {
            if (dataBean.gettM_Device() == 8) {
                room_info_staff.setText("\u81ea\u52a9");
            } else {
                room_info_staff.setText("-");
            }
        } else {
            Type type = new TypeToken<List<RoomEmlBean>>() {
            }.getType();
            List<RoomEmlBean> eml = new Gson().fromJson(dataBean.getTM_EMInfo(), type);
            StringBuilder sb = new StringBuilder();
            if (eml != null) {
                for (int i = 0; i < eml.size(); i++) {
                    if (i == eml.size() - 1) {
                        sb.append(eml.get(i).getEM_Name());
                    } else {
                        sb.append(eml.get(i).getEM_Name() + ",");
                    }
                }
            }
            room_info_staff.setText(TextUtils.isEmpty(sb.toString()) ? "-" : sb.toString());
        }
        // A room price edited by hand in this panel takes the place of the server's table money
        // until the drawer closes. Goods plus room money gives the first total shown.
        double roomMoney = roomTotalMoneyBase != -1.0 ? roomTotalMoneyBase : dataBean.getTM_MoneyTable();
        double goodsMoney = dataBean.getTM_MoneyGoods();
        double totalMoney = CommonUtils.add(goodsMoney, roomMoney);
        tv_info_total_money.setText(Decima2KeeplUtil.stringToDecimal(totalMoney + ""));
        // vipType is copied into a final local so the click handler knows whether to pick a member
        // or drop one.
        int finalVipType = vipType;
        info_vip_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalVipType == 0) {
                    selectMemberDialog = new SelectMemberDialog(getActivity(), "", new SelectMemberDialog.HandlerMemberCallback() {
                        @Override
                        public void handlerCallBackMessage(VipInfoMsg vipInfoMsg) {
                            mVipDetail = vipInfoMsg;
                            editRoomInfo(roomBean, dataBean, mVipDetail);
                        }
                    });
                    selectMemberDialog.show(getChildFragmentManager(), "selectMember");
                } else {
                    NoticeDialog.noticeDialog(getActivity(), "\u63d0\u793a", "\u786e\u8ba4\u5207\u6362\u4e3a\u6563\u5ba2\uff1f", 1,
                            new InterfaceBack() {
                                @Override
                                public void onResponse(Object response) {
                                    mVipDetail = null;
                                    editRoomInfo(roomBean, dataBean, mVipDetail);
                                }

                                @Override
                                public void onErrorResponse(Object msg) {
                                }
                            });
                }
            }
        });


        // The bookings tab appears only for reserved rooms.
        if (roomBean.gettM_IsReserved() == 1) {
            rlOrderTab.setVisibility(View.VISIBLE);
        } else {
            rlOrderTab.setVisibility(View.GONE);
        }

        // The pause-history block is shown only when the stop-time JSON is present, and its list
        // is emptied otherwise.
        if (!TextUtils.isEmpty(dataBean.gettM_StopTime2())) {
            roomPauseLayout.setVisibility(View.VISIBLE);
            Type type = new TypeToken<List<RoomPauseTimeBean>>() {
            }.getType();
            List<RoomPauseTimeBean> roomPauseTimeBeans = new Gson().fromJson(dataBean.gettM_StopTime2(), type);
            roomPauseTimeOrderAdapter.setUpdateData(roomPauseTimeBeans);
            roomPauseTimeOrderAdapter.notifyDataSetChanged();
        } else {
            roomPauseLayout.setVisibility(View.GONE);
            roomPauseTimeOrderAdapter.setUpdateData(new ArrayList<>());
            roomPauseTimeOrderAdapter.notifyDataSetChanged();
        }

        // The merge tab shows only when the merge JSON is not empty or "[]", and it always starts
        // unselected.
        if (TextUtils.isEmpty(dataBean.gettM_MergeOrder()) || TextUtils.equals(dataBean.gettM_MergeOrder(), "[]")) {
            goodMergeTab.setVisibility(View.GONE);
            roomMergeLayout.setVisibility(View.GONE);
            tvGoodMergeTab.setTextColor(getResources().getColor(R.color.black));
            tvGoodTabMergeMoney.setTextColor(getResources().getColor(R.color.black));
            tvGoodTabMergeLine.setVisibility(View.GONE);
        } else {
            goodMergeTab.setVisibility(View.VISIBLE);
            tvGoodMergeTab.setTextColor(getResources().getColor(R.color.black));
            tvGoodTabMergeMoney.setTextColor(getResources().getColor(R.color.black));
            tvGoodTabMergeLine.setVisibility(View.GONE);
        }


        // The room-charge tab appears only when the charge list has rows. It starts selected, and
        // the goods section below may hand the selection to goods.
        if (TextUtils.isEmpty(dataBean.gettM_MoneyList()) || "[]".equals(dataBean.gettM_MoneyList())) {
            rl_room_tab.setVisibility(View.GONE);
            in_room_layout.setVisibility(View.GONE);
        } else {
            rl_room_tab.setVisibility(View.VISIBLE);

            tv_room_tab_money.setText("(" + Decima2KeeplUtil.stringToDecimal(roomMoney + "") + ")");
            tv_room_xj.setText(Decima2KeeplUtil.stringToDecimal(NullUtils.noNullHandle(roomMoney).toString()));
            in_room_layout.setVisibility(View.VISIBLE);
            tv_room_tab.setTextColor(getResources().getColor(R.color.green));
            tv_room_tab_money.setTextColor(getResources().getColor(R.color.green));
            room_tab_line.setVisibility(View.VISIBLE);

            // The charge adapter is rebuilt only while no manual edit exists. After an edit,
            // reloads keep the edited rows until the drawer closes. The room discount starts as
            // table total minus table money.
            if (roomTotalMoneyBase == -1.0) {
                Type type = new TypeToken<List<RoomListInfoBean>>() {
                }.getType();
                List<RoomListInfoBean> roomListInfoBeans = new Gson().fromJson(dataBean.gettM_MoneyList(), type);
                totalRoomDiscountMoney =dataBean.getTM_MoneyTableTotal()-dataBean.getTM_MoneyTable();
                roomListInfoAdapter = new RoomListInfoAdapter(R.layout.item_room_info, roomListInfoBeans, roomMoney, totalMoney);
                room_info_recycler_view.setAdapter(roomListInfoAdapter);
                roomListInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    // Holds each row's first-seen price, so a discount is always measured from the
                    // original. A row at 100 edited to 80 has discount 20; edited again to 90 it
                    // has 10, not -10.
                    private final HashMap<Integer, Double> originMoney = new HashMap<>();

                    @Override
                    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, final int position) {
                        if (view.getId() == R.id.tv_room_modify_price) {
                            final RoomListInfoBean roomGoodBean = roomListInfoBeans.get(position);
                            if (originMoney.get(position) == null) {
                                originMoney.put(position, roomGoodBean.getMoney());
                            }
                            double newMoney = roomGoodBean.getMoney();
                            modifyRoomConsumePriceDialog = new ModifyRoomConsumePriceDialog(getActivity(), originMoney.get(position),
                                    newMoney, new InterfaceBack() {
                                @Override
                                public void onResponse(Object response) {
                                    // The dialog returns text that parseDouble reads. The new
                                    // price and its discount from the original are stored on the
                                    // row, then every row is summed again.
                                    roomGoodBean.setMoney(Double.parseDouble((String) response));
                                    roomGoodBean.setRoomDiscountMoney(CommonUtils.del(originMoney.get(position), Double.parseDouble((String) response)));
                                    double discountMoney = 0;
                                    double everyMoney = 0;
                                    for (RoomListInfoBean roomListInfoBean : roomListInfoBeans) {
                                        discountMoney = CommonUtils.add(roomListInfoBean.getRoomDiscountMoney(), discountMoney);
                                        everyMoney = CommonUtils.add(roomListInfoBean.getMoney(), everyMoney);
                                    }
                                    totalRoomDiscount = discountMoney;
                                    tv_room_xj.setText(CommonUtils.convertDoubleToString(everyMoney));
                                    tv_room_tab_money.setText(String.format("(%s)", CommonUtils.convertDoubleToString(everyMoney)));
                                    // The tab labels look like "(12.50)". Stripping the first and
                                    // last character gives back the number, so all three labels
                                    // must keep that bracketed form.
                                    double goodMoney = Double.parseDouble(tv_good_tab_money.getText().toString().substring(1, tv_good_tab_money.getText().toString().length() - 1));
                                    double roomTotalMoney = Double.parseDouble(tv_room_tab_money.getText().toString().substring(1, tv_room_tab_money.getText().toString().length() - 1));
                                    double mergeMoney = Double.parseDouble(tvGoodTabMergeMoney.getText().toString().substring(1, tvGoodTabMergeMoney.getText().toString().length() - 1));
                                    tv_info_total_money.setText(CommonUtils.convertDoubleToString(CommonUtils.add(CommonUtils.add(goodMoney, roomTotalMoney), mergeMoney)));
                                    roomTotalMoneyBase = everyMoney;
                                    roomListInfoAdapter.notifyDataSetChanged();

                                }
                            });
                            modifyRoomConsumePriceDialog.show();

                        }
                    }
                });
            }
        }

        double goodsTotalMoney = 0;
        if (TextUtils.isEmpty(dataBean.getTM_GoodsList()) || "[]".equals(dataBean.getTM_GoodsList())) {
            rl_good_tab.setVisibility(View.GONE);
            in_goods_layout.setVisibility(View.GONE);
            // A room that is not timed and has no goods still shows an empty goods tab, selected,
            // with its goods money.
            if (dataBean.gettM_IsTime() == 0) {
                rl_good_tab.setVisibility(View.VISIBLE);

                tv_good_tab_money.setText("(" + Decima2KeeplUtil.stringToDecimal(goodsMoney + "") + ")");
                tv_room_good_xj.setText(Decima2KeeplUtil.stringToDecimal(goodsMoney + ""));
                in_goods_layout.setVisibility(View.VISIBLE);
                tv_good_tab.setTextColor(getResources().getColor(R.color.green));
                tv_good_tab_money.setTextColor(getResources().getColor(R.color.green));
                good_tab_line.setVisibility(View.VISIBLE);
            }
        } else {
            rl_good_tab.setVisibility(View.VISIBLE);
            tv_good_tab_money.setText("(" + Decima2KeeplUtil.stringToDecimal(goodsMoney + "") + ")");
            tv_room_good_xj.setText(Decima2KeeplUtil.stringToDecimal(goodsMoney + ""));

            // When both tabs are present, tabType picks the selected one: 0 leaves the room
            // tab selected, and any other value selects goods.
            if ((rl_room_tab.getVisibility() == View.VISIBLE)) {
                // tabType 0 (a card tap or a reload) keeps the room tab selected, while any other
                // value (after a goods edit) moves the selection to goods.
                if (tabType == 0) {
                    in_goods_layout.setVisibility(View.GONE);
                    tv_good_tab.setTextColor(getResources().getColor(R.color.black));
                    tv_good_tab_money.setTextColor(getResources().getColor(R.color.black));
                    good_tab_line.setVisibility(View.GONE);
                } else {
                    in_room_layout.setVisibility(View.GONE);

                    tv_room_tab.setTextColor(getResources().getColor(R.color.black));
                    tv_room_tab_money.setTextColor(getResources().getColor(R.color.black));
                    room_tab_line.setVisibility(View.GONE);

                    in_goods_layout.setVisibility(View.VISIBLE);
                    tv_good_tab.setTextColor(getResources().getColor(R.color.green));
                    tv_good_tab_money.setTextColor(getResources().getColor(R.color.green));
                    good_tab_line.setVisibility(View.VISIBLE);
                }

            } else {
                in_goods_layout.setVisibility(View.VISIBLE);
                tv_good_tab.setTextColor(getResources().getColor(R.color.green));
                tv_good_tab_money.setTextColor(getResources().getColor(R.color.green));
                good_tab_line.setVisibility(View.VISIBLE);
            }

            room_good_empty.setVisibility(View.GONE);
            Type type = new TypeToken<List<RoomGoodBean>>() {
            }.getType();
            // The goods adapter is built from the parsed list. The child-click handlers below
            // change that same list before posting it.
            final List<RoomGoodBean> roomGoodBeans = new Gson().fromJson(dataBean.getTM_GoodsList(), type);
            mGoodsAdapter = new GoodsAdapter(R.layout.item_room_good, roomGoodBeans, dataBean, roomBean);
            good_recycler_view.setAdapter(mGoodsAdapter);
            double sl = 0;
            for (RoomGoodBean roomGoodBean : roomGoodBeans) {
                sl += roomGoodBean.getPM_Number();
            }
            tv_room_good_num.setText(Decima2KeeplUtil.stringToDecimalNew(sl + ""));
            // Goods list total is quantity times price, so 2×15 plus 1×10 is 40. If the server's
            // goods money is 36, the goods discount becomes 4.
            for (RoomGoodBean roomGoodBean : roomGoodBeans) {
                double add = CommonUtils.mul(roomGoodBean.getPM_Number(), roomGoodBean.getPM_Price());
                goodsTotalMoney = CommonUtils.add(add, goodsTotalMoney);
            }
            totalGoodsDiscount = CommonUtils.del(goodsTotalMoney, goodsMoney);
            mGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, final int position) {
                    switch (view.getId()) {
                        // The return dialog gives the quantity left. At or below 0 the row is
                        // removed, otherwise its quantity is set, and then the whole list is
                        // posted.
                        case R.id.item_room_good_del:
                            RoomGoodBean item = roomGoodBeans.get(position);
                            returnDialog = new RoomGoodReturnDialog(getActivity(), dataBean.getGID(), item, new InterfaceBack() {
                                @Override
                                public void onResponse(Object response) {
                                    double remaining = (double) response;
                                    if (Double.compare(remaining, 0) <= 0) {
                                        mGoodsAdapter.remove(position);
                                    } else {
                                        item.setPM_Number(remaining);
                                    }
                                    editRoomGoods1(roomBean, dataBean.getGID(), 1);
                                }
                            });
                            returnDialog.show();
                            break;
                        case R.id.item_room_good_update:
                            RoomGoodBean gItem = roomGoodBeans.get(position);
                            // The update dialog returns a changed RoomGoodBean, which replaces the
                            // row before the whole list is posted.
                            updateRoomGoodByInfoDialog = new UpdateRoomGoodByInfoDialog(getActivity(), gItem, allModelList, new InterfaceBack() {
                                @Override
                                public void onResponse(Object response) {
                                    RoomGoodBean item = (RoomGoodBean) response;
                                    mGoodsAdapter.setData(position, item);
                                    editRoomGoods1(roomBean, dataBean.getGID(), 1);
                                }
                            });
                            updateRoomGoodByInfoDialog.show();
                            break;
                    }
                }
            });
        }

        double goodMoney = Double.parseDouble(tv_good_tab_money.getText().toString().substring(1, tv_good_tab_money.getText().toString().length() - 1));
        double roomTotalMoney = Double.parseDouble(tv_room_tab_money.getText().toString().substring(1, tv_room_tab_money.getText().toString().length() - 1));
        double mergeMoney = Double.parseDouble(tvGoodTabMergeMoney.getText().toString().substring(1, tvGoodTabMergeMoney.getText().toString().length() - 1));

        // totalAllMoney is the total before discounts: merged money plus the goods list total plus
        // the server's table total. PayDialog receives it next to the net total shown on screen.
        totalAllMoney = CommonUtils.add(mergeMoney, CommonUtils.add(goodsTotalMoney, dataBean.getTM_MoneyTableTotal()));

        tv_info_total_money.setText(CommonUtils.convertDoubleToString(CommonUtils.add(CommonUtils.add(goodMoney, roomTotalMoney), mergeMoney)));
    }

    /**
     * Sends the goods as form fields with indexed keys such as TableGoods[0][PM_Name], with staff
     * nested one level further. An empty list goes out as an empty array. On success it reloads
     * the panel on the goods tab.
     */
    private void editRoomGoods(RoomBean bean, String tmGid, int operation) {
        List<RoomGoodBean> data = mGoodsAdapter.getData();
        Log.e("zxxx", "list size = " + data.size());
        String url = HttpAPI.HttpAPIOfficial.EDIT_ROOM_GOODS;
        RequestParams params = new RequestParams();
        params.put("Operation", operation);
        params.put("TM_GID", tmGid);
        if (data != null && data.size() > 0) {
            for (int index = 0; index < data.size(); index++) {
                params.put("TableGoods[" + index + "][PM_Code]", data.get(index).getPM_Code());
                params.put("TableGoods[" + index + "][PM_Discount]", Double.valueOf(data.get(index).getPM_Discount()));
                params.put("TableGoods[" + index + "][PM_GID]", data.get(index).getPM_GID());
                params.put("TableGoods[" + index + "][PM_IsGive]", data.get(index).getPM_IsGive());
                params.put("TableGoods[" + index + "][PM_IsPoint]", Double.valueOf(data.get(index).getPM_IsPoint()));
                params.put("TableGoods[" + index + "][PM_Modle]", data.get(index).getPM_Modle());
                params.put("TableGoods[" + index + "][PM_Money]", Double.valueOf(data.get(index).getPM_Money()));
                params.put("TableGoods[" + index + "][PM_Name]", data.get(index).getPM_Name());
                params.put("TableGoods[" + index + "][PM_Number]", Double.valueOf(data.get(index).getPM_Number()));
                params.put("TableGoods[" + index + "][PM_Point]", Double.valueOf(data.get(index).getPM_Point()));
                params.put("TableGoods[" + index + "][PM_Price]", Double.valueOf(data.get(index).getPM_Price()));
                // 员工
                if (data.get(index).getTM_EMInfo() != null && data.get(index).getTM_EMInfo().size() > 0) {
                    for (int em = 0; em < data.get(index).getTM_EMInfo().size(); em++) {
                        params.put("TableGoods[" + index + "][TM_EMInfo][" + em + "][Commission]", Double.valueOf(data.get(index).getTM_EMInfo().get(em).getCommission()));
                        params.put("TableGoods[" + index + "][TM_EMInfo][" + em + "][EM_Name]", data.get(index).getTM_EMInfo().get(em).getEM_Name());
                        params.put("TableGoods[" + index + "][TM_EMInfo][" + em + "][GID]", data.get(index).getTM_EMInfo().get(em).getGID());
                    }
                }
            }
        } else {
            params.put("TableGoods", new ArrayList<>());
        }
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                showRoomInfo(bean, tmGid, 1);
                ToastUtils.showLong("操作成功");
            }
        });
    }

    /**
     * Sends the adapter's whole goods list as one JSON body with the login token header. A success
     * reply dismisses the return and update dialogs and reloads the panel on the goods tab, while
     * a failure is only logged.
     */
    private void editRoomGoods1(RoomBean bean, String tmGid, int operation) {
        List<RoomGoodBean> data = mGoodsAdapter.getData();
        EditGoodsPostBean postBean = new EditGoodsPostBean();
        postBean.setOperation(operation);
        postBean.setTM_GID(tmGid);
        postBean.setTableGoods(data);
        String json = new Gson().toJson(postBean);

        String url = HttpAPI.HttpAPIOfficial.EDIT_ROOM_GOODS;
        OkHttpUtil.getDefault(this).doPostAsync(
                HttpInfo.Builder().setUrl(url)
                        .setRequestType(1)
                        .addHead("user-token", MyApplication.loginBean.getUM_Token() == null ? "" : MyApplication.loginBean.getUM_Token())
                        .setContentType("application/json")
                        .addParamJson(json)
                        .build(),
                new com.okhttplib.callback.Callback() {
                    @Override
                    public void onFailure(HttpInfo info) throws IOException {
                        Log.e("zxxx", "editRoomGoods1 onFailure = " + info.getRetDetail());
                    }

                    @Override
                    public void onSuccess(HttpInfo info) throws IOException {
                        String retDetail = info.getRetDetail();
                        Type type = new TypeToken<BaseRes>() {
                        }.getType();
                        BaseRes baseRes = new Gson().fromJson(retDetail, type);
                        if (baseRes.isSuccess()) {
                            if (returnDialog != null && returnDialog.isShowing()) {
                                returnDialog.dismiss();
                            }
                            if (updateRoomGoodByInfoDialog != null && updateRoomGoodByInfoDialog.isShowing()) {
                                updateRoomGoodByInfoDialog.dismiss();
                            }
                            showRoomInfo(bean, tmGid, 1);
                            ToastUtils.showLong("操作成功");
                        } else {
                            Log.e("zxxx", "onSuccess getMsg = " + baseRes.getMsg());

                        }
                    }
                }
        );
    }


    private void toJieSuan(String roomGID, String tcGID, double roomDiscountMoney, double roomDiscount, double goodsDiscount, PayDialog.OrderType orderType) {
        // Order type 3, outMoney and the three discounts go to PayDialog together with the room
        // subtotal label, the total before discounts and the net total label. The order number is
        // generated with the "KT" prefix.
        payDialog = new PayDialog(getActivity(), 3, outMoney, 0,
                roomDiscountMoney, roomDiscount, goodsDiscount,
                tv_room_xj.getText().toString(),
                String.valueOf(totalAllMoney == -1 ? 0 : totalAllMoney),
                tv_info_total_money.getText().toString(),
                mVipDetail, orderType, "", roomGID, tcGID, CreateOrder.createOrder("KT"), new InterfaceBack() {
            @Override
            public void onResponse(Object response) {
                payDialog.dismiss();
                if (response != null) {
                    String orderNo = "";
                    String printType = "";
                    // The result is either an array holding the order number and print type, or
                    // just the order number. Only print type "1" prints the finished table order.
                    if (response instanceof String[]) {
                        String[] results = (String[]) response;
                        orderNo = results[0];
                        printType = results[1];
                    } else {
                        orderNo = response.toString();
                    }
                    if (!TextUtils.isEmpty(printType)) {
                        if ("1".equals(printType)) {
                            HttpGetPrintContents.FTXFTABLE(getContext(), orderNo, "已完成");
                        }
                    }
                    mDrawerLayout.closeDrawer(Gravity.END);
                    mDrawerLayout.closeDrawer(Gravity.START);
                    loadRoomByType();
                }
            }
        });
        payDialog.show();
    }


    /**
     * Opens the picker for one room. where 0 saves by opening the table, any other value adds
     * goods to it. Listeners are set again on every open so they capture this room.
     */
    private void loadGoodsLayout(RoomBean bean, int where) {
        obtainHomeShop(true, true);
        // The cart prices for the member bound to the room, or for no member when mVipDetail is
        // null.
        mVipMsg = mVipDetail;
        showOrHideVipInfo(mVipDetail);
        mEtLoginAccount.requestFocus();
        im_clear.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                resetLeftList();
                inputRemark.setText("");
                inputRemark.setVisibility(View.GONE);
                mRemark = "";
            }
        });

        mEtLoginAccount.setOnEditorActionListener(new MyOnEditorActionListener(getActivity()) {
            @Override
            public void onEditorAction(String keywords) {
                if (!TextUtils.isEmpty(mEtLoginAccount.getText().toString())) {
                    // A search through the keyboard action asks for page 1 as a scan: load-more
                    // turns off, and a single result is added to the cart automatically.
                    obtainHomeShop(keywords, 1, false, true, false, true, true);
                    mEtLoginAccount.setText("");
                }
            }
        });

        mEtLoginAccount.setOnKeyListener((v, keyCode, event) -> {
            // Both this listener and the editor-action listener may fire for one key press. Each
            // one clears the field after searching and only searches when the field is non-empty,
            // so the second handler does not repeat the search. Returning true consumes the key.
            if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                if (!TextUtils.isEmpty(mEtLoginAccount.getText().toString())) {
                    obtainHomeShop(mEtLoginAccount.getText().toString(), 1, false, true, false, true, true);
                    mEtLoginAccount.setText("");
                }
                return true;
            }
            return false;
        });

        //备注
        rl_remark.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                AddRemarkDialog.addRemarkDialog(getActivity(), "订单备注", mRemark, "取消", new InterfaceBack() {
                    @Override
                    public void onResponse(Object response) {
                        // The remark dialog returns the text "null" to clear the remark. Any other
                        // text is kept and the label shows "已添加".
                        if (!TextUtils.isEmpty(response.toString())) {
                            if ("null".equals(response.toString())) {
                                mRemark = "";
                                inputRemark.setText("");
                                inputRemark.setVisibility(View.GONE);
                            } else {
                                mRemark = response.toString();
                                inputRemark.setText("已添加");
                                inputRemark.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
            }
        });
        member_bg_layout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                selectMemberDialog = new SelectMemberDialog(getActivity(), "", new SelectMemberDialog.HandlerMemberCallback() {
                    @Override
                    public void handlerCallBackMessage(VipInfoMsg response) {
                        selectedVIP(response);
                    }
                });
                selectMemberDialog.show(getChildFragmentManager(), "selectMember");
            }
        });

        tv_room_add_name.setText(bean.getTT_Name() + "-" + bean.getTM_Name());


        goodsList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads page 1 without the loading dialog. Load-more asks for
                // the next page, which the error callback rolls back on failure.
                obtainHomeShop(false, true);
            }

            @Override
            public void onLoadMore() {
                obtainHomeShop("", ++PageIndex, false, false, true);
            }
        });
        // Glide image requests pause while the goods list is dragged or settling and resume when
        // it stops, so images do not load during a fling.
        goodsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        try {
                            if (getContext() != null) {
                                Glide.with(getContext()).resumeRequests();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        try {
                            if (getContext() != null) {
                                Glide.with(getContext()).pauseRequests();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        try {
                            if (getContext() != null) {
                                Glide.with(getContext()).pauseRequests();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });
        ll_add_back.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                closeChooseGoodPage();
            }
        });

        tv_save_order.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Saving needs at least one cart line. where picks opening the table or adding
                // goods.
                if (mShopLeftList != null && mShopLeftList.size() > 0) {
                    if (where == 0) {
                        OpenTableNoTime(bean.getGID());
                    } else {
                        addGoods(bean, bean.getGID());
                    }
                } else {
                    ToastUtils.showLong("未选择任何商品，请选择商品");
                }
            }
        });

    }

    // 房间开台，无时间-确认开台
    private void OpenTableNoTime(String RID) {
        // Builds one RoomNoTimeGoodBean per cart line. PM_Info is itself a JSON string of a
        // RoomPmInfoBean, nested inside the posted body.
        List<RoomNoTimeGoodBean> openTableGoods = new ArrayList<>();
        for (int i = 0; i < mShopLeftList.size(); i++) {
            RoomNoTimeGoodBean roomNoTimeGoodBean = new RoomNoTimeGoodBean();
            roomNoTimeGoodBean.setPM_Code(mShopLeftList.get(i).getPM_Code());
            //只有类型的类型是3的时候，PM_Type才为10
            if (Double.compare(mShopLeftList.get(i).getPM_IsService(), 3) == 0) {
                // Lines whose PM_IsService is 3 get PM_Type 10; every other line gets 0.
                roomNoTimeGoodBean.setPM_Type(10);
            } else {
                roomNoTimeGoodBean.setPM_Type(0);
            }
            roomNoTimeGoodBean.setPM_GID(mShopLeftList.get(i).getGID());
            roomNoTimeGoodBean.setPM_IsGive(0);
            roomNoTimeGoodBean.setPM_Modle(mShopLeftList.get(i).getPM_Modle());
            // Money, price and discount are rounded by twoDouble before posting. The quantity is
            // posted as it stands.
            roomNoTimeGoodBean.setPM_Money(Decima2KeeplUtil.twoDouble(mShopLeftList.get(i).getAllprice()));
            roomNoTimeGoodBean.setPM_Name(mShopLeftList.get(i).getPM_Name());
            roomNoTimeGoodBean.setPM_Number(mShopLeftList.get(i).getNum());
            roomNoTimeGoodBean.setPM_Point(mShopLeftList.get(i).getEachPoint());
            roomNoTimeGoodBean.setPM_IsPoint(mShopLeftList.get(i).getPM_IsPoint());
            roomNoTimeGoodBean.setPM_Price(Decima2KeeplUtil.twoDouble(mShopLeftList.get(i).getJisuanPrice()));
            roomNoTimeGoodBean.setPM_Discount(Decima2KeeplUtil.twoDouble(mShopLeftList.get(i).getPD_Discount()));
            //商品详情
            RoomPmInfoBean pmInfoBean = new RoomPmInfoBean();
            pmInfoBean.setPT_GID(mShopLeftList.get(i).getPT_ID());
            pmInfoBean.setPM_ActivePrice(-1.0);
            pmInfoBean.setPM_MemPrice(mShopLeftList.get(i).getPM_MemPrice());
            pmInfoBean.setPM_GradePrice(-1.0);
            pmInfoBean.setPM_OldPrice(mShopLeftList.get(i).getPM_UnitPrice());
            pmInfoBean.setPM_IsService(mShopLeftList.get(i).getPM_IsService());
            pmInfoBean.setPM_IsDiscount(mShopLeftList.get(i).getPM_IsDiscount());
            // Activity type and group count arrive as numeric text such as "11.0", so they go
            // through parseDouble before the int cast. Empty text gives -1 and 0.
            pmInfoBean.setPM_ActiveType(TextUtils.isEmpty(mShopLeftList.get(i).getPM_ActiveType()) ? -1 : (int) Double.parseDouble(mShopLeftList.get(i).getPM_ActiveType()));
            pmInfoBean.setPM_EmployLimit(0);
            pmInfoBean.setLA_VG("");
            pmInfoBean.setPM_SpecialOfferMoney(mShopLeftList.get(i).getPM_SpecialOfferMoney());
            pmInfoBean.setPM_SpecialOfferValue(mShopLeftList.get(i).getPM_SpecialOfferValue());
            pmInfoBean.setPM_MinDisCountValue(mShopLeftList.get(i).getPM_MinDisCountValue());
            pmInfoBean.setPM_FixedIntegralValue(mShopLeftList.get(i).getPM_FixedIntegralValue());
            pmInfoBean.setIsState(0);
            pmInfoBean.setRemark(mShopLeftList.get(i).getRoomAddGoodRemark());
            pmInfoBean.setPM_GroupGID(mShopLeftList.get(i).getPM_GroupGID()); //套餐编号
            pmInfoBean.setPM_Modle(mShopLeftList.get(i).getPM_Modle());
            pmInfoBean.setPM_BigImg(mShopLeftList.get(i).getPM_BigImg());
            pmInfoBean.setPM_Number(mShopLeftList.get(i).getNum());
            pmInfoBean.setPM_Code(mShopLeftList.get(i).getPM_Code());
            Log.e("zxxx", "mShopLeftList.get(i) getPM_GroupGID = " + mShopLeftList.get(i).getPM_GroupGID());
            Log.e("zxxx", "mShopLeftList.get(i) getGroupCount = " + mShopLeftList.get(i).getGroupCount());
            pmInfoBean.setPM_GroupCount(TextUtils.isEmpty(mShopLeftList.get(i).getGroupCount()) ? 0 : (int) Double.parseDouble(mShopLeftList.get(i).getGroupCount()));
            pmInfoBean.setPM_Name(mShopLeftList.get(i).getPM_Name());
            pmInfoBean.setPM_Price(mShopLeftList.get(i).getJisuanPrice());
            // The grade ratio is posted with fixed values: point ratio 0, discount ratio -1 and an
            // empty grade GID.
            RoomPmInfoBean.PMVGRatioBean pmvgRatioBean = new RoomPmInfoBean.PMVGRatioBean();
            pmvgRatioBean.setPointRatio(0.0);
            pmvgRatioBean.setDisRatio(-1.0);
            pmvgRatioBean.setVG_GID("");

            pmInfoBean.setPM_VGRatio(pmvgRatioBean);
            String pmInfoString = new Gson().toJson(pmInfoBean);
            roomNoTimeGoodBean.setPM_Info(pmInfoString);
            openTableGoods.add(roomNoTimeGoodBean);
        }
        RoomNoTimePostBean postBean = new RoomNoTimePostBean();
        postBean.setOperation(0);
        postBean.setTM_GID(RID);
        postBean.setRemark(mRemark);
        postBean.setTM_Remark("");

        postBean.setTableGoods(openTableGoods);

        String jsonString = new Gson().toJson(postBean);
        String url = HttpAPI.HttpAPIOfficial.OPEN_TABLE_NO_TIME;
        OkHttpUtil.getDefault(this).doPostAsync(
                HttpInfo.Builder().setUrl(url)
                        .setRequestType(1)
                        .addHead("user-token", MyApplication.loginBean.getUM_Token() != null ? MyApplication.loginBean.getUM_Token() : "")
                        .setContentType("application/json")
                        .addParamJson(jsonString)
                        .build(), new com.okhttplib.callback.Callback() {
                    @Override
                    public void onFailure(HttpInfo info) throws IOException {
                        info.getRetDetail();
                    }

                    @Override
                    public void onSuccess(HttpInfo info) throws IOException {
                        String detail = info.getRetDetail();
                        Type type = new TypeToken<BaseRes>() {
                        }.getType();
                        Gson gson = new Gson();
                        BaseRes res = gson.fromJson(detail, type);
                        // Success leaves the picker and reloads the grid. A server refusal shows
                        // its message, and a transport failure does nothing visible.
                        if (res.isSuccess()) {
                            //开台成功
                            closeChooseGoodPage();
                            loadRoomByType();
                        } else {
                            ToastUtils.showLong(res.getMsg());
                        }
                    }
                });
    }

    // 添加商品
    private void addGoods(RoomBean roomBean, String RID) {
        // Same per-line payload as OpenTableNoTime, but posted to EDIT_ROOM_GOODS without
        // TM_Remark and without PM_Price inside PM_Info. Success leaves the picker and reloads the
        // panel on the goods tab.
        List<RoomNoTimeGoodBean> openTableGoods = new ArrayList<>();
        for (int i = 0; i < mShopLeftList.size(); i++) {
            RoomNoTimeGoodBean roomNoTimeGoodBean = new RoomNoTimeGoodBean();
            roomNoTimeGoodBean.setPM_Code(mShopLeftList.get(i).getPM_Code());
            //只有类型的类型是3的时候，PM_Type才为10
            if (Double.compare(mShopLeftList.get(i).getPM_IsService(), 3) == 0) {
                roomNoTimeGoodBean.setPM_Type(10);
            } else {
                roomNoTimeGoodBean.setPM_Type(0);
            }
            roomNoTimeGoodBean.setPM_GID(mShopLeftList.get(i).getGID());
            roomNoTimeGoodBean.setPM_IsGive(0);
            roomNoTimeGoodBean.setPM_Modle(mShopLeftList.get(i).getPM_Modle());
            roomNoTimeGoodBean.setPM_Money(Decima2KeeplUtil.twoDouble(mShopLeftList.get(i).getAllprice()));
            roomNoTimeGoodBean.setPM_Name(mShopLeftList.get(i).getPM_Name());
            roomNoTimeGoodBean.setPM_Number(mShopLeftList.get(i).getNum());
            roomNoTimeGoodBean.setPM_Point(mShopLeftList.get(i).getEachPoint());
            roomNoTimeGoodBean.setPM_IsPoint(mShopLeftList.get(i).getPM_IsPoint());
            roomNoTimeGoodBean.setPM_Price(Decima2KeeplUtil.twoDouble(mShopLeftList.get(i).getJisuanPrice()));
            roomNoTimeGoodBean.setPM_Discount(Decima2KeeplUtil.twoDouble(mShopLeftList.get(i).getPD_Discount()));
            //商品详情
            RoomPmInfoBean pmInfoBean = new RoomPmInfoBean();
            pmInfoBean.setPT_GID(mShopLeftList.get(i).getPT_ID());
            pmInfoBean.setPM_ActivePrice(-1.0);
            pmInfoBean.setPM_MemPrice(mShopLeftList.get(i).getPM_MemPrice());
            pmInfoBean.setPM_GradePrice(-1.0);
            pmInfoBean.setPM_OldPrice(mShopLeftList.get(i).getPM_UnitPrice());
            pmInfoBean.setPM_IsService(mShopLeftList.get(i).getPM_IsService());
            pmInfoBean.setPM_IsDiscount(mShopLeftList.get(i).getPM_IsDiscount());
            pmInfoBean.setPM_ActiveType(TextUtils.isEmpty(mShopLeftList.get(i).getPM_ActiveType()) ? -1 : (int) Double.parseDouble(mShopLeftList.get(i).getPM_ActiveType()));
            pmInfoBean.setPM_EmployLimit(0);
            pmInfoBean.setLA_VG("");
            pmInfoBean.setPM_SpecialOfferMoney(mShopLeftList.get(i).getPM_SpecialOfferMoney());
            pmInfoBean.setPM_SpecialOfferValue(mShopLeftList.get(i).getPM_SpecialOfferValue());
            pmInfoBean.setPM_MinDisCountValue(mShopLeftList.get(i).getPM_MinDisCountValue());
            pmInfoBean.setPM_FixedIntegralValue(mShopLeftList.get(i).getPM_FixedIntegralValue());
            pmInfoBean.setIsState(0);
            pmInfoBean.setRemark(mShopLeftList.get(i).getRoomAddGoodRemark());
            pmInfoBean.setPM_GroupGID(mShopLeftList.get(i).getPM_GroupGID()); //套餐编号
            pmInfoBean.setPM_Modle(mShopLeftList.get(i).getPM_Modle());
            pmInfoBean.setPM_BigImg(mShopLeftList.get(i).getPM_BigImg());
            pmInfoBean.setPM_Number(mShopLeftList.get(i).getNum());
            pmInfoBean.setPM_Code(mShopLeftList.get(i).getPM_Code());
            pmInfoBean.setPM_GroupCount(TextUtils.isEmpty(mShopLeftList.get(i).getGroupCount()) ? 0 : (int) Double.parseDouble(mShopLeftList.get(i).getGroupCount()));
            pmInfoBean.setPM_Name(mShopLeftList.get(i).getPM_Name());
            RoomPmInfoBean.PMVGRatioBean pmvgRatioBean = new RoomPmInfoBean.PMVGRatioBean();
            pmvgRatioBean.setPointRatio(0.0);
            pmvgRatioBean.setDisRatio(-1.0);
            pmvgRatioBean.setVG_GID("");

            pmInfoBean.setPM_VGRatio(pmvgRatioBean);
            String pmInfoString = new Gson().toJson(pmInfoBean);
            roomNoTimeGoodBean.setPM_Info(pmInfoString);
            openTableGoods.add(roomNoTimeGoodBean);
        }
        RoomNoTimePostBean postBean = new RoomNoTimePostBean();
        postBean.setOperation(0);
        postBean.setTM_GID(RID);
        postBean.setRemark(mRemark);

        postBean.setTableGoods(openTableGoods);

        String jsonString = new Gson().toJson(postBean);
        String url = HttpAPI.HttpAPIOfficial.EDIT_ROOM_GOODS;
        OkHttpUtil.getDefault(this).doPostAsync(
                HttpInfo.Builder().setUrl(url)
                        .setRequestType(1)
                        .addHead("user-token", MyApplication.loginBean.getUM_Token() != null ? MyApplication.loginBean.getUM_Token() : "")
                        .setContentType("application/json")
                        .addParamJson(jsonString)
                        .build(), new com.okhttplib.callback.Callback() {
                    @Override
                    public void onFailure(HttpInfo info) throws IOException {
                        info.getRetDetail();
                    }

                    @Override
                    public void onSuccess(HttpInfo info) throws IOException {
                        String detail = info.getRetDetail();
                        Type type = new TypeToken<BaseRes>() {
                        }.getType();
                        Gson gson = new Gson();
                        BaseRes res = gson.fromJson(detail, type);
                        // Only success is handled. A refusal or transport failure leaves the
                        // picker open with the cart intact.
                        if (res.isSuccess()) {
                            //成功
                            closeChooseGoodPage();
                            showRoomInfo(roomBean, RID, 1);
                        }
                    }
                });
    }

    /**
     * 清空购物车
     */
    private void resetLeftList() {
        // Clears the whole-order discount along with the cart, so the next cart starts without it.
        allDiscount = -1;
        // Devices other than SUNMI and LANDI get the init command on the parent's serial port,
        // when that port exists.
        if (!MyApplication.IS_SUNMI_POS_DEVICE && !MyApplication.IS_LANDI_POS_DEVICE) {
            if (mfg.mSerialPortManager != null) {
                mfg.mSerialPortManager.sendBytes(EpsonPosPrinterCommand.ESC_INIT);
            }
        }
        mShopLeftList.clear();
        mShopLeftAdapter.notifyDataSetChanged();
        mTvHeji.setText("0.00");
        tvGoodUnit.setText("件");
        tvNumTotal.setText("0");
        // No row is checked once the cart is empty.
        leftpos = -1;
        // The second screen gets an empty list and 0.00, by broadcast on LANDI and through
        // GuestShowPresentation elsewhere.
        if (MyApplication.IS_LANDI_POS_DEVICE) {
            Bundle bundle = new Bundle();
            ArrayList<Parcelable> parcelableList = new ArrayList<>();
            bundle.putParcelableArrayList("data", parcelableList);
            bundle.putString("allmoney", "0.00");
            mDualScreen.sendDataBroadcast("com.weldetix.yushangpu.loaddata", bundle, null);
        } else {
            GuestShowPresentation.loadData(new ArrayList<>(), "0.00");
        }
    }

    private void getProductModel() {
        // Replaces the local spec table for the current account with the server list and keeps the
        // same list in allModelList.
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.GOODSMODEL, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                HelperSQLite.getInstance(getContext()).clearModelTable(getContext(), MyApplication.currentAccount);
                Type type = new TypeToken<List<GoodsModelBean>>() {
                }.getType();
                allModelList = res.getData(type);
                for (GoodsModelBean goodsModelBean : allModelList) {
                    HelperSQLite.getInstance(getContext()).insertModelData(goodsModelBean, MyApplication.currentAccount);
                }
            }
        });
    }

    // 查询商品
    public void obtainHomeShop(boolean isnoitem, boolean mIsOnclik) {
        // Shortcut with an empty search.
        obtainHomeShop("", isnoitem, mIsOnclik);
    }

    public void obtainHomeShop(String search, boolean isnoitem, boolean mIsOnclik) {
        // Resets paging to page 1. The caller's third flag goes into the 5-argument form's
        // showSkeleton position, and that form's mIsOnclik is false.
        PageIndex = 1;
        obtainHomeShop(search, 1, isnoitem, mIsOnclik, false);
    }

    public void obtainHomeShop(String search, int pageIndex, boolean isnoitem, boolean showSkeleton, boolean mIsOnclik) {
        // Adds mIsScan false and onclik false, so plain page loads never trigger the single-result
        // auto-add.
        obtainHomeShop(search, pageIndex, isnoitem, showSkeleton, mIsOnclik, false, false);
    }

    public void obtainHomeShop(String search, final int pageIndex, boolean isnoitem, boolean showSkeleton, boolean mIsOnclik, boolean mIsScan, boolean onclik) {
        if (isnoitem) {
            // isnoitem decides whether the loading dialog covers the request.
            dialog.show();
        }
        PageIndex = pageIndex;
        // Remembers whether this load was a scan, because loadAdapter and getItemViewType read
        // mIsSearch after the reply.
        mIsSearch = mIsScan;
        new ImpShopHome().shoplist(getContext(), pageIndex, PageSize, PT_GID, search, showSkeleton, mIsOnclik, mIsScan, 0, new InterfaceBack<BasePageRes>() {
            @Override
            public void onResponse(BasePageRes t) {
                Type type = new TypeToken<List<ShopMsg>>() {
                }.getType();
                List<ShopMsg> shopMsgs = t.getData(type);
                CommonUtils.setPdDiscount(shopMsgs);
                boolean isDontShowWeightDialog = t.isDontShowWeightDialog();
                MyApplication.isTypeTC = false;
                // isTypeTC is cleared first and set if any item on this page has PM_IsService 3.
                for (int i = 0; i < shopMsgs.size(); i++) {
                    /*判断是否套餐*/
                    if (shopMsgs.get(i).getPM_IsService() == 3) {
                        /*是*/
                        MyApplication.isTypeTC = true;
                    }
                }
                loadAdapter(shopMsgs, t.getDataCount(), onclik, isDontShowWeightDialog);
            }

            @Override
            public void onErrorResponse(Object data) {
                // Rolls back a failed load-more page only if no newer request changed PageIndex. A
                // failed page 3 puts PageIndex back to 2, so the next load-more asks for 3 again.
                if (pageIndex > 1 && PageIndex == pageIndex) {
                    PageIndex = pageIndex - 1;
                }
                dialog.dismiss();
                goodsList.refreshComplete();
                goodsList.loadMoreComplete();
            }
        });
    }

    private void loadAdapter(List<ShopMsg> shopMsgList, int totalCount, boolean mIsOnclik, boolean isDontShowWeightDialog) {
        // Page 1 replaces the goods list and later pages append.
        if (PageIndex == 1) {
            goodListAdapter.getShopMsgList().clear();
        }
        goodListAdapter.notifyDataSetChanged();
        goodListAdapter.addShopMsgList(shopMsgList);
        goodListAdapter.notifyChanged(mIsOnclik);
        goodListAdapter.setDontShowWeightDialog(isDontShowWeightDialog);

        goodsList.refreshComplete();
        goodsList.loadMoreComplete();
        // Load-more stays on only while the server reports more items than are loaded and the list
        // is not a search. With 60 items and pages of 25, it is on after 50 and off after 60.
        if (mIsSearch) {
            goodsList.setLoadingMoreEnabled(false);
        } else {
            goodsList.setLoadingMoreEnabled(totalCount > goodListAdapter.getShopMsgList().size());
        }
        dialog.dismiss();
    }

    /**
     * 获取商品分类
     */
    private void getClassMsg() {
        String url = HttpAPI.HttpAPIOfficial.PRODUCTTYPE;
        RequestParams parms = new RequestParams();
        // Asks for the categories with SortType 0. The reply replaces the list and adds two tabs
        // of its own in front.
        parms.put("SortType", 0);
        AsyncHttpUtils.postHttp(url, parms, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                Type type = new TypeToken<List<ClassMsg>>() {
                }.getType();
                List<ClassMsg> list = res.getData(type);
                mClassMsgList.clear();
                mClassMsgList.addAll(list);
                ClassMsg allClass = new ClassMsg();
                allClass.setChose(true);
                allClass.setPT_Name("全部");
                allClass.setGID("");
                // An all-goods entry with an empty GID goes to index 0 and a combo entry with GID
                // "combo" to index 1. The same list is also published on MyApplication.
                mClassMsgList.add(0, allClass);

                ClassMsg classMsg = new ClassMsg();
                classMsg.setChose(false);
                classMsg.setPT_Name("套餐");
                classMsg.setGID("combo");
                mClassMsgList.add(1, classMsg);

                MyApplication.mClassMsgList = mClassMsgList;
                initTab();
            }
        });
    }

    private void initTab(){
        // Old listeners are removed before the tabs are rebuilt, and the new one is added only
        // after, so the automatic first-tab selection does not start a goods load.
        goodTabLayout.clearOnTabSelectedListeners();
        goodTabLayout.removeAllTabs();
        for (ClassMsg msg : mClassMsgList) {
            TabLayout.Tab newTab = goodTabLayout.newTab();
            newTab.view.setBackgroundResource(R.color.transparent);
            newTab.setText(msg.getPT_Name());
            newTab.setTag(msg.getGID());
            goodTabLayout.addTab(newTab);
        }
        goodTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each tab sets PT_GID from its tag and loads page 1 with the loading dialog. Tabs
                // after the first also reset the separate all-goods button to unchecked.
                if (tab.getPosition()==0) {
                    PT_GID = tab.getTag().toString();
                    obtainHomeShop(true,true);
                } else {
                    PT_GID = tab.getTag().toString();
                    obtainHomeShop(true,true);

                    if (tab.getPosition()>0){
                        tabAll.setTextColor(getContext().getResources().getColor(R.color.text66));
                        tabAll.setBackground(getContext().getResources().getDrawable(R.drawable.good_all_tab_nocheck));
                        tabAllIndicator.setVisibility(View.GONE);

                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });
        tabAll.setVisibility(View.VISIBLE);
        tabAllIndicator.setVisibility(View.GONE);
        tabAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selects tab 0 and marks the button checked. If tab 0 is already selected,
                // TabLayout reports a reselection, which does not reload the goods.
                goodTabLayout.getTabAt(0).select();
                tabAll.setTextColor(getContext().getResources().getColor(R.color.white));
                tabAll.setBackground(getContext().getResources().getDrawable(R.drawable.good_all_tab_check));
                tabAllIndicator.setVisibility(View.GONE);
            }
        });
    }
    public void addLeftList(ShopMsg shopMsg,boolean isPre){
        // Returns early when the cart holds just one line with an empty GID, or when any line is a
        // count-consumption line (getJiciGoods 1), which cannot share a cart.
        mShopLeftAdapter.setType(0);
        if (mShopLeftList.size()==1&&TextUtils.isEmpty(mShopLeftList.get(0).getGID()))return;
        if (mShopLeftList.size()>0){
            for (ShopMsg msg : mShopLeftList) {
                if (msg.getJiciGoods()==1){
                    ToastUtils.showLong("计次消费不能和其它消费同时进行");
                    return;
                }
            }
        }

        double addnum = 1;
        // With the zero-stock switch on, plain goods (service 0) are refused at stock 0 or below,
        // and a stock below 1 adds only what is left. Stock 0.4 adds 0.4.
        if (BasicSwitchPresenter.isZeroStock&&shopMsg.getPM_IsService()==0){
            if (shopMsg.getStock_Number()<=0){
                ToastUtils.showLong("当前库存不足");
                return;
            }else{
                if (shopMsg.getStock_Number()<1){
                    addnum = shopMsg.getStock_Number();
                }
            }
        }



        // Weighed plain goods go through the weighing dialog when the hardware setup is on and
        // isPre is false. The dialog's text result becomes the quantity.
        if (GetPrintSet.HARDWARE_SETUP_IS_OPEN&&shopMsg.getPM_WhetherToWeigh()==1&&!isPre&&shopMsg.getPM_IsService()==0){
            if (MyApplication.IS_ROCK_POS_DEVICE){
                //通过串口读取电子秤重量
                SerialPortManager serialPortManager = new SerialPortManager();
                // Devices with the ROCK flag open the scale's serial port before showing the
                // dialog, and the dismiss listener closes it.
                serialPortManager.openSerialPort(new File("/dev/ttyS3"), 9600);
                weighDialog = new WhetherToWeighNewDialog(getActivity(), shopMsg, new InterfaceBack() {
                    @Override
                    public void onResponse(Object object) {
                        if (!TextUtils.isEmpty(object.toString())){
                            try {
                                // The weight is read through BigDecimal. Text that is not a number
                                // is logged and nothing is added.
                                BigDecimal bigDecimal =  new BigDecimal(object.toString());
                                double value = bigDecimal.doubleValue();
                                shopMsg.setNum(value);
                                addShopLeftList(shopMsg,value);
                            } catch ( NumberFormatException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                });
                // The port is closed when the dialog goes away, whether weighed or cancelled.
                weighDialog.setOnDismissListener(d -> serialPortManager.closeSerialPort());
            }else{
                weighDialog = new WhetherToWeighNewDialog(getActivity(), shopMsg, new InterfaceBack() {
                    @Override
                    public void onResponse(Object object) {
                        if (!TextUtils.isEmpty(object.toString())){
                            try {
                                BigDecimal bigDecimal =  new BigDecimal(object.toString());
                                double value = bigDecimal.doubleValue();
                                shopMsg.setNum(value);
                                addShopLeftList(shopMsg,value);
                            } catch ( NumberFormatException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                });
            }

            weighDialog.show();
        }else {
            // Combos (service 3) and plain goods with a group count of 0 or 1 go straight in.
            // Weighed goods reuse the quantity already on shopMsg, others use addnum.
            if (shopMsg.getPM_IsService()==3||(shopMsg.getPM_IsService()==0&&(Double.valueOf(shopMsg.getGroupCount())==1
                    ||Double.valueOf(shopMsg.getGroupCount())==0))){
                if (GetPrintSet.HARDWARE_SETUP_IS_OPEN&&shopMsg.getPM_WhetherToWeigh()==1) {
                    addShopLeftList(shopMsg,shopMsg.getNum());
                } else {
                    addShopLeftList(shopMsg,addnum);
                }
            }else   {
                if (Double.valueOf(shopMsg.getGroupCount())==1
                        ||Double.valueOf(shopMsg.getGroupCount())==0){
                    if (GetPrintSet.HARDWARE_SETUP_IS_OPEN&&shopMsg.getPM_WhetherToWeigh()==1&&shopMsg.getPM_IsService()==0) {
                        addShopLeftList(shopMsg,shopMsg.getNum());
                    } else {
                        addShopLeftList(shopMsg,addnum);
                    }
                }else {
                    // Goods with several spec variants fetch the variant list of their group, and
                    // the spec dialog then picks one to add.
                    dialog.show();
                    String url = HttpAPI.HttpAPIOfficial.GROUPGOODS_LIST;
                    RequestParams params = new RequestParams();
                    params.put("GroupGID", shopMsg.getPM_GroupGID());
                    double finalAddnum = addnum;
                    AsyncHttpUtils.postHttp(url, params, new CallBack() {
                        @Override
                        public void onResponse(BaseRes res) {
                            dialog.dismiss();
                            List<ShopMsg> goodslist = res.getData(new TypeToken<List<ShopMsg>>(){}.getType());
                            showGoodsModelDialog(goodslist,finalAddnum);
                        }
                    });
                }
            }
        }
    }

    private List<ShopMsg> forJSONArray(JSONArray array,String gid){
        // Turns a combo's product JSON into child lines, each with discount 1, type 2 and the
        // combo's GID. A malformed entry is skipped on its own and the rest are kept.
        List<ShopMsg> list = new ArrayList<>();
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                try {
                    JSONObject obj = array.getJSONObject(i);
                    ShopMsg data = new ShopMsg();
                    data.setGID(obj.getString("GID"));
                    data.setPM_Name(obj.getString("PM_Name"));
                    data.setNum(obj.getDouble("PM_Number"));
                    data.setPM_UnitPrice(obj.getDouble("PM_UnitPrice"));
                    data.setAllprice(obj.getDouble("PM_Amount"));
                    data.setPM_FixedIntegralValue(obj.getDouble("PM_FixedIntegralValue"));

                    data.setPD_Discount(1.0);
                    data.setType(2);
                    data.setBelongCombo(gid);

                    list.add(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }


    private void addShopLeftList(ShopMsg shopMsg,double addnum){
        // Copies the goods item through a Gson round trip so the cart line does not share state
        // with the picker's list.
        ShopMsg shopCartBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(shopMsg), ShopMsg.class);


        double leftNumber = 0;



        for (ShopMsg cartItem : mShopLeftList) {
            cartItem.setCheck(false);
            // A line merges with an existing one only when both have the same GID and the existing
            // line is not a gift, not service type 1 and not a count-consumption line. The last
            // such match sets leftpos.
            if (shopCartBean.getGID().equals(cartItem.getGID())
                    &&!cartItem.isIsgive()
                    &&cartItem.getPM_IsService()!=1
                    &&cartItem.getJiciGoods()!=1){
                leftNumber = cartItem.getNum();
                leftpos = mShopLeftList.indexOf(cartItem);
                cartItem.setCheck(true);
            }
        }

        // Only a new line keeps the plain weight. When a match exists, the else branch below adds
        // the weight to the old quantity and drops the copy.
        if (shopCartBean.getPM_WhetherToWeigh()==1&&shopCartBean.getPM_IsService()==0){
            shopCartBean.setNum(addnum);
        }else   {
            shopCartBean.setNum(leftNumber + addnum);
        }

        // No match (or a match with quantity 0) adds a new line at the top, with its combo
        // children when it has product JSON. A match of 2 plus 1 sets that line to 3.
        if (leftNumber==0){
            shopCartBean.setCheck(true);

            if (!TextUtils.isEmpty(shopCartBean.getPC_ProductJson())){
                shopCartBean.setType(1);

                try {
                    JSONArray productlist = new JSONArray(shopCartBean.getPC_ProductJson());
                    List<ShopMsg> tcGoods = forJSONArray(productlist,shopCartBean.getGID());
                    shopCartBean.setTcGoods(tcGoods);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            mShopLeftList.add(0, shopCartBean);
        }else{
            mShopLeftList.get(leftpos).setNum(CommonUtils.add(leftNumber,addnum));
        }
        //计算价格
        jisuanAllPrice(true);
        mShopLeftAdapter.notifyDataSetChanged();

    }

    private void showGoodsModelDialog(List<ShopMsg> goodslist,double addnum) {
        // Nothing happens while a spec dialog is already open, so a second fast tap cannot stack
        // dialogs.
        if (modelDialog==null||!modelDialog.isShowing()){
            //显示规格选择
            if (allModelList!=null){
                // Every spec value starts disabled. A value is enabled when some variant's
                // PM_Modle, split on "|", names it.
                for (int i = 0; i < allModelList.size(); i++) {
                    allModelList.get(i).setChecked(false);
                    allModelList.get(i).setEnable(false);
                }
                for (ShopMsg msg : goodslist) {
                    if (!TextUtils.isEmpty(msg.getPM_Modle())){
                        String[] split1 = msg.getPM_Modle().split("\\|");
                        for (String property : split1) {
                            for (GoodsModelBean bean : allModelList) {
                                if (property.equals(bean.getPM_Properties())){
                                    bean.setEnable(true);
                                }
                            }
                        }
                    }
                }
                modelList.clear();
                // Entries with PM_Type 0 head one group each, and enabled entries with the same
                // PM_Name join that group. At least two spec entries are needed to build any
                // group.
                if (allModelList!=null&&allModelList.size()>1){
                    for (int i = 0; i < allModelList.size(); i++) {
                        if (allModelList.get(i).getPM_Type()==0){
                            List<GoodsModelBean> aModelList = new ArrayList<>();
                            aModelList.add(allModelList.get(i));
                            modelList.add(aModelList);
                        }
                    }
                    for (int i = 0; i < allModelList.size(); i++) {
                        for (int j = 0; j < modelList.size(); j++) {
                            if (modelList.get(j).get(0).getPM_Name().equals(allModelList.get(i).getPM_Name())
                                    &&allModelList.get(i).isEnable()){
                                modelList.get(j).add(allModelList.get(i));
                            }
                        }
                    }
                }
                // Each group keeps its head only until its first enabled value is checked, then
                // the head is dropped. Groups with no enabled value are removed, so i steps back
                // to stay on the next group.
                for (int i = 0; i < modelList.size(); i++) {
                    boolean isSelect = false;
                    for (int j = 0; j < modelList.get(i).size(); j++) {
                        if (modelList.get(i).get(j).isEnable()&&modelList.get(i).get(j).getPM_Type()!=0){
                            isSelect = true;
                            modelList.get(i).get(j).setChecked(true);
                            break;
                        }
                    }
                    if (isSelect){
                        modelList.get(i).remove(0);
                    }else {
                        modelList.remove(i);
                        i--;
                    }
                }
                dialog.dismiss();

                // The dialog returns the chosen variant, which is initialised and added with the
                // same quantity the tap asked for.
                modelDialog = GoodsModelDialog.goodsModelDialog(getActivity(), modelList,
                        goodslist, BasicSwitchPresenter.isZeroStock,
                        new InterfaceBack() {
                            @Override
                            public void onResponse(Object object) {
                                ShopMsg goodsmsg = (ShopMsg) object;
                                goodsmsg.init();

                                addShopLeftList(goodsmsg,addnum);
                            }
                        }
                );

            }else {
                // With no spec list yet, it asks the user to retry and fetches the list again.
                ToastUtils.showLong("没有获取到规格列表，请稍后再尝试");
                getProductModel();
            }
        }

    }
    /**
     * Recomputes points, prices and totals for every cart line. iscom true also reprices each line
     * and sets its display type.
     */
    public void jisuanAllPrice(boolean iscom){
        double allcount = 0;
        double all = 0;
        double alljifen = 0;
        double allnum = 0;
        for (ShopMsg msg : mShopLeftList) {
            // Points per unit are worked out only with a member. Flags 0 and 3 give none, 2 gives
            // the fixed value, and 1 uses the member group's rate for the goods category.
            if (mVipMsg!=null) {
                if (msg.getPM_IsPoint()==0||msg.getPM_IsPoint()==3)
                    msg.setEachPoint(0.0);
                else if (msg.getPM_IsPoint()==2)
                    msg.setEachPoint(msg.getPM_FixedIntegralValue());
                else if (msg.getPM_IsPoint()==1) {
                    if (mVipMsg.getVG_IsIntegral()==0)
                        msg.setEachPoint(0.0);
                    else if (mVipMsg.getVG_IsIntegral()==1) {   //可以积分
                        // The rate divides the lower of member price and price times discount.
                        // Price 20 with discount 0.9 is 18; with rate 10 that is 1.8 points, or
                        // 1.5 if the member price is 15. With no category match the old value
                        // stays.
                        if (mVipMsg.getVGInfo()!=null){
                            for (int j = 0; j < mVipMsg.getVGInfo().size(); j++) {
                                if (mVipMsg.getVGInfo().get(j).getPT_GID().equals(msg.getPT_ID())) {
                                    double vs_CMoney = mVipMsg.getVGInfo().get(j).getVS_CMoney();
                                    if (vs_CMoney != 0) {
                                        //判断是否有会员价
                                        if (!TextUtils.isEmpty(msg.getPM_MemPrice())){
                                            double huiyuanjia = Double.parseDouble(msg.getPM_MemPrice());
                                            if (huiyuanjia<msg.getJisuanPrice()*msg.getPD_Discount()){
                                                msg.setEachPoint(huiyuanjia/vs_CMoney);
                                            }else {
                                                msg.setEachPoint(msg.getJisuanPrice() * msg.getPD_Discount() / vs_CMoney);
                                            }
                                        }else msg.setEachPoint(msg.getJisuanPrice() * msg.getPD_Discount() / vs_CMoney);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            if (iscom) {
                jisuanDiscount(msg);
                // Service types 3 and 4 become type 1; all other values, and missing ones, become
                // type 0.
                switch (NullUtils.noNullHandle(msg.getPM_IsService()).toString()) {
                    case "0":
                        msg.setType(0);
                        break;
                    case "1":
                        msg.setType(0);
                        break;
                    case "2":
                        msg.setType(0);
                        break;
                    case "3":
                        msg.setType(1);
                        break;
                    case "4":
                        msg.setType(1);
                        break;
                    default:
                        msg.setType(0);
                        break;
                }
            }

            // all sums net line amounts, allcount sums list-price amounts, and alljifen sums
            // points times quantity.
            all+=msg.getAllprice();
            allcount+=msg.getTotalPrice();
            alljifen+=msg.getEachPoint()*msg.getNum();
            double num = msg.getNum();
            // With the hardware setup on, each weighed line counts as one item whatever its
            // weight.
            if (GetPrintSet.HARDWARE_SETUP_IS_OPEN&&msg.getPM_WhetherToWeigh()==1) num = 1;
            allnum += num;
        }
        boolean hasVip = PreferenceHelper.readBoolean(getContext(), "yunshangpu", "vip", false);
        if (!hasVip){
            mPoint = 0;
        }

        mPoint = Double.parseDouble(StringUtil.twoNum("" + alljifen));
        totalMoney = StringUtil.twoNum("" + allcount);
        allmoney = StringUtil.twoNum("" + all);
        mTvHeji.setText(allmoney);
        tvHejiUnit.setText("￥");
        tvNumTotal.setText(Decima2KeeplUtil.doubleTrans(allnum));
        // The cart and total go to the second screen after every recalculation, by broadcast on
        // LANDI and through GuestShowPresentation elsewhere.
        if (MyApplication.IS_LANDI_POS_DEVICE){
            Bundle bundle = new Bundle();
            ArrayList dataList = new ArrayList<>();
            dataList.add(mShopLeftAdapter.getList());
            bundle.putParcelableArrayList("data",dataList);
            bundle.putString("allmoney",allmoney);
            mDualScreen.sendDataBroadcast("com.weldetix.yushangpu.loaddata", bundle, null);
        }else GuestShowPresentation.loadData(mShopLeftAdapter.getList(),allmoney);

        mShopLeftAdapter.notifyDataSetChanged();
    }

    /**
     * 计算折扣，售价信息
     *
     * @param mShopMsg
     */
    private void jisuanDiscount(ShopMsg mShopMsg){
        // Sets one line's JisuanPrice (unit price used), PD_Discount, member flag, Allprice and
        // TotalPrice from activity, product and member rules.
        boolean isHasVipDiscount = false;
        if(mVipMsg != null){
            isHasVipDiscount = true;
            // The member discount is looked up for this line's category, 0 when none matches. It
            // is a percent, so 85 means 0.85 below.
            mPD_Discount = obtainVipPD_Discount1(mShopMsg.getPT_ID() ,mVipMsg.getVG_GID(),mVipMsg.getVGInfo());
        }
        // A line whose price was not edited by hand is priced by the rules. An edited line keeps
        // its price and only its amounts are recomputed.
        if(!mShopMsg.isIschanged()) {//售价没有变更的话
            //是否参与折扣
//       0=不打折：不计算商品折扣；
//         1=促销打折：享受限时打折优惠;
            if (NullUtils.noNullHandle(mShopMsg.getPM_IsDiscount()).toString().equals("1")) {
                // With activity pricing on and an activity type set, the type picks the rule.
                // Service goods are always handled as having no activity.
                if (!TextUtils.isEmpty(mShopMsg.getPM_ActiveType())) {
                    double d_Discount = mShopMsg.getPM_SpecialOfferValue();
                    int activeType = (int) Double.parseDouble(mShopMsg.getPM_ActiveType());
                    if (mShopMsg.getPM_IsService() == 1) {//服务类商品按没有活动处理
                        activeType = 0;
                    }
                    switch (activeType) {
                        // With no activity, a fixed offer price wins, then a product discount,
                        // then member pricing. Offer 8 on unit price 10 gives discount 0.8, and -1
                        // means no offer price.
                        case 0://没有活动
                            if (mShopMsg.getPM_SpecialOfferMoney() != -1) {//可能有固定折扣但是没有活动
                                mShopMsg.setPD_Discount(mShopMsg.getPM_SpecialOfferMoney() / mShopMsg.getPM_UnitPrice());
                                mShopMsg.setHasvipDiscount(false);
                                mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                            }else if(mShopMsg.getPM_SpecialOfferValue() > 0){
                                //没有活动的话  查询商品是否有折扣
                                if(mShopMsg.getPM_SpecialOfferValue() > mShopMsg.getPM_MinDisCountValue()){
                                    // The product discount never goes below PM_MinDisCountValue.
                                    // Offer 0.7 with minimum 0.8 gives 0.8.
                                    mShopMsg.setPD_Discount(mShopMsg.getPM_SpecialOfferValue());
                                    mShopMsg.setHasvipDiscount(false);
                                    mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                                }else{
                                    mShopMsg.setPD_Discount(mShopMsg.getPM_MinDisCountValue());
                                    mShopMsg.setHasvipDiscount(false);
                                    mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                                }
                            } else{
                                //没有活动的话  查询是否有会员折扣
                                if (isHasVipDiscount) {
                                    //是会员
                                    if(!TextUtils.isEmpty(mShopMsg.getPM_MemPrice())){
                                        // A member price text takes over as the unit price with
                                        // discount 1. Otherwise a positive group percent applies,
                                        // floored at the minimum, except on service type 4.
                                        mShopMsg.setPD_Discount(1.0);
                                        mShopMsg.setHasvipDiscount(true);//是否执行会员折扣
                                        mShopMsg.setJisuanPrice(Double.parseDouble(mShopMsg.getPM_MemPrice()));
                                    }else if (mPD_Discount > 0 && mShopMsg.getPM_IsService() != 4){
                                        if (CommonUtils.div(mPD_Discount,100,2) > mShopMsg.getPM_MinDisCountValue()){
                                            //  mShopMsg.getPM_MemPrice() null 如果会员价格是空则看mPD_Discount
                                            mShopMsg.setPD_Discount(CommonUtils.div(mPD_Discount,100,2));
                                            mShopMsg.setHasvipDiscount(true);//是否执行会员折扣
                                            mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                                        }else {
                                            mShopMsg.setPD_Discount(mShopMsg.getPM_MinDisCountValue());
                                            mShopMsg.setHasvipDiscount(true);//是否执行会员折扣
                                            mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                                        }
                                    }else {//没有会员价格,没有折扣
                                        mShopMsg.setPD_Discount(1);
                                        mShopMsg.setHasvipDiscount(false);
                                        mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                                    }
                                } else {//不是会员
                                    mShopMsg.setPD_Discount(1);
                                    mShopMsg.setHasvipDiscount(false);
                                    mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                                }
                            }

                            break;
                        // A fixed-price activity uses the offer price as a ratio of the unit
                        // price. Without one it falls back to member pricing.
                        case 10://固定金额活动
                            if(mShopMsg.getPM_SpecialOfferMoney() != -1){
                                mShopMsg.setPD_Discount(mShopMsg.getPM_SpecialOfferMoney() / mShopMsg.getPM_UnitPrice());
                                mShopMsg.setHasvipDiscount(false);
                                mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                            }else {//活动规则没有制定打折  但是还有其他优惠
                                if (isHasVipDiscount) {
                                    //是会员
                                    if(!TextUtils.isEmpty(mShopMsg.getPM_MemPrice())){
                                        mShopMsg.setPD_Discount(1.0);
                                        mShopMsg.setHasvipDiscount(true);//是否执行会员折扣
                                        mShopMsg.setJisuanPrice(Double.parseDouble(mShopMsg.getPM_MemPrice()));
                                    }else if (mPD_Discount > 0 && mShopMsg.getPM_IsService() != 4){
                                        if (CommonUtils.div(mPD_Discount,100,2) > mShopMsg.getPM_MinDisCountValue()){
                                            mShopMsg.setPD_Discount(CommonUtils.div(mPD_Discount,100,2));
                                            mShopMsg.setHasvipDiscount(true);//是否执行会员折扣
                                            mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                                        }else {
                                            mShopMsg.setPD_Discount(mShopMsg.getPM_MinDisCountValue());
                                            mShopMsg.setHasvipDiscount(true);//是否执行会员折扣
                                            mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                                        }
                                    }else {//没有会员价格,没有折扣
                                        mShopMsg.setPD_Discount(1);
                                        mShopMsg.setHasvipDiscount(false);
                                        mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                                    }
                                } else {//不是会员
                                    mShopMsg.setPD_Discount(1);
                                    mShopMsg.setHasvipDiscount(false);
                                    mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                                }
                            }
                            break;
                        // A discount activity applies only when its rate is strictly between 0 and
                        // 1, floored at the minimum. Any other rate falls back to member pricing.
                        case 11://打折活动
                            if(d_Discount>0&&d_Discount<1){//参与折扣率
                                // 折扣比较  如果折扣不包含最低折扣的话就包含最低折扣
                                if(mShopMsg.getPM_SpecialOfferValue()>mShopMsg.getPM_MinDisCountValue()){
                                    mShopMsg.setPD_Discount(mShopMsg.getPM_SpecialOfferValue());
                                    mShopMsg.setHasvipDiscount(false);
                                    mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                                }else{
                                    mShopMsg.setPD_Discount(mShopMsg.getPM_MinDisCountValue());
                                    mShopMsg.setHasvipDiscount(false);
                                    mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                                }
                            }else {
                                if (isHasVipDiscount) {
                                    //是会员
                                    if(!TextUtils.isEmpty(mShopMsg.getPM_MemPrice())){
                                        mShopMsg.setPD_Discount(1.0);
                                        mShopMsg.setHasvipDiscount(true);//是否执行会员折扣
                                        mShopMsg.setJisuanPrice(Double.parseDouble(mShopMsg.getPM_MemPrice()));
                                    }else if (mPD_Discount > 0 && mShopMsg.getPM_IsService() != 4){
                                        if (CommonUtils.div(mPD_Discount,100,2) > mShopMsg.getPM_MinDisCountValue()){
                                            //  mShopMsg.getPM_MemPrice() null 如果会员价格是空则看mPD_Discount
                                            mShopMsg.setPD_Discount(CommonUtils.div(mPD_Discount,100,2));
                                            mShopMsg.setHasvipDiscount(true);//是否执行会员折扣
                                            mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                                        }else {
                                            mShopMsg.setPD_Discount(mShopMsg.getPM_MinDisCountValue());
                                            mShopMsg.setHasvipDiscount(true);//是否执行会员折扣
                                            mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                                        }
                                    }else {//没有会员价格,没有折扣
                                        mShopMsg.setPD_Discount(1);
                                        mShopMsg.setHasvipDiscount(false);
                                        mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                                    }
                                } else {//不是会员
                                    mShopMsg.setPD_Discount(1);
                                    mShopMsg.setHasvipDiscount(false);
                                    mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                                }
                            }
                            break;
                        case 20://第二件固定金额
                            // Every second unit costs the offer price. Three units at 10 with
                            // offer 6 give one unit at 6 plus two at 10, so 26 of 30 is a discount
                            // of 0.8667; an odd unit stays at full price.
                            if(mShopMsg.getPM_SpecialOfferMoney() != -1){
                                double num=mShopMsg.getNum();
                                double d_allPrice=CommonUtils.multiply(num,mShopMsg.getPM_UnitPrice());
                                int num1=(int)(num/2);
                                double price1=CommonUtils.multiply(num1,mShopMsg.getPM_SpecialOfferMoney());
                                double num2=num-num1;
                                double price2=CommonUtils.multiply(num2,mShopMsg.getPM_UnitPrice());
                                mShopMsg.setPD_Discount((price1+price2)/d_allPrice);
                                mShopMsg.setHasvipDiscount(false);
                                mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                            }else{
                                //固定金额打折
                                if (isHasVipDiscount) {
                                    //是会员
                                    if(!TextUtils.isEmpty(mShopMsg.getPM_MemPrice())) {
                                        mShopMsg.setPD_Discount(1.0);
                                        mShopMsg.setHasvipDiscount(true);//是否执行会员折扣
                                        mShopMsg.setJisuanPrice(Double.parseDouble(mShopMsg.getPM_MemPrice()));
                                    }else if (mPD_Discount > 0 && mShopMsg.getPM_IsService() != 4){
                                        if (CommonUtils.div(mPD_Discount,100,2) > mShopMsg.getPM_MinDisCountValue()){
                                            //  mShopMsg.getPM_MemPrice() null 如果会员价格是空则看mPD_Discount
                                            mShopMsg.setPD_Discount(CommonUtils.div(mPD_Discount,100,2));
                                            mShopMsg.setHasvipDiscount(true);//是否执行会员折扣
                                            mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                                        }else {
                                            mShopMsg.setPD_Discount(mShopMsg.getPM_MinDisCountValue());
                                            mShopMsg.setHasvipDiscount(true);//是否执行会员折扣
                                            mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                                        }
                                    }else {//没有会员价格,没有折扣
                                        mShopMsg.setPD_Discount(1);
                                        mShopMsg.setHasvipDiscount(false);
                                        mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                                    }
                                } else {//不是会员
                                    mShopMsg.setPD_Discount(1);
                                    mShopMsg.setHasvipDiscount(false);
                                    mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                                }
                            }
                            break;
                        case 21://    第二件打折
                            // Every second unit is discounted at the offer rate, floored at the
                            // minimum. Four units at 10 with rate 0.5 are 2×5 plus 2×10, so 30 of
                            // 40 gives 0.75. Activity types other than 0, 10, 11, 20 and 21 leave
                            // the line's price and discount as they were.
                            if(d_Discount>0&&d_Discount<1){//参与折扣率 判断一下数量
                                double num=mShopMsg.getNum();
                                int dou_Num1=(int)(num/2);//折扣商品数
                                double dou_Num2=num-dou_Num1;//非折扣商品数
                                double d_allPrice=CommonUtils.multiply(num,mShopMsg.getPM_UnitPrice());
                                if(mShopMsg.getPM_SpecialOfferValue()>mShopMsg.getPM_MinDisCountValue()){
                                    double d_Sum1=CommonUtils.multiply(dou_Num1,CommonUtils.multiply(mShopMsg.getPM_UnitPrice(),mShopMsg.getPM_SpecialOfferValue()));
                                    double d_Sum2=CommonUtils.multiply(dou_Num2,mShopMsg.getPM_UnitPrice());
                                    mShopMsg.setPD_Discount((d_Sum1+d_Sum2)/d_allPrice);
                                    mShopMsg.setHasvipDiscount(false);
                                    mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                                }else{
                                    double d_Sum1=CommonUtils.multiply(dou_Num1,CommonUtils.multiply(mShopMsg.getPM_UnitPrice(),mShopMsg.getPM_MinDisCountValue()));
                                    double d_Sum2=CommonUtils.multiply(dou_Num2,mShopMsg.getPM_UnitPrice());
                                    mShopMsg.setPD_Discount((d_Sum1+d_Sum2)/d_allPrice);
                                    mShopMsg.setHasvipDiscount(false);
                                    mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                                }
                            }else{
                                if (isHasVipDiscount) {
                                    //是会员
                                    if(!TextUtils.isEmpty(mShopMsg.getPM_MemPrice())){
                                        mShopMsg.setPD_Discount(1.0);
                                        mShopMsg.setHasvipDiscount(true);//是否执行会员折扣
                                        mShopMsg.setJisuanPrice(Double.parseDouble(mShopMsg.getPM_MemPrice()));
                                    }else if (mPD_Discount > 0 && mShopMsg.getPM_IsService() != 4){
                                        if (CommonUtils.div(mPD_Discount,100,2) > mShopMsg.getPM_MinDisCountValue()){
                                            //  mShopMsg.getPM_MemPrice() null 如果会员价格是空则看mPD_Discount
                                            mShopMsg.setPD_Discount(CommonUtils.div(mPD_Discount,100,2));
                                            mShopMsg.setHasvipDiscount(true);//是否执行会员折扣
                                            mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                                        }else {
                                            mShopMsg.setPD_Discount(mShopMsg.getPM_MinDisCountValue());
                                            mShopMsg.setHasvipDiscount(true);//是否执行会员折扣
                                            mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                                        }
                                    }else {//没有会员价格,没有折扣
                                        mShopMsg.setPD_Discount(1);
                                        mShopMsg.setHasvipDiscount(false);
                                        mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                                    }
                                } else {//不是会员
                                    mShopMsg.setPD_Discount(1);
                                    mShopMsg.setHasvipDiscount(false);
                                    mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                                }
                            }
                            break;
                    }
                }else{
                    // With activity pricing on but no activity type, a fixed offer price, then a
                    // product discount, then member pricing apply, as in case 0.
                    if(mShopMsg.getPM_SpecialOfferMoney() != -1){
                        mShopMsg.setPD_Discount(mShopMsg.getPM_SpecialOfferMoney() / mShopMsg.getPM_UnitPrice());
                        mShopMsg.setHasvipDiscount(false);
                        mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                    }else if(mShopMsg.getPM_SpecialOfferValue() > 0){
                        //查询商品是否有折扣
                        if(mShopMsg.getPM_SpecialOfferValue() > mShopMsg.getPM_MinDisCountValue()){
                            mShopMsg.setPD_Discount(mShopMsg.getPM_SpecialOfferValue());
                            mShopMsg.setHasvipDiscount(false);
                            mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                        }else{
                            mShopMsg.setPD_Discount(mShopMsg.getPM_MinDisCountValue());
                            mShopMsg.setHasvipDiscount(false);
                            mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                        }
                    }else {//活动规则没有制定打折  但是还有其他优惠
                        if (isHasVipDiscount) {
                            //是会员
                            if(!TextUtils.isEmpty(mShopMsg.getPM_MemPrice())){
                                mShopMsg.setPD_Discount(1.0);
                                mShopMsg.setHasvipDiscount(true);//是否执行会员折扣
                                mShopMsg.setJisuanPrice(Double.parseDouble(mShopMsg.getPM_MemPrice()));
                            }else if (mPD_Discount > 0 && mShopMsg.getPM_IsService() != 4){
                                if (CommonUtils.div(mPD_Discount,100,2) > mShopMsg.getPM_MinDisCountValue()){
                                    //  mShopMsg.getPM_MemPrice() null 如果会员价格是空则看mPD_Discount
                                    mShopMsg.setPD_Discount(CommonUtils.div(mPD_Discount,100,2));
                                    mShopMsg.setHasvipDiscount(true);//是否执行会员折扣
                                    mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                                }else {
                                    mShopMsg.setPD_Discount(mShopMsg.getPM_MinDisCountValue());
                                    mShopMsg.setHasvipDiscount(true);//是否执行会员折扣
                                    mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                                }
                            }else {//没有会员价格,没有折扣
                                mShopMsg.setPD_Discount(1);
                                mShopMsg.setHasvipDiscount(false);
                                mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                            }
                        } else {//不是会员
                            mShopMsg.setPD_Discount(1);
                            mShopMsg.setHasvipDiscount(false);
                            mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                        }
                    }
                }
            } else if ("".equals(mShopMsg.getGID())) {//商品GID为空
                // A line with an empty GID takes the member group's DS_Value when the group allows
                // discounts, otherwise full price.
                if (isHasVipDiscount && mVipMsg != null && mVipMsg.getVG_IsDiscount() == 1) {//是会员并且会员组有折扣
                    mShopMsg.setPD_Discount(mVipMsg.getDS_Value());
                    mShopMsg.setHasvipDiscount(true);
                    mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                } else {
                    //不是会员
                    mShopMsg.setPD_Discount(1);
                    mShopMsg.setHasvipDiscount(false);
                    mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                }
            } else {
                //不参与折扣的商品
                if (isHasVipDiscount && !NullUtils.noNullHandle(mShopMsg.getPM_MemPrice()).toString().equals("")) {//是会员并且有会员价
                    // Goods outside activity pricing get no discount. A member with a member price
                    // pays that price instead of the unit price.
                    mShopMsg.setPD_Discount(1);
                    mShopMsg.setHasvipDiscount(true);
                    mShopMsg.setJisuanPrice(Double.parseDouble(mShopMsg.getPM_MemPrice()));
                } else {
                    mShopMsg.setPD_Discount(1);
                    mShopMsg.setHasvipDiscount(false);
                    mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                }
            }
            // A member price of "0" is replaced by the unit price text, so later code never prices
            // such a line at zero.
            if(NullUtils.noNullHandle(mShopMsg.getPM_MemPrice()).toString().equals("0")){
                mShopMsg.setPM_MemPrice(mShopMsg.getPM_UnitPrice()+"");
            }
            // Net amount is price used × quantity × discount, and the list amount is unit price ×
            // quantity. 10 × 3 × 0.8 gives 24 net against 30.
            mShopMsg.setAllprice(CommonUtils.multiply(CommonUtils.multiply(mShopMsg.getJisuanPrice(),mShopMsg.getNum()),mShopMsg.getPD_Discount()));
            mShopMsg.setTotalPrice(CommonUtils.multiply(mShopMsg.getPM_UnitPrice(),mShopMsg.getNum()));

        }else{//售价已经变更
            // For an edited line, a whole-order discount other than -1 applies to the unit price.
            // Otherwise the edited price and discount are used as they stand.
            if(allDiscount!=-1){//整单折扣
                mShopMsg.setJisuanPrice(mShopMsg.getPM_UnitPrice());
                mShopMsg.setAllprice(CommonUtils.multiply(CommonUtils.multiply(mShopMsg.getJisuanPrice(),mShopMsg.getNum()),allDiscount));
                mShopMsg.setTotalPrice(CommonUtils.multiply(mShopMsg.getPM_UnitPrice(),mShopMsg.getNum()));
            }else {
                mShopMsg.setJisuanPrice(mShopMsg.getJisuanPrice());
                mShopMsg.setAllprice(CommonUtils.multiply(CommonUtils.multiply(mShopMsg.getJisuanPrice(),mShopMsg.getNum()),mShopMsg.getPD_Discount()));
                mShopMsg.setTotalPrice(CommonUtils.multiply(mShopMsg.getPM_UnitPrice(),mShopMsg.getNum()));
            }
        }
    }


    /**
     * Returns the PD_Discount of the last entry whose VG_GID matches, or 0 when there is no match
     * or the inputs are empty.
     */
    private double obtainVipPD_Discount(String vgGid , List<VipInfoMsg.VGInfoBean> vgInfoBeanList){
        double result = 0.0;
        if (TextUtils.isEmpty(vgGid) || vgInfoBeanList == null){
            return result;
        }


        for (int i = 0; i < vgInfoBeanList.size(); i ++){
            if (vgInfoBeanList.get(i) != null){
                if (vgInfoBeanList.get(i).getVG_GID() != null && vgInfoBeanList.get(i).getVG_GID().equals(vgGid)){
                    result = vgInfoBeanList.get(i).getPD_Discount();
                }
            }
        }

        return result;
    }


    /**
     * Like obtainVipPD_Discount, but an entry must match both the member group and the goods
     * category. The last match wins and 0 means none.
     */
    private double obtainVipPD_Discount1(String ptGid ,String vgGid , List<VipInfoMsg.VGInfoBean> vgInfoBeanList){
        double result = 0.0;
        if (TextUtils.isEmpty(vgGid) || vgInfoBeanList == null || TextUtils.isEmpty(ptGid)){
            return result;
        }


        for (int i = 0; i < vgInfoBeanList.size(); i ++){
            if (vgInfoBeanList.get(i) != null){
                if (vgInfoBeanList.get(i).getVG_GID() != null
                        && vgInfoBeanList.get(i).getPT_GID() != null
                        && vgGid.equals(vgInfoBeanList.get(i).getVG_GID())
                        && ptGid.equals(vgInfoBeanList.get(i).getPT_GID())){
                    result = vgInfoBeanList.get(i).getPD_Discount();
                }
            }
        }

        return result;
    }

    /**
     * 选择VIP
     * @param vipMsg
     */
    public void selectedVIP(VipInfoMsg vipMsg) {
        // A null member changes nothing else. A real one saves the member preference, reprices the
        // whole cart and fills the member card.
        mVipMsg = vipMsg;
        if(mVipMsg != null ){
            PreferenceHelper.write(getContext(), "yunshangpu", "vip", true);
            mPD_Discount = obtainVipPD_Discount(mVipMsg.getVG_GID(), mVipMsg.getVGInfo());
            jisuanAllPrice(true);
            showOrHideVipInfo(mVipMsg);
        }
    }

    @Override
    public void showOrHideVipInfo(VipInfoMsg vipMsg) {
        if(vipMsg != null){
            ll_member_info.setVisibility(View.VISIBLE);
            Glide.with(getContext())
                    .load(ImgUrlTools.obtainUrl(NullUtils.noNullHandle(vipMsg.getVIP_HeadImg()).toString()))
                    .placeholder(R.mipmap.member_head_nohead)
                    .transform(new CenterCrop(),new GlideTransform.GlideCornersTransform(getContext(), 4.0f))
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_member_img);
            tv_member_name.setText(NullUtils.noNullHandle(vipMsg.getVIP_Name()).toString());
            tv_member_level.setText(NullUtils.noNullHandle(vipMsg.getVG_Name()).toString());
            tv_member_phone.setText(CommonUtils.getHidePhone(NullUtils.noNullHandle(vipMsg.getVCH_Card()).toString()));
            tv_member_blance.setText(NullUtils.noNullHandle(Double.valueOf(vipMsg.getMA_AvailableBalance())).toString());
            tv_member_integral.setText(NullUtils.noNullHandle(Double.valueOf(vipMsg.getMA_AvailableIntegral())).toString());
        }else {
            ll_member_info.setVisibility(View.GONE);
        }
    }


    @Override
    public int getContentView() {
        return R.layout.fragment_room;
    }


    @Override
    public void onResume() {
        super.onResume();
        if(messageWindow == null){
            messageWindow = new FloatWindow(getActivity());
        }
        messageWindow.close();
        messageWindow.showFloat();
    }
    @Override
    public void onStop() {
        super.onStop();
        if(messageWindow!=null)
            messageWindow.close();
    }


    /**
     * Loads the room's bookings. A reply without data leaves the list as it was.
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
                roomOrderListBeanList = res.getData(type);
                if(roomOrderListBeanList!=null){
                    roomOrderListAdapter.setUpdateData(roomOrderListBeanList);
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
     * Cancels one merge by room GID and the merged order's TM_No. On success both drawers close
     * and the grid reloads.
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

    // Sums goods and room charges over all merged orders
    private double calculateMergeMoney(){
        // Adds every merged order's goods money and charge totals, skipping null lists. Goods of
        // 12 and 8 and a charge of 30 give 50.
        double totalMergeMoney = 0;

        if(goodsBeanList!=null){
            Collection<List<MergeOrderBean.GoodsBean>> goodsList = goodsBeanList.values();
            Iterator<List<MergeOrderBean.GoodsBean>> iterator = goodsList.iterator();
            while (iterator.hasNext()){
                List<MergeOrderBean.GoodsBean> lists = iterator.next();
                if (lists == null) continue;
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
                if (lists == null) continue;
                for (MergeOrderBean.MoneyBean bean:lists){
                    totalMergeMoney = CommonUtils.add(totalMergeMoney, bean.getMoneyTotal());
                }
            }
        }
        return totalMergeMoney;
    }


    /**
     * One row per goods line of a merged order. The remark cell is always left blank.
     */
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

    /**
     * One row per room charge of a merged order: name, rule, start, duration and total.
     */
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
     * Expandable form of the merge list. Each group has exactly one child, which shows that
     * order's goods and charges looked up by group position.
     */
    public class RoomBaseExpandableListAdapter extends BaseExpandableListAdapter{

        private List<MergeOrderBean> groups;

        private final RoomMergeGoodsAdapter roomMergeOrderAdapter;
        private final RoomMergeRoomAdapter roomMergeRoomAdapter;

        /**
         * Its two row adapters are created once and shared by every child view this adapter
         * builds.
         */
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

        /**
         * The child is the group's own MergeOrderBean, since the single child just shows that
         * order's lists.
         */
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

        /**
         * A fresh header view is inflated on every call. The total is formatted with %f, so 12.5
         * shows as 12.500000.
         */
        @Override
        public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent){
            convertView = LayoutInflater.from(homeActivity).inflate(R.layout.item_exlist_room_group,null);
            TextView tvTmName = convertView.findViewById(R.id.tv_group_name);
            TextView tvTotalMoney = convertView.findViewById(R.id.tv_total_money);
            TextView tvCancelMerge = convertView.findViewById(R.id.tv_cancel_merge);
            MergeOrderBean mergeOrderBean = getGroup(groupPosition);
            tvTmName.setText(mergeOrderBean.getTM_Name());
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
            // A new child view is inflated each time. Its lists come from goodsBeanList and
            // moneyBeanList under the group's position.
            convertView = LayoutInflater.from(homeActivity).inflate(R.layout.item_exlist_room_item,null);
            RecyclerView rcyGoodsList = convertView.findViewById(R.id.rcy_goods_list);
            RecyclerView rcyRoomList = convertView.findViewById(R.id.rcy_room_list);
            rcyGoodsList.setLayoutManager(new LinearLayoutManager(getActivity()));
            rcyRoomList.setLayoutManager(new LinearLayoutManager(getActivity()));
            MergeOrderBean mergeOrderBean = getGroup(groupPosition);
            if(goodsBeanList!=null && !goodsBeanList.isEmpty()){
                List<MergeOrderBean.GoodsBean>  goodsBeans = goodsBeanList.get(groupPosition);
                roomMergeOrderAdapter.setUpdateData(goodsBeans);
                rcyGoodsList.setAdapter(roomMergeOrderAdapter);
            }
            if(moneyBeanList!=null && ! moneyBeanList.isEmpty()){
                List<MergeOrderBean.MoneyBean>  moneyBeans = moneyBeanList.get(groupPosition);
                roomMergeRoomAdapter.setUpdateData(moneyBeans);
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
     * Merge-tab rows. Each row holds one merged order with its own goods and charge lists and a
     * cancel button that goes to the listener registered in loadInfoData.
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
                    if(onClickListener!=null)
                        onClickListener.onItemClickListenerCallBack(mergeOrderBean, v);
                }
            });
            RecyclerView rcyGoodsList = holder.getItemView(R.id.rcy_goods_list);
            RecyclerView rcyRoomList = holder.getItemView(R.id.rcy_room_list);
            LinearLayout roomTitleLayout = holder.getItemView(R.id.room_title_layout);
            LinearLayout goodTitleLayout = holder.getItemView(R.id.good_title_layout);
            rcyGoodsList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            rcyRoomList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            // Fresh row adapters per bind, so each merged order shows only its own lists.
            RoomMergeGoodsAdapter roomMergeOrderAdapter = new RoomMergeGoodsAdapter(new ArrayList<>(), homeActivity);
            RoomMergeRoomAdapter roomMergeRoomAdapter = new RoomMergeRoomAdapter(new ArrayList<>(), homeActivity);

            // A section title is hidden when that order has no rows of its kind, and shown when it
            // has some.
            if(goodsBeanList!=null && !goodsBeanList.isEmpty()){
                List<MergeOrderBean.GoodsBean>  goodsBeans = goodsBeanList.get(position);
                if(goodsBeans!=null && !goodsBeans.isEmpty()){
                    roomMergeOrderAdapter.setUpdateData(goodsBeans);
                    rcyGoodsList.setAdapter(roomMergeOrderAdapter);
                    goodTitleLayout.setVisibility(View.VISIBLE);
                }else{
                    goodTitleLayout.setVisibility(View.GONE);
                }

            }
            if(moneyBeanList!=null && ! moneyBeanList.isEmpty()){
                List<MergeOrderBean.MoneyBean>  moneyBeans = moneyBeanList.get(position);
                if(moneyBeans!=null && !moneyBeans.isEmpty()){
                    roomMergeRoomAdapter.setUpdateData(moneyBeans);
                    rcyRoomList.setAdapter(roomMergeRoomAdapter);
                    roomTitleLayout.setVisibility(View.VISIBLE);
                }else{
                    roomTitleLayout.setVisibility(View.GONE);
                }

            }

            // This row's total sums its goods money and charge totals, as calculateMergeMoney does
            // over all rows.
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
            // Every bind also refreshes the merge tab's total label with the sum over all merged
            // orders.
            tvGoodTabMergeMoney.setText(String.format("(%s)", CommonUtils.convertDoubleToString(calculateMergeMoney())));
            // Toggle the expanded content when the header is tapped
            rlHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the header shows or hides this row's content.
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
     * Booking rows. The button with id tv_room_modify_price serves as the cancel-booking button
     * through the listener from loadInfoData.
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
     * Pause-history rows: start, end, who paused, who resumed and how long.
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

    /**
     * View holder of a goods card in the picker, bound by ButterKnife.
     */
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
            ButterKnife.bind(this, view);

        }


    }


    /**
     * Room-charge rows of the open room. The price button is a child click handled in
     * loadInfoData.
     */
    public class RoomListInfoAdapter extends BaseQuickAdapter<RoomListInfoBean, BaseViewHolder> {
        double tableMoney, totalMoney;
        //添加构造方法
        public RoomListInfoAdapter(int layoutResId, List<RoomListInfoBean> data,double tableMoney,double totalMoney) {
            super(layoutResId, data);
            this.tableMoney = tableMoney;
            this.totalMoney = totalMoney;
        }

        @Override
        protected void convert(BaseViewHolder helper, RoomListInfoBean item) {
            helper.addOnClickListener(R.id.tv_room_modify_price);
            helper.setText(R.id.tv_in_room_name, item.getName());
            helper.setText(R.id.tv_in_room_start_time, item.getST());
            helper.setText(R.id.tv_in_room_ruler, item.gettRname());
            helper.setText(R.id.tv_in_room_time, item.getTN());
            helper.setText(R.id.tv_in_room_money, Decima2KeeplUtil.doubleTrans(item.getMoney()));
            // State 1 shows the overtime label. The charging switch is hidden in every state.
            if (item.getState() == 1) {
                helper.getView(R.id.sw_is_charging).setVisibility(View.GONE);
                helper.getView(R.id.tv_in_room_overtime).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.sw_is_charging).setVisibility(View.GONE);
                helper.getView(R.id.tv_in_room_overtime).setVisibility(View.GONE);
            }
        }
    }
    /**
     * Goods already ordered for the open room. Delete and update go through child clicks set in
     * loadInfoData, while gift, cancel-gift and staff are handled here; every change posts the
     * whole list through editRoomGoods1.
     */
    public class GoodsAdapter extends BaseQuickAdapter<RoomGoodBean, BaseViewHolder> {

        private final RoomInfoBean.DataBean mInfoBean;
        private final RoomBean roomBean;

        public GoodsAdapter(int layoutResId, List<RoomGoodBean> datas, RoomInfoBean.DataBean infoBean, RoomBean bean) {
            super(layoutResId, datas);
            mInfoBean = infoBean;
            roomBean = bean;
        }

        @Override
        protected void convert(BaseViewHolder helper, RoomGoodBean item) {
            helper.addOnClickListener(R.id.item_room_good_del);
            helper.addOnClickListener(R.id.item_room_good_update);
            helper.setText(R.id.item_room_good_name, item.getPM_Name());
            helper.setText(R.id.item_room_good_price, Decima2KeeplUtil.doubleTrans(item.getPM_Price()));
            helper.setText(R.id.item_room_good_num, Decima2KeeplUtil.doubleTrans(item.getPM_Number()));
            helper.setText(R.id.item_room_good_discount, Decima2KeeplUtil.doubleTrans(item.getPM_Discount()));
            helper.setText(R.id.item_room_good_model, item.getPM_Modle());
            helper.setText(R.id.item_room_good_time, DateTimeUtil.getDateByMMddHHmmss(item.getOTime()));
            // The remark sits inside the PM_Info JSON and is shown in brackets when present.
            if (!TextUtils.isEmpty(item.getPM_Info())) {
                RoomPmInfoBean bean = new Gson().fromJson(item.getPM_Info(), RoomPmInfoBean.class);
                if (!TextUtils.isEmpty(bean.getRemark())) {
                    helper.setText(R.id.item_room_good_remark, "(" + bean.getRemark() + ")");
                } else {
                    helper.setText(R.id.item_room_good_remark, "");
                }
            } else {
                helper.setText(R.id.item_room_good_remark, "");
            }

            // Rooms that are not timed hide the staff cell.
            if (mInfoBean.gettM_IsTime() == 0) {// 不计时就不展示店员了
                helper.getView(R.id.good_staff).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.good_staff).setVisibility(View.VISIBLE);
            }

            helper.setText(R.id.item_room_good_money, Decima2KeeplUtil.doubleTrans(item.getPM_Money()));

            if (item.getTM_EMInfo() != null && item.getTM_EMInfo().size() > 0) {
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < item.getTM_EMInfo().size(); i++) {
                    if (i == item.getTM_EMInfo().size() - 1) {
                        builder.append(item.getTM_EMInfo().get(i).getEM_Name());
                    } else {
                        builder.append(item.getTM_EMInfo().get(i).getEM_Name() + ",");
                    }
                }
                helper.setText(R.id.good_staff, builder.toString());
            } else {
                helper.setText(R.id.good_staff, "选择员工");
            }
            TextView giveTv = helper.getView(R.id.item_room_good_give);
            // A gift row shows the gift mark and the cancel-gift button and hides editing. Its
            // gift button is disabled and greyed.
            if (item.getPM_IsGive() == 1) {
                helper.getView(R.id.item_room_give_flag).setVisibility(View.VISIBLE);
                helper.getView(R.id.item_room_good_update).setVisibility(View.GONE);
                helper.getView(R.id.item_room_good_cancel).setVisibility(View.VISIBLE);
                helper.getView(R.id.item_room_good_give).setEnabled(false);
                giveTv.setTextColor(RoomFragment.this.getContext().getResources().getColor(R.color.text66));
            } else {
                helper.getView(R.id.item_room_give_flag).setVisibility(View.GONE);
                helper.getView(R.id.item_room_good_update).setVisibility(View.VISIBLE);
                helper.getView(R.id.item_room_good_cancel).setVisibility(View.GONE);
                helper.getView(R.id.item_room_good_give).setEnabled(true);
                giveTv.setTextColor(RoomFragment.this.getContext().getResources().getColor(R.color.integral_color));
            }
            helper.getView(R.id.item_room_good_give).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NoticeDialog.noticeDialog(RoomFragment.this.getActivity(), "提示", "确认赠送该商品？", 1, new InterfaceBack() {
                        @Override
                        public void onResponse(Object response) {
                            // A gift sets discount and money to 0 before the list is posted.
                            item.setPM_IsGive(1);
                            item.setPM_Discount(0);
                            item.setPM_Money(0);
                            editRoomGoods1(roomBean, mInfoBean.getGID(), 1);
                        }

                        @Override
                        public void onErrorResponse(Object msg) {

                        }
                    });
                }
            });
            helper.getView(R.id.item_room_good_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NoticeDialog.noticeDialog(RoomFragment.this.getActivity(), "提示", "确认取消赠送该商品？", 1, new InterfaceBack() {
                        @Override
                        public void onResponse(Object response) {
                            // Cancelling a gift restores discount 1 and money as price × quantity
                            // rounded to two decimals, so 12.5 × 2 gives 25.00.
                            item.setPM_IsGive(0);
                            item.setPM_Discount(1);
                            double money = Decima2KeeplUtil.twoDouble(item.getPM_Price() * item.getPM_Number() * item.getPM_Discount());
                            item.setPM_Money(money);
                            editRoomGoods1(roomBean, mInfoBean.getGID(), 1);
                        }

                        @Override
                        public void onErrorResponse(Object msg) {

                        }
                    });
                }
            });
            helper.getView(R.id.good_staff).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The staff dialog starts with this line's staff GIDs ticked. Staff ticked on
                    // return become the line's staff, with their share parsed as commission.
                    final List<String> staffList = new ArrayList<>();
                    if (item.getTM_EMInfo() != null) {
                        for (RoomGoodBean.TM_EMInfoBean mTM_EMInfoBean : item.getTM_EMInfo()) {
                            staffList.add(mTM_EMInfoBean.getGID());
                        }
                    }

                    new StaffChooseNewDialog(RoomFragment.this.getActivity(), null, null, "", staffList, MyApplication.loginBean.getShopID(), 50, new InterfaceBack() {
                        @Override
                        public void onResponse(Object response) {
                            List<EmplMsg> staffMsgs = (List<EmplMsg>) response;
                            List<RoomGoodBean.TM_EMInfoBean> chooseStaffs = new ArrayList<>();
                            if (staffMsgs != null) {
                                for (int i = 0; i < staffMsgs.size(); i++) {
                                    if (staffMsgs.get(i).isIschose()) {
                                        RoomGoodBean.TM_EMInfoBean mTM_EMInfoBean = new RoomGoodBean.TM_EMInfoBean();
                                        mTM_EMInfoBean.setGID(staffMsgs.get(i).getGID());
                                        mTM_EMInfoBean.setEM_Name(staffMsgs.get(i).getEM_Name());
                                        mTM_EMInfoBean.setCommission(Double.parseDouble(staffMsgs.get(i).getStaffProportion()));
                                        chooseStaffs.add(mTM_EMInfoBean);
                                    }
                                }
                                item.setTM_EMInfo(chooseStaffs);
                                editRoomGoods1(roomBean, mInfoBean.getGID(), 1);
                            }
                        }

                        @Override
                        public void onErrorResponse(Object msg) {

                        }
                    }).show();
                }
            });
        }
    }

    /**
     * Picker grid backed by mShopMsgList, which it shares with loadAdapter.
     */
    class GoodListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        //为true且列表只有一条商品时，绑定后直接将其加入
        boolean onClick = false;

        //首页空白商品是否需要弹出称重
        boolean dontShowWeightDialog = false;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_rightshop, parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            onBindViewHolder((Holder) holder, mShopMsgList.get(position));
        }

        private void onBindViewHolder(final Holder mHolder, final ShopMsg shopMsg) {
            // init fills the display fields read below, such as state text, colours and price
            // text.
            shopMsg.init();
            mHolder.mTvName.setText(NullUtils.noNullHandle(shopMsg.getPM_Name()).toString());
            ImgUrlTools.loadImage(shopMsg.getPM_BigImg(), mHolder.mIvShop);
            mHolder.mTvXinghao.setText(NullUtils.noNullHandle(shopMsg.getPM_Modle()).toString());
            // Stock above 99 shows as ">99", and lower stock is cut to a whole number.
            mHolder.mTvKunum.setText(shopMsg.getStock_Number() > 99 ? ">99" : (int) shopMsg.getStock_Number() + "");
            mHolder.mIvState.setText(shopMsg.PM_IsServiceText);
            mHolder.mIvState.setTextColor(getContext().getResources().getColor(shopMsg.StateTextColor));

            mHolder.mIvKu.setVisibility(shopMsg.KuVisibility);
            mHolder.mTvKunum.setVisibility(shopMsg.KuVisibility);
            mHolder.ll_kucun.setVisibility(View.GONE);

            mHolder.mTvVipprice.setText(shopMsg.TvVippriceText);

            mHolder.mTvSanprice.getPaint().setFlags(shopMsg.TvSanpriceFlags);
            mHolder.mTvSanprice.setTextColor(getContext().getResources().getColor(shopMsg.TvSanpriceTextColor));
            mHolder.mTvSanprice.setText("售:" + StringUtil.twoNum(NullUtils.noNullHandle(shopMsg.getPM_UnitPrice()).toString()));

            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap passes dontShowWeightDialog as isPre, so one tap may skip weighing,
                    // and then the flag is cleared.
                    addLeftList(shopMsg, dontShowWeightDialog);
                    dontShowWeightDialog = false;
                    // The stock label changes locally. It drops by one per tap, except at zero or
                    // below with the zero-stock switch on, where the cut-down value stays. Stock 5
                    // shows 4 after a tap.
                    int stockNum = (int) shopMsg.getStock_Number();
                    //首页点击加入购物车时 看是否设置了负库存
                    if (shopMsg.getStock_Number() <= 0 && BasicSwitchPresenter.isZeroStock)
                        shopMsg.setStock_Number(stockNum);
                    else
                        shopMsg.setStock_Number(--stockNum);
                    stockNum = (int) shopMsg.getStock_Number();
                    mHolder.mTvKunum.setText(shopMsg.getStock_Number() > 99 ? ">99" : stockNum + "");
                }
            });

            //只有一条商品的时候 直接加到商品列表里面 不用再点击
            if (onClick && mShopMsgList.size() == 1)
                mHolder.itemView.performClick();

            // Cleared after every bind, so the auto-add from notifyChanged(true) acts only on the
            // first bound row when exactly one item is listed.
            onClick = false;
        }


        public List<ShopMsg> getShopMsgList() {
            return mShopMsgList;
        }

        public void addShopMsgList(List<ShopMsg> shopMsgList) {
            // Appends only when both lists exist. Page 1 is cleared beforehand by loadAdapter.
            if (mShopMsgList != null && shopMsgList != null) {
                mShopMsgList.addAll(shopMsgList);
            }
        }

        @Override
        public int getItemCount() {
            return mShopMsgList.size();
        }

        /**
         * Arms the single-result auto-add for the next bind and redraws.
         */
        public void notifyChanged(boolean autoAdd) {
            onClick = autoAdd;
            notifyDataSetChanged();
        }

        public void setDontShowWeightDialog(boolean dontShowDialog) {
            dontShowWeightDialog = dontShowDialog;
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            if (TextUtils.isEmpty(PT_GID) && !mIsSearch) {
                return super.getItemViewType(position);
            } else {
                return super.getItemViewType(position);
            }
        }
    }

    /**
     * 自定义adapter,需要继承BaseSectionQuickAdapter
     */
    public class SectionAdapter extends BaseSectionQuickAdapter<RoomBuildBean, BaseViewHolder> {

        /**
         * Room grid with section headers. RoomBuildBean carries either a header title or a
         * RoomBean in t.
         */
        public SectionAdapter(int layoutResId, int sectionHeadResId, List<RoomBuildBean> data) {
            super(layoutResId, sectionHeadResId, data);
        }

        @Override
        protected void convertHead(BaseViewHolder helper, final RoomBuildBean item) {
            helper.setText(R.id.head_name, item.header);
        }

        @Override
        protected void convert(BaseViewHolder helper, final RoomBuildBean item) {
            final RoomBean bean = item.t;
            helper.setText(R.id.room_name, bean.getTM_Name());
            TextView tv_roomName = helper.getView(R.id.room_name);
            TextView tv_people = helper.getView(R.id.people_num);
            ImageView iv_people = helper.getView(R.id.iv_people);
            TextView tv_open_time_type = helper.getView(R.id.tv_open_time_type);
            Integer remindDone = bean.getTM_RemindDone();
            // With remind fields, a negative remaining count shows overtime in red using its
            // absolute value, so -12 shows 12 minutes over. Without them the open time text is
            // shown.
            if (remindDone != null && bean.getTM_RemindNumber() != null) {
                if (bean.getTM_RemindDone() < 0) {
                    tv_open_time_type.setText("超出时长：");
                    tv_open_time_type.setTextColor(getResources().getColor(R.color.red_botton));
                    helper.setText(R.id.room_time, DateTimeUtil.minConvertDayHourMin(Math.abs(bean.getTM_RemindDone())));
                } else {
                    tv_open_time_type.setText("剩余时长：");
                    tv_open_time_type.setTextColor(getResources().getColor(R.color.black));
                    helper.setText(R.id.room_time, DateTimeUtil.minConvertDayHourMin(bean.getTM_RemindDone()));
                }
            } else {
                tv_open_time_type.setText("开台时长：");
                tv_open_time_type.setTextColor(getResources().getColor(R.color.black));
                helper.setText(R.id.room_time, bean.getTM_Time() == null ? "-" : bean.getTM_Time());
            }
            helper.setText(R.id.tv_goods_money, bean.getTM_MoneyGoods() == null ? "0.00" : Decima2KeeplUtil.stringToDecimal(bean.getTM_MoneyGoods() + ""));

            // The merge badge shows when tM_MergeOrder is exactly "1".
            helper.setVisible(R.id.tv_merge_status, TextUtils.equals(bean.gettM_MergeOrder(), "1"));
            // Actual null with billed 4 gives "4人"; 2 and 4 give "2/4人"; 0 and 4 give "-/4"; both
            // 0 gives "-/-". An idle room with billed 0 and actual null keeps "-".
            String people = "-";
            if (bean.getTM_ActualPeople() != null || bean.getTM_People() != null) {
                if (bean.getTM_ActualPeople() == null && bean.getTM_People() != null) {
                    if (bean.getTM_People() != 0) {
                        people = bean.getTM_People() + "人";
                    } else {
                        if (bean.getTM_State() != 0) {
                            people = "-/-";
                        }
                    }
                } else if (bean.getTM_ActualPeople() != null && bean.getTM_People() == null) {
                    if (bean.getTM_ActualPeople() != 0) {
                        people = bean.getTM_ActualPeople() + "/-";
                    } else {
                        people = "-/-";
                    }
                } else if (bean.getTM_ActualPeople() != 0 || bean.getTM_People() != 0) {
                    if (bean.getTM_ActualPeople() != 0 && bean.getTM_People() != 0) {
                        people = bean.getTM_ActualPeople() + "/" + bean.getTM_People() + "人";
                    } else if (bean.getTM_ActualPeople() == 0 && bean.getTM_People() != 0) {
                        people = "-/" + bean.getTM_People();
                    } else if (bean.getTM_ActualPeople() != 0) {
                        people = bean.getTM_ActualPeople() + "/-";
                    }
                } else {
                    people = "-/-";
                }
            }
            tv_people.setText(people);
            ImageView iv_light = helper.getView(R.id.iv_light);
            ImageView ivNotUseLight = helper.getView(R.id.iv_not_use_light);
            ImageView iv_offline = helper.getView(R.id.iv_offline);
            // All three light icons follow the same rule as the detail panel. Offline relays show
            // the offline icon.
            if ("在线".equals(bean.getTL_RelayState()) || "在线".equals(bean.getTL_RelayState2())) {
                if ("1".equals(bean.getTL_State()) || "1".equals(bean.getTL_State2())) {
                    iv_light.setImageDrawable(getResources().getDrawable(R.drawable.light_true));
                    ivNotUseLight.setImageDrawable(getResources().getDrawable(R.drawable.light_true));
                    iv_offline.setImageDrawable(getResources().getDrawable(R.drawable.light_true));
                } else {
                    iv_light.setImageDrawable(getResources().getDrawable(R.drawable.light_false));
                    ivNotUseLight.setImageDrawable(getResources().getDrawable(R.drawable.light_false));
                    iv_offline.setImageDrawable(getResources().getDrawable(R.drawable.light_false));
                }
            } else {
                iv_light.setImageResource(R.drawable.iv_off_line);
                ivNotUseLight.setImageResource(R.drawable.iv_off_line);
                iv_offline.setImageDrawable(getResources().getDrawable(R.drawable.iv_off_line));
            }
            // State 0 shows idle or a booking's arrival time. State 1 is in use, with orange
            // colours for device 8. State 2 adds the stop overlay, state 3 shows occupied or the
            // cancel overlay, and state 4 shows maintenance.
            switch (bean.getTM_State()) {
                case 0:
                    if (TextUtils.isEmpty(bean.getTb_BookTime())) {
                        helper.getView(R.id.rl_not_use).setVisibility(View.VISIBLE);
                        helper.getView(R.id.rl_order).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.rl_order).setVisibility(View.VISIBLE);
                        helper.getView(R.id.rl_not_use).setVisibility(View.GONE);
                        helper.setText(R.id.tv_order_time, String.format("预抵时间:%s", bean.getTb_BookTime()));
                    }
                    helper.getView(R.id.rl_useing).setVisibility(View.GONE);
                    helper.getView(R.id.rl_stop).setVisibility(View.GONE);
                    helper.getView(R.id.rl_maintain).setVisibility(View.GONE);
                    helper.getView(R.id.rl_occupy).setVisibility(View.GONE);
                    helper.getView(R.id.rl_cancel_occupy).setVisibility(View.GONE);
                    helper.getView(R.id.rl_head).setBackground(getContext().getResources().getDrawable(R.drawable.bg_green_1_top));
                    helper.getView(R.id.root_view).setBackground(getContext().getResources().getDrawable(R.drawable.bg_white));
                    tv_roomName.setTextColor(getContext().getResources().getColor(R.color.text99));
                    tv_people.setTextColor(getContext().getResources().getColor(R.color.text99));
                    iv_people.setImageResource(R.mipmap.people);
                    break;
                case 1:
                    helper.getView(R.id.rl_useing).setVisibility(View.VISIBLE);
                    helper.getView(R.id.rl_order).setVisibility(View.GONE);
                    helper.getView(R.id.rl_not_use).setVisibility(View.GONE);
                    helper.getView(R.id.rl_stop).setVisibility(View.GONE);
                    helper.getView(R.id.rl_maintain).setVisibility(View.GONE);
                    helper.getView(R.id.rl_occupy).setVisibility(View.GONE);
                    helper.getView(R.id.rl_cancel_occupy).setVisibility(View.GONE);
                    if (bean.gettM_Device() == 8) {
                        helper.getView(R.id.rl_head).setBackground(getContext().getResources().getDrawable(R.drawable.bg_orange));
                        helper.getView(R.id.root_view).setBackground(getContext().getResources().getDrawable(R.drawable.bg_white_orange));
                    } else {
                        helper.getView(R.id.rl_head).setBackground(getContext().getResources().getDrawable(R.drawable.bg_green_top));
                        helper.getView(R.id.root_view).setBackground(getContext().getResources().getDrawable(R.drawable.bg_white_green));
                    }
                    tv_roomName.setTextColor(getContext().getResources().getColor(R.color.white));
                    tv_people.setTextColor(getContext().getResources().getColor(R.color.white));
                    iv_people.setImageResource(R.mipmap.people_white);
                    break;
                case 2:
                    helper.getView(R.id.rl_useing).setVisibility(View.VISIBLE);
                    helper.getView(R.id.rl_stop).setVisibility(View.VISIBLE);
                    helper.getView(R.id.rl_order).setVisibility(View.GONE);
                    helper.getView(R.id.rl_not_use).setVisibility(View.GONE);
                    helper.getView(R.id.rl_maintain).setVisibility(View.GONE);
                    helper.getView(R.id.rl_occupy).setVisibility(View.GONE);
                    helper.getView(R.id.rl_cancel_occupy).setVisibility(View.GONE);
                    helper.getView(R.id.rl_head).setBackground(getContext().getResources().getDrawable(R.drawable.bg_green_top));
                    helper.getView(R.id.root_view).setBackground(getContext().getResources().getDrawable(R.drawable.bg_white_green));
                    tv_roomName.setTextColor(getContext().getResources().getColor(R.color.white));
                    tv_people.setTextColor(getContext().getResources().getColor(R.color.white));
                    iv_people.setImageResource(R.mipmap.people_white);
                    break;
                case 3:
                    if (bean.isCancelOccupy()) {
                        helper.getView(R.id.rl_cancel_occupy).setVisibility(View.VISIBLE);
                        helper.getView(R.id.rl_occupy).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.rl_cancel_occupy).setVisibility(View.GONE);
                        helper.getView(R.id.rl_occupy).setVisibility(View.VISIBLE);
                        TextView tvOccupy = helper.getView(R.id.tv_occupy);
                        if (!TextUtils.isEmpty(bean.gettM_Remark())) {
                            helper.getView(R.id.rl_remark).setVisibility(View.VISIBLE);
                            helper.setText(R.id.tv_occupy_remark, bean.gettM_Remark());
                            // The LayoutParams object is changed in place and set back, so the
                            // rules added here stay on it when the card is reused. RelativeLayout.TRUE
                            // turns the rule on.
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvOccupy.getLayoutParams();
                            // With a remark, the occupied text moves down and centres horizontally
                            // so the remark fits below it.
                            layoutParams.topMargin = 30;
                            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                            tvOccupy.setLayoutParams(layoutParams);
                        } else {
                            helper.getView(R.id.rl_remark).setVisibility(View.GONE);
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvOccupy.getLayoutParams();
                            // Without a remark, the occupied text is centred in the card.
                            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                            tvOccupy.setLayoutParams(layoutParams);
                        }
                    }
                    helper.getView(R.id.rl_order).setVisibility(View.GONE);
                    helper.getView(R.id.rl_maintain).setVisibility(View.GONE);
                    helper.getView(R.id.rl_not_use).setVisibility(View.GONE);
                    helper.getView(R.id.rl_stop).setVisibility(View.GONE);
                    helper.getView(R.id.rl_useing).setVisibility(View.GONE);
                    helper.getView(R.id.rl_head).setBackground(getContext().getResources().getDrawable(R.drawable.bg_red_top));
                    helper.getView(R.id.root_view).setBackground(getContext().getResources().getDrawable(R.drawable.bg_white_red));
                    tv_roomName.setTextColor(getContext().getResources().getColor(R.color.white));
                    tv_people.setTextColor(getContext().getResources().getColor(R.color.white));
                    iv_people.setImageResource(R.mipmap.people_white);
                    break;
                case 4:
                    helper.getView(R.id.rl_order).setVisibility(View.GONE);
                    helper.getView(R.id.rl_occupy).setVisibility(View.GONE);
                    helper.getView(R.id.rl_maintain).setVisibility(View.VISIBLE);
                    helper.getView(R.id.rl_not_use).setVisibility(View.GONE);
                    helper.getView(R.id.rl_stop).setVisibility(View.GONE);
                    helper.getView(R.id.rl_useing).setVisibility(View.GONE);
                    helper.getView(R.id.rl_occupy).setVisibility(View.GONE);
                    helper.getView(R.id.rl_cancel_occupy).setVisibility(View.GONE);
                    helper.getView(R.id.rl_head).setBackground(getContext().getResources().getDrawable(R.drawable.bg_red_top));
                    helper.getView(R.id.root_view).setBackground(getContext().getResources().getDrawable(R.drawable.bg_white_red));
                    tv_roomName.setTextColor(getContext().getResources().getColor(R.color.white));
                    tv_people.setTextColor(getContext().getResources().getColor(R.color.white));
                    iv_people.setImageResource(R.mipmap.people_white);
                    break;
            }
            // The cancel overlay's button clears the occupied state of this room through
            // cancelOccupy(RoomBean).
            helper.getView(R.id.ll_cancel_occupy).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cancelOccupy(bean);
                }
            });
        }
    }
}
