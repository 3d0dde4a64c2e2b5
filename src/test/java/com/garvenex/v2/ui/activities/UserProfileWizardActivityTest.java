/*
 * Checks which pages the profile wizard builds and how its interests page feeds the wizard's view
 * model. One test first loads a server profile through the launcher and asserts that no birth date
 * or hometown page is built. The other tests open the wizard with no profile and expect 11 pages,
 * expect a typed tag to reach the view model's validation result, and expect the birth date dialog
 * to open on the month of thirteen years ago.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;
import com.garvenex.v2.widget.WizardTagsEditText;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppPreferences;
import unnamed.BirthdateUserinfoFragment;
import unnamed.HometownFragment;
import unnamed.InterestsWizardFragment;
import unnamed.ProfilePictureManager;
import unnamed.ProfileRepository;
import unnamed.Session;
import unnamed.Tag2;
import unnamed.UserProfileViewModel;

/**
 * The profile wizard asks, page after page, for what the signed-in user's profile lacks (with no
 * profile: everything; the launcher loads the user's profile from the server), and a tag typed on
 * the interests page becomes one of the wizard's answers.
 */
@RunWith(RobolectricTestRunner.class)
public class UserProfileWizardActivityTest {

    @After
    public void signOut() {
        // The repository is a shared singleton, so clearing its person keeps one test's loaded
        // profile from shaping the wizard in the next.
        ProfileRepository.INSTANCE.setCurrentPerson(null);
    }

    @Test
    public void theStepsTheServersProfileFillsAreSkipped() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) {
                // The body already carries birthDate, hometown and currentCity, so the wizard has
                // those answers before it opens.
                return new MockResponse().setBody("{\"entity\":{\"id\":\"u-1\",\"firstName\":\"Ana\",\"lastName\":\"Lima\","
                        + "\"preferences\":{\"distanceUnits\":\"km\"},\"birthDate\":631152000000,\"hometown\":\"Porto\",\"currentCity\":\"Lisboa\"}}");
            }
        });
        server.start();
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        Session.INSTANCE.setAccessToken("token");
        AppPreferences.INSTANCE.setUserId("u-1");
        Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        // Waits for up to ten seconds, draining the main looper and sleeping, until
        // ProfilePictureManager has a user, so that the wizard is built from the loaded profile.
        for (long end = System.currentTimeMillis() + 10_000;
                ProfilePictureManager.INSTANCE.getCurrentUser() == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        UserProfileWizardActivity activity = Robolectric.buildActivity(UserProfileWizardActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.vw_pager_user_profile_wizard);
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            // getItem is called directly on the adapter, so each page's fragment type is checked
            // without scrolling to it; an adapter of another type would fail this cast.
            Object step = ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(page);
            assertFalse(step instanceof BirthdateUserinfoFragment || step instanceof HometownFragment);
        }
        server.shutdown();
    }

    @Test
    public void everyMissingAnswerGetsAPageAndATypedInterestIsKept() {
        UserProfileWizardActivity activity = Robolectric.buildActivity(UserProfileWizardActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.vw_pager_user_profile_wizard);
        assertFalse(activity.isFinishing());
        // With no profile loaded, every step counts as missing, which gives 11 pages.
        assertEquals(11, pager.getAdapter().getCount());

        // Each page is made current and the looper is drained, so the pager attaches fragments
        // page by page before page 6 is picked.
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // finish later, birth date, towns, work, studies, languages, then interests
        pager.setCurrentItem(6, false);
        shadowOf(Looper.getMainLooper()).idle();
        // All attached fragments are scanned and the last InterestsWizardFragment is kept; if none
        // is attached, interests stays null and the getView call below throws.
        InterestsWizardFragment interests = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof InterestsWizardFragment) {
                interests = (InterestsWizardFragment) fragment;
            }
        }
        WizardTagsEditText field = interests.getView().findViewById(R.id.ed_txt_interests_userprofile_wizard);
        // The title check confirms that the fragment found is the interests page.
        assertEquals(activity.getString(R.string.lbl_what_your_interests),
                ((TextView) interests.getView().findViewById(R.id.txt_vw_title_user_profile_wizard_lbl)).getText().toString());

        // The trailing comma closes the tag, and the check below expects just chess, without the
        // comma.
        field.setText("chess,");
        shadowOf(Looper.getMainLooper()).idle();

        // ViewModelProvider on the activity returns the activity-scoped instance that already
        // exists for this class, not a new one.
        UserProfileViewModel viewModel = new ViewModelProvider(activity).get(UserProfileViewModel.class);
        List<String> answered = new ArrayList<>();
        for (Tag2 tag : viewModel.getValidationResult().getValue().getInterests()) {
            // Each tag becomes value/subType, so one list comparison checks both the value and the
            // subtype.
            answered.add(tag.getValue() + "/" + tag.getSubType());
        }
        assertEquals(List.of("chess/int"), answered);
    }

    @Test
    public void theBirthDatePickerOpensOnTheMonthOfTheMinimumAge() {
        UserProfileWizardActivity activity = Robolectric.buildActivity(UserProfileWizardActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.vw_pager_user_profile_wizard);
        // In the no-profile order, page 1 is the birth date step.
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BirthdateUserinfoFragment) {
                ((BirthdateUserinfoFragment) fragment).showDatePicker();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();

        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based while Joda's getMonthOfYear runs from 1 to 12, hence
        // the minus one: a date in March gives 3, so the picker must show 2.
        assertEquals(LocalDate.now().minusYears(13).getMonthOfYear() - 1, dialog.getDatePicker().getMonth());
    }
}
