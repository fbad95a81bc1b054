/*
 * Static helpers for the allgoods table; each call opens the shared database through HelperSQLite
 * and delegates to its generic insert, query and clear routines. Rows are scoped by account, and
 * each ShopMsg is stored as JSON with its GID in the GID column, PM_GroupGID in the group column
 * and PM_IsService in the type column. Reads come back in rowid order.
 */
package com.weldetix.ysp.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.weldetix.ysp.bean.ShopMsg;

import java.util.List;

import static com.weldetix.ysp.db.HelperSQLite.ACCOUNT;
import static com.weldetix.ysp.db.HelperSQLite.GID;
import static com.weldetix.ysp.db.HelperSQLite.GROUP;
import static com.weldetix.ysp.db.HelperSQLite.TABLE_ALL_GOODS;

/**
 * 全部商品缓存, grouped by the multi-spec group GID (PM_GroupGID).
 */
public class AllShopDB {

    /**
     * Fetches the singleton and its writable database on every call; nothing is cached here.
     */
    private static SQLiteDatabase db(Context context) {
        return HelperSQLite.getInstance(context).getDB();
    }

    /**
     * Deletes only this account's rows; the goods stored for other accounts stay.
     */
    public static void clearAllGoodsTable(Context context, String account) {
        HelperSQLite.clearTable(db(context), TABLE_ALL_GOODS, account);
    }

    public static boolean insertAllGoodsData(Context context, ShopMsg shopMsg, String account) {
        // Returns true when SQLite gave back a row id above 0; no uniqueness is enforced, so
        // inserting the same goods twice stores two rows, and queryGoodsByGid then returns the
        // older one.
        return HelperSQLite.insertBean(db(context), TABLE_ALL_GOODS, account, shopMsg.getGID(), shopMsg.getPM_GroupGID(),
                shopMsg.getPM_IsService(), shopMsg);
    }

    public static List<ShopMsg> queryAllShop(Context context, String account) {
        return HelperSQLite.queryBeans(db(context), TABLE_ALL_GOODS, ShopMsg.class, ACCOUNT + "=?", account);
    }

    // 同一规格组的商品
    public static List<ShopMsg> queryShop(Context context, String groupGid, String account) {
        // Matches on both keys, so a group GID shared with another account never mixes their
        // goods.
        return HelperSQLite.queryBeans(db(context), TABLE_ALL_GOODS, ShopMsg.class, GROUP + "=? and " + ACCOUNT + "=?",
                groupGid, account);
    }

    // null when the goods is not stored for the account
    public static ShopMsg queryGoodsByGid(Context context, String account, String gid) {
        List<ShopMsg> list = HelperSQLite.queryBeans(db(context), TABLE_ALL_GOODS, ShopMsg.class,
                ACCOUNT + "=? and " + GID + "=?", account, gid);
        // Takes the lowest rowid when several rows share the GID.
        return list.isEmpty() ? null : list.get(0);
    }
}
