/*
 * Binds the info dialog's views into an InfoDialogFragment after the base binding has run, and
 * releases them on unbind. The constructor looks up each required view by id and assigns it to the
 * target's fields, wiring the primary button's debounced click to onBtnCallNow. unbind nulls those
 * fields, detaches that listener, then lets the base binding release its own views.
 */
package com.mirelor.mpos2.history;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.util.text.cipher.StringDecryptor;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.mirelor.mpos2.base.BaseFullScreenFragment_ViewBinding;
import com.samsung.android.spaytouch.R;

public class InfoDialogFragment_ViewBinding extends BaseFullScreenFragment_ViewBinding {
  /**
   * Non-null until the first unbind, so a second unbind call throws IllegalStateException.
   */
  public InfoDialogFragment target;

  /**
   * Kept only so unbind can remove the click listener installed below.
   */
  public View gotItButtonView;

  public InfoDialogFragment_ViewBinding(final InfoDialogFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView throws if the layout lacks this id, so a missing primary button fails at
    // bind time rather than later as a null field.
    View view = Utils.findRequiredView(source, R.id.base_primary_button, ColorGenerator$1.lastIndexOf("", 121, 52));
    target.gotItButton = Utils.castView(view, R.id.base_primary_button, StringDecryptor.decrypt(73, 1107, ""), Button.class);
    gotItButtonView = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so onBtnCallNow runs once per
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnCallNow();
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, TextDrawable$2.split("", 4, 117), TextView.class);
    target.infoContentImage = Utils.findRequiredViewAsType(source, R.id.info_content_image, TextDrawable$2.split("", 126, 57), ImageView.class);
    target.infoContentTitle = Utils.findRequiredViewAsType(source, R.id.info_content_title, StringDecryptor.decrypt(58, 119, ""), TextView.class);
    target.infoContentBody = Utils.findRequiredViewAsType(source, R.id.info_content_body, Constants$1.valueOf(43, ""), TextView.class);
    target.doNotShowAgainCb = Utils.findRequiredViewAsType(source, R.id.check_box_do_not_show_again, BuildConfig$1.equals(57, 105, ""), CheckBox.class);
  }

  @Override
  public void unbind() {
    InfoDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException(ColorGenerator$1.lastIndexOf("", 3, 44));
    this.target = null;

    target.gotItButton = null;
    target.toolbarTitle = null;
    target.infoContentImage = null;
    target.infoContentTitle = null;
    target.infoContentBody = null;
    target.doNotShowAgainCb = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so the released
    // view no longer reaches it.
    gotItButtonView.setOnClickListener(null);
    gotItButtonView = null;

    // Called last so the base binding clears its own fields after this subclass has finished.
    super.unbind();
  }
}
