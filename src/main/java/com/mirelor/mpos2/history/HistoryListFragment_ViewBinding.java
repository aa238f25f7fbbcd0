/*
 * Binds the history screen's view pager and tab layout to the fragment and forwards page
 * selections to its onPageChanged. The listener and view are kept, so unbind can remove the same
 * listener before clearing the fields; unbind may run only once.
 */
package com.mirelor.mpos2.history;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.samsung.android.spaytouch.R;

public class HistoryListFragment_ViewBinding implements Unbinder {
  public HistoryListFragment target;

  /**
   * Kept so unbind can take the listener off the same pager.
   */
  public View tabViewPagerView;

  /**
   * removeOnPageChangeListener needs the instance that was added, so it is held here.
   */
  public ViewPager.OnPageChangeListener tabViewPagerOnPageChangeListener;

  public HistoryListFragment_ViewBinding(final HistoryListFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tab_view_pager, "field 'm_ViewPager' and method 'onPageChanged'");
    target.m_ViewPager = Utils.castView(view, R.id.tab_view_pager, "field 'm_ViewPager'", ViewPager.class);
    tabViewPagerView = view;
    tabViewPagerOnPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageSelected(int p0) {
        // Only page selection is forwarded; scrolling and scroll-state changes are ignored.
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
    target.m_Tabs = Utils.findRequiredViewAsType(source, R.id.history_list_buttons, "field 'm_Tabs'", SmartTabLayout.class);
  }

  @Override
  public void unbind() {
    HistoryListFragment target = this.target;
    // A second unbind fails here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_ViewPager = null;
    target.m_Tabs = null;

    ((ViewPager) tabViewPagerView).removeOnPageChangeListener(tabViewPagerOnPageChangeListener);
    // The listener captures the fragment, so dropping it here stops the binding from holding the
    // fragment.
    tabViewPagerOnPageChangeListener = null;
    tabViewPagerView = null;
  }
}
