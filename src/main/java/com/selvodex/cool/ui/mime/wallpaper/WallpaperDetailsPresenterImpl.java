/*
 * Downloads the whole image body into memory on an IO thread. It hands the bytes to the view on
 * the main thread as a stream, or null after any failure.
 */
package com.selvodex.cool.ui.mime.wallpaper;

import android.util.Log;

import com.viterbi.common.base.BasePresenter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Reads the image's bytes off the main thread and hands them to the view on it. */
public class WallpaperDetailsPresenterImpl extends BasePresenter<WallpaperDetailsView> implements WallpaperDetailsPresenter {

    public WallpaperDetailsPresenterImpl(WallpaperDetailsView view) {
        super(view);
    }

    @Override
    public void getBitmap(String url) {
        Single.fromCallable(() -> {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // Reads at most 8192 bytes per call until read returns -1. A 20000-byte body takes
                // at least three reads, for example 8192, 8192 and 3616.
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) != -1; ) {
                    out.write(buf, 0, n);
                }
                // A stream over the copied bytes stays readable after the connection is closed in
                // finally.
                return new ByteArrayInputStream(out.toByteArray());
            } finally {
                conn.disconnect();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::done, e -> {
            Log.d("WallpaperDetailsPresenterImpl", "image fetch failed: " + e);
            done(null);
        });
    }

    private void done(InputStream input) {
        // Loading is hidden before the result is delivered, on success and failure alike.
        view.hideLoading();
        view.getBitmapSuccess(input);
    }
}
