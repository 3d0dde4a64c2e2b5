/*
 * Holds the views of one poll participant row. bind casts the root to LinearLayout and looks up
 * its six child views by id, and getRoot returns that same container.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;

/**
 * View binding of recycler_item_analytics_poll_participants (a row of the poll participants
 * analytics list).
 */
public final class PollParticipantItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout itemContainer;
    @NonNull
    public final RoundedImageView imgVwStatDetailItemPicture;
    @NonNull
    public final ImageView imgVwPollPartReferred;
    @NonNull
    public final TextView txtVwTitle;
    @NonNull
    public final TextView txtVwSubtitle;
    @NonNull
    public final TextView txtVwInfo;
    @NonNull
    public final TextView txtVwDetail;

    /**
     * The constructor is private, so instances come only from bind. Its arguments follow the
     * lookup order used there: picture, referred icon, title, subtitle, info, detail.
     */
    private PollParticipantItemBinding(LinearLayout itemContainer, RoundedImageView picture, ImageView referred,
                                       TextView title, TextView subtitle, TextView info, TextView detail) {
        this.itemContainer = itemContainer;
        this.imgVwStatDetailItemPicture = picture;
        this.imgVwPollPartReferred = referred;
        this.txtVwTitle = title;
        this.txtVwSubtitle = subtitle;
        this.txtVwInfo = info;
        this.txtVwDetail = detail;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return itemContainer;
    }

    @NonNull
    public static PollParticipantItemBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException when the root is not a LinearLayout. findViewById
        // returns null for an id that is not in the layout, and the field would then hold that
        // null.
        return new PollParticipantItemBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.img_vw_stat_detail_item_picture),
                rootView.findViewById(R.id.img_vw_poll_part_referred),
                rootView.findViewById(R.id.txt_vw_poll_part_title),
                rootView.findViewById(R.id.txt_vw_poll_part_subtitle),
                rootView.findViewById(R.id.txt_vw_poll_part_info),
                rootView.findViewById(R.id.txt_vw_poll_part_detail));
    }
}
