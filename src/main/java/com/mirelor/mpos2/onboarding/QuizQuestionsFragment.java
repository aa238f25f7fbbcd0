/*
 * Shows quiz questions from a SetupViewModel in a RecyclerView and lets the user answer and submit
 * them. onCreateView binds views and attaches a QuizQuestionAdapter whose choice callbacks go to
 * updateStepProgress. It then sets the default submit state and observes the view model for the
 * question set, submit enablement, loading, errors and readiness. When the question set is empty,
 * a fallback layout replaces the list and a previous button leads back to bank setup.
 * onDestroyView dismisses the dialogs this fragment created and releases the binding.
 */
package com.mirelor.mpos2.onboarding;

import androidx.lifecycle.ViewModelProviders;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.di.DialogFactory;
import app.di.Readiness;
import app.onboarding.SetupViewModel;
import app.model2.Category;

import com.mirelor.mpos2.onboarding.ui.QuizQuestionAdapter;
import com.samsung.android.spaytouch.R;

/**
 * Fragment showing a list of quiz questions.
 */
public class QuizQuestionsFragment extends Fragment implements Readiness {

    @BindView(R.id.recycler_view_quiz_questions)
    public RecyclerView questionsRecyclerView;

    @BindView(R.id.layout_quiz_unable_to_generate)
    public View noQuizQuestionsLayout;

    @BindView(R.id.base_secondary_button)
    public Button btnPrevious;

    @BindView(R.id.base_primary_button)
    public Button btnNavNext;

    public Unbinder unbinder;

    /**
     * Scoped to this fragment rather than the activity, since it comes from
     * ViewModelProviders.of(this).
     */
    public SetupViewModel viewModel;

    public QuizQuestionAdapter questionsAdapter;

    /**
     * The loading dialog is created lazily and reused; the error dialog is replaced on each new
     * error.
     */
    public Dialog loadingDialog;
    public Dialog errorDialog;

    /**
     * Instantiate this fragment.
     *
     * @return A new instance of {@link QuizQuestionsFragment}
     */
    public static QuizQuestionsFragment newInstance() {
        return new QuizQuestionsFragment();
    }

    @OnClick(R.id.base_secondary_button)
    public void onNavPrevious() {
        viewModel.startBankSetup();
    }

    @OnClick(R.id.base_primary_button)
    public void onNavStart() {
        // The primary button submits in both states, whether its label reads submit or continue.
        viewModel.submitSetup();
    }

    public final void showQuestions(Category questions) {
        // A null emission leaves the current list and buttons untouched.
        if (questions == null) {
            return;
        }
        // Items are set before the emptiness check, so an empty set also clears the adapter.
        questionsAdapter.setItems(questions.getGroups());
        // Example: zero groups hide the list, show the fallback layout and the previous button,
        // and relabel the primary button continue; one or more groups show the list with only a
        // submit button.
        if (questions.getGroups().isEmpty()) {
            questionsRecyclerView.setVisibility(View.GONE);
            noQuizQuestionsLayout.setVisibility(View.VISIBLE);
            btnPrevious.setVisibility(View.VISIBLE);
            btnNavNext.setText(R.string.continue_button);
            btnPrevious.setText(R.string.previous);
        } else {
            noQuizQuestionsLayout.setVisibility(View.GONE);
            btnPrevious.setVisibility(View.GONE);
            questionsRecyclerView.setVisibility(View.VISIBLE);
            btnNavNext.setText(R.string.submit);
        }
    }

    public final void showLoading(Boolean state) {
        // Null or false counts as not loading and dismisses the dialog.
        if (Boolean.TRUE.equals(state)) {
            if (loadingDialog == null) {
                loadingDialog = DialogFactory.createLoadingDialog(requireContext());
            }
            loadingDialog.show();
        } else {
            dismissLoadingDialog();
        }
    }

    public final void showErrorDialog(Integer code) {
        // Any earlier error dialog is dismissed first, so a null code only clears it.
        dismissErrorDialog();
        if (code == null) {
            return;
        }
        // Code -2 selects the alternate error dialog; any other code gets the standard one.
        errorDialog = (code == -2 ? DialogFactory.createAlternateErrorDialog(requireContext()) : DialogFactory.createErrorDialog(requireContext()));
        errorDialog.show();
    }

    /**
     * Sets the activity result and lets the activity leave the onboarding.
     *
     * @return always false
     */
    @Override
    public boolean isReady() {
        // Returning false makes exitOnboarding pop the back stack and finish, so the activity ends
        // with RESULT_FIRST_USER whenever the user backs out of this step.
        requireActivity().setResult(Activity.RESULT_FIRST_USER);
        return false;
    }

    public final void dismissErrorDialog() {
        if (errorDialog != null) {
            errorDialog.dismiss();
        }
    }

    public final void onLoadingFlagChanged(Boolean state) {
        showLoading(state);
    }

    public final void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public final void onFlagObserved(Boolean done) {
    }

    public final void showSubmitButton() {
        btnPrevious.setVisibility(View.GONE);
        btnNavNext.setText(R.string.submit);
        btnNavNext.setVisibility(View.VISIBLE);
    }

    public final void setSubmitEnabled(Boolean enabled) {
        // Null counts as disabled.
        btnNavNext.setEnabled(Boolean.TRUE.equals(enabled));
    }

    public final void observeViewModel() {
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed and
        // are registered again on the next onCreateView.
        viewModel.observeStepsComplete().observe(getViewLifecycleOwner(), this::setSubmitEnabled);
        viewModel.observeSteps().observe(getViewLifecycleOwner(), this::showQuestions);
        viewModel.getLoading().observe(getViewLifecycleOwner(), this::onLoadingFlagChanged);
        viewModel.observeSetupErrors().observe(getViewLifecycleOwner(), this::showErrorDialog);
        viewModel.observeSetupReady().observe(getViewLifecycleOwner(), this::onFlagObserved);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(SetupViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_quiz_questions, container, false);

        unbinder = ButterKnife.bind(this, view);

        questionsRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        questionsAdapter = new QuizQuestionAdapter();
        questionsRecyclerView.setAdapter(questionsAdapter);
        questionsAdapter.setChoiceListener((group, choiceId) -> viewModel.updateStepProgress(group, choiceId));

        // Sets the default state, with previous hidden and submit visible, before any question set
        // arrives.
        showSubmitButton();

        observeViewModel();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter is detached and dialogs dismissed before unbind, while the bound views are
        // still non-null.
        questionsRecyclerView.setAdapter(null);
        dismissLoadingDialog();
        dismissErrorDialog();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // openHelpPage is requested on every resume, not only the first.
        viewModel.openHelpPage();
    }
}
