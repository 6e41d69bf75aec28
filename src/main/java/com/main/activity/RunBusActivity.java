/*
 * Builds the station list from the JSON string passed as the "data" extra, without making a
 * request, and numbers the stations in reply order.
 */
package com.main.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.main.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A line's stations in order, from the line-station reply it is handed as "data".
 */
public class RunBusActivity extends QueryListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tvHeader)).setText("线路 " + getIntent().getStringExtra("lineCode"));
        List<String> stations = new ArrayList<>();
        try {
            // Reads the "stationList" array; if the JSON is bad or the array is missing, the list
            // stays empty and the parse-error message appears.
            JSONArray stationList = new JSONObject(getIntent().getStringExtra("data")).getJSONArray("stationList");
            for (int i = 0; i < stationList.length(); i++) {
                // Numbers start at 1; a station without "stationName" throws, so none of the
                // stations are shown and only the error appears.
                stations.add((i + 1) + ". " + stationList.getJSONObject(i).getString("stationName"));
            }
            show(stations, "暂无站点");
        } catch (JSONException e) {
            showMessage("数据解析出错");
        }
    }
}
