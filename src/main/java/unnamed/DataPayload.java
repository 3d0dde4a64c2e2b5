/*
 * A notification's data, filled by Gson from the serialized names and passable through a Parcel.
 * The parcel constructor reads the eight strings in exactly the order writeToParcel writes them
 * (type, content, placeId, eventId, promoId, bpId, branchId, lineId), so an added field must go
 * into both at the same position.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The data of a notification message: its type, its JSON content and the place, event, promotion,
 * business profile, branch or line it is about.
 */
public class DataPayload implements Parcelable {
    @SerializedName("type")
    private String type;

    @SerializedName("content")
    private String content;

    @SerializedName("placeId")
    private String placeId;

    @SerializedName("eventId")
    private String eventId;

    @SerializedName("promoId")
    private String promoId;

    @SerializedName("bpId")
    private String bpId;

    @SerializedName("branchId")
    private String branchId;

    @SerializedName("lineId")
    private String lineId;

    /**
     * Leaves every field null for Gson or the setters to fill.
     */
    public DataPayload() {
    }

    protected DataPayload(Parcel in) {
        this.type = in.readString();
        this.content = in.readString();
        this.placeId = in.readString();
        this.eventId = in.readString();
        this.promoId = in.readString();
        this.bpId = in.readString();
        this.branchId = in.readString();
        this.lineId = in.readString();
    }

    /**
     * Lets Android rebuild the payload from a Parcel through the protected constructor.
     */
    public static final Creator<DataPayload> CREATOR = new Creator<DataPayload>() {
        @Override
        public DataPayload createFromParcel(Parcel in) {
            return new DataPayload(in);
        }

        @Override
        public DataPayload[] newArray(int size) {
            return new DataPayload[size];
        }
    };

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getPromoId() {
        return promoId;
    }

    public void setPromoId(String promoId) {
        this.promoId = promoId;
    }

    /**
     * bpId, branchId and lineId have getters only, so on a payload built with the no-argument
     * constructor they stay null.
     */
    public String getBpId() {
        return bpId;
    }

    public String getBranchId() {
        return branchId;
    }

    public String getLineId() {
        return lineId;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so unset fields come back as null after the round trip.
        dest.writeString(type);
        dest.writeString(content);
        dest.writeString(placeId);
        dest.writeString(eventId);
        dest.writeString(promoId);
        dest.writeString(bpId);
        dest.writeString(branchId);
        dest.writeString(lineId);
    }
}
