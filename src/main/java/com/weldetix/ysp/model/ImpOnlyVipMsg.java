/*
 * Looks up members on the server. Card swipes and GID lookups go to the swipe endpoint, and fuzzy
 * or exact text lookups go to the single-member endpoint. Every path ends in query(), which turns
 * the answer into a VipInfoMsg or into the multiple-results signal.
 */
package com.weldetix.ysp.model;

import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;

/**
 * 查询单个会员. When the text matches several members the server answers with code
 * ReturnMmultipleResults, which is handed to onErrorResponse as that string so the caller can
 * open its chooser.
 */
public class ImpOnlyVipMsg {
    /**
     * Compared with the answer's code exactly, spelling included, so it must match what the server
     * sends.
     */
    private static final String MULTIPLE = "ReturnMmultipleResults";

    // 按卡号/手机号刷卡查询
    public void vipMsg(String card, InterfaceBack<VipInfoMsg> back) {
        RequestParams params = new RequestParams();
        params.put("VIP_Card", card);
        // isNeedVG is 1 in every lookup except vipMsgFuzzyByCard, which sends 4.
        params.put("isNeedVG", 1);
        query(HttpAPI.HttpAPIOfficial.QUERY_VIP_SWIPE, params, back);
    }

    // 按GID查询, 卡号可为空
    public void vipMsgByGid(String gid, String card, InterfaceBack<VipInfoMsg> back) {
        RequestParams params = new RequestParams();
        params.put("VIP_GID", gid);
        params.put("VIP_Card", card);
        params.put("isNeedVG", 1);
        query(HttpAPI.HttpAPIOfficial.QUERY_VIP_SWIPE, params, back);
    }

    public void searchVipMsg(String gid, InterfaceBack<VipInfoMsg> back) {
        vipMsgByGid(gid, "", back);
    }

    // 模糊查询
    public void vipMsgFuzzy(String text, InterfaceBack<VipInfoMsg> back) {
        // No AccurateOfCard is sent, so the server may match several members and answer with the
        // multiple-results code.
        single(text, false, 1, back);
    }

    // 选中会员后按卡号精确重查, 带多卡规则
    public void vipMsgFuzzyByCard(String card, InterfaceBack back) {
        single(card, true, 4, back);
    }

    // 按卡号精确重查
    public void vipMsgSelect(String card, InterfaceBack<VipInfoMsg> back) {
        single(card, true, 1, back);
    }

    // 加油站: 模糊查询, 多个结果交给调用者选择
    public void vipOilMsgSelect(String card, InterfaceBack<VipInfoMsg> back) {
        single(card, false, 1, back);
    }

    private void single(String card, boolean accurate, int isNeedVG, InterfaceBack back) {
        RequestParams params = new RequestParams();
        if (accurate) {
            // Only exact lookups add this key. VCH_Card below is sent in both modes with the same
            // text.
            params.put("AccurateOfCard", card);//精准查询
        }
        params.put("VCH_Card", card);
        params.put("isNeedVG", isNeedVG);
        query(HttpAPI.HttpAPIOfficial.GET_VIP_SINGLE, params, back);
    }

    private void query(String url, RequestParams params, InterfaceBack back) {
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                // This answer arrives as a success but is passed to onErrorResponse, so callers
                // can tell it apart from a single member. TextUtils.equals also accepts a null
                // code.
                if (TextUtils.equals(res.getCode(), MULTIPLE)) {
                    back.onErrorResponse(MULTIPLE);
                } else {
                    back.onResponse(res.getData(VipInfoMsg.class));
                }
            }

            @Override
            public void onErrorResponse(Object err) {
                // The base CallBack handling runs first. The caller then gets the same error
                // object, which from AsyncHttpUtils is a BaseRes.
                super.onErrorResponse(err);
                back.onErrorResponse(err);
            }
        });
    }
}
