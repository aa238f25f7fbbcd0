/*
 * Connects a settings screen's tab pager and tab layout from an inflated view to its fragment, and
 * sends page selection to the fragment's onPageChanged. The constructor finds each required view
 * and stores it on the fragment. unbind clears those fields and detaches the listener, and it may
 * run only once per binding.
 */
package com.mirelor.mpos2.settings;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.samsung.android.spaytouch.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  public SettingsFragment target;

  public View tabViewPagerView;

  public ViewPager.OnPageChangeListener tabViewPagerOnPageChangeListener;

  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tab_view_pager, "field 'm_ViewPager' and method 'onPageChanged'");
    target.m_ViewPager = Utils.castView(view, R.id.tab_view_pager, "field 'm_ViewPager'", ViewPager.class);
    tabViewPagerView = view;
    // Only page selection is forwarded; scroll and scroll-state callbacks are ignored. The
    // listener and the pager view are kept here so unbind can remove exactly this listener.
    tabViewPagerOnPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageSelected(int p0) {
        target.onPageChanged(p0);
      }

      @Override
      public void onPageScrolled(int p0, float p1, int p2) {
      }

      @Override
      public void onPageScrollStateChanged(int p0) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(tabViewPagerOnPageChangeListener);
    target.m_TabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'm_TabLayout'", SmartTabLayout.class);
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_ViewPager = null;
    target.m_TabLayout = null;

    ((ViewPager) tabViewPagerView).removeOnPageChangeListener(tabViewPagerOnPageChangeListener);
    tabViewPagerOnPageChangeListener = null;
    tabViewPagerView = null;
  }
}
