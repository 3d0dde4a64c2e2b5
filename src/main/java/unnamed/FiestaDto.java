/*
 * Holds the data of one fiesta: id, name, chat, place, content items, sharer, counts, times and a
 * live flag. Gson fills it from JSON, and Android passes it between components as a Parcelable.
 * The Parcel constructor and writeToParcel must handle the same fields in the same order, because
 * a Parcel carries no field names. Nullable times are written as plain longs.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.garvenex.v2.GarveNexApplication;

import java.util.List;

public class FiestaDto implements Parcelable {

    /**
     * Gson maps the JSON key fid here. Fields without SerializedName use their own names as keys;
     * for example, mPlaceInfoDTO reads locationInfo.
     */
    @SerializedName("fid")
    private String fiestaId;
    private Long maxTookAtMillis;
    private Long sharedAtMillis;
    private String chatId;

    private Person sharedBy;

    @SerializedName("locationInfo")
    private Place4 mPlaceInfoDTO;

    @SerializedName("contents")
    private List<Content> contentDTOs;

    private String fiestaName;

    private int contentsPerChat;
    private int finalContentCount;

    @SerializedName("isLive")
    private boolean isLive;

    public FiestaDto() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Moving or adding a field on
     * only one side shifts every later read.
     */
    public FiestaDto(Parcel in) {
        finalContentCount = in.readInt();
        // The boolean travels as one byte, where any nonzero value means true.
        isLive = in.readByte() != 0;
        mPlaceInfoDTO = in.readParcelable(Place4.class.getClassLoader());
        fiestaName = in.readString();
        contentDTOs = in.createTypedArrayList(Content.CREATOR);
        chatId = in.readString();
        contentsPerChat = in.readInt();
        // Reads the long written for maxTookAtMillis, where a null was stored as
        // GarveNexApplication.unsetValue.
        maxTookAtMillis = GarveNexUtils.readNullableLong(in);
        fiestaId = in.readString();
        sharedBy = in.readParcelable(Person.class.getClassLoader());
        sharedAtMillis = GarveNexUtils.readNullableLong(in);
    }

    /**
     * Lets Android rebuild single instances and arrays of this type from a Parcel.
     */
    public static final Creator<FiestaDto> CREATOR = new Creator<FiestaDto>() {
        @Override
        public FiestaDto createFromParcel(Parcel in) {
            return new FiestaDto(in);
        }

        @Override
        public FiestaDto[] newArray(int size) {
            return new FiestaDto[size];
        }
    };

    public String getChatId() {
        return chatId;
    }

    public List<Content> getContentDTOs() {
        return contentDTOs;
    }

    public int getContentsPerChat() {
        return contentsPerChat;
    }

    public String getFiestaId() {
        return fiestaId;
    }

    public String getFiestaName() {
        return fiestaName;
    }

    public int getFinalContentCount() {
        return finalContentCount;
    }

    public Long getMaxTookAtMillis() {
        return maxTookAtMillis;
    }

    public Place4 getPlaceInfoDTO() {
        return mPlaceInfoDTO;
    }

    public Long getSharedAtMillis() {
        return sharedAtMillis;
    }

    public Person getSharedBy() {
        return sharedBy;
    }

    public boolean isLive() {
        return isLive;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setContentDTOs(List<Content> contentDTOs) {
        this.contentDTOs = contentDTOs;
    }

    public void setContentsPerChat(int contentsPerChat) {
        this.contentsPerChat = contentsPerChat;
    }

    public void setFiestaId(String fiestaId) {
        this.fiestaId = fiestaId;
    }

    public void setFiestaName(String fiestaName) {
        this.fiestaName = fiestaName;
    }

    public void setFinalContentCount(int finalContentCount) {
        this.finalContentCount = finalContentCount;
    }

    public void setLive(boolean live) {
        isLive = live;
    }

    public void setMaxTookAtMillis(Long maxTookAtMillis) {
        this.maxTookAtMillis = maxTookAtMillis;
    }

    public void setPlaceInfoDTO(Place4 infoDTO) {
        mPlaceInfoDTO = infoDTO;
    }

    public void setSharedAtMillis(Long sharedAtMillis) {
        this.sharedAtMillis = sharedAtMillis;
    }

    public void setSharedBy(Person sharedBy) {
        this.sharedBy = sharedBy;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(finalContentCount);
        // Written as 1 or 0 to match the byte the Parcel constructor reads.
        dest.writeByte((byte) (isLive ? 1 : 0));
        dest.writeParcelable(mPlaceInfoDTO, flags);
        dest.writeString(fiestaName);
        // Pairs with createTypedArrayList(Content.CREATOR) on the read side.
        dest.writeTypedList(contentDTOs);
        dest.writeString(chatId);
        dest.writeInt(contentsPerChat);
        // writeLong cannot take null, so a missing time is written as
        // GarveNexApplication.unsetValue cast to long.
        dest.writeLong(maxTookAtMillis == null ? (long) GarveNexApplication.unsetValue : maxTookAtMillis);
        dest.writeString(fiestaId);
        dest.writeParcelable(sharedBy, flags);
        dest.writeLong(sharedAtMillis == null ? (long) GarveNexApplication.unsetValue : sharedAtMillis);
    }
}
