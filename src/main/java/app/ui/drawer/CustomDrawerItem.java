/*
 * Navigation-drawer row built on the drawer library's primary item, with a selected-state
 * background, a text style chosen by the selected flag and an optional tick. The factory creates
 * the custom view holder. bindView then applies the background, the base binding, the text style
 * and the tick, in that order, before calling onPostBindView.
 */
package app.ui.drawer;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mikepenz.fastadapter.utils.ViewHolderFactory;
import com.mikepenz.materialdrawer.model.BasePrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.BaseViewHolder;
import com.samsung.android.spaytouch.R;

public class CustomDrawerItem extends BasePrimaryDrawerItem<CustomDrawerItem, CustomDrawerItem.CustomDrawerItemViewHolder>
{
    /**
     * This flag chooses only the text appearance; the background follows the view's own selected
     * state.
     */
    private boolean selected = false;

    private boolean tickVisible = false;

    private boolean showTick = false;


    @Override
    public void bindView(CustomDrawerItemViewHolder holder)
    {
        // The selected state draws the selected color, and every other state draws the background
        // color. The empty state array matches any state, so it has to be added last, or it would
        // win over the selected entry.
        final StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_selected},
                          new ColorDrawable(getSelectedColor(holder.itemView
                                                                    .getContext())));
        drawable.addState(new int[]{},
                          new ColorDrawable(holder.itemView.getContext().getColor(R.color.background)));

        bindViewHelper(holder);

        //bind the data to the views to be displayed
        holder.itemView.setBackground(drawable);
        holder.setTextStyle(selected);

        // tickVisible takes effect only when showTick is set; otherwise the tick is set to GONE
        // and takes no space.
        if (showTick)
        {
            holder.setTickVisibility(tickVisible);
        }
        else
        {
            CustomDrawerItemViewHolder.getTick(holder).setVisibility(View.GONE);
        }
        onPostBindView(this,
                       holder.itemView);
    }


    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }


    public void setShowTick(boolean show)
    {
        this.showTick = show;
    }

    @Override
    public ViewHolderFactory<CustomDrawerItemViewHolder> getFactory()
    {
        return new CustomDrawerItemFactory();
    }


    @Override
    public int getLayoutRes()
    {
        // The layout must contain the material_drawer_tick view, which the holder looks up in its
        // constructor.
        return R.layout.custom_drawer_item;
    }


    @Override
    public int getType()
    {
        return R.id.material_drawer_item_primary;
    }


    public static class CustomDrawerItemFactory implements ViewHolderFactory<CustomDrawerItemViewHolder>
    {
        @Override
        public CustomDrawerItemViewHolder create(View v)
        {
            return new CustomDrawerItemViewHolder(v);
        }
    }


    public static class CustomDrawerItemViewHolder extends BaseViewHolder
    {
        private ImageView tick;


        public CustomDrawerItemViewHolder(View view)
        {
            super(view);
            tick = view.findViewById(R.id.material_drawer_tick);
        }


        static ImageView getTick(CustomDrawerItemViewHolder viewHolder)
        {
            return viewHolder.tick;
        }

        void setTickVisibility(boolean hide)
        {
            // true gives INVISIBLE, which hides the tick but keeps its space; false shows it.
            tick.setVisibility(hide ? View.INVISIBLE : View.VISIBLE);
        }

        void setTextStyle(boolean selected)
        {
            name.setTextAppearance(selected ? R.style.Text_SideMenu_Selected : R.style.Text_SideMenu);
        }
    }
}
