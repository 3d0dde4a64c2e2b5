/*
 * Holds the five child views of a history row. inflate builds the list_item_history_status layout
 * and passes it to bind, which looks up the image and four text views in order and builds the
 * binding only when every one is found, otherwise throwing with the missing view's resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;

/**
 * view binding for list_item_history_status: a history row's icon, who acted, when, the job and
 * its status, and the location (StatusViewHolder)
 */
public final class ListItemHistoryStatusBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView imgHistory;
    public final TextView actionByTitle;
    public final TextView timeDate;
    public final TextView jobAndStatus;
    public final TextView jobLocation;

    public ListItemHistoryStatusBinding(LinearLayout rootView, ImageView imgHistory, TextView actionByTitle,
            TextView timeDate, TextView jobAndStatus, TextView jobLocation) {
        this.rootView = rootView;
        this.imgHistory = imgHistory;
        this.actionByTitle = actionByTitle;
        this.timeDate = timeDate;
        this.jobAndStatus = jobAndStatus;
        this.jobLocation = jobLocation;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ListItemHistoryStatusBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the row root rather than the parent; parent must not
        // be null when attachToParent is true.
        View root = inflater.inflate(R.layout.list_item_history_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each nested check runs only if the previous view was found, and id is reassigned before each
     * lookup, so on failure it holds the first missing id. For example, if img_history and
     * action_by_title exist but time_date does not, the exception names time_date and the last two
     * ids are never searched.
     */
    public static ListItemHistoryStatusBinding bind(View rootView) {
        int id = R.id.img_history;
        ImageView imgHistory = rootView.findViewById(id);
        if (imgHistory != null) {
            id = R.id.action_by_title;
            TextView actionByTitle = rootView.findViewById(id);
            if (actionByTitle != null) {
                id = R.id.time_date;
                TextView timeDate = rootView.findViewById(id);
                if (timeDate != null) {
                    id = R.id.job_and_status;
                    TextView jobAndStatus = rootView.findViewById(id);
                    if (jobAndStatus != null) {
                        id = R.id.job_location;
                        TextView jobLocation = rootView.findViewById(id);
                        if (jobLocation != null) {
                            // The root must be a LinearLayout, or this cast throws
                            // ClassCastException.
                            return new ListItemHistoryStatusBinding((LinearLayout) rootView, imgHistory, actionByTitle,
                                    timeDate, jobAndStatus, jobLocation);
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
