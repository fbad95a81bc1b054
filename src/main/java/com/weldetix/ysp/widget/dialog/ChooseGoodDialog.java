/*
 * A sized dialog with a category list and a goods list. The goods list is reloaded from the
 * COMBOGOODS endpoint on creation, on a category tap and on the search button. Each response
 * builds a fresh adapter through newAdapter, pre-checks goods whose GID is in mChosen, fills the
 * adapter through addGoods, then attaches it to the RecyclerView. The confirm button dismisses and
 * passes checkedGoods to the callback. newAdapter, addGoods, setAllChecked and checkedGoods are
 * the hooks a subclass overrides to keep its own adapter and selection.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.GoodChooseAdapter;
import com.weldetix.ysp.bean.ClassMsg;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BasePageRes;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.SystemUIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择商品: goods of a category or matching a code, name or short code, several at a time. The
 * callback gets the checked goods.
 */
public class ChooseGoodDialog extends Dialog {

    @BindView(R.id.lv_class)
    ListView lvClass;
    @BindView(R.id.seach_edt)
    EditText seachEdt;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.cb_all)
    CheckBox cbAll;

    protected final Activity mContext;
    protected final InterfaceBack mBack;
    /**
     * The goods already chosen by the caller; they stay checked.
     */
    protected final List<ShopMsg> mChosen;
    /**
     * Filled by copying from the caller's list, so later changes to that list do not affect the
     * category names.
     */
    private final List<ClassMsg> mClassList = new ArrayList<>();
    /**
     * Category GID sent with each load; "" while 全部 is selected.
     */
    private String ptGID = "";
    /**
     * Replaced on every load by newAdapter.
     */
    private GoodChooseAdapter adapter;

    /**
     * @param type kept as the callers pass it (0 glasses, 1 quick count consumption)
     */
    public ChooseGoodDialog(Activity context, List<ShopMsg> chosen, int type, List<ClassMsg> classList, InterfaceBack back) {
        // The content view is set in onCreate, which runs on first show, not here.
        super(context, R.style.ActionSheetDialogStyleNew);
        this.mContext = context;
        this.mChosen = chosen == null ? new ArrayList<>() : chosen;
        if (classList != null) {
            mClassList.addAll(classList);
        }
        this.mBack = back;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_good);
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        Display d = mContext.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 85% of the display in each direction; e.g. a 1920×1080 display gives 1632×918.
        lp.width = (int) (d.getWidth() * 0.85);
        lp.height = (int) (d.getHeight() * 0.85);
        getWindow().setAttributes(lp);
        SystemUIUtils.fullScreenImmersive(getWindow().getDecorView());

        List<String> names = new ArrayList<>();
        // Row 0 is the extra 全部 entry, so row n maps to mClassList entry n-1.
        names.add("全部");
        for (ClassMsg msg : mClassList) {
            names.add(msg.getPT_Name());
        }
        lvClass.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lvClass.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_activated_1, names));
        // 全部 starts highlighted, matching the empty ptGID.
        lvClass.setItemChecked(0, true);
        lvClass.setOnItemClickListener((parent, view, position, id) -> {
            // The load also uses the current search text, so category and search narrow the list
            // together.
            ptGID = position == 0 ? "" : mClassList.get(position - 1).getGID();
            load();
        });
        cbAll.setOnCheckedChangeListener((buttonView, isChecked) -> setAllChecked(isChecked));
        rvGoods.setLayoutManager(new LinearLayoutManager(mContext));
        load();
    }

    /**
     * Called once per load response, before addGoods, so addGoods and the other hooks see the new
     * adapter.
     */
    protected RecyclerView.Adapter newAdapter() {
        adapter = new GoodChooseAdapter(mContext, new InterfaceBack() {
            @Override
            public void onResponse(Object response) {
            }
        });
        return adapter;
    }

    protected void addGoods(List<ShopMsg> list) {
        adapter.setParams(list);
    }

    protected void setAllChecked(boolean checked) {
        adapter.setAllChecked(checked);
    }

    protected List<ShopMsg> checkedGoods() {
        List<ShopMsg> checked = new ArrayList<>();
        for (ShopMsg msg : adapter.getList()) {
            if (msg.isCheck()) {
                checked.add(msg);
            }
        }
        return checked;
    }

    /**
     * One page of the category's goods (or of all goods) matching the search text.
     */
    private void load() {
        RequestParams params = new RequestParams();
        params.put("PageIndex", 1);
        // Only the first 200 matches are fetched; no later page is requested.
        params.put("PageSize", 200);
        params.put("PT_GID", ptGID);
        params.put("DataType", 2);
        params.put("showGroupPro", 1);
        params.put("PM_CodeOrNameOrSimpleCode", seachEdt.getText().toString().trim());
        params.put("SortType", 0);
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.COMBOGOODS, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                BasePageRes page = res.getData(BasePageRes.class);
                // A missing page gives null and skips addGoods, so the list is replaced by an
                // empty adapter.
                List<ShopMsg> list = page == null ? null : page.getData(new TypeToken<List<ShopMsg>>() {
                }.getType());
                RecyclerView.Adapter newAdapter = newAdapter();
                if (list != null) {
                    for (ShopMsg msg : list) {
                        for (ShopMsg chosen : mChosen) {
                            // Matched by GID; a chosen good with a null GID is never matched.
                            if (chosen.getGID() != null && chosen.getGID().equals(msg.getGID())) {
                                msg.setCheck(true);
                            }
                        }
                    }
                    addGoods(list);
                }
                // The adapter is attached only after it is filled.
                rvGoods.setAdapter(newAdapter);
            }
        });
    }

    @OnClick({R.id.iv_close, R.id.seach_btn, R.id.btn_choose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.seach_btn:
                load();
                break;
            case R.id.btn_choose:
                dismiss();
                // Dismissed before the callback runs; checkedGoods is read from the adapter in use
                // at this moment.
                mBack.onResponse(checkedGoods());
                break;
            default:
                break;
        }
    }
}
