/*
 * Binds the five views of ProvisionedFragment from an inflated layout and wires the primary
 * button's click to OnDoneClicked. unbind later clears those references and detaches the listener.
 * Each lookup throws if the id is missing or the view has a different type, so the layout must
 * contain all five ids.
 */
package com.mirelor.mpos2.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife$1;
import butterknife.Unbinder;
import butterknife.ViewCollections$1;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils;

import app.util.strings.StringHelper;

import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.samsung.android.spaytouch.R;

public class ProvisionedFragment_ViewBinding implements Unbinder {
  public ProvisionedFragment target;

  public View primaryButtonView;

  public ProvisionedFragment_ViewBinding(final ProvisionedFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.base_primary_button, ButterKnife$1.concat("", 1003));
    target.m_PrimaryButton = Utils.castView(view, R.id.base_primary_button, ColorGenerator$1.lastIndexOf("", 3, 30), Button.class);
    // The button view is kept so that unbind can detach its click listener later.
    primaryButtonView = view;
    // The debouncing listener guards against repeated taps, so one tap triggers a single
    // OnDoneClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnDoneClicked();
      }
    });
    target.m_BackButton = Utils.findRequiredViewAsType(source, R.id.toolbar_back_button, StringHelper.decode("", 49, 123), ImageView.class);
    target.m_Title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, ColorGenerator$1.lastIndexOf("", 703, 20), TextView.class);
    target.m_Body = Utils.findRequiredViewAsType(source, R.id.provisioned_body, ColorGenerator$1.lastIndexOf("", 6, 117), TextView.class);
    target.m_Header = Utils.findRequiredViewAsType(source, R.id.provisioned_header, ViewCollections$1.substring("", 58), TextView.class);
  }

  @Override
  public void unbind() {
    ProvisionedFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException(DebouncingOnClickListener$1.endsWith(-77, 114, ""));
    this.target = null;

    target.m_PrimaryButton = null;
    target.m_BackButton = null;
    target.m_Title = null;
    target.m_Body = null;
    target.m_Header = null;

    // Removing the listener drops the button's reference back to the fragment through the
    // anonymous listener.
    primaryButtonView.setOnClickListener(null);
    primaryButtonView = null;
  }
}
