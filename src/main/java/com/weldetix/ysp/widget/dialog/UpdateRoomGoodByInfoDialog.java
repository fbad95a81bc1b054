/*
 * A dialog for editing one ordered room item: unit price, discount on a 0–10 scale, line total,
 * remark text, and, for grouped goods, which group member is chosen by its properties. initView
 * parses the item's PM_Info JSON and fills the fields. Focus-bound text watchers keep price,
 * discount and total consistent with the fixed quantity. When the item has a group id, an HTTP
 * call loads the group members and builds property selectors; each selection change runs initpop,
 * which picks the matching member into the static goodsitem. Confirm validates the fields, writes
 * them into goodsitem and hands it to mBack before dismissing.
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
import android.view.Window;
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.RoomShopRulesAdapter;
import com.weldetix.ysp.bean.GoodsModelBean;
import com.weldetix.ysp.bean.RoomGoodBean;
import com.weldetix.ysp.bean.RoomPmInfoBean;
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

/**
 * The hosting Activity is kept separately from the Dialog context because it supplies the display
 * size and the adapter's context.
 */
public class UpdateRoomGoodByInfoDialog extends Dialog {


    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    /**
     * Holds a loading dialog built in onCreate with mode 1.
     */
    public Dialog dialog;

    @BindView(R.id.iv_shop)
    ImageView iv_shop;

    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.et_price)
    ExtendedEditText et_price;
    @BindView(R.id.et_discount)
    ExtendedEditText et_discount;
    @BindView(R.id.et_total)
    ExtendedEditText et_total;

    @BindView(R.id.ll_remark)
    LinearLayout ll_remark;

    @BindView(R.id.remark_input)
    EditText remark_input;
    @BindView(R.id.rv_model)
    RecyclerView rv_model;
    @BindView(R.id.flow_layout)
    TagFlowLayout flow_layout;
    @BindView(R.id.tv_num)
    TextView tv_num;
    /**
     * A TextView used as the badge that shows the service-type letter in the colour chosen in
     * initView.
     */
    @BindView(R.id.iv_state)
    TextView iv_state;
    /**
     * Property and remark definitions passed in by the caller; getModelList changes their enabled
     * and checked flags in place, so the caller's objects change too.
     */
    private List<GoodsModelBean> allModelList;
    private InterfaceBack mBack;
    private Activity mContext;
    private RoomGoodBean goodBean;
    /**
     * Static, so it is shared by every instance of this dialog. It is the item that confirm edits
     * and returns, set first to goodBean and replaced by initpop on each selection.
     */
    private static RoomGoodBean goodsitem;
    private RoomPmInfoBean infoBean;
    /**
     * Badge text and colour resource picked from the service flag in initView.
     */
    public String PM_IsServiceText;
    public int StateTextColor;
    /**
     * Static map from property name to its beans as last reported by the rules adapter; initpop
     * reads the checked entries from it.
     */
    private static Map<String, List<GoodsModelBean>> selModelList = new HashMap<>();
    private List<List<GoodsModelBean>> modelList = new ArrayList<>();
    private List<String> remarkList = new ArrayList<>();
    private TagAdapter<String> mAdapter;
    private List<ShopMsg> groupGoodList;
    private boolean isChange = false;
    private static RoomShopRulesAdapter mRoomShopRulesAdapter;

    /**
     * Only stores its arguments; all view work waits for onCreate, after the layout is inflated
     * and bound.
     */
    public UpdateRoomGoodByInfoDialog(Activity activity, RoomGoodBean hangListBean, List<GoodsModelBean> mmodelList, InterfaceBack mBack) {
        super(activity, R.style.ActionSheetDialogStyleNew);
        this.mContext = activity;
        this.goodBean = hangListBean;
        this.allModelList = mmodelList;
        this.mBack = mBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_room_add_good);
        // Binding must follow setContentView, because the @BindView fields are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        Display d = mContext.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams lp = getWindow().getAttributes(); //获取对话框当前的参数值
        // The window takes 40% of the screen width and 80% of its height, for example 768 × 864 on
        // a 1920 × 1080 display.
        lp.width = (int) (d.getWidth() * 0.4); //宽度
        lp.height = (int) (d.getHeight() * 0.8); //高度
        getWindow().setAttributes(lp);
        dialog = LoadingDialog.loadingDialog(mContext, 1);

        // initView runs last, once the views are bound and the window is sized.
        initView();
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        // Immersive mode is applied on each show, after the base show, using the dialog's own
        // decor view.
        SystemUIUtils.fullDialogScreenImmersive(window.getDecorView());
    }

    private void initView() {
        // Everything in initView depends on PM_Info. When it is empty, the fields keep their
        // layout values and goodsitem is not reassigned here.
        if (!TextUtils.isEmpty(goodBean.getPM_Info())) {
            infoBean = new Gson().fromJson(goodBean.getPM_Info(), RoomPmInfoBean.class);

            // The flag is matched by its string form. Cases "0" to "5" each pick a badge letter
            // and colour; "3" and "4" share a letter but differ in colour.
            switch (NullUtils.noNullHandle(infoBean.getPM_IsService()).toString()) {
                case "0":
                    //普
                    if (infoBean.getPM_GroupCount() > 1) {
                        PM_IsServiceText = "多";
                        StateTextColor = R.color.origecolor;
                    } else {
                        PM_IsServiceText = "普";
                        StateTextColor = R.color.textblue;
                    }
                    break;
                case "1":
                    //服
                    PM_IsServiceText = "服";
                    StateTextColor = R.color.textgreen;
                    break;
                case "2":
                    //礼
                    PM_IsServiceText = "礼";
                    StateTextColor = R.color.textred;
                    break;
                case "3":
                    //套
                    PM_IsServiceText = "套";
                    StateTextColor = R.color.textblue;
                    break;
                case "4":
                    //套
                    PM_IsServiceText = "套";
                    StateTextColor = R.color.textgreen;
                    break;
                case "5":
                    //次
                    PM_IsServiceText = "次";
                    StateTextColor = R.color.blue;
                    break;
            }
            //组合商品
            if (!TextUtils.isEmpty(infoBean.getPM_GroupGID()) && allModelList != null && allModelList.size() > 0) {
                getGroupGoodList(infoBean.getPM_GroupGID());
            } else {
                rv_model.setVisibility(View.GONE);
            }

            // This is the starting point, so confirming without changing any property edits the
            // original item.
            goodsitem = goodBean;
            iv_state.setText(PM_IsServiceText);
            iv_state.setTextColor(getContext().getResources().getColor(StateTextColor));

            tv_shop_name.setText(goodBean.getPM_Name());
            et_price.setText(Decima2KeeplUtil.convertDoubleToString(goodBean.getPM_Price()));
            tv_num.setText(Decima2KeeplUtil.convertDoubleToString(goodBean.getPM_Number()));
            // The stored discount is a fraction and is shown on a 0–10 scale, so 0.85 appears as
            // 8.5. Confirm divides by 10 again.
            double shownDiscount = Decima2KeeplUtil.mul(goodBean.getPM_Discount(), 10);
            et_discount.setText(Decima2KeeplUtil.convertDoubleToString(shownDiscount));
            et_total.setText(Decima2KeeplUtil.convertDoubleToString(goodBean.getPM_Money()));
            remark_input.setText(infoBean.getRemark());
            // Moves the cursor to the end of the prefilled price so typing appends to it.
            et_price.setSelection(et_price.getText().length());
            ImgUrlTools.loadImage(infoBean.getPM_BigImg(), iv_shop);
            // Each field attaches its watcher only when it gains focus and calls
            // clearTextChangedListeners when it loses focus. The setText calls above therefore run
            // before any watcher exists, and only the focused field drives recalculation.
            et_price.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        et_price.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                isChange = true;
                                // Total = price × quantity × discount / 10, rounded to two places.
                                // For example, 20 × 3 × 8.5 / 10 = 51.00. An empty or non-positive
                                // price, or an empty discount or quantity, leaves the total
                                // unchanged, as does text that doesn't parse.
                                try {
                                    if (!TextUtils.isEmpty(s.toString()) && Double.parseDouble(s.toString()) > 0 && !TextUtils.isEmpty(et_discount.getText().toString()) && !TextUtils.isEmpty(tv_num.getText().toString())) {

                                        double price = Double.parseDouble(s.toString());
                                        // The 0–10 discount is turned back into a fraction, for
                                        // example 8.5 gives 0.85, before the multiplication.
                                        double discountRate = Decima2KeeplUtil.div(Double.parseDouble(et_discount.getText().toString()), 10, 10);
                                        double total = price * Double.parseDouble(tv_num.getText().toString()) * discountRate;
                                        double roundedTotal = Decima2KeeplUtil.twoDouble(total);
                                        et_total.setText(Decima2KeeplUtil.stringToDecimal(roundedTotal + ""));
                                    }
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } else {
                        et_price.clearTextChangedListeners();
                    }
                }

            });

            et_discount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        et_discount.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                isChange = true;

                                try {
                                    // Unlike the price watcher, this one also requires the
                                    // discount to be strictly between 0 and 10. A discount of
                                    // exactly 10, or 12, leaves the total as it is.
                                    if (!TextUtils.isEmpty(s.toString()) && Double.parseDouble(s.toString()) > 0 && !TextUtils.isEmpty(tv_num.getText().toString()) && !TextUtils.isEmpty(et_price.getText().toString())) {
                                        if (Double.compare(Double.parseDouble(s.toString()), 0) > 0 && Double.compare(Double.parseDouble(s.toString()), 0) < 10) {
                                            double discountRate = Decima2KeeplUtil.div(Double.parseDouble(s.toString()), 10, 10);
                                            // Example: quantity 2, price 30, discount 9 gives 2 ×
                                            // 30 × 0.9 = 54.00.
                                            double total = Decima2KeeplUtil.twoDouble(Double.parseDouble(tv_num.getText().toString()) * Double.parseDouble(et_price.getText().toString()) * discountRate);
                                            et_total.setText(Decima2KeeplUtil.stringToDecimal(total + ""));
                                        }
                                    }

                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } else {
                        et_discount.clearTextChangedListeners();
                    }
                }
            });

            et_total.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        et_total.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                isChange = true;
                                try {
                                    // Works backwards from a typed total to the discount, and
                                    // needs a positive total and a non-empty quantity and price.
                                    if (!TextUtils.isEmpty(s.toString()) && Double.parseDouble(s.toString()) > 0 && !TextUtils.isEmpty(tv_num.getText().toString()) && !TextUtils.isEmpty(et_price.getText().toString())) {
                                        double total = Double.parseDouble(s.toString());

                                        double quantity = Double.parseDouble(tv_num.getText().toString());
                                        double price = Double.parseDouble(et_price.getText().toString());
                                        // The ratio is rounded to two places. A total of 51 with
                                        // quantity 3 and price 20 gives 51 / 60 = 0.85, so the
                                        // discount field shows 8.5.
                                        double discountRatio = Decima2KeeplUtil.twoDouble(total / (quantity * price));
                                        // A ratio above 1 means the total exceeds the full price.
                                        // For example, a total of 70 against 60 gives 1.17, which
                                        // resets the discount to 10 and the total to 60.
                                        if (0. <= discountRatio && discountRatio <= 1.) {
                                            et_discount.setText(Decima2KeeplUtil.stringToDecimal(Decima2KeeplUtil.mul(discountRatio, 10) + ""));
                                        } else {
                                            et_discount.setText("10");
                                            double fullPrice = Decima2KeeplUtil.mul(quantity, price);
                                            // Setting this field's own text runs this watcher
                                            // again, now with the full price. Its ratio of 1 falls
                                            // in range, so the discount field is rewritten on that
                                            // pass.
                                            et_total.setText(Decima2KeeplUtil.convertDoubleToString(Decima2KeeplUtil.mul(fullPrice, 1)));
                                            // Putting the cursor at the end keeps further typing
                                            // after the replaced value.
                                            et_total.setSelection(et_total.getText().length());
                                        }
                                    }
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                    } else {
                        et_total.clearTextChangedListeners();
                    }
                }

            });
            // If no remark chips are found, or there are no definitions at all, the remark chip
            // area is hidden.
            if (allModelList != null && allModelList.size() > 0) {
                for (GoodsModelBean bean : allModelList) {
                    // Remark chips come from allModelList entries named "备注" with PM_Type 1 and a
                    // non-empty PM_Properties.
                    if ("备注".equals(bean.getPM_Name()) && bean.getPM_Type() == 1) {
                        if (!TextUtils.isEmpty(bean.getPM_Properties())) {
                            remarkList.add(bean.getPM_Properties());
                        }
                    }
                }
                if (remarkList != null && remarkList.size() > 0) {
                    final LayoutInflater inflater = LayoutInflater.from(getContext());
                    flow_layout.setMaxSelectCount(0);
                    mAdapter = new TagAdapter<String>(remarkList) {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            Button tv = (Button) inflater.inflate(R.layout.flowlayout_room_remark, flow_layout, false);
                            tv.setText(s);
                            return tv;
                        }
                    };
                    flow_layout.setAdapter(mAdapter);
                    flow_layout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {

                            // A tapped chip is appended to the remark rather than replacing it. It
                            // is joined with two spaces when text already exists, so "A" followed
                            // by a tap on "B" gives "A  B".
                            StringBuilder str = new StringBuilder();
                            if (TextUtils.isEmpty(remark_input.getText().toString())) {
                                str.append(remarkList.get(position));
                            } else {
                                str.append(remark_input.getText().toString());
                                str.append("  " + remarkList.get(position));
                            }
                            remark_input.setText(str.toString());
                            // Returning true reports the tap as handled.
                            return true;
                        }
                    });
                    flow_layout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                        @Override
                        public void onSelected(Set<Integer> selectPosSet) {

                        }
                    });
                } else {
                    ll_remark.setVisibility(View.GONE);
                }
            } else {
                ll_remark.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Picks the first group member whose PM_Modle contains every checked property and rebuilds
     * goodsitem from it. With nothing checked, the inner loop never runs, matchesAll stays false, no
     * member matches and goodsitem stays null.
     */
    private void initpop() {
        goodsitem = null;
        List<String> modelList = new ArrayList<>();
        // Collects the PM_Properties of every bean the adapter reported as checked, across all
        // property names.
        for (String key : selModelList.keySet()) {
            List<GoodsModelBean> modelBeans = selModelList.get(key);
            for (GoodsModelBean modelBean : modelBeans) {
                if (modelBean.isChecked()) {
                    modelList.add(modelBean.getPM_Properties());
                }
            }
        }
        boolean matchesAll = false;
        for (int i = 0; i < groupGoodList.size(); i++) {
            for (int j = 0; j < modelList.size(); j++) {

                // The test is a substring match on the member's raw PM_Modle. A member with
                // "Red|L" matches the checked values "Red" and "L"; one empty value fails it.
                if (!TextUtils.isEmpty(groupGoodList.get(i).getPM_Modle()) && groupGoodList.get(i).getPM_Modle().contains(modelList.get(j))) {
                    matchesAll = true;
                } else {
                    matchesAll = false;
                    break;
                }
            }
            // Only the first member that passes is used, because of the break after it is built.
            if (matchesAll) {
                ShopMsg shopMsg = groupGoodList.get(i);
                //回显数据
                RoomGoodBean goodsBean = new RoomGoodBean();
                // The replacement item copies OTime from the original item and takes everything
                // else from the group member.
                goodsBean.setDevice(1);
                goodsBean.setOTime(goodBean.getOTime());
                goodsBean.setPM_GID(shopMsg.getGID());
                // A service flag equal to 3 maps to PM_Type 10; any other value gives 0.
                if (Double.compare(shopMsg.getPM_IsService(), 3) == 0) {
                    goodsBean.setPM_Type(10);
                } else {
                    goodsBean.setPM_Type(0);
                }
                goodsBean.setPM_Code(shopMsg.getPM_Code());
                goodsBean.setPM_GID(shopMsg.getGID());
                goodsBean.setPM_IsGive(0);
                goodsBean.setPM_Modle(shopMsg.getPM_Modle());
                goodsBean.setPM_Money(Decima2KeeplUtil.twoDouble(shopMsg.getAllprice()));
                goodsBean.setPM_Name(shopMsg.getPM_Name());
                goodsBean.setPM_Number(shopMsg.getNum());
                goodsBean.setPM_Point(shopMsg.getEachPoint());
                goodsBean.setPM_IsPoint(shopMsg.getPM_IsPoint());
                goodsBean.setPM_Price(Decima2KeeplUtil.twoDouble(shopMsg.getPM_UnitPrice()));
                goodsBean.setPM_Discount(Decima2KeeplUtil.twoDouble(shopMsg.getPD_Discount()));
                RoomPmInfoBean pmInfo = new RoomPmInfoBean();
                pmInfo.setPT_GID(shopMsg.getPT_ID());
                pmInfo.setPM_ActivePrice(-1);
                pmInfo.setPM_MemPrice(shopMsg.getPM_MemPrice());
                pmInfo.setPM_GradePrice(-1);
                pmInfo.setPM_OldPrice(shopMsg.getPM_UnitPrice());
                pmInfo.setPM_IsService(shopMsg.getPM_IsService());
                pmInfo.setPM_IsDiscount(shopMsg.getPM_IsDiscount());
                // The active type arrives as text. It is parsed as a double and truncated, so
                // "2.0" gives 2, and empty text gives -1.
                pmInfo.setPM_ActiveType(TextUtils.isEmpty(shopMsg.getPM_ActiveType()) ? -1 : (int) Double.parseDouble(shopMsg.getPM_ActiveType()));
                pmInfo.setPM_EmployLimit(0);
                pmInfo.setLA_VG("");
                pmInfo.setPM_SpecialOfferMoney(shopMsg.getPM_SpecialOfferMoney());
                pmInfo.setPM_SpecialOfferValue(shopMsg.getPM_SpecialOfferValue());
                pmInfo.setPM_MinDisCountValue(shopMsg.getPM_MinDisCountValue());
                pmInfo.setPM_FixedIntegralValue(shopMsg.getPM_FixedIntegralValue());
                pmInfo.setIsState(0);
                pmInfo.setRemark(shopMsg.getRoomAddGoodRemark());
                pmInfo.setPM_GroupGID(shopMsg.getPM_GroupGID());
                pmInfo.setPM_Modle(shopMsg.getPM_Modle());
                pmInfo.setPM_BigImg(shopMsg.getPM_BigImg());
                pmInfo.setPM_Number(shopMsg.getNum());
                pmInfo.setPM_Code(shopMsg.getPM_Code());
                // The group count is parsed the same way, and empty text gives 0.
                pmInfo.setPM_GroupCount(!TextUtils.isEmpty(shopMsg.getGroupCount()) ? (int) Double.parseDouble(shopMsg.getGroupCount()) : 0);
                pmInfo.setPM_Name(shopMsg.getPM_Name());
                pmInfo.setPM_Price(shopMsg.getJisuanPrice());
                // The ratio block is filled with fixed defaults: point ratio 0, discount ratio -1
                // and an empty VG id.
                RoomPmInfoBean.PMVGRatioBean pmvgRatioBean = new RoomPmInfoBean.PMVGRatioBean();
                pmvgRatioBean.setPointRatio(0);
                pmvgRatioBean.setDisRatio(-1);
                pmvgRatioBean.setVG_GID("");
                pmInfo.setPM_VGRatio(pmvgRatioBean);
                // The info is stored as JSON so that confirm can parse it back, change the remark
                // and store it again.
                goodsBean.setPM_Info(new Gson().toJson(pmInfo));
                goodsitem = goodsBean;
                break;
            }

        }
        // Only the name and price fields are refreshed. Discount, total and quantity keep their
        // current text, and the image is reloaded from infoBean's PM_BigImg as parsed in initView.
        if (goodsitem != null) {
            tv_shop_name.setText(goodsitem.getPM_Name());
            // If the price field has focus, its watcher is attached, so this setText also
            // recomputes the total.
            et_price.setText(goodsitem.getPM_Price() + "");

            ImgUrlTools.loadImage(NullUtils.noNullHandle(infoBean.getPM_BigImg()).toString(), iv_shop);
        }
    }

    /**
     * 获取组合商品
     *
     * @param groupGid
     */
    private void getGroupGoodList(String groupGid) {

        HttpAPI.API();
        String GROUPGOODS_LIST = HttpAPI.HttpAPIOfficial.GROUPGOODS_LIST;//组合套餐商品查询
        RequestParams requestParams = new RequestParams();
        // The group is requested by its GroupGID, and the reply's data is read as a list of
        // ShopMsg.
        requestParams.put("GroupGID", groupGid);
        AsyncHttpUtils.postHttp(GROUPGOODS_LIST, requestParams, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                // A TypeToken is needed because a plain List class would lose the ShopMsg element
                // type for Gson.
                Type type = new TypeToken<List<ShopMsg>>() {
                }.getType();
                // Kept in a field because initpop later searches this list for the member that
                // matches the selected properties.
                groupGoodList = baseRes.getData(type);
                getModelList(groupGoodList);
            }
        });

    }

    private void getModelList(List<ShopMsg> groupGoodList) {
        if (allModelList != null) {
            for (GoodsModelBean bean : allModelList) {
                // Every definition is reset to enabled and unchecked first, so flags left from an
                // earlier dialog on the same shared beans do not carry over.
                bean.setEnable(true);
                bean.setChecked(false);
            }
            List<String> names = new ArrayList<>();
            for (ShopMsg bean : groupGoodList) {
                if (!TextUtils.isEmpty(bean.getPM_Modle())) {
                    // PM_Modle holds values separated by "|", which must be escaped because split
                    // takes a regex; "Red|L" yields Red and L.
                    String[] splitKey = bean.getPM_Modle().split("\\|");
                    for (String key : splitKey) {
                        names.add(key);
                    }
                }
            }
            // Passing through a TreeSet removes duplicates and sorts the values in natural string
            // order.
            List<String> nameList = new ArrayList<>(new TreeSet<String>(names));
            List<GoodsModelBean> modelBeans = new ArrayList<>();
            for (String property : nameList) {
                for (GoodsModelBean bean : allModelList) {
                    // A definition is kept when its PM_Type is 1 and its property exactly equals a
                    // value used by some group member. It starts checked when the edited item's
                    // PM_Modle contains that property as a substring.
                    if (!TextUtils.isEmpty(bean.getPM_Properties()) && property.equals(bean.getPM_Properties()) && bean.getPM_Type() == 1) {
                        if (!TextUtils.isEmpty(goodBean.getPM_Modle()) && goodBean.getPM_Modle().contains(bean.getPM_Properties()))
                            bean.setChecked(true);
                        modelBeans.add(bean);
                    }
                }
            }

            Map<String, List<GoodsModelBean>> collect = new HashMap<>();
            // Both branches group the kept beans by PM_Name into a map of lists; the loop is used
            // below API 24, where streams are unavailable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                collect = modelBeans.stream().collect(Collectors.groupingBy(GoodsModelBean::getPM_Name));
            } else {
                for (GoodsModelBean bean : modelBeans) {
                    if (collect.containsKey(bean.getPM_Name())) {
                        collect.get(bean.getPM_Name()).add(bean);
                    } else {
                        List<GoodsModelBean> beanList = new ArrayList<>();
                        beanList.add(bean);
                        collect.put(bean.getPM_Name(), beanList);
                    }
                }
            }
            // The adapter is given the grouped map. Its callback stores the returned map as the
            // new selection state and reruns initpop, so every property change re-picks the group
            // member.
            mRoomShopRulesAdapter = new RoomShopRulesAdapter(mContext, collect, 5, new InterfaceBack() {
                @Override
                public void onResponse(Object response) {
                    selModelList = (Map<String, List<GoodsModelBean>>) response;
                    initpop();
                }
            });
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            rv_model.setLayoutManager(layoutManager);
            rv_model.setAdapter(mRoomShopRulesAdapter);
        }

    }


    //点击按钮控件的事件
    @OnClick({R.id.iv_close, R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        // Close and cancel both dismiss without calling mBack, so nothing is returned.
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_cancel://取消按钮
                dismiss();
                break;
            case R.id.tv_sure://确定按钮

                CommonUtils.closeSoftKeyboard(view);
                // Fields are checked in order: price, discount, then total. The first empty one,
                // or one that is no number, stops the confirm.
                if (TextUtils.isEmpty(et_price.getText().toString()) || !Decima2KeeplUtil.isNumber(et_price.getText().toString())) {
                    ToastUtils.showLong("请输入单价");
                    return;
                }
                if (TextUtils.isEmpty(et_discount.getText().toString())) {
                    ToastUtils.showLong("请输入折扣");
                    return;
                }
                if (TextUtils.isEmpty(et_total.getText().toString()) || !Decima2KeeplUtil.isNumber(et_total.getText().toString())) {
                    ToastUtils.showLong("请输入小计");
                    return;
                }
                // Discount is the only field range-checked here: 0 to 10 inclusive. "12" is
                // rejected, and text that does not parse shows the same message.
                try {
                    double discount = Double.parseDouble(et_discount.getText().toString());
                    if (discount < 0 || discount > 10) {
                        ToastUtils.showLong("输入折扣不正确 0-10");
                        return;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    ToastUtils.showLong("输入折扣不正确 0-10");
                    return;
                }
                // Both goodBean and bean point to goodsitem, so the edits go into whichever item
                // is current, either the original or a matched group member.
                RoomGoodBean bean = goodBean = goodsitem;
                // Quantity is read from the read-only count view, because this dialog never edits
                // it.
                bean.setPM_Number(Double.parseDouble(tv_num.getText().toString()));
                // PM_Info is parsed fresh from the item, only its remark is replaced, and it is
                // stored back as JSON below.
                RoomPmInfoBean infoBean = new Gson().fromJson(bean.getPM_Info(), RoomPmInfoBean.class);
                infoBean.setRemark(TextUtils.isEmpty(remark_input.getText().toString()) ? "" : remark_input.getText().toString());
                bean.setPM_Price(Double.parseDouble(et_price.getText().toString()));
                // The 0–10 discount is stored back as a fraction, so 8.5 becomes 0.85.
                bean.setPM_Discount(Decima2KeeplUtil.div(Double.parseDouble(et_discount.getText().toString()), 10, 10));
                bean.setPM_Money(Double.parseDouble(et_total.getText().toString()));
                String info = new Gson().toJson(infoBean);
                bean.setPM_Info(info);
                // The caller receives the changed item before the dialog closes.
                mBack.onResponse(bean);

                dismiss();
                break;
        }
    }
}
