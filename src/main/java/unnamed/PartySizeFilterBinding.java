/*
 * View binding for the party-size filter screen. inflate() builds the layout, and bind() finds its
 * seven child views by id: cancel and done buttons, two cards, the party-size RecyclerView, the
 * toolbar and an add-all text. The lookups run in a fixed order. The first one that finds nothing
 * ends binding with an exception naming that id, so a binding exists only when all seven views are
 * present.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;

/**
 * Holds only references found by bind(). Nothing is created or configured here, and the fields
 * point at views owned by the inflated layout.
 */
public final class PartySizeFilterBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final Button cancelButton;

    public final Button doneButton;

    public final CardView partySizeCard;

    public final CardView footerCard;

    public final RecyclerView partySizeList;

    public final Toolbar toolbar;

    public final TextView addAllText;

    public PartySizeFilterBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancelButton,
            @NonNull Button doneButton, @NonNull CardView partySizeCard,
            @NonNull CardView footerCard, @NonNull RecyclerView partySizeList,
            @NonNull Toolbar toolbar, @NonNull TextView addAllText) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.doneButton = doneButton;
        this.partySizeCard = partySizeCard;
        this.footerCard = footerCard;
        this.partySizeList = partySizeList;
        this.toolbar = toolbar;
        this.addAllText = addAllText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PartySizeFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PartySizeFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view afterwards, so bind() always receives the
        // layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.activity_qp_filter_select_party_size, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PartySizeFilterBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so after a break it holds the id that was not found.
        // For example, if the footer card is absent, id is R.id.cv_footer_qp_party_filter, and the
        // RecyclerView, toolbar and add-all text are never looked up.
        missingId: {
            id = R.id.btn_cancel_filter;
            Button cancelButton = rootView.findViewById(id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.btn_done_filter;
            Button doneButton = rootView.findViewById(id);
            if (doneButton == null) {
                break missingId;
            }

            id = R.id.card_qp_filter_party_size;
            CardView partySizeCard = rootView.findViewById(id);
            if (partySizeCard == null) {
                break missingId;
            }

            id = R.id.cv_footer_qp_party_filter;
            CardView footerCard = rootView.findViewById(id);
            if (footerCard == null) {
                break missingId;
            }

            id = R.id.rc_qp_party_size;
            RecyclerView partySizeList = rootView.findViewById(id);
            if (partySizeList == null) {
                break missingId;
            }

            id = R.id.toolbar_qp_party_size;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.txt_qp_filter_add_all;
            TextView addAllText = rootView.findViewById(id);
            if (addAllText == null) {
                break missingId;
            }

            // The cast requires the root view to be a ConstraintLayout; any other type throws
            // ClassCastException.
            return new PartySizeFilterBinding((ConstraintLayout) rootView, cancelButton, doneButton,
                    partySizeCard, footerCard, partySizeList, toolbar, addAllText);
        }
        // Converts the numeric id into its resource name so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
