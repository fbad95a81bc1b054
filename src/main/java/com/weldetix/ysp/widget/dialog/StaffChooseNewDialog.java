/*
 * Shows a dialog for picking staff from the shop's employees and entering a commission value for
 * each chosen person, then returns the chosen list through InterfaceBack. onCreate binds the views
 * and sizes the window. It then starts a chained load: obtainBumenList posts the rule request, its
 * callback calls obtainEmpList, and that callback calls choseEmplList, which fills the static
 * emplist and the shown mEmplMsgList. YuangongAdapter draws the rows and toggles selection, and
 * TextChangedListener writes typed values into each EmplMsg. Confirm, Enter and search all read
 * the same ischose flags, and check validates the values against the commission switches before
 * the list is returned.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.EmplMsg;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.bean.SysSwitchRes;
import com.weldetix.ysp.bean.SysSwitchType;
import com.weldetix.ysp.bean.ValiRuleMsg;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.NoDoubleClickListener;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.tools.SystemUIUtils;
import com.weldetix.ysp.widget.BgLLayout;
import com.weldetix.ysp.widget.BgTextView;
import com.weldetix.ysp.widget.NumKeyboardNewUtils;
import com.weldetix.ysp.widget.views.GtEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 员工多选框
 */

public class StaffChooseNewDialog extends Dialog {

    private final Activity context;
    private final View rootView;
    private final ShopMsg mShopMsg;
    private final String VGID;
    /**
     * GIDs to mark as chosen once the list loads; onCreate copies this reference into the static
     * mPreselectedGidList, which choseEmplList reads.
     */
    private final List<String> mEmplGidList;
    private final String SmGid;
    private final InterfaceBack back;
    @BindView(R.id.listview_new)
    ListView listView;
    @BindView(R.id.li_search_new)
    BgLLayout li_search;
    @BindView(R.id.rl_cancel_new)
    ImageView rl_cancel;
    @BindView(R.id.rl_confirm_new)
    BgTextView rl_confirm;
    @BindView(R.id.iv_base_chose)
    CheckBox iv_base_choose;
    @BindView(R.id.edit_text_layout_new)
    GtEditText editTextLayout;
    @BindView(R.id.tv_staff)
    TextView tvStaff;

    @BindView(R.id.keymap)
    BgLLayout keyBoard;

    @BindView(R.id.root_layout)
    FrameLayout layoutTitle;

    /**
     * The rows the adapter shows. The adapter keeps this same list object, so the search filter
     * and choseEmplList refill it in place and then call notifyDataSetChanged.
     */
    private final List<EmplMsg> mEmplMsgList = new ArrayList<>();
    /**
     * These statics are shared by every instance and are read by the static request callbacks.
     * Each onCreate overwrites mType, mSmGid and mPreselectedGidList and resets slectIndex, and
     * choseEmplList clears and refills emplist.
     */
    private static final List<EmplMsg> emplist = new ArrayList<>();//显示的员工数组列表
    private static List<String> mPreselectedGidList;
    /**
     * Business type code. onCreate copies it into the static mType, which sets the request's Type
     * parameter and selects which EM_Tip* flag choseEmplList filters on.
     */
    private final int type;
    private static int mType;
    private static String mSmGid;
    /**
     * Row index of the last preselected employee in mEmplMsgList, or -1. In single-select mode the
     * row click handler moves it into lastIndex once, so the first click knows which row to
     * uncheck.
     */
    private static int slectIndex = -1;

    private NumKeyboardNewUtils keyboardUtils;

    private PopupWindow popupWindow;


    /**
     * Enter or numpad Enter confirms when at least one shown row is chosen, and otherwise runs a
     * search with the current text. It returns true so the dialog consumes the key; any other key
     * goes to the search field.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
            List<EmplMsg> chosenStaff = new ArrayList<>();
            for (EmplMsg msg : mEmplMsgList) {
                if (msg.isIschose()) {
                    chosenStaff.add(msg);
                }
            }
            if (!chosenStaff.isEmpty()){
                rl_confirm.performClick();
            } else {
                li_search.performClick();
            }
            editTextLayout.setFocusable(true);
            return true;
        } else {
            return editTextLayout.onKeyDown(keyCode, event);
        }
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every Enter event except ACTION_UP is consumed here after the soft keyboard is hidden,
        // so it never reaches super; only the key-up passes on to the normal dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() != KeyEvent.ACTION_UP) {
            InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (im.isActive()) {
                im.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    public StaffChooseNewDialog(Activity context, View rootView, ShopMsg mShopMsg, String VGID, List<String> mEmplGidList, String smGid, int type, InterfaceBack back) {
        // No views exist until onCreate; the constructor only stores the arguments for it.
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        this.rootView = rootView;
        this.mShopMsg = mShopMsg;
        this.VGID = VGID;
        this.mEmplGidList = mEmplGidList;
        this.SmGid = smGid;
        this.type = type;
        this.back = back;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before obtainBumenList, because both the request parameters and the filter
        // switch in choseEmplList read the static mType.
        mType=type;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_new_staff, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        // Looks up the same id as the bound li_search field, so the local variable and the field
        // refer to the same view.
        BgLLayout li_search = view.findViewById(R.id.li_search_new);
        SysSwitchRes sysSwitchRes302 = SysSwitchRes.getSwitch(SysSwitchType.T302.getV());
        SysSwitchRes sysSwitchRes303 = SysSwitchRes.getSwitch(SysSwitchType.T303.getV());
        SysSwitchRes sysSwitchRes311 = SysSwitchRes.getSwitch(SysSwitchType.T311.getV());
        SysSwitchRes sysSwitchRes301 = SysSwitchRes.getSwitch(SysSwitchType.T301.getV());
        // Switch 303, 311 or 301 gives the amount label; otherwise switch 302 gives the ratio
        // label; with none of them on, the layout's own text stays.
        if (sysSwitchRes303.getSS_State() == 1 ||sysSwitchRes311.getSS_State() == 1 || sysSwitchRes301.getSS_State() == 1) {
            tvStaff.setText("提成金额");
        } else if (sysSwitchRes302.getSS_State() == 1) {
            tvStaff.setText("提成比例");
        }
        // obtainBumenList shows this loader. It is dismissed when the first request fails, or when
        // the second request succeeds or fails.
        Dialog loadingdialog = LoadingDialog.loadingDialog(context, 1);

        // Preselected GIDs for choseEmplList, taken from the list passed to the constructor.
        mPreselectedGidList = mEmplGidList;
        // The statics may still hold values from an earlier instance of this dialog, so they are
        // reset before the load starts.
        slectIndex = -1;
        mSmGid = SmGid;
        YuangongAdapter adapter = new YuangongAdapter(context, mEmplMsgList, editTextLayout);
        listView.setAdapter(adapter);
        setCancelable(true);
        setCanceledOnTouchOutside(true);


        layoutTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("xxx", "root click!");
                InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (im.isActive()) {
                    // Tapping the root layout only hides the soft keyboard.
                    im.hideSoftInputFromWindow(view.getRootView().getWindowToken(), 0);
                }
            }
        });


        View keyboardView = LayoutInflater.from(context).inflate(R.layout.include_num_keyboard_new_layout, null);
        keyboardView.setBackgroundResource(android.R.color.white);
        Display d = context.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        // The popup is square, 20% of the screen width on each side; on a 1080 px wide screen it
        // is 216 by 216.
        popupWindow = new PopupWindow(keyboardView, (int) (d.getWidth() * 0.2), (int) (d.getWidth() * 0.2));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);

        keyBoard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The x offset moves the popup right by the search button's width minus the
                // keyboard view's measured width, so their right edges line up once that view has
                // been measured.
                popupWindow.showAsDropDown(li_search, li_search.getWidth() - keyboardView.getMeasuredWidth(), 0);
            }
        });


        WindowManager windowManager = context.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        //窗口的宽高为屏幕宽高的 80%
        lp.width = (int) (display.getWidth() * 0.8);
        // The window takes 80% of each screen dimension; on a 1920 by 1080 display that gives 1536
        // by 864.
        lp.height = (int) (display.getHeight() * 0.8);
        getWindow().setAttributes(lp);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        SystemUIUtils.fullScreenImmersive(getWindow().getDecorView());

        // The VIP card is passed as an empty string, so when VGID is empty the request sends the
        // default card value.
        obtainBumenList(loadingdialog, mShopMsg, VGID, "", mEmplMsgList, adapter);
        //搜索
        li_search.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The filter keeps employees whose code or name contains the typed text as a
                // case-sensitive substring. It always filters the full emplist, so narrowing one
                // search and then widening the next works, and chosen flags stay on the shared
                // EmplMsg objects. Empty text restores the whole list.
                if (!TextUtils.isEmpty(editTextLayout.getText().toString())) {
                    mEmplMsgList.clear();
                    for (EmplMsg msg : emplist) {
                        if (msg.getEM_Code().contains(editTextLayout.getText().toString()) ||
                                msg.getEM_Name().contains(editTextLayout.getText().toString())) {
                            mEmplMsgList.add(msg);
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    mEmplMsgList.clear();
                    mEmplMsgList.addAll(emplist);
                    adapter.notifyDataSetChanged();
                }
            }
        });

        rl_cancel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dismiss();
            }
        });

        rl_confirm.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Only the rows shown now are collected, so a chosen employee hidden by the
                // current search is not returned.
                List<EmplMsg> chosenStaff = new ArrayList<>();
                for (EmplMsg msg : mEmplMsgList) {
                    if (msg.isIschose()) {
                        chosenStaff.add(msg);
                    }
                }
                // A non-empty selection closes only when check passes; otherwise check shows a
                // toast and the dialog stays open. An empty selection closes and returns an empty
                // list.
                if (!chosenStaff.isEmpty()) {
                    if (check(chosenStaff)) {
                        dismiss();
                        back.onResponse(chosenStaff);
                    }
                } else {
                    dismiss();
                    back.onResponse(chosenStaff);
                }
            }
        });
        // Reset closes the dialog and always returns an empty list, whatever is chosen.
        view.findViewById(R.id.bgReset_new).setOnClickListener(v -> {
            dismiss();
            back.onResponse(new ArrayList<EmplMsg>());
        });

        editTextLayout.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Same Enter handling as onKeyDown. Returning false lets the field still process
                // the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                    List<EmplMsg> chosenStaff = new ArrayList<>();
                    for (EmplMsg msg : mEmplMsgList) {
                        if (msg.isIschose()) {
                            chosenStaff.add(msg);
                        }
                    }
                    if (!chosenStaff.isEmpty()){
                        rl_confirm.performClick();
                    } else {
                        li_search.performClick();
                    }
                    editTextLayout.setFocusable(true);
                }
                return false;
            }
        });
        editTextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getView makes the search field non-focusable on every row draw, so a click has
                // to restore focusability before the keyboard is shown.
                editTextLayout.setFocusable(true);
                KeyboardUtils.showSoftInput(v);
            }
        });
    }


    private boolean check(List<EmplMsg> mList) {
        SysSwitchRes sysSwitchRes302 = SysSwitchRes.getSwitch(SysSwitchType.T302.getV());
        SysSwitchRes sysSwitchRes303 = SysSwitchRes.getSwitch(SysSwitchType.T303.getV());
        SysSwitchRes sysSwitchRes311 = SysSwitchRes.getSwitch(SysSwitchType.T311.getV());
        SysSwitchRes sysSwitchRes301 = SysSwitchRes.getSwitch(SysSwitchType.T301.getV());
        // With switch 311 or 301 on, the amount is computed by the system, so there is nothing to
        // validate.
        if (sysSwitchRes311.getSS_State() == 1 || sysSwitchRes301.getSS_State() == 1) {
            return true;
        } else if (sysSwitchRes302.getSS_State() == 1) {
            // Ratio mode: every chosen employee needs a value, and the values must sum to exactly
            // 100. For example, 60 and 40 pass, but 60 and 30 show the error toast.
            double total = 0;
            for (EmplMsg msg : mList) {
                Log.e("zxxx", "getStaffProportion = " + msg.getStaffProportion());
                if (!TextUtils.isEmpty(msg.getStaffProportion())) {
                    total = CommonUtils.add(total, Double.valueOf(msg.getStaffProportion()));
                } else {
                    ToastUtils.showLong("员工提成比例有误");
                    return false;
                }
            }
            if (Double.compare(total, 100) != 0) {
                ToastUtils.showLong("员工提成比例有误");
                return false;
            } else {
                return true;
            }
        } else {
            // In every other mode, including 303 and no switch at all, each chosen employee needs
            // a non-empty amount that is not zero.
            for (EmplMsg msg : mList) {
                if (!TextUtils.isEmpty(msg.getStaffProportion())) {
                    if (Double.compare(Double.parseDouble(msg.getStaffProportion()), 0) == 0) {
                        ToastUtils.showLong("请输入金额");
                        return false;
                    }
                } else {
                    ToastUtils.showLong("员工提成金额有误");
                    return false;
                }
            }
            return true;
        }
    }


    /**
     * 获取部门列表数据
     *
     * @param msg          门店
     * @param VGID         vgid
     * @param mEmplMsgList 员工数组
     * @param adapter      adapter
     */
    private static void obtainBumenList(Dialog loadingdialog, ShopMsg msg, String VGID, String VIPCard, List<EmplMsg> mEmplMsgList, YuangongAdapter adapter) {
        // This method and the other loaders are static, so their callbacks reach data only through
        // the parameters and the static fields. Type, VGID and notRule are always sent, and the
        // shop ids only when a shop is given. VIP_Card is sent only when VGID is empty, with the
        // default card when no card is given. On success the rule list goes to obtainEmpList and
        // the loader stays up.
        loadingdialog.show();
        final RequestParams params = new RequestParams();
        params.put("Type", mType);
        params.put("VGID", VGID);
        if (msg != null) {
            params.put("PGID", msg.getGID());
            params.put("PTGID", msg.getPT_ID());
        }
        if (TextUtils.isEmpty(VGID)) {
            if (TextUtils.isEmpty(VIPCard)) {
                params.put("VIP_Card", "00000");
            } else {
                params.put("VIP_Card", VIPCard);
            }
        }
        params.put("notRule", 1);
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.GET_VALIDRULE, params, new CallBack() {
            @Override
            public void onResponse(BaseRes response) {
                List<ValiRuleMsg> valiRuleMsg = response.getData(new TypeToken<List<ValiRuleMsg>>() {
                }.getType());
                obtainEmpList(loadingdialog, valiRuleMsg, mEmplMsgList, adapter);
            }

            @Override
            public void onErrorResponse(Object msg) {
                super.onErrorResponse(msg);
                loadingdialog.dismiss();
            }
        });
    }

    /**
     * Fetches one page of up to 10000 employees for the logged-in shop. The loader is dismissed on
     * both outcomes; after an error the list stays empty.
     */
    private static void obtainEmpList(Dialog loadingdialog, List<ValiRuleMsg> valiRuleMsg, List<EmplMsg> mEmplMsgList, YuangongAdapter adapter) {
        final RequestParams params = new RequestParams();
        params.put("PageIndex", 1);
        params.put("PageSize", 10000);
        params.put("SM_GID", MyApplication.loginBean.getShopID());
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.GET_EMPLLIST_NEW, params, new CallBack() {
            @Override
            public void onResponse(BaseRes response) {
                loadingdialog.dismiss();
                List<EmplMsg> emplMsg = response.getData(new TypeToken<List<EmplMsg>>() {
                }.getType());
                choseEmplList(valiRuleMsg, emplMsg, mEmplMsgList, adapter);
            }

            @Override
            public void onErrorResponse(Object msg) {
                loadingdialog.dismiss();
            }
        });
    }

    private static void choseEmplList(List<ValiRuleMsg> valiRuleMsg, List<EmplMsg> emplMsg, List<EmplMsg> mEmplMsgList, YuangongAdapter adapter) {
        // Drops employees whose SM_GID is set and differs from mSmGid; employees with no SM_GID
        // are kept. The i-- keeps the index on the element that shifted into the removed slot.
        for (int i = 0; i < emplMsg.size(); i++) {
            if (emplMsg.get(i).getSM_GID() != null) {
                if (!emplMsg.get(i).getSM_GID().equals(mSmGid)) {
                    emplMsg.remove(i);
                    i--;
                }
            }
        }
        List<EmplMsg> newList = new ArrayList<>();
        emplist.clear();
        for (EmplMsg msg : emplMsg) {
            // Keeps only employees whose tip flag for the current type is positive. A type with no
            // case here leaves newList empty, so no rows are shown.
            switch (mType) {
                case 10:
                    if (msg.getEM_TipCard() > 0) {
                        newList.add(msg);
                    }
                    break;
                case 20:
                    if (msg.getEM_TipRecharge() > 0) {
                        newList.add(msg);
                    }
                    break;
                case 110:
                    if (msg.getEM_TipDelay() > 0) {
                        newList.add(msg);
                    }
                    break;
                case 30:
                    if (msg.getEM_TipChargeTime() > 0) {
                        newList.add(msg);
                    }
                    break;
                case 40:
                    if (msg.getEM_TipFastConsume() > 0) {
                        newList.add(msg);
                    }
                    break;
                case 50:
                    if (msg.getEM_TipGoodsConsume() > 0) {
                        newList.add(msg);
                    }
                    break;
                case 60:
                    if (msg.getEM_TipTimesConsume() > 0) {
                        newList.add(msg);
                    }
                    break;
                case 90:
                    if (msg.getEM_TipHouseConsume() > 0) {
                        newList.add(msg);
                    }
                    break;
                case 5040:
                    if (msg.getEM_TipOils() > 0) {
                        newList.add(msg);
                    }
                    break;
            }
        }
        // With rules present, an employee stays only if its DM_GID matches a rule GID, and it is
        // added once per matching rule. With no rule list, every type-filtered employee is kept.
        if (valiRuleMsg != null) {
            for (EmplMsg msg : newList) {
                for (ValiRuleMsg valiRule : valiRuleMsg) {
                    if (msg.getDM_GID().equals(valiRule.getGID())) {
                        mEmplMsgList.add(msg);
                        emplist.add(msg);
                    }
                }
            }
        } else {
            emplist.addAll(newList);
        }
        // The list is rebuilt from emplist, so the shown list starts equal to the full list; this
        // also replaces the adds made in the rule loop.
        mEmplMsgList.clear();
        mEmplMsgList.addAll(emplist);
        // For each preselected GID, the inner loop sets every row's proportion to "0" and marks
        // the matching rows chosen. slectIndex ends at the last match; for example, preselecting A
        // when A is row 2 leaves every row at "0", row 2 chosen, and slectIndex 2.
        if (mPreselectedGidList != null && mPreselectedGidList.size() > 0) {
            for (int a = 0; a < mPreselectedGidList.size(); a++) {
                for (int b = 0; b < mEmplMsgList.size(); b++) {
                    mEmplMsgList.get(b).setStaffProportion("0");
                    if (mPreselectedGidList.get(a).equals(mEmplMsgList.get(b).getGID())) {
                        slectIndex = b;
                        mEmplMsgList.get(b).setIschose(true);
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 员工List独一份对象
     */
    class YuangongAdapter extends BaseAdapter {

        /**
         * Renders the shown employee list and owns selection. lastIndex is the row last clicked in
         * single-select mode, or -1 before any click.
         */
        private final List<EmplMsg> list;
        private final Context context;
        private final EditText editTextLayout;
        private int lastIndex = -1;
        /**
         * Typed values are keyed by the employee's index in the full list, so a value stays with
         * its employee when the list is refiltered.
         */
        private final HashMap<Integer, String> contents = new HashMap<>();

        public YuangongAdapter(Context context, List<EmplMsg> list, EditText editTextLayout) {
            this.list = list;
            this.context = context;
            this.editTextLayout = editTextLayout;
        }


        /**
         * Both helpers scan only the shown list, so chosen employees hidden by a search are not
         * counted.
         */
        private boolean isChoosed() {
            for (EmplMsg msg : list) {
                if (msg.isIschose())
                    return true;
            }
            return false;
        }


        private int getChooseCount() {
            int count = 0;
            for (EmplMsg msg : list) {
                if (msg.isIschose())
                    count++;
            }
            return count;
        }


        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Rows are recycled. The text watcher is attached once per inflated row and finds its item
         * through the position tag set below, so a reused row writes to the item it currently
         * shows.
         */
        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            final ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_shopdetail_new_yuangong, parent, false);
                holder = new ViewHolder(convertView);
                //EditText设置监听文本改变监听
                holder.numInputView.addTextChangedListener(new TextChangedListener(holder, contents, list));
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final EmplMsg item = list.get(position);
            holder.tv_ygname.setText(NullUtils.noNullHandle(item.getEM_Name()).toString());
            holder.tv_ygcode.setText(NullUtils.noNullHandle(item.getEM_Code()).toString());
            holder.tv_ygsex.setText(NullUtils.noNullHandle(item.getDM_Name()).toString());

            if (item.isIschose()) {
                // The header checkbox mirrors whether any shown row is chosen.
                iv_base_choose.setChecked(true);
                holder.iv_chose.setChecked(true);
                holder.numInputView.setEnabled(true);
            } else {
                iv_base_choose.setChecked(isChoosed());
                holder.iv_chose.setChecked(false);
                holder.numInputView.setEnabled(false);
                // An unchosen row loses focus and hides the soft keyboard, so its disabled input
                // cannot keep keyboard input.
                holder.numInputView.clearFocus();
                InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (im.isActive()) {
                    im.hideSoftInputFromWindow(convertView.getRootView().getWindowToken(), 0);
                }
            }

            // Makes the search field non-focusable on every row draw, so it does not take focus
            // from the row inputs; a click or Enter on it restores focusability.
            editTextLayout.setFocusable(false);

            SysSwitchRes sysSwitchRes302 = SysSwitchRes.getSwitch(SysSwitchType.T302.getV());
            SysSwitchRes sysSwitchRes303 = SysSwitchRes.getSwitch(SysSwitchType.T303.getV());
            SysSwitchRes sysSwitchRes311 = SysSwitchRes.getSwitch(SysSwitchType.T311.getV());
            SysSwitchRes sysSwitchRes301 = SysSwitchRes.getSwitch(SysSwitchType.T301.getV());
            SysSwitchRes sysSwitchRes312 = SysSwitchRes.getSwitch(SysSwitchType.T312.getV());

            // The tag must be set before any setText below, because setText runs
            // TextChangedListener, and that listener reads this tag to find the item.
            holder.numInputView.setTag(position);


            // With switch 312 off, selection is single-choice (see the row click handler), and
            // unchosen rows have their input cleared.
            if (sysSwitchRes312.getSS_State() == 0) {
                if (!item.isIschose()) {
                    holder.numInputView.getEditableText().clear();
                    holder.numInputView.setEnabled(false);
                }
            }

            // Stored text is looked up by the employee's index in emplist. In modes where the
            // watcher records values, the setText here also writes the shown text back into
            // contents and into the item's proportion.
            if (!TextUtils.isEmpty(contents.get(emplist.indexOf(item)))) {
                holder.numInputView.setText(contents.get(emplist.indexOf(item)));
            } else {
                holder.numInputView.setText("0");
            }

            // Once four shown rows are chosen, only those rows stay enabled. Disabled rows do not
            // respond to taps, so a fifth employee cannot be added until one is unchecked.
            if (getChooseCount() < 4) {
                holder.iv_chose.setEnabled(true);
                convertView.setEnabled(true);
            } else {
                holder.iv_chose.setEnabled(item.isIschose());
                convertView.setEnabled(item.isIschose());
            }
            holder.numInputView.setEnabled(item.isIschose());
            /**
             * 设置提成类型
             */
            if (sysSwitchRes303.getSS_State() == 1) {
                // Switch 303 is checked first here, then 302, then 311 and 301. In 311 or 301 mode
                // the input shows fixed text and is disabled, and the watcher ignores that text.
                tvStaff.setText("提成金额");
                holder.numInputView.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else if (sysSwitchRes302.getSS_State() == 1) {
                tvStaff.setText("提成比例");
                holder.numInputView.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else if (sysSwitchRes311.getSS_State() == 1 || sysSwitchRes301.getSS_State() == 1) {
                tvStaff.setText("提成金额");
                holder.numInputView.setText("系统自动计算");
                holder.numInputView.setEnabled(false);
            }

            holder.numInputView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only in amount mode (303) or ratio mode (302) does a tap matter. A chosen
                    // row's input takes focus with the cursor at the end and opens the keyboard;
                    // an unchosen row's input is disabled and the keyboard hidden.
                    if (sysSwitchRes303.getSS_State() == 1 || sysSwitchRes302.getSS_State() == 1) {
                        Log.d("xxx", "position:" + position + ",ischoose:" + list.get(position).isIschose());
                        if (list.get(position).isIschose()) {
                            if(v instanceof EditText){
                                EditText text = (EditText) v;

                                text.setFocusable(true);
                                text.setFocusableInTouchMode(true);
                                text.requestFocus();
                                text.requestFocusFromTouch();
                                text.setSelection(text.getText().toString().length());
                                InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.showSoftInput(text,0);
                            }
                        } else {
                            v.setEnabled(false);
                            v.setFocusable(false);
                            v.setFocusableInTouchMode(false);
                            v.clearFocus();
                            InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (im.isActive()) {
                                im.hideSoftInputFromWindow(v.getRootView().getWindowToken(), 0);
                            }
                        }
                    }
                }

            });

            holder.numInputView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // This listener only logs Enter and returns false, so the key still reaches
                    // the input.
                    if (event.getAction() == KeyEvent.ACTION_UP){
                        if ((event.getKeyCode()==KeyEvent.KEYCODE_ENTER || event.getKeyCode() ==KeyEvent.KEYCODE_NUMPAD_ENTER)){
                            Log.d("xxx", "key enter!");
                        }
                    }
                    return false;
                }
            });


            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SysSwitchRes sysSwitchRes312 = SysSwitchRes.getSwitch(SysSwitchType.T312.getV());
                    EmplMsg emplMsg = list.get(position);
                    // Each click sets the clicked employee's proportion to "100" before its chosen
                    // state changes.
                    emplMsg.setStaffProportion("100");
                    if (sysSwitchRes312.getSS_State() == 0) {
                        // Single-select mode. A pending preselected index is moved into lastIndex
                        // once. Clicking the same row toggles it; clicking another row unchecks
                        // the previous one and checks this one. For example, with row 2
                        // preselected, clicking row 5 unchecks row 2, checks row 5 and sets
                        // lastIndex to 5.
                        if (slectIndex != -1) {
                            lastIndex = slectIndex;
                            slectIndex = -1;
                        }
                        if (lastIndex >= 0) {
                            if (lastIndex == position) {
                                list.get(lastIndex).setIschose(!list.get(lastIndex).isIschose());
                            } else {
                                list.get(lastIndex).setIschose(false);
                                emplMsg.setIschose(true);
                            }
                        } else {
                            emplMsg.setIschose(true);
                        }
                        lastIndex = position;
                    } else {
                        // With switch 312 on, any number of rows toggle on their own, within the
                        // four-row limit above.
                        emplMsg.setIschose(!emplMsg.isIschose());
                    }
                    Log.d("xxx", "position:" + position + ",choose:" + emplMsg.isIschose());
                    // The redraw applies the new chosen state, the header checkbox, the input
                    // enabling and the four-row limit.
                    notifyDataSetChanged();
                }
            });


            holder.iv_chose.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // A checkbox tap is forwarded to the row's choose layout instead of toggling
                    // the checkbox itself.
                    holder.ll_choose.performClick();
                }
            });
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.choose)
            LinearLayout ll_choose;
            @BindView(R.id.iv_chose)
            CheckBox iv_chose;
            @BindView(R.id.tv_ygname)
            TextView tv_ygname;
            @BindView(R.id.tv_ygcode)
            TextView tv_ygcode;
            @BindView(R.id.tv_ygsex)
            TextView tv_ygsex;
            @BindView(R.id.ni_staff)
            EditText numInputView;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Keeps each row's typed value in the item's proportion and in the adapter's contents map.
     * mBefore is kept so an out-of-range entry can be reverted.
     */
    class TextChangedListener implements TextWatcher {
        public YuangongAdapter.ViewHolder holder;
        public HashMap<Integer, String> contents;
        String mBefore;//开始的字符

        public TextChangedListener(YuangongAdapter.ViewHolder holder, HashMap<Integer, String> contents, List<EmplMsg> list) {
            this.holder = holder;
            this.contents = contents;
            this.list = list;
        }

        private final List<EmplMsg> list;

        //EdittextView文本改变之前调用。
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            mBefore = charSequence.toString();
        }

        //EdittextView 文本改变时调用。
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        //EdittextView文本改变之后调用.
        @Override
        public void afterTextChanged(Editable s) {
            SysSwitchRes sysSwitchRes302 = SysSwitchRes.getSwitch(SysSwitchType.T302.getV());
            SysSwitchRes sysSwitchRes303 = SysSwitchRes.getSwitch(SysSwitchType.T303.getV());
            SysSwitchRes sysSwitchRes311 = SysSwitchRes.getSwitch(SysSwitchType.T311.getV());
            SysSwitchRes sysSwitchRes301 = SysSwitchRes.getSwitch(SysSwitchType.T301.getV());
            // With switch 311 or 301 on, the value is system-computed and typed text is ignored.
            if (sysSwitchRes311.getSS_State() != 1 && sysSwitchRes301.getSS_State() != 1) {
                double num = 0;
                if (!TextUtils.isEmpty(s)) {
                    try {
                        // Text that does not parse shows a toast and leaves num at 0.
                        num = Double.valueOf(s.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showLong("只能输入数字");
                    }
                }
                if (sysSwitchRes302.getSS_State() == 1 && num > 100) {
                    // setText runs this watcher again with the previous text, which is then
                    // stored. For example, typing "600" after "60" in ratio mode reverts to "60".
                    holder.numInputView.setText(mBefore);
                    ToastUtils.showLong("比例不能大于 100");
                } else if (sysSwitchRes303.getSS_State() == 1 && num > 999999.99) {
                    holder.numInputView.setText(mBefore);
                    ToastUtils.showLong("金额不能大于 999999.99");
                } else {
                    if (holder != null && contents != null) {
                        // The tag gives the row's position in the shown list. contents is keyed by
                        // the item's index in emplist, while the proportion is written on the item
                        // itself.
                        final int position = (int) holder.numInputView.getTag();
                        contents.put(emplist.indexOf(list.get(position)), s.toString());
                        list.get(position).setStaffProportion(s.toString());
                    }
                }
            }
        }
    }
}
