package com.weldetix.ysp.ui.fragment;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.hoho.android.usbserial.util.SerialInputOutputManager;
import com.smartpos.dualscreen.DualScreen;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.JcxfShopLeftAdapter;
import com.weldetix.ysp.bean.GoodsModelBean;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.model.ImpParamLoading;
import com.weldetix.ysp.printutil.GetPrintSet;
import com.weldetix.ysp.scales.ScalePresenter;
import com.weldetix.ysp.widget.BgTextView;
import com.weldetix.ysp.widget.dialog.PayDialog;
import com.weldetix.ysp.widget.dialog.VipChooseDialog;
import com.weldetix.ysp.widget.dialog.WhetherToWeighNewDialog;
import com.weldetix.ysp.widget.dialog.WhetherToWeighNewDialog;
import com.weldetix.ysp.widget.views.ClearEditText;
import com.weldetix.ysp.widget.views.ShapedImageView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.weldetix.ysp.bean.EmplMsg;
import com.weldetix.ysp.bean.HyccRuleBean;
import com.weldetix.ysp.bean.SysSwitchRes;
import com.weldetix.ysp.bean.SysSwitchType;
import com.weldetix.ysp.db.HelperSQLite;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.CreateOrder;
import com.weldetix.ysp.widget.dialog.LoadingDialog;
import java.lang.reflect.Type;
import android.util.Log;
import android.view.KeyEvent;
import com.kongqw.serialportlibrary.SerialPortManager;
import com.weldetix.ysp.bean.OrderCanshu;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.model.ImpSubmitOrder;
import com.weldetix.ysp.model.ImpSubmitOrder_Guazhang;
import com.weldetix.ysp.tools.ByteUtil;
import com.weldetix.ysp.tools.MyOnEditorActionListener;
import com.weldetix.ysp.tools.NoDoubleClickListener;
import com.weldetix.ysp.widget.dialog.NoticeDialog;
import android.os.Bundle;
import com.weldetix.ysp.tools.Decima2KeeplUtil;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.tools.PreferenceHelper;
import com.weldetix.ysp.tools.StringUtil;
import com.weldetix.ysp.ui.Presentation.GuestShowPresentation;
import com.weldetix.ysp.bean.GiftManagerBean;
import com.weldetix.ysp.bean.JiCiBean;
import com.weldetix.ysp.model.BasicSwitchPresenter;
import android.content.DialogInterface;
import com.blankj.utilcode.util.CacheDoubleUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.http.ImgUrlTools;
import com.weldetix.ysp.model.ImpOnlyVipMsg;
import com.weldetix.ysp.tools.DateTimeUtil;
import com.weldetix.ysp.tools.EventBusUpdateJCShopCount;
import com.weldetix.ysp.tools.EventBusUpdateShopCount;
import com.weldetix.ysp.tools.GlideTransform;
import com.weldetix.ysp.tools.GsonUtils;
import com.weldetix.ysp.tools.PriceShowUtil;
import com.weldetix.ysp.widget.dialog.GoodsModelDialog;
import java.math.BigDecimal;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.weldetix.ysp.bean.ClassMsg;
import com.weldetix.ysp.printutil.ConnectPrinter;
import com.weldetix.ysp.printutil.HttpGetPrintContents;
import com.weldetix.ysp.tools.EpsonPosPrinterCommand;
import java.util.Iterator;
import com.weldetix.ysp.http.HandlerCallBack;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.RemoteException;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.widget.PopupWindow;
import butterknife.OnClick;
import com.weldetix.ysp.bean.LastOrderBean;
import com.weldetix.ysp.model.ImpJcxfOrderPay;
import com.weldetix.ysp.printutil.PrinterUtils;
import com.weldetix.ysp.tools.AidlUtil;
import com.weldetix.ysp.tools.SystemUIUtils;
import com.weldetix.ysp.ui.LockScreenActivity;
import com.weldetix.ysp.widget.TTSUtil;
import com.weldetix.ysp.widget.dialog.AddRemarkDialogNew;
import com.weldetix.ysp.widget.dialog.AllDiscountDialog;
import com.weldetix.ysp.widget.dialog.ConsumePasswordDialogNew;
import com.weldetix.ysp.widget.dialog.MemberRechargeDialog;
import com.weldetix.ysp.widget.dialog.SelectMemberDialog;
import com.weldetix.ysp.widget.dialog.UpdateOrderCodeAndTimeDialog;
import java.util.HashMap;
import woyou.aidlservice.jiuiv5.ICallback;
import android.media.AudioManager;
import android.net.Uri;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.weldetix.ysp.bean.OrderPayResult;
import com.weldetix.ysp.bean.PayType;
import com.weldetix.ysp.bean.PrintMessageBean;
import com.weldetix.ysp.bean.SPXFSuccessBean;
import com.weldetix.ysp.model.ImpJfdhOrderPay;
import com.weldetix.ysp.model.ImpOrderPay;
import com.weldetix.ysp.model.ImpSaoma;
import com.weldetix.ysp.widget.dialog.JfdhNoticeDialog;
import com.weldetix.ysp.widget.dialog.PayNoticeDialog;
import java.util.TimerTask;
import com.kongqw.serialportlibrary.listener.OnSerialPortDataListener;
import com.weldetix.ysp.bean.SmsSwitch;
import com.weldetix.ysp.tools.LogUtils;
import com.weldetix.ysp.tools.YSLUtils;
import com.weldetix.ysp.widget.dialog.EmptyCodeDialog;
import com.weldetix.ysp.widget.dialog.StaffChooseNewDialog;
import java.nio.charset.StandardCharsets;

/**
 * 功能描述：计次消费
 *
 * Cashier screen for member consumption. It keeps the cart in mShopLeftList, routes checkout by
 * mGoodsShopType, and drives a scale through the Sunmi presenter or a serial port.
 *
 * Checkout screen for the three member modes: 计次 (type 1), 充次 (type 2) and 积分兑换 (type 3). Each
 * reset empties the cart, shows its own list in right_fragment_jcxf, hides the other lists and
 * starts a new order number.
 */
public class JcxfFragment extends BaseFragment {//主界面 右侧整体
    /**
     * Set by getOrderTime as local "yyyy-MM-dd HH:mm:ss" text. It is refreshed by every reset and
     * by each collect click, can be replaced by the "time" value from the order-number dialog, and
     * is passed as the order time to every submit and pay call.
     */
    private CharSequence ordertime;//方便挂单
    /**
     * 收银台的订单号
     */
    String order;
    /**
     * Spec groups rebuilt by showGoodsModelDialog for each multi-spec item: one inner list per
     * spec name, holding only the enabled choices once the header entry is removed. It is cleared
     * before each rebuild because the dialog reads it directly.
     */
    private final List<List<GoodsModelBean>> modelList = new ArrayList<>();
    /**
     * 0 means no verification; 1 is chosen when switch T204 is on and 2 when only T217 is on, and
     * T204 wins when both are on.
     */
    // 是否是验证核销模式
    private int consumeCheck = 0;

    // 存放称重真实值
    private final double[] mWeight2 = new double[2];

    //充次
    private HyccGoodsListFragment hyccListFragment;

    //选品界面
    private final GoodsListFragment goodsListFragment;//右下商品模块
    /**
     * Built once in the constructor. The add-member button shows it in cashier_vip_content_jcxf
     * with no data, and reset() hides it.
     */
    private final AddOrEditMemberFragment addOrEditMemberFragment;//新增修改会员

    //编辑商品界面
    private JcxfCashierGoodsNewFragment editCashierGoodsFragment;
    /**
     * 提成员工id
     */
    private List<String> mTcGID;//提成id
    /**
     * 提成比例
     */
    private List<String> mTcProportion;//提成比例
    /**
     * Every spec definition for MyApplication.currentAccount, read from the local SQLite table by
     * getProductModel and downloaded only when that table is empty. showGoodsModelDialog rewrites
     * the checked and enabled flags of these shared objects on each call.
     */
    private List<GoodsModelBean> allModelList;
    /**
     * Order remark from the remark dialog, where an empty string means none. It is sent with
     * pending orders, PayDialog, counted and exchange payments, and cleared after each of them
     * succeeds.
     */
    private String mRemark = "";
    /**
     * Sum of unit price × quantity over all rows before any discount, kept by jisuanAllPrice as a
     * two-decimal string and passed to PayDialog as the gross amount.
     */
    private String totalMoney;
    /**
     * Discounted total as a two-decimal string, written by jisuanAllPrice and shown in mTvHeji. In
     * exchange mode it counts points, because gift rows store their point cost as the unit price.
     * The scan-pay path parses it as the amount to charge.
     */
    private String allmoney;

    /**
     * ShopFagment 类引用，用于Fragment切换
     */
    //总界面
    private final ShopFagment mfg;

    /**
     * Kept so that showGoodsModelDialog opens no second spec dialog while this one is still
     * showing.
     */
    Dialog modelDialog;

    private WhetherToWeighNewDialog weighDialog;
    /**
     * A new weighing dialog is built each time a weight item is added while the SHOWWEIGH cache
     * flag is set. This field holds only the latest one.
     */
    private WhetherToWeighNewDialog whetherToWeighNewDialog;

    /**
     * Scale driver used when MyApplication.IS_SUNMI_POS_DEVICE is set. onStop destroys it and sets
     * it to null so that onStart builds a new one. updateScaleInfo and the zero and tare buttons
     * treat null as no scale.
     */
    private ScalePresenter scalePresenter;
    /**
     * At most one player exists at a time: speak releases the previous one before creating the
     * next, and onDestroy releases the last one.
     */
    private MediaPlayer mediaPlayer;
    private VipChooseDialog vipChooseDialog;
    /**
     * 会员信息
     */
    public VipInfoMsg mVipMsg;

    /**
     * The dialog of the latest toJieSuan call. Its own callback dismisses it before acting on the
     * result.
     */
    private PayDialog payDialog;
    /**
     * Loading dialog created in initView through LoadingDialog.loadingDialog.
     */
    private Dialog dialog;
    /**
     * Used only when MyApplication.IS_LANDI_POS_DEVICE is set, to broadcast the cart list and
     * total to the second screen.
     */
    private DualScreen mDualScreen;
    /**
     * Staff names for whole-order commission. When non-empty they are copied onto each new row,
     * and each reset except the exchange one sets it back to "".
     */
    private String mEmNameList;

    /**
     * ButterKnife binds the other views from this layout in onCreated, and member_bg_layout_jcxf
     * is looked up through it directly.
     */
    @BindView(R.id.base_view)
    public LinearLayout rootView;

    /**
     * Zero indicator. The serial path lights it only for a stable zero reading (message 0). The
     * presenter path lights it when net weight is 0 on a reading that is stable, not overweight
     * and not negative.
     */
    @BindView(R.id.tv_zero_flag_jcxf)
    public ImageView tv_zero_flag;  //归零
    /**
     * Stable indicator. It is on for serial messages 0, 1 and 4, and for presenter readings with
     * status bit 0 set, bit 2 clear and net plus tare not below 0.
     */
    @BindView(R.id.tv_wd_flag_jcxf)
    public ImageView tv_wd_flag;
    /**
     * Tare indicator, set only by the presenter path, when tare is above 0 on a stable, in-range
     * reading.
     */
    @BindView(R.id.tv_jz_flag_jcxf)
    public ImageView tv_jz_flag;
    /**
     * Sends a zero command to whichever scale is connected, using the device routing set up in
     * initEvent.
     */
    @BindView(R.id.tv_zero_jcxf)
    public TextView tv_zero;  //归零
    //秤相关
    @BindView(R.id.tv_qupi_jcxf)
    public TextView tv_qupi;
    /**
     * Scale panel. initView and onHiddenChanged both hide it.
     */
    @BindView(R.id.ll_scale_cashier_jcxf)
    public LinearLayout ll_scale_cashier;
    @BindView(R.id.ll_qupi_zero_jcxf)
    public LinearLayout ll_qupi_zero;
    /**
     * Shows mWeight as raw double text. The SHOWWEIGHCASHIER add path parses this text back as the
     * quantity for a weight item.
     */
    @BindView(R.id.tv_scale_weight_jcxf)
    public TextView tv_scale_weight;
    /**
     * Price of the selected weight row at the current weight, written by calculateByScale and set
     * back to 0.00 by the clear-all button.
     */
    @BindView(R.id.tv_scale_money_jcxf)
    public TextView tv_scale_money;
    /**
     * 重载
     */
    @BindView(R.id.rl_reload_jcxf)
    public RelativeLayout rl_reload;
    @BindView(R.id.ll_choose_jcxf)
    public RelativeLayout ll_choose;

    //会员相关
    //显示会员信息的布局
    @BindView(R.id.ll_member_info_jcxf)
    public LinearLayout ll_member_info;
    @BindView(R.id.iv_member_img_jcxf)
    public ShapedImageView iv_member_img;
    @BindView(R.id.tv_member_phone_jcxf)
    public TextView tv_member_phone;
    @BindView(R.id.tv_member_name_jcxf)
    public TextView tv_member_name;
    @BindView(R.id.tv_member_cz_jcxf)
    public TextView tv_member_cz;
    @BindView(R.id.tv_member_level_jcxf)
    public TextView tv_member_level;
    @BindView(R.id.tv_member_blance_jcxf)
    public TextView tv_member_blance;
    @BindView(R.id.tv_member_integral_jcxf)
    public TextView tv_member_integral;
    /**
     * reset() clicks this view in code, so its handler runs for a cashier tap and also for every
     * screen reset after the first one.
     */
    @BindView(R.id.tv_member_clear_jcxf)
    public TextView tv_member_clear;
    /**
     * Whole-order discount entry. It is visible only while switch T928 is on and enabled only when
     * the cart has rows, and the counted-mode reset hides it whatever the switch says.
     */
    @BindView(R.id.rl_all_discount_jcxf)
    public ConstraintLayout mRlAllDiscount;  //整单折扣的布局
    @BindView(R.id.input_all_discount_jcxf)
    public TextView mInputAllDiscount;//整单折扣输入
    /**
     * Whole-order commission entry. It is visible while switch T929 is on and enabled only when
     * the cart has rows.
     */
    @BindView(R.id.rl_all_tc_jcxf)
    public ConstraintLayout mRlAllTc;  //整单提成比例输入的布局
    @BindView(R.id.input_all_tc_jcxf)
    public TextView mInputAllTc;//整单提成比例输入
    @BindView(R.id.add_member_jcxf)
    public TextView add_member;  //添加会员
    /**
     * Cart rows, newest first. A new row is always inserted at index 0.
     */
    //购物车商品
    private final ArrayList<ShopMsg> mShopLeftList = new ArrayList<>();
    /**
     * Adapter over mShopLeftList itself, so list edits appear after a notify call. Each add path
     * first passes its kind to setType: 1 for counted items, 3 for gifts, the current mode for
     * goods.
     */
    public JcxfShopLeftAdapter mShopLeftAdapter;

    @BindView(R.id.recyclerview_shoplist_jcxf)
    RecyclerView mRecyclerviewShoplist;

    /**
     * Empty-cart placeholder, shown whenever mShopLeftList is empty after a recount or reset.
     */
    @BindView(R.id.layout_no_goods_jcxf)
    LinearLayout layoutNoGoods;

    /**
     * Its checked state is copied into MyApplication.shortMessage by the listener set in
     * setMessageStatus.
     */
    @BindView(R.id.cb_message)
    CheckBox cbMessage;
    //收款打印
    @BindView(R.id.cb_print)
    CheckBox cbPrint;

    /**
     * The value -1 means no row of the left list is selected yet.
     * leftpos is -1 when no row is selected.
     * 记住上次选中的商品
     * Index of the selected cart row. It stays -1 until something is added.
     */
    private int leftpos = -1;
    //保留磅值
    private double mWeight = 0;
    private static Timer timer;
    /**
     * Static, so every instance shares it. resetGoodsList cancels it and sets it to null before
     * clearing anything else.
     */
    private static Timer timertask;
    @BindView(R.id.last_order_jcxf)
    TextView lastOrder;
    @BindView(R.id.jc_xf_jcxf)
    TextView jcxf;
    @BindView(R.id.back_jcxf)
    RelativeLayout backJcxf;


    @BindView(R.id.tv_commission_jcxf)
    BgTextView tvCommission;


    @BindView(R.id.btn_hycc_jcxf)
    TextView btnHycc;
    /**
     * Time of the last serial scale frame that was processed. Frames that arrive within 1000 ms of
     * it are skipped.
     */
    private long pretime;


    @BindView(R.id.tv_discount_jcxf)
    BgTextView tvDisCount;


    //合计
    @BindView(R.id.tv_heji_jcxf)
    TextView mTvHeji;
    @BindView(R.id.btt_recharge_jcxf)
    Button bttRecharge;

    @BindView(R.id.btt_reture_goods_jcxf)
    Button bttRetureGoods;

    @BindView(R.id.btt_hung_money_jcxf)
    Button bttHungMoney;

    @BindView(R.id.btt_vip_member_jcxf)
    Button bttVipMember;


    @BindView(R.id.btt_business_jcxf)
    Button bttBusiness;

    @BindView(R.id.btt_hung_order_jcxf)
    BgTextView bttGetOrder;


    @BindView(R.id.order_count_layout_jcxf)
    BgTextView orderCountLayout;


    @BindView(R.id.tv_num_total_jcxf)
    TextView tvNumTotal;

    //收款
    @BindView(R.id.tv_shoukuan_jcxf)
    BgTextView tvShoukuan;
    @BindView(R.id.tv_remark_jcxf)
    BgTextView tvRemark;

    @BindView(R.id.tv_good_unit_jcxf)
    TextView tvGoodUnit;

    @BindView(R.id.tv_heji_unit_jcxf)
    TextView tvHejiUnit;


    //计次消费 搜索
    @BindView(R.id.et_login_account_jcxf)
    ClearEditText mEtLoginAccount;


    @BindView(R.id.order_remark_jcxf)
    TextView orderRemark;

    //备注
    @BindView(R.id.input_remark_jcxf)
    TextView inputRemark;


    private final boolean isDefault = true;
    private final int selectShopListIndex = -1;
    private final int i = 0;

    //计次消费
    private JcxfGoodsListFragment jcxfListFragment;//开单的详情
    //积分兑换
    private JfdhGoodsListFragment jfdhListFragment;//积分兑换的详情
    /**
     * When it is set and showing, onKeyDown passes every key to it, and F2 then does not open
     * member search.
     */
    private QudanFragment qudanFragment;//取单详情
    /**
     * 挂单
     */
    QudanNewFragment qudanNewFragment;//取单详情
    private JBFragment jbFragment;//交班详情

    @BindView(R.id.tv_ordertime_jcxf)
    TextView tv_ordertime;
    //订单号
    @BindView(R.id.tv_ordernum_jcxf)
    TextView tv_ordernum;

    /**
     * Waiting dialog of the scan-pay flow. Each final outcome in saoMaSubmit, saomaPay and
     * orderPay dismisses it if it is still showing.
     */
    Dialog payNoticeDialog;
    private static SerialInputOutputManager usbIoManager;//USB数据收发管理


    /**
     * -1 means no cart-wide discount.
     */
    //整单最大折扣额
    private double allDiscount = -1;
    /**是否可以计次, 1可计次，2可充次*/
    //商品类型
    //商品类型：0 商品，1 计次，2 充次，3 兑换
    private int mGoodsShopType = 0;

    /**
     * Points the member earns on the whole cart: each row's eachPoint × quantity, summed and cut
     * to two decimals by jisuanAllPrice.
     */
    private double mPoint;  //积分
    /**
     * Member group discount as a percentage, divided by 100 before use, where 0 means none.
     * selectedVIP sets the group-wide value, and while a member is chosen jisuanDiscount
     * overwrites it with the value for each row's product class.
     */
    private double mPD_Discount = 0;  //折扣判断

    /**
     * True when the current serial frame came less than a second after the last processed one,
     * which makes onDataReceived skip it.
     */
    private boolean hasTimerDown = false;

    // 接收秤的状态与重量：0 稳定且归零，1 稳定，2 不稳定，3 仅取消归零，4 稳定
    // 处理电子秤串口数据
    Handler scaleHandler = new Handler() {
        // The Handler is created without a Looper argument, so it runs on the looper of the thread
        // that constructed the fragment. initScaleLister posts each parsed serial frame here as a
        // message code plus an optional weight.
        @Override
        public void handleMessage(Message message) {
            // Readings that arrive before isInit is true are dropped.
            if (!JcxfFragment.this.isInit) {
                return;
            }
            // Both flags are null while the views are unbound, and the message is then ignored
            // entirely.
            if (tv_wd_flag != null && tv_zero_flag != null) {
                switch (message.what) {
                    case 0:
                        tv_wd_flag.setActivated(true);
                        tv_zero_flag.setActivated(true);
                        // The weight travels in the message Bundle under "weight". A message built
                        // without that key reads as 0.0.
                        setGoodsWeigh(message.getData().getDouble("weight"));
                        break;
                    case 1:
                    case 4:
                        tv_wd_flag.setActivated(true);
                        tv_zero_flag.setActivated(false);
                        setGoodsWeigh(message.getData().getDouble("weight"));
                        break;
                    case 2:
                        tv_wd_flag.setActivated(false);
                        tv_zero_flag.setActivated(false);
                        setGoodsWeigh(message.getData().getDouble("weight"));
                        break;
                    // Message 3 comes from a frame with neither marker. It turns off only the zero
                    // flag and leaves the weight and the money display as they were.
                    case 3:
                        tv_zero_flag.setActivated(false);
                        break;
                    default:
                        break;
                }
                // The base Handler's handleMessage is called only while the flag views are bound.
                super.handleMessage(message);
            }
        }
    };

    @BindView(R.id.rl_remark_jcxf)
    public ConstraintLayout rl_remark;

    /**
     * Builds the goods picker and the member editor at construction time, before any view exists.
     * The picker's callbacks route its items into this fragment's add methods and let it clear the
     * search box.
     */
    public JcxfFragment(ShopFagment shopFragment) {
        this.mfg = shopFragment;
        goodsListFragment = new GoodsListFragment(this.mfg, 0, new GoodsListFragment.HandlerCallback() {
            @Override
            public void addCashierList(ShopMsg msg) {
                // A goods item without a code gets a GID of "NoCode" followed by the current epoch
                // milliseconds, so addShopLeftList can still match it by GID.
                if (TextUtils.isEmpty(msg.getGID())){
                    msg.setGID(String.format("NoCode%d", new Date().getTime()));
                }
                // The one-argument callback always adds the goods as a non-combination item.
                JcxfFragment.this.addCashierList(msg, false);
            }

            @Override
            public void addCashierList(ShopMsg msg, boolean isCombination) {
                if (TextUtils.isEmpty(msg.getGID())){
                    msg.setGID(String.format("NoCode%d",new Date().getTime()));
                }
                // The flag reaches this fragment's addCashierList as skipScale, so true skips the
                // weighing step for weight goods.
                JcxfFragment.this.addCashierList(msg, isCombination);
            }

            @Override
            public void showEmptyCodeDialog(ShopMsg msg) {
                JcxfFragment.this.showEmptyCodeDialog(msg);
            }

            @Override
            public void showAddGoodsFragment() {
                JcxfFragment.this.showAddGoodsFragment();
            }

            // Lets the goods list empty the search box.
            @Override
            public void clearInputContent() {
                mEtLoginAccount.setText("");
            }


        });
        addOrEditMemberFragment = new AddOrEditMemberFragment(this.mfg);
    }


    /**
     * The steps run in this order. Views are bound first. initView builds the adapter and the
     * order number that the later steps use. initEvent wires the listeners and the scale.
     * resetJCGoodsList(true) then switches the screen into counted mode, so the fragment opens on
     * mode 1 with a "JC" order number.
     */
    @Override
    public void onCreated() {
        ButterKnife.bind(this, rootView);
        initView();
        initEvent();
        resetJCGoodsList(true);
        setMessageStatus();

        mEtLoginAccount.requestFocus();
        mEtLoginAccount.requestFocusFromTouch();
    }

    /**
     * The print box mirrors GetPrintSet.PRINT_IS_OPEN and is hidden when printing is off. The SMS
     * box starts hidden, and setCbShortMessage shows it only when the SMS switch for code "012" is
     * on.
     */
    private void setMessageStatus() {
        cbPrint.setChecked(GetPrintSet.PRINT_IS_OPEN);
        if (GetPrintSet.PRINT_IS_OPEN) {
            cbPrint.setVisibility(View.VISIBLE);
        } else {
            cbPrint.setVisibility(View.INVISIBLE);
        }
        cbMessage.setVisibility(View.INVISIBLE);
        // The listener is attached before setCbShortMessage runs, so a setChecked(true) made there
        // also sets MyApplication.shortMessage.
        cbMessage.setOnCheckedChangeListener((compoundButton, isChecked) -> MyApplication.shortMessage = isChecked);
        setCbShortMessage("012", cbMessage);
    }

    /**
     * Reloads the spec models on each data refresh. When the parameter-loading observable exists
     * and the app is online, member search is enabled again once that load emits.
     */
    @Override
    protected void updateData() {
        super.updateData();
        getProductModel();

        if (ImpParamLoading.observable != null && !MyApplication.offineLogin) {

            ImpParamLoading.observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).
                    subscribe(s -> rootView.findViewById(R.id.member_bg_layout_jcxf).setEnabled(true));

        }

    }


    /**
     * Sets up everything that needs bound views: the loading dialog, the switch-driven layouts,
     * the second screen, the first order number and time, the cart adapter with its row callbacks,
     * the goods list and the pending-order screen.
     */
    public void initView() {
        dialog = LoadingDialog.loadingDialog(getContext(), 1);
        ll_scale_cashier.setVisibility(View.GONE);
        // Switch T928 shows the whole-order discount entry, disabled until the cart has rows. With
        // the switch off the entry is removed from the layout.
        if (SysSwitchRes.getSwitch(SysSwitchType.T928.getV()).getSS_State() == 1) {
            mRlAllDiscount.setVisibility(View.VISIBLE);
            mRlAllDiscount.setEnabled(false);
            tvDisCount.setEnabled(false);
        } else {
            mRlAllDiscount.setVisibility(View.GONE);
        }
        if (SysSwitchRes.getSwitch(SysSwitchType.T929.getV()).getSS_State() == 1) {
            mRlAllTc.setVisibility(View.VISIBLE);
            mRlAllTc.setEnabled(false);
            tvCommission.setEnabled(false);
        } else {
            mRlAllTc.setVisibility(View.GONE);
        }


        mDualScreen = new DualScreen(getContext());
        // An "SP" number is drawn here, but the resetJCGoodsList call in onCreated replaces it
        // with a "JC" number right after.
        order = CreateOrder.createOrder("SP");
        getOrderTime();

        tv_ordernum.setText(order);
        // The adapter receives the member held in mVipMsg at this moment. Later member changes
        // reach the rows through jisuanAllPrice and notify calls.
        mShopLeftAdapter = new JcxfShopLeftAdapter(getActivity(), mVipMsg, mShopLeftList, new JcxfShopLeftAdapter.OnItemClickListener() {
            // The plus button selects the row and adds 1, but refuses when the new count would
            // exceed MCA_HowMany. For example, with MCA_HowMany 3 and quantity 3, the new count 4
            // is above 3, so a toast shows and the quantity stays 3.
            @Override
            public void onAdd(int position) {//增加当前商品的数量
                leftpos = position;
                for (int j = 0; j < mShopLeftList.size(); j++) {
                    mShopLeftList.get(j).setCheck(false);
                }
                mShopLeftList.get(position).setCheck(true);
                double num = mShopLeftList.get(position).getNum();
                ShopMsg shopMsg = mShopLeftList.get(position);
                if (shopMsg.getMCA_HowMany() < CommonUtils.add(num, 1)) {
                    ToastUtils.showLong("计次消费次数不足");
                    return;
                }
                mShopLeftList.get(position).setNum(CommonUtils.add(num, 1));
                mShopLeftAdapter.notifyDataSetChanged();
                jisuanAllPrice();
            }

            // Tapping a row selects it and opens the line editor in right_fragment_jcxf. The
            // editor is built on the first tap and reused. Its callbacks read leftpos when they
            // run, so they act on the row selected last.
            @Override
            public void onItemClick(int position) {
                leftpos = position;
                for (int j = 0; j < mShopLeftList.size(); j++) {//设置全部为非选中
                    mShopLeftList.get(j).setCheck(false);
                }
                mShopLeftList.get(position).setCheck(true);
                mShopLeftAdapter.notifyDataSetChanged();
                if (editCashierGoodsFragment == null) {
                    editCashierGoodsFragment = new JcxfCashierGoodsNewFragment(new JcxfCashierGoodsNewFragment.JfxfCallBackListener() {
                        @Override
                        public boolean onResponse(String s) {
                            String numText = String.valueOf(s);
                            if (!TextUtils.isEmpty(numText)) {
                                // The editor returns the new quantity as text that must parse as a
                                // double. Empty text leaves the row unchanged and still reports
                                // success.
                                double num = Double.parseDouble(numText);
//如果商品是计次商品，那么要限制选择的次数
                                if (mShopLeftList.get(leftpos).getMCA_HowMany() < num) {
                                    ToastUtils.showLong("计次消费次数不足");
                                    // Returning false tells the editor the quantity was refused,
                                    // for example when 5 is asked for and MCA_HowMany is 4.
                                    return false;
                                }
                                mShopLeftList.get(leftpos).setNum(num);
                                mShopLeftAdapter.notifyDataSetChanged();
                                jisuanAllPrice();
                            }
                            return true;
                        }

                        @Override
                        public void remove(int index) {
                            // This callback removes the row only; it neither notifies the adapter
                            // nor recomputes totals, which are separate callbacks.
                            mShopLeftAdapter.getList().remove(index);
                        }

                        @Override
                        public void updateJcxfData(String CC_Time) {//更新时间
                            if (editCashierGoodsFragment != null) {
                                editCashierGoodsFragment.hide();
                            }
                            // Stores the edited expiry text on the selected row, redraws that row
                            // and refreshes the counted list.
                            mShopLeftList.get(leftpos).setCC_Time(CC_Time);
                            mShopLeftAdapter.notifyItemChanged(leftpos);
                            jcxfListFragment.refreshData();
                        }

                        @Override
                        public void notifyDataSetChanged() {
                            mShopLeftAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void jisuanAllPrice() {
                            JcxfFragment.this.jisuanAllPrice();
                        }

                        @Override
                        public void upDateAllGoodsJcRule(HyccRuleBean.DataBean.DataListBean dataListBean) {
                            JcxfFragment.this.upDateAllGoodsJcRule(dataListBean);
                        }

                        @Override
                        public void notifyDataLeftList(int position) {
                            JcxfFragment.this.notifyDataLeftList(position);
                        }

                        @Override
                        public void updateStaff(List<EmplMsg> staffMsgList, ShopMsg shopMsg) {
                            // A staff choice made in the editor applies to that one row only.
                            JcxfFragment.this.updateSingleStaff(staffMsgList, shopMsg);
                        }

                        @Override
                        public void showStaffEmptyCodeDialog(ShopMsg shopMsg) {
                            ShowStaffEmptyCodeDialog(shopMsg);
                        }
                    }, mVipMsg);
                }
                // Each tap gives the editor the row, its index, the current mode and the row's
                // staff list, so the reused editor is loaded again on every open.
                editCashierGoodsFragment.setData(mShopLeftList.get(position), position, mGoodsShopType, mShopLeftList.get(position).getEmplMsgs());
                editCashierGoodsFragment.show(mfg, R.id.right_fragment_jcxf);
            }

            // The minus button removes the row once its quantity is 1 or less, instead of lowering
            // it to 0 or below. For example, 2.5 becomes 1.5, while 1 or 0.4 removes the row.
            @Override
            public void onSubtract(int position) {
                leftpos = position;
                for (int j = 0; j < mShopLeftList.size(); j++) {//设置全部为非选中
                    mShopLeftList.get(j).setCheck(false);
                }
                ShopMsg shopMsg = mShopLeftList.get(position);
                shopMsg.setCheck(true);
                double num = shopMsg.getNum();

                // Double.compare returns a negative value, zero or a positive value here, so "< 1"
                // holds exactly when num ≤ 1.
                if (Double.compare(num, 1) < 1) {
                    mShopLeftList.remove(position);
                    // leftpos was just set to position, so the selection moves to the row before
                    // the removed one. Removing row 0 leaves -1, which means no selection.
                    leftpos--;
                    jisuanAllPrice();
                    mShopLeftAdapter.notifyItemRemoved(position);
                    mShopLeftAdapter.notifyItemRangeChanged(position, mShopLeftAdapter.getItemCount());

                } else {
                    shopMsg.setNum(CommonUtils.del(num, 1));
                    mShopLeftAdapter.notifyDataSetChanged();
                    jisuanAllPrice();

                }

            }

            // Out-of-range indexes are ignored. leftpos keeps pointing at the same row: deleting a
            // row above it shifts it up by one (leftpos 3, delete row 1 → 2), and deleting the
            // selected row sets it to -1.
            @Override
            public void onDel(int position) {
                if (mShopLeftList.size() > 0 && position < mShopLeftList.size()) {
                    mShopLeftList.remove(position);
                    if (position < leftpos) {
                        leftpos--;
                    } else if (position == leftpos) {
                        leftpos = -1;
                    }
                    mShopLeftAdapter.notifyItemRemoved(position);
                    mShopLeftAdapter.notifyItemRangeChanged(position, mShopLeftAdapter.getItemCount());
                    jisuanAllPrice();
                }
            }

            // Does the same as tapping the row: select it and open the editor.
            @Override
            public void onShowDialog(int position) {
                onItemClick(position);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.item_divder));
        // Rows are separated by the item_divder drawable.
        mRecyclerviewShoplist.addItemDecoration(divider);//分割线
        mRecyclerviewShoplist.setLayoutManager(layoutManager);
        mRecyclerviewShoplist.setAdapter(mShopLeftAdapter);
        mEtLoginAccount.requestFocus();

        // The goods list fills the right pane at first, but onCreated hides it again when it
        // switches to counted mode.
        goodsListFragment.show(mfg, R.id.right_fragment_jcxf);
        // The pending-order screen's remark callback adds a "*" to the remark button when the
        // remark is non-empty.
        qudanNewFragment = new QudanNewFragment(mfg, mfg.getActivity(), new QudanNewFragment.RemarkCallBackListener() {
            @Override
            public void response(String remark) {
                tvRemark.setText("备注" + (!TextUtils.isEmpty(remark) ? "*" : ""));
            }

            @Override
            public void dismiss() {
            }
        });
        // Member search is enabled when the view is built, and updateData enables it again after
        // parameters load.
        rootView.findViewById(R.id.member_bg_layout_jcxf).setEnabled(true);//需要重新设置
        // The same empty-cart rule follows each recount and reset: with no rows the placeholder
        // shows and the remark, discount, commission and collect controls are disabled, otherwise
        // the reverse.
        if (mShopLeftList.isEmpty()) {
            layoutNoGoods.setVisibility(View.VISIBLE);
            rl_remark.setEnabled(false);
            tvRemark.setEnabled(false);
            mRlAllDiscount.setEnabled(false);
            tvDisCount.setEnabled(false);
            mRlAllTc.setEnabled(false);
            tvCommission.setEnabled(false);
            tvShoukuan.setEnabled(false);
        } else {
            layoutNoGoods.setVisibility(View.GONE);
            rl_remark.setEnabled(true);
            tvRemark.setEnabled(true);
            mRlAllDiscount.setEnabled(true);
            tvDisCount.setEnabled(true);
            mRlAllTc.setEnabled(true);
            tvCommission.setEnabled(true);
            tvShoukuan.setEnabled(true);
        }
        // reset() acts only after this flag is cleared, so calls that come before initView
        // finishes do nothing.
        isFirstEnter = false;
    }

    /**
     * Clears the member through the clear button's handler, then returns to counted mode.
     * resetJCGoodsList(true) keeps mVipMsg, but by then it is already null.
     */
    @Override
    public void reset() {
        if (!isFirstEnter) {
            if (addOrEditMemberFragment != null) {
                addOrEditMemberFragment.hide();
            }
            tv_member_clear.performClick();

            resetJCGoodsList(true);
            mEtLoginAccount.requestFocus();
            mEtLoginAccount.requestFocusFromTouch();
        }
    }

    /**
     * Looks up the member by card number and applies the result through selectedVIP.
     */
    public void addMemberLoadinfo(String vipCard) {
        initVIP(vipCard);
    }


    /**
     * Removes the row only. The caller must notify the adapter and recompute the totals.
     */
    public void notifyDataLeftList(int position) {
        mShopLeftList.remove(position);
    }

    /**
     * Gives every row the same rule GID and name, whichever row the editor was showing.
     */
    public void upDateAllGoodsJcRule(HyccRuleBean.DataBean.DataListBean dataListBean) {
        if (mShopLeftList != null && mShopLeftList.size() > 0) {
            for (ShopMsg item : mShopLeftList) {
                item.setWR_GID(dataListBean.getGID());
                item.setWR_Name(dataListBean.getWR_Name());
            }
        }
        mShopLeftAdapter.notifyDataSetChanged();

    }

    /**
     * Checks the cache first: a non-empty local table, or offline login, ends the method, so the
     * server is asked only when the app is online and nothing is cached. On success the account's
     * table is cleared and refilled from the response, one model at a time.
     */
    private void getProductModel() {
        allModelList = HelperSQLite.getInstance(getContext()).queryModel(MyApplication.currentAccount);
        if ((allModelList != null && allModelList.size() > 0) || MyApplication.offineLogin)
            return;
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.GOODSMODEL, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                // Clearing the table first keeps rows from an earlier download from piling up next
                // to the new ones.
                HelperSQLite.getInstance(getContext()).clearModelTable(getContext(), MyApplication.currentAccount);
                Type type = new TypeToken<List<GoodsModelBean>>() {
                }.getType();
                allModelList = baseRes.getData(type);
                for (GoodsModelBean goodsModelBean : allModelList) {
                    HelperSQLite.getInstance(getContext()).insertModelData(goodsModelBean, MyApplication.currentAccount);
                }
            }

        });
    }

    /**
     * Wires the search box and the collect, account, pending-order, zero, tare and reload buttons,
     * then connects a scale by device type and hooks up the back button.
     */
    private void initEvent() {
        mEtLoginAccount.setOnEditorActionListener(new MyOnEditorActionListener(getActivity()) {
            @Override
            public void onEditorAction(String s) {
                // The query runs only for non-empty text, and the box is emptied afterwards so the
                // next entry starts blank.
                if (!TextUtils.isEmpty(mEtLoginAccount.getText().toString())) {
                    doQuery(mEtLoginAccount.getText().toString());
                    mEtLoginAccount.setText("");
                }
            }
        });
        mEtLoginAccount.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Either key code triggers the query and consumes the event; every other key-down
                // goes to onKeyDown.
                if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                    // Enter arrives as both a key-down and a key-up event. The box is emptied
                    // after the first query, so the second event finds no text and does nothing.
                    if (!TextUtils.isEmpty(mEtLoginAccount.getText().toString())) {
                        doQuery(mEtLoginAccount.getText().toString());
                        mEtLoginAccount.setText("");
                    }
                } else {
                    // Key-ups other than Enter return false and are not consumed.
                    return event.getAction() == KeyEvent.ACTION_DOWN && onKeyDown(keyCode, event);
                }
                return true;
            }
        });
        // Handles the collect button. NoDoubleClickListener filters repeated taps, and the Enter
        // key in onKeyDown also arrives here through performClick.
        tvShoukuan.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Each click stamps a new order time, even when nothing is submitted.
                mEtLoginAccount.setText("");
                getOrderTime();
                // With an empty cart the click does nothing beyond clearing the search box and
                // stamping the time.
                if (mShopLeftList.size() > 0) {
                    // A single row without a GID is a quick-cash amount and is sent as KSXF
                    // whatever the mode.
                    if (mShopLeftList.size() == 1 && TextUtils.isEmpty(mShopLeftList.get(0).getGID())) {
                        toJieSuan(order, ordertime.toString(), mShopLeftList, PayDialog.OrderType.KSXF);
                    } else if (mGoodsShopType == 1) {
                        // Counted consumption needs a member. With verification on it goes through
                        // checkVerify first; otherwise it is paid at once.
                        if (SysSwitchRes.getSwitch(SysSwitchType.T204.getV()).getSS_State() == 1) {
                            consumeCheck = 1;
                        } else if (SysSwitchRes.getSwitch(SysSwitchType.T217.getV()).getSS_State() == 1) {
                            consumeCheck = 2;
                        }
                        if (mVipMsg != null) {
                            if (consumeCheck > 0) { // 消费验证优先
                                checkVerify(consumeCheck, 1, mVipMsg, order, ordertime.toString(), mShopLeftList);
                            } else { // 直接支付
                                jcxfPayOrder(order, ordertime.toString(), mShopLeftList);
                            }
                        } else {
                            ToastUtils.showLong("请先选择会员");
                        }

                    } else if (mGoodsShopType == 2) {
                        // Top-ups go through PayDialog as HYCC and need a member.
                        if (mVipMsg != null) {
                            toJieSuan(order, ordertime.toString(), mShopLeftList, PayDialog.OrderType.HYCC);
                        } else {
                            ToastUtils.showLong("请先选择会员");
                        }
                    } else if (mGoodsShopType == 3) {
                        // Points exchange uses the same verification choice as counted
                        // consumption, then jfdhPay.
                        if (SysSwitchRes.getSwitch(SysSwitchType.T204.getV()).getSS_State() == 1) {
                            consumeCheck = 1;
                        } else if (SysSwitchRes.getSwitch(SysSwitchType.T217.getV()).getSS_State() == 1) {
                            consumeCheck = 2;
                        }
                        if (mVipMsg != null) {
                            if (consumeCheck > 0) { // 消费验证优先
                                checkVerify(consumeCheck, 3, mVipMsg, order, ordertime.toString(), mShopLeftList);
                            } else { // 直接支付
                                jfdhPay(order, ordertime.toString(), mShopLeftList);
                            }
                        } else {
                            ToastUtils.showLong("请先选择会员");
                        }
                    } else {
                        // Plain goods checkout through PayDialog as SPXF.
                        toJieSuan(order, ordertime.toString(), mShopLeftList, PayDialog.OrderType.SPXF);
                    }
                }
            }
        });
        // Charges the cart to the member's account after confirmation, using card "00000" when no
        // member is chosen. On success the cart resets and the member is dropped.
        bttHungMoney.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (mShopLeftList.size() > 0) {
                    NoticeDialog.noticeDialog(getActivity(), "收银台挂账提示", "你确定要挂账吗？", 1, new InterfaceBack() {
                        @Override
                        public void onResponse(Object response) {
                            new ImpSubmitOrder_Guazhang().submitOrder(order, ordertime.toString(),
                                    mVipMsg == null ? "00000" : mVipMsg.getVCH_Card(), mShopLeftList, true, new InterfaceBack() {
                                        @Override
                                        public void onResponse(Object response) {
                                            homeActivity.dialog.dismiss();
                                            ToastUtils.showLong("挂账成功");
                                            resetCashier(false);
                                        }

                                        @Override
                                        public void onErrorResponse(Object reponse) {
                                            homeActivity.dialog.dismiss();
                                        }
                                    });
                        }

                        @Override
                        public void onErrorResponse(Object reponse) {

                        }
                    });
                } else {
                    ToastUtils.showLong("请选择商品");
                }
            }
        });
        // Pending orders are blocked when offline. With an empty cart the button opens the list of
        // pending orders; otherwise, after confirmation, it parks the current cart with its total,
        // card and remark.
        bttGetOrder.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (MyApplication.offineLogin) {
                    ToastUtils.showLong("离线模式无法使用挂单");
                    return;
                }
                if (mShopLeftList.size() == 0) {
                    qudanNewFragment.show(mfg, R.id.fragment_content);
                } else {
                    NoticeDialog.noticeDialog(getActivity(), "挂单提示", "你确定要挂单吗", 1, new InterfaceBack() {
                        @Override
                        public void onResponse(Object response) {
                            // The shared loading dialog stays up until the submit answers, whether
                            // with success or an error.
                            homeActivity.dialog.show();
                            new ImpSubmitOrder().submitGuaOrder(order, ordertime.toString(), allmoney,
                                    mVipMsg == null ? "00000" : mVipMsg.getVCH_Card(), mShopLeftList, mRemark, new InterfaceBack<OrderCanshu>() {
                                        @Override
                                        public void onResponse(OrderCanshu response) {
                                            homeActivity.dialog.dismiss();
                                            ToastUtils.showLong("挂单成功");
                                            // The remark belongs to the parked order, so it is
                                            // cleared before the cart resets.
                                            mRemark = "";
                                            inputRemark.setText("");
                                            inputRemark.setVisibility(View.GONE);
                                            resetCashier(false);
                                        }

                                        @Override
                                        public void onErrorResponse(Object reponse) {
                                            super.onErrorResponse(reponse);
                                            homeActivity.dialog.dismiss();
                                        }
                                    });
                        }
                    });


                }
            }
        });
        // The zero command goes to the presenter when IS_SUNMI_POS_DEVICE is set, or to the serial
        // port as command "24" when IS_ROCK_POS_DEVICE is set. On other devices, or with no
        // connection, only a toast appears.
        tv_zero.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (MyApplication.IS_SUNMI_POS_DEVICE) {
                    if (scalePresenter == null || !scalePresenter.isScaleSuccess()) {
                        ToastUtils.showLong("请连接电子秤");
                    } else {
                        scalePresenter.zero();
                    }
                } else if (MyApplication.IS_ROCK_POS_DEVICE) {
                    if (SerialPortManager.getInstance().getConnectState()) {
                        byte[] sendbyte = sendCmd("24", "");
                        SerialPortManager.getInstance().sendBytes(sendbyte);
                    } else {
                        ToastUtils.showLong("请连接电子秤");
                    }
                } else {
                    ToastUtils.showLong("请连接电子秤");
                }
            }
        });
        // Tare uses the same routing as zero, with serial command "22".
        tv_qupi.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (MyApplication.IS_SUNMI_POS_DEVICE) {
                    if (scalePresenter == null || !scalePresenter.isScaleSuccess()) {
                        ToastUtils.showLong("请连接电子秤");
                    } else {
                        scalePresenter.tare();
                    }
                } else if (MyApplication.IS_ROCK_POS_DEVICE) {
                    if (SerialPortManager.getInstance().getConnectState()) {
                        byte[] sendbyte = sendCmd("22", "");
                        SerialPortManager.getInstance().sendBytes(sendbyte);
                    } else {
                        ToastUtils.showLong("请连接电子秤");
                    }
                } else {
                    ToastUtils.showLong("请连接电子秤");
                }
            }
        });
        // Copies the latest weight into the selected row's quantity, but only when that row is a
        // weight item. A weight of 0 still overwrites the quantity.
        rl_reload.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Log.e("zxxx", "leftpos = " + leftpos + " size = " + mShopLeftList.size());
                // leftpos is -1 when nothing is selected, so it is checked against both 0 and the
                // list size before get is called.
                if (leftpos >= 0 && mShopLeftList != null && mShopLeftList.size() > leftpos && CommonUtils.checkWeightGood(mShopLeftList.get(leftpos).getPM_Metering())) {
                    mShopLeftList.get(leftpos).setNum(mWeight);
                    mShopLeftList.get(leftpos).setCheck(true);
                    mShopLeftAdapter.notifyDataSetChanged();
                    jisuanAllPrice();
                    calculateByScale();
                }
            }
        });
        // Uses the presenter when IS_SUNMI_POS_DEVICE is set and the serial listener on every
        // other device.
        if (MyApplication.IS_SUNMI_POS_DEVICE) {
            initSunMiScales();
        } else {
            initScaleLister();
        }
        // The back button hands control to the parent through resetMoreFragment.
        backJcxf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mfg.resetMoreFragment();
            }
        });
    }

    /**
     * 生成指令方法
     *
     * @param cmd
     * @param data
     */
    public byte[] sendCmd(String cmd, String data) {
        // The length field counts the bytes of cmd plus data, converted to hex text by
        // ByteUtil.getTenToHex.
        String length = ByteUtil.getTenToHex(ByteUtil.getHexByteLength(data) + ByteUtil.getHexByteLength(cmd));
        StringBuffer sb = new StringBuffer();
        // The frame is built as hex text: "AA", the length, the command, the data, one checksum
        // byte, then "2F".
        sb.append("AA");
        sb.append(length);
        sb.append(cmd);
        sb.append(data);
        // The checksum covers everything appended so far, including the start marker and the
        // length, and only its low 8 bits are kept.
        sb.append(ByteUtil.getLow8(ByteUtil.makeChecksum(sb.toString())));
        sb.append("2F");
        // Logs the frame as colon-separated pairs before it is turned into bytes.
        print(sb.toString());
        return ByteUtil.hexStr2Bytes(sb.toString());
    }

    /**
     * Splits a hex string into two-character pairs joined by ":" for the log. For example,
     * "AA0124" logs as "AA:01:24". The string must have an even length, or the last substring call
     * reads past its end.
     */
    public void print(String string) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < string.length(); i = i + 2) {
            sb.append(string.substring(i, i + 2));
            if (i + 1 != string.length() - 1) {
                sb.append(":");
            }
        }
        Log.i("zxxx", sb.toString());
    }

    /**
     * The weight is stored even while the views are unbound, but the display and the scale price
     * refresh only when the weight view exists.
     */
    public void setGoodsWeigh(double weight) {
        mWeight = weight;
        if (tv_scale_weight != null) {
            tv_scale_weight.setText(mWeight + "");
            calculateByScale();
        }
    }

    /**
     * Recount with repricing. The boolean overload with false keeps each row's stored prices and
     * type.
     */
    public void jisuanAllPrice() {
        jisuanAllPrice(true);
    }

    /**计算总金额*/
    public void jisuanAllPrice(boolean isCount){
        // allprice sums the discounted row totals, totalPrice the undiscounted ones, point the
        // earned points and totalNum the item count shown next to the total.
        double allprice = 0;
        double totalPrice=0;
        double point=0;
        double totalNum=0;
        for(ShopMsg good:mShopLeftList){
            // Points are worked out only while a member is chosen. Without one, each row keeps its
            // previous eachPoint.
            if(mVipMsg!=null) {
                // PM_IsPoint 0 or 3 earns nothing, 1 follows the member group's rate for the
                // product class, and 2 earns a fixed amount per unit.
                switch (good.getPM_IsPoint()) {
                    case 0:
                    case 3:
                        good.setEachPoint(0);
                        break;
                    case 1:
                        //跟随分类获得积分
                        if(mVipMsg.getVG_IsIntegral()==0){
                            good.setEachPoint(0);
                        }else if (mVipMsg.getVG_IsIntegral()==1&&mVipMsg.getVGInfo()!=null){
                            for (int i = 0; i <mVipMsg.getVGInfo().size() ; i++) {
                                if(mVipMsg.getVGInfo().get(i).getPT_GID().equals(good.getPT_ID())){
                                    double vs_cmoney = mVipMsg.getVGInfo().get(i).getVS_CMoney();
                                    if(vs_cmoney!=0){
                                        if(!TextUtils.isEmpty(good.getPM_MemPrice())) {
                                            double memPriceTemp = Double.parseDouble(good.getPM_MemPrice());
                                            if (memPriceTemp<good.getJisuanPrice()*good.getPD_Discount()){
                                                good.setEachPoint(memPriceTemp/vs_cmoney);
                                            }else{
                                                good.setEachPoint(good.getJisuanPrice()*good.getPD_Discount()/vs_cmoney);
                                            }
                                        }else{
                                            good.setEachPoint(good.getJisuanPrice()*good.getPD_Discount()/vs_cmoney);
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    case 2:
                        //固定积分设置的值获得积分
                        good.setEachPoint(good.getPM_FixedIntegralValue());
                        break;
                }
            }
            // With isCount the row is repriced and its type set from PM_IsService: 3 or 4 gives
            // type 1 and any other value gives 0, replacing any type set when the row was added.
            if(isCount) {
                jisuanDiscount(good);
                switch (NullUtils.noNullHandle(good.getPM_IsService()).toString()){
                    case "0":
                    case "1":
                    case "2":
                        good.setType(0);
                        break;
                    case "3":
                    case "4":
                        good.setType(1);
                        break;
                    default:
                        good.setType(0);
                        break;
                }
            }
            // The totals add up each row's stored values, so with isCount false they reflect the
            // last repricing.
            allprice = allprice+good.getAllprice();
            totalPrice = totalPrice+good.getTotalPrice();
            // Each row adds eachPoint × quantity, so 3 points per unit on a quantity of 2 adds 6.
            point = point+good.getEachPoint()*good.getNum();
            // 称重商品按一件计数
            if(GetPrintSet.HARDWARE_SETUP_IS_OPEN&&good.getPM_WhetherToWeigh()==1){
                // A weighed row counts as one item whatever it weighs, so a 2-piece row plus a
                // 1.35 kg weighed row gives a count of 3, not 3.35.
                totalNum+=1;
            }else if(GetPrintSet.SALES_IS_SHOW&&CommonUtils.checkWeightGood(good.getPM_Metering())){
                totalNum+=1;
            }else{
                totalNum += good.getNum();
            }
        }
        if(!PreferenceHelper.readBoolean(getContext(), "yunshangpu", "vip", false)){
            this.mPoint=0;
        }
        // Points and both totals are cut to two decimals through StringUtil.twoNum, and mPoint is
        // parsed back into a double.
        mPoint = Double.parseDouble(StringUtil.twoNum(point+""));
        allmoney = StringUtil.twoNum(allprice+"");
        totalMoney = StringUtil.twoNum(totalPrice+"");
        mTvHeji.setText(allmoney);
        // Exchange-mode totals are points, so the unit label changes to match.
        if (mGoodsShopType == 3) {
            tvHejiUnit.setText("积分");
        } else {
            tvHejiUnit.setText("￥");
        }
        tvNumTotal.setText(Decima2KeeplUtil.doubleTrans(totalNum));
        // Tag 1 marks the button as a checkout once a recount has run. Resets set it to 0, except
        // the counted-mode reset, which sets 1.
        tvShoukuan.setTag(1);
        if (mGoodsShopType == 3) {
            tvShoukuan.setText("兑换[Enter]");
        } else if (mGoodsShopType == 2) {
            tvShoukuan.setText("充次[Enter]");
        } else if (mGoodsShopType == 1) {
            tvShoukuan.setText("计次[Enter]");
        } else {
            tvShoukuan.setText("结算[Enter]");
        }
        mShopLeftAdapter.notifyDataSetChanged();
        // The customer display receives the whole list and the total: as a broadcast Bundle when
        // IS_LANDI_POS_DEVICE is set, otherwise through GuestShowPresentation.
        if (MyApplication.IS_LANDI_POS_DEVICE) {
            // 如果是使用的蓝迪POS
            Bundle bundle = new Bundle();
            // The Bundle carries a list whose single element is the adapter's list.
            ArrayList data = new ArrayList<>();
            data.add(mShopLeftAdapter.getList());
            bundle.putParcelableArrayList("data", data);
            bundle.putString("allmoney", allmoney);
            mDualScreen.sendDataBroadcast("com.weldetix.yushangpu.loaddata", bundle, null);
        } else {
            GuestShowPresentation.loadData(mShopLeftAdapter.getList(), allmoney);
        }
        // Applies the same empty-cart rule as initView.
        if(mShopLeftList.isEmpty()){
            layoutNoGoods.setVisibility(View.VISIBLE);
            mRlAllDiscount.setEnabled(false);
            tvDisCount.setEnabled(false);
            mRlAllTc.setEnabled(false);
            tvCommission.setEnabled(false);
            rl_remark.setEnabled(false);
            tvRemark.setEnabled(false);
            tvShoukuan.setEnabled(false);
        }else{
            layoutNoGoods.setVisibility(View.GONE);
            mRlAllDiscount.setEnabled(true);
            tvDisCount.setEnabled(true);
            mRlAllTc.setEnabled(true);
            tvCommission.setEnabled(true);
            rl_remark.setEnabled(true);
            tvRemark.setEnabled(true);
            tvShoukuan.setEnabled(true);
        }
    }

    /**
     * Sets three values on the row, PD_Discount, hasvipDiscount and jisuanPrice, then derives
     * allprice and totalPrice from them. Rows flagged ischanged carry the whole-order discount and
     * skip the per-item pricing.
     */
    private void jisuanDiscount(ShopMsg msg) {
        // selectedVIP writes the "vip" preference as true and clearing the member writes false, so
        // it decides whether member prices apply.
        boolean vip = PreferenceHelper.readBoolean(getContext(), "yunshangpu", "vip", false);
        // While a member is chosen, mPD_Discount becomes the group discount for this row's product
        // class, or 0 when the class has no entry.
        if (mVipMsg!=null) {
            mPD_Discount = obtainVipPD_Discount1(msg.getPT_ID(),mVipMsg.getVG_GID() ,mVipMsg.getVGInfo());
        }

        // Rows without a whole-order discount are priced from their own settings.
        if (!msg.isIschanged()){
            // A member price of "0" is replaced with the unit price before the price basis is set.
            if (NullUtils.noNullHandle(msg.getPM_MemPrice()).toString().equals("0")){
                msg.setPM_MemPrice(msg.getPM_UnitPrice()+"");
            }
            // PM_IsDiscount "1" lets promotions and member discounts apply. Any other value allows
            // only the member price, in the final else below.
            if (NullUtils.noNullHandle(msg.getPM_IsDiscount()).toString().equals("1")){
                // Rows without a promotion type use the else branch further down, which follows
                // the same order as type 0.
                if (!TextUtils.isEmpty(msg.getPM_ActiveType())) {
                    double pm_specialOfferValue = msg.getPM_SpecialOfferValue();
                    // The type is parsed as a double and then truncated, so "10" and "10.0" both
                    // give 10.
                    int type = (int) Double.parseDouble(msg.getPM_ActiveType());

                    // Type 0, or a row with PM_IsService 1, takes the first of these that applies:
                    // special price, special rate, member price, group discount, otherwise no
                    // discount.
                    if (type==0 || msg.getPM_IsService() == 1) {
                        // -1 means no special price. The discount is the special price divided by
                        // the unit price, so 8 on a unit price of 10 gives 0.8.
                        if (msg.getPM_SpecialOfferMoney() != -1) {
                            //商品有特价金额
                            msg.setPD_Discount(msg.getPM_SpecialOfferMoney() / msg.getPM_UnitPrice());
                            msg.setHasvipDiscount(false);
                            msg.setJisuanPrice(msg.getPM_UnitPrice());
                        } else if (msg.getPM_SpecialOfferValue() > 0) {
                            //商品有特价折扣
                            if (msg.getPM_SpecialOfferValue() > msg.getPM_MinDisCountValue()) {
                                msg.setPD_Discount(msg.getPM_SpecialOfferValue());
                                msg.setHasvipDiscount(false);
                                msg.setJisuanPrice(msg.getPM_UnitPrice());
                            } else {
                                // At or below the minimum discount, the minimum is used: a special
                                // rate of 0.7 with a minimum of 0.8 gives 0.8.
                                msg.setPD_Discount(msg.getPM_MinDisCountValue());
                                msg.setHasvipDiscount(false);
                                msg.setJisuanPrice(msg.getPM_UnitPrice());
                            }
                        } else {
                            if (vip) {
                                // A non-empty member price replaces the unit price and leaves the
                                // discount at 1.
                                if (!TextUtils.isEmpty(msg.getPM_MemPrice())) {
                                    msg.setPD_Discount(1.0);
                                    msg.setHasvipDiscount(true);
                                    msg.setJisuanPrice(Double.parseDouble(msg.getPM_MemPrice()));
                                } else if (mPD_Discount > 0 && (msg.getPM_IsService() != 4)) {
                                    // The group discount is a percentage, so 85 becomes 0.85. If
                                    // that is not above the minimum (for example 0.9), the minimum
                                    // is used instead.
                                    if (CommonUtils.div(mPD_Discount, 100, 2) > (msg.getPM_MinDisCountValue())) {
                                        msg.setPD_Discount(CommonUtils.div(mPD_Discount, 100, 2));
                                        msg.setHasvipDiscount(true);
                                        msg.setJisuanPrice(msg.getPM_UnitPrice());
                                    } else {
                                        msg.setPD_Discount(msg.getPM_MinDisCountValue());
                                        msg.setHasvipDiscount(true);
                                        msg.setJisuanPrice(msg.getPM_UnitPrice());
                                    }
                                } else {
                                    msg.setPD_Discount(1.0);
                                    msg.setHasvipDiscount(false);
                                    msg.setJisuanPrice(msg.getPM_UnitPrice());
                                }
                            } else {
                                msg.setPD_Discount(1.0);
                                msg.setHasvipDiscount(false);
                                msg.setJisuanPrice(msg.getPM_UnitPrice());
                            }
                        }
                    } else {
                        // Types 10, 11, 20 and 21 each test one kind of promotion. Any other type
                        // leaves the row's discount and price as they were.
                        switch (type) {
                            // Type 10 applies only a special price and ignores any special rate.
                            case 10:
                                if (msg.getPM_SpecialOfferMoney() != -1) {
                                    //商品有特价金额
                                    msg.setPD_Discount(msg.getPM_SpecialOfferMoney() / msg.getPM_UnitPrice());
                                    msg.setHasvipDiscount(false);
                                    msg.setJisuanPrice(msg.getPM_UnitPrice());
                                } else {
                                    if (vip) {
                                        if (!TextUtils.isEmpty(msg.getPM_MemPrice())) {
                                            msg.setPD_Discount(1.0);
                                            msg.setHasvipDiscount(true);
                                            msg.setJisuanPrice(Double.parseDouble(msg.getPM_MemPrice()));
                                        } else if (mPD_Discount > 0 && (msg.getPM_IsService() != 4)) {
                                            if (CommonUtils.div(mPD_Discount, 100, 2) > (msg.getPM_MinDisCountValue())) {
                                                msg.setPD_Discount(CommonUtils.div(mPD_Discount, 100, 2));
                                                msg.setHasvipDiscount(true);
                                                msg.setJisuanPrice(msg.getPM_UnitPrice());
                                            } else {
                                                msg.setPD_Discount(msg.getPM_MinDisCountValue());
                                                msg.setHasvipDiscount(true);
                                                msg.setJisuanPrice(msg.getPM_UnitPrice());
                                            }
                                        } else {
                                            msg.setPD_Discount(1.0);
                                            msg.setHasvipDiscount(false);
                                            msg.setJisuanPrice(msg.getPM_UnitPrice());
                                        }
                                    } else {
                                        msg.setPD_Discount(1.0);
                                        msg.setHasvipDiscount(false);
                                        msg.setJisuanPrice(msg.getPM_UnitPrice());
                                    }
                                }
                                break;
                            // Type 11 applies only a special rate strictly between 0 and 1. Any
                            // other value falls through to member pricing.
                            case 11:
                                if (pm_specialOfferValue > 0 && pm_specialOfferValue < 1) {
                                    //商品有特价折扣
                                    if (msg.getPM_SpecialOfferValue() > msg.getPM_MinDisCountValue()) {
                                        msg.setPD_Discount(msg.getPM_SpecialOfferValue());
                                        msg.setHasvipDiscount(false);
                                        msg.setJisuanPrice(msg.getPM_UnitPrice());
                                    } else {
                                        msg.setPD_Discount(msg.getPM_MinDisCountValue());
                                        msg.setHasvipDiscount(false);
                                        msg.setJisuanPrice(msg.getPM_UnitPrice());
                                    }
                                } else {
                                    if (vip) {
                                        if (!TextUtils.isEmpty(msg.getPM_MemPrice())) {
                                            msg.setPD_Discount(1.0);
                                            msg.setHasvipDiscount(true);
                                            msg.setJisuanPrice(Double.parseDouble(msg.getPM_MemPrice()));
                                        } else if (mPD_Discount > 0 && (msg.getPM_IsService() != 4)) {
                                            if (CommonUtils.div(mPD_Discount, 100, 2) > (msg.getPM_MinDisCountValue())) {
                                                msg.setPD_Discount(CommonUtils.div(mPD_Discount, 100, 2));
                                                msg.setHasvipDiscount(true);
                                                msg.setJisuanPrice(msg.getPM_UnitPrice());
                                            } else {
                                                msg.setPD_Discount(msg.getPM_MinDisCountValue());
                                                msg.setHasvipDiscount(true);
                                                msg.setJisuanPrice(msg.getPM_UnitPrice());
                                            }
                                        } else {
                                            msg.setPD_Discount(1.0);
                                            msg.setHasvipDiscount(false);
                                            msg.setJisuanPrice(msg.getPM_UnitPrice());
                                        }
                                    } else {
                                        msg.setPD_Discount(1.0);
                                        msg.setHasvipDiscount(false);
                                        msg.setJisuanPrice(msg.getPM_UnitPrice());
                                    }
                                }
                                break;
                            // Type 20 charges every second item the special amount.
                            case 20:
                                if (msg.getPM_SpecialOfferMoney() != -1) {
                                    //商品有买几件满足金额
                                    double pmNumber = msg.getNum();
                                    double allprice = CommonUtils.multiply(pmNumber, msg.getPM_UnitPrice());
                                    // Every second item is charged the special amount and the rest
                                    // the unit price. For example, 3 items at 10 with special 6:
                                    // offerCount = 1, (6 + 2 × 10) / 30 ≈ 0.867. A fractional
                                    // quantity such as 2.5 still gives offerCount = 1. A quantity
                                    // of 0 makes allprice 0, so the division gives NaN.
                                    int offerCount = (int) (pmNumber / 2);
                                    double offerPrice = CommonUtils.multiply(offerCount, msg.getPM_SpecialOfferMoney());
                                    double regularCount = pmNumber - offerCount;
                                    double regularPrice = CommonUtils.multiply(regularCount, msg.getPM_UnitPrice());
                                    msg.setPD_Discount((offerPrice + regularPrice) / allprice);
                                    msg.setHasvipDiscount(false);
                                    msg.setJisuanPrice(msg.getPM_UnitPrice());
                                } else {
                                    if (vip) {
                                        if (!TextUtils.isEmpty(msg.getPM_MemPrice())) {
                                            msg.setPD_Discount(1.0);
                                            msg.setHasvipDiscount(true);
                                            msg.setJisuanPrice(Double.parseDouble(msg.getPM_MemPrice()));
                                        } else if (mPD_Discount > 0 && (msg.getPM_IsService() != 4)) {
                                            if (CommonUtils.div(mPD_Discount, 100, 2) > (msg.getPM_MinDisCountValue())) {
                                                msg.setPD_Discount(CommonUtils.div(mPD_Discount, 100, 2));
                                                msg.setHasvipDiscount(true);
                                                msg.setJisuanPrice(msg.getPM_UnitPrice());
                                            } else {
                                                msg.setPD_Discount(msg.getPM_MinDisCountValue());
                                                msg.setHasvipDiscount(true);
                                                msg.setJisuanPrice(msg.getPM_UnitPrice());
                                            }
                                        } else {
                                            msg.setPD_Discount(1.0);
                                            msg.setHasvipDiscount(false);
                                            msg.setJisuanPrice(msg.getPM_UnitPrice());
                                        }
                                    } else {
                                        msg.setPD_Discount(1.0);
                                        msg.setHasvipDiscount(false);
                                        msg.setJisuanPrice(msg.getPM_UnitPrice());
                                    }
                                }
                                break;
                            // Type 21 discounts every second item by the special rate.
                            case 21:
                                if (pm_specialOfferValue > 0 && pm_specialOfferValue < 1) {
                                    //商品有买几件打折
                                    double pmNumber = msg.getNum();
                                    // Every second item is charged the unit price times the offer
                                    // rate, floored at the minimum discount. For example, 4 items
                                    // at 10 with rate 0.5: offerCount = 2, (2 × 5 + 2 × 10) / 40
                                    // = 0.75.
                                    int offerCount = (int) (pmNumber / 2);
                                    double allprice = CommonUtils.multiply(pmNumber, msg.getPM_UnitPrice());
                                    if (msg.getPM_SpecialOfferValue() > msg.getPM_MinDisCountValue()) {
                                        double offerPrice = CommonUtils.multiply(offerCount, CommonUtils.multiply(msg.getPM_UnitPrice(), msg.getPM_SpecialOfferValue()));
                                        double regularCount = pmNumber - offerCount;
                                        double regularPrice = CommonUtils.multiply(regularCount, msg.getPM_UnitPrice());
                                        msg.setPD_Discount((offerPrice + regularPrice) / allprice);
                                        msg.setHasvipDiscount(false);
                                        msg.setJisuanPrice(msg.getPM_UnitPrice());
                                    } else {
                                        double offerPrice = CommonUtils.multiply(offerCount, CommonUtils.multiply(msg.getPM_UnitPrice(), msg.getPM_MinDisCountValue()));
                                        double regularCount = pmNumber - offerCount;
                                        double regularPrice = CommonUtils.multiply(regularCount, msg.getPM_UnitPrice());
                                        msg.setPD_Discount((offerPrice + regularPrice) / allprice);
                                        msg.setHasvipDiscount(false);
                                        msg.setJisuanPrice(msg.getPM_UnitPrice());
                                    }
                                } else {
                                    if (vip) {
                                        if (!TextUtils.isEmpty(msg.getPM_MemPrice())) {
                                            msg.setPD_Discount(1.0);
                                            msg.setHasvipDiscount(true);
                                            msg.setJisuanPrice(Double.parseDouble(msg.getPM_MemPrice()));
                                        } else if (mPD_Discount > 0 && (msg.getPM_IsService() != 4)) {
                                            if (CommonUtils.div(mPD_Discount, 100, 2) > (msg.getPM_MinDisCountValue())) {
                                                msg.setPD_Discount(CommonUtils.div(mPD_Discount, 100, 2));
                                                msg.setHasvipDiscount(true);
                                                msg.setJisuanPrice(msg.getPM_UnitPrice());
                                            } else {
                                                msg.setPD_Discount(msg.getPM_MinDisCountValue());
                                                msg.setHasvipDiscount(true);
                                                msg.setJisuanPrice(msg.getPM_UnitPrice());
                                            }
                                        } else {
                                            msg.setPD_Discount(1.0);
                                            msg.setHasvipDiscount(false);
                                            msg.setJisuanPrice(msg.getPM_UnitPrice());
                                        }
                                    } else {
                                        msg.setPD_Discount(1.0);
                                        msg.setHasvipDiscount(false);
                                        msg.setJisuanPrice(msg.getPM_UnitPrice());
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    }
                } else {
                    // Without a promotion type, the order is the same as for type 0.
                    if (msg.getPM_SpecialOfferMoney() != -1) {
                        //商品有特价金额
                        msg.setPD_Discount(msg.getPM_SpecialOfferMoney() / msg.getPM_UnitPrice());
                        msg.setHasvipDiscount(false);
                        msg.setJisuanPrice(msg.getPM_UnitPrice());
                    } else {
                        if (msg.getPM_SpecialOfferValue() > 0) {
                            //商品有特价折扣
                            if (msg.getPM_SpecialOfferValue() > msg.getPM_MinDisCountValue()) {
                                msg.setPD_Discount(msg.getPM_SpecialOfferValue());
                                msg.setHasvipDiscount(false);
                                msg.setJisuanPrice(msg.getPM_UnitPrice());
                            } else {
                                msg.setPD_Discount(msg.getPM_MinDisCountValue());
                                msg.setHasvipDiscount(false);
                                msg.setJisuanPrice(msg.getPM_UnitPrice());
                            }
                        }else {
                            if (vip) {
                                if (!TextUtils.isEmpty(msg.getPM_MemPrice())) {
                                    msg.setPD_Discount(1.0);
                                    msg.setHasvipDiscount(true);
                                    msg.setJisuanPrice(Double.parseDouble(msg.getPM_MemPrice()));
                                } else if (mPD_Discount>0&&(msg.getPM_IsService() != 4)) {
                                        if (CommonUtils.div(mPD_Discount,100,2)> msg.getPM_MinDisCountValue()) {
                                            msg.setPD_Discount(CommonUtils.div(mPD_Discount,100,2));
                                            msg.setHasvipDiscount(true);
                                            msg.setJisuanPrice(msg.getPM_UnitPrice());
                                        }else {
                                            msg.setPD_Discount(msg.getPM_MinDisCountValue());
                                            msg.setHasvipDiscount(true);
                                            msg.setJisuanPrice(msg.getPM_UnitPrice());
                                        }
                                } else {
                                    msg.setPD_Discount(1.0);
                                    msg.setHasvipDiscount(false);
                                    msg.setJisuanPrice(msg.getPM_UnitPrice());
                                }
                            }else {
                                msg.setPD_Discount(1.0);
                                msg.setHasvipDiscount(false);
                                msg.setJisuanPrice(msg.getPM_UnitPrice());
                            }

                        }

                    }
                }
            }else {
                // An empty GID marks a quick-cash amount. With a member whose group has
                // VG_IsDiscount 1, the group's DS_Value becomes the discount.
                if ("".equals(msg.getGID())) {
                    if (vip) {
                        if (mVipMsg != null && mVipMsg.getVG_IsDiscount() == 1) {
                            msg.setPD_Discount(mVipMsg.getDS_Value());
                            msg.setHasvipDiscount(true);
                            msg.setJisuanPrice(msg.getPM_UnitPrice());
                        } else {
                            msg.setPD_Discount(1.0);
                            msg.setHasvipDiscount(false);
                            msg.setJisuanPrice(msg.getPM_UnitPrice());
                        }
                    } else {
                        msg.setPD_Discount(1.0);
                        msg.setHasvipDiscount(false);
                        msg.setJisuanPrice(msg.getPM_UnitPrice());
                    }
                } else {
                    // Rows that allow no discount take only the member price, and only while the
                    // "vip" preference is on.
                    if (vip && !NullUtils.noNullHandle(msg.getPM_MemPrice()).toString().equals("")) {//会员制无折扣
                        msg.setPD_Discount(1.0);
                        msg.setHasvipDiscount(true);
                        msg.setJisuanPrice(Double.parseDouble(msg.getPM_MemPrice()));
                    } else {
                        msg.setPD_Discount(1.0);
                        msg.setHasvipDiscount(false);
                        msg.setJisuanPrice(msg.getPM_UnitPrice());
                    }
                }
            }
            // The paid total is price × quantity × discount, for example 10 × 3 × 0.8 = 24.
            msg.setAllprice(CommonUtils.multiply(CommonUtils.multiply(msg.getJisuanPrice(),msg.getNum()),msg.getPD_Discount()));
            // The gross total always uses the unit price, whatever price was used above.
            msg.setTotalPrice(CommonUtils.multiply(msg.getPM_UnitPrice(), msg.getNum()));
        } else {
            // Rows carrying the whole-order discount are recomputed from the unit price with
            // allDiscount, for example 10 × 2 × 0.9 = 18. With allDiscount at -1 their stored
            // totals are left as they are.
            if (allDiscount != -1) {
                msg.setJisuanPrice(msg.getPM_UnitPrice());
                msg.setAllprice(CommonUtils.multiply(CommonUtils.multiply(msg.getJisuanPrice(), msg.getNum()), allDiscount));
                msg.setTotalPrice(CommonUtils.multiply(msg.getPM_UnitPrice(), msg.getNum()));
            }

        }


    }

    /**
     * Empties the cart and redraws it without recomputing the totals.
     */
    public void clearShopLeft() {
        mShopLeftList.clear();
        mShopLeftAdapter.notifyDataSetChanged();

    }

    /**
     * Adds one counted item. It returns false when the item cannot join the cart or has no uses
     * left.
     */
    public boolean addCashierList(JiCiBean model) {
        mShopLeftAdapter.setType(1);
        if (mShopLeftList.size() > 0) {
            for (ShopMsg msg : mShopLeftList) {
                // A counted item can only join a cart made entirely of counted items.
                if (msg.getJiciGoods() != 1) {
                    ToastUtils.showLong("计次消费不能和其它消费同时进行");
                    return false;
                }
            }
        }

        // MCA_HowMany is the remaining count, and a value of 0 or less is refused.
        if (model.getMCA_HowMany() <= 0) {
            ToastUtils.showLong("计次次数不足");
            return false;
        }


        ShopMsg msg = new ShopMsg();
        msg.setGID(model.getGID());
        // addShopLeftList replaces this quantity: a new row starts at 1, and a matching row goes
        // up by 1.
        msg.setNum(model.getMCA_HowMany());
        // Service type 5 is not 1, so addShopLeftList merges repeats of the same GID into one row.
        msg.setPM_IsService(5);
        msg.setPM_WhetherToWeigh(0);
        msg.setPM_Name(model.getSG_Name());
        // The other add paths check this flag to keep counted items and other items apart.
        msg.setJiciGoods(1);
        msg.setPM_Metering(model.getSG_Metering());
        msg.setPM_UnitPrice(model.getSG_Price());
        msg.setPM_SimpleCode(model.getSG_Code());
        msg.setSG_Price(model.getSG_Price());
        msg.setSG_GID(model.getSG_GID());
        msg.setSGC_ClasName(model.getSGC_ClasName());
        msg.setWR_GID(model.getWR_GID());
        msg.setCC_Time(model.getMCA_OverTime());
        msg.setWR_Name(model.getWR_Name());
        msg.setMCA_HowMany(model.getMCA_HowMany());
        msg.setPM_BigImg(model.getPM_BigImg());
        msg.setRegularResiduals(model.getRegularResiduals());
        msg.setMCA_TotalCharge(model.getMCA_TotalCharge());
        msg.init();
        addShopLeftList(msg, 1);

        return true;
    }

    /**
     * Adds one gift for points exchange. The gift's point cost is stored as the unit price, so
     * cart totals come out in points.
     */
    public boolean addCashierList(GiftManagerBean.DataListBean bean) {
        mShopLeftAdapter.setType(3);

        double number = 1.0;

        //获取0库存
        // Stock is checked only when the zero-stock flag is set. Otherwise any count, including 0
        // or negative, is accepted with a quantity of 1.
        if (BasicSwitchPresenter.isZeroStock) {
            if (bean.getGM_Acount() <= 0) {
                ToastUtils.showLong("礼品数量不足");
                return false;
            }


            // Stock under 1 limits the added quantity, so 0.5 in stock adds 0.5.
            if (bean.getGM_Acount() < 1) {
                number = bean.getGM_Acount();
            }


        }

        ShopMsg msg = new ShopMsg();
        msg.setGID(bean.getGID());
        msg.setPM_IsService(2);
        // As with counted items, addShopLeftList replaces this quantity with number, or adds
        // number to a matching row.
        msg.setNum(bean.getGM_Acount());
        msg.setPmNumber(bean.getGM_Acount());
        msg.setPM_WhetherToWeigh(0);
        msg.setPM_Name(bean.getGM_Name());
        msg.setPT_Name(bean.getGT_Name());
        msg.setPM_BigImg(bean.getGM_PictureUrl());
        msg.setPM_SimpleCode(bean.getGM_Code());
        msg.setPM_Metering(bean.getGM_Metering());
        msg.setPM_UnitPrice(bean.getGM_Integral());
        msg.init();
        addShopLeftList(msg, number);

        return true;


    }

    /**
     * Adds a goods item from the goods picker or the empty-code dialog. Depending on the item it
     * is weighed, added directly, or fetched with its spec group for the spec dialog. skipScale
     * true skips the weighing step.
     */
    public void addCashierList(ShopMsg shopMsg, boolean skipScale) {
        mShopLeftAdapter.setType(mGoodsShopType);

        // A cart that holds only a quick-cash row accepts nothing else, with no message.
        if (mShopLeftList.size() == 1 && TextUtils.isEmpty(mShopLeftList.get(0).getGID())) {
            return;
        } else {
            if (mShopLeftList.size() > 0) {
                for (ShopMsg mShopLeftListBean : mShopLeftList) {
                    // A cart with counted rows refuses goods, with a toast.
                    if (mShopLeftListBean.getJiciGoods() == 1) {
                        ToastUtils.showLong("计次消费不能和其它消费同时进行");
                        return;
                    }
                }
            }
        }
        double addnum = 1;
        // With zero-stock checking on, physical goods (PM_IsService 0) need stock above 0. Stock
        // under 1, such as 0.3, caps the quantity at that amount.
        if (BasicSwitchPresenter.isZeroStock && shopMsg.getPM_IsService() == 0) {
            if (shopMsg.getStock_Number() > 0) {
                if (shopMsg.getStock_Number() < 1) {
                    addnum = shopMsg.getStock_Number();
                }
            } else {
                ToastUtils.showLong("当前库存不足");
                return;
            }
        }
        // Top-up rows get an expiry date from PM_ExpireTime: unit "年" goes through
        // getFutureDateYear, "月" through getFutureDateMonth and any other unit through
        // getFutureDate. No unit, or a time of null or 0, means no expiry.
        if (mGoodsShopType == 2) {
            if (TextUtils.isEmpty(shopMsg.getPM_ExpiryTimeUnit())) {
                shopMsg.setCC_Time("");
            } else {
                if (shopMsg.getPM_ExpireTime() != null && shopMsg.getPM_ExpireTime() != 0) {
                    String time = "";
                    if ("年".equals(shopMsg.getPM_ExpiryTimeUnit())) {
                        time = DateTimeUtil.getFutureDateYear(shopMsg.getPM_ExpireTime());
                    } else if ("月".equals(shopMsg.getPM_ExpiryTimeUnit())) {
                        time = DateTimeUtil.getFutureDateMonth(shopMsg.getPM_ExpireTime());
                    } else {
                        time = DateTimeUtil.getFutureDate(shopMsg.getPM_ExpireTime());
                    }
                    shopMsg.setCC_Time(time);
                } else {
                    shopMsg.setCC_Time("");
                }
            }
        }

        // Weighing applies only to physical weight goods, only while the sales-scale setting is
        // on, and only when skipScale is false.
        boolean isWeightGoods = CommonUtils.checkWeightGood(shopMsg.getPM_Metering());
        if (GetPrintSet.SALES_IS_SHOW && isWeightGoods && !skipScale
                && shopMsg.getPM_IsService() == 0) {
            // Both cache flags are strings compared with "true", and a missing key reads as
            // "false".
            boolean showWeigh = TextUtils.equals("true", CacheDoubleUtils.getInstance().
                    getString("SHOWWEIGH", "false"));
            boolean showWeighCashier = TextUtils.equals("true", CacheDoubleUtils.getInstance().
                    getString("SHOWWEIGHCASHIER", "false"));
            // With neither flag on, the item is not added and the cashier is asked to turn on the
            // scale.
            if (showWeigh || showWeighCashier) {
                // SHOWWEIGH asks for the weight in a dialog. Otherwise SHOWWEIGHCASHIER takes the
                // weight shown on screen.
                if (showWeigh) {
                    // The presenter is shut down before the dialog opens. An answer reconnects the
                    // scale on every device type, while dismissing reconnects it only when
                    // IS_SUNMI_POS_DEVICE is set.
                    if (null != scalePresenter) {
                        scalePresenter.onDestroy();
                    }
                    whetherToWeighNewDialog = new WhetherToWeighNewDialog(getActivity(), shopMsg,
                            new InterfaceBack() {
                                @Override
                                public void onResponse(Object weight) {
                                    //称毛重获取
                                    if (MyApplication.IS_SUNMI_POS_DEVICE) {
                                        initSunMiScales();
                                    } else {
                                        initScaleLister();
                                    }
                                    // The dialog answers with the weight as text, parsed with
                                    // BigDecimal, and the caller's shopMsg takes that quantity
                                    // too. Text that does not parse adds nothing.
                                    if (!TextUtils.isEmpty(weight.toString())) {
                                        try {
                                            BigDecimal num = new BigDecimal(weight.toString());
                                            shopMsg.setNum(num.doubleValue());
                                            addShopLeftList(shopMsg, num.doubleValue());
                                        } catch (NumberFormatException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                }
                            });

                    whetherToWeighNewDialog.show();
                    whetherToWeighNewDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            if (MyApplication.IS_SUNMI_POS_DEVICE) {
                                initSunMiScales();
                            }
                        }
                    });
                } else {
                    //直接使用电子秤的毛重
                    if (!TextUtils.isEmpty(tv_scale_weight.getText().toString())) {
                        try {
                            // The displayed weight becomes the quantity when it is above 0. Zero,
                            // a negative value or unreadable text falls back to addnum.
                            BigDecimal num = new BigDecimal(tv_scale_weight.getText().toString());
                            if (Double.compare(num.doubleValue(), 0) <= 0) {
                                addShopLeftList(shopMsg, addnum);
                            } else {
                                //有毛重
                                shopMsg.setNum(num.doubleValue());
                                addShopLeftList(shopMsg, num.doubleValue());
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            addShopLeftList(shopMsg, addnum);
                        }
                    } else {
                        addShopLeftList(shopMsg, addnum);
                    }

                }
            } else {
                ToastUtils.showLong("请开启电子秤");
            }
        } else if (shopMsg.getPM_IsService() == 3 || (shopMsg.getPM_IsService() == 0
                && ((Double.valueOf(shopMsg.getGroupCount()) == 1)
                || (Double.valueOf(shopMsg.getGroupCount()) == 0)))) {
            // Service type 3, or physical goods with a group count of 0 or 1, has no specs and is
            // added directly. With hardware setup on and PM_WhetherToWeigh 1 the item's own
            // quantity is kept; otherwise addnum is used.
            if (GetPrintSet.HARDWARE_SETUP_IS_OPEN && shopMsg.getPM_WhetherToWeigh() == 1) {
                addShopLeftList(shopMsg, shopMsg.getNum());
            } else {
                addShopLeftList(shopMsg, addnum);
            }
        } else if ((Double.valueOf(shopMsg.getGroupCount()) == 1)
                || (Double.valueOf(shopMsg.getGroupCount()) == 0)) {
            // Other service types without specs arrive here.
            if (GetPrintSet.HARDWARE_SETUP_IS_OPEN
                    && shopMsg.getPM_WhetherToWeigh() == 1
                    && shopMsg.getPM_IsService() == 0) {
                addShopLeftList(shopMsg, shopMsg.getNum());
            } else {
                addShopLeftList(shopMsg, addnum);
            }
        } else {
            // Items with several specs fetch their group members by PM_GroupGID, and the cashier
            // picks one in the spec dialog. The loading dialog stays up during the request.
            homeActivity.dialog.show();
            RequestParams params = new RequestParams();
            params.put("GroupGID", shopMsg.getPM_GroupGID());
            // A final copy of addnum, for use inside the callback.
            double finalAddnum = addnum;
            AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.GROUPGOODS_LIST, params, new CallBack() {
                @Override
                public void onResponse(BaseRes res) {
                    homeActivity.dialog.dismiss();
                    List<ShopMsg> listshop = res.getData(new TypeToken<List<ShopMsg>>() {
                    }.getType());

                    //拿到当前所有数据，进行规格筛选
                    showGoodsModelDialog(listshop, finalAddnum);
                }
            });
        }

    }

    /**
     * The cart row is built from a Gson copy of shopMsg, so the edits below never change the object
     * the caller passed in.
     */
    private void addShopLeftList(ShopMsg shopMsg, double addnum) {
        String json = GsonUtils.getGson().toJson(shopMsg);
        ShopMsg msg = GsonUtils.getGson().fromJson(json, ShopMsg.class);
        // The copy leaves out the transient badge fields, which the line editor reads.
        msg.init();
        // Weight goods under the sales-scale setting never merge with an existing row: each
        // weighing becomes a row of its own.
        boolean isWeightGoods = CommonUtils.checkWeightGood(msg.getPM_Metering());
        double num = 0;
        // Clears the check flag of each row visited and looks for a row with the same GID that is
        // neither a gift nor a PM_IsService 1 row. The last such row wins and becomes leftpos.
        for (ShopMsg listBean : mShopLeftList) {
            listBean.setCheck(false);
            if (msg.getGID().equals(listBean.getGID()) && !listBean.isIsgive()) {
                if (listBean.getPM_IsService() == 1) {
                    continue;
                }
                if (GetPrintSet.SALES_IS_SHOW && isWeightGoods) {
                    break;
                }
                num = listBean.getNum();
                leftpos = mShopLeftList.indexOf(listBean);
                listBean.setCheck(true);
            }
        }
        // A weighed physical item takes addnum as its whole quantity; other items add it to the
        // matched row's quantity.
        if (GetPrintSet.SALES_IS_SHOW && isWeightGoods && msg.getPM_IsService() == 0) {
            msg.setNum(addnum);
        } else {
            msg.setNum(num + addnum);
        }
        // A quantity of 0 means no row matched, so the new row goes to the top and is selected.
        if (num == 0) {
            leftpos = 0;
            msg.setCheck(true);
            //组合商品,如果有包含组合商品
            if (!TextUtils.isEmpty(msg.getPC_ProductJson())) {
                // A combination item lists its parts in PC_ProductJson. They become sub rows tied
                // to this row's GID, and JSON that does not parse leaves the row without them.
                msg.setType(1);
                try {
                    JSONArray array = new JSONArray(msg.getPC_ProductJson());
                    msg.setTcGoods(forJSONArray(array, msg.getGID()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // A new row takes on the active whole-order discount and is marked as changed so that
            // jisuanDiscount keeps that discount.
            if (allDiscount != -1) {
                msg.setPD_Discount(allDiscount);
                msg.setIschanged(true);
            }
            // New rows also take on the whole-order commission staff and rates.
            if (mTcGID != null) {
                msg.setEM_GIDList(mTcGID);
            }
            if (mTcProportion != null) {
                msg.setGOD_Proportion(mTcProportion);
            }
            if (!TextUtils.isEmpty(mEmNameList)) {
                msg.setEM_NameList(mEmNameList);
            }
            // Index 0 keeps the newest row at the top, which matches leftpos 0 set above.
            mShopLeftList.add(0, msg);
            updateBntGetOrder();
        } else {
            // This updates the matched row in place. msg is not added in this case.
            mShopLeftList.get(leftpos).setNum(CommonUtils.add(num, addnum));
        }
        // On devices with neither flag, the unit price is sent to the serial price display through
        // the parent's port. Without that port the method returns at this point.
        if (!MyApplication.IS_SUNMI_POS_DEVICE && !MyApplication.IS_LANDI_POS_DEVICE) {
            String pm_unitPrice = String.valueOf(msg.getPM_UnitPrice());
            if (TextUtils.isEmpty(pm_unitPrice) || null == mfg.mSerialPortManager) {
                return;
            }
            byte[] showByte = PriceShowUtil.getShowByte(pm_unitPrice, '1');
            mfg.mSerialPortManager.sendBytes(showByte);
        }
        // Recounts and redraws, then prices the newly selected row at the current weight.
        jisuanAllPrice();
        mShopLeftAdapter.notifyDataSetChanged();

        calculateByScale();
    }

    //数组转数组
    private List<ShopMsg> forJSONArray(JSONArray array, String gid) {
        // Each array element needs GID, PM_Name, PM_Number, PM_UnitPrice, PM_Amount and
        // PM_FixedIntegralValue; an element missing any of them is logged and skipped. Sub rows
        // get discount 1 and type 2.
        List<ShopMsg> list = new ArrayList<>();
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                try {
                    JSONObject obj = array.getJSONObject(i);
                    ShopMsg bean = new ShopMsg();
                    bean.setGID(obj.getString("GID"));
                    bean.setPM_Name(obj.getString("PM_Name"));
                    bean.setNum(obj.getDouble("PM_Number"));
                    bean.setPM_UnitPrice(obj.getDouble("PM_UnitPrice"));
                    bean.setAllprice(obj.getDouble("PM_Amount"));
                    bean.setPM_FixedIntegralValue(obj.getDouble("PM_FixedIntegralValue"));
                    bean.setPD_Discount(1);
                    bean.setType(2);
                    bean.setBelongCombo(gid);
                    list.add(bean);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }


    /**
     * Builds spec groups from the cached models, enabling only the specs that some group member
     * offers, then opens the picker. The chosen member goes into the cart with finalAddnum.
     */
    private void showGoodsModelDialog(List<ShopMsg> listCopy, double finalAddnum) {
        // A second call while the dialog is still open does nothing.
        if (modelDialog == null || !modelDialog.isShowing()) {
            // 根据接口返回的商品型号，获取可以售卖的规格列表；
            if (allModelList != null) {
                // The flags are reset first because allModelList is shared between calls.
                for (int i = 0; i < allModelList.size(); i++) {
                    allModelList.get(i).setChecked(false);
                    allModelList.get(i).setEnable(false);
                }
                // PM_Modle lists a member's specs separated by "|", so "A|B" enables the models
                // whose PM_Properties are "A" or "B".
                for (ShopMsg shopMsg : listCopy) {
                    if (!TextUtils.isEmpty(shopMsg.getPM_Modle())) {
                        String[] split = shopMsg.getPM_Modle().split("\\|");
                        for (String s : split) {
                            for (GoodsModelBean goodsModelBean : allModelList) {
                                if (s.equals(goodsModelBean.getPM_Properties())) {
                                    goodsModelBean.setEnable(true);
                                }
                            }
                        }
                    }
                }
                modelList.clear();
                // With one model or fewer nothing is grouped, so no spec groups are offered.
                if (allModelList != null && allModelList.size() > 1) {
                    for (int i = 0; i < allModelList.size(); i++) {
                        // Type-0 entries are group headers. Each starts a group, and the enabled
                        // models with the same PM_Name are appended to it.
                        if (allModelList.get(i).getPM_Type() == 0) {
                            List<GoodsModelBean> groupModelList = new ArrayList<>();
                            groupModelList.add(allModelList.get(i));
                            modelList.add(groupModelList);
                        }
                    }
                    for (int i = 0; i < allModelList.size(); i++) {
                        for (int j = 0; j < modelList.size(); j++) {
                            if (modelList.get(j).get(0).getPM_Name().equals(allModelList.get(i).getPM_Name())) {
                                if (allModelList.get(i).isEnable()) {
                                    modelList.get(j).add(allModelList.get(i));
                                }
                            }
                        }
                    }
                }
                //剔除规格组中规格全部无货的选择列表
                for (int i = 0; i < modelList.size(); i++) {
                    // A group stays only if it holds an enabled non-header model. The first such
                    // model is pre-checked, and the header is then removed from the group.
                    boolean noRemove = false;
                    for (int j = 0; j < modelList.get(i).size(); j++) {
                        if (modelList.get(i).get(j).isEnable() && modelList.get(i).get(j).getPM_Type() != 0) {
                            noRemove = true;
                            modelList.get(i).get(j).setChecked(true);
                            break;
                        }
                    }
                    // Removing a group shifts the next one into index i, hence the i--.
                    if (!noRemove) {
                        modelList.remove(i);
                        i--;
                    } else {
                        modelList.get(i).remove(0);
                    }
                }
                // Closes the loading dialog that was shown before the group request.
                homeActivity.dialog.dismiss();
                //显示规格选择弹窗
                modelDialog = GoodsModelDialog.goodsModelDialog(getActivity(), modelList, listCopy, BasicSwitchPresenter.isZeroStock, new InterfaceBack() {
                    @Override
                    public void onResponse(Object obj) {
                        ShopMsg shopMsg = (ShopMsg) obj;
                        // Like any new row, the chosen member needs init before it is added with
                        // the quantity worked out earlier.
                        shopMsg.init();
                        addShopLeftList(shopMsg, finalAddnum);
                    }
                });
            } else {
                // With no models cached, the cashier is asked to try again and a new download
                // starts.
                ToastUtils.showLong("没有获取到规格列表，请稍后再尝试");
                getProductModel();
            }

        }
    }

    /**
     * Looks up the member by card. A null answer changes nothing.
     */
    final void initVIP(String vipCard) {
        new ImpOnlyVipMsg().vipMsg(vipCard, new InterfaceBack<VipInfoMsg>() {

            @Override
            public void onResponse(VipInfoMsg value) {
                mVipMsg = value;
                if (mVipMsg != null) {
                    selectedVIP(mVipMsg);
                }
            }
        });
    }

    /**
     * 初始化或清楚会员信息
     */
    @Override
    public void showOrHideVipInfo(VipInfoMsg vipInfoMsg) {
        // Empties the search box and passes the member, or null, to the counted list before
        // updating the panel.
        mEtLoginAccount.setText("");
        if (jcxfListFragment != null) {
            jcxfListFragment.setVipMsg(vipInfoMsg);
        }
        mVipMsg = vipInfoMsg;
        if (mVipMsg != null) {
            ll_member_info.setVisibility(View.VISIBLE);
            // The avatar loads through Glide with a placeholder, a center crop and a
            // rounded-corner transform, and is cached on disk.
            Glide.with(getContext())
                    .load(ImgUrlTools.obtainUrl(NullUtils.noNullHandle(mVipMsg.getVIP_HeadImg()).toString()))
                    .placeholder(R.mipmap.member_head_nohead)
                    .transform(new CenterCrop(), new GlideTransform.GlideCornersTransform(getContext(), 4))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(iv_member_img);
            tv_member_name.setText(NullUtils.noNullHandle(mVipMsg.getVIP_Name()).toString());
            tv_member_level.setText(NullUtils.noNullHandle(mVipMsg.getVG_Name()).toString());
            // The card number is shown masked through getHidePhone.
            tv_member_phone.setText(CommonUtils.getHidePhone(NullUtils.noNullHandle(mVipMsg.getVCH_Card()).toString()));
            tv_member_blance.setText(NullUtils.noNullHandle(mVipMsg.getMA_AvailableBalance()).toString());
            tv_member_integral.setText(NullUtils.noNullHandle(mVipMsg.getMA_AvailableIntegral()).toString());
        } else {
            // With null the panel is hidden, and its text fields keep their old values.
            ll_member_info.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the cart with the rows of a retrieved order. No notify or recount happens here.
     */
    final void initGetOrder(List<ShopMsg> getOrderLeft) {
        mShopLeftList.clear();
        if (getOrderLeft != null) {
            mShopLeftList.addAll(getOrderLeft);
        }
        updateBntGetOrder();
    }

    /**
     * Posts one sticky count event per row: counted rows send EventBusUpdateJCShopCount, and other
     * rows send EventBusUpdateShopCount with type 1.
     */
    final void resetShopNum() {
        if (mShopLeftList != null && mShopLeftList.size() > 0) {
            for (int i = 0; i < mShopLeftList.size(); i++) {
                if (mShopLeftList.get(i).getJiciGoods() == 1) {
                    EventBusUpdateJCShopCount shopCount = new EventBusUpdateJCShopCount();
                    shopCount.setShopId(mShopLeftList.get(i).getGID());
                    shopCount.setShopCount(mShopLeftList.get(i).getNum());
                    EventBus.getDefault().postSticky(shopCount);
                } else {
                    EventBusUpdateShopCount shopCount = new EventBusUpdateShopCount();
                    shopCount.setShopId(mShopLeftList.get(i).getGID());
                    shopCount.setShopCount(mShopLeftList.get(i).getNum());
                    shopCount.setType(1);
                    EventBus.getDefault().postSticky(shopCount);
                }

            }
        }
    }

    /**
     * Opens PayDialog with the cart and its totals. Its callback always clears the remark, the
     * whole-order discount and the commission first; a non-null response is treated as a completed
     * order, while null takes the else branch at the end.
     */
    private void toJieSuan(final String orderCode, final String orderTime, ArrayList<ShopMsg> shopMsgList, final PayDialog.OrderType orderType) {
        payDialog = new PayDialog(getActivity(), 1, totalMoney, allmoney, tvNumTotal.getText().toString(), mVipMsg, shopMsgList, orderTime, orderCode, orderType, mRemark, new InterfaceBack() {
            @Override
            public void onResponse(Object response) {
                payDialog.dismiss();
                mRemark = "";
                inputRemark.setText("");
                inputRemark.setVisibility(View.GONE);
                allDiscount = -1;
                mInputAllDiscount.setText("");
                mInputAllDiscount.setVisibility(View.GONE);
                mTcGID = null;
                mTcProportion = null;
                mEmNameList = "";
                mInputAllTc.setText("");
                mInputAllTc.setVisibility(View.GONE);
                if (response != null) {
                    // Resets the serial price display on devices with neither flag.
                    if (!MyApplication.IS_SUNMI_POS_DEVICE && !MyApplication.IS_LANDI_POS_DEVICE &&
                            mfg.mSerialPortManager != null) {
                        //发送初始化指令
                        mfg.mSerialPortManager.sendBytes(EpsonPosPrinterCommand.ESC_INIT);
                    }
                    String orderNo = "";
                    String consignFlag = "";
                    String orderGid = "";
                    String printFlag = "";
                    // An array response must hold at least four entries: order GID, order number,
                    // consign flag and print flag. A plain response only carries the order GID,
                    // so printFlag stays empty and no receipt is printed.
                    if (response instanceof String[]) {//消费成功，是否有消费单信息
                        String[] strings = (String[]) response;
                        orderGid = strings[0];
                        orderNo = strings[1];
                        consignFlag = strings[2];
                        printFlag = strings[3];
                    } else {
                        orderGid = response.toString();
                    }
                    // Receipts print only when the print flag is "1". Offline, only SPXF and KSXF
                    // orders can be printed.
                    if (!TextUtils.isEmpty(printFlag) && "1".equals(printFlag)) {
                        if (MyApplication.offineLogin) {
                            switch (orderType) {
                                case SPXF:
                                    new HttpGetPrintContents.OFFINE_SPXF_PrintDataAsyncTask().execute(orderGid);
                                    break;
                                case KSXF:
                                    new HttpGetPrintContents.OFFINE_KSXF_PrintDataAsyncTask().execute(orderGid);
                                    break;
                            }
                        } else {
                            switch (orderType) {
                                case SPXF:
                                    HttpGetPrintContents.SPXF(getContext(), orderGid);
                                    break;
                                case KSXF:
                                    HttpGetPrintContents.KSXF(getContext(), orderGid);
                                    break;
                                case JCXF:
                                    HttpGetPrintContents.JCXF(getContext(), orderGid);
                                    break;
                                case HYCC:
                                    HttpGetPrintContents.HYCC(getContext(), orderGid);
                                    break;
                                case JFDH:
                                    HttpGetPrintContents.JFDH(getContext(), orderGid);
                                    break;
                            }
                        }

                    }
                    //是否启用标签打印小票连带打印
                    if (GetPrintSet.ISLABELCONNECT && GetPrintSet.LABELPRINT_IS_OPEN && GetPrintSet.LABEL_FOR_RECEIPTS_PRINT) {
                        // Labels are printed from the cart before it resets. A single class "全部"
                        // prints every row; otherwise a row prints when its PT_ID is in the class
                        // list. Each call passes GetPrintSet.LABEL_PRINT_NUM.
                        for (int i = 0; i < mShopLeftList.size(); i++) {
                            if (GetPrintSet.LABEL_CLASS_NAME != null && GetPrintSet.LABEL_CLASS_NAME.size() > 0) {
                                if (GetPrintSet.LABEL_CLASS_NAME.size() == 1 && "全部".equals(GetPrintSet.LABEL_CLASS_NAME.get(0))) {
                                    ConnectPrinter.labelPrint(mShopLeftList.get(i), GetPrintSet.LABEL_PRINT_NUM);
                                } else {
                                    for (String className : GetPrintSet.LABEL_CLASS_NAME) {
                                        if (className.equals(mShopLeftList.get(i).getPT_ID())) {
                                            ConnectPrinter.labelPrint(mShopLeftList.get(i), GetPrintSet.LABEL_PRINT_NUM);
                                            break;
                                        }
                                    }
                                }

                            }
                        }
                    }
                    // Like the labels above, the service check reads mShopLeftList, so it runs
                    // before the reset below clears the basket.
                    boolean isPopService = false;
                    // isPopService becomes true if any row has a PM_IsService other than 0.
                    for (int i = 0; i < mShopLeftList.size(); i++) {
                        if (mShopLeftList.get(i).getPM_IsService() != 0 && !isPopService) {
                            isPopService = true;
                        }
                    }
                    // A top-up stays in top-up mode and drops the member. Every other order type
                    // goes through resetCashier, which also drops the member.
                    if (orderType == PayDialog.OrderType.HYCC) {
                        resetCCGoodsList(false);
                    } else {
                        resetCashier(true);
                    }
                    // The consignment screen opens only online, only for SPXF with consign flag
                    // "1", and only when every row has PM_IsService 0.
                    if (!MyApplication.offineLogin && !TextUtils.isEmpty(consignFlag) && orderType == PayDialog.OrderType.SPXF && "1".equals(consignFlag)) {
                        if (!isPopService) {
                            mfg.cashierFragment.hide();
                            mfg.showConsignFragment();
                            mfg.consignFragment.setOrderData(orderNo);
                        }
                    }
                } else {
                    // On the null branch the serial display shows the first row's unit price
                    // again, or is reset when the cart is empty.
                    if (!MyApplication.IS_SUNMI_POS_DEVICE && !MyApplication.IS_LANDI_POS_DEVICE &&
                            mfg.mSerialPortManager != null) {
                        if (mShopLeftList.size() > 0) {
                            String unitPriceStr = String.valueOf(mShopLeftList.get(0).getPM_UnitPrice());
                            if (TextUtils.isEmpty(unitPriceStr)) {
                                return;
                            }
                            byte[] showBytes = PriceShowUtil.getShowByte(unitPriceStr, '1');
                            mfg.mSerialPortManager.sendBytes(showBytes);
                        } else {
                            //发送初始化指令
                            mfg.mSerialPortManager.sendBytes(EpsonPosPrinterCommand.ESC_INIT);
                        }

                    }
                }
            }
        });
        payDialog.show();
    }

    /**
     * Always hides the pending-order count badge.
     */
    public void updateBntGetOrder() {
        if (orderCountLayout != null) {
            orderCountLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Drops the member, clears the "vip" preference and resets the goods cart. isNeedVip is passed
     * on as the goods list's reset flag.
     */
    private void resetCashier(boolean isNeedVip) {
        mVipMsg = null;
        showOrHideVipInfo(mVipMsg);
        PreferenceHelper.write(getContext(), "yunshangpu", "vip", false);
        if (jcxfListFragment != null && jcxfListFragment.isShow()) {
            jcxfListFragment.setVipMsg(mVipMsg);
        }
        resetGoodsList(isNeedVip);
    }

    /**
     * Reloads the goods picker.
     */
    public void resetGoodslist() {
        goodsListFragment.obtainHomeShop(false, true);
    }

    /**
     * Adds a class tab to the goods picker; null does nothing.
     */
    public void addGoodsGroup(ClassMsg classMsg) {
        if (classMsg != null) {
            goodsListFragment.addTab(classMsg);
        }
    }

    /**
     * Switches to goods mode, resets, then clicks collect. The cart was just emptied, so the click
     * only clears the search box and stamps a new order time.
     */
    public void resetKsxfGoodList() {
        if (goodsListFragment != null && !goodsListFragment.isShow()) {
            goodsListFragment.show(mfg, R.id.right_fragment_jcxf);
            mGoodsShopType = 0;
        }
        resetGoodsList(false);
        tvShoukuan.performClick();
    }

    /**
     * Goods-mode reset: clears the whole-order discount, commission and cart, issues an "SP"
     * number, relabels collect as quick cash with tag 0, drops the row editor and empties the
     * customer display. mGoodsShopType and the remark are left as they are.
     */
    private void resetGoodsList(boolean isNeedReset) {
        if (timertask != null) {
            timertask.cancel();
            timertask = null;
        }
        allDiscount = -1;
        mInputAllDiscount.setText("");
        mInputAllDiscount.setVisibility(View.GONE);
        mTcGID = null;
        mTcProportion = null;
        mEmNameList = "";
        mInputAllTc.setText("");
        mInputAllTc.setVisibility(View.GONE);
        // The switches are read again, so a changed setting takes effect from this reset.
        if (SysSwitchRes.getSwitch(SysSwitchType.T928.getV()).getSS_State() == 1) {
            mRlAllDiscount.setVisibility(View.VISIBLE);
            mRlAllDiscount.setEnabled(false);
            tvDisCount.setEnabled(false);
        } else {
            mRlAllDiscount.setVisibility(View.GONE);
        }
        if (SysSwitchRes.getSwitch(SysSwitchType.T929.getV()).getSS_State() == 1) {
            mRlAllTc.setVisibility(View.VISIBLE);
            mRlAllTc.setEnabled(false);
            tvCommission.setEnabled(false);
        } else {
            mRlAllTc.setVisibility(View.GONE);
        }
        if (!MyApplication.IS_SUNMI_POS_DEVICE && !MyApplication.IS_LANDI_POS_DEVICE &&
                mfg.mSerialPortManager != null) {
            //发送初始化指令
            mfg.mSerialPortManager.sendBytes(EpsonPosPrinterCommand.ESC_INIT);
        }
        mShopLeftList.clear();
        mShopLeftAdapter.notifyDataSetChanged();
        // isNeedReset is passed straight to the goods picker's reload.
        goodsListFragment.obtainHomeShop(false, isNeedReset);
        order = CreateOrder.createOrder("SP");
        getOrderTime();
        tv_ordernum.setText(order);
        mTvHeji.setText("0.00");
        if (mGoodsShopType == 3) {
            tvHejiUnit.setText("积分");
        } else {
            tvHejiUnit.setText("￥");
        }
        tvGoodUnit.setText("数量");
        tvShoukuan.setEnabled(false);
        tvShoukuan.setTag(0);
        tvShoukuan.setText("快速收银[Enter]");
        tvNumTotal.setText("0");
        // An empty cart has no selected row.
        leftpos = -1;

        updateBntGetOrder();

        // Pending orders are available in goods mode. The other resets disable and hide this
        // button, and this one enables it again.
        bttGetOrder.setEnabled(true);
        // The editor is discarded so the next tap builds a new one.
        if (editCashierGoodsFragment != null) {
            editCashierGoodsFragment.hide();
            editCashierGoodsFragment = null;
        }

        if (MyApplication.IS_LANDI_POS_DEVICE) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("data", new ArrayList<ShopMsg>());
            bundle.putString("allmoney", "0.00");
            mDualScreen.sendDataBroadcast("com.weldetix.yushangpu.loaddata", bundle, null);
        } else {
            GuestShowPresentation.loadData(new ArrayList<ShopMsg>(), "0.00");
        }
        if (mShopLeftList.isEmpty()) {
            layoutNoGoods.setVisibility(View.VISIBLE);
            rl_remark.setEnabled(false);
            tvRemark.setEnabled(false);
            mRlAllDiscount.setEnabled(false);
            tvDisCount.setEnabled(false);
            mRlAllTc.setEnabled(false);
            tvCommission.setEnabled(false);
            tvShoukuan.setEnabled(false);
        } else {
            layoutNoGoods.setVisibility(View.GONE);
            rl_remark.setEnabled(true);
            tvRemark.setEnabled(true);
            mRlAllDiscount.setEnabled(true);
            tvDisCount.setEnabled(true);
            mRlAllTc.setEnabled(true);
            tvCommission.setEnabled(true);
            tvShoukuan.setEnabled(true);
        }
    }

    //重置计次消费
    public void resetJCGoodsList(boolean isHaveVip) {
        // Counted-mode reset: clears the whole-order state, remark and cart, shows the counted
        // list, draws a "JC" number and sets collect to "计次[Enter]" with tag 1. With isHaveVip
        // false the member is dropped too. Each view is null-checked before use.
        allDiscount = -1;
        if (mInputAllDiscount != null) {
            mInputAllDiscount.setText("");
            mInputAllDiscount.setVisibility(View.GONE);
        }
        mTcGID = null;
        mTcProportion = null;
        mEmNameList = "";
        if (mInputAllTc != null) {
            mInputAllTc.setText("");
            mInputAllTc.setVisibility(View.GONE);
        }
        if (inputRemark != null) {
            inputRemark.setText("");
            inputRemark.setVisibility(View.GONE);
        }
        mRemark = "";
        // Counted mode hides the whole-order discount entry whatever T928 says, while commission
        // still follows T929.
        if (mRlAllDiscount != null) {
            mRlAllDiscount.setVisibility(View.GONE);
        }
        if (SysSwitchRes.getSwitch(SysSwitchType.T929.getV()).getSS_State() == 1) {
            if (mRlAllTc != null) {
                mRlAllTc.setVisibility(View.VISIBLE);
                mRlAllTc.setEnabled(false);
            }
            if (tvCommission != null) {
                tvCommission.setEnabled(false);
            }
        } else {
            if (mRlAllTc != null) {
                mRlAllTc.setVisibility(View.GONE);
            }
        }

        mShopLeftList.clear();
        if (mShopLeftAdapter != null) {
            mShopLeftAdapter.notifyDataSetChanged();
        }

        // The counted list is left as the only list in the right pane.
        if (goodsListFragment != null && goodsListFragment.isShow()) {
            goodsListFragment.hide();
        }

        if (jfdhListFragment != null && jfdhListFragment.isShow()) {
            jfdhListFragment.hide();
        }

        if (hyccListFragment != null && hyccListFragment.isShow()) {
            hyccListFragment.hide();
        }

        // The counted list is built once, with the member held at that time. Later resets only
        // show it again or refresh it.
        if (jcxfListFragment == null) {
            jcxfListFragment = new JcxfGoodsListFragment(mfg, mVipMsg, new InterfaceBack() {
                @Override
                public void onResponse(Object response) {
                    // Its back callback returns to goods mode, but only if the goods list is not
                    // already showing.
                    if (goodsListFragment != null && !goodsListFragment.isShow()) {
                        goodsListFragment.show(mfg, R.id.right_fragment_jcxf);
                        mGoodsShopType = 0; //商品
                        resetGoodsList(true);
                    }
                }
            }, new JcxfGoodsListFragment.CallBackListener<JiCiBean>() {
                @Override
                public boolean add(JiCiBean item) {
                    // A counted item whose row has already reached its remaining count is refused:
                    // with MCA_HowMany 2 and a row at 2, add returns false.
                    for (ShopMsg shopMsg : mShopLeftList) {
                        if (TextUtils.equals(shopMsg.getGID(),
                                item.getGID()) && Double.compare(shopMsg.getNum(),
                                item.getMCA_HowMany()) >= 0) {
                            return false;
                        }
                    }
                    //添加商品
                    return addCashierList(item);
                }

                // Clearing the counted list empties the cart as well.
                @Override
                public void clear() {
                    clearShopLeft();
                }
            });
            jcxfListFragment.show(mfg, R.id.right_fragment_jcxf);
        } else if (!jcxfListFragment.isShow()) {
            jcxfListFragment.show(mfg, R.id.right_fragment_jcxf);
            jcxfListFragment.setVipMsg(mVipMsg);
        } else {
            jcxfListFragment.refreshData();
        }
        mGoodsShopType = 1;
        if (!MyApplication.IS_SUNMI_POS_DEVICE && !MyApplication.IS_LANDI_POS_DEVICE && mfg.mSerialPortManager != null) {
            mfg.mSerialPortManager.sendBytes(EpsonPosPrinterCommand.ESC_INIT);
        }
        // Counted orders are numbered with the "JC" prefix.
        order = CreateOrder.createOrder("JC");
        getOrderTime();
        if (tv_ordernum != null) {
            tv_ordernum.setText(order);
        }
        if (mTvHeji != null) {
            mTvHeji.setText("0.00");
        }
        if (tvHejiUnit != null) {
            if (mGoodsShopType == 3) {
                tvHejiUnit.setText("积分");
            } else {
                tvHejiUnit.setText("￥");
            }
        }
        if (tvGoodUnit != null) {
            tvGoodUnit.setText("数量");
        }
        if (tvShoukuan != null) {
            tvShoukuan.setEnabled(false);
            // Counted mode sets tag 1, unlike the other resets.
            tvShoukuan.setTag(1);
            tvShoukuan.setText("计次[Enter]");
        }
        if (tvNumTotal != null) {
            tvNumTotal.setText("0");
        }
        leftpos = -1;

        updateBntGetOrder();
        if (bttGetOrder != null) {
            // Pending orders are unavailable in counted mode.
            bttGetOrder.setEnabled(false);
            bttGetOrder.setVisibility(View.GONE);
        }

        if (editCashierGoodsFragment != null) {
            editCashierGoodsFragment.hide();
            editCashierGoodsFragment = null;
        }
        if (MyApplication.IS_LANDI_POS_DEVICE) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("data", new ArrayList<>());
            bundle.putString("allmoney", "0.00");
            mDualScreen.sendDataBroadcast("com.weldetix.yushangpu.loaddata", bundle, null);
        } else {
            GuestShowPresentation.loadData(new ArrayList<>(), "0.00");
        }
        // With isHaveVip false the member is dropped along with the "vip" preference.
        if (!isHaveVip) {
            mVipMsg = null;
            showOrHideVipInfo(null);
            PreferenceHelper.write(getContext(), "yunshangpu", "vip", false);
        }
        //没有商品
        if (mShopLeftList.isEmpty()) {
            if (layoutNoGoods != null) layoutNoGoods.setVisibility(View.VISIBLE);
            if (rl_remark != null) rl_remark.setEnabled(false);
            if (tvRemark != null) tvRemark.setEnabled(false);
            if (mRlAllDiscount != null) mRlAllDiscount.setEnabled(false);
            if (tvDisCount != null) tvDisCount.setEnabled(false);
            if (mRlAllTc != null) mRlAllTc.setEnabled(false);
            if (tvCommission != null) tvCommission.setEnabled(false);
            if (tvShoukuan != null) tvShoukuan.setEnabled(false);
        } else {
            if (layoutNoGoods != null) layoutNoGoods.setVisibility(View.GONE);
            if (rl_remark != null) rl_remark.setEnabled(true);
            if (tvRemark != null) tvRemark.setEnabled(true);
            if (mRlAllDiscount != null) mRlAllDiscount.setEnabled(true);
            if (tvDisCount != null) tvDisCount.setEnabled(true);
            if (mRlAllTc != null) mRlAllTc.setEnabled(true);
            if (tvCommission != null) tvCommission.setEnabled(true);
            if (tvShoukuan != null) tvShoukuan.setEnabled(true);
        }

    }

    //重置充次
    public void resetCCGoodsList(boolean isHaveVip) {
        // Top-up reset: works like the counted reset, but both whole-order entries follow their
        // switches, the top-up list is shown, the number gets the "CC" prefix and collect is
        // tagged 0.
        allDiscount = -1;
        mInputAllDiscount.setText("");
        mInputAllDiscount.setVisibility(View.GONE);
        mTcGID = null;
        mTcProportion = null;
        mEmNameList = "";
        mInputAllTc.setText("");
        mInputAllTc.setVisibility(View.GONE);
        inputRemark.setText("");
        inputRemark.setVisibility(View.GONE);
        mRemark = "";

        if (SysSwitchRes.getSwitch(SysSwitchType.T928.getV()).getSS_State() == 1) {
            mRlAllDiscount.setVisibility(View.VISIBLE);
            mRlAllDiscount.setEnabled(false);
            tvDisCount.setEnabled(false);
        } else {
            mRlAllDiscount.setVisibility(View.GONE);
        }
        if (SysSwitchRes.getSwitch(SysSwitchType.T929.getV()).getSS_State() == 1) {
            mRlAllTc.setVisibility(View.VISIBLE);
            mRlAllTc.setEnabled(false);
            tvCommission.setEnabled(false);
        } else {
            mRlAllTc.setVisibility(View.GONE);
        }

        mShopLeftList.clear();
        mShopLeftAdapter.notifyDataSetChanged();

        if (jcxfListFragment != null && jcxfListFragment.isShow()) {
            jcxfListFragment.hide();
        }

        if (goodsListFragment != null && goodsListFragment.isShow()) {
            goodsListFragment.hide();
        }

        if (jfdhListFragment != null && jfdhListFragment.isShow()) {
            jfdhListFragment.hide();
        }

        // Built once with the member held at that time. Its back callback returns to goods mode.
        if (hyccListFragment == null) {
            hyccListFragment = new HyccGoodsListFragment(mfg, mVipMsg, new InterfaceBack() {
                @Override
                public void onResponse(Object response) {
                    if (goodsListFragment != null && !goodsListFragment.isShow()) {
                        goodsListFragment.show(mfg, R.id.right_fragment_jcxf);
                        mGoodsShopType = 0; //商品
                        resetGoodsList(true);
                    }
                }
            });
            hyccListFragment.show(mfg, R.id.right_fragment_jcxf);
        } else if (!hyccListFragment.isShow()) {
            hyccListFragment.show(mfg, R.id.right_fragment_jcxf);
        } else {
            hyccListFragment.refreshData();
        }
        mGoodsShopType = 2;
        if (!MyApplication.IS_SUNMI_POS_DEVICE && !MyApplication.IS_LANDI_POS_DEVICE && mfg.mSerialPortManager != null) {
            mfg.mSerialPortManager.sendBytes(EpsonPosPrinterCommand.ESC_INIT);
        }
        order = CreateOrder.createOrder("CC");
        getOrderTime();
        tv_ordernum.setText(order);
        mTvHeji.setText("0.00");
        if (mGoodsShopType == 3) {
            tvHejiUnit.setText("积分");
        } else {
            tvHejiUnit.setText("￥");
        }
        tvGoodUnit.setText("数量");
        tvShoukuan.setEnabled(false);
        tvShoukuan.setTag(0);
        tvShoukuan.setText("充次[Enter]");
        tvNumTotal.setText("0");
        leftpos = -1;

        updateBntGetOrder();
        bttGetOrder.setEnabled(false);
        bttGetOrder.setVisibility(View.GONE);

        if (editCashierGoodsFragment != null) {
            editCashierGoodsFragment.hide();
            editCashierGoodsFragment = null;
        }
        if (MyApplication.IS_LANDI_POS_DEVICE) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("data", new ArrayList<>());
            bundle.putString("allmoney", "0.00");
            mDualScreen.sendDataBroadcast("com.weldetix.yushangpu.loaddata", bundle, null);
        } else {
            GuestShowPresentation.loadData(new ArrayList<>(), "0.00");
        }
        if (!isHaveVip) {
            mVipMsg = null;
            showOrHideVipInfo(null);
            PreferenceHelper.write(getContext(), "yunshangpu", "vip", false);
        }

        //没有商品
        if (mShopLeftList.isEmpty()) {
            layoutNoGoods.setVisibility(View.VISIBLE);
            rl_remark.setEnabled(false);
            tvRemark.setEnabled(false);
            mRlAllDiscount.setEnabled(false);
            tvDisCount.setEnabled(false);
            mRlAllTc.setEnabled(false);
            tvCommission.setEnabled(false);
            tvShoukuan.setEnabled(false);
        } else {
            layoutNoGoods.setVisibility(View.GONE);
            rl_remark.setEnabled(true);
            tvRemark.setEnabled(true);
            mRlAllDiscount.setEnabled(true);
            tvDisCount.setEnabled(true);
            mRlAllTc.setEnabled(true);
            tvCommission.setEnabled(true);
            tvShoukuan.setEnabled(true);
        }
    }

    //重置兑换商品
    public void resetDHGoodsList(boolean isHaveVip) {
        // Exchange reset: empties the cart, shows the gift list and draws an "LP" number. Unlike
        // the other resets, it leaves the whole-order discount, commission and remark as they are.
        mShopLeftList.clear();
        mShopLeftAdapter.notifyDataSetChanged();
        if (jcxfListFragment != null && jcxfListFragment.isShow()) {
            jcxfListFragment.hide();
        }
        if (goodsListFragment != null && goodsListFragment.isShow()) {
            goodsListFragment.hide();
        }
        if (hyccListFragment != null && hyccListFragment.isShow()) {
            hyccListFragment.hide();
        }

        // The gift list is built once with the member held at that time. Each gift it reports goes
        // through addCashierList(DataListBean).
        if (jfdhListFragment == null) {
            jfdhListFragment = new JfdhGoodsListFragment(mVipMsg, new InterfaceBack() {
                @Override
                public void onResponse(Object response) {
                    if (goodsListFragment != null && !goodsListFragment.isShow()) {
                        goodsListFragment.show(mfg, R.id.right_fragment_jcxf);
                        mGoodsShopType = 0; //商品
                        resetGoodsList(true);
                    }
                }
            }, new HandlerCallBack<GiftManagerBean.DataListBean>() {
                @Override
                public void onResponse(GiftManagerBean.DataListBean data, boolean isAdd) {
                    addCashierList(data);
                }

                @Override
                public boolean isVipSelected() {
                    // When the gift list asks whether a member is chosen, the answer comes from
                    // the visibility of the member panel.
                    return ll_member_info.getVisibility() == View.VISIBLE;
                }
            });
            jfdhListFragment.show(mfg, R.id.right_fragment_jcxf);
        } else if (!jfdhListFragment.isShow()) {
            jfdhListFragment.show(mfg, R.id.right_fragment_jcxf);
        } else {
            jfdhListFragment.refreshData();
        }
        mGoodsShopType = 3;
        if (!MyApplication.IS_SUNMI_POS_DEVICE && !MyApplication.IS_LANDI_POS_DEVICE && mfg.mSerialPortManager != null) {
            mfg.mSerialPortManager.sendBytes(EpsonPosPrinterCommand.ESC_INIT);
        }
        order = CreateOrder.createOrder("LP");
        getOrderTime();
        tv_ordernum.setText(order);
        mTvHeji.setText("0.00");
        if (mGoodsShopType == 3) {
            tvHejiUnit.setText("积分");
        } else {
            tvHejiUnit.setText("￥");
        }
        tvShoukuan.setTag(0);
        tvShoukuan.setEnabled(false);
        tvGoodUnit.setText("数量");
        tvShoukuan.setText("兑换[Enter]");
        tvNumTotal.setText("0");
        leftpos = -1;

        updateBntGetOrder();
        bttGetOrder.setEnabled(false);
        bttGetOrder.setVisibility(View.GONE);

        if (editCashierGoodsFragment != null) {
            editCashierGoodsFragment.hide();
            editCashierGoodsFragment = null;
        }

        if (MyApplication.IS_LANDI_POS_DEVICE) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("data", new ArrayList<>());
            bundle.putString("allmoney", "0.00");
            mDualScreen.sendDataBroadcast("com.weldetix.yushangpu.loaddata", bundle, null);
        } else {
            GuestShowPresentation.loadData(new ArrayList<>(), "0.00");
        }
        if (!isHaveVip) {
            mVipMsg = null;
            showOrHideVipInfo(null);
            PreferenceHelper.write(getContext(), "yunshangpu", "vip", false);
        }
        //没有商品
        if (mShopLeftList.isEmpty()) {
            layoutNoGoods.setVisibility(View.VISIBLE);
            rl_remark.setEnabled(false);
            tvRemark.setEnabled(false);
            mRlAllDiscount.setEnabled(false);
            tvDisCount.setEnabled(false);
            mRlAllTc.setEnabled(false);
            tvCommission.setEnabled(false);
            tvShoukuan.setEnabled(false);
        } else {
            layoutNoGoods.setVisibility(View.GONE);
            rl_remark.setEnabled(true);
            tvRemark.setEnabled(true);
            mRlAllDiscount.setEnabled(true);
            tvDisCount.setEnabled(true);
            mRlAllTc.setEnabled(true);
            tvCommission.setEnabled(true);
            tvShoukuan.setEnabled(true);
        }
    }


    /**
     * Stamps the current local time as the order time.
     */
    final void getOrderTime() {
        ordertime = DateFormat.format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
    }

    /**
     * Click handler for the member, remark, discount, commission, mode-switch, clear, order-number
     * and last-order controls bound by ButterKnife.
     */
    @OnClick({R.id.add_member_jcxf, R.id.member_bg_layout_jcxf, R.id.rl_remark_jcxf, R.id.rl_all_discount_jcxf,
            R.id.rl_all_tc_jcxf, R.id.tv_member_cz_jcxf, R.id.tv_member_clear_jcxf,
            R.id.btn_jfdh_jcxf, R.id.jc_xf_jcxf, R.id.btn_hycc_jcxf,
            R.id.im_clear_jcxf, R.id.tv_ordernum_jcxf, R.id.last_order_jcxf})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the member editor with no data, ready for a new member.
            case R.id.add_member_jcxf://添加会员
                addOrEditMemberFragment.show(mfg, R.id.cashier_vip_content_jcxf);
                addOrEditMemberFragment.setData(null);
                break;
            // Switches to top-up mode and keeps the member; blocked when offline.
            case R.id.btn_hycc_jcxf://会员撤次
                if (MyApplication.offineLogin) {
                    ToastUtils.showLong("离线模式下无法使用该功能");
                    return;
                }

                resetCCGoodsList(true);
                break;
            // Switches to exchange mode and keeps the member; blocked when offline.
            case R.id.btn_jfdh_jcxf://积分兑换
                if (MyApplication.offineLogin) {
                    ToastUtils.showLong("离线模式下无法使用该功能");
                    return;
                }

                resetDHGoodsList(true);
                break;
            // Clears the cart for the current mode. Counted mode keeps the member and the other
            // modes drop it; the remark and the scale price are reset too.
            case R.id.im_clear_jcxf://清空全部
                if (mGoodsShopType == 1) {
                    resetJCGoodsList(true);
                } else if (mGoodsShopType == 2) {
                    resetCCGoodsList(false);
                } else if (mGoodsShopType == 3) {
                    resetDHGoodsList(false);
                } else {
                    resetGoodsList(false);
                }
                inputRemark.setText("");
                inputRemark.setVisibility(View.GONE);
                mRemark = "";
                tv_scale_money.setText("0.00");
                break;
            // Switches to counted mode and keeps the member; blocked when offline.
            case R.id.jc_xf_jcxf://计次消费
                if (MyApplication.offineLogin) {
                    ToastUtils.showLong("离线模式下无法使用该功能");
                    return;
                }

                resetJCGoodsList(true);
                break;
            case R.id.last_order_jcxf:
                // Reprints the last order saved in preferences.
                LastOrderBean bean = PreferenceHelper.getLastOrder(getActivity(), "yunshangpu");
                printLastOrder(bean);
                break;
            case R.id.member_bg_layout_jcxf://查询会员
                if (MyApplication.offineLogin) {
                    ToastUtils.showLong("离线模式下无法使用该功能");
                    return;
                }

                // Member search opens with the search box text. The picked member is loaded again
                // by card before selectedVIP applies it.
                selectMemberDialog = new SelectMemberDialog(getActivity(), mEtLoginAccount.getText().toString(), new SelectMemberDialog.HandlerMemberCallback() {
                    @Override
                    public void handlerCallBackMessage(VipInfoMsg vip) {

                        new ImpOnlyVipMsg().vipMsgFuzzyByCard(vip.getVCH_Card(), new InterfaceBack() {
                            @Override
                            public void onResponse(Object response) {
                                // Only a VipInfoMsg answer is applied.
                                if (response instanceof VipInfoMsg){
                                    selectedVIP((VipInfoMsg) response);
                                }
                            }
                        });
                    }
                });
                selectMemberDialog.show(getChildFragmentManager(), "selectMember");
                break;

            // Needs a non-empty cart. The dialog answers "null" to clear, which sets -1, or with a
            // number such as "0.8", which becomes allDiscount. updateLeftDiscount then reprices
            // every row.
            case R.id.rl_all_discount_jcxf://全单折扣
                if (mShopLeftList.size() <= 0) {
                    ToastUtils.showLong("请选择商品");
                    return;
                }

                AllDiscountDialog.allDiscountDialog(getActivity(), mTvHeji.getText().toString(), new InterfaceBack() {
                    @Override
                    public void onResponse(Object response) {
                        if (!TextUtils.isEmpty(response.toString())) {
                            if ("null".equals(response.toString())) {
                                allDiscount = -1;
                                mInputAllDiscount.setText("");
                                mInputAllDiscount.setVisibility(View.GONE);
                            } else {
                                allDiscount = Double.parseDouble(response.toString());
                                mInputAllDiscount.setText("折扣: " + allDiscount);
                                mInputAllDiscount.setVisibility(View.VISIBLE);
                            }
                            updateLeftDiscount();
                        }
                    }
                });
                break;
            case R.id.rl_all_tc_jcxf:  //全单提成
                if (mShopLeftList.size() <= 0) {
                    ToastUtils.showLong("请选择商品");
                    return;
                }
                // A null row means the staff choice applies to the whole order.
                ShowStaffEmptyCodeDialog(null);
                break;

            case R.id.rl_remark_jcxf:  //订单备注
                // The remark dialog answers "null" to clear, or with the new text. An empty answer
                // changes nothing.
                AddRemarkDialogNew.addRemarkDialog(getActivity(), "订单备注", mRemark, "取消", new InterfaceBack() {
                    @Override
                    public void onResponse(Object response) {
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
                break;

            // Drops the member. Rows priced for the member fall back to the unit price at discount
            // 1 before the recount, and while the counted list is showing the cart is emptied.
            case R.id.tv_member_clear_jcxf: //清空会员信息
                mVipMsg = null;
                showOrHideVipInfo(mVipMsg);
                PreferenceHelper.write(getContext(), "yunshangpu", "vip", false);
                if (mShopLeftList.size() > 0) {
                    for (int i = 0; i < mShopLeftList.size(); i++) {
                        if (mShopLeftList.get(i).isHasvipDiscount()) {
                            mShopLeftList.get(i).setHasvipDiscount(false);
                            mShopLeftList.get(i).setPD_Discount(1);
                            mShopLeftList.get(i).setJisuanPrice(mShopLeftList.get(i).getPM_UnitPrice());
                        }
                    }

                    jisuanAllPrice();
                    mShopLeftAdapter.notifyDataSetChanged();
                }

                if (jcxfListFragment != null && jcxfListFragment.isShow()) {
                    jcxfListFragment.setVipMsg(mVipMsg);
                    mShopLeftList.clear();
                    mShopLeftAdapter.notifyDataSetChanged();
                }

                break;
            case R.id.tv_member_cz_jcxf:
                // Recharge needs a member. Afterwards the member is loaded again so the balances
                // update, and a failed load clears the member.
                if (mVipMsg != null)
                    new MemberRechargeDialog(getActivity(), mVipMsg, new InterfaceBack() {
                        @Override
                        public void onResponse(Object response) {
                            new ImpOnlyVipMsg().vipMsgSelect(mVipMsg.getVCH_Card(), new InterfaceBack<VipInfoMsg>() {
                                @Override
                                public void onResponse(VipInfoMsg msg) {
                                    mVipMsg = msg;
                                    selectedVIP(mVipMsg);
                                }

                                @Override
                                public void onErrorResponse(Object response) {
                                    super.onErrorResponse(response);
                                    mVipMsg = null;
                                    selectedVIP(mVipMsg);
                                }
                            });
                        }
                    }).show();
                break;
            case R.id.tv_ordernum_jcxf:
                // The dialog can change the order number and time. Its answer is a map with the
                // keys "code" and "time".
                UpdateOrderCodeAndTimeDialog.updateOrderCodeAndTimeDialog(getActivity(), order, ordertime.toString(), new InterfaceBack() {
                    @Override
                    public void onResponse(Object response) {
                        if (response != null) {
                            HashMap<String, Object> map = (HashMap<String, Object>) response;
                            order = (String) map.get("code");
                            ordertime = (CharSequence) map.get("time");
                            tv_ordernum.setText(order);
                        }
                    }
                });
                break;

        }
    }

    /**
     * Reprints by the saved order type. An offline order prints only while the app is still
     * offline and only as SPXF or KSXF; an online order prints only while printing is on. A
     * missing GID or type, or an unknown type, prints nothing.
     */
    private void printLastOrder(LastOrderBean bean) {
        if (bean == null) {
            ToastUtils.showLong("无上一单数据");
            return;
        }

        String gid = bean.getGID();
        String type = bean.getOrderType();
        boolean offine = bean.isOffine();

        if (TextUtils.isEmpty(gid)
                || TextUtils.isEmpty(type)) {
            return;
        }

        // The type string is first mapped to an index, and the index then selects the print call.
        int order_type = -1;

        if (offine) {
            if (MyApplication.offineLogin) {
                switch (type) {
                    case "SPXF":
                        order_type = 0;
                        break;
                    case "KSXF":
                        order_type = 1;
                        break;
                    default:
                        break;
                }

                switch (order_type) {
                    case 0:
                        new HttpGetPrintContents.OFFINE_SPXF_PrintDataAsyncTask().execute(gid);
                        break;
                    case 1:
                        new HttpGetPrintContents.OFFINE_KSXF_PrintDataAsyncTask().execute(gid);
                        break;
                }
            } else {
                ToastUtils.showLong("上一单为离线收银的本地订单已经提交服务器,无法进行打印");
            }
        } else {
            if (GetPrintSet.PRINT_IS_OPEN) {
                switch (type) {
                    case "SPXF":
                        order_type = 0;
                        break;
                    case "HYKK":
                        order_type = 1;
                        break;
                    case "HYCZ":
                        order_type = 2;
                        break;
                    case "KSXF":
                        order_type = 3;
                        break;
                    case "HYCC":
                        order_type = 4;
                        break;
                    case "JCXF":
                        order_type = 5;
                        break;
                    case "JFDH":
                        order_type = 6;
                        break;
                    case "RKJLXQ":
                        order_type = 7;
                        break;
                    case "CKJLXQ":
                        order_type = 8;
                        break;
                    case "SPTH":
                        order_type = 9;
                        break;
                    case "JB":
                        order_type = 10;
                        break;
                    case "HYDJ":
                        order_type = 11;
                        break;
                    case "JSXF":
                        order_type = 12;
                        break;
                    default:
                        break;
                }

                switch (order_type) {
                    case 0:
                        HttpGetPrintContents.SPXF(getContext(), gid);
                        break;
                    case 1:
                        HttpGetPrintContents.HYKK(getContext(), gid);
                        break;
                    case 2:
                        HttpGetPrintContents.HYCZ(getContext(), gid);
                        break;
                    case 3:
                        HttpGetPrintContents.KSXF(getContext(), gid);
                        break;
                    case 4:
                        HttpGetPrintContents.HYCC(getContext(), gid);
                        break;
                    case 5:
                        HttpGetPrintContents.JCXF(getContext(), gid);
                        break;
                    case 6:
                        HttpGetPrintContents.JFDH(getContext(), gid);
                        break;
                    case 7:
                        HttpGetPrintContents.RK(getContext(), gid);
                        break;
                    case 8:
                        HttpGetPrintContents.CK(getContext(), gid);
                        break;
                    case 9:
                        HttpGetPrintContents.SPTH(getContext(), gid);
                        break;

                    case 10:
                        HttpGetPrintContents.JB(getContext(), gid, "");
                        break;

                    case 11:
                        HttpGetPrintContents.HYDJ(getContext(), gid);
                        break;
                    case 12:
                        HttpGetPrintContents.JSXF(getContext(), gid);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Shows a popup below attachView with cash-drawer and lock-screen actions, and returns it.
     */
    public PopupWindow showTipPopupWindow(View attachView) {
        View popupView = LayoutInflater.from(attachView.getContext()).inflate(R.layout.popuw_content_top_arrow_layout, null);
        TextView open_box = popupView.findViewById(R.id.open_box);
        TextView locak_screen = popupView.findViewById(R.id.locak_screen);

        // UNSPECIFIED specs measure the content at its natural size, so the window fits it.
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        final PopupWindow popupWindow = new PopupWindow(popupView, popupView.getMeasuredWidth(),
                popupView.getMeasuredHeight(), false);

        popupWindow.setAnimationStyle(R.style.popup_anim_style);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        SystemUIUtils.fullScreenImmersive(popupWindow.getContentView());
        // The window is created unfocusable and made focusable before it is shown.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        popupWindow.showAsDropDown(attachView);

        // Each action closes the popup after it runs.
        open_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCarshBox();
                popupWindow.dismiss();
            }
        });

        locak_screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), LockScreenActivity.class));
                popupWindow.dismiss();
            }
        });

        return popupWindow;
    }

    /**
     * Opens the drawer through the AIDL printer service when it is connected, otherwise through
     * PrinterUtils. The service's result is ignored.
     */
    private void openCarshBox() {
        if (AidlUtil.getInstance().isConnect()) {
            AidlUtil.getInstance().openDrawer(new ICallback.Stub() {
                @Override
                public void onRunResult(boolean success, int code, String msg) throws RemoteException {
                }
            });
        } else {
            PrinterUtils printer = new PrinterUtils();
            printer.openCarshBox();
        }
    }

    /**
     * Applies a member: writes the "vip" preference, loads the group discount, recounts with
     * member pricing and shows the panel. A null member skips those steps. Either way the row
     * editor closes, and while the counted list shows the cart resets for the new member.
     */
    public void selectedVIP(VipInfoMsg msg) {


        mVipMsg = msg;
        if (mVipMsg != null) {
            PreferenceHelper.write(getContext(), "yunshangpu", "vip", true);
            // This is the group-wide discount; jisuanDiscount replaces it per product class.
            mPD_Discount = obtainVipPD_Discount(mVipMsg.getVG_GID(), mVipMsg.getVGInfo());
            jisuanAllPrice();
            showOrHideVipInfo(mVipMsg);

        }

        if (editCashierGoodsFragment != null && editCashierGoodsFragment.isShow()) {
            editCashierGoodsFragment.hide();
        }

        if (jcxfListFragment != null && jcxfListFragment.isShow()) {
            jcxfListFragment.setVipMsg(mVipMsg);
            resetJCGoodsList(true);
        }
    }


    /**
     * 获取会员折扣
     */
    private double obtainVipPD_Discount(String VG_GID, List<VipInfoMsg.VGInfoBean> list) {
        // Returns the PD_Discount of the last entry whose VG_GID matches, or 0 when none matches,
        // VG_GID is empty or the list is null.
        double PD_Discount = 0;
        if (TextUtils.isEmpty(VG_GID) || list == null) {
            return PD_Discount;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) != null && list.get(i).getVG_GID() != null && list.get(i).getVG_GID().equals(VG_GID)) {
                PD_Discount = list.get(i).getPD_Discount();
            }
        }
        return PD_Discount;
    }

    /**
     * Like obtainVipPD_Discount, except the entry must match both the group and the product class;
     * otherwise the result is 0.
     */
    private double obtainVipPD_Discount1(String PT_GID, String VG_GID, List<VipInfoMsg.VGInfoBean> list) {
        double PD_Discount = 0;
        if (TextUtils.isEmpty(VG_GID) || list == null || TextUtils.isEmpty(PT_GID)) {
            return PD_Discount;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) != null && list.get(i).getVG_GID() != null &&
                    list.get(i).getPT_GID() != null &&
                    VG_GID.equals(list.get(i).getVG_GID()) &&
                    PT_GID.equals(list.get(i).getPT_GID())) {
                PD_Discount = list.get(i).getPD_Discount();
            }
        }
        return PD_Discount;
    }

    /**
     * Open overlays take every key first: the edit panel, then the pending-order screen, then
     * checkout. After that, F1 is swallowed, F2 opens member search and Enter
     * triggers collection.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // An open line editor takes every key.
        if (editCashierGoodsFragment != null && editCashierGoodsFragment.isShow()) {
            editCashierGoodsFragment.onKeyDown(keyCode, event);
            return true;
        }

        if (qudanFragment != null && qudanFragment.isShow()) {
            qudanFragment.onKeyDown(keyCode, event);
            return true;
        }

        // Next comes the parent's settle screen, when it is showing.
        if (mfg.jiesuanBFragment.isShow()) {
            mfg.jiesuanBFragment.onKeyDown(keyCode, event);
            return true;
        }

        // F1 is consumed and does nothing here.
        if (keyCode == KeyEvent.KEYCODE_F1) {
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_F2) {
            if (qudanFragment == null || !qudanFragment.isShow()) {
                View view = rootView.findViewById(R.id.member_bg_layout_jcxf);
                view.performClick();
            }

            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            tvShoukuan.performClick();
            return true;
        }

        // Other keys go back to the caller as unhandled.
        return false;
    }

    /**
     * Opens the add-goods screen in fragment_content with no goods and type 3. Its answer is
     * ignored.
     */
    public void showAddGoodsFragment() {
        AddOrEditGoodsFragment addGoods = new AddOrEditGoodsFragment(mfg);
        addGoods.show(mfg, R.id.fragment_content);
        addGoods.setData(null, 3, new InterfaceBack() {
            @Override
            public void onResponse(Object response) {

            }
        });
    }


    /**
     * Pays a counted order. A non-empty response is the order GID: the remark is cleared, the
     * counted cart resets while keeping the member, a spoken message and a toast confirm it, and
     * the receipt prints when the print box is ticked. An empty response changes nothing.
     */
    private void jcxfPayOrder(String ordernum, String ordertimes, ArrayList<ShopMsg> shopPayList) {
        new ImpJcxfOrderPay().orderpay(shopPayList, mVipMsg, mRemark, ordernum, ordertimes, new InterfaceBack<String>() {
            @Override
            public void onResponse(String response) {
                if (!TextUtils.isEmpty(response)) {
                    mRemark = "";
                    inputRemark.setText("");
                    inputRemark.setVisibility(View.GONE);
                    resetJCGoodsList(true);

                    LastOrderBean bean = new LastOrderBean();
                    bean.setGID(response);
                    bean.setOffine(MyApplication.offineLogin);
                    bean.setOrderType("JCXF");

                    TTSUtil.startTTS("扣次成功");
                    ToastUtils.showLong("计次消费成功");
                    if (cbPrint.isChecked()) {
                        HttpGetPrintContents.JCXF(getContext(), response);
                    }
                }
            }
        });
    }

    /**
     * Shows ConsumePasswordDialogNew. Its answer must be an Integer: 1 sends the order to counted
     * payment and any other value to exchange payment.
     */
    private void checkVerify(int verifyType, int orderType, VipInfoMsg vipMsg, String ordernum, String ordertimes, ArrayList<ShopMsg> shopPayList) {
        new ConsumePasswordDialogNew(getActivity(), verifyType, orderType, vipMsg, new InterfaceBack() {
            @Override
            public void onResponse(Object response) {
                if ((int) response == 1) {
                    jcxfPayOrder(ordernum, ordertimes, shopPayList);
                } else {
                    jfdhPay(ordernum, ordertimes, shopPayList);
                }
            }
        }).show();
    }

    private void jfdhPay(String order, String ordertime, ArrayList<ShopMsg> selectList) {
        // The prompt counts rows, so a cart of three rows asks "确认兑换3件商品?".
        String content = String.format("确认兑换%d件商品?", selectList.size());
        JfdhNoticeDialog.consumeNoticeDialog(getActivity(), "积分兑换", content, 1, new InterfaceBack() {
            @Override
            public void onResponse(Object response) {
                // The dialog answers with a PrintMessageBean holding the print and SMS choices,
                // and the SMS choice is stored globally before the order is sent.
                if (response != null && response instanceof PrintMessageBean) {
                    PrintMessageBean printMessageBean = (PrintMessageBean) response;
                    boolean isPrint = printMessageBean.isPrint();
                    MyApplication.shortMessage = printMessageBean.isSendMessage();
                    // Sends the point total and item count as currently shown, together with the
                    // remark and the order number and time.
                    new ImpJfdhOrderPay().orderpay(selectList,mVipMsg, allmoney, tvNumTotal.getText().toString(), mRemark, order, ordertime, new InterfaceBack<String>() {
                        @Override
                        public void onResponse(String GID) {
                            // An empty GID means no order was made. Otherwise the remark is
                            // cleared, the receipt prints if chosen, and the exchange cart resets
                            // without the member.
                            if (TextUtils.isEmpty(GID)) return;
                            mRemark = "";
                            inputRemark.setText("");
                            inputRemark.setVisibility(View.GONE);
                            LastOrderBean orderBean = new LastOrderBean();
                            orderBean.setGID(GID);
                            orderBean.setOffine(MyApplication.offineLogin);
                            orderBean.setOrderType("JFDH");
                            ToastUtils.showLong("兑换成功");
                            if (isPrint){
                                HttpGetPrintContents.JFDH(getContext(), GID);
                            }
                            resetDHGoodsList(false);
                        }
                    });
                }
            }

            @Override
            public void onErrorResponse(Object msg) {

            }
        });
    }

    /**
     * Closes the member chooser if one was created.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (vipChooseDialog != null) {
            vipChooseDialog.closeDialog();
            vipChooseDialog.dismiss();
        }
    }

    /**
     * Releases the presenter when the fragment detaches.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (scalePresenter != null) {
            scalePresenter.onDestroy();
        }
    }
    /**
     * 全单折扣
     */
    private void updateLeftDiscount() {
        // Sets every row to allDiscount and its changed flag, and works out a provisional total as
        // jisuanPrice × allDiscount × quantity. The recount that follows recomputes changed rows
        // from the unit price.
        if (mShopLeftList != null && mShopLeftList.size() > 0) {
            for (ShopMsg msg : mShopLeftList
            ) {
                // -1 clears the discount: the row goes back to its own pricing, as when it was
                // added.
                msg.setPD_Discount(allDiscount == -1 ? 1 : allDiscount);
                msg.setIschanged(allDiscount != -1);
                msg.setAllprice(Double.parseDouble("" + CommonUtils.multiply(msg.getJisuanPrice() * allDiscount, msg.getNum())));
                msg.setTotalPrice(CommonUtils.multiply(msg.getPM_UnitPrice(), msg.getNum()));
            }
            mShopLeftAdapter.notifyDataSetChanged();
            jisuanAllPrice();
        }
    }

    /**
     * Gives every row the same staff lists and names, and clears the staff of combination sub rows
     * in place.
     */
    public void updateLeftTc(List<String> EM_GIDList, List<String> GOD_Proportion, String EM_NameList) {
        if (mShopLeftList != null && mShopLeftList.size() > 0) {
            for (ShopMsg msg : mShopLeftList
            ) {
                // All rows share the same list instances.
                msg.setEM_GIDList(EM_GIDList);
                msg.setGOD_Proportion(GOD_Proportion);
                msg.setEM_NameList(EM_NameList);
                if (msg.getTcGoods() != null) {
                    for (ShopMsg shopTc : msg.getTcGoods()) {
                        if (shopTc.getEM_GIDList() != null) {
                            shopTc.getEM_GIDList().clear();
                        }
                        if (shopTc.getGOD_Proportion() != null) {
                            shopTc.getGOD_Proportion().clear();
                        }
                        shopTc.setEM_NameList("");
                    }
                }
            }

            mShopLeftAdapter.notifyDataSetChanged();
            jisuanAllPrice();
        }
    }

    /**
     * 获取员工类别
     *
     * @return 员工类别
     */
    private int getStaffType(int goodsShopType) {
        int staff_type = 0;//30-成交员工，40-体验师，50-营养顾问，60-创客
        switch (goodsShopType) {
            case 0:
                // For shop type 0, the result is 40 when the first row has an empty GID and 50
                // otherwise. Types other than 0, 1 and 2 give 0.
                staff_type = (null != mShopLeftList && mShopLeftList.size() > 0 && TextUtils.isEmpty(mShopLeftList.get(0).getGID())) ? 40 : 50;
                break;
            case 1:
                staff_type = 60;
                break;
            case 2:
                staff_type = 30;
                break;
        }
        return staff_type;
    }

    /**
     * 扫码支付下单
     */
    private void saoMaSubmit(String barCode) {
        // Needs a non-empty cart whose first row has a GID; otherwise it returns with no message.
        if (null == mShopLeftList || mShopLeftList.size() <= 0 || TextUtils.isEmpty(mShopLeftList.get(0).getGID())) {
            return;
        }
        // SaoBei states 1, 2 and 3 each stop here with a toast. State 5 shows its toast and, like
        // other states, goes on to the switch check.
        if (MyApplication.loginBean.getShopList().get(0).getSaoBei_State() == 1) {
            ToastUtils.showShort("扫码支付功能审核通过,但未签署电子协议");
            return;
        }else if (MyApplication.loginBean.getShopList().get(0).getSaoBei_State() == 2) {
            ToastUtils.showShort("扫码支付功能审核驳回");
            return;
        }else if (MyApplication.loginBean.getShopList().get(0).getSaoBei_State() == 3) {
            ToastUtils.showShort("扫码支付功能审核中");
            return;
        }else if (MyApplication.loginBean.getShopList().get(0).getSaoBei_State() == 5) {
            ToastUtils.showShort("扫码支付功能审核通过且已签署电子协议");
        }
        // Switch T111 must be on for scan payment.
        if (SysSwitchRes.getSwitch(SysSwitchType.T111.getV()).getSS_State() != 1) {
            ToastUtils.showShort("未开启扫码支付");
            return;
        }

        payNoticeDialog = PayNoticeDialog.payNoticeDialog(getActivity());
        payNoticeDialog.show();

        // A new "SP" number and order time are drawn for this order, replacing the order and
        // ordertime fields.
        order = CreateOrder.createOrder("SP");
        getOrderTime();
        //下单
        new ImpSubmitOrder().submitOrder(order, ordertime.toString(), mVipMsg == null ? "00000" : mVipMsg.getVCH_Card(), mShopLeftList, mRemark, new InterfaceBack<OrderCanshu>() {
            @Override
            public void onResponse(OrderCanshu canshu) {
                // The payment uses the GID and order code that the server returns.
                String OrderGID = canshu.getGID();
                String OrderCode = canshu.getCO_OrderCode();

                OrderPayResult orderPayResult = new OrderPayResult();
                orderPayResult.setGiveChange(0.0);
                // allmoney must be a parseable number, or this throws. The whole amount goes on
                // one "SMZF" pay type with no change and no rounding-off. For example, "25.50"
                // sets the pay total, the pay money and the discounted money all to 25.5.
                orderPayResult.setPayTotalMoney(Double.parseDouble(allmoney));

                List<PayType> payTypes = new ArrayList<>();
                PayType payType = new PayType();
                // An empty GID array and zero points make the whole amount a single scan-pay
                // entry.
                payType.setGID(new String[0]);
                payType.setPayCode("SMZF");
                payType.setPayMoney(Double.parseDouble(allmoney));
                payType.setPayName("扫码支付");
                payType.setPayPoint(0.0);
                payTypes.add(payType);
                orderPayResult.setDisMoney(Double.parseDouble(allmoney));
                orderPayResult.setMolingMoney(0.0);
                orderPayResult.setPayTypeList(payTypes);
                orderPayResult.setPrint(GetPrintSet.PRINT_IS_OPEN);
                orderPayResult.setYhqList(null);
                orderPayResult.setActive(null);
                // Settled as SPXF.
                saomaPay(barCode, allmoney, OrderGID, OrderCode, orderPayResult, JiesuanBFragment.OrderType.SPXF);
            }

            @Override
            public void onErrorResponse(Object msg) {
                if (payNoticeDialog != null && payNoticeDialog.isShowing()) {
                    payNoticeDialog.dismiss();
                }
            }
        });
    }

    /**
     * Charges the scanned code. A direct success settles the order. Code "410004" starts polling
     * for the result, and any other error shows its message and closes the waiting dialog.
     */
    public void saomaPay(String BarCode, String Money, String OrderGID, String OrderCode, OrderPayResult orderPayResult, JiesuanBFragment.OrderType orderType) {
        ImpSaoma saoma = new ImpSaoma();
        saoma.saomaPay(BarCode, Money, OrderGID, OrderCode, orderPayResult, orderType, new InterfaceBack<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("==========扫码支付成功 (免密) =============== ");
                orderPay(OrderGID, orderPayResult);
            }

            @Override
            public void onErrorResponse(Object msg) {
                if (msg instanceof BaseRes) {
                    BaseRes res = (BaseRes) msg;
                    if ("410004".equals(res.getCode())) {
                        // A local Timer, separate from the static timer field. The first query
                        // runs after 2 s and then every 2 s until a final answer cancels it.
                        Timer timer = new Timer();
                        // 每 2 秒查询一次支付结果
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // Each tick moves to the top activity's UI thread before querying.
                                ActivityUtils.getTopActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        saoma.saomaPayQuery(OrderGID, new InterfaceBack<BaseRes>() {
                                            @Override
                                            public void onResponse(BaseRes response) {
                                                checkPayResult(response);
                                            }

                                            @Override
                                            public void onErrorResponse(Object msg) {
                                                // An error that carries a BaseRes is judged like a
                                                // normal answer; any other error stops the polling.
                                                if (msg instanceof BaseRes) {
                                                    BaseRes res = (BaseRes) msg;
                                                    checkPayResult(res);
                                                } else {
                                                    timer.cancel();
                                                    ToastUtils.showLong("扫码支付失败");
                                                    if (payNoticeDialog != null && payNoticeDialog.isShowing()) {
                                                        payNoticeDialog.dismiss();
                                                    }
                                                }
                                            }

                                            public void checkPayResult(BaseRes res) {
                                                // "410004" means the payment is still pending, so
                                                // only a toast shows until the next tick. Any other
                                                // code stops polling and either settles the order on
                                                // success or shows the message on failure.
                                                if ("410004".equals(res.getCode())) {
                                                    ToastUtils.showLong("支付中");
                                                } else {
                                                    timer.cancel();
                                                    if (res.isSuccess()) {
                                                        System.out.println("==========扫码支付成功=============== ");
                                                        orderPay(OrderGID, orderPayResult);
                                                    } else {
                                                        ToastUtils.showLong(res.getMsg());
                                                        if (payNoticeDialog != null && payNoticeDialog.isShowing()) {
                                                            payNoticeDialog.dismiss();
                                                        }
                                                    }
                                                }
                                            }
                                        });
                                    }
                                });
                            }
                        }, 2000L, 2000L);
                    } else {
                        ToastUtils.showLong(res.getMsg());
                        if (payNoticeDialog != null && payNoticeDialog.isShowing()) {
                            payNoticeDialog.dismiss();
                        }
                    }

                } else {
                    ToastUtils.showLong("扫码支付失败");
                    if (payNoticeDialog != null && payNoticeDialog.isShowing()) {
                        payNoticeDialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Settles a paid scan order as SPXF. On success the waiting dialog closes, the goods cart
     * resets without the member, and the receipt prints from the GID in the answer when printing
     * is on.
     */
    private void orderPay(String GID, OrderPayResult result) {
        new ImpOrderPay().orderpay(GID, result, JiesuanBFragment.OrderType.SPXF, 1, new InterfaceBack<BaseRes>() {
            @Override
            public void onResponse(BaseRes response) {
                if (payNoticeDialog != null && payNoticeDialog.isShowing()) {
                    payNoticeDialog.dismiss();
                }
                ToastUtils.showLong("支付成功");
                resetCashier(true);
                LastOrderBean orderBean = new LastOrderBean();
                orderBean.setGID(GID);
                orderBean.setOffine(MyApplication.offineLogin);
                orderBean.setOrderType(JiesuanBFragment.OrderType.SPXF.toString());
                if (null != response && GetPrintSet.PRINT_IS_OPEN) {
                    SPXFSuccessBean bean = response.getData(SPXFSuccessBean.class);
                    String orderGID = bean.getGID();
                    HttpGetPrintContents.SPXF(getContext(), orderGID);
                }
            }

            @Override
            public void onErrorResponse(Object msg) {
                if (payNoticeDialog != null && payNoticeDialog.isShowing()) {
                    payNoticeDialog.dismiss();
                }
                if (msg instanceof BaseRes) {
                    BaseRes baseRes = (BaseRes) msg;
                    // A message containing "BuySms" is handled as a payment that went through but
                    // whose SMS could not be sent. The receipt still prints, using the data field
                    // as the order GID.
                    if (!baseRes.getMsg().contains("BuySms")) {
                        super.onErrorResponse(msg);
                    } else {
                        ToastUtils.showLong("支付成功，但短信发送失败，企业短信库存不足");
                        if (GetPrintSet.PRINT_IS_OPEN) {
                            HttpGetPrintContents.SPXF(getContext(), (String) baseRes.getData());
                        }
                    }
                } else {
                    super.onErrorResponse(msg);
                }
            }
        });
    }

    /**
     * Plays text as speech. Empty text does nothing; otherwise the text is appended to a web
     * request for audio, which is streamed and started once it is prepared.
     */
    private void speak(String text) {
        if (TextUtils.isEmpty(text)) return;
        String url = "https://fanyi.sogou.com/reventondc/synthesis?speed=1&lang=zh-CHS&from=translateweb&speaker=6&text=" + text;
        if (url != null) {
            // 对要播放的音频生成一个Uri
            Uri uri = Uri.parse(url);
            try {
                // Only one player is alive at a time.
                releaseMediaPlayer();
                // 播放音频
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(getContext(), uri);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // 准备一下
                mediaPlayer.prepareAsync();
                mediaPlayer.setVolume(1, 1);//设置音量
                 // 准备完成后开始播放
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        Log.e("MediaPlayer ", "开始播放");
                        mp.start();
                    }
                });
            } catch (Exception e) {
                // Any failure during setup is logged and nothing plays.
                e.printStackTrace();
            }
        }
    }

    /**
     * 释放资源
     */
    private void releaseMediaPlayer() {
        // Stop, release, then drop the reference, so a second call does nothing.
        if (mediaPlayer != null) {
            // 把资源占用的资源去掉
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseMediaPlayer();
        if (scalePresenter != null) {
            scalePresenter.onDestroy();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // When shown, the scale panel is hidden and, on a Sunmi device, the scale presenter
            // is created again. When hidden, the scale presenter is shut down.
            ll_scale_cashier.setVisibility(View.GONE);
            if (MyApplication.IS_SUNMI_POS_DEVICE) {
                initSunMiScales();
            }
        } else {
            if (scalePresenter != null) {
                scalePresenter.onDestroy();
            }

        }
    }

    /**
     * Creates a presenter whose readings move to the UI thread and go to updateScaleInfo. The
     * can-use callback is ignored.
     */
    private void initSunMiScales() {
        scalePresenter = new ScalePresenter(getContext(), new ScalePresenter.ScalePresenterCallback() {
            @Override
            public void getData(int net, int tare, int statu) {
                //当前是实时返回重量 显示在页面上
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateScaleInfo(net, tare, statu);
                    }
                });

            }

            @Override
            public void isScaleCanUse(boolean canUse) {
            }
        });
    }

    private void updateScaleInfo(int net, int tare, int status) {
        // The views are null when not bound, for example after the view is destroyed, and the
        // presenter after onStop, so readings are dropped.
        if (tv_zero_flag == null || scalePresenter == null) return;
        // formatWeight turns the raw net reading into text that must parse as a double.
        setGoodsWeigh(Double.parseDouble(scalePresenter.formatWeight(net)));
        tv_zero_flag.setActivated((net) == 0);
        // Bit 0 of status means stable. Bit 2, checked below, means overweight. For example,
        // status 5 is stable but overweight, so all three flags end up off. Status 1 with net
        // 0 and tare 0 turns on zero and stable, but not tare.
        tv_wd_flag.setActivated((status & 1) == 1);
        tv_jz_flag.setActivated(tare > 0);
        //不稳定
        if ((status & 1) != 1) {
            tv_wd_flag.setActivated(false);
            tv_jz_flag.setActivated(false);
            tv_zero_flag.setActivated(false);
        }
        //超重
        if ((status & 4) == 4) {
            tv_wd_flag.setActivated(false);
            tv_jz_flag.setActivated(false);
            tv_zero_flag.setActivated(false);
        }else {//重量加皮重为负
            if (net + tare < 0) {
                tv_wd_flag.setActivated(false);
                tv_jz_flag.setActivated(false);
                tv_zero_flag.setActivated(false);
            }
        }
    }

    /**
     * Listens to the serial scale only when SHOWWEIGHCASHIER is "true"; otherwise no listener is
     * set here.
     */
    private void initScaleLister() {
        String isShow = CacheDoubleUtils.getInstance().getString("SHOWWEIGHCASHIER", "false");//（true-显示，false-不显示）
        if (!TextUtils.equals("true", isShow)) {
            return;
        }
        SerialPortManager.getInstance().setOnSerialPortDataListener(new OnSerialPortDataListener() {
            @Override
            public void onDataReceived(byte[] bytes) {
                // A frame is processed only if more than 1000 ms have passed since the last
                // processed frame. Of frames arriving at 0, 400 and 1100 ms, the first and third
                // are processed.
                if (System.currentTimeMillis() - pretime > 1000) {
                    pretime = System.currentTimeMillis();
                    hasTimerDown = false;
                } else {
                    hasTimerDown = true;
                }
                if (!hasTimerDown) {

                    // Bytes are read as UTF-8 and trimmed, and blank frames are dropped.
                    String str = new String(bytes, StandardCharsets.UTF_8).trim();
                    if (!TextUtils.isEmpty(str)) {
                        Message message = new Message();
                        // A frame containing "S" is a stable reading: 0 gives message 0, a
                        // positive weight message 1, and a negative weight message 4 with the
                        // weight set to 0.
                        if (str.contains("S")) {
                            message.what = 0;
                            // The prefix and everything from "kg" on are stripped. For example,
                            // "S1.250kg,00" and "S1.250kg" both become "1.250".
                            String[] split1 = str.split("kg", -1);
                            // Without "kg" the whole text is parsed, so a leading marker makes
                            // parsing fail and the weight becomes 0.
                            if (split1.length > 1) {
                                int length = split1[0].length();
                                if (length > 1) {
                                    str = split1[0].substring(1);
                                }
                            }
                            if (!TextUtils.isEmpty(str)) {
                                double num = 0;
                                try {
                                    // A parse failure leaves num at 0, which is reported as a zero
                                    // reading.
                                    num = Double.parseDouble(str);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                                if (Double.compare(num, 0) == 0) {
                                    message.what = 0;
                                    Bundle bundle = new Bundle();
                                    bundle.putDouble("weight", num);
                                    message.setData(bundle);
                                } else if (Double.compare(num, 0) > 0) {
                                    message.what = 1;
                                    Bundle bundle = new Bundle();
                                    bundle.putDouble("weight", num);
                                    message.setData(bundle);
                                } else {
                                    message.what = 4;
                                    Bundle bundle = new Bundle();
                                    bundle.putDouble("weight", 0);
                                    message.setData(bundle);
                                }

                            }
                        } else if (str.contains("U")) {
                            // A frame containing "U" is unstable, and its weight is reported as
                            // parsed, negative values included.
                            message.what = 2;
                            String[] split = str.split("kg", -1);
                            if (split.length > 1) {
                                int length = split[0].length();
                                if (length > 1) {
                                    str = split[0].substring(1);
                                }
                            }
                            if (!TextUtils.isEmpty(str)) {
                                double num = 0;
                                try {
                                    num = Double.parseDouble(str);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                                Bundle bundle = new Bundle();
                                bundle.putDouble("weight", num);
                                message.setData(bundle);
                            }
                        } else {
                            // Any other frame only turns off the zero flag.
                            message.what = 3;
                        }
                        // Display updates happen in the handler, on its looper.
                        scaleHandler.sendMessage(message);
                    }
                }
            }

            @Override
            public void onDataSent(byte[] bytes) {
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < bytes.length; i++) {
                    // Logs the sent bytes as signed decimal values.
                    builder.append((int) (bytes[i])).append(" ,");
                }
                Log.e("zxxx", "send data 2 = " + builder);
            }
        });
    }

    /*
     * 根据称重重量计算金额
     */
    private void calculateByScale() {
        // No selection, an index past the end, or a non-weight row shows 0.00.
        if (leftpos == -1 || leftpos < 0 || mShopLeftList == null || mShopLeftList.size() <= leftpos) {
            tv_scale_money.setText("0.00");
            return;
        }
        ShopMsg shopMsg = mShopLeftList.get(leftpos);
        if (shopMsg == null || !CommonUtils.checkWeightGood(shopMsg.getPM_Metering())) {
            tv_scale_money.setText("0.00");
            return;
        }
        // Unit price × current weight, without discounts: a price of 12.5 at 0.8 gives 10.
        double afterDistotal = shopMsg.getPM_UnitPrice() * mWeight;
        tv_scale_money.setText(Decima2KeeplUtil.doubleTrans(afterDistotal));
    }


    @Override
    public void onStart() {
        super.onStart();
        // After onStop, a shown fragment on a Sunmi device connects the scale again. The first
        // start finds the presenter that initView made.
        if (MyApplication.IS_SUNMI_POS_DEVICE && scalePresenter == null && !isHidden()) {
            initSunMiScales();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The presenter is released on every onStop, not only when the fragment is destroyed,
        // and dropped for onStart to create again.
        if (scalePresenter != null) {
            scalePresenter.onDestroy();
            scalePresenter = null;
        }
    }

    /**
     * Reloads the goods picker only while it is showing.
     */
    public void refGoodList() {
        if (goodsListFragment != null && goodsListFragment.isShow) {
            resetGoodslist();
        }
    }

    /**
     * Shows the empty-code dialog. The item it returns goes through the normal add path, weighing
     * included.
     */
    public void showEmptyCodeDialog(ShopMsg shopMsg) {
        final EmptyCodeDialog dialog = new EmptyCodeDialog(getActivity(), shopMsg);
        dialog.registerEmptyCodeCallBack(new EmptyCodeDialog.EmptyCodeCallBack() {
            @Override
            public void onResponse(ShopMsg shopMsg) {
                Log.d("xxx", "jisuan:" + shopMsg.getJisuanPrice() + ",numbeer:" + shopMsg.getNum());
                addCashierList(shopMsg, false);
            }
        });
        dialog.show();
    }


    public void ShowStaffEmptyCodeDialog(ShopMsg shopMsg) {
        // The staff dialog preselects the current whole-order staff and receives the member's
        // group and the staff type for the current mode.
        final StaffChooseNewDialog dialog = new StaffChooseNewDialog(getActivity(), rootView,
                null, mVipMsg == null ? "" : mVipMsg.getVG_GID(), mTcGID,
                MyApplication.loginBean.getShopID(), getStaffType(mGoodsShopType), new InterfaceBack() {
            @Override
            public void onResponse(Object obj) {
                // The answer is the full staff list, with the chosen ones flagged.
                List<EmplMsg> msgs = (List<EmplMsg>) obj;
                // An open editor shows the new choice as well.
                if (editCashierGoodsFragment != null && editCashierGoodsFragment.isShow()) {
                    editCashierGoodsFragment.updateStaffData(msgs);
                }
                if (shopMsg != null) {
                    shopMsg.setEmplMsgs(msgs);
                    //单个商品选择员工之后
                    updateSingleStaff(msgs, shopMsg);
                } else {
                    //全部 选择员工之后
                    for (ShopMsg msg : mShopLeftList) {
                        // For the whole order, every row stores the list, and updateStaff then
                        // works out the ids, rates and names.
                        msg.setEmplMsgs(msgs);
                    }
                    updateStaff(msgs);
                }

            }

            // A cancel or an error clears the commission label.
            @Override
            public void onErrorResponse(Object obj) {
                mInputAllTc.setText("");
                mInputAllTc.setVisibility(View.GONE);
            }
        });

        dialog.show();

    }

    /**
     * 更新单个商品的员工数据
     *
     * @param msgs
     */
    private void updateSingleStaff(List<EmplMsg> msgs, ShopMsg curMsg) {
        // Collects the chosen staff ids, rates and names onto one row; a null list changes
        // nothing. Names are joined with "、", so choosing both A and B from [A, B] gives "A、B".
        if (msgs != null) {

            StringBuilder em_name = new StringBuilder();
            List<String> emGids = new ArrayList<>();
            List<String> emPercents = new ArrayList<>();
            for (int i = 0; i < msgs.size(); i++) {
                EmplMsg msg = msgs.get(i);
                if (msg.isIschose()) {
                    emGids.add(msg.getGID());
                    emPercents.add(msg.getStaffProportion());
                    if (i == msgs.size() - 1) {
                        em_name.append(msgs.get(i).getEM_Name());
                    } else {
                        em_name.append(msgs.get(i).getEM_Name() + "、");
                    }
                }
            }

            curMsg.setEM_GIDList(emGids);
            curMsg.setGOD_Proportion(emPercents);
            curMsg.setEM_NameList(em_name.toString());

            curMsg.setEmplMsgs(msgs);

            mShopLeftAdapter.notifyDataSetChanged();

            jisuanAllPrice();
        }
    }

    /**
     * 更新提成员工
     *
     * @param msgs
     */
    public void updateStaff(List<EmplMsg> msgs) {
        // Collects the same data for the whole order: the ids and rates become the defaults for
        // new rows, and updateLeftTc applies them to the existing rows.
        if (msgs != null) {
            StringBuilder em_name = new StringBuilder();
            List<String> emGids = new ArrayList<>();
            List<String> emPercents = new ArrayList<>();
            for (int i = 0; i < msgs.size(); i++) {
                EmplMsg msg = msgs.get(i);
                if (msg.isIschose()) {
                    emGids.add(msg.getGID());
                    emPercents.add(msg.getStaffProportion());

                    if (i == msgs.size() - 1) {
                        em_name.append(msgs.get(i).getEM_Name());
                    } else {
                        em_name.append(msgs.get(i).getEM_Name() + "、");
                    }
                }
            }
            mTcGID = emGids;//提成id
            mTcProportion = emPercents;
            // The label counts the whole returned list, so three entries show "3人".
            if (msgs.size() > 0) {
                mInputAllTc.setText(msgs.size() + "人");
                mInputAllTc.setVisibility(View.VISIBLE);
            } else {
                mInputAllTc.setVisibility(View.GONE);
            }

            updateLeftTc(emGids, emPercents, em_name.toString());
        }

    }



    /**
     * 短信通知是否打开
     *
     * @param code
     * @param cbMessage
     */
    private static void setCbShortMessage(String code, final CheckBox cbMessage) {
        // Uses the cached SMS switch for the code when there is one; otherwise it fetches the
        // switch list. Any exception hides the box.
        try {
            SmsSwitch smsSwitch = YSLUtils.getSmsSwitch(code);
            if (smsSwitch != null) {
                // State "1" shows and ticks the box. Any other state hides it, and a tap on it
                // then unticks it with a toast.
                if (smsSwitch.getST_State() != null && (smsSwitch.getST_State().equals("1"))) {
                    cbMessage.setVisibility(View.VISIBLE);
                    cbMessage.setChecked(true);
                } else {
                    cbMessage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ToastUtils.showLong("发送短信未开启，请到PC端去开启");
                            cbMessage.setChecked(false);
                        }
                    });
                    cbMessage.setVisibility(View.INVISIBLE);
                }
            } else {
                getSmsSet(code, cbMessage);
            }
        } catch (Exception e) {
            cbMessage.setVisibility(View.INVISIBLE);
            LogUtils.e("======== Error ========", e.getMessage());
        }
    }

    /**
     * Fetches all SMS switches, applies the one whose code matches to the box, and caches the
     * whole list as JSON under "shortmessage".
     */
    private static void getSmsSet(final String code, final CheckBox cbMessage) {
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.SMS_LIST, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                List<SmsSwitch> list = baseRes.getData(new TypeToken<List<SmsSwitch>>() {
                }.getType());
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getST_Code().equals(code)) {
                        if (list.get(i).getST_State() != null && (list.get(i).getST_State().equals("1"))) {
                            cbMessage.setVisibility(View.VISIBLE);
                            cbMessage.setChecked(true);
                        } else {
                            cbMessage.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ToastUtils.showLong("发送短信未开启，请到PC端去开启");
                                    cbMessage.setChecked(false);
                                }
                            });
                            cbMessage.setVisibility(View.INVISIBLE);
                        }
                    }
                }
                // 缓存信息
                CacheDoubleUtils.getInstance().put("shortmessage", GsonUtils.getGson().toJson(list));
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_jcxf;
    }
}
