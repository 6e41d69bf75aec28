/*
 * Looks up PullOutCarActivity's views by id under a root view, stores them in the activity's
 * fields, and sends clicks on ten of them to the activity's onViewClicked. Three image icons, two
 * time fields, four buttons and the back control are clickable. unbind clears every field and
 * listener, and may run only once after binding.
 */
package com.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.main.R;
import com.main.view.InstantAutoComplete;

/**
 * Binds PullOutCarActivity's views and sends every click to onViewClicked through a debounced listener.
 */
public class PullOutCarActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind can be detected and rejected.
   */
  private PullOutCarActivity target;

  /**
   * This and the nine fields after it keep the clickable views so unbind can detach their
   * listeners once the activity's fields are null.
   */
  private View imgLineClick;

  private View imgDriverClick;

  private View imgBuscodeClick;

  private View tvTimeClick;

  private View tvTime1Click;

  private View btn1Click;

  private View btn2Click;

  private View btn3Click;

  private View btnClick;

  private View tvBackClick;

  /**
   * Searches the window's decor view, so setContentView must already have run on the activity.
   */
  public PullOutCarActivity_ViewBinding(PullOutCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are looked up in declaration order; if one is missing or has the wrong class,
   * butterknife throws and the views after it are not bound.
   */
  public PullOutCarActivity_ViewBinding(final PullOutCarActivity target, View source) {
    this.target = target;

    View view;
    // The text given here appears in butterknife's exception when img_line is not under source.
    view = Utils.findRequiredView(source, R.id.img_line, "field 'img_line' and method 'onViewClicked'");
    target.img_line = Utils.castView(view, R.id.img_line, "field 'img_line'", ImageView.class);
    imgLineClick = view;
    // Each listener forwards the clicked view, so onViewClicked must branch on its id; the
    // debouncing base ignores a click that arrives while an earlier debounced click is still
    // pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_driver, "field 'img_driver' and method 'onViewClicked'");
    target.img_driver = Utils.castView(view, R.id.img_driver, "field 'img_driver'", ImageView.class);
    imgDriverClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_buscode, "field 'img_buscode' and method 'onViewClicked'");
    target.img_buscode = Utils.castView(view, R.id.img_buscode, "field 'img_buscode'", ImageView.class);
    imgBuscodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields that take no clicks are found and cast in a single call.
    target.radionGroup = Utils.findRequiredViewAsType(source, R.id.radionGroup, "field 'radionGroup'", RadioGroup.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tvLine, "field 'tvLine'", TextView.class);
    target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tvDriver, "field 'tvDriver'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.linearLayout1 = Utils.findRequiredViewAsType(source, R.id.linearLayout1, "field 'linearLayout1'", LinearLayout.class);
    target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.linearLayout2, "field 'linearLayout2'", LinearLayout.class);
    target.linearLayout3 = Utils.findRequiredViewAsType(source, R.id.linearLayout3, "field 'linearLayout3'", LinearLayout.class);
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
    // The end-date row and the three InstantAutoComplete inputs are bound without listeners.
    target.llEndDate = Utils.findRequiredViewAsType(source, R.id.llEndDate, "field 'llEndDate'", LinearLayout.class);
    target.spinnerLine = Utils.findRequiredViewAsType(source, R.id.spinnerLine, "field 'spinnerLine'", InstantAutoComplete.class);
    target.spinnerDriver = Utils.findRequiredViewAsType(source, R.id.spinnerDriver, "field 'spinnerDriver'", InstantAutoComplete.class);
    target.spinnerCarNo = Utils.findRequiredViewAsType(source, R.id.spinnerCarNo, "field 'spinnerCarNo'", InstantAutoComplete.class);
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
    // The plain btn is bound after btn1 to btn3, but it still reaches the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBack, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tvBack, "field 'tvBack'", TextView.class);
    tvBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
  }

  /**
   * Throws IllegalStateException if bindings were already cleared.
   */
  @Override
  public void unbind() {
    PullOutCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated call fails at the guard rather than touching the
    // activity again.
    this.target = null;

    target.img_line = null;
    target.img_driver = null;
    target.img_buscode = null;
    target.radionGroup = null;
    target.tvLine = null;
    target.tvDriver = null;
    target.linearLayout = null;
    target.linearLayout1 = null;
    target.linearLayout2 = null;
    target.linearLayout3 = null;
    target.tvTime = null;
    target.tvTime1 = null;
    target.llEndDate = null;
    target.spinnerLine = null;
    target.spinnerDriver = null;
    target.spinnerCarNo = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.btn = null;
    target.tvBack = null;
    target.tvHeader = null;

    // The anonymous listeners reference the activity, so each one is removed before its view
    // reference is dropped.
    imgLineClick.setOnClickListener(null);
    imgLineClick = null;
    imgDriverClick.setOnClickListener(null);
    imgDriverClick = null;
    imgBuscodeClick.setOnClickListener(null);
    imgBuscodeClick = null;
    tvTimeClick.setOnClickListener(null);
    tvTimeClick = null;
    tvTime1Click.setOnClickListener(null);
    tvTime1Click = null;
    btn1Click.setOnClickListener(null);
    btn1Click = null;
    btn2Click.setOnClickListener(null);
    btn2Click = null;
    btn3Click.setOnClickListener(null);
    btn3Click = null;
    btnClick.setOnClickListener(null);
    btnClick = null;
    tvBackClick.setOnClickListener(null);
    tvBackClick = null;
  }
}
