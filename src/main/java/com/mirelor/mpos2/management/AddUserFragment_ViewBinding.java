/*
 * Extends the base user-screen binding by hooking the close button to
 * AddUserFragment.OnCloseClicked. The superclass constructor binds the shared views first. unbind
 * detaches the close listener and then delegates to super.unbind.
 */
package com.mirelor.mpos2.management;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirelor.mpos2.base.BaseUserFragment_ViewBinding;
import com.samsung.android.spaytouch.R;

public class AddUserFragment_ViewBinding extends BaseUserFragment_ViewBinding {
  /**
   * A typed reference to the same fragment passed to super; it is nulled by unbind to block a
   * second call.
   */
  public AddUserFragment target;

  public View userCloseButtonView;

  public AddUserFragment_ViewBinding(final AddUserFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.user_close_button, "method 'OnCloseClicked'");
    userCloseButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddUserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    userCloseButtonView.setOnClickListener(null);
    userCloseButtonView = null;

    // Called last, so this class's listener is removed before the base binding clears its own
    // state.
    super.unbind();
  }
}
