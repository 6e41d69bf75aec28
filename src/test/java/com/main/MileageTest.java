package com.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.main.activity.MileageCarActivity;
import com.main.activity.TripActivity;
import com.main.view.InstantAutoComplete;

import java.time.LocalDate;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class MileageTest extends AppTestBase {

    private static List<String> trips(Activity activity) throws InterruptedException {
        click(activity.findViewById(R.id.btn));
        Activity shown = next(activity);
        assertTrue(shown instanceof TripActivity);
        return rows(shown, R.id.listView);
    }

    /** Picks a mode's entry once its list has loaded. */
    private static void choose(Activity activity, int button, int spinner, String entry) throws InterruptedException {
        click(activity.findViewById(button));
        InstantAutoComplete field = activity.findViewById(spinner);
        waitFor(() -> field.getAdapter() != null);
        field.setText(entry);
    }

    @Test
    public void byDefaultAllLinesTripsOfTheLastWeekAreListed() throws Exception {
        login("01", "D01");
        MileageCarActivity activity = Robolectric.setupActivity(MileageCarActivity.class);
        assertEquals("里程信息", ((TextView) activity.findViewById(R.id.tvHeader)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.btn1).getVisibility());
        List<String> rows = trips(activity);
        assertEquals(10, rows.size());
        assertTrue(rows.stream().anyMatch(row -> row.contains("线路:102")));
        assertTrue(rows.stream().anyMatch(row -> row.contains("线路:201")));
        assertTrue(rows.get(0).startsWith("日期:" + LocalDate.now().minusDays(3) + "  司机:王建国  车号:粤A1001  线路:101  实际里程:21.4"));
    }

    @Test
    public void byDriverListsThatDriversTrips() throws Exception {
        login("01", "D01");
        MileageCarActivity activity = Robolectric.setupActivity(MileageCarActivity.class);
        choose(activity, R.id.btn2, R.id.spinnerDriver, "1001-王建国");
        List<String> rows = trips(activity);
        assertEquals(4, rows.size());
        assertTrue(rows.stream().allMatch(row -> row.contains("司机:王建国")));
    }

    @Test
    public void byBusListsThatBusesTrips() throws Exception {
        login("01", "D01");
        MileageCarActivity activity = Robolectric.setupActivity(MileageCarActivity.class);
        choose(activity, R.id.btn3, R.id.spinnerCarNo, "粤A1002");
        List<String> rows = trips(activity);
        assertEquals(2, rows.size());
        assertTrue(rows.stream().allMatch(row -> row.contains("车号:粤A1002  线路:101")));
    }

    @Test
    public void aDriverGetsTheirOwnTrips() throws Exception {
        login("02", "1003");
        MileageCarActivity activity = Robolectric.setupActivity(MileageCarActivity.class);
        waitFor(() -> ((TextView) activity.findViewById(R.id.tvDriver)).getText().length() > 0);
        List<String> rows = trips(activity);
        assertEquals(3, rows.size());
        assertTrue(rows.stream().allMatch(row -> row.contains("司机:赵强")));
    }

    @Test
    public void noTripsOrAFailedRequestShowAMessage() throws Exception {
        for (String[] reply : new String[][]{{serverUrl(), "暂无数据"}, {deadUrl(), "网络异常,请稍后再试"}}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), TripActivity.class).putExtra("driverName", "")
                    .putExtra("lineCode", "201").putExtra("busCode", "").putExtra("queryDate", "20200101")
                    .putExtra("endDate", "20200107").putExtra("url", reply[0] + "!getDriverDetailMile.shtml");
            TextView message = start(TripActivity.class, intent).findViewById(R.id.tvMessage);
            waitFor(() -> message.getVisibility() == View.VISIBLE);
            assertEquals(reply[1], message.getText().toString());
        }
    }

    @Test
    public void aLateBeginAndEmptyChoicesStopTheQuery() throws Exception {
        login("01", "D01");
        MileageCarActivity activity = Robolectric.setupActivity(MileageCarActivity.class);
        ((TextView) activity.findViewById(R.id.tvTime)).setText(LocalDate.now().plusDays(3).toString());
        click(activity.findViewById(R.id.btn));
        assertEquals("计划发车信息只能查询第三天之前的", alertMessage());

        ((TextView) activity.findViewById(R.id.tvTime)).setText(LocalDate.now().toString());
        click(activity.findViewById(R.id.btn3));
        click(activity.findViewById(R.id.btn));
        assertEquals("请选择车号", ShadowToast.getTextOfLatestToast());
        click(activity.findViewById(R.id.btn2));
        click(activity.findViewById(R.id.btn));
        assertEquals("请选择司机", ShadowToast.getTextOfLatestToast());

        // a failed request and a driver the server does not know
        for (String[] user : new String[][]{{"1003", deadUrl()}, {"nobody", serverUrl()}}) {
            login("02", user[0], user[1]);
            MileageCarActivity driver = Robolectric.setupActivity(MileageCarActivity.class);
            waitFor(() -> driver.findViewById(R.id.progress).getVisibility() == View.GONE);
            click(driver.findViewById(R.id.btn));
            assertEquals("请选择司机", ShadowToast.getTextOfLatestToast());
        }
    }
}
