/*
 * Binds ProductDetailsActivity's eleven view fields, two click handlers and one checked-change
 * handler to views found in a source view, and clears them in unbind. Views that carry a listener
 * are also kept in private fields. This lets unbind detach each listener after the target's fields
 * are nulled. unbind may run once; a second call throws because target is already null.
 */
package com.telbenia.glutenfree;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProductDetailsActivity_ViewBinding<T extends ProductDetailsActivity> implements Unbinder {
  protected T target;

  private View abBackView;

  private View abOkView;

  /**
   * Typed as View and cast to CompoundButton wherever its listener is set or cleared.
   */
  private View radioContainsGlutenYesView;

  @UiThread
  public ProductDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.abName = Utils.findRequiredViewAsType(source, R.id.abName, "field 'abName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.abBack, "field 'abBack' and method 'onabBackClick'");
    target.abBack = Utils.castView(view, R.id.abBack, "field 'abBack'", ImageView.class);
    abBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onabBackClick();
      }
    });
    target.upc_value = Utils.findRequiredViewAsType(source, R.id.upc_value, "field 'upc_value'", TextView.class);
    view = Utils.findRequiredView(source, R.id.abOk, "field 'abOk' and method 'updateButtonClicked'");
    target.abOk = Utils.castView(view, R.id.abOk, "field 'abOk'", ImageView.class);
    abOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateButtonClicked();
      }
    });
    // The layout ids name_value and ingredients_value feed etName and etComment, so the comment
    // text lives under the ingredients id.
    target.etName = Utils.findRequiredViewAsType(source, R.id.name_value, "field 'etName'", EditText.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.ingredients_value, "field 'etComment'", EditText.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.lComments, "field 'tvComment'", TextView.class);
    // Only the Yes button gets a listener, so onCheckedChange hears a change to No only when it
    // also changes Yes.
    view = Utils.findRequiredView(source, R.id.contains_gluten_yes, "field 'radioContainsGlutenYes' and method 'onCheckedChange'");
    target.radioContainsGlutenYes = Utils.castView(view, R.id.contains_gluten_yes, "field 'radioContainsGlutenYes'", RadioButton.class);
    radioContainsGlutenYesView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChange(p1);
      }
    });
    target.radioContainsGlutenNo = Utils.findRequiredViewAsType(source, R.id.contains_gluten_no, "field 'radioContainsGlutenNo'", RadioButton.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    target.scScroll = Utils.findRequiredViewAsType(source, R.id.scScroll, "field 'scScroll'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise fail on the nulled listener views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.abName = null;
    target.abBack = null;
    target.upc_value = null;
    target.abOk = null;
    target.etName = null;
    target.etComment = null;
    target.tvComment = null;
    target.radioContainsGlutenYes = null;
    target.radioContainsGlutenNo = null;
    target.pbLoading = null;
    target.scScroll = null;

    abBackView.setOnClickListener(null);
    abBackView = null;
    abOkView.setOnClickListener(null);
    abOkView = null;
    ((CompoundButton) radioContainsGlutenYesView).setOnCheckedChangeListener(null);
    radioContainsGlutenYesView = null;

    this.target = null;
  }
}
