/*
 * Runs a locker counter screen with three modes, picked by tab: deposit by goods, deposit by
 * order, and pickup. The tab index is held in mType. Child list fragments are shown in the parent
 * ShopFagment's right_locker_layout container and supply items through addCashierList or
 * showOrderInfo. Those items collect in mShopLeftList, which is drawn by mShopLeftAdapter. The
 * search box sends its text to the child that matches mType. A member must be chosen and kept in
 * mVipMsg before any item is added. The confirm button posts the list as JSON to a deposit or
 * pickup endpoint, may print a ticket from the reply, and then clears the list, the member and the
 * remark.
 */
package com.weldetix.ysp.ui.fragment;

import android.app.Dialog;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.CacheDoubleUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.okhttplib.HttpInfo;
import com.okhttplib.OkHttpUtil;
import com.okhttplib.callback.Callback;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.LockerShopLeftAdapter;
import com.weldetix.ysp.bean.GoodsModelBean;
import com.weldetix.ysp.bean.LockerOrderBean;
import com.weldetix.ysp.bean.PostLockerBean;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.bean.SmsSwitch;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.db.HelperSQLite;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.ImgUrlTools;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.model.BasicSwitchPresenter;
import com.weldetix.ysp.model.ImpOnlyVipMsg;
import com.weldetix.ysp.printutil.GetPrintSet;
import com.weldetix.ysp.printutil.HttpGetPrintContents;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.CreateOrder;
import com.weldetix.ysp.tools.Decima2KeeplUtil;
import com.weldetix.ysp.tools.GlideTransform;
import com.weldetix.ysp.tools.GsonUtils;
import com.weldetix.ysp.tools.LogUtils;
import com.weldetix.ysp.tools.MyOnEditorActionListener;
import com.weldetix.ysp.tools.NoDoubleClickListener;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.tools.PreferenceHelper;
import com.weldetix.ysp.tools.YSLUtils;
import com.weldetix.ysp.widget.dialog.AddRemarkDialogNew;
import com.weldetix.ysp.widget.dialog.GoodsModelDialog;
import com.weldetix.ysp.widget.dialog.LoadingDialog;
import com.weldetix.ysp.widget.dialog.NumberInputDialog;
import com.weldetix.ysp.widget.dialog.SelectMemberDialog;
import com.weldetix.ysp.widget.dialog.VipChooseDialog;
import com.weldetix.ysp.widget.views.ClearEditText;
import com.weldetix.ysp.widget.views.ShapedImageView;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment behind the locker screen. homeActivity and selectMemberDialog are used here without
 * being declared, so they are inherited from BaseFragment, and the layout comes from
 * getContentView.
 */
public class LockerFragment extends BaseFragment {
    /**
     * Parent fragment passed to every child's show() call, so all four children appear in its
     * right_locker_layout container.
     */
    private final ShopFagment mfg;
    /**
     * Its checked state is sent as IS_Sms, 1 or 0, in both the deposit and the pickup request.
     * setCbShortMessage decides whether it is shown and checked.
     */
    @BindView(R.id.cb_short_message)
    CheckBox cbMessage;

    /**
     * When checked at the moment a post succeeds, the data string from the reply is passed to
     * HttpGetPrintContents.SPJC.
     */
    @BindView(R.id.cb_small_ticket)
    CheckBox cbSmallTicket;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    /**
     * Search box. Its hint and the child that receives its text both depend on mType.
     */
    @BindView(R.id.et_login_account)
    ClearEditText mEtLoginAccount;

    /**
     * ButterKnife binds all views against this root. Its layout changes are also watched to tell
     * when the soft keyboard opens or closes.
     */
    @BindView(R.id.root_view)
    LinearLayout rootView;

    /**
     * clearLeftData sets this empty-state text according to the current mode.
     */
    @BindView(R.id.tv_no_input_goods)
    TextView tv_no_input_goods;

    @BindView(R.id.recyclerview_shoplist)
    RecyclerView mRecyclerviewShoplist;
    /**
     * Shows the sum of all line quantities in the left list, written by resetLeftData.
     */
    @BindView(R.id.tv_num_total)
    TextView tvNumTotal;
    /**
     * Confirm button. resetLeftData enables it only while the left list has at least one line.
     */
    @BindView(R.id.tv_locker)
    Button tv_locker;
    // 会员信息
    @BindView(R.id.ll_member_info)
    LinearLayout ll_member_info;
    /**
     * Loaded with Glide in showOrHideVipInfo, with a placeholder image, a center crop and rounded
     * corners.
     */
    @BindView(R.id.iv_member_img)
    ShapedImageView iv_member_img;
    @BindView(R.id.tv_member_name)
    TextView tv_member_name;
    @BindView(R.id.tv_member_level)
    TextView tv_member_level;
    @BindView(R.id.tv_member_phone)
    TextView tv_member_phone;
    @BindView(R.id.tv_member_blance)
    TextView tv_member_blance;
    @BindView(R.id.tv_member_integral)
    TextView tv_member_integral;
    @BindView(R.id.tv_member_clear)
    TextView tv_member_clear;

    /**
     * Shown only when the left list is empty and the keyboard is closed.
     */
    @BindView(R.id.ll_empty_view)
    LinearLayout ll_empty_view;

    /**
     * Shows a fixed marker text once a remark is set. The remark text itself is kept in mRemark.
     */
    @BindView(R.id.input_remark)
    TextView inputRemark;
    /**
     * Hidden while the keyboard is open so the bottom controls do not sit above it.
     */
    @BindView(R.id.ll_choose)
    RelativeLayout ll_choose;
    @BindView(R.id.rl_remark)
    ConstraintLayout rl_remark;

    // 会员选择对话框
    private VipChooseDialog vipChooseDialog;
    /**
     * Current member, or null when none is chosen. While it is null, addCashierList refuses every
     * item. selectedVIP sets it, and it is cleared by reset, by the member-clear button and after
     * each successful post.
     */
    public VipInfoMsg mVipMsg;
    /**
     * Draws mShopLeftList itself rather than a copy, so every change to that list must be followed
     * by a notify call.
     */
    public LockerShopLeftAdapter mShopLeftAdapter;

    private String mRemark = "";                         // 备注信息

    /**
     * Tab texts in index order, so index 0, 1 and 2 match mType 0, 1 and 2. onTabSelected compares
     * against these exact strings, and onHiddenChanged picks a tab by mType.
     */
    private final String[] titles = {"按商品寄存","按订单寄存", "取件"};
    /**
     * Left-hand cart of items to deposit or pick up. Lines are merged by GID in addShopLeftList
     * and read in order when the request body is built.
     */
    private final ArrayList<ShopMsg> mShopLeftList = new ArrayList<>();
    // 当前修改购物车下标
    private int leftpos = -1;
    private final int selectShopListIndex = -1;

    public Dialog dialog;
    /**
     * Also chooses the empty text, the hint and the button label in clearLeftData, and whether the
     * text watcher searches.
     */
    private int mType = 0;  // 购物车类型（0： 按商品寄存    1：按订单寄存；2：取件）
    /**
     * Spec values read from local SQLite for the current account, or fetched from the server when
     * none are stored. showGoodsModelDialog changes their checked and enabled flags in place.
     */
    private List<GoodsModelBean> allModelList;
    private final int defaultIndex = 0;

    private final double mPD_Discount = 0d;
    /**
     * Groups of spec values, rebuilt each time showGoodsModelDialog runs.
     */
    private final List<List<GoodsModelBean>> modelList = new ArrayList<>();
    /**
     * Kept so that showGoodsModelDialog opens no new dialog while this one is still showing.
     */
    Dialog modelDialog;

    private MediaPlayer mediaPlayer;

    /**
     * 1 means the SMS switch is off. The click listener then unchecks the box each time it is
     * tapped.
     */
    private int smsflag = 0;
    /**
     * Delivers what=1 messages that run doQurry again for the pickup-search delay.
     */
    private final InputHandler mInputHandler;
    /**
     * True while a delayed pickup query is waiting. While it is true, new keystrokes only move
     * pretime and start no second chain.
     */
    private boolean hasTimerDown = false;
    private String order;
    /**
     * Time in milliseconds of the last text change in pickup mode. doQurry measures the quiet time
     * from it.
     */
    private long pretime;
    /**
     * Child for deposit by goods (mode 0). It gets the search text and can be refreshed through
     * resetGoodslist.
     */
    private final GoodsLockerListFragment goodsListFragment;
    /**
     * Child for deposit by order (mode 1). It gets the search text and the current member.
     */
    private final OrdersLockerListFragment ordersLockerListFragment;
    /**
     * Child showing one order's details. showOrderInfo opens it, and it is hidden on every tab
     * switch.
     */
    private final GoodsLockerByOrderFragment goodsLockerByOrderFragment;
    /**
     * Child for pickup (mode 2). It gets the delayed search text and the current member.
     */
    private final GoodsPickupListFragment goodsPickupListFragment;

    /**
     * The four children are built once here and reused for the life of the fragment. mVipMsg is
     * still null at this point, so the order and pickup children start with no member and receive
     * it later through setVipMsg.
     */
    public LockerFragment(ShopFagment shopFagment) {
        this.mfg = shopFagment;
        mInputHandler =  new InputHandler();
        goodsListFragment = new GoodsLockerListFragment(this);
        ordersLockerListFragment =  new OrdersLockerListFragment(this,mVipMsg);
        goodsLockerByOrderFragment = new GoodsLockerByOrderFragment(this);
        goodsPickupListFragment = new GoodsPickupListFragment(this,mVipMsg);
    }

    @Override
    public void onCreated() {
        // Binding has to run first because initView and initEvent both touch bound views.
        ButterKnife.bind(this, rootView);
        initView();
        initEvent();
    }

    @Override
    protected void updateData() {
        // Reloads the spec list on every data refresh, so showGoodsModelDialog has values to
        // filter.
        super.updateData();
        getProductModel();
    }

    public void initView() {
        // 调整底部按钮布局 - 软键盘弹出时隐藏，收起时显示
        int keyHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight() / 3;
        rootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The zero checks skip the first layout pass, where the old bounds are still 0 and
                // any size change would look like a keyboard.
                if (oldBottom != 0 && bottom != 0 && oldBottom - bottom > keyHeight) {
                    ll_choose.setVisibility(View.INVISIBLE);
                    // The empty view is changed only when the list is empty. With items present,
                    // resetLeftData has already hidden it.
                    if (mShopLeftAdapter.getList().size() <= 0) {
                        ll_empty_view.setVisibility(View.GONE);
                    }
                } else if (oldBottom != 0 && bottom != 0 && bottom - oldBottom > keyHeight) {
                    ll_choose.setVisibility(View.VISIBLE);
                    if (mShopLeftAdapter.getList().size() <= 0) {
                        ll_empty_view.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // 设置是否开启短信
        setCbShortMessage("026");
        // 设置是否开启小票打印
        if(GetPrintSet.PRINT_IS_OPEN){
            cbSmallTicket.setVisibility(View.VISIBLE);
        }else {
            cbSmallTicket.setVisibility(View.INVISIBLE);
        }
        // The box starts checked exactly when printing is switched on, and is hidden when printing
        // is off.
        cbSmallTicket.setChecked(GetPrintSet.PRINT_IS_OPEN);
        // 初始化数据
        for (String title :
                titles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        // Loading dialog shown while the deposit or pickup request is in flight, and dismissed in
        // both callbacks.
        dialog = LoadingDialog.loadingDialog(getContext(), 1);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each branch sets mType, hides the other three children, empties the left list
                // and shows its own child. Items gathered in one mode therefore never carry over
                // into another.
                if ("按商品寄存".equals(tab.getText())) {
                    // 按商品寄存
                    mType = 0;
                    ordersLockerListFragment.hide();
                    goodsLockerByOrderFragment.hide();
                    goodsPickupListFragment.hide();
                    mEtLoginAccount.setHint("商品编码/名称/首字母");
                    tv_locker.setText("确认寄存");
                    // clearLeftData reads mType, which was just set above, to choose the texts for
                    // the new mode.
                    clearLeftData();
                    resetLeftData();
                    goodsListFragment.show(mfg, R.id.right_locker_layout);
                } else if ("按订单寄存".equals(tab.getText())) {
                    // 按订单寄存
                    mType = 1;
                    goodsListFragment.hide();
                    goodsLockerByOrderFragment.hide();
                    goodsPickupListFragment.hide();
                    mEtLoginAccount.setHint("寄存商品的销售单号");
                    tv_locker.setText("确认寄存");
                    clearLeftData();
                    resetLeftData();
                    ordersLockerListFragment.show(mfg, R.id.right_locker_layout);
                    // The member is pushed after show() so the order list can filter by whoever is
                    // currently selected.
                    ordersLockerListFragment.setVipMsg(mVipMsg);
                } else {
                    // 取件
                    mType = 2;
                    goodsListFragment.hide();
                    ordersLockerListFragment.hide();
                    goodsLockerByOrderFragment.hide();
                    mEtLoginAccount.setHint("商品编码/名称");
                    tv_locker.setText("确认取件");
                    clearLeftData();
                    resetLeftData();
                    goodsPickupListFragment.show(mfg, R.id.right_locker_layout);
                    goodsPickupListFragment.setVipMsg(mVipMsg);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Only the goods tab reacts to reselection. It sets mode 0 again and shows the
                // goods child without clearing the list.
                if ("按商品寄存".equals(tab.getText())) {
                    mType = 0;
                    goodsListFragment.show(mfg, R.id.right_locker_layout);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });

        //初始化左侧数据
        mShopLeftAdapter = new LockerShopLeftAdapter(getActivity(), mVipMsg, mShopLeftList, new LockerShopLeftAdapter.OnItemClickListener() {
            // 左侧删除商品
            @Override
            public void onDel(int position) {
                // The bounds check makes a stale position from a quick double tap do nothing
                // instead of throwing.
                if (mShopLeftList.size() > 0 && position < mShopLeftList.size()) {
                    mShopLeftList.remove(position);
                    leftpos -= 1;
                    mShopLeftAdapter.notifyItemRemoved(position);
                    mShopLeftAdapter.notifyItemRangeChanged(position, mShopLeftAdapter.getItemCount());
                    resetLeftData();
                }
            }

            // 添加商品数量
            @Override
            public void onAdd(int position) {
                leftpos = position;
                for (int i = 0; i < mShopLeftList.size(); i++) {
                    mShopLeftList.get(i).setCheck(false);
                }
                mShopLeftList.get(position).setCheck(true);
                double number = mShopLeftList.get(position).getNum();

                ShopMsg shopMsg = mShopLeftList.get(position);
                // A non-null getPmNumber caps the quantity. With a cap of 3 and a current quantity
                // of 3, the new value 4 exceeds it, so only the toast is shown. A null cap allows
                // any quantity.
                if (shopMsg.getPmNumber() != null && shopMsg.getPmNumber() < CommonUtils.add(number, 1.0)) {
                    ToastUtils.showLong(shopMsg.getPM_Name() + "寄存数量不足");
                } else {
                    mShopLeftList.get(position).setNum(CommonUtils.add(number, 1.0));
                    mShopLeftAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onSubtract(int position) {
                leftpos = position;
                for (int i = 0; i < mShopLeftList.size(); i++) {
                    mShopLeftList.get(i).setCheck(false);
                }
                mShopLeftList.get(position).setCheck(true);
                double num = mShopLeftList.get(position).getNum();
                // 如果当前商品数量不大于1，删除该商品
                if (Double.compare(num, 1d) < 1) {
                    mShopLeftList.remove(position);
                    leftpos -= 1;
                    // Totals and the button state are refreshed before the adapter is told about
                    // the removal.
                    resetLeftData();
                    mShopLeftAdapter.notifyItemRemoved(position);
                    mShopLeftAdapter.notifyItemRangeChanged(position, mShopLeftAdapter.getItemCount());
                } else {
                    // 否则当前商品应该减一
                    mShopLeftList.get(position).setNum(CommonUtils.del(num, 1.0));
                    mShopLeftAdapter.notifyDataSetChanged();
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
            public void onShowDialog(final int position) {
                double num = mShopLeftList.get(position).getNum();
                // 改变数量
                NumberInputDialog numberInputDialog = new NumberInputDialog(getContext(), "" + num, new InterfaceBack() {
                    @Override
                    public void onResponse(Object response) {
                        String resultNum = String.valueOf(response);
                        // An empty result leaves the quantity as it was.
                        if (!TextUtils.isEmpty(resultNum)) {
                            double number = Double.parseDouble(resultNum);
                            // 判断新输入的商品数量是否超过可寄存数量
                            ShopMsg shopMsg = mShopLeftList.get(position);
                            // Same cap rule as onAdd, but checked against the typed value rather
                            // than the value plus one.
                            if (shopMsg.getPmNumber() != null && shopMsg.getPmNumber() < number) {
                                ToastUtils.showLong(shopMsg.getPM_Name() + "寄存数量不足");
                            } else {
                                mShopLeftList.get(position).setNum(number);
                                mShopLeftAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
                numberInputDialog.show();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mRecyclerviewShoplist.setLayoutManager(linearLayoutManager);
        mRecyclerviewShoplist.setAdapter(mShopLeftAdapter);
        // Focus goes to the search box so keyboard input starts a search at once.
        mEtLoginAccount.requestFocus();
        // Shows the goods child first, matching mType 0 and the first tab being selected.
        goodsListFragment.show(mfg,R.id.right_locker_layout);
        rootView.findViewById(R.id.member_bg_layout).setEnabled(true);

    }
    // 重置数据
    @Override
    public void reset() {
        // 清空列表数据
        mShopLeftList.clear();
        // 处理会员信息列表
        mVipMsg = null;
        if (tvNumTotal != null) {
            tvNumTotal.setText("0");
        }
        if (ll_member_info != null) {
            ll_member_info.setVisibility(View.GONE);
        }
        if (inputRemark != null) {
            inputRemark.setText("");
            inputRemark.setVisibility(View.GONE);
        }
        if (mEtLoginAccount != null) {
            mEtLoginAccount.setText("");
        }
        mRemark = "";
        if (goodsListFragment != null) {
            goodsListFragment.hide();
        }
        if (ordersLockerListFragment != null) {
            ordersLockerListFragment.hide();
        }
        if (goodsLockerByOrderFragment != null) {
            goodsLockerByOrderFragment.hide();
        }
        if (goodsPickupListFragment != null) {
            goodsPickupListFragment.hide();
        }
    }
    /**
     * Empties the list, clears the search box and sets the per-mode texts. It leaves the empty
     * view, the button and the total alone, so callers follow it with resetLeftData.
     */
    private void clearLeftData() {
        if (mShopLeftList != null) {
            mShopLeftList.clear();
        }
        if (mShopLeftAdapter != null) {
            mShopLeftAdapter.notifyDataSetChanged();
        }
        mEtLoginAccount.setText("");
        // Mode 0 and mode 2 share the empty-state text but differ in hint and button label. Mode 1
        // asks for an order to be picked on the right first.
        if (mType == 0) {
            tv_no_input_goods.setText("请选择寄存商品");
           mEtLoginAccount.setHint("商品编码/名称/首字母");
           tv_locker.setText("确认寄存");
        } else if (mType == 1) {
            tv_no_input_goods.setText("请先选择右侧订单在操作");
           mEtLoginAccount.setHint("寄存商品的销售单号");
           tv_locker.setText("确认寄存");
        } else {
            tv_no_input_goods.setText("请选择寄存商品");
           mEtLoginAccount.setHint("商品编码/名称");
           tv_locker.setText("确认取件");
        }
    }
    /**
     * Recomputes everything derived from the list size and contents. Example: lines of 2 and 1.5
     * give a total of 3.5, which Decima2KeeplUtil.doubleTrans formats for display, and the button
     * is enabled because the list is not empty.
     */
    private void resetLeftData() {
        if (mShopLeftList.size() > 0) {
            ll_empty_view.setVisibility(View.GONE);
           tv_locker.setEnabled(true);
        } else {
            ll_empty_view.setVisibility(View.VISIBLE);
           tv_locker.setEnabled(false);
        }
        double num = 0;
        for (ShopMsg shopMsg :
                mShopLeftList) {
            num += shopMsg.getNum();
        }
       tvNumTotal.setText(Decima2KeeplUtil.doubleTrans(num));
    }

    /**
     * 获得商品规格
     */
    private void getProductModel() {
        // Reads the local table for the current account first. The server is asked only when that
        // gives nothing and the login is not offline.
        allModelList = HelperSQLite.getInstance(getContext()).queryModel(MyApplication.currentAccount);
        if ((allModelList == null || allModelList.size() <= 0) && !MyApplication.offineLogin) {
            AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.GOODSMODEL, new CallBack() {
                @Override
                public void onResponse(BaseRes baseRes) {
                    // The table is emptied before the inserts, so it holds only what this response
                    // returned.
                    HelperSQLite.getInstance(getContext()).clearModelTable(getContext(), MyApplication.currentAccount);
                    Type type = new TypeToken<List<GoodsModelBean>>() {
                    }.getType();
                    allModelList = baseRes.getData(type);
                    for (GoodsModelBean goodsModel : allModelList) {
                        HelperSQLite.getInstance(getContext()).insertModelData(goodsModel, MyApplication.currentAccount);
                    }
                }
            });
        }
    }
    /**
     * 初始化输入框和按钮的事件
     */
    private void initEvent() {
        // In mode 0 the text goes to the goods child and in mode 1 to the order child, and the box
        // is then cleared. Mode 2 does nothing here because the text watcher runs the pickup
        // search.
        mEtLoginAccount.setOnEditorActionListener(new MyOnEditorActionListener(getActivity()) {
            @Override
            public void onEditorAction(String resultId) {
                if (!TextUtils.isEmpty(mEtLoginAccount.getText().toString())) {
                    if (mType == 0) {
                        goodsListFragment.setSearchText(mEtLoginAccount.getText().toString());
                        mEtLoginAccount.setText("");
                    }
                    if (mType == 1) {
                        ordersLockerListFragment.setSearchText(mEtLoginAccount.getText().toString());
                        mEtLoginAccount.setText("");
                    }

                }

            }
        });
        //只要有按键输入就会出发此响应事件
        mEtLoginAccount.setOnKeyListener((v, keyCode, event) -> {
            // Enter and numpad Enter: the listener sees both the press and the release; once the
            // first clears the text, the empty check makes the second do nothing. Pickup mode
            // searches through the text watcher, so there Enter is only consumed.
            if (KeyEvent.KEYCODE_ENTER == keyCode || KeyEvent.KEYCODE_NUMPAD_ENTER == keyCode) {
                if (!TextUtils.isEmpty(mEtLoginAccount.getText().toString())) {
                    if (mType == 0) {
                        goodsListFragment.setSearchText(mEtLoginAccount.getText().toString());
                        mEtLoginAccount.setText("");
                    }
                    if (mType == 1) {
                        ordersLockerListFragment.setSearchText(mEtLoginAccount.getText().toString());
                        mEtLoginAccount.setText("");
                    }

                }

                return true;
            } else {
                // Key-downs other than Enter go to onKeyDown, which consumes only the member
                // shortcut.
                return event.getAction() == KeyEvent.ACTION_DOWN && onKeyDown(keyCode, event);
            }
        });
        mEtLoginAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only pickup mode searches while typing. Each change stamps pretime, and a new
                // delay chain starts only if none is waiting. Clearing the box with setText("")
                // counts as a change, so in pickup mode it also ends in a search for the empty
                // text.
                if (mType == 2) {
                    pretime = System.currentTimeMillis();
                    if (!hasTimerDown) {
                        doQurry();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //确认寄存/取件事件
        tv_locker.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
               // The box is cleared before posting, which in pickup mode also passes through the
               // text watcher.
               mEtLoginAccount.setText("");
                // An empty list posts nothing. Modes 0 and 1 go to the deposit endpoint and mode 2
                // to the pickup endpoint.
                if (mShopLeftList.size() > 0) {
                    if (mType == 0 || mType == 1) {
                        toLocker();
                    } else {
                        toPickUp();
                    }
                }
            }
        });
    }
    /**
     * Debounces the pickup search. The text is sent only once more than 500 ms have passed since
     * the last change, and checks repeat every 300 ms until then. Typing at t=0 gives checks at
     * 300, 600 and a search at 600. A keystroke at t=400 moves the checks to 900 and then 1200,
     * and the search goes out at 1200.
     */
    private void doQurry() {
        hasTimerDown = true;
        if ((System.currentTimeMillis() - pretime) > 500) {
            goodsPickupListFragment.setSearchText(mEtLoginAccount.getText().toString());
            // The flag is dropped only after the search is sent, so the next change can start a
            // new chain.
            hasTimerDown = false;
        } else {
            mInputHandler.sendEmptyMessageDelayed(1, 300);
        }
    }
    /**
     * Public so child fragments can clear the search box after they handle a result.
     */
    public void clearInput() {
       mEtLoginAccount.setText("");
    }
   //添加到寄存单
    public void addCashierList(ShopMsg shopMsg, boolean isClickGoodsOrder) {
        if(mVipMsg== null){
            ToastUtils.showLong("请先选择会员");
            return;
        }
        // 判断列表中该商品的数量是否已达到可寄存数量
        if (isClickGoodsOrder && shopMsg.getPM_IsService() == 0) {
            for (ShopMsg leftMsg : mShopLeftList) {
                if (shopMsg.getGID().equals(leftMsg.getGID())) {
                    double shopMsgNum = leftMsg.getNum();
                    if(shopMsg.getPmNumber() != null &&
                            shopMsgNum >= shopMsg.getPmNumber()){
                        ToastUtils.showLong(shopMsg.getPM_Name()+"寄存数量不足");
                        return;
                    }
                }
            }
        }

        // Service type 3, or type 0 with a group count of 0 or 1, is added as one unit at once. A
        // group count of "3" instead leads to the group lookup below. The group count is parsed
        // with Double.valueOf, so it is held as text.
        if (shopMsg.getPM_IsService() == 3 || ((shopMsg.getPM_IsService() == 0 && Double.valueOf(shopMsg.getGroupCount()) == 1 || (shopMsg.getPM_IsService() == 0 && Double.valueOf(shopMsg.getGroupCount()) == 0)))) {
            addShopLeftList(shopMsg, 1d);
        } else {
            //  规格商品或组合商品 -》处理是 组合还是规格商品并压入商品数据
            if (Double.valueOf(shopMsg.getGroupCount()) == 1 || (Double.valueOf(shopMsg.getGroupCount()) == 0)) {

                addShopLeftList(shopMsg, 1d);
            } else {
                // Loading shown during the group lookup. It is dismissed in the response and again
                // inside showGoodsModelDialog.
                homeActivity.dialog.show();
                String path = HttpAPI.HttpAPIOfficial.GROUPGOODS_LIST;
                RequestParams params = new RequestParams();
                params.put("GroupGID", shopMsg.getPM_GroupGID());
                AsyncHttpUtils.postHttp(path, params, new CallBack() {
                    @Override
                    public void onResponse(BaseRes baseRes) {
                        homeActivity.dialog.dismiss();
                        final Type type = new TypeToken<List<ShopMsg>>() {
                        }.getType();
                        List<ShopMsg> groupList = baseRes.getData(type);
                        showGoodsModelDialog(groupList, 1d);
                    }
                });
            }
        }
    }

    private void addShopLeftList(ShopMsg shopMsg, double addnum) {
        // A Gson round trip gives a separate copy, so quantity and check changes on the cart line
        // never reach the object held by the right-hand list.
        ShopMsg s = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(shopMsg), ShopMsg.class);
        double shopMsgNum = 0;
        // 获得当前item 在列表中所占的份额
        for (ShopMsg leftMsg :
                mShopLeftList) {
            leftMsg.setCheck(false);// 设置所有商品都未选中
            // A line is merged only when it has the same GID and is not a gift, not service type 1
            // and not a counted (Jici) item. If several lines match, the last one sets shopMsgNum
            // and leftpos. Every line is unchecked first, so only the match stays selected.
            if (s.getGID().equals(leftMsg.getGID()) && !leftMsg.isIsgive()
                    && leftMsg.getPM_IsService() != 1
                    && leftMsg.getJiciGoods() != 1){
                // 左侧商品有 并且不是 赠送的商品或者不是"次"
                shopMsgNum = leftMsg.getNum();
                leftpos = mShopLeftList.indexOf(leftMsg);
                leftMsg.setCheck(true);
            }
        }
        if (s.getPM_WhetherToWeigh() == 1 && s.getPM_IsService() == 0) {
            // 称重
            s.setNum(addnum);
        } else {
            s.setNum(shopMsgNum + addnum);
        }
        // A zero shopMsgNum means no line could be merged, so the copy becomes a new, selected
        // line at the top.
        if (shopMsgNum == 0) {
            s.setCheck(true);
            // 添加到购物车
            if(!TextUtils.isEmpty(s.getPC_ProductJson())){
                // 套餐商品 - 遍历
                s.setType(1);
                List<ShopMsg> tcList = new ArrayList<>();
                try {
                    JSONArray array = new JSONArray(s.getPC_ProductJson());
                    s.setTcGoods(forJSONArray(array, s.getGID()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Inserting at index 0 puts the newest item first in the cart.
            mShopLeftList.add(0, s);
        } else {
            // The matched line gets its old quantity plus addnum, using CommonUtils.add.
            mShopLeftList.get(leftpos).setNum(CommonUtils.add(shopMsgNum, addnum));
        }
        // 加载 商品总数
        resetLeftData();
        mShopLeftAdapter.notifyDataSetChanged();
    }
    /**
     * json转换实体类
     *
     */
    private List<ShopMsg> forJSONArray(JSONArray jsonarray, String belongCombo) {
        // Builds package child lines, each with type 2, a fixed discount of 1.0 and belongCombo
        // set to the parent GID. An element that lacks any of the read keys throws before
        // data.add, so it is skipped and the rest are still read. A null or empty array gives an
        // empty list.
        List<ShopMsg> data = new ArrayList<>();
        if (null != jsonarray && jsonarray.length() > 0) {
            for (int i = 0; i < jsonarray.length(); ++i) {
                JSONObject obj;
                try {
                    obj = jsonarray.getJSONObject(i);
                    ShopMsg shopMsg = new ShopMsg();
                    shopMsg.setGID(obj.getString("GID"));
                    shopMsg.setPM_Name(obj.getString("PM_Name"));
                    shopMsg.setNum(obj.getDouble("PM_Number"));
                    shopMsg.setPM_UnitPrice(obj.getDouble("PM_UnitPrice"));
                    shopMsg.setAllprice(obj.getDouble("PM_Amount"));
                    shopMsg.setPM_FixedIntegralValue(obj.getDouble("PM_FixedIntegralValue"));//固定积分
                    shopMsg.setPD_Discount(1.0);
                    shopMsg.setType(2);//2--套餐子商品
                    //归属套餐ID：用于套餐子商品与对应的规则关联
                    shopMsg.setBelongCombo(belongCombo);
                    data.add(shopMsg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return data;
    }

    /**
     * 选择商品规格对话框
     *
     * @param groupList
     */
    private void showGoodsModelDialog(final List<ShopMsg> groupList, final double addnum) {
        // Returns at once while a spec dialog is already showing. Otherwise it marks which spec
        // values occur in the group items, groups the values under their type-0 header entries,
        // pre-checks a value in each group, and opens the picker.
        if (modelDialog == null || !modelDialog.isShowing()) {
            if (allModelList != null) {
                // 筛选出规格属性值
                for (int i = 0; i < allModelList.size(); ++i) {
                    allModelList.get(i).setChecked(false);
                    allModelList.get(i).setEnable(false);
                }
                for (int i = 0; i < groupList.size(); i++) {
                    // PM_Modle holds values separated by '|'. "Red|L" enables every entry whose
                    // PM_Properties is "Red" or "L".
                    if (!TextUtils.isEmpty(groupList.get(i).getPM_Modle())) {
                        // 如果当前商品存在商品规格取消禁用
                        String arr[] = groupList.get(i).getPM_Modle().split("\\|");
                        for (String val :
                                arr) {
                            for (GoodsModelBean modelBean :
                                    allModelList) {
                                if (val.equals(modelBean.getPM_Properties())) {
                                    modelBean.setEnable(true);
                                }

                            }
                        }
                    }
                }
                // 清空数据避免相同的数据
                modelList.clear();
                // 数据类型筛选
                if (allModelList != null && allModelList.size() > 1) {
                    // 规格类型筛选（根据规格名称分组展示）
                    for (int i = 0; i < allModelList.size(); i++) {
                        // Entries with PM_Type 0 act as group headers. Each one starts its own
                        // group at index 0.
                        if (allModelList.get(i).getPM_Type() == 0) {
                            List<GoodsModelBean> listModel = new ArrayList<>();
                            listModel.add(allModelList.get(i));
                            modelList.add(listModel);
                        }
                    }
                    for (int i = 0; i < allModelList.size(); i++) {
                        for (int j = 0; j < modelList.size(); j++) {
                            // Enabled values are added to the group whose header has the same
                            // PM_Name.
                            if (modelList.get(j).get(0).getPM_Name().equals(allModelList.get(i).getPM_Name())) {
                                // 规格名称一致,判定加入(可用状态)
                                if (allModelList.get(i).isEnable()) {
                                    modelList.get(j).add(allModelList.get(i));
                                }
                            }
                        }
                    }
                }
                //再次判断 --》是否 存在单一规格
                for (int i = 0; i < modelList.size(); i++) {
                    // 当前有没有可用的属性值
                    boolean hasNoEnableModel = false;
                    for (int j = 0; j < modelList.get(i).size(); j++) {
                        // Pre-checks the first enabled value in the group that is not a header.
                        if (modelList.get(i).get(j).isEnable() && modelList.get(i).get(j).getPM_Type() != 0) {
                            modelList.get(i).get(j).setChecked(true);
                            hasNoEnableModel = true;
                            break;
                        }
                    }
                    if (!hasNoEnableModel) {
                        // A group with no usable value is dropped. Stepping i back makes the loop
                        // look again at the group that shifted into this index.
                        modelList.remove(i);
                        i -= 1;
                    } else {
                        // Removes the header at index 0, leaving only selectable values in the
                        // group.
                        modelList.get(i).remove(0);
                    }
                }
                // 取消加载动画框
                homeActivity.dialog.dismiss();
                // The ShopMsg chosen in the dialog is run through init() and then added with the
                // same addnum.
                modelDialog = GoodsModelDialog.goodsModelDialog(getActivity(), modelList, groupList, BasicSwitchPresenter.isZeroStock, new InterfaceBack() {
                    @Override
                    public void onResponse(Object response) {
                        ShopMsg shopMsg = (ShopMsg) response;
                        shopMsg.init();
                        addShopLeftList(shopMsg, addnum);
                    }
                });
            } else {
                // With no spec list, the user is told to try again and a new fetch starts, so the
                // next attempt can succeed.
                ToastUtils.showLong("没有获取到规格列表，请稍后再尝试");
                // 重新获取一下 - 以免没有
                getProductModel();
            }
        }
    }
    /**
     * 选择会员之后显示会员信息，当不传递数据的时候隐藏掉会员信息
     */
    @Override
    public void showOrHideVipInfo(final VipInfoMsg vipMsg) {
        if (vipMsg != null) {
            ll_member_info.setVisibility(View.VISIBLE);
            // 获得会员信息
            Glide.with(getContext()).load(ImgUrlTools.obtainUrl(NullUtils.noNullHandle(vipMsg.getVIP_HeadImg()).toString()))
                    .placeholder(R.mipmap.member_head_nohead)
                    .transform(new CenterCrop(), new GlideTransform.GlideCornersTransform(getContext(), 4.0f))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(iv_member_img);
            tv_member_name.setText(NullUtils.noNullHandle(vipMsg.getVIP_Name()).toString());
            tv_member_level.setText(NullUtils.noNullHandle(vipMsg.getVG_Name()).toString());
            tv_member_phone.setText(CommonUtils.getHidePhone(NullUtils.noNullHandle(vipMsg.getVCH_Card()).toString()));
            tv_member_blance.setText(NullUtils.noNullHandle(vipMsg.getMA_AvailableBalance()).toString());
            tv_member_integral.setText(NullUtils.noNullHandle(vipMsg.getMA_AvailableIntegral()).toString());
        } else {
            // 释放会员信息
            ll_member_info.setVisibility(View.GONE);
        }
        if (ordersLockerListFragment != null && ordersLockerListFragment.isShow()) {
            ordersLockerListFragment.setVipMsg(vipMsg);
           // 隐藏展示
            if(goodsLockerByOrderFragment!= null&& goodsLockerByOrderFragment.isShow()){
                goodsLockerByOrderFragment.hide();
            }
        }
        //取件列表显示时更新会员
        if(goodsPickupListFragment != null && goodsPickupListFragment.isShow()){
            goodsPickupListFragment.setVipMsg(vipMsg);
        }
    }
    /**
     * 确认寄存操作（寄存后，重置会员信息数据，重置购物车数据，重置备注数据）
     */
    private void toLocker() {
        PostLockerBean postLockerBean = new PostLockerBean();
        postLockerBean.setLoading(true);
        // New order code made with the "SPJC" prefix for deposits.
        postLockerBean.setOrderCode(CreateOrder.createOrder("SPJC"));
        postLockerBean.setIS_Sms(cbMessage.isChecked() ? 1 : 0);
        // Sends an empty VIP_GID when no member is set.
        postLockerBean.setVIP_GID(mVipMsg == null ? "" : mVipMsg.getGID());
        postLockerBean.setRemark(mRemark);
        List<PostLockerBean.GoodsListBean> goodsListBeans = new ArrayList<>();
        for (ShopMsg shopMsg :
                mShopLeftList) {
            PostLockerBean.GoodsListBean goodsListBean = new PostLockerBean.GoodsListBean();
            goodsListBean.setPM_GID(shopMsg.getGID());
            goodsListBean.setPM_Name(shopMsg.getPM_Name());
            goodsListBean.setPM_Number(shopMsg.getNum());
            goodsListBeans.add(goodsListBean);
        }
        postLockerBean.setGoodsList(goodsListBeans);
        //执行寄存商品接口
        String path = HttpAPI.HttpAPIOfficial.LOCKER_GOODS;
        String data = new Gson().toJson(postLockerBean);
        //请求网络的操作
        dialog.show();
        // Posts the JSON body with a user-token header, which is an empty string when the login
        // has no token.
        OkHttpUtil.getDefault(this)
                .doPostAsync(HttpInfo.Builder()
                        .setUrl(path)
                        .setRequestType(1)
                        .addHead("user-token", MyApplication.loginBean.getUM_Token() != null ? MyApplication.loginBean.getUM_Token() : "")
                        .setContentType("application/json")
                        .addParamJson(data)
                        .build(), new Callback() {
                    @Override
                    public void onFailure(HttpInfo info) throws IOException {
                        if (dialog != null) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                        ToastUtils.showLong(info.getRetDetail());
                    }

                    @Override
                    public void onSuccess(HttpInfo info) throws IOException {
                        String retDetail = info.getRetDetail();
                        if (dialog != null) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                        final Type type = new TypeToken<BaseRes>() {
                        }.getType();
                        // Parses the reply as BaseRes. Its data is cast to a String and used as
                        // the print content.
                        BaseRes baseRes = new Gson().fromJson(retDetail, type);
                        String str = (String) baseRes.getData();
                        if (cbSmallTicket.isChecked()) {
                            HttpGetPrintContents.SPJC(getContext(),str);
                        }
                        // 寄存之后重置左侧购物车数据
                        clearLeftData();
                        // 计算压入数据
                        resetLeftData();
                        //设置会员为空
                        mVipMsg = null;
                        // Hides the member card, and with a null member also clears the member in
                        // any visible child.
                        showOrHideVipInfo(mVipMsg);
                        // 寄存之后清空备注状态
                        inputRemark.setText("");
                        inputRemark.setVisibility(View.GONE);
                        mRemark = "";
                        ToastUtils.showLong("寄存成功");
                    }
                });
    }
    /**
     * 确认取件操作（取件后，重置会员信息数据，重置购物车数据，重置备注数据）
     */
    private void toPickUp() {
        // Same flow as toLocker, with three differences: it uses the "SPLQ" order prefix and the
        // pickup endpoint, and each line also sends CA_GID from getCaGid. Printing calls the same
        // SPJC print method.
        PostLockerBean postLockerBean = new PostLockerBean();
        postLockerBean.setLoading(true);
        postLockerBean.setOrderCode(CreateOrder.createOrder("SPLQ"));
        postLockerBean.setIS_Sms(cbMessage.isChecked() ? 1 : 0);
        postLockerBean.setVIP_GID(mVipMsg == null ? "" : mVipMsg.getGID());
        postLockerBean.setRemark(mRemark);
        List<PostLockerBean.GoodsListBean> goodsListBeans = new ArrayList<>();
        for (ShopMsg shopMsg :
                mShopLeftList) {
            PostLockerBean.GoodsListBean goodsListBean = new PostLockerBean.GoodsListBean();
            goodsListBean.setCA_GID(shopMsg.getCaGid());
            goodsListBean.setPM_GID(shopMsg.getGID());
            goodsListBean.setPM_Name(shopMsg.getPM_Name());
            goodsListBean.setPM_Number(shopMsg.getNum());
            goodsListBeans.add(goodsListBean);
        }
        postLockerBean.setGoodsList(goodsListBeans);
        //执行取件接口
        String path = HttpAPI.HttpAPIOfficial.PICKUP_GOODS;
        String data = new Gson().toJson(postLockerBean);
        //请求网络的操作
        dialog.show();
        OkHttpUtil.getDefault(this)
                .doPostAsync(HttpInfo.Builder()
                        .setUrl(path)
                        .setRequestType(1)
                        .addHead("user-token", MyApplication.loginBean.getUM_Token() != null ? MyApplication.loginBean.getUM_Token() : "")
                        .setContentType("application/json")
                        .addParamJson(data)
                        .build(), new Callback() {
                    @Override
                    public void onFailure(HttpInfo info) throws IOException {
                        if (dialog != null) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                        ToastUtils.showLong(info.getRetDetail());
                    }
                    @Override
                    public void onSuccess(HttpInfo info) throws IOException {
                        String retDetail = info.getRetDetail();
                        if (dialog != null) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                        final Type type = new TypeToken<BaseRes>() {
                        }.getType();
                        BaseRes baseRes = new Gson().fromJson(retDetail, type);
                        String str = (String) baseRes.getData();

                        if (cbSmallTicket.isChecked()) {
                            HttpGetPrintContents.SPJC(getContext(),str);
                        }

                        // 取件之后重置左侧购物车数据
                        clearLeftData();
                        // 计算压入数据
                        resetLeftData();
                        //设置会员为空
                        mVipMsg = null;
                        // 取件之后清空备注数据 - 以及备注状态
                        inputRemark.setText("");
                        inputRemark.setVisibility(View.GONE);
                        mRemark = "";
                        showOrHideVipInfo(mVipMsg);
                        ToastUtils.showLong("取件成功");
                    }
                });
    }
    /**
     * 刷新右侧商品列表
     */
    public void resetGoodslist() {
        goodsListFragment.getGood();
    }
    @OnClick({R.id.im_clear, R.id.member_bg_layout, R.id.rl_remark, R.id.tv_member_clear})
    public void onClick(View view) {
        // im_clear clears the remark and the cart but keeps the member. tv_member_clear clears the
        // member and the cart but keeps the remark.
        switch (view.getId()) {
            case R.id.im_clear:
                inputRemark.setText("");
                inputRemark.setVisibility(View.GONE);
                mRemark = "";
                if (mShopLeftList != null) {
                    mShopLeftList.clear();
                }
                resetLeftData();
                mShopLeftAdapter.notifyDataSetChanged();
                break;
            case R.id.member_bg_layout:
                // 选择会员信息
                if (MyApplication.offineLogin) {
                    ToastUtils.showLong("离线模式下无法使用该功能");
                } else {
                    selectMemberDialog = new SelectMemberDialog(getActivity(), "", new SelectMemberDialog.HandlerMemberCallback() {
                        @Override
                        public void handlerCallBackMessage(VipInfoMsg vipInfoMsg) {
                            // The member picked in the dialog is fetched again by card number.
                            // Only a VipInfoMsg reply is applied, through selectedVIP.
                            new ImpOnlyVipMsg().vipMsgFuzzyByCard(vipInfoMsg.getVCH_Card(), new InterfaceBack() {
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
                }
                break;
            case R.id.rl_remark:
                // 添加备注信息
                AddRemarkDialogNew.addRemarkDialog(getActivity(), "订单备注", mRemark, "取消", new InterfaceBack() {
                    @Override
                    public void onResponse(Object response) {
                        // An empty reply changes nothing. The literal text "null" clears the
                        // remark. Any other text becomes the remark, and the label shows the
                        // marker text.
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

            case R.id.tv_member_clear:
                //清除会员
                mVipMsg = null;
                showOrHideVipInfo(null);
                if (mShopLeftList != null) {
                    mShopLeftList.clear();
                }
                resetLeftData();
                mShopLeftAdapter.notifyDataSetChanged();
                break;

        }
    }
    /**
     * 选择会员之后的处理
     */
    public void selectedVIP(VipInfoMsg msg) {
        mVipMsg = msg;
        if (mVipMsg != null) {
            PreferenceHelper.write(getContext(), "yunshangpu", "vip", true);
            showOrHideVipInfo(mVipMsg);
        }
    }
    //====================工具============================
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // F2 opens the member picker by clicking the member layout.
            case KeyEvent.KEYCODE_F2: // 调用会员列表
                rootView.findViewById(R.id.member_bg_layout).performClick();
                return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // Closes the member choose dialog if one was created, so it does not outlive the view.
        super.onDestroyView();
        if (vipChooseDialog != null) {
            vipChooseDialog.closeDialog();
            vipChooseDialog.dismiss();
        }
    }
    private void speak(String txt) {
        if (!TextUtils.isEmpty(txt)) {
            String uriStr = "https://fanyi.sogou.com/reventondc/synthesis?speed=1&lang=zh-CHS&from=translateweb&speaker=6&text=" + txt;
            if (uriStr != null) {
                Uri uri = Uri.parse(uriStr);
                try {
                    // 释放MediaPlayer
                    releaseMediaPlayer();
                    // 创建MediaPlayer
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
    }

    /**
     * 释放资源 停止音乐播放
     */
    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseMediaPlayer();
    }

    /**
     * Called with the chosen order. It shows the order-detail child in the shared container and
     * hands it the order.
     */
    public void showOrderInfo(LockerOrderBean.DataBean.DataListBean shopMsg) {
        goodsLockerByOrderFragment.show(mfg, R.id.right_locker_layout);
        goodsLockerByOrderFragment.setOrderInfo(shopMsg);
    }
    // 设置是否开启短信
    private void setCbShortMessage(String st_code) {
        try {
            com.weldetix.ysp.bean.SmsSwitch sms = YSLUtils.getSmsSwitch(st_code);
            if (sms != null) {
                if (sms.getST_State() != null && sms.getST_State().equals("1")) {
                    smsflag = 0;
                    cbMessage.setChecked(true);
                    cbMessage.setVisibility(View.VISIBLE);
                } else {
                    smsflag = 1;
                    cbMessage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (smsflag == 1) {
                                Toast.makeText(getContext(), "发送短信未开启，请到PC端去开启", Toast.LENGTH_SHORT).show();
                                cbMessage.setChecked(false);
                            }
                        }
                    });
                    cbMessage.setVisibility(View.INVISIBLE);
                }
            } else {
                getSmsSet(st_code);
            }

        } catch (Exception e) {
            cbMessage.setVisibility(View.INVISIBLE);
            LogUtils.e("======== Error ========", e.getMessage());
        }
    }
    /**
     * Fetches all SMS switches, applies the rule from setCbShortMessage to the entry with this
     * code, and caches the whole list as JSON under "shortmessage".
     */
    private void getSmsSet(final String st_code) {

        String path = HttpAPI.HttpAPIOfficial.SMS_LIST;
        AsyncHttpUtils.postHttp(path, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                final Type type = new TypeToken<List<SmsSwitch>>() {
                }.getType();
                List<SmsSwitch> sms = baseRes.getData(type);
                for (int i = 0; i < sms.size(); i++) {
                    if (sms.get(i).getST_Code().equals(st_code)) {
                        if (sms.get(i).getST_State() != null && sms.get(i).getST_State().equals("1")) {
                            smsflag = 0;
                            cbMessage.setChecked(true);
                            cbMessage.setVisibility(View.VISIBLE);
                        } else {
                            smsflag = 1;
                            cbMessage.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (smsflag == 1) {
                                        Toast.makeText(getContext(), "发送短信未开启，请到PC端去开启", Toast.LENGTH_SHORT).show();
                                        cbMessage.setChecked(false);
                                    }
                                }
                            });
                            cbMessage.setVisibility(View.INVISIBLE);
                        }
                    }
                }
                CacheDoubleUtils.getInstance().put("shortmessage", GsonUtils.getGson().toJson(sms));
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding resets mType to 0, so showing again selects the first tab. If the pickup tab was
        // selected, this fires onTabSelected for tab 0, which clears the cart and shows the goods
        // child. If tab 0 was already selected, onTabReselected runs instead.
        super.onHiddenChanged(hidden);
        if(hidden){
            mType = 0;
        }else {
            tabLayout.getTabAt(mType).select();
        }

    }
    @Override
    public int getContentView() {
        return R.layout.fragment_locker;
    }

    /**
     * A what=1 message runs doQurry again, continuing the pickup-search delay chain started in the
     * text watcher.
     */
    private class InputHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                doQurry();
            }
        }
    }


}
