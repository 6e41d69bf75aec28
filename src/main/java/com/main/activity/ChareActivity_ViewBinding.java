/*
 * Wires ChareActivity's views and clicks. The two-argument constructor finds each view under the
 * given root and stores it in the activity's field. For each of the five clickable views it
 * installs a debouncing listener that passes the clicked view to onViewClicked. The one-argument
 * constructor uses the window's decor view as the root. unbind clears the fields and listeners and
 * can run only once.
 */
package com.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.main.R;
import com.main.view.InstantAutoComplete;

public class ChareActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views; unbind sets it to null, which marks the binding as
     * cleared.
     */
    private ChareActivity target;

    /**
     * The clickable views are kept so that unbind can remove their listeners.
     */
    private View tvBackClick;

    private View tvStartTimeClick;

    private View tvEndTimeClick;

    private View btnClick;

    private View imgPopClick;


    public ChareActivity_ViewBinding(ChareActivity target) {
        // The decor view is the window's top view, so any id in the activity's layout can be found
        // under it.
        this(target, target.getWindow().getDecorView());
    }

    public ChareActivity_ViewBinding(final ChareActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with a message naming the field and method if the id is not in
        // the layout.
        view = Utils.findRequiredView(source, R.id.tvBack, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tvBack, "field 'tvBack'", TextView.class);
         tvBackClick = view;
        // The debouncing listener ignores further clicks until the main thread has moved past the
        // current one, so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime' and method 'onViewClicked'");
        target.tvStartTime = Utils.castView(view, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
         tvStartTimeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime' and method 'onViewClicked'");
        target.tvEndTime = Utils.castView(view, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
         tvEndTimeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // spinnerCarNo and linearLayout only have their fields set; they get no click binding.
        target.spinnerCarNo = Utils.findRequiredViewAsType(source, R.id.spinnerCarNo, "field 'spinnerCarNo'", InstantAutoComplete.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
         btnClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_pop, "field 'img_pop' and method 'onViewClicked'");
        target.img_pop = Utils.castView(view, R.id.img_pop, "field 'img_pop'", ImageView.class);
         imgPopClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChareActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.spinnerCarNo = null;
        target.linearLayout = null;
        target.btn = null;
        target.img_pop = null;

        // The listeners are removed as well as the fields cleared, so the views no longer hold
        // listeners that capture the activity.
        tvBackClick.setOnClickListener(null);
        tvBackClick = null;
        tvStartTimeClick.setOnClickListener(null);
        tvStartTimeClick = null;
        tvEndTimeClick.setOnClickListener(null);
        tvEndTimeClick = null;
        btnClick.setOnClickListener(null);
        btnClick = null;
        imgPopClick.setOnClickListener(null);
        imgPopClick = null;

    }
}
