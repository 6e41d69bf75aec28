package com.main.activity;

import android.os.Bundle;

/**
 * Trips with their mileage for a driver, a bus or a line over a range of days.
 */
public class TripActivity extends QueryListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The URL comes with the intent rather than from the login store, and all five filters are
        // sent together.
        query("里程信息", getIntent().getStringExtra("url"),
                extrasParams("driverName", "lineCode", "busCode", "queryDate", "endDate"),
                new String[]{"日期", "司机", "车号", "线路", "实际里程"},
                new String[]{"runDate", "driverName", "busCode", "lineCode", "realMile"});
    }
}
