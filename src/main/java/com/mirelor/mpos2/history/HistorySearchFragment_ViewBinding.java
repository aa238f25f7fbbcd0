/*
 * Binds HistorySearchFragment's transaction-type container, description and card-number fields and
 * the three type checkboxes, after the base filter bindings are set up. It also routes clicks on
 * the primary button to OnSearchButtonClick. unbind clears each field and the listener, then calls
 * the base unbind. A second unbind throws, because the first one nulls target.
 */
package com.mirelor.mpos2.history;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.ButterKnife$1;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils;
import butterknife.internal.Utils$1;

import app.res.strings.StringTable;
import app.res.strings.more.MoreStrings;

import com.amulyakhare.textdrawable.TextDrawable$2;
import com.mirelor.mpos2.base.BaseTransactionFilterFragment_ViewBinding;
import com.samsung.android.spaytouch.R;

public class HistorySearchFragment_ViewBinding extends BaseTransactionFilterFragment_ViewBinding
{
    /**
     * Nulled on unbind; the null check there detects a second call.
     */
    public HistorySearchFragment target;

    public View searchButton;


    @UiThread
    public HistorySearchFragment_ViewBinding(HistorySearchFragment target, View source)
    {
        // Base bindings are made first, including the inherited terminal checkboxes.
        super(target, source);

        this.target = target;
        // Each lookup throws if the id is missing or the view has another type. The third argument
        // is the description used in that failure message.
        target.m_TransactionTypeCheckbox = Utils.findRequiredViewAsType(source, R.id.transactiontype_checkbox, TextDrawable$2.split("", 3, 33), LinearLayout.class);
        target.m_Description = Utils.findRequiredViewAsType(source, R.id.desc, Utils$1.indexOf(5, ""), EditText.class);
        target.m_CardNumber = Utils.findRequiredViewAsType(source, R.id.card_number, DebouncingOnClickListener$1.endsWith(204, 114, ""), EditText.class);
        target.m_PurchaseCheckBox = Utils.findRequiredViewAsType(source, R.id.purchase_type, DebouncingOnClickListener$1.endsWith(1715, 19, ""),
                CheckBox.class);
        target.m_RefundCheckBox = Utils.findRequiredViewAsType(source, R.id.refund_type, MoreStrings.lookup(19, -13, ""), CheckBox.class);
        target.m_VoidCheckBox = Utils.findRequiredViewAsType(source, R.id.void_type, MoreStrings.lookup(116, -16, ""), CheckBox.class);
        this.searchButton = Utils.findRequiredView(source, R.id.base_primary_button, ButterKnife$1.concat("", 191));

        // DebouncingOnClickListener drops rapid repeat taps, so one tap starts one search.
        this.searchButton.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.OnSearchButtonClick();
            }
        });
    }


    @Override
    public void unbind()
    {
        HistorySearchFragment target = this.target;

        if (target == null) throw new IllegalStateException(StringTable.lookup("", 17, 1431));

        this.target = null;

        target.m_TransactionTypeCheckbox = null;
        target.m_Description = null;
        target.m_CardNumber = null;
        target.m_PurchaseCheckBox = null;
        target.m_RefundCheckBox = null;
        target.m_VoidCheckBox = null;

        // Removing the listener stops the button from holding a reference to the fragment.
        this.searchButton.setOnClickListener(null);
        this.searchButton = null;

        // The base bindings are released last, in reverse order of construction.
        super.unbind();
    }
}
