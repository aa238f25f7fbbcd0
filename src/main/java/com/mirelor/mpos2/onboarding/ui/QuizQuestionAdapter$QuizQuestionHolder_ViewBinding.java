/*
 * Connects a quiz row holder's label, number text and choice group to the views with those ids
 * inside the row, and clears them again on unbind. The constructor does every lookup up front.
 * unbind can run only once, because it nulls its target and a second call throws
 * IllegalStateException.
 */
package com.mirelor.mpos2.onboarding.ui;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils;
import butterknife.internal.Utils$1;

import com.samsung.android.spaytouch.R;

public class QuizQuestionAdapter$QuizQuestionHolder_ViewBinding implements Unbinder {
   public QuizQuestionAdapter.QuizQuestionHolder target;

   public QuizQuestionAdapter$QuizQuestionHolder_ViewBinding(QuizQuestionAdapter.QuizQuestionHolder target, View source) {
      this.target = target;
      // findRequiredViewAsType fails instead of returning null when the id is missing from the
      // inflated layout, so the holder's three fields are non-null after construction.
      target.questionLabel = (TextView)Utils.findRequiredViewAsType(source, R.id.text_view_question_label, Constants$1.valueOf(3, ""), TextView.class);
      target.questionNumberTv = (TextView)Utils.findRequiredViewAsType(source, R.id.text_view_question_number, DebouncingOnClickListener$1.endsWith(187, 61, ""), TextView.class);
      target.choicesRadioGroup = (RadioGroup)Utils.findRequiredViewAsType(source, R.id.radio_group_choices, Utils$1.indexOf(3, ""), RadioGroup.class);
   }

   @Override
   public void unbind() {
      QuizQuestionAdapter.QuizQuestionHolder target = this.target;
      if (target == null) {
         throw new IllegalStateException(Constants$1.valueOf(183, ""));
      }
      this.target = null;
      // Dropping these references stops the holder from keeping the row's views reachable after
      // unbinding.
      target.questionLabel = null;
      target.questionNumberTv = null;
      target.choicesRadioGroup = null;
   }
}
