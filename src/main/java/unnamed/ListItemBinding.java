/*
 * Inflates one of three list-row layouts (favourite, route and station) under a RecyclerView
 * parent and gathers their child views into one holder. Each factory looks up the required
 * children in a fixed order and returns a binding only when all four are found. Otherwise it
 * throws NullPointerException naming the first missing id. The root layout is stored both as
 * rootView and as container, and the fourth looked-up view is checked for presence but not kept.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evsaro.coreapp.R;
import com.google.android.material.textview.MaterialTextView;

public final class ListItemBinding {
    public final ConstraintLayout rootView;
    public final MaterialTextView code;
    public final ConstraintLayout container;
    public final AppCompatImageView itemIcon;
    public final MaterialTextView itemTitle;

    public ListItemBinding(ConstraintLayout constraintLayout, MaterialTextView materialTextView, ConstraintLayout constraintLayout2, AppCompatImageView appCompatImageView, MaterialTextView materialTextView2, int n2) {
        this.rootView = constraintLayout;
        this.code = materialTextView;
        this.container = constraintLayout2;
        this.itemIcon = appCompatImageView;
        this.itemTitle = materialTextView2;
    }

    public static ListItemBinding inflateFavourite(LayoutInflater layoutInflater, RecyclerView recyclerView) {
        // Passing false for attachToRoot gives the row the parent's layout params without adding
        // it, leaving the RecyclerView to attach it.
        View view = layoutInflater.inflate(R.layout.item_list_favourite, recyclerView, false);
        // id is reassigned before each lookup, so when a check fails it still holds that view's id
        // and the message below names the right one.
        int id = R.id.code;
        MaterialTextView code = (MaterialTextView)ViewLookup.findChildViewById(id, view);
        if (code != null) {
            // The inflated root is cast to ConstraintLayout; any other root type would throw
            // ClassCastException here.
            ConstraintLayout root = (ConstraintLayout)view;
            id = R.id.item_icon;
            AppCompatImageView itemIcon = (AppCompatImageView)ViewLookup.findChildViewById(id, view);
            if (itemIcon != null) {
                id = R.id.item_title;
                MaterialTextView itemTitle = (MaterialTextView)ViewLookup.findChildViewById(id, view);
                if (itemTitle != null) {
                    id = R.id.layoutCodeItem;
                    if ((LinearLayoutCompat)ViewLookup.findChildViewById(id, view) != null) {
                        return new ListItemBinding(root, code, root, itemIcon, itemTitle, 1);
                    }
                }
            }
        }
        // Example: if item_title is absent, id still holds R.id.item_title, and getResourceName
        // yields its full package:id/item_title name, which is appended to the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ListItemBinding inflateRoute(LayoutInflater layoutInflater, RecyclerView recyclerView) {
        // Same lookup order as inflateFavourite, run over the route layout.
        View view = layoutInflater.inflate(R.layout.item_list_route, recyclerView, false);
        int id = R.id.code;
        MaterialTextView code = (MaterialTextView)ViewLookup.findChildViewById(id, view);
        if (code != null) {
            ConstraintLayout root = (ConstraintLayout)view;
            id = R.id.item_icon;
            AppCompatImageView itemIcon = (AppCompatImageView)ViewLookup.findChildViewById(id, view);
            if (itemIcon != null) {
                id = R.id.item_title;
                MaterialTextView itemTitle = (MaterialTextView)ViewLookup.findChildViewById(id, view);
                if (itemTitle != null) {
                    id = R.id.layoutCodeItem;
                    if ((LinearLayoutCompat)ViewLookup.findChildViewById(id, view) != null) {
                        return new ListItemBinding(root, code, root, itemIcon, itemTitle, 2);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ListItemBinding inflateStation(LayoutInflater layoutInflater, RecyclerView recyclerView) {
        View view = layoutInflater.inflate(R.layout.item_list_station, recyclerView, false);
        int id = R.id.code;
        MaterialTextView code = (MaterialTextView)ViewLookup.findChildViewById(id, view);
        if (code != null) {
            ConstraintLayout root = (ConstraintLayout)view;
            id = R.id.item_icon;
            AppCompatImageView itemIcon = (AppCompatImageView)ViewLookup.findChildViewById(id, view);
            if (itemIcon != null) {
                id = R.id.item_title;
                MaterialTextView itemTitle = (MaterialTextView)ViewLookup.findChildViewById(id, view);
                if (itemTitle != null) {
                    // The station layout requires layoutCodeTitle instead of layoutCodeItem as its
                    // fourth child.
                    id = R.id.layoutCodeTitle;
                    if ((LinearLayoutCompat)ViewLookup.findChildViewById(id, view) != null) {
                        return new ListItemBinding(root, code, root, itemIcon, itemTitle, 3);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
