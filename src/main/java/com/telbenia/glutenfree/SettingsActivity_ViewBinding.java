/*
 * Binds SettingsActivity's three view fields and routes clicks on abBack to onabBackClick, then
 * clears both in unbind. cbSounds gets no listener here; the activity attaches its own after
 * binding. A second unbind throws because target is already null.
 */
package com.telbenia.glutenfree;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingsActivity_ViewBinding<T extends SettingsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.abBack so unbind can still detach the listener after that field is
   * nulled.
   */
  private View abBackView;

  @UiThread
  public SettingsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.abBack, "field 'abBack' and method 'onabBackClick'");
    target.abBack = Utils.castView(view, R.id.abBack, "field 'abBack'", ImageView.class);
    abBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onabBackClick();
      }
    });
    target.cbSounds = Utils.findRequiredViewAsType(source, R.id.cbSounds, "field 'cbSounds'", CheckBox.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.abBack = null;
    target.cbSounds = null;
    target.tvVersion = null;

    abBackView.setOnClickListener(null);
    abBackView = null;

    this.target = null;
  }
}
