/*
 * Binds the calculator fragment's views by id and connects the description field's click, focus
 * and text-change events to the fragment's handlers. The constructor fills the fragment's fields
 * and keeps the description view and its watcher, so that unbind can detach exactly those
 * listeners. unbind empties the fragment's fields, removes the listeners and may run only once per
 * binding.
 */
package com.mirelor.mpos2.cart.calculator;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirelor.mpos2.base.CursorEditText;
import com.mirelor.mpos2.keypad.KeypadView;
import com.samsung.android.spaytouch.R;

public class CalculatorFragment_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null value marks the binding as already released.
   */
  public CalculatorFragment target;

  /**
   * Kept so unbind can take the listeners off the same view it put them on.
   */
  public View addDescriptionButtonView;

  /**
   * removeTextChangedListener needs the very instance that was added, so the watcher is held here.
   */
  public TextWatcher addDescriptionButtonTextWatcher;

  public CalculatorFragment_ViewBinding(final CalculatorFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id; the message lists every field and method
    // that depends on this view.
    view = Utils.findRequiredView(source, R.id.add_description_button, "field 'addDescriptionView', method 'onClickAddDescription', method 'onDescriptionFocusChange', and method 'onItemDescriptionTextChanged'");
    // The same view serves as the field and as the source of three events, so it must be a
    // CursorEditText or the cast fails here.
    target.addDescriptionView = Utils.castView(view, R.id.add_description_button, "field 'addDescriptionView'", CursorEditText.class);
    addDescriptionButtonView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap calls
    // onClickAddDescription once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddDescription();
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        // p1 is the new focus state, passed on as is.
        target.onDescriptionFocusChange(p1);
      }
    });
    // Only afterTextChanged is forwarded; the other two callbacks are required by TextWatcher and
    // left empty.
    addDescriptionButtonTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // The Editable is handed over as a CharSequence; the name strings only feed the error
        // message if the cast fails.
        target.onItemDescriptionTextChanged(Utils.castParam(p0, "afterTextChanged", 0, "onItemDescriptionTextChanged", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(addDescriptionButtonTextWatcher);
    target.keypad = Utils.findRequiredViewAsType(source, R.id.keypad, "field 'keypad'", KeypadView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount_label_amount, "field 'amount'", TextView.class);
    target.coordinatorInvalidAmount = Utils.findRequiredViewAsType(source, R.id.cv_InvalidAmount, "field 'coordinatorInvalidAmount'", CoordinatorLayout.class);
    target.includeKeypadView = Utils.findRequiredView(source, R.id.include_keypadView, "field 'includeKeypadView'");
    target.header = Utils.findRequiredViewAsType(source, R.id.lock_header, "field 'header'", TextView.class);
    target.bottomBarView = Utils.findRequiredView(source, R.id.forgotPinBottomAction, "field 'bottomBarView'");
  }

  @Override
  public void unbind() {
    CalculatorFragment target = this.target;
    // A second unbind on the same binding fails here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addDescriptionView = null;
    target.keypad = null;
    target.amount = null;
    target.coordinatorInvalidAmount = null;
    target.includeKeypadView = null;
    target.header = null;
    target.bottomBarView = null;

    // The anonymous listeners capture the fragment, so leaving them on the view would keep the
    // fragment reachable after unbind.
    addDescriptionButtonView.setOnClickListener(null);
    addDescriptionButtonView.setOnFocusChangeListener(null);
    ((TextView) addDescriptionButtonView).removeTextChangedListener(addDescriptionButtonTextWatcher);
    addDescriptionButtonTextWatcher = null;
    addDescriptionButtonView = null;
  }
}
