/*
 * Immutable product record as exchanged in JSON: ProductId, name, description, Double price, image
 * URL, deleted flag, timestamps, owning merchant and category ids. Gson matches each field to the
 * key in its SerializedName. So isDeleted in JSON fills deleted, and categoryIds becomes a List of
 * Integer.
 */
package app.model;

import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils$1;

import app.strings.cipher.StringDecryptor;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class Product {

    @SerializedName("id")
    public final ProductId id;

    @SerializedName("name")
    public final String name;

    @SerializedName("description")
    public final String description;

    /**
     * Boxed Double, so it may be null. Double cannot hold most decimal fractions exactly: 0.1 +
     * 0.2 evaluates to 0.30000000000000004, unlike the BigDecimal amounts in TransactionLimits.
     */
    @SerializedName("price")
    public final Double price;

    @SerializedName("imageUrl")
    public final String imageUrl;

    @SerializedName("isDeleted")
    public final Boolean deleted;

    @SerializedName("createdAt")
    public final Date createdAt;

    @SerializedName("updatedAt")
    public final Date updatedAt;

    @SerializedName("merchantId")
    public final MerchantId merchantId;

    /**
     * Plain Integer ids rather than a wrapper type; the list reference is stored as received and
     * may be null.
     */
    @SerializedName("categoryIds")
    public final List<Integer> categoryIds;

    /**
     * Ten positional arguments are assigned without checks. The list and the Dates are shared with
     * the caller, not copied.
     */
    public Product(ProductId id, String name, String description, Double price, String imageUrl, Boolean isDeleted, Date createdAt, Date updatedAt, MerchantId merchantId, List<Integer> categoryIds) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.price = price;
        this.imageUrl = imageUrl;
        this.deleted = isDeleted;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.merchantId = merchantId;
        this.categoryIds = categoryIds;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this product.
     */
    public List<Integer> getCategoryIds() {
        return categoryIds;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public String getDescription() {
        return description;
    }

    public ProductId getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public MerchantId getMerchantId() {
        return merchantId;
    }

    public String getName() {
        return name;
    }

    public Double getPrice() {
        return price;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public Boolean isDeleted() {
        return deleted;
    }

    @Override
    public String toString() {
        // Joins the class name, helper-call text and all ten fields; categoryIds prints through
        // the list's own toString, for example [3, 7].
        return Product.class.getSimpleName() + DebouncingOnClickListener$1.endsWith(3233, 122, "") + id + BuildConfig$1.equals(1369, 18, "") + name + "" + BuildConfig$1.equals(567, 36, "") + description + "" + StringDecryptor.decrypt(1, 1653, "") + price + Utils$1.indexOf(35, "") + imageUrl + "" + ColorGenerator$1.lastIndexOf("", 3, 84) + deleted + ColorGenerator$1.lastIndexOf("", -22, 65) + createdAt + "" + Constants$1.valueOf(99, "") + updatedAt + "" + Utils$1.indexOf(-35, "") + merchantId + DebouncingOnClickListener$1.endsWith(6, 67, "") + categoryIds + "";
    }
}
