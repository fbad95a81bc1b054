/*
 * Saves the amounts of a finished offline payment as rows of the table orderpayresult, reads them
 * back as OffineOrderPayResult beans and deletes them by order code. The table has no account
 * column, so every lookup and delete covers all accounts. Inserts only append rows and nothing
 * replaces an earlier result, so a query for one order code can return more than one row.
 */
package com.weldetix.ysp.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.weldetix.ysp.bean.OffineOrderPayResult;

import java.util.ArrayList;
import java.util.List;

// 收款结果页面数据存储控制
public class OrderPayResultDB {

    public static final String DATABASE_TABLE_ODER_PAY_RESULT = "orderpayresult";
    // 订单编号
    private static final String CO_OrderCode = "CO_OrderCode";


    private static final String TotalMoney = "TotalMoney";
    private static final String GiveChange = "GiveChange";
    private static final String PayTotalMoney = "PayTotalMoney";
    private static final String DisMoney = "DisMoney";
    private static final String molingMoney = "molingMoney";
    public static final String orderPayResultCreateSql() {
        // SQLite gives the declared type Double REAL affinity because the name contains DOUB, so
        // each amount is stored as an 8-byte floating-point value.
        return "create table " + DATABASE_TABLE_ODER_PAY_RESULT + "(" +
                CO_OrderCode + " text,"+
                TotalMoney + " Double,"+
                GiveChange + " Double,"+
                PayTotalMoney + " Double,"+
                DisMoney + " Double,"+
                molingMoney + " Double"
                + ")";
    }
    // 清空表数据
    public static void clearOderPayResultTable(Context context) {
        HelperSQLite.getInstance(context).getDB().execSQL(  "delete from " + DATABASE_TABLE_ODER_PAY_RESULT);
    }

    // 插入数据
    public static boolean insertOffinePayResultData(Context context, String CO_OrderCode, double TotalMoney, double GiveChange, double PayTotalMoney, double DisMoney, double molingMoney) {
        ContentValues values = new ContentValues();
        values.put(OrderPayResultDB.CO_OrderCode, CO_OrderCode);
        values.put(OrderPayResultDB.TotalMoney, TotalMoney);
        values.put(OrderPayResultDB.GiveChange, GiveChange);
        values.put(OrderPayResultDB.PayTotalMoney, PayTotalMoney);
        values.put(OrderPayResultDB.DisMoney, DisMoney);
        values.put(OrderPayResultDB.molingMoney, molingMoney);
        // True when insert returns a row ID, and false on its -1 failure result.
        return HelperSQLite.getInstance(context).getDB().insert(DATABASE_TABLE_ODER_PAY_RESULT, null, values) > 0;
    }

    // 查询数据
    public static List<OffineOrderPayResult> queryOffinePayResultList(Context context,String CO_OrderCode) {
        String where = OrderPayResultDB.CO_OrderCode + "=?";
        String[] selectionArgs = {CO_OrderCode};
        List<OffineOrderPayResult> beanList = new ArrayList<OffineOrderPayResult>();
        // With no ORDER BY clause, several rows for one order code come back in scan order.
        Cursor cursor = HelperSQLite.getInstance(context).getDB().query(DATABASE_TABLE_ODER_PAY_RESULT, null, where, selectionArgs, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                OffineOrderPayResult orderBean = new OffineOrderPayResult();
                orderBean.setCO_OrderCode(cursor.getString(cursor.getColumnIndex(OrderPayResultDB.CO_OrderCode)));
                orderBean.setTotalMoney(cursor.getDouble(cursor.getColumnIndex(OrderPayResultDB.TotalMoney)));
                orderBean.setGiveChange(cursor.getDouble(cursor.getColumnIndex(OrderPayResultDB.GiveChange)));
                orderBean.setPayTotalMoney(cursor.getDouble(cursor.getColumnIndex(OrderPayResultDB.PayTotalMoney)));
                orderBean.setDisMoney(cursor.getDouble(cursor.getColumnIndex(OrderPayResultDB.DisMoney)));
                orderBean.setMolingMoney(cursor.getDouble(cursor.getColumnIndex(OrderPayResultDB.molingMoney)));
                beanList.add(orderBean);
            }
        }
        cursor.close();
        return beanList;
    }

    // 删除收款列表信息
    public static void delOffinePayList(Context context, String CO_OrderCode) {
        String where = OrderPayResultDB.CO_OrderCode + "=?";
        String[] whereValue = {CO_OrderCode};
        HelperSQLite.getInstance(context).getDB().delete(DATABASE_TABLE_ODER_PAY_RESULT, where, whereValue);
    }


}
