/*
 * Binds an EULAWelcomeFragment's views on top of the base full-screen binding, and wires the
 * primary button's debounced click to OnAgreeClick. The other three views are only assigned.
 * unbind nulls all four fields, removes the one listener it installed, then hands off to the base
 * binding.
 */
package com.mirelor.mpos2.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife$1;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.internal.Utils$1;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.mirelor.mpos2.base.BaseFullScreenFragment_ViewBinding;
import com.samsung.android.spaytouch.R;

public class EULAWelcomeFragment_ViewBinding extends BaseFullScreenFragment_ViewBinding {
  public EULAWelcomeFragment target;

  public View primaryButtonView;

  public EULAWelcomeFragment_ViewBinding(final EULAWelcomeFragment target, View source) {
    // The base binding runs first, so its views are bound before this subclass assigns its own.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.base_primary_button, ColorGenerator$1.lastIndexOf("", -60, 22));
    target.m_PrimaryButton = Utils.castView(view, R.id.base_primary_button, ButterKnife$1.concat("", 6), Button.class);
    primaryButtonView = view;
    // DebouncingOnClickListener collapses a quick double tap, so OnAgreeClick pops the back stack
    // once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnAgreeClick();
      }
    });
    target.m_SecondaryButton = Utils.findRequiredViewAsType(source, R.id.base_secondary_button, BuildConfig$1.equals(-113, 96, ""), Button.class);
    target.m_toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, TextDrawable$2.split("", 3, 83), TextView.class);
    target.m_closeButton = Utils.findRequiredViewAsType(source, R.id.toolbar_close_button, Utils$1.indexOf(85, ""), ImageView.class);
  }

  @Override
  public void unbind() {
    EULAWelcomeFragment target = this.target;
    // target is nulled on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException(ButterKnife$1.concat("", 81));
    this.target = null;

    target.m_PrimaryButton = null;
    target.m_SecondaryButton = null;
    target.m_toolbarTitle = null;
    target.m_closeButton = null;

    // The primary button is the only view given a listener, so it is the only one kept and
    // detached.
    primaryButtonView.setOnClickListener(null);
    primaryButtonView = null;

    super.unbind();
  }
}
