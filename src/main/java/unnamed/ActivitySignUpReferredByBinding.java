/*
 * Connects the views of the referral sign-up layout to typed fields. inflate builds the view tree
 * from the layout resource and passes it to bind. bind looks up each required child by ID and
 * wraps the included loading view in its own LoadingViewBinding. The object only holds references,
 * and getRoot returns the scroll view the caller shows. A required child missing from the tree
 * stops binding with an exception that names its ID.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputLayout;
import com.garvenex.android.R;
import com.garvenex.v2.widget.GarvenexEditText;

@SuppressWarnings("unused")
public final class ActivitySignUpReferredByBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    /**
     * When built by bind this is the same object as rootView, because bind casts the root itself
     * rather than looking up a child.
     */
    @NonNull
    public final ScrollView contentScroll;

    @NonNull
    public final AppCompatButton getStarted;

    @NonNull
    public final TextInputLayout firstNameContainer;

    @NonNull
    public final RelativeLayout referredByIcon;

    @NonNull
    public final LinearLayout referredByContainer;

    /**
     * Binding of the included loading layout, built from the view found under its own ID.
     */
    @NonNull
    public final LoadingViewBinding referredLoading;

    @NonNull
    public final AppCompatTextView referredByAppTitle;

    @NonNull
    public final GarvenexEditText referredIdInput;

    /**
     * Parameters come in a different order from the field declarations, so callers must pass
     * contentScroll eighth, after the title view.
     */
    public ActivitySignUpReferredByBinding(
        @NonNull ScrollView rootView,
        @NonNull AppCompatButton getStarted,
        @NonNull TextInputLayout firstNameContainer,
        @NonNull RelativeLayout referredByIcon,
        @NonNull LinearLayout referredByContainer,
        @NonNull LoadingViewBinding referredLoading,
        @NonNull AppCompatTextView referredByAppTitle,
        @NonNull ScrollView contentScroll,
        @NonNull GarvenexEditText referredIdInput)
    {
        this.rootView = rootView;
        this.getStarted = getStarted;
        this.firstNameContainer = firstNameContainer;
        this.referredByIcon = referredByIcon;
        this.referredByContainer = referredByContainer;
        this.referredLoading = referredLoading;
        this.referredByAppTitle = referredByAppTitle;
        this.contentScroll = contentScroll;
        this.referredIdInput = referredIdInput;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }


    @NonNull
    public static ActivitySignUpReferredByBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.btn_get_started;
            AppCompatButton getStarted = rootView.findViewById(id);
            if (getStarted != null) {
                id = R.id.first_name_container;
                TextInputLayout firstNameContainer = rootView.findViewById(id);
                if (firstNameContainer != null) {
                    id = R.id.img_vw_signup_referred_by_icon;
                    RelativeLayout referredByIcon = rootView.findViewById(id);
                    if (referredByIcon != null) {
                        id = R.id.lin_lay_referred_by_container;
                        LinearLayout referredByContainer = rootView.findViewById(id);
                        if (referredByContainer != null) {
                            id = R.id.sign_up_referred_loading;
                            View referredLoading = rootView.findViewById(id);
                            if (referredLoading != null) {
                                // The loading view is bound as soon as it is found, so a failure
                                // inside LoadingViewBinding.bind surfaces before the title and
                                // input lookups run.
                                LoadingViewBinding loadingViewBinding = LoadingViewBinding.bind(referredLoading);
                                id = R.id.txt_vw_signun_referred_by_app_title;
                                AppCompatTextView referredByAppTitle = rootView.findViewById(id);
                                if (referredByAppTitle != null) {
                                    // The root itself serves as the content scroll view; a root
                                    // that is not a ScrollView makes this cast throw
                                    // ClassCastException instead of the missing-view exception.
                                    ScrollView contentScroll = (ScrollView) rootView;
                                    id = R.id.wf_txt_referred_id;
                                    GarvenexEditText referredIdInput = rootView.findViewById(id);
                                    if (referredIdInput != null) {
                                        return new ActivitySignUpReferredByBinding((ScrollView) rootView, getStarted,
                                            firstNameContainer, referredByIcon, referredByContainer,
                                            loadingViewBinding, referredByAppTitle, contentScroll, referredIdInput);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null, leaving the block so the error is built
            // from the current id.
            break missingId;
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivitySignUpReferredByBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the parent only supplies layout parameters; attaching
        // happens next through addView when requested.
        View root = inflater.inflate(R.layout.activity_sign_up_referred_by, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ActivitySignUpReferredByBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout parameters from a container and is never
        // attached.
        return inflate(inflater, null, false);
    }
}
