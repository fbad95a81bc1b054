/*
 * Caches the goods for member recharge-by-count per account in HelperSQLite's shared database.
 * Callers clear an account's rows, insert each ShopMsg, then read back all of them, one goods
 * type, or only combos.
 */
package com.weldetix.ysp.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.weldetix.ysp.bean.ShopMsg;

import java.util.List;

import static com.weldetix.ysp.db.HelperSQLite.ACCOUNT;
import static com.weldetix.ysp.db.HelperSQLite.GROUP;
import static com.weldetix.ysp.db.HelperSQLite.TABLE_HYCC_GOODS;
import static com.weldetix.ysp.db.HelperSQLite.TYPE;

/**
 * 会员充次商品缓存, grouped by goods type (PT_ID).
 */
public class HyccGoodsDB {

    private static SQLiteDatabase db(Context context) {
        return HelperSQLite.getInstance(context).getDB();
    }

    public static void clearHyccGoodsTable(Context context, String account) {
        HelperSQLite.clearTable(db(context), TABLE_HYCC_GOODS, account);
    }

    public static boolean insertHyccGoodsData(Context context, ShopMsg shopMsg, String account) {
        // PT_ID and PM_IsService are the two values the queries below filter on, as group and as
        // type. The whole bean is stored with them.
        return HelperSQLite.insertBean(db(context), TABLE_HYCC_GOODS, account, shopMsg.getGID(), shopMsg.getPT_ID(),
                shopMsg.getPM_IsService(), shopMsg);
    }

    public static List<ShopMsg> queryHyccGoods(Context context, String account) {
        return queryHyccGoods(context, account, "");
    }

    // 分类 "" 为全部, "combo" 为套餐(PM_IsService 3)
    public static List<ShopMsg> queryHyccGoods(Context context, String account, String ptGid) {
        // TextUtils.isEmpty is true for null as well as "", so both return every row of the
        // account.
        if (TextUtils.isEmpty(ptGid)) {
            return HelperSQLite.queryBeans(db(context), TABLE_HYCC_GOODS, ShopMsg.class, ACCOUNT + "=?", account);
        }
        // Combos are matched on the type column as the string "3", not on goods type, so a combo
        // comes back whatever its PT_ID.
        if ("combo".equals(ptGid)) {
            return HelperSQLite.queryBeans(db(context), TABLE_HYCC_GOODS, ShopMsg.class, ACCOUNT + "=? and " + TYPE + "=?",
                    account, "3");
        }
        // Any other value is taken as a goods type id and matched against the group column of that
        // account.
        return HelperSQLite.queryBeans(db(context), TABLE_HYCC_GOODS, ShopMsg.class, ACCOUNT + "=? and " + GROUP + "=?",
                account, ptGid);
    }
}
