/*
 * Binding for InvalidOwnershipDialogFragment that extends the base full-screen fragment's binding,
 * so the superclass binds its own views first. It adds the call button, wired to onBtnCallNow
 * through a debouncing listener, and the toolbar title. unbind() clears these fields and the
 * listener, then calls super.unbind() to release the base bindings.
 */
package com.mirelor.mpos2.onboarding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ViewCollections$1;
import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.mirelor.mpos2.base.BaseFullScreenFragment_ViewBinding;
import com.samsung.android.spaytouch.R;

public class InvalidOwnershipDialogFragment_ViewBinding extends BaseFullScreenFragment_ViewBinding {
  public InvalidOwnershipDialogFragment target;

  public View callButtonView;

  public InvalidOwnershipDialogFragment_ViewBinding(final InvalidOwnershipDialogFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.base_primary_button, Constants$1.valueOf(6, ""));
    target.mBtnCallNow = Utils.castView(view, R.id.base_primary_button, TextDrawable$2.split("", 112, 27), Button.class);
    callButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnCallNow();
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, ViewCollections$1.substring("", 30), TextView.class);
  }

  @Override
  public void unbind() {
    InvalidOwnershipDialogFragment target = this.target;
    // Throws on a repeated unbind, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException(BuildConfig$1.equals(209, 110, ""));
    this.target = null;

    target.mBtnCallNow = null;
    target.toolbarTitle = null;

    callButtonView.setOnClickListener(null);
    callButtonView = null;

    // Called last, so the base binding is released only after this subclass's own views.
    super.unbind();
  }
}
