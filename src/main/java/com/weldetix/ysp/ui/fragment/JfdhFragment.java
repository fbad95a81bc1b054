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

/**
 * Cashier screen hosted by ShopFagment. It keeps its own cashier list and member state, and its
 * scale status and goods list fragment are set up once in the constructor.
 */
@SuppressWarnings(value = {"unchecked", "deprecation"})
public class JfdhFragment extends BaseFragment {
    private static Timer timer, timertask;
    private static SerialInputOutputManager usbIoManager; // USB串口管理器
    private final ShopFagment mfg;
    @BindView(R.id.base_view)
    public LinearLayout rootView;
    @BindView(R.id.rl_remark_jfdh)
    public ConstraintLayout rl_remark;
    @BindView(R.id.recyclerview_shoplist_jfdh)
    RecyclerView mRecyclerviewShoplist;
    @BindView(R.id.back_jfdh)
    RelativeLayout backJfdh;
    @BindView(R.id.tv_num_total_jfdh)
    TextView tvNumTotal;
    @BindView(R.id.tv_heji_jfdh)
    TextView mTvHeji;
    @BindView(R.id.tv_heji_unit_jfdh)
    TextView tvHejiUnit;
    // 手工折扣
    @BindView(R.id.rl_all_discount_jfdh)
    public ConstraintLayout mRlAllDiscount;
    @BindView(R.id.input_all_discount_jfdh)
    public TextView mInputAllDiscount;
    @BindView(R.id.rl_all_tc_jfdh)
    public ConstraintLayout mRlAllTc;
    @BindView(R.id.input_all_tc_jfdh)
    public TextView mInputAllTc;
    //提成
    @BindView(R.id.tv_commission_jfdh)
    BgTextView tvCommission;
    @BindView(R.id.tv_discount_jfdh)
    BgTextView tvDisCount;
    @BindView(R.id.tv_remark_jfdh)
    BgTextView tvRemark;
    @BindView(R.id.tv_shoukuan_jfdh)
    BgTextView tvShoukuan;
    //挂单,提交订单
    @BindView(R.id.btt_hung_order_jfdh)
    BgTextView bttGetOrder;
    @BindView(R.id.last_order_jfdh)
    TextView lastOrder;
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
    @BindView(R.id.cb_message)
    CheckBox cbMessage;
    @BindView(R.id.cb_print)
    CheckBox cbPrint;
    @BindView(R.id.et_login_account_jfdh)
    ClearEditText mEtLoginAccount;
    //选择会员，添加或者修改会员
    @BindView(R.id.ll_choose_jfdh)
    public RelativeLayout ll_choose;
    @BindView(R.id.vip_name_layout_jfdh)
    BgTextView vipNameLayout;
    @BindView(R.id.order_remark_jfdh)
    TextView orderRemark;
    @BindView(R.id.input_remark_jfdh)
    TextView inputRemark;
    @BindView(R.id.layout_no_goods_jfdh)
    LinearLayout layoutNoGoods;
    @BindView(R.id.add_member_jfdh)
    public TextView add_member;
    @BindView(R.id.order_count_layout_jfdh)
    BgTextView orderCountLayout;
    // 会员信息
    @BindView(R.id.ll_member_info_jfdh)
    public LinearLayout ll_member_info;
    @BindView(R.id.iv_member_img_jfdh)
    public ShapedImageView iv_member_img;
    @BindView(R.id.tv_member_name_jfdh)
    public TextView tv_member_name;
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
    @BindView(R.id.tv_scale_money_jfdh)
    public TextView tv_scale_money;
    @BindView(R.id.tv_scale_weight_jfdh)
    public TextView tv_scale_weight;
    @BindView(R.id.tv_ordernum_jfdh)
    TextView tv_ordernum;
    @BindView(R.id.tv_ordertime_jfdh)
    TextView tv_ordertime;
    @BindView(R.id.ll_qupi_zero_jfdh)
    public LinearLayout ll_qupi_zero;
    @BindView(R.id.tv_qupi_jfdh)
    public TextView tv_qupi;
    @BindView(R.id.tv_jz_flag_jfdh)
    public ImageView tv_jz_flag;
    @BindView(R.id.tv_wd_flag_jfdh)
    public ImageView tv_wd_flag;
    @BindView(R.id.tv_zero_jfdh)
    public TextView tv_zero;
    @BindView(R.id.tv_zero_flag_jfdh)
    public ImageView tv_zero_flag;
    //加载条
    @BindView(R.id.rl_reload_jfdh)
    public RelativeLayout rl_reload;
    private List<GoodsModelBean> ModelList;
    public JfdhShopLeftAdapter mShopLeftAdapter;
    private final ArrayList<ShopMsg> mShopLeftList = new ArrayList<>();
    // -1 means no row in the lower-left list is recorded.
    private int leftpos = -1;//底部左侧列表记录
    private double mWeight = 0.00d;
    private final double[] mWeight2 = new double[2];
    private final boolean isDefault = true;
    private final int selectShopListIndex = -1;
    private final int i = 0;
    Handler saclehandler;
    String order;
    private double mPD_Discount = 0;
    public VipInfoMsg mVipMsg;
    private final List<List<GoodsModelBean>> modelList = new ArrayList<>();
    //规格弹出框
    Dialog modelDialog;
    Dialog payNoticeDialog;
    // Starts empty rather than null, so the remark can be used without a null check.
    private String mRemark = "";//挂单备注

    private double allDiscount = -1;

    private int mGoodsShopType = 0;

    private int consumeCheck = 0;
    private final AddOrEditMemberFragment addOrEditMemberFragment;
    private final GoodsListFragment goodsListFragment;

    private boolean hasTimerDown = false;

    private String allmoney;
    private String totalMoney;
    private double mPoint;
    private long pretime;
    private CharSequence ordertime;
    private String mEmNameList;
    private List<EmplMsg> mEmplMsgList;
    private List<String> mTcGID;
    private List<String> mTcProportion;
    private DualScreen mDualScreen;
    private MediaPlayer mediaPlayer;
    private ScalePresenter scalePresenter;
    private PayDialog payDialog;
    private VipChooseDialog vipChooseDialog;
    private WhetherToWeighDialog weighDialog;
    private WhetherToWeighNewDialog whetherToWeighNewDialog;
    private EditCashierGoodsNewFragment editCashierGoodsFragment;
    private HyccGoodsListFragment hyccListFragment;
    private JBFragment jbFragment;
    private JcxfGoodsListFragment jcxfListFragment;
    private JfdhGoodsListFragment jfdhListFragment;
    private QudanFragment qudanFragment;
    QudanNewFragment qudanNewFragment;

    // The handler and child fragments are created here, before any view exists, which is why the
    // handler checks for unbound views.
    public JfdhFragment(ShopFagment mfg) {
        // Scale status messages: the flags follow the status code, the weight comes in the data
        saclehandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Scale messages can arrive before the fragment is initialised; until then they
                // are dropped, not queued, so no stale weight is shown afterwards.
                if (!isInit) {
                    return;
                }
                // The flag views are bound by ButterKnife only in onCreated, so a message handled
                // before binding would otherwise dereference null views.
                if (tv_wd_flag == null || tv_zero_flag == null) {
                    return;
                }
                switch (msg.what) {
                    case 0:
                        tv_wd_flag.setActivated(true);
                        tv_zero_flag.setActivated(true);
                        setGoodsWeigh(msg.getData().getDouble("weight"));
                        break;
                    // Statuses 1 and 4 are treated the same: the flag is set, the zero flag is
                    // cleared and the weight is updated.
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
                    // Status 3 only clears the zero flag and carries no weight, so the weight on
                    // screen is left as it was.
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
                // Goods without a code get a key of "NoCode" followed by the current epoch
                // milliseconds, so the cashier list always has a non-empty GID to work with.
                if (TextUtils.isEmpty(shopMsg.getGID()))
                    shopMsg.setGID(String.format("NoCode%d", new Date().getTime()));
                // The single-argument callback always adds the item as a non-scale item.
                JfdhFragment.this.addCashierList(shopMsg, false);
            }

            @Override
            public void addCashierList(ShopMsg shopMsg, boolean isScale) {
                if (TextUtils.isEmpty(shopMsg.getGID()))
                    shopMsg.setGID(String.format("NoCode%d", new Date().getTime()));
                JfdhFragment.this.addCashierList(shopMsg, isScale);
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
                // The goods list asks for the search field to be cleared through this callback;
                // the field itself belongs to this fragment.
                mEtLoginAccount.setText("");
            }
        });
        addOrEditMemberFragment = new AddOrEditMemberFragment(mfg);
    }

    @Override
    public void onCreated() {
        // Binding has to happen first because initView, initEvent and the later steps all use the
        // bound views.
        ButterKnife.bind(this, rootView);
        initView();
        initEvent();
        resetDHGoodsList(true);
        setMessageStatus();
        // Focus goes to the account/search field so input is ready there as soon as the screen
        // opens.
        mEtLoginAccount.requestFocus();
        mEtLoginAccount.requestFocusFromTouch();
    }

    private void setMessageStatus() {
        // The print checkbox mirrors the global print setting and is shown only when printing is
        // open.
        cbPrint.setChecked(GetPrintSet.PRINT_IS_OPEN);
        if (GetPrintSet.PRINT_IS_OPEN) {
            cbPrint.setVisibility(View.VISIBLE);
        } else {
            cbPrint.setVisibility(View.GONE);
        }
        // The SMS checkbox starts hidden and becomes visible only once a switch with state "1" is
        // found.
        cbMessage.setVisibility(View.GONE);
        // The listener is registered before setCbShortMessage runs, so when that method checks the
        // box, MyApplication.shortMessage is set to true as well.
        cbMessage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MyApplication.shortMessage = isChecked;
            }
        });

        setCbShortMessage("007", cbMessage);
    }

    // Uses the locally resolved switch for the given type code if there is one, and otherwise asks
    // the server. Any exception hides the checkbox, so SMS sending stays off unless a switch with
    // state "1" is found.
    private static void setCbShortMessage(String type_code, CheckBox cbMessage) {
        try {
            SmsSwitch smsSwitch = YSLUtils.getSmsSwitch(type_code);
            if (smsSwitch != null) {
                // Only the exact state "1" turns SMS on. A null or any other state keeps the box
                // hidden.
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

    // Every entry whose code matches applies the same rule as the cached path. If no entry
    // matches, the checkbox keeps its current state, which is hidden.
    private static void getSmsSet(String code, CheckBox cbMessage) {
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.SMS_LIST, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                List<SmsSwitch> sign = (List<SmsSwitch>) res.getData(new TypeToken<List<SmsSwitch>>() {
                }.getType());
                for (int i = 0; i < sign.size(); i++) {
                    if (sign.get(i).getST_Code().equals(code)) {
                        if (sign.get(i).getST_State() != null
                                && sign.get(i).getST_State().equals("1")) {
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
                // The whole list is stored under "shortmessage" whether or not an entry matched
                // the requested code.
                CacheDoubleUtils.getInstance().put("shortmessage", GsonUtils.getGson().toJson(sign));
            }
        });
    }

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

}
