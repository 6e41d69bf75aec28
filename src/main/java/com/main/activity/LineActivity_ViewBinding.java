/*
 * Binds LineActivity's back text view and list view and passes debounced back clicks to
 * onViewClicked; the one-argument constructor searches under the window's decor view. unbind nulls
 * both fields and the listener, and throws on a second call.
 */
package com.main.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.main.R;

public class LineActivity_ViewBinding implements Unbinder {
    private LineActivity target;

    private View tvBackClick;


    public LineActivity_ViewBinding(LineActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LineActivity_ViewBinding(final LineActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tvBack, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tvBack, "field 'tvBack'", TextView.class);
         tvBackClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // The list view is bound by type with no click handler, so its items are not wired here.
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    }

    @Override
    public void unbind() {
        LineActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.listView = null;

        // Clearing the listener releases the listener that captures the activity.
        tvBackClick.setOnClickListener(null);
        tvBackClick = null;

    }
}
