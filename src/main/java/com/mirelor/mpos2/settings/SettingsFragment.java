/*
 * Hosts the settings screen as two swipeable tabs, general and advanced, each backed by its own
 * child fragment. onCreateView binds views, injects dependencies and sets the flow title, then
 * builds the pager adapter; setupTabs needs the bound pager and tab layout, so it runs after
 * binding. Each page selection, from a swipe or a tab tap, re-highlights the matching tab.
 */
package com.mirelor.mpos2.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import app.di.DialogFactory;
import app.settings3.InjectionLifecycle;
import app.core.ui.BaseScreenFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnPageChange;
import butterknife.Unbinder;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.samsung.android.spaytouch.R;

public class SettingsFragment extends BaseScreenFragment {
    @BindView(R.id.tab_view_pager)
    public ViewPager m_ViewPager;
    @BindView(R.id.tabs)
    public SmartTabLayout m_TabLayout;

    public Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        unbinder = ButterKnife.bind(this, view);
        InjectionLifecycle.getComponent().inject(this);
        requireFlowActivity().onFlowStart();
        requireFlowActivity().showTitle(R.string.settings_title);
        setupTabs(inflater.getContext());

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnPageChange(value = R.id.tab_view_pager, callback = OnPageChange.Callback.PAGE_SELECTED)
    public void onPageChanged(int position) {
        // position is zero-based: 0 is the general tab and 1 the advanced tab, matching the add
        // order in setupTabs.
        DialogFactory.highlightTab(m_TabLayout, position);
    }

    public final void setupTabs(Context context) {
        // The child fragment manager ties the tab fragments' lifecycle to this fragment rather
        // than to the activity.
        FragmentPagerItemAdapter pagerItemAdapter = new FragmentPagerItemAdapter(getChildFragmentManager(),
                FragmentPagerItems.with(context).add(R.string.tab_general,
                        GeneralSettingsFragment.class)
                        .add(R.string.tab_advanced,
                                AdvancedSettingsFragment.class)
                        .create());

        m_ViewPager.setAdapter(pagerItemAdapter);
        m_TabLayout.setViewPager(m_ViewPager);
        // The first tab is highlighted explicitly because setting the adapter does not report the
        // initial page through onPageChanged.
        DialogFactory.highlightTab(m_TabLayout, 0);
    }
}
