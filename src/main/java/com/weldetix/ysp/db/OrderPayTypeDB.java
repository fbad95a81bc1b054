/*
 * Records how an offline payment was split across pay methods, one orderpaytype row per PayType
 * per order code. Each insert writes one method, so a payment made with two methods takes two
 * calls. The query returns all rows for the code, and the delete removes them all.
 */
package com.weldetix.ysp.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.weldetix.ysp.bean.PayType;

import java.util.ArrayList;
import java.util.List;

// 线下支付方式存储列表控制
public class OrderPayTypeDB {

    public static final String DATABASE_TABLE_ODER_PAY_TYPE = "orderpaytype";
    // 订单编号
    private static final String CO_OrderCode = "CO_OrderCode";


    private static final String PayCode = "PayCode";
    private static final String PayName = "PayName";
    private static final String PayMoney = "PayMoney";
    public static final String orderPayTypeCreateSql() {
        // PayMoney is stored with REAL affinity and the other columns are text.
        return "create table " + DATABASE_TABLE_ODER_PAY_TYPE + "(" +
                CO_OrderCode + " text,"+
                PayCode + " text,"+
                PayName + " text,"+
                PayMoney + " Double"
                + ")";
    }
    // 清空表数据
    public static void clearOderPayTypeTable(Context context) {
        HelperSQLite.getInstance(context).getDB().execSQL(  "delete from " + DATABASE_TABLE_ODER_PAY_TYPE);
    }

    // 插入数据
    public static boolean insertOffinePayTypeData(Context context, String CO_OrderCode, PayType payType) {
        ContentValues values = new ContentValues();
        values.put(OrderPayTypeDB.CO_OrderCode, CO_OrderCode);
        values.put(OrderPayTypeDB.PayCode, payType.getPayCode());
        values.put(OrderPayTypeDB.PayName, payType.getPayName());
        // For an order paid 30 in cash and 20 by card, two calls leave two rows with the same
        // CO_OrderCode and PayMoney values of 30.0 and 20.0. Nothing here adds them up.
        values.put(OrderPayTypeDB.PayMoney, payType.getPayMoney());
        return HelperSQLite.getInstance(context).getDB().insert(DATABASE_TABLE_ODER_PAY_TYPE, null, values) > 0;
    }

    // 查询数据
    public static List<PayType> queryOffinePayTypeList(Context context,String CO_OrderCode) {
        String where = OrderPayTypeDB.CO_OrderCode + "=?";
        String[] selectionArgs = {CO_OrderCode};
        List<PayType> beanList = new ArrayList<PayType>();
        Cursor cursor = HelperSQLite.getInstance(context).getDB().query(DATABASE_TABLE_ODER_PAY_TYPE, null, where, selectionArgs, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // The order code is used only as the filter and is not set on the returned PayType
                // objects, so the caller must keep track of which order the list belongs to.
                PayType payType = new PayType();
                payType.setPayCode(cursor.getString(cursor.getColumnIndex(OrderPayTypeDB.PayCode)));
                payType.setPayName(cursor.getString(cursor.getColumnIndex(OrderPayTypeDB.PayName)));
                payType.setPayMoney(cursor.getDouble(cursor.getColumnIndex(OrderPayTypeDB.PayMoney)));
                beanList.add(payType);
            }
        }
        cursor.close();
        return beanList;
    }

    // 删除收款列表信息
    public static void delOffinePayList(Context context, String CO_OrderCode) {
        String where = OrderPayTypeDB.CO_OrderCode + "=?";
        String[] whereValue = {CO_OrderCode};
        HelperSQLite.getInstance(context).getDB().delete(DATABASE_TABLE_ODER_PAY_TYPE, where, whereValue);
    }


}
