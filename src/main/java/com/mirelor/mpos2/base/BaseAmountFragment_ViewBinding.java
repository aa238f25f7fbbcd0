/*
 * Butter Knife binding for BaseAmountFragment with no views to bind. It only records the target so
 * that a second unbind throws IllegalStateException.
 */
package com.mirelor.mpos2.base;

import android.view.View;

import butterknife.Unbinder;

public class BaseAmountFragment_ViewBinding implements Unbinder {
  public BaseAmountFragment target;

  public BaseAmountFragment_ViewBinding(BaseAmountFragment target, View source) {
    this.target = target;
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
