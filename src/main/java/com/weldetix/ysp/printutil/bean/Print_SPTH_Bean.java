package com.weldetix.ysp.printutil.bean;

/**
 * 商品退货打印数据，与商品消费同一结构
 */
public class Print_SPTH_Bean extends Print_SPXF_Bean {
}
