/*
 * Binds MainActivity's toolbar and title views from the given root view and clears them on unbind;
 * a missing view or one of the wrong type makes the constructor throw.
 */
package com.mirelor.mpos2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.ViewCollections$1;
import butterknife.internal.Constants$1;
import butterknife.internal.Utils;

import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.samsung.android.spaytouch.R;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity target;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.m_Toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, ViewCollections$1.substring("", 4), Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, Constants$1.valueOf(-32, ""), TextView.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // target is cleared below, so a second unbind call throws here.
        if (target == null) throw new IllegalStateException(ColorGenerator$1.lastIndexOf("", -30, 12));
        this.target = null;

        target.m_Toolbar = null;
        target.toolbarTitle = null;
    }
}
