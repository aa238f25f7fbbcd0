/*
 * Connects a BaseTransactionFilterFragment to its inflated layout. The constructor looks up each
 * required view by ID, casts it to the field's type and stores it on the fragment. It also
 * attaches click listeners to the four date and time labels that forward to the fragment's
 * handlers. Those four views are kept here so that unbind can later detach their listeners and
 * null every bound field. The constructor runs once per layout, and only one unbind call is
 * allowed after it.
 */
package com.mirelor.mpos2.base;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife$1;
import butterknife.Unbinder;
import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils;
import butterknife.internal.Utils$1;

import app.lib.text.StringHelper;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.samsung.android.spaytouch.R;

public class BaseTransactionFilterFragment_ViewBinding implements Unbinder {
    /**
     * This is non-null from construction until unbind, and null afterwards marks the binding as
     * already released.
     */
    public BaseTransactionFilterFragment target;

    /**
     * Click-wired views are stored only so that unbind can remove their listeners.
     */
    public View fromDateView;
    public View fromTimeView;
    public View toTimeView;
    public View toDateView;

    public BaseTransactionFilterFragment_ViewBinding(BaseTransactionFilterFragment baseTransactionFilterFragment, View source) {
        target = baseTransactionFilterFragment;

        baseTransactionFilterFragment.m_Button = Utils.findRequiredViewAsType(source, R.id.base_primary_button,
                ColorGenerator$1.lastIndexOf("", 2257, 88), Button.class);

        // ButterKnife's findRequiredView throws if the ID is missing from the layout, and castView
        // throws if the view is of the wrong type. The string argument is the description
        // ButterKnife puts in that error.
        View view = Utils.findRequiredView(source, R.id.from_date,
                StringHelper.build("", 98, 6));
        baseTransactionFilterFragment.m_FromDate = Utils.castView(view, R.id.from_date,
                BuildConfig$1.equals(85, 9, ""), TextView.class);
        fromDateView = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives while another click
        // is still being dispatched, so a fast double tap opens one picker rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                baseTransactionFilterFragment.OnFromDateClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.from_time,
                Constants$1.valueOf(4, ""));
        baseTransactionFilterFragment.m_FromTime = Utils.castView(view, R.id.from_time,
                TextDrawable$2.split("", 3, 114), TextView.class);
        fromTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                baseTransactionFilterFragment.OnFromTimeClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.to_date,
                Utils$1.indexOf(6, ""));
        baseTransactionFilterFragment.m_ToDate = Utils.castView(view, R.id.to_date, StringHelper.build("", 22, 3), TextView.class);
        toDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                baseTransactionFilterFragment.OnToDateClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.to_time,
                Utils$1.indexOf(645, ""));
        baseTransactionFilterFragment.m_ToTime = Utils.castView(view, R.id.to_time,
                TextDrawable$2.split("", 96, 12), TextView.class);
        toTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                baseTransactionFilterFragment.OnToTimeClicked(v);
            }
        });

        // The checkbox container and the header get no listener, so no view reference is kept for
        // them.
        baseTransactionFilterFragment.m_TerminalCheckboxes = Utils.findRequiredViewAsType(source,
                R.id.terminal_checkbox, DebouncingOnClickListener$1.endsWith(175, 2, ""), LinearLayout.class);

        baseTransactionFilterFragment.m_TerminalHeader = Utils.findRequiredViewAsType(source,
                R.id.terminals, TextDrawable$2.split("", 3, 6), TextView.class);
    }

    @Override
    public void unbind() {
        // The field is copied to a local and cleared before anything else, so the bound state is
        // marked as released before the cleanup runs.
        BaseTransactionFilterFragment target = this.target;
        if (target == null) {
            // Calling unbind a second time reaches this branch and throws an
            // IllegalStateException.
            throw new IllegalStateException(ButterKnife$1.concat("", 65));
        } else {
            this.target = null;
            target.m_Button = null;
            target.m_FromDate = null;
            target.m_FromTime = null;
            target.m_ToDate = null;
            target.m_ToTime = null;
            target.m_TerminalCheckboxes = null;
            target.m_TerminalHeader = null;
            // Removing the listeners drops the anonymous classes that reference the fragment, so
            // the views no longer keep it reachable.
            fromDateView.setOnClickListener(null);
            fromDateView = null;
            fromTimeView.setOnClickListener(null);
            fromTimeView = null;
            toDateView.setOnClickListener(null);
            toDateView = null;
            toTimeView.setOnClickListener(null);
            toTimeView = null;
        }
    }
}
