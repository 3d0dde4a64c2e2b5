package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvenex.v2.GarveNexApplication;

import java.util.List;

/**
 * Ordering and equality use itemId alone.
 */
public class PhotoItem extends BaseModel implements Comparable<PhotoItem>, Parcelable {
    public static final Parcelable.Creator<PhotoItem> CREATOR = new Parcelable.Creator<PhotoItem>() {
        @Override
        public PhotoItem createFromParcel(Parcel parcel) {
            return new PhotoItem(parcel);
        }

        @Override
        public PhotoItem[] newArray(int size) {
            return new PhotoItem[size];
        }
    };
    public List<ContentViewModel> extras;
    public Long itemId;
    public FiestaDto origin;
    public ChatItem destination;
    public String notes;
    public FriendRelation pricing;
    public CameraContent schedule;
    public List<ImageRequest> stops;
    public String subtitle;
    public String title;

    @Override
    public int describeContents() {
        return 0;
    }

    public PhotoItem() {
    }

    public CameraContent getSchedule() {
        return this.schedule;
    }

    public ChatItem getDestination() {
        return this.destination;
    }

    public String getNotes() {
        return this.notes;
    }

    public String getTitle() {
        return this.title;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public Long getItemId() {
        return this.itemId;
    }

    public List<ImageRequest> getStops() {
        return this.stops;
    }

    public FiestaDto getOrigin() {
        return this.origin;
    }

    public FriendRelation getPricing() {
        return this.pricing;
    }

    public void setSchedule(CameraContent schedule) {
        this.schedule = schedule;
    }

    public void setDestination(ChatItem destination) {
        this.destination = destination;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setExtras(List<ContentViewModel> extras) {
        this.extras = extras;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public void setStops(List<ImageRequest> stops) {
        this.stops = stops;
    }

    public void setOrigin(FiestaDto origin) {
        this.origin = origin;
    }

    public void setPricing(FriendRelation pricing) {
        this.pricing = pricing;
    }

    @Override
    public int compareTo(PhotoItem o) {
        // Throws NullPointerException if either item has a null itemId, unlike equals.
        return this.itemId.compareTo(o.getItemId());
    }

    @Override
    public boolean equals(Object obj) {
        // An item with a null itemId is never equal to anything, itself included.
        return (obj instanceof PhotoItem) && this.itemId != null && ((PhotoItem) obj).getItemId() != null && this.itemId.equals(((PhotoItem) obj).getItemId());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Long l = this.itemId;
        // writeLong cannot hold null, so a missing id is written as
        // GarveNexApplication.unsetValue; the read side uses readNullableLong.
        if (l == null) {
            l = Long.valueOf(GarveNexApplication.unsetValue);
        }
        out.writeLong(l.longValue());
        out.writeParcelable(this.origin, flags);
        out.writeParcelable(this.destination, flags);
        out.writeString(this.notes);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them.
     */
    public PhotoItem(Parcel in) {
        this.itemId = GarveNexUtils.readNullableLong(in);
        this.origin = (FiestaDto) in.readParcelable(FiestaDto.class.getClassLoader());
        this.destination = (ChatItem) in.readParcelable(ChatItem.class.getClassLoader());
        this.notes = in.readString();
    }
}
