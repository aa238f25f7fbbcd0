/*
 * Shows quiz questions (Group objects) in a RecyclerView, one row per question with a label, a
 * numbered heading and a RadioGroup built from the question's Sample choices. setItems replaces
 * the list and redraws every row. onBindViewHolder fills a holder, then attaches a check listener
 * that goes through handleChoiceChecked, which passes picks to the optional QuizChoiceListener.
 * Each radio button's view id is its Sample value, so the checkedId the RadioGroup reports is the
 * choice value the listener receives.
 */
package com.mirelor.mpos2.onboarding.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.model2.Group;
import app.model2.Sample;

import com.samsung.android.spaytouch.R;

import java.util.Collections;
import java.util.List;

/**
 * Adapter for onboarding quiz questions.
 */
public class QuizQuestionAdapter extends RecyclerView.Adapter<QuizQuestionAdapter.QuizQuestionHolder> {

    /**
     * Never null, because setItems replaces a null argument with an empty list, so getItemCount
     * can call size without a check.
     */
    public List<Group> items = Collections.emptyList();
    public QuizChoiceListener choiceListener;

    public QuizQuestionAdapter() {
        this(null); // initialize with an empty items list
    }

    public QuizQuestionAdapter(List<Group> items) {
        setItems(items);
    }

    public void setChoiceListener(QuizChoiceListener onChoiceSelected) {
        this.choiceListener = onChoiceSelected;
    }

    public void setItems(List<Group> items) {
        // The caller's list is kept by reference, not copied, so later changes to it show up here
        // but need their own notify call.
        this.items = items == null ? Collections.emptyList() : items;
        notifyDataSetChanged();
    }

    @Override
    public QuizQuestionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_question_item, parent, false);
        return new QuizQuestionHolder(view);
    }

    @Override
    public void onBindViewHolder(QuizQuestionHolder holder, int position) {
        holder.bindQuestion(items.get(position));
        // The listener is attached after bindQuestion, and the lambda captures the holder rather
        // than the position, so each check event reads the holder's current adapter position.
        holder.choicesRadioGroup.setOnCheckedChangeListener((group, checkedId) ->
                handleChoiceChecked(holder, checkedId)
        );
    }

    public final void handleChoiceChecked(QuizQuestionHolder viewHolder, int checkedId) {
        // NO_POSITION is reported while the holder is detached or its item is pending removal, so
        // a check event arriving then is dropped.
        int position = viewHolder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        Group question = items.get(position);
        if (question == null) {
            return; // no question stored at this position
        }
        // Example: a question whose stored index is 2 is rebuilt with the button of id 2 checked,
        // and the resulting event with checkedId 2 stops here, while a tap on id 3 goes on to the
        // listener.
        if (question.getIndex() == checkedId) {
            return; // if choice selected programmatically, just do nothing here
        }
        QuizChoiceListener listener = this.choiceListener;
        if (listener != null) {
            listener.onChoiceSelected(question, checkedId);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * This is an inner, non-static class, so each holder holds a reference to its adapter.
     * ButterKnife.bind fills the three annotated fields through the generated view-binding class.
     */
    public class QuizQuestionHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_view_question_label)
        public TextView questionLabel;

        @BindView(R.id.text_view_question_number)
        public TextView questionNumberTv;

        @BindView(R.id.radio_group_choices)
        public RadioGroup choicesRadioGroup;

        public QuizQuestionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public final Context getGroupContext() {
            return choicesRadioGroup.getContext();
        }

        public void bindQuestion(Group group) {
            questionLabel.setText(group.getName());
            // The heading number comes from the group's id, formatted into the
            // quiz_question_number string, not from the row position.
            questionNumberTv.setText(questionNumberTv.getContext().getString(
                    R.string.quiz_question_number, group.getId()));
            populateChoices(group);
        }

        public final void populateChoices(Group group) {
            // Holders are recycled, so the buttons left by the previous question must be removed
            // before new ones are added.
            choicesRadioGroup.removeAllViews();
            ColorStateList buttonTintList = ContextCompat.getColorStateList(getGroupContext(), R.color.compound_button_selector);
            ColorStateList textColorList = ContextCompat.getColorStateList(getGroupContext(), R.color.compound_button_text_selector);
            for (Sample choice : group.getSamples()) {
                RadioButton rb = new RadioButton(getGroupContext());
                rb.setText(choice.getName());
                rb.setTextColor(textColorList);
                // Using the Sample value as the view id is what makes checkedId equal the choice
                // value later.
                rb.setId(choice.getValue().intValue());
                rb.setButtonTintList(buttonTintList);
                if (group.isSelected() && choice.getValue() == group.getIndex()) {
                    rb.setChecked(true); // check selected choice, if any
                }
                choicesRadioGroup.addView(rb);
            }
        }

    }

    /**
     * Implemented by the host to learn of user picks. handleChoiceChecked calls it only for a
     * bound position whose question is non-null and whose stored index differs from the checked
     * id.
     */
    public interface QuizChoiceListener {

        /**
         * Callback invoked when a quiz choice is selected.
         *
         * @param item     question whose choice was checked.
         * @param choiceId checked option id.
         */
        void onChoiceSelected(Group item, int choiceId);
    }
}
