/*
 * Handles a captured signature. saveSignature stores the bitmap in repository and submits an
 * ImageUploadTask for the current transaction reference to executor. It then posts
 * SignatureSavedEvent on the UI bus without waiting for the upload. When the task bus delivers
 * ImageUploadTask.Result on the main thread, SignatureAcceptedEvent is posted on the UI bus.
 */
package app.inject;

import android.graphics.Bitmap;

import c.c.d.b2.task.ImageUploadTask;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SignatureProcessor {

    public static class SignatureSavedEvent {

    }

    public static class SignatureAcceptedEvent {

    }

    @Inject
    public CatalogDao repository;
    @Inject
    @Named("Task")
    public EventBus taskBus;
    @Inject
    @Named("UI")
    public EventBus uiBus;
    @Inject
    public ExecutorService executor;

    public SignatureProcessor() {
        TransactionPresenter.getComponent().inject(this);
        // Registration must follow injection, because taskBus is null until inject has run.
        taskBus.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnSignatureSet(ImageUploadTask.Result result) {
        uiBus.post(new SignatureAcceptedEvent());
    }


    public void saveSignature(Bitmap bitmap) {
        repository.setSignature(bitmap);
        executor.submit(new ImageUploadTask(repository.getTransactionRef(), bitmap));
        uiBus.post(new SignatureSavedEvent());
    }
}
