/*
 * Spinner adapter for key/value pairs that can show an optional hint row at position 0. setItems
 * keeps the caller's list in items and refills the ArrayAdapter storage, putting a null
 * placeholder first when a hint exists, so each adapter position is the list index plus one in
 * that case. getView and getDropDownView both send position 0 to the hint view and other positions
 * to an item view showing the value's toString, and isEnabled makes the hint row unselectable.
 * Keys and values are read from the ArrayAdapter storage, not from items.
 */
package app.ui.spinner;

import androidx.core.util.Pair;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.samsung.android.spaytouch.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PairSpinnerAdapter<K, V> extends ArrayAdapter<Pair<K, V>> implements ListAdapter, SpinnerAdapter {

    public final LayoutInflater inflater;
    /**
     * A string resource id passed to TextView.setHint; null means the adapter shows no hint row.
     */
    public final Integer hint;
    
    /**
     * Holds the list last given to setItems, by reference. getCount and hasItems read it, so
     * changing it without calling setItems again lets it disagree with the adapter storage.
     */
    public List<Pair<K, V>> items = Collections.emptyList();

    public PairSpinnerAdapter(Context context, int textViewResourceId, Integer hint) {
        super(context, textViewResourceId);
        this.inflater = LayoutInflater.from(context);
        this.hint = hint;
    }

    public PairSpinnerAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
        this.inflater = LayoutInflater.from(context);
        this.hint = null;
    }

    @Override
    public int getPosition(Pair<K, V> item) {
        return super.getPosition(item);
    }

    public K getKeyAt(int position) {
        // An empty items list returns null at once. When items are present, the null hint
        // placeholder at position 0 also yields null.
        if (items.isEmpty()) {
            return null;
        }
        Pair<K, V> pair = super.getItem(position);
        return pair != null ? pair.first : null;
    }

    public V getValueAt(int position) {
        // Unlike getKeyAt, this has no empty check, so a position outside the storage throws from
        // ArrayAdapter.getItem.
        Pair<K, V> pair = super.getItem(position);
        return pair == null ? null : pair.second;
    }

    public boolean hasItems() {
        return !items.isEmpty();
    }

    @Override
    public int getCount() {
        // The hint adds one row, so three items with a hint give 4, matching the placeholder that
        // setItems inserts.
        return hasHint() ? items.size() + 1 : items.size();
    }

    public final boolean hasHint() {
        return hint != null;
    }

    @Override
    public Pair<K, V> getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if (!hasHint()) {
            view = createItemView(position, convertView, parent);
        } else if (position == 0) {
            view = createHintView(position, convertView, parent);
        } else {
            view = createItemView(position, convertView, parent);
        }
        return view;
    }

    public final View createHintView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Views are recycled through the ViewHolder tag. Hint and item views share this layout
            // and holder, so either kind can be recycled into the other.
            convertView = inflater.inflate(R.layout.simple_spinner_item, parent, false);
            ViewHolder holder = new ViewHolder();
            holder.text = convertView.findViewById(android.R.id.text1);
            convertView.setTag(holder);
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();
        // The text is cleared because a TextView shows its hint only when its text is empty.
        holder.text.setText(null);
        holder.text.setHint(hint);

        return convertView;
    }

    public final View createItemView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.simple_spinner_item, parent, false);
            ViewHolder holder = new ViewHolder();
            holder.text = convertView.findViewById(android.R.id.text1);
            convertView.setTag(holder);
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();
        V value = getValueAt(position);

        holder.text.setText(value == null ? null : value.toString());
        // This removes a hint left over when a recycled hint view is reused for an item.
        holder.text.setHint(null);
        return convertView;
    }

    /**
     * Returns null for a null key and an empty list when nothing matches. Positions come from the
     * adapter storage, so with a hint each one is one more than the index in items.
     */
    public List<Integer> findPositions(K key) {
        if (key == null) {
            return null;
        }
        List<Integer> positions = new ArrayList<>();
        for (Pair<K, V> pair : items) {
            if (key.equals(pair.first)) {
                // ArrayAdapter.getPosition returns the first equal element's index, so two equal
                // pairs both report the same position.
                positions.add(super.getPosition(pair));
            }
        }
        return positions;
    }

    public void setItems(List<Pair<K, V>> itemList) {
        if (itemList == null) {
            this.items = Collections.emptyList();
        } else {
            this.items = itemList;
        }
        // The placeholder must be added after clear and before addAll so that it lands at position
        // 0.
        clear();
        if (hasHint()) {
            add(null);
        }
        addAll(items);
    }

    @Override
    public boolean isEnabled(int position) {
        // Only position 0 is disabled, and only when a hint exists, so the hint row cannot be
        // picked.
        return position != 0 || !hasHint();
    }

    @Override
    public boolean areAllItemsEnabled() {
        // This must be false whenever some row may be disabled, and it returns false even when
        // there is no hint.
        return false;
    }

    public static class ViewHolder {
        public TextView text;
    }
}
