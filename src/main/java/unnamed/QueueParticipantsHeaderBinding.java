/*
 * Wraps an already inflated queue participants header: bind() passes its root view to the private
 * constructor, which casts it to ConstraintLayout and looks up every child view once by id. The
 * public final fields then hand those views to callers directly, and getRoot returns the same root
 * that was passed in.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;

/** View binding of list_item_queue_participants_header (a queue line of the queue screen). */
public final class QueueParticipantsHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView txtHeader;
    @NonNull
    public final ImageView btnRefresh;
    @NonNull
    public final ImageView btnMore;
    @NonNull
    public final Group groupRefreshLoader;
    @NonNull
    public final Group groupMassOptions;
    @NonNull
    public final RecyclerView rcQueueParticipants;
    @NonNull
    public final ProgressBar rcQueueParticipantsProgress;
    @NonNull
    public final Group groupParticipantsList;
    @NonNull
    public final FrameLayout vwEmptyParticipants;
    @NonNull
    public final TextView txtEmptyParticipants;

    private QueueParticipantsHeaderBinding(View root) {
        // The cast throws ClassCastException when the bound view's root is not a ConstraintLayout.
        this.rootView = (ConstraintLayout) root;
        // Each child is searched for once here, so later reads of these fields cost no view-tree
        // search.
        this.txtHeader = root.findViewById(R.id.txt_queue_participants_header);
        this.btnRefresh = root.findViewById(R.id.btn_refresh);
        this.btnMore = root.findViewById(R.id.btn_more);
        this.groupRefreshLoader = root.findViewById(R.id.group_refresh_loader);
        this.groupMassOptions = root.findViewById(R.id.group_mass_options);
        this.rcQueueParticipants = root.findViewById(R.id.rc_queue_participants);
        this.rcQueueParticipantsProgress = root.findViewById(R.id.rc_queue_participants_progress);
        this.groupParticipantsList = root.findViewById(R.id.group_participants_list);
        this.vwEmptyParticipants = root.findViewById(R.id.vw_empty_participants);
        this.txtEmptyParticipants = root.findViewById(R.id.txt_empty_participants);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QueueParticipantsHeaderBinding bind(@NonNull View rootView) {
        return new QueueParticipantsHeaderBinding(rootView);
    }
}
