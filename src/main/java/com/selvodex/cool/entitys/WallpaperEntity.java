/*
 * Holds one wallpaper record. Gson fills its fields by matching JSON keys to the field names,
 * leaving 0, null or false where a key is missing. Serializable lets it be written with Java
 * serialization.
 */
package com.selvodex.cool.entitys;

import java.io.Serializable;

public class WallpaperEntity implements Serializable {
    private long _id;
    private String url;
    private boolean sc;
    private String category;

    public long get_id() {
        return _id;
    }

    public void set_id(long _id) {
        this._id = _id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isSc() {
        return sc;
    }

    public void setSc(boolean sc) {
        this.sc = sc;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
