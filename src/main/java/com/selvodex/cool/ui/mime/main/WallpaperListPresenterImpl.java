/*
 * Builds the list URL from a string resource and a fixed category, then downloads and parses the
 * JSON body on an IO thread. It calls done on the main thread with the list, or with null after
 * any failure.
 */
package com.selvodex.cool.ui.mime.main;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hxxj.cbcb.R;
import com.selvodex.cool.entitys.WallpaperEntity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.VTBApplication;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Fetches the wallpaper list from the server named by R.string.wallpaper_server, off the main thread. */
public class WallpaperListPresenterImpl extends BasePresenter<WallpaperListView> implements WallpaperListPresenter {
    /**
     * Sent as the category query value after UTF-8 URL encoding, so its non-ASCII characters
     * arrive percent-encoded.
     */
    private static final String CATEGORY = "最新静态壁纸";

    public WallpaperListPresenterImpl(WallpaperListView view) {
        super(view);
    }

    @Override
    public void getWallpaper() {
        Single.fromCallable(() -> {
            String base = VTBApplication.getInstance().getString(R.string.wallpaper_server);
            // The resource is joined directly to list?category=, so it must already end where that
            // path belongs, for example with a slash.
            HttpURLConnection conn = (HttpURLConnection) new URL(base + "list?category="
                    + URLEncoder.encode(CATEGORY, "UTF-8")).openConnection();
            // An HTTP error status makes getInputStream throw, and the exception reaches the error
            // handler below.
            try (Reader in = new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8)) {
                List<WallpaperEntity> list = new Gson().fromJson(in, new TypeToken<List<WallpaperEntity>>() {
                }.getType());
                // If Gson yields null, fromCallable signals a NullPointerException, which also
                // ends in done(null).
                return list;
            } finally {
                conn.disconnect();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::done, e -> {
            Log.d("WallpaperListPresenterImpl", "wallpaper list failed: " + e);
            done(null);
        });
    }

    private void done(List<WallpaperEntity> list) {
        view.hideLoading();
        view.getWallpaperSuccess(list);
    }
}
