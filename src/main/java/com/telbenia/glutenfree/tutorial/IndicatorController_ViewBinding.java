/*
 * Attaches the indicator view from the given root to an IndicatorController and detaches it on
 * unbind; the view is stored as a plain View with no type cast.
 */
package com.telbenia.glutenfree.tutorial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.glutenfree.R;

public class IndicatorController_ViewBinding<T extends IndicatorController> implements Unbinder {
  protected T target;

  @UiThread
  public IndicatorController_ViewBinding(T target, View view) {
    this.target = target;


    target.indicator = Utils.findRequiredView(view, R.id.indicator, "field 'indicator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.indicator = null;

    this.target = null;
  }
}
