/*
 * Robolectric tests of the third main fragment's wallpaper list. On a first open, the list of one
 * category is fetched from a local WallpaperServer, stored through DatabaseManager's DAO and
 * shown. A second open, after the server has stopped, must still show the entries, which can now
 * come only from the database. With no server running, nothing is shown or stored. setUp clears
 * the DatabaseManager singleton by reflection and makes RxJava's io scheduler run work on the
 * calling thread, so no earlier test's instance is reused and fetches finish within the looper
 * idle in open().
 */
package com.selvodex.cool.ui.mime.main.fra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hxxj.cbcb.R;
import com.selvodex.cool.dao.DatabaseManager;
import com.selvodex.cool.entitys.WallpaperEntity;
import com.selvodex.cool.server.WallpaperServer;
import com.selvodex.cool.ui.mime.wallpaper.WallpaperDetailsActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class ThreeMainFragmentTest {
    /**
     * This is both the folder name given to the server and the category expected on stored
     * entries, so the two must stay equal.
     */
    private static final String CATEGORY = "最新静态壁纸";
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        Field f = DatabaseManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        // The trampoline scheduler runs io work synchronously, so the fetch and the database
        // writes are done by the time open() returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        // The database is closed after each test because setUp drops the reference to the instance
        // without closing it.
        DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).close();
    }

    private RecyclerView open() {
        AppCompatActivity act = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        act.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ThreeMainFragment.newInstance()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return act.findViewById(R.id.recycler);
    }

    @Test
    public void listFetchedAndStoredThenServedFromDatabase() throws Exception {
        File dir = tmp.newFolder(CATEGORY);
        // Empty files are enough, because the list is built from file names and extensions only.
        new File(dir, "a.png").createNewFile();
        new File(dir, "b.jpg").createNewFile();
        HttpServer server = WallpaperServer.start(tmp.getRoot(), 8765);
        RecyclerView recycler;
        try {
            recycler = open();
        } finally {
            server.stop(0);
        }
        assertEquals(2, recycler.getAdapter().getItemCount());
        assertEquals(2, DatabaseManager.getInstance(recycler.getContext()).getWallpaperDao().countByCategory(CATEGORY));

        recycler = open();
        assertEquals(2, recycler.getAdapter().getItemCount());
        // Position 1 is b.jpg because the server sorts the names, putting a.png first.
        recycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The start is read from the application's shadow, which records it whichever context made
        // the call.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WallpaperDetailsActivity.class.getName(), next.getComponent().getClassName());
        WallpaperEntity e = (WallpaperEntity) next.getSerializableExtra("wallpaper");
        assertTrue(e.getUrl().endsWith("/b.jpg"));
        assertEquals(CATEGORY, e.getCategory());
    }

    @Test
    public void serverDownStoresAndShowsNothing() {
        // No server is started in this test, so the fetch fails and the fragment must end up with
        // an empty list and nothing stored.
        RecyclerView recycler = open();
        assertEquals(0, recycler.getAdapter().getItemCount());
        assertEquals(0, DatabaseManager.getInstance(recycler.getContext()).getWallpaperDao().countByCategory(CATEGORY));
    }
}
