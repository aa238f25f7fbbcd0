/*
 * Receives a card-info API result, either on success or together with the exception that made it
 * fail.
 */
package app.payment.flow;

import app.api.ApiResult;
import app.api.Envelope;
import app.payment.model.CardInfo;

public interface ResultListener {

    void onResult(ApiResult<Envelope<CardInfo>> result);

    void onError(ApiResult<Envelope<CardInfo>> result, Exception e);
}
