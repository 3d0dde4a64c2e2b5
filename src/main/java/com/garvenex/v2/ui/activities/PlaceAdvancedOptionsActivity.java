/*
 * Edits a place's check-in and check-out ranges and its visibility window through
 * PlaceVisibilityRangePresenter. The presenter holds the values and answers through this class's
 * PlayerCallbacks methods. onCreate binds the views and listeners before it hands the presenter
 * the place and options, so callbacks such as onPlaceLoaded find the sliders ready. Slider moves
 * reach the presenter only when the user makes them. save reads the presenter's getters back to
 * build the result.
 */
package com.garvenex.v2.ui.activities;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.garvenex.android.R;

import java.util.Calendar;
import java.util.Locale;

import unnamed.BaseActivity;
import unnamed.CheckInOptions;
import unnamed.GeneralOptions;
import unnamed.Place3;
import unnamed.PlaceRangeContract;
import unnamed.PlaceVisibilityRangePresenter;
import unnamed.PlayerCallbacks;
import unnamed.SchedulePeriod;
import unnamed.TabOptions;
import unnamed.TimeHelper;

/**
 * The place form's advanced options (request 5544): the check-in range and the check-out range
 * (sliders in tenths of the user's distance unit) and, when switched on, the window in which the
 * place is visible. Starts from the options handed in ("advancedOptions"), else from the place's
 * saved ones ("place"); Save hands the options back under "advancedOptions".
 */
public class PlaceAdvancedOptionsActivity extends BaseActivity implements PlayerCallbacks {

    /**
     * Created in onCreate and told of onDestroy; every slider move and picked time goes through
     * it.
     */
    public PlaceRangeContract presenter;
    /**
     * The options handed in, replaced by those onPlaceLoaded receives; save writes into this
     * object so its other parts go back unchanged.
     */
    public TabOptions options;

    public View rootView;
    public SwitchCompat visibilitySwitch;
    public View visibilityWindow;
    public TextView startDate;
    public TextView startTime;
    public TextView expiryDate;
    public TextView expiryTime;
    public TextView checkInLabel;
    public TextView checkoutLabel;
    public TextView minLabel;
    public TextView maxCheckInLabel;
    public TextView maxCheckoutLabel;
    public SeekBar checkInBar;
    public SeekBar checkoutBar;
    public View loading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_advanced_options);
        rootView = findViewById(R.id.adv_options_root);
        visibilitySwitch = findViewById(R.id.adv_options_visibility_switch);
        visibilityWindow = findViewById(R.id.adv_options_visibility_window);
        startDate = findViewById(R.id.adv_options_start_date);
        startTime = findViewById(R.id.adv_options_start_time);
        expiryDate = findViewById(R.id.adv_options_expiry_date);
        expiryTime = findViewById(R.id.adv_options_expiry_time);
        checkInLabel = findViewById(R.id.adv_options_check_in_label);
        checkoutLabel = findViewById(R.id.adv_options_checkout_label);
        minLabel = findViewById(R.id.adv_options_min_label);
        maxCheckInLabel = findViewById(R.id.adv_options_max_check_in_label);
        maxCheckoutLabel = findViewById(R.id.adv_options_max_checkout_label);
        checkInBar = findViewById(R.id.adv_options_check_in_bar);
        checkoutBar = findViewById(R.id.adv_options_checkout_bar);
        loading = findViewById(R.id.adv_options_loading);

        Toolbar toolbar = findViewById(R.id.adv_options_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.lbl_advanced_options);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        visibilitySwitch.setOnCheckedChangeListener((button, checked) ->
                visibilityWindow.setVisibility(checked ? View.VISIBLE : View.GONE));
        startDate.setOnClickListener(v -> pickDate(startDate));
        expiryDate.setOnClickListener(v -> pickDate(expiryDate));
        startTime.setOnClickListener(v -> pickTime(startTime, true));
        expiryTime.setOnClickListener(v -> pickTime(expiryTime, false));
        checkInBar.setOnSeekBarChangeListener(new SliderListener(true));
        checkoutBar.setOnSeekBarChangeListener(new SliderListener(false));
        findViewById(R.id.adv_options_save).setOnClickListener(v -> save());

        // Either extra may be missing; with no options here and none loaded, save starts from a
        // new TabOptions.
        options = getIntent().getParcelableExtra("advancedOptions");
        Place3 place = getIntent().getParcelableExtra("place");
        presenter = new PlaceVisibilityRangePresenter(this);
        // The presenter is set for the unit first and only then given the place and options; the
        // form is filled by its callbacks, not here.
        presenter.configureForUnit();
        presenter.saveState(place, options);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    /** The steps of a range above the smallest one, in tenths. */
    public final int stepsOf(double range) {
        // Rounds rather than truncates, so a quotient such as 2.9999999999999996 from 0.3 / 0.1
        // counts as 3 steps, not 2.
        return (int) Math.round((range - presenter.getMaxHours()) / 0.1d);
    }

    public final void pickDate(TextView field) {
        // The picker opens on today; the picked day is set to 00:00:00 and shown in the wall's
        // date format, and save later reads that text.
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, (picker, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            picked.set(year, month, day, 0, 0, 0);
            field.setText(TimeHelper.INSTANCE.formatEpochMillisDefault(picked.getTimeInMillis(),
                    getString(R.string.wall_post_date_format)));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** The window's start time goes to setRangeEnd, its end time to setRangeStart (the presenter's names). */
    public final void pickTime(TextView field, boolean start) {
        Calendar calendar = Calendar.getInstance();
        // A 24-hour picker opened on the current time; the text is zero-padded, so 9 and 5 show as
        // 09:05.
        new TimePickerDialog(this, (picker, hour, minute) -> {
            if (start) {
                presenter.setRangeEnd(hour, minute);
            } else {
                presenter.setRangeStart(hour, minute);
            }
            field.setText(String.format(Locale.getDefault(), "%02d:%02d", hour, minute));
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
    }

    /**
     * The check-in and check-out ranges in the user's unit and, when switched on, the visibility
     * window (both ends picked, the start first); the options handed in keep their other parts.
     */
    public final void save() {
        // Reusing the incoming options keeps the parts this screen does not edit, while the
        // general options are always replaced by a new object.
        TabOptions result = options != null ? options : new TabOptions();
        GeneralOptions general = new GeneralOptions();
        if (visibilitySwitch.isChecked()) {
            // Both date texts must pass matchesRange and the presenter must be enabled; otherwise
            // the error shows and the screen stays open with nothing returned.
            if (!presenter.matchesRange(startDate.getText().toString(), expiryDate.getText().toString())
                    || !presenter.isEnabled()) {
                onStringSelected(getString(R.string.msg_error_visibility_window_account));
                return;
            }
            general.setPlaceVisibility(true);
            // The window's ends come from the presenter's values, not from the texts on screen.
            general.setPlaceVisibilityStartTimeStamp(presenter.getCount());
            general.setPlaceVisibilityEndTimeStamp(presenter.getTimestamp());
        } else {
            general.setPlaceVisibility(false);
        }
        // Existing check-in options are updated in place, so their other fields survive.
        CheckInOptions checkIn = result.getCheckInOptions() != null ? result.getCheckInOptions() : new CheckInOptions();
        checkIn.setCheckInRangeOfPlace(presenter.getAverageHours());
        checkIn.setCheckoutRangeOfPlace(presenter.getMinHours());
        checkIn.setCheckInRangeUnit(presenter.getLabel());
        result.setCheckInOptions(checkIn);
        result.setGeneralOptionsDTO(general);
        Intent data = new Intent();
        data.putExtra("advancedOptions", result);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Sets only the check-in bar's maximum, e.g. a largest range of 5.0 gives 50 steps; the
     * check-out bar's maximum is set in setCheckInSteps and onPlaceLoaded.
     */
    @Override
    public void setRangeBounds(double maxCheckoutRange, double maxCheckInRange) {
        // At the last step the check-in range is exactly the largest one (getRangeValue).
        checkInBar.setMax((int) Math.round(maxCheckInRange / 0.1d));
    }

    @Override
    public void setRangeLabels(String maxCheckIn, String maxCheckout, String minRange) {
        maxCheckInLabel.setText(maxCheckIn);
        maxCheckoutLabel.setText(maxCheckout);
        minLabel.setText(minRange);
    }

    @Override
    public void setCheckInLabel(String label) {
        checkInLabel.setText(label);
    }

    @Override
    public void updateCheckInLabel(String label, boolean placeSelected) {
        checkInLabel.setText(label);
    }

    @Override
    public void setCheckoutLabel(String label) {
        checkoutLabel.setText(label);
    }

    /**
     * Sets the check-out bar's maximum; setCheckoutSteps moves its thumb.
     */
    @Override
    public void setCheckInSteps(int steps) {
        checkoutBar.setMax(steps);
    }

    @Override
    public void setCheckoutSteps(int steps) {
        checkoutBar.setProgress(steps);
    }

    @Override
    public void onPlaceLoaded(TabOptions loaded) {
        // A null leaves the options and the switch as they are and only resets the sliders and
        // labels from the presenter's current values.
        if (loaded != null) {
            options = loaded;
            // Applied first so the getters below read the loaded ranges.
            presenter.applyConfig(loaded);
            GeneralOptions general = loaded.getGeneralOptionsDTO();
            visibilitySwitch.setChecked(general != null && Boolean.TRUE.equals(general.getPlaceVisibility()));
        }
        double checkIn = presenter.getAverageHours();
        double checkout = presenter.getMinHours();
        checkInBar.setProgress(stepsOf(checkIn));
        checkInLabel.setText(presenter.formatValue(checkIn));
        checkoutLabel.setText(presenter.formatValue(checkout));
        // The check-out bar counts tenths above the check-in range. With getTotalHours 2.5 and
        // check-in 1.0, its max is (5.0 - 1.0) / 0.1 = 40, and a check-out of 1.5 places it at
        // step 5.
        checkoutBar.setMax((int) Math.round((presenter.getTotalHours() * 2 - checkIn) / 0.1d));
        checkoutBar.setProgress((int) Math.round((checkout - checkIn) / 0.1d));
    }

    @Override
    public void onNoAdvancedOptions() {
        // No saved options: switch off, check-in bar at its first step, label from the presenter's
        // check-in value.
        visibilitySwitch.setChecked(false);
        checkInBar.setProgress(0);
        checkInLabel.setText(presenter.formatValue(presenter.getAverageHours()));
    }

    @Override
    public void showVisibility(SchedulePeriod period) {
        startDate.setText(period.getStartDate());
        startTime.setText(period.getStartTime());
        expiryDate.setText(period.getExpiryDate());
        expiryTime.setText(period.getExpiryTime());
    }

    @Override
    public void showLoading() {
        // runOnUiThread runs at once on the main thread and posts from any other, so the presenter
        // can call this from either.
        runOnUiThread(() -> loading.setVisibility(View.VISIBLE));
    }

    @Override
    public void hideLoading() {
        runOnUiThread(() -> loading.setVisibility(View.GONE));
    }

    @Override
    public void onStringSelected(String message) {
        runOnUiThread(() -> showSnackbar(rootView, message));
    }

    /** Only the user's moves reach the presenter; the presenter's own updates of the sliders do not. */
    public class SliderListener implements SeekBar.OnSeekBarChangeListener {
        /**
         * Picks the presenter call: for check-in the step becomes a value through getRangeValue
         * with the bar's maximum; for check-out the raw step goes to removeRange.
         */
        public final boolean checkIn;

        public SliderListener(boolean checkIn) {
            this.checkIn = checkIn;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Changes made by setProgress, as in onPlaceLoaded or setCheckoutSteps, arrive with
            // fromUser false and stop here, so they do not loop back into the presenter.
            if (!fromUser) {
                return;
            }
            if (checkIn) {
                presenter.setRangeValue(presenter.getRangeValue(progress, seekBar.getMax()));
            } else {
                presenter.removeRange(progress);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
