package com.mirelor.mpos2.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirelor.mpos2.MainActivity;
import com.mirelor.mpos2.ScreenDump;
import com.samsung.android.spaytouch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import session.Session;
import session.TransactionAction;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    @Test
    public void theDrawerListsItsItems() throws Throwable {
        Screens.signIn(TransactionAction.EDIT_USER, TransactionAction.CREATE_USER_REPORT);
        MainActivity activity = Screens.mainActivity();
        System.out.println(ScreenDump.of(activity.drawer.getDrawerLayout()));
        for (int id : new int[]{3, 5, 7, 8, 9, 4, 6, 10}) {
            String name = "" + id;
            try {
                activity.handleDrawerItemClick(activity.drawerItems.get(id));
                ShadowLooper.idleMainLooper();
                System.out.println(name + " -> " + activity.currentFragment() + " " + activity.presenter);
            } catch (Throwable e) {
                System.out.println(name + " -> FAILED");
                Throwable c = e; e.printStackTrace(System.out);
                e.printStackTrace(System.out);
            }
        }
    }

    static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
