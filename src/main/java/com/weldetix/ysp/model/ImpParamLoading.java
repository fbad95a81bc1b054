/*
 * Fetches a preload payload from the server and spreads it into shared static state. The whole
 * response goes into REPORT_BEAN, print settings go into GetPrintSet's static fields, and the
 * system switch list goes to BasicSwitchPresenter.handleSystem. Two entry points run the same
 * response handling: preLoad wraps the request in a lazily started Observable kept in a static
 * field, while getAllMessage sends it at once and gives the caller no completion signal. Both
 * overwrite the shared fields on every non-null response, so the last response handled decides
 * what other code reads. Print settings a response omits keep their earlier values, but
 * REPORT_BEAN is replaced even by a null result.
 */
package com.weldetix.ysp.model;

import android.text.TextUtils;

import com.weldetix.ysp.bean.ReportMessageBean;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.printutil.GetPrintSet;
import com.weldetix.ysp.printutil.bean.PrintSetBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ImpParamLoading {

    /**
     * Stays null until preLoad runs and is replaced on each preLoad call, so callers must read it
     * after preLoad; subscribing more than once repeats the request.
     */
    public static Observable<String> observable;

    /**
     * Refreshes print parameters through GetPrintSet, then only builds the Observable; the preload
     * request itself is not sent here.
     */
    public static void preLoad() {


        // Runs before the Observable exists, so any print fields it sets may be overwritten when a
        // later preload response is handled.
        GetPrintSet.getPrintParamSet();

        // Nothing is sent until something subscribes, and each subscription sends its own request.
        // A non-null response emits a single empty string without completing, so a subscriber
        // waiting for completion keeps waiting; a null response or a failed request completes
        // with no item.
        observable = Observable.create(emitter -> AsyncHttpUtils.postSyncHttp(HttpAPI.HttpAPIOfficial.PRE_LOAD, new CallBack() {
            // Callback for the Observable path; unlike the one in getAllMessage, every outcome
            // here reaches the emitter.
            @Override
            public void onResponse(BaseRes baseRes) {
                // Replaces the shared bean before checking it, so a null result from getData
                // leaves REPORT_BEAN null for every other reader instead of the default instance
                // from its declaration.
                REPORT_BEAN = baseRes.getData(ReportMessageBean.class);

                if (REPORT_BEAN != null) {

                    // A missing print section skips every print update below, but the switch list
                    // is still passed to handleSystem.
                    PrintSetBean printSetBean = REPORT_BEAN.getPrintSet();


                    if (printSetBean != null) {
                        List<PrintSetBean.PrintTimesListBean> list = printSetBean.getPrintTimesList();
                        // Paper type, label count and the enabled flag are refreshed only when a
                        // print-times list is present; without one they keep earlier values, while
                        // the receipt-label fields after the loop are still updated.
                        if (list != null) {
                            GetPrintSet.LABEL_TYPE = printSetBean.getPS_TipPrintPaper();
                            GetPrintSet.LABEL_NUM = printSetBean.getPS_TipPrintTimes();
                            // Only the value 1 means enabled; 0, 2 or any other number gives
                            // false.
                            GetPrintSet.PRINT_IS_OPEN = printSetBean.getPS_IsEnabled() == 1;

                            // Each entry is compared against every known code. Unknown codes are
                            // ignored, and a code absent from the list leaves its counter
                            // unchanged. If a code appears twice, the later entry wins: SPXF with
                            // 1 and then SPXF with 3 leaves SPXF_PRINT_TIMES at 3. The checks do
                            // not stop after a match, but the codes are distinct, so at most one
                            // assignment happens per entry.
                            for (int i = 0; i < printSetBean.getPrintTimesList().size(); i++) {
                                PrintSetBean.PrintTimesListBean bean = printSetBean.getPrintTimesList().get(i);
                                //商品销售单
                                if ("SPXF".equals(bean.getPT_Code())) {
                                    GetPrintSet.SPXF_PRINT_TIMES = bean.getPT_Times();
                                }

                                //交班
                                if ("JB".equals(bean.getPT_Code())) {
                                    GetPrintSet.JB_PRINT_TIMES = bean.getPT_Times();
                                }

                                if ("KSXF".equals(bean.getPT_Code())) {
                                    GetPrintSet.KSXF_PRINT_TIMES = bean.getPT_Times();
                                }

                                if ("JCXF".equals(bean.getPT_Code())) {
                                    GetPrintSet.JCXF_PRINT_TIMES = bean.getPT_Times();
                                }

                                //会员持次
                                if ("HYCC".equals(bean.getPT_Code())) {
                                    GetPrintSet.HYCC_PRINT_TIMES = bean.getPT_Times();
                                }

                                //会员持值
                                if ("HYCZ".equals(bean.getPT_Code())) {
                                    GetPrintSet.HYCZ_PRINT_TIMES = bean.getPT_Times();
                                }

                                //积分兑换
                                if ("JFDH".equals(bean.getPT_Code())) {
                                    GetPrintSet.JFDH_PRINT_TIMES = bean.getPT_Times();
                                }

                                //积分明细
                                if ("JFMX".equals(bean.getPT_Code())) {
                                    GetPrintSet.JFMX_PRINT_TIMES = bean.getPT_Times();
                                }

                                //会员引取
                                if ("HYYQ".equals(bean.getPT_Code())) {
                                    GetPrintSet.HYYQ_PRINT_TIMES = bean.getPT_Times();
                                }

                                // 入库详情
                                if ("RKJLXQ".equals(bean.getPT_Code())) {
                                    GetPrintSet.RK_PRINT_TIMES = bean.getPT_Times();
                                }

                                // 出库详情
                                if ("CKJLXQ".equals(bean.getPT_Code())) {
                                    GetPrintSet.CK_PRINT_TIMES = bean.getPT_Times();
                                }

                                //房台消费
                                if ("FTXF".equals(bean.getPT_Code())) {
                                    GetPrintSet.FTXF_PRINT_TIMES = bean.getPT_Times();
                                }

                                //桌台消费
                                if ("ZTXF".equals(bean.getPT_Code())) {
                                    GetPrintSet.ZTXF_PRINT_TIMES = bean.getPT_Times();
                                }

                                if ("SPCQ".equals(bean.getPT_Code())) {
                                    GetPrintSet.SPCQ_PRINT_TIMES = bean.getPT_Times();
                                }
                                if ("HYKOU".equals(bean.getPT_Code())) {
                                    GetPrintSet.HYKOU_PRINT_TIMES = bean.getPT_Times();
                                }

                            }
                        }
                        // Set whenever a print section exists, regardless of the list check above;
                        // only 1 yields true.
                        GetPrintSet.LABEL_FOR_RECEIPTS_PRINT = printSetBean.getPS_FoReceiptsPrint() == 1;
                        // Reads the same PS_TipPrintTimes value as LABEL_NUM, but unlike LABEL_NUM
                        // it is set even when the print-times list is missing.
                        GetPrintSet.LABEL_PRINT_NUM = printSetBean.getPS_TipPrintTimes();


                        String classNames = printSetBean.getPS_PrintClassify();

                        // A null or empty classification leaves LABEL_CLASS_NAME as an earlier
                        // load set it.
                        if (!TextUtils.isEmpty(classNames)) {
                            GetPrintSet.LABEL_CLASS_NAME = new ArrayList<>();


                            // The marker value is stored alone in a growable list rather than
                            // split.
                            if ("全部".equals(classNames)) {
                                GetPrintSet.LABEL_CLASS_NAME.add(classNames);
                            } else {
                                // Splits on commas, so "A,B" gives [A, B]; String.split drops
                                // trailing empty strings, so "A,B," also gives two items.
                                // Arrays.asList returns a fixed-size list, so adding to or
                                // removing from this branch's result throws
                                // UnsupportedOperationException.
                                GetPrintSet.LABEL_CLASS_NAME = Arrays.asList(classNames.split(","));
                            }

                        }
                    }

                    // Runs for any non-null response, with or without a print section.
                    BasicSwitchPresenter.handleSystem(REPORT_BEAN.getGetSysSwitchList());

                    emitter.onNext("");
                } else {
                    emitter.onComplete();
                }
            }

            @Override
            public void onErrorResponse(Object err) {
                super.onErrorResponse(err);
                emitter.onComplete();
            }
        }));
    }

    /**
     * Holds the last-loaded preload data. Reads before any response see a default-constructed
     * bean, but a response whose data parses to null sets it to null.
     */
    public static ReportMessageBean REPORT_BEAN = new ReportMessageBean();

    /**
     * Sends the preload request at once and applies the response the same way as preLoad's
     * callback. It does not call GetPrintSet.getPrintParamSet first and gives callers no signal
     * when it finishes. Errors go only to CallBack's own onErrorResponse, because it is not
     * overridden here.
     */
    public static void getAllMessage() {
        AsyncHttpUtils.postSyncHttp(HttpAPI.HttpAPIOfficial.PRE_LOAD, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                // As in preLoad, a null parse result overwrites the shared bean with null before
                // the check below.
                REPORT_BEAN = baseRes.getData(ReportMessageBean.class);

                if (REPORT_BEAN != null) {

                    PrintSetBean printSetBean = REPORT_BEAN.getPrintSet();


                    if (printSetBean != null) {
                        List<PrintSetBean.PrintTimesListBean> list = printSetBean.getPrintTimesList();
                        // Paper type, label count and the enabled flag are again refreshed only
                        // when the list exists.
                        if (list != null) {
                            GetPrintSet.LABEL_TYPE = printSetBean.getPS_TipPrintPaper();
                            GetPrintSet.LABEL_NUM = printSetBean.getPS_TipPrintTimes();
                            GetPrintSet.PRINT_IS_OPEN = printSetBean.getPS_IsEnabled() == 1;

                            // Same code matching as in preLoad, where duplicates resolve to the
                            // last entry; a new code has to be added to both copies, or the two
                            // entry points will leave different counters behind.
                            for (int i = 0; i < printSetBean.getPrintTimesList().size(); i++) {
                                PrintSetBean.PrintTimesListBean bean = printSetBean.getPrintTimesList().get(i);
                                //商品销售单
                                if ("SPXF".equals(bean.getPT_Code())) {
                                    GetPrintSet.SPXF_PRINT_TIMES = bean.getPT_Times();
                                }

                                //交班
                                if ("JB".equals(bean.getPT_Code())) {
                                    GetPrintSet.JB_PRINT_TIMES = bean.getPT_Times();
                                }

                                if ("KSXF".equals(bean.getPT_Code())) {
                                    GetPrintSet.KSXF_PRINT_TIMES = bean.getPT_Times();
                                }

                                if ("JCXF".equals(bean.getPT_Code())) {
                                    GetPrintSet.JCXF_PRINT_TIMES = bean.getPT_Times();
                                }

                                //会员持次
                                if ("HYCC".equals(bean.getPT_Code())) {
                                    GetPrintSet.HYCC_PRINT_TIMES = bean.getPT_Times();
                                }

                                //会员持值
                                if ("HYCZ".equals(bean.getPT_Code())) {
                                    GetPrintSet.HYCZ_PRINT_TIMES = bean.getPT_Times();
                                }

                                //积分明细
                                if ("JFMX".equals(bean.getPT_Code())) {
                                    GetPrintSet.JFMX_PRINT_TIMES = bean.getPT_Times();
                                }

                                //积分兑换
                                if ("JFDH".equals(bean.getPT_Code())) {
                                    GetPrintSet.JFDH_PRINT_TIMES = bean.getPT_Times();
                                }

                                //会员引取
                                if ("HYYQ".equals(bean.getPT_Code())) {
                                    GetPrintSet.HYYQ_PRINT_TIMES = bean.getPT_Times();
                                }

                                // 入库详情
                                if ("RKJLXQ".equals(bean.getPT_Code())) {
                                    GetPrintSet.RK_PRINT_TIMES = bean.getPT_Times();
                                }

                                // 出库详情
                                if ("CKJLXQ".equals(bean.getPT_Code())) {
                                    GetPrintSet.CK_PRINT_TIMES = bean.getPT_Times();
                                }

                                //房台消费
                                if ("FTXF".equals(bean.getPT_Code())) {
                                    GetPrintSet.FTXF_PRINT_TIMES = bean.getPT_Times();
                                }

                                //桌台消费
                                if ("ZTXF".equals(bean.getPT_Code())) {
                                    GetPrintSet.ZTXF_PRINT_TIMES = bean.getPT_Times();
                                }

                                if ("SPCQ".equals(bean.getPT_Code())) {
                                    GetPrintSet.SPCQ_PRINT_TIMES = bean.getPT_Times();
                                }

                                if ("HYKOU".equals(bean.getPT_Code())) {
                                    GetPrintSet.HYKOU_PRINT_TIMES = bean.getPT_Times();
                                }

                            }
                        }
                        // Updated whenever a print section exists, even without a print-times
                        // list.
                        GetPrintSet.LABEL_FOR_RECEIPTS_PRINT = printSetBean.getPS_FoReceiptsPrint() == 1;
                        GetPrintSet.LABEL_PRINT_NUM = printSetBean.getPS_TipPrintTimes();


                        String classNames = printSetBean.getPS_PrintClassify();


                        // Empty or null classification keeps the previous LABEL_CLASS_NAME.
                        if (!TextUtils.isEmpty(classNames)) {
                            GetPrintSet.LABEL_CLASS_NAME = new ArrayList<>();


                            if ("全部".equals(classNames)) {
                                GetPrintSet.LABEL_CLASS_NAME.add(classNames);
                            } else {
                                // Produces a fixed-size list, so a later add on LABEL_CLASS_NAME
                                // would throw, unlike the single-marker case above.
                                GetPrintSet.LABEL_CLASS_NAME = Arrays.asList(classNames.split(","));
                            }

                        }
                    }

                    // Applies the switch list for any non-null response, even one without print
                    // settings.
                    BasicSwitchPresenter.handleSystem(REPORT_BEAN.getGetSysSwitchList());
                }
            }
        });
    }

}
