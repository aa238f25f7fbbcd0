/*
 * Extends the provisioned-screen binding with the body text view. The constructor lets the
 * superclass bind its views first, then binds m_CardviewText. unbind clears this class's target
 * and field, throws if called twice, and then hands off to the superclass unbind.
 */
package com.mirelor.mpos2.login;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife$1;
import butterknife.internal.Utils;

import app.text.StringHelper;

import com.samsung.android.spaytouch.R;

public class ThankYouUpdatedFragment_ViewBinding extends ProvisionedFragment_ViewBinding {
  public ThankYouUpdatedFragment target;

  public ThankYouUpdatedFragment_ViewBinding(ThankYouUpdatedFragment target, View source) {
    super(target, source);
    this.target = target;

    target.m_CardviewText = Utils.findRequiredViewAsType(source, R.id.provisioned_body, ButterKnife$1.concat("", 20), TextView.class);
  }

  @Override
  public void unbind() {
    ThankYouUpdatedFragment target = this.target;
    if (target == null) throw new IllegalStateException(StringHelper.decode("", 106, 2961));
    this.target = null;

    target.m_CardviewText = null;

    super.unbind();
  }
}
