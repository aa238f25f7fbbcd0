/*
 * Immutable group record read from JSON: a ReportKey id, name, description, deleted flag, creation
 * and update times, and the owning merchant id. The JSON key isDeleted fills the field deleted,
 * and the getter isDeleted returns the boxed Boolean. Callers that test it directly in a condition
 * must handle null. Gson turns the dates into java.util.Date using the date format set on its Gson
 * instance.
 */
package app.model;

import butterknife.ViewCollections$1;
import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils$1;

import app.strings.StringHelper;
import app.strings.cipher.StringDecryptor;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class GroupRecord {

    @SerializedName("id")
    public final ReportKey id;

    @SerializedName("name")
    public final String name;

    @SerializedName("description")
    public final String description;

    @SerializedName("isDeleted")
    public final Boolean deleted;

    @SerializedName("createdAt")
    public final Date createdAt;

    @SerializedName("updatedAt")
    public final Date updatedAt;

    @SerializedName("merchantId")
    public final MerchantId merchantId;

    /**
     * Parameter isDeleted goes to the field deleted. Both Date arguments are stored by reference,
     * not copied, so a caller who later mutates one also changes this record.
     */
    public GroupRecord(ReportKey id, String name, String description, Boolean isDeleted, Date createdAt, Date updatedAt, MerchantId merchantId) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.deleted = isDeleted;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.merchantId = merchantId;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public String getDescription() {
        return description;
    }

    public ReportKey getId() {
        return id;
    }

    public MerchantId getMerchantId() {
        return merchantId;
    }

    public String getName() {
        return name;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Returns the boxed value; unboxing it when it is null throws NullPointerException.
     */
    public Boolean isDeleted() {
        return deleted;
    }

    @Override
    public String toString() {
        // Joins the class name, helper-call text and all seven fields; id, deleted and merchantId
        // print through their own toString.
        return GroupRecord.class.getSimpleName() + ViewCollections$1.substring("", 5) + id + Constants$1.valueOf(58, "") + name + "" + Utils$1.indexOf(32, "") + description + "" + StringDecryptor.decrypt(120, 1647, "") + deleted + DebouncingOnClickListener$1.endsWith(627, 117, "") + createdAt + "" + BuildConfig$1.equals(1029, 9, "") + updatedAt + "" + StringHelper.decode("", 35, 3) + merchantId + "";
    }
}
