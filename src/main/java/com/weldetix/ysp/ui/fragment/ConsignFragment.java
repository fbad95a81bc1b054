/*
 * Runs a consignment counter screen: the left pane holds a cart of ShopMsg rows and the right
 * container swaps between a goods catalogue, the goods of a looked-up order, and an editor for one
 * selected row. Rows come either from catalogue picks, which go through addCashierList(ShopMsg)
 * and may open a specification picker for grouped goods, or from an order fetched by its code,
 * whose member card is then looked up as well. Every change to the cart reruns jisuanAllPrice,
 * which prices each row through jisuanDiscount and refreshes the item count. Checkout sends the
 * order code, member card, cart and SMS flag to ImpSubmitOrder.submitConsignOrder and then resets
 * the whole screen. onCreated must run before any cart call, because initView creates the adapter
 * those calls notify.
 */
package com.weldetix.ysp.ui.fragment;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.CacheDoubleUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.ShopLeftAdapter;
import com.weldetix.ysp.bean.ClassMsg;
import com.weldetix.ysp.bean.GoodsModelBean;
import com.weldetix.ysp.bean.GoodsOrderReportBean;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.bean.SmsSwitch;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.db.AllShopDB;
import com.weldetix.ysp.db.HelperSQLite;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BasePageRes;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.model.BasicSwitchPresenter;
import com.weldetix.ysp.model.ImpOnlyVipMsg;
import com.weldetix.ysp.model.ImpSubmitOrder;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.DateTimeUtil;
import com.weldetix.ysp.tools.EpsonPosPrinterCommand;
import com.weldetix.ysp.tools.EventBusUpdateShopCount;
import com.weldetix.ysp.tools.GsonUtils;
import com.weldetix.ysp.tools.LogUtils;
import com.weldetix.ysp.tools.MyOnEditorActionListener;
import com.weldetix.ysp.tools.NoDoubleClickListener;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.tools.PreferenceHelper;
import com.weldetix.ysp.tools.PriceShowUtil;
import com.weldetix.ysp.tools.StringUtil;
import com.weldetix.ysp.tools.YSLUtils;
import com.weldetix.ysp.widget.BgTextView;
import com.weldetix.ysp.widget.dialog.GoodsModelDialog;
import com.weldetix.ysp.widget.dialog.LoadingDialog;
import com.weldetix.ysp.widget.dialog.SelectMemberDialog;
import com.weldetix.ysp.widget.views.ClearEditText;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Shares mShopLeftList, leftpos, mVipMsg and mPD_Discount between the adapter callbacks, the
 * pricing methods and the reset methods, so any change to one path must keep the others in step.
 */
public class ConsignFragment extends BaseFragment {

    /**
     * Typing an order code here and confirming it starts the order lookup; the field is then
     * disabled until a reset or a failed request.
     */
    @BindView(R.id.et_order_code)
    ClearEditText mEtOrderCode;
    @BindView(R.id.recyclerview_shoplist)
    RecyclerView mRecyclerviewShoplist;
    /**
     * Cart rows shown by mShopLeftAdapter; new rows are inserted at index 0, and any change must
     * be followed by an adapter notify call.
     */
    private final ArrayList<ShopMsg> mShopLeftList = new ArrayList<>();
    public ShopLeftAdapter mShopLeftAdapter;

    private ConsignGoodsListFragment consignListFragment;
    /**
     * Index of the selected cart row, or -1 when none is selected; it is set by a row click and by
     * addShopLeftList when a pick merges into an existing row.
     */
    private int leftpos = -1;
    /**
     * Created on the first row click and hidden and set to null on every reset, so it is null
     * whenever no row editor has been opened since the last reset.
     */
    private EditConsignGoodsFragment editCashierGoodsFragment;//结算界面
    /**
     * Kept so that showGoodsModelDialog does nothing while a previous specification dialog is
     * still showing.
     */
    Dialog modelDialog;
    private final int i = 0;
    /**
     * Specification entries for the current account, read from SQLite or downloaded when the table
     * is empty; showGoodsModelDialog rewrites their checked and enable flags on each call.
     */
    private List<GoodsModelBean> allModelList;
    /**
     * Member group discount as a percentage; 0 means no group discount, and jisuanDiscount scales
     * it by 100, so 85 becomes 0.85.
     */
    private double mPD_Discount = 0.000000;//经过计算后的最终折扣
    /**
     * Specification groups handed to the picker dialog; the list is cleared and rebuilt each time
     * the dialog opens.
     */
    private final List<List<GoodsModelBean>> modelList = new ArrayList<>();
    @BindView(R.id.tv_num_total)
    TextView tvNumTotal;
    @BindView(R.id.member_bg_layout)
    BgTextView memberBgLayout;
    @BindView(R.id.tv_shoukuan)
    BgTextView tvShoukuan;
    @BindView(R.id.cb_small_ticket)
    CheckBox smsCheckBox;

    private int mGoodsShopType = 0;
    //0: 商品出售， 1：商品寄销
    private List<GoodsOrderReportBean.DataBean.DataListBean> mGoodsOrderBean = new ArrayList<>();
    /**
     * Goods of the looked-up order; they are passed to ConsignGoodsListFragment when it is
     * created.
     */
    private List<GoodsOrderReportBean.DataBean.DataListBean.ViewGoodsDetailBean> ViewGoodsDetail = new ArrayList<>();
    /**
     * Host fragment; it owns the container the child fragments are shown in and the serial port
     * manager used for the printer and the customer display.
     */
    final private ShopFagment mfg;
    /**
     * Order code set through setOrderData; initView preloads it when it is not empty.
     */
    private String mOrderCode;
    /**
     * Both flags start true and become false after setOrderData; initView applies them to the
     * member button and to the order code field.
     */
    private boolean canClickVip = true;
    private boolean canClickInput = true;
    /**
     * 商品
     */
    private final GoodsListFragment goodsListFragment;
    /**
     * Formatted to two decimals by jisuanAllPrice: allmoney is the discounted sum and totalMoney
     * the list-price sum.
     */
    private String allmoney;
    private String totalMoney;

    /**
     * Selected member, or null when there is none; checkout refuses to submit while it is null.
     */
    public VipInfoMsg mVipMsg;
    @BindView(R.id.vip_name_layout)
    BgTextView vipNameLayout;
    /**
     * Creates the catalogue fragment in mode 1 and routes both of its add callbacks to
     * addCashierList(ShopMsg), ignoring the isAdd flag; the other three callbacks do nothing on
     * this screen.
     */
    public ConsignFragment(ShopFagment mfg) {
        this.mfg = mfg;
        goodsListFragment = new GoodsListFragment(this.mfg, 1, new GoodsListFragment.HandlerCallback() {
            @Override
            public void addCashierList(ShopMsg shopMsg) {
                ConsignFragment.this.addCashierList(shopMsg);
            }

            @Override
            public void addCashierList(ShopMsg shopMsg, boolean isAdd) {
                ConsignFragment.this.addCashierList(shopMsg);
            }

            @Override
            public void clearInputContent() {

            }

            @Override
            public void showAddGoodsFragment() {

            }

            @Override
            public void showEmptyCodeDialog(ShopMsg shopMsg) {

            }
        });

    }

    /**
     * Loading dialog created in initView and shown while the order lookup runs.
     */
    public Dialog dialog;

    /**
     * Binding must come first so the bound views are non-null, and initEvent needs the views
     * prepared by initView.
     */
    @Override
    public void onCreated() {
        ButterKnife.bind(this, rootView);
        initView();
        initEvent();
    }

    /**
     * Empty codes are ignored. Otherwise the code is stored, order input and member selection are
     * locked, and initView runs again; if there is no context yet, initView returns at once and
     * the stored code is loaded by the next initView call.
     */
    public void setOrderData(String mOrderCode){
        if(!TextUtils.isEmpty(mOrderCode)){
            this.mOrderCode = mOrderCode;
            canClickVip = false;
            canClickInput = false;
            initView();
        }
    }

    /**
     * Requests page 1 with up to 99 orders for the full order code, limited to the last 180 days:
     * the start is the date from getPastDate(180) joined with the current hour and minute, and the
     * end is now. Every caller runs resetOrderGoodsList right after this, which creates
     * consignListFragment before the response handler uses it.
     */
    private void initData(String fullCode) {
        dialog.show();
        RequestParams params = new RequestParams();
        params.put("PageIndex", 1);
        params.put("PageSize", 99);
        params.put("FullOrderCode", fullCode);
        params.put("CO_StartUpdateTime", DateTimeUtil.getPastDate(180) + " " + DateTimeUtil.getReallyHHMMTimeNow());
        params.put("CO_EndUpdateTime", DateTimeUtil.getReallyTimeNow());
        params.put("CO_TypeCode", "SPXF");
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.QUERYALL_LIST, params, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
               if(dialog!=null && dialog.isShowing()){
                   dialog.dismiss();
               }
                    BasePageRes orderdetail = baseRes.getData(new TypeToken<BasePageRes>() {
                    }.getType());
                    //订单信息
                    Type type = new TypeToken<List<GoodsOrderReportBean.DataBean.DataListBean>>() {
                    }.getType();
                     // Replaces the previous result; on an empty or null result the cart and the
                     // member stay as they were, and only the loading dialog is closed.
                     mGoodsOrderBean = orderdetail.getData(type);
                    if (mGoodsOrderBean != null && mGoodsOrderBean.size() > 0) {
                        // The card from the first order is used to load the member, so member
                        // pricing follows the order's owner.
                        String vIPCard = mGoodsOrderBean.get(0).getVIP_Card();
                        ViewGoodsDetail = mGoodsOrderBean.get(0).getViewGoodsDetail();
                        consignListFragment.setData(ViewGoodsDetail);
                        initVIP(vIPCard);
                    }
            }

            // The callers disabled the input and the member button before the request, so both are
            // enabled again here to allow a retry.
            @Override
            public void onErrorResponse(Object object) {
                super.onErrorResponse(object);
                dialog.dismiss();
                mEtOrderCode.setEnabled(true);
                rootView.findViewById(R.id.member_bg_layout).setEnabled(true);
            }
        });
    }
    /**
     * Clears the cart and switches the right pane from the catalogue to the goods of the looked-up
     * order. If that list is already showing, the method returns before the counters, the
     * selection and the row editor are reset.
     */
    public void resetOrderGoodsList(){
       mShopLeftList.clear();
       mShopLeftAdapter.notifyDataSetChanged();
       if(goodsListFragment!=null&&goodsListFragment.isShow()){
           goodsListFragment.hide();
       }
        if(consignListFragment==null){
            // When the order-goods fragment reports back, the catalogue is shown again and
            // resetGoodsList(true) clears the whole screen, which also hides this fragment and
            // sets it to null.
            consignListFragment = new ConsignGoodsListFragment(mfg, ViewGoodsDetail, new InterfaceBack() {
                @Override
                public void onResponse(Object object) {
                    if(goodsListFragment!=null&&!goodsListFragment.isShow()){
                        goodsListFragment.show(mfg,R.id.right_consign_fragment_layout);
                        resetGoodsList(true);
                    }
                }
            });
            consignListFragment.show(mfg, R.id.right_consign_fragment_layout);
        }else {
            if(consignListFragment.isShow()){
               return;
            }
            consignListFragment.show(mfg, R.id.right_consign_fragment_layout);
        }
        mGoodsShopType=1;
        // Sends the printer init command over the serial port only when neither POS-device flag is
        // set and a port manager exists.
        if (!MyApplication.IS_SUNMI_POS_DEVICE&& !MyApplication.IS_LANDI_POS_DEVICE) {
            if (mfg.mSerialPortManager != null) {
                mfg.mSerialPortManager.sendBytes(EpsonPosPrinterCommand.ESC_INIT);
            }
        }
        tvShoukuan.setTag(0);
        tvNumTotal.setText("0");
        leftpos = -1;
        if (editCashierGoodsFragment != null) {
            editCashierGoodsFragment.hide();
            editCashierGoodsFragment = null;
        }
    }

    @Override
    protected void updateData() {
        super.updateData();
        getProductModel();
    }

    /**
     * Rebuilds the adapter on every call, passing mVipMsg as it is at that moment, and then
     * applies the lock flags and the SMS switch; it returns at once without a context.
     */
    public void initView() {
        if (getContext() == null)
            return;

        rootView.findViewById(R.id.member_bg_layout).setEnabled(true);
        /**
         * 加载进度框
         */
        dialog = LoadingDialog.loadingDialog(getContext(), 1);
        // The adapter reports a row deletion through onErrorResponse with an Integer position, and
        // a row click through onResponse with the position carried as text in the code.
        mShopLeftAdapter = new ShopLeftAdapter(getActivity(), mVipMsg, mShopLeftList, new CallBack() {
            @Override
            public void onErrorResponse(Object object) {
                int position = (int) object;
                if (mShopLeftList.size() > 0) {
                    if (editCashierGoodsFragment != null) {
                        // Hides the row editor only when it shows the same GID as the row being
                        // removed.
                        if (editCashierGoodsFragment.getShopBean() != null) {
                            if (TextUtils.equals(mShopLeftList.get(position).getGID(), editCashierGoodsFragment.getShopBean().getGID()))
                                editCashierGoodsFragment.hide();
                        }
                    }
                    // The sticky event carries the removed row's GID and count, so these are read
                    // before remove() drops the row.
                    EventBusUpdateShopCount eventBusUpdateShopCount = new EventBusUpdateShopCount();
                    eventBusUpdateShopCount.setShopId(mShopLeftList.get(position).getGID());
                    eventBusUpdateShopCount.setShopCount(mShopLeftList.get(position).getNum());
                    EventBus.getDefault().postSticky(eventBusUpdateShopCount);
                    mShopLeftList.remove(position);
                    leftpos = leftpos - 1;
                    mShopLeftAdapter.notifyItemRemoved(position);
                    // Rebinding from the removed position to the end refreshes the positions of
                    // the rows that moved up.
                    mShopLeftAdapter.notifyItemRangeChanged(position, mShopLeftAdapter.getItemCount());
                    /**
                     * 计算商品总金额
                     */
                    jisuanAllPrice();
                }
            }

            @Override
            public void onResponse(BaseRes o) {
                // Integer.valueOf throws NumberFormatException if the code is not a number.
                int pos = Integer.valueOf(o.getCode());
                leftpos = pos;
                // Clears every check flag first so that only the clicked row is highlighted.
                for (int i = 0; i < mShopLeftList.size(); i++) {
                    mShopLeftList.get(i).setCheck(false);
                }
                mShopLeftList.get(pos).setCheck(true);
                mShopLeftAdapter.notifyDataSetChanged();
                if (editCashierGoodsFragment == null) {
                    editCashierGoodsFragment = new EditConsignGoodsFragment(mfg);
                }
                // isReceived is true only when the order-goods list is showing, which tells the
                // editor that the cart came from a looked-up order.
                boolean isReceived=false;
                if(consignListFragment!=null){
                    isReceived=consignListFragment.isShow();
                }
                editCashierGoodsFragment.setData(mShopLeftList.get(pos), pos, isReceived);
                editCashierGoodsFragment.show(mfg, R.id.right_consign_fragment_layout);
                // On devices with neither POS flag set, the row's unit price is sent to the
                // display through the serial port with the '1' flag.
                if (!MyApplication.IS_SUNMI_POS_DEVICE && !MyApplication.IS_LANDI_POS_DEVICE) {
                    /**
                     * 发送金额到输入控制器控制显示
                     */
                    String price = String.valueOf(mShopLeftList.get(pos).getPM_UnitPrice());
                    if (!TextUtils.isEmpty(price)) {
                        if (mfg.mSerialPortManager != null) {
                            mfg.mSerialPortManager.sendBytes(PriceShowUtil.getShowByte(price, '1'));
                        }
                    }
                }
            }
        }, new ShopLeftAdapter.HandlerOperationEvent() {
            @Override
            public void handlerDelete(ShopMsg shopBean, int position) {
            }
            // Quantity changes in the adapter only need a recount; the adapter has already changed
            // the row.
            @Override
            public void handleReduce(ShopMsg shopBean, int position) {
                /**
                 * 计算商品总金额
                 */
                jisuanAllPrice();
            }

            @Override
            public void handlePlus(ShopMsg shopBean, int position) {
                /**
                 * 计算商品总金额
                 */
                jisuanAllPrice();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        mRecyclerviewShoplist.setLayoutManager(layoutManager);
        mRecyclerviewShoplist.setAdapter(mShopLeftAdapter);
        mEtOrderCode.requestFocus();
       // The catalogue is the default right pane; an order preload below swaps it out.
       goodsListFragment.show(mfg, R.id.right_consign_fragment_layout);
        rootView.findViewById(R.id.member_bg_layout).setEnabled(true);
        if(!TextUtils.isEmpty(mOrderCode)){
            mEtOrderCode.setText(mOrderCode);
            initData(mOrderCode);
            resetOrderGoodsList();
        }
        // The SMS box starts invisible, and setCbShortMessage decides whether it is shown.
        mEtOrderCode.setEnabled(canClickInput);
        memberBgLayout.setEnabled(canClickVip);
        smsCheckBox.setVisibility(View.INVISIBLE);
        setCbShortMessage("026");
    }

    /**
     * 发送短信选择框显示
     */
    private void setCbShortMessage(String stCode) {
        try {
            final SmsSwitch smsSwitch = YSLUtils.getSmsSwitch(stCode);
            if (smsSwitch != null) {
                if (smsSwitch.getST_State() != null && smsSwitch.getST_State().equals("1")) {
                    smsCheckBox.setVisibility(View.VISIBLE);
                    smsCheckBox.setChecked(true);
                } else {
                    smsCheckBox.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ToastUtils.showLong("发送短信未开启，请到PC端去开启");
                            smsCheckBox.setChecked(false);
                        }
                    });
                    smsCheckBox.setVisibility(View.INVISIBLE);
                }
            } else {
                getSmsSet(stCode);
            }
        } catch (Exception e) {
            smsCheckBox.setVisibility(View.INVISIBLE);
            LogUtils.e("======== Error ========", e.getMessage());
        }
    }

    @SuppressWarnings("all")
    private void getSmsSet(String stCode) {
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.SMS_LIST, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                Type type = new TypeToken<List<SmsSwitch>>() {
                }.getType();
                List<SmsSwitch> smsSwitchList = baseRes.getData(type);
                for (int i = 0; i < smsSwitchList.size(); i++) {
                    if (smsSwitchList.get(i).getST_Code().equals(stCode)) {
                        if (smsSwitchList.get(i).getST_State() != null && smsSwitchList.get(i).getST_State().equals("1")) {
                            smsCheckBox.setVisibility(View.VISIBLE);
                            smsCheckBox.setChecked(true);
                        } else {
                            smsCheckBox.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ToastUtils.showLong("发送短信未开启，请到PC端去开启");
                                    smsCheckBox.setChecked(false);
                                }
                            });
                            smsCheckBox.setVisibility(View.INVISIBLE);
                        }
                    }
                }
                CacheDoubleUtils.getInstance().put("shortmessage", GsonUtils.getGson().toJson(smsSwitchList));
            }

        });
    }

    /**
     * Removes the row without notifying the adapter, so the caller must trigger the refresh.
     */
    public void notifyDataLeftList(int position) {
        mShopLeftList.remove(position);
    }

    /**
     * Reads the specifications of the current account from SQLite and downloads them only when
     * none are stored and the app is not in offline login.
     */
    private void getProductModel() {
        allModelList = HelperSQLite.getInstance(getContext()).queryModel(MyApplication.currentAccount);
        if ((allModelList == null || allModelList.size() <= 0) && !MyApplication.offineLogin) {
            AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.GOODSMODEL, new CallBack() {
                @Override
                public void onResponse(BaseRes baseRes) {
                    // The table is cleared before the inserts, so a second download does not leave
                    // duplicate rows.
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
    }

    /**
     * A keyboard action and the Enter keys both start the lookup in the same way; afterwards the
     * order field and the member button stay disabled until a reset or a request error.
     */
    private void initEvent() {
        mEtOrderCode.setOnEditorActionListener(new MyOnEditorActionListener(getActivity()) {
            @Override
            public void onEditorAction(String v) {
                if (!TextUtils.isEmpty(mEtOrderCode.getText().toString())) {
                    initData(mEtOrderCode.getText().toString());
                    resetOrderGoodsList();
                    mEtOrderCode.setEnabled(false);
                    memberBgLayout.setEnabled(false);
                }
            }
        });
        mEtOrderCode.setOnKeyListener((view, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                if (!TextUtils.isEmpty(mEtOrderCode.getText().toString())) {
                    initData(mEtOrderCode.getText().toString());
                    resetOrderGoodsList();
                    mEtOrderCode.setEnabled(false);
                    memberBgLayout.setEnabled(false);
                }
                return true;
            }
            // Other keys go to onKeyDown on ACTION_DOWN only, so F2 and Space still work while the
            // field has focus, and its result decides whether the key is consumed.
            return event.getAction() == KeyEvent.ACTION_DOWN && onKeyDown(keyCode, event);
        });
        // Does nothing on an empty cart and asks for a member first. On success it shows the
        // catalogue again and resets the whole screen; on failure it enables the input and the
        // member button again.
        tvShoukuan.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
               if(mShopLeftList.size()>0){
                   if(mVipMsg==null){
                       ToastUtils.showLong("请先选择会员");
                       return;
                   }
                   ImpSubmitOrder  submitOrder = new ImpSubmitOrder();
                   String code = mEtOrderCode.getText().toString();
                   String vCHCard = mVipMsg != null ? mVipMsg.getVCH_Card() : "";
                   // The server gets 1 when the SMS box is checked and 0 otherwise, including when
                   // the box is hidden and unchecked.
                   int messageFlag=smsCheckBox.isChecked()?1:0;
                   submitOrder.submitConsignOrder(code, vCHCard, mShopLeftList, messageFlag, new InterfaceBack() {
                       @Override
                       public void onResponse(Object object) {
                           ToastUtils.showLong("寄存成功");
                           if(goodsListFragment!=null&&!goodsListFragment.isShow()){
                               goodsListFragment.show(mfg,R.id.right_consign_fragment_layout);
                           }
                           resetCashier(true);
                       }
                       @Override
                       public void onErrorResponse(Object object) {
                           super.onErrorResponse(object);
                           mEtOrderCode.setEnabled(true);
                           memberBgLayout.setEnabled(true);
                       }
                   });
               }
            }
        });
    }
    /**
     * Defaults to repricing every row.
     */
    public void jisuanAllPrice() {
        jisuanAllPrice(true);
    }
    /**
     * For each row it sets the points per unit, reprices the row when isReload is true, and adds
     * its price, list price and count to the totals. Example: PM_IsPoint 1, group integral 1,
     * matching point entry with VS_CMoney 10, JisuanPrice 50, discount 0.8 and PM_MemPrice "35":
     * since 35 < 40 the points per unit are 3.5, and with Num 2 the row adds 7 points.
     */
    public void jisuanAllPrice(boolean isReload) {
        double allprice = 0.00000;
        double totalPrice = 0.00000;
        double totalIntegral = 0.000000;//单个积分乘以数量的总和
        double totlenumber = 0.000000;
        for (ShopMsg shopmessage : mShopLeftList) {
            /**
             * 计算单个积分---数量积分而不是金额积分，如果是金额积分要除以单位积分才是真正的获得的积分
             */
            if (mVipMsg != null) {
                // Codes 0 and 3 give no points, 2 gives the product's fixed value, and 1 derives
                // points from the member group's scheme; other codes leave EachPoint unchanged.
                if (shopmessage.getPM_IsPoint() == 0 || shopmessage.getPM_IsPoint() == 3) {
                    //无积分或商品不计积分
                    shopmessage.setEachPoint(0.000000);
                } else if (shopmessage.getPM_IsPoint() == 2) {
                    shopmessage.setEachPoint(shopmessage.getPM_FixedIntegralValue());
                } else if (shopmessage.getPM_IsPoint() == 1) {
                    if (mVipMsg.getVG_IsIntegral() == 0) {
                        shopmessage.setEachPoint(0.00000);
                    } else if (mVipMsg.getVG_IsIntegral() == 1 && mVipMsg.getVGInfo() != null) {//会员分组按照积分方案参与积分
                        // Matches the group entry whose PT_GID equals the row's PT_ID; when
                        // several entries match, the last one wins.
                        for (int j = 0; j < mVipMsg.getVGInfo().size(); j++) {
                            if (mVipMsg.getVGInfo().get(j).getPT_GID().equals(shopmessage.getPT_ID())) {
                                double danweijifen = mVipMsg.getVGInfo().get(j).getVS_CMoney();
                                // A zero point unit is skipped, so EachPoint keeps its previous
                                // value instead of being divided by zero.
                                if (danweijifen != 0) {
                                    if (!TextUtils.isEmpty(shopmessage.getPM_MemPrice())) {
                                        // parseDouble throws if the member price is not numeric,
                                        // and the exception stops the whole total.
                                        double mPM_MemPrice = Double.parseDouble(shopmessage.getPM_MemPrice());
                                        if (mPM_MemPrice < shopmessage.getJisuanPrice() * shopmessage.getPD_Discount()) {
                                            shopmessage.setEachPoint(mPM_MemPrice / danweijifen);
                                        } else {
                                            shopmessage.setEachPoint((shopmessage.getJisuanPrice() * shopmessage.getPD_Discount()) / danweijifen);
                                        }
                                    } else {
                                        shopmessage.setEachPoint((shopmessage.getJisuanPrice() * shopmessage.getPD_Discount()) / danweijifen);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            /**
             * 计算最终单个商品折扣
             */
            if (isReload) {
                // Skipped when isReload is false, so the stored price, discount and type stay as
                // they are and only the sums are redone.
                jisuanDiscount(shopmessage);
                int isService = -1;
                // Service codes 3 and 4 give type 1; codes 0 to 2 and any unknown value give type
                // 0.
                switch (NullUtils.noNullHandle(shopmessage.getPM_IsService()).toString()) {
                    case "0":
                        isService = 0;
                        break;
                    case "1":
                        isService = 1;
                        break;
                    case "2":
                        isService = 2;
                        break;
                    case "3"://键盘服务
                        isService = 3;
                        break;
                    case "4"://散装商品
                        isService = 4;
                        break;
                }
                if(isService==0||isService==1||isService==2){
                    shopmessage.setType(0);
                }else if(isService==3||isService==4){
                    shopmessage.setType(1);
                }else {
                    shopmessage.setType(0);
                }
            }
            allprice += shopmessage.getAllprice();
            totalPrice += shopmessage.getTotalPrice();
            double onetotalintegral = shopmessage.getEachPoint() * shopmessage.getNum();
            totalIntegral = totalIntegral + onetotalintegral;

            totlenumber = totlenumber + shopmessage.getNum();
        }

        // Sums are formatted as text with two decimals, and the count label gets the quantity
        // total.
        allmoney = StringUtil.twoNum("" + allprice);
        this.totalMoney = StringUtil.twoNum("" + totalPrice);
        tvNumTotal.setText(StringUtil.onlyTwoNum(totlenumber + ""));
        mShopLeftAdapter.notifyDataSetChanged();
    }
    /**
     * 计算单个商品的折扣、计算单价、小计金额和原价总额
     * 商品参与折扣时：特殊优惠金额 > 特殊折扣（不低于最低折扣）> 会员价 > 会员折扣（不低于最低折扣）
     * 商品不参与折扣时：会员可用且有会员价则使用会员价，否则按原价
     */
    private void jisuanDiscount(ShopMsg shopMsg) {
        // Reads the stored vip flag, which selectedVIP and initVIP set to true when a member is
        // chosen.
        boolean hasVip= PreferenceHelper.readBoolean(getContext(),"yunshangpu","vip",false);
        if (!shopMsg.isIschanged()) {
            //计算折扣
            if (!NullUtils.noNullHandle(shopMsg.getPM_IsDiscount()).toString().equals("1")) {
                if (hasVip  && shopMsg.getPM_MemPrice() != null && !NullUtils.noNullHandle(shopMsg.getPM_MemPrice()).toString().equals("")) {
                    double memprice = Double.parseDouble(shopMsg.getPM_MemPrice());
                    shopMsg.setPD_Discount(1);
                    shopMsg.setHasvipDiscount(true);
                    shopMsg.setJisuanPrice(memprice);
                } else {
                    shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                    shopMsg.setPD_Discount(1);
                    shopMsg.setHasvipDiscount(false);
                }
            } else {
                if (shopMsg.getPM_SpecialOfferMoney() != -1) {
                    //直接使用物品直接金额
                    shopMsg.setPD_Discount(shopMsg.getPM_SpecialOfferMoney() / shopMsg.getPM_UnitPrice());
                    shopMsg.setHasvipDiscount(false);
                    shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());

                } else {
                    if (!NullUtils.noNullHandle(shopMsg.getPM_SpecialOfferValue()).toString().equals("0")) {
                        // The special value only applies when it is above the minimum; otherwise
                        // the minimum is used, e.g. 0.6 against a minimum of 0.7 gives 0.7.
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
                        //可以使用会员折扣
                        if (hasVip) {
                            //如果有会员价优先使用
                            if(!TextUtils.isEmpty(shopMsg.getPM_MemPrice())){
                                shopMsg.setPD_Discount(1);
                                shopMsg.setHasvipDiscount(true);
                                shopMsg.setJisuanPrice(Double.parseDouble(shopMsg.getPM_MemPrice()));
                            }else {
                                if (mPD_Discount > 0) {
                                    // The scaled group discount is also held at the product
                                    // minimum, e.g. 0.65 against 0.7 gives 0.7, and the row is
                                    // still marked as member-discounted.
                                    if (CommonUtils.div(mPD_Discount, 100, 2) > shopMsg.getPM_MinDisCountValue()) {
                                        shopMsg.setPD_Discount(CommonUtils.div(mPD_Discount, 100, 2));
                                        shopMsg.setHasvipDiscount(true);
                                        shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                                    } else {
                                        shopMsg.setPD_Discount(shopMsg.getPM_MinDisCountValue());
                                        shopMsg.setHasvipDiscount(true);
                                        shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                                    }
                                } else {
                                    shopMsg.setPD_Discount(1);
                                    shopMsg.setHasvipDiscount(false);
                                    shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                                }
                            }

                        } else {
                            //不可以使用会员折扣
                            shopMsg.setJisuanPrice(shopMsg.getPM_UnitPrice());
                            shopMsg.setPD_Discount(1);
                            shopMsg.setHasvipDiscount(false);
                        }
                    }
                }
            }


            // A member price of "0" is replaced by the unit price as text, so later comparisons
            // never treat it as free.
            if (NullUtils.noNullHandle(shopMsg.getPM_MemPrice()).toString().equals("0")) {
                shopMsg.setPM_MemPrice(shopMsg.getPM_UnitPrice() + "");
            }

            // allprice is price × count × discount, and totalPrice is the undiscounted unit price
            // × count used as the list-price total.
            double allprice = CommonUtils.multiply(CommonUtils.multiply(shopMsg.getJisuanPrice(), shopMsg.getNum()), shopMsg.getPD_Discount());
            shopMsg.setAllprice(allprice);
            double totalPrice = CommonUtils.multiply(shopMsg.getPM_UnitPrice(), shopMsg.getNum());
            shopMsg.setTotalPrice(totalPrice);
        }
    }

    /**
     * Puts the adapter in catalogue mode. When the stock switch is on for normal goods, empty
     * stock is refused and at most one unit is added, e.g. a stock of 0.4 adds 0.4. Keyboard items
     * and goods with a group count of 0 or 1 go straight into the cart; other goods open the
     * specification picker with variants from the local database, or from the server when none are
     * stored.
     */
    public void addCashierList(ShopMsg shopBean) {
        mShopLeftAdapter.setType(0);
        // A cart holding exactly one row without a GID blocks every further add.
        if (mShopLeftList.size() == 1) {
            if (TextUtils.isEmpty(mShopLeftList.get(0).getGID())) {
                return;
            }
        }
        if (BasicSwitchPresenter.isZeroStock && shopBean.getPM_IsService() == 0) {
            if (shopBean.getStock_Number() <= 0) {
                ToastUtils.showLong("当前库存不足");
                return;//数量不足
            }
        }
        double addnum=1;
        if (BasicSwitchPresenter.isZeroStock && shopBean.getPM_IsService() == 0) {
            addnum = shopBean.getStock_Number() < 1.00000 ? shopBean.getStock_Number() : 1.00000;
        }
        if (shopBean.getPM_IsService() == 3 || (shopBean.getPM_IsService() == 0 && (Double.valueOf(shopBean.getGroupCount()) == 1.0 || Double.valueOf(shopBean.getGroupCount()) == 0.0))) {//键盘输入或者是普通商品
            addShopLeftList(shopBean, addnum);
        }else {
            if (Double.valueOf(shopBean.getGroupCount()) == 1 || Double.valueOf(shopBean.getGroupCount()) == 0) {//单规格商品
                addShopLeftList(shopBean, addnum);
            }else {//多规格商品
                List<ShopMsg> items = AllShopDB.queryShop(getContext(), shopBean.getPM_GroupGID(), MyApplication.currentAccount);
                if (items != null && items.size() > 0) {
                    showGoodsModelDialog(items, addnum);
                } else {
                    homeActivity.dialog.show();
                    String url = HttpAPI.HttpAPIOfficial.GROUPGOODS_LIST;
                    RequestParams params = new RequestParams();
                    params.put("GroupGID", shopBean.getPM_GroupGID());
                    // An effectively final copy so the anonymous callback can capture the amount.
                    double finalAddnum = addnum;
                    AsyncHttpUtils.postHttp(url, params, new CallBack() {
                        @Override
                        public void onResponse(BaseRes baseRes) {
                            homeActivity.dialog.dismiss();
                            Type type = new TypeToken<List<ShopMsg>>() {
                            }.getType();
                            List<ShopMsg> itemList = baseRes.getData(type);
                            showGoodsModelDialog(itemList, finalAddnum);
                        }
                    });
                }
            }
        }
    }
    /**
     * Puts the adapter in order mode and refuses lines whose quantity is 0 or less. The order
     * quantity is stored as Stock_Number, while each call adds one unit: a new row ends up with
     * Num 1, and a repeated pick raises an existing row by 1. Returns true when the row was added.
     */
    public boolean addCashierList(GoodsOrderReportBean.DataBean.DataListBean.ViewGoodsDetailBean shopBean) {
        mShopLeftAdapter.setType(1);
        if (shopBean.getPM_Number() <= 0) {
            ToastUtils.showLong("数量不足");
            return false;//数量不足
        }
        ShopMsg shopMsg=new ShopMsg();
        shopMsg.setGID(shopBean.getPM_GID());
        shopMsg.setPM_Name(shopBean.getPM_Name());
        shopMsg.setPT_ID(shopBean.getPT_GID());
        shopMsg.setPM_Code(shopBean.getPM_Code());
        shopMsg.setNum(shopBean.getPM_Number());
        shopMsg.setStock_Number(shopBean.getPM_Number());
        shopMsg.setPM_IsService(shopBean.getPM_IsService());
        shopMsg.setPM_UnitPrice(shopBean.getPM_UnitPrice());
        addShopLeftList(shopMsg,1);
        return true;
    }
    /**
     * Works on a Gson copy, so the caller's object is never changed. It looks for a row with the
     * same GID, skipping gifts and service-1 rows, clears every check flag, and either inserts a
     * new checked row at the top or raises the matching row's count, e.g. 2 + 1 = 3.
     */
    private void addShopLeftList(ShopMsg shopBean, double addnum) {
        String s = GsonUtils.getGson().toJson(shopBean);
        ShopMsg shopMsg = GsonUtils.getGson().fromJson(s, ShopMsg.class);//直接改动需要添加的商品就会发生改变，所以要进行新建对象
        double number = addnum;
        double usenumber = 0.000;
        for (ShopMsg item : mShopLeftList) {
            item.setCheck(false);
            if (shopMsg.getGID().equals(item.getGID())) {
                if (item.isIsgive() || item.getPM_IsService() == 1) {
                    continue;//赠送商品不进行累加，或者活动商品
                }
                usenumber = item.getNum();
                // When several rows share the GID, the last matching row is the one updated.
                leftpos = mShopLeftList.indexOf(item);//获取已存在的商品的索引
                item.setCheck(true);
            }
        }
        if (shopMsg.getPM_WhetherToWeigh() == 1 && shopMsg.getPM_IsService() == 0) {//是否称重商品，如果是称重商品点一下就是要称重了
            number = addnum;
        } else {
            number = usenumber + addnum;
        }
        // A matching row whose count is 0 counts as absent, so a second row with that GID is
        // inserted at the top.
        if (usenumber == 0) {
            shopMsg.setCheck(true);//新增商品需要展示改变颜色
            number = addnum;
            shopMsg.setNum(number);
            mShopLeftList.add(0, shopMsg);
        } else {
            shopMsg.setNum(number);
            number = CommonUtils.add(usenumber, addnum);
            mShopLeftList.get(leftpos).setNum(number);
        }
        jisuanAllPrice();
        mShopLeftAdapter.notifyDataSetChanged();
    }
    /**
     * 展示选择规格的弹框
     */
    private void showGoodsModelDialog(List<ShopMsg> datalist, double addnum) {
        if (modelDialog != null && modelDialog.isShowing()) {

        } else {
            if (allModelList != null) {
                for (int i = 0; i < allModelList.size(); i++) {
                    allModelList.get(i).setChecked(false);
                    allModelList.get(i).setEnable(false);
                }
                for (ShopMsg item : datalist) {
                    if (!TextUtils.isEmpty(item.getPM_Modle())) {
                        String[] openModelArray = item.getPM_Modle().split("\\|");
                        for (int i = 0; i < openModelArray.length; i++) {
                            for (GoodsModelBean goodsModelBean : allModelList) {
                                if (openModelArray[i].equals(goodsModelBean.getPM_Properties())) {
                                    goodsModelBean.setEnable(true);
                                }
                            }

                        }
                    }
                }
                // 构造数据源
                modelList.clear();
                // Groups are built only when there are at least two entries, so a single entry
                // gives the dialog an empty list.
                if (allModelList != null && allModelList.size() > 1) {
                    for (int i = 0; i < allModelList.size(); i++) {
                        if (allModelList.get(i).getPM_Type() == 0) {
                            List<GoodsModelBean> modelBeanList = new ArrayList<>();
                            modelBeanList.add(allModelList.get(i));
                            modelList.add(modelBeanList);
                        }
                    }
                    for (int i = 0; i < allModelList.size(); i++) {
                        for (int z = 0; z < modelList.size(); z++) {
                            if (modelList.get(z).get(0).getPM_Name().equals(allModelList.get(i).getPM_Name())) {
                                if (allModelList.get(i).isEnable()) {
                                    modelList.get(z).add(allModelList.get(i));
                                }
                            }
                        }
                    }
                }
                for (int i = 0; i < modelList.size(); i++) {
                    boolean isAvailable = false;
                    for (int j = 0; j < modelList.get(i).size(); j++) {
                        if (modelList.get(i).get(j).isEnable() && modelList.get(i).get(j).getPM_Type() != 0) {
                            modelList.get(i).get(j).setChecked(true);
                            isAvailable = true;
                            break;
                        }
                    }
                    // Decrementing i after the removal keeps the next group from being skipped.
                    if (!isAvailable) {
                        modelList.remove(i);
                        i--;
                    } else {
                        modelList.get(i).remove(0);
                    }
                }
                // Closes the host's loading dialog that was opened before the variant download.
                homeActivity.dialog.dismiss();
                modelDialog = GoodsModelDialog.goodsModelDialog(getActivity(), modelList, datalist, BasicSwitchPresenter.isZeroStock, new InterfaceBack() {
                    @Override
                    public void onResponse(Object object) {
                        ShopMsg shopBean = (ShopMsg) object;
                        // init() is called on the chosen variant before it is added, using the
                        // amount worked out when the pick started.
                        shopBean.init();
                        addShopLeftList(shopBean, addnum);
                    }
                });
            } else {
                // With no specifications loaded, the pick is dropped and a new specification sync
                // is started.
                ToastUtils.showLong("没有获取到规格列表，请稍后再尝试");//进行一次规格的同步
                getProductModel();
            }
        }
    }

    /**
     * 获取会员数据
     */
    private void initVIP(final String mobile) {
        new ImpOnlyVipMsg().vipMsg(mobile, new InterfaceBack<VipInfoMsg>() {
            @Override
            public void onResponse(VipInfoMsg vipInfoMsg) {
                mVipMsg = vipInfoMsg;
                if (mVipMsg != null) {
               PreferenceHelper.write(getContext(),"yunshangpu","vip",true);
                    if(!TextUtils.isEmpty(mVipMsg.getVIP_Name())){
                        vipNameLayout.setVisibility(View.VISIBLE);
                        vipNameLayout.setText(mVipMsg.getVIP_Name().substring(0,1));
                    }else {
                        vipNameLayout.setVisibility(View.VISIBLE);
                        vipNameLayout.setText(String.valueOf(mVipMsg.getVCH_Card().charAt(0)));
                    }
                }
            }
        });
    }


    /**
     * Drops the member and then runs the full cart reset.
     */
    private void resetCashier(boolean refreshData) {
        mVipMsg = null;
        vipNameLayout.setVisibility(View.GONE);
        resetGoodsList(refreshData); // 重置商品列表
    }

    /**
     * 刷新商品
     */
    public void resetGoodslist() {
        goodsListFragment.obtainHomeShop(false, true);
    }

    /**
     * 结算界面添加新的分组
     */
    public void addGoodsGroup(ClassMsg classMsg) {
       if (classMsg!= null) {
            goodsListFragment.addTab(classMsg);
        }
    }


    /**
     * Returns the screen to its starting state: empty cart, zero count, no member, empty and
     * editable order field, no selection, and no row editor or order-goods fragment.
     */
    private void resetGoodsList(boolean refreshData) {
        mShopLeftList.clear();
        mShopLeftAdapter.notifyDataSetChanged();
        goodsListFragment.obtainHomeShop(false, refreshData);
        tvShoukuan.setTag(0);
        tvNumTotal.setText("0");
        mEtOrderCode.setEnabled(true);
        memberBgLayout.setEnabled(true);
        mVipMsg=null;
        vipNameLayout.setVisibility(View.GONE);
        mEtOrderCode.setText("");
        leftpos = -1;
        if (editCashierGoodsFragment != null) {
            editCashierGoodsFragment.hide();
            editCashierGoodsFragment = null;
        }
        if (consignListFragment != null) {
            consignListFragment.hide();
            consignListFragment = null;
        }
    }


    /**
     * Blocked in offline login. The member picked in the dialog is fetched again by card, and only
     * a VipInfoMsg result is applied through selectedVIP.
     */
    @OnClick(R.id.member_bg_layout)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.member_bg_layout://会员
                if(MyApplication.offineLogin){
                    ToastUtils.showLong("离线模式下无法使用该功能");
                    return;
                }
                selectMemberDialog=new SelectMemberDialog(getActivity(), "", new SelectMemberDialog.HandlerMemberCallback() {
                    @Override
                    public void handlerCallBackMessage(VipInfoMsg vipInfoMsg) {
                        new ImpOnlyVipMsg().vipMsgFuzzyByCard(vipInfoMsg.getVCH_Card(), new InterfaceBack() {
                            @Override
                            public void onResponse(Object object) {
                                if(object instanceof VipInfoMsg){
                                    selectedVIP((VipInfoMsg) object);
                                }
                            }
                        });

                    }
                });
                selectMemberDialog.show(getChildFragmentManager(),"selectMember");
                break;
        }
    }

    /**
     * Works out the group discount from the member's group list and reprices every row, so member
     * prices and discounts apply at once; a null member changes nothing except clearing mVipMsg.
     */
    public void selectedVIP(VipInfoMsg vipInfoMsg){
        mVipMsg = vipInfoMsg;
        if (mVipMsg != null) {
            PreferenceHelper.write(getContext(),"yunshangpu","vip",true);
            mPD_Discount = obtainVipPD_Discount(mVipMsg.getVG_GID(), mVipMsg.getVGInfo());
            jisuanAllPrice();
            if(!TextUtils.isEmpty(mVipMsg.getVIP_Name())){
                vipNameLayout.setVisibility(View.VISIBLE);
                vipNameLayout.setText(mVipMsg.getVIP_Name().substring(0,1));
            }else {
                vipNameLayout.setVisibility(View.VISIBLE);
                vipNameLayout.setText(String.valueOf(mVipMsg.getVCH_Card().charAt(0)));
            }
        }
    }

    /**
     * 解析vip折扣
     */
    private double obtainVipPD_Discount(String vgGid, List<VipInfoMsg.VGInfoBean> vgInfoBeanList) {
        double discount = 0.0;
        if (TextUtils.isEmpty(vgGid) || vgInfoBeanList == null) {
            return discount;
        }
        for (int i = 0; i < vgInfoBeanList.size(); i++) {
            if (vgInfoBeanList.get(i).getVG_GID().equals(vgGid)) {
                discount = vgInfoBeanList.get(i).getPD_Discount();
            }
        }
        return  discount;
    }




    /**
     * While the row editor is showing it receives every key and the key counts as handled;
     * otherwise F2 opens member selection, Space runs checkout, and all other keys are passed on.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (editCashierGoodsFragment != null && editCashierGoodsFragment.isShow()) {
           editCashierGoodsFragment.onKeyDown(keyCode, event);
            return true;
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_F2://会员F2
                rootView.findViewById(R.id.member_bg_layout).performClick();
                return true;
            case KeyEvent.KEYCODE_SPACE://收款
                tvShoukuan.performClick();
                return true;
        }
        return false;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
        }
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_consign;
    }
}
