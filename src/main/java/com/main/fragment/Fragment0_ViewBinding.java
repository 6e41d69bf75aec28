/*
 * Binds Fragment0's four annotated view fields to views found by id in the inflated layout, and
 * nulls them again on unbind. Utils.findRequiredViewAsType throws when a view is missing or has
 * the wrong type.
 */
package com.main.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.R;

public class Fragment0_ViewBinding implements Unbinder {
  private Fragment0 target;

  public Fragment0_ViewBinding(Fragment0 target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.maxRecyclerView = Utils.findRequiredViewAsType(source, R.id.maxRecyclerView, "field 'maxRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Fragment0 target = this.target;
    // target is cleared on the first unbind, so a second call fails here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.tvVersion = null;
    target.tvTime = null;
    target.maxRecyclerView = null;
  }
}
