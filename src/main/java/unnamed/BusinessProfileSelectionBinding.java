/*
 * Holds typed references to the views of the business-profile selection screen: a cancel button, a
 * list, a pull-to-refresh layout, a title, a separator and the root LinearLayout. The inflate
 * overloads build the layout and then hand it to bind, which looks up every child by ID and either
 * returns a complete binding or throws, so a caller never receives a binding with a null view.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvenex.android.R;

public final class BusinessProfileSelectionBinding implements ViewBinding {
    public final AppCompatButton cancelButton;
    /**
     * Same object as root, since bind passes the cast root view for both.
     */
    public final LinearLayout container;
    public final RecyclerView selectionList;
    public final LinearLayout root;
    public final SwipeRefreshLayout refreshLayout;
    public final View separator;
    public final AppCompatTextView titleText;

    public BusinessProfileSelectionBinding(LinearLayout rootView, AppCompatButton cancelButton, RecyclerView selectionList, SwipeRefreshLayout refreshLayout, AppCompatTextView titleText, View separator, LinearLayout container) {
        this.root = rootView;
        this.cancelButton = cancelButton;
        this.selectionList = selectionList;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.separator = separator;
        this.container = container;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    public static BusinessProfileSelectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BusinessProfileSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and adds the view by hand afterwards, so parent must
        // be non-null whenever attachToParent is true or addView throws; the one-argument overload
        // passes a null parent with false.
        View root = inflater.inflate(R.layout.activity_business_profile_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BusinessProfileSelectionBinding bind(View rootView) {
        // i always holds the ID currently being looked up, so when a lookup returns null the
        // exception names that first missing view; for example a layout lacking txt_bp_title fails
        // with that resource name even if the separator is also absent.
        int i = R.id.btn_bp_selection_cancel;
        AppCompatButton cancelButton = (AppCompatButton) rootView.findViewById(R.id.btn_bp_selection_cancel);
        if (cancelButton != null) {
            i = R.id.rec_bp_selection;
            RecyclerView selectionList = (RecyclerView) rootView.findViewById(R.id.rec_bp_selection);
            if (selectionList != null) {
                i = R.id.refresh_lay;
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refresh_lay);
                if (refreshLayout != null) {
                    i = R.id.txt_bp_title;
                    AppCompatTextView titleText = (AppCompatTextView) rootView.findViewById(R.id.txt_bp_title);
                    if (titleText != null) {
                        i = R.id.vw_bp_separator;
                        View separator = rootView.findViewById(R.id.vw_bp_separator);
                        if (separator != null) {
                            // The root view itself must be a LinearLayout, or this cast throws
                            // ClassCastException.
                            LinearLayout container = (LinearLayout) rootView;
                            return new BusinessProfileSelectionBinding((LinearLayout) rootView, cancelButton, selectionList, refreshLayout, titleText, separator, container);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
