/*
 * Shows a shop's home screen: a side menu and a shared container (R.id.subsidiary_fragment) in
 * which one child screen at a time is shown. onCreated collects top-level menu titles from the
 * login data, sets up the header and the refresh action, may open a serial LED display, and then
 * builds the menu list. The first menu row clicks itself when bound, so control goes from
 * MainMenuAdapter through onItemClickListenerCallBack into onTaskbarClick. onTaskbarClick calls
 * reset() to hide every child screen and then shows one. The static offineLogin flag blocks most
 * screens, and the GetPrintSet flags decide which buttons are visible and which screen appears
 * first.
 */
package com.weldetix.ysp.ui.fragment;

import static com.weldetix.ysp.MyApplication.IS_LANDI_POS_DEVICE;
import static com.weldetix.ysp.MyApplication.IS_SUNMI_POS_DEVICE;
import static com.weldetix.ysp.MyApplication.offineLogin;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.kongqw.serialportlibrary.Device;
import com.kongqw.serialportlibrary.SerialPortManager;
import com.kongqw.serialportlibrary.listener.OnOpenSerialPortListener;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.abs.HandlerCallBack;
import com.weldetix.ysp.adapter.CommonAdapter;
import com.weldetix.ysp.adapter.CommonViewHolder;
import com.weldetix.ysp.bean.ChessCardPreOrderBean;
import com.weldetix.ysp.bean.ChessCardSingleBean;
import com.weldetix.ysp.bean.ListMenuBean;
import com.weldetix.ysp.bean.LoginBean;
import com.weldetix.ysp.bean.ShopInfoBean;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.db.HelperSQLite;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BasePageRes;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.ImgUrlTools;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.model.ImpParamLoading;
import com.weldetix.ysp.model.ImpShopInfo;
import com.weldetix.ysp.model.OffineDataDownLoad;
import com.weldetix.ysp.printutil.GetPrintSet;
import com.weldetix.ysp.printutil.uSharedPreferencesUtiles;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.DateTimeUtil;
import com.weldetix.ysp.tools.EpsonPosPrinterCommand;
import com.weldetix.ysp.tools.InitializeService;
import com.weldetix.ysp.tools.NoDoubleClickListener;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.tools.PreferenceHelper;
import com.weldetix.ysp.tools.PriceShowUtil;
import com.weldetix.ysp.tools.ThreadPool;
import com.weldetix.ysp.tools.YSLUtils;
import com.weldetix.ysp.ui.BaseActivity;
import com.weldetix.ysp.ui.fragment.MoreFragment.ContentItem;
import com.weldetix.ysp.widget.dialog.DownAndUploadLoadingDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The menu adapter reports item clicks back to this instance, and every child fragment below
 * receives this instance in its constructor. That lets the children call back into the public
 * show* and showCashierTo* helpers.
 */
public class ShopFagment extends BaseFragment
        implements CommonAdapter.OnItemClickListener<ContentItem> {

    @BindView(R.id.img_hedimg)
    CircleImageView imgHedimg;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.rl_more)
    RelativeLayout rl_more;
    @BindView(R.id.btn_oil)
    ImageView btn_oil;
    @BindView(R.id.btn_room)
    ImageView btn_room;
    @BindView(R.id.btn_glasses)
    ImageView btn_glasses;
    @BindView(R.id.btn_cashier)
    public ImageView btn_cashier;
    /**
     * Created only by initPort, which runs only when neither POS-device flag is set. onDestroyView
     * closes it and sets it to null, so its null check also marks the port as released.
     */
    public SerialPortManager mSerialPortManager;
    /**
     * A new dialog is created on each refresh tap and dismissed in both the success and the error
     * callback of the download.
     */
    public Dialog upDowndialog;
    @BindView(R.id.img_pay_success)
    public ImageView imgPaySuccess;
    @BindView(R.id.main_menu_view)
    RecyclerView mainMenuView;
    @BindView(R.id.btn_member)
    ImageView btn_member;
    @BindView(R.id.btn_sale)
    ImageView btn_sale;
    @BindView(R.id.btn_goods)
    ImageView btn_goods;
    @BindView(R.id.btn_home_set)
    ImageView btn_home_set;
    @BindView(R.id.ll_refresh)
    LinearLayout ll_refresh;
    @BindView(R.id.shop_type_name)
    TextView shopTypeName;
    @BindView(R.id.btn_store)
    ImageView btn_store;
    @BindView(R.id.btn_hycc)
    ImageView btn_hycc;
    @BindView(R.id.btn_jcxf)
    ImageView btn_jcxf;
    @BindView(R.id.btn_exchange)
    ImageView btn_exchange;
    @BindView(R.id.btn_pre_order)
    ImageView btn_pre_order;
    @BindView(R.id.btn_consign)
    ImageView btn_consign;

    @BindView(R.id.btn_ksjc)
    ImageView btn_ksjc;

    @BindView(R.id.btn_card_destory)
    ImageView btn_card_destory;

    /**
     * The menu icon that is currently highlighted. Its tag holds a ContentItem whose image is the
     * unhighlighted icon, and onItemClickListenerCallBack uses it to restore that icon when
     * another item is picked.
     */
    private ImageView lastClickView;

    /**
     * Set only when the "营业" menu item is clicked. showChessCardDialog clicks it again to return
     * to that screen, and does nothing while it is still null.
     */
    private ImageView chessCardClickView;

    /**
     * Only the setter and getter below read or write this list in this class.
     */
    private List<String> gidList;
    private List<ListMenuBean.DataBean.ResourcesListBean> mResourceList;
    /**
     * Every child screen is built once, together with this fragment, and is later only shown,
     * hidden, reset or reloaded. State inside a child therefore survives switching between menu
     * items.
     */
    public CashierFragment cashierFragment = new CashierFragment(this);   //收银
    public JiesuanBFragment jiesuanBFragment = new JiesuanBFragment(this);   //收银  结算
    public PrintSetFragment printSetFragment = new PrintSetFragment(this);   //打印设置
    public VipMemberNewFragment vipMemberFragment = new VipMemberNewFragment(this);   //会员首页
    public VipMemberInfoFragment vipMemberInfoFragment = new VipMemberInfoFragment(this);   //会员卡信息
    public GlassesFragment glassesFragment = new GlassesFragment(this);   //眼镜首页
    public RoomFragment roomFragment = new RoomFragment(this);   //客房首页
    public ChessCardPreOrderFragment chessCardPreOrderFragment = new ChessCardPreOrderFragment(this);   //棋牌预约
    public ChessCardFragment chessCardFragment = new ChessCardFragment(this);
    public OilFragment oilFragment = new OilFragment(this);   //加油首页
    public MoreFragment moreFragment = new MoreFragment(this);
    private final LockerFragment lockerFragment = new LockerFragment(this);
    private final JfdhFragment jfdhFragment = new JfdhFragment(this);
    private final JcxfFragment jcxfFragment = new JcxfFragment(this);
    private final HYCCFragment hyccFragment = new HYCCFragment(this);
    private final JcxfFragmentFast jcxfFragmentFast = new JcxfFragmentFast(this);
    private final CardDestroyFragment cardDestroyFragment = new CardDestroyFragment(this);
    public GoodsGroupFragment goodsGroupFragment = new GoodsGroupFragment(this);
    public OrderDetailNewFragment orderDetailNewFragment = new OrderDetailNewFragment(this);
    public ConsignFragment consignFragment = new ConsignFragment(this);

    //只显示第一次
    private boolean first = true;

    /**
     * Holds the titles that initMainMenuLayout turns into menu rows on first use. Entries are
     * appended without clearing, so each call to initContentTitle adds the titles again.
     */
    private final List<String> contentTitle = new ArrayList<>();

    /**
     * Builds a new list on every call. reset() walks it as a last pass, and that pass is the only
     * place chessCardFragment is hidden.
     */
    public List<BaseFragment> getCurrentFragments() {
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(glassesFragment);
        fragments.add(roomFragment);
        fragments.add(chessCardFragment);
        fragments.add(oilFragment);
        fragments.add(consignFragment);
        return fragments;
    }

    @Override
    public void onCreated() {
        // The titles must exist before initMainMenuLayout runs at the end of this method. The
        // bound views are set up before the first menu row clicks itself and touches them.
        initContentTitle();
        initView();
        initEvent();
        // Shop info is requested only in online mode. The serial display is opened only when
        // neither POS-device flag is set.
        if (!offineLogin) {
            getShopInfo();
        }
        if (!IS_SUNMI_POS_DEVICE && !IS_LANDI_POS_DEVICE) {
            initPort();
        }
        initMainMenuLayout();
    }

    /**
     * 初始化显示的内容
     */
    private void initContentTitle() {
        // Keeps only entries with an empty MM_ParentID, which are top-level menu items. "预约" is
        // dropped unless CHESS_ROOM_IS_SHOW is set. A null login bean or an empty menu list leaves
        // contentTitle empty.
        if (MyApplication.loginBean != null) {
            List<LoginBean.MenuCashListBean> menuCashList = MyApplication.loginBean.getMenuCashList();
            if (menuCashList != null && !menuCashList.isEmpty()) {
                for (LoginBean.MenuCashListBean menuCashListBean : menuCashList) {
                    if (TextUtils.isEmpty(menuCashListBean.getMM_ParentID())) {
                        if (!TextUtils.equals(menuCashListBean.getMM_Name(), "预约") || GetPrintSet.CHESS_ROOM_IS_SHOW) {
                            contentTitle.add(menuCashListBean.getMM_Name());
                        }
                    }
                }
            }
        }

    }

    /**
     * 初始化主菜单
     */
    private void initMainMenuLayout() {
        // A non-empty list saved under "menuconfig" takes priority over contentTitle. Login titles
        // are therefore mapped to rows only while nothing is saved, and that first result is then
        // saved.
        List<ContentItem> dataList = uSharedPreferencesUtiles.getDataList(homeActivity, "menuconfig");
        List<ContentItem> contentItems = new ArrayList<>();
        if (dataList.isEmpty()) {    //首次进入
            // The index i is the title's position in contentTitle, so titles that match no case
            // leave gaps. For example, ["收银", "X", "会员"] gives two rows with indices 0 and 2.
            for (int i = 0; i < contentTitle.size(); i++) {
                switch (contentTitle.get(i)) {
                    case "收银":
                        contentItems.add(new ContentItem("收银", R.mipmap.cash_menu, true, i));
                        break;
                    case "会员":
                        contentItems.add(new ContentItem("会员", R.mipmap.vip_member_menu, true, i));
                        break;
                    case "订单":
                        contentItems.add(new ContentItem("订单", R.mipmap.order_menu, true, i));
                        break;
                    case "设置":
                        contentItems.add(new ContentItem("设置", R.mipmap.setting_menu, true, i));
                        break;
                    case "积分兑换":
                        contentItems.add(new ContentItem("积分兑换", R.mipmap.exchange, false, i));
                        break;
                    case "快速扣次":
                        contentItems.add(new ContentItem("快速扣次", R.mipmap.ksjc, false, i));
                        break;
                    case "计次消费":
                        contentItems.add(new ContentItem("计次消费", R.mipmap.charge, false, i));
                        break;
                    case "会员充次":
                        contentItems.add(new ContentItem("会员充次", R.mipmap.vip, false, i));
                        break;
                    case "商品寄存":
                        contentItems.add(new ContentItem("商品寄存", R.mipmap.ic_jc, false, i));
                        break;
                    case "卡券核销":
                        contentItems.add(new ContentItem("卡券核销", R.mipmap.card_destroy_icon, false, i));
                        break;
                    case "加油":
                        contentItems.add(new ContentItem("加油", R.mipmap.oil_menu_false, true, i));
                        break;
                    case "配镜":
                        contentItems.add(new ContentItem("配镜", R.mipmap.glass_menu_fase, true, i));
                        break;
                    case "营业":
                        contentItems.add(new ContentItem("营业", R.mipmap.room_menu_false, true, i));
                        break;
                    case "预约":
                        contentItems.add(new ContentItem("预约", R.drawable.pre_order, true, i));
                        break;
                    default:
                        break;
                }
            }

            // Saves the rows built from the login titles, so later launches take the else branch
            // and reuse them.
            uSharedPreferencesUtiles.setDataList(homeActivity, "menuconfig", contentItems);
        } else {
            contentItems.addAll(dataList);
        }

        // The adapter sends item clicks to onItemClickListenerCallBack on this fragment.
        MainMenuAdapter mainMenuAdapter = new MainMenuAdapter(contentItems, getActivity());
        mainMenuAdapter.registerClickListener(this);
        //初始化布局
        mainMenuView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mainMenuView.setAdapter(mainMenuAdapter);


    }

    private class MainMenuAdapter extends CommonAdapter<ContentItem> {

        public MainMenuAdapter(List<ContentItem> data, Context context) {
            super(data, context);
        }

        @Override
        protected void updateUi(CommonViewHolder holder, int position) {

            // Position 0 gets the highlighted "_true" icon and every other row gets the "_false"
            // icon. This matches the first row clicking itself at the end of this method.
            ImageView itemView = holder.getItemView(R.id.btn_icon);
            final ContentItem contentItem = getItem(position);
            switch (contentItem.getTitle()) {

                case "收银":
                    if (position == 0) {
                        itemView.setImageResource(R.mipmap.btn_cashier_true);
                    } else {
                        itemView.setImageResource(R.mipmap.btn_cashier_false);
                    }
                    break;
                case "会员":
                    if (position == 0) {
                        itemView.setImageResource(R.mipmap.btn_member_true);
                    } else {
                        itemView.setImageResource(R.mipmap.btn_member_false);
                    }
                    break;
                case "订单":
                    if (position == 0) {
                        itemView.setImageResource(R.mipmap.btn_sale_true);
                    } else {
                        itemView.setImageResource(R.mipmap.btn_sale_false);
                    }
                    break;
                case "设置":
                    if (position == 0) {
                        itemView.setImageResource(R.mipmap.btn_home_set_true);
                    } else {
                        itemView.setImageResource(R.mipmap.btn_home_set_false);
                    }
                    break;
                case "积分兑换":
                    if (position == 0) {
                        itemView.setImageResource(R.mipmap.btn_exchange_true);
                    } else {
                        itemView.setImageResource(R.mipmap.btn_exchange_false);
                    }
                    break;
                case "快速扣次":
                    if (position == 0) {
                        itemView.setImageResource(R.mipmap.btn_jxcf_fast_true);
                    } else {
                        itemView.setImageResource(R.mipmap.btn_jcxf_fast_false);
                    }
                    break;
                case "计次消费":
                    if (position == 0) {
                        itemView.setImageResource(R.mipmap.btn_jcxf_true);
                    } else {
                        itemView.setImageResource(R.mipmap.btn_jcxf_false);
                    }
                    break;
                case "会员充次":
                    if (position == 0) {
                        itemView.setImageResource(R.mipmap.btn_hycc_true);
                    } else {
                        itemView.setImageResource(R.mipmap.btn_hycc_false);
                    }
                    break;
                case "商品寄存":
                    if (position == 0) {
                        itemView.setImageResource(R.mipmap.btn_save_true);
                    } else {
                        itemView.setImageResource(R.mipmap.btn_save_false);
                    }
                    break;
                case "会员充值":
                    if (position == 0) {
                        itemView.setImageResource(R.mipmap.btn_hycz_true);
                    } else {
                        itemView.setImageResource(R.mipmap.btn_hycz_false);
                    }
                    break;
                case "卡券核销":
                    if (position == 0) {
                        itemView.setImageResource(R.mipmap.btn_card_true);
                    } else {
                        itemView.setImageResource(R.mipmap.btn_card_false);
                    }
                    break;
                case "加油":
                    if (position == 0) {
                        itemView.setImageResource(R.mipmap.btn_oil_true);
                    } else {
                        itemView.setImageResource(R.mipmap.btn_oil_false);
                    }
                    break;
                case "配镜":
                    if (position == 0) {
                        itemView.setImageResource(R.mipmap.btn_glasses_true);
                    } else {
                        itemView.setImageResource(R.mipmap.btn_glasses_false);
                    }
                    break;
                case "营业":
                    if (position == 0) {
                        itemView.setImageResource(R.mipmap.btn_room_true);
                    } else {
                        itemView.setImageResource(R.mipmap.btn_room_false);
                    }
                    break;
                case "预约":
                    if (position == 0) {
                        itemView.setImageResource(R.mipmap.btn_pre_order_true);
                    } else {
                        itemView.setImageResource(R.mipmap.btn_pre_order_false);
                    }
                    break;
            }

            // NoDoubleClickListener wraps the click. The item's model and the tapped view go to
            // the registered listener, which is ShopFagment.onItemClickListenerCallBack.
            itemView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    onClickListener.onItemClickListenerCallBack(contentItem, v);
                }
            });

            // Whenever this runs for position 0 it clicks the first row. That opens the first menu
            // screen without any user input and sets lastClickView.
            if (position == 0) {
                itemView.performClick();
            }
        }

        @Override
        protected int getLayoutId(int i) {
            return R.layout.main_menu;
        }
    }

    private void initPort() {
        // If PriceShowUtil finds no device, the manager is still created but no port is opened.
        // onDestroyView then finds a non-null manager in either case.
        Device mDevice = PriceShowUtil.getDevice();
        mSerialPortManager = new SerialPortManager();
        if (mDevice != null) {
            // Opens the device file at 2400 baud. The listener below only shows a toast for
            // success and for each failure status, and NO_READ_WRITE_PERMISSION gets its own
            // message.
            mSerialPortManager.openSerialPort(mDevice.getFile(), 2400);
            //回调监听
            mSerialPortManager.setOnOpenSerialPortListener(new OnOpenSerialPortListener() {
                @Override
                public void onSuccess(File device) {
                    ToastUtils.showLong("打开LED8成功");
                }

                @Override
                public void onFail(File device, Status status) {

                    switch (status) {
                        case NO_READ_WRITE_PERMISSION:
                            ToastUtils.showLong(device.getPath() + "打开LED8失败,没有读写权限");
                            break;
                        case OPEN_FAIL:
                        default:
                            ToastUtils.showLong(device.getPath() + "打开LED8失败,串口打开失败");
                            break;
                    }
                }
            });

        }

        //清屏
        byte[] buf = EpsonPosPrinterCommand.ESC_INIT;
        // ESC_INIT is sent right after opening, whether or not a device was found.
        mSerialPortManager.sendBytes(buf);
    }


    //初始化视图
    private void initView() {

        // btn_room is shown when either ROOM_IS_SHOW or CHESS_ROOM_IS_SHOW is set, because
        // onTaskbarClick sends that button to either the chess screen or the room screen.
        if (GetPrintSet.GLASSES_IS_SHOW) {
            btn_glasses.setVisibility(View.VISIBLE);
        } else {
            btn_glasses.setVisibility(View.GONE);
        }

        if (GetPrintSet.ROOM_IS_SHOW || GetPrintSet.CHESS_ROOM_IS_SHOW) {
            btn_room.setVisibility(View.VISIBLE);
        } else {
            btn_room.setVisibility(View.GONE);
        }

        if (GetPrintSet.OIL_IS_SHOW) {
            btn_oil.setVisibility(View.VISIBLE);
        } else {
            btn_oil.setVisibility(View.GONE);
        }

        rl_more.setVisibility(View.VISIBLE);

        // Sets the "vip" preference under "yunshangpu" to false each time the view is set up.
        PreferenceHelper.write(BaseActivity.lastCreated, "yunshangpu", "vip", false);

        if (MyApplication.loginBean != null) {
            //头像
            if (MyApplication.loginBean.getUM_ChatHead() != null) {
                // The head image URL is built from the login's chat-head value. Glide falls back
                // to member_head_nohead if loading fails.
                Glide.with(BaseActivity.lastCreated).load(ImgUrlTools.obtainUrl(NullUtils.noNullHandle(MyApplication.loginBean.getUM_ChatHead()).toString()))
                        .error(R.mipmap.member_head_nohead).into(imgHedimg);
            }
            //姓名
            tvStoreName.setText(MyApplication.loginBean.getUM_Name());
            //商铺类型名
            if (MyApplication.loginBean.getShopList() != null) {
                // The shop type label comes only from the first shop in the list, and only when
                // that entry is not null.
                if (MyApplication.loginBean.getShopList().size() > 0 && MyApplication.loginBean.getShopList().get(0) != null) {
                    shopTypeName.setText(YSLUtils.getShopTypeName(MyApplication.loginBean.getShopList().get(0).getSM_Type()));
                }
            }
        }

        //刷新监听
        ll_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A refresh in offline mode only shows a toast. Online, OffineDataDownLoad fetches
                // the data while the loading dialog is shown.
                if (offineLogin) {
                    ToastUtils.showLong("离线模式下无法使用该功能");
                    return;
                }
                OffineDataDownLoad offineDataDownLoad = new OffineDataDownLoad();
                upDowndialog = DownAndUploadLoadingDialog.loadingDialog(getContext(), 1, 2);
                upDowndialog.show();
                offineDataDownLoad.DownLoadData(getContext(), new CallBack() {
                    @Override
                    public void onResponse(BaseRes response) {

                        upDowndialog.dismiss();

                        // The completion time is stored as "updateTime" under "yunshangpu". After
                        // that, the cashier screen's goods list is reloaded, but only if that
                        // screen is showing.
                        String timeNow = DateTimeUtil.getReallyTimeNow();

                        //缓存下载更新时间
                        PreferenceHelper.write((getActivity()), "yunshangpu", "updateTime",
                                timeNow);

                        ToastUtils.showLong("商品数据更新成功");

                        if (cashierFragment != null && cashierFragment.isShow()) {
                            cashierFragment.resetGoodslist();
                        }
                    }

                    @Override
                    public void onErrorResponse(Object error) {
                        // Any failure dismisses the dialog and shows a toast. "updateTime" is left
                        // unchanged.
                        super.onErrorResponse(error);
                        upDowndialog.dismiss();
                        ToastUtils.showLong("商品数据更新失败,请稍后再试");
                    }
                });
            }
        });


    }

    private void initEvent() {
        // Passes this fragment to setFragment on the base class before any menu click can happen.
        setFragment(this);
    }

    @OnClick({2131296542, 2131296549, 2131296512, 2131296502, 2131296518, 2131296535, 2131296513, 2131296550,
            2131296507, 2131298406, 2131296548})
    public void onTaskbarClick(View v) {
        // Hiding every child first keeps only one screen in the shared container. Each branch
        // below then shows exactly one screen, or none.
        reset();
        // The switch uses the view id. That is why onItemClickListenerCallBack and the
        // showCashierTo* helpers can pass bound buttons such as btn_cashier directly to reuse
        // these branches.
        switch (v.getId()) {
            case R.id.btn_cashier:
                cashierFragment.show(homeFragment, R.id.subsidiary_fragment);
                cashierFragment.reset();
                break;
            case R.id.btn_member:
                // In offline mode each online-only branch shows the cashier screen instead, so the
                // container is not left empty after reset(), and then shows a toast.
                if (offineLogin) {
                    cashierFragment.show(homeFragment, R.id.subsidiary_fragment);
                    ToastUtils.showLong("离线模式下无法使用该功能");
                    return;
                }
                vipMemberInfoFragment.show(homeFragment, R.id.subsidiary_fragment);
                vipMemberInfoFragment.reset();
                break;
            case R.id.btn_goods:
                if (offineLogin) {
                    cashierFragment.show(homeFragment, R.id.subsidiary_fragment);
                    ToastUtils.showLong("离线模式下无法使用该功能");
                    return;
                }
                goodsGroupFragment.show(homeFragment, R.id.subsidiary_fragment);
                goodsGroupFragment.reset();
                break;
            case R.id.btn_glasses:
                if (offineLogin) {
                    cashierFragment.show(homeFragment, R.id.subsidiary_fragment);
                    ToastUtils.showLong("离线模式下无法使用该功能");
                    return;
                }
                glassesFragment.show(homeFragment, R.id.subsidiary_fragment);
                glassesFragment.reload();
                break;
            case R.id.btn_room:
                if (offineLogin) {
                    cashierFragment.show(homeFragment, R.id.subsidiary_fragment);
                    ToastUtils.showLong("离线模式下无法使用该功能");
                    return;
                }
                // The chess screen takes priority over the room screen when both flags are set. If
                // neither flag is set, this branch shows nothing after reset().
                if (GetPrintSet.CHESS_ROOM_IS_SHOW) {
                    chessCardFragment.show(homeFragment, R.id.subsidiary_fragment);
                    chessCardFragment.reload();
                } else if (GetPrintSet.ROOM_IS_SHOW) {
                    roomFragment.show(homeFragment, R.id.subsidiary_fragment);
                    roomFragment.reload();
                }
                break;
            case R.id.btn_oil:
                if (offineLogin) {
                    cashierFragment.show(homeFragment, R.id.subsidiary_fragment);
                    ToastUtils.showLong("离线模式下无法使用该功能");
                    return;
                }
                oilFragment.show(homeFragment, R.id.subsidiary_fragment);
                oilFragment.reload();
                break;
            case R.id.btn_home_set:
                printSetFragment.show(homeFragment, R.id.subsidiary_fragment);
                printSetFragment.reset();
                break;
            case R.id.btn_store:
                showStore();
                break;
            case R.id.btn_pre_order:
                showChessPreOrder();
                break;
            case R.id.btn_hycc:
                showHycc();
                break;
            case R.id.btn_consign:
                if (offineLogin) {
                    cashierFragment.show(homeFragment, R.id.subsidiary_fragment);
                    ToastUtils.showLong("离线模式下无法使用该功能");
                    return;
                }
                consignFragment.show(homeFragment, R.id.subsidiary_fragment);
                consignFragment.reset();
                break;
            case R.id.btn_jcxf:
                showJcxf();
                break;
            case R.id.btn_exchange:
                showExchange();
                break;
            case R.id.btn_ksjc:
                showKsjc();
                break;
            case R.id.btn_card_destory:
                showCardDestroy();
                break;
            case R.id.btn_sale:
                if (offineLogin) {
                    cashierFragment.show(homeFragment, R.id.subsidiary_fragment);
                    ToastUtils.showLong("离线模式下无法使用该功能");
                    return;
                }
                orderDetailNewFragment.show(homeFragment, R.id.subsidiary_fragment);
                orderDetailNewFragment.reload();
                break;
            case R.id.rl_more:
                moreFragment.show(homeFragment, R.id.subsidiary_fragment);
                break;
        }
    }

    /**
     * The show* helpers check offline mode themselves and do not call reset(). Callers that do not
     * go through onTaskbarClick must hide the current screen first.
     */
    public void showStore() {
        if (offineLogin) {
            ToastUtils.showLong("离线模式下无法使用该功能");
            return;
        }
        lockerFragment.show(homeFragment, R.id.subsidiary_fragment);
    }

    /**
     * 展示计次消费
     */
    public void showJcxf() {
        if (offineLogin) {
            ToastUtils.showLong("离线模式下无法使用该功能");
            return;
        }
        // reset() runs after show so that the count-consumption screen starts from a cleared state
        // each time it opens. The helpers below follow the same pattern.
        jcxfFragment.show(homeFragment, R.id.subsidiary_fragment);
        jcxfFragment.reset();
    }

    /**
     * 展示积分兑换
     */
    public void showExchange() {
        if (offineLogin) {
            ToastUtils.showLong("离线模式下无法使用该功能");
            return;
        }
        jfdhFragment.show(homeFragment, R.id.subsidiary_fragment);
        jfdhFragment.reset();
    }

    /**
     * 展示会员充次
     */
    public void showHycc() {
        if (offineLogin) {
            ToastUtils.showLong("离线模式下无法使用该功能");
            return;
        }
        //会员充次
        hyccFragment.show(homeFragment, R.id.subsidiary_fragment);
        // Resets the count-recharge screen after showing it.
        hyccFragment.reset();
    }

    /**
     * 展示卡券核销
     */
    public void showCardDestroy() {
        if (offineLogin) {
            ToastUtils.showLong("离线模式下无法使用该功能");
            return;
        }
        cardDestroyFragment.show(homeFragment, R.id.subsidiary_fragment);
        cardDestroyFragment.reset();
    }

    /**
     * 展示计次消费(快速扣次)
     */
    public void showKsjc() {
        if (offineLogin) {
            ToastUtils.showLong("离线模式下无法使用该功能");
            return;
        }
        jcxfFragmentFast.show(homeFragment, R.id.subsidiary_fragment);
        jcxfFragmentFast.reset();
    }

    /**
     * 展示预约界面
     */
    public void showChessPreOrder() {
        if (offineLogin) {
            ToastUtils.showLong("离线模式下无法使用该功能");
            return;
        }
        // The booking screen is both reset and reloaded, so each visit clears the old input and
        // fetches fresh data.
        chessCardPreOrderFragment.show(homeFragment, R.id.subsidiary_fragment);
        chessCardPreOrderFragment.reset();
        chessCardPreOrderFragment.reload();
    }

    @OnClick({2131298814, 2131298413})
    public void onClick(View view) {
        view.getId();
    }

    /**
     * 加载台桌信息后切回营业界面
     */
    public void showChessCardDialog(ChessCardPreOrderBean.DataListBean dataListBean) {
        // Loads the table for the chosen booking through chessCardFragment. When the data arrives,
        // the "营业" menu item is clicked again so the menu highlight and the shown screen switch
        // back together.
        chessCardFragment.getTableSingle(dataListBean, new HandlerCallBack<ChessCardSingleBean.DataBean>() {
            @Override
            public void handlerData(ChessCardSingleBean.DataBean dataBean) {
                if (chessCardClickView != null) {
                    chessCardClickView.performClick();
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The first visible call only clears the first flag. Every later one fetches messages on a
        // new thread, unless offline, and reloads print settings on the calling thread.
        if (isVisibleToUser) {
            if (!first) {
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        if (!offineLogin) {
                            //拉取消息
                            ImpParamLoading.getAllMessage();
                        }
                    }
                }.start();  //加载消息

                GetPrintSet.getPrintParamSet();
            }

            first = false;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The initial child screen is chosen here, after the view exists, so the bound buttons can
        // be updated.
        initFragment();
    }

    /**
     * Priority order is glasses, room, oil, chess, then cashier. For example, with ROOM_IS_SHOW
     * and OIL_IS_SHOW both set, only the room screen is shown and btn_room is highlighted. Here
     * the child fragment manager is used, unlike the homeFragment used in onTaskbarClick.
     */
    public void initFragment() {
        if (GetPrintSet.GLASSES_IS_SHOW) {
            glassesFragment.show(getChildFragmentManager(), R.id.subsidiary_fragment);
            btn_cashier.setImageResource(R.mipmap.btn_cashier_false);
            btn_glasses.setImageResource(R.mipmap.btn_glasses_true);
        } else if (GetPrintSet.ROOM_IS_SHOW) {
            roomFragment.show(getChildFragmentManager(), R.id.subsidiary_fragment);
            btn_cashier.setImageResource(R.mipmap.btn_cashier_false);
            btn_room.setImageResource(R.mipmap.btn_room_true);
        } else if (GetPrintSet.OIL_IS_SHOW) {
            oilFragment.show(getChildFragmentManager(), R.id.subsidiary_fragment);
            btn_cashier.setImageResource(R.mipmap.btn_cashier_false);
            btn_oil.setImageResource(R.mipmap.btn_oil_true);
        } else if (GetPrintSet.CHESS_ROOM_IS_SHOW) {
            chessCardFragment.show(getChildFragmentManager(), R.id.subsidiary_fragment);
            btn_cashier.setImageResource(R.mipmap.btn_cashier_false);
            btn_room.setImageResource(R.mipmap.btn_room_true);
        } else {
            cashierFragment.show(getChildFragmentManager(), R.id.subsidiary_fragment);
            btn_cashier.setImageResource(R.mipmap.btn_cashier_true);
        }
    }

    public void showConsignFragment() {
        // Highlights and shows consign first. The final onTaskbarClick call then runs reset(),
        // which hides all children, and after that the btn_store branch runs.
        btn_cashier.setImageResource(R.mipmap.btn_cashier_false);
        cashierFragment.hide();
        btn_consign.setImageResource(R.mipmap.btn_consign_true);
        consignFragment.show(homeFragment, R.id.subsidiary_fragment);
        onTaskbarClick(btn_store);
    }

    public void showCashierToHycc(String isVipCardNo) {
        // Switches from the oil screen to the cashier screen through the normal cashier branch,
        // which resets and shows the cashier.
        btn_oil.setImageResource(R.mipmap.btn_oil_false);
        oilFragment.hide();
        btn_cashier.setImageResource(R.mipmap.btn_cashier_true);
        onTaskbarClick(btn_cashier);

        // The member load and the goods-list reset run 150 ms later through btn_cashier's message
        // queue, after onTaskbarClick has shown the cashier screen. An empty or null card number
        // skips the member load, but the count-recharge list is still reset.
        btn_cashier.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(isVipCardNo)) {
                    cashierFragment.addMemberLoadinfo(isVipCardNo);
                }
                cashierFragment.resetCCGoodsList(true);
            }
        }, 150);
    }

    public void showCashierToJcxf(String isVipCardNo) {
        btn_oil.setImageResource(R.mipmap.btn_oil_false);
        oilFragment.hide();
        btn_cashier.setImageResource(R.mipmap.btn_cashier_true);
        onTaskbarClick(btn_cashier);

        // Same flow as showCashierToHycc, except the delayed step resets the count-consumption
        // goods list with resetJCGoodsList.
        btn_cashier.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(isVipCardNo)) {
                    cashierFragment.addMemberLoadinfo(isVipCardNo);
                }
                cashierFragment.resetJCGoodsList(true);
            }
        }, 150);
    }

    @Override
    public void onItemClickListenerCallBack(ContentItem model, View view) {

        // The clicked view is always a menu-row ImageView, because MainMenuAdapter attaches the
        // listener to btn_icon.
        ImageView imageView = (ImageView) view;

        //状态改变
        if (lastClickView != null && lastClickView.getVisibility() == View.VISIBLE) {
            ContentItem contentItem = (ContentItem) lastClickView.getTag();
            if (contentItem != null) {
                lastClickView.setImageResource(contentItem.getImgRes());
            }
        }

        // Each case highlights the tapped icon, tags it with its unhighlighted icon for the next
        // restore, and sends the matching bound button through onTaskbarClick. "会员充值" only changes
        // the highlight and opens no screen. A title with no case leaves lastClickView unchanged.
        switch (model.getTitle()) {

            case "收银":
                imageView.setImageResource(R.mipmap.btn_cashier_true);
                imageView.setTag(new ContentItem("收银", R.mipmap.btn_cashier_false));
                this.onTaskbarClick(btn_cashier);
                lastClickView = imageView;
                break;
            case "会员":
                imageView.setImageResource(R.mipmap.btn_member_true);
                imageView.setTag(new ContentItem("会员", R.mipmap.btn_member_false));
                this.onTaskbarClick(btn_member);
                lastClickView = imageView;
                break;
            case "订单":
                imageView.setImageResource(R.mipmap.btn_sale_true);
                imageView.setTag(new ContentItem("订单", R.mipmap.btn_sale_false));
                this.onTaskbarClick(btn_sale);
                lastClickView = imageView;
                break;
            case "设置":
                imageView.setImageResource(R.mipmap.btn_home_set_true);
                imageView.setTag(new ContentItem("设置", R.mipmap.btn_home_set_false));
                this.onTaskbarClick(btn_home_set);
                lastClickView = imageView;
                break;
            case "积分兑换":
                imageView.setImageResource(R.mipmap.btn_exchange_true);
                imageView.setTag(new ContentItem("积分兑换", R.mipmap.btn_exchange_false));
                this.onTaskbarClick(btn_exchange);
                lastClickView = imageView;
                break;
            case "快速扣次":
                imageView.setImageResource(R.mipmap.btn_jxcf_fast_true);
                imageView.setTag(new ContentItem("快速扣次", R.mipmap.btn_jcxf_fast_false));
                this.onTaskbarClick(btn_ksjc);
                lastClickView = imageView;
                break;
            case "计次消费":
                imageView.setImageResource(R.mipmap.btn_jcxf_true);
                imageView.setTag(new ContentItem("计次消费", R.mipmap.btn_jcxf_false));
                this.onTaskbarClick(btn_jcxf);
                lastClickView = imageView;
                break;
            case "会员充次":
                imageView.setImageResource(R.mipmap.btn_hycc_true);
                imageView.setTag(new ContentItem("会员充次", R.mipmap.btn_hycc_false));
                this.onTaskbarClick(btn_hycc);
                lastClickView = imageView;
                break;
            case "商品寄存":
                imageView.setImageResource(R.mipmap.btn_save_true);
                imageView.setTag(new ContentItem("商品寄存", R.mipmap.btn_save_false));
                this.onTaskbarClick(btn_consign);
                lastClickView = imageView;
                break;
            case "卡券核销":
                imageView.setImageResource(R.mipmap.btn_card_true);
                imageView.setTag(new ContentItem("卡券核销", R.mipmap.btn_card_false));
                this.onTaskbarClick(btn_card_destory);
                lastClickView = imageView;
                break;
            case "会员充值":
                imageView.setImageResource(R.mipmap.btn_hycz_true);
                imageView.setTag(new ContentItem("会员充值", R.mipmap.btn_hycz_false));
                lastClickView = imageView;
                break;
            case "加油":
                imageView.setImageResource(R.mipmap.btn_oil_true);
                imageView.setTag(new ContentItem("加油", R.mipmap.btn_oil_false));
                this.onTaskbarClick(btn_oil);
                lastClickView = imageView;
                break;
            case "配镜":
                imageView.setImageResource(R.mipmap.btn_glasses_true);
                imageView.setTag(new ContentItem("配镜", R.mipmap.btn_glasses_false));
                this.onTaskbarClick(btn_glasses);
                lastClickView = imageView;
                break;
            case "营业":
                imageView.setImageResource(R.mipmap.btn_room_true);
                imageView.setTag(new ContentItem("营业", R.mipmap.btn_room_false));
                this.onTaskbarClick(btn_room);
                lastClickView = imageView;
                // Remembered so that showChessCardDialog can return to this screen after a table
                // loads.
                chessCardClickView = imageView;
                break;
            case "预约":
                imageView.setImageResource(R.mipmap.btn_pre_order_true);
                imageView.setTag(new ContentItem("预约", R.mipmap.btn_pre_order_false));
                this.onTaskbarClick(btn_pre_order);
                lastClickView = imageView;
                break;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs only for the same devices that initPort handled. The display is sent ESC_INIT
        // before the port is closed, and the null assignment stops this block from running again.
        if (!IS_SUNMI_POS_DEVICE && !IS_LANDI_POS_DEVICE) {
            if (mSerialPortManager != null) {
                //清屏
                byte[] buf = EpsonPosPrinterCommand.ESC_INIT;
                mSerialPortManager.sendBytes(buf);
                mSerialPortManager.closeSerialPort();
                mSerialPortManager = null;
            }
        }
    }

    private void getShopInfo() {
        new ImpShopInfo().shopInfo(getActivity(), new InterfaceBack<ShopInfoBean>() {
            @Override
            public void onResponse(ShopInfoBean response) {


            }
        });
    }

    /**
     * 下载商品数据
     */
    private void downLoadShowGoods() {
        // The first request asks for one record only, to learn the total count. Its DataType,
        // showGroupPro and SortType values are reused for the paged requests below.
        RequestParams requestParams = new RequestParams();
        requestParams.put("PageIndex", 1);
        requestParams.put("PageSize", 1);
        requestParams.put("PT_GID", "");
        requestParams.put("DataType", 2);
        requestParams.put("showGroupPro", 1);
        requestParams.put("PM_CodeOrNameOrSimpleCode", "");
        requestParams.put("SortType", 0);
        String url = HttpAPI.HttpAPIOfficial.COMBOGOODS;

        AsyncHttpUtils.postHttp(url, requestParams, new CallBack() {
            @Override
            public void onResponse(BaseRes response) {
                BasePageRes basePageRes = response.getData(new TypeToken<BasePageRes>() {
                }.getType());

                HelperSQLite helperSQLite = HelperSQLite.getInstance(getContext());
                // The local goods table for the current account is cleared before any page is
                // fetched. If a page request fails, those goods are simply missing from the table.
                helperSQLite.clearGoodsTable(getContext(), MyApplication.currentAccount);

                // Pages hold 200 records, rounded up. For example, 450 records give 450 / 200 = 2
                // with remainder 50, so 3 pages are requested with PageIndex 1, 2 and 3. A count
                // of 0 requests no pages.
                int totalCount = basePageRes.getDataCount();
                int remainder = totalCount % 200;
                int totalPage = totalCount / 200;
                if (remainder != 0) {
                    totalPage = totalPage + 1;
                }
                int page = 0;
                while (page < totalPage) {
                    page = page + 1;

                    // The same requestParams object is changed before each asynchronous request,
                    // and all requests are issued in a loop without waiting for earlier responses.
                    requestParams.put("PageIndex", page);
                    requestParams.put("PageSize", 200);
                    AsyncHttpUtils.postHttp(url, requestParams, new CallBack() {
                        @Override
                        public void onResponse(BaseRes response) {

                            BasePageRes basePageRes = response.getData(new TypeToken<BasePageRes>() {
                            }.getType());
                            List<ShopMsg> shopMsgs = basePageRes.getData(new TypeToken<List<ShopMsg>>() {
                            }.getType());

                            // Discounts are applied to the whole page on the callback thread.
                            // Initialising and inserting each item then runs as one task on
                            // ThreadPool's serial queue, and an empty page queues nothing.
                            if (shopMsgs != null && shopMsgs.size() > 0) {
                                //设置折扣
                                CommonUtils.setPdDiscount(shopMsgs);
                                ThreadPool.getInstantiation().addSerialTask(() -> {
                                    for (ShopMsg shopMsg : shopMsgs) {
                                        shopMsg.init();
                                        // The insert is skipped if InitializeService has no
                                        // database helper yet.
                                        if (InitializeService.helperSQLite != null) {
                                            InitializeService.helperSQLite.insertGoodsData(shopMsg, MyApplication.currentAccount);
                                        }
                                    }

                                });
                            }
                        }

                        @Override
                        public void onErrorResponse(Object error) {
                            super.onErrorResponse(error);
                        }
                    });
                }


            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);
            }
        });
    }

    @Override
    public int getContentView() {
        // The fragment's view is inflated from R.layout.activity_home.
        return R.layout.activity_home;
    }

    public List<ListMenuBean.DataBean.ResourcesListBean> getmResourceList() {
        return mResourceList;
    }

    public void setmResourceList(List<ListMenuBean.DataBean.ResourcesListBean> mResourceList) {
        this.mResourceList = mResourceList;
    }

    public List<String> getGidList() {
        return gidList;
    }

    public void setGidList(List<String> gidList) {
        this.gidList = gidList;
    }

    public void showVipFragment(String vipCardNo) {
        //跳转到
        btn_member.performClick();
        vipMemberInfoFragment.addMemberLoadinfo(vipCardNo);
    }

    public void resetMoreFragment() {
        // Resets moreFragment without showing or hiding it.
        moreFragment.reset();
    }

    @Override
    public void reset() {

        // Each screen is hidden only if it is currently shown. orderDetailNewFragment is also
        // reset, so it opens cleared next time. The loop at the end hides chessCardFragment, and
        // hiding the others again there is skipped because isShow is checked first.
        if (lockerFragment.isShow()) {
            lockerFragment.hide();
        }
        if (jfdhFragment.isShow()) {
            jfdhFragment.hide();
        }
        if (jcxfFragment.isShow()) {
            jcxfFragment.hide();
        }
        if (hyccFragment.isShow()) {
            hyccFragment.hide();
        }
        if (jcxfFragmentFast.isShow()) {
            jcxfFragmentFast.hide();
        }
        if (cardDestroyFragment.isShow()) {
            cardDestroyFragment.hide();
        }
        if (cashierFragment != null && cashierFragment.isShow()) {
            cashierFragment.hide();
        }
        if (printSetFragment != null && printSetFragment.isShow()) {
            printSetFragment.hide();
        }
        if (vipMemberInfoFragment != null && vipMemberInfoFragment.isShow()) {
            vipMemberInfoFragment.hide();
        }
        if (goodsGroupFragment != null && goodsGroupFragment.isShow()) {
            goodsGroupFragment.hide();
        }
        if (orderDetailNewFragment != null && orderDetailNewFragment.isShow()) {
            orderDetailNewFragment.hide();
            orderDetailNewFragment.reset();
        }
        if (consignFragment != null && consignFragment.isShow()) {
            consignFragment.hide();
        }
        if (glassesFragment != null && glassesFragment.isShow()) {
            glassesFragment.hide();
        }
        if (roomFragment != null && roomFragment.isShow()) {
            roomFragment.hide();
        }
        if (oilFragment != null && oilFragment.isShow()) {
            oilFragment.hide();
        }
        if (chessCardPreOrderFragment != null && chessCardPreOrderFragment.isShow()) {
            chessCardPreOrderFragment.hide();
        }
        if (moreFragment != null && moreFragment.isShow()) {
            moreFragment.hide();
        }
        List<BaseFragment> currentFragments = getCurrentFragments();
        for (BaseFragment fragment : currentFragments) {
            if (fragment.isShow()) {
                fragment.hide();
            }
        }

    }
}
