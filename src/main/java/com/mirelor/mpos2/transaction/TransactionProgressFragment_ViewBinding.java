/*
 * Connects a TransactionProgressFragment to five views of its inflated layout: the amount, header,
 * remove-card text, toolbar title and close button. The constructor stores each view in the
 * fragment and fails if any id is missing or has the wrong class. unbind nulls those fields and
 * may run only once.
 */
package com.mirelor.mpos2.transaction;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils;

import app.common.text.StringHelper;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.samsung.android.spaytouch.R;

public class TransactionProgressFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected and rejected.
     */
    public TransactionProgressFragment target;

    public TransactionProgressFragment_ViewBinding(TransactionProgressFragment fragment, View source) {
        this.target = fragment;

        // Each lookup throws IllegalStateException if its id is missing under source or has a
        // different class; the third argument only describes the field in that message.
        fragment.m_Amount = Utils.findRequiredViewAsType(source, R.id.transaction_progress_amount, TextDrawable$2.split("", 53, 116), TextView.class);
        fragment.m_Header = Utils.findRequiredViewAsType(source, R.id.transaction_progress_header, BuildConfig$1.equals(-9, 30, ""), TextView.class);
        fragment.m_RemoveCard = Utils.findRequiredViewAsType(source, R.id.transaction_progress_remove_card, StringHelper.decode("", 79, 24), TextView.class);
        fragment.m_Title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, DebouncingOnClickListener$1.endsWith(4, 2, ""), TextView.class);
        // The close button is only bound here, with no click listener attached, unlike in the
        // tap-card binding.
        fragment.m_CancelButton = Utils.findRequiredViewAsType(source, R.id.toolbar_close_button, ColorGenerator$1.lastIndexOf("", 297, 45), ImageView.class);
    }

    @Override
    public void unbind() {
        TransactionProgressFragment fragment = this.target;
        if (fragment == null) {
            // Reached when unbind runs a second time on this binding.
            throw new IllegalStateException(StringHelper.decode("", 34, 55));
        } else {
            this.target = null;
            fragment.m_Amount = null;
            fragment.m_Header = null;
            fragment.m_RemoveCard = null;
            fragment.m_Title = null;
            fragment.m_CancelButton = null;
        }
    }
}
