/*
 * Connects the tip screen's views to TipFragment's fields and sends their clicks to its handlers.
 * The constructor finds each required view in source, casts it when the fragment has a field for
 * it, and attaches a debouncing click listener that calls the matching fragment method. Each
 * clickable view is also kept in a field here so that unbind can detach its listener later. unbind
 * may run only once per binding.
 */
package com.mirelor.mpos2.transaction;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.samsung.android.spaytouch.R;

public class TipFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here means the bindings were already cleared.
   */
  public TipFragment target;

  /**
   * The view fields hold the clickable views only so that unbind can remove their listeners.
   */
  public View tipButton1View;

  public View tipButton2View;

  public View tipButton3View;

  public View basePrimaryButtonView;

  public View baseSecondaryButtonView;

  public View toolbarCloseButtonView;

  public TipFragment_ViewBinding(final TipFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife puts this description into the error it raises when source has no view with this
    // id, naming the field and the handler that need it.
    view = Utils.findRequiredView(source, R.id.tip_button_1, "field 'm_Button1' and method 'OnButton1CheckChanged'");
    target.m_Button1 = Utils.castView(view, R.id.tip_button_1, "field 'm_Button1'", Button.class);
    tipButton1View = view;
    // ButterKnife's debouncing listener ignores further clicks until its posted reset runs, so a
    // fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButton1CheckChanged();
      }
    });
    view = Utils.findRequiredView(source, R.id.tip_button_2, "field 'm_Button2' and method 'OnButton2CheckChanged'");
    target.m_Button2 = Utils.castView(view, R.id.tip_button_2, "field 'm_Button2'", Button.class);
    tipButton2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButton2CheckChanged();
      }
    });
    view = Utils.findRequiredView(source, R.id.tip_button_3, "field 'm_Button3' and method 'OnButton3CheckChanged'");
    target.m_Button3 = Utils.castView(view, R.id.tip_button_3, "field 'm_Button3'", Button.class);
    tipButton3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButton3CheckChanged();
      }
    });
    // These two text views are only assigned to fields and get no click handler, so no view field
    // is kept for them.
    target.m_Amount = Utils.findRequiredViewAsType(source, R.id.tip_label_amount, "field 'm_Amount'", TextView.class);
    target.m_ToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'm_ToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.base_primary_button, "field 'm_PayButton' and method 'OnConfirmClicked'");
    target.m_PayButton = Utils.castView(view, R.id.base_primary_button, "field 'm_PayButton'", Button.class);
    basePrimaryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnConfirmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.base_secondary_button, "field 'm_CustomTipButton' and method 'OnCustomTipClicked'");
    target.m_CustomTipButton = Utils.castView(view, R.id.base_secondary_button, "field 'm_CustomTipButton'", Button.class);
    baseSecondaryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCustomTipClicked();
      }
    });
    // The close button is bound to a handler only, so no fragment field is set for it or cleared
    // in unbind.
    view = Utils.findRequiredView(source, R.id.toolbar_close_button, "method 'OnCancelClick'");
    toolbarCloseButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    TipFragment target = this.target;
    // A second call throws here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the views of the old hierarchy.
    target.m_Button1 = null;
    target.m_Button2 = null;
    target.m_Button3 = null;
    target.m_Amount = null;
    target.m_ToolbarTitle = null;
    target.m_PayButton = null;
    target.m_CustomTipButton = null;

    // Each listener is removed before its view field is nulled, so the views stop calling into the
    // fragment.
    tipButton1View.setOnClickListener(null);
    tipButton1View = null;
    tipButton2View.setOnClickListener(null);
    tipButton2View = null;
    tipButton3View.setOnClickListener(null);
    tipButton3View = null;
    basePrimaryButtonView.setOnClickListener(null);
    basePrimaryButtonView = null;
    baseSecondaryButtonView.setOnClickListener(null);
    baseSecondaryButtonView = null;
    toolbarCloseButtonView.setOnClickListener(null);
    toolbarCloseButtonView = null;
  }
}
