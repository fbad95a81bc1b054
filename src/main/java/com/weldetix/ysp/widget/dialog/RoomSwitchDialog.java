/*
 * Shows a fixed-size dialog in which the user picks a room type and then a room of that type from
 * drop-down lists, and in which the rule selector is enabled or disabled for the chosen room. On
 * creation it requests the unfiltered room list and the rule list from the server. Choosing a type
 * reloads the room list with that type as a filter, and choosing a room recomputes the rule
 * options from the cached rules. The popups read the shared lists when they are opened, so a reply
 * that has not yet arrived shows as an empty list. Close, cancel and confirm each only dismiss the
 * dialog.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.RoomBean;
import com.weldetix.ysp.bean.RoomInfoBean;
import com.weldetix.ysp.bean.RoomRuleBean;
import com.weldetix.ysp.bean.RoomTypeBean;
import com.weldetix.ysp.bean.SelectValueKeyValue;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.tools.SystemUIUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class RoomSwitchDialog extends Dialog {

    @BindView(R.id.fl_room_class)
    FrameLayout flRoomClass;
    @BindView(R.id.tv_room_class)
    TextView tvRoomClass;
    @BindView(R.id.fl_room_info)
    FrameLayout flRoomInfo;
    @BindView(R.id.tv_room_info)
    TextView tvRoomInfo;
    @BindView(R.id.rl_room_rule)
    FrameLayout flRoomRule;
    @BindView(R.id.tv_room_rule)
    TextView tvRoomRule;
    private PopupWindow popupWindow;
    private Activity activity;
    private List<RoomTypeBean> typeBeanList ;
    /**
     * Random GID for the synthetic first type entry; a selection is recognised as that entry by
     * comparing against this value.
     */
    private String allTypesGid = UUID.randomUUID().toString();
    /**
     * An empty string means no type filter.
     */
    private String currentSelectGid = "";
    private String currentSelectRoomGid = "";
    /**
     * The room popup adapter wraps this same list object, so the network callback refills it in
     * place rather than replacing it.
     */
    private List<RoomBean> roomBeanList = new ArrayList<>();
    private List<SelectValueKeyValue> selectRuleList = new ArrayList<>();
    private RoomInfoBean.DataBean mRoomInfoBean;
    private List<RoomRuleBean> roomRuleBeans;
    private SelectValueKeyValue selectRule;
    //房间规则
    private String currentSelectRuleGid = "";
    private InterfaceBack interfaceBack;


    public RoomSwitchDialog(Activity context, List<RoomTypeBean> types, RoomInfoBean.DataBean mRoomInfoBean, InterfaceBack interfaceBack) {
        super(context, R.style.ActionSheetDialogStyleNew);
        this.activity = context;
        this.typeBeanList = types;
        this.mRoomInfoBean = mRoomInfoBean;
        this.interfaceBack = interfaceBack;
        // The synthetic entry is inserted at index 0 of the caller's own list, so the caller sees
        // it too and the list must be mutable.
        RoomTypeBean roomTypeBean = new RoomTypeBean();
        roomTypeBean.setGID(allTypesGid);
        roomTypeBean.setTT_Name("全部");
        this.typeBeanList.add(0, roomTypeBean);
    }

    @OnClick({R.id.fl_room_class, R.id.fl_room_info, R.id.iv_close, R.id.tv_cancel, R.id.tv_sure, R.id.rl_room_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_room_class:
                // Popup positions equal typeBeanList indexes because the adapter wraps that same
                // list.
                showPopupSelect(flRoomClass, new CommonPopupAdapter<RoomTypeBean>(typeBeanList) {
                    @Override
                    protected String convertCommon(RoomTypeBean item) {
                        return item.getTT_Name();
                    }
                }, (parent, itemView, position, id) -> {
                    popupWindow.dismiss();
                    RoomTypeBean bean = typeBeanList.get(position);
                    tvRoomClass.setText(bean.getTT_Name());
                    currentSelectGid = bean.getGID();
                    // The synthetic entry requests all rooms and then resets the stored filter to
                    // empty, so currentSelectGid never keeps the random GID.
                    if (TextUtils.equals(currentSelectGid, allTypesGid)) {
                        obtainRoomList("");
                        currentSelectGid = "";
                    } else {
                        obtainRoomList(currentSelectGid);
                    }
                });
                break;
            case R.id.fl_room_info:
                showPopupSelect(flRoomInfo, new CommonPopupAdapter<RoomBean>(roomBeanList) {
                    @Override
                    protected String convertCommon(RoomBean item) {
                        return item.getTM_Name();
                    }
                }, (parent, itemView, position, id) -> {
                    popupWindow.dismiss();
                    RoomBean bean = roomBeanList.get(position);
                    tvRoomInfo.setText(bean.getTM_Name());
                    currentSelectRoomGid = bean.getGID();
                    // The rule options depend on the room just chosen, and they are left unchanged
                    // if the rule list has not loaded yet.
                    updateRoomRule(bean);
                });
                break;
            case R.id.iv_close:
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                onConfirmClick();
                break;
        }
    }

    private void onConfirmClick() {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_chess_card_switch);
        // Binding must follow setContentView so that the ids resolve against the inflated layout.
        ButterKnife.bind(this);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        View rootView = getWindow().getDecorView();
        SystemUIUtils.fullScreenImmersive(rootView);
        Display d = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Example: on a 1920x1080 display the dialog is 576 wide and 648 tall, which is 30% and
        // 60% of the display size truncated to int.
        p.width = (int) (d.getWidth() * 0.3);
        p.height = (int) (d.getHeight() * 0.6);
        getWindow().setAttributes(p);
        // Both requests run at the same time and nothing orders their replies.
        obtainRoomList("");
        loadRule();
    }

    /**
     * Builds a new ListView and PopupWindow on every call and overwrites popupWindow, which the
     * item listeners dismiss. The popup takes the anchor's width and wraps its height.
     */
    private <T> void showPopupSelect(View anchor, CommonPopupAdapter<T> adapter, AdapterView.OnItemClickListener onItemClickListener) {
        ListView listView = new ListView(getContext());
        listView.setDividerHeight(1);
        listView.setBackgroundResource(R.drawable.background_card_pop);
        listView.setOnItemClickListener(onItemClickListener);
        listView.setAdapter(adapter);
        // 创建一个PopuWidow对象
        popupWindow = new PopupWindow(listView, anchor.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置允许在外点击消失
        popupWindow.setOutsideTouchable(true);
        // 使其聚焦
        popupWindow.setFocusable(true);

        // Together with outside-touchable, focusability lets a tap outside the popup dismiss it.
        popupWindow.showAsDropDown(anchor, 0, 0);//显示弹出菜单

    }

    /**
     * 获取房间信息
     */
    private void obtainRoomList(String gid) {
        // Posts the room query. An empty gid is sent as null rather than as an empty string.
        String url = HttpAPI.API().FIND_HOUSE;
        RequestParams requestParams = new RequestParams();
        requestParams.put("TT_GID", TextUtils.isEmpty(gid) ? null : gid);
        requestParams.put("State", 0);
        AsyncHttpUtils.postHttp(url, requestParams, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                Type type = new TypeToken<List<RoomBean>>() {
                }.getType();
                List<RoomBean> res = baseRes.getData(type);
                // The list is cleared even when the reply carries no data, which leaves the room
                // popup empty.
                roomBeanList.clear();
                if (res != null) {
                    for (RoomBean bean : res) {
                        // Keeps only rooms whose gettM_IsTime matches the current room's and whose
                        // getTM_State is 0. mRoomInfoBean must be non-null here.
                        if (mRoomInfoBean.gettM_IsTime() == bean.gettM_IsTime()) if (bean.getTM_State() == 0)
                            roomBeanList.add(bean);
                    }
                }
            }
        });
    }

    /**
     * Does nothing until the rule list has loaded with at least one entry. With exactly one rule,
     * that rule becomes selectRule and the selector is disabled. With more rules, selectRuleList
     * is rebuilt in roomRuleBeans order from the current room's rule (mRoomInfoBean's TM_TRGID)
     * and every other rule whose GID appears in the chosen room's TM_RuleList. After either
     * branch, the selector's state and background follow whether selectRuleList holds more than
     * one entry.
     */
    private void updateRoomRule(RoomBean bean) {
        if (roomRuleBeans != null && !roomRuleBeans.isEmpty()) {
            if (roomRuleBeans.size() == 1) {
                //只有一个规则不让修改
                selectRule = new SelectValueKeyValue();
                selectRule.setKey(roomRuleBeans.get(0).getGID());
                selectRule.setValue(roomRuleBeans.get(0).getTR_Name());
                tvRoomRule.setEnabled(false);
                flRoomRule.setBackground(getContext().getResources().
                        getDrawable(R.drawable.bg_dis_enable));
            } else {
                selectRuleList.clear();
                String currentRuleGid = "";
                // Example: with rules A, B and C, current rule B, and a TM_RuleList containing A
                // and B, the list becomes A, B. B is added once, C is skipped, and the size of 2
                // enables the selector.
                for (RoomRuleBean ruleBean : roomRuleBeans) {
                    // Each rule must carry a non-null GID, because getGID() is dereferenced.
                    if (ruleBean.getGID().equals(mRoomInfoBean.getTM_TRGID())) {
                        selectRule = new SelectValueKeyValue();
                        selectRule.setKey(ruleBean.getGID());
                        selectRule.setValue(ruleBean.getTR_Name());
                        tvRoomRule.setText(NullUtils.noNullHandle(ruleBean.getTR_Name()).toString());
                        currentRuleGid = ruleBean.getGID();
                        SelectValueKeyValue selectValueKeyValue = new SelectValueKeyValue();
                        selectValueKeyValue.setKey(ruleBean.getGID());
                        selectValueKeyValue.setValue(ruleBean.getTR_Name());
                        selectRuleList.add(selectValueKeyValue);
                    }
                    // TM_RuleList is a string, so this is a substring test on the rule GID.
                    // currentRuleGid stops the current rule from being listed twice.
                    if (!TextUtils.isEmpty(bean.getTM_RuleList()) && bean.getTM_RuleList().contains(ruleBean.getGID()))
                        if (!currentRuleGid.equals(ruleBean.getGID())) {
                            SelectValueKeyValue selectValueKeyValue = new SelectValueKeyValue();
                            selectValueKeyValue.setKey(ruleBean.getGID());
                            selectValueKeyValue.setValue(ruleBean.getTR_Name());
                            selectRuleList.add(selectValueKeyValue);
                        }
                }
            }
            if (selectRuleList != null && selectRuleList.size() > 1) {
                tvRoomRule.setEnabled(true);
                flRoomRule.setBackground(getContext().getResources().
                        getDrawable(R.drawable.bg_date_bt_sale));
            } else {
                tvRoomRule.setEnabled(false);
                flRoomRule.setBackground(getContext().getResources().
                        getDrawable(R.drawable.bg_dis_enable));
            }
        }
    }

    /**
     * Fetches the full rule list once per dialog and caches it in roomRuleBeans for
     * updateRoomRule. On error the base callback handles it and roomRuleBeans stays null.
     */
    private void loadRule() {
        String url = HttpAPI.API().TABLE_RULES_NEW;
        AsyncHttpUtils.postHttp(url, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                Type type = new TypeToken<List<RoomRuleBean>>() {
                }.getType();
                roomRuleBeans = baseRes.getData(type);
            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);
            }
        });
    }

    /**
     * Base adapter for the popups. It keeps a reference to the given list, so changes to that list
     * show on the next getView, and subclasses supply only the row label through convertCommon. A
     * flag of 1 paints rows in the background colour and any other value paints them white; the
     * one-argument constructor leaves the flag at 0.
     */
    public abstract class CommonPopupAdapter<T> extends BaseAdapter {
        protected List<T> data = new ArrayList<>();
        int flag = 0;

        public CommonPopupAdapter(List<T> data) {
            this.data = data;
        }

        public CommonPopupAdapter(List<T> data,int flag) {
            this.data = data;
            this.flag = flag;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        /**
         * Clears the wrapped list itself, which is the caller's list, such as roomBeanList.
         */
        public void clearData() {
            this.data.clear();
        }

        @Override
        public T getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A row is inflated only when convertView is null; its holder is stored as the view's
            // tag so recycled rows skip the lookup.
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.item_popup_layout, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if(flag == 1){
                holder.layout.setBackgroundColor(parent.getContext().getResources().getColor(R.color.background));
            }else{
                holder.layout.setBackgroundColor(parent.getContext().getResources().getColor(R.color.white));
            }
            holder.pupText.setText(convertCommon(data.get(position)));
            return convertView;
        }

        protected abstract String convertCommon(T item);

        class ViewHolder {
            @BindView(R.id.pup_text)
            TextView pupText;
            @BindView(R.id.layout)
            LinearLayout layout;

            /**
             * ButterKnife.bind fills pupText and layout from the row view and throws if either id
             * is missing from item_popup_layout.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
