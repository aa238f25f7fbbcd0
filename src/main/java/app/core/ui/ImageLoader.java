/*
 * Wraps Picasso: initPicasso installs the process-wide instance backed by an OkHttp client, and
 * the load methods build requests from that instance. initPicasso must run before the first load
 * call for the custom downloader to be used, because Picasso.with otherwise creates its own
 * default instance.
 */
package app.core.ui;

import androidx.core.content.ContextCompat;

import android.app.Application;
import android.widget.ImageView;

import app.api.client.GsonHolder;

import com.jakewharton.picasso.OkHttp3Downloader;
import com.mirelor.mpos2.MposApplication;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Transformation;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import okhttp3.Interceptor;

public final class ImageLoader {

    public static void initPicasso(Application app, Interceptor... interceptors) {
        Picasso.Builder builder = new Picasso.Builder(app);

        OkHttp3Downloader downloader = new OkHttp3Downloader(
                GsonHolder.createClient(OkHttp3Downloader.createDefaultCache(app),
                        interceptors));
        builder.downloader(downloader);

        // setSingletonInstance throws IllegalStateException if a singleton already exists, so this
        // must run once and before any Picasso.with call.
        Picasso.setSingletonInstance(builder.build());
    }

    public static RequestCreator load(String url) {
        return Picasso.with(MposApplication.getInstance()).load(url);
    }

    public static RequestCreator loadTransformed(String url, Transformation imageTransform, int errorDrawableId,
                                           int width, int height, int placeholder){
        RequestCreator request = Picasso.with(MposApplication.getInstance()).load(url);

        if(imageTransform != null){
            // A null transform is skipped, while error, resize and placeholder are always applied.
            request.transform(imageTransform);
        }

        request.error(errorDrawableId);
        request.resize(width, height);
        request.placeholder(placeholder);
        return request;
    }

    public static void loadWithCallback(String url, Callback callback) {
        // A null or blank url returns without calling the callback.
        if (url == null || url.trim().isEmpty()) return;

        // fetch only loads the image into the cache and displays nothing.
        ImageLoader.load(url).fetch(callback);
    }

    public static void loadIntoView(String url, Transformation transform, int errorDrawableId, int width, int height, int placeholder,
                                    ImageView iconImg, Callback callback) {
        if (url == null || url.trim().isEmpty()) {
            // With no url the error drawable is shown directly, and the callback is never called.
            iconImg.setImageDrawable(ContextCompat.getDrawable(iconImg.getContext(), errorDrawableId));
        } else {
            loadTransformed(url, transform, errorDrawableId, width, height, placeholder).into(iconImg, callback);
        }
    }
}
