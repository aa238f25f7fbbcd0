/*
 * Adds the toolbar title lookup on top of the EULA binding and clears that field before the parent
 * unbind runs.
 */
package com.mirelor.mpos2.login;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;
import butterknife.internal.Utils$1;

import com.amulyakhare.textdrawable.TextDrawable$2;
import com.samsung.android.spaytouch.R;

public class NewEULAFragment_ViewBinding extends EULAFragment_ViewBinding {
  public NewEULAFragment target15;

  public NewEULAFragment_ViewBinding(NewEULAFragment target, View source) {
    super(target, source);
    this.target15 = target;

    target.m_Toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_title, Utils$1.indexOf(513, ""), TextView.class);
  }

  @Override
  public void unbind() {
    NewEULAFragment target15 = this.target15;
    // Clearing target15 first means a second unbind throws here and never reaches the parent
    // unbind.
    if (target15 == null) throw new IllegalStateException(TextDrawable$2.split("", 1925, 14));
    this.target15 = null;

    target15.m_Toolbar = null;

    super.unbind();
  }
}
