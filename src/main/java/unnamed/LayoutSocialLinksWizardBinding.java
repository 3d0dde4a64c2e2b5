/*
 * Inflates the social links wizard page, optionally attaches it to the parent, and finds the five
 * toggles and the progress container by id. The constructor only stores the views it is given, so
 * the public fields are the caller's direct handles to them, and getRoot hands back the inflated
 * FrameLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;

/**
 * Holds the views of the profile wizard's social links page (layout layout_social_links_wizard):
 * the five link toggles (Facebook, Google, Microsoft, LinkedIn, address book, in the order the
 * page numbers them) and the progress overlay.
 */
public final class LayoutSocialLinksWizardBinding implements ViewBinding {
    public final FrameLayout rootView;
    /**
     * The toggles are typed as plain View, so a caller that needs toggle behaviour casts them
     * itself.
     */
    public final View firstLinkToggle;
    public final View secondLinkToggle;
    public final View thirdLinkToggle;
    public final View fourthLinkToggle;
    public final View fifthLinkToggle;
    public final Progress progress;

    /** The progress overlay: a container holding the spinner. */
    public static final class Progress {
        public final FrameLayout progressBar;

        /**
         * Wraps the progress container, so a caller reaches it as progress.progressBar.
         */
        public Progress(FrameLayout progressBar) {
            this.progressBar = progressBar;
        }
    }

    public LayoutSocialLinksWizardBinding(FrameLayout rootView, View firstLinkToggle, View secondLinkToggle,
                                          View thirdLinkToggle, View fourthLinkToggle, View fifthLinkToggle,
                                          Progress progress) {
        this.rootView = rootView;
        this.firstLinkToggle = firstLinkToggle;
        this.secondLinkToggle = secondLinkToggle;
        this.thirdLinkToggle = thirdLinkToggle;
        this.fourthLinkToggle = fourthLinkToggle;
        this.fifthLinkToggle = fifthLinkToggle;
        this.progress = progress;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static LayoutSocialLinksWizardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still uses parent for layout params, but returns the
        // inflated root rather than the parent, so the FrameLayout cast and the id lookups below
        // act on the page itself.
        View root = inflater.inflate(R.layout.layout_social_links_wizard, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookups follow the same order as the fields: the facebook id goes to
        // firstLinkToggle, then gmail, outlook and linkedin, with address_book in fifthLinkToggle.
        // A lookup whose id is not in the layout leaves its field null.
        return new LayoutSocialLinksWizardBinding((FrameLayout) root,
                root.findViewById(R.id.tog_btn_wizard_facebook),
                root.findViewById(R.id.tog_btn_wizard_gmail),
                root.findViewById(R.id.tog_btn_wizard_outlook),
                root.findViewById(R.id.tog_btn_wizard_linkedin),
                root.findViewById(R.id.tog_btn_wizard_address_book),
                new Progress(root.findViewById(R.id.lay_social_links_progress)));
    }
}
