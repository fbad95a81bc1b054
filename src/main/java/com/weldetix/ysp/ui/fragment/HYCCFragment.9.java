package com.weldetix.ysp.ui.fragment;

import android.app.Dialog;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.HyccShopLeftAdapter;
import com.weldetix.ysp.bean.LastOrderBean;
import com.weldetix.ysp.bean.LoginBean;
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
import com.weldetix.ysp.widget.dialog.ConsumeNoticeDialog;
import com.weldetix.ysp.widget.dialog.PayNoticeDialog;
import com.weldetix.ysp.widget.dialog.VipChooseDialog;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Fragment that keeps the cart in mShopLeftList and runs the 计次消费, 积分兑换 and scan-pay checkout
 * flows on it. Many steps finish by refreshing mShopLeftAdapter, so the adapter must be set before
 * any of them run.
 */
public class HYCCFragment extends BaseFragment {
    @BindView(R.id.input_remark_hycc)
    TextView inputRemark;
    @BindView(R.id.tv_num_total_hycc)
    TextView tvNumTotal;
    @BindView(R.id.input_all_discount_hycc)
    public TextView mInputAllDiscount;

    private String totalMoney;
    public VipInfoMsg mVipMsg;
    private boolean isTotalDiscount;
    private double allDiscount;
    private String allmoney;

    private final ArrayList<ShopMsg> mShopLeftList = new ArrayList<>();
    public HyccShopLeftAdapter mShopLeftAdapter;
    private CharSequence ordertime;


    private static Timer timer;

    Dialog payNoticeDialog;
    String order;

    private String mRemark;

    private VipChooseDialog vipChooseDialog;

    private MediaPlayer mediaPlayer;


    private ScalePresenter scalePresenter;


    /**
     * Nothing is paid until the user confirms in the dialog. A response that is not a
     * PrintMessageBean, or an error, is ignored, so the cart is left as it was.
     */
    private void jcxfPay(String order,String ordertime,final ArrayList<ShopMsg> shopList) {
        ConsumeNoticeDialog.consumeNoticeDialog(getActivity(), "计次消费", "是否进行计次消费？",
                1, new InterfaceBack() {
            @Override
            public void onResponse(Object response) {
                if (response != null && response instanceof PrintMessageBean) {
                    PrintMessageBean printMessageBean = (PrintMessageBean) response;
                    boolean isPrint = printMessageBean.isPrint();
                    // The SMS choice goes into a global before the payment call so the pay step
                    // can read it.
                    MyApplication.shortMessage = printMessageBean.isSendMessage();
                    new ImpJcxfOrderPay().orderpay(shopList, mVipMsg, mRemark, order,ordertime, new InterfaceBack<String>() {
                        @Override
                        public void onResponse(String gid) {
                            // An empty gid counts as failure. Remark and cart are only cleared
                            // when the order really has an id.
                            if (!TextUtils.isEmpty(gid)) {
                                mRemark = "";
                                inputRemark.setText("");
                                inputRemark.setVisibility(View.GONE);

                                resetJCGoodsList(true);


                                LastOrderBean lastOrderBean = new LastOrderBean();
                                lastOrderBean.setGID(gid);
                                lastOrderBean.setOffine(MyApplication.offineLogin);
                                lastOrderBean.setOrderType("JCXF");

                                ToastUtils.showLong("计次消费成功");

                                // isPrint is read from the confirm dialog, not from the print
                                // settings. Printing runs after the cart has been reset.
                                if (isPrint)
                                    HttpGetPrintContents.JCXF(getContext(), gid);
                            }
                        }
                    });
                }
            }

            @Override
            public void onErrorResponse(Object o) {
            }
        });
    }

    /**
     * 积分兑换
     */
    private void jfdhPay(String order, String ordertime ,final ArrayList<ShopMsg> shopList) {
        ConsumeNoticeDialog.consumeNoticeDialog(getActivity(), "积分兑换", "是否进行积分兑换？"
                , 1, new InterfaceBack() {
            @Override
            public void onResponse(Object response) {
                if (response != null && response instanceof PrintMessageBean) {
                    PrintMessageBean printMessageBean = (PrintMessageBean) response;
                    boolean          isPrint          = printMessageBean.isPrint();
                    MyApplication.shortMessage = printMessageBean.isSendMessage();
                    // The total and the count are read from allmoney and tvNumTotal when the user
                    // confirms, not when the dialog opened.
                    new ImpJfdhOrderPay().orderpay(shopList, mVipMsg, allmoney
                            , tvNumTotal.getText().toString(), mRemark, order,ordertime, new InterfaceBack<String>() {
                                @Override
                                public void onResponse(String gid) {
                                    if (!TextUtils.isEmpty(gid)) {
                                        mRemark = "";
                                        inputRemark.setText("");
                                        inputRemark.setVisibility(View.GONE);

                                        LastOrderBean lastOrderBean = new LastOrderBean();
                                        lastOrderBean.setGID(gid);
                                        lastOrderBean.setOffine(MyApplication.offineLogin);
                                        lastOrderBean.setOrderType("JFDH");
                                        ToastUtils.showLong("兑换成功");

                                        if (isPrint)
                                            HttpGetPrintContents.JFDH(getContext(), gid);
                                        // Unlike jcxfPay, the receipt is requested before the cart
                                        // is reset.
                                        resetDHGoodsList(false);
                                    }

                                }
                            });

                }

            }

            @Override
            public void onErrorResponse(Object o) {
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog is closed through its own closeDialog and then dismissed, so it does not
        // outlive the view it is bound to.
        if (vipChooseDialog != null) {
            vipChooseDialog.closeDialog();
            vipChooseDialog.dismiss();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if ( scalePresenter != null) {
             scalePresenter.onDestroy();
        }
    }


    /**
     * An empty car changes nothing, not even the totals. The literal "null" clears the whole-order
     * discount, with -1 meaning none.
     */
    private void onResponseDataChange(String car,int state) {
        if (!TextUtils.isEmpty(car)) {
            if ("null".equals(car)) {
                allDiscount = -1;
                mInputAllDiscount.setText("");
                mInputAllDiscount.setVisibility(View.GONE);
                isTotalDiscount = false;
            } else {
                // Any other text must parse as a number or this throws. With state 1 the figure is
                // an amount and is first turned into a ratio of totalMoney, so totalMoney must
                // parse too. Either way it is then divided by 10. For example, 8 with another
                // state gives a discount of 0.8.
                allDiscount = Double.parseDouble(car);
                switch (state) {
                    case 1://表示是金额
                        allDiscount = CommonUtils.div(allDiscount, Double.parseDouble(totalMoney), 100);
                        break;
                }
                allDiscount = CommonUtils.div(allDiscount, 10, 10);
                isTotalDiscount = true;
            }
            updateGiveDiscount();

        }
    }

    /**
     * 打折后更新赠送商品的折扣
     */
    private void updateGiveDiscount() {
        if (mShopLeftList != null && !mShopLeftList.isEmpty()) {
            for (ShopMsg msg : mShopLeftList) {
                if (msg.isIsgive()) {
                    msg.setPD_Discount(0.0);
                } else {
                    if (isTotalDiscount) {
                        msg.setPD_Discount(allDiscount);
                    }
                }
                msg.setIschanged(true);
            }
        }
        mShopLeftAdapter.notifyDataSetChanged();
        jisuanAllPrice();
    }

    /**
     * 所有优惠
     */
    private void updateLeftDiscount() {
        // Unlike updateGiveDiscount, this gives allDiscount to every line, gift lines included. On
        // an empty cart it does nothing at all, with no adapter refresh.
        if (mShopLeftList != null && mShopLeftList.size() > 0) {
            for (ShopMsg msg : mShopLeftList) {
                msg.setPD_Discount(allDiscount);
                msg.setIschanged(true);
                // Line amount = calculation price × discount × quantity. For example, price 10,
                // discount 0.8 and quantity 3 give 24. The undiscounted total on the next lines is
                // unit price × quantity.
                String s = CommonUtils.multiply(msg.getJisuanPrice() * allDiscount, msg.getNum()) + "";
                msg.setAllprice(Double.parseDouble(s));
                msg.setTotalPrice(CommonUtils.multiply(msg.getPM_UnitPrice(), msg.getNum()));

            }
            mShopLeftAdapter.notifyDataSetChanged();
            jisuanAllPrice();
        }
    }

    public void updateLeftTc(List<String> EM_GIDList, List<String> GOD_Proportion, String EM_NameList) {
        if (mShopLeftList != null && mShopLeftList.size() > 0) {
            for (ShopMsg msg : mShopLeftList) {
                // Every cart line gets the same list instances. A later in-place change to one
                // line's list shows on all of them.
                msg.setEM_GIDList(EM_GIDList);
                msg.setGOD_Proportion(GOD_Proportion);
                msg.setEM_NameList(EM_NameList);
                if (msg.getTcGoods() != null) {
                    // Sub-item lists are cleared in place rather than replaced, so anything else
                    // holding those lists sees them emptied.
                    for (ShopMsg shopMsg : msg.getTcGoods()) {
                        if (shopMsg.getEM_GIDList() != null) {
                            shopMsg.getEM_GIDList().clear();
                        }
                        if (shopMsg.getGOD_Proportion() != null) {
                            shopMsg.getGOD_Proportion().clear();
                        }
                        shopMsg.setEM_NameList("");
                    }
                }


            }
            mShopLeftAdapter.notifyDataSetChanged();
            jisuanAllPrice();
        }
    }

    private int getStaffType(int code) {
        int type = 0;
        switch (code) {
            case 0:
                // An empty cart gives 50. Codes other than 0, 1 or 2 give 0.
                type = (mShopLeftList != null && mShopLeftList.size() > 0 && TextUtils.isEmpty(mShopLeftList.get(0).getGID())) ? 40 : 50;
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

    private void saoMaSubmit(final String string) {
        if ( mShopLeftList != null && mShopLeftList.size() > 0) {
            // A first line without GID stops scan pay silently, with no toast.
            if (TextUtils.isEmpty(mShopLeftList.get(0).getGID())) {
                return;
            } else {
                // SaoBei_State 1, 2, 3 or 5 stops with a toast. Only other values go on to the
                // switch check.
                if (((LoginBean.ShopListBean) MyApplication.loginBean.getShopList().get(0)).getSaoBei_State() == 1) {
                    ToastUtils.showShort("扫码支付功能审核通过,但未签署电子协议");
                    return;
                } else if (((LoginBean.ShopListBean) MyApplication.loginBean.getShopList().get(0)).getSaoBei_State() == 2) {
                    ToastUtils.showShort("扫码支付功能审核驳回");
                    return;
                } else if (((LoginBean.ShopListBean) MyApplication.loginBean.getShopList().get(0)).getSaoBei_State() == 3) {
                    ToastUtils.showShort("扫码支付功能审核中");
                    return;
                } else if (((LoginBean.ShopListBean) MyApplication.loginBean.getShopList().get(0)).getSaoBei_State() == 5) {
                    ToastUtils.showShort("扫码支付功能审核通过且已签署电子协议");
                    return;
                }

                if (SysSwitchRes.getSwitch(SysSwitchType.T111.getV()).getSS_State() != 1) {
                    ToastUtils.showShort("未开启扫码支付");
                    return;
                }
                // The wait dialog is shown before the order is submitted. Every failure path below
                // must dismiss it.
                payNoticeDialog = PayNoticeDialog.payNoticeDialog(getActivity());
                payNoticeDialog.show();

                order = CreateOrder.createOrder("SP");
                // getOrderTime must set ordertime here, because the next call dereferences it.
                getOrderTime();
                //第一步生成订单 ......
                ImpSubmitOrder impSubmitOrder = new ImpSubmitOrder();
                // With no member selected, the card number sent is "00000".
                impSubmitOrder.submitOrder(order, ordertime.toString(), mVipMsg == null ? "00000" : mVipMsg.getVCH_Card(),
                        mShopLeftList, mRemark, new InterfaceBack<OrderCanshu>() {
                            @Override
                            public void onResponse(OrderCanshu orderCanshu) {
                                String gid = orderCanshu.getGID();
                                String CO_OrderCode = orderCanshu.getCO_OrderCode();

                                OrderPayResult orderPayResult = new OrderPayResult();
                                orderPayResult.setGiveChange(0);
                                // totalMoney is read when the callback runs, not when the order
                                // was submitted. The whole amount goes to one scan-pay entry with
                                // no change, no rounding-off and no coupons.
                                orderPayResult.setPayTotalMoney(Double.parseDouble(totalMoney));

                                List<PayType> payTypeList = new ArrayList<>();
                                PayType payType = new PayType();
                                String[] gids = {};
                                payType.setGID(gids);
                                payType.setPayCode("SMZF");
                                payType.setPayMoney(Double.parseDouble(totalMoney));
                                payType.setPayName("扫码支付");
                                payType.setPayPoint(0);
                                payTypeList.add(payType);

                                orderPayResult.setDisMoney(Double.parseDouble(totalMoney));
                                orderPayResult.setMolingMoney(0);
                                orderPayResult.setPayTypeList(payTypeList);
                                orderPayResult.setPrint(GetPrintSet.PRINT_IS_OPEN);
                                orderPayResult.setYhqList(null);
                                orderPayResult.setActive(null);

                                saomaPay(string, totalMoney, gid, CO_OrderCode, orderPayResult, JiesuanBFragment.OrderType.SPXF);

                            }

                            @Override
                            public void onErrorResponse(Object o) {
                                if (payNoticeDialog != null && payNoticeDialog.isShowing())
                                    payNoticeDialog.dismiss();
                            }
                        });


            }

        }
    }

    //扫码支付
    public void saomaPay(String string, String totalMoney, final String OrderGID, final String orderCode,
                         final OrderPayResult orderPayResult, final JiesuanBFragment.OrderType orderType) {

        final ImpSaoma saoma = new ImpSaoma();
        saoma.saomaPay(string, totalMoney, OrderGID, orderCode, orderPayResult, orderType, new InterfaceBack<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("==========扫码支付成功 (免密) =============== ");
                orderPay(OrderGID, orderPayResult);
            }

            @Override
            public void onErrorResponse(Object o) {

                if (o instanceof BaseRes) {
                    BaseRes baseRes = (BaseRes) o;
                    // This code means the payment is still pending. The order is queried every
                    // 2000 ms, starting after 2000 ms, until a reply carries another code or a
                    // non-BaseRes error arrives. Nothing else stops the polling.
                    if ("410004".equals(baseRes.getCode())) {
                        //需要等待支付
                        String gid = OrderGID;
                        // This local timer, not the static field, is the one the callbacks cancel.
                        Timer timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // Each query is posted to the UI thread of whatever activity is on
                                // top, because the timer thread cannot show toasts or touch the
                                // dialog.
                                ActivityUtils.getTopActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        saoma.saomaPayQuery(gid, new InterfaceBack<BaseRes>() {
                                                    @Override
                                                    public void onResponse(BaseRes baseRes) {
                                                        checkPayResult(baseRes);
                                                    }

                                                    @Override
                                                    public void onErrorResponse(Object error) {
                                                        if (error instanceof BaseRes) {
                                                            checkPayResult((BaseRes) error);
                                                        } else {
                                                            timer.cancel();
                                                            ToastUtils.showLong("扫码支付失败");
                                                            if (payNoticeDialog != null && payNoticeDialog.isShowing())
                                                                payNoticeDialog.dismiss();
                                                        }
                                                    }

                                                    public void checkPayResult(BaseRes baseRes) {
                                                        // A reply with the pending code only shows "支付中" and
                                                        // leaves the timer running.
                                                        if (!"410004".equals(baseRes.getCode())) {
                                                            timer.cancel();
                                                            if (baseRes.isSuccess()) {
                                                                System.out.println("==========扫码支付成功=============== ");
                                                                String orderGID = OrderGID;
                                                                orderPay(orderGID, orderPayResult);
                                                            } else {
                                                                ToastUtils.showLong(baseRes.getMsg());
                                                                if (payNoticeDialog != null && payNoticeDialog.isShowing())
                                                                    payNoticeDialog.dismiss();
                                                            }
                                                        } else {
                                                            ToastUtils.showLong("支付中");
                                                        }
                                                    }
                                                }
                                        );

                                    }
                                });
                            }


                        }, 2000, 2000);
                    } else {
                        ToastUtils.showLong(baseRes.getMsg());
                        if (payNoticeDialog != null && payNoticeDialog.isShowing())
                            payNoticeDialog.dismiss();
                    }
                } else {
                    ToastUtils.showLong("扫码支付失败");
                    if (payNoticeDialog != null && payNoticeDialog.isShowing())
                        payNoticeDialog.dismiss();
                }
            }
        });



    }

    /**
     * Second step: settle the order that scan pay has already charged. On success the cart is
     * reset. A receipt is printed from the GID in the reply, only when printing is on and the
     * reply is not null.
     */
    private void orderPay(String GID, OrderPayResult orderPayResult) {
        /**
         * 2、下单支付
         * gid 订单GID
         */
        ImpOrderPay impOrderPay = new ImpOrderPay();
        impOrderPay.orderpay(GID, orderPayResult, JiesuanBFragment.OrderType.SPXF, 1, new InterfaceBack<BaseRes>() {
            @Override
            public void onResponse(BaseRes baseRes) {
                if (payNoticeDialog != null && payNoticeDialog.isShowing())
                    payNoticeDialog.dismiss();

                ToastUtils.showLong("支付成功");

                //请空购物车
                resetCashier(true);
                LastOrderBean lastOrderBean = new LastOrderBean();
                lastOrderBean.setGID(GID);
                lastOrderBean.setOffine(MyApplication.offineLogin);
                lastOrderBean.setOrderType(JiesuanBFragment.OrderType.SPXF.toString());

                if (baseRes != null) {
                    if (GetPrintSet.PRINT_IS_OPEN) {
                        SPXFSuccessBean spxfSuccessBean = baseRes.getData(SPXFSuccessBean.class);
                        String gid = spxfSuccessBean.getGID();
                        HttpGetPrintContents.SPXF(getContext(), gid);
                    }
                }
            }

            @Override
            public void onErrorResponse(Object o) {
                if (payNoticeDialog != null && payNoticeDialog.isShowing())
                    payNoticeDialog.dismiss();

                if (o instanceof BaseRes) {
                    BaseRes baseRes = (BaseRes) o;
                    // A message containing "BuySms" means the payment went through but the SMS did
                    // not. The return skips the generic error handling so this is not shown as a
                    // failed payment, and the receipt is still printed from the order id in the
                    // data.
                    if (baseRes.getMsg().contains("BuySms")) {
                        ToastUtils.showLong("支付成功，但短信发送失败，企业短信库存不足");
                        if (GetPrintSet.PRINT_IS_OPEN) {
                            HttpGetPrintContents.SPXF(getContext(), (String) baseRes.getData());
                        }
                        return;
                    }
                }

                super.onErrorResponse(o);

            }
        });

    }


    /**
     * Empty content plays nothing. Any earlier player is released first, so only one clip plays at
     * a time.
     */
    private void speak(String content) {
        if (!TextUtils.isEmpty(content)) {
            String url = "https://fanyi.sogou.com/reventondc/synthesis?speed=1&lang=zh-CHS&from=translateweb&speaker=6&text=" + content;
            if (url != null) {
                Uri uri = Uri.parse(url);
                try {
                    releaseMediaPlayer();

                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(getContext(), uri);
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    // Loading is asynchronous. Playback starts in onPrepared, not here.
                    mediaPlayer.prepareAsync();
                    mediaPlayer.setVolume(1f, 1f);

                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            Log.e("MediaPlayer ", "开始播放");
                            mediaPlayer.start();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();

                }

            }
        }

    }


}
