/*
 * Shows charging records for the query that ChareActivity passes in. onCreate shows a toast and
 * starts LoadDataAsyncTask. The task's background step, callDB, builds a QueryBean from the intent
 * extras, fetches a JSON array through DBHandler.getChongdianList and copies four named columns of
 * each element into a map in list. On the main thread, loadData then fills the count label and the
 * ListView from list, or shows a toast when list is null. list is written in the background and
 * read only after onPostExecute.
 */
package com.main.activity;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.main.R;
import com.main.bean.ListViewAdapter;
import com.main.bean.QueryBean;
import com.main.service.DBHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 充电查询界面
 */
public class ChongdianActivity extends Activity {
    @BindView(R.id.tvBack)
    TextView tvBack;
    /**
     * Count label, found by id rather than bound; it becomes visible only when data is shown.
     */
    private TextView tv;
    private List<Map<String, Object>> list;
    /**
     * Keys read from each JSON element and used as map keys; their order matches the four view ids
     * in loadData.
     */
    String colArr[] = {"busCode", "kaishiSJ", "jieshuSJ", "number"};
    private LoadDataAsyncTask asyncTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.chongdian_layout);
        ButterKnife.bind(this);
        tv = findViewById(R.id.chongdianCountId);
        /**
         * AsyncTask调用子线程获取数据
         */
        list = new ArrayList<Map<String, Object>>();
        // The long toast marks the start of the query; this screen shows no progress dialog.
        Toast.makeText(ChongdianActivity.this, "正在查询请稍后", Toast.LENGTH_LONG).show();
        asyncTask = new LoadDataAsyncTask();
        asyncTask.execute("");
    }

    @OnClick(R.id.tvBack)
    public void onViewClicked() {
        finish();
    }

    /**
     * 远程数据读取
     */
    public List<Map<String, Object>> callDB() {
        // The extras come from ChareActivity: the chosen bus comes as "carNo", and "busCode" is
        // always "".
        Bundle bundle = this.getIntent().getExtras();
        String busCode = bundle.getString("busCode");
        String carNo = bundle.getString("carNo");
        String queryDate = bundle.getString("queryDate");
        String endDate = bundle.getString("endDate");
        String url = bundle.getString("url");
        QueryBean queryBean = new QueryBean();
        queryBean.setBusCode(busCode);
        queryBean.setQueryDate(queryDate);
        queryBean.setCarNo(carNo);
        queryBean.setEndDate(endDate);
        queryBean.setUrl(url);

        // Network call made on the task's background thread; a null result makes callDB return
        // null.
        JSONArray jsonArray = DBHandler.getChongdianList(queryBean);
        try {
            if (jsonArray == null) {
                Log.e("抢误点", "网络异常");
                return null;
            } else {
                Log.d("查询抢误点", "数据返回");
                //创建json对象
                JSONObject jsonObj = new JSONObject();
                //遍历jsonArr对象的值,把它存放到list中
                for (int i = 0; i < jsonArray.length(); i++) {
                    // get throws JSONException if an element lacks one of the four keys; the catch
                    // then ends the loop, and callDB returns the rows added so far.
                    jsonObj = jsonArray.getJSONObject(i);
                    Map<String, Object> map = new HashMap();
                    for (int j = 0; j < colArr.length; j++) {
                        map.put(colArr[j], jsonObj.get(colArr[j]));
                    }
                    list.add(map);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Returns the list field itself, so with three complete elements it holds three maps.
        return list;
    }

    /**
     * 绑定数据
     */
    public void loadData() {
        // A null list comes from callDB when getChongdianList returned null.
        if (list != null) {
            tv.setVisibility(View.VISIBLE);
            // For a list of five maps the label shows 4.
            tv.setText("查询返回记录总数:" + (list.size() - 1));

            // colArr and the id array are passed in matching order: busCode, kaishiSJ, jieshuSJ,
            // number.
            ListViewAdapter adapter = new ListViewAdapter(
                    this, list, R.layout.chongdianlistview,
                    colArr,
                    new int[]{R.id.busCode_chongdian, R.id.kaishiSJ_chongdian, R.id.jieshuSJ_chongdian, R.id.number_chongdian});
            ListView listView = findViewById(R.id.chongdianListView);
            listView.setAdapter(adapter);
        } else {
            Toast.makeText(ChongdianActivity.this, "暂无对应数据或网络异常", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 开启子线程，读取数据
     */
    private class LoadDataAsyncTask extends AsyncTask<String, Integer, List<Map<String, Object>>> {
        @Override
        protected List<Map<String, Object>> doInBackground(String... params) {
            // Runs off the main thread and writes the result into the list field as well as
            // returning it.
            list = callDB();
            //返回的是一个list集合,所以执行完这个网络代码后,会自动进入onPostExecute(List<Map<String, Object>> result)
            return list;
        }

        @Override
        protected void onPostExecute(List<Map<String, Object>> result) {//在doInBackground 执行完成后，系统自动调用此方法
            //result就是上面函数的返回值,传递到这里作为参数
            super.onPostExecute(result);
            // Runs on the main thread, so loadData can touch views; it reads the list field, which
            // holds the same reference as result.
            loadData();
            System.out.println("抢误点主线程UI回调");
        }
    }
}
