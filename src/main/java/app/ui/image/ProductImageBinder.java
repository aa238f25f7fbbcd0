/*
 * Shows either a product image or a text placeholder in a pair of views, toggling visibility so
 * that only one of them is visible. A non-empty URL is loaded through ImageLoader. If that load
 * fails, the view switches to the placeholder text and, when both an id and a callback were given,
 * the id is reported. A null or empty URL goes straight to the placeholder.
 */
package app.ui.image;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.ui.ImageLoader;
import app.di.DialogFactory;
import com.squareup.picasso.Callback;

import com.samsung.android.spaytouch.R;

public final class ProductImageBinder {

    public static void bindProductImage(String imageUrl, String productName, ImageView imageView, TextView textView) {
        // Passing null for both id and callback means a load failure only swaps in the
        // placeholder, with nothing reported.
        bindProductImageWithCallback(imageUrl, productName, imageView, textView, null, null);
    }
    public static void bindProductImageWithCallback(String imageUrl, String productName, ImageView imageView, TextView textView,
                                                   Integer id, IdCallback callback) {
        if (imageUrl != null && !imageUrl.isEmpty()) {

            textView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            // Clips the image to the view's outline, so the loaded image follows the view's shape.
            imageView.setClipToOutline(true);

            ImageLoader.loadIntoView(imageUrl, null, R.color.product_list_item_logo,
                    R.dimen.product_image_size, R.dimen.product_image_size, R.color.product_list_item_logo,
                    imageView, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {

                            // The id is reported only when both values are present, and before the
                            // views are swapped.
                            if (callback != null && id != null) {
                                callback.onId(id);
                            }

                            imageView.setVisibility(View.GONE);
                            textView.setVisibility(View.VISIBLE);
                            textView.setText(DialogFactory.toPlaceholderText(productName));
                        }
                    });
        } else {
            //display text
            imageView.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
            textView.setText(DialogFactory.toPlaceholderText(productName));
        }
    }

    public interface IdCallback {
        void onId(int id);
    }
}
