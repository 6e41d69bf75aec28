/*
 * Reads the stored server base url into a static field on each create, then shows two fragment
 * pages in a ViewPager. Page 0 is the home grid and page 1 is the line query.
 */
package com.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.main.fragment.Fragment0;
import com.main.fragment.Fragment1;
import com.pub.MySharedPreferencesHelper;

/**
 * The start: page 0 is the home grid, page 1 the line query.
 */
public class MainActivity extends FragmentActivity {

    /**
     * Filled from the "login" store's "url" entry, or an empty string when none is stored; it is
     * static, so other code can read it without this activity.
     */
    public static String goURL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The helper is created on the "login" store before its static getData is called; the
        // instance itself is not kept.
        new MySharedPreferencesHelper(this, "login");
        goURL = MySharedPreferencesHelper.getData(this, "url", "");
        // The two fragments are built once per onCreate, and getItem hands back these same
        // instances, so the pager only ever asks for positions 0 and 1.
        final Fragment[] pages = {new Fragment0(), new Fragment1()};
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
    }
}
