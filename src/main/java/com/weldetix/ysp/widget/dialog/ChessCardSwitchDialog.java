/*
 * Dialog for moving a running session from the current room to another free room, optionally
 * restarting billing under a different rule. On creation it sizes itself, fetches the room list
 * and the rule list in parallel, and wires listeners. The user narrows rooms by category, picks a
 * room, which derives a candidate rule list and a default rule, then confirms. A text watcher on
 * the rule label keeps the new/old billing radio buttons in step with the chosen rule. The fields
 * holding the current category, room and rule are shared by the click handlers, updateRoomRule and
 * switchTable, and are read at confirm time.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.RoomBean;
import com.weldetix.ysp.bean.RoomRuleBean;
import com.weldetix.ysp.bean.RoomTypeBean;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.tools.SystemUIUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class ChessCardSwitchDialog extends Dialog {

    private final List<RoomTypeBean> typeBeanList = new ArrayList<>();
    /**
     * Every free room whose timing mode matches the current room's, as returned by the last room
     * fetch; the category filter reads from here.
     */
    private final List<RoomBean> roomBeanList = new ArrayList<>();
    /**
     * The subset of roomBeanList shown in the room popup, rebuilt by filterCurrentRoomBean; the
     * room popup's adapter holds this very list.
     */
    private final List<RoomBean> selectedRoomBeanList = new ArrayList<>();
    /**
     * Replaced wholesale when the rule request answers; stays empty until then.
     */
    private List<RoomRuleBean> roomRuleBeans = new ArrayList<>();
    /**
     * Candidate rules for the chosen room, rebuilt by updateRoomRule and shown in the rule popup.
     */
    private List<RoomRuleBean> selectRuleList = new ArrayList<>();
    private RoomTypeBean selectRoomTypeBean;
    private RoomBean selectRoomBean;
    private RoomRuleBean selectRoomRuleBean;
    /**
     * Shared by all three selection popups: each showPopupSelect call overwrites it, and each item
     * handler dismisses the popup through it.
     */
    private PopupWindow popupWindow;

    //选择框
    @BindView(R.id.rb_use_new_ruler)
    RadioButton radioButtonUseNew;
    @BindView(R.id.rb_use_old_ruler)
    RadioButton radioButtonUseOld;

    @BindView(R.id.tv_bubble_view)
    TextView tvBubbleView;

    @BindView(R.id.fl_room_class)
    FrameLayout flRoomClass;  //包间分类
    @BindView(R.id.tv_room_class)
    TextView tvRoomClass;
    @BindView(R.id.fl_room_info)
    FrameLayout flRoomInfo;  //包间信息
    @BindView(R.id.tv_room_info)
    TextView tvRoomInfo;
    @BindView(R.id.rl_room_rule)
    FrameLayout flRoomRule; //计费规则
    @BindView(R.id.tv_room_rule)
    TextView tvRoomRule;

    private Activity activity;
    private RoomBean mRoomInfoBean;
    private InterfaceBack interfaceBack;

    public ChessCardSwitchDialog(Activity activity, List<RoomTypeBean> typeBeanList, RoomBean mRoomInfoBean, InterfaceBack interfaceBack) {
        super(activity, R.style.ActionSheetDialogStyleNew);
        this.activity = activity;
        filterRoomTypeList(typeBeanList);
        this.mRoomInfoBean = mRoomInfoBean;
        this.interfaceBack = interfaceBack;
    }

    /**
     * Prepends a synthetic "全部" entry with an empty GID, so index 0 of the category popup means
     * all categories; filterCurrentRoomBean treats an empty GID as matching every room.
     */
    private void filterRoomTypeList(List<RoomTypeBean> typeBeanList) {
        this.typeBeanList.clear();
        RoomTypeBean roomTypeBean = new RoomTypeBean();
        roomTypeBean.setGID("");
        roomTypeBean.setTT_Name("全部");
        this.typeBeanList.add(0, roomTypeBean);
        this.typeBeanList.addAll(typeBeanList);
    }

    public PopupWindow showTipPopupWindow(final View anchor, final String msg) {
        final View contentView = LayoutInflater.from(anchor.getContext()).inflate(R.layout.popuw_arrow_layout, null);
        TextView tip = contentView.findViewById(R.id.tip_text);
        tip.setText(msg);
        // Measuring with UNSPECIFIED gives the content's natural size, used as the popup's fixed
        // width and height.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        final PopupWindow popup = new PopupWindow(contentView,
                contentView.getMeasuredWidth(),
                contentView.getMeasuredHeight(), false);
        // The arrow can only be placed after the popup is laid out on screen, when both locations
        // are real; the listener removes itself so the adjustment runs once.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                autoAdjustArrowPos(popup, contentView, anchor);
                contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        // Non-focusable keeps input focus in the dialog, while the background and
        // outside-touchable settings let a tap outside close the tip.
        popup.setBackgroundDrawable(new ColorDrawable());
        popup.setOutsideTouchable(true);
        popup.setTouchable(true);
        popup.setFocusable(false); //关键代码
        popup.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return false; // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });

        //如果view不在window上面（布局或页面没显示完成之类的原因）会抛出异常：
        //android.view.WindowManager$BadTokenException: Unable to add window -- token null
        //is not valid; is your activity running?
        popup.showAsDropDown(anchor);

        return popup;
    }

    /**
     * Shifts both arrows so their centre sits under the anchor's centre, and shows only the one
     * matching whether the popup opened above or below. Example: popup left 100, anchor left 160,
     * anchor width 80, arrow width 20 gives 60 + 40 − 10 = 90 as the left margin.
     */
    private void autoAdjustArrowPos(PopupWindow popup, View contentView, View anchor) {
        View arrowUp = contentView.findViewById(R.id.up_arrow);
        View arrowDown = contentView.findViewById(R.id.down_arrow);
        int[] loc = new int[2];
        contentView.getLocationOnScreen(loc);
        int popupLeft = loc[0];
        anchor.getLocationOnScreen(loc);
        int anchorLeft = loc[0];
        int anchorOffset = anchorLeft - popupLeft;
        int anchorHalfWidth = anchor.getWidth() / 2;
        int margin = anchorOffset + anchorHalfWidth - arrowUp.getWidth() / 2;
        arrowUp.setVisibility(popup.isAboveAnchor() ? View.INVISIBLE : View.VISIBLE);
        arrowDown.setVisibility(popup.isAboveAnchor() ? View.VISIBLE : View.INVISIBLE);
        //上下箭头各自隐藏一个，实现有上下两种效果可切换
        RelativeLayout.LayoutParams arrowUpParams = (RelativeLayout.LayoutParams) arrowUp.getLayoutParams();
        arrowUpParams.leftMargin = margin;
        RelativeLayout.LayoutParams arrowDownParams = (RelativeLayout.LayoutParams) arrowDown.getLayoutParams();
        arrowDownParams.leftMargin = margin;
    }


    /**
     * The three selection rows cascade: choosing a category clears the room and rule and refilters
     * rooms; choosing a room derives its rule candidates; choosing a rule only sets the rule.
     * Cancel and close are the only ways out, since onCreate makes the dialog non-cancelable.
     */
    @OnClick({R.id.fl_room_class, R.id.fl_room_info, R.id.tv_cancel, R.id.iv_close, R.id.rl_room_rule, R.id.tv_bubble_view, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_room_class:
                showPopupSelect(flRoomClass, new CommonPopupAdapter<RoomTypeBean>(typeBeanList) {

                    @Override
                    protected String convertCommon(RoomTypeBean item) {
                        return item.getTT_Name();
                    }
                }, (parent, view1, position, id) -> {
                    popupWindow.dismiss();
                    selectRoomTypeBean = typeBeanList.get(position);
                    // Room and rule are nulled before the labels are blanked, so the rule label's
                    // watcher sees an empty text and a null rule and disables both billing
                    // options.
                    selectRoomBean = null;
                    selectRoomRuleBean = null;
                    tvRoomClass.setText(selectRoomTypeBean.getTT_Name());
                    tvRoomInfo.setText("");
                    tvRoomRule.setText("");
                    filterCurrentRoomBean(selectRoomTypeBean.getGID());
                });
                break;
            case R.id.fl_room_info:
                showPopupSelect(flRoomInfo, new CommonPopupAdapter<RoomBean>(selectedRoomBeanList) {

                    @Override
                    protected String convertCommon(RoomBean item) {
                        return item.getTM_Name();
                    }
                }, (parent, view1, position, id) -> {
                    popupWindow.dismiss();
                    // Position indexes selectedRoomBeanList, which is the list this popup's
                    // adapter displays, so the two always agree.
                    selectRoomBean = selectedRoomBeanList.get(position);
                    tvRoomInfo.setText(selectRoomBean.getTM_Name());
                    // Uses whatever rules have arrived so far; if the rule request has not
                    // answered yet the list is empty and updateRoomRule returns without changing
                    // the rule state.
                    updateRoomRule(selectRoomBean, roomRuleBeans);
                });
                break;
            case R.id.rl_room_rule:
                showPopupSelect(flRoomRule, new CommonPopupAdapter<RoomRuleBean>(selectRuleList) {

                    @Override
                    protected String convertCommon(RoomRuleBean item) {
                        return item.getTR_Name();
                    }
                }, (parent, view1, position, id) -> {
                    popupWindow.dismiss();
                    selectRoomRuleBean = selectRuleList.get(position);
                    tvRoomRule.setText(selectRoomRuleBean.getTR_Name());
                });
                break;
            case R.id.tv_cancel:
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_sure:
                onConfirmClick();
                break;
            case R.id.tv_bubble_view:
                showTipPopupWindow(tvBubbleView, "选择新开计费,则更换桌台后开始新的规则计费");
                break;
        }
    }

    /**
     * Rebuilds the visible room list in place so the room popup adapter, which holds this list,
     * sees the change. Example: ttGid "" keeps all rooms, while ttGid "A" keeps only rooms whose
     * TT_GID is "A".
     */
    private void filterCurrentRoomBean(String ttGid) {
        selectedRoomBeanList.clear();
        for (RoomBean roomBean : roomBeanList) {
            if (TextUtils.equals(roomBean.getTT_GID(), ttGid) || TextUtils.isEmpty(ttGid)) {
                selectedRoomBeanList.add(roomBean);
            }
        }
    }

    /**
     * Guards switchTable, which dereferences both the chosen room and the chosen rule.
     */
    private void onConfirmClick() {
        if (selectRoomBean == null) {
            ToastUtils.showShort("请选择桌台包间");
            return;
        }
        if (selectRoomRuleBean == null) {
            ToastUtils.showShort("请选择计费规则");
            return;
        }
        switchTable();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_chess_card_switch);
        ButterKnife.bind(this);
        // With both flags off, the back key and outside taps leave the dialog open.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        SystemUIUtils.fullScreenImmersive(getWindow().getDecorView());
        Display d = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Sizes the window from the display. Example: a 1920×1080 display gives 576×648.
        lp.width = (int) (d.getWidth() * 0.3);
        lp.height = (int) (d.getHeight() * 0.6);
        getWindow().setAttributes(lp);
        // Both requests are sent at once and answer in any order; the room and rule popups use
        // whatever has arrived when opened.
        obtainRoomList("");
        loadRule();
        setListener();
    }

    /*初始化监听器*/
    private void setListener() {
        // The rule label's text is the trigger for the billing options, so callers must set
        // selectRoomRuleBean before changing the label. With no label text or no rule, or a rule
        // equal to the current room's rule (tM_TRGID), both options are disabled and "old" is
        // checked. Any other rule enables both and defaults to "new".
        tvRoomRule.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String ruleName = s.toString();
                if (TextUtils.isEmpty(ruleName) || selectRoomRuleBean == null) {
                    radioButtonUseNew.setEnabled(false);
                    radioButtonUseNew.setChecked(false);
                    // The colors set here come after setChecked, so they override whatever the
                    // shared check listener applied during that call.
                    radioButtonUseNew.setTextColor(ContextCompat.getColor(activity, R.color.open_ruler_disable));
                    radioButtonUseOld.setEnabled(false);
                    radioButtonUseOld.setChecked(true);
                    radioButtonUseOld.setTextColor(ContextCompat.getColor(activity, R.color.open_ruler_disable));
                    tvBubbleView.setEnabled(false);
                } else {
                    //是已有规则则按照原来的走
                    if (TextUtils.equals(mRoomInfoBean.gettM_TRGID(), selectRoomRuleBean.getGID())) {
                        radioButtonUseNew.setEnabled(false);
                        radioButtonUseNew.setChecked(false);
                        radioButtonUseNew.setTextColor(ContextCompat.getColor(activity, R.color.open_ruler_disable));
                        radioButtonUseOld.setEnabled(false);
                        radioButtonUseOld.setChecked(true);
                        radioButtonUseOld.setTextColor(ContextCompat.getColor(activity, R.color.open_ruler_disable));
                        tvBubbleView.setEnabled(false);
                    } else {
                        radioButtonUseNew.setEnabled(true);
                        radioButtonUseNew.setChecked(true);
                        radioButtonUseNew.setTextColor(ContextCompat.getColor(activity, R.color.text66));
                        radioButtonUseOld.setEnabled(true);
                        radioButtonUseOld.setChecked(false);
                        radioButtonUseOld.setTextColor(ContextCompat.getColor(activity, R.color.text66));
                        tvBubbleView.setEnabled(true);
                    }
                }
            }
        });

        //监听按钮状态
        CompoundButton.OnCheckedChangeListener changeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Colors a button by its enabled and checked state whenever its checked state
                // flips.
                if (compoundButton.isEnabled()) {
                    if (b) {
                        compoundButton.setTextColor(ContextCompat.getColor(activity, R.color.sunmi_green));
                    } else {
                        compoundButton.setTextColor(ContextCompat.getColor(activity, R.color.text66));
                    }
                } else {
                    compoundButton.setTextColor(ContextCompat.getColor(activity, R.color.open_ruler_disable));
                }
            }
        };
        radioButtonUseNew.setOnCheckedChangeListener(changeListener);
        radioButtonUseOld.setOnCheckedChangeListener(changeListener);
    }

    /*监听键盘回车按键*/
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Consumes Enter on any action other than release and only hides the keyboard, so Enter
        // never triggers the focused control; the release event still goes to the default
        // handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() != KeyEvent.ACTION_UP) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (manager.isActive()) {
                manager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Builds a fresh list popup each time, as wide as the anchor row and as tall as its content.
     * It is focusable so a tap outside dismisses it.
     */
    private <T> void showPopupSelect(View anchor, CommonPopupAdapter<T> adapter, AdapterView.OnItemClickListener listener) {
        ListView listView = new ListView(getContext());
        listView.setDividerHeight(1);
        listView.setBackgroundResource(R.drawable.background_card_pop);
        listView.setOnItemClickListener(listener);
        listView.setAdapter(adapter);
        popupWindow = new PopupWindow(listView, anchor.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(anchor, 0, 0);
    }

    /**
     * Only ever called with "", so TT_GID is sent as null and every category is fetched; State 0
     * is sent alongside.
     */
    private void obtainRoomList(String roomType) {
        HttpAPI.API();
        String url = HttpAPI.HttpAPIOfficial.FIND_HOUSE;
        RequestParams params = new RequestParams();
        //包间分类
        params.put("TT_GID", TextUtils.isEmpty(roomType) ? null : roomType);//传GID
        params.put("State", 0);
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                List<RoomBean> roomList = res.getData(new TypeToken<List<RoomBean>>() {
                }.getType());
                roomBeanList.clear();
                if (roomList != null) {
                    for (RoomBean roomBean : roomList) {
                        // Keeps only rooms with the same timing mode as the current room and with
                        // TM_State 0, so a session can only move to a compatible free room.
                        if (mRoomInfoBean.gettM_IsTime() == roomBean.gettM_IsTime() && roomBean.getTM_State() == 0) {
                            roomBeanList.add(roomBean);
                        }
                    }
                    // Resets the visible list to all rooms, matching the dialog's initial "all"
                    // state.
                    filterCurrentRoomBean("");
                }
            }
        });
    }

    /*更新计费规则*/
    private void updateRoomRule(RoomBean bean, List<RoomRuleBean> roomRuleBeans) {
        // Collects each rule whose GID is the new room's default rule or appears in its
        // TM_RuleList text, and the same for the current room. The LinkedHashSet keeps server
        // order and adds a rule once even when several tests match it.
        selectRuleList.clear();
        RoomRuleBean initRoomRuleBean = null;
        if (roomRuleBeans == null || roomRuleBeans.isEmpty()) {
            return;
        }
        LinkedHashSet<RoomRuleBean> set = new LinkedHashSet<>();
        for (int i = 0; i < roomRuleBeans.size(); i++) {
            if (TextUtils.equals(roomRuleBeans.get(i).getGID(), bean.getTR_GID())) {
                set.add(roomRuleBeans.get(i));
            }
            // TM_RuleList is tested as a string containing the GID, not as a parsed list.
            if (!TextUtils.isEmpty(bean.getTM_RuleList()) && bean.getTM_RuleList().contains(roomRuleBeans.get(i).getGID())) {
                set.add(roomRuleBeans.get(i));
            }
            if (TextUtils.equals(roomRuleBeans.get(i).getGID(), mRoomInfoBean.getTR_GID())) {
                set.add(roomRuleBeans.get(i));
            }
            if (!TextUtils.isEmpty(mRoomInfoBean.getTM_RuleList()) && mRoomInfoBean.getTM_RuleList().contains(roomRuleBeans.get(i).getGID())) {
                set.add(roomRuleBeans.get(i));
            }
        }
        selectRuleList.addAll(set);
        if (!selectRuleList.isEmpty()) {
            // Picks the default rule: the new room's own rule if it is a candidate, else the
            // current room's rule, else the first candidate. Example: candidates [R1, R2, R3], new
            // room rule R2 gives R2; a new room rule absent from the candidates with current room
            // rule R3 gives R3; neither present gives R1.
            for (int i = 0; i < selectRuleList.size(); i++) {
                if (TextUtils.equals(selectRuleList.get(i).getGID(), bean.getTR_GID())) {
                    selectRoomRuleBean = selectRuleList.get(i);
                }
                if (TextUtils.equals(selectRuleList.get(i).getGID(), mRoomInfoBean.getTR_GID())) {
                    initRoomRuleBean = selectRuleList.get(i);
                }
            }
            // 未匹配到新包间规则时，依次回退到原包间规则、列表第一项
            if (selectRoomRuleBean == null) {
                selectRoomRuleBean = initRoomRuleBean;
                if (initRoomRuleBean == null) {
                    selectRoomRuleBean = selectRuleList.get(0);
                }
            }
        }
        // With no candidates the rule is cleared and the field greyed; with exactly one it is
        // shown but greyed; with several it is shown and enabled. Each setText here fires the
        // watcher, after selectRoomRuleBean is already set.
        if (selectRuleList.isEmpty()) {
            selectRoomRuleBean = null;
            tvRoomRule.setEnabled(false);
            flRoomRule.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_dis_enable));
        } else if (selectRuleList.size() == 1) {
            tvRoomRule.setEnabled(false);
            flRoomRule.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_dis_enable));
            tvRoomRule.setText(NullUtils.noNullHandle(selectRoomRuleBean.getTR_Name()).toString());
        } else {
            tvRoomRule.setEnabled(true);
            flRoomRule.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_date_bt_sale));
            tvRoomRule.setText(NullUtils.noNullHandle(selectRoomRuleBean.getTR_Name()).toString());
        }
    }


    /**
     * Generic list adapter behind all three selection popups; subclasses supply only the label
     * text per item. It holds the caller's list itself, not a copy, so changes the dialog makes to
     * that list show on the next redraw.
     */
    public abstract class CommonPopupAdapter<T> extends BaseAdapter {

        protected List<T> data = new ArrayList<>();
        //通过flag判断条目背景色
        int flag = 0;

        public CommonPopupAdapter(List<T> data) {
            this.data = data;
        }

        public CommonPopupAdapter(List<T> data, int flag) {
            this.data = data;
            this.flag = flag;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        public void clearData() {
            data.clear();
        }

        @Override
        public T getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        protected abstract String convertCommon(T item);

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Reuses recycled rows through the holder stored in the view tag, so views are bound
            // only when a row is first inflated.
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.item_popup_layout, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            if (flag == 1) {
                viewHolder.layout.setBackgroundColor(parent.getContext().getResources().getColor(
                        R.color.background));
            } else {
                viewHolder.layout.setBackgroundColor(parent.getContext().getResources().getColor(
                        R.color.white));
            }

            viewHolder.pupText.setText(convertCommon(data.get(position)));
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.pup_text)
            TextView pupText;
            @BindView(R.id.layout)
            LinearLayout layout;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Stores the full rule list for later use by updateRoomRule; nothing is filtered or shown
     * here.
     */
    private void loadRule() {
        HttpAPI.API();
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.TABLE_RULES_NEW, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                Type type = new TypeToken<List<RoomRuleBean>>() {
                }.getType();

                ChessCardSwitchDialog.this.roomRuleBeans = res.getData(type);
            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);
            }
        });
    }

    /**
     * Sends the move: IsNewBilling is 1 only when the "new" option is checked, together with the
     * old and new room GIDs and the chosen rule's GID and name. On success it notifies the caller
     * with an empty string and closes the dialog.
     */
    private void switchTable() {
        HttpAPI.API();
        String url = HttpAPI.HttpAPIOfficial.SWITCH_TABLE;
        RequestParams params = new RequestParams();
        params.put("IsNewBilling", radioButtonUseNew.isChecked() ? 1 : 0);//选中才是
        params.put("TM_GID", mRoomInfoBean.getGID());
        params.put("TM_GID_New", selectRoomBean.getGID());
        params.put("TR_GID", selectRoomRuleBean.getGID());
        params.put("TR_Name", selectRoomRuleBean.getTR_Name());
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                ToastUtils.showShort("换台成功");
                interfaceBack.onResponse("");
                ChessCardSwitchDialog.this.dismiss();
            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);
            }
        });
    }
}
