/*
 * Binds the help screen's views to a HelpFragment. The constructor finds three text views and
 * three buttons in the source view and sends each button's clicks to a fragment handler through a
 * debouncing listener. unbind undoes this by clearing the fragment's fields, removing the
 * listeners and dropping the button references. It can succeed only once, and a second call
 * throws.
 */
package com.mirelor.mpos2.help;

import android.view.View;
import android.widget.TextView;

import app.util.text.StringHelper;
import app.util.text.codec.StringDecryptor;

import butterknife.Unbinder;
import butterknife.ViewCollections$1;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.internal.Utils$1;

import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.samsung.android.spaytouch.R;

public class HelpFragment_ViewBinding implements Unbinder {
  public HelpFragment target;

  /**
   * The buttons are kept in fields so that unbind can later remove their listeners.
   */
  public View emailButton;

  public View faqButton;

  public View callNowButton;

  public HelpFragment_ViewBinding(final HelpFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, using the given description, if the id is absent or the view
    // is not a TextView, so a layout mismatch fails at bind time rather than later.
    target.userGuideTextView = Utils.findRequiredViewAsType(source, R.id.help_user_guide, Utils$1.indexOf(-15, ""), TextView.class);
    target.emailTextView = Utils.findRequiredViewAsType(source, R.id.help_email, ViewCollections$1.substring("", 140), TextView.class);
    target.callTextView = Utils.findRequiredViewAsType(source, R.id.help_call, ColorGenerator$1.lastIndexOf("", -101, 26), TextView.class);
    emailButton = Utils.findRequiredView(source, R.id.email_button, StringDecryptor.decode(56, 837, ""));
    // DebouncingOnClickListener lets one click through to doClick and ignores clicks that follow
    // too closely, so onClickEmail runs once per burst.
    emailButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEmail();
      }
    });
    faqButton = Utils.findRequiredView(source, R.id.faq_button, StringDecryptor.decode(21, 86, ""));
    faqButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFAQ();
      }
    });
    callNowButton = Utils.findRequiredView(source, R.id.call_now_button, StringHelper.decode("", 25, 185));
    callNowButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCallNow();
      }
    });
  }

  @Override
  public void unbind() {
    HelpFragment target = this.target;
    // target is set to null after the first call, so a repeated unbind throws instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException(ColorGenerator$1.lastIndexOf("", 132, 88));
    this.target = null;

    target.userGuideTextView = null;
    target.emailTextView = null;
    target.callTextView = null;

    // Each listener captures target, so it is removed before the reference is dropped, which stops
    // the button from holding the fragment.
    emailButton.setOnClickListener(null);
    emailButton = null;
    faqButton.setOnClickListener(null);
    faqButton = null;
    callNowButton.setOnClickListener(null);
    callNowButton = null;
  }
}
