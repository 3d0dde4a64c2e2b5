/*
 * Holds direct references to the views of one financials item laid out under a ConstraintLayout
 * root: four groups, one image view and fifteen text views. bind looks up every required view by
 * resource ID on an already inflated root, in a fixed order, and builds the binding only when all
 * twenty lookups succeed. The first missing view stops the search, so later IDs are never looked
 * up, and it is reported as a NullPointerException. getRoot returns the same root object that was
 * passed to bind.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.garvenex.android.R;

public final class ItemFinancialsBinding implements ViewBinding {
    /**
     * The exact view passed to bind, cast to ConstraintLayout. It is never looked up by ID.
     */
    public final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group sets visibility on all the views it references at once. Which views
     * each of these four groups covers is defined in the layout resource.
     */
    public final Group amountGroup;

    public final Group dueDateGroup;

    public final ImageView financialsIcon;

    public final Group processingDateGroup;

    public final Group statusGroup;

    public final TextView txtVwAction;

    public final TextView txtVwAmount;

    public final TextView txtVwAmountContent;

    public final TextView txtVwAmountCurrencyContent;

    public final TextView txtVwDate;

    public final TextView txtVwDateContent;

    public final TextView txtVwDueDate;

    public final TextView txtVwDueDateContent;

    public final TextView txtVwNumber;

    public final TextView txtVwNumberContent;

    public final TextView txtVwProcessingDate;

    public final TextView txtVwProcessingDateContent;

    public final TextView txtVwStatus;

    public final TextView txtVwStatusContent;

    public final TextView txtVwType;

    /**
     * Stores each view as given, with no null checks. Going through bind is what ensures that none
     * of them is null.
     */
    public ItemFinancialsBinding(ConstraintLayout rootView, Group amountGroup,
                                 Group dueDateGroup, ImageView financialsIcon, Group processingDateGroup,
                                 Group statusGroup, TextView txtVwAction, TextView txtVwAmount,
                                 TextView txtVwAmountContent, TextView txtVwAmountCurrencyContent,
                                 TextView txtVwDate, TextView txtVwDateContent, TextView txtVwDueDate,
                                 TextView txtVwDueDateContent, TextView txtVwNumber,
                                 TextView txtVwNumberContent, TextView txtVwProcessingDate,
                                 TextView txtVwProcessingDateContent, TextView txtVwStatus,
                                 TextView txtVwStatusContent, TextView txtVwType) {
        this.rootView = rootView;
        this.amountGroup = amountGroup;
        this.dueDateGroup = dueDateGroup;
        this.financialsIcon = financialsIcon;
        this.processingDateGroup = processingDateGroup;
        this.statusGroup = statusGroup;
        this.txtVwAction = txtVwAction;
        this.txtVwAmount = txtVwAmount;
        this.txtVwAmountContent = txtVwAmountContent;
        this.txtVwAmountCurrencyContent = txtVwAmountCurrencyContent;
        this.txtVwDate = txtVwDate;
        this.txtVwDateContent = txtVwDateContent;
        this.txtVwDueDate = txtVwDueDate;
        this.txtVwDueDateContent = txtVwDueDateContent;
        this.txtVwNumber = txtVwNumber;
        this.txtVwNumberContent = txtVwNumberContent;
        this.txtVwProcessingDate = txtVwProcessingDate;
        this.txtVwProcessingDateContent = txtVwProcessingDateContent;
        this.txtVwStatus = txtVwStatus;
        this.txtVwStatusContent = txtVwStatusContent;
        this.txtVwType = txtVwType;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * findViewById searches the given view and its descendants, so rootView must be the inflated
     * item root itself or an ancestor of all twenty views.
     */
    public static ItemFinancialsBinding bind(View rootView) {
        // Any view that is not found ends the lookup and is reported by its resource name.
        int id;
        // A labeled block: break missingId skips the return and lands on the error path, while a
        // full pass returns from inside the block.
        missingId: {
            id = R.id.amount_group;
            Group amountGroup = rootView.findViewById(id);
            if (amountGroup == null) {
                break missingId;
            }

            id = R.id.due_date_group;
            Group dueDateGroup = rootView.findViewById(id);
            if (dueDateGroup == null) {
                break missingId;
            }

            id = R.id.img_vw_financials_icon;
            ImageView financialsIcon = rootView.findViewById(id);
            if (financialsIcon == null) {
                break missingId;
            }

            id = R.id.processing_date_group;
            Group processingDateGroup = rootView.findViewById(id);
            if (processingDateGroup == null) {
                break missingId;
            }

            id = R.id.status_group;
            Group statusGroup = rootView.findViewById(id);
            if (statusGroup == null) {
                break missingId;
            }

            id = R.id.txt_vw_action;
            TextView txtVwAction = rootView.findViewById(id);
            if (txtVwAction == null) {
                break missingId;
            }

            id = R.id.txt_vw_amount;
            TextView txtVwAmount = rootView.findViewById(id);
            if (txtVwAmount == null) {
                break missingId;
            }

            id = R.id.txt_vw_amount_content;
            TextView txtVwAmountContent = rootView.findViewById(id);
            if (txtVwAmountContent == null) {
                break missingId;
            }

            id = R.id.txt_vw_amount_currency_content;
            TextView txtVwAmountCurrencyContent = rootView.findViewById(id);
            if (txtVwAmountCurrencyContent == null) {
                break missingId;
            }

            id = R.id.txt_vw_date;
            TextView txtVwDate = rootView.findViewById(id);
            // Every check follows the same pattern. For example, if txt_vw_date is absent, the
            // nine lookups before it have succeeded and the ten after it are skipped.
            if (txtVwDate == null) {
                break missingId;
            }

            id = R.id.txt_vw_date_content;
            TextView txtVwDateContent = rootView.findViewById(id);
            if (txtVwDateContent == null) {
                break missingId;
            }

            id = R.id.txt_vw_due_date;
            TextView txtVwDueDate = rootView.findViewById(id);
            if (txtVwDueDate == null) {
                break missingId;
            }

            id = R.id.txt_vw_due_date_content;
            TextView txtVwDueDateContent = rootView.findViewById(id);
            if (txtVwDueDateContent == null) {
                break missingId;
            }

            id = R.id.txt_vw_number;
            TextView txtVwNumber = rootView.findViewById(id);
            if (txtVwNumber == null) {
                break missingId;
            }

            id = R.id.txt_vw_number_content;
            TextView txtVwNumberContent = rootView.findViewById(id);
            if (txtVwNumberContent == null) {
                break missingId;
            }

            id = R.id.txt_vw_processing_date;
            TextView txtVwProcessingDate = rootView.findViewById(id);
            if (txtVwProcessingDate == null) {
                break missingId;
            }

            id = R.id.txt_vw_processing_date_content;
            TextView txtVwProcessingDateContent = rootView.findViewById(id);
            if (txtVwProcessingDateContent == null) {
                break missingId;
            }

            id = R.id.txt_vw_status;
            TextView txtVwStatus = rootView.findViewById(id);
            if (txtVwStatus == null) {
                break missingId;
            }

            id = R.id.txt_vw_status_content;
            TextView txtVwStatusContent = rootView.findViewById(id);
            if (txtVwStatusContent == null) {
                break missingId;
            }

            id = R.id.txt_vw_type;
            TextView txtVwType = rootView.findViewById(id);
            if (txtVwType == null) {
                break missingId;
            }

            // The cast is not checked at compile time. A root of any other view type throws
            // ClassCastException here, only after all twenty lookups have succeeded.
            return new ItemFinancialsBinding((ConstraintLayout) rootView, amountGroup, dueDateGroup,
                    financialsIcon, processingDateGroup, statusGroup, txtVwAction, txtVwAmount,
                    txtVwAmountContent, txtVwAmountCurrencyContent, txtVwDate, txtVwDateContent,
                    txtVwDueDate, txtVwDueDateContent, txtVwNumber, txtVwNumberContent,
                    txtVwProcessingDate, txtVwProcessingDateContent, txtVwStatus,
                    txtVwStatusContent, txtVwType);
        }
        // getResourceName returns the fully qualified package:type/entry name. It throws
        // Resources.NotFoundException for an ID these resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException, not a dedicated exception type, so
        // callers see a message ending in the resource name of the first view that could not be
        // found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
