/*
 * Opens the app's SQLite database through one shared SQLiteOpenHelper; getInstance builds it
 * lazily on the application context, and getDB hands out its writable database. onCreate creates
 * the tables whose SQL comes from OderCanshuDB, OrderPayDB, OrderPayResultDB and OrderPayTypeDB,
 * eight goods-style tables with the same five columns, and the two qudan tables. Static helpers
 * store a bean as Gson JSON, read rows back into beans and delete one account's rows; the instance
 * methods here and AllShopDB wrap them for each table.
 */
package com.weldetix.ysp.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.JsonObject;
import com.weldetix.ysp.bean.ClassMsg;
import com.weldetix.ysp.bean.GoodsModelBean;
import com.weldetix.ysp.bean.Qudan;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.tools.GsonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地数据库. The goods-like tables keep each bean as JSON next to the columns it is looked up by,
 * all tagged with the account that stored them.
 */
public class HelperSQLite extends SQLiteOpenHelper {
    private static final String DB_NAME = "ysp.db";
    static final String TABLE_GOODS = "goods";
    static final String TABLE_ALL_GOODS = "allgoods";
    static final String TABLE_HYCC_GOODS = "hyccgoods";
    static final String TABLE_JFDH_GOODS = "jfdhgoods";
    static final String TABLE_PAY_GOODS = "paygoods";
    static final String TABLE_SHOP_INFO = "shopinfo";
    /**
     * These four table names are private, so only this class reaches them; the package-private
     * names above are shared with helpers such as AllShopDB.
     */
    private static final String TABLE_GROUP = "goodsgroup";
    private static final String TABLE_MODEL = "goodsmodel";
    private static final String TABLE_QUDAN = "qudan";
    private static final String TABLE_QUDAN_GOODS = "qudangoods";
    // 通用列: 账号, GID, 分类/分组, 类型, JSON
    static final String ACCOUNT = "account";
    /**
     * Column names are used both in the create statements and in the selection strings, so
     * renaming one changes the schema and every query built from it.
     */
    static final String GID = "GID";
    static final String GROUP = "groupGID";
    static final String TYPE = "type";
    private static final String JSON = "json";

    /**
     * getInstance is synchronized, so concurrent first calls still build only one instance.
     */
    private static HelperSQLite instance;

    private HelperSQLite(Context context) {
        super(context, DB_NAME, null, 1);
    }

    public static synchronized HelperSQLite getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context, so the singleton holds no Activity that happened to
            // call it first.
            instance = new HelperSQLite(context.getApplicationContext());
        }
        return instance;
    }

    public SQLiteDatabase getDB() {
        // SQLiteOpenHelper opens or creates the database on first use, which runs onCreate, and
        // returns the same open database on later calls.
        return getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(OderCanshuDB.guadanCreateSql());
        db.execSQL(OrderPayDB.orderPayCreateSql());
        db.execSQL(OrderPayResultDB.orderPayResultCreateSql());
        db.execSQL(OrderPayTypeDB.orderPayTypeCreateSql());
        // The eight tables share one schema, but which columns are filled depends on the insert:
        // model rows carry only account and json, while group rows add a GID.
        for (String table : new String[]{TABLE_GOODS, TABLE_ALL_GOODS, TABLE_HYCC_GOODS, TABLE_JFDH_GOODS,
                TABLE_PAY_GOODS, TABLE_SHOP_INFO, TABLE_GROUP, TABLE_MODEL}) {
            db.execSQL("create table " + table + "(" + ACCOUNT + " text," + GID + " text," + GROUP + " text,"
                    + TYPE + " integer," + JSON + " text)");
        }
        // Postion is an integer so queryQudanList sorts numerically; account with UserInfo, Date
        // and QudanTime picks one qudan's goods in the qudan goods table.
        db.execSQL("create table " + TABLE_QUDAN + "(" + ACCOUNT + " text,UserInfo text,Date text,QudanTime text,"
                + "Postion integer,JsonData text)");
        db.execSQL("create table " + TABLE_QUDAN_GOODS + "(" + ACCOUNT + " text,UserInfo text,Date text,"
                + "QudanTime text," + JSON + " text)");
    }

    /**
     * With the version fixed at 1 and an empty body, onCreate runs only for a new database file,
     * so an installed database keeps the tables it was first created with.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // 写入一行 bean
    static boolean insertBean(SQLiteDatabase db, String table, String account, String gid, String group, Integer type, Object bean) {
        ContentValues values = new ContentValues();
        values.put(ACCOUNT, account);
        values.put(GID, gid);
        values.put(GROUP, group);
        values.put(TYPE, type);
        // The whole bean is serialized, including the values copied into columns; the columns only
        // serve lookups.
        values.put(JSON, GsonUtils.getGson().toJson(bean));
        // SQLite returns -1 when an insert fails, which gives false here.
        return db.insert(table, null, values) > 0;
    }

    // 按条件查询, 按写入顺序返回
    static <T> List<T> queryBeans(SQLiteDatabase db, String table, Type type, String selection, String... args) {
        List<T> list = new ArrayList<>();
        // try-with-resources closes the cursor even when parsing a row throws.
        try (Cursor cursor = db.query(table, new String[]{JSON}, selection, args, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                // Malformed JSON makes Gson throw and aborts the whole query, while a NULL json
                // value adds a null element to the list.
                list.add(GsonUtils.getGson().<T>fromJson(cursor.getString(0), type));
            }
        }
        return list;
    }

    static void clearTable(SQLiteDatabase db, String table, String account) {
        // Removes every row of that account from the table; the rows of other accounts remain.
        db.delete(table, ACCOUNT + "=?", new String[]{account});
    }

    // 清空商品表
    public void clearGoodsTable(Context context, String account) {
        clearTable(getDB(), TABLE_GOODS, account);
    }

    public void insertGoodsData(ShopMsg shopMsg, String account) {
        // PT_ID goes into the group column here, whereas AllShopDB stores PM_GroupGID there, so
        // the same column holds different keys in different tables.
        insertBean(getDB(), TABLE_GOODS, account, shopMsg.getGID(), shopMsg.getPT_ID(), shopMsg.getPM_IsService(), shopMsg);
    }

    // 商品分组
    public void clearGoodsGroupTable(Context context, String account) {
        clearTable(getDB(), TABLE_GROUP, account);
    }

    public void insertGoodsGroupData(ClassMsg classMsg, String account) {
        // Groups store their GID but no group or type, so they are only fetched per account.
        insertBean(getDB(), TABLE_GROUP, account, classMsg.getGID(), null, null, classMsg);
    }

    public List<ClassMsg> queryGoodsGroup(String account) {
        return queryBeans(getDB(), TABLE_GROUP, ClassMsg.class, ACCOUNT + "=?", account);
    }

    // 商品规格
    public void clearModelTable(Context context, String account) {
        clearTable(getDB(), TABLE_MODEL, account);
    }

    public void insertModelData(GoodsModelBean model, String account) {
        // Models get no GID, so the only way to read them is all at once per account.
        insertBean(getDB(), TABLE_MODEL, account, null, null, null, model);
    }

    public List<GoodsModelBean> queryModel(String account) {
        return queryBeans(getDB(), TABLE_MODEL, GoodsModelBean.class, ACCOUNT + "=?", account);
    }

    // 本地取单列表: 该账号下该收银员的挂单, 按位置排列
    public List<Qudan> queryQudanList(String account, String userInfo) {
        List<Qudan> list = new ArrayList<>();
        // Null columns reads every column, and the results sort by Postion in ascending order.
        try (Cursor cursor = getDB().query(TABLE_QUDAN, null, ACCOUNT + "=? and UserInfo=?", new String[]{account, userInfo},
                null, null, "Postion")) {
            while (cursor.moveToNext()) {
                JsonObject row = new JsonObject();
                for (String column : new String[]{"UserInfo", "Date", "QudanTime", "JsonData"}) {
                    // getColumnIndexOrThrow throws IllegalArgumentException if a column is
                    // missing; the account column is not copied into the row.
                    row.addProperty(column, cursor.getString(cursor.getColumnIndexOrThrow(column)));
                }
                // Read as an int, so Postion goes into the JSON as a number, not a string.
                row.addProperty("Postion", cursor.getInt(cursor.getColumnIndexOrThrow("Postion")));
                // Gson maps these JSON keys onto Qudan fields by name.
                list.add(GsonUtils.getGson().fromJson(row, Qudan.class));
            }
        }
        return list;
    }

    // 一张取单的商品
    public List<ShopMsg> queryQudanGoods(String account, String date, String userInfo, String qudanTime) {
        // All four values must match, and the args follow the placeholder order: account, date,
        // userInfo, qudanTime.
        return queryBeans(getDB(), TABLE_QUDAN_GOODS, ShopMsg.class, ACCOUNT + "=? and Date=? and UserInfo=? and QudanTime=?",
                account, date, userInfo, qudanTime);
    }
}
