/*
 * Posts the user's type, code and today's date to the warning-list endpoint and lists each
 * returned alarm with its time, bus, driver and message.
 */
package com.main.activity;

import android.os.Bundle;

import com.pub.MySharedPreferencesHelper;

/**
 * Today's alarms of the user's buses.
 */
public class AlarmCarActivity extends QueryListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new MySharedPreferencesHelper(this, "login");
        // The url is the stored base url with "!getWarnList.shtml" appended; each label is paired
        // by index with the JSON key below it.
        query("报警信息", MySharedPreferencesHelper.getData(this, "url", "") + "!getWarnList.shtml", todayParams(),
                new String[]{"时间", "车号", "司机", "报警"},
                new String[]{"rq", "busCode", "driverName", "warnInfo"});
    }
}
