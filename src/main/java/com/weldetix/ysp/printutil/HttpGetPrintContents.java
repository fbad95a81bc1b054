/*
 * Fetches receipt data for many kinds of store transactions and passes it to the printer layer.
 * Most public methods follow one path. They may first check a copy count in GetPrintSet, then post
 * an order or record GID to a HttpAPI endpoint through AsyncHttpUtils, read the BaseRes payload
 * into a transaction-specific bean, and hand the count, bean and a tag string to a new
 * PrinterUtils before calling print(). JB instead posts through this class's own shared
 * AsyncHttpClient with a persistent cookie store and parses the raw body itself. Two AsyncTask
 * subclasses load offline orders from local databases off the main thread and print them through
 * PrinterSetContentsImpl, while BQSY and BQLB turn each returned goods row into a ShopMsg for
 * label printing.
 */
package com.weldetix.ysp.printutil;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.bean.GalssesYanGuangPrintBean;
import com.weldetix.ysp.bean.GlassesGuaPrintBean;
import com.weldetix.ysp.bean.OffineConsumeOrderBean;
import com.weldetix.ysp.bean.OffineOrderPayResult;
import com.weldetix.ysp.bean.PayType;
import com.weldetix.ysp.bean.Print_JJJF_Bean;
import com.weldetix.ysp.bean.Print_YJJY_Bean;
import com.weldetix.ysp.bean.Print_ZTXF_Bean;
import com.weldetix.ysp.bean.ShopLabelBean;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.db.OrderPayDB;
import com.weldetix.ysp.db.OrderPayResultDB;
import com.weldetix.ysp.db.OrderPayTypeDB;
import com.weldetix.ysp.db.PayGoodsDB;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.printutil.bean.CK_Success_Bean;
import com.weldetix.ysp.printutil.bean.JB_Success_Bean;
import com.weldetix.ysp.printutil.bean.PD_Success_Bean;
import com.weldetix.ysp.printutil.bean.Print_FTXF_Bean;
import com.weldetix.ysp.printutil.bean.Print_HYCC_Bean;
import com.weldetix.ysp.printutil.bean.Print_HYCZ_Bean;
import com.weldetix.ysp.printutil.bean.Print_HYKK_Bean;
import com.weldetix.ysp.printutil.bean.Print_HYYQ_Bean;
import com.weldetix.ysp.printutil.bean.Print_JCXF_Bean;
import com.weldetix.ysp.printutil.bean.Print_JFDH_Bean;
import com.weldetix.ysp.printutil.bean.Print_JSXF_Bean;
import com.weldetix.ysp.printutil.bean.Print_KSXF_Bean;
import com.weldetix.ysp.printutil.bean.Print_SPJC_Bean;
import com.weldetix.ysp.printutil.bean.Print_SPTH_Bean;
import com.weldetix.ysp.printutil.bean.Print_SPXF_Bean;
import com.weldetix.ysp.printutil.bean.Print_XSXF_Bean;
import com.weldetix.ysp.printutil.bean.Print_YGSPXF_Bean;
import com.weldetix.ysp.printutil.bean.RK_Success_Bean;
import com.weldetix.ysp.tools.CommonFun;
import com.weldetix.ysp.tools.LogUtils;

import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * 打印工具类
 */
public class HttpGetPrintContents {

    private static Gson gson = new Gson();

    /**
     * Copy count for KCPD, SPTH, HYDJ, JSXF and FTXF, which take no count from GetPrintSet; the
     * field is private and nothing in this class reassigns it, so those receipts are printed with
     * 1.
     */
    private static int mPrintNum = 1; //打印次数 默认先写死一次

    /**
     * Single client shared by every JB call; JB replaces its cookie store before each post, so the
     * store built on the most recent call is the one in use.
     */
    private static AsyncHttpClient mClient = new AsyncHttpClient();

    //快速消费
    public static void KSXF(final Context mContext, String OrderGID) {
        // Gate on the configured copy count: a value of 0 or below stops here with a toast, and no
        // network request is made.
        if (GetPrintSet.KSXF_PRINT_TIMES <= 0) {
            ToastUtils.showLong("快速消费设置的打印数量为0,无法打印");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("OrderGID", OrderGID);
        // KSXF, SPXF and BQSY all post the same OrderGID parameter to GET_GOODS_PRINT_DATA; they
        // differ only in the bean the response is read into and in what happens with it.
        AsyncHttpUtils.postHttp(HttpAPI.API().HttpAPIOfficial.GET_GOODS_PRINT_DATA, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                // getData turns the response payload into the requested bean class; the bean, the
                // copy count and the tag "KSXF" are then given to PrinterUtils, whose print()
                // produces the output.
                Print_KSXF_Bean bean = res.getData(Print_KSXF_Bean.class);
                new PrinterUtils(mContext, GetPrintSet.KSXF_PRINT_TIMES, bean, "KSXF").print();
            }

            @Override
            public void onErrorResponse(Object msg) {
                // Calling super first keeps whatever CallBack does by default for an error, and
                // the toast is shown after that.
                super.onErrorResponse(msg);
                ToastUtils.showLong("获取快速消费打印参数失败");
            }
        });
    }


    //商品消费
    public static void SPXF(final Context mContext, String OrderGID) {
        // Same gate as the quick-consume receipt, but read from the goods-consumption setting.
        if (GetPrintSet.SPXF_PRINT_TIMES <= 0) {
            ToastUtils.showLong("商品消费设置的打印数量为0,无法打印");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("OrderGID", OrderGID);
        // Logs the endpoint and parameters before posting, so a wrong order GID can be matched to
        // its request in the log.
        LogUtils.d("======== url ======== >>", HttpAPI.API().HttpAPIOfficial.GET_GOODS_PRINT_DATA);
        LogUtils.d("======== params ======== >>", params.toString());

        AsyncHttpUtils.postHttp(HttpAPI.API().HttpAPIOfficial.GET_GOODS_PRINT_DATA, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                Print_SPXF_Bean data = res.getData(Print_SPXF_Bean.class);
                // SPXF_PRINT_TIMES is read again when the response arrives rather than captured
                // before the request, so if the setting changes while the request is in flight,
                // the new value is used.
                new PrinterUtils(mContext, GetPrintSet.SPXF_PRINT_TIMES, data, "SPXF").print();
            }

            @Override
            public void onErrorResponse(Object msg) {
                super.onErrorResponse(msg);
                ToastUtils.showLong("获取商品消费打印参数失败");
            }
        });
    }

    /**
     * Loads an offline goods order from local databases on a background thread, then prints it on
     * the main thread. Execute it with the order id as the first argument. Only orderId[0] is
     * read, so extra arguments are ignored and executing with no argument throws
     * ArrayIndexOutOfBoundsException.
     */
    public static class OFFINE_SPXF_PrintDataAsyncTask extends AsyncTask<String, Integer, List<OffineConsumeOrderBean>> {

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected List<OffineConsumeOrderBean> doInBackground(String... orderId) {
            // The query may return several orders, but only the first is enriched below; any
            // further entries are passed on exactly as OrderPayDB returned them.
            List<OffineConsumeOrderBean> offineOrderList = OrderPayDB.queryOffinePayByOrderList(MyApplication.getInstance(), orderId[0]);
            if (offineOrderList != null && offineOrderList.size() > 0) {
                // Goods lines are matched by the first order's CO_OrderCode together with
                // MyApplication.currentAccount.
                List<ShopMsg> goods = PayGoodsDB.queryPayGoods(MyApplication.getInstance(), offineOrderList.get(0).getCO_OrderCode(), MyApplication.currentAccount);
                List<OffineOrderPayResult> offineOrderPayResult = OrderPayResultDB.queryOffinePayResultList(MyApplication.getInstance(), offineOrderList.get(0).getCO_OrderCode());
                List<PayType> offinePayType = OrderPayTypeDB.queryOffinePayTypeList(MyApplication.getInstance(), offineOrderList.get(0).getCO_OrderCode());
                // Pay types are attached only to the first pay result, and only when both lists
                // are non-empty. For example, two pay results and one pay type leave the second
                // result without a pay type list, and zero pay types leave every result without
                // one.
                if (offineOrderPayResult != null && offineOrderPayResult.size() > 0 && offinePayType != null && offinePayType.size() > 0) {
                    offineOrderPayResult.get(0).setPayTypeList(offinePayType);
                }
                // Set whether or not the query found anything, so a null or empty pay result list
                // reaches the print layout unchanged.
                offineOrderList.get(0).setPayResult(offineOrderPayResult);
                offineOrderList.get(0).setGoods(goods);
            }
            // A null or empty list is returned as is and still handed to OFFINE_SPXF in
            // onPostExecute.
            return offineOrderList;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {

        }

        @Override
        protected void onPostExecute(List<OffineConsumeOrderBean> offineConsumeOrderBeans) {

            // onPostExecute runs on the main thread, so printing starts there, only after all
            // database reads in doInBackground have finished.
            OFFINE_SPXF(offineConsumeOrderBeans);
        }
    }

    /**
     * Builds the offline goods-order layout with printBlueTooth_OFFINE_SPXF and prints it with the
     * literal 1 as the second argument, independent of any GetPrintSet count.
     */
    public static void OFFINE_SPXF(List<OffineConsumeOrderBean> printData) {

        //打印时格式
        PrinterSetContentsImpl contents = new PrinterSetContentsImpl(MyApplication.getContext());
        contents.printBlueTooth(contents.printBlueTooth_OFFINE_SPXF(printData), 1);
    }

    /**
     * Same loading as the goods-order task, except that no goods lines are read: the quick-consume
     * receipt is built from the order and its pay results alone.
     */
    public static class OFFINE_KSXF_PrintDataAsyncTask extends AsyncTask<String, Integer, List<OffineConsumeOrderBean>> {

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected List<OffineConsumeOrderBean> doInBackground(String... orderId) {
            List<OffineConsumeOrderBean> offineOrderList = OrderPayDB.queryOffinePayByOrderList(MyApplication.getInstance(), orderId[0]);
            if (offineOrderList != null && offineOrderList.size() > 0) {

                List<OffineOrderPayResult> offineOrderPayResult = OrderPayResultDB.queryOffinePayResultList(MyApplication.getInstance(), offineOrderList.get(0).getCO_OrderCode());

                List<PayType> offinePayType = OrderPayTypeDB.queryOffinePayTypeList(MyApplication.getInstance(), offineOrderList.get(0).getCO_OrderCode());
                // Same rule as the goods-order task: pay types go only onto the first pay result,
                // and only when both lists are non-empty.
                if (offineOrderPayResult != null && offineOrderPayResult.size() > 0 && offinePayType != null && offinePayType.size() > 0) {
                    offineOrderPayResult.get(0).setPayTypeList(offinePayType);
                }
                offineOrderList.get(0).setPayResult(offineOrderPayResult);
            }
            return offineOrderList;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {

        }

        @Override
        protected void onPostExecute(List<OffineConsumeOrderBean> offineConsumeOrderBeans) {

            // Runs on the main thread once the database reads are done and passes the list, which
            // may be null or empty, straight to OFFINE_KSXF.
            OFFINE_KSXF(offineConsumeOrderBeans);
        }
    }

    /**
     * Uses the quick-consume offline layout and, like OFFINE_SPXF, the literal count 1 rather than
     * a configured value.
     */
    public static void OFFINE_KSXF(List<OffineConsumeOrderBean> printData) {

        //打印时格式
        PrinterSetContentsImpl contents = new PrinterSetContentsImpl(MyApplication.getContext());
        contents.printBlueTooth(contents.printBlueTooth_OFFINE_KSXF(printData), 1);
    }

    //会员充值
    public static void HYCZ(final Context mContext, String OrderGID) {
        if (GetPrintSet.HYCZ_PRINT_TIMES <= 0) {
            ToastUtils.showLong("会员充值设置的打印数量为0,无法打印");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("OrderGID", OrderGID);
        // Recharge receipts come from PRINT_VIP_RECHARGE_CARD and print HYCZ_PRINT_TIMES copies
        // under the tag "HYCZ", with that count read when the response arrives.
        AsyncHttpUtils.postHttp(HttpAPI.API().HttpAPIOfficial.PRINT_VIP_RECHARGE_CARD, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                Print_HYCZ_Bean data = res.getData(Print_HYCZ_Bean.class);
                new PrinterUtils(mContext, GetPrintSet.HYCZ_PRINT_TIMES, data, "HYCZ").print();
            }

            @Override
            public void onErrorResponse(Object msg) {
                super.onErrorResponse(msg);
                ToastUtils.showLong("获取会员充值打印参数失败");
            }
        });
    }

    //会员延期
    public static void HYYQ(final Context mContext, String OrderGID) {
        if (GetPrintSet.HYYQ_PRINT_TIMES <= 0) {
            ToastUtils.showLong("会员延期设置的打印数量为0,无法打印");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("OrderGID", OrderGID);
        // Membership-extension receipts are fetched from VIP_DELAY_PRINT with the order GID as the
        // only parameter.
        AsyncHttpUtils.postHttp(HttpAPI.API().HttpAPIOfficial.VIP_DELAY_PRINT, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                Print_HYYQ_Bean data = res.getData(Print_HYYQ_Bean.class);
                new PrinterUtils(mContext, GetPrintSet.HYYQ_PRINT_TIMES, data, "HYYQ").print();
            }

            @Override
            public void onErrorResponse(Object msg) {
                super.onErrorResponse(msg);
                ToastUtils.showLong("获取会员延期打印参数失败");
            }
        });
    }

    //会员充次
    public static void HYCC(final Context mContext, String OrderGID) {
        if (GetPrintSet.HYCC_PRINT_TIMES <= 0) {
            ToastUtils.showLong("会员充次设置的打印数量为0,无法打印");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("OrderGID", OrderGID);
        // Count-recharge receipts come from PRINT_VIP_RECHARG_TIME and use HYCC_PRINT_TIMES for
        // both the gate and the copy count.
        AsyncHttpUtils.postHttp(HttpAPI.API().HttpAPIOfficial.PRINT_VIP_RECHARG_TIME, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                Print_HYCC_Bean data = res.getData(Print_HYCC_Bean.class);
                new PrinterUtils(mContext, GetPrintSet.HYCC_PRINT_TIMES, data, "HYCC").print();
            }

            @Override
            public void onErrorResponse(Object msg) {
                super.onErrorResponse(msg);
                // Unlike the earlier methods, no toast appears when msg is null; otherwise the
                // message text is appended to the fixed prefix, so a msg of "timeout" shows
                // 会员充次打印失败timeout.
                if (msg != null) {
                    ToastUtils.showLong("会员充次打印失败" + msg.toString());
                }
            }
        });
    }

    //计次消费
    public static void JCXF(final Context mContext, String OrderGID) {
        if (GetPrintSet.JCXF_PRINT_TIMES <= 0) {
            ToastUtils.showLong("计次消费设置的打印数量为0,无法打印");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("OrderGID", OrderGID);
        // Count-consumption receipts come from PRINT_CONSUME_TIME and print under the tag "JCXF".
        AsyncHttpUtils.postHttp(HttpAPI.API().HttpAPIOfficial.PRINT_CONSUME_TIME, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                Print_JCXF_Bean data = res.getData(Print_JCXF_Bean.class);
                new PrinterUtils(mContext, GetPrintSet.JCXF_PRINT_TIMES, data, "JCXF").print();
            }

            @Override
            public void onErrorResponse(Object msg) {
                super.onErrorResponse(msg);
                // A null msg produces no toast; any other value is appended to the fixed prefix
                // through toString().
                if (msg != null) {
                    ToastUtils.showLong("计次消费打印失败" + msg.toString());
                }
            }
        });
    }

    //积分兑换
    public static void JFDH(final Context mContext, String OrderGID) {
        if (GetPrintSet.JFDH_PRINT_TIMES <= 0) {
            ToastUtils.showLong("积分兑换设置的打印数量为0,无法打印");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("OrderGID", OrderGID);
        // Points-exchange receipts come from PRINT_INTEGRAL_EXCHANGE and use JFDH_PRINT_TIMES for
        // both the gate and the count.
        AsyncHttpUtils.postHttp(HttpAPI.API().HttpAPIOfficial.PRINT_INTEGRAL_EXCHANGE, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                Print_JFDH_Bean data = res.getData(Print_JFDH_Bean.class);
                new PrinterUtils(mContext, GetPrintSet.JFDH_PRINT_TIMES, data, "JFDH").print();
            }

            @Override
            public void onErrorResponse(Object msg) {
                super.onErrorResponse(msg);
                // Same null rule as above: the toast appears only for a non-null msg, with its
                // text appended.
                if (msg != null) {
                    ToastUtils.showLong("积分兑换打印失败" + msg.toString());
                }
            }
        });
    }

    //获取积分明细
    public static void JJJF(final Context mContext, String OrderGID) {
        // Both the gate and the copy count use JFMX_PRINT_TIMES, and the tag is "JFMX", so this
        // receipt follows the points-change print setting.
        if (GetPrintSet.JFMX_PRINT_TIMES <= 0) {
            ToastUtils.showLong("积分变动设置的打印数量为0,无法打印");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("OrderGID", OrderGID);
        AsyncHttpUtils.postHttp(HttpAPI.API().HttpAPIOfficial.JJJF_PRINT, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                Print_JJJF_Bean data = res.getData(Print_JJJF_Bean.class);
                new PrinterUtils(mContext, GetPrintSet.JFMX_PRINT_TIMES, data, "JFMX").print();
            }

            @Override
            public void onErrorResponse(Object msg) {
                super.onErrorResponse(msg);
                // A null msg is silent; otherwise its text follows the fixed prefix.
                if (msg != null) {
                    ToastUtils.showLong("积分兑换打印失败" + msg.toString());
                }
            }
        });
    }

    //会员开卡
    public static void HYKK(final Context mContext, String OrderGID) {
        // No copy-count gate here: the request is always sent, and HYKK_PRINT_TIMES goes straight
        // to PrinterUtils, so a count of 0 reaches the printer layer unchanged.
        RequestParams params = new RequestParams();
        params.put("OrderGID", OrderGID);
        AsyncHttpUtils.postHttp(HttpAPI.API().HttpAPIOfficial.PRINT_VIP_OPEN_CARD, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                Print_HYKK_Bean data = res.getData(Print_HYKK_Bean.class);
                new PrinterUtils(mContext, GetPrintSet.HYKK_PRINT_TIMES, data, "HYKK").print();
            }

            @Override
            public void onErrorResponse(Object msg) {
                super.onErrorResponse(msg);
                ToastUtils.showLong("获取会员开卡打印参数失败");
            }
        });
    }


    public static void HYKKOLD(final Context mContext, String OrderGID) {
        Log.e("zxxx", "hykk 2222222");
        RequestParams params = new RequestParams();
        params.put("OrderGID", OrderGID);
        // Same flow as HYKK, but against PRINT_VIP_OPEN_CARD_OLD; the response is read into the
        // same bean and passed with the same count and tag, so PrinterUtils receives arguments of
        // the same form from either endpoint.
        AsyncHttpUtils.postHttp(HttpAPI.API().HttpAPIOfficial.PRINT_VIP_OPEN_CARD_OLD, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                Print_HYKK_Bean data = res.getData(Print_HYKK_Bean.class);
                new PrinterUtils(mContext, GetPrintSet.HYKK_PRINT_TIMES, data, "HYKK").print();
            }

            @Override
            public void onErrorResponse(Object msg) {
                super.onErrorResponse(msg);
                ToastUtils.showLong("获取会员开卡打印参数失败");
            }
        });
    }

    //商品入库
    // RK / CK: RK:入库 / CK:出库
    public static void RK(final Context mContext, String recordGID) {
        // Stock-in printing is skipped with a toast when RK_PRINT_TIMES is 0 or below.
        if (GetPrintSet.RK_PRINT_TIMES <= 0) {
            ToastUtils.showLong("商品入库设置的打印数量为0,无法打印");
            return;
        }
        RequestParams params = new RequestParams();
        // The record GID is sent under the key OrderGID, the parameter name this request uses for
        // the stock-in endpoint.
        params.put("OrderGID", recordGID);
        AsyncHttpUtils.postHttp(HttpAPI.API().HttpAPIOfficial.PRINT_STOCK_IN_REPORT, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                RK_Success_Bean data = res.getData(RK_Success_Bean.class);
                new PrinterUtils(mContext, GetPrintSet.RK_PRINT_TIMES, data, "RK").print();
            }

            @Override
            public void onErrorResponse(Object msg) {
                super.onErrorResponse(msg);
                ToastUtils.showLong("获取入库打印参数失败");
            }
        });
    }

    //商品出库
    public static void CK(final Context mContext, String recordGID) {
        // Stock-out printing has its own gate on CK_PRINT_TIMES and is independent of the stock-in
        // setting.
        if (GetPrintSet.CK_PRINT_TIMES <= 0) {
            ToastUtils.showLong("商品出库设置的打印数量为0,无法打印");
            return;
        }
        RequestParams params = new RequestParams();
        // As with stock-in, the record GID travels under the key OrderGID.
        params.put("OrderGID", recordGID);
        AsyncHttpUtils.postHttp(HttpAPI.API().HttpAPIOfficial.PRINT_STOCK_OUT_REPORT, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                CK_Success_Bean data = res.getData(CK_Success_Bean.class);
                new PrinterUtils(mContext, GetPrintSet.CK_PRINT_TIMES, data, "CK").print();
            }

            @Override
            public void onErrorResponse(Object msg) {
                super.onErrorResponse(msg);
                ToastUtils.showLong("获取出库打印参数失败");
            }
        });
    }

    //盘点记录详情
    public static void KCPD(final Context mContext, String recordGID) {
        RequestParams params = new RequestParams();
        params.put("OrderGID", recordGID);
        // Type is sent as 0 alongside the record GID. The copy count is the fixed mPrintNum, and
        // the tag is "PDJLXQ".
        params.put("Type", 0);
        AsyncHttpUtils.postHttp(HttpAPI.API().HttpAPIOfficial.STOCK_CHECK_PRINT, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                PD_Success_Bean data = res.getData(PD_Success_Bean.class);
                new PrinterUtils(mContext, mPrintNum, data, "PDJLXQ").print();
            }

            @Override
            public void onErrorResponse(Object msg) {
                super.onErrorResponse(msg);
                ToastUtils.showLong("获取入库打印参数失败");
            }
        });
    }

    //商品退货
    public static void SPTH(final Context mContext, String recordGID) {
        RequestParams params = new RequestParams();
        // Returns are identified by ReturnGID rather than OrderGID. There is no gate, and the
        // fixed mPrintNum is used as the count.
        params.put("ReturnGID", recordGID);
        AsyncHttpUtils.postHttp(HttpAPI.API().HttpAPIOfficial.PRINT_RETURN_ODER, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                Print_SPTH_Bean data = res.getData(Print_SPTH_Bean.class);
                new PrinterUtils(mContext, mPrintNum, data, "SPTH").print();
            }

            @Override
            public void onErrorResponse(Object msg) {
                super.onErrorResponse(msg);
                ToastUtils.showLong("获取退货打印参数失败");
            }
        });
    }

    //交班
    public static void JB(final Context mContext, String recordGID, String CY_GID) {
        // The handover receipt is skipped with a toast when JB_PRINT_TIMES is 0 or below.
        if (GetPrintSet.JB_PRINT_TIMES <= 0) {
            ToastUtils.showLong("交班设置的打印数量为0,无法打印");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("GID", recordGID);
        params.put("CY_GID", CY_GID);
        // PageIndex 1 and PageSize 10 are fixed, so only the first page of ten rows is requested
        // for the handover record.
        params.put("PageSize", 10);
        params.put("PageIndex", 1);
        // A new PersistentCookieStore is built from the caller's context and set on the shared
        // client before each post. This request bypasses AsyncHttpUtils and sends the cookies
        // saved on the device through mClient directly.
        PersistentCookieStore myCookieStore = new PersistentCookieStore(mContext);
        mClient.setCookieStore(myCookieStore);
        mClient.post(HttpAPI.API().HttpAPIOfficial.JB_PRINT_SHIFT_OVER, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                try {
                    // The body is decoded as UTF-8 and parsed with CommonFun.JsonToObj, because
                    // this path has no BaseRes wrapper. Every Java platform must support UTF-8, so
                    // the catch below is not reached in practice.
                    String json = new String(responseBody, "UTF-8");
                    JB_Success_Bean data = CommonFun.JsonToObj(json, JB_Success_Bean.class);
                    new PrinterUtils(mContext, GetPrintSet.JB_PRINT_TIMES, data, "JB").print();

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Any failed status or transport error ends here with the same toast; neither the
                // status code nor the body is inspected.
                ToastUtils.showLong("获取交班打印参数失败");

            }
        });
    }

    //会员登记打印
    public static void HYDJ(final Context mContext, String recordGID) {
        RequestParams params = new RequestParams();
        params.put("OrderGID", recordGID);
        // Member check-in data comes from PRINT_MBER_CHECKIN, is read into Print_XSXF_Bean, and is
        // printed under the tag "XSXF" with the fixed mPrintNum.
        AsyncHttpUtils.postHttp(HttpAPI.API().HttpAPIOfficial.PRINT_MBER_CHECKIN, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                Print_XSXF_Bean data = res.getData(Print_XSXF_Bean.class);
                new PrinterUtils(mContext, mPrintNum, data, "XSXF").print();
            }

            @Override
            public void onErrorResponse(Object msg) {
                super.onErrorResponse(msg);
                ToastUtils.showLong("获取限时消费打印参数失败");
            }
        });
    }

    //计时消费
    public static void JSXF(final Context mContext, String recordGID) {
        RequestParams params = new RequestParams();
        params.put("OrderGID", recordGID);
        // Timed-consumption receipts come from PRINT_TIME_CONSUME. There is no gate, and the fixed
        // mPrintNum is used as the count.
        AsyncHttpUtils.postHttp(HttpAPI.API().HttpAPIOfficial.PRINT_TIME_CONSUME, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                Print_JSXF_Bean data = res.getData(Print_JSXF_Bean.class);
                new PrinterUtils(mContext, mPrintNum, data, "JSXF").print();
            }

            @Override
            public void onErrorResponse(Object msg) {
                super.onErrorResponse(msg);
                ToastUtils.showLong("获取计时消费打印参数失败");
            }
        });
    }

    //一键加油结油
    public static void YJJY(final Context mContext, String RecordGID) {
        RequestParams params = new RequestParams();
        params.put("OrderGID", RecordGID);
        AsyncHttpUtils.postHttp(HttpAPI.API().HttpAPIOfficial.YJJY_PRINT, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                Print_YJJY_Bean data = res.getData(Print_YJJY_Bean.class);
                // The tag is "1JJY", and the copy count comes from FTXF_YJJY_TIMES with no prior
                // gate.
                new PrinterUtils(mContext, GetPrintSet.FTXF_YJJY_TIMES, data, "1JJY").print();
            }

            @Override
            public void onErrorResponse(Object msg) {
                super.onErrorResponse(msg);
                ToastUtils.showLong("获取一键加油打印信息失败");
            }
        });
    }

    //房台消费  获取打印信息
    public static void FTXFTABLE(final Context mContext, String RecordGID, String state) {
        // FTXFTABLE and ZTXFTABLE both post the room GID to ROOM_PRINT; they differ only in the
        // bean the response becomes, the GetPrintSet count and the tag.
        RequestParams params = new RequestParams();
        params.put("GID", RecordGID);
        // state is sent only when non-empty: TextUtils.isEmpty is true for both null and "", so
        // either one leaves the key out of the request entirely.
        if (!TextUtils.isEmpty(state)) {
            params.put("state", state);
        }
        AsyncHttpUtils.postHttp(HttpAPI.API().HttpAPIOfficial.ROOM_PRINT, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                Print_FTXF_Bean data = res.getData(Print_FTXF_Bean.class);
                // FTXF_PRINT_TIMES is passed without a gate, so a count of 0 still reaches
                // PrinterUtils.
                new PrinterUtils(mContext, GetPrintSet.FTXF_PRINT_TIMES, data, "FTXF").print();
            }

            @Override
            public void onErrorResponse(Object msg) {
                super.onErrorResponse(msg);
                ToastUtils.showLong("获取房台消费打印信息失败");
            }
        });
    }


    //桌台消费  获取打印信息
    public static void ZTXFTABLE(final Context mContext, String RecordGID, String state) {
        RequestParams params = new RequestParams();
        params.put("GID", RecordGID);
        // Same optional-state rule as FTXFTABLE: a null or empty state is not sent.
        if (!TextUtils.isEmpty(state)) {
            params.put("state", state);
        }
        AsyncHttpUtils.postHttp(HttpAPI.API().HttpAPIOfficial.ROOM_PRINT, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                Print_ZTXF_Bean data = res.getData(Print_ZTXF_Bean.class);
                // The table receipt uses ZTXF_PRINT_TIMES and the tag "ZTXF", again with no gate.
                new PrinterUtils(mContext, GetPrintSet.ZTXF_PRINT_TIMES, data, "ZTXF").print();
            }

            @Override
            public void onErrorResponse(Object msg) {
                super.onErrorResponse(msg);
                ToastUtils.showLong("获取桌台消费打印信息失败");
            }
        });
    }

    //房台消费
    public static void FTXF(final Context mContext, String OrderGID, String state) {
        RequestParams params = new RequestParams();
        // Posts the order GID, not a room GID, to PRINT_HOUSE, and prints with the fixed
        // mPrintNum. FTXFTABLE uses the same "FTXF" tag but takes its count from FTXF_PRINT_TIMES.
        params.put("OrderGID", OrderGID);
        if (!TextUtils.isEmpty(state)) {
            params.put("state", state);
        }
        AsyncHttpUtils.postHttp(HttpAPI.API().HttpAPIOfficial.PRINT_HOUSE, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                Print_FTXF_Bean data = res.getData(Print_FTXF_Bean.class);
                new PrinterUtils(mContext, mPrintNum, data, "FTXF").print();
            }

            @Override
            public void onErrorResponse(Object msg) {
                super.onErrorResponse(msg);
                ToastUtils.showLong("获取房台消费打印参数失败");
            }
        });
    }

    //商品消费 标签索引Id
    public static void BQSY(final Context context, final String orderGid) {

        RequestParams params = new RequestParams();
        params.put("OrderGID", orderGid);
        AsyncHttpUtils.postHttp(HttpAPI.API().HttpAPIOfficial.GET_GOODS_PRINT_DATA, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                Print_SPXF_Bean printBean = res.getData(Print_SPXF_Bean.class);
                // Each goods line becomes its own ShopMsg carrying code, name, model, unit price
                // and simple code, and each is sent to labelPrint with LABEL_PRINT_NUM copies, so
                // an order with three lines makes three labelPrint calls.
                List<Print_SPXF_Bean.GoodsListBean> dataList = printBean.getGoodsList();
                for (int i = 0; i < dataList.size(); i++) {
                    ShopMsg shopMsg = new ShopMsg();
                    shopMsg.setPM_Code(dataList.get(i).getPM_Code());
                    shopMsg.setPM_Name(dataList.get(i).getPM_Name());
                    shopMsg.setPM_Modle(dataList.get(i).getPM_Modle());
                    shopMsg.setPM_UnitPrice(dataList.get(i).getPM_UnitPrice());
                    shopMsg.setPM_SimpleCode(dataList.get(i).getPM_SimpleCode());
                    ConnectPrinter.labelPrint(shopMsg, GetPrintSet.LABEL_PRINT_NUM);
                }
            }

            @Override
            public void onErrorResponse(Object msg) {
                super.onErrorResponse(msg);
                ToastUtils.showLong("获取消费打印参数失败");

            }
        });
    }

    //商品列表 标签索引Id
    public static void BQLB(final Context context, final String pmGid, final int printCount, int printTemplate) {
        RequestParams params = new RequestParams();
        // pmGid is a comma-separated list of goods GIDs sent as one value.
        params.put("PM_GIDS", pmGid);//商品GID字符串
        // The list is requested as page 1 with a page size equal to the number of goods GIDs.
        params.put("PageIndex", 1);
        // Worked through: "g1,g2,g3" gives PageSize 3; "g1,g2," gives 2 because split drops
        // trailing empty strings; null or "" gives 1, so PageSize is never 0.
        params.put("PageSize", TextUtils.isEmpty(pmGid) ? 1 : pmGid.split(",").length);
        AsyncHttpUtils.postHttp(HttpAPI.API().HttpAPIOfficial.SHOP_LIST_DETAILS, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                ShopLabelBean labelBean = res.getData(ShopLabelBean.class);
                List<ShopLabelBean.DataListBean> dataList = labelBean.getDataList();
                for (int i = 0; i < dataList.size(); i++) {
                    ShopMsg shopMsg = new ShopMsg();
                    shopMsg.setPM_Code(dataList.get(i).getPM_Code());
                    shopMsg.setPM_Name(dataList.get(i).getPM_Name());
                    shopMsg.setPM_Modle(dataList.get(i).getPM_Modle());
                    shopMsg.setPM_UnitPrice(dataList.get(i).getPM_UnitPrice());
                    shopMsg.setPM_SimpleCode(dataList.get(i).getPM_SimpleCode());
                    // printCount and printTemplate come from the caller rather than GetPrintSet,
                    // and the same pair applies to every label in the returned list.
                    ConnectPrinter.labelPrint(shopMsg, printCount, printTemplate);
                }

            }

            @Override
            public void onErrorResponse(Object msg) {
                super.onErrorResponse(msg);
                ToastUtils.showLong("获取商品打印参数失败");

            }
        });
    }

    //眼镜商品消费
    public static void YGSPXF(final Context mContext, String OrderGID) {
        // The glasses goods receipt shares the goods-consumption gate and count SPXF_PRINT_TIMES,
        // but posts to GLASSES_PRINT_DATA and prints under the tag "YGSPXF".
        if (GetPrintSet.SPXF_PRINT_TIMES <= 0) {
            ToastUtils.showLong("商品消费设置的打印数量为0,无法打印");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("OrderGID", OrderGID);
        LogUtils.d("======== url ======== >>", HttpAPI.API().HttpAPIOfficial.GLASSES_PRINT_DATA);
        LogUtils.d("======== params ======== >>", params.toString());

        AsyncHttpUtils.postHttp(HttpAPI.API().HttpAPIOfficial.GLASSES_PRINT_DATA, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                Print_YGSPXF_Bean data = res.getData(Print_YGSPXF_Bean.class);
                new PrinterUtils(mContext, GetPrintSet.SPXF_PRINT_TIMES, data, "YGSPXF").print();
            }

            @Override
            public void onErrorResponse(Object msg) {
                super.onErrorResponse(msg);
                ToastUtils.showLong("获取商品消费打印参数失败");
            }
        });
    }

    //商品寄存 打印
    public static void SPJC(final Context mContext, String cdgIds) {

        RequestParams params = new RequestParams();
        // cdgIds is sent unchanged as the single CDGIDList value.
        params.put("CDGIDList", cdgIds);
        AsyncHttpUtils.postHttp(HttpAPI.API().HttpAPIOfficial.LOCKER_PRINT, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                Print_SPJC_Bean data = res.getData(Print_SPJC_Bean.class);
                // Logs the configured count before printing. There is no gate here, so the count
                // is passed on even when it is 0.
                Log.e("zxxx", "SPCQ_PRINT_TIMES = " + GetPrintSet.SPCQ_PRINT_TIMES);
                new PrinterUtils(mContext, GetPrintSet.SPCQ_PRINT_TIMES, data, "SPCQ").print();
            }

            @Override
            public void onErrorResponse(Object msg) {
                super.onErrorResponse(msg);
                ToastUtils.showLong("获取商品寄存打印参数失败");
            }
        });
    }


    //眼镜挂单
    public static void YJDGD(final Context mContext, String coGid) {


        RequestParams params = new RequestParams();
        // The held glasses order is keyed by CO_GID and printed with the literal count 1 rather
        // than a setting.
        params.put("CO_GID", coGid);
        AsyncHttpUtils.postHttp(HttpAPI.API().HttpAPIOfficial.GLASSES_GUA_PRINT, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                GlassesGuaPrintBean data = res.getData(GlassesGuaPrintBean.class);
                new PrinterUtils(mContext, 1, data, "YJDGD").print();
            }

            @Override
            public void onErrorResponse(Object msg) {
                super.onErrorResponse(msg);
                ToastUtils.showLong("获取商品消费打印参数失败");
            }
        });
    }

    //眼镜验光记录
    public static void YGJL(final Context mContext, String opGid) {

        RequestParams params = new RequestParams();
        // The optometry record is keyed by OP_GID and also printed with a literal count of 1,
        // under the tag "YGJL".
        params.put("OP_GID", opGid);
        AsyncHttpUtils.postHttp(HttpAPI.API().HttpAPIOfficial.GLASSES_GUA_PRINT, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                GalssesYanGuangPrintBean data = res.getData(GalssesYanGuangPrintBean.class);
                new PrinterUtils(mContext, 1, data, "YGJL").print();
            }

            @Override
            public void onErrorResponse(Object msg) {
                super.onErrorResponse(msg);
                ToastUtils.showLong("获取商品消费打印参数失败");
            }
        });
    }

    //会员扣款
    public static void HYKOU(final Context mContext, String OrderGID) {
        RequestParams params = new RequestParams();
        params.put("OrderGID", OrderGID);
        // The member deduction is posted to VIP_OUT_MONEY with no gate, and HYKOU_PRINT_TIMES
        // copies are printed under the tag "HYKOU".
        AsyncHttpUtils.postHttp(HttpAPI.API().HttpAPIOfficial.VIP_OUT_MONEY, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                Print_HYKK_Bean data = res.getData(Print_HYKK_Bean.class);
                new PrinterUtils(mContext, GetPrintSet.HYKOU_PRINT_TIMES, data, "HYKOU").print();
            }

            @Override
            public void onErrorResponse(Object msg) {
                super.onErrorResponse(msg);
                ToastUtils.showLong("获取会员开卡打印参数失败");
            }
        });
    }

}
