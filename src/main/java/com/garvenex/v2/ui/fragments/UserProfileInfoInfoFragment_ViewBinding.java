/*
 * Connects a profile-info fragment to the views of its inflated layout and disconnects them again.
 * The constructor looks up each view by resource id and stores it in a field of the target
 * fragment. It also attaches click listeners to three views, which forward taps to the fragment's
 * onGenderClick and onGLinkedInClicked methods. unbind later nulls those fields and removes the
 * listeners. The binding is single-use: it must be built once with the layout's root view and
 * unbound exactly once, after which it holds no references.
 */
package com.garvenex.v2.ui.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.garvenex.android.R;
import com.garvenex.v2.widget.WizardTagsEditText;
import com.garvenex.widget.LocationAutocompleteTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the fragment between construction and unbind, so the fragment should keep this Unbinder
 * and call unbind when its views are torn down.
 */
public class UserProfileInfoInfoFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled first thing in unbind; a null value here is how a second
     * unbind call is detected.
     */
    public UserProfileInfoInfoFragment target;

    /**
     * Kept here as well as in the fragment's fields because unbind nulls the fragment's fields
     * before it removes listeners, and it still needs these views to detach them.
     */
    public View maleGenderView;
    public View femaleGenderView;
    public View linkedInLinkView;

    /**
     * Lookups run in order and each assigns straight into the fragment, so a missing id or wrong
     * view type throws partway through. The fragment is then left with only the earlier fields
     * set. Every id used here must exist under source, usually the fragment's inflated root.
     */
    public UserProfileInfoInfoFragment_ViewBinding(final UserProfileInfoInfoFragment target, View source) {
        this.target = target;

        // Butter Knife's findRequiredViewAsType throws IllegalStateException if the id is absent
        // or the view is not of the given class, naming the quoted field in the message.
        target.mContentLoadingUserInfo = Utils.findRequiredViewAsType(source, R.id.content_loading_user_info, "field 'mContentLoadingUserInfo'", ContentLoadingProgressBar.class);
        target.mTxtVwFirstName = Utils.findRequiredViewAsType(source, R.id.txt_vw_first_name, "field 'mTxtVwFirstName'", TextView.class);
        target.mEdTxtFirstName = Utils.findRequiredViewAsType(source, R.id.ed_txt_first_name, "field 'mEdTxtFirstName'", EditText.class);
        target.mLinLayFirstNameContainer = Utils.findRequiredViewAsType(source, R.id.lin_lay_first_name_container, "field 'mLinLayFirstNameContainer'", LinearLayout.class);
        target.mTxtVwLastName = Utils.findRequiredViewAsType(source, R.id.txt_vw_last_name, "field 'mTxtVwLastName'", TextView.class);
        target.mEdTxtLastName = Utils.findRequiredViewAsType(source, R.id.ed_txt_last_name, "field 'mEdTxtLastName'", EditText.class);
        target.mLinLayLastNameContainer = Utils.findRequiredViewAsType(source, R.id.lin_lay_last_name_container, "field 'mLinLayLastNameContainer'", LinearLayout.class);
        target.mTxtVwDateOfBirth = Utils.findRequiredViewAsType(source, R.id.txt_vw_date_of_birth, "field 'mTxtVwDateOfBirth'", TextView.class);
        target.mImgViewBirthdayCheckMark = Utils.findRequiredViewAsType(source, R.id.img_view_birthday_check_mark, "field 'mImgViewBirthdayCheckMark'", ImageView.class);
        target.mLinLayDateOfBirthContainer = Utils.findRequiredViewAsType(source, R.id.lin_lay_date_of_birth_container, "field 'mLinLayDateOfBirthContainer'", LinearLayout.class);
        // Found untyped first so the same View object can serve as the typed field, the saved
        // listener holder and the click source; the description names both the field and the
        // method so a failure message covers both uses.
        View maleGender = Utils.findRequiredView(source, R.id.lin_lay_male_gender_user_info, "field 'mLinLayMaleGender' and method 'onGenderClick'");
        // castView throws if the view at this id is not a LinearLayout, so changing the layout's
        // element type for this id breaks binding at runtime.
        target.mLinLayMaleGender = Utils.castView(maleGender, R.id.lin_lay_male_gender_user_info, "field 'mLinLayMaleGender'", LinearLayout.class);
        maleGenderView = maleGender;
        // The anonymous listener captures the final target, so the view references the fragment
        // until unbind clears the listener. DebouncingOnClickListener drops taps that arrive while
        // a previous tap is still being handled.
        maleGender.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onGenderClick(view);
            }
        });
        // Both gender views route to the same onGenderClick, so the fragment must tell them apart
        // from the passed view, for example by its id.
        View femaleGender = Utils.findRequiredView(source, R.id.lin_lay_female_gender_user_info, "field 'mLinLayFemaleGender' and method 'onGenderClick'");
        target.mLinLayFemaleGender = Utils.castView(femaleGender, R.id.lin_lay_female_gender_user_info, "field 'mLinLayFemaleGender'", LinearLayout.class);
        femaleGenderView = femaleGender;
        femaleGender.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onGenderClick(view);
            }
        });
        target.mLinLayDateOfBirthGenderContainer = Utils.findRequiredViewAsType(source, R.id.lin_lay_date_of_birth_gender_container, "field 'mLinLayDateOfBirthGenderContainer'", LinearLayout.class);
        target.mTxtVwHometown = Utils.findRequiredViewAsType(source, R.id.txt_vw_hometown, "field 'mTxtVwHometown'", TextView.class);
        target.mAutocompleteTxtVwHometown = Utils.findRequiredViewAsType(source, R.id.autocomplete_txt_vw_hometown, "field 'mAutocompleteTxtVwHometown'", LocationAutocompleteTextView.class);
        target.mLinLayHometownContainer = Utils.findRequiredViewAsType(source, R.id.lin_lay_hometown_container, "field 'mLinLayHometownContainer'", LinearLayout.class);
        target.mTxtVwCurrentcity = Utils.findRequiredViewAsType(source, R.id.txt_vw_currentcity, "field 'mTxtVwCurrentcity'", TextView.class);
        target.mAutocompleteTxtVwCurrentcity = Utils.findRequiredViewAsType(source, R.id.autocomplete_txt_vw_currentcity, "field 'mAutocompleteTxtVwCurrentcity'", LocationAutocompleteTextView.class);
        target.mLinLayCurrentcityContainer = Utils.findRequiredViewAsType(source, R.id.lin_lay_currentcity_container, "field 'mLinLayCurrentcityContainer'", LinearLayout.class);
        // Bound as a LinearLayout although the field is named as a button; clicks go to
        // onGLinkedInClicked with the tapped view.
        View linkedInLink = Utils.findRequiredView(source, R.id.btn_linkedin_link, "field 'mBtnLinkedInLink' and method 'onGLinkedInClicked'");
        target.mBtnLinkedInLink = Utils.castView(linkedInLink, R.id.btn_linkedin_link, "field 'mBtnLinkedInLink'", LinearLayout.class);
        linkedInLinkView = linkedInLink;
        // Same capture rule as the gender listeners: this view references the fragment until
        // unbind detaches the listener.
        linkedInLink.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onGLinkedInClicked(view);
            }
        });
        target.mLinkedInLabel = Utils.findRequiredViewAsType(source, R.id.txt_vw_linkedin_link, "field 'mLinkedInLabel'", TextView.class);
        target.mEdTxtLinkedIn = Utils.findRequiredViewAsType(source, R.id.ed_txt_linkedin, "field 'mEdTxtLinkedIn'", EditText.class);
        target.mTxtVwLinkedInProfileMock = Utils.findRequiredViewAsType(source, R.id.ed_vw_rep_linkedin_profile, "field 'mTxtVwLinkedInProfileMock'", TextView.class);
        target.mTxtVwSelectIndustryMock = Utils.findRequiredViewAsType(source, R.id.txt_vw_select_industry_mock, "field 'mTxtVwSelectIndustryMock'", TextView.class);
        // Bound with TextView as the required type, so the layout element at this id must be a
        // TextView or a subclass of it.
        target.mSpinnerIndustry = Utils.findRequiredViewAsType(source, R.id.spinner_industry_user_profile, "field 'mSpinnerIndustry'", TextView.class);
        target.mLinLayLanguagesContainer = Utils.findRequiredViewAsType(source, R.id.lin_lay_languages_container, "field 'mLinLayLanguagesContainer'", LinearLayout.class);
        target.mLinLayAboutmeContainer = Utils.findRequiredViewAsType(source, R.id.lin_lay_aboutme_container, "field 'mLinLayAboutmeContainer'", LinearLayout.class);
        target.mLinLayStudiesContainer = Utils.findRequiredViewAsType(source, R.id.lin_lay_studies_container, "field 'mLinLayStudiesContainer'", LinearLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_vw_profile_info, "field 'mScrollView'", NestedScrollView.class);
        // Uses findRequiredView with no class argument, so any View type is accepted here and only
        // a missing id fails.
        target.mRootView = Utils.findRequiredView(source, R.id.root_vw_user_profile_info, "field 'mRootView'");
        target.mRootViewContainer = Utils.findRequiredView(source, R.id.root_vw_user_profile_info_container, "field 'mRootViewContainer'");
        target.mTxtVwFirstNameMock = Utils.findRequiredViewAsType(source, R.id.txt_vw_first_name_mock, "field 'mTxtVwFirstNameMock'", TextView.class);
        target.mTxtVwLastNameMock = Utils.findRequiredViewAsType(source, R.id.txt_vw_last_name_mock, "field 'mTxtVwLastNameMock'", TextView.class);
        target.mTxtVwHometownMock = Utils.findRequiredViewAsType(source, R.id.txt_vw_hometown_mock, "field 'mTxtVwHometownMock'", TextView.class);
        target.mTxtVwCurrentcityMock = Utils.findRequiredViewAsType(source, R.id.txt_vw_currentcity_mock, "field 'mTxtVwCurrentcityMock'", TextView.class);
        target.mTxtVwAboutMeMock = Utils.findRequiredViewAsType(source, R.id.txt_vw_about_me_mock, "field 'mTxtVwAboutMeMock'", TextView.class);
        // A SwipeRefreshLayout from the androidx library is required at this id; a layout using
        // another refresh widget class would fail the type check.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_user_profile_info_info, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mEdTxtAboutMe = Utils.findRequiredViewAsType(source, R.id.ed_txt_about_me, "field 'mEdTxtAboutMe'", EditText.class);
        // The five tag fields need the app's own WizardTagsEditText class at their ids; a plain
        // EditText there throws during binding.
        target.mTagsEdTxtWorkAt = Utils.findRequiredViewAsType(source, R.id.tags_ed_txt_work_at, "field 'mTagsEdTxtWorkAt'", WizardTagsEditText.class);
        target.mTagsEdTxtPosition = Utils.findRequiredViewAsType(source, R.id.tags_ed_txt_position, "field 'mTagsEdTxtPosition'", WizardTagsEditText.class);
        target.mTagsEdTxtLanguages = Utils.findRequiredViewAsType(source, R.id.tags_ed_txt_languages, "field 'mTagsEdTxtLanguages'", WizardTagsEditText.class);
        target.mTagsEdTxtInterests = Utils.findRequiredViewAsType(source, R.id.tags_ed_txt_interests, "field 'mTagsEdTxtInterests'", WizardTagsEditText.class);
        target.mTagsEdTxtStudies = Utils.findRequiredViewAsType(source, R.id.tags_ed_txt_studies, "field 'mTagsEdTxtStudies'", WizardTagsEditText.class);
        target.mTxtVwWorkAtMock = Utils.findRequiredViewAsType(source, R.id.txt_vw_work_at_mock, "field 'mTxtVwWorkAtMock'", TextView.class);
        target.mTxtVwPositionMock = Utils.findRequiredViewAsType(source, R.id.txt_vw_position_mock, "field 'mTxtVwPositionMock'", TextView.class);
        target.mTxtVwLanguagesMock = Utils.findRequiredViewAsType(source, R.id.txt_vw_languages_mock, "field 'mTxtVwLanguagesMock'", TextView.class);
        target.mTxtVwInterestsMock = Utils.findRequiredViewAsType(source, R.id.txt_vw_interests_mock, "field 'mTxtVwInterestsMock'", TextView.class);
        target.mTxtVwStudiesMock = Utils.findRequiredViewAsType(source, R.id.txt_vw_studies_mock, "field 'mTxtVwStudiesMock'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the fields can still be cleared through it after this.target is
        // nulled on the next lines.
        UserProfileInfoInfoFragment target = this.target;
        // A second call, or a call after a failed first call, lands here because target was
        // already nulled; callers must guard against unbinding twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before the field clearing so that even if a later step throws, the binding is
        // already marked as cleared and will not be reused.
        this.target = null;

        // Each field set in the constructor is nulled so the fragment stops holding views that
        // belong to a destroyed layout; a field added to the constructor needs a matching line
        // here.
        target.mContentLoadingUserInfo = null;
        target.mTxtVwFirstName = null;
        target.mEdTxtFirstName = null;
        target.mLinLayFirstNameContainer = null;
        target.mTxtVwLastName = null;
        target.mEdTxtLastName = null;
        target.mLinLayLastNameContainer = null;
        target.mTxtVwDateOfBirth = null;
        target.mImgViewBirthdayCheckMark = null;
        target.mLinLayDateOfBirthContainer = null;
        target.mLinLayMaleGender = null;
        target.mLinLayFemaleGender = null;
        target.mLinLayDateOfBirthGenderContainer = null;
        target.mTxtVwHometown = null;
        target.mAutocompleteTxtVwHometown = null;
        target.mLinLayHometownContainer = null;
        target.mTxtVwCurrentcity = null;
        target.mAutocompleteTxtVwCurrentcity = null;
        target.mLinLayCurrentcityContainer = null;
        target.mBtnLinkedInLink = null;
        target.mLinkedInLabel = null;
        target.mEdTxtLinkedIn = null;
        target.mTxtVwLinkedInProfileMock = null;
        target.mTxtVwSelectIndustryMock = null;
        target.mSpinnerIndustry = null;
        target.mLinLayLanguagesContainer = null;
        target.mLinLayAboutmeContainer = null;
        target.mLinLayStudiesContainer = null;
        target.mScrollView = null;
        target.mRootView = null;
        target.mRootViewContainer = null;
        target.mTxtVwFirstNameMock = null;
        target.mTxtVwLastNameMock = null;
        target.mTxtVwHometownMock = null;
        target.mTxtVwCurrentcityMock = null;
        target.mTxtVwAboutMeMock = null;
        target.mSwipeRefreshLayout = null;
        target.mEdTxtAboutMe = null;
        target.mTagsEdTxtWorkAt = null;
        target.mTagsEdTxtPosition = null;
        target.mTagsEdTxtLanguages = null;
        target.mTagsEdTxtInterests = null;
        target.mTagsEdTxtStudies = null;
        target.mTxtVwWorkAtMock = null;
        target.mTxtVwPositionMock = null;
        target.mTxtVwLanguagesMock = null;
        target.mTxtVwInterestsMock = null;
        target.mTxtVwStudiesMock = null;

        // Listeners are removed through the saved views because the fragment's own fields were
        // nulled above. Clearing them breaks the view-to-fragment link that the anonymous
        // listeners created.
        maleGenderView.setOnClickListener(null);
        maleGenderView = null;
        femaleGenderView.setOnClickListener(null);
        femaleGenderView = null;
        // Last of the three listener removals, matching the three setOnClickListener calls in the
        // constructor; after this the binding holds no views and no fragment.
        linkedInLinkView.setOnClickListener(null);
        linkedInLinkView = null;
    }
}
