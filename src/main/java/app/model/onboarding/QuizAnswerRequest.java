/*
 * Carries a user's answers to one quiz as a request. It holds a transactionKey and a quizId under
 * the same JSON keys that QuizQuestionsResponse uses, plus a country and the list of QuizAnswer
 * entries. All fields are final and set only by the constructor.
 */
package app.model.onboarding;

import butterknife.internal.Utils$1;

import com.amulyakhare.textdrawable.TextDrawable$2;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuizAnswerRequest {
    @SerializedName("transactionKey")
    public final String transactionKey;
    @SerializedName("quizId")
    public final Integer quizId;
    @SerializedName("country")
    public final String country;
    /**
     * The Java field is quizAnswers, but the JSON key is answers. The list is stored by reference,
     * so later changes to the caller's list show up in this request.
     */
    @SerializedName("answers")
    public final List<QuizAnswer> quizAnswers;

    public QuizAnswerRequest(String transactionKey, Integer quizId, String country, List<QuizAnswer> quizAnswers) {
        this.transactionKey = transactionKey;
        this.quizId = quizId;
        this.country = country;
        this.quizAnswers = quizAnswers;
    }

    public String getCountry() {
        return country;
    }

    public List<QuizAnswer> getQuizAnswers() {
        return quizAnswers;
    }

    public Integer getQuizId() {
        return quizId;
    }

    public String getTransactionKey() {
        return transactionKey;
    }

    @Override
    public String toString() {
        // The list is appended through its own toString. For the standard java.util lists, that
        // prints each QuizAnswer.toString inside brackets.
        return new StringBuilder(QuizAnswerRequest.class.getSimpleName()).append(Utils$1.indexOf(4, ""))
                .append(transactionKey)
                .append("")
                .append(TextDrawable$2.split("", 5, 62))
                .append(quizId)
                .append(Utils$1.indexOf(-37, ""))
                .append(country)
                .append("")
                .append(TextDrawable$2.split("", 14, 32))
                .append(quizAnswers)
                .append("").toString();
    }
}
