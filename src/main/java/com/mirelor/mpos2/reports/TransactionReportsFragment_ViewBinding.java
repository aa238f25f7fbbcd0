/*
 * Binds the reports fragment's email field, its error wrapper and the shared primary button, on
 * top of the views the base filter fragment binding sets, and undoes all of this in unbind. Clicks
 * on the button go through a DebouncingOnClickListener to OnSearchButtonClick. unbind detaches
 * that listener, clears the fields and then lets the base binding clean up. A second unbind throws
 * IllegalStateException, because the target is nulled first.
 */
package com.mirelor.mpos2.reports;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.internal.Utils$1;

import com.mirelor.mpos2.base.BaseTransactionFilterFragment_ViewBinding;
import com.mirelor.mpos2.ui.TextInputLayoutWithoutErrorFilter;
import com.samsung.android.spaytouch.R;

public class TransactionReportsFragment_ViewBinding extends BaseTransactionFilterFragment_ViewBinding {
   public TransactionReportsFragment target13;
   public View searchButton;

   public TransactionReportsFragment_ViewBinding(TransactionReportsFragment target, View source) {
      // The base binding runs first, so the inherited views are set before these ones.
      super(target, source);
      this.target13 = target;
      target.m_EmailField = (EditText)Utils.findRequiredViewAsType(source, R.id.report_email_field, Constants$1.valueOf(1677, ""), EditText.class);
      target.errorFilter_reportEmailField = (TextInputLayoutWithoutErrorFilter)Utils.findRequiredViewAsType(source, R.id.errorFilter_reportEmailField, Constants$1.valueOf(795, ""), TextInputLayoutWithoutErrorFilter.class);
      View button = Utils.findRequiredView(source, R.id.base_primary_button, Constants$1.valueOf(91, ""));
      this.searchButton = button;
      // DebouncingOnClickListener suppresses rapid repeat clicks, so a burst of taps starts one
      // search.
      DebouncingOnClickListener clickListener = new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.OnSearchButtonClick();
         }
      };
      button.setOnClickListener(clickListener);
   }

   @Override
   public void unbind() {
      TransactionReportsFragment target = this.target13;
      if (target == null) {
         throw new IllegalStateException(Utils$1.indexOf(188, ""));
      }
      this.target13 = null;
      target.m_EmailField = null;
      target.errorFilter_reportEmailField = null;
      // The listener is cleared before the reference is dropped, so the button stops calling into
      // a fragment whose views are gone.
      this.searchButton.setOnClickListener(null);
      this.searchButton = null;
      // The base cleanup runs last, after this class's own fields are cleared.
      super.unbind();
   }
}
