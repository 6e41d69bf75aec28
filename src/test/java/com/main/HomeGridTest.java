package com.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.main.activity.ChareActivity;
import com.main.activity.QRCodeActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeGridTest extends AppTestBase {

    @Test
    public void dispatcherSeesTheTilesTheServerGrantsAndATileOpensItsScreen() throws Exception {
        login("01", "D01");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        View grid = activity.findViewById(R.id.maxRecyclerView);
        waitFor(() -> texts(grid).size() == 5);
        assertEquals(Arrays.asList("发车信息", "抢误点", "报警信息", "里程信息", "充电查询"), texts(grid));
        assertEquals("3", ((TextView) activity.findViewById(R.id.tvVersion)).getText().toString());
        assertEquals("V1.3", ((TextView) activity.findViewById(R.id.tvTime)).getText().toString());

        click((View) find(grid, "充电查询").getParent());
        assertTrue(next(activity) instanceof ChareActivity);
    }

    @Test
    public void withoutTheServerADriverGetsTheFixedTilesWithTheCard() throws Exception {
        login("02", "1001", deadUrl());
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        View grid = activity.findViewById(R.id.maxRecyclerView);
        waitFor(() -> texts(grid).size() == 6);
        assertEquals(Arrays.asList("发车信息", "抢误点", "报警信息", "里程信息", "充电查询", "司机卡"), texts(grid));

        click((View) find(grid, "司机卡").getParent());
        assertTrue(next(activity) instanceof QRCodeActivity);
    }
}
