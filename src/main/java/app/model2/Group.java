/*
 * Holds a named group of Sample values with an id, plus a mutable index that marks selection. An
 * index of -1 means not selected, and any value of zero or more means selected, which is what
 * isSelected checks. The constructor always starts a group unselected.
 */
package app.model2;

import butterknife.ButterKnife$1;

import butterknife.internal.Constants$1;

import lib.text.StringHelper;
import lib.text.codec.StringDecryptor;

import java.util.List;

public class Group {
    public int index;
    public final String name;
    public final List<Sample> samples;
    public final Integer id;

    public Group(Integer id, String name, List<Sample> samples) {
        this.index = -1;
        this.id = id;
        this.name = name;
        this.samples = samples;
    }

    public int getIndex() {
        return this.index;
    }

    /**
     * Stores the argument as the selection index, not as the id; passing -1 unselects the group.
     */
    public void setIndex(int id) {
        this.index = id;
    }

    public List<Sample> getSamples() {
        return this.samples;
    }

    public Integer getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public boolean isSelected() {
        return this.index >= 0;
    }

    @Override
    public String toString() {
        return Group.class.getSimpleName() + Constants$1.valueOf(6, "") + this.id + StringHelper.decode("", 33, -45) + this.name + "" + StringDecryptor.decode(36, 5, "") + this.samples + ButterKnife$1.concat("", 156) + this.index + "";
    }
}
