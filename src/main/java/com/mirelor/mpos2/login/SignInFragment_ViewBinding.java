/*
 * Binds the sign-in screen's own views after the base binding handles the shared ones, and routes
 * bank-logo clicks through a debounced listener to OnDebugClick. unbind clears these fields and
 * the listener and then calls the base unbind; it can run only once.
 */
package com.mirelor.mpos2.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils;
import butterknife.internal.Utils$1;

import app.text.codec.StringHelper;
import app.text.codec.cipher.StringDecryptor;

import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.mirelor.mpos2.base.BaseLockFragment_ViewBinding;
import com.samsung.android.spaytouch.R;

public class SignInFragment_ViewBinding extends BaseLockFragment_ViewBinding {
  public SignInFragment target;

  public View lockBankLogoView;

  public SignInFragment_ViewBinding(final SignInFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the view is missing or has the wrong type; the string argument serves
    // only as the description in that error.
    target.m_UserRecyclerView = Utils.findRequiredViewAsType(source, R.id.user_list_recycler, ColorGenerator$1.lastIndexOf("", 5, 33), RecyclerView.class);
    target.m_RecyclerLayout = Utils.findRequiredViewAsType(source, R.id.base_lock_user_list, StringDecryptor.decrypt(46, -4, ""), LinearLayout.class);
    target.m_LockIconBackground = Utils.findRequiredViewAsType(source, R.id.lock_lock_background, StringDecryptor.decrypt(105, 28, ""), ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.lock_bank_logo, DebouncingOnClickListener$1.endsWith(6, 13, ""));
    target.m_LockBankLogo = Utils.castView(view, R.id.lock_bank_logo, StringHelper.decode("", 63, 29), ImageView.class);
    // The view is kept so that unbind can detach its click listener after the target's fields are
    // nulled.
    lockBankLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnDebugClick();
      }
    });
    target.tv_baseLockHeader = Utils.findRequiredViewAsType(source, R.id.tv_baseLockHeader, DebouncingOnClickListener$1.endsWith(2491, 35, ""), TextView.class);
  }

  @Override
  public void unbind() {
    SignInFragment target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null)
      throw new IllegalStateException(Utils$1.indexOf(8, ""));
    this.target = null;

    target.m_UserRecyclerView = null;
    target.m_RecyclerLayout = null;
    target.m_LockIconBackground = null;
    target.m_LockBankLogo = null;
    target.tv_baseLockHeader = null;

    lockBankLogoView.setOnClickListener(null);
    lockBankLogoView = null;

    // The base binding is released after this class's fields.
    super.unbind();
  }
}
