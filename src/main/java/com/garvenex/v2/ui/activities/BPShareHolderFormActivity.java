/*
 * Android screen that edits one shareholder's personal details and hands the edited record back to
 * its caller. setupViews wires the click handlers and builds a BusinessPersonPresenter from the
 * "item" and "matrixFields" intent extras. The presenter then drives the screen through the
 * BusinessPersonView callbacks: filling fields, showing or hiding the delete button, marking field
 * errors and finishing with a result. Several of those callbacks hop onto the UI thread with
 * runOnUiThread and then call a static helper that reads views through findCachedView. The country
 * comes back from AreaCodePickerActivity through onActivityResult, birth-date validity arrives
 * through onDateValidityChanged, and Done collects every field into a BpPersonVM for the
 * presenter's save.
 */
package com.garvenex.v2.ui.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvenex.android.R;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.ShareHolderDTO;
import unnamed.BaseActivity;
import unnamed.BpPersonVM;
import unnamed.BusinessPartnerForm;
import unnamed.BusinessPersonPresenter;
import unnamed.BusinessPersonView;
import unnamed.CustomDialog;
import unnamed.DatePickerFragment;
import unnamed.Presenter;
import unnamed.PresenterLifecycle;
import unnamed.GarveNexUtils;
import androidx.core.content.ContextCompat;

public final class BPShareHolderFormActivity extends BaseActivity implements BusinessPersonView, View.OnClickListener, DatePickerFragment.OnDateValidityListener {


    /**
     * Assigned in setupViews during onCreate; onDestroy, onActivityResult, Done and delete
     * confirmation each check it for null before use.
     */
    public Presenter presenter;
    /**
     * Maps a view id to its View and is filled by findCachedView; the code here only adds entries,
     * so a cached view is reused for the rest of the activity.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();


    /**
     * Starts the country picker under request code 145, which onActivityResult matches. The extras
     * pass hide_phone_details as true along with the settings toolbar and status bar colours.
     */
    public final void openAreaCodePicker() {
        Intent intent = new Intent(this, AreaCodePickerActivity.class);
        intent.putExtra("hide_phone_details", true);
        // With FLAG_ACTIVITY_CLEAR_TOP, an existing picker instance above this
        // one in the task is reused instead of stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("toolbar_color_key", R.color.settings_color);
        intent.putExtra("status_bar_color_key", R.color.settings_color_dark);
        startActivityForResult(intent, 145);
    }

    /**
     * Runs after setContentView in onCreate, because the lookups below need the inflated layout.
     * All five listeners route to onClick, which switches on the view id.
     */
    public final void setupViews() {
        ((AppCompatButton) findCachedView(R.id.btn_share_holders_delete)).setOnClickListener(this);
        ((AppCompatButton) findCachedView(R.id.btn_cancel)).setOnClickListener(this);
        ((AppCompatButton) findCachedView(R.id.btn_done)).setOnClickListener(this);
        ((AppCompatTextView) findCachedView(R.id.txt_vw_ow_country_input)).setOnClickListener(this);
        ((AppCompatTextView) findCachedView(R.id.txt_vw_owner_date_of_birth_input)).setOnClickListener(this);
        // A missing extra comes back from getParcelableExtra as null and is handed to the
        // presenter as is.
        ShareHolderDTO additionalOwnerDTO = (ShareHolderDTO) getIntent().getParcelableExtra("item");
        BusinessPartnerForm businessPartnerForm = (BusinessPartnerForm) getIntent().getParcelableExtra("matrixFields");
        BPShareHolderFormActivity bPShareHolderFormActivity = this;
        BusinessPersonPresenter businessPersonPresenter = new BusinessPersonPresenter(this, additionalOwnerDTO, businessPartnerForm);
        bPShareHolderFormActivity.presenter = businessPersonPresenter;
        if (businessPersonPresenter != null) {
            // load is called once here, right after the presenter is built.
            businessPersonPresenter.load();
        }
    }

    @Override
    public String getFieldText(int i) {
        // EditText is tested first even though it is a TextView subclass, and both branches read
        // the text the same way. Any other view type, or an id with no view, gives the literal
        // "Not text.".
        View findViewById = findViewById(i);
        if (findViewById instanceof EditText) {
            return ((EditText) findViewById).getText().toString();
        }
        if (findViewById instanceof TextView) {
            return ((TextView) findViewById).getText().toString();
        }
        return "Not text.";
    }

    @Override
    public void setViewVisible(int i, Boolean bool) {
        View findViewById = findViewById(i);
        // An id with no view in the layout is ignored.
        if (findViewById != null) {
            // Visibility follows whether bool is non-null, not its value: Boolean.FALSE still
            // shows the view.
            findViewById.setVisibility(bool != null ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setActionButtonVisible(final boolean z) {
        runOnUiThread(new Runnable() {
            public final void run() {
                BPShareHolderFormActivity.applyActionButtonVisibility(BPShareHolderFormActivity.this, z);
            }
        });
    }

    @Override
    public void clearFieldError(int i) {
        View findViewById = findViewById(i);
        if (findViewById instanceof EditText) {
            ((EditText) findViewById).setError(null);
        } else if (findViewById instanceof TextView) {
            ((TextView) findViewById).setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        }
    }

    @Override
    public void showFieldError(int i) {
        // The bounds must be set before setError(CharSequence, Drawable), which draws the icon
        // with the bounds it is given. The compound-drawable branch below sets intrinsic bounds by
        // itself.
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_bp_warning);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        View findViewById = findViewById(i);
        // An EditText gets the empty-field message along with the warning icon, while a plain
        // TextView gets only the icon on its end side.
        if (findViewById instanceof EditText) {
            ((EditText) findViewById).setError(getString(R.string.msg_error_empty_field), drawable);
        } else if (findViewById instanceof TextView) {
            ((TextView) findViewById).setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
        }
    }

    @Override
    public void finishWithResult(int i, ShareHolderDTO additionalOwnerDTO) {
        Intent intent = new Intent();
        intent.putExtra("item", additionalOwnerDTO);
        // The edited owner goes back under the same "item" key it arrived with.
        // The int argument is not used.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showMessage(String str) {
        // The snackbar is anchored on the root layout lay_root.
        showSnackbar((ConstraintLayout) findCachedView(R.id.lay_root), str);
    }

    /**
     * Reached on the UI thread through showBirthdateError. It puts the error_alert icon on the
     * right of the birth-date field and shows the under-18 message. This icon is not the
     * ic_bp_warning used by showFieldError, and it uses left/right sides rather than start/end.
     */
    public static final void applyBirthdateError(BPShareHolderFormActivity bPShareHolderFormActivity) {
        AppCompatTextView appCompatTextView = (AppCompatTextView) bPShareHolderFormActivity.findCachedView(R.id.txt_vw_owner_date_of_birth_input);
        if (appCompatTextView != null) {
            appCompatTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(bPShareHolderFormActivity.getContext(), R.drawable.error_alert), null);
        }
        String string = bPShareHolderFormActivity.getString(R.string.msg_birthdate_invalid_min_18);
        bPShareHolderFormActivity.showMessage(string);
    }

    /**
     * Copies each BpPersonVM value into its field and skips any view missing from the layout. The
     * country goes through setCountryText instead of being set directly.
     */
    public static final void fillPersonFields(BPShareHolderFormActivity bPShareHolderFormActivity, BpPersonVM bpPersonVM) {
        AppCompatEditText appCompatEditText = (AppCompatEditText) bPShareHolderFormActivity.findCachedView(R.id.txt_vw_ow_first_name_input);
        if (appCompatEditText != null) {
            appCompatEditText.setText(bpPersonVM.getFirstName());
        }
        AppCompatEditText appCompatEditText2 = (AppCompatEditText) bPShareHolderFormActivity.findCachedView(R.id.txt_vw_last_name_title_input);
        if (appCompatEditText2 != null) {
            appCompatEditText2.setText(bpPersonVM.getLastName());
        }
        AppCompatEditText appCompatEditText3 = (AppCompatEditText) bPShareHolderFormActivity.findCachedView(R.id.ed_vw_address_line1_input);
        if (appCompatEditText3 != null) {
            appCompatEditText3.setText(bpPersonVM.getAddressLine1());
        }
        AppCompatEditText appCompatEditText4 = (AppCompatEditText) bPShareHolderFormActivity.findCachedView(R.id.ed_vw_address_line2_input);
        if (appCompatEditText4 != null) {
            appCompatEditText4.setText(bpPersonVM.getAddressLine2());
        }
        AppCompatEditText appCompatEditText5 = (AppCompatEditText) bPShareHolderFormActivity.findCachedView(R.id.ed_vw_city_input);
        if (appCompatEditText5 != null) {
            appCompatEditText5.setText(bpPersonVM.getCity());
        }
        AppCompatEditText appCompatEditText6 = (AppCompatEditText) bPShareHolderFormActivity.findCachedView(R.id.txt_vw_state_province_input);
        if (appCompatEditText6 != null) {
            appCompatEditText6.setText(bpPersonVM.getState());
        }
        AppCompatEditText appCompatEditText7 = (AppCompatEditText) bPShareHolderFormActivity.findCachedView(R.id.txt_vw_zip_code_input);
        if (appCompatEditText7 != null) {
            appCompatEditText7.setText(bpPersonVM.getZipCode());
        }
        AppCompatTextView appCompatTextView = (AppCompatTextView) bPShareHolderFormActivity.findCachedView(R.id.txt_vw_owner_date_of_birth_input);
        if (appCompatTextView != null) {
            appCompatTextView.setText(bpPersonVM.getBirthDate());
        }
        AppCompatEditText appCompatEditText8 = (AppCompatEditText) bPShareHolderFormActivity.findCachedView(R.id.ed_txt_owner_email_input);
        if (appCompatEditText8 != null) {
            appCompatEditText8.setText(bpPersonVM.getEmail());
        }
        bPShareHolderFormActivity.setCountryText(bpPersonVM.getCountry());
    }

    /**
     * Positive-button handler of the delete dialog. It asks the presenter to delete, then
     * dismisses the dialog whether or not a presenter exists; the View argument is not read.
     */
    public static final void onDeleteConfirmed(BPShareHolderFormActivity bPShareHolderFormActivity, CustomDialog confirmDialog, View view) {
        Presenter presenter2 = bPShareHolderFormActivity.presenter;
        if (presenter2 != null) {
            presenter2.delete();
        }
        confirmDialog.dismiss();
    }

    /**
     * Negative-button handler; it only dismisses the dialog and leaves the shareholder untouched.
     */
    public static final void dismissDialog(CustomDialog confirmDialog, View view) {
        confirmDialog.dismiss();
    }

    /**
     * Removes the icon that applyBirthdateError set; any snackbar already shown is not affected.
     */
    public static final void clearDateError(BPShareHolderFormActivity bPShareHolderFormActivity) {
        AppCompatTextView appCompatTextView = (AppCompatTextView) bPShareHolderFormActivity.findCachedView(R.id.txt_vw_owner_date_of_birth_input);
        if (appCompatTextView != null) {
            appCompatTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    public static final void applyCountryText(BPShareHolderFormActivity bPShareHolderFormActivity, String str) {
        AppCompatTextView appCompatTextView = (AppCompatTextView) bPShareHolderFormActivity.findCachedView(R.id.txt_vw_ow_country_input);
        if (appCompatTextView != null) {
            appCompatTextView.setText(str);
        }
    }

    public static final void applyActionButtonVisibility(BPShareHolderFormActivity bPShareHolderFormActivity, boolean z) {
        AppCompatButton appCompatButton = (AppCompatButton) bPShareHolderFormActivity.findCachedView(R.id.btn_share_holders_delete);
        if (appCompatButton != null) {
            // INVISIBLE, so the delete button keeps its space and the layout does not shift.
            appCompatButton.setVisibility(z ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Checks viewCache first and falls back to findViewById. Only views that are found get cached,
     * so a missing id is looked up again on every call and returns null each time. Example: the
     * first call for btn_done runs findViewById and stores the result, and later calls return the
     * stored view.
     */
    public View findCachedView(int i) {
        Map map = this.viewCache;
        View view = (View) map.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        if (findViewById == null) {
            return null;
        }
        map.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public void onDateValidityChanged(boolean z) {
        if (z) {
            runOnUiThread(new Runnable() {
                public final void run() {
                    BPShareHolderFormActivity.clearDateError(BPShareHolderFormActivity.this);
                }
            });
        } else {
            showBirthdateError();
        }
    }

    @Override
    public void setCountryText(final String str) {
        runOnUiThread(new Runnable() {
            public final void run() {
                BPShareHolderFormActivity.applyCountryText(BPShareHolderFormActivity.this, str);
            }
        });
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only a successful (RESULT_OK) reply to the picker request 145 with data is handled.
        if (i == 145 && i2 == RESULT_OK && intent != null) {
            // When COUNTRY_ID_EXTRA is absent, -1 is passed to the presenter unchanged.
            int countryId = intent.getIntExtra("COUNTRY_ID_EXTRA", -1);
            Presenter presenter2 = this.presenter;
            if (presenter2 != null) {
                presenter2.onCountrySelected(countryId);
            }
            // The country field's error icon is cleared once any such result arrives, whatever id
            // it carries.
            clearFieldError(R.id.txt_vw_ow_country_input);
        }
    }

    @Override
    public void onClick(View view) {
        BPShareHolderFormActivity bPShareHolderFormActivity = this;
        switch (view.getId()) {
            case R.id.btn_cancel:
                // Hides the keyboard, then goes back the way the system back action does; no
                // result is set here.
                GarveNexUtils.hideKeyboard(bPShareHolderFormActivity);
                onBackPressed();
                return;
            case R.id.btn_done:
                GarveNexUtils.hideKeyboard(bPShareHolderFormActivity);
                AppCompatEditText cityEditText = (AppCompatEditText) findCachedView(R.id.ed_vw_city_input);
                AppCompatEditText stateEditText = (AppCompatEditText) findCachedView(R.id.txt_vw_state_province_input);
                AppCompatEditText zipCodeEditText = (AppCompatEditText) findCachedView(R.id.txt_vw_zip_code_input);
                // The null slots are the fields this form does not show. City, state and zip are
                // null-checked and String.valueOf turns a missing view into "null"; the other
                // fields throw if their view is absent.
                BpPersonVM bpPersonVM = new BpPersonVM(String.valueOf(((AppCompatEditText) findCachedView(R.id.txt_vw_ow_first_name_input)).getText()), String.valueOf(((AppCompatEditText) findCachedView(R.id.txt_vw_last_name_title_input)).getText()), ((AppCompatTextView) findCachedView(R.id.txt_vw_owner_date_of_birth_input)).getText().toString(), (String) null, (String) null, String.valueOf(((AppCompatEditText) findCachedView(R.id.ed_vw_address_line1_input)).getText()), String.valueOf(((AppCompatEditText) findCachedView(R.id.ed_vw_address_line2_input)).getText()), String.valueOf(cityEditText == null ? null : cityEditText.getText()), String.valueOf(stateEditText == null ? null : stateEditText.getText()), String.valueOf(zipCodeEditText != null ? zipCodeEditText.getText() : null), (String) null, String.valueOf(((AppCompatEditText) findCachedView(R.id.ed_txt_owner_email_input)).getText()), (String) null, (String) null);
                // With no presenter, the collected values are dropped.
                Presenter presenter2 = this.presenter;
                if (presenter2 == null)
                    return;
                presenter2.save(bpPersonVM);
                return;
            case R.id.btn_share_holders_delete:
                CustomDialog build = new CustomDialog.Builder(getContext()).setTitle(getString(R.string.lbl_delete_share_holder_title)).setMessage(getString(R.string.lbl_delete_share_holder_desc)).setPositiveButtonText(getString(R.string.btn_yes)).setNegativeButtonText(getString(R.string.btn_no)).setHeaderBackground(R.drawable.dialog_header_background_blue).build();
                // Both lambdas capture the dialog built above, so each handler can dismiss it.
                build.setOnPositiveClickListener(clicked -> BPShareHolderFormActivity.onDeleteConfirmed(bPShareHolderFormActivity, build, clicked));
                build.setOnNegativeClickListener(clicked -> BPShareHolderFormActivity.dismissDialog(build, clicked));
                return;
            case R.id.txt_vw_ow_country_input:
                openAreaCodePicker();
                return;
            case R.id.txt_vw_owner_date_of_birth_input:
                // The field's error icon is cleared before the picker opens. The picker receives
                // the field to fill, this activity, the personal_info_date_format pattern and 18
                // as its last argument.
                clearFieldError(R.id.txt_vw_owner_date_of_birth_input);
                GarveNexUtils.showDatePickerDialog((AppCompatTextView) findCachedView(R.id.txt_vw_owner_date_of_birth_input), bPShareHolderFormActivity, true, getString(R.string.personal_info_date_format), 18);
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before setupViews, whose view lookups would otherwise return
        // null.
        setContentView(R.layout.activity_bpshare_holder_form);
        setupViews();
    }

    @Override
    public void onDestroy() {
        // The assignment compiles because Presenter is a PresenterLifecycle. The presenter's
        // onDestroy runs before the activity's own teardown.
        PresenterLifecycle presenterLifecycle = this.presenter;
        if (presenterLifecycle != null) {
            presenterLifecycle.onDestroy();
        }
        super.onDestroy();
    }

    public final void showBirthdateError() {
        runOnUiThread(new Runnable() {
            public final void run() {
                BPShareHolderFormActivity.applyBirthdateError(BPShareHolderFormActivity.this);
            }
        });
    }

    @Override
    public void showPersonDetails(final BpPersonVM bpPersonVM) {
        runOnUiThread(new Runnable() {
            public final void run() {
                BPShareHolderFormActivity.fillPersonFields(BPShareHolderFormActivity.this, bpPersonVM);
            }
        });
    }
}
