/*
 * Binds the five views of the transaction progress screen into a TransactionProgressFragment and
 * clears them on unbind. ButterKnife returns this binding as the Unbinder the fragment stores in
 * onCreateView and calls in onDestroyView.
 */
package com.mirelor.mpos2.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils;
import butterknife.internal.Utils$1;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.samsung.android.spaytouch.R;

public class TransactionProgressFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until the first unbind; a second unbind throws IllegalStateException.
   */
  public TransactionProgressFragment target;

  public TransactionProgressFragment_ViewBinding(TransactionProgressFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given type, so a layout
    // mismatch fails here at bind time.
    target.m_Amount = Utils.findRequiredViewAsType(source, R.id.transaction_progress_amount, DebouncingOnClickListener$1.endsWith(8, 4, ""), TextView.class);
    target.m_Header = Utils.findRequiredViewAsType(source, R.id.transaction_progress_header, DebouncingOnClickListener$1.endsWith(5, 79, ""), TextView.class);
    target.m_RemoveCard = Utils.findRequiredViewAsType(source, R.id.transaction_progress_remove_card, BuildConfig$1.equals(134, 34, ""), TextView.class);
    target.m_Title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, Utils$1.indexOf(93, ""), TextView.class);
    target.m_CancelButton = Utils.findRequiredViewAsType(source, R.id.toolbar_close_button, DebouncingOnClickListener$1.endsWith(-24, 42, ""), ImageView.class);
  }

  @Override
  public void unbind() {
    TransactionProgressFragment target = this.target;
    if (target == null) throw new IllegalStateException(Constants$1.valueOf(1403, ""));
    this.target = null;

    // No listeners are installed by this binding, so nulling the fields is all unbind has to do.
    target.m_Amount = null;
    target.m_Header = null;
    target.m_RemoveCard = null;
    target.m_Title = null;
    target.m_CancelButton = null;
  }
}
