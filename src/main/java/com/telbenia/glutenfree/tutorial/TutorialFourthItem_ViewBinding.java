/*
 * Connects a TutorialFourthItem to its page. The text field with id etWallet is stored as etName,
 * and the register button, which has no field, gets a listener that calls clickRegister. unbind
 * clears the field and removes the listener.
 */
package com.telbenia.glutenfree.tutorial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbenia.glutenfree.R;

public class TutorialFourthItem_ViewBinding<T extends TutorialFourthItem> implements Unbinder {
  protected T target;

  private View btnRegisterView;

  @UiThread
  public TutorialFourthItem_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.etWallet, "field 'etName'", EditText.class);
    // The button is kept only in this binding, so unbind has a reference for removing its
    // listener.
    view = Utils.findRequiredView(source, R.id.btnRegister, "method 'clickRegister'");
    btnRegisterView = view;
    // Taps that follow too quickly on the previous one are dropped, so a fast double tap runs
    // clickRegister once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRegister();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etName = null;

    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;

    this.target = null;
  }
}
