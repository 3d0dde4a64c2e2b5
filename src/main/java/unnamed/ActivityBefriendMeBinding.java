/*
 * Binds the invitation card layout: a LinearLayout root, exposed under two fields, and twelve
 * child views found by id. Each child goes through a generic lookup helper that throws
 * NullPointerException with the missing id's resource name. The helper's type is inferred from the
 * constructor parameter, so a view of the wrong class shows up as a ClassCastException during bind
 * rather than at compile time.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;

/**
 * View binding of activity_befriend_me (the invitation card screen, ActivityBefriendMe).
 */
public final class ActivityBefriendMeBinding implements ViewBinding {

    public final LinearLayout rootView;
    /**
     * The same object as rootView; the constructor assigns the root to both fields.
     */
    public final LinearLayout lyBefriendMe;
    public final View btnBack;
    public final ImageView imgVwBackArrow;
    public final TextView txtVwName;
    public final ProgressBar progressBar;
    public final ImageView imgVwQrCode;
    public final TextView txtVwRefId;
    public final View btnShare;
    public final View imgVwShare;
    public final View btnDownload;
    public final View imgVwDownload;
    public final View btnLink;
    public final View imgVwLink;

    /**
     * Private, so instances only come from bind or inflate, and both of those have already checked
     * every view.
     */
    private ActivityBefriendMeBinding(LinearLayout rootView, View btnBack, ImageView imgVwBackArrow,
                                      TextView txtVwName, ProgressBar progressBar, ImageView imgVwQrCode,
                                      TextView txtVwRefId, View btnShare, View imgVwShare, View btnDownload,
                                      View imgVwDownload, View btnLink, View imgVwLink) {
        this.rootView = rootView;
        this.lyBefriendMe = rootView;
        this.btnBack = btnBack;
        this.imgVwBackArrow = imgVwBackArrow;
        this.txtVwName = txtVwName;
        this.progressBar = progressBar;
        this.imgVwQrCode = imgVwQrCode;
        this.txtVwRefId = txtVwRefId;
        this.btnShare = btnShare;
        this.imgVwShare = imgVwShare;
        this.btnDownload = btnDownload;
        this.imgVwDownload = imgVwDownload;
        this.btnLink = btnLink;
        this.imgVwLink = imgVwLink;
    }

    public static ActivityBefriendMeBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are dropped when it is inflated.
        return bind(inflater.inflate(R.layout.activity_befriend_me, (ViewGroup) null, false));
    }

    public static ActivityBefriendMeBinding bind(View view) {
        // Arguments are evaluated left to right, so when several views are missing, the error
        // names the first one in this order, btn_back before img_vw_back_arrow.
        return new ActivityBefriendMeBinding((LinearLayout) view,
                find(view, R.id.btn_back), find(view, R.id.img_vw_back_arrow),
                find(view, R.id.txt_vw_name), find(view, R.id.progress_bar), find(view, R.id.img_vw_qr_code),
                find(view, R.id.txt_vw_ref_id), find(view, R.id.btn_share), find(view, R.id.img_vw_share),
                find(view, R.id.btn_download), find(view, R.id.img_vw_download), find(view, R.id.btn_link),
                find(view, R.id.img_vw_link));
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> V find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            // getResourceName gives the id's package:type/entry name, which goes into the message.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (V) view;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
