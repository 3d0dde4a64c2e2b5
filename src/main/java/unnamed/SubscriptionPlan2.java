/*
 * Holds one subscription plan as read from JSON by Gson, and lets it be passed between Android
 * components as a Parcelable. Gson fills the fields through their serialized names. writeToParcel
 * and the Parcel constructor carry only the features, the optional flag, the available types and
 * the id, in that same order. Fields not written to the parcel are null in a copy made from it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class SubscriptionPlan2 implements Parcelable {

    @Expose
    @SerializedName("id")
    private String mId;

    @Expose
    @SerializedName("nameByLanguage")
    private Map<String, String> nameByLanguage;

    @Expose
    @SerializedName("descriptionByLanguage")
    private Map<String, String> descriptionByLanguage;

    @Expose
    @SerializedName("unitByLanguage")
    private Map<String, String> mUnitByLanguage;

    @Expose
    @SerializedName("features")
    private List<String> mFeatures;

    /**
     * Boxed, so a missing JSON value stays null instead of becoming false.
     */
    @Expose
    @SerializedName("optionalSubscription")
    private Boolean mOptionalSubscription;
    @Expose
    @SerializedName("appliedToEntity")
    private AccountType mAppliedToEntity;

    @Expose
    @SerializedName("availableToBpTypes")
    private List<String> mAvailableToBpTypes;

    /**
     * No-argument constructor that Gson can use to create the object before filling its fields.
     */
    public SubscriptionPlan2() {
    }

    public AccountType getAppliedToEntity() {
        return mAppliedToEntity;
    }

    public List<String> getAvailableToBpTypes() {
        return mAvailableToBpTypes;
    }

    public Map<String, String> getDescriptionByLanguage() {
        return descriptionByLanguage;
    }

    public List<String> getFeatures() {
        return mFeatures;
    }

    public String getId() {
        return mId;
    }

    public Map<String, String> getNameByLanguage() {
        return nameByLanguage;
    }

    public Boolean getOptionalSubscription() {
        return mOptionalSubscription;
    }

    public Map<String, String> getUnitByLanguage() {
        return mUnitByLanguage;
    }

    public void setAppliedToEntity(AccountType mAppliedToEntity) {
        this.mAppliedToEntity = mAppliedToEntity;
    }

    public void setAvailableToBpTypes(List<String> mAvailableToBpTypes) {
        this.mAvailableToBpTypes = mAvailableToBpTypes;
    }

    public void setDescriptionByLanguage(Map<String, String> descriptionByLanguage) {
        this.descriptionByLanguage = descriptionByLanguage;
    }

    public void setFeatures(List<String> mFeatures) {
        this.mFeatures = mFeatures;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public void setNameByLanguage(Map<String, String> nameByLanguage) {
        this.nameByLanguage = nameByLanguage;
    }

    public void setOptionalSubscription(Boolean mOptionalSubscription) {
        this.mOptionalSubscription = mOptionalSubscription;
    }

    public void setUnitByLanguage(Map<String, String> mUnitByLanguage) {
        this.mUnitByLanguage = mUnitByLanguage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor, or fields are
        // read into the wrong places.
        dest.writeStringList(mFeatures);
        // Null, true and false map to bytes 0, 1 and 2, so all three states survive parceling.
        dest.writeByte((byte) (mOptionalSubscription == null ? 0 : mOptionalSubscription ? 1 : 2));
        dest.writeStringList(mAvailableToBpTypes);
        dest.writeString(mId);
    }

    public SubscriptionPlan2(Parcel in) {
        mFeatures = in.createStringArrayList();
        byte tmpMOptionalSubscription = in.readByte();
        // Reverses the mapping: 0 gives null, 1 gives true, and 2, like any other byte, gives
        // false.
        mOptionalSubscription = tmpMOptionalSubscription == 0 ? null : tmpMOptionalSubscription == 1;
        mAvailableToBpTypes = in.createStringArrayList();
        mId = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<SubscriptionPlan2> CREATOR = new Creator<SubscriptionPlan2>() {
        @Override
        public SubscriptionPlan2 createFromParcel(Parcel source) {
            return new SubscriptionPlan2(source);
        }

        @Override
        public SubscriptionPlan2[] newArray(int size) {
            return new SubscriptionPlan2[size];
        }
    };
}
