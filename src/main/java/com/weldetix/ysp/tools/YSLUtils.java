/*
 * Maps shop type codes to display names and looks up an SMS switch by code in a JSON list cached
 * under "shortmessage". Phone masking is passed on to CommonUtils.
 */
package com.weldetix.ysp.tools;

import android.text.TextUtils;

import com.blankj.utilcode.util.CacheDoubleUtils;
import com.google.gson.reflect.TypeToken;
import com.weldetix.ysp.bean.SmsSwitch;

import java.util.List;

public class YSLUtils {

    // 店铺类型名称
    public static String getShopTypeName(int type) {
        switch (type) {
            case 5010:
                return "会员收银管理系统";
            case 5020:
                return "眼镜店收银系统";
            case 5030:
                return "门店收银管理系统";
            case 5040:
                return "智慧油站管理系统";
            case 5050:
                return "棋牌室收银系统";
            default:
                // Any other type gives an empty name.
                return "";
        }
    }

    // 缓存("shortmessage")里该编码的短信开关, 没有缓存或没有该编码为null
    public static SmsSwitch getSmsSwitch(String code) {
        String json = CacheDoubleUtils.getInstance().getString("shortmessage");
        if (TextUtils.isEmpty(json)) return null;
        // The whole cached list is parsed again on every call.
        List<SmsSwitch> list = GsonUtils.getGson().fromJson(json, new TypeToken<List<SmsSwitch>>() {
        }.getType());
        if (list == null) return null;
        for (SmsSwitch smsSwitch : list) {
            // The first entry whose ST_Code equals code wins; code must not be null, because
            // equals is called on it.
            if (code.equals(smsSwitch.getST_Code())) return smsSwitch;
        }
        return null;
    }

    // 手机号隐藏中间四位
    public static String setCell(String phone) {
        return CommonUtils.getHidePhone(phone);
    }
}
