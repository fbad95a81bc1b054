package com.weldetix.ysp.printutil.bean;

/**
 * 计次消费打印数据，与会员开卡的打印数据同一结构
 */
public class Print_JCXF_Bean extends Print_HYKK_Bean {
}
