/*
 * Lets a dispatcher pick a line code and a date, then fetches that line's stations and opens
 * RunBusActivity with them. The operator's lines load once per created view, through lazyLoad, and
 * only after the view exists and the page is visible. They fill both the autocomplete suggestions
 * and the popup list. The search button checks its inputs, sets isflag to 2 and starts a thread
 * that posts the station request. The station callback stores the reply in static DBHandler fields
 * and in bunde, then signals handler, which starts the activity. An empty line list instead sends
 * message 111, which hides the progress bar and shows a toast.
 */
package com.main.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.main.activity.RunBusActivity;
import com.main.service.DBHandler;
import com.main.view.InstantAutoComplete;
import com.main.view.RunBusView;
import com.pub.MySharedPreferencesHelper;
import com.pub.time_select.CustomDatePickerDay;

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

public class Fragment1 extends Fragment {

    /**
     * Read in onActivityCreated before lazyLoad runs, so loadLine already has the operator code
     * and server URL.
     */
    String URL, userCode;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.spinner)
    InstantAutoComplete spinner;
    @BindView(R.id.img_line)
    ImageView img_line;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.text_runTime)
    TextView textRunTime;
    @BindView(R.id.text_busCount)
    TextView textBusCount;
    @BindView(R.id.bus_view_zxt)
    RunBusView busViewZxt;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.linearLayout0)
    LinearLayout linearLayout0;

    String now;
    private Bundle bunde;
    private BasePop.Builder builder;
    View view;
    private CustomDatePickerDay customDatePicker;
    private List<String> lineList = new ArrayList<>();
    /**
     * Both fields are set only when the search button is pressed. LINE_CODE is the raw
     * autocomplete text, and QUERY_DATE is the shown date with its dashes removed.
     */
    public String LINE_CODE = "";
    public String QUERY_DATE = "";

    /**
     * 实现懒加载数据的标示
     */
    private boolean isViewCreated;
    /**
     * 实现懒加载数据的标示
     */
    private boolean isUIVisible;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment1, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        MySharedPreferencesHelper sharedPreferencesHelper = new MySharedPreferencesHelper(getActivity(), "login");
        userCode = sharedPreferencesHelper.getData(getActivity(), "userCode", "");

        MySharedPreferencesHelper sharedPreferencesHelper2 = new MySharedPreferencesHelper(getActivity(), "login");
        URL = sharedPreferencesHelper2.getData(getActivity(), "url", "");

        // Puts the current date into tvTime, so a date is already filled in before the user opens
        // the picker.
        initDatePicker();

        //初始化标志位
        isViewCreated = true;

        // Covers the case where the page became visible before its view existed.
        // setUserVisibleHint covers the case where it becomes visible later.
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isUIVisible = true;
            lazyLoad();
        } else {
            isUIVisible = false;
        }
    }

    /**
     * Both flags must be true for a load. For example, visibility can arrive first, and then
     * onActivityCreated sets isViewCreated and loads. Because both flags are reset afterwards,
     * coming back to the page only sets isUIVisible, and nothing reloads until the view is created
     * again.
     */
    private void lazyLoad() {
        if (!isViewCreated || !isUIVisible) {
            return;
        }
        loadLine();
        //数据加载完毕,恢复标志位
        isViewCreated = false;
        isUIVisible = false;

    }

    /**
     * 线路信息
     */

    public void loadLine() {
        RequestParams params = new RequestParams();

        params.put("operator", userCode);
        RequstClient.post(URL + "!getLinesByOperator.shtml", params, new LoadCacheResponseLoginouthandler(getActivity(),
                new LoadDatahandler() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        Log.d("调度员权限 线路信息:", "get lines of operator");
                    }

                    @Override
                    public void onSuccess(String msg) {
                        super.onSuccess(msg);
                        // A reply that arrives after the fragment is detached is ignored, so views
                        // and the activity are not touched.
                        if (!isAdded()) {
                            return;
                        }
                        try {
                            JSONObject jsons = new JSONObject(msg.toString());
                            Log.d("全部线路信息:", jsons.toString());
                            JSONArray jsone = jsons.getJSONArray("lineList");
                            // Comparing against "[]" detects an empty array, which takes the toast
                            // path.
                            if (!jsone.toString().equals("[]")) {
                                //数据
                                lineList.clear();
                                for (int i = 0; i < jsone.length(); i++) {
                                    JSONObject obj = jsone.getJSONObject(i);
                                    // A missing "lineCode" throws JSONException. The list may then
                                    // hold only the codes read so far, and the suggestion adapter
                                    // is not set up.
                                    lineList.add(obj.getString("lineCode"));
                                }
                                setListAdapter();
                            } else {
                                Message msg_null = new Message();
                                msg_null.what = 111;
                                // Message 111 is handled below: the progress bar is hidden and a
                                // "no matching lines" toast is shown.
                                handler.sendMessage(msg_null);
                            }
                        } catch (JSONException e) {
                            Log.e("线路发车信息：", "解析数据出错");
                            progress.setVisibility(View.GONE);
                        }
                    }

                    // On failure the progress bar is hidden and no message is shown.
                    @Override
                    public void onFailure(String error_msg, String msg) {
                        super.onFailure(error_msg, msg);
                        progress.setVisibility(View.GONE);
                    }
                }));
    }

    /**
     * 设置适配器
     */

    public void setListAdapter() {
        progress.setVisibility(View.GONE);
        Log.e("XXXH", lineList.size() + "");
        // The adapter uses lineList itself for its suggestions, and the img_line popup reads the
        // same list.
        ArrayAdapter adapter = new ArrayAdapter(getActivity(), android.R.layout.simple_dropdown_item_1line, lineList);
        spinner.setAdapter(adapter);
    }

    private void initDatePicker() {

        // now has the form "yyyy-MM-dd HH:mm", and the part before the space is the date that gets
        // displayed.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        now = sdf.format(new Date());

        // 初始化日期监听事件
        customDatePicker = new CustomDatePickerDay(getActivity(), new CustomDatePickerDay.ResultHandler() {
            @Override
            public void handle(String time) {
                // Keeps the date part of the picked time.
                tvTime.setText(time.split(" ")[0]);
            }
        }, "2000-01-01 00:00", "2030-01-01 00:00", tvTime); // 初始化开始日期
        // The picker was built with tvTime and a fixed earliest and latest limit. Only the date
        // half of now is shown, which matches the picker callback's split.
        tvTime.setText(now.split(" ")[0]);
        customDatePicker.showSpecificDate(true); // 显示年月日
        customDatePicker.showSpecificTime(false); // 不显示时和分
        customDatePicker.setIsLoop(false); // 不允许循环滚动
    }

    @Override
    public void onResume() {
        super.onResume();



    }





    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Runs on the thread started by the search button and posts only LINE_CODE to the station
     * endpoint. A failure does nothing, so the progress bar and screen stay as they are.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {//获取线路站点
            RequestParams params = new RequestParams();

            params.put("lineCode", LINE_CODE);

            RequstClient.post(URL + "!getLineStation.shtml", params, new LoadCacheResponseLoginouthandler(getActivity(),
                    new LoadDatahandler() {
                        @Override
                        public void onStart() {
                            super.onStart();
                        }

                        @Override
                        public void onSuccess(String msg) {
                            super.onSuccess(msg);
                            Log.e("getLineStation", msg.toString());
                            // The reply is both saved in static DBHandler fields and put in the
                            // bundle passed to RunBusActivity.
                            DBHandler.data=msg;
                            DBHandler.line=LINE_CODE;
                            bunde=new Bundle();
                            bunde.putString("data",msg);
                            bunde.putString("lineCode",LINE_CODE);
                            // bunde is filled just before this message, because case 2 in handler
                            // copies it into the intent.
                            handler.sendEmptyMessage(isflag);

                        }

                        @Override
                        public void onFailure(String error_msg, String msg) {
                            super.onFailure(error_msg, msg);
                        }
                    }));
        }
    };
    /**
     * Starts at 0, which handler ignores. The search button sets it to 2 before starting the
     * request thread.
     */
    private int isflag = 0;

    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that builds
     * the fragment. Any message number other than 2 or 111 is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!isAdded()) {
                return;
            }
            Intent intent=new Intent();
            switch (msg.what) {
                case 2:
                    intent.setClass(getActivity(), RunBusActivity.class);
                    intent.putExtras(bunde);
                    startActivity(intent);
                    break;
                case 111:
                    progress.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), "暂无与您匹配的线路", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };
    @OnClick({R.id.btn, R.id.img_line, R.id.tvTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                LINE_CODE = spinner.getText().toString();
                // A shown date in "yyyy-MM-dd" form becomes "yyyyMMdd".
                QUERY_DATE = tvTime.getText().toString().replace("-", "");
                //输入检查
                String sInputWarning = "";
                boolean isError = false;
                // Both checks always run, so when both fields are empty the two warnings are
                // joined into one message.
                if (QUERY_DATE.equals("")) {
                    isError = true;
                    sInputWarning += "日期不能为空!";
                }
                if (LINE_CODE.equals("")) {
                    isError = true;
                    sInputWarning += "线路不能为空!";
                }
                if (isError) {
                    new AlertDialog.Builder(getActivity())
                            .setTitle("检查")
                            .setMessage(sInputWarning)
                            .setPositiveButton("返回", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            }).create().show();
                    return;
                }
                isflag = 2;
                new Thread(runnable).start();
                break;
            case R.id.img_line:
                // The popup is anchored to the tapped view and is half the screen height tall. The
                // chosen index reads lineList, and the chosen code replaces the autocomplete text.
                builder = new VListPopView.Builder(getActivity())
                        .create(view, ScreenUtil.getScreenH(getActivity()) / 2)
                        .show(lineList, (popView, index) -> {
                            spinner.setText("" + lineList.get(index));
                            builder.dissmiss();
                            Log.d("choose", "" + lineList.get(index));
                        });
                break;
            case R.id.tvTime:
                // The picker opens on the date tvTime currently shows, which starts as today or is
                // the last date picked.
                customDatePicker.show(tvTime.getText().toString());
                break;
        }
    }
}
