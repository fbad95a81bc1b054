/*
 * Caches points-exchange gifts per account. Callers clear the account's rows, insert each gift,
 * then read back all gifts or one gift type, through HelperSQLite's single database.
 */
package com.weldetix.ysp.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.weldetix.ysp.bean.GiftManagerBean;

import java.util.List;

import static com.weldetix.ysp.db.HelperSQLite.ACCOUNT;
import static com.weldetix.ysp.db.HelperSQLite.GROUP;
import static com.weldetix.ysp.db.HelperSQLite.TABLE_JFDH_GOODS;

/**
 * 积分兑换礼品缓存, grouped by gift type (GT_GID).
 */
public class JfdhGoodsDB {

    private static SQLiteDatabase db(Context context) {
        return HelperSQLite.getInstance(context).getDB();
    }

    public static void clearJfdhGoodsTable(Context context, String account) {
        HelperSQLite.clearTable(db(context), TABLE_JFDH_GOODS, account);
    }

    public static boolean insertJfdhGoodsData(Context context, GiftManagerBean.DataListBean gift, String account) {
        // Gifts carry no type value, so null goes where the goods tables pass PM_IsService. GT_GID
        // fills the group that the query filters on.
        return HelperSQLite.insertBean(db(context), TABLE_JFDH_GOODS, account, gift.getGID(), gift.getGT_GID(), null, gift);
    }

    // 礼品类别 "" 为全部
    public static List<GiftManagerBean.DataListBean> queryJfdhGoodsByGid(Context context, String account, String gtGid) {
        // A null or empty gtGid returns every gift of the account, whatever its type.
        if (TextUtils.isEmpty(gtGid)) {
            return HelperSQLite.queryBeans(db(context), TABLE_JFDH_GOODS, GiftManagerBean.DataListBean.class,
                    ACCOUNT + "=?", account);
        }
        // Otherwise only gifts of that type are returned, and only those stored under the same
        // account.
        return HelperSQLite.queryBeans(db(context), TABLE_JFDH_GOODS, GiftManagerBean.DataListBean.class,
                ACCOUNT + "=? and " + GROUP + "=?", account, gtGid);
    }
}
