/*
 * Looks up the nine views of ProvisioningFailedFragment in an inflated layout and assigns them to
 * the fragment's fields; unbind nulls the same nine fields. It attaches no click listener, because
 * the fragment sets its button listeners itself in showErrorButtons and showCallButton. Each
 * lookup throws if the id is missing or the view has another type, so the layout must contain all
 * nine ids.
 */
package com.mirelor.mpos2.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife$1;
import butterknife.Unbinder;
import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils;
import butterknife.internal.Utils$1;

import app.util.strings.StringHelper;
import app.util.strings.internal.StringDecryptor;

import com.amulyakhare.textdrawable.TextDrawable$2;
import com.samsung.android.spaytouch.R;

public class ProvisioningFailedFragment_ViewBinding implements Unbinder {
  public ProvisioningFailedFragment target;

  public ProvisioningFailedFragment_ViewBinding(ProvisioningFailedFragment target, View source) {
    this.target = target;

    // Lookups run in field order, so a missing id throws at that point and leaves the later fields
    // unset.
    target.m_PrimaryButton = Utils.findRequiredViewAsType(source, R.id.base_primary_button, Utils$1.indexOf(36, ""), Button.class);
    target.m_SecondaryButton = Utils.findRequiredViewAsType(source, R.id.base_secondary_button, StringHelper.decode("", 119, 195), Button.class);
    target.m_BackButton = Utils.findRequiredViewAsType(source, R.id.toolbar_back_button, StringHelper.decode("", 55, 3111), ImageView.class);
    target.m_Title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, StringDecryptor.decode(75, 1295, ""), TextView.class);
    target.m_Body = Utils.findRequiredViewAsType(source, R.id.provisioned_body, Constants$1.valueOf(297, ""), TextView.class);
    target.m_Header = Utils.findRequiredViewAsType(source, R.id.provisioned_header, Constants$1.valueOf(-56, ""), TextView.class);
    target.m_Cplc = Utils.findRequiredViewAsType(source, R.id.provisioned_cplc, ButterKnife$1.concat("", 6), TextView.class);
    target.m_Error = Utils.findRequiredViewAsType(source, R.id.provisioned_error, TextDrawable$2.split("", 46, 39), TextView.class);
    target.m_Image = Utils.findRequiredViewAsType(source, R.id.provisioned_image, ButterKnife$1.concat("", 2491), ImageView.class);
  }

  @Override
  public void unbind() {
    ProvisioningFailedFragment target = this.target;
    // Unbinding a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException(DebouncingOnClickListener$1.endsWith(4, 56, ""));
    this.target = null;

    // Nulling the fields releases the views of the destroyed hierarchy while the fragment instance
    // itself lives on.
    target.m_PrimaryButton = null;
    target.m_SecondaryButton = null;
    target.m_BackButton = null;
    target.m_Title = null;
    target.m_Body = null;
    target.m_Header = null;
    target.m_Cplc = null;
    target.m_Error = null;
    target.m_Image = null;
  }
}
