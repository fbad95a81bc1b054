/*
 * Shows a member search dialog: the user picks which member field to search, enters a value, and
 * the server's matches are listed as rows. Tapping a row runs expiry, stop, activation and card
 * state checks, then dismisses the dialog and passes the record as a VipInfoMsg to the caller's
 * callback. Searches go through doQuery, which runs at most one immediate search per second and
 * hands later text to SearchMemberHandler, which replays it. The chosen field is an index shared
 * by searchType and searchTypeTips; it is saved in shared preferences and restored in onStart.
 * onCreateView binds the views and the adapter before onStart sizes the window and onResume runs
 * any preset query.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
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
import com.weldetix.ysp.adapter.CommonAdapter;
import com.weldetix.ysp.adapter.CommonViewHolder;
import com.weldetix.ysp.adapter.PopupWindowCommonAdapter;
import com.weldetix.ysp.adapter.ViewHolder;
import com.weldetix.ysp.bean.MemberInfoBean;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.printutil.uSharedPreferencesUtiles;
import com.weldetix.ysp.tools.DateTimeUtil;
import com.weldetix.ysp.tools.Decima2KeeplUtil;
import com.weldetix.ysp.tools.StringUtil;
import com.weldetix.ysp.tools.YSLUtils;
import com.weldetix.ysp.widget.BgTextView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The caller's Activity, optional preset query text and callback come in through the constructor.
 * Results leave only through HandlerMemberCallback, and only after a member passes the checks in
 * the row click listener.
 */
public class SelectMemberDialog extends DialogFragment {
    private static final String SEARCH_POSITION = "searchPosition";
    @BindView(R.id.et_membercard)
    EditText etMemberCard;
    @BindView(R.id.tv_search_type)
    TextView tvSearchType;
    @BindView(R.id.search_list)
    RecyclerView searchList;
    @BindView(R.id.rl_confirm)
    BgTextView rlConfirm;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.null_state_layout)
    LinearLayout rlEmptyLayout;
    /**
     * Preset query text; when it is non-empty, onResume hides the keyboard and searches for it.
     */
    private final String content;
    private final Activity context;
    private final HandlerMemberCallback handlerMemberCallback;
    private SearchMemberAdapter searchMemberAdapter;
    private PopupWindow popupWindow;
    /**
     * Each pair holds the label shown in tvSearchType and the request parameter name that
     * searchMember sends. Its index order is shared with searchTypeTips and with the position
     * saved under SEARCH_POSITION.
     */
    private static final List<Pair<String, String>> searchType = new ArrayList<Pair<String, String>>() {{
        add(Pair.create("会员手机", "VIP_Phone"));
        add(Pair.create("车牌号码", "VIP_Plate"));
        add(Pair.create("会员卡号", "VIP_Card"));
        add(Pair.create("姓名简码", "VIP_Code"));
        add(Pair.create("会员姓名", "VIP_Name"));
        add(Pair.create("卡面号码", "VIP_Face"));
    }};
    /**
     * Parameter name for the next search; it starts as the phone field and changes only through
     * updateStatus.
     */
    private String currentType = "VIP_Phone";
    /**
     * Hints for the edit text, matched to searchType by index only, so both lists must keep the
     * same order and length; updateStatus reads both with the same position.
     */
    private static final List<Pair<String, String>> searchTypeTips = new ArrayList<Pair<String, String>>() {{
        add(Pair.create("会员手机", "完整手机号或手机号后4位"));
        add(Pair.create("车牌号码", "支持模糊查询"));
        add(Pair.create("会员卡号", "支持模糊查询  "));
        add(Pair.create("姓名简码", "会员姓名首字母"));
        add(Pair.create("会员姓名", "支持模糊查询,推荐使用姓名简码"));
        add(Pair.create("卡面号码", "支持模糊查询"));
    }};
    /**
     * Carries deferred queries for doQuery as message 1, with the text in obj.
     */
    private final SearchMemberHandler searchMemberHandler = new SearchMemberHandler(this);
    /**
     * Time of the last immediate search in milliseconds; it starts at zero, so the first doQuery
     * call always searches at once.
     */
    private long preTime;

    /**
     * Implemented by the caller to receive the chosen member after it has been converted to
     * VipInfoMsg.
     */
    public interface HandlerMemberCallback {
        void handlerCallBackMessage(VipInfoMsg vipInfoMsg);
    }

    public SelectMemberDialog(Activity context, String content, HandlerMemberCallback handlerMemberCallback) {
        this.context = context;
        this.handlerMemberCallback = handlerMemberCallback;
        this.content = content;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.ActionSheetDialogStyleNew);
    }

    @Override
    public void onStart() {
        super.onStart();
        initBaseAttr();
        // The stored value is the index last chosen in the type popup, and the default 0 selects
        // the phone field. It must stay within the six entries of both type lists, or the get
        // calls in updateStatus fail.
        Object position = uSharedPreferencesUtiles.get(context, SEARCH_POSITION, 0);
        // Rejects an insertion whose whole text is a single newline by returning an empty
        // replacement. Any other text, including longer text that contains newlines, passes
        // through unchanged.
        etMemberCard.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (TextUtils.equals(source, "\n")) {
                    return "";
                }
                return source;
            }
        }});
        etMemberCard.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on ACTION_UP sends one query per key press, and only the up event is
                // consumed.
                if ((keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER || keyCode == KeyEvent.KEYCODE_ENTER) && event.getAction() == KeyEvent.ACTION_UP) {
                    // Newlines are removed again here because the filter only drops a newline that
                    // is inserted on its own.
                    doQuery(etMemberCard.getText().toString().replace("\n", ""));
                    return true;
                }
                return false;
            }
        });
        // Restores the label, hint and currentType for the saved position, and writes the same
        // position back to preferences.
        if (position instanceof Integer)
            updateStatus(searchType, (int) position);
    }


    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so coming back to this dialog repeats the preset search
        // through the throttle in doQuery.
        if (!TextUtils.isEmpty(content)) {
            hideKeySoftMethod();
            doQuery(content);
        }
    }

    /**
     * 隐藏键盘
     */
    private void hideKeySoftMethod() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing when the input method is inactive or the Activity has no focused view,
        // because the window token comes from that view.
        if (imm.isActive() && context.getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(), 0);
        }
    }

    private void initBaseAttr() {
        Dialog dialog = getDialog();
        if (dialog == null) return;
        Window window = dialog.getWindow();
        if (window == null) return;
        if (getActivity() != null) {
            Display d = getActivity().getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = window.getAttributes();
            // Takes 85% of the display's width and height; for example, a 1920 by 1080 display
            // gives a 1632 by 918 window.
            lp.width = (int) (d.getWidth() * 0.85);
            lp.height = (int) (d.getHeight() * 0.85);
            window.setAttributes(lp);
        }
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    private void doQuery(String s) {
        // Drops any deferred query first, so at most one delayed message is pending and it holds
        // the latest text.
        searchMemberHandler.removeMessages(1);
        // Example: a search at t=0 sets preTime. A call at 400 ms is deferred to 1400 ms, where
        // 1400 minus 0 exceeds 1000 and the search runs. Calls at 400 and 700 ms leave only the
        // second, which fires at 1700 ms.
        if ((System.currentTimeMillis() - preTime) > 1000) {
            preTime = System.currentTimeMillis();
            // preTime advances even for empty text, so an empty query still pushes the next one
            // into the delayed path for a second.
            if (!TextUtils.isEmpty(s)) {
                searchMember(s);
            }
        } else {
            Message message = Message.obtain();
            message.obj = s;
            message.what = 1;
            // When it fires, SearchMemberHandler calls doQuery again with the same text. It then
            // passes the time check unless another immediate search ran within the last second.
            searchMemberHandler.sendMessageDelayed(message, 1000);
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_select_member, container, false);
        // Views must be bound before setAdapter, which uses searchList; onStart and onResume later
        // rely on the same bound views.
        ButterKnife.bind(this, rootView);
        setAdapter();
        return rootView;
    }


    private void setAdapter() {
        searchList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // The adapter starts empty; updateMemberUI replaces its data after each search that
        // returns records.
        searchMemberAdapter = new SearchMemberAdapter(new ArrayList<>(), context) {
            @Override
            protected void onItemClickCallBack(CommonViewHolder viewHolder, MemberInfoBean.DataListBean dataListBean, View view) {
                // Runs only after every check in SearchMemberAdapter's click listener has passed.
                dismiss();
                // The Gson round trip below copies values only between fields with matching
                // serialized names. These setters therefore put balance, count, integral, card and
                // phone under their additional names as well.
                dataListBean.setMA_AvailableBalance(dataListBean.getMA_Balance());
                dataListBean.setMCA_HowMany(dataListBean.getMA_HowMany());
                dataListBean.setMA_AvailableIntegral(dataListBean.getMA_Integral());
                dataListBean.setVCH_Card(dataListBean.getVIP_Card());
                dataListBean.setVIP_CellPhone(dataListBean.getVIP_Phone());
                Gson gson = new Gson();
                VipInfoMsg vipInfoMsg = gson.fromJson(gson.toJson(dataListBean), VipInfoMsg.class);
                if (handlerMemberCallback != null)
                    handlerMemberCallback.handlerCallBackMessage(vipInfoMsg);
            }
        };
        searchList.setAdapter(searchMemberAdapter);
    }


    @OnClick({R.id.tv_search_type, R.id.rl_confirm, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search_type:
                showPopupSelect(view, searchType);
                break;
            case R.id.rl_confirm:
                // Searches the current text with the selected field, through the same one-second
                // throttle as the Enter key.
                doQuery(etMemberCard.getText().toString());
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    private void setListener() {
        etMemberCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                preTime = System.currentTimeMillis();
            }

            @Override
            public void afterTextChanged(Editable s) {
                doQuery(s.toString());
            }
        });
    }


    /**
     * Lists the labels of the type pairs in the popup with a transparent row background; the
     * parameter names are not shown.
     */
    private class SearchPopupWindowSelectAdapter extends PopupWindowCommonAdapter<Pair<String, String>> {
        public SearchPopupWindowSelectAdapter(List<Pair<String, String>> listData, Context context) {
            super(listData, context);
        }

        @Override
        protected void updateUi(ViewHolder viewHolder, int position) {
            Pair<String, String> dataBean = getItem(position);
            TextView textView = viewHolder.getItemView(R.id.pup_text);
            textView.setText(dataBean.first);
            viewHolder.getItemView(R.id.layout).setBackgroundResource(R.color.transparent);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_popup_layout;
        }
    }

    private void showPopupSelect(View view, List<Pair<String, String>> list) {
        ListView listView = new ListView(getActivity());
        listView.setDividerHeight(1);
        listView.setBackgroundResource(R.drawable.bg_edt_sale);
        listView.setAdapter(getSearchPopupWindowSelectAdapter(list));
        // The popup matches the width of the tapped type label and drops down directly beneath it.
        popupWindow = new PopupWindow(listView, view.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        // A focusable, outside-touchable PopupWindow with a background drawable closes when the
        // user touches outside it or presses Back.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(view, 0, 0);
    }


    private SearchPopupWindowSelectAdapter getSearchPopupWindowSelectAdapter(List<Pair<String, String>> typeList) {
        SearchPopupWindowSelectAdapter adapter = new SearchPopupWindowSelectAdapter(typeList, context);
        adapter.registerPopUpItemClickListener(new PopupWindowCommonAdapter.PopUpItemClickListener() {
            @Override
            public void handlerItemClickListener(View view, int position) {
                // The position indexes the same list the popup shows, so it is also valid for
                // searchTypeTips. popupWindow is the field, which holds the popup built in
                // showPopupSelect by the time a row is tapped.
                updateStatus(typeList, position);
                popupWindow.dismiss();
            }
        });
        return adapter;
    }

    /**
     * Example: position 1 sets currentType to VIP_Plate, shows that label, takes hint 1 and stores
     * 1, so the next onStart restores the plate search.
     */
    private void updateStatus(List<Pair<String, String>> typeList, int position) {
        Pair<String, String> selectPos = typeList.get(position);
        currentType = selectPos.second;
        tvSearchType.setText(selectPos.first);
        etMemberCard.setHint(searchTypeTips.get(position).second);
        uSharedPreferencesUtiles.put(context, SEARCH_POSITION, position);
    }

    /**
     * Holds the dialog weakly so a deferred message does not keep a dismissed dialog reachable;
     * messages that arrive after it has been collected are ignored.
     */
    private static class SearchMemberHandler extends Handler {

        private final WeakReference<SelectMemberDialog> dialogReference;

        public SearchMemberHandler(SelectMemberDialog dialog) {
            dialogReference = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            SelectMemberDialog dialog = dialogReference.get();
            if (dialog == null) return;
            // Only message 1 with a String payload replays a query; empty messages with the same
            // code fall through.
            if (msg.what == 1 && msg.obj instanceof String) {
                dialog.doQuery((String) msg.obj);
            }
        }
    }


    private void searchMember(String text) {
        RequestParams requestParams = new RequestParams();
        // Sends a single parameter named by currentType, so a field change affects only searches
        // started after it.
        requestParams.put(currentType, text);
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.SEARCH_MEMBER, requestParams, new CallBack() {

            @Override
            public void onResponse(BaseRes baseRes) {
                Type type = new TypeToken<List<MemberInfoBean.DataListBean>>() {
                }.getType();
                searchMemberHandler.sendEmptyMessage(1);
                updateMemberUI(baseRes.getData(type));
            }

            @Override
            public void onErrorResponse(Object o) {
                searchMemberHandler.sendEmptyMessage(1);
                // The error object is cast to CharSequence for the toast, so this callback must
                // deliver text.
                ToastUtils.showShort((CharSequence) o);
            }
        });
    }

    private void updateMemberUI(List<MemberInfoBean.DataListBean> list) {
        // An empty result shows a toast and the empty state, but the old adapter data stays in
        // place while the list is hidden.
        if (list.isEmpty()) {
            ToastUtils.showShort("未查询到记录");
            searchList.setVisibility(View.GONE);
            rlEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            searchList.setVisibility(View.VISIBLE);
            rlEmptyLayout.setVisibility(View.GONE);
            searchMemberAdapter.setUpdateData(list);
            searchMemberAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Binds one member per row. The abstract click callback lets the dialog decide what happens
     * once a row passes its checks.
     */
    private abstract class SearchMemberAdapter extends CommonAdapter<MemberInfoBean.DataListBean> {
        public SearchMemberAdapter(List<MemberInfoBean.DataListBean> listData, Context context) {
            super(listData, context);
        }

        @Override
        protected void updateUi(final CommonViewHolder viewHolder, int position) {
            final MemberInfoBean.DataListBean dataListBean = getItem(position);
            TextView tvCardNumber = viewHolder.getItemView(R.id.vip_card_number);
            TextView tvCarNumber = viewHolder.getItemView(R.id.vip_car_number);
            TextView tvVipExpirationalTime = viewHolder.getItemView(R.id.vip_expirational_time);
            TextView tvVipName = viewHolder.getItemView(R.id.vip_name);
            TextView tvVipPhone = viewHolder.getItemView(R.id.vip_phone);
            TextView tvVipBalance = viewHolder.getItemView(R.id.vip_balance);
            TextView tvVipIntegral = viewHolder.getItemView(R.id.vip_integral);
            TextView tvVipHowMany = viewHolder.getItemView(R.id.vip_how_many);
            TextView tvVipGrade = viewHolder.getItemView(R.id.vip_grade);

            // An empty grade name shows a default grade label; an empty VIP_Overdue reads as
            // permanently valid.
            if (TextUtils.isEmpty(dataListBean.getVG_Name())) {
                tvVipGrade.setText("默认等级");
            } else {
                tvVipGrade.setText(dataListBean.getVG_Name());
            }
            if (TextUtils.isEmpty(dataListBean.getVIP_Overdue())) {
                tvVipExpirationalTime.setText("有效期: 永久有效");
            } else {
                tvVipExpirationalTime.setText(String.format("有效期: %s", dataListBean.getVIP_Overdue()));
            }
            if (TextUtils.isEmpty(dataListBean.getVIP_NumberPlate()))
                tvCarNumber.setText("车牌号码: -");
            else
                tvCarNumber.setText(String.format("车牌号码: %s", dataListBean.getVIP_NumberPlate()));
            // The checks run in order, and the first failure stops the click: expiry (with a
            // notice dialog), an active stop period, the activation window, then the card state.
            // Only a member that passes all four reaches onItemClickCallBack.
            viewHolder.getContentView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cards that have an expiry time and VIP_IsForver 0 are compared with the
                    // current time; isOverTime(String) returns false when the card has already
                    // expired.
                    if (!TextUtils.isEmpty(dataListBean.getVIP_Overdue()) && dataListBean.getVIP_IsForver() == 0) {
                        if (!isOverTime(dataListBean.getVIP_Overdue())) {
                            return;
                        }
                    }
                    if (isStopCard(dataListBean)) {
                        ToastUtils.showShort("该会员停卡中");
                        return;
                    }
                    // This overload returns true when the card is outside its start-to-expiry
                    // window, which is reported as not activated.
                    if (isOverTime(dataListBean)) {
                        ToastUtils.showShort("该会员未激活");
                        return;
                    }
                    if (!isCheckVipStatus(dataListBean))
                        return;
                    onItemClickCallBack(viewHolder, dataListBean, v);
                }
            });
            // Falls back to the card number when the member has no name.
            if (!TextUtils.isEmpty(dataListBean.getVIP_Name())) {
                tvVipName.setText(dataListBean.getVIP_Name());
            } else {
                tvVipName.setText(dataListBean.getVIP_Card());
            }
            if (!TextUtils.isEmpty(dataListBean.getVIP_Phone())) {
                tvVipPhone.setText(String.format("手机号: %s", YSLUtils.setCell(dataListBean.getVIP_Phone())));
            } else {
                tvVipPhone.setText("手机号: -");
            }

            tvCardNumber.setText(String.format("卡号: %s", TextUtils.isEmpty(dataListBean.getVIP_Card()) ? "-" : dataListBean.getVIP_Card()));

            if (TextUtils.isEmpty(dataListBean.getMA_Balance() + "")) {
                tvVipBalance.setText("余额: -");
            } else {
                tvVipBalance.setText(String.format("余额: %s", Decima2KeeplUtil.stringToDecimal(dataListBean.getMA_Balance() + "")));
            }
            if (TextUtils.isEmpty(dataListBean.getMA_Integral() + "")) {
                tvVipIntegral.setText("积分: -");
            } else {
                tvVipIntegral.setText(String.format("积分: %s", Decima2KeeplUtil.stringToDecimal(dataListBean.getMA_Integral() + "")));
            }
            // Counts at or above 999999999 show as unlimited; Double.compare ranks NaN above every
            // number, so NaN shows as unlimited too. A count of 12.0 reaches
            // StringUtil.converDoubleToString as the text "12.0".
            if (Double.compare(dataListBean.getMA_HowMany(), 999999999d) >= 0) {
                tvVipHowMany.setText("剩余次数: 不限次");
            } else {
                tvVipHowMany.setText(String.format("剩余次数: %s", StringUtil.converDoubleToString(dataListBean.getMA_HowMany() + "")));
            }
        }


        /**
         * Called with the row's holder, record and tapped view once every check in the click
         * listener has passed.
         */
        protected abstract void onItemClickCallBack(CommonViewHolder viewHolder, MemberInfoBean.DataListBean dataListBean, View view);

        @Override
        protected int getLayoutId(int viewType) {
            return R.layout.item_member_search;
        }
    }

    /**
     * Returns false when the expiry is already past, after showing a notice whose confirmation
     * dismisses this dialog. It returns true when the expiry is still ahead, equal to now, or
     * cannot be parsed.
     */
    private boolean isOverTime(String VIP_Overdue) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Formatting the current time and parsing it back truncates it to whole seconds, so
            // both sides compare at the pattern's precision. Example: an expiry one second before
            // now gives ll = -1000, and the card is refused.
            long ll = df.parse(VIP_Overdue).getTime() - df.parse(df.format(System.currentTimeMillis())).getTime();
            if (ll < 0) {
                NoticeDialog.noticeDialog(context, "提示", "该会员已过期", 1, new InterfaceBack() {
                    @Override
                    public void onResponse(Object response) {
                        dismiss();
                    }
                });
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Returns true only when both stop times are set and DateTimeUtil.belongDateNew reports true
     * for them; a null record or a missing time gives false.
     */
    private boolean isStopCard(MemberInfoBean.DataListBean dataBean) {
        if (dataBean != null) {
            String VIP_StartTime = dataBean.getVIP_StopStartTime();
            String VIP_EndTime = dataBean.getVIP_StopEndTime();
            if (!TextUtils.isEmpty(VIP_StartTime)
                    && !TextUtils.isEmpty(VIP_EndTime)) {
                return DateTimeUtil.belongDateNew(VIP_StartTime, VIP_EndTime);
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Returns true only for a non-permanent card with both start and expiry times set, where
     * DateTimeUtil.belongDateNew reports false. Permanent cards, a missing time or a null record
     * give false.
     */
    private boolean isOverTime(MemberInfoBean.DataListBean dataBean) {
        if (dataBean != null) {
            String VIP_OverStartTime = dataBean.getVIP_OverStt();
            String VIP_OverEndTime = dataBean.getVIP_Overdue();
            int VIP_IsForever = dataBean.getVIP_IsForver();
            if (TextUtils.isEmpty(VIP_OverStartTime) && TextUtils.isEmpty(VIP_OverEndTime)) {
                return false;
            }
            if (VIP_IsForever == 0
                    && !TextUtils.isEmpty(VIP_OverStartTime)
                    && !TextUtils.isEmpty(VIP_OverEndTime)) {
                return !DateTimeUtil.belongDateNew(VIP_OverStartTime, VIP_OverEndTime);
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * When an expiry is set and the card is not permanent, an expired card fails first; the lock
     * (state 1) and loss (state 2) checks below follow for every card.
     */
    public boolean isCheckVipStatus(MemberInfoBean.DataListBean dataBean) {
        // dataBean must not be null, because its getters are called without a check.
        if (!TextUtils.isEmpty(dataBean.getVIP_Overdue()) && dataBean.getVIP_IsForver() == 0 && !isOverTime(dataBean.getVIP_Overdue())) {
            return false;
        }
        if (dataBean.getVIP_State() == 1) {
            ToastUtils.showShort("该会员卡已锁定!");
            return false;
        }
        if (dataBean.getVIP_State() == 2) {
            ToastUtils.showShort("该会员卡已挂失!");
            return false;
        }
        return true;
    }
}
