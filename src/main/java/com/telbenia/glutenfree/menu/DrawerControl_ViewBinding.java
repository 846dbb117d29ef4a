/*
 * Connects a DrawerControl to its header views: it stores the list, header image and name text on
 * the target and routes clicks on the name text to onSettingsClicked. unbind reverses this by
 * clearing those fields and removing the click listener.
 */
package com.telbenia.glutenfree.menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbenia.glutenfree.R;

public class DrawerControl_ViewBinding<T extends DrawerControl> implements Unbinder {
  protected T target;

  private View tvNameView;

  @UiThread
  public DrawerControl_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", RecyclerView.class);
    target.img_header_bg = Utils.findRequiredViewAsType(source, R.id.img_header_bg, "field 'img_header_bg'", ImageView.class);
    // The name view is looked up once and serves as both the field and the click source.
    view = Utils.findRequiredView(source, R.id.tvName, "field 'tvName' and method 'onSettingsClicked'");
    target.tvName = Utils.castView(view, R.id.tvName, "field 'tvName'", TextView.class);
    // Kept so unbind can still remove the listener after the target's fields are cleared.
    tvNameView = view;
    // DebouncingOnClickListener drops clicks that follow too quickly on the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingsClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvItems = null;
    target.img_header_bg = null;
    target.tvName = null;

    tvNameView.setOnClickListener(null);
    tvNameView = null;

    this.target = null;
  }
}
