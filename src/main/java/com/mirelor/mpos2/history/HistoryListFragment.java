/*
 * Shows transaction history as two tabs in a ViewPager with a SmartTabLayout strip: one tab for
 * this terminal and one for all terminals. onCreateView first runs a reflective check. Only a
 * false result leads it to inflate and bind the view, inject, create the TerminalSelector
 * presenter and build the tabs; otherwise it throws. The presenter is started in onStart and
 * stopped in onPause. Its TerminalsEvent, handled on the main thread through an EventBus
 * @Subscribe method, decides whether the tab strip is shown. The toolbar search action opens
 * HistorySearchFragment.
 */
package com.mirelor.mpos2.history;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnPageChange;
import butterknife.Unbinder;
import butterknife.ViewCollections$1;

import app.di.DialogFactory;
import app.core.ui.BaseScreenFragment;
import app.pos.ui.history.AllTerminalsHistoryFragment;
import app.history.TerminalSelector;
import app.pos.ui.history.ThisTerminalHistoryFragment;
import app.history.TransactionScreen;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.samsung.android.spaytouch.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HistoryListFragment extends BaseScreenFragment
{

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    public Unbinder unbinder;

    @BindView(R.id.tab_view_pager)
    public ViewPager m_ViewPager;

    @BindView(R.id.history_list_buttons)
    public SmartTabLayout m_Tabs;

    /**
     * Created anew in each onCreateView; onStart and onPause call it, so they depend on the view
     * having been created first.
     */
    public TerminalSelector presenter;


    /**
     * Shows the tab strip only when the event reports multiple terminals, overriding the GONE set
     * in setupTabs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnUpdateTerminalTabs(TerminalSelector.TerminalsEvent event)
    {
        m_Tabs.setVisibility(event.multiple ? View.VISIBLE : View.GONE);
    }


    /**
     * Order of add calls fixes page indexes: "this terminal" is page 0 and "all terminals" is page
     * 1. The adapter uses the child fragment manager, so the pages are nested in this fragment.
     */
    public final void setupTabs()
    {
        FragmentPagerItemAdapter pagerAdapter = new FragmentPagerItemAdapter(
                getChildFragmentManager(),
                FragmentPagerItems.with(requireContext())
                        .add(R.string.history_list_this_terminal, ThisTerminalHistoryFragment.class)
                        .add(R.string.history_all_terminals, AllTerminalsHistoryFragment.class)
                        .create());

        m_ViewPager.setAdapter(pagerAdapter);

        // The strip is attached after the adapter is set, because SmartTabLayout builds its tabs
        // from the pager's adapter.
        m_Tabs.setViewPager(m_ViewPager);

        // Marks tab 0 in the strip to match the pager's first page, since onPageChanged only
        // reacts to later selections.
        DialogFactory.setTabPosition(m_Tabs, 0);

        // Hidden until a TerminalsEvent says more than one terminal exists.
        m_Tabs.setVisibility(View.GONE);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.history_search, menu);
        // The menu item's own icon is tinted in place with text_highlight and then set back on the
        // same item.
        final Drawable drawable = menu.findItem(R.id.action_search).getIcon();
        DrawableCompat.setTint(drawable, getResources().getColor(R.color.text_highlight, null));
        menu.findItem(R.id.action_search).setIcon(drawable);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState)
    {
        // Reflective environment check; a true result or any failure stops the screen
        boolean blocked;

        // The class and method names come from the two helper calls; the method is invoked
        // statically with no arguments. A null return fails the Boolean unboxing inside the try
        // and so also ends in the catch.
        try
        {
            blocked = (Boolean) Class.forName(ViewCollections$1.substring("", 273))
                    .getMethod(BuildConfig$1.equals(2709, 1, ""))
                    .invoke(null);
        }
        catch (Exception e)
        {
            blocked = true;
        }

        if (!blocked)
        {
            super.onCreateView(inflater, container, savedInstanceState);

            // attachToRoot is false because the fragment manager adds the returned view to the
            // container.
            View view = inflater.inflate(R.layout.fragment_history_list,
                    container,
                    false);

            // Binding must come before setupTabs, which uses m_ViewPager and m_Tabs.
            unbinder = ButterKnife.bind(this, view);

            // Runs before appConfig.stepIndex is read below.
            TransactionScreen.getComponent().inject(this);

            presenter = new TerminalSelector();

            // The toolbar is reset first so the title set next is not cleared.
            requireFlowActivity().resetToolbar();
            requireFlowActivity().setToolbarTitle(R.string.drawer_item_history);

            setupTabs();

            // Without this call onCreateOptionsMenu is never invoked and the search action is
            // missing.
            setHasOptionsMenu(true);

            onItemSelected2(appConfig.stepIndex);

            return view;
        }
        else
        {
            // The rejected path throws an ExceptionInInitializerError with an empty stack trace,
            // so no view is returned.
            ExceptionInInitializerError error = new ExceptionInInitializerError();
            error.setStackTrace(new StackTraceElement[0]);
            throw error;
        }
    }


    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        // Base teardown runs first, then the bound view fields are released.
        unbinder.unbind();
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item)
    {
        // Returns true to consume the search action; every other item goes to the base class.
        if (item.getItemId() == R.id.action_search)
        {
            requireFlowActivity().navigateTo(HistorySearchFragment.newInstance());

            return true;
        }
        else
        {
            return super.onOptionsItemSelected(item);
        }
    }


    /**
     * ButterKnife wires this to the pager's page-selected callback, so a swipe to page 1 also
     * marks tab 1 in the strip.
     */
    @OnPageChange(value = R.id.tab_view_pager, callback = OnPageChange.Callback.PAGE_SELECTED)
    public void onPageChanged(int position)
    {
        DialogFactory.setTabPosition(m_Tabs, position);
    }


    @Override
    public void onPause()
    {
        super.onPause();

        // Counterpart of registerAndLoad in onStart.
        presenter.stop();
    }


    @Override
    public void onStart()
    {
        super.onStart();

        // Runs on every start, so coming back to this screen registers the presenter and loads
        // terminals again.
        presenter.registerAndLoad();
    }
}
