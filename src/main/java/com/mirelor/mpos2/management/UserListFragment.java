/*
 * Shows the user list and reacts to UserListPresenter's events. A load start shows a progress
 * dialog, a loaded list replaces the recycler's adapter, no users shows an error dialog, and a
 * loaded user detail opens EditUserFragment. A locked user prompts for unlocking, and confirming
 * shows progress and calls presenter.openEditor. A sticky EditUserEvent then opens UserPinFragment
 * and is removed from the bus. The presenter is created in onCreateView, registered in onStart and
 * unregistered in onStop. showProgress keeps at most one progress dialog in the field.
 */
package com.mirelor.mpos2.management;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.di.DialogFactory;
import app.core.ui.BaseScreenFragment;
import app.user.pin.ComponentHolder;
import app.user.pin.UserListPresenter;
import app.user.pin.UserPinFragment;

import com.samsung.android.spaytouch.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserListFragment extends BaseScreenFragment implements FlexibleAdapter.EndlessScrollListener {

    @BindView(R.id.user_recycler)
    public RecyclerView m_Recycler;
    @BindView(R.id.user_layout)
    public View m_Layout;

    @BindView(R.id.base_primary_button)
    public Button m_AddUserButton;
    public Unbinder unbinder;

    @OnClick(R.id.base_primary_button)
    public void OnAddUserClicked(){
        requireFlowActivity().navigateTo(new AddUserFragment());
    }

    /**
     * Created anew in each onCreateView, so events are tied to the current view's presenter.
     */
    public UserListPresenter presenter;
    /**
     * Holds the last progress dialog shown. hideProgress dismisses it but keeps the reference, so
     * a second dismiss is harmless.
     */
    public ProgressDialog progressDialog;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnauthorizedAccess(UserListPresenter.ManagerActionEvent event){
        // Only the secondary button's text is set, and it reads "got it".
        Dialog dialog = DialogFactory.createDialog(requireContext(), R.string.cannot_edit_user_header, R.string.cannot_edit_user_text);
        Button gotit = dialog.findViewById(R.id.base_secondary_button);
        gotit.setText(R.string.got_it);
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnLoading(UserListPresenter.LoadUsersStartedEvent event){
        showProgress(R.string.sign_in_loading_users);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnErrorLoading(UserListPresenter.NoUsersEvent event){
        hideProgress();
        Dialog error = DialogFactory.createDialog(requireContext(),R.string.network_error_header, R.string.error_loading_users);
        error.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnReceiveList(UserListPresenter.UserListLoadedEvent event){
        hideProgress();
        m_Recycler.setVisibility(View.VISIBLE);

        // Each loaded list gets a new adapter. The recycled view pool is cleared, and swapAdapter
        // is asked to remove the existing views, so no view from the old adapter is reused.
        FlexibleAdapter adapter = new FlexibleAdapter<>(event.users);
        m_Recycler.getRecycledViewPool().clear();
        m_Recycler.swapAdapter(adapter, true);
        // The layout manager is replaced on every load and the list is scrolled back to the top.
        final LinearLayoutManager layoutManager = new SmoothScrollLinearLayoutManager(requireContext());
        m_Recycler.setLayoutManager(layoutManager);
        m_Recycler.setHasFixedSize(true);

        m_Recycler.getLayoutManager().scrollToPosition(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEditUser(UserListPresenter.UserDetailLoadedEvent event){
        requireFlowActivity().navigateTo(new EditUserFragment());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnUnlockUser(UserListPresenter.LockedUserEvent event){
        String body = getString(R.string.pop_unlock_header);
        String info = getString(R.string.pop_up_unlock_text);
        // The event's name fills the format string, so the text names the locked user.
        info = String.format(info, event.name);
        Dialog dialog = DialogFactory.createDialog(requireContext(), body, info);
        Button unlock = dialog.findViewById(R.id.base_primary_button);
        unlock.setVisibility(View.VISIBLE);
        unlock.setText(R.string.popup_unlock);
        // Unlocking dismisses the prompt and shows a progress dialog, which stays open until
        // OnResetPinFragmentEvent hides it.
        unlock.setOnClickListener(v -> {
            dialog.dismiss();
            showProgress(R.string.unlock_progress);
            presenter.openEditor();
        });
        Button cancel = dialog.findViewById(R.id.base_secondary_button);
        cancel.setVisibility(View.VISIBLE);
        cancel.setText(R.string.popup_cancel);
        cancel.setOnClickListener(v->dialog.dismiss());
        dialog.show();
        // Set after show, so only the two buttons can close the prompt.
        dialog.setCancelable(false);
    }

    /**
     * Sticky delivery lets an event posted before this fragment registered still arrive. The event
     * is removed after navigating so a later registration does not open the PIN screen again.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void OnResetPinFragmentEvent(UserListPresenter.EditUserEvent event){
        requireFlowActivity().navigateTo(new UserPinFragment());
        uiBus.removeStickyEvent(event);
        hideProgress();
    }

    public final void showProgress(int message) {
        // Any earlier progress dialog is dismissed first so only one is on screen.
        hideProgress();
        progressDialog = DialogFactory.createProgressDialog(requireContext(), message);
        progressDialog.show();
    }

    public final void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_user_management, container, false);

        unbinder = ButterKnife.bind(this,v);
        ComponentHolder.getComponent().inject(this);
        // A fresh presenter is created here before onStart registers it.
        presenter = new UserListPresenter();
        requireFlowActivity().onFlowStart();
        requireFlowActivity().setTitle2(getString(R.string.drawer_user_management));
        onItemSelected2(appConfig.stepIndex);

        return v;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The endless-scroll callbacks are left empty, so scrolling to the end loads nothing more.
     */
    @Override

        public void onLoadMore(int lastPosition, int currentPage) {


        }

    @Override
        public void noMoreLoad(int newItemsSize) {
        }

    @Override
    public void onStart() {
        super.onStart();
        // The shared primary button becomes Add user. Its click is bound through OnAddUserClicked.
        m_AddUserButton.setVisibility(View.VISIBLE);
        m_AddUserButton.setText(R.string.add_user);
        presenter.register();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Presenter events stop on stop; onStart registers them again.
        presenter.unregister();
        // Closes any progress dialog, because events that would hide it are no longer received
        // after unregistering.
        hideProgress();
    }


}
