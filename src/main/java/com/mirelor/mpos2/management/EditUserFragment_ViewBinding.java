/*
 * Adds to the base user-screen binding three TextViews and three callbacks on EditUserFragment:
 * close clicks, save clicks, and editor actions from the name field. The superclass constructor
 * runs first to bind the shared views. unbind clears this class's fields and listeners, then calls
 * super.unbind. Each view with a listener is kept in a field here so its listener can be removed
 * on unbind.
 */
package com.mirelor.mpos2.management;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirelor.mpos2.base.BaseUserFragment_ViewBinding;
import com.samsung.android.spaytouch.R;

public class EditUserFragment_ViewBinding extends BaseUserFragment_ViewBinding {
  public EditUserFragment target;

  public View userCloseButtonView;

  public View userSaveButtonView;

  public View nameEditTextView;

  public EditUserFragment_ViewBinding(final EditUserFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.m_lockedPermissionsText = Utils.findRequiredViewAsType(source, R.id.locked_permissions_text_view, "field 'm_lockedPermissionsText'", TextView.class);
    target.m_receiptsText = Utils.findRequiredViewAsType(source, R.id.receipttextView, "field 'm_receiptsText'", TextView.class);
    target.m_reportsText = Utils.findRequiredViewAsType(source, R.id.reportstextView, "field 'm_reportsText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_close_button, "method 'OnCloseClicked'");
    userCloseButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_save_button, "method 'OnSaveClicked'");
    userSaveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnSaveClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.name_edit_text, "method 'OnNameClicked'");
    // Only the view and the action id are forwarded. The KeyEvent, which Android passes as null
    // for soft-keyboard actions, is dropped.
    nameEditTextView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The boolean goes back to Android unchanged: true marks the action as consumed, and false
        // lets default handling such as moving focus proceed.
        return target.OnNameClicked(p0, p1);
      }
    });
  }

  @Override
  public void unbind() {
    EditUserFragment target = this.target;
    // A second unbind throws here, because the line below has already nulled target on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_lockedPermissionsText = null;
    target.m_receiptsText = null;
    target.m_reportsText = null;

    userCloseButtonView.setOnClickListener(null);
    userCloseButtonView = null;
    userSaveButtonView.setOnClickListener(null);
    userSaveButtonView = null;
    ((TextView) nameEditTextView).setOnEditorActionListener(null);
    nameEditTextView = null;

    super.unbind();
  }
}
