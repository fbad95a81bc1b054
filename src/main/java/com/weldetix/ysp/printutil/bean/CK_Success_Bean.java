package com.weldetix.ysp.printutil.bean;

/**
 * 商品出库打印数据，与会员开卡的打印数据同一结构
 */
public class CK_Success_Bean extends Print_HYKK_Bean {
}
