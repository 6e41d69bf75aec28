/*
 * Base for the list screens: onCreate sets up the layout, back control, list and message view,
 * then a subclass calls query. query posts the form fields, turns each row of the reply's "list"
 * array into one "label:value" line, and hands the lines to show. Parse errors, failures and empty
 * results end in showMessage. show and showMessage can also be used on their own.
 */
package com.main.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.http.LoadCacheResponseLoginouthandler;
import com.http.LoadDatahandler;
import com.http.RequstClient;
import com.loopj.android.http.RequestParams;
import com.main.R;
import com.pub.MySharedPreferencesHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Body shared by the list screens: a back control, a header, and the rows of a reply's "list",
 * with a message when there are none or the request fails.
 */
public abstract class QueryListActivity extends Activity {

    /**
     * Both views are assigned in onCreate, so subclasses must call super.onCreate before query,
     * show or showMessage.
     */
    ListView listView;
    TextView tvMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_line);
        findViewById(R.id.tvBack).setOnClickListener(view -> finish());
        listView = findViewById(R.id.listView);
        tvMessage = findViewById(R.id.tvMessage);
    }

    /**
     * The named extras as request fields.
     */
    RequestParams extrasParams(String... keys) {
        // Each key is used both as the intent-extra name and as the form-field name.
        RequestParams params = new RequestParams();
        for (String key : keys) {
            params.put(key, getIntent().getStringExtra(key));
        }
        return params;
    }

    /**
     * The login store's userType and userCode, and today as queryDate.
     */
    RequestParams todayParams() {
        // Opens the "login" store before the static reads; both values default to an empty string.
        new MySharedPreferencesHelper(this, "login");
        RequestParams params = new RequestParams();
        params.put("userType", MySharedPreferencesHelper.getData(this, "userType", ""));
        params.put("userCode", MySharedPreferencesHelper.getData(this, "userCode", ""));
        // Today is formatted as eight digits: year, two-digit month, two-digit day.
        params.put("queryDate", new SimpleDateFormat("yyyyMMdd").format(new Date()));
        return params;
    }

    /**
     * Posts the fields to url and lists each row as "label:value" pairs, labels[i] naming keys[i].
     */
    void query(String header, String url, RequestParams params, final String[] labels, final String[] keys) {
        ((TextView) findViewById(R.id.tvHeader)).setText(header);
        // The handler is built here on the main thread, where a looper exists, so the callbacks
        // below run on the main thread and can touch views.
        RequstClient.post(url, params, new LoadCacheResponseLoginouthandler(this, new LoadDatahandler() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                try {
                    // A reply without a "list" array, or one that is not JSON, throws and ends in
                    // the parse-error message.
                    JSONArray rows = new JSONObject(data).getJSONArray("list");
                    List<String> lines = new ArrayList<>();
                    for (int i = 0; i < rows.length(); i++) {
                        JSONObject row = rows.getJSONObject(i);
                        StringBuilder line = new StringBuilder();
                        // labels must have at least as many entries as keys, since both are read
                        // at index j.
                        for (int j = 0; j < keys.length; j++) {
                            // optString gives an empty string for a missing key; with labels
                            // {"车号","司机"}, keys {"busCode","driverName"} and row {"busCode":"12"},
                            // the line becomes "车号:12  司机:".
                            line.append(labels[j]).append(':').append(row.optString(keys[j])).append("  ");
                        }
                        // trim removes the two separator spaces left after the last pair.
                        lines.add(line.toString().trim());
                    }
                    show(lines, "暂无数据");
                } catch (JSONException e) {
                    showMessage("数据解析出错");
                }
            }

            @Override
            public void onFailure(String error, String code) {
                // The base callback does nothing; any failure, with or without a status code,
                // shows the same network message.
                super.onFailure(error, code);
                showMessage("网络异常,请稍后再试");
            }
        }));
    }

    /**
     * The adapter is replaced even when lines is empty, so earlier rows are cleared.
     */
    void show(List<String> lines, String emptyMessage) {
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines));
        // The message is only shown here, never hidden, so once visible it stays for the life of
        // the screen.
        if (lines.isEmpty()) {
            showMessage(emptyMessage);
        }
    }

    void showMessage(String message) {
        tvMessage.setText(message);
        tvMessage.setVisibility(View.VISIBLE);
    }
}
