/*
 * Adapts a list to a RecyclerView with one layout for every row. Each row is inflated into a
 * BaseViewHolder, and the subclass's convert fills it from the item at that position.
 */
package com.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * One item layout per row, filled by convert.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    private final Context context;
    private final int layoutId;
    /**
     * Held by reference, not copied, so changes to the caller's list need a notify call on this
     * adapter before the RecyclerView shows them.
     */
    private final List<T> data;

    public BaseRecyclerAdapter(Context context, int layoutId, List<T> data) {
        this.context = context;
        this.layoutId = layoutId;
        this.data = data;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new BaseViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        convert(holder, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Called on every bind, including for recycled holders, so it must set every view it uses.
     */
    public abstract void convert(BaseViewHolder holder, T item);
}
