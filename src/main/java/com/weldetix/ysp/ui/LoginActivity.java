/*
 * Logs in online by posting the account and password, or offline by matching the last stored
 * online login, then sets the shared login state and opens HomeActivity. An online success stores
 * the account, the password and the login data as JSON in the "lottery" preferences and caches the
 * shop list. Offline login and the lock screen later compare against these. Both paths end in
 * enter(), which fills the MyApplication fields and the GetPrintSet flags from the shop data,
 * starts the home screen and finishes this activity.
 */
package com.weldetix.ysp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.LoginBean;
import com.weldetix.ysp.bean.ShopListBean;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.model.ImpParamLoading;
import com.weldetix.ysp.printutil.GetPrintSet;
import com.weldetix.ysp.tools.CacheData;
import com.weldetix.ysp.tools.PreferenceHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    private EditText etAccount;
    private EditText etPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etAccount = findViewById(R.id.et_account);
        etPwd = findViewById(R.id.et_pwd);
        // The account of the last online login is prefilled; lastCreated is this activity here,
        // because BaseActivity.onCreate has just set it.
        etAccount.setText(PreferenceHelper.readString(lastCreated, "lottery", "account", ""));
        findViewById(R.id.btn_login).setOnClickListener(v -> login());
        findViewById(R.id.btn_offine_login).setOnClickListener(v -> offineLogin());
    }

    //登录
    private void login() {
        // The account is trimmed but the password is not, so spaces in a password count.
        String acc = etAccount.getText().toString().trim();
        String pwd = etPwd.getText().toString();
        if (TextUtils.isEmpty(acc) || TextUtils.isEmpty(pwd)) {
            ToastUtils.showLong("请输入账号和密码");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("UserAcount", acc);
        params.put("PassWord", pwd);
        params.put("Type", "5");
        // The loading dialog shown here is dismissed in finallyFunction below.
        dialog.show();
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.LOGIN, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                LoginBean bean = res.getData(LoginBean.class);
                // Saved in the response callback, so offline login and the lock screen compare
                // against the credentials of the last online login.
                PreferenceHelper.write(lastCreated, "lottery", "account", acc);
                PreferenceHelper.write(lastCreated, "lottery", "pwd", pwd);
                PreferenceHelper.write(lastCreated, "lottery", "loginBean", new Gson().toJson(bean));
                // the shop filters of the order lists read the login's shops from the cache
                JsonObject shops = new JsonObject();
                // The response's ShopList array is wrapped as {"Data": ...} so that it parses as a
                // ShopListBean.
                shops.add("Data", res.getData(JsonObject.class).get("ShopList"));
                CacheData.saveObject("shop", new Gson().fromJson(shops, ShopListBean.class));
                // the start page subscribes to it and waits for the parameters
                ImpParamLoading.preLoad();
                enter(acc, bean, false);
            }

            @Override
            public void finallyFunction() {
                dialog.dismiss();
            }
        });
    }

    /**
     * 离线登录: only the account and password of the last online login, with its login data.
     */
    private void offineLogin() {
        String acc = etAccount.getText().toString().trim();
        String json = PreferenceHelper.readString(lastCreated, "lottery", "loginBean", "");
        // Three checks must all pass: stored login JSON exists, the account equals the stored one
        // and the password equals the stored one. Any failure shows the toast and stops.
        if (TextUtils.isEmpty(json) || !acc.equals(PreferenceHelper.readString(lastCreated, "lottery", "account", ""))
                || !etPwd.getText().toString().equals(PreferenceHelper.readString(lastCreated, "lottery", "pwd", ""))) {
            ToastUtils.showLong("离线登录只能使用上次在线登录的账号和密码");
            return;
        }
        // The stored LoginBean is reused as it is, so an offline session works with whatever the
        // last online login returned.
        enter(acc, new Gson().fromJson(json, LoginBean.class), true);
    }

    /**
     * Applies the login as HomeActivity.login() does, then opens the home screen.
     */
    private void enter(String acc, LoginBean bean, boolean offine) {
        // The shared login state is set first, so the print settings loaded next already see it.
        MyApplication.loginBean = bean;
        MyApplication.offineLogin = offine;
        MyApplication.currentAccount = acc;
        GetPrintSet.getPrintParamSet();
        if (offine) {
            // Set after getPrintParamSet, so this overrides whatever the loaded settings held.
            GetPrintSet.PRINT_IS_OPEN = true;//强制打印
        }
        String tempShpID = "";
        // With a ShopID, the shop whose GID equals it is chosen; with none, the first shop is
        // chosen, because tempShpID is set only while still empty. Example: ShopID null and shops
        // A and B give A; if nothing matches, StoreGid is stored empty.
        for (LoginBean.ShopListBean shop : bean.getShopList()) {
            if (bean.getShopID() == null ? tempShpID.isEmpty() : bean.getShopID().equals(shop.getGID())) {
                tempShpID = shop.getGID();
            }
        }
        PreferenceHelper.write(lastCreated, "yunshangpu", "StoreGid", tempShpID);
        PreferenceHelper.write(lastCreated, "yunshangpu", "Account_GID", bean.getGID());

        // The flags below come from the first shop in the list, which must not be empty. Example:
        // 5020 sets GLASSES_IS_SHOW and clears the other type-based flags, while 3008 and 3009
        // both set GONSIGN_IS_SHOW.
        int type = bean.getShopList().get(0).getSM_Type();
        GetPrintSet.LABELPRINT_IS_OPEN = true;
        GetPrintSet.LABELPRINT_IS_SHOW = true;
        GetPrintSet.FUZHUANG_IS_SHOW = type == 3005;
        GetPrintSet.GONSIGN_IS_SHOW = type == 3009 || type == 3008;
        GetPrintSet.SALES_IS_SHOW = type == 5010;
        GetPrintSet.GLASSES_IS_SHOW = type == 5020;
        GetPrintSet.ROOM_IS_SHOW = type == 5030;
        GetPrintSet.OIL_IS_SHOW = type == 5040;
        GetPrintSet.CHESS_ROOM_IS_SHOW = type == 5050;
        // Defaults that the function list below may change: hardware setup off, JC on.
        GetPrintSet.HARDWARE_SETUP_IS_OPEN = false;
        GetPrintSet.JC_IS_OPEN = true;
        String functions = bean.getShopList().get(0).getSM_FunctionList();
        try {
            // SM_FunctionList is a JSON array of objects with code and value, and empty text
            // counts as no entries. An entry without a code or with a non-numeric value throws,
            // which ends the loop and keeps the changes made so far.
            JSONArray jsonArray = new JSONArray(TextUtils.isEmpty(functions) ? "[]" : functions);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                // Value 1 for code "600" keeps JC_IS_OPEN on and any other value turns it off; a
                // later entry with the same code overrides an earlier one.
                if (obj.get("code").equals("600")) {
                    GetPrintSet.JC_IS_OPEN = obj.getInt("value") == 1;
                }
                if (type == 3011 && obj.get("code").equals("E40")) {//售货机模式
                    GetPrintSet.HARDWARE_SETUP_IS_OPEN = obj.getInt("value") == 1;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyApplication.SHOP_NAME = bean.getSM_Name();

        // Finishing removes the login screen, so back from the home screen does not return to it.
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }
}
