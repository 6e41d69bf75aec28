package com.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.main.activity.LineActivity;
import com.main.activity.RunBusActivity;

import java.time.LocalDate;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LineQueryTest extends AppTestBase {

    /** MainActivity turned to page 1; its page view, once the lines have loaded. */
    private static View linePage() throws InterruptedException {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        View page = (View) activity.findViewById(R.id.linearLayout0).getParent();
        waitFor(() -> page.findViewById(R.id.progress).getVisibility() == View.GONE);
        return page;
    }

    @Test
    public void pickingALineAndADateShowsTheLinesStations() throws Exception {
        login("01", "D01");
        View page = linePage();
        pickFromPopup(page.findViewById(R.id.img_line), "102");
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        pickDate(page.findViewById(R.id.tvTime), tomorrow);
        assertEquals(tomorrow.toString(), ((TextView) page.findViewById(R.id.tvTime)).getText().toString());
        click(page.findViewById(R.id.btn));

        Activity stations = next((Activity) page.getContext());
        assertTrue(stations instanceof RunBusActivity);
        assertEquals("线路 102", ((TextView) stations.findViewById(R.id.tvHeader)).getText().toString());
        assertEquals(Arrays.asList("1. 汽车东站", "2. 中山路", "3. 滨江公园", "4. 会展中心"), rows(stations, R.id.listView));
    }

    @Test
    public void anEmptyLineIsRefusedAndAUserWithoutLinesIsTold() throws Exception {
        login("01", "D01");
        click(linePage().findViewById(R.id.btn));
        assertEquals("线路不能为空!", alertMessage());

        login("01", "nobody");
        linePage();
        assertEquals("暂无与您匹配的线路", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theLineListShowsTheOperatorsLinesAndItsBackControlClosesIt() throws Exception {
        login("01", "D01");
        LineActivity activity = Robolectric.setupActivity(LineActivity.class);
        assertEquals(Arrays.asList("101", "102"), rows(activity, R.id.listView));
        click(activity.findViewById(R.id.tvBack));
        assertTrue(activity.isFinishing());
    }
}
