package com.weldetix.ysp.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.kongqw.serialportlibrary.SerialPortManager;
import com.loopj.android.http.RequestParams;
import com.smartpos.dualscreen.DualScreen;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.RoomAddGoodsLeftAdapter;
import com.weldetix.ysp.bean.GoodsModelBean;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.model.BasicEucalyptusPresnter;
import com.weldetix.ysp.printutil.GetPrintSet;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.Decima2KeeplUtil;
import com.weldetix.ysp.tools.GsonUtils;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.tools.PreferenceHelper;
import com.weldetix.ysp.tools.StringUtil;
import com.weldetix.ysp.ui.Presentation.GuestShowPresentation;
import com.weldetix.ysp.widget.dialog.GoodsModelDialog;
import com.weldetix.ysp.widget.dialog.WhetherToWeighDialog;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe:房台的购物车页面
 */
public class ChessCardFragment extends BaseFragment {

    @BindView(R.id.tv_heji)
    TextView mTvHeji;
    @BindView(R.id.tv_heji_unit)
    TextView tvHejiUnit;
    @BindView(R.id.tv_num_total)
    TextView tvNumTotal;
    private final ArrayList<ShopMsg> mShopLeftList = new ArrayList<>();
    private int leftpos = -1;

    public RoomAddGoodsLeftAdapter mShopLeftAdapter;
    private double mPoint;
    private String allmoney;
    private String totalMoney;

    private VipInfoMsg mVipMsg;

    public Dialog dialog;
    private WhetherToWeighDialog weighDialog;

    private DualScreen mDualScreen;

    /**
     * 获取之后的商品或服务列表
     *
     * @param shopMsg 要添加的商品或者服务的实体
     * @param isvips  为true时不弹出称重框
     */
    public void addLeftList(ShopMsg shopMsg, boolean isvips) {
        mShopLeftAdapter.setType(0);

        // A cart holding one line with an empty GID takes no new items; the call does nothing.
        if (mShopLeftList.size() == 1 && TextUtils.isEmpty(mShopLeftList.get(0).getGID())) {

        } else {
            //计次消费如果已选有其它商品或服务，无法添加问题
            if (mShopLeftList.size() > 0) {
                // Any counted-use line already in the cart blocks every further add, whatever is
                // being added.
                for (ShopMsg code : mShopLeftList) {
                    if (code.getJiciGoods() == 1) {
                        ToastUtils.showLong("计次消费不能和其它消费同时进行");
                        return;
                    }
                }
            }
            double addnum = 1d;
            //如果商品为零是否可销售为 不可销售，那么只能在库存范围之内购买
            if (BasicEucalyptusPresnter.isZeroStock && shopMsg.getPM_IsService() == 0) {
                // This applies only when zero-stock selling is off and the item is a product.
                // Stock at or below 0 is refused. Stock between 0 and 1 adds only what is left, so
                // 0.4 in stock adds 0.4 instead of 1.
                if (shopMsg.getStock_Number() <= 0) {
                    ToastUtils.showLong("当前库存不足");
                    return;
                } else if (shopMsg.getStock_Number() < 1) {
                    addnum = shopMsg.getStock_Number();
                }
            }
            //如果打开了小票秤，且商品开了称重选项，则显示称重框。服务不能称重
            if (GetPrintSet.HARDWARE_SETUP_IS_OPEN && shopMsg.getPM_WhetherToWeigh() == 1 && !isvips && shopMsg.getPM_IsService() == 0) {

                if (MyApplication.IS_ROCK_POS_DEVICE) {
                    // On this device the scale is read from serial port /dev/ttyS3 at 9600 baud,
                    // and the open port is handed to the weighing dialog.
                    SerialPortManager serialPortManager = new SerialPortManager();
                    serialPortManager.openSerialPort(new File("/dev/ttyS3"), 9600);
                    weighDialog = new WhetherToWeighDialog(getActivity(), shopMsg, serialPortManager, new InterfaceBack() {
                        @Override
                        public void onResponse(Object response) {
                            // An empty reading is ignored. A non-numeric reading is caught and
                            // nothing is added. A valid reading also overwrites the quantity on
                            // the caller's shopMsg.
                            if (!TextUtils.isEmpty(response.toString())) {
                                BigDecimal mibigdecimal = null;
                                try {
                                    mibigdecimal = new BigDecimal(response.toString());
                                    double sb = mibigdecimal.doubleValue();
                                    shopMsg.setNum(sb);
                                    addShopLeftList(shopMsg,sb);

                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    });

                } else {
                    weighDialog = new WhetherToWeighDialog(getActivity(), shopMsg, new InterfaceBack() {

                        @Override
                        public void onResponse(Object response) {
                            if (!TextUtils.isEmpty(response.toString())) {
                                BigDecimal mibigdecimal = null;
                                try {
                                    mibigdecimal = new BigDecimal(response.toString());
                                    double sb = mibigdecimal.doubleValue();
                                    shopMsg.setNum(sb);
                                    addShopLeftList(shopMsg,sb);

                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    });
                }

                weighDialog.show();
            } else {//不需要称重
                //服务项目直接加入列表
                if (shopMsg.getPM_IsService() == 3 || (shopMsg.getPM_IsService() == 0 &&
                        ((Double.valueOf(shopMsg.getGroupCount()).doubleValue()) == 1 ||
                                (Double.valueOf(shopMsg.getGroupCount()).doubleValue()) == 0))) {
                    // Weighed products skip the dialog here only when isvips is true, and then use
                    // the quantity already set on shopMsg instead of addnum.
                    if (GetPrintSet.HARDWARE_SETUP_IS_OPEN && shopMsg.getPM_WhetherToWeigh() == 1) {
                        addShopLeftList(shopMsg,shopMsg.getNum());
                    } else {
                        addShopLeftList(shopMsg,addnum);
                    }
                } else {
                    //组合商品
                    if ((Double.valueOf(shopMsg.getGroupCount()).doubleValue()) != 1 &&
                            (Double.valueOf(shopMsg.getGroupCount()).doubleValue()) != 0) {
                        // A group count other than 0 or 1 means the item has specs. The loading
                        // dialog opened here is dismissed when the spec list returns.
                        dialog.show();
                        String url = HttpAPI.HttpAPIOfficial.GROUPGOODS_LIST;
                        RequestParams requestsPrice = new RequestParams();
                        requestsPrice.put("GroupGID", shopMsg.getPM_GroupGID());
                        // addnum is reassigned above, so a final copy is needed for the callback.
                        double finalAddnum = addnum;
                        AsyncHttpUtils.postHttp(url, requestsPrice, new CallBack() {
                            @Override
                            public void onResponse(BaseRes response) {
                                dialog.dismiss();
                                List<ShopMsg> shopMsgList = (List<ShopMsg>) response.getData(new TypeToken<List<ShopMsg>>() {
                                }.getType());
                                showGoodsModelDialog(shopMsgList, finalAddnum);
                            }
                        });
                    } else {
                        //打开小票秤称重的商品直接加入
                        if (GetPrintSet.HARDWARE_SETUP_IS_OPEN && shopMsg.getPM_WhetherToWeigh() == 1 && shopMsg.getPM_IsService() == 0) {
                            addShopLeftList(shopMsg,shopMsg.getNum());
                        } else {
                            addShopLeftList(shopMsg,addnum);
                        }
                    }
                }
            }
        }

    }

    private void addShopLeftList(ShopMsg shop,double num) {
        // The Gson round trip builds a separate object, so the cart line shares no state with the
        // ShopMsg passed in.
        ShopMsg data = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(shop), ShopMsg.class);
        double leftNumber = 0;
        // Every line is unchecked and only the matching one is checked again. A line matches on
        // the same GID when it is not a gift, not PM_IsService 1 and not a counted-use item. If
        // several match, the last one sets leftpos and leftNumber.
        for (ShopMsg code : mShopLeftList) {
            code.setCheck(false);
            if (data.getGID().equals(code.getGID()) && !code.isIsgive() && code.getPM_IsService() != 1 && code.getJiciGoods() != 1) {
                //如果已有该商品则累加数量
                leftNumber = code.getNum();
                leftpos = mShopLeftList.indexOf(code);
                code.setCheck(true);
            }
        }
        //如果打开了小票秤，且商品开了称重选项则数量为小票秤传的
        if (data.getPM_WhetherToWeigh() == 1 && data.getPM_IsService() == 0) {
            data.setNum(num);
        } else {
            data.setNum(leftNumber + num);
        }

        // A leftNumber of 0 means no match. This includes a matching line whose quantity is 0,
        // which gets a new line instead of an update.
        if (leftNumber == 0) {
            //不存在则加入一条数据
            data.setCheck(true);
            // Package items carry their contents as JSON, which become child lines. Malformed JSON
            // leaves the package without children but still adds it.
            if (!TextUtils.isEmpty(data.getPC_ProductJson())) {
                data.setType(1);
                List<ShopMsg> data1 = new ArrayList<>();
                try {
                    JSONArray jsonArray = new JSONArray(data.getPC_ProductJson());
                    data1 = forJSONArray(jsonArray, data.getGID());
                    data.setTcGoods(data1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // New lines go to the top of the cart.
            mShopLeftList.add(0, data);
        } else {
            //存在则数量变动
            mShopLeftList.get(leftpos).setNum(CommonUtils.add(leftNumber, num));
        }
        jisuanAllPrice(true);
        mShopLeftAdapter.notifyDataSetChanged();
    }

    private List<ShopMsg> forJSONArray(JSONArray jsonArray, String gid) {
        List<ShopMsg> list = new ArrayList<>();
        // A null or empty array gives an empty list. A malformed element is skipped while the rest
        // are kept.
        if (jsonArray == null || jsonArray.length() <= 0) {
            return list;
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                ShopMsg shop = new ShopMsg();
                shop.setGID(jsonObject.getString("GID"));
                shop.setPM_Name(jsonObject.getString("PM_Name"));
                shop.setNum(jsonObject.getDouble("PM_Number"));
                shop.setPM_UnitPrice(jsonObject.getDouble("PM_UnitPrice"));
                shop.setAllprice(jsonObject.getDouble("PM_Amount"));
                shop.setPM_FixedIntegralValue(jsonObject.getDouble("PM_FixedIntegralValue"));
                // Child lines are marked type 2, carry no discount and point back to the package
                // through BelongCombo.
                shop.setPD_Discount(1.0);
                shop.setType(2);
                shop.setBelongCombo(gid);
                list.add(shop);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    private List<GoodsModelBean> ModelList;
    private final List<List<GoodsModelBean>> modelList = new ArrayList<>();

    Dialog modelDialog;

    /**
     * 添加购物车之前先操作规格列表选择
     *
     * @param shopMsg
     */
    private void showGoodsModelDialog(final List<ShopMsg> shopMsg, double addnum) {
        // This stops a second spec dialog from opening while one is showing.
        if (modelDialog != null && modelDialog.isShowing()) {
            return;
        }
        // With no spec list loaded yet, nothing is shown; the user is told and the list is
        // requested again.
        if (ModelList != null) {
            // All values are reset, then re-enabled only if some spec string names them. For
            // example, "Red|L" enables the values whose PM_Properties is "Red" or "L".
            for (int i = 0; i < ModelList.size(); i++) {
                ModelList.get(i).setChecked(false);
                ModelList.get(i).setEnable(false);
            }
            for (ShopMsg msg : shopMsg) {
                if (!TextUtils.isEmpty(msg.getPM_Modle())) {
                    String[] split = msg.getPM_Modle().split("\\|");
                    for (String s : split) {
                        for (GoodsModelBean bean : ModelList) {
                            if (s.equals(bean.getPM_Properties())) {
                                bean.setEnable(true);
                            }
                        }
                    }
                }
            }
            modelList.clear();
            // Values of PM_Type 0 head each group. Enabled values with the same PM_Name are added
            // after their header. Grouping needs more than one entry.
            if (ModelList != null && ModelList.size() > 1) {
                for (int i = 0; i < ModelList.size(); i++) {
                    if (ModelList.get(i).getPM_Type() == 0) {
                        List<GoodsModelBean> beans = new ArrayList<>();
                        beans.add(ModelList.get(i));
                        modelList.add(beans);
                    }
                }
                for (int i = 0; i < ModelList.size(); i++) {
                    for (int j = 0; j < modelList.size(); j++) {
                        if (modelList.get(j).get(0).getPM_Name().equals(ModelList.get(i).getPM_Name()) && ModelList.get(i).isEnable()) {
                            modelList.get(j).add(ModelList.get(i));
                        }
                    }
                }
            }
            // Each group preselects its first enabled non-header value. A group with none is
            // dropped, and i is stepped back so the next group is not skipped after the removal.
            // Otherwise the header at index 0 is removed, leaving only selectable values.
            for (int i = 0; i < modelList.size(); i++) {
                boolean isSelect = false;
                for (int j = 0; j < modelList.get(i).size(); j++) {
                    if (modelList.get(i).get(j).isEnable() && modelList.get(i).get(j).getPM_Type() != 0) {
                        isSelect = true;
                        modelList.get(i).get(j).setChecked(true);
                        break;
                    }
                }
                if (!isSelect) {
                    modelList.remove(i);
                    i--;
                } else {
                    modelList.get(i).remove(0);
                }
            }
            dialog.dismiss();
            modelDialog = GoodsModelDialog.goodsModelDialog(getActivity(), modelList, shopMsg, BasicEucalyptusPresnter.isZeroStock, new InterfaceBack() {
                @Override
                public void onResponse(Object response) {
                    ShopMsg goodsMsg = (ShopMsg) response;
                    goodsMsg.init();
                    addShopLeftList(goodsMsg,addnum);
                }
            });
        } else {
            ToastUtils.showLong("没有获取到规格列表，请稍后再尝试");
            getProductModel();
        }
    }

    /**
     * 计算总价等
     **/
    public void jisuanAllPrice(boolean mIsCount) {
        double allPrice = 0;
        double intergPrice = 0;
        double calculatePriceSplit = 0;
        double weighNum = 0;
        for (ShopMsg shop : mShopLeftList) {
            // Points are only recalculated when a member is attached; otherwise each item keeps
            // its previous EachPoint.
            if (mVipMsg != null) {
                if (shop.getPM_IsPoint() == 0 || shop.getPM_IsPoint() == 3) {
                    shop.setEachPoint(0);
                } else if (shop.getPM_IsPoint() == 2) {
                    shop.setEachPoint(shop.getPM_FixedIntegralValue());
                } else if (shop.getPM_IsPoint() == 1) {
                    if (mVipMsg.getVG_IsIntegral() == 0) {
                        shop.setEachPoint(0);
                    } else if (mVipMsg.getVG_IsIntegral() == 1) {
                        if (mVipMsg.getVGInfo() != null) {
                            for (int i = 0; i < mVipMsg.getVGInfo().size(); i++) {
                                //查看有没有该商品类别积分的设置
                                if (mVipMsg.getVGInfo().get(i).getPT_GID().equals(shop.getPT_ID())) {
                                    // Points per unit are the lower of the member price and price
                                    // times discount, divided by VS_CMoney. Example: price 50 at
                                    // discount 0.8 gives 40; member price 35 with VS_CMoney 10
                                    // gives 3.5 points.
                                    double vS_CMoney = mVipMsg.getVGInfo().get(i).getVS_CMoney();
                                    // A zero VS_CMoney is skipped rather than divided by, and the
                                    // item keeps the EachPoint it already had.
                                    if (vS_CMoney == 0) {
                                        continue;
                                    } else {
                                        if (shop.getPM_MemPrice() != null) {
                                            double memPriceMoney = Double.parseDouble(shop.getPM_MemPrice());
                                            //计算商品金额是否超过会员商品价格
                                            if (memPriceMoney < shop.getJisuanPrice() * shop.getPD_Discount()) {
                                                double memPoints = memPriceMoney / vS_CMoney;
                                                shop.setEachPoint(memPoints);
                                            } else {
                                                double memPoints = shop.getJisuanPrice() * shop.getPD_Discount() / vS_CMoney;
                                                shop.setEachPoint(memPoints);
                                            }
                                        } else {
                                            double memPoints = shop.getJisuanPrice() * shop.getPD_Discount() / vS_CMoney;
                                            shop.setEachPoint(memPoints);
                                        }
                                    }

                                }
                            }
                        }
                    }
                }
            }

            // Discount and line type are only refreshed when mIsCount is true. Services and cards
            // are type 1; everything else is type 0.
            if (mIsCount) {
                jisuanDiscount(shop);//对商品是否加入会员折扣进行判断
                switch (NullUtils.noNullHandle(shop.getPM_IsService()).toString()) {
                    case "0":  //商品
                        shop.setType(0);
                        break;
                    case "1":  //套餐
                        shop.setType(0);
                        break;
                    case "2":  //商品组合
                        shop.setType(0);
                        break;
                    case "3":  //服务
                        shop.setType(1);
                        break;
                    case "4":  //卡项
                        shop.setType(1);
                        break;
                    default:
                        shop.setType(0);
                        break;
                }
            }
            allPrice = allPrice + shop.getAllprice();
            calculatePriceSplit = calculatePriceSplit + shop.getTotalPrice();
            intergPrice = intergPrice + shop.getEachPoint() * shop.getNum();
            double itemNum = shop.getNum();
            // A weighed item counts as one piece in the quantity total. Two bottles plus 0.35 kg
            // of apples shows 3.
            if (GetPrintSet.HARDWARE_SETUP_IS_OPEN && shop.getPM_WhetherToWeigh() == 1) {
                itemNum = 1;
            }
            weighNum = weighNum + itemNum;
        }
        boolean isJiesuanVip = PreferenceHelper.readBoolean(getContext(), "yunshangpu", "vip", false);
        if (!isJiesuanVip) {
            mPoint = 0.0;
        }
        mPoint = Double.parseDouble(StringUtil.twoNum(intergPrice + ""));
        allmoney = StringUtil.twoNum(allPrice + "");
        totalMoney = StringUtil.twoNum(calculatePriceSplit + "");
        mTvHeji.setText(allmoney);
        tvHejiUnit.setText("￥");
        tvNumTotal.setText(Decima2KeeplUtil.doubleTrans(weighNum));
        // The cart list is wrapped as the single element of the broadcast list, so the receiver
        // reads it at index 0.
        if (MyApplication.IS_LANDI_POS_DEVICE) {
            Bundle bundle = new Bundle();
            ArrayList data = new ArrayList<>();

            data.add(mShopLeftAdapter.getList());
            bundle.putParcelableArrayList("data", data);
            bundle.putString("allmoney", allmoney);
            mDualScreen.sendDataBroadcast("com.weldetix.yushangpu.loaddata", bundle, null);
        } else {
            GuestShowPresentation.loadData(mShopLeftAdapter.getList(), allmoney);
        }

        mShopLeftAdapter.notifyDataSetChanged();

    }


}
