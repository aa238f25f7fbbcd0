/*
 * Abstract list-row holder for FlexibleAdapter lists. The constructor binds eight annotated child
 * views from the row layout, keeps the row view and shows or hides the icon area once. Subclasses
 * then fill the row through setters that write text and images into those bound views. Binding
 * happens before anything touches a field, so every setter can rely on non-null views.
 */
package com.mirelor.mpos2.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.samsung.android.spaytouch.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.viewholders.FlexibleViewHolder;

public abstract class CommonListItemFlexibleViewHolder extends FlexibleViewHolder {

    /**
     * The row view from the constructor; getContext and getResources both come from it, so they
     * resolve against whatever context inflated the row.
     */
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

    public CommonListItemFlexibleViewHolder(View view,
                                     FlexibleAdapter adapter,
                                     boolean showIcon) {
        super(view, adapter);
        // Must run before the visibility call below, because iconLayout stays null until
        // ButterKnife fills it and that call would throw.
        ButterKnife.bind(this, view);
        rootView = view;
        // GONE rather than INVISIBLE, so a hidden icon gives up its space in the row layout.
        iconLayout.setVisibility(showIcon ? View.VISIBLE : View.GONE);
    }

    public Context getContext() {
        return rootView.getContext();
    }

    /**
     * Forces the image visible on every call; this class has no call that hides it again.
     */
    public void setBottomRightImageResource(int resId) {
        bottomRightImg.setVisibility(View.VISIBLE);
        bottomRightImg.setImageResource(resId);
    }

    public void setBottomRightImageDrawable(Drawable drawable) {
        bottomRightImg.setVisibility(View.VISIBLE);
        bottomRightImg.setImageDrawable(drawable);
    }

    public void setSubTitle(CharSequence text) {
        subTitleTv.setText(text);
    }

    public ImageView getIconImg() {
        return iconImg;
    }

    public void setTitle(CharSequence string) {
        titleTv.setText(string);
    }

    public Resources getResources() {
        return getContext().getResources();
    }

    public void setTopRightText(CharSequence string) {
        topRightTv.setText(string);
    }
}
