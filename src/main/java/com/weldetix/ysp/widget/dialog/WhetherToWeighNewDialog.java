/*
 * Lets the user enter a weight for one ShopMsg item, either on an on-screen keypad or from a
 * connected scale, and shows the total as unit price times weight. show() starts a serial-port or
 * ScalePresenter scale reading, chosen by the device flags in MyApplication. Scale callbacks post
 * each reading to handler as a what = 2 message, and setGoodsWeigh writes it into the weight
 * field. Keypad keys instead build up str and copy it there. A TextWatcher recomputes the total on
 * every change, and a li_jiesuan tap checks the text and passes it to InterfaceBack before
 * dismissing.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.kongqw.serialportlibrary.SerialPortManager;
import com.kongqw.serialportlibrary.listener.OnSerialPortDataListener;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.scales.ScalePresenter;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.DecimalDigitsInputFilter;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.tools.StringUtil;
import com.weldetix.ysp.tools.SystemUIUtils;

import java.nio.charset.StandardCharsets;

/**
 * 是否称重
 *
 */
public class WhetherToWeighNewDialog extends Dialog {
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.goods_weigh)
    EditText goodsWeigh;
    @BindView(R.id.goods_metering)
    TextView goodsMetering;
    @BindView(R.id.tv_good_price)
    TextView goodsPrice;
    @BindView(R.id.goods_price_count_num)
    TextView goodsPriceCountNum;

    @BindView(R.id.num_keyboard_7)
    TextView numKeyboard7;
    @BindView(R.id.num_keyboard_8)
    TextView numKeyboard8;
    @BindView(R.id.num_keyboard_9)
    TextView numKeyboard9;
    @BindView(R.id.num_keyboard_4)
    TextView numKeyboard4;
    @BindView(R.id.num_keyboard_5)
    TextView numKeyboard5;
    @BindView(R.id.num_keyboard_6)
    TextView numKeyboard6;
    @BindView(R.id.num_keyboard_1)
    TextView numKeyboard1;
    @BindView(R.id.num_keyboard_2)
    TextView numKeyboard2;
    @BindView(R.id.num_keyboard_3)
    TextView numKeyboard3;
    @BindView(R.id.num_keyboard_0)
    TextView numKeyboard0;
    @BindView(R.id.num_keyboard_dot)
    TextView numKeyboardDot;
    @BindView(R.id.num_keyboard_delete)
    FrameLayout numKeyboardDelete;
    @BindView(R.id.num_keyboard_clear)
    TextView num_keyboard_clear;
    @BindView(R.id.tv_good_mem_price)
    TextView tv_good_mem_price;


    private Activity mContext;
    private InterfaceBack mBack;
    private ShopMsg mShop;
    /**
     * Last weight taken from a scale reading; it feeds the total in setGoodsWeigh and is reset to
     * 0 after a confirmed entry.
     */
    private double mWeight = 0;
    private SerialPortManager mPort;
    private ScalePresenter scalePresenter;

    @BindView(R.id.iv_chose)
    ImageView ivChose;
    //金额键盘
    @BindView(R.id.keyboard_layout)
    LinearLayout keyboardLayout;
    @BindView(R.id.li_jiesuan)
    TextView liJiesuan;

    @BindView(R.id.lz_layout)
    FrameLayout lzLayout;
    private int index = 0;
    /**
     * Keypad buffer: each key appends here, then the whole buffer is copied into goodsWeigh. Clear
     * and delete rewrite it, while scale readings write goodsWeigh without touching it.
     */
    private String str = "";

    /**
     * mShop is dereferenced in initView and on every weight change, so it must not be null; mBack
     * receives the confirmed weight text.
     */
    public WhetherToWeighNewDialog(Activity context, ShopMsg mShop, InterfaceBack mBack) {
        super(context, R.style.ActionSheetDialogStyle);
        this.mContext = context;
        this.mBack = mBack;
        this.mShop = mShop;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_whether_to_weigh_new);
        ButterKnife.bind(this);
        SystemUIUtils.fullScreenImmersive(getWindow().getDecorView());
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        initView();
    }

    /**
     * Starts a scale reading on every show, after the window is up. On a device with neither flag
     * set, only the keypad fills the weight.
     */
    @Override
    public void show() {
        super.show();
        if (MyApplication.IS_ROCK_POS_DEVICE) {
            getWeigh();
        } else if (MyApplication.IS_SUNMI_POS_DEVICE) {
            getSunmiScale();
        }
    }

    private void initView() {

        goodsName.setText(NullUtils.noNullHandle(mShop.getPM_Name()).toString());
        goodsMetering.setText(NullUtils.noNullHandle(mShop.getPM_Metering()).toString());
        goodsPrice.setText("￥" + NullUtils.noNullHandle(mShop.getPM_UnitPrice()).toString());
        // The member price shows "无" when empty; otherwise it gets the same ￥ prefix as the unit
        // price.
        tv_good_mem_price.setText(TextUtils.isEmpty(mShop.getPM_MemPrice())?"无":"￥"+mShop.getPM_MemPrice());
        goodsPriceCountNum.setText("￥ 0.00");

        // The field cannot take focus, so it is filled only by setText from the keypad and scale
        // paths, not by typing.
        goodsWeigh.setFocusable(false);

        // LengthFilter caps the field at 11 characters. The filters also apply to text set through
        // setText.
        goodsWeigh.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(3), new InputFilter.LengthFilter(11)});

        goodsWeigh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Runs on every setText of the weight field, including those from the keypad and from
            // setGoodsWeigh. Example: unit price 12 and text "1.5" pass 12 and 1.5 to
            // CommonUtils.multiply, and the result is formatted by StringUtil.twoNum. Text that
            // Double.parseDouble rejects leaves the previous total on screen.
            @Override
            public void afterTextChanged(Editable editable) {
                //保留两位小数
                if (!TextUtils.isEmpty(editable.toString())) {
                    try {
                        String price = StringUtil.twoNum(CommonUtils.multiply(mShop.getPM_UnitPrice(), Double.parseDouble(editable.toString())));
                        goodsPriceCountNum.setText("￥" + price);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                } else {
                    goodsPriceCountNum.setText("￥0.0");
                }

            }

        });
    }

    /**
     * sunmi电子秤
     */
    private void getSunmiScale() {
        // Each reading is formatted by the presenter, parsed to a double (0 if unparsable) and
        // posted to handler as a what = 2 message; empty formatted text is skipped. The presenter
        // is kept in a field so onStop can release it.
        scalePresenter = new ScalePresenter(getContext(), new ScalePresenter.ScalePresenterCallback() {

            @Override
            public void getData(int weight, int unit, int state) {
                String weightText = scalePresenter.formatWeight(weight);
                if (!TextUtils.isEmpty(weightText)) {
                    Message message = new Message();
                    Bundle data = new Bundle();
                    message.what = 2;
                    double d;
                    try {
                        d = Double.parseDouble(weightText);
                    } catch (NumberFormatException e) {
                        d = 0;
                        e.printStackTrace();
                    }
                    data.putDouble("weight", d);
                    message.setData(data);
                    handler.sendMessage(message);
                }
            }

            @Override
            public void isScaleCanUse(boolean isScaleCanUse) {
                // 初始化成功/失败

            }
        });
    }

    /**
     * 获取称的重量
     */
    private void getWeigh() {
        // Reading starts only when the shared port manager reports a connection. Otherwise the
        // user is asked to connect the scale and the keypad stays the only input.
        mPort = SerialPortManager.getInstance();
        if (mPort != null && mPort.getConnectState()) {
            mPort.startReadThread();
            mPort.setOnSerialPortDataListener(new OnSerialPortDataListener() {

                @Override
                public void onDataReceived(byte[] bytes) {
                    String weight = new String(bytes, StandardCharsets.UTF_8).trim();
                    // Example: "w1.250kg x" splits into "w1.250" and " x", and dropping the first
                    // character gives "1.250". split keeps trailing empty strings, so a frame
                    // ending exactly in "kg" is stripped the same way.
                    // Unparsable text becomes 0.
                    String[] weights = weight.split("kg", -1);
                    // Frames without "kg", or whose part before it is a single character, keep the
                    // whole trimmed text.
                    if (weights.length > 1 && weights[0].length() > 1) {
                        weight = weights[0].substring(1, weights[0].length());
                    }
                    // Non-empty text is posted to handler as a what = 2 message carrying the
                    // weight, the same format the Sunmi path uses.
                    if (!TextUtils.isEmpty(weight)) {
                        Message message = new Message();
                        Bundle data = new Bundle();
                        message.what = 2;
                        double d;
                        try {
                            d = Double.parseDouble(weight);
                        } catch (NumberFormatException e) {
                            d = 0;
                            e.printStackTrace();
                        }
                        data.putDouble("weight", d);
                        message.setData(data);
                        handler.sendMessage(message);
                    }
                }

                @Override
                public void onDataSent(byte[] bytes) {
                }
            });
        } else {
            ToastUtils.showLong("请连接电子秤");
        }
    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the dialog. Both scale callbacks post here instead of touching views directly, and messages
     * with any other what value are ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2) {
                Bundle bundle = msg.getData();
                double weight = bundle.getDouble("weight");
                setGoodsWeigh(weight);
            }
            super.handleMessage(msg);
        }
    };

    /**
     * setText already runs the TextWatcher, which writes a total; the last step then replaces that
     * total with one computed from mWeight. Example: weigh 0.5 shows "0.5" and multiplies the unit
     * price by 0.5.
     */
    public void setGoodsWeigh(double weigh) {
        mWeight = weigh;
        goodsWeigh.setText(String.valueOf(weigh));
        goodsWeigh.selectAll();
        double price = CommonUtils.multiply(mShop.getPM_UnitPrice(), mWeight);
        goodsPriceCountNum.setText(StringUtil.twoNum(price));
    }

    @OnClick({R.id.iv_chose, R.id.li_jiesuan, R.id.num_keyboard_7, R.id.num_keyboard_8
            , R.id.num_keyboard_9, R.id.num_keyboard_4, R.id.num_keyboard_5, R.id.num_keyboard_6
            , R.id.num_keyboard_1, R.id.num_keyboard_2, R.id.num_keyboard_3, R.id.num_keyboard_0
            , R.id.num_keyboard_dot, R.id.num_keyboard_delete, R.id.num_keyboard_clear})
    public void onViewClicked(View view) {
        // Clear empties the whole entry and delete removes one character; a view id not listed
        // here does nothing.
        switch (view.getId()) {
            case R.id.iv_chose:
                dismiss();
                break;
            case R.id.num_keyboard_0:
                pressNumberButton("0");
                break;
            case R.id.num_keyboard_1:
                pressNumberButton("1");
                break;
            case R.id.num_keyboard_2:
                pressNumberButton("2");
                break;
            case R.id.num_keyboard_3:
                pressNumberButton("3");
                break;
            case R.id.num_keyboard_4:
                pressNumberButton("4");
                break;
            case R.id.num_keyboard_5:
                pressNumberButton("5");
                break;
            case R.id.num_keyboard_6:
                pressNumberButton("6");
                break;
            case R.id.num_keyboard_7:
                pressNumberButton("7");
                break;
            case R.id.num_keyboard_8:
                pressNumberButton("8");
                break;
            case R.id.num_keyboard_9:
                pressNumberButton("9");
                break;
            case R.id.num_keyboard_clear:
                delTextContent();
                break;
            case R.id.num_keyboard_delete:
                popBack();
                break;
            case R.id.num_keyboard_dot:
                // An empty buffer gets "0." so the entry never starts with a bare dot, and a
                // second dot is refused.
                if(str.length()<=0)pressNumberButton("0.");
                else {
                    if(!str.contains("."))pressNumberButton(".");
                }
                break;
            case R.id.li_jiesuan:
                // Accepts any non-empty text that is not a lone dot and has at most one dot. The
                // callback gets the text as shown, not mWeight.
                if (!TextUtils.isEmpty(goodsWeigh.getText().toString())
                        && !".".equals(goodsWeigh.getText().toString())
                        && !hasMoreThanOneDot(goodsWeigh.getText().toString())) {
                    mBack.onResponse(goodsWeigh.getText().toString());
                    mWeight = 0;
                    dismiss();
                } else {
                    ToastUtils.showLong("输入有误请重新输入");
                }
                break;
        }
    }
    public void pressNumberButton(String number) {
        // Once the buffer is exactly "0", only a dot may follow, so "05" cannot be formed but
        // "0.5" can.
        if(str.trim().equals("0")&&!".".equals(number))return;
        // With three digits already after the dot, every further key is refused. Example: "1.250"
        // stays as it is when 3 is pressed.
        if(str.trim().contains(".")){
            String xiaoshu =str.trim().substring( str.trim().indexOf(".")+1);
            if(!TextUtils.isEmpty(xiaoshu)){
                if(xiaoshu.length()>=3){
                    return;
                }
            }
        }
        str+=number;
        goodsWeigh.setText(str);
    }

    /**
     * Returns true only when the text has more than one dot, e.g. "1.2.3". Empty or single-dot text
     * gives false.
     */
    public static boolean hasMoreThanOneDot(String num) {
        int count = 0;
        for (int i = 0; i < num.length(); i++) {
            if (num.charAt(i) == '.') {
                count++;
            }
        }
        if (count > 1) {
            return true;
        } else {
            return false;
        }
    }

    public void popBack() {
        if (!TextUtils.isEmpty(goodsWeigh.getText())) {
            String content = goodsWeigh.getText().toString();
            // Rebuilds str from the field text, not from the old buffer, so after a scale reading
            // deleting continues from the weight shown.
            str = content.substring(0, content.length() - 1);
            if(str.endsWith(".")){
                // A trailing dot is dropped together with the last digit. Example: "1.5" becomes
                // "1.", which ends with a dot, so content.substring(0, 1) leaves "1".
                str = content.substring(0, str.length() - 1);
            }
            goodsWeigh.setText(str);
        }
    }
    private void delTextContent() {
        str="";
        goodsWeigh.setText("");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the Sunmi scale only when the presenter was created and reports success.
        if (scalePresenter != null && scalePresenter.isScaleSuccess()) {
            scalePresenter.onDestroy();
        }
    }
}
