package com.weldetix.ysp.ui.fragment;

import android.app.Dialog;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.JfdhShopLeftAdapter;
import com.weldetix.ysp.bean.LastOrderBean;
import com.weldetix.ysp.bean.OrderCanshu;
import com.weldetix.ysp.bean.OrderPayResult;
import com.weldetix.ysp.bean.PayType;
import com.weldetix.ysp.bean.PrintMessageBean;
import com.weldetix.ysp.bean.SPXFSuccessBean;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.bean.SysSwitchRes;
import com.weldetix.ysp.bean.SysSwitchType;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.model.ImpJcxfOrderPay;
import com.weldetix.ysp.model.ImpJfdhOrderPay;
import com.weldetix.ysp.model.ImpOrderPay;
import com.weldetix.ysp.model.ImpSaoma;
import com.weldetix.ysp.model.ImpSubmitOrder;
import com.weldetix.ysp.printutil.GetPrintSet;
import com.weldetix.ysp.printutil.HttpGetPrintContents;
import com.weldetix.ysp.scales.ScalePresenter;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.CreateOrder;
import com.weldetix.ysp.widget.dialog.ConsumePasswordDialogNew;
import com.weldetix.ysp.widget.dialog.JfdhNoticeDialog;
import com.weldetix.ysp.widget.dialog.PayNoticeDialog;
import com.weldetix.ysp.widget.dialog.VipChooseDialog;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class JfdhFragment extends BaseFragment {


    @BindView(R.id.tv_num_total_jfdh)
    TextView tvNumTotal;
    @BindView(R.id.input_remark_jfdh)
    TextView inputRemark;
    @BindView(R.id.cb_print)
    CheckBox cbPrint;

    //选择会员
    private VipChooseDialog vipChooseDialog;

    public JfdhShopLeftAdapter mShopLeftAdapter;

    //折扣
    private double allDiscount;


    private final ArrayList<ShopMsg> mShopLeftList = new ArrayList<>();
    public VipInfoMsg mVipMsg;


    private String totalMoney;
    private String allmoney;
    private String mRemark;


    String order;
    private CharSequence ordertime;

    private static Timer timer;
    Dialog payNoticeDialog;

    private MediaPlayer mediaPlayer;
    private ScalePresenter scalePresenter;

    /**
     * Opens the consume-password dialog. Its result must be an Integer. A value of 1 routes to
     * jcxfPay, and any other value routes to jfdhPay.
     */
    private void checkVerify(int consumeMode, int EM_State, VipInfoMsg vipMsg, String order, String ordertime, ArrayList<ShopMsg> orderData) {
        new ConsumePasswordDialogNew(getActivity(), consumeMode, EM_State, vipMsg, new InterfaceBack() {
            @Override
            public void onResponse(Object data) {
                int i = ((Integer) data).intValue();
                if (i == 1) {
                    jcxfPay(order, ordertime, orderData);
                } else {
                    jfdhPay(order, ordertime, orderData);
                }
            }
        }).show();
    }

    private void jcxfPay(String order, String ordertime, ArrayList<ShopMsg> orderData) {
        // The prompt counts order lines, orderData.size(), not item quantity. jfdhPay shows the
        // quantity text from tvNumTotal instead.
        String content = String.format("确认兑换%d件商品?", orderData.size());
        JfdhNoticeDialog.consumeNoticeDialog(getActivity(), "计次消费", content, 1, new InterfaceBack() {
            @Override
            public void onResponse(Object data) {
                // The order is sent only when the confirmation returns a PrintMessageBean. Any
                // other result leaves the cart as it is.
                if (data != null && data instanceof PrintMessageBean) {
                    new ImpJcxfOrderPay().orderpay(orderData, mVipMsg, mRemark, order, ordertime, new InterfaceBack<String>() {
                        @Override
                        public void onResponse(String data) {
                            // A non-empty result is taken as success and used as the order GID for
                            // printing. An empty result changes nothing on screen.
                            if (!TextUtils.isEmpty(data)) {
                                mRemark = "";
                                inputRemark.setText("");
                                inputRemark.setVisibility(View.GONE);
                                //重置套餐商品
                                resetJCGoodsList(true);
                                LastOrderBean lastOrderBean = new LastOrderBean();
                                lastOrderBean.setGID(data);
                                lastOrderBean.setOffine(MyApplication.offineLogin);
                                lastOrderBean.setOrderType("JCXF");

                                ToastUtils.showLong("计次消费成功");
                                if (cbPrint.isChecked()) {
                                    //打印小票
                                    HttpGetPrintContents.JCXF(getContext(), data);
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onErrorResponse(Object data) {

            }
        });
    }

    private void jfdhPay(String order, String ordertime, ArrayList<ShopMsg> orderData) {
        String content = String.format("确认兑换%s件商品?", tvNumTotal.getText().toString());
        JfdhNoticeDialog.consumeNoticeDialog(getActivity(), "积分兑换", content, 1, new InterfaceBack() {
            @Override
            public void onResponse(Object data) {
                if (data != null && data instanceof PrintMessageBean) {
                    // allmoney and the quantity text from tvNumTotal are sent as they stand, so
                    // both must already match mShopLeftList.
                    new ImpJfdhOrderPay().orderpay(orderData, mVipMsg, allmoney, tvNumTotal.getText().toString(), mRemark,
                            order, ordertime, new InterfaceBack<String>() {
                                @Override
                                public void onResponse(String data) {
                                    if (!TextUtils.isEmpty(data)) {
                                        mRemark = "";
                                        inputRemark.setText("");
                                        inputRemark.setVisibility(View.GONE);
                                        LastOrderBean lastOrderBean = new LastOrderBean();
                                        lastOrderBean.setGID(data);
                                        lastOrderBean.setOffine(MyApplication.offineLogin);
                                        lastOrderBean.setOrderType("JFDH");


                                        ToastUtils.showLong("兑换成功");
                                        if (cbPrint.isChecked()) {
                                            //打印小票
                                            HttpGetPrintContents.JFDH(getContext(), data);
                                        }
                                        // The cart is reset only after the print request has been
                                        // issued with the returned GID.
                                        resetDHGoodsList(false);
                                    }
                                }
                            });
                }
            }

            @Override
            public void onErrorResponse(Object data) {

            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // closeDialog runs before dismiss so the member picker does not outlive the view it was
        // opened from.
        if (null != vipChooseDialog) {
            vipChooseDialog.closeDialog();
            vipChooseDialog.dismiss();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The scale presenter is released here and again in onDestroy. Each path checks for null.
        if (scalePresenter != null) {
            scalePresenter.onDestroy();
        }
    }

    /**
     * 修改左侧列表打折
     */
    private void updateLeftDiscount() {
        // Applies allDiscount to every line. For example, JisuanPrice 10, discount 0.8 and Num 3
        // give Allprice 24. TotalPrice stays undiscounted, as PM_UnitPrice × Num. An empty list
        // skips the totals recalculation.
        if (null != mShopLeftList && mShopLeftList.size() > 0) {

            for (ShopMsg msg : mShopLeftList) {
                //修改折扣
                msg.setPD_Discount(allDiscount);
                msg.setIschanged(true);
                double shopPrice = msg.getJisuanPrice() * allDiscount;
                //小计
                msg.setAllprice(Double.parseDouble("" + CommonUtils.multiply(shopPrice, msg.getNum())));
                msg.setTotalPrice(CommonUtils.multiply(msg.getPM_UnitPrice(), msg.getNum()));
            }
            mShopLeftAdapter.notifyDataSetChanged();
            jisuanAllPrice();
        }
    }


    /**
     * 套餐商品 提成人员更换
     */
    public void updateLeftTc(List<String> gIDList, List<String> proportionList, String nameList) {
        if (null != mShopLeftList && mShopLeftList.size() > 0) {

            // Every line gets the same list objects passed in, not copies. The commission staff of
            // package sub-goods are cleared in place, so only the parent line keeps an assignment.
            for (ShopMsg msg : mShopLeftList) {
                msg.setEM_GIDList(gIDList);
                msg.setGOD_Proportion(proportionList);
                msg.setEM_NameList(nameList);

                if (null != msg.getTcGoods()) {
                    for (ShopMsg msg1 : msg.getTcGoods()) {
                        if (msg1.getEM_GIDList() != null) {
                            msg1.getEM_GIDList().clear();
                        }
                        if (msg1.getGOD_Proportion() != null) {
                            msg1.getGOD_Proportion().clear();
                        }
                        msg1.setEM_NameList("");
                    }
                }
            }
            mShopLeftAdapter.notifyDataSetChanged();
            jisuanAllPrice();
        }
    }

    /**
     * 将消费方式序号转换为对应的类型编码
     */
    private int getStaffType(int msaOrderCode) {
        // Mode 0 gives 40 when the first line has an empty GID, or 50 otherwise, including when
        // the list is empty. Mode 1 gives 60 and mode 2 gives 30. Any other mode gives 0.
        int type = 0;
        switch (msaOrderCode) {
            case 0:
                if (mShopLeftList != null && mShopLeftList.size() > 0 && TextUtils.isEmpty(mShopLeftList.get(0).getGID())) {
                    type = 40;
                } else {
                    type = 50;
                }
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
     * 兑换商品
     * 扫码支付获取手机码
     */

    private void saoMaSubmit(String barCode) {
        if (null != mShopLeftList && mShopLeftList.size() > 0) {
            if (TextUtils.isEmpty(mShopLeftList.get(0).getGID())) {
                return;
            }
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
                return;
            }
            /**
             * SS_State 系统开关 T111 -- 扫码支付，1为开启
             */
            if (SysSwitchRes.getSwitch(SysSwitchType.T111.getV()).getSS_State() != 1) {
                ToastUtils.showShort("未开启扫码支付");
                return;
            }

            // The waiting dialog is shown before the order is submitted and stays up through
            // payment and polling. Each failure branch below dismisses it.
            payNoticeDialog = PayNoticeDialog.payNoticeDialog(getActivity());
            payNoticeDialog.show();

            order = CreateOrder.createOrder("SP");
            // Must run before submitOrder, because ordertime.toString() is read in the call.
            getOrderTime();

            ImpSubmitOrder iso = new ImpSubmitOrder();

            // "00000" is sent as the card when no member is selected.
            iso.submitOrder(order, ordertime.toString(), mVipMsg == null ? "00000" : mVipMsg.getVCH_Card(),
                    mShopLeftList, mRemark, new InterfaceBack<OrderCanshu>() {
                        @Override
                        public void onResponse(OrderCanshu orderOutParam) {
                            String orderGID = orderOutParam.getGID();
                            String orderCode = orderOutParam.getCO_OrderCode();
                            String barcode = barCode;
                            OrderPayResult orderPayResult = new OrderPayResult();
                            orderPayResult.setGiveChange(0d);
                            // totalMoney is parsed three times, as the paid total, the single SMZF
                            // amount and DisMoney, so all three are equal. A null or non-numeric
                            // value throws NumberFormatException here. No change and no
                            // rounding-off amount are given.
                            orderPayResult.setPayTotalMoney(Double.parseDouble(totalMoney));
                            List<PayType> payTypeList = new ArrayList<>();
                            PayType payType = new PayType();
                            payType.setGID(new String[]{});
                            //SMZF：扫码支付
                            payType.setPayCode("SMZF");
                            payType.setPayMoney(Double.parseDouble(totalMoney));
                            payType.setPayName("扫码支付");
                            payType.setPayPoint(0d);

                            payTypeList.add(payType);

                            orderPayResult.setDisMoney(Double.parseDouble(totalMoney));
                            orderPayResult.setMolingMoney(0d);
                            orderPayResult.setPayTypeList(payTypeList);
                            orderPayResult.setPrint(GetPrintSet.PRINT_IS_OPEN);
                            //优惠券
                            orderPayResult.setYhqList(null);
                            //活动
                            orderPayResult.setActive(null);

                            saomaPay(barcode, totalMoney, orderGID, orderCode, orderPayResult, JiesuanBFragment.OrderType.SPXF);
                        }

                        @Override
                        public void onErrorResponse(Object data) {
                            if (null != payNoticeDialog && payNoticeDialog.isShowing()) {
                                payNoticeDialog.dismiss();
                            }
                        }
                    });
        }

    }


    /**
     * Hands the scanned code to the payment service. An immediate success goes straight to
     * orderPay. Code 410004 starts polling, any other BaseRes shows its message, and anything else
     * shows a generic failure. Every failure path dismisses payNoticeDialog, which saoMaSubmit
     * opened.
     */
    public void saomaPay(String barCode, String money, String OrderGID, String orderCode, OrderPayResult orderPayResult, JiesuanBFragment.OrderType orderType) {
        ImpSaoma saoma = new ImpSaoma();
        saoma.saomaPay(barCode, money, OrderGID, orderCode, orderPayResult, orderType, new InterfaceBack<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("==========扫码支付成功 (免密) =============== ");
                orderPay(OrderGID, orderPayResult);
            }

            @Override
            public void onErrorResponse(Object data) {
                if (data instanceof BaseRes) {
                    BaseRes orderPayRes = (BaseRes) data;
                    //410004  - 正在支付中，定时查询支付结果
                    if ("410004".equals(orderPayRes.getCode())) {
                        final String gid = OrderGID;
                        // Polls the payment result every 2000 ms after a first delay of 2000 ms.
                        // Only this local timer is cancelled here. Polling stops once the reply
                        // code is no longer 410004 or the query fails with something other than a
                        // BaseRes.
                        Timer timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // TimerTask runs on a background thread, so the query and the
                                // toasts are moved onto the UI thread of whichever activity is on
                                // top at that tick.
                                ActivityUtils.getTopActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        saoma.saomaPayQuery(gid, new InterfaceBack<BaseRes>() {
                                            @Override
                                            public void onResponse(BaseRes response) {
                                                checkPayResult(response);
                                            }

                                            @Override
                                            public void onErrorResponse(Object data) {
                                                if (data instanceof BaseRes) {
                                                    checkPayResult((BaseRes) data);
                                                } else {
                                                    timer.cancel();
                                                    ToastUtils.showLong("扫码支付失败");
                                                    if (null != payNoticeDialog && payNoticeDialog.isShowing()) {
                                                        payNoticeDialog.dismiss();
                                                    }
                                                }
                                            }

                                            public void checkPayResult(BaseRes orderPayRes) {
                                                // While the code stays 410004 the timer keeps
                                                // running and shows "支付中" on every tick. Any other
                                                // code ends polling, and isSuccess then chooses
                                                // between completing the order and showing the
                                                // server message.
                                                if (!"410004".equals(orderPayRes.getCode())) {
                                                    timer.cancel();
                                                    if (orderPayRes.isSuccess()) {
                                                        //支付成功
                                                        System.out.println("==========扫码支付成功=============== ");
                                                        String mGID = OrderGID;
                                                        orderPay(mGID, orderPayResult);
                                                    } else {
                                                        ToastUtils.showLong(orderPayRes.getMsg());
                                                        if (null != payNoticeDialog && payNoticeDialog.isShowing()) {
                                                            payNoticeDialog.dismiss();
                                                        }
                                                    }
                                                } else {
                                                    ToastUtils.showLong("支付中");
                                                }
                                            }
                                        });
                                    }
                                });
                            }
                        }, 2000, 2000);
                    } else {
                        ToastUtils.showLong(orderPayRes.getMsg());
                        if (null != payNoticeDialog && payNoticeDialog.isShowing()) {
                            payNoticeDialog.dismiss();
                        }
                    }
                } else {
                    ToastUtils.showLong("扫码支付失败");
                    if (null != payNoticeDialog && payNoticeDialog.isShowing()) {
                        payNoticeDialog.dismiss();
                    }
                }
            }
        });
    }

    private void orderPay(String GID, OrderPayResult orderPayResult) {
        ImpOrderPay op = new ImpOrderPay();
        // Confirms the paid order as SPXF. On success the cashier is reset before the receipt is
        // requested. A receipt is printed only when printing is enabled and a response is present.
        op.orderpay(GID, orderPayResult, JiesuanBFragment.OrderType.SPXF, 1, new InterfaceBack<BaseRes>() {
            @Override
            public void onResponse(BaseRes response) {
                if (null != payNoticeDialog && payNoticeDialog.isShowing()) {
                    payNoticeDialog.dismiss();
                }

                ToastUtils.showLong("支付成功");

                resetCashier(true);

                LastOrderBean lastOrderBean = new LastOrderBean();
                lastOrderBean.setGID(GID);
                lastOrderBean.setOffine(MyApplication.offineLogin);
                lastOrderBean.setOrderType(JiesuanBFragment.OrderType.SPXF.toString());


                if (response != null) {
                    if (GetPrintSet.PRINT_IS_OPEN) {
                        SPXFSuccessBean tempRes = response.getData(SPXFSuccessBean.class);
                        String tempID = tempRes.getGID();
                        //打印小票
                        HttpGetPrintContents.SPXF(getContext(), tempID);
                    }
                }
            }

            @Override
            public void onErrorResponse(Object data) {
                if (null != payNoticeDialog && payNoticeDialog.isShowing()) {
                    payNoticeDialog.dismiss();
                }
                if (data instanceof BaseRes) {
                    BaseRes orderPayResultRes = (BaseRes) data;
                    // A message containing "BuySms" counts as a completed payment whose SMS could
                    // not be sent. The receipt is still printed, with getData cast to String as
                    // the order id. The return skips the default error handling.
                    if (orderPayResultRes.getMsg().contains("BuySms")) {
                        //短信库存不足
                        ToastUtils.showLong("支付成功，但短信发送失败，企业短信库存不足");
                        if (GetPrintSet.PRINT_IS_OPEN) {
                            //打印小票
                            HttpGetPrintContents.SPXF(getContext(), (String) orderPayResultRes.getData());
                        }
                        return;
                    }
                }
                // Everything other than the SMS case goes to the default error handling of
                // InterfaceBack.
                super.onErrorResponse(data);
            }
        });
    }


    private void speak(String text) {
        // Empty text is never spoken.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        String url = "https://fanyi.sogou.com/reventondc/synthesis?speed=1&lang=zh-CHS&from=translateweb&speaker=6&text=" + text;
        if (url != null) {
            Uri uri = Uri.parse(url);
            try {
                // Any earlier player is stopped and released first, so only one clip plays at a
                // time.
                releaseMediaPlayer();
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(getContext(), uri);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.prepareAsync();
                mediaPlayer.setVolume(1.0f, 1.0f);
                // prepareAsync returns before the media is ready, so playback starts in
                // onPrepared. An exception during setup is only logged.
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

    /**
     * Sets the field to null so a second call does nothing.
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
        if (scalePresenter != null) {
            scalePresenter.onDestroy();
        }
    }


}
