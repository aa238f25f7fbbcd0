/*
 * Holds a quiz as received in JSON: a transactionKey, a quizId and the list of QuizQuestion items,
 * each with its QuizChoice options. The transactionKey and quizId have the same types and JSON
 * keys as in QuizAnswerRequest, so values read here can be passed straight into that request's
 * constructor.
 */
package app.model.onboarding;

import app.support.text.codec.AspectComputer;
import butterknife.ButterKnife$1;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuizQuestionsResponse {
    @SerializedName("transactionKey")
    public final String transactionKey;
    @SerializedName("quizId")
    public final Integer quizId;
    @SerializedName("quizQuestions")
    public final List<QuizQuestion> quizQuestions;

    public QuizQuestionsResponse(String transactionKey, Integer quizId, List<QuizQuestion> quizQuestions) {
        this.transactionKey = transactionKey;
        this.quizId = quizId;
        this.quizQuestions = quizQuestions;
    }

    public Integer getQuizId() {
        return quizId;
    }

    public List<QuizQuestion> getQuizQuestions() {
        return quizQuestions;
    }

    public String getTransactionKey() {
        return transactionKey;
    }

    @Override
    public String toString() {
        // The output nests the whole question list, so its length grows with the number of
        // questions and choices.
        return new StringBuilder(QuizQuestionsResponse.class.getSimpleName())
                .append(AspectComputer.decode(120, 143, ""))
                .append(transactionKey)
                .append("")
                .append(BuildConfig$1.equals(31, 38, ""))
                .append(quizId)
                .append(ButterKnife$1.concat("", 6))
                .append(quizQuestions)
                .append("")
                .toString();
    }
}
