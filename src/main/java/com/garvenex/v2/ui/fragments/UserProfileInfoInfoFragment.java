/*
 * Shows and edits one person's profile: name, gender, LinkedIn link, hometown, current city,
 * about-me text, birth date, industry and five tag lists. Most fields pair a read-only "mock"
 * TextView with an editor, and presenter callbacks switch the UI thread between the two, set text
 * or set field errors. onCreateView binds the views, picks MyInfoPresenter or SimpleInfoPresenter
 * by includeAll, and wires watchers, location autocomplete and tag autocomplete. While
 * populateProfileFields fills the fields, profileLoaded keeps edit handling quiet, and isInfoStale
 * records whether there are edits that have not been saved. Change watchers numbered 1 to 12 are
 * kept in fields so that removeAllWatchers can detach them before a reload.
 */
package com.garvenex.v2.ui.fragments;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.ui.activities.IndustriesActivity;
import com.garvenex.v2.widget.WizardTagsEditText;
import com.garvenex.widget.LocationAutocompleteTextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.GarveNexUtils;
import unnamed.BaseActivity;
import unnamed.BranchView;
import unnamed.ConfirmationData;
import unnamed.DatePickerFragment;
import unnamed.AutocompleteResult;
import unnamed.FormView;
import unnamed.Logger;
import unnamed.MyInfoPresenter;
import unnamed.PlaceAdapter;
import unnamed.ProfileDraft;
import unnamed.SimpleInfoPresenter;
import unnamed.LinkedInMeResponse;
import unnamed.Tag2;
import unnamed.TagAutoCompleteAdapter;
import unnamed.Person;
import unnamed.UserFragmentBase;
import unnamed.VisibilitySettings;

/**
 * Acts as the view for a FormView presenter. Each BranchView callback is routed to one specific UI
 * change here, and that change is often unrelated to the callback's name. Keep this mapping in
 * step with the presenters when changing either side.
 */
public class UserProfileInfoInfoFragment extends UserFragmentBase implements BranchView, DatePickerFragment.OnDateValidityListener{

    @BindView(R.id.ed_txt_first_name)
    public EditText mEdTxtFirstName;
    @BindView(R.id.lin_lay_female_gender_user_info)
    public LinearLayout mLinLayFemaleGender;
    @BindView(R.id.lin_lay_male_gender_user_info)
    public LinearLayout mLinLayMaleGender;
    @BindView(R.id.spinner_industry_user_info)
    public TextView mSpinnerIndustry;
    @BindView(R.id.btn_linkedin_link)
    public LinearLayout mBtnLinkedInLink;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tags_edit_text_interests_rep)
    public WizardTagsEditText mTagsEdTxtInterests;
    @BindView(R.id.tags_edit_text_languages_rep)
    public WizardTagsEditText mTagsEdTxtLanguages;
    @BindView(R.id.lin_lay_languages)
    public LinearLayout mLinLayLanguagesContainer;
    @BindView(R.id.tags_edit_text_position_rep)
    public WizardTagsEditText mTagsEdTxtPosition;
    @BindView(R.id.tags_edit_text_studies)
    public WizardTagsEditText mTagsEdTxtStudies;
    @BindView(R.id.content_loading_more_user_info)
    public ContentLoadingProgressBar mContentLoadingUserInfo;
    @BindView(R.id.nsv_fragm_user_profile_about_me)
    public NestedScrollView mScrollView;
    @BindView(R.id.lin_lay_first_name)
    public LinearLayout mLinLayFirstNameContainer;
    @BindView(R.id.txt_vw_first_name)
    public TextView mTxtVwFirstName;
    /**
     * Read-only copy of the first name, shown in place of mEdTxtFirstName when a field is in
     * display mode; the other *Mock views pair with their editors in the same way.
     */
    @BindView(R.id.txt_vw_first_name_mock)
    public TextView mTxtVwFirstNameMock;
    @BindView(R.id.lin_lay_last_name)
    public LinearLayout mLinLayLastNameContainer;
    @BindView(R.id.ed_txt_last_name)
    public EditText mEdTxtLastName;
    @BindView(R.id.txt_vw_last_name)
    public TextView mTxtVwLastName;
    @BindView(R.id.txt_vw_last_name_mock)
    public TextView mTxtVwLastNameMock;
    @BindView(R.id.txt_vw_linkedin_profile_mock)
    public TextView mTxtVwLinkedInProfileMock;
    @BindView(R.id.lbl_linkedin_link)
    public TextView mLinkedInLabel;
    @BindView(R.id.ed_vw_rep_linkedin_profile)
    public EditText mEdTxtLinkedIn;
    @BindView(R.id.lin_lay_hometown)
    public LinearLayout mLinLayHometownContainer;
    @BindView(R.id.txt_vw_hometown)
    public TextView mTxtVwHometown;
    @BindView(R.id.autotxt_vw_hometown)
    public LocationAutocompleteTextView mAutocompleteTxtVwHometown;
    @BindView(R.id.txt_vw_hometown_mock)
    public TextView mTxtVwHometownMock;
    @BindView(R.id.lin_lay_currentcity)
    public LinearLayout mLinLayCurrentcityContainer;
    @BindView(R.id.txt_vw_currentcity)
    public TextView mTxtVwCurrentcity;
    @BindView(R.id.autotxt_vw_currentcity)
    public LocationAutocompleteTextView mAutocompleteTxtVwCurrentcity;
    @BindView(R.id.txt_vw_currentcity_mock)
    public TextView mTxtVwCurrentcityMock;
    @BindView(R.id.lin_lay_aboutme)
    public LinearLayout mLinLayAboutmeContainer;
    @BindView(R.id.ed_txt_aboutme)
    public EditText mEdTxtAboutMe;
    @BindView(R.id.txt_vw_aboutme_mock)
    public TextView mTxtVwAboutMeMock;
    /**
     * Holds the birth date as displayed text; the date picker writes into it and buildProfileDraft
     * reads it back as a string.
     */
    @BindView(R.id.txt_vw_date_of_birth)
    public TextView mTxtVwDateOfBirth;
    @BindView(R.id.txt_vw_rep_1stlevel_header_interests_mock)
    public TextView mTxtVwInterestsMock;
    @BindView(R.id.txt_vw_rep_1stlevel_header_languages_mock)
    public TextView mTxtVwLanguagesMock;
    @BindView(R.id.txt_vw_rep_1stlevel_header_position_mock)
    public TextView mTxtVwPositionMock;
    @BindView(R.id.txt_vw_rep_1stlevel_header_studies_mock)
    public TextView mTxtVwStudiesMock;
    /**
     * Shows the chosen industry title and also acts as the click target that opens the industry
     * picker; changes to its text count as profile edits.
     */
    @BindView(R.id.txt_vw_select_industry_mock)
    public TextView mTxtVwSelectIndustryMock;
    @BindView(R.id.txt_vw_rep_1stlevel_header_workat_mock)
    public TextView mTxtVwWorkAtMock;
    @BindView(R.id.tags_edit_text_workat_rep)
    public WizardTagsEditText mTagsEdTxtWorkAt;
    @BindView(R.id.lin_lay_studies)
    public LinearLayout mLinLayStudiesContainer;
    /**
     * Used as the readiness marker in every isFragmentViewReady check and in the null checks
     * before fields are touched.
     */
    @BindView(R.id.root_view_user_profile_info)
    public View mRootView;
    /**
     * Anchor view for the snackbars shown after copying the LinkedIn link and from showSnackbar.
     */
    @BindView(R.id.infoView_user_edit_profile_info_padding_container)
    public View mRootViewContainer;
    /**
     * Shared by the birthday states: an orange check for valid, an error icon for invalid, or
     * hidden.
     */
    @BindView(R.id.img_vw_birthday_check_user_info)
    public ImageView mImgViewBirthdayCheckMark;
    @BindView(R.id.lin_lay_date_of_birth)
    public LinearLayout mLinLayDateOfBirthContainer;
    @BindView(R.id.lin_lay_date_of_birth_gender)
    public LinearLayout mLinLayDateOfBirthGenderContainer;

    public Unbinder mUnbinder;
    /**
     * Created in createPresenter; many calls cast it to FormView.FormActions, so both presenter
     * classes must implement that interface.
     */
    public FormView presenter;
    /**
     * Shared by both location fields, so suggestions from either field's query fill the same list;
     * it exists only after initLocationAdapter.
     */
    public PlaceAdapter locationAdapter;
    public TagAutoCompleteAdapter workAtAdapter;
    public TagAutoCompleteAdapter positionAdapter;
    public TagAutoCompleteAdapter languagesAdapter;
    public TagAutoCompleteAdapter interestsAdapter;
    public TagAutoCompleteAdapter studiesAdapter;
    /**
     * Hold the numbered watchers from createWatcher so removeAllWatchers can detach those same
     * instances; they stay null until addAllWatchers runs.
     */
    public TextWatcher currentCityWatcher;
    public TextWatcher hometownWatcher;
    public TextWatcher industryWatcher;
    public TextWatcher firstNameWatcher;
    public TextWatcher lastNameWatcher;
    public TextWatcher linkedInWatcher;
    public TextWatcher workAtWatcher;
    public TextWatcher positionWatcher;
    public TextWatcher interestsWatcher;
    public TextWatcher languagesWatcher;
    public TextWatcher studiesWatcher;
    public TextWatcher aboutMeWatcher;
    /**
     * Created lazily by the first tag-field keystroke and shared by all five tag fields for the
     * 1000 ms debounce.
     */
    public Handler handler;
    /**
     * The pending debounced suggestion query. Only one exists at a time across all tag fields.
     */
    public Runnable delayedTask;
    /**
     * True from the start of populateProfileFields until bindProfileData runs. While it is set,
     * the text watchers and showRefreshing skip their edit handling.
     */
    public boolean profileLoaded;
    /**
     * Set by showRefreshing whenever something marks the form edited, and cleared by showRetry.
     */
    public boolean isInfoStale;

    /**
     * Packs the person under "user" and the includeAll flag under the application's
     * localActionsKey into the fragment arguments.
     */
    public static UserProfileInfoInfoFragment newInstance(Person user,boolean includeAll) {
        UserProfileInfoInfoFragment fragment = new UserProfileInfoInfoFragment();
        Bundle args = new Bundle();
        args.putParcelable("user",user);
        args.putBoolean(GarveNexApplication.localActionsKey,includeAll);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Puts the given text into the about-me mock and switches that row to display mode on the UI
     * thread.
     */
    @Override
    public void showPhone(String phone) {
        getHostActivity().runOnUiThread(()->setAboutMeMock(phone));
    }

    /**
     * Drops the results when the fragment is not ready; otherwise replaces the shared location
     * suggestions on the UI thread.
     */
    @Override
    public void showFilters(List<AutocompleteResult> filters) {
        if(!GarveNexUtils.isFragmentReady(this)) return;
        getHostActivity().runOnUiThread(() -> setLocationSuggestions(filters));
    }

    /**
     * Relies on locationAdapter having been created by initLocationAdapter, which onCreateView
     * runs only when includeAll is set.
     */
    private void setLocationSuggestions(List<AutocompleteResult> suggestions){
        locationAdapter.setItems(suggestions);
    }

    private void showLoading() {
        mContentLoadingUserInfo.show();
    }

    private void hideLoading() {
        mContentLoadingUserInfo.hide();
    }

    /**
     * Keeps the two gender options mutually exclusive; buildProfileDraft derives gender only from
     * the male option's selected state.
     */
    private void selectFemaleGender() {
        mLinLayFemaleGender.setSelected(true);
        mLinLayMaleGender.setSelected(false);
    }

    /**
     * A female tap goes through showLoadingMore and a male tap through hideRetry, and each selects
     * its option on the UI thread. With includeAll the form is also marked stale. The presenter
     * state is flagged modified in every case, including a tap on the option that is already
     * selected.
     */
    @OnClick({R.id.lin_lay_female_gender_user_info, R.id.lin_lay_male_gender_user_info})
    public void onGenderClick(View view) {
        int id = view.getId();
        if (id == R.id.lin_lay_female_gender_user_info) {
            showLoadingMore();
            if (includeAll) {
                showRefreshing();
            }
        } else if (id == R.id.lin_lay_male_gender_user_info) {
            hideRetry();
            if (includeAll) {
                showRefreshing();
            }
        }
        ((FormView.FormActions)presenter).getState().setModified(true);
    }

    private void selectMaleGender() {
        mLinLayMaleGender.setSelected(true);
        mLinLayFemaleGender.setSelected(false);
    }

    /**
     * Selects the female option on the UI thread.
     */
    @Override
    public void showLoadingMore() {
      getHostActivity().runOnUiThread(()-> selectFemaleGender());
    }

    /**
     * Runs the submit path: hides the keyboard, pushes the two names and both location texts to
     * the presenter, then checks the two location fields. Only when both pass does it clear
     * loading and hand over a ProfileDraft. Otherwise the failing field gets the invalid-location
     * error: showWarning marks the current city and showPhoneDialer marks the hometown.
     */
    @Override
    public void hideLoadingMore() {
        GarveNexUtils.hideKeyboard(getHostActivity());
        FormView.FormActions actions = (FormView.FormActions) this.presenter;
        actions.onTitleEdited(mEdTxtFirstName.getText());
        actions.onNameEdited(mEdTxtLastName.getText());
        actions.onTextChanged(mAutocompleteTxtVwCurrentcity.getText());
        actions.onDescriptionEdited(mAutocompleteTxtVwHometown.getText());
        // A non-null tag marks text set by populateProfileFields that has not been edited since;
        // the watchers clear it once the user types. An empty field also counts as valid.
        boolean cityAlready = mAutocompleteTxtVwCurrentcity.getTag() != null || mAutocompleteTxtVwCurrentcity.getText().toString().equals("");
        boolean hometownAlready = mAutocompleteTxtVwHometown.getTag() != null || mAutocompleteTxtVwHometown.getText().toString().equals("");
        // A typed location is only valid when it was picked from the suggestion list without error
        if(!hometownAlready){
            if(mAutocompleteTxtVwHometown.getHasSelectedFromList() && mAutocompleteTxtVwHometown.getError() == null){
                hometownAlready = true;
            }
        }
        if(!cityAlready){
            if(mAutocompleteTxtVwCurrentcity.getHasSelectedFromList() && mAutocompleteTxtVwCurrentcity.getError() == null){
                cityAlready = true;
            }
        }
        // Example: city typed but never picked and hometown loaded gives cityAlready false and
        // hometownAlready true, so only the current-city error is shown.
        if(hometownAlready && cityAlready){
            actions.setLoading(false);
            actions.setCallback(buildProfileDraft());
        }else if(!cityAlready && hometownAlready){
            showWarning(getString(R.string.msg_error_invalid_location));
        }else if(cityAlready){
            showPhoneDialer(getString(R.string.msg_error_invalid_location));
        }else{
            showWarning(getString(R.string.msg_error_invalid_location));
            showPhoneDialer(getString(R.string.msg_error_invalid_location));
        }
    }

    /**
     * Snapshots the editors as plain strings, so untouched fields give empty strings and not null.
     * Male is true only when the male option is selected, so "neither selected" produces false.
     * The birth date is the displayed text in the picker's format.
     */
    public final ProfileDraft buildProfileDraft(){
        ProfileDraft draft = new ProfileDraft();
        draft.setFirstName(mEdTxtFirstName.getText().toString());
        draft.setLastName(mEdTxtLastName.getText().toString());
        draft.setLinkedInUrl(mEdTxtLinkedIn.getText().toString());
        draft.setBirthDate(mTxtVwDateOfBirth.getText().toString());
        draft.setMale(mLinLayMaleGender.isSelected());
        draft.setHometown(mAutocompleteTxtVwHometown.getText().toString());
        draft.setCurrentCity(mAutocompleteTxtVwCurrentcity.getText().toString());
        draft.setAboutMe(mEdTxtAboutMe.getText().toString());
        return draft;
    }

    /**
     * Tells the presenter the form was submitted or edited, then pads the bottom of the scroll
     * view by one standard row height. setClipToPadding(false) lets content draw into that padded
     * area.
     */
    private void applyScrollPadding() {
        ((FormView.FormActions)presenter).onSubmit();
        if(mScrollView != null){
            mScrollView.setPadding(0,0,0,(int)getResources().getDimension(R.dimen.standard_row_height));
            mScrollView.setClipToPadding(false);
        }
    }

    /**
     * Undoes applyScrollPadding after the presenter's refresh. mScrollView is not null-checked
     * here; the only caller, showRetry, first checks that the view is ready.
     */
    private void resetScrollPadding() {
        ((FormView.FormActions)presenter).onRefresh();
        mScrollView.setPadding(0,0,0,0);
        mScrollView.setClipToPadding(false);
    }

    /**
     * Detaches the numbered watchers by the same id-to-view pairing that addAllWatchers uses; a
     * mismatched id would leave a watcher attached. Watchers added by addTextWatchers,
     * setupTagField and setupIndustryAndTags are not stored and stay attached.
     */
    public final void removeAllWatchers() {
        mEdTxtFirstName.removeTextChangedListener(getWatcher(1));
        mEdTxtLastName.removeTextChangedListener(getWatcher(2));
        mEdTxtLinkedIn.removeTextChangedListener(getWatcher(5));
        mAutocompleteTxtVwHometown.removeTextChangedListener(getWatcher(3));
        mAutocompleteTxtVwCurrentcity.removeTextChangedListener(getWatcher(4));
        mTagsEdTxtWorkAt.removeTextChangedListener(getWatcher(6));
        mTagsEdTxtPosition.removeTextChangedListener(getWatcher(7));
        mTxtVwSelectIndustryMock.removeTextChangedListener(getWatcher(8));
        mTagsEdTxtLanguages.removeTextChangedListener(getWatcher(9));
        mTagsEdTxtInterests.removeTextChangedListener(getWatcher(10));
        mTagsEdTxtStudies.removeTextChangedListener(getWatcher(11));
        mEdTxtAboutMe.removeTextChangedListener(getWatcher(12));
    }

    /**
     * Delegates to the shared picker, which writes the chosen date into mTxtVwDateOfBirth using
     * the personal_info_date_format pattern.
     */
    private void showDatePicker(View view) {
        GarveNexUtils.showDefaultDatePickerDialog(mTxtVwDateOfBirth, getHostActivity(), true, getString(R.string.personal_info_date_format));
    }

    /**
     * Sends the presenter's current industry list plus toolbar and status bar colours to
     * IndustriesActivity with request code 12. The host activity starts it, so the result reaches
     * this fragment's onActivityResult only if the activity forwards it.
     */
    private void openIndustryPicker(View view) {
        if(!GarveNexUtils.isFragmentReady(this)) return;
        Intent intent = new Intent(getHostActivity(), IndustriesActivity.class);
        intent.putParcelableArrayListExtra("industries",(ArrayList)presenter.getQuestions());
        intent.putExtra("toolbar_color_key", R.color.contacts_color);
        intent.putExtra("status_bar_color_key", R.color.contacts_color_dark);
        getHostActivity().startActivityForResult(intent, 12);
    }

    /**
     * Configures one tag editor: duplicates are blocked and suggestions start after 3 typed
     * characters. A suggestion tap, a typed tag and a tag removal are each reported to the
     * presenter with this field's type code. Edits are debounced 1000 ms before the text is sent
     * for new suggestions.
     */
    public final void setupTagField(final WizardTagsEditText view, final String type, final TagAutoCompleteAdapter adapter) {
        view.setScrollParent(mScrollView);
        view.setDisableDuplicated(true);
        view.setThreshold(3);
        view.setOnItemClickListener(((parent, view1, position, id) -> {
            this.onTagSuggestionClicked(type,adapter,parent,view1,position,id);
        }));
        view.setTagsListener(new WizardTagsEditText.TagsListener() {
            @Override
            public void onTagsChanged(Collection<String> tags) {
            }

            @Override
            public void onTagEntered() {
                // Copies the tag collection before indexing it. The last tag is taken as the newly
                // entered one.
                List<String> tags = new ArrayList<>(view.getTags());
                // Skips completion-driven and programmatic tag changes, such as replaceTags in
                // populateProfileFields, so only a tag the user typed is reported; suggestion
                // picks arrive through the item click listener instead.
                if (!view.isPerformingCompletion() && !view.isChangingTags() && !tags.isEmpty()) {
                    String newTag = tags.get(tags.size() - 1);
                    Tag2 tagItem = new Tag2();
                    tagItem.setSubType(type);
                    tagItem.setValue(newTag);
                    UserProfileInfoInfoFragment.this.presenter.showItem(type,tagItem);
                }
            }
        });
        view.setRemoveTagsListener(index -> this.onTagRemoved(type,index));
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Any text change in a tag field, programmatic ones included, marks the form as
                // edited.
                UserProfileInfoInfoFragment.this.showRefreshing();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // handler and delayedTask are shared across the tag fields, so the query for one
                // field is cancelled by typing in another. Example: typing in studies and then in
                // languages within 1 s sends only the languages query.
                if (handler == null) {
                    handler = new Handler();
                }
                handler.removeCallbacks(delayedTask);
                // The query sends the field's full text, tags included, as it stands when the
                // delay expires, not as it was at the keystroke.
                delayedTask = () -> notifyTextChanged(type, view);
                handler.postDelayed(delayedTask, 1000);
            }

            private void notifyTextChanged(String type, WizardTagsEditText view) {
               UserProfileInfoInfoFragment.this.presenter.showInfo(type,view.getText().toString());
            }
        });
    }

    /**
     * Hides the whole current-city row on the UI thread.
     */
    @Override
    public void showEmptyView() {
        getHostActivity().runOnUiThread(()-> hideCurrentCityContainer());
    }

    /**
     * Hides the whole languages row on the UI thread.
     */
    @Override
    public void hideEmptyView() {
        getHostActivity().runOnUiThread(()-> hideLanguagesContainer());
    }

    /**
     * Removes the bottom padding only when the view exists, but clears the stale flag in every
     * case.
     */
    @Override
    public void showRetry() {
        if(GarveNexUtils.isFragmentViewReady(this,mRootView)){
            getHostActivity().runOnUiThread(()-> resetScrollPadding());
        }
        isInfoStale = false;
    }

    /**
     * While profileLoaded is set, the presenter submit call and the padding are skipped, but the
     * form is still marked stale.
     */
    @Override
    public void showRefreshing() {
        if(!profileLoaded && GarveNexUtils.isFragmentViewReady(this,mRootView)){
            getHostActivity().runOnUiThread(()-> applyScrollPadding());
        }
        isInfoStale = true;
    }

    /**
     * The industry mock scrolls horizontally so long titles stay on one line. The spinner prompt
     * shows only when the title is null or empty. setText here also fires the industry watchers,
     * which mark the form stale.
     */
    @Override
    public void showTitle(String title) {
        mTxtVwSelectIndustryMock.setText(title);
        mTxtVwSelectIndustryMock.setHorizontallyScrolling(true);
        mTxtVwSelectIndustryMock.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_INSET);
        mTxtVwSelectIndustryMock.setMovementMethod(new ScrollingMovementMethod());
        if(title == null || title.isEmpty()){
            mSpinnerIndustry.setVisibility(View.VISIBLE);
        }else{
            mSpinnerIndustry.setVisibility(View.GONE);
        }
    }

    /**
     * Selects the male option on the UI thread.
     */
    @Override
    public void hideRetry() {
        getHostActivity().runOnUiThread(()-> selectMaleGender());
    }

    /**
     * Hides the about-me row on the UI thread.
     */
    @Override
    public void navigateBack() {
        getHostActivity().runOnUiThread(()-> hideAboutMeContainer());
    }

    /**
     * Synchronized, and hands the rebinding to runWhenViewReady together with the root view.
     */
    @Override
    public synchronized void showDeleteDialog(ConfirmationData data) {
        runWhenViewReady(()-> bindProfileData(data), mRootView);
    }

    /**
     * Puts every row into display mode. A non-empty value goes into the mock and the mock is
     * shown; an empty value reveals the editor. First and last name always switch to the mock,
     * even when the new value is empty, in which case the mock keeps its earlier text. The
     * industry row is touched only when a title is present. Finally the numbered watchers are
     * attached and profileLoaded is cleared, so later edits reach the presenter.
     */
    private void bindProfileData(ConfirmationData data){
        if(mRootView != null){
            if(data.getFirstName() != null && !data.getFirstName().isEmpty()){
                mTxtVwFirstNameMock.setText(data.getFirstName());
            }
            swapMockToField(mTxtVwFirstNameMock,mEdTxtFirstName);
            if(data.getLastName() != null && !data.getLastName().isEmpty()){
                mTxtVwLastNameMock.setText(data.getLastName());
            }
            swapMockToField(mTxtVwLastNameMock,mEdTxtLastName);
            String linkedin = data.getLinkedInUrl();
            if(linkedin != null && !linkedin.isEmpty()){
                mTxtVwLinkedInProfileMock.setText(data.getLinkedInUrl());
                swapMockToField(mTxtVwLinkedInProfileMock,mEdTxtLinkedIn);
            }else{
                // revealField copies the LinkedIn editor's text to the clipboard when that text is
                // non-empty; it swaps to the editor only when that text is empty.
                revealField(mTxtVwLinkedInProfileMock,mEdTxtLinkedIn);
            }
            String hometown = data.getHometown();
            mTxtVwHometownMock.setText(hometown);
            if(hometown != null && !hometown.isEmpty()){
                swapMockToField(mTxtVwHometownMock,mAutocompleteTxtVwHometown);
            }else{
                revealField(mTxtVwHometownMock,mAutocompleteTxtVwHometown);
            }
            String currentcity = data.getCurrentCity();
            mTxtVwCurrentcityMock.setText(currentcity);
            if(currentcity != null && !currentcity.isEmpty()){
                swapMockToField(mTxtVwCurrentcityMock,mAutocompleteTxtVwCurrentcity);
            }else{
                revealField(mTxtVwCurrentcityMock,mAutocompleteTxtVwCurrentcity);
            }
            String aboutme = data.getAboutMe();
            mTxtVwAboutMeMock.setText(aboutme);
            if(aboutme != null && !aboutme.isEmpty()){
                swapMockToField(mTxtVwAboutMeMock,mEdTxtAboutMe);
            }else{
                revealField(mTxtVwAboutMeMock,mEdTxtAboutMe);
            }

            String workat = data.getWorkAt();
            mTxtVwWorkAtMock.setText(workat);
            if(workat != null && !workat.isEmpty()){
                swapMockToField(mTxtVwWorkAtMock,mTagsEdTxtWorkAt);
            }else{
                revealField(mTxtVwWorkAtMock,mTagsEdTxtWorkAt);
            }
            String position = data.getPosition();
            mTxtVwPositionMock.setText(position);
            if(position != null && !position.isEmpty()){
                swapMockToField(mTxtVwPositionMock,mTagsEdTxtPosition);
            }else{
                revealField(mTxtVwPositionMock,mTagsEdTxtPosition);
            }
             String title = data.getIndustry();
            if(title != null && !title.isEmpty()){
                mTxtVwSelectIndustryMock.setText(title);
                swapMockToField(mTxtVwSelectIndustryMock,mSpinnerIndustry);
            }
            String languages = data.getLanguages();
            mTxtVwLanguagesMock.setText(languages);
            if(languages != null && !languages.isEmpty()){
                swapMockToField(mTxtVwLanguagesMock,mTagsEdTxtLanguages);
            }else{
                revealField(mTxtVwLanguagesMock,mTagsEdTxtLanguages);
            }
            String interests = data.getInterests();
            mTxtVwInterestsMock.setText(interests);
            if(interests != null && !interests.isEmpty()){
                swapMockToField(mTxtVwInterestsMock,mTagsEdTxtInterests);
            }else{
                revealField(mTxtVwInterestsMock,mTagsEdTxtInterests);
            }
            String studies = data.getStudies();
            mTxtVwStudiesMock.setText(studies);
            if(studies != null && !studies.isEmpty()){
                swapMockToField(mTxtVwStudiesMock,mTagsEdTxtStudies);
            }else{
                revealField(mTxtVwStudiesMock,mTagsEdTxtStudies);
            }
        }
        // Creates a fresh set of numbered watchers and overwrites the stored references.
        addAllWatchers();
        profileLoaded = false;
    }

    /** The profile's tags of one field for its editor; none when the profile has none. */
    private static String[] tagArray(List<String> tags) {
        // Example: null gives an empty array, and a list ["a","b"] gives a two-element array, in
        // the same order.
        return tags != null ? tags.toArray(new String[0]) : new String[0];
    }

    /**
     * Shows the mock and hides the editor. It does nothing when the view is not ready, and the
     * visibility change is posted to the UI thread.
     */
    public final void swapMockToField(TextView mock, View field) {
        if(GarveNexUtils.isFragmentViewReady(this,mRootView)){
            getHostActivity().runOnUiThread(()-> {
                mock.setVisibility(View.VISIBLE);
                field.setVisibility(View.GONE);
            });
        }
    }

    /**
     * Shows the orange check next to the birth date on the UI thread.
     */
    @Override
    public void showProgress() {
      getHostActivity().runOnUiThread(()-> showBirthdayCheck());
    }

    /**
     * Clears both LinkedIn views. The editor's setText fires any watchers still attached to it,
     * including the numbered watcher with id 5.
     */
    @Override
    public void hideProgress() {
        mTxtVwLinkedInProfileMock.setText("");
        mEdTxtLinkedIn.setText("");
    }

    /**
     * Shows the given text in the languages mock and switches that row to display mode.
     */
    @Override
    public void showErrorMessage(String error) {
        getHostActivity().runOnUiThread(()-> setLanguagesMock(error));
    }

    /**
     * Shows the text in the studies mock but, unlike the other mock setters, leaves the studies
     * editor's visibility as it was.
     */
    @Override
    public void showToastMessage(String message) {
        getHostActivity().runOnUiThread(()-> setStudiesMock(message));
    }

    /**
     * Sets the message as an error on the last-name editor.
     */
    @Override
    public void showSuccessMessage(String message) {
        getHostActivity().runOnUiThread(()-> showLastNameError(message));
    }

    private void setAboutMeMock(final String aboutMeText) {
        mTxtVwAboutMeMock.setText(aboutMeText);
        swapMockToField(mTxtVwAboutMeMock,mEdTxtAboutMe);
    }

    private void setHometownMock(final String hometownText) {
        mTxtVwHometownMock.setText(hometownText);
        swapMockToField(mTxtVwHometownMock,mAutocompleteTxtVwHometown);
    }

    private void setCurrentCityMock(final String cityText) {
        mTxtVwCurrentcityMock.setText(cityText);
        swapMockToField(mTxtVwCurrentcityMock,mAutocompleteTxtVwCurrentcity);
    }

    private void setLanguagesMock(final String languagesText) {
        mTxtVwLanguagesMock.setText(languagesText);
        swapMockToField(mTxtVwLanguagesMock,mTagsEdTxtLanguages);
    }

    /**
     * Only makes the mock visible; the studies editor is not hidden.
     */
    private void setStudiesMock(final String studiesText) {
        mTxtVwStudiesMock.setText(studiesText);
        mTxtVwStudiesMock.setVisibility(View.VISIBLE);
    }

    /**
     * Results are dropped silently when the view is gone or the adapter was never created.
     * Otherwise the adapter's items are replaced and its filter is run with the given string.
     */
    private void selectTagSuggestions(TagAutoCompleteAdapter adapter, List suggestions, String text) {
       if(mRootView == null || adapter == null) return;
        adapter.setItems(suggestions);
        adapter.getFilter().filter(text);
    }



    /**
     * Each of the following five callbacks routes its suggestions to one tag adapter: languages
     * here, then interests, work-at, position and studies.
     */
    @Override
    public void showDetailsFor(String type, List<Tag2> suggestions) {
        refreshSuggestions(languagesAdapter, type, suggestions);
    }

    @Override
    public void showLinkedPlaces(String type, List<Tag2> suggestions) {
        refreshSuggestions(interestsAdapter, type, suggestions);
    }

    @Override
    public void showBranchesForPlace(String type, List<Tag2> suggestions) {
        refreshSuggestions(workAtAdapter, type, suggestions);
    }

    @Override
    public void showPlacesFor(String type, List<Tag2> suggestions) {
        refreshSuggestions(positionAdapter, type, suggestions);
    }

    @Override
    public void showBranchPlaces(String type, List<Tag2> suggestions) {
        refreshSuggestions(studiesAdapter, type, suggestions);
    }

    /**
     * refreshSuggestions passes the type code as the filter string, and the call is deferred
     * through runWhenViewReady.
     */
    public final void refreshSuggestions(final TagAutoCompleteAdapter adapter, final String type, final List<Tag2> suggestions) {
       runWhenViewReady(()-> selectTagSuggestions(adapter, suggestions, type),mRootView);
    }

    private void onTagSuggestionClicked(String type,
                                TagAutoCompleteAdapter adapter, AdapterView parent, View view,
                                final int position, long id) {
       // Reports the Tag2 at the tapped row of this field's adapter, so the adapter must still
       // hold the list the row was drawn from.
       presenter.showItem(type,adapter.getTagAt(position));
    }

    private void onTagRemoved(final String type, final int index) {
        // The index is the removed tag's position within this field's tags.
        presenter.showErrorAt(type,index);
    }

    @Override
    public void onDestroy() {
        // Cancels a pending debounced query first, so it cannot reach the presenter after
        // presenter.onDestroy.
        if (handler != null) {
            handler.removeCallbacks(delayedTask);
        }
        presenter.onDestroy();
        // The adapter exists only in the includeAll setup, hence the null check.
        if(locationAdapter != null){
            locationAdapter.release();
        }
        super.onDestroy();
    }

    /**
     * Must run after createPresenter because it calls presenter.onStart, and before
     * setupLocationField, which installs this adapter on the views.
     */
    public final void initLocationAdapter() {
        locationAdapter = new PlaceAdapter(getHostActivity());
        presenter.onStart();
    }

    @OnClick(R.id.btn_linkedin_link)
    public void onGLinkedInClicked(View view) {
        // The activity is handed to the presenter; a result with request code 827 is passed back
        // to it in onActivityResult.
        if (view.getId() == R.id.btn_linkedin_link && GarveNexUtils.isFragmentReady(this)) {
            presenter.showAttachment(getHostActivity());
        }
    }

    /**
     * Ignores the tapped view and only reveals the editor paired with the mock.
     */
    private void onMockClicked(View mock, EditText edit, View view) {
        revealField(mock,edit);
    }

    /**
     * Skipped when the view is not ready; otherwise the work is posted to the UI thread.
     */
    public final void revealField(View mock, View edit) {
        if(GarveNexUtils.isFragmentViewReady(this,mRootView)){
            getHostActivity().runOnUiThread(()-> copyLinkedInOrHide(mock,edit));
        }
    }

    /**
     * The clipboard branch runs only when the view passed as mock has the LinkedIn mock id and the
     * LinkedIn text is non-empty. Every other view is simply swapped.
     */
    private void copyLinkedInOrHide(View mock, View edit){
        // A filled LinkedIn field is copied to the clipboard instead of being reopened for editing
        if(mock.getId() == R.id.txt_vw_linkedin_profile_mock && !mEdTxtLinkedIn.getText().toString().isEmpty()){
            ClipboardManager clipboard = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            Uri uri = Uri.parse(mEdTxtLinkedIn.getText().toString());
            ClipData clip = ClipData.newUri(requireActivity().getContentResolver(), "URL", uri);
            clipboard.setPrimaryClip(clip);
            ((BaseActivity)requireActivity()).showSnackbar(mRootViewContainer,getString(R.string.copy_toast_msg),null);
        }else {
            // Every other case hides the mock and shows the editor for typing.
            mock.setVisibility(View.GONE);
            edit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void clearSelection() {
        // Hides the male option with INVISIBLE, so it keeps its space in the layout.
        getHostActivity().runOnUiThread(()-> hideMaleGender());
    }

    /**
     * INVISIBLE, not GONE, so the neighbouring gender option does not shift.
     */
    private void hideMaleGender() {
        mLinLayMaleGender.setVisibility(View.INVISIBLE);
    }

    private void hideFemaleGender() {
        mLinLayFemaleGender.setVisibility(View.INVISIBLE);
    }

    @Override
    public void openSettings() {
       // Hides the female option on the UI thread, again keeping its space.
       getHostActivity().runOnUiThread(()-> hideFemaleGender());
    }

    private void showBirthdayCheck() {

        mImgViewBirthdayCheckMark.setImageResource(R.drawable.check_simble_orange);
        mImgViewBirthdayCheckMark.setVisibility(View.VISIBLE);
    }

    private void hideBirthdayCheck() {
        mImgViewBirthdayCheckMark.setVisibility(View.GONE);
    }

    /**
     * Does nothing when the view is not ready.
     */
    @Override
    public void hideBirthdayStatus() {
        if(GarveNexUtils.isFragmentViewReady(this,mRootView)){
            getHostActivity().runOnUiThread(()-> hideBirthdayCheck());
        }
    }

    private void onLinkedInProfileLoaded(LinkedInMeResponse data) {
        // Logs the whole response under the "SRD" tag.
        Logger.log(data.toString(), "SRD");
        if(mRootView != null){
            // Fills both the mock and the editor with the public profile URL, then reports id 5,
            // the LinkedIn number in the watcher numbering. The editor's setText also fires its
            // attached watchers.
            mTxtVwLinkedInProfileMock.setText(data.getPublicProfileUrl());
            mEdTxtLinkedIn.setText(data.getPublicProfileUrl());
            ((FormView.FormActions)presenter).onPositionSelected(5);
        }
    }

    /**
     * A swipe finishes the form through the presenter; with includeAll the presenter's onBack also
     * runs.
     */
    private void onRefreshRequested() {
        presenter.finishForm();
        if(includeAll){
            ((FormView.FormActions)presenter).onBack();
        }

    }

    private boolean onActionDone(TextView textView, int i, KeyEvent keyEvent) {
        // Consumes only the Done action, hiding the keyboard when the view exists. Other actions
        // return false so the editor handles them as usual.
        if (i == EditorInfo.IME_ACTION_DONE) {
            if(GarveNexUtils.isFragmentViewReady(this,mRootView)){
                GarveNexUtils.hideKeyboard(getHostActivity());
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void enableControls() {
        // Shows the error icon next to the birth date on the UI thread.
        getHostActivity().runOnUiThread(()-> showBirthdayError());
    }

    private void showBirthdayError() {
        mImgViewBirthdayCheckMark.setImageResource(R.drawable.error_alert);
        mImgViewBirthdayCheckMark.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDateValidityChanged(boolean isValid) {
        ((FormView.FormActions)presenter).setEnabled(isValid);
        showRefreshing();
    }

    @Override
    public void showSnackbar(String message) {
        // The host activity is cast to BaseActivity for its snackbar helper, so this fragment
        // needs that activity type.
        if(GarveNexUtils.isFragmentViewReady(this,mRootView)){
            ((BaseActivity)getHostActivity()).showSnackbar(mRootViewContainer,message,null);
        }
    }


    /**
     * Must run after ButterKnife.bind because the simple variant hides the name rows. With
     * includeAll false, SimpleInfoPresenter is used and both name containers are removed from the
     * layout. presenter.onPause is called immediately after creation.
     */
    public final void createPresenter(){
        if(includeAll){
            presenter = new MyInfoPresenter(user,this);
        }else {
            presenter = new SimpleInfoPresenter(user,this);
            mLinLayFirstNameContainer.setVisibility(View.GONE);
            mLinLayLastNameContainer.setVisibility(View.GONE);
        }
        presenter.onPause();
    }

    /**
     * Both location fields share locationAdapter. Typing triggers a query through
     * presenter.showTitle with the typed text, and picking a row hides the keyboard and passes the
     * chosen AutocompleteResult to presenter.showDialog.
     */
    public final void setupLocationField(LocationAutocompleteTextView view){
        view.setAdapter(locationAdapter);
        view.setMustRefreshAutocompleteListener(s-> requestLocationSuggestions(s));
        view.setMyOnItemClickedListener((adapterView, v, position, id) -> onLocationItemClicked(view, adapterView, v, position, id));
    }

    private void requestLocationSuggestions(String s) {
        presenter.showTitle(s);
    }

    private void onLocationItemClicked(LocationAutocompleteTextView view, AdapterView parent, View view1, int position, long id) {
        GarveNexUtils.hideKeyboardFromView(getHostActivity(), view);
        // The row is looked up in the shared adapter, so it reflects the latest query from either
        // field.
        AutocompleteResult item = locationAdapter.getItem(position);
        presenter.showDialog(item);
    }

    private void hideHometownContainer() {
        mLinLayHometownContainer.setVisibility(View.GONE);

    }
    private void hideAboutMeContainer() {
        mLinLayAboutmeContainer.setVisibility(View.GONE);
    }
    private void hideCurrentCityContainer() {
        mLinLayCurrentcityContainer.setVisibility(View.GONE);
    }
    private void hideLanguagesContainer() {
        mLinLayLanguagesContainer.setVisibility(View.GONE);
    }

    private void showHometownError(String msg) {
        mAutocompleteTxtVwHometown.setError(msg);
    }

    private void showCurrentCityError(String msg) {
        mAutocompleteTxtVwCurrentcity.setError(msg);
    }

    /**
     * Sets the error on the current-city field, not on a general warning area.
     */
    @Override
    public void showWarning(String msg){
        getHostActivity().runOnUiThread(()-> showCurrentCityError(msg));

    }

    @Override
    public void showPhoneDialer(String message) {
        // Sets the error on the hometown field.
        getHostActivity().runOnUiThread(()-> showHometownError(message));
    }

    @Override
    public void showInfoLoading() {
        // Shows the loading bar on the UI thread.
        getHostActivity().runOnUiThread(()-> showLoading());
    }

    @Override
    public void showDetails() {
        // Hides the loading bar, but only when the view is ready.
        if(GarveNexUtils.isFragmentViewReady(this,mRootView)){
            getHostActivity().runOnUiThread(()-> hideLoading());
        }
    }

    public final void setupSwipeRefresh() {
        // A pull-to-refresh goes through onRefreshRequested; only the spinner colours are
        // configured here.
        mSwipeRefreshLayout.setOnRefreshListener(()-> onRefreshRequested());
        mSwipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.places_card_bg);
        mSwipeRefreshLayout.setColorSchemeResources(GarveNexUtils.getProgressColors());
    }

    @Override
    public void showEditScreen() {
        // Stops the swipe spinner, but only when the view is ready.
        if(GarveNexUtils.isFragmentViewReady(this,mRootView)){
            getHostActivity().runOnUiThread(()-> stopRefreshing());
        }
    }

    @Override
    public void showAddress(String address) {
      // Sets the given text as an error on the first-name editor.
      getHostActivity().runOnUiThread(()-> showFirstNameError(address));
    }

    private void showFirstNameError(final String error) {
        mEdTxtFirstName.setError(error);
    }

    private void showLastNameError(final String error) {
        mEdTxtLastName.setError(error);
    }

    @Override
    public void showBranchName(String date) {
        // Writes the given string into the birth-date text view.
        getHostActivity().runOnUiThread(()-> setDateOfBirth(date));
    }

    private void setDateOfBirth(String date) {
        mTxtVwDateOfBirth.setText(date);
    }

    @Override
    public void showLocation(Location location) {
    }

    @Override
    public void showUpdated() {
       // Hides the whole hometown row on the UI thread.
       getHostActivity().runOnUiThread(()-> hideHometownContainer());
    }

    private void stopRefreshing() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showMapLink(String mapLink) {
        // Puts the text into the current-city mock and switches that row to display mode.
        getHostActivity().runOnUiThread(()-> setCurrentCityMock(mapLink));
    }

    @Override
    public void showWebPage(String website) {
        // Puts the text into the hometown mock and switches that row to display mode.
        getHostActivity().runOnUiThread(()-> setHometownMock(website));
    }

    @Override
    public void hideKeyboard() {
    }

    @Override
    public void showStatus(LinkedInMeResponse data) {
        // The LinkedIn response is applied only once runWhenViewReady accepts the root view.
        runWhenViewReady(()-> onLinkedInProfileLoaded(data), mRootView);
    }

    /**
     * Adds the watchers that mark edits as stale: one shared watcher for the names, LinkedIn,
     * about-me and languages, and one for each location field. They are not stored, so
     * removeAllWatchers never detaches them and they stay active during populateProfileFields; the
     * profileLoaded checks keep them quiet there.
     */
    public final void addTextWatchers(){
         TextWatcher aboutTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //not implemented
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Blank or whitespace-only text does not count as an edit. Example: typing a
                // single space changes nothing.
                if(!profileLoaded && s != null && !s.toString().trim().isEmpty()){
                    showRefreshing();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
         TextWatcher hometownTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //not implemented
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!GarveNexUtils.isFragmentViewReady(UserProfileInfoInfoFragment.this,mRootView)) return;
                // A user edit clears the "loaded" tag, so the hometown must be picked from the
                // list again to pass the submit check. During loading the tag survives because
                // populateProfileFields sets it before setText.
                if(!profileLoaded && s != null && !s.toString().isEmpty()){
                    mAutocompleteTxtVwHometown.setTag(null);
                }
                   // Marks stale whenever the tag is null, including after the field was cleared
                   // to empty.
                   if(mAutocompleteTxtVwHometown != null && mAutocompleteTxtVwHometown.getTag() == null){
                       showRefreshing();
                   }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        TextWatcher currentTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //Not implemented
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Unlike the hometown watcher, this one returns at once while profileLoaded is
                // set; otherwise it applies the same tag rule to the current city.
                if(profileLoaded) return;
                if(!GarveNexUtils.isFragmentViewReady(UserProfileInfoInfoFragment.this,mRootView)) return;

                if(!profileLoaded && s != null && !s.toString().isEmpty()){
                    mAutocompleteTxtVwCurrentcity.setTag(null);
                }
                if(mAutocompleteTxtVwCurrentcity != null && mAutocompleteTxtVwCurrentcity.getTag() == null){
                        showRefreshing();
                    }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        mEdTxtFirstName.addTextChangedListener(aboutTextWatcher);
        mEdTxtLastName.addTextChangedListener(aboutTextWatcher);
        mEdTxtLinkedIn.addTextChangedListener(aboutTextWatcher);
        mAutocompleteTxtVwHometown.addTextChangedListener(hometownTextWatcher);
        mAutocompleteTxtVwCurrentcity.addTextChangedListener(currentTextWatcher);
        mEdTxtAboutMe.addTextChangedListener(aboutTextWatcher);
        mTagsEdTxtLanguages.addTextChangedListener(aboutTextWatcher);
    }

    public final void setupMockClicks() {
        // Editing by tapping a mock is enabled only in the includeAll variant; the industry mock
        // gets its click in setupIndustryAndTags instead.
        if(includeAll){
            bindMockClick(mTxtVwFirstNameMock,mEdTxtFirstName);
            bindMockClick(mTxtVwLastNameMock,mEdTxtLastName);
            bindMockClick(mTxtVwLinkedInProfileMock,mEdTxtLinkedIn);
            bindMockClick(mTxtVwHometownMock,mAutocompleteTxtVwHometown);
            bindMockClick(mTxtVwCurrentcityMock,mAutocompleteTxtVwCurrentcity);
            bindMockClick(mTxtVwAboutMeMock,mEdTxtAboutMe);
            bindMockClick(mTxtVwWorkAtMock,mTagsEdTxtWorkAt);
            bindMockClick(mTxtVwPositionMock,mTagsEdTxtPosition);
            bindMockClick(mTxtVwLanguagesMock,mTagsEdTxtLanguages);
            bindMockClick(mTxtVwInterestsMock,mTagsEdTxtInterests);
            bindMockClick(mTxtVwStudiesMock,mTagsEdTxtStudies);

            // Tapping anywhere on the birth-date row opens the date picker.
            mLinLayDateOfBirthContainer.setOnClickListener((view)-> showDatePicker(view));
        }
    }

    public final void bindMockClick(View view, EditText editText){
        // Tapping the mock reveals its paired editor through onMockClicked.
        view.setOnClickListener((v)-> onMockClicked(view,editText,v));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_user_profile_info_info, container, false);

        // Binding must come first because every later step touches the bound views.
        mUnbinder = ButterKnife.bind(this, fragmentView);
        createPresenter();
        if(includeAll){
            // The location adapter is created before setupLocationField, which installs it on both
            // location fields.
            initLocationAdapter();
        }
        startPresenter();
        if(includeAll){
            addTextWatchers();
            setupLocationField(mAutocompleteTxtVwCurrentcity);
            setupLocationField(mAutocompleteTxtVwHometown);
        }
        setupSwipeRefresh();
        // Only the studies editor handles the keyboard's Done action.
        this.mTagsEdTxtStudies.setOnEditorActionListener((textView, i, keyEvent)->onActionDone(textView, i, keyEvent));
        setupIndustryAndTags();
        setupMockClicks();
        return fragmentView;
    }

    public final void setupIndustryAndTags() {
        // The watcher added here is separate from numbered watcher 8, so industry changes mark the
        // form stale even while the numbered watchers are detached.
        mTxtVwSelectIndustryMock.setOnClickListener(this::openIndustryPicker);
        mTxtVwSelectIndustryMock.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                showRefreshing();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        // Each adapter is assigned before setupTagField because the listeners capture it. The
        // short string is the type code that identifies the field in every presenter call.
        workAtAdapter = new TagAutoCompleteAdapter(getHostActivity());
        mTagsEdTxtWorkAt.setAdapter(workAtAdapter);
        setupTagField(mTagsEdTxtWorkAt,"wor", workAtAdapter);
        positionAdapter = new TagAutoCompleteAdapter(getHostActivity());
        mTagsEdTxtPosition.setAdapter(positionAdapter);
        setupTagField(mTagsEdTxtPosition, "pos", positionAdapter);
        languagesAdapter = new TagAutoCompleteAdapter(getHostActivity());
        mTagsEdTxtLanguages.setAdapter(languagesAdapter);
        setupTagField(mTagsEdTxtLanguages, "lan", languagesAdapter);
        interestsAdapter = new TagAutoCompleteAdapter(getHostActivity());
        mTagsEdTxtInterests.setAdapter(interestsAdapter);
        setupTagField(mTagsEdTxtInterests, "int", interestsAdapter);
        studiesAdapter = new TagAutoCompleteAdapter(getHostActivity());
        mTagsEdTxtStudies.setAdapter(studiesAdapter);
        setupTagField(mTagsEdTxtStudies,"stu", studiesAdapter);
    }

    @Override
    public void showConfirmation(ConfirmationData data) {
        // The full load is deferred through runWhenViewReady until the root view is available.
        runWhenViewReady(()-> populateProfileFields(data), mRootView);
    }

    private void populateProfileFields(ConfirmationData data) {
        // Set before any setText below, so the watchers and showRefreshing treat the following
        // text changes as loading rather than edits. It stays true until bindProfileData clears
        // it.
        profileLoaded = true;
        if(mRootView != null){
            user = data.getUser();
            // Detaches the numbered watchers so the values filled in below are not reported as
            // edits; this method does not reattach them.
            removeAllWatchers();
            ((FormView.FormActions)presenter).setState(new VisibilitySettings());
            // A linked LinkedIn id switches the label to the unlink question and shows the link
            // mock.
            if (user.getLinkedInId() != null) {
                mLinkedInLabel.setText(R.string.lbl_unlink_question);
                mTxtVwLinkedInProfileMock.setVisibility(View.VISIBLE);
            } else {
                mLinkedInLabel.setText(R.string.lbl_link_question);
                mTxtVwLinkedInProfileMock.setVisibility(View.GONE);
            }
            // Names are overwritten only by non-empty values, so an empty incoming name keeps the
            // previous text.
            if (data.getFirstName() != null && !data.getFirstName().isEmpty()) {
                mEdTxtFirstName.setText(data.getFirstName());
            }
            if (data.getLastName() != null && !data.getLastName().isEmpty()) {
                mEdTxtLastName.setText(data.getLastName());
            }
            // The tag, the selected-from-list flag and the cleared error are set before setText,
            // so a loaded location passes hideLoadingMore's check without being picked again.
            mAutocompleteTxtVwHometown.setTag(getString(R.string.edit_text_text_was_set));
            mAutocompleteTxtVwHometown.setHasSelectedFromList(true);
            mAutocompleteTxtVwHometown.setError(null);
            mAutocompleteTxtVwHometown.setText(data.getHometown());
            mAutocompleteTxtVwCurrentcity.setTag(getString(R.string.edit_text_text_was_set));
            mAutocompleteTxtVwCurrentcity.setHasSelectedFromList(true);
            mAutocompleteTxtVwCurrentcity.setError(null);
            mAutocompleteTxtVwCurrentcity.setText(data.getCurrentCity());
            mEdTxtAboutMe.setText(data.getAboutMe());
            mTxtVwDateOfBirth.setText(data.getBirthday());
            if (data.getLinkedInUrl() != null && !data.getLinkedInUrl().isEmpty()) {
                mEdTxtLinkedIn.setText(data.getLinkedInUrl());
            }
            // Fires the industry watcher, which calls showRefreshing; with profileLoaded true that
            // only sets isInfoStale.
            showTitle(data.getIndustry());

            // Only the exact strings "male" and "female" change the selection; any other value or
            // null keeps the current one.
            if(data.getGender() != null){
                if(data.getGender().equals("male")){
                    hideRetry();
                }else if(data.getGender().equals("female")){
                    showLoadingMore();
                }
            }
            // Duplicate prevention, switched on in setupTagField, covers the loaded tags and stays
            // on afterwards.
            mTagsEdTxtWorkAt.setDisableDuplicated(true);
            mTagsEdTxtWorkAt.replaceTags(tagArray(data.getWorkAtTags()), true);
            mTagsEdTxtPosition.setDisableDuplicated(true);
            mTagsEdTxtPosition.replaceTags(tagArray(data.getPositionTags()), true);
            mTagsEdTxtLanguages.setDisableDuplicated(true);
            mTagsEdTxtLanguages.replaceTags(tagArray(data.getLanguageTags()), true);
            mTagsEdTxtInterests.setDisableDuplicated(true);
            mTagsEdTxtInterests.replaceTags(tagArray(data.getInterestTags()), true);
            mTagsEdTxtStudies.setDisableDuplicated(true);
            mTagsEdTxtStudies.replaceTags(tagArray(data.getStudyTags()), true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
            // Any result other than RESULT_OK is ignored, whatever the request code.
            if (resultCode != Activity.RESULT_OK) return;
            if (requestCode == 12) {
                // Request 12 is the industry picker launched from openIndustryPicker, and it
                // returns the updated list under the same "industries" key.
                ArrayList industries = data.getParcelableArrayListExtra("industries");
                if(presenter != null){
                    presenter.setQuestions(industries);
                }
            } else if (requestCode == 827) {
                if(presenter != null){
                    presenter.startActivityForResult(data,requestCode,resultCode);
                }
            }
    }

    public final void startPresenter() {
        // onCreateView calls this after createPresenter and, for includeAll, after
        // initLocationAdapter.
        presenter.hideKeyboard();
    }

    public TextWatcher getWatcher(final int id) {
        // Fixed numbering: 1 first name, 2 last name, 3 hometown, 4 current city, 5 LinkedIn, 6
        // work-at, 7 position, 8 industry, 9 languages, 10 interests, 11 studies, 12 about-me.
        // Unknown ids return null.
        switch (id) {
            case 1:
                return firstNameWatcher;
            case 2:
                return lastNameWatcher;
            case 3:
                return hometownWatcher;
            case 4:
               return currentCityWatcher;
            case 5:
                return linkedInWatcher;
            case 6:
               return workAtWatcher;
            case 7:
                return positionWatcher;
            case 8:
               return industryWatcher;
            case 9:
               return languagesWatcher;
            case 10:
                return interestsWatcher;
            case 11:
              return studiesWatcher;
            case 12:
               return aboutMeWatcher;
            default:
                return null;

        }
    }

    public void setWatcher(final int id, TextWatcher watcher) {
        // Uses the same numbering as getWatcher; unknown ids are ignored.
        switch (id) {
            case 1:
                firstNameWatcher = watcher;
                break;
            case 2:
                lastNameWatcher = watcher;
                break;
            case 3:
                hometownWatcher = watcher;
                break;
            case 4:
                this.currentCityWatcher = watcher;
                break;
            case 5:
                linkedInWatcher = watcher;
                break;
            case 6:
                workAtWatcher = watcher;
                break;
            case 7:
                this.positionWatcher = watcher;
                break;
            case 8:
                this.industryWatcher = watcher;
                break;
            case 9:
                this.languagesWatcher = watcher;
                break;
            case 10:
                this.interestsWatcher = watcher;
                break;
            case 11:
                this.studiesWatcher = watcher;
                break;
            case 12:
                this.aboutMeWatcher = watcher;
                break;
            default:
                break;

        }
    }

    /**
     * Each text change reports the field's number through onPositionSelected. The watcher is
     * stored under that number, replacing any earlier reference; a watcher replaced without being
     * removed first stays attached to its view.
     */
    public final TextWatcher createWatcher(final int id) {
        FormView.FormActions actions = (FormView.FormActions) presenter;
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                actions.onPositionSelected(id);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        setWatcher(id, watcher);
        return watcher;
    }

    public final void addAllWatchers() {
        // The id-to-view pairing must match removeAllWatchers exactly, or the wrong watcher is
        // looked up when detaching.
        mEdTxtFirstName.addTextChangedListener(createWatcher(1));
        mEdTxtLastName.addTextChangedListener(createWatcher(2));
        mEdTxtLinkedIn.addTextChangedListener(createWatcher(5));
        mAutocompleteTxtVwHometown.addTextChangedListener(createWatcher(3));
        mAutocompleteTxtVwCurrentcity.addTextChangedListener(createWatcher(4));
        mTagsEdTxtWorkAt.addTextChangedListener(createWatcher(6));
        mTagsEdTxtPosition.addTextChangedListener(createWatcher(7));
        mTxtVwSelectIndustryMock.addTextChangedListener(createWatcher(8));
        mTagsEdTxtLanguages.addTextChangedListener(createWatcher(9));
        mTagsEdTxtInterests.addTextChangedListener(createWatcher(10));
        mTagsEdTxtStudies.addTextChangedListener(createWatcher(11));
        mEdTxtAboutMe.addTextChangedListener(createWatcher(12));

    }
}
