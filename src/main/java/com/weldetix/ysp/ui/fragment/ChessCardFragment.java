/*
 * Runs the table-management screen. It shows a grid of rooms grouped under type tabs and status
 * filters, a right-hand drawer with one room's bill, and a left-hand drawer where goods are put
 * into a cart. loadRoomByType fetches the rooms. CommonFilterViewAdapter.updateStatusData then
 * gives each room a derived status and counts it, and updateSelectRoomInfo filters by selectStatus
 * and TT_GID before buildData feeds SectionAdapter, which picks a layout per TM_State. Tapping a
 * room opens an opening dialog, the goods drawer or showRoomInfo; loadInfoData builds the bill
 * tabs and action buttons and fills the totals whose -1 value means "not set", and closing the
 * right drawer resets them. The cart in mShopLeftList is priced by jisuanAllPrice and
 * jisuanDiscount, mirrored to the customer display and posted as JSON by OpenTableNoTime or
 * addGoods, while a one-minute Timer advances running tables' times and reports reminders through
 * refDateHandler.
 */
package com.weldetix.ysp.ui.fragment;
import android.text.TextUtils;
import android.view.View;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.CommonAdapter;
import com.weldetix.ysp.adapter.DynamicPagerAdapter;
import com.weldetix.ysp.bean.CoachBean;
import com.weldetix.ysp.bean.OrderPayResult;
import com.weldetix.ysp.bean.PayType;
import com.weldetix.ysp.bean.Print_ZTXF_Bean;
import com.weldetix.ysp.bean.RoomBean;
import com.weldetix.ysp.bean.RoomInfoBean;
import com.weldetix.ysp.bean.RoomInfoContentBean;
import com.weldetix.ysp.bean.RoomListInfoBean;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.model.ChessCardParamSetting;
import com.weldetix.ysp.printutil.GetPrintSet;
import com.weldetix.ysp.printutil.PrinterUtils;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.DateTimeUtil;
import com.weldetix.ysp.tools.Decima2KeeplUtil;
import com.weldetix.ysp.widget.dialog.ChessCardAddTimeDialog;
import com.weldetix.ysp.widget.dialog.CoachSelectDialog;
import com.weldetix.ysp.widget.dialog.NoticeDialog;
import com.weldetix.ysp.widget.dialog.PayDialog;
import com.weldetix.ysp.widget.dialog.RoomPauseDialog;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import com.tencent.mm.opensdk.utils.Log;
import com.weldetix.ysp.abs.HandlerCallBack;
import com.weldetix.ysp.adapter.PopupWindowCommonAdapter;
import com.weldetix.ysp.bean.ChessCardPreOrderBean;
import com.weldetix.ysp.bean.ChessCardSingleBean;
import com.weldetix.ysp.bean.RoomBuildBean;
import com.weldetix.ysp.bean.RoomTypeBean;
import com.weldetix.ysp.bean.SysSwitchRes;
import com.weldetix.ysp.bean.SysSwitchType;
import com.weldetix.ysp.model.ImpParamLoading;
import com.weldetix.ysp.widget.dialog.ChessCardChangeDialog;
import com.weldetix.ysp.widget.dialog.ChessCardInfoUpdateDialog;
import com.weldetix.ysp.widget.dialog.ChessCardMergeDialog;
import com.weldetix.ysp.widget.dialog.ChessCardSwitchDialog;
import com.weldetix.ysp.widget.dialog.ConfirmPasswordDialog;
import com.weldetix.ysp.widget.dialog.OpenChessCardDialog;
import com.weldetix.ysp.widget.dialog.OpenRoomDialog;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.view.MotionEvent;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import butterknife.OnClick;
import com.smartpos.dualscreen.DualScreen;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.tools.NoDoubleClickListener;
import com.weldetix.ysp.widget.FloatWindow;
import com.weldetix.ysp.widget.dialog.LoadingDialog;
import com.weldetix.ysp.widget.views.AutoGridLayout;
import com.weldetix.ysp.widget.views.SpaceItemDecoration;
import java.util.Timer;
import java.util.TimerTask;
import android.widget.LinearLayout;
import com.weldetix.ysp.bean.CoachDetailBean;
import com.weldetix.ysp.bean.GoodsModelBean;
import com.weldetix.ysp.bean.MergeOrderBean;
import com.weldetix.ysp.bean.RoomEmlBean;
import com.weldetix.ysp.bean.RoomGoodBean;
import com.weldetix.ysp.bean.RoomOrderListBean;
import com.weldetix.ysp.bean.RoomPauseTimeBean;
import com.weldetix.ysp.model.ImpOnlyVipMsg;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.widget.dialog.SelectMemberDialog;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.printutil.HttpGetPrintContents;
import com.weldetix.ysp.tools.CreateOrder;
import com.weldetix.ysp.tools.MyOnEditorActionListener;
import com.weldetix.ysp.widget.BgTextView;
import com.weldetix.ysp.widget.dialog.AddRemarkDialog;
import com.weldetix.ysp.widget.views.ClearEditText;
import java.util.Collection;
import com.okhttplib.HttpInfo;
import com.okhttplib.OkHttpUtil;
import com.okhttplib.callback.Callback;
import com.weldetix.ysp.adapter.RoomAddGoodsLeftAdapter;
import com.weldetix.ysp.bean.ClassMsg;
import com.weldetix.ysp.bean.RoomNoTimeGoodBean;
import com.weldetix.ysp.bean.RoomNoTimePostBean;
import com.weldetix.ysp.bean.RoomPmInfoBean;
import com.weldetix.ysp.db.HelperSQLite;
import com.weldetix.ysp.http.BasePageRes;
import com.weldetix.ysp.model.ImpShopHome;
import com.weldetix.ysp.tools.EpsonPosPrinterCommand;
import com.weldetix.ysp.ui.Presentation.GuestShowPresentation;
import java.io.IOException;
import com.kongqw.serialportlibrary.SerialPortManager;
import com.weldetix.ysp.model.BasicSwitchPresenter;
import com.weldetix.ysp.tools.GsonUtils;
import com.weldetix.ysp.tools.PreferenceHelper;
import com.weldetix.ysp.tools.StringUtil;
import com.weldetix.ysp.widget.dialog.GoodsModelDialog;
import com.weldetix.ysp.widget.dialog.WhetherToWeighNewDialog;
import java.io.File;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.weldetix.ysp.http.ImgUrlTools;
import com.weldetix.ysp.tools.GlideTransform;
import com.weldetix.ysp.widget.views.ShapedImageView;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.GestureDetector;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.GestureDetectorCompat;
import butterknife.ButterKnife;
import com.weldetix.ysp.adapter.CommonViewHolder;
import com.weldetix.ysp.adapter.ViewHolder;
import com.weldetix.ysp.widget.views.DrawableCenterTextView;
import java.util.Arrays;
import java.util.Locale;
import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.weldetix.ysp.printutil.uSharedPreferencesUtiles;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.disposables.Disposable;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import android.os.Handler;
import android.os.Looper;
import java.util.Map;
import com.weldetix.ysp.widget.dialog.NumberInputDialog;
import com.weldetix.ysp.widget.dialog.RoomSelGoodEditDialog;

/**
 * 棋牌房间详情
 *
 * 自助棋牌
 *
 * Describe:房台的购物车页面
 *
 * Computes line prices for shop items from item promotions, the selected member's grade discount
 * and a whole-order discount, and shows the selected member's details.
 *
 * 棋牌页面
 */
public class ChessCardFragment extends BaseFragment {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager2 viewPager;
    @BindView(R.id.room_drawer_layout)
    public DrawerLayout mDrawerLayout;
    @BindView(R.id.recy_setting_function)
    RecyclerView recyclerSettingFucntion;
    @BindView(R.id.recycler_setting)
    RecyclerView recyclerViewSetting;
    @BindView(R.id.room_pause_time_recycler_view)
    RecyclerView pauseTimeView;
    @BindView(R.id.recyclerview_shoplist)
    RecyclerView mRecyclerviewShoplist;
    @BindView(R.id.tv_member_cz)
    TextView tv_member_cz;
    @BindView(R.id.tv_member_clear)
    TextView tv_member_clear;
    /**
     * 找零
     */
    private int outMoney = 0;
    /**
     * 房间折扣，-1 表示未设置
     */
    private double totalRoomDiscount = -1;
    /**
     * 商品金额折扣，-1 表示未设置
     */
    //总的商品折扣金额
    private double totalGoodsDiscount = -1;
    /**
     * 房间折扣金额，-1 表示未设置
     */
    //总的折扣金额
    private double totalRoomDiscountMoney = -1;
    /**
     * Replaced by initPagerAdapter on every bill rebuild, so it always wraps the fragmentList
     * handed to that call, never an older list.
     */
    private DynamicPagerAdapter dynamicPagerAdapter;
    /**
     * Rebuilt by initSettingFunctionAdapter each time a room's bill loads; its items are the
     * function buttons that filterCurrentStatus keeps for that room's state.
     */
    private CommonSettingFunctionAdapter commonSettingFunctionAdapter;
    /**
     * Rebuilt by initSettingAdapter on every bill load with the order buttons that getSettingList
     * keeps for the room.
     */
    private CommonSettingAdapter commonSettingAdapter;
    /**
     * tab 数据源
     */
    private final List<RoomInfoContentBean> fragmentList = new ArrayList<>();
    /**
     * 选中的 tab 位置
     */
    private int selectTab = -1;
    //默认全部类型
    private final List<RoomTypeBean> mDefaultType = new ArrayList<>();
    //当前房间类型
    private final List<RoomTypeBean> mTypes = new ArrayList<>();
    @BindView(R.id.recycler_filter)
    RecyclerView recyclerFilter;
    /**
     * Last room list from FIND_HOUSE, or from obtainCoachList; null until the first reply.
     * Filtering always produces new lists, so this stays the unfiltered list that mergeTable and
     * the type tab listener read.
     */
    private List<RoomBean> roomBeanList;
    //选中的房间
    private RoomBean selectRoomBean;
    /**
     * GID of the selected room-type tab; empty for the synthetic "全部" tab. loadRoomByType sends it
     * as null when empty, and buildData groups rooms under type headers only in that empty case.
     */
    private String TT_GID = "";
    /**
     * Sent as the State parameter by loadRoomByType, as an empty string when null; initData sets
     * it back to null before each type reload.
     */
    private Integer status = null;
    /**
     * Long-press menu; showPopupSelect creates a new one on every long press and dismisses it
     * after an enabled entry has run its action.
     */
    private PopupWindow rightClickPopupWindow;
    /**
     * Status chosen in the filter row and compared with RoomBean.getStatus(). SelectType.ALL
     * carries -1, so picking the "全部" chip switches the status filter off in queryFilterRoomList
     * rather than matching a status.
     */
    private int selectStatus = -1;
    private CommonFilterViewAdapter commonFilterViewAdapter;
    /**
     * Held in a field because the dialog's own handleConfirm callback calls startOrder on this
     * same instance.
     */
    private RoomOrderFragmentDialog roomOrderFragmentDialog;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.ref_room)
    TextView ref_room;
    /**
     * Loading dialog; obtainHomeShop shows it when isRefresh is true and addLeftList shows it
     * while a group item's members load. The goods reply, its error path or the spec dialog
     * dismisses it.
     */
    public Dialog dialog;
    @BindView(R.id.glayout)
    AutoGridLayout glayout;
    @BindView(R.id.input_remark)
    TextView inputRemark;
    /**
     * Set to false by initView; reload does nothing until the view has been set up once.
     */
    private boolean firstInto = true;
    /**
     * Order remark sent with the cart, empty for none. im_clear and closeChooseGoodPage clear it
     * together with the cart.
     */
    private String mRemark = "";
    /**
     * Room grid adapter. Its rows are the header and room beans built by buildData; the minute
     * timer also changes the RoomBean objects inside them.
     */
    private SectionAdapter adapter;
    private DualScreen mDualScreen;
    /**
     * Created in onResume; refDateHandler appends reminders to it and startTime reopens it when it
     * exists.
     */
    private FloatWindow messageWindow;
    /**
     * Minute ticker from startTime; each grid rebuild cancels it and schedules a new one, and
     * onDestroy cancels the last.
     */
    private Timer timer;
    /**
     * One cleaning countdown per table GID, so a rebind can dispose the table's earlier countdown
     * before starting a new one; onDestroy disposes them all.
     */
    private final Map<String, Disposable> cleanTimers = new HashMap<>();
    @BindView(R.id.room_info_name)
    TextView room_info_name;
    @BindView(R.id.room_info_num)
    TextView room_info_num;
    @BindView(R.id.room_info_staff)
    TextView room_info_staff;
    @BindView(R.id.room_info_rule)
    TextView room_info_rule;
    @BindView(R.id.room_info_timing)
    TextView room_info_timing;
    @BindView(R.id.room_info_remark)
    TextView room_info_remark;
    @BindView(R.id.room_info_total_time)
    TextView room_info_total_time;
    @BindView(R.id.ll_edit_info)
    LinearLayout ll_edit_info;
    @BindView(R.id.ll_rule)
    LinearLayout ll_rule;
    @BindView(R.id.ll_open_staff)
    LinearLayout ll_open_staff;
    @BindView(R.id.ll_timing)
    LinearLayout ll_timing;
    @BindView(R.id.room_info_open_time)
    TextView room_info_open_time;

    @BindView(R.id.info_vip_name)
    TextView info_vip_name;
    @BindView(R.id.info_vip_level)
    TextView info_vip_level;
    @BindView(R.id.info_vip_balance)
    TextView info_vip_balance;
    @BindView(R.id.info_vip_integral)
    TextView info_vip_integral;
    @BindView(R.id.info_vip_button)
    TextView info_vip_button;

    @BindView(R.id.room_pause_layout)
    LinearLayout roomPauseLayout;
    /**
     * Pause history of the room in the right drawer; loadInfoData replaces its data on every bill
     * load.
     */
    private RoomPauseTimeOrderAdapter roomPauseTimeOrderAdapter;

    /**
     * Bill tab contents of the open room. loadInfoData reassigns them and adds them to
     * fragmentList in the order table, goods, merged orders, coach.
     */
    private RoomInfoContentBean roomTableInfoBean;
    private RoomInfoContentBean roomGoodsInfoBean;
    private RoomInfoContentBean roomCoachInfoBean;
    private RoomInfoContentBean roomMergeInfoBean;

    /**
     * Member attached to the open bill, or null for a walk-in guest. It is set from loadInfoData's
     * member lookup or the member button, passed to PayDialog, and copied into mVipMsg when the
     * goods drawer opens.
     */
    private VipInfoMsg mVipDetail;
    private double roomTotalMoneyBase = -1;//当前房台消费金额
    /**
     * Table, goods and merged-order money of the open room added together in loadInfoData.
     * calculateTotalMoney adds the coach tab to it for payment, and closing the right drawer sets
     * it back to -1.
     */
    private double totalAllMoney = -1;

    /**
     * Goods lines and fee lines of each merged order, keyed by that order's position in the parsed
     * TM_MergeOrder list. calculateMergeMoney sums both maps, and loadInfoData clears them first
     * on each bill load.
     */
    private final HashMap<Integer, List<MergeOrderBean.GoodsBean>> goodsBeanList = new HashMap<>();
    private final HashMap<Integer, List<MergeOrderBean.MoneyBean>> moneyBeanList = new HashMap<>();
    /**
     * Every goods spec from GOODSMODEL; null until that reply arrives. showGoodsModelDialog
     * toggles checked and enabled flags on these shared objects before it opens a spec picker.
     */
    private List<GoodsModelBean> allModelList;
    @BindView(R.id.tv_room_add_name)
    TextView tv_room_add_name;
    @BindView(R.id.goods_list)
    XRecyclerView goodsList;
    @BindView(R.id.im_clear)
    FrameLayout im_clear;
    @BindView(R.id.ll_add_back)
    LinearLayout ll_add_back;
    @BindView(R.id.et_login_account)
    ClearEditText mEtLoginAccount;
    @BindView(R.id.member_bg_layout)
    BgTextView member_bg_layout;
    @BindView(R.id.rl_remark)
    ConstraintLayout rl_remark;
    @BindView(R.id.tv_info_total_money)
    TextView tv_info_total_money;
    @BindView(R.id.tv_save_order)
    BgTextView tv_save_order;
    /**
     * Member used for cart pricing and points. loadGoodsLayout copies mVipDetail into it and
     * selectedVIP replaces it; jisuanAllPrice and jisuanDiscount read it for every line.
     */
    private VipInfoMsg mVipMsg;
    /**
     * Cart of the goods drawer. New lines are inserted at index 0, so the newest line is first.
     */
    private final ArrayList<ShopMsg> mShopLeftList = new ArrayList<>();
    //商品列表页码
    private int PageIndex = 1;

    /**
     * Kept so the payment callback can dismiss the same dialog that raised it.
     */
    private PayDialog payDialog;

    /**
     * Hosting shop fragment; resetLeftList sends a printer init command through its
     * mSerialPortManager when that manager is set.
     */
    private final ShopFagment mfg;

    @BindView(R.id.good_tab_layout)
    TabLayout goodTabLayout;

    @BindView(R.id.tab_all)
    TextView tabAll;
    @BindView(R.id.tab_all_indicator)
    View tabAllIndicator;

    private GoodListAdapter goodListAdapter;
    /**
     * Cart list adapter over mShopLeftList. Its callbacks change quantities or lines and then
     * always reprice through jisuanAllPrice(true).
     */
    public RoomAddGoodsLeftAdapter mShopLeftAdapter;
    /**
     * -1 marks that no whole-order discount is set; resetLeftList restores it.
     * -1 means no whole-order discount; any other value is used directly as the rate for items
     * whose own discount is marked changed.
     */
    private double allDiscount = -1;
    /**
     * Index of the highlighted cart line, -1 when none. addShopLeftList points it at the matching
     * line and then writes the merged quantity through it.
     */
    private int leftpos=-1;
    @BindView(R.id.tv_heji)
    TextView mTvHeji ;
    @BindView(R.id.tv_num_total)
    TextView tvNumTotal;
    @BindView(R.id.tv_good_unit)
    TextView tvGoodUnit;
    /**
     * Category tabs: "全部" at 0, "套餐" at 1, then the server's categories, as built by getClassMsg.
     */
    private final List<ClassMsg> mClassMsgList=new ArrayList<>();
    /**
     * Goods page size; onCreated sets it to 25 or 32 from a device flag before the first page is
     * requested.
     */
    private int PageSize = 25;
    /**
     * Category GID used as the goods filter: empty for all goods, "combo" for the second tab,
     * otherwise a server category GID.
     */
    public String PT_GID = "";

    /**
     * Whether the latest goods request was a scanner search; loadAdapter turns paging off while it
     * is set.
     */
    private boolean mIsSearch=false;
    @BindView(R.id.tv_heji_unit)
    TextView tvHejiUnit;
    /**
     * Cart points total, rounded to two decimals by jisuanAllPrice.
     */
    private double mPoint;
    /**
     * Two-decimal strings of the cart total after discounts (allmoney) and before them
     * (totalMoney), refreshed by jisuanAllPrice.
     */
    private String allmoney;
    private String totalMoney;
    private WhetherToWeighNewDialog weighDialog;
    /**
     * Spec groups for the spec picker, rebuilt by showGoodsModelDialog: one list per spec name
     * holding its enabled values.
     */
    private final List<List<GoodsModelBean>> modelList = new ArrayList<>();

    /**
     * Last spec dialog; showGoodsModelDialog returns at once while it is showing, so a second
     * picker is never stacked on it.
     */
    Dialog modelDialog;
    @BindView(R.id.ll_member_info)
    public LinearLayout ll_member_info;

    @BindView(R.id.iv_member_img)
    public ShapedImageView iv_member_img;
    @BindView(R.id.tv_member_name)
    public TextView tv_member_name;
    @BindView(R.id.tv_member_level)
    public TextView tv_member_level;
    @BindView(R.id.tv_member_phone)
    public TextView tv_member_phone;
    @BindView(R.id.tv_member_integral)
    public TextView tv_member_integral;
    @BindView(R.id.tv_member_blance)
    public TextView tv_member_blance;


    //vip折扣比例
    private double mPD_Discount = 0.0;
    /**
     * Goods shown in the goods grid. loadAdapter clears it for page 1 and appends later pages, and
     * GoodListAdapter reads it directly.
     */
    private final List<ShopMsg> mShopMsgList = new ArrayList<>();

    /**
     * Status filters above the room grid, one per SelectType in its order, which is also the order
     * of the count slots in CommonFilterViewAdapter.updateStatusData.
     */
    private final List<FilterDataBean> filterDataBeanList = new ArrayList<>();
    /**
     * Long-press menu; entry i is action i in showPopupSelect and bit i in
     * showRightClickPopupWindow.
     */
    private final List<FilterDataBean> rightClickCommonFunction = new ArrayList<FilterDataBean>() {{
        // Bit values by index, for showRightClickPopupWindow: 清台 1, 换台 2, 合并 4, 预定 8, 占用 16, 开关灯
        // 32, 点单 64, 修改 128.
        add(new FilterDataBean(R.drawable.iv_clear_room, "清台"));
        add(new FilterDataBean(R.drawable.iv_replace_room, "换台"));
        add(new FilterDataBean(R.drawable.iv_merge_table, "合并"));
        add(new FilterDataBean(R.drawable.pre_order, "预定"));
        add(new FilterDataBean(R.drawable.iv_occupy_room, "占用"));
        add(new FilterDataBean(R.drawable.iv_open_light, "开关灯"));
        add(new FilterDataBean(R.mipmap.setting_icon_consume, "点单"));
        add(new FilterDataBean(R.drawable.iv_edit_room, "修改"));
    }};
    /**
     * Colour of each room status (RoomBean.getStatus(), see SelectType).
     */
    private final Map<Integer, Integer> colorStatus = new HashMap<Integer, Integer>() {{
        // Keys are the statuses that updateStatusData assigns. SelectType.ALL (-1) has no entry,
        // so its chip gets colour 0 in onCreated, and showHeaderBackground falls back to
        // room_not_use_color for any status without one.
        put(0, R.color.room_not_use_color);
        put(3, R.color.orange);
        put(4, R.color.gray);
        put(11, R.color.red_botton);
        put(12, R.color.color_149f4a);
        put(14, R.color.blue);
    }};
    // what 0 refreshes the room grid, what 1 warns that a room's remaining time is nearly used up
    Handler refDateHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            // Messages are sent from the Timer thread, and this handler runs on the main looper,
            // so the float window and the adapter are only touched on the UI thread. The reminder
            // text is the table name followed by a fixed escaped notice.
            if (message.what == 1) {
                RoomBean roomBean = (RoomBean) message.getData().getSerializable("room");
                if (roomBean != null) {
                    messageWindow.addMessage(roomBean.getTT_Name(), roomBean.getTM_Name()
                            + "\u5269\u4f59\u65f6\u957f\u4e0d\u8db35\u5206\u949f\uff0c\u8bf7\u53ca\u65f6\u5904\u7406\uff01");
                }
            } else if (message.what == 0 && adapter != null) {
                // Redraws the whole grid so the times advanced by the timer become visible;
                // adapter is null only before initView.
                adapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * The parent shop fragment is required because resetLeftList sends printer commands through
     * its serial port manager.
     */
    public ChessCardFragment(ShopFagment shopFragment) {
        this.mfg = shopFragment;
    }

    /**
     * Builds the status chips before setFilterView needs them, sets up the views, then requests
     * specs and categories. The first room request is not made here: it follows from initView's
     * type reload selecting the first tab.
     */
    @Override
    public void onCreated() {
        updateSysSwitchInfo();  //获取系统配置信息
        // One chip per SelectType in declaration order, which is also the order of the count slots
        // updateStatusData fills.
        for (SelectType type : SelectType.values()) {
            Integer color = colorStatus.get(type.status);
            filterDataBeanList.add(new FilterDataBean(false, color == null ? 0 : color, type.name, 0, type));
        }
        setFilterView();
        initView(); //获取控件
        getProductModel();  //获取多规格信息
        getClassMsg();  //获取商品分类
        PageSize = MyApplication.IS_SUNMI_POS_DEVICE ? 25 : 32;
        goodsList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        goodsList.addItemDecoration(new SpaceItemDecoration(0, 4));

        // The adapter receives mVipMsg as it is now, still null; jisuanDiscount and jisuanAllPrice
        // read the field itself when pricing.
        mShopLeftAdapter = new RoomAddGoodsLeftAdapter(getActivity(), mVipMsg, mShopLeftList, new RoomAddGoodsLeftAdapter.OnItemClickListener() {
            @Override
            public void onAdd(int position) {
                // Increment: only this line is highlighted and its quantity grows by one, e.g. 2.5
                // becomes 3.5. The whole cart is then repriced, so offers that depend on quantity
                // update too.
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
                // Double.compare returns -1, 0 or 1, so "< 1" means the quantity is at most 1. A
                // line at 1 (or 0.4) is removed, while 2.5 drops to 1.5; after a removal leftpos
                // moves back one.
                if (Double.compare(count, 1.) < 1) {
                    mShopLeftList.remove(position);
                    leftpos -= 1;
                    mShopLeftAdapter.notifyItemRemoved(position);
                    mShopLeftAdapter.notifyItemRangeChanged(position, mShopLeftAdapter.getItemCount());
                } else {
                    mShopLeftList.get(position).setNum(CommonUtils.del(count, 1.0));
                }
                jisuanAllPrice(true);
            }

            @Override
            public void onItemClick(int position) {
                // Opens the line editor; the ShopMsg it returns replaces the line at the same
                // position before the cart is repriced.
                ShopMsg msg = mShopLeftList.get(position);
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
                // Lets the quantity be typed. An empty reply leaves the line unchanged; any other
                // reply becomes the new quantity before repricing.
                double currentNum = mShopLeftList.get(position).getNum();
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

        mRecyclerviewShoplist.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerviewShoplist.setAdapter(mShopLeftAdapter);
        goodListAdapter = new GoodListAdapter();
        goodsList.setAdapter(goodListAdapter);
        // Pause history list in the right drawer, filled later by loadInfoData.
        pauseTimeView.setLayoutManager(new LinearLayoutManager(getActivity()));
        roomPauseTimeOrderAdapter = new RoomPauseTimeOrderAdapter(new ArrayList<>(), getActivity());
        pauseTimeView.setAdapter(roomPauseTimeOrderAdapter);
        mDrawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(@NonNull View view) {
                // Closing the room drawer forgets the room's totals and selection.
                if (view.getId() == R.id.rl_end) {
                    roomTotalMoneyBase = -1;
                    totalRoomDiscount = -1;
                    totalRoomDiscountMoney = -1;
                    totalGoodsDiscount = -1;
                    totalAllMoney = -1;
                    selectRoomBean = null;
                    loadRoomByType();
                }
            }
        });
    }

    /**
     * Function buttons of the open room. Clicks are dispatched on the button label, so the labels
     * that filterCurrentStatus produces, including the swapped 开灯/关灯 and 暂停/恢复 texts, must match
     * these cases exactly.
     */
    private void initSettingFunctionAdapter(RoomBean cardBean, RoomInfoBean.DataBean roomInfoBean) {
        List<FilterDataBean> filterDataBeans = filterCurrentStatus(cardBean, roomInfoBean);
        recyclerSettingFucntion.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        commonSettingFunctionAdapter = new CommonSettingFunctionAdapter(filterDataBeans, getContext());
        commonSettingFunctionAdapter.registerClickListener(new CommonAdapter.OnItemClickListener<FilterDataBean>() {
            @Override
            public void onItemClickListenerCallBack(FilterDataBean data, View view) {
                switch ((data.getFilterContent())) {
                    case "合并":
                        mergeTable(cardBean);
                        break;
                    case "换台":
                        switchTable(cardBean);
                        break;
                    case "清台":
                        clearTable(cardBean);
                        break;
                    case "关灯":
                        // Sends off (0) only when a relay is online and a light is on; an online
                        // relay with both lights off does nothing here.
                        if ("在线".equals(cardBean.getTL_RelayState()) || "在线".equals(cardBean.getTL_RelayState2())) {
                            if ("1".equals(cardBean.getTL_State()) || "1".equals(cardBean.getTL_State2())) {
                                switchLight(0, cardBean.getGID());
                            }
                        } else {
                            ToastUtils.showLong("未绑定灯控设备或灯控设备不在线");
                        }
                        break;
                    case "开灯":
                        // Sends on (1) only when a relay is online and neither light is on.
                        if ("在线".equals(cardBean.getTL_RelayState()) || "在线".equals(cardBean.getTL_RelayState2())) {
                            if (!"1".equals(cardBean.getTL_State()) && !"1".equals(cardBean.getTL_State2())) {
                                switchLight(1, cardBean.getGID());
                            }
                        } else {
                            ToastUtils.showLong("未绑定灯控设备或灯控设备不在线");
                        }
                        break;
                    case "加时":
                        // The grid reloads only after the add-time dialog reports success.
                        addTableTime(cardBean, new InterfaceBack() {
                            @Override
                            public void onResponse(Object response) {
                                //加时成功刷新数据
                                loadRoomByType();
                            }
                        });
                        break;
                    case "暂停":
                        // Pausing is offered only while TM_State is 1. The dialog answers a
                        // Boolean that becomes IsPowerOut 1 for true and 0 for false.
                        if (roomInfoBean.getTM_State() == 1) {
                            new RoomPauseDialog(getActivity(), new InterfaceBack<Boolean>() {
                                @Override
                                public void onResponse(Boolean response) {
                                    stopOrRun(roomInfoBean.getGID(), response ? 1 : 0);
                                }
                            }).show();
                        }
                        break;
                    case "恢复":
                        // Resumes with IsPowerOut 0 after confirmation. The state is not 1 inside
                        // this branch, so the dialog always shows the resume question.
                        if (roomInfoBean.getTM_State() != 1) {
                            NoticeDialog.noticeDialog(
                                    getActivity(),
                                    "恢复",
                                    roomInfoBean.getTM_State() == 1 ? "确认暂停计费？" : "确认恢复计费？",
                                    1,
                                    new InterfaceBack() {
                                        @Override
                                        public void onResponse(Object response) {
                                            stopOrRun(roomInfoBean.getGID(), 0);
                                        }

                                        @Override
                                        public void onErrorResponse(Object response) {
                                        }
                                    }
                            );
                        }
                        break;
                }
            }
        });
        recyclerSettingFucntion.setAdapter(commonSettingFunctionAdapter);
    }

    /**
     * 加时
     */
    private void addTableTime(RoomBean cardBean, InterfaceBack back) {
        // The dialog gets the room and reports through back; each caller decides what to refresh
        // afterwards.
        new ChessCardAddTimeDialog(getActivity(), cardBean, back).show();
    }

    /**
     * 过滤显示的内容，比如计费为0或者没有预付那么就不显示预付
     */
    private List<FilterDataBean> getSettingList(RoomBean cardBean, RoomInfoBean.DataBean dataBean) {
        /**
         * 右侧功能按钮
         */
        boolean isSpecial = false;
        // A room counts as special when any charge rule in its tM_MoneyList JSON has PS equal to
        // 1; an empty string or "[]" means no rules.
        if (!TextUtils.isEmpty(dataBean.gettM_MoneyList()) && !TextUtils.equals(dataBean.gettM_MoneyList(), "[]")) {
            Type type = new TypeToken<List<RoomListInfoBean>>() {
            }.getType();
            for (RoomListInfoBean bean : (List<RoomListInfoBean>) new Gson().fromJson(dataBean.gettM_MoneyList(), type)) {
                if (bean.getPS() == 1) {
                    isSpecial = true;
                    break;
                }
            }
        }
        // Full button set in display order. The loop below removes entries by label, and the
        // remaining labels are the keys initSettingAdapter switches on.
        List<FilterDataBean> orderSettingDataList = new ArrayList<FilterDataBean>() {
            {
                //结账 挂帐 预打 助教 点单 预付
                add(new FilterDataBean(R.mipmap.setting_ico_pay, R.color.account_center_txt, "结账"));
                add(new FilterDataBean(R.mipmap.setting_icon_guadan, R.color.oil_tv_color_c, "挂账"));
                add(new FilterDataBean(R.mipmap.setting_icon_print, R.color.setting_print_color, "预打"));
                add(new FilterDataBean(R.mipmap.setting_icon_cooach, R.color.setting_coach_color, "助教"));
                add(new FilterDataBean(R.mipmap.setting_icon_consume, R.color.color_39f, "点单"));
                add(new FilterDataBean(R.mipmap.setting_icon_pre_pay, R.color.setting_pre_pay_color, "预付"));
            }
        };
        for (Iterator<FilterDataBean> iterator = orderSettingDataList.iterator(); iterator.hasNext(); ) {
            FilterDataBean filterDataBean = iterator.next();
            if (!ChessCardParamSetting.getInstance().isTSAssistantEnable() || cardBean.gettT_Type() == 1) {
                //助教未开启或房间类型为1时不显示助教
                if (TextUtils.equals(filterDataBean.getFilterContent(), "助教")) {
                    iterator.remove();
                }
            }
            if (cardBean.getStatus() == 12 || cardBean.getStatus() == 14) {
                //状态为12或14时不显示挂账和结账
                if (TextUtils.equals(filterDataBean.getFilterContent(), "挂账") || TextUtils.equals(filterDataBean.getFilterContent(), "结账")) {
                    iterator.remove();
                }
            }
            // 预付 is dropped for special rooms, for rooms without a reminder time, for the paid
            // statuses 12 and 14, and when the reminder minutes are below the elapsed time. For
            // example, a 60-minute reminder with TM_Time worth 75 minutes removes it, while a
            // 90-minute one keeps it.
            if (isSpecial || (cardBean.getTM_RemindNumber() == null || cardBean.getTM_RemindNumber() < CommonUtils.convertTimeToMinute(cardBean.getTM_Time())) || (cardBean.getStatus() == 12 || cardBean.getStatus() == 14)) {
                if (TextUtils.equals(filterDataBean.getFilterContent(), "预付")) {
                    iterator.remove();
                }
            }
        }
        return orderSettingDataList;
    }

    /**
     * Order buttons of the open room. The reverse horizontal layout puts the first entry, 结账, at
     * the right-hand end in a left-to-right layout.
     */
    private void initSettingAdapter(RoomBean cardBean, RoomInfoBean.DataBean dataBean) {
        recyclerViewSetting.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, true));
        //结账  挂帐  预打  助教  点单  预付
        commonSettingAdapter = new CommonSettingAdapter(getSettingList(cardBean, dataBean), getContext());
        commonSettingAdapter.registerClickListener(new CommonAdapter.OnItemClickListener<FilterDataBean>() {
            // Kept by this listener, so reopening the coach dialog for the same bill starts from
            // the last confirmed selection; each bill load creates a new listener with an empty
            // list.
            private List<CoachBean.DataBean> coachBeanList = new ArrayList<>();

            @Override
            public void onItemClickListenerCallBack(FilterDataBean data, View view) {
                // Labels map to numeric cases. A label not listed leaves orderType at -1, and the
                // second switch then does nothing.
                int orderType = -1;
                switch (data.getFilterContent()) {
                    case "结账":
                        orderType = 0;
                        break;
                    case "挂账":
                        orderType = 1;
                        break;
                    case "预打":
                        orderType = 2;
                        break;
                    case "助教":
                        orderType = 3;
                        break;
                    case "点单":
                        orderType = 4;
                        break;
                    case "预付":
                        orderType = 5;
                        break;
                }
                switch (orderType) {
                    case 0: //结账
                        // Full payment with remMoney 0; each value still at -1 (not set for this
                        // bill) is sent as 0.
                        toJieSuan(
                                dataBean.getGID(),
                                dataBean.gettC_GID(),
                                0,
                                totalRoomDiscountMoney == -1 ? 0 : totalRoomDiscountMoney,
                                totalRoomDiscount == -1 ? 0 : totalRoomDiscount,
                                totalGoodsDiscount == -1 ? 0 : totalGoodsDiscount,
                                PayDialog.OrderType.FTXF);
                        break;
                    case 1: //挂账
                        NoticeDialog.noticeDialog(getActivity(), "提示", "确认挂账?", 1, new InterfaceBack() {
                            @Override
                            public void onResponse(Object response) {
                                // IsBrPay 2 settles the bill to an account; an unset room discount
                                // is sent as 0. On success the bill drawer closes, and on failure
                                // the server message is shown.
                                addOrderSettlement(dataBean, 2, totalRoomDiscount == -1 ? 0 : totalRoomDiscount, new InterfaceBack() {
                                    @Override
                                    public void onResponse(Object response) {
                                        ToastUtils.showShort("挂账成功");
                                        mDrawerLayout.closeDrawer(GravityCompat.END);
                                    }

                                    @Override
                                    public void onErrorResponse(Object response) {
                                        super.onErrorResponse(response);
                                        if (response instanceof BaseRes) {
                                            ToastUtils.showShort(((BaseRes) response).getMsg());
                                        }
                                    }
                                });
                            }
                        });
                        break;
                    case 2: //预打
                        // IsBrPay 3 asks for a pre-bill without discount. The first
                        // Print_ZTXF_Bean in the reply is printed, and an empty or missing list
                        // prints nothing.
                        addOrderSettlement(dataBean, 3, 0, new InterfaceBack() {
                            @Override
                            public void onResponse(Object response) {
                                mDrawerLayout.closeDrawer(GravityCompat.END);
                                if (response instanceof BaseRes) {
                                    List<Print_ZTXF_Bean> dataList = ((BaseRes) response).getData(new TypeToken<List<Print_ZTXF_Bean>>() {
                                    }.getType());
                                    if (dataList != null && !dataList.isEmpty()) {
                                        Print_ZTXF_Bean print_ztxf_bean = dataList.get(0);
                                        PrinterUtils printerUtils = new PrinterUtils(getActivity(), GetPrintSet.ZTXF_PRINT_TIMES, print_ztxf_bean, "ZTXF");
                                        printerUtils.print();
                                    }
                                }
                            }

                            @Override
                            public void onErrorResponse(Object response) {
                                super.onErrorResponse(response);
                                if (response instanceof BaseRes) {
                                    ToastUtils.showShort(((BaseRes) response).getMsg());
                                }
                            }
                        });
                        break;
                    case 3: //助教
                        new CoachSelectDialog(getActivity(), coachBeanList, new InterfaceBack<List<CoachBean.DataBean>>() {
                            @Override
                            public void onResponse(List<CoachBean.DataBean> response) {
                                // A null reply means the dialog was cancelled; otherwise the
                                // selection replaces the remembered list and is posted to the
                                // room.
                                if (response != null) {
                                    coachBeanList.clear();
                                    coachBeanList.addAll(response);
                                    addCoachToList(cardBean, coachBeanList);
                                }
                            }
                        }).show();
                        break;
                    case 4: //点单
                        addGoodsConsume(cardBean);
                        break;
                    case 5: //预付
                        // Same call as payment except remMoney 1, which PayDialog receives for
                        // prepayment.
                        toJieSuan(
                                dataBean.getGID(),
                                dataBean.gettC_GID(),
                                1,
                                totalRoomDiscountMoney == -1 ? 0 : totalRoomDiscountMoney,
                                totalRoomDiscount == -1 ? 0 : totalRoomDiscount,
                                totalGoodsDiscount == -1 ? 0 : totalGoodsDiscount,
                                PayDialog.OrderType.FTXF);
                        break;
                }
            }
        });
        recyclerViewSetting.setAdapter(commonSettingAdapter);
    }


    /**
     * 挂账、预打
     */
    private void addOrderSettlement(RoomInfoBean.DataBean roomInfoData, int int_isBrPay, double totalRoomDiscount, InterfaceBack interfaceBack) {
        // Builds the settlement form from a fresh OrderPayResult that carries only the bill GID,
        // one discount entry and an empty pay-type list, so every other PayResult field is sent
        // with that object's own value. Callers receive the raw BaseRes on success and the error
        // object on failure.
        OrderPayResult orderPayResult = new OrderPayResult();
        orderPayResult.setTcGid(roomInfoData.gettC_GID());
        // One discount string under DisMoneyList, e.g. a room discount of 0.8 is sent as the
        // single entry "0.8".
        orderPayResult.setDiscountList(Collections.singletonList(String.valueOf(totalRoomDiscount)));
        orderPayResult.setPayTypeList(new ArrayList<>());
        RequestParams requestParams = new RequestParams();
        //IsBrPay：2 挂账，3 预打
        requestParams.put("TM_GID", roomInfoData.getGID());
        requestParams.put("TM_EndTime", DateTimeUtil.getReallyTimeNow());
        requestParams.put("IS_Sms", MyApplication.shortMessage);
        // outMoney is set back to 0 by every loadInfoData and goes out as the change amount.
        requestParams.put("NO_OutMoney", outMoney);
        requestParams.put("IsBrPay", int_isBrPay);
        //支付信息
        requestParams.put("TC_GID", orderPayResult.getTcGid());

        List<String> disMoneyList = orderPayResult.getDiscountList();
        if (disMoneyList != null && !disMoneyList.isEmpty()) {
            requestParams.put("DisMoneyList", disMoneyList);
        }
        requestParams.put("PayResult[GiveChange]", Decima2KeeplUtil.stringToDecimal("" + orderPayResult.getGiveChange()));//找零
        requestParams.put("PayResult[PayTotalMoney]", Decima2KeeplUtil.stringToDecimal("" + orderPayResult.getPayTotalMoney()));//总合计
        requestParams.put("PayResult[DisMoney]", Decima2KeeplUtil.stringToDecimal("" + orderPayResult.getDisMoney()));//总折扣
        requestParams.put("PayResult[IsRepLenishment]", true);//是否是补差价
        requestParams.put("PayResult[IsSms]", MyApplication.shortMessage);//是否发送短信提醒

        List<PayType> payTypeList = orderPayResult.getPayTypeList();
        if (payTypeList.isEmpty()) {
            requestParams.put("PayResult[PayTypeList]", new ArrayList<>());
        } else {
            for (int i = 0; i < payTypeList.size(); i++) {
                requestParams.put("PayResult[PayTypeList][" + i + "][PayCode]", payTypeList.get(i).getPayCode());
                requestParams.put("PayResult[PayTypeList][" + i + "][PayName]", payTypeList.get(i).getPayName());
                requestParams.put("PayResult[PayTypeList][" + i + "][PayMoney]", Decima2KeeplUtil.stringToDecimal("" + payTypeList.get(i).getPayMoney()));
                requestParams.put("PayResult[PayTypeList][" + i + "][PayPoint]", Decima2KeeplUtil.stringToDecimal("" + payTypeList.get(i).getPayPoint()));
                requestParams.put("PayResult[PayTypeList][" + i + "][GID]", payTypeList.get(i).getGID());
            }
        }
        //使用优惠券的话
        if (orderPayResult.getYhqList() != null) {
            for (int i = 0; i < orderPayResult.getYhqList().size(); i++) {
                requestParams.put("PayResult[GIDList][" + i + "]", orderPayResult.getYhqList().get(i).getGID());
            }
        }
        //使用卡的话
        requestParams.put("PayResult[CC_GID]", orderPayResult.getActive() == null ? "" : orderPayResult.getActive().getGID());
        //抹零
        requestParams.put("PayResult[EraseOdd]", orderPayResult.getMolingMoney());
        //打印
        requestParams.put("PayResult[IsPrint]", orderPayResult.isPrint());
        //用于支付的优惠券金额合计
        requestParams.put("PayResult[CouponMoney]", orderPayResult.getCouponMoney());
        HttpAPI.API();
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.CHESS_CARD_REGISTERED, requestParams, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                interfaceBack.onResponse(baseRes);
            }

            @Override
            public void onErrorResponse(Object response) {
                super.onErrorResponse(response);
                interfaceBack.onErrorResponse(response);
            }
        });
    }


    /**
     * 棋牌房添加教练
     */
    private void addCoachToList(RoomBean cardBean, List<CoachBean.DataBean> mDatas) {
        // Sends the chosen coaches as indexed form fields, e.g. CoachList[0][CM_GID] and
        // CoachList[0][CM_Name] for the first, and reloads the grid once the server accepts.
        String url = HttpAPI.HttpAPIOfficial.ADD_COACH_LIST;
        RequestParams params = new RequestParams();
        params.put("TM_GID", cardBean.getGID());
        for (int i = 0; i < mDatas.size(); i++) {
            CoachBean.DataBean dataBean = mDatas.get(i);
            params.put("CoachList[" + i + "][CM_GID]", dataBean.getGID());
            params.put("CoachList[" + i + "][CM_Name]", dataBean.getCM_Name());
        }
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes baseResult) {
                loadRoomByType();
            }

            @Override
            public void onErrorResponse(Object response) {
                super.onErrorResponse(response);
            }
        });
    }


    /**
     * Rebuilt whenever the bill tabs change. Keeping every page offscreen keeps all tab fragments
     * alive, and with swiping disabled pages change only through the tabs.
     */
    private void initPagerAdapter(List<RoomInfoContentBean> fragmentList) {
        dynamicPagerAdapter = new DynamicPagerAdapter(getFragmentManager(), getLifecycle(), fragmentList);
        viewPager.setAdapter(dynamicPagerAdapter);
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setUserInputEnabled(false);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Remembered so the next rebuild reopens the same tab instead of the first.
                selectTab = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The strategy reads fragmentList when each tab is configured, so titles and the hidden
        // merged tab follow the list that was handed in.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, true, false, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                RoomInfoContentBean tabItemData = fragmentList.get(position);
                tab.view.setLeft(10);
                tab.setText(tabItemData.getTitle());
                //0则隐藏合并账单
                if (Double.compare(tabItemData.getMoney(), 0) == 0 && TextUtils.equals(tabItemData.getTitle(), "合并账单")) {
                    tab.view.setVisibility(View.GONE);
                } else {
                    tab.view.setVisibility(View.VISIBLE);
                }
            }
        });
        // selectTab starts at -1, so the first bill opens on tab 0.
        viewPager.setCurrentItem(Math.max(selectTab, 0));
        tabLayoutMediator.attach();
    }


    /**
     * Lists the tables of one type. A null or empty reply does not call handlerCallBack at all, so
     * the caller's follow-up never runs.
     */
    private void getTableList(String TT_GID, HandlerCallBack<List<RoomBean>> handlerCallBack) {
        String url = HttpAPI.API().FIND_HOUSE;
        RequestParams requestParams = new RequestParams();
        requestParams.put("TT_GID", TT_GID);
        requestParams.put("State", "");
        AsyncHttpUtils.postHttp(url, requestParams, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                List<RoomBean> roomBeanList = baseRes.getData(new TypeToken<List<RoomBean>>() {
                }.getType());
                if (roomBeanList == null || roomBeanList.isEmpty()) {
                    return;
                }
                handlerCallBack.handlerData(roomBeanList);
            }

            @Override
            public void onErrorResponse(Object o) {
                super.onErrorResponse(o);
            }
        });
    }

    /**
     * Opens a reserved table. The table is fetched again and only TM_State 0 (idle) may be opened;
     * otherwise a toast refuses. The opening dialog receives the reservation's booking and member
     * GIDs, and after confirmation the type's tables are reloaded to find the RoomBean with the
     * reservation's TM_GID before handlerOpenRoom runs.
     */
    public void getTableSingle(ChessCardPreOrderBean.DataListBean roomOrderListBean, HandlerCallBack<ChessCardSingleBean.DataBean> handlerCallBack) {
        String url = HttpAPI.API().GET_TABLE_SINGLE;
        RequestParams requestParams = new RequestParams();
        requestParams.put("TM_GID", roomOrderListBean.getTM_GID());
        AsyncHttpUtils.postHttp(url, requestParams, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                ChessCardSingleBean.DataBean dataBean = baseRes.getData(ChessCardSingleBean.DataBean.class);
                if (dataBean.getTM_State() == 0) {
                    // The caller hears about the fetched table before the opening dialog appears.
                    handlerCallBack.handlerData(dataBean);
                    new OpenChessCardDialog(getActivity(), new OpenChessCardDialog.ChessCardOpenCallBack() {
                        @Override
                        public void handleCallBackEvent(OPEN_TYPE open_type, Object o) {
                            getTableList(dataBean.getTT_GID(), new HandlerCallBack<List<RoomBean>>() {
                                @Override
                                public void handlerData(List<RoomBean> roomBeans) {
                                    mDrawerLayout.openDrawer(GravityCompat.START);
                                    // Only the first room with a matching GID is opened; with no
                                    // match the opened drawer is all that happens.
                                    for (RoomBean roomBean : roomBeans) {
                                        if (TextUtils.equals(roomBean.getGID(), roomOrderListBean.getTM_GID())) {
                                            handlerOpenRoom(open_type, roomBean);
                                            break;
                                        }
                                    }
                                }
                            });
                        }

                        @Override
                        public int getTtType() {
                            return dataBean.getTT_Type();
                        }

                        @Override
                        public String getTRGID() {
                            return dataBean.getTR_GID();
                        }

                        @Override
                        public String getTBGID() {
                            return roomOrderListBean.getTB_GID();
                        }

                        @Override
                        public String getTM_RuleList() {
                            return dataBean.getTM_RuleList();
                        }

                        @Override
                        public String getTTGID() {
                            return dataBean.getTT_GID();
                        }

                        @Override
                        public String getTMGID() {
                            return roomOrderListBean.getTM_GID();
                        }

                        @Override
                        public String getTMName() {
                            return dataBean.getTM_Name();
                        }

                        @Override
                        public String getVIPGID() {
                            return roomOrderListBean.getVIP_GID();
                        }
                    }, true).show(getChildFragmentManager(), "dialog");
                } else {
                    ToastUtils.showShort("当前桌台不可开台");
                }
            }
        });
    }

    /**
     * After an edit the bill reloads from the server for the same room.
     */
    private void editRoomInfo(RoomBean roomBean) {
        new ChessCardInfoUpdateDialog(getActivity(), roomBean, new InterfaceBack() {
            @Override
            public void onResponse(Object obj) {
                showRoomInfo(roomBean, roomBean.getGID(), 0);
            }
        }).show();
    }

    /**
     * Always closes the bill drawer and reloads the grid. OPEN_TABLE_CONSUME also opens the goods
     * drawer with addTag 1, so the cart is later posted by addGoods to the newly opened table.
     */
    private void handlerOpenRoom(OPEN_TYPE open_type, RoomBean roomBean) {
        mDrawerLayout.closeDrawer(GravityCompat.END);
        loadRoomByType();//改变桌台信息
        if (open_type == OPEN_TYPE.OPEN_TABLE_CONSUME) {
            mDrawerLayout.openDrawer(GravityCompat.START);
            loadGoodsLayout(roomBean, 1);
        }
    }

    /**
     * addTag 1 makes the save button add goods to the room's existing order through addGoods.
     */
    private void addGoodsConsume(RoomBean roomBean) {
        mDrawerLayout.openDrawer(GravityCompat.START);
        loadGoodsLayout(roomBean, 1);
    }

    private void clearTable(RoomBean roomBean) {
        // When switch T215 has state 1, clearing asks for a password whose expected value is that
        // switch's SS_Value; otherwise a plain confirmation is enough.
        if (SysSwitchRes.getSwitch(SysSwitchType.T215.getV()).getSS_State() == 1) {
            //验证密码操作
            new ConfirmPasswordDialog(getActivity(), SysSwitchRes.getSwitch(SysSwitchType.T215.getV()).getSS_Value(), new HandlerCallBack<Boolean>() {
                @Override
                public void handlerData(Boolean aBoolean) {
                    clearTable(roomBean.getGID());
                }
            }).show();
        } else {
            NoticeDialog.noticeDialog(getActivity(), "提示", "取消后将无法恢复，确认取消？", 1, new InterfaceBack() {
                @Override
                public void onResponse(Object obj) {
                    clearTable(roomBean.getGID());
                }

                @Override
                public void onErrorResponse(Object obj) {

                }
            });
        }
    }

    private void mergeTable(RoomBean roomBean) {
        // The dialog receives mTypes, which starts with the synthetic "全部" entry, and the
        // unfiltered roomBeanList. Its callback closes both drawers; no reload is started here.
        new ChessCardMergeDialog(homeActivity, roomBean, mTypes, roomBeanList, new OpenRoomDialog.HandlerCallBack<List<RoomBuildBean>>() {
            @Override
            public void handleCallBackEvent(int i, List<RoomBuildBean> roomBuildBeanList) {
                mDrawerLayout.closeDrawer(GravityCompat.END);
                mDrawerLayout.closeDrawer(GravityCompat.START);
            }
        }).show(getFragmentManager(), "base");
    }

    /**
     * Toggle: with a relay online and any light on it sends 0, otherwise 1; with both relays
     * offline only a toast is shown.
     */
    private void openOrCloseLight(RoomBean roomBean) {
        if ("在线".equals(roomBean.getTL_RelayState()) || "在线".equals(roomBean.getTL_RelayState2())) {
            if ("1".equals(roomBean.getTL_State()) || "1".equals(roomBean.getTL_State2())) {
                switchLight(0, roomBean.getGID());
            } else {
                switchLight(1, roomBean.getGID());
            }
        } else {
            ToastUtils.showLong("未绑定灯控设备或灯控设备不在线");
        }
    }

    private void preOrderTable(RoomBean roomBean) {
        // The reservation dialog pulls room details from this callback. Arrive time and phone
        // start empty, and the member is "00000", the same value editRoomInfo sends for a walk-in.
        roomOrderFragmentDialog = new RoomOrderFragmentDialog(new RoomOrderFragmentDialog.RoomHandlerCallBack() {
            @Override
            public String getGID() {
                return roomBean.getGID();
            }

            @Override
            public String getTMName() {
                return roomBean.getTM_Name();
            }

            @Override
            public void updateOrderList() {
                mDrawerLayout.closeDrawer(GravityCompat.END);
                loadRoomByType();
            }

            @Override
            public String getRemarkInfo() {
                return roomBean.gettM_Remark();
            }

            @Override
            public void handleConfirm(String info) {
                roomOrderFragmentDialog.startOrder(info);
            }

            @Override
            public String getTRGID() {
                return roomBean.getTR_GID();
            }

            @Override
            public String getArriveTime() {
                return "";
            }

            @Override
            public String getPhone() {
                return "";
            }

            @Override
            public String getVipGID() {
                return "00000";
            }
        });
        roomOrderFragmentDialog.show(getParentFragmentManager(), "dialog");
    }

    private void occupyTable(RoomBean roomBean) {
        // TM_State 3 is an occupied room, so this entry releases it; any other state opens the
        // occupy dialog.
        if (roomBean.getTM_State() == 3) {
            cancelOccupy(roomBean);
        } else {
            new RoomBusyFragmentDialog(roomBean, new OpenRoomDialog.HandlerCallBack() {
                @Override
                public void handleCallBackEvent(int i, Object obj) {
                    mDrawerLayout.closeDrawer(GravityCompat.END);
                    loadRoomByType();//改变桌台信息
                    int roomOpenType = -1;
                    if (obj instanceof Integer) {
                        roomOpenType = ((Integer) obj).intValue();
                    }
                    // The dialog reports i and an Integer. i 0 with value 1 means occupy and order
                    // goods at once, so the goods drawer opens with addTag 1.
                    if (i == 0 && roomOpenType == 1) {
                        mDrawerLayout.openDrawer(GravityCompat.START);
                        loadGoodsLayout(roomBean, 1);
                    }
                }
            }).show(getParentFragmentManager(), "dialog");
        }
    }

    private void switchTable(RoomBean roomBean) {
        // Tables with tM_IsTime 0 are untimed and get ChessCardChangeDialog; timed tables get
        // ChessCardSwitchDialog. Both receive mDefaultType, which holds only the server's types.
        if (roomBean.gettM_IsTime() == 0) {
            new ChessCardChangeDialog(getActivity(), mDefaultType, roomBean, new InterfaceBack() {
                @Override
                public void onResponse(Object obj) {
                    mDrawerLayout.closeDrawer(GravityCompat.END);
                    mDrawerLayout.closeDrawer(GravityCompat.START);
                    loadRoomByType();
                }
            }).show();
        } else {
            new ChessCardSwitchDialog(getActivity(), mDefaultType, roomBean, new InterfaceBack() {
                @Override
                public void onResponse(Object obj) {
                    mDrawerLayout.closeDrawer(GravityCompat.END);
                    mDrawerLayout.closeDrawer(GravityCompat.START);
                    loadRoomByType();
                }
            }).show();
        }


    }

    /**
     * Shows data as a popup at the finger. The click handler switches on the row position, so the
     * order of rightClickCommonFunction decides which action each row runs.
     */
    private void showPopupSelect(RoomBean roomBean, View v, List<FilterDataBean> data, int[] point) {
        ListView listView = new ListView(getContext());
        listView.setDividerHeight(1);
        listView.setBackgroundResource(R.drawable.background_card_pop);
        CommonRightLongClickViewAdapter commonRightLongClickViewAdapter = new CommonRightLongClickViewAdapter(data, homeActivity);
        commonRightLongClickViewAdapter.registerPopUpItemClickListener(new PopupWindowCommonAdapter.PopUpItemClickListener() {
            @Override
            public void handlerItemClickListener(View view, int itemPosition) {
                // Disabled rows swallow the click and keep the popup open; only enabled rows run
                // their action and dismiss it.
                if (!data.get(itemPosition).isChecked()) {
                    return;
                }
                switch (itemPosition) {
                    case 0:
                        clearTable(roomBean);
                        break;
                    case 1:
                        switchTable(roomBean);
                        break;
                    case 2:
                        mergeTable(roomBean);
                        break;
                    case 3:
                        preOrderTable(roomBean);
                        break;
                    case 4:
                        occupyTable(roomBean);
                        break;
                    case 5:
                        openOrCloseLight(roomBean);
                        break;
                    case 6:
                        addGoodsConsume(roomBean);
                        break;
                    case 7:
                        editRoomInfo(roomBean);
                        break;
                    default:
                        break;
                }
                rightClickPopupWindow.dismiss();
            }
        });
        listView.setAdapter(commonRightLongClickViewAdapter);
        // Width matches the long-pressed grid cell. The popup is placed at the raw touch point;
        // being unfocusable but outside-touchable, it closes on a touch elsewhere.
        rightClickPopupWindow = new PopupWindow(listView, v.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        rightClickPopupWindow.setOutsideTouchable(true);
        rightClickPopupWindow.setFocusable(false);
        rightClickPopupWindow.showAtLocation(v, Gravity.START | Gravity.TOP, point[0], point[1]);
    }

    private void setFilterView() {
        recyclerFilter.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        commonFilterViewAdapter = new CommonFilterViewAdapter(filterDataBeanList, getContext());
        commonFilterViewAdapter.registerClickListener(new CommonAdapter.OnItemClickListener<FilterDataBean>() {
            @Override
            public void onItemClickListenerCallBack(FilterDataBean object, View view) {
                // Filtering is local: no request is made; the stored roomBeanList is filtered
                // again.
                selectStatus = object.selectType.status;
                updateSelectRoomInfo();
            }
        });
        recyclerFilter.setAdapter(commonFilterViewAdapter);
    }

    /**
     * @des: 开台类型
     */
    public enum OPEN_TYPE {
        OPEN_TABLE, OPEN_TABLE_CONSUME, CANCEL
    }

    /**
     * Reloads the bill of the previously selected room when it is still in the list, so the right
     * drawer shows fresh data after a grid refresh. A room that dropped out leaves the drawer as
     * it was.
     */
    private void showSelectRoomInfo(List<RoomBean> list) {
        if (selectRoomBean != null) {
            for (RoomBean item : list) {
                if (TextUtils.equals(item.getGID(), selectRoomBean.getGID())) {
                    showRoomInfo(item, item.getGID(), 0);
                }
            }
        }
    }

    /**
     * Applies the status filter, then the type filter, each into a new list, so roomBeanList
     * itself never changes. For example, selectStatus 11 and the GID of type A keep only type-A
     * rooms with status 11. With neither filter active the stored list itself is returned,
     * possibly null, and buildData ignores null.
     */
    private List<RoomBean> queryFilterRoomList() {
        List<RoomBean> roomBeanList = this.roomBeanList;
        if (selectStatus != -1) {
            roomBeanList = queryFilterRoomList(selectStatus, roomBeanList);
        }

        if (!TextUtils.isEmpty(TT_GID)) {
            roomBeanList = queryFilterRoomByGID(TT_GID, roomBeanList);
        }
        return roomBeanList;
    }

    /**
     * Matches RoomBean.getStatus(), which updateStatusData assigns, so this filter needs a list
     * that has been counted.
     */
    private List<RoomBean> queryFilterRoomList(int status, List<RoomBean> dataList) {
        List<RoomBean> target = new ArrayList<>();
        if (dataList != null) {
            for (RoomBean roomBean : dataList) {
                if (roomBean.getStatus() == status) {
                    target.add(roomBean);
                }
            }
        }
        return target;
    }

    /**
     * Keeps rooms whose TT_GID equals gid exactly.
     */
    private List<RoomBean> queryFilterRoomByGID(String gid, List<RoomBean> dataList) {
        List<RoomBean> target = new ArrayList<>();
        if (dataList != null) {
            for (RoomBean roomBean : dataList) {
                if (TextUtils.equals(gid, roomBean.getTT_GID())) {
                    target.add(roomBean);
                }
            }
        }
        return target;
    }

    /**
     * Subscribes to the shared parameter-loading observable when one exists and the login is not
     * offline; its result is only logged here.
     */
    private void updateSysSwitchInfo() {
        if (ImpParamLoading.observable != null && !MyApplication.offineLogin) {
            ImpParamLoading.observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(isUpdate -> {
                        Log.d("xxxxx", "isupdate:" + (SysSwitchRes.getSwitch(SysSwitchType.T219.getV()).getSS_State() == 1));
                    });
        }
    }

    /**
     * Sets up the room grid, its touch handling and the type tabs, then starts the type reload
     * through initData. Locking the drawers closed stops them from being opened by a swipe, so
     * only code opens them.
     */
    private void initView() {
        mDualScreen = new DualScreen(getContext());
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Loading dialog later shown by the goods requests.
        dialog = LoadingDialog.loadingDialog(getContext(), 1);
        firstInto = false;
        // Three columns only until updateRoomUI installs 4 or 5 columns on the first grid build.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recycler_view.setLayoutManager(gridLayoutManager);
        recycler_view.addItemDecoration(new SpaceItemDecoration(0, 3));
        //初始化adapter
        adapter = new SectionAdapter(R.layout.chess_card_item, R.layout.room_head_item, new ArrayList<>());
        recycler_view.setAdapter(adapter);
        // Taps and long presses come from a gesture detector over the whole RecyclerView, so the
        // touched cell is found from the event coordinates.
        recycler_view.addOnItemTouchListener(new OnViewItemTouchListener(getContext()) {
            @Override
            public boolean onItemClick(MotionEvent e) {
                View view = recycler_view.findChildViewUnder(e.getX(), e.getY());
                if (view != null) {
                    // Header rows carry no room (t is null), and a tap on them does nothing.
                    int realPosition = recycler_view.getChildAdapterPosition(view);
                    RoomBean bean = adapter.getData().get(realPosition).t;
                    if (bean != null) {
                        selectRoomBean = bean;
                        // Copies the matching type's name onto the room so the goods drawer title
                        // can show type and table name.
                        for (RoomTypeBean roomTypeBean : mTypes) {
                            if (roomTypeBean.getGID().equals(bean.getTT_GID())) {
                                bean.setTT_Name(roomTypeBean.getTT_Name());
                                break;
                            }
                        }
                    } else {
                        return true;
                    }
                    // Dispatch on TM_State: 0 idle, 1 running, 2 the state whose function button
                    // reads 恢复, 3 occupied, 4 cleaning.
                    int tmState = bean.getTM_State();
                    switch (tmState) {
                        case 0:
                            // An untimed idle table needs no opening dialog. The goods drawer
                            // opens with addTag 0, so saving the cart opens the table through
                            // OpenTableNoTime.
                            if (bean.gettM_IsTime() == 0) {
                                mDrawerLayout.closeDrawer(Gravity.END);
                                mDrawerLayout.openDrawer(Gravity.START);
                                loadGoodsLayout(bean, 0);
                            } else {

                                OpenChessCardDialog openChessCardDialog = new OpenChessCardDialog(getActivity(), new OpenChessCardDialog.ChessCardOpenCallBack() {
                                    @Override
                                    public int getTtType() {
                                        return bean.gettT_Type();
                                    }

                                    @Override
                                    public String getTRGID() {
                                        return bean.getTR_GID();
                                    }

                                    @Override
                                    public String getTM_RuleList() {
                                        return bean.getTM_RuleList();
                                    }

                                    @Override
                                    public String getTTGID() {
                                        return bean.getTT_GID();
                                    }

                                    @Override
                                    public String getTMGID() {
                                        return bean.getGID();
                                    }

                                    @Override
                                    public String getTMName() {
                                        return bean.getTM_Name();
                                    }

                                    @Override
                                    public void handleCallBackEvent(OPEN_TYPE type, Object data) {
                                        handlerOpenRoom(type, bean);
                                    }

                                    @Override
                                    public String getTBGID() {
                                        return "";
                                    }

                                    @Override
                                    public String getVIPGID() {
                                        return "";
                                    }
                                }, false);
                                openChessCardDialog.show(getFragmentManager(), "tag");
                            }
                            // Clears every cell's cancel-occupy flag and redraws the grid.
                            cancelOccupy(realPosition, false);
                            break;
                        case 1:
                        case 2:
                            mDrawerLayout.closeDrawer(Gravity.START);
                            mDrawerLayout.openDrawer(Gravity.END);
                            showRoomInfo(bean, bean.getGID(), 0);
                            cancelOccupy(realPosition, false);
                            break;
                        case 3:
                            // Marks only this occupied cell, so switchToFour hides its
                            // rl_show_occupy layer, and redraws just that item.
                            cancelOccupy(realPosition, true);
                            break;
                        case 4:
                            // A table being cleaned can still be opened after confirmation, with
                            // the same opening dialog as an idle timed table.
                            NoticeDialog.noticeDialog(getActivity(), "提示", "桌台正在清理,是否立即开台？"
                                    , 1, new InterfaceBack() {
                                        @Override
                                        public void onResponse(Object response) {
                                            OpenChessCardDialog openChessCardDialog = new OpenChessCardDialog(getActivity(),
                                                    new OpenChessCardDialog.ChessCardOpenCallBack() {
                                                        @Override
                                                        public int getTtType() {
                                                            return bean.gettT_Type();
                                                        }

                                                        @Override
                                                        public String getTRGID() {
                                                            return bean.getTR_GID();
                                                        }

                                                        @Override
                                                        public String getTM_RuleList() {
                                                            return bean.getTM_RuleList();
                                                        }

                                                        @Override
                                                        public String getTTGID() {
                                                            return bean.getTT_GID();
                                                        }

                                                        @Override
                                                        public String getTMGID() {
                                                            return bean.getGID();
                                                        }

                                                        @Override
                                                        public String getTMName() {
                                                            return bean.getTM_Name();
                                                        }

                                                        @Override
                                                        public void handleCallBackEvent(OPEN_TYPE type, Object data) {
                                                            handlerOpenRoom(type, bean);
                                                        }

                                                        @Override
                                                        public String getTBGID() {
                                                            return "";
                                                        }

                                                        @Override
                                                        public String getVIPGID() {
                                                            return "";
                                                        }
                                                    }, false);
                                            openChessCardDialog.show(getFragmentManager(), "tag");
                                        }
                                    });
                            break;

                    }
                }
                return true;
            }

            @Override
            public void onItemLongClick(MotionEvent e) {
                View child = recycler_view.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    // The room under the finger gets a menu whose enabled entries depend on its
                    // TM_State.
                    int realPosition = recycler_view.getChildAdapterPosition(child);
                    RoomBuildBean section = adapter.getItem(realPosition);
                    if (section != null) {
                        showRightClickPopupWindow(child, section.t, new int[]{(int) e.getRawX(), (int) e.getRawY()});
                    }
                }
            }
        });

        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each tab's tag is a type GID, empty for "全部". With no rooms loaded yet, or on
                // "全部", the room parameters are fetched first and the rooms requested again;
                // otherwise the stored list is only filtered.
                TT_GID = tab.getTag().toString();
                if (roomBeanList == null || roomBeanList.isEmpty() || TextUtils.isEmpty(TT_GID)) {
                    ChessCardParamSetting.getInstance().obtainRoomParam(new ChessCardParamSetting.HandlerRoomSettingCallBack() {
                        @Override
                        public void handlerSettingCallBack() {
                            loadRoomByType();
                        }
                    });
                } else {
                    //更新界面数据
                    updateSelectRoomInfo();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // initData reloads the types. TabLayout selects the first tab it adds, so onTabSelected
        // above fires for "全部" and triggers the first room request.
        initData();
        ref_room.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The refresh button reloads types and rooms, specs, categories and the first
                // goods page.
                initData();
                getProductModel();
                getClassMsg();
                obtainHomeShop(true, true);
            }
        });
        glayout.saveViews();
    }

    /**
     * Maps TM_State to the enabled menu entries. State 0 gives 8+16+32 = 56: 预定, 占用 and 开关灯.
     * States 1 and 2 give ~16, every entry except 占用. State 3 gives 48: 占用, which then releases
     * the room, and 开关灯. State 4 gives 40: 预定 and 开关灯. Any other state enables nothing.
     */
    private void showRightClickPopupWindow(View child, RoomBean roomBean, int[] point) {
        int tmState = roomBean.getTM_State();
        int binaryFlag = 0;
        // each bit enables the menu entry at that index
        switch (tmState) {
            case 0:
                binaryFlag = 8 + 16 + 32;
                break;
            case 1:
            case 2:
                binaryFlag = ~16;
                break;
            case 3:
                binaryFlag = 16 + 32;
                break;
            case 4:
                binaryFlag = 8 + 32;
                break;
            default:
                binaryFlag = 0;
                break;
        }
        for (int i = 0; i < rightClickCommonFunction.size(); i++) {
            // Shift binds tighter than &, so this reads as (1 << i) & binaryFlag.
            boolean select = (1 << i & binaryFlag) != 0;
            rightClickCommonFunction.get(i).setChecked(select);
        }
        showPopupSelect(roomBean, child, rightClickCommonFunction, point);
    }

    /**
     * Forgets the types and the chosen type before reloading the tabs, so the next tab selection
     * starts from the all-types view.
     */
    private void initData() {
        mTypes.clear();
        mDefaultType.clear();
        TT_GID = "";
        status = null;
        loadTabData();
    }

    /**
     * Leaves the goods drawer with an empty cart, no remark and zeroed totals.
     */
    private void closeChooseGoodPage() {
        //初始化各项数据
        inputRemark.setText("");
        inputRemark.setVisibility(View.GONE);
        mRemark = "";
        resetLeftList();
        mDrawerLayout.closeDrawer(Gravity.START);
    }

    /**
     * One tab per type, titled with its table count, e.g. "全部(10)", and tagged with the type GID
     * that onTabSelected reads.
     */
    private void initTabs() {
        tab_layout.removeAllTabs();
        for (RoomTypeBean bean : mTypes) {
            TabLayout.Tab tab = tab_layout.newTab();
            tab.setText(bean.getTT_Name() + "(" + bean.getTT_TableCount() + ")");
            tab.setTag(bean.getGID());
            tab_layout.addTab(tab);
        }
        tab_layout.getTabAt(0).isSelected();
    }

    private void loadTabData() {
        //获取tab数据
        String url = HttpAPI.HttpAPIOfficial.ROOM_TYPE_LIST;
        final RequestParams params = new RequestParams();
        // An empty GID asks for all room types. A null list leaves the current types and tabs
        // untouched.
        params.put("GID", "");
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                List<RoomTypeBean> list = baseRes.getData(new TypeToken<List<RoomTypeBean>>() {
                }.getType());
                if (list != null) {
                    mTypes.clear();
                    mTypes.addAll(list);
                    mDefaultType.clear();
                    mDefaultType.addAll(list);
                    int total = 0;
                    for (RoomTypeBean bean : mTypes) {
                        total += bean.getTT_TableCount();
                    }
                    // Synthetic "全部" type with empty GID, put first so it becomes the first tab.
                    // Its count is the sum of all types: types with 4 and 6 tables give "全部(10)".
                    // mDefaultType is filled before this and never holds it.
                    RoomTypeBean bean = new RoomTypeBean();
                    bean.setGID("");
                    bean.setTT_Name("全部");
                    bean.setTT_TableCount(total);
                    mTypes.add(0, bean);
                    initTabs();
                }
            }

            @Override
            public void onErrorResponse(Object obj) {
                super.onErrorResponse(obj);
            }
        });
    }

    /**
     * TL_SwitchState 1 switches the table's lights on and 0 switches them off; the grid reloads
     * afterwards so the light icons update.
     */
    private void switchLight(int switchLight, String gid) {
        String url = HttpAPI.HttpAPIOfficial.TABLE_SWITCH_LIGHT;
        final RequestParams params = new RequestParams();
        params.put("TM_GID", gid);
        params.put("TL_SwitchState", switchLight);
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                ToastUtils.showLong("操作成功");
                loadRoomByType();
            }

            @Override
            public void onErrorResponse(Object obj) {
                super.onErrorResponse(obj);
            }
        });
    }

    /**
     * Requests rooms for the chosen type, or all types when the parameter is null. The reply goes
     * to updateStatusData first, which assigns each room's status and counts, and only then is it
     * filtered, because status filtering reads those assigned values.
     */
    private void loadRoomByType() {
        String url = HttpAPI.HttpAPIOfficial.FIND_HOUSE;
        final RequestParams params = new RequestParams();
        params.put("TT_GID", TextUtils.isEmpty(TT_GID) ? null : TT_GID);
        if (status != null) {
            params.put("State", status);
        } else {
            params.put("State", "");
        }
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                Type type = new TypeToken<List<RoomBean>>() {
                }.getType();
                roomBeanList = baseRes.getData(type);
                if (commonFilterViewAdapter != null) {
                    commonFilterViewAdapter.updateStatusData(roomBeanList);
                }
                updateSelectRoomInfo();
            }

            @Override
            public void onErrorResponse(Object obj) {
                super.onErrorResponse(obj);
            }
        });
    }

    /**
     * Filters, rebuilds the grid, and refreshes the open bill from the same filtered list.
     */
    private void updateSelectRoomInfo() {
        List<RoomBean> list = queryFilterRoomList();
        buildData(list);
        showSelectRoomInfo(list);
    }

    /**
     * With "全部" chosen, rooms are grouped under a header per real type in mTypes order, skipping
     * the synthetic entry and types without rooms; otherwise the rooms follow without headers.
     * Example: types A and B with rooms a1(A), b1(B), a2(A) give A, a1, a2, B, b1. Rooms whose
     * type is not in mTypes are left out of the grouped view.
     */
    private void buildData(List<RoomBean> list) {
        if (list != null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            List<RoomBuildBean> data = new ArrayList<>();
            for (RoomTypeBean roomTypeBean : mTypes) {
                if (TextUtils.isEmpty(TT_GID)) {
                    if (!TextUtils.isEmpty(roomTypeBean.getGID())) {
                        List<RoomBean> beanList = new ArrayList<>();
                        for (RoomBean bean : list) {
                            if (roomTypeBean.getGID().equals(bean.getTT_GID())) {
                                bean.setTT_Name(roomTypeBean.getTT_Name());
                                beanList.add(bean);
                            }
                        }
                        if (!beanList.isEmpty()) {
                            data.add(new RoomBuildBean(true, roomTypeBean.getTT_Name()));
                            for (RoomBean bean : beanList) {
                                bean.setTT_Name(roomTypeBean.getTT_Name());
                                data.add(new RoomBuildBean(bean));
                            }
                        }
                    }
                } else {
                    if (roomTypeBean.getGID().equals(TT_GID)) {
                        if (!list.isEmpty()) {
                            //这里不使用标题
                            for (RoomBean bean : list) {
                                bean.setTT_Name(roomTypeBean.getTT_Name());
                                data.add(new RoomBuildBean(bean));
                            }
                        }
                    }
                }
            }
            // The layout manager is replaced before data is added, then the minute timer restarts
            // over the new rows.
            updateRoomUI();
            adapter.addData(data);
            startTime();
        }
    }

    /**
     * 4 columns with the big-size setting, 5 otherwise. Old decorations are removed first so the
     * spacing does not add up on every rebuild, and setting the adapter again attaches it to the
     * new layout manager.
     */
    private void updateRoomUI() {
        int spanCount;
        if (ChessCardParamSetting.getInstance().isShowBigSize()) {
            spanCount = 4;
        } else {
            spanCount = 5;
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), spanCount);
        recycler_view.setLayoutManager(gridLayoutManager);
        while (recycler_view.getItemDecorationCount() > 0) {
            recycler_view.removeItemDecorationAt(0);
        }
        recycler_view.addItemDecoration(new SpaceItemDecoration(0, spanCount));
        recycler_view.setAdapter(adapter);
    }

    /**
     * Public restart: back to all types and a new filter row whose first chip is highlighted and
     * reapplied once bound. Does nothing before initView has run.
     */
    public void reload() {
        if (!firstInto) {
            TT_GID = "";
            setFilterView();
            initData();
        }
    }

    @OnClick({R.id.room_info_close})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.room_info_close) {
            mDrawerLayout.closeDrawer(Gravity.END);
            mDrawerLayout.closeDrawer(Gravity.START);
        }
    }

    /**
     * Starts the minute ticker again. The first run happens at once but is skipped through count,
     * so the first update comes one minute later. Each tick changes RoomBean objects on the timer
     * thread and posts what 0 so the redraw happens on the main thread.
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
        // once a minute: advance running tables' time and raise reminders
        timer.schedule(new TimerTask() {
            int count = 0;

            @Override
            public void run() {
                Log.e("zxxx", "timer run=================");
                if (count > 0) {
                    List<RoomBuildBean> list = adapter.getData();
                    if (list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            RoomBean roomBean = list.get(i).t;
                            if (roomBean != null && !TextUtils.isEmpty(roomBean.getTM_Time())) {
                                // Only running rooms (TM_State 1) advance; other states keep their
                                // time.
                                if (roomBean.getTM_State() == 1) {
                                    int sumTime = DateTimeUtil.stringConvertMin(roomBean.getTM_Time());
                                    if (roomBean.getTM_RemindNumber() != null && roomBean.getTM_RemindDone() != null) {
                                        // TM_RemindDone counts the remaining minutes down by one
                                        // per tick. A single reminder is raised while it is
                                        // between 5 and 0, guarded by the message flag; for
                                        // example 6 becomes 5 and reports, and later ticks stay
                                        // silent.
                                        roomBean.setTM_RemindDone(roomBean.getTM_RemindDone() - 1);
                                        if (roomBean.getTM_RemindDone() >= 0) {
                                            int remindTime = roomBean.getTM_RemindDone();
                                            if (remindTime <= 5 && remindTime >= 0 && !roomBean.isMeassge()) {
                                                // The message carries the RoomBean itself as a
                                                // Serializable extra for the handler to name the
                                                // table.
                                                Message message = new Message();
                                                message.what = 1;
                                                Bundle data = new Bundle();
                                                data.putSerializable("room", roomBean);
                                                message.setData(data);
                                                roomBean.setMeassge(true);
                                                refDateHandler.sendMessage(message);
                                            }
                                        }
                                    }
                                    // TM_Time gains one minute per tick, e.g. 59 parsed minutes
                                    // are written back as the day-hour-minute form of 60.
                                    roomBean.setTM_Time(DateTimeUtil.minConvertDayHourMin(sumTime + 1));
                                }
                            }
                        }
                    }
                    Message message = new Message();
                    message.what = 0;
                    refDateHandler.sendMessage(message);
                }
                count++;
            }
        }, 0L, 60000L);
    }

    /**
     * Clears the cancel-occupy flag on every room row. With isSelect it then sets the flag on
     * position and redraws only that row; otherwise it redraws everything.
     */
    private void cancelOccupy(int position, boolean isSelect) {
        if (adapter == null || adapter.getData() == null) {
            return;
        }
        List<RoomBuildBean> list = adapter.getData();
        for (RoomBuildBean bean : list) {
            if (bean.t != null) {
                bean.t.setCancelOccupy(false);
            }
        }
        if (isSelect) {
            list.get(position).t.setCancelOccupy(true);
            adapter.notifyItemChanged(position);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Fetches one room's bill by TM_GID and rebuilds the right drawer through loadInfoData. An
     * empty GID, a null reply or an error leaves the drawer as it was.
     */
    private void showRoomInfo(RoomBean roomBean, String tmGid, int type) {
        if (TextUtils.isEmpty(tmGid)) {
            return;
        }
        String url = HttpAPI.HttpAPIOfficial.TABLE_INFO;
        final RequestParams params = new RequestParams();
        params.put("TM_GID", tmGid);
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                RoomInfoBean.DataBean infoBean = baseRes.getData(new TypeToken<RoomInfoBean.DataBean>() {
                }.getType());
                if (infoBean != null) {
                    loadInfoData(roomBean, infoBean, type);
                }
            }

            @Override
            public void onErrorResponse(Object obj) {

            }
        });
    }

    /**
     * Changes the member on the open bill; a null member is sent as "00000", which loadInfoData
     * shows as a walk-in. On success the bill reloads.
     */
    private void editRoomInfo(RoomBean roomBean, RoomInfoBean.DataBean infoBean, VipInfoMsg vipInfoMsg) {
        if (infoBean == null) {
            return;
        }
        String url = HttpAPI.HttpAPIOfficial.EDIT_TABLE_VIP;
        final RequestParams params = new RequestParams();
        params.put("TM_GID", infoBean.getGID());
        params.put("VIP_GID", vipInfoMsg == null ? "00000" : vipInfoMsg.getGID());
        params.put("TT_GID", roomBean.getTT_GID());
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                showRoomInfo(roomBean, infoBean.getGID(), 1);
                ToastUtils.showLong("操作成功");
            }
        });
    }

    /**
     * Releases an occupied room through CLEAR_TABLE with TM_Type 3; clearTable uses the same
     * endpoint with TM_Type 1.
     */
    private void cancelOccupy(RoomBean roomBean) {
        String url = HttpAPI.HttpAPIOfficial.CLEAR_TABLE;
        final RequestParams params = new RequestParams();
        params.put("TM_GID", roomBean.getGID());
        params.put("TM_Type", 3);
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                mDrawerLayout.closeDrawer(Gravity.END);
                mDrawerLayout.closeDrawer(Gravity.START);
                ToastUtils.showLong("操作成功");
                loadRoomByType();
            }
        });
    }

    /**
     * Clears the table with TM_Type 1, then closes both drawers and reloads the grid.
     */
    private void clearTable(String TM_GID) {
        String url = HttpAPI.HttpAPIOfficial.CLEAR_TABLE;

        RequestParams params = new RequestParams();
        params.put("TM_GID", TM_GID);
        params.put("TM_Type", 1);

        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                mDrawerLayout.closeDrawer(GravityCompat.END);
                mDrawerLayout.closeDrawer(GravityCompat.START);

                ToastUtils.showLong("操作成功");
                loadRoomByType();
            }
        });
    }

    /**
     * IsPowerOut 1 pauses billing and 0 resumes it, which is how the 暂停 and 恢复 buttons use it.
     */
    private void stopOrRun(String TM_GID, int type) {
        String url = HttpAPI.HttpAPIOfficial.STOP_RUN_ROOM;

        RequestParams params = new RequestParams();
        params.put("TM_GID", TM_GID);
        params.put("IsPowerOut", type);

        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                mDrawerLayout.closeDrawer(GravityCompat.END);
                mDrawerLayout.closeDrawer(GravityCompat.START);

                ToastUtils.showLong("操作成功");
                loadRoomByType();
            }
        });
    }

    /**
     * Splits gettM_TimeInt(), which is in minutes, into days, hours and minutes, using 60
     * minutes per hour and 1440 minutes per day. For example, 1500 gives 1 day
     * and 60 left over, which is 1 hour and 0 minutes, so the result is "1天1小时". Zero parts are
     * left out, so 0 returns an empty string.
     */
    private String convertTimeToCommon(RoomInfoBean.DataBean roomInfo) {

        BigDecimal minutesPerHour = BigDecimal.valueOf(1).multiply(BigDecimal.valueOf(60));
        BigDecimal minutesPerDay = minutesPerHour.multiply(BigDecimal.valueOf(24));

        BigDecimal totalMinutes = BigDecimal.valueOf(roomInfo.gettM_TimeInt());

        // RoundingMode.DOWN truncates, so 59 minutes give 0 days and 0 hours, and the result is
        // "59分钟".
        BigDecimal days = totalMinutes.divide(minutesPerDay, 0, RoundingMode.DOWN);
        BigDecimal dayRemainder = totalMinutes.remainder(minutesPerDay);
        BigDecimal hours = dayRemainder.divide(minutesPerHour, 0, RoundingMode.DOWN);
        BigDecimal minutes = dayRemainder.remainder(minutesPerHour);

        StringBuilder builder = new StringBuilder();
        if (days.compareTo(BigDecimal.ZERO) > 0) {
            builder.append(days);
            builder.append("天");
        }
        if (hours.compareTo(BigDecimal.ZERO) > 0) {
            builder.append(hours);
            builder.append("小时");
        }
        if (minutes.compareTo(BigDecimal.ZERO) > 0) {
            builder.append(minutes);
            builder.append("分钟");
        }

        return builder.toString();
    }

    /**
     * Rebuilds the whole bill drawer for one room. It fills the header fields, the member panel
     * and the pause history, then the bill tabs (table, goods, merged orders, coach, reservations)
     * and both button rows. It also sets totalAllMoney and the discount fields that payment reads.
     */
    private void loadInfoData(RoomBean roomBean, RoomInfoBean.DataBean roomInfo, int tabType) {

        // Per-bill state is cleared first, so a previous room's merged orders and change amount
        // are not carried into this one.
        fragmentList.clear();
        outMoney = 0;
        goodsBeanList.clear();
        moneyBeanList.clear();

        // Without merged orders the merge tab gets an empty fragment and no callbacks.
        if (TextUtils.isEmpty(roomInfo.gettM_MergeOrder()) || TextUtils.equals(roomInfo.gettM_MergeOrder(), "[]")) {

            ArrayList<MergeOrderBean> orderMergeList = new ArrayList<>();
            HashMap<Integer, List<MergeOrderBean.GoodsBean>> goodsBeanListInfo = new HashMap<>();
            HashMap<Integer, List<MergeOrderBean.MoneyBean>> moneyBeanListInfo = new HashMap<>();

            RoomInfoMergeFragment mergeFragment = new RoomInfoMergeFragment(orderMergeList, roomInfo, goodsBeanListInfo, moneyBeanListInfo, null);
            roomMergeInfoBean = new RoomInfoContentBean("合并账单", mergeFragment);

        } else {

            //合并账单
            Type typeOrder = new TypeToken<List<MergeOrderBean>>() {
            }.getType();

            List<MergeOrderBean> orderList = new Gson().fromJson(roomInfo.gettM_MergeOrder(), typeOrder);
            // Each merged order's goods and fee JSON is parsed and stored under the order's index,
            // e.g. the second order's lists under key 1.
            for (int i = 0; i < orderList.size(); i++) {

                MergeOrderBean orderBean = orderList.get(i);

                Type typeGoods = new TypeToken<List<MergeOrderBean.GoodsBean>>() {
                }.getType();
                Type typeMoney = new TypeToken<List<MergeOrderBean.MoneyBean>>() {
                }.getType();

                List<MergeOrderBean.GoodsBean> goodsBeans = new Gson().fromJson(orderBean.getTM_GoodsList(), typeGoods);
                List<MergeOrderBean.MoneyBean> moneyBean = new Gson().fromJson(orderBean.getTM_MoneyList(), typeMoney);

                goodsBeanList.put(i, goodsBeans);
                moneyBeanList.put(i, moneyBean);
            }
            RoomInfoMergeFragment mergeFragment = new RoomInfoMergeFragment(orderList, roomInfo,
                    goodsBeanList, moneyBeanList, new RoomInfoMergeFragment.CancelRoomCallBack() {
                @Override
                public void handlerCancelRoomMerge(RoomInfoBean.DataBean roomInfo, MergeOrderBean mergeBean) {
                    cancelRoomMerge(roomInfo, mergeBean);
                }

                @Override
                public void updateRoomTitleMoney(String totalMoney) {
                    updateTitleContent("合并账单", totalMoney);
                }
            });
            roomMergeInfoBean = new RoomInfoContentBean("合并账单", mergeFragment);
        }

        ll_edit_info.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                editRoomInfo(roomBean);
            }
        });

        // Untimed tables (tM_IsTime 0) have no billing rule, opening staff or timing, so those
        // rows are hidden.
        if (roomInfo.gettM_IsTime() == 0) {
            glayout.hideView(ll_rule);
            glayout.hideView(ll_open_staff);
            glayout.hideView(ll_timing);

        } else {
            glayout.showView(ll_rule);
            glayout.showView(ll_open_staff);
            glayout.showView(ll_timing);
        }

        String tM_Name = NullUtils.noNullHandle(roomInfo.getTM_Name()).toString();
        String number = roomInfo.getTM_People() == null ? "" : roomInfo.getTM_People() + "";

        room_info_name.setText(tM_Name);
        // Head count, e.g. 4 shows "(4人)"; a null count shows nothing.
        room_info_num.setText(TextUtils.isEmpty(number) ? "" : "(" + number + "人)");

        int vipType = 0;

        // No member GID, or the card "00000", means a walk-in guest: dashes in the member panel
        // and a button that offers to pick a member.
        if (TextUtils.isEmpty(roomInfo.getVIP_GID()) || TextUtils.equals(roomInfo.getVIP_Card(), "00000") ) {

            info_vip_name.setText("散客");
            info_vip_level.setText("-");
            info_vip_balance.setText("-");
            info_vip_integral.setText("-");
            info_vip_button.setText("会员");
            mVipDetail = null;

        } else {
            vipType = 1;
            info_vip_button.setText("散客");

            info_vip_name.setText(NullUtils.noNullHandle(roomInfo.getVIP_Name()).toString());
            info_vip_balance.setText(NullUtils.noNullHandle(roomInfo.getVIP_Balance()).toString());
            info_vip_integral.setText(NullUtils.noNullHandle(roomInfo.getVIP_Integral()).toString());

            if (!TextUtils.isEmpty(roomInfo.getVIP_Card())) {
                // The grade name arrives later; when it does, mVipDetail is replaced with the full
                // member record.
                new ImpOnlyVipMsg().vipMsgSelect(roomInfo.getVIP_Card(), new InterfaceBack<VipInfoMsg>() {
                    @Override
                    public void onResponse(VipInfoMsg response) {
                        if (response != null) {
                            mVipDetail = response;
                            info_vip_level.setText(NullUtils.noNullHandle(response.getVG_Name()).toString());
                        }
                    }

                    @Override
                    public void onErrorResponse(Object error) {

                    }
                });
            }
        }
        room_info_open_time.setText(NullUtils.noNullHandle(roomInfo.getTM_StartTime()).toString());

        // convertTimeToCommon returns an empty string for 0 minutes, so the total time is then
        // blank.
        room_info_total_time.setText(NullUtils.noNullHandle(convertTimeToCommon(roomInfo)).toString());

        room_info_rule.setText(NullUtils.noNullHandle(roomInfo.getTM_TRName()).toString());

        // Reminder minutes, e.g. 60 shows "60分钟"; no reminder shows "-".
        room_info_timing.setText(roomInfo.getTM_RemindNumber() == null ? "-" : roomInfo.getTM_RemindNumber() + "分钟");
        room_info_remark.setText(TextUtils.isEmpty(roomInfo.getTM_Remark()) ? "-" : roomInfo.getTM_Remark());

        // With no staff recorded, device 8 shows "自助" and other devices "-"; otherwise the staff
        // names are joined with commas.
        if (TextUtils.isEmpty(roomInfo.getTM_EMInfo()) || TextUtils.equals(roomInfo.getTM_EMInfo(), "[]")) {
            if (roomInfo.gettM_Device() == 8) {
                room_info_staff.setText("自助");
            } else {
                room_info_staff.setText("-");
            }
        } else {
            Type typeStaff = new TypeToken<List<RoomEmlBean>>() {
            }.getType();
            List<RoomEmlBean> staffList = new Gson().fromJson(roomInfo.getTM_EMInfo(), typeStaff);

            List<String> staffNames = new ArrayList<>();
            for (int i = 0; i < staffList.size(); i++) {
                staffNames.add(staffList.get(i).getEM_Name());
            }
            String roomStaff = String.join(",", staffNames);
            room_info_staff.setText(TextUtils.isEmpty(roomStaff) ? "-" : roomStaff);
        }

        // roomTotalMoneyBase stays -1 until the table tab reports an edited total, so at first the
        // server's table money is used.
        double roomTableMoney = roomTotalMoneyBase == -1 ? roomInfo.getTM_MoneyTable() : roomTotalMoneyBase;
        double goodsMoney = roomInfo.getTM_MoneyGoods();

        double mergeMoney = calculateMergeMoney();

        // Example: table 30, goods 12.5 and merged orders 20 give 62.5.
        totalAllMoney = CommonUtils.add(mergeMoney, CommonUtils.add(goodsMoney, roomTableMoney));


        final int finalVipType = vipType;
        info_vip_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button toggles. A walk-in bill picks a member; a member bill is switched to
                // walk-in after confirmation. Both end in editRoomInfo, which reloads the bill.
                if (finalVipType == 0) {
                    selectMemberDialog = new SelectMemberDialog(getActivity(), "", new SelectMemberDialog.HandlerMemberCallback() {
                        @Override
                        public void handlerCallBackMessage(VipInfoMsg vipInfoMsg) {
                            mVipDetail = vipInfoMsg;
                            editRoomInfo(roomBean, roomInfo, mVipDetail);
                        }
                    });
                    selectMemberDialog.show(getChildFragmentManager(), "selectMember");

                } else {
                    NoticeDialog.noticeDialog(getActivity(), "提示", "确认切换为散客？", 1, new InterfaceBack() {
                        @Override
                        public void onResponse(Object response) {
                            mVipDetail = null;
                            editRoomInfo(roomBean, roomInfo, mVipDetail);
                        }

                        @Override
                        public void onErrorResponse(Object error) {

                        }
                    });
                }
            }
        });

        // tM_StopTime2 holds the pause history as JSON; without it the pause list is emptied and
        // hidden.
        if (!TextUtils.isEmpty(roomInfo.gettM_StopTime2())) {
            roomPauseLayout.setVisibility(View.VISIBLE);

            Type typePause = new TypeToken<List<RoomPauseTimeBean>>() {
            }.getType();
            List<RoomPauseTimeBean> pauseList = new Gson().fromJson(roomInfo.gettM_StopTime2(), typePause);

            // The parsed pause list replaces the adapter's data before the redraw.
            roomPauseTimeOrderAdapter.setUpdateData(pauseList);
            roomPauseTimeOrderAdapter.notifyDataSetChanged();

        } else {
            roomPauseLayout.setVisibility(View.GONE);
            roomPauseTimeOrderAdapter.setUpdateData(new ArrayList<>());
            roomPauseTimeOrderAdapter.notifyDataSetChanged();
        }

        if (TextUtils.isEmpty(roomInfo.gettM_MoneyList()) || "[]".equals(roomInfo.gettM_MoneyList())) {

            List<RoomListInfoBean> roomTableList = new ArrayList<>();
            RoomTableFragment tableFragment = new RoomTableFragment(roomTableList, 0.0, null);

            roomTableInfoBean = new RoomInfoContentBean("桌台费用", tableFragment);

        } else {

            Type typeRoomList = new TypeToken<List<RoomListInfoBean>>() {
            }.getType();
            List<RoomListInfoBean> roomTableList = new Gson().fromJson(roomInfo.gettM_MoneyList(), typeRoomList);
            // The table discount amount is the full table money minus the charged one, e.g. 100 -
            // 80 = 20.
            totalRoomDiscountMoney = roomInfo.getTM_MoneyTableTotal() - roomInfo.getTM_MoneyTable();

            ChessCardRoomTableFragment tableFragment = new ChessCardRoomTableFragment(roomTableList, roomTableMoney,
                    new ChessCardRoomTableFragment.RoomTableHandlerCallBack() {
                        @Override
                        public void handleRoomModifyCallBack(double discount, double total) {
                            // Edits in the table tab store the room discount and the new table
                            // total; that total is read back by the next loadInfoData.
                            totalRoomDiscount = discount;
                            roomTotalMoneyBase = total;
                        }

                        @Override
                        public void updateRoomTitleMoney(String totalMoney) {
                            updateTitleContent("桌台费用", totalMoney);
                        }
                    });

            roomTableInfoBean = new RoomInfoContentBean("桌台费用", tableFragment);
        }

        if (TextUtils.isEmpty(roomInfo.getTM_GoodsList()) || "[]".equals(roomInfo.getTM_GoodsList())) {
            List<GoodsModelBean> goodsDetailList = new ArrayList<>();
            List<RoomGoodBean> goodsList = new ArrayList<>();

            RoomGoodsFragment goodsFragment = new RoomGoodsFragment(goodsDetailList, goodsList, roomBean, roomInfo, null);
            roomGoodsInfoBean = new RoomInfoContentBean("商品费用", goodsFragment);

        } else {

            Type goodsType = new TypeToken<List<RoomGoodBean>>() {
            }.getType();
            List<RoomGoodBean> goodsListInfo = new Gson().fromJson(roomInfo.getTM_GoodsList(), goodsType);
            // The goods fragment gets whatever allModelList holds at this moment; the empty-goods
            // branch above gets a fresh empty list instead.
            List<GoodsModelBean> finalGoodsDetail = allModelList;

            RoomGoodsFragment goodsFragment = new RoomGoodsFragment(finalGoodsDetail, goodsListInfo, roomBean, roomInfo, new RoomGoodsFragment.RoomInfoCallBack() {
                @Override
                public void showRoomInformation(RoomBean bean, String mTMGid, int roomSwitchType) {
                    showRoomInfo(bean, mTMGid, roomSwitchType);
                }

                @Override
                public void updateRoomTitleMoney(String totalMoney) {
                    updateTitleContent("商品费用", totalMoney);
                }
            });
            roomGoodsInfoBean = new RoomInfoContentBean("商品费用", goodsFragment);

            // The goods discount is list price times quantity summed, minus the charged goods
            // money: 2 × 15 plus 1 × 10 is 40, and a charge of 36 leaves 4.
            double totalPrice = 0;
            for (RoomGoodBean goodBean : goodsListInfo) {
                double itemPrice = CommonUtils.mul(goodBean.getPM_Number(), goodBean.getPM_Price());
                totalPrice = CommonUtils.add(itemPrice, totalPrice);
            }
            totalGoodsDiscount = CommonUtils.del(totalPrice, goodsMoney);
        }

        // The coach tab is built only when the assistant feature is on, and below it is added only
        // for tT_Type 2 rooms.
        if (ChessCardParamSetting.getInstance().isTSAssistantEnable()) {

            if (TextUtils.isEmpty(roomInfo.getTM_CoachList())) {

                List<CoachDetailBean> coachList = new ArrayList<>();

                RoomInfoCoachListFragment coachListFragment = new RoomInfoCoachListFragment(coachList, roomInfo,
                        null);
                roomCoachInfoBean = new RoomInfoContentBean("助教费用", coachListFragment);

            } else {

                Type typeCoach = new TypeToken<List<CoachDetailBean>>() {
                }.getType();
                List<CoachDetailBean> coachList = new Gson().fromJson(roomInfo.getTM_CoachList(), typeCoach);

                RoomInfoCoachListFragment coachListFragment = new RoomInfoCoachListFragment(coachList, roomInfo,
                        new RoomInfoCoachListFragment.RoomCoachCallBack() {
                            @Override
                            public void handleRoomModifyCallBack(double discount, double total) {
                                // This callback writes the value it receives as discount into the
                                // coach tab title.
                                updateTitleContent("助教费用", Decima2KeeplUtil.convertDoubleToString(discount));
                            }

                            @Override
                            public void updateRoomTitleMoney(String totalMoney) {
                                updateTitleContent("助教费用", totalMoney);
                            }
                        });
                roomCoachInfoBean = new RoomInfoContentBean("助教费用", coachListFragment);
            }
        }

        // The tab order is fixed here. updateTitleContent and obtainRoomTableMoney find tabs by
        // these exact titles, so the titles must not change on one side only.
        fragmentList.add(roomTableInfoBean);
        fragmentList.add(roomGoodsInfoBean);
        fragmentList.add(roomMergeInfoBean);

        if (roomInfo.gettT_Type() == 2 && roomCoachInfoBean != null) {
            fragmentList.add(roomCoachInfoBean);
        }
        // An empty reservations tab is shown first; obtainBookList below swaps in the loaded list.
        fragmentList.add(new RoomInfoContentBean("预订列表", new ChessCardInfoOrderListFragment(roomBean, new ArrayList<RoomOrderListBean>(), null)));

        initPagerAdapter(fragmentList);

        obtainBookList(roomBean);
        initSettingAdapter(roomBean, roomInfo);
        initSettingFunctionAdapter(roomBean, roomInfo);
    }


    /**
     * 根据桌台信息过滤操作
     *
     * @param bean
     * @param dataBean
     */
    private List<FilterDataBean> filterCurrentStatus(RoomBean bean, RoomInfoBean.DataBean dataBean) {
        // Builds the function buttons from the live room state. Light and pause labels are chosen
        // first: 关灯 only with an online relay and a light on, 恢复 only for TM_State 2. Buttons are
        // then removed by the rules below, and the remaining labels are what
        // initSettingFunctionAdapter switches on.
        final String gearText;
        boolean isRelayOnline = "在线".equals(bean.getTL_RelayState()) || "在线".equals(bean.getTL_RelayState2());
        boolean isLightOn = "1".equals(bean.getTL_State()) || "1".equals(bean.getTL_State2());
        if (isRelayOnline && isLightOn) {
            gearText = "关灯";
        } else {
            gearText = "开灯";
        }
        final String stateText;
        if (bean.getTM_State() == 2) {
            stateText = "恢复";
        } else {
            stateText = "暂停";
        }
        List<FilterDataBean> dataBeanList = new ArrayList<FilterDataBean>() {{
            add(new FilterDataBean(R.drawable.iv_replace_room, "换台"));
            add(new FilterDataBean(R.drawable.iv_clear_room, "清台"));
            add(new FilterDataBean(R.drawable.iv_open_light, gearText));
            add(new FilterDataBean(R.drawable.iv_start_time, stateText));
            add(new FilterDataBean(R.drawable.iv_add_time, "加时"));
            add(new FilterDataBean(R.drawable.iv_merge_table, "合并"));

        }};
        for (Iterator<FilterDataBean> iterator = dataBeanList.iterator(); iterator.hasNext(); ) {
            FilterDataBean filterDataBean = iterator.next();
            // The pause button is hidden when the table is untimed, when it runs and is reserved
            // or on device 8, or when it is neither running (1) nor in state 2. Example: a timed,
            // unreserved table in state 2 keeps 恢复 with the start icon.
            boolean isTimeFlag;
            if (dataBean.gettM_IsTime() == 0) {
                isTimeFlag = true;
            } else if (dataBean.getTM_State() == 1 && (dataBean.gettM_IsReserved() == 1 || dataBean.gettM_Device() == 8)) {
                isTimeFlag = true;
            } else {
                isTimeFlag = dataBean.getTM_State() != 1 && dataBean.getTM_State() != 2;
            }
            if (TextUtils.equals(filterDataBean.getFilterContent(), "恢复") || TextUtils.equals(filterDataBean.getFilterContent(), "暂停")) {
                if (isTimeFlag) {
                    iterator.remove();
                } else {
                    filterDataBean.setFilterContent(stateText);
                    filterDataBean.setFilterColor("恢复".equals(stateText) ? R.drawable.iv_start_time : R.drawable.iv_pause_time);
                }
            }
            if (TextUtils.equals(filterDataBean.getFilterContent(), "开灯") || TextUtils.equals(filterDataBean.getFilterContent(), "关灯")) {
                // Untimed tables get no light button; otherwise its label and icon follow
                // gearText.
                if (dataBean.gettM_IsTime() == 0) {
                    iterator.remove();
                } else {
                    filterDataBean.setFilterContent(gearText);
                    filterDataBean.setFilterColor("开灯".equals(gearText) ? R.drawable.iv_open_light : R.drawable.iv_close_light);
                }
            }
            if (TextUtils.equals("加时", filterDataBean.getFilterContent())) {
                // 加时 needs a reminder time, so it is removed when TM_RemindNumber is null.
                if (bean.getTM_RemindNumber() == null) {
                    iterator.remove();
                }
            }
        }
        return dataBeanList;
    }

    /**
     * 获取桌台的预订列表
     */
    private void obtainBookList(RoomBean roomBean) {
        // Loads the room's reservations into the "预订列表" tab, inserting that tab before the last
        // one when it is missing. The new fragment reloads the list by calling back here with the
        // updated room.
        String url = HttpAPI.HttpAPIOfficial.OBTAIN_BOOK_LIST;
        RequestParams requestParams = new RequestParams();
        requestParams.put("TM_GID", roomBean.getGID());
        AsyncHttpUtils.postHttp(url, requestParams, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                List<RoomOrderListBean> dataList = baseRes.getData(new TypeToken<List<RoomOrderListBean>>() {
                }.getType());
                if (dataList != null) {
                    ChessCardInfoOrderListFragment chessCardInfoOrderListFragment = new ChessCardInfoOrderListFragment(roomBean, dataList,
                            new ChessCardInfoOrderListFragment.OderListUpdateHandler() {
                                @Override
                                public void handlerOrderListUpdate(RoomBean updateBean) {
                                    obtainBookList(updateBean);
                                }
                            });
                    int index = -1;
                    for (int i = 0; i < fragmentList.size(); i++) {
                        RoomInfoContentBean contentBean = fragmentList.get(i);
                        if (TextUtils.equals(contentBean.getTitle(), "预订列表")) {
                            index = i;
                            break;
                        }
                    }
                    if (index == -1) {
                        fragmentList.add(fragmentList.size() - 1, new RoomInfoContentBean("预订列表", chessCardInfoOrderListFragment));
                    } else {
                        //更新刷新显示
                        RoomInfoContentBean infoContentBean = fragmentList.get(index);
                        infoContentBean.setCurrentFragment(chessCardInfoOrderListFragment);
                    }
                    // Rebuilding the pager makes the tab show the new fragment; a failed request
                    // keeps the previous one.
                    initPagerAdapter(fragmentList);
                }
            }

            @Override
            public void onErrorResponse(Object code) {
                super.onErrorResponse(code);
            }
        });
    }

    private void updateTitleContent(String title, String money) {
        // Stores money on the tab with this title, then walks every tab. A tab whose text contains
        // its title is relabelled "title(money)", except reservations, and the merged tab is
        // hidden at zero. The bottom total is the sum of all tab money, e.g. 30 and 12.5 give 42.5
        // when the others hold 0. money must be a number string.
        double tabTotal = 0;
        for (int i = 0; i < fragmentList.size(); i++) {
            RoomInfoContentBean contentBean = fragmentList.get(i);
            if (TextUtils.equals(contentBean.getTitle(), title)) {
                contentBean.setMoney(Double.parseDouble(money));
            }
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null && tab.getText() != null && tab.getText().toString().contains(contentBean.getTitle())) {
                if (!TextUtils.equals("预订列表", contentBean.getTitle())) {
                    if (Double.compare(contentBean.getMoney(), 0d) == 0 && TextUtils.equals("合并账单", contentBean.getTitle())) {
                        tab.view.setVisibility(View.GONE);
                    } else {
                        tab.view.setVisibility(View.VISIBLE);
                        tab.setText(String.format("%s(%s)", contentBean.getTitle(), CommonUtils.convertDoubleToString(contentBean.getMoney())));
                    }
                }
            }
            tabTotal = CommonUtils.add(tabTotal, contentBean.getMoney());
        }
        tv_info_total_money.setText(Decima2KeeplUtil.convertDoubleToString(tabTotal));
    }

    /**
     * 获取单个台的消费金额
     *
     * @param title
     * @return
     */
    private double obtainRoomTableMoney(String title) {
        // Money of the first tab with this title, or 0 when there is none, e.g. the coach tab of a
        // room that is not tT_Type 2.
        for (int i = 0; i < fragmentList.size(); i++) {
            RoomInfoContentBean contentBean = fragmentList.get(i);
            if (TextUtils.equals(title, contentBean.getTitle())) {
                return contentBean.getMoney();
            }
        }
        return 0d;
    }

    private double calculateMergeMoney() {
        // Sums PM_Money of every merged goods line and MoneyTotal of every merged fee line, e.g.
        // goods 10 and 5 plus a fee of 20 give 35.
        double mergeTotalMoney = 0;
        Collection<List<MergeOrderBean.GoodsBean>> goodsBeanColl = goodsBeanList.values();
        Iterator<List<MergeOrderBean.GoodsBean>> itGoods = goodsBeanColl.iterator();
        while (itGoods.hasNext()) {
            List<MergeOrderBean.GoodsBean> bean = itGoods.next();
            for (MergeOrderBean.GoodsBean goodsBean : bean) {
                mergeTotalMoney = CommonUtils.add(mergeTotalMoney, goodsBean.getPM_Money());
            }
        }
        Collection<List<MergeOrderBean.MoneyBean>> moneyBeanColl = moneyBeanList.values();
        Iterator<List<MergeOrderBean.MoneyBean>> itMoney = moneyBeanColl.iterator();
        while (itMoney.hasNext()) {
            List<MergeOrderBean.MoneyBean> bean = itMoney.next();
            for (MergeOrderBean.MoneyBean moneyBean : bean) {
                mergeTotalMoney = CommonUtils.add(mergeTotalMoney, moneyBean.getMoneyTotal());
            }
        }
        return mergeTotalMoney;
    }

    /**
     * 整单计算各台的费用清单（或合并账单）
     *
     * @return
     */
    private double calculateTotalMoney() {
        // The coach tab money is added on top of totalAllMoney, which loadInfoData built from
        // table, goods and merged orders.
        return CommonUtils.add(obtainRoomTableMoney("助教费用"), totalAllMoney);//共享或者合并的总金额
    }

    /**
     * 结算页面
     *
     * @param roomGID
     * @param tcGID
     * @param remMoney
     * @param roomDiscountMoney
     * @param roomDiscount
     * @param goodsDiscount
     * @param orderType        单据类型
     */
    private void toJieSuan(String roomGID, String tcGID, int remMoney, double roomDiscountMoney, double roomDiscount,
                           double goodsDiscount, PayDialog.OrderType orderType) {
        // Opens the payment dialog for the bill with the table tab money, the full total, the
        // displayed bottom total, the member and a new order number made for "KT". A String[]
        // reply carries print data and a flag. Any non-null reply closes both drawers and reloads
        // the grid.
        String scanCodeType = "KT";
        payDialog = new PayDialog(getActivity(),
                3, outMoney, remMoney,
                roomDiscountMoney, roomDiscount, goodsDiscount,
                Decima2KeeplUtil.convertDoubleToString(obtainRoomTableMoney("桌台费用")),
                Decima2KeeplUtil.convertDoubleToString(calculateTotalMoney()), tv_info_total_money.getText().toString(), mVipDetail,
                orderType, "",
                roomGID, tcGID,
                CreateOrder.createOrder(scanCodeType),
                new InterfaceBack() {
                    @Override
                    public void onResponse(Object value) {
                        payDialog.dismiss();
                        if (value != null) {
                            String printInfoData = "";
                            String printFlag = "";
                            if (value instanceof String[]) {
                                String[] results = (String[]) value;
                                printInfoData = results[0];
                                printFlag = results[1];
                            } else {
                                printInfoData = value.toString();
                            }

                            // Only flag "1" prints the finished bill; a plain object reply never
                            // prints.
                            if (!TextUtils.isEmpty(printFlag) && "1".equals(printFlag)) {
                                HttpGetPrintContents.FTXFTABLE(getContext(), printInfoData, "已完成");
                            }
                            //关闭两侧抽屉
                            mDrawerLayout.closeDrawer(Gravity.END);
                            mDrawerLayout.closeDrawer(Gravity.START);
                            loadRoomByType();
                        }
                    }
                });
        payDialog.show();
    }

    /**
     * 加载选择商品的界面
     *
     * @param bean
     */
    private void loadGoodsLayout(RoomBean bean, int addTag) {
        // Opens the goods drawer for a room: loads goods page 1, takes the bill's member for
        // pricing and rewires every control. addTag 0 makes the save button open an untimed table
        // with OpenTableNoTime; any other value adds the cart to the existing order with addGoods.
        obtainHomeShop(true, true);
        showOrHideVipInfo(mVipMsg = mVipDetail);
        mEtLoginAccount.requestFocus();
        im_clear.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                //重置左侧商品列表
                resetLeftList();
                inputRemark.setText("");
                inputRemark.setVisibility(View.GONE);
                mRemark = "";
            }
        });
        mEtLoginAccount.setOnEditorActionListener(new MyOnEditorActionListener(getActivity()) {
            @Override
            public void onEditorAction(String code) {
                // Scanner input is searched with fromPay true, so a single hit is added to the
                // cart by GoodListAdapter's auto-click. The field is cleared afterwards, so if
                // this and the key listener both see the same Enter, the second finds it empty.
                if (!TextUtils.isEmpty(mEtLoginAccount.getText().toString())) {
                    obtainHomeShop(code, 1, false, true, false, true, true);
                    mEtLoginAccount.setText("");
                }
            }
        });
        mEtLoginAccount.setOnKeyListener((view, i, keyEvent) -> {
            if (i == KeyEvent.KEYCODE_ENTER || i == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                if (!TextUtils.isEmpty(mEtLoginAccount.getText().toString())) {
                    obtainHomeShop(mEtLoginAccount.getText().toString(), 1, false, true, false, true, true);
                    mEtLoginAccount.setText("");
                }
                return true;
            }
            return false;
        });
        rl_remark.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                AddRemarkDialog.addRemarkDialog(getActivity(), "订单备注", mRemark, "取消", new InterfaceBack() {
                    @Override
                    public void onResponse(Object value) {
                        // The remark dialog returns the text "null" to clear the remark; any other
                        // non-empty text is stored and marked as added.
                        if (!TextUtils.isEmpty(value.toString())) {
                            if ("null".equals(value.toString())) {
                                mRemark = "";
                                inputRemark.setText("");
                                inputRemark.setVisibility(View.GONE);
                            } else {
                                mRemark = value.toString();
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
            protected void onNoDoubleClick(View v) {
                selectMemberDialog = new SelectMemberDialog(getActivity(), "", new SelectMemberDialog.HandlerMemberCallback() {
                    @Override
                    public void handlerCallBackMessage(VipInfoMsg msg) {
                        // The picked member is looked up again by card to get the full record
                        // before pricing switches to it.
                        new ImpOnlyVipMsg().vipMsgFuzzyByCard(msg.getVCH_Card(), new InterfaceBack() {
                            @Override
                            public void onResponse(Object value) {
                                if (value instanceof VipInfoMsg) {
                                    selectedVIP((VipInfoMsg) value);
                                }
                            }
                        });
                    }
                });
                selectMemberDialog.show(getChildFragmentManager(), "selectMember");
            }
        });

        if (bean != null) {
            tv_room_add_name.setText(bean.getTT_Name() + "-" + bean.getTM_Name());
        }
        goodsList.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads page 1 without the loading dialog; load-more asks for
                // the next page, and obtainHomeShop steps PageIndex back if that page fails.
                obtainHomeShop(false, true);
            }

            @Override
            public void onLoadMore() {
                obtainHomeShop("", ++PageIndex, false, false, true);
            }
        });
        goodsList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Image loading pauses while the list is dragged or flung and resumes when it
                // stops; exceptions raised here are only printed.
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
            protected void onNoDoubleClick(View v) {
                closeChooseGoodPage();
            }
        });
        tv_save_order.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // An empty cart only shows a toast and nothing is posted.
                if (mShopLeftList != null && mShopLeftList.size() > 0) {
                    if (addTag == 0) {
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



    /**
     * Posts the cart as JSON to open an untimed table. Each line becomes a RoomNoTimeGoodBean with
     * money, price and discount rounded to two decimals, plus a RoomPmInfoBean serialised into
     * PM_Info. On success the goods drawer closes and the grid reloads; an unsuccessful result
     * shows the server message.
     */
    private void OpenTableNoTime(String tm_Gid) {
        List<RoomNoTimeGoodBean> beanList = new ArrayList<>() ;
        for (int i = 0; i < mShopLeftList.size(); i++) {
            RoomNoTimeGoodBean bean = new RoomNoTimeGoodBean() ;

            bean.setPM_Code(mShopLeftList.get(i).getPM_Code()) ;
            // Services (PM_IsService 3) are sent as PM_Type 10, everything else as 0.
            if(Double.compare(mShopLeftList.get(i).getPM_IsService(),3d)==0){
                bean.setPM_Type(10) ;
            }else {
                bean.setPM_Type(0) ;
            }
            bean.setPM_GID(mShopLeftList.get(i).getGID()) ;
            bean.setPM_IsGive(0) ;
            bean.setPM_Modle(mShopLeftList.get(i).getPM_Modle()) ;
            bean.setPM_Money(Decima2KeeplUtil.twoDouble(mShopLeftList.get(i).getAllprice())) ;
            bean.setPM_Name(mShopLeftList.get(i).getPM_Name()) ;
            bean.setPM_Number(mShopLeftList.get(i).getNum()) ;
            bean.setPM_Point(mShopLeftList.get(i).getEachPoint());
            bean.setPM_IsPoint(mShopLeftList.get(i).getPM_IsPoint());
            bean.setPM_Price(Decima2KeeplUtil.twoDouble(mShopLeftList.get(i).getJisuanPrice())) ;
            bean.setPM_Discount(Decima2KeeplUtil.twoDouble(mShopLeftList.get(i).getPD_Discount())) ;

            RoomPmInfoBean infoBean = new RoomPmInfoBean();
            infoBean.setPT_GID(mShopLeftList.get(i).getPT_ID());
            infoBean.setPM_ActivePrice(-1.0);
            infoBean.setPM_MemPrice(mShopLeftList.get(i).getPM_MemPrice());
            infoBean.setPM_GradePrice(-1.0);
            infoBean.setPM_OldPrice(mShopLeftList.get(i).getPM_UnitPrice());

            infoBean.setPM_IsService(mShopLeftList.get(i).getPM_IsService());
            infoBean.setPM_IsDiscount(mShopLeftList.get(i).getPM_IsDiscount());

            // PM_ActiveType is a numeric string that may carry decimals, e.g. "11.0" becomes 11;
            // an empty string becomes -1.
            infoBean.setPM_ActiveType(TextUtils.isEmpty(mShopLeftList.get(i).getPM_ActiveType())?-1:(int)Double.parseDouble(mShopLeftList.get(i).getPM_ActiveType()));
            infoBean.setPM_EmployLimit(0);
            infoBean.setLA_VG("");

            infoBean.setPM_SpecialOfferMoney(mShopLeftList.get(i).getPM_SpecialOfferMoney());
            infoBean.setPM_SpecialOfferValue(mShopLeftList.get(i).getPM_SpecialOfferValue());
            infoBean.setPM_MinDisCountValue(mShopLeftList.get(i).getPM_MinDisCountValue());
            infoBean.setPM_FixedIntegralValue(mShopLeftList.get(i).getPM_FixedIntegralValue());

            infoBean.setIsState(0);
            infoBean.setRemark(mShopLeftList.get(i).getRoomAddGoodRemark());
            infoBean.setPM_GroupGID(mShopLeftList.get(i).getPM_GroupGID());
            infoBean.setPM_Modle(mShopLeftList.get(i).getPM_Modle());
            infoBean.setPM_BigImg(mShopLeftList.get(i).getPM_BigImg());
            infoBean.setPM_Number(mShopLeftList.get(i).getNum());

            infoBean.setPM_Code(mShopLeftList.get(i).getPM_Code());
            Log.e("zxxx","mShopLeftList.get(i) getPM_GroupGID = " + mShopLeftList.get(i).getPM_GroupGID());
            Log.e("zxxx","mShopLeftList.get(i) getGroupCount = " + mShopLeftList.get(i).getGroupCount());
            // The group count is parsed the same way, an empty string counting as 0.
            infoBean.setPM_GroupCount(TextUtils.isEmpty(mShopLeftList.get(i).getGroupCount())?0:(int)Double.parseDouble(mShopLeftList.get(i).getGroupCount()));
            infoBean.setPM_Name(mShopLeftList.get(i).getPM_Name());
            infoBean.setPM_Price(mShopLeftList.get(i).getJisuanPrice());

            RoomPmInfoBean.PMVGRatioBean pmvgRatioBean = new RoomPmInfoBean.PMVGRatioBean();
            pmvgRatioBean.setPointRatio(0.0);
            pmvgRatioBean.setDisRatio(-1.0);
            pmvgRatioBean.setVG_GID("");

            infoBean.setPM_VGRatio(pmvgRatioBean);
            Gson gson = new Gson() ;
            String json = gson.toJson(infoBean) ;
            bean.setPM_Info(json);
            beanList.add(bean) ;
        }
        RoomNoTimePostBean postBean = new RoomNoTimePostBean() ;
        postBean.setOperation(0) ;
        postBean.setTM_GID(tm_Gid) ;
        postBean.setRemark(mRemark) ;
        postBean.setTM_Remark("");
        postBean.setTableGoods(beanList) ;
        Gson gson = new Gson() ;
        String json = gson.toJson(postBean) ;
        String url = HttpAPI.HttpAPIOfficial.OPEN_TABLE_NO_TIME;
        // The request carries the login token in a user-token header, or an empty value when there
        // is none.
        OkHttpUtil.getDefault(this).doPostAsync(
                HttpInfo.Builder().setUrl(url)
                        .setRequestType(1)
                        .addHead("user-token", MyApplication.loginBean.getUM_Token()!=null?MyApplication.loginBean.getUM_Token():"")
                        .setContentType("application/json")
                        .addParamJson(json)
                        .build()
                , new Callback() {
                    @Override
                    public void onFailure(HttpInfo info) throws IOException {
                        String ret = info.getRetDetail();
                    }

                    @Override
                    public void onSuccess(HttpInfo info) throws IOException {
                        String ret = info.getRetDetail();
                        Gson gson1 = new Gson();
                        Type type = new TypeToken<BaseRes>() {
                        }.getType();
                        BaseRes res = gson1.fromJson(ret, type);


                        // The body is parsed as BaseRes, and its isSuccess flag decides between
                        // closing the drawer and showing the message.
                        if (res.isSuccess()) {
                            closeChooseGoodPage();
                            loadRoomByType();
                        } else {
                            ToastUtils.showLong(res.getMsg());
                        }
                    }
                });
    }

    /**
     * Adds the cart to an existing order through EDIT_ROOM_GOODS. Lines are built as in
     * OpenTableNoTime, except that the info object gets no PM_Price and the post body no
     * TM_Remark. On success the drawer closes and the bill reloads with type 1.
     */
    private void addGoods(RoomBean roomBean, String tm_Gid) {
        List<RoomNoTimeGoodBean> beanList = new ArrayList<>() ;
        for (int i = 0; i < mShopLeftList.size(); i++) {
            RoomNoTimeGoodBean bean = new RoomNoTimeGoodBean() ;
            bean.setPM_Code(mShopLeftList.get(i).getPM_Code()) ;
            if(Double.compare(mShopLeftList.get(i).getPM_IsService(),3d)==0){
                bean.setPM_Type(10) ;
            }else {
                bean.setPM_Type(0) ;
            }
            bean.setPM_GID(mShopLeftList.get(i).getGID()) ;
            bean.setPM_IsGive(0) ;
            bean.setPM_Modle(mShopLeftList.get(i).getPM_Modle()) ;
            bean.setPM_Money(Decima2KeeplUtil.twoDouble(mShopLeftList.get(i).getAllprice())) ;
            bean.setPM_Name(mShopLeftList.get(i).getPM_Name()) ;
            bean.setPM_Number(mShopLeftList.get(i).getNum()) ;
            bean.setPM_Point(mShopLeftList.get(i).getEachPoint());
            bean.setPM_IsPoint(mShopLeftList.get(i).getPM_IsPoint());
            bean.setPM_Price(Decima2KeeplUtil.twoDouble(mShopLeftList.get(i).getJisuanPrice())) ;
            bean.setPM_Discount(Decima2KeeplUtil.twoDouble(mShopLeftList.get(i).getPD_Discount())) ;

            RoomPmInfoBean infoBean = new RoomPmInfoBean();
            infoBean.setPT_GID(mShopLeftList.get(i).getPT_ID());
            infoBean.setPM_ActivePrice(-1.0);
            infoBean.setPM_MemPrice(mShopLeftList.get(i).getPM_MemPrice());
            infoBean.setPM_GradePrice(-1.0);
            infoBean.setPM_OldPrice(mShopLeftList.get(i).getPM_UnitPrice());

            infoBean.setPM_IsService(mShopLeftList.get(i).getPM_IsService());
            infoBean.setPM_IsDiscount(mShopLeftList.get(i).getPM_IsDiscount());

            infoBean.setPM_ActiveType(TextUtils.isEmpty(mShopLeftList.get(i).getPM_ActiveType())?-1:(int)Double.parseDouble(mShopLeftList.get(i).getPM_ActiveType()));
            infoBean.setPM_EmployLimit(0);
            infoBean.setLA_VG("");

            infoBean.setPM_SpecialOfferMoney(mShopLeftList.get(i).getPM_SpecialOfferMoney());
            infoBean.setPM_SpecialOfferValue(mShopLeftList.get(i).getPM_SpecialOfferValue());
            infoBean.setPM_MinDisCountValue(mShopLeftList.get(i).getPM_MinDisCountValue());
            infoBean.setPM_FixedIntegralValue(mShopLeftList.get(i).getPM_FixedIntegralValue());

            infoBean.setIsState(0);
            infoBean.setRemark(mShopLeftList.get(i).getRoomAddGoodRemark());
            infoBean.setPM_GroupGID(mShopLeftList.get(i).getPM_GroupGID());
            infoBean.setPM_Modle(mShopLeftList.get(i).getPM_Modle());
            infoBean.setPM_BigImg(mShopLeftList.get(i).getPM_BigImg());
            infoBean.setPM_Number(mShopLeftList.get(i).getNum());

            infoBean.setPM_Code(mShopLeftList.get(i).getPM_Code());
            infoBean.setPM_GroupCount(TextUtils.isEmpty(mShopLeftList.get(i).getGroupCount())?0:(int)Double.parseDouble(mShopLeftList.get(i).getGroupCount()));
            infoBean.setPM_Name(mShopLeftList.get(i).getPM_Name());

            RoomPmInfoBean.PMVGRatioBean pmvgRatioBean = new RoomPmInfoBean.PMVGRatioBean();
            pmvgRatioBean.setPointRatio(0.0);
            pmvgRatioBean.setDisRatio(-1.0);
            pmvgRatioBean.setVG_GID("");

            infoBean.setPM_VGRatio(pmvgRatioBean);

            Gson gson1 = new Gson();
            String ret = gson1.toJson(infoBean) ;
            bean.setPM_Info(ret);
            beanList.add(bean) ;
        }
        RoomNoTimePostBean postBean = new RoomNoTimePostBean() ;
        postBean.setOperation(0) ;
        postBean.setTM_GID(tm_Gid) ;
        postBean.setRemark(mRemark) ;
        postBean.setTableGoods(beanList) ;
        Gson gson = new Gson() ;
        String json = gson.toJson(postBean) ;
        String url = HttpAPI.HttpAPIOfficial.EDIT_ROOM_GOODS;
        OkHttpUtil.getDefault(this).doPostAsync(
                HttpInfo.Builder().setUrl(url)
                        .setRequestType(1)
                        .addHead("user-token", MyApplication.loginBean.getUM_Token()!=null?MyApplication.loginBean.getUM_Token():"")
                        .setContentType("application/json")
                        .addParamJson(json)
                        .build()
                , new Callback() {
                    @Override
                    public void onFailure(HttpInfo info) throws IOException {
                        String ret = info.getRetDetail();
                    }

                    @Override
                    public void onSuccess(HttpInfo info) throws IOException {
                        String ret = info.getRetDetail();
                        Gson gson1 = new Gson();
                        Type type = new TypeToken<BaseRes>() {
                        }.getType();
                        BaseRes res = gson1.fromJson(ret, type);
                        if (res.isSuccess()) {
                            closeChooseGoodPage();
                            showRoomInfo(roomBean, tm_Gid, 1);
                        }
                    }
                });
    }

    private void resetLeftList(){
        // Clears the whole-order discount and the cart and zeros the totals. Unless one of the two
        // POS device flags checked here is set, the parent's serial port gets the printer init
        // command. The customer display then receives an empty list and "0.00", by DualScreen
        // broadcast on one device type and through GuestShowPresentation otherwise.
        allDiscount = -1 ;
        if (!MyApplication.IS_SUNMI_POS_DEVICE&&!MyApplication.IS_LANDI_POS_DEVICE && mfg.mSerialPortManager !=null) {
            mfg.mSerialPortManager.sendBytes(EpsonPosPrinterCommand.ESC_INIT);
        }
        mShopLeftList.clear();
        mShopLeftAdapter.notifyDataSetChanged();
        mTvHeji.setText("0.00");
        tvGoodUnit.setText("件");
        tvNumTotal.setText("0");
        leftpos=-1;
        if (MyApplication.IS_LANDI_POS_DEVICE){
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("data",new ArrayList<>());
            bundle.putString("allmoney","0.00");
            mDualScreen.sendDataBroadcast("com.weldetix.yushangpu.loaddata",bundle,null);
        }else {
            GuestShowPresentation.loadData(new ArrayList<>(),"0.00") ;
        }
    }

    /*获取商品款式*/
    private void getProductModel() {
        // Replaces the locally stored spec table of the current account with the server's list,
        // and keeps the same list in allModelList.
        String url = HttpAPI.HttpAPIOfficial.GOODSMODEL;
        AsyncHttpUtils.postHttp(url, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                HelperSQLite.getInstance(getContext()).clearModelTable(getContext(),MyApplication.currentAccount) ;
                Type mType = new TypeToken<List<GoodsModelBean>>() {
                }.getType();
                allModelList = res.getData(mType);
                for (GoodsModelBean bean : allModelList) {
                    HelperSQLite.getInstance(getContext()).insertModelData(bean,MyApplication.currentAccount);
                }
            }
        });
    }

    /*商品列表*/
    public void obtainHomeShop(boolean isRefresh, boolean onClick) {
        // Page 1 with no keyword.
        obtainHomeShop("", isRefresh, onClick);
    }

    public void obtainHomeShop(String keyword, boolean isRefresh, boolean onClick) {
        // Every keyword request starts again at page 1.
        PageIndex = 1;
        obtainHomeShop(keyword, PageIndex, isRefresh, onClick, false);
    }

    public void obtainHomeShop(String keyWord, int pageIndex, boolean isRefresh, boolean isClick, boolean isPaged) {
        // Not a scanner search, and no automatic add.
        obtainHomeShop(keyWord, pageIndex, isRefresh, isClick, isPaged, false, false);
    }

    /**
     * 获取商品列表
     *
     * @param keyWord
     * @param pageIndex
     * @param isRefresh     是否显示加载框
     * @param isClickRefresh         是否点击刷新
     * @param mIsSearch  搜索扫码枪
     */
    public void obtainHomeShop(String keyWord, int pageIndex, boolean isRefresh, boolean isClickRefresh, boolean isPaged, boolean mIsSearch, boolean fromPay) {
        // Main goods request. fromPay becomes GoodListAdapter's auto-click flag, so a reply with
        // exactly one item adds it to the cart. Any item with PM_IsService 3 in the reply sets the
        // global isTypeTC flag.
        if (isRefresh)
            dialog.show();
        PageIndex = pageIndex;
        this.mIsSearch=mIsSearch;
        ImpShopHome impShopHome = new ImpShopHome();
        impShopHome.shoplist(getContext(), PageIndex, PageSize, PT_GID, keyWord, isClickRefresh, isPaged,mIsSearch, 0, new InterfaceBack<BasePageRes>() {

            @Override
            public void onResponse(BasePageRes res) {
                Type mType = new TypeToken<List<ShopMsg>>() {
                }.getType();
                List<ShopMsg> shoplist = res.getData(mType);
                CommonUtils.setPdDiscount(shoplist);
                boolean isDontShowWeightDialog = res.isDontShowWeightDialog();
                MyApplication.isTypeTC=false;
                for (int i = 0; i < shoplist.size(); i++) {
                    if(shoplist.get(i).getPM_IsService()==3){
                        MyApplication.isTypeTC=true;
                    }
                }
                loadAdapter(shoplist, res.getDataCount(), fromPay, isDontShowWeightDialog);
            }

            @Override
            public void onErrorResponse(Object errMsg) {
                // A failed later page is given back: failing on page 3 sets PageIndex to 2, so the
                // next load-more asks for 3 again, unless a newer request has already moved
                // PageIndex.
                if (pageIndex > 1 && PageIndex == pageIndex) {
                    PageIndex = pageIndex - 1;
                }
                dialog.dismiss();
                goodsList.refreshComplete();
                goodsList.loadMoreComplete();
            }
        });
    }

    /*加载适配器*/
    private void loadAdapter(List<ShopMsg> shopMsgList, int totalCount, boolean isChanged, boolean isDontShowWeightDialog) {
        // Page 1 replaces the grid's items and later pages are appended. Paging stays on while the
        // server's count exceeds what is loaded: 60 in total with 25 loaded enables it, and after
        // 25 + 25 + 10 it turns off.
        if (PageIndex == 1)
            goodListAdapter.getShopMsgList().clear();
        goodListAdapter.notifyDataSetChanged();
        goodListAdapter.addShopMsgList(shopMsgList);
        goodListAdapter.notifyChanged(isChanged);
        goodListAdapter.setDontShowWeightDialog(isDontShowWeightDialog);

        goodsList.refreshComplete();
        goodsList.loadMoreComplete();

        // A scanner search reuses mIsSearch from the request that produced this page and never
        // pages further.
        if (mIsSearch){
            goodsList.setLoadingMoreEnabled(false);
        }else {
            boolean loadingMoreEnabled = totalCount > goodListAdapter.getShopMsgList().size();

            goodsList.setLoadingMoreEnabled(loadingMoreEnabled);
        }

        dialog.dismiss();
    }

    /*保存商品分类数据*/
    private void getClassMsg() {
        // Builds the category tabs: "全部" (empty GID, chosen) first, "套餐" with GID "combo" second,
        // then the server list. The result is also published as MyApplication.mClassMsgList.
        String url = HttpAPI.HttpAPIOfficial.PRODUCTTYPE;
        RequestParams params = new RequestParams();
        params.put("SortType", 0);
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                Type mType = new TypeToken<List<ClassMsg>>() {
                }.getType();
                List<ClassMsg> classMsgList = res.getData(mType);
                mClassMsgList.clear();
                mClassMsgList.addAll(classMsgList);

                ClassMsg classMsg = new ClassMsg();
                classMsg.setChose(true);
                classMsg.setPT_Name("全部");
                classMsg.setGID("");
                mClassMsgList.add(0, classMsg);

                ClassMsg rechargeClassMsg = new ClassMsg();
                rechargeClassMsg.setChose(false);
                rechargeClassMsg.setPT_Name("套餐");
                rechargeClassMsg.setGID("combo");
                mClassMsgList.add(1, rechargeClassMsg);

                MyApplication.mClassMsgList = mClassMsgList;
                // initTab replaces any tabs and listeners already on the strip.
                initTab();
            }
        });
    }

    /*初始化商品分类*/
    private void initTab() {
        // Selecting a tab reloads goods page 1 for its GID with the loading dialog. Any tab after
        // the first also resets the separate tabAll view to its unchecked look, and tabAll selects
        // tab 0 and shows its checked look.
        goodTabLayout.clearOnTabSelectedListeners();
        goodTabLayout.removeAllTabs();
        for (ClassMsg classMsg : mClassMsgList) {
            TabLayout.Tab tab = goodTabLayout.newTab();
            tab.view.setBackgroundResource(R.color.transparent);
            tab.setText(classMsg.getPT_Name());
            tab.setTag(classMsg.getGID());
            goodTabLayout.addTab(tab);
        }
        goodTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    PT_GID = tab.getTag().toString();
                    obtainHomeShop(true, true);
                } else {
                    PT_GID = tab.getTag().toString();
                    obtainHomeShop(true, true);
                    if (tab.getPosition() > 0) {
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
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        tabAll.setVisibility(View.VISIBLE);
        tabAllIndicator.setVisibility(View.GONE);
        tabAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodTabLayout.getTabAt(0).select();
                tabAll.setTextColor(getContext().getResources().getColor(R.color.white));
                tabAll.setBackground(getContext().getResources().getDrawable(R.drawable.good_all_tab_check));
                tabAllIndicator.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 获取之后的商品或服务列表
     *
     * @param shopMsg 要添加的商品或者服务的实体
     * @param isvips  为true时不弹出称重框
     */
    public void addLeftList(ShopMsg shopMsg, boolean isvips) {
        // Adds a grid item to the cart by kind: weighed goods go through the weighing dialog,
        // plain goods and services straight in, and group goods through the spec picker. isvips
        // true skips weighing.
        mShopLeftAdapter.setType(0);

        if (mShopLeftList.size() == 1 && TextUtils.isEmpty(mShopLeftList.get(0).getGID())) {

        } else {
            //计次消费如果已选有其它商品或服务，无法添加问题
            if (mShopLeftList.size() > 0) {
                // A line with JiciGoods 1 already in the cart blocks every new item.
                for (ShopMsg cartItem : mShopLeftList) {
                    if (cartItem.getJiciGoods() == 1) {
                        ToastUtils.showLong("计次消费不能和其它消费同时进行");
                        return;
                    }
                }
            }
            double addnum = 1d;
            //如果商品为零是否可销售为 不可销售，那么只能在库存范围之内购买
            if (BasicSwitchPresenter.isZeroStock && shopMsg.getPM_IsService() == 0) {
                // With isZeroStock set, goods with no stock are refused, and a stock below one
                // caps the added quantity at the stock, e.g. 0.4 adds 0.4.
                if (shopMsg.getStock_Number() <= 0) {
                    ToastUtils.showLong("当前库存不足");
                    return;
                } else if (shopMsg.getStock_Number() < 1) {
                    addnum = shopMsg.getStock_Number();
                }
            }
            //如果打开了小票秤，且商品开了称重选项，则显示称重框。服务不能称重
            if (GetPrintSet.HARDWARE_SETUP_IS_OPEN && shopMsg.getPM_WhetherToWeigh() == 1 && !isvips && shopMsg.getPM_IsService() == 0) {

                // Weighing needs the hardware setting on, the item marked for weighing, isvips
                // false and goods (PM_IsService 0); the weight the dialog returns becomes the
                // quantity.
                if (MyApplication.IS_ROCK_POS_DEVICE) {
                    // On this device /dev/ttyS3 is opened at 9600 baud while the weighing dialog is
                    // up. The dialog does not use this port: it reads the scale from the shared
                    // SerialPortManager.getInstance() port that the home screen opens.
                    SerialPortManager serialPortManager = new SerialPortManager();
                    serialPortManager.openSerialPort(new File("/dev/ttyS3"), 9600);
                    weighDialog = new WhetherToWeighNewDialog(getActivity(), shopMsg, new InterfaceBack() {
                        @Override
                        public void onResponse(Object response) {
                            // A reply that is not a number is only printed, and nothing is added.
                            if (!TextUtils.isEmpty(response.toString())) {
                                BigDecimal weightValue = null;
                                try {
                                    weightValue = new BigDecimal(response.toString());
                                    double weight = weightValue.doubleValue();
                                    shopMsg.setNum(weight);
                                    addShopLeftList(shopMsg,weight);

                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    });
                    // The port is closed when the dialog goes away, whether weighed or cancelled.
                    weighDialog.setOnDismissListener(d -> serialPortManager.closeSerialPort());
                } else {
                    weighDialog = new WhetherToWeighNewDialog(getActivity(), shopMsg, new InterfaceBack() {

                        @Override
                        public void onResponse(Object response) {
                            if (!TextUtils.isEmpty(response.toString())) {
                                BigDecimal weightValue = null;
                                try {
                                    weightValue = new BigDecimal(response.toString());
                                    double weight = weightValue.doubleValue();
                                    shopMsg.setNum(weight);
                                    addShopLeftList(shopMsg,weight);

                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    });
                }

                weighDialog.show();
            } else {//不需要称重
                //服务项目直接加入列表
                if (shopMsg.getPM_IsService() == 3 || (shopMsg.getPM_IsService() == 0 &&
                        ((Double.valueOf(shopMsg.getGroupCount()).doubleValue()) == 1 ||
                                (Double.valueOf(shopMsg.getGroupCount()).doubleValue()) == 0))) {
                    // Weighed goods that reach this branch because isvips was true keep their
                    // current quantity; everything else is added with addnum.
                    if (GetPrintSet.HARDWARE_SETUP_IS_OPEN && shopMsg.getPM_WhetherToWeigh() == 1) {
                        addShopLeftList(shopMsg,shopMsg.getNum());
                    } else {
                        addShopLeftList(shopMsg,addnum);
                    }
                } else {
                    //组合商品
                    if ((Double.valueOf(shopMsg.getGroupCount()).doubleValue()) != 1 &&
                            (Double.valueOf(shopMsg.getGroupCount()).doubleValue()) != 0) {
                        // Other group counts fetch the group's members by PM_GroupGID and let the
                        // user pick a spec before anything is added.
                        dialog.show();
                        String url = HttpAPI.HttpAPIOfficial.GROUPGOODS_LIST;
                        RequestParams requestsPrice = new RequestParams();
                        requestsPrice.put("GroupGID", shopMsg.getPM_GroupGID());
                        double finalAddnum = addnum;
                        AsyncHttpUtils.postHttp(url, requestsPrice, new CallBack() {
                            @Override
                            public void onResponse(BaseRes response) {
                                dialog.dismiss();
                                List<ShopMsg> shopMsgList = response.getData(new TypeToken<List<ShopMsg>>() {
                                }.getType());
                                // addnum from the stock check is carried into the picker, so the
                                // chosen spec is added with it.
                                showGoodsModelDialog(shopMsgList, finalAddnum);
                            }
                        });
                    } else {
                        //打开小票秤称重的商品直接加入
                        if (GetPrintSet.HARDWARE_SETUP_IS_OPEN && shopMsg.getPM_WhetherToWeigh() == 1 && shopMsg.getPM_IsService() == 0) {
                            addShopLeftList(shopMsg,shopMsg.getNum());
                        } else {
                            addShopLeftList(shopMsg,addnum);
                        }
                    }
                }
            }
        }

    }

    private void addShopLeftList(ShopMsg shop,double num) {
        // The item is copied through Gson, so the cart line never shares state with the grid item.
        ShopMsg data = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(shop), ShopMsg.class);
        double leftNumber = 0;
        // Looks for a line of the same GID that is not a gift, not PM_IsService 1 and not
        // JiciGoods 1; its quantity and index are remembered and it becomes the highlighted line.
        for (ShopMsg cartItem : mShopLeftList) {
            cartItem.setCheck(false);
            if (data.getGID().equals(cartItem.getGID()) && !cartItem.isIsgive() && cartItem.getPM_IsService() != 1 && cartItem.getJiciGoods() != 1) {
                //如果已有该商品则累加数量
                leftNumber = cartItem.getNum();
                leftpos = mShopLeftList.indexOf(cartItem);
                cartItem.setCheck(true);
            }
        }
        //如果打开了小票秤，且商品开了称重选项则数量为小票秤传的
        if (data.getPM_WhetherToWeigh() == 1 && data.getPM_IsService() == 0) {
            data.setNum(num);
        } else {
            data.setNum(leftNumber + num);
        }

        // A matching line whose quantity is 0 counts as no match. A new line is highlighted and
        // inserted at the top; an existing one grows, e.g. 2 plus 1 gives 3.
        if (leftNumber == 0) {
            //不存在则加入一条数据
            data.setCheck(true);
            // Combo items carry their members in PC_ProductJson; these are attached as child lines
            // and the line type becomes 1. Invalid JSON is only printed.
            if (!TextUtils.isEmpty(data.getPC_ProductJson())) {
                data.setType(1);
                try {
                    JSONArray jsonArray = new JSONArray(data.getPC_ProductJson());
                    List<ShopMsg> comboGoods = forJSONArray(jsonArray, data.getGID());
                    data.setTcGoods(comboGoods);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            mShopLeftList.add(0, data);
        } else {
            //存在则数量变动
            mShopLeftList.get(leftpos).setNum(CommonUtils.add(leftNumber, num));
        }
        jisuanAllPrice(true);
        mShopLeftAdapter.notifyDataSetChanged();
    }

    /**
     * Turns combo member JSON into child ShopMsg lines with discount 1, type 2 and the combo's
     * GID; a member missing a field is skipped.
     */
    private List<ShopMsg> forJSONArray(JSONArray jsonArray, String gid) {
        List<ShopMsg> list = new ArrayList<>();
        if (jsonArray == null || jsonArray.length() <= 0) {
            return list;
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                ShopMsg shop = new ShopMsg();
                shop.setGID(jsonObject.getString("GID"));
                shop.setPM_Name(jsonObject.getString("PM_Name"));
                shop.setNum(jsonObject.getDouble("PM_Number"));
                shop.setPM_UnitPrice(jsonObject.getDouble("PM_UnitPrice"));
                shop.setAllprice(jsonObject.getDouble("PM_Amount"));
                shop.setPM_FixedIntegralValue(jsonObject.getDouble("PM_FixedIntegralValue"));
                shop.setPD_Discount(1.0);
                shop.setType(2);
                shop.setBelongCombo(gid);
                list.add(shop);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * 添加购物车之前先操作规格列表选择
     *
     * @param shopMsg
     */
    private void showGoodsModelDialog(final List<ShopMsg> shopMsg, double addnum) {
        // Builds spec groups for a group item and opens the picker. Specs named in any member's
        // PM_Modle (split on "|") are enabled. PM_Type 0 entries head one group per spec name, and
        // enabled values of that name join it. Groups without one are dropped, the first value is
        // pre-checked and the head removed: heads 颜色 and 尺码 with 红, 蓝, L and member "红|L" give
        // [[红],[L]].
        if (modelDialog != null && modelDialog.isShowing()) {
            return;
        }
        if (allModelList != null) {
            for (int i = 0; i < allModelList.size(); i++) {
                allModelList.get(i).setChecked(false);
                allModelList.get(i).setEnable(false);
            }
            for (ShopMsg msg : shopMsg) {
                if (!TextUtils.isEmpty(msg.getPM_Modle())) {
                    String[] split = msg.getPM_Modle().split("\\|");
                    for (String s : split) {
                        for (GoodsModelBean bean : allModelList) {
                            if (s.equals(bean.getPM_Properties())) {
                                bean.setEnable(true);
                            }
                        }
                    }
                }
            }
            modelList.clear();
            // Groups are built only when more than one spec exists; otherwise modelList stays
            // empty.
            if (allModelList != null && allModelList.size() > 1) {
                for (int i = 0; i < allModelList.size(); i++) {
                    if (allModelList.get(i).getPM_Type() == 0) {
                        List<GoodsModelBean> beans = new ArrayList<>();
                        beans.add(allModelList.get(i));
                        modelList.add(beans);
                    }
                }
                for (int i = 0; i < allModelList.size(); i++) {
                    for (int j = 0; j < modelList.size(); j++) {
                        if (modelList.get(j).get(0).getPM_Name().equals(allModelList.get(i).getPM_Name()) && allModelList.get(i).isEnable()) {
                            modelList.get(j).add(allModelList.get(i));
                        }
                    }
                }
            }
            for (int i = 0; i < modelList.size(); i++) {
                boolean isSelect = false;
                for (int j = 0; j < modelList.get(i).size(); j++) {
                    if (modelList.get(i).get(j).isEnable() && modelList.get(i).get(j).getPM_Type() != 0) {
                        isSelect = true;
                        modelList.get(i).get(j).setChecked(true);
                        break;
                    }
                }
                // remove(i) followed by i-- re-examines the index that the next group has shifted
                // into.
                if (!isSelect) {
                    modelList.remove(i);
                    i--;
                } else {
                    modelList.get(i).remove(0);
                }
            }
            dialog.dismiss();
            // The chosen member is initialised and added with the quantity worked out in
            // addLeftList.
            modelDialog = GoodsModelDialog.goodsModelDialog(getActivity(), modelList, shopMsg, BasicSwitchPresenter.isZeroStock, new InterfaceBack() {
                @Override
                public void onResponse(Object response) {
                    ShopMsg goodsMsg = (ShopMsg) response;
                    goodsMsg.init();
                    addShopLeftList(goodsMsg,addnum);
                }
            });
        } else {
            // Without spec data the user is asked to retry later and the specs are requested
            // again.
            ToastUtils.showLong("没有获取到规格列表，请稍后再尝试");
            getProductModel();
        }
    }

    /**
     * 计算总价等
     **/
    public void jisuanAllPrice(boolean mIsCount) {
        // Reprices the cart, sums its totals, writes them to the drawer and sends the cart to the
        // customer display. mIsCount true also reruns jisuanDiscount and resets each line's type.
        double allPrice = 0;
        double intergPrice = 0;
        double calculatePriceSplit = 0;
        double weighNum = 0;
        for (ShopMsg shop : mShopLeftList) {
            // Points per unit are set only while a member is selected: PM_IsPoint 0 or 3 earns
            // none, 2 earns PM_FixedIntegralValue, and 1 depends on the member's grade and
            // category settings.
            if (mVipMsg != null) {
                if (shop.getPM_IsPoint() == 0 || shop.getPM_IsPoint() == 3) {
                    shop.setEachPoint(0);
                } else if (shop.getPM_IsPoint() == 2) {
                    shop.setEachPoint(shop.getPM_FixedIntegralValue());
                } else if (shop.getPM_IsPoint() == 1) {
                    if (mVipMsg.getVG_IsIntegral() == 0) {
                        shop.setEachPoint(0);
                    } else if (mVipMsg.getVG_IsIntegral() == 1) {
                        if (mVipMsg.getVGInfo() != null) {
                            for (int i = 0; i < mVipMsg.getVGInfo().size(); i++) {
                                //查看有没有该商品类别积分的设置
                                if (mVipMsg.getVGInfo().get(i).getPT_GID().equals(shop.getPT_ID())) {
                                    // Points per unit are the lower of the member price and the
                                    // discounted price, divided by VS_CMoney: price 20 at rate 0.9
                                    // is 18, a member price of 15 is lower, and VS_CMoney 5 gives
                                    // 3 points. A zero VS_CMoney entry is skipped, and with
                                    // several matching entries the last one wins.
                                    double vS_CMoney = mVipMsg.getVGInfo().get(i).getVS_CMoney();
                                    if (vS_CMoney == 0) {
                                        continue;
                                    } else {
                                        if (!TextUtils.isEmpty(shop.getPM_MemPrice())) {
                                            double memPriceMoney = Double.parseDouble(shop.getPM_MemPrice());
                                            //计算商品金额是否超过会员商品价格
                                            if (memPriceMoney < shop.getJisuanPrice() * shop.getPD_Discount()) {
                                                double memPoints = memPriceMoney / vS_CMoney;
                                                shop.setEachPoint(memPoints);
                                            } else {
                                                double memPoints = shop.getJisuanPrice() * shop.getPD_Discount() / vS_CMoney;
                                                shop.setEachPoint(memPoints);
                                            }
                                        } else {
                                            double memPoints = shop.getJisuanPrice() * shop.getPD_Discount() / vS_CMoney;
                                            shop.setEachPoint(memPoints);
                                        }
                                    }

                                }
                            }
                        }
                    }
                }
            }

            if (mIsCount) {
                jisuanDiscount(shop);//对商品是否加入会员折扣进行判断
                // Services (3) and card items (4) get type 1; every other kind gets type 0.
                switch (NullUtils.noNullHandle(shop.getPM_IsService()).toString()) {
                    case "0":  //商品
                        shop.setType(0);
                        break;
                    case "1":  //套餐
                        shop.setType(0);
                        break;
                    case "2":  //商品组合
                        shop.setType(0);
                        break;
                    case "3":  //服务
                        shop.setType(1);
                        break;
                    case "4":  //卡项
                        shop.setType(1);
                        break;
                    default:
                        shop.setType(0);
                        break;
                }
            }
            allPrice = allPrice + shop.getAllprice();
            calculatePriceSplit = calculatePriceSplit + shop.getTotalPrice();
            intergPrice = intergPrice + shop.getEachPoint() * shop.getNum();
            double itemNum = shop.getNum();
            // A weighed line counts as one piece, so two bottles plus 0.75 kg of a weighed item
            // show a count of 3.
            if (GetPrintSet.HARDWARE_SETUP_IS_OPEN && shop.getPM_WhetherToWeigh() == 1) {
                itemNum = 1;
            }
            weighNum = weighNum + itemNum;
        }
        boolean isJiesuanVip = PreferenceHelper.readBoolean(getContext(), "yunshangpu", "vip", false);
        if (!isJiesuanVip) {
            mPoint = 0.0;
        }
        mPoint = Double.parseDouble(StringUtil.twoNum(intergPrice + ""));
        allmoney = StringUtil.twoNum(allPrice + "");
        totalMoney = StringUtil.twoNum(calculatePriceSplit + "");
        mTvHeji.setText(allmoney);
        tvHejiUnit.setText("￥");
        tvNumTotal.setText(Decima2KeeplUtil.doubleTrans(weighNum));
        // One device type gets the cart by DualScreen broadcast; others get it through
        // GuestShowPresentation.
        if (MyApplication.IS_LANDI_POS_DEVICE) {
            Bundle bundle = new Bundle();
            ArrayList data = new ArrayList<>();

            // The adapter's list is put in as the single element of the broadcast list.
            data.add(mShopLeftAdapter.getList());
            bundle.putParcelableArrayList("data", data);
            bundle.putString("allmoney", allmoney);
            mDualScreen.sendDataBroadcast("com.weldetix.yushangpu.loaddata", bundle, null);
        } else {
            GuestShowPresentation.loadData(mShopLeftAdapter.getList(), allmoney);
        }

        mShopLeftAdapter.notifyDataSetChanged();

    }

    /**
     * Sets the line's calculation price (JisuanPrice), rate (PD_Discount) and totals. Promotions
     * come first, then the member price, then the grade's category rate, never below
     * PM_MinDisCountValue. Lines whose discount was edited skip this and use allDiscount when set.
     * Active types other than 0, 10, 11, 20 and 21 leave price and rate unchanged.
     */
    private void jisuanDiscount(ShopMsg shopMsg) {
        boolean hasVip = false;
        if (mVipMsg != null) {
            hasVip = true;
            // Grade rate for this line's category in percent, e.g. 85 becomes 0.85 after division
            // by 100; 0 when the grade has no entry for it.
            mPD_Discount = obtainVipPD_Discount1(shopMsg.getPT_ID(),mVipMsg.getVG_GID(), mVipMsg.getVGInfo());
        }
        if (!shopMsg.isIschanged()) {
            if (NullUtils.noNullHandle(shopMsg.getPM_IsDiscount()).toString().equals("1")) {
                if (!TextUtils.isEmpty(shopMsg.getPM_ActiveType())) {
                    double discount = shopMsg.getPM_SpecialOfferValue();
                    //有折扣商品
                    int activetype = (int) Double.parseDouble(shopMsg.getPM_ActiveType());
                    // Special price first: PM_SpecialOfferMoney 8 on a unit price of 10 gives rate
                    // 0.8. Otherwise a positive PM_SpecialOfferValue is the rate, raised to
                    // PM_MinDisCountValue when lower; otherwise the member rules apply.
                    if (activetype == 0 || shopMsg.getPM_IsService() == 1) {
                        if (shopMsg.getPM_SpecialOfferMoney() != -1) {
                            shopMsg.setPD_Discount(shopMsg.getPM_SpecialOfferMoney() / shopMsg.getPM_UnitPrice());
                            shopMsg.setHasvipDiscount(false);
                            shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                        } else {
                            if (shopMsg.getPM_SpecialOfferValue() > 0) {
                                if (shopMsg.getPM_SpecialOfferValue() > shopMsg.getPM_MinDisCountValue()) {
                                    shopMsg.setPD_Discount(shopMsg.getPM_SpecialOfferValue());
                                    shopMsg.setHasvipDiscount(false);
                                    shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                                } else {
                                    shopMsg.setPD_Discount(shopMsg.getPM_MinDisCountValue());
                                    shopMsg.setHasvipDiscount(false);
                                    shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                                }
                            } else {
                                //查看会员是否有会员价  如果有这会员价 获取会员价  如果没有 则查看是否有折扣
                                if (hasVip) {
                                    if (!TextUtils.isEmpty(shopMsg.getPM_MemPrice())) {
                                        shopMsg.setPD_Discount(1.0);
                                        shopMsg.setHasvipDiscount(true);
                                        shopMsg.setJisuanPrice(Double.parseDouble(shopMsg.getPM_MemPrice()));
                                    } else if (mPD_Discount > 0 && shopMsg.getPM_IsService() != 4) {
                                        // The grade rate is floored at the minimum: grade 85 with
                                        // minimum 0.9 gives 0.9, while grade 95 gives 0.95.
                                        if (CommonUtils.div(mPD_Discount, 100.0, 2) > shopMsg.getPM_MinDisCountValue()) {
                                            shopMsg.setPD_Discount(CommonUtils.div(mPD_Discount, 100.0, 2));
                                            shopMsg.setHasvipDiscount(true);
                                            shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                                        } else {
                                            shopMsg.setPD_Discount(shopMsg.getPM_MinDisCountValue());
                                            shopMsg.setHasvipDiscount(true);
                                            shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                                        }
                                    } else {
                                        shopMsg.setPD_Discount(1.0);
                                        shopMsg.setHasvipDiscount(false);
                                        shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                                    }
                                } else  {
                                    shopMsg.setPD_Discount(1.0);
                                    shopMsg.setHasvipDiscount(false);
                                    shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                                }
                            }
                        }
                    } else if (activetype == 11) {
                        // Type 11 uses PM_SpecialOfferValue as a rate only when it lies strictly
                        // between 0 and 1, floored at the minimum; otherwise the member rules
                        // apply.
                        if (discount > 0 && discount < 1) {
                            if (shopMsg.getPM_SpecialOfferValue() > shopMsg.getPM_MinDisCountValue()) {
                                shopMsg.setPD_Discount(shopMsg.getPM_SpecialOfferValue());
                                shopMsg.setHasvipDiscount(false);
                                shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                            } else {
                                shopMsg.setPD_Discount(shopMsg.getPM_MinDisCountValue());
                                shopMsg.setHasvipDiscount(false);
                                shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                            }
                        } else {
                            //查看会员是否有会员价  如果有这会员价 获取会员价  如果没有 则查看是否有折扣
                            if (hasVip) {
                                if (!TextUtils.isEmpty(shopMsg.getPM_MemPrice())) {
                                    shopMsg.setPD_Discount(1.0);
                                    shopMsg.setHasvipDiscount(true);
                                    shopMsg.setJisuanPrice(Double.parseDouble(shopMsg.getPM_MemPrice()));
                                } else if (mPD_Discount > 0 && shopMsg.getPM_IsService() != 4) {
                                    if (CommonUtils.div(mPD_Discount, 100.0, 2) > shopMsg.getPM_MinDisCountValue()) {
                                        shopMsg.setPD_Discount(CommonUtils.div(mPD_Discount, 100.0, 2));
                                        shopMsg.setHasvipDiscount(true);
                                        shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                                    } else {
                                        shopMsg.setPD_Discount(shopMsg.getPM_MinDisCountValue());
                                        shopMsg.setHasvipDiscount(true);
                                        shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                                    }
                                } else {
                                    shopMsg.setPD_Discount(1.0);
                                    shopMsg.setHasvipDiscount(false);
                                    shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                                }
                            } else  {
                                shopMsg.setPD_Discount(1.0);
                                shopMsg.setHasvipDiscount(false);
                                shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                            }
                        }
                    } else if (activetype == 20) {
                        // Type 20 sells every second item at the special price. With 3 items at 10
                        // and an offer of 5, one item is reduced, so the rate is (5 + 20) / 30 ≈
                        // 0.833.
                        if (shopMsg.getPM_SpecialOfferMoney() != -1) {
                            double allNum = shopMsg.getNum();
                            double allPrice = CommonUtils.multiply(allNum, shopMsg.getPM_UnitPrice());
                            double freeNum = (int) (allNum / 2);
                            shopMsg.setPD_Discount((CommonUtils.multiply(freeNum, shopMsg.getPM_SpecialOfferMoney()) + CommonUtils.multiply((allNum - freeNum), shopMsg.getPM_UnitPrice())) / allPrice);
                            shopMsg.setHasvipDiscount(false);
                            shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                        } else {
                            //查看会员是否有会员价  如果有这会员价 获取会员价  如果没有 则查看是否有折扣
                            if (hasVip) {
                                if (!TextUtils.isEmpty(shopMsg.getPM_MemPrice())) {
                                    shopMsg.setPD_Discount(1.0);
                                    shopMsg.setHasvipDiscount(true);
                                    shopMsg.setJisuanPrice(Double.parseDouble(shopMsg.getPM_MemPrice()));
                                } else if (mPD_Discount > 0 && shopMsg.getPM_IsService() != 4) {
                                    if (CommonUtils.div(mPD_Discount, 100.0, 2) > shopMsg.getPM_MinDisCountValue()) {
                                        shopMsg.setPD_Discount(CommonUtils.div(mPD_Discount, 100.0, 2));
                                        shopMsg.setHasvipDiscount(true);
                                        shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                                    } else {
                                        shopMsg.setPD_Discount(shopMsg.getPM_MinDisCountValue());
                                        shopMsg.setHasvipDiscount(true);
                                        shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                                    }
                                } else {
                                    shopMsg.setPD_Discount(1.0);
                                    shopMsg.setHasvipDiscount(false);
                                    shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                                }
                            } else {
                                shopMsg.setPD_Discount(1.0);
                                shopMsg.setHasvipDiscount(false);
                                shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                            }
                        }
                    } else if (activetype == 21) {
                        // Type 21 discounts every second item: 4 items at 10 with rate 0.5
                        // (minimum 0.3) give (2 × 5 + 2 × 10) / 40 = 0.75.
                        if (discount > 0 && discount < 1) {
                            double allNum = shopMsg.getNum();
                            double allPrice = CommonUtils.multiply(allNum, shopMsg.getPM_UnitPrice());
                            double discountedNum = (int) (allNum / 2);
                            if (shopMsg.getPM_SpecialOfferValue() > shopMsg.getPM_MinDisCountValue()) {
                                shopMsg.setPD_Discount((CommonUtils.multiply(discountedNum, CommonUtils.multiply(shopMsg.getPM_UnitPrice(), shopMsg.getPM_SpecialOfferValue())) + CommonUtils.multiply((allNum - discountedNum), shopMsg.getPM_UnitPrice())) / allPrice);
                                shopMsg.setHasvipDiscount(false);
                                shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                            } else {
                                shopMsg.setPD_Discount((CommonUtils.multiply(discountedNum, CommonUtils.multiply(shopMsg.getPM_UnitPrice(), shopMsg.getPM_MinDisCountValue())) + CommonUtils.multiply((allNum - discountedNum), shopMsg.getPM_UnitPrice())) / allPrice);
                                shopMsg.setHasvipDiscount(false);
                                shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                            }
                        } else {
                            //查看会员是否有会员价  如果有这会员价 获取会员价  如果没有 则查看是否有折扣
                            if (hasVip) {
                                if (!TextUtils.isEmpty(shopMsg.getPM_MemPrice())) {
                                    shopMsg.setPD_Discount(1.0);
                                    shopMsg.setHasvipDiscount(true);
                                    shopMsg.setJisuanPrice(Double.parseDouble(shopMsg.getPM_MemPrice()));
                                } else if (mPD_Discount > 0 && shopMsg.getPM_IsService() != 4) {
                                    if (CommonUtils.div(mPD_Discount, 100.0, 2) > shopMsg.getPM_MinDisCountValue()) {
                                        shopMsg.setPD_Discount(CommonUtils.div(mPD_Discount, 100.0, 2));
                                        shopMsg.setHasvipDiscount(true);
                                        shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                                    } else {
                                        shopMsg.setPD_Discount(shopMsg.getPM_MinDisCountValue());
                                        shopMsg.setHasvipDiscount(true);
                                        shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                                    }
                                } else {
                                    shopMsg.setPD_Discount(1.0);
                                    shopMsg.setHasvipDiscount(false);
                                    shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                                }
                            } else {
                                shopMsg.setPD_Discount(1.0);
                                shopMsg.setHasvipDiscount(false);
                                shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                            }
                        }
                    } else if (activetype == 10) {
                        // Type 10 handles a special price like type 0 but has no plain-rate step;
                        // otherwise the member rules apply.
                        if (shopMsg.getPM_SpecialOfferMoney() != -1) {
                            shopMsg.setPD_Discount(shopMsg.getPM_SpecialOfferMoney() / shopMsg.getPM_UnitPrice());
                            shopMsg.setHasvipDiscount(false);
                            shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                        } else {
                            //查看会员是否有会员价  如果有这会员价 获取会员价  如果没有 则查看是否有折扣
                            if (hasVip) {
                                if (!TextUtils.isEmpty(shopMsg.getPM_MemPrice())) {
                                    shopMsg.setPD_Discount(1.0);
                                    shopMsg.setHasvipDiscount(true);
                                    shopMsg.setJisuanPrice(Double.parseDouble(shopMsg.getPM_MemPrice()));
                                } else if (mPD_Discount > 0 && shopMsg.getPM_IsService() != 4) {
                                    if (CommonUtils.div(mPD_Discount, 100.0, 2) > shopMsg.getPM_MinDisCountValue()) {
                                        shopMsg.setPD_Discount(CommonUtils.div(mPD_Discount, 100.0, 2));
                                        shopMsg.setHasvipDiscount(true);
                                        shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                                    } else {
                                        shopMsg.setPD_Discount(shopMsg.getPM_MinDisCountValue());
                                        shopMsg.setHasvipDiscount(true);
                                        shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                                    }
                                } else {
                                    shopMsg.setPD_Discount(1.0);
                                    shopMsg.setHasvipDiscount(false);
                                    shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                                }
                            } else {
                                shopMsg.setPD_Discount(1.0);
                                shopMsg.setHasvipDiscount(false);
                                shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                            }
                        }
                    }
                } else {
                    //没有优惠
                    //查看会员是否有会员价  如果有这会员价 获取会员价  如果没有 则查看是否有折扣
                    if (shopMsg.getPM_SpecialOfferMoney() != -1) {
                        // A discountable line without an active type follows type 0's order:
                        // special price, then rate, then member rules.
                        shopMsg.setPD_Discount(shopMsg.getPM_SpecialOfferMoney() / shopMsg.getPM_UnitPrice());
                        shopMsg.setHasvipDiscount(false);
                        shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                    } else {
                        if (shopMsg.getPM_SpecialOfferValue() > 0) {
                            if (shopMsg.getPM_SpecialOfferValue() > shopMsg.getPM_MinDisCountValue()) {
                                shopMsg.setPD_Discount(shopMsg.getPM_SpecialOfferValue());
                                shopMsg.setHasvipDiscount(false);
                                shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                            } else {
                                shopMsg.setPD_Discount(shopMsg.getPM_MinDisCountValue());
                                shopMsg.setHasvipDiscount(false);
                                shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                            }
                        } else {
                            if (hasVip) {
                                if (!TextUtils.isEmpty(shopMsg.getPM_MemPrice())) {
                                    shopMsg.setPD_Discount(1.0);
                                    shopMsg.setHasvipDiscount(true);
                                    shopMsg.setJisuanPrice(Double.parseDouble(shopMsg.getPM_MemPrice()));
                                } else if (mPD_Discount > 0 && shopMsg.getPM_IsService() != 4) {
                                    if (CommonUtils.div(mPD_Discount, 100.0, 2) > shopMsg.getPM_MinDisCountValue()) {
                                        shopMsg.setPD_Discount(CommonUtils.div(mPD_Discount, 100.0, 2));
                                        shopMsg.setHasvipDiscount(true);
                                        shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                                    } else {
                                        shopMsg.setPD_Discount(shopMsg.getPM_MinDisCountValue());
                                        shopMsg.setHasvipDiscount(true);
                                        shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                                    }
                                } else {
                                    shopMsg.setPD_Discount(1.0);
                                    shopMsg.setHasvipDiscount(false);
                                    shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                                }
                            } else {
                                shopMsg.setPD_Discount(1.0);
                                shopMsg.setHasvipDiscount(false);
                                shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                            }
                        }
                    }
                }
            } else if ("".equals(shopMsg.getGID())) {
                // A line with an empty GID gets the grade's DS_Value only when the member's grade
                // has discounts enabled.
                if (hasVip && mVipMsg != null && mVipMsg.getVG_IsDiscount() == 1) {
                    shopMsg.setPD_Discount(mVipMsg.getDS_Value());
                    shopMsg.setHasvipDiscount(true);
                    shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                } else {
                    shopMsg.setPD_Discount(1.0);
                    shopMsg.setHasvipDiscount(false);
                    shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                }
            } else {
                // Lines that are not discountable get at most the member price, always at rate 1.
                if (hasVip) {
                    if (NullUtils.noNullHandle(shopMsg.getPM_MemPrice()).toString().equals("")) {
                        shopMsg.setPD_Discount(1.0);
                        shopMsg.setHasvipDiscount(false);
                        shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                    } else {
                        shopMsg.setPD_Discount(1.0);
                        shopMsg.setHasvipDiscount(true);
                        shopMsg.setJisuanPrice(Double.parseDouble(shopMsg.getPM_MemPrice()));
                    }
                } else {
                    shopMsg.setPD_Discount(1.0);
                    shopMsg.setHasvipDiscount(false);
                    shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                }
            }
            // A member price of "0" is replaced by the unit price.
            if (NullUtils.noNullHandle(shopMsg.getPM_MemPrice()).toString().equals("0")) {
                shopMsg.setPM_MemPrice(shopMsg.getPM_UnitPrice() + "");
            }
            // The line total is price × quantity × rate, e.g. 20 × 2 × 0.9 = 36, while TotalPrice
            // keeps the undiscounted 40.
            shopMsg.setAllprice(CommonUtils.multiply(CommonUtils.multiply(shopMsg.getJisuanPrice(), shopMsg.getNum()), shopMsg.getPD_Discount()));
            shopMsg.setTotalPrice(CommonUtils.multiply(shopMsg.getPM_UnitPrice(), shopMsg.getNum()));
        } else {
            //单商品折扣无效 查看整单折扣
            if (allDiscount != -1) {
                // With a whole-order rate of 0.8, 3 × 10 gives 24, and the line's own price and
                // rate are ignored.
                shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                shopMsg.setAllprice(CommonUtils.multiply(CommonUtils.multiply(shopMsg.getJisuanPrice(), shopMsg.getNum()), allDiscount));
                shopMsg.setTotalPrice(CommonUtils.multiply(shopMsg.getPM_UnitPrice(), shopMsg.getNum()));
            } else {
                shopMsg.setJisuanPrice(shopMsg.getJisuanPrice());
                shopMsg.setAllprice(CommonUtils.multiply(CommonUtils.multiply(shopMsg.getJisuanPrice(), shopMsg.getNum()), shopMsg.getPD_Discount()));
                shopMsg.setTotalPrice(CommonUtils.multiply(shopMsg.getPM_UnitPrice(), shopMsg.getNum()));
            }
        }
    }

    /**
     * Rate of the grade gid over all categories; the last matching entry wins and 0 means none.
     */
    private double obtainVipPD_Discount(String gid, List<VipInfoMsg.VGInfoBean> vgInfo) {
        double pD_Discount = 0;
        if (TextUtils.isEmpty(gid) || vgInfo == null)
            return pD_Discount;
        for (int i = 0; i < vgInfo.size(); i++) {
            if (vgInfo.get(i) != null && vgInfo.get(i).getVG_GID() != null) {
                if (vgInfo.get(i).getVG_GID().equals(gid)) {
                    pD_Discount = vgInfo.get(i).getPD_Discount();
                }
            }
        }
        return pD_Discount;
    }

    /**
     * Rate for one category within one grade; both GIDs must match, and empty inputs return 0.
     */
    private double obtainVipPD_Discount1(String pt_gid,String vg_gid, List<VipInfoMsg.VGInfoBean> vgInfo) {
        double pD_Discount = 0;
        if (TextUtils.isEmpty(vg_gid) || vgInfo == null)
            return pD_Discount;
        if (TextUtils.isEmpty(pt_gid))
            return pD_Discount;

        for (int i = 0; i < vgInfo.size(); i++) {
            if (vgInfo.get(i) != null && vgInfo.get(i).getVG_GID() != null && vgInfo.get(i).getPT_GID() != null) {
                if (vg_gid.equals(vgInfo.get(i).getVG_GID())&&pt_gid.equals(vgInfo.get(i).getPT_GID())) {
                    pD_Discount = vgInfo.get(i).getPD_Discount();
                }
            }
        }
        return pD_Discount;
    }

    public void selectedVIP(VipInfoMsg vipInfoMsg) {
        // Switches cart pricing to the member and stores the "vip" preference flag. A null member
        // leaves the totals and the member panel as they were.
        mVipMsg = vipInfoMsg;
        if (mVipMsg != null) {
            PreferenceHelper.write(getContext(), "yunshangpu", "vip", true);
            // This grade-wide rate is overwritten per line by jisuanDiscount during the repricing
            // below.
            mPD_Discount = obtainVipPD_Discount(mVipMsg.getVG_GID(), mVipMsg.getVGInfo());
            //开单需要计算整单商品
            jisuanAllPrice(true);
            showOrHideVipInfo(mVipMsg);
        }
    }

    @Override
    public void showOrHideVipInfo(VipInfoMsg vipInfoMsg) {
        if (vipInfoMsg != null) {
            ll_member_info.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(ImgUrlTools.obtainUrl(NullUtils.noNullHandle(vipInfoMsg.getVIP_HeadImg()).toString())).placeholder(R.mipmap.member_head_nohead).transform(new CenterCrop(), new GlideTransform.GlideCornersTransform(getContext(), 4.0F)).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_member_img);
            tv_member_name.setText(NullUtils.noNullHandle(vipInfoMsg.getVIP_Name()).toString());
            tv_member_level.setText(NullUtils.noNullHandle(vipInfoMsg.getVG_Name()).toString());
            tv_member_phone.setText(CommonUtils.getHidePhone(NullUtils.noNullHandle(vipInfoMsg.getVCH_Card()).toString()));
            tv_member_blance.setText(NullUtils.noNullHandle(vipInfoMsg.getMA_AvailableBalance()).toString());
            tv_member_integral.setText(NullUtils.noNullHandle(vipInfoMsg.getMA_AvailableIntegral()).toString());

        } else {
            ll_member_info.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (messageWindow == null) {
            messageWindow = new FloatWindow(getActivity());
        }
        messageWindow.close();
        messageWindow.showFloat();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (messageWindow != null) {
            messageWindow.close();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        for (Disposable disposable : cleanTimers.values()) {
            disposable.dispose();
        }
        cleanTimers.clear();
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_chess_card;
    }


    /**
     * 取消并台
     */
    private void cancelRoomMerge(RoomInfoBean.DataBean dataBean, MergeOrderBean mergeOrderBean) {
        // Splits a merged order off this bill by its TM_No, then closes both drawers and reloads
        // the grid.
        String url = HttpAPI.HttpAPIOfficial.ROOM_CANCEL;
        RequestParams requestParams = new RequestParams();
        requestParams.put("TM_GID", dataBean.getGID());
        requestParams.put("TM_No", mergeOrderBean.getTM_No());

        AsyncHttpUtils.postHttp(url, requestParams, new CallBack() {
            @Override
            public void onResponse(BaseRes response) {
                ToastUtils.showShort("取消成功!");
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

        // Sends TT_GID as NameOrPhone together with the state, parses the reply as rooms and
        // handles it like loadRoomByType, then reloads the selected room's bill.
        HttpAPI.API();
        String url = HttpAPI.HttpAPIOfficial.OBTAIN_COACH_LIST;

        RequestParams params = new RequestParams();
        params.put("NameOrPhone", TextUtils.isEmpty(TT_GID) ? null : TT_GID);
        if (TS_State != null) {
            params.put("State", TS_State);
        } else {
            params.put("State", "");
        }

        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes response) {
                List<RoomBean> roomBeans = response.getData(new TypeToken<List<RoomBean>>() {
                }.getType());

                roomBeanList = roomBeans;
                if (commonFilterViewAdapter != null) {
                    commonFilterViewAdapter.updateStatusData(roomBeanList);
                }

                buildData(roomBeans);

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

        /**
         * Position and view of the highlighted chip; the highlight starts on position 0, the "全部"
         * chip.
         */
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
            DrawableCenterTextView tvFilter = holder.getItemView(R.id.tv_filter);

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

            // The "全部" chip has no colour dot. The others tint their start drawable with the
            // status colour, and the layout must give that drawable as a GradientDrawable.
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

            // Chip text is the name with its count, e.g. "空闲中(2)".
            tvFilter.setText(String.format(Locale.CHINA, "%s(%d)", filterDataBean.getFilterContent(), filterDataBean.getFilterCount()));
            // Rebinding the highlighted chip clicks it again. This restores the highlight and also
            // calls the filter listener, so every redraw of this adapter reapplies the status
            // filter and rebuilds the grid.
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

            // Gives each room a display status and counts it into seven slots in SelectType order:
            // total, 11, 12, 14, 3, 0, 4. Running or state-2 rooms become 14 on device 8 when paid
            // with nothing consumed, 12 on other devices when paid with nothing consumed, and 11
            // otherwise on other devices. A null list changes nothing.
            if (data != null) {
                for (FilterDataBean f : currentData) {
                    f.setFilterCount(0);
                }

                int[] roomStatusNumbers = new int[7];
                Arrays.fill(roomStatusNumbers, 0);
                // status carries over from the previous room when the state is not recognised
                int status = 0;
                for (RoomBean roomBean : data) {
                    // Consumption is goods, table, coach and merged money together; a room counts
                    // as paid only with zero consumption and a positive paid amount.
                    double roomPrice = roomBean.getTM_MoneyGoods() + roomBean.getTM_MoneyTable() + roomBean.getTM_CoachMoney() + roomBean.getTM_MergeMoney();
                    if (roomBean.getTM_State() == 0) {
                        //设置为空闲
                        roomBean.setStatus(0);
                        roomStatusNumbers[5]++;
                        status = 0;
                    }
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

                    // Example: two idle rooms, one being cleaned, one running unpaid on a counter
                    // device and one device-8 room paid 30 with nothing consumed give counts 5, 1,
                    // 0, 1, 0, 2, 1.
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

                    if (status == 10 && roomBean.gettM_Device() != 8) {
                        //设置为线下未付款
                        roomBean.setStatus(11);
                        roomStatusNumbers[1]++;
                        status = 11;
                    }
                }

                // Slot 0 is the sum of the others, so rooms left without a counted status are not
                // in the total either.
                for (int i = 1; i < roomStatusNumbers.length; i++) {
                    roomStatusNumbers[0] += roomStatusNumbers[i];
                }

                for (int i = 0; i < currentData.size(); i++) {
                    currentData.get(i).setFilterCount(roomStatusNumbers[i]);
                }
                notifyDataSetChanged();
            }
        }

    }

    /**
     * Rows of the long-press popup: enabled rows show their icon and text, disabled rows a
     * grey-tinted icon and disabled text.
     */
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
            TextView tvRightCommon = holder.getItemView(R.id.tv_right_common);
            ImageView imageView = holder.getItemView(R.id.iv_image);
            FilterDataBean filterDataBean = getItem(position);
            tvRightCommon.setText(filterDataBean.getFilterContent());

            // filterColor holds a drawable resource in this list.
            Drawable drawable = ContextCompat.getDrawable(MyApplication.getContext(), filterDataBean.getFilterColor());
            if (drawable != null) {
                if (filterDataBean.isChecked()) {
                    imageView.setImageResource(filterDataBean.getFilterColor());
                } else {
                    DrawableCompat.setTint(drawable, Color.parseColor("#DDDDDD"));
                    imageView.setImageDrawable(drawable);
                }
            }

            tvRightCommon.setEnabled(filterDataBean.isChecked());
        }
    }

    /**
     * 设置项列表
     */
    private class CommonSettingAdapter extends CommonAdapter<FilterDataBean> {

        /**
         * Order buttons: icon from filterColor, a rounded background in the colour that
         * filterBackground names, and a click that reports the bean.
         */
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
            ImageView imageView = holder.getItemView(R.id.iv_setting);
            TextView textView = holder.getItemView(R.id.tv_setting);
            LinearLayout linearLayout = holder.getItemView(R.id.ll_background);
            //填充数据
            imageView.setImageResource(filterDataBean.getFilterColor());
            textView.setText(filterDataBean.getFilterContent());
            // GradientDrawable for a rounded rectangle background
            GradientDrawable drawable = new GradientDrawable();
            // filterBackground holds a colour resource; the corner radius is 5 pixels.
            drawable.setColor(getResources().getColor(filterDataBean.getFilterBackground()));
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

        /**
         * Function buttons; the whole item view reports clicks with its bean.
         */
        public CommonSettingFunctionAdapter(List<FilterDataBean> list, Context context) {
            super(list, context);
        }

        @Override
        protected int getLayoutId(int position) {
            return R.layout.item_function_list;
        }

        @Override
        protected void updateUi(CommonViewHolder holder, int position) {
            FilterDataBean filterDataBean = getItem(position);
            ImageView imageView = holder.getItemView(R.id.iv_icon);
            TextView textView = holder.getItemView(R.id.tv_title);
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

        /**
         * Rows of the pause history: start, end, who paused, who resumed and how long.
         */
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
            TextView tvInRoomStartTime = holder.getItemView(R.id.tv_in_room_start_time);
            TextView tvInRoomEndTime = holder.getItemView(R.id.tv_in_room_end_time);
            TextView tvInRoomPausePeople = holder.getItemView(R.id.tv_in_room_pause_people);
            TextView tvInRoomResumePeople = holder.getItemView(R.id.tv_in_room_resume_people);
            TextView tvInRoomPauseDuration = holder.getItemView(R.id.tv_in_room_pause_duration);
            tvInRoomStartTime.setText(roomPauseTimeBean.getST());
            tvInRoomEndTime.setText(roomPauseTimeBean.getET());
            tvInRoomPausePeople.setText(roomPauseTimeBean.getSUName());
            tvInRoomResumePeople.setText(roomPauseTimeBean.getEUName());
            tvInRoomPauseDuration.setText(roomPauseTimeBean.getSTime());
        }
    }

    /**
     * 信息存储类  商品信息
     */
    class Holder extends RecyclerView.ViewHolder {

        /**
         * Views of one goods cell, bound by ButterKnife in the constructor.
         */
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

    /**
     * Turns raw touches on the RecyclerView into item taps and long presses through a gesture
     * detector.
     */
    public abstract static class OnViewItemTouchListener implements RecyclerView.OnItemTouchListener {

        private final GestureDetectorCompat gestureDetectorCompat;


        public OnViewItemTouchListener(Context context) {
            gestureDetectorCompat = new GestureDetectorCompat(context, new ItemTouchHelperGestureListener());
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent e) {
            gestureDetectorCompat.onTouchEvent(e);
            // Returning false leaves scrolling and child clicks to the RecyclerView while the
            // detector still sees every event.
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

            /**
             * A long press calls onItemLongClick, and a single tap returns onItemClick's result.
             */
            @Override
            public void onLongPress(MotionEvent e) {
                ChessCardFragment.OnViewItemTouchListener.this.onItemLongClick(e);
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return ChessCardFragment.OnViewItemTouchListener.this.onItemClick(e);
            }
        }
    }

    //筛选类型
    /**
     * 类型
     */
    private enum SelectType {
        //自定义枚举类型集合
        ALL("全部", -1),
        /**
         * This order is the order of the chips and of updateStatusData's count slots, and each
         * status is a value RoomBean.setStatus receives there.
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
            // Name and status joined, e.g. "全部_-1".
            return this.name + "_" + this.status;
        }
    }

    /**
     * 过滤的类型
     */
    private class FilterDataBean {
        /**
         * One bean type serves four lists: status chips (colour, count, selectType), the
         * long-press menu (icon in filterColor, isChecked as enabled), order buttons (icon plus
         * filterBackground colour) and function buttons.
         */
        private boolean isChecked;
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


    /**
     * 商品适配器
     */
    class GoodListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * When set, the next bind of a one-item list clicks that item and so adds it to the cart;
         * every bind clears it.
         */
        boolean onClick = false;
        /**
         * Passed as isvips on the next click so weighing is skipped, then cleared.
         */
        boolean dontShowWeightDialog = false;


        @Override
        public int getItemViewType(int position) {
            if (!TextUtils.isEmpty(PT_GID)
                    || mIsSearch) {
                return super.getItemViewType(position);
            } else {
                return super.getItemViewType(position);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            @SuppressLint("InflateParams")
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_rightshop, parent, false);
            return new Holder(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            onBindViewHolder((Holder) holder, mShopMsgList.get(position));
        }

        private void onBindViewHolder(Holder holder, ShopMsg shopMsg) {
            shopMsg.init();

            holder.mTvName.setText(NullUtils.noNullHandle(shopMsg.getPM_Name()).toString());
            ImgUrlTools.loadImage(shopMsg.getPM_BigImg(), holder.mIvShop);
            holder.mTvXinghao.setText(NullUtils.noNullHandle(shopMsg.getPM_Modle()).toString());

            // Stock above 99 shows ">99"; otherwise the whole part, e.g. 3.7 shows 3.
            holder.mTvKunum.setText((shopMsg.getStock_Number() > 99 ? ">99" : (int) shopMsg.getStock_Number()) + "");


            holder.mIvState.setText(shopMsg.PM_IsServiceText);
            holder.mIvState.setTextColor(getContext().getResources().getColor(shopMsg.StateTextColor));

            holder.mIvKu.setVisibility(shopMsg.KuVisibility);
            holder.mTvKunum.setVisibility(shopMsg.KuVisibility);
            holder.ll_kucun.setVisibility(View.GONE);

            holder.mTvVipprice.setText(shopMsg.TvVippriceText);

            holder.mTvSanprice.getPaint().setFlags(shopMsg.TvSanpriceFlags);
            holder.mTvSanprice.setTextColor(getContext().getResources().getColor(shopMsg.TvSanpriceTextColor));

            holder.mTvSanprice.setText("售:" + StringUtil.twoNum(NullUtils.noNullHandle(shopMsg.getPM_UnitPrice()).toString()));

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each click adds one item to the cart and lowers the shown stock by one, e.g.
                    // 3.7 becomes 2, except when isZeroStock is set and the stock is already 0 or
                    // below.
                    addLeftList(shopMsg, dontShowWeightDialog);
                    dontShowWeightDialog = false;

                    //库存<=0且开启零库存时库存不变，否则库存减一
                    int stock_num = (int) shopMsg.getStock_Number();
                    if (shopMsg.getStock_Number() <= 0 && BasicSwitchPresenter.isZeroStock) {
                        shopMsg.setStock_Number(stock_num);
                    } else {
                        shopMsg.setStock_Number(-- stock_num);
                    }
                    ///为了更新数据才获取展示的库存数量
                    int stock_num_show = (int) shopMsg.getStock_Number();
                    holder.mTvKunum.setText((shopMsg.getStock_Number() > 99 ? ">99" : stock_num_show) + "");
                }
            });


            // Auto-click applies only when the flag is set and the list holds exactly one item.
            if (onClick && mShopMsgList.size() == 1) {
                holder.itemView.performClick();
            }
            onClick = false;

        }

        public List<ShopMsg> getShopMsgList() {
            return mShopMsgList;
        }

        public void addShopMsgList(List<ShopMsg> shopMsgList) {
            if (mShopMsgList != null && shopMsgList != null) {
                mShopMsgList.addAll(shopMsgList);
            }
        }

        @Override
        public int getItemCount() {
            return mShopMsgList.size();
        }

        public void notifyChanged(boolean onClick) {
            this.onClick = onClick;
            notifyDataSetChanged();
        }

        public void setDontShowWeightDialog(boolean dontShowWeightDialog) {
            this.dontShowWeightDialog = dontShowWeightDialog;
            notifyDataSetChanged();
        }
    }

    /**
     * Room grid with type headers; each room row's layout is chosen by its TM_State.
     */
    public class SectionAdapter extends BaseSectionQuickAdapter<RoomBuildBean, BaseViewHolder> {

        public SectionAdapter(int layoutResId, int sectionHeadResId, List<RoomBuildBean> data) {
            super(layoutResId, sectionHeadResId, data);
            initMultiType();
        }

        /**
         * 初始化item type
         */
        private void initMultiType() {
            MultiTypeDelegate<RoomBuildBean> mMultiTypeDelegate = new MultiTypeDelegate<RoomBuildBean>() {
                @Override
                protected int getItemType(RoomBuildBean multiItemEntity) {
                    // 1 << TM_State maps states 0 to 4 to 1, 2, 4, 8 and 16, each registered with
                    // its own layout below.
                    return 1 << multiItemEntity.t.getTM_State().intValue();
                }
            };
            setMultiTypeDelegate(mMultiTypeDelegate);

            getMultiTypeDelegate()
                    .registerItemType(1, R.layout.item_layout_filter_one)
                    .registerItemType(2, R.layout.item_layout_filter_two)
                    .registerItemType(4, R.layout.item_layout_filter_three)
                    .registerItemType(8, R.layout.item_layout_filter_four)
                    .registerItemType(16, R.layout.item_layout_filter_five);
        }


        @Override
        protected int getDefItemViewType(int position) {
            // Header rows bypass the delegate, which reads t, a room that headers do not carry.
            return mData.get(position).isHeader ? SECTION_HEADER_VIEW : getMultiTypeDelegate().getDefItemViewType(mData, position);
        }

        @Override
        protected void convertHead(BaseViewHolder helper, RoomBuildBean item) {
            helper.setText(R.id.head_name, item.header);
        }

        /**
         * 共同显示人数 单独布局调用即可 传入布局
         *
         * @param helper
         * @param item
         */
        private void showPeople(BaseViewHolder helper, RoomBean item) {
            // Head count text. With only the billed count n: "n人", or "-/-" for 0 on a non-idle
            // table and "-" when idle. With only the actual count a: "a/-". With both: 0 and 4
            // give "-/4", 3 and 0 give "3/-", 3 and 4 give "3/4人", and 0 and 0 give "-/-".
            String peopleNum = "-";
            //实际人数
            if (item.getTM_ActualPeople() == null && item.getTM_People() == null) {
                peopleNum = "-";
            } else if (item.getTM_ActualPeople() == null && item.getTM_People() != null) {
                if (item.getTM_People() != 0) {//计费人数不为0
                    peopleNum = item.getTM_People() + "人";
                } else {
                    if (item.getTM_State() != 0) {//计费人数为0，但是桌台状态不为空闲中
                        peopleNum = "-/-";
                    }
                }
            } else if (item.getTM_ActualPeople() != null && item.getTM_People() == null) {
                if (item.getTM_ActualPeople() != 0) {//实际人数不为0
                    peopleNum = item.getTM_ActualPeople() + "/-";
                } else {
                    peopleNum = "-/-";
                }
            } else if (item.getTM_ActualPeople() != 0 || item.getTM_People() != 0) {//实际人数和计费人数不全为0
                if (item.getTM_ActualPeople() == 0 && item.getTM_People() != 0) {
                    peopleNum = "-/" + item.getTM_People();
                } else if (item.getTM_ActualPeople() != 0 && item.getTM_People() == 0) {
                    peopleNum = item.getTM_ActualPeople() + "/-";
                } else {
                    peopleNum = item.getTM_ActualPeople() + "/" + item.getTM_People() + "人";
                }
            } else {
                //实际人数和计费人数都为0  显示-/-
                peopleNum = "-/-";
            }
            helper.setText(R.id.people_num, peopleNum); //展示人数
            helper.setTextColor(R.id.people_num, getResources().getColor(R.color.white));
            helper.setVisible(R.id.people_num, ChessCardParamSetting.getInstance().isShowPeople());
            helper.setVisible(R.id.iv_people, ChessCardParamSetting.getInstance().isShowPeople());
        }


        /**
         * 刷新标题栏 统一修改部分
         */
        private void showHeaderBackground(BaseViewHolder helper, RoomBean item) {
            // Header colour comes from the room's derived status, with room_not_use_color for
            // statuses without a colour. Billiards (tT_Type 2) and chess (1) tables show a
            // coloured icon when idle and a grey one otherwise.
            Integer colorId = colorStatus.get(item.getStatus());

            //画标题背景
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            // Radii come in x/y pairs clockwise from the top-left, so the first four values round
            // only the top corners.
            drawable.setCornerRadii(new float[]{5, 5, 5, 5, 0, 0, 0, 0});

            //画根布局内容背景
            GradientDrawable drawableRoot = new GradientDrawable();
            drawableRoot.setShape(GradientDrawable.RECTANGLE);
            drawableRoot.setColor(getResources().getColor(R.color.white));
            drawableRoot.setCornerRadii(new float[]{5, 5, 5, 5, 0, 0, 0, 0});

            if (colorId != null) {
                drawable.setColor(getResources().getColor(colorId));
                drawableRoot.setStroke(1, getResources().getColor(colorId));
            } else {
                drawable.setColor(getResources().getColor(R.color.room_not_use_color));
                drawableRoot.setStroke(1, getResources().getColor(R.color.room_not_use_color));
            }

            helper.getView(R.id.rl_head).setBackground(drawable);
            helper.getView(R.id.root_view).setBackground(drawableRoot);

            if (item.gettT_Type() == 2) {
                //台球图片 根据状态显示 0 是空闲
                if (item.getTM_State() == 0) {
                    helper.setImageResource(R.id.iv_img_type, R.mipmap.billiards);
                } else {
                    helper.setImageResource(R.id.iv_img_type, R.mipmap.billiards_gray);
                }
            } else if (item.gettT_Type() == 1) {
                if (item.getTM_State() == 0) {
                    helper.setImageResource(R.id.iv_img_type, R.mipmap.chess_card);
                } else {
                    helper.setImageResource(R.id.iv_img_type, R.mipmap.chess_card_gray);
                }
            }

        }

        /**
         * 灯牌在线状态展示
         *
         * @param helper
         * @param item
         */
        private void showOfflineStatus(BaseViewHolder helper, RoomBean item) {
            // Light icon: on or off while a relay is online, the offline icon otherwise.
            ImageView iv_offline = helper.getView(R.id.iv_offline);
            //灯牌状态
            if ("在线".equals(item.getTL_RelayState()) ||
                    "在线".equals(item.getTL_RelayState2())) {
                if ("1".equals(item.getTL_State()) || "1".equals(item.getTL_State2())) {
                    iv_offline.setImageDrawable(getResources().getDrawable(R.drawable.light_true));
                } else {
                    iv_offline.setImageDrawable(getResources().getDrawable(R.drawable.light_false));
                }
            } else {
                //显示离线
                iv_offline.setImageDrawable(getResources().getDrawable(R.drawable.iv_off_line));
            }
        }

        /**
         * 0 空闲中
         *
         * @param helper
         * @param item
         */
        private void switchToOne(BaseViewHolder helper, RoomBean item) {
            // Idle rooms show a booking for today instead of "空闲中". The check takes the first ten
            // characters of Tb_BookTime as the date, which must match
            // DateTimeUtil.formatDateToString for now, and shows the text from index 11 as the
            // time.
            showOfflineStatus(helper, item);
            //因为给的时间是个字符串 查询的时候给的是long
            if (!TextUtils.isEmpty(item.getTb_BookTime())
                    && TextUtils.equals(item.getTb_BookTime().substring(0, 10), DateTimeUtil.formatDateToString(new Date().getTime()))) {
                helper.setVisible(R.id.line_view, true);
                helper.setText(R.id.room_time, String.format("预订: 今天%s", item.getTb_BookTime().substring(11)));
                helper.setTextColor(R.id.room_time, getResources().getColor(R.color.sunmi_green));
            } else {
                helper.setVisible(R.id.line_view, false);
                helper.setText(R.id.room_time, "空闲中");
                helper.setTextColor(R.id.room_time, getResources().getColor(R.color.text99));
            }


            helper.setTextColor(R.id.room_name, getResources().getColor(R.color.title_color));


            helper.setText(R.id.room_name, item.getTM_Name());//桌位名字
            helper.setImageResource(R.id.iv_people, R.mipmap.people);
        }

        /**
         * 占用中 展示消费
         *
         * @param helper
         * @param item
         */
        private void switchToTwo(BaseViewHolder helper, RoomBean item) {
            // In-use rooms: the money shown is coach, goods and table added together when the
            // total setting is on, otherwise goods only. With a reminder, a negative TM_RemindDone
            // shows overtime as its absolute value, e.g. -12 shows 12 minutes over; without one,
            // TM_Time is shown as running time.
            showOfflineStatus(helper, item);
            helper.setTextColor(R.id.room_name, getResources().getColor(R.color.white));
            helper.setText(R.id.room_name, item.getTM_Name());//桌位名字
            helper.setImageResource(R.id.iv_people, R.mipmap.people_white);


            double goodsMoney = item.getTM_MoneyGoods() != null ? item.getTM_MoneyGoods().doubleValue() : 0;
            if (ChessCardParamSetting.getInstance().isShowTotal()) {
                helper.setText(R.id.tv_consume_type, "合计"); //合计

                //费用显示 = 教练费+商品费用+桌费
                double roomMoney = item.getTM_MoneyTable() != null ? item.getTM_MoneyTable().doubleValue() : 0;

                helper.setText(R.id.tv_goods_money, Decima2KeeplUtil.convertDoubleToString(
                        (CommonUtils.add(item.getTM_CoachMoney() != null ? item.getTM_CoachMoney().doubleValue() : 0
                                , CommonUtils.add(goodsMoney, roomMoney)))));

            } else {
                helper.setText(R.id.tv_consume_type, "商品");
                helper.setText(R.id.tv_goods_money, Decima2KeeplUtil.convertDoubleToString(goodsMoney));
            }
            TextView tv_open_time_type = helper.getView(R.id.tv_open_time_type);
            TextView room_time = helper.getView(R.id.room_time);
            //时间展示
            if (ChessCardParamSetting.getInstance().isShowTime()) {
                helper.setVisible(R.id.room_time, true);
                if (item.getTM_RemindDone() != null && item.getTM_RemindNumber() != null) {
                    if (item.getTM_RemindDone() < 0) { //超时
                        tv_open_time_type.setVisibility(View.VISIBLE);
                        tv_open_time_type.setText("超出：");
                        tv_open_time_type.setTextColor(getResources().getColor(R.color.red_botton));

                        helper.setText(R.id.room_time, DateTimeUtil.minConvertDayHourMin(Math.abs(item.getTM_RemindDone())));
                        helper.setTextColor(R.id.room_time, getResources().getColor(R.color.black));
                    } else {    //剩余
                        tv_open_time_type.setVisibility(View.VISIBLE);
                        tv_open_time_type.setText("剩余：");
                        tv_open_time_type.setTextColor(getResources().getColor(R.color.black));

                        helper.setText(R.id.room_time, DateTimeUtil.minConvertDayHourMin(item.getTM_RemindDone()));
                        helper.setTextColor(R.id.room_time, getResources().getColor(R.color.black));
                    }
                } else {
                    tv_open_time_type.setVisibility(View.VISIBLE);
                    tv_open_time_type.setText("时长：");
                    tv_open_time_type.setTextColor(getResources().getColor(R.color.black));

                    helper.setText(R.id.room_time, item.getTM_Time() != null ? item.getTM_Time() : "-");
                    helper.setTextColor(R.id.room_time, getResources().getColor(R.color.black));
                }

            } else {
                tv_open_time_type.setVisibility(View.GONE);
                helper.setVisible(R.id.room_time, false);
            }

            // The merged badge shows only when tM_MergeOrder is exactly "1".
            helper.setVisible(R.id.tv_merge_status, TextUtils.equals(item.gettM_MergeOrder(), "1"));
        }

        /**
         * 占用 清台
         *
         * @param helper
         * @param item
         */
        private void switchToThree(BaseViewHolder helper, RoomBean item) {
            // State-2 rooms look like running ones with the rl_stop overlay visible.
            switchToTwo(helper, item);
            helper.setVisible(R.id.rl_stop, true);
        }

        /**
         * 预占用
         *
         * @param helper
         * @param item
         */
        private void switchToFour(BaseViewHolder helper, RoomBean item) {

            // Occupied rooms show an overlay with the remark; the cell marked by
            // cancelOccupy(position, true) hides it, and the release control posts
            // cancelOccupy(item).
            helper.setTextColor(R.id.room_name, getResources().getColor(R.color.white));
            helper.setText(R.id.room_name, item.getTM_Name());//桌位名字
            helper.setImageResource(R.id.iv_people, R.mipmap.people_white);

            //是否显示 解除占用按钮
            if (item.isCancelOccupy()) {
                helper.getView(R.id.rl_show_occupy).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.rl_show_occupy).setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(item.gettM_Remark())) {
                    helper.getView(R.id.ll_display_remark).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_occupy_remark, item.gettM_Remark());
                } else {
                    helper.getView(R.id.ll_display_remark).setVisibility(View.GONE);
                }
            }

            //解除占用
            helper.getView(R.id.ll_cancel_occupy).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelOccupy(item);
                }
            });

        }

        /**
         * 清扫
         */
        private void switchToFive(BaseViewHolder helper, RoomBean item) {

            // Cleaning counts down from an end time stored in shared preferences under the room
            // GID; with none stored and cleaning enabled, now plus the clean minutes is stored.
            // Whole minutes left are truncated, e.g. 6 when 6.5 remain. A positive rest starts a
            // timer that removes the entry and reloads rooms; otherwise the entry is removed and
            // the room shows "空闲中".
            helper.setTextColor(R.id.room_name, getResources().getColor(R.color.white));
            helper.setText(R.id.room_name, item.getTM_Name());//桌位名字
            helper.setImageResource(R.id.iv_people, R.mipmap.people_white);

            long total = 0;//需要清扫时间
            long currentTime = new Date().getTime();
            //开始为空
            Object saveTime = uSharedPreferencesUtiles.get(MyApplication.getContext(),
                    item.getGID(), -1L);

            if (saveTime instanceof Long){
                Long time_ts = (Long) saveTime;
                if (time_ts != -1){
                    total = TimeUnit.MILLISECONDS.toMinutes(time_ts - currentTime);
                }else {
                    if (ChessCardParamSetting.getInstance().isTsCleanEnable()) {
                        total = ChessCardParamSetting.getInstance().obtainTsCleanTime();
                        uSharedPreferencesUtiles.put(MyApplication.getContext(),
                                item.getGID(), currentTime + TimeUnit.MINUTES.toMillis(total));
                    }
                }
            }

            Disposable oldTimer = cleanTimers.remove(item.getGID());
            if (oldTimer != null) {
                oldTimer.dispose();
            }
            if (Double.compare(total, 0) > 0) {
                helper.setText(R.id.tv_room_clean, "清扫");

                // The table's previous timer is disposed above, so one timer runs per table.
                cleanTimers.put(item.getGID(), Observable.timer(total, TimeUnit.MINUTES)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Throwable {
                                uSharedPreferencesUtiles.remove(MyApplication.getContext(),
                                        item.getGID());
                                loadRoomByType();
                            }
                        }));

            } else {
                helper.setText(R.id.tv_room_clean, "空闲中");
                uSharedPreferencesUtiles.remove(MyApplication.getContext(),
                        item.getGID());
            }

        }

        /**
         * Header and head count are drawn first, then the state layout: 1 idle, 2 running, 4 state
         * 2, 8 occupied, 16 cleaning.
         */
        @Override
        protected void convert(BaseViewHolder helper, RoomBuildBean item) {
            //统一刷新标题部分
            RoomBean bean = item.t;
            showHeaderBackground(helper, bean);

            //刷新人数部分
            showPeople(helper, bean);


            switch (helper.getItemViewType()) {
                case 1:
                    //空闲
                    switchToOne(helper, bean);
                    break;
                case 2:
                    //占用
                    switchToTwo(helper, bean);
                    break;
                case 4:
                    //占用+清台
                    switchToThree(helper, bean);
                    break;
                case 8:
                    //预占用
                    switchToFour(helper, bean);
                    break;
                case 16:
                    //清扫
                    switchToFive(helper, bean);
                    break;
                default:
                    break;
            }
        }
    }
}
