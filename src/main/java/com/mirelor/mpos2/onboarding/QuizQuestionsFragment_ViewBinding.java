/*
 * Binds the quiz list, the fallback layout and the two navigation buttons of QuizQuestionsFragment
 * in the ButterKnife pattern. The secondary button's debounced click calls onNavPrevious, and the
 * primary one calls onNavStart. Both button views are held here so unbind() can detach their
 * listeners. unbind() nulls the four fragment fields, removes both listeners and may run only
 * once.
 */
package com.mirelor.mpos2.onboarding;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife$1;
import butterknife.Unbinder;
import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils;
import butterknife.internal.Utils$1;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.samsung.android.spaytouch.R;

public class QuizQuestionsFragment_ViewBinding implements Unbinder {
  public QuizQuestionsFragment target;

  public View previousButtonView;

  public View nextButtonView;

  public QuizQuestionsFragment_ViewBinding(final QuizQuestionsFragment target, View source) {
    this.target = target;

    View view;
    target.questionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_quiz_questions, Utils$1.indexOf(387, ""), RecyclerView.class);
    // The fallback layout is bound as a plain View, so no type cast is needed.
    target.noQuizQuestionsLayout = Utils.findRequiredView(source, R.id.layout_quiz_unable_to_generate, DebouncingOnClickListener$1.endsWith(-49, 56, ""));
    // Views that fill a field and also need a listener are found first and cast second;
    // findRequiredViewAsType does both steps for views without a listener.
    view = Utils.findRequiredView(source, R.id.base_secondary_button, TextDrawable$2.split("", 175, 56));
    target.btnPrevious = Utils.castView(view, R.id.base_secondary_button, BuildConfig$1.equals(3, 78, ""), Button.class);
    previousButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNavPrevious();
      }
    });
    view = Utils.findRequiredView(source, R.id.base_primary_button, Constants$1.valueOf(20, ""));
    target.btnNavNext = Utils.castView(view, R.id.base_primary_button, ButterKnife$1.concat("", 53), Button.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNavStart();
      }
    });
  }

  @Override
  public void unbind() {
    QuizQuestionsFragment target = this.target;
    // A repeat call throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException(TextDrawable$2.split("", 3, 21));
    this.target = null;

    target.questionsRecyclerView = null;
    target.noQuizQuestionsLayout = null;
    target.btnPrevious = null;
    target.btnNavNext = null;

    // Listeners are removed through the views kept here, because the fragment's button fields were
    // nulled just above.
    previousButtonView.setOnClickListener(null);
    previousButtonView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
