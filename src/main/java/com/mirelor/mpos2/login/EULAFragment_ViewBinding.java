/*
 * Binds an EULAFragment's primary and secondary buttons and routes their clicks. The primary
 * button calls OnAgreeClick with no argument; the secondary passes the tapped view, cast to
 * Button, to OnCloseClick. Both views are kept so that unbind can strip their listeners after
 * nulling the fragment's fields.
 */
package com.mirelor.mpos2.login;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife$1;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils;
import butterknife.internal.Utils$1;

import app.util.text.StringHelper;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.samsung.android.spaytouch.R;

public class EULAFragment_ViewBinding implements Unbinder {
  public EULAFragment target;

  public View primaryButtonView;

  public View secondaryButtonView;

  public EULAFragment_ViewBinding(final EULAFragment target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first, so the same reference can hold the listener and then be
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.base_primary_button, DebouncingOnClickListener$1.endsWith(2501, 82, ""));
    target.m_PrimaryButton = Utils.castView(view, R.id.base_primary_button, DebouncingOnClickListener$1.endsWith(-13, 104, ""), Button.class);
    primaryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnAgreeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.base_secondary_button, DebouncingOnClickListener$1.endsWith(5, 6, ""));
    // castView throws if the view is not a Button, so the layout's view type must match the field.
    target.m_SecondaryButton = Utils.castView(view, R.id.base_secondary_button, StringHelper.decode("", 61, -51), Button.class);
    secondaryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to Button for OnCloseClick's parameter, and throws
        // rather than passing an object of the wrong type.
        target.OnCloseClick(Utils.<Button>castParam(p0, BuildConfig$1.equals(2295, 115, ""), 0, ButterKnife$1.concat("", 2703), 0, Button.class));
      }
    });
  }

  @Override
  public void unbind() {
    EULAFragment target = this.target;
    if (target == null) throw new IllegalStateException(Utils$1.indexOf(-8, ""));
    this.target = null;

    target.m_PrimaryButton = null;
    target.m_SecondaryButton = null;

    // Listeners are removed after the fields are nulled; the views are still reachable through
    // these binding fields.
    primaryButtonView.setOnClickListener(null);
    primaryButtonView = null;
    secondaryButtonView.setOnClickListener(null);
    secondaryButtonView = null;
  }
}
