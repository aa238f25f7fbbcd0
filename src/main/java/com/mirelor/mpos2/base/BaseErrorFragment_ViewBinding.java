/*
 * Butter Knife binding for BaseErrorFragment. It assigns the toolbar title, error title, body and
 * both buttons to the fragment's fields. It sends secondary button clicks to onCloseButtonClick
 * through a debouncing listener. unbind clears those fields and the listener once; a second call
 * throws IllegalStateException.
 */
package com.mirelor.mpos2.base;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.samsung.android.spaytouch.R;

public class BaseErrorFragment_ViewBinding implements Unbinder {
  public BaseErrorFragment target;

  public View secondaryButtonView;

  public BaseErrorFragment_ViewBinding(final BaseErrorFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing from the inflated view or the
    // view has the wrong type.
    target.m_toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'm_toolbarTitle'", TextView.class);
    target.m_errorTitle = Utils.findRequiredViewAsType(source, R.id.base_error_title, "field 'm_errorTitle'", TextView.class);
    target.m_errorBody = Utils.findRequiredViewAsType(source, R.id.base_error_body, "field 'm_errorBody'", TextView.class);
    target.m_PrimaryButton = Utils.findRequiredViewAsType(source, R.id.base_primary_button, "field 'm_PrimaryButton'", Button.class);
    // The view is found once for both roles and then cast for the field. The raw view is kept so
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.base_secondary_button, "field 'm_SecondaryButton' and method 'onCloseButtonClick'");
    target.m_SecondaryButton = Utils.castView(view, R.id.base_secondary_button, "field 'm_SecondaryButton'", Button.class);
    secondaryButtonView = view;
    // Debouncing drops repeat clicks until the main thread has handled the first, so a burst of
    // taps requests the app exit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    BaseErrorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind throw.
    this.target = null;

    target.m_toolbarTitle = null;
    target.m_errorTitle = null;
    target.m_errorBody = null;
    target.m_PrimaryButton = null;
    target.m_SecondaryButton = null;

    // Detaching the listener stops the button from holding a reference to the fragment through the
    // anonymous class.
    secondaryButtonView.setOnClickListener(null);
    secondaryButtonView = null;
  }
}
