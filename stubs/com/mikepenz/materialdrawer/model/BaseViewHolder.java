/*
 * Finds the icon, name and description views by id name, passing View.NO_ID when a name is
 * undefined.
 */
package com.mikepenz.materialdrawer.model;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for materialdrawer's BaseViewHolder (the library is not served here):
 * holds the views material_drawer_icon, material_drawer_name and material_drawer_description
 * of the item's layout.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    protected View view;
    protected ImageView icon;
    protected TextView name;
    protected TextView description;

    public BaseViewHolder(View view) {
        super(view);
        this.view = view;
        this.icon = view.findViewById(idOf(view.getContext(), "material_drawer_icon"));
        this.name = view.findViewById(idOf(view.getContext(), "material_drawer_name"));
        this.description = view.findViewById(idOf(view.getContext(), "material_drawer_description"));
    }

    private static int idOf(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id == 0 ? View.NO_ID : id;
    }
}
