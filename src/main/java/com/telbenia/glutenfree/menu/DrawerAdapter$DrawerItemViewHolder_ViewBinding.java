/*
 * Wires a drawer row holder to its layout: the constructor looks up the icon and text views inside
 * the row view and stores them on the holder, and unbind clears them again so the holder stops
 * referencing those views.
 */
package com.telbenia.glutenfree.menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.glutenfree.R;

public class DrawerAdapter$DrawerItemViewHolder_ViewBinding<T extends DrawerAdapter.DrawerItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DrawerAdapter$DrawerItemViewHolder_ViewBinding(T target, View view) {
    this.target = target;


    target.ivIcon = Utils.findRequiredViewAsType(view, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(view, R.id.tvText, "field 'tvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after target was cleared, fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvText = null;

    this.target = null;
  }
}
