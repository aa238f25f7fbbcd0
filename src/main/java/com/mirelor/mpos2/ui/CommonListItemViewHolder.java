/*
 * Abstract list-row holder for plain RecyclerView lists. It has the same eight bound views as the
 * flexible variant but keeps no adapter reference. The constructor binds the views, then sets the
 * visibility of the icon area and the bottom-right text once from its two flags. Subclasses fill
 * rows through the setters, and the getters expose the icon image and letter views for direct
 * changes.
 */
package com.mirelor.mpos2.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.samsung.android.spaytouch.R;

public abstract class CommonListItemViewHolder extends RecyclerView.ViewHolder {

    public final View rootView;

    @BindView(com.pelvinex.R.id.icon)
    public View iconLayout;

    @BindView(R.id.iconImg)
    public ImageView iconImg;

    @BindView(R.id.iconLetterTv)
    public TextView iconLetterTv;

    @BindView(R.id.titleTv)
    public TextView titleTv;

    @BindView(R.id.subTitleTv)
    public TextView subTitleTv;

    @BindView(R.id.topRightTv)
    public TextView topRightTv;

    @BindView(R.id.bottomRightTv)
    public TextView bottomRightTv;

    @BindView(R.id.bottomRightImg)
    public ImageView bottomRightImg;

    public CommonListItemViewHolder(View view, boolean showIcon, boolean showBottomRightText) {
        super(view);
        ButterKnife.bind(this, view);
        rootView = view;
        iconLayout.setVisibility(showIcon ? View.VISIBLE : View.GONE);
        // Only this text's visibility is set here; the bottom-right image keeps whatever
        // visibility the layout gives it.
        bottomRightTv.setVisibility(showBottomRightText ? View.VISIBLE : View.GONE);
    }

    public Context getContext() {
        return rootView.getContext();
    }

    /**
     * Sets the text even when the view is GONE, so it stays unseen unless the constructor flag was
     * true.
     */
    public void setBottomRightText(CharSequence text) {
        bottomRightTv.setText(text);
    }

    public ImageView getIconImg() {
        return iconImg;
    }

    public void setTitle(CharSequence string) {
        titleTv.setText(string);
    }

    public TextView getIconLetterTv() {
        return iconLetterTv;
    }

    public void setTopRightText(CharSequence string) {
        topRightTv.setText(string);
    }

    public View getRootView() {
        return rootView;
    }

    public Resources getResources() {
        return getContext().getResources();
    }
}
