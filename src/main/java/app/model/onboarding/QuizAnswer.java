/*
 * Pairs a question number with the chosen answer number, forming one entry of the list sent in
 * QuizAnswerRequest. Both fields are public, mutable Integers, so they may be changed after
 * construction or left null.
 */
package app.model.onboarding;

import app.support.text.TextDecoder;
import butterknife.ButterKnife$1;

import com.google.gson.annotations.SerializedName;

public class QuizAnswer {
    @SerializedName("questionNumber")
    public Integer questionNumber;
    @SerializedName("answerNumber")
    public Integer answerNumber;

    public QuizAnswer(Integer questionNumber, Integer answerNumber) {
        this.questionNumber = questionNumber;
        this.answerNumber = answerNumber;
    }

    public Integer getAnswerNumber() {
        return answerNumber;
    }

    public Integer getQuestionNumber() {
        return questionNumber;
    }

    @Override
    public String toString() {
        // Renders the class name and both numbers, each after its label.
        return new StringBuilder(QuizAnswer.class.getSimpleName()).append(TextDecoder.decode("", 70, -41))
                .append(questionNumber)
                .append(ButterKnife$1.concat("", -48))
                .append(answerNumber)
                .append("").toString();
    }
}
