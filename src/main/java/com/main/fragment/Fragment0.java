/*
 * Shows the home screen's version labels and a four-column grid of up to six menu tiles, each of
 * which opens its own activity. onCreateView reads the server URL, userType and userCode from the
 * "login" preferences and then calls getMenu, which posts the two user values to the menu-flag
 * endpoint. On success, the entries' "1" flags decide which tiles go into the shared itemList. If
 * the request fails, addItem fills a fixed list chosen by userType instead. Either path ends in
 * setItemAdapter, which rebuilds the grid and sends each tile's click to an activity by matching
 * the tile's label.
 */
package com.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.http.LoadCacheResponseLoginouthandler;
import com.http.LoadDatahandler;
import com.http.RequstClient;
import com.loopj.android.http.RequestParams;
import com.main.R;
import com.main.activity.AlarmCarActivity;
import com.main.activity.ChareActivity;
import com.main.activity.MileageCarActivity;
import com.main.activity.PullOutCarActivity;
import com.main.activity.QRCodeActivity;
import com.main.activity.ScrambleCarActivity;
import com.main.adapter.BaseRecyclerAdapter;
import com.main.adapter.BaseViewHolder;
import com.main.bean.ItemBean;
import com.main.bean.MenuBean;
import com.pub.MySharedPreferencesHelper;

import java.util.ArrayList;
import java.util.List;

public class Fragment0 extends Fragment {

    /**
     * These are filled from the "login" preferences with "" as the default, so they are never
     * null. They must be set before getMenu runs, because the request and the failure fallback
     * both read them.
     */
    String URL, userType, userCode;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.tvVersion)
    TextView tvVersion;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.maxRecyclerView)
    RecyclerView maxRecyclerView;

    Intent intent;
    BaseRecyclerAdapter mAdapter;
    private View view;
    /**
     * This list is shared by the success path, addItem and the adapter, which wraps this same
     * list. Each fill path clears it first, so tiles never pile up across reloads.
     */
    List<ItemBean> itemList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is kept in a field, so getMenu callbacks can run after the view is gone; the
        // failure fallback skips a fragment that is no longer attached.
        view = inflater.inflate(R.layout.fragment0, container, false);
        ButterKnife.bind(this, view);

        // All three helpers open the same "login" store, and each reads one key from it.
        MySharedPreferencesHelper sharedPreferencesHelper2 = new MySharedPreferencesHelper(getActivity(), "login");
        URL = sharedPreferencesHelper2.getData(getActivity(), "url", "");

        MySharedPreferencesHelper sharedPreferencesHelper3 = new MySharedPreferencesHelper(getActivity(), "login");
        userType = sharedPreferencesHelper3.getData(getActivity(), "userType", "");

        MySharedPreferencesHelper sharedPreferencesHelper4 = new MySharedPreferencesHelper(getActivity(), "login");
        userCode = sharedPreferencesHelper4.getData(getActivity(), "userCode", "");

        // The request is asynchronous, so the grid stays empty until one of the callbacks calls
        // setItemAdapter.
        getMenu();

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The version code is turned into a String first, because setText(int) would treat the
        // number as a string resource id. If the package lookup fails, tvVersion shows "0" and
        // tvTime shows just "V".
        tvVersion.setText(getLocalVersion(getActivity()) + "");
        tvTime.setText("V" + getLocalVersionName(getActivity()));
    }

    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    public static int getLocalVersion(Context ctx) {
        // Flag 0 asks only for basic package info. On NameNotFoundException the trace is printed
        // and 0 is returned.
        int versionCode = 0;
        try {
            PackageInfo packageInfo = ctx.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 获取版本名称
     *
     * @return 当前应用的版本名称
     */
    public static String getLocalVersionName(Context ctx) {
        // Falls back to "" when the package lookup fails.
        String versionName = "";
        try {
            PackageInfo packageInfo = ctx.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * 获取菜单
     */
    public void getMenu() {
        // If URL is still "" (no saved "url"), the request path is just the endpoint suffix.
        RequestParams params = new RequestParams();
        params.put("userCode", userCode);

        params.put("userType", userType);
        RequstClient.post(URL + "!getMenuDisplayFlag.shtml", params, new LoadCacheResponseLoginouthandler(getActivity(),
                new LoadDatahandler() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(String msg) {
                        super.onSuccess(msg);
                        // Any exception thrown while parsing or building tiles is caught here and
                        // only logged. In that case setItemAdapter is not called, and the grid
                        // keeps whatever it last showed.
                        try {
                            MenuBean bean = JSON.parseObject(msg, MenuBean.class);
                            // The list is rebuilt only when success is true and at least one entry
                            // exists; otherwise the current tiles are left as they are.
                            if (bean.getSuccess() && bean.getList().size() > 0) {
                                itemList.clear();
                                // Tiles follow entry order, then flag order inside each entry. For
                                // example, one entry with fcxx="1" and bj="1" gives two tiles:
                                // busTime, then warn. Two entries that both have qwd="1" add two
                                // qwd tiles.
                                for (int i = 0; i < bean.getList().size(); i++) {
                                    MenuBean.ListBean listBean = bean.getList().get(i);

                                    // Each flag equal to "1" adds its tile, in this order, so an
                                    // entry may grant several tiles.
                                    if ("1".equals(listBean.getFcxx())) {
                                        ItemBean itemBean = new ItemBean();
                                        // getIdentifier finds the drawable by name at runtime and
                                        // returns 0 when no drawable has that name.
                                        itemBean.setAddress(getResources().getIdentifier("community_profile", "drawable", getActivity().getPackageName()));
                                        itemBean.setName(getResources().getString(R.string.radio_busTime));
                                        itemList.add(itemBean);
                                    }
                                    if ("1".equals(listBean.getQwd())) {
                                        ItemBean itemBean = new ItemBean();
                                        itemBean.setAddress(getResources().getIdentifier("propaganda_window", "drawable", getActivity().getPackageName()));
                                        itemBean.setName(getResources().getString(R.string.radio_qwd));
                                        itemList.add(itemBean);
                                    }
                                    if ("1".equals(listBean.getBj())) {
                                        ItemBean itemBean = new ItemBean();
                                        itemBean.setAddress(getResources().getIdentifier("catalog_and_announcemen", "drawable", getActivity().getPackageName()));
                                        itemBean.setName(getResources().getString(R.string.radio_warn));
                                        itemList.add(itemBean);
                                    }
                                    if ("1".equals(listBean.getLc())) {
                                        ItemBean itemBean = new ItemBean();
                                        itemBean.setAddress(getResources().getIdentifier("convenience_services", "drawable", getActivity().getPackageName()));
                                        itemBean.setName(getResources().getString(R.string.radio_trip));
                                        itemList.add(itemBean);

                                    }
                                    if ("1".equals(listBean.getClcds())) {
                                        ItemBean itemBean = new ItemBean();
                                        itemBean.setAddress(getResources().getIdentifier("work_guide", "drawable", getActivity().getPackageName()));
                                        itemBean.setName(getResources().getString(R.string.radio_chongdian));
                                        itemList.add(itemBean);

                                    }
                                    if ("1".equals(listBean.getSjdk())) {
                                        ItemBean itemBean = new ItemBean();
                                        itemBean.setAddress(getResources().getIdentifier("the_party_propaganda", "drawable", getActivity().getPackageName()));
                                        itemBean.setName(getResources().getString(R.string.btn_drivercard));
                                        itemList.add(itemBean);

                                    }
                                }

                                setItemAdapter();
                            }
                            // This is logged even when success is false or the list is empty.
                            Log.d("获取菜单success:", msg.toString());
                        } catch (Exception e) {
                            Log.e("获取菜单e：", "解析数据出错");
                        }
                    }

                    @Override
                    public void onFailure(String error_msg, String msg) {
                        super.onFailure(error_msg, msg);
                        Log.d("获取菜单error:", error_msg + "---" + msg);
                        Log.d("userType:", userType + "");
                        // addItem and setItemAdapter call getResources and getActivity, which need
                        // an attached fragment, so a late failure callback stops here.
                        if (!isAdded()) {
                            return;
                        }
                        // "01" gets five tiles without the driver card, and "02" gets all six. Any
                        // other value skips addItem, so the grid is rebuilt from whatever itemList
                        // already holds, which is empty on a first load.
                        if (userType.equals("01")) {
                            addItem(false);
                        } else if (userType.equals("02")) {
                            addItem(true);
                        }
                        setItemAdapter();
                    }
                }));
    }

    /**
     * Rebuilds itemList from scratch, in the same tile order the success path uses, and uses the
     * same drawable and label for each tile.
     */
    private void addItem(boolean drivercard) {
        itemList.clear();
        ItemBean itemBean = new ItemBean();
        itemBean.setAddress(getResources().getIdentifier("community_profile", "drawable", getActivity().getPackageName()));
        itemBean.setName(getResources().getString(R.string.radio_busTime));
        itemList.add(itemBean);

        ItemBean itemBean1 = new ItemBean();
        itemBean1.setAddress(getResources().getIdentifier("propaganda_window", "drawable", getActivity().getPackageName()));
        itemBean1.setName(getResources().getString(R.string.radio_qwd));
        itemList.add(itemBean1);

        ItemBean itemBean2 = new ItemBean();
        itemBean2.setAddress(getResources().getIdentifier("catalog_and_announcemen", "drawable", getActivity().getPackageName()));
        itemBean2.setName(getResources().getString(R.string.radio_warn));
        itemList.add(itemBean2);

        ItemBean itemBean3 = new ItemBean();
        itemBean3.setAddress(getResources().getIdentifier("convenience_services", "drawable", getActivity().getPackageName()));
        itemBean3.setName(getResources().getString(R.string.radio_trip));
        itemList.add(itemBean3);

        ItemBean itemBean4 = new ItemBean();
        itemBean4.setAddress(getResources().getIdentifier("work_guide", "drawable", getActivity().getPackageName()));
        itemBean4.setName(getResources().getString(R.string.radio_chongdian));


        itemList.add(itemBean4);
        // When the driver-card tile is included, it always comes last, as the sixth tile.
        if (drivercard) {
            ItemBean itemBean5 = new ItemBean();
            itemBean5.setAddress(getResources().getIdentifier("the_party_propaganda", "drawable", getActivity().getPackageName()));
            itemBean5.setName(getResources().getString(R.string.btn_drivercard));
            itemList.add(itemBean5);
        }
    }

    /**
     * 填充item
     */
    private void setItemAdapter() {
        // A new layout manager and a new adapter are made on every call. With four columns, six
        // tiles fill one row of four and a second row of two.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        maxRecyclerView.setLayoutManager(layoutManager);

        mAdapter = new BaseRecyclerAdapter<ItemBean>(getActivity(), R.layout.adapter_itembean, itemList) {
            @Override
            public void convert(BaseViewHolder holder, ItemBean itemBean) {
                holder.setText(R.id.textView, itemBean.getName());
                holder.setImageResource(R.id.imageView, itemBean.getAddress());
                // Each tile is routed by its label, compared with the string resources, so the
                // label text alone decides the destination. If two of these resources had the same
                // text, the first matching branch would win.
                holder.setOnClickListener(R.id.linearLayout, view -> {

                        if (itemBean.getName().equals(getResources().getString(R.string.radio_busTime))) {
                            intent = new Intent(getActivity(), PullOutCarActivity.class);
                            startActivity(intent);
                        } else if (itemBean.getName().equals(getResources().getString(R.string.radio_qwd))) {
                            intent = new Intent(getActivity(), ScrambleCarActivity.class);
                            startActivity(intent);
                        } else if (itemBean.getName().equals(getResources().getString(R.string.radio_warn))) {
                            intent = new Intent(getActivity(), AlarmCarActivity.class);
                            startActivity(intent);
                        } else if (itemBean.getName().equals(getResources().getString(R.string.radio_trip))) {
                            intent = new Intent(getActivity(), MileageCarActivity.class);
                            startActivity(intent);
                        } else if (itemBean.getName().equals(getResources().getString(R.string.radio_chongdian))) {
                            intent = new Intent(getActivity(), ChareActivity.class);
                            startActivity(intent);
                        } else if (itemBean.getName().equals(getResources().getString(R.string.btn_drivercard))) {
                            intent = new Intent(getActivity(), QRCodeActivity.class);
                            startActivity(intent);
                        }
                });
            }
        };
        maxRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }


}
