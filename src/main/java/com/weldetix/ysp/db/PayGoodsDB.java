/*
 * Stores the goods of each offline pay order under its order code and account, then reads them
 * back or deletes them as one set per order.
 */
package com.weldetix.ysp.db;

import android.content.Context;

import com.weldetix.ysp.bean.ShopMsg;

import java.util.List;

import static com.weldetix.ysp.db.HelperSQLite.ACCOUNT;
import static com.weldetix.ysp.db.HelperSQLite.GROUP;
import static com.weldetix.ysp.db.HelperSQLite.TABLE_PAY_GOODS;

/**
 * 离线收款订单的商品, keyed by order code (kept in the group column).
 */
public class PayGoodsDB {

    public static List<ShopMsg> queryPayGoods(Context context, String orderCode, String account) {
        // The arguments follow the where clause: order code first, then account.
        return HelperSQLite.queryBeans(HelperSQLite.getInstance(context).getDB(), TABLE_PAY_GOODS, ShopMsg.class,
                GROUP + "=? and " + ACCOUNT + "=?", orderCode, account);
    }

    public static boolean insertPayGoods(Context context, String orderCode, ShopMsg shopMsg, String account) {
        // The order code takes the group slot, so all goods of one order share it and the query
        // and delete find them by it.
        return HelperSQLite.insertBean(HelperSQLite.getInstance(context).getDB(), TABLE_PAY_GOODS, account,
                shopMsg.getGID(), orderCode, null, shopMsg);
    }

    public static void delPayGoods(Context context, String orderCode, String account) {
        // Removes every row of that order for that account in one statement. Other orders and
        // accounts stay.
        HelperSQLite.getInstance(context).getDB().delete(TABLE_PAY_GOODS, GROUP + "=? and " + ACCOUNT + "=?",
                new String[]{orderCode, account});
    }
}
