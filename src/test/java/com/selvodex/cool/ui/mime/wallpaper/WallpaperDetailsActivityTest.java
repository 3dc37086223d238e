/*
 * Robolectric tests of the wallpaper details screen. With an image served by a local
 * WallpaperServer, setting it as the wallpaper and downloading it must both succeed. With a
 * missing image, the initial load, the download and the set action must each show the FAILED
 * toast. The Wallpaper shadow replaces WallpaperManager.setBitmap so the bitmap is kept in a
 * static field for inspection. setUp resets the DatabaseManager singleton, runs RxJava io work on
 * the calling thread and grants storage permissions, so the image has loaded once open() has idled
 * the looper.
 */
package com.selvodex.cool.ui.mime.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.TextView;

import com.hxxj.cbcb.R;
import com.selvodex.cool.dao.DatabaseManager;
import com.selvodex.cool.entitys.WallpaperEntity;
import com.selvodex.cool.server.WallpaperServer;
import com.sun.net.httpserver.HttpServer;
import com.viterbi.common.utils.StorageUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Collections;

import javax.imageio.ImageIO;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperDetailsActivityTest.Wallpaper.class)
public class WallpaperDetailsActivityTest {
    /** Robolectric 4.18.1's own WallpaperManager shadow needs an SDK 36 class, so SDK 35 gets this one. */
    @Implements(WallpaperManager.class)
    public static class Wallpaper {
        /**
         * This holds only the last bitmap given to setBitmap and is never cleared by the tests.
         */
        static Bitmap set;

        @Implementation
        protected void setBitmap(Bitmap bitmap) {
            set = bitmap;
        }
    }

    private static final String FAILED = "图片下载失败,请重新打开";
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        Field f = DatabaseManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // Storage permissions are granted up front so that saving the image needs no permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).close();
    }

    private WallpaperDetailsActivity open(String url) {
        WallpaperEntity e = new WallpaperEntity();
        e.setUrl(url);
        e.setCategory("c");
        // The entity is inserted into the database as well as being passed as the wallpaper extra.
        DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getWallpaperDao().insert(Collections.singletonList(e));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaperDetailsActivity.class).putExtra("wallpaper", e);
        WallpaperDetailsActivity act = Robolectric.buildActivity(WallpaperDetailsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return act;
    }

    /**
     * After the click, the main looper is drained so that posted work and any toast exist before
     * the caller asserts.
     */
    private void click(WallpaperDetailsActivity act, int id) {
        act.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void setWallpaperAndDownloadLoadedImage() throws Exception {
        // An 8 by 8 PNG in folder c matches the /files/c/a.png URL opened below, and its width of
        // 8 is checked later.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", new File(tmp.newFolder("c"), "a.png"));
        HttpServer server = WallpaperServer.start(tmp.getRoot(), 8765);
        WallpaperDetailsActivity act;
        try {
            act = open("http://127.0.0.1:8765/files/c/a.png");
        } finally {
            server.stop(0);
        }
        click(act, R.id.tv_set);
        // Setting the wallpaper asks for confirmation first, and the positive button goes ahead.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("图片设置成功", toast());
        // A width of 8 shows that the bitmap handed to WallpaperManager is the served 8 by 8
        // image.
        assertEquals(8, Wallpaper.set.getWidth());

        click(act, R.id.tv_down);
        assertEquals("图片保存成功", toast());
        // Exactly one file in the save folder shows that the download wrote the image once.
        assertEquals(1, new File(StorageUtil.getDirPath(act, "dearxy")).list().length);

        click(act, R.id.iv_back);
        assertTrue(act.isFinishing());
    }

    @Test
    public void imageNotFetchedSaysSo() {
        // Nothing is served on port 8765 in this test, so the load fails and the failure toast
        // appears during open().
        WallpaperDetailsActivity act = open("http://127.0.0.1:8765/files/c/missing.png");
        assertEquals(FAILED, toast());
        // Resetting the toasts makes each following check see only the toast raised by its own
        // action.
        ShadowToast.reset();
        click(act, R.id.tv_down);
        assertEquals(FAILED, toast());
        ShadowToast.reset();
        click(act, R.id.tv_set);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FAILED, toast());
    }
}
