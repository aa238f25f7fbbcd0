/*
 * getLabel returns the string from b_2.a with fixed arguments, evaluated again on every call.
 */
package app.di;

import c.a.a.b.b_2;

public class Labels {

    public static String getLabel() {
        return b_2.a(54, 1, "");
    }
}
