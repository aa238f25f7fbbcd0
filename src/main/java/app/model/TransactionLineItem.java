/*
 * A transaction line item that links a product to a transaction with a description, unit price,
 * refund flag and quantity. Gson maps each field to the JSON key in its SerializedName, so JSON
 * isRefunded fills refunded. Only count is non-final, so quantity is the one value that can change
 * after construction.
 */
package app.model;

import butterknife.ViewCollections$1;
import butterknife.internal.Constants$1;

import app.util.text.StringDecryptor;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.google.gson.annotations.SerializedName;

public class TransactionLineItem {

    @SerializedName("transactionId") public final TransactionId transactionId;
    @SerializedName("productId") public final ProductId productId;
    @SerializedName("description") public final String description;
    /**
     * Boxed Double, so it can be null and carries binary rounding: 0.1 multiplied by 3 gives
     * 0.30000000000000004, not 0.3.
     */
    @SerializedName("unitPrice") public final Double unitPrice;
    @SerializedName("isRefunded") public final Boolean refunded;
    @SerializedName("id") public final LineItemId id;
    @SerializedName("count") public int count;

    /**
     * No argument is checked: nulls are stored as given, and count may be zero or negative.
     */
    public TransactionLineItem(TransactionId transactionId, ProductId productId, String description,
                               Double unitPrice, Boolean refunded, LineItemId id, int count) {
        this.transactionId = transactionId;
        this.productId = productId;
        this.description = description;
        this.unitPrice = unitPrice;
        this.refunded = refunded;
        this.id = id;
        this.count = count;
    }

    public TransactionId getTransactionId() {
        return transactionId;
    }

    public ProductId getProductId() {
        return productId;
    }

    public String getDescription() {
        return description;
    }

    public Double getUnitPrice() {
        return unitPrice;
    }

    public Boolean getRefunded() {
        return refunded;
    }

    public LineItemId getId() {
        return id;
    }

    public int getCount() {
        return count;
    }

    @Override
    public String toString() {
        // Joins the simple class name with each field value, placing labels from helper calls
        // between them. Null fields print as null, and the id wrappers print through their own
        // toString.
        return TransactionLineItem.class.getSimpleName() + ViewCollections$1.substring("", 225) +
                transactionId +
                Constants$1.valueOf(5, "") + productId +
                TextDrawable$2.split("", 3465, 124) + description + "" +
                TextDrawable$2.split("", 125, 122) + unitPrice +
                BuildConfig$1.equals(115, 50, "") + refunded +
                StringDecryptor.decrypt(49, 851, "") + id +
                ColorGenerator$1.lastIndexOf("", 3, 91) + count +
                "";
    }
}
