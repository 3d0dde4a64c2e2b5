/*
 * Binds the people-who-liked-me layout to its FrameLayout root, a custom pager and a nested
 * loading binding built from an included layout. The private constructor means instances come only
 * from inflate or bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;
import com.garvenex.widget.GarvenexViewPager;

/**
 * View binding of activity_people_who_liked_me (PeopleWhoLikedMePopupActivity: the pager of people
 * who liked the user over a loading indicator).
 */
public final class ActivityPeopleWhoLikedMeBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final GarvenexViewPager pager;
    /**
     * A separate binding made by IncludeLoadingBinding.bind from the view with id
     * loading_people_at_place, so its own views are looked up beneath that included root.
     */
    @NonNull
    public final IncludeLoadingBinding loadingPeopleAtPlace;

    private ActivityPeopleWhoLikedMeBinding(FrameLayout rootView, GarvenexViewPager pager,
            IncludeLoadingBinding loadingPeopleAtPlace) {
        this.rootView = rootView;
        this.pager = pager;
        this.loadingPeopleAtPlace = loadingPeopleAtPlace;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPeopleWhoLikedMeBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_people_who_liked_me, null, false));
    }

    @NonNull
    public static ActivityPeopleWhoLikedMeBinding bind(@NonNull View rootView) {
        // The root must be a FrameLayout or the cast throws. Neither lookup is checked here, and
        // the @NonNull marks are not enforced at run time.
        return new ActivityPeopleWhoLikedMeBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.pager),
                IncludeLoadingBinding.bind(rootView.findViewById(R.id.loading_people_at_place)));
    }
}
