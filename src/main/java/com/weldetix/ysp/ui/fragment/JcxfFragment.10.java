package com.weldetix.ysp.ui.fragment;

import android.app.Dialog;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.JcxfShopLeftAdapter;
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
import com.weldetix.ysp.model.ImpJfdhOrderPay;
import com.weldetix.ysp.model.ImpOrderPay;
import com.weldetix.ysp.model.ImpSaoma;
import com.weldetix.ysp.model.ImpSubmitOrder;
import com.weldetix.ysp.printutil.GetPrintSet;
import com.weldetix.ysp.printutil.HttpGetPrintContents;
import com.weldetix.ysp.scales.ScalePresenter;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.CreateOrder;
import com.weldetix.ysp.widget.dialog.JfdhNoticeDialog;
import com.weldetix.ysp.widget.dialog.PayNoticeDialog;
import com.weldetix.ysp.widget.dialog.VipChooseDialog;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class JcxfFragment extends BaseFragment {

    private static Timer timer;

    @BindView(R.id.input_remark_jcxf)
    TextView inputRemark;
    @BindView(R.id.tv_num_total_jcxf)
    TextView tvNumTotal;

    @BindView(R.id.tv_zero_flag_jcxf)
    public ImageView tv_zero_flag;
    @BindView(R.id.tv_wd_flag_jcxf)
    public ImageView tv_wd_flag;
    @BindView(R.id.tv_jz_flag_jcxf)
    public ImageView tv_jz_flag;
    @BindView(R.id.ll_scale_cashier_jcxf)
    public LinearLayout ll_scale_cashier;
    private ScalePresenter scalePresenter;

    private String mRemark;
    public JcxfShopLeftAdapter mShopLeftAdapter;
    private final ArrayList<ShopMsg> mShopLeftList = new ArrayList<>();
    public VipInfoMsg mVipMsg;
    private VipChooseDialog vipChooseDialog;
    private MediaPlayer mediaPlayer;
    private String allmoney;
    private String totalMoney;
    String order;
    private CharSequence ordertime;

    private void jfdhPay(String order, String ordertime, ArrayList<ShopMsg> selectList) {
        // %d counts rows in the selection, not the total quantity.
        String content = String.format("确认兑换%d件商品?", selectList.size());
        JfdhNoticeDialog.consumeNoticeDialog(getActivity(), "积分兑换", content, 1, new InterfaceBack() {
            @Override
            public void onResponse(Object response) {
                if (response != null && response instanceof PrintMessageBean) {
                    PrintMessageBean printMessageBean = (PrintMessageBean) response;
                    boolean isPrint = printMessageBean.isPrint();
                    // This global SMS flag is set before the exchange request is sent.
                    MyApplication.shortMessage = printMessageBean.isSendMessage();
                    new ImpJfdhOrderPay().orderpay(selectList,mVipMsg, allmoney, tvNumTotal.getText().toString(), mRemark, order, ordertime, new InterfaceBack<String>() {
                        @Override
                        public void onResponse(String GID) {
                            // An empty GID leaves the remark and the goods list as they are.
                            if (TextUtils.isEmpty(GID)) return;
                            mRemark = "";
                            inputRemark.setText("");
                            inputRemark.setVisibility(View.GONE);
                            LastOrderBean orderBean = new LastOrderBean();
                            orderBean.setGID(GID);
                            orderBean.setOffine(MyApplication.offineLogin);
                            orderBean.setOrderType("JFDH");
                            ToastUtils.showLong("兑换成功");
                            if (isPrint){
                                HttpGetPrintContents.JFDH(getContext(), GID);
                            }
                            resetDHGoodsList(false);
                        }
                    });
                }
            }

            @Override
            public void onErrorResponse(Object msg) {

            }
        });
    }

    Dialog payNoticeDialog;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (vipChooseDialog != null) {
            vipChooseDialog.closeDialog();
            vipChooseDialog.dismiss();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The presenter reference is kept after onDestroy, so onDestroy may be called on it again
        // from onHiddenChanged, onDetach and onDestroy.
        if (scalePresenter != null) {
            scalePresenter.onDestroy();
        }
    }

    private double allDiscount;
    /**
     * 全单折扣
     */
    private void updateLeftDiscount() {
        // On an empty list nothing changes and the totals are not recalculated.
        if (mShopLeftList != null && mShopLeftList.size() > 0) {
            for (ShopMsg msg : mShopLeftList
            ) {
                msg.setPD_Discount(allDiscount);
                msg.setIschanged(true);
                // The row total is the calculation price times the discount times the quantity.
                // For example, 10 × 0.8 × 3 gives 24. TotalPrice on the next line stays
                // undiscounted: unit price times quantity.
                msg.setAllprice(Double.parseDouble("" + CommonUtils.multiply(msg.getJisuanPrice() * allDiscount, msg.getNum())));
                msg.setTotalPrice(CommonUtils.multiply(msg.getPM_UnitPrice(), msg.getNum()));
            }
            mShopLeftAdapter.notifyDataSetChanged();
            jisuanAllPrice();
        }
    }

    public void updateLeftTc(List<String> EM_GIDList, List<String> GOD_Proportion, String EM_NameList) {
        if (mShopLeftList != null && mShopLeftList.size() > 0) {
            for (ShopMsg msg : mShopLeftList
            ) {
                // The same list objects are assigned to every row, so changing one row's staff
                // list later changes all of them.
                msg.setEM_GIDList(EM_GIDList);
                msg.setGOD_Proportion(GOD_Proportion);
                msg.setEM_NameList(EM_NameList);
                // The sub-items of package goods have their staff lists cleared in place, so the
                // whole-order staff setting applies only to the top-level rows.
                if (msg.getTcGoods() != null) {
                    for (ShopMsg shopTc : msg.getTcGoods()) {
                        if (shopTc.getEM_GIDList() != null) {
                            shopTc.getEM_GIDList().clear();
                        }
                        if (shopTc.getGOD_Proportion() != null) {
                            shopTc.getGOD_Proportion().clear();
                        }
                        shopTc.setEM_NameList("");
                    }
                }
            }

            mShopLeftAdapter.notifyDataSetChanged();
            jisuanAllPrice();
        }
    }

    /**
     * 获取员工类别
     *
     * @return 员工类别
     */
    private int getStaffType(int emtype) {
        int staff_type = 0;//30-成交员工，40-体验师，50-营养顾问，60-创客
        switch (emtype) {
            case 0:
                // For emtype 0, the result is 40 when the first row has an empty GID and 50
                // otherwise. Types other than 0, 1 and 2 give 0.
                staff_type = (null != mShopLeftList && mShopLeftList.size() > 0 && TextUtils.isEmpty(mShopLeftList.get(0).getGID())) ? 40 : 50;
                break;
            case 1:
                staff_type = 60;
                break;
            case 2:
                staff_type = 30;
                break;
        }
        return staff_type;
    }

    /**
     * 扫码支付下单
     */
    private void saoMaSubmit(String barCode) {
        // Scan payment needs at least one row, and the first row must have a non-empty GID.
        // Otherwise it returns silently.
        if (null == mShopLeftList || mShopLeftList.size() <= 0 || TextUtils.isEmpty(mShopLeftList.get(0).getGID())) {
            return;
        }
        // SaoBei states 1, 2, 3 and 5 each stop here with a toast. Only other states go on to the
        // switch check.
        if (MyApplication.loginBean.getShopList().get(0).getSaoBei_State() == 1) {
            ToastUtils.showShort("扫码支付功能审核通过,但未签署电子协议");
            return;
        }else if (MyApplication.loginBean.getShopList().get(0).getSaoBei_State() == 2) {
            ToastUtils.showShort("扫码支付功能审核驳回");
            return;
        }else if (MyApplication.loginBean.getShopList().get(0).getSaoBei_State() == 3) {
            ToastUtils.showShort("扫码支付功能审核中");
            return;
        }else if (MyApplication.loginBean.getShopList().get(0).getSaoBei_State() == 5) {
            ToastUtils.showShort("扫码支付功能审核通过且已签署电子协议");
            return;
        }
        // Scan payment also needs system switch T111 to have state 1.
        if (SysSwitchRes.getSwitch(SysSwitchType.T111.getV()).getSS_State() != 1) {
            ToastUtils.showShort("未开启扫码支付");
            return;
        }

        payNoticeDialog = PayNoticeDialog.payNoticeDialog(getActivity());
        payNoticeDialog.show();

        order = CreateOrder.createOrder("SP");
        // ordertime is dereferenced in the next call, so it must be non-null by then.
        getOrderTime();
        //下单
        new ImpSubmitOrder().submitOrder(order, ordertime.toString(), mVipMsg == null ? "00000" : mVipMsg.getVCH_Card(), mShopLeftList, mRemark, new InterfaceBack<OrderCanshu>() {
            @Override
            public void onResponse(OrderCanshu canshu) {
                String OrderGID = canshu.getGID();
                String OrderCode = canshu.getCO_OrderCode();

                OrderPayResult orderPayResult = new OrderPayResult();
                orderPayResult.setGiveChange(0.0);
                // totalMoney must be a parseable number, or this throws. The whole amount goes on
                // one "SMZF" pay type with no change and no rounding-off. For example, "25.50"
                // sets the pay total, the pay money and the discounted money all to 25.5.
                orderPayResult.setPayTotalMoney(Double.parseDouble(totalMoney));

                List<PayType> payTypes = new ArrayList<>();
                PayType payType = new PayType();
                payType.setGID(new String[0]);
                payType.setPayCode("SMZF");
                payType.setPayMoney(Double.parseDouble(totalMoney));
                payType.setPayName("扫码支付");
                payType.setPayPoint(0.0);
                payTypes.add(payType);
                orderPayResult.setDisMoney(Double.parseDouble(totalMoney));
                orderPayResult.setMolingMoney(0.0);
                orderPayResult.setPayTypeList(payTypes);
                orderPayResult.setPrint(GetPrintSet.PRINT_IS_OPEN);
                orderPayResult.setYhqList(null);
                orderPayResult.setActive(null);
                saomaPay(barCode, totalMoney, OrderGID, OrderCode, orderPayResult, JiesuanBFragment.OrderType.SPXF);
            }

            @Override
            public void onErrorResponse(Object msg) {
                if (payNoticeDialog != null && payNoticeDialog.isShowing()) {
                    payNoticeDialog.dismiss();
                }
            }
        });
    }

    public void saomaPay(String BarCode, String Money, String OrderGID, String OrderCode, OrderPayResult orderPayResult, JiesuanBFragment.OrderType orderType) {
        ImpSaoma saoma = new ImpSaoma();
        saoma.saomaPay(BarCode, Money, OrderGID, OrderCode, orderPayResult, orderType, new InterfaceBack<String>() {
            @Override
            public void onResponse(String response) {
                // Success on the first call, with no wait for the customer, goes straight to
                // settling the order.
                System.out.println("==========扫码支付成功 (免密) =============== ");
                orderPay(OrderGID, orderPayResult);
            }

            @Override
            public void onErrorResponse(Object msg) {
                if (msg instanceof BaseRes) {
                    BaseRes res = (BaseRes) msg;
                    // Only "410004" on the first attempt starts polling. Any other BaseRes error
                    // shows its message and closes the waiting dialog without querying again.
                    if ("410004".equals(res.getCode())) {
                        // This Timer is a local that shadows the static field, and each payment
                        // still pending gets its own. It first fires after 2 s and then every 2 s.
                        // It stops only when a query returns a code other than "410004", or an
                        // error that is not a BaseRes.
                        Timer timer = new Timer();
                        String gid = OrderGID;
                        // 每 2 秒查询一次支付结果
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // TimerTask.run runs on the Timer's background thread, so the
                                // query and all toasts and dialog work are posted to the top
                                // activity's UI thread.
                                ActivityUtils.getTopActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        saoma.saomaPayQuery(gid, new InterfaceBack<BaseRes>() {
                                            @Override
                                            public void onResponse(BaseRes response) {
                                                checkPayResult(response);
                                            }

                                            @Override
                                            public void onErrorResponse(Object msg) {
                                                if (msg instanceof BaseRes) {
                                                    BaseRes res = (BaseRes) msg;
                                                    checkPayResult(res);
                                                } else {
                                                    timer.cancel();
                                                    ToastUtils.showLong("扫码支付失败");
                                                    if (payNoticeDialog != null && payNoticeDialog.isShowing()) {
                                                        payNoticeDialog.dismiss();
                                                    }
                                                }
                                            }

                                            public void checkPayResult(BaseRes res) {
                                                // "410004" is handled as "still paying": polling
                                                // goes on and a toast shows on every tick. Any other
                                                // code ends polling, and isSuccess() decides between
                                                // settling the order and showing the server message.
                                                if ("410004".equals(res.getCode())) {
                                                    ToastUtils.showLong("支付中");
                                                } else {
                                                    timer.cancel();
                                                    if (res.isSuccess()) {
                                                        System.out.println("==========扫码支付成功=============== ");
                                                        orderPay(gid, orderPayResult);
                                                    } else {
                                                        ToastUtils.showLong(res.getMsg());
                                                        if (payNoticeDialog != null && payNoticeDialog.isShowing()) {
                                                            payNoticeDialog.dismiss();
                                                        }
                                                    }
                                                }
                                            }
                                        });
                                    }
                                });
                            }
                        }, 2000L, 2000L);
                    } else {
                        ToastUtils.showLong(res.getMsg());
                        if (payNoticeDialog != null && payNoticeDialog.isShowing()) {
                            payNoticeDialog.dismiss();
                        }
                    }

                } else {
                    ToastUtils.showLong("扫码支付失败");
                    if (payNoticeDialog != null && payNoticeDialog.isShowing()) {
                        payNoticeDialog.dismiss();
                    }
                }
            }
        });
    }

    private void orderPay(String GID, OrderPayResult result) {
        new ImpOrderPay().orderpay(GID, result, JiesuanBFragment.OrderType.SPXF, 1, new InterfaceBack<BaseRes>() {
            @Override
            public void onResponse(BaseRes response) {
                if (payNoticeDialog != null && payNoticeDialog.isShowing()) {
                    payNoticeDialog.dismiss();
                }
                ToastUtils.showLong("支付成功");
                resetCashier(true);
                LastOrderBean orderBean = new LastOrderBean();
                orderBean.setGID(GID);
                orderBean.setOffine(MyApplication.offineLogin);
                orderBean.setOrderType(JiesuanBFragment.OrderType.SPXF.toString());
                // Printing needs both a non-null response and the print switch on. It uses the GID
                // from the response data, not the GID passed in.
                if (null != response && GetPrintSet.PRINT_IS_OPEN) {
                    SPXFSuccessBean bean = response.getData(SPXFSuccessBean.class);
                    String orderGID = bean.getGID();
                    HttpGetPrintContents.SPXF(getContext(), orderGID);
                }
            }

            @Override
            public void onErrorResponse(Object msg) {
                if (payNoticeDialog != null && payNoticeDialog.isShowing()) {
                    payNoticeDialog.dismiss();
                }
                if (msg instanceof BaseRes) {
                    BaseRes msg1 = (BaseRes) msg;
                    // A failure whose message contains "BuySms" counts as a paid order whose SMS
                    // failed. Its data is cast to String and used as the order GID for printing.
                    // In this branch resetCashier is not called.
                    if (!msg1.getMsg().contains("BuySms")) {
                        super.onErrorResponse(msg);
                    } else {
                        ToastUtils.showLong("支付成功，但短信发送失败，企业短信库存不足");
                        if (GetPrintSet.PRINT_IS_OPEN) {
                            HttpGetPrintContents.SPXF(getContext(), (String) msg1.getData());
                        }
                    }
                } else {
                    super.onErrorResponse(msg);
                }
            }
        });
    }

    private void speak(String text) {
        if (TextUtils.isEmpty(text)) return;
        String url = "https://fanyi.sogou.com/reventondc/synthesis?speed=1&lang=zh-CHS&from=translateweb&speaker=6&text=" + text;
        if (url != null) {
            // 对要播放的音频生成一个Uri
            Uri uri = Uri.parse(url);
            try {
                // The previous player is released first, so only one announcement plays at a time.
                releaseMediaPlayer();
                // 播放音频
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(getContext(), uri);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // 准备一下
                mediaPlayer.prepareAsync();
                mediaPlayer.setVolume(1, 1);//设置音量
                 // 准备完成后开始播放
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
     * 释放资源
     */
    private void releaseMediaPlayer() {
        // Nulling the field after release makes later calls, such as the one in onDestroy, do
        // nothing.
        if (mediaPlayer != null) {
            // 把资源占用的资源去掉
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

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // When shown, the scale panel is hidden. When hidden, the scale presenter is shut
            // down.
            ll_scale_cashier.setVisibility(View.GONE);
        } else {
            if (scalePresenter != null) {
                scalePresenter.onDestroy();
            }

        }
    }

    private void initSunMiScales() {
        scalePresenter = new ScalePresenter(getContext(), new ScalePresenter.ScalePresenterCallback() {
            @Override
            public void getData(int quality, int tare, int statu) {
                //当前是实时返回重量 显示在页面上
                Utils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateScaleInfo(quality, tare, statu);
                    }
                });

            }

            @Override
            public void isScaleCanUse(boolean canUse) {
            }
        });
    }

    private void updateScaleInfo(int quality, int tare, int status) {
        // The views are null when not bound, for example after the view is destroyed, so readings
        // are dropped.
        if (tv_zero_flag == null) return;
        // The presenter formats the raw reading, which must parse as a double.
        setGoodsWeigh(Double.parseDouble(scalePresenter.formatQuality(quality)));
        tv_zero_flag.setActivated((quality) == 0);
        // Bit 0 of status means stable. Bit 2, checked below, means overweight. For example,
        // status 5 is stable but overweight, so all three flags end up off. Status 1 with quality
        // 0 and tare 0 turns on zero and stable, but not tare.
        tv_wd_flag.setActivated((status & 1) == 1);
        tv_jz_flag.setActivated(tare > 0);
        //不稳定
        if ((status & 1) != 1) {
            tv_wd_flag.setActivated(false);
            tv_jz_flag.setActivated(false);
            tv_zero_flag.setActivated(false);
        }
        //超重
        if ((status & 4) == 4) {
            tv_wd_flag.setActivated(false);
            tv_jz_flag.setActivated(false);
            tv_zero_flag.setActivated(false);
        }else {//重量加皮重为负
            // A negative weight-plus-tare also clears all flags. This is checked only when the
            // overweight bit is not set.
            if (quality + tare < 0) {
                tv_wd_flag.setActivated(false);
                tv_jz_flag.setActivated(false);
                tv_zero_flag.setActivated(false);
            }
        }
    }

}
