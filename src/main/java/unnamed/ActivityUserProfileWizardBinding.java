package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;
import com.garvenex.widget.GarvenexViewPager;

/**
 * View binding for activity_user_profile_wizard: the pager of the profile wizard's steps (a pager
 * whose swiping the wizard turns on and off).
 */
public final class ActivityUserProfileWizardBinding implements ViewBinding {
    public final View rootView;
    public final GarvenexViewPager viewPager;

    public ActivityUserProfileWizardBinding(View rootView, GarvenexViewPager viewPager) {
        this.rootView = rootView;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityUserProfileWizardBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_user_profile_wizard, null, false);
        return new ActivityUserProfileWizardBinding(root, root.findViewById(R.id.vw_pager_user_profile_wizard));
    }
}
