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
import com.weldetix.ysp.widget.dialog.WhetherToWeighDialog;
import com.weldetix.ysp.widget.dialog.WhetherToWeighNewDialog;
import com.weldetix.ysp.widget.views.ClearEditText;
import com.weldetix.ysp.widget.views.ShapedImageView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;

public class JcxfFragment extends BaseFragment {//主界面 右侧整体
    private CharSequence ordertime;//方便挂单
    String order;
    private final List<List<GoodsModelBean>> modelList = new ArrayList<>();
    private int consumeCheck = 0;

    // 存放称重真实值
    private final double[] mWeight2 = new double[2];

    private HyccGoodsListFragment hyccListFragment;

    private final GoodsListFragment goodsListFragment;//右下商品模块
    private final AddOrEditMemberFragment addOrEditMemberFragment;//新增修改会员

    private JcxfCashierGoodsNewFragment editCashierGoodsFragment;
    private List<String> mTcGID;//提成id
    private List<String> mTcProportion;//提成比例
    private List<GoodsModelBean> ModelList;
    private String mRemark = "";
    private String totalMoney;
    private String allmoney;

    /**
     * ShopFagment 类引用，用于Fragment切换
     */
    private final ShopFagment mfg;

    Dialog modelDialog;

    private WhetherToWeighDialog weighDialog;
    private WhetherToWeighNewDialog whetherToWeighNewDialog;

    private ScalePresenter scalePresenter;
    private MediaPlayer mediaPlayer;
    private VipChooseDialog vipChooseDialog;
    public VipInfoMsg mVipMsg;

    private PayDialog payDialog;
    private Dialog dialog;
    private DualScreen mDualScreen;
    private String mEmNameList;

    @BindView(R.id.base_view)
    public LinearLayout rootView;

    @BindView(R.id.tv_zero_flag_jcxf)
    public ImageView tv_zero_flag;  //归零
    @BindView(R.id.tv_wd_flag_jcxf)
    public ImageView tv_wd_flag;
    @BindView(R.id.tv_jz_flag_jcxf)
    public ImageView tv_jz_flag;
    @BindView(R.id.tv_zero_jcxf)
    public TextView tv_zero;  //归零
    //秤相关
    @BindView(R.id.tv_qupi_jcxf)
    public TextView tv_qupi;
    @BindView(R.id.ll_scale_cashier_jcxf)
    public LinearLayout ll_scale_cashier;
    @BindView(R.id.ll_qupi_zero_jcxf)
    public LinearLayout ll_qupi_zero;
    @BindView(R.id.tv_scale_weight_jcxf)
    public TextView tv_scale_weight;
    @BindView(R.id.tv_scale_money_jcxf)
    public TextView tv_scale_money;
    @BindView(R.id.rl_reload_jcxf)
    public RelativeLayout rl_reload;
    @BindView(R.id.ll_choose_jcxf)
    public RelativeLayout ll_choose;

    //会员相关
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
    @BindView(R.id.tv_member_clear_jcxf)
    public TextView tv_member_clear;
    @BindView(R.id.rl_all_discount_jcxf)
    public ConstraintLayout mRlAllDiscount;  //整单折扣的布局
    @BindView(R.id.input_all_discount_jcxf)
    public TextView mInputAllDiscount;//整单折扣输入
    @BindView(R.id.rl_all_tc_jcxf)
    public ConstraintLayout mRlAllTc;  //整单提成比例输入的布局
    @BindView(R.id.input_all_tc_jcxf)
    public TextView mInputAllTc;//整单提成比例输入
    @BindView(R.id.add_member_jcxf)
    public TextView add_member;  //添加会员
    private final ArrayList<ShopMsg> mShopLeftList = new ArrayList<>();
    public JcxfShopLeftAdapter mShopLeftAdapter;

    @BindView(R.id.recyclerview_shoplist_jcxf)
    RecyclerView mRecyclerviewShoplist;

    @BindView(R.id.layout_no_goods_jcxf)
    LinearLayout layoutNoGoods;

    @BindView(R.id.cb_message)
    CheckBox cbMessage;
    @BindView(R.id.cb_print)
    CheckBox cbPrint;

    /**
     * The value -1 means no row of the left list is selected yet.
     */
    private int leftpos = -1;
    private double mWeight = 0;
    /**
     * These timers are static, so they are shared by every JcxfFragment instance and outlive any
     * single one.
     */
    private static Timer timer;
    private static Timer timertask;
    @BindView(R.id.last_order_jcxf)
    TextView lastOrder;
    @BindView(R.id.jc_xf_jcxf)
    TextView jcxf;
    @BindView(R.id.back_jcxf)
    RelativeLayout backJfdh;


    @BindView(R.id.tv_commission_jcxf)
    BgTextView tvCommission;


    @BindView(R.id.btn_hycc_jcxf)
    TextView btnHycc;
    private long pretime;


    @BindView(R.id.tv_discount_jcxf)
    BgTextView tvDisCount;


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

    @BindView(R.id.tv_shoukuan_jcxf)
    BgTextView tvShoukuan;
    @BindView(R.id.tv_remark_jcxf)
    BgTextView tvRemark;

    @BindView(R.id.tv_good_unit_jcxf)
    TextView tvGoodUnit;

    @BindView(R.id.tv_heji_unit_jcxf)
    TextView tvHejiUnit;


    @BindView(R.id.et_login_account_jcxf)
    ClearEditText mEtLoginAccount;


    @BindView(R.id.order_remark_jcxf)
    TextView orderRemark;

    @BindView(R.id.input_remark_jcxf)
    TextView inputRemark;


    /**
     * These are final constants, so nothing in this class can change them.
     */
    private final boolean isDefault = true;
    private final int selectShopListIndex = -1;
    private final int i = 0;

    private JcxfGoodsListFragment jcxfListFragment;//开单的详情
    private JfdhGoodsListFragment jfdhListFragment;//积分兑换的详情
    private QudanFragment qudanFragment;//取单详情
    QudanNewFragment qudanNewFragment;//取单详情
    private JBFragment jbFragment;//交班详情

    @BindView(R.id.tv_ordertime_jcxf)
    TextView tv_ordertime;
    @BindView(R.id.tv_ordernum_jcxf)
    TextView tv_ordernum;

    Dialog payNoticeDialog;
    /**
     * The USB manager is static, so a new fragment instance sees the one left by an earlier
     * instance.
     */
    private static SerialInputOutputManager usbIoManager;//USB数据收发管理


    private double allDiscount = -1;
    private int mGoodsShopType = 0;

    private double mPoint;  //积分
    private double mPD_Discount = 0;  //折扣判断

    private boolean hasTimerDown = false;

    // 接收秤的状态与重量：0 稳定且归零，1 稳定，2 不稳定，3 仅取消归零，4 稳定
    Handler saclehandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            // Scale messages can arrive before onCreated has bound the views, so they are dropped
            // until the fragment is initialised.
            if (!JcxfFragment.this.isInit) {
                return;
            }
            // Both flag views must be bound before any case runs, because every case except 3
            // changes both of them.
            if (tv_wd_flag != null && tv_zero_flag != null) {
                switch (message.what) {
                    case 0:
                        tv_wd_flag.setActivated(true);
                        tv_zero_flag.setActivated(true);
                        // The weight is read from the "weight" key of the message bundle. A
                        // message without that key gives 0.0.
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
                    // Code 3 only clears the zero flag. It carries no weight, so the displayed
                    // weight and the stability flag stay as they were.
                    case 3:
                        tv_zero_flag.setActivated(false);
                        break;
                    default:
                        break;
                }
                super.handleMessage(message);
            }
        }
    };

    public JcxfFragment(ShopFagment shopFragment) {
        this.mfg = shopFragment;
        // The goods list and the member fragment are built in the constructor with the same
        // ShopFagment, so they exist before onCreated binds any views.
        goodsListFragment = new GoodsListFragment(this.mfg, 0, new GoodsListFragment.HandlerCallback() {
            @Override
            public void addCashierList(ShopMsg msg) {
                // Goods without a GID get "NoCode" plus the current time in milliseconds, so two
                // such goods added within the same millisecond get the same GID.
                if (TextUtils.isEmpty(msg.getGID())){
                    msg.setGID(String.format("NoCode%d", new Date().getTime()));
                }
                // The one-argument callback always adds the goods as not weighed (weightFlag
                // false).
                JcxfFragment.this.addCashierList(msg, false);
            }

            @Override
            public void addCashierList(ShopMsg msg, boolean weightFlag) {
                if (TextUtils.isEmpty(msg.getGID())){
                    msg.setGID(String.format("NoCode%d",new Date().getTime()));
                }
                JcxfFragment.this.addCashierList(msg, weightFlag);
            }

            @Override
            public void showEmptyCodeDialog(ShopMsg msg) {
                JcxfFragment.this.showEmptyCodeDialog(msg);
            }

            @Override
            public void showAddGoodsFragment() {
                JcxfFragment.this.showAddGoodsFragment();
            }

            @Override
            public void clearInputContent() {
                // This clears the scan and search field after the goods list has handled its
                // input.
                mEtLoginAccount.setText("");
            }


        });
        addOrEditMemberFragment = new AddOrEditMemberFragment(this.mfg);
    }


    @Override
    public void onCreated() {
        // Binding must come first, because initView, initEvent and the code below all use the
        // bound views.
        ButterKnife.bind(this, rootView);
        initView();
        initEvent();
        resetJCGoodsList(true);
        setMessageStatus();

        // Focus goes back to the account field so that the next keyboard or scanner input lands
        // there.
        mEtLoginAccount.requestFocus();
        mEtLoginAccount.requestFocusFromTouch();
    }

    private void setMessageStatus() {
        cbPrint.setChecked(GetPrintSet.PRINT_IS_OPEN);
        if (GetPrintSet.PRINT_IS_OPEN) {
            cbPrint.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the checkbox's space in the layout, so the row does
            // not shift when printing is switched off.
            cbPrint.setVisibility(View.INVISIBLE);
        }
        cbMessage.setVisibility(View.INVISIBLE);
        // The listener is set before setCbShortMessage, so any checked state that call sets is
        // also written to the global MyApplication.shortMessage.
        cbMessage.setOnCheckedChangeListener((compoundButton, isChecked) -> MyApplication.shortMessage = isChecked);
        setCbShortMessage("012", cbMessage);
    }

    @Override
    protected void updateData() {
        super.updateData();
        getProductModel();

        // The member area is only enabled once parameter loading emits. Offline logins and a
        // missing observable leave it as it is.
        if (ImpParamLoading.observable != null && !MyApplication.offineLogin) {

            // Loading runs on the io scheduler, but the result is observed on the main thread
            // because views may only be touched there.
            ImpParamLoading.observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).
                    subscribe(s -> rootView.findViewById(R.id.member_bg_layout_jcxf).setEnabled(true));

        }

    }

}
