package com.weldetix.ysp.printutil.bean;

/**
 * 计时消费打印数据，与会员开卡的打印数据同一结构
 */
public class Print_JSXF_Bean extends Print_HYKK_Bean {
}
