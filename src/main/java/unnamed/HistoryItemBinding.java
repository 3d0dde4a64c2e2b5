/*
 * Gives typed access to a history list item's layout by looking up five child views under a
 * ConstraintLayout root. bind fetches the views in a fixed order and throws at the first one that
 * is missing. The constructor only stores the references.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvenex.android.R;

public final class HistoryItemBinding implements ViewBinding {
    public final TextView dateContent;
    public final TextView dateLabel;
    public final ImageView historyImage;
    public final CardView servingCounterCard;
    public final ConstraintLayout rootView;
    public final TextView userTitle;

    public HistoryItemBinding(ConstraintLayout rootView, ImageView historyImage, TextView dateContent, TextView dateLabel, TextView userTitle, CardView servingCounterCard) {
        this.rootView = rootView;
        this.historyImage = historyImage;
        this.dateContent = dateContent;
        this.dateLabel = dateLabel;
        this.userTitle = userTitle;
        this.servingCounterCard = servingCounterCard;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * id is set before each lookup, so when a lookup returns null the exception names exactly that
     * view. For example, a missing date label reports the resource name of txt_vw_date_lbl.
     * Lookups after the first missing view are skipped.
     */
    public static HistoryItemBinding bind(View rootView) {
        int id = R.id.img_history;
        ImageView historyImage = (ImageView) rootView.findViewById(R.id.img_history);
        if (historyImage != null) {
            id = R.id.txt_vw_date_content;
            TextView dateContent = (TextView) rootView.findViewById(R.id.txt_vw_date_content);
            if (dateContent != null) {
                id = R.id.txt_vw_date_lbl;
                TextView dateLabel = (TextView) rootView.findViewById(R.id.txt_vw_date_lbl);
                if (dateLabel != null) {
                    id = R.id.txt_vw_user_title;
                    TextView userTitle = (TextView) rootView.findViewById(R.id.txt_vw_user_title);
                    if (userTitle != null) {
                        id = R.id.vw_serving_counter_no;
                        CardView servingCounterCard = (CardView) rootView.findViewById(R.id.vw_serving_counter_no);
                        if (servingCounterCard != null) {
                            // The cast requires the passed root to be a ConstraintLayout; any
                            // other View type raises ClassCastException here.
                            return new HistoryItemBinding((ConstraintLayout) rootView, historyImage, dateContent, dateLabel, userTitle, servingCounterCard);
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
