/*
 * View binding for an item row: a ConstraintLayout root holding a delete ImageView and a name
 * TextView, found by id in bind.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvenex.android.R;

public final class ItemViewBinding implements ViewBinding {
    public final ImageView ivItemDelete;
    public final ConstraintLayout rootView;
    public final TextView txtItemName;

    public ItemViewBinding(ConstraintLayout rootView, ImageView ivItemDelete, TextView txtItemName) {
        this.rootView = rootView;
        this.ivItemDelete = ivItemDelete;
        this.txtItemName = txtItemName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks the children up in order and records the id being sought, so when one is missing the
     * NullPointerException names the first absent view. The root is cast to ConstraintLayout, so a
     * layout with another root type throws ClassCastException.
     */
    public static ItemViewBinding bind(View rootView) {
        int id = R.id.iv_item_delete;
        ImageView imageView = rootView.findViewById(R.id.iv_item_delete);
        if (imageView != null) {
            id = R.id.txt_item_name;
            TextView textView = rootView.findViewById(R.id.txt_item_name);
            if (textView != null) {
                return new ItemViewBinding((ConstraintLayout) rootView, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
