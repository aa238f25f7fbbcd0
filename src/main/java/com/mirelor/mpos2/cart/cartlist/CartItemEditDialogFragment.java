/*
 * Full-screen dialog for editing the cart item selected in the activity-scoped CartViewModel.
 * onCreate fetches the shared view model and registers LiveData observers, which copy the
 * selection's name, quantity, price and flags into the views bound in onCreateView. Edits to the
 * count and description fields, and taps on the increment, decrement and save buttons, go back to
 * the view model. Setting a field's text fires its after-text-changed handler, so the update
 * methods first compare against the current text. Cancelling or dismissing the dialog clears the
 * selection.
 */
package com.mirelor.mpos2.cart.cartlist;

import androidx.lifecycle.ViewModelProviders;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.di.DialogFactory;
import app.core.pos.StringChecks;
import app.history.money.Money;
import app.ui.image.ProductImageBinder;
import app.cart.CartViewModel;
import app.model.enums.TransactionType;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.amulyakhare.textdrawable.TextDrawable$2;
import com.mirelor.mpos2.base.BaseFullScreenFragment;
import com.samsung.android.spaytouch.R;

public class CartItemEditDialogFragment extends BaseFullScreenFragment {

   public CartViewModel viewModel;
   public Unbinder unbinder;

   @BindView(R.id.amount_text)
   public EditText countTextView;

   @BindView(R.id.description_edit)
   public EditText descriptionEditText;

   @BindView(R.id.toolbar_title)
   public TextView toolbarTitle;

   @BindView(R.id.titleTv)
   public TextView productNameText;

   @BindView(R.id.topRightTv)
   public TextView productPriceText;

   @BindView(R.id.bottomRightTv)
   public TextView productCountText;

   @BindView(R.id.iconImg)
   public ImageView imageView;

   @BindView(R.id.iconLetterTv)
   public TextView noImageView;


   public static void show(Fragment parent) {
      // Shows the dialog through the parent's fragment manager; requireFragmentManager throws if
      // the parent is not attached.
      CartItemEditDialogFragment.newInstance().show(parent.requireFragmentManager(), TextDrawable$2.split("", 192, 118));
   }

   public static CartItemEditDialogFragment newInstance() {
      return new CartItemEditDialogFragment();
   }

   public final void updatePrice(Money price) {
      final String priceString = DialogFactory.formatMoney(Money.amountOf(price), TransactionType.Purchase);
      productPriceText.setText(priceString);
   }

   public final void onCloseRequested(Boolean hasActiveSelection) {
      // Dismisses only when the observed value is Boolean.FALSE; TRUE or null keep the dialog
      // open.
      if (Boolean.FALSE.equals(hasActiveSelection)) {
         dismiss();
      }
   }

   public final void updateCount(Integer count) {
      // This check stops a quantity echoed back after typing from being set again, which would
      // fire onItemCountChanged again. For example, typing 3 sends 3 to the view model, and when 3
      // comes back the field already reads "3".
      if (!String.valueOf(count).equals(countTextView.getText().toString())) {
         countTextView.setText(String.valueOf(count));
         final String countString = getResources().getQuantityString(R.plurals.item_count_and_count, count, count);
         productCountText.setText(countString);

      }
   }

   public final void updateName(String name) {
      // An empty or null name shows the untitled label but leaves the description field alone, so
      // text the user has just cleared is not refilled.
      if (TextUtils.isEmpty(name)) {
         productNameText.setText(R.string.untitled);
         ProductImageBinder.bindProductImage(viewModel.getSelectedNote(), getString(R.string.untitled), imageView, noImageView);
      }else {
         // Skipped when equal so the description watcher does not send the same text to
         // updateSelectedName again.
         if (!name.equals(descriptionEditText.getText().toString())) {
            descriptionEditText.setText(name);
         }

         if (!name.equals(productNameText.getText().toString())) {
            productNameText.setText(name);
         }
         ProductImageBinder.bindProductImage(viewModel.getSelectedNote(), name, imageView, noImageView);
      }

   }

   public final void updateToolbarTitle() {
      toolbarTitle.setText(R.string.edit_item_title);
   }

   public final void setDescriptionEnabled(Boolean valid) {
      // The field is enabled only when the observed value is Boolean.FALSE; TRUE or null disable
      // it.
      descriptionEditText.setEnabled(Boolean.FALSE.equals(valid));
   }

   public final void observeViewModel() {
      // The fragment is the lifecycle owner, and LiveData delivers values only once it is started.
      // That happens after onCreateView has bound the views these callbacks write to.
      viewModel.observeHasSelection().observe(this, this::onCloseRequested);
      viewModel.getSelectedQuantity().observe(this, this::updateCount);
      viewModel.getSelectedName().observe(this, this::updateName);
      viewModel.observeSelectionValid().observe(this, this::setDescriptionEnabled);
      viewModel.getSelectedPrice().observe(this, this::updatePrice);
   }

   @Override
   public void onCancel(DialogInterface dialogInterface) {
      super.onCancel(dialogInterface);
      // Passes null so no item stays selected once the dialog goes away; onDismiss does the same.
      viewModel.selectItem(null);
   }

   @OnClick(R.id.decrement_count)
   public void onClickDecrementCount() {
      viewModel.decrement();
   }

   @OnClick(R.id.increment_count)
   public void onClickIncrementCount() {
      viewModel.increment();
   }

   @OnClick(R.id.toolbar_save_button)
   public void onClickOk() {
      viewModel.toggleSelected();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Scoped to requireActivity so the dialog shares one instance with other fragments of the
      // same activity.
      viewModel = ViewModelProviders.of(requireActivity()).get(CartViewModel.class);

      observeViewModel();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
      final View view = inflater.inflate(R.layout.dialog_fragment_cart_item_edit, container, false);
      unbinder = ButterKnife.bind(this, view);

      updateToolbarTitle();
      return view;
   }

   @OnTextChanged(callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED, value = R.id.description_edit)
   public void onDescriptionTextChanged(CharSequence sequence) {
      viewModel.updateSelectedName(sequence.toString());
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      unbinder.unbind();
   }

   @Override
   public void onDismiss(DialogInterface dialogInterface) {
      super.onDismiss(dialogInterface);
      viewModel.selectItem(null);
   }

   @OnTextChanged(callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED, value = R.id.amount_text)
   public void onItemCountChanged(CharSequence sequence) {
      Integer count = null;
      final String countString = sequence.toString();
      // Only a non-empty all-digit string is parsed, so "12" gives 12, while empty text or "1a"
      // sends null to the view model.
      if (!countString.isEmpty() && !StringChecks.containsCharNotMatching(countString, Character::isDigit)) {
         count = Integer.parseInt(countString);
      }

      viewModel.setSelectedQuantity(count);
   }
}
