/*
 * Lets the user pick a start date, an end date and a bus code, then opens ChongdianActivity with
 * those values and a list URL. On creation it reads the user type, user code and base URL from the
 * "login" preferences, sets both date fields to today, and posts a request for all bus codes of
 * the user. The returned codes fill both the autocomplete adapter on spinnerCarNo and busList,
 * which the popup list shows. The search button strips dashes from the dates and will not go on
 * while any of the three inputs is empty. The base URL read in onCreate is the prefix for both the
 * bus-code request and the URL passed on.
 */
package com.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.main.R;
import com.main.bean.MileBusNoBean;
import com.main.view.InstantAutoComplete;
import com.pub.MySharedPreferencesHelper;
import com.pub.time_select.CustomDatePickerDay;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import pop.hl.com.poplibrary.VListPopView;
import pop.hl.com.poplibrary.base.BasePop;
import pop.hl.com.poplibrary.utils.ScreenUtil;

/**
 * 充电查询线路
 */

public class ChareActivity extends Activity{
    @BindView(R.id.tvBack)
    TextView tvBack;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    /**
     * Text field holding the bus code; it is filled by typing, by its dropdown adapter or by the
     * popup list, and read into LINE_CODE when searching.
     */
    @BindView(R.id.spinnerCarNo)
    InstantAutoComplete spinnerCarNo;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.img_pop)
    ImageView img_pop;
    /**
     * Pickers for the start and end dates, created in initDatePicker before any click can call
     * show on them.
     */
    private CustomDatePickerDay customDatePicker1, customDatePicker2;
    /**
     * Kept in a field so the item-click lambda can dismiss the popup it belongs to.
     */
    private BasePop.Builder builder;

    /**
     * 线路编码
     */
    public String LINE_CODE = "";
    /**
     * 车编号
     */
    public String BUS_CODE = "";
    /**
     * 司机姓名
     */
    public String DRIVER_NAME = "";
    /**
     * 查询开始日期
     */
    public String QUERY_DATE = "";
    /**
     * Query end date without dashes, set together with QUERY_DATE when the search button is
     * pressed.
     */
    public String END_DATE = "";
    Intent intent;
    /**
     * 用户编码
     */
    String userCode;
    /**
     * 用户类型
     */
    String userType;
    /**
     * Base service address from preferences; request paths such as "!getAllBusCode.shtml" are
     * appended straight onto it.
     */
    String URL;
    /**
     * Current time as "yyyy-MM-dd HH:mm"; only the date part before the space is shown in the two
     * date fields.
     */
    String now;
    WaitingDialog waitingDialog;
    String url = "";
    /**
     * Bus codes from the server in response order, appended on a successful load and shown by both
     * the dropdown adapter and the popup.
     */
    private List<String> busList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or Android rejects the window feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_charge);
        // Binding after setContentView fills the annotated fields and click handlers;
        // initDatePicker below needs tvStartTime and tvEndTime to be set.
        ButterKnife.bind(this);
        new MySharedPreferencesHelper(this, "login");
        // Each read passes "" as the value to fall back on.
        userType = MySharedPreferencesHelper.getData(ChareActivity.this, "userType", "");
        new MySharedPreferencesHelper(this, "login");
        userCode = MySharedPreferencesHelper.getData(ChareActivity.this, "userCode", "");
        new MySharedPreferencesHelper(this, "login");
        URL = MySharedPreferencesHelper.getData(ChareActivity.this, "url", "");
        // The pickers are set up before the bus-code request, so the date fields already show
        // today while the wait dialog is up.
        initDatePicker();
        loadAllBusCode();
    }

    /**
     * Builds a new dialog on each call and stores it in waitingDialog, which the load callbacks
     * and setBusAdapter later cancel.
     */
    public void showWaitWin() {
        waitingDialog = new WaitingDialog(ChareActivity.this);
        waitingDialog.setCanceledOnTouchOutside(false);
        waitingDialog.show();
    }

    /**
     * One handler for all five clickable views, routed by view id.
     */
    @OnClick({R.id.tvBack, R.id.tvStartTime, R.id.tvEndTime, R.id.btn,R.id.img_pop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_pop:
                // The popup is anchored on the clicked icon and given one sixth of the screen
                // height; it lists busList as it is at click time, so it is empty until the
                // bus-code load succeeds.
                builder = new VListPopView.Builder(this)
                        .create(view, ScreenUtil.getScreenH(this) / 6)
                        .show(busList, (popView, position) -> {
                            // The chosen bus code goes into the text field, and that text is sent
                            // later as carNo.
                            spinnerCarNo.setText(busList.get(position) + "");
                            builder.dissmiss();
                            Log.d("choose", busList.get(position) + "");
                        });
                break;
            case R.id.tvBack:
                finish();
                break;
            case R.id.tvStartTime:
                // The picker opens at the date currently shown in the field.
                customDatePicker1.show(tvStartTime.getText().toString());
                break;
            case R.id.tvEndTime:
                customDatePicker2.show(tvEndTime.getText().toString());
                break;
            case R.id.btn:
                // Dashes are removed, so a field showing yyyy-MM-dd is passed on as yyyyMMdd.
                QUERY_DATE = tvStartTime.getText().toString().replace("-", "");
                END_DATE = tvEndTime.getText().toString().replace("-", "");
                // LINE_CODE takes the bus code text typed or chosen and is passed on as carNo.
                LINE_CODE = spinnerCarNo.getText().toString();
                // Any empty value shows a toast, and nothing is opened.
                if (QUERY_DATE == null || QUERY_DATE.equals("") || END_DATE == null || END_DATE.equals("") || LINE_CODE == null || LINE_CODE.equals("")) {
                    Toast.makeText(ChareActivity.this, "请填写所有数据", Toast.LENGTH_SHORT).show();
                } else {
                    Bundle bundle = new Bundle();
                    // DRIVER_NAME and BUS_CODE are not assigned anywhere in this class, so they
                    // are sent as their initial empty strings.
                    bundle.putString("driverName", DRIVER_NAME);
                    bundle.putString("carNo", LINE_CODE);
                    bundle.putString("busCode", BUS_CODE);
                    bundle.putString("queryDate", QUERY_DATE);
                    bundle.putString("endDate", END_DATE);
                    intent = new Intent(ChareActivity.this, ChongdianActivity.class);
                    // The list endpoint path is appended to the base URL from preferences and
                    // passed as "url" for ChongdianActivity to call.
                    url = "!getChongdianList.shtml";
                    bundle.putString("url", URL + url);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
        }
    }

    private void initDatePicker() {
        // Both pickers accept dates between the two bounds given below.
        now = new SimpleDateFormat("yyyy-MM-dd HH:mm",
                Locale.CHINA).format(new Date());

        customDatePicker1 = new CustomDatePickerDay(this, new CustomDatePickerDay.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // Only the date part of the chosen time is kept.
                tvStartTime.setText(time.split(" ")[0]);
            }
        }, "2000-01-01 00:00", "2030-01-01 00:00", tvStartTime);
        // Both fields start at today's date, so a search can run without opening a picker.
        tvStartTime.setText(now.split(" ")[0]);
        customDatePicker1.showSpecificDate(true); // 显示日期
        customDatePicker1.showSpecificTime(false); // 不显示时间
        customDatePicker1.setIsLoop(false); // 不允许循环滚动


        // Same setup as the start picker, but the chosen date goes into tvEndTime.
        customDatePicker2 = new CustomDatePickerDay(this, time -> tvEndTime.setText(time.split(" ")[0]), "2000-01-01 00:00", "2030-01-01 00:00", tvEndTime);
        tvEndTime.setText(now.split(" ")[0]);
        customDatePicker2.showSpecificDate(true); // 显示日期
        customDatePicker2.showSpecificTime(false); // 不显示时间
        customDatePicker2.setIsLoop(false); // 不允许循环滚动

    }

    /**
     * 获取所属线路下所有车编码
     */
    public void loadAllBusCode() {
        // The wait dialog is cancelled on success, on an empty result, on a parse error and on
        // a failure.
        showWaitWin();
        // The parameters are the user type and code read in onCreate.
        RequestParams params = new RequestParams();
        params.put("userType", userType);
        params.put("userCode", userCode);
        RequstClient.post(URL + "!getAllBusCode.shtml",
                params,
                new LoadCacheResponseLoginouthandler(ChareActivity.this, new LoadDatahandler() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        Log.d("充电线路车号信:", "get busCode of operator");

                    }

                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        try {
                            // If the parsed bean has no bus list, the size call below throws and
                            // the catch cancels the dialog.
                            MileBusNoBean bean = JSON.parseObject(response, MileBusNoBean.class);
                            Log.e("充电1线路车号信息:", bean.getBusList().size() + "");
                            // A non-empty result is appended to busList in order and handed to
                            // setBusAdapter, which also cancels the dialog.
                            if (bean.getBusList().size() > 0) {
                                for (int i = 0; i < bean.getBusList().size(); i++) {
                                    MileBusNoBean.BusListBean busListBean = bean.getBusList().get(i);
                                    busList.add(busListBean.getBusCode());
                                }
                                setBusAdapter(busList);
                            } else {
                                waitingDialog.cancel();
                                Toast.makeText(ChareActivity.this, "暂无与您匹配的车号", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            Log.e("线路发车信息：", "解析数据出错");
                            waitingDialog.cancel();
                        }
                    }

                    @Override
                    public void onFailure(String error_msg, String rsCode) {
                        super.onFailure(error_msg, rsCode);
                        waitingDialog.cancel();
                    }
                }));
    }

    /**
     * Cancels the wait dialog and sets a new dropdown adapter over the given list; it must run
     * after showWaitWin has created waitingDialog.
     */
    public void setBusAdapter(List<String> list) {
        waitingDialog.cancel();
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(ChareActivity.this,
                android.R.layout.simple_dropdown_item_1line, list);
        spinnerCarNo.setAdapter(adapter);
    }
}
