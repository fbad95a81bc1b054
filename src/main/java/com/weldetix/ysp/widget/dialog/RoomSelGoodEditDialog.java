/*
 * Shows a dialog for editing one goods line: unit price, discount on a 0–10 scale, subtotal and a
 * free-text remark, plus an optional attribute picker that swaps the line for a matching goods
 * variant. The constructor only stores the item, attribute list and callback; onCreate binds the
 * views, sizes the window and calls initView to fill the fields. When the item has a group ID and
 * attributes exist, getGroupGoodList fetches the group's goods, getModelList builds the attribute
 * adapter, and each attribute pick runs initpop to find the matching variant. Confirming writes
 * the edited values into the chosen item and passes it to the callback. The adapter, current
 * selection map and matched item are static, so every instance of this dialog shares them.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.RoomShopRulesAdapter;
import com.weldetix.ysp.bean.GoodsModelBean;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.ImgUrlTools;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.Decima2KeeplUtil;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.tools.SystemUIUtils;
import com.weldetix.ysp.widget.flowlayout.FlowLayout;
import com.weldetix.ysp.widget.flowlayout.TagAdapter;
import com.weldetix.ysp.widget.flowlayout.TagFlowLayout;
import com.weldetix.ysp.widget.views.ExtendedEditText;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

public class RoomSelGoodEditDialog extends Dialog {
    /**
     * Loading dialog built in onCreate through LoadingDialog.loadingDialog with the hosting
     * activity.
     */
    public Dialog dialog;
    @BindView(R.id.rv_model)
    RecyclerView rv_model;
    @BindView(R.id.et_price)
    ExtendedEditText et_price;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.et_discount)
    ExtendedEditText et_discount;
    @BindView(R.id.et_total)
    ExtendedEditText et_total;
    @BindView(R.id.iv_state)
    TextView iv_state;
    @BindView(R.id.iv_shop)
    ImageView iv_shop;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    @BindView(R.id.remark_input)
    EditText remark_input;
    @BindView(R.id.ll_remark)
    LinearLayout ll_remark;
    /**
     * Static, so it is shared by all instances; getModelList replaces it each time the group goods
     * list arrives.
     */
    private static RoomShopRulesAdapter mRoomShopRulesAdapter;
    /*
     *所有
     * */
    private List<List<GoodsModelBean>> modelList = new ArrayList<>();
    /**
     * Static map from attribute name to that attribute's options, replaced wholesale by the
     * adapter callback; initpop reads only the options flagged as checked.
     */
    private static Map<String, List<GoodsModelBean>> selModelList = new HashMap<>();
    /**
     * Stays null until the group goods request answers; initpop iterates it, and initpop is only
     * reached through the adapter that is built after that answer.
     */
    private List<ShopMsg> groupGoodList;
    /**
     * Static item that confirm writes into: initView sets it to the edited item, initpop clears it
     * and sets it to the first matching variant, and confirm falls back to shopMsg when it is
     * null.
     */
    private static ShopMsg goodsitem;
    private ShopMsg shopMsg;
    private Activity mContext;
    /**
     * Attribute definitions for the shop; getModelList mutates their enabled and checked flags in
     * place.
     */
    private List<GoodsModelBean> allModelList;
    private InterfaceBack mBack;
    @BindView(R.id.flow_layout)
    TagFlowLayout flow_layout;
    private TagAdapter<String> mAdapter;
    private List<String> remarkList = new ArrayList<>();
    /**
     * Seeded from the item's stored flag and set to true by any watched edit, even when the new
     * text is rejected, then written back on confirm.
     */
    private boolean isChange = false;
    /**
     * Views are not bound yet here; binding waits for onCreate after the layout is set.
     */
    public RoomSelGoodEditDialog(Activity context, ShopMsg shopmsg, List<GoodsModelBean> allModelList, InterfaceBack mBack) {
        super(context, R.style.ActionSheetDialogStyleNew);
        this.mContext = context;
        this.shopMsg = shopmsg;
        this.allModelList=allModelList;
        this.mBack=mBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_room_add_good);
        // Binding has to follow setContentView, because the bound ids only exist once the layout
        // is inflated.
        ButterKnife.bind(this);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        Display display = mContext.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = this
                .getWindow().getAttributes();
        // Window is 40% of the display width and 80% of its height, so a 1920×1080 display gives
        // 768×864.
        params.width = (int) (display.getWidth() * 0.4);
        params.height = (int) (display.getHeight() * 0.8);
        this.getWindow().setAttributes(params);
        dialog= LoadingDialog.loadingDialog(mContext,1);
        /*
         * init data
         * */
        initView();
    }

    @Override
    public void show() {
        super.show();
        // The immersive flags go on the decor view after super.show, so they are set on the window
        // that is actually on screen.
        View decorView = getWindow().getDecorView();
        SystemUIUtils.fullDialogScreenImmersive(decorView);
    }

    private void initView() {
        shopMsg.init();
        isChange=shopMsg.isIschanged();
        // The attribute list is only shown when the item belongs to a group and attributes were
        // supplied; otherwise it is hidden and no request is made.
        if(!TextUtils.isEmpty(shopMsg.getPM_GroupGID())&&allModelList!=null&&allModelList.size()>0){
            getGroupGoodList();
        }else{
            rv_model.setVisibility(View.GONE);
        }
        // Confirming without picking any attribute therefore writes back into this same item.
        goodsitem=shopMsg;
        iv_state.setText(shopMsg.PM_IsServiceText);
        iv_state.setTextColor(getContext().getResources().getColor(shopMsg.StateTextColor));
        tv_shop_name.setText(shopMsg.getPM_Name());
        et_price.setText(""+Decima2KeeplUtil.doubleTrans(shopMsg.getJisuanPrice()));
        tv_num.setText(""+Decima2KeeplUtil.doubleTrans(shopMsg.getNum()));
        // Discount is stored as a fraction and shown multiplied by ten, so 0.85 appears as 8.5.
        et_discount.setText( Decima2KeeplUtil.convertDoubleToString(Decima2KeeplUtil.mul(shopMsg.getPD_Discount(),10)));
        et_total.setText(""+Decima2KeeplUtil.doubleTrans(shopMsg.getAllprice()));
        remark_input.setText(!TextUtils.isEmpty(shopMsg.getRoomAddGoodRemark())?shopMsg.getRoomAddGoodRemark().trim():"");
        // Puts the cursor after the filled-in price.
        et_price.setSelection(et_price.getText().length());
        ImgUrlTools.loadImage(NullUtils.noNullHandle(shopMsg.getPM_BigImg()).toString(), iv_shop);
        // Watchers are added only while a field has focus and all of them are cleared on blur.
        // That keeps a programmatic setText on an unfocused field from firing its recalculation,
        // so price, discount and total do not feed back into each other, and repeated focusing
        // does not pile up watchers.
        et_price.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                /*
                 * 价格
                 * */
                if(hasFocus) {
                    et_price.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            isChange=true;
                            try {
                            // Empty, zero or negative prices leave the total unchanged;
                            // non-numeric text in any of the three parsed fields throws and is
                            // swallowed by the catch below.
                            if (TextUtils.isEmpty(s.toString())||Double.parseDouble(s.toString()) <= 0) {
                                return;
                            } else {
                                double price = Double.parseDouble(s.toString());
                                double num = Double.parseDouble(tv_num.getText().toString());
                                double zk = Double.parseDouble(et_discount.getText().toString());
                                // Subtotal = quantity × price × discount/10, kept to two decimals;
                                // quantity 2, price 15, discount 8 gives 2 × 15 × 0.8 = 24.
                                double total = Decima2KeeplUtil.twoDouble(num * price * Decima2KeeplUtil.div(zk, 10, 10));
                                et_total.setText(Decima2KeeplUtil.stringToDecimal(total + ""));
                            }
                            }catch (NumberFormatException e){
                                e.printStackTrace();
                            }
                        }
                    });
                }else{
                    et_price.clearTextChangedListeners();
                }
            }
        });
        /*
         * 折扣
         * */
        et_discount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    et_discount.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }
                        @Override
                        public void afterTextChanged(Editable s) {
                            try {
                                isChange=true;
                                // Empty or negative discounts are ignored, and values above 10
                                // fail the range check, so only 0–10 updates the total.
                                if (TextUtils.isEmpty(s.toString())) {
                                    return;
                                }else if(Double.parseDouble(s.toString()) < 0){
                                    return;
                                }
                                if(Double.compare(Double.parseDouble(s.toString()),0) >= 0 && Double.parseDouble(s.toString()) <= 10) {
                                    // The discount is scaled to a fraction before multiplying; 7.5
                                    // with quantity 1 and price 40 gives 40 × 0.75 = 30.
                                    double zk = Decima2KeeplUtil.div(Double.parseDouble(s.toString()), 10, 10);
                                    double num = Double.parseDouble(tv_num.getText().toString());
                                    double price = Double.parseDouble(et_price.getText().toString());
                                    double total = Decima2KeeplUtil.twoDouble(num * price * zk);
                                    et_total.setText(Decima2KeeplUtil.stringToDecimal(total + ""));
                                }
                            }catch (NumberFormatException e){
                                e.printStackTrace();
                            }
                        }
                    });
                }else{
                    et_discount.clearTextChangedListeners();
                }
            }
        });
        /*
         * 折后价格
         * */
        et_total.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    et_total.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            isChange=true;
                            try {
                            // Empty or non-positive totals are ignored without touching the
                            // discount.
                            if (TextUtils.isEmpty(s.toString())||Double.parseDouble(s.toString()) <= 0) {
                                return;
                            } else {
                                double total = Double.parseDouble(s.toString());
                                double num = Double.parseDouble(tv_num.getText().toString());
                                double price = Double.parseDouble(et_price.getText().toString());
                                double allPrice = num*price;
                                // Works backward from the total: the ratio total/(quantity ×
                                // price), kept to two decimals, becomes the discount times ten;
                                // quantity 2, price 50, total 80 gives 0.8 and discount 8.
                                double discountRatio = Decima2KeeplUtil.twoDouble(total/allPrice);
                                if(0<=discountRatio&&discountRatio<=1){
                                    et_discount.setText(Decima2KeeplUtil.stringToDecimal((Decima2KeeplUtil.mul(discountRatio,10))+""));
                                }else{
                                    et_discount.setText("10");
                                    et_total.setText(Decima2KeeplUtil.twoDouble(allPrice*1)+"");
                                    et_total.setSelection(et_total.getText().length());
                                }
                            }
                            }catch (NumberFormatException e){
                                e.printStackTrace();
                            }
                        }
                    });
                }else{
                    et_total.clearTextChangedListeners();
                }
            }
        });
        /*
         * 属性备注
         * */
        if(allModelList!=null&&allModelList.size()>0){
            for (GoodsModelBean model : allModelList) {
                if ("备注".equals(model.getPM_Name())) {
                    if (model.getPM_Type() == 1) {
                        if (!TextUtils.isEmpty(model.getPM_Properties())) {
                            remarkList.add(model.getPM_Properties());
                        }
                    }
                }
            }
            if(remarkList!=null&&remarkList.size()>0){
                LayoutInflater inflater = LayoutInflater.from(getContext());
                flow_layout.setMaxSelectCount(0);
                mAdapter=new TagAdapter<String>(remarkList) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        /*=====Tag标签操作======*/
                        Button tv = (Button) inflater.inflate(R.layout.flowlayout_room_remark, flow_layout, false);
                        tv.setText(s);
                        return tv;
                    }
                };
                flow_layout.setAdapter(mAdapter);
                flow_layout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        // Tapping a tag appends its text to the remark, separated by two spaces,
                        // so tapping 少冰 and then 去糖 gives "少冰  去糖"; tapping the same tag twice
                        // appends it twice.
                        StringBuilder sb=new StringBuilder();
                        if(TextUtils.isEmpty(remark_input.getText().toString())){
                            sb.append(remarkList.get(position));
                        }else{
                            sb.append(remark_input.getText().toString());
                            sb.append("  "+remarkList.get(position));
                        }
                        remark_input.setText(sb.toString());
                        // Returning true marks the tap as handled by this listener.
                        return true;
                    }
                });
                flow_layout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                    @Override
                    public void onSelected(Set<Integer> selectPosSet) {
                    }
                });
            }else{
                ll_remark.setVisibility(View.GONE);
            }
        }else{
            ll_remark.setVisibility(View.GONE);
        }
    }

    /**
     * Collects every checked property from the shared selection map, then picks the first group
     * good whose model string contains all of them as substrings. With selections 大 and 红, a good
     * with model 大|红 matches. When nothing is checked the inner loop never runs, has stays false,
     * and goodsitem stays null. A match replaces the price text and the image with that variant's.
     */
    private void initpop() {
        goodsitem=null;
        List<String> selectedProperties=new ArrayList<>();
        for (String s : selModelList.keySet()) {
            for (GoodsModelBean model: selModelList.get(s)) {
                if(model.isChecked()){
                    selectedProperties.add(model.getPM_Properties());
                }
            }
        }
        //遍历组合商品比对 选中的
        for (int i=0;i<groupGoodList.size();i++){
            boolean has=false;
            // One missing property sets has to false and stops checking this good, so a good is
            // accepted only if every selected property is found.
            for(int j=0;j<selectedProperties.size();j++){
                if(!TextUtils.isEmpty(groupGoodList.get(i).getPM_Modle())&&groupGoodList.get(i).getPM_Modle().contains(selectedProperties.get(j))){
                    has=true;
                }else{
                    has=false;
                    break;
                }
            }
            if(has){
                goodsitem=groupGoodList.get(i);
                break;
            }
        }
        if(goodsitem!=null){
            et_price.setText(""+goodsitem.getPM_UnitPrice());
            ImgUrlTools.loadImage(NullUtils.noNullHandle(goodsitem.getPM_BigImg()).toString(), iv_shop);
        }
    }
    /*
    * 获取组合商品列表
    * */
    private void getGroupGoodList() {
        HttpAPI.API();
        String url = HttpAPI.HttpAPIOfficial.GROUPGOODS_LIST;
        RequestParams params = new RequestParams();
        params.put("GroupGID", shopMsg.getPM_GroupGID());
        // The reply arrives asynchronously; its data is parsed as a list of items, and only after
        // that is the attribute picker built.
        AsyncHttpUtils.postHttp(url, params, new  CallBack(){
            @Override
            public void onResponse(BaseRes res) {
                Type type = new TypeToken<List<ShopMsg>>() {}.getType();
                groupGoodList = res.getData(type);
                getModelList(groupGoodList);
            }
        });
    }

    /*
    * 初始化属性
    * */
    private void getModelList(List<ShopMsg> groupGoodList) {
        if(allModelList!=null){
            for (GoodsModelBean model : allModelList) {
                model.setEnable(true);
                model.setChecked(false);
            }
            //储存所有属性（格式碎片化）
            List<String> modelListAll = new ArrayList<>();
            for (ShopMsg item : groupGoodList) {
                if (!TextUtils.isEmpty(item.getPM_Modle())) {
                    // The pipe must be escaped because split takes a regular expression; "大|红"
                    // yields 大 and 红.
                    String[] strSmall = item.getPM_Modle().split("\\|");
                    for (int i = 0; i < strSmall.length; i++) {
                        modelListAll.add(strSmall[i]);
                    }
                }
            }
            //去重
            List<String> tmplist = new ArrayList<>(new TreeSet<String>(modelListAll));
            //根据属性列表 先找出跟商品匹配的属性,
            //1.保存匹配的属性 2.匹配的并且附带已选属性
            List<GoodsModelBean> hasModes = new ArrayList<>();
            for (String modelStr : tmplist) {
                for (GoodsModelBean model : allModelList) {
                    // If two attributes share the same property text, both are added for that
                    // piece.
                    if (!TextUtils.isEmpty(model.getPM_Properties()) && modelStr.equals(model.getPM_Properties()) && model.getPM_Type() == 1) {
                        //组合商品属性判断
                        if(!TextUtils.isEmpty(shopMsg.getPM_Modle()) && shopMsg.getPM_Modle().contains(model.getPM_Properties())) {
                            model.setChecked(true);
                        }
                        hasModes.add(model);
                    }
                }
            }
            //根据属性类型分类
            Map<String, List<GoodsModelBean>> modelMaps = new HashMap<>();
            // The stream grouping needs API 24 or later; the manual loop below builds the same
            // name-to-list map on older releases.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                modelMaps = hasModes.stream().collect(Collectors.groupingBy(GoodsModelBean::getPM_Name));
            } else {
                for (GoodsModelBean model : hasModes) {
                    if (!modelMaps.containsKey(model.getPM_Name())) {
                        List<GoodsModelBean> modelsTmp = new ArrayList<>();
                        modelsTmp.add(model);
                        modelMaps.put(model.getPM_Name(), modelsTmp);
                    } else {
                        modelMaps.get(model.getPM_Name()).add(model);
                    }
                }
            }
            mRoomShopRulesAdapter=new RoomShopRulesAdapter(mContext, modelMaps, 5, new InterfaceBack() {
                @Override
                public void onResponse(Object response) {
                    // The adapter hands back its whole selection map, which replaces the shared
                    // one before the variant is matched again.
                    selModelList= (Map<String, List<GoodsModelBean>>) response;
                    initpop();
                }
            });
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            rv_model.setLayoutManager(layoutManager);
            rv_model.setAdapter(mRoomShopRulesAdapter);
        }
    }


    /**
     * Confirm checks that all three fields are filled and that the discount parses within 0–10,
     * showing a toast and staying open otherwise. Close and cancel just dismiss, so none of the
     * edits reach the item.
     */
    @OnClick({R.id.tv_sure, R.id.iv_close, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                CommonUtils.closeSoftKeyboard(view);
                if (TextUtils.isEmpty(et_price.getText().toString())) {
                    ToastUtils.showLong("请输入单价");
                    return;
                } else if (TextUtils.isEmpty(et_discount.getText().toString())) {
                    ToastUtils.showLong("请输入折扣");
                    return;
                } else if (TextUtils.isEmpty(et_total.getText().toString())) {
                    ToastUtils.showLong("请输入小计");
                    return;
                }
                try {
                    double zk = Double.parseDouble(et_discount.getText().toString());
                    if (zk < 0 || zk > 10) {
                        ToastUtils.showLong("输入折扣不正确 0-10");
                        return;
                    }
                }catch (NumberFormatException e){
                    e.printStackTrace();
                    ToastUtils.showLong("输入折扣不正确 0-10");
                    return;
                }
                // When a variant was matched, the edits are written onto that variant object
                // instead of the original item.
                shopMsg=goodsitem!=null?goodsitem:shopMsg;
                shopMsg.setIschanged(isChange);
                shopMsg.setNum(Double.parseDouble(tv_num.getText().toString()));
                shopMsg.setRoomAddGoodRemark(TextUtils.isEmpty(remark_input.getText().toString())?"":remark_input.getText().toString());
                shopMsg.setJisuanPrice(Double.parseDouble(et_price.getText().toString()));
                // The discount goes back to a fraction, so 8.5 is stored as 0.85.
                shopMsg.setPD_Discount(Decima2KeeplUtil.div(Double.parseDouble(et_discount.getText().toString()),10,10));
                shopMsg.setAllprice(Double.parseDouble(et_total.getText().toString()));
                // The callback receives the updated item before the dialog dismisses.
                mBack.onResponse(shopMsg);
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }
}
