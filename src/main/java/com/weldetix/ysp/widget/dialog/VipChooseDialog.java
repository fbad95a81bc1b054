/*
 * Member picker dialog: typed text goes to the member search endpoint, the result replaces found,
 * and filter() copies into shown the members passing the state and level filters, which is what
 * the list displays. Tapping a row selects it; confirm hands the selection back as a VipInfoMsg
 * only when its state is 0, and with no selection runs a search instead. The recharge button,
 * visible only with showRecharge, opens MemberRechargeDialog for the selection and searches again
 * afterwards. The toggled criteria panel's state and level pickers rewrite the two filters.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.CommonAdapter;
import com.weldetix.ysp.adapter.CommonViewHolder;
import com.weldetix.ysp.bean.MemberInfoBean;
import com.weldetix.ysp.bean.SelectValueKeyValue;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.Decima2KeeplUtil;
import com.weldetix.ysp.tools.SystemUIUtils;
import com.weldetix.ysp.widget.BgLLayout;
import com.weldetix.ysp.widget.BgTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择会员: searches members by card, phone or name and hands the chosen one back as VipInfoMsg.
 * The criteria panel filters the found members by state and level.
 */
public class VipChooseDialog extends Dialog {

    @BindView(R.id.null_state_layout)
    LinearLayout nullStateLayout;
    @BindView(R.id.btn_vip_recharge)
    TextView btnVipRecharge;
    @BindView(R.id.search_list)
    XRecyclerView searchList;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.select_btn)
    TextView selectBtn;
    @BindView(R.id.edit_text_layout)
    EditText editTextLayout;
    @BindView(R.id.li_search)
    BgLLayout liSearch;
    @BindView(R.id.rl_confirm)
    BgTextView rlConfirm;
    @BindView(R.id.search_vip_state)
    TextView searchVipState;
    @BindView(R.id.search_vip_lv)
    TextView searchVipLv;
    @BindView(R.id.search_vip_label)
    TextView searchVipLabel;
    @BindView(R.id.search_shop)
    TextView searchShop;
    @BindView(R.id.search_vip_create)
    EditText searchVipCreate;
    @BindView(R.id.search_vip_open_time)
    TextView searchVipOpenTime;
    @BindView(R.id.search_vip_birthday)
    TextView searchVipBirthday;
    @BindView(R.id.search_vip_dur_time)
    TextView searchVipDurTime;
    @BindView(R.id.search_vip_consume_time)
    TextView searchVipConsumeTime;
    @BindView(R.id.select_clear)
    Button selectClear;
    @BindView(R.id.select_put_away)
    Button selectPutAway;
    @BindView(R.id.search_criteria_layout)
    LinearLayout searchCriteriaLayout;

    /**
     * Each label's index is the VIP_State code it names; code 0 is the only state confirm accepts.
     */
    private static final String[] STATES = {"正常", "锁定", "挂失"};

    private final Activity mContext;
    private final String keyword;
    private final boolean showRecharge;
    private final InterfaceBack back;
    /**
     * found keeps the last unfiltered search result; shown holds the subset passing the filters
     * and is the list given to the adapter.
     */
    private final List<MemberInfoBean.DataListBean> found = new ArrayList<>();
    private final List<MemberInfoBean.DataListBean> shown = new ArrayList<>();
    /**
     * The member whose row was tapped, or null; filter() resets it when it drops out of shown.
     */
    private MemberInfoBean.DataListBean selected;
    /**
     * -1 means any state.
     */
    private int stateFilter = -1;
    /**
     * Empty means any level; otherwise a member's VG_Name must equal it exactly.
     */
    private String levelFilter = "";
    private CommonAdapter<MemberInfoBean.DataListBean> adapter;

    public VipChooseDialog(Activity context, String keyword, boolean showRecharge, InterfaceBack back) {
        super(context, R.style.ActionSheetDialogStyleNew);
        this.mContext = context;
        this.keyword = keyword;
        this.showRecharge = showRecharge;
        this.back = back;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vip_choose);
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        Display d = mContext.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Sizes the dialog to 80% of the display each way, e.g. 1536 x 864 on a 1920 x 1080
        // display; the int cast drops any fraction.
        lp.width = (int) (d.getWidth() * 0.8);
        lp.height = (int) (d.getHeight() * 0.8);
        getWindow().setAttributes(lp);
        SystemUIUtils.fullScreenImmersive(getWindow().getDecorView());

        btnVipRecharge.setVisibility(showRecharge ? View.VISIBLE : View.GONE);
        // The criteria panel starts hidden; select_btn toggles it.
        searchCriteriaLayout.setVisibility(View.GONE);
        // The member list carries no label, shop, birthday or consume data to filter on.
        for (View v : new View[]{searchVipLabel, searchShop, searchVipOpenTime, searchVipBirthday,
                searchVipDurTime, searchVipConsumeTime, searchVipCreate}) {
            v.setVisibility(View.GONE);
        }
        searchList.setLayoutManager(new LinearLayoutManager(mContext));
        // Loading more is off, so the list shows only one search's results at a time.
        searchList.setLoadingMoreEnabled(false);
        adapter = new CommonAdapter<MemberInfoBean.DataListBean>(shown, mContext) {
            @Override
            protected int getLayoutId(int itemType) {
                return R.layout.item_member_search;
            }

            @Override
            protected void updateUi(CommonViewHolder holder, int position) {
                // Each row shows the name, or the card number when the name is empty, and the
                // default-level text when VG_Name is empty.
                MemberInfoBean.DataListBean bean = getItem(position);
                ((TextView) holder.getItemView(R.id.vip_name)).setText(TextUtils.isEmpty(bean.getVIP_Name()) ? bean.getVIP_Card() : bean.getVIP_Name());
                ((TextView) holder.getItemView(R.id.vip_card_number)).setText("卡号: " + bean.getVIP_Card());
                ((TextView) holder.getItemView(R.id.vip_phone)).setText("手机号: " + (TextUtils.isEmpty(bean.getVIP_Phone()) ? "-" : bean.getVIP_Phone()));
                ((TextView) holder.getItemView(R.id.vip_grade)).setText(TextUtils.isEmpty(bean.getVG_Name()) ? "默认等级" : bean.getVG_Name());
                ((TextView) holder.getItemView(R.id.vip_balance)).setText("余额: " + Decima2KeeplUtil.stringToDecimal(bean.getMA_Balance() + ""));
                ((TextView) holder.getItemView(R.id.vip_integral)).setText("积分: " + Decima2KeeplUtil.stringToDecimal(bean.getMA_Integral() + ""));
                // The highlight compares by reference, so only the exact bean object held in
                // selected is marked.
                holder.getContentView().setSelected(bean == selected);
                holder.getContentView().setOnClickListener(v -> {
                    selected = bean;
                    // Rebinds every row so the previously highlighted row loses its highlight.
                    notifyDataSetChanged();
                });
            }
        };
        searchList.setAdapter(adapter);
        // The search button needs non-empty trimmed text; an empty box only shows a toast.
        liSearch.setOnClickListener(v -> {
            String text = editTextLayout.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                ToastUtils.showLong("请输入会员卡号、手机号或姓名");
            } else {
                search(text);
            }
        });
        // A keyword passed by the caller is put in the box and searched as soon as the dialog is
        // created.
        if (!TextUtils.isEmpty(keyword)) {
            editTextLayout.setText(keyword);
            search(keyword);
        }
    }

    private void search(String text) {
        RequestParams params = new RequestParams();
        // The whole input goes in the VIP_Card parameter whether it is a card number, phone or
        // name.
        params.put("VIP_Card", text);
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.SEARCH_MEMBER, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                List<MemberInfoBean.DataListBean> list = res.getData(new TypeToken<List<MemberInfoBean.DataListBean>>() {
                }.getType());
                found.clear();
                // A null data list is treated as no results, so the empty-state view appears.
                if (list != null) {
                    found.addAll(list);
                }
                // New results pass through the current filters, so filters chosen earlier still
                // apply.
                filter();
            }
        });
    }

    private void filter() {
        // shown is refilled in place, keeping the order of found.
        shown.clear();
        for (MemberInfoBean.DataListBean bean : found) {
            // Example: with stateFilter 1 and levelFilter empty, only members whose VIP_State is 1
            // are kept, whatever their level.
            if ((stateFilter == -1 || bean.getVIP_State() == stateFilter)
                    && (TextUtils.isEmpty(levelFilter) || levelFilter.equals(bean.getVG_Name()))) {
                shown.add(bean);
            }
        }
        // contains() uses equals; when shown holds no member equal to the selection, the selection
        // is cleared so confirm and recharge cannot act on a member that is not listed.
        if (!shown.contains(selected)) {
            selected = null;
        }
        // Exactly one of the empty-state view and the list is visible.
        nullStateLayout.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
        searchList.setVisibility(shown.isEmpty() ? View.GONE : View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    private VipInfoMsg toVipInfo(MemberInfoBean.DataListBean bean) {
        // Same field mapping as SelectMemberDialog.
        bean.setMA_AvailableBalance(bean.getMA_Balance());
        // The bean is changed in place, so these copied fields also stay on the object in found.
        bean.setMCA_HowMany(bean.getMA_HowMany());
        bean.setMA_AvailableIntegral(bean.getMA_Integral());
        bean.setVCH_Card(bean.getVIP_Card());
        bean.setVIP_CellPhone(bean.getVIP_Phone());
        Gson gson = new Gson();
        // Serialising and parsing back copies every field whose JSON name VipInfoMsg shares; Gson
        // drops fields VipInfoMsg lacks.
        return gson.fromJson(gson.toJson(bean), VipInfoMsg.class);
    }

    private void choose(String title, List<SelectValueKeyValue> items, InterfaceBack pick) {
        // pick receives the SelectValueKeyValue chosen in SelectCommonDialog.
        new SelectCommonDialog(mContext, title, "", items, pick).show();
    }

    /**
     * Builds one picker entry: the key is what the callbacks parse or store, the value is the text
     * shown.
     */
    private static SelectValueKeyValue item(String key, String value) {
        SelectValueKeyValue v = new SelectValueKeyValue();
        v.setKey(key);
        v.setValue(value);
        return v;
    }

    /**
     * Hides the soft keyboard; called before the owning screen goes away.
     */
    public void closeDialog() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // editTextLayout is null until onCreate binds the views, so before that this does nothing.
        if (imm != null && editTextLayout != null) {
            imm.hideSoftInputFromWindow(editTextLayout.getWindowToken(), 0);
        }
    }

    @OnClick({R.id.btn_vip_recharge, R.id.iv_close, R.id.select_btn, R.id.rl_confirm, R.id.search_vip_state,
            R.id.search_vip_lv, R.id.search_vip_label, R.id.search_shop, R.id.search_vip_open_time,
            R.id.search_vip_birthday, R.id.search_vip_dur_time, R.id.search_vip_consume_time,
            R.id.select_clear, R.id.select_put_away})
    public void onViewClicked(View view) {
        // Ids listed in @OnClick without a case here, such as the hidden label and shop views,
        // fall to default and do nothing.
        switch (view.getId()) {
            case R.id.iv_close:
                // Hides the keyboard before dismissing.
                closeDialog();
                dismiss();
                break;
            case R.id.select_btn:
                searchCriteriaLayout.setVisibility(searchCriteriaLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.select_put_away:
                searchCriteriaLayout.setVisibility(View.GONE);
                break;
            case R.id.select_clear:
                // Resets both filters to any and refilters the current results without a new
                // request.
                stateFilter = -1;
                levelFilter = "";
                searchVipState.setText("全部");
                searchVipLv.setText("全部");
                filter();
                break;
            case R.id.search_vip_state: {
                List<SelectValueKeyValue> items = new ArrayList<>();
                // Key -1 means any state; keys 0 to 2 are the STATES indexes, which the callback
                // parses back into stateFilter.
                items.add(item("-1", "全部"));
                for (int i = 0; i < STATES.length; i++) {
                    items.add(item(String.valueOf(i), STATES[i]));
                }
                choose("会员状态", items, new InterfaceBack() {
                    @Override
                    public void onResponse(Object response) {
                        SelectValueKeyValue v = (SelectValueKeyValue) response;
                        // A null choice leaves the filter unchanged.
                        if (v != null) {
                            stateFilter = Integer.parseInt(v.getKey());
                            searchVipState.setText(v.getValue());
                            filter();
                        }
                    }
                });
                break;
            }
            case R.id.search_vip_lv: {
                List<SelectValueKeyValue> items = new ArrayList<>();
                // Empty key means any level. Levels come from found, not shown, so every level of
                // the last search stays offered even while a level filter hides members; each
                // distinct non-empty VG_Name appears once in first-seen order, e.g. A, B, A gives
                // A then B.
                items.add(item("", "全部"));
                List<String> levels = new ArrayList<>();
                for (MemberInfoBean.DataListBean bean : found) {
                    if (!TextUtils.isEmpty(bean.getVG_Name()) && !levels.contains(bean.getVG_Name())) {
                        levels.add(bean.getVG_Name());
                        items.add(item(bean.getVG_Name(), bean.getVG_Name()));
                    }
                }
                choose("会员等级", items, new InterfaceBack() {
                    @Override
                    public void onResponse(Object response) {
                        SelectValueKeyValue v = (SelectValueKeyValue) response;
                        if (v != null) {
                            // The key is the level name itself, or empty for any level.
                            levelFilter = v.getKey();
                            searchVipLv.setText(v.getValue());
                            filter();
                        }
                    }
                });
                break;
            }
            case R.id.btn_vip_recharge:
                // Recharge needs a selected member.
                if (selected == null) {
                    ToastUtils.showLong("请先选择会员");
                    return;
                }
                new MemberRechargeDialog(mContext, toVipInfo(selected), new InterfaceBack() {
                    @Override
                    public void onResponse(Object response) {
                        // When the recharge dialog calls back, the untrimmed box text is searched
                        // again, reloading the list.
                        search(editTextLayout.getText().toString());
                    }
                }).show();
                break;
            case R.id.rl_confirm:
                // With nothing selected, confirm acts as a search button for the typed text.
                if (selected == null) {
                    if (TextUtils.isEmpty(editTextLayout.getText().toString().trim())) {
                        ToastUtils.showLong("请输入会员卡号、手机号或姓名");
                    } else {
                        search(editTextLayout.getText().toString().trim());
                    }
                    return;
                }
                if (selected.getVIP_State() != 0) {
                    // For a non-zero state the toast names it; codes above 2 use the last label,
                    // e.g. state 1 shows STATES[1] and state 5 shows STATES[2].
                    ToastUtils.showLong("该会员卡已" + STATES[Math.min(selected.getVIP_State(), 2)]);
                    return;
                }
                // The keyboard is hidden and the dialog dismissed before back receives the
                // converted member.
                closeDialog();
                dismiss();
                back.onResponse(toVipInfo(selected));
                break;
            default:
                break;
        }
    }

}
