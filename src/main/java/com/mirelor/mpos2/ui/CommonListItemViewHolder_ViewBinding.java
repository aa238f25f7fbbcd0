/*
 * Fills and clears the eight view fields of a CommonListItemViewHolder. The constructor resolves
 * each child view by id from the source view and assigns it to the matching public field. unbind
 * nulls them all after a one-time check. The lookups run in field order, and the first missing or
 * wrongly typed view throws, leaving the later fields unset.
 */
package com.mirelor.mpos2.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife$1;
import butterknife.Unbinder;
import butterknife.ViewCollections$1;
import butterknife.internal.Utils;
import butterknife.internal.Utils$1;

import app.support.util.strings.StringDecryptor;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.pelvinex.R;

public class CommonListItemViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound; unbind sets it to null, which is how a repeat unbind is detected.
     */
    public CommonListItemViewHolder target;

    public CommonListItemViewHolder_ViewBinding(CommonListItemViewHolder target, View source) {
        this.target = target;

        // Untyped lookup because iconLayout is declared as View; the third argument is only used
        // in the exception text when the id is absent.
        target.iconLayout = Utils.findRequiredView(source, R.id.icon, ViewCollections$1.substring("", 80));
        target.iconImg = Utils.findRequiredViewAsType(source, com.samsung.android.spaytouch.R.id.iconImg, ButterKnife$1.concat("", 112), ImageView.class);
        target.iconLetterTv = Utils.findRequiredViewAsType(source, com.samsung.android.spaytouch.R.id.iconLetterTv, TextDrawable$2.split("", 1891, 50), TextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, com.samsung.android.spaytouch.R.id.titleTv, BuildConfig$1.equals(6, 87, ""), TextView.class);
        target.subTitleTv = Utils.findRequiredViewAsType(source, com.samsung.android.spaytouch.R.id.subTitleTv, ColorGenerator$1.lastIndexOf("", 209, 110), TextView.class);
        target.topRightTv = Utils.findRequiredViewAsType(source, com.samsung.android.spaytouch.R.id.topRightTv, ButterKnife$1.concat("", 72), TextView.class);
        target.bottomRightTv = Utils.findRequiredViewAsType(source, com.samsung.android.spaytouch.R.id.bottomRightTv, TextDrawable$2.split("", 3, 1), TextView.class);
        // The last lookup; a failure anywhere above leaves this field null on the holder.
        target.bottomRightImg = Utils.findRequiredViewAsType(source, com.samsung.android.spaytouch.R.id.bottomRightImg, Utils$1.indexOf(-18, ""), ImageView.class);
    }

    @Override
    public void unbind() {
        CommonListItemViewHolder target = this.target;
        // Thrown on a second unbind, because the first one cleared the target field.
        if (target == null) throw new IllegalStateException(StringDecryptor.a(96, -51, ""));
        this.target = null;

        // Clearing every field releases the row's views; the holder must not use them after this.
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
