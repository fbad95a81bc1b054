/*
 * Builds the server address and every endpoint URL the model classes post to. API() reads the base
 * from a system property. It then walks the static String fields of the nested class by reflection
 * and sets each to the base plus "/api/" plus the field's own name. The nested class's static
 * block calls API(), so the URLs are filled when that class is initialized, and callers read them
 * as HttpAPI.HttpAPIOfficial.NAME. Calling API() again rebuilds them all from the property's
 * current value.
 */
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
        // Falls back to the built-in default only when ysp.base is unset. A base ending in "/"
        // would give a double slash, because "/api/" is appended unchanged.
        BASE = System.getProperty("ysp.base", "http://127.0.0.1:8720");
        // getDeclaredFields returns only the fields declared on the nested class, so BASE and the
        // HttpAPIOfficial field of HttpAPI are never touched.
        for (Field field : HttpAPIOfficial.class.getDeclaredFields()) {
            // Only static String fields are set. A field of another type, or an instance field
            // added to the class, would be left as it is.
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == String.class) {
                try {
                    // The field name is used verbatim, case included: LOGIN becomes BASE +
                    // "/api/LOGIN", and OBTAIN_GLASS_List keeps its lower-case part. Renaming a
                    // constant therefore changes the path it calls.
                    field.set(null, BASE + "/api/" + field.getName());
                } catch (IllegalAccessException e) {
                    // The fields are public, so this is not expected. Rethrowing it unchecked
                    // keeps API() free of a throws clause; during the static block it surfaces as
                    // an ExceptionInInitializerError.
                    throw new IllegalStateException(e);
                }
            }
        }
        // Returns the shared instance. Its static fields are the same ones the loop just set,
        // reached through an instance.
        return HttpAPIOfficial;
    }

    public static class HttpAPIOfficial extends HttpAPI {
        /**
         * Each public static String here is one endpoint whose value comes only from API(), so
         * adding a name adds a URL with that name as its path.
         */
        public static String ADD_COACH_LIST, ADD_MEMBER, ADD_NEW_PRODUCT;
        public static String ADD_POTOMERTY_PRESCRIPTION, ADD_TABLE_TIME, ADD_WOULD_ORDER;
        public static String ALL_COMBOGOODS, BOOK_PARAM, CANCEL_BOOK, CANCEL_PRE_BOOK;
        public static String CC_UNDO_ORDER, CHECK_VERIFY, CHESS_CARD_REGISTERED;
        public static String CHESS_GET_BOOK_LIST, CHESS_RECORD_INFO, CLEAR_BALANCE_EMPTY;
        public static String CLEAR_TABLE, COMBOGOODS, CONSIGN_ORDER, CREATE_NEW_GOODS_BY_SM_ID;
        public static String CZ_UNDO_ORDER, DELIVER_GOODS, DEL_CONSIGN_ACCOUNT;
        public static String DEL_POTOMERTY_PRESCRIPTION, DESTROY_CARD, DISSCOUNT_ACTIVITY;
        public static String EDITREMARK, EDIT_BOOK_LIST, EDIT_COACH_ORDER;
        public static String EDIT_POTOMERTY_PRESCRIPTION, EDIT_ROOM_GOODS, EDIT_STAFF, EDIT_TABLE;
        public static String EDIT_TABLE_VIP, FAST_COUNTING, FIND_HOUSE, FTXF_UNDO_ORDER;
        public static String GET_CHARGE_EXPIRE_LIST, GET_EMPLLIST, GET_EMPLLIST_NEW;
        public static String GET_EXPIRATION_LIST, GET_GOODS_PRINT_DATA, GET_HOME_MESSAGE;
        public static String GET_LIST_MENU, GET_ROLE, GET_SHOPS_INFO, GET_SHOP_INFO;
        public static String GET_TABLE_SINGLE, GET_VALIDRULE, GET_VIP_SINGLE, GET_VIP_SMS_VERIFY;
        public static String GIFT_MANAGER_LIST, GLASSES_GUA_CLOSE, GLASSES_GUA_DAN;
        public static String GLASSES_GUA_INFO, GLASSES_GUA_ORDER, GLASSES_GUA_PRINT;
        public static String GLASSES_PRINT_DATA, GLASSES_REVOKE_GUA, GLASSES_YGORDER_BY_NO;
        public static String GOODSMODEL, GOODS_GET_ORDER, GOODS_SALE_HISTORY, GOODS_STOCK_CHANGE;
        public static String GOODS_STOCK_IN, GROUPGOODS_LIST, GUADAN_DEL, GUADAN_LIST;
        public static String GUAZHANG_ORDER, GUA_DAN_ORDER, INTEGRAL_EXCHANGE_GIFTS, IS_LOGIN;
        public static String JB_PRINT_SHIFT_OVER, JB_QUICK_OVER, JB_SHIFT_OVER, JC_DEL;
        public static String JC_DELAY_NEW, JJJF_PRINT, LOCKER_GOODS, LOCKER_PRINT;
        public static String LOCKER_STOCK_LIST, LOGIN, LOGIN_OUT, MARK_READ_MSG, OBTAIN_BOOK_LIST;
        public static String OBTAIN_COACH_LIST, OBTAIN_GLASS_List, OBTAIN_GOODS_BY_CODE;
        public static String OBTAIN_REMAIN_TIMES, OBTAIN_ROOM_SETTING, OCCUPY_TABLE, OIL_LIST;
        public static String OIL_ORDER_PAGE, ONE_KEY_STOCK_OUT, ONLINE_SHOP_ORDER, OPEN_BOOK;
        public static String OPEN_TABLE, OPEN_TABLE_NO_TIME, ORDER_PAY, ORDER_STATIC_ORDER;
        public static String PASSWORD_VERIFY, PICKUP_GOODS, PRE_LOAD, PRINT_CONSUME_TIME;
        public static String PRINT_HOUSE, PRINT_INTEGRAL_EXCHANGE, PRINT_MBER_CHECKIN;
        public static String PRINT_RETURN_ODER, PRINT_STOCK_IN_REPORT, PRINT_STOCK_OUT_REPORT;
        public static String PRINT_TIME_CONSUME, PRINT_VIP_OPEN_CARD, PRINT_VIP_OPEN_CARD_OLD;
        public static String PRINT_VIP_RECHARGE_CARD, PRINT_VIP_RECHARG_TIME, PRODUCTTYPE;
        public static String PRODUCT_PURCHASE, QUERYALL_LIST, QUERYALL_VIP_LIST;
        public static String QUERY_ACCOUNT_LIST, QUERY_ACTIVE_PROMOTION, QUERY_CHARGE;
        public static String QUERY_GIFT_BY_TAB, QUERY_GLASSES_INFO, QUERY_ORDER_DETAIL;
        public static String QUERY_ORDER_STATICS, QUERY_POTOMERTY_PRESCRIPTION, QUERY_USER_RECORD;
        public static String QUERY_VIP_LAST_TIMES, QUERY_VIP_SWIPE, RECHARGE_ORDER, REFUND_BOOK;
        public static String RETURE_ORDER, ROOM_CANCEL, ROOM_MERGE, ROOM_PRINT, ROOM_TYPE_LIST;
        public static String SAOMA_PAY, SAOMA_PAY_QUERY, SEARCH_COUPON_BY_CODE, SEARCH_MEMBER;
        public static String SERVICE_TABLE, SHOP_LIST_DETAILS, SHOP_ORDER_PICKUP;
        public static String SHOP_ORDER_STATIC, SMS_LIST, STOCK_CHECK_PRINT, STOP_RUN_ROOM;
        public static String SUBMIT_DH_RETURN_ORDER, SUBMIT_JC_RETURN_ORDER, SUBMIT_ORDER;
        public static String SUBMIT_RETURN_ORDER, SUPPLIER_LIST, SWITCH_GOODS, SWITCH_PAY_GOODS;
        public static String SWITCH_ROOM, SWITCH_TABLE, TABLE_INFO, TABLE_RECORD_INFO;
        public static String TABLE_RECORD_PAGE, TABLE_RULES_NEW, TABLE_SWITCH_LIGHT;
        public static String UNDO_FAST_ORDER, UPLOAD_IMAGE_BY_BASE64, UPLOAD_OFFINE_ORDER;
        public static String USER_MANAGER_LIST, VIP_ADDTRANSFER, VIP_CHANGE_CARD, VIP_DEDUCTION;
        public static String VIP_DELAY, VIP_DELAY_PRINT, VIP_INTEGRAL_CHANGE, VIP_OUT_MONEY;
        public static String VIP_REPORT_LOSS, VIP_RETURN_CARD, VIP_UPDATE_PASSWORD;
        public static String VIP_WITHDRAWALS, WOULD_RULE_LIST, YJJY_GUAZHANG_ORDER, YJJY_PRINT;
        public static String YJJY_SUBMIT_ORDER;

        static {
            // Runs when the class is initialized, so the constants hold full URLs rather than null
            // once initialization has finished.
            API();
        }
    }
}
