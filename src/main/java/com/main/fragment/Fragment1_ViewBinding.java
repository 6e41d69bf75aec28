/*
 * Looks up Fragment1's views by id in the inflated source view and stores them in the fragment's
 * fields. Clicks on btn, tvTime and img_line all go through debounced listeners to the one
 * onViewClicked(View), which must tell them apart by the view it is given. The constructor needs
 * the fragment's layout already inflated. unbind clears every field and removes the three
 * listeners, and may be called only once per binding.
 */
package com.main.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.main.R;
import com.main.view.InstantAutoComplete;
import com.main.view.RunBusView;

/**
 * Binds Fragment1's views and sends the button, line-popup and date clicks to onViewClicked.
 */
public class Fragment1_ViewBinding implements Unbinder {
  private Fragment1 target;

  /**
   * The three clickable views are kept here as well as in the target, so unbind can still reach
   * them after it has nulled the target's fields.
   */
  private View btnClick;

  private View tvTimeClick;

  private View imgLineClick;

  /**
   * Each description string names the field, and the method where there is one, for the error
   * raised when an id is missing or has the wrong type.
   */
  public Fragment1_ViewBinding(final Fragment1 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnClick = view;
    // Butterknife's debounce drops further clicks until the main looper runs again, which is why
    // the tests idle after every tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", TextView.class);
    tvTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The spinner gets no click listener here; its dropdown behaviour comes from
    // InstantAutoComplete itself.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", InstantAutoComplete.class);
    view = Utils.findRequiredView(source, R.id.img_line, "field 'img_line' and method 'onViewClicked'");
    target.img_line = Utils.castView(view, R.id.img_line, "field 'img_line'", ImageView.class);
    imgLineClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.textRunTime = Utils.findRequiredViewAsType(source, R.id.text_runTime, "field 'textRunTime'", TextView.class);
    target.textBusCount = Utils.findRequiredViewAsType(source, R.id.text_busCount, "field 'textBusCount'", TextView.class);
    target.busViewZxt = Utils.findRequiredViewAsType(source, R.id.bus_view_zxt, "field 'busViewZxt'", RunBusView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.linearLayout0 = Utils.findRequiredViewAsType(source, R.id.linearLayout0, "field 'linearLayout0'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Fragment1 target = this.target;
    // A second unbind finds target already null and throws, so only one caller may own the unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn = null;
    target.tvTime = null;
    target.spinner = null;
    target.img_line = null;
    target.progress = null;
    target.textRunTime = null;
    target.textBusCount = null;
    target.busViewZxt = null;
    target.linearLayout = null;
    target.linearLayout0 = null;

    // The listeners are removed through the saved views, because the target fields pointing to the
    // same views were nulled above.
    btnClick.setOnClickListener(null);
    btnClick = null;
    tvTimeClick.setOnClickListener(null);
    tvTimeClick = null;
    imgLineClick.setOnClickListener(null);
    imgLineClick = null;
  }
}
