/*
 * Pairs a name with a Double value, both fixed at construction. Nothing checks them for null, and
 * toString prints both between helper-built labels.
 */
package app.model2;

import butterknife.ViewCollections$1;

import com.amulyakhare.textdrawable.TextDrawable$2;

public class Sample {
    public final Double value;
    public final String name;

    public Sample(String name, Double value) {
        this.name = name;
        this.value = value;
    }

    public Double getValue() {
        return this.value;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public String toString() {
        return Sample.class.getSimpleName() + ViewCollections$1.substring("", 6) + this.name + "" + TextDrawable$2.split("", 4, 37) + this.value + "";
    }
}
