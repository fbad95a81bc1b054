/*
 * Keeps the shop information per account for offline use: clear the account's rows, then insert
 * the bean.
 */
package com.weldetix.ysp.db;

import android.content.Context;

import com.weldetix.ysp.bean.ShopInfoBean;

import static com.weldetix.ysp.db.HelperSQLite.TABLE_SHOP_INFO;

/**
 * 离线用的店铺信息.
 */
public class ShopInfoDB {

    public static void clearShopInfoTable(Context context, String account) {
        HelperSQLite.clearTable(HelperSQLite.getInstance(context).getDB(), TABLE_SHOP_INFO, account);
    }

    public static boolean insertShopInfoData(Context context, ShopInfoBean bean, String account) {
        // Neither group nor type is set, so a row carries only the account and the GID besides the
        // bean.
        return HelperSQLite.insertBean(HelperSQLite.getInstance(context).getDB(), TABLE_SHOP_INFO, account, bean.getGID(),
                null, null, bean);
    }
}
