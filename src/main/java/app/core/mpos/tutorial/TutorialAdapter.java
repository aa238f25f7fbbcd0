/*
 * Feeds a ViewPager: for each position it builds a vertical, centred page holding an icon and a
 * title. It adds the page to the pager's container and returns the page as its key. destroyItem
 * removes that same view.
 */
package app.core.mpos.tutorial;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.samsung.android.spaytouch.R;

/**
 * Pages of the welcome tutorial, one per thing the app does: take payments, keep the history,
 * send reports and manage users.
 */
public class TutorialAdapter extends PagerAdapter {
    /**
     * ICONS and TITLES are read by the same index, so entry i of each forms page i. getCount uses
     * ICONS.length, so TITLES needs at least as many entries.
     */
    public static final int[] ICONS = {
            R.drawable.ic_purchase, R.drawable.ic_receipts, R.drawable.ic_reports, R.drawable.ic_users};
    public static final int[] TITLES = {
            R.string.drawer_item_purchase, R.string.drawer_item_history, R.string.drawer_item_reports,
            R.string.drawer_user_management};

    @Override
    public int getCount() {
        return ICONS.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the page view itself, so an identity comparison
        // is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Context context = container.getContext();
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);

        ImageView icon = new ImageView(context);
        icon.setImageResource(ICONS[position]);
        page.addView(icon);

        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setText(TITLES[position]);
        page.addView(title);

        // PagerAdapter expects instantiateItem to add the view to the container itself;
        // destroyItem undoes this.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
