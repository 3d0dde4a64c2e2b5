/*
 * Plain Gson-mapped holder for one event's details: Gson fills the public fields from the JSON
 * names in the annotations, and each getter returns its field unchanged, with no parsing, checks
 * or defaults added. Callers may read either the fields or the getters and see the same values.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An event's details as the user sees them (GET v1/places/events/{eventId}/userdetail). Its fields are the
 * ones EventDetailsVM reads from it (as EventDetailsDTO), under the wire names EventDTO gives the
 * same fields.
 */
public class EventDetailsDto {
    @SerializedName("id")
    public String id;
    @SerializedName("title")
    public String title;
    @SerializedName("description")
    public String description;
    @SerializedName("pictures")
    public List<ContentDTO> pictures;
    /**
     * The JSON key primaryContent fills primaryPicture, so the Java field name can change freely,
     * but changing the annotation changes which key is read.
     */
    @SerializedName("primaryContent")
    public ContentDTO primaryPicture;
    @SerializedName("eventUrl")
    public String eventUrl;
    /**
     * Primitive field: when the key is absent Gson leaves it at 0, so a missing count reads the
     * same as a real zero.
     */
    @SerializedName("usersCount")
    public long usersCount;
    @SerializedName("commentsCount")
    public int commentsCount;
    @SerializedName("userStatus")
    public UserStatus2 userStatus;
    /**
     * Boxed Boolean, so an absent key leaves null; callers must check for null before unboxing.
     */
    @SerializedName("confirmAttendOnGarvenex")
    public Boolean confirmAttendOnGarvenex;
    /**
     * An absent key leaves canEdit at false, so the event then reads as not editable.
     */
    @SerializedName("canEdit")
    public boolean canEdit;
    /**
     * The dates and times stay as the raw server strings; nothing here parses or checks their
     * format.
     */
    @SerializedName("validFrom")
    public String validFrom;
    @SerializedName("validTo")
    public String validTo;
    @SerializedName("startTime")
    public String startTime;
    @SerializedName("endTime")
    public String endTime;
    @SerializedName("createdBy")
    public Person createdBy;
    /**
     * Boxed Long: null when the server sends no price, which is not the same as a price of 0.
     */
    @SerializedName("price")
    public Long price;
    @SerializedName("currency")
    public CurrencyDTO currency;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns the held list itself, so a caller that changes it changes this object's pictures
     * too.
     */
    public List<ContentDTO> getPictures() {
        return pictures;
    }

    public ContentDTO getPrimaryPicture() {
        return primaryPicture;
    }

    public String getEventUrl() {
        return eventUrl;
    }

    public long getUsersCount() {
        return usersCount;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public UserStatus2 getUserStatus() {
        return userStatus;
    }

    public Boolean getConfirmAttendOnGarvenex() {
        return confirmAttendOnGarvenex;
    }

    public boolean getCanEdit() {
        return canEdit;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public String getValidTo() {
        return validTo;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public Person getCreatedBy() {
        return createdBy;
    }

    public Long getPrice() {
        return price;
    }

    public CurrencyDTO getCurrency() {
        return currency;
    }
}
