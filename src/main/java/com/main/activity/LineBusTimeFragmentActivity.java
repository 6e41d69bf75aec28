/*
 * Posts the intent's line code and query date to the passed url and lists each bus's planned and
 * actual departure.
 */
package com.main.activity;

import android.os.Bundle;

/**
 * A line's departures on one day.
 */
public class LineBusTimeFragmentActivity extends QueryListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The header is the lineCode extra followed by a fixed suffix.
        query(getIntent().getStringExtra("lineCode") + " 线路发车信息", getIntent().getStringExtra("url"),
                extrasParams("lineCode", "queryDate"),
                new String[]{"车号", "司机", "计划发车", "实际发车"},
                new String[]{"busCode", "driverName", "planBegin", "realBegin"});
    }
}
