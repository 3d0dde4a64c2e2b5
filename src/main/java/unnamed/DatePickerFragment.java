/*
 * Shows a date-picker dialog and reports whether the chosen date satisfies a minimum age. The
 * factory methods put the initial date, the min-age flag, the date format and the minimum age into
 * the arguments Bundle. onCreateDialog copies these into fields before the dialog exists, so
 * onDateSet and getDateFormat rely on it having run first. The picked date is formatted into an
 * optional TextView, and its validity goes to an OnDateValidityListener. The dialog uses a Holo
 * dark or light theme to match night mode and has its spinner dividers recoloured by reflection;
 * if that styling does not apply, a default-theme dialog is built instead.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.lang.reflect.Field;
import java.util.Calendar;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDate;

public class DatePickerFragment extends BaseDialogFragment implements DatePickerDialog.OnDateSetListener {

    private static final String TAG = "DatePickerFragment";

    /**
     * minAge, minAgeValue and dateFormat are overwritten from the arguments in onCreateDialog, so
     * the initializer value 13 only holds when no arguments were set.
     */
    public boolean minAge;

    /**
     * Filled from the host activity in onAttach when it implements the interface, or through
     * setListener; onDetach clears it.
     */
    public OnDateValidityListener listener;

    public TextView dateView;
    public int minAgeValue = 13;

    public String dateFormat;

    public DatePickerFragment() {}

    public static DatePickerFragment newInstance(String date, boolean minAge, String dateFormat) {
        // Delegates with a minimum age of 13.
        return newInstanceWithMinAge(date, minAge, dateFormat, 13);
    }

    public static DatePickerFragment newInstanceWithMinAge(String date, boolean minAge, String dateFormat, int minAgeValue) {

        DatePickerFragment fragment = new DatePickerFragment();
        Bundle arguments = new Bundle();
        arguments.putString("date", date);
        arguments.putBoolean("min_age", minAge);
        arguments.putString("date_format", dateFormat);
        arguments.putInt("min_age_value", minAgeValue);
        fragment.setArguments(arguments);
        return fragment;
    }

    public static boolean tryStyleDatePicker(DatePickerDialog datePickerDialog) {

        if (datePickerDialog != null) {
            // Assumes the DatePicker's first child is a LinearLayout whose first child holds the
            // spinner pickers. A header with more than two children is taken as the day, month and
            // year spinners; otherwise false tells onCreateDialog to build a default dialog.
            LinearLayout pickerHeader = (LinearLayout) ((LinearLayout) datePickerDialog.getDatePicker().getChildAt(0)).getChildAt(0);
            if (pickerHeader == null || pickerHeader.getChildCount() <= 2)
                return false; // no spinner pickers
            recolorPickers(pickerHeader);
            return true;
        }
        return true;
    }

    public static void recolorPickers(LinearLayout pickerHeader) {

        for (int i = 0; i < pickerHeader.getChildCount(); i++) {
            // Every header child is cast to NumberPicker, and the private mSelectionDivider field
            // is found by scanning that class's declared fields by name.
            NumberPicker numberPicker = (NumberPicker) pickerHeader.getChildAt(i);
            for (Field f : NumberPicker.class.getDeclaredFields()) {
                if (f.getName().equals("mSelectionDivider")) {
                    setDividerColor(numberPicker, f);
                    break;
                }
            }
        }
    }

    public static void setDividerColor(NumberPicker numberPicker, Field pf) {

        // setAccessible is required because the field is private; a failure is only printed, and
        // the picker keeps its own divider.
        pf.setAccessible(true);
        try {
            // The colour is resolved against the application instance, not the dialog's context.
            ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(GarveNexApplication.getInstance(), R.color.colorPrimary));
            pf.set(numberPicker, colorDrawable);
        } catch (IllegalArgumentException | Resources.NotFoundException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
        if (context instanceof OnDateValidityListener)
            listener = (OnDateValidityListener) context;
    }

    public void onDetach() {

        super.onDetach();
        listener = null;
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        // The start date is chosen in order: today, then the minimum-age date when minAge is set,
        // then a parseable date argument, which overrides both.
        if (!(getArguments() == null)) {

            String date = getArguments().getString("date");
            minAge = getArguments().getBoolean("min_age");
            minAgeValue = getArguments().getInt("min_age_value");
            dateFormat = getArguments().getString("date_format");

            if (minAge) {
                LocalDate minDate = getMinDate();
                year = minDate.getYear();
                // Joda months run 1–12 and DatePickerDialog months run 0–11, so March (3) becomes
                // 2.
                month = minDate.getMonthOfYear() - 1;
                day = minDate.getDayOfMonth();
            }
            // A date equal to the date-of-birth label text is placeholder text, not a date, so it
            // is not parsed.
            if (date != null && !date.isEmpty() && !date.equalsIgnoreCase(getString(R.string.lbl_date_of_birth))) {
                Triple<Integer, Integer, Integer> dateTriple = TimeHelper.INSTANCE.parseYearMonthDay(date, getDateFormat());
                if (dateTriple != null) {
                    year = dateTriple.component1();
                    // The parsed month is 1-based and is shifted to 0-based the same way.
                    month = dateTriple.component2() - 1;
                    day = dateTriple.component3();
                }
            }
        }

        // resolve theme
        int currentNightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        // The UI_MODE_NIGHT_MASK bits select the Holo dark theme in night mode and the Holo light
        // theme otherwise.
        int pickerTheme = (currentNightMode == Configuration.UI_MODE_NIGHT_YES) ? AlertDialog.THEME_HOLO_DARK : AlertDialog.THEME_HOLO_LIGHT;
        DatePickerDialog datePickerDialog = new DatePickerDialog(getHostActivity(), pickerTheme, this, year, month, day);

        // tryStyleDatePicker styles the themed dialog in place; false swaps in a dialog with the
        // activity's default theme but the same date and listener.
        return (tryStyleDatePicker(datePickerDialog)) ? datePickerDialog : new DatePickerDialog(getHostActivity(), this, year, month, day);
    }

    public void onDateSet(DatePicker datePicker, int year, int month, int day) {

        try {

            Calendar calendar = Calendar.getInstance();
            // set() keeps the current time of day; the month arrives 0-based from the picker and
            // is passed straight through.
            calendar.set(year, month, day);
            DateTime dateTime = new DateTime(calendar.getTimeInMillis());
            String date = dateTime.toString(getDateFormat());
            boolean isValid = true;

            if (minAge) {
                LocalDate minDate = getMinDate();
                LocalDate dob = new LocalDate(calendar.getTime());
                Days daysBetween = Days.daysBetween(dob, minDate);
                // A date is valid when it is on or before the minimum date. With minAgeValue 13, a
                // birth date one day after "today minus 13 years" gives -1 days, so it is invalid.
                isValid = daysBetween.getDays() >= 0;
            }

            if (dateView != null)
                dateView.setText(date);

            if (listener != null)
                listener.onDateValidityChanged(isValid);
        } catch (Exception e) {
            // A failure before setText leaves both the TextView and the listener untouched.
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Falls back to the default_date_format resource when dateFormat is null or empty; getString
     * needs the fragment to be attached.
     */
    public final String getDateFormat() {

        String format;

        if (dateFormat != null && !dateFormat.isEmpty()) {
            format = dateFormat;
        } else {
            format = getString(R.string.default_date_format);
        }

        return format;
    }

    /**
     * Returns today's local date minus minAgeValue years; Joda's minusYears turns 29 February into
     * 28 February in non-leap years.
     */
    public final LocalDate getMinDate() {

        LocalDate now = LocalDate.now();
        DateTime dt = new DateTime();
        dt = dt.withDate(now);
        return now.minusYears(minAgeValue);
    }

    /**
     * Both setters return this for chaining; unlike the factory values, they are not stored in the
     * arguments Bundle.
     */
    public DatePickerFragment setDateView(TextView dateView) {

        this.dateView = dateView;
        return this;
    }

    public DatePickerFragment setListener(OnDateValidityListener listener) {

        this.listener = listener;
        return this;
    }

    public interface OnDateValidityListener {

        void onDateValidityChanged(boolean isValid);
    }
}
