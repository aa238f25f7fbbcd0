package app.ui.list;

import android.content.Context;
import android.widget.ArrayAdapter;

import app.cart.model.Product;

import com.samsung.android.spaytouch.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Catalog categories for the filter spinner. The first entry stands for all categories.
 */
public class CategorySpinnerAdapter extends ArrayAdapter<String> {
    public final List<Product> categories = new ArrayList<>();

    public CategorySpinnerAdapter(Context context, int resource) {
        super(context, resource, android.R.id.text1);
        add(context.getString(R.string.ui_category_all));
    }

    public void setCategories(List<Product> categories) {
        this.categories.clear();
        this.categories.addAll(categories);
        setNotifyOnChange(false);
        clear();
        add(getContext().getString(R.string.ui_category_all));
        for (Product category : categories) {
            add(category.getName());
        }
        notifyDataSetChanged();
    }

    /**
     * The category at the spinner position, or null for all categories.
     */
    public Product getCategory(int position) {
        return position <= 0 || position > categories.size() ? null : categories.get(position - 1);
    }
}
