/*
 * Wires SinInfoDialogFragment's views to its fields and click handler for ButterKnife, on top of
 * the base binding from BaseFullScreenFragment_ViewBinding. The constructor looks up each required
 * view in the inflated layout, stores it in the fragment, and installs a click listener that calls
 * onBtnCallNow. unbind reverses each step before delegating to the base class, and it throws if it
 * is called a second time.
 */
package com.mirelor.mpos2.onboarding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ViewCollections$1;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils;
import butterknife.internal.Utils$1;

import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.mirelor.mpos2.base.BaseFullScreenFragment_ViewBinding;
import com.samsung.android.spaytouch.R;

public class SinInfoDialogFragment_ViewBinding
                extends BaseFullScreenFragment_ViewBinding
{
    public View                   callButtonView;

    /**
     * Cleared in unbind. A null value here marks the binding as already released.
     */
    public SinInfoDialogFragment target;

    public SinInfoDialogFragment_ViewBinding(final SinInfoDialogFragment target,

                    final View source)
    {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.base_primary_button,
                        DebouncingOnClickListener$1.endsWith(1121, 64,
                                        ""));
        target.mBtnCallNow = Utils.castView(view,
                        R.id.base_primary_button, ViewCollections$1.substring("", 6), Button.class);
        callButtonView = view;
        // A DebouncingOnClickListener forwards taps to onBtnCallNow and screens out rapid repeated
        // taps.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onBtnCallNow();
            }
        });
        target.toolbarTitle = Utils.findRequiredViewAsType(source,
                        R.id.toolbar_title, Utils$1.indexOf(7, ""), TextView.class);
    }

    @Override
    public void unbind()
    {
        SinInfoDialogFragment target = this.target;

        // A second unbind finds target already null and throws IllegalStateException, instead of
        // silently clearing fields again.
        if (target == null)
        {
            throw new IllegalStateException(
                            ColorGenerator$1.lastIndexOf("", 3, 100));
        }

        this.target = null;
        target.mBtnCallNow = null;
        target.toolbarTitle = null;
        // The listener is removed from the stored view, so the view no longer holds a reference to
        // this binding and its fragment.
        callButtonView.setOnClickListener(null);
        callButtonView = null;

        super.unbind();
    }
}
