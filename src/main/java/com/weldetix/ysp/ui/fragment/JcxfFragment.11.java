package com.weldetix.ysp.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.blankj.utilcode.util.CacheDoubleUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.kongqw.serialportlibrary.SerialPortManager;
import com.kongqw.serialportlibrary.listener.OnSerialPortDataListener;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.JcxfShopLeftAdapter;
import com.weldetix.ysp.bean.EmplMsg;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.bean.SmsSwitch;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.scales.ScalePresenter;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.Decima2KeeplUtil;
import com.weldetix.ysp.tools.GsonUtils;
import com.weldetix.ysp.tools.LogUtils;
import com.weldetix.ysp.tools.YSLUtils;
import com.weldetix.ysp.widget.dialog.EmptyCodeDialog;
import com.weldetix.ysp.widget.dialog.StaffChooseNewDialog;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class JcxfFragment extends BaseFragment {

    @BindView(R.id.base_view)
    public LinearLayout rootView;
    private final ArrayList<ShopMsg> mShopLeftList = new ArrayList<>();
    private final int i;
    @BindView(R.id.tv_scale_money_jcxf)
    public TextView tv_scale_money;
    private long pretime;
    private boolean hasTimerDown;
    // 处理电子秤串口数据
    Handler saclehandler;
    public JcxfShopLeftAdapter mShopLeftAdapter;


    /**
     * 提成员工id
     */
    private List<String> mTcGID;

    /**
     * 提成比例
     */
    private List<String> mTcProportion;

    /**
     * 会员信息
     */
    public VipInfoMsg mVipMsg;

    private final GoodsListFragment goodsListFragment;
    private JcxfCashierGoodsNewFragment editCashierGoodsFragment;

    private ScalePresenter scalePresenter;
    private double mWeight = 0;//保留磅值

    @BindView(R.id.input_all_tc_jcxf)
    public TextView mInputAllTc;

    private int leftpos = -1;
    private int mGoodsShopType;

    /**
     * Listens only when the cached SHOWWEIGHCASHIER flag is exactly "true". Its default is
     * "false", so nothing is registered until the setting is stored.
     */
    private void initScaleLister() {
        String isShow = CacheDoubleUtils.getInstance().getString("SHOWWEIGHCASHIER", "false");//（true-显示，false-不显示）
        if (!TextUtils.equals("true", isShow)) {
            return;
        }
        SerialPortManager.getInstance().setOnSerialPortDataListener(new OnSerialPortDataListener() {
            @Override
            public void onDataReceived(byte[] bytes) {
                // Throttles the scale to one accepted frame per second. The timestamp moves only
                // when a frame is accepted, so frames arriving within 1000 ms of the last accepted
                // one are dropped.
                if (System.currentTimeMillis() - pretime > 1000) {
                    pretime = System.currentTimeMillis();
                    hasTimerDown = false;
                } else {
                    hasTimerDown = true;
                }
                if (!hasTimerDown) {

                    String str = new String(bytes, StandardCharsets.UTF_8).trim();
                    if (!TextUtils.isEmpty(str)) {
                        Message message = new Message();
                        if (str.contains("S")) {
                            message.what = 0;
                            // String.split drops trailing empty strings, so the prefix is stripped
                            // only when text follows "kg". For example, "S1.250kg,00" becomes
                            // "1.250", while "S1.250kg" stays whole, fails to parse and is
                            // reported as zero.
                            String[] split1 = str.split("kg");
                            if (split1.length > 1) {
                                int length = split1[0].length();
                                if (length > 1) {
                                    str = split1[0].substring(1);
                                }
                            }
                            if (!TextUtils.isEmpty(str)) {
                                double num = 0;
                                try {
                                    // A failed parse leaves num at 0, so an unreadable "S" frame
                                    // is sent as what 0 with weight 0.
                                    num = Double.parseDouble(str);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                                // Message codes: 0 is zero weight, 1 is positive weight, and 4 is
                                // negative weight, sent on as 0.
                                if (Double.compare(num, 0) == 0) {
                                    message.what = 0;
                                    Bundle bundle = new Bundle();
                                    bundle.putDouble("weight", num);
                                    message.setData(bundle);
                                } else if (Double.compare(num, 0) > 0) {
                                    message.what = 1;
                                    Bundle bundle = new Bundle();
                                    bundle.putDouble("weight", num);
                                    message.setData(bundle);
                                } else {
                                    message.what = 4;
                                    Bundle bundle = new Bundle();
                                    bundle.putDouble("weight", 0);
                                    message.setData(bundle);
                                }

                            }
                        } else if (str.contains("U")) {
                            // "U" frames always send what 2. The parsed weight can be zero or
                            // negative here, because no sign check is made.
                            message.what = 2;
                            String[] split = str.split("kg");
                            if (split.length > 1) {
                                int length = split[0].length();
                                if (length > 1) {
                                    str = split[0].substring(1);
                                }
                            }
                            if (!TextUtils.isEmpty(str)) {
                                double num = 0;
                                try {
                                    num = Double.parseDouble(str);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                                Bundle bundle = new Bundle();
                                bundle.putDouble("weight", num);
                                message.setData(bundle);
                            }
                        } else {
                            // Frames with neither "S" nor "U" send what 3 with no data bundle, so
                            // the handler must not read "weight" for that code.
                            message.what = 3;
                        }
                        // Every non-empty accepted frame is posted. The handler must be assigned
                        // before data can arrive.
                        saclehandler.sendMessage(message);
                    }
                }
            }

            @Override
            public void onDataSent(byte[] bytes) {
                // Logs each sent byte as a signed decimal value. For example, 0xFF is logged as
                // -1.
                StringBuilder ids = new StringBuilder();
                for (int i = 0; i < bytes.length; i++) {
                    ids.append((int) (bytes[i])).append(" ,");
                }
                Log.e("zxxx", "send data 2 = " + ids);
            }
        });
    }

    /*
     * 根据称重重量计算金额
     */
    private void calculateByScale() {
        // A leftpos of -1 means no selected row. Any index outside the list also shows 0.00
        // instead of throwing.
        if (leftpos == -1 || leftpos < 0 || mShopLeftList == null || mShopLeftList.size() <= leftpos) {
            tv_scale_money.setText("0.00");
            return;
        }
        ShopMsg shopMsg = mShopLeftList.get(leftpos);
        if (shopMsg == null || !CommonUtils.checkWeightGood(shopMsg.getPM_Metering())) {
            tv_scale_money.setText("0.00");
            return;
        }
        // Amount is unit price times retained weight. For example, 12.5 × 0.4 kg = 5.0, which
        // doubleTrans then formats.
        double afterDistotal = shopMsg.getPM_UnitPrice() * mWeight;
        tv_scale_money.setText(Decima2KeeplUtil.doubleTrans(afterDistotal));
    }


    @Override
    public void onStop() {
        super.onStop();
        // The presenter is released on every onStop, not only when the fragment is destroyed.
        if (scalePresenter != null) {
            scalePresenter.onDestroy();
        }
    }

    public void refGoodList() {
        // Reloads only while the goods list is showing.
        if (goodsListFragment != null && goodsListFragment.isShow) {
            resetGoodslist();
        }
    }

    public void showEmptyCodeDialog(ShopMsg shopMsg) {
        final EmptyCodeDialog dialog = new EmptyCodeDialog(getActivity(), shopMsg);
        dialog.registerEmptyCodeCallBack(new EmptyCodeDialog.EmptyCodeCallBack() {
            @Override
            public void onResponse(ShopMsg shopMsg) {
                Log.d("xxx", "jisuan:" + shopMsg.getJisuanPrice() + ",numbeer:" + shopMsg.getNum());
                addCashierList(shopMsg, false);
            }
        });
        dialog.show();
    }


    public void ShowStaffEmptyCodeDialog(ShopMsg shopMsg) {
        // An empty VIP GID is passed when no member is set. A null shopMsg in the callback means
        // the chosen staff apply to every row.
        final StaffChooseNewDialog dialog = new StaffChooseNewDialog(getActivity(), rootView,
                null, mVipMsg == null ? "" : mVipMsg.getVG_GID(), mTcGID,
                MyApplication.loginBean.getShopID(), getStaffType(mGoodsShopType), new InterfaceBack() {
            @Override
            public void onResponse(Object obj) {
                // The dialog is expected to return a List<EmplMsg>. The cast is unchecked.
                List<EmplMsg> msgs = (List<EmplMsg>) obj;
                if (editCashierGoodsFragment != null && editCashierGoodsFragment.isShow()) {
                    editCashierGoodsFragment.updateStaffData(msgs);
                }
                if (shopMsg != null) {
                    shopMsg.setEmplMsgs(msgs);
                    //单个商品选择员工之后
                    updateSingleStaff(msgs, shopMsg);
                } else {
                    //全部 选择员工之后
                    for (ShopMsg msg : mShopLeftList) {
                        msg.setEmplMsgs(msgs);
                    }
                    updateStaff(msgs);
                }

            }

            @Override
            public void onErrorResponse(Object obj) {
                // When choosing fails, the whole-order staff label is cleared and hidden.
                mInputAllTc.setText("");
                mInputAllTc.setVisibility(View.GONE);
            }
        });

        dialog.show();

    }

    /**
     * 更新单个商品的员工数据
     *
     * @param msgs
     */
    private void updateSingleStaff(List<EmplMsg> msgs, ShopMsg curMsg) {
        if (msgs != null) {

            StringBuilder em_name = new StringBuilder();
            List<String> emGids = new ArrayList<>();
            List<String> emPercents = new ArrayList<>();
            // Only chosen staff are collected. GIDs and proportions are parallel lists, so index n
            // in both refers to the same employee.
            for (int i = 0; i < msgs.size(); i++) {
                EmplMsg msg = msgs.get(i);
                if (msg.isIschose()) {
                    emGids.add(msg.getGID());
                    emPercents.add(msg.getStaffProportion());
                    if (i == msgs.size() - 1) {
                        em_name.append(msgs.get(i).getEM_Name());
                    } else {
                        em_name.append(msgs.get(i).getEM_Name() + "、");
                    }
                }
            }

            curMsg.setEM_GIDList(emGids);
            curMsg.setGOD_Proportion(emPercents);
            curMsg.setEM_NameList(em_name.toString());

            curMsg.setEmplMsgs(msgs);

            // The row must be redrawn and the total recalculated after the commission data
            // changes.
            mShopLeftAdapter.notifyDataSetChanged();

            jisuanAllPrice();
        }
    }

    /**
     * 更新提成员工
     *
     * @param msgs
     */
    public void updateStaff(List<EmplMsg> msgs) {
        if (msgs != null) {
            StringBuilder em_name = new StringBuilder();
            List<String> mList = new ArrayList<>();
            List<String> raList = new ArrayList<>();
            for (int i = 0; i < msgs.size(); i++) {
                EmplMsg msg = msgs.get(i);
                if (msg.isIschose()) {
                    mList.add(msg.getGID());
                    raList.add(msg.getStaffProportion());

                    if (i == msgs.size() - 1) {
                        em_name.append(msgs.get(i).getEM_Name());
                    } else {
                        em_name.append(msgs.get(i).getEM_Name() + "、");
                    }
                }
            }
            // Stored as the whole-order commission and later passed back into the staff dialog.
            mTcGID = mList;//提成id
            mTcProportion = raList;
            if (msgs.size() > 0) {
                // The count shown is the size of the list passed in, not only the chosen entries.
                mInputAllTc.setText(msgs.size() + "人");
                mInputAllTc.setVisibility(View.VISIBLE);
            } else {
                mInputAllTc.setVisibility(View.GONE);
            }

            updateLeftTc(mList, raList, em_name.toString());
        }

    }



    /**
     * 短信通知是否打开
     *
     * @param code
     * @param cbMessage
     */
    private static void setCbShortMessage(String code, final CheckBox cbMessage) {
        try {
            // Uses the cached switch first and queries the server only when there is no cached
            // entry for this code.
            SmsSwitch smsSwitch = YSLUtils.getSmsSwitch(code);
            if (smsSwitch != null) {
                // A state of "1" means SMS is on, so the box is shown and checked. Otherwise the
                // box is hidden, and any click on it unchecks it and shows a toast.
                if (smsSwitch.getST_State() != null && (smsSwitch.getST_State().equals("1"))) {
                    cbMessage.setVisibility(View.VISIBLE);
                    cbMessage.setChecked(true);
                } else {
                    cbMessage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ToastUtils.showLong("发送短信未开启，请到PC端去开启");
                            cbMessage.setChecked(false);
                        }
                    });
                    cbMessage.setVisibility(View.INVISIBLE);
                }
            } else {
                getSmsSet(code, cbMessage);
            }
        } catch (Exception e) {
            // Any failure hides the box instead of leaving it in its previous state.
            cbMessage.setVisibility(View.INVISIBLE);
            LogUtils.e("======== Error ========", e.getMessage());
        }
    }

    private static void getSmsSet(final String code, final CheckBox cbMessage) {
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.SMS_LIST, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                List<SmsSwitch> list = baseRes.getData(new TypeToken<List<SmsSwitch>>() {
                }.getType());
                for (int i = 0; i < list.size(); i++) {
                    // If no entry matches the code, the box is left untouched.
                    if (list.get(i).getST_Code().equals(code)) {
                        if (list.get(i).getST_State() != null && (list.get(i).getST_State().equals("1"))) {
                            cbMessage.setVisibility(View.VISIBLE);
                            cbMessage.setChecked(true);
                        } else {
                            cbMessage.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ToastUtils.showLong("发送短信未开启，请到PC端去开启");
                                    cbMessage.setChecked(false);
                                }
                            });
                            cbMessage.setVisibility(View.INVISIBLE);
                        }
                    }
                }
                // 缓存信息
                CacheDoubleUtils.getInstance().put("shortmessage", GsonUtils.getGson().toJson(list));
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_jcxf;
    }


}
