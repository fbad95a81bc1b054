/*
 * Downloads the full goods catalogue and then the display goods catalogue into local tables for
 * the current account, and reports success to the caller on the main thread. DownLoadData stores
 * the callback, context and account in fields that every later callback reads, then starts a
 * chain. Each stage first asks for one row only to learn the total count, clears its table, then
 * requests every page of 200 at once. Parsed rows are written through serial thread-pool tasks,
 * and a per-stage counter starts the next stage once every page has answered. Failed requests are
 * passed to the caller's error method.
 */
package com.weldetix.ysp.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.db.AllShopDB;
import com.weldetix.ysp.db.HelperSQLite;
import com.weldetix.ysp.db.HyccGoodsDB;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BasePageRes;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.InitializeService;
import com.weldetix.ysp.tools.ThreadPool;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

//商品数据下载
public class GoodDownLoad {

    private CallBack mBack;
    private Context mContext;
    private String mAccount;

    public void DownLoadData(Context context, CallBack back) {
        mBack = back;
        mContext = context;
        // Inserts use the account captured here, while the table clears read
        // MyApplication.currentAccount again when each count response arrives.
        mAccount = MyApplication.currentAccount;
        downLoadAllGoods();
    }

    //下载所有商品
    private void downLoadAllGoods() {
        RequestParams params = new RequestParams();
        // This first request asks for a single row only to read DataCount from the page wrapper.
        params.put("PageIndex", 1);
        params.put("PageSize", 1);
        params.put("DataType", 10);
        String url = HttpAPI.HttpAPIOfficial.ALL_COMBOGOODS;
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(final BaseRes response) {
                BasePageRes pageRes = response.getData(new TypeToken<BasePageRes>() {
                }.getType());
                // The table is emptied only after the count request succeeds, so a failed count
                // leaves the old rows in place.
                AllShopDB.clearAllGoodsTable(mContext, MyApplication.currentAccount);
                int DataCount = pageRes.getDataCount();
                // Example: 450 rows give 2 full pages and a remainder of 50, so 3 pages are
                // requested; 400 rows give exactly 2.
                int remainder = DataCount % 200;//余数
                int pageCount = DataCount / 200;
                if (remainder != 0) {//有不足一页的数据则多一页
                    pageCount += 1;
                }
                final int totalPages = pageCount;
                // Counts answered pages. Pages can answer in any order, so whichever response
                // arrives last starts the next stage, not necessarily the last page.
                final AtomicInteger done = new AtomicInteger();
                if (pageCount == 0) {
                    downLoadShowGoods();
                }
                for (int i = 0; i < pageCount; i++) {//循环获取每一页的数据
                    params.put("PageIndex", i + 1);
                    params.put("PageSize", 200);
                    AsyncHttpUtils.postHttp(url, params, new CallBack() {
                        @Override
                        public void onResponse(BaseRes response) {
                            BasePageRes pageRes = response.getData(new TypeToken<BasePageRes>() {
                            }.getType());
                            final List<ShopMsg> shoplist = pageRes.getData(new TypeToken<List<ShopMsg>>() {
                            }.getType());
                            if (shoplist != null && shoplist.size() > 0) {//判断有没有数据
                                // Inserting is moved to the serial pool so the callback returns at
                                // once and the pages are written one after another.
                                ThreadPool.getInstantiation().addSerialTask(() -> {

                                    //排除 PM_IsService 为 2 的商品
                                    for (ShopMsg shopMsg : shoplist) {
                                        if (shopMsg.getPM_IsService() != 2) {
                                            AllShopDB.insertAllGoodsData(mContext, shopMsg, mAccount);
                                        }
                                    }
                                });
                            }
                            // The chain goes on only once every page has responded. When DataCount
                            // is 0 the loop never runs and downLoadShowGoods is called directly.
                            if (done.incrementAndGet() == totalPages) {
                                downLoadShowGoods();//最后一页返回后下载展示商品
                            }
                        }

                        @Override
                        public void onErrorResponse(Object err) {
                            super.onErrorResponse(err);
                            // A failed page is not counted, so the chain stops here and no success
                            // follows; if several pages fail, the caller's error method runs once
                            // for each.
                            mBack.onErrorResponse(err);
                        }
                    });
                }
            }

            @Override
            public void onErrorResponse(Object err) {
                super.onErrorResponse(err);
                mBack.onErrorResponse(err);
            }
        });
    }

    //下载ShowGoods
    private void downLoadShowGoods() {
        RequestParams params = new RequestParams();
        params.put("PageIndex", 1);
        params.put("PageSize", 1);
        params.put("PT_GID", "");
        params.put("DataType", 2);
        params.put("showGroupPro", 1);
        params.put("PM_CodeOrNameOrSimpleCode", "");
        params.put("SortType", 0);
        String url = HttpAPI.HttpAPIOfficial.COMBOGOODS;
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(final BaseRes response) {
                BasePageRes pageRes = response.getData(new TypeToken<BasePageRes>() {
                }.getType());
                // This clear goes through the HelperSQLite singleton, while the inserts below go
                // through InitializeService.helperSQLite.
                HelperSQLite.getInstance(mContext).clearGoodsTable(mContext, MyApplication.currentAccount);
                int DataCount = pageRes.getDataCount();
                int remainder = DataCount % 200;//余数
                int pageCount = DataCount / 200;
                if (remainder != 0) {//有不足一页的数据则多一页
                    pageCount += 1;
                }
                final int totalPages = pageCount;
                final AtomicInteger done = new AtomicInteger();
                if (pageCount == 0) {
                    postSuccess();
                }
                for (int i = 0; i < pageCount; i++) {//循环获取每一页的数据
                    params.put("PageIndex", i + 1);
                    params.put("PageSize", 200);
                    AsyncHttpUtils.postHttp(url, params, new CallBack() {
                        @Override
                        public void onResponse(BaseRes baseRes) {
                            BasePageRes pageRes = baseRes.getData(new TypeToken<BasePageRes>() {
                            }.getType());
                            final List<ShopMsg> shoplist = pageRes.getData(new TypeToken<List<ShopMsg>>() {
                            }.getType());
                            if (shoplist != null && shoplist.size() > 0) {//判断有没有数据
                                ThreadPool.getInstantiation().addSerialTask(() -> {
                                    //给打折率赋值
                                    CommonUtils.setPdDiscount(shoplist);
                                    for (int j = 0; j < shoplist.size(); j++) {
                                        ShopMsg shopMsg = shoplist.get(j);
                                        shopMsg.init();
                                        // When InitializeService.helperSQLite is null this page's
                                        // rows are skipped, yet the page still counts toward
                                        // success.
                                        if (InitializeService.helperSQLite != null) {
                                            InitializeService.helperSQLite.insertGoodsData(shopMsg, mAccount);
                                        }
                                    }
                                });
                            }
                            // Success is reported once every page has responded, from a serial
                            // task queued after the insert tasks. With zero display goods it is
                            // reported directly.
                            if (done.incrementAndGet() == totalPages) {
                                postSuccess();
                            }
                        }


                        @Override
                        public void onErrorResponse(Object err) {
                            super.onErrorResponse(err);
                            mBack.onErrorResponse(err);
                        }
                    });
                }
            }

            @Override
            public void onErrorResponse(Object err) {
                super.onErrorResponse(err);
                mBack.onErrorResponse(err);
            }
        });
    }

    private void postSuccess() {
        ThreadPool.getInstantiation().addSerialTask(() -> {
            // Posting to the main looper makes the caller's onResponse run on the UI thread; the
            // result it receives carries only a message.
            new Handler(Looper.getMainLooper()).post(() -> {
                BaseRes res = new BaseRes();
                res.setMsg("数据下载成功");
                mBack.onResponse(res);
            });
        });
    }

    //下载Hycc商品
    private void downLoadHyccGoods() {
        // Hycc goods take two requests: a one-row request for the count, then a single request
        // whose page size equals that count.
        RequestParams params = new RequestParams();
        params.put("PageIndex", 1);
        params.put("PageSize", 1);
        params.put("PT_GID", "");
        params.put("DataType", 10);
        params.put("showGroupPro", 1);
        params.put("SortType", 0);
        params.put("PM_CodeOrNameOrSimpleCode", "");
        String url = HttpAPI.HttpAPIOfficial.COMBOGOODS;
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(final BaseRes response) {
                BasePageRes pageRes = response.getData(new TypeToken<BasePageRes>() {
                }.getType());
                HyccGoodsDB.clearHyccGoodsTable(mContext, MyApplication.currentAccount);
                int DataCount = pageRes.getDataCount();
                // The table has already been cleared, so with a count of 0 it stays empty and no
                // second request is sent; otherwise, for example, 730 goods are fetched as one
                // page of 730.
                if (DataCount > 0) {
                    params.put("PageSize", DataCount);
                    AsyncHttpUtils.postHttp(url, params, new CallBack() {
                        @Override
                        public void onResponse(BaseRes baseRes) {
                            BasePageRes pageRes = baseRes.getData(new TypeToken<BasePageRes>() {
                            }.getType());
                            final List<ShopMsg> shoplist = pageRes.getData(new TypeToken<List<ShopMsg>>() {
                            }.getType());
                            if (shoplist != null && shoplist.size() > 0) {//判断有没有数据
                                //给打折率赋值
                                CommonUtils.setPdDiscount(shoplist);
                                // Here the discount pass runs on the callback thread and only the
                                // init and insert loop goes to the serial pool; no success is
                                // reported to the caller afterwards.
                                ThreadPool.getInstantiation().addSerialTask(() -> {
                                    for (int j = 0; j < shoplist.size(); j++) {
                                        ShopMsg shopMsg = shoplist.get(j);
                                        shopMsg.init();
                                        HyccGoodsDB.insertHyccGoodsData(mContext, shopMsg, mAccount);
                                    }
                                });
                            }
                        }


                        @Override
                        public void onErrorResponse(Object err) {
                            super.onErrorResponse(err);
                            mBack.onErrorResponse(err);
                        }
                    });
                }
            }

            @Override
            public void onErrorResponse(Object err) {
                super.onErrorResponse(err);
                mBack.onErrorResponse(err);
            }
        });
    }
}
