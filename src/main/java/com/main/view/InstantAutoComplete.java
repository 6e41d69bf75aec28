/*
 * Opens its suggestion dropdown on focus, whatever has been typed so far, by accepting any text
 * for filtering and filtering again when focus arrives.
 */
package com.main.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

/**
 * AutoCompleteTextView that drops its whole list down as soon as it takes focus.
 */
public class InstantAutoComplete extends AutoCompleteTextView {

    public InstantAutoComplete(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean enoughToFilter() {
        // Returning true removes the minimum length, so even empty text filters and shows every
        // entry the adapter has.
        return true;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // The adapter and window checks mean that gaining focus before the list has loaded, or
        // while the window is hidden, opens nothing.
        if (focused && getAdapter() != null && getWindowVisibility() == VISIBLE) {
            performFiltering(getText(), 0);
            showDropDown();
        }
    }
}
