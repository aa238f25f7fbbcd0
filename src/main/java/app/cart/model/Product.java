/*
 * Holds one product, which ProductViewModel uses as the selected category. Its id is compared with
 * CategoryLink category ids to decide which stocks are shown. Unlike Cart, it carries no count or
 * selection flag.
 */
package app.cart.model;

import app.util.StringHelper;

import butterknife.ButterKnife$1;
import butterknife.ViewCollections$1;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils$1;

import com.amulyakhare.textdrawable.util.ColorGenerator$1;

import java.util.Date;

public class Product {
    /**
     * A null id makes ProductViewModel.selectCategory clear the selection instead of storing the
     * product.
     */
    public Integer id;
    public String name;
    public String code;
    public Boolean flag;
    public Date startDate;
    public Date endDate;
    public Integer position;

    // Constructor
    public Product(Integer id, String name, String code, Boolean flag, Date startDate, Date endDate, Integer position) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.flag = flag;
        this.startDate = startDate;
        this.endDate = endDate;
        this.position = position;
    }

    public Date getStartDate() {
        return startDate;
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

    public Boolean getFlag() {
        return flag;
    }

    @Override
    public String toString() {
        // Built like Cart.toString: the simple class name, then each field after a separator from
        // a helper call, with nulls printed as null.
        return Product.class.getSimpleName() +
                ButterKnife$1.concat("", 441) + id +
                Utils$1.indexOf(15, "") + name +
                StringHelper.decrypt("", 49, 31) + code +
                DebouncingOnClickListener$1.endsWith(28, 83, "") + flag +
                ColorGenerator$1.lastIndexOf("", 425, 100) + startDate +
                ColorGenerator$1.lastIndexOf("", -11, 58) + endDate +
                ViewCollections$1.substring("", 73) + position + "";
    }
}
