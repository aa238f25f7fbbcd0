/*
 * Models one quiz question as a number, its text and its list of QuizChoice options;
 * QuizQuestionsResponse holds a list of these. QuizAnswer has a questionNumber field of the same
 * Integer type. The fields are final, but the choices list is kept by reference, so its contents
 * can still change.
 */
package app.model.onboarding;

import butterknife.internal.Utils$1;

import com.amulyakhare.textdrawable.TextDrawable$2;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuizQuestion {
    @SerializedName("questionNumber")
    public final Integer questionNumber;
    @SerializedName("questionText")
    public final String questionText;
    @SerializedName("questionChoices")
    public final List<QuizChoice> questionChoices;

    public QuizQuestion(Integer questionNumber, String questionText, List<QuizChoice> questionChoices) {
        this.questionNumber = questionNumber;
        this.questionText = questionText;
        this.questionChoices = questionChoices;
    }

    public List<QuizChoice> getQuestionChoices() {
        return questionChoices;
    }

    public Integer getQuestionNumber() {
        return questionNumber;
    }

    public String getQuestionText() {
        return questionText;
    }

    @Override
    public String toString() {
        // Prints the class name, the number, the text and the choices list. Standard lists render
        // the choices through each QuizChoice.toString.
        return new StringBuilder(QuizQuestion.class.getSimpleName()).append(Utils$1.indexOf(26, ""))
                .append(questionNumber)
                .append(TextDrawable$2.split("", 79, 11))
                .append(questionText)
                .append("")
                .append(TextDrawable$2.split("", 214, 99))
                .append(questionChoices)
                .append("").toString();
    }
}
