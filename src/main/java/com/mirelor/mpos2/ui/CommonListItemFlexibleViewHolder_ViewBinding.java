/*
 * Binds and releases the views of a CommonListItemFlexibleViewHolder. The constructor looks up
 * each of the eight child views by resource id in the source view and writes it into the holder's
 * matching public field. unbind clears those fields and drops the link to the holder, and it works
 * once per binding instance, since a second call throws.
 */
package com.mirelor.mpos2.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife$1;
import butterknife.Unbinder;
import butterknife.ViewCollections$1;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils;

import app.support.util.strings.StringDecryptor;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.pelvinex.R;

public class CommonListItemFlexibleViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks this binding as already released.
     */
    public CommonListItemFlexibleViewHolder target;

    public CommonListItemFlexibleViewHolder_ViewBinding(CommonListItemFlexibleViewHolder target, View source) {
        this.target = target;

        // Fetched as a plain View with no type check, to match the field's type. The third
        // argument only feeds the exception text ButterKnife builds when the id is missing from
        // the layout.
        target.iconLayout = Utils.findRequiredView(source, R.id.icon, StringDecryptor.a(33, 37, ""));
        // findRequiredViewAsType throws if the view is absent or is not an ImageView, so a layout
        // mismatch fails here at bind time rather than at first use.
        target.iconImg = Utils.findRequiredViewAsType(source, com.samsung.android.spaytouch.R.id.iconImg, DebouncingOnClickListener$1.endsWith(96, 54, ""), ImageView.class);
        target.iconLetterTv = Utils.findRequiredViewAsType(source, com.samsung.android.spaytouch.R.id.iconLetterTv, StringDecryptor.a(75, -64, ""), TextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, com.samsung.android.spaytouch.R.id.titleTv, BuildConfig$1.equals(4, 118, ""), TextView.class);
        target.subTitleTv = Utils.findRequiredViewAsType(source, com.samsung.android.spaytouch.R.id.subTitleTv, ViewCollections$1.substring("", 81), TextView.class);
        target.topRightTv = Utils.findRequiredViewAsType(source, com.samsung.android.spaytouch.R.id.topRightTv, TextDrawable$2.split("", 94, 9), TextView.class);
        target.bottomRightTv = Utils.findRequiredViewAsType(source, com.samsung.android.spaytouch.R.id.bottomRightTv, ButterKnife$1.concat("", 6), TextView.class);
        target.bottomRightImg = Utils.findRequiredViewAsType(source, com.samsung.android.spaytouch.R.id.bottomRightImg, ButterKnife$1.concat("", 5), ImageView.class);
    }

    @Override
    public void unbind() {
        CommonListItemFlexibleViewHolder target = this.target;
        // A second or later call lands here, since the first call nulled the field.
        if (target == null) throw new IllegalStateException(StringDecryptor.a(98, -112, ""));
        // Cleared before the holder's fields, so the check above catches any repeat call.
        this.target = null;

        // Nulling the holder's fields releases its views; touching any of them through the holder
        // after unbind gives a NullPointerException.
        target.iconLayout = null;
        target.iconImg = null;
        target.iconLetterTv = null;
        target.titleTv = null;
        target.subTitleTv = null;
        target.topRightTv = null;
        target.bottomRightTv = null;
        target.bottomRightImg = null;
    }
}
