/*
 * Checks MainActivity's home grid: the tiles a dispatcher gets from the shared server, the tiles a
 * driver gets when no server answers, and the tiles from a one-entry menu reply, and that tapping
 * a tile opens its screen. The last test holds the server's replies back with a latch until the
 * home activity has been destroyed, then releases them. It waits for each reply's log to show that
 * its callback ran after the screen was gone, and the test fails if that callback throws.
 */
package com.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.main.activity.ChareActivity;
import com.main.activity.QRCodeActivity;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

public class HomeGridTest extends AppTestBase {

    @Test
    public void dispatcherSeesTheTilesTheServerGrantsAndATileOpensItsScreen() throws Exception {
        login("01", "D01");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        View grid = activity.findViewById(R.id.maxRecyclerView);
        // The grid fills from the menu reply, so the count of shown texts is used as the load
        // signal.
        waitFor(() -> texts(grid).size() == 5);
        assertEquals(Arrays.asList("发车信息", "抢误点", "报警信息", "里程信息", "充电查询"), texts(grid));
        assertEquals("3", ((TextView) activity.findViewById(R.id.tvVersion)).getText().toString());
        assertEquals("V1.3", ((TextView) activity.findViewById(R.id.tvTime)).getText().toString());

        click((View) find(grid, "充电查询").getParent());
        assertTrue(next(activity) instanceof ChareActivity);
    }

    @Test
    public void withoutTheServerADriverGetsTheFixedTilesWithTheCard() throws Exception {
        // No server answers, so the driver's tiles are the fixed set, which includes the card
        // tile.
        login("02", "1001", deadUrl());
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        View grid = activity.findViewById(R.id.maxRecyclerView);
        waitFor(() -> texts(grid).size() == 6);
        assertEquals(Arrays.asList("发车信息", "抢误点", "报警信息", "里程信息", "充电查询", "司机卡"), texts(grid));

        click((View) find(grid, "司机卡").getParent());
        assertTrue(next(activity) instanceof QRCodeActivity);
    }

    @Test
    public void oneMenuEntryMayGrantSeveralTiles() throws Exception {
        // The latch starts at zero, so the reply is sent at once; a single list entry with three
        // keys set to "1" gives three tiles.
        login("01", "D01", answering(200, "{\"success\":true,\"list\":[{\"fcxx\":\"1\",\"lc\":\"1\",\"clcds\":\"1\"}]}", new CountDownLatch(0)));
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        View grid = activity.findViewById(R.id.maxRecyclerView);
        waitFor(() -> texts(grid).size() > 0);
        assertEquals(Arrays.asList("发车信息", "里程信息", "充电查询"), texts(grid));
    }

    @Test
    public void repliesThatArriveAfterTheHomeScreenIsLeftAreDropped() throws Exception {
        // first a failed menu, then the line page's lines and stations
        for (int status : new int[]{500, 200}) {
            ShadowLog.clear();
            // A new latch each pass keeps that pass's server silent until the activity has been
            // destroyed.
            CountDownLatch released = new CountDownLatch(1);
            login("01", "D01", answering(status, "{\"lineList\":[{\"lineCode\":\"101\"}],\"stationList\":[]}", released));
            ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
            ((ViewPager) home.get().findViewById(R.id.viewPager)).setCurrentItem(1);
            ((TextView) home.get().findViewById(R.id.spinner)).setText("101");
            // Page 1 of the pager is the line page; with "101" typed into its spinner, btn asks
            // for the line's stations.
            click(home.get().findViewById(R.id.btn));
            // The activity is destroyed before any reply is released, so every callback runs after
            // the screen is gone.
            home.pause().stop().destroy();
            released.countDown();
            // A 500 reply is awaited by the menu error tag, a 200 by the station tag; either log
            // shows that the late callback ran.
            waitFor(() -> !ShadowLog.getLogsForTag(status == 500 ? "获取菜单error:" : "getLineStation").isEmpty());
            // the other replies are answered at the same time; let them land too
            Thread.sleep(200);
            // A condition that always holds just idles the main looper once, so the replies that
            // landed during the sleep are handled before the next pass.
            waitFor(() -> true);
        }
    }
}
