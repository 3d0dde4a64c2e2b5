/*
 * Static helpers shared across the app's Android screens: scroll-position checks for RecyclerView
 * lists, count and time formatting, distance text, input validation, keyboard and margin handling,
 * progress-bar tinting, MAC-address normalising, dialogs and snackbars, device-info building,
 * Parcel null markers and extraction of place, event and promo ids from notification intents. Most
 * time helpers go through toDateTimeWithOffset, which adds the user's stored offset from
 * AppPreferences, so values formatted or compared here share that shift. Many helpers reach
 * GarveNexApplication.getInstance(), so the application object must exist before they run. Mutable
 * static state is limited to the deviceName cache written by a DeviceName callback and the atomic
 * LAST_ID counter behind generateId.
 */
package unnamed;

import androidx.core.graphics.drawable.DrawableCompat;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.jaredrummler.android.device.DeviceName;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.misc.Constants;
import com.garvenex.widget.FormattedPhoneField;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.joda.time.Hours;
import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.Minutes;
import org.joda.time.Seconds;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class GarveNexUtils {
    /**
     * Written only by the DeviceName callback in getDeviceName and read back there; it stays null
     * until a callback has run.
     */
    public static String deviceName;

    /**
     * True only when previousTotal is positive and the children laid out plus the first visible
     * position reach the item count. For example, 10 children starting at position 40 in a 50-item
     * list gives 50 >= 50, so true; a previousTotal of zero or less is always false.
     */
    public static boolean isListAtEnd(int previousTotal, LinearLayoutManager layoutManager) {
        if (previousTotal > 0) {
            if (layoutManager.getChildCount() + layoutManager.findFirstVisibleItemPosition() >= layoutManager.getItemCount()) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * The layout manager is cast to LinearLayoutManager, so any other manager type throws
     * ClassCastException. Either test below is enough to report near-bottom.
     */
    public static boolean isNearBottom(RecyclerView recyclerView) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastVisibleItemIndex = linearLayoutManager.findLastVisibleItemPosition();
        int totalItemCount = linearLayoutManager.getItemCount();     
        int  range = recyclerView.computeVerticalScrollRange();
        int  actual = recyclerView.computeVerticalScrollOffset();
        // The pixel test: an offset within 1000 px of the total scroll range counts as near the
        // bottom, for example range 5000 and offset 4100, even when the item test would fail.
        if ( actual >= (range - 1000)) return true;

        // The item test: the last visible position within six of the end, for example 100 items
        // with position 94 visible gives 94 >= 94.
        return lastVisibleItemIndex >= totalItemCount - 6;
    }

    /**
     * Positions are counted in items, not pixels. When no item is fully visible, the layout
     * manager reports -1 (NO_POSITION), which also passes the <= 100 test.
     */
    public static boolean isNearTop(LinearLayoutManager linearLayoutManager) {
        int firstVisibleItemIndex = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
        return  firstVisibleItemIndex <= 100;
    }

    /**
     * Both conditions must hold and previousTotal must be positive. The scrollState argument is
     * compared as a position and must equal one past the last visible index. The second test is
     * the same end check as isListAtEnd.
     */
    public static boolean isLoadMoreTriggered(int previousTotal, LinearLayoutManager layoutManager, int scrollState) {
        if (previousTotal > 0) {
            if (scrollState == layoutManager.findLastVisibleItemPosition() + 1 && layoutManager.getChildCount() + layoutManager.findFirstVisibleItemPosition() >= layoutManager.getItemCount()) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Compares serviceName with each running service's class name, so it must be the fully
     * qualified class name. The loop does not stop at a match; it scans the whole list and keeps
     * the flag once it is set.
     */
    public static boolean isServiceRunning(String serviceName) {
        final ActivityManager manager = (ActivityManager) GarveNexApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        boolean flag = false;
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceName.equals(service.service.getClassName())) {
                flag = true;
            }
        }
        return flag;
    }

    public static String getNameFromUrl(String url) {
        // Takes the text between the last '.' and the last '?', so "photo.jpg?v=2" gives "jpg".
        // Without a '?', or with the '?' before the last '.', the indices are invalid and
        // substring throws StringIndexOutOfBoundsException.
        String name = url.substring(url.lastIndexOf(".") + 1, url.lastIndexOf("?"));
        return name;
    }

    public static List<String> getRtlAwareList(String... strings) {
        // The varargs are copied into a new ArrayList so the reverse below leaves the caller's
        // array untouched; ("a", "b", "c") becomes [c, b, a] under an RTL locale.
        ArrayList<String> list = new ArrayList<>(Arrays.asList(strings));
        if (isRtlLocale()) {
            Collections.reverse(list);
        }
        return list;
    }

    public static void tintProgressBar(ProgressBar progressBar) {
        tintProgressBarWithColor(progressBar, R.color.orange);
    }

    public static int[] getProgressColors() {
        // These are color resource ids, not resolved ARGB values, alternating orange and white;
        // callers must resolve them against a Context.
        return new int[] { R.color.orange, R.color.white, R.color.orange, R.color.white };
    }

    public static long getMinutesSince(final long timeInMillis) {
        // Values below Constants.SECOUNDS_LIMIT are taken as epoch seconds and scaled to
        // milliseconds; larger values are used as milliseconds.
        long finalTimeInMillis = timeInMillis;
        if (finalTimeInMillis < Constants.SECOUNDS_LIMIT) {
            finalTimeInMillis = finalTimeInMillis * 1000;
        }

        long currentMillis = DateTime.now().getMillis();
        // Only the current time is shifted by the user's offset; the input is compared as given.
        long appCurrentMillis = GarveNexUtils.toDateTimeWithOffset(currentMillis).getMillis();
        long timeDiff = appCurrentMillis - finalTimeInMillis;

        // less tha 2 minutes
        long minutesAgo1 = 1;

        // Any difference under two minutes returns 1, and so does a negative one when the input
        // lies in the future.
        if (timeDiff < 120*1000l) {
            return minutesAgo1;
        }

        // Integer division floors the result: a difference of 150,000 ms gives 2, not 2.5.
        long minutesAgo = timeDiff / (60*1000l);

        return minutesAgo;
    }

    public static String formatCount(int count) {
        String formattedCount;

        // Counts above 999 show a capped " > 999" with the leading space and digits from
        // ArabicDigits' number format; counts from 100 to 999 show " > 99".
        if (count > 999) {
            formattedCount = " > " + ArabicDigits.INSTANCE.getNumberFormat().format(999l);
        }
        else if (count > 99) {
            formattedCount = " > " + ArabicDigits.INSTANCE.getNumberFormat().format(99l);
        }
        else {
            // Counts up to 99 are zero-padded to two digits, so 7 becomes "07"; a negative count
            // keeps its sign, as in "-05".
            DecimalFormat formatter = new DecimalFormat("00");
            formattedCount = formatter.format(count);
        }

        return formattedCount;
    }

    public static String formatTimeUnit(Long unit) {
        String formattedCount;
        // A value above 60 shows " > 60", while exactly 60 shows "60". A null unit throws
        // NullPointerException when it is unboxed for the comparison.
        if (unit > 60) {
            formattedCount = " > " + ArabicDigits.INSTANCE.getNumberFormat().format(60l);
        }
        else {
            DecimalFormat formatter = new DecimalFormat("00");
            formattedCount = formatter.format(unit);
        }

        return formattedCount;
    }

    public static String formatCountWithPlus(int count, int maxDigits) {
        // Without a cap the count is formatted in LocaleProvider's locale; only maxDigits 2 and 3
        // apply a cap, and any other value returns the plain number.
        String formattedNumber = String.format(LocaleProvider.getLocale(),"%d", count);

        switch (maxDigits) {
            case 2:
                if (count > 99) {
                    // For example count 150 with maxDigits 2 becomes the localized "99" followed
                    // by "+", while 150 with maxDigits 3 stays "150".
                    formattedNumber = String.format("%s+", ArabicDigits.INSTANCE.getNumberFormat().format(99l));
                }

                break;
            case 3: 
                if (count > 999) {
                    formattedNumber = String.format("%s+", ArabicDigits.INSTANCE.getNumberFormat().format(999l));
                }

                break;
        }

      return  formattedNumber;
    }

    public static String formatCountStringWithPlus(String count, int maxDigits) {
        // Integer.valueOf throws NumberFormatException for null, empty or non-numeric text; it is
        // not caught here.
        return formatCountWithPlus(Integer.valueOf(count), maxDigits);
    }

    public static boolean isExpired(Long lastActive) {
        boolean flag = false;
        // A null timestamp counts as expired. Otherwise the timestamp is expired when
        // TimeUtils.getDifference to now exceeds 2, so a difference of exactly 2 is still active.
        if (lastActive == null || TimeUtils.getDifference(lastActive, DateTime.now().getMillis()) > 2) {
            flag = true;
        }
        return  flag;
    }

    /**
     * Null-tolerant Boolean checks: null reads as false here, as "false" in isFalseOrNull and as
     * "true" in isTrueOrNull.
     */
    public static boolean isTrue(Boolean value) {
        return value != null && value;
    }

    public static boolean isFalseOrNull(Boolean value) {
        return value == null || !value;
    }

    public static boolean isTrueOrNull(Boolean value) {
        return value == null || value;
    }

    public static String formatChatTime(Context context, Long time) {
        String result = "";
        // A null time gives an empty string. Otherwise the pattern comes from the chat_time_format
        // string resource and is applied to the offset-shifted time.
        if (time != null) {
            DateTime receivedDateTime = toDateTimeWithOffset(time);
            result = receivedDateTime.toString(context.getString(R.string.chat_time_format));
        }

        return result;
    }

    public static String formatTime(Long time) {
        String result = "";
        // Zero and negative times also give an empty string. Unlike formatChatTime, no user offset
        // is applied; SimpleDateFormat uses the device's default locale and time zone.
        if (time != null && time > 0) {
            Date date = new Date(time);
            // "hh" is 12-hour, matching the AM/PM marker, for example "02:05 PM".
            SimpleDateFormat format = new SimpleDateFormat("hh:mm a");
            result = format.format(date);
        }

        return result;
    }

    public static String formatDateTime(DateTime dateTime, String format) {
        // These three formatters return an empty string for a null value and otherwise apply the
        // Joda pattern in the value's own zone or chronology.
        return dateTime != null ? dateTime.toString(format) : "";
    }

    public static String formatLocalDate(LocalDate date, String format) {
        return date != null ? date.toString(format) : "";
    }

    public static String formatLocalDateTime(LocalDateTime dateTime, String format) {
        return dateTime != null ? dateTime.toString(format) : "";
    }

    /**
     * Both inputs are passed straight to toDateTimeWithOffset, which reads them as milliseconds;
     * the offset cancels out in the difference.
     */
    public static int getMinutesBetween(long timeInMillis1, long timeInMillis2) {
        DateTime dateTime1 = toDateTimeWithOffset(timeInMillis1);
        DateTime dateTime2 = toDateTimeWithOffset(timeInMillis2);
        Minutes minutes = Minutes.minutesBetween(dateTime1, dateTime2);
        return minutes.getMinutes();
    }

    public static int getDaysBetween(long timeInMillis1, long timeInMillis2) {
        // Joda counts whole days and truncates, so 36 hours apart gives 1. The result is negative
        // when the second time is earlier; the user offset is added to both times and cancels out.
        DateTime dateTime1 = toDateTimeWithOffset(timeInMillis1);
        DateTime dateTime2 = toDateTimeWithOffset(timeInMillis2);
        Days days = Days.daysBetween(dateTime1, dateTime2);
        return days.getDays();
    }

    public static int getHoursBetween(long timeInMillis1, long timeInMillis2) {
        // Whole hours, truncated toward zero in the same way as getDaysBetween.
        DateTime dateTime1 = toDateTimeWithOffset(timeInMillis1);
        DateTime dateTime2 = toDateTimeWithOffset(timeInMillis2);
        Hours hours = Hours.hoursBetween(dateTime1, dateTime2);
        return hours.getHours();
    }

    public static int getSecondsBetween(long timeInMillis1, long timeInMillis2) {
        // Whole seconds between the two offset-shifted times; the sign follows the order of the
        // arguments.
        DateTime dateTime1 = toDateTimeWithOffset(timeInMillis1);
        DateTime dateTime2 = toDateTimeWithOffset(timeInMillis2);
        Seconds seconds = Seconds.secondsBetween(dateTime1, dateTime2);
        return seconds.getSeconds();
    }

    public static Long parseDateToMillis(String dateTimeString, String pattern) {
        // A null or empty string or pattern returns null. A string that does not match the pattern
        // makes parseDateTime throw IllegalArgumentException, which is not caught.
        if (dateTimeString != null && !dateTimeString.isEmpty() && pattern != null && !pattern.isEmpty()) {
            DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern(pattern);
            // Parsing in UTC means a pattern with no time fields yields midnight UTC of that day.
            DateTime dateTime = dateTimeFormatter.withZone(DateTimeZone.UTC).parseDateTime(dateTimeString);
            Long millis = dateTime.getMillis();
            return millis;
        }

        return null;
    }

    public static Long parseDateWithTime(String dateTimeString, String pattern, int hourOfDay, int minuteOfHour, int secondsOfMinute) {
        if (dateTimeString != null && !dateTimeString.isEmpty() && pattern != null && !pattern.isEmpty()) {
            DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern(pattern);
            // Unlike parseDateToMillis, parsing uses the device's default zone, so the returned
            // instant depends on where the device is.
            DateTime dateTime = dateTimeFormatter.withZone(DateTimeZone.getDefault()).parseDateTime(dateTimeString);
            // Any parsed time of day is replaced by the given hour, minute and second, with
            // milliseconds zeroed.
            dateTime = dateTime.withTime(hourOfDay, minuteOfHour, secondsOfMinute, 0);
            Long millis = dateTime.getMillis();
            return millis;
        }

        return null;
    }

    public static StringBuilder formatDistance(float distance) {
        String  formattedDistance = "";
        SessionManager userManager = SessionManager.getInstance();
        String unit = userManager.getDistanceUnit();
        String unitLabel = "";

        // The distance is read in the session's unit. "km" in any case selects metric; every other
        // value, including other spellings, is treated as miles. A null unit throws
        // NullPointerException here.
        if (unit.equalsIgnoreCase("km")) {
            // from km to m
            if (distance < 0.5) {
                // Under half a kilometre switches to whole metres, for example 0.3 becomes "300";
                // from 0.5 up, two decimals are kept, as in "1.25".
                distance = distance * 1000;
                unitLabel = GarveNexApplication.getInstance().getString(R.string.lbl_meters);
                formattedDistance = String.format(LocaleProvider.getLocale(), "%.0f",  distance);
            }
            else {
                unitLabel = GarveNexApplication.getInstance().getString(R.string.lbl_kilo_meters);
                formattedDistance = String.format(LocaleProvider.getLocale(), "%.2f",  distance);
            }
        }
        else {
            // from miles to feet
            if (distance < 0.18) {
                // Under 0.18 miles switches to whole feet at 5280 per mile, so 0.1 becomes "528";
                // otherwise miles are shown with two decimals.
                distance = distance * 5280;
                unitLabel = GarveNexApplication.getInstance().getString(R.string.lbl_feet);
                formattedDistance = String.format(LocaleProvider.getLocale(), "%.0f",  distance);
            }
            else {
                unitLabel = GarveNexApplication.getInstance().getString(R.string.lbl_miles);
                formattedDistance = String.format(LocaleProvider.getLocale(), "%.2f",  distance);
            }
        }

        // The number and the localized unit label are joined by one space; callers receive a
        // StringBuilder and must call toString themselves.
        StringBuilder sb = new StringBuilder(formattedDistance).append(" ").append(unitLabel);
        return sb;
    }

    public static float getDistanceBetween(GeoPointDto point1, GeoPointDto point2) {
        // -1 marks failure: any exception while building the locations, such as a null point, is
        // printed and -1 is returned instead of a distance in metres.
        float distanceBetween = -1;
        Location newLocation = null;

        try {
            Location oldLocation = new Location("");
            oldLocation.setLatitude(point1.getLatitude());
            oldLocation.setLongitude(point1.getLongitude());

            newLocation = new Location("");
            newLocation.setLatitude(point2.getLatitude());
            newLocation.setLongitude(point2.getLongitude());

            distanceBetween = oldLocation.distanceTo(newLocation);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return distanceBetween;
    }

    public static String getDistanceText(Location newLocation, Location oldLocation) {
        float distance = -1;
        if (newLocation != null && oldLocation != null) {
            // Location.distanceTo gives metres, and dividing by 1000 passes kilometres to
            // formatDistance, so 2500 m arrives as 2.5.
            distance = newLocation.distanceTo(oldLocation) / 1000;
        }

        // The -1 marker, left when either location is null, becomes "-".
        return distance == -1 ? "-" : formatDistance(distance).toString();
    }

    public static DateTime toDateTimeWithOffset(long milliseconds) {
        AppPreferences appPreferences = AppPreferences.INSTANCE;
        // The stored difference is added straight to the milliseconds, so it must already be in
        // milliseconds; a value of 3,600,000 moves the time one hour later. The resulting DateTime
        // uses the default zone.
        long offsetMilli = appPreferences.getUserHoursDifference();
        offsetMilli = milliseconds + offsetMilli;
        return new DateTime(offsetMilli);
    }

    public static Long getDurationSeconds(int type) {
        Long duration = null;
        // Type 0 is one hour, 1 is one day and 2 is 30 days (30 × 86,400); any other type returns
        // null, so callers must handle null before unboxing.
        switch (type) {
            case 0:
                duration = 3600L;
                break;
            case 1:
                duration = 86400L;
                break;
            case 2:
                duration = 2592000L;
                break;
        }

        return duration;
    }

    public static boolean hasPhoneService(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int phoneType = telephonyManager.getPhoneType();

        // Only PHONE_TYPE_NONE counts as having no phone service; GSM, CDMA and SIP types all
        // return true.
        if (phoneType == TelephonyManager.PHONE_TYPE_NONE) {
            return false;
        } else {
            return true;
        }
    }

    @Deprecated
    public static Person getCurrentUser() {
        return SessionManager.getInstance().getUser();
    }

    public static float floatOrZero(Float value) {
        return value != null ? value : 0;
    }

    /**
     * Returns the user id stored in AppPreferences; no separate token is read.
     */
    public static String getUserToken() {
        String token = AppPreferences.INSTANCE.getUserId();
        return token;
    }

    /**
     * Inclusive on both ends; randomInt(1, 3) can return 3.
     */
    public static int randomInt(int min, int max) {
        // A new Random is made on each call. For example, (5, 8) gives nextInt(4) + 5, which lies
        // in 5..8; if max is below min, the bound is not positive and nextInt throws
        // IllegalArgumentException.
        return new Random().nextInt((max - min) + 1) + min;
    }

    public static void showToast(final String message) {
        // Toasts appear only when GarveNexApplication.debugEnabled is set; otherwise the call does
        // nothing.
        if (!GarveNexApplication.debugEnabled) {
            return;
        }

        // Posting to the main looper lets this be called from any thread, since a Toast must be
        // shown on the UI thread.
        new Handler(GarveNexApplication.getInstance().getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(GarveNexApplication.getInstance().getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
        });

    }

    public static boolean isNetworkAvailable() {
        // A new ConnectivityChecker is built on each call, so the answer reflects the network
        // state at that moment.
        ConnectivityChecker connectivityManager = new ConnectivityChecker(GarveNexApplication.getInstance());
        return  connectivityManager.isNetworkConnected();
    }

    public static String getPlaceInfoValue(FiestaDto dto, String key) {
        // The localized "unknown" label is returned for a null dto, a null place info, a null key,
        // any key other than "ctry" or "ct", or a missing name.
        String result = GarveNexApplication.getInstance().getString(R.string.lbl_unknown);
        if (dto == null || dto.getPlaceInfoDTO() == null || key == null) {
            return result;
        }

        if (key.equals("ctry") && dto.getPlaceInfoDTO().getCountryName() != null) {
            result = dto.getPlaceInfoDTO().getCountryName();
        }
        else if (key.equals("ct") &&
                dto.getPlaceInfoDTO().getCityDTO() != null &&
                dto.getPlaceInfoDTO().getCityDTO().getLocality() != null){
            // For "ct" the result is "locality - country", with the country name appended as
            // returned.
            result = dto.getPlaceInfoDTO().getCityDTO().getLocality() + " - " + dto.getPlaceInfoDTO().getCountryName();
        }

        return result;
    }

    public static void tintChildProgressBars(ViewGroup layout, int color) {
        if (layout == null) {
            return;
        }
        // Only direct children are tinted; progress bars nested deeper in child ViewGroups are not
        // visited. The color is a resource id.
        for (int i = 0; i < layout.getChildCount(); i++) {
            View view = layout.getChildAt(i);
            if (view instanceof ProgressBar) {
                tintProgressBarWithColor((ProgressBar) view, color);
            }
        }
    }

    public static String formatDate(String fromFormat, String toFormat, String value) {
        // Fixing Locale.US keeps digits and month names the same on every device; a value that
        // fails to parse comes back as an empty string from reformatDate.
        return reformatDate(fromFormat, toFormat, value, Locale.US);
    }

    public static String getShortName(String firstName, String lastName) {
        // Only the first character of the last name is kept, so ("Ann", "Bell") gives "Ann B."; an
        // empty or null last name still adds the dot, giving "Ann .".
        String lastNameIntital = lastName == null || lastName.isEmpty() ? "" : lastName.charAt(0) + "";
        String name = String.format(LocaleProvider.getLocale(),"%s %s", firstName, lastNameIntital + ".");
        return name;
    }

    public static void setTopMarginScaled(int topMargin, View view, float scaleX)
    {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)view.getLayoutParams();
        // The top margin is scaled and rounded up, so 10 × 1.25 = 12.5 becomes 13; the other
        // margins are kept. The cast requires the view's parent to be a ConstraintLayout.
        params.setMargins(params.leftMargin, (int)Math.ceil(topMargin * scaleX), params.rightMargin, params.bottomMargin);
        // The params are set back so the view requests a new layout with the changed margin.
        view.setLayoutParams(params);
    }

    public static void setLinearMarginScaled(int topMargin, View view, float scaleX)
    {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)view.getLayoutParams();
        // Same scaling and rounding as setTopMarginScaled, for views whose parent is a
        // LinearLayout.
        layoutParams.setMargins(layoutParams.leftMargin, (int)Math.ceil(topMargin * scaleX), layoutParams.rightMargin, layoutParams.bottomMargin);
        view.setLayoutParams(layoutParams);
    }

    public static void setRelativeMarginScaled(int topMargin, View view, float scaleX)
    {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)view.getLayoutParams();
        // Same scaling and rounding again, for views whose parent is a RelativeLayout.
        layoutParams.setMargins(layoutParams.leftMargin, (int)Math.ceil(topMargin * scaleX), layoutParams.rightMargin, layoutParams.bottomMargin);
        view.setLayoutParams(layoutParams);
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard can only be hidden through a focused view's window token; with no focus, or
        // no token yet, the call does nothing.
        if (activity.getCurrentFocus() != null && activity.getCurrentFocus().getWindowToken() != null) {
            try {
                inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
            catch(Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public static void hideKeyboardFromView(Context context, View view) {
        // A null view is ignored; otherwise the view's own window token is used, so the view need
        // not have focus.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(View view, Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT only requests the keyboard; the system may decline to show it.
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static String getTextAfterSpace(CharSequence charSequence) {
        // The text is taken from toString, so a null sequence throws NullPointerException; empty
        // text, or text with no space, is returned unchanged.
        String result = charSequence.toString();

        if (charSequence.toString().isEmpty()) {
            return result;
        }

        int index = result.indexOf(' ');
        if (index != - 1) {
            // Everything after the first space is kept with spaces and hyphens removed, so "+1
            // 555-0100" gives "5550100".
            result  = charSequence.toString().substring(index + 1).replaceAll(" ", "").replaceAll("-","");
        }

        return result;
    }

    public static String getTextBeforeSpace(CharSequence charSequence) {
        int index;
        String result = charSequence.toString();

        if (charSequence.toString().isEmpty()) {
            return result;
        }

        index = result.indexOf(' ');
        if (index != -1) {
            // Keeps the part before the first space and strips '+', so "+1 555-0100" gives "1";
            // text without a space is returned with any '+' intact.
            result = charSequence.toString().substring(0, index).replaceAll("\\+", "");
        }
        return result;
    }

    /**
     * The phone number as typed or as the Places API formats it ("+971 4 123-4567"), with only its
     * digits and a leading '+' kept.
     */
    public static String getCleanPhoneNumber(String phoneNumber) {
        String digits = phoneNumber.replaceAll("[^0-9]", "");
        // The trim matters only for the '+' check, since the digit filter already drops
        // whitespace; " +1 (555) 0100" gives "+15550100".
        return phoneNumber.trim().startsWith("+") ? "+" + digits : digits;
    }

    /**
     * Missing locations count as out of range; the limit is GarveNexApplication.threshold, in
     * meters.
     */
    public static boolean isWithinRange(Location currentLocation, Location targetLocation) {
        float distance = -1;
        if (currentLocation != null && targetLocation != null) {
            distance = currentLocation.distanceTo(targetLocation);
        }


        float distanceThreshold = GarveNexApplication.threshold;
        // -1 is the marker for a missing location. A distance exactly equal to the threshold still
        // counts as within range.
        if (distance == -1 || distance > distanceThreshold) {
            return false;
        }

        return true;
    }

    public static float dpToPx(Context context, float valueInDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Scales by the display density and returns an unrounded float, so 16 dp at density 2.0
        // gives 32.0 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics);
    }

    public static boolean isRtlLocale() {
        // The direction comes from the first character of the locale's display name, which is
        // rendered in the default display locale. An empty display name would make charAt throw
        // StringIndexOutOfBoundsException.
        byte directionality = Character.getDirectionality(LocaleProvider.getLocale().getDisplayName().charAt(0));
        if (directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT || directionality ==  Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC) {
            return true;
        }
        else {
            return false;
        }
    }

    public static Spannable colorText(String text, int color) {
        Spannable coloredText = new SpannableString(text);
        // The color is an ARGB value, not a resource id, and covers the whole text;
        // EXCLUSIVE_EXCLUSIVE means text inserted at either edge is not colored.
        coloredText.setSpan(new ForegroundColorSpan(color), 0, coloredText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return coloredText;
    }

    public static void setSpanOnText(TextView view, String originalText, String textToFormat, StyleSpan styleSpan) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(originalText);
        // Only the first occurrence is styled. If textToFormat is absent, indexOf gives -1 and
        // setSpan throws IndexOutOfBoundsException.
        int start = originalText.indexOf(textToFormat);
        // INCLUSIVE_INCLUSIVE lets the style spread to text later inserted at either edge of the
        // span.
        spannableString.setSpan(styleSpan, start, start + textToFormat.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        view.setText(spannableString);
    }

    public static boolean isValidPhoneNumber(String isoCode, String phoneNumber) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        boolean isValid = false;
        try {
            // isoCode is the default region, used only when the number has no leading '+' country
            // code.
            Phonenumber.PhoneNumber phoneNumberObj = phoneUtil.parse(phoneNumber, isoCode);
            isValid = phoneUtil.isValidNumber(phoneNumberObj);
        } catch (NumberParseException e) {
            // A parse failure is logged under FormattedPhoneField's tag and the number is reported
            // invalid.
            Logger.error("NumberParseException was thrown", e, FormattedPhoneField.class.getSimpleName());
        }

        return isValid;
    }

    public static boolean isValidExpiryDate(String expiryDate) {
        final String expiryPattern = "MM/yy";

        boolean isValid = false;
        // The format check needs a two-digit month from 01 to 12, a slash and four year digits;
        // anything else is rejected before parsing. A null string throws NullPointerException
        // here.
        if (expiryDate.matches("(?:0[1-9]|1[0-2])/[0-9]{4}")) {
            isValid = true;
        }
        else {
            return isValid;
        }

        DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern(expiryPattern);
        // The string is then parsed with the "MM/yy" pattern in UTC.
        DateTime dateTime = dateTimeFormatter.withZone(DateTimeZone.UTC).parseDateTime(expiryDate);
        // A date is accepted unless it falls before the moment one month ago, so the current month
        // and later months pass.
        boolean beforeExpiryDate = dateTime.isBefore(new DateTime().minusMonths(1));

        return !beforeExpiryDate;
    }

    public static boolean containsIgnoreCase(String needle, String haystack){
        // The first argument is searched for inside the second. Both are lowercased in the default
        // locale, and a null on either side gives false.
        return haystack != null && needle != null && haystack.toLowerCase().contains(needle.toLowerCase());
    }

    public static boolean isValidEmail(String email) {
        String regExpn = "^[_A-Za-z0-9-+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

        // The pattern is compiled on every call; a null email throws NullPointerException from
        // matcher.
        Pattern pattern = Pattern.compile(regExpn);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    public static boolean isValidUrl(String url) {
        Pattern pattern = Patterns.WEB_URL;
        // matches() requires the whole string to be a URL per Patterns.WEB_URL; text with
        // surrounding words fails.
        return pattern.matcher(url).matches();
    }

    public static int countNonSpaceChars(String str) {
        int n = 0;
        for (int i = 0; i < str.length(); i++) {
            // Only the ASCII space is skipped; tabs and newlines are counted, so "a b\tc" gives 4.
            if (str.charAt(i) != ' '){
                n++;
            }
        }
        return n;
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
       
        // The height is looked up by name among the platform's dimension resources and returned in
        // pixels; 0 means the resource was not found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static boolean hasNavigationBar(Resources resources)
    {
    	// Reads the platform's boolean resource; a missing id means no navigation bar is reported.
    	int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && resources.getBoolean(id);
    }

    public static int getNavigationBarHeight(Context context) {
        int result = 0;
        // Returns 0 when the platform reports no navigation bar or has no height resource.
        if (hasNavigationBar(context.getResources())) {
            int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = context.getResources().getDimensionPixelSize(resourceId);
            }
        }

        return result;
    }
    
    public static void tintAllProgressBars(ViewGroup layout) {
        if (layout == null) {
            return;
        }

        // Direct children only, each tinted orange through tintProgressBar.
        for (int i = 0; i < layout.getChildCount(); i++) {
            View view = layout.getChildAt(i);
            if (view instanceof  ProgressBar) {
                tintProgressBar((ProgressBar) view);
            }
        }
    }

    public static void tintProgressBarsIn(View rootView) {
        // A view that is not a ViewGroup is ignored, since it has no children to scan.
        if(rootView instanceof  ViewGroup) {
            tintAllProgressBars((ViewGroup)rootView);
        }
    }

    public static void tintProgressBarWithColor(ProgressBar progressBar, int color) {
        // Only the indeterminate drawable is tinted; a bar without one is left unchanged, and
        // determinate progress drawables are never touched.
        Drawable progressDrawable = progressBar.getIndeterminateDrawable();
        if (progressDrawable != null) {
            // The resource id is resolved against the application context, not the bar's own
            // context.
            int colorCode = ContextCompat.getColor(GarveNexApplication.getInstance(), color);
            DrawableCompat.setTint(progressBar.getIndeterminateDrawable(), colorCode);
        }
    }

    public static String joinMacParts(String[] macAddressParts) {
        StringBuilder joinedaddress = new StringBuilder();
        // The caller's array is changed in place: single-character parts are padded to two, so "a"
        // becomes "0a".
        if (macAddressParts != null && macAddressParts.length > 0) {
            for (int i = 0; i < macAddressParts.length; i++) {
                if (macAddressParts[i] != null && macAddressParts[i].length() < 2) {
                    macAddressParts[i] = "0" + macAddressParts[i];
                }

                if (i < macAddressParts.length) {
                    // Every part, the last one included, gets a ':' appended, so ["a", "1b"] joins
                    // to "0a:1b:".
                    macAddressParts[i] = macAddressParts[i] + ":";
                }

                joinedaddress.append(macAddressParts[i]);
            }
        }

        return joinedaddress.toString();
    }

    public static String formatMacAddress(String macAddress) {
        // Null and strings of 17 or more characters (the length of a full six-pair address) are
        // returned unchanged.
        if (macAddress == null || macAddress.length() >= 17) {
            return macAddress;
        }

        StringBuilder joinedaddress = new StringBuilder();
        String[] macAddressParts = macAddress.split(":");
        if (macAddressParts != null && macAddressParts.length > 0) {
            // Short forms are padded and joined the same way as joinMacParts, so "a:b:c:d:e:f"
            // becomes "0a:0b:0c:0d:0e:0f:".
            for (int i = 0; i < macAddressParts.length; i++) {
                if (macAddressParts[i] != null && macAddressParts[i].length() < 2) {
                    macAddressParts[i] = "0" + macAddressParts[i];
                }

                if (i < macAddressParts.length) {
                    macAddressParts[i] = macAddressParts[i] + ":";
                }

                joinedaddress.append(macAddressParts[i]);
            }
        }

        return joinedaddress.toString();
    }

    public static boolean isSameMacAddress(String mac1, String mac2) {
        // Both addresses are normalized only when their lengths differ; equal-length strings are
        // compared as given. A null argument throws NullPointerException.
        if (mac1.length() != mac2.length()) {
            String[] macAddressParts1 = mac1.split(":");
            String[] macAddressParts2 = mac2.split(":");

            mac1 = joinMacParts(macAddressParts1);
            mac2 = joinMacParts(macAddressParts2);
        }

        // The comparison is case-sensitive, so "0A" and "0a" differ.
        return  mac1.equals(mac2);
    }

    public static String getDeviceName() {
        // The callback stores the name in the static field; this method returns whatever the field
        // holds when request returns. That is the new name only if the callback has already run;
        // otherwise it is an earlier value or null.
        DeviceName.with(GarveNexApplication.getInstance().getBaseContext()).request((info, error) -> {
            deviceName = info.getName();
        });

        return deviceName;
    }


    public static void showYesNoDialog(Context context, String title, String message, @DrawableRes int iconId, final View.OnClickListener yesCallback, final View.OnClickListener noCallback) {
        // The dialog uses the dialog_background color as header background and localized Yes/No
        // labels; iconId is not applied here.
        final CustomDialog dialog = new CustomDialog.Builder(context)
                .setHeaderBackground(R.color.dialog_background)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButtonText(context.getString(R.string.btn_yes))
                .setNegativeButtonText(context.getString(R.string.btn_no))
                .build();

        // Each button runs its callback, when one is given, before dismissing the dialog.
        dialog.setOnPositiveClickListener(v -> {
            if (yesCallback != null) {
                yesCallback.onClick(v);
            }

            dialog.dismiss();
        });


        dialog.setOnNegativeClickListener(v -> {
            if (noCallback != null) {
                noCallback.onClick(v);
            }

            dialog.dismiss();
        });
    }

    public static void showDismissableSnackbar(View view, String text, final View.OnClickListener onClickListener)  {
        // 4500 is a custom duration in milliseconds; the close action only dismisses the snackbar.
        Snackbar snackbar = Snackbar.make(view, text, 4500);
        snackbar.setAction(R.string.btn_close, v -> snackbar.dismiss());

        View snackbarView = snackbar.getView();

        // The action button is found by its resource id and aligned to the end; if that id is
        // missing from the snackbar view, findViewById returns null and setGravity throws.
        Button messageButton = snackbarView.findViewById(com.stripe.android.R.id.snackbar_action);
        messageButton.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);

        // The listener fires on taps on the snackbar body itself, separate from the close action.
        snackbarView.setOnClickListener(onClickListener);
        snackbar.show();

    }

    public static void showYesNoDialogDefaultIcon(Context context, String title, String message, final View.OnClickListener yesCallback, final View.OnClickListener noCallback) {
        // Passes the default header drawable as the icon argument.
        showYesNoDialog(context, title, message, R.drawable.dialog_header_background, yesCallback, noCallback);
    }

    public static void showDialogWithButtons(Context context, String title, String message, String positiveText, String negativeText, final View.OnClickListener buttonClickedCallback) {
        final CustomDialog dialog = new CustomDialog.Builder(context)
                .setHeaderBackground(R.drawable.dialog_header_background)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButtonText(positiveText)
                .setNegativeButtonText(negativeText)
                .build();

        // Only the positive button runs the callback; the negative button just dismisses.
        dialog.setOnPositiveClickListener(v -> {
            if (buttonClickedCallback != null) {
                buttonClickedCallback.onClick(v);
            }

            dialog.dismiss();
        });

        dialog.setOnNegativeClickListener(v -> {
            dialog.dismiss();
        });
    }


    public static void showDialog(Context context, String title, String message, final View.OnClickListener callback) {
        // A Yes/No dialog where only Yes has a callback; No just dismisses.
        showYesNoDialogDefaultIcon(context, title, message, callback, null);
    }

    public static void showDialogFromResIds(Context context, @StringRes int title, @StringRes int message, final View.OnClickListener callback) {
        // Both string resource ids are resolved before delegating.
        showYesNoDialogDefaultIcon(context, context.getString(title), context.getString(message), callback, null);
    }

    public static void showOkDialog(Context context, String title, String message, final View.OnClickListener callback) {
        // A single-button dialog; unlike the Yes/No variants, no header background is set.
        final CustomDialog dialog = new CustomDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButtonText(context.getString(R.string.btn_ok))
                .build();

        dialog.setOnPositiveClickListener(v -> {
            if (callback != null) {
                callback.onClick(v);
            }

            dialog.dismiss();
        });
    }

    public static void showOkDialogFromResIds(Context context, @StringRes int title, @StringRes int message, final View.OnClickListener callback) {
        showOkDialog(context, context.getString(title), context.getString(message), callback);
    }

    /**
     * Returns 0 when the path does not resolve to a file, when the data source cannot be set, or
     * when parsing fails.
     */
    public static long getVideoDurationSeconds(Context context, String filePath) {
        long timeInSeconds = 0;
        try {
            // The path is parsed as a Uri, so a plain file path needs to be understood by
            // FileHelper.resolveUriToFile.
            Uri fileUri = Uri.parse(filePath);
            boolean fileExists = FileHelper.INSTANCE.resolveUriToFile(fileUri) != null;
            if (fileExists) {
                MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
                try {
                    metaRetriever.setDataSource(context, fileUri);

                    String duration = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    // A missing duration makes extractMetadata return null, and Long.parseLong
                    // throws NumberFormatException; that is an IllegalArgumentException, so it is
                    // caught below and 0 is returned.
                    long timeInMilliseconds = Long.parseLong(duration);
                    // Integer division truncates, so 61,999 ms gives 61 seconds.
                    timeInSeconds = timeInMilliseconds / 1000;
                } finally {
                    try {
                        // release runs in finally so the retriever's native resources are freed
                        // even when extraction throws.
                        metaRetriever.release();
                    } catch (Exception releaseEx) {
                        releaseEx.printStackTrace();
                    }
                }
            }

        }
        catch (IllegalArgumentException | SecurityException ex1) {
            ex1.printStackTrace();
        }

        return timeInSeconds;
    }

    /**
     * Whether the device is joined to a Wi-Fi network (it may have no IP yet; isOnWifi
     * tells when the Wi-Fi network carries traffic).
     */
    public static boolean isJoinedToWifi() {
        android.net.wifi.WifiManager wifiManager = (android.net.wifi.WifiManager) GarveNexApplication.getInstance()
                .getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null || !wifiManager.isWifiEnabled()) {
            return false;
        }
        android.net.wifi.WifiInfo info = wifiManager.getConnectionInfo();
        // A network id of -1 means no configured network is currently joined.
        return info != null && info.getNetworkId() != -1;
    }

    public static boolean isOnWifi() {
        return new ConnectivityChecker(GarveNexApplication.getInstance()).isOnWifi();
    }

    /**
     * getAdvertisingIdInfo blocks and throws IllegalStateException on the main thread. That
     * exception is not caught, so this must run on a background thread, which
     * getDeviceInfoObservable leaves to its subscriber.
     */
    public static InstanceDTO buildDeviceInfo() {
        InstanceDTO deviceInfo = new InstanceDTO();
        String deviceId = Session.INSTANCE.getFirebaseInstanceId();

        deviceInfo.setInstanceId(deviceId);
        deviceInfo.setLanguageCode(LocaleProvider.getLocale().getLanguage());
        deviceInfo.setOs("android");
        deviceInfo.setVersion(Build.VERSION.RELEASE);

        String  deviceName;
        try {
            deviceName = getDeviceName();
            // A null cached name, or any exception, falls back to "MANUFACTURER MODEL" from Build.
            if (deviceName == null) {
                deviceName = Build.MANUFACTURER + " "+ Build.MODEL;
            }
        }
        catch (Exception ex) {
            deviceName = Build.MANUFACTURER + " "+ Build.MODEL;
        }

        deviceInfo.setName(deviceName);
        try {
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(GarveNexApplication.getInstance().getApplicationContext());
            if (adInfo != null) {
                String adId = adInfo.getId();
                boolean limitAdTrackingEnabled = adInfo.isLimitAdTrackingEnabled();
                // The limit-tracking flag is inverted, so advertising is enabled when the user has
                // not limited tracking; the id is also stored on Session.
                boolean advertisingEnabled = !limitAdTrackingEnabled;

                deviceInfo.setAdvertisingId(adId);
                deviceInfo.setAdvertisingEnabled(advertisingEnabled);
                Session.INSTANCE.setAdvertisementId(adId);

                Logger.info("AdvertisingId = " + adInfo.getId(), "GarvenexTools");
            }

        }
        catch (GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException | IOException e) {
            // Play Services and I/O failures are logged; the advertising id and flag then stay
            // unset on the returned object.
            Logger.error(e.getMessage(), e, "GarvenexTools");
        }

        return deviceInfo;
    }

    @NonNull
    @Deprecated
    public static Observable<InstanceDTO> getDeviceInfoObservable() {
        // The Observable is cold: buildDeviceInfo runs again for each subscriber, on the
        // subscribing thread. An exception thrown inside subscribe is turned into onError by
        // Observable.create.
        Observable<InstanceDTO> deviceInfoObservable =
                Observable.create(new ObservableOnSubscribe<InstanceDTO>() {
                    @Override
                    public void subscribe(ObservableEmitter<InstanceDTO> e) {
                        InstanceDTO deviceInfo = buildDeviceInfo();
                        e.onNext(deviceInfo);
                        e.onComplete();
                    }
                });
        return deviceInfoObservable;
    }

    public static boolean isEmulator() {
        String fingerprint = Build.FINGERPRINT;
        // Any single match among these build-field heuristics marks the device as an emulator.
        return fingerprint.startsWith("generic") ||  fingerprint.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT);
    }

    public static boolean isEitherZero(int value1, int value2) {
        return  value1 == 0 || value2 == 0;
    }

    public static String readNullableString(Parcel parcel) {
        String value = parcel.readString();
        // The writer must encode null as the string "-1"; a real "-1" value also comes back as
        // null.
        if (value.equals("-1")) {
            return null;
        }

        return value;
    }

    /**
     * GarveNexApplication.unsetValue is the null marker here; readLong never returns null, so the
     * boxing is safe.
     */
    public static Long readNullableLong(Parcel parcel) {
        Long value = parcel.readLong();
        if (value.equals(GarveNexApplication.unsetValue)) {
            return null;
        }

        return value;
    }

    public static void showDefaultDatePickerDialog(final TextView textView, final FragmentActivity activity, boolean backward, final String format) {
        // The default minimum age passed to the picker is 13.
        showDatePickerDialog(textView, activity, backward, format, 13);
    }

    public static void showDatePickerDialog(final TextView textView, final FragmentActivity activity, boolean backward, final String format,  int minAgeFromCurrent) {
        if (textView == null || activity == null) {
            return;
        }

        // The picker is seeded with the view's current text and format, and it writes the chosen
        // date back through setDateView.
        DatePickerFragment datePicker = DatePickerFragment.newInstanceWithMinAge(textView.getText().toString(), backward, format, minAgeFromCurrent);
        datePicker.setDateView(textView);
        datePicker.show(activity.getSupportFragmentManager(), "datePicker");
        // A new formatting watcher is attached on each call while formatting is enabled; watchers
        // from earlier calls that have not fired yet stay attached.
        applyFormattingIfEnabled(textView, format);
    }

    public static void applyFormattingIfEnabled(TextView textview, final String format) {
        // When LocaleProvider disables formatting, no watcher is added and typed text stays as
        // entered.
        if (!LocaleProvider.INSTANCE.isFormattingEnabled()) {
            return;
        }

        addFormattingWatcher(textview, format);
    }

    public static void addFormattingWatcher(TextView textview, final String format) {
        final TextView view = textview;
        textview.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher removes itself before calling setText, so its own setText does not
                // call it again; it therefore formats only the first change after it is attached.
                view.removeTextChangedListener(this);
                // The same pattern is used as input and output, so the text is only normalized to
                // that pattern.
                String formattedDate = TimeHelper.INSTANCE.formatDateDefault(s.toString(), format, format);
                // An empty result from formatDateDefault leaves the text as typed instead of
                // clearing the field.
                if (!formattedDate.isEmpty()) {
                    view.setText(formattedDate);
                }
            }

        });
    }

    public static void showSnackbarWithCallback(View view, String text, final Snackbar.Callback callback) {
        // LENGTH_LONG is used here, unlike the fixed 4500 ms of showDismissableSnackbar.
        Snackbar snackbar = Snackbar.make(view, text, Snackbar.LENGTH_LONG);

        snackbar.setAction(R.string.btn_close, v -> snackbar.dismiss());

        View snackbarView = snackbar.getView();

        Button messageButton = snackbarView.findViewById(com.stripe.android.R.id.snackbar_action);
        messageButton.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);

        // The callback receives the snackbar's shown and dismissed events, including the dismiss
        // from the close action.
        snackbar.addCallback(callback);
        snackbar.show();
    }

    /**
     * Ready means attached (isAdded) and with non-null getActivity().
     */
    public static boolean isFragmentReady(Fragment fragment) {
        if (fragment == null || fragment.getActivity() == null || !fragment.isAdded()) {
            return false;
        }

        return true;
    }

    public static boolean isFragmentViewReady(Fragment fragment, View view) {
        // Same readiness check as isFragmentReady, plus a non-null view.
        if (fragment == null || fragment.getActivity() == null || !fragment.isAdded() || view == null) {
            return false;
        }

        return true;
    }


    public static String reformatDate(String fromFormat, String toFormat, String value, Locale locale) {
        // An invalid pattern string makes the constructor throw IllegalArgumentException outside
        // the try block. SimpleDateFormat is lenient by default, so out-of-range fields roll over
        // instead of failing.
        SimpleDateFormat inputFormat = new SimpleDateFormat(fromFormat, locale);
        SimpleDateFormat outputFormat = new SimpleDateFormat(toFormat, locale);
        String formattedDate = "";
        try {
            // A null or unparseable value is logged and yields an empty string.
            formattedDate = outputFormat.format(inputFormat.parse(value));
        } catch (Exception ex) {
            Logger.error("formattedDateFromString", ex, "GarvenexTools");
        }

        return formattedDate;
    }


    public static int getItemSize(ChatMessage2 message) {
        int itemSize = 0;
        if (message.type == MessageType.TEXT.getValue()) {
            // Text messages are sized from their non-space character count at about 13.33
            // characters per line, with a floor of 7.
            int numberOfCharactersInEnglish = countNonSpaceChars(message.content);
            float numberOfMessageChunks = (float) numberOfCharactersInEnglish / 13.333333f;
            // For example 120 characters gives 9.0, which rounds to 9; 40 characters gives 3,
            // which is raised to 7.
            int messageLineCount = Math.round(numberOfMessageChunks);

            if (messageLineCount >= 7) {
                itemSize = messageLineCount;
            } else {
                // not enough lines, add extra lines
                itemSize = 7;
            }
        } else {
            // Stickers always count as 7; every other message type gives 0.
            if (message.type == MessageType.STICKER.getValue()) {
                itemSize = 7;
            }

        }

        return itemSize;
    }

    public static void logToCrashlytics(String message, String tag) {
        try {
            // A null message is replaced by "GarvenexApp". Logging runs only in debug builds with
            // a non-null tag, and any exception while logging is printed, not rethrown.
            String messageOrDefault = message;
            if (messageOrDefault == null) {
                messageOrDefault = "GarvenexApp";
            }

            if (GarveNexApplication.debugEnabled && tag != null) {
                Logger.info(messageOrDefault, tag);
                // Writes the defaulted message, which is never null, under the tag.
                FileLogger.info(tag, messageOrDefault);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Deprecated
    public static void logDebug(String logData) {
        // Deprecated pass-through to Logger.debug.
        Logger.debug(logData);
    }

    @Deprecated
    public static void logMessage(String tag, String message) {
        // Note the argument order: this takes the tag first, while Logger.info takes the message
        // first.
        Logger.info(message, tag);
    }

    @Deprecated
    /** Whether the device animates (its animator duration scale is not off): moving views then slide. */
    public static boolean isRefreshAnimationEnabled() {
        // A missing setting defaults to 1, so the absence of a value counts as enabled.
        return android.provider.Settings.Global.getFloat(GarveNexApplication.getInstance().getContentResolver(),
                android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 1f) != 0f;
    }

    public static void logError(String tag, String message) {
        // Null messages are dropped; nothing is logged for them, and no throwable is passed.
        if (message != null) {
            Logger.error(message, null, tag);
        }
    }

    public static int getDaysBetweenDates(String dateFormat, String date2) {
        // Now is formatted with the same pattern and parsed back in UTC, so anything finer than
        // the pattern is dropped; with a day-only pattern both sides become midnight.
        DateTime now = new DateTime();
        String stringNow = now.toString(dateFormat);
        Long now_millis = GarveNexUtils.parseDateToMillis(stringNow, dateFormat);
        // A null or empty date2 makes parseDateToMillis return null, and unboxing it for
        // getDaysBetween throws NullPointerException; an unparseable date2 throws
        // IllegalArgumentException.
        Long date2Millis = GarveNexUtils.parseDateToMillis(date2, dateFormat);

        // The result is positive when date2 is later than today.
        return GarveNexUtils.getDaysBetween(now_millis, date2Millis);
    }

    public static boolean hasPage(QueryParams queryParams) {
        // A page is available only when it is set, is not -1 and no load is in progress.
        return queryParams != null && queryParams.getPage() != null && !queryParams.isLoading() && queryParams.getPage() != -1;
    }

    public static boolean hasEnoughRecords(QueryParams queryParams, int minQuerySize) {
        // Requires an "after" cursor, no load in progress and a known total of at least
        // minQuerySize.
        return queryParams != null && queryParams.getAfter() != null && !queryParams.isLoading() && queryParams.getTotalRecords() != null && queryParams.getTotalRecords() >= minQuerySize;
    }

    /**
     * The place id is taken from the first source that yields one: the notification extra's JSON
     * content, otherwise the "content" string extra parsed as PlaceDto, and finally the
     * DATA_PAYLOAD extra.
     */
    public static String getPlaceIdFromIntent(Intent intent) {
        String placeId  = null;
        NotificationExtra notificationExtra = intent.getParcelableExtra("notification_dto_key");
        if (notificationExtra != null) {
            // This path is not wrapped in try, so a malformed JSON content makes Gson throw to the
            // caller, unlike the "content" path below.
            placeId = getPlaceIdFromDto(notificationExtra);
        }
        else {
            String content = intent.getStringExtra("content");

            if (content != null && !content.isEmpty()) {
                try {
                    Gson gson = new Gson();
                    PlaceDto placeDto = gson.fromJson(content, PlaceDto.class);
                    if (placeDto != null) {
                        placeId = placeDto.getPlaceId();
                    }
                } catch (Exception ex) {
                    // ignore
                }
            }
        }

        // DATA_PAYLOAD is consulted only when the earlier sources gave no id; an empty payload id
        // is ignored.
        if (placeId == null) {
            DataPayload dataPayload = intent.getParcelableExtra("DATA_PAYLOAD");
            if (dataPayload != null && dataPayload.getPlaceId() != null && !dataPayload.getPlaceId().isEmpty()) {
                placeId = dataPayload.getPlaceId();
            }
        }

        return placeId;
    }

    public static NotificationLinesDTO getNotificationDto(Intent intent) {
        NotificationExtra notificationExtra = intent.getParcelableExtra("notification_dto_key");

        if (notificationExtra != null) {
            // Returns null when the extra is absent; malformed JSON content throws from Gson here.
            NotificationLinesDTO notificationDTO = new Gson().fromJson(notificationExtra.getContent(), NotificationLinesDTO.class);
            return notificationDTO;
        }

        return null;
    }

    public static String getPlaceIdFromDto(NotificationExtra notificationExtra) {
        String placeId = null;
        Gson gson = new Gson();
        PlaceDto placeDto = gson.fromJson(notificationExtra.getContent(), PlaceDto.class);
        // An empty place id is treated the same as a missing one and gives null.
        if (placeDto != null && placeDto.getPlaceId() != null && !placeDto.getPlaceId().isEmpty()) {
            placeId = placeDto.getPlaceId();
        }

        return  placeId;
    }

    /**
     * The event id comes from the notification extra's JSON first, with parse errors ignored, then
     * from DATA_PAYLOAD; null when neither has a non-empty id.
     */
    public static String getEventIdFromIntent(Intent intent) {
        String eventId  = null;
        NotificationExtra notificationExtra = intent.getParcelableExtra("notification_dto_key");
        if (notificationExtra != null) {
            try {
                Gson gson = new Gson();
                NotificationEvent event = gson.fromJson(notificationExtra.getContent(), NotificationEvent.class);
                // A missing event id leaves eventId null so the DATA_PAYLOAD fallback is reached.
                if (event != null && event.getEventId() != null && !event.getEventId().isEmpty()) {
                    eventId = event.getEventId();
                }
            } catch (Exception ex) {
                // ignore
            }
        }

        if (eventId == null) {
            DataPayload dataPayload = intent.getParcelableExtra("DATA_PAYLOAD");
            if (dataPayload != null && dataPayload.getEventId() != null && !dataPayload.getEventId().isEmpty()) {
                eventId = dataPayload.getEventId();
            }
        }

        return eventId;
    }

    /**
     * Same lookup order as getEventIdFromIntent: the notification JSON parsed as BPPromoRemoteDTO
     * first, with parse errors swallowed, then DATA_PAYLOAD.
     */
    public static String getPromoIdFromIntent(Intent intent) {
        String promoId  = null;
        NotificationExtra notificationExtra = intent.getParcelableExtra("notification_dto_key");
        if (notificationExtra != null) {
            try {
                BPPromoRemoteDTO promoDto = new Gson().fromJson(notificationExtra.getContent(), BPPromoRemoteDTO.class);
                if (promoDto != null && promoDto.getId() != null && !promoDto.getId().isEmpty()) {
                    promoId = promoDto.getId();
                }
            } catch (Exception ex) {
                // ignore
            }
        }

        if (promoId == null) {
            DataPayload dataPayload = intent.getParcelableExtra("DATA_PAYLOAD");
            if (dataPayload != null && dataPayload.getPromoId() != null && !dataPayload.getPromoId().isEmpty()) {
                promoId = dataPayload.getPromoId();
            }
        }

        return promoId;
    }

    public static long randomLong() {
        // Covers the full 64-bit range, negatives included.
        long value = new Random().nextLong();
        return value;
    }

    public static List<String> getDistinctIds(List<Person> personsList) {
        List<String> distinctIds = new ArrayList<>();
        if (personsList != null && !personsList.isEmpty()) {
            for(Person person : personsList) {
                // First-occurrence order is kept; null persons and null ids are skipped. The
                // contains check makes this quadratic in list size.
                if (person != null && person.getId() != null && !distinctIds.contains(person.getId())) {
                    distinctIds.add(person.getId());
                }
            }
        }

        return distinctIds;
    }

    public static List<String> getIds(List<Person> personsList) {
        // Null or empty input returns null, not an empty list; duplicates are kept and null ids
        // skipped.
        List<String> ids = null;
        if (personsList != null && !personsList.isEmpty()) {
            ids = new ArrayList<>();
            for(Person person : personsList) {
                if (person.getId() != null) {
                    ids.add(person.getId());
                }
            }
        }

        return ids;
    }

    public static String formatDaySeparator(long time, Context context) {
        // The message time is offset-shifted while now is not; the two are compared as formatted
        // strings in the day-separator pattern.
        DateTime now = new DateTime();
        DateTime dateTime = toDateTimeWithOffset(time);
        String format = context.getString(R.string.chat_day_separator_date_format);
        String formattedDate = dateTime.toString(format);
        // A match shows the localized "today" label instead of the date.
        return formattedDate.equals(now.toString(format)) ? context.getString(R.string.lbl_today) : formattedDate;
    }

    public static boolean isMainThread() {
        // True only on the thread that owns the main looper; a thread with no looper gets null,
        // which is never equal.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Starts at 0, so the first id issued is 1. The atomic increment keeps concurrent callers from
     * getting the same value, and the count starts over when the process restarts.
     */
    private static final java.util.concurrent.atomic.AtomicLong LAST_ID = new java.util.concurrent.atomic.AtomicLong();

    /** A new id for a list cell, unique in this process (OpeningHoursMapper's autocomplete cells). */
    public static long generateId() {
        return LAST_ID.incrementAndGet();
    }
}
