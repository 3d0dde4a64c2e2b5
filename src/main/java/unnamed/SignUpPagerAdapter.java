/*
 * Turns an ordered list of step names into sign-up fragments and serves them to a ViewPager as its
 * pages. addFragments builds one fragment per name through createStep, appends it to the steps
 * list, and then tells the pager that its count changed. getItem, getStepAt and getCount all read
 * that same list, so a page's position is its index in the order the names were given.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garvenex.v2.ui.fragments.SignUpAgeFragment;
import com.garvenex.v2.ui.fragments.SignUpEmailFragment;
import com.garvenex.v2.ui.fragments.SignUpFragment;
import com.garvenex.v2.ui.fragments.SignUpGenderFragment;
import com.garvenex.v2.ui.fragments.SignUpNameFragment;
import com.garvenex.v2.ui.fragments.SignUpPasswordFragment;
import com.garvenex.v2.ui.fragments.SignUpPhoneFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The sign-up pager: one step fragment per step name the presenter lists, in that order; each step
 * knows its name (getScreenType).
 */
public class SignUpPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Holds the pages in display order. Only addFragments adds to it and nothing removes entries,
     * so a second call appends a second set of steps after the first.
     */
    public final List<SignUpFragment> steps = new ArrayList<>();

    public SignUpPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public void addFragments(List<String> stepNames) {
        for (String stepName : stepNames) {
            steps.add(createStep(stepName));
        }
        notifyDataSetChanged();
    }

    /**
     * Each fragment is handed its own name back. An unknown name such as "ADDRESS_STEP" throws
     * IllegalArgumentException; names earlier in the same addFragments call are then already in
     * steps, and notifyDataSetChanged is not reached.
     */
    public static SignUpFragment createStep(String stepName) {
        switch (stepName) {
            case "NAME_STEP":
                return SignUpNameFragment.newInstance(stepName);
            case "EMAIL_STEP":
                return SignUpEmailFragment.newInstance(stepName);
            case "PASSWORD_STEP":
                return SignUpPasswordFragment.newInstance(stepName);
            case "PHONE_STEP":
                return SignUpPhoneFragment.newInstance(stepName);
            case "AGE_STEP":
                return SignUpAgeFragment.newInstance(stepName);
            case "GENDER_STEP":
                return SignUpGenderFragment.newInstance(stepName);
            default:
                throw new IllegalArgumentException("No sign-up step " + stepName);
        }
    }

    /**
     * Reads the same list as getItem, so an index outside 0..getCount()-1 throws
     * IndexOutOfBoundsException.
     */
    public SignUpFragment getStepAt(int position) {
        return steps.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return steps.get(position);
    }

    @Override
    public int getCount() {
        return steps.size();
    }
}
