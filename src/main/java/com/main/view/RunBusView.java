package com.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The line-run view of the line query page; the page only binds it.
 */
public class RunBusView extends View {

    /**
     * The two-argument constructor is the one layout inflation calls.
     */
    public RunBusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
