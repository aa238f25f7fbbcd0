/*
 * Connects ItemTouchHelper swipe gestures on the cart list to a listener, which receives the
 * swiped holder, the direction and the adapter position. Drawing, selection and reset are all
 * applied to the holder's foreground view through the default UI util, so that only this layer
 * moves with the finger. Every view holder passed in must be a CartListAdapter.CartItemViewHolder,
 * otherwise the casts throw ClassCastException.
 */
package app.ui.swipe;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.mirelor.mpos2.cart.cartlist.CartListAdapter;

public class CartSwipeCallback extends ItemTouchHelper.SimpleCallback {

    private SwipeListener listener;

    public interface SwipeListener {
        public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);
    }

    /**
     * dragDirs and swipeDirs are the direction flags handed to SimpleCallback; they decide which
     * drag and swipe gestures are enabled.
     */
    public CartSwipeCallback(int dragDirs, int swipeDirs, SwipeListener listener) {
        super(dragDirs, swipeDirs);

        this.listener = listener;
    }

    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {
        return super.convertToAbsoluteDirection(flags, layoutDirection);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Reports every drag move as accepted. No items are reordered here.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The position may be RecyclerView.NO_POSITION (-1) when it is not currently known, for
        // example during a pending layout update.
        listener.onItemSwiped(viewHolder, direction, viewHolder.getAdapterPosition());
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView,
                            RecyclerView.ViewHolder viewHolder, float dX, float dY,
                            int actionState, boolean isCurrentlyActive) {


        // Get RecyclerView item from the ViewHolder
        View foregroundView = ((CartListAdapter.CartItemViewHolder) viewHolder).viewForeground;

        ItemTouchHelper.Callback.getDefaultUIUtil().onDraw(c, recyclerView, foregroundView, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        View foregroundView = ((CartListAdapter.CartItemViewHolder) viewHolder).viewForeground;
        ItemTouchHelper.Callback.getDefaultUIUtil().clearView(foregroundView);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);

        // ItemTouchHelper calls this with a null holder when a selection ends, so the cast is
        // guarded by this check.
        if (viewHolder != null) {

            View foregroundView = ((CartListAdapter.CartItemViewHolder) viewHolder).viewForeground;
            ItemTouchHelper.Callback.getDefaultUIUtil().onSelected(foregroundView);
        }
    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

        // Get RecyclerView item from the ViewHolder
        View foregroundView = ((CartListAdapter.CartItemViewHolder) viewHolder).viewForeground;

        ItemTouchHelper.Callback.getDefaultUIUtil().onDrawOver(c, recyclerView, foregroundView, dX, dY, actionState, isCurrentlyActive);
    }
}
