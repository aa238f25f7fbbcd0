package app.task;

import android.content.OperationApplicationException;

import butterknife.ButterKnife$1;
import butterknife.internal.DebouncingOnClickListener$1;

import app.api.ApiResult;
import app.api.Envelope;
import api.merchant.MerchantClient;
import app.core.model.ComponentProvider;
import app.di.NavigationState;
import app.history.model.ValueWrapper;
import app.login.AnalyticsTracker;
import app.model.ImageInfo;

import com.amulyakhare.textdrawable.util.ColorGenerator$1;

import java.util.HashMap;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

/**
 * Implementation of a task that carries the work to load
 * an image.
 *
 * */
public class ImageLoadTask implements Callable<Void> {
    @Inject
    public NavigationState settings;

    @Inject
    public AnalyticsTracker cache;

    @Inject @Named("Task") public EventBus eventBus;

    /**
     * Creates the task and injects its dependencies.
     * */
    public ImageLoadTask(){
        //initialization of dependencies
        ComponentProvider.getComponent().inject(this);
    }

    public static class ImageLoadEvent extends ValueWrapper<Envelope<ImageInfo>> {
        /**
         * Constructor for the event that wraps the image result
         * provided by the request
         *
         * @param value An ApiResult object that contains the image
         *              information.
         * */
        public ImageLoadEvent(ApiResult<Envelope<ImageInfo>> value) {
            super(value);
        }
    }

    public interface ImageSource {
        MerchantClient get() throws OperationApplicationException;
    }

    public void loadImage(ImageSource source)
            throws OperationApplicationException {

        final ApiResult<Envelope<ImageInfo>> image = source.get().getImageUrl();
        if(!image.isSuccess()) {
            HashMap<String, Object> params = new HashMap<String, Object>() {{
                put(ButterKnife$1.concat("", 6), image.getStatus());
                put(ColorGenerator$1.lastIndexOf("", 27, 12), image.getMessage());
            }};

            cache.logEventWithParams(DebouncingOnClickListener$1.endsWith(6, 90, ""), params);
        }

        //keep the returned image url for the login screen
        if(image.isSuccess() && (image.getData()!=null && image.getData().getPayload()!=null) &&
                image.getData().getPayload().getImageUrl()!=null){
            settings.loginActivityImageUrlPath = image.getData().getPayload().getImageUrl();
        }


        eventBus.post(new ImageLoadEvent(image));
    }

    /**
     * Runs the task and loads the image.
     *
     * @return always null.
     * @throws Exception it will throw an exception in case
     *         of any error that occurs while loading the image.
     * */
    @Override
    public Void call() throws Exception {

        loadImage(()-> new MerchantClient());

        return null;
    }
}
