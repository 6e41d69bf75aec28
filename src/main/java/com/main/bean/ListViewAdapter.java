package com.main.bean;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

/**
 * Binds each row map's values to the row layout's views, key by key.
 */
public class ListViewAdapter extends SimpleAdapter {

    /**
     * Same arguments as SimpleAdapter: from[i] is the row map's key whose value fills the view
     * with id to[i].
     */
    public ListViewAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
        super(context, data, resource, from, to);
    }
}
