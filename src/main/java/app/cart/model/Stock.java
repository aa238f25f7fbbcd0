/*
 * Holds one stock item with its price as Money, a description, an enabled flag and timestamps.
 * ProductViewModel.filterStocks matches search text against name, code and the unit's string form.
 * CartRepository.updateDescription can overwrite description in storage.
 */
package app.cart.model;

import app.history.money.Money;
import app.util.StringDecryptor;
import app.util.StringHelper;

import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils$1;

import com.amulyakhare.textdrawable.BuildConfig$1;

import java.util.Date;

public class Stock {
    public Integer id;

    /**
     * name and code must not be null while a search query is active, since filterStocks lowercases
     * both.
     */
    public String name;
    public String code;
    /**
     * Searched through its toString output, so that text decides which prices match a query.
     */
    public Money unit;
    public String description;
    public Boolean enabled;
    public Date createdAt;
    public Date updatedAt;


    public Stock(Integer id, String name, String code, Money unit, String description, Boolean enabled, Date createdAt, Date updatedAt) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.unit = unit;
        this.description = description;
        this.enabled = enabled;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public String getCode() {
        return code;
    }

    public Integer getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public Money getUnit() {
        return unit;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    @Override
    public String toString() {
        // Same pattern as the other models: class name followed by each field behind a separator
        // from a helper call, with nulls printed as null.
        return Stock.class.getSimpleName() +
                StringHelper.decrypt("", 74, -82) + id +
                StringHelper.decrypt("", 57, 54) + name +
                Constants$1.valueOf(111, "") + code +
                Utils$1.indexOf(3, "") + unit +
                DebouncingOnClickListener$1.endsWith(1935, 16, "") + description +
                BuildConfig$1.equals(495, 99, "") + enabled +
                StringDecryptor.decrypt(103, 4, "") + createdAt +
                Utils$1.indexOf(451, "") + updatedAt + "";
    }
}
