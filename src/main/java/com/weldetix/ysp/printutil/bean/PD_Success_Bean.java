package com.weldetix.ysp.printutil.bean;

/**
 * 库存盘点打印数据，与会员开卡的打印数据同一结构
 */
public class PD_Success_Bean extends Print_HYKK_Bean {
}
