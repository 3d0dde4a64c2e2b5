/*
 * Wraps the views of one inflated screen layout for typed access. inflate creates the view tree
 * without attaching it, adds it to the parent only when asked, then hands it to bind. bind looks
 * up each required child by id and either builds the binding or throws, naming the first id it
 * could not find. The loading overlay is bound by LoadingViewBinding over its own subtree.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;

public final class ActivityTestingPurposeBinding implements ViewBinding {
    public final RelativeLayout rootLayout;

    public final ImageButton backButton;

    public final LinearLayout headerLayout;

    public final RelativeLayout contentLayout;

    public final RecyclerView optionsRecycler;

    public final LoadingViewBinding loadingOverlay;

    public ActivityTestingPurposeBinding(RelativeLayout rootLayout,
                                         ImageButton backButton,
                                         LinearLayout headerLayout,
                                         RelativeLayout contentLayout,
                                         RecyclerView optionsRecycler,
                                         LoadingViewBinding loadingOverlay) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.optionsRecycler = optionsRecycler;
        this.loadingOverlay = loadingOverlay;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so nothing is attached and no parent layout params are applied to
     * the root.
     */
    public static ActivityTestingPurposeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTestingPurposeBinding inflate(LayoutInflater inflater,
                                                        ViewGroup parent,
                                                        boolean attachToParent) {
        // Inflation always passes false here and attaches by hand below, so attachToParent true
        // needs a non-null parent or addView fails.
        View root = inflater.inflate(R.layout.activity_for_testing_purpose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityTestingPurposeBinding bind(View view) {
        // id always holds the resource id about to be looked up, so when a lookup returns null the
        // exception below names that exact view.
        int id = R.id.img_vw_back_button;
        ImageButton backButton = view.findViewById(R.id.img_vw_back_button);
        if (backButton != null) {
            id = R.id.lin_lay_header;
            LinearLayout headerLayout = view.findViewById(R.id.lin_lay_header);
            if (headerLayout != null) {
                // The root view itself is cast, so bind needs a RelativeLayout root; the same
                // object becomes both rootLayout and contentLayout, and getRoot returns it.
                RelativeLayout contentLayout = (RelativeLayout) view;
                id = R.id.rec_vw_testing_options;
                RecyclerView optionsRecycler = view.findViewById(R.id.rec_vw_testing_options);
                if (optionsRecycler != null) {
                    id = R.id.vw_full_loading;
                    View loadingView = view.findViewById(R.id.vw_full_loading);
                    if (loadingView != null) {
                        LoadingViewBinding loadingOverlay = LoadingViewBinding.bind(loadingView);
                        return new ActivityTestingPurposeBinding(
                                contentLayout,
                                backButton,
                                headerLayout,
                                contentLayout,
                                optionsRecycler,
                                loadingOverlay
                        );
                    }
                }
            }
        }

        // Reached when any of the four lookups returns null; getResourceName turns the stored id
        // into its full resource name for the message.
        throw new NullPointerException(
                "Missing required view with ID: " + view.getResources().getResourceName(id)
        );
    }
}
