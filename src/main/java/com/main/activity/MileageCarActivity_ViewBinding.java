/*
 * Looks up MileageCarActivity's views by id under a root view, stores them in the activity's
 * fields, and sends clicks on seven of them to the activity's onViewClicked. unbind reverses this:
 * it clears every field and detaches every listener. The two methods must be called in that order,
 * and unbind only once.
 */
package com.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.main.R;
import com.main.view.InstantAutoComplete;

/**
 * Binds MileageCarActivity's views and sends every click to onViewClicked through a debounced listener.
 */
public class MileageCarActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor; unbind nulls it so that a second unbind call can be detected.
   */
  private MileageCarActivity target;

  /**
   * This and the other six View fields keep the clickable views so that unbind can remove their
   * listeners after the activity's own fields have been cleared.
   */
  private View tvBackClick;

  private View btnClick;

  private View btn1Click;

  private View btn2Click;

  private View btn3Click;

  private View tvTimeClick;

  private View tvTime1Click;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public MileageCarActivity_ViewBinding(MileageCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each view in turn; a missing id or a view of the wrong type makes butterknife throw,
   * and the binding stops at that view.
   */
  public MileageCarActivity_ViewBinding(final MileageCarActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into butterknife's error message when the id is not found under
    // source.
    view = Utils.findRequiredView(source, R.id.tvBack, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tvBack, "field 'tvBack'", TextView.class);
    tvBackClick = view;
    // All seven clickable views route to the same onViewClicked, which has to tell them apart by
    // the view it is given; butterknife's debouncing listener drops a click that comes in while an
    // earlier debounced click is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound without a listener only need a field, so they are looked up and cast in one
    // call.
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tvLine, "field 'tvLine'", TextView.class);
    target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tvDriver, "field 'tvDriver'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onViewClicked'");
    target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", Button.class);
    btn1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onViewClicked'");
    target.btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", Button.class);
    btn2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn3, "field 'btn3' and method 'onViewClicked'");
    target.btn3 = Utils.castView(view, R.id.btn3, "field 'btn3'", Button.class);
    btn3Click = view;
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
    view = Utils.findRequiredView(source, R.id.tvTime1, "field 'tvTime1' and method 'onViewClicked'");
    target.tvTime1 = Utils.castView(view, R.id.tvTime1, "field 'tvTime1'", TextView.class);
    tvTime1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layouts, the radio group, the three InstantAutoComplete inputs and the progress bar get
    // no click handling here.
    target.llEndDate = Utils.findRequiredViewAsType(source, R.id.llEndDate, "field 'llEndDate'", LinearLayout.class);
    target.spinnerLine = Utils.findRequiredViewAsType(source, R.id.spinnerLine, "field 'spinnerLine'", InstantAutoComplete.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.radionGroup = Utils.findRequiredViewAsType(source, R.id.radionGroup, "field 'radionGroup'", RadioGroup.class);
    target.linearLayout1 = Utils.findRequiredViewAsType(source, R.id.linearLayout1, "field 'linearLayout1'", LinearLayout.class);
    target.spinnerDriver = Utils.findRequiredViewAsType(source, R.id.spinnerDriver, "field 'spinnerDriver'", InstantAutoComplete.class);
    target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.linearLayout2, "field 'linearLayout2'", LinearLayout.class);
    target.spinnerCarNo = Utils.findRequiredViewAsType(source, R.id.spinnerCarNo, "field 'spinnerCarNo'", InstantAutoComplete.class);
    target.linearLayout3 = Utils.findRequiredViewAsType(source, R.id.linearLayout3, "field 'linearLayout3'", LinearLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  /**
   * Calling this a second time throws IllegalStateException, because target was nulled on the
   * first call.
   */
  @Override
  public void unbind() {
    MileageCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the guard above holds even if a later step
    // throws.
    this.target = null;

    target.tvBack = null;
    target.tvHeader = null;
    target.btn = null;
    target.tvLine = null;
    target.tvDriver = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.tvTime = null;
    target.tvTime1 = null;
    target.llEndDate = null;
    target.spinnerLine = null;
    target.linearLayout = null;
    target.radionGroup = null;
    target.linearLayout1 = null;
    target.spinnerDriver = null;
    target.linearLayout2 = null;
    target.spinnerCarNo = null;
    target.linearLayout3 = null;
    target.progress = null;

    // Each listener is an anonymous class that holds the activity; removing it stops the views
    // from keeping the activity alive.
    tvBackClick.setOnClickListener(null);
    tvBackClick = null;
    btnClick.setOnClickListener(null);
    btnClick = null;
    btn1Click.setOnClickListener(null);
    btn1Click = null;
    btn2Click.setOnClickListener(null);
    btn2Click = null;
    btn3Click.setOnClickListener(null);
    btn3Click = null;
    tvTimeClick.setOnClickListener(null);
    tvTimeClick = null;
    tvTime1Click.setOnClickListener(null);
    tvTime1Click = null;
  }
}
