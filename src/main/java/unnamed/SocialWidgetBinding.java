/*
 * View binding for a widget with a LinearLayout root holding six ImageButtons, a FrameLayout
 * container and an inner LinearLayout. bind looks each one up by id and builds the binding only
 * when every view is found.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.garvenex.android.R;

public final class SocialWidgetBinding implements ViewBinding {
    public final ImageButton btnAddressBook;
    public final ImageButton btnFacebook;
    public final ImageButton btnGmail;
    public final ImageButton btnLinkedin;
    public final ImageButton btnOutlook;
    public final ImageButton btnRefresh;
    public final FrameLayout btnRefreshContainer;
    /**
     * The view passed to bind, cast to LinearLayout and returned by getRoot. It is separate from
     * socialWidgetRoot, which bind finds by id inside it.
     */
    public final LinearLayout root;
    public final LinearLayout socialWidgetRoot;

    /**
     * Stores the views as given without checks; only bind makes sure none is null.
     */
    public SocialWidgetBinding(LinearLayout root, ImageButton btnAddressBook, ImageButton btnFacebook, ImageButton btnGmail, ImageButton btnLinkedin, ImageButton btnOutlook, ImageButton btnRefresh, FrameLayout btnRefreshContainer, LinearLayout socialWidgetRoot) {
        this.root = root;
        this.btnAddressBook = btnAddressBook;
        this.btnFacebook = btnFacebook;
        this.btnGmail = btnGmail;
        this.btnLinkedin = btnLinkedin;
        this.btnOutlook = btnOutlook;
        this.btnRefresh = btnRefresh;
        this.btnRefreshContainer = btnRefreshContainer;
        this.socialWidgetRoot = socialWidgetRoot;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    /**
     * Checks the views in a fixed order, setting i to the id about to be sought before each
     * lookup. The first null stops the chain, and the exception names that view's resource entry.
     * Example: if every earlier button is found but the refresh button is absent, i holds
     * R.id.tog_btn_refresh when the throw runs.
     */
    public static SocialWidgetBinding bind(View rootView) {
        int i = R.id.tog_btn_address_book;
        ImageButton btnAddressBook = (ImageButton) rootView.findViewById(R.id.tog_btn_address_book);
        if (btnAddressBook != null) {
            i = R.id.tog_btn_facebook;
            ImageButton btnFacebook = (ImageButton) rootView.findViewById(R.id.tog_btn_facebook);
            if (btnFacebook != null) {
                i = R.id.tog_btn_gmail;
                ImageButton btnGmail = (ImageButton) rootView.findViewById(R.id.tog_btn_gmail);
                if (btnGmail != null) {
                    i = R.id.tog_btn_linkedin;
                    ImageButton btnLinkedin = (ImageButton) rootView.findViewById(R.id.tog_btn_linkedin);
                    if (btnLinkedin != null) {
                        i = R.id.tog_btn_outlook;
                        ImageButton btnOutlook = (ImageButton) rootView.findViewById(R.id.tog_btn_outlook);
                        if (btnOutlook != null) {
                            i = R.id.tog_btn_refresh;
                            ImageButton btnRefresh = (ImageButton) rootView.findViewById(R.id.tog_btn_refresh);
                            if (btnRefresh != null) {
                                i = R.id.tog_btn_refresh_container;
                                FrameLayout btnRefreshContainer = (FrameLayout) rootView.findViewById(R.id.tog_btn_refresh_container);
                                if (btnRefreshContainer != null) {
                                    i = R.id.vw_social_widget_root;
                                    LinearLayout socialWidgetRoot = (LinearLayout) rootView.findViewById(R.id.vw_social_widget_root);
                                    if (socialWidgetRoot != null) {
                                        // The root passed in must itself be a LinearLayout. Any
                                        // other type throws ClassCastException here, after all the
                                        // child lookups have succeeded.
                                        return new SocialWidgetBinding((LinearLayout) rootView, btnAddressBook, btnFacebook, btnGmail, btnLinkedin, btnOutlook, btnRefresh, btnRefreshContainer, socialWidgetRoot);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

}
