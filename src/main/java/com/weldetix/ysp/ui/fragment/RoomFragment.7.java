package com.weldetix.ysp.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.kongqw.serialportlibrary.SerialPortManager;
import com.loopj.android.http.RequestParams;
import com.smartpos.dualscreen.DualScreen;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.RoomAddGoodsLeftAdapter;
import com.weldetix.ysp.bean.ClassMsg;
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
 * Cart screen. The cart list, category tabs, spec picker and totals must stay in step, and every
 * change ends in jisuanAllPrice.
 */
public class RoomFragment extends BaseFragment{

    //------------------------------------左侧商品列表----------------------------------------------//
    public RoomAddGoodsLeftAdapter mShopLeftAdapter;

    /**
     * Cart lines, newest first, because addShopLeftList inserts new lines at index 0.
     */
    private final ArrayList<ShopMsg> mShopLeftList = new ArrayList<>();
    /**
     * Index of the last cart line matched in addShopLeftList; stays -1 until a match is found.
     */
    private int leftpos = -1;
    //会员信息
    private VipInfoMsg mVipMsg;
    //需要在电子秤上称
    private WhetherToWeighDialog weighDialog;

    @BindView(R.id.tv_heji)
    TextView mTvHeji;
    @BindView(R.id.tv_heji_unit)
    TextView tvHejiUnit;
    @BindView(R.id.tv_num_total)
    TextView tvNumTotal;
    private String totalMoney;

    public Dialog dialog;

    //规格选择对话框
    Dialog modelDialog;
    //分组
    private final List<List<GoodsModelBean>> modelList = new ArrayList<>();

    private DualScreen mDualScreen;

    @BindView(R.id.good_tab_layout)
    TabLayout goodTabLayout;
    @BindView(R.id.tab_all)
    TextView tabAll;
    @BindView(R.id.tab_all_indicator)
    View tabAllIndicator;

    /**
     * Adds one tab per category, tagged with the category GID. Selecting a tab stores that GID in
     * PT_GID and reloads the goods list.
     */
    private void initTab(){
        for (ClassMsg msg : mClassMsgList) {
            TabLayout.Tab newTab = goodTabLayout.newTab();
            newTab.view.setBackgroundResource(R.color.transparent);
            newTab.setText(msg.getPT_Name());
            newTab.setTag(msg.getGID());
            goodTabLayout.addTab(newTab);
        }
        goodTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition()==0) {
                    PT_GID = tab.getTag().toString();
                    obtainHomeShop(true,true);
                } else {
                    PT_GID = tab.getTag().toString();
                    obtainHomeShop(true,true);

                    // Any tab other than the first restores the separate "all" button to its
                    // unchecked look.
                    if (tab.getPosition()>0){
                        tabAll.setTextColor(getContext().getResources().getColor(R.color.text66));
                        tabAll.setBackground(getContext().getResources().getDrawable(R.drawable.good_all_tab_nocheck));
                        tabAllIndicator.setVisibility(View.GONE);

                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });
        tabAll.setVisibility(View.VISIBLE);
        tabAllIndicator.setVisibility(View.GONE);
        tabAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If tab 0 is already selected, select() reaches onTabReselected, which does
                // nothing, so the goods are not reloaded.
                goodTabLayout.getTabAt(0).select();
                tabAll.setTextColor(getContext().getResources().getColor(R.color.white));
                tabAll.setBackground(getContext().getResources().getDrawable(R.drawable.good_all_tab_check));
                tabAllIndicator.setVisibility(View.GONE);
            }
        });
    }

    public String PT_GID = "";
    //分类信息list
    private final List<ClassMsg> mClassMsgList = new ArrayList<>();

    private List<GoodsModelBean> ModelList;
    /**
     * Adds one unit of a product to the cart. It may weigh the product, fetch its group variants,
     * or add it directly.
     */
    public void addLeftList(ShopMsg shopMsg,boolean isPre){
        mShopLeftAdapter.setType(0);
        // A single cart line with an empty GID blocks every add.
        if (mShopLeftList.size()==1&&TextUtils.isEmpty(mShopLeftList.get(0).getGID()))return;
        // A counted-consumption line cannot share the cart, so nothing else may be added while one
        // is present.
        if (mShopLeftList.size()>0){
            for (ShopMsg msg : mShopLeftList) {
                if (msg.getJiciGoods()==1){
                    ToastUtils.showLong("计次消费不能和其它消费同时进行");
                    return;
                }
            }
        }

        // Quantity to add. When zero-stock control is on for normal goods, it is capped by the
        // remaining stock: stock 0.4 adds 0.4, and stock 0 or less rejects the add.
        double addnum = 1;
        if (BasicEucalyptusPresnter.isZeroStock&&shopMsg.getPM_IsService()==0){
            if (shopMsg.getStock_Number()<=0){
                ToastUtils.showLong("当前库存不足");
                return;
            }else{
                if (shopMsg.getStock_Number()<1){
                    addnum = shopMsg.getStock_Number();
                }
            }
        }



        // The scale is used only for normal weighable goods when hardware is enabled, and never
        // for isPre adds.
        if (GetPrintSet.HARDWARE_SETUP_IS_OPEN&&shopMsg.getPM_WhetherToWeigh()==1&&!isPre&&shopMsg.getPM_IsService()==0){
            if (MyApplication.IS_ROCK_POS_DEVICE){
                //通过串口读取电子秤重量
                SerialPortManager serialPortManager = new SerialPortManager();
                // This device reads the scale weight over a serial port at 9600 baud.
                serialPortManager.openSerialPort(new File("/dev/ttyS3"), 9600);
                weighDialog = new WhetherToWeighDialog(getActivity(), shopMsg, serialPortManager, new InterfaceBack() {
                    @Override
                    public void onResponse(Object object) {
                        // An empty result adds nothing. A non-numeric weight is swallowed, so the
                        // product is not added.
                        if (!TextUtils.isEmpty(object.toString())){
                            try {
                                BigDecimal bigDecimal =  new BigDecimal(object.toString());
                                double value = bigDecimal.doubleValue();
                                shopMsg.setNum(value);
                                addShopLeftList(shopMsg,value);
                            } catch ( NumberFormatException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                });
            }else{
                weighDialog = new WhetherToWeighDialog(getActivity(), shopMsg, new InterfaceBack() {
                    @Override
                    public void onResponse(Object object) {
                        if (!TextUtils.isEmpty(object.toString())){
                            try {
                                BigDecimal bigDecimal =  new BigDecimal(object.toString());
                                double value = bigDecimal.doubleValue();
                                shopMsg.setNum(value);
                                addShopLeftList(shopMsg,value);
                            } catch ( NumberFormatException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                });
            }

            weighDialog.show();
        }else {
            // Service type 3 and single-variant goods (group count 0 or 1) are added directly.
            // Weighable goods reuse the quantity already on shopMsg rather than addnum.
            if (shopMsg.getPM_IsService()==3||(shopMsg.getPM_IsService()==0&&(Double.valueOf(shopMsg.getGroupCount())==1
                    ||Double.valueOf(shopMsg.getGroupCount())==0))){
                if (GetPrintSet.HARDWARE_SETUP_IS_OPEN&&shopMsg.getPM_WhetherToWeigh()==1) {
                    addShopLeftList(shopMsg,shopMsg.getNum());
                } else {
                    addShopLeftList(shopMsg,addnum);
                }
            }else   {
                if (Double.valueOf(shopMsg.getGroupCount())==1
                        ||Double.valueOf(shopMsg.getGroupCount())==0){
                    if (GetPrintSet.HARDWARE_SETUP_IS_OPEN&&shopMsg.getPM_WhetherToWeigh()==1&&shopMsg.getPM_IsService()==0) {
                        addShopLeftList(shopMsg,shopMsg.getNum());
                    } else {
                        addShopLeftList(shopMsg,addnum);
                    }
                }else {
                    // Goods with several variants fetch the group members and let the user pick a
                    // spec.
                    dialog.show();
                    String url = HttpAPI.HttpAPIOfficial.GROUPGOODS_LIST;
                    RequestParams params = new RequestParams();
                    params.put("GroupGID", shopMsg.getPM_GroupGID());
                    // addnum is reassigned above, so the anonymous callback needs this final copy.
                    double finalAddnum = addnum;
                    AsyncHttpUtils.postHttp(url, params, new CallBack() {
                        @Override
                        public void onResponse(BaseRes res) {
                            dialog.dismiss();
                            List<ShopMsg> goodslist = res.getData(new TypeToken<List<ShopMsg>>(){}.getType());
                            showGoodsModelDialog(goodslist,finalAddnum);
                        }
                    });
                }
            }
        }
    }

    /**
     * Turns package contents into child lines with discount 1.0, type 2, and the package GID as
     * owner. A malformed entry is skipped and the rest are kept; a null or empty array gives an
     * empty list.
     */
    private List<ShopMsg> forJSONArray(JSONArray array,String gid){
        List<ShopMsg> list = new ArrayList<>();
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                try {
                    JSONObject obj = array.getJSONObject(i);
                    ShopMsg data = new ShopMsg();
                    data.setGID(obj.getString("GID"));
                    data.setPM_Name(obj.getString("PM_Name"));
                    data.setNum(obj.getDouble("PM_Number"));
                    data.setPM_UnitPrice(obj.getDouble("PM_UnitPrice"));
                    data.setAllprice(obj.getDouble("PM_Amount"));
                    data.setPM_FixedIntegralValue(obj.getDouble("PM_FixedIntegralValue"));

                    data.setPD_Discount(1.0);
                    data.setType(2);
                    data.setBelongCombo(gid);

                    list.add(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }


    private void addShopLeftList(ShopMsg shopMsg,double addnum){
        // Gson round-trip copy, so the cart line does not share state with the product passed in.
        ShopMsg shopCartBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(shopMsg), ShopMsg.class);


        double monad = 0;



        // Clears every check mark and finds a line to merge with: same GID, not a gift, not
        // service type 1, not counted. If several match, the last one wins.
        for (ShopMsg mShopCartBean1 : mShopLeftList) {
            mShopCartBean1.setCheck(false);
            if (shopCartBean.getGID().equals(mShopCartBean1.getGID())
                    &&!mShopCartBean1.isIsgive()
                    &&mShopCartBean1.getPM_IsService()!=1
                    &&mShopCartBean1.getJiciGoods()!=1){
                monad = mShopCartBean1.getNum();
                leftpos = mShopLeftList.indexOf(mShopCartBean1);
                mShopCartBean1.setCheck(true);
            }
        }

        // The copy is only inserted when no match was found, so in both branches its quantity ends
        // up equal to addnum.
        if (shopCartBean.getPM_WhetherToWeigh()==1&&shopCartBean.getPM_IsService()==0){
            shopCartBean.setNum(addnum);
        }else   {
            shopCartBean.setNum(monad + addnum);
        }

        // A matching line whose quantity is 0 counts as no match, so a new line is inserted
        // instead.
        if (monad==0){
            shopCartBean.setCheck(true);

            // A package: marked type 1 with its contents attached. If the JSON is malformed, the
            // line is still added without contents.
            if (!TextUtils.isEmpty(shopCartBean.getPC_ProductJson())){
                shopCartBean.setType(1);

                List<ShopMsg> tcGoods = new ArrayList<>();
                try {
                    JSONArray productlist = new JSONArray(shopCartBean.getPC_ProductJson());
                    tcGoods = forJSONArray(productlist,shopCartBean.getGID());
                    shopCartBean.setTcGoods(tcGoods);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            mShopLeftList.add(0, shopCartBean);
        }else{
            mShopLeftList.get(leftpos).setNum(CommonUtils.add(monad,addnum));
        }
        //计算价格
        jisuanAllPrice(true);
        mShopLeftAdapter.notifyDataSetChanged();

    }

    private String allmoney;

    /**
     * Does nothing while a spec dialog is already open, so dialogs cannot stack. Without a spec
     * list it asks for one again and this add is dropped.
     */
    private void showGoodsModelDialog(List<ShopMsg> goodslist,double addnum) {
        if (modelDialog==null||!modelDialog.isShowing()){
            //显示规格选择
            if (ModelList!=null){
                for (int i = 0; i < ModelList.size(); i++) {
                    ModelList.get(i).setChecked(false);
                    ModelList.get(i).setEnable(false);
                }
                // Enables only the spec values named in some group member's '|'-separated
                // PM_Modle.
                for (ShopMsg msg : goodslist) {
                    if (!TextUtils.isEmpty(msg.getPM_Modle())){
                        String[] split1 = msg.getPM_Modle().split("\\|");
                        for (String GID : split1) {
                            for (GoodsModelBean bean : ModelList) {
                                if (GID.equals(bean.getPM_Properties())){
                                    bean.setEnable(true);
                                }
                            }
                        }
                    }
                }
                modelList.clear();
                // Each PM_Type 0 entry heads a group. Enabled values with the same PM_Name are
                // appended after the head.
                if (ModelList!=null&&ModelList.size()>1){
                    for (int i = 0; i < ModelList.size(); i++) {
                        if (ModelList.get(i).getPM_Type()==0){
                            List<GoodsModelBean> aModelList = new ArrayList<>();
                            aModelList.add(ModelList.get(i));
                            modelList.add(aModelList);
                        }
                    }
                    for (int i = 0; i < ModelList.size(); i++) {
                        for (int j = 0; j < modelList.size(); j++) {
                            if (modelList.get(j).get(0).getPM_Name().equals(ModelList.get(i).getPM_Name())
                                    &&ModelList.get(i).isEnable()){
                                modelList.get(j).add(ModelList.get(i));
                            }
                        }
                    }
                }
                // A group is kept only if it has an enabled value; its first enabled value is
                // pre-checked and its head removed. i-- makes up for the shift after a removal.
                for (int i = 0; i < modelList.size(); i++) {
                    boolean isline = false;
                    for (int j = 0; j < modelList.get(i).size(); j++) {
                        if (modelList.get(i).get(j).isEnable()&&modelList.get(i).get(j).getPM_Type()!=0){
                            isline = true;
                            modelList.get(i).get(j).setChecked(true);
                            break;
                        }
                    }
                    if (isline){
                        modelList.get(i).remove(0);
                    }else {
                        modelList.remove(i);
                        i--;
                    }
                }
                dialog.dismiss();

                modelDialog = GoodsModelDialog.goodsModelDialog(getActivity(), modelList,
                        goodslist, BasicEucalyptusPresnter.isZeroStock,
                        new InterfaceBack() {
                            @Override
                            public void onResponse(Object object) {
                                ShopMsg goodsmsg = (ShopMsg) object;
                                goodsmsg.init();

                                addShopLeftList(goodsmsg,addnum);
                            }
                        }
                );

            }else {
                ToastUtils.showLong("没有获取到规格列表，请稍后再尝试");
                getProductModel();
            }
        }

    }

    private double mPoint;
    /**
     * Recomputes per-unit points, line type, and the totals shown here and on the customer screen.
     * Points are only recomputed while a member is set.
     */
    public void jisuanAllPrice(boolean iscom){
        double allcount = 0;
        double all = 0;
        double alljifen = 0;
        double allnum = 0;
        for (ShopMsg msg : mShopLeftList) {
            if (mVipMsg!=null) {
                if (msg.getPM_IsPoint()==0||msg.getPM_IsPoint()==3)
                    msg.setEachPoint(0.0);
                else if (msg.getPM_IsPoint()==2)
                    msg.setEachPoint(msg.getPM_FixedIntegralValue());
                else if (msg.getPM_IsPoint()==1) {
                    if (mVipMsg.getVG_IsIntegral()==0)
                        msg.setEachPoint(0.0);
                    else if (mVipMsg.getVG_IsIntegral()==1) {   //可以积分
                        if (mVipMsg.getVGInfo()!=null){
                            for (int j = 0; j < mVipMsg.getVGInfo().size(); j++) {
                                if (mVipMsg.getVGInfo().get(j).getPT_GID().equals(msg.getPT_ID())) {
                                    double vs_CMoney = mVipMsg.getVGInfo().get(j).getVS_CMoney();
                                    // A zero VS_CMoney is skipped, so the line keeps its previous
                                    // EachPoint.
                                    if (vs_CMoney != 0) {
                                        //判断是否有会员价
                                        if (msg.getPM_MemPrice()!=null){
                                            double huiyuanjia = Double.parseDouble(msg.getPM_MemPrice());
                                            if (huiyuanjia<msg.getJisuanPrice()*msg.getPD_Discount()){
                                                msg.setEachPoint(huiyuanjia/vs_CMoney);
                                            }else {
                                                msg.setEachPoint(msg.getJisuanPrice() * msg.getPD_Discount() / vs_CMoney);
                                            }
                                        }else msg.setEachPoint(msg.getJisuanPrice() * msg.getPD_Discount() / vs_CMoney);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            if (iscom) {
                jisuanDiscount(msg);
                // Service types 3 and 4 become type 1; everything else becomes type 0.
                switch (NullUtils.noNullHandle(msg.getPM_IsService()).toString()) {
                    case "0":
                        msg.setType(0);
                        break;
                    case "1":
                        msg.setType(0);
                        break;
                    case "2":
                        msg.setType(0);
                        break;
                    case "3":
                        msg.setType(1);
                        break;
                    case "4":
                        msg.setType(1);
                        break;
                    default:
                        msg.setType(0);
                        break;
                }
            }

            all+=msg.getAllprice();
            allcount+=msg.getTotalPrice();
            alljifen+=msg.getEachPoint()*msg.getNum();
            double num = msg.getNum();
            // A weighed line counts as one item, so 0.35 kg adds 1 to the item count.
            if (GetPrintSet.HARDWARE_SETUP_IS_OPEN&&msg.getPM_WhetherToWeigh()==1) num = 1;
            allnum += num;
        }
        boolean hasVip = PreferenceHelper.readBoolean(getContext(), "yunshangpu", "vip", false);
        if (!hasVip){
            mPoint = 0;
        }

        mPoint = Double.parseDouble(StringUtil.twoNum("" + alljifen));
        totalMoney = StringUtil.twoNum("" + allcount);
        allmoney = StringUtil.twoNum("" + all);
        mTvHeji.setText(allmoney);
        tvHejiUnit.setText("￥");
        tvNumTotal.setText(Decima2KeeplUtil.doubleTrans(allnum));
        // This device gets the cart by broadcast, wrapped as a single list inside the bundle.
        // Other devices update the presentation directly.
        if (MyApplication.IS_LANDI_POS_DEVICE){
            Bundle bundle = new Bundle();
            ArrayList dataList = new ArrayList<>();
            dataList.add(mShopLeftAdapter.getList());
            bundle.putParcelableArrayList("data",dataList);
            bundle.putString("allmoney",allmoney);
            mDualScreen.sendDataBroadcast("com.weldetix.yushangpu.loaddata", bundle, null);
        }else GuestShowPresentation.loadData(mShopLeftAdapter.getList(),allmoney);

        mShopLeftAdapter.notifyDataSetChanged();
    }

}
