/*
 * View binding for the add-card layout. It inflates the layout, looks up each required child view
 * by ID once and keeps them in public final fields, so callers reach views without repeated
 * lookups. bind checks the views in a fixed order and stops at the first one missing. It records
 * that view's ID so the thrown exception can name it by resource name. The root ConstraintLayout
 * is stored twice, as root and as content, and the included loading view gets its own nested
 * binding.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.stripe.android.view.CardInputWidget;
import com.garvenex.android.R;

public final class AddNewCardQpVipBinding implements ViewBinding {
    /**
     * Same object as content; both are the inflated layout root.
     */
    public final ConstraintLayout root;

    public final Button cancelButton;

    public final Button doneButton;

    public final CardInputWidget cardInputWidget;

    public final View cardView;

    public final TextView cardHolderNameLabel;

    public final TextView cardLabel;

    public final ConstraintLayout content;

    /**
     * Binding made over the included loading view found under social_card_details_loading.
     */
    public final LoadingViewBinding loadingBinding;

    public final TextView expirationText;

    public final EditText cardHolderNameInput;

    public final TextView cardHolderNameText;

    public final TextView cardNumberHint;

    public final Toolbar toolbar;

    public AddNewCardQpVipBinding(ConstraintLayout rootView,
            Button cancelButton,
            Button doneButton,
            CardInputWidget cardInputWidget,
            View cardView,
            TextView cardHolderNameLabel,
            TextView cardLabel,
            ConstraintLayout content,
            LoadingViewBinding loadingBinding,
            TextView expirationText,
            EditText cardHolderNameInput,
            TextView cardHolderNameText,
            TextView cardNumberHint,
            Toolbar toolbar) {
        this.root = rootView;
        this.cancelButton = cancelButton;
        this.doneButton = doneButton;
        this.cardInputWidget = cardInputWidget;
        this.cardView = cardView;
        this.cardHolderNameLabel = cardHolderNameLabel;
        this.cardLabel = cardLabel;
        this.content = content;
        this.loadingBinding = loadingBinding;
        this.expirationText = expirationText;
        this.cardHolderNameInput = cardHolderNameInput;
        this.cardHolderNameText = cardHolderNameText;
        this.cardNumberHint = cardNumberHint;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root's layout params are not resolved against any container
     * and the view is not attached anywhere.
     */
    public static AddNewCardQpVipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AddNewCardQpVipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching, then adds the view by hand when asked. parent must
        // therefore be non-null whenever attachToParent is true, or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_add_new_card_qp_vip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AddNewCardQpVipBinding bind(View rootView) {
        
        // id is set just before each lookup, so it always names the view currently being searched
        // for. When a lookup returns null the nested ifs fall through to the break, and id still
        // holds that view's ID. For example, if the card view is absent, id stays
        // R.id.card_vw_qp_add_cc and the message ends with that ID's resource name.
        int id;
        missingId: {
            id = R.id.btn_cancel_bp_job;
            Button cancelButton = rootView.findViewById(R.id.btn_cancel_bp_job);
            if (cancelButton != null) {
                id = R.id.btn_done_bp_job;
                Button doneButton = rootView.findViewById(R.id.btn_done_bp_job);
                if (doneButton != null) {
                    id = R.id.card_input_widget_qp_vip;
                    CardInputWidget cardInputWidget = rootView.findViewById(R.id.card_input_widget_qp_vip);
                    if (cardInputWidget != null) {
                        id = R.id.card_vw_qp_add_cc;
                        View cardView = rootView.findViewById(R.id.card_vw_qp_add_cc);
                        if (cardView != null) {
                            id = R.id.lbl_card_holder_name_qp_vip;
                            TextView cardHolderNameLabel = rootView.findViewById(R.id.lbl_card_holder_name_qp_vip);
                            if (cardHolderNameLabel != null) {
                                id = R.id.lbl_card_qp_vip;
                                TextView cardLabel = rootView.findViewById(R.id.lbl_card_qp_vip);
                                if (cardLabel != null) {
                                    // The root itself is used as content without a lookup. The
                                    // cast requires the layout's root to be a ConstraintLayout;
                                    // otherwise a ClassCastException is thrown instead of the
                                    // missing-view error.
                                    ConstraintLayout content = (ConstraintLayout) rootView;
                                    id = R.id.social_card_details_loading;
                                    View loadingView = rootView.findViewById(R.id.social_card_details_loading);
                                    if (loadingView != null) {
                                        LoadingViewBinding loadingBinding = LoadingViewBinding.bind(loadingView);
                                        id = R.id.txt_card_expiration;
                                        TextView expirationText = rootView.findViewById(R.id.txt_card_expiration);
                                        if (expirationText != null) {
                                            id = R.id.txt_card_holder_nam_qp_vip;
                                            EditText cardHolderNameInput = rootView.findViewById(R.id.txt_card_holder_nam_qp_vip);
                                            if (cardHolderNameInput != null) {
                                                id = R.id.txt_card_holder_name;
                                                TextView cardHolderNameText = rootView.findViewById(R.id.txt_card_holder_name);
                                                if (cardHolderNameText != null) {
                                                    id = R.id.txt_card_number_hint;
                                                    TextView cardNumberHint = rootView.findViewById(R.id.txt_card_number_hint);
                                                    if (cardNumberHint != null) {
                                                        id = R.id.vw_toolbar_qp_vip_add_card;
                                                        Toolbar toolbar = rootView.findViewById(R.id.vw_toolbar_qp_vip_add_card);
                                                        if (toolbar != null) {
                                                            // Reached only when all twelve lookups succeed; this
                                                            // is the only normal return from bind.
                                                            return new AddNewCardQpVipBinding((ConstraintLayout) rootView, cancelButton, doneButton, cardInputWidget, cardView, cardHolderNameLabel, cardLabel, content, loadingBinding, expirationText, cardHolderNameInput, cardHolderNameText, cardNumberHint, toolbar);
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
            }
            // Only reached after a failed lookup; it skips to building the error from the last ID
            // stored.
            break missingId;
        }
        String missingId1 = rootView.getResources().getResourceName(id);
        // The exception is a NullPointerException carrying the resource name, so a layout change
        // that drops or renames one of these IDs fails here when the binding is created.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }




}
