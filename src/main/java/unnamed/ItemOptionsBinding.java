/*
 * View binding for the item options screen: inflate builds the activity_item_options hierarchy,
 * and bind looks up each required child by id, failing on the first one that is missing. The root
 * itself serves as both rootView and contentLayout, so the layout's root must be a
 * ConstraintLayout.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;

public final class ItemOptionsBinding implements ViewBinding {
    /**
     * Same object as contentLayout; both are the root view cast to ConstraintLayout.
     */
    public final ConstraintLayout rootView;
    public final ImageButton btnAddItemOption;
    public final ImageView ivEmptyCategories;
    public final ProgressBar progressItemOptions;
    public final ConstraintLayout contentLayout;

    public final RecyclerView rvItemOptions;
    public final Toolbar toolbarItemOptions;
    public final TextView txtEmptyCategories;
    public final TextView txtEmptyCategoriesSub;

    public ItemOptionsBinding(ConstraintLayout rootView, ImageButton btnAddItemOption,
            ImageView ivEmptyCategories, ProgressBar progressItemOptions,
        ConstraintLayout contentLayout, RecyclerView rvItemOptions,
        Toolbar toolbarItemOptions,
        TextView txtEmptyCategories,
        TextView txtEmptyCategoriesSub) {
        this.rootView = rootView;
        this.btnAddItemOption = btnAddItemOption;
        this.ivEmptyCategories = ivEmptyCategories;
        this.progressItemOptions = progressItemOptions;
        this.contentLayout = contentLayout;
        this.rvItemOptions = rvItemOptions;
        this.toolbarItemOptions = toolbarItemOptions;
        this.txtEmptyCategories = txtEmptyCategories;
        this.txtEmptyCategoriesSub = txtEmptyCategoriesSub;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemOptionsBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so nothing is attached and no parent-derived layout params
        // are applied to the root.
        return inflate(inflater, null, false);
    }

    public static ItemOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation itself never attaches; attaching is done by hand below. So parent must be
        // non-null when attachToParent is true, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_item_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemOptionsBinding bind(View rootView) {
        int id;
        // Each lookup stores its id before the null check. Breaking out of the labelled block
        // therefore leaves id holding the view that was missing, and the lookup order decides
        // which id is reported when several are absent.
        missingId: {
            id = R.id.btn_add_item_option;
            ImageButton btnAddItemOption = rootView.findViewById(id);
            if (btnAddItemOption == null) {
                break missingId;
            }

            id = R.id.iv_empty_categories;
            ImageView ivEmptyCategories = rootView.findViewById(id);
            if (ivEmptyCategories == null) {
                break missingId;
            }

            id = R.id.progress_item_options;
            ProgressBar progressItemOptions = rootView.findViewById(id);
            if (progressItemOptions == null) {
                break missingId;
            }

            // No lookup is done for contentLayout because it is the root. A root of another type
            // throws ClassCastException here.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.rv_item_options;
            RecyclerView rvItemOptions = rootView.findViewById(id);

            if (rvItemOptions == null) {
                break missingId;
            }

            id = R.id.toolbar_item_options;
            Toolbar toolbarItemOptions = rootView.findViewById(id);
            if (toolbarItemOptions == null) {
                break missingId;
            }

            id = R.id.txt_empty_categories;
            TextView txtEmptyCategories = rootView.findViewById(id);
            if (txtEmptyCategories == null) {
                break missingId;
            }

            id = R.id.txt_empty_categories_sub;
            TextView txtEmptyCategoriesSub = rootView.findViewById(id);
            if (txtEmptyCategoriesSub == null) {
                break missingId;
            }

            // All seven looked-up children were found, so no field of the binding is null.
            return new ItemOptionsBinding((ConstraintLayout) rootView, btnAddItemOption,
            ivEmptyCategories,
                progressItemOptions, contentLayout, rvItemOptions, toolbarItemOptions
                , txtEmptyCategories, txtEmptyCategoriesSub );
        }
        // Reached only through a break. The id is turned into its resource name, of the form
        // package:type/entry, for the thrown message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
