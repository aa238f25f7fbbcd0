/*
 * Immutable merchant record from JSON, keyed by a SettlementBatchKey id, with name, description,
 * an int version, deleted flag, timestamps and merchant id. The boxed fields can be null, but
 * version is a primitive int. A JSON reply that lacks version therefore leaves it at 0.
 */
package app.model;

import butterknife.ButterKnife$1;
import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener$1;

import app.strings.StringHelper;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class MerchantRecord {

    @SerializedName("id")
    public final SettlementBatchKey id;

    @SerializedName("name")
    public final String name;

    @SerializedName("description")
    public final String description;

    @SerializedName("version")
    public final int version;

    @SerializedName("isDeleted")
    public final Boolean deleted;

    @SerializedName("createdAt")
    public final Date createdAt;

    @SerializedName("updatedAt")
    public final Date updatedAt;

    @SerializedName("merchantId")
    public final MerchantId merchantId;

    /**
     * The eight positional arguments are stored as given: isDeleted fills the field deleted, and
     * the Date arguments are kept by reference.
     */
    public MerchantRecord(SettlementBatchKey id, String name, String description, int version, Boolean isDeleted, Date createdAt, Date updatedAt, MerchantId merchantId) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.version = version;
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

    public SettlementBatchKey getId() {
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

    public int getVersion() {
        return version;
    }

    /**
     * Boxed result; it is null when the JSON had no isDeleted key, so unboxing it then throws.
     */
    public Boolean isDeleted() {
        return deleted;
    }

    @Override
    public String toString() {
        // Concatenates the class name with helper-call text and each of the eight fields; version
        // prints as a plain decimal number.
        return MerchantRecord.class.getSimpleName() + DebouncingOnClickListener$1.endsWith(136, 55, "") + id + StringHelper.decode("", 110, 73) + name + "" + DebouncingOnClickListener$1.endsWith(855, 28, "") + description + "" + ButterKnife$1.concat("", -5) + version + DebouncingOnClickListener$1.endsWith(75, 65, "") + deleted + StringHelper.decode("", 24, 325) + createdAt + "" + Constants$1.valueOf(2703, "") + updatedAt + "" + DebouncingOnClickListener$1.endsWith(1, 59, "") + merchantId + "";
    }
}
