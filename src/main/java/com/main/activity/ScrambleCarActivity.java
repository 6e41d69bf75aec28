package com.main.activity;

import android.os.Bundle;

import com.pub.MySharedPreferencesHelper;

/**
 * Today's early and late departures of the user's lines: qwd is minutes late, negative early.
 */
public class ScrambleCarActivity extends QueryListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new MySharedPreferencesHelper(this, "login");
        // Sends the same todayParams as the alarm list; only the action path and the columns
        // differ.
        query("抢误点", MySharedPreferencesHelper.getData(this, "url", "") + "!getQwdList.shtml", todayParams(),
                new String[]{"车号", "司机", "计划发车", "实际发车", "抢误点(分)"},
                new String[]{"busCode", "driverName", "planBegin", "realBegin", "qwd"});
    }
}
