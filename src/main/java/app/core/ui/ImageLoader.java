package app.core.ui;

import a.g.f.a_2;

import android.app.Application;
import android.widget.ImageView;

import app.api.client.GsonHolder;

import com.jakewharton.picasso.OkHttp3Downloader;
import com.mirelor.mpos2.MposApplication;

import c.e.b.e_2;
import c.e.b.r;
import c.e.b.u;
import c.e.b.y;

import okhttp3.Interceptor;

public final class ImageLoader {

    /**
     * Builds the downloader from the app's HTTP client with a default cache and the given
     * interceptors.
     */
    public static void initPicasso(Application app, Interceptor... interceptors) {
        u.b_2 builder = new u.b_2(app);

        OkHttp3Downloader downloader = new OkHttp3Downloader(
                GsonHolder.createClient(OkHttp3Downloader.createDefaultCache(app),
                        interceptors));
        builder.a(downloader);

        u.a(builder.a());
    }

    public static y load(String url) {
        return u.a(MposApplication.getInstance()).a(url);
    }

    public static y loadTransformed(String url, r imageTransform, int errorDrawableId,
                                           int width, int height, int placeholder){
        y request = u.a(MposApplication.getInstance()).a(url);

        // The transform is applied only when one is given.
        if(imageTransform != null){
            request.a(imageTransform, new r[0]);
        }

        request.b(errorDrawableId);
        request.b(width, height);
        request.a(placeholder);
        return request;
    }

    public static void loadWithCallback(String url, e_2 callback) {
        // A null or blank URL returns at once and the callback is never called.
        if (url == null || url.trim().isEmpty()) return;

        ImageLoader.load(url).a(callback);
    }

    public static void loadIntoView(String url, r transform, int errorDrawableId, int width, int height, int placeholder,
                                    ImageView iconImg, e_2 callback) {
        // A missing URL shows the error drawable directly, without a request and without calling
        // the callback.
        if (url == null || url.trim().isEmpty()) {
            iconImg.setImageDrawable(a_2.c(iconImg.getContext(), errorDrawableId));
        } else {
            loadTransformed(url, transform, errorDrawableId, width, height, placeholder).a(iconImg, callback);
        }
    }
}
