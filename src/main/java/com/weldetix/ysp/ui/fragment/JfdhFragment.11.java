package com.weldetix.ysp.ui.fragment;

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

public class JfdhFragment extends BaseFragment {
    @BindView(R.id.tv_scale_money_jfdh)
    public TextView tv_scale_money;

    @BindView(R.id.tv_zero_flag_jfdh)
    public ImageView tv_zero_flag;
    @BindView(R.id.tv_wd_flag_jfdh)
    public ImageView tv_wd_flag;
    @BindView(R.id.tv_jz_flag_jfdh)
    public ImageView tv_jz_flag;
    @BindView(R.id.ll_scale_cashier_jfdh)
    public LinearLayout ll_scale_cashier;
    @BindView(R.id.base_view)
    public LinearLayout rootView;

    private final ArrayList<ShopMsg> mShopLeftList = new ArrayList<>();
    private int leftpos=-1;
    private final int i;

    private double mWeight=0;
    private int mGoodsShopType;
    @BindView(R.id.input_all_tc_jfdh)
    public TextView mInputAllTc;
    public VipInfoMsg mVipMsg;
    private List<EmplMsg> mEmplMsgList;
    private List<String> mTcGID;
    private List<String> mTcProportion;
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Each time the fragment is shown again, the scale cashier panel starts hidden. When
            // it is hidden, the scale presenter is released.
            ll_scale_cashier.setVisibility(View.GONE);
        }else {
            if (scalePresenter!=null){
                scalePresenter.onDestroy();
            }
        }
    }

    private ScalePresenter scalePresenter;

    private void initSunMiScales() {
        scalePresenter = new ScalePresenter(getContext(), new ScalePresenter.ScalePresenterCallback() {
            @Override
            public void isScaleCanUse(boolean z) {

            }

            @Override
            public void getData(int net, int pnet, int statu) {
                // The scale callback can arrive off the main thread, and updateScaleInfo touches
                // views, so it is posted to the UI thread.
                Utils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateScaleInfo(net, pnet, statu);
                    }
                });
            }
        });
    }

    /**
     * Views may already be unbound when a reading arrives, so a null flag view means nothing is
     * updated.
     */
    private void updateScaleInfo(int net, int pnet, int statu) {
        if (tv_zero_flag==null){
            return;
        }
        // The formatted net reading becomes the goods weight before the status flags are worked
        // out.
        setGoodsWeigh(Double.parseDouble(scalePresenter.formatQuality(net)));
        tv_zero_flag.setActivated(net==0);
        tv_wd_flag.setActivated((statu & 1) == 1);
        tv_jz_flag.setActivated(pnet>0);
        // When bit 0 of statu is clear, all three flags are switched off, whatever was set above.
        if ((statu&1)!=1){
            tv_wd_flag.setActivated(false);
            tv_jz_flag.setActivated(false);
            tv_zero_flag.setActivated(false);
        }
        if ((statu&4)==4){
            //已超载
            tv_wd_flag.setActivated(false);
            tv_jz_flag.setActivated(false);
            tv_zero_flag.setActivated(false);
        }else {
            // A negative total also clears every flag, e.g. net -30 with pnet 10 gives -20. This
            // check only runs when the bit-4 overload case above does not apply.
            if ((net+pnet)<0){
                tv_wd_flag.setActivated(false);
                tv_jz_flag.setActivated(false);
                tv_zero_flag.setActivated(false);
            }
        }
    }
    private long pretime;
    private boolean hasTimerDown;
    private void initScaleLister(){
        // The listener is only registered when the cached SHOWWEIGHCASHIER flag is exactly "true".
        // It defaults to "false", so with no cached value there is no listener.
        if (!TextUtils.equals("true", CacheDoubleUtils.getInstance().getString("SHOWWEIGHCASHIER", "false"))) {
            return;
        }
        SerialPortManager.getInstance().setOnSerialPortDataListener(new OnSerialPortDataListener() {
            @Override
            public void onDataReceived(byte[] bytes) {
                // readings arriving within one second of the last handled one are skipped
                if ((System.currentTimeMillis()-pretime)>1000){
                    pretime=System.currentTimeMillis();
                    hasTimerDown=false;
                }else {
                    hasTimerDown=true;
                }
                if (hasTimerDown){
                    return;
                }
                String text = new String(bytes, StandardCharsets.UTF_8).trim();
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                Message msg = new Message();
                // "S" is checked before "U", so text containing both letters takes this branch.
                if (text.contains("S")) {
                    String[] strArray = text.split("kg");
                    // The leading character is dropped only when the text splits into more than
                    // one piece around "kg". For example, "S1.25kgX" gives "1.25". Text that fails
                    // to parse leaves price at 0, and is then reported as what 0.
                    if (strArray.length > 1) {
                        if (strArray[0].length() > 1) {
                            text = strArray[0].substring(1);
                        }
                    }
                    if (!TextUtils.isEmpty(text)) {
                        double price = 0;
                        try {
                            price = Double.parseDouble(text);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        // what 0 means a zero weight and what 1 a positive weight. A negative
                        // reading is sent as what 4 with its weight forced to 0.
                        if (Double.compare(price, 0) == 0) {
                            msg.what = 0;
                            Bundle bundle = new Bundle();
                            bundle.putDouble("weight", price);
                            msg.setData(bundle);
                        } else if (Double.compare(price, 0) > 0) {
                            msg.what = 1;
                            Bundle bundle = new Bundle();
                            bundle.putDouble("weight", price);
                            msg.setData(bundle);
                        } else {
                            msg.what = 4;
                            Bundle bundle = new Bundle();
                            bundle.putDouble("weight", 0);
                            msg.setData(bundle);
                        }
                    }
                } else if (text.contains("U")) {
                    String[] strArray = text.split("kg");
                    if (strArray.length > 1) {
                        if (strArray[0].length() > 1) {
                            text = strArray[0].substring(1);
                        }
                    }
                    if (!TextUtils.isEmpty(text)) {
                        double price = 0;
                        try {
                            price = Double.parseDouble(text);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        Bundle bundle = new Bundle();
                        bundle.putDouble("weight", price);
                        msg.setData(bundle);
                    }
                    // A "U" reading is always sent as what 2, carrying the parsed value even when
                    // it is negative or zero.
                    msg.what = 2;
                } else {
                    // Text with neither letter is sent as what 3 with no data bundle.
                    msg.what = 3;
                }
                saclehandler.sendMessage(msg);
            }

            @Override
            public void onDataSent(byte[] bytes) {
                // Bytes are logged as signed decimal values, each followed by " ,".
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < bytes.length; i++) {
                    builder.append(bytes[i] + " ,");
                }
                Log.e("zxxx", "send data 2 = " + builder);
            }
        });
    }

    /**
     * The amount is the selected item's unit price times the current weight, e.g. 12.5 × 0.4 =
     * 5.00. With no selection (leftpos -1), an index past the list, or a non-weighed item, it
     * shows "0.00".
     */
    private void calculateByScale(){
        if (leftpos != -1&&leftpos>=0 &&mShopLeftList!=null && mShopLeftList.size() > leftpos) {
            ShopMsg shopMsg = mShopLeftList.get(leftpos);
            if (shopMsg != null&&CommonUtils.checkWeightGood(shopMsg.getPM_Metering())) {
                double totalPrice = shopMsg.getPM_UnitPrice() * mWeight;
                tv_scale_money.setText(Decima2KeeplUtil.doubleTrans(totalPrice));
                return;
            }
        }
        tv_scale_money.setText("0.00");
    }

    Handler saclehandler;

    @Override
    public void onStop() {
        super.onStop();
        // The scale presenter is released on stop, as well as when the fragment is hidden.
        if (scalePresenter!=null){
            scalePresenter.onDestroy();
        }
    }

    public void refGoodList() {
        // The goods list is only reset while it is showing.
        if (goodsListFragment != null && goodsListFragment.isShow) {
            resetGoodslist();
        }
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_jfdh;
    }

    private final GoodsListFragment goodsListFragment;


    public void showEmptyCodeDialog(ShopMsg shopMsg) {
        EmptyCodeDialog dialog = new EmptyCodeDialog(getActivity(), shopMsg);
        dialog.registerEmptyCodeCallBack(new EmptyCodeDialog.EmptyCodeCallBack() {
            @Override
            public void onResponse(ShopMsg shopMsg) {
                Log.d("xxx", "jisuan:" + shopMsg.getJisuanPrice() + ",numbeer:" + shopMsg.getNum());
                addCashierList(shopMsg, false);
            }
        });
        dialog.show();
    }


    /**
     * 选择员工弹框
     */
    public void ShowStaffEmptyCodeDialog() {
        // With no member selected, an empty string is passed in place of the member GID.
        StaffChooseNewDialog dialog = new StaffChooseNewDialog(getActivity(), rootView, null,
                mVipMsg == null ? "" : mVipMsg.getVG_GID(), mTcGID, MyApplication.loginBean.getShopID(), getStaffType(mGoodsShopType), new InterfaceBack() {
            @Override
            public void onResponse(Object response) {
                mEmplMsgList = (List<EmplMsg>) response;
                updateStaff(mEmplMsgList);
            }

            @Override
            public void onErrorResponse(Object msg) {
                // On error the staff label is cleared and hidden.
                mInputAllTc.setText("");
                mInputAllTc.setVisibility(View.GONE);
            }
        });
        dialog.show();
    }

    public void updateStaff(List<EmplMsg> staffListresp) {
        // A null result is ignored, and the previous staff choice stays in place.
        if (staffListresp != null) {
            StringBuilder staff = new StringBuilder();
            List<String> staffgid = new ArrayList<>();
            List<String> staffProportion = new ArrayList<>();
            for (int i = 0; i < staffListresp.size(); i++) {
                if (staffListresp.get(i).isIschose()) {
                    staffgid.add(staffListresp.get(i).getGID());
                    staffProportion.add(staffListresp.get(i).getStaffProportion());
                    if (i == staffListresp.size() - 1) {
                        staff.append(staffListresp.get(i).getEM_Name());
                    } else {
                        staff.append(staffListresp.get(i).getEM_Name() + "、");
                    }
                }
            }
            // mTcGID and mTcProportion are filled side by side, so the same index refers to the
            // same chosen staff member.
            mTcGID = staffgid;
            mTcProportion=staffProportion;
            if (staffListresp.size() > 0) {
                mInputAllTc.setText(staffListresp.size() + "人");
                mInputAllTc.setVisibility(View.VISIBLE);
            } else {
                mInputAllTc.setVisibility(View.GONE);
            }
            updateLeftTc(staffgid,staffProportion,staff.toString());
        }
    }

}
