/*
 * Connects a TapCardFragment to the views of its inflated layout and routes three button taps back
 * to it. The constructor looks up each view by id under the given root and stores it in the
 * matching fragment field. It also keeps the three clickable views in its own fields. unbind later
 * clears each of those fragment fields and listeners. Construction must come first, and unbind may
 * run only once per binding, since a second call finds no target and throws.
 */
package com.mirelor.mpos2.transaction;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife$1;
import butterknife.Unbinder;
import butterknife.ViewCollections$1;
import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils;
import butterknife.internal.Utils$1;

import app.common.text.StringHelper;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.samsung.android.spaytouch.R;

public class TapCardFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks the binding as already
     * released.
     */
    public TapCardFragment target;

    /**
     * These three are kept only so unbind can detach the click listeners set in the constructor;
     * the fragment's own fields are cleared separately.
     */
    public View cancelButton;
    public View manualEntryButton;
    public View tryAgainButton;

    public TapCardFragment_ViewBinding(final TapCardFragment fragment, View source) {
        this.target = fragment;

        // Each findRequiredViewAsType call throws IllegalStateException if the id is absent under
        // source or the view is not of the requested class. The third argument is only the
        // description Butter Knife puts into that message. A layout lacking any of these ids
        // therefore fails at binding time, not later through a null field.
        fragment.m_Amount = Utils.findRequiredViewAsType(source, R.id.tap_card_amount_label, ButterKnife$1.concat("", 6), TextView.class);
        fragment.m_Text = Utils.findRequiredViewAsType(source, R.id.tap_card_text, Utils$1.indexOf(1539, ""), TextView.class);
        fragment.m_Header = Utils.findRequiredViewAsType(source, R.id.tap_card_title, DebouncingOnClickListener$1.endsWith(115, 106, ""), TextView.class);
        fragment.m_TransactionStateImage = Utils.findRequiredViewAsType(source, R.id.transaction_state_image, TextDrawable$2.split("", -5, 61), ImageView.class);
        View view;
        // Clickable views are found untyped first, so the same View object can be cast into the
        // fragment field, kept here and given a listener.
        view = Utils.findRequiredView(source, R.id.toolbar_close_button, ColorGenerator$1.lastIndexOf("", 28, 62));
        fragment.m_CancelButton = Utils.castView(view, R.id.toolbar_close_button, ViewCollections$1.substring("", 6), ImageView.class);
        cancelButton = view;
        // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
        // thread, so a quick double tap reaches OnCancelClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.OnCancelClicked();
            }
        });
        fragment.m_CountDown = Utils.findRequiredViewAsType(source, R.id.toolbar_tap_timeout, BuildConfig$1.equals(84, 9, ""), ProgressBar.class);
        fragment.m_CountDownText = Utils.findRequiredViewAsType(source, R.id.toolbar_tap_timeout_text, StringHelper.decode("", 101, 76), TextView.class);
        // m_ButtonLayout is taken as a plain View, so no class check applies to it.
        fragment.m_ButtonLayout = Utils.findRequiredView(source, R.id.bottom_bar, BuildConfig$1.equals(69, 58, ""));
        fragment.m_LogoLayout = Utils.findRequiredViewAsType(source, R.id.footer_logo_layout, TextDrawable$2.split("", 5, 76), LinearLayout.class);
        fragment.m_Title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, TextDrawable$2.split("", -58, 91), TextView.class);
        fragment.m_VisaLogo = Utils.findRequiredViewAsType(source, R.id.visa_logo, Utils$1.indexOf(3, ""), ImageView.class);
        fragment.m_MastercardLogo = Utils.findRequiredViewAsType(source, R.id.mastercard_logo, DebouncingOnClickListener$1.endsWith(3355, 12, ""), ImageView.class);
        fragment.m_InteracLogo = Utils.findRequiredViewAsType(source, R.id.interac_logo, BuildConfig$1.equals(-60, 63, ""), ImageView.class);
        fragment.m_CardView = Utils.findRequiredViewAsType(source, R.id.card_view, ViewCollections$1.substring("", -21), CardView.class);
        // The shared ids base_secondary_button and base_primary_button become the manual-entry and
        // try-again buttons for this screen.
        view = Utils.findRequiredView(source, R.id.base_secondary_button, ButterKnife$1.concat("", 3599));
        fragment.m_ManualEntry = Utils.castView(view, R.id.base_secondary_button, ViewCollections$1.substring("", 41), Button.class);
        manualEntryButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.OnManualEntryClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.base_primary_button, DebouncingOnClickListener$1.endsWith(6, 118, ""));
        fragment.m_TryAgain = Utils.castView(view, R.id.base_primary_button, BuildConfig$1.equals(44, 103, ""), Button.class);
        tryAgainButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.OnTryAgain();
            }
        });
        fragment.m_tapCardImageView = Utils.findRequiredViewAsType(source, R.id.tap_card_animation, ViewCollections$1.substring("", 127), ImageView.class);
    }

    @Override
    public void unbind() {
        // Reading target into a local lets the method null the field first and still clear the
        // fragment's views.
        TapCardFragment fragment = this.target;
        // A second unbind on the same binding throws instead of doing nothing.
        if (fragment == null) {
            throw new IllegalStateException(Constants$1.valueOf(5, ""));
        } else {
            this.target = null;
            fragment.m_Amount = null;
            fragment.m_Text = null;
            fragment.m_Header = null;
            fragment.m_TransactionStateImage = null;
            fragment.m_CancelButton = null;
            fragment.m_CountDown = null;
            fragment.m_CountDownText = null;
            fragment.m_ButtonLayout = null;
            fragment.m_LogoLayout = null;
            fragment.m_Title = null;
            fragment.m_VisaLogo = null;
            fragment.m_MastercardLogo = null;
            fragment.m_InteracLogo = null;
            fragment.m_CardView = null;
            fragment.m_ManualEntry = null;
            fragment.m_TryAgain = null;
            fragment.m_tapCardImageView = null;
            // Listeners are removed from the kept views because each anonymous listener captures
            // the fragment and would otherwise stay reachable through its view.
            this.cancelButton.setOnClickListener(null);
            this.cancelButton = null;
            this.manualEntryButton.setOnClickListener(null);
            this.manualEntryButton = null;
            this.tryAgainButton.setOnClickListener(null);
            this.tryAgainButton = null;
        }
    }
}
