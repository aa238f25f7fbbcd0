/*
 * Holds one cart row as received from the catalog: identifiers, a count, a flag, a date range, a
 * position and a selection flag. In CartRepository.mergeCarts, count decides whether a stored row
 * with the same id is kept. In CartController.onCartsChanged, selected decides whether the first
 * cart's products are fetched from the network.
 */
package app.cart.model;

import butterknife.ViewCollections$1;
import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener$1;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;

import java.util.Date;

public class Cart {

    public Integer id;
    public String name;
    public String code;
    public int count;
    public Boolean flag;
    public Date startDate;
    public Date endDate;
    public Integer position;

    /**
     * Starts true, so a newly built cart that arrives first in the list triggers a product fetch.
     */
    public boolean selected = true;

    /**
     * Stores every value as given; selected keeps its default.
     */
    public Cart(Integer id, String name, String code, int count, Boolean flag, Date startDate, Date endDate, Integer position) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.count = count;
        this.flag = flag;
        this.startDate = startDate;
        this.endDate = endDate;
        this.position = position;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getCode() {
        return code;
    }

    public Integer getId() {
        return id;
    }

    public Integer getPosition() {
        return position;
    }

    public String getName() {
        return name;
    }

    public Date getEndDate() {
        return endDate;
    }

    public int getCount() {
        return count;
    }

    public Boolean getFlag() {
        return flag;
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public String toString() {
        // Joins the simple class name with every field in declaration order, each preceded by a
        // separator string returned by a helper call; null fields print as null.
        return Cart.class.getSimpleName() +
                TextDrawable$2.split("", 3, 49) + id +
                DebouncingOnClickListener$1.endsWith(57, 102, "") + name +
                ViewCollections$1.substring("", 84) + code +
                ViewCollections$1.substring("", 62) + count +
                ColorGenerator$1.lastIndexOf("", 109, 114) + flag +
                ViewCollections$1.substring("", 15) + startDate +
                Constants$1.valueOf(6, "") + endDate +
                ViewCollections$1.substring("", 3) + position +
                BuildConfig$1.equals(-83, 50, "") + selected + "";
    }
}
