/*
 * Inflates every file in src/main/res/layout inside HostActivity, which applies the app theme
 * before it creates its view. Each layout's id is found by reflection on R.layout, using the file
 * name without ".xml". Failures are collected as "name: exception" so that a single run reports
 * all broken layouts. The test then asserts that the list of failures is empty.
 */
package com.mirelor.mpos2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.samsung.android.spaytouch.R;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutOfTheAppInflatesInTheAppTheme() throws Exception {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        FrameLayout parent = new FrameLayout(activity);
        List<String> failed = new ArrayList<>();
        // The path is relative, so it is resolved against the directory the tests run in.
        String[] layouts = new File("src/main/res/layout").list();
        for (String layout : layouts) {
            String name = layout.replace(".xml", "");
            try {
                // A layout whose root is <merge> can only be inflated when it is attached to a
                // parent, so merge decides attachToRoot.
                boolean merge = new String(Files.readAllBytes(new File("src/main/res/layout", layout).toPath())).contains("<merge");
                inflater.inflate(R.layout.class.getField(name).getInt(null), parent, merge);
            } catch (RuntimeException e) {
                failed.add(name + ": " + e);
            }
        }
        // Requiring more than 60 files guards against the test passing on a directory with almost
        // no layouts.
        assertTrue(layouts.length > 60);
        assertEquals(new ArrayList<String>(), failed);
    }
}
