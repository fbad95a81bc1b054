/*
 * Refreshes the local offline copy of a shop's data through a fixed chain of server requests, each
 * started from the success callback of the one before it. The order is all goods, display goods,
 * goods groups, goods models, shop info, member card goods and then points-exchange gifts. Each
 * step clears its local table once the server first answers, then stores the new rows, for the
 * goods and gift lists through ThreadPool's serial task queue. The caller's CallBack gets one
 * onResponse after the last step, or onErrorResponse from a failing request, after which no later
 * step is started. The fields set in DownLoadData are read by every callback in the chain.
 */
package com.weldetix.ysp.model;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.bean.ClassMsg;
import com.weldetix.ysp.bean.GiftManagerBean;
import com.weldetix.ysp.bean.GoodsModelBean;
import com.weldetix.ysp.bean.ShopInfoBean;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.db.AllShopDB;
import com.weldetix.ysp.db.HelperSQLite;
import com.weldetix.ysp.db.HyccGoodsDB;
import com.weldetix.ysp.db.JfdhGoodsDB;
import com.weldetix.ysp.db.ShopInfoDB;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BasePageRes;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.InitializeService;
import com.weldetix.ysp.tools.ThreadPool;

import java.util.ArrayList;
import java.util.List;

//离线数据下载
public class OffineDataDownLoad {
    private Context mContext;
    private CallBack mBack;
    /**
     * Account captured once at the start of a run and used for every insert, whereas each table is
     * cleared for MyApplication.currentAccount as read when that step's response arrives.
     */
    private String mAccount;

    /**
     * Entry point of a run; it must set the three fields before the first request, since every
     * step and callback reads them. Results come back through back, not as a return value.
     */
    public void DownLoadData(Context context, CallBack back) {
        mBack = back;
        mContext = context;
        mAccount=MyApplication.currentAccount;
        downLoadAllGoods();
    }

    //下载商品资料
    private void downLoadAllGoods() {

        // The first request asks for a single row only to learn the total DataCount, from which
        // the number of 200-row pages is derived.
        RequestParams params = new RequestParams();
        params.put("PageIndex", 1);
        params.put("PageSize", 1);
        params.put("DataType",10);

        String mPath = HttpAPI.HttpAPIOfficial.ALL_COMBOGOODS;
        AsyncHttpUtils.postHttp(mPath, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {

                BasePageRes pageRes = res.getData(new TypeToken<BasePageRes>() {
                }.getType());
                // Emptied once, before any page is requested, so after the run the table holds
                // only rows from pages that did arrive.
                AllShopDB.clearAllGoodsTable(mContext, MyApplication.currentAccount);
                int totalPage;    //总页数
                int length = pageRes.getDataCount();
                // Ceiling division by the page size 200: a DataCount of 450 gives 450 / 200 = 2
                // with remainder 50, so 3 pages; 400 gives exactly 2; 0 gives 0 and the loop below
                // never runs.
                if (length % 200 == 0) {
                    totalPage = length / 200;
                } else {
                    totalPage = length / 200 + 1;
                }

                // 没有数据时直接进入下一步
                if (totalPage == 0) {
                    downLoadShowGoods();
                }

                // One-element array so the anonymous page callbacks can share and increment one
                // counter; a plain local int would have to be effectively final.
                final int[] pagesDone = {0};
                for (int i = 0; i < totalPage; i++) {
                    // Pages are numbered from 1, so loop index i asks for page i + 1 holding up to
                    // 200 rows.
                    params.put("PageIndex", i + 1);
                    params.put("PageSize", 200);
                    AsyncHttpUtils.postHttp(mPath, params, new CallBack() {
                        @Override
                        public void onResponse(BaseRes result) {
                            BasePageRes pageRes = result
                                    .getData(new TypeToken<BasePageRes>() {
                                    }.getType());

                            final List<ShopMsg> shopList = pageRes
                                    .getData(new TypeToken<List<ShopMsg>>() {
                                    }.getType());
                            if (shopList != null && shopList.size() > 0) {
                                // Each page hands its own batch to the serial task queue instead
                                // of writing in the response callback.
                                ThreadPool.getInstantiation()
                                        .addSerialTask(() -> {
                                            for (ShopMsg shop_Bean : shopList) {
                                                // Rows whose PM_IsService equals 2 are never stored
                                                // in this table.
                                                if (shop_Bean.getPM_IsService() != 2) {//普通商品，打折商品
                                                    AllShopDB.insertAllGoodsData(mContext,
                                                            shop_Bean, mAccount);
                                                }
                                            }
                                        });
                            }
                            // The next step starts when every page has responded successfully.
                            // It does not wait for the queued inserts.
                            if (++pagesDone[0]==totalPage){
                                downLoadShowGoods();
                            }
                        }
                        @Override
                        public void onErrorResponse(Object object) {
                            super.onErrorResponse(object);
                            // Each failing page reports separately, so the caller can get several
                            // error callbacks in one run. The steps after this one do not run.
                            mBack.onErrorResponse(object);
                        }
                    });
                }


            }

            // A failure of the count request ends the run before this step has cleared anything.
            @Override
            public void onErrorResponse(Object object) {
                super.onErrorResponse(object);
                mBack.onErrorResponse(object);
            }
        });
    }

    //下载展示商品
    private void downLoadShowGoods() {
        // Same count-then-page scheme as downLoadAllGoods, but against COMBOGOODS with DataType 2
        // and the group and search filters sent empty.
        RequestParams params = new RequestParams();
        params.put("PageIndex", 1);
        params.put("PageSize", 1);
        params.put("PT_GID", "");
        params.put("DataType", 2);
        params.put("showGroupPro", 1);
        params.put("PM_CodeOrNameOrSimpleCode", "");
        params.put("SortType", 0);
        String mPath = HttpAPI.HttpAPIOfficial.COMBOGOODS;
        AsyncHttpUtils.postHttp(mPath, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {

                BasePageRes pageRes = res.getData(new TypeToken<BasePageRes>() {
                }.getType());

                // Cleared through HelperSQLite.getInstance, while the rows below are written
                // through InitializeService.helperSQLite.
                HelperSQLite.getInstance(mContext).clearGoodsTable(mContext,MyApplication.currentAccount);
                int totalPage;   //总页数
                int length = pageRes.getDataCount();
                if (length % 200 == 0) {
                    totalPage = length / 200;
                } else {
                    totalPage = length / 200 + 1;
                }

                // 没有数据时直接进入下一步
                if (totalPage == 0) {
                    downLoadGoodsGroup();
                }

                final int[] pagesDone = {0};
                for (int i = 0; i < totalPage; i++) {
                    params.put("PageIndex", i + 1);
                    params.put("PageSize", 200);
                    AsyncHttpUtils.postHttp(mPath, params, new CallBack() {
                        @Override
                        public void onResponse(BaseRes result) {

                            BasePageRes resultPageRes = result.getData(new TypeToken<BasePageRes>() {
                            }.getType());
                            final List<ShopMsg> dataList = resultPageRes.getData(new TypeToken<List<ShopMsg>>() {
                            }.getType());
                            if (dataList != null && dataList.size() > 0) {
                                // Applied to the whole page before it is queued, so each item
                                // already has its discount when init() and the insert run on the
                                // queue.
                                CommonUtils.setPdDiscount(dataList);
                                ThreadPool.getInstantiation().addSerialTask(() -> {

                                    for (ShopMsg shopMsg : dataList) {
                                        shopMsg.init();
                                        // When InitializeService.helperSQLite is null the item is
                                        // skipped without an error, and the page still counts
                                        // toward pagesDone.
                                        if (InitializeService.helperSQLite != null) {
                                            InitializeService.helperSQLite.insertGoodsData(shopMsg, mAccount);
                                        }
                                    }

                                });
                            }
                            // As with all goods, the next step follows once every page has
                            // responded successfully.
                            if (++pagesDone[0]==totalPage){
                                downLoadGoodsGroup();
                            }
                        }
                        @Override
                        public void onErrorResponse(Object object) {
                            super.onErrorResponse(object);
                            // As with all goods, every failing page reports on its own and the
                            // chain stops here because pagesDone never reaches totalPage.
                            mBack.onErrorResponse(object);
                        }
                    });
                }
                }


            @Override
            public void onErrorResponse(Object object) {
                super.onErrorResponse(object);
                mBack.onErrorResponse(object);
            }
        });
    }

    //下载商品分组
    private void downLoadGoodsGroup() {
        String mPath = HttpAPI.HttpAPIOfficial.PRODUCTTYPE;
        RequestParams params = new RequestParams();
        params.put("SortType",0);
        // Filled only inside the success callback, which captures this local list.
        List<ClassMsg> mClassMsgList = new ArrayList<>();
        AsyncHttpUtils.postHttp(mPath, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                // Groups are cleared and inserted directly in the callback, not through the serial
                // queue.
                HelperSQLite.getInstance(mContext).clearGoodsGroupTable(mContext, MyApplication.currentAccount);
                List<ClassMsg> classMsgList = res.getData(new TypeToken<List<ClassMsg>>() {
                }.getType());
                mClassMsgList.clear();
                mClassMsgList.addAll(classMsgList);
                // Two fixed entries go ahead of the server's groups: "全部" with an empty GID,
                // marked chosen, at index 0 and "套餐" with GID "combo" at index 1, so the server's
                // first group ends up at index 2.
                ClassMsg classMsg = new ClassMsg();
                classMsg.setChose(true);
                classMsg.setPT_Name("全部");
                classMsg.setGID("");

                mClassMsgList.add(0, classMsg);
                ClassMsg hycc = new ClassMsg();
                hycc.setChose(false);
                hycc.setPT_Name("套餐");
                hycc.setGID("combo");
                mClassMsgList.add(1, hycc);
                for (ClassMsg msg:mClassMsgList){
                    HelperSQLite.getInstance(mContext).insertGoodsGroupData(msg, mAccount);
                }
                // Started only after the insert loop has returned for every group.
                downLoadModelList();
            }

            @Override
            public void onErrorResponse(Object object) {
                super.onErrorResponse(object);
                mBack.onErrorResponse(object);
            }
        });
    }

    private void downLoadModelList() {
        // Posted without request parameters; the whole model list comes back in one response.
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.GOODSMODEL, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                // Cleared before parsing, so an empty list still leaves the model table empty.
                HelperSQLite.getInstance(mContext).clearModelTable(mContext, MyApplication.currentAccount);
                List<GoodsModelBean> modelResultList = res.getData(new TypeToken<List<GoodsModelBean>>() {
                }.getType());
                if (modelResultList.size() > 0) {
                    for (GoodsModelBean goodsModelBean : modelResultList) {
                        HelperSQLite.getInstance(mContext).insertModelData(goodsModelBean, mAccount);
                    }
                }
                DownLoadShopInfo();

            }

            @Override
            public void onErrorResponse(Object object) {
                super.onErrorResponse(object);
                mBack.onErrorResponse(object);
            }
        });
    }

    private void DownLoadShopInfo() {
        // Two requests are chained here: the first returns the shop whose GID keys the second,
        // more detailed request.
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.GET_SHOP_INFO, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                ShopInfoBean bean = res.getData(ShopInfoBean.class);
                RequestParams params = new RequestParams();
                String mPath = HttpAPI.HttpAPIOfficial.GET_SHOPS_INFO;
                // The GID from the first response is the only parameter of the detail request.
                params.put("GID", bean.getGID());

                AsyncHttpUtils.postHttp(mPath, params, new CallBack() {
                    @Override
                    public void onResponse(BaseRes detailRes) {
                        // Cleared only once the detail request succeeds, so a failure in either
                        // request leaves the stored shop info as it was.
                        ShopInfoDB.clearShopInfoTable(mContext, MyApplication.currentAccount);
                        ShopInfoBean detailBean = detailRes.getData(ShopInfoBean.class);
                        // Without detail data the base bean is stored as received; otherwise six
                        // SM_ fields from the detail response overwrite those on the base bean
                        // before it is saved.
                        if (null != detailBean) {
                            bean.setSM_Industry(detailBean.getSM_Industry());
                            bean.setSM_Type(detailBean.getSM_Type());
                            bean.setSM_DetailAddr(detailBean.getSM_DetailAddr());
                            bean.setSM_Range(detailBean.getSM_Range());
                            bean.setSM_BusinessType(detailBean.getSM_BusinessType());
                            bean.setSM_Remark(detailBean.getSM_Remark());
                        }
                        ShopInfoDB.insertShopInfoData(mContext, bean, mAccount);
                        downLoadHyccGoods();
                    }

                    @Override
                    public void onErrorResponse(Object object) {
                        super.onErrorResponse(object);
                        mBack.onErrorResponse(object);
                    }
                });

            }

            @Override
            public void onErrorResponse(Object object) {
                super.onErrorResponse(object);
                mBack.onErrorResponse(object);
            }
        });
    }

    //下载会员超次卡商品
    private void downLoadHyccGoods() {
        // Counted the same way as the other steps, with DataType 10 on COMBOGOODS, but the rows
        // are then fetched in one request instead of 200-row pages.
        RequestParams params = new RequestParams();
        params.put("PageIndex", 1);
        params.put("PageSize", 1);
        params.put("PT_GID", "");
        params.put("DataType", 10);
        params.put("showGroupPro", 1);
        params.put("SortType", 0);
        params.put("PM_CodeOrNameOrSimpleCode", "");

        String mPath = HttpAPI.HttpAPIOfficial.COMBOGOODS;
        AsyncHttpUtils.postHttp(mPath, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {

                BasePageRes pageRes = res.getData(new TypeToken<BasePageRes>() {
                }.getType());
                // The table is emptied as soon as the count arrives, before the request that
                // returns the rows.
                HyccGoodsDB.clearHyccGoodsTable(mContext, MyApplication.currentAccount);
                int totalData = pageRes.getDataCount();
                if (totalData > 0) {
                    // The page size becomes the full count, so a DataCount of 57 is fetched as
                    // page 1 of size 57.
                    params.put("PageSize", totalData);
                    AsyncHttpUtils.postHttp(mPath, params, new CallBack() {
                        @Override
                        public void onResponse(BaseRes result) {
                            BasePageRes resultPageRes = result.getData(new TypeToken<BasePageRes>() {
                            }.getType());
                            final List<ShopMsg> dataList = resultPageRes.getData(new TypeToken<List<ShopMsg>>() {
                            }.getType());
                            if (dataList != null && dataList.size() > 0) {
                                // Discounts are set on the whole list before it is queued, as for
                                // the display goods.
                                CommonUtils.setPdDiscount(dataList);

                                ThreadPool.getInstantiation().addSerialTask(() -> {
                                    for (ShopMsg shopMsg : dataList) {
                                        shopMsg.init();
                                        HyccGoodsDB.insertHyccGoodsData(mContext, shopMsg, mAccount);
                                    }
                                });
                            }
                            // Started right after the inserts are queued, without waiting for them
                            // to finish.
                            downLoadJfdhGoods();
                        }

                        @Override
                        public void onErrorResponse(Object object) {
                            super.onErrorResponse(object);
                            // Errors from the full-list request reach the caller and end the run
                            // before the gift step.
                            mBack.onErrorResponse(object);
                        }
                    });

                } else {
                    // With no member card goods the gift step starts at once, leaving the cleared
                    // table empty.
                    downLoadJfdhGoods();
                }
            }


            @Override
            public void onErrorResponse(Object object) {
                super.onErrorResponse(object);
                mBack.onErrorResponse(object);
            }
        });
    }
    //下载积分兑换礼品
    private void downLoadJfdhGoods() {
        // Gifts are fetched like the member card goods: a one-row count request, then a single
        // page holding every row.
        RequestParams params = new RequestParams();
        params.put("PageIndex", 1);
        params.put("PageSize", 1);
        params.put("GT_GID", "");
        params.put("SortType", 0);
        params.put("GM_CodeOrName", "");

        String mPath = HttpAPI.HttpAPIOfficial.GIFT_MANAGER_LIST;
        AsyncHttpUtils.postHttp(mPath, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {

                BasePageRes pageRes = res.getData(new TypeToken<BasePageRes>() {
                }.getType());
                // Cleared as soon as the count arrives, whether or not any gifts follow.
                JfdhGoodsDB.clearJfdhGoodsTable(mContext, MyApplication.currentAccount);
                int totalData = pageRes.getDataCount();
                if (totalData > 0) {
                    // Same full-count page size as for the member card goods, reusing the filter
                    // values set above.
                    params.put("PageSize", totalData);
                    AsyncHttpUtils.postHttp(mPath, params, new CallBack() {
                        @Override
                        public void onResponse(BaseRes result) {
                            BasePageRes resultPageRes = result.getData(new TypeToken<BasePageRes>() {
                            }.getType());
                            final List<GiftManagerBean.DataListBean> dataList = resultPageRes.getData(new TypeToken<List<GiftManagerBean.DataListBean>>() {
                            }.getType());
                            if (dataList != null && dataList.size() > 0) {
                                // Gift rows are written on the serial task queue, one task for the
                                // whole list.
                                ThreadPool.getInstantiation().addSerialTask(() -> {
                                    for (GiftManagerBean.DataListBean listBean : dataList) {
                                        JfdhGoodsDB.insertJfdhGoodsData(mContext, listBean, mAccount);
                                    }
                                });
                            }
                            // Final success of the whole chain: a new BaseRes carries only the
                            // message, and it can reach mBack before the queued gift inserts have
                            // been written.
                            BaseRes baseRes=new BaseRes();
                            baseRes.setMsg("数据下载成功");
                            mBack.onResponse(baseRes);
                        }

                        @Override
                        public void onErrorResponse(Object object) {
                            super.onErrorResponse(object);
                            mBack.onErrorResponse(object);
                        }
                    });

                } else {
                    // With no gifts the chain still ends in success after the gift table was
                    // cleared.
                    BaseRes baseRes=new BaseRes();
                    baseRes.setMsg("数据下载成功");
                    mBack.onResponse(baseRes);
                }
            }

            @Override
            public void onErrorResponse(Object object) {
                super.onErrorResponse(object);
                // A failure of the gift count request leaves the gift table as it was and ends the
                // run with no success callback.
                mBack.onErrorResponse(object);
            }
        });
    }
}
