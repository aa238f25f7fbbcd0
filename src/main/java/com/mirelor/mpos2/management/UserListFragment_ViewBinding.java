/*
 * Binds UserListFragment's recycler, a container view and the add-user button from the inflated
 * layout. Button clicks go through a debounced listener to OnAddUserClicked. unbind nulls the
 * three fragment fields, detaches the click listener, and throws IllegalStateException on a second
 * call.
 */
package com.mirelor.mpos2.management;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.samsung.android.spaytouch.R;

public class UserListFragment_ViewBinding implements Unbinder {
  public UserListFragment target;

  public View basePrimaryButtonView;

  public UserListFragment_ViewBinding(final UserListFragment target, View source) {
    this.target = target;

    View view;
    target.m_Recycler = Utils.findRequiredViewAsType(source, R.id.user_recycler, "field 'm_Recycler'", RecyclerView.class);
    // m_Layout is found without a class check, so it stays a plain View whatever the layout
    // declares under this id.
    target.m_Layout = Utils.findRequiredView(source, R.id.user_layout, "field 'm_Layout'");
    view = Utils.findRequiredView(source, R.id.base_primary_button, "field 'm_AddUserButton' and method 'OnAddUserClicked'");
    target.m_AddUserButton = Utils.castView(view, R.id.base_primary_button, "field 'm_AddUserButton'", Button.class);
    basePrimaryButtonView = view;
    // Debounced, so rapid repeat taps reach OnAddUserClicked once rather than once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnAddUserClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UserListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_Recycler = null;
    target.m_Layout = null;
    target.m_AddUserButton = null;

    basePrimaryButtonView.setOnClickListener(null);
    basePrimaryButtonView = null;
  }
}
