/*
 * Backs a multi-select RecyclerView list of glasses goods. Pages of ShopMsg are appended through
 * setParams, and each item's check flag is copied into a position-keyed map that onBindViewHolder
 * reads. Every check change also passes through setCheckList into mGoodList, a GID-keyed record of
 * touched items that outlives later pages and is returned by getCheckList. Row taps and check-box
 * changes report to the host with onResponse(""). Tapping the spec label of a multi-spec item
 * fetches its group's goods and opens a spec dialog, whose chosen good goes back through
 * onErrorResponse.
 */
package com.weldetix.ysp.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.GoodsModelBean;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.ImgUrlTools;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.model.BasicSwitchPresenter;
import com.weldetix.ysp.tools.Decima2KeeplUtil;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.widget.dialog.GoodsModelDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 眼镜商品多选
 */
public class GlassesGoodChooseAdapter extends RecyclerView.Adapter {

    private Activity context;
    private InterfaceBack mBack;
    private List<ShopMsg> mDatas = new ArrayList<>();
    /**
     * Maps position to checked state. onBindViewHolder unboxes the entry for each position, so
     * every index below mDatas.size() needs one; initMap rebuilds it after each append.
     */
    private Map<Integer, Boolean> checkStatus = new HashMap<>();

    private Dialog modelDialog;
    /**
     * Spec groups handed to the dialog; each inner list shares one PM_Name. It is cleared and
     * rebuilt each time a dialog is built.
     */
    private List<List<GoodsModelBean>> modelList = new ArrayList<>();
    /**
     * The caller's full spec catalogue. The checked and enable flags of its beans are changed in
     * place on every dialog build, and a null catalogue makes the spec label show a toast instead.
     */
    private List<GoodsModelBean> mModelList;
    /**
     * Record of every item whose check state has passed through setCheckList, matched by GID. It
     * holds the same ShopMsg objects and keeps unchecked entries too.
     */
    private List<ShopMsg> mGoodList = new ArrayList<>();


    public GlassesGoodChooseAdapter(Activity contexts, List<GoodsModelBean> modelList, InterfaceBack back) {
        this.context = contexts;
        this.mBack = back;
        this.mModelList = modelList;
        mGoodList.clear();
        initMap();
    }

    /**
     * Rebuilds the whole map from the items' own flags, so it always reflects mDatas after an
     * append or bulk change.
     */
    private void initMap() {
        checkStatus.clear();
        for (int i = 0; i < mDatas.size(); i++) {
            checkStatus.put(i, mDatas.get(i).isCheck());
        }
    }

    /**
     * Appends rather than replaces, so earlier pages stay. New and old items whose GID matches any
     * entry in mGoodList take that entry's check state, and a selection survives loading more pages. Stored
     * items must have a non-null GID.
     */
    public void setParams(List<ShopMsg> list) {
        mDatas.addAll(list);

        if (mGoodList != null && mGoodList.size() > 0) {
            // Rescans every loaded item, not only the new page. For example, if the record holds
            // GID "A" as checked and a later page brings another object with GID "A", that object
            // arrives checked.
            for (ShopMsg mData : mDatas) {
                for (ShopMsg mGood : mGoodList) {
                    if (mGood.getGID().equals(mData.getGID())) {
                        mData.setCheck(mGood.isCheck());
                    }
                }
            }
        }

        initMap();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_choose_glasses_good_list, viewGroup, false);
        return new GroupViewHolder(rootView);
    }

    public List<ShopMsg> getList() {
        return mDatas;
    }

    /**
     * 全选或者全不选
     */
    public void setAllChecked(boolean b) {
        // Each item also goes through setCheckList, so the record gains items never touched one by
        // one. After setAllChecked(true) on 30 loaded items, getCheckList holds at least those 30,
        // and setAllChecked(false) keeps them there marked unchecked.
        if (mDatas != null) {
            for (ShopMsg listBean : mDatas) {
                listBean.setCheck(b);
                setCheckList(listBean);
            }
            initMap();
            notifyDataSetChanged();
        }
    }

    /**
     * 更新List
     */
    public void setCheckList(ShopMsg SM) {

        // Matches by calling equals on SM's GID, so SM must have a non-null GID. A match copies
        // SM's flag onto the stored entry; otherwise SM itself is appended. For example,
        // unchecking A twice leaves one entry for A, not two.
        if (mGoodList != null) {
            boolean isHave = false;
            for (ShopMsg good : mGoodList) {
                if (SM.getGID().equals(good.getGID())) {
                    isHave = true;
                    good.setCheck(SM.isCheck());
                    break;
                }
            }
            if (!isHave) {
                mGoodList.add(SM);
            }
        }
    }

    /**
     * 获取更新后的List
     */
    public List<ShopMsg> getCheckList() {
        // Returns the live record rather than a copy, and it can include unchecked items, so
        // callers read isCheck on each entry.
        return mGoodList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        final GroupViewHolder viewHolder = (GroupViewHolder) holder;
        final ShopMsg bean = mDatas.get(i);
        final int position = i;
        // Clearing the listener first keeps the restore below from firing the listener left by the
        // holder's previous binding, which would write into that older position.
        viewHolder.cbSingle.setOnCheckedChangeListener(null);
        // Unboxes the stored Boolean, so a position without an entry would throw here.
        viewHolder.cbSingle.setChecked(checkStatus.get(position));
        ImgUrlTools.loadImage(bean.getPM_BigImg(), viewHolder.goodPic);

        //{ 0：普通商品  1：服务商品 3：组合商品      普通商品带有组合产品时按照组合商品处理
        int ServiceType = bean.getPM_IsService();
        // A plain good with non-empty combo info is treated as type 3. For example, PM_IsService 0
        // with two combo entries takes case 3, which shows the same labels and colours as a
        // service good.
        if (bean.getPM_IsService() == 0 && bean.getComboProductInfo() != null &&
                bean.getComboProductInfo().size() > 0) {
            ServiceType = 3;
        }
        switch (ServiceType) {
            case 0:         //普通商品
                viewHolder.goodGroup.setText("普通商品");
                viewHolder.goodGroup.setTextColor(context.getResources().getColor(R.color.black));

                viewHolder.tvService.setText("普");
                viewHolder.tvService.setTextColor(context.getResources().getColor(R.color.blue));
                break;
            case 1:         //服务商品
                viewHolder.goodGroup.setText("服务商品");
                viewHolder.goodGroup.setTextColor(context.getResources().getColor(R.color.red_botton));

                viewHolder.tvService.setText("服");
                viewHolder.tvService.setTextColor(context.getResources().getColor(R.color.textgreen));
                break;
            case 3:         //组合商品
                viewHolder.goodGroup.setText("服务商品");
                viewHolder.goodGroup.setTextColor(context.getResources().getColor(R.color.red_botton));

                viewHolder.tvService.setText("服");
                viewHolder.tvService.setTextColor(context.getResources().getColor(R.color.textgreen));
                break;
            default:
                viewHolder.goodGroup.setText("");
                viewHolder.goodGroup.setTextColor(context.getResources().getColor(R.color.black));
                break;
        }
        //商品信息展示
        viewHolder.goodCode.setText(NullUtils.noNullHandle(bean.getPM_Code()).toString());
        viewHolder.goodName.setText(NullUtils.noNullHandle(bean.getPM_Name()).toString());

        // GroupCount is parsed as a number: "2" gives 2.0 > 1 and shows the multi-spec label.
        // Android does not deliver clicks to a disabled view, so the spec fetch below runs only
        // for enabled, multi-spec rows.
        if (bean.getGroupCount() != null && Double.valueOf(bean.getGroupCount()) > 1) {            //存在多个规格
            viewHolder.goodModel.setText("多规格");
            viewHolder.goodModel.setEnabled(true);
            viewHolder.goodModel.setTextColor(context.getResources().getColor(R.color.blue));
        } else {
            viewHolder.goodModel.setText(NullUtils.noNullHandle(bean.getPM_Modle()).toString());
            viewHolder.goodModel.setEnabled(false);
            viewHolder.goodModel.setTextColor(context.getResources().getColor(R.color.black));
        }

        viewHolder.goodJm.setText(NullUtils.noNullHandle(bean.getPM_SimpleCode()).toString());

        // Shown stock is on-hand plus blocked stock; for example 5 on hand and 2 blocked gives 7
        // before formatting.
        double stockNumber = bean.getStock_Number() + bean.getSP_BlockedStock();
        viewHolder.goodStock.setText(Decima2KeeplUtil.stringToDecimalNew(NullUtils.noNullHandle(stockNumber).toString()));

        viewHolder.goodPurchasePrice.setText(Decima2KeeplUtil.stringToDecimal(NullUtils.noNullHandle(bean.getPM_PurchasePrice()).toString()));

        // The listeners capture position at bind time. mDatas is only appended to, so that index
        // still points at the same item later.
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewHolder.cbSingle.isChecked()) {
                    viewHolder.cbSingle.setChecked(false);
                    mDatas.get(position).setCheck(false);
                    checkStatus.put(position, false);
                } else {
                    viewHolder.cbSingle.setChecked(true);
                    mDatas.get(position).setCheck(true);
                    checkStatus.put(position, true);
                }
                // Every toggle is pushed into the record before the host is told, so getCheckList
                // is current when onResponse runs.
                setCheckList(mDatas.get(position));
                mBack.onResponse("");
            }
        });

        viewHolder.cbSingle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mDatas.get(position).setCheck(isChecked);
                checkStatus.put(position, isChecked);
                setCheckList(mDatas.get(position));
                mBack.onResponse("");
            }
        });
        viewHolder.goodModel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpAPI.API();
                String url = HttpAPI.HttpAPIOfficial.GROUPGOODS_LIST;
                RequestParams params = new RequestParams();
                // Asks for all goods that share this item's group GID; the response is parsed as a
                // list of ShopMsg and passed to the dialog.
                params.put("GroupGID", bean.getPM_GroupGID());        //分组id
                AsyncHttpUtils.postHttp(url, params, new CallBack() {
                    @Override
                    public void onResponse(BaseRes baseBean) {
                        List<ShopMsg> mList = baseBean.getData(new TypeToken<List<ShopMsg>>() {
                        }.getType());

                        showGoodsModelDialog(mList);
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Fields are filled by ButterKnife.bind from the row view; rootView is the whole row, used for
     * row taps.
     */
    public class GroupViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_single)
        CheckBox cbSingle;
        @BindView(R.id.good_pic)
        ImageView goodPic;
        @BindView(R.id.tv_service)
        TextView tvService;
        @BindView(R.id.good_name)
        TextView goodName;
        @BindView(R.id.good_code)
        TextView goodCode;
        @BindView(R.id.good_group)
        TextView goodGroup;
        @BindView(R.id.good_jm)
        TextView goodJm;
        @BindView(R.id.good_model)
        TextView goodModel;
        @BindView(R.id.good_purchase_price)
        TextView goodPurchasePrice;
        @BindView(R.id.good_stock)
        TextView goodStock;

        View rootView;

        GroupViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            rootView = view;
        }
    }

    /**
     * 添加商品时展示商品规格
     *
     * @param goodsList 多规格商品列表
     */
    private void showGoodsModelDialog(final List<ShopMsg> goodsList) {
        // A new dialog is built only when none is showing, so repeated taps while one is open do
        // nothing.
        if (modelDialog == null || !modelDialog.isShowing()) {
            if (mModelList != null) {
                // Resets every catalogue bean first, so flags from an earlier dialog do not carry
                // over.
                for (int i = 0; i < mModelList.size(); i++) {
                    mModelList.get(i).setChecked(false);
                    mModelList.get(i).setEnable(false);
                }

                modelList.clear();
                List<String> specValues = new ArrayList<>();
                for (ShopMsg shopMsg : goodsList) {
                    if (!TextUtils.isEmpty(shopMsg.getPM_Modle())) {
                        // PM_Modle holds spec values joined by '|', escaped because split takes a
                        // regex. For example "Red|M" and "Red|L" give specValues [Red, M, L], in
                        // order of first appearance.
                        String[] values = shopMsg.getPM_Modle().split("\\|");
                        for (String value : values) {
                            if (!specValues.contains(value)) {
                                specValues.add(value);
                            }
                        }
                    }
                }

                List<GoodsModelBean> list = new ArrayList<>();
                //控制规格的可选属性
                for (String name : specValues) {
                    for (GoodsModelBean model : mModelList) {
                        if (TextUtils.equals(name, model.getPM_Properties())) {
                            // Only catalogue entries whose PM_Properties matches a value and whose
                            // PM_Type is not 0 are enabled and collected.
                            if (model.getPM_Type() != 0) {
                                model.setEnable(true);
                                model.setChecked(false);        //不默认选中
                                list.add(model);
                            }
                        }
                    }
                }


                //生成规格大类名称
                List<String> modelName = new ArrayList<>();
                // Distinct category names, kept in the order first seen.
                for (GoodsModelBean model : list) {
                    if (!modelName.contains(model.getPM_Name())) {
                        modelName.add(model.getPM_Name());
                    }
                }

                //生成规范大类名称下的小类
                for (String name : modelName) {
                    //每一大类下的规格
                    List<GoodsModelBean> models = new ArrayList<>();
                    for (GoodsModelBean model : list) {
                        if (TextUtils.equals(name, model.getPM_Name())) {
                            models.add(model);
                        }
                    }

                    //将每一大类的第一个设置为选中状态
                    if (!models.isEmpty()) {
                        models.get(0).setChecked(true);
                        modelList.add(models);
                    }
                }

                // The dialog gets the spec groups, the fetched goods and the zero-stock switch.
                // The good it returns is initialised and handed to the host through
                // onErrorResponse, which keeps it apart from the row toggles' onResponse("").
                modelDialog = GoodsModelDialog.goodsModelDialog(context, modelList, goodsList, BasicSwitchPresenter.isZeroStock, new InterfaceBack() {
                    @Override
                    public void onResponse(Object object) {
                        ShopMsg shopMsg = (ShopMsg) object;
                        shopMsg.init();
                        mBack.onErrorResponse(shopMsg);
                    }
                });
            } else {
                // Reached only when the caller passed no spec catalogue.
                ToastUtils.showLong("没有获取到规格列表，请稍后再尝试");
            }
        }
    }
}
