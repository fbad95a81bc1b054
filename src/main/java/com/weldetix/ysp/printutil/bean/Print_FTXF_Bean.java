package com.weldetix.ysp.printutil.bean;

import com.weldetix.ysp.bean.Print_ZTXF_Bean;

/**
 * 房台消费打印数据，与桌台消费同一接口、同一结构
 */
public class Print_FTXF_Bean extends Print_ZTXF_Bean {
}
