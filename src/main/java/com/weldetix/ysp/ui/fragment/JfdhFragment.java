/*
 * Runs a cashier screen around the cart list mShopLeftList. List fragments pass items to the
 * addCashierList overloads, addShopLeftList merges or inserts a line, and jisuanAllPrice with
 * jisuanDiscount reprices every line and refreshes the totals, the controls and the customer
 * display. mGoodsShopType is set by the reset methods and picks the right-hand list, the
 * order-code prefix and the settle path; onCreated opens in mode 3. The member, the vip
 * preference, the whole-order discount and the staff are shared state that pricing reads and the
 * resets clear. Scale weights reach setGoodsWeigh from a ScalePresenter or a serial listener.
 * Scanned payment codes pay the submitted order and poll while the result is pending.
 */
package com.weldetix.ysp.ui.fragment;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.blankj.utilcode.util.CacheDoubleUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.hoho.android.usbserial.util.SerialInputOutputManager;
import com.smartpos.dualscreen.DualScreen;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.JfdhShopLeftAdapter;
import com.weldetix.ysp.bean.EmplMsg;
import com.weldetix.ysp.bean.GoodsModelBean;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.bean.SmsSwitch;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.model.ImpParamLoading;
import com.weldetix.ysp.printutil.GetPrintSet;
import com.weldetix.ysp.scales.ScalePresenter;
import com.weldetix.ysp.tools.GsonUtils;
import com.weldetix.ysp.tools.LogUtils;
import com.weldetix.ysp.tools.YSLUtils;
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
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.weldetix.ysp.bean.HyccRuleBean;
import com.weldetix.ysp.bean.OrderAddGoodBean;
import com.weldetix.ysp.bean.Qudan;
import com.weldetix.ysp.db.HelperSQLite;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.CreateOrder;
import com.weldetix.ysp.tools.DialogUtils;
import com.weldetix.ysp.widget.dialog.KeyboardInputDialog;
import java.lang.reflect.Type;
import android.util.Log;
import android.view.KeyEvent;
import com.kongqw.serialportlibrary.SerialPortManager;
import com.weldetix.ysp.bean.OrderCanshu;
import com.weldetix.ysp.bean.SysSwitchRes;
import com.weldetix.ysp.bean.SysSwitchType;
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
import com.weldetix.ysp.tools.PriceShowUtil;
import com.weldetix.ysp.widget.dialog.GoodsModelDialog;
import java.math.BigDecimal;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import com.weldetix.ysp.bean.ClassMsg;
import com.weldetix.ysp.printutil.ConnectPrinter;
import com.weldetix.ysp.printutil.HttpGetPrintContents;
import com.weldetix.ysp.tools.EpsonPosPrinterCommand;
import android.text.format.DateFormat;
import com.weldetix.ysp.http.HandlerCallBack;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.widget.PopupWindow;
import butterknife.OnClick;
import com.weldetix.ysp.bean.LastOrderBean;
import com.weldetix.ysp.printutil.PrinterUtils;
import com.weldetix.ysp.tools.AidlUtil;
import com.weldetix.ysp.tools.SystemUIUtils;
import com.weldetix.ysp.ui.LockScreenActivity;
import com.weldetix.ysp.widget.dialog.AddRemarkDialogNew;
import com.weldetix.ysp.widget.dialog.AllDiscountDialog;
import com.weldetix.ysp.widget.dialog.MemberRechargeDialog;
import com.weldetix.ysp.widget.dialog.SelectMemberDialog;
import com.weldetix.ysp.widget.dialog.UpdateOrderCodeAndTimeDialog;
import java.util.HashMap;
import woyou.aidlservice.jiuiv5.ICallback;
import android.media.AudioManager;
import android.net.Uri;
import com.blankj.utilcode.util.ActivityUtils;
import com.weldetix.ysp.bean.OrderPayResult;
import com.weldetix.ysp.bean.PayType;
import com.weldetix.ysp.bean.PrintMessageBean;
import com.weldetix.ysp.bean.SPXFSuccessBean;
import com.weldetix.ysp.model.ImpJcxfOrderPay;
import com.weldetix.ysp.model.ImpJfdhOrderPay;
import com.weldetix.ysp.model.ImpOrderPay;
import com.weldetix.ysp.model.ImpSaoma;
import com.weldetix.ysp.widget.dialog.ConsumePasswordDialogNew;
import com.weldetix.ysp.widget.dialog.JfdhNoticeDialog;
import com.weldetix.ysp.widget.dialog.PayNoticeDialog;
import java.util.TimerTask;
import com.blankj.utilcode.util.ThreadUtils;
import com.kongqw.serialportlibrary.listener.OnSerialPortDataListener;
import com.weldetix.ysp.widget.dialog.EmptyCodeDialog;
import com.weldetix.ysp.widget.dialog.StaffChooseNewDialog;
import java.nio.charset.StandardCharsets;

/**
 * Cashier screen hosted by ShopFagment. It keeps its own cashier list and member state, and its
 * scale status and goods list fragment are set up once in the constructor.
 *
 * Fragment that keeps a cart of ShopMsg rows in a left-hand list, shows the goods list in
 * R.id.right_fragment_jfdh, and can restore a held order into the cart.
 *
 * Cashier screen: the cart is held in mShopLeftList, the settlement path is chosen by
 * mGoodsShopType, and the screen also handles scale zero, tare and reload.
 *
 * Keeps the left-hand item list for counted-service and gift entries, and prices each item through
 * jisuanDiscount.
 *
 * Fragment holding a cart in mShopLeftList, a member panel and scale input. Goods enter through
 * addCashierList, which picks the quantity, and addShopLeftList, which merges or inserts the line.
 *
 * Checkout panel for two special modes. resetCCGoodsList prepares a "CC" order (type 2) and
 * resetDHGoodsList prepares an "LP" exchange order (type 3). Both empty the cart, pick the
 * right-hand list, and clear the customer display.
 *
 * Cashier fragment that keeps a left-hand cart (mShopLeftList), the selected member, order code
 * and time, whole-order discount and remark, and routes keys, member changes and last-order
 * printing. Several actions are refused while MyApplication.offineLogin is set.
 */
@SuppressWarnings(value = {"unchecked", "deprecation"})
public class JfdhFragment extends BaseFragment {
    // Static, so these timers are shared by every instance of this fragment. resetGoodsList
    // cancels timertask and sets it to null whenever it is set.
    private static Timer timer, timertask;
    private static SerialInputOutputManager usbIoManager; // USB串口管理器
    // Host fragment, fixed at construction. It is the container manager passed to every child
    // fragment's show call. It also holds mSerialPortManager, used for unit-price output and
    // ESC_INIT resets, and owns the jiesuanBFragment, cashierFragment and consignFragment that key
    // handling and post-payment dispatch reach into.
    private final ShopFagment mfg;
    //收银界面的根视图
    @BindView(R.id.base_view)
    public LinearLayout rootView;
    // Enabled only while the cart holds lines. jisuanAllPrice, initView and every reset method
    // switch it together with the discount, staff and settle controls.
    @BindView(R.id.rl_remark_jfdh)
    public ConstraintLayout rl_remark;
    @BindView(R.id.recyclerview_shoplist_jfdh)
    RecyclerView mRecyclerviewShoplist;
    @BindView(R.id.back_jfdh)
    RelativeLayout backJfdh;
    // Item count written by jisuanAllPrice, in which each weighed line counts as one. jfdhPay and
    // toJieSuan read its text back, so it has to be current before settling.
    @BindView(R.id.tv_num_total_jfdh)
    TextView tvNumTotal;
    /**
     * 合计
     */
    @BindView(R.id.tv_heji_jfdh)
    TextView mTvHeji;
    // Shows 分 in mode 3 and ￥ in every other mode. It is set by jisuanAllPrice and by each reset
    // method.
    @BindView(R.id.tv_heji_unit_jfdh)
    TextView tvHejiUnit;
    // 手工折扣
    @BindView(R.id.rl_all_discount_jfdh)
    public ConstraintLayout mRlAllDiscount;
    // Shows "折扣: " followed by allDiscount while a whole-order discount is set. It is emptied and
    // hidden whenever allDiscount goes back to -1.
    @BindView(R.id.input_all_discount_jfdh)
    public TextView mInputAllDiscount;
    @BindView(R.id.rl_all_tc_jfdh)
    public ConstraintLayout mRlAllTc;
    // Shows the size of the list returned by the staff dialog followed by 人. Every reset clears
    // and hides it, and so does an error from the staff dialog.
    @BindView(R.id.input_all_tc_jfdh)
    public TextView mInputAllTc;
    //提成
    @BindView(R.id.tv_commission_jfdh)
    BgTextView tvCommission;
    @BindView(R.id.tv_discount_jfdh)
    BgTextView tvDisCount;
    @BindView(R.id.tv_remark_jfdh)
    BgTextView tvRemark;
    /**
     * 收款
     */
    // 结算
    @BindView(R.id.tv_shoukuan_jfdh)
    BgTextView tvShoukuan;
    //挂单,提交订单
    // 拿单
    @BindView(R.id.btt_hung_order_jfdh)
    BgTextView bttGetOrder;
    @BindView(R.id.last_order_jfdh)
    TextView lastOrder;
    // 挂账按钮
    @BindView(R.id.btt_hung_money_jfdh)
    Button bttHungMoney;
    @BindView(R.id.btt_business_jfdh)
    Button bttBusiness;
    @BindView(R.id.btt_recharge_jfdh)
    Button bttRecharge;
    @BindView(R.id.btt_reture_goods_jfdh)
    Button bttRetureGoods;
    @BindView(R.id.btt_vip_member_jfdh)
    Button bttVipMember;
    // Hidden at start. setCbShortMessage makes it visible and checked only when the SMS switch for
    // code "007" has ST_State "1". Its checked state is copied into MyApplication.shortMessage on
    // each change.
    @BindView(R.id.cb_message)
    CheckBox cbMessage;
    // Starts checked, and visible, exactly when GetPrintSet.PRINT_IS_OPEN is true. jcxfPay and
    // jfdhPay print a receipt only while it is checked.
    @BindView(R.id.cb_print)
    CheckBox cbPrint;
    //输入框
    @BindView(R.id.et_login_account_jfdh)
    ClearEditText mEtLoginAccount;
    //选择会员，添加或者修改会员
    @BindView(R.id.ll_choose_jfdh)
    public RelativeLayout ll_choose;
    @BindView(R.id.vip_name_layout_jfdh)
    BgTextView vipNameLayout;
    @BindView(R.id.order_remark_jfdh)
    TextView orderRemark;
    /**
     * 备注
     */
    // 备注
    @BindView(R.id.input_remark_jfdh)
    TextView inputRemark;
    // Empty-cart placeholder. Each price refresh and each reset makes it visible when
    // mShopLeftList is empty and hides it otherwise.
    @BindView(R.id.layout_no_goods_jfdh)
    LinearLayout layoutNoGoods;
    // Clicking it opens addOrEditMemberFragment in R.id.cashier_vip_content_jfdh and passes it
    // null data.
    @BindView(R.id.add_member_jfdh)
    public TextView add_member;
    // updateBntGetOrder only ever hides this view, and nothing in this class shows it.
    @BindView(R.id.order_count_layout_jfdh)
    BgTextView orderCountLayout;
    // 会员信息
    @BindView(R.id.ll_member_info_jfdh)
    public LinearLayout ll_member_info;
    // Loaded by showOrHideVipInfo through Glide with a placeholder, a centre crop and rounded
    // corners of 4, with every variant cached on disk.
    @BindView(R.id.iv_member_img_jfdh)
    public ShapedImageView iv_member_img;
    @BindView(R.id.tv_member_name_jfdh)
    public TextView tv_member_name;
    // Holds the member's VCH_Card after CommonUtils.getHidePhone; it is not a separate phone
    // field.
    @BindView(R.id.tv_member_phone_jfdh)
    public TextView tv_member_phone;
    @BindView(R.id.tv_member_level_jfdh)
    public TextView tv_member_level;
    @BindView(R.id.tv_member_integral_jfdh)
    public TextView tv_member_integral;
    @BindView(R.id.tv_member_blance_jfdh)
    public TextView tv_member_blance;
    @BindView(R.id.tv_member_cz_jfdh)
    public TextView tv_member_cz;
    // reset() clicks this control itself, so clearing the member and undoing member prices share
    // one code path.
    @BindView(R.id.tv_member_clear_jfdh)
    public TextView tv_member_clear;
    @BindView(R.id.jc_xf_jfdh)
    TextView jcxf;
    @BindView(R.id.btn_hycc_jfdh)
    TextView btnHycc;
    //散称/零售区域
    @BindView(R.id.ll_scale_cashier_jfdh)
    public LinearLayout ll_scale_cashier;
    @BindView(R.id.tv_good_unit_jfdh)
    TextView tvGoodUnit;
    // Price of the selected weighed line at the latest weight, written by calculateByScale. The
    // cart-clear action puts it back to 0.00.
    @BindView(R.id.tv_scale_money_jfdh)
    public TextView tv_scale_money;
    // Latest weight text from setGoodsWeigh. addCashierList parses it back as the quantity when
    // SHOWWEIGHCASHIER is "true" and SHOWWEIGH is not.
    @BindView(R.id.tv_scale_weight_jfdh)
    public TextView tv_scale_weight;
    // Shows the current order code. Clicking it opens a dialog that can replace both the code and
    // ordertime.
    @BindView(R.id.tv_ordernum_jfdh)
    TextView tv_ordernum;
    @BindView(R.id.tv_ordertime_jfdh)
    TextView tv_ordertime;
    @BindView(R.id.ll_qupi_zero_jfdh)
    public LinearLayout ll_qupi_zero;
    @BindView(R.id.tv_qupi_jfdh)
    public TextView tv_qupi;
    // The three status images are switched only through setActivated. scaleHandler drives them for
    // serial scales, and updateScaleInfo drives them for the presenter on IS_SUNMI_POS_DEVICE
    // devices.
    @BindView(R.id.tv_jz_flag_jfdh)
    public ImageView tv_jz_flag;
    @BindView(R.id.tv_wd_flag_jfdh)
    public ImageView tv_wd_flag;
    // Zero button. initEvent gives each device kind its own path, and without a connected scale
    // the button only shows a toast.
    @BindView(R.id.tv_zero_jfdh)
    public TextView tv_zero;
    @BindView(R.id.tv_zero_flag_jfdh)
    public ImageView tv_zero_flag;
    //加载条
    @BindView(R.id.rl_reload_jfdh)
    public RelativeLayout rl_reload;
    // Specification attributes for the current account. getProductModel loads them from the local
    // table or, when that is empty and the app is online, from the server. showGoodsModelDialog
    // changes their checked and enable flags in place each time it opens.
    private List<GoodsModelBean> allModelList;
    // Built once in initView over mShopLeftList. setType is switched before each add: 1 for
    // JiCiBean lines, 3 for gift lines, and mGoodsShopType for ordinary goods.
    public JfdhShopLeftAdapter mShopLeftAdapter;
    /**
     * 挂账，结算
     * Cart lines, newest first: new lines are always inserted at index 0.
     */
    private final ArrayList<ShopMsg> mShopLeftList = new ArrayList<>();
    /**
     * Index of the selected cart row, -1 when none is selected yet.
     * Index of the selected cart row, or -1 when none is selected.
     * Index of the line last added or merged; -1 until the first add.
     */
    private int leftpos = -1;//底部左侧列表记录
    // Latest scale weight. The reload control copies it into the selected weighed line, and
    // calculateByScale multiplies it by that line's unit price.
    private double mWeight = 0.00d;
    private final double[] mWeight2 = new double[2];
    private final boolean isDefault = true;
    private final int selectShopListIndex = -1;
    private final int i = 0;
    // Created in the constructor with the no-argument Handler, so messages run on the looper of
    // the thread that built the fragment. The serial listener in initScaleLister is its only
    // sender here.
    Handler scaleHandler;
    /**
     * 结算用的
     */
    String order;
    // Member level discount stored as a whole number. jisuanDiscount compares
    // CommonUtils.div(mPD_Discount, 100, 2) with the product minimum, so a stored 85 is applied as
    // 0.85. selectedVIP sets it per level, and while a member is selected jisuanDiscount replaces
    // it with the value for each line's PT_ID.
    private double mPD_Discount = 0;
    // Selected member, or null. Modes 1, 2 and 3 refuse to settle without one, and the hold,
    // charge and scan-code submissions send the card "00000" in its place.
    public VipInfoMsg mVipMsg;
    // Rebuilt by showGoodsModelDialog on every open. It holds one inner list per attribute title,
    // containing that title's enabled attributes once the title entry itself is removed.
    private final List<List<GoodsModelBean>> modelList = new ArrayList<>();
    //规格弹出框
    Dialog modelDialog;
    // Waiting dialog of the scan-code flow. Each success or failure branch of that flow dismisses
    // it if it is showing.
    Dialog payNoticeDialog;
    // Sent with held, settled, counted and exchange orders, and cleared after each success. The
    // remark dialog returns the text "null" to clear it.
    private String mRemark = "";//挂单备注

    /**
     * A value of -1 means no whole-order discount is set.
     * -1 means no whole-order discount (set when the discount dialog returns "null").
     */
    //整单折扣
    //商品整单折扣，-1代表没有改变过
    //折扣
    private double allDiscount = -1;

    // 0 selects goodsListFragment, 1 jcxfListFragment, 2 hyccListFragment and 3 jfdhListFragment.
    // It is written only by the reset methods, by resetKsxfGoodList and by the callbacks that
    // return to the goods list. It decides the settle path, the total unit and the staff type.
    private int mGoodsShopType = 0;

    // Verification kind handed to checkVerify: 1 when switch T204 is on, otherwise 2 when T217 is
    // on. Nothing in this class sets it back to 0, so once a settlement sets it, later settlements
    // in modes 1 and 3 also verify.
    private int consumeCheck = 0;
    private final AddOrEditMemberFragment addOrEditMemberFragment;
    // Created once in the constructor. Its add callbacks give goods with an empty GID the GID
    // "NoCode" followed by the current epoch milliseconds, so addShopLeftList has a key to merge
    // on.
    private final GoodsListFragment goodsListFragment;

    // Throttle flag of the serial listener. It is true while a reading arrives within one second
    // of the last accepted one.
    private boolean hasTimerDown = false;

    // Discounted total as two-decimal text from jisuanAllPrice. The hold submission and jfdhPay
    // send it as the amount, and saoMaSubmit parses it as the scan-code payment.
    private String allmoney;
    // Undiscounted total as two-decimal text from jisuanAllPrice, passed to PayDialog next to
    // allmoney.
    private String totalMoney;
    // Points for the whole cart, formatted to two places. It stays 0.0 unless the stored vip
    // preference is true.
    private double mPoint;
    // Time in milliseconds of the last serial reading that passed the one-second throttle.
    private long pretime;
    //订单时间
    private CharSequence ordertime;
    // Staff chosen through the staff dialog. addShopLeftList copies these onto each new line and
    // updateLeftTc onto every existing line. Every reset sets them back to null and "".
    private String mEmNameList;
    private List<EmplMsg> mEmplMsgList;
    private List<String> mTcGID;
    private List<String> mTcProportion;
    // Used only on IS_LANDI_POS_DEVICE devices, to broadcast the cart list and total to the second
    // screen.
    private DualScreen mDualScreen;
    // Player for speak. releaseMediaPlayer stops and releases it before a new one is made, and
    // again in onDestroy.
    private MediaPlayer mediaPlayer;
    /**
     * 电子秤
     */
    private ScalePresenter scalePresenter;
    private PayDialog payDialog;
    //选择会员
    private VipChooseDialog vipChooseDialog;
    private WhetherToWeighNewDialog weighDialog;
    private WhetherToWeighNewDialog whetherToWeighNewDialog;
    // While it is shown, it takes key events ahead of everything else in onKeyDown. Every reset
    // method hides it and drops the reference.
    private EditCashierGoodsNewFragment editCashierGoodsFragment;
    // resetCCGoodsList, resetJCGoodsList and resetDHGoodsList create these mode list fragments on
    // first use and then reuse them. Each one is built with the member selected at that moment.
    private HyccGoodsListFragment hyccListFragment;
    private JBFragment jbFragment;
    private JcxfGoodsListFragment jcxfListFragment;
    private JfdhGoodsListFragment jfdhListFragment;
    // Consulted only by onKeyDown, which hands it key events while it is shown.
    private QudanFragment qudanFragment;
    // Built in initView, and shown in R.id.fragment_content by the fetch button when the cart is
    // empty.
    QudanNewFragment qudanNewFragment;
    // held orders are stored per account and user name
    private final UserInfo userinfo = new UserInfo();
    private final int startIndex = 0;

    // Runs before any view is bound, so it only builds the scale handler and the two child
    // fragments. The views they use are bound later, in onCreated.
    public JfdhFragment(ShopFagment mfg) {
        // Scale status messages: the flags follow the status code, the weight comes in the data
        scaleHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Messages can arrive before onCreated has bound the views or after they are
                // released, so those messages are dropped.
                if (!isInit) {
                    return;
                }
                if (tv_wd_flag == null || tv_zero_flag == null) {
                    return;
                }
                // The what codes come from initScaleLister: 0 for a zero weight, 1 for a positive
                // weight, 4 for a negative weight (sent as weight 0), 2 for text containing "U"
                // without "S", and 3 for any other text. Code 3 carries no weight and only turns
                // the zero flag off.
                switch (msg.what) {
                    case 0:
                        tv_wd_flag.setActivated(true);
                        tv_zero_flag.setActivated(true);
                        setGoodsWeigh(msg.getData().getDouble("weight"));
                        break;
                    case 1:
                    case 4:
                        tv_wd_flag.setActivated(true);
                        tv_zero_flag.setActivated(false);
                        setGoodsWeigh(msg.getData().getDouble("weight"));
                        break;
                    case 2:
                        tv_wd_flag.setActivated(false);
                        tv_zero_flag.setActivated(false);
                        setGoodsWeigh(msg.getData().getDouble("weight"));
                        break;
                    case 3:
                        tv_zero_flag.setActivated(false);
                        break;
                    default:
                        break;
                }
                super.handleMessage(msg);
            }
        };
        this.mfg = mfg;
        goodsListFragment = new GoodsListFragment(this.mfg, 0, new GoodsListFragment.HandlerCallback() {
            @Override
            public void addCashierList(ShopMsg shopMsg) {
                // Same GID rule as the two-argument callback below. Both paths then pass through
                // addCashierList, whose second argument decides whether the weighing step is
                // skipped.
                if (TextUtils.isEmpty(shopMsg.getGID()))
                    shopMsg.setGID(String.format("NoCode%d", new Date().getTime()));
                // The single-argument callback always adds the item as a non-combination item.
                JfdhFragment.this.addCashierList(shopMsg, false);
            }

            @Override
            public void addCashierList(ShopMsg shopMsg, boolean isCombination) {
                if (TextUtils.isEmpty(shopMsg.getGID()))
                    shopMsg.setGID(String.format("NoCode%d", new Date().getTime()));
                // The boolean is passed straight on as addCashierList's skipScale; true skips the
                // weighing step for weighed goods.
                JfdhFragment.this.addCashierList(shopMsg, isCombination);
            }

            @Override
            public void showEmptyCodeDialog(ShopMsg shopMsg) {
                JfdhFragment.this.showEmptyCodeDialog(shopMsg);
            }

            @Override
            public void showAddGoodsFragment() {
                JfdhFragment.this.showAddGoodsFragment();
            }

            @Override
            public void clearInputContent() {
                // Lets the goods list empty the scan field.
                mEtLoginAccount.setText("");
            }
        });
        addOrEditMemberFragment = new AddOrEditMemberFragment(mfg);
    }

    @Override
    public void onCreated() {
        // Binding has to happen first, because initView, initEvent and the reset below all touch
        // bound views.
        ButterKnife.bind(this, rootView);
        initView();
        initEvent();
        // Switches to mode 3 with an LP order code, which hides the goods list that initView just
        // showed. true keeps any member already selected.
        resetDHGoodsList(true);
        setMessageStatus();
        // Focus goes to the scan field so that typed or scanned codes land in it straight away.
        mEtLoginAccount.requestFocus();
        mEtLoginAccount.requestFocusFromTouch();
    }

    // The print box mirrors GetPrintSet.PRINT_IS_OPEN. The SMS box starts hidden, and only
    // setCbShortMessage can show it.
    private void setMessageStatus() {
        cbPrint.setChecked(GetPrintSet.PRINT_IS_OPEN);
        if (GetPrintSet.PRINT_IS_OPEN) {
            cbPrint.setVisibility(View.VISIBLE);
        } else {
            cbPrint.setVisibility(View.GONE);
        }
        cbMessage.setVisibility(View.GONE);
        cbMessage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MyApplication.shortMessage = isChecked;
            }
        });

        setCbShortMessage("007", cbMessage);
    }

    // Reads the cached switch for type_code through YSLUtils and falls back to getSmsSet when
    // there is none. State "1" shows and checks the box. Any other state hides it, and a click
    // then unchecks it again with a toast. Any exception also hides the box.
    private static void setCbShortMessage(String type_code, CheckBox cbMessage) {
        try {
            SmsSwitch smsSwitch = YSLUtils.getSmsSwitch(type_code);
            if (smsSwitch != null) {
                if (smsSwitch.getST_State() != null && smsSwitch.getST_State().equals("1")) {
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
                    cbMessage.setVisibility(View.GONE);
                }
            } else {
                getSmsSet(type_code, cbMessage);
            }
        } catch (Exception e) {
            cbMessage.setVisibility(View.GONE);
            LogUtils.e("======== Error ========", e.getMessage());
        }
    }

    // Posts to SMS_LIST and applies the same show-or-hide rule to every entry whose ST_Code equals
    // code. It then caches the whole list as JSON under "shortmessage" in CacheDoubleUtils. When
    // no entry matches, the box stays as setMessageStatus left it.
    private static void getSmsSet(String code, CheckBox cbMessage) {
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.SMS_LIST, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                List<SmsSwitch> list = res.getData(new TypeToken<List<SmsSwitch>>() {
                }.getType());
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getST_Code().equals(code)) {
                        if (list.get(i).getST_State() != null
                                && list.get(i).getST_State().equals("1")) {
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
                            cbMessage.setVisibility(View.GONE);
                        }
                    }
                }
                CacheDoubleUtils.getInstance().put("shortmessage", GsonUtils.getGson().toJson(list));
            }
        });
    }

    // Reloads specification data each time. Then, when a loading observable exists and the app is
    // online, it enables the member area on the main thread once that observable emits.
    @Override
    protected void updateData() {
        super.updateData();
        getProductModel();
        if (ImpParamLoading.observable == null || MyApplication.offineLogin) {
            return;
        }
        ImpParamLoading.observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    rootView.findViewById(R.id.member_bg_layout_jfdh).setEnabled(true);
                });
    }


    // Builds the first SP order code and time, the cart adapter with its row callbacks, the goods
    // list and the held-order picker. It then applies the empty-cart state to the order-level
    // controls.
    public void initView() {

        ll_scale_cashier.setVisibility(View.GONE);
        // DualScreen is created here on every device, though only the IS_LANDI_POS_DEVICE paths
        // send through it.
        mDualScreen = new DualScreen(getContext());

        order = CreateOrder.createOrder("SP");
        getOrderTime();
        tv_ordernum.setText(order);
        mShopLeftAdapter = new JfdhShopLeftAdapter(getActivity(), mVipMsg, mShopLeftList, new JfdhShopLeftAdapter.OnItemClickListener() {

            @Override
            public void onDel(int position) {
                if (mShopLeftList.size() > 0) {
                    if (position < mShopLeftList.size()) {
                        mShopLeftList.remove(position);
                        if (position < leftpos) {
                            leftpos--;
                        } else if (position == leftpos) {
                            leftpos = -1;
                        }
                        // Rows after the removed one are rebound from position, so they pick up
                        // their new indices.
                        mShopLeftAdapter.notifyItemRemoved(position);
                        mShopLeftAdapter.notifyItemRangeChanged(position, mShopLeftAdapter.getItemCount());
                        jisuanAllPrice();
                    }
                }
            }

            @Override
            public void onAdd(int position) {
                leftpos = position;
                for (int i = 0; i < mShopLeftList.size(); i++) {
                    mShopLeftList.get(i).setCheck(false);
                }
                mShopLeftList.get(position).setCheck(true);
                double num = mShopLeftList.get(position).getNum();
                ShopMsg shopMsg = mShopLeftList.get(position);
                if (shopMsg.getPmNumber() != null) {
                    if (shopMsg.getPmNumber() < CommonUtils.add(num, 1)) {
                        ToastUtils.showLong(shopMsg.getPM_Name() + "寄存数量不足");
                        return;
                    }
                }
                mShopLeftList.get(position).setNum(CommonUtils.add(num, 1));
                mShopLeftAdapter.notifyDataSetChanged();
                jisuanAllPrice();
            }

            @Override
            public void onSubtract(int position) {
                leftpos = position;
                for (int i = 0; i < mShopLeftList.size(); i++) {
                    mShopLeftList.get(i).setCheck(false);
                }
                mShopLeftList.get(position).setCheck(true);
                double num = mShopLeftList.get(position).getNum();
                if (Double.compare(num, 1) < 1) {
                    mShopLeftList.remove(position);
                    leftpos--;
                    jisuanAllPrice();
                    mShopLeftAdapter.notifyItemRemoved(position);
                    mShopLeftAdapter.notifyItemRangeChanged(position, mShopLeftAdapter.getItemCount());
                } else {
                    mShopLeftList.get(position).setNum(CommonUtils.del(num, 1));
                    mShopLeftAdapter.notifyDataSetChanged();
                    jisuanAllPrice();
                }
            }

            @Override
            public void onItemClick(int position) {
                leftpos = position;
                for (int i = 0; i < mShopLeftList.size(); i++) {
                    mShopLeftList.get(i).setCheck(false);
                }
                mShopLeftList.get(position).setCheck(true);
                mShopLeftAdapter.notifyDataSetChanged();
            }

            @Override
            public void onShowDialog(int position) {
                KeyboardInputDialog inputDialog = new KeyboardInputDialog(getActivity(), mShopLeftList.get(position), new InterfaceBack<String>() {
                    @Override
                    public void onResponse(String response) {
                        String numText = String.valueOf(response);
                        if (!TextUtils.isEmpty(numText)) {
                            double num = Double.parseDouble(numText);
                            ShopMsg shopMsg = mShopLeftList.get(position);
                            if (shopMsg.getPmNumber() != null) {
                                if (shopMsg.getPmNumber() < num) {
                                    ToastUtils.showLong(shopMsg.getPM_Name() + "寄存数量不足");
                                    return;
                                }
                            }
                            mShopLeftList.get(position).setNum(num);
                            mShopLeftAdapter.notifyDataSetChanged();
                            jisuanAllPrice();
                        }
                    }
                });
                inputDialog.show();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);

        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), LinearLayout.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.item_divder));
        mRecyclerviewShoplist.addItemDecoration(decoration);


        mRecyclerviewShoplist.setLayoutManager(linearLayoutManager);
        mRecyclerviewShoplist.setAdapter(mShopLeftAdapter);
        mEtLoginAccount.requestFocus();

        // The goods list is shown here, but onCreated calls resetDHGoodsList right afterwards,
        // which hides it again.
        goodsListFragment.show(mfg, R.id.right_fragment_jfdh);
        // A held order is restored only into an empty cart, together with its member when the
        // stored data names one.
        qudanNewFragment = new QudanNewFragment(mfg, mfg.getActivity(), new QudanNewFragment.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // pos indexes the held-order list as queryQudanList returns it for this account and
                // user, so the dialog must list them in the same order.
                Qudan qudan = HelperSQLite.getInstance(getContext()).queryQudanList(MyApplication.currentAccount, userinfo.getUser_Name()).get(pos);
                // The stored position only picks which refusal toast is shown. With any line in
                // the cart, the pick is refused either way.
                int qudanpos = qudan.getPostion();
                if (!mShopLeftList.isEmpty()) {
                    if (qudanpos < mShopLeftList.size()) {
                        ToastUtils.showShort("您有正在收款的订单，请稍后取单");
                    } else {
                        ToastUtils.showShort("您有寄存正在收款的订单，请稍后取单");
                    }
                    return;
                }
                // The held order is JSON with a ShopMsgList array, parsed with Gson. Any parse
                // failure is swallowed and leaves list empty, which ends the pick below.
                String qudanjson = qudan.getJsonData();
                ArrayList<ShopMsg> list = new ArrayList<>();
                try {
                    JSONObject jsonObject = JSONObject.parseObject(qudanjson);
                    JSONArray jsonArray = jsonObject.getJSONArray("ShopMsgList");
                    Type listType = new TypeToken<ArrayList<ShopMsg>>() {
                    }.getType();
                    list = new Gson().fromJson(jsonArray.toJSONString(), listType);
                    if (list.size() > 0) {
                    } else {
                        return;
                    }
                } catch (Exception E) {
                }
                if (list.size() > 0) {
                    // Only the first element of the VipMsg array is read. When the array is absent
                    // nothing is restored at all, goods included, because the restore below sits
                    // inside this check.
                    JSONArray jsonArray = JSON.parseObject(qudanjson).getJSONArray("VipMsg");
                    if (jsonArray != null) {

                        Object obj = jsonArray.get(0);
                        String vipJson = JSON.toJSONString(obj);
                        VipInfoMsg vipInfoMsg = JSON.parseObject(vipJson, VipInfoMsg.class);
                        // Without VIPGoods, the member is loaded again by card through initVIP.
                        // With VIPGoods, goods stored locally for the same held order are appended
                        // and an RFID dialog opens with the combined list. The cart is filled
                        // below in both cases.
                        if (TextUtils.isEmpty(vipInfoMsg.getVIPGoods())) {
                            if (vipInfoMsg != null) {
                                if (vipInfoMsg.getVipCard() != null) {
                                    initVIP(vipInfoMsg.getVipCard());
                                    addMemberLoadinfo(vipInfoMsg.getVipCard());
                                    vipInfoMsg.setVipCard(vipInfoMsg.getVipCard());
                                }
                            }
                        } else {
                            list.addAll(HelperSQLite.getInstance(getContext()).queryQudanGoods(MyApplication.currentAccount, qudan.getDate(), qudan.getUserInfo(), qudan.getQudanTime()));
                            OrderAddGoodBean orderAddGoodBean = new OrderAddGoodBean();
                            orderAddGoodBean.setDataList(list);
                            orderAddGoodBean.setMessage("请用RFID进行下单");
                            DialogUtils.showRFIDFragment(getContext(), "", "", orderAddGoodBean, null, new InterfaceBack<String>() {
                                @Override
                                public void onResponse(String response) {

                                }
                            });
                        }
                        list.get(0).setIsHadVipDis(1);
                        // For each line that carries a TcName, that JSON list of ShopMsg is parsed
                        // back into SwichGoods.
                        for (int i = 0; i < list.size(); i++) {
                            ShopMsg shopMsg = list.get(i);
                            if (shopMsg.getTcName() != null && !TextUtils.isEmpty(shopMsg.getTcName())) {
                                Gson gson = new Gson();
                                Type type = new TypeToken<List<ShopMsg>>() {
                                }.getType();
                                List<ShopMsg> shopMsgList = gson.fromJson(shopMsg.getTcName(), type);
                                shopMsg.setSwichGoods(shopMsgList);
                            }
                        }
                        // The restored lines replace the cart and are repriced with the current
                        // member, discount and vip preference.
                        mShopLeftList.clear();
                        mShopLeftList.addAll(list);
                        jisuanAllPrice();
                        mShopLeftAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        rootView.findViewById(R.id.member_bg_layout_jfdh).setEnabled(true);
        // Same rule as in jisuanAllPrice: the remark, discount, staff and settle controls are
        // enabled only while the cart has lines. On this first build the cart is still empty.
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
        // reset() does nothing until this flag is cleared here.
        isFirstEnter = false;
    }

    // Hides the member editor, clears the member through tv_member_clear, returns to mode 3 and
    // puts focus back on the scan field. Before initView has run, it does nothing.
    @Override
    public void reset() {
        if (!isFirstEnter) {
            if (addOrEditMemberFragment != null) {
                addOrEditMemberFragment.hide();
            }
            tv_member_clear.performClick();
            resetDHGoodsList(true);
            mEtLoginAccount.requestFocus();
            mEtLoginAccount.requestFocusFromTouch();

        }
    }

    // Same as initVIP: loads the member by card and applies it through selectedVIP.
    public void addMemberLoadinfo(String vipCard) {
        initVIP(vipCard);
    }

    // Removes only the data. The caller must notify the adapter and reprice, and leftpos is left
    // as it was.
    public void notifyDataLeftList(int position) {
        mShopLeftList.remove(position);
    }

    // Gives every line the same WR_GID and WR_Name and redraws, without repricing.
    public void upDateAllGoodsJcRule(HyccRuleBean.DataBean.DataListBean dataListBean) {
        if (mShopLeftList != null && mShopLeftList.size() > 0) {
            for (ShopMsg goodsMsg : mShopLeftList) {
                goodsMsg.setWR_GID(dataListBean.getGID());
                goodsMsg.setWR_Name(dataListBean.getWR_Name());
            }
        }
        mShopLeftAdapter.notifyDataSetChanged();
    }

    // The local table is read first. Only when it is null or empty and the app is online is
    // GOODSMODEL requested; the table is then cleared and each item inserted. The reply is
    // asynchronous, so allModelList can still be null when showGoodsModelDialog runs; that method
    // then shows a toast and calls this again.
    private void getProductModel() {
        allModelList = HelperSQLite.getInstance(getContext()).queryModel(MyApplication.currentAccount);
        if ((allModelList == null || allModelList.size() <= 0) && !MyApplication.offineLogin) {
            AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.GOODSMODEL, new CallBack() {
                @Override
                public void onResponse(BaseRes response) {
                    //先清空 再去插入
                    HelperSQLite.getInstance(getContext()).clearModelTable(getContext(), MyApplication.currentAccount);

                    Type listType = new TypeToken<List<GoodsModelBean>>() {
                    }.getType();
                    allModelList = response.getData(listType);
                    for (GoodsModelBean item : allModelList) {
                        HelperSQLite.getInstance(getContext()).insertModelData(item, MyApplication.currentAccount);
                    }

                }
            });
        }


    }

    // Wires the scan field, the settle, charge, hold and fetch buttons, the scale zero, tare and
    // reload controls and the back button. It then starts the scale source that matches the
    // device.
    private void initEvent() {
        //回车和点击事件
        mEtLoginAccount.setOnEditorActionListener(new MyOnEditorActionListener(getActivity()) {
            @Override
            public void onEditorAction(String barCode) {
                // Mode 0 sends text that passes CommonUtils.checkProCodeText to saoMaSubmit as a
                // payment code, and any other text to the goods search. Modes 2 and 3 pass the
                // text to their list's search, and mode 1 ignores it. The field is emptied in
                // every case.
                if (!TextUtils.isEmpty(mEtLoginAccount.getText().toString())) {

                    switch (mGoodsShopType) {
                        case 0://搜索全部类型
                            if (CommonUtils.checkProCodeText(mEtLoginAccount.getText().toString())) {
                                saoMaSubmit(barCode);
                            } else {
                                goodsListFragment.obtainHomeShop(barCode, 1, false, true, false, true, true);
                            }
                            break;
                        case 2:
                            hyccListFragment.setSearchText(barCode);
                            break;
                        case 3:
                            jfdhListFragment.setSearchText(barCode);
                            break;
                    }
                    mEtLoginAccount.setText("");
                }
            }
        });
        mEtLoginAccount.setOnKeyListener((v, keyCode, event) -> {
            // Enter is consumed here by returning true; every other key-down is passed on to
            // onKeyDown.
            if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                if (!TextUtils.isEmpty(mEtLoginAccount.getText().toString())) {

                    switch (mGoodsShopType) {
                        case 0://搜索全部类型
                            if (CommonUtils.checkProCodeText(mEtLoginAccount.getText().toString())) {
                                saoMaSubmit(mEtLoginAccount.getText().toString());
                            } else {
                                goodsListFragment.obtainHomeShop(mEtLoginAccount.getText().toString(), 1, false, true, false, true, true);
                            }
                            break;
                        case 2:
                            hyccListFragment.setSearchText(mEtLoginAccount.getText().toString());
                            break;
                        case 3:
                            jfdhListFragment.setSearchText(mEtLoginAccount.getText().toString());
                            break;
                    }
                    mEtLoginAccount.setText("");
                }
                return true;
            }

            // Only key-down events are forwarded, so a key is not handled a second time on its
            // key-up.
            return event.getAction() == KeyEvent.ACTION_DOWN && onKeyDown(keyCode, event);
        });
        tvShoukuan.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // The order time is taken again on each press, so it records when settling
                // started, not when the code was made.
                mEtLoginAccount.setText("");
                getOrderTime();
                if (mShopLeftList.size() > 0) {//有商品才能点击结算
                    if (mShopLeftList.size() == 1 && TextUtils.isEmpty(mShopLeftList.get(0).getGID())) {
                        //只有一个无GID的商品时按快速消费结算
                        toJieSuan(order, ordertime.toString(), mShopLeftList, PayDialog.OrderType.KSXF);
                    } else {
                        // Modes 1 and 3 need a member. They go through checkVerify when
                        // consumeCheck is set, otherwise straight to jcxfPay or jfdhPay. Mode 2
                        // needs a member and opens PayDialog as HYCC, and mode 0 opens it as SPXF.
                        // When both switches are on, T204 wins.
                        if (mGoodsShopType == 1) {
                            if (SysSwitchRes.getSwitch(SysSwitchType.T204.getV()).getSS_State() == 1) {
                                consumeCheck = 1;
                            } else if (SysSwitchRes.getSwitch(SysSwitchType.T217.getV()).getSS_State() == 1) {
                                consumeCheck = 2;
                            }
                            if (mVipMsg != null) {
                                if (consumeCheck > 0) {
                                    checkVerify(consumeCheck, 1, mVipMsg, order, ordertime.toString(), mShopLeftList);
                                } else {
                                    jcxfPay(order, ordertime.toString(), mShopLeftList);
                                }
                            } else {
                                ToastUtils.showLong("请先选择会员");
                            }
                        } else if (mGoodsShopType == 2) {
                            if (mVipMsg != null) {
                                toJieSuan(order, ordertime.toString(), mShopLeftList, PayDialog.OrderType.HYCC);
                            } else {
                                ToastUtils.showLong("请先选择会员");
                            }
                        } else if (mGoodsShopType == 3) {
                            if (SysSwitchRes.getSwitch(SysSwitchType.T204.getV()).getSS_State() == 1) {
                                consumeCheck = 1;
                            } else if (SysSwitchRes.getSwitch(SysSwitchType.T217.getV()).getSS_State() == 1) {
                                consumeCheck = 2;
                            }
                            if (mVipMsg != null) {
                                if (consumeCheck > 0) {
                                    checkVerify(consumeCheck, 3, mVipMsg, order, ordertime.toString(), mShopLeftList);
                                } else {
                                    jfdhPay(order, ordertime.toString(), mShopLeftList);
                                }
                            } else {
                                ToastUtils.showLong("请先选择会员");
                            }
                        } else {
                            toJieSuan(order, ordertime.toString(), mShopLeftList, PayDialog.OrderType.SPXF);
                        }
                    }
                }

            }
        });
        //挂账
        bttHungMoney.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (mShopLeftList.size() > 0) {
                    NoticeDialog.noticeDialog(getActivity(), "收银台挂账提示", "你确定要挂账吗？", 1, new InterfaceBack() {
                        @Override
                        public void onResponse(Object response) {
                            // The card "00000" stands in when no member is selected. On success
                            // the cashier resets without reloading home goods data.
                            new ImpSubmitOrder_Guazhang().submitOrder(order, ordertime.toString(), mVipMsg == null ? "00000" : mVipMsg.getVCH_Card(), mShopLeftList, true, new InterfaceBack() {
                                @Override
                                public void onResponse(Object response) {
                                    homeActivity.dialog.dismiss();
                                    ToastUtils.showLong("挂账成功");
                                    resetCashier(false);
                                }

                                @Override
                                public void onErrorResponse(Object errorMsg) {
                                    homeActivity.dialog.dismiss();
                                }
                            });
                        }

                        @Override
                        public void onErrorResponse(Object errorMsg) {

                        }
                    });
                } else {
                    ToastUtils.showLong("请选择商品");
                }
            }
        });
        //拿单
        bttGetOrder.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Refused while offline. An empty cart opens the held-order list. With lines,
                // after confirmation the cart is submitted as a held order with allmoney and
                // mRemark, and on success the remark and the cashier are reset.
                if (MyApplication.offineLogin) {
                    ToastUtils.showLong("离线模式无法使用挂单");
                } else {
                    if (mShopLeftList.size() == 0) {
                        qudanNewFragment.show(mfg, R.id.fragment_content);
                    } else {
                        NoticeDialog.noticeDialog(getActivity(), "挂单提示", "你确定要挂单吗", 1, new InterfaceBack() {
                            @Override
                            public void onResponse(Object response) {
                                homeActivity.dialog.show();
                                new ImpSubmitOrder().submitGuaOrder(order, ordertime.toString(), allmoney, mVipMsg == null ? "00000" : mVipMsg.getVCH_Card(), mShopLeftList, mRemark, new InterfaceBack<OrderCanshu>() {
                                    @Override
                                    public void onResponse(OrderCanshu response) {
                                        homeActivity.dialog.dismiss();
                                        ToastUtils.showLong("挂单成功");
                                        mRemark = "";
                                        inputRemark.setText("");
                                        inputRemark.setVisibility(View.GONE);
                                        resetCashier(false);
                                    }

                                    @Override
                                    public void onErrorResponse(Object errorMsg) {
                                        super.onErrorResponse(errorMsg);
                                        homeActivity.dialog.dismiss();
                                    }
                                });

                            }
                        });
                    }
                }
            }
        });
        //零位
        tv_zero.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // IS_SUNMI_POS_DEVICE devices zero through the presenter. IS_ROCK_POS_DEVICE
                // devices send command "24", framed by sendCmd, over the serial port. Any other
                // device only gets a toast.
                if (MyApplication.IS_SUNMI_POS_DEVICE) {
                    if (scalePresenter != null && scalePresenter.isScaleSuccess()) {
                        scalePresenter.zero();
                    } else {
                        ToastUtils.showLong("请连接电子秤");
                    }
                } else if (MyApplication.IS_ROCK_POS_DEVICE) {
                    if (SerialPortManager.getInstance().getConnectState()) {
                        byte[] data = sendCmd("24", "");
                        SerialPortManager.getInstance().sendBytes(data);
                    } else {
                        ToastUtils.showLong("请连接电子秤");
                    }
                } else {
                    ToastUtils.showLong("请连接电子秤");
                }

            }
        });
        //去皮
        tv_qupi.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Same device split as the zero button, with command "22".
                if (MyApplication.IS_SUNMI_POS_DEVICE) {
                    if (scalePresenter != null && scalePresenter.isScaleSuccess()) {
                        scalePresenter.tare();
                    } else {
                        ToastUtils.showLong("请连接电子秤");
                    }
                } else if (MyApplication.IS_ROCK_POS_DEVICE) {
                    if (SerialPortManager.getInstance().getConnectState()) {
                        byte[] data = sendCmd("22", "");
                        SerialPortManager.getInstance().sendBytes(data);
                    } else {
                        ToastUtils.showLong("请连接电子秤");
                    }
                } else {
                    ToastUtils.showLong("请连接电子秤");
                }

            }
        });
        //重秤
        rl_reload.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Only a weighed line at a valid leftpos is changed. Its quantity is replaced by
                // the current weight, and it is repriced.
                Log.e("zxxx", "leftpos = " + leftpos + " size = " + mShopLeftList.size());
                if (leftpos >= 0 && mShopLeftList != null && mShopLeftList.size() > leftpos && CommonUtils.checkWeightGood(mShopLeftList.get(leftpos).getPM_Metering())) {
                    //只支持计量商品重秤模式
                    mShopLeftList.get(leftpos).setNum(mWeight);
                    mShopLeftList.get(leftpos).setCheck(true);
                    mShopLeftAdapter.notifyDataSetChanged();
                    jisuanAllPrice();
                    calculateByScale();
                }

            }
        });

        // Devices other than IS_SUNMI_POS_DEVICE register the serial listener, which returns at
        // once unless SHOWWEIGHCASHIER is cached as "true".
        if (MyApplication.IS_SUNMI_POS_DEVICE) {
            //商米电子秤初始化
            initSunMiScales();
        } else {
            //初始化电子秤监听
            initScaleLister();
        }
        backJfdh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mfg.resetMoreFragment();
            }
        });

    }

    /**
     * 向电子秤发送命令
     *
     * @param cmd 命令
     * @param data 附加参数
     * @return 返回值二进制串
     */
    public byte[] sendCmd(String cmd, String data) {
        // The length field is derived only from cmd and data. The header, checksum and trailer are
        // not counted.
        String length = ByteUtil.getTenToHex(ByteUtil.getHexByteLength(data) + ByteUtil.getHexByteLength(cmd));
        // The frame is assembled as hex text and converted to bytes only at the end, so cmd and
        // data must already be hex digits.
        StringBuffer sb = new StringBuffer();
        sb.append("AA");
        sb.append(length);
        sb.append(cmd);
        sb.append(data);
        // The checksum covers everything appended so far, including the "AA" header and the length
        // field. It must therefore be computed after data is added and before the checksum byte and
        // the "2F" trailer. Only the low 8 bits are sent.
        sb.append(ByteUtil.getLow8(ByteUtil.makeChecksum(sb.toString())));
        sb.append("2F");
        print(sb.toString());

        return ByteUtil.hexStr2Bytes(sb.toString());
    }

    // Logs hex text as colon-separated pairs; for example "AA0124" is logged as AA:01:24.
    public void print(String line) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < line.length(); i = i + 2) {
            buffer.append(line.substring(i, i + 2));
            if (i + 1 != line.length() - 1) {
                buffer.append(":");
            }
        }

        Log.i("zxxx", buffer.toString());
    }

    /**
     * @param weigh 读取电子秤数据
     */

    public void setGoodsWeigh(double weigh) {
        // The weight is stored even when the views are gone, but the display and pricing update
        // only while tv_scale_weight is bound.
        this.mWeight = weigh;
        if (tv_scale_weight != null) {
            tv_scale_weight.setText("" + mWeight);
            calculateByScale();
        }
    }

    /**
     * 重新计算所有价格
     */
    public void jisuanAllPrice() {
        // Default form, which also runs jisuanDiscount and the type mapping on every line.
        jisuanAllPrice(true);
    }

    /**
     * 计算当前界面的折扣,总金额,积分,数量
     */
    public void jisuanAllPrice(boolean isjisuanDiscount) {
        // Makes one pass over the cart. It sets per-unit points, reprices each line when asked,
        // and sums the totals, points and count. It then updates the labels, the customer display
        // and the enabled state of the order controls.
        double total = 0;
        double totalPrice = 0;
        double jifen = 0;
        double xiaoliang = 0;
        //计算折扣价格，及修改折扣
        for (ShopMsg shopMsg : mShopLeftList) {
            // Per-unit points are set only while a member is selected; without one, each line
            // keeps the EachPoint it had. PM_IsPoint 0 or 3 gives 0, 2 gives
            // PM_FixedIntegralValue, and 1 follows the member level.
            if (mVipMsg != null) {
                if (shopMsg.getPM_IsPoint() == 0 || shopMsg.getPM_IsPoint() == 3) {
                    shopMsg.setEachPoint(0);
                } else {
                    if (shopMsg.getPM_IsPoint() == 2) {//设置商品
                        shopMsg.setEachPoint(shopMsg.getPM_FixedIntegralValue());
                    } else if (shopMsg.getPM_IsPoint() == 1) {//跟随会员
                        if (mVipMsg.getVG_IsIntegral() == 0) {//该会员等级不允许积分
                            shopMsg.setEachPoint(0);
                        } else if (mVipMsg.getVG_IsIntegral() == 1) {//该会员等级允许积分
                            if (mVipMsg.getVGInfo() != null) {
                                for (int j = 0; j < mVipMsg.getVGInfo().size(); j++) {
                                    if (mVipMsg.getVGInfo().get(j).getPT_GID().equals(shopMsg.getPT_ID())) {//该会员等级允许该类别积分
                                        // With a matching PT_ID entry and a nonzero VS_CMoney,
                                        // points per unit are the lower of the member price and
                                        // JisuanPrice times PD_Discount, divided by VS_CMoney.
                                        // Example: price 20 at 0.9 is 18, a member price of 15 is
                                        // lower, and 15 / 5 gives 3 points. These values come from
                                        // the previous pricing, because jisuanDiscount runs after
                                        // this block.
                                        double intCMoney = mVipMsg.getVGInfo().get(j).getVS_CMoney();
                                        if (intCMoney != 0) {
                                            if (!TextUtils.isEmpty(shopMsg.getPM_MemPrice())) {
                                                double mem = Double.parseDouble(shopMsg.getPM_MemPrice());
                                                if (mem < shopMsg.getJisuanPrice() * shopMsg.getPD_Discount()) {
                                                    shopMsg.setEachPoint(mem / intCMoney);
                                                } else {
                                                    shopMsg.setEachPoint((shopMsg.getJisuanPrice() * shopMsg.getPD_Discount()) / intCMoney);
                                                }
                                            } else {
                                                shopMsg.setEachPoint((shopMsg.getJisuanPrice() * shopMsg.getPD_Discount()) / intCMoney);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Service flags 3 and 4 map to type 1 and every other value maps to 0. This replaces
            // any type set when the line was added.
            if (isjisuanDiscount) {
                jisuanDiscount(shopMsg);
                switch (NullUtils.noNullHandle(shopMsg.getPM_IsService()).toString()) {
                    case "0":
                        shopMsg.setType(0);
                        break;
                    case "1":
                        shopMsg.setType(0);
                        break;
                    case "2":
                        shopMsg.setType(0);
                        break;
                    case "3":
                        shopMsg.setType(1);
                        break;
                    case "4":
                        shopMsg.setType(1);
                        break;
                    default:
                        shopMsg.setType(0);
                        break;
                }
            }
            // Allprice sums to the discounted total, TotalPrice to the undiscounted total, and
            // EachPoint times Num to the points.
            total += shopMsg.getAllprice();
            totalPrice += shopMsg.getTotalPrice();
            jifen += shopMsg.getEachPoint() * shopMsg.getNum();//参与积分累计的商品参与总共积分
            double shuliang = shopMsg.getNum();//设置称重类商品数量都为1
            // Weighed lines count as one item each: 0.35 of a weighed good plus 2 of another shows
            // a count of 3.
            if (GetPrintSet.HARDWARE_SETUP_IS_OPEN && shopMsg.getPM_WhetherToWeigh() == 1
                    || GetPrintSet.SALES_IS_SHOW && CommonUtils.checkWeightGood(shopMsg.getPM_Metering())) {
                shuliang = 1;
            }
            xiaoliang += shuliang;//数量统计
        }
        // Points count only while the stored vip preference is true, so a cart without a member
        // reports 0.0.
        if (PreferenceHelper.readBoolean(getContext(), "yunshangpu", "vip", false)) {
            mPoint = Double.parseDouble(StringUtil.twoNum(jifen + ""));
        } else {
            mPoint = 0.0;
        }
        allmoney = StringUtil.twoNum(total + "");
        totalMoney = StringUtil.twoNum(totalPrice + "");
        mTvHeji.setText(allmoney);
        if (mGoodsShopType == 3) {
            tvHejiUnit.setText("分");
        } else {
            tvHejiUnit.setText("￥");
        }
        tvNumTotal.setText(Decima2KeeplUtil.doubleTrans(xiaoliang));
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
        // IS_LANDI_POS_DEVICE devices get the list and total as a DualScreen broadcast, with the
        // adapter's list wrapped as the single element of another list. All other devices go to
        // GuestShowPresentation directly.
        if (MyApplication.IS_LANDI_POS_DEVICE) {
            Bundle sendData = new Bundle();
            ArrayList shopdata = new ArrayList<>();
            shopdata.add(mShopLeftAdapter.getList());
            sendData.putParcelableArrayList("data", shopdata);
            sendData.putString("allmoney", allmoney);
            mDualScreen.sendDataBroadcast("com.weldetix.yushangpu.loaddata", sendData, null);
        } else {
            GuestShowPresentation.loadData(mShopLeftAdapter.getList(), allmoney);
        }
        if (mShopLeftList.isEmpty()) {//没有商品
            layoutNoGoods.setVisibility(View.VISIBLE);
            mRlAllDiscount.setEnabled(false);
            tvDisCount.setEnabled(false);
            mRlAllTc.setEnabled(false);
            tvCommission.setEnabled(false);
            rl_remark.setEnabled(false);
            tvRemark.setEnabled(false);
            tvShoukuan.setEnabled(false);
        } else {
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

    // Sets PD_Discount, HasvipDiscount and JisuanPrice for one line by rule, then derives Allprice
    // and TotalPrice from them. Lines marked Ischanged skip the rules and use allDiscount instead.
    private void jisuanDiscount(ShopMsg msg) {
        // isvip comes from the stored preference, not from mVipMsg. The member rules below
        // therefore follow what selectedVIP and the member-clear paths last wrote.
        boolean isvip = PreferenceHelper.readBoolean(getContext(), "yunshangpu", "vip", false);
        if (mVipMsg != null) {
            // While a member is selected, mPD_Discount becomes the level's discount for this
            // line's PT_ID. No matching entry gives 0, which the branches below treat as no level
            // discount.
            mPD_Discount = obtainVipPD_Discount1(msg.getPT_ID(), mVipMsg.getVG_GID(), mVipMsg.getVGInfo());
        }
        if (!msg.isIschanged()) {
            // A member price of "0" is rewritten to the unit price as text before JisuanPrice is
            // chosen.
            if (NullUtils.noNullHandle(msg.getPM_MemPrice()).toString().equals("0")) {
                msg.setPM_MemPrice("" + msg.getPM_UnitPrice());
            }
            // PM_IsDiscount "1" takes the member and promotion rules. Any other value goes to the
            // branch that allows only a member price or, for lines with an empty GID, the level's
            // DS_Value.
            if (NullUtils.noNullHandle(msg.getPM_IsDiscount()).toString().equals("1")) {//是否参与会员折扣 0为不参与
                if (!TextUtils.isEmpty(msg.getPM_ActiveType())) {

                    double PM_SpecialOfferValue = msg.getPM_SpecialOfferValue();
                    // PM_ActiveType is text parsed as a number. Type 0, or service flag 1, takes
                    // the plain rules, and any other type takes the switch. In the switch, a type
                    // other than 10, 20, 11 or 21 changes nothing.
                    int PM_ActiveType = (int) Double.parseDouble(msg.getPM_ActiveType());
                    if (PM_ActiveType == 0 || msg.getPM_IsService() == 1) {//普通商品直接构建
                        // Plain rules in order: a set special price (PM_SpecialOfferMoney other
                        // than -1) wins, so 16 on a unit price of 20 gives PD_Discount 0.8. Next
                        // comes a positive PM_SpecialOfferValue, floored at PM_MinDisCountValue,
                        // and then member pricing.
                        if (msg.getPM_SpecialOfferMoney() != -1) {
                            msg.setPD_Discount(msg.getPM_SpecialOfferMoney() / msg.getPM_UnitPrice());
                            msg.setHasvipDiscount(false);
                            msg.setJisuanPrice(msg.getPM_UnitPrice());
                        } else if (msg.getPM_SpecialOfferValue() > 0) {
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
                            // Member pricing, repeated in each branch below: a member price wins
                            // at discount 1. Without one, a positive level discount such as 85
                            // becomes 0.85 when above the product minimum, and the minimum applies
                            // otherwise. Service flag 4 and a level discount of 0 pay the unit
                            // price.
                            if (isvip) {//只有店里有会员的情况
                                if (!TextUtils.isEmpty(msg.getPM_MemPrice())) {//而且有会员价的情况下
                                    msg.setPD_Discount(1);
                                    msg.setHasvipDiscount(true);
                                    msg.setJisuanPrice(Double.parseDouble(msg.getPM_MemPrice()));
                                } else {//没有会员价
                                    if (mPD_Discount > 0) {//正常的情况  不是折扣为0；
                                        if (msg.getPM_IsService() == 4) {
                                            msg.setPD_Discount(1);
                                            msg.setHasvipDiscount(false);
                                            msg.setJisuanPrice(msg.getPM_UnitPrice());
                                        } else if (CommonUtils.div(mPD_Discount, 100, 2) > msg.getPM_MinDisCountValue()) {
                                            //会员卡折扣大于商品最低折扣
                                            msg.setPD_Discount(CommonUtils.div(mPD_Discount, 100, 2));
                                            msg.setHasvipDiscount(true);
                                            msg.setJisuanPrice(msg.getPM_UnitPrice());
                                        } else { //不大于最低折扣 按照最低折扣算
                                            msg.setPD_Discount(msg.getPM_MinDisCountValue());
                                            msg.setHasvipDiscount(true);
                                            msg.setJisuanPrice(msg.getPM_UnitPrice());
                                        }
                                    } else {//替补情况
                                        msg.setPD_Discount(1);
                                        msg.setHasvipDiscount(false);
                                        msg.setJisuanPrice(msg.getPM_UnitPrice());
                                    }
                                }
                            } else {//这种情况就是没有会员的情况
                                msg.setPD_Discount(1);
                                msg.setHasvipDiscount(false);
                                msg.setJisuanPrice(msg.getPM_UnitPrice());
                            }
                        }
                    } else {//参加活动的商品
                        switch (PM_ActiveType) {
                            case 10:
                                // Case 10 is the plain order without the special-discount step: a
                                // special price if set, otherwise member pricing.
                                if (msg.getPM_SpecialOfferMoney() != -1) {
                                    msg.setPD_Discount(msg.getPM_SpecialOfferMoney() / msg.getPM_UnitPrice());
                                    msg.setHasvipDiscount(false);
                                    msg.setJisuanPrice(msg.getPM_UnitPrice());
                                } else {
                                    if (isvip) {//只有店里有会员的情况
                                        if (!TextUtils.isEmpty(msg.getPM_MemPrice())) {//而且有会员价的情况下
                                            msg.setPD_Discount(1);
                                            msg.setHasvipDiscount(true);
                                            msg.setJisuanPrice(Double.parseDouble(msg.getPM_MemPrice()));
                                        } else {//没有会员价
                                            if (mPD_Discount > 0) {//正常的情况  不是折扣为0；
                                                if (msg.getPM_IsService() == 4) {
                                                    msg.setPD_Discount(1);
                                                    msg.setHasvipDiscount(false);
                                                    msg.setJisuanPrice(msg.getPM_UnitPrice());
                                                } else if (CommonUtils.div(mPD_Discount, 100, 2) > msg.getPM_MinDisCountValue()) {
                                                    //会员卡折扣大于商品最低折扣
                                                    msg.setPD_Discount(CommonUtils.div(mPD_Discount, 100, 2));
                                                    msg.setHasvipDiscount(true);
                                                    msg.setJisuanPrice(msg.getPM_UnitPrice());
                                                } else { //不大于最低折扣 按照最低折扣算
                                                    msg.setPD_Discount(msg.getPM_MinDisCountValue());
                                                    msg.setHasvipDiscount(true);
                                                    msg.setJisuanPrice(msg.getPM_UnitPrice());
                                                }
                                            } else {//替补情况
                                                msg.setPD_Discount(1);
                                                msg.setHasvipDiscount(false);
                                                msg.setJisuanPrice(msg.getPM_UnitPrice());
                                            }
                                        }
                                    } else {//这种情况就是没有会员的情况
                                        msg.setPD_Discount(1);
                                        msg.setHasvipDiscount(false);
                                        msg.setJisuanPrice(msg.getPM_UnitPrice());
                                    }
                                }
                                break;
                            case 20:
                                if (msg.getPM_SpecialOfferMoney() != -1) {
                                    // One unit of every pair takes the special price. Example: Num
                                    // 5, unit price 10 and special price 6 give 2 pairs, so 2 × 6
                                    // + 3 × 10 = 42 against 50, and PD_Discount is 0.84. A single
                                    // unit has no pair and stays at 1.
                                    double AllNum = msg.getNum();//总数
                                    int AllBeishu = (int) (AllNum / 2);//倍数
                                    double DanjiaAll = CommonUtils.multiply(AllNum, msg.getPM_UnitPrice());//全价总价
                                    double BeishuAll = CommonUtils.multiply(AllBeishu, msg.getPM_SpecialOfferMoney());//根据倍数折扣后总价
                                    BeishuAll = BeishuAll + CommonUtils.multiply(AllNum - AllBeishu, msg.getPM_UnitPrice());//加上多余数量全价
                                    msg.setPD_Discount(BeishuAll / DanjiaAll);
                                    msg.setHasvipDiscount(false);
                                    msg.setJisuanPrice(msg.getPM_UnitPrice());
                                } else {
                                    if (isvip) {//只有店里有会员的情况
                                        if (!TextUtils.isEmpty(msg.getPM_MemPrice())) {//而且有会员价的情况下
                                            msg.setPD_Discount(1);
                                            msg.setHasvipDiscount(true);
                                            msg.setJisuanPrice(Double.parseDouble(msg.getPM_MemPrice()));
                                        } else {//没有会员价
                                            if (mPD_Discount > 0) {//正常的情况  不是折扣为0；
                                                if (msg.getPM_IsService() == 4) {
                                                    msg.setPD_Discount(1);
                                                    msg.setHasvipDiscount(false);
                                                    msg.setJisuanPrice(msg.getPM_UnitPrice());
                                                } else if (CommonUtils.div(mPD_Discount, 100, 2) > msg.getPM_MinDisCountValue()) {
                                                    //会员卡折扣大于商品最低折扣
                                                    msg.setPD_Discount(CommonUtils.div(mPD_Discount, 100, 2));
                                                    msg.setHasvipDiscount(true);
                                                    msg.setJisuanPrice(msg.getPM_UnitPrice());
                                                } else { //不大于最低折扣 按照最低折扣算
                                                    msg.setPD_Discount(msg.getPM_MinDisCountValue());
                                                    msg.setHasvipDiscount(true);
                                                    msg.setJisuanPrice(msg.getPM_UnitPrice());
                                                }
                                            } else {//替补情况
                                                msg.setPD_Discount(1);
                                                msg.setHasvipDiscount(false);
                                                msg.setJisuanPrice(msg.getPM_UnitPrice());
                                            }
                                        }
                                    } else {//这种情况就是没有会员的情况
                                        msg.setPD_Discount(1);
                                        msg.setHasvipDiscount(false);
                                        msg.setJisuanPrice(msg.getPM_UnitPrice());
                                    }
                                }
                                break;
                            case 11: //商品折扣
                                // Only a value strictly between 0 and 1 counts as a discount, and
                                // it is floored at the minimum: 0.7 with a minimum of 0.8 gives
                                // 0.8. Any other value falls back to member pricing.
                                if (PM_SpecialOfferValue > 0 && PM_SpecialOfferValue < 1) {
                                    if (msg.getPM_SpecialOfferValue() > msg.getPM_MinDisCountValue()){
                                        msg.setPD_Discount(msg.getPM_SpecialOfferValue());
                                        msg.setHasvipDiscount(false);
                                        msg.setJisuanPrice(msg.getPM_UnitPrice());
                                    }else {
                                        msg.setPD_Discount(msg.getPM_MinDisCountValue());
                                        msg.setHasvipDiscount(false);
                                        msg.setJisuanPrice(msg.getPM_UnitPrice());
                                    }
                                } else {//活动不打折的话，把这商品会员折扣算进去
                                    if (isvip) {//只有店里有会员的情况
                                        if (!TextUtils.isEmpty(msg.getPM_MemPrice())) {//而且有会员价的情况下
                                            msg.setPD_Discount(1);
                                            msg.setHasvipDiscount(true);
                                            msg.setJisuanPrice(Double.parseDouble(msg.getPM_MemPrice()));
                                        } else {//没有会员价
                                            if (mPD_Discount > 0) {//正常的情况  不是折扣为0；
                                                if (msg.getPM_IsService() == 4) {
                                                    msg.setPD_Discount(1);
                                                    msg.setHasvipDiscount(false);
                                                    msg.setJisuanPrice(msg.getPM_UnitPrice());
                                                } else if (CommonUtils.div(mPD_Discount, 100, 2) > msg.getPM_MinDisCountValue()) {
                                                    //会员卡折扣大于商品最低折扣
                                                    msg.setPD_Discount(CommonUtils.div(mPD_Discount, 100, 2));
                                                    msg.setHasvipDiscount(true);
                                                    msg.setJisuanPrice(msg.getPM_UnitPrice());
                                                } else { //不大于最低折扣 按照最低折扣算
                                                    msg.setPD_Discount(msg.getPM_MinDisCountValue());
                                                    msg.setHasvipDiscount(true);
                                                    msg.setJisuanPrice(msg.getPM_UnitPrice());
                                                }
                                            } else {//替补情况
                                                msg.setPD_Discount(1);
                                                msg.setHasvipDiscount(false);
                                                msg.setJisuanPrice(msg.getPM_UnitPrice());
                                            }
                                        }
                                    } else {//这种情况就是没有会员的情况
                                        msg.setPD_Discount(1);
                                        msg.setHasvipDiscount(false);
                                        msg.setJisuanPrice(msg.getPM_UnitPrice());
                                    }
                                }
                                break;
                            case 21:
                                if (PM_SpecialOfferValue > 0 && PM_SpecialOfferValue < 1) {
                                    // Like case 20, but the discounted unit of each pair costs the
                                    // unit price times the offer value. Example: Num 4, price 10
                                    // and value 0.5 give 2 × 5 + 2 × 10 = 30 of 40, so PD_Discount
                                    // is 0.75. The minimum discount replaces the value when the
                                    // value is not above it.
                                    double AllNum = msg.getNum();//总数
                                    int AllBeishu = (int) (AllNum / 2);
                                    double DanjiaAll = CommonUtils.multiply(AllNum, msg.getPM_UnitPrice());//全价总价
                                    double BeishuAll;

                                    if (msg.getPM_SpecialOfferValue() > msg.getPM_MinDisCountValue()) {
                                        BeishuAll = CommonUtils.multiply(AllBeishu, CommonUtils.multiply(msg.getPM_UnitPrice(), msg.getPM_SpecialOfferValue()));
                                        BeishuAll = BeishuAll + CommonUtils.multiply(AllNum - AllBeishu, msg.getPM_UnitPrice());
                                        msg.setPD_Discount(BeishuAll / DanjiaAll);
                                        msg.setHasvipDiscount(false);
                                        msg.setJisuanPrice(msg.getPM_UnitPrice());
                                    } else {
                                        BeishuAll = CommonUtils.multiply(AllBeishu, CommonUtils.multiply(msg.getPM_UnitPrice(), msg.getPM_MinDisCountValue()));
                                        BeishuAll = BeishuAll + CommonUtils.multiply(AllNum - AllBeishu, msg.getPM_UnitPrice());
                                        msg.setPD_Discount(BeishuAll / DanjiaAll);
                                        msg.setHasvipDiscount(false);
                                        msg.setJisuanPrice(msg.getPM_UnitPrice());
                                    }
                                } else {//活动不打折的话，把这商品会员折扣算进去
                                    if (isvip) {//只有店里有会员的情况
                                        if (!TextUtils.isEmpty(msg.getPM_MemPrice())) {//而且有会员价的情况下
                                            msg.setPD_Discount(1);
                                            msg.setHasvipDiscount(true);
                                            msg.setJisuanPrice(Double.parseDouble(msg.getPM_MemPrice()));
                                        } else {//没有会员价
                                            if (mPD_Discount > 0) {//正常的情况  不是折扣为0；
                                                if (msg.getPM_IsService() == 4) {
                                                    msg.setPD_Discount(1);
                                                    msg.setHasvipDiscount(false);
                                                    msg.setJisuanPrice(msg.getPM_UnitPrice());
                                                } else if (CommonUtils.div(mPD_Discount, 100, 2) > msg.getPM_MinDisCountValue()) {
                                                    //会员卡折扣大于商品最低折扣
                                                    msg.setPD_Discount(CommonUtils.div(mPD_Discount, 100, 2));
                                                    msg.setHasvipDiscount(true);
                                                    msg.setJisuanPrice(msg.getPM_UnitPrice());
                                                } else { //不大于最低折扣 按照最低折扣算
                                                    msg.setPD_Discount(msg.getPM_MinDisCountValue());
                                                    msg.setHasvipDiscount(true);
                                                    msg.setJisuanPrice(msg.getPM_UnitPrice());
                                                }
                                            } else {//替补情况
                                                msg.setPD_Discount(1);
                                                msg.setHasvipDiscount(false);
                                                msg.setJisuanPrice(msg.getPM_UnitPrice());
                                            }
                                        }
                                    } else {//这种情况就是没有会员的情况
                                        msg.setPD_Discount(1);
                                        msg.setHasvipDiscount(false);
                                        msg.setJisuanPrice(msg.getPM_UnitPrice());
                                    }
                                }
                                break;
                        } //switch
                    }
                } else {//商品参加活动的代码段结束  其他商品代码段
                    // Lines that join member discounts but have no active type follow the same
                    // order as the plain rules.
                    if (msg.getPM_SpecialOfferMoney() != -1) {
                        msg.setPD_Discount(msg.getPM_SpecialOfferMoney() / msg.getPM_UnitPrice());
                        msg.setHasvipDiscount(false);
                        msg.setJisuanPrice(msg.getPM_UnitPrice());
                    } else if (msg.getPM_SpecialOfferValue() > 0) {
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
                        if (isvip) {//只有店里有会员的情况
                            if (!TextUtils.isEmpty(msg.getPM_MemPrice())) {//而且有会员价的情况下
                                msg.setPD_Discount(1);
                                msg.setHasvipDiscount(true);
                                msg.setJisuanPrice(Double.parseDouble(msg.getPM_MemPrice()));
                            } else {//没有会员价
                                if (mPD_Discount > 0) {//正常的情况  不是折扣为0；
                                    if (msg.getPM_IsService() == 4) {
                                        msg.setPD_Discount(1);
                                        msg.setHasvipDiscount(false);
                                        msg.setJisuanPrice(msg.getPM_UnitPrice());
                                    } else if (CommonUtils.div(mPD_Discount, 100, 2) > msg.getPM_MinDisCountValue()) {
                                        //会员卡折扣大于商品最低折扣
                                        msg.setPD_Discount(CommonUtils.div(mPD_Discount, 100, 2));
                                        msg.setHasvipDiscount(true);
                                        msg.setJisuanPrice(msg.getPM_UnitPrice());
                                    } else { //不大于最低折扣 按照最低折扣算
                                        msg.setPD_Discount(msg.getPM_MinDisCountValue());
                                        msg.setHasvipDiscount(true);
                                        msg.setJisuanPrice(msg.getPM_UnitPrice());
                                    }
                                } else {//替补情况
                                    msg.setPD_Discount(1);
                                    msg.setHasvipDiscount(false);
                                    msg.setJisuanPrice(msg.getPM_UnitPrice());
                                }
                            }
                        } else {//这种情况就是没有会员的情况
                            msg.setPD_Discount(1);
                            msg.setHasvipDiscount(false);
                            msg.setJisuanPrice(msg.getPM_UnitPrice());
                        }
                    }
                }
            } else {//商品不参与会员折扣代码段
                // A line whose GID is exactly "" takes the level's DS_Value when the member's
                // level allows discounts. Other lines only get a member price, and only while the
                // vip preference is true.
                if ("".equals(msg.getGID()))
                {
                    if (isvip) {
                        if (mVipMsg != null && mVipMsg.getVG_IsDiscount() == 1) {
                            msg.setPD_Discount(mVipMsg.getDS_Value());
                            msg.setHasvipDiscount(true);
                            msg.setJisuanPrice(msg.getPM_UnitPrice());
                        } else {
                            msg.setPD_Discount(1);
                            msg.setHasvipDiscount(false);
                            msg.setJisuanPrice(msg.getPM_UnitPrice());
                        }
                    } else {//这种情况就是没有会员的情况
                        msg.setPD_Discount(1);
                        msg.setHasvipDiscount(false);
                        msg.setJisuanPrice(msg.getPM_UnitPrice());
                    }
                } else {
                    if (isvip && !NullUtils.noNullHandle(msg.getPM_MemPrice()).toString().equals("")) {//店里有会员且有会员价的情况
                        msg.setPD_Discount(1);
                        msg.setHasvipDiscount(true);
                        msg.setJisuanPrice(Double.parseDouble(msg.getPM_MemPrice()));
                    } else {
                        msg.setPD_Discount(1);
                        msg.setHasvipDiscount(false);
                        msg.setJisuanPrice(msg.getPM_UnitPrice());
                    }
                }

            }
            // Allprice is JisuanPrice * Num * PD_Discount, for example 10 * 3 * 0.85 = 25.5, and
            // TotalPrice is the undiscounted 10 * 3 = 30.
            //这个是会员的优惠价格(享受了打折)
            msg.setAllprice(CommonUtils.multiply(CommonUtils.multiply(msg.getJisuanPrice(), msg.getNum()), msg.getPD_Discount()));
            //这个是商品总价(未打折)
            msg.setTotalPrice(CommonUtils.multiply(msg.getPM_UnitPrice(), msg.getNum()));
        } else {//商品是整单折扣
            // Whole-order lines ignore member prices: unit price 10, Num 3 and allDiscount 0.9
            // give 27. When allDiscount is -1, the line keeps the amounts it already had.
            if (allDiscount != -1) {
                msg.setJisuanPrice(msg.getPM_UnitPrice());
                msg.setAllprice(CommonUtils.multiply(CommonUtils.multiply(msg.getJisuanPrice(), msg.getNum()), allDiscount));
                msg.setTotalPrice(CommonUtils.multiply(msg.getPM_UnitPrice(), msg.getNum()));
            }
        }
    }


    // Empties the cart and redraws, without repricing or touching leftpos. JcxfGoodsListFragment
    // calls it through its clear callback.
    public void clearShopLeft(){
        mShopLeftList.clear();
        mShopLeftAdapter.notifyDataSetChanged();
    }

    /**
     * 添加计次消费数据
     *
     * @param bean 项信息
     * @return 是否添加成功
     */
    public boolean addCashierList(JiCiBean bean) {
        // Adapter type 1. A JiCiBean line can only join a cart made entirely of JiciGoods lines.
        // addShopLeftList never merges JiciGoods lines and sets the new line's Num to 1, so adding
        // the same item twice gives two lines of 1. MCA_HowMany keeps the remaining count.
        mShopLeftAdapter.setType(1);
        if (mShopLeftList.size() > 0) {
            for (ShopMsg shopMsg : mShopLeftList) {
                if (shopMsg.getJiciGoods() != 1) {
                    ToastUtils.showLong("计次消费不能和其它消费同时进行");
                    return false;
                }
            }

        }
        if (bean.getMCA_HowMany() <= 0.0) {
            ToastUtils.showLong("计次次数不足");
            return false;
        }
        ShopMsg msg = new ShopMsg();
        msg.setGID(bean.getGID());
        msg.setNum(bean.getMCA_HowMany());//将计次的数量传入到列表
        msg.setPM_IsService(5);
        msg.setPM_WhetherToWeigh(0);//设置不可称重
        msg.setPM_Name(bean.getSG_Name());//商品名
        msg.setJiciGoods(1);
        msg.setPM_Metering(bean.getSG_Metering());//单位
        // Unit price 0 keeps the line out of the money totals; the item amount travels in SG_Price
        // instead.
        msg.setPM_UnitPrice(0);//单价
        msg.setPM_SimpleCode(bean.getSG_Code());//商品编码
        msg.setSG_Price(bean.getSG_Price());//计次服务项金额
        msg.setSG_GID(bean.getSG_GID());
        msg.setSGC_ClasName(bean.getSGC_ClasName());
        msg.setWR_GID(bean.getWR_GID());
        msg.setCC_Time(bean.getMCA_OverTime());
        msg.setWR_Name(bean.getWR_Name());
        msg.setMCA_HowMany(bean.getMCA_HowMany());
        msg.init();
        addShopLeftList(msg, 1.0);

        return true;
    }

    /**
     * 添加礼品兑换数据
     *
     * @param data 项信息
     * @return 是否添加成功
     */
    public boolean addCashierList(GiftManagerBean.DataListBean data) {
        // Adapter type 3. With zero-stock control on, a gift needs GM_Acount above 0, and a count
        // below 1, such as 0.5, is added as 0.5 instead of 1. addShopLeftList replaces the Num set
        // below with that amount plus any quantity already on a matching line.
        mShopLeftAdapter.setType(3);
        double goodsNumber = 1;
        if (BasicSwitchPresenter.isZeroStock) {
            if (data.getGM_Acount() <= 0.0) {
                ToastUtils.showLong("礼品数量不足");
                return false;
            }
            if (data.getGM_Acount() < 1.0) {
                goodsNumber = data.getGM_Acount();
            }
        }

        ShopMsg msg = new ShopMsg();
        msg.setGID(data.getGID());
        msg.setPM_IsService(2);//2礼品
        msg.setNum(data.getGM_Acount());//将礼品的数量传入到列表
        // PmNumber keeps the gift count as the cap checked by the row's plus button and by typed
        // quantities.
        msg.setPmNumber(data.getGM_Acount());
        msg.setPM_WhetherToWeigh(0);//设置不可称重
        msg.setPM_Name(data.getGM_Name());//商品名
        msg.setPT_Name(data.getGT_Name());//礼品类别名
        msg.setPM_BigImg(data.getGM_PictureUrl());//商品图片
        msg.setPM_SimpleCode(data.getGM_Code());//商品编码
        msg.setPM_Metering(data.getGM_Metering());//单位
        // Pricing a gift by GM_Integral makes the total a sum of those values, which mode 3 shows
        // with the unit 分.
        msg.setPM_UnitPrice(data.getGM_Integral());//单价为兑换所需积分
        msg.init();
        addShopLeftList(msg, goodsNumber);

        return true;
    }


    // skipScale true bypasses the weighing step. The goods list passes its combination flag here,
    // and the empty-code dialog passes false.
    public void addCashierList(ShopMsg shopMsg, boolean skipScale) {
        // 先根据购物车信息设置显示的Adapter
        mShopLeftAdapter.setType(mGoodsShopType);
        // 是否存在混合营业的判断
        if (mShopLeftList.size() == 1 && TextUtils.isEmpty(mShopLeftList.get(0).getGID())) {
            return;
        } else {
            if (mShopLeftList.size() > 0) {
                for (ShopMsg t : mShopLeftList) {
                    if (t.getJiciGoods() == 1) {
                        ToastUtils.showLong("计次消费不能和其它消费同时进行");
                        return;
                    }
                }
            }
        }
        // 非散点秤参数
        double addNum = 1;

        // 零库存商品不允许超额添加
        if (BasicSwitchPresenter.isZeroStock && shopMsg.getPM_IsService() == 0) {
            // Zero-stock control applies only to service flag 0. Stock of 0 or less is refused,
            // and stock below one unit, e.g. 0.4, caps the quantity at 0.4.
            if (shopMsg.getStock_Number() <= 0) {
                ToastUtils.showLong("当前库存不足");
                return;
            } else {
                if (shopMsg.getStock_Number() < addNum) {
                    addNum = shopMsg.getStock_Number();
                }
            }
        }

        // 对于特殊的次卡商品（有效期类型），根据有效期重新设置商品时间
        if (mGoodsShopType == 2) {
            // In mode 2, CC_Time becomes a date PM_ExpireTime years or months ahead, or
            // PM_ExpireTime units ahead through DateTimeUtil.getFutureDate for any other unit. An
            // empty unit, or a null or 0 expiry, clears it.
            if (TextUtils.isEmpty(shopMsg.getPM_ExpiryTimeUnit())) {
                shopMsg.setCC_Time("");
            } else {
                if (shopMsg.getPM_ExpireTime() != null && shopMsg.getPM_ExpireTime() != 0) {
                    if ("年".equals(shopMsg.getPM_ExpiryTimeUnit())) {
                        shopMsg.setCC_Time(DateTimeUtil.getFutureDateYear(shopMsg.getPM_ExpireTime()));
                    } else if ("月".equals(shopMsg.getPM_ExpiryTimeUnit())) {
                        shopMsg.setCC_Time(DateTimeUtil.getFutureDateMonth(shopMsg.getPM_ExpireTime()));
                    } else {
                        shopMsg.setCC_Time(DateTimeUtil.getFutureDate(shopMsg.getPM_ExpireTime()));
                    }
                } else {
                    shopMsg.setCC_Time("");
                }
            }
        }

        boolean isWeightGoods = CommonUtils.checkWeightGood(shopMsg.getPM_Metering());

        // 添加商品和称量商品的处理 电子称
        if (GetPrintSet.SALES_IS_SHOW && isWeightGoods && !skipScale && shopMsg.getPM_IsService() == 0) {//是否使用电子秤
            // For weighed goods with SALES_IS_SHOW on, SHOWWEIGH opens a weighing dialog whose
            // entry becomes the quantity. Otherwise SHOWWEIGHCASHIER takes the on-screen weight,
            // falling back to addNum when that text is empty, not above 0 or unreadable. With
            // neither flag set, only a toast appears and nothing is added.
            boolean showWeigh = TextUtils.equals("true", CacheDoubleUtils.getInstance().getString("SHOWWEIGH", "false"));
            boolean showWeighCashier = TextUtils.equals("true", CacheDoubleUtils.getInstance().getString("SHOWWEIGHCASHIER", "false"));
            if (showWeigh) {
                // The presenter is destroyed before the dialog opens. A response restarts the
                // scale source for the device, and dismissal restarts the presenter on
                // IS_SUNMI_POS_DEVICE devices.
                if (scalePresenter != null) {
                    scalePresenter.onDestroy();
                }
                whetherToWeighNewDialog = new WhetherToWeighNewDialog(getActivity(), shopMsg, new InterfaceBack() {
                    @Override
                    public void onResponse(Object weight) {
                        if (MyApplication.IS_SUNMI_POS_DEVICE) {
                            initSunMiScales();
                        } else {
                            initScaleLister();
                        }
                        if (!TextUtils.isEmpty(weight.toString())) {
                            try {
                                // The entered weight is set as Num and also passed as addNum. For
                                // weighed goods, addShopLeftList uses addNum as the quantity, so
                                // the line shows exactly the weight. Unreadable text adds nothing.
                                double addNum = new BigDecimal(weight.toString()).doubleValue();
                                shopMsg.setNum(addNum);
                                addShopLeftList(shopMsg, addNum);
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
                if (showWeighCashier) {
                    if (!TextUtils.isEmpty(tv_scale_weight.getText().toString())) {
                        try {
                            BigDecimal num = new BigDecimal(tv_scale_weight.getText().toString());
                            double first = num.doubleValue();
                            if (Double.compare(first, 0d) <= 0) {
                                addShopLeftList(shopMsg, addNum);
                            } else {
                                shopMsg.setNum(first);
                                addShopLeftList(shopMsg, first);
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            addShopLeftList(shopMsg, addNum);
                        }
                    } else {
                        addShopLeftList(shopMsg, addNum);
                    }
                } else {
                    ToastUtils.showLong("请开启电子秤");
                }
            }

        } else {
            // The test reads: service flag not 3, and (service flag not 0, or GroupCount neither 0
            // nor 1). A GroupCount other than 0 or 1 marks goods with variants: GROUPGOODS_LIST is
            // fetched by PM_GroupGID and the variant dialog adds the chosen one. Everything else
            // is added with addNum, or with its own Num for hardware-weighed goods.
            if (shopMsg.getPM_IsService() != 3 && (shopMsg.getPM_IsService() != 0 || ((Double.valueOf(shopMsg.getGroupCount()).doubleValue() != 1)) && (Double.valueOf(shopMsg.getGroupCount()).doubleValue() != 0))) {
                if ((Double.valueOf(shopMsg.getGroupCount()).doubleValue() != 1) && (Double.valueOf(shopMsg.getGroupCount()).doubleValue() != 0)) {
                    // The loading dialog shown here is dismissed when the variant list arrives,
                    // and again by showGoodsModelDialog.
                    homeActivity.dialog.show();
                    RequestParams params = new RequestParams();
                    params.put("GroupGID", shopMsg.getPM_GroupGID());
                    double finalAddNum = addNum;
                    AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.GROUPGOODS_LIST, params, new CallBack() {
                        @Override
                        public void onResponse(BaseRes res) {
                            homeActivity.dialog.dismiss();
                            final List<ShopMsg> tList = res.getData(new TypeToken<List<ShopMsg>>() {
                            }.getType());
                            showGoodsModelDialog(tList, finalAddNum);
                        }
                    });
                } else {
                    if (GetPrintSet.HARDWARE_SETUP_IS_OPEN && shopMsg.getPM_WhetherToWeigh() == 1 && shopMsg.getPM_IsService() == 0) {
                        addShopLeftList(shopMsg, shopMsg.getNum());
                    } else {
                        addShopLeftList(shopMsg, addNum);
                    }
                }
            } else {
                if (GetPrintSet.HARDWARE_SETUP_IS_OPEN && shopMsg.getPM_WhetherToWeigh() == 1) {
                    addShopLeftList(shopMsg, shopMsg.getNum());
                } else {
                    addShopLeftList(shopMsg, addNum);
                }
            }
        }
    }

    // Adds addNum of shopMsg to the cart, either merging into an existing matching line or
    // inserting a new line at index 0. It then reprices, redraws and updates the scale price.
    private void addShopLeftList(ShopMsg shopMsg, double addNum) {

        // A Gson round trip gives a separate copy, so later edits to the cart line leave the
        // caller's ShopMsg untouched.
        ShopMsg msg = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(shopMsg), ShopMsg.class);
        double thisNum = 0;
        //称重商品item开关
        boolean isWeightGoods = CommonUtils.checkWeightGood(msg.getPM_Metering());

        //拿到当前选择的商品，将其余商品的状态false
        for (ShopMsg cashier : mShopLeftList) {
            // Every line is unselected. The merge target is a line with the same GID that is not
            // isgive, not service flag 1 and not a JiciGoods line; it becomes selected, and with
            // several matches the last one wins. With SALES_IS_SHOW on, weighed goods stop the
            // loop early and always get a new line.
            cashier.setCheck(false);
            //如果当前选择的商品已经存在,取出原数量,并且不为赠送
            if (msg.getGID().equals(cashier.getGID()) && !cashier.isIsgive() && cashier.getPM_IsService() != 1 && cashier.getJiciGoods() != 1) {

                if (GetPrintSet.SALES_IS_SHOW && isWeightGoods) {
                    break;
                }
                thisNum = cashier.getNum();
                leftpos = mShopLeftList.indexOf(cashier);
                cashier.setCheck(true);
            }
        }

        //修改商品数量  是称重类商品并且是散点秤，商品数量重置
        if (GetPrintSet.SALES_IS_SHOW && isWeightGoods && msg.getPM_IsService() == 0) {
            // Weighed goods on a scale get exactly addNum. Everything else gets the merged total,
            // e.g. 2 on the existing line plus 1 gives 3. This Num only matters when a new line is
            // inserted.
            msg.setNum(addNum);
        } else {
            msg.setNum(thisNum + addNum);
        }
        //左侧列表,没有当前选择商品，直接添加,有则修改之前左侧列表的 数量
        if (thisNum == 0) {
            // thisNum 0 means there is no merge target, which also covers a matching line whose
            // quantity is 0. The new line goes first and becomes leftpos 0.
            leftpos = 0;
            msg.setCheck(true);
            //如果添加的商品 PC_ProductJson 字段不为空，说明是套餐的,构成套餐的商品放在 TcGoods 中
            if (!TextUtils.isEmpty(msg.getPC_ProductJson())) {

                // A non-empty PC_ProductJson marks a combination: its JSON array becomes TcGoods
                // and the line gets type 1. Malformed JSON leaves TcGoods unset.
                msg.setType(1);

                try {
                    org.json.JSONArray products = new org.json.JSONArray(msg.getPC_ProductJson());
                    msg.setTcGoods(forJSONArray(products, msg.getGID()));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            //订单折扣
            if (allDiscount != -1) {
                // While a whole-order discount is active, new lines join it and are marked
                // changed, so jisuanDiscount prices them with allDiscount.
                msg.setPD_Discount(allDiscount);
                msg.setIschanged(true);
            }
            // 赋值
            if (mTcGID != null) {
                msg.setEM_GIDList(mTcGID);
            }
            if (mTcProportion != null) {
                msg.setGOD_Proportion(mTcProportion);
            }

            if (!TextUtils.isEmpty(mEmNameList)) {
                msg.setEM_NameList(mEmNameList);
            }
            mShopLeftList.add(0, msg);
            updateBntGetOrder();
        } else {
            // The merge changes only the existing line's quantity; the copy made above is dropped.
            mShopLeftList.get(leftpos).setNum(CommonUtils.add(thisNum, addNum));
        }

        // 非商米、非联迪设备通过串口发送商品单价，串口不可用时跳过发送
        if (!MyApplication.IS_SUNMI_POS_DEVICE && !MyApplication.IS_LANDI_POS_DEVICE) {
            String PM_UnitPrice = String.valueOf(msg.getPM_UnitPrice());
            // The price is sent only when it is present and the serial port is available.
            if (!TextUtils.isEmpty(PM_UnitPrice) && mfg.mSerialPortManager != null) {
                mfg.mSerialPortManager.sendBytes(PriceShowUtil.getShowByte(PM_UnitPrice, '1'));
            }
        }
        // 刷新UI
        jisuanAllPrice();
        // jisuanAllPrice above has already notified the adapter. calculateByScale then prices the
        // selected line by the current weight.
        mShopLeftAdapter.notifyDataSetChanged();

        calculateByScale();

    }

    // Builds the component lines of a combination. Each object needs GID, PM_Name, PM_Number,
    // PM_UnitPrice, PM_Amount and PM_FixedIntegralValue, and a missing key skips only that entry.
    // Every entry gets discount 1, type 2, and BelongCombo set to gid.
    private List<ShopMsg> forJSONArray(org.json.JSONArray products, String gid) {
        List<ShopMsg> list = new ArrayList<>();

        if (products != null && products.length() > 0) {
            for (int j = 0; j < products.length(); j++) {
                try {
                    org.json.JSONObject obj = products.getJSONObject(j);
                    //构成该套餐的商品基础信息
                    ShopMsg goodsMsg = new ShopMsg();
                    goodsMsg.setGID(obj.getString("GID"));
                    goodsMsg.setPM_Name(obj.getString("PM_Name"));
                    goodsMsg.setNum(obj.getDouble("PM_Number"));
                    goodsMsg.setPM_UnitPrice(obj.getDouble("PM_UnitPrice"));
                    goodsMsg.setAllprice(obj.getDouble("PM_Amount"));
                    goodsMsg.setPM_FixedIntegralValue(obj.getDouble("PM_FixedIntegralValue"));
                    goodsMsg.setPD_Discount(1.0);
                    goodsMsg.setType(2);
                    goodsMsg.setBelongCombo(gid);
                    list.add(goodsMsg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }

    // Opens the variant dialog for the goods in tList, or does nothing while one is already
    // showing. A picked variant is initialised and added with the same addNum as the original add.
    private void showGoodsModelDialog(final List<ShopMsg> tList, double addNum) {
        if (modelDialog != null && modelDialog.isShowing()) {

        } else {
            if (allModelList != null) {
                //1.拿到当前商品全部属性，把各属性的enable状态默认不可用
                for (int g = 0; g < allModelList.size(); g++) {
                    // Every attribute starts unchecked and disabled, so flags left from a previous
                    // open do not carry into this one.
                    allModelList.get(g).setChecked(false);
                    allModelList.get(g).setEnable(false);
                }
                //2.拿到当前商品，配置需要被激活的属性
                for (ShopMsg goods : tList) {
                    // PM_Modle lists attribute values separated by "|". For example, "Red|L"
                    // enables the attributes whose PM_Properties are Red and L.
                    if (!TextUtils.isEmpty(goods.getPM_Modle())) {
                        String models[] = goods.getPM_Modle().split("\\|");
                        for (String model : models) {
                            for (GoodsModelBean modelBean : allModelList) {
                                //把对应的规则属性激活
                                if (model.equals(modelBean.getPM_Properties())) {
                                    modelBean.setEnable(true);
                                }
                            }
                        }
                    }
                }

                modelList.clear();
                /*
                 * 首先需要分类，将不同的分属到不同的集合
                 * 譬如颜色 尺码
                 */
                if (allModelList != null && allModelList.size() > 1) {
                    // Entries with PM_Type 0 start the groups, and enabled entries with the same
                    // PM_Name join them. With only one attribute, or none, nothing is grouped and
                    // the dialog gets an empty list.
                    for (int s = 0; s < allModelList.size(); s++) {
                        if (allModelList.get(s).getPM_Type() == 0) {
                            List<GoodsModelBean> tt = new ArrayList<>();
                            tt.add(allModelList.get(s));
                            modelList.add(tt);
                        }
                    }
                    //数据单独分类
                    for (int y = 0; y < allModelList.size(); y++) {
                        for (int o = 0; o < modelList.size(); o++) {
                            if (modelList.get(o).get(0).getPM_Name().equals(allModelList.get(y).getPM_Name()) && allModelList.get(y).isEnable()) {
                                modelList.get(o).add(allModelList.get(y));
                            }
                        }
                    }
                }

                //移除没有关联商品的属性
                for (int d = 0; d < modelList.size(); d++) {
                    // A group without an enabled non-title entry is removed, and d steps back so
                    // the next group is not skipped. Otherwise the group's first enabled entry is
                    // pre-checked and its title entry is dropped.
                    boolean isHave = false;
                    for (int i = 0; i < modelList.get(d).size(); i++) {
                        //有可用
                        if (modelList.get(d).get(i).isEnable() && (modelList.get(d).get(i).getPM_Type() != 0)) {//使用中并且不是标题
                            modelList.get(d).get(i).setChecked(true);
                            isHave = true;
                            break;
                        }
                    }
                    if (!isHave) {
                        modelList.remove(d);
                        d--;
                    } else {
                        modelList.get(d).remove(0);
                    }
                }
                homeActivity.dialog.dismiss();
                modelDialog = GoodsModelDialog.goodsModelDialog(getActivity(), modelList, tList, BasicSwitchPresenter.isZeroStock, new InterfaceBack() {
                    @Override
                    public void onResponse(Object o) {
                        ShopMsg shopMsg = (ShopMsg) o;
                        shopMsg.init();
                        addShopLeftList(shopMsg, addNum);
                    }


                });
            } else {
                ToastUtils.showLong("没有获取到规格列表，请稍后再尝试");
                getProductModel();
            }
        }
    }

    // Loads the member by card asynchronously and applies it through selectedVIP. A null result
    // still overwrites mVipMsg with null.
    final void initVIP(String vipCard) {
        new ImpOnlyVipMsg().vipMsg(vipCard, new InterfaceBack<VipInfoMsg>() {
            @Override
            public void onResponse(VipInfoMsg obj) {
                mVipMsg = obj;
                if (mVipMsg != null) {
                    selectedVIP(mVipMsg);
                }
            }
        });
    }

    // 显示会员信息
    @Override
    public void showOrHideVipInfo(VipInfoMsg vipInfoMsg) {
        // Only sets the field and fills or hides the panel. It neither writes the vip preference
        // nor reprices the cart.
        mVipMsg = vipInfoMsg;
        if (mVipMsg != null) {
            ll_member_info.setVisibility(View.VISIBLE);
            Glide.with(getContext())
                    .load(ImgUrlTools.obtainUrl(NullUtils.noNullHandle(mVipMsg.getVIP_HeadImg()).toString()))
                    .placeholder(R.mipmap.member_head_nohead)
                    .transform(new CenterCrop(), new GlideTransform.GlideCornersTransform(getContext(), 4)).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(iv_member_img);
            tv_member_name.setText(NullUtils.noNullHandle(mVipMsg.getVIP_Name()).toString());
            tv_member_level.setText(NullUtils.noNullHandle(mVipMsg.getVG_Name()).toString());
            tv_member_phone.setText(CommonUtils.getHidePhone(NullUtils.noNullHandle(mVipMsg.getVCH_Card()).toString()));
            tv_member_blance.setText(NullUtils.noNullHandle(mVipMsg.getMA_AvailableBalance()).toString());
            tv_member_integral.setText(NullUtils.noNullHandle(mVipMsg.getMA_AvailableIntegral()).toString());
        } else {
            ll_member_info.setVisibility(View.GONE);
        }
    }

    // Replaces the cart with cashierList, or empties it for null, without repricing or notifying
    // the adapter.
    final void initGetOrder(List<ShopMsg> cashierList) {
        mShopLeftList.clear();
        if (cashierList != null) {
            mShopLeftList.addAll(cashierList);
        }
        updateBntGetOrder();
    }

    // Posts one sticky event per line with its GID and quantity: EventBusUpdateJCShopCount for
    // JiciGoods lines, and EventBusUpdateShopCount with type 1 for the rest.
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
     * 结算
     */
    private void toJieSuan(String orderCode, String orderTime, ArrayList<ShopMsg> shopList, PayDialog.OrderType orderType) {
        // PayDialog gets the order total (this.totalMoney) third, and the order time and code
        // after the goods list.
        payDialog = new PayDialog(getActivity(), 1, this.totalMoney, allmoney,
                tvNumTotal.getText().toString(), mVipMsg, shopList, orderTime, orderCode,
                orderType, mRemark, new InterfaceBack() {
            // PayDialog's result handler. The remark, the whole-order discount and the staff are
            // cleared for any response. A non-null response carries the new order and leads to
            // printing, labels, a reset and dispatch. A null response keeps the cart and restores
            // the serial display.
            @Override
            public void onResponse(Object response) {
                payDialog.dismiss();
                //重置备注和折扣
                mRemark = "";
                inputRemark.setText(mRemark);
                inputRemark.setVisibility(View.GONE);
                allDiscount = -1; // 全局折扣默认值
                mInputAllDiscount.setText("");
                mInputAllDiscount.setVisibility(View.GONE);
                //重置全局提成
                mTcGID = null;
                mTcProportion = null;
                mEmNameList = "";
                mInputAllTc.setText("");
                mInputAllTc.setVisibility(View.GONE);

                if (response != null) {
                    if (!MyApplication.IS_SUNMI_POS_DEVICE && !MyApplication.IS_LANDI_POS_DEVICE) {
                        if (mfg.mSerialPortManager != null) {
                            //复位打印机
                            mfg.mSerialPortManager.sendBytes(EpsonPosPrinterCommand.ESC_INIT);
                        }
                    }
                    //拿到data数据
                    String orderGid = "", orderNo = "", consignFlag = "",printFlag = "";
                    // A String[] must hold at least four entries: the order GID, the order number
                    // (for dispatch), the consign flag and the print flag at index 3. Any other
                    // type fills only orderGid.
                    if (response instanceof String[]) {
                        orderGid = ((String[]) response)[0];
                        orderNo = ((String[]) response)[1];
                        consignFlag = ((String[]) response)[2];
                        printFlag = ((String[]) response)[3];
                    } else {
                        orderGid = response.toString();
                    }
                    // printFlag "1" prints the receipt. Offline, only SPXF and KSXF have print
                    // tasks.
                    if(!TextUtils.isEmpty(printFlag)&&"1".equals(printFlag)){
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
                    //标签打印
                    if (GetPrintSet.ISLABELCONNECT) {
                        // Labels are printed per cart line, before the reset clears the cart, when
                        // a label printer is connected and both label switches are on. A class
                        // list holding only "全部" prints every line; otherwise only lines whose
                        // PT_ID is listed are printed. An empty list prints nothing.
                        if (GetPrintSet.LABELPRINT_IS_OPEN) {
                            if (GetPrintSet.LABEL_FOR_RECEIPTS_PRINT) {
                                //单据打印标签
                                for (int i = 0; i < mShopLeftList.size(); i++) {
                                    if (GetPrintSet.LABEL_CLASS_NAME == null || GetPrintSet.LABEL_CLASS_NAME.size() <= 0) {
                                        break;
                                    }
                                    if (GetPrintSet.LABEL_CLASS_NAME.size() == 1 && "全部".equals(GetPrintSet.LABEL_CLASS_NAME.get(0))) {
                                        ConnectPrinter.labelPrint(mShopLeftList.get(i), GetPrintSet.LABEL_PRINT_NUM);
                                    } else {
                                        for (String id : GetPrintSet.LABEL_CLASS_NAME) {
                                            if (id.equals(mShopLeftList.get(i).getPT_ID())) {
                                                ConnectPrinter.labelPrint(mShopLeftList.get(i), GetPrintSet.LABEL_PRINT_NUM);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The service check reads mShopLeftList, so it runs before the reset clears it.
                    boolean isServer = false;
                    for (int i = 0; i < mShopLeftList.size(); i++) {
                        ShopMsg msg = mShopLeftList.get(i);
                        if(msg.getPM_IsService()!=0){
                            isServer = true;
                        }
                    }
                    //重置
                    if (orderType == PayDialog.OrderType.HYCC) {
                        // An HYCC payment returns to mode 2 and drops the member. Any other
                        // payment type reloads home goods through resetCashier.
                        resetCCGoodsList(false);

                    } else {
                        resetCashier(true);

                    }
                    //服务派送
                    if(!MyApplication.offineLogin){
                        // The dispatch page opens only when online, for SPXF with consignFlag "1",
                        // and only when every line had service flag 0.
                        if(!TextUtils.isEmpty(consignFlag)&& orderType == PayDialog.OrderType.SPXF){
                            if("1".equals(consignFlag)) {//是否存在服务
                                if(!isServer){
                                   // 弹出完成派单页面
                                    mfg.cashierFragment.hide();
                                    mfg.showConsignFragment();
                                    // The order number from the response array is handed on as
                                    // the order data.
                                    mfg.consignFragment.setOrderData(orderNo);
                                }
                            }
                        }

                    }
                } else {
                    //清屏
                    if (!MyApplication.IS_SUNMI_POS_DEVICE && !MyApplication.IS_LANDI_POS_DEVICE) {
                        // Without a result the cart stays. The serial display shows the first
                        // line's unit price again, or is reset when the cart is empty.
                        if (mfg.mSerialPortManager != null) {
                            if (mShopLeftList.size() > 0) {
                                String price = String.valueOf(mShopLeftList.get(0).getPM_UnitPrice());
                                if (TextUtils.isEmpty(price)) {
                                    return;
                                }
                                mfg.mSerialPortManager.sendBytes(PriceShowUtil.getShowByte(price, '1'));
                            } else {
                                //复位打印机
                                mfg.mSerialPortManager.sendBytes(EpsonPosPrinterCommand.ESC_INIT);
                            }
                        }
                    }
                }
            }
        });
        payDialog.show();
    }

    /**
     * 更新挂单按钮的状态
     */
    public void updateBntGetOrder() {
        // Only hides the order-count badge.
        if (orderCountLayout != null) {
            orderCountLayout.setVisibility(View.GONE);
        }
    }

    // Drops the member and the vip preference, and passes the null member to JcxfGoodsListFragment
    // if it is shown. It then clears the cart through resetGoodsList.
    private void resetCashier(boolean refreshHomeData) {
        mVipMsg = null;
        showOrHideVipInfo(mVipMsg);
        PreferenceHelper.write(getContext(), "yunshangpu", "vip", false);
        if (jcxfListFragment != null && jcxfListFragment.isShow()) {
            jcxfListFragment.setVipMsg(mVipMsg);
        }
        resetGoodsList(refreshHomeData);
    }

    /**
     * 重新加载首页商品
     */
    public void resetGoodslist() {
        // Asks the goods list to reload through obtainHomeShop(false, true); the cart is not
        // touched.
        goodsListFragment.obtainHomeShop(false, true);
    }

    /**
     * 添加商品分组
     */
    public void addGoodsGroup(ClassMsg classMsg) {
        if (classMsg != null) {
            goodsListFragment.addTab(classMsg);
        }
    }

    /**
     * 从快速消费商品列表刷新
     */
    public void resetKsxfGoodList() {
        // Only when the goods list was hidden does it show it again and return to mode 0. It then
        // empties the cart and presses the settle button, which then has no lines to settle.
        if (goodsListFragment != null && !goodsListFragment.isShow()) {
            goodsListFragment.show(mfg, R.id.right_fragment_jfdh);
            mGoodsShopType = 0;
        }
        resetGoodsList(false);
        //更新快速消费界面
        tvShoukuan.performClick();
    }

    // Empties the cart and clears the discount and staff, keeping the member, the remark and the
    // mode. It starts a new SP order code and time, reloads home goods with refreshHomeData, and
    // resets totals, labels, the display and enabled states.
    private void resetGoodsList(boolean refreshHomeData) {
        if (timertask != null) {
            timertask.cancel();
            timertask = null;
        }
        //重置全局折扣
        allDiscount = -1; // 全局折扣默认值
        mInputAllDiscount.setText("");
        mInputAllDiscount.setVisibility(View.GONE);
        //重置全局提成
        mTcGID = null;
        mTcProportion = null;
        mEmNameList = "";
        mInputAllTc.setText("");
        mInputAllTc.setVisibility(View.GONE);
        //全局折扣采集开关为开时可显示
        if (SysSwitchRes.getSwitch(SysSwitchType.T928.getV()).getSS_State() == 1) {
            // Switch T928 shows the discount row and T929 the staff row, both disabled until lines
            // exist. When a switch is off, its row is hidden.
            mRlAllDiscount.setVisibility(View.VISIBLE);
            mRlAllDiscount.setEnabled(false);
            tvDisCount.setEnabled(false);
        } else {
            mRlAllDiscount.setVisibility(View.GONE);
        }
        //全局提成采集开关为开时可显示
        if (SysSwitchRes.getSwitch(SysSwitchType.T929.getV()).getSS_State() == 1) {
            mRlAllTc.setVisibility(View.VISIBLE);
            mRlAllTc.setEnabled(false);
            tvCommission.setEnabled(false);
        } else {
            mRlAllTc.setVisibility(View.GONE);
        }

        //如果不是sunmi的机子，还需要发送指令让客显重置
        if (!MyApplication.IS_SUNMI_POS_DEVICE && !MyApplication.IS_LANDI_POS_DEVICE) {
            if (mfg.mSerialPortManager != null) {
                //复位打印机
                mfg.mSerialPortManager.sendBytes(EpsonPosPrinterCommand.ESC_INIT);
            }
        }

        mShopLeftList.clear();
        mShopLeftAdapter.notifyDataSetChanged();
        goodsListFragment.obtainHomeShop(false, refreshHomeData);
        order = CreateOrder.createOrder("SP");
        getOrderTime();
        tv_ordernum.setText(order);
        mTvHeji.setText("0.00");
        if (mGoodsShopType == 3) { //积分兑换 总件数加分数
            tvHejiUnit.setText("分");
        } else {
            tvHejiUnit.setText("￥");
        }
        tvGoodUnit.setText("数量");
        tvShoukuan.setEnabled(false);
        tvShoukuan.setTag(0);
        tvShoukuan.setText("快速收银[Enter]");
        tvNumTotal.setText("0");
        leftpos = -1;
        updateBntGetOrder();
        bttGetOrder.setEnabled(true);
        if (editCashierGoodsFragment != null) {
            editCashierGoodsFragment.hide();
            editCashierGoodsFragment = null;
        }
        //重置副屏界面
        if (MyApplication.IS_LANDI_POS_DEVICE) {
            // Both second-screen paths are sent an empty list and 0.00.
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("data", new ArrayList<>());
            bundle.putString("allmoney", "0.00");
            mDualScreen.sendDataBroadcast("com.weldetix.yushangpu.loaddata", bundle, null);
        } else {
            GuestShowPresentation.loadData(new ArrayList<>(), "0.00");
        }
        // Takes the empty branch here, since the cart was cleared above.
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

    // Enters mode 1 with a JC order code, and keepVip false drops the member. The discount row is
    // always hidden, and the hold button is hidden and disabled. The list fragment is created on
    // first use, shown again later, or refreshed when already visible.
    public void resetJCGoodsList(boolean keepVip) {
        allDiscount = -1; // 全局折扣默认值
        mInputAllDiscount.setText("");
        mInputAllDiscount.setVisibility(View.GONE);
        //重置全局提成
        mTcGID = null;
        mTcProportion = null;
        mEmNameList = "";
        mInputAllTc.setText("");
        mInputAllTc.setVisibility(View.GONE);
        inputRemark.setText("");
        inputRemark.setVisibility(View.GONE);
        //重置备注
        mRemark = "";
        mRlAllDiscount.setVisibility(View.GONE);
        //全局提成采集开关为开时可显示
        if (SysSwitchRes.getSwitch(SysSwitchType.T929.getV()).getSS_State() == 1) {
            mRlAllTc.setVisibility(View.VISIBLE);
            mRlAllTc.setEnabled(false);
            tvCommission.setEnabled(false);
        } else {
            mRlAllTc.setVisibility(View.GONE);
        }
        mShopLeftList.clear();
        mShopLeftAdapter.notifyDataSetChanged();
        if (goodsListFragment != null && goodsListFragment.isShow()) {
            goodsListFragment.hide();
        }
        if (jfdhListFragment != null && jfdhListFragment.isShow()) {
            jfdhListFragment.hide();
        }
        if (hyccListFragment != null && hyccListFragment.isShow()) {
            hyccListFragment.hide();
        }
        // The first callback returns to the goods list in mode 0 and resets with home data
        // reloaded. The second callback adds JiCiBean lines and clears the cart.
        if (jcxfListFragment == null) {
            //计次消费列表
            jcxfListFragment = new JcxfGoodsListFragment(mfg, mVipMsg, new InterfaceBack() {
                @Override
                public void onResponse(Object response) {//首页
                    if (goodsListFragment != null && !goodsListFragment.isShow()) {
                        goodsListFragment.show(mfg, R.id.right_fragment_jfdh);
                        mGoodsShopType = 0;
                        resetGoodsList(true);
                    }
                }
            }, new JcxfGoodsListFragment.CallBackListener<JiCiBean>() {
                @Override
                public boolean add(JiCiBean bean) {
                    return addCashierList(bean);
                }

                @Override
                public void clear() {
                    clearShopLeft();
                }
            });
            jcxfListFragment.show(mfg, R.id.right_fragment_jfdh);
        } else {
            if (!jcxfListFragment.isShow()) { //重复点击计次消费时不重新实例化页面
                jcxfListFragment.show(mfg, R.id.right_fragment_jfdh);
                jcxfListFragment.setVipMsg(mVipMsg);
            } else {
                jcxfListFragment.refreshData();
            }
        }
        // Set before the labels below, so the total-unit check sees mode 1.
        mGoodsShopType = 1;
        //如果不是sunmi的机子，还需要发送指令让客显重置
        if (!MyApplication.IS_SUNMI_POS_DEVICE && !MyApplication.IS_LANDI_POS_DEVICE) {
            if (mfg.mSerialPortManager != null) {
                //复位打印机
                mfg.mSerialPortManager.sendBytes(EpsonPosPrinterCommand.ESC_INIT);
            }
        }
        order = CreateOrder.createOrder("JC");
        getOrderTime();
        tv_ordernum.setText(order);
        mTvHeji.setText("0.00");
        if (mGoodsShopType == 3) { //积分兑换 总件数加分数
            tvHejiUnit.setText("分");
        } else {
            tvHejiUnit.setText("￥");
        }
        tvGoodUnit.setText("数量");
        tvShoukuan.setEnabled(false);
        tvShoukuan.setTag(1);
        tvShoukuan.setText("计次[Enter]");
        tvNumTotal.setText("0");
        leftpos = -1;
        updateBntGetOrder();
        bttGetOrder.setEnabled(false);
        bttGetOrder.setVisibility(View.GONE);
        if (editCashierGoodsFragment != null) {
            editCashierGoodsFragment.hide();
            editCashierGoodsFragment = null;
        }
        //重置副屏界面
        if (MyApplication.IS_LANDI_POS_DEVICE) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("data", new ArrayList<>());
            bundle.putString("allmoney", "0.00");
            mDualScreen.sendDataBroadcast("com.weldetix.yushangpu.loaddata", bundle, null);
        } else {
            GuestShowPresentation.loadData(new ArrayList<>(), "0.00");
        }
        if (!keepVip) {
            mVipMsg = null;
            showOrHideVipInfo(mVipMsg);
            PreferenceHelper.write(getContext(), "yunshangpu", "vip", false);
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
    // Enters mode 2 with a CC order code. reset_vipMsg true keeps the member and false drops it.
    // The cart-clear control and a finished HYCC payment pass false, and the mode button passes
    // true.
    public void resetCCGoodsList(boolean reset_vipMsg) {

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

        if (jcxfListFragment != null && jcxfListFragment.isShow())
            jcxfListFragment.hide();

        if (goodsListFragment != null && goodsListFragment.isShow())
            goodsListFragment.hide();

        if (jfdhListFragment != null && jfdhListFragment.isShow())
            jfdhListFragment.hide();

        if (hyccListFragment == null) {
            // Built once, with the member selected at this moment. Its callback returns to the
            // goods list in mode 0.
            hyccListFragment = new HyccGoodsListFragment(mfg, mVipMsg, new InterfaceBack() {
                @Override
                public void onResponse(Object object) {

                    if (goodsListFragment != null && !goodsListFragment.isShow()) {
                        goodsListFragment.show(mfg, R.id.right_fragment_jfdh);
                        mGoodsShopType = 0;
                        resetGoodsList(true);
                    }

                }
            });
            hyccListFragment.show(mfg, R.id.right_fragment_jfdh);
        } else {
            if (!hyccListFragment.isShow()) {
                hyccListFragment.show(mfg, R.id.right_fragment_jfdh);
            } else {
                hyccListFragment.refreshData();
            }
        }

        mGoodsShopType = 2;

        if (!MyApplication.IS_SUNMI_POS_DEVICE && !MyApplication.IS_LANDI_POS_DEVICE) {
            if (mfg.mSerialPortManager != null) {
                mfg.mSerialPortManager.sendBytes(EpsonPosPrinterCommand.ESC_INIT);
            }
        }

        order = CreateOrder.createOrder("CC");

        getOrderTime();
        tv_ordernum.setText(order);

        mTvHeji.setText("0.00");
        if (mGoodsShopType == 3) {
            tvHejiUnit.setText("分");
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
            bundle.putParcelableArrayList("data", new ArrayList<ShopMsg>());
            bundle.putString("allmoney", "0.00");
            mDualScreen.sendDataBroadcast("com.weldetix.yushangpu.loaddata", bundle, null);
        } else {
            GuestShowPresentation.loadData(new ArrayList<>(), "0.00");
        }

        if (!reset_vipMsg) {
            mVipMsg = null;
            showOrHideVipInfo(mVipMsg);
            PreferenceHelper.write(getContext(), "yunshangpu", "vip", false);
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

    // Enters mode 3 with an LP order code, and reset_vipMsg false drops the member. Unlike the
    // other resets, every view is null-checked and the other list fragments are hidden whether
    // shown or not. The discount and staff rows are always hidden.
    public void resetDHGoodsList(boolean reset_vipMsg) {

        mShopLeftList.clear();
        if (mShopLeftAdapter != null) {
            mShopLeftAdapter.notifyDataSetChanged();
        }

        if (jcxfListFragment != null)
            jcxfListFragment.hide();
        if (goodsListFragment != null)
            goodsListFragment.hide();
        if (hyccListFragment != null)
            hyccListFragment.hide();

        if (jfdhListFragment == null) {
            // The isVipSelected answer is the member panel's visibility, not mVipMsg. The add
            // callback does not read its isVip argument.
            jfdhListFragment = new JfdhGoodsListFragment(mVipMsg, new InterfaceBack() {
                @Override
                public void onResponse(Object object) {

                    if (goodsListFragment != null && !goodsListFragment.isShow()) {
                        goodsListFragment.show(mfg, R.id.right_fragment_jfdh);
                        mGoodsShopType = 0;
                        resetGoodsList(true);
                    }

                }
            }, new HandlerCallBack<GiftManagerBean.DataListBean>() {
                @Override
                public void onResponse(GiftManagerBean.DataListBean dataListBean, boolean isVip) {
                    addCashierList(dataListBean);
                }

                @Override
                public boolean isVipSelected() {
                    return ll_member_info.getVisibility() == View.VISIBLE;
                }
            });
            jfdhListFragment.show(mfg, R.id.right_fragment_jfdh);
        } else {
            if (!jfdhListFragment.isShow()) {
                jfdhListFragment.show(mfg, R.id.right_fragment_jfdh);
            } else {
                jfdhListFragment.refreshData();
            }
        }

        mGoodsShopType = 3;

        if (!MyApplication.IS_SUNMI_POS_DEVICE && !MyApplication.IS_LANDI_POS_DEVICE) {
            if (mfg.mSerialPortManager != null) {
                mfg.mSerialPortManager.sendBytes(EpsonPosPrinterCommand.ESC_INIT);
            }
        }

        order = CreateOrder.createOrder("LP");

        getOrderTime();
        if (tv_ordernum != null)
            tv_ordernum.setText(order);

        if (mTvHeji != null)
            mTvHeji.setText("0.00");

        if (tvHejiUnit != null)
            if (mGoodsShopType == 3) {
                tvHejiUnit.setText("分");
            } else {
                tvHejiUnit.setText("￥");
            }

        if (tvShoukuan != null) {
            tvShoukuan.setTag(0);
            tvShoukuan.setEnabled(false);
            tvShoukuan.setText("兑换[Enter]");
        }

        if (tvGoodUnit != null)
            tvGoodUnit.setText("数量");

        if (tvNumTotal != null)
            tvNumTotal.setText("0");

        leftpos = -1;

        updateBntGetOrder();

        if (bttGetOrder != null) {
            bttGetOrder.setEnabled(false);
            bttGetOrder.setVisibility(View.GONE);
        }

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
            GuestShowPresentation.loadData(new ArrayList<>(), "0.00");
        }

        if (!reset_vipMsg) {
            mVipMsg = null;
            showOrHideVipInfo(mVipMsg);
            PreferenceHelper.write(getContext(), "yunshangpu", "vip", false);
        }

        if (mRlAllTc != null) {
            mRlAllTc.setVisibility(View.GONE);
        }
        if (mRlAllDiscount != null) {
            mRlAllDiscount.setVisibility(View.GONE);
        }

        if (mShopLeftList.isEmpty()) {
            if (layoutNoGoods != null) {
                layoutNoGoods.setVisibility(View.VISIBLE);
            }
            if (rl_remark != null) {
                rl_remark.setEnabled(false);
            }
            if (tvRemark != null) {
                tvRemark.setEnabled(false);
            }
            if (mRlAllDiscount != null) {
                mRlAllDiscount.setEnabled(false);
            }
            if (tvDisCount != null) {
                tvDisCount.setEnabled(false);
            }
            if (mRlAllTc != null) {
                mRlAllTc.setEnabled(false);
            }
            if (tvCommission != null) {
                tvCommission.setEnabled(false);
            }
            if (tvShoukuan != null) {
                tvShoukuan.setEnabled(false);
            }
        } else {
            if (layoutNoGoods != null) {
                layoutNoGoods.setVisibility(View.GONE);
            }
            if (rl_remark != null) {
                rl_remark.setEnabled(true);
            }
            if (tvRemark != null) {
                tvRemark.setEnabled(true);
            }
            if (mRlAllDiscount != null) {
                mRlAllDiscount.setEnabled(true);
            }
            if (tvDisCount != null) {
                tvDisCount.setEnabled(true);
            }
            if (mRlAllTc != null) {
                mRlAllTc.setEnabled(true);
            }
            if (tvCommission != null) {
                tvCommission.setEnabled(true);
            }
            if (tvShoukuan != null) {
                tvShoukuan.setEnabled(true);
            }
        }
    }

    // Stores the current time, formatted as yyyy-MM-dd HH:mm:ss, in ordertime. Each new order code
    // and each settle press refreshes it.
    final void getOrderTime() {
        ordertime = DateFormat.format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
    }

    // Handles the bound clicks: order-code editing, adding, searching, topping up and clearing a
    // member, mode switching, clearing the cart, the whole-order discount, staff, the remark, and
    // reprinting the last order.
    @OnClick({R.id.tv_ordernum_jfdh, R.id.add_member_jfdh,
            R.id.member_bg_layout_jfdh, R.id.tv_member_cz_jfdh,
            R.id.jc_xf_jfdh, R.id.btn_hycc_jfdh, R.id.btn_jfdh_jfdh, R.id.im_clear_jfdh, R.id.tv_member_clear_jfdh,
            R.id.rl_all_discount_jfdh, R.id.rl_all_tc_jfdh, R.id.rl_remark_jfdh, R.id.last_order_jfdh})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.add_member_jfdh:
                addOrEditMemberFragment.show(mfg, R.id.cashier_vip_content_jfdh);
                addOrEditMemberFragment.setData(null);
                break;
            case R.id.tv_ordernum_jfdh:
                // The dialog returns a map whose "code" and "time" entries replace the order code
                // and time; null keeps both.
                UpdateOrderCodeAndTimeDialog.updateOrderCodeAndTimeDialog(getActivity(), order, ordertime.toString(), new InterfaceBack() {
                    @Override
                    public void onResponse(Object response) {
                        if (response != null) {
                            HashMap<String, CharSequence> map = (HashMap<String, CharSequence>) response;
                            order = (String) map.get("code");
                            ordertime = map.get("time");
                            tv_ordernum.setText(order);
                        }
                    }
                });
                break;
            case R.id.jc_xf_jfdh:  //寄存消费
                // Modes 1 to 3 and the member search are refused offline with a toast.
                if (MyApplication.offineLogin) {
                    ToastUtils.showLong("离线模式下无法使用该功能");
                    return;
                }
                resetJCGoodsList(true);
                break;
            case R.id.btn_hycc_jfdh:  //会员充次
                if (MyApplication.offineLogin) {
                    ToastUtils.showLong("离线模式下无法使用该功能");
                    return;
                }
                resetCCGoodsList(true);
                break;
            case R.id.btn_jfdh_jfdh:  //积分兑换
                if (MyApplication.offineLogin) {
                    ToastUtils.showLong("离线模式下无法使用该功能");
                    return;
                }
                resetDHGoodsList(true);
                break;
            case R.id.member_bg_layout_jfdh:  //会员按钮
                if (MyApplication.offineLogin) {
                    ToastUtils.showLong("离线模式下无法使用该功能");
                    return;
                }
                // The picked member is loaded again by card through vipMsgFuzzyByCard, and only a
                // VipInfoMsg reply is applied through selectedVIP.
                selectMemberDialog = new SelectMemberDialog(getActivity(), "", new SelectMemberDialog.HandlerMemberCallback() {
                    @Override
                    public void handlerCallBackMessage(VipInfoMsg msg) {
                        // 需加载一遍最新的 会员信息
                        ImpOnlyVipMsg impOnlyVipMsg = new ImpOnlyVipMsg();
                        impOnlyVipMsg.vipMsgFuzzyByCard(msg.getVCH_Card(), new InterfaceBack() {
                            @Override
                            public void onResponse(Object response) {
                                if (response instanceof VipInfoMsg) {
                                    selectedVIP((VipInfoMsg) response);
                                }
                            }
                        });
                    }
                });
                selectMemberDialog.show(getChildFragmentManager(), "selectMember");
                break;
            case R.id.im_clear_jfdh:  //清空购物车
                // Mode 1 keeps the member and modes 2 and 3 drop it. Mode 0 leaves it alone, since
                // resetGoodsList does not clear it. In every mode the remark and the scale price
                // are cleared.
                if (mGoodsShopType==1){
                    resetJCGoodsList(true);
                }else if (mGoodsShopType==2){
                    resetCCGoodsList(false);
                }else if (mGoodsShopType==3){
                    resetDHGoodsList(false);
                }else {
                    resetGoodsList(false);
                }

                inputRemark.setText("");
                inputRemark.setVisibility(View.GONE);
                mRemark = "";
                //右下角清空合计金额
                tv_scale_money.setText("0.00");

                break;
            case R.id.tv_member_cz_jfdh:  //会员充值
                if (null != mVipMsg) {
                    // After a top-up the member is read again by card. A failed read calls
                    // selectedVIP(null), which nulls the field but does not hide the panel.
                    new MemberRechargeDialog(getActivity(), mVipMsg, new InterfaceBack() {
                        @Override
                        public void onResponse(Object o) {
                            ImpOnlyVipMsg impOnlyVipMsg = new ImpOnlyVipMsg();
                            impOnlyVipMsg.vipMsgSelect(mVipMsg.getVCH_Card(), new InterfaceBack<VipInfoMsg>() {
                                @Override
                                public void onResponse(VipInfoMsg response) {
                                    mVipMsg = response;
                                    selectedVIP(mVipMsg);
                                }

                                @Override
                                public void onErrorResponse(Object error) {
                                    super.onErrorResponse(error);
                                    mVipMsg = null;
                                    selectedVIP(mVipMsg);
                                }
                            });
                        }
                    }).show();
                }
                break;
            case R.id.tv_member_clear_jfdh:
                // Lines priced by the member go back to the unit price at discount 1. Because the
                // vip preference is now false, the repricing no longer applies member prices. When
                // JcxfGoodsListFragment is shown, the cart is emptied as well.
                mVipMsg = null;
                showOrHideVipInfo(mVipMsg);
                PreferenceHelper.write(getContext(), "yunshangpu", "vip", false);
                if (mShopLeftList.size() > 0) {

                    for (int i = 0; i < mShopLeftList.size(); i++) {
                        if (mShopLeftList.get(i).isHasvipDiscount()) {
                            mShopLeftList.get(i).setHasvipDiscount(false);
                            mShopLeftList.get(i).setPD_Discount(1.0);
                            mShopLeftList.get(i).setJisuanPrice(mShopLeftList.get(i).getPM_UnitPrice());
                        }
                    }
                      jisuanAllPrice();
                    mShopLeftAdapter.notifyDataSetChanged();
                }
                if (null != jcxfListFragment && jcxfListFragment.isShow()) {
                    jcxfListFragment.setVipMsg(mVipMsg);
                    mShopLeftList.clear();
                    mShopLeftAdapter.notifyDataSetChanged();
                }

                break;

            case R.id.rl_all_discount_jfdh:  //折扣
                if (mShopLeftList.size() <= 0) {
                    ToastUtils.showLong("请选择商品");
                    return;
                }
                // The dialog returns text. "null" clears the discount, and a number such as "0.9"
                // sets it; updateLeftDiscount then marks every line and reprices. Empty text
                // changes nothing.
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
            case R.id.rl_all_tc_jfdh:  //员工提成
                if (mShopLeftList.size() <= 0) {
                    ToastUtils.showLong("请选择商品");
                    return;
                }
                // Needs at least one line. ShowStaffEmptyCodeDialog passes the staff type for the
                // current mode.
                ShowStaffEmptyCodeDialog();
                break;
            case R.id.rl_remark_jfdh:  //备注操作
                // "null" clears the remark. Any other non-empty text is stored, and the label
                // shows 已添加.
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
            case R.id.last_order_jfdh:  //上一单
                // Reprints the last order stored in preferences; printLastOrder handles the case
                // where none is stored.
                LastOrderBean lastOrder = PreferenceHelper.getLastOrder(getActivity(), "yunshangpu");
                printLastOrder(lastOrder);
                break;

        }
    }

    /**
     * 点击显示的poopwindow, 点击后 打开钱箱和锁屏功能
     *
     * @param targetView 弹出窗口所依附的视图
     */
    public PopupWindow showTipPopupWindow(final View targetView) {
        // The content is measured with unspecified specs, so the window takes the content's
        // natural size. The window is focusable and outside-touchable, so a tap outside it
        // dismisses it.
        View contentView = LayoutInflater.from(targetView.getContext()).inflate(R.layout.popuw_content_top_arrow_layout, null);
        TextView openBox = contentView.findViewById(R.id.open_box);
        TextView lockScreen = contentView.findViewById(R.id.locak_screen);
        // 测量View的宽高
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final PopupWindow popupWindow = new PopupWindow(contentView, contentView.getMeasuredWidth(),
                contentView.getMeasuredHeight(), false);
        //设置显示动画
        popupWindow.setAnimationStyle(R.style.popup_anim_style);

        popupWindow.setBackgroundDrawable(new ColorDrawable());
        SystemUIUtils.fullScreenImmersive(popupWindow.getContentView());

        popupWindow.setFocusable(true);
        //设置允许在外点击消失
        popupWindow.setOutsideTouchable(true);
        //作为下拉视图显示
        popupWindow.showAsDropDown(targetView);

        openBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCarshBox();
                popupWindow.dismiss();
            }
        });
        lockScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), LockScreenActivity.class));
                popupWindow.dismiss();
            }
        });

        return popupWindow;
    }

    /**
     * 打开钱箱
     */
    private void openCarshBox() {
        // Uses the AIDL printer service when it is connected, otherwise PrinterUtils. The result
        // callback is ignored.
        if (AidlUtil.getInstance().isConnect()) {
            AidlUtil.getInstance().openDrawer(new ICallback.Stub() {
                @Override
                public void onRunResult(boolean isSuccess, int code, String msg) throws RemoteException {
                }
            });
        }else {
            PrinterUtils printerUtils = new PrinterUtils();
            printerUtils.openCarshBox();
        }
    }


    // Offline orders print only while the app is still logged in offline, and only for SPXF or
    // KSXF. Online orders need PRINT_IS_OPEN and a listed type. A missing GID or type, or an
    // unlisted type, does nothing.
    private void printLastOrder(LastOrderBean lastOrderBean) {
        if (null == lastOrderBean) {
            ToastUtils.showLong("无上一单数据");
            return;
        }
        String gid = lastOrderBean.getGID();
        String orderType = lastOrderBean.getOrderType();
        boolean isOffine = lastOrderBean.isOffine();
        if (!TextUtils.isEmpty(gid) && !TextUtils.isEmpty(orderType)) {
            if (isOffine) {
                // 离线订单
                if (MyApplication.offineLogin) {
                    // 为离线收银登入状态
                    switch (orderType) {
                        case "SPXF":
                            // 商品消费
                            new HttpGetPrintContents.OFFINE_SPXF_PrintDataAsyncTask().execute(gid);
                            break;
                        case "KSXF":
                            // 快速消费
                            new HttpGetPrintContents.OFFINE_KSXF_PrintDataAsyncTask().execute(gid);
                            break;
                    }

                } else {
                    ToastUtils.showLong("上一单为离线收银的本地订单已经提交服务器,无法进行打印");
                }
            } else {
                //在线订单
                if (GetPrintSet.PRINT_IS_OPEN) {
                    switch (orderType) {
                        case "SPXF":
                            // 商品消费
                            HttpGetPrintContents.SPXF(getContext(), gid);
                            break;
                        case "HYKK":
                            // 会员开卡
                            HttpGetPrintContents.HYKK(getContext(), gid);
                            break;
                        case "KSXF":
                            // 快速消费
                            HttpGetPrintContents.KSXF(getContext(), gid);
                            break;
                        case "HYCZ":
                            //会员充值
                            HttpGetPrintContents.HYCZ(getContext(), gid);
                            break;
                        case "HYCC":
                            //会员充次
                            HttpGetPrintContents.HYCC(getContext(), gid);
                            break;
                        case "JCXF":
                            // 寄存消费
                            HttpGetPrintContents.JCXF(getContext(), gid);
                            break;
                        case "JFDH":
                            // 积分兑换
                            HttpGetPrintContents.JFDH(getContext(), gid);
                            break;
                        case "RKJLXQ":
                            // 入库
                            HttpGetPrintContents.RK(getContext(), gid);
                            break;
                        case "CKJLXQ":
                            //出库
                            HttpGetPrintContents.CK(getContext(), gid);
                            break;
                        case "SPTH":
                            //商品退货
                            HttpGetPrintContents.SPTH(getContext(), gid);
                            break;
                        case "JB":
                            //交班
                            HttpGetPrintContents.JB(getContext(), gid, "");
                            break;
                        case "HYDJ":
                            HttpGetPrintContents.HYDJ(getContext(), gid);
                            break;
                        case "JSXF":
                            //计时消费
                            HttpGetPrintContents.JSXF(getContext(), gid);
                            break;
                    }
                }
            }
        }
    }


    /*会员回调*/
    public void selectedVIP(VipInfoMsg vipMsg) {
        // A non-null member writes the vip preference, takes the level's discount into
        // mPD_Discount and reprices before the panel is filled. A null member only sets the field.
        // In both cases a shown goods editor is hidden.
        mVipMsg = vipMsg;

        if (null != mVipMsg) {
            PreferenceHelper.write(getContext(), "yunshangpu", "vip", true);
            mPD_Discount = obtainVipPD_Discount(mVipMsg.getVG_GID(),mVipMsg.getVGInfo());
            jisuanAllPrice();
            showOrHideVipInfo(mVipMsg);
        }
        if (null != editCashierGoodsFragment && editCashierGoodsFragment.isShow()) {
            editCashierGoodsFragment.hide();
        }
        //寄存消费的时候添加了会员
        if (null != jcxfListFragment && jcxfListFragment.isShow()) {
            // The member is handed to the shown JcxfGoodsListFragment, and mode 1 restarts keeping
            // it, which empties the cart.
            jcxfListFragment.setVipMsg(mVipMsg);
            resetJCGoodsList(true);
        }

    }

    //获取会员等级对应的折扣
    private double obtainVipPD_Discount(String VG_GID, List<VipInfoMsg.VGInfoBean> listVGInfo){
        // Returns the PD_Discount of the last VGInfo entry whose VG_GID matches. It returns 0 for
        // no match, an empty VG_GID or a null list.
        if (TextUtils.isEmpty(VG_GID)||null==listVGInfo){
            return 0.00;
        }
       double d = 0.00;
        for (int i = 0; i < listVGInfo.size(); i++) {
            if (null!=listVGInfo.get(i)){
                if (null!=listVGInfo.get(i).getVG_GID()){
                    if (listVGInfo.get(i).getVG_GID().equals(VG_GID)){
                        d = listVGInfo.get(i).getPD_Discount();
                    }
                }
            }
        }
        return d;
    }

    //获取会员等级中与 PT_GID 对应的折扣
    private double obtainVipPD_Discount1(String PT_GID, String VG_GID, List<VipInfoMsg.VGInfoBean> listVGInfo){
        // Like obtainVipPD_Discount, but an entry must also match PT_GID, which callers pass as
        // the line's PT_ID. The last match wins, and an empty argument gives 0.
        if (TextUtils.isEmpty(VG_GID)||null==listVGInfo||TextUtils.isEmpty(PT_GID)){
            return 0.00;
        }
        double d = 0.00;
        for (int i = 0; i < listVGInfo.size(); i++) {
            if (null!=listVGInfo.get(i)){
                if (null!=listVGInfo.get(i).getVG_GID()&&null!=listVGInfo.get(i).getPT_GID()){
                    if (VG_GID.equals(listVGInfo.get(i).getVG_GID())&&PT_GID.equals(listVGInfo.get(i).getPT_GID())){
                        d = listVGInfo.get(i).getPD_Discount();
                    }
                }
            }
        }

        return d;
    }
    /*按键监听事件*/
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 编辑商品页面显示时, 交给它处理按键
        if (null != editCashierGoodsFragment && editCashierGoodsFragment.isShow()) {
            editCashierGoodsFragment.onKeyDown(keyCode, event);
            return true;
        }
        // 取单页面显示时, 交给它处理按键
        if (null != qudanFragment && qudanFragment.isShow()) {
            qudanFragment.onKeyDown(keyCode, event);
            return true;
        }
        // 结算页面显示时, 交给结算页面处理按键
        if (mfg.jiesuanBFragment.isShow()) {
            mfg.jiesuanBFragment.onKeyDown(keyCode, event);
            return true;
        }
        // F1 is consumed with no action, F2 clicks the member area, and Enter presses the settle
        // button. Any other key returns false, so the field can handle it.
        if (KeyEvent.KEYCODE_F1 == keyCode) {
            return true;
        }
        // 输入 F2, 打开会员查询页面
        if (KeyEvent.KEYCODE_F2 == keyCode) {
            if (null != qudanFragment && qudanFragment.isShow()) {
                // 取单页面已经显示了的话, 不打开会员查询功能
            } else {

                rootView.findViewById(R.id.member_bg_layout_jfdh).performClick();
                return true;
            }
        }
        // 输入enter键, 触发收款
        if (KeyEvent.KEYCODE_ENTER == keyCode) {
            tvShoukuan.performClick();
            return true;
        }

        return false;
    }

    /**
     * 打开新增商品页面
     */
    public void showAddGoodsFragment() {
        // Opens the goods editor in R.id.fragment_content with null goods, type 3 and a callback
        // that does nothing.
        AddOrEditGoodsFragment addOrEditGoodsFragment = new AddOrEditGoodsFragment(mfg);
        addOrEditGoodsFragment.show(mfg, R.id.fragment_content);
        addOrEditGoodsFragment.setData(null, 3, new InterfaceBack() {
            @Override
            public void onResponse(Object response) {
            }
        });
    }

    // The dialog answers with an Integer: 1 goes on to jcxfPay and any other value to jfdhPay.
    // orderType is 1 when called from mode 1 and 3 from mode 3.
    private void checkVerify(int verifyType, int orderType, VipInfoMsg vipMsg, String order, String ordertime, ArrayList<ShopMsg> orderData) {
        new ConsumePasswordDialogNew(getActivity(), verifyType, orderType, vipMsg, new InterfaceBack() {
            @Override
            public void onResponse(Object data) {
                int i = ((Integer) data).intValue();
                if (i == 1) {
                    jcxfPay(order, ordertime, orderData);
                } else {
                    jfdhPay(order, ordertime, orderData);
                }
            }
        }).show();
    }

    private void jcxfPay(String order, String ordertime, ArrayList<ShopMsg> orderData) {
        // The confirmation counts lines, using %d with orderData.size(), whereas jfdhPay shows the
        // item-count text.
        String content = String.format("确认兑换%d件商品?", orderData.size());
        JfdhNoticeDialog.consumeNoticeDialog(getActivity(), "计次消费", content, 1, new InterfaceBack() {
            @Override
            public void onResponse(Object data) {
                // Only a PrintMessageBean answer goes ahead. A non-empty order GID in the reply
                // means success: the remark clears, mode 1 restarts keeping the member, and a
                // receipt prints while cbPrint is checked.
                if (data != null && data instanceof PrintMessageBean) {
                    new ImpJcxfOrderPay().orderpay(orderData, mVipMsg, mRemark, order, ordertime, new InterfaceBack<String>() {
                        @Override
                        public void onResponse(String data) {
                            if (!TextUtils.isEmpty(data)) {
                                mRemark = "";
                                inputRemark.setText("");
                                inputRemark.setVisibility(View.GONE);
                                //重置套餐商品
                                resetJCGoodsList(true);
                                LastOrderBean lastOrderBean = new LastOrderBean();
                                lastOrderBean.setGID(data);
                                lastOrderBean.setOffine(MyApplication.offineLogin);
                                lastOrderBean.setOrderType("JCXF");

                                ToastUtils.showLong("计次消费成功");
                                if (cbPrint.isChecked()) {
                                    //打印小票
                                    HttpGetPrintContents.JCXF(getContext(), data);
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onErrorResponse(Object data) {

            }
        });
    }

    private void jfdhPay(String order, String ordertime, ArrayList<ShopMsg> orderData) {
        String content = String.format("确认兑换%s件商品?", tvNumTotal.getText().toString());
        JfdhNoticeDialog.consumeNoticeDialog(getActivity(), "积分兑换", content, 1, new InterfaceBack() {
            @Override
            public void onResponse(Object data) {
                if (data != null && data instanceof PrintMessageBean) {
                    // Sends allmoney as the amount along with the count text. On a non-empty order
                    // GID the remark clears, a receipt prints while cbPrint is checked, and mode 3
                    // restarts without the member.
                    new ImpJfdhOrderPay().orderpay(orderData, mVipMsg, allmoney, tvNumTotal.getText().toString(), mRemark,
                            order, ordertime, new InterfaceBack<String>() {
                                @Override
                                public void onResponse(String data) {
                                    if (!TextUtils.isEmpty(data)) {
                                        mRemark = "";
                                        inputRemark.setText("");
                                        inputRemark.setVisibility(View.GONE);
                                        LastOrderBean lastOrderBean = new LastOrderBean();
                                        lastOrderBean.setGID(data);
                                        lastOrderBean.setOffine(MyApplication.offineLogin);
                                        lastOrderBean.setOrderType("JFDH");


                                        ToastUtils.showLong("兑换成功");
                                        if (cbPrint.isChecked()) {
                                            //打印小票
                                            HttpGetPrintContents.JFDH(getContext(), data);
                                        }
                                        resetDHGoodsList(false);
                                    }
                                }
                            });
                }
            }

            @Override
            public void onErrorResponse(Object data) {

            }
        });
    }


    // The member chooser is closed along with the view.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != vipChooseDialog) {
            vipChooseDialog.closeDialog();
            vipChooseDialog.dismiss();
        }
    }

    // The scale presenter is released when the fragment detaches.
    @Override
    public void onDetach() {
        super.onDetach();
        if (scalePresenter != null) {
            scalePresenter.onDestroy();
        }
    }

    /**
     * 修改左侧列表打折
     */
    private void updateLeftDiscount() {
        // Each line gets allDiscount, or 1 once the discount is cleared, and Ischanged to match.
        // jisuanAllPrice recomputes the Allprice set here, through jisuanDiscount, straight
        // afterwards. Example: unit price 10, Num 3 and allDiscount 0.9 end at 27.
        if (null != mShopLeftList && mShopLeftList.size() > 0) {

            for (ShopMsg msg : mShopLeftList) {
                //修改折扣
                // -1 clears the discount: the row goes back to its own pricing, as when it was
                // added.
                msg.setPD_Discount(allDiscount == -1 ? 1 : allDiscount);
                msg.setIschanged(allDiscount != -1);
                double shopPrice = msg.getJisuanPrice() * allDiscount;
                //小计
                msg.setAllprice(Double.parseDouble("" + CommonUtils.multiply(shopPrice, msg.getNum())));
                msg.setTotalPrice(CommonUtils.multiply(msg.getPM_UnitPrice(), msg.getNum()));
            }
            mShopLeftAdapter.notifyDataSetChanged();
            jisuanAllPrice();
        }
    }


    /**
     * 套餐商品 提成人员更换
     */
    public void updateLeftTc(List<String> gIDList, List<String> proportionList, String nameList) {
        // Every line gets the same staff lists and names. The component lines of combinations have
        // their own staff lists emptied and their names cleared.
        if (null != mShopLeftList && mShopLeftList.size() > 0) {

            for (ShopMsg msg : mShopLeftList) {
                msg.setEM_GIDList(gIDList);
                msg.setGOD_Proportion(proportionList);
                msg.setEM_NameList(nameList);

                if (null != msg.getTcGoods()) {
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
     * 将消费方式序号转换为对应的类型编码
     */
    private int getStaffType(int goodsShopType) {
        // Mode 0 maps to 40 when the first line has an empty GID and to 50 otherwise. Mode 1 maps
        // to 60 and mode 2 to 30; mode 3, or any other value, maps to 0.
        int type = 0;
        switch (goodsShopType) {
            case 0:
                if (mShopLeftList != null && mShopLeftList.size() > 0 && TextUtils.isEmpty(mShopLeftList.get(0).getGID())) {
                    type = 40;
                } else {
                    type = 50;
                }
                break;
            case 1:
                type = 60;
                break;
            case 2:
                type = 30;
                break;
        }
        return type;
    }

    /**
     * 兑换商品
     * 扫码支付获取手机码
     */

    private void saoMaSubmit(String barCode) {
        // Needs a cart whose first line has a GID. SaoBei_State 1, 2 or 3 refuses with a toast, 5
        // shows a toast and goes on, and any other value goes on silently. Switch T111 must also
        // be 1.
        if (null != mShopLeftList && mShopLeftList.size() > 0) {
            if (TextUtils.isEmpty(mShopLeftList.get(0).getGID())) {
                return;
            }
            if (MyApplication.loginBean.getShopList().get(0).getSaoBei_State() == 1) {
                ToastUtils.showShort("扫码支付功能审核通过,但未签署电子协议");
                return;
            } else if (MyApplication.loginBean.getShopList().get(0).getSaoBei_State() == 2) {
                ToastUtils.showShort("扫码支付功能审核驳回");
                return;
            } else if (MyApplication.loginBean.getShopList().get(0).getSaoBei_State() == 3) {
                ToastUtils.showShort("扫码支付功能审核中");
                return;
            } else if (MyApplication.loginBean.getShopList().get(0).getSaoBei_State() == 5) {
                ToastUtils.showShort("扫码支付功能审核通过且已签署电子协议");
            }
            /**
             * SS_State 系统开关 T111 -- 扫码支付，1为开启
             */
            if (SysSwitchRes.getSwitch(SysSwitchType.T111.getV()).getSS_State() != 1) {
                ToastUtils.showShort("未开启扫码支付");
                return;
            }

            // A new SP order code and time are made for this submission. The order is submitted
            // first, then paid by the scanned code with allmoney.
            payNoticeDialog = PayNoticeDialog.payNoticeDialog(getActivity());
            payNoticeDialog.show();

            order = CreateOrder.createOrder("SP");
            getOrderTime();

            ImpSubmitOrder impSubmitOrder = new ImpSubmitOrder();

            impSubmitOrder.submitOrder(order, ordertime.toString(), mVipMsg == null ? "00000" : mVipMsg.getVCH_Card(),
                    mShopLeftList, mRemark, new InterfaceBack<OrderCanshu>() {
                        @Override
                        public void onResponse(OrderCanshu orderOutParam) {
                            String orderGID = orderOutParam.getGID();
                            String orderCode = orderOutParam.getCO_OrderCode();
                            OrderPayResult orderPayResult = new OrderPayResult();
                            orderPayResult.setGiveChange(0d);
                            // allmoney is parsed three times, as the paid total, the single SMZF
                            // amount and DisMoney, so all three are equal. A null or non-numeric
                            // value throws NumberFormatException here. No change and no
                            // rounding-off amount are given.
                            orderPayResult.setPayTotalMoney(Double.parseDouble(allmoney));
                            List<PayType> payTypeList = new ArrayList<>();
                            PayType payType = new PayType();
                            payType.setGID(new String[]{});
                            //SMZF：扫码支付
                            payType.setPayCode("SMZF");
                            payType.setPayMoney(Double.parseDouble(allmoney));
                            payType.setPayName("扫码支付");
                            payType.setPayPoint(0d);

                            payTypeList.add(payType);

                            orderPayResult.setDisMoney(Double.parseDouble(allmoney));
                            orderPayResult.setMolingMoney(0d);
                            orderPayResult.setPayTypeList(payTypeList);
                            orderPayResult.setPrint(GetPrintSet.PRINT_IS_OPEN);
                            //优惠券
                            orderPayResult.setYhqList(null);
                            //活动
                            orderPayResult.setActive(null);

                            // Payment is attempted against the order GID and code that the
                            // submission returned.
                            saomaPay(barCode, allmoney, orderGID, orderCode, orderPayResult, JiesuanBFragment.OrderType.SPXF);
                        }

                        @Override
                        public void onErrorResponse(Object data) {
                            if (null != payNoticeDialog && payNoticeDialog.isShowing()) {
                                payNoticeDialog.dismiss();
                            }
                        }
                    });
        }

    }


    // Pays with the scanned code. Success goes straight to orderPay, and a pending code 410004
    // starts polling. Any other failure shows the message and closes the waiting dialog.
    public void saomaPay(String barCode, String money, String OrderGID, String orderCode, OrderPayResult orderPayResult, JiesuanBFragment.OrderType orderType) {
        ImpSaoma saoma = new ImpSaoma();
        saoma.saomaPay(barCode, money, OrderGID, orderCode, orderPayResult, orderType, new InterfaceBack<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("==========扫码支付成功 (免密) =============== ");
                orderPay(OrderGID, orderPayResult);
            }

            @Override
            public void onErrorResponse(Object data) {
                if (data instanceof BaseRes) {
                    BaseRes orderPayRes = (BaseRes) data;
                    //410004  - 正在支付中，定时查询支付结果
                    if ("410004".equals(orderPayRes.getCode())) {
                        // A new Timer queries every 2 seconds, starting after 2 seconds, on the
                        // top activity's UI thread. It is cancelled once the answer is no longer
                        // 410004, or when a query fails without a BaseRes.
                        Timer timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                ActivityUtils.getTopActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        saoma.saomaPayQuery(OrderGID, new InterfaceBack<BaseRes>() {
                                            @Override
                                            public void onResponse(BaseRes response) {
                                                checkPayResult(response);
                                            }

                                            @Override
                                            public void onErrorResponse(Object data) {
                                                if (data instanceof BaseRes) {
                                                    checkPayResult((BaseRes) data);
                                                } else {
                                                    timer.cancel();
                                                    ToastUtils.showLong("扫码支付失败");
                                                    if (null != payNoticeDialog && payNoticeDialog.isShowing()) {
                                                        payNoticeDialog.dismiss();
                                                    }
                                                }
                                            }

                                            // A reply still at 410004 shows a pending toast and
                                            // waits for the next tick. Any other code stops the
                                            // polling and either completes the order or shows the
                                            // message.
                                            public void checkPayResult(BaseRes orderPayRes) {
                                                if (!"410004".equals(orderPayRes.getCode())) {
                                                    timer.cancel();
                                                    if (orderPayRes.isSuccess()) {
                                                        //支付成功
                                                        System.out.println("==========扫码支付成功=============== ");
                                                        orderPay(OrderGID, orderPayResult);
                                                    } else {
                                                        ToastUtils.showLong(orderPayRes.getMsg());
                                                        if (null != payNoticeDialog && payNoticeDialog.isShowing()) {
                                                            payNoticeDialog.dismiss();
                                                        }
                                                    }
                                                } else {
                                                    ToastUtils.showLong("支付中");
                                                }
                                            }
                                        });
                                    }
                                });
                            }
                        }, 2000, 2000);
                    } else {
                        ToastUtils.showLong(orderPayRes.getMsg());
                        if (null != payNoticeDialog && payNoticeDialog.isShowing()) {
                            payNoticeDialog.dismiss();
                        }
                    }
                } else {
                    ToastUtils.showLong("扫码支付失败");
                    if (null != payNoticeDialog && payNoticeDialog.isShowing()) {
                        payNoticeDialog.dismiss();
                    }
                }
            }
        });
    }

    // Completes payment of order GID as SPXF. On success it closes the waiting dialog, resets the
    // cashier with home data reloaded, and prints from the GID in the reply while PRINT_IS_OPEN.
    // An error whose message contains "BuySms" is still treated as paid: a toast explains, and the
    // receipt prints using the reply data as the GID.
    private void orderPay(String GID, OrderPayResult orderPayResult) {
        ImpOrderPay impOrderPay = new ImpOrderPay();
        impOrderPay.orderpay(GID, orderPayResult, JiesuanBFragment.OrderType.SPXF, 1, new InterfaceBack<BaseRes>() {
            @Override
            public void onResponse(BaseRes response) {
                if (null != payNoticeDialog && payNoticeDialog.isShowing()) {
                    payNoticeDialog.dismiss();
                }

                ToastUtils.showLong("支付成功");

                resetCashier(true);

                LastOrderBean lastOrderBean = new LastOrderBean();
                lastOrderBean.setGID(GID);
                lastOrderBean.setOffine(MyApplication.offineLogin);
                lastOrderBean.setOrderType(JiesuanBFragment.OrderType.SPXF.toString());


                if (response != null) {
                    if (GetPrintSet.PRINT_IS_OPEN) {
                        SPXFSuccessBean spxfSuccessBean = response.getData(SPXFSuccessBean.class);
                        String gid = spxfSuccessBean.getGID();
                        //打印小票
                        HttpGetPrintContents.SPXF(getContext(), gid);
                    }
                }
            }

            @Override
            public void onErrorResponse(Object data) {
                if (null != payNoticeDialog && payNoticeDialog.isShowing()) {
                    payNoticeDialog.dismiss();
                }
                if (data instanceof BaseRes) {
                    BaseRes orderPayResultRes = (BaseRes) data;
                    if (orderPayResultRes.getMsg().contains("BuySms")) {
                        //短信库存不足
                        ToastUtils.showLong("支付成功，但短信发送失败，企业短信库存不足");
                        if (GetPrintSet.PRINT_IS_OPEN) {
                            //打印小票
                            HttpGetPrintContents.SPXF(getContext(), (String) orderPayResultRes.getData());
                        }
                        return;
                    }
                }
                super.onErrorResponse(data);
            }
        });
    }


    // Empty text does nothing. The previous player is released first, and playback starts only
    // once asynchronous preparation completes. Any exception is printed and playback is skipped.
    private void speak(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        String url = "https://fanyi.sogou.com/reventondc/synthesis?speed=1&lang=zh-CHS&from=translateweb&speaker=6&text=" + text;
        if (url != null) {
            Uri uri = Uri.parse(url);
            try {
                releaseMediaPlayer();
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(getContext(), uri);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.prepareAsync();
                mediaPlayer.setVolume(1.0f, 1.0f);
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        Log.e("MediaPlayer ", "开始播放");
                        mp.start();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Stops and releases the player and clears the field, so a second call does nothing.
    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    // Releases both the player and the scale presenter.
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
            // Each time the fragment is shown again, the scale cashier panel starts hidden. When
            // it is hidden, the scale presenter is released; on Sunmi devices it is created again
            // when shown.
            ll_scale_cashier.setVisibility(View.GONE);
            if (MyApplication.IS_SUNMI_POS_DEVICE) {
                initSunMiScales();
            }
        }else {
            if (scalePresenter!=null){
                scalePresenter.onDestroy();
            }
        }
    }

    // The presenter reports readings off the main thread, so they are moved onto it before
    // updateScaleInfo touches views.
    private void initSunMiScales() {
        scalePresenter = new ScalePresenter(getContext(), new ScalePresenter.ScalePresenterCallback() {
            @Override
            public void isScaleCanUse(boolean isCanUse) {

            }

            @Override
            public void getData(int net, int pnet, int statu) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateScaleInfo(net, pnet, statu);
                    }
                });
            }
        });
    }

    /**
     * Views may already be unbound, or the presenter dropped at onStop, when a reading arrives,
     * so a null flag view or presenter means nothing is updated.
     */
    private void updateScaleInfo(int net, int pnet, int statu) {
        if (tv_zero_flag==null || scalePresenter==null){
            return;
        }
        // The display weight comes from formatWeight of net. tv_zero_flag lights for net 0,
        // tv_wd_flag for bit 1 of statu, and tv_jz_flag for pnet above 0. Bit 1 clear, bit 4 set,
        // or net plus pnet below 0 turns all three off; for example, statu 5 clears them all.
        setGoodsWeigh(Double.parseDouble(scalePresenter.formatWeight(net)));
        tv_zero_flag.setActivated(net==0);
        tv_wd_flag.setActivated((statu & 1) == 1);
        tv_jz_flag.setActivated(pnet>0);
        if ((statu&1)!=1){
            tv_wd_flag.setActivated(false);
            tv_jz_flag.setActivated(false);
            tv_zero_flag.setActivated(false);
        }
        if ((statu&4)==4){
            //已超载
            tv_wd_flag.setActivated(false);
            tv_jz_flag.setActivated(false);
            tv_zero_flag.setActivated(false);
        }else {
            if ((net+pnet)<0){
                tv_wd_flag.setActivated(false);
                tv_jz_flag.setActivated(false);
                tv_zero_flag.setActivated(false);
            }
        }
    }
    // Returns without registering a listener unless SHOWWEIGHCASHIER is "true". Each accepted
    // reading is decoded, parsed and handed to scaleHandler as a Message.
    private void initScaleLister(){
        if (!TextUtils.equals("true", CacheDoubleUtils.getInstance().getString("SHOWWEIGHCASHIER", "false"))) {
            return;
        }
        SerialPortManager.getInstance().setOnSerialPortDataListener(new OnSerialPortDataListener() {
            @Override
            public void onDataReceived(byte[] bytes) {
                // readings arriving within one second of the last handled one are skipped
                if ((System.currentTimeMillis()-pretime)>1000){
                    pretime=System.currentTimeMillis();
                    hasTimerDown=false;
                }else {
                    hasTimerDown=true;
                }
                if (hasTimerDown){
                    return;
                }
                // Bytes are read as UTF-8 text and trimmed, and blank text is dropped.
                String text = new String(bytes, StandardCharsets.UTF_8).trim();
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                Message msg = new Message();
                // Text containing "S" is reported by the sign of its weight: 0 as what 0, positive
                // as 1, and negative as 4 with weight 0.
                if (text.contains("S")) {
                    String[] strArray = text.split("kg", -1);
                    // The leading character is dropped only when the text splits into more than
                    // one piece around "kg". For example, "S1.25kgX" gives "1.25". Text that fails
                    // to parse leaves weight at 0, and is then reported as a weight of 0.
                    if (strArray.length > 1) {
                        if (strArray[0].length() > 1) {
                            text = strArray[0].substring(1);
                        }
                    }
                    if (!TextUtils.isEmpty(text)) {
                        double weight = 0;
                        try {
                            weight = Double.parseDouble(text);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        if (Double.compare(weight, 0) == 0) {
                            msg.what = 0;
                            Bundle bundle = new Bundle();
                            bundle.putDouble("weight", weight);
                            msg.setData(bundle);
                        } else if (Double.compare(weight, 0) > 0) {
                            msg.what = 1;
                            Bundle bundle = new Bundle();
                            bundle.putDouble("weight", weight);
                            msg.setData(bundle);
                        } else {
                            msg.what = 4;
                            Bundle bundle = new Bundle();
                            bundle.putDouble("weight", 0);
                            msg.setData(bundle);
                        }
                    }
                } else if (text.contains("U")) {
                    // Text containing "U" is parsed the same way but always sent as what 2, which
                    // turns both flags off.
                    String[] strArray = text.split("kg", -1);
                    if (strArray.length > 1) {
                        if (strArray[0].length() > 1) {
                            text = strArray[0].substring(1);
                        }
                    }
                    if (!TextUtils.isEmpty(text)) {
                        double weight = 0;
                        try {
                            weight = Double.parseDouble(text);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        Bundle bundle = new Bundle();
                        bundle.putDouble("weight", weight);
                        msg.setData(bundle);
                    }
                    msg.what = 2;
                } else {
                    // Any other text is sent as what 3, with no weight.
                    msg.what = 3;
                }
                scaleHandler.sendMessage(msg);
            }

            @Override
            public void onDataSent(byte[] bytes) {
                // Logs each sent byte as a signed decimal followed by " ,".
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < bytes.length; i++) {
                    builder.append(bytes[i] + " ,");
                }
                Log.e("zxxx", "send data 2 = " + builder);
            }
        });
    }

    // A weighed line at leftpos shows its unit price times mWeight; for example, 12.5 at a weight
    // of 0.4 gives 5. No selection, or a line that is not weighed, shows 0.00.
    private void calculateByScale(){
        if (leftpos != -1&&leftpos>=0 &&mShopLeftList!=null && mShopLeftList.size() > leftpos) {
            ShopMsg shopMsg = mShopLeftList.get(leftpos);
            if (shopMsg != null&&CommonUtils.checkWeightGood(shopMsg.getPM_Metering())) {
                double totalPrice = shopMsg.getPM_UnitPrice() * mWeight;
                tv_scale_money.setText(Decima2KeeplUtil.doubleTrans(totalPrice));
                return;
            }
        }
        tv_scale_money.setText("0.00");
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
        // The scale presenter is released on stop, as well as when the fragment is hidden; on
        // stop it is also dropped, for onStart to create again.
        if (scalePresenter!=null){
            scalePresenter.onDestroy();
            scalePresenter=null;
        }
    }

    public void refGoodList() {
        // Reloads only while the goods list is shown.
        if (goodsListFragment != null && goodsListFragment.isShow) {
            resetGoodslist();
        }
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_jfdh;
    }


    // The dialog returns the completed goods, which go through addCashierList with the weighing
    // step allowed.
    public void showEmptyCodeDialog(ShopMsg shopMsg) {
        EmptyCodeDialog dialog = new EmptyCodeDialog(getActivity(), shopMsg);
        dialog.registerEmptyCodeCallBack(new EmptyCodeDialog.EmptyCodeCallBack() {
            @Override
            public void onResponse(ShopMsg shopMsg) {
                Log.d("xxx", "jisuan:" + shopMsg.getJisuanPrice() + ",numbeer:" + shopMsg.getNum());
                addCashierList(shopMsg, false);
            }
        });
        dialog.show();
    }


    /**
     * 选择员工弹框
     */
    public void ShowStaffEmptyCodeDialog() {
        // Passes the member level GID or "", the current staff GIDs, the shop ID and the staff
        // type for the mode. On error the staff label is hidden, but mTcGID is kept.
        StaffChooseNewDialog dialog = new StaffChooseNewDialog(getActivity(), rootView, null,
                mVipMsg == null ? "" : mVipMsg.getVG_GID(), mTcGID, MyApplication.loginBean.getShopID(), getStaffType(mGoodsShopType), new InterfaceBack() {
            @Override
            public void onResponse(Object response) {
                mEmplMsgList = (List<EmplMsg>) response;
                updateStaff(mEmplMsgList);
            }

            @Override
            public void onErrorResponse(Object msg) {
                mInputAllTc.setText("");
                mInputAllTc.setVisibility(View.GONE);
            }
        });
        dialog.show();
    }

    // Chosen staff supply GIDs, proportions and names joined with 、; choosing A and C from A, B, C
    // gives "A、C". The label shows the size of the whole list followed by 人, and a null list does
    // nothing.
    public void updateStaff(List<EmplMsg> emplList) {
        if (emplList != null) {
            StringBuilder staff = new StringBuilder();
            List<String> staffgid = new ArrayList<>();
            List<String> staffProportion = new ArrayList<>();
            for (int i = 0; i < emplList.size(); i++) {
                if (emplList.get(i).isIschose()) {
                    staffgid.add(emplList.get(i).getGID());
                    staffProportion.add(emplList.get(i).getStaffProportion());
                    if (i == emplList.size() - 1) {
                        staff.append(emplList.get(i).getEM_Name());
                    } else {
                        staff.append(emplList.get(i).getEM_Name() + "、");
                    }
                }
            }
            mTcGID = staffgid;
            mTcProportion=staffProportion;
            if (emplList.size() > 0) {
                mInputAllTc.setText(emplList.size() + "人");
                mInputAllTc.setVisibility(View.VISIBLE);
            } else {
                mInputAllTc.setVisibility(View.GONE);
            }
            updateLeftTc(staffgid,staffProportion,staff.toString());
        }
    }

    // Supplies the user-name part of the held-order key.
    private static class UserInfo {
        /**
         * Returns empty text when nobody is logged in.
         */
        String getUser_Name() {
            return MyApplication.loginBean == null ? "" : MyApplication.loginBean.getUM_Name();
        }
    }
}
