/*
 * Uploads a signature bitmap for a transaction id through TransactionSignatureService and posts
 * the wrapped ApiResult on the "Task" EventBus. The component's inject call in the constructor
 * supplies that bus. When the service throws OperationApplicationException, the error is only
 * logged and no Result is posted, so subscribers get no event for that failure.
 */
package c.c.d.b2.task;

import android.content.OperationApplicationException;
import android.graphics.Bitmap;

import app.api.ApiResult;
import app.api.Envelope;
import app.service.signature.TransactionSignatureService;
import app.log.AppLog;
import app.history.model.ValueWrapper;
import app.inject.TransactionPresenter;

import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

public class ImageUploadTask implements Callable<Void> {
  public final Bitmap signatureImage;
  public final String transactionId;
  /**
   * Assigned during construction by the component's inject call, before call can run.
   */
  @Inject
  @Named("Task")
  public EventBus eventBus;

  public ImageUploadTask(String transactionId, Bitmap image) {
    // Injection runs first, so eventBus is set before the task's own fields are assigned.
    TransactionPresenter.getComponent().inject(this);
    this.transactionId = transactionId;
    this.signatureImage = image;
  }

  @Override
  public Void call() {
    try {
      TransactionSignatureService service = new TransactionSignatureService();
      ApiResult<Envelope<Boolean>> result = service.setTransactionSignature(transactionId, signatureImage);
      eventBus.post(new Result(result));
    } catch (OperationApplicationException e) {
      AppLog.logException(this, e.getMessage(), e);
    }
    return null;
  }

  public static class Result extends ValueWrapper<Envelope<Boolean>> {

    public Result(ApiResult<Envelope<Boolean>> value) {
      super(value);
    }
  }
}
