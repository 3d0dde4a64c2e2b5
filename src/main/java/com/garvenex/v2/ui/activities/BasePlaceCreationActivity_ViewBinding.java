/*
 * Binds the views of the place-creation layout to a BasePlaceCreationActivity's fields and routes
 * clicks on fourteen views to the activity's handler methods. The constructor finds each view by
 * resource id in the given root view and casts it to the field's type. It stores the view on the
 * activity and, for each clickable view, also keeps the raw View in a field of this binder so the
 * listener can be removed later. unbind reverses this work: it drops the target, nulls every
 * activity field the constructor set and detaches every click listener it installed. A binder can
 * be unbound once; a second call throws.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garvenex.android.R;
import com.garvenex.v2.widget.OpeningHoursWidget;
import com.garvenex.v2.widget.GarvenexAutocompleteTextView;
import com.garvenex.v2.widget.GarvenexEditText;
import com.garvenex.v2.widget.WifiesteroWidget;
import com.garvenex.widget.FormattedPhoneField;
import com.garvenex.widget.LocationAutocompleteTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BasePlaceCreationActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value is how unbind detects that it has
     * already run.
     */
    public BasePlaceCreationActivity target;
    /**
     * This field and the thirteen below each hold a clickable view whose listener this binder
     * installed, so unbind can remove it. The last three hold click targets that have no matching
     * field on the activity.
     */
    public View viewAddPhotos;
    public View viewAddHours;
    public View viewCategory;
    public View viewWifi;
    public View viewAccess;
    public View viewAdvancedOptions;
    public View viewDone;
    public View viewSuggestEdit;
    public View viewSaveChanges;
    public View viewClear;
    public View viewDelete;
    public View viewAreaCode;
    public View viewCancel;
    public View viewPinPoint;

    /**
     * Precondition: the view tree under view must contain every id looked up here, each with a
     * class compatible with its field. Butter Knife's findRequiredView throws
     * IllegalStateException when an id is missing, and the quoted description names the affected
     * field or method in that message.
     */
    public BasePlaceCreationActivity_ViewBinding(final BasePlaceCreationActivity basePlaceCreationActivity, View view) {
        this.target = basePlaceCreationActivity;
        // findRequiredViewAsType does the lookup and the cast in one step; the description string
        // is used only in the error raised when the id is missing or the view has the wrong class.
        basePlaceCreationActivity.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar_placecreation, "field 'mToolbar'", Toolbar.class);
        basePlaceCreationActivity.mRadBtnPublic = Utils.findRequiredViewAsType(view, R.id.rad_btn_public, "field 'mRadBtnPublic'", AppCompatRadioButton.class);
        basePlaceCreationActivity.mRadBtnPrivate = Utils.findRequiredViewAsType(view, R.id.rad_btn_private, "field 'mRadBtnPrivate'", AppCompatRadioButton.class);
        basePlaceCreationActivity.mEdTxtPlaceName = Utils.findRequiredViewAsType(view, R.id.ed_txt_place_name, "field 'mEdTxtPlaceName'", GarvenexAutocompleteTextView.class);
        basePlaceCreationActivity.mAddressAutocompleteTextview = Utils.findRequiredViewAsType(view, R.id.address_autocomplete_textview, "field 'mAddressAutocompleteTextview'", LocationAutocompleteTextView.class);
        basePlaceCreationActivity.mEdTxtSuite = Utils.findRequiredViewAsType(view, R.id.ed_txt_suite, "field 'mEdTxtSuite'", GarvenexEditText.class);
        basePlaceCreationActivity.mTxtVwTapMapLabel = Utils.findRequiredViewAsType(view, R.id.txt_vw_tap_map_label, "field 'mTxtVwTapMapLabel'", TextView.class);
        basePlaceCreationActivity.mImgVwFlag = Utils.findRequiredViewAsType(view, R.id.img_vw_flag, "field 'mImgVwFlag'", ImageView.class);
        basePlaceCreationActivity.mTxtVwAreaCode = Utils.findRequiredViewAsType(view, R.id.txt_vw_area_code, "field 'mTxtVwAreaCode'", TextView.class);
        basePlaceCreationActivity.mEdTxtPhone = Utils.findRequiredViewAsType(view, R.id.ed_txt_phone, "field 'mEdTxtPhone'", FormattedPhoneField.class);
        basePlaceCreationActivity.mEdTxtWebsite = Utils.findRequiredViewAsType(view, R.id.ed_txt_website, "field 'mEdTxtWebsite'", GarvenexEditText.class);
        // Views that are both a field and a click target are looked up once with findRequiredView.
        // The same instance can then be cast for the field, kept for unbind and given a listener.
        // The description names both bindings because a missing id breaks both.
        View addPhotosView = Utils.findRequiredView(view, R.id.btn_add_creation_photos, "field 'mBtnAddPhotos' and method 'onAddPictureClick'");
        // castView throws if the found view is not an AppCompatImageButton; the id and description
        // are passed only to build that error message.
        basePlaceCreationActivity.mBtnAddPhotos = Utils.castView(addPhotosView, R.id.btn_add_creation_photos, "field 'mBtnAddPhotos'", AppCompatImageButton.class);
        this.viewAddPhotos = addPhotosView;
        // Butter Knife's DebouncingOnClickListener ignores a click that arrives before it
        // re-enables itself on the main thread, so a quick double tap runs the handler once. The
        // enabled flag is shared by all such listeners, so a tap on one of these views also blocks
        // a tap on another in the same window.
        addPhotosView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The listener reaches the activity through the final constructor parameter, not
                // through target. Nulling target alone would not stop these calls, so unbind
                // removes each listener explicitly.
                basePlaceCreationActivity.onAddPictureClick();
            }
        });
        View addHoursView = Utils.findRequiredView(view, R.id.btn_add_hours, "field 'mBtnAddHours' and method 'onAddHoursPressed'");
        basePlaceCreationActivity.mBtnAddHours = Utils.castView(addHoursView, R.id.btn_add_hours, "field 'mBtnAddHours'", ImageButton.class);
        this.viewAddHours = addHoursView;
        addHoursView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                basePlaceCreationActivity.onAddHoursPressed();
            }
        });
        // Bound as ViewGroup, so any ViewGroup subclass at this id satisfies the cast.
        basePlaceCreationActivity.mLayCategory = Utils.findRequiredViewAsType(view, R.id.lay_place_creation_category, "field 'mLayCategory'", ViewGroup.class);
        basePlaceCreationActivity.mTxtVwCategoriesTitle = Utils.findRequiredViewAsType(view, R.id.txt_vw_categories_title, "field 'mTxtVwCategoriesTitle'", TextView.class);
        View categoryView = Utils.findRequiredView(view, R.id.btn_category, "field 'mBtnCategoryType' and method 'onCategoryButtonPressed'");
        // Cast as TextView, so any TextView subclass at this id passes; the field is a click
        // target as well as a label.
        basePlaceCreationActivity.mBtnCategoryType = Utils.castView(categoryView, R.id.btn_category, "field 'mBtnCategoryType'", TextView.class);
        this.viewCategory = categoryView;
        categoryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                basePlaceCreationActivity.onCategoryButtonPressed();
            }
        });
        View wifiView = Utils.findRequiredView(view, R.id.btn_wifi, "field 'mBtnWifi' and method 'onShareWifiPressed'");
        basePlaceCreationActivity.mBtnWifi = Utils.castView(wifiView, R.id.btn_wifi, "field 'mBtnWifi'", ImageButton.class);
        this.viewWifi = wifiView;
        wifiView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                basePlaceCreationActivity.onShareWifiPressed();
            }
        });
        View accessView = Utils.findRequiredView(view, R.id.btn_access, "field 'mBtnAccess' and method 'onSharingOptionsPressed'");
        basePlaceCreationActivity.mBtnAccess = Utils.castView(accessView, R.id.btn_access, "field 'mBtnAccess'", ImageButton.class);
        this.viewAccess = accessView;
        accessView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                basePlaceCreationActivity.onSharingOptionsPressed();
            }
        });
        View advancedOptionsView = Utils.findRequiredView(view, R.id.btn_advanced_options, "field 'mBtnAdvancedOptions' and method 'onAdvancedOptionsClicked'");
        basePlaceCreationActivity.mBtnAdvancedOptions = Utils.castView(advancedOptionsView, R.id.btn_advanced_options, "field 'mBtnAdvancedOptions'", ImageButton.class);
        this.viewAdvancedOptions = advancedOptionsView;
        advancedOptionsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                basePlaceCreationActivity.onAdvancedOptionsClicked();
            }
        });
        // A tap on the done button calls submit on the activity.
        View doneView = Utils.findRequiredView(view, R.id.btn_done_place_creation, "field 'mBtnDone' and method 'submit'");
        basePlaceCreationActivity.mBtnDone = Utils.castView(doneView, R.id.btn_done_place_creation, "field 'mBtnDone'", Button.class);
        this.viewDone = doneView;
        doneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                basePlaceCreationActivity.submit();
            }
        });
        View suggestEditView = Utils.findRequiredView(view, R.id.btn_suggest_edit, "field 'mBtnSuggestEdit' and method 'onSuggestEditClicked'");
        basePlaceCreationActivity.mBtnSuggestEdit = Utils.castView(suggestEditView, R.id.btn_suggest_edit, "field 'mBtnSuggestEdit'", Button.class);
        this.viewSuggestEdit = suggestEditView;
        suggestEditView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                basePlaceCreationActivity.onSuggestEditClicked();
            }
        });
        View saveChangesView = Utils.findRequiredView(view, R.id.btn_save_changes, "field 'mBtnSaveChanges' and method 'onSaveChangesClicked'");
        basePlaceCreationActivity.mBtnSaveChanges = Utils.castView(saveChangesView, R.id.btn_save_changes, "field 'mBtnSaveChanges'", Button.class);
        this.viewSaveChanges = saveChangesView;
        saveChangesView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                basePlaceCreationActivity.onSaveChangesClicked();
            }
        });
        View clearView = Utils.findRequiredView(view, R.id.btn_clear_place_creation, "field 'mBtnClear' and method 'onClearClicked'");
        basePlaceCreationActivity.mBtnClear = Utils.castView(clearView, R.id.btn_clear_place_creation, "field 'mBtnClear'", Button.class);
        this.viewClear = clearView;
        clearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                basePlaceCreationActivity.onClearClicked();
            }
        });
        View deleteView = Utils.findRequiredView(view, R.id.btn_delete_place, "field 'mBtnDelete' and method 'onDeletePlaceClicked'");
        basePlaceCreationActivity.mBtnDelete = Utils.castView(deleteView, R.id.btn_delete_place, "field 'mBtnDelete'", Button.class);
        this.viewDelete = deleteView;
        deleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                basePlaceCreationActivity.onDeletePlaceClicked();
            }
        });
        // Bound with findRequiredView and no type, so the field receives the view as a plain View
        // and any view class is accepted.
        basePlaceCreationActivity.mLoading = Utils.findRequiredView(view, R.id.loading_create_place, "field 'mLoading'");
        basePlaceCreationActivity.mTxtVwLoadingMessage = Utils.findRequiredViewAsType(view, R.id.txt_vw_loading_message, "field 'mTxtVwLoadingMessage'", TextView.class);
        basePlaceCreationActivity.mRootView = Utils.findRequiredViewAsType(view, R.id.root_view, "field 'mRootView'", RelativeLayout.class);
        // Custom widgets are cast to their own classes, so the layout must use exactly these
        // classes or subclasses of them at these ids.
        basePlaceCreationActivity.mWidgetOpeningHours = Utils.findRequiredViewAsType(view, R.id.widget_opening_hours, "field 'mWidgetOpeningHours'", OpeningHoursWidget.class);
        basePlaceCreationActivity.mWidgetWifiestero = Utils.findRequiredViewAsType(view, R.id.wifiestero_widget_place_creation, "field 'mWidgetWifiestero'", WifiesteroWidget.class);
        basePlaceCreationActivity.mLinLayFormContainer = Utils.findRequiredViewAsType(view, R.id.lin_lay_form_container, "field 'mLinLayFormContainer'", LinearLayout.class);
        basePlaceCreationActivity.mImgVwCreationPhoto = Utils.findRequiredViewAsType(view, R.id.img_vw_creation_photo, "field 'mImgVwCreationPhoto'", AppCompatImageView.class);
        basePlaceCreationActivity.mTxtVwAddPhotos = Utils.findRequiredViewAsType(view, R.id.txt_vw_add_photos, "field 'mTxtVwAddPhotos'", TextView.class);
        basePlaceCreationActivity.mLayAddPhotosContainer = Utils.findRequiredViewAsType(view, R.id.lay_add_photos_container, "field 'mLayAddPhotosContainer'", ViewGroup.class);
        // Like mLoading, the separator is taken as a plain View with no cast.
        basePlaceCreationActivity.mVwThickSeparator = Utils.findRequiredView(view, R.id.vw_thick_separator, "field 'mVwThickSeparator'");
        basePlaceCreationActivity.mTxtVwAccess = Utils.findRequiredViewAsType(view, R.id.txt_vw_access, "field 'mTxtVwAccess'", TextView.class);
        basePlaceCreationActivity.mTxtVwAccessOptional = Utils.findRequiredViewAsType(view, R.id.txt_vw_access_optional, "field 'mTxtVwAccessOptional'", TextView.class);
        basePlaceCreationActivity.mTxtVwWiFiOptional = Utils.findRequiredViewAsType(view, R.id.txt_vw_wifi_optional, "field 'mTxtVwWiFiOptional'", TextView.class);
        basePlaceCreationActivity.mTxtVwHoursOptional = Utils.findRequiredViewAsType(view, R.id.txt_vw_hours_optional, "field 'mTxtVwHoursOptional'", TextView.class);
        basePlaceCreationActivity.mTxtVwAdvOptionsOptional = Utils.findRequiredViewAsType(view, R.id.txt_vw_adv_opt_optional, "field 'mTxtVwAdvOptionsOptional'", TextView.class);
        basePlaceCreationActivity.mTxtVwAdvOptions = Utils.findRequiredViewAsType(view, R.id.txt_vw_adv_options, "field 'mTxtVwAdvOptions'", TextView.class);
        basePlaceCreationActivity.mImgVwAccessCheck = Utils.findRequiredViewAsType(view, R.id.img_vw_access_check, "field 'mImgVwAccessCheck'", ImageView.class);
        basePlaceCreationActivity.mImgVwWifiCheck = Utils.findRequiredViewAsType(view, R.id.img_vw_wifi_check, "field 'mImgVwWifiCheck'", ImageView.class);
        basePlaceCreationActivity.mImgVwHoursCheck = Utils.findRequiredViewAsType(view, R.id.img_vw_hours_check, "field 'mImgVwHoursCheck'", ImageView.class);
        basePlaceCreationActivity.mImgVwAdvOptionsCheck = Utils.findRequiredViewAsType(view, R.id.img_vw_adv_options_check, "field 'mImgVwAdvOptionsCheck'", ImageView.class);
        basePlaceCreationActivity.mRecVwCategories = Utils.findRequiredViewAsType(view, R.id.rec_vw_place_creation_categories, "field 'mRecVwCategories'", RecyclerView.class);
        // This view and the next two have no activity field; they are bound only for their click
        // handlers, so each description names just the method, and this binder's field is the only
        // reference kept to the view.
        View areaCodeView = Utils.findRequiredView(view, R.id.lin_lay_area_code_container, "method 'chooseAreaCode'");
        this.viewAreaCode = areaCodeView;
        areaCodeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                basePlaceCreationActivity.chooseAreaCode();
            }
        });
        View cancelView = Utils.findRequiredView(view, R.id.btn_cancel_place_creation, "method 'cancel'");
        this.viewCancel = cancelView;
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                basePlaceCreationActivity.cancel();
            }
        });
        // A tap on the pin-point view calls onGetCurrentLocation on the activity.
        View pinPointView = Utils.findRequiredView(view, R.id.pin_point_user, "method 'onGetCurrentLocation'");
        this.viewPinPoint = pinPointView;
        pinPointView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                basePlaceCreationActivity.onGetCurrentLocation();
            }
        });
    }

    /**
     * Must run at most once per binder. target is nulled before any other work, so a second call
     * hits the null check and throws. Once this method returns, every field the constructor set on
     * the activity is null, so activity code that reads them afterwards sees null.
     */
    @Override
    public void unbind() {
        BasePlaceCreationActivity basePlaceCreationActivity = this.target;
        // A null target means unbind has already run on this binder.
        if (basePlaceCreationActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The local copy keeps the activity reachable for the rest of this method after the field
        // is cleared.
        this.target = null;
        basePlaceCreationActivity.mToolbar = null;
        basePlaceCreationActivity.mRadBtnPublic = null;
        basePlaceCreationActivity.mRadBtnPrivate = null;
        basePlaceCreationActivity.mEdTxtPlaceName = null;
        basePlaceCreationActivity.mAddressAutocompleteTextview = null;
        basePlaceCreationActivity.mEdTxtSuite = null;
        basePlaceCreationActivity.mTxtVwTapMapLabel = null;
        basePlaceCreationActivity.mImgVwFlag = null;
        basePlaceCreationActivity.mTxtVwAreaCode = null;
        basePlaceCreationActivity.mEdTxtPhone = null;
        basePlaceCreationActivity.mEdTxtWebsite = null;
        basePlaceCreationActivity.mBtnAddPhotos = null;
        basePlaceCreationActivity.mBtnAddHours = null;
        basePlaceCreationActivity.mLayCategory = null;
        basePlaceCreationActivity.mTxtVwCategoriesTitle = null;
        basePlaceCreationActivity.mBtnCategoryType = null;
        basePlaceCreationActivity.mBtnWifi = null;
        basePlaceCreationActivity.mBtnAccess = null;
        basePlaceCreationActivity.mBtnAdvancedOptions = null;
        basePlaceCreationActivity.mBtnDone = null;
        basePlaceCreationActivity.mBtnSuggestEdit = null;
        basePlaceCreationActivity.mBtnSaveChanges = null;
        basePlaceCreationActivity.mBtnClear = null;
        basePlaceCreationActivity.mBtnDelete = null;
        basePlaceCreationActivity.mLoading = null;
        basePlaceCreationActivity.mTxtVwLoadingMessage = null;
        basePlaceCreationActivity.mRootView = null;
        basePlaceCreationActivity.mWidgetOpeningHours = null;
        basePlaceCreationActivity.mWidgetWifiestero = null;
        basePlaceCreationActivity.mLinLayFormContainer = null;
        basePlaceCreationActivity.mImgVwCreationPhoto = null;
        basePlaceCreationActivity.mTxtVwAddPhotos = null;
        basePlaceCreationActivity.mLayAddPhotosContainer = null;
        basePlaceCreationActivity.mVwThickSeparator = null;
        basePlaceCreationActivity.mTxtVwAccess = null;
        basePlaceCreationActivity.mTxtVwAccessOptional = null;
        basePlaceCreationActivity.mTxtVwWiFiOptional = null;
        basePlaceCreationActivity.mTxtVwHoursOptional = null;
        basePlaceCreationActivity.mTxtVwAdvOptionsOptional = null;
        basePlaceCreationActivity.mTxtVwAdvOptions = null;
        basePlaceCreationActivity.mImgVwAccessCheck = null;
        basePlaceCreationActivity.mImgVwWifiCheck = null;
        basePlaceCreationActivity.mImgVwHoursCheck = null;
        basePlaceCreationActivity.mImgVwAdvOptionsCheck = null;
        basePlaceCreationActivity.mRecVwCategories = null;
        // Listeners are cleared through the views stored in this binder, not through activity
        // fields. Those fields were nulled just above, and three click targets never had one.
        // Removing a listener also drops that listener's reference to the activity.
        this.viewAddPhotos.setOnClickListener(null);
        this.viewAddPhotos = null;
        this.viewAddHours.setOnClickListener(null);
        this.viewAddHours = null;
        this.viewCategory.setOnClickListener(null);
        this.viewCategory = null;
        this.viewWifi.setOnClickListener(null);
        this.viewWifi = null;
        this.viewAccess.setOnClickListener(null);
        this.viewAccess = null;
        this.viewAdvancedOptions.setOnClickListener(null);
        this.viewAdvancedOptions = null;
        this.viewDone.setOnClickListener(null);
        this.viewDone = null;
        this.viewSuggestEdit.setOnClickListener(null);
        this.viewSuggestEdit = null;
        this.viewSaveChanges.setOnClickListener(null);
        this.viewSaveChanges = null;
        this.viewClear.setOnClickListener(null);
        this.viewClear = null;
        this.viewDelete.setOnClickListener(null);
        this.viewDelete = null;
        // The area-code, cancel and pin-point views have no activity field, so this is the only
        // place their listeners are removed.
        this.viewAreaCode.setOnClickListener(null);
        this.viewAreaCode = null;
        this.viewCancel.setOnClickListener(null);
        this.viewCancel = null;
        this.viewPinPoint.setOnClickListener(null);
        this.viewPinPoint = null;
    }
}
