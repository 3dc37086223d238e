/*
 * Opens the app's wallpaper SQLite database through one helper shared by the whole process, and
 * owns the single WallpaperDao that reads and writes it. onCreate builds the wallpaper table the
 * first time the database is created.
 */
package com.selvodex.cool.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseManager extends SQLiteOpenHelper {
    private static DatabaseManager instance;
    private final WallpaperDao wallpaperDao = new WallpaperDao(this);

    private DatabaseManager(Context context) {
        super(context, "wallpaper.db", null, 1);
    }

    /**
     * synchronized so that concurrent first calls create only one instance; keeping the
     * application context stops the helper from holding the caller's activity.
     */
    public static synchronized DatabaseManager getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseManager(context.getApplicationContext());
        }
        return instance;
    }

    public WallpaperDao getWallpaperDao() {
        return wallpaperDao;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE wallpaper (_id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT, sc INTEGER NOT NULL DEFAULT 0, category TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
