/*
 * Runs a mileage query screen over a date range. onCreate reads the user type, user code and base
 * URL from the "login" shared preferences and shapes the form: type "01" picks a query by line,
 * driver or bus number, and type "02" queries only its own driver name. The btn1–btn3 handlers set
 * tag, show one input row and fill its InstantAutoComplete from a server list fetched with
 * RequstClient.post. The search button checks the begin date, builds a Bundle of query fields plus
 * the getDriverDetailMile URL, and starts TripActivity. A separate Runnable and Handler pair
 * fetches line stations, stores them in DBHandler and opens LineBusTimeFragmentActivity.
 */
package com.main.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.http.LoadCacheResponseLoginouthandler;
import com.http.LoadDatahandler;
import com.http.RequstClient;
import com.loopj.android.http.RequestParams;
import com.main.MainActivity;
import com.main.R;
import com.main.bean.MileBusNoBean;
import com.main.service.DBHandler;
import com.main.view.InstantAutoComplete;
import com.pub.DateUtil;
import com.pub.MySharedPreferencesHelper;
import com.pub.time_select.CustomDatePickerDay;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MileageCarActivity extends Activity {

    @BindView(R.id.tvBack)
    TextView tvBack;
    @BindView(R.id.tvHeader)
    TextView tvHeader;
    @BindView(R.id.btn)
    Button btn;
    /**
     * Reused by the three dispatcher search branches in onViewClicked, each of which overwrites it
     * with a new TripActivity intent.
     */
    Intent intent;
    @BindView(R.id.tvLine)
    TextView tvLine;
    @BindView(R.id.tvDriver)
    TextView tvDriver;
    @BindView(R.id.btn1)
    Button btn1;
    @BindView(R.id.btn2)
    Button btn2;
    @BindView(R.id.btn3)
    Button btn3;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvTime1)
    TextView tvTime1;
    @BindView(R.id.llEndDate)
    LinearLayout llEndDate;
    @BindView(R.id.spinnerLine)
    InstantAutoComplete spinnerLine;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.radionGroup)
    RadioGroup radionGroup;
    @BindView(R.id.linearLayout1)
    LinearLayout linearLayout1;
    @BindView(R.id.spinnerDriver)
    InstantAutoComplete spinnerDriver;
    @BindView(R.id.linearLayout2)
    LinearLayout linearLayout2;
    @BindView(R.id.spinnerCarNo)
    InstantAutoComplete spinnerCarNo;
    @BindView(R.id.linearLayout3)
    LinearLayout linearLayout3;
    @BindView(R.id.progress)
    ProgressBar progress;
    /**
     * Both read from the "login" preferences with "" as the default; URL is the base that endpoint
     * suffixes such as "!getLinesByOperator.shtml" are appended to.
     */
    String userCode;
    String URL;
    /**
     * customDatePicker writes the begin date into tvTime and customDatePicker1 writes the end date
     * into tvTime1.
     */
    private CustomDatePickerDay customDatePicker, customDatePicker1;
    /**
     * Created by the runnable's onSuccess and completed by the handler, which reads it, so the
     * handler must only run after a station fetch has succeeded.
     */
    private Bundle bunde;
    /**
     * now holds the setup time as "yyyy-MM-dd HH:mm"; its date part is the default end date.
     */
    String userType, now;
    /**
     * lineList is the list that setListAdapter wraps. It is cleared before each line fetch and
     * again on success, so repeated btn1 taps do not stack codes.
     */
    private List<String> lineList = new ArrayList<String>();
    /**
     * Cleared only before each bus fetch and appended to on success, then handed to setBusAdapter.
     */
    private List<String> busList = new ArrayList<String>();


    /**
     * Query mode: 1 is by line, 2 by driver and 3 by bus number, and 0 asks the user to choose. It
     * starts at 1 while btn1 is hidden, so a dispatcher search without any mode tap queries by
     * line.
     */
    int tag = 1;

    /**
     * LINE_CODE is posted by the runnable and copied into the driver search bundle. DRIVER_CODE is
     * taken from tvDriver at search time, and QUERY_DATE is set by the handler.
     */
    public String LINE_CODE = "";
    public String DRIVER_CODE = "";
    public String QUERY_DATE = "";
    public String BUS_CODE = "";
    public String DRIVER_NAME = "";
    /**
     * Passed as the message code to handler, which only acts when it is 1.
     */
    private int isflag = 0;
    /**
     * Set to true when the search is tapped with an empty begin date.
     */
    boolean flag = false;
    /**
     * Holds the endpoint suffix that the dispatcher branches append to URL.
     */
    String url = "";

    //获取线路站点信息
    Runnable runnable = new Runnable() {
        // Posts lineCode=LINE_CODE to getLineStation. On success it stores the raw response and
        // line code in DBHandler's static fields, starts a fresh bunde with both, and signals
        // handler. On failure only the super call runs, so nothing is shown.
        @Override
        public void run() {
            RequestParams params = new RequestParams();
            params.put("lineCode", LINE_CODE);
            RequstClient.post(URL + "!getLineStation.shtml",
                    params, new LoadCacheResponseLoginouthandler(MileageCarActivity.this,
                            new LoadDatahandler() {

                                @Override
                                public void onStart() {
                                    super.onStart();
                                }

                                @Override
                                public void onSuccess(String data) {
                                    super.onSuccess(data);
                                    Log.e("getLineStation", data.toString());
                                    // The static fields are overwritten on every success, so only
                                    // the most recently fetched line is kept.
                                    DBHandler.data = data;
                                    DBHandler.line = LINE_CODE;
                                    bunde = new Bundle();
                                    bunde.putString("data", data);
                                    bunde.putString("lineCode", LINE_CODE);
                                    // Sent only after bunde is filled, because handleMessage adds
                                    // to and sends that same bundle.
                                    handler.sendEmptyMessage(isflag);
                                }

                                @Override
                                public void onFailure(String error, String responseString) {
                                    super.onFailure(error, responseString);
                                }
                            }));
        }
    };

    /**
     * Created during field initialisation, so it is tied to the looper of the thread that
     * constructs the activity, and handleMessage can touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Intent intent = new Intent();
            if (msg.what == 1) {
                progress.setVisibility(View.GONE);
                // Strips hyphens, so text such as "2000-01-01" becomes "20000101" as queryDate.
                QUERY_DATE = tvTime.getText().toString().replace("-", "");
                intent.setClass(MileageCarActivity.this, LineBusTimeFragmentActivity.class);
                // Adds to the bundle built by the runnable, so the started screen gets data,
                // lineCode, queryDate, url and goUrl together.
                bunde.putString("queryDate", QUERY_DATE);
                bunde.putString("url", URL + "!getLineBusTimeList.shtml");
                bunde.putString("goUrl", MainActivity.goURL);
                intent.putExtras(bunde);
                startActivity(intent);
            }
        }
    };

    /**
     * The order matters: setContentView must come before bind, and initDatePicker must come after
     * bind because it writes into tvTime and tvTime1. The preferences have to be read before the
     * user-type branch that uses them.
     */
    @SuppressWarnings("static-access")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, since Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_pulloutcar);
        ButterKnife.bind(this);
        tvHeader.setText("里程信息");
        // The line-mode button stays hidden, matching the initial tag of 1.
        btn1.setVisibility(View.GONE);
        llEndDate.setVisibility(View.VISIBLE);
        initDatePicker();
        // With the "" default, a missing userType matches neither branch below, and the search
        // button then does nothing.
        userType = new MySharedPreferencesHelper(this, "login").getData(this, "userType", "");
        userCode = new MySharedPreferencesHelper(this, "login").getData(this, "userCode", "");
        URL = new MySharedPreferencesHelper(this, "login").getData(this, "url", "");

        if (userType.equals("01")) {
            //用户是调度员
            linearLayout.setVisibility(View.GONE);
        } else if (userType.equals("02")) {
            //用户是司机
            radionGroup.setVisibility(View.GONE);
            linearLayout1.setVisibility(View.GONE);
            linearLayout2.setVisibility(View.GONE);
            tvLine.setVisibility(View.GONE);
            // On the type "02" path the progress bar stays visible until loadDriverName fills
            // tvDriver and locks spinnerDriver, or until it fails.
            progress.setVisibility(View.VISIBLE);
            loadDriverName();
        }
        // Runs for every user type after the branch, so all three input rows start hidden and one
        // appears only after a btn1–btn3 tap.
        linearLayout1.setVisibility(View.GONE);
        linearLayout2.setVisibility(View.GONE);
        linearLayout3.setVisibility(View.GONE);
    }


    private void initDatePicker() {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        now = sdf.format(new Date());
        // Limits picks to "2000-01-01 00:00" through "2030-01-01 00:00" and ties the picker to
        // tvTime.
        customDatePicker = new CustomDatePickerDay(this, new CustomDatePickerDay.ResultHandler() {
            @Override
            public void handle(String time) {
                // The field shows the date part of the picked time.
                tvTime.setText(time.split(" ")[0]);
            }
        }, "2000-01-01 00:00", "2030-01-01 00:00", tvTime);

        // Uses the default locale, unlike the Locale.CHINA formatter above. The pattern yields
        // digits with hyphens either way.
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Calendar.add rolls over month and year boundaries, so the begin field defaults to
        // exactly seven days before today.
        calendar.add(Calendar.DATE, -7);

        String startTime = sdf2.format(calendar.getTime());
        tvTime.setText(startTime);
        customDatePicker.showSpecificDate(true); // 显示具体的日期
        customDatePicker.showSpecificTime(false); // 不显示时和分
        customDatePicker.setIsLoop(false); // 不允许循环

        // 结束时间选择器
        customDatePicker1 = new CustomDatePickerDay(this, new CustomDatePickerDay.ResultHandler() {
            @Override
            public void handle(String time) {
                // As with the start picker, the callback writes the date part of the chosen time.
                tvTime1.setText(time.split(" ")[0]);
            }
        }, "2000-01-01 00:00", "2030-01-01 00:00", tvTime1);
        // The end field defaults to today: "2000-01-01 00:00" would give "2000-01-01".
        tvTime1.setText(now.split(" ")[0]);
        customDatePicker1.showSpecificDate(true); // 显示具体的日期
        customDatePicker1.showSpecificTime(false); // 不显示时和分
        customDatePicker1.setIsLoop(false); // 不允许循环
    }

    /**
     * Routes every click on the screen. The date fields open their pickers, btn1–btn3 switch the
     * query mode and load its list, and btn validates and launches TripActivity.
     */
    @OnClick({R.id.tvBack, R.id.tvTime, R.id.tvTime1, R.id.btn, R.id.btn1, R.id.btn2, R.id.btn3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
            case R.id.tvTime:
                // The picker opens at the date currently shown in the field.
                customDatePicker.show(tvTime.getText().toString());
                break;
            case R.id.tvTime1:
                customDatePicker1.show(tvTime1.getText().toString());
                break;
            case R.id.btn:
                // Both dates lose their hyphens, e.g. "2000-01-01" becomes "20000101", so they
                // parse with the yyyyMMdd pattern below and are sent in that form.
                String beginDate = tvTime.getText().toString().replace("-", "");
                String endDate = tvTime1.getText().toString().replace("-", "");
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");

                try {
                    // Only the begin date is compared with the time from DateUtil.add(2). If it is
                    // later, a dialog is shown and the click stops before any navigation.
                    if (sdf.parse(beginDate).getTime() > DateUtil.add(2).getTime()) {
                        new AlertDialog.Builder(this).setTitle("日期检查").setMessage("计划发车信息只能查询第三天之前的").setPositiveButton("返回", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.cancel();
                                // This return only leaves the dialog listener; the return after
                                // show() is what stops onViewClicked.
                                return;
                            }
                        }).create().show();
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (beginDate.equals("")) {
                    Toast.makeText(this, "日期不能为空", Toast.LENGTH_SHORT).show();
                    flag = true;
                } else if (userType.equals("01")) {
                    if (tag == 0) {
                        Toast.makeText(this, "请选择查询方式", Toast.LENGTH_SHORT).show();
                    } else if (tag == 1) {//线路
                        Bundle bundle = new Bundle();
                        // The line text is sent as typed. Unlike the driver and bus branches, an
                        // empty value is not rejected here.
                        String lineCode = spinnerLine.getText().toString();
                        bundle.putString("driverName", "");
                        bundle.putString("lineCode", lineCode);
                        bundle.putString("busCode", "");
                        // Dispatcher searches send tag "01" inside the bundle, while the type "02"
                        // path adds "02" as a separate extra.
                        bundle.putString("tag", "01");
                        bundle.putString("queryDate", beginDate);
                        bundle.putString("endDate", endDate);
                        intent = new Intent(this, TripActivity.class);
                        url = "!getDriverDetailMile.shtml";
                        bundle.putString("url", URL + url);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if (tag == 2) {//司机
                        String drivercode = spinnerDriver.getText().toString();
                        if (drivercode.equals("")) {
                            Toast.makeText(this, "请选择司机", Toast.LENGTH_SHORT).show();
                        } else {
                            Bundle bundle = new Bundle();
                            // The entry must contain a hyphen, and only the part after the first
                            // one is sent: "A-B" becomes "B". Text with no hyphen throws
                            // ArrayIndexOutOfBoundsException.
                            drivercode = drivercode.split("-")[1];
                            bundle.putString("driverName", drivercode);
                            bundle.putString("lineCode", "");
                            bundle.putString("busCode", "");
                            bundle.putString("tag", "01");
                            bundle.putString("queryDate", beginDate);
                            bundle.putString("endDate", endDate);
                            intent = new Intent(this, TripActivity.class);
                            url = "!getDriverDetailMile.shtml";
                            bundle.putString("url", URL + url);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    } else if (tag == 3) {//车号
                        String carNo = spinnerCarNo.getText().toString();
                        if (carNo.equals("")) {
                            Toast.makeText(this, "请选择车号", Toast.LENGTH_SHORT).show();
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("driverName", "");
                            bundle.putString("lineCode", "");
                            bundle.putString("busCode", carNo);
                            bundle.putString("tag", "01");
                            bundle.putString("queryDate", beginDate);
                            bundle.putString("endDate", endDate);
                            intent = new Intent(this, TripActivity.class);
                            url = "!getDriverDetailMile.shtml";
                            bundle.putString("url", URL + url);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                } else if (userType.equals("02")) {
                    // tvDriver is filled only by setDriverAdapter, with the first name returned
                    // for this user. Until loadDriverName succeeds it is empty and the toast below
                    // is shown.
                    DRIVER_CODE = tvDriver.getText().toString();
                    Intent ittemp = new Intent();
                    Bundle bundle = new Bundle();
                    // LINE_CODE is whatever the field holds at this point, initially "".
                    bundle.putString("lineCode", LINE_CODE);
                    bundle.putString("busCode", "");
                    bundle.putString("driverName", DRIVER_CODE);
                    bundle.putString("queryDate", beginDate);
                    bundle.putString("endDate", endDate);
                    if (!DRIVER_CODE.equals("")) {
                        ittemp.setClass(this, TripActivity.class);
                        bundle.putString("url", URL + "!getDriverDetailMile.shtml");
                        ittemp.putExtras(bundle);
                        // putExtra after putExtras adds the tag to the same extras that carry the
                        // bundle's keys.
                        ittemp.putExtra("tag", "02");
                        startActivity(ittemp);
                    }else{
                        Toast.makeText(this, "请选择司机", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.btn1://线路
                // Each mode button follows the same steps: set tag, show the selected colours on
                // itself and white/black on the other two, show one input row, reveal the search
                // button, show progress and start its list fetch.
                tag = 1;
                btn1.setBackgroundColor(getResources().getColor(R.color.color_bg_selected));
                btn2.setBackgroundColor(getResources().getColor(R.color.white));
                btn3.setBackgroundColor(getResources().getColor(R.color.white));
                btn1.setTextColor(getResources().getColor(R.color.white));
                btn2.setTextColor(getResources().getColor(R.color.black));
                btn3.setTextColor(getResources().getColor(R.color.black));
                // In line mode, linearLayout2 is the row shown.
                linearLayout2.setVisibility(View.VISIBLE);
                linearLayout1.setVisibility(View.GONE);
                linearLayout3.setVisibility(View.GONE);
                btn.setVisibility(View.VISIBLE);
                progress.setVisibility(View.VISIBLE);
                // loadLine hides the progress bar on every outcome: list filled, empty list, parse
                // error or request failure.
                loadLine();

                break;
            case R.id.btn2://司机
                tag = 2;
                btn2.setBackgroundColor(getResources().getColor(R.color.color_bg_selected));
                btn1.setBackgroundColor(getResources().getColor(R.color.white));
                btn3.setBackgroundColor(getResources().getColor(R.color.white));
                btn2.setTextColor(getResources().getColor(R.color.white));
                btn1.setTextColor(getResources().getColor(R.color.black));
                btn3.setTextColor(getResources().getColor(R.color.black));
                linearLayout2.setVisibility(View.GONE);
                // In driver mode, linearLayout1 is the row shown.
                linearLayout1.setVisibility(View.VISIBLE);
                linearLayout3.setVisibility(View.GONE);
                btn.setVisibility(View.VISIBLE);
                progress.setVisibility(View.VISIBLE);
                loadDriverName();
                break;
            case R.id.btn3://车号
                tag = 3;
                btn3.setBackgroundColor(getResources().getColor(R.color.color_bg_selected));
                btn1.setBackgroundColor(getResources().getColor(R.color.white));
                btn2.setBackgroundColor(getResources().getColor(R.color.white));
                btn3.setTextColor(getResources().getColor(R.color.white));
                btn1.setTextColor(getResources().getColor(R.color.black));
                btn2.setTextColor(getResources().getColor(R.color.black));
                linearLayout2.setVisibility(View.GONE);
                linearLayout1.setVisibility(View.GONE);
                // In bus mode, linearLayout3 is the row shown.
                linearLayout3.setVisibility(View.VISIBLE);
                btn.setVisibility(View.VISIBLE);
                progress.setVisibility(View.VISIBLE);
                // loadAllBusCode leaves the progress bar visible when the server returns an empty
                // bus list.
                loadAllBusCode();
                break;
        }
    }

    //获取调度员权限下的线路
    public void loadLine() {
        // Posts operator=userCode to getLinesByOperator and expects an object whose "lineList"
        // array holds objects with a "lineCode" string. Those codes feed spinnerLine through
        // setListAdapter.
        lineList.clear();
        RequestParams params = new RequestParams();
        params.put("operator", userCode);
        RequstClient.post(URL + "!getLinesByOperator.shtml",
                params, new LoadCacheResponseLoginouthandler(this,
                        new LoadDatahandler() {

                            @Override
                            public void onStart() {
                                super.onStart();
                                Log.d("调度员权限 线路信息:", "get lines of operator");
                            }

                            @Override
                            public void onSuccess(String data) {
                                super.onSuccess(data);
                                try {
                                    JSONObject ret = new JSONObject(data.toString());
                                    Log.d("里程查询全部线路信息:", ret.toString());
                                    JSONArray json = ret.getJSONArray("lineList");
                                    // Emptiness is tested by comparing the array's text with "[]".
                                    // An empty list shows a toast and leaves the previous adapter
                                    // in place.
                                    if (!json.toString().equals("[]")) {
                                        // Cleared again so the list holds only this response's
                                        // codes, even if another fetch added to it in the
                                        // meantime.
                                        lineList.clear();
                                        for (int i = 0; i < json.length(); i++) {
                                            JSONObject object = json.getJSONObject(i);
                                            lineList.add(object.getString("lineCode"));
                                        }
                                        setListAdapter();
                                    } else {
                                        Toast.makeText(MileageCarActivity.this, "暂无与您匹配的线路", Toast.LENGTH_SHORT).show();
                                        progress.setVisibility(View.GONE);
                                    }
                                } catch (JSONException e) {
                                    Log.e("线路发车信息：", "解析数据出错");
                                    progress.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onFailure(String error, String responseString) {
                                super.onFailure(error, responseString);
                                progress.setVisibility(View.GONE);

                            }
                        }));

    }

    /**
     * The adapter wraps lineList itself, so the next clear() in loadLine empties the list behind
     * the adapter that is already showing.
     */
    public void setListAdapter() {
        Log.e("XXXH", lineList.size() + "");
        progress.setVisibility(View.GONE);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_dropdown_item_1line, lineList);
        spinnerLine.setAdapter(adapter);
    }


    //获取司机信息
    public void loadDriverName() {
        // Posts userType and userCode to getAllDriverName and expects an object whose "driverList"
        // array holds objects with a "driverName" string. It is called from onCreate for type "02"
        // and from btn2.
        RequestParams params = new RequestParams();
        params.put("userType", userType);
        Log.e("userType", userType);
        params.put("userCode", userCode);
        Log.e("userCode", userCode);
        RequstClient.post(URL + "!getAllDriverName.shtml",
                params, new LoadCacheResponseLoginouthandler(this,
                        new LoadDatahandler() {
                            @Override
                            public void onStart() {
                                super.onStart();
                                Log.d("开始获取司机信息:", "get driver of operator");
                            }

                            @Override
                            public void onSuccess(String data) {
                                super.onSuccess(data);
                                try {
                                    JSONObject jsonObj = new JSONObject(data.toString());
                                    Log.e("司机信息：", jsonObj.toString());
                                    // A new list is built for each response, so repeated fetches
                                    // never add up.
                                    List<String> driverList = new ArrayList<>();
                                    JSONArray json = jsonObj.getJSONArray("driverList");
                                    for (int i = 0; i < json.length(); i++) {
                                        JSONObject jsonObject = json.getJSONObject(i);
                                        driverList.add(jsonObject.getString("driverName"));

                                    }
                                    // driverList.get(0) throws when the server returns an empty
                                    // driverList; that is caught with the parse errors.
                                    Log.e("XXXH", driverList.size() + driverList.get(0));
                                    setDriverAdapter(driverList);
                                } catch (JSONException | IndexOutOfBoundsException e) {
                                    Log.e("线路发车信息：", "解析数据出错");
                                    progress.setVisibility(View.GONE);
                                }


                            }

                            @Override
                            public void onFailure(String error, String responseString) {
                                super.onFailure(error, responseString);
                                progress.setVisibility(View.GONE);
                            }
                        }));
    }

    /**
     * Only reached after driverList.get(0) succeeded in loadDriverName, so the list has at least
     * one entry. For type "02" that first name is filled in and the field is locked. tvDriver
     * always gets it, and the type "02" search reads it as DRIVER_CODE.
     */
    public void setDriverAdapter(List<String> driverList) {
        progress.setVisibility(View.GONE);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_dropdown_item_1line, driverList);
        spinnerDriver.setAdapter(adapter);
        if (userType.equals("02")) {
            spinnerDriver.setText(driverList.get(0));
            spinnerDriver.setEnabled(false);
        }
        tvDriver.setText(driverList.get(0));
    }

    //所有车号
    public void loadAllBusCode() {
        // Posts userType and userCode to getAllBusCode, parses the reply with fastjson into
        // MileBusNoBean and appends each entry's bus code to busList. Because busList is cleared
        // only here, before the request, each completed fetch adds to what is left after that
        // clear.
        busList.clear();
        RequestParams params = new RequestParams();
        params.put("userType", userType);
        params.put("userCode", userCode);
        Log.d("里程车号", URL + "!getAllBusCode.shtml?userType=" + userType + "&userCode=" + userCode);
        RequstClient.post(URL + "!getAllBusCode.shtml",
                params, new LoadCacheResponseLoginouthandler(this,
                        new LoadDatahandler() {

                            @Override
                            public void onStart() {
                                super.onStart();
                                Log.d("里程 车号:", "get busCode of operator");
                            }

                            @Override
                            public void onSuccess(String data) {
                                super.onSuccess(data);
                                try {
                                    MileBusNoBean mileBusNoBean = JSON.parseObject(data, MileBusNoBean.class);
                                    // An empty bus list neither updates the adapter nor hides the
                                    // progress bar. Parse errors, including a null getBusList(),
                                    // are caught by the broad catch, which hides it.
                                    if(mileBusNoBean.getBusList().size()>0){
                                        // The list is read through getBusList() on each pass and
                                        // each bus code is appended in server order.
                                        for (int i=0;i<mileBusNoBean.getBusList().size();i++){
                                            MileBusNoBean.BusListBean busListBean =mileBusNoBean.getBusList().get(i);
                                            busList.add(busListBean.getBusCode());
                                        }
                                        setBusAdapter(busList);

                                    }
                                } catch (Exception e) {
                                    Log.e("线路发车信息：", "解析数据出错");
                                    progress.setVisibility(View.GONE);
                                }

                            }

                            @Override
                            public void onFailure(String error, String responseString) {
                                super.onFailure(error, responseString);
                                progress.setVisibility(View.GONE);

                            }
                        }));

    }

    /**
     * The busList field itself is passed in here, so the adapter wraps that field's list and the
     * next loadAllBusCode clear() empties what it shows.
     */
    public void setBusAdapter(List<String> busList) {
        progress.setVisibility(View.GONE);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_dropdown_item_1line, busList);
        spinnerCarNo.setAdapter(adapter);
    }




}
