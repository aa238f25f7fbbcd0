/*
 * ButterKnife binding that wires CartItemEditDialogFragment's views and handlers. The constructor
 * first lets the base binding bind its views. It then finds each required view, casts it into the
 * fragment's fields, attaches text watchers that forward afterTextChanged to onItemCountChanged
 * and onDescriptionTextChanged, and sets debounced click listeners for increment, decrement and
 * save. The views and watchers are also kept in fields, so unbind can detach exactly what was
 * attached, clear the fragment's fields and unbind the base class last.
 */
package com.mirelor.mpos2.cart.cartlist;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ViewCollections$1;
import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils;
import butterknife.internal.Utils$1;

import app.lib.text.codec.StringDecryptor;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.mirelor.mpos2.base.BaseFullScreenFragment_ViewBinding;
import com.samsung.android.spaytouch.R;

public class CartItemEditDialogFragment_ViewBinding extends BaseFullScreenFragment_ViewBinding {
   /**
    * Cleared by unbind and checked there, so a second unbind throws instead of running twice.
    */
   public CartItemEditDialogFragment target2;

   public View amountView;
   public TextWatcher countWatcher;
   public View descriptionView;
   public TextWatcher descriptionWatcher;
   public View incrementView;
   public View decrementView;
   public View saveView;

   public CartItemEditDialogFragment_ViewBinding(final CartItemEditDialogFragment target, View view) {
      // Runs first so the base class's views are bound before this class's.
      super(target, view);
      this.target2 = target;

      View view1;
      // findRequiredView throws, using the given description, if the layout lacks the id; castView
      // throws if the view is not an EditText.
      view1 = Utils.findRequiredView(view, R.id.amount_text, BuildConfig$1.equals(2145, 47, ""));
      target.countTextView = Utils.castView(view1, R.id.amount_text, StringDecryptor.decode(17, 131, ""), EditText.class);
      amountView = view1;
      // Only afterTextChanged forwards, so the fragment gets the whole text once per edit,
      // including edits made through setText.
      countWatcher = new TextWatcher() {
         @Override
         public void afterTextChanged(Editable p0) {
            // castParam casts the Editable to the handler's CharSequence parameter; the string and
            // index arguments only feed its error message.
            target.onItemCountChanged(Utils.castParam(p0, TextDrawable$2.split("", 1425, 71), 0, BuildConfig$1.equals(3, 63, ""), 0, CharSequence.class));
         }

         @Override
         public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
         }

         @Override
         public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
         }
      };
      ((TextView) view1).addTextChangedListener(countWatcher);
      // The description field is bound the same way, with its own watcher kept so it can be
      // removed later.
      view1 = Utils.findRequiredView(view, R.id.description_edit, DebouncingOnClickListener$1.endsWith(377, 117, ""));
      target.descriptionEditText = Utils.castView(view1, R.id.description_edit, StringDecryptor.decode(102, 136, ""), EditText.class);
      descriptionView = view1;
      descriptionWatcher = new TextWatcher() {
         @Override
         public void afterTextChanged(Editable p0) {
            target.onDescriptionTextChanged(Utils.castParam(p0, DebouncingOnClickListener$1.endsWith(5, 95, ""), 0, Utils$1.indexOf(-62, ""), 0, CharSequence.class));
         }

         @Override
         public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
         }

         @Override
         public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
         }
      };
      ((TextView) view1).addTextChangedListener(descriptionWatcher);
      // Display-only views need no listener, so each is found and typed in one call.
      target.toolbarTitle = Utils.findRequiredViewAsType(view, R.id.toolbar_title, ColorGenerator$1.lastIndexOf("", 5, 11), TextView.class);
      target.productNameText = Utils.findRequiredViewAsType(view, R.id.titleTv, DebouncingOnClickListener$1.endsWith(5, 55, ""), TextView.class);
      target.productPriceText = Utils.findRequiredViewAsType(view, R.id.topRightTv, Constants$1.valueOf(6, ""), TextView.class);
      target.productCountText = Utils.findRequiredViewAsType(view, R.id.bottomRightTv, ColorGenerator$1.lastIndexOf("", 184, 52), TextView.class);
      target.imageView = Utils.findRequiredViewAsType(view, R.id.iconImg, BuildConfig$1.equals(152, 79, ""), ImageView.class);
      target.noImageView = Utils.findRequiredViewAsType(view, R.id.iconLetterTv, ViewCollections$1.substring("", 615), TextView.class);
      view1 = Utils.findRequiredView(view, R.id.increment_count, ViewCollections$1.substring("", 93));
      incrementView = view1;
      // The debouncing listener drops a click that arrives before it re-enables itself, so a fast
      // double tap calls the handler once.
      view1.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onClickIncrementCount();
         }
      });
      view1 = Utils.findRequiredView(view, R.id.decrement_count, BuildConfig$1.equals(5, 53, ""));
      decrementView = view1;
      view1.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onClickDecrementCount();
         }
      });
      view1 = Utils.findRequiredView(view, R.id.toolbar_save_button, ViewCollections$1.substring("", 1071));
      saveView = view1;
      view1.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onClickOk();
         }
      });
   }

   @Override
   public void unbind() {
      // Copied to a local so the field can be nulled before the cleanup runs.
      CartItemEditDialogFragment target2 = this.target2;
      if (target2 == null) {
         throw new IllegalStateException(Utils$1.indexOf(37, ""));
      }
      this.target2 = null;

      // Nulling the fragment's fields drops its references to a view hierarchy that is being torn
      // down.
      target2.countTextView = null;
      target2.descriptionEditText = null;
      target2.toolbarTitle = null;
      target2.productNameText = null;
      target2.productPriceText = null;
      target2.productCountText = null;
      target2.imageView = null;
      target2.noImageView = null;

      ((TextView) amountView).removeTextChangedListener(countWatcher);
      // The count watcher has just been removed from the same view it was added to; removal needs
      // that same instance, so the field is cleared only afterwards.
      countWatcher = null;
      amountView = null;
      ((TextView) descriptionView).removeTextChangedListener(descriptionWatcher);
      descriptionWatcher = null;
      descriptionView = null;
      // Null click listeners release the anonymous listeners that hold the fragment.
      incrementView.setOnClickListener(null);
      incrementView = null;
      decrementView.setOnClickListener(null);
      decrementView = null;
      saveView.setOnClickListener(null);
      saveView = null;

      // The base binding is unbound last, the reverse of the constructor's order.
      super.unbind();
   }
}
