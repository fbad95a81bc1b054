/*
 * Runs the main point-of-sale screen shown after login. It holds a cashier tab and a
 * back-management tab in a pager that cannot be swiped, a toolbar driven by one click handler, and
 * two popup menus. onCreate starts a background printer connection and registers for EventBus. It
 * then builds the views and tabs, fetches shop, version and message data when online, opens a
 * serial scale port when enabled, and builds an MQTT client whose payloads go to a callback a
 * fragment registers. Online or offline mode lives in MyApplication.offineLogin, which the toolbar
 * button flips and many actions check; going back online re-runs login() to refresh the login data
 * and the GetPrintSet flags.
 */
package com.weldetix.ysp.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CacheDoubleUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.kongqw.serialportlibrary.SerialPortManager;
import com.kongqw.serialportlibrary.listener.OnOpenSerialPortListener;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.HomeMessageBean;
import com.weldetix.ysp.bean.LoginBean;
import com.weldetix.ysp.bean.MessageWrap;
import com.weldetix.ysp.bean.ReturnMsg;
import com.weldetix.ysp.bean.ShopInfoBean;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.model.ChessCardParamSetting;
import com.weldetix.ysp.model.ImpOutLogin;
import com.weldetix.ysp.model.ImpParamLoading;
import com.weldetix.ysp.model.ImpShopInfo;
import com.weldetix.ysp.model.OffineOrderSubmit;
import com.weldetix.ysp.printutil.ConnectPrinter;
import com.weldetix.ysp.printutil.GetPrintSet;
import com.weldetix.ysp.printutil.PrinterUtils;
import com.weldetix.ysp.printutil.newprint.IPrinterOpertion;
import com.weldetix.ysp.printutil.newprint.UsbOperation;
import com.weldetix.ysp.tools.AidlUtil;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.DateTimeUtil;
import com.weldetix.ysp.tools.LogUtils;
import com.weldetix.ysp.tools.PreferenceHelper;
import com.weldetix.ysp.tools.ScanKeyManager;
import com.weldetix.ysp.tools.SoftKeyBoardListener;
import com.weldetix.ysp.ui.fragment.BackManagerFagment;
import com.weldetix.ysp.ui.fragment.JBFragment;
import com.weldetix.ysp.ui.fragment.MessageFragment;
import com.weldetix.ysp.ui.fragment.ShopFagment;
import com.weldetix.ysp.widget.dialog.AccountCenterDialog;
import com.weldetix.ysp.widget.dialog.HeaderSelectDialog;
import com.weldetix.ysp.widget.dialog.JbDetailDialog;
import com.weldetix.ysp.widget.dialog.NoticeDialog;
import com.weldetix.ysp.widget.dialog.ServiceDialog;
import com.weldetix.ysp.widget.dialog.ShopOverdueDialog;
import com.weldetix.ysp.widget.views.AccountLinearlayout;
import com.weldetix.ysp.widget.views.NoScrollViewPager;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import woyou.aidlservice.jiuiv5.ICallback;

public class HomeActivity extends BaseActivity {

    private static final String TAG = HomeActivity.class.getSimpleName();
    /**
     * USB receipt printer name. The startup thread reads it from preferences, and mConnectHandler
     * writes it back on code 101. Being static, it is shared by every instance of this activity.
     */
    public static String deviceName = "";

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.message_count_layout)
    TextView messageCountLayout;
    @BindView(R.id.btn_online)
    ImageView btn_online;
    @BindView(R.id.btn_account)
    AccountLinearlayout layoutAccount;
    @BindView(R.id.btn_theme)
    AccountLinearlayout layoutApperence;
    @BindView(R.id.tv_version_name)
    TextView tv_version_name;
    @BindView(R.id.tv_account)
    TextView tvAccount;

    @BindView(R.id.homeLayout)
    RelativeLayout homeLayout;

    /**
     * Account menu popup, built in initPopupWindow and handed to layoutAccount, which shows and
     * hides it; the touch interceptor also reads it.
     */
    private PopupWindow popupWindow;
    /**
     * Tab titles, index-aligned with mFragment; MyPagerAdapter.getPageTitle reads them by
     * position, so both lists must keep the same order and length.
     */
    private final List<String> mTitles = new ArrayList<>();
    /**
     * 退出时间差
     */
    private long firstTime = 0;

    /**
     * Cashier tab at pager index 0; onKeyDown and the appearance popup reach into its
     * cashierFragment and vipMemberInfoFragment directly.
     */
    public ShopFagment shop = new ShopFagment();
    /**
     * Back-management tab at pager index 1; its web view and keyboard listener are switched on and
     * off by the tab listener in initTab.
     */
    public BackManagerFagment backFag = new BackManagerFagment(this);
    /**
     * Set in onCreate and cleared at the first window focus, so initFragment runs at most once per
     * activity instance.
     */
    private boolean isFirstLaunch = false;
    private final MessageFragment messageFragment = new MessageFragment();
    /**
     * Created only on rock devices that have a saved USB device name, so it may be null. It is
     * static because the startup thread, mConnectHandler (code 101) and onDestroy all reach it.
     */
    protected static IPrinterOpertion myOpertion;
    private AccountCenterDialog accountCenterDialog;
    /**
     * Stays true until the back-management tab is first selected while online.
     */
    public boolean isFirstLaunchWeb = true;
    /**
     * Request code for the image chooser; onActivityResult matches it to start the crop step.
     */
    private static final int REQUEST_SELECT_PICTURE = 8888;
    private ScanKeyManager scanKeyManager;
    /**
     * Set only when every scale condition in onCreate holds, otherwise null; onDestroy checks for
     * null before closing the port.
     */
    public SerialPortManager portManager;
    private PopupWindow apperencePopupWindow;
    private LinearLayout accountLayout;
    private LinearLayout appearanceLayout;
    private JBFragment jbFragment;
    //默认不是输入状态
    private boolean isInput = false;

    /**
     * Static MQTT client created by initMqtt; it stays null if no login data with a shop exists,
     * and isLogIn and onDestroy guard against that.
     */
    private static MqttAndroidClient client;
    /**
     * Broker address read from the system property ysp.mqtt, with a fixed fallback when the
     * property is not set.
     */
    private final String serverURI = System.getProperty("ysp.mqtt", "tcp://broker.example:1883"); // 服务器地址（协议+地址+端口号），设置 ysp.mqtt
    /**
     * Stays empty until initMqtt finds login data with a shop; doClientConnection returns early
     * while it is empty.
     */
    private static String clientId;
    private final String userName = ""; //用户名
    private final String passWord = ""; //密码
    /**
     * Quality-of-service level passed to every subscribe call.
     */
    private final int qos = 2;
    /**
     * Subscription topic built in initMqtt from the login's SM_GID.
     */
    private static String topic;
    private static final String MQTT = "MQTT";
    private MqttConnectOptions conOpt;
    /**
     * Guards connectComplete so a reconnect triggers only one isLogIn request at a time.
     * connectComplete clears it before calling isLogIn; a successful check sets it back to true,
     * and a failed check leaves it false and shuts the client down.
     */
    private boolean isAutoConnect = true;
    /**
     * Single receiver for MQTT payloads, set by registerHandlerCallback; while it is null,
     * arriving messages are dropped.
     */
    private com.weldetix.ysp.ui.fragment.BaseFragment.FaceCallBack faceCallBack;


    /**
     * Startup order matters: views must be bound before initView and initTab, the receipt printer
     * connects off the main thread, and network calls are skipped in offline mode. The scale port
     * is opened only on rock devices with saved parameters, and MQTT is set up last from the login
     * data.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passing null instead of savedInstanceState means the base class restores no saved state,
        // so the tab fragments are always the fresh instances held in the fields.
        super.onCreate(null);
        setContentView(R.layout.activity_page_home);
        // onWindowFocusChanged checks this flag to call initFragment once, after the window is
        // visible.
        isFirstLaunch = true;
        ChessCardParamSetting.getInstance();
        // ButterKnife fills the @BindView fields here, so this call must come before initView,
        // initTab and getVersion, which use those views.
        ButterKnife.bind(this);
        // The printer connection runs on a separate thread so the main thread is not blocked while
        // it connects.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if(MyApplication.IS_ROCK_POS_DEVICE)
                {
                    // An empty saved name means no USB receipt printer has been connected before,
                    // so no connection is attempted.
                    deviceName = PreferenceHelper.readString(lastCreated, "yunshangpu", "ReceiptUSBName");
                    if (!TextUtils.isEmpty(deviceName)){
                        // UsbOperation reports its results through mConnectHandler as message
                        // codes 101 to 104.
                        myOpertion = new UsbOperation(HomeActivity.this, mConnectHandler);
                        myOpertion.usbAutoConn(deviceName);
                    }


                }
                else {
                    // Looper.prepare gives this worker thread a Looper, which Handler-based code
                    // running on it needs; Looper.loop then blocks, keeping the thread alive to
                    // process messages.
                    Looper.prepare();
                    ConnectPrinter.connect(HomeActivity.this);
                    Looper.loop();
                }


            }
        }).start();
        // Because onGetStickyEvent is a sticky subscriber, registering here also delivers the last
        // posted sticky MessageWrap right away.
        EventBus.getDefault().register(this);
        initView();
        initTab();
        // In offline login mode the shop check, version title and message badge are skipped, since
        // each of them needs the network or server data.
        if(!MyApplication.offineLogin){
            checkShop();
            getVersion();
            getMessageCount();
        }

        AidlUtil.getInstance().connectPrinterService(this);
        //判断 是否有参考进价权限
        MyApplication.isCkjj = false;
        // isCkjj is first reset to false so a previous account's right does not carry over; it
        // turns true if any authority in the list has the MM_Name matched here.
        if (MyApplication.loginBean != null
                && MyApplication.loginBean.getAuthorityList() != null
                && MyApplication.loginBean.getAuthorityList().size() != 0)
            for (int i = 0; i < MyApplication.loginBean.getAuthorityList().size(); i++) {
                if (MyApplication.loginBean.getAuthorityList().get(i).getMM_Name().equals("参考进价")) {
                    MyApplication.isCkjj = true;
                }
            }

        // The scale port is opened only when SALES_IS_SHOW is on, at least one of the two cached
        // weigh switches equals "true", and the device is a rock POS. A missing switch key reads
        // as "false".
        String scalesType = "";
        String scalesPort = "";
        String scalesBaudRate = "";
        boolean showWeigh = TextUtils.equals("true",
                CacheDoubleUtils.getInstance().getString("SHOWWEIGH","false"));
        boolean showWeighCashier = TextUtils.equals("true",
                CacheDoubleUtils.getInstance().getString("SHOWWEIGHCASHIER","false"));
        //连接电子秤
        if (GetPrintSet.SALES_IS_SHOW && (showWeigh || showWeighCashier)&& MyApplication.IS_ROCK_POS_DEVICE) {
            //初始化SerialPortManager
            portManager = SerialPortManager.getInstance();
            //获取保存的打开串口时使用的参数
            scalesType = CacheDoubleUtils.getInstance().getString("scales_device_type");
            scalesPort = CacheDoubleUtils.getInstance().getString("scales_device_port");
            scalesBaudRate = CacheDoubleUtils.getInstance().getString("scales_device_baud_rate");
            // All three saved scale values must be non-empty. The baud rate is parsed with
            // Integer.parseInt, so a value such as "9600" opens the port at 9600, while a
            // non-numeric value throws NumberFormatException.
            if(!TextUtils.isEmpty(scalesType)&&!TextUtils.isEmpty(scalesPort)&&!TextUtils.isEmpty(scalesBaudRate)) {
                portManager.openSerialPort(new File(scalesPort), Integer.parseInt(scalesBaudRate));
                portManager.setOnOpenSerialPortListener(
                        new OnOpenSerialPortListener() {
                            @Override
                            public void onSuccess(File device) {
                                ToastUtils.showLong("连接秤成功");
                            }

                            @Override
                            public void onFail(File device, OnOpenSerialPortListener.Status status) {
                                // A missing read/write permission gets its own toast; OPEN_FAIL
                                // and any other status share the generic open-failure toast.
                                switch (status) {
                                    case NO_READ_WRITE_PERMISSION:
                                        ToastUtils.showLong("连接秤失败,没有读写权限");
                                        break;
                                    case OPEN_FAIL:
                                    default:
                                        ToastUtils.showLong("连接秤失败,串口打开失败");
                                        break;
                                }
                            }
                        });
            }
        }
        // MQTT setup runs last and reads MyApplication.loginBean, which may be null or hold no
        // shops after an offline login.
        initMqtt();

    }

    /**
     * Builds the MQTT client id, topic and connect options from the login data, then connects only
     * when the two application flags allow it. With no login data or an empty shop list it returns
     * early, leaving client and clientId untouched.
     */
    private void initMqtt(){
        Log.i(MQTT, "initMqtt");
        if (MyApplication.loginBean == null
                || MyApplication.loginBean.getShopList() == null
                || MyApplication.loginBean.getShopList().isEmpty()) {
            Log.d(MQTT, "clientId is empty!");
            return;
        }
        // The "5" after %d is literal text appended after the shop type. For example, a GID "G1"
        // with SM_Type 3009 gives the client id "G1-30095".
        clientId = String.format(Locale.CHINA,"%s-%d5", MyApplication.loginBean.getGID(),
                MyApplication.loginBean.getShopList().get(0).getSM_Type());
        // For example, an SM_GID of "S1" gives the topic "/mqtt/message/get/S1".
        topic = "/mqtt/message/get/"+ MyApplication.loginBean.getSM_GID();
        Log.d(MQTT, "clientID:"+clientId+",topic:"+topic);

        client = new MqttAndroidClient(this, serverURI, clientId);
        conOpt = new MqttConnectOptions();
        // With automatic reconnect the library calls connectComplete with reconnect=true after a
        // dropped link comes back. With a clean session the broker does not keep subscriptions,
        // which is why the reconnect path subscribes again through isLogIn.
        conOpt.setAutomaticReconnect(true);
        conOpt.setCleanSession(true);
        // Paho reads both values in seconds: connect attempts time out after 10 s, and keep-alive
        // pings go every 20 s.
        conOpt.setConnectionTimeout(10);  //连接超时
        conOpt.setKeepAliveInterval(20);  //心跳时间

        try {
            // The callback must be set before connecting so that connectComplete and
            // messageArrived are received from the first connection on.
            client.setCallback(mqttCallback);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // When either flag is false, the client is built but never connected, and
        // doClientConnection can still be reached later through isLogIn.
        if (MyApplication.isAllowToConnect && MyApplication.IS_SUNMI_POS_DEVICE) {
            doClientConnection();
        } else {
            Log.d(MQTT, "disable connect to mqtt!");
        }
    }

    /**
     * Only the first shop is checked, and a shop with SM_Type 0 is skipped. The overdue dialog
     * appears when that shop's end time is non-empty and DateTimeUtil.isOverTime returns false for
     * it.
     */
    private void checkShop() {
        if (MyApplication.loginBean != null
                && MyApplication.loginBean.getShopList() != null
                && MyApplication.loginBean.getShopList().get(0) != null) {
            if (MyApplication.loginBean.getShopList().get(0).getSM_Type() != 0) {
                String endTime = MyApplication.loginBean.getShopList().get(0).getSM_EndTime();
                if (!TextUtils.isEmpty(endTime) && !DateTimeUtil.isOverTime(endTime)) {
                    new ShopOverdueDialog(this).show();
                }
            }
        }
    }

    private void initView() {
        // The "vip" preference is reset to false every time the home screen is created.
        PreferenceHelper.write(lastCreated, "yunshangpu", "vip",false);

        mViewPager.setNoScroll(true);
        // The button's tag is 1 for online and 2 for offline; onClick reads the tag to decide
        // which way to switch, so the image and the tag must always change together.
        if(MyApplication.offineLogin){
            btn_online.setImageResource(R.mipmap.btn_online_false);
            btn_online.setTag(2);
        }else {
            btn_online.setImageResource(R.mipmap.btn_online_true);
            btn_online.setTag(1);
            // When online, one offline-order upload is scheduled 60 000 ms (1000 * 60) later. The
            // Handler is created on the main thread, so autoUploadOffineOrder runs there.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    autoUploadOffineOrder();
                }
            }, (1000 * 60));
        }
        // Both popups must exist before the account and appearance layouts can receive touches,
        // because those layouts show and hide the popups handed to them.
        initPopupWindow();
        initAppearancePopupWindow();
        if(MyApplication.loginBean !=null && !TextUtils.isEmpty(MyApplication.loginBean.getUM_Name())){
            tvAccount.setText(MyApplication.loginBean.getUM_Name());
        }
    }

    /**
     * Opens the system chooser for any image type; the picked image comes back to onActivityResult
     * with REQUEST_SELECT_PICTURE.
     */
    private void selectLocalImage() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(Intent.createChooser(intent, "选择图片"), REQUEST_SELECT_PICTURE);

    }


    /**
     * Handles two steps in turn. A picked image is sent to UCrop as a 1:1 crop of at most 100x100,
     * written to header_select.png in the cache dir. The crop result is then passed to
     * accountCenterDialog, which is set when the account center entry opens the only path that
     * reaches selectLocalImage.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SELECT_PICTURE && resultCode == RESULT_OK) {
            // With RESULT_OK from the chooser, the returned intent carries the picked image's Uri.
            Uri selectedUri = data.getData();
            UCrop.of(selectedUri, Uri.fromFile(new File(getCacheDir(), "header_select.png")))
                    .withAspectRatio(1, 1)
                    .withMaxResultSize(100, 100)
                    .start(this);
        }
        // This second check runs independently of the first, and only the UCrop request code with
        // RESULT_OK updates the dialog's image.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            Uri resultUri = UCrop.getOutput(data);
            accountCenterDialog.setImageUrl(resultUri);
        } else if (resultCode == UCrop.RESULT_ERROR) {
            UCrop.getError(data);
        }

    }

    /**
     * Builds the appearance menu. Its first entry sets the cashier fragment's empty-image status
     * to false, shown as image mode, and its second entry sets it to true, shown as no-image mode.
     * Both entries are refused in offline mode and close the popup after acting.
     */
    private void initAppearancePopupWindow() {
        appearanceLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.popup_apperence_switch, null);

        View accountCenter = appearanceLayout.findViewById(R.id.account_center);
        accountCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(MyApplication.offineLogin){
                    ToastUtils.showLong("离线模式下无法使用该功能");
                    return;
                }
                ToastUtils.showLong("有图模式");
                shop.cashierFragment.setEmptyImageStatus(false);
                if (apperencePopupWindow != null) {
                    apperencePopupWindow.dismiss();
                }

            }
        });
        View switchAccount = appearanceLayout.findViewById(R.id.switch_account);
        switchAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(MyApplication.offineLogin){
                    ToastUtils.showLong("离线模式下无法使用该功能");
                    return;
                }
                shop.cashierFragment.setEmptyImageStatus(true);
                ToastUtils.showLong("无图模式");
                if (apperencePopupWindow != null) {
                    apperencePopupWindow.dismiss();
                }
            }
        });
        // The width of 140 is in raw pixels, not dp, and is the same 140 that
        // showAccountPopupWindow subtracts to line the popup's right edge up with the anchor.
        apperencePopupWindow = new PopupWindow(appearanceLayout, 140, ViewGroup.LayoutParams.WRAP_CONTENT);
        apperencePopupWindow.setOutsideTouchable(true);
        apperencePopupWindow.setTouchable(true);
        // The popup is not focusable, so the rest of the window keeps input. Outside-touch
        // dismissal relies on setOutsideTouchable together with the background drawable.
        apperencePopupWindow.setFocusable(false);
        apperencePopupWindow.setBackgroundDrawable(new BitmapDrawable()); // 要为popmenu添加背景，否则点击外围无法收起~~
        layoutApperence.setPopupWindow(apperencePopupWindow);

        // Returning true consumes the outside touch after forwarding it to the anchor layout, so
        // the popup's own outside handling does not run; all other events pass through unchanged.
        apperencePopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE && apperencePopupWindow.isShowing()) {
                    //如果层叠的菜单内容超过了PopupMenu的大小，PopuMenu会拦截焦点，不会传递给layoutAccount，当该View不再被拦截的时候，就会收到active和idle事件
                    //此时就会导致AccountLineLayout调用updateState而改变状态到idle，并收到idle可能会根据情况显示或者隐藏PopupMenu，状态就会不对
                    //所以此时手动停止AccountLineLayout的touch事件分发，保证PopupMenu被隐藏后只会调用updateStateWithoutNotify更新状态，而不会改变上层按钮的状态和显示PopupMenu
                    layoutApperence.dispatchTouchEvent(event);
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Builds the account menu. The account center entry creates AccountCenterDialog and stores it
     * in a field so that onActivityResult can hand it the cropped avatar. The dialog's CallBack
     * opens the image chooser, and its handler writes the new name into tvAccount. The second
     * entry opens JbDetailDialog and is refused in offline mode.
     */
    private void initPopupWindow() {
        accountLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.popuw_account_center, null);

        View accountCenter = accountLayout.findViewById(R.id.account_center);
        accountCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accountCenterDialog = new AccountCenterDialog(HomeActivity.this, new CallBack() {
                    @Override
                    public void onResponse(BaseRes res) {
                        selectLocalImage();
                    }
                }, new HeaderSelectDialog.HandlerCallback() {
                    @Override
                    public void handlerImageSuccess(String name) {
                        tvAccount.setText(name);
                    }
                });
                accountCenterDialog.show();
                if (popupWindow != null)
                    popupWindow.dismiss();
            }
        });
        View switchAccount = accountLayout.findViewById(R.id.switch_account);
        switchAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(MyApplication.offineLogin){
                    ToastUtils.showLong("离线模式下无法使用该功能");
                    return;
                }
                JbDetailDialog dialog = new JbDetailDialog(HomeActivity.this, new InterfaceBack() {
                    @Override
                    public void onResponse(Object response) {
                        if (response instanceof ReturnMsg) {
                        }
                    }
                });
                if (popupWindow != null)
                    popupWindow.dismiss();
                dialog.show();
            }
        });
        popupWindow = new PopupWindow(accountLayout, 140, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable()); // 要为popmenu添加背景，否则点击外围无法收起~~
        layoutAccount.setPopupWindow(popupWindow);

        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE && popupWindow.isShowing()) {
                    //如果层叠的菜单内容超过了PopupMenu的大小，PopuMenu会拦截焦点，不会传递给layoutAccount，当该View不再被拦截的时候，就会收到active和idle事件
                    //此时就会导致AccountLineLayout调用updateState而改变状态到idle，并收到idle可能会根据情况显示或者隐藏PopupMenu，状态就会不对
                    //所以此时手动停止AccountLineLayout的touch事件分发，保证PopupMenu被隐藏后只会调用updateStateWithoutNotify更新状态，而不会改变上层按钮的状态和显示PopupMenu
                    layoutAccount.dispatchTouchEvent(event);
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Fills the titles and the fragment list in matching order, with index 0 for the cashier tab
     * and index 1 for back management. It then ties the tab strip to the pager; setupWithViewPager
     * takes the tab titles from the adapter's getPageTitle.
     */
    private void initTab() {
        mTitles.add("前台收银");
        mTitles.add("后台管理");
        for (String title : mTitles) {
            TabLayout.Tab tab = mTabLayout.newTab();
            tab.view.setBackgroundResource(R.color.transparent);
            tab.setText(title);
            mTabLayout.addTab(tab);
        }
        // mFragment is created here, so MyPagerAdapter returns null or 0 for it until initTab has
        // run.
        mFragment = new ArrayList<>();
        mFragment.add(shop);
        mFragment.add(backFag);
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        mTabLayout.setupWithViewPager(mViewPager);
        // Selecting index 1 shows the web view and turns on its keyboard listener only when
        // online; offline, or on any other tab, both are turned off.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if(tab.getPosition() == 1) {
                    if (MyApplication.offineLogin) {
                        backFag.hideWebView();
                        backFag.registerKeyBoardListener(false);
                    }else {
                        isFirstLaunchWeb = false;
                        backFag.showWebView();
                        backFag.registerKeyBoardListener(true);
                    }
                }else{
                    backFag.hideWebView();
                    backFag.registerKeyBoardListener(false);
                }
                // The pager is moved here explicitly because swiping is disabled with
                // setNoScroll(true).
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    //上传离线订单
    private void autoUploadOffineOrder(){
        // The upload runs only when CommonUtils.checkNet reports a network; the server message in
        // the response is only logged.
        if (CommonUtils.checkNet(HomeActivity.this)) {
            OffineOrderSubmit offineOrder = new OffineOrderSubmit();
            offineOrder.queryOrderList(new CallBack() {
                @Override
                public void onResponse(BaseRes res) {
                    LogUtils.i("upload", res.getMsg());
                }
            });
        }
    }

    /**
     * 获取消息数量
     */
    private void getMessageCount() {
        // Fetches the home messages and sums the remindCount of every entry whose type code is not
        // one of the four excluded ones. For example, counts of 5 and 120 on included types give
        // 125, which is shown as "99+". A total of 0 hides the badge, and a null list leaves the
        // badge as it was.
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.GET_HOME_MESSAGE, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                List<HomeMessageBean.DataBean> list = res.getData(new TypeToken<List<HomeMessageBean.DataBean>>() {
                }.getType());
                if (list != null) {
                    int total = 0;
                    for (HomeMessageBean.DataBean messageBean : list) {
                        if (!"预约订单".equals(messageBean.getTypeCode()) && !"优惠券到期".equals(messageBean.getTypeCode()) && !"客户回访".equals(messageBean.getTypeCode()) && !"库存调拨".equals(messageBean.getTypeCode())) {
                            total += messageBean.getRemindCount();
                        }
                    }
                    if (total > 0) {
                        messageCountLayout.setVisibility(View.VISIBLE);
                        if (total > 99) {
                            messageCountLayout.setText("99+");
                        } else {
                            messageCountLayout.setText(total + "");
                        }
                        // The full list, including the excluded types, goes to the message
                        // fragment, although only included types feed the badge number.
                        messageFragment.updateMessageCount(list);
                    } else {
                        messageCountLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Pager pages in tab order; MyPagerAdapter reads this list by position.
     */
    private List<Fragment> mFragment;

    /**
     * Handles every toolbar button. Most network features return early with a toast in offline
     * mode, while exit, lock screen, cash box, the online switch, theme and service work in both
     * modes.
     */
    @OnClick({R.id.btn_exit, R.id.btn_lock_screen, R.id.btn_update_web, R.id.btn_message, R.id.btn_cash_box,
            R.id.btn_online_layout, R.id.btn_theme, R.id.btn_service, R.id.btn_jb})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_exit:
                // Asks for confirmation first. Offline, it goes straight to the login screen.
                // Online, it navigates only after outLogin succeeds and stays put if it fails. The
                // dialog shown while this runs is dismissed on every outcome.
                NoticeDialog.noticeDialog(HomeActivity.this, "提示", "是否退出当前账户", 1, new InterfaceBack() {
                    @Override
                    public void onResponse(Object response) {
                        dialog.show();
                        if (MyApplication.offineLogin) {
                            dialog.dismiss();
                            Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
                            startActivity(intent);
                            MyApplication.currentAccount = "";
                            // LoginActivity is started before the other activities are finished,
                            // and currentAccount is cleared so the next login starts empty.
                            ActivityUtils.finishAllActivitiesExceptNewest();
                        } else {
                            // Besides navigating, the online path also clears the cached
                            // "shortmessage" value and unregisters the printer receiver.
                            ImpOutLogin imp = new ImpOutLogin();
                            imp.outLogin(new InterfaceBack() {
                                @Override
                                public void onResponse(Object response) {
                                    dialog.dismiss();
                                    MyApplication.currentAccount = "";
                                    Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                    CacheDoubleUtils.getInstance().put("shortmessage", "");
                                    ConnectPrinter.unregisterReceiver();
                                    ActivityUtils.finishAllActivitiesExceptNewest();
                                }

                                @Override
                                public void onErrorResponse(Object response) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    }
                });
                break;
            case R.id.btn_lock_screen:
                startActivity(new Intent(HomeActivity.this, LockScreenActivity.class));
                break;
            case R.id.btn_update_web:
                if (MyApplication.offineLogin) {
                    ToastUtils.showLong("离线模式下无法使用该功能");
                    return;
                }
                backFag.reloadWebView();
                break;
            case R.id.btn_message:
                if (MyApplication.offineLogin) {
                    ToastUtils.showLong("离线模式下无法使用该功能");
                    return;
                }
                messageFragment.Message(new InterfaceBack() {
                    @Override
                    public void onResponse(Object response) {

                    }
                });
                messageFragment.show(HomeActivity.this, R.id.home_fragment_content);
                break;
            case R.id.btn_cash_box:
                openCarshBox();
                break;
            // Tag 1, online to offline, is refused while the back-management tab is selected and
            // forces PRINT_IS_OPEN on. Tag 2, offline to online, needs a network; it then re-runs
            // login() to refresh the shop data and uploads offline orders at once instead of
            // waiting.
            case R.id.btn_online_layout:
                if ((int) btn_online.getTag() == 1) {//在线
                    if (mTabLayout.getSelectedTabPosition() == 1) {
                        ToastUtils.showLong("后台管理下无法切换为离线收银");
                    } else {
                        btn_online.setImageResource(R.mipmap.btn_online_false);
                        btn_online.setTag(2);
                        MyApplication.offineLogin = true;
                        GetPrintSet.PRINT_IS_OPEN = true;//强制打印
                    }
                } else {
                    if (CommonUtils.checkNet(HomeActivity.this)) {
                        btn_online.setImageResource(R.mipmap.btn_online_true);
                        btn_online.setTag(1);
                        MyApplication.offineLogin = false;
                        login();
                        autoUploadOffineOrder();//刚刚切换完成之后 立即执行一次 上传离线数据
                    } else {
                        ToastUtils.showLong("当前网络不可用,无法切换为在线收银");
                    }
                }
                break;
            case R.id.btn_jb:
                if (MyApplication.offineLogin) {
                    ToastUtils.showLong("离线模式下无法使用该功能");
                    return;
                }
                new JbDetailDialog(HomeActivity.this, new InterfaceBack() {
                    @Override
                    public void onResponse(Object response) {
                        if (response instanceof ReturnMsg) {
                        }
                    }
                }).show();
                break;
            // This button only logs here; its popup is shown and hidden by layoutApperence, which
            // owns apperencePopupWindow.
            case R.id.btn_theme:
                Log.d(TAG, "btn_theme click!");
                break;
            case R.id.btn_service:
                ServiceDialog.serviceDialog(this, 1);
                break;
        }

    }

    /**
     * Converts dp to pixels with the default display's metrics; for example, at density 2.0, 70 dp
     * gives 140 px.
     */
    private int dp2px(float dpValue) {
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, dm);
    }

    /**
     * Toggles the account popup. The x offset of the anchor width minus 140 (the popup width) puts
     * the popup's right edge under the anchor's right edge; for example, a 300 px anchor gives an
     * offset of 160.
     */
    private void showAccountPopupWindow() {
        Log.d("xxx", "show:" + popupWindow.isShowing() + ",popupWindow:" + popupWindow);
        if (popupWindow.isShowing()) {
            Log.d("xxx", "start dismiss!");
            popupWindow.dismiss();
        } else {
            Log.d("xxx", "start show!");
            popupWindow.showAsDropDown(layoutAccount, layoutAccount.getWidth() - 140, 0);
        }
        Log.d("xxx", "-----show:" + popupWindow.isShowing() + ",popupWindow:" + popupWindow);
    }

    /**
     * 开钱箱
     */
    private void openCarshBox() {
        // Uses the AIDL printer service's drawer command when it is connected, otherwise falls
        // back to PrinterUtils; the result callback ignores the outcome.
        if(AidlUtil.getInstance().isConnect()){
            AidlUtil.getInstance().openDrawer(new ICallback.Stub() {
                @Override
                public void onRunResult(boolean isSuccess, int code, String msg) throws RemoteException {
                }
            });
        } else{
            PrinterUtils printerUtils = new PrinterUtils();
            printerUtils.openCarshBox();
        }
    }

    //登录
    private void login() {
        // Silently logs in again with the account and password saved under "lottery", then
        // rebuilds loginBean, the store ids and the feature flags from the response. If either
        // saved value is empty, nothing is sent and the flags keep their current values.
        String acc = PreferenceHelper.readString(lastCreated, "lottery", "account", "");
        String pwd = PreferenceHelper.readString(lastCreated, "lottery", "pwd", "");
        if (TextUtils.isEmpty(acc) || TextUtils.isEmpty(pwd)) {
            return;
        }
        RequestParams params = new RequestParams();
        params.put("UserAcount", acc);
        params.put("PassWord", pwd);
        params.put("Type", "5");
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.LOGIN, params, new CallBack() {

            @Override
            public void onResponse(BaseRes res) {

                // Parameter loading runs on its own thread so the rest of the response handling
                // carries on without waiting for it.
                new Thread() {
                    public void run() {
                        super.run();
                        ImpParamLoading.getAllMessage();
                    }

                }.start();

                GetPrintSet.getPrintParamSet();
                // loginBean is replaced by the response data, and the steps below read the first
                // shop in its list.
                MyApplication.loginBean = res.getData(LoginBean.class);
                String tempShpID = "";
                // The saved store id is the listed shop whose GID equals ShopID. If ShopID is set
                // but no shop matches, it stays "". With no ShopID, the first shop's GID is used;
                // for example, ShopID null with shops [A, B] stores A.
                if (MyApplication.loginBean.getShopID() != null
                        && MyApplication.loginBean.getShopList() != null) {
                    for (int i = 0; i < MyApplication.loginBean.getShopList().size(); i++) {
                        if (MyApplication.loginBean.getShopID().equals(MyApplication.loginBean.getShopList().get(i).getGID())) {
                            tempShpID = MyApplication.loginBean.getShopList().get(i).getGID();
                            break;
                        }
                    }
                } else if (MyApplication.loginBean.getShopList() != null && MyApplication.loginBean.getShopList().size() > 0) {
                    tempShpID = MyApplication.loginBean.getShopList().get(0).getGID();
                }

                PreferenceHelper.write(lastCreated, "yunshangpu", "StoreGid", tempShpID);
                PreferenceHelper.write(lastCreated, "yunshangpu", "Account_GID", MyApplication.loginBean.getGID());

                // Every feature flag is first reset to its default and then switched on by the
                // first shop's SM_Type, so flags from a previous account never carry over.
                GetPrintSet.LABELPRINT_IS_OPEN = true;
                GetPrintSet.LABELPRINT_IS_SHOW = true;

                GetPrintSet.GONSIGN_IS_SHOW = false;
                GetPrintSet.FUZHUANG_IS_SHOW = false;

                GetPrintSet.GLASSES_IS_SHOW = false;
                GetPrintSet.ROOM_IS_SHOW = false;
                GetPrintSet.CHESS_ROOM_IS_SHOW = false;
                GetPrintSet.OIL_IS_SHOW = false;
                GetPrintSet.SALES_IS_SHOW = false;

                // For example, type 3009 turns on label printing and GONSIGN_IS_SHOW, type 3005
                // turns on label printing and FUZHUANG_IS_SHOW, and type 5010 turns on
                // SALES_IS_SHOW, which also gates the scale in onCreate.
                int type = MyApplication.loginBean.getShopList().get(0).getSM_Type();
                if (type == 3009 || type == 3005 || type == 3011) {
                    if (type == 3005) GetPrintSet.FUZHUANG_IS_SHOW = true;
                    GetPrintSet.LABELPRINT_IS_OPEN = true;
                    GetPrintSet.LABELPRINT_IS_SHOW = true;
                }

                if (type == 3009 || type == 3008) {
                    GetPrintSet.GONSIGN_IS_SHOW = true;
                }

                if (type == 5010) {
                    GetPrintSet.SALES_IS_SHOW = true;
                }
                if (type == 5020) GetPrintSet.GLASSES_IS_SHOW = true;
                if (type == 5030) GetPrintSet.ROOM_IS_SHOW = true;
                if (type == 5040) GetPrintSet.OIL_IS_SHOW = true;
                if (type == 5050) GetPrintSet.CHESS_ROOM_IS_SHOW = true;

                // JC_IS_OPEN defaults to true and HARDWARE_SETUP_IS_OPEN to false, and an empty
                // function list leaves both that way. Otherwise each JSON object's "code" is
                // checked: "600" sets JC_IS_OPEN to value == 1, so {"code":"600","value":0} turns
                // it off.
                try {
                    GetPrintSet.HARDWARE_SETUP_IS_OPEN = false;
                    GetPrintSet.JC_IS_OPEN = true;
                    if (TextUtils.isEmpty(MyApplication.loginBean.getShopList().get(0).getSM_FunctionList())) {
                        if (type == 0 || type == 1) {
                            GetPrintSet.JC_IS_OPEN = true;
                        }
                    } else {
                        JSONArray jsonArray = new JSONArray(MyApplication.loginBean.getShopList().get(0).getSM_FunctionList());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.getJSONObject(i);
                            if (obj.get("code").equals("600")) {
                                Integer smIsJieCai = (Integer) obj.get("value");//1.开启 0.关闭
                                GetPrintSet.JC_IS_OPEN = smIsJieCai == 1 ;
                            }
                            // The "E40" entry counts only for type 3011, where a value of 1 turns
                            // on HARDWARE_SETUP_IS_OPEN.
                            if (type == 3011){
                                if(obj.get("code").equals("E40")){
                                    Integer openSetMenu = (Integer) obj.get("value");//售货机模式，1打开，0关闭
                                    GetPrintSet.HARDWARE_SETUP_IS_OPEN = openSetMenu ==1;
                                }

                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                MyApplication.SHOP_NAME = MyApplication.loginBean.getSM_Name();

                // The print settings are loaded again after all the flags above have been set.
                GetPrintSet.getPrintParamSet();

            }

            public void onErrorResponse(Object msg) {
            }
        });
    }

    /**
     * initFragment runs here instead of in onCreate so that it happens once, at the first moment
     * the window is visible and has focus.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        //当前activity对象可见并获取焦点时执行初始化操作
        if (hasFocus && isFirstLaunch){
            isFirstLaunch = false;
            initFragment();
        }
    }

    /**
     * Releases everything onCreate acquired: the EventBus registration, the printer receiver, the
     * AIDL service, the USB printer (rock devices only), the scale port if connected, and the MQTT
     * client. The MQTT teardown sits in a try/catch so that an exception there still lets
     * super.onDestroy run.
     */
    @Override
    protected void onDestroy() {
        Log.e("zxxx", "HomeActivity onDestroy-----");
        EventBus.getDefault().unregister(this);
        CacheDoubleUtils.getInstance().put("shortmessage","");
        ConnectPrinter.unregisterReceiver();
        AidlUtil.getInstance().disconnectPrinterService(this);
        if(MyApplication.IS_ROCK_POS_DEVICE) {
            if (myOpertion != null) {
                myOpertion.close();
            }
        }
        if(portManager != null && portManager.getConnectState()) {
            portManager.closeSerialPort();
        }
        try {
            if (client != null) {
                client.close();
                client.unregisterResources();
                client.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is always consumed. On the back-management tab it counts only when
        // backFag.canBackPressed is true. For example, with firstTime 0, a press at 10000 ms shows
        // the toast and stores 10000; a press at 12000 ms (2000 apart) exits; a press at 14000 ms
        // instead would show the toast again.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (mTabLayout.getSelectedTabPosition() != 1 || backFag.canBackPressed()) {
                long secondTime = System.currentTimeMillis();
                if (secondTime - firstTime > 3000) {
                    firstTime = secondTime;
                    Toast.makeText(lastCreated, "再按一次退出", Toast.LENGTH_LONG).show();
                } else {
                    MyApplication.currentAccount = "";
                    ActivityUtils.finishAllActivities();
                    ConnectPrinter.disconnect();
                    AidlUtil.getInstance().disconnectPrinterService(this);
                }
            }
            return true;
        }
        // F12 opens the cash drawer the same way openCarshBox does, but it is not consumed, so the
        // key still reaches the visible fragments below.
        if (keyCode == KeyEvent.KEYCODE_F12) {
            if (AidlUtil.getInstance().isConnect()) {
                AidlUtil.getInstance().openDrawer(new ICallback.Stub() {
                    @Override
                    public void onRunResult(boolean isSuccess, int code, String msg) throws RemoteException {
                    }
                });
            } else {
                PrinterUtils printerUtils = new PrinterUtils();
                printerUtils.openCarshBox();
            }
        }

        // Other keys are offered first to the cashier fragment and then to the VIP member
        // fragment, but only while each is showing; whichever returns true consumes the key.
        if (shop.cashierFragment.isShow()){
            if (shop.cashierFragment.onKeyDown(keyCode, event)){
                return true;
            }
        }
        if (shop.vipMemberInfoFragment.isShow()){
            if (shop.vipMemberInfoFragment.onKeyDown(keyCode, event)){
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Serves the two fixed fragments from mFragment, with titles from mTitles at the same
     * positions.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return (mFragment != null) ? mFragment.get(position) : null;
        }

        @Override
        public int getCount() {
            return (mFragment != null) ? mFragment.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }

        /**
         * Doing nothing here means pages that leave the pager are not removed, so both fragments
         * keep their instances and views.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        /**
         * Returning null means the adapter saves no page state across configuration changes.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }
    }


    /**
     * Created as a field initializer on the main thread, so it handles messages on the main
     * looper. Code 101 marks the printer connected, stores the printer and saves deviceName; 102
     * to 104 mark it disconnected with different toasts, and any other code is ignored.
     */
    private final Handler mConnectHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch(msg.what) {
                case 101:
                    GetPrintSet.ISCONNECT = true;
                    GetPrintSet.mPrinter = myOpertion.getPrinter();
                    //将连接的打印机保存到Preference
                    PreferenceHelper.write(lastCreated, "yunshangpu", "ReceiptUSBName", deviceName);
                    ToastUtils.showLong("连接成功");
                    break;
                case 102:
                    GetPrintSet.ISCONNECT = false;
                    ToastUtils.showLong("连接失败");
                    break;
                case 103:
                    GetPrintSet.ISCONNECT = false;
                    ToastUtils.showLong("连接关闭");
                    break;
                case 104:
                    GetPrintSet.ISCONNECT = false;
                    ToastUtils.showLong("没有可连接的设备");
            }

        }
    };

    /**
     * Runs on the main thread. Because the subscription is sticky, the last "msgCount" event is
     * also delivered on registration, so onCreate can refresh the badge a second time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGetStickyEvent(MessageWrap msgWrap){
        if("msgCount".equals(msgWrap.message)){
            getMessageCount();
        }
    }

    /**
     * Types 5010 to 5040 map to fixed product titles. Any other type, including 0 when there is no
     * login data or no shop, asks ImpShopInfo for the shop type instead.
     */
    private void getVersion() {

        int type = 0;
        if (MyApplication.loginBean != null
                && MyApplication.loginBean.getShopList() != null
                && MyApplication.loginBean.getShopList().size() > 0)
            type = MyApplication.loginBean.getShopList().get(0).getSM_Type();
        if (type == 5010) tv_version_name.setText("会员收银管理系统");
        else if (type == 5020) tv_version_name.setText("眼镜店收银系统");
        else if (type == 5030) tv_version_name.setText("门店收银管理系统");
        else if (type == 5040) tv_version_name.setText("智慧油站管理系统");
        else {
            new ImpShopInfo().shopInfo(MyApplication.getContext(), new InterfaceBack<ShopInfoBean>() {
                @Override
                public void onResponse(ShopInfoBean response) {
                    if (response != null && response.getShopType() != null) {
                        // Only the text before the first "(" is shown; for example, "Retail(Pro)"
                        // shows as "Retail", and a type with no parenthesis is shown whole.
                        if (response.getShopType().contains("(")) {
                            int jNum = response.getShopType().indexOf("(");
                            String shopTypeX = response.getShopType().substring(0, jNum);
                            tv_version_name.setText(shopTypeX);
                        } else {
                            tv_version_name.setText(response.getShopType());
                        }
                    }
                }
            });
        }

    }

    /**
     * 后台跳转至首页VIP界面
     * @param mobile
     */
    public void showVipFragment(String mobile){
        // Posting to the tab layout's queue runs the switch on the UI thread after pending work.
        // Tab 0 is selected first, which fires the tab listener that hides the back-management web
        // view, and only then is the VIP page shown for the given mobile.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                mTabLayout.getTabAt(0).select();
                shop.showVipFragment(mobile);
            }
        });
    }

    /**
     * Keeps isInput true while the soft keyboard is shown and false once it hides.
     */
    private void onKeyBoardListener() {
        //添加监听者，监听软键盘状态
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                Log.e("软键盘","键盘显示 高度"+ height);
                isInput = true;

            }

            @Override
            public void keyBoardHide(int height) {
                Log.e("软键盘","键盘隐藏 高度"+ height);
                isInput = false;

            }
        });
    }

    private void initFragment() {

    }

    /**
     * Asks the server whether the session is still logged in after an MQTT reconnect. On success
     * it turns isAutoConnect back on and subscribes if the client is connected, or connects
     * otherwise. On failure it leaves isAutoConnect false and closes the client, so later
     * reconnects do not trigger further checks.
     */
    private void isLogIn() {
        RequestParams params = new RequestParams();
        CallBack callBack = new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                Log.d(MQTT, "onSuccess");
                isAutoConnect = true;
                if (client != null && client.isConnected()) {
                    try {
                        client.subscribe(topic, qos, null, subscribeActionListener);
                    } catch (MqttException e) {
                        e.printStackTrace();
                    }
                } else {
                    doClientConnection();
                }
            }

            @Override
            public void onErrorResponse(Object msg) {
                super.onErrorResponse(msg);
                Log.d(MQTT, "onFailure");
                try {
                    // isAutoConnect is cleared before the teardown, so connectComplete ignores any
                    // later reconnect.
                    isAutoConnect = false;
                    if (client != null) {
                        client.close();
                        client.unregisterResources();
                        client.disconnect();
                    }
                } catch (MqttException e) {
                    Log.d(MQTT, e.toString());
                }
            }
        };
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.IS_LOGIN, params, callBack);
    }


    /**
     * 断开重试的机制
     */
    MqttCallbackExtended mqttCallback = new MqttCallbackExtended() {

        // Only a reconnect, not the first connection, triggers the session check, and only while
        // isAutoConnect is true. The flag is cleared first, so several reconnects in a row send
        // one isLogIn request until the response arrives.
        @Override
        public void connectComplete(boolean reconnect, String serverURI) {
            Log.i(MQTT, "reconnect:" + reconnect);
            if (reconnect && isAutoConnect) {
                isAutoConnect = false;
                isLogIn();
            }
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {
            Log.e(MQTT, "deliveryComplete");
        }

        @Override
        public void connectionLost(Throwable cause) {
            Log.e(MQTT, "connectionLost");
        }

        // publish后会执行到这里
        @Override
        public void messageArrived(String topicName, MqttMessage message) throws Exception {
            // The payload bytes are turned into a String with the platform's default charset
            // before being handed to the registered callback.
            if (faceCallBack != null)
                faceCallBack.handlerFaceCallback(new String(message.getPayload()));
        }
    };

    /**
     * After the first successful connect it subscribes to topic at qos 2; a reconnect subscribes
     * instead through isLogIn.
     */
    IMqttActionListener connectActionListener = new IMqttActionListener() {

        @Override
        public void onSuccess(IMqttToken asyncActionToken) {
            try {
                client.subscribe(topic, qos, null, subscribeActionListener);
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
            Log.e(MQTT, "connect onFailure:" + asyncActionToken.toString());
        }
    };

    /**
     * Only logs the subscribe result; a failed subscribe is not retried here.
     */
    IMqttActionListener subscribeActionListener = new IMqttActionListener() {

        @Override
        public void onSuccess(IMqttToken asyncActionToken) {
            Log.i(MQTT, "-----subscribe onSuccess ");
        }

        @Override
        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
            if (exception != null) {
                exception.printStackTrace();
            }
            Log.e(MQTT, "-----subscribe onFailure ");
        }
    };

    /**
     * Returns at once while clientId is empty, which means initMqtt found no shop. Otherwise it
     * connects only when the client is not already connected and an active network exists; any
     * exception is only logged.
     */
    private void doClientConnection() {
        if (TextUtils.isEmpty(clientId))
            return;
        try {
            if (!client.isConnected() && isConnectIsNomarl()) {
                client.connect(conOpt, null, connectActionListener);
            }
        } catch (MqttException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when there is an active network and it reports itself available; with no
     * active network the info is null and the result is false.
     */
    private boolean isConnectIsNomarl() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info != null && info.isAvailable()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Replaces any earlier receiver, so only the most recently registered callback gets MQTT
     * payloads.
     */
    public void registerHandlerCallback(com.weldetix.ysp.ui.fragment.BaseFragment.FaceCallBack faceCallBack) {
        this.faceCallBack = faceCallBack;
    }
}
