package com.weldetix.ysp.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.blankj.utilcode.util.CacheDoubleUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.HyccShopLeftAdapter;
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

public class HYCCFragment extends BaseFragment {

    @BindView(R.id.tv_scale_weight_hycc)
    public TextView tv_scale_weight;

    @BindView(R.id.iv_member_img_hycc)
    public ShapedImageView iv_member_img;

    @BindView(R.id.tv_member_level_hycc)
    public TextView tv_member_level;

    @BindView(R.id.tv_member_name_hycc)
    public TextView tv_member_name;

    @BindView(R.id.ll_member_info_hycc)
    public LinearLayout ll_member_info;

    @BindView(R.id.tv_member_phone_hycc)
    public TextView tv_member_phone;

    @BindView(R.id.tv_member_blance_hycc)
    public TextView tv_member_blance;

    @BindView(R.id.tv_member_integral_hycc)
    public TextView tv_member_integral;

    public HyccShopLeftAdapter mShopLeftAdapter;

    //当前选中的用户信息
    public VipInfoMsg mVipMsg;

    private HyccGoodsListFragmentNew hyccListFragment;

    private ScalePresenter scalePresenter;

    /**
     * Index of the row last added or merged; it is only meaningful right after addShopLeftList.
     */
    private int leftpos = -1;  //选中的商品位置

    /**
     * 是否弹窗填写称重类型的商品
     * 手动称重弹窗
     */
    private WhetherToWeighNewDialog whetherToWeighNewDialog;

    private Dialog dialog;

    /**
     * 实体类商品型号
     */
    Dialog modelDialog;
    /**
     * 商品类型 多规格
     */
    private final List<List<GoodsModelBean>> modelList;
    /**
     * Flat property list; PM_Type 0 entries are category titles. It is regrouped into modelList.
     */
    private List<GoodsModelBean> ModelList;

    //收银页左边收银商品列表
    private final ArrayList<ShopMsg> mShopLeftList = new ArrayList<>();
    //套餐商品EM_GIDList属性
    private List<String> mTcGID;
    //套餐商品GOD_Proportion属性
    private List<String> mTcProportion;
    //套餐商品EM_NameList属性
    private String mEmNameList;
    //    用户输入条码
    @BindView(R.id.et_login_account_hycc)
    ClearEditText mEtLoginAccount;

    /**
     * Passed to the adapter on every add. A value of 2 fills in the expiry text.
     */
    private int mGoodsShopType; //点击的商品类型, 2 时展示有效期

    private final int i;

    private final ShopFagment mfg;

    /**
     * 收银商品添加
     * type:为true时不经过电子秤称重
     */
    public void addCashierList(ShopMsg shopMsg, boolean type) {
        mShopLeftAdapter.setType(mGoodsShopType);
        // A single cart row with an empty GID blocks any further additions.
        if (mShopLeftList.size() == 1 && TextUtils.isEmpty(mShopLeftList.get(0).getGID()))
            return;
        if (!mShopLeftList.isEmpty()) {
            // Count-based goods (JiciGoods 1) must be alone in the cart, so nothing else can be
            // added while one is present.
            for (ShopMsg msg : mShopLeftList) {
                if (msg.getJiciGoods() == 1) {
                    ToastUtils.showLong("计次消费不能和其它消费同时进行");
                    return;
                }
            }
        }
        // Goods whose GID starts with "NoCode" carry their own quantity; everything else starts at
        // 1.
        double addnum = 1;   //最终添加数量
        if (shopMsg.getGID().startsWith("NoCode")) {
            addnum = shopMsg.getNum();
        }

        // In zero-stock mode only ordinary goods are checked. Stock of 0 or less is refused. Stock
        // between 0 and 1, such as 0.4, caps the quantity at 0.4, even for NoCode goods.
        if (BasicEucalyptusPresnter.isZeroStock) {
            if (shopMsg.getPM_IsService() == 0) {   //仅普通商品判断数量
                if (shopMsg.getStock_Number() <= 0) {
                    ToastUtils.showLong("当前库存不足");
                    return;
                } else if (shopMsg.getStock_Number() < 1)
                    addnum = shopMsg.getStock_Number();
            }
        }
        if (mGoodsShopType == 2) {
            //展示有效期
            if (TextUtils.isEmpty(shopMsg.getPM_ExpiryTimeUnit())) {
                shopMsg.setCC_Time("");
            } else {
                // Without both a unit and a non-zero expire time, the expiry text is cleared.
                if (shopMsg.getPM_ExpireTime() == null || shopMsg.getPM_ExpireTime() == 0) {
                    shopMsg.setCC_Time("");
                } else {
                    // A unit of 年 counts in years and 月 in months. Any other unit goes to
                    // getFutureDate.
                    shopMsg.setCC_Time("年".equals(shopMsg.getPM_ExpiryTimeUnit())
                            ? DateTimeUtil.getFutureDateYear(shopMsg.getPM_ExpireTime()) : "月".equals(shopMsg.getPM_ExpiryTimeUnit()) ? DateTimeUtil.getFutureDateMonth(shopMsg.getPM_ExpireTime()) :
                            DateTimeUtil.getFutureDate(shopMsg.getPM_ExpireTime())); //过期时间
                }
            }

        }

        //符合条件的商品通过接入的电子秤进行称重
        boolean checkShowGoods = CommonUtils.checkWeightGood(shopMsg.getPM_Metering());
        // The scale is used only for ordinary weight-metered goods, when the sales setting is on
        // and the caller has not asked to skip weighing.
        if (GetPrintSet.SALES_IS_SHOW && checkShowGoods && !type && shopMsg.getPM_IsService() == 0) {
            // The flags are cached as the string "true"; a missing key counts as off. SHOWWEIGH
            // takes precedence over SHOWWEIGHCASHIER.
            boolean contains1 = TextUtils.equals("true", CacheDoubleUtils.getInstance().getString("SHOWWEIGH", "false"));
            boolean contains2 = TextUtils.equals("true", CacheDoubleUtils.getInstance().getString("SHOWWEIGHCASHIER", "false"));
            if (contains1 || contains2) {    //判断是否开启电子秤
                if (contains1) {
                    // The scale listener is released while the manual dialog is open and restarted
                    // in the callback.
                    if (scalePresenter != null) {
                        scalePresenter.onDestroy();
                    }
                    whetherToWeighNewDialog = new WhetherToWeighNewDialog(getActivity(), shopMsg, new InterfaceBack() {
                        @Override
                        public void onResponse(Object obj) {
                            if (MyApplication.IS_SUNMI_POS_DEVICE) {
                                initSunMiScales();
                            } else {
                                initScaleLister();
                            }
                            // Text that is empty or not a number adds nothing at all.
                            if (!TextUtils.isEmpty(obj.toString())) {
                                try {
                                    double number = new BigDecimal(obj.toString()).doubleValue();
                                    shopMsg.setNum(number);
                                    addShopLeftList(shopMsg, number);
                                }
                                catch(NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    );
                    whetherToWeighNewDialog.show();
                    whetherToWeighNewDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // On dismiss, only Sunmi devices restart the scale; other devices
                            // restart it only through the callback.
                            if (MyApplication.IS_SUNMI_POS_DEVICE)
                                initSunMiScales();
                        }
                    });
                } else {
                    // A reading that is empty, unparsable, or 0 and below falls back to addnum.
                    // Only a positive weight replaces the quantity.
                    if (!TextUtils.isEmpty(tv_scale_weight.getText().toString())) {
                        try {
                            double number = new BigDecimal(tv_scale_weight.getText().toString()).doubleValue();
                            if (Double.compare(number, Double.valueOf(0)) <= 0) {
                                addShopLeftList(shopMsg, addnum);
                            } else {
                                shopMsg.setNum(number);
                                addShopLeftList(shopMsg, number);
                            }
                        }
                        catch(NumberFormatException e) {
                            e.printStackTrace();
                            addShopLeftList(shopMsg, addnum);
                        }
                    } else {
                        addShopLeftList(shopMsg, addnum);
                    }
                }
            } else {
                ToastUtils.showLong("请开启电子秤");
            }
        } else {
            if (shopMsg.getPM_IsService() == 3) { //服务产品套餐信息
                if (GetPrintSet.HARDWARE_SETUP_IS_OPEN && shopMsg.getPM_WhetherToWeigh() == 1) {
                    // With the hardware setup open and weighing ticked, the goods' own quantity is
                    // used instead of addnum.
                    addShopLeftList(shopMsg, shopMsg.getNum()); //开启天平并且勾选称重时使用商品自身数量
                } else {
                    addShopLeftList(shopMsg, addnum);
                }
            } else if (Double.valueOf(shopMsg.getGroupCount()) != 1 && Double.valueOf(shopMsg.getGroupCount()) != 0) {   //判断是否是多规格商品
                homeActivity.dialog.show();
                String url = HttpAPI.HttpAPIOfficial.GROUPGOODS_LIST;
                RequestParams params = new RequestParams();
                params.put("GroupGID", shopMsg.getPM_GroupGID());//商品所属组ID值
                // A copy is needed because addnum may be reassigned above, and an anonymous class
                // can only capture effectively final locals.
                double finalAddnum = addnum;
                AsyncHttpUtils.postHttp(url, params, new CallBack() {
                    @Override
                    public void onResponse(BaseRes baseRes) {
                        homeActivity.dialog.dismiss();
                        List<ShopMsg> tempList = (List<ShopMsg>) baseRes.getData(new TypeToken<List<ShopMsg>>() {
                        }.getType());
                        showGoodsModelDialog(tempList, finalAddnum);
                    }
                });
            } else if (shopMsg.getPM_IsService() == 0) {   //单规格商品
                if (GetPrintSet.HARDWARE_SETUP_IS_OPEN && shopMsg.getPM_WhetherToWeigh() == 1) {
                    addShopLeftList(shopMsg, shopMsg.getNum());
                } else {
                    addShopLeftList(shopMsg, addnum);
                }
            } else {
                addShopLeftList(shopMsg, addnum);
            }
        }
    }

    /**
     * Adds a copy of the goods to the cart. A matching row has the same GID, is not a gift, is not
     * count-based and has a non-empty GID. If several rows match, the last one supplies count and
     * leftpos.
     */
    private void addShopLeftList(ShopMsg shopMsg, double number) {
        //复制一份商品, 不修改传入的对象
        ShopMsg msg = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(shopMsg), ShopMsg.class);
        boolean checkShowGoods = CommonUtils.checkWeightGood(msg.getPM_Metering());
        double count = 0;
        for (ShopMsg item : mShopLeftList) {
            // Every row visited is unchecked, so only the matched row, or the new row, ends up
            // checked.
            item.setCheck(false);   //初始化状态
            if (msg.getGID().equals(item.getGID()) && !item.isIsgive() && item.getJiciGoods() != 1 && !StringUtils.equals(item.getGID(), "")) { //赠送产品按新的一条处理 并且计次消费商品不累加
                if (GetPrintSet.SALES_IS_SHOW && checkShowGoods) {
                    // Weighed goods never merge. Breaking at the first match leaves count at 0, so
                    // a separate row is always created.
                    break;   //商品如果是需要称重的商品不累加
                }
                count = item.getNum();
                leftpos = mShopLeftList.indexOf(item);
                item.setCheck(true);
            }
        }

        if (GetPrintSet.SALES_IS_SHOW && checkShowGoods) {  //称重商品数量取称重值
            if (msg.getPM_IsService() == 0) {
                msg.setNum(number);
            } else {
                msg.setNum(count + number);
            }
        } else {
            msg.setNum(count + number);//数量
        }
        // A count of 0 means no merge. The new row goes to index 0, which is why leftpos becomes
        // 0.
        if (count == 0) {   //没有
            leftpos = 0;
            msg.setCheck(true);
            // A non-empty PC_ProductJson marks a combo. Malformed JSON leaves type 1 with no
            // sub-goods.
            if (!TextUtils.isEmpty(msg.getPC_ProductJson())) {
                msg.setType(1); //套餐商品
                try {
                    msg.setTcGoods(forJSONArray(new JSONArray(msg.getPC_ProductJson()), msg.getGID()));  //先获取json数组,再依次获取套餐内商品
                } catch(JSONException e) {
                    e.printStackTrace();
                }
            }
            //套餐商品添加员工EM_GIDList属性
            if (mTcGID != null)
                msg.setEM_GIDList(mTcGID);
            // Like EM_GIDList, these fields are set only on new rows; merged rows keep their own.
            if (mTcProportion != null)
                msg.setGOD_Proportion(mTcProportion);
            if (!TextUtils.isEmpty(mEmNameList))
                msg.setEM_NameList(mEmNameList);
            mShopLeftList.add(0, msg);//添加到商品汇总
        } else {
            // Merging only updates the existing row, and the copy is discarded. For example, an
            // existing 2 plus 1 gives 3.
            mShopLeftList.get(leftpos).setNum(CommonUtils.add(count, number));
        }
        // The unit price goes to the customer display over the serial port, except on Sunmi and
        // Landi devices.
        if (!MyApplication.IS_SUNMI_POS_DEVICE && !MyApplication.IS_LANDI_POS_DEVICE) { //不为商米设备型号和蓝迪设备型号时
            String priceString = String.valueOf(msg.getPM_UnitPrice());
            if (!TextUtils.isEmpty(priceString)) {
                if (mfg.mSerialPortManager != null) {
                    mfg.mSerialPortManager.sendBytes(PriceShowUtil.getShowByte(priceString, '1'));
                }
            }
        }

        // Totals are recalculated before the list is redrawn, then the scale-based calculation
        // runs.
        jisuanAllPrice();
        mShopLeftAdapter.notifyDataSetChanged();
        calculateByScale();
    }

    //通过json获取list在进行循环转化为ShopMsg不实现parcelable
    private List<ShopMsg> forJSONArray(JSONArray array, String gid) {
        List<ShopMsg> tempList = new ArrayList<>();
        if (array != null && array.length() > 0) {//通过json获取list在进行循环转化为ShopMsg不实现parcelable
            for (int i = 0; i < array.length(); i++) {
                try {
                    JSONObject obj = array.getJSONObject(i);
                    ShopMsg shop = new ShopMsg();
                    shop.setGID(obj.getString("GID"));              //商品GID
                    shop.setPM_Name(obj.getString("PM_Name"));              //商品名称
                    shop.setNum(obj.getDouble("PM_Number"));              //商品数量
                    shop.setPM_UnitPrice(obj.getDouble("PM_UnitPrice"));              //商品单价
                    shop.setAllprice(obj.getDouble("PM_Amount"));               //商品总价
                    shop.setPM_FixedIntegralValue(obj.getDouble("PM_FixedIntegralValue"));               //固定基本积分
                    shop.setPD_Discount(1);              // 默认折扣
                    shop.setType(2); // 商品类型
                    shop.setBelongCombo(gid);
                    tempList.add(shop);
                } catch(JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return tempList;
    }


    /**
     * 商品型号弹窗
     */
    private void showGoodsModelDialog(List<ShopMsg> tempList, double addnum) {
        // Nothing happens while a model dialog is already showing.
        if (modelDialog == null || !modelDialog.isShowing()) {
            if (ModelList != null) {
                //先置为全false
                for (int i = 0; i < ModelList.size(); i++) {
                    ModelList.get(i).setChecked(false);
                    ModelList.get(i).setEnable(false);
                }
                // PM_Modle holds values split on "|": "红|XL" enables both "红" and "XL".
                for (ShopMsg s : tempList) {
                    if (!TextUtils.isEmpty(s.getPM_Modle())) {
                        String[] s2 = s.getPM_Modle().split("\\|");
                        for (String ss : s2) {
                            for (GoodsModelBean b : ModelList) {
                                if (ss.equals(b.getPM_Properties())) {
                                    b.setEnable(true);
                                }
                            }
                        }
                    }
                }
                modelList.clear();//清空
                //分类别
                if (ModelList != null && ModelList.size() > 1) {
                    for (int i = 0; i < ModelList.size(); i++) {
                        if (ModelList.get(i).getPM_Type() == 0) {
                            List<GoodsModelBean> tempList1 = new ArrayList<>();
                            tempList1.add(ModelList.get(i));
                            modelList.add(tempList1);
                        }
                    }
                    for (int i = 0; i < ModelList.size(); i++) {
                        for (int j = 0; j < modelList.size(); j++) {
                            if (modelList.get(j).get(0).getPM_Name().equals(ModelList.get(i).getPM_Name())) { //判断属性得类别
                                if (ModelList.get(i).isEnable()) {
                                    modelList.get(j).add(ModelList.get(i));
                                }
                            }
                        }
                    }
                }
                for (int i = 0; i < modelList.size(); i++) {
                    boolean isContain = false;
                    for (int j = 0; j < modelList.get(i).size(); j++) {
                        // The first enabled non-title value is preselected. Groups without one are
                        // removed, with i-- keeping the index in step; the rest drop their title
                        // at index 0.
                        if (modelList.get(i).get(j).isEnable() && modelList.get(i).get(j).getPM_Type() != 0) {    //判断有enable为true的属性
                            modelList.get(i).get(j).setChecked(true);
                            isContain = true;
                            break;
                        }
                    }
                    if (!isContain) {
                        modelList.remove(i);
                        i--;
                    } else {
                        modelList.get(i).remove(0);//删除title
                    }
                }
                homeActivity.dialog.dismiss();
                modelDialog = GoodsModelDialog.goodsModelDialog(getActivity(), modelList, tempList, BasicEucalyptusPresnter.isZeroStock, new InterfaceBack() {
                    @Override
                    public void onResponse(Object code) {
                        ShopMsg shopMsg = (ShopMsg) code;
                        // The chosen spec is reset with init() and added using the caller's
                        // quantity.
                        shopMsg.init();
                        addShopLeftList(shopMsg, addnum);
                    }
                });
            } else {
                // With no property list loaded, nothing is added; the list is requested again for
                // a later attempt.
                ToastUtils.showLong("没有获取到规格列表，请稍后再尝试");
                getProductModel();
            }

        }
    }

    /**
     * 初始化会员信息
     **/
    final void initVIP(String obj) {
        // mVipMsg is replaced even by null, but selectedVIP runs only for a member.
        new ImpOnlyVipMsg().vipMsg(obj, new InterfaceBack<VipInfoMsg>() {
            @Override
            public void onResponse(VipInfoMsg obj) {
                mVipMsg = obj;
                if (mVipMsg != null)
                    selectedVIP(mVipMsg);
            }
        });
    }

    @Override
    public void showOrHideVipInfo(VipInfoMsg vipInfoMsg) {
        if (hyccListFragment != null) {
            hyccListFragment.updateMemberInfo(vipInfoMsg);
        }
        mVipMsg = vipInfoMsg;
        mEtLoginAccount.setText("");
        if (vipInfoMsg == null) {
            ll_member_info.setVisibility(View.GONE);
        } else {
            ll_member_info.setVisibility(View.VISIBLE);

            Glide.with(getContext())
                    .load(ImgUrlTools.obtainUrl(NullUtils.noNullHandle(vipInfoMsg.getVIP_HeadImg()).toString()))
                    .placeholder(R.mipmap.member_head_nohead)
                    .transform(new CenterCrop(), new GlideTransform.GlideCornersTransform(getContext(), 4F))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(iv_member_img);
            tv_member_name.setText(NullUtils.noNullHandle(vipInfoMsg.getVIP_Name()).toString());
            tv_member_level.setText(NullUtils.noNullHandle(vipInfoMsg.getVG_Name()).toString());
            // VCH_Card is shown masked through getHidePhone.
            tv_member_phone.setText(CommonUtils.getHidePhone(NullUtils.noNullHandle(vipInfoMsg.getVCH_Card()).toString()));
            tv_member_blance.setText(NullUtils.noNullHandle(Double.valueOf(vipInfoMsg.getMA_AvailableBalance())).toString());
            tv_member_integral.setText(NullUtils.noNullHandle(Double.valueOf(vipInfoMsg.getMA_AvailableIntegral())).toString());

        }
    }

    /**
     * Clearing first stops a retrieved order merging into the current cart. Null leaves the cart
     * empty.
     */
    final void initGetOrder(List<ShopMsg> shopData) {
        //取单 添加前先清除商品信息避免商品添加到原有商品数里
        mShopLeftList.clear();
        if (shopData != null) {
            mShopLeftList.addAll(shopData);
        }

    }

    /**
     * 重置商品列表
     * 按商品id和数量发送更新事件
     */
    final void resetShopNum() {
        if (mShopLeftList != null && mShopLeftList.size() > 0) {
            for (int i = 0; i < mShopLeftList.size(); i++) {
                if (mShopLeftList.get(i).getJiciGoods() == 1) {   //计次商品
                    EventBusUpdateJCShopCount eventBusUpdateJCShopCount = new EventBusUpdateJCShopCount();
                    eventBusUpdateJCShopCount.setShopId(mShopLeftList.get(i).getGID());
                    eventBusUpdateJCShopCount.setShopCount(mShopLeftList.get(i).getNum());
                    EventBus.getDefault().postSticky(eventBusUpdateJCShopCount);
                } else {
                    EventBusUpdateShopCount eventBusUpdateShopCount = new EventBusUpdateShopCount();
                    eventBusUpdateShopCount.setShopId(mShopLeftList.get(i).getGID());
                    eventBusUpdateShopCount.setShopCount(mShopLeftList.get(i).getNum());
                    eventBusUpdateShopCount.setType(1);
                    EventBus.getDefault().postSticky((Object) eventBusUpdateShopCount);
                }
            }
        }
    }
}
