/*
 * Refreshes the local all-goods table and a static in-memory copy of the same goods for the
 * current account. shoplist keeps the context and starts shopCacheList, which asks for one row to
 * learn the total, clears both stores, then requests every page of 200 at once. Each page is
 * appended to cacheList on the callback thread and written to the table through a serial
 * thread-pool task. No result or error is passed back to the caller.
 */
package com.weldetix.ysp.model;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.db.AllShopDB;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BasePageRes;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.tools.ThreadPool;

import java.util.ArrayList;
import java.util.List;

public class ImpAllShop {

    private Context mContext;
    /**
     * Shared static list. Every page response appends to it, and shopCacheList clears it together
     * with the database table.
     */
    public static List<ShopMsg> cacheList = new ArrayList<>();
    /**
     * 将所有商品保存到数据库
     *
     * @param context
     */
    public void shoplist(Context context) {
        // The context is kept in a field because the clear and insert calls in the later callbacks
        // need it.
        this.mContext = context;
        shopCacheList();
    }


    public void shopCacheList() {
        RequestParams params = new RequestParams();
        params.put("PageIndex", 1);
        // A one-row request is enough here because only DataCount from the response is used.
        params.put("PageSize", 1);
        HttpAPI.API();
        final String url = HttpAPI.HttpAPIOfficial.ALL_COMBOGOODS;
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                BasePageRes res = baseRes.getData(new TypeToken<BasePageRes>() {
                }.getType());
                int DataCount = res.getDataCount();
                // The table and the static cache are cleared only once the count request succeeds.
                AllShopDB.clearAllGoodsTable(mContext, MyApplication.currentAccount);
                cacheList.clear();
                // Example: 601 goods give 3 full pages and a remainder of 1, so 4 pages of 200 are
                // requested.
                int remainder = DataCount % 200;//余数
                int pageCount = DataCount / 200;
                if (remainder != 0) {//有不足一页的数据则多一页
                    pageCount += 1;
                }
                for (int i = 0; i < pageCount; i++) {//循环获取每一页的数据
                    params.put("PageIndex", i + 1);
                    params.put("PageSize", 200);
                    AsyncHttpUtils.postHttp(url, params, new CallBack() {
                        @Override
                        public void onResponse(BaseRes shoplistMsgRes) {
                            BasePageRes pageRes = shoplistMsgRes.getData(new TypeToken<BasePageRes>() {
                            }.getType());
                            // Pages answer in any order, so cacheList is filled in arrival order
                            // rather than page order, and it holds only part of the goods while
                            // requests are still running.
                            cacheList.addAll(pageRes.getData(new TypeToken<List<ShopMsg>>() {
                            }.getType()));
                            // The page is parsed a second time into a separate list, which the
                            // database task uses.
                            final List<ShopMsg> shoplist = pageRes.getData(new TypeToken<List<ShopMsg>>() {
                            }.getType());

                            ThreadPool.getInstantiation().addSerialTask(() -> {
                                if (shoplist != null && shoplist.size() > 0) {//判断有没有数据
                                    for (ShopMsg shopMsg : shoplist) {
                                        AllShopDB.insertAllGoodsData(mContext, shopMsg, MyApplication.currentAccount);

                                    }
                                }
                            });
                        }


                        @Override
                        public void onErrorResponse(Object err) {
                            // A failed page gets only the default error handling, so its goods are
                            // missing from both the table and cacheList, and nothing tells the
                            // caller.
                            super.onErrorResponse(err);
                        }
                    });
                }
            }

            @Override
            public void onErrorResponse(Object err) {
                super.onErrorResponse(err);
            }
        });
    }

}
