package com.weldetix.ysp.http;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class HttpAPI {
    /**
     * 服务器地址: system property ysp.base, else the server stand-in on this machine.
     */
    public static String BASE;

    /**
     * Lets the code reach the constants as HttpAPI.API().HttpAPIOfficial.X as well.
     */
    public static final HttpAPIOfficial HttpAPIOfficial = new HttpAPIOfficial();

    /**
     * (Re)builds every constant as BASE + "/api/" + its name from the current setting.
     */
    public static HttpAPIOfficial API() {
        BASE = System.getProperty("ysp.base", "http://127.0.0.1:8720");
        for (Field field : HttpAPIOfficial.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == String.class) {
                try {
                    field.set(null, BASE + "/api/" + field.getName());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return HttpAPIOfficial;
    }

    public static class HttpAPIOfficial extends HttpAPI {
        public static String ADD_COACH_LIST, ADD_NEW_PRODUCT, ADD_POTOMERTY_PRESCRIPTION;
        public static String ADD_TABLE_TIME, ADD_WOULD_ORDER, ALL_COMBOGOODS, BOOK_PARAM;
        public static String CANCEL_BOOK, CANCEL_PRE_BOOK, CC_UNDO_ORDER, CHECK_VERIFY;
        public static String CHESS_CARD_REGISTERED, CHESS_GET_BOOK_LIST, CHESS_RECORD_INFO;
        public static String CLEAR_BALANCE_EMPTY, CLEAR_TABLE, COMBOGOODS, CONSIGN_ORDER;
        public static String CREATE_NEW_GOODS_BY_SM_ID, CZ_UNDO_ORDER, DELIVER_GOODS;
        public static String DEL_CONSIGN_ACCOUNT, DEL_POTOMERTY_PRESCRIPTION, DESTROY_CARD;
        public static String DISSCOUNT_ACTIVITY, EDITREMARK, EDIT_BOOK_LIST, EDIT_COACH_ORDER;
        public static String EDIT_POTOMERTY_PRESCRIPTION, EDIT_ROOM_GOODS, EDIT_STAFF, EDIT_TABLE;
        public static String EDIT_TABLE_VIP, FAST_COUNTING, FIND_HOUSE, GET_CHARGE_EXPIRE_LIST;
        public static String GET_EMPLLIST, GET_EMPLLIST_NEW, GET_EXPIRATION_LIST;
        public static String GET_GOODS_PRINT_DATA, GET_HOME_MESSAGE, GET_LIST_MENU, GET_ROLE;
        public static String GET_SHOPS_INFO, GET_SHOP_INFO, GET_TABLE_SINGLE, GET_VALIDRULE;
        public static String GET_VIP_SINGLE, GET_VIP_SMS_VERIFY, GIFT_MANAGER_LIST;
        public static String GLASSES_GUA_CLOSE, GLASSES_GUA_DAN, GLASSES_GUA_INFO;
        public static String GLASSES_GUA_ORDER, GLASSES_GUA_PRINT, GLASSES_PRINT_DATA;
        public static String GLASSES_REVOKE_GUA, GLASSES_YGORDER_BY_NO, GOODSMODEL;
        public static String GOODS_GET_ORDER, GOODS_SALE_HISTORY, GOODS_STOCK_CHANGE;
        public static String GOODS_STOCK_IN, GROUPGOODS_LIST, GUADAN_DEL, GUAZHANG_ORDER;
        public static String GUA_DAN_ORDER, INTEGRAL_EXCHANGE_GIFTS, IS_LOGIN, JB_PRINT_SHIFT_OVER;
        public static String JB_QUICK_OVER, JB_SHIFT_OVER, JC_DEL, JC_DELAY_NEW, JJJF_PRINT;
        public static String LOCKER_GOODS, LOCKER_PRINT, LOGIN, LOGIN_OUT, MARK_READ_MSG;
        public static String OBTAIN_BOOK_LIST, OBTAIN_COACH_LIST, OBTAIN_GLASS_List;
        public static String OBTAIN_GOODS_BY_CODE, OBTAIN_REMAIN_TIMES, OBTAIN_ROOM_SETTING;
        public static String OCCUPY_TABLE, OIL_ORDER_PAGE, ONE_KEY_STOCK_OUT, ONLINE_SHOP_ORDER;
        public static String OPEN_BOOK, OPEN_TABLE, OPEN_TABLE_NO_TIME, ORDER_PAY;
        public static String ORDER_STATIC_ORDER, PASSWORD_VERIFY, PICKUP_GOODS, PRE_LOAD;
        public static String PRINT_CONSUME_TIME, PRINT_HOUSE, PRINT_INTEGRAL_EXCHANGE;
        public static String PRINT_MBER_CHECKIN, PRINT_RETURN_ODER, PRINT_STOCK_IN_REPORT;
        public static String PRINT_STOCK_OUT_REPORT, PRINT_TIME_CONSUME, PRINT_VIP_OPEN_CARD;
        public static String PRINT_VIP_OPEN_CARD_OLD, PRINT_VIP_RECHARGE_CARD;
        public static String PRINT_VIP_RECHARG_TIME, PRODUCTTYPE, PRODUCT_PURCHASE, QUERYALL_LIST;
        public static String QUERYALL_VIP_LIST, QUERY_ACCOUNT_LIST, QUERY_ACTIVE_PROMOTION;
        public static String QUERY_CHARGE, QUERY_GIFT_BY_TAB, QUERY_GLASSES_INFO;
        public static String QUERY_ORDER_DETAIL, QUERY_ORDER_STATICS, QUERY_POTOMERTY_PRESCRIPTION;
        public static String QUERY_USER_RECORD, QUERY_VIP_LAST_TIMES, QUERY_VIP_SWIPE;
        public static String RECHARGE_ORDER, REFUND_BOOK, RETURE_ORDER, ROOM_CANCEL, ROOM_MERGE;
        public static String ROOM_PRINT, ROOM_TYPE_LIST, SAOMA_PAY, SAOMA_PAY_QUERY;
        public static String SEARCH_COUPON_BY_CODE, SEARCH_MEMBER, SERVICE_TABLE;
        public static String SHOP_LIST_DETAILS, SHOP_ORDER_STATIC, SMS_LIST, STOCK_CHECK_PRINT;
        public static String STOP_RUN_ROOM, SUBMIT_DH_RETURN_ORDER, SUBMIT_JC_RETURN_ORDER;
        public static String SUBMIT_ORDER, SUBMIT_RETURN_ORDER, SUPPLIER_LIST, SWITCH_GOODS;
        public static String SWITCH_PAY_GOODS, SWITCH_ROOM, SWITCH_TABLE, TABLE_INFO;
        public static String TABLE_RECORD_INFO, TABLE_RECORD_PAGE, TABLE_RULES_NEW;
        public static String TABLE_SWITCH_LIGHT, UNDO_FAST_ORDER, UPLOAD_IMAGE_BY_BASE64;
        public static String UPLOAD_OFFINE_ORDER, USER_MANAGER_LIST, VIP_ADDTRANSFER;
        public static String VIP_DEDUCTION, VIP_DELAY, VIP_DELAY_PRINT, VIP_INTEGRAL_CHANGE;
        public static String VIP_OUT_MONEY, VIP_WITHDRAWALS, YJJY_GUAZHANG_ORDER, YJJY_PRINT;
        public static String YJJY_SUBMIT_ORDER;

        static {
            API();
        }
    }
}
