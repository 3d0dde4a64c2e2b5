/*
 * Runs a form for creating, editing or suggesting edits to a place, with a map preview, address
 * and name autocomplete, phone, website, hours, Wi-Fi, sharing, categories and a photo. onCreate
 * binds the views, creates the presenter, reads the intent extras and wires the widgets, in that
 * order, because listeners set in initViews call the presenter and use the extras. The presenter
 * reports back through the PlacesView callbacks, and most of them hop onto the UI thread before
 * touching views. Child screens are started with numeric request codes, and onActivityResult sends
 * each result to a handler that stores it in the presenter. Submit, save and suggest all build a
 * request from the current fields plus presenter state with buildPlaceRequest. For an existing
 * place, a snapshot taken after loading is compared with the live form to decide whether save and
 * suggest are enabled.
 */
package com.garvenex.v2.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.material.snackbar.Snackbar;
import com.garvenex.android.R;
import com.garvenex.v2.widget.OpeningHoursWidget;
import com.garvenex.v2.widget.GarvenexAutocompleteTextView;
import com.garvenex.v2.widget.GarvenexEditText;
import com.garvenex.v2.widget.WifiesteroWidget;
import com.garvenex.widget.FormattedPhoneField;
import com.garvenex.widget.LocationAutocompleteTextView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import unnamed.ContactInfoDto;
import unnamed.PlaceCategoriesSaver;
import unnamed.PhoneDto;
import unnamed.CategoryVM;
import unnamed.CategoryDTO;
import unnamed.PlaceAdapter;
import unnamed.AddressByLanguageDto;
import unnamed.BaseActivity;
import unnamed.StatusBarHelper;
import unnamed.CategoryAdapter;
import unnamed.ImageLoader2;
import unnamed.RefreshNearbyEvent;
import unnamed.ComponentProvider;
import unnamed.SelectableItem2;
import unnamed.GarveNexUtils;
import unnamed.NameFormatter;
import unnamed.TabOptions;
import unnamed.Place3;
import unnamed.DailyHours;
import unnamed.AvatarImageFactory;
import unnamed.EventBusHolder;
import unnamed.ImageRequest;
import unnamed.HourRange;
import unnamed.ViewAnimations;
import unnamed.ShareSettings;
import unnamed.ArabicDigits;
import unnamed.ImageLoader;
import unnamed.AutocompleteResult;
import unnamed.PlacesView;
import unnamed.PlaceCreationPresenter;

import unnamed.LocaleProvider;
import unnamed.GeoPointDto;
import unnamed.AutocompleteItem;
import unnamed.PlaceDetailsPermVisibility;
import unnamed.CountryCode;
import unnamed.ScreenDTO;
import unnamed.PlaceUpdateRequest;
import unnamed.PermissionRequest;
import unnamed.AutocompletePlaceAdapter;

/**
 * Abstract base that acts as the presenter's view, the map-ready and map-click listener, and the
 * opening-hours deletion listener all at once. Because it is abstract, it only runs through a
 * subclass that inherits this whole flow.
 */
public abstract class BasePlaceCreationActivity extends BaseActivity implements PlacesView,
        OnMapReadyCallback, GoogleMap.OnMapClickListener, OpeningHoursWidget.OnItemDeletedListener {

    /**
     * Intent extra keys read in readIntentExtras; the public and protected ones let callers choose
     * the mode and the toolbar colours.
     */
    private static final String IS_PUBLIC_EXTRA = "is_public";
    private static final String FORCE_PRIVATE_EXTRA ="force_private_place_key";
    protected static final String IS_EDIT_EXTRA ="is_editing";
    private static final String NAME_STRING_KEY = "new_place_name_key";
    protected static final String EDIT_STRING_KEY = "edit";
    public static final String SUGGEST_STRING_KEY = "suggest";
    /**
     * The colour extras hold colour resource ids, not colour values, because setupToolbar passes
     * them to getResources().getColor and to StatusBarHelper.
     */
    public static final String TOOLBAR_COLOR_KEY = "toolbar_color_key";
    public static final String STATUS_BAR_COLOR_KEY = "status_bar_color_key";

    @BindView(R.id.create_wifi_place_root)
    public RelativeLayout mRootView;
    @BindView(R.id.create_wifi_place_toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.create_wifi_place_radio_button_public)
    public AppCompatRadioButton mRadBtnPublic;
    @BindView(R.id.create_wifi_place_radio_button_private)
    public AppCompatRadioButton mRadBtnPrivate;
    @BindView(R.id.create_wifi_place_place_name)
    public GarvenexAutocompleteTextView mEdTxtPlaceName;
    @BindView(R.id.create_wifi_btn_category)
    public TextView mBtnCategoryType;
    @BindView(R.id.create_wifi_place_category_container)
    public ViewGroup mLayCategory;
    @BindView(R.id.lay_add_photos_container)
    public ViewGroup mLayAddPhotosContainer;
    @BindView(R.id.txt_vw_add_photos)
    public TextView mTxtVwAddPhotos;
    @BindView(R.id.img_vw_creation_photo)
    public AppCompatImageView mImgVwCreationPhoto;
    @BindView(R.id.btn_add_photos)
    public AppCompatImageButton mBtnAddPhotos;
    @BindView(R.id.create_wifi_place_lbl_address)
    public TextView mTxtVwTapMapLabel;
    @BindView(R.id.create_wifi_place_address_edit_text)
    public LocationAutocompleteTextView mAddressAutocompleteTextview;
    @BindView(R.id.create_wifi_place_suite)
    public GarvenexEditText mEdTxtSuite;
    @BindView(R.id.create_wifi_place_lbl_phone)
    public TextView mTxtVwAreaCode;
    @BindView(R.id.create_wifi_place_phone)
    public FormattedPhoneField mEdTxtPhone;
    @BindView(R.id.create_wifi_place_flag)
    public ImageView mImgVwFlag;
    @BindView(R.id.create_wifi_place_web)
    public GarvenexEditText mEdTxtWebsite;
    @BindView(R.id.create_wifi_place_add_hours)
    public ImageButton mBtnAddHours;
    @BindView(R.id.create_wifi_place_hours_optional)
    public TextView mTxtVwHoursOptional;
    @BindView(R.id.creation_validation_check_hours)
    public ImageView mImgVwHoursCheck;
    @BindView(R.id.create_wifi_place_opening_hours_widget)
    public OpeningHoursWidget mWidgetOpeningHours;
    @BindView(R.id.create_wifi_place_share_wifi)
    public ImageButton mBtnWifi;
    @BindView(R.id.create_wifi_place_wifi_optional)
    public TextView mTxtVwWiFiOptional;
    @BindView(R.id.creation_validation_check_wifi)
    public ImageView mImgVwWifiCheck;
    @BindView(R.id.create_wifi_place_access_optional)
    public TextView mTxtVwAccessOptional;
    @BindView(R.id.create_wifi_place_access)
    public ImageButton mBtnAccess;
    @BindView(R.id.txt_vw_privacy_optional)
    public TextView mTxtVwAccess;
    @BindView(R.id.creation_validation_check_access)
    public ImageView mImgVwAccessCheck;
    @BindView(R.id.create_wifi_thick_separator)
    public View mVwThickSeparator;
    @BindView(R.id.create_wifi_place_wifiestero)
    public WifiesteroWidget mWidgetWifiestero;
    @BindView(R.id.create_wifi_btn_adv_options)
    public ImageButton mBtnAdvancedOptions;
    @BindView(R.id.create_wifi_place_lbl_adv_options)
    public TextView mTxtVwAdvOptions;
    @BindView(R.id.create_wifi_place_adv_options_optional)
    public TextView mTxtVwAdvOptionsOptional;
    @BindView(R.id.creation_validation_check_adv_options)
    public ImageView mImgVwAdvOptionsCheck;
    @BindView(R.id.create_wifi_place_clear_button)
    public Button mBtnClear;
    @BindView(R.id.create_wifi_place_submit_button)
    public Button mBtnDone;
    @BindView(R.id.create_wifi_place_delete_button)
    public Button mBtnDelete;
    @BindView(R.id.create_wifi_place_save_changes_button)
    public Button mBtnSaveChanges;
    @BindView(R.id.create_wifi_place_suggest_edit_button)
    public Button mBtnSuggestEdit;
    @BindView(R.id.create_wifi_linearlayout_editlayouts)
    public LinearLayout mLinLayFormContainer;

    @BindView(R.id.loading_txt_vw_loading_message)
    public TextView mTxtVwLoadingMessage;
    @BindView(R.id.loading)
    public View mLoading;

    @BindView(R.id.create_wifi_place_lbl_category)
    public TextView mTxtVwCategoriesTitle;
    @BindView(R.id.create_wifi_place_category_recyclerview)
    public RecyclerView mRecVwCategories;

    /**
     * Looked up by id in initViews. It stays in use until loadMap asks it for the map.
     */
    public SupportMapFragment mapFragment;
    public PlaceAdapter addressAdapter;
    /**
     * Comes from IS_EDIT_EXTRA. When true, checking "public" does not request nearby places and
     * the name drop-down is not opened automatically.
     */
    public boolean isEditing;
    public PlaceCreationPresenter presenter;

    public String newPlaceName;
    public boolean isPublic;
    /**
     * Created in readIntentExtras on the main thread, so the delayed address searches it posts run
     * on the main thread.
     */
    public Handler handler;
    /**
     * Runnable to post delayed address searches
     */
    public Runnable pendingSearch;
    public AutocompletePlaceAdapter nameAdapter;
    public TextWatcher nameWatcher;
    public TextWatcher addressWatcher;
    public TextWatcher changeWatcher;
    /**
     * Set to true only by addressWatcher, that is by typing in the address or suite field. It is
     * passed to savePlace and updateAddress.
     */
    public boolean hasChanges;
    public boolean forcePrivate;
    /**
     * Comes from EDIT_STRING_KEY and is separate from isEditing. populateForm uses it to decide
     * whether to hide the photo controls.
     */
    public boolean isEdit;
    /**
     * Gates the delayed name query inside nameWatcher; starts out true.
     */
    public boolean nameWatchActive = true;
    public CategoryAdapter categoryAdapter;
    /**
     * Snapshot of the loaded form, taken in populateForm. While it is null, updateSaveButtonState
     * changes nothing.
     */
    public PlaceUpdateRequest originalState;
    public GoogleMap map;
    /**
     * Once the name drop-down has been opened once, later suggestion updates refilter it without
     * opening it again.
     */
    public boolean suggestionsShown = false;
    public boolean isSuggestMode;
    /**
     * Stays null until the user picks a country, a loaded phone sets it, or the presenter reports
     * an area code. fillContactInfo adds a phone only when it is set.
     */
    public CountryCode phoneCountry;

    /**
     * Registered while fields are initialised, which is before the activity starts, as
     * registerForActivityResult requires. The result of the location-settings dialog goes to
     * finishIfNotOk.
     */
    public ActivityResultLauncher<IntentSenderRequest> activityLauncher =
            registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), this::finishIfNotOk);

    /**
     * Disables the submit, save, suggest and clear buttons while the presenter is busy; showRetry
     * turns them back on.
     */
    @Override
    public void hideProgress() {
        setFormEnabled(false);
    }

    @Override
    public void navigateBack() {
       runOnUiThread(()->finish());
    }

    public void displayPhoto(ImageRequest imageRequest) {
        runOnUiThread(()-> showCreationPhoto(imageRequest));
    }

    @Override
    public void showRetry() {
        setFormEnabled(true);
    }

    @Override
    public void clearSearch() {
       runOnUiThread(()->hideLoading());
    }

    /**
     * Requires a non-null profile picture; populateForm checks that and its URL before calling.
     * The image is requested at full screen size using the picture's aspect ratio.
     */
    public void loadProfilePicture(Place3 place) {
        ScreenDTO screenDTO = new ScreenDTO(ComponentProvider.getScreenWidth(getHostActivity()), ComponentProvider.getScreenHeight(getHostActivity()));
        ImageRequest imageRequest = AvatarImageFactory.fullScreen(screenDTO.getWidth(), screenDTO.getHeight(),
                place.getProfilePicture().getUrl(), place.getProfilePicture().getAspectRatio());
        displayPhoto( imageRequest);
    }

    @Override
    public void updateLocation(Location location) {
        runOnUiThread(()->showInitialLocation(location));
    }

    @Override
    public void showLocationAddress(Location location, String address) {
       runOnUiThread(()-> fillAddress(address));
    }

    /**
     * When the last hour range is deleted, the widget is reset to null and the hours check mark is
     * hidden. For an existing place, the save buttons are then re-evaluated.
     */
    @Override
    public void onItemDeleted(final HourRange hourItem) {
        if (mWidgetOpeningHours.getHoursItems().isEmpty()) {
            mWidgetOpeningHours.setHoursItems(null);
            hideView(mImgVwHoursCheck);
        }
        if (presenter.getSelectedItem().isSelected()) refreshSaveButtons();
    }

    /**
     * Merges the incoming hours with the widget's current items on the calling thread, then
     * applies the result on the UI thread.
     */
    public void mergeOpeningHours(List<DailyHours> hours) {
        List<DailyHours> dailyHoursList = presenter.mergeWithDefaults(mWidgetOpeningHours.getHoursItems(),hours);
        runOnUiThread(()->applyOpeningHours(dailyHoursList));
    }

    @Override
    public void showPlaceDetails(Place  place) {
    }

    @Override
    public void showPlaceSelected(Place place) {

    }

    @Override
    public void showItemDetails(PermissionRequest permissionResult) {
        PermissionActivity.start(this, permissionResult);
    }

    @Override
    public void showItem(PermissionRequest permissionResult) {
        PermissionActivity.start(this, permissionResult);
    }

    @Override
    public void showSavedAddress(Place3 place) {
        runOnUiThread(() -> populateForm(place));
    }

    @Override
    public void showPlaces(List<AutocompleteItem> categories) {
       runOnUiThread(()->updatePlaceSuggestions(categories));
    }

    @Override
    public void showFeed(PlaceDetailsPermVisibility details) {
       runOnUiThread(()->updateSubmitButtons(details));
    }

    /**
     * Marks the place-name field as empty with an error and focuses it.
     */
    @Override
    public void requestLocationPermission() {
        runOnUiThread(()-> showPlaceNameEmpty());
    }

    @Override
    public void showEmptyState() {
       // Puts an error on the phone field and focuses it.
       runOnUiThread(()-> showPhoneError());
    }

    @Override
    public void showNearbyPlaces(List<AutocompleteItem> nearbyPlaces) {
        runOnUiThread(()->showNameSuggestions(nearbyPlaces));
    }

    @Override
    public void showCategories(List<AutocompleteResult> predictions) {
        runOnUiThread(()->updateAddressAdapter(predictions));
    }

    /**
     * Wraps the resolution from the location-settings exception in an IntentSenderRequest and
     * launches it through activityLauncher. If building or launching throws, nothing else happens.
     */
    @Override
    public void resolveLocationSettings(ResolvableApiException resolvableApiException) {
        try {
            IntentSenderRequest intentSenderRequest = new IntentSenderRequest.Builder(resolvableApiException.getResolution()
                    .getIntentSender()).build();
         activityLauncher.launch(intentSenderRequest);

        } catch (Exception sendEx) {

        }
    }

    /**
     * Not posted to the UI thread, so it must be called on it. It does nothing when the location
     * or the map is null. It replaces all markers with one, turns gestures off so the map acts as
     * a fixed preview at zoom 17, and sends marker taps to onMapClick. When the address field
     * already has text, it hides the tap-map label and moves focus to the next field.
     */
    @Override
    public void showCurrentLocation(final Location location) {
        if (location != null && map != null) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.header_location_on));

            map.clear();
            map.addMarker(markerOptions);
            map.getUiSettings().setAllGesturesEnabled(false);
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
            map.setOnMarkerClickListener(marker -> onMarkerClick(latLng, marker));

            if (!mAddressAutocompleteTextview.getText().toString().isEmpty()) {
                hideTapMapLabel();
                focusNextField();
            }
        }
    }

    @Override
    public void showNoResults() {
        runOnUiThread(()->hideAddPhotosText());
    }

    /**
     * Shows the "could not get location" message and hides the pin-point button.
     */
    @Override
    public void showSuccess() {
        showSnackbar(mRootView,
                getString(R.string.msg_error_get_location),null);
        resetPinPoint();
    }

    /**
     * The location argument is not used; the address field gets the far-location error.
     */
    @Override
    public void showLastLocation(Location location) {
        runOnUiThread(()->showFarLocationError());
    }

    @Override
    public void showEmptyMessage() {
        // Clears the address field, marks it empty and focuses it.
        showEmptyFieldError(mAddressAutocompleteTextview);
    }

    /**
     * Fills the phone country from the area code only if none is chosen yet.
     */
    @Override
    public void showWarning(String areaCode) {
        runOnUiThread(()->setCountryFromCode(areaCode));
    }

    @Override
    public void showLoading() {
       runOnUiThread(()->showWebsiteError());
    }

    @Override
    public void onError(String message) {
        showSnackbar(mRootView, message, null);
        resetPinPoint();
    }

    /**
     * Posts a RefreshNearbyEvent carrying the new place's public flag, then shows the created
     * message. The activity returns its result when that message is dismissed.
     */
    @Override
    public void showPredictions(SelectableItem2 predictions) {
        EventBusHolder.getInstance().post(new RefreshNearbyEvent(true, predictions.getModel().isPublic()));
        runOnUiThread(()->onPlaceCreated());
    }



    /**
     * Not posted to the UI thread. The given place is returned as the result only after the
     * snackbar is dismissed, so the message stays visible until then.
     */
    @Override
    public void showAddress(Place3 address) {
        showSnackbar(mRootView,
                getString(R.string.msg_info_suggestion_sent),
                new Snackbar.Callback() {
                    @Override
                    public void onDismissed(Snackbar snackbar, int event) {
                        super.onDismissed(snackbar, event);
                        returnPlaceResult(address);
                    }
                });
    }

    @Override
    public void showAddressSuggestion(Place3 address) {
       runOnUiThread(()->showEditedSnackbar(address));
    }

    @Override
    public void showMessage(String message) {
       runOnUiThread(()->showInfoMessage(message));
    }

    @Override
    public void showTitle(String title) {
        runOnUiThread(()->loadCreationPhoto(title));
    }

    @Override
    public void showResultsList() {
        runOnUiThread(()->showUploadProgress());
    }

    @Override
    public void showNoInternet() {
        runOnUiThread(()->requestCategoryFocus());
    }

    @Override
    public void hideDialog() {
        runOnUiThread(()->showLoading3());
    }

    /**
     * Clears any error icon on the category button before replacing the adapter's items.
     */
    @Override
    public void showSuggestions(List<CategoryVM> suggestions) {
        clearCompoundDrawables(mBtnCategoryType);
        categoryAdapter.setItems(suggestions);
    }

    /**
     * Finds the next focusable view below the address field and focuses it; if there is none,
     * focus stays where it is.
     */
    public final void focusNextField() {
        View next = mAddressAutocompleteTextview.focusSearch(View.FOCUS_DOWN);
        if (next != null) {
            next.requestFocus();
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.create_wifi_place_cancel_button)
    public void cancel() {
        GarveNexUtils.hideKeyboard(this);
        finish();
    }

    /**
     * Must run before readIntentExtras and initViews, because the radio-button and category
     * listeners set up there call the presenter.
     */
    public final void initPresenter() {
        presenter = new PlaceCreationPresenter(this);
        presenter.start();
    }

    /**
     * The form container stays hidden until a layout is chosen; showPublicPlaceLayout and
     * showPrivatePlaceLayout show it. A forced-private launch switches to the private layout at
     * once. Address autocomplete is wired only when a location permission is already held.
     */
    public void initViews() {

        mLinLayFormContainer.setVisibility(View.GONE);
        setupRadioButtons();
        if (forcePrivate) setPrivateLayout();
        mapFragment =
                (SupportMapFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.create_place_map);
        addressAdapter = new PlaceAdapter(this);
        if (hasLocationPermission()) {
            setupAddressAutocomplete();
        }
        // setFilters replaces any filters already on the field. The name gets the first
        // NameFormatter filter plus the configured maximum length, while the suite gets only the
        // formatter filter.
        mEdTxtPlaceName.setFilters(new InputFilter[]{
                NameFormatter.getInputFilters()[0],
                new InputFilter.LengthFilter(getContext().getResources().getInteger(
                        R.integer.place_name_max_length))
        });
        mEdTxtSuite.setFilters(new InputFilter[]{
                NameFormatter.getInputFilters()[0]
        });

        // A name passed in the launching intent is prefilled, and focus then moves straight to the
        // address field.
        if (mEdTxtPlaceName != null && newPlaceName != null) {
            mEdTxtPlaceName.setText(newPlaceName);
            mAddressAutocompleteTextview.requestFocus();
        }
        mWidgetOpeningHours.setOnItemDeletedListener(this);
        GarveNexUtils.tintProgressBarsIn(mLoading);
        createNameWatcher();
        setupCategoryList();
    }

    /**
     * Removing a category from the list goes through onCategoryRemoveRequested. Nested scrolling
     * is off so the list scrolls with the form, and the item animator is null so removals are not
     * animated.
     */
    public final void setupCategoryList() {
        categoryAdapter = new CategoryAdapter((selectableItem, pos) ->
                onCategoryRemoveRequested(selectableItem, pos)
        );
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecVwCategories.setLayoutManager(layoutManager);
        mRecVwCategories.setAdapter(categoryAdapter);
        mRecVwCategories.setNestedScrollingEnabled(false);
        mRecVwCategories.setItemAnimator(null);
        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(this, layoutManager.getOrientation());
        mRecVwCategories.addItemDecoration(dividerItemDecoration);
    }

    /**
     * Every flag defaults to false when its extra is missing, and newPlaceName defaults to null.
     * hasChanges is reset here so each launch starts with no edits recorded.
     */
    public final void readIntentExtras() {
        handler = new Handler();
        isPublic = getIntent().getBooleanExtra(IS_PUBLIC_EXTRA, false);
        forcePrivate = getIntent().getBooleanExtra(FORCE_PRIVATE_EXTRA, false);
        isEditing = getIntent().getBooleanExtra(IS_EDIT_EXTRA, false);
        newPlaceName = getIntent().getStringExtra(NAME_STRING_KEY);
        hasChanges = false;
        isEdit = getIntent().getBooleanExtra(EDIT_STRING_KEY, false);
        isSuggestMode = getIntent().getBooleanExtra(SUGGEST_STRING_KEY, false);
    }

    /**
     * Hides the up arrow and sets the "add new place" title, then applies the colour extras,
     * falling back to the nearby colours.
     */
    public void setupToolbar() {
        int toolbarColor = getIntent().getIntExtra(TOOLBAR_COLOR_KEY, R.color.nearby_color);
        int toolbarStatusBarColor = getIntent().getIntExtra(STATUS_BAR_COLOR_KEY,
                R.color.nearby_color_dark);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setTitle(getResources()
                    .getString(R.string.lbl_add_new_place));
        }
        mToolbar.setBackgroundColor(getResources().getColor(toolbarColor));
        StatusBarHelper.setStatusBarColor(this, toolbarStatusBarColor);
    }

    public void loadMap() {
        mapFragment.getMapAsync(this);
    }

    /**
     * Typing in the address field goes through scheduleAddressSearch, and picking a row goes to
     * onAddressItemSelected.
     */
    public void setupAddressAutocomplete() {
        mAddressAutocompleteTextview.setAdapter(addressAdapter);
        mAddressAutocompleteTextview.setMustRefreshAutocompleteListener(value ->
                scheduleAddressSearch(value)
        );

        mAddressAutocompleteTextview.setMyOnItemClickedListener((parent, view, position, id) ->
                onAddressItemSelected(parent, view, position, id)
        );
    }

    /**
     * True only when "public" is checked and "private" is not; with neither checked, the form
     * counts as private.
     */
    public boolean isPublicSelected(){
        return mRadBtnPublic.isChecked() && !mRadBtnPrivate.isChecked();
    }

    private void queryPlaces(String value) {
        presenter.searchCategories(value);
    }

    /**
     * Debounces address searches by 1000 ms: any search still waiting is cancelled and replaced.
     * For example, typing "Ma" and then "Mai" within a second runs only the "Mai" query, one
     * second after the last change. Results come back through showCategories into the address
     * adapter.
     */
    private void scheduleAddressSearch(String value) {
        if (pendingSearch != null) handler.removeCallbacks(pendingSearch);
        pendingSearch = ()-> queryPlaces(value);
        handler.postDelayed(pendingSearch, 1000);
    }

    /**
     * Clearing the last location makes buildPlace fall back to the presenter's current location
     * until a new point is picked.
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.create_wifi_btn_get_current_location)
    public void onGetCurrentLocation() {
        presenter.setLastLocation(null);
        showPinPointButton();
        requestCurrentLocation();
    }

    /**
     * Either fine or coarse location permission is enough.
     */
    @Override
    public boolean hasLocationPermission() {
        return hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) ||
                hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Does nothing but show a snackbar when offline. Otherwise the presenter gets the permission
     * state and the full request and decides how to proceed.
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.create_wifi_place_submit_button)
    public void submit() {
        mAddressAutocompleteTextview.clearFocus();
        if (GarveNexUtils.isNetworkAvailable()) {
            presenter.proceedWithPlace(hasLocationPermission(), buildPlaceRequest());
        } else {
            showErrorSnackbar(mRootView, R.string.msg_error_offline);
        }
    }

    /**
     * hasChanges tells the presenter whether the address or suite text was edited.
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.create_wifi_place_save_changes_button)
    public void onSaveChangesClicked() {
        if (GarveNexUtils.isNetworkAvailable()) {
            presenter.savePlace(buildPlaceRequest(),hasChanges);
        } else {
            showErrorSnackbar(mRootView, R.string.msg_error_offline);
        }
    }

    /**
     * Acts only when validation passes and an existing item is selected. The original id and
     * structured address are copied onto the new model so the suggestion targets the same place,
     * and the typed address travels along as text.
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.create_wifi_place_suggest_edit_button)
    public void onSuggestEditClicked() {
        if (GarveNexUtils.isNetworkAvailable()) {
            SelectableItem2 placeRequest = buildPlaceRequest();
            if(presenter.validatePlace(placeRequest)) {
                Place3 place = placeRequest.getModel();
                if (presenter.getSelectedItem() != null && presenter.getSelectedItem().isSelected()) {
                    Place3 originalResult = presenter.getSelectedItem().getModel();
                    place.setId(originalResult.getId());
                    place.setAddressDTO2(originalResult.getAddressDTO2());
                    place.setTextFieldAddress(mAddressAutocompleteTextview.getText().toString());
                    presenter.onFormChanged(placeRequest, presenter.getSelectedItem());
                    presenter.updateAddress(placeRequest,hasChanges);
                }
            }
        } else {
            showErrorSnackbar(mRootView, R.string.msg_error_offline);
        }
    }

    /**
     * Expects getSelectedItem() to be non-null. The button backgrounds are set after show(),
     * because AlertDialog buttons are not available before the dialog is shown.
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.create_wifi_place_delete_button)
    public void onDeletePlaceClicked() {
        final Place3 place = presenter.getSelectedItem().getModel();
        if (place != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(R.string.lbl_delete_private_place_title);
            builder.setMessage(String.format(getString(R.string.desc_delete_private_place_confirmation),
                    place.getName()))
                    .setPositiveButton(R.string.btn_yes, (dialogInterface, which) -> confirmDelete(dialogInterface, which))
                    .setNegativeButton(R.string.btn_no, (dialogInterface, which) -> dialogInterface.cancel());
            AlertDialog dialog = builder.create();
            dialog.show();
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setBackground(ContextCompat.getDrawable(getContext(), R.drawable.selector_button_white));
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                    .setBackground(ContextCompat.getDrawable(getContext(), R.drawable.selector_button_white));
        }
    }

    /**
     * The dialog arguments are not used; confirming the delete calls presenter.saveAddress.
     */
    private void confirmDelete(DialogInterface dialog, int id) {
        presenter.saveAddress();
    }

    public void setPublicLayout() {
        runOnUiThread(()->showPublicPlaceLayout());
    }

    public void setPrivateLayout() {
        runOnUiThread(()->showPrivatePlaceLayout());
    }

    /**
     * Request code 74 sends the result to handleHoursResult.
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.create_wifi_place_add_hours)
    public void onAddHoursPressed() {
        Intent intent = new Intent(this, PlaceHoursSelectionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, 74);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.create_wifi_place_share_wifi)
    public void onShareWifiPressed() {

        // putParcelableArrayListExtra needs an ArrayList, so the presenter's list is copied; when
        // it has none, null is sent. Request code 8524 leads to handleNetworksResult.
        Intent intent = new Intent(this, SharingWifiActivity.class);
        intent.putParcelableArrayListExtra("networks", presenter.getWifiNetworks() != null ?
                new ArrayList<>(presenter.getWifiNetworks()) : null);
        intent.putExtra("place", presenter.getSelectedItem().getModel());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, 8524);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.create_wifi_place_access)
    public void onSharingOptionsPressed() {

        // Sends the current share settings and place; request code 5541 leads to
        // handleShareResult.
        Intent intent = new Intent(this, ShareWithActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("SHARE_WITH_LISTS_OBJECT_KEY", presenter.getShareSettings());
        intent.putExtra("place", presenter.getSelectedItem().getModel());
        startActivityForResult(intent, 5541);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.create_wifi_place_category_button)
    public void onCategoryButtonPressed() {

        // Preselects the current categories when there are any; request code 159 leads to
        // handleCategoriesResult.
        Intent intent = new Intent(this, PlaceCategoryFilterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("category_selection_type", 789);

        if(presenter.getCategories() != null){
            ArrayList<CategoryDTO> list  = new ArrayList<>(presenter.getCategories());
            intent.putParcelableArrayListExtra("selected_categories", list);
        }
        startActivityForResult(intent, 159);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.btn_add_photos)
    public void onAddPictureClick() {
        // Passes the camera and storage permission states to the presenter, which decides what to
        // open.
        presenter.handleCameraPermission(hasPermission(Manifest.permission.CAMERA),
                hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE));
    }

    /**
     * The position must be the item's index in the adapter list, because the row is removed by
     * object but announced to the RecyclerView by position.
     */
    public final void removeSelectedCategory(CategoryVM suggestionResult, int itemPosition){
        presenter.onCategorySelected(suggestionResult);
        categoryAdapter.getItems().remove(suggestionResult);
        categoryAdapter.notifyItemRemoved(itemPosition);
        if (presenter.getSelectedItem().isSelected()) refreshSaveButtons();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.create_wifi_place_area_code)
    public void chooseAreaCode() {
        // Request code 148 is handled inline in onActivityResult, which sets the phone country.
        Intent intent = new Intent(this, AreaCodePickerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, 148);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.create_wifi_place_clear_button)
    public void onClearClicked() {
        clearForm();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.create_wifi_place_adv_options)
    public void onAdvancedOptionsClicked() {

        // Sends the current advanced options and place; request code 5544 leads to
        // handleAdvancedOptions.
        Intent intent = new Intent(this, PlaceAdvancedOptionsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("advancedOptions", presenter.getTabOptions());
        intent.putExtra("place", presenter.getSelectedItem().getModel());
        startActivityForResult(intent, 5544);
    }

    /**
     * Stores the settings even when the extra is missing (null). The counters are updated only for
     * a non-null result.
     */
    public void handleShareResult(Intent data) {
        ShareSettings shareWithListsDto =
                data.getParcelableExtra("SHARE_WITH_LISTS_OBJECT_KEY");
        presenter.setShareSettings(shareWithListsDto);
        if(shareWithListsDto != null) {
            setAccessCount(shareWithListsDto.getActiveCounter(), shareWithListsDto.getPendingCounter());
        }
        enableSaveIfOwner();
    }


    /**
     * Any result other than RESULT_OK from the location-settings dialog closes this screen.
     */
    private void finishIfNotOk(ActivityResult activityResult) {
        if(activityResult.getResultCode() != RESULT_OK){
            this.finish();
        }
    }

    /**
     * Hides the keyboard, takes the chosen row from the adapter by position and lets the presenter
     * resolve it; its reply arrives through showLocationAddress.
     */
    private void onAddressItemSelected(AdapterView<?> parent, View view, int pos, long id) {

        GarveNexUtils.hideKeyboardFromView(this, mAddressAutocompleteTextview);
        AutocompleteResult addressResult = addressAdapter.getItem(pos);
        presenter.onAutocompleteResultSelected(addressResult);
    }

    private void updateAddressAdapter(List<AutocompleteResult> items) {
        addressAdapter.setItems(items);
    }

    /**
     * Found by id on each call because this button is not bound with ButterKnife.
     */
    private void hidePinPointButton() {
        ImageButton imgBtnPointUser = findViewById(R.id.pin_point_user);
        hideView(imgBtnPointUser);
    }

    /**
     * runOnUiThread runs at once when already on the UI thread. So when populateForm calls this,
     * the reset, including removing the change watchers, finishes before the new values are
     * written.
     */
    public void clearForm() {
       runOnUiThread(()->resetForm());

    }

    /**
     * Returning true consumes the tap, so the map skips its default marker handling and only opens
     * the map picker.
     */
    private boolean onMarkerClick(final LatLng latLng, final Marker marker) {
        onMapClick(latLng);
        return true;
    }

    /**
     * A null value counts as false.
     */
    public final void setAdvOptionsChecked(Boolean visible) {
        if (visible != null && visible) {
            showView(mImgVwAdvOptionsCheck);
        } else {
            hideView(mImgVwAdvOptionsCheck);
        }
    }

    /**
     * Shared by the text watchers; every change re-evaluates the save buttons.
     */
    public static void onFormEdited(BasePlaceCreationActivity placeCreation) {
        placeCreation.refreshSaveButtons();
    }

    private void requestCategoryFocus() {
        showErrorIcon(mBtnCategoryType);
        mBtnCategoryType.requestFocus();

    }

    public final void requestCurrentLocation() {
        presenter.requestLocation(this);
    }

    private void showAddPhotosLabel() {
        showView(mTxtVwAddPhotos);
    }

    /**
     * Posted to the UI thread, whereas showErrorIcon and clearCompoundDrawables apply directly and
     * need to be called there.
     */
    public final void showCheckedIcon(TextView mTextView) {
        runOnUiThread(()-> mTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, R.drawable.check_orange_without_padding, 0)
        );
    }

    public final void showErrorIcon(TextView mTextView) {
        mTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.error_alert, 0, 0, 0);
    }

    public final void clearCompoundDrawables(TextView mTextView) {
        mTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
    }

    /**
     * The adapter callback is a Kotlin function type, so it must return Unit.INSTANCE.
     */
    private Unit onCategoryRemoveRequested(CategoryVM category, Integer position){
        removeSelectedCategory(category, position);
        return Unit.INSTANCE;
    }

    /**
     * Both radio buttons fire on check and on uncheck; only the newly checked one acts. For a new
     * place, choosing "public" asks the presenter for nearby places to suggest names.
     */
    private void onPublicChecked(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            setPublicLayout();
            refreshSaveButtons();
            if(!isEditing){
                presenter.requestNearbyPlaces();
            }
            enableSaveIfOwner();
        }
    }

    private void onPrivateChecked(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            setPrivateLayout();
            refreshSaveButtons();
            enableSaveIfOwner();
        }
    }

    /**
     * Enables save for an existing item but never disables it. Called after refreshSaveButtons, it
     * leaves save enabled even when the form matches the snapshot.
     */
    public final void enableSaveIfOwner() {
        if(presenter.getSelectedItem().isSelected()){
            mBtnSaveChanges.setEnabled(true);
        }
    }

    /**
     * After loading the image it hides the "add photos" label through showNoResults; a null
     * request leaves the view unchanged.
     */
    private void showCreationPhoto(ImageRequest imageRequest) {
        if (imageRequest != null) {

            ImageLoader.getInstance().load(mImgVwCreationPhoto,imageRequest,null);
            showNoResults();
        }
    }

    private void loadCreationPhoto(String url) {
        ImageLoader.getInstance().load(mImgVwCreationPhoto, url);
    }

    public void onPhotosCleared() {
       runOnUiThread(()->showAddPhotosLabel());
    }

    /**
     * A ColorStateList uses the first state that matches: the negated checked state covers
     * unchecked buttons, and the plain checked state covers the selected one.
     */
    public final void setupRadioButtons() {
        int selectedColor = ResourcesCompat.getColor(getResources(), R.color.orange, getTheme());
        int unselectedColor = ResourcesCompat.getColor(getResources(), R.color.garvenex_light_text_color, getTheme());
        ColorStateList colorList = new ColorStateList(
                new int[][]{
                        new int[]{-android.R.attr.state_checked},
                        new int[]{android.R.attr.state_checked}
                },
                new int[]{
                        unselectedColor,
                        selectedColor
                }
        );
        mRadBtnPublic.setTextColor(colorList);
        mRadBtnPrivate.setTextColor(colorList);
        mRadBtnPublic.setOnCheckedChangeListener((compoundButton, isChecked) ->
                onPublicChecked(compoundButton, isChecked)
        );
        mRadBtnPrivate.setOnCheckedChangeListener((compoundButton, isChecked) ->
                onPrivateChecked(compoundButton,isChecked)
        );
    }

    private void showPlaceNameEmpty() {
        showEmptyFieldError(mEdTxtPlaceName);
    }

    private void showPhoneError() {
        mEdTxtPhone.setError(getString(R.string.msg_error_create_place_wrong_website));
        mEdTxtPhone.requestFocus();
    }

    /**
     * Clears the text before setting the error, so the field is left empty and focused.
     */
    public final void showEmptyFieldError(EditText editText) {
        editText.setText("");
        editText.setError(getString(R.string.msg_error_empty_field));
        editText.requestFocus();
    }

    private void showWebsiteError() {
        mEdTxtWebsite.setError(getString(R.string.msg_error_create_place_wrong_website));
        mEdTxtWebsite.requestFocus();
    }

    /**
     * The place is returned only when the snackbar is dismissed, and the keyboard is hidden right
     * away.
     */
    private void onPlaceCreated() {
        showSnackbar(mRootView,
                getString(R.string.msg_info_place_created),
                new Snackbar.Callback() {
                    @Override
                    public void onDismissed(Snackbar snackbar, int event) {
                        super.onDismissed(snackbar, event);
                        returnPlaceResult(presenter.getSelectedItem().getModel());
                    }
                });
        GarveNexUtils.hideKeyboard(this);
    }

    private void showEditedSnackbar(Place3 result) {
        showSnackbar(mRootView,
                getString(R.string.msg_info_place_edited),
                new Snackbar.Callback() {
                    @Override
                    public void onDismissed(Snackbar snackbar, int event) {
                        super.onDismissed(snackbar, event);
                        returnPlaceResult(result);
                    }
                });
    }

    /**
     * Hands the place back to the caller with RESULT_OK and closes this screen.
     */
    public void returnPlaceResult(Place3 place) {
        Intent intent = new Intent();
        intent.putExtra("place", place);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * A missing list is stored as an empty list. The count shown is the list size, or 0 when the
     * list is missing or empty.
     */
    public void handleNetworksResult(Intent data) {
        List networks = data.getParcelableArrayListExtra("networks");
        if (networks != null) {
            presenter.setWifiNetworks(networks);
        }else{
            presenter.setWifiNetworks(new ArrayList<>());
        }

        if (presenter.getSelectedItem().isSelected()) {
            refreshSaveButtons();
            enableSaveIfOwner();
        }
        if (networks != null && !networks.isEmpty()) {
            setWifiCount(networks.size());
        } else {
            setWifiCount(0);
        }
    }

    /**
     * A null or non-positive count shows the "optional" label and hides the check. For 3, the
     * label gets 3 formatted with the ArabicDigits number format and the check is shown.
     */
    public final void setWifiCount(Integer wifiSize) {
        if (wifiSize != null && wifiSize > 0) {
            mTxtVwWiFiOptional.setText(
                    getString(R.string.btn_share_wifi_numbers,
                            ArabicDigits.INSTANCE.getNumberFormat().format(wifiSize)

                    ));
            showView(mImgVwWifiCheck);
        } else {
            mTxtVwWiFiOptional.setText(getString(R.string.lbl_optional_parenthesis));
            hideView(mImgVwWifiCheck);
        }
    }

    /**
     * Null or negative counts become 0. For example, (2, null) shows the check and formats 2
     * people and 0 tribes, while (0, -1) shows "accessed by me only".
     */
    public final void setAccessCount(Integer peopleSize, Integer tribesSize) {
        int numPeople = peopleSize != null && peopleSize >= 0 ? peopleSize : 0;
        int numTribes = tribesSize != null && tribesSize >= 0 ? tribesSize : 0;
        if (numPeople > 0 || numTribes > 0) {
            showView(mImgVwAccessCheck);
            NumberFormat format = ArabicDigits.INSTANCE.getNumberFormat();
            mTxtVwAccessOptional.setText(
                    getString(R.string.btn_place_accessed_by_numbers,
                            format.format(numPeople),
                            format.format(numTribes)
                    ));
        } else {
            hideView(mImgVwAccessCheck);
            mTxtVwAccessOptional.setText(getString(R.string.btn_accessed_by_me_only));
        }
    }

    /**
     * Merges hours only when the extra is present; an existing place re-evaluates its save buttons
     * either way.
     */
    public void handleHoursResult(Intent data) {
        List<DailyHours> results =  data.getParcelableArrayListExtra("place_opening_hours_key");
        if(results!=null){
            mergeOpeningHours(results);
            showView(mImgVwHoursCheck);
        }
        if (presenter.getSelectedItem().isSelected()) refreshSaveButtons();

    }

    private void showInfoMessage(String message) {
        GarveNexUtils.showSnackbarWithCallback(mRootView, message, null);
    }



    /**
     * Compares by reference, so a new Location object with the same coordinates is still applied.
     * The address is set as though picked from the list, and the map is redrawn.
     */
    public void handleLocationResult(Intent data) {
        Location location = data.getParcelableExtra("LOCATION_KEY");
        String address = data.getStringExtra("PLACE_STREET_ADDRESS");
        if (location != null && location != presenter.getLastLocation()) {
            presenter.setLastLocation(location);
            mAddressAutocompleteTextview.setError(null);
            mAddressAutocompleteTextview.setText(address);
            mAddressAutocompleteTextview.setHasSelectedFromList(true);
            showCurrentLocation(location);
            if (presenter.getSelectedItem().isSelected()) refreshSaveButtons();
        }
    }

    /**
     * Hides the pin-point button, fills the address as a list selection, clears any error, and
     * redraws the map when a current location is known.
     */
    private void fillAddress(String address) {
        resetPinPoint();
        mAddressAutocompleteTextview.setText(address);
        mAddressAutocompleteTextview.setHasSelectedFromList(true);
        mAddressAutocompleteTextview.setError(null);
        if (presenter.getCurrentLocation() != null) showCurrentLocation(presenter.getCurrentLocation());

    }

    /**
     * Recreates both watchers on every call, which is why removeChangeWatchers must run first to
     * detach the previous instances. Address and suite edits also set hasChanges; name, phone and
     * website edits only refresh the buttons.
     */
    public final void attachChangeWatchers() {
        changeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //Do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onFormEdited(BasePlaceCreationActivity.this);
            }

            @Override
            public void afterTextChanged(Editable s) {
                //Do nothing
            }
        };

        addressWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //Do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onFormEdited(BasePlaceCreationActivity.this);
                hasChanges =true;
            }

            @Override
            public void afterTextChanged(Editable s) {
                //Do nothing
            }
        };
        mEdTxtPlaceName.addTextChangedListener(changeWatcher);
        mAddressAutocompleteTextview.addTextChangedListener(addressWatcher);
        mEdTxtSuite.addTextChangedListener(addressWatcher);
        mEdTxtPhone.addTextChangedListener(changeWatcher);
        mEdTxtWebsite.addTextChangedListener(changeWatcher);
    }

    /**
     * Posted to the UI thread so presenter callbacks can call it from any thread.
     */
    public final void resetPinPoint() {
        runOnUiThread(()->hidePinPointButton());
    }

    public final void showPinPointButton() {
        ImageButton imgBtnPointUser = findViewById(R.id.pin_point_user);
        showView(imgBtnPointUser);
    }

    /**
     * Prefers the stored location of the place being edited over the device location.
     */
    private void showInitialLocation(Location location) {
        Place3 place = presenter.getSelectedItem().getModel();
        if(place!=null && place.getLocation()!=null){
            showLocationOnMap(place.getLocation());
        }else{
            showCurrentLocation(location);
        }

    }

    public final void removeChangeWatchers() {
        mEdTxtPlaceName.removeTextChangedListener(changeWatcher);
        mAddressAutocompleteTextview.removeTextChangedListener(addressWatcher);
        mEdTxtSuite.removeTextChangedListener(addressWatcher);
        mEdTxtPhone.removeTextChangedListener(changeWatcher);
        mEdTxtWebsite.removeTextChangedListener(changeWatcher);
    }

    /**
     * A phone is added only when there is text and a country is chosen. For a new place the
     * website is added only when it is not empty; for an existing place it is always set, even to
     * an empty string. If both fields are empty, contact info ends up null.
     */
    public final void fillContactInfo(Place3 place) {

        ContactInfoDto contactInfoDto = new ContactInfoDto();

        if (mEdTxtPhone.getText().length() > 0 && phoneCountry!=null) {
            contactInfoDto.addPhone(phoneCountry.getShortCode(), mEdTxtPhone.getText().toString());
        }
        if (presenter.getSelectedItem().getModel() == null) {
            if (mEdTxtWebsite.getText().length() > 0) {
                contactInfoDto.setWebAddress(mEdTxtWebsite.getText().toString());
            }
        } else {
            contactInfoDto.setWebAddress(mEdTxtWebsite.getText().toString());
        }
        if (contactInfoDto.getPhones() != null || contactInfoDto.getWebAddress() != null) {
            place.setContactInfoDTO(contactInfoDto);
        }

        if (mEdTxtPhone.getText().toString().isEmpty() && mEdTxtWebsite.getText().toString().isEmpty()) {
            place.setContactInfoDTO(null);
        }
    }

    /**
     * Builds the comparable snapshot behind the save-button state. For a public place, details
     * holds the hours key followed by the category names: with hours key H and categories C the
     * result is H+C, and with no hours it is just C. For a private place, details is not set.
     */
    public final PlaceUpdateRequest buildFormState() {
        PlaceUpdateRequest addressRequest = new PlaceUpdateRequest();
        addressRequest.setType(isPublicSelected()?"checkin":"private");
        addressRequest.setName(mEdTxtPlaceName.getText().toString());
        addressRequest.setAddress(mAddressAutocompleteTextview.getText().toString());
        addressRequest.setSuite(mEdTxtSuite.getText().toString());
        addressRequest.setPhone(mEdTxtPhone.getText().toString());
        addressRequest.setWebsite(mEdTxtWebsite.getText().toString());
        addressRequest.setPrivacy(presenter.getShareSettings());
        String hoursPart = "";
        if(isPublicSelected() && mWidgetOpeningHours.getHoursItems()!=null){
            hoursPart = presenter.hoursKey(mWidgetOpeningHours.getHoursItems());
            addressRequest.setDetails(hoursPart);
        }
        if(isPublicSelected() && presenter.getCategories()!=null){
            addressRequest.setDetails(hoursPart + presenter.getCategoryNames());
        }

        addressRequest.setNetworks(presenter.getWifiNetworks());
        return addressRequest;
    }

    /**
     * An existing place keeps its id and nearby visibility. The name is trimmed and then
     * formatted. A location picked by the user wins over the current location.
     */
    public Place3 buildPlace() {
        Place3 place = new Place3();
        if (presenter.getSelectedItem().getModel() != null) {
            place.setId(presenter.getSelectedItem().getModel().getId());
            place.setNearbyInfoPermVisibility(presenter.getSelectedItem().getModel().getNearbyInfoPermVisibility());
        }
        place.setName(NameFormatter.format(mEdTxtPlaceName.getText().toString().trim()));

        Location placeLocation = presenter.getLastLocation() !=null?
                presenter.getLastLocation() : presenter.getCurrentLocation();
        if (placeLocation != null) {
            place.setLocation(new GeoPointDto(placeLocation));
        }
        place.setPublic(isPublicSelected());
        place.setNetworkDTOList(presenter.getWifiNetworks());
        place.setOpeningHoursDTOs(mWidgetOpeningHours.getOpenHoursItems());
        place.setClosingHoursDTOs(presenter.normalizeHours(mWidgetOpeningHours.getClosedHoursItems()));
        // Categories are sent only for a public place and share settings only for a private one.
        if(place.isPublic()){
            place.setCategoryDTOS(presenter.getCategories());
        }else{
            place.setPlaceShareWithDTO(presenter.getShareSettings());
        }
        fillContactInfo(place);
        place.setPlaceAdvancedOptionsDTO(presenter.getTabOptions());
        place.setTextFieldAddress(mAddressAutocompleteTextview.getText().toString());
        presenter.getSelectedItem();
        return place;
    }


    /**
     * Converts the returned media into camera items through PlaceCategoriesSaver.fromMedia; an
     * existing place then re-evaluates its save buttons.
     */
    public final void handleContentsResult(Intent data) {
        if (data != null) {
            ArrayList contents =
                    data.getParcelableArrayListExtra("contents");
            presenter.setCameraItems(PlaceCategoriesSaver.fromMedia(contents));
            if(presenter.getSelectedItem().isSelected()) refreshSaveButtons();
        }
    }

    /**
     * Stores the returned categories even if the extra is missing.
     */
    public void handleCategoriesResult(Intent data) {
        ArrayList<CategoryDTO> categories =
               data.getParcelableArrayListExtra("selected_categories");
        presenter.setCategories(categories);
        if(presenter.getSelectedItem().isSelected()) refreshSaveButtons();
    }

    /**
     * When the returned permission request reports a granted result, the place is rebuilt from the
     * current fields and submitted.
     */
    public final void handlePermissionResult(Intent data) {
        if (data != null) {
            PermissionRequest result = data.getParcelableExtra("permission_code");
            if (result != null &&
                    result.isPermissionResult()) {
                SelectableItem2 placeRequest = buildPlaceRequest();
                presenter.submitPlace(placeRequest);
            }
        }
    }

    /**
     * The label carries the suite text. The address text is used as the value only while the
     * address field has no error; after showFarLocationError, for example, the value stays unset.
     */
    public SelectableItem2 buildPlaceRequest() {

        SelectableItem2 placeItem = new SelectableItem2();
        placeItem.setModel(buildPlace());
        placeItem.setLabel(mEdTxtSuite.getText().toString());

        if(mAddressAutocompleteTextview.getError() == null){
            placeItem.setValue(mAddressAutocompleteTextview.getText().toString());
        }

        return placeItem;
    }

    public void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public void hideView(View view) {
        view.setVisibility(View.GONE);
    }


    /**
     * Runs only while no country is chosen, so a country picked by the user is never overwritten
     * by the reported one.
     */
    private void setCountryFromCode(String countryCode) {
        if (countryCode != null && phoneCountry ==null) {
            phoneCountry = CountryCode.fromCode(countryCode);
            setPhoneCountry(phoneCountry);
        }
    }

    /**
     * Returns early while the views are not bound. phoneCountry must not be null. A dial code of
     * 44 shows as "+44", and a number already typed is reformatted for the new country.
     */
    public void setPhoneCountry(final CountryCode phoneCountry) {
        if(mTxtVwAreaCode==null || mEdTxtPhone == null || mImgVwFlag == null) {
            return;
        }

        String code = String.format("+%s", phoneCountry.getDialCode());
        mTxtVwAreaCode.setText(code);
        mEdTxtPhone.setPhoneCodeFormatter(phoneCountry.getShortCode());
        mImgVwFlag.setImageResource(phoneCountry.getFlagResId());

        String phone = mEdTxtPhone.getText().toString();
        if(!phone.isEmpty()) {
            mEdTxtPhone.scheduleUpdate(phone);
        }

    }

    /**
     * When the place is null, only the two buttons are disabled. Fields are written after
     * clearForm; the snapshot is taken before the watchers are attached, so the code's own setText
     * calls do not count as edits.
     */
    private void populateForm(Place3 place) {
        if (place != null) {
            clearForm();
            mEdTxtPlaceName.setText(place.getName());
            mEdTxtPlaceName.setSelection(mEdTxtPlaceName.getText().length());
            if (place.isPublic()) {
                setPublicLayout();
                mRadBtnPublic.setChecked(true);
            } else {
                setPrivateLayout();
                mRadBtnPrivate.setChecked(true);
            }


            populateAddress(place);
            if (place.getContactInfoDTO() != null) {
                ContactInfoDto contactInfoDto = place.getContactInfoDTO();
                if (contactInfoDto.getPhones() != null &&
                        !contactInfoDto.getPhones().isEmpty()) {
                    PhoneDto phoneDto = contactInfoDto.getPhones().get(0);
                    String phoneNumber = phoneDto.getNumber() != null ? phoneDto.getNumber() : "";
                    mEdTxtPhone.setText(phoneNumber);
                    // The country comes from the first phone's short code and replaces any earlier
                    // choice.
                    phoneCountry = CountryCode.fromCode(phoneDto.getCountryShortCode());
                    setPhoneCountry(phoneCountry);
                }
                if (contactInfoDto.getWebAddress() != null && !contactInfoDto.getWebAddress().isEmpty()) {
                    mEdTxtWebsite.setText(contactInfoDto.getWebAddress());
                }
            }
            presenter.loadPlaceCategories(place);
            setAccessCount(place.getShareWithActiveQty(), place.getShareWithNonActiveQty());
            setWifiCount(place.getNetworksQty());
            setAdvOptionsChecked(place.getHasAdvancedOptions());
            List<DailyHours> dailyHoursList = presenter.mergeHours(place.getOpeningHoursDTOs(),place.getClosingHoursDTOs());
            if(dailyHoursList!=null && !dailyHoursList.isEmpty()){
                mWidgetOpeningHours.setHoursItems(dailyHoursList);
                mWidgetOpeningHours.showWidget();
                showView(mImgVwHoursCheck);
            }else{
                hideView(mImgVwHoursCheck);
            }
            if (place.getProfilePicture() != null && place.getProfilePicture().getUrl() != null) {

                    loadProfilePicture(place);

            }
            // When not launched in edit mode and the presenter reports no nearby permission, the
            // photo controls are hidden, and the whole photo area too if the place has no picture.
            if (!isEdit && !presenter.hasNearbyPermission(place)) {
                mTxtVwAddPhotos.setVisibility(View.GONE);
                mBtnAddPhotos.setVisibility(View.GONE);
                mVwThickSeparator.setVisibility(View.VISIBLE);
                if (place.getProfilePicture() == null) {
                    mLayAddPhotosContainer.setVisibility(View.GONE);
                }
            }
            if (isSuggestMode) {
                mVwThickSeparator.setVisibility(View.GONE);
            }
            originalState = buildFormState();
            attachChangeWatchers();
        }
        // Save and suggest stay disabled until an edit makes the form differ from the snapshot.
        mBtnSaveChanges.setEnabled(false);
        mBtnSuggestEdit.setEnabled(false);
    }

    /**
     * Shows the stored location, then fills the address in the place's default language when that
     * exists, otherwise in the device locale's language.
     */
    public final void populateAddress(Place3 place) {
        if (place.getAddressDTO2() != null && place.getAddressDTO2() != null) {
            showLocationOnMap(place.getLocation());
            String defaultLanguage = place.getAddressDTO2().getDefaultLanguage();
            AddressByLanguageDto addressByLanguage;
            if (defaultLanguage != null && place.getAddressDTO2().getAddressByLanguage(defaultLanguage) != null) {
                addressByLanguage = place.getAddressDTO2().getAddressByLanguage(defaultLanguage);
            } else {
                addressByLanguage = place.getAddressDTO2().getAddressByLanguage(LocaleProvider.getLocale().getLanguage());
            }
            if (addressByLanguage != null) {
                String suite = addressByLanguage.getSuite();
                mEdTxtSuite.setText(suite);
                mAddressAutocompleteTextview.setText(addressByLanguage.getFormattedAddress());
            }
        }
    }

    public final void refreshSaveButtons() {
        runOnUiThread(()->updateSaveButtonState());
    }

    /**
     * Compares serialized snapshots. If a user edits the name and then types the original back,
     * the strings match again and both buttons are disabled.
     */
    private void updateSaveButtonState() {
        if (originalState != null) {
            PlaceUpdateRequest currentState = buildFormState();
            if (!currentState.serialize().equals(originalState.serialize())) {
                mBtnSaveChanges.setEnabled(true);
                mBtnSuggestEdit.setEnabled(true);
            } else {
                mBtnSaveChanges.setEnabled(false);
                mBtnSuggestEdit.setEnabled(false);
            }
        }
    }

    /**
     * Builds a new adapter for each result and uses it only for the public layout with a non-empty
     * name. The drop-down is opened at most once and never in editing mode, and it is dismissed
     * when filtering leaves nothing visible. Names of two or more characters trigger another
     * search.
     */
    private void updatePlaceSuggestions(List<AutocompleteItem> suggestionNames) {
        nameAdapter = new AutocompletePlaceAdapter(this,R.layout.activity_place_creation,
                R.id.txt_vw_place_name,suggestionNames);
        if (isPublicSelected()) {
            mEdTxtPlaceName.setAdapter(nameAdapter);
            String searchTerm = mEdTxtPlaceName.getText().toString();
            if (!searchTerm.isEmpty()) {
                if (!isEditing) {
                    if (!suggestionsShown) {
                        mEdTxtPlaceName.showDropDown();
                    }
                }
                suggestionsShown = true;
                nameAdapter.getFilter().filter(searchTerm);
                nameAdapter.notifyDataSetChanged();

                if(nameAdapter.getVisibleItems()==null || nameAdapter.getVisibleItems().isEmpty()){
                    mEdTxtPlaceName.dismissDropDown();
                }
                if(searchTerm.length()>=2){
                    presenter.searchPlaces(searchTerm);
                }
            }

        }
    }

    /**
     * Creates an empty adapter on first use. Later calls swap its items and refilter against the
     * current name.
     */
    private void showNameSuggestions(List<AutocompleteItem> names) {
        if (names != null) {
            if(nameAdapter == null) {
                nameAdapter = new AutocompletePlaceAdapter(this, R.layout.activity_place_creation,
                        R.id.txt_vw_place_name, new ArrayList<>());
                mEdTxtPlaceName.setAdapter(nameAdapter);
            }

            nameAdapter.setItems(names);
            Editable currentName = mEdTxtPlaceName.getText();
            nameAdapter.getFilter().filter(currentName);
            nameAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets the error and rewrites the same text into the field, then focuses it and repeats the
     * message in a snackbar.
     */
    private void showFarLocationError() {
        Editable currentAddressText = mAddressAutocompleteTextview.getText();
        mAddressAutocompleteTextview.setError(getString(R.string.msg_error_place_far_location));
        mAddressAutocompleteTextview.setText(currentAddressText);
        mAddressAutocompleteTextview.requestFocus();
        showSnackbar(mRootView, getString(R.string.msg_error_place_far_location), null);
    }

    private void applyOpeningHours(List<DailyHours> results) {
        mWidgetOpeningHours.setHoursItems(results);
        mWidgetOpeningHours.showWidget();
    }

    /**
     * Detaches the change watchers, empties every field, check mark and error, and clears the
     * presenter's categories, share settings, networks, options and camera items. The photo area
     * goes back to the gradient placeholder.
     */
    private void resetForm() {
        mEdTxtPlaceName.setText("");
        mAddressAutocompleteTextview.setText("");
        mEdTxtSuite.setText("");
        mEdTxtPhone.setText("");
        mEdTxtWebsite.setText("");
        mTxtVwAccessOptional.setText(getString(R.string.btn_accessed_by_me_only));
        mTxtVwWiFiOptional.setText(getString(R.string.lbl_optional_parenthesis));
        mWidgetOpeningHours.setHoursItems(new ArrayList<>());
        presenter.setCategories(new ArrayList<>());
        mWidgetOpeningHours.setHoursItems(null);
        mWidgetOpeningHours.setHoursItems(null);
        removeChangeWatchers();
        clearCompoundDrawables(mBtnCategoryType);
        hideView(mImgVwAccessCheck);
        hideView(mImgVwWifiCheck);
        hideView(mImgVwHoursCheck);
        hideView(mImgVwAdvOptionsCheck);
        presenter.setShareSettings(null);
        presenter.setWifiNetworks(null);
        presenter.setTabOptions(null);
        presenter.clearCameraItems();
        mBtnAddPhotos.setVisibility(View.VISIBLE);
        mAddressAutocompleteTextview.setError(null);
        mEdTxtPlaceName.setError(null);
        mEdTxtWebsite.setError(null);
        onPhotosCleared();
        mImgVwCreationPhoto.setImageDrawable(AppCompatResources.getDrawable(this,
                R.drawable.orange_gradient_background));
        mLayAddPhotosContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the upload message with a fade animation.
     */
    private void showUploadProgress() {
        mTxtVwLoadingMessage.setVisibility(View.VISIBLE);
        mTxtVwLoadingMessage.setText(R.string.msg_info_upload_in_progress);
        Animation fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_animation);
        mTxtVwLoadingMessage.startAnimation(fadeAnimation);
    }

    private void showLoading3() {
        mLoading.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        mLoading.setVisibility(View.GONE);
    }

    /**
     * Users allowed to edit get "save changes"; everyone else gets "suggest edit". The "done"
     * button is hidden in both cases.
     */
    private void updateSubmitButtons(PlaceDetailsPermVisibility details) {
        if (details.getEditPlace()) {
            showSaveButtons();
        } else {
            showSuggestButton();
        }
    }

    private void hideAddPhotosText() {
        hideView(mTxtVwAddPhotos);
    }

    public void showSuggestButton() {
        mBtnDone.setVisibility(View.GONE);
        mBtnSuggestEdit.setVisibility(View.VISIBLE);
        mBtnSaveChanges.setVisibility(View.GONE);
    }

    public void showSaveButtons() {
        mBtnDone.setVisibility(View.GONE);
        mBtnSuggestEdit.setVisibility(View.GONE);
        mBtnSaveChanges.setVisibility(View.VISIBLE);
    }


    public final void hideTapMapLabel() {
        mTxtVwTapMapLabel.setVisibility(View.GONE);
    }

    /**
     * While categories load, the list and the title's check icon are hidden; once loading
     * finishes, both come back.
     */
    @Override
    public void setLoadingVisible(boolean visible){
        if(visible){
            clearCompoundDrawables(mTxtVwCategoriesTitle);
            hideView(mRecVwCategories);
        }else{
            showCheckedIcon(mTxtVwCategoriesTitle);
            showView(mRecVwCategories);
        }
    }

    /**
     * The private layout drops categories and name suggestions and shows the access controls.
     */
    private void showPrivatePlaceLayout() {
        hideView(mVwThickSeparator);
        hideView(mWidgetWifiestero);
        showView(mLinLayFormContainer);
        hideView(mLayCategory);

        hideView(mRecVwCategories);
        mEdTxtPlaceName.setAdapter(null);
        showView(mBtnAccess);
        showView(mImgVwAccessCheck);
        showView(mTxtVwAccess);
        showView(mTxtVwAccessOptional);
        mBtnDone.setEnabled(true);
    }

    /**
     * The category list is shown only when categories exist. The name adapter is restored when one
     * exists, and the name watcher is added each time this layout is applied.
     */
    private void showPublicPlaceLayout() {
        hideView(mVwThickSeparator);
        hideView(mWidgetWifiestero);
        showView(mLinLayFormContainer);
        showView(mBtnCategoryType);
        showView(mLayCategory);
        if(presenter.getCategories()!=null && !presenter.getCategories().isEmpty()) {
            showView(mRecVwCategories);
        }
        hideView(mBtnAccess);
        hideView(mImgVwAccessCheck);
        hideView(mTxtVwAccess);
        hideView(mTxtVwAccessOptional);
        if(nameAdapter!=null) {
            mEdTxtPlaceName.setAdapter(nameAdapter);
        }
        mEdTxtPlaceName.addTextChangedListener(nameWatcher);
        mBtnDone.setEnabled(true);
    }

    /**
     * A null location does nothing. Otherwise the point is drawn and recorded as the last
     * location, so buildPlace sends it.
     */
    public final void showLocationOnMap(GeoPointDto location) {
        if (location != null) {
            Location location1 = new Location("location");
            location1.setLatitude(location.getLatitude());
            location1.setLongitude(location.getLongitude());
            showCurrentLocation(location1);
            presenter.setLastLocation(location1);
        }
    }

    public final void setFormEnabled(boolean enabled) {
        runOnUiThread(()->setSubmitButtonsEnabled(enabled));
    }

    private void setSubmitButtonsEnabled(boolean enabled){
        mBtnDone.setEnabled(enabled);
        mBtnSaveChanges.setEnabled(enabled);
        mBtnSuggestEdit.setEnabled(enabled);
        mBtnClear.setEnabled(enabled);
    }

    /**
     * Each text change posts its own query 200 ms later on a new Handler, with no cancellation,
     * and each query reads the text as it is when it runs. Typing "Caf" quickly therefore starts
     * up to three searches, all for "Caf". Only names of two or more characters are searched, and
     * only while public is selected.
     */
    public final void createNameWatcher() {


        nameWatcher = new TextWatcher() {

            private void queryForSuggestions() {
                if (isPublicSelected() && nameWatchActive && mEdTxtPlaceName!=null) {
                    String placeName = mEdTxtPlaceName.getText().toString();
                    if (placeName.length() >= 2) {
                        presenter.searchPlaces(placeName);
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Do nothing
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Do nothing
            }

            public void afterTextChanged(Editable s) {
                Handler handler = new Handler();
                handler.postDelayed(() -> queryForSuggestions(), 200);
            }
        };
    }



    /**
     * Only RESULT_OK with data is handled, and unknown request codes are ignored. The permission
     * extra is read up front for code 2000. In that case, a granted camera-photo request opens the
     * camera, and the advanced options in the data are applied as well.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && data != null) {
            PermissionRequest result = null;
            if(data.getExtras()!=null) {
                result = data.getExtras().getParcelable("permission_code");
            }
            switch (requestCode) {
                case 148:
                    int countryId = data.getIntExtra("COUNTRY_ID_EXTRA", -1);
                    phoneCountry = CountryCode.fromId(countryId) == null ? CountryCode.getDefault() : CountryCode.fromId(countryId);
                    setPhoneCountry(phoneCountry);
                    break;
                case 8524:
                    handleNetworksResult(data);
                    break;
                case 74:
                    handleHoursResult(data);
                    break;
                case 130:
                    handleContentsResult(data);
                    break;
                case 2000:
                    if (result != null &&result.isPermissionResult() &&
                            result.getPermissionType().equals("camera_request_photo")) {
                        showProgress();
                    }
                    handleAdvancedOptions(data);

                    break;
                case 1874:
                    handleLocationResult(data);
                    break;
                case 5541:
                    handleShareResult(data);
                    break;
                case 5544:
                    handleAdvancedOptions(data);
                    break;
                case 159:
                    handleCategoriesResult(data);
                    break;

                case 1000:
                    handlePermissionResult(data);
                    break;
            }
        }
    }

    /**
     * Opens the camera for a single photo with privacy, sharing, caption and profile choices
     * hidden. Request code 130 leads to handleContentsResult.
     */
    @Override
    public void showProgress() {
        GarveNexUtils.hideKeyboard(this);
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("hide_privacy", true);
        intent.putExtra("hide_share_with", true);
        intent.putExtra("hide_caption", true);
        intent.putExtra("hide_set_as_profile", true);
        intent.putExtra("video", false);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, 130);
    }

    /**
     * Returned options are stored, marked and make save available. When nothing comes back, the
     * check is cleared only for a place without a selected item, model or id, so an existing place
     * keeps its indicator.
     */
    public void handleAdvancedOptions(Intent data){
        if (data != null) {
            TabOptions advancedOptions = data.getParcelableExtra("advancedOptions");
            if (advancedOptions != null) {
                presenter.setTabOptions(advancedOptions);
                setAdvOptionsChecked(true);
                enableSaveIfOwner();
            }else if (presenter.getSelectedItem() == null || presenter.getSelectedItem().getModel() == null ||
                    presenter.getSelectedItem().getModel().getId() == null) {
                setAdvOptionsChecked(false);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_creation);
        ButterKnife.bind(this);
        initPresenter();
        readIntentExtras();
        initViews();
        setupToolbar();
    }

    /**
     * Loads the map once a location permission exists and the map is not ready yet, so a
     * permission granted after creation still brings the map up.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (hasLocationPermission() && map == null) {
            loadMap();
        }
    }

    @Override
    public void onStop() {
        GarveNexUtils.hideKeyboard(this);
        super.onStop();
    }

    /**
     * Keeps the map reference and hides the map toolbar. It then shows the edited place's stored
     * location, or the current location otherwise.
     */
    @Override
    public void onMapReady(GoogleMap map) {


        if (map != null) {
            this.map = map;
            map.getUiSettings().setMapToolbarEnabled(false);
            map.setOnMapClickListener(this);
            Place3 place = presenter.getSelectedItem().getModel();
            if(place!=null && place.getLocation()!=null){
                showLocationOnMap(place.getLocation());
            }else {
                showCurrentLocation(presenter.getCurrentLocation());
            }
        }
    }

    /**
     * With gestures disabled, the camera target is the point last drawn by showCurrentLocation, so
     * it is used instead of the tapped point when the map exists. The picker answers with request
     * code 1874, which goes to handleLocationResult.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        Intent intent = new Intent(this, MapActivity.class);
        double latitude;
        double longitude;
        if (map != null) {
            latitude = map.getCameraPosition().target.latitude;
            longitude = map.getCameraPosition().target.longitude;
        } else {
            latitude = latLng.latitude;
            longitude = latLng.longitude;
        }
        Location location = new Location("");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        intent.putExtra("LOCATION_KEY", location);
        intent.putExtra("SHOW_USER_LOCATION", true);
        intent.putExtra("ALLOW_MOVING_MARKER", true);
        startActivityForResult(intent, 1874);
    }


    public Activity getHostActivity() {
        return this;
    }


    /**
     * Stops the presenter first, then clears the map and its click listener and releases the
     * address adapter before the base teardown.
     */
    @Override
    public void onDestroy() {
        presenter.onDestroy();
        if (map != null) {
            map.clear();
            map.setOnMapClickListener(null);
            map = null;
        }
        if (addressAdapter != null) {
            addressAdapter.release();
        }
        super.onDestroy();
    }
}
