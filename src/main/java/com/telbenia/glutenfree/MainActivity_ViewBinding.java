/*
 * Wires a MainActivity's view fields and click handlers to views found in a source view, and
 * undoes that wiring in unbind. The constructor looks up each view by resource id and stores it on
 * the target. For each clickable view it also keeps a private reference, so unbind can detach the
 * listener later. The target's fields are usable only between construction and unbind. unbind may
 * run once; a second call finds target null and throws.
 */
package com.telbenia.glutenfree;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * T lets a subclass of MainActivity reuse this binding; target is cleared by unbind and doubles as
 * the marker that bindings are gone.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views are held apart from the target's fields so their listeners can still be
   * removed after those fields are nulled.
   */
  private View abHelpView;

  private View ibScanView;

  private View abSettingsView;

  private View abMenuView;

  private View ivActionBtnView;

  private View ivSearchView;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description string when the id is absent from the layout,
    // so binding stops with an exception rather than leaving a null field behind.
    view = Utils.findRequiredView(source, R.id.abHelp, "field 'abHelp' and method 'onHelpClicked'");
    target.abHelp = Utils.castView(view, R.id.abHelp, "field 'abHelp'", ImageView.class);
    abHelpView = view;
    // DebouncingOnClickListener forwards clicks to doClick but suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ibScan, "field 'ibScan' and method 'ibScanClicked'");
    target.ibScan = Utils.castView(view, R.id.ibScan, "field 'ibScan'", ImageButton.class);
    ibScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ibScanClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.abSettings, "field 'abSettings' and method 'onSettingsClicked'");
    target.abSettings = Utils.castView(view, R.id.abSettings, "field 'abSettings'", ImageView.class);
    abSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingsClicked();
      }
    });
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    // Stored as a plain View with no cast; taps on the empty state are wired through ivSearch
    // below, not through this view.
    target.flNothingDisplayed = Utils.findRequiredView(source, R.id.flNothingDisplayed, "field 'flNothingDisplayed'");
    target.ivResult = Utils.findRequiredViewAsType(source, R.id.ivResult, "field 'ivResult'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.abMenu, "field 'abMenu' and method 'onMenuClicked'");
    target.abMenu = Utils.castView(view, R.id.abMenu, "field 'abMenu'", ImageView.class);
    abMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClicked();
      }
    });
    target.flNoInet = Utils.findRequiredViewAsType(source, R.id.flNoInet, "field 'flNoInet'", ViewGroup.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.tvHasGluten = Utils.findRequiredViewAsType(source, R.id.tvHasGluten, "field 'tvHasGluten'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.vgBanner = Utils.findRequiredViewAsType(source, R.id.vgBanner, "field 'vgBanner'", ViewGroup.class);
    // The layout id fab feeds the field ivActionBtn; the names differ, so search by R.id.fab when
    // changing the layout.
    view = Utils.findRequiredView(source, R.id.fab, "field 'ivActionBtn' and method 'onActionButtonClick'");
    target.ivActionBtn = Utils.castView(view, R.id.fab, "field 'ivActionBtn'", FloatingActionButton.class);
    ivActionBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionButtonClick();
      }
    });
    target.scResults = Utils.findRequiredViewAsType(source, R.id.scResults, "field 'scResults'", ScrollView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    // ivSearch gets no field on the target, only a click handler, and a tap on it calls
    // flNothingDisplayedClicked.
    view = Utils.findRequiredView(source, R.id.ivSearch, "method 'flNothingDisplayedClicked'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.flNothingDisplayedClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on the listener views
    // already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.abHelp = null;
    target.ibScan = null;
    target.abSettings = null;
    target.mDrawerLayout = null;
    target.navigationView = null;
    target.flNothingDisplayed = null;
    target.ivResult = null;
    target.abMenu = null;
    target.flNoInet = null;
    target.tvInfo = null;
    target.tvHasGluten = null;
    target.tvComment = null;
    target.tvName = null;
    target.vgBanner = null;
    target.ivActionBtn = null;
    target.scResults = null;
    target.pbLoading = null;

    // The anonymous listeners capture the final target, so detaching them stops the views from
    // keeping the activity reachable through them.
    abHelpView.setOnClickListener(null);
    abHelpView = null;
    ibScanView.setOnClickListener(null);
    ibScanView = null;
    abSettingsView.setOnClickListener(null);
    abSettingsView = null;
    abMenuView.setOnClickListener(null);
    abMenuView = null;
    ivActionBtnView.setOnClickListener(null);
    ivActionBtnView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;

    this.target = null;
  }
}
