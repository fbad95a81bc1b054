/*
 * Runs one cashier screen around a single cart, mShopLeftList, which mShopLeftAdapter displays, in
 * one of four modes kept in mGoodsShopType: 0 for ordinary sale, 1 for 计次 with JC orders, 2 for 充次
 * with CC orders and 3 for 兑换 with LP orders. Goods reach the cart from the right-hand list
 * fragments, the scan box, the empty-code dialog or a weighing dialog. They pass through an
 * addCashierList overload and are merged or inserted by addShopLeftList, and then jisuanAllPrice
 * reprices every row through jisuanDiscount and refreshes the totals, labels and customer display.
 * The reset methods for each mode swap the right-hand list, clear the cart and per-order state and
 * make a new order number. The checkout button sends the cart to PayDialog, jcxfPay or jfdhPay by
 * mode. Scale readings come from a Sunmi presenter or, as serial text, through scaleHandler; they
 * reach setGoodsWeigh and feed calculateByScale for the selected row leftpos.
 */
package com.weldetix.ysp.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.weldetix.ysp.adapter.HyccShopLeftAdapter;
import com.weldetix.ysp.bean.EmplMsg;
import com.weldetix.ysp.bean.GoodsModelBean;
import com.weldetix.ysp.bean.HyccRuleBean;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.model.ImpParamLoading;
import com.weldetix.ysp.scales.ScalePresenter;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.widget.BgTextView;
import com.weldetix.ysp.widget.dialog.DateSelectBaseDialog;
import com.weldetix.ysp.widget.dialog.PayDialog;
import com.weldetix.ysp.widget.dialog.VipChooseDialog;
import com.weldetix.ysp.widget.dialog.WhetherToWeighNewDialog;
import com.weldetix.ysp.widget.dialog.WhetherToWeighNewDialog;
import com.weldetix.ysp.widget.views.ClearEditText;
import com.weldetix.ysp.widget.views.ShapedImageView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import android.util.Log;
import android.view.KeyEvent;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.blankj.utilcode.util.CacheDoubleUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.kongqw.serialportlibrary.SerialPortManager;
import com.weldetix.ysp.bean.SysSwitchRes;
import com.weldetix.ysp.bean.SysSwitchType;
import com.weldetix.ysp.db.HelperSQLite;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.model.ImpSubmitOrder_Guazhang;
import com.weldetix.ysp.tools.CreateOrder;
import com.weldetix.ysp.tools.MyOnEditorActionListener;
import com.weldetix.ysp.tools.NoDoubleClickListener;
import com.weldetix.ysp.widget.dialog.LoadingDialog;
import com.weldetix.ysp.widget.dialog.NoticeDialog;
import java.lang.reflect.Type;
import android.os.Bundle;
import com.weldetix.ysp.printutil.GetPrintSet;
import com.weldetix.ysp.tools.ByteUtil;
import com.weldetix.ysp.tools.Decima2KeeplUtil;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.tools.PreferenceHelper;
import com.weldetix.ysp.tools.StringUtil;
import com.weldetix.ysp.ui.Presentation.GuestShowPresentation;
import com.weldetix.ysp.bean.GiftManagerBean;
import com.weldetix.ysp.bean.JiCiBean;
import com.weldetix.ysp.model.BasicSwitchPresenter;
import com.blankj.utilcode.util.StringUtils;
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
import com.weldetix.ysp.widget.dialog.ConsumePasswordDialogNew;
import com.weldetix.ysp.widget.dialog.DiscountDialog;
import com.weldetix.ysp.widget.dialog.MemberRechargeDialog;
import com.weldetix.ysp.widget.dialog.SelectMemberDialog;
import com.weldetix.ysp.widget.dialog.UpdateOrderCodeAndTimeDialog;
import java.util.HashMap;
import woyou.aidlservice.jiuiv5.ICallback;
import android.media.AudioManager;
import android.net.Uri;
import com.blankj.utilcode.util.ActivityUtils;
import com.weldetix.ysp.bean.OrderCanshu;
import com.weldetix.ysp.bean.OrderPayResult;
import com.weldetix.ysp.bean.PayType;
import com.weldetix.ysp.bean.PrintMessageBean;
import com.weldetix.ysp.bean.SPXFSuccessBean;
import com.weldetix.ysp.model.ImpJcxfOrderPay;
import com.weldetix.ysp.model.ImpJfdhOrderPay;
import com.weldetix.ysp.model.ImpOrderPay;
import com.weldetix.ysp.model.ImpSaoma;
import com.weldetix.ysp.model.ImpSubmitOrder;
import com.weldetix.ysp.widget.dialog.ConsumeNoticeDialog;
import com.weldetix.ysp.widget.dialog.PayNoticeDialog;
import java.util.TimerTask;
import com.blankj.utilcode.util.ThreadUtils;
import com.kongqw.serialportlibrary.listener.OnSerialPortDataListener;
import com.weldetix.ysp.widget.dialog.EmptyCodeDialog;
import com.weldetix.ysp.widget.dialog.StaffChooseNewDialog;
import java.nio.charset.StandardCharsets;

/**
 * Cashier screen with the cart on the left and a goods list on the right. It handles checkout for
 * several shop types, hanging orders on account, retrieving them, and scale weighing.
 *
 * Holds the cashier's left-hand item list and computes per-row discounts and totals.
 *
 * Checkout screen for the stored-goods, points-exchange and deposit flows; it owns the cart list
 * mShopLeftList and the current member mVipMsg, which all the dialogs below read or replace.
 *
 * Fragment that keeps the cart in mShopLeftList and runs the 计次消费, 积分兑换 and scan-pay checkout
 * flows on it. Many steps finish by refreshing mShopLeftAdapter, so the adapter must be set before
 * any of them run.
 */
public class HYCCFragment extends BaseFragment {

    private static Timer timer;

    /**
     * ButterKnife binds every other view against this one in onCreated, and the member-selection
     * area is later looked up inside it by id, so each view-touching step relies on it being set.
     */
    @BindView(R.id.base_view)
    public LinearLayout rootView;

    /**
     * Enabled together with mRlAllDiscount only while the cart holds rows; initView,
     * jisuanAllPrice and each reset set the two of them together.
     */
    @BindView(R.id.tv_discount_hycc)
    BgTextView tvDisCount;
    /**
     * Zero button. Its click goes to the Sunmi scale presenter when that scale reports success, or
     * to the serial scale as a framed command, and otherwise it only shows a toast.
     */
    @BindView(R.id.tv_zero_hycc)
    public TextView tv_zero;
    /**
     * Checkout button. Its label follows mGoodsShopType, the Enter key clicks it through
     * onKeyDown, and it is enabled only while the cart has rows.
     */
    @BindView(R.id.tv_shoukuan_hycc)
    BgTextView tvShoukuan;
    /**
     * Enabled with rl_remark only while the cart holds rows.
     */
    @BindView(R.id.tv_remark_hycc)
    BgTextView tvRemark;
    /**
     * Shows allmoney, the discounted cart total that jisuanAllPrice builds; every reset writes
     * 0.00 into it.
     */
    @BindView(R.id.tv_heji_hycc)
    TextView mTvHeji;
    @BindView(R.id.vip_name_layout_hycc)
    BgTextView vipNameLayout;
    @BindView(R.id.jc_xf_hycc)
    TextView jcxf;
    @BindView(R.id.btn_hycc_hycc)
    TextView btnHycc;
    /**
     * Enabled with mRlAllTc only while the cart holds rows.
     */
    @BindView(R.id.tv_commission_hycc)
    BgTextView tvCommission;
    @BindView(R.id.last_order_hycc)
    TextView lastOrder;
    @BindView(R.id.order_remark_hycc)
    TextView orderRemark;
    /**
     * Shows 已添加 while mRemark holds a remark; it is emptied and hidden wherever mRemark is set
     * back to an empty string.
     */
    @BindView(R.id.input_remark_hycc)
    TextView inputRemark;
    /**
     * Cart list. initView gives it a vertical LinearLayoutManager, a drawable divider and
     * mShopLeftAdapter.
     */
    @BindView(R.id.recyclerview_shoplist_hycc)
    RecyclerView mRecyclerviewShoplist;
    // 商品总数量
    @BindView(R.id.tv_num_total_hycc)
    TextView tvNumTotal;
    // 计算合计的单位（钱 或 者积分）
    @BindView(R.id.tv_heji_unit_hycc)
    TextView tvHejiUnit;
    /**
     * Every reset writes 数量 into this header; no mode changes it.
     */
    @BindView(R.id.tv_good_unit_hycc)
    TextView tvGoodUnit;

    /**
     * Its click hands control back to the host through mfg.resetMoreFragment.
     */
    @BindView(R.id.back_hycc)
    RelativeLayout backLayout;
    /**
     * Visible exactly when the cart is empty; initView, jisuanAllPrice and each reset keep it in
     * step with mShopLeftList.
     */
    @BindView(R.id.layout_no_goods_hycc)
    LinearLayout layoutNoGoods;
    /**
     * Shows the gap between the original total and the discounted total. It is hidden when the two
     * are equal and after a reset.
     */
    @BindView(R.id.input_all_discount_hycc)
    public TextView mInputAllDiscount;
    /**
     * Shows the staff count from updateStaff as N人, and is hidden when no whole-order commission
     * staff are set.
     */
    @BindView(R.id.input_all_tc_hycc)
    public TextView mInputAllTc;

    /**
     * Shown only when switch T928 has state 1, and resetJCGoodsList always hides it. While shown,
     * its click opens the whole-order discount dialog.
     */
    @BindView(R.id.rl_all_discount_hycc)
    public ConstraintLayout mRlAllDiscount;
    /**
     * Shown only when switch T929 has state 1; its click opens staff selection for the whole
     * order.
     */
    @BindView(R.id.rl_all_tc_hycc)
    public ConstraintLayout mRlAllTc;

    /**
     * The member views from here down are filled by showOrHideVipInfo, which hides ll_member_info
     * when no member is set.
     */
    @BindView(R.id.tv_member_name_hycc)
    public TextView tv_member_name;
    @BindView(R.id.tv_member_level_hycc)
    public TextView tv_member_level;
    @BindView(R.id.tv_member_phone_hycc)
    public TextView tv_member_phone;
    @BindView(R.id.tv_member_blance_hycc)
    public TextView tv_member_blance;
    @BindView(R.id.tv_member_cz_hycc)
    public TextView tv_member_cz;
    @BindView(R.id.tv_member_integral_hycc)
    public TextView tv_member_integral;
    /**
     * reset performs a click on this view when the screen is entered again, so re-entry runs the
     * member-clearing branch of onClick.
     */
    @BindView(R.id.tv_member_clear_hycc)
    public TextView tv_member_clear;
    @BindView(R.id.iv_member_img_hycc)
    public ShapedImageView iv_member_img;
    /**
     * Opens addOrEditMemberFragment in the member content container and passes it null data.
     */
    @BindView(R.id.add_member_hycc)
    public TextView add_member;

    /**
     * Its visibility doubles as the answer to isVipSelected for the stored-goods and
     * points-exchange lists.
     */
    @BindView(R.id.ll_member_info_hycc)
    public LinearLayout ll_member_info;
    @BindView(R.id.ll_choose_hycc)
    public RelativeLayout ll_choose;

    /**
     * initView and onHiddenChanged both set this scale panel to GONE.
     */
    @BindView(R.id.ll_scale_cashier_hycc)
    public LinearLayout ll_scale_cashier;
    /**
     * 重量显示
     */
    @BindView(R.id.tv_scale_weight_hycc)
    public TextView tv_scale_weight;
    /**
     * Holds the unit price times mWeight for the selected row when that row is a weighed item, and
     * 0.00 otherwise; calculateByScale writes it, and the clear button resets it.
     */
    @BindView(R.id.tv_scale_money_hycc)
    public TextView tv_scale_money;
    @BindView(R.id.ll_qupi_zero_hycc)
    public LinearLayout ll_qupi_zero;
    /**
     * Scale flag. updateScaleInfo and scaleHandler set its activated state from each reading, and
     * initView sets it from the serial connection state.
     */
    @BindView(R.id.tv_wd_flag_hycc)
    public ImageView tv_wd_flag;
    /**
     * Scale flag lit by updateScaleInfo while pnet is above zero and bit 0x01 of the status is
     * set.
     */
    @BindView(R.id.tv_jz_flag_hycc)
    public ImageView tv_jz_flag;
    /**
     * Scale flag lit for a zero reading by both the serial path and the Sunmi path.
     */
    @BindView(R.id.tv_zero_flag_hycc)
    public ImageView tv_zero_flag;
    /**
     * Tare button. It works like tv_zero, but it calls the presenter's tare or sends serial
     * command 22.
     */
    @BindView(R.id.tv_qupi_hycc)
    public TextView tv_qupi;

    //    用户输入条码
    @BindView(R.id.et_login_account_hycc)
    ClearEditText mEtLoginAccount;

    @BindView(R.id.btt_vip_member_hycc)
    Button bttVipMember;
    @BindView(R.id.btt_recharge_hycc)
    Button bttRecharge;
    /**
     * Hangs the current cart on account after a confirm dialog.
     */
    @BindView(R.id.btt_hung_money_hycc)
    Button bttHungMoney;
    @BindView(R.id.btt_business_hycc)
    Button bttBusiness;
    @BindView(R.id.btt_reture_goods_hycc)
    Button bttRetureGoods;

    /**
     * Tapping it copies the current scale weight into the selected row when that row is a weighed
     * item.
     */
    @BindView(R.id.rl_reload_hycc)
    public RelativeLayout rl_reload;
    @BindView(R.id.rl_remark_hycc)
    public ConstraintLayout rl_remark;

    /**
     * Its click opens a dialog that may replace both order and ordertime.
     */
    @BindView(R.id.tv_ordernum_hycc)
    TextView tv_ordernum;
    @BindView(R.id.tv_ordertime_hycc)
    TextView tv_ordertime;

    //收银页左边收银商品列表
    final ArrayList<ShopMsg> mShopLeftList = new ArrayList<>();
    /**
     * 用于显示左侧商品列表和选择
     */
    //  挂账
    public HyccShopLeftAdapter mShopLeftAdapter;

    /**
     * Index of the row last added or merged; it is only meaningful right after addShopLeftList.
     * -1 means no cart row is selected. Every reset puts it back.
     */
    //选中的商品位置
    //当前选中商品位置
    private int leftpos = -1;
    /**
     * Latest scale weight, stored by setGoodsWeigh. rl_reload copies it into the selected row, and
     * calculateByScale multiplies it by the row's unit price.
     */
    private double mWeight = 0.0;

    private final double[] mWeight2 = new double[2];

    /**
     * Host fragment. It supplies the serial port used for the price display, the settlement
     * fragment that onKeyDown consults, the consign screen and the container the child fragments
     * are shown in.
     */
    final ShopFagment mfg;
    //右侧列表显示
    final GoodsListFragment goodsListFragment;
    private final boolean isDefault = true;
    private final int selectShopListIndex = -1;

    private final int i = 0;
    /**
     * Stored-goods list. resetCCGoodsList creates it on first use and keeps it; later calls only
     * show or refresh it.
     */
    HyccGoodsListFragmentNew hyccListFragment;
    QudanFragment qudanFragment;
    /**
     * Order-retrieval screen built in initView; its callback replaces the cart with the retrieved
     * rows.
     */
    QudanNewFragment qudanNewFragment;

    /**
     * This is a percentage, not a ratio; it is divided by 100 before use.
     */
    //优惠百分比
    private double mPD_Discount = 0.0;

    /**
     * 商品类型 多规格
     */
    private final List<List<GoodsModelBean>> modelList = new ArrayList<>();

    // 会员信息
    //当前选中的用户信息
    //会员信息
    public VipInfoMsg mVipMsg;
    //套餐商品EM_NameList属性
    private String mEmNameList;

    /**
     * Order time as formatted text. getOrderTime overwrites it with the current time, and the
     * order-number dialog can put its own value here.
     */
    CharSequence ordertime;

    /**
     * Current order number. Each mode reset makes a new one with its own prefix argument (SP, JC,
     * CC or LP), and scan pay makes a fresh SP one before submitting.
     */
    String order;

    /**
     * Undiscounted cart total as two-decimal text, set by jisuanAllPrice. PayDialog receives it,
     * and the amount form of the whole-order discount divides by it.
     */
    private String totalMoney;
    // 金额说明
    String allmoney;

    private VipChooseDialog vipChooseDialog;
    //本单备注
    // 备注
    String mRemark = "";
    //总单折扣
    //全部折扣
    private double allDiscount = -1.0;
    /**
     * Passed to the adapter on every add. A value of 2 fills in the expiry text.
     */
    // 商品的类型  0 商品 ， 1 计次，
    //点击的商品类型, 2 时展示有效期
    // 标识 当前使用，那种商品列表在购物车
    int mGoodsShopType = 0;

    /**
     * Recreated by each toJieSuan call; its callback dismisses it before doing anything else.
     */
    private PayDialog payDialog;
    //商品修改页面
    private BaseFragment editCashierGoodsFragment;
    /**
     * Points-exchange list. resetDHGoodsList creates it on first use and reuses it afterwards.
     */
    JfdhGoodsListFragment jfdhListFragment;
    /**
     * 计次 list. resetJCGoodsList creates it on first use, and member changes push the current
     * member into it while it is shown.
     */
    JcxfGoodsListFragment jcxfListFragment;
    /**
     * 实体类商品型号
     */
    Dialog modelDialog;

    /**
     * Only releaseMediaPlayer stops and frees this player, and onDestroy calls that.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Waiting dialog shown while scan pay runs. Each ending of the payment, success or failure,
     * dismisses it if it is still showing.
     */
    Dialog payNoticeDialog;

    private Dialog dialog;
    /**
     * Spec property list, read from the local database or fetched by getProductModel.
     * showGoodsModelDialog resets and rewrites its checked and enabled flags each time it opens.
     */
    private List<GoodsModelBean> allModelList;
    /**
     * Member editor, built in the constructor; reset hides it and the add-member button shows it.
     */
    private final AddOrEditMemberFragment addOrEditMemberFragment;
    // 积分说明
    private double mPoint;
    //套餐商品EM_GIDList属性
    //全部提成
    //商品添加tc id
    private List<String> mTcGID;
    //套餐商品GOD_Proportion属性
    //商品添加tc比例
    private List<String> mTcProportion;
    //消费验证方式 0：不验证
    private int consumeCheck = 0;
    private static SerialInputOutputManager usbIoManager;
    /**
     * Set for each serial packet: true means the packet came within one second of the last
     * accepted one and is dropped.
     */
    private boolean hasTimerDown = false;
    private static Timer timertask;
    private final int mType = -1;
    //是否启用整单折扣
    //当前单是否是总单折扣
    // 是否整单优惠
    private boolean isTotalDiscount = false;
    // 副屏
    private DualScreen mDualScreen;
    private WhetherToWeighNewDialog weighDialog;
    /**
     * 是否弹窗填写称重类型的商品
     * 手动称重弹窗
     */
    private WhetherToWeighNewDialog whetherToWeighNewDialog;
    private JBFragment jbFragment;
    /**
     * Time in milliseconds of the last serial packet that was accepted. It starts at 0, so the
     * first packet always passes the one-second check.
     */
    private long pretime;
    /**
     * Sunmi scale presenter. initSunMiScales replaces it, onStop destroys it and sets it to null,
     * and hiding only destroys it.
     */
    private ScalePresenter scalePresenter;

    /**
     * Builds the right-hand goods list and the member editor at once; no view is bound yet, so the
     * list callbacks only touch views once they fire later.
     */
    public HYCCFragment(ShopFagment mfg) {
        this.mfg = mfg;
        goodsListFragment = new GoodsListFragment(this.mfg, 0, new GoodsListFragment.HandlerCallback() {
            @Override
            public void addCashierList(ShopMsg shopMsg) {
                // A product with an empty GID gets NoCode plus the current milliseconds; for
                // example 1234 gives NoCode1234. keepsOwnNum later uses that prefix to keep the
                // row's own quantity.
                if (TextUtils.isEmpty(shopMsg.getGID())) {
                    shopMsg.setGID(String.format("NoCode%d", new Date().getTime()));
                }
                // This one-argument form never skips the scale, so weighed goods still go through
                // the weighing path.
                HYCCFragment.this.addCashierList(shopMsg, false);
            }

            @Override
            public void addCashierList(ShopMsg shopMsg, boolean isCombination) {
                if (TextUtils.isEmpty(shopMsg.getGID())) {
                    shopMsg.setGID(String.format("NoCode%d", new Date().getTime()));
                }
                // isCombination is passed on as the skipScale argument of addCashierList, so a
                // true value bypasses the scale branch.
                HYCCFragment.this.addCashierList(shopMsg, isCombination);
            }

            @Override
            public void showEmptyCodeDialog(ShopMsg shopMsg) {
                HYCCFragment.this.showEmptyCodeDialog(shopMsg);
            }

            @Override
            public void showAddGoodsFragment() {
                HYCCFragment.this.showAddGoodsFragment();
            }

            @Override
            public void clearInputContent() {
                // Called by the list after it has handled typed input, so the scan box is ready
                // for the next code.
                mEtLoginAccount.setText("");
            }
        });
        // Created once and reused, so the member form keeps its fragment across opens.
        addOrEditMemberFragment = new AddOrEditMemberFragment(this.mfg);
    }

    /**
     * Adapter callbacks for cart rows. Each one keeps leftpos and the rows' check flags in step,
     * and then refreshes the totals.
     */
    private final HyccShopLeftAdapter.OnItemClickListener onItemClickListener = new HyccShopLeftAdapter.OnItemClickListener() {
        @Override
        public void onDel(int position) {
            // Ignores positions beyond the current list, such as a second delete tap on a row that
            // is already gone.
            if (mShopLeftList.isEmpty() || position >= mShopLeftList.size()) {
                return;
            }
            mShopLeftList.remove(position);
            // Removing a row above the selection shifts the selection up by one: with leftpos 3,
            // deleting row 1 leaves leftpos 2. Deleting the selected row clears the selection to
            // -1.
            if (position < leftpos) {
                leftpos = leftpos - 1;
            } else if (position == leftpos) {
                leftpos = -1;
            }
            mShopLeftAdapter.notifyItemRemoved(position);
            // Rebinds the rows from the removed position to the end so their positions match the
            // list again.
            mShopLeftAdapter.notifyItemRangeChanged(position, mShopLeftAdapter.getItemCount());
            // When the cart becomes empty, resetModeList runs. Here that is
            // resetCCGoodsList(true), so the screen returns to stored-goods mode with a fresh CC
            // order and the member kept, and the remark, commission label and scale money are
            // cleared.
            if (mShopLeftList.isEmpty()) {
                resetModeList();
                inputRemark.setText("");
                inputRemark.setVisibility(View.GONE);
                mInputAllTc.setText("");
                mInputAllTc.setVisibility(View.GONE);
                mRemark = "";
                tv_scale_money.setText("0.00");
            }
            // Runs even when the cart is now empty, so the totals, labels and customer display go
            // back to zero.
            jisuanAllPrice();
        }

        @Override
        public void onAdd(int position) {
            // Tapping plus also selects the row, so calculateByScale and the reload button act on
            // it.
            leftpos = position;
            for (int i = 0; i < mShopLeftList.size(); i++) {
                mShopLeftList.get(i).setCheck(false);
            }
            mShopLeftList.get(position).setCheck(true);
            double num = mShopLeftList.get(position).getNum();
            // Adds one unit through CommonUtils.add, so a fractional count keeps its fraction: 0.5
            // becomes 1.5.
            mShopLeftList.get(position).setNum(CommonUtils.add(num, 1.0));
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
            // Double.compare returns 1 only when num is greater than 1, so a row at 1 or below
            // (1.0 or 0.4, say) is deleted instead of dropping to zero or a negative count.
            if (Double.compare(num, 1.0) < 1) {
                onDel(position);
            } else {
                mShopLeftList.get(position).setNum(CommonUtils.del(num, 1.0));
                mShopLeftAdapter.notifyDataSetChanged();
                jisuanAllPrice();
            }
        }

        @Override
        public void onItemClick(int position) {
            // Selects the row, then opens the row editor on it in the right-hand container.
            leftpos = position;
            for (int i = 0; i < mShopLeftList.size(); i++) {
                mShopLeftList.get(i).setCheck(false);
            }
            mShopLeftList.get(position).setCheck(true);
            mShopLeftAdapter.notifyDataSetChanged();

            // The editor is built once through lineEditor and reused until a reset hides it and
            // sets it to null.
            if (editCashierGoodsFragment == null) {
                editCashierGoodsFragment = lineEditor(new EditHyccCashierGoodsNewFragment.HyccCallBackListener() {
                    @Override
                    public void showStaffEmptyCodeDialog(ShopMsg shopMsg) {
                        ShowStaffEmptyCodeDialog(shopMsg);
                    }

                    @Override
                    public void remove(int position) {
                        onDel(position);
                    }

                    @Override
                    public void notifyDataSetChanged() {
                        mShopLeftAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void jisuanAllPrice() {
                        // An edit made in the row editor drops the whole-order discount flag, so
                        // jisuanDiscount prices changed rows from their own PD_Discount again.
                        isTotalDiscount = false;
                        HYCCFragment.this.jisuanAllPrice();
                    }

                    @Override
                    public void upDateAllGoodsJcRule(HyccRuleBean.DataBean.DataListBean goodsMsg) {
                        HYCCFragment.this.upDateAllGoodsJcRule(goodsMsg);
                    }

                    @Override
                    public void notifyDataLeftList(int pos) {
                        HYCCFragment.this.notifyDataLeftList(pos);
                    }

                    @Override
                    public void updateStaff(List<EmplMsg> list, ShopMsg shopMsg) {
                        updateSingleStaff(list, shopMsg);
                    }

                    // Quantity typed in the row editor. It goes to the row at leftpos, which
                    // onItemClick set when the editor was opened.
                    @Override
                    public void onResponse(String s) {
                        String str = String.valueOf(s);
                        if (TextUtils.isEmpty(str)) return;
                        // Any text that is not a number makes parseDouble throw here; an empty
                        // string returns without change.
                        double val = Double.parseDouble(str);
                        mShopLeftList.get(leftpos).setNum(val);
                        mShopLeftAdapter.notifyDataSetChanged();
                        jisuanAllPrice();
                    }

                    @Override
                    public void handleGiveListener() {
                        // A gift toggle also drops the whole-order discount. updateGiveDiscount
                        // then sets each gift's discount to 0 and marks every row as changed.
                        isTotalDiscount = false;
                        updateGiveDiscount();
                    }

                    @Override
                    public void updatehyccData(String hyccDate) {

                    }

                    @Override
                    public void updatehyccDate(ShopMsg shopMsg) {
                        // Opens the date dialog on this row and rebinds only that row, found again
                        // by indexOf, when the dialog closes.
                        DateSelectBaseDialog dialog = new DateSelectBaseDialog(getActivity(), shopMsg);
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                mShopLeftAdapter.notifyItemChanged(mShopLeftList.indexOf(shopMsg));
                            }
                        });
                        dialog.show();
                    }
                });
            }
            // The editor can be either class: lineEditor here returns
            // EditHyccCashierGoodsNewFragment, and the other branch serves a subclass whose
            // lineEditor returns EditCashierGoodsNewFragment.
            if (editCashierGoodsFragment instanceof EditCashierGoodsNewFragment) {
                ((EditCashierGoodsNewFragment) editCashierGoodsFragment).setData(mShopLeftList.get(position), position, mGoodsShopType, mShopLeftList.get(position).getEmplMsgs());
            } else {
                ((EditHyccCashierGoodsNewFragment) editCashierGoodsFragment).setData(mShopLeftList.get(position), position, mGoodsShopType, mShopLeftList.get(position).getEmplMsgs());
            }
            // The editor takes the right-hand container, covering the goods list until it is
            // hidden.
            editCashierGoodsFragment.show(mfg, viewId(R.id.right_fragment_hycc));
        }

        @Override
        public void onShowDialog(int i) {
            // Showing a row's dialog opens the row editor in the same way as a tap.
            onItemClick(i);
        }

    };

    // Scale status messages: updates the stable/zero flags and forwards the weight
    Handler scaleHandler = new Handler() {
        // The what codes come from initScaleLister. 0 is a zero reading, 1 a positive reading, 4 a
        // negative reading sent as 0, 2 text containing U, and 3 any other text.
        @Override
        public void handleMessage(Message message) {
            // Drops messages while isInit is false.
            if (!isInit) {
                return;
            }
            // Serial data can arrive before views are bound or after they are released, so such
            // messages are dropped.
            if (tv_wd_flag == null || tv_zero_flag == null) {
                return;
            }
            switch (message.what) {
                case 0:
                    tv_wd_flag.setActivated(true);
                    tv_zero_flag.setActivated(true);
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
                // Only clears the zero flag, because this message carries no weight.
                case 3:
                    tv_zero_flag.setActivated(false);
                    break;
                default:
                    break;
            }
            super.handleMessage(message);
        }
    };

    /**
     * The order matters here. Views are bound first, initView then builds the adapter and shows
     * the general goods list, and resetStartList switches to stored-goods mode, hiding that list
     * for the stored-goods one.
     */
    @Override
    public void onCreated() {
        ButterKnife.bind(this, rootView);
        initView();
        initEvent();
        resetStartList(true);
        // requestFocusFromTouch also takes focus in touch mode, so a scanner typing into the field
        // reaches it at once.
        mEtLoginAccount.requestFocus();
        mEtLoginAccount.requestFocusFromTouch();
    }


    @Override
    protected void updateData() {
        // Each refresh reloads the spec list, because showGoodsModelDialog needs it for multi-spec
        // goods.
        super.updateData();
        getProductModel();
        // Only when online and a parameter-loading stream exists. The member area is enabled again
        // once that stream emits, on the main thread.
        if (ImpParamLoading.observable != null && !MyApplication.offineLogin) {
            ImpParamLoading.observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Throwable {
                            rootView.findViewById(viewId(R.id.member_bg_layout_hycc)).setEnabled(true);
                        }
                    });
        }
    }


    public void initView() {
        if (backLayout != null) backLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                mfg.resetMoreFragment();
            }
        });

        // Loading dialog kept in the field dialog.
        dialog = LoadingDialog.loadingDialog(getContext(), 1);

        // Scale settings are cached as the text true or false; anything but true counts as off.
        String showWeightCashierScale = CacheDoubleUtils.getInstance().getString("SHOWWEIGHCASHIER", "false");
        boolean showWeightScale = TextUtils.equals("true", showWeightCashierScale);
        // The scale panel always starts hidden, whatever the setting.
        ll_scale_cashier.setVisibility(View.GONE);

        //整单折扣开关 T928
        String data = SysSwitchRes.getSwitch(SysSwitchType.T928.getV()).getSS_State() == 1 ? "1" : "0";
        // T928 off hides whole-order discount; on shows it, but disabled until the cart has rows.
        if (data.equals("0")) {//不显示 整单折扣功能
            mRlAllDiscount.setVisibility(View.GONE);
        } else {
            mRlAllDiscount.setVisibility(View.VISIBLE);
            mRlAllDiscount.setEnabled(false);
            tvDisCount.setEnabled(false);
        }
        // A new screen starts without a whole-order discount, so jisuanDiscount uses each row's
        // own pricing.
        isTotalDiscount = false;
        //整单提成开关 T929
        String data2 = SysSwitchRes.getSwitch(SysSwitchType.T929.getV()).getSS_State() == 1 ? "1" : "0";
        if (data2.equals("0")) {//不显示 整单提成功能
            mRlAllTc.setVisibility(View.GONE);
        } else {
            mRlAllTc.setVisibility(View.VISIBLE);
            mRlAllTc.setEnabled(false);
            tvCommission.setEnabled(false);
        }


        // Used only on Landi devices, to broadcast the cart to the second screen.
        mDualScreen = new DualScreen(getContext());

        // A first SP order number and time for the screen; tv_ordernum shows the number.
        order = CreateOrder.createOrder("SP");
        getOrderTime();
        tv_ordernum.setText(order);

        // The adapter gets the cart list itself, so changes made to mShopLeftList show after a
        // notify call.
        mShopLeftAdapter = new HyccShopLeftAdapter(getActivity(), mVipMsg, mShopLeftList, onItemClickListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.item_divder));
        mRecyclerviewShoplist.addItemDecoration(dividerItemDecoration);
        mRecyclerviewShoplist.setLayoutManager(layoutManager);
        mRecyclerviewShoplist.setAdapter(mShopLeftAdapter);
        mEtLoginAccount.requestFocus();
        // The ordinary goods list is shown first in the right-hand container; onCreated then
        // replaces it through resetStartList.
        goodsListFragment.show(mfg, viewId(R.id.right_fragment_hycc));
        qudanNewFragment = new QudanNewFragment(mfg, mfg.getActivity(), new InterfaceBack() {
            @Override
            public void onResponse(Object response) {
                //拿取单
                order = response.toString();
                // The retrieved order keeps its own number, passed in as the response; only the
                // time is renewed.
                getOrderTime();
                mShopLeftList.clear();
                // Copies the shared static list into the cart and then empties it, so the next
                // retrieval starts from nothing.
                mShopLeftList.addAll(QudanNewFragment.mShopMsgList);
                QudanNewFragment.mShopMsgList.clear();
                mShopLeftAdapter.updateData(mShopLeftList);
                jisuanAllPrice();


            }

            @Override
            public void onErrorResponse(Object response) {

            }
        });


        // Member selection starts enabled, whether or not a parameter stream is pending.
        rootView.findViewById(viewId(R.id.member_bg_layout_hycc)).setEnabled(true);

        // With the cashier scale on, all three flags mirror whether the serial scale port is
        // connected.
        if (showWeightScale) {
            if (SerialPortManager.getInstance().getConnectState()) {
                tv_wd_flag.setActivated(true);
                tv_jz_flag.setActivated(true);
                tv_zero_flag.setActivated(true);
            } else {
                tv_wd_flag.setActivated(false);
                tv_jz_flag.setActivated(false);
                tv_zero_flag.setActivated(false);
            }
        }

        // An empty cart disables remark, discount, commission and checkout; any row enables them
        // all.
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

        // reset is ignored until this has run once, so the first showing does not clear a cart
        // that initView has just set up.
        isFirstEnter = false;
    }

    @Override
    public void reset() {
        // Re-entry after the first showing closes the member editor, clears the member by clicking
        // the clear button, and resets to the starting mode.
        if (!isFirstEnter) {
            //恢复界面会员信息
            if (addOrEditMemberFragment != null) {
                addOrEditMemberFragment.hide();
            }
            tv_member_clear.performClick();
            //进入页面后 清空商品
            resetStartList(true);
            mEtLoginAccount.requestFocus();
            mEtLoginAccount.requestFocusFromTouch();
        }
    }

    /**
     * Loads a member by card; initVIP applies the result once the request returns.
     */
    public void addMemberLoadinfo(String vipCard) {
        //加载会员信息
        initVIP(vipCard);
    }

    /**
     * Removes the row only; the caller refreshes the adapter and totals.
     */
    public void notifyDataLeftList(int leftposition) {
        mShopLeftList.remove(leftposition);
    }

    /**
     * Gives every cart row the same rule GID and name from the chosen rule, then redraws the list.
     */
    public void upDateAllGoodsJcRule(HyccRuleBean.DataBean.DataListBean bean) {
        if (mShopLeftList != null && mShopLeftList.size() > 0) {
            for (ShopMsg value : mShopLeftList) {
                value.setWR_GID(bean.getGID());
                value.setWR_Name(bean.getWR_Name());
            }
        }
        mShopLeftAdapter.notifyDataSetChanged();
    }

    /**
     * Reads spec properties from the local database for the current account, and asks the server
     * only when that gives nothing and the app is online.
     */
    private void getProductModel() {
        allModelList = HelperSQLite.getInstance(getContext()).queryModel(MyApplication.currentAccount);
        if (!(allModelList != null && allModelList.size() > 0)) {
            if (!MyApplication.offineLogin) {
                AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.GOODSMODEL, new CallBack() {
                    @Override
                    public void onResponse(BaseRes response) {
                        HelperSQLite db = HelperSQLite.getInstance(getContext());
                        // The table is emptied before the new rows go in, so a reload does not
                        // store each property twice.
                        db.clearModelTable(getContext(), MyApplication.currentAccount);
                        Type type = new TypeToken<List<GoodsModelBean>>() {
                        }.getType();
                        // allModelList is replaced with the server list and each entry is written
                        // to the database.
                        allModelList = response.getData(type);
                        for (GoodsModelBean data : allModelList) {
                            db.insertModelData(data, MyApplication.currentAccount);
                        }
                    }
                });
            }
        }
    }

    private void initEvent() {
        // Handles the editor action from the soft keyboard, the same way as the Enter keys below.
        mEtLoginAccount.setOnEditorActionListener(new MyOnEditorActionListener(getActivity()) {
            @Override
            public void onEditorAction(String TextViewText) {
                if (!TextUtils.isEmpty(mEtLoginAccount.getText().toString())) {
                    //商品条码添加
                    queryCode(TextViewText);
                    // Clears the box after each submitted code, so the next scan starts clean.
                    mEtLoginAccount.setText("");
                }
            }
        });

        mEtLoginAccount.setOnKeyListener((v, keyCode, event) -> {
            // Either Enter key, main or numeric keypad, submits the code. Both are consumed even
            // when the field is empty, and every other key-down goes to onKeyDown.
            if ((keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER)) {
                if (!TextUtils.isEmpty(mEtLoginAccount.getText().toString())) {
                    //商品条码添加
                    queryCode(mEtLoginAccount.getText().toString());
                    mEtLoginAccount.setText("");
                }
                return true;
            } else {
                // Only key-down events go to onKeyDown, so each key is handled once rather than
                // twice.
                return event.getAction() == KeyEvent.ACTION_DOWN && onKeyDown(keyCode, event);
            }
        });


        // Checkout. It sends the cart on by its contents and by mGoodsShopType.
        tvShoukuan.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Clears the scan box before checkout, so any typed text is not submitted later.
                mEtLoginAccount.setText("");
                // The order time is taken again at checkout, not kept from when the order number
                // was made.
                getOrderTime();
                //进入收银
                if (mShopLeftList.size() > 0) {
                    // A cart holding one row with an empty GID is a quick sale and goes to
                    // PayDialog as KSXF in any mode.
                    if (mShopLeftList.size() == 1 && TextUtils.isEmpty(mShopLeftList.get(0).getGID())) {
                        toJieSuan(order, ordertime.toString(), mShopLeftList, PayDialog.OrderType.KSXF);
                    } else {
                        if (mGoodsShopType == 1) {
                            //计次消费  判断是否启用验证
                            if (SysSwitchRes.getSwitch(SysSwitchType.T204.getV()).getSS_State() == 1) {
                                consumeCheck = 1;
                            } else if (SysSwitchRes.getSwitch(SysSwitchType.T217.getV()).getSS_State() == 1) {
                                consumeCheck = 2;
                            }
                            // 计次 needs a member. With a check type set, the password dialog runs
                            // first; otherwise the confirm dialog opens directly.
                            if (mVipMsg != null) {
                                if (consumeCheck > 0) {
                                    // orderType 1 makes checkVerify go on to jcxfPay after the
                                    // password is accepted.
                                    checkVerify(consumeCheck, 1, mVipMsg, order, ordertime.toString(), mShopLeftList);
                                } else {
                                    jcxfPay(order, ordertime.toString(), mShopLeftList);
                                }
                            } else {
                                ToastUtils.showLong("请先选择会员");
                            }

                        } else if (mGoodsShopType == 2) {//充次  没有会员不允许进入结算
                            // 充次 needs a member and then goes to PayDialog as HYCC.
                            if (mVipMsg != null) {
                                toJieSuan(order, ordertime.toString(), mShopLeftList, PayDialog.OrderType.HYCC);
                            } else {
                                ToastUtils.showLong("请先选择会员");
                            }
                        } else if (mGoodsShopType == 3) {//积分兑换
                            // Points exchange uses the same switch order as 计次.
                            if (SysSwitchRes.getSwitch(SysSwitchType.T204.getV()).getSS_State() == 1) {
                                consumeCheck = 1;
                            } else if (SysSwitchRes.getSwitch(SysSwitchType.T217.getV()).getSS_State() == 1) {
                                consumeCheck = 2;
                            }
                            if (mVipMsg != null) {
                                if (consumeCheck > 0) {
                                    // orderType 3 makes checkVerify go on to jfdhPay.
                                    checkVerify(consumeCheck, 3, mVipMsg, order, ordertime.toString(), mShopLeftList);
                                } else {
                                    jfdhPay(order, ordertime.toString(), mShopLeftList);

                                }

                            } else {
                                ToastUtils.showLong("请先选择会员");
                            }
                        } else {
                            // Any other mode goes to PayDialog as an ordinary SPXF sale.
                            toJieSuan(order, ordertime.toString(), mShopLeftList, PayDialog.OrderType.SPXF);

                        }

                    }
                }
            }
        });


        //收银台挂账
        bttHungMoney.setOnClickListener(new NoDoubleClickListener() {
            // Hanging an order needs at least one row; an empty cart only shows a toast.
            @Override
            protected void onNoDoubleClick(View view) {
                if (mShopLeftList.size() > 0) {
                    // Confirm dialog; the submit runs only on its positive response.
                    NoticeDialog.noticeDialog(getActivity(), "收银台挂账提示", "你确定要挂账吗？", 1, new InterfaceBack() {
                        @Override
                        public void onResponse(Object response) {

                            // With no member the order is hung under card 00000. It uses the
                            // current order number and time.
                            new ImpSubmitOrder_Guazhang().submitOrder(order, ordertime.toString(), mVipMsg == null ? "00000" : mVipMsg.getVCH_Card(), mShopLeftList, true, new InterfaceBack() {
                                @Override
                                public void onResponse(Object response) {
                                    // Both outcomes dismiss homeActivity's shared loading dialog.
                                    homeActivity.dialog.dismiss();
                                    ToastUtils.showLong("挂账成功");

                                    // After a hung order the member is cleared and the cart,
                                    // number and labels reset for a new sale.
                                    HYCCFragment.this.resetCashier(false);
                                }

                                @Override
                                public void onErrorResponse(Object response) {
                                    homeActivity.dialog.dismiss();
                                }
                            });
                        }

                        @Override
                        public void onErrorResponse(Object response) {

                        }
                    });
                } else {
                    ToastUtils.showLong("请选择商品");
                }
            }
        });

        tv_zero.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Sunmi devices go through the presenter and Rock devices through the serial port;
                // every other device, and every unconnected scale, only gets a toast.
                if (MyApplication.IS_SUNMI_POS_DEVICE) {
                    if (scalePresenter != null && scalePresenter.isScaleSuccess()) {
                        scalePresenter.zero();
                    } else {
                        ToastUtils.showLong("请连接电子秤");
                    }
                } else if (MyApplication.IS_ROCK_POS_DEVICE) {
                    if (SerialPortManager.getInstance().getConnectState()) {
                        // Builds a frame from command 24 with an empty body and writes its bytes
                        // to the scale port.
                        byte[] cmd = sendCmd("24", "");
                        SerialPortManager.getInstance().sendBytes(cmd);
                    } else {
                        ToastUtils.showLong("请连接电子秤");
                    }
                } else {
                    ToastUtils.showLong("请连接电子秤");
                }

            }
        });
        tv_qupi.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Same device split as the zero button.
                if (MyApplication.IS_SUNMI_POS_DEVICE) {
                    if (scalePresenter != null && scalePresenter.isScaleSuccess()) {
                        scalePresenter.tare();
                    } else {
                        ToastUtils.showLong("请连接电子秤");
                    }

                } else if (MyApplication.IS_ROCK_POS_DEVICE) {
                    if (SerialPortManager.getInstance().getConnectState()) {
                        // Tare sends command 22 with an empty body in the same frame format.
                        byte[] cmd = sendCmd("22", "");
                        SerialPortManager.getInstance().sendBytes(cmd);
                    } else {
                        ToastUtils.showLong("请连接电子秤");
                    }
                } else {
                    ToastUtils.showLong("请连接电子秤");
                }
            }
        });
        rl_reload.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Logs the selection and the cart size at error level on each tap.
                Log.e("zxxx", "leftpos = " + leftpos + " size = " + mShopLeftList.size());
                // 直接进行换算
                if (leftpos >= 0 && mShopLeftList != null && mShopLeftList.size() > leftpos && CommonUtils.checkWeightGood(mShopLeftList.get(leftpos).getPM_Metering())) {
                    // Overwrites the row's quantity with the current weight, e.g. 0.75, and keeps
                    // the row selected.
                    mShopLeftList.get(leftpos).setNum(mWeight);
                    mShopLeftList.get(leftpos).setCheck(true);
                    mShopLeftAdapter.notifyDataSetChanged();
                    jisuanAllPrice();
                    // Runs after the totals, so the scale money shows the new weight times the
                    // unit price.
                    calculateByScale();
                }
            }
        });

        // Sunmi devices read the scale through a presenter; others listen on the serial port, and
        // only when the cashier scale setting is on.
        if (MyApplication.IS_SUNMI_POS_DEVICE) {
            initSunMiScales();
        } else {
            initScaleLister();
        }

    }

    /**
     * Builds a frame as hex text: AA, the byte length of command plus body, the command, the body,
     * the low byte of a checksum over all the preceding text, and then 2F. The text is logged and
     * converted to bytes.
     */
    public byte[] sendCmd(String begin, String body) {
        // For command 24 with an empty body the length counts one byte.
        String length = ByteUtil.getTenToHex(ByteUtil.getHexByteLength(body) + ByteUtil.getHexByteLength(begin));

        StringBuffer sb = new StringBuffer();
        sb.append("AA");//帧头
        sb.append(length);//长度
        sb.append(begin);//命令称
        sb.append(body);//命令数据
        // The checksum covers the header, the length, the command and the body, so it is added
        // only after all of them.
        sb.append(ByteUtil.getLow8(ByteUtil.makeChecksum(sb.toString())));//校验和
        sb.append("2F");//帧尾
        print(sb.toString());
        return ByteUtil.hexStr2Bytes(sb.toString());
    }

    /**
     * Logs hex text as colon-separated byte pairs: AA0124 becomes AA:01:24, with no colon after
     * the last pair. The text must have even length, or substring throws on the last pair.
     */
    public void print(String msg) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < msg.length(); i += 2) {
            sb.append(msg.substring(i, i + 2));
            if (i + 1 != msg.length() - 1) {
                sb.append(":");
            }
        }

        Log.i("zxxx", sb.toString());
    }

    /**
     * Stores the weight even before views exist. Only the display and the money recompute wait for
     * the weight view.
     */
    public void setGoodsWeigh(double weigh) {
        mWeight = weigh;
        if (tv_scale_weight != null) {
            // The double prints as Java renders it, so 1.0 shows as 1.0 and not 1.00.
            tv_scale_weight.setText(mWeight + "");
            calculateByScale();
        }

    }


    public void jisuanAllPrice() {
        // The usual entry point: it reprices every row before summing.
        jisuanAllPrice(true);
    }

    /**
     * 计算所有价格以及积分
     */
    public void jisuanAllPrice(boolean isCalculateDiscount) {

        // Sum of the rows' discounted amounts; it becomes allmoney.
        double allPrice = 0;
        // Sum of the rows' original amounts; it becomes totalMoney.
        double totalPrice = 0.00;
        // Points are each row's points per unit times its quantity, summed.
        double allPoint = 0;    //总积分
        double goodsOneIntegral;  //单品积分
        // Total quantity, with weighed rows counted once each.
        double totlaNum = 0;    //总数量（计重的，数量为1）

        for (int i = 0; i < mShopLeftList.size(); i++) {
            ShopMsg shopMsg = mShopLeftList.get(i);
            // Points per unit are worked out only while a member is set; without one, each row
            // keeps its earlier EachPoint.
            if (mVipMsg != null) {
                // PM_IsPoint 0 or 3 gives no points, 2 gives a fixed value per unit, and 1 works
                // from the member level's ratio.
                if ((shopMsg.getPM_IsPoint() == 0) || (shopMsg.getPM_IsPoint() == 3)) {
                    goodsOneIntegral = 0;
                    shopMsg.setEachPoint(goodsOneIntegral);
                } else if (shopMsg.getPM_IsPoint() == 2) {
                    goodsOneIntegral = shopMsg.getPM_FixedIntegralValue();
                    shopMsg.setEachPoint(goodsOneIntegral);
                } else if (shopMsg.getPM_IsPoint() == 1) {
                    // A level with VG_IsIntegral 0 earns nothing. With 1 it earns by ratio; any
                    // other value leaves the row's points unchanged.
                    if (mVipMsg.getVG_IsIntegral() == 0) {
                        goodsOneIntegral = 0;
                        shopMsg.setEachPoint(goodsOneIntegral);
                    } else if (mVipMsg.getVG_IsIntegral() == 1) {
                        if (mVipMsg.getVGInfo() != null) {
                            // Scans the level's entries for the row's type. VS_CMoney is money per
                            // point, so price 20 at discount 0.9 with scale 10 gives 1.8 points
                            // per unit.
                            for (int j = 0; j < mVipMsg.getVGInfo().size(); j++) {
                                double scale;
                                if (mVipMsg.getVGInfo().get(j).getPT_GID().equals(shopMsg.getPT_ID())) {
                                    scale = mVipMsg.getVGInfo().get(j).getVS_CMoney();
                                    // A scale of 0 is skipped, so no division by zero happens and
                                    // the row keeps its earlier points.
                                    if (scale != 0) {
                                        if (!TextUtils.isEmpty(shopMsg.getPM_MemPrice())) {// 会员价小于基础价，优先使用会员价
                                            // A lower member price wins: 15 against 20 times 0.9,
                                            // which is 18, gives 15 divided by 10, so 1.5 points
                                            // per unit.
                                            double memPrice = Double.parseDouble(shopMsg.getPM_MemPrice());
                                            if (memPrice < shopMsg.getJisuanPrice() * shopMsg.getPD_Discount()) {
                                                goodsOneIntegral = memPrice / scale;
                                            } else {
                                                goodsOneIntegral = shopMsg.getJisuanPrice() * shopMsg.getPD_Discount() / scale;
                                            }
                                        } else {
                                            goodsOneIntegral = shopMsg.getJisuanPrice() * shopMsg.getPD_Discount() / scale;
                                        }
                                        shopMsg.setEachPoint(goodsOneIntegral);
                                    }
                                }
                            }
                        }

                    }
                }
            }

            // Rows are repriced only when the flag is true; with false the stored amounts are
            // summed as they are.
            if (isCalculateDiscount) {
                jisuanDiscount(shopMsg);

                // The service value is compared as text, so "1" maps to 1. Anything outside 0 to 4
                // maps to -1.
                String serviceVal = NullUtils.noNullHandle(shopMsg.getPM_IsService()).toString();
                int service;
                switch (serviceVal) {
                    case "0":
                        service = 0;
                        break;
                    case "1":
                        service = 1;
                        break;
                    case "2":
                        service = 2;
                        break;
                    case "3":
                        service = 3;
                        break;
                    case "4":
                        service = 4;
                        break;
                    default:
                        service = -1;
                        break;
                }

                // 服务类型 3、4 为类型 1，其余（含未知）为类型 0
                if (service == 3 || service == 4) {
                    shopMsg.setType(1);
                } else {
                    shopMsg.setType(0);
                }
            }
            // Sums are taken after repricing, so they match the values jisuanDiscount has just
            // stored.
            allPrice = allPrice + shopMsg.getAllprice();
            totalPrice = totalPrice + shopMsg.getTotalPrice();
            // For example, 1.8 points per unit times 3 units adds 5.4.
            allPoint = allPoint + (shopMsg.getEachPoint() * shopMsg.getNum());

            // 计算商品总数的时候，计重是以1进行的
            double goodsNum = shopMsg.getNum();
            // && binds tighter than ||, so either check is enough. With the hardware switch on, a
            // row flagged for weighing counts as 1; with the sales switch on, a weight-metered row
            // counts as 1. A 2.35 kg row adds 1, not 2.35.
            if (GetPrintSet.HARDWARE_SETUP_IS_OPEN && shopMsg.getPM_WhetherToWeigh() == 1 || GetPrintSet.SALES_IS_SHOW && CommonUtils.checkWeightGood(shopMsg.getPM_Metering())) {
                goodsNum = 1;
            }
            totlaNum = totlaNum + goodsNum;
        }
        if (!PreferenceHelper.readBoolean(getContext(), "yunshangpu", "vip", false)) {
            mPoint = 0;
        }
        // Points are rounded to two decimals as text and then read back as a number.
        mPoint = Double.parseDouble(StringUtil.twoNum("" + allPoint));
        // The two totals are kept as two-decimal text because PayDialog and the discount math read
        // them as strings.
        allmoney = StringUtil.twoNum("" + allPrice);
        totalMoney = StringUtil.twoNum("" + totalPrice);
        mTvHeji.setText(allmoney);

        // For example, totalMoney 100.00 and allmoney 85.00 show 金额: 15. Equal totals hide the
        // label.
        if (Double.compare(totalPrice, allPrice) != 0) {
            mInputAllDiscount.setVisibility(View.VISIBLE);
            mInputAllDiscount.setText("金额: " + CommonUtils.convertDoubleToString(CommonUtils.del(Double.parseDouble(totalMoney), Double.parseDouble(allmoney))));
        } else {
            mInputAllDiscount.setVisibility(View.GONE);
        }

        // 合计金额类型的单位
        if (mGoodsShopType == 3) {
            tvHejiUnit.setText("积分");
        } else {
            tvHejiUnit.setText("￥");
        }

        // 商品数量合计
        tvNumTotal.setText(Decima2KeeplUtil.doubleTrans(totlaNum));
        tvShoukuan.setTag(1);

        // 按钮显示
        if (mGoodsShopType == 3) {
            // Button label by mode: 3 兑换, 2 充次, 1 计次, and anything else 结算.
            tvShoukuan.setText("兑换[Enter]");
        } else if (mGoodsShopType == 2) {
            tvShoukuan.setText("充次[Enter]");
        } else if (mGoodsShopType == 1) {
            tvShoukuan.setText("计次[Enter]");
        } else {
            tvShoukuan.setText("结算[Enter]");
        }
        // Every row may have changed price, so the whole list is redrawn.
        mShopLeftAdapter.notifyDataSetChanged();
        // Landi devices get the cart by broadcast through DualScreen; other devices update
        // GuestShowPresentation directly.
        if (MyApplication.IS_LANDI_POS_DEVICE) {
            Bundle bundle = new Bundle();
            // A raw list whose only element is the whole cart list, sent as the data entry.
            ArrayList objects = new ArrayList<>();
            objects.add(mShopLeftAdapter.getList());
            bundle.putParcelableArrayList("data", objects);
            bundle.putString("allmoney", allmoney);
            mDualScreen.sendDataBroadcast("com.weldetix.yushangpu.loaddata", bundle, null);
        } else {
            GuestShowPresentation.loadData(mShopLeftAdapter.getList(), allmoney);
        }

        // Empty cart: the empty view shows and every cart action is disabled; otherwise all of
        // them are enabled.
        if (mShopLeftList.isEmpty()) {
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

    /**
     * 进行折扣计算与商品价格计算
     */
    private void jisuanDiscount(ShopMsg msg) {
        // isVip is the stored flag that selectedVIP sets to true and every member clear sets to
        // false. It decides member pricing, not mVipMsg.
        boolean isVip = PreferenceHelper.readBoolean(getContext(), "yunshangpu", "vip", false);
        // mPD_Discount becomes the discount for the member level and this row's type, as a
        // percentage, with 0 for no match. Without a member, the value from the last member stays.
        if (mVipMsg != null) {
            mPD_Discount = obtainVipPD_Discount1(msg.getPT_ID(), mVipMsg.getVG_GID(), mVipMsg.getVGInfo());
        }

        // Rows not marked changed are priced from their own data. Rows marked changed by a
        // whole-order discount or a gift use the fixed branch at the end.
        if (!msg.isIschanged()) {
            // The "0" member price is rewritten before pricing, so this call already uses it.
            if (NullUtils.noNullHandle(msg.getPM_MemPrice()).toString().equals("0")) {
                msg.setPM_MemPrice(msg.getPM_UnitPrice() + "");
            }
            // Discount-enabled goods try specials first; others use the member price or the unit
            // price.
            if (NullUtils.noNullHandle(msg.getPM_IsDiscount()).toString().equals("1")) {
                // An active type such as 10.0 is parsed as a double and truncated to an int.
                // Without an active type, the special-offer ladder below is used.
                if (!TextUtils.isEmpty(msg.getPM_ActiveType())) {
                    double pM_SpecialOfferValue = msg.getPM_SpecialOfferValue();
                    int i = (int) Double.parseDouble(msg.getPM_ActiveType());
                    // Type 0, or a row with service 1, uses the general special-offer ladder.
                    if (i == 0 || msg.getPM_IsService() == 1) {
                        // A special price other than -1 becomes a ratio of the unit price: an
                        // offer of 8 on a price of 10 gives a discount of 0.8 at the full unit
                        // price.
                        if (msg.getPM_SpecialOfferMoney() != -1.0d) {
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
                            // Member ladder: a member price wins at discount 1. Otherwise the
                            // level's percentage, divided by 100 and held at or above the minimum,
                            // applies, except for service 4. Otherwise the full unit price.
                            if (isVip) {
                                if (!TextUtils.isEmpty(msg.getPM_MemPrice())) {
                                    msg.setPD_Discount(1);
                                    msg.setHasvipDiscount(true);
                                    msg.setJisuanPrice(Double.parseDouble(msg.getPM_MemPrice()));
                                } else if (mPD_Discount > 0 && msg.getPM_IsService() != 4) {
                                    // vip强制价
                                    if (CommonUtils.div(mPD_Discount, 100, 2) > msg.getPM_MinDisCountValue()) {
                                        // For example, mPD_Discount 85 becomes 0.85. With a
                                        // minimum of 0.9 the else branch gives 0.9.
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
                                msg.setPD_Discount(1);
                                msg.setHasvipDiscount(false);
                                msg.setJisuanPrice(msg.getPM_UnitPrice());
                            }
                        }
                    } else {
                        // Active types 10, 11, 20 and 21 are handled. Any other type leaves the
                        // row's discount and price as they were, and only the amounts below are
                        // recomputed.
                        switch (i) {
                            // Type 10 takes the special price as a ratio when one is set;
                            // otherwise the member ladder.
                            case 10:
                                //固定折扣

                                if (msg.getPM_SpecialOfferMoney() != -1.0d) {
                                    msg.setPD_Discount(msg.getPM_SpecialOfferMoney() / msg.getPM_UnitPrice());
                                    msg.setHasvipDiscount(false);
                                    msg.setJisuanPrice(msg.getPM_UnitPrice());
                                } else if (isVip) {
                                    if (!TextUtils.isEmpty(msg.getPM_MemPrice())) {
                                        msg.setPD_Discount(1);
                                        msg.setHasvipDiscount(true);
                                        msg.setJisuanPrice(Double.parseDouble(msg.getPM_MemPrice()));
                                    } else if (mPD_Discount > 0 && msg.getPM_IsService() != 4) {
                                        // vip强制价
                                        if (CommonUtils.div(mPD_Discount, 100, 2) > msg.getPM_MinDisCountValue()) {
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
                                    msg.setPD_Discount(1);
                                    msg.setHasvipDiscount(false);
                                    msg.setJisuanPrice(msg.getPM_UnitPrice());
                                }
                                break;
                            // Type 11 uses the offer value only when it lies strictly between 0
                            // and 1; 0.85 qualifies, and 1 or 85 fall to the member ladder.
                            case 11:
                                //百分比折扣
                                if (pM_SpecialOfferValue > 0 && pM_SpecialOfferValue < 1) {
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
                                    if (isVip) {
                                        if (!TextUtils.isEmpty(msg.getPM_MemPrice())) {
                                            msg.setPD_Discount(1);
                                            msg.setHasvipDiscount(true);
                                            msg.setJisuanPrice(Double.parseDouble(msg.getPM_MemPrice()));
                                        } else if (mPD_Discount > 0 && msg.getPM_IsService() != 4) {
                                            // vip强制价
                                            if (CommonUtils.div(mPD_Discount, 100, 2) > msg.getPM_MinDisCountValue()) {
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
                                        msg.setPD_Discount(1);
                                        msg.setHasvipDiscount(false);
                                        msg.setJisuanPrice(msg.getPM_UnitPrice());
                                    }
                                }
                                break;
                            // Type 20 prices half the units, rounded down, at the special price.
                            // With 5 units at 10 and an offer of 6: 2 times 6 plus 3 times 10 is
                            // 42, out of 50, so the discount is 0.84.
                            case 20:
                                //半数商品按特价计算
                                if (msg.getPM_SpecialOfferMoney() != -1.0d) {
                                    double sumDou = msg.getNum();
                                    double originTotalPrice = CommonUtils.multiply(sumDou, msg.getPM_UnitPrice());//原来的总价
                                    // The cast truncates, so 3.5 units give 1 offer unit and 2.5
                                    // at full price.
                                    int offerCount = (int) (sumDou / 2);//按特价计算的商品数量

                                    double totalPrice = CommonUtils.multiply((offerCount * 1.0), msg.getPM_SpecialOfferMoney()) + CommonUtils.multiply((sumDou - offerCount), msg.getPM_UnitPrice());
                                    msg.setPD_Discount(totalPrice / originTotalPrice);
                                    msg.setHasvipDiscount(false);
                                    msg.setJisuanPrice(msg.getPM_UnitPrice());
                                } else {
                                    if (isVip) {
                                        if (!TextUtils.isEmpty(msg.getPM_MemPrice())) {
                                            msg.setPD_Discount(1);
                                            msg.setHasvipDiscount(true);
                                            msg.setJisuanPrice(Double.parseDouble(msg.getPM_MemPrice()));
                                        } else if (mPD_Discount > 0 && msg.getPM_IsService() != 4) {
                                            // vip强制价
                                            if (CommonUtils.div(mPD_Discount, 100, 2) > msg.getPM_MinDisCountValue()) {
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
                                        msg.setPD_Discount(1);
                                        msg.setHasvipDiscount(false);
                                        msg.setJisuanPrice(msg.getPM_UnitPrice());
                                    }
                                }
                                break;
                            // Type 21 applies the offer ratio to half the units, rounded down.
                            // With 4 units at 10, ratio 0.5 and minimum 0.3: 2 times 5 plus 2
                            // times 10 is 30, out of 40, so 0.75.
                            case 21:
                                //半数商品按折扣计算
                                if (pM_SpecialOfferValue > 0 && pM_SpecialOfferValue < 1) {
                                    //原来的总价
                                    double sumDou = msg.getNum();
                                    double originTotalPrice = CommonUtils.multiply(sumDou, msg.getPM_UnitPrice());
                                    //按折扣计算的数量
                                    int offerCount = (int) (sumDou / 2);
                                    //按原价计算的数量
                                    double regularCount = sumDou - offerCount;
                                    // The ratio is used only when above the minimum; otherwise the
                                    // minimum replaces it for the offer units.
                                    if (msg.getPM_SpecialOfferValue() > msg.getPM_MinDisCountValue()) {
                                        //折扣部分的价格
                                        double offerPrice = CommonUtils.multiply(offerCount, CommonUtils.multiply(msg.getPM_UnitPrice(), msg.getPM_SpecialOfferValue()));
                                        double totalPrice = offerPrice + CommonUtils.multiply(regularCount, msg.getPM_UnitPrice());

                                        msg.setPD_Discount(totalPrice / originTotalPrice);
                                        msg.setHasvipDiscount(false);
                                        msg.setJisuanPrice(msg.getPM_UnitPrice());

                                    } else {
                                        //折扣部分的价格
                                        double offerPrice = CommonUtils.multiply(offerCount, CommonUtils.multiply(msg.getPM_UnitPrice(), msg.getPM_MinDisCountValue()));
                                        double regularPrice = CommonUtils.multiply(regularCount, msg.getPM_UnitPrice());
                                        double totalPrice = offerPrice + regularPrice;
                                        msg.setPD_Discount(totalPrice / originTotalPrice);
                                        msg.setHasvipDiscount(false);
                                        msg.setJisuanPrice(msg.getPM_UnitPrice());
                                    }
                                } else {
                                    if (isVip) {
                                        if (!TextUtils.isEmpty(msg.getPM_MemPrice())) {
                                            msg.setPD_Discount(1);
                                            msg.setHasvipDiscount(true);
                                            msg.setJisuanPrice(Double.parseDouble(msg.getPM_MemPrice()));
                                        } else if (mPD_Discount > 0 && msg.getPM_IsService() != 4) {
                                            // vip强制价
                                            if (CommonUtils.div(mPD_Discount, 100, 2) > msg.getPM_MinDisCountValue()) {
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
                                        msg.setPD_Discount(1);
                                        msg.setHasvipDiscount(false);
                                        msg.setJisuanPrice(msg.getPM_UnitPrice());
                                    }
                                }
                                break;
                        }
                    }
                } else {
                    // Discount-enabled goods without an active type use the same ladder as type 0.
                    if (msg.getPM_SpecialOfferMoney() != -1.0d) {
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
                        if (isVip) {
                            if (!TextUtils.isEmpty(msg.getPM_MemPrice())) {
                                msg.setPD_Discount(1);
                                msg.setHasvipDiscount(true);
                                msg.setJisuanPrice(Double.parseDouble(msg.getPM_MemPrice()));
                            } else if (mPD_Discount > 0 && msg.getPM_IsService() != 4) {
                                // vip强制价
                                if (CommonUtils.div(mPD_Discount, 100, 2) > msg.getPM_MinDisCountValue()) {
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
                            msg.setPD_Discount(1);
                            msg.setHasvipDiscount(false);
                            msg.setJisuanPrice(msg.getPM_UnitPrice());
                        }
                    }
                }
            } else if ("".equals(msg.getGID())) {//GID为空，为空时才用vipDS，不为空时vip强制价为主
                // Goods with an empty GID take the level's DS_Value as the discount, when a member
                // with VG_IsDiscount 1 is set and the member flag is on.
                if (isVip) {//vipDS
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
                // Goods without the discount flag get the member price only; there is no level
                // percentage and no special offer.
                if (isVip) {
                    if (!NullUtils.noNullHandle(msg.getPM_MemPrice()).toString().equals("")) {//vip强制价
                        msg.setPD_Discount(1.0);
                        msg.setHasvipDiscount(true);
                        msg.setJisuanPrice(Double.parseDouble(msg.getPM_MemPrice()));
                    } else {//递补显示
                        msg.setPD_Discount(1.0);
                        msg.setHasvipDiscount(false);
                        msg.setJisuanPrice(msg.getPM_UnitPrice());
                    }
                } else {//全部按原来的显示
                    msg.setPD_Discount(1.0);
                    msg.setHasvipDiscount(false);
                    msg.setJisuanPrice(msg.getPM_UnitPrice());
                }
            }

            // The discounted amount is price times quantity times discount; the original is unit
            // price times quantity. A member price of 8 for 3 units at discount 1 gives 24 against
            // 30.
            double lineAmount = CommonUtils.multiply(msg.getJisuanPrice(), msg.getNum());
            msg.setAllprice(CommonUtils.multiply(lineAmount, msg.getPD_Discount()));//折后价
            msg.setTotalPrice(CommonUtils.multiply(msg.getPM_UnitPrice(), msg.getNum()));//原价

        } else {

            // Changed rows drop any member price back to the unit price. Under a whole-order
            // discount each non-gift row uses allDiscount: 2 units at 10 with 0.8 gives 16. Gifts
            // and other changed rows use their own PD_Discount, which is 0 for gifts.
            if (isTotalDiscount && !msg.isIsgive()) {
                msg.setJisuanPrice(msg.getPM_UnitPrice());
                msg.setAllprice(CommonUtils.multiply(CommonUtils.multiply(msg.getJisuanPrice(), msg.getNum()), allDiscount));
                msg.setTotalPrice(CommonUtils.multiply(msg.getPM_UnitPrice(), msg.getNum()));//原价
            } else {
                msg.setJisuanPrice(msg.getPM_UnitPrice());
                msg.setAllprice(CommonUtils.multiply(CommonUtils.multiply(msg.getJisuanPrice(), msg.getNum()), msg.getPD_Discount()));
                msg.setTotalPrice(CommonUtils.multiply(msg.getPM_UnitPrice(), msg.getNum()));//原价
            }
        }
    }

    /**
     * Empties the cart and redraws it without repricing, so the totals keep their last values
     * until jisuanAllPrice runs.
     */
    public void clearShopLeft() {
        mShopLeftList.clear();
        mShopLeftAdapter.notifyDataSetChanged();
    }

    /**
     * 添加计次次数
     *
     * @param jiCiBean 计次商品
     * @return 是否添加成功
     */
    public boolean addCashierList(JiCiBean jiCiBean) {
        // Switches the adapter to its 计次 row form before anything is added.
        mShopLeftAdapter.setType(1);
        // A 计次 row can only join a cart that holds nothing but 计次 rows; any other row stops the
        // add with a toast.
        if (mShopLeftList.size() > 0) {
            for (ShopMsg shopMsg : mShopLeftList) {
                if (shopMsg.getJiciGoods() != 1) {
                    ToastUtils.showLong("计次消费不能和其它消费同时进行");
                    return false;
                }
            }
        }
        // A record with no remaining uses is refused.
        if (jiCiBean.getMCA_HowMany() <= 0) {
            ToastUtils.showLong("计次次数不足");
            return false;
        }

        // The row's unit price is 0, so money totals stay 0, and service 5 and the 计次 mark keep it
        // from merging with other rows.
        ShopMsg msg = new ShopMsg();
        msg.setGID(jiCiBean.getGID());
        // addShopLeftList overwrites this: 计次 rows never merge, so each add becomes a new row with
        // quantity 1.
        msg.setNum(jiCiBean.getMCA_HowMany());
        msg.setPM_IsService(5);
        msg.setPM_WhetherToWeigh(0);
        msg.setPM_Name(jiCiBean.getSG_Name());
        msg.setJiciGoods(1);
        msg.setPM_Metering(jiCiBean.getSG_Metering());
        msg.setPM_UnitPrice(0);
        msg.setPM_SimpleCode(jiCiBean.getSG_Code());
        msg.setSG_Price(jiCiBean.getSG_Price());
        msg.setSG_GID(jiCiBean.getSG_GID());
        msg.setSGC_ClasName(jiCiBean.getSGC_ClasName());
        msg.setWR_GID(jiCiBean.getWR_GID());
        msg.setCC_Time(jiCiBean.getMCA_OverTime());
        msg.setWR_Name(jiCiBean.getWR_Name());
        msg.setMCA_HowMany(jiCiBean.getMCA_HowMany());
        msg.init();
        // Returns true even though the row lands through addShopLeftList's own checks.
        addShopLeftList(msg, 1);
        return true;
    }

    /**
     * 礼品
     *
     * @param bean 礼品
     * @return 是否添加成功
     */
    public boolean addCashierList(GiftManagerBean.DataListBean bean) {
        // Switches the adapter to its gift row form.
        mShopLeftAdapter.setType(3);
        // One unit by default. With zero-stock checking on, a gift with no stock is refused, and
        // one with less than 1 left adds only the fraction: 0.5 left adds 0.5.
        double shuliang = 1;
        if (BasicSwitchPresenter.isZeroStock) {
            if (bean.getGM_Acount() <= 0) {
                ToastUtils.showLong("礼品数量不足");
                return false;
            } else if (bean.getGM_Acount() < 1) {
                shuliang = bean.getGM_Acount();
            }
        }
        ShopMsg msg = new ShopMsg();
        msg.setGID(bean.getGID());
        msg.setPM_IsService(2);
        // addShopLeftList overwrites this quantity with the existing count plus shuliang.
        msg.setNum(bean.getGM_Acount());
        msg.setPM_WhetherToWeigh(0);
        msg.setPM_Name(bean.getGM_Name());
        msg.setPT_Name(bean.getGT_Name());
        msg.setPM_BigImg(bean.getGM_PictureUrl());
        msg.setPM_SimpleCode(bean.getGM_Code());
        msg.setPM_Metering(bean.getGM_Metering());
        // The gift's points value is used as the unit price, so the totals are in points, matching
        // the 积分 unit shown in mode 3.
        msg.setPM_UnitPrice(bean.getGM_Integral());
        msg.setPD_Discount(1);
        msg.init();
        addShopLeftList(msg, shuliang);
        return true;
    }

    /**
     * 收银商品添加
     * skipScale:为true时不经过电子秤称重
     */
    public void addCashierList(ShopMsg shopMsg, boolean skipScale) {
        // The adapter's row form follows the current mode.
        mShopLeftAdapter.setType(mGoodsShopType);
        // A quick-sale cart, a single row with an empty GID, takes no more goods, and nothing is
        // shown.
        if (mShopLeftList.size() == 1 && TextUtils.isEmpty(mShopLeftList.get(0).getGID()))
            return;
        // Any 计次 row blocks ordinary goods, with a toast.
        if (!mShopLeftList.isEmpty()) {
            for (ShopMsg msg : mShopLeftList) {
                if (msg.getJiciGoods() == 1) {
                    ToastUtils.showLong("计次消费不能和其它消费同时进行");
                    return;
                }
            }
        }
        // Adds one unit, unless keepsOwnNum says the product carries its own quantity, as NoCode
        // products do.
        double addnum = 1;   //最终添加数量
        if (keepsOwnNum(shopMsg)) {
            addnum = shopMsg.getNum();
        }

        // Stock is checked only for plain goods with service 0. A stock of 0.3 adds 0.3 instead of
        // 1.
        if (BasicSwitchPresenter.isZeroStock) {
            if (shopMsg.getPM_IsService() == 0) {   //仅普通商品判断数量
                if (shopMsg.getStock_Number() <= 0) {
                    ToastUtils.showLong("当前库存不足");
                    return;
                } else if (shopMsg.getStock_Number() < 1)
                    addnum = shopMsg.getStock_Number();
            }
        }
        // In stored-goods mode the row shows an expiry date computed from PM_ExpireTime in years
        // for 年, months for 月, and otherwise by getFutureDate. A missing unit or an amount of 0
        // leaves it blank.
        if (mGoodsShopType == 2) {
            //展示有效期
            if (TextUtils.isEmpty(shopMsg.getPM_ExpiryTimeUnit())) {
                shopMsg.setCC_Time("");
            } else {
                if (shopMsg.getPM_ExpireTime() == null || shopMsg.getPM_ExpireTime() == 0) {
                    shopMsg.setCC_Time("");
                } else {
                    shopMsg.setCC_Time("年".equals(shopMsg.getPM_ExpiryTimeUnit())
                            ? DateTimeUtil.getFutureDateYear(shopMsg.getPM_ExpireTime()) : "月".equals(shopMsg.getPM_ExpiryTimeUnit()) ? DateTimeUtil.getFutureDateMonth(shopMsg.getPM_ExpireTime()) :
                            DateTimeUtil.getFutureDate(shopMsg.getPM_ExpireTime())); //过期时间
                }
            }

        }

        //符合条件的商品通过接入的电子秤进行称重
        boolean isWeightGoods = CommonUtils.checkWeightGood(shopMsg.getPM_Metering());
        // The scale path runs only for plain weight-metered goods, with the sales switch on and
        // skipScale false.
        if (GetPrintSet.SALES_IS_SHOW && isWeightGoods && !skipScale && shopMsg.getPM_IsService() == 0) {
            // SHOWWEIGH opens a manual weighing dialog; SHOWWEIGHCASHIER only reads the cashier
            // scale display.
            boolean showWeigh = TextUtils.equals("true", CacheDoubleUtils.getInstance().getString("SHOWWEIGH", "false"));
            boolean showWeighCashier = TextUtils.equals("true", CacheDoubleUtils.getInstance().getString("SHOWWEIGHCASHIER", "false"));
            if (showWeigh || showWeighCashier) {    //判断是否开启电子秤
                if (showWeigh) {
                    // The Sunmi presenter is stopped while the weighing dialog is open and started
                    // again when it returns a weight.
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
                            // An empty weight adds nothing, and text that is not a number is
                            // logged and also adds nothing.
                            if (!TextUtils.isEmpty(weight.toString())) {
                                try {
                                    double number = new BigDecimal(weight.toString()).doubleValue();
                                    shopMsg.setNum(number);
                                    addShopLeftList(shopMsg, number);
                                }
                                catch(NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    );
                    whetherToWeighNewDialog.show();
                    whetherToWeighNewDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            if (MyApplication.IS_SUNMI_POS_DEVICE)
                                initSunMiScales();
                        }
                    });
                } else {
                    // Reads the shown weight. A weight of 0 or below, an empty view or text that
                    // is not a number all fall back to addnum.
                    if (!TextUtils.isEmpty(tv_scale_weight.getText().toString())) {
                        try {
                            double number = new BigDecimal(tv_scale_weight.getText().toString()).doubleValue();
                            if (Double.compare(number, Double.valueOf(0)) <= 0) {
                                addShopLeftList(shopMsg, addnum);
                            } else {
                                shopMsg.setNum(number);
                                addShopLeftList(shopMsg, number);
                            }
                        }
                        catch(NumberFormatException e) {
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
        } else {
            // Service 3 goods use their own quantity only when the hardware switch and their weigh
            // flag are both on.
            if (shopMsg.getPM_IsService() == 3) { //服务产品套餐信息
                if (GetPrintSet.HARDWARE_SETUP_IS_OPEN && shopMsg.getPM_WhetherToWeigh() == 1) {
                    addShopLeftList(shopMsg, shopMsg.getNum()); //开启天平并且勾选称重时使用商品自身数量
                } else {
                    addShopLeftList(shopMsg, addnum);
                }
            } else if (Double.valueOf(shopMsg.getGroupCount()) != 1 && Double.valueOf(shopMsg.getGroupCount()) != 0) {   //判断是否是多规格商品
                // The shared loading dialog stays up until the variants come back;
                // showGoodsModelDialog dismisses it again.
                homeActivity.dialog.show();
                RequestParams params = new RequestParams();
                params.put("GroupGID", shopMsg.getPM_GroupGID());//商品所属组ID值
                // A final copy, because the callback cannot capture the reassigned addnum.
                double finalAddnum = addnum;
                AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.GROUPGOODS_LIST, params, new CallBack() {
                    @Override
                    public void onResponse(BaseRes baseRes) {
                        homeActivity.dialog.dismiss();
                        List<ShopMsg> tempList = baseRes.getData(new TypeToken<List<ShopMsg>>() {
                        }.getType());
                        showGoodsModelDialog(tempList, finalAddnum);
                    }
                });
            } else if (shopMsg.getPM_IsService() == 0) {   //单规格商品
                // Plain single-spec goods use their own quantity only with the hardware switch and
                // weigh flag on; otherwise addnum.
                if (GetPrintSet.HARDWARE_SETUP_IS_OPEN && shopMsg.getPM_WhetherToWeigh() == 1) {
                    addShopLeftList(shopMsg, shopMsg.getNum());
                } else {
                    addShopLeftList(shopMsg, addnum);
                }
            } else {
                // Every other kind of goods is added with addnum.
                addShopLeftList(shopMsg, addnum);
            }
        }
    }

    private void addShopLeftList(ShopMsg shopMsg, double number) {
        //复制一份商品, 不修改传入的对象
        ShopMsg msg = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(shopMsg), ShopMsg.class);
        // Whether the row is weighed decides both merging and the quantity below.
        boolean isWeightGoods = CommonUtils.checkWeightGood(msg.getPM_Metering());
        double count = 0;
        // Every row's check flag is cleared, so only the merged or new row ends up selected.
        for (ShopMsg item : mShopLeftList) {
            item.setCheck(false);   //初始化状态
            // A row merges only with one that has the same non-empty GID and is neither a gift nor
            // a 计次 row. If several match, the last one wins.
            if (msg.getGID().equals(item.getGID()) && !item.isIsgive() && item.getJiciGoods() != 1 && !StringUtils.equals(item.getGID(), "")) { //赠送产品按新的一条处理 并且计次消费商品不累加
                // With the sales switch on, weighed goods never merge: the loop stops, count stays
                // 0 and a new row is added.
                if (GetPrintSet.SALES_IS_SHOW && isWeightGoods) {
                    break;   //商品如果是需要称重的商品不累加
                }
                count = item.getNum();
                leftpos = mShopLeftList.indexOf(item);
                item.setCheck(true);
            }
        }

        // A weighed plain product takes the weight as its quantity; other weighed services add to
        // count, which is 0 here.
        if (GetPrintSet.SALES_IS_SHOW && isWeightGoods) {  //称重商品数量取称重值
            if (msg.getPM_IsService() == 0) {
                msg.setNum(number);
            } else {
                msg.setNum(count + number);
            }
        } else {
            msg.setNum(count + number);//数量
        }
        // A new row goes to the top, so index 0 becomes the selection.
        if (count == 0) {   //没有
            leftpos = 0;
            msg.setCheck(true);
            // A combo's product JSON is expanded into its sub-items; if it fails to parse, the
            // error is logged and the sub-items are left unset.
            if (!TextUtils.isEmpty(msg.getPC_ProductJson())) {
                msg.setType(1); //套餐商品
                try {
                    msg.setTcGoods(forJSONArray(new JSONArray(msg.getPC_ProductJson()), msg.getGID()));  //先获取json数组,再依次获取套餐内商品
                } catch(JSONException e) {
                    e.printStackTrace();
                }
            }
            //套餐商品添加员工EM_GIDList属性
            if (mTcGID != null)
                msg.setEM_GIDList(mTcGID);
            // Whole-order commission staff set earlier also apply to rows added afterwards.
            if (mTcProportion != null)
                msg.setGOD_Proportion(mTcProportion);
            if (!TextUtils.isEmpty(mEmNameList))
                msg.setEM_NameList(mEmNameList);
            mShopLeftList.add(0, msg);//添加到商品汇总
        } else {
            // A merge raises the existing row instead of adding the copy: 2 plus 1 gives 3. The
            // copy is discarded.
            mShopLeftList.get(leftpos).setNum(CommonUtils.add(count, number));
        }
        // On devices other than Sunmi and Landi, the unit price of the added goods goes to the
        // serial price display, when the host has a port open.
        if (!MyApplication.IS_SUNMI_POS_DEVICE && !MyApplication.IS_LANDI_POS_DEVICE) { //不为商米设备型号和蓝迪设备型号时
            String priceString = String.valueOf(msg.getPM_UnitPrice());
            if (!TextUtils.isEmpty(priceString)) {
                if (mfg.mSerialPortManager != null) {
                    mfg.mSerialPortManager.sendBytes(PriceShowUtil.getShowByte(priceString, '1'));
                }
            }
        }

        // Totals first, then the redraw, then the scale money for the new selection at leftpos.
        jisuanAllPrice();
        mShopLeftAdapter.notifyDataSetChanged();
        calculateByScale();
    }

    //通过json获取list在进行循环转化为ShopMsg不实现parcelable
    private List<ShopMsg> forJSONArray(JSONArray array, String gid) {
        // Builds one sub-row per JSON object, with discount 1, type 2 and the parent GID in
        // BelongCombo. An object that lacks any of the keys is skipped, and the rest are still
        // returned.
        List<ShopMsg> tempList = new ArrayList<>();
        if (array != null && array.length() > 0) {//通过json获取list在进行循环转化为ShopMsg不实现parcelable
            for (int i = 0; i < array.length(); i++) {
                try {
                    JSONObject obj = array.getJSONObject(i);
                    ShopMsg shop = new ShopMsg();
                    shop.setGID(obj.getString("GID"));              //商品GID
                    shop.setPM_Name(obj.getString("PM_Name"));              //商品名称
                    shop.setNum(obj.getDouble("PM_Number"));              //商品数量
                    shop.setPM_UnitPrice(obj.getDouble("PM_UnitPrice"));              //商品单价
                    shop.setAllprice(obj.getDouble("PM_Amount"));               //商品总价
                    shop.setPM_FixedIntegralValue(obj.getDouble("PM_FixedIntegralValue"));               //固定基本积分
                    shop.setPD_Discount(1);              // 默认折扣
                    shop.setType(2); // 商品类型
                    shop.setBelongCombo(gid);
                    tempList.add(shop);
                } catch(JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return tempList;
    }


    /**
     * 商品型号弹窗
     */
    private void showGoodsModelDialog(List<ShopMsg> tempList, double addnum) {
        // Only one spec dialog at a time: a request while one is showing is ignored.
        if (modelDialog == null || !modelDialog.isShowing()) {
            // Without a spec list the dialog cannot be built, so a toast shows and getProductModel
            // starts another load.
            if (allModelList != null) {
                //先置为全false
                for (int i = 0; i < allModelList.size(); i++) {
                    allModelList.get(i).setChecked(false);
                    allModelList.get(i).setEnable(false);
                }
                // Enables each property that appears in any variant's pipe-separated PM_Modle; 红|L
                // enables both.
                for (ShopMsg s : tempList) {
                    if (!TextUtils.isEmpty(s.getPM_Modle())) {
                        String[] s2 = s.getPM_Modle().split("\\|");
                        for (String ss : s2) {
                            for (GoodsModelBean b : allModelList) {
                                if (ss.equals(b.getPM_Properties())) {
                                    b.setEnable(true);
                                }
                            }
                        }
                    }
                }
                // Groups are rebuilt from nothing on every open.
                modelList.clear();//清空
                //分类别
                if (allModelList != null && allModelList.size() > 1) {
                    // Entries with PM_Type 0 are group titles, and each one starts its own group.
                    for (int i = 0; i < allModelList.size(); i++) {
                        if (allModelList.get(i).getPM_Type() == 0) {
                            List<GoodsModelBean> tempList1 = new ArrayList<>();
                            tempList1.add(allModelList.get(i));
                            modelList.add(tempList1);
                        }
                    }
                    // Adds each enabled property to the group whose title has the same PM_Name.
                    for (int i = 0; i < allModelList.size(); i++) {
                        for (int j = 0; j < modelList.size(); j++) {
                            if (modelList.get(j).get(0).getPM_Name().equals(allModelList.get(i).getPM_Name())) { //判断属性得类别
                                if (allModelList.get(i).isEnable()) {
                                    modelList.get(j).add(allModelList.get(i));
                                }
                            }
                        }
                    }
                }
                // Drops a group with no enabled non-title property, stepping i back to re-check
                // the shifted index. For the others the first such property is pre-checked and the
                // title removed.
                for (int i = 0; i < modelList.size(); i++) {
                    boolean isContain = false;
                    for (int j = 0; j < modelList.get(i).size(); j++) {
                        if (modelList.get(i).get(j).isEnable() && modelList.get(i).get(j).getPM_Type() != 0) {    //判断有enable为true的属性
                            modelList.get(i).get(j).setChecked(true);
                            isContain = true;
                            break;
                        }
                    }
                    if (!isContain) {
                        modelList.remove(i);
                        i--;
                    } else {
                        modelList.get(i).remove(0);//删除title
                    }
                }
                // The loading dialog from the variant request is closed before the spec dialog
                // opens.
                homeActivity.dialog.dismiss();
                // The chosen variant is initialised and added with the quantity worked out before
                // the request.
                modelDialog = GoodsModelDialog.goodsModelDialog(getActivity(), modelList, tempList, BasicSwitchPresenter.isZeroStock, new InterfaceBack() {
                    @Override
                    public void onResponse(Object obj) {
                        ShopMsg shopMsg = (ShopMsg) obj;
                        shopMsg.init();
                        addShopLeftList(shopMsg, addnum);
                    }
                });
            } else {
                ToastUtils.showLong("没有获取到规格列表，请稍后再尝试");
                getProductModel();
            }

        }
    }

    /**
     * 初始化会员信息
     **/
    final void initVIP(String vipCard) {
        // Fetches the member by card and applies it through selectedVIP; a null result changes
        // nothing.
        new ImpOnlyVipMsg().vipMsg(vipCard, new InterfaceBack<VipInfoMsg>() {
            @Override
            public void onResponse(VipInfoMsg obj) {
                mVipMsg = obj;
                if (mVipMsg != null)
                    selectedVIP(mVipMsg);
            }
        });
    }

    @Override
    public void showOrHideVipInfo(VipInfoMsg vipInfoMsg) {
        if (hyccListFragment != null) {
            hyccListFragment.updateMemberInfo(vipInfoMsg);
        }
        mVipMsg = vipInfoMsg;
        mEtLoginAccount.setText("");
        if (vipInfoMsg == null) {
            ll_member_info.setVisibility(View.GONE);
        } else {
            ll_member_info.setVisibility(View.VISIBLE);

            // The head image loads with a placeholder, a centre crop and rounded corners, and is
            // cached on disk.
            Glide.with(getContext())
                    .load(ImgUrlTools.obtainUrl(NullUtils.noNullHandle(vipInfoMsg.getVIP_HeadImg()).toString()))
                    .placeholder(R.mipmap.member_head_nohead)
                    .transform(new CenterCrop(), new GlideTransform.GlideCornersTransform(getContext(), 4F))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(iv_member_img);
            tv_member_name.setText(NullUtils.noNullHandle(vipInfoMsg.getVIP_Name()).toString());
            tv_member_level.setText(NullUtils.noNullHandle(vipInfoMsg.getVG_Name()).toString());
            // The card number is shown masked by getHidePhone.
            tv_member_phone.setText(CommonUtils.getHidePhone(NullUtils.noNullHandle(vipInfoMsg.getVCH_Card()).toString()));
            tv_member_blance.setText(NullUtils.noNullHandle(Double.valueOf(vipInfoMsg.getMA_AvailableBalance())).toString());
            tv_member_integral.setText(NullUtils.noNullHandle(Double.valueOf(vipInfoMsg.getMA_AvailableIntegral())).toString());

        }
    }

    final void initGetOrder(List<ShopMsg> shopData) {
        //取单 添加前先清除商品信息避免商品添加到原有商品数里
        mShopLeftList.clear();
        if (shopData != null) {
            mShopLeftList.addAll(shopData);
        }

    }

    /**
     * 重置商品列表
     * 按商品id和数量发送更新事件
     */
    final void resetShopNum() {
        if (mShopLeftList != null && mShopLeftList.size() > 0) {
            for (int i = 0; i < mShopLeftList.size(); i++) {
                if (mShopLeftList.get(i).getJiciGoods() == 1) {   //计次商品
                    EventBusUpdateJCShopCount eventBusUpdateJCShopCount = new EventBusUpdateJCShopCount();
                    eventBusUpdateJCShopCount.setShopId(mShopLeftList.get(i).getGID());
                    eventBusUpdateJCShopCount.setShopCount(mShopLeftList.get(i).getNum());
                    EventBus.getDefault().postSticky(eventBusUpdateJCShopCount);
                } else {
                    EventBusUpdateShopCount eventBusUpdateShopCount = new EventBusUpdateShopCount();
                    eventBusUpdateShopCount.setShopId(mShopLeftList.get(i).getGID());
                    eventBusUpdateShopCount.setShopCount(mShopLeftList.get(i).getNum());
                    eventBusUpdateShopCount.setType(1);
                    EventBus.getDefault().postSticky(eventBusUpdateShopCount);
                }
            }
        }
    }


    /**
     * Opens PayDialog with the cart, both totals, the quantity text, the member, the order and the
     * remark. Its callback clears per-order state, prints, resets the cart and may open the
     * consign screen.
     */
    private void toJieSuan(String orderCode, String orderTime, ArrayList<ShopMsg> shopList, PayDialog.OrderType orderType) {
        payDialog = new PayDialog(getActivity(), 1, totalMoney, allmoney, tvNumTotal.getText().toString(), mVipMsg, shopList, orderTime, orderCode, orderType, mRemark, new InterfaceBack() {
            @Override
            public void onResponse(Object response) {
                payDialog.dismiss();
                mRemark = "";
                inputRemark.setText("");
                inputRemark.setVisibility(View.GONE);
                // -1 marks no whole-order discount.
                allDiscount = -1;
                mInputAllDiscount.setText("");
                mInputAllDiscount.setVisibility(View.GONE);
                mTcGID = null;
                mTcProportion = null;
                mEmNameList = "";
                mInputAllTc.setText("");
                mInputAllTc.setVisibility(View.GONE);
                String orderGid = "";
                String orderNo = "";
                String consignFlag = "";
                String printFlag = "";
                if (response != null) {  // 打印数据不为空

                    // Resets the serial price display when the host has a port.
                    if (!MyApplication.IS_SUNMI_POS_DEVICE && !MyApplication.IS_LANDI_POS_DEVICE) {
                        if (shopFragmentSerialReady())
                            mfg.mSerialPortManager.sendBytes(EpsonPosPrinterCommand.ESC_INIT);
                    }

                    // A String[] response must hold at least four entries: order GID, order
                    // number, consign flag and print flag. Any other response type is used whole as
                    // the order GID, and the other three stay "", so no receipt prints and no
                    // consign screen opens.
                    if (response instanceof String[]) {
                        String[] printData = (String[]) response;
                        orderGid = printData[0];
                        orderNo = printData[1];
                        consignFlag = printData[2];
                        printFlag = printData[3];
                    } else {
                        orderGid = response.toString();
                    }
                    // A hook for subclasses, run after the order GID is known and before printing.
                    paid(orderGid, orderType);

                    // A receipt prints only when the print flag is exactly "1". Offline, only SPXF
                    // and KSXF have print tasks, so other order types print nothing while offline.
                    if (!TextUtils.isEmpty(printFlag) && "1".equals(printFlag)) {
                        // Offline printing runs as local tasks; online, the server print content
                        // is used.
                        if (MyApplication.offineLogin) {
                            switch (orderType) {
                                case SPXF:
                                    new HttpGetPrintContents.OFFINE_SPXF_PrintDataAsyncTask().execute(orderGid);
                                    break;
                                case KSXF:
                                    new HttpGetPrintContents.OFFINE_KSXF_PrintDataAsyncTask().execute(orderGid);
                                    break;
                                default:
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
                                default:
                                    break;
                            }
                        }
                    }
                    //标签打印
                    if (GetPrintSet.ISLABELCONNECT && GetPrintSet.LABELPRINT_IS_OPEN
                            && GetPrintSet.LABEL_FOR_RECEIPTS_PRINT) {
                        // Labels print before the cart reset below, since they read the rows. A
                        // single 全部 entry prints every row; otherwise only rows whose type id is
                        // in the list.
                        for (int i = 0; i < mShopLeftList.size(); i++) {
                            if (GetPrintSet.LABEL_CLASS_NAME != null && GetPrintSet.LABEL_CLASS_NAME.size() > 0) {
                                if (GetPrintSet.LABEL_CLASS_NAME.size() == 1 &&
                                        "全部".equals(GetPrintSet.LABEL_CLASS_NAME.get(0))) {
                                    ConnectPrinter.labelPrint(mShopLeftList.get(i), GetPrintSet.LABEL_PRINT_NUM);
                                } else {
                                    for (String ptid : GetPrintSet.LABEL_CLASS_NAME) {
                                        if (ptid.equals(mShopLeftList.get(i).getPT_ID())) {//匹配商品类型
                                            ConnectPrinter.labelPrint(mShopLeftList.get(i), GetPrintSet.LABEL_PRINT_NUM);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // The service check reads mShopLeftList too, so it also runs before the reset.
                    boolean isService = false;
                    // A sale with any row whose service is not 0 does not open the consign screen.
                    int len = 0;
                    for (; len < mShopLeftList.size(); len++) {
                        if (mShopLeftList.get(len).getPM_IsService() != 0) {
                            isService = true;
                        }
                    }

                    // A 充次 order stays in stored-goods mode and clears the member. Any other order
                    // goes through resetCashier, which also clears the member.
                    if (orderType == PayDialog.OrderType.HYCC) {
                        resetCCGoodsList(false);
                    } else {
                        resetCashier(true);
                    }

                    // The consign screen opens only online, for SPXF, with consign flag 1 and no
                    // service rows, and it is given the order number.
                    if (!MyApplication.offineLogin) {
                        if (!TextUtils.isEmpty(consignFlag) && orderType == PayDialog.OrderType.SPXF
                                && "1".equals(consignFlag)) {

                            if (!isService) {
                                mfg.cashierFragment.hide();
                                mfg.showConsignFragment();
                                mfg.consignFragment.setOrderData(orderNo);
                            }
                        }
                    }
                } else {
                    // With a null response the serial price display shows the first row's unit
                    // price, or is reset when the cart is empty.
                    if (!MyApplication.IS_SUNMI_POS_DEVICE && !MyApplication.IS_LANDI_POS_DEVICE) {
                        // 副显
                        if (mfg.mSerialPortManager != null) {
                            if (mShopLeftList.size() > 0) {
                                String msg = String.valueOf(mShopLeftList.get(0).getPM_UnitPrice());
                                if (TextUtils.isEmpty(msg)) return;
                                byte[] disBytes = PriceShowUtil.getShowByte(msg, '1');
                                mfg.mSerialPortManager.sendBytes(disBytes);
                            } else {
                                mfg.mSerialPortManager.sendBytes(EpsonPosPrinterCommand.ESC_INIT);
                            }
                        }
                    }
                }
            }

            // The host's serial port manager has to exist before bytes can be sent.
            private boolean shopFragmentSerialReady() {
                return mfg.mSerialPortManager != null;
            }
        });
        payDialog.show();
    }


    /**
     * Always clears the member. The flag only goes on to resetGoodsList, which passes it to the
     * goods list reload.
     */
    void resetCashier(boolean resetVip) {
        mVipMsg = null;
        showOrHideVipInfo(null);
        PreferenceHelper.write(getContext(), "yunshangpu", "vip", false);
        // A shown 计次 list is given the now-null member.
        if (jcxfListFragment != null && jcxfListFragment.isShow()) {
            jcxfListFragment.setVipMsg(mVipMsg);
        }
        resetGoodsList(resetVip);
    }

    public void resetGoodslist() {
        // Reloads the ordinary goods list with a false and a true flag.
        goodsListFragment.obtainHomeShop(false, true);
    }

    public void addGoodsGroup(ClassMsg classMsg) {
        // A null group is ignored.
        if (classMsg != null) {
            goodsListFragment.addTab(classMsg);
        }
    }

    /**
     * Goes back to ordinary sale mode when the goods list was hidden, then clears the cart. The
     * following checkout click finds an empty cart, so it does nothing.
     */
    public void resetKsxfGoodList() {
        if (goodsListFragment != null && !goodsListFragment.isShow()) {
            goodsListFragment.show(mfg, viewId(R.id.right_fragment_hycc));
            mGoodsShopType = 0;
        }
        resetGoodsList(false);
        tvShoukuan.performClick();
    }

    /**
     * Clears the cart and per-order discount and commission state and makes a new SP order number.
     * It does not change mGoodsShopType, the member or the remark.
     */
    void resetGoodsList(boolean resetVipData) {
        // Cancels any pending shared timer and drops it, so nothing from the old order fires
        // later.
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
        //根据开关显示全部折扣
        SysSwitchRes allDiscountSwitch = SysSwitchRes.getSwitch(SysSwitchType.T928.getV());
        // The discount and commission areas come back by their switches, disabled until rows are
        // added.
        if (allDiscountSwitch.getSS_State() == 1) {
            mRlAllDiscount.setVisibility(View.VISIBLE);
            mRlAllDiscount.setEnabled(false);
            tvDisCount.setEnabled(false);
        } else {
            mRlAllDiscount.setVisibility(View.GONE);
        }
        //根据开关显示提成
        SysSwitchRes tcSwitch = SysSwitchRes.getSwitch(SysSwitchType.T929.getV());
        if (tcSwitch.getSS_State() == 1) {
            mRlAllTc.setVisibility(View.VISIBLE);
            mRlAllTc.setEnabled(false);
            tvCommission.setEnabled(false);
        } else {
            mRlAllTc.setVisibility(View.GONE);
        }
        // Resets the serial price display on devices other than Sunmi and Landi.
        if (!MyApplication.IS_SUNMI_POS_DEVICE && !MyApplication.IS_LANDI_POS_DEVICE) {
            if (mfg.mSerialPortManager != null)
                mfg.mSerialPortManager.sendBytes(EpsonPosPrinterCommand.ESC_INIT);
        }
        mShopLeftList.clear();
        mShopLeftAdapter.notifyDataSetChanged();
        // The flag goes on to the goods list reload.
        goodsListFragment.obtainHomeShop(false, resetVipData);  // 需要重新刷新商品列表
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
        // Tag 0 here; jisuanAllPrice sets it to 1 once rows are priced.
        tvShoukuan.setTag(0);
        tvShoukuan.setText("结算[Enter]");
        tvNumTotal.setText("0");
        // No row is selected after a reset.
        leftpos = -1;

        // The editor is dropped, so the next row tap builds a fresh one through lineEditor.
        if (editCashierGoodsFragment != null) {
            editCashierGoodsFragment.hide();
            editCashierGoodsFragment = null;
        }
        // The customer display is emptied to match the cleared cart.
        if (MyApplication.IS_LANDI_POS_DEVICE) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("data", new ArrayList<>());
            bundle.putString("allmoney", "0.00");
            mDualScreen.sendDataBroadcast("com.weldetix.yushangpu.loaddata", bundle, null);
        } else {
            GuestShowPresentation.loadData(new ArrayList<>(), "0.00");
        }
        if (mShopLeftList.isEmpty()) {// 没有商品不能使用这些功能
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
     * Switches to 计次 mode: it clears the cart and per-order state, shows the 计次 list and makes a
     * JC order number. true keeps the member and false clears it.
     */
    public void resetJCGoodsList(boolean resetVip) {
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
        // Whole-order discount is always hidden in 计次 mode.
        mRlAllDiscount.setVisibility(View.GONE);
        //根据开关显示提成
        SysSwitchRes tcSwitch = SysSwitchRes.getSwitch(SysSwitchType.T929.getV());
        if (tcSwitch.getSS_State() == 1) {
            mRlAllTc.setVisibility(View.VISIBLE);
            mRlAllTc.setEnabled(false);
            tvCommission.setEnabled(false);
        } else {
            mRlAllTc.setVisibility(View.GONE);
        }
        mShopLeftList.clear();
        mShopLeftAdapter.notifyDataSetChanged();
        // Only one right-hand list stays visible.
        if (goodsListFragment != null && goodsListFragment.isShow()) {
            goodsListFragment.hide();
        }
        if (jfdhListFragment != null && jfdhListFragment.isShow()) {
            jfdhListFragment.hide();
        }

        if (hyccListFragment != null && hyccListFragment.isShow()) {
            hyccListFragment.hide();
        }
        if (jcxfListFragment == null) {
            // The list's own return callback goes back to ordinary sale mode with a full reset.
            jcxfListFragment = new JcxfGoodsListFragment(mfg, mVipMsg, new InterfaceBack() {
                @Override
                public void onResponse(Object response) {
                    if (goodsListFragment != null && !goodsListFragment.isShow()) {
                        goodsListFragment.show(mfg, viewId(R.id.right_fragment_hycc));
                        mGoodsShopType = 0;
                        resetGoodsList(true);
                    }
                }
            }, new JcxfGoodsListFragment.CallBackListener<JiCiBean>() {

                @Override
                public boolean add(JiCiBean item) {
                    // Adding from the list runs the 计次 overload and reports whether the row was
                    // accepted.
                    return addCashierList(item);
                }

                @Override
                public void clear() {
                    clearShopLeft();
                }
            });

            jcxfListFragment.show(mfg, viewId(R.id.right_fragment_hycc));
        } else {
            // A list shown again gets the current member; one already showing only refreshes.
            if (!jcxfListFragment.isShow()) {
                jcxfListFragment.show(mfg, viewId(R.id.right_fragment_hycc));
                jcxfListFragment.setVipMsg(mVipMsg);

            } else {
                jcxfListFragment.refreshData();
            }
        }
        // The mode is set only after the list is shown, so the label checks below see 1.
        mGoodsShopType = 1;
        if (!MyApplication.IS_SUNMI_POS_DEVICE && !MyApplication.IS_LANDI_POS_DEVICE) {
            if (mfg.mSerialPortManager != null)
                mfg.mSerialPortManager.sendBytes(EpsonPosPrinterCommand.ESC_INIT);
        }
        order = CreateOrder.createOrder("JC");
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
        // Tag 1 in this mode, where the other resets use 0.
        tvShoukuan.setTag(1);
        tvShoukuan.setText("计次[Enter]");
        tvNumTotal.setText("0");
        leftpos = -1;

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
        // When false, the member is cleared and the member flag stored as off.
        if (!resetVip) {
            mVipMsg = null;
            showOrHideVipInfo(null);
            PreferenceHelper.write(getContext(), "yunshangpu", "vip", false);
        }

        if (mShopLeftList.isEmpty()) {// 没有商品不能使用这些功能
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
     * Switches to stored-goods mode: it clears the cart and per-order state, shows the
     * stored-goods list and makes a CC order number. true keeps the member and false clears it.
     * Each view is checked for null first.
     */
    public void resetCCGoodsList(boolean clearVip) {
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
        // A new stored-goods order starts without a whole-order discount.
        isTotalDiscount = false;
        SysSwitchRes allDiscountSwitch = SysSwitchRes.getSwitch(SysSwitchType.T928.getV());
        if (allDiscountSwitch.getSS_State() == 1) {
            if (mRlAllDiscount != null) {
                mRlAllDiscount.setVisibility(View.VISIBLE);
                mRlAllDiscount.setEnabled(false);
            }
            if (tvDisCount != null) {
                tvDisCount.setEnabled(false);
            }
        } else {
            if (mRlAllDiscount != null) {
                mRlAllDiscount.setVisibility(View.GONE);
            }
        }
        SysSwitchRes tcSwitch = SysSwitchRes.getSwitch(SysSwitchType.T929.getV());
        if (tcSwitch.getSS_State() == 1) {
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
        if (mShopLeftAdapter != null) mShopLeftAdapter.notifyDataSetChanged();

        if (jcxfListFragment != null && jcxfListFragment.isShow()) jcxfListFragment.hide();
        if (goodsListFragment != null && goodsListFragment.isShow()) goodsListFragment.hide();
        if (jfdhListFragment != null && jfdhListFragment.isShow()) jfdhListFragment.hide();
        if (hyccListFragment == null) {
            // The list is built with the member as it is now and later kept up to date through
            // updateMemberInfo.
            hyccListFragment = new HyccGoodsListFragmentNew(mVipMsg, new InterfaceBack() {
                @Override
                public void onResponse(Object object) {
                    if (goodsListFragment != null && !goodsListFragment.isShow()) {
                        goodsListFragment.show(mfg, viewId(R.id.right_fragment_hycc));
                        mGoodsShopType = 0;
                        resetGoodsList(true);
                    }
                }
            }, new HandlerCallBack<ShopMsg>() {
                @Override
                public void onResponse(ShopMsg data, boolean isVip) {
                    // Each row from the list starts at discount 1 and unchanged, so jisuanDiscount
                    // prices it afresh; the list's second value is passed on as skipScale.
                    data.setPD_Discount(1.0);
                    data.setIschanged(false);
                    addCashierList(data, isVip);
                }

                @Override
                public boolean isVipSelected() {
                    // A member counts as selected while the member panel is visible.
                    return ll_member_info.getVisibility() == View.VISIBLE;
                }
            }, 0);
            hyccListFragment.show(mfg, viewId(R.id.right_fragment_hycc));
        } else {
            if (!hyccListFragment.isShow()) hyccListFragment.show(mfg, viewId(R.id.right_fragment_hycc));
            else hyccListFragment.refreshData();
        }
        // Mode 2 is set before the labels below are chosen.
        mGoodsShopType = 2;

        if (!MyApplication.IS_SUNMI_POS_DEVICE && !MyApplication.IS_LANDI_POS_DEVICE){
            if (mfg.mSerialPortManager != null) {
                mfg.mSerialPortManager.sendBytes(EpsonPosPrinterCommand.ESC_INIT);
            }
        }
        // Stored-goods orders use a CC number.
        order = CreateOrder.createOrder("CC");
        getOrderTime();
        if (tv_ordernum != null) tv_ordernum.setText(order);
        if (mTvHeji != null) mTvHeji.setText("0.00");
        if (tvHejiUnit != null) {
            if (mGoodsShopType == 3) {
                tvHejiUnit.setText("积分");
            } else {
                tvHejiUnit.setText("￥");
            }
        }
        if (tvGoodUnit != null) tvGoodUnit.setText("数量");
        if (tvShoukuan != null) {
            tvShoukuan.setEnabled(false);
            tvShoukuan.setTag(0);
            tvShoukuan.setText("充次[Enter]");
        }
        if (tvNumTotal != null) tvNumTotal.setText("0");
        leftpos = -1;
        if (editCashierGoodsFragment != null) {
            editCashierGoodsFragment.hide();
            editCashierGoodsFragment = null;
        }
        if (MyApplication.IS_LANDI_POS_DEVICE) {
            Bundle bundle = new Bundle();
            ArrayList<ShopMsg> cashierList = new ArrayList<>();
            bundle.putParcelableArrayList("data", cashierList);
            bundle.putString("allmoney", "0.00");
            mDualScreen.sendDataBroadcast("com.weldetix.yushangpu.loaddata", bundle, null);
        } else {
            GuestShowPresentation.loadData(new ArrayList<>(), "0.00");
        }
        // When false, the member is cleared and the member flag stored as off.
        if (!clearVip) {
            mVipMsg = null;
            showOrHideVipInfo(mVipMsg);
            PreferenceHelper.write(getContext(), "yunshangpu", "vip", false);
        }
        // Every view here is checked for null, so the enable state is only applied to views that
        // exist.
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

    /**
     * Switches to points-exchange mode: it clears the cart, shows the points list and makes an LP
     * number. true keeps the member and false clears it. The discount and commission state is left
     * as it was.
     */
    public void resetDHGoodsList(boolean clearVip) {
        mShopLeftList.clear();
        mShopLeftAdapter.notifyDataSetChanged();
        if (jcxfListFragment != null && jcxfListFragment.isShow()) jcxfListFragment.hide();
        if (goodsListFragment != null && goodsListFragment.isShow()) goodsListFragment.hide();
        if (hyccListFragment != null && hyccListFragment.isShow()) hyccListFragment.hide();

        if (jfdhListFragment == null) {
            jfdhListFragment = new JfdhGoodsListFragment(mVipMsg, new InterfaceBack() {
                @Override
                public void onResponse(Object object) {
                    if (goodsListFragment != null && !goodsListFragment.isShow()) {
                        goodsListFragment.show(mfg, viewId(R.id.right_fragment_hycc));
                        mGoodsShopType = 0;
                        resetGoodsList(true);
                    }
                }
            }, new HandlerCallBack<GiftManagerBean.DataListBean>() {
                @Override
                public void onResponse(GiftManagerBean.DataListBean data, boolean isVip) {
                    // Each gift from the list goes through the gift overload, which checks stock
                    // and sets points as the price.
                    addCashierList(data);
                }

                @Override
                public boolean isVipSelected() {
                    return ll_member_info.getVisibility() == View.VISIBLE;
                }
            });
            jfdhListFragment.show(mfg, viewId(R.id.right_fragment_hycc));
        } else {
            if (!jfdhListFragment.isShow())
                jfdhListFragment.show(mfg, viewId(R.id.right_fragment_hycc));
            else jfdhListFragment.refreshData();
        }
        // Mode 3 makes the totals show in points.
        mGoodsShopType = 3;

        if (!MyApplication.IS_SUNMI_POS_DEVICE&&!MyApplication.IS_LANDI_POS_DEVICE){
            if (mfg.mSerialPortManager != null) {
                mfg.mSerialPortManager.sendBytes(EpsonPosPrinterCommand.ESC_INIT);
            }
        }
        // Points-exchange orders use an LP number.
        order = CreateOrder.createOrder("LP");
        getOrderTime();
        tv_ordernum.setText(order);
        mTvHeji.setText("0.00");
        if (mGoodsShopType == 3) {
            tvHejiUnit.setText("积分");
        } else {
            tvHejiUnit.setText("￥");
        }
        // Tag 0 and disabled until the first row is priced.
        tvShoukuan.setTag(0);
        tvShoukuan.setEnabled(false);
        tvGoodUnit.setText("数量");
        tvShoukuan.setText("兑换[Enter]");
        tvNumTotal.setText("0");
        leftpos = -1;
        if (editCashierGoodsFragment != null) {
            editCashierGoodsFragment.hide();
            editCashierGoodsFragment = null;
        }
        if (MyApplication.IS_LANDI_POS_DEVICE) {
            Bundle bundle = new Bundle();
            ArrayList<ShopMsg> cashierList = new ArrayList<>();
            bundle.putParcelableArrayList("data", cashierList);
            bundle.putString("allmoney", "0.00");
            mDualScreen.sendDataBroadcast("com.weldetix.yushangpu.loaddata", bundle, null);
        } else {
            GuestShowPresentation.loadData(new ArrayList<>(), "0.00");
        }
        // When false, the member is cleared and the member flag stored as off.
        if (!clearVip) {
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

    /**
     * Second-precision, 24-hour text; PayDialog, hanging and the order dialogs receive it as a
     * string.
     */
    final void getOrderTime() {
        // 当前时间
        ordertime = DateFormat.format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
    }

    /**
     * 合计：所有商品的总金额（数量*单价）
     */
    private String calculateTotalMoney() {
        // Undiscounted sum of unit price times quantity: 2 times 10 plus 1 times 5.5 gives "25.5".
        // It is the base the discount dialog starts from.
        double result = 0D;
        for (ShopMsg shopMsg : mShopLeftList) {
            double sum = CommonUtils.mul(shopMsg.getPM_UnitPrice(), shopMsg.getNum());
            result += sum;
        }
        return String.valueOf(result);
    }

    /**
     * Reopens the editor on the first selected row, so it shows the new discount; with no selected
     * row nothing opens.
     */
    private void updateEditCashierData() {
        if (mShopLeftList != null && !mShopLeftList.isEmpty()) {
            for (int i = 0; i < mShopLeftList.size(); i++) {
                if (mShopLeftList.get(i).isCheck()) {
                    onItemClickListener.onItemClick(i);
                    return;
                }
            }
        }
    }


    @OnClick({R.id.btn_hycc_hycc, R.id.btn_jfdh_hycc, R.id.jc_xf_hycc,
            R.id.tv_member_cz_hycc, R.id.member_bg_layout_hycc,
            R.id.last_order_hycc, R.id.tv_member_clear_hycc,
            R.id.rl_all_discount_hycc, R.id.rl_all_tc_hycc, R.id.rl_remark_hycc,
            R.id.im_clear_hycc, R.id.add_member_hycc, R.id.tv_ordernum_hycc})
    public void onClick(View view) {
        // Ids pass through hyccId, so a subclass with its own layout ids reaches the same cases.
        switch (hyccId(view.getId())) {
            case R.id.btn_hycc_hycc:  //储存
                // Stored goods, points exchange, 计次 and member selection all need the server, so
                // offline mode only shows a toast.
                if (MyApplication.offineLogin) {
                    ToastUtils.showLong("离线模式下无法使用该功能");
                    return;
                }
                // Entering stored-goods mode from its button keeps the member.
                resetCCGoodsList(true);
                break;
            case R.id.btn_jfdh_hycc: //积分兑换
                if (MyApplication.offineLogin) {
                    ToastUtils.showLong("离线模式下无法使用该功能");
                    return;
                }
                resetDHGoodsList(true);
                break;
            case R.id.jc_xf_hycc://寄存
                if (MyApplication.offineLogin) {
                    ToastUtils.showLong("离线模式下无法使用该功能");
                    return;
                }
                resetJCGoodsList(true);
                break;
            case R.id.last_order_hycc: //上一单
                // The last order comes from stored preferences and may be null, which
                // printLastOrder reports.
                LastOrderBean lastOrderBean = PreferenceHelper.getLastOrder(getActivity(), "yunshangpu");
                printLastOrder(lastOrderBean);
                break;
            case R.id.member_bg_layout_hycc://选择会员
                if (MyApplication.offineLogin) {
                    ToastUtils.showLong("离线模式下无法使用该功能");
                    return;
                }
                // The member dialog starts from whatever is in the scan box.
                selectMemberDialog = new SelectMemberDialog(getActivity(),
                        mEtLoginAccount.getText().toString(),
                        new SelectMemberDialog.HandlerMemberCallback() {
                            @Override
                            public void handlerCallBackMessage(VipInfoMsg vip) {
                                //从SelectMemberDialog获取会员信息之后刷新数据
                                if (hyccListFragment != null) hyccListFragment.updateMemberInfo(vip);
                                //按卡号重新请求会员信息
                                new ImpOnlyVipMsg().vipMsgFuzzyByCard(vip.getVCH_Card(), new InterfaceBack() {
                                    @Override
                                    public void onResponse(Object obj) {
                                        // Only a member object is applied; any other result is
                                        // ignored.
                                        if (obj instanceof VipInfoMsg) {
                                            VipInfoMsg vipInfoMsg = (VipInfoMsg) obj;
                                            selectedVIP(vipInfoMsg);
                                        }
                                    }
                                });

                            }
                        });

                // Shown through the child fragment manager under the tag selectMember.
                selectMemberDialog.show(getChildFragmentManager(), "selectMember");
                break;
            case R.id.tv_member_clear_hycc:  //清除会员
                //清除会员模块,隐藏列表界面,设置会员界面,从新计算售价
                mVipMsg = null;
                showOrHideVipInfo(null);
                PreferenceHelper.write(getContext(), "yunshangpu", "vip", false);

                // Rows that carried a member price go back to discount 1 at the unit price before
                // repricing with the member flag off.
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
                // In 计次 mode the rows belong to the cleared member, so the cart is emptied too.
                if (jcxfListFragment != null && jcxfListFragment.isShow()) {
                    jcxfListFragment.setVipMsg(mVipMsg);
                    mShopLeftList.clear();
                    mShopLeftAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_member_cz_hycc://会员充值
                // Recharge needs a member; without one the click does nothing.
                if (mVipMsg != null) {
                    //会员充值时直接传进去vipmsg
                    new MemberRechargeDialog(getActivity(), mVipMsg, new InterfaceBack() {
                        @Override
                        public void onResponse(Object obj) {
                            // After a recharge the member is fetched again by card so the balance
                            // is current; if that fails, the member is cleared.
                            new ImpOnlyVipMsg().vipMsgSelect(mVipMsg.getVCH_Card(), new InterfaceBack<VipInfoMsg>() {
                                @Override
                                public void onResponse(VipInfoMsg obj) {
                                    mVipMsg = obj;
                                    selectedVIP(mVipMsg);
                                }

                                @Override
                                public void onErrorResponse(Object obj) {
                                    super.onErrorResponse(obj);
                                    mVipMsg = null;
                                    selectedVIP(mVipMsg);
                                }
                            });
                        }
                    }).show();
                }
                break;
            case R.id.rl_all_discount_hycc:  //整单折扣
                // Whole-order discount needs rows; an empty cart only shows a toast.
                if (mShopLeftList.isEmpty()) {
                    ToastUtils.showLong("请选择商品");
                    return;
                }

                String goodsSaleTotalMoney = calculateTotalMoney(); // 商品的总销售额
                new DiscountDialog(getActivity(), goodsSaleTotalMoney, new DiscountDialog.DiscountListener() {
                    @Override
                    public void onResponse(String input, int type) {
                        // Applies the discount, then reopens the row editor on the selected row so
                        // it shows the new price.
                        onResponseDataChange(input, type);
                        updateEditCashierData();
                    }
                }).show();
                break;
            case R.id.rl_all_tc_hycc: //整单提成
                if (mShopLeftList.size() <= 0) {
                    ToastUtils.showLong("请选择商品");
                    return;
                }

                // A null row means the chosen staff apply to the whole order.
                ShowStaffEmptyCodeDialog(null);
                break;
            case R.id.rl_remark_hycc://备注
                // The remark dialog starts from the current remark. An empty result changes
                // nothing, and the text null clears the remark.
                AddRemarkDialogNew.addRemarkDialog(getActivity(), "订单备注", mRemark, "取消", new InterfaceBack() {
                    @Override
                    public void onResponse(Object obj) {
                        // 订单备注
                        if (!TextUtils.isEmpty(obj.toString())) {
                            if ("null".equals(obj.toString())) {
                                mRemark = "";
                                inputRemark.setText("");
                                inputRemark.setVisibility(View.GONE);
                            } else {
                                mRemark = obj.toString();
                                inputRemark.setText("已添加");
                                inputRemark.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
                break;
            case R.id.im_clear_hycc://清除按钮
                // Clears by mode. 计次 keeps the member; stored goods and points exchange clear it;
                // ordinary sale goes through resetGoodsList, which leaves the member.
                switch (mGoodsShopType) {
                    case 1://寄存
                        resetJCGoodsList(true);
                        break;
                    case 2://储存
                        resetCCGoodsList(false);
                        break;
                    case 3://积分兑换商品
                        resetDHGoodsList(false);
                        break;
                    default:
                        resetGoodsList(false);
                        break;
                }
                // 清空订单备注
                inputRemark.setText("");
                inputRemark.setVisibility(View.GONE);
                mRemark = "";

                // 清除优惠抹零
                tv_scale_money.setText("0.00");
                break;
            case R.id.add_member_hycc:
                // The member form opens in the member content area.
                addOrEditMemberFragment.show(mfg, viewId(R.id.cashier_vip_content_hycc));
                addOrEditMemberFragment.setData(null);
                break;
            case R.id.tv_ordernum_hycc:
                // The dialog returns a map with code and time, which replace the order number and
                // time; only the number is shown.
                UpdateOrderCodeAndTimeDialog.updateOrderCodeAndTimeDialog(getActivity(), order, ordertime.toString(),
                        new InterfaceBack() {
                            @Override
                            public void onResponse(Object obj) {
                                if (obj != null) {
                                    HashMap<String, Object> map = (HashMap<String, Object>) obj;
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
     * 显示开钱箱和锁屏的弹窗
     */
    public PopupWindow showTipPopupWindow(View view) {
        // Popup with two actions: opening the cash drawer and locking the screen.
        View contentView = LayoutInflater.from(view.getContext()).inflate(R.layout.popuw_content_top_arrow_layout, null);
        TextView openBoxView = contentView.findViewById(R.id.open_box);
        TextView lockScreenView = contentView.findViewById(R.id.locak_screen);
        // Measuring with MeasureSpec.UNSPECIFIED gives the content's natural size, so the popup can
        // be created to fit it exactly.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        PopupWindow popupWindow = new PopupWindow(contentView, contentView.getMeasuredWidth(), contentView.getMeasuredHeight(), false);
        // The popup uses the popup_anim_style animation.
        popupWindow.setAnimationStyle(R.style.popup_anim_style);
        // A background drawable lets the popup close on outside touches on older Android versions.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // The popup's content is kept in immersive full-screen mode, like the rest of the screen.
        SystemUIUtils.fullScreenImmersive(popupWindow.getContentView());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // The popup drops down under the view that was tapped.
        popupWindow.showAsDropDown(view);
        openBoxView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCarshBox();
                popupWindow.dismiss();
            }
        });
        lockScreenView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), LockScreenActivity.class));
                popupWindow.dismiss();
            }
        });
        return popupWindow;
    }

    /**
     * 打开款箱
     */
    private void openCarshBox() {
        // 商米
        if (AidlUtil.getInstance().isConnect()) {
            // A connected Sunmi print service opens the drawer itself and its result is ignored;
            // otherwise PrinterUtils opens it.
            AidlUtil.getInstance().openDrawer(new ICallback.Stub() {
                @Override
                public void onRunResult(boolean success, int code, String msg) throws RemoteException {

                }
            });
        } else {
            // 其他
            PrinterUtils printerUtils = new PrinterUtils();
            printerUtils.openCarshBox();
        }
    }

    /**
     * 打印最新的一单
     */
    private void printLastOrder(LastOrderBean lastOrderBean) {
        // Without a stored order there is nothing to print, so a toast shows.
        if (lastOrderBean == null) {
            ToastUtils.showLong("无上一单数据");
            return;
        }

        String gid = lastOrderBean.getGID();
        String orderType = lastOrderBean.getOrderType();
        boolean isOfine = lastOrderBean.isOffine();
        // An order with no GID or type is skipped without a message.
        if (TextUtils.isEmpty(gid) || TextUtils.isEmpty(orderType)) {
            return;
        }

        int type = -1;

        // An offline order can be reprinted only while still offline, and only for SPXF and KSXF;
        // once online it is refused with a toast.
        if (isOfine) {
            if (MyApplication.offineLogin) {
                switch (orderType) {
                    case "SPXF":
                        type = 0;
                        break;
                    case "KSXF":
                        type = 1;
                        break;
                }

                switch (type) {
                    case 0:// 上一单消费商品
                        new HttpGetPrintContents.OFFINE_SPXF_PrintDataAsyncTask().execute(gid);
                        break;
                    case 1://上一单开单消费
                        new HttpGetPrintContents.OFFINE_KSXF_PrintDataAsyncTask().execute(gid);
                        break;
                }
            } else {
                ToastUtils.showLong("上一单为离线收银的本地订单已经提交服务器,无法进行打印");
            }
        } else {
            // Online reprints need printing switched on. Each known type maps to its print call,
            // and an unknown type leaves -1 and prints nothing.
            if (GetPrintSet.PRINT_IS_OPEN) {
                switch (orderType) {

                    case "SPXF":
                        type = 0;
                        break;
                    case "HYKK":
                        type = 1;
                        break;
                    case "HYCZ":
                        type = 2;
                        break;
                    case "KSXF":
                        type = 3;
                        break;
                    case "HYCC":
                        type = 4;
                        break;
                    case "JCXF":
                        type = 5;
                        break;
                    case "JFDH":
                        type = 6;
                        break;
                    case "RKJLXQ":
                        type = 7;
                        break;
                    case "CKJLXQ":
                        type = 8;
                        break;
                    case "SPTH":
                        type = 9;
                        break;
                    case "JB":
                        type = 10;
                        break;
                    case "HYDJ":
                        type = 11;
                        break;
                    case "JSXF":
                        type = 12;
                        break;
                }

                switch (type) {
                    case 0:// 上一单消费商品
                        HttpGetPrintContents.SPXF(getContext(), gid);
                        break;
                    case 1:// 上一单开卡打印
                        HttpGetPrintContents.HYKK(getContext(), gid);
                        break;
                    case 2://上一单会员充值
                        HttpGetPrintContents.HYCZ(getContext(), gid);
                        break;
                    case 3://上一单开单消费
                        HttpGetPrintContents.KSXF(getContext(), gid);
                        break;
                    case 4:// 上一单储存
                        HttpGetPrintContents.HYCC(getContext(), gid);
                        break;
                    case 5: // 上一单寄存
                        HttpGetPrintContents.JCXF(getContext(), gid);
                        break;
                    case 6:// 上一单积分兑换
                        HttpGetPrintContents.JFDH(getContext(), gid);
                        break;
                    case 7://上一单入库
                        HttpGetPrintContents.RK(getContext(), gid);
                        break;
                    case 8: //上一单出库
                        HttpGetPrintContents.CK(getContext(), gid);
                        break;
                    case 9://上一单商品退货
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
                }
            }
        }
    }

    /**
     * 会员选择回调
     *
     * @param vip
     */
    public void selectedVIP(VipInfoMsg vip) {
        // Always stores the new member, null included.
        mVipMsg = vip;

        // A non-null member sets the member-pricing flag, takes the level discount, reprices every
        // row and fills the panel.
        if (mVipMsg != null) {
            PreferenceHelper.write(getContext(), "yunshangpu", "vip", true);
            mPD_Discount = obtainVipPD_Discount(mVipMsg.getVG_GID(), mVipMsg.getVGInfo());

            // 重新计算价格并展示会员信息
            jisuanAllPrice();
            showOrHideVipInfo(mVipMsg);
        }
        // 隐藏编辑商品信息窗口
        if (editCashierGoodsFragment != null && editCashierGoodsFragment.isShow()) {
            editCashierGoodsFragment.hide();
        }

        // 更新寄存列表中的会员数据
        if (jcxfListFragment != null && jcxfListFragment.isShow()) {
            jcxfListFragment.setVipMsg(mVipMsg);
            resetJCGoodsList(true);
        }
    }

    /**
     * Finds the discount for the member's level among the entries; the last match wins, and no
     * level, no list or no match gives 0.
     */
    private double obtainVipPD_Discount(String vipGroupId, List<VipInfoMsg.VGInfoBean> lstvg) {
        double pD_Discount = 0;
        if (TextUtils.isEmpty(vipGroupId) || lstvg == null) {
            return pD_Discount;
        }
        for (int i = 0; i < lstvg.size(); i++) {
            if (lstvg.get(i) != null && lstvg.get(i).getVG_GID() != null && lstvg.get(i).getVG_GID().equals(vipGroupId)) {
                pD_Discount = lstvg.get(i).getPD_Discount();
            }
        }
        return pD_Discount;
    }


    /**
     * Like obtainVipPD_Discount, but the entry must match both the level and the product type:
     * with (G1, T1, 85) and (G1, T2, 90), type T2 gives 90.
     */
    private double obtainVipPD_Discount1(String packageId, String vipGroupId, List<VipInfoMsg.VGInfoBean> lstvg) {
        double pD_Discount = 0;
        if (TextUtils.isEmpty(vipGroupId) || lstvg == null) {
            return pD_Discount;
        }

        if (TextUtils.isEmpty(packageId)) {
            return pD_Discount;
        }
        for (int i = 0; i < lstvg.size(); i++) {
            if (lstvg.get(i) != null && lstvg.get(i).getVG_GID() != null && lstvg.get(i).getPT_GID() != null) {
                if (vipGroupId.equals(lstvg.get(i).getVG_GID()) && packageId.equals(lstvg.get(i).getPT_GID())) {
                    pD_Discount = lstvg.get(i).getPD_Discount();
                }
            }
        }
        return pD_Discount;
    }


    // 按键处理，返回是否已拦截该按键
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // An open row editor takes every key, so nothing below runs while it is shown.
        if (editCashierGoodsFragment != null && editCashierGoodsFragment.isShow()) {
            if (editCashierGoodsFragment instanceof EditCashierGoodsNewFragment) {
                ((EditCashierGoodsNewFragment) editCashierGoodsFragment).onKeyDown(keyCode, event);
            } else {
                ((EditHyccCashierGoodsNewFragment) editCashierGoodsFragment).onKeyDown(keyCode, event);
            }
            return true;
        } else if (qudanFragment != null && qudanFragment.isShow()) {
            qudanFragment.onKeyDown(keyCode, event);
            return true;
        } else if (mfg.jiesuanBFragment.isShow()) {
            mfg.jiesuanBFragment.onKeyDown(keyCode, event);
            return true;
        } else {
            // F2 acts as a shortcut to open member selection, but only when no panel above took
            // the key first.
            if (keyCode == KeyEvent.KEYCODE_F2) {
                if (qudanFragment == null || !qudanFragment.isShow()) {
                    rootView.findViewById(viewId(R.id.member_bg_layout_hycc)).performClick();
                    return true;
                }
            }
            // Enter checks out; every other key is left to the caller.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                tvShoukuan.performClick();
                return true;
            } else {
                return false;
            }
        }
    }


    /**
     * 显示新增商品界面
     */
    public void showAddGoodsFragment() {
        // The add-goods screen opens in the main content container with mode 3 and a callback that
        // does nothing.
        AddOrEditGoodsFragment addOrEditGoodsFragment = new AddOrEditGoodsFragment(mfg);
        addOrEditGoodsFragment.show(mfg, R.id.fragment_content);
        addOrEditGoodsFragment.setData(null, 3, new InterfaceBack() {
            @Override
            public void onResponse(Object obj) {
            }
        });
    }

    /**
     * 消费密码验证，验证结果为1时寄存消费，否则积分兑换
     */
    private void checkVerify(int verifyType, final int orderType, VipInfoMsg vipInfoMsg, String order, String orderTime, ArrayList<ShopMsg> shopMsgs) {
        // Asks for the member's password or code, by the given check type. The dialog returns an
        // int: 1 goes to 计次 payment and anything else to points exchange.
        new ConsumePasswordDialogNew(getActivity(), verifyType, orderType, vipInfoMsg, new InterfaceBack() {

            @Override
            public void onResponse(Object obj) {
                if ((int) obj == 1) {
                    jcxfPay(order, orderTime, shopMsgs);
                } else {
                    jfdhPay(order, orderTime, shopMsgs);
                }
            }
        }).show();
    }


    /**
     * Confirm dialog for 计次. A print-and-message choice triggers payment of the shown rows with
     * the member, remark, order and time.
     */
    private void jcxfPay(String order,String ordertime,final ArrayList<ShopMsg> shopList) {
        ConsumeNoticeDialog.consumeNoticeDialog(getActivity(), "计次消费", "是否进行计次消费？",
                1, new InterfaceBack() {
            @Override
            public void onResponse(Object response) {
                if (response != null && response instanceof PrintMessageBean) {
                    PrintMessageBean printMessageBean = (PrintMessageBean) response;
                    boolean isPrint = printMessageBean.isPrint();
                    // The message choice is stored globally, so the payment call reads it from
                    // MyApplication.
                    MyApplication.shortMessage = printMessageBean.isSendMessage();
                    new ImpJcxfOrderPay().orderpay(shopList, mVipMsg, mRemark, order,ordertime, new InterfaceBack<String>() {
                        @Override
                        public void onResponse(String gid) {
                            // An empty order GID leaves the cart as it is.
                            if (!TextUtils.isEmpty(gid)) {
                                mRemark = "";
                                inputRemark.setText("");
                                inputRemark.setVisibility(View.GONE);

                                // A paid 计次 order resets 计次 mode and keeps the member, so the next
                                // use can start at once.
                                resetJCGoodsList(true);


                                LastOrderBean lastOrderBean = new LastOrderBean();
                                lastOrderBean.setGID(gid);
                                lastOrderBean.setOffine(MyApplication.offineLogin);
                                lastOrderBean.setOrderType("JCXF");

                                ToastUtils.showLong("计次消费成功");

                                // Receipts print only when the dialog asked for them.
                                if (isPrint)
                                    HttpGetPrintContents.JCXF(getContext(), gid);
                            }
                        }
                    });
                }
            }

            @Override
            public void onErrorResponse(Object o) {
            }
        });
    }

    /**
     * 积分兑换
     */
    private void jfdhPay(String order, String ordertime ,final ArrayList<ShopMsg> shopList) {
        // Confirm dialog for points exchange. allmoney here is a points total, because gift rows
        // are priced in points.
        ConsumeNoticeDialog.consumeNoticeDialog(getActivity(), "积分兑换", "是否进行积分兑换？"
                , 1, new InterfaceBack() {
            @Override
            public void onResponse(Object response) {
                if (response != null && response instanceof PrintMessageBean) {
                    PrintMessageBean printMessageBean = (PrintMessageBean) response;
                    boolean          isPrint          = printMessageBean.isPrint();
                    MyApplication.shortMessage = printMessageBean.isSendMessage();
                    // The quantity shown in the total view is sent as the order's count.
                    new ImpJfdhOrderPay().orderpay(shopList, mVipMsg, allmoney
                            , tvNumTotal.getText().toString(), mRemark, order,ordertime, new InterfaceBack<String>() {
                                @Override
                                public void onResponse(String gid) {
                                    if (!TextUtils.isEmpty(gid)) {
                                        mRemark = "";
                                        inputRemark.setText("");
                                        inputRemark.setVisibility(View.GONE);

                                        LastOrderBean lastOrderBean = new LastOrderBean();
                                        lastOrderBean.setGID(gid);
                                        lastOrderBean.setOffine(MyApplication.offineLogin);
                                        lastOrderBean.setOrderType("JFDH");
                                        ToastUtils.showLong("兑换成功");

                                        if (isPrint)
                                            HttpGetPrintContents.JFDH(getContext(), gid);
                                        // A finished exchange stays in points mode but clears the
                                        // member.
                                        resetDHGoodsList(false);
                                    }

                                }
                            });

                }

            }

            @Override
            public void onErrorResponse(Object o) {
            }
        });
    }


    @Override
    public void onDestroyView() {
        // Any member-choice dialog is closed with the view.
        super.onDestroyView();
        if (vipChooseDialog != null) {
            vipChooseDialog.closeDialog();
            vipChooseDialog.dismiss();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The scale presenter is stopped when the fragment leaves its activity.
        if ( scalePresenter != null) {
             scalePresenter.onDestroy();
        }
    }


    /**
     * An empty input changes nothing, not even the totals. The literal "null" clears the
     * whole-order discount, with -1 meaning none.
     */
    private void onResponseDataChange(String input,int state) {
        if (!TextUtils.isEmpty(input)) {
            if ("null".equals(input)) {
                allDiscount = -1;
                mInputAllDiscount.setText("");
                mInputAllDiscount.setVisibility(View.GONE);
                isTotalDiscount = false;
                // The rows go back to their own pricing, as when they were added; a gift stays
                // free.
                for (ShopMsg msg : mShopLeftList) {
                    if (!msg.isIsgive()) {
                        msg.setPD_Discount(1.0);
                        msg.setIschanged(false);
                    }
                }
                // With every row restored and unchanged, jisuanAllPrice prices them from their own
                // data.
                jisuanAllPrice();
                return;
            } else {
                // Any other text must parse as a number or this throws. With state 1 the figure is
                // an amount and is turned into a ratio of totalMoney, so totalMoney must parse too.
                // Any other state is a rate and is divided by 10: 8 gives a discount of 0.8.
                allDiscount = Double.parseDouble(input);
                switch (state) {
                    case 1://表示是金额
                        // State 1 turns an amount into a ratio of totalMoney: 80 on 100.00 gives
                        // 0.8.
                        allDiscount = CommonUtils.div(allDiscount, Double.parseDouble(totalMoney), 100);
                        break;
                    default:
                        allDiscount = CommonUtils.div(allDiscount, 10, 10);
                        break;
                }
                isTotalDiscount = true;
            }
            // The new discount reaches every row through updateGiveDiscount.
            updateGiveDiscount();

        }
    }

    /**
     * 打折后更新赠送商品的折扣
     */
    private void updateGiveDiscount() {
        // Gifts get discount 0. Other rows take allDiscount only under a whole-order discount, or
        // keep their own otherwise.
        if (mShopLeftList != null && !mShopLeftList.isEmpty()) {
            for (ShopMsg msg : mShopLeftList) {
                if (msg.isIsgive()) {
                    msg.setPD_Discount(0.0);
                } else {
                    if (isTotalDiscount) {
                        msg.setPD_Discount(allDiscount);
                    }
                }
                // Every row is marked changed, so jisuanDiscount's fixed branch prices it from
                // PD_Discount at the unit price.
                msg.setIschanged(true);
            }
        }
        mShopLeftAdapter.notifyDataSetChanged();
        jisuanAllPrice();
    }

    /**
     * 所有优惠
     */
    private void updateLeftDiscount() {
        if (mShopLeftList != null && mShopLeftList.size() > 0) {
            for (ShopMsg msg : mShopLeftList) {
                msg.setPD_Discount(allDiscount);
                msg.setIschanged(true);
                String s = CommonUtils.multiply(msg.getJisuanPrice() * allDiscount, msg.getNum()) + "";
                msg.setAllprice(Double.parseDouble(s));
                msg.setTotalPrice(CommonUtils.multiply(msg.getPM_UnitPrice(), msg.getNum()));

            }
            mShopLeftAdapter.notifyDataSetChanged();
            jisuanAllPrice();
        }
    }

    /**
     * Gives every row the same staff lists and name text. Combo sub-rows have their own lists
     * emptied and their names cleared, so commission is counted on the parent row only.
     */
    public void updateLeftTc(List<String> EM_GIDList, List<String> GOD_Proportion, String EM_NameList) {
        if (mShopLeftList != null && mShopLeftList.size() > 0) {
            for (ShopMsg msg : mShopLeftList) {
                msg.setEM_GIDList(EM_GIDList);
                msg.setGOD_Proportion(GOD_Proportion);
                msg.setEM_NameList(EM_NameList);
                if (msg.getTcGoods() != null) {
                    for (ShopMsg shopMsg : msg.getTcGoods()) {
                        if (shopMsg.getEM_GIDList() != null) {
                            shopMsg.getEM_GIDList().clear();
                        }
                        if (shopMsg.getGOD_Proportion() != null) {
                            shopMsg.getGOD_Proportion().clear();
                        }
                        shopMsg.setEM_NameList("");
                    }
                }


            }
            mShopLeftAdapter.notifyDataSetChanged();
            jisuanAllPrice();
        }
    }

    /**
     * Turns the mode into the staff type code passed to the staff dialog: quick-sale 40, other
     * sales 50, 计次 60 and stored goods 30.
     */
    private int getStaffType(int goodsShopType) {
        int type = 0;
        switch (goodsShopType) {
            case 0:
                // An empty cart gives 50. Shop types other than 0, 1 or 2 give 0.
                type = (mShopLeftList != null && mShopLeftList.size() > 0 && TextUtils.isEmpty(mShopLeftList.get(0).getGID())) ? 40 : 50;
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
     * Scan pay for an ordinary sale: it submits the cart as a new SP order, then charges the whole
     * total with the scanned code. A quick-sale cart returns at once.
     */
    void saoMaSubmit(final String string) {
        if ( mShopLeftList != null && mShopLeftList.size() > 0) {
            if (TextUtils.isEmpty(mShopLeftList.get(0).getGID())) {
                return;
            } else {
                // SaoBei_State 1, 2 or 3 stops with a toast. State 5 shows its toast and, like
                // other values, goes on to the switch check.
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

                // Switch T111 must be on, or only a toast shows.
                if (SysSwitchRes.getSwitch(SysSwitchType.T111.getV()).getSS_State() != 1) {
                    ToastUtils.showShort("未开启扫码支付");
                    return;
                }
                // The waiting dialog stays up until the payment ends one way or the other.
                payNoticeDialog = PayNoticeDialog.payNoticeDialog(getActivity());
                payNoticeDialog.show();

                // Scan pay takes a new order number and time, replacing the ones on screen.
                order = CreateOrder.createOrder("SP");
                getOrderTime();
                //第一步生成订单 ......
                ImpSubmitOrder impSubmitOrder = new ImpSubmitOrder();
                // Submits with card 00000 when there is no member, together with the remark.
                impSubmitOrder.submitOrder(order, ordertime.toString(), mVipMsg == null ? "00000" : mVipMsg.getVCH_Card(),
                        mShopLeftList, mRemark, new InterfaceBack<OrderCanshu>() {
                            @Override
                            public void onResponse(OrderCanshu orderCanshu) {
                                String gid = orderCanshu.getGID();
                                String CO_OrderCode = orderCanshu.getCO_OrderCode();

                                OrderPayResult orderPayResult = new OrderPayResult();
                                orderPayResult.setGiveChange(0);
                                // allmoney is read when the callback runs, not when the order
                                // was submitted. The whole amount goes to one scan-pay entry with
                                // no change, no rounding-off and no coupons.
                                orderPayResult.setPayTotalMoney(Double.parseDouble(allmoney));

                                List<PayType> payTypeList = new ArrayList<>();
                                PayType payType = new PayType();
                                // No payment-type GIDs are attached to the scan entry.
                                String[] gids = {};
                                payType.setGID(gids);
                                payType.setPayCode("SMZF");
                                payType.setPayMoney(Double.parseDouble(allmoney));
                                payType.setPayName("扫码支付");
                                payType.setPayPoint(0);
                                payTypeList.add(payType);

                                orderPayResult.setDisMoney(Double.parseDouble(allmoney));
                                orderPayResult.setMolingMoney(0);
                                orderPayResult.setPayTypeList(payTypeList);
                                orderPayResult.setPrint(GetPrintSet.PRINT_IS_OPEN);
                                orderPayResult.setYhqList(null);
                                orderPayResult.setActive(null);

                                // Hands the scanned code and the order to saomaPay as an SPXF
                                // payment.
                                saomaPay(string, allmoney, gid, CO_OrderCode, orderPayResult, JiesuanBFragment.OrderType.SPXF);

                            }

                            @Override
                            public void onErrorResponse(Object o) {
                                // A failed submit only closes the waiting dialog; the cart stays.
                                if (payNoticeDialog != null && payNoticeDialog.isShowing())
                                    payNoticeDialog.dismiss();
                            }
                        });


            }

        }
    }

    //扫码支付
    public void saomaPay(String string, String totalMoney, final String OrderGID, final String orderCode,
                         final OrderPayResult orderPayResult, final JiesuanBFragment.OrderType orderType) {

        // Charges the code. A plain success settles the order; code 410004 starts polling; any
        // other error shows a message and closes the waiting dialog.
        final ImpSaoma saoma = new ImpSaoma();
        saoma.saomaPay(string, totalMoney, OrderGID, orderCode, orderPayResult, orderType, new InterfaceBack<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("==========扫码支付成功 (免密) =============== ");
                // Settles the order once the charge has gone through.
                orderPay(OrderGID, orderPayResult);
            }

            @Override
            public void onErrorResponse(Object o) {

                if (o instanceof BaseRes) {
                    BaseRes baseRes = (BaseRes) o;
                    if ("410004".equals(baseRes.getCode())) {
                        //需要等待支付
                        // This local timer, not the static field, is the one the callbacks cancel.
                        Timer timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // Each poll runs on the top activity's UI thread, so the dialogs
                                // and toasts below touch views from that thread.
                                ActivityUtils.getTopActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        saoma.saomaPayQuery(OrderGID, new InterfaceBack<BaseRes>() {
                                                    @Override
                                                    public void onResponse(BaseRes baseRes) {
                                                        checkPayResult(baseRes);
                                                    }

                                                    @Override
                                                    public void onErrorResponse(Object error) {
                                                        if (error instanceof BaseRes) {
                                                            checkPayResult((BaseRes) error);
                                                        } else {
                                                            // A query error that is not a server response stops
                                                            // polling and ends the payment.
                                                            timer.cancel();
                                                            ToastUtils.showLong("扫码支付失败");
                                                            if (payNoticeDialog != null && payNoticeDialog.isShowing())
                                                                payNoticeDialog.dismiss();
                                                        }
                                                    }

                                                    // Any code other than 410004 ends polling, with
                                                    // settlement on success or a message otherwise;
                                                    // 410004 only shows 支付中 and waits for the next poll.
                                                    public void checkPayResult(BaseRes baseRes) {
                                                        if (!"410004".equals(baseRes.getCode())) {
                                                            timer.cancel();
                                                            if (baseRes.isSuccess()) {
                                                                System.out.println("==========扫码支付成功=============== ");
                                                                orderPay(OrderGID, orderPayResult);
                                                            } else {
                                                                ToastUtils.showLong(baseRes.getMsg());
                                                                if (payNoticeDialog != null && payNoticeDialog.isShowing())
                                                                    payNoticeDialog.dismiss();
                                                            }
                                                        } else {
                                                            ToastUtils.showLong("支付中");
                                                        }
                                                    }
                                                }
                                        );

                                    }
                                });
                            }


                        }, 2000, 2000);
                    } else {
                        // Any other error code shows the server's message and ends the payment.
                        ToastUtils.showLong(baseRes.getMsg());
                        if (payNoticeDialog != null && payNoticeDialog.isShowing())
                            payNoticeDialog.dismiss();
                    }
                } else {
                    ToastUtils.showLong("扫码支付失败");
                    if (payNoticeDialog != null && payNoticeDialog.isShowing())
                        payNoticeDialog.dismiss();
                }
            }
        });



    }

    private void orderPay(String GID, OrderPayResult orderPayResult) {
        /**
         * 2、下单支付
         * gid 订单GID
         */
        ImpOrderPay impOrderPay = new ImpOrderPay();
        // Settles the paid order as SPXF with the payment details built in saoMaSubmit.
        impOrderPay.orderpay(GID, orderPayResult, JiesuanBFragment.OrderType.SPXF, 1, new InterfaceBack<BaseRes>() {
            @Override
            public void onResponse(BaseRes baseRes) {
                if (payNoticeDialog != null && payNoticeDialog.isShowing())
                    payNoticeDialog.dismiss();

                ToastUtils.showLong("支付成功");

                //请空购物车
                resetCashier(true);
                LastOrderBean lastOrderBean = new LastOrderBean();
                lastOrderBean.setGID(GID);
                lastOrderBean.setOffine(MyApplication.offineLogin);
                lastOrderBean.setOrderType(JiesuanBFragment.OrderType.SPXF.toString());

                if (baseRes != null) {
                    if (GetPrintSet.PRINT_IS_OPEN) {
                        // The receipt uses the GID from the settlement response, not the one
                        // passed in.
                        SPXFSuccessBean spxfSuccessBean = baseRes.getData(SPXFSuccessBean.class);
                        String gid = spxfSuccessBean.getGID();
                        HttpGetPrintContents.SPXF(getContext(), gid);
                    }
                }
            }

            @Override
            public void onErrorResponse(Object o) {
                if (payNoticeDialog != null && payNoticeDialog.isShowing())
                    payNoticeDialog.dismiss();

                if (o instanceof BaseRes) {
                    BaseRes baseRes = (BaseRes) o;
                    // A message containing BuySms is treated as paid but without an SMS: a toast
                    // explains it, and the receipt prints with the response data as GID.
                    if (baseRes.getMsg().contains("BuySms")) {
                        ToastUtils.showLong("支付成功，但短信发送失败，企业短信库存不足");
                        if (GetPrintSet.PRINT_IS_OPEN) {
                            HttpGetPrintContents.SPXF(getContext(), (String) baseRes.getData());
                        }
                        return;
                    }
                }

                // Every other error goes to the default handling.
                super.onErrorResponse(o);

            }
        });

    }


    private void speak(String content) {
        if (!TextUtils.isEmpty(content)) {
            String url = "https://fanyi.sogou.com/reventondc/synthesis?speed=1&lang=zh-CHS&from=translateweb&speaker=6&text=" + content;
            if (url != null) {
                Uri uri = Uri.parse(url);
                try {
                    releaseMediaPlayer();

                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(getContext(), uri);
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaPlayer.prepareAsync();
                    mediaPlayer.setVolume(1f, 1f);

                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            Log.e("MediaPlayer ", "开始播放");
                            mediaPlayer.start();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();

                }

            }
        }

    }
    /**
     * Stops, releases and drops the player; with no player nothing happens.
     */
    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();//停止播放
            mediaPlayer.release(); //释放资源
            mediaPlayer = null;
        }
    }

    /**
     * The presenter reference is kept after its onDestroy, so hiding and this method can each call
     * it on the same instance; onStop drops it, for onStart to connect the scale again.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the audio player and stops any scale presenter when the fragment is destroyed.
        releaseMediaPlayer();
        if (scalePresenter != null) {
            scalePresenter.onDestroy();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Coming back hides the scale panel again.
            ll_scale_cashier.setVisibility(View.GONE);
            // Hiding stops the presenter, and showing again on a Sunmi device recreates it.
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
     * Makes a new presenter each call. Readings come on another thread and are moved to the UI
     * thread before any view is touched.
     */
    private void initSunMiScales() {
        scalePresenter = new ScalePresenter(getContext(), new ScalePresenter.ScalePresenterCallback() {
            @Override
            public void isScaleCanUse(boolean isScale_can_use) {

            }
            @Override
            public void getData(int net, int pnet, int status) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateScaleInfo(net, pnet, status);
                    }
                });
            }
        });
    }

    private void updateScaleInfo(int net, int pnet, int status) {
        // Returns early once the bound views or the presenter are gone, so a late callback does
        // not touch a null one.
        if (tv_zero_flag == null || scalePresenter == null) {
            return;
        }
        // The net value is turned into weight text by the presenter and parsed, so the display and
        // mWeight follow each reading.
        setGoodsWeigh(Double.parseDouble(scalePresenter.formatWeight(net)));
        //清零标记
        tv_zero_flag.setActivated(net==0 ? true : false);

        //待定标记
        tv_wd_flag.setActivated((status & 0x01)  == 0x01 ? true : false );
        //净重标记
        tv_jz_flag.setActivated(pnet > 0 ? true : false);
        // A clear bit 0x01, a set bit 0x04 or a negative pnet plus net each turns all three flags
        // off. Status 0x05 has both bits set, so the flags go dark.
        if ((status & 0x01) != 0x01) {
            tv_wd_flag.setActivated(false);
            tv_jz_flag.setActivated(false);
            tv_zero_flag.setActivated(false);
        }

        if ((status & 0x04) == 0x04) {
            tv_wd_flag.setActivated(false);
            tv_jz_flag.setActivated(false);
            tv_zero_flag.setActivated(false);
        }
        if ((pnet + net) < 0) {
            tv_wd_flag.setActivated(false);
            tv_jz_flag.setActivated(false);
            tv_zero_flag.setActivated(false);
        }
    }
    private void initScaleLister() {
        // Only listens when the cashier scale setting is true, and sets itself as the serial
        // manager's single listener.
        if (!TextUtils.equals("true", CacheDoubleUtils.getInstance().getString("SHOWWEIGHCASHIER", "false"))) {
            return;
        }
        SerialPortManager.getInstance().setOnSerialPortDataListener(new OnSerialPortDataListener() {


            @Override
            public void onDataReceived(byte[] bytes) {
                // Accepts at most one packet per second: with packets at 0, 0.4 and 1.2 seconds,
                // the middle one is dropped. A gap of exactly 1000 ms is also dropped.
                if(System.currentTimeMillis() - pretime > 1000){ //超过1s，不去计时了
                    pretime =System.currentTimeMillis();
                    hasTimerDown = false;
                }else{
                    hasTimerDown = true;
                }
                if(hasTimerDown){//1s内已处理过数据，忽略本次
                    return;
                }
                // Decodes the packet as UTF-8 text and trims it; blank packets are ignored.
                String msg = new String(bytes, StandardCharsets.UTF_8).trim();
                if (!TextUtils.isEmpty(msg)){
                    Message message = new Message();
                    // "S" is tested first, so text holding both "S" and "U" takes this
                    // branch.
                    if (msg.contains("S")){
                        // When no kg is present the leading letter stays, parsing fails, the
                        // weight stays 0 and the message is sent as a zero reading.
                        String[] s = msg.split("kg", -1);
                        if (s.length > 1 && s[0].length() > 1) {
                            //去掉首字母和kg: S1.056kg
                            msg = s[0].substring(1);
                        }
                        if(!TextUtils.isEmpty(msg)){
                            double weight = 0;
                            try {
                                //当前称重值 重量
                                weight = Double.parseDouble(msg);
                            } catch (NumberFormatException e) {e.printStackTrace();}
                            // Zero sends what 0, a positive weight what 1, and a negative weight
                            // what 4 with weight 0.
                            if(Double.compare(weight , 0) == 0) { //当前称重重量为0
                                message.what = 0;
                                Bundle bundle = new Bundle();
                                bundle.putDouble("weight",weight);
                                message.setData(bundle);
                            }else if(Double.compare(weight , 0) > 0){//当前称重重量大于0，公斤
                                message.what = 1;
                                Bundle bundle = new Bundle();
                                bundle.putDouble("weight",weight);
                                message.setData(bundle);
                            }else{
                                message.what = 4;//负数归零，0kg
                                Bundle bundle = new Bundle();
                                bundle.putDouble("weight",0);
                                message.setData(bundle);
                            }
                        }
                    }else if (msg.contains("U")){
                        // U readings always send what 2; unparsable text gives weight 0, and text
                        // that trims to nothing sends no weight.
                        double weight = 0;
                        String[] s = msg.split("kg", -1);
                        if (s.length > 1 && s[0].length() > 1) {
                            //去掉首字母和kg: U1.056kg
                            msg = s[0].substring(1);
                        }
                        if(!TextUtils.isEmpty(msg)){
                            try {
                                //当前称重值 重量
                                weight = Double.parseDouble(msg);

                            } catch (NumberFormatException e) {e.printStackTrace();}
                            Bundle bundle = new Bundle();
                            bundle.putDouble("weight",weight);
                            message.setData(bundle);
                        }
                        message.what = 2;
                    }else{//其他数据
                        // Any other text sends what 3 with no weight.
                        message.what = 3;
                    }
                    // scaleHandler must be non-null before serial data arrives, or this call
                    // throws.
                    scaleHandler.sendMessage(message);
                }

            }

            @Override
            public void onDataSent(byte[] bytes) {
                // Logs each sent byte as a signed number, so 0xAA shows as -86.
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < bytes.length; i++) {
                    builder.append((int)bytes[i] + " ,");
                }
                Log.e("zxxx", "send data 2 = " + builder);
            }

        });
    }
    /**
     * 按照重量计算
     */
    private void calculateByScale() {

        // Works only for a selected row inside the list; any other case shows 0.00.
        if (leftpos != -1 && leftpos >= 0 && mShopLeftList != null && mShopLeftList.size() > leftpos) {

            final ShopMsg sm = mShopLeftList.get(leftpos);
            if(sm != null &&  CommonUtils.checkWeightGood(sm.getPM_Metering())) {
                // Unit price times the current weight: 12.5 times 0.4 gives 5, formatted by
                // Decima2KeeplUtil.doubleTrans.
                double total = sm.getPM_UnitPrice() * mWeight;
                tv_scale_money.setText(Decima2KeeplUtil.doubleTrans(total));
            }else{
                tv_scale_money.setText("0.00");
            }
        }else{
            tv_scale_money.setText("0.00");
        }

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
        // Stopping destroys the presenter and drops it, so onStart knows to build a new one.
        super.onStop();
        if (scalePresenter != null) {
            scalePresenter.onDestroy();
            scalePresenter = null;
        }
    }

    /**
     * Reloads the ordinary goods list only while it is shown.
     */
    public void refGoodList() {
        if (goodsListFragment != null) {
            if (goodsListFragment.isShow) {
                resetGoodslist();
            }
        }
    }

    public void showEmptyCodeDialog(final ShopMsg shopMsg) {
        // The empty-code dialog fills in the product and adds it through the normal path,
        // including the scale checks.
        EmptyCodeDialog dialog = new EmptyCodeDialog(getActivity(),shopMsg);
        dialog.registerEmptyCodeCallBack(new EmptyCodeDialog.EmptyCodeCallBack() {
            @Override
            public void onResponse(ShopMsg shopMsgs) {
                Log.d("xxx","jisuan:"+shopMsgs.getJisuanPrice()+",numbeer:"+shopMsgs.getNum());
                addCashierList(shopMsgs,false);
            }
        });
        dialog.show();
    }

    public void ShowStaffEmptyCodeDialog(final ShopMsg shopMsg){
        // Staff choice for one row or, with null, for the whole order. It passes the member's
        // level or an empty string, the current whole-order staff, the shop id and the staff type
        // for the mode.
        StaffChooseNewDialog dialog = new StaffChooseNewDialog(getActivity(), rootView, null, mVipMsg == null ? "" : mVipMsg.getVG_GID(), mTcGID, MyApplication.loginBean.getShopID(), getStaffType(mGoodsShopType), new InterfaceBack() {
            @Override
            public void onResponse(Object response) {
                List<EmplMsg> emplList = (List<EmplMsg>) response;
                // An open row editor gets the new staff list too, so it stays in sync.
                if (editCashierGoodsFragment != null && editCashierGoodsFragment.isShow()) {//修改商品界面打开中，更新EmplList
                    if (editCashierGoodsFragment instanceof EditCashierGoodsNewFragment) {
                        ((EditCashierGoodsNewFragment) editCashierGoodsFragment).updateStaffData(emplList);
                    } else {
                        ((EditHyccCashierGoodsNewFragment) editCashierGoodsFragment).updateStaffData(emplList);
                    }
                }
                // One row takes the chosen staff alone; null sets the list on every row and the
                // shared whole-order staff.
                if (shopMsg != null){//左侧单个 cartShop列表 修改
                    shopMsg.setEmplMsgs(emplList);
                    updateSingleStaff(emplList,shopMsg);
                }else {
                    for (ShopMsg msg : mShopLeftList) {
                        msg.setEmplMsgs(emplList);
                    }
                    //左侧所有cartShop修改
                    updateStaff(emplList);
                }
            }

            @Override
            public void onErrorResponse(Object error) {
                // An error or cancel clears the staff-count label only.
                mInputAllTc.setText("");
                mInputAllTc.setVisibility(View.GONE);

            }
        });
        dialog.show();
    }
    /**
     * 哪个商品的提成改变就更改哪个，不去更改全局的
     */
    private void updateSingleStaff(List<EmplMsg> emplList, ShopMsg shopMsg) {
        // Collects the chosen staff's GIDs, shares and names for this row only. Names are joined
        // with 、, with no separator after the list's final entry.
        if (emplList != null) {
            StringBuilder sb = new StringBuilder();
            List<String> list = new ArrayList<>();
            List<String> proportionList = new ArrayList<>();
            for (int i = 0; i < emplList.size(); i++) {
                if (emplList.get(i).isIschose()) {
                    list.add(emplList.get(i).getGID());
                    proportionList.add(emplList.get(i).getStaffProportion());
                    if (i == emplList.size() - 1) {
                        sb.append(emplList.get(i).getEM_Name());
                    } else {
                        sb.append(emplList.get(i).getEM_Name()).append("、");
                    }
                }
            }
            //商品提成员工
            shopMsg.setEM_GIDList(list);
            shopMsg.setGOD_Proportion(proportionList);
            shopMsg.setEM_NameList(sb.toString());
            shopMsg.setEmplMsgs(emplList);
            // The row and totals are redrawn after the change.
            mShopLeftAdapter.notifyDataSetChanged();
            jisuanAllPrice();
        }
    }

    /**
     * Like updateSingleStaff, but stores the lists in mTcGID and mTcProportion, so rows added
     * later get them too, and then writes them to every row.
     */
    public void updateStaff(List<EmplMsg> emplList) {
        if (emplList != null) {
            StringBuilder sb = new StringBuilder();
            List<String> list = new ArrayList<>();
            List<String> proportionList = new ArrayList<>();
            for (int i = 0; i < emplList.size(); i++) {
                if (emplList.get(i).isIschose()) {
                    list.add(emplList.get(i).getGID());
                    proportionList.add(emplList.get(i).getStaffProportion());
                    if (i == emplList.size() - 1) {
                        sb.append(emplList.get(i).getEM_Name());
                    } else {
                        sb.append(emplList.get(i).getEM_Name()).append("、");
                    }
                }
            }
            //商品提成员工
            mTcGID = list;
            mTcProportion = proportionList;
            if (!emplList.isEmpty()) {
                // The label counts every entry in emplList, chosen or not.
                mInputAllTc.setText(emplList.size() + "人");
                mInputAllTc.setVisibility(View.VISIBLE);
            } else {
                mInputAllTc.setVisibility(View.GONE);
            }
            updateLeftTc(list, proportionList, sb.toString());
        }
    }

    @Override
    public int getContentView() {
        // The layout this fragment inflates.
        return R.layout.fragment_hycc;
    }

    // Hooks through which CashierFragment, the same screen on its own layout, differs.
    int viewId(int hyccId) {
        return hyccId;
    }

    int hyccId(int viewId) {
        return viewId;
    }

    /**
     * The screen starts, and re-enters, in stored-goods mode.
     */
    void resetStartList(boolean resetVip) {
        resetCCGoodsList(resetVip);
    }

    /**
     * An emptied cart returns to stored-goods mode with the member kept.
     */
    void resetModeList() {
        resetCCGoodsList(true);
    }

    /**
     * Scan-box codes go to doQuery; subclasses can route them elsewhere.
     */
    void queryCode(String code) {
        doQuery(code);
    }

    /**
     * Row editor factory; this class uses the stored-goods editor.
     */
    BaseFragment lineEditor(EditHyccCashierGoodsNewFragment.HyccCallBackListener listener) {
        return new EditHyccCashierGoodsNewFragment(listener);
    }

    /**
     * Products named by the constructor's NoCode rule keep their own quantity instead of 1. The
     * GID must not be null here.
     */
    boolean keepsOwnNum(ShopMsg shopMsg) {
        return shopMsg.getGID().startsWith("NoCode");
    }

    /**
     * Called after each PayDialog payment with the order GID and type; it does nothing here.
     */
    void paid(String orderGid, PayDialog.OrderType orderType) {
    }
}
