/*
 * Holds one category: an id, a name, its list of Group entries and a mutable total, with a
 * toString that joins all four for display or logging. The three constructor values are final.
 */
package app.model2;

import butterknife.ViewCollections$1;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils$1;

import com.amulyakhare.textdrawable.BuildConfig$1;

import java.util.List;

public class Category {
    public final Integer id;
    public final String name;
    public final List<Group> groups;
    /**
     * The constructor does not set this, so it reads null until a caller assigns it, and toString
     * then prints "null".
     */
    public Integer total;

    public Category(Integer id, String name, List<Group> groups) {
        this.id = id;
        this.name = name;
        this.groups = groups;
    }

    public List<Group> getGroups() {
        return this.groups;
    }

    public Integer getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public String toString() {
        return Category.class.getSimpleName() + DebouncingOnClickListener$1.endsWith(118, 96, "") + this.id + BuildConfig$1.equals(-17, 105, "") + this.name + "" + Utils$1.indexOf(195, "") + this.groups + ViewCollections$1.substring("", 1071) + this.total + "";
    }
}
