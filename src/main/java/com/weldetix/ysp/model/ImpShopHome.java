/*
 * Fetches one page of goods for the home list. It hands back the page object, and the caller
 * converts its list with the element type it needs.
 */
package com.weldetix.ysp.model;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BasePageRes;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;

/**
 * 首页商品分页查询 by type (PT_GID, "" for all) and code, name or simple code. The loading and
 * click flags belong to the caller's list and are not sent.
 */
public class ImpShopHome {

    /**
     * Of the caller's values, only page index and size, type, data type and search text are sent.
     */
    public void shoplist(Context context, int pageIndex, int pageSize, String ptGid, String search, boolean showSkeleton,
                         boolean isOnclick, boolean isScan, int dataType, final InterfaceBack<BasePageRes> back) {
        RequestParams params = new RequestParams();
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        params.put("PT_GID", ptGid);
        params.put("DataType", dataType);
        // showGroupPro and SortType are fixed at 1 and 0 on every call.
        params.put("showGroupPro", 1);
        params.put("SortType", 0);
        params.put("PM_CodeOrNameOrSimpleCode", search);
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.COMBOGOODS, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                // The raw BasePageRes type is parsed, so its list stays JSON until getData is
                // called with a concrete list type. The result is null when the answer has no
                // data.
                back.onResponse(res.getData(new TypeToken<BasePageRes>() {
                }.getType()));
            }

            @Override
            public void onErrorResponse(Object err) {
                super.onErrorResponse(err);
                back.onErrorResponse(err);
            }
        });
    }
}
