/*
 * Posts six intent extras to the url passed in the intent and lists each departure's date, line,
 * bus, driver and planned and actual start.
 */
package com.main.activity;

import android.os.Bundle;

/**
 * A driver's ("tag" 1) or a bus's ("tag" 2) departures over a range of days.
 */
public class BusTimeTabActivity extends QueryListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the tag "2" picks busCode for the header; any other tag, or none, picks driverName.
        String who = "2".equals(getIntent().getStringExtra("tag"))
                ? getIntent().getStringExtra("busCode") : getIntent().getStringExtra("driverName");
        query(who + " 发车信息", getIntent().getStringExtra("url"),
                extrasParams("lineCode", "busCode", "driverName", "queryDate", "endDate", "uType"),
                new String[]{"日期", "线路", "车号", "司机", "计划发车", "实际发车"},
                new String[]{"runDate", "lineCode", "busCode", "driverName", "planBegin", "realBegin"});
    }
}
