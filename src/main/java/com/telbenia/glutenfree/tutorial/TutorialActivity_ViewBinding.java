/*
 * Connects a TutorialActivity to its layout. The pager and root view are stored as fields, and the
 * left, right and done controls are stored and given click listeners that call onLeftClicked,
 * onRightClicked and onDoneClicked. unbind clears the fields and removes the three listeners.
 */
package com.telbenia.glutenfree.tutorial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbenia.glutenfree.R;

public class TutorialActivity_ViewBinding<T extends TutorialActivity> implements Unbinder {
  protected T target;

  private View ivLeftView;

  private View ivRightView;

  private View tvDoneView;

  @UiThread
  public TutorialActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup throws with a descriptive message if the id is missing or the view has the wrong
    // type, so a layout mismatch shows up at bind time.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.activity_tutorial = Utils.findRequiredView(source, R.id.activity_tutorial, "field 'activity_tutorial'");
    // Each clickable view is looked up once and reused for both the field and the listener.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onLeftClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    // Kept because unbind clears the target's fields first and still needs the views to drop their
    // listeners.
    ivLeftView = view;
    // Drops clicks that follow too quickly on the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onRightClicked'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDone, "field 'tvDone' and method 'onDoneClicked'");
    target.tvDone = Utils.castView(view, R.id.tvDone, "field 'tvDone'", TextView.class);
    tvDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.activity_tutorial = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.tvDone = null;

    // Removing the listeners matters because each one holds target, which would keep the activity
    // reachable through these views.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    tvDoneView.setOnClickListener(null);
    tvDoneView = null;

    this.target = null;
  }
}
