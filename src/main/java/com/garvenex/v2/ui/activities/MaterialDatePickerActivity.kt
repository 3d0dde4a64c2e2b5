/*
 * Opens a Material date picker as soon as the activity is created and returns the day the user
 * picks. When the "date" extra holds timestamps, only those exact days can be chosen. Confirming
 * returns RESULT_OK with the raw millis under "selected" and a formatted string under "date". Any
 * dismissal finishes the activity, so closing without confirming leaves the default cancelled
 * result. launch is the entry point; it packs the list into a long array.
 */
package com.garvenex.v2.ui.activities

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.garvenex.android.R
import unnamed.ActivityMaterialDatePickerBinding
import unnamed.BaseBindingActivity
import unnamed.DateFormatter
import unnamed.ResourceUtils
import unnamed.TimeHelper
import java.util.TimeZone

/**
 * Shows Material UI date picker for user to select date. If the "date" extra is not null then dates will be validated against it
 */
class MaterialDatePickerActivity : BaseBindingActivity<ActivityMaterialDatePickerBinding>() {
    companion object {
        fun launch(
            launcher: ActivityResultLauncher<Intent>,
            context: Activity,
            datesTimestamp: List<Long>
        ) {
            val intent = Intent(context, MaterialDatePickerActivity::class.java)
            // An empty list still sends an empty array, not null, so the validator rejects every
            // day.
            intent.putExtra("date", datesTimestamp.toLongArray())
            launcher.launch(intent)
        }
    }

    override val binding: ActivityMaterialDatePickerBinding by lazy {
        // Inflates through the binding's static method "inflate"
        ActivityMaterialDatePickerBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityMaterialDatePickerBinding
    }

    /**
     * Null when launched without the extra, which lets the validator accept every date.
     */
    private val selectedDates by lazy {
        intent.getLongArrayExtra("date")
    }

    /**
     * Also runs after a positive click, when the result has already been set.
     */
    private fun handleDismiss(di: DialogInterface) {
        finish()
    }

    /**
     * Return ok response to caller with the selected date in ms since epoch and as formatted text
     */
    private fun handlePositiveClick(selection: Long) {
        val intent = Intent()
        intent.putExtra("selected", selection)
        // On API 26 and later the time is formatted with an explicit UTC ZoneId, which needs
        // java.time. Older versions use DateFormatter with the same format string.
        intent.putExtra(
            "date",
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                TimeHelper.INSTANCE.formatEpochMillis(
                    selection,
                    ResourceUtils.getString(R.string.day_name_date_month_year_format),
                    TimeZone.getTimeZone("UTC").toZoneId()
                )
            } else {
                DateFormatter.formatTimestamp(
                    selection,
                    ResourceUtils.getString(R.string.day_name_date_month_year_format)
                )
            }
        )
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun setDateConstraints(builder: MaterialDatePicker.Builder<Long>) {
        val constraints = CalendarConstraints.Builder()
            .setValidator(object : CalendarConstraints.DateValidator {
                /**
                 * @return `true` if no dates were passed or [date] is one of them, else `false`
                 */
                override fun isValid(date: Long): Boolean {
                    // The picker passes each day as UTC-midnight millis, so only exact matches
                    // count. For example, day 19675 is 19675 × 86_400_000 = 1_699_920_000_000,
                    // while 1_700_000_000_000 never matches.
                    return selectedDates?.contains(date) ?: true
                }

                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(dest: Parcel, flags: Int) {
                }
            }).build()
        builder.setCalendarConstraints(constraints)
    }

    /**
     * Show calendar
     */
    private fun showPicker() {
        val builder = MaterialDatePicker.Builder.datePicker()
        setDateConstraints(builder)
        val picker = builder.build()
        // Both listeners are added before show so no click or dismissal is missed.
        picker.addOnDismissListener(::handleDismiss)
        picker.addOnPositiveButtonClickListener(::handlePositiveClick)
        picker.show(this.supportFragmentManager, picker.toString())
    }

    private fun initPicker() {
        showPicker()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity has no other UI; the picker dialog is the whole screen.
        initPicker()
    }
}
