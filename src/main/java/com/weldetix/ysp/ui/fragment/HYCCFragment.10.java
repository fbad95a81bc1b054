package com.weldetix.ysp.ui.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.blankj.utilcode.util.CacheDoubleUtils;
import com.blankj.utilcode.util.Utils;
import com.kongqw.serialportlibrary.SerialPortManager;
import com.kongqw.serialportlibrary.listener.OnSerialPortDataListener;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.HyccShopLeftAdapter;
import com.weldetix.ysp.bean.EmplMsg;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.scales.ScalePresenter;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.Decima2KeeplUtil;
import com.weldetix.ysp.widget.dialog.EmptyCodeDialog;
import com.weldetix.ysp.widget.dialog.StaffChooseNewDialog;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class HYCCFragment extends BaseFragment {
    private int mGoodsShopType;
    private final ArrayList<ShopMsg> mShopLeftList = new ArrayList<>();
    private MediaPlayer mediaPlayer;
    /**
     * The field is nulled, so a second call does nothing.
     */
    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();//停止播放
            mediaPlayer.release(); //释放资源
            mediaPlayer = null;
        }
    }

    /**
     * The presenter reference is kept after its onDestroy, so onStop, hiding and this method can
     * each call it on the same instance.
     */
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
            ll_scale_cashier.setVisibility(View.GONE);
        } else {
            // Hiding stops the presenter, but showing again does not recreate it.
            if (scalePresenter != null) {
                scalePresenter.onDestroy();
            }
        }
    }


    private ScalePresenter scalePresenter;

    private void initSunMiScales() {
        scalePresenter = new ScalePresenter(getContext(), new ScalePresenter.ScalePresenterCallback() {
            @Override
            public void isScaleCanUse(boolean isScale_can_use) {

            }
            @Override
            public void getData(int net, int pnet, int status) {
                // Views are only touched on the main thread, whatever thread delivers the scale
                // data.
                Utils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateScaleInfo(net, pnet, status);
                    }
                });
            }
        });
    }

    private void updateScaleInfo(int net, int pnet, int status) {
        // Returns early once the bound views are gone, so a late callback does not touch a null
        // view.
        if (tv_zero_flag == null) {
            return;
        }
        setGoodsWeigh(Double.parseDouble(scalePresenter.formatQuality(net)));
        //清零标记
        tv_zero_flag.setActivated(net==0 ? true : false);

        //待定标记
        tv_wd_flag.setActivated((status & 0x01)  == 0x01 ? true : false );
        //净重标记
        tv_jz_flag.setActivated(pnet > 0 ? true : false);
        // Each of these three checks runs after the flags are set and clears all of them, so the
        // overrides must stay below the assignments. When bit 0x01 of status is clear, no flag can
        // end up active.
        if ((status & 0x01) != 0x01) {
            tv_wd_flag.setActivated(false);
            tv_jz_flag.setActivated(false);
            tv_zero_flag.setActivated(false);
        }

        if ((status & 0x04) == 0x04) {
            tv_wd_flag.setActivated(false);
            tv_jz_flag.setActivated(false);
            tv_zero_flag.setActivated(false);
        }
        // A negative sum also clears every flag, e.g. net -5 with pnet 2.
        if ((pnet + net) < 0) {
            tv_wd_flag.setActivated(false);
            tv_jz_flag.setActivated(false);
            tv_zero_flag.setActivated(false);
        }
    }

    Handler saclehandler;


    @BindView(R.id.ll_scale_cashier_hycc)
    public LinearLayout ll_scale_cashier;
    @BindView(R.id.tv_zero_flag_hycc)
    public ImageView tv_zero_flag;
    @BindView(R.id.tv_wd_flag_hycc)
    public ImageView tv_wd_flag;
    @BindView(R.id.tv_jz_flag_hycc)
    public ImageView tv_jz_flag;
    @BindView(R.id.tv_scale_money_hycc)
    public TextView tv_scale_money;
    private boolean hasTimerDown;
    private long pretime;
    private void initScaleLister() {
        // The listener is registered only when the cached flag is exactly "true". A missing value
        // defaults to "false".
        if (!TextUtils.equals("true", CacheDoubleUtils.getInstance().getString("SHOWWEIGHCASHIER", "false"))) {
            return;
        }
        SerialPortManager.getInstance().setOnSerialPortDataListener(new OnSerialPortDataListener() {


            @Override
            public void onDataReceived(byte[] bytes) {
                // At most one packet per second is handled: pretime is reset only when a packet is
                // accepted, so every packet within 1000 ms of the last accepted one is dropped.
                // pretime starts at 0, so the first packet is always accepted.
                if(System.currentTimeMillis() - pretime > 1000){ //超过1s，不去计时了
                    pretime =System.currentTimeMillis();
                    hasTimerDown = false;
                }else{
                    hasTimerDown = true;
                }
                if(hasTimerDown){//1s内已处理过数据，忽略本次
                    return;
                }
                String msg = new String(bytes, StandardCharsets.UTF_8).trim();
                if (!TextUtils.isEmpty(msg)){
                    Message msg2 = new Message();
                    // "S" is tested first, so a message holding both "S" and "U" takes this
                    // branch.
                    if (msg.contains("S")){
                        String[] s = msg.split("kg");
                        // The leading char is stripped only when split yields more than one part
                        // and the first part is longer than one char. Otherwise msg is parsed
                        // whole, and a parse failure leaves weight at 0.
                        if (s.length > 1 && s[0].length() > 1) {
                            //去掉首字母和kg: S1.056kg
                            msg = s[0].substring(1);
                        }
                        if(!TextUtils.isEmpty(msg)){
                            double weight = 0;
                            try {
                                //当前称重值 重量
                                weight = Double.parseDouble(msg);
                            } catch (NumberFormatException e) {e.printStackTrace();}
                            // Message codes: 0 for zero weight, 1 for positive weight, 4 for
                            // negative weight sent as 0.
                            if(Double.compare(weight , 0) == 0) { //当前称重重量为0
                                msg2.what = 0;
                                Bundle bundle = new Bundle();
                                bundle.putDouble("weight",weight);
                                msg2.setData(bundle);
                            }else if(Double.compare(weight , 0) > 0){//当前称重重量大于0，公斤
                                msg2.what = 1;
                                Bundle bundle = new Bundle();
                                bundle.putDouble("weight",weight);
                                msg2.setData(bundle);
                            }else{
                                msg2.what = 4;//负数归零，0kg
                                Bundle bundle = new Bundle();
                                bundle.putDouble("weight",0);
                                msg2.setData(bundle);
                            }
                        }
                    }else if (msg.contains("U")){
                        double weight = 0;
                        String[] s = msg.split("kg");
                        if (s.length > 1 && s[0].length() > 1) {
                            //去掉首字母和kg: U1.056kg
                            msg = s[0].substring(1);
                        }
                        if(!TextUtils.isEmpty(msg)){
                            try {
                                //当前称重值 重量
                                weight = Double.parseDouble(msg);

                            } catch (NumberFormatException e) {e.printStackTrace();}
                            Bundle bundle = new Bundle();
                            bundle.putDouble("weight",weight);
                            msg2.setData(bundle);
                        }
                        // Code 2 is set even when no weight bundle was attached.
                        msg2.what = 2;
                    }else{//其他数据
                        // Any other non-empty text still sends code 3, with no bundle.
                        msg2.what = 3;
                    }
                    // saclehandler must be non-null before serial data arrives, or this call
                    // throws.
                    saclehandler.sendMessage(msg2);
                }

            }

            @Override
            public void onDataSent(byte[] bytes) {
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < bytes.length; i++) {
                    // Bytes are signed, so 0xFF is logged as -1.
                    builder.append((int)bytes[i] + " ,");
                }
                Log.e("zxxx", "send data 2 = " + builder);
            }

        });
    }
    /**
     * 按照重量计算
     */
    private void calculateByScale() {

        // Shows "0.00" unless leftpos points inside the list and the item is weighed goods.
        if (leftpos != -1 && leftpos >= 0 && mShopLeftList != null && mShopLeftList.size() > leftpos) {

            final ShopMsg sm = mShopLeftList.get(leftpos);
            if(sm != null &&  CommonUtils.checkWeightGood(sm.getPM_Metering())) {
                // Unit price times current weight, e.g. 12.5 * 1.056 = 13.2 before formatting.
                double total = sm.getPM_UnitPrice() * mWeight;
                tv_scale_money.setText(Decima2KeeplUtil.doubleTrans(total));
            }else{
                tv_scale_money.setText("0.00");
            }
        }else{
            tv_scale_money.setText("0.00");
        }

    }
    private double mWeight = 0;

    @Override
    public void onStop() {
        super.onStop();
        if (scalePresenter != null) {
            scalePresenter.onDestroy();
        }
    }

    public void refGoodList() {
        if (goodsListFragment != null) {
            // The goods list is reset only while its fragment is showing.
            if (goodsListFragment.isShow) {
                resetGoodslist();
            }
        }
    }

    public void showEmptyCodeDialog(final ShopMsg shopMsg) {
        EmptyCodeDialog dialog = new EmptyCodeDialog(getActivity(),shopMsg);
        dialog.registerEmptyCodeCallBack(new EmptyCodeDialog.EmptyCodeCallBack() {
            @Override
            public void onResponse(ShopMsg shopMsgs) {
                Log.d("xxx","jisuan:"+shopMsgs.getJisuanPrice()+",numbeer:"+shopMsgs.getNum());
                addCashierList(shopMsgs,false);
            }
        });
        dialog.show();
    }

    public void ShowStaffEmptyCodeDialog(final ShopMsg shopMsg){
        // An empty member id is passed when no member is set. mTcGID carries the current
        // whole-order selection into the dialog.
        StaffChooseNewDialog dialog = new StaffChooseNewDialog(getActivity(), rootView, null, mVipMsg == null ? "" : mVipMsg.getVG_GID(), mTcGID, MyApplication.loginBean.getShopID(), getStaffType(mGoodsShopType), new InterfaceBack() {
            @Override
            public void onResponse(Object response) {
                List<EmplMsg> emplList = (List<EmplMsg>) response;
                if (editCashierGoodsFragment != null && editCashierGoodsFragment.isShow()) {//修改商品界面打开中，更新EmplList
                    editCashierGoodsFragment.updateStaffData(emplList);
                }
                // A non-null shopMsg changes only that item. A null one applies the selection to
                // every item in the left list.
                if (shopMsg != null){//左侧单个 cartShop列表 修改
                    shopMsg.setEmplMsgs(emplList);
                    updateSingleStaff(emplList,shopMsg);
                }else {
                    for (ShopMsg msg : mShopLeftList) {
                        msg.setEmplMsgs(emplList);
                    }
                    //左侧所有cartShop修改
                    updateStaff(emplList);
                }
            }

            @Override
            public void onErrorResponse(Object error) {
                // On error the whole-order label is cleared and hidden.
                mInputAllTc.setText("");
                mInputAllTc.setVisibility(View.GONE);

            }
        });
        dialog.show();
    }
    /**
     * 哪个商品的提成改变就更改哪个，不去更改全局的
     */
    private void updateSingleStaff(List<EmplMsg> emplList, ShopMsg shopMsg) {
        if (emplList != null) {
            StringBuilder sb = new StringBuilder();
            List<String> list = new ArrayList<>();
            List<String> proportionList = new ArrayList<>();
            for (int i = 0; i < emplList.size(); i++) {
                if (emplList.get(i).isIschose()) {
                    list.add(emplList.get(i).getGID());
                    proportionList.add(emplList.get(i).getStaffProportion());
                    if (i == emplList.size() - 1) {
                        sb.append(emplList.get(i).getEM_Name());
                    } else {
                        sb.append(emplList.get(i).getEM_Name()).append("、");
                    }
                }
            }
            //商品提成员工
            shopMsg.setEM_GIDList(list);
            shopMsg.setGOD_Proportion(proportionList);
            shopMsg.setEM_NameList(sb.toString());
            shopMsg.setEmplMsgs(emplList);
            mShopLeftAdapter.notifyDataSetChanged();
            jisuanAllPrice();
        }
    }

    /**
     * Stores the selection as the order-wide defaults and applies it to the left list. A null list
     * changes nothing.
     */
    public void updateStaff(List<EmplMsg> emplList) {
        if (emplList != null) {
            StringBuilder sb = new StringBuilder();
            List<String> list = new ArrayList<>();
            List<String> proportionList = new ArrayList<>();
            for (int i = 0; i < emplList.size(); i++) {
                if (emplList.get(i).isIschose()) {
                    list.add(emplList.get(i).getGID());
                    proportionList.add(emplList.get(i).getStaffProportion());
                    if (i == emplList.size() - 1) {
                        sb.append(emplList.get(i).getEM_Name());
                    } else {
                        sb.append(emplList.get(i).getEM_Name()).append("、");
                    }
                }
            }
            //商品提成员工
            mTcGID = list;
            mTcProportion = proportionList;
            // The count uses every employee in the list, not only the chosen ones.
            if (!emplList.isEmpty()) {
                mInputAllTc.setText(emplList.size() + "人");
                mInputAllTc.setVisibility(View.VISIBLE);
            } else {
                mInputAllTc.setVisibility(View.GONE);
            }
            updateLeftTc(list, proportionList, sb.toString());
        }
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_hycc;
    }


    @BindView(R.id.base_view)
    public LinearLayout rootView;




    @BindView(R.id.input_all_tc_hycc)
    public TextView mInputAllTc;

    //会员信息
    public VipInfoMsg mVipMsg;
    /**
     * 用于显示左侧商品列表和选择
     */
    public HyccShopLeftAdapter mShopLeftAdapter;
    //右侧列表显示
    private final GoodsListFragment goodsListFragment;
    //商品添加tc id
    private List<String> mTcGID = null;

    //商品添加tc比例
    private List<String> mTcProportion = null;
    //商品修改页面
    private EditHyccCashierGoodsNewFragment editCashierGoodsFragment;
    //当前选中商品位置
    private int leftpos = -1;
    private final int i;
}
