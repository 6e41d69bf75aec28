/*
 * Posts the user code from the "login" preferences as "operator" to the line endpoint under the
 * stored base URL. The lineCode of each returned entry is then listed through LineAdapter. The
 * request starts in onCreate right after binding. An empty lineList array shows a toast and leaves
 * the list as it was, and a response that cannot be parsed is only logged.
 */
package com.main.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.http.LoadCacheResponseLoginouthandler;
import com.http.LoadDatahandler;
import com.http.RequstClient;
import com.loopj.android.http.RequestParams;
import com.main.R;
import com.main.adapter.LineAdapter;
import com.pub.MySharedPreferencesHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the operator's line codes into a list; the back control closes it. The position callback is
 * empty, so it has no effect.
 */
public class LineActivity extends Activity implements LineAdapter.CallBackPosition {
    @BindView(R.id.tvBack)
    TextView tvBack;
    @BindView(R.id.listView)
    ListView listView;
    String userCode;
    String URL;
    /**
     * Line codes in response order, cleared before each non-empty result is copied in.
     */
    private List<String> lineList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_line);
        ButterKnife.bind(this);
        new MySharedPreferencesHelper(this, "login");
        userCode = MySharedPreferencesHelper.getData(LineActivity.this, "userCode", "");
        new MySharedPreferencesHelper(this, "login");
        URL = MySharedPreferencesHelper.getData(LineActivity.this, "url", "");
        // Runs after binding, because the success callback sets the adapter on listView.
        loadLine();
    }

    @OnClick(R.id.tvBack)
    public void onViewClicked() {
        finish();
    }

    public void loadLine() {
        RequestParams params = new RequestParams();
        // The user code is sent under the parameter name "operator".
        params.put("operator", userCode);
        RequstClient.post(URL + "!getLinesByOperator.shtml",
                params,
                new LoadCacheResponseLoginouthandler(LineActivity.this, new LoadDatahandler() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        Log.d("线路列表 线路信息:", "get lines of operator");

                    }

                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        try {
                            // getJSONArray throws JSONException when "lineList" is missing or not
                            // an array; the catch below only logs it.
                            JSONObject object = new JSONObject(response.toString());
                            Log.d("线路列表全部线路信息:",object.toString());
                            JSONArray jsonArray = object.getJSONArray("lineList");
                            // An empty array prints as "[]", so this branch runs only when at
                            // least one entry came back.
                            if (!jsonArray.toString().equals("[]")) {
                                lineList.clear();
                                for (int j = 0; j < jsonArray.length(); j++) {
                                    JSONObject lineObject = jsonArray.getJSONObject(j);
                                    // getString throws if an entry has no lineCode, which leaves
                                    // lineList partly filled and the adapter unchanged.
                                    lineList.add(lineObject.getString("lineCode"));
                                }
                                // A new adapter over lineList is created on each success,
                                // replacing any earlier one.
                                LineAdapter adapter = new LineAdapter(LineActivity.this, lineList);
                                listView.setAdapter(adapter);
                            } else {
                                Toast.makeText(LineActivity.this, "暂无与您匹配的线路", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            Log.e("线路发车信息：", "解析数据出错");
                        }
                    }

                    @Override
                    public void onFailure(String error_msg, String rsCode) {
                        // The failure goes to the parent handler only; this screen shows nothing
                        // for it.
                        super.onFailure(error_msg, rsCode);
                    }
                }));
    }


    @Override
    public void getSelectPosition(int position) {

    }
}
