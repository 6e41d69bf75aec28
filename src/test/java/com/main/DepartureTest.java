/*
 * Tests PullOutCarActivity, the departure query screen. Its three modes are picked by btn1 (line),
 * btn2 (driver) and btn3 (bus), and each loads its choice list into an InstantAutoComplete before
 * a popup pick is possible. For a dispatcher ("01"), a line query opens
 * LineBusTimeFragmentActivity and a driver or bus query opens BusTimeTabActivity; for a driver
 * ("02"), the screen fills in the driver's name and the query runs without a choice. The last two
 * tests check that the wait dialog closes after a failed or empty reply, and that the date rules
 * and missing choices stop btn with a toast or an alert and start nothing.
 */
package com.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.main.activity.BusTimeTabActivity;
import com.main.activity.LineBusTimeFragmentActivity;
import com.main.activity.PullOutCarActivity;
import com.main.view.InstantAutoComplete;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class DepartureTest extends AppTestBase {

    /** PullOutCarActivity in a mode (btn1 line, btn2 driver, btn3 bus), once its list has loaded. */
    private static PullOutCarActivity inMode(int button, int spinner) throws InterruptedException {
        PullOutCarActivity activity = Robolectric.setupActivity(PullOutCarActivity.class);
        // Choosing a mode starts loading that mode's list, which attaches the spinner's adapter
        // once the reply is in.
        click(activity.findViewById(button));
        waitFor(() -> ((InstantAutoComplete) activity.findViewById(spinner)).getAdapter() != null);
        return activity;
    }

    /**
     * Taps the query button, checks the type of the screen it opens and returns that screen's rows
     * once they have loaded.
     */
    private static List<String> query(Activity activity, Class<?> screen) throws InterruptedException {
        click(activity.findViewById(R.id.btn));
        Activity shown = next(activity);
        assertTrue(screen.isInstance(shown));
        return rows(shown, R.id.listView);
    }

    @Test
    public void byLineListsThatLinesDeparturesOfTheDay() throws Exception {
        login("01", "D01");
        PullOutCarActivity activity = Robolectric.setupActivity(PullOutCarActivity.class);
        assertEquals("发车信息", ((TextView) activity.findViewById(R.id.tvHeader)).getText().toString());
        click(activity.findViewById(R.id.btn1));
        waitFor(() -> ((InstantAutoComplete) activity.findViewById(R.id.spinnerLine)).getAdapter() != null);
        pickFromPopup(activity.findViewById(R.id.img_line), "101");
        // The rows must match exactly and in this order, one departure per row.
        assertEquals(Arrays.asList(
                "车号:粤A1001  司机:王建国  计划发车:07:00  实际发车:07:03",
                "车号:粤A1001  司机:王建国  计划发车:09:00  实际发车:08:56",
                "车号:粤A1002  司机:李明  计划发车:07:30  实际发车:07:41"), query(activity, LineBusTimeFragmentActivity.class));
    }

    @Test
    public void byDriverListsTheDriversDeparturesInTheRange() throws Exception {
        login("01", "D01");
        PullOutCarActivity activity = inMode(R.id.btn2, R.id.spinnerDriver);
        pickFromPopup(activity.findViewById(R.id.img_driver), "1003-赵强");
        // Start and end are both yesterday, giving a one-day range in the past.
        pickDate(activity.findViewById(R.id.tvTime), LocalDate.now().minusDays(1));
        pickDate(activity.findViewById(R.id.tvTime1), LocalDate.now().minusDays(1));
        List<String> rows = query(activity, BusTimeTabActivity.class);
        assertEquals(1, rows.size());
        // Only the start of the row is checked, so anything after the planned time is left free.
        assertTrue(rows.get(0), rows.get(0).startsWith("日期:" + LocalDate.now().minusDays(1) + "  线路:102  车号:粤A1021  司机:赵强  计划发车:06:30"));
    }

    @Test
    public void byBusListsTheBusesDepartures() throws Exception {
        login("01", "D01");
        PullOutCarActivity activity = inMode(R.id.btn3, R.id.spinnerCarNo);
        pickFromPopup(activity.findViewById(R.id.img_buscode), "粤A1021");
        List<String> rows = query(activity, BusTimeTabActivity.class);
        // No dates are picked, so the screen's own default range applies; both rows must be this
        // bus's.
        assertEquals(2, rows.size());
        assertTrue(rows.stream().allMatch(row -> row.contains("车号:粤A1021")));
    }

    @Test
    public void aDriverQueriesTheirOwnDepartures() throws Exception {
        login("02", "1001");
        PullOutCarActivity activity = Robolectric.setupActivity(PullOutCarActivity.class);
        // The driver's name is filled in from a reply, so wait until the field has text.
        waitFor(() -> ((TextView) activity.findViewById(R.id.tvDriver)).getText().length() > 0);
        assertEquals("1001-王建国", ((TextView) activity.findViewById(R.id.tvDriver)).getText().toString());
        List<String> rows = query(activity, BusTimeTabActivity.class);
        assertEquals(2, rows.size());
        assertTrue(rows.stream().allMatch(row -> row.contains("司机:王建国")));
    }

    @Test
    public void aFailedRequestOrAnEmptyDriverListClosesTheWaitDialog() throws Exception {
        login("01", "D01", deadUrl());
        PullOutCarActivity activity = Robolectric.setupActivity(PullOutCarActivity.class);
        click(activity.findViewById(R.id.btn1));
        // The latest dialog right after the mode tap is the wait dialog for the line list.
        Dialog lines = ShadowDialog.getLatestDialog();
        waitFor(() -> !lines.isShowing());

        // The second login brings back the shared server but with user code "nobody", and the
        // driver list loads as the activity is set up.
        login("02", "nobody");
        Robolectric.setupActivity(PullOutCarActivity.class);
        Dialog drivers = ShadowDialog.getLatestDialog();
        // The driver list must open a new wait dialog, not just reuse the closed one.
        assertTrue(drivers != lines);
        waitFor(() -> !drivers.isShowing());
    }

    @Test
    public void theDateRulesAndEmptyChoicesStopTheQuery() throws Exception {
        login("01", "D01");
        PullOutCarActivity activity = Robolectric.setupActivity(PullOutCarActivity.class);
        TextView start = activity.findViewById(R.id.tvTime);
        TextView end = activity.findViewById(R.id.tvTime1);
        LocalDate today = LocalDate.now();

        // a two-day range across a month's end is short enough
        start.setText("2026-01-31");
        // With no mode chosen, the mode toast and no alert show that this range passed every date
        // rule.
        end.setText("2026-02-02");
        click(activity.findViewById(R.id.btn));
        assertEquals("请选择查询方式", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The start is reset to today so the next cases test only the end date.
        start.setText(today.toString());

        // An end three days ahead is refused with an alert.
        end.setText(today.plusDays(3).toString());
        click(activity.findViewById(R.id.btn));
        assertEquals("计划发车信息只能查询第三天之前的", alertMessage());

        // An end before the start is refused with a different alert.
        end.setText(today.minusDays(1).toString());
        click(activity.findViewById(R.id.btn));
        assertEquals("结束时间不能小于开始时间", alertMessage());

        // A same-day range gets through the date rules to the mode check.
        end.setText(today.toString());
        click(activity.findViewById(R.id.btn));
        assertEquals("请选择查询方式", ShadowToast.getTextOfLatestToast());

        // Each mode is chosen with an empty choice and is refused with its own toast; the loop
        // leaves driver mode selected for the last case.
        int[] modes = {R.id.btn1, R.id.btn3, R.id.btn2};
        String[] toasts = {"请选择线路", "请选择车号", "请选择司机"};
        for (int i = 0; i < modes.length; i++) {
            click(activity.findViewById(modes[i]));
            click(activity.findViewById(R.id.btn));
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }

        // in driver mode, a range from before today may not end after today
        start.setText(today.minusDays(1).toString());
        // In driver mode, a range from yesterday to tomorrow is refused.
        end.setText(today.plusDays(1).toString());
        click(activity.findViewById(R.id.btn));
        assertEquals("开始时间小于当前时间时，结束时间不能大于当前时间", alertMessage());
        // None of the refused taps started an activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
