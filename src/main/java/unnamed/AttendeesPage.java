/*
 * Holds one page of an event's attendee list as Gson fills it from the response; each getter
 * returns its field unchanged, with no defaults or copies, so a key missing from the response
 * reads as null, or as false for noMoreData.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of an event's attendees with the event's title, pictures and organizer; nextPage and
 * noMoreData drive the paging.
 */
public class AttendeesPage {
    /**
     * Boxed, so it can be null when the response carries no next page number.
     */
    @SerializedName("nextPage")
    private Integer mNextPage;
    @SerializedName("noMoreData")
    private boolean mNoMoreData;
    @SerializedName("title")
    private String mTitle;
    @SerializedName("pictures")
    private List<ContentItem> mPictures;
    @SerializedName("createdBy")
    private Person mCreatedBy;
    @SerializedName("users")
    private List<AttendeeUserDTO> mUsers;

    public Integer getNextPage() {
        return this.mNextPage;
    }

    public boolean getNoMoreData() {
        return this.mNoMoreData;
    }

    public String getTitle() {
        return this.mTitle;
    }

    public List<ContentItem> getPictures() {
        return this.mPictures;
    }

    public Person getCreatedBy() {
        return this.mCreatedBy;
    }

    public List<AttendeeUserDTO> getUsers() {
        return this.mUsers;
    }
}
