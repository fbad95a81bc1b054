/*
 * Keeps offline-payment order entries in the SQLite table orderpay, one row per insert, each
 * tagged with an order type, an account and an integer Smsg value. queryOffinePayList filters by
 * type and account, queryOffinePayByOrderList by order code alone, and delOffinePayList by order
 * code and account. Every call goes through the HelperSQLite database handle. All calls except
 * orderPayCreateSql need the table built from that statement to exist.
 */
package com.weldetix.ysp.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.weldetix.ysp.bean.OffineConsumeOrderBean;

import java.util.ArrayList;
import java.util.List;

// 线下收款的订单列表数据 控制
public class OrderPayDB {

    public static final String DATABASE_TABLE_ODER_PAY = "orderpay";
    // 订单编号
    private static final String CO_OrderCode = "CO_OrderCode";
    // 订单类型
    private static final String CO_OrderType = "CO_OrderType";
    //会员卡号
    private static final String VIP_Card = "VIP_Card";
    // 备注
    private static final String CO_Remark = "CO_Remark";
    // 是否上传到服务器
    private static final String Smsg = "Smsg";
    // 用户
    private static final String ACCOUNT = "account";
    // 消费时间
    private static final String OrderTime = "OrderTime";
    // 建表语句
    public static final String orderPayCreateSql() {
        // No column is a key, so one order code can appear in several rows. OrderTime is text and
        // is kept exactly as the caller formats it.
        return "create table " + DATABASE_TABLE_ODER_PAY + "(" +
                CO_OrderCode + " text," +
                CO_OrderType + " text," +
                ACCOUNT + " text," +
                OrderTime + " text," +
                VIP_Card + " text," +
                CO_Remark + " text," +
                Smsg + " Integer"
                + ")";
    }
    // 清空表数据
    public static void clearOderPayTable(Context context) {
        // Empties the table for all accounts and order types at once.
        HelperSQLite.getInstance(context).getDB().execSQL(  "delete from " + DATABASE_TABLE_ODER_PAY);
    }

    // 插入数据
    public static boolean insertOffinePayData(Context context, String CO_OrderType,String CO_OrderCode, String OrderTime, String VIP_Card, String CO_Remark, int Smsg, String Account) {
        ContentValues values = new ContentValues();
        values.put(OrderPayDB.CO_OrderCode, CO_OrderCode);
        values.put(OrderPayDB.CO_OrderType, CO_OrderType);
        values.put(OrderPayDB.ACCOUNT, Account);
        values.put(OrderPayDB.OrderTime, OrderTime);
        values.put(OrderPayDB.VIP_Card, VIP_Card);
        values.put(OrderPayDB.CO_Remark, CO_Remark);
        values.put(OrderPayDB.Smsg, Smsg);
        // A failed insert returns -1, which makes this false, and a new row ID makes it true.
        return HelperSQLite.getInstance(context).getDB().insert(DATABASE_TABLE_ODER_PAY, null, values) > 0;
    }

    // 查询数据
    public static List<OffineConsumeOrderBean> queryOffinePayList(Context context, String CO_OrderType,String account) {
        // The values in selectionArgs fill the ? placeholders in order, so the type comes first
        // and the account second. The account argument is compared with the account column.
        String where = OrderPayDB.CO_OrderType + "=? and " + OrderPayDB.ACCOUNT + "=?";
        String[] selectionArgs = {CO_OrderType,account};
        List<OffineConsumeOrderBean> beanList = new ArrayList<OffineConsumeOrderBean>();
        // With no ORDER BY clause, rows come back in SQLite's scan order, and insertion order is
        // not guaranteed.
        Cursor cursor = HelperSQLite.getInstance(context).getDB().query(DATABASE_TABLE_ODER_PAY, null, where, selectionArgs, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                OffineConsumeOrderBean orderBean = new OffineConsumeOrderBean();
                orderBean.setCO_OrderCode(cursor.getString(cursor.getColumnIndex(CO_OrderCode)));
                orderBean.setCO_OrderType(cursor.getString(cursor.getColumnIndex(OrderPayDB.CO_OrderType)));
                orderBean.setOrderTime(cursor.getString(cursor.getColumnIndex(OrderTime)));
                orderBean.setVIP_Card(cursor.getString(cursor.getColumnIndex(VIP_Card)));
                orderBean.setCO_Remark(cursor.getString(cursor.getColumnIndex(CO_Remark)));
                // Smsg comes back as the int given to insertOffinePayData, since no method here
                // changes it afterwards.
                orderBean.setSmsg(cursor.getInt(cursor.getColumnIndex(Smsg)));
                beanList.add(orderBean);
            }
        }
        cursor.close();
        return beanList;
    }

    /**
     * Matches on order code only, so rows with that code from any account and any order type are
     * returned.
     */
    public static List<OffineConsumeOrderBean> queryOffinePayByOrderList(Context context,String orderCode) {
        String where = OrderPayDB.CO_OrderCode + "=?";
        String[] selectionArgs = {orderCode};
        List<OffineConsumeOrderBean> beanList = new ArrayList<OffineConsumeOrderBean>();
        Cursor cursor = HelperSQLite.getInstance(context).getDB().query(DATABASE_TABLE_ODER_PAY, null, where, selectionArgs, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                OffineConsumeOrderBean orderBean = new OffineConsumeOrderBean();
                orderBean.setCO_OrderCode(cursor.getString(cursor.getColumnIndex(CO_OrderCode)));
                orderBean.setCO_OrderType(cursor.getString(cursor.getColumnIndex(CO_OrderType)));
                orderBean.setOrderTime(cursor.getString(cursor.getColumnIndex(OrderTime)));
                orderBean.setVIP_Card(cursor.getString(cursor.getColumnIndex(VIP_Card)));
                orderBean.setCO_Remark(cursor.getString(cursor.getColumnIndex(CO_Remark)));
                orderBean.setSmsg(cursor.getInt(cursor.getColumnIndex(Smsg)));
                beanList.add(orderBean);
            }
        }
        cursor.close();
        return beanList;
    }

    // 删除收款列表信息
    public static void delOffinePayList(Context context, String orderCode,String account) {
        // The code and the account must both match, so the same order code saved under another
        // account stays in place.
        String where = OrderPayDB.CO_OrderCode + "=? and " + OrderPayDB.ACCOUNT + "=?";
        String[] whereValue = {orderCode,account};
        HelperSQLite.getInstance(context).getDB().delete(DATABASE_TABLE_ODER_PAY, where, whereValue);
    }


}
