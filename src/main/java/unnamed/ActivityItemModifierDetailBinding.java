/*
 * Typed view holder for one inflated screen layout: inflate builds the view tree from the layout
 * resource and hands its root to bind, which looks up eleven child views by ID and stores them in
 * final fields. bind checks the views in a fixed order and stops at the first one that is absent,
 * so an instance returned by bind has every field non-null. rootView and rootContainer refer to
 * the same root object.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;

public final class ActivityItemModifierDetailBinding implements ViewBinding {
    /**
     * Root of the inflated tree; getRoot returns it, and it is the same object as rootContainer.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button deleteButton;

    @NonNull
    public final Button doneButton;

    /**
     * Looked up without a cast, so the view under this ID may be of any View type.
     */
    @NonNull
    public final View dummyFocusItem;

    @NonNull
    public final EditText nameEditText;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ConstraintLayout rootContainer;

    @NonNull
    public final RecyclerView subModifiersList;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView titleLabel;

    @NonNull
    public final TextView nameText;

    /**
     * Stores the references as given; bind is the usual way to obtain them, since it only builds
     * an instance once each view was found under the root.
     */
    public ActivityItemModifierDetailBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull Button cancelButton, @NonNull Button deleteButton,
                                              @NonNull Button doneButton, @NonNull View dummyFocusItem,
                                              @NonNull EditText nameEditText, @NonNull LinearLayout footerLayout,
                                              @NonNull ProgressBar progressBar, @NonNull ConstraintLayout rootContainer,
                                              @NonNull RecyclerView subModifiersList, @NonNull Toolbar toolbar,
                                              @NonNull TextView titleLabel, @NonNull TextView nameText) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.deleteButton = deleteButton;
        this.doneButton = doneButton;
        this.dummyFocusItem = dummyFocusItem;
        this.nameEditText = nameEditText;
        this.footerLayout = footerLayout;
        this.progressBar = progressBar;
        this.rootContainer = rootContainer;
        this.subModifiersList = subModifiersList;
        this.toolbar = toolbar;
        this.titleLabel = titleLabel;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityItemModifierDetailBinding bind(@NonNull View rootView) {
        // id always names the view currently being looked up, so when any check below fails the
        // exception reports the first missing view rather than the last one tried.
        int id = R.id.btn_cancel_modifier_detail;
        // Each lookup casts directly, so a view of a different type under the expected ID throws
        // ClassCastException instead of the missing-view error.
        Button cancelButton = (Button) rootView.findViewById(R.id.btn_cancel_modifier_detail);
        if (cancelButton != null) {
            id = R.id.btn_delete_modifier_detail;
            Button deleteButton = (Button) rootView.findViewById(R.id.btn_delete_modifier_detail);
            if (deleteButton != null) {
                id = R.id.btn_done_modifier_detail;
                Button doneButton = (Button) rootView.findViewById(R.id.btn_done_modifier_detail);
                if (doneButton != null) {
                    id = R.id.dummy_focus_item_modifier_detail;
                    View dummyFocusItem = rootView.findViewById(R.id.dummy_focus_item_modifier_detail);
                    if (dummyFocusItem != null) {
                        id = R.id.et_modifier_set_name;
                        EditText nameEditText = (EditText) rootView.findViewById(R.id.et_modifier_set_name);
                        if (nameEditText != null) {
                            id = R.id.ll_footer_modifier_detail;
                            LinearLayout footerLayout = (LinearLayout) rootView.findViewById(R.id.ll_footer_modifier_detail);
                            if (footerLayout != null) {
                                id = R.id.progress_item_modifier_detail;
                                ProgressBar progressBar = (ProgressBar) rootView.findViewById(R.id.progress_item_modifier_detail);
                                if (progressBar != null) {
                                    // No lookup for this field: the root itself is reused, and the
                                    // cast throws ClassCastException unless the layout's top
                                    // element is a ConstraintLayout; id is not advanced here.
                                    ConstraintLayout rootContainer = (ConstraintLayout) rootView;
                                    id = R.id.rv_item_sub_modifiers;
                                    RecyclerView subModifiersList = (RecyclerView) rootView.findViewById(R.id.rv_item_sub_modifiers);
                                    if (subModifiersList != null) {
                                        id = R.id.toolbar_item_modifier_detail;
                                        Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar_item_modifier_detail);
                                        if (toolbar != null) {
                                            id = R.id.txt_lbl_modifiers;
                                            TextView titleLabel = (TextView) rootView.findViewById(R.id.txt_lbl_modifiers);
                                            if (titleLabel != null) {
                                                id = R.id.txt_modifier_set_name;
                                                TextView nameText = (TextView) rootView.findViewById(R.id.txt_modifier_set_name);
                                                if (nameText != null) {
                                                    // Reached only when all eleven lookups succeeded;
                                                    // the root is passed both as rootView and as
                                                    // rootContainer.
                                                    return new ActivityItemModifierDetailBinding((ConstraintLayout) rootView, cancelButton,
                                                            deleteButton, doneButton, dummyFocusItem, nameEditText, footerLayout,
                                                            progressBar, rootContainer, subModifiersList, toolbar, titleLabel, nameText);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached from any failed check; getResourceName turns id into its full package:type/entry
        // name, for example ending in id/btn_done_modifier_detail when the done button is absent.
        throw new NullPointerException("Missing required view with ID: ".
                concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityItemModifierDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is
        // left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityItemModifierDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // attachToRoot is always false so that inflation returns the layout's own root; parent
        // still supplies layout params, and attaching, when asked, is done by the explicit addView
        // below.
        View root = inflater.inflate(R.layout.activity_item_modifier_detail, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing view fails only after the root has already
        // been added to parent.
        return bind(root);
    }
}
