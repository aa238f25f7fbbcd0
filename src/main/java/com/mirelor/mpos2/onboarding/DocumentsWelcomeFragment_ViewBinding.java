package com.mirelor.mpos2.onboarding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.text.codec.StringHelper;
import app.text.codec.cipher.StringDecryptor;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.samsung.android.spaytouch.R;

public class DocumentsWelcomeFragment_ViewBinding implements Unbinder {
    public DocumentsWelcomeFragment target;

    public View primaryButtonView;

    public DocumentsWelcomeFragment_ViewBinding(final DocumentsWelcomeFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.base_primary_button, StringDecryptor.decode(54, 6, "`u7d:4mbb\"L9x\n?h2;rip0*-s8jw*$}\u007f(\u0012s>M k2\"+"));
        target.btnNavNext = Utils.castView(view, R.id.base_primary_button, BuildConfig$1.equals(5, 117, "c3*(=ndzylYmw\u0018.8!m"), Button.class);
        primaryButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onNavStart();
            }
        });
        target.docMessage = Utils.findRequiredViewAsType(source, R.id.tv_doc_message, StringHelper.decode("j83wd%m+{z\u0013&;~s09f", 101, 12), TextView.class);
    }

    @Override
    public void unbind() {
        DocumentsWelcomeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException(StringHelper.decode("\u000f3i0h`<{5#cn,w')=);a0,n<+", 45, -51));
        }
        this.target = null;

        target.btnNavNext = null;
        target.docMessage = null;

        primaryButtonView.setOnClickListener(null);
        primaryButtonView = null;
    }
}
