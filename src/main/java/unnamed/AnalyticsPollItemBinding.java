/*
 * Looks up a poll row's views once by id and keeps them in public final fields for
 * AnalyticsPollViewHolder to fill. The root view itself serves as the item container, so the
 * layout's top view must be a LinearLayout.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;

/**
 * View binding of recycler_item_analytics_poll (a row of the polls analytics list).
 */
public final class AnalyticsPollItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout itemContainer;
    @NonNull
    public final TextView txtVwQuestion;
    @NonNull
    public final ImageView imgVwCamera;
    @NonNull
    public final TextView txtVwCreator;
    @NonNull
    public final TextView txtVwStatus;
    @NonNull
    public final TextView txtVwTime;
    @NonNull
    public final TextView txtVwDate;
    @NonNull
    public final RecyclerView recVwAnswers;
    @NonNull
    public final TextView txtVwParticipants;

    /**
     * bind passes the views by position, so swapping two TextView parameters would still compile
     * but bind the wrong views.
     */
    private AnalyticsPollItemBinding(LinearLayout itemContainer, TextView question, ImageView camera, TextView creator,
                                     TextView status, TextView time, TextView date, RecyclerView answers,
                                     TextView participants) {
        this.itemContainer = itemContainer;
        this.txtVwQuestion = question;
        this.imgVwCamera = camera;
        this.txtVwCreator = creator;
        this.txtVwStatus = status;
        this.txtVwTime = time;
        this.txtVwDate = date;
        this.recVwAnswers = answers;
        this.txtVwParticipants = participants;
    }

    /**
     * Returns the narrower LinearLayout type, which the ViewBinding contract allows because it
     * only asks for a View.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return itemContainer;
    }

    @NonNull
    public static AnalyticsPollItemBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException if the inflated root is not a LinearLayout; the
        // lookups after it are not checked for null.
        return new AnalyticsPollItemBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.txt_vw_analytics_poll_question),
                rootView.findViewById(R.id.img_vw_analytics_poll_camera),
                rootView.findViewById(R.id.txt_vw_analytics_poll_creator),
                rootView.findViewById(R.id.txt_vw_analytics_poll_status),
                rootView.findViewById(R.id.txt_vw_analytics_poll_time),
                rootView.findViewById(R.id.txt_vw_analytics_poll_date),
                rootView.findViewById(R.id.rec_vw_analytics_poll_answers),
                rootView.findViewById(R.id.txt_vw_analytics_poll_participants));
    }
}
