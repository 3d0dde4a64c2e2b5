package unnamed;

/**
 * A mutable holder for a schedule's start and expiry. Each is kept as a date string, a time
 * string, and separate hour and minute values. Accessors only read and write fields: nothing
 * validates values or keeps the time strings in step with the hour and minute fields, so callers
 * must set both if they need them to agree.
 */
public class SchedulePeriod {

    //region Private Fields

    private String mStartDate;

    private String mExpiryDate;

    /**
     * Integer rather than int, so null marks an unset value; unboxing a null hour or minute into
     * int throws NullPointerException.
     */
    private Integer mStartHour;

    private Integer mStartMinute;

    /**
     * Independent of mStartHour and mStartMinute; setting one does not change the others.
     */
    private String mStartTime;

    /**
     * Likewise independent of mExpiryHour and mExpiryMinute.
     */
    private String mExpiryTime;

    private Integer mExpiryHour;

    private Integer mExpiryMinute;

    //endregion

    //region Public API

    public String getExpiryDate() {
        return mExpiryDate;
    }

    public Integer getExpiryHour() {
        return mExpiryHour;
    }

    public Integer getExpiryMinute() {
        return mExpiryMinute;
    }

    public String getExpiryTime() {
        return mExpiryTime;
    }

    public String getStartDate() {
        return mStartDate;
    }

    public Integer getStartHour() {
        return mStartHour;
    }

    public Integer getStartMinute() {
        return mStartMinute;
    }

    public String getStartTime() {
        return mStartTime;
    }

    public void setExpiryDate(String expiryDate) {
        this.mExpiryDate = expiryDate;
    }

    public void setExpiryHour(Integer expiryHour) {
        this.mExpiryHour = expiryHour;
    }

    public void setExpiryMinute(Integer expiryMinute) {
        this.mExpiryMinute = expiryMinute;
    }

    public void setExpiryTime(String expiryTime) {
        this.mExpiryTime = expiryTime;
    }

    public void setStartDate(String startDate) {
        this.mStartDate = startDate;
    }

    public void setStartHour(Integer startHour) {
        this.mStartHour = startHour;
    }

    public void setStartMinute(Integer startMinute) {
        this.mStartMinute = startMinute;
    }

    public void setStartTime(String startTime) {
        this.mStartTime = startTime;
    }

    //endregion
}
