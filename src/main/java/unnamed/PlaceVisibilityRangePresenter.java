/*
 * Keeps a place's check-in and check-out distances and its visibility time window, and pushes them
 * to a PlayerCallbacks view. configureForUnit must run first, since minRange, both caps and unit
 * stay zero or null until it does. saveState then fills the ranges and window from passed options,
 * from an asynchronous branch-details load, or by resetting to the minimum. Integer positions
 * become distances in 0.1 steps through getRangeValue and removeRange, and notifySteps sends step
 * counts back with suppressCallbacks raised. Hour and minute setters fill timeWindow, and
 * matchesRange combines it with date strings into startMillis and expiryMillis, which isEnabled
 * compares.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import android.os.Parcelable;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.base.AbstractInstant;

public final class PlaceVisibilityRangePresenter extends BasePresenter6 implements PlaceRangeContract {
    public static final Companion Companion = new Companion(null);
    /**
     * Check-in distance in the current unit: minRange plus 0.1 per step, capped at
     * maxCheckInRange, or taken from loaded options.
     */
    public double checkInRange;
    /**
     * Check-out distance: check-in plus 0.1 per step, or twice check-in, capped at
     * maxCheckoutRange.
     */
    public double checkoutRange;
    /**
     * The caps and minRange come from configureForUnit: 3.1, 6.2 and 0.1 for "mi", otherwise 5.0,
     * 10.0 and 0.3.
     */
    public double maxCheckInRange;
    public double maxCheckoutRange;
    public double minRange;
    /**
     * Session distance unit, appended to every string formatValue builds.
     */
    public String unit;
    /**
     * Start and expiry hour and minute. It starts empty and is replaced as a whole by
     * loadVisibilityTimes.
     */
    public SchedulePeriod timeWindow;
    /**
     * These two fields hold the epoch-millisecond bounds stored by matchesRange and compared by
     * isEnabled; both are null before then.
     */
    public Long startMillis;
    public Long expiryMillis;
    /**
     * Raised only while notifySteps sends step counts to the view, so removeRange ignores changes
     * the presenter itself caused.
     */
    public boolean suppressCallbacks;
    /**
     * Nulled by onDestroy; each use below checks for null first.
     */
    public PlayerCallbacks view;
    /**
     * Set at the end of each saveState call and forwarded to updateCheckInLabel.
     */
    public boolean placeSelected;

    public PlaceVisibilityRangePresenter(PlayerCallbacks playerCallbacks) {
        this.view = playerCallbacks;
        // With an empty window, matchesRange returns false until both the start and the expiry
        // hour and minute are set.
        this.timeWindow = new SchedulePeriod();
    }

    /**
     * Acts only when place visibility is switched on and both timestamps exist. Each timestamp is
     * formatted once with the date pattern and once with the time pattern into a fresh
     * SchedulePeriod for showVisibility. timeWindow and the millis fields are left untouched.
     */
    @Override
    public void applyConfig(final TabOptions tabOptions) {
        Intrinsics.checkNotNullParameter(tabOptions, "advancedOptionsDTO");
        GeneralOptions generalOptionsDTO = tabOptions.getGeneralOptionsDTO();
        Boolean placeVisibility = generalOptionsDTO != null ? generalOptionsDTO.getPlaceVisibility() : null;
        if (placeVisibility != null && placeVisibility.booleanValue()) {
            GeneralOptions generalOptionsDTO2 = tabOptions.getGeneralOptionsDTO();
            Long placeVisibilityStartTimeStamp = generalOptionsDTO2 != null ? generalOptionsDTO2.getPlaceVisibilityStartTimeStamp() : null;
            GeneralOptions generalOptionsDTO3 = tabOptions.getGeneralOptionsDTO();
            Long placeVisibilityEndTimeStamp = generalOptionsDTO3 != null ? generalOptionsDTO3.getPlaceVisibilityEndTimeStamp() : null;
            if (placeVisibilityStartTimeStamp != null && placeVisibilityEndTimeStamp != null) {
                String stringResource = ResourceUtils.getStringResource(R.string.personal_info_date_format);
                String stringResource2 = ResourceUtils.getStringResource(R.string.chat_time_format);
                String formatTimestamp$default = TimeHelper.formatEpochMillisZoneDefault(TimeHelper.INSTANCE, placeVisibilityStartTimeStamp, stringResource, null, 4, null);
                String formatTimestamp$default2 = TimeHelper.formatEpochMillisZoneDefault(TimeHelper.INSTANCE, placeVisibilityStartTimeStamp, stringResource2, null, 4, null);
                String formatTimestamp$default3 = TimeHelper.formatEpochMillisZoneDefault(TimeHelper.INSTANCE, placeVisibilityEndTimeStamp, stringResource, null, 4, null);
                String formatTimestamp$default4 = TimeHelper.formatEpochMillisZoneDefault(TimeHelper.INSTANCE, placeVisibilityEndTimeStamp, stringResource2, null, 4, null);
                SchedulePeriod schedulePeriod = new SchedulePeriod();
                schedulePeriod.setStartDate(formatTimestamp$default);
                schedulePeriod.setStartTime(formatTimestamp$default2);
                schedulePeriod.setExpiryDate(formatTimestamp$default3);
                schedulePeriod.setExpiryTime(formatTimestamp$default4);
                PlayerCallbacks playerCallbacks = this.view;
                if (playerCallbacks != null) {
                    playerCallbacks.showVisibility(schedulePeriod);
                }
            }
        }
    }

    /**
     * Static helpers that the load callback in saveState uses to read the view and to reset or
     * load state on this presenter.
     */
    public static final PlayerCallbacks access$getView(PlaceVisibilityRangePresenter placeVisibilityRangePresenter) {
        return placeVisibilityRangePresenter.view;
    }

    public static final void access$resetRanges(PlaceVisibilityRangePresenter placeVisibilityRangePresenter) {
        placeVisibilityRangePresenter.resetToMinimum();
    }

    public static final void access$applyCheckInOptions(PlaceVisibilityRangePresenter placeVisibilityRangePresenter, TabOptions tabOptions) {
        placeVisibilityRangePresenter.loadCheckInRanges(tabOptions);
    }

    public static final void access$applyVisibilityOptions(PlaceVisibilityRangePresenter placeVisibilityRangePresenter, TabOptions tabOptions) {
        placeVisibilityRangePresenter.loadVisibilityTimes(tabOptions);
    }

    /**
     * True only when matchesRange stored both bounds and the start lies strictly before the
     * expiry; equal instants give false.
     */
    @Override
    public boolean isEnabled() {
        if (startMillis == null || expiryMillis == null) {
            return false;
        }
        Long l = startMillis;
        Intrinsics.checkNotNull(l);
        AbstractInstant startTime = new DateTime(l.longValue());
        Long l2 = expiryMillis;
        Intrinsics.checkNotNull(l2);
        return startTime.isBefore(l2.longValue());
    }

    /**
     * Any unit other than "mi", including null, gets the km bounds. Without a view nothing is
     * stored, so the bounds keep their earlier values, or zero before the first successful call.
     * setRangeBounds receives the check-out cap first, then the check-in cap.
     */
    @Override
    public void configureForUnit() {
        double v;
        double v2;
        double v3;
        String distanceUnit = SessionManager.getInstance().getDistanceUnit();
        if (Intrinsics.areEqual(distanceUnit, "mi")) {
            v = 3.1d;
            v2 = 6.2d;
            v3 = 0.1d;
        } else {
            v = 5.0d;
            v2 = 10.0d;
            v3 = 0.3d;
        }
        PlayerCallbacks playerCallbacks = this.view;
        if (playerCallbacks != null) {
            this.maxCheckInRange = v;
            this.maxCheckoutRange = v2;
            this.minRange = v3;
            this.unit = distanceUnit;
            if (playerCallbacks != null) {
                playerCallbacks.setRangeLabels(formatValue(v), formatValue(v2), formatValue(v3));
            }
            PlayerCallbacks playerCallbacks2 = this.view;
            if (playerCallbacks2 != null) {
                playerCallbacks2.setRangeBounds(v2, v);
            }
        }
    }

    /**
     * Counts the 0.1 steps from check-in up to check-out. For example, 0.8 and 2.0 give 12, which
     * removeRange maps back to 2.0.
     */
    public final int getCheckoutSteps() {
        return MathKt.roundToInt((checkoutRange - checkInRange) / 0.1d);
    }

    /**
     * Counts from check-in up to the check-out cap, not the check-in cap. With km bounds and a
     * check-in of 0.3, this is round(9.7 / 0.1) = 97.
     */
    public final int getCheckInSteps() {
        return ((int) Math.round((maxCheckoutRange - checkInRange) / 0.1d));
    }

    public final void notifySteps() {
        // The flag stays up until both counts have reached the view, so removeRange calls
        // triggered by these updates leave checkoutRange alone.
        suppressCallbacks = true;
        int checkoutSteps = getCheckoutSteps();
        int checkInSteps = getCheckInSteps();
        PlayerCallbacks playerCallbacks = this.view;
        if (playerCallbacks != null) {
            playerCallbacks.setCheckInSteps(checkInSteps);
        }
        PlayerCallbacks playerCallbacks2 = this.view;
        if (playerCallbacks2 != null) {
            playerCallbacks2.setCheckoutSteps(checkoutSteps);
        }
        suppressCallbacks = false;
    }

    /**
     * Puts check-in at minRange and check-out at twice that, e.g. 0.3 and 0.6 km, then resends
     * steps and the check-out label. Before configureForUnit has run, both become 0.
     */
    public final void resetToMinimum() {
        checkoutRange = minRange * 2;
        checkInRange = minRange;
        notifySteps();
        PlayerCallbacks playerCallbacks = this.view;
        if (playerCallbacks != null) {
            if (playerCallbacks != null) {
                playerCallbacks.setCheckoutLabel(formatValue(checkoutRange));
            }
        }
    }

    /**
     * Picks a source in this order: options passed as a TabOptions parcelable, applied only while
     * a view exists; a reset when the place has no non-empty id; an asynchronous branch-details
     * load when the place reports advanced options; otherwise a reset. A non-null parcelable of
     * another type changes only placeSelected.
     */
    @Override
    public void saveState(Place3 place3, Parcelable parcelable) {
        if (parcelable != null) {
            if (this.view != null && (parcelable instanceof TabOptions)) {
                TabOptions tabOptions = (TabOptions) parcelable;
                loadVisibilityTimes(tabOptions);
                loadCheckInRanges(tabOptions);
                PlayerCallbacks playerCallbacks = this.view;
                if (playerCallbacks != null) {
                    playerCallbacks.onPlaceLoaded(tabOptions);
                }
            }
        } else if (place3 == null || place3.getId() == null || place3.getId().length() <= 0) {
            resetToMinimum();
            PlayerCallbacks playerCallbacks2 = this.view;
            if (playerCallbacks2 != null && !(playerCallbacks2 == null)) {
                playerCallbacks2.onNoAdvancedOptions();
            }
        } else if (GarveNexUtils.isTrue(place3.getHasAdvancedOptions())) {
            LoadingView loadingView = this.view;
            if (loadingView != null) {
                loadingView.showLoading();
            }
            String id = place3.getId();
            Intrinsics.checkNotNullExpressionValue(id, "placeDTO.id");
            // Either outcome first hides the loading state. An error shows the event message and
            // then falls back to the minimum ranges.
            new BranchDetailsUseCase(id, new ResultCallback2<PlaceEvent>() {
                @Override
                public void onError(PlaceEvent placeEvent) {
                    Intrinsics.checkNotNullParameter(placeEvent, "event");
                    LoadingView access$getView = PlaceVisibilityRangePresenter.access$getView(PlaceVisibilityRangePresenter.this);
                    if (access$getView != null) {
                        access$getView.hideLoading();
                    }
                    ErrorView access$getView2 = PlaceVisibilityRangePresenter.access$getView(PlaceVisibilityRangePresenter.this);
                    if (access$getView2 != null) {
                        access$getView2.onStringSelected(placeEvent.getMessage());
                    }
                    PlaceVisibilityRangePresenter.access$resetRanges(PlaceVisibilityRangePresenter.this);
                }

                @Override
                public void onSuccess(PlaceEvent placeEvent) {
                    Intrinsics.checkNotNullParameter(placeEvent, "event");
                    LoadingView access$getView = PlaceVisibilityRangePresenter.access$getView(PlaceVisibilityRangePresenter.this);
                    if (access$getView != null) {
                        access$getView.hideLoading();
                    }
                    // Times load before ranges. The view then gets the same options object, which
                    // loadCheckInRanges may have rewritten with floored or converted distances.
                    PlaceVisibilityRangePresenter.access$applyVisibilityOptions(PlaceVisibilityRangePresenter.this, placeEvent.getTabOptions());
                    PlaceVisibilityRangePresenter.access$applyCheckInOptions(PlaceVisibilityRangePresenter.this, placeEvent.getTabOptions());
                    PlayerCallbacks access$getView2 = PlaceVisibilityRangePresenter.access$getView(PlaceVisibilityRangePresenter.this);
                    if (access$getView2 != null) {
                        access$getView2.onPlaceLoaded(placeEvent.getTabOptions());
                    }
                }
            }).execute();
        } else {
            resetToMinimum();
            PlayerCallbacks playerCallbacks3 = this.view;
            if (playerCallbacks3 != null && !(playerCallbacks3 == null)) {
                playerCallbacks3.onNoAdvancedOptions();
            }
        }
        // Set as soon as this method returns, even while the branch-details request is still
        // pending.
        this.placeSelected = true;
    }

    /**
     * The interface getters map onto fields like this: count and timestamp return startMillis and
     * expiryMillis, average hours returns checkInRange, max hours returns minRange, min hours
     * returns checkoutRange, total hours returns maxCheckInRange, and label returns unit.
     */
    @Override
    public Long getCount() {
        return this.startMillis;
    }

    @Override
    public Double getAverageHours() {
        return Double.valueOf(this.checkInRange);
    }

    @Override
    public Double getMaxHours() {
        return Double.valueOf(this.minRange);
    }

    @Override
    public Double getMinHours() {
        return Double.valueOf(this.checkoutRange);
    }

    @Override
    public Double getTotalHours() {
        return Double.valueOf(this.maxCheckInRange);
    }

    @Override
    public Long getTimestamp() {
        return this.expiryMillis;
    }

    @Override
    public String getLabel() {
        return this.unit;
    }

    /**
     * Returns false without touching the millis fields when either date string is empty or any
     * hour or minute in timeWindow is missing. Otherwise it parses each date with the wall-post
     * date pattern at the stored hour and minute and saves the results to startMillis and
     * expiryMillis. The result is true only if both conversions produced a value.
     */
    @Override
    public boolean matchesRange(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "startDate");
        Intrinsics.checkNotNullParameter(str2, "expiryDate");
        if ((str.length() == 0) || (str2.length() == 0) || this.timeWindow == null || this.timeWindow.getStartHour() == null || this.timeWindow.getStartMinute() == null || this.timeWindow.getExpiryHour() == null || this.timeWindow.getExpiryMinute() == null) {
            return false;
        }
        String dateFormat = GarveNexApplication.getInstance().getString(R.string.wall_post_date_format);
        Intrinsics.checkNotNullExpressionValue(dateFormat, "getInstance().getString(\u2026ng.wall_post_date_format)");
        SchedulePeriod schedulePeriod = this.timeWindow;
        Integer startHour = schedulePeriod == null ? null : schedulePeriod.getStartHour();
        Intrinsics.checkNotNull(startHour);
        int startHourValue = startHour;
        SchedulePeriod schedulePeriod2 = this.timeWindow;
        Integer startMinute = schedulePeriod2 == null ? null : schedulePeriod2.getStartMinute();
        Intrinsics.checkNotNull(startMinute);
        this.startMillis = TimeHelper.dateAtTimeToEpochMillisDefault(TimeHelper.INSTANCE, str, dateFormat, startHourValue, startMinute, 0, 16, null);
        String dateFormat2 = GarveNexApplication.getInstance().getString(R.string.wall_post_date_format);
        Intrinsics.checkNotNullExpressionValue(dateFormat2, "getInstance().getString(\u2026ng.wall_post_date_format)");
        SchedulePeriod schedulePeriod3 = this.timeWindow;
        Integer expiryHour = schedulePeriod3 == null ? null : schedulePeriod3.getExpiryHour();
        Intrinsics.checkNotNull(expiryHour);
        int expiryHourValue = expiryHour;
        SchedulePeriod schedulePeriod4 = this.timeWindow;
        Integer expiryMinute = schedulePeriod4 == null ? null : schedulePeriod4.getExpiryMinute();
        Intrinsics.checkNotNull(expiryMinute);
        Long expiry = this.expiryMillis = TimeHelper.dateAtTimeToEpochMillisDefault(TimeHelper.INSTANCE, str2, dateFormat2, expiryHourValue, expiryMinute, 0, 16, null);
        return this.startMillis != null && expiry != null;
    }

    /**
     * Keeps at most one decimal with DecimalFormat's default half-even rounding and drops a
     * trailing zero. With unit "km", 3.14 gives "3.1 km" and 5.0 gives "5 km".
     */
    @Override
    public String formatValue(double d) {
        return new DecimalFormat("#.#").format(d) + ' ' + this.unit;
    }

    /**
     * Later calls, including a branch-details callback that finishes after this, then skip their
     * view updates, though the state fields still change.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.view = null;
    }

    /**
     * Sets check-out to check-in plus 0.1 per step, capped at maxCheckoutRange. With km bounds, a
     * check-in of 0.8 and 95 steps give 10.3, capped to 10.0. Ignored while notifySteps is
     * running.
     */
    @Override
    public void removeRange(int i) {
        if (!this.suppressCallbacks) {
            double d = checkInRange + (((double) i) * 0.1d);
            checkoutRange = d;
            if (d > maxCheckoutRange) {
                checkoutRange = maxCheckoutRange;
            }
            String formatValue = formatValue(checkoutRange);
            PlayerCallbacks playerCallbacks = this.view;
            if (playerCallbacks != null) {
                if (playerCallbacks != null) {
                    playerCallbacks.setCheckoutLabel(formatValue);
                }
            }
        }
    }

    /**
     * Stores the hour and minute as the start of timeWindow, which matchesRange pairs with the
     * start date.
     */
    @Override
    public void setRangeEnd(int i, int i2) {
        SchedulePeriod schedulePeriod = this.timeWindow;
        if (schedulePeriod != null) {
            schedulePeriod.setStartHour(Integer.valueOf(i));
        }
        SchedulePeriod schedulePeriod2 = this.timeWindow;
        if (schedulePeriod2 != null) {
            schedulePeriod2.setStartMinute(Integer.valueOf(i2));
        }
    }

    /**
     * Stores the hour and minute as the expiry of timeWindow, which matchesRange pairs with the
     * expiry date.
     */
    @Override
    public void setRangeStart(int i, int i2) {
        SchedulePeriod schedulePeriod = this.timeWindow;
        if (schedulePeriod != null) {
            schedulePeriod.setExpiryHour(Integer.valueOf(i));
        }
        SchedulePeriod schedulePeriod2 = this.timeWindow;
        if (schedulePeriod2 != null) {
            schedulePeriod2.setExpiryMinute(Integer.valueOf(i2));
        }
    }

    /**
     * Treats the argument as a doubled distance and labels check-in with half of it, so 1.6 gives
     * "0.8 km". Check-out is then set to twice the current checkInRange and the step counts are
     * resent. Without a view, nothing happens.
     */
    @Override
    public void setRangeValue(double d) {
        PlayerCallbacks playerCallbacks = this.view;
        if (playerCallbacks != null) {
            if (playerCallbacks != null) {
                playerCallbacks.updateCheckInLabel(formatValue(d / 2), this.placeSelected);
            }
            checkoutRange = checkInRange * 2;
            PlayerCallbacks playerCallbacks2 = this.view;
            if (playerCallbacks2 != null) {
                playerCallbacks2.setCheckoutLabel(formatValue(checkoutRange));
            }
            notifySteps();
        }
    }

    /**
     * Converts step i into a check-in of minRange plus 0.1 per step, except that equal i and i2
     * drop the minRange offset, then caps the result at maxCheckInRange. With km bounds, i = 5 and
     * i2 = 47 give 0.8 and return 1.6, while i = 50 gives 5.3, capped to 5.0, returning 10.0. The
     * return is always twice the stored check-in.
     */
    @Override
    public double getRangeValue(int i, int i2) {
        checkInRange = (((double) i) * 0.1d) + this.minRange;
        if (i == i2) {
            checkInRange -= this.minRange;
        }
        if (checkInRange > maxCheckInRange) {
            checkInRange = maxCheckInRange;
        }
        String formatValue = formatValue(checkInRange);
        PlayerCallbacks playerCallbacks = this.view;
        if (playerCallbacks != null) {
            if (playerCallbacks != null) {
                playerCallbacks.setCheckInLabel(formatValue);
            }
        }
        return checkInRange * 2;
    }

    @Override
    public SchedulePeriod getRangeHours() {
        return this.timeWindow;
    }

    // Converts the stored ranges to the other distance unit, capping them at the unit's maximum.
    public final void applyRangeUnitConversion(TabOptions tabOptions, Double d, Double d2, double d3, double d4) {
        // The target cap is 3.1 when converting from km (source cap 5.0), otherwise 5.0. For
        // example, 2.0 km becomes 1.24 mi and 2.0 mi becomes 3.2 km. The check-out range uses
        // twice the caps of the check-in range.
        double d5 = 5.0d;
        if (d3 == 5.0d) {
            d5 = 3.1d;
        }
        // Each range is rewritten only when present. A value at or above the source cap, or twice
        // the cap for check-out, jumps straight to the target cap instead of being multiplied, so
        // 6.0 km becomes 3.1 mi rather than 3.72.
        if (d != null) {
            if (d.doubleValue() >= d3) {
                tabOptions.getCheckInOptions().setCheckInRangeOfPlace(d5);
            } else {
                tabOptions.getCheckInOptions().setCheckInRangeOfPlace(d.doubleValue() * d4);
            }
        }
        if (d2 != null) {
            if (d2.doubleValue() >= d3 * 2) {
                tabOptions.getCheckInOptions().setCheckoutRangeOfPlace(d5 * 2);
            } else {
                tabOptions.getCheckInOptions().setCheckoutRangeOfPlace(d2.doubleValue() * d4);
            }
        }
    }

    /**
     * Copies the option ranges into the fields when present and otherwise keeps the current
     * values. Any present range at or below minRange is then raised to minRange in both the field
     * and the options; with km bounds, a check-in of 0.2 becomes 0.3 on both sides. The check-out
     * floor is minRange as well, not twice it.
     */
    public final void loadCheckInRanges(TabOptions tabOptions) {
        CheckInOptions checkInOptions;
        CheckInOptions checkInOptions2;
        Double d;
        CheckInOptions checkInOptions3;
        String checkInRangeUnit = null;
        if (tabOptions == null || (checkInOptions = tabOptions.getCheckInOptions()) == null) {
            checkInOptions = null;
        }
        Double checkInRangeOfPlace = checkInOptions != null ? checkInOptions.getCheckInRangeOfPlace() : null;
        if (tabOptions == null || (checkInOptions2 = tabOptions.getCheckInOptions()) == null) {
            d = null;
        } else {
            d = checkInOptions2.getCheckoutRangeOfPlace();
        }
        double d3 = this.checkInRange;
        if (checkInRangeOfPlace != null) {
            d3 = checkInRangeOfPlace.doubleValue();
        }
        this.checkInRange = d3;
        double d4 = this.checkoutRange;
        if (d != null) {
            d4 = d.doubleValue();
        }
        this.checkoutRange = d4;
        if (checkInRangeOfPlace != null && checkInRangeOfPlace.doubleValue() <= this.minRange) {
            checkInRangeOfPlace = Double.valueOf(this.minRange);
            this.checkInRange = this.minRange;
            if (tabOptions != null) {
                checkInOptions3 = tabOptions.getCheckInOptions();
            } else {
                checkInOptions3 = null;
            }
            if (checkInOptions3 != null) {
                checkInOptions3.setCheckInRangeOfPlace(this.minRange);
            }
        }
        if (d != null && d.doubleValue() <= this.minRange) {
            d = Double.valueOf(this.minRange);
            this.checkoutRange = this.minRange;
            CheckInOptions checkoutOptions;
            if (tabOptions != null) {
                checkoutOptions = tabOptions.getCheckInOptions();
            } else {
                checkoutOptions = null;
            }
            if (checkoutOptions != null) {
                checkoutOptions.setCheckoutRangeOfPlace(this.minRange);
            }
        }
        // Conversion happens only when the options record the other unit than the session's.
        // Matching or missing units leave the floored values as stored.
        if (Intrinsics.areEqual(this.unit, "mi")) {
            if (tabOptions != null) {
                CheckInOptions checkInOptions4 = tabOptions.getCheckInOptions();
                if (checkInOptions4 != null) {
                    checkInRangeUnit = checkInOptions4.getCheckInRangeUnit();
                }
            }
            if (Intrinsics.areEqual(checkInRangeUnit, "km")) {
                // Only the options object is converted; checkInRange and checkoutRange keep the
                // unconverted numbers. Returning here skips the km branch, which cannot match when
                // unit is "mi".
                applyRangeUnitConversion(tabOptions, checkInRangeOfPlace, d, 5.0d, 0.62d);
                return;
            }
        }
        if (Intrinsics.areEqual(this.unit, "km")) {
            if (tabOptions != null) {
                CheckInOptions checkInOptions5 = tabOptions.getCheckInOptions();
                if (checkInOptions5 != null) {
                    checkInRangeUnit = checkInOptions5.getCheckInRangeUnit();
                }
            }
            if (Intrinsics.areEqual(checkInRangeUnit, "mi")) {
                applyRangeUnitConversion(tabOptions, checkInRangeOfPlace, d, 3.1d, 1.6d);
            }
        }
    }

    /**
     * Does nothing unless both timestamps exist. Otherwise it replaces timeWindow with a new
     * period that holds only each timestamp's hour of day and minute in the default time zone.
     * This drops values set earlier through setRangeEnd or setRangeStart, and the dates themselves
     * are not kept.
     */
    public final void loadVisibilityTimes(TabOptions tabOptions) {
        Long placeVisibilityStartTimeStamp;
        GeneralOptions generalOptionsDTO;
        Long l = null;
        if (tabOptions == null || (generalOptionsDTO = tabOptions.getGeneralOptionsDTO()) == null) {
            placeVisibilityStartTimeStamp = null;
        } else {
            placeVisibilityStartTimeStamp = generalOptionsDTO.getPlaceVisibilityStartTimeStamp();
        }
        if (tabOptions != null) {
            GeneralOptions generalOptionsDTO2 = tabOptions.getGeneralOptionsDTO();
            if (generalOptionsDTO2 != null) {
                l = generalOptionsDTO2.getPlaceVisibilityEndTimeStamp();
            }
        }
        if (placeVisibilityStartTimeStamp != null && l != null) {
            Calendar calendar = Calendar.getInstance();
            this.timeWindow = new SchedulePeriod();
            // 11 = HOUR_OF_DAY, 12 = MINUTE
            calendar.setTime(new Date(placeVisibilityStartTimeStamp.longValue()));
            int i = calendar.get(11);
            int i2 = calendar.get(12);
            SchedulePeriod schedulePeriod = this.timeWindow;
            if (schedulePeriod != null) {
                schedulePeriod.setStartHour(Integer.valueOf(i));
            }
            SchedulePeriod schedulePeriod2 = this.timeWindow;
            if (schedulePeriod2 != null) {
                schedulePeriod2.setStartMinute(Integer.valueOf(i2));
            }
            calendar.setTime(new Date(l.longValue()));
            int i3 = calendar.get(11);
            int i4 = calendar.get(12);
            SchedulePeriod schedulePeriod3 = this.timeWindow;
            if (schedulePeriod3 != null) {
                schedulePeriod3.setExpiryHour(Integer.valueOf(i3));
            }
            SchedulePeriod schedulePeriod4 = this.timeWindow;
            if (schedulePeriod4 != null) {
                schedulePeriod4.setExpiryMinute(Integer.valueOf(i4));
            }
        }
    }

    /**
     * Holds nothing; the marker constructor just delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
