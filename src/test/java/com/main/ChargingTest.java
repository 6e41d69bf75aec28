/*
 * Runs the charging query end to end. ChareActivity takes a bus, a start date and an end date, and
 * its btn opens ChongdianActivity, whose count line and list are checked against the shared
 * server's data. A second test checks the toast for an unfilled form and, by starting
 * ChongdianActivity directly with a closed port's url, the toast for a failed request.
 */
package com.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.main.activity.ChareActivity;
import com.main.activity.ChongdianActivity;
import com.main.view.InstantAutoComplete;

import java.time.LocalDate;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ChargingTest extends AppTestBase {

    /** Queries one bus from the start date to the end date; the records' screen once loaded. */
    private static Activity records(String bus, LocalDate from, LocalDate to) throws InterruptedException {
        ChareActivity activity = Robolectric.setupActivity(ChareActivity.class);
        // The bus popup can be opened only after the bus list's adapter is attached.
        waitFor(() -> ((InstantAutoComplete) activity.findViewById(R.id.spinnerCarNo)).getAdapter() != null);
        pickFromPopup(activity.findViewById(R.id.img_pop), bus);
        pickDate(activity.findViewById(R.id.tvStartTime), from);
        pickDate(activity.findViewById(R.id.tvEndTime), to);
        click(activity.findViewById(R.id.btn));
        Activity shown = next(activity);
        assertTrue(shown instanceof ChongdianActivity);
        // The count view is used as the sign that the list has loaded.
        waitFor(() -> shown.findViewById(R.id.chongdianCountId).getVisibility() == View.VISIBLE);
        return shown;
    }

    @Test
    public void eachBusGetsItsOwnChargingRecordsAndCount() throws Exception {
        login("01", "D01");
        Activity first = records("粤A1001", LocalDate.now().minusDays(2), LocalDate.now().minusDays(1));
        assertEquals("查询返回记录总数:2", ((TextView) first.findViewById(R.id.chongdianCountId)).getText().toString());
        List<String> rows = texts(first.findViewById(R.id.chongdianListView));
        // The first bus's rows show its own plate and 228 but never the second bus's plate.
        assertTrue(rows.toString(), rows.contains("粤A1001") && !rows.contains("粤A1002") && rows.contains("228"));

        // A fresh ChareActivity for the second bus shows that the first query's results do not
        // carry over.
        Activity second = records("粤A1002", LocalDate.now(), LocalDate.now());
        assertEquals("查询返回记录总数:1", ((TextView) second.findViewById(R.id.chongdianCountId)).getText().toString());
        assertTrue(texts(second.findViewById(R.id.chongdianListView)).contains("粤A1002"));
    }

    @Test
    public void anEmptyBusOrAFailedRequestIsTold() throws Exception {
        login("01", "D01");
        ChareActivity activity = Robolectric.setupActivity(ChareActivity.class);
        // btn is pressed with no bus and no dates chosen.
        click(activity.findViewById(R.id.btn));
        assertEquals("请填写所有数据", ShadowToast.getTextOfLatestToast());

        // The extras are built by hand with an empty busCode, and the url points at a port where
        // nothing answers.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChongdianActivity.class)
                .putExtra("carNo", "粤A1001").putExtra("busCode", "").putExtra("queryDate", "20200101")
                .putExtra("endDate", "20200101").putExtra("url", deadUrl() + "!getChongdianList.shtml");
        start(ChongdianActivity.class, intent);
        // The toast comes after the request fails on a background thread, so it is waited for
        // rather than asserted at once.
        waitFor(() -> "暂无对应数据或网络异常".equals(ShadowToast.getTextOfLatestToast()));
    }
}
