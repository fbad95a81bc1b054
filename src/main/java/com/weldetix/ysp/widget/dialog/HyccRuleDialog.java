/*
 * Shows a list of count rules fetched from the server and lets the cashier apply one to a single
 * line or to the whole order. The dialog appears first and is filled when the rule request
 * answers, with "不使用规则" at position 0 and the rules from position 1. The rule matching ruleGID is
 * pre-checked. A tap dismisses and passes null for position 0; otherwise it passes a
 * JcxfRuleBackBean with the chosen rule and the scope radio's value.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RadioButton;

import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.HyccRuleBean;
import com.weldetix.ysp.bean.JcxfRuleBackBean;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.SystemUIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 计次规则: picks a count rule for one line (type 0) or for the whole order (type 1). The callback
 * gets a JcxfRuleBackBean, or null when "不使用规则" is picked.
 */
public class HyccRuleDialog {

    public void ruledetailDialog(Activity activity, String ruleGID, InterfaceBack back) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_hycc_rule, null);
        ListView listView = view.findViewById(R.id.lv_rule);
        RadioButton rbSingle = view.findViewById(R.id.rb_single);
        // Scope defaults to a single line, so an untouched radio gives type 0.
        rbSingle.setChecked(true);
        Dialog dialog = new Dialog(activity, R.style.ActionSheetDialogStyleNew);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        SystemUIUtils.fullScreenImmersive(dialog.getWindow().getDecorView());
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());
        // Shown before the request, so the list stays empty until the response arrives; close
        // still works meanwhile.
        dialog.show();

        RequestParams params = new RequestParams();
        params.put("PageIndex", 1);
        // PageSize Integer.MAX_VALUE asks for every rule on page 1, so no paging is done.
        params.put("PageSize", Integer.MAX_VALUE);
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.WOULD_RULE_LIST, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                HyccRuleBean.DataBean data = res.getData(HyccRuleBean.DataBean.class);
                // A missing body or list gives an empty list, leaving only the no-rule row.
                List<HyccRuleBean.DataBean.DataListBean> rules = data == null || data.getDataList() == null
                        ? new ArrayList<>() : data.getDataList();
                List<String> names = new ArrayList<>();
                names.add("不使用规则");
                int checked = 0;
                for (int i = 0; i < rules.size(); i++) {
                    names.add(rules.get(i).getWR_Name());
                    // Rule i sits at list position i + 1, so if rules[2] has ruleGID, checked
                    // becomes 3. With no match or an empty ruleGID it stays 0, and with several
                    // matches the last one wins.
                    if (!TextUtils.isEmpty(ruleGID) && ruleGID.equals(rules.get(i).getGID())) {
                        checked = i + 1;
                    }
                }
                listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_single_choice, names));
                listView.setItemChecked(checked, true);
                listView.setOnItemClickListener((parent, v, position, id) -> {
                    dialog.dismiss();
                    if (position == 0) {
                        back.onResponse(null);
                        return;
                    }
                    // position - 1 maps the tapped row back to its rule, since row 0 is the
                    // no-rule entry.
                    JcxfRuleBackBean bean = new JcxfRuleBackBean();
                    bean.setmChoose(rules.get(position - 1));
                    // Read at tap time: a checked single radio gives 0, anything else gives 1.
                    bean.setType(rbSingle.isChecked() ? 0 : 1);
                    back.onResponse(bean);
                });
            }
        });
    }
}
