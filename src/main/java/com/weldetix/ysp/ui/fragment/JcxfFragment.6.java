package com.weldetix.ysp.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.blankj.utilcode.util.CacheDoubleUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.JcxfShopLeftAdapter;
import com.weldetix.ysp.bean.GoodsModelBean;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.ImgUrlTools;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.model.BasicEucalyptusPresnter;
import com.weldetix.ysp.model.ImpOnlyVipMsg;
import com.weldetix.ysp.printutil.GetPrintSet;
import com.weldetix.ysp.scales.ScalePresenter;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.DateTimeUtil;
import com.weldetix.ysp.tools.EventBusUpdateJCShopCount;
import com.weldetix.ysp.tools.EventBusUpdateShopCount;
import com.weldetix.ysp.tools.GlideTransform;
import com.weldetix.ysp.tools.GsonUtils;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.tools.PriceShowUtil;
import com.weldetix.ysp.widget.dialog.GoodsModelDialog;
import com.weldetix.ysp.widget.dialog.WhetherToWeighNewDialog;
import com.weldetix.ysp.widget.views.ClearEditText;
import com.weldetix.ysp.widget.views.ShapedImageView;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JcxfFragment extends BaseFragment {
    /**
     * Cart rows, newest first. A new row is always inserted at index 0.
     */
    private final ArrayList<ShopMsg> mShopLeftList = new ArrayList<>();

    /**
     * Index of the selected cart row. It stays -1 until something is added.
     */
    private int leftpos = -1;

    public VipInfoMsg mVipMsg;

    public JcxfShopLeftAdapter mShopLeftAdapter;
    private JcxfGoodsListFragment jcxfListFragment;

    @BindView(R.id.tv_scale_weight_jcxf)
    public TextView tv_scale_weight;
    @BindView(R.id.et_login_account_jcxf)
    ClearEditText mEtLoginAccount;
    @BindView(R.id.iv_member_img_jcxf)
    public ShapedImageView iv_member_img;
    @BindView(R.id.tv_member_name_jcxf)
    public TextView tv_member_name;
    @BindView(R.id.tv_member_level_jcxf)
    public TextView tv_member_level;
    @BindView(R.id.tv_member_phone_jcxf)
    public TextView tv_member_phone;
    @BindView(R.id.tv_member_blance_jcxf)
    public TextView tv_member_blance;
    @BindView(R.id.tv_member_integral_jcxf)
    public TextView tv_member_integral;
    @BindView(R.id.ll_member_info_jcxf)
    public LinearLayout ll_member_info;

    private List<String> mTcGID;
    private List<String> mTcProportion;
    private String mEmNameList;
    private final int i;
    /**
     * -1 means no cart-wide discount.
     */
    private double allDiscount;
    private int mGoodsShopType;
    /**
     * Spec groups for the spec dialog, rebuilt each time the dialog opens.
     */
    private final List<List<GoodsModelBean>> modelList;
    private List<GoodsModelBean> ModelList;
    private final ShopFagment mfg;
    Dialog modelDialog;
    private WhetherToWeighNewDialog whetherToWeighNewDialog;
    private ScalePresenter scalePresenter;
    private Dialog dialog;

    public void addCashierList(ShopMsg bind, boolean isRetailCode) {
        mShopLeftAdapter.setType(mGoodsShopType);

        // A single cart row with an empty GID blocks every addition.
        if (mShopLeftList.size() == 1 && TextUtils.isEmpty(mShopLeftList.get(0).getGID())) {
            return;
        } else {
            // 计次 goods must be checked out alone. Any such row already in the cart rejects
            // whatever is being added.
            if (mShopLeftList.size() > 0) {
                for (ShopMsg mShopLeftListBean : mShopLeftList) {
                    if (mShopLeftListBean.getJiciGoods() == 1) {
                        ToastUtils.showLong("计次消费不能和其它消费同时进行");
                        return;
                    }
                }
            }
        }
        double addnum = 1;
        // In zero-stock mode, non-service goods with no stock are refused. Stock between 0 and 1
        // caps the quantity, e.g. stock 0.4 adds 0.4 instead of 1.
        if (BasicEucalyptusPresnter.isZeroStock && bind.getPM_IsService() == 0) {
            if (bind.getStock_Number() > 0) {
                if (bind.getStock_Number() < 1) {
                    addnum = bind.getStock_Number();
                }
            } else {
                ToastUtils.showLong("当前库存不足");
                return;
            }
        }
        // Shop type 2 stores an expiry date counted from today. The unit is 年 for years and 月 for
        // months; any other unit goes through getFutureDate. A missing or zero period leaves
        // CC_Time empty.
        if (mGoodsShopType == 2) {
            if (TextUtils.isEmpty(bind.getPM_ExpiryTimeUnit())) {
                bind.setCC_Time("");
            } else {
                if (bind.getPM_ExpireTime() != null && bind.getPM_ExpireTime() != 0) {
                    String time = "";
                    if ("年".equals(bind.getPM_ExpiryTimeUnit())) {
                        time = DateTimeUtil.getFutureDateYear(bind.getPM_ExpireTime());
                    } else if ("月".equals(bind.getPM_ExpiryTimeUnit())) {
                        time = DateTimeUtil.getFutureDateMonth(bind.getPM_ExpireTime());
                    } else {
                        time = DateTimeUtil.getFutureDate(bind.getPM_ExpireTime());
                    }
                    bind.setCC_Time(time);
                } else {
                    bind.setCC_Time("");
                }
            }
        }

        boolean isWeightGoods = CommonUtils.checkWeightGood(bind.getPM_Metering());
        // Weighed goods need one of the two cached scale flags. If neither is set, a toast asks
        // for the scale and nothing is added.
        if (GetPrintSet.SALES_IS_SHOW && isWeightGoods && !isRetailCode
                && bind.getPM_IsService() == 0) {
            boolean showWeigh = TextUtils.equals("true", CacheDoubleUtils.getInstance().
                    getString("SHOWWEIGH", "false"));
            boolean showWeighCashier = TextUtils.equals("true", CacheDoubleUtils.getInstance().
                    getString("SHOWWEIGHCASHIER", "false"));
            if (showWeigh || showWeighCashier) {
                if (showWeigh) {
                    // The current scale presenter is destroyed while the weigh dialog is open. The
                    // scale is started again from the dialog callback and, on Sunmi POS devices,
                    // on dismiss.
                    if (null != scalePresenter) {
                        scalePresenter.onDestroy();
                    }
                    whetherToWeighNewDialog = new WhetherToWeighNewDialog(getActivity(), bind,
                            new InterfaceBack() {
                                @Override
                                public void onResponse(Object st) {
                                    //称毛重获取
                                    if (MyApplication.IS_SUNMI_POS_DEVICE) {
                                        initSunMiScales();
                                    } else {
                                        initScaleLister();
                                    }
                                    // Input that is empty or not a number is ignored, so no row is
                                    // added.
                                    if (!TextUtils.isEmpty(st.toString())) {
                                        try {
                                            BigDecimal num = new BigDecimal(st.toString());
                                            bind.setNum(num.doubleValue());
                                            addShopLeftList(bind, num.doubleValue());
                                        } catch (NumberFormatException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                }
                            });

                    whetherToWeighNewDialog.show();
                    whetherToWeighNewDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            if (MyApplication.IS_SUNMI_POS_DEVICE) {
                                initSunMiScales();
                            }
                        }
                    });
                } else {
                    //直接使用电子秤的毛重
                    if (!TextUtils.isEmpty(tv_scale_weight.getText().toString())) {
                        try {
                            BigDecimal num = new BigDecimal(tv_scale_weight.getText().toString());
                            if (Double.compare(num.doubleValue(), 0) <= 0) {
                                addShopLeftList(bind, addnum);
                            } else {
                                //有毛重
                                bind.setNum(num.doubleValue());
                                addShopLeftList(bind, num.doubleValue());
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            addShopLeftList(bind, addnum);
                        }
                    } else {
                        addShopLeftList(bind, addnum);
                    }

                }
            } else {
                ToastUtils.showLong("请开启电子秤");
            }
        } else if (bind.getPM_IsService() == 3 || (bind.getPM_IsService() == 0
                && ((Double.valueOf(bind.getGroupCount()) == 1)
                || (Double.valueOf(bind.getGroupCount()) == 0)))) {
            if (GetPrintSet.HARDWARE_SETUP_IS_OPEN && bind.getPM_WhetherToWeigh() == 1) {
                addShopLeftList(bind, bind.getNum());
            } else {
                addShopLeftList(bind, addnum);
            }
        } else if ((Double.valueOf(bind.getGroupCount()) == 1)
                || (Double.valueOf(bind.getGroupCount()) == 0)) {
            if (GetPrintSet.HARDWARE_SETUP_IS_OPEN
                    && bind.getPM_WhetherToWeigh() == 1
                    && bind.getPM_IsService() == 0) {
                addShopLeftList(bind, bind.getNum());
            } else {
                addShopLeftList(bind, addnum);
            }
        } else {
            // Goods with several specs fetch every variant of the group first, and a spec dialog
            // then picks one.
            homeActivity.dialog.show();
            String httpURL = HttpAPI.HttpAPIOfficial.GROUPGOODS_LIST;
            RequestParams params = new RequestParams();
            params.put("GroupGID", bind.getPM_GroupGID());
            // A final copy is kept so the callback can use it.
            double finalAddnum = addnum;
            AsyncHttpUtils.postHttp(httpURL, params, new CallBack() {
                @Override
                public void onResponse(BaseRes res) {
                    homeActivity.dialog.dismiss();
                    List<ShopMsg> listshop = (List<ShopMsg>) res.getData(new TypeToken<List<ShopMsg>>() {
                    }.getType());

                    //拿到当前所有数据，进行规格筛选
                    showGoodsModelDialog(listshop, finalAddnum);
                }
            });
        }

    }

    /**
     * The cart row is built from a Gson copy of bind, so the edits below never change the object
     * the caller passed in.
     */
    private void addShopLeftList(ShopMsg bind, double addnum) {
        String json = GsonUtils.getGson().toJson(bind);
        ShopMsg bindBean = GsonUtils.getGson().fromJson(json, ShopMsg.class);
        boolean isWeightGoods = CommonUtils.checkWeightGood(bindBean.getPM_Metering());
        double num = 0;
        // Every row is unchecked first. A row merges only if it has the same GID and is not a
        // gift. If several rows match, the last one sets num and leftpos.
        for (ShopMsg listBean : mShopLeftList) {
            listBean.setCheck(false);
            if (bindBean.getGID().equals(listBean.getGID()) && !listBean.isIsgive()) {
                // Rows with service type 1 never merge, so adding such goods again always creates
                // a new row.
                if (listBean.getPM_IsService() == 1) {
                    continue;
                }
                // Weighed goods on a weighing-sales setup never merge; each weighing becomes its
                // own row.
                if (GetPrintSet.SALES_IS_SHOW && isWeightGoods) {
                    break;
                }
                num = listBean.getNum();
                leftpos = mShopLeftList.indexOf(listBean);
                listBean.setCheck(true);
            }
        }
        // Weighed goods take the weight as the quantity. Other goods add to what the matched row
        // held, e.g. an existing 2 plus 1 gives 3.
        if (GetPrintSet.SALES_IS_SHOW && isWeightGoods && bindBean.getPM_IsService() == 0) {
            bindBean.setNum(addnum);
        } else {
            bindBean.setNum(num + addnum);
        }
        // num stays 0 when no row matched, so the goods go in as a new row at the top and become
        // the selected row.
        if (num == 0) {
            leftpos = 0;
            bindBean.setCheck(true);
            //组合商品,如果有包含组合商品
            if (!TextUtils.isEmpty(bindBean.getPC_ProductJson())) {
                bindBean.setType(1);
                String string = bindBean.getPC_ProductJson();
                List<ShopMsg> tcGoodsList = new ArrayList<ShopMsg>();
                try {
                    JSONArray array = new JSONArray(string);
                    tcGoodsList = forJSONArray(array, bindBean.getGID());
                    bindBean.setTcGoods(tcGoodsList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // -1 means no cart-wide discount. Any other value is applied to the new row and marks
            // it as changed.
            if (allDiscount != -1) {
                bindBean.setPD_Discount(allDiscount);
                bindBean.setIschanged(true);
            }
            if (mTcGID != null) {
                bindBean.setEM_GIDList(mTcGID);
            }
            if (mTcProportion != null) {
                bindBean.setGOD_Proportion(mTcProportion);
            }
            if (!TextUtils.isEmpty(mEmNameList)) {
                bindBean.setEM_NameList(mEmNameList);
            }
            mShopLeftList.add(0, bindBean);
            updateBntGetOrder();
        } else {
            // This updates the matched row in place. bindBean is not added in this case.
            mShopLeftList.get(leftpos).setNum(CommonUtils.add(num, addnum));
        }
        // On devices other than Sunmi and Landi POS devices, the unit price is sent over the
        // serial port.
        if (!MyApplication.IS_SUNMI_POS_DEVICE && !MyApplication.IS_LANDI_POS_DEVICE) {
            String pm_unitPrice = String.valueOf(bindBean.getPM_UnitPrice());
            if (TextUtils.isEmpty(pm_unitPrice) || null == mfg.mSerialPortManager) {
                return;
            }
            byte[] showByte = PriceShowUtil.getShowByte(pm_unitPrice, '1');
            mfg.mSerialPortManager.sendBytes(showByte);
        }
        jisuanAllPrice();
        mShopLeftAdapter.notifyDataSetChanged();

        calculateByScale();
    }

    //数组转数组
    private List<ShopMsg> forJSONArray(JSONArray array, String gid) {
        List<ShopMsg> list = new ArrayList<>();
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                try {
                    JSONObject obj = array.getJSONObject(i);
                    ShopMsg bean = new ShopMsg();
                    bean.setGID(obj.getString("GID"));
                    bean.setPM_Name(obj.getString("PM_Name"));
                    bean.setNum(obj.getDouble("PM_Number"));
                    bean.setPM_UnitPrice(obj.getDouble("PM_UnitPrice"));
                    bean.setAllprice(obj.getDouble("PM_Amount"));
                    bean.setPM_FixedIntegralValue(obj.getDouble("PM_FixedIntegralValue"));
                    bean.setPD_Discount(1);
                    bean.setType(2);
                    bean.setBelongCombo(gid);
                    list.add(bean);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }


    private void showGoodsModelDialog(List<ShopMsg> listCopy, double finalAddnum) {
        // Nothing happens while a spec dialog is already showing, so two dialogs never stack.
        if (modelDialog == null || !modelDialog.isShowing()) {
            // 根据接口返回的商品型号，获取可以售卖的规格列表；
            if (ModelList != null) {
                for (int i = 0; i < ModelList.size(); i++) {
                    ModelList.get(i).setChecked(false);
                    ModelList.get(i).setEnable(false);
                }
                for (ShopMsg shopMsg : listCopy) {
                    if (!TextUtils.isEmpty(shopMsg.getPM_Modle())) {
                        String[] split = shopMsg.getPM_Modle().split("\\|");
                        for (String s : split) {
                            for (GoodsModelBean goodsModelBean : ModelList) {
                                if (s.equals(goodsModelBean.getPM_Properties())) {
                                    goodsModelBean.setEnable(true);
                                }
                            }
                        }
                    }
                }
                modelList.clear();
                // Entries with PM_Type 0 are group headers. Each group starts with its header,
                // followed by the enabled specs that share its PM_Name. Groups are built only when
                // more than one spec exists.
                if (ModelList != null && ModelList.size() > 1) {
                    for (int i = 0; i < ModelList.size(); i++) {
                        if (ModelList.get(i).getPM_Type() == 0) {
                            List<GoodsModelBean> groupModelList = new ArrayList<>();
                            groupModelList.add(ModelList.get(i));
                            modelList.add(groupModelList);
                        }
                    }
                    for (int i = 0; i < ModelList.size(); i++) {
                        for (int j = 0; j < modelList.size(); j++) {
                            if (modelList.get(j).get(0).getPM_Name().equals(ModelList.get(i).getPM_Name())) {
                                if (ModelList.get(i).isEnable()) {
                                    modelList.get(j).add(ModelList.get(i));
                                }
                            }
                        }
                    }
                }
                //剔除规格组中规格全部无货的选择列表
                for (int i = 0; i < modelList.size(); i++) {
                    boolean noRemove = false;
                    for (int j = 0; j < modelList.get(i).size(); j++) {
                        if (modelList.get(i).get(j).isEnable() && modelList.get(i).get(j).getPM_Type() != 0) {
                            noRemove = true;
                            modelList.get(i).get(j).setChecked(true);
                            break;
                        }
                    }
                    if (!noRemove) {
                        modelList.remove(i);
                        i--;
                    } else {
                        modelList.get(i).remove(0);
                    }
                }
                homeActivity.dialog.dismiss();
                //显示规格选择弹窗
                modelDialog = GoodsModelDialog.goodsModelDialog(getActivity(), modelList, listCopy, BasicEucalyptusPresnter.isZeroStock, new InterfaceBack() {
                    @Override
                    public void onResponse(Object st) {
                        ShopMsg bind = (ShopMsg) st;
                        bind.init();
                        addShopLeftList(bind, finalAddnum);
                    }
                });
            } else {
                // Without a spec list no dialog opens. A toast is shown and the spec list is
                // requested again.
                ToastUtils.showLong("没有获取到规格列表，请稍后再尝试");
                getProductModel();
            }

        }
    }

    final void initVIP(String vipMsg) {
        new ImpOnlyVipMsg().vipMsg(vipMsg, new InterfaceBack<VipInfoMsg>() {

            @Override
            public void onResponse(VipInfoMsg value) {
                // mVipMsg is overwritten even when the lookup returns null. Only a non-null member
                // is selected.
                mVipMsg = value;
                if (mVipMsg != null) {
                    selectedVIP(mVipMsg);
                }
            }
        });
    }

    /**
     * 初始化或清楚会员信息
     */
    @Override
    public void showOrHideVipInfo(VipInfoMsg vipInfoMsg) {
        mEtLoginAccount.setText("");
        if (jcxfListFragment != null) {
            jcxfListFragment.setVipMsg(vipInfoMsg);
        }
        mVipMsg = vipInfoMsg;
        if (mVipMsg != null) {
            ll_member_info.setVisibility(View.VISIBLE);
            Glide.with(getContext())
                    .load(ImgUrlTools.obtainUrl(NullUtils.noNullHandle(mVipMsg.getVIP_HeadImg()).toString()))
                    .placeholder(R.mipmap.member_head_nohead)
                    .transform(new CenterCrop(), new GlideTransform.GlideCornersTransform(getContext(), 4))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(iv_member_img);
            tv_member_name.setText(NullUtils.noNullHandle(mVipMsg.getVIP_Name()).toString());
            tv_member_level.setText(NullUtils.noNullHandle(mVipMsg.getVG_Name()).toString());
            // The card number is shown masked.
            tv_member_phone.setText(CommonUtils.getHidePhone(NullUtils.noNullHandle(mVipMsg.getVCH_Card()).toString()));
            tv_member_blance.setText(NullUtils.noNullHandle(mVipMsg.getMA_AvailableBalance()).toString());
            tv_member_integral.setText(NullUtils.noNullHandle(mVipMsg.getMA_AvailableIntegral()).toString());
        } else {
            ll_member_info.setVisibility(View.GONE);
        }
    }

    /**
     * This replaces the whole cart. Null leaves it empty.
     */
    final void initGetOrder(List<ShopMsg> getOrderLeft) {
        mShopLeftList.clear();
        if (getOrderLeft != null) {
            mShopLeftList.addAll(getOrderLeft);
        }
        updateBntGetOrder();
    }

    /**
     * Sticky events reach subscribers that register later. EventBus keeps only the last sticky
     * event of each class, though, so a late subscriber sees only the last row of each kind.
     */
    final void resetShopNum() {
        if (mShopLeftList != null && mShopLeftList.size() > 0) {
            for (int i = 0; i < mShopLeftList.size(); i++) {
                if (mShopLeftList.get(i).getJiciGoods() == 1) {
                    EventBusUpdateJCShopCount shopCount = new EventBusUpdateJCShopCount();
                    shopCount.setShopId(mShopLeftList.get(i).getGID());
                    shopCount.setShopCount(mShopLeftList.get(i).getNum());
                    EventBus.getDefault().postSticky(shopCount);
                } else {
                    EventBusUpdateShopCount shopCount = new EventBusUpdateShopCount();
                    shopCount.setShopId(mShopLeftList.get(i).getGID());
                    shopCount.setShopCount(mShopLeftList.get(i).getNum());
                    shopCount.setType(1);
                    EventBus.getDefault().postSticky(shopCount);
                }

            }
        }
    }
}
