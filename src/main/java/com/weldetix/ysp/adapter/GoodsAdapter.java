/*
 * Lists the goods of one room order with BaseQuickAdapter, and lets each row be gifted, un-gifted
 * or assigned to staff. For each RoomGoodBean, convert() fills the texts and reads the optional
 * remark from the PM_Info JSON. It also switches between the gift and update controls and attaches
 * click handlers. After a confirm dialog or a staff choice, each handler changes the item in place
 * and calls editRoomGoods, which a subclass must implement to carry the change further. The room
 * and room-info objects passed at construction are handed unchanged to every editRoomGoods call.
 */
package com.weldetix.ysp.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.EmplMsg;
import com.weldetix.ysp.bean.RoomBean;
import com.weldetix.ysp.bean.RoomGoodBean;
import com.weldetix.ysp.bean.RoomInfoBean;
import com.weldetix.ysp.bean.RoomPmInfoBean;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.DateTimeUtil;
import com.weldetix.ysp.tools.Decima2KeeplUtil;
import com.weldetix.ysp.widget.dialog.NoticeDialog;
import com.weldetix.ysp.widget.dialog.StaffChooseNewDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间商品明细适配器
 */
public abstract class GoodsAdapter extends BaseQuickAdapter<RoomGoodBean, BaseViewHolder> {
    /**
     * Passed unchanged to every editRoomGoods call made from a row.
     */
    private final RoomBean roomBean;
    /**
     * Supplies the clock-on flag that shows the staff label, and the GID passed to editRoomGoods.
     */
    private final RoomInfoBean.DataBean mInfoBean;
    private Activity activity;

    /**
     * The layout id is given by the caller, so that layout must contain every view id that
     * convert() looks up.
     */
    public GoodsAdapter(Activity activity, int layoutResId, List<RoomGoodBean> data, RoomInfoBean.DataBean infoBean, RoomBean bean) {
        super(layoutResId, data);
        this.activity=activity;
        this.mInfoBean=infoBean;
        this.roomBean=bean;
    }
    @Override
    protected void convert(BaseViewHolder helper, RoomGoodBean item) {
        // The delete and update clicks are registered with the base adapter, so its child-click
        // listener handles them instead of this class.
        helper.addOnClickListener(R.id.item_room_good_del);
        helper.addOnClickListener(R.id.item_room_good_update);

        helper.setText(R.id.item_room_good_name, item.getPM_Name());
        helper.setText(R.id.item_room_good_price, Decima2KeeplUtil.doubleTrans(item.getPM_Price()));
        helper.setText(R.id.item_room_good_num, Decima2KeeplUtil.doubleTrans(item.getPM_Number()));
        // The discount is stored as a fraction and shown ×10; for example, 0.8 displays as 8.
        helper.setText(R.id.item_room_good_discount, Decima2KeeplUtil.doubleTrans(Decima2KeeplUtil.mul(item.getPM_Discount(),10)));
        helper.setText(R.id.item_room_good_model, item.getPM_Modle());
        helper.setText(R.id.item_room_good_time, DateTimeUtil.getDateByMMddHHmmss(item.getOTime()));
        if (!TextUtils.isEmpty(item.getPM_Info())){
            // The remark is read from PM_Info parsed as JSON; an empty PM_Info skips parsing, and
            // rows without a remark get "" so that a recycled view does not keep another row's
            // text.
            RoomPmInfoBean bean = new Gson().fromJson(item.getPM_Info(), RoomPmInfoBean.class);
            if (!TextUtils.isEmpty(bean.getRemark())){
                helper.setText(R.id.item_room_good_remark, "("+bean.getRemark()+")");
            }else {
                helper.setText(R.id.item_room_good_remark,"");
            }
        }else {
            helper.setText(R.id.item_room_good_remark,"");
        }
        //计时商品明细显示员工
        if (mInfoBean.gettM_IsTime()==0){//点钟未开启
            helper.getView(R.id.good_staff).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.good_staff).setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.item_room_good_money, Decima2KeeplUtil.doubleTrans(item.getPM_Money()));
        // Staff names are joined with commas and no trailing comma, e.g. two staff give "A,B";
        // with no staff the label prompts "选择员工".
        if (item.getTM_EMInfo()!=null&&item.getTM_EMInfo().size()>0){
            StringBuilder sBuilder=new StringBuilder();
            for (int i=0;i<item.getTM_EMInfo().size();i++){
                if (i==item.getTM_EMInfo().size()-1){
                    sBuilder.append(item.getTM_EMInfo().get(i).getEM_Name());
                }else {
                    sBuilder.append(item.getTM_EMInfo().get(i).getEM_Name()+",");
                }
            }
            helper.setText(R.id.good_staff,sBuilder.toString());
        }else {
            helper.setText(R.id.good_staff,"选择员工");
        }

        TextView givepriceTv = helper.getView(R.id.item_room_good_give);
        // A gifted item (PM_IsGive 1) shows the gift flag and the cancel button, and hides update.
        // Its gift button is disabled and greyed, and the else branch restores all of this for
        // recycled rows.
        if (item.getPM_IsGive()==1){
            helper.getView(R.id.item_room_give_flag).setVisibility(View.VISIBLE);
            helper.getView(R.id.item_room_good_update).setVisibility(View.GONE);
            helper.getView(R.id.item_room_good_cancel).setVisibility(View.VISIBLE);
            helper.getView(R.id.item_room_good_give).setEnabled(false);
            givepriceTv.setTextColor(activity.getResources().getColor(R.color.text66));
        }else {
            helper.getView(R.id.item_room_give_flag).setVisibility(View.GONE);
            helper.getView(R.id.item_room_good_update).setVisibility(View.VISIBLE);
            helper.getView(R.id.item_room_good_cancel).setVisibility(View.GONE);
            helper.getView(R.id.item_room_good_give).setEnabled(true);
            givepriceTv.setTextColor(activity.getResources().getColor(R.color.integral_color));
        }
        //商品赠送
        helper.getView(R.id.item_room_good_give).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NoticeDialog.noticeDialog(activity, "提示", "确认赠送该商品？", 1, new InterfaceBack() {
                    @Override
                    public void onResponse(Object obj) {
                        // Gifting zeroes both discount and money before the change is passed on
                        // through editRoomGoods.
                        item.setPM_IsGive(1);
                        item.setPM_Discount(0);
                        item.setPM_Money(0);
                        editRoomGoods(roomBean, mInfoBean.getGID(),1);
                    }
                    @Override
                    public void onErrorResponse(Object obj) {

                    }
                });
            }
        });
        //商品取消赠送
        helper.getView(R.id.item_room_good_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NoticeDialog.noticeDialog(activity, "提示", "确认取消赠送该商品？", 1, new InterfaceBack() {
                    @Override
                    public void onResponse(Object obj) {
                        // The discount is reset to 1 before the money is recomputed, so the money
                        // is the full price; for example, price 12.5 × number 2 × 1 gives 25.0
                        // before Decima2KeeplUtil.twoDouble is applied.
                        item.setPM_IsGive(0);
                        item.setPM_Discount(1);
                        double roomGoodPrice = Decima2KeeplUtil.twoDouble(item.getPM_Price() * item.getPM_Number() * item.getPM_Discount());
                        item.setPM_Money(roomGoodPrice);
                        editRoomGoods(roomBean, mInfoBean.getGID(),1);
                    }
                    @Override
                    public void onErrorResponse(Object obj) {

                    }
                });
            }
        });
        //点钟员工
        helper.getView(R.id.good_staff).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The GIDs of the staff already assigned are collected and passed to the dialog
                // along with the shop ID of the logged-in user.
                List<String> staffId=new ArrayList<>();
                if (item.getTM_EMInfo()!=null){
                    for (RoomGoodBean.TM_EMInfoBean emInfoBean: item.getTM_EMInfo()) {
                        staffId.add(emInfoBean.getGID());
                    }
                }
                new StaffChooseNewDialog(activity
                        , helper.getView(R.id.root_view)
                        ,null
                        ,""
                        ,staffId
                        ,MyApplication.loginBean.getShopID()
                        ,50
                        , new InterfaceBack() {
                    @Override
                    public void onResponse(Object obj) {
                        // Only entries whose chosen flag is set become the item's new staff list,
                        // replacing the old list completely; a null result leaves the item
                        // unchanged and does not call editRoomGoods.
                        List<EmplMsg> listData = (List<EmplMsg>) obj;
                        List<RoomGoodBean.TM_EMInfoBean> list=new ArrayList<>();
                        if (listData!=null){
                            for (int i = 0; i <listData.size() ; i++) {
                                if (listData.get(i).isIschose()){
                                    RoomGoodBean.TM_EMInfoBean bean=new RoomGoodBean.TM_EMInfoBean();
                                    bean.setGID(listData.get(i).getGID());
                                    bean.setEM_Name(listData.get(i).getEM_Name());
                                    // StaffProportion is parsed with Double.parseDouble, so a null
                                    // or non-numeric proportion throws here.
                                    bean.setCommission(Double.parseDouble(listData.get(i).getStaffProportion()));
                                    list.add(bean);
                                }
                            }
                            item.setTM_EMInfo(list);
                            editRoomGoods(roomBean, mInfoBean.getGID(),1);
                        }
                    }

                }).show();

            }
        });
    }
    /**
     * Called after every gift, ungift and staff change with the room, the room-info GID and
     * goodType 1; the subclass decides how the modified item is saved or shown.
     */
    protected abstract void editRoomGoods(RoomBean roomBean, String gid,int goodType);
}
