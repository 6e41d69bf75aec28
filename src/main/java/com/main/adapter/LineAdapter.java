/*
 * Shows one line code per row in a plain list item. Tapping a row reports its position to the
 * adapter's context, but only when that context implements CallBackPosition; otherwise the tap
 * does nothing.
 */
package com.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Lists line codes; a tapped row's position goes to the context when it is a CallBackPosition.
 */
public class LineAdapter extends BaseAdapter {

    /**
     * The host activity implements this to learn which row was tapped.
     */
    public interface CallBackPosition {
        void getSelectPosition(int position);
    }

    private final Context context;
    /**
     * Held by reference; callers must call notifyDataSetChanged after changing it.
     */
    private final List<String> lineList;

    public LineAdapter(Context context, List<String> lineList) {
        this.context = context;
        this.lineList = lineList;
    }

    @Override
    public int getCount() {
        return lineList.size();
    }

    @Override
    public Object getItem(int position) {
        return lineList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; new rows are inflated from the platform's single-text
        // layout, which is a TextView.
        TextView textView = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
        textView.setText(lineList.get(position));
        // The listener is replaced on every bind, so a recycled view reports its current position,
        // not an old one.
        textView.setOnClickListener(view -> {
            if (context instanceof CallBackPosition) {
                ((CallBackPosition) context).getSelectPosition(position);
            }
        });
        return textView;
    }
}
