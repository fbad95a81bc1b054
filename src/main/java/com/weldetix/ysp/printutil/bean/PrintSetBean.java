/*
 * Shop print settings: receipt switch, label switch, label categories, templates, label copies,
 * and copies per document type. Only getPS_IsEnabled and getPT_Times go through
 * GetPrintSet.userSet, so only those two can be overridden on this device; the other getters
 * return the shop values as stored.
 */
package com.weldetix.ysp.printutil.bean;

import com.weldetix.ysp.printutil.GetPrintSet;

import java.util.List;

/**
 * 店铺的打印设置；打印开关与各单据份数读出的是设置页在本机改过的（GetPrintSet.keepUserSet），没改过的是店铺的
 */
public class PrintSetBean {

    private int PS_IsEnabled;//1 打印小票
    private int PS_FoReceiptsPrint;//1 结账时打印标签
    private String PS_PrintClassify;//打印标签的商品分类，逗号分隔，或"全部"
    private List<ContentLabelBean> PS_TipPrintPaper;//标签模板
    private int PS_TipPrintTimes;//标签打印份数
    private List<PrintTimesListBean> PrintTimesList;

    public int getPS_IsEnabled() {
        return GetPrintSet.userSet("PS_IsEnabled", PS_IsEnabled);
    }

    public int getPS_FoReceiptsPrint() {
        return PS_FoReceiptsPrint;
    }

    public String getPS_PrintClassify() {
        return PS_PrintClassify;
    }

    public List<ContentLabelBean> getPS_TipPrintPaper() {
        return PS_TipPrintPaper;
    }

    public int getPS_TipPrintTimes() {
        return PS_TipPrintTimes;
    }

    public List<PrintTimesListBean> getPrintTimesList() {
        return PrintTimesList;
    }

    public static class PrintTimesListBean {

        private String PT_Code;//单据类型
        private int PT_Times;//打印份数

        public String getPT_Code() {
            return PT_Code;
        }

        public int getPT_Times() {
            // The document type code is the override key, so each type has its own local copy
            // count.
            return GetPrintSet.userSet(PT_Code, PT_Times);
        }
    }
}
