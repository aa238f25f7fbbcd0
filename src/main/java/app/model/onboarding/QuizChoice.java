/*
 * Represents one selectable answer of a quiz question: its display text and its answer number,
 * read from JSON by the @SerializedName keys.
 */
package app.model.onboarding;

import app.support.text.TextDecoder;
import butterknife.ViewCollections$1;

import com.google.gson.annotations.SerializedName;

public class QuizChoice {
    @SerializedName("answerText")
    public final String answerText;
    /**
     * Declared Double, whereas QuizAnswer.answerNumber is Integer. Putting a choice's number into
     * an answer therefore needs an explicit conversion, such as intValue().
     */
    @SerializedName("answerNumber")
    public final Double answerNumber;

    public QuizChoice(String answerText, Double answerNumber) {
        this.answerText = answerText;
        this.answerNumber = answerNumber;
    }

    public Double getAnswerNumber() {
        return answerNumber;
    }

    public String getAnswerText() {
        return answerText;
    }

    @Override
    public String toString() {
        return new StringBuilder(QuizChoice.class.getSimpleName()).append(TextDecoder.decode("", 28, 72))
                .append(answerText)
                .append("")
                .append(ViewCollections$1.substring("", 63))
                .append(answerNumber)
                .append("").toString();
    }
}
