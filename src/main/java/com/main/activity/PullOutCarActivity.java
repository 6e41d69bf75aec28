/*
 * Runs a departure-information search screen. It reads the user's type, code and server base URL
 * from the "login" preferences, then lets the user pick a line, a driver or a bus and a date range
 * before opening a result screen. Choosing a mode with btn1, btn2 or btn3 sets tag, shows that
 * mode's panel and fetches its candidate values from the server into lineList, drList or busList,
 * which feed both the dropdown adapters and the popup lists. The query button checks the date
 * range, then starts BusTimeTabActivity directly for driver and bus searches; for line searches it
 * first fetches the line's stations on a worker thread and hands them through the handler to
 * LineBusTimeFragmentActivity. For user type "02" the mode controls are hidden, and the driver
 * name is loaded at startup and used as the fixed query value. A waiting dialog is shown before
 * each fetch and cancelled on success, empty result, parse error or request failure.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.component.WaitingDialog;
import com.http.LoadCacheResponseLoginouthandler;
import com.http.LoadDatahandler;
import com.http.RequstClient;
import com.loopj.android.http.RequestParams;
import com.main.MainActivity;
import com.main.R;
import com.main.bean.BusLineBean;
import com.main.service.DBHandler;
import com.main.view.InstantAutoComplete;
import com.pub.MySharedPreferencesHelper;
import com.pub.time_select.CustomDatePickerDay;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pop.hl.com.poplibrary.VListPopView;
import pop.hl.com.poplibrary.base.BasePop;
import pop.hl.com.poplibrary.utils.ScreenUtil;

/**
 * 发车信息
 *
 *
 * */

public class PullOutCarActivity extends Activity {

    @BindView(R.id.img_line)
    ImageView img_line;
    @BindView(R.id.img_driver)
    ImageView img_driver;
    @BindView(R.id.img_buscode)
    ImageView img_buscode;
    @BindView(R.id.radionGroup)
    RadioGroup radionGroup;
    @BindView(R.id.tvLine)
    TextView tvLine;
    @BindView(R.id.tvDriver)
    TextView tvDriver;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.linearLayout1)
    LinearLayout linearLayout1;
    @BindView(R.id.linearLayout2)
    LinearLayout linearLayout2;
    @BindView(R.id.linearLayout3)
    LinearLayout linearLayout3;
    @BindView(R.id.tvTime)
    TextView tvTime;

    @BindView(R.id.tvTime1)
    TextView tvTime1;
    @BindView(R.id.llEndDate)
    LinearLayout llEndDate;
    @BindView(R.id.spinnerLine)
    InstantAutoComplete spinnerLine;
    @BindView(R.id.spinnerDriver)
    InstantAutoComplete spinnerDriver;
    @BindView(R.id.spinnerCarNo)
    InstantAutoComplete spinnerCarNo;
    @BindView(R.id.btn1)
    Button btn1;
    @BindView(R.id.btn2)
    Button btn2;
    @BindView(R.id.btn3)
    Button btn3;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.tvBack)
    TextView tvBack;
    @BindView(R.id.tvHeader)
    TextView tvHeader;
    /**
     * Holds the dialog most recently created by showWaitWin; every load callback and adapter
     * setter cancels whatever instance this field points to at that moment.
     */
    WaitingDialog waitingDialog;
    /**
     * Server base address read from preferences; each request appends an action suffix such as
     * "!getAllBusCode.shtml" to it.
     */
    String URL;
    /**
     * Filled only in the station-request success callback with the raw station data and line code,
     * then completed and sent by the handler, so it must be set before message 1 is handled.
     */
    private Bundle bunde;
    /**
     * Kept as a field so each popup's item-click lambda can dismiss the popup it belongs to; it is
     * reassigned every time one of the three image buttons opens a list.
     */
    private BasePop.Builder builder;
    Intent intent;
    /**
     * Start-date picker writing into tvTime; customDatePicker1 below does the same for the end
     * date in tvTime1.
     */
    private CustomDatePickerDay customDatePicker;
    private CustomDatePickerDay customDatePicker1;
    /**
     * Current time as "yyyy-MM-dd HH:mm"; only the part before the space is shown, so both date
     * fields start on today's date.
     */
    String now;
    private List<String> lineList = new ArrayList<String>();// 线路信息
    private List<String> drList = new ArrayList<String>();// 司机信息
    /**
     * Bus numbers from the last getAllBusCode response, shared by the bus popup and spinnerCarNo's
     * adapter.
     */
    private List<String> busList = new ArrayList<String>();
    /**
     * Selected search mode: 0 means none chosen yet, 1 by line, 2 by driver, 3 by bus; the query
     * button branches on it for user type "01".
     */
    int tag = 0;
    /**
     * The four codes below keep their last values between searches, so a later search in another
     * mode still sends whatever an earlier one stored, or "" if none did.
     */
    public String LINE_CODE = "";
    public String DRIVER_CODE = "";
    public String QUERY_DATE = "";
    public String BUS_CODE = "";
    /**
     * Passed as the message code to the handler, which acts only on 1; it is set to 1 just before
     * a line search starts the station request.
     */
    private int isflag = 0;
    String userType;
    String userCode;
    /**
     * Set when the start date is empty; no other member in this class reads it.
     */
    boolean flag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_pulloutcar);
        ButterKnife.bind(this);
        llEndDate.setVisibility(View.VISIBLE);
        tvHeader.setText("发车信息");
        initDatePicker();
        new MySharedPreferencesHelper(this, "login");
        // userType decides the layout in onCreate and the query branch; userCode identifies the
        // user to the line, driver and bus requests.
        userType = MySharedPreferencesHelper.getData(this, "userType", "");
        new MySharedPreferencesHelper(this, "login");
        userCode = MySharedPreferencesHelper.getData(this, "userCode", "");
        new MySharedPreferencesHelper(this, "login");
        URL = MySharedPreferencesHelper.getData(this, "url", "");
//        加载登录调度员所有线路信息和对应司机或的车信息
        if (userType.equals("01")) {
            linearLayout.setVisibility(View.GONE);//调度员登陆隐藏
        } else if (userType.equals("02")) {
            // For "02" there is no mode choice: the radio group and selection panels are hidden
            // and the driver list is fetched at once, so setDriverAdapter can put the first name
            // into tvDriver for the query.
            radionGroup.setVisibility(View.GONE);
            linearLayout1.setVisibility(View.GONE);
            linearLayout2.setVisibility(View.GONE);
            tvLine.setVisibility(View.GONE);
            showWaitWin();
            loadDriverName();    // 司机登陆用司机名

        }

        // Runs for every user type after the branch, so all three selection panels start hidden
        // and only btn1, btn2 or btn3 reveal one.
        linearLayout1.setVisibility(View.GONE);
        linearLayout2.setVisibility(View.GONE);
        linearLayout3.setVisibility(View.GONE);
    }
    /**
     * Creates a fresh non-cancelable-by-touch dialog each call and stores it in waitingDialog,
     * replacing the previous reference.
     */
    public void showWaitWin() {
        waitingDialog = new WaitingDialog(this);
        waitingDialog.setCanceledOnTouchOutside(false);//点击Dialog外部区域不关闭Dialog
        waitingDialog.show();

    }

    // 日期组件
    private void initDatePicker() {

        now = new SimpleDateFormat("yyyy-MM-dd HH:mm",
                Locale.CHINA).format(new Date());


        customDatePicker = new CustomDatePickerDay(this,
                new CustomDatePickerDay.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        // The picker returns date and time joined by a space; keeping split("
                        // ")[0] stores only the date, which the query later strips of dashes into
                        // yyyyMMdd digits.
                        tvTime.setText(time.split(" ")[0]);
                    }
                }, "2000-01-01 00:00",
                "2030-01-01 00:00", tvTime);

        tvTime.setText(now.split(" ")[0]);
        // Shows date columns only, no time columns, and disables wrap-around scrolling.
        customDatePicker.showSpecificDate(true);
        customDatePicker.showSpecificTime(false);
        customDatePicker.setIsLoop(false);

        customDatePicker1 = new CustomDatePickerDay(this,
                new CustomDatePickerDay.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        tvTime1.setText(time.split(" ")[0]);
                    }
                },
                "2000-01-01 00:00", "2030-01-01 00:00", tvTime1);
        tvTime1.setText(now.split(" ")[0]);

        customDatePicker1.showSpecificDate(true);
        customDatePicker1.showSpecificTime(false);
        customDatePicker1.setIsLoop(false);

    }

    @OnClick({R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn, R.id.tvBack, R.id.tvTime1, R.id.tvTime, R.id.img_line,R.id.img_driver,R.id.img_buscode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_line:
                // Opens a list popup under the tapped icon, sized to one sixth of the screen
                // height, over the current lineList; picking row i copies that entry into the
                // matching autocomplete field and closes the popup through builder.
                builder = new VListPopView.Builder(PullOutCarActivity.this).create(view, ScreenUtil.getScreenH(PullOutCarActivity.this) / 6)
                        .show(lineList, (view1, i) -> {
                            //点击某一项
                            spinnerLine.setText("" + lineList.get(i));
                            builder.dissmiss();
                            Log.d("choose", "" + lineList.get(i));
                        });
                break;
            case R.id.img_driver:
                // Same popup pattern as the line icon, backed by drList; it shows nothing useful
                // until loadDriverName has filled the list.
                builder = new VListPopView.Builder(PullOutCarActivity.this).create(view, ScreenUtil.getScreenH(PullOutCarActivity.this) / 6)
                        .show(drList, (view1, i) -> {
                            //点击某一项
                            spinnerDriver.setText("" + drList.get(i));
                            builder.dissmiss();
                            Log.d("choose", "" + drList.get(i));
                        });
                break;
            case R.id.img_buscode:
                // Same popup pattern backed by busList, filled by loadAllBusCode.
                builder = new VListPopView.Builder(PullOutCarActivity.this).create(view, ScreenUtil.getScreenH(PullOutCarActivity.this) / 6)
                        .show(busList, (view1, i) -> {
                            //点击某一项
                            spinnerCarNo.setText("" + busList.get(i));
                            builder.dissmiss();
                            Log.d("choose", "" + busList.get(i));
                        });
                break;
            // Each mode button sets tag, highlights itself while resetting the other two to white
            // with black text, shows only its own panel plus the query button, then starts the
            // matching load behind the waiting dialog.
            case R.id.btn1: // 按线路发车单
                tag = 1;
                btn1.setBackgroundColor(getResources().getColor(R.color.color_bg_selected));
                btn2.setBackgroundColor(getResources().getColor(R.color.white));
                btn3.setBackgroundColor(getResources().getColor(R.color.white));
                btn1.setTextColor(getResources().getColor(R.color.white));
                btn2.setTextColor(getResources().getColor(R.color.black));
                btn3.setTextColor(getResources().getColor(R.color.black));
                linearLayout2.setVisibility(View.VISIBLE);
                linearLayout1.setVisibility(View.GONE);
                linearLayout3.setVisibility(View.GONE);
                btn.setVisibility(View.VISIBLE);
                showWaitWin();
//                加载登录调度员所有线路信息和对应司机或的车信息
                loadLine();
                break;
            case R.id.btn2: //按司机发车单
                tag = 2;
                btn2.setBackgroundColor(getResources().getColor(R.color.color_bg_selected));
                btn1.setBackgroundColor(getResources().getColor(R.color.white));
                btn3.setBackgroundColor(getResources().getColor(R.color.white));
                btn2.setTextColor(getResources().getColor(R.color.white));
                btn1.setTextColor(getResources().getColor(R.color.black));
                btn3.setTextColor(getResources().getColor(R.color.black));
                linearLayout2.setVisibility(View.GONE);
                linearLayout1.setVisibility(View.VISIBLE);
                linearLayout3.setVisibility(View.GONE);
                btn.setVisibility(View.VISIBLE);
                showWaitWin();
//                    加载登陆调度员所在分公司的所有司机名
                loadDriverName();
                break;
            case R.id.btn3: //按车发车单
                tag = 3;
                btn3.setBackgroundColor(getResources().getColor(R.color.color_bg_selected));
                btn1.setBackgroundColor(getResources().getColor(R.color.white));
                btn2.setBackgroundColor(getResources().getColor(R.color.white));
                btn3.setTextColor(getResources().getColor(R.color.white));
                btn1.setTextColor(getResources().getColor(R.color.black));
                btn2.setTextColor(getResources().getColor(R.color.black));
                linearLayout2.setVisibility(View.GONE);
                linearLayout1.setVisibility(View.GONE);
                linearLayout3.setVisibility(View.VISIBLE);
                btn.setVisibility(View.VISIBLE);
                showWaitWin();
//                    加载登录调度员所在分公司所有车牌
                loadAllBusCode();
                break;
            case R.id.btn:   // 查询
                // Dates arrive as yyyy-MM-dd; removing the dashes gives fixed-width yyyyMMdd
                // digits, so comparing them as numbers orders them like calendar dates.
                String startDate = tvTime.getText().toString().replace("-", "");
                String endDate = tvTime1.getText().toString().replace("-", "");
                // Today in the same yyyyMMdd form, used only by the driver-mode check below.
                String today  = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis()));
                Long startLong=Long.valueOf(startDate);
                Long todayLong=Long.valueOf(today);
                Long endLong=Long.valueOf(endDate);
//                限制查询时间小于等于2
                SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
                // Parses both dates at midnight and divides the millisecond difference by one day
                // (86400000 ms), rounding so an hour's clock shift inside the range does not
                // change the count; an end date three days after the start gives 3 and is
                // rejected, two days gives 2 and passes.
                int chaDays = (int) Math.round((dayFormat.parse(endDate, new ParsePosition(0)).getTime()
                        - dayFormat.parse(startDate, new ParsePosition(0)).getTime()) / 86400000.0);
                if (chaDays > 2) {
                    new AlertDialog.Builder(PullOutCarActivity.this)
                            .setTitle("日期检查")
                            .setMessage("计划发车信息只能查询第三天之前的")
                            .setPositiveButton("返回", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            })
                            .create()
                            .show();
                    return;

                }
                // Checked after the span limit; an end before the start gives a negative day
                // count, which passes the check above and is caught here instead.
                if (Integer.valueOf(endDate)< Integer.valueOf(startDate)) {
                    new AlertDialog.Builder(PullOutCarActivity.this)
                            .setTitle("日期检查")
                            .setMessage("结束时间不能小于开始时间")
                            .setPositiveButton("返回", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            })
                            .create()
                            .show();
                    return;

                }

                if (startDate.equals("")) {
                    Toast.makeText(PullOutCarActivity.this, "日期不能为空", Toast.LENGTH_SHORT).show();
                    flag = true;
                    break;
                }

                // Type "01" must pick a mode first; each mode then reads its own autocomplete
                // field and refuses to continue while that field is empty.
                if (userType.equals("01")) {//调度员登陆
                    if (tag == 0) {
                        Toast.makeText(PullOutCarActivity.this, "请选择查询方式", Toast.LENGTH_SHORT).show();
                        break;
                    } else if (tag == 1) {//按线路发车单
                        LINE_CODE = spinnerLine.getText().toString();
                        if (!LINE_CODE.equals("")) {
                            isflag = 1;
                            showWaitWin();
                            // 线路加载站点名称
                            new Thread(runnable).start();
                        } else {
                            Toast.makeText(PullOutCarActivity.this,"请选择线路",Toast.LENGTH_SHORT).show();
                            break;
                        }
                    } else if (tag == 2) {//按司机发车单
                        // Rejects a range that starts before today and ends after it; a range
                        // starting today, or lying wholly before or wholly after today, passes.
                        if(startLong<todayLong && endLong>todayLong){
                            new AlertDialog.Builder(PullOutCarActivity.this)
                                    .setTitle("日期检查")
                                    .setMessage("开始时间小于当前时间时，结束时间不能大于当前时间")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    })
                                    .create()
                                    .show();
                            return;
                        }
                        DRIVER_CODE = spinnerDriver.getText().toString();


                        // 司机单表
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("busCode", "");
                        bundle.putString("driverName", DRIVER_CODE);
                        bundle.putString("queryDate", startDate);
                        bundle.putString("endDate", endDate);
                        bundle.putString("uType", "0");//调度员登陆0
                        if (!DRIVER_CODE.equals("")) {
                            intent.setClass(PullOutCarActivity.this, BusTimeTabActivity.class);
                            bundle.putString("url", URL + "!getBusTimeList.shtml");
                            intent.putExtras(bundle);
                            intent.putExtra("tag", "1");
                            startActivity(intent);
                        } else {
                            Toast.makeText(PullOutCarActivity.this,"请选择司机",Toast.LENGTH_SHORT).show();
                            return;
                        }

                    } else if (tag == 3) {//按车发车单
                        // Bus search sends busCode with extra tag "2", together with LINE_CODE and
                        // DRIVER_CODE from any earlier line or driver search.
                        BUS_CODE = spinnerCarNo.getText().toString();
                        // 车表
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("lineCode", LINE_CODE);
                        bundle.putString("busCode", BUS_CODE);
                        bundle.putString("driverName", DRIVER_CODE);
                        bundle.putString("queryDate", startDate);
                        bundle.putString("endDate", endDate);
                        bundle.putString("uType", "0");
                        if (!BUS_CODE.equals("")) {
                            intent.setClass(PullOutCarActivity.this, BusTimeTabActivity.class);
                            bundle.putString("url", URL + "!getBusTimeList.shtml");
                            intent.putExtras(bundle);
                            intent.putExtra("tag", "2");//按车发车
                            startActivity(intent);
                        } else {
                            Toast.makeText(PullOutCarActivity.this,"请选择车号",Toast.LENGTH_SHORT).show();
                            return;
                        }


                    }
                } else if (userType.equals("02")) {//司机登陆
                    //查询参数是当前司机的姓名
                    DRIVER_CODE = tvDriver.getText().toString();


                    // 司机单表
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("lineCode", LINE_CODE);
                    bundle.putString("busCode", "");
                    bundle.putString("driverName", DRIVER_CODE);
                    bundle.putString("queryDate", startDate);
                    bundle.putString("endDate", endDate);
                    bundle.putString("uType", "1");//司机登陆
                    if (!DRIVER_CODE.equals("")) {
                        intent.setClass(PullOutCarActivity.this, BusTimeTabActivity.class);
                        bundle.putString("url", URL + "!getBusTimeList.shtml");
                        intent.putExtras(bundle);
                        intent.putExtra("tag", "1");
                        startActivity(intent);

                    } else {
                        Toast.makeText(PullOutCarActivity.this,"请选择司机",Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case R.id.tvBack: // 返回
                finish();
                break;
            case R.id.tvTime: // 选择时间
                // Opens each picker on the date currently shown in its field.
                customDatePicker.show(tvTime.getText().toString());
                break;

            case R.id.tvTime1: // 选择时间
                customDatePicker1.show(tvTime1.getText().toString());
                break;
        }
    }

    //    加载登录调度员所有线路名称
    public void loadLine() {
        // Cleared before the request is sent, so while it is pending, and after a failure or an
        // empty result, the line popup shows an empty list.
        lineList.clear();

        RequestParams params = new RequestParams();
        params.put("operator", userCode);

        RequstClient.post(URL + "!getLinesByOperator.shtml", params,
                new LoadCacheResponseLoginouthandler(
                        PullOutCarActivity.this, new LoadDatahandler() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        Log.d("调度员权限 线路信息:", "get lines of operator");
                    }

                    @Override
                    public void onSuccess(String data) {
                        super.onSuccess(data);
                        try {
                            Log.d("发车信息 全部线路信息:", data);
                            // Parsed with fastjson into BusLineBean; if getLineList() returns
                            // null, size() throws, and the broad catch below cancels the dialog.
                            BusLineBean busLineBean = JSON.parseObject(data, BusLineBean.class);
                            Log.d("发车信息 全部线路信息size", busLineBean.getLineList().size() + "");
//                                    判断获取的线路信息是否为空
                            if (busLineBean.getLineList().size() > 0) {
                                for (int i = 0; i < busLineBean.getLineList().size(); i++) {
                                    BusLineBean.LineListBean lineListBean = busLineBean.getLineList().get(i);
                                    lineList.add(lineListBean.getLineCode());
                                }
                                setLineAdapter(lineList);
                            } else {
                                waitingDialog.cancel();
                                Toast.makeText(PullOutCarActivity.this,"暂无与您匹配的线路",Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            Log.e("线路发车信息：", "解析数据出错");
                            waitingDialog.cancel();

                        }
                    }

                    @Override
                    public void onFailure(String error_msg,
                                          String error_code) {
                        super.onFailure(error_msg, error_code);
                        waitingDialog.cancel();
                    }
                }));

    }

    //    加载登录调度员所在分公司所有司机名, 按司机单 和 按线路发车单两种情况
    public void loadDriverName() {
        // Sends both userType and userCode, so the same request serves the "01" driver mode and
        // the "02" startup load that looks up the driver's own name.
        RequestParams params = new RequestParams();
        params.put("userType", userType);
        Log.e("userType", userType);
        params.put("userCode", userCode);
        Log.e("userCode", userCode);

        RequstClient.post(URL + "!getAllDriverName.shtml", params,
                new LoadCacheResponseLoginouthandler(PullOutCarActivity.this, new LoadDatahandler() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        Log.d("开始获取司机信息:", "get driver of operator");
                    }
                    @Override
                    public void onSuccess(String data) {
                        super.onSuccess(data);
                        try {
                            JSONObject jsonObj = new JSONObject(data
                                    .toString());
                            Log.d("发车 驾驶员信息：", jsonObj.toString());
                            // getJSONArray throws before drList.clear() when "driverList" is
                            // missing, so a malformed response leaves the previous names in place.
                            JSONArray driverList = jsonObj.getJSONArray("driverList");
                            drList.clear();
                            for (int i = 0; i < driverList.length(); i++) {
                                JSONObject object = driverList
                                        .getJSONObject(i);

                                drList.add(object
                                        .getString("driverName"));
                            }
                            // drList.get(0) here already needs a non-empty list. An empty
                            // driverList throws IndexOutOfBoundsException, caught with the parse
                            // errors.
                            Log.e("XXXH", drList.size()+drList.get(0));
                            setDriverAdapter(drList);

                        } catch (JSONException | IndexOutOfBoundsException e) {
                            Log.e("线路发车信息：", "解析数据出错");
                            waitingDialog.cancel();
                        }
                    }
                    @Override
                    public void onFailure(String error_msg,
                                          String error_code) {
                        super.onFailure(error_msg, error_code);
                        waitingDialog.cancel();

                    }
                }));

    }

    /**
     * Needs a non-empty list because of get(0); for type "02" it fixes the driver field to that
     * first name and disables it, and for every type it copies that name into tvDriver.
     */
    public void setDriverAdapter(List<String> drList) {
        // 初始化SPINNER
        waitingDialog.cancel();
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line,
                drList);
        spinnerDriver.setAdapter(arrayAdapter);
        if(this.userType.equals("02")){
            spinnerDriver.setText(drList.get(0));
            spinnerDriver.setEnabled(false);
        }
        tvDriver.setText(drList.get(0));
    }

    //    加载登录调度员所在分公司所有车号信息
    public void loadAllBusCode() {
        // The bus list is filtered on the server by userType and userCode, like the driver list.
        RequestParams params = new RequestParams();
        params.put("userType", userType);
        params.put("userCode", userCode);

        RequstClient.post(URL + "!getAllBusCode.shtml", params,
                new LoadCacheResponseLoginouthandler(PullOutCarActivity.this, new LoadDatahandler() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        Log.d("线路车号信:", "get busCode of operator");
                    }

                    @Override
                    public void onSuccess(String data) {
                        super.onSuccess(data);

                        try {
                            JSONObject jsonObj = new JSONObject(data
                                    .toString());

                            Log.e("发车 车号信息:", jsonObj.toString());

                            // This local array shadows the busList field, which is why the field
                            // is reached through PullOutCarActivity.this below.
                            JSONArray busList = jsonObj.getJSONArray("busList");
                            // Cleared only after the array parsed, so a response without "busList"
                            // keeps the old entries; an empty array leads to an empty adapter and
                            // a cancelled dialog.
                            PullOutCarActivity.this.busList.clear();
                            for (int i = 0; i < busList.length(); i++) {
                                JSONObject object = busList
                                        .getJSONObject(i);

                                PullOutCarActivity.this.busList.add(object
                                        .getString("busCode"));

                            }

                            setBusAdapter(PullOutCarActivity.this.busList);
                        } catch (JSONException e) {
                            Log.e("线路发车信息：", "解析数据出错");
                            waitingDialog.cancel();
                        }
                    }
                    @Override
                    public void onFailure(String error_msg,
                                          String error_code) {
                        super.onFailure(error_msg, error_code);
                        waitingDialog.cancel();

                    }
                }));

    }

    /**
     * Cancels the waiting dialog and rebuilds the autocomplete adapter from the given list;
     * setBusAdapter below does the same for spinnerCarNo.
     */
    public void setLineAdapter(List<String> lines) {
        // 初始化SPINNER
        waitingDialog.cancel();
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(PullOutCarActivity.this, android.R.layout.simple_dropdown_item_1line,
                lines);
        spinnerLine.setAdapter(arrayAdapter);
    }
    public void setBusAdapter(List<String> busList) {
        // 初始化SPINNER
        waitingDialog.cancel();
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(PullOutCarActivity.this, android.R.layout.simple_dropdown_item_1line,
                busList);
        spinnerCarNo.setAdapter(arrayAdapter);
    }

    /**
     * Started on a new thread for each line search; it posts the current LINE_CODE to
     * getLineStation and uses the handler to open the next screen.
     */
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // 实现 Runnable接口创建线程
            //后台拿站点数据
            RequestParams params = new RequestParams();
            params.put("lineCode", LINE_CODE);

            RequstClient.post(URL + "!getLineStation.shtml", params,
                    new LoadCacheResponseLoginouthandler(PullOutCarActivity.this,
                            new LoadDatahandler() {

                                @Override
                                public void onStart() {
                                    super.onStart();

                                }

                                @Override
                                public void onSuccess(String data) {
                                    super.onSuccess(data);

                                    Log.e("getLineStation", data.toString());
                                    // Stores the station response and its line code in DBHandler's
                                    // static fields as well as in bunde.
                                    DBHandler.data = data;
                                    DBHandler.line = LINE_CODE;

                                    bunde = new Bundle();
                                    bunde.putString("data", data);
                                    bunde.putString("lineCode", LINE_CODE);
                                    // Sends isflag as the message code; the handler only acts on
                                    // 1, which is the value a line search sets before starting
                                    // this request.
                                    handler.sendEmptyMessage(isflag);
                                }

                                @Override
                                public void onFailure(String error_msg, String error_code) {
                                    super.onFailure(error_msg, error_code);
                                    waitingDialog.cancel();

                                }
                            }));
        }
    };
    /**
     * Created on the main thread as a field, so handleMessage runs there and can cancel the dialog
     * and start an activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Intent intent = new Intent();

            if (msg.what == 1) {   // 按线路发车
                waitingDialog.cancel();
                // The line screen receives only the start date in yyyyMMdd form; the end date is
                // not added to this bundle.
                QUERY_DATE = tvTime.getText().toString().replace("-", "");
                intent.setClass(PullOutCarActivity.this, LineBusTimeFragmentActivity.class);

                bunde.putString("queryDate", QUERY_DATE);
                // Adds the line-timetable URL and MainActivity.goURL to the station data already
                // in bunde, then starts LineBusTimeFragmentActivity.
                bunde.putString("url", URL + "!getLineBusTimeList.shtml");
                bunde.putString("goUrl", MainActivity.goURL);
                intent.putExtras(bunde);
                startActivity(intent);

            }

        };

    };
}
