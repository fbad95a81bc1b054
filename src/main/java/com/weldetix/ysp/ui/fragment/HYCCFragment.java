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
import com.weldetix.ysp.widget.dialog.WhetherToWeighDialog;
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

public class HYCCFragment extends BaseFragment {

    /**
     * Static, so the timer is shared by every instance of this fragment.
     */
    private static Timer timer;

    @BindView(R.id.base_view)
    public LinearLayout rootView;

    @BindView(R.id.tv_discount_hycc)
    BgTextView tvDisCount;
    @BindView(R.id.tv_zero_hycc)
    public TextView tv_zero;
    @BindView(R.id.tv_shoukuan_hycc)
    BgTextView tvShoukuan;
    @BindView(R.id.tv_remark_hycc)
    BgTextView tvRemark;
    @BindView(R.id.tv_heji_hycc)
    TextView mTvHeji;
    @BindView(R.id.vip_name_layout_hycc)
    BgTextView vipNameLayout;
    @BindView(R.id.jc_xf_hycc)
    TextView jcxf;
    @BindView(R.id.btn_hycc_hycc)
    TextView btnHycc;
    @BindView(R.id.tv_commission_hycc)
    BgTextView tvCommission;
    @BindView(R.id.last_order_hycc)
    TextView lastOrder;
    @BindView(R.id.order_remark_hycc)
    TextView orderRemark;
    @BindView(R.id.input_remark_hycc)
    TextView inputRemark;
    @BindView(R.id.recyclerview_shoplist_hycc)
    RecyclerView mRecyclerviewShoplist;
    @BindView(R.id.tv_num_total_hycc)
    TextView tvNumTotal;
    @BindView(R.id.tv_heji_unit_hycc)
    TextView tvHejiUnit;
    @BindView(R.id.tv_good_unit_hycc)
    TextView tvGoodUnit;

    @BindView(R.id.back_hycc)
    RelativeLayout backLayout;
    @BindView(R.id.layout_no_goods_hycc)
    LinearLayout layoutNoGoods;
    @BindView(R.id.input_all_discount_hycc)
    public TextView mInputAllDiscount;
    @BindView(R.id.input_all_tc_hycc)
    public TextView mInputAllTc;

    @BindView(R.id.rl_all_discount_hycc)
    public ConstraintLayout mRlAllDiscount;
    @BindView(R.id.rl_all_tc_hycc)
    public ConstraintLayout mRlAllTc;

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
    @BindView(R.id.tv_member_clear_hycc)
    public TextView tv_member_clear;
    @BindView(R.id.iv_member_img_hycc)
    public ShapedImageView iv_member_img;
    @BindView(R.id.add_member_hycc)
    public TextView add_member;

    @BindView(R.id.ll_member_info_hycc)
    public LinearLayout ll_member_info;
    @BindView(R.id.ll_choose_hycc)
    public RelativeLayout ll_choose;

    @BindView(R.id.ll_scale_cashier_hycc)
    public LinearLayout ll_scale_cashier;
    @BindView(R.id.tv_scale_weight_hycc)
    public TextView tv_scale_weight;
    @BindView(R.id.tv_scale_money_hycc)
    public TextView tv_scale_money;
    @BindView(R.id.ll_qupi_zero_hycc)
    public LinearLayout ll_qupi_zero;
    @BindView(R.id.tv_wd_flag_hycc)
    public ImageView tv_wd_flag;
    @BindView(R.id.tv_jz_flag_hycc)
    public ImageView tv_jz_flag;
    @BindView(R.id.tv_zero_flag_hycc)
    public ImageView tv_zero_flag;
    @BindView(R.id.tv_qupi_hycc)
    public TextView tv_qupi;

    @BindView(R.id.et_login_account_hycc)
    ClearEditText mEtLoginAccount;

    @BindView(R.id.btt_vip_member_hycc)
    Button bttVipMember;
    @BindView(R.id.btt_recharge_hycc)
    Button bttRecharge;
    @BindView(R.id.btt_hung_money_hycc)
    Button bttHungMoney;
    @BindView(R.id.btt_business_hycc)
    Button bttBusiness;
    @BindView(R.id.btt_reture_goods_hycc)
    Button bttRetureGoods;

    @BindView(R.id.rl_reload_hycc)
    public RelativeLayout rl_reload;
    @BindView(R.id.rl_remark_hycc)
    public ConstraintLayout rl_remark;

    @BindView(R.id.tv_ordernum_hycc)
    TextView tv_ordernum;
    @BindView(R.id.tv_ordertime_hycc)
    TextView tv_ordertime;

    private final ArrayList<ShopMsg> mShopLeftList = new ArrayList<>();
    public HyccShopLeftAdapter mShopLeftAdapter;

    private int leftpos = -1;
    private double mWeight = 0.0;

    private final double[] mWeight2 = new double[2];

    private final ShopFagment mfg;
    private final GoodsListFragment goodsListFragment;
    private final boolean isDefault = true;
    private final int selectShopListIndex = -1;

    private final int i = 0;
    private HyccGoodsListFragmentNew hyccListFragment;
    private QudanFragment qudanFragment;
    QudanNewFragment qudanNewFragment;

    private double mPD_Discount = 0.0;

    private final List<List<GoodsModelBean>> modelList = new ArrayList<>();

    public VipInfoMsg mVipMsg;
    private String mEmNameList;

    private CharSequence ordertime;

    String order;

    private String totalMoney;
    private String allmoney;

    private VipChooseDialog vipChooseDialog;
    private String mRemark = "";
    private double allDiscount = -1.0;
    private int mGoodsShopType = 0;

    private PayDialog payDialog;
    private EditHyccCashierGoodsNewFragment editCashierGoodsFragment;
    private JfdhGoodsListFragment jfdhListFragment;
    private JcxfGoodsListFragment jcxfListFragment;
    Dialog modelDialog;

    private MediaPlayer mediaPlayer;

    Dialog payNoticeDialog;

    private Dialog dialog;
    private List<GoodsModelBean> ModelList;
    private final AddOrEditMemberFragment addOrEditMemberFragment;
    private double mPoint;
    private List<String> mTcGID;
    private List<String> mTcProportion;
    private int consumeCheck = 0;
    /**
     * Static, so the serial I/O manager is shared by every instance.
     */
    private static SerialInputOutputManager usbIoManager;
    private boolean hasTimerDown = false;
    private static Timer timertask;
    private final int mType = -1;
    private boolean isTotalDiscount = false;
    private DualScreen mDualScreen;
    private WhetherToWeighDialog weighDialog;
    private WhetherToWeighNewDialog whetherToWeighNewDialog;
    private JBFragment jbFragment;
    private long pretime;
    private ScalePresenter scalePresenter;

    /**
     * The goods list and member editor are built here, before any view exists. Both are tied to
     * the parent ShopFagment.
     */
    public HYCCFragment(ShopFagment mfg) {
        this.mfg = mfg;
        goodsListFragment = new GoodsListFragment(this.mfg, 0, new GoodsListFragment.HandlerCallback() {
            @Override
            public void addCashierList(ShopMsg shopMsg) {
                // A goods entry with no GID gets "NoCode" plus the current millisecond count, so
                // it still has a key in the cashier list. Two entries added within the same
                // millisecond get the same key.
                if (TextUtils.isEmpty(shopMsg.getGID())) {
                    shopMsg.setGID(String.format("NoCode%d", new Date().getTime()));
                }
                // The one-argument callback always adds the entry as a non-combination item.
                HYCCFragment.this.addCashierList(shopMsg, false);
            }

            @Override
            public void addCashierList(ShopMsg shopMsg, boolean isCombination) {
                if (TextUtils.isEmpty(shopMsg.getGID())) {
                    shopMsg.setGID(String.format("NoCode%d", new Date().getTime()));
                }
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
                // The input field is cleared once the goods list has handled it.
                mEtLoginAccount.setText("");
            }
        });
        addOrEditMemberFragment = new AddOrEditMemberFragment(this.mfg);
    }

    private final HyccShopLeftAdapter.OnItemClickListener onItemClickListener = new HyccShopLeftAdapter.OnItemClickListener() {
        @Override
        public void onDel(int position) {
            // Positions at or past the end are ignored, so a repeated delete on the last row does
            // nothing. Negative positions are not checked.
            if (mShopLeftList.isEmpty() || position >= mShopLeftList.size()) {
                return;
            }
            mShopLeftList.remove(position);
            leftpos = leftpos - 1;
            mShopLeftAdapter.notifyItemRemoved(position);
            // Rows after the removed one shift up by one, so they are rebound to pick up their new
            // positions.
            mShopLeftAdapter.notifyItemRangeChanged(position, mShopLeftAdapter.getItemCount());
            // Once the last row is gone, the goods list, remark, commission input and scale amount
            // are reset together.
            if (mShopLeftList.isEmpty()) {
                resetCCGoodsList(true);
                inputRemark.setText("");
                inputRemark.setVisibility(View.GONE);
                mInputAllTc.setText("");
                mInputAllTc.setVisibility(View.GONE);
                mRemark = "";
                tv_scale_money.setText("0.00");
            }
            // Totals are recomputed even when the list has just become empty.
            jisuanAllPrice();
        }

        @Override
        public void onAdd(int position) {
            // Only one row is checked at a time: every check is cleared first, then the chosen row
            // is marked.
            leftpos = position;
            for (int i = 0; i < mShopLeftList.size(); i++) {
                mShopLeftList.get(i).setCheck(false);
            }
            mShopLeftList.get(position).setCheck(true);
            double num = mShopLeftList.get(position).getNum();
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
            // Double.compare returns -1, 0 or 1, so "< 1" means num <= 1.0. A quantity of 1.0 or
            // 0.5 removes the row, while 2.0 becomes 1.0.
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
            leftpos = position;
            for (int i = 0; i < mShopLeftList.size(); i++) {
                mShopLeftList.get(i).setCheck(false);
            }
            mShopLeftList.get(position).setCheck(true);
            mShopLeftAdapter.notifyDataSetChanged();

            // The edit fragment is created once and reused. setData passes it the current row each
            // time it is shown.
            if (editCashierGoodsFragment == null) {
                editCashierGoodsFragment = new EditHyccCashierGoodsNewFragment(new EditHyccCashierGoodsNewFragment.HyccCallBackListener() {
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
                        // A change to one row clears the whole-order discount flag before the
                        // totals are recomputed.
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

                    @Override
                    public void onResponse(String s) {
                        String str = String.valueOf(s);
                        // Empty input leaves the quantity unchanged. Any other text must parse as
                        // a number, or parseDouble throws NumberFormatException.
                        if (TextUtils.isEmpty(str)) return;
                        double val = Double.parseDouble(str);
                        mShopLeftList.get(position).setNum(val);
                        mShopLeftAdapter.notifyDataSetChanged();
                        jisuanAllPrice();
                    }

                    @Override
                    public void handleGiveListener() {
                        // Giving an item away also clears the whole-order discount flag before the
                        // give discount is applied.
                        isTotalDiscount = false;
                        updateGiveDiscount();
                    }

                    @Override
                    public void updatehyccData(String hyccDate) {

                    }

                    @Override
                    public void updatehyccDate(ShopMsg shopMsg) {
                        DateSelectBaseDialog dialog = new DateSelectBaseDialog(getActivity(), shopMsg);
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // Only the edited row is redrawn, and only after the date dialog
                                // has closed.
                                mShopLeftAdapter.notifyItemChanged(position);
                            }
                        });
                        dialog.show();
                    }
                });
            }
            editCashierGoodsFragment.setData(mShopLeftList.get(position), position, mGoodsShopType, mShopLeftList.get(position).getEmplMsgs());
            // The editor opens in the right_fragment_hycc container of the parent ShopFagment.
            editCashierGoodsFragment.show(mfg, R.id.right_fragment_hycc);
        }

        @Override
        public void onShowDialog(int i) {
            // Showing the dialog for a row behaves exactly like clicking that row.
            onItemClick(i);
        }

    };

    // Scale status messages: updates the stable/zero flags and forwards the weight
    Handler saclehandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            // Messages that arrive before initialization are dropped.
            if (!isInit) {
                return;
            }
            // The flag views are null while the layout is not bound, so such messages are skipped.
            if (tv_wd_flag == null || tv_zero_flag == null) {
                return;
            }
            switch (message.what) {
                // Code 0 turns on both flags, codes 1 and 4 turn on only the stable flag, and code
                // 2 turns both off. Each of these also passes the weight on.
                case 0:
                    tv_wd_flag.setActivated(true);
                    tv_zero_flag.setActivated(true);
                    // Bundle.getDouble returns 0.0 when the "weight" key is missing.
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
                // Code 3 turns off only the zero flag. It leaves the stable flag alone and does
                // not update the weight.
                case 3:
                    tv_zero_flag.setActivated(false);
                    break;
                default:
                    break;
            }
            super.handleMessage(message);
        }
    };

    @Override
    public void onCreated() {
        // Views must be bound before initView and initEvent touch them.
        ButterKnife.bind(this, rootView);
        initView();
        initEvent();
        // The fragment always starts with an empty goods list.
        resetCCGoodsList(true);
        // Focus goes to the account field so key input lands there without a tap.
        mEtLoginAccount.requestFocus();
        mEtLoginAccount.requestFocusFromTouch();
    }


    @Override
    protected void updateData() {
        // Product models are loaded on every data refresh, before the parameter check.
        super.updateData();
        getProductModel();
        // The wait is skipped for an offline login or when no parameter loading is pending.
        if (ImpParamLoading.observable != null && !MyApplication.offineLogin) {
            ImpParamLoading.observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Throwable {
                            // The member area is re-enabled only after parameter loading emits a
                            // value.
                            rootView.findViewById(R.id.member_bg_layout_hycc).setEnabled(true);
                        }
                    });
        }
    }

}
