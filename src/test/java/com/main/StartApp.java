package com.main;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start (README): the dispatch server stand-in, then MainActivity logged in as -Drole=01 (the
 * dispatcher D01, the default) or -Drole=02 (the driver 1001); prints what the home screen shows.
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        boolean driver = "02".equals(System.getProperty("role", "01"));
        login(driver ? "02" : "01", driver ? "1001" : "D01");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        View grid = activity.findViewById(R.id.maxRecyclerView);
        waitFor(() -> !texts(grid).isEmpty());
        System.out.println("logged in as " + (driver ? "driver 1001" : "dispatcher D01") + " on " + serverUrl());
        System.out.println(((TextView) activity.findViewById(R.id.textView)).getText() + "  version "
                + ((TextView) activity.findViewById(R.id.tvVersion)).getText() + " "
                + ((TextView) activity.findViewById(R.id.tvTime)).getText());
        System.out.println("tiles: " + texts(grid));
    }
}
