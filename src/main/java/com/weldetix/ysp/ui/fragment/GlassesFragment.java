/*
 * Runs one sales screen of an optical shop: it looks up a member, records an eye prescription in
 * either a frame-glasses or a contact-lens panel, saves that record to the server, builds a priced
 * list of goods, and then either parks the order or hands it to a payment dialog. A member is
 * found from the search box, from F2 or from the member dialogs, and is stored in mVipDetail. The
 * prescription fields are filled by picker and number dialogs, and saveOrder sends them. The
 * server's reply sets mYgGid and mYgOrder, which both the park button and the submit button check.
 * Chosen goods go into saveGoodList and into the adapter's own list, which hold the same ShopMsg
 * objects. They are repriced by jisuanAllPrice through jisuanDiscount after every edit. initView
 * has to run before any handler fires, because it creates the loading dialog, the adapter and the
 * picker lists that the handlers use.
 */
package com.weldetix.ysp.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.okhttplib.HttpInfo;
import com.okhttplib.OkHttpUtil;
import com.okhttplib.callback.Callback;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.EmplListBean;
import com.weldetix.ysp.bean.EmplMsg;
import com.weldetix.ysp.bean.GlassesAddBean;
import com.weldetix.ysp.bean.GlassesGuaPostOrder;
import com.weldetix.ysp.bean.GlassesPmDescBean;
import com.weldetix.ysp.bean.GlassesRevokeBean;
import com.weldetix.ysp.bean.GlassesYgReportBean;
import com.weldetix.ysp.bean.GoodsModelBean;
import com.weldetix.ysp.bean.SelectValueKeyValue;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.db.HelperSQLite;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.ImgUrlTools;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.model.ImpOnlyVipMsg;
import com.weldetix.ysp.model.ImpParamLoading;
import com.weldetix.ysp.printutil.ConnectPrinter;
import com.weldetix.ysp.printutil.GetPrintSet;
import com.weldetix.ysp.printutil.HttpGetPrintContents;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.CreateOrder;
import com.weldetix.ysp.tools.DateTimeUtil;
import com.weldetix.ysp.tools.Decima2KeeplUtil;
import com.weldetix.ysp.tools.DiscountCaculateUtils;
import com.weldetix.ysp.tools.EpsonPosPrinterCommand;
import com.weldetix.ysp.tools.NoDoubleClickListener;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.tools.PreferenceHelper;
import com.weldetix.ysp.tools.PriceShowUtil;
import com.weldetix.ysp.tools.StringUtil;
import com.weldetix.ysp.tools.SystemUIUtils;
import com.weldetix.ysp.widget.BgLLayout;
import com.weldetix.ysp.widget.BgTextView;
import com.weldetix.ysp.widget.dialog.ChooseGlassesGoodDialog;
import com.weldetix.ysp.widget.dialog.GalssesGuaDanDialog;
import com.weldetix.ysp.widget.dialog.GlassesGoodInputDialog;
import com.weldetix.ysp.widget.dialog.LoadingDialog;
import com.weldetix.ysp.widget.dialog.NoticeDialog;
import com.weldetix.ysp.widget.dialog.PayDialog;
import com.weldetix.ysp.widget.dialog.SelectCommonDialog;
import com.weldetix.ysp.widget.dialog.SelectMemberDialog;
import com.weldetix.ysp.widget.dialog.StaffChooseNewDialog;
import com.weldetix.ysp.widget.dialog.VipChooseDialog;
import com.weldetix.ysp.widget.pickerview.builder.TimePickerBuilder;
import com.weldetix.ysp.widget.pickerview.listener.OnTimeSelectChangeListener;
import com.weldetix.ysp.widget.pickerview.listener.OnTimeSelectListener;
import com.weldetix.ysp.widget.pickerview.view.TimePickerView;
import com.weldetix.ysp.widget.views.GtEditText;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Takes the parent ShopFagment. The parent serves as host for the three child fragments, and after
 * a payment its serial port manager receives printer and display bytes.
 */
public class GlassesFragment extends BaseFragment {

    @Override
    public int getContentView() {
        return R.layout.fragment_glasses_pj;
    }

    /**
     * Shows the goods lines held by goodsAdapter, one row per ShopMsg.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    /**
     * Shows totalMoney, the sum of every line's TotalPrice (unit price times quantity). The next
     * field shows allmoney, the sum of the lines' Allprice after discounts. Both are set only in
     * jisuanAllPrice and clearGoods.
     */
    @BindView(R.id.order_monery)
    TextView order_monery;
    @BindView(R.id.order_dis_monery)
    TextView order_dis_monery;
    @BindView(R.id.order_goods_num)
    TextView order_goods_num;
    /**
     * Shows mPoint, the points for the whole order as a two-decimal string.
     */
    @BindView(R.id.order_integral)
    TextView order_integral;

    @BindView(R.id.vip_name)
    TextView vip_name;
    @BindView(R.id.vip_phone)
    TextView vip_phone;
    @BindView(R.id.vip_age)
    TextView vip_age;

    /**
     * Switches between the two prescription panels. Its listener, set in inputOnclick, also clears
     * panel fields, so any setChecked call on these buttons clears fields as well.
     */
    @BindView(R.id.rg_yj_type)
    RadioGroup rg_yj_type;
    @BindView(R.id.rb_pt_yj)
    RadioButton rb_pt_yj;
    @BindView(R.id.rb_yx_yj)
    RadioButton rb_yx_yj;

    /**
     * Only one of the two panels is visible at a time. saveOrder reads the panel whose radio
     * button is checked, not the panel that is visible.
     */
    @BindView(R.id.in_pt_glasses)
    LinearLayout in_pt_glasses;
    @BindView(R.id.in_yx_glasses)
    LinearLayout in_yx_glasses;

    @BindView(R.id.select_servicer)
    TextView select_servicer;
    @BindView(R.id.select_yg_time)
    TextView select_yg_time;
    @BindView(R.id.tv_yg_order)
    TextView tv_yg_order;
    /**
     * The three source buttons map to OP_NDataFrom as follows: rb_source_yg is 0, rb_source_lf is
     * 1 and rb_source_yc is 2. saveOrder and selectOrder both use this mapping.
     */
    @BindView(R.id.rg_yj_source)
    RadioGroup rg_yj_source;
    @BindView(R.id.rb_source_yg)
    RadioButton rb_source_yg;
    @BindView(R.id.rb_source_lf)
    RadioButton rb_source_lf;
    @BindView(R.id.rb_source_yc)
    RadioButton rb_source_yc;

    /**
     * The select_* text views of both panels show the value last picked from a SelectCommonDialog.
     * saveOrder sends their text. The matching m* string fields hold the same value and give the
     * picker its current selection.
     */
    @BindView(R.id.select_right_pt_qj)
    TextView select_right_pt_qj;
    @BindView(R.id.select_right_pt_zj)
    TextView select_right_pt_zj;
    /**
     * Each GtEditText in both panels gets its text from the number input dialog wired in
     * inputOnclick.
     */
    @BindView(R.id.et_pt_right_zx)
    GtEditText et_pt_right_zx;
    @BindView(R.id.et_pt_right_lj)
    GtEditText et_pt_right_lj;
    @BindView(R.id.et_pt_right_jd)
    GtEditText et_pt_right_jd;
    @BindView(R.id.et_pt_right_rysl)
    GtEditText et_pt_right_rysl;
    @BindView(R.id.et_pt_right_sljz)
    GtEditText et_pt_right_sljz;
    @BindView(R.id.et_pt_right_xjg)
    GtEditText et_pt_right_xjg;
    @BindView(R.id.et_pt_right_tj)
    GtEditText et_pt_right_tj;
    @BindView(R.id.select_left_pt_qj)
    TextView select_left_pt_qj;
    @BindView(R.id.select_left_pt_zj)
    TextView select_left_pt_zj;
    @BindView(R.id.et_pt_left_zx)
    GtEditText et_pt_left_zx;
    @BindView(R.id.et_pt_left_lj)
    GtEditText et_pt_left_lj;
    @BindView(R.id.et_pt_left_jd)
    GtEditText et_pt_left_jd;
    @BindView(R.id.et_pt_left_rysl)
    GtEditText et_pt_left_rysl;
    @BindView(R.id.et_pt_left_sljz)
    GtEditText et_pt_left_sljz;
    @BindView(R.id.et_pt_left_xjg)
    GtEditText et_pt_left_xjg;
    @BindView(R.id.et_pt_left_tj)
    GtEditText et_pt_left_tj;
    @BindView(R.id.et_pj_yg_remark)
    GtEditText et_pj_yg_remark;
    @BindView(R.id.et_pt_jytj)
    GtEditText et_pt_jytj;
    @BindView(R.id.et_pt_yytj)
    GtEditText et_pt_yytj;
    @BindView(R.id.tv_pt_clear)
    TextView tv_pt_clear;
    @BindView(R.id.tv_pt_save)
    TextView tv_pt_save;

    /**
     * Contact-lens panel. Its values are sent under the same server keys as the frame panel;
     * saveOrder shows the mapping.
     */
    @BindView(R.id.select_right_yx_pjds)
    TextView select_right_yx_pjds;
    @BindView(R.id.select_right_yx_ygds)
    TextView select_right_yx_ygds;
    @BindView(R.id.et_yx_right_jf)
    GtEditText et_yx_right_jf;
    @BindView(R.id.et_yx_right_jpjf)
    GtEditText et_yx_right_jpjf;
    @BindView(R.id.et_yx_right_spds)
    GtEditText et_yx_right_spds;
    @BindView(R.id.et_yx_right_spjf)
    GtEditText et_yx_right_spjf;
    @BindView(R.id.et_yx_right_sljz)
    GtEditText et_yx_right_sljz;
    @BindView(R.id.et_yx_right_zj)
    GtEditText et_yx_right_zj;
    @BindView(R.id.et_yx_right_zjds)
    GtEditText et_yx_right_zjds;
    @BindView(R.id.et_yx_right_tg)
    GtEditText et_yx_right_tg;
    @BindView(R.id.select_left_yx_pjds)
    TextView select_left_yx_pjds;
    @BindView(R.id.select_left_yx_ygds)
    TextView select_left_yx_ygds;
    @BindView(R.id.et_yx_left_jf)
    GtEditText et_yx_left_jf;
    @BindView(R.id.et_yx_left_jpjf)
    GtEditText et_yx_left_jpjf;
    @BindView(R.id.et_yx_left_spds)
    GtEditText et_yx_left_spds;
    @BindView(R.id.et_yx_left_spjf)
    GtEditText et_yx_left_spjf;
    @BindView(R.id.et_yx_left_sljz)
    GtEditText et_yx_left_sljz;
    @BindView(R.id.et_yx_left_zj)
    GtEditText et_yx_left_zj;
    @BindView(R.id.et_yx_left_zjds)
    GtEditText et_yx_left_zjds;
    @BindView(R.id.et_yx_left_tg)
    GtEditText et_yx_left_tg;
    @BindView(R.id.et_yx_ztj)
    GtEditText et_yx_ztj;
    @BindView(R.id.et_yx_yg_remark)
    GtEditText et_yx_yg_remark;
    @BindView(R.id.tv_yx_clear)
    TextView tv_yx_clear;
    @BindView(R.id.tv_yx_save)
    TextView tv_yx_save;

    /**
     * Removes the member. The del_member case in onViewClicked also drops the goods and the
     * prescription.
     */
    @BindView(R.id.del_member)
    ImageView del_member;
    @BindView(R.id.iv_add_member)
    TextView iv_add_member;

    @BindView(R.id.tv_yg_jl)
    TextView tv_yg_jl;

    @BindView(R.id.li_search)
    BgLLayout li_search;

    @BindView(R.id.ll_title_layout)
    LinearLayout ll_title_layout;

    @BindView(R.id.other_info)
    RelativeLayout other_info;

    @BindView(R.id.split_line_1)
    View split_line_1;

    @BindView(R.id.tv_select_goods)
    TextView tv_select_goods;

    @BindView(R.id.tv_select_staff)
    TextView tv_select_staff;

    /**
     * Has two roles, chosen by the goods list. With goods present it parks the order. With no
     * goods it opens the list of parked orders so that one can be restored.
     */
    @BindView(R.id.fl_guadan)
    BgTextView fl_guadan;

    @BindView(R.id.fl_submit)
    BgTextView fl_submit;

    /**
     * Staff label for the whole order. It is hidden when no order-level staff is set.
     */
    @BindView(R.id.input_all_tc)
    TextView input_all_tc;

    /**
     * Member search box. Enter looks up the typed text as a card through initVIP. The search icon
     * does a fuzzy lookup through searchVipMember.
     */
    @BindView(R.id.edit_text_layout)
    GtEditText edit_text_layout;

    @BindView(R.id.et_order_remark)
    GtEditText et_order_remark;

    /**
     * Loading dialog created in initView. saveOrder and toGuaDan show it and dismiss it in their
     * callbacks, so it must exist before either runs.
     */
    public Dialog dialog;

    /**
     * Stays true until initView runs, so reload does nothing before the views and the adapter
     * exist.
     */
    private boolean first_into = true;

    /**
     * Rebuilt by initTimePicker on each click of the time field.
     */
    private TimePickerView pvTime;

    /**
     * Points total of the order, rounded to two decimals by jisuanAllPrice.
     */
    private double mPoint;

    /**
     * Created once in the constructor and hidden by reset.
     */
    public GlassesJiesuanBFragment jiesuanBFragment;

    /**
     * Current member. Null means no member is chosen, and saving the prescription, choosing goods
     * and submitting then stop with a toast. jisuanDiscount treats any non-null member as a member
     * sale.
     */
    private VipInfoMsg mVipDetail;

    /**
     * Two-decimal strings written by jisuanAllPrice and passed to PayDialog. They stay null until
     * jisuanAllPrice runs for the first time.
     */
    private String allmoney;
    private String totalMoney;

    /**
     * Order-level staff, as two lists aligned by index: GIDs and their proportions. Null or empty
     * means none. updateLeftTc copies them onto every line before parking or paying.
     */
    private List<String> mTcGID;
    private List<String> mTcProportion;

    private PayDialog payDialog;

    /**
     * Option lists for the per-eye pickers, filled in initData. The l and r lists each join a
     * negative list and the shared positive list zGlassesQj.
     */
    private final List<SelectValueKeyValue> lGlassesQj = new ArrayList<>();
    private final List<SelectValueKeyValue> fLGlassesQj = new ArrayList<>();
    private final List<SelectValueKeyValue> rGlassesQj = new ArrayList<>();
    private final List<SelectValueKeyValue> fRGlassesQj = new ArrayList<>();
    private final List<SelectValueKeyValue> zGlassesQj = new ArrayList<>();

    /**
     * Option list for the zj pickers and the contact-lens ygds pickers: 25 negative values
     * followed by 25 positive values.
     */
    private final List<SelectValueKeyValue> glassesZj = new ArrayList<>();
    private final List<SelectValueKeyValue> fGlassesZj = new ArrayList<>();
    private final List<SelectValueKeyValue> zGlassesZj = new ArrayList<>();

    /**
     * Filled by getEmlList with key GID and value name. The picker result keeps only the name.
     */
    private final List<SelectValueKeyValue> glassesServices = new ArrayList<>();

    /**
     * Holds one of the two type strings and tells the type listener which panel was showing before
     * a switch. selectOrder and clearCommon set it as well.
     */
    private String mGlassesType = "框架眼镜";
    /**
     * Values last picked in each picker. They are passed back to SelectCommonDialog as the current
     * choice, and the clear methods reset them to empty.
     */
    private String mService = "";
    private String mPtRqj = "";
    private String mPtRzj = "";

    private String mPtLqj = "";
    private String mPtLzj = "";

    private String mYxRpjds = "";
    private String mYxRygds = "";

    private String mYxLpjds = "";
    private String mYxLygds = "";

    /**
     * Server GID and order number of the saved prescription. An empty mYgGid means nothing is
     * saved, which blocks parking and submitting. A non-empty mYgGid makes saveOrder edit the
     * record instead of adding one.
     */
    private String mYgGid = "";
    private String mYgOrder = "";

    /**
     * Working list used when merging chosen goods and for label printing after payment. It holds
     * the same ShopMsg objects as the adapter list, and delSaveList keeps it in step when a line
     * is removed.
     */
    private final List<ShopMsg> saveGoodList = new ArrayList<>();

    private GoodsAdapter goodsAdapter;

    /**
     * Member-grade discount for the line being priced, refreshed by jisuanDiscount for each line.
     * It is treated as a percentage: the code compares CommonUtils.div(mPD_Discount, 100, 2)
     * against the line's minimum discount.
     */
    private double mPD_Discount = 0;

    /**
     * A value of -1 means no whole-order discount. jisuanDiscount reads it only for lines the user
     * has changed, and the payment callback resets it to -1.
     */
    private double allDiscount = -1;
    private VipChooseDialog vipChooseDialog;

    /**
     * Model list passed to the goods chooser. It stays null until getProductModel gets a response.
     */
    private List<GoodsModelBean> allModelList;

    /**
     * Parent fragment. It hosts the child fragments in R.id.subsidiary_fragment and provides
     * mSerialPortManager.
     */
    private final ShopFagment mfg;


    private final AddOrEditMemberFragment addOrEditMemberFragment;

    private final GlassessReportFragment glassessReportFragment;

    /**
     * Creates the three child fragments once, so their state lasts as long as this fragment does.
     */
    public GlassesFragment(ShopFagment mfg) {
        this.mfg = mfg;
        this.addOrEditMemberFragment = new AddOrEditMemberFragment(this.mfg);
        this.glassessReportFragment = new GlassessReportFragment(this);
        this.jiesuanBFragment = new GlassesJiesuanBFragment(this, mfg);
    }

    /**
     * Moves focus to the search box so that typed input and Enter go to the member lookup.
     */
    @Override
    public void onCreated() {
        edit_text_layout.requestFocus();
        initView();
    }

    /**
     * Builds the screen. The order matters: the dialog and the adapter must exist before
     * inputOnclick wires handlers that use them, and before the async loads start.
     */
    private void initView() {
        // Subscribes to the shared loading observable only when the login is online. The emitted
        // value is discarded, so only the subscription itself has an effect.
        if (ImpParamLoading.observable != null && !MyApplication.offineLogin) {
            ImpParamLoading.observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s -> {
                    });
        }
        dialog = LoadingDialog.loadingDialog(getContext(), 1);
        // From here on, reload clears the screen.
        first_into = false;

        edit_text_layout.requestFocus();

        recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        goodsAdapter = new GoodsAdapter(getActivity());
        recycler_view.setAdapter(goodsAdapter);

        // Wires the field dialogs, the type switch, the staff chooser and the park button. The
        // remaining clicks go through the @OnClick method onViewClicked.
        inputOnclick();

        // Loads the optometrist list asynchronously. A picker opened before the response arrives
        // shows an empty list.
        getEmlList();

        initData();

        getProductModel();
    }

    /**
     * Hides the three child fragments. It leaves this fragment's own fields alone.
     */
    @Override
    public void reset() {
        if (addOrEditMemberFragment != null) addOrEditMemberFragment.hide();
        if (glassessReportFragment != null) glassessReportFragment.hide();
        if (jiesuanBFragment != null) jiesuanBFragment.hide();
    }

    /**
     * Called after a member is added elsewhere. It wipes the prescription and the member, then
     * loads the new member by card with type 1, which issues a fresh prescription number.
     */
    public void addMemberLoadinfo(String cardNo){
        clearAllEdit();
        clearVip();
        initVIP(cardNo, 1);
    }

    /**
     * Prepares the prescription header and the picker value lists, and wires the Enter key. All
     * the lists are cleared first, so calling this again does not duplicate entries.
     */
    private void initData() {
        et_order_remark.getRootView().setBackgroundColor(Color.WHITE);

        // Sets the current time and a new number with the "YG" prefix. clearCommon and
        // resetNoAndTime repeat this.
        select_yg_time.setText(DateTimeUtil.getReallyTimeNow());
        tv_yg_order.setText(CreateOrder.createOrder("YG"));

        lGlassesQj.clear();
        rGlassesQj.clear();
        fLGlassesQj.clear();
        fRGlassesQj.clear();
        zGlassesQj.clear();
        // The step 0.25 is exact in binary, so the sum reaches 20 exactly and the loop yields 81
        // values, from "-0.00" to "-20.00".
        for (double i = 0; i <= 20; i += 0.25) {
            String value = "-" + Decima2KeeplUtil.format2(i);
            SelectValueKeyValue obj = new SelectValueKeyValue();
            obj.setKey("");
            obj.setValue(value);
            fRGlassesQj.add(obj);
        }
        // The left-eye negative range runs to 20.75, giving 84 values, so lGlassesQj has 84 + 81 =
        // 165 entries and rGlassesQj has 162. Both "-0.00" and "+0.00" appear.
        for (double i = 0; i <= 20.75; i += 0.25) {
            String value = "-" + Decima2KeeplUtil.format2(i);
            SelectValueKeyValue obj = new SelectValueKeyValue();
            obj.setKey("");
            obj.setValue(value);
            fLGlassesQj.add(obj);
        }
        for (double i = 0; i <= 20; i += 0.25) {
            String value = "+" + Decima2KeeplUtil.format2(i);
            SelectValueKeyValue obj = new SelectValueKeyValue();
            obj.setKey("");
            obj.setValue(value);
            zGlassesQj.add(obj);
        }

        // Negative values come first, followed by the positive values.
        lGlassesQj.addAll(fLGlassesQj);
        lGlassesQj.addAll(zGlassesQj);

        rGlassesQj.addAll(fRGlassesQj);
        rGlassesQj.addAll(zGlassesQj);

        glassesZj.clear();
        fGlassesZj.clear();
        zGlassesZj.clear();
        // 0 to 6 in steps of 0.25 gives 25 values for each sign.
        for (double i = 0; i <= 6; i += 0.25) {
            String value = "-" + Decima2KeeplUtil.format2(i);
            SelectValueKeyValue obj = new SelectValueKeyValue();
            obj.setKey("");
            obj.setValue(value);
            fGlassesZj.add(obj);
        }
        for (double i = 0; i <= 6; i += 0.25) {
            String value = "+" + Decima2KeeplUtil.format2(i);
            SelectValueKeyValue obj = new SelectValueKeyValue();
            obj.setKey("");
            obj.setValue(value);
            zGlassesZj.add(obj);
        }
        glassesZj.addAll(fGlassesZj);
        glassesZj.addAll(zGlassesZj);

        // Enter and numpad Enter start a lookup. The box is cleared once the lookup starts,
        // so the second event of the same key press finds it empty and does nothing. Both events
        // are consumed. Other key-downs go to onKeyDown, where F2 opens the member chooser.
        edit_text_layout.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                if (!TextUtils.isEmpty(edit_text_layout.getText().toString())) {
                    initVIP(edit_text_layout.getText().toString(), 1);
                    edit_text_layout.setText("");
                }
                return true;
            } else {
                return event.getAction() == KeyEvent.ACTION_DOWN && onKeyDown(keyCode, event);
            }
        });
    }

    /**
     * Wipes the prescription, the member and the goods. It is called after a successful park and
     * after a completed payment.
     */
    public void reload(){
        if (!first_into) {
            clearAllEdit();
            clearVip();
            clearGoods();
        }
    }

    /**
     * Empties the staff, the totals, the remark and both goods lists. The adapter is checked for
     * null because the adapter exists only once initView has run.
     */
    public void clearGoods(){
        mTcGID = null;
        mTcProportion = null;
        order_monery.setText("0.00");
        order_dis_monery.setText("0.00");
        order_goods_num.setText("0");
        order_integral.setText("0");

        input_all_tc.setText("");
        input_all_tc.setVisibility(View.GONE);

        saveGoodList.clear();
        et_order_remark.setText("");
        if (goodsAdapter != null) {
            goodsAdapter.getList().clear();
            goodsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Every field here follows the same pattern: a click opens GlassesGoodInputDialog with a
     * prompt, and the result is written back as String.valueOf(obj). No range check is made on the
     * value.
     */
    private void inputOnclick(){
        et_pt_right_zx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GlassesGoodInputDialog.glassesGoodInputDialog(getActivity(), "请输入右轴向", new InterfaceBack() {
                    @Override
                    public void onResponse(Object obj) {
                        et_pt_right_zx.setText(String.valueOf(obj));
                    }
                });
            }
        });
        et_pt_right_lj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GlassesGoodInputDialog.glassesGoodInputDialog(getActivity(), "请输入右棱镜", new InterfaceBack() {
                    @Override
                    public void onResponse(Object obj) {
                        et_pt_right_lj.setText(String.valueOf(obj));
                    }
                });
            }
        });
        et_pt_right_jd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GlassesGoodInputDialog.glassesGoodInputDialog(getActivity(), "请输入右基底", new InterfaceBack() {
                    @Override
                    public void onResponse(Object obj) {
                        et_pt_right_jd.setText(String.valueOf(obj));
                    }
                });
            }
        });
        et_pt_right_rysl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GlassesGoodInputDialog.glassesGoodInputDialog(getActivity(), "请输入右裸眼视力", new InterfaceBack() {
                    @Override
                    public void onResponse(Object obj) {
                        et_pt_right_rysl.setText(String.valueOf(obj));
                    }
                });
            }
        });
        et_pt_right_sljz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GlassesGoodInputDialog.glassesGoodInputDialog(getActivity(), "请输入右矫正视力", new InterfaceBack() {
                    @Override
                    public void onResponse(Object obj) {
                        et_pt_right_sljz.setText(String.valueOf(obj));
                    }
                });
            }
        });
        et_pt_right_xjg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GlassesGoodInputDialog.glassesGoodInputDialog(getActivity(), "请输入右下加光(ADD)", new InterfaceBack() {
                    @Override
                    public void onResponse(Object obj) {
                        et_pt_right_xjg.setText(String.valueOf(obj));
                    }
                });
            }
        });
        et_pt_right_tj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GlassesGoodInputDialog.glassesGoodInputDialog(getActivity(), "请输入右瞳距(PD)", new InterfaceBack() {
                    @Override
                    public void onResponse(Object obj) {
                        et_pt_right_tj.setText(String.valueOf(obj));
                    }
                });
            }
        });
        et_pt_left_zx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GlassesGoodInputDialog.glassesGoodInputDialog(getActivity(), "请输入左轴向", new InterfaceBack() {
                    @Override
                    public void onResponse(Object obj) {
                        et_pt_left_zx.setText(String.valueOf(obj));
                    }
                });
            }
        });
        et_pt_left_lj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GlassesGoodInputDialog.glassesGoodInputDialog(getActivity(), "请输入左棱镜", new InterfaceBack() {
                    @Override
                    public void onResponse(Object obj) {
                        et_pt_left_lj.setText(String.valueOf(obj));
                    }
                });
            }
        });
        et_pt_left_jd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GlassesGoodInputDialog.glassesGoodInputDialog(getActivity(), "请输入左基底", new InterfaceBack() {
                    @Override
                    public void onResponse(Object obj) {
                        et_pt_left_jd.setText(String.valueOf(obj));
                    }
                });
            }
        });
        et_pt_left_rysl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GlassesGoodInputDialog.glassesGoodInputDialog(getActivity(), "请输入左裸眼视力", new InterfaceBack() {
                    @Override
                    public void onResponse(Object obj) {
                        et_pt_left_rysl.setText(String.valueOf(obj));
                    }
                });
            }
        });
        et_pt_left_sljz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GlassesGoodInputDialog.glassesGoodInputDialog(getActivity(), "请输入左矫正视力", new InterfaceBack() {
                    @Override
                    public void onResponse(Object obj) {
                        et_pt_left_sljz.setText(String.valueOf(obj));
                    }
                });
            }
        });
        et_pt_left_xjg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GlassesGoodInputDialog.glassesGoodInputDialog(getActivity(), "请输入左下加光(ADD)", new InterfaceBack() {
                    @Override
                    public void onResponse(Object obj) {
                        et_pt_left_xjg.setText(String.valueOf(obj));
                    }
                });
            }
        });
        et_pt_left_tj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GlassesGoodInputDialog.glassesGoodInputDialog(getActivity(), "请输入左瞳距(PD)", new InterfaceBack() {
                    @Override
                    public void onResponse(Object obj) {
                        et_pt_left_tj.setText(String.valueOf(obj));
                    }
                });
            }
        });
        et_pt_jytj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GlassesGoodInputDialog.glassesGoodInputDialog(getActivity(), "请输入近用瞳距", new InterfaceBack() {
                    @Override
                    public void onResponse(Object obj) {
                        et_pt_jytj.setText(String.valueOf(obj));
                    }
                });
            }
        });
        et_pt_yytj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GlassesGoodInputDialog.glassesGoodInputDialog(getActivity(), "请输入远用瞳距", new InterfaceBack() {
                    @Override
                    public void onResponse(Object obj) {
                        et_pt_yytj.setText(String.valueOf(obj));
                    }
                });
            }
        });
        // Contact-lens panel fields, wired the same way as the frame fields above.
        et_yx_right_jf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GlassesGoodInputDialog.glassesGoodInputDialog(getActivity(), "请输入右基弧", new InterfaceBack() {
                    @Override
                    public void onResponse(Object obj) {
                        et_yx_right_jf.setText(String.valueOf(obj));
                    }
                });
            }
        });
        et_yx_right_jpjf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GlassesGoodInputDialog.glassesGoodInputDialog(getActivity(), "请输入右镜片基弧", new InterfaceBack() {
                    @Override
                    public void onResponse(Object obj) {
                        et_yx_right_jpjf.setText(String.valueOf(obj));
                    }
                });
            }
        });
        et_yx_right_spds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GlassesGoodInputDialog.glassesGoodInputDialog(getActivity(), "请输入右试片度数", new InterfaceBack() {
                    @Override
                    public void onResponse(Object obj) {
                        et_yx_right_spds.setText(String.valueOf(obj));
                    }
                });
            }
        });
        et_yx_right_spjf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GlassesGoodInputDialog.glassesGoodInputDialog(getActivity(), "请输入右试片基弧", new InterfaceBack() {
                    @Override
                    public void onResponse(Object obj) {
                        et_yx_right_spjf.setText(String.valueOf(obj));
                    }
                });
            }
        });
        et_yx_right_sljz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GlassesGoodInputDialog.glassesGoodInputDialog(getActivity(), "请输入右矫正视力", new InterfaceBack() {
                    @Override
                    public void onResponse(Object obj) {
                        et_yx_right_sljz.setText(String.valueOf(obj));
                    }
                });
            }
        });
        et_yx_right_zj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GlassesGoodInputDialog.glassesGoodInputDialog(getActivity(), "请输入右直径", new InterfaceBack() {
                    @Override
                    public void onResponse(Object obj) {
                        et_yx_right_zj.setText(String.valueOf(obj));
                    }
                });
            }
        });
        et_yx_right_zjds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GlassesGoodInputDialog.glassesGoodInputDialog(getActivity(), "请输入右追加度数", new InterfaceBack() {
                    @Override
                    public void onResponse(Object obj) {
                        et_yx_right_zjds.setText(String.valueOf(obj));
                    }
                });
            }
        });
        et_yx_right_tg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GlassesGoodInputDialog.glassesGoodInputDialog(getActivity(), "请输入右瞳高(mm)", new InterfaceBack() {
                    @Override
                    public void onResponse(Object obj) {
                        et_yx_right_tg.setText(String.valueOf(obj));
                    }
                });
            }
        });
        et_yx_left_jf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GlassesGoodInputDialog.glassesGoodInputDialog(getActivity(), "请输入左基弧", new InterfaceBack() {
                    @Override
                    public void onResponse(Object obj) {
                        et_yx_left_jf.setText(String.valueOf(obj));
                    }
                });
            }
        });
        et_yx_left_jpjf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GlassesGoodInputDialog.glassesGoodInputDialog(getActivity(), "请输入左镜片基弧", new InterfaceBack() {
                    @Override
                    public void onResponse(Object obj) {
                        et_yx_left_jpjf.setText(String.valueOf(obj));
                    }
                });
            }
        });
        et_yx_left_spds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GlassesGoodInputDialog.glassesGoodInputDialog(getActivity(), "请输入左试片度数", new InterfaceBack() {
                    @Override
                    public void onResponse(Object obj) {
                        et_yx_left_spds.setText(String.valueOf(obj));
                    }
                });
            }
        });
        et_yx_left_spjf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GlassesGoodInputDialog.glassesGoodInputDialog(getActivity(), "请输入左试片基弧", new InterfaceBack() {
                    @Override
                    public void onResponse(Object obj) {
                        et_yx_left_spjf.setText(String.valueOf(obj));
                    }
                });
            }
        });
        et_yx_left_sljz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GlassesGoodInputDialog.glassesGoodInputDialog(getActivity(), "请输入左矫正视力", new InterfaceBack() {
                    @Override
                    public void onResponse(Object obj) {
                        et_yx_left_sljz.setText(String.valueOf(obj));
                    }
                });
            }
        });
        et_yx_left_zj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GlassesGoodInputDialog.glassesGoodInputDialog(getActivity(), "请输入左直径", new InterfaceBack() {
                    @Override
                    public void onResponse(Object obj) {
                        et_yx_left_zj.setText(String.valueOf(obj));
                    }
                });
            }
        });
        et_yx_left_zjds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GlassesGoodInputDialog.glassesGoodInputDialog(getActivity(), "请输入左追加度数", new InterfaceBack() {
                    @Override
                    public void onResponse(Object obj) {
                        et_yx_left_zjds.setText(String.valueOf(obj));
                    }
                });
            }
        });
        et_yx_left_tg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GlassesGoodInputDialog.glassesGoodInputDialog(getActivity(), "请输入左瞳高(mm)", new InterfaceBack() {
                    @Override
                    public void onResponse(Object obj) {
                        et_yx_left_tg.setText(String.valueOf(obj));
                    }
                });
            }
        });
        et_yx_ztj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GlassesGoodInputDialog.glassesGoodInputDialog(getActivity(), "请输入总瞳距(mm)", new InterfaceBack() {
                    @Override
                    public void onResponse(Object obj) {
                        et_yx_ztj.setText(String.valueOf(obj));
                    }
                });
            }
        });

        // Fires on every checked change, including the setChecked calls in clearCommon and
        // selectOrder. Those callers set mGlassesType around the call so that the right panel is
        // cleared.
        rg_yj_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_pt_yj:
                        // Frame button. If the type was already frame, only the contact-lens
                        // fields are cleared. Coming from contact lens, both panels are cleared.
                        // Either way, the frame panel is shown afterward.
                        if ("框架眼镜".equals(mGlassesType)) {
                            clearYxEdit();
                        } else {
                            clearPjEdit();
                            clearYxEdit();
                        }
                        in_pt_glasses.setVisibility(View.VISIBLE);
                        in_yx_glasses.setVisibility(View.GONE);
                        mGlassesType = "框架眼镜";
                        break;
                    case R.id.rb_yx_yj:
                        // Contact-lens button, with the mirror rule. selectOrder sets the type to
                        // contact lens before calling setChecked, so only the frame fields are
                        // cleared before the record is filled in.
                        if ("隐形眼镜".equals(mGlassesType)) {
                            clearPjEdit();
                        } else {
                            clearPjEdit();
                            clearYxEdit();
                        }
                        in_pt_glasses.setVisibility(View.GONE);
                        in_yx_glasses.setVisibility(View.VISIBLE);
                        mGlassesType = "隐形眼镜";
                        break;
                }
            }
        });

        // Picks staff for the whole order. The current mTcGID is passed as the preselection, along
        // with the member's grade GID, or an empty string when there is no member.
        tv_select_staff.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                new StaffChooseNewDialog(getActivity(), null, null, mVipDetail == null ? "" : mVipDetail.getVG_GID(),
                        mTcGID, MyApplication.loginBean.getShopID(), 50, new InterfaceBack() {
                            @Override
                            public void onResponse(Object obj) {
                                List<EmplMsg> emplMsgs = (List<EmplMsg>) obj;
                                StringBuilder staff = new StringBuilder();

                                List<String> staffGIDs = new ArrayList<>();
                                List<String> staffProportions = new ArrayList<>();
                                // Keeps only the entries marked chosen. Their GIDs and proportions
                                // are added in the same order, so index i of both lists refers to
                                // the same person.
                                for (int i = 0; i < emplMsgs.size(); i++) {
                                    if (emplMsgs.get(i).isIschose()) {
                                        staffGIDs.add(emplMsgs.get(i).getGID());
                                        staffProportions.add(emplMsgs.get(i).getStaffProportion());
                                        if (i == (emplMsgs.size() - 1)) {
                                            staff.append(emplMsgs.get(i).getEM_Name());
                                        } else {
                                            staff.append(emplMsgs.get(i).getEM_Name() + "、");
                                        }
                                    }
                                }
                                // Replaces the order-level staff. updateLeftTc copies it onto the
                                // lines only when parking or paying.
                                mTcGID = staffGIDs;
                                mTcProportion = staffProportions;
                                input_all_tc.setText(emplMsgs.size() + "人");
                                input_all_tc.setVisibility(View.VISIBLE);

                            }

                            // On error the label is hidden, but mTcGID and mTcProportion keep
                            // their earlier values.
                            @Override
                            public void onErrorResponse(Object info) {
                                input_all_tc.setText("");
                                input_all_tc.setVisibility(View.GONE);
                            }
                        }).show();
            }
        });

        // With goods present, the order can be parked only after the prescription has been saved,
        // and after a confirmation.
        fl_guadan.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if(goodsAdapter.getList() != null && goodsAdapter.getList().size() > 0){
                    if (TextUtils.isEmpty(mYgGid)) {
                        ToastUtils.showLong("请录入并保存验光信息");
                    } else {
                        NoticeDialog.noticeDialog(getActivity(), "提示", "确认挂单?", 1, new InterfaceBack() {
                            @Override
                            public void onResponse(Object obj) {
                                toGuaDan();
                            }
                        });
                    }
                }else {
                    // With an empty goods list, the button lists parked orders instead. A chosen
                    // entry is restored by revokeOrder, and a null result does nothing.
                    new GalssesGuaDanDialog(getActivity(), new InterfaceBack() {
                        @Override
                        public void onResponse(Object obj) {
                            GlassesRevokeBean.DataBean dataBean = (GlassesRevokeBean.DataBean) obj;
                            if(dataBean != null){
                                revokeOrder(dataBean);
                            }
                        }
                    }).show();
                }
            }
        });
    }

    /**
     * Restores a parked order. The prescription is fetched asynchronously by order number, while
     * the goods lines are rebuilt right away from the parked detail. The restored lines go only
     * into the adapter list; saveGoodList picks them up the next time goods are chosen.
     */
    private void revokeOrder(GlassesRevokeBean.DataBean dataBean){
        // getYgOrder ends in selectOrder, which reloads the member by card with type 2, so the
        // prescription GID and number survive the member callback.
        getYgOrder(dataBean.getOP_GID());
        List<ShopMsg> restoredGoods = new ArrayList<>();
        if (dataBean.getViewGoodsDetail() != null && dataBean.getViewGoodsDetail().size() > 0) {
            // Order-level staff is taken from the first line only. Both comma lists are split the
            // same way, so "a,b" with "50,50" gives two aligned entries and the label "2人".
            if(!TextUtils.isEmpty(dataBean.getViewGoodsDetail().get(0).getGOD_EMGID())){
                mTcGID = Arrays.asList(dataBean.getViewGoodsDetail().get(0).getGOD_EMGID().split(","));
                mTcProportion = Arrays.asList(dataBean.getViewGoodsDetail().get(0).getGOD_Proportion().split(","));
                input_all_tc.setText(mTcGID.size() + "人");
                input_all_tc.setVisibility(View.VISIBLE);
            }else {
                input_all_tc.setText("");
                input_all_tc.setVisibility(View.GONE);
            }

            // Maps each parked detail to a ShopMsg. The parked original price becomes
            // PM_UnitPrice, and the parked unit price becomes JisuanPrice.
            for (GlassesRevokeBean.DataBean.ViewGoodsDetailBean viewGoodsDetailBean : dataBean.getViewGoodsDetail()) {
                ShopMsg goods = new ShopMsg();
                goods.setGID(viewGoodsDetailBean.getPM_GID());
                goods.setPT_ID(viewGoodsDetailBean.getPT_GID());
                goods.setSM_ID(viewGoodsDetailBean.getSM_GID());
                goods.setPT_Name(viewGoodsDetailBean.getPT_Name());

                goods.setPM_Code(viewGoodsDetailBean.getPM_Code());
                goods.setPM_Name(viewGoodsDetailBean.getPM_Name());
                goods.setPM_SimpleCode(viewGoodsDetailBean.getPM_SimpleCode());
                goods.setPM_Metering(viewGoodsDetailBean.getPM_Metering());
                goods.setPM_UnitPrice(viewGoodsDetailBean.getPM_OriginalPrice());

                goods.setPM_BigImg(viewGoodsDetailBean.getPM_Img());
                goods.setPM_Description(viewGoodsDetailBean.getPM_Description());
                goods.setPM_Modle(viewGoodsDetailBean.getPM_Modle());
                goods.setPM_Brand(viewGoodsDetailBean.getPM_Brand());
                goods.setPM_PurchasePrice(viewGoodsDetailBean.getPM_PurchasePrice());
                goods.setPM_IsService(viewGoodsDetailBean.getPM_IsService());

                // A line with no staff keeps the staff lists that ShopMsg starts with.
                if(!TextUtils.isEmpty(viewGoodsDetailBean.getGOD_EMGID())){
                    goods.setEM_GIDList(Arrays.asList(viewGoodsDetailBean.getGOD_EMGID().split(",")));
                    goods.setGOD_Proportion(Arrays.asList(viewGoodsDetailBean.getGOD_Proportion().split(",")));
                }

                // Quantity, discounted amount, original total and discount rate are copied as
                // parked, not recalculated.
                goods.setNum(viewGoodsDetailBean.getPM_Number());
                goods.setAllprice(viewGoodsDetailBean.getGOD_DiscountPrice());
                goods.setTotalPrice(viewGoodsDetailBean.getGOD_OriginalTotal());
                goods.setPD_Discount(viewGoodsDetailBean.getPM_Discount());
                goods.setJisuanPrice(viewGoodsDetailBean.getPM_UnitPrice());
                // A name starting with the prefix "赠-" marks the line as given. toGuaDan later
                // sends such lines with IsHandle 1.
                goods.setIsgive(!TextUtils.isEmpty(goods.getPM_Name()) && goods.getPM_Name().startsWith("赠-"));
                // Marking the line as changed makes jisuanDiscount keep the restored prices while
                // allDiscount is -1, so jisuanAllPrice only sums and applies points.
                goods.setIschanged(true);

                restoredGoods.add(goods);
            }
        }
        goodsAdapter.setParams(restoredGoods);
        goodsAdapter.notifyDataSetChanged();
        jisuanAllPrice(restoredGoods);
    }

    /**
     * Looks up a saved prescription by order number. A null data object is ignored, and no error
     * handler is set.
     */
    private void getYgOrder(String orderNo) {
        String url = HttpAPI.HttpAPIOfficial.GLASSES_YGORDER_BY_NO;
        RequestParams params = new RequestParams();
        params.put("OrderNO", orderNo);
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes response) {
                Type type = new TypeToken<GlassesYgReportBean.DataBean.DataListBean>() {
                }.getType();
                GlassesYgReportBean.DataBean.DataListBean dataBean = response.getData(type);
                if (dataBean != null) {
                    selectOrder(dataBean);
                }
            }
        });
    }

    /**
     * Parks the current order as JSON. mVipDetail must be set, because its card and GID are read
     * without a check; the park button reaches this only after goods exist, and goods can be
     * chosen only with a member.
     */
    private void toGuaDan(){
        // Copies the order-level staff onto every line first, so the parked lines carry it.
        updateLeftTc();
        GlassesGuaPostOrder post = new GlassesGuaPostOrder();
        post.setCO_Remark(et_order_remark.getText().toString());
        // Each park creates a new order code with the "SP" prefix. The total is sent as 0.0, and
        // OP_GID carries the prescription order number mYgOrder, not its GID.
        post.setCO_OrderCode(CreateOrder.createOrder("SP"));
        post.setCO_TotalPrice(0.0);
        post.setIsRepLenishment(false);
        post.setOP_GID(mYgOrder);
        post.setOrderTime(DateTimeUtil.getReallyTimeNow());
        post.setOrderType(1);
        post.setRL_GID("");
        post.setRWO_GID("");
        post.setVIP_Card(mVipDetail.getVCH_Card());
        post.setVIP_GID(mVipDetail.getGID());
        post.setIsStock(false);

        List<GlassesGuaPostOrder.GoodsBean> goodsBeans = new ArrayList<>();
        for (ShopMsg goods : goodsAdapter.getList()) {
            GlassesGuaPostOrder.GoodsBean bean = new GlassesGuaPostOrder.GoodsBean();
            bean.setEM_GIDList(goods.getEM_GIDList());
            bean.setGOD_Proportion(goods.getGOD_Proportion());
            bean.setPM_Discount(goods.getPD_Discount());
            bean.setPM_GID(goods.getGID());
            bean.setPM_Money(goods.getAllprice());
            bean.setPM_Number(goods.getNum());
            bean.setPM_UnitPrice(goods.getJisuanPrice());
            // IsHandle is 1 for given lines and 0 for all others.
            if(goods.isIsgive()){
                bean.setIsHandle(1);
            }else {
                bean.setIsHandle(0);
            }

            // A line with no stored description gets one built from its own price and activity
            // fields, with fixed placeholder values for the other fields. This keeps PM_Desc from
            // being empty.
            if(TextUtils.isEmpty(goods.getPM_Description())){
                GlassesPmDescBean glassesPmDescBean = new GlassesPmDescBean();
                glassesPmDescBean.setPT_GID(goods.getPT_ID());
                glassesPmDescBean.setPM_ActivePrice(-1.0);
                glassesPmDescBean.setPM_MemPrice(goods.getPM_MemPrice());
                glassesPmDescBean.setPM_GradePrice(-1.0);
                glassesPmDescBean.setPM_OldPrice(goods.getPM_UnitPrice());
                glassesPmDescBean.setPM_IsService(goods.getPM_IsService());
                glassesPmDescBean.setPM_IsDiscount(goods.getPM_IsDiscount());
                glassesPmDescBean.setPM_ActiveType(goods.getPM_ActiveType());
                glassesPmDescBean.setPM_EmployLimit(0);
                glassesPmDescBean.setLA_VG("");
                glassesPmDescBean.setPM_SpecialOfferMoney(goods.getPM_SpecialOfferMoney());
                glassesPmDescBean.setPM_SpecialOfferValue(goods.getPM_SpecialOfferValue());
                glassesPmDescBean.setPM_MinDisCountValue(goods.getPM_MinDisCountValue());
                glassesPmDescBean.setPM_FixedIntegralValue(goods.getPM_FixedIntegralValue());
                GlassesPmDescBean.PMVGRatioBean pmvgRatioBean = new GlassesPmDescBean.PMVGRatioBean();
                pmvgRatioBean.setPointRatio(0.0);
                pmvgRatioBean.setDisRatio(-1.0);
                pmvgRatioBean.setVG_GID("");
                glassesPmDescBean.setPM_VGRatio(pmvgRatioBean);
                bean.setPM_Desc(new Gson().toJson(glassesPmDescBean));
            }else {
                // A stored description is sent as it is.
                bean.setPM_Desc(goods.getPM_Description());
            }
            goodsBeans.add(bean);
        }
        post.setGoods(goodsBeans);


        String url = HttpAPI.HttpAPIOfficial.GLASSES_GUA_DAN;
        String param = new Gson().toJson(post);
        dialog.show();
        // Sends the JSON with the user-token header. A null token becomes an empty header value.
        OkHttpUtil.getDefault(this)
                .doPostAsync(
                        HttpInfo.Builder().setUrl(url)
                                .setRequestType(1)
                                .addHead("user-token", MyApplication.loginBean.getUM_Token() != null ? MyApplication.loginBean.getUM_Token() : "")
                                .setContentType("application/json")
                                .addParamJson(param)
                                .build()
                , new Callback() {
                    // Both callbacks dismiss the loading dialog first. A failure shows the
                    // library's detail text.
                    @Override
                    public void onFailure(HttpInfo info) throws IOException {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        ToastUtils.showLong(info.getRetDetail());
                    }

                    @Override
                    public void onSuccess(HttpInfo info) throws IOException {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        String json = info.getRetDetail();
                        Type type = new TypeToken<BaseRes>() {
                        }.getType();
                        // The body is parsed as BaseRes. Only a successful result clears the
                        // screen through reload; otherwise the server's message is shown and the
                        // order stays on screen.
                        BaseRes res = new Gson().fromJson(json, type);
                        if(res.isSuccess()){
                            reload();
                            ToastUtils.showLong("操作成功");
                        }else {
                            ToastUtils.showLong(res.getMsg());
                        }
                    }
                });
    }

    /**
     * Click dispatcher for the views listed here, bound by ButterKnife.
     */
    @OnClick({R.id.iv_add_member, R.id.li_search, R.id.select_left_pt_qj, R.id.select_left_pt_zj, R.id.select_left_yx_pjds,
            R.id.select_left_yx_ygds, R.id.select_right_pt_qj, R.id.select_right_pt_zj, R.id.select_right_yx_pjds,
            R.id.select_right_yx_ygds, R.id.select_servicer, R.id.select_yg_time, R.id.tv_pt_clear,
            R.id.tv_pt_save, R.id.tv_yx_clear, R.id.tv_yx_save, R.id.del_member, R.id.tv_select_goods, R.id.tv_yg_jl, R.id.fl_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Drops the member and the saved prescription, then clears the goods and every
            // prescription field.
            case R.id.del_member:
                mYgGid = "";
                mYgOrder = "";
                mVipDetail = null;
                vip_name.setText("-");
                vip_phone.setText("-");
                vip_age.setText("-");
                clearGoods();
                clearAllEdit();
                break;
            // Choosing goods needs a member. The chooser gets saveGoodList, the class list and the
            // model list; the model list may still be null.
            case R.id.tv_select_goods:
                if (mVipDetail == null) {
                    ToastUtils.showLong("请选择会员");
                } else {
                    new ChooseGlassesGoodDialog(getActivity(), saveGoodList, 0, MyApplication.mClassMsgList, allModelList, new InterfaceBack() {
                        @Override
                        public void onResponse(Object obj) {
                            if (obj != null) {
                                // The adapter list is copied into saveGoodList first, so quantity
                                // and price edits made in the rows are kept in the merge.
                                saveGoodList.clear();
                                saveGoodList.addAll(goodsAdapter.getList());
                                List<ShopMsg> chosen = (List<ShopMsg>) obj;
                                if (saveGoodList != null) {
                                    if (saveGoodList.size() > 0) {
                                        // Merge rule: a line with PM_IsService 1 is always added
                                        // as a new line. For any other line, a matching GID raises
                                        // the existing quantity by 1, whatever the chosen
                                        // quantity; otherwise the line is appended. For example,
                                        // [A×2] plus the chosen items [A, B] gives [A×3, B].
                                        for (ShopMsg item : chosen) {
                                            if (item.getPM_IsService() == 1) {
                                                saveGoodList.add(item);
                                            } else {
                                                for (int m = 0; m < saveGoodList.size(); m++) {
                                                    if (item.getGID().equals(saveGoodList.get(m).getGID())) {
                                                        double newNum = saveGoodList.get(m).getNum() + 1;
                                                        saveGoodList.get(m).setNum(newNum);
                                                        break;
                                                    } else if (m == saveGoodList.size() - 1) {
                                                        saveGoodList.add(item);
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // With an empty list, the chosen items are added as they
                                        // are, duplicates included.
                                        saveGoodList.addAll(chosen);
                                    }

                                }
                                // Pricing runs before setParams. The objects are the same, so the
                                // adapter shows the new values.
                                jisuanAllPrice(saveGoodList);
                                goodsAdapter.setParams(saveGoodList);
                                goodsAdapter.notifyDataSetChanged();
                            }
                        }
                    }).show();
                }
                break;
            // Opens the prescription history for the current member, which may be null.
            case R.id.tv_yg_jl:
                glassessReportFragment.show(mfg, R.id.subsidiary_fragment);
                glassessReportFragment.setData(mVipDetail);
                break;
            // Opens the member form empty, for adding a member.
            case R.id.iv_add_member:
                addOrEditMemberFragment.show(mfg, R.id.subsidiary_fragment);
                addOrEditMemberFragment.setData(null);
                break;
            // The box is cleared right after the lookup starts, and initVIPFuzzy has already
            // received the typed text.
            case R.id.li_search:

                searchVipMember();
                edit_text_layout.setText("");

                break;
            // Each picker below gets the current value as its preselection and writes the chosen
            // value to both the m* field and the label. A null result leaves both unchanged.
            case R.id.select_left_pt_qj:
                SelectCommonDialog leftPtQjDialog = new SelectCommonDialog(getActivity(), "选择左眼球镜", mPtLqj, lGlassesQj, new InterfaceBack() {
                    @Override
                    public void onResponse(Object obj) {
                        SelectValueKeyValue selectValue = (SelectValueKeyValue) obj;
                        if (selectValue != null) {
                            mPtLqj = selectValue.getValue();
                            select_left_pt_qj.setText(mPtLqj);
                        }
                    }
                });
                leftPtQjDialog.show();
                break;
            case R.id.select_left_pt_zj:
                SelectCommonDialog leftPtZjDialog = new SelectCommonDialog(getActivity(), "选择左眼柱镜", mPtLzj, glassesZj, new InterfaceBack() {
                    @Override
                    public void onResponse(Object obj) {
                        SelectValueKeyValue selectValue = (SelectValueKeyValue) obj;
                        if (selectValue != null) {
                            mPtLzj = selectValue.getValue();
                            select_left_pt_zj.setText(mPtLzj);
                        }
                    }
                });
                leftPtZjDialog.show();
                break;
            // The contact-lens pjds pickers reuse the per-eye lists of the frame qj pickers, and
            // the ygds pickers reuse glassesZj.
            case R.id.select_left_yx_pjds:
                SelectCommonDialog leftYxPjdsDialog = new SelectCommonDialog(getActivity(), "选择左眼配镜度数", mYxLpjds, lGlassesQj, new InterfaceBack() {
                    @Override
                    public void onResponse(Object obj) {
                        SelectValueKeyValue selectValue = (SelectValueKeyValue) obj;
                        if (selectValue != null) {
                            mYxLpjds = selectValue.getValue();
                            select_left_yx_pjds.setText(mYxLpjds);
                        }
                    }
                });
                leftYxPjdsDialog.show();
                break;
            case R.id.select_left_yx_ygds:
                SelectCommonDialog leftYxYgdsDialog = new SelectCommonDialog(getActivity(), "选择左眼验光度数", mYxLygds, glassesZj, new InterfaceBack() {
                    @Override
                    public void onResponse(Object obj) {
                        SelectValueKeyValue selectValue = (SelectValueKeyValue) obj;
                        if (selectValue != null) {
                            mYxLygds = selectValue.getValue();
                            select_left_yx_ygds.setText(mYxLygds);
                        }
                    }
                });
                leftYxYgdsDialog.show();
                break;
            case R.id.select_right_pt_qj:
                SelectCommonDialog rightPtQjDialog = new SelectCommonDialog(getActivity(), "选择右眼球镜", mPtRqj, rGlassesQj, new InterfaceBack() {
                    @Override
                    public void onResponse(Object obj) {
                        SelectValueKeyValue selectValue = (SelectValueKeyValue) obj;
                        if (selectValue != null) {
                            mPtRqj = selectValue.getValue();
                            select_right_pt_qj.setText(mPtRqj);
                        }
                    }
                });
                rightPtQjDialog.show();
                break;
            case R.id.select_right_pt_zj:
                SelectCommonDialog rightPtZjDialog = new SelectCommonDialog(getActivity(), "选择右眼柱镜", mPtRzj, glassesZj, new InterfaceBack() {
                    @Override
                    public void onResponse(Object obj) {
                        SelectValueKeyValue selectValue = (SelectValueKeyValue) obj;
                        if (selectValue != null) {
                            mPtRzj = selectValue.getValue();
                            select_right_pt_zj.setText(mPtRzj);
                        }
                    }
                });
                rightPtZjDialog.show();
                break;
            case R.id.select_right_yx_pjds:
                SelectCommonDialog rightYxPjdsDialog = new SelectCommonDialog(getActivity(), "选择右眼配镜度数", mYxRpjds, rGlassesQj, new InterfaceBack() {
                    @Override
                    public void onResponse(Object obj) {
                        SelectValueKeyValue selectValue = (SelectValueKeyValue) obj;
                        if (selectValue != null) {
                            mYxRpjds = selectValue.getValue();
                            select_right_yx_pjds.setText(mYxRpjds);
                        }
                    }
                });
                rightYxPjdsDialog.show();
                break;
            case R.id.select_right_yx_ygds:
                SelectCommonDialog rightYxYgdsDialog = new SelectCommonDialog(getActivity(), "选择右眼验光度数", mYxRygds, glassesZj, new InterfaceBack() {
                    @Override
                    public void onResponse(Object obj) {
                        SelectValueKeyValue selectValue = (SelectValueKeyValue) obj;
                        if (selectValue != null) {
                            mYxRygds = selectValue.getValue();
                            select_right_yx_ygds.setText(mYxRygds);
                        }
                    }
                });
                rightYxYgdsDialog.show();
                break;
            // Only the optometrist's name is kept. saveOrder sends the label text, not a GID.
            case R.id.select_servicer:
                SelectCommonDialog servicerDialog = new SelectCommonDialog(getActivity(), "选择验光师", mService, glassesServices, new InterfaceBack() {
                    @Override
                    public void onResponse(Object obj) {
                        SelectValueKeyValue selectValue = (SelectValueKeyValue) obj;
                        if (selectValue != null) {
                            mService = selectValue.getValue();
                            select_servicer.setText(mService);
                        }
                    }
                });
                servicerDialog.show();
                break;
            // A new picker is built for each click so that its dialog settings are applied fresh.
            case R.id.select_yg_time:
                initTimePicker();
                pvTime.show(select_yg_time);
                break;
            // Both clear buttons also forget the saved prescription, so the next save adds a new
            // record.
            case R.id.tv_pt_clear:
                clearAllEdit();
                break;
            // Both save buttons need a member. saveOrder decides between adding and editing from
            // mYgGid.
            case R.id.tv_pt_save:
                if (mVipDetail == null) {
                    ToastUtils.showLong("请选择会员");
                } else {
                    saveOrder();
                }
                break;
            case R.id.tv_yx_clear:
                clearAllEdit();
                break;
            case R.id.tv_yx_save:
                if (mVipDetail == null) {
                    ToastUtils.showLong("请选择会员");
                } else {
                    saveOrder();
                }
                break;
            // Submitting needs a member, a saved prescription and at least one goods line, checked
            // in that order.
            case R.id.fl_submit:
                if (mVipDetail == null) {
                    ToastUtils.showLong("请选择会员");
                } else {

                    if (TextUtils.isEmpty(mYgGid)) {
                        ToastUtils.showLong("请录入并保存验光信息");
                    } else {
                        if (goodsAdapter.getList() == null || goodsAdapter.getList().size() <= 0) {
                            ToastUtils.showLong("订单中不包含任何商品信息，不能提交订单");
                            return;
                        } else {
                            // Copies the order-level staff onto the lines before the list goes to
                            // the payment dialog.
                            updateLeftTc();
                            toJieSuan(goodsAdapter.getList(), PayDialog.OrderType.SPXF);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Applies the order-level staff to every line only when some staff is chosen. Each line's
     * combo children lose their own staff and names, so only the line-level assignment counts.
     * With no staff chosen, lines keep their own staff.
     */
    private void updateLeftTc(){
        if(mTcGID != null && mTcGID.size() > 0){
            for (ShopMsg shopMsg : goodsAdapter.getList()) {
                shopMsg.setEM_GIDList(mTcGID);
                shopMsg.setGOD_Proportion(mTcProportion);

                if(shopMsg.getTcGoods() != null){
                    for (ShopMsg comboProductInfoBean : shopMsg.getTcGoods()) {
                        if(comboProductInfoBean.getEM_GIDList() != null) comboProductInfoBean.getEM_GIDList().clear();
                        if(comboProductInfoBean.getGOD_Proportion() != null) comboProductInfoBean.getGOD_Proportion().clear();

                        comboProductInfoBean.setEM_NameList("");
                    }
                }
            }
        }
    }

    /**
     * Besides clearing both panels, this forgets the saved prescription. clearCommon then issues a
     * fresh number and time.
     */
    public void clearAllEdit(){
        mYgGid = "";
        mYgOrder = "";
        clearCommon();
        clearPjEdit();
        clearYxEdit();
    }

    /**
     * Reprices every line and refreshes the four totals. jisuanDiscount first sets each line's
     * discount rate, calculation price, Allprice and TotalPrice; the points per unit are then set
     * below.
     */
    public void jisuanAllPrice(List<ShopMsg> list) {
        double money = 0, total = 0, point = 0, number = 0;

        for (ShopMsg shopMsg : list) {
            jisuanDiscount(shopMsg);

            // Without a member, points are not recalculated and each line keeps its earlier
            // EachPoint.
            if (mVipDetail != null) {
                // For PM_IsPoint 0 or 3 the line earns no points. For 2 it earns the fixed
                // PM_FixedIntegralValue per unit. For 1 the result depends on the member's grade.
                if (shopMsg.getPM_IsPoint() == 0 || shopMsg.getPM_IsPoint() == 3) {
                    shopMsg.setEachPoint(0);
                } else if (shopMsg.getPM_IsPoint() == 2) {
                    shopMsg.setEachPoint(shopMsg.getPM_FixedIntegralValue());
                } else if (shopMsg.getPM_IsPoint() == 1) {
                    // With the grade's integral flag at 0 the line earns nothing. With the flag at
                    // 1, the grade entry whose PT_GID matches the line's PT_ID supplies the
                    // divisor VS_CMoney. A divisor of 0 leaves the points unchanged.
                    if (mVipDetail.getVG_IsIntegral() == 0) {
                        shopMsg.setEachPoint(0);
                    } else if (mVipDetail.getVG_IsIntegral() == 1) {
                        if (null != mVipDetail.getVGInfo()) {
                            for (int i = 0; i < mVipDetail.getVGInfo().size(); i++) {
                                if (mVipDetail.getVGInfo().get(i).getPT_GID().equals(shopMsg.getPT_ID())) {
                                    double Xishu = mVipDetail.getVGInfo().get(i).getVS_CMoney();
                                    if (Xishu != 0) {
                                        if (!TextUtils.isEmpty(shopMsg.getPM_MemPrice())) {
                                            double VipPrice = Double.parseDouble(shopMsg.getPM_MemPrice());
                                            // The cheaper of the member price and JisuanPrice ×
                                            // PD_Discount is divided by the divisor. For example,
                                            // 200 × 0.9 = 180 against a member price of 150 uses
                                            // 150, and with a divisor of 10 gives 15 points per
                                            // unit, or 30 for 2 units.
                                            if (VipPrice < shopMsg.getJisuanPrice() * shopMsg.getPD_Discount()) {
                                                shopMsg.setEachPoint(VipPrice / Xishu);
                                            } else {
                                                shopMsg.setEachPoint(shopMsg.getJisuanPrice() * shopMsg.getPD_Discount() / Xishu);
                                            }
                                        } else {
                                            shopMsg.setEachPoint(shopMsg.getJisuanPrice() * shopMsg.getPD_Discount() / Xishu);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Adds Allprice into the discounted total, TotalPrice into the original total, and
            // points times quantity into the order's points.
            money += shopMsg.getAllprice();
            total += shopMsg.getTotalPrice();
            point += (shopMsg.getEachPoint() * shopMsg.getNum());
            number += shopMsg.getNum();
        }
        if (!PreferenceHelper.readBoolean(getContext(), "yunshangpu", "vip", false)) {
            mPoint = 0;
        }

        mPoint = Double.parseDouble(StringUtil.twoNum(point + ""));
        allmoney = StringUtil.twoNum(money + "");
        totalMoney = StringUtil.twoNum(total + "");

        // order_monery shows the original total and order_dis_monery the discounted one. For
        // example, lines (2 × 100 at 0.9) and (1 × 50) give 250.00 and 230.00.
        order_monery.setText("" + totalMoney);
        order_dis_monery.setText("" + allmoney);
        order_goods_num.setText(Decima2KeeplUtil.stringToDecimalNew(number + ""));
        order_integral.setText("" + StringUtil.twoNum(mPoint + ""));

        goodsAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the PD_Discount of the last grade entry whose PT_GID equals the goods class. It
     * returns 0 for a null list, an empty class or no match, and jisuanDiscount's member step
     * treats 0 as "no grade discount".
     */
    private double obtainVipPD_Discount1(String goodClass, String vipGradeId, List<VipInfoMsg.VGInfoBean> data) {
        double discount = 0;
        if (data != null && !TextUtils.isEmpty(goodClass)) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i) != null && TextUtils.equals(goodClass, data.get(i).getPT_GID())) {
                    discount = data.get(i).getPD_Discount();
                }
            }
        }
        return discount;
    }

    /**
     * Applies the same per-unit points rule as the loop in jisuanAllPrice to a single line. It
     * leaves points unchanged without a member or without a matching grade entry with a non-zero
     * divisor.
     */
    private void jisuanPoint(ShopMsg shopMsg){
        if (mVipDetail != null) {
            if (shopMsg.getPM_IsPoint() == 0 || shopMsg.getPM_IsPoint() == 3) {
                shopMsg.setEachPoint(0);
            } else if (shopMsg.getPM_IsPoint() == 2) {
                shopMsg.setEachPoint(shopMsg.getPM_FixedIntegralValue());
            } else if (shopMsg.getPM_IsPoint() == 1) {
                if (mVipDetail.getVG_IsIntegral() == 0) {
                    shopMsg.setEachPoint(0);
                } else if (mVipDetail.getVG_IsIntegral() == 1) {
                    if (null!=mVipDetail.getVGInfo()){
                        for (int i1 = 0; i1 < mVipDetail.getVGInfo().size(); i1++) {
                            if (mVipDetail.getVGInfo().get(i1).getPT_GID().equals(shopMsg.getPT_ID())) {
                                double Xishu = mVipDetail.getVGInfo().get(i1).getVS_CMoney();
                                if (Xishu != 0) {
                                    if (!TextUtils.isEmpty(shopMsg.getPM_MemPrice())) {
                                        double VipPrice = Double.parseDouble(shopMsg.getPM_MemPrice());
                                        if (VipPrice < shopMsg.getJisuanPrice() * shopMsg.getPD_Discount()) {
                                            shopMsg.setEachPoint(VipPrice / Xishu);
                                        } else {
                                            shopMsg.setEachPoint(shopMsg.getJisuanPrice() * shopMsg.getPD_Discount() / Xishu);
                                        }
                                    } else {
                                        shopMsg.setEachPoint(shopMsg.getJisuanPrice() * shopMsg.getPD_Discount() / Xishu);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets a line's discount rate (PD_Discount), its calculation price (JisuanPrice) and its
     * member-discount flag. From these it derives Allprice as JisuanPrice × Num × PD_Discount and
     * TotalPrice as PM_UnitPrice × Num.
     */
    private void jisuanDiscount(ShopMsg Data) {
        // Member pricing starts from the stored preference flag and is forced on whenever a member
        // is set.
        boolean ifvip = PreferenceHelper.readBoolean(getContext(), "yunshangpu", "vip", false);
        // Refreshes mPD_Discount for this line's class from the member's grade. Without a member,
        // the value left by the previous line stays in place.
        if (mVipDetail != null) {
            mPD_Discount = obtainVipPD_Discount1(Data.getPT_ID(), mVipDetail.getVG_GID(), mVipDetail.getVGInfo());
            ifvip = true;
        }

        // Unchanged lines are priced by the rules below. A line the user has edited keeps its
        // values, unless a whole-order discount is set.
        if (!Data.isIschanged()) {

            // Activity rules apply only when PM_IsDiscount is "1". Otherwise the line takes the
            // member price when member pricing is on and a member price exists, and its unit price
            // in every other case.
            if (NullUtils.noNullHandle(Data.getPM_IsDiscount()).toString().equals("1")) {
                if (!TextUtils.isEmpty(Data.getPM_ActiveType())) {
                    double MSpecialOfferValue = Data.getPM_SpecialOfferValue();
                    // The type is parsed as a double and then truncated, so "10.0" gives 10. A
                    // value that is not a number throws NumberFormatException. A type other than
                    // 0, 10, 11, 20 or 21 matches no case, so the line keeps its previous rate and
                    // price, and only Allprice and TotalPrice are recomputed.
                    int activeType = (int) Double.parseDouble(Data.getPM_ActiveType());
                    // services always follow the plain special-offer rules of type 0
                    switch (Data.getPM_IsService() == 1 ? 0 : activeType) {
                        // Type 0 tries three things in order. First a fixed special price, e.g. 80
                        // against a unit price of 100 gives a rate of 0.8. Then a special rate,
                        // raised to the minimum discount if it is lower. Then the member step.
                        case 0:
                            if (Data.getPM_SpecialOfferMoney() != -1) {
                                Data.setPD_Discount(Data.getPM_SpecialOfferMoney() / Data.getPM_UnitPrice());
                                Data.setHasvipDiscount(false);
                                Data.setJisuanPrice(Data.getPM_UnitPrice());
                            } else if (Data.getPM_SpecialOfferValue() > 0) {
                                if (Data.getPM_SpecialOfferValue() > Data.getPM_MinDisCountValue()) {
                                    Data.setPD_Discount(Data.getPM_SpecialOfferValue());
                                    Data.setHasvipDiscount(false);
                                    Data.setJisuanPrice(Data.getPM_UnitPrice());
                                } else {
                                    Data.setPD_Discount(Data.getPM_MinDisCountValue());
                                    Data.setHasvipDiscount(false);
                                    Data.setJisuanPrice(Data.getPM_UnitPrice());
                                }
                            } else if (ifvip) {
                                // Member step, repeated in each case: a non-empty member price
                                // becomes JisuanPrice at rate 1. Otherwise a grade discount above
                                // 0 (skipped when PM_IsService is 4) gives the grade percentage as
                                // a rate, floored at PM_MinDisCountValue. With neither, the rate
                                // is 1.
                                if (!TextUtils.isEmpty(Data.getPM_MemPrice())) {
                                    Data.setPD_Discount(1);
                                    Data.setHasvipDiscount(true);
                                    Data.setJisuanPrice(Double.parseDouble(Data.getPM_MemPrice()));
                                } else {
                                    if (mPD_Discount > 0 && Data.getPM_IsService() != 4) {
                                        if (CommonUtils.div(mPD_Discount, 100, 2) > Data.getPM_MinDisCountValue()) {
                                            Data.setPD_Discount(CommonUtils.div(mPD_Discount, 100, 2));
                                            Data.setHasvipDiscount(true);
                                            Data.setJisuanPrice(Data.getPM_UnitPrice());
                                        } else {
                                            Data.setPD_Discount(Data.getPM_MinDisCountValue());
                                            Data.setHasvipDiscount(true);
                                            Data.setJisuanPrice(Data.getPM_UnitPrice());
                                        }
                                    } else {
                                        Data.setPD_Discount(1);
                                        Data.setHasvipDiscount(false);
                                        Data.setJisuanPrice(Data.getPM_UnitPrice());
                                    }
                                }
                            } else {
                                Data.setPD_Discount(1);
                                Data.setHasvipDiscount(false);
                                Data.setJisuanPrice(Data.getPM_UnitPrice());
                            }
                            break;
                        // Type 10 has the fixed special price and the member step, but no
                        // special-rate step.
                        case 10:
                            if (Data.getPM_SpecialOfferMoney() != -1) {
                                Data.setPD_Discount(Data.getPM_SpecialOfferMoney() / Data.getPM_UnitPrice());
                                Data.setHasvipDiscount(false);
                                Data.setJisuanPrice(Data.getPM_UnitPrice());
                            } else if (ifvip) {
                                if (!TextUtils.isEmpty(Data.getPM_MemPrice())) {
                                    Data.setPD_Discount(1);
                                    Data.setHasvipDiscount(true);
                                    Data.setJisuanPrice(Double.parseDouble(Data.getPM_MemPrice()));
                                } else {
                                    if (mPD_Discount > 0 && Data.getPM_IsService() != 4) {
                                        if (CommonUtils.div(mPD_Discount, 100, 2) > Data.getPM_MinDisCountValue()) {
                                            Data.setPD_Discount(CommonUtils.div(mPD_Discount, 100, 2));
                                            Data.setHasvipDiscount(true);
                                            Data.setJisuanPrice(Data.getPM_UnitPrice());
                                        } else {
                                            Data.setPD_Discount(Data.getPM_MinDisCountValue());
                                            Data.setHasvipDiscount(true);
                                            Data.setJisuanPrice(Data.getPM_UnitPrice());
                                        }
                                    } else {
                                        Data.setPD_Discount(1);
                                        Data.setHasvipDiscount(false);
                                        Data.setJisuanPrice(Data.getPM_UnitPrice());
                                    }
                                }
                            } else {
                                Data.setPD_Discount(1);
                                Data.setHasvipDiscount(false);
                                Data.setJisuanPrice(Data.getPM_UnitPrice());
                            }
                            break;
                        // Type 11 uses the special rate only when it lies strictly between 0 and
                        // 1, floored at the minimum discount. Otherwise it takes the member step.
                        case 11:
                            if (MSpecialOfferValue > 0 && MSpecialOfferValue < 1) {

                                if (Data.getPM_SpecialOfferValue() > Data.getPM_MinDisCountValue()) {
                                    Data.setPD_Discount(Data.getPM_SpecialOfferValue());
                                    Data.setHasvipDiscount(false);
                                    Data.setJisuanPrice(Data.getPM_UnitPrice());
                                } else {
                                    Data.setPD_Discount(Data.getPM_MinDisCountValue());
                                    Data.setHasvipDiscount(false);
                                    Data.setJisuanPrice(Data.getPM_UnitPrice());
                                }

                            } else if (ifvip) {
                                if (!TextUtils.isEmpty(Data.getPM_MemPrice())) {
                                    Data.setPD_Discount(1);
                                    Data.setHasvipDiscount(true);
                                    Data.setJisuanPrice(Double.parseDouble(Data.getPM_MemPrice()));
                                } else {
                                    if (mPD_Discount > 0 && Data.getPM_IsService() != 4) {
                                        if (CommonUtils.div(mPD_Discount, 100, 2) > Data.getPM_MinDisCountValue()) {
                                            Data.setPD_Discount(CommonUtils.div(mPD_Discount, 100, 2));
                                            Data.setHasvipDiscount(true);
                                            Data.setJisuanPrice(Data.getPM_UnitPrice());
                                        } else {
                                            Data.setPD_Discount(Data.getPM_MinDisCountValue());
                                            Data.setHasvipDiscount(true);
                                            Data.setJisuanPrice(Data.getPM_UnitPrice());
                                        }
                                    } else {
                                        Data.setPD_Discount(1);
                                        Data.setHasvipDiscount(false);
                                        Data.setJisuanPrice(Data.getPM_UnitPrice());
                                    }
                                }
                            } else {
                                Data.setPD_Discount(1);
                                Data.setHasvipDiscount(false);
                                Data.setJisuanPrice(Data.getPM_UnitPrice());
                            }
                            break;
                        // Type 20 prices half the units, rounded down, at the fixed special price.
                        // The rate is the blended amount divided by the full amount. For example,
                        // 3 units at 100 with a special price of 60: 1 × 60 + 2 × 100 = 260
                        // against 300, a rate of about 0.8667.
                        case 20:

                            if (Data.getPM_SpecialOfferMoney() != -1) {
                                double total = CommonUtils.multiply(Data.getNum(), Data.getPM_UnitPrice());

                                int No = (int) (Data.getNum() / 2);
                                double moneyFullDis = CommonUtils.multiply(No, Data.getPM_SpecialOfferMoney());
                                moneyFullDis += CommonUtils.multiply(Data.getNum() - No, Data.getPM_UnitPrice());

                                Data.setPD_Discount(moneyFullDis / total);
                                Data.setHasvipDiscount(false);
                                Data.setJisuanPrice(Data.getPM_UnitPrice());
                            } else if (ifvip) {
                                if (!TextUtils.isEmpty(Data.getPM_MemPrice())) {
                                    Data.setPD_Discount(1);
                                    Data.setHasvipDiscount(true);
                                    Data.setJisuanPrice(Double.parseDouble(Data.getPM_MemPrice()));
                                } else {
                                    if (mPD_Discount > 0 && Data.getPM_IsService() != 4) {
                                        if (CommonUtils.div(mPD_Discount, 100, 2) > Data.getPM_MinDisCountValue()) {
                                            Data.setPD_Discount(CommonUtils.div(mPD_Discount, 100, 2));
                                            Data.setHasvipDiscount(true);
                                            Data.setJisuanPrice(Data.getPM_UnitPrice());
                                        } else {
                                            Data.setPD_Discount(Data.getPM_MinDisCountValue());
                                            Data.setHasvipDiscount(true);
                                            Data.setJisuanPrice(Data.getPM_UnitPrice());
                                        }
                                    } else {
                                        Data.setPD_Discount(1);
                                        Data.setHasvipDiscount(false);
                                        Data.setJisuanPrice(Data.getPM_UnitPrice());
                                    }
                                }
                            } else {
                                Data.setPD_Discount(1);
                                Data.setHasvipDiscount(false);
                                Data.setJisuanPrice(Data.getPM_UnitPrice());
                            }
                            break;
                        // Type 21 is the rate version of type 20. For example, 2 units at 100 with
                        // a rate of 0.5: 50 + 100 = 150 against 200, a rate of 0.75. A rate at or
                        // below the minimum discount is replaced by that minimum before blending.
                        case 21:
                            if (MSpecialOfferValue > 0 && MSpecialOfferValue < 1) {
                                double total = CommonUtils.multiply(Data.getNum(), Data.getPM_UnitPrice());

                                int No = (int) (Data.getNum() / 2);
                                double moneyFullDis = CommonUtils.multiply(No, CommonUtils.multiply(Data.getPM_UnitPrice(), Data.getPM_SpecialOfferValue()));
                                moneyFullDis += CommonUtils.multiply(Data.getNum() - No, Data.getPM_UnitPrice());

                                if (Data.getPM_SpecialOfferValue() > Data.getPM_MinDisCountValue()) {
                                    Data.setPD_Discount(moneyFullDis / total);
                                    Data.setHasvipDiscount(false);
                                    Data.setJisuanPrice(Data.getPM_UnitPrice());
                                } else {
                                    double minStandardMoney = CommonUtils.multiply(No, CommonUtils.multiply(Data.getPM_UnitPrice(), Data.getPM_MinDisCountValue()));
                                    minStandardMoney += CommonUtils.multiply(Data.getNum() - No, Data.getPM_UnitPrice());

                                    Data.setPD_Discount(minStandardMoney / total);
                                    Data.setHasvipDiscount(false);
                                    Data.setJisuanPrice(Data.getPM_UnitPrice());
                                }
                            } else if (ifvip) {
                                if (!TextUtils.isEmpty(Data.getPM_MemPrice())) {
                                    Data.setPD_Discount(1);
                                    Data.setHasvipDiscount(true);
                                    Data.setJisuanPrice(Double.parseDouble(Data.getPM_MemPrice()));
                                } else {
                                    if (mPD_Discount > 0 && Data.getPM_IsService() != 4) {
                                        if (CommonUtils.div(mPD_Discount, 100, 2) > Data.getPM_MinDisCountValue()) {
                                            Data.setPD_Discount(CommonUtils.div(mPD_Discount, 100, 2));
                                            Data.setHasvipDiscount(true);
                                            Data.setJisuanPrice(Data.getPM_UnitPrice());
                                        } else {
                                            Data.setPD_Discount(Data.getPM_MinDisCountValue());
                                            Data.setHasvipDiscount(true);
                                            Data.setJisuanPrice(Data.getPM_UnitPrice());
                                        }
                                    } else {
                                        Data.setPD_Discount(1);
                                        Data.setHasvipDiscount(false);
                                        Data.setJisuanPrice(Data.getPM_UnitPrice());
                                    }
                                }
                            } else {
                                Data.setPD_Discount(1);
                                Data.setHasvipDiscount(false);
                                Data.setJisuanPrice(Data.getPM_UnitPrice());
                            }
                            break;
                    }
                } else {
                    // Discount flag "1" with an empty activity type follows the same three steps
                    // as type 0.
                    if (Data.getPM_SpecialOfferMoney() != -1) {
                        Data.setPD_Discount(Data.getPM_SpecialOfferMoney() / Data.getPM_UnitPrice());
                        Data.setHasvipDiscount(false);
                        Data.setJisuanPrice(Data.getPM_UnitPrice());
                    } else if (Data.getPM_SpecialOfferValue() > 0) {
                        if (Data.getPM_SpecialOfferValue() > Data.getPM_MinDisCountValue()) {
                            Data.setPD_Discount(Data.getPM_SpecialOfferValue());
                            Data.setHasvipDiscount(false);
                            Data.setJisuanPrice(Data.getPM_UnitPrice());
                        } else {
                            Data.setPD_Discount(Data.getPM_MinDisCountValue());
                            Data.setHasvipDiscount(false);
                            Data.setJisuanPrice(Data.getPM_UnitPrice());
                        }
                    } else if (ifvip) {
                        if (!TextUtils.isEmpty(Data.getPM_MemPrice())) {
                            Data.setPD_Discount(1);
                            Data.setHasvipDiscount(true);
                            Data.setJisuanPrice(Double.parseDouble(Data.getPM_MemPrice()));
                        } else {
                            if (mPD_Discount > 0 && Data.getPM_IsService() != 4) {
                                if (CommonUtils.div(mPD_Discount, 100, 2) > Data.getPM_MinDisCountValue()) {
                                    Data.setPD_Discount(CommonUtils.div(mPD_Discount, 100, 2));
                                    Data.setHasvipDiscount(true);
                                    Data.setJisuanPrice(Data.getPM_UnitPrice());
                                } else {
                                    Data.setPD_Discount(Data.getPM_MinDisCountValue());
                                    Data.setHasvipDiscount(true);
                                    Data.setJisuanPrice(Data.getPM_UnitPrice());
                                }
                            } else {
                                Data.setPD_Discount(1);
                                Data.setHasvipDiscount(false);
                                Data.setJisuanPrice(Data.getPM_UnitPrice());
                            }
                        }

                    } else {
                        Data.setPD_Discount(1);
                        Data.setHasvipDiscount(false);
                        Data.setJisuanPrice(Data.getPM_UnitPrice());
                    }
                }
            } else {
                if (ifvip && !NullUtils.noNullHandle(Data.getPM_MemPrice()).toString().equals("")) {
                    Data.setPD_Discount(1);
                    Data.setHasvipDiscount(true);
                    Data.setJisuanPrice(Double.parseDouble(Data.getPM_MemPrice()));
                } else {
                    Data.setPD_Discount(1);
                    Data.setHasvipDiscount(false);
                    Data.setJisuanPrice(Data.getPM_UnitPrice());
                }
            }

            // A member price of "0" is rewritten to the unit price text after pricing, so later
            // passes use that value as the member price.
            if (NullUtils.noNullHandle(Data.getPM_MemPrice()).toString().equals("0")) {
                Data.setPM_MemPrice("" + Data.getPM_UnitPrice());
            }

            // Both amounts are recomputed on every pass for unchanged lines. TotalPrice always
            // uses PM_UnitPrice, so it ignores any member price.
            Data.setAllprice(CommonUtils.multiply(CommonUtils.multiply(Data.getJisuanPrice(), Data.getNum()), Data.getPD_Discount()));

            Data.setTotalPrice(CommonUtils.multiply(Data.getPM_UnitPrice(), Data.getNum()));
        } else {

            // For changed lines, a whole-order discount resets the price to the unit price and
            // applies the discount. With allDiscount at -1, all of the line's manual values stay.
            if (allDiscount != -1) {
                Data.setJisuanPrice(Data.getPM_UnitPrice());
                Data.setAllprice(CommonUtils.multiply(CommonUtils.multiply(Data.getJisuanPrice(), Data.getNum()), allDiscount));
                Data.setTotalPrice(CommonUtils.multiply(Data.getPM_UnitPrice(), Data.getNum()));
            }
        }

    }

    /**
     * Fills the screen from a saved prescription record. Everything is cleared first, so a null
     * record leaves a blank screen with a fresh number.
     */
    public void selectOrder(GlassesYgReportBean.DataBean.DataListBean dataListBean) {
        clearAllEdit();
        if (dataListBean == null) {
            return;
        }

        // Type 2 makes the asynchronous member callback keep the GID and number that are set just
        // below, and keep the record's number on screen.
        initVIP(dataListBean.getVIP_Card(), 2);

        mYgGid = dataListBean.getGID();
        mYgOrder = dataListBean.getOP_OrderNO();
        select_servicer.setText(dataListBean.getOP_NOptometrist());
        mService = dataListBean.getOP_NOptometrist();
        tv_yg_order.setText(dataListBean.getOP_OrderNO());

        // OP_NType 3 loads the record into the contact-lens panel; any other value loads it into
        // the frame panel. saveOrder writes 3 and 2 to match.
        if (dataListBean.getOP_NType() == 3) {
            mGlassesType = "隐形眼镜";
            rb_yx_yj.setChecked(true);
            in_pt_glasses.setVisibility(View.GONE);
            in_yx_glasses.setVisibility(View.VISIBLE);

            inputYxGlassesData(dataListBean);
        } else {
            mGlassesType = "框架眼镜";
            rb_pt_yj.setChecked(true);
            in_pt_glasses.setVisibility(View.VISIBLE);
            in_yx_glasses.setVisibility(View.GONE);

            inputPtGlassesData(dataListBean);
        }

        // Source 0 and 1 select their own buttons. Any other value selects rb_source_yc, and null
        // selects rb_source_yg.
        if (dataListBean.getOP_NDataFrom() != null) {
            if (dataListBean.getOP_NDataFrom() == 0) {
                rb_source_yg.setChecked(true);
            } else if (dataListBean.getOP_NDataFrom() == 1) {
                rb_source_lf.setChecked(true);
            } else {
                rb_source_yc.setChecked(true);
            }
        } else {
            rb_source_yg.setChecked(true);
        }
        // The remark goes into both panels because the record has a single remark field.
        et_pj_yg_remark.setText(dataListBean.getOP_NRemark());
        et_yx_yg_remark.setText(dataListBean.getOP_NRemark());
    }

    /**
     * Mirrors saveOrder's frame mapping field for field. Frame records have no Radian value; far
     * PD comes from OP_NFarPD and near PD from OP_NNearPD.
     */
    private void inputPtGlassesData(GlassesYgReportBean.DataBean.DataListBean dataListBean) {
        mPtRqj = dataListBean.getOP_NRightS();
        select_right_pt_qj.setText(dataListBean.getOP_NRightS());
        mPtRzj = dataListBean.getOP_NRightC();
        select_right_pt_zj.setText(dataListBean.getOP_NRightC());
        et_pt_right_zx.setText(dataListBean.getOP_NRightA());
        et_pt_right_lj.setText(dataListBean.getOP_NRightPrism());
        et_pt_right_jd.setText(dataListBean.getOP_NRightBase());
        et_pt_right_rysl.setText(dataListBean.getOP_NRightUCVA());
        et_pt_right_sljz.setText(dataListBean.getOP_NRightCVA());
        et_pt_right_xjg.setText(dataListBean.getOP_NRightADD());
        et_pt_right_tj.setText(dataListBean.getOP_NRightPD());

        mPtLqj = dataListBean.getOP_NLeftS();
        select_left_pt_qj.setText(dataListBean.getOP_NLeftS());
        mPtLzj = dataListBean.getOP_NLeftC();
        select_left_pt_zj.setText(dataListBean.getOP_NLeftC());
        et_pt_left_zx.setText(dataListBean.getOP_NLeftA());
        et_pt_left_lj.setText(dataListBean.getOP_NLeftPrism());
        et_pt_left_jd.setText(dataListBean.getOP_NLeftBase());
        et_pt_left_rysl.setText(dataListBean.getOP_NLeftUCVA());
        et_pt_left_sljz.setText(dataListBean.getOP_NLeftCVA());
        et_pt_left_xjg.setText(dataListBean.getOP_NLeftADD());
        et_pt_left_tj.setText(dataListBean.getOP_NLeftPD());

        et_pt_jytj.setText(dataListBean.getOP_NNearPD());
        et_pt_yytj.setText(dataListBean.getOP_NFarPD());

    }

    /**
     * Contact-lens values are read from the record's frame-named fields as saveOrder sends them:
     * diameter from Radian, add from ADD and pupil height from PD.
     */
    private void inputYxGlassesData(GlassesYgReportBean.DataBean.DataListBean dataListBean) {
        mYxRpjds = dataListBean.getOP_NRightS();
        select_right_yx_pjds.setText(dataListBean.getOP_NRightS());
        mYxRygds = dataListBean.getOP_NRightC();
        select_right_yx_ygds.setText(dataListBean.getOP_NRightC());
        et_yx_right_jf.setText(dataListBean.getOP_NRightA());
        et_yx_right_jpjf.setText(dataListBean.getOP_NRightPrism());
        et_yx_right_spds.setText(dataListBean.getOP_NRightBase());
        et_yx_right_spjf.setText(dataListBean.getOP_NRightUCVA());
        et_yx_right_sljz.setText(dataListBean.getOP_NRightCVA());
        et_yx_right_zj.setText(dataListBean.getOP_NRightRadian());
        et_yx_right_zjds.setText(dataListBean.getOP_NRightADD());
        et_yx_right_tg.setText(dataListBean.getOP_NRightPD());

        mYxLpjds = dataListBean.getOP_NLeftS();
        select_left_yx_pjds.setText(dataListBean.getOP_NLeftS());
        mYxLygds = dataListBean.getOP_NLeftC();
        select_left_yx_ygds.setText(dataListBean.getOP_NLeftC());
        et_yx_left_jf.setText(dataListBean.getOP_NLeftA());
        et_yx_left_jpjf.setText(dataListBean.getOP_NLeftPrism());
        et_yx_left_spds.setText(dataListBean.getOP_NLeftBase());
        et_yx_left_spjf.setText(dataListBean.getOP_NLeftUCVA());
        et_yx_left_sljz.setText(dataListBean.getOP_NLeftCVA());
        et_yx_left_zj.setText(dataListBean.getOP_NLeftRadian());
        et_yx_left_zjds.setText(dataListBean.getOP_NLeftADD());
        et_yx_left_tg.setText(dataListBean.getOP_NLeftPD());

        // The total PD field reads OP_NNearPD, the same key saveOrder uses for it.
        et_yx_ztj.setText(dataListBean.getOP_NNearPD());
    }

    /**
     * Clears only the member and the saved prescription. Goods and panel fields stay, so callers
     * that need a blank screen also call clearGoods and clearAllEdit.
     */
    private void clearVip() {
        mYgGid = "";
        mYgOrder = "";
        mVipDetail = null;
        vip_name.setText("-");
        vip_phone.setText("-");
        vip_age.setText("-");
    }

    /**
     * Resets the header. Checking rb_pt_yj fires the type listener while the old type is still
     * set, so coming from contact lens both panels are cleared.
     */
    private void clearCommon() {
        mService = "";
        select_servicer.setText("");

        select_yg_time.setText(DateTimeUtil.getReallyTimeNow());
        tv_yg_order.setText(CreateOrder.createOrder("YG"));

        rb_pt_yj.setChecked(true);
        mGlassesType = "框架眼镜";

        rb_source_yg.setChecked(true);

        et_pj_yg_remark.setText("");
        et_yx_yg_remark.setText("");
    }

    /**
     * Type 2 keeps the displayed number, for a record being reloaded. Any other type issues a new
     * "YG" number. The time is always reset to now.
     */
    private void resetNoAndTime(int type) {
        select_yg_time.setText(DateTimeUtil.getReallyTimeNow());
        if (type != 2) {
            tv_yg_order.setText(CreateOrder.createOrder("YG"));
        }

    }

    /**
     * Clears both the labels and their m* values, so the pickers reopen with nothing preselected.
     */
    private void clearPjEdit() {
        mPtRqj = "";
        select_right_pt_qj.setText("");
        mPtRzj = "";
        select_right_pt_zj.setText("");
        et_pt_right_zx.setText("");
        et_pt_right_lj.setText("");
        et_pt_right_jd.setText("");
        et_pt_right_rysl.setText("");
        et_pt_right_sljz.setText("");
        et_pt_right_xjg.setText("");
        et_pt_right_tj.setText("");

        mPtLqj = "";
        select_left_pt_qj.setText("");
        mPtLzj = "";
        select_left_pt_zj.setText("");
        et_pt_left_zx.setText("");
        et_pt_left_lj.setText("");
        et_pt_left_jd.setText("");
        et_pt_left_rysl.setText("");
        et_pt_left_sljz.setText("");
        et_pt_left_xjg.setText("");
        et_pt_left_tj.setText("");

        et_pt_jytj.setText("");
        et_pt_yytj.setText("");
    }

    private void clearYxEdit() {
        mYxRpjds = "";
        select_right_yx_pjds.setText("");
        mYxRygds = "";
        select_right_yx_ygds.setText("");
        et_yx_right_jf.setText("");
        et_yx_right_jpjf.setText("");
        et_yx_right_spds.setText("");
        et_yx_right_spjf.setText("");
        et_yx_right_sljz.setText("");
        et_yx_right_zj.setText("");
        et_yx_right_zjds.setText("");
        et_yx_right_tg.setText("");

        mYxLpjds = "";
        select_left_yx_pjds.setText("");
        mYxLygds = "";
        select_left_yx_ygds.setText("");
        et_yx_left_jf.setText("");
        et_yx_left_jpjf.setText("");
        et_yx_left_spds.setText("");
        et_yx_left_spjf.setText("");
        et_yx_left_sljz.setText("");
        et_yx_left_zj.setText("");
        et_yx_left_zjds.setText("");
        et_yx_left_tg.setText("");

        et_yx_ztj.setText("");
    }

    /**
     * F2 opens the member chooser unless one is already showing. Other keys
     * return false, so normal handling continues.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_F2:

                // Opens the member chooser with an empty query. The key is consumed either way.
                if (vipChooseDialog == null || !vipChooseDialog.isShowing()) {
                    showChooseVip();
                }


                return true;
            default:
                return false;
        }
    }

    /**
     * Loads one member by card through ImpOnlyVipMsg. Type 1 is a fresh lookup, which gets a new
     * number and forgets the saved prescription. Type 2 comes from selectOrder and keeps both.
     * Unlike initVIPFuzzy, this leaves the goods and the fields alone.
     */
    private void initVIP(String VCH_Card, int type) {

        ImpOnlyVipMsg temp = new ImpOnlyVipMsg();
        temp.vipMsg(VCH_Card, new InterfaceBack<VipInfoMsg>() {
            @Override
            public void onResponse(VipInfoMsg obj) {
                // A null result still replaces mVipDetail, leaving it null, while the labels keep
                // their previous text.
                mVipDetail = obj;
                if (mVipDetail != null) {
                    resetNoAndTime(type);
                    if (!TextUtils.isEmpty(mYgGid)) {
                        if (type != 2) {
                            mYgGid = "";
                            mYgOrder = "";
                        }
                    }
                    vip_name.setText(mVipDetail.getVIP_Name());
                    // The phone is shown through CommonUtils.getHidePhone, not as stored.
                    vip_phone.setText(CommonUtils.getHidePhone(mVipDetail.getVIP_CellPhone()));
                    int age = 0;
                    // A birthday that fails to parse is logged and treated as age 0, which shows
                    // "-".
                    try {
                        if (!TextUtils.isEmpty(mVipDetail.getVIP_Birthday())) {
                            age = DateTimeUtil.getUserAge(mVipDetail.getVIP_Birthday());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (age > 0) {
                        vip_age.setText("" + age);
                    } else {
                        vip_age.setText("-");
                    }

                }
            }
        });
    }

    /**
     * An empty box opens the chooser with no filter. Otherwise the text goes to a fuzzy lookup.
     */
    private void searchVipMember() {
        if (TextUtils.isEmpty(edit_text_layout.getText().toString())) {
            showChooseVip("");
        } else {
            initVIPFuzzy(edit_text_layout.getText().toString(), false);
        }
    }

    /**
     * Looks up a member by card text. isAccurate adds the AccurateOfCard parameter, which the
     * chooser uses when it re-fetches a picked member.
     */
    public void initVIPFuzzy(String VCH_Card, boolean isAccurate) {
        RequestParams params = new RequestParams();
        if (isAccurate) {
            params.put("AccurateOfCard", VCH_Card);
        }
        params.put("VCH_Card", VCH_Card);
        params.put("isNeedVG", 4);
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.GET_VIP_SINGLE, params, new CallBack() {
            @Override
            public void onResponse(BaseRes response) {
                // When the server reports several matches, the chooser opens, filtered by the same
                // text.
                if (TextUtils.equals(response.getCode(), "ReturnMmultipleResults")) {
                    showChooseVip(VCH_Card);
                } else {
                    Type type = new TypeToken<VipInfoMsg>() {
                    }.getType();
                    // A response with no data leaves mVipDetail null, and nothing else changes.
                    mVipDetail = response.getData(type);

                    if (mVipDetail != null) {
                        // A found member gets a new number and time, drops any saved prescription,
                        // and after the labels are set the goods and all fields are cleared.
                        resetNoAndTime(1);

                        if (!TextUtils.isEmpty(mYgGid)) {
                            mYgGid = "";
                            mYgOrder = "";
                        }
                        vip_name.setText(mVipDetail.getVIP_Name());
                        vip_phone.setText(CommonUtils.getHidePhone(mVipDetail.getVIP_CellPhone()));
                        int age = 0;
                        try {
                            if (!TextUtils.isEmpty(mVipDetail.getVIP_Birthday())) {
                                age = DateTimeUtil.getUserAge(mVipDetail.getVIP_Birthday());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (age > 0) {
                            vip_age.setText("" + age);
                        } else {
                            vip_age.setText("-");
                        }

                        clearGoods();
                        clearAllEdit();
                    }
                }
            }

            @Override
            public void onErrorResponse(Object result) {
                super.onErrorResponse(result);
            }
        });
    }

    /**
     * The picked member is first stored as given, then fetched again by card with the exact-match
     * flag, and that second response replaces it. vipMsg must not be null, because its card is
     * read without a check.
     */
    public void showChooseVip(String VCH_Card) {

        selectMemberDialog = new SelectMemberDialog(getActivity(), VCH_Card, new SelectMemberDialog.HandlerMemberCallback() {
            @Override
            public void handlerCallBackMessage(VipInfoMsg vipMsg) {
                mVipDetail = vipMsg;
                initVIPFuzzy(mVipDetail.getVCH_Card(), true);
            }
        });

        selectMemberDialog.show(getChildFragmentManager(), "selectMember");
    }

    /**
     * The F2 chooser uses the picked object directly, with no second fetch, then clears the goods
     * and all fields the same way initVIPFuzzy does.
     */
    public void showChooseVip() {
        selectMemberDialog = new SelectMemberDialog(getActivity(), "", new SelectMemberDialog.HandlerMemberCallback() {
            @Override
            public void handlerCallBackMessage(VipInfoMsg vipMsg) {
                mVipDetail = vipMsg;
                if (mVipDetail != null) {
                    resetNoAndTime(1);

                    if (!TextUtils.isEmpty(mYgGid)) {
                        mYgGid = "";
                        mYgOrder = "";
                    }
                    vip_name.setText(mVipDetail.getVIP_Name());
                    vip_phone.setText(CommonUtils.getHidePhone(mVipDetail.getVIP_CellPhone()));
                    int age = 0;
                    try {
                        if (!TextUtils.isEmpty(mVipDetail.getVIP_Birthday())) {
                            age = DateTimeUtil.getUserAge(mVipDetail.getVIP_Birthday());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (age > 0) {
                        vip_age.setText("" + age);
                    } else {
                        vip_age.setText("-");
                    }

                    clearGoods();
                    clearAllEdit();
                }
            }
        });

        selectMemberDialog.show(getChildFragmentManager(), "selectMember");
    }

    /**
     * Builds a picker with all six columns, matching the "yyyy-MM-dd HH:mm:ss" format in getTime.
     * Only the select listener changes the screen; the change and cancel listeners only log.
     */
    private void initTimePicker() {
        pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                select_yg_time.setText(getTime(date));
                Log.i("pvTime", "onTimeSelect");
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, true})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(6)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        // The picker is shown as a centered dialog with no side margins, full-screen immersive,
        // with a 0.3 dim. These settings are skipped if the library returns no dialog.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                SystemUIUtils.fullScreenImmersive(dialogWindow.getDecorView());
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.CENTER);
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    /**
     * Creates a new SimpleDateFormat on each call and formats in the device's default time zone.
     */
    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * Sends the prescription from the panel whose radio button is checked. mVipDetail must be set,
     * which the save buttons check.
     */
    private void saveOrder() {

        // The loading dialog is not shown while the activity is finishing, and it is not shown
        // twice.
        if (!getActivity().isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }

        RequestParams params = new RequestParams();
        // The contact-lens values go under the frame-named keys, as the note on inputYxGlassesData
        // describes.
        if (rb_yx_yj.isChecked()) {
            params.put("VIP_Card", mVipDetail.getVCH_Card());
            params.put("OP_NRightS", select_right_yx_pjds.getText().toString());
            params.put("OP_NRightC", select_right_yx_ygds.getText().toString());
            params.put("OP_NRightA", et_yx_right_jf.getText().toString());
            params.put("OP_NRightPrism", et_yx_right_jpjf.getText().toString());
            params.put("OP_NRightBase", et_yx_right_spds.getText().toString());
            params.put("OP_NRightUCVA", et_yx_right_spjf.getText().toString());
            params.put("OP_NRightCVA", et_yx_right_sljz.getText().toString());
            params.put("OP_NRightRadian", et_yx_right_zj.getText().toString());
            params.put("OP_NRightADD", et_yx_right_zjds.getText().toString());
            params.put("OP_NRightPD", et_yx_right_tg.getText().toString());
            // The contact-lens branch sends FarPD, LightDistance, LeftM and RightM as empty
            // strings.
            params.put("OP_NFarPD", "");

            params.put("OP_NLeftS", select_left_yx_pjds.getText().toString());
            params.put("OP_NLeftC", select_left_yx_ygds.getText().toString());
            params.put("OP_NLeftA", et_yx_left_jf.getText().toString());
            params.put("OP_NLeftPrism", et_yx_left_jpjf.getText().toString());
            params.put("OP_NLeftBase", et_yx_left_spds.getText().toString());
            params.put("OP_NLeftUCVA", et_yx_left_spjf.getText().toString());
            params.put("OP_NLeftCVA", et_yx_left_sljz.getText().toString());
            params.put("OP_NLeftRadian", et_yx_left_zj.getText().toString());
            params.put("OP_NLeftADD", et_yx_left_zjds.getText().toString());
            params.put("OP_NLeftPD", et_yx_left_tg.getText().toString());
            params.put("OP_NNearPD", et_yx_ztj.getText().toString());
            params.put("OP_NLightDistance", "");
            params.put("OP_NLeftM", "");
            params.put("OP_NRightM", "");
            params.put("OP_NRemark", et_yx_yg_remark.getText().toString());
            // OP_NType 3 marks contact lenses and 2 marks frames. selectOrder reads it back with
            // the same meaning.
            params.put("OP_NType", 3);
            params.put("OP_NOptometrist", select_servicer.getText().toString());
            params.put("OP_NOptometryTime", select_yg_time.getText().toString());
            // When more than one source button is checked, rb_source_yc wins over rb_source_lf.
            // With neither checked, the source is 0.
            params.put("OP_NDataFrom", rb_source_yc.isChecked() ? 2 : (rb_source_lf.isChecked() ? 1 : 0));
        } else {
            params.put("VIP_Card", mVipDetail.getVCH_Card());
            params.put("OP_NRightS", select_right_pt_qj.getText().toString());
            params.put("OP_NRightC", select_right_pt_zj.getText().toString());
            params.put("OP_NRightA", et_pt_right_zx.getText().toString());
            params.put("OP_NRightPrism", et_pt_right_lj.getText().toString());
            params.put("OP_NRightBase", et_pt_right_jd.getText().toString());
            params.put("OP_NRightUCVA", et_pt_right_rysl.getText().toString());
            params.put("OP_NRightCVA", et_pt_right_sljz.getText().toString());
            params.put("OP_NRightADD", et_pt_right_xjg.getText().toString());
            params.put("OP_NRightPD", et_pt_right_tj.getText().toString());
            // The frame branch sends far PD but no Radian values.
            params.put("OP_NFarPD", et_pt_yytj.getText().toString());

            params.put("OP_NLeftS", select_left_pt_qj.getText().toString());
            params.put("OP_NLeftC", select_left_pt_zj.getText().toString());
            params.put("OP_NLeftA", et_pt_left_zx.getText().toString());
            params.put("OP_NLeftPrism", et_pt_left_lj.getText().toString());
            params.put("OP_NLeftBase", et_pt_left_jd.getText().toString());
            params.put("OP_NLeftUCVA", et_pt_left_rysl.getText().toString());
            params.put("OP_NLeftCVA", et_pt_left_sljz.getText().toString());
            params.put("OP_NLeftADD", et_pt_left_xjg.getText().toString());
            params.put("OP_NLeftPD", et_pt_left_tj.getText().toString());
            params.put("OP_NNearPD", et_pt_jytj.getText().toString());

            params.put("OP_NRemark", et_pj_yg_remark.getText().toString());
            params.put("OP_NType", 2);
            params.put("OP_NOptometrist", select_servicer.getText().toString());
            params.put("OP_NOptometryTime", select_yg_time.getText().toString());
            params.put("OP_NDataFrom", rb_source_yc.isChecked() ? 2 : (rb_source_lf.isChecked() ? 1 : 0));
        }


        String url;
        // A saved GID turns this into an edit of that record, with its number. Without one, the
        // record is added with a newly generated "YG" number.
        if (!TextUtils.isEmpty(mYgGid)) {
            params.put("GID", mYgGid);
            params.put("OP_OrderNO", mYgOrder);
            url = HttpAPI.HttpAPIOfficial.EDIT_POTOMERTY_PRESCRIPTION;
        } else {
            params.put("OP_OrderNO", CreateOrder.createOrder("YG"));
            url = HttpAPI.HttpAPIOfficial.ADD_POTOMERTY_PRESCRIPTION;
        }

        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes response) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }

                Type type = new TypeToken<GlassesAddBean.DataBean>() {
                }.getType();
                // The returned GID and number are stored, so later saves edit this record and
                // parking and submitting are allowed. The success toast is shown even when no data
                // comes back.
                GlassesAddBean.DataBean dataBean = response.getData(type);
                if (dataBean != null) {
                    mYgGid = dataBean.getGID();
                    mYgOrder = dataBean.getOP_OrderNO();
                }
                ToastUtils.showLong("保存成功");
            }

            @Override
            public void onErrorResponse(Object result) {
                // On error only the loading dialog is closed. The fields and any earlier GID stay
                // as they were.
                super.onErrorResponse(result);
                dialog.dismiss();
            }
        });
    }

    /**
     * Fills the optometrist picker. The list is emptied before the request, so it stays empty if
     * the request fails.
     */
    private void getEmlList() {
        glassesServices.clear();
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.GET_EMPLLIST_NEW, new CallBack() {
            @Override
            public void onResponse(BaseRes response) {
                Type type = new TypeToken<List<EmplListBean.DataBean>>() {
                }.getType();
                List<EmplListBean.DataBean> list = response.getData(type);
                if (list != null) {
                    for (EmplListBean.DataBean dataBean : list) {
                        SelectValueKeyValue obj = new SelectValueKeyValue();
                        obj.setKey(dataBean.getGID());
                        obj.setValue(dataBean.getEM_Name());
                        glassesServices.add(obj);
                    }
                }
            }

            @Override
            public void onErrorResponse(Object result) {
                super.onErrorResponse(result);
            }
        });
    }

    /**
     * On response this clears the local model table for the current account and keeps the list in
     * memory. allModelList stays null if no response arrives.
     */
    private void getProductModel() {
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.GOODSMODEL, new CallBack() {
            @Override
            public void onResponse(BaseRes response) {
                HelperSQLite.getInstance(getContext()).clearModelTable(getContext(), MyApplication.currentAccount);
                Type type = new TypeToken<List<GoodsModelBean>>() {
                }.getType();
                allModelList = response.getData(type);
            }
        });
    }

    /**
     * Opens the payment dialog with the totals from the last jisuanAllPrice run. The item count
     * comes from the label text, and a new "SP" order code is created. The list is the adapter's
     * own list, whose ArrayList type makes the cast valid.
     */
    private void toJieSuan(List<ShopMsg> list, PayDialog.OrderType orderType) {
        payDialog = new PayDialog(getActivity(), 2, totalMoney, allmoney,
                order_goods_num.getText().toString(), mVipDetail,
                (ArrayList<ShopMsg>) list, DateTimeUtil.getReallyTimeNow(),
                CreateOrder.createOrder("SP"), orderType, et_order_remark.getText().toString(), mYgOrder, new InterfaceBack() {
            @Override
            public void onResponse(Object obj) {
                payDialog.dismiss();
                // Any result from the dialog ends the whole-order discount.
                allDiscount = -1;
                if (obj != null) {
                    // A non-null result means the payment finished. When neither POS device flag
                    // is set, the serial port first receives the printer init command.
                    if(!MyApplication.IS_SUNMI_POS_DEVICE && !MyApplication.IS_LANDI_POS_DEVICE){
                        if(mfg.mSerialPortManager != null){
                            mfg.mSerialPortManager.sendBytes(EpsonPosPrinterCommand.ESC_INIT);
                        }
                    }
                    String orderGid;
                    String printFlag;
                    // The result is either a String array, with the order GID at index 0 and the
                    // print flag at index 3, or any other object whose toString is the order GID,
                    // with no print flag.
                    if (obj instanceof String[]) {
                        String[] content = (String[]) obj;
                        orderGid = content[0];
                        printFlag = content[3];
                    } else {
                        orderGid = obj.toString();
                        printFlag = "";
                    }

                    // A receipt is printed only when the flag is "1" and the order type is SPXF.
                    if (!TextUtils.isEmpty(printFlag) && "1".equals(printFlag)) {
                        switch (orderType) {
                            case SPXF:
                                HttpGetPrintContents.SPXF(getContext(), orderGid);
                                break;
                        }
                    }

                    // Labels are printed only when all three label settings are on, for lines in
                    // saveGoodList. A single class entry "全部" prints every line; otherwise a line
                    // prints when its PT_ID is in the class list. Each label uses LABEL_PRINT_NUM.
                    if (GetPrintSet.ISLABELCONNECT && GetPrintSet.LABELPRINT_IS_OPEN && GetPrintSet.LABEL_FOR_RECEIPTS_PRINT) {
                        for (int i = 0; i < saveGoodList.size(); i++) {
                            if (GetPrintSet.LABEL_CLASS_NAME == null || GetPrintSet.LABEL_CLASS_NAME.size() <= 0) {
                                continue;
                            }
                            if (GetPrintSet.LABEL_CLASS_NAME.size() == 1 && "全部".equals(GetPrintSet.LABEL_CLASS_NAME.get(0))) {
                                ConnectPrinter.labelPrint(saveGoodList.get(i), GetPrintSet.LABEL_PRINT_NUM);
                                continue;
                            }
                            for (String s : GetPrintSet.LABEL_CLASS_NAME) {
                                if (s.equals(saveGoodList.get(i).getPT_ID())) {
                                    ConnectPrinter.labelPrint(saveGoodList.get(i), GetPrintSet.LABEL_PRINT_NUM);
                                    break;
                                }
                            }
                        }
                    }

                    // Clears the screen for the next sale only after a finished payment.
                    reload();
                } else {
                    // A null result leaves the order on screen. On non-POS devices the serial
                    // display shows the first line's unit price, or gets the init command when
                    // there are no lines.
                    if(!MyApplication.IS_SUNMI_POS_DEVICE && !MyApplication.IS_LANDI_POS_DEVICE){
                        if(mfg.mSerialPortManager != null){
                            if(saveGoodList.size() > 0){
                                String showMoney = String.valueOf(saveGoodList.get(0).getPM_UnitPrice());
                                if (TextUtils.isEmpty(showMoney)) {
                                    return;
                                }
                                mfg.mSerialPortManager.sendBytes(PriceShowUtil.getShowByte(showMoney, '1'));
                            }else {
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
     * Removes every entry with a matching GID, so duplicate lines with the same GID all leave
     * saveGoodList together. goodId must not be null.
     */
    private void delSaveList(String goodId) {
        Iterator<ShopMsg> it = saveGoodList.iterator();
        while (it.hasNext()) {
            ShopMsg x = it.next();
            if (goodId.equals(x.getGID())) {
                it.remove();
            }
        }
    }




    /**
     * Lists the combo sub-items of the goods line at mPostion and lets staff be chosen for each
     * sub-item.
     */
    public class ShopItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final List<ShopMsg.ComboProductInfoBean> bean;
        private final int mPostion;
        private final boolean isShowStaff;

        public ShopItemAdapter(List<ShopMsg.ComboProductInfoBean> bean, int mPostion, boolean isShowStaff) {
            this.bean = bean;
            this.mPostion = mPostion;
            this.isShowStaff = isShowStaff;
        }

        public List<ShopMsg.ComboProductInfoBean> getTcGoods() {
            return bean;
        }

        /**
         * Each row inflates item_tc_glasses.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext())
                    .inflate(R.layout.item_tc_glasses, parent, false);
            return new ItemHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ShopMsg.ComboProductInfoBean model = bean.get(position);
            ItemHolder itemHolder = (ItemHolder) holder;
            itemHolder.tcGoodName.setText(NullUtils.noNullHandle(model.getPM_Name()).toString());

            // The staff button is hidden when the login is offline.
            if (MyApplication.offineLogin) {
                itemHolder.selStaff.setVisibility(View.GONE);
            } else {
                itemHolder.selStaff.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(model.getEM_NameList())) {
                itemHolder.selStaff.setText("选择");
            } else {
                itemHolder.selStaff.setText(model.getEM_NameList());
            }

            itemHolder.selStaff.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog gets a temporary ShopMsg that carries only the sub-item's class
                    // and GID, plus the sub-item's current staff as the preselection.
                    ShopMsg shopMsg = new ShopMsg();
                    shopMsg.setPT_ID(model.getPT_ID());
                    shopMsg.setGID(model.getGID());

                    new StaffChooseNewDialog(getActivity(), null, shopMsg, mVipDetail == null ? "" : mVipDetail.getVG_GID(),
                            model.getEM_GIDList(), MyApplication.loginBean.getShopID(), 50, new InterfaceBack() {
                                @Override
                                public void onResponse(Object obj) {
                                    List<EmplMsg> emplMsgs = (List<EmplMsg>) obj;
                                    StringBuilder staff = new StringBuilder();

                                    List<String> staffGIDs = new ArrayList<>();
                                    List<String> staffProportions = new ArrayList<>();
                                    for (int i = 0; i < emplMsgs.size(); i++) {
                                        if (emplMsgs.get(i).isIschose()) {
                                            staffGIDs.add(emplMsgs.get(i).getGID());
                                            staffProportions.add(emplMsgs.get(i).getStaffProportion());
                                            if (i == (emplMsgs.size() - 1)) {
                                                staff.append(emplMsgs.get(i).getEM_Name());
                                            } else {
                                                staff.append(emplMsgs.get(i).getEM_Name() + "、");
                                            }
                                        }
                                    }
                                    // The sub-item's staff replaces its earlier staff. The parent
                                    // line's staff is then emptied, so a line carries staff either
                                    // for itself or for its sub-items.
                                    model.setEM_GIDList(staffGIDs);
                                    model.setGOD_Proportion(staffProportions);
                                    model.setEM_NameList(staff.toString());

                                    goodsAdapter.getList().get(mPostion).setEM_NameList("");
                                    goodsAdapter.getList().get(mPostion).setGOD_Proportion(new ArrayList<>());
                                    goodsAdapter.getList().get(mPostion).setEM_GIDList(new ArrayList<>());

                                    notifyDataSetChanged();
                                    goodsAdapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onErrorResponse(Object info) {

                                }
                            }).show();
                }
            });

            // The divider is hidden under the last row.
            if (position == bean.size() - 1) {
                itemHolder.viewLine.setVisibility(View.GONE);
            } else {
                itemHolder.viewLine.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public int getItemCount() {
            return bean.size();
        }

        /**
         * Returning the position gives every row its own view type, so rows never share recycled
         * holders.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        class ItemHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.view_line)
            View viewLine;
            @BindView(R.id.tc_good_name)
            TextView tcGoodName;
            @BindView(R.id.sel_staff)
            TextView selStaff;

            public ItemHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

    }


    /**
     * Holds the goods lines shown on screen. mDatas is the only list it uses, and handlers outside
     * the adapter read and change it through getList.
     */
    class GoodsAdapter extends RecyclerView.Adapter {

        private final List<ShopMsg> mDatas = new ArrayList<>();
        private final Activity context;
        public ShopItemAdapter mShopItemAdapter;

        public GoodsAdapter(Activity context) {
            this.context = context;
        }

        /**
         * Replaces the contents but keeps the same ShopMsg objects, so edits made through the rows
         * also change the matching entries in saveGoodList.
         */
        public void setParams(List<ShopMsg> shopMsgs) {
            mDatas.clear();
            mDatas.addAll(shopMsgs);
        }

        public List<ShopMsg> getList() {
            return mDatas;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext())
                    .inflate(R.layout.item_glasses_good, parent, false);
            return new Holder(view);
        }

        /**
         * Binds one goods line. Each handler below acts on mDatas at the position it was bound
         * with, then calls jisuanAllPrice, which notifies the adapter so that rows rebind with
         * fresh positions.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            Holder good = (Holder) holder;

            final ShopMsg item = mDatas.get(position);
            ImgUrlTools.loadImage(item.getPM_BigImg(), good.goods_img);
            good.good_code.setText(NullUtils.noNullHandle(item.getPM_Code()).toString());
            good.good_name.setText(NullUtils.noNullHandle(item.getPM_Name()).toString());
            if (item.isIsgive()) {
                good.tv_zeng.setVisibility(View.VISIBLE);
            } else {
                good.tv_zeng.setVisibility(View.INVISIBLE);
            }
            DiscountCaculateUtils.dealDiscount(item, mVipDetail);
            good.good_model.setText(NullUtils.noNullHandle(item.getPM_Modle()).toString());
            good.good_price.setText(NullUtils.noNullHandle(item.getPM_OriginPrice()).toString());
            good.good_num.setText(NullUtils.noNullHandle(Decima2KeeplUtil.stringToDecimalNew(item.getNum() + "")).toString());
            // The rate is shown on a ten-point scale, so 0.85 shows as 8.5.
            good.good_discount.setText(NullUtils.noNullHandle(item.getPD_Discount() * 10).toString());
            good.good_integral.setText(NullUtils.noNullHandle(StringUtil.twoNum((item.getEachPoint() * item.getNum()) + "")).toString());
            good.good_total_money.setText(StringUtil.twoNum(item.getAllprice() + ""));
            good.good_staff.setText(TextUtils.isEmpty(item.getEM_NameList()) ? "选择" : item.getEM_NameList());

            // Quantity edit. A value of 0 or below removes the line from both lists.
            good.good_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GlassesGoodInputDialog.glassesGoodInputDialog(getActivity(), "请输入商品数量", new InterfaceBack() {
                        @Override
                        public void onResponse(Object obj) {
                            String nums = String.valueOf(obj);
                            double quantity = Double.parseDouble(nums);
                            if (quantity <= 0) {
                                delSaveList(mDatas.get(position).getGID());
                                mDatas.remove(position);
                                jisuanAllPrice(mDatas);
                            } else {
                                // Lines with PM_IsService 1, 3 or 4 need a whole number: "1.5"
                                // fails Integer.parseInt and shows a toast. Other lines accept
                                // decimals.
                                if (mDatas.get(position).getPM_IsService() != 1 && mDatas.get(position).getPM_IsService() != 3 && mDatas.get(position).getPM_IsService() != 4) {
                                    mDatas.get(position).setNum(quantity);
                                    // Changed lines get their amounts recomputed here, because
                                    // jisuanDiscount leaves them alone while allDiscount is -1.
                                    if (mDatas.get(position).isIschanged()) {
                                        mDatas.get(position).setAllprice(CommonUtils.multiply(CommonUtils.multiply(mDatas.get(position).getJisuanPrice(), mDatas.get(position).getNum()), mDatas.get(position).getPD_Discount()));
                                        mDatas.get(position).setTotalPrice(CommonUtils.multiply(CommonUtils.multiply(mDatas.get(position).getPM_UnitPrice(), mDatas.get(position).getNum()), 1));
                                    }
                                    jisuanAllPrice(mDatas);
                                } else {
                                    int num;
                                    try {
                                        num = Integer.parseInt(nums);
                                    } catch (NumberFormatException e) {
                                        ToastUtils.showLong("服务或套餐的数量不能为小数");
                                        return;
                                    }
                                    mDatas.get(position).setNum(num);
                                    if (mDatas.get(position).isIschanged()) {
                                        mDatas.get(position).setAllprice(CommonUtils.multiply(CommonUtils.multiply(mDatas.get(position).getJisuanPrice(), mDatas.get(position).getNum()), mDatas.get(position).getPD_Discount()));
                                        mDatas.get(position).setTotalPrice(CommonUtils.multiply(CommonUtils.multiply(mDatas.get(position).getPM_UnitPrice(), mDatas.get(position).getNum()), 1));
                                    }
                                    jisuanAllPrice(mDatas);
                                }
                            }
                        }
                    });
                }
            });

            // Price edit. The new price becomes JisuanPrice and the line is marked changed so
            // repricing keeps it. TotalPrice still uses the unit price, so 2 units at 100 repriced
            // to 80 give Allprice 160 and TotalPrice 200.
            good.good_price.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GlassesGoodInputDialog.glassesGoodInputDialog(getActivity(), "请输入商品单价", new InterfaceBack() {
                        @Override
                        public void onResponse(Object obj) {
                            String nums = String.valueOf(obj);
                            mDatas.get(position).setJisuanPrice(Double.valueOf(nums));
                            mDatas.get(position).setAllprice(CommonUtils.multiply(CommonUtils.multiply(mDatas.get(position).getJisuanPrice(), mDatas.get(position).getNum()), mDatas.get(position).getPD_Discount()));
                            mDatas.get(position).setIschanged(true);
                            mDatas.get(position).setTotalPrice(CommonUtils.multiply(CommonUtils.multiply(mDatas.get(position).getPM_UnitPrice(), mDatas.get(position).getNum()), 1));
                            jisuanAllPrice(mDatas);
                        }
                    });
                }
            });

            // Discount edit on a ten-point scale. Values above 10 are rejected, and 8.5 becomes a
            // rate of 0.85.
            good.good_discount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GlassesGoodInputDialog.glassesGoodInputDialog(getActivity(), "请输入商品折扣", new InterfaceBack() {
                        @Override
                        public void onResponse(Object obj) {
                            String nums = StringUtil.twoNum(String.valueOf(obj));
                            double discountInput = Double.valueOf(nums);
                            if (discountInput > 10) {
                                ToastUtils.showLong("输入折扣不正确");
                            } else {
                                mDatas.get(position).setPD_Discount(CommonUtils.div(discountInput, 10, 100));
                                mDatas.get(position).setAllprice(CommonUtils.multiply(CommonUtils.multiply(mDatas.get(position).getJisuanPrice(), mDatas.get(position).getNum()), mDatas.get(position).getPD_Discount()));
                                mDatas.get(position).setIschanged(true);
                                mDatas.get(position).setTotalPrice(CommonUtils.multiply(CommonUtils.multiply(mDatas.get(position).getPM_UnitPrice(), mDatas.get(position).getNum()), 1));
                                jisuanAllPrice(mDatas);
                            }
                        }
                    });
                }
            });

            // Subtotal edit. A subtotal above quantity × price is capped at that product with rate
            // 1. Otherwise the rate is the subtotal divided by that product, to two places, so 150
            // for 2 × 100 gives 0.75.
            good.good_total_money.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GlassesGoodInputDialog.glassesGoodInputDialog(getActivity(), "请输入商品小计", new InterfaceBack() {
                        @Override
                        public void onResponse(Object obj) {
                            String nums = String.valueOf(obj);
                            if (!StringUtil.isThreePoint(nums)) {
                                ToastUtils.showLong("输入小计不正确,最多两位小数");
                            } else {
                                double subtotal = Double.valueOf(StringUtil.twoNum(nums));
                                if (subtotal > (mDatas.get(position).getNum() * mDatas.get(position).getJisuanPrice())) {
                                    mDatas.get(position).setAllprice(Decima2KeeplUtil.twoDouble(CommonUtils.multiply(mDatas.get(position).getNum(), mDatas.get(position).getJisuanPrice())));
                                    mDatas.get(position).setPD_Discount(1);
                                } else {
                                    mDatas.get(position).setAllprice(subtotal);
                                    double discount = CommonUtils.div(mDatas.get(position).getAllprice(), CommonUtils.multiply(mDatas.get(position).getNum(), mDatas.get(position).getJisuanPrice()), 2);
                                    mDatas.get(position).setPD_Discount(discount);
                                }
                                mDatas.get(position).setIschanged(true);
                                mDatas.get(position).setTotalPrice(CommonUtils.multiply(CommonUtils.multiply(mDatas.get(position).getPM_UnitPrice(), mDatas.get(position).getNum()), 1));
                                jisuanAllPrice(mDatas);
                            }
                        }
                    });
                }
            });

            // The minus button lowers the quantity by 1 while it is above 1, so 1.5 becomes 0.5.
            // At 1 or below it removes the line from both lists.
            good.good_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mDatas.get(position).getNum() > 1) {
                        mDatas.get(position).setNum(mDatas.get(position).getNum() - 1);
                    } else {
                        delSaveList(mDatas.get(position).getGID());
                        mDatas.remove(position);
                    }
                    jisuanAllPrice(mDatas);
                }
            });

            // Gift: the line earns no points, is priced at 0 with rate 0, and is marked changed so
            // repricing keeps it at 0.
            good.good_give.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDatas.get(position).setIsgive(true);
                    mDatas.get(position).setPM_IsPoint(0);
                    mDatas.get(position).setIschanged(true);
                    mDatas.get(position).setAllprice(0);
                    mDatas.get(position).setPD_Discount(0);
                    jisuanAllPrice(mDatas);
                }
            });


            // Line staff. The chosen staff is stored on the line, and every combo sub-item's staff
            // is emptied, the reverse of the sub-item dialog in ShopItemAdapter.
            good.good_staff.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new StaffChooseNewDialog(getActivity(), null, item, mVipDetail == null ? "" : mVipDetail.getVG_GID(),
                            item.getEM_GIDList(), MyApplication.loginBean.getShopID(), 50, new InterfaceBack() {
                                @Override
                                public void onResponse(Object obj) {
                                    List<EmplMsg> emplMsgs = (List<EmplMsg>) obj;
                                    StringBuilder staff = new StringBuilder();

                                    List<String> staffGIDs = new ArrayList<>();
                                    List<String> staffProportions = new ArrayList<>();
                                    for (int i = 0; i < emplMsgs.size(); i++) {
                                        if (emplMsgs.get(i).isIschose()) {
                                            staffGIDs.add(emplMsgs.get(i).getGID());
                                            staffProportions.add(emplMsgs.get(i).getStaffProportion());
                                            if (i == (emplMsgs.size() - 1)) {
                                                staff.append(emplMsgs.get(i).getEM_Name());
                                            } else {
                                                staff.append(emplMsgs.get(i).getEM_Name() + "、");
                                            }
                                        }
                                    }
                                    item.setEM_GIDList(staffGIDs);
                                    item.setGOD_Proportion(staffProportions);
                                    item.setEM_NameList(staff.toString());

                                    if (item.getComboProductInfo() != null) {
                                        for (ShopMsg.ComboProductInfoBean comboProductInfoBean : item.getComboProductInfo()) {
                                            comboProductInfoBean.setEM_GIDList(new ArrayList<>());
                                            comboProductInfoBean.setGOD_Proportion(new ArrayList<>());
                                            comboProductInfoBean.setEM_NameList("");
                                        }
                                    }

                                    notifyDataSetChanged();
                                    if (mShopItemAdapter != null) mShopItemAdapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onErrorResponse(Object info) {

                                }
                            }).show();
                }
            });

        }

        @Override
        public int getItemCount() {
            return mDatas == null ? 0 : mDatas.size();
        }


        /**
         * Binds every view of item_glasses_good through ButterKnife.
         */
        class Holder extends RecyclerView.ViewHolder {

            @BindView(R.id.good_code)
            TextView good_code;
            @BindView(R.id.goods_img)
            ImageView goods_img;
            @BindView(R.id.good_name)
            TextView good_name;
            @BindView(R.id.good_model)
            TextView good_model;
            @BindView(R.id.ll_open)
            LinearLayout ll_open;
            @BindView(R.id.iv_open)
            ImageView iv_open;
            @BindView(R.id.tv_zeng)
            TextView tv_zeng;
            @BindView(R.id.tv_open)
            TextView tv_open;
            @BindView(R.id.good_price)
            TextView good_price;
            @BindView(R.id.good_del)
            TextView good_del;
            @BindView(R.id.good_num)
            TextView good_num;
            @BindView(R.id.combo_list)
            RecyclerView combo_list;
            @BindView(R.id.good_give)
            TextView good_give;
            @BindView(R.id.good_discount)
            TextView good_discount;
            @BindView(R.id.good_integral)
            TextView good_integral;
            @BindView(R.id.good_total_money)
            TextView good_total_money;
            @BindView(R.id.good_staff)
            TextView good_staff;

            public Holder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }


}
