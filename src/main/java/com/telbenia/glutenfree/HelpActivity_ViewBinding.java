/*
 * Connects HelpActivity to its layout. The constructor looks up abBack and vgBanner in the source
 * view, stores them in the target's fields and routes abBack clicks to onabBackClick through a
 * debouncing listener. unbind reverses this once, clearing the fields and the listener; a second
 * call throws IllegalStateException.
 */
package com.telbenia.glutenfree;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HelpActivity_ViewBinding<T extends HelpActivity> implements Unbinder {
  protected T target;

  private View view2131624111;

  @UiThread
  public HelpActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.abBack, "field 'abBack' and method 'onabBackClick'");
    target.abBack = Utils.castView(view, R.id.abBack, "field 'abBack'", ImageView.class);
    // Kept so unbind can detach the click listener from the same view.
    view2131624111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onabBackClick();
      }
    });
    target.vgBanner = Utils.findRequiredViewAsType(source, R.id.vgBanner, "field 'vgBanner'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.abBack = null;
    target.vgBanner = null;

    view2131624111.setOnClickListener(null);
    view2131624111 = null;

    this.target = null;
  }
}
