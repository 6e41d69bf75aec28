package com.main.service;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;
import com.main.bean.QueryBean;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Last line-station reply and its line, and the charging-list query run on the calling thread.
 */
public class DBHandler {

    /**
     * Static, so the whole process shares one copy and each write replaces the last.
     */
    public static String data;
    public static String line;

    /**
     * The reply's rows, or null when the request or its reply fails.
     */
    public static JSONArray getChongdianList(QueryBean queryBean) {
        RequestParams params = new RequestParams();
        params.put("busCode", queryBean.getBusCode());
        params.put("carNo", queryBean.getCarNo());
        params.put("queryDate", queryBean.getQueryDate());
        params.put("endDate", queryBean.getEndDate());
        // A one-slot array, because the callback can only capture effectively final locals.
        final JSONArray[] rows = new JSONArray[1];
        // SyncHttpClient runs the request and its callback on the calling thread, so rows[0] is
        // settled when post returns; Android refuses network calls on the main thread, so call
        // this from a worker.
        new SyncHttpClient().post(queryBean.getUrl(), params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    // A reply that is not JSON or has no "list" array leaves null.
                    rows[0] = new JSONObject(responseString).getJSONArray("list");
                } catch (JSONException e) {
                    // rows[0] stays null
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // rows[0] stays null
            }
        });
        return rows[0];
    }
}
