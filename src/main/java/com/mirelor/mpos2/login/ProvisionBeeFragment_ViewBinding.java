/*
 * Binds a ProvisionBeeFragment to its layout. The constructor finds the setup text and header, two
 * action buttons, the toolbar title, a progress bar, the profile id field, the bottom bar and the
 * page icon, and writes each into the fragment. The two buttons and the icon also get debounced
 * click listeners that call OnUpdateClicked, OnLaterClicked and OnDebugClick. Their views are kept
 * so unbind can detach those listeners; unbind nulls the fragment fields first, and a second call
 * throws.
 */
package com.mirelor.mpos2.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife$1;
import butterknife.Unbinder;
import butterknife.ViewCollections$1;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils;
import butterknife.internal.Utils$1;

import app.util.text.StringHelper;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.samsung.android.spaytouch.R;

public class ProvisionBeeFragment_ViewBinding implements Unbinder {
  public ProvisionBeeFragment target;

  public View primaryButtonView;

  public View secondaryButtonView;

  public View pageIconView;

  public ProvisionBeeFragment_ViewBinding(final ProvisionBeeFragment target, View source) {
    this.target = target;

    View view;
    target.m_CardText = Utils.findRequiredViewAsType(source, R.id.payment_acceptance_setup_text, ViewCollections$1.substring("",-9), TextView.class);
    target.m_CardHeader = Utils.findRequiredViewAsType(source, R.id.payment_acceptance_setup_header, ButterKnife$1.concat
            ("",34), TextView.class);
    // The lookup and the typed cast are separate steps so the same view object can also be stored
    // in primaryButtonView for removing its listener later.
    view = Utils.findRequiredView(source, R.id.base_primary_button, DebouncingOnClickListener$1.endsWith(-12, 59, ""));
    target.m_PrimaryButton = Utils.castView(view, R.id.base_primary_button, Utils$1.indexOf(115, ""), Button.class);
    primaryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.OnUpdateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.base_secondary_button, BuildConfig$1.equals(75, 112, ""));
    target.m_SecondaryButton = Utils.castView(view, R.id.base_secondary_button, StringHelper.decode("", 58, 2), Button.class);
    secondaryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.OnLaterClicked();
      }
    });
    target.m_Title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, ViewCollections$1.substring("",4), TextView.class);
    // findRequiredViewAsType throws if the view is missing or is not a RoundProgressBarView, with
    // the third argument as the description in that error.
    target.m_ProgressBar = Utils.findRequiredViewAsType(source, R.id.setup_progress_bar_view, TextDrawable$2.split("",1431, 71), RoundProgressBarView.class);
    target.m_ProfileId = Utils.findRequiredViewAsType(source, R.id.profile_id_entry, ViewCollections$1.substring("",6), EditText.class);
    // Stored as a plain View with no cast, so any view type carrying this id is accepted.
    target.m_BottomBar = Utils.findRequiredView(source, R.id.bottom_bar, BuildConfig$1.equals(63, 124, ""));
    view = Utils.findRequiredView(source, R.id.page_icon, StringHelper.decode("", 47, 5));
    target.mPageIcon = Utils.castView(view, R.id.page_icon, ColorGenerator$1.lastIndexOf("",-34, 1), ImageView.class);
    pageIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.OnDebugClick();
      }
    });
  }

  @Override
  public void unbind() {
    ProvisionBeeFragment target = this.target;
    // Because target is nulled right after this check, a repeated unbind fails here before
    // touching any view.
    if (target == null) throw new IllegalStateException(TextDrawable$2.split("",6, 94));
    this.target = null;

    target.m_CardText = null;
    target.m_CardHeader = null;
    target.m_PrimaryButton = null;
    target.m_SecondaryButton = null;
    target.m_Title = null;
    target.m_ProgressBar = null;
    target.m_ProfileId = null;
    target.m_BottomBar = null;
    target.mPageIcon = null;

    primaryButtonView.setOnClickListener(null);
    primaryButtonView = null;
    secondaryButtonView.setOnClickListener(null);
    secondaryButtonView = null;
    pageIconView.setOnClickListener(null);
    pageIconView = null;
  }
}
