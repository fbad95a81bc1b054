package com.weldetix.ysp.printutil.bean;

/**
 * 快速消费打印数据，与商品消费同一接口、同一结构
 */
public class Print_KSXF_Bean extends Print_SPXF_Bean {
}
