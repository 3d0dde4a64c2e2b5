/*
 * Binds one drawer row layout to its item container, icon and title views. bind casts the given
 * view to the row's LinearLayout root and looks up the three children by id, and getRoot returns
 * that root.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;

/** The business-profile drawer's row (recycler_bp_drawer_item): its icon and title; the row takes the tap. */
public final class DrawerItemBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * Found by id like the other children, so it is a separate reference from rootView.
     */
    public final LinearLayout lytItem;
    public final AppCompatImageView imgVwIcon;
    public final AppCompatTextView txtVwTitle;

    public DrawerItemBinding(LinearLayout rootView, LinearLayout lytItem, AppCompatImageView imgVwIcon,
                             AppCompatTextView txtVwTitle) {
        this.rootView = rootView;
        this.lytItem = lytItem;
        this.imgVwIcon = imgVwIcon;
        this.txtVwTitle = txtVwTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DrawerItemBinding bind(View rootView) {
        // The lookups are not checked: a missing id leaves its field null, and a root that is not
        // a LinearLayout throws ClassCastException.
        return new DrawerItemBinding((LinearLayout) rootView, rootView.findViewById(R.id.lyt_item),
                rootView.findViewById(R.id.img_vw_icon), rootView.findViewById(R.id.txt_vw_title));
    }
}
