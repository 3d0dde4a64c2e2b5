/*
 * Shows and edits user preferences (a media-copy switch, a km/miles switch and a batch-like
 * notification number) as the view side of a presenter pair. onCreate binds views through
 * ButterKnife, then initialize sets up the toolbar and a SettingsPresenter. The presenter's
 * callbacks (showPreferences, the two switch setters, progress, saved and error methods) update
 * the screen. User actions travel the other way: switch toggles and the save button call into the
 * presenter. Listeners are attached only inside showPreferences, so toggles made before the
 * presenter delivers preferences reach no one.
 */
package com.garvenex.v2.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;

import unnamed.BaseActivity;
import unnamed.ArabicDigits;
import unnamed.ArabicHelper;
import unnamed.MyPreferencesDto;
import unnamed.SettingsContract;
import unnamed.SettingsPresenter;
import unnamed.SettingsView;
import unnamed.GarveNexUtils;

public class MyPreferencesActivity extends BaseActivity implements SettingsView {

    @BindView(R.id.toolbar_my_preferences)
    public Toolbar mToolbar;
    @BindView(R.id.distance_units)
    public SwitchCompat mDistanceUnits;
    @BindView(R.id.media_preferences)
    public SwitchCompat mMediaPreferences;
    @BindView(R.id.loading)
    public View loading;
    @BindView(R.id.activity_my_preferences)
    public RelativeLayout rootView;
    @BindView(R.id.txt_vw_on_media_preference)
    public TextView txtVwOnMediaPreference;
    @BindView(R.id.txt_vw_off_media_preference)
    public TextView txtVwOffMediaPreference;
    @BindView(R.id.txt_vw_miles)
    public TextView txtVwMiles;
    @BindView(R.id.txt_vw_km)
    public TextView txtVwKm;
    @BindView(R.id.no_connection_label)
    public View mNoInternetConnectionLabel;
    @BindView(R.id.ed_txt_batch_like_notification)
    public EditText mEdTxtBatchLikeNotification;
    @BindView(R.id.txt_vw_batch_like_notification)
    public TextView mTxtVwBatchLikeNotification;
    @BindView(R.id.btn_save_batch_notification)
    public Button mBtnSave;
    public SettingsContract presenter;

    /**
     * Swaps the read-only number for the editor, which bindPreferences has already filled with the
     * same text; the tapped view argument is not used.
     */
    private void showBatchLikeEditor(final View anchor) {
        mEdTxtBatchLikeNotification.setVisibility(View.VISIBLE);
        mTxtVwBatchLikeNotification.setVisibility(View.INVISIBLE);
    }

    /**
     * Each switch gets a matching label highlight through applyTextColors. For example, distance
     * "km" checks mDistanceUnits and colors the km label orange, while null or any other string,
     * such as "miles", leaves it unchecked and colors the miles label instead.
     */
    private void bindPreferences(final MyPreferencesDto dto) {
        mMediaPreferences.setChecked(dto.isSaveCopyMediaDevice());
        applyTextColors(dto.isSaveCopyMediaDevice(), txtVwOnMediaPreference, txtVwOffMediaPreference);

        mDistanceUnits.setChecked(dto.getDistanceUnits() != null && dto.getDistanceUnits().equals("km"));
        applyTextColors((dto.getDistanceUnits() != null && dto.getDistanceUnits().equals("km")), txtVwKm, txtVwMiles);

        // A zero count leaves both batch views at whatever visibility they had. Otherwise the
        // number shows as text and the hidden editor is prefilled, so a tap on the text opens an
        // editor that already holds the value.
        if (dto.getBatchLikeNotificationNumber() != 0) {
            mEdTxtBatchLikeNotification.setVisibility(View.INVISIBLE);
            mEdTxtBatchLikeNotification.setText(ArabicDigits.INSTANCE.getNumberFormat().format(dto.getBatchLikeNotificationNumber()));
            mTxtVwBatchLikeNotification.setText(ArabicDigits.INSTANCE.getNumberFormat().format(dto.getBatchLikeNotificationNumber()));
            mTxtVwBatchLikeNotification.setVisibility(View.VISIBLE);
            mTxtVwBatchLikeNotification.setOnClickListener(v -> showBatchLikeEditor(v));
        }

    }

    private void onMediaPreferenceChecked(final CompoundButton buttonView, final boolean isChecked) {
        presenter.onSaveCopyChanged(isChecked);
    }

    private void onDistanceUnitsChecked(final CompoundButton buttonView, final boolean isChecked) {
        presenter.onDistanceUnitsChanged(isChecked);
    }

    /**
     * Hides the keyboard first, then hands the editor's text to the presenter exactly as typed;
     * any parsing or range check of the number happens there, not here.
     */
    private void onSaveClicked(View view) {
        GarveNexUtils.hideKeyboard(this);
        presenter.onBatchLikeNumberChanged(mEdTxtBatchLikeNotification.getText().toString());
    }

    private void hideLoading() {
        loading.setVisibility(View.GONE);
    }

    @Override
    public void onPreferencesSaved() {
        showSnackbar(rootView, getString(R.string.msg_info_preferences_updated), null);
    }

    @Override
    public void onError(final String errorMessage) {
        showSnackbar(rootView, errorMessage, null);
    }

    @Override
    public void onConnectionAvailable() {
        super.onConnectionAvailable();
        mNoInternetConnectionLabel.setVisibility(View.GONE);
    }

    @Override
    public void onConnectionLost() {
        super.onConnectionLost();
        mNoInternetConnectionLabel.setVisibility(View.VISIBLE);
    }

    /**
     * Inverted: passing true leaves the kilometers switch unchecked. Once bindListeners has run, a
     * change of state here also fires the switch listener and so calls back into the presenter.
     */
    @Override
    public void setKilometersChecked(final boolean distance) {
        setSwitchCheckedInverted(mDistanceUnits, distance);
    }

    /**
     * The flag picks which label is highlighted: true makes left orange and right the light text
     * color, and false swaps them, so after this call the two labels never share a color.
     */
    public final void applyTextColors(final boolean leftToRight, final TextView left, final TextView right) {
        if (leftToRight) {
            left.setTextColor(ContextCompat.getColor(this, R.color.orange));
            right.setTextColor(ContextCompat.getColor(this, R.color.garvenex_light_text_color));
        } else {
            left.setTextColor(ContextCompat.getColor(this, R.color.garvenex_light_text_color));
            right.setTextColor(ContextCompat.getColor(this, R.color.orange));
        }

    }

    /**
     * Used by both presenter setters; because of setChecked(!value), passing true unchecks the
     * switch and passing false checks it.
     */
    public void setSwitchCheckedInverted(SwitchCompat aSwitchCompat, boolean value) {
        aSwitchCompat.setChecked(!value);
    }

    public final void setupToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Posts through runOnUiThread, so the view change happens on the UI thread whichever thread
     * calls it; showProgress, by contrast, sets visibility directly.
     */
    @Override
    public void hideProgress() {
        runOnUiThread(this::hideLoading);
    }

    @Override
    public void showProgress() {
        loading.setVisibility(View.VISIBLE);
    }

    /**
     * A null DTO leaves the views as they are, but listeners are still attached. Binding and
     * attaching listeners are posted together to the UI thread, binding first, so binding runs
     * before listeners exist.
     */
    @Override
    public void showPreferences(final MyPreferencesDto myPreferences) {
        runOnUiThread(() -> {
            if (myPreferences != null) {
                bindPreferences(myPreferences);
            }
            bindListeners();
        });
    }

    /**
     * Runs on every showPreferences call, and each setter replaces the view's previous listener
     * rather than adding another one.
     */
    public final void bindListeners() {
        mMediaPreferences.setOnCheckedChangeListener((compoundButton, b) -> onMediaPreferenceChecked(compoundButton, b));
        mDistanceUnits.setOnCheckedChangeListener((compoundButton, b) -> onDistanceUnitsChecked(compoundButton, b));
        mBtnSave.setOnClickListener(view -> onSaveClicked(view));
    }

    /**
     * Runs after ButterKnife.bind, so mToolbar and the editor are already set. The presenter's
     * subscription starts here, before onStart reaches it.
     */
    public final void initialize() {
        setupToolbar();
        createPresenter();
        ArabicHelper.attachFormatter(mEdTxtBatchLikeNotification);
    }

    public final void createPresenter() {
        presenter = new SettingsPresenter(this);
        presenter.subscribe2();
    }

    @Override
    public void setSaveCopyChecked(final boolean isSaveCopy) {
        setSwitchCheckedInverted(mMediaPreferences, isSaveCopy);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_preferences);
        ButterKnife.bind(this);
        initialize();
    }

    /**
     * The presenter is torn down before the activity's own teardown.
     */
    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    /**
     * Start and stop reach the presenter only after the base class has handled them.
     */
    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
