/*
 * Drives a profile-editing form. It fills the view from a Person, keeps per-field validity flags
 * and a record of changed fields, and on submit sends a Person holding only the changed fields
 * through UpdateUseCase. Data arrives from the session user, from a remote PersonLoader, and from
 * EventBus events whose integer codes pick an action; the presenter posts coded events back on the
 * same bus. Tag lists per category are edited in place and keyed by "wor", "pos", "lan", "int" and
 * "stu". Asynchronous callbacks touch the view only after checking it for null, and onDestroy sets
 * it to null.
 */
package unnamed;

import android.content.Intent;
import android.location.Location;
import android.text.Editable;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.common.collect.Collections2;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MyInfoPresenter extends BasePresenter6 implements FormView, FormView.FormActions, LocationHelper.LocationCallback, UserPredicate {

    private static final String TAG = "UserProfileInfoMyInfoPr";

    /**
     * The first-name, last-name, city and hometown flags start false and are set only by the edit
     * callbacks. As a result, setCallback rejects a submit until each callback has run with
     * acceptable text.
     */
    public boolean firstNameValid;
    /**
     * Starts true and is overwritten by setEnabled. setCallback refuses to submit while it is
     * false.
     */
    public boolean isPublic = true;
    /**
     * Stored by onLocationReceived. onLocationChanged replaces it only once it is already
     * non-null.
     */
    public Location location;
    /**
     * The five tag lists are null until loadTagsFrom runs, and that method swaps missing lists for
     * empty ones. After that, showItem and showErrorAt modify them in place and buildUserFromForm
     * sends them.
     */
    public List<Tag2> workplaceTags;
    public List<Tag2> positionTags;
    public List<Tag2> languagesTags;
    public List<Tag2> interestsTags;
    public List<Tag2> studiesTags;
    public boolean cityValid;
    public boolean hometownValid;
    public LocationHelper locationHelper;
    /**
     * Created lazily by showTitle and cleared by showDialog once a place result arrives, so one
     * token spans a run of predictions and the fetch that ends it.
     */
    public AutocompleteSessionToken sessionToken;
    /**
     * Null until the first location arrives, and replaced with a new instance on each
     * onLocationReceived.
     */
    public NearbyCitiesRequest placesClient;
    public List<OwnerInfo> industries;
    /**
     * Records which fields changed; buildUserFromForm copies only those fields into the request.
     */
    public VisibilitySettings visibilitySettings;
    public boolean lastNameValid;
    public Person user;
    /**
     * Set to null in onDestroy so later callbacks skip UI work.
     */
    public BranchView view;

    public MyInfoPresenter(Person user, BranchView view) {
        this.user = user;
        this.view = view;
    }

    @Override
    public void showAttachment(FragmentActivity host) {
        // With a stored LinkedIn token the action runs directly; otherwise the user goes through
        // LinkedIn login first. Both subscriptions are handed to addDisposable.
        if (Session.INSTANCE.getLinkedInToken() != null) {
            showLoading();
            addDisposable(UseCaseExecutor.execute(new CompletableAction()).subscribe(() -> {
                onSaveSuccess();
            }, throwable -> onSaveError(throwable)));
        } else {
            addDisposable(SocialAuthHelper.instance.login(host).subscribe((networkUser) -> {
                onLinkedInSuccess(networkUser);
            }, (throwable) -> {
                onLinkedInError(throwable);
            }));
        }
    }

    /**
     * Reuses showError to report success, since that method only hides loading, shows the edit
     * screen and a snackbar; here it shows the done label.
     */
    private void onSaveSuccess() throws Exception {
        if (view != null) {
            view.hideProgress();
        }
        String message = GarveNexApplication.getInstance().getString(R.string.btn_done);
        showError(message);
    }

    private void onSaveError(Throwable t) throws Exception {
        String message = t.getMessage();
        showError(message);
    }

    /**
     * Shows the LinkedIn profile response only when a view is attached. The done message goes
     * through showError, which checks the view itself.
     */
    private void onLinkedInSuccess(NetworkUser networkUser) throws Exception {
        if (view != null) {
            LinkedInMeResponse linkedInResponse = networkUser.getLinkedInResponse();
            view.showStatus(linkedInResponse);
        }
        String message = GarveNexApplication.getInstance().getString(R.string.btn_done);
        showError(message);
    }

    private void onLinkedInError(Throwable t) throws Exception {
        if (view != null) {
            GarveNexUtils.logMessage(TAG, "Failed login to linked in.");
            view.showSnackbar(t.getMessage());
        }
    }

    /**
     * Runs after a successful update; the caller follows it with setLoading(true).
     */
    public final void handleUpdateSuccess() {
        if (view != null) {
            hideLoading();
            view.showRetry();
            String msgProfileUpdated = GarveNexApplication.getInstance().getString(R.string.lbl_updated_2);
            view.showSnackbar(msgProfileUpdated);
            view.hideBirthdayStatus();
        }
    }

    /**
     * Posts a response that carries only the code; onRefresh calls it with 8736.
     */
    public final void requestByCode(int code) {
        EventBusHolder.getInstance().post(ResponseFactory.getInstance().buildCodeOnlyResponse(code));
    }

    public final void requestPicture(ProfilePicture pictureDTO) {
        EventBusHolder.getInstance().post(ResponseFactory.getInstance().buildProfilePhotoResponse(pictureDTO, false, 1000, user));
    }

    @Override
    public void onConnectionSuspended(int state) {
        Log.d("Salta", "" + state);
    }

    @Override
    public void onResolutionRequired(ResolvableApiException status) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        Log.d("Salta", result.toString());
    }

    @Override
    public boolean accepts(Person user) {
        // Acts as a hook rather than a filter: it loads the user into the form and returns false
        // for every user.
        applyUserProfile(user);
        return false;
    }

    public final void initPlacesClient(Location location) {
        placesClient = new NearbyCitiesRequest(location);
    }

    @Subscribe
    public void onUserEvent(ItemDetails event) {
        // Only code 9415 reloads; other codes on this event type are ignored.
        if(event.getCode() == 9415) {
            loadProfile();
        }
    }

    @Subscribe
    public void onDateChangeEvent(FlagState response) {
        // For code 1000, the event's flag goes to setEnabled and then the view refreshes.
        if(response.getCode() == 1000) {
            if(view != null) {
                setEnabled(response.getFlag());
                view.showRefreshing();
            }
        }
    }

    @Subscribe
    public void onUserProfileEvent(UserEvent response) {
        // Code 8900 reloads the profile. Code 8737 goes through hideKeyboard, which also reloads.
        // Code 8738 hides the load-more indicator, and other codes do nothing.
        switch(response.getCode()) {
            case 8900:
                if(view != null) {
                    loadProfile();
                }
                break;
            case 8737:
                hideKeyboard();
                break;
            case 8738:
                if(view != null) {
                    view.hideLoadingMore();
                }
                break;
        }
    }

    /**
     * Used for success and failure messages alike; without a view it does nothing.
     */
    public final void showError(String message) {
        if(view != null) {
            hideLoading();
            view.showEditScreen();
            view.showSnackbar(message);
        }
    }
    public final void showLoading() {
        if(view != null) {
            view.showInfoLoading();
        }
    }

    /**
     * A null user is ignored. Tags are loaded before the view is filled, and the picture request
     * is posted even when no view is attached.
     */
    public void applyUserProfile(Person user) {
        if (user != null)  {
            ConfirmationData confirmationData = new ConfirmationMapper().map(user);
            loadTagsFrom(user);
            if(view != null) {
                view.showConfirmation(confirmationData);
                view.showDeleteDialog(confirmationData);
            }
            requestPicture(user.getPictureDTO());
        }
    }

    public final boolean isValidText(Editable s) {
        return !TextChecks.hasInvalidCharacters(s);
    }

    @Override
    public void setEnabled(boolean flag) {
        // The flag is stored before the view check, so setCallback sees it even without a view. A
        // true value also marks the birth date as changed, so buildUserFromForm includes it on the
        // next submit.
        isPublic = flag;
        if (view != null) {
            if (isPublic) {
                view.showProgress();
                view.showRefreshing();
                getState().setBirthDateChanged(true);
            } else {
                view.enableControls();
            }
        }
    }

    public final boolean isLettersOnly(Editable s) {
        // Passes when either TextChecks test accepts s.
        return TextChecks.isLettersOnly(s) || TextChecks.isLettersWithSpaces(s);
    }

    @Override
    public void onLocationReceived(Location location) {
        // Ignored without a view. Each received location creates a fresh places client for
        // predictions.
        if (location != null && view != null) {
            this.location = location;
            view.showLocation(location);
            initPlacesClient(location);
        }
    }

    @Override
    public void onPositionSelected(int positionFrom) {
        // Maps form positions 1 to 12 to the matching changed flag in the settings; any other
        // value changes nothing. Birth date and gender have no case here.
        switch(positionFrom) {
            case 1:
                getState().setNameChanged(true);
                break;
            case 2:
                getState().setLastNameChanged(true);
                break;
            case 3:
                getState().setHometownChanged(true);
                break;
            case 4:
                getState().setCurrentCityChanged(true);
                break;
            case 5:
                getState().setPositionChanged(true);
                break;
            case 6:
                getState().setLinkedInUrlChanged(true);
                break;
            case 7:
                getState().setStudiesChanged(true);
                break;
            case 8:
                getState().setIndustryChanged(true);
                break;
            case 9:
                getState().setLanguagesChanged(true);
                break;
            case 10:
                getState().setInterestsChanged(true);
                break;
            case 11:
                getState().setWorkplaceChanged(true);
                break;
            case 12:
                getState().setAboutMeChanged(true);
                break;
            default:
                break;
        }
    }

    /** Registers for the tab's events (the tab calls it once its presenter exists). */
    @Override
    public void onPause() {
        EventBusHolder.getInstance().register(this);
    }

    @Override
    public void onStop() {
        // Unregisters the instance that onPause registered; onDestroy unregisters again.
        EventBusHolder.getInstance().unregister(this);
    }

    @Override
    public void onRefresh() {
        requestByCode(8736);
    }

    @Override
    public void onStart() {
        // Registers as a picture observer and starts location updates. initLocationHelper reads
        // the view's context, so a view must be set.
        ProfilePictureManager.INSTANCE.addObserver(this);
        initLocationHelper();
    }

    @Override
    public void onNameEdited(Editable s) {
        // This callback sets the last-name flag. Empty text fails, whereas the city and hometown
        // callbacks accept empty input.
        lastNameValid = isLettersOnly(s) && !s.toString().isEmpty();
    }

    @Override
    public void onTextChanged(Editable s) {
        // Sets the hometown flag; empty text counts as valid.
        hometownValid = s.toString().isEmpty() || isValidText(s);
    }

    @Override
    public void onTitleEdited(Editable s) {
        // Sets the first-name flag; empty or non-letter text is invalid.
        firstNameValid = isLettersOnly(s) && !s.toString().isEmpty();
    }

    @Override
    public void onDescriptionEdited(Editable s) {
        // Sets the city flag; empty text counts as valid.
        cityValid = s.toString().isEmpty() || isValidText(s);
    }

    @Override
    public void onLocationChanged(Location location) {
        if (location != null && view != null) {
            // Updates apply only after onLocationReceived has stored a first location; changes
            // that arrive before then are dropped.
            if (this.location != null) {
                this.location = location;
                view.showLocation(location);
            }
        }
    }

    @Override
    public void onBack() {
        // Posts code 8741 with the current user attached.
        UserEvent call = new UserEvent();
        call.setCode(8741);
        call.setUser(user);
        EventBusHolder.getInstance().post(call);
    }

    @Override
    public void onSubmit() {
        EventBusHolder.getInstance().post(ResponseFactory.getInstance().buildCodeOnlyResponse(8722));
    }

    @Override
    public void setCallback(final ProfileDraft input) {
        // Every check runs even after an earlier one fails, so each invalid field gets its own
        // message. success stays true only if all checks pass.
        boolean success = true;
        if (!firstNameValid) {
            String string = GarveNexApplication.getInstance().getString(R.string.msg_error_only_letters);
            view.showAddress(string);
            success = false;
        }
        if (!lastNameValid) {
            String string = GarveNexApplication.getInstance().getString(R.string.msg_error_only_letters);
            view.showSuccessMessage(string);
            success = false;
        }

        if (!cityValid) {
            String string = GarveNexApplication.getInstance().getString(R.string.msg_error_only_letters);
            view.showPhoneDialer(string);
            success = false;
        }
        if (!hometownValid) {
            String string = GarveNexApplication.getInstance().getString(R.string.msg_error_only_letters);
            view.showWarning(string);
            success = false;
        }
        // A false isPublic blocks the submit without a message and re-enables the controls
        // instead.
        if (!isPublic) {
            view.enableControls();
            success = false;
        }
        // The update is sent only if all checks pass and isOnWifi holds. Loading is
        // cleared with setLoading(true) on every path.
        if (success && GarveNexUtils.isOnWifi()) {
            showLoading();
            // The request Person carries only the fields flagged in visibilitySettings.
            final Person newUser = buildUserFromForm(input);
            UpdateUseCase updateUseCase = new UpdateUseCase();
            updateUseCase.setListener(new UpdateCallback() {
                @Override
                public void onSuccess(ItemDetails response) {
                    handleUpdateSuccess();
                    setLoading(true);
                }

                @Override
                public void onError(String message) {
                    if (view != null) {
                        view.showSnackbar(message);
                        hideLoading();
                        setLoading(true);
                    }
                }
            });
            updateUseCase.execute(newUser);
        } else {
            // The offline message appears only when not on Wi-Fi. A failed validation alone shows
            // just the field messages above.
            if (!GarveNexUtils.isOnWifi() && view != null) {
                String message = GarveNexApplication.getInstance().getString(R.string.msg_error_offline);
                view.showSnackbar(message);
            }
            setLoading(true);
        }
    }

    @Override
    public void showDialog(AutocompleteResult item) {
        // Uses the token from the prediction run. Clearing it on success makes the next showTitle
        // start a new session.
        placesClient.fetchPlace(item.getValue(), sessionToken, new BasePlaceSearch.PlaceResultCallback() {
            @Override
            public void onPlaceResult(Place place) {
                sessionToken = null;
            }
            @Override
            public void onError(String message) {
                GarveNexUtils.logError(TAG, message);
            }
        });
    }

    @Override
    public void onDestroy() {
        EventBusHolder.getInstance().unregister(this);
        view = null;
        super.onDestroy();
        if (locationHelper != null) {
            locationHelper.stopLocationUpdates();
            locationHelper.disconnect();
        }
        if(placesClient != null) {
            placesClient.release();
        }
    }

    @Override
    public void hideKeyboard() {
        // Reloads the profile and does not touch the keyboard; UserEvent code 8737 reaches here.
        loadProfile();
    }

    @Override
    public void showErrorAt(String tag, final int position) {
        // Removes the tag at position from the list named by the key. position is an int, so
        // List.remove(int) removes by index. Out-of-range positions are skipped, and any
        // exception, such as from a list not yet loaded, is only logged.
        if (tag != null) {
            try {
                switch (tag) {
                    case "wor":
                        if (!workplaceTags.isEmpty() && position >= 0 && position < workplaceTags.size()) {
                            workplaceTags.remove(position);
                        }
                        break;
                    case "lan":
                        if (!languagesTags.isEmpty() && position >= 0 && position < languagesTags.size()) {
                            languagesTags.remove(position);
                        }
                        break;
                    case "int":
                        if (!interestsTags.isEmpty() && position >= 0 && position < interestsTags.size()) {
                            interestsTags.remove(position);
                        }
                        break;
                    case "pos":
                        if (!positionTags.isEmpty() && position >= 0 && position < positionTags.size()) {
                            positionTags.remove(position);
                        }
                        break;
                    case "stu":
                        if (!studiesTags.isEmpty() && position >= 0 && position < studiesTags.size()) {
                            studiesTags.remove(position);
                        }
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                Log.d("Exception Handled", "Remove Tag");
            }
        }
    }

    @Override
    public void showTitle(String text) {
        // Does nothing until a location has created the places client. The token is reused across
        // calls until showDialog clears it.
        if (placesClient != null) {
            if (sessionToken == null) {
                sessionToken = placesClient.newSessionToken();
            }
            placesClient.findPredictions(sessionToken, text, new BasePlaceSearch.PredictionCallback() {
                @Override
                public void onPredictions(final List<AutocompleteResult> output) {
                    if (view != null) {
                        view.showFilters(output);
                    }
                }
                @Override
                public void onError(String message) {
                    GarveNexUtils.logError(TAG, message);
                }
            });
        }
    }

    @Override
    public void setQuestions(List<OwnerInfo> questions) {
        // The list is stored before the empty check, so a null or empty list also replaces the
        // industries.
        this.industries = questions;
        boolean t = questions != null && !questions.isEmpty();
        if (t) {
            // For example, [Retail, Finance] becomes "Retail, Finance".
            StringBuilder builder = joinIndustryNames(questions);
            String name = builder.toString();
            if (view != null && !name.isEmpty()) {
                view.showTitle(name);
            }
        } else {
            view.showTitle("");
        }
    }

    /**
     * Starts from an empty Person and copies a form value only when its changed flag is set, so
     * unchanged fields stay unset in the request.
     */
    public final Person buildUserFromForm(ProfileDraft input) {
        Person newUser = new Person();
        if(visibilitySettings.isNameChanged()) {
            newUser.setName(input.getFirstName());
        }
        if(visibilitySettings.isLastNameChanged()) {
            newUser.setLastName(input.getLastName());
        }
        if(visibilitySettings.isBirthDateChanged()) {
            GarveNexApplication app = GarveNexApplication.getInstance();
            TimeHelper timeHelper = TimeHelper.INSTANCE;
            String pattern = app.getString(R.string.personal_info_date_format);
            // The date text is parsed into epoch milliseconds with the date-format string
            // resource.
            newUser.setBirthDate(timeHelper.parseDateToEpochMillis(input.getBirthDate(), pattern));
        }
        if(visibilitySettings.isGenderChanged()) {
            boolean gender = input.isMale();
            // A true isMale gives "male"; false gives "female".
            String genderS = gender ? "male" : "female";
            newUser.setGender(genderS);
        }
        if(visibilitySettings.isHometownChanged()) {
            newUser.setHometown(input.getHometown());
        }
        if(visibilitySettings.isCurrentCityChanged()) {
            newUser.setCurrentCity(input.getCurrentCity());
        }
        if(visibilitySettings.isLinkedInUrlChanged()) {
            newUser.setLinkedInProfileUrl(input.getLinkedInUrl());
        }
        if(visibilitySettings.isAboutMeChanged()) {
            newUser.setAboutMe(input.getAboutMe());
        }
        if(visibilitySettings.isWorkplaceChanged()) {
            newUser.setWorkplaceTags(workplaceTags);
        }
        if(visibilitySettings.isPositionChanged()) {
            newUser.setPositionTags(positionTags);
        }
        if(visibilitySettings.isLanguagesChanged()) {
            newUser.setLanguagesTags(languagesTags);
        }
        if(visibilitySettings.isInterestsChanged()) {
            newUser.setInterestsTags(interestsTags);
        }
        if(visibilitySettings.isStudiesChanged()) {
            newUser.setStudiesTags(studiesTags);

        }
        if(visibilitySettings.isIndustryChanged()) {
            // A null industries list is sent as an empty list.
            List<OwnerInfo> local = industries != null ? industries : new ArrayList<OwnerInfo>();
            newUser.setIndustryDTOList(local);
        }
        return newUser;
    }

    public StringBuilder joinIndustryNames(List<OwnerInfo> questions) {
        StringBuilder builder = new StringBuilder();
        for (OwnerInfo question : questions) {
            builder.append(question.getDescription());
            // A separator is appended after each description except the one at the last index, so
            // a single item gets no comma.
            boolean b = questions.indexOf(question) != questions.size() - 1;
            if (b) {
                String comma = ", ";
                builder.append(comma);
            }
        }
        return builder;
    }

    public void initLocationHelper() {
        // The helper is built once and reused, but start is called with the view's context on
        // every call.
        if (locationHelper == null) {
            locationHelper = new LocationHelper(this);
        }
        locationHelper.start(view.getContext());
    }

    public final void hideLoading() {
        if (view != null) {
            view.showDetails();
        }
    }

    public final void loadTagsFrom(Person user) {
        workplaceTags = user.getWorkplaceTags();
        positionTags = user.getPositionTags();
        languagesTags = user.getLanguagesTags();
        interestsTags = user.getInterestsTags();
        studiesTags = user.getStudiesTags();
        industries = user.getIndustryDTOList();
        // Null lists from the user become empty ArrayLists, so later add, remove and filter calls
        // always find a list.
        if(workplaceTags == null) {
            workplaceTags = new ArrayList<>();
        }
        if(positionTags == null) {
            positionTags = new ArrayList<>();
        }
        if(languagesTags == null) {
            languagesTags = new ArrayList<>();
        }
        if(interestsTags == null) {
            interestsTags = new ArrayList<>();
        }
        if(studiesTags == null) {
            studiesTags = new ArrayList<>();
        }
        if(industries == null) {
            industries = new ArrayList<>();
        }
    }

    @Override
    public void setLoading(boolean flag) {
        // true posts 8743 and false posts 8742; this class only ever passes true.
        int loadingCode = flag ? 8743 : 8742;
        UserEvent call = new UserEvent();
        call.setCode(loadingCode);
        EventBusHolder.getInstance().post(call);
    }

    @Override
    public void showItem(String tag, Tag2 tag2) {
        // A null key or tag does nothing, and unknown keys are ignored.
        boolean b = tag != null && tag2 != null;
        if (b) {
            switch (tag) {
                case "wor":
                    addTagIfAbsent(workplaceTags, tag2);
                    break;
                case "lan":
                    addTagIfAbsent(languagesTags, tag2);
                    break;
                case "int":
                    addTagIfAbsent(interestsTags, tag2);
                    break;
                case "pos":
                    addTagIfAbsent(positionTags, tag2);
                    break;
                case "stu":
                    addTagIfAbsent(studiesTags, tag2);
                    break;
                default:
                    break;
            }
        }
    }

    public final void addTagIfAbsent(List<Tag2> tagList, Tag2 tag) {
        // The duplicate check ignores case: with "Java" already listed, adding "java" finds a
        // match and adds nothing. Empty values are never added.
        boolean b = tagList != null && tag != null && tag.getValue() != null;
        if (b) {
            boolean absent = Collections2.filter(tagList,
                    other -> other != null && other.getValue().equalsIgnoreCase(tag.getValue())).isEmpty();
            boolean t2 = absent && tag.getValue() != null && !tag.getValue().isEmpty();
            if(t2) {
                tagList.add(tag);
            }
        }
    }

    public final void dispatchTags(String tag, String text, List<Tag2> result) {
        boolean b = tag != null && view != null;
        if (b) {
            String remove = text;
            // A null result reaches the view as an empty list.
            if(result == null) {
                result = new ArrayList<>();
            }
            switch (tag) {
                case "wor":
                    view.showPlacesFor(remove, result);
                    break;
                case "pos":
                    view.showBranchPlaces(remove, result);
                    break;
                case "lan":
                    view.showBranchesForPlace(remove, result);
                    break;
                case "int":
                    view.showLinkedPlaces(remove, result);
                    break;
                case "stu":
                    view.showDetailsFor(remove, result);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void showInfo(String tag, String text) {
        final String remove = filterTagText(tag, text);
        // Only filtered text longer than two characters starts a lookup, so "ja" does nothing and
        // "jav" loads. The length test alone already excludes empty text.
        boolean b = remove != null && !remove.isEmpty() && remove.length() > 2;
        if(b) {
            new TagLoader(tag, remove, new TagLoader.TagLoadCallback() {
                @Override
                public void onSuccess(String tag, List<Tag2> result) {
                    // The tag echoed back by the loader picks the view method, and the filtered
                    // text is passed along with the results.
                    dispatchTags(tag, remove, result);
                }
                @Override
                public void onError(String message) {
                    GarveNexUtils.logError(TAG, message);
                }
            }).load();
        }
    }

    public final String filterTagText(String tag, String s) {
        TagFilter filter = new TagFilter();
        String output = s;
        // tag must be non-null, because switching on a null String throws NullPointerException.
        // Unknown keys return s unchanged.
        switch(tag) {
            case "wor":
                output = filter.filter(s, workplaceTags);
                break;
            case "pos":
                output = filter.filter(s, positionTags);
                break;
            case "stu":
                output = filter.filter(s, studiesTags);
                break;
            case "lan":
                output = filter.filter(s, languagesTags);
                break;
            case "int":
                output = filter.filter(s, interestsTags);
                break;
            default:
                break;
        }
        return output;
    }

    @Override
    public List<OwnerInfo> getQuestions() {
        return industries;
    }

    public final void loadProfile() {
        // Uses the session's cached user when both names are present. Otherwise finishForm either
        // fetches the user or just shows the edit screen.
        if(view != null) {
            view.showInfoLoading();
            Person user = SessionManager.getInstance().getUser();
            boolean t1 = user.getName() != null && user.getLastName() != null;
            if(t1) {
                applyUserProfile(user);
                hideLoading();
                view.showRetry();
            } else {
                finishForm();
            }
        }
    }

    @Override
    public void finishForm() {

        // On Wi-Fi, a refreshing PersonLoader fetches the user and fills the form; offline, only
        // the edit screen is shown.
        if (GarveNexUtils.isOnWifi()) {
            PersonLoader personLoader = new PersonLoader();
            personLoader.setRefresh(true);
            personLoader.setCallback(new PersonLoader.PersonLoadCallback() {
                @Override
                public void onSuccess(Person user) {
                    if (view != null) {
                        view.showEditScreen();
                        applyUserProfile(user);
                    }
                }

                @Override
                public void onError(String message) {
                    showError(message);
                }
            });
            personLoader.load();
        } else {
            if (view != null) {
                view.showEditScreen();
            }
        }
    }

    @Override
    public void setState(VisibilitySettings model) {
        visibilitySettings = model;
    }

    @Override
    public VisibilitySettings getState() {
        // Created on first access, so onPositionSelected and setEnabled can set flags before
        // setState is ever called.
        if(visibilitySettings == null) {
            visibilitySettings = new VisibilitySettings();
        }
        return visibilitySettings;
    }

    @Override
    public void startActivityForResult(Intent content, int requestCode, int resultCode) {
        // Forwards the result to the social login helper, reordered as request code, result code,
        // then intent.
        SocialAuthHelper.instance.handleActivityResult(requestCode, resultCode, content);
    }

}
