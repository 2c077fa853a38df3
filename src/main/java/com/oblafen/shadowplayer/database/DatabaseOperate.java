package com.oblafen.shadowplayer.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.oblafen.shadowplayer.bean.EncryptInfoBean;
import com.oblafen.shadowplayer.bean.HistoryCastBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

/**
 * Static helpers over the casts and encrypt tables; every method takes an open database and opens
 * or closes nothing itself.
 */
public class DatabaseOperate {
    /**
     * Rows are unique per name and type: any existing row with the same pair is deleted first, so
     * a re-cast moves to the newest id instead of duplicating.
     */
    public static void insertRecord(SQLiteDatabase db, String name, String path, int type){
        if (checkItemExist(db, name, type)){
            removeItem(db, name, type);
        }
        ContentValues values = new ContentValues();
        values.put("name",name);
        values.put("path",path);
        values.put("type",type);
        db.insert("casts",null,values);
    }

    /**
     * 添加加密后的数据(加密文件)
     * @param db 数据库
     * @param name 文件名称
     * @param sourcePath 原路径
     * @param targetPath 加密后的保存路径
     * @param type 类型
     * @return 插入的id
     */
    public static long addEncryptItem(SQLiteDatabase db, String name, String sourcePath,
                                      String targetPath, int type){
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("sourcePath", sourcePath);
        values.put("targetPath", targetPath);
        values.put("type", type);
        // The date is stored as text in yyyy-MM-dd form, with no time part.
        values.put("date", getNowTime());
        return db.insert("encrypt", null, values);
    }

    /**
     * 获取记录列表
     * @param db 数据库
     * @param type 类型
     * @return 集合（倒序）
     */
    public static ArrayList<HistoryCastBean> getHistoryItem(SQLiteDatabase db,int type){
        ArrayList<HistoryCastBean> beans = new ArrayList<>();
        // No order clause is given, so rows come back in storage order, which is ascending id for
        // appended rows.
        Cursor cursor = db.query("casts",null,"type=?", new String[]{String.valueOf(type)},null,null,null);
        while (cursor.moveToNext()){
            // Indexes follow the casts column order: 0 id, 1 name, 2 path, 3 type.
            HistoryCastBean bean = new HistoryCastBean(cursor.getInt(0),cursor.getInt(3), cursor.getString(1), cursor.getString(2), false);
            beans.add(bean);
        }
        cursor.close();
        // Reversing puts the most recently inserted record first, e.g. ids 1,2,3 become 3,2,1.
        Collections.reverse(beans);
        return beans;
    }

    /**
     * 获取加密列表
     * @param db 数据库
     * @param type 类型
     * @return 集合
     */
    public static ArrayList<EncryptInfoBean> getEncryptList(SQLiteDatabase db, int type){
        ArrayList<EncryptInfoBean> beans = new ArrayList<>();
        Cursor cursor = db.query("encrypt", null, "type=?",
                new String[]{String.valueOf(type)}, null, null, null);
        while (cursor.moveToNext()){
            // Indexes follow the encrypt column order: 0 id, 1 name, 2 sourcePath, 3 targetPath, 4
            // type, 5 date.
            EncryptInfoBean bean = new EncryptInfoBean(cursor.getInt(0), cursor.getInt(4),
                    cursor.getString(1), cursor.getString(2),
                    cursor.getString(3), cursor.getString(5));
            beans.add(bean);
        }
        cursor.close();
        return beans;
    }

    /**
     * 删除记录
     * @param db 数据库
     * @param id 记录id
     * @return 删除的行数
     */
    public static long deleteRecord(SQLiteDatabase db, int id){
        return db.delete("casts","id=?",new String[]{String.valueOf(id)});
    }

    /**
     * 删除记录（自定义表格名）
     * @param db 数据库
     * @param tableName 表名
     * @param id 记录id
     * @return 删除的行数
     */
    public static long deleteItem(SQLiteDatabase db, String tableName, int id){
        // tableName is joined into the statement as text, so only fixed table names belong here;
        // the id is bound as an argument.
        return db.delete(tableName,"id=?",new String[]{String.valueOf(id)});
    }

    /**
     * 从数据库中删除name和type相同的记录
     * @param db 数据库
     * @param name 名称
     * @param type 类型
     */
    private static long removeItem(SQLiteDatabase db, String name, int type) {
        return db.delete("casts","name=? and type=?", new String[]{name, String.valueOf(type)});
    }

    /**
     * 删除选中的记录（自定义表名）
     * @param db 数据库
     * @param tableName 表名
     * @param idKey 目标列名
     * @param key 列的值
     */
    private static long removeItem(SQLiteDatabase db, String tableName,
                                String idKey, String key){
        // idKey is joined into the where clause as text; only key is bound as an argument.
        return db.delete(tableName, idKey + "=?", new String[]{key});
    }

    /**
     * 检查数据库中name和type是否存在
     * @param db 数据库
     * @param name 名称
     * @param type 类型
     * @return 是否存在
     */
    private static boolean checkItemExist(SQLiteDatabase db, String name, int type) {
        Cursor cursor = db.query("casts",null,"name=? and type=?",new String[]{name,String.valueOf(type)},null,null,null);
        // Any match counts, so a pair stored more than once still reads as existing.
        int count = cursor.getCount();
        cursor.close();
        return count > 0;
    }

    private static String getNowTime(){
        Date date = new Date();
        String pattern = "yyyy-MM-dd";
        // Uses the device's default locale and time zone, so the date is local to the device.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }

}
