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
import com.weldetix.ysp.adapter.JfdhShopLeftAdapter;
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
import com.weldetix.ysp.widget.views.ShapedImageView;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment holding a cart in mShopLeftList, a member panel and scale input. Goods enter through
 * addCashierList, which picks the quantity, and addShopLeftList, which merges or inserts the line.
 */
public class JfdhFragment extends BaseFragment {

    @BindView(R.id.ll_member_info_jfdh)
    public LinearLayout ll_member_info;
    @BindView(R.id.iv_member_img_jfdh)
    public ShapedImageView iv_member_img;
    @BindView(R.id.tv_member_name_jfdh)
    public TextView tv_member_name;
    @BindView(R.id.tv_member_level_jfdh)
    public TextView tv_member_level;
    @BindView(R.id.tv_member_phone_jfdh)
    public TextView tv_member_phone;

    @BindView(R.id.tv_member_blance_jfdh)
    public TextView tv_member_blance;

    @BindView(R.id.tv_member_integral_jfdh)
    public TextView tv_member_integral;

    @BindView(R.id.tv_scale_weight_jfdh)
    public TextView tv_scale_weight;

    public JfdhShopLeftAdapter mShopLeftAdapter;
    /**
     * Cart lines, newest first: new lines are always inserted at index 0.
     */
    private final ArrayList<ShopMsg> mShopLeftList = new ArrayList<>();

    /**
     * Index of the line last added or merged; -1 until the first add.
     */
    private int leftpos = -1;

    public VipInfoMsg mVipMsg;

    private WhetherToWeighNewDialog whetherToWeighNewDialog;

    private ScalePresenter scalePresenter;

    private final int i;
    private List<GoodsModelBean> ModelList;
    private final List<List<GoodsModelBean>> modelList;

    private double allDiscount;//商品整单折扣，-1代表没有改变过

    private int mGoodsShopType;

    private List<String> mTcProportion;
    private List<String> mTcGID;
    private String mEmNameList;

    private final ShopFagment mfg;


    /**
     * Decides how many units to add (1 by default, less when stock is short, or a scale weight)
     * and routes multi-spec goods through the spec dialog. Nothing is added when the cart is
     * blocked.
     */
    public void addCashierList(ShopMsg shopMsg, boolean isSao) {
        // 先根据购物车信息设置显示的Adapter
        mShopLeftAdapter.setType(mGoodsShopType);
        // 是否存在混合营业的判断
        if (mShopLeftList.size() == 1 && TextUtils.isEmpty(mShopLeftList.get(0).getGID())) {
            // A cart holding a single line with an empty GID accepts no further goods.
            return;
        } else {
            // Any line with getJiciGoods() == 1 blocks every further add, whatever is being added.
            if (mShopLeftList.size() > 0) {
                for (ShopMsg t : mShopLeftList) {
                    if (t.getJiciGoods() == 1) {
                        ToastUtils.showLong("计次消费不能和其它消费同时进行");
                        return;
                    }
                }
            }
        }
        // 非散点秤参数
        double addNum = 1;

        // 零库存商品不允许超额添加
        if (BasicEucalyptusPresnter.isZeroStock && shopMsg.getPM_IsService() == 0) {
            // With the zero-stock rule on, only non-service goods are checked. A stock of 0.5
            // turns the default 1 into 0.5, and a stock of 0 or less refuses the add.
            if (shopMsg.getStock_Number() <= 0) {
                ToastUtils.showLong("当前库存不足");
                return;
            } else {
                if (shopMsg.getStock_Number() < addNum) {
                    addNum = shopMsg.getStock_Number();
                }
            }
        }

        // 对于特殊的次卡商品（有效期类型），根据有效期重新设置商品时间
        if (mGoodsShopType == 2) {
            if (TextUtils.isEmpty(shopMsg.getPM_ExpiryTimeUnit())) {
                shopMsg.setCC_Time("");
            } else {
                // A null or 0 term leaves CC_Time empty even when a unit is set. Any unit other
                // than 年 or 月 goes to getFutureDate.
                if (shopMsg.getPM_ExpireTime() != null && shopMsg.getPM_ExpireTime() != 0) {
                    if ("年".equals(shopMsg.getPM_ExpiryTimeUnit())) {
                        shopMsg.setCC_Time(DateTimeUtil.getFutureDateYear(shopMsg.getPM_ExpireTime()));
                    } else if ("月".equals(shopMsg.getPM_ExpiryTimeUnit())) {
                        shopMsg.setCC_Time(DateTimeUtil.getFutureDateMonth(shopMsg.getPM_ExpireTime()));
                    } else {
                        shopMsg.setCC_Time(DateTimeUtil.getFutureDate(shopMsg.getPM_ExpireTime()));
                    }
                } else {
                    shopMsg.setCC_Time("");
                }
            }
        }

        boolean isLoat = CommonUtils.checkWeightGood(shopMsg.getPM_Metering());

        // 添加商品和称量商品的处理 电子称
        if (GetPrintSet.SALES_IS_SHOW && isLoat && !isSao && shopMsg.getPM_IsService() == 0) {//是否使用电子秤
            // Both switches are cached as the strings "true" or "false" and read as off when
            // absent. The dialog switch is checked first.
            boolean isSaoMa = TextUtils.equals("true", CacheDoubleUtils.getInstance().getString("SHOWWEIGH", "false"));
            boolean isHANDSaoMa = TextUtils.equals("true", CacheDoubleUtils.getInstance().getString("SHOWWEIGHCASHIER", "false"));
            if (isSaoMa) {
                // The running scale presenter is torn down before the dialog opens. The scale is
                // started again when the dialog answers.
                if (scalePresenter != null) {
                    scalePresenter.onDestroy();
                }
                whetherToWeighNewDialog = new WhetherToWeighNewDialog(getActivity(), shopMsg, new InterfaceBack() {
                    @Override
                    public void onResponse(Object time) {
                        if (MyApplication.IS_SUNMI_POS_DEVICE) {
                            initSunMiScales();
                        } else {
                            initScaleLister();
                        }
                        // The answer is parsed as a decimal. An empty or non-numeric answer adds
                        // nothing.
                        if (!TextUtils.isEmpty(time.toString())) {
                            try {
                                double addNum = new BigDecimal(time.toString()).doubleValue();
                                shopMsg.setNum(addNum);
                                addShopLeftList(shopMsg, addNum);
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
                        // On dismissal only Sunmi devices restart the scale. Other devices restart
                        // it only in onResponse above.
                        if (MyApplication.IS_SUNMI_POS_DEVICE) {
                            initSunMiScales();
                        }
                    }
                });
            } else {
                if (isHANDSaoMa) {
                    // Uses the weight currently shown. If it is empty, unparsable, or 0 or less,
                    // the default quantity is added instead; "0.35" adds 0.35.
                    if (!TextUtils.isEmpty(tv_scale_weight.getText().toString())) {
                        try {
                            BigDecimal num = new BigDecimal(tv_scale_weight.getText().toString());
                            double first = num.doubleValue();
                            if (Double.compare(first, 0d) <= 0) {
                                addShopLeftList(shopMsg, addNum);
                            } else {
                                shopMsg.setNum(first);
                                addShopLeftList(shopMsg, first);
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            addShopLeftList(shopMsg, addNum);
                        }
                    } else {
                        addShopLeftList(shopMsg, addNum);
                    }
                } else {
                    // With neither scale switch on, weighed goods are not added at all.
                    ToastUtils.showLong("请开启电子秤");
                }
            }

        } else {
            // Reads as: service type is not 3, and either it is a service, or the group count is
            // neither 0 nor 1.
            if (shopMsg.getPM_IsService() != 3 && (shopMsg.getPM_IsService() != 0 || ((Double.valueOf(shopMsg.getGroupCount()).doubleValue() != 1)) && (Double.valueOf(shopMsg.getGroupCount()).doubleValue() != 0))) {
                // A group count other than 0 or 1 means the goods come in specs. The group's goods
                // are fetched and the spec dialog picks one of them.
                if ((Double.valueOf(shopMsg.getGroupCount()).doubleValue() != 1) && (Double.valueOf(shopMsg.getGroupCount()).doubleValue() != 0)) {
                    homeActivity.dialog.show();
                    String url = HttpAPI.HttpAPIOfficial.GROUPGOODS_LIST;
                    RequestParams params = new RequestParams();
                    params.put("GroupGID", shopMsg.getPM_GroupGID());
                    // addNum is reassigned above, so the callback needs this effectively final
                    // copy.
                    double finalAddNum = addNum;
                    AsyncHttpUtils.postHttp(url, params, new CallBack() {
                        @Override
                        public void onResponse(BaseRes res) {
                            homeActivity.dialog.dismiss();
                            final List<ShopMsg> tList = res.getData(new TypeToken<List<ShopMsg>>() {
                            }.getType());
                            showGoodsModelDialog(tList, finalAddNum);
                        }
                    });
                } else {
                    // Goods flagged for weighing while hardware setup is on add the quantity
                    // already stored on the goods, not the default.
                    if (GetPrintSet.HARDWARE_SETUP_IS_OPEN && shopMsg.getPM_WhetherToWeigh() == 1 && shopMsg.getPM_IsService() == 0) {
                        addShopLeftList(shopMsg, shopMsg.getNum());
                    } else {
                        addShopLeftList(shopMsg, addNum);
                    }
                }
            } else {
                if (GetPrintSet.HARDWARE_SETUP_IS_OPEN && shopMsg.getPM_WhetherToWeigh() == 1) {
                    addShopLeftList(shopMsg, shopMsg.getNum());
                } else {
                    addShopLeftList(shopMsg, addNum);
                }
            }
        }
    }

    /**
     * Merges addNum into an existing line or inserts a new one, then sends the unit price to the
     * serial display and refreshes totals. The Gson round trip copies shopMsg, so cart lines never
     * share state with the caller's object.
     */
    private void addShopLeftList(ShopMsg shopMsg, double addNum) {

        ShopMsg shopMsg1 = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(shopMsg), ShopMsg.class);
        double thisNum = 0;
        //称重商品item开关
        boolean isLoat = CommonUtils.checkWeightGood(shopMsg1.getPM_Metering());

        //拿到当前选择的商品，将其余商品的状态false
        for (ShopMsg cashier : mShopLeftList) {
            cashier.setCheck(false);
            //如果当前选择的商品已经存在,取出原数量,并且不为赠送
            if (shopMsg1.getGID().equals(cashier.getGID()) && !cashier.isIsgive() && cashier.getPM_IsService() != 1 && cashier.getJiciGoods() != 1) {

                // Weighed goods on the scale never merge. The break also leaves the check state of
                // any later lines untouched.
                if (GetPrintSet.SALES_IS_SHOW && isLoat) {
                    break;
                }
                thisNum = cashier.getNum();
                // If several lines match, the last one becomes the selected line.
                leftpos = mShopLeftList.indexOf(cashier);
                cashier.setCheck(true);
            }
        }

        //修改商品数量  是称重类商品并且是散点秤，商品数量重置
        if (GetPrintSet.SALES_IS_SHOW && isLoat && shopMsg1.getPM_IsService() == 0) {
            shopMsg1.setNum(addNum);
        } else {
            shopMsg1.setNum(thisNum + addNum);
        }
        //左侧列表,没有当前选择商品，直接添加,有则修改之前左侧列表的 数量
        if (thisNum == 0) {
            leftpos = 0;
            shopMsg1.setCheck(true);
            //如果添加的商品 PC_ProductJson 字段不为空，说明是套餐的,构成套餐的商品放在 TcGoods 中
            if (!TextUtils.isEmpty(shopMsg1.getPC_ProductJson())) {

                shopMsg1.setType(1);
                List<ShopMsg> tcGoods = new ArrayList<>();

                try {
                    JSONArray products = new JSONArray(shopMsg1.getPC_ProductJson());
                    // If PC_ProductJson does not parse, the line keeps type 1 but gets no package
                    // contents.
                    shopMsg1.setTcGoods(forJSONArray(products, shopMsg1.getGID()));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            //订单折扣
            if (allDiscount != -1) {
                shopMsg1.setPD_Discount(allDiscount);
                shopMsg1.setIschanged(true);
            }
            // 赋值
            if (mTcGID != null) {
                shopMsg1.setEM_GIDList(mTcGID);
            }
            if (mTcProportion != null) {
                shopMsg1.setGOD_Proportion(mTcProportion);
            }

            if (!TextUtils.isEmpty(mEmNameList)) {
                shopMsg1.setEM_NameList(mEmNameList);
            }
            mShopLeftList.add(0, shopMsg1);
            updateBntGetOrder();
        } else {
            // Only the existing line's quantity changes here; the copy is used only for the price
            // sent below.
            mShopLeftList.get(leftpos).setNum(CommonUtils.add(thisNum, addNum));
        }

        // 非商米、非联迪设备通过串口发送商品单价，串口不可用时直接结束
        if (!MyApplication.IS_SUNMI_POS_DEVICE && !MyApplication.IS_LANDI_POS_DEVICE) {
            String PM_UnitPrice = String.valueOf(shopMsg1.getPM_UnitPrice());
            // Returning here also skips the totals and list refresh below.
            if (TextUtils.isEmpty(PM_UnitPrice) || mfg.mSerialPortManager == null) {
                return;
            }
            mfg.mSerialPortManager.sendBytes(PriceShowUtil.getShowByte(PM_UnitPrice, '1'));
        }
        // 刷新UI
        jisuanAllPrice();
        mShopLeftAdapter.notifyDataSetChanged();

        calculateByScale();

    }

    /**
     * Turns each package product into a child line of type 2 with discount 1.0, linked to the
     * package GID. An element missing any key is skipped and the rest are still read. A null or
     * empty array gives an empty list.
     */
    private List<ShopMsg> forJSONArray(JSONArray products, String gid) {
        List<ShopMsg> thisTmp = new ArrayList<>();

        if (products != null && products.length() > 0) {
            for (int j = 0; j < products.length(); j++) {
                try {
                    JSONObject obj = products.getJSONObject(j);
                    //构成该套餐的商品基础信息
                    ShopMsg goodsMsg = new ShopMsg();
                    goodsMsg.setGID(obj.getString("GID"));
                    goodsMsg.setPM_Name(obj.getString("PM_Name"));
                    goodsMsg.setNum(obj.getDouble("PM_Number"));
                    goodsMsg.setPM_UnitPrice(obj.getDouble("PM_UnitPrice"));
                    goodsMsg.setAllprice(obj.getDouble("PM_Amount"));
                    goodsMsg.setPM_FixedIntegralValue(obj.getDouble("PM_FixedIntegralValue"));
                    goodsMsg.setPD_Discount(1.0);
                    goodsMsg.setType(2);
                    goodsMsg.setBelongCombo(gid);
                    thisTmp.add(goodsMsg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return thisTmp;
    }

    Dialog modelDialog;

    /**
     * Does nothing while the dialog is already open. Without a spec list it asks for one and shows
     * nothing.
     */
    private void showGoodsModelDialog(final List<ShopMsg> tList, double addNum) {
        if (modelDialog != null && modelDialog.isShowing()) {

        } else {
            if (ModelList != null) {
                //1.拿到当前商品全部属性，把各属性的enable状态默认不可用
                for (int g = 0; g < ModelList.size(); g++) {
                    ModelList.get(g).setChecked(false);
                    ModelList.get(g).setEnable(false);
                }
                //2.拿到当前商品，配置需要被激活的属性
                for (ShopMsg goods : tList) {
                    if (!TextUtils.isEmpty(goods.getPM_Modle())) {
                        // PM_Modle holds values separated by "|"; "红|XL" enables both "红" and
                        // "XL".
                        String models[] = goods.getPM_Modle().split("\\|");
                        for (String model : models) {
                            for (GoodsModelBean modelBean : ModelList) {
                                //把对应的规则属性激活
                                if (model.equals(modelBean.getPM_Properties())) {
                                    modelBean.setEnable(true);
                                }
                            }
                        }
                    }
                }

                modelList.clear();
                /*
                 * 首先需要分类，将不同的分属到不同的集合
                 * 譬如颜色 尺码
                 */
                if (ModelList != null && ModelList.size() > 1) {
                    for (int s = 0; s < ModelList.size(); s++) {
                        if (ModelList.get(s).getPM_Type() == 0) {
                            List<GoodsModelBean> tt = new ArrayList<>();
                            tt.add(ModelList.get(s));
                            modelList.add(tt);
                        }
                    }
                    //数据单独分类
                    for (int y = 0; y < ModelList.size(); y++) {
                        for (int o = 0; o < modelList.size(); o++) {
                            if (modelList.get(o).get(0).getPM_Name().equals(ModelList.get(y).getPM_Name()) && ModelList.get(y).isEnable()) {
                                modelList.get(o).add(ModelList.get(y));
                            }
                        }
                    }
                }

                //移除没有关联商品的属性
                for (int d = 0; d < modelList.size(); d++) {
                    boolean isHave = false;
                    for (int i = 0; i < modelList.get(d).size(); i++) {
                        //有可用
                        if (modelList.get(d).get(i).isEnable() && (modelList.get(d).get(i).getPM_Type() != 0)) {//使用中并且不是标题
                            modelList.get(d).get(i).setChecked(true);
                            isHave = true;
                            break;
                        }
                    }
                    if (!isHave) {
                        modelList.remove(d);
                        d--;
                    } else {
                        modelList.get(d).remove(0);
                    }
                }
                // Closes the loading dialog opened before the group request.
                homeActivity.dialog.dismiss();
                modelDialog = GoodsModelDialog.goodsModelDialog(getActivity(), modelList, tList, BasicEucalyptusPresnter.isZeroStock, new InterfaceBack() {
                    @Override
                    public void onResponse(Object o) {
                        // The dialog returns the chosen goods; init() runs before it is added with
                        // the original quantity.
                        ShopMsg tm = (ShopMsg) o;
                        tm.init();
                        addShopLeftList(tm, addNum);
                    }


                });
            } else {
                ToastUtils.showLong("没有获取到规格列表，请稍后再尝试");
                getProductModel();
            }
        }
    }

    /**
     * A null lookup result clears mVipMsg without calling selectedVIP.
     */
    final void initVIP(String vipCard) {
        new ImpOnlyVipMsg().vipMsg(vipCard, new InterfaceBack<VipInfoMsg>() {
            @Override
            public void onResponse(VipInfoMsg obj) {
                mVipMsg = obj;
                if (mVipMsg != null) {
                    selectedVIP(mVipMsg);
                }
            }
        });
    }

    // 显示会员信息
    @Override
    public void showOrHideVipInfo(VipInfoMsg vipInfoMsg) {
        // A null member hides the panel. The null-safe reads keep missing fields from failing the
        // display.
        mVipMsg = vipInfoMsg;
        if (mVipMsg != null) {
            ll_member_info.setVisibility(View.VISIBLE);
            Glide.with(getContext())
                    .load(ImgUrlTools.obtainUrl(NullUtils.noNullHandle(mVipMsg.getVIP_HeadImg()).toString()))
                    .placeholder(R.mipmap.member_head_nohead)
                    .transform(new CenterCrop(), new GlideTransform.GlideCornersTransform(getContext(), 4)).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(iv_member_img);
            tv_member_name.setText(NullUtils.noNullHandle(mVipMsg.getVIP_Name()).toString());
            tv_member_level.setText(NullUtils.noNullHandle(mVipMsg.getVG_Name()).toString());
            // The phone view shows the masked card number.
            tv_member_phone.setText(CommonUtils.getHidePhone(NullUtils.noNullHandle(mVipMsg.getVCH_Card()).toString()));
            tv_member_blance.setText(NullUtils.noNullHandle(mVipMsg.getMA_AvailableBalance()).toString());
            tv_member_integral.setText(NullUtils.noNullHandle(mVipMsg.getMA_AvailableIntegral()).toString());
        } else {
            ll_member_info.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the whole cart; a null list leaves it empty.
     */
    final void initGetOrder(List<ShopMsg> cashierList) {
        mShopLeftList.clear();
        if (cashierList != null) {
            mShopLeftList.addAll(cashierList);
        }
        updateBntGetOrder();
    }

    /**
     * Posts each line's count as a sticky event: counted-use lines as the JC event, others as type
     * 1. A sticky event keeps only the last one per class, so late subscribers see only the last
     * line posted.
     */
    final void resetShopNum() {
        if (mShopLeftList != null && mShopLeftList.size() > 0) {
            for (int i = 0; i < mShopLeftList.size(); i++) {
                if (mShopLeftList.get(i).getJiciGoods() == 1) {
                    EventBusUpdateJCShopCount jc = new EventBusUpdateJCShopCount();
                    jc.setShopId(mShopLeftList.get(i).getGID());
                    jc.setShopCount(mShopLeftList.get(i).getNum());
                    EventBus.getDefault().postSticky(jc);
                } else {
                    EventBusUpdateShopCount t = new EventBusUpdateShopCount();
                    t.setShopId(mShopLeftList.get(i).getGID());
                    t.setShopCount(mShopLeftList.get(i).getNum());
                    t.setType(1);
                    EventBus.getDefault().postSticky(t);
                }
            }
        }
    }


}
