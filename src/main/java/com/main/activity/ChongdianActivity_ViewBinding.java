/*
 * Binds ChongdianActivity's back text view to its field and passes its debounced clicks to
 * onViewClicked, with the window's decor view as root in the one-argument constructor. unbind
 * clears the field and listener and throws if called twice.
 */
package com.main.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.main.R;

public class ChongdianActivity_ViewBinding implements Unbinder {
    private ChongdianActivity target;

    private View tvBackClick;


    public ChongdianActivity_ViewBinding(ChongdianActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChongdianActivity_ViewBinding(final ChongdianActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tvBack, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tvBack, "field 'tvBack'", TextView.class);
         tvBackClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onViewClicked takes no argument, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ChongdianActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;


        // Removing the listener drops the view's hold on a listener that captures the activity.
        tvBackClick.setOnClickListener(null);
        tvBackClick = null;

    }
}
