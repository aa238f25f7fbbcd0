/*
 * Mocks sending a terms acceptance: it stores the acceptance it receives and answers with a null
 * body.
 */
package app.api.client.mock;

import app.api.Envelope;
import app.api.service.TermsApi;
import app.model.TermsAcceptance;

import retrofit2.Call;
import retrofit2.mock.BehaviorDelegate;

public class TermsMock implements TermsApi {

    public BehaviorDelegate<TermsApi> delegate;
    /**
     * Null until the first send; each send overwrites it, so only the most recent acceptance is
     * kept.
     */
    public TermsAcceptance accepted;

    public TermsMock(BehaviorDelegate<TermsApi> delegate) {
        this.delegate = delegate;
    }

    @Override
    public Call<Envelope<Boolean>> SendTermsAndCondition(TermsAcceptance termsAcceptance) {
        accepted = termsAcceptance;
        return this.delegate.returningResponse(null)
                .SendTermsAndCondition(termsAcceptance);
    }

}
