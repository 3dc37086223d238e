/*
 * Reads and writes rows of the wallpaper table through the helper that DatabaseManager passes in.
 * Every query goes through read, which sorts by _id and copies each row into a WallpaperEntity,
 * turning the 0/1 sc column into a boolean. insert writes a batch in one transaction and stores
 * each new row id back on its entity.
 */
package com.selvodex.cool.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.selvodex.cool.entitys.WallpaperEntity;

import java.util.ArrayList;
import java.util.List;

/** The wallpapers kept per category. */
public class WallpaperDao {
    private static final String TABLE = "wallpaper";
    private final SQLiteOpenHelper helper;

    WallpaperDao(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    /** Up to limit rows of category, oldest first. */
    public List<WallpaperEntity> queryByCategory(String category, int limit) {
        // The limit goes to SQLite's LIMIT clause as text, so 20 returns at most 20 rows.
        return read("category=?", new String[]{category}, String.valueOf(limit));
    }

    /** How many rows category holds. */
    public int countByCategory(String category) {
        // The count comes from queryNumEntries and is cast to int.
        return (int) DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), TABLE, "category=?", new String[]{category});
    }

    public void insert(List<WallpaperEntity> list) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // If any insert throws, endTransaction runs without setTransactionSuccessful and the whole
        // batch rolls back; an empty list commits nothing.
        db.beginTransaction();
        try {
            for (WallpaperEntity e : list) {
                ContentValues values = new ContentValues();
                values.put("url", e.getUrl());
                values.put("sc", e.isSc());
                values.put("category", e.getCategory());
                // db.insert returns -1 for a row it fails to write, and that value is stored as
                // the entity's id.
                e.set_id(db.insert(TABLE, null, values));
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** The row with this id, or null. */
    public WallpaperEntity query(long id) {
        List<WallpaperEntity> list = read("_id=?", new String[]{String.valueOf(id)}, null);
        return list.isEmpty() ? null : list.get(0);
    }

    private List<WallpaperEntity> read(String selection, String[] args, String limit) {
        List<WallpaperEntity> list = new ArrayList<>();
        // try-with-resources closes the cursor; ascending _id gives insertion order under
        // AUTOINCREMENT, and a null limit returns every match.
        try (Cursor c = helper.getReadableDatabase().query(TABLE, null, selection, args, null, null, "_id", limit)) {
            while (c.moveToNext()) {
                WallpaperEntity e = new WallpaperEntity();
                e.set_id(c.getLong(c.getColumnIndexOrThrow("_id")));
                e.setUrl(c.getString(c.getColumnIndexOrThrow("url")));
                e.setSc(c.getInt(c.getColumnIndexOrThrow("sc")) != 0);
                e.setCategory(c.getString(c.getColumnIndexOrThrow("category")));
                list.add(e);
            }
        }
        return list;
    }
}
