/*
 * Lets the user choose opening hours for a set of weekdays and returns them to the calling
 * activity. setupViews, run from onCreate, finds the views and wires two time pickers, a day
 * toggle group, the closed and open-24-hours check boxes, and the cancel and done buttons. Picker
 * changes refresh a summary text. The two check boxes exclude each other and toggle a blocker
 * layout. Done builds one DailyHours per selected day, all with the same hours, and puts the list
 * in the result intent under "place_opening_hours_key". Cancel returns RESULT_CANCELED.
 */
package com.garvenex.v2.ui.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.garvenex.android.R;
import com.garvenex.widget.ValidableButton;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.DailyHours;
import unnamed.DayToggleGroup;
import unnamed.HourRange;
import unnamed.TimeHelper;

public class PlaceHoursSelectionActivity extends BaseActivity implements
	View.OnClickListener, DayToggleGroup.Listener {

    public TextView formattedHoursView;
    public DayToggleGroup dayToggles;
    public TimePicker fromPicker;
    public TimePicker toPicker;
    public AppCompatCheckBox open24HoursCheckBox;
    public AppCompatCheckBox closedCheckBox;
    public RelativeLayout hoursBlocker;
    public Button cancelButton;
    public ValidableButton doneButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_place_hours_selection);
	setupViews();
    }

    /**
     * Every selected day gets the same hours: a single "closed" range when the closed box is
     * checked, otherwise the picker range. Open 24 hours has no type of its own; checking it set
     * the pickers to 0:00 and 23:59, so it is saved as a normal range. Each day gets its own newly
     * built list. With no days selected the result list is empty; the done button is validated by
     * hasSelectedDays.
     */
    public final void saveOpeningHours() {
	Intent restultIntent = new Intent();

	ArrayList<DailyHours> dailyHoursList = new ArrayList<>();
	boolean isClosed = closedCheckBox.isChecked();
	for (String day : dayToggles.getSelectedDays()) {
	    DailyHours dailyHours = new DailyHours();
	    dailyHours.setDay(day);
	    dailyHours.setRangeHoursDTOs(isClosed ? closedHoursList() : rangeHoursList());
	    dailyHoursList.add(dailyHours);
	}
	restultIntent.putParcelableArrayListExtra("place_opening_hours_key", dailyHoursList);
	setResult(RESULT_OK, restultIntent);
	finish();
    }

    /**
     * Marks a closed day with one range whose start, end and type are all the text "closed"
     * instead of times.
     */
    public final List<HourRange> closedHoursList() {
	List<HourRange> hourRanges = new ArrayList<HourRange>();

	HourRange hourRange = new HourRange();
	hourRange.setStart("closed");
	hourRange.setEnd("closed");
	hourRange.setType("closed");

	hourRanges.add(hourRange);
	return hourRanges;
    }

    /**
     * Reads both pickers when saving, not when they change. Each text is passed to TimeHelper with
     * "hh:mm a" as the source pattern and "HH:mm:ss" as the target pattern, and the range type is
     * "range".
     */
    public final List<HourRange> rangeHoursList() {
	List<HourRange> hourRanges = new ArrayList<>();

	HourRange hourRange = new HourRange();
	String openTimeString = formatPickerTime(fromPicker);
	hourRange.setStart(TimeHelper.INSTANCE.formatTimeString(openTimeString, "hh:mm a", "HH:mm:ss", true));

	String closeTimeString = formatPickerTime(toPicker);
	hourRange.setEnd(TimeHelper.INSTANCE.formatTimeString(closeTimeString, "hh:mm a", "HH:mm:ss", true));
	hourRange.setType("range");

	hourRanges.add(hourRange);
	return hourRanges;
    }

    public final void updateFormattedText() {
	formattedHoursView.setText(getFormattedHours());
    }

    /**
     * Shown while either box is checked and gone otherwise. It runs after every change of either
     * box, including the uncheck one box applies to the other.
     */
    public final void updateHoursBlockerVisibility() {
	if (closedCheckBox.isChecked() || open24HoursCheckBox.isChecked()) {
	    hoursBlocker.setVisibility(View.VISIBLE);
	} else {
	    hoursBlocker.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the lbl_opening_hours_range string with the from and to times as formatted by
     * formatPickerTime.
     */
    public final String getFormattedHours() {
	return getString(R.string.lbl_opening_hours_range, formatPickerTime(fromPicker), formatPickerTime(toPicker));
    }

    /**
     * Reads hour and minute with getHour/getMinute above API 23, and with
     * getCurrentHour/getCurrentMinute otherwise. The text format is left to
     * TimeHelper.formatHourMinuteDefault.
     */
    public final String formatPickerTime(TimePicker timePicker) {
        int hour;
        int minute;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            hour = timePicker.getHour();
            minute = timePicker.getMinute();
        } else {
            hour = timePicker.getCurrentHour();
            minute = timePicker.getCurrentMinute();
        }
        return TimeHelper.INSTANCE.formatHourMinuteDefault(hour, minute);
    }

    /**
     * Writes with setHour/setMinute from API 23 on and with setCurrentHour/setCurrentMinute below
     * it. The hour is in 24-hour form, as the 0 and 23 passed from onOpen24HoursChanged show.
     */
    public final void setPickerTime(TimePicker timePicker, int hour, int minute) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            timePicker.setHour(hour);
            timePicker.setMinute(minute);
        } else {
            timePicker.setCurrentHour(hour);
            timePicker.setCurrentMinute(minute);
        }
    }

    /**
     * Both boxes send their changes to the handlers below, which keep them mutually exclusive.
     */
    public final void setupCheckBoxes() {
	open24HoursCheckBox = findViewById(R.id.check_box_open_24);
	closedCheckBox = findViewById(R.id.check_box_closed);

	open24HoursCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onOpen24HoursChanged(buttonView, isChecked));

	closedCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onClosedChanged(buttonView, isChecked));
    }

    /**
     * Clicking the surrounding rows flips the box through setChecked, which fires the same change
     * listeners as tapping the box itself.
     */
    public final void setupDayRows() {
	findViewById(R.id.rel_lay_open_24_hours).setOnClickListener(v -> toggleOpen24Hours(v));

	findViewById(R.id.rel_lay_closed).setOnClickListener(v -> toggleClosed(v));
    }

    public final void setupViews() {
	fromPicker = findViewById(R.id.fromPicker);
	fromPicker.setOnTimeChangedListener((view, hourOfDay, minute) -> onFromTimeChanged(view, hourOfDay, minute));

	toPicker = findViewById(R.id.toPicker);
	toPicker.setOnTimeChangedListener((view, hourOfDay, minute) -> onToTimeChanged(view, hourOfDay, minute));

	formattedHoursView = findViewById(R.id.formatedOpeningHoursTextView);
	// Both pickers are already found at this point, because getFormattedHours reads them.
	updateFormattedText();

	// Registers the all-days toggle and one toggle per weekday under its upper-case name. The
	// activity listens for selection changes so it can re-check the done button.
	dayToggles = new DayToggleGroup();
	dayToggles.setAllDayToggle(findViewById(R.id.openingHourDayAllButton));
	dayToggles.addDayToggle("MONDAY", findViewById(R.id.openingHourDayMonButton));
	dayToggles.addDayToggle("TUESDAY", findViewById(R.id.openingHourDayTueButton));
	dayToggles.addDayToggle("WEDNESDAY", findViewById(R.id.openingHourDayWedButton));
	dayToggles.addDayToggle("THURSDAY", findViewById(R.id.openingHourDayThuButton));
	dayToggles.addDayToggle("FRIDAY", findViewById(R.id.openingHourDayFriButton));
	dayToggles.addDayToggle("SATURDAY", findViewById(R.id.openingHourDaySatButton));
	dayToggles.addDayToggle("SUNDAY", findViewById(R.id.openingHourDaySunButton));
	dayToggles.setListener(this);

	cancelButton = findViewById(R.id.btn_cancel);
	cancelButton.setOnClickListener(this);

	doneButton = findViewById(R.id.btn_done);
	doneButton.setOnClickListener(this);
	// Uses hasSelectedDays as the validator; onDaysSelected calls refreshEnabled after every
	// change in the day selection.
	doneButton.addValidator(() -> hasSelectedDays());

	hoursBlocker = findViewById(R.id.rel_lay_hours_blocker);

	// Runs after hoursBlocker is found, since the check box handlers call
	// updateHoursBlockerVisibility on it.
	setupCheckBoxes();
	setupDayRows();
    }

    private void onFromTimeChanged(TimePicker view, int hourOfDay, int minute) {
	updateFormattedText();
    }

    private void onToTimeChanged(TimePicker view, int hourOfDay, int minute) {
	updateFormattedText();
    }

    /**
     * Checking resets the pickers to 0:00 and 23:59 and unchecks closed. That uncheck fires
     * onClosedChanged with false, which only updates the blocker. Unchecking leaves the pickers at
     * 0:00–23:59.
     */
    private void onOpen24HoursChanged(CompoundButton buttonView, boolean isChecked) {
	if (isChecked) {
	    closedCheckBox.setChecked(false);
	    setPickerTime(fromPicker, 0, 0);
	    setPickerTime(toPicker, 23, 59);
        }
	updateHoursBlockerVisibility();
    }

    /**
     * Checking unchecks open 24 hours but leaves the picker times as they are; saveOpeningHours
     * ignores them while closed is checked.
     */
    private void onClosedChanged(CompoundButton buttonView, boolean isChecked) {
	if (isChecked) {
	    open24HoursCheckBox.setChecked(false);
        }
	updateHoursBlockerVisibility();
    }

    private void toggleOpen24Hours(View view) {
	open24HoursCheckBox.setChecked(!open24HoursCheckBox.isChecked());
    }

    private void toggleClosed(View view) {
	closedCheckBox.setChecked(!closedCheckBox.isChecked());
    }

    /**
     * Only the cancel and done buttons register this activity as their click listener; any other
     * id falls through.
     */
    @Override
    public void onClick(View v) {
	switch (v.getId()) {
	case R.id.btn_done:
	    saveOpeningHours();
	    break;
	case R.id.btn_cancel:
	    cancel();
	    break;
	}
    }

    @Override
    public void onDaysSelected(List<String> newSelectedDays) {
	doneButton.refreshEnabled();
    }

    public final void cancel() {
	setResult(RESULT_CANCELED);
	finish();
    }

    /**
     * Backs the done button's validator; it is true once at least one day is selected.
     */
    private boolean hasSelectedDays() {
	return dayToggles.getSelectedDays().size() > 0;
    }
}
