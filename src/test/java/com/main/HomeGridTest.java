package com.main;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeGridTest extends AppTestBase {

    @Test
    public void dispatcherSeesTheTilesTheServerGrants() throws Exception {
        login("01", "D01");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        View grid = activity.findViewById(R.id.maxRecyclerView);
        waitFor(() -> texts(grid).size() == 5);
        assertEquals(Arrays.asList("发车信息", "抢误点", "报警信息", "里程信息", "充电查询"), texts(grid));
        assertEquals("3", ((TextView) activity.findViewById(R.id.tvVersion)).getText().toString());
        assertEquals("V1.3", ((TextView) activity.findViewById(R.id.tvTime)).getText().toString());
    }
}
