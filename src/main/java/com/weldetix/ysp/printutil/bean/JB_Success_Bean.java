/*
 * Keeps data untyped, so any JSON shape it holds is kept.
 */
package com.weldetix.ysp.printutil.bean;

/**
 * 交班打印：整个应答体，data 为交班统计
 */
public class JB_Success_Bean {

    private Object data;
}
