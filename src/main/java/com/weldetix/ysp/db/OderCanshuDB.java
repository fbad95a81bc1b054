/*
 * Stores GuaDanBean records as rows of the SQLite table guadan and turns them back into beans,
 * using the database handle from HelperSQLite.getInstance(context).getDB() on every call.
 * guadanCreateSql only builds the CREATE TABLE text, and the other calls need that table to exist.
 * Each insert stamps the row with MyApplication.currentAccount, and queryGuadanList filters on
 * that column, so rows come back only for the account they were saved under. Delete and remark
 * update find rows by GID. The table has no key, so a repeated GID gives several rows that both
 * calls change together.
 */
package com.weldetix.ysp.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.bean.GuaDanBean;

import java.util.ArrayList;
import java.util.List;

/**
 * All members are static and the class holds no state of its own.
 */
public class OderCanshuDB {
    public static final String DATABASE_TABLE_GOODS_GUADAN = "guadan";
    //挂单
    // 会员手机号
    private static final String VIP_Phone = "VIP_Phone";
    // 会员实付金额
    private static final String CO_Monetary = "CO_Monetary";
    // 实付金额对应的抹零
    private static final String monery = "monery";
    // 卡号
    private static final String VIP_Card = "VIP_Card";
    // 会员名字
    private static final String VIP_Name = "VIP_Name";
    // 导购员
    private static final String SM_Name = "SM_Name";
    // 导购员ID
    private static final String OP_GID = "OP_GID";
    // 订单编号
    private static final String CO_OrderCode = "CO_OrderCode";
    // 消费备注
    private static final String CO_Remark = "CO_Remark";
    // 消费方式
    private static final String CO_ConsumeWay = "CO_ConsumeWay";
    // 购买金额
    private static final String CO_TotalPrice = "CO_TotalPrice";
    // 累计金额 数量
    private static final String num = "num";
    // 本次服务积分
    private static final String CO_Integral = "CO_Integral";
    //消费类型
    private static final String CO_TypeCode = "CO_TypeCode";
    //消费设备
    private static final String CO_Device = "CO_Device";
    //记录创建人ID
    private static final String CO_Creator = "CO_Creator";
    //订单ID
    private static final String GID = "GID";
    //订单标识
    private static final String CO_Identifying = "CO_Identifying";
    //抹零金额
    private static final String CO_DisAmount = "CO_DisAmount";
    //优惠详情 json数组
    private static final String CO_DisAmountDetail = "CO_DisAmountDetail";
    //打印状态
    private static final String CO_IdentifyingState = "CO_IdentifyingState";
    //消费时间
    private static final String CO_UpdateTime = "CO_UpdateTime";
    //小票号
    private static final String VIP_FaceNumber = "VIP_FaceNumber";

    /**
     * Scopes each row to an account. It is written on insert but not copied back into the bean on
     * query.
     */
    private static final String ACCOUNT = "account";

    /**
     * The two integer columns hold CO_Device and CO_IdentifyingState, and the four real columns
     * hold the amounts and points. CO_PayTime is declared below this method, which Java allows
     * because a method body may use a static constant declared later.
     */
    public static final String guadanCreateSql() {
        return "create table " + DATABASE_TABLE_GOODS_GUADAN + "(" +
                GID + " text," +
                VIP_Phone + " text," +
                VIP_FaceNumber + " text," +
                CO_UpdateTime + " text," +
                CO_OrderCode + " text," +
                CO_Identifying + " text," +
                CO_DisAmountDetail + " text," +
                CO_PayTime + " text," +
                CO_ConsumeWay + " text," +
                CO_TypeCode + " text," +
                CO_Remark + " text," +
                CO_Creator + " text," +
                SM_Name + " text," +
                OP_GID + " text," +
                CO_Device + " integer," +
                CO_IdentifyingState + " integer," +
                CO_Monetary + " real," +
                CO_DisAmount + " real," +
                CO_TotalPrice + " real," +
                CO_Integral + " real," +
                VIP_Card + " text," +
                VIP_Name + " text," +
                ACCOUNT + " text"

                + ")";
    }
    // 支付时间
    private static final String CO_PayTime = "CO_PayTime";
    // 清空挂单表数据
    public static void clearguadanTable(Context context) {
        // Removes the rows of every account in one statement, but keeps the table itself.
        HelperSQLite.getInstance(context).getDB().execSQL(  "delete from " + DATABASE_TABLE_GOODS_GUADAN);
    }

    // 向挂单列表插入数据
    public static boolean insertGuaDanBean(Context context, GuaDanBean bean) {
        ContentValues values = new ContentValues();
        values.put(GID, bean.getGID());
        values.put(VIP_Phone, bean.getVIP_Phone());
        // The VIP_Card column is filled from getVCH_Card, and queryGuadanList writes it back
        // through setVCH_Card, so both directions use the same bean property.
        values.put(VIP_Card, bean.getVCH_Card());
        values.put(VIP_Name, bean.getVIP_Name());
        values.put(VIP_FaceNumber, bean.getVIP_FaceNumber());
        values.put(CO_UpdateTime, bean.getCO_UpdateTime());
        values.put(CO_Identifying, bean.getCO_Identifying());
        values.put(CO_OrderCode, bean.getCO_OrderCode());
        values.put(CO_IdentifyingState, bean.getCO_IdentifyingState());
        values.put(CO_Monetary, bean.getCO_Monetary());
        values.put(CO_DisAmount, bean.getCO_DisAmount());
        values.put(CO_DisAmountDetail, bean.getCO_DisAmountDetail());
        values.put(CO_TotalPrice, bean.getCO_TotalPrice());
        values.put(CO_PayTime, bean.getCO_PayTime());
        values.put(CO_ConsumeWay, bean.getCO_ConsumeWay());
        values.put(CO_Integral, bean.getCO_Integral());
        values.put(CO_TypeCode, bean.getCO_TypeCode());
        values.put(CO_Remark, bean.getCO_Remark());
        values.put(CO_Device, bean.getCO_Device());
        values.put(CO_Creator, bean.getCO_Creator());
        values.put(SM_Name, bean.getSM_Name());
        values.put(OP_GID, bean.getOP_GID());
        // The account is read from the static MyApplication.currentAccount when this runs, not
        // from the bean. queryGuadanList finds the row only when it is passed that same value.
        values.put(ACCOUNT, MyApplication.currentAccount);
        // SQLiteDatabase.insert returns the new row ID, which starts at 1, or -1 on failure, so
        // the comparison gives true only when a row was added.
        return HelperSQLite.getInstance(context).getDB().insert(DATABASE_TABLE_GOODS_GUADAN, null, values) > 0;
    }

    // 查询挂单列表
    public static List<GuaDanBean> queryGuadanList(Context context, String limit,String account) {
        // Stays empty when no row matches the account.
        List<GuaDanBean> list = new ArrayList<>();
        // The account argument is matched against the account column. The limit string becomes the
        // SQL LIMIT clause: "10" gives the ten rows first in CO_UpdateTime order, and null gives
        // all rows. CO_UpdateTime is a text column, so "desc" sorts by string order. Newest-first
        // holds only if every stored time uses one fixed-width format.
        Cursor cursor = HelperSQLite.getInstance(context).getDB().query(DATABASE_TABLE_GOODS_GUADAN, null, ACCOUNT + " = ?", new String[]{account}, null, null, CO_UpdateTime + " desc", limit);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                GuaDanBean bean = new GuaDanBean();
                bean.setGID(cursor.getString(cursor.getColumnIndex(GID)));
                bean.setVIP_Phone(cursor.getString(cursor.getColumnIndex(VIP_Phone)));
                bean.setVCH_Card(cursor.getString(cursor.getColumnIndex(VIP_Card)));
                bean.setVIP_Name(cursor.getString(cursor.getColumnIndex(VIP_Name)));
                bean.setVIP_FaceNumber(cursor.getString(cursor.getColumnIndex(VIP_FaceNumber)));
                bean.setCO_UpdateTime(cursor.getString(cursor.getColumnIndex(CO_UpdateTime)));
                bean.setCO_OrderCode(cursor.getString(cursor.getColumnIndex(CO_OrderCode)));

                bean.setCO_Identifying(cursor.getString(cursor.getColumnIndex(CO_Identifying)));
                // getInt and getDouble read a NULL column as 0, so an unset numeric field comes
                // back as 0.
                bean.setCO_IdentifyingState(cursor.getInt(cursor.getColumnIndex(CO_IdentifyingState)));
                bean.setCO_Monetary(cursor.getDouble(cursor.getColumnIndex(CO_Monetary)));
                bean.setCO_DisAmount(cursor.getDouble(cursor.getColumnIndex(CO_DisAmount)));
                bean.setCO_DisAmountDetail(cursor.getString(cursor.getColumnIndex(CO_DisAmountDetail)));
                bean.setCO_TotalPrice(cursor.getDouble(cursor.getColumnIndex(CO_TotalPrice)));
                bean.setCO_PayTime(cursor.getString(cursor.getColumnIndex(CO_PayTime)));
                bean.setCO_ConsumeWay(cursor.getString(cursor.getColumnIndex(CO_ConsumeWay)));
                bean.setCO_Integral(cursor.getDouble(cursor.getColumnIndex(CO_Integral)));
                bean.setCO_TypeCode(cursor.getString(cursor.getColumnIndex(CO_TypeCode)));
                bean.setCO_Remark(cursor.getString(cursor.getColumnIndex(CO_Remark)));
                bean.setCO_Device(cursor.getInt(cursor.getColumnIndex(CO_Device)));
                bean.setCO_Creator(cursor.getString(cursor.getColumnIndex(CO_Creator)));
                bean.setSM_Name(cursor.getString(cursor.getColumnIndex(SM_Name)));
                bean.setOP_GID(cursor.getString(cursor.getColumnIndex(OP_GID)));

                list.add(bean);
            }
        }
        // The beans already hold the values read out, so the returned list stays usable after the
        // cursor is closed.
        cursor.close();
        return list;
    }

    // 删除挂单列表信息
    public static void delGuaDanList(Context context, String GID) {
        // The GID parameter hides the column constant, so the class name is needed to reach the
        // constant. The parameter is bound to the ? placeholder.
        String where = OderCanshuDB.GID + "=?";
        String[] whereValue = {GID};
        // Matches on GID alone, whatever the account. The deleted-row count is discarded, so a GID
        // that is not found goes unreported.
        HelperSQLite.getInstance(context).getDB().delete(DATABASE_TABLE_GOODS_GUADAN, where, whereValue);
    }

    /**
     * Overwrites only CO_Remark, on every row with this GID, and leaves the other columns
     * unchanged. The affected-row count is discarded.
     */
    public static void updateGuaDanList(Context context, String GID,String danzhuan) {
        String where = OderCanshuDB.GID + "=?";
        String[] whereValue = {GID};
        ContentValues values = new ContentValues();
        values.put(CO_Remark, danzhuan);
         HelperSQLite.getInstance(context).getDB().update(DATABASE_TABLE_GOODS_GUADAN, values, where, whereValue);
    }
}
