/*
 * Holds the child views of an inflated job card layout whose root is a CardView, so callers can
 * use them without repeated lookups. bind looks up each required child by id in a fixed order and
 * stops at the first one that is not found. It then throws a NullPointerException naming that id's
 * resource. getRoot returns the root card so the bound view can be attached.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;

public final class JobCardBinding implements ViewBinding {

    public final TextView availableAtText;

    /**
     * Same object as root: bind passes rootView for both the root and the card.
     */
    public final CardView card;

    public final TextView descriptionText;

    public final ImageView emptyImg;

    public final ImageView emptyImgIcon;

    /**
     * The lookup casts to RoundedImageView, so bind throws ClassCastException if the layout holds
     * another view type under this id.
     */
    public final RoundedImageView homeJobImg;

    public final TextView jobTitleText;

    public final ImageView jobWarningImg;

    public final TextView jobStatusText;

    public final ConstraintLayout rootLayout;

    public final CardView root;

    public JobCardBinding(CardView rootView, ImageView emptyImg, ImageView emptyImgIcon,
            RoundedImageView homeJobImg, ImageView jobWarningImg, CardView card,
            TextView availableAtText, TextView descriptionText, TextView jobTitleText,
            TextView jobStatusText, ConstraintLayout rootLayout) {
        this.root = rootView;
        this.emptyImg = emptyImg;
        this.emptyImgIcon = emptyImgIcon;
        this.homeJobImg = homeJobImg;
        this.jobWarningImg = jobWarningImg;
        this.card = card;
        this.availableAtText = availableAtText;
        this.descriptionText = descriptionText;
        this.jobTitleText = jobTitleText;
        this.jobStatusText = jobStatusText;
        this.rootLayout = rootLayout;
    }

    @Override
    public CardView getRoot() {
        return root;
    }

    public static JobCardBinding bind(View rootView) {
        int id;
        // id always holds the id of the lookup in progress. After a failed null check it therefore
        // names the missing view for the message at the end.
        id = R.id.empty_img;
        ImageView emptyImg = (ImageView) rootView.findViewById(id);
        if (emptyImg != null) {
            id = R.id.empty_img_icon;
            ImageView emptyImgIcon = (ImageView) rootView.findViewById(id);
            if (emptyImgIcon != null) {
                id = R.id.img_home_job;
                RoundedImageView homeJobImg = (RoundedImageView) rootView.findViewById(id);
                if (homeJobImg != null) {
                    id = R.id.img_job_warning;
                    ImageView jobWarningImg = (ImageView) rootView.findViewById(id);
                    if (jobWarningImg != null) {
                        // The card is the root view itself, so it needs no lookup or null check.
                        // The cast throws ClassCastException if the root is not a CardView.
                        CardView card = (CardView) rootView;
                        id = R.id.txt_available_at;
                        TextView availableAtText = (TextView) rootView.findViewById(id);
                        if (availableAtText != null) {
                            id = R.id.txt_description;
                            TextView descriptionText = (TextView) rootView.findViewById(id);
                            if (descriptionText != null) {
                                id = R.id.txt_job_title;
                                TextView jobTitleText = (TextView) rootView.findViewById(id);
                                if (jobTitleText != null) {
                                    id = R.id.txt_vw_job_status;
                                    TextView jobStatusText = (TextView) rootView.findViewById(id);
                                    if (jobStatusText != null) {
                                        id = R.id.vw_root;
                                        ConstraintLayout rootLayout = (ConstraintLayout) rootView.findViewById(id);
                                        if (rootLayout != null) {
                                            // Reached only when all nine id lookups have returned
                                            // a view.
                                            return new JobCardBinding((CardView) rootView, emptyImg,
                                                    emptyImgIcon, homeJobImg, jobWarningImg, card,
                                                    availableAtText, descriptionText, jobTitleText,
                                                    jobStatusText, rootLayout);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if txt_description is absent, id is still R.id.txt_description and the
        // message carries that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
