/*
 * Holds one subscription plan as mapped from JSON through Gson annotations, and carries it between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor write and read the
 * fields in one fixed order, with a presence byte before each nullable number, and CREATOR
 * connects that constructor to Android's Parcelable machinery. Plans are compared and ordered by
 * their id alone, so equals and compareTo both rely on a non-null id.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class SubscriptionPlan implements Parcelable, Comparable<SubscriptionPlan> {

    /**
     * Written and read with writeParcelable, so SubscriptionPlan2 has to be Parcelable itself.
     */
    @Expose
    @SerializedName("product")
    private SubscriptionPlan2 mProductRemoteDTO;

    /**
     * Tri-state: null stays distinct from false when the plan goes through a parcel.
     */
    @Expose
    @SerializedName("discontinued")
    private Boolean mDiscontinued;

    @Expose
    @SerializedName("expiryMonths")
    private Integer mExpiryMonths;

    @Expose
    @SerializedName("minimumPay")
    private Double mMinimumPay;

    @Expose
    @SerializedName("subtype")
    private String mSubtype;

    @Expose
    @SerializedName("countryCode")
    private String mCountryCode;

    @Expose
    @SerializedName("valueType")
    private String mValueType;

    /**
     * Also parcelled with writeParcelable, so CurrencyDTO has to be Parcelable.
     */
    @Expose
    @SerializedName("currency")
    private CurrencyDTO currency;

    @Expose
    @SerializedName("tosByLanguage")
    private Map<String, String> tosByLanguage;

    /**
     * The identity of a plan: equals and compareTo look only at this value.
     */
    @Expose
    @SerializedName("id")
    private String mId;

    @Expose
    @SerializedName("value")
    private Long mValue;

    @Expose
    @SerializedName("algorithm")
    private String mAlgorithm;

    @Expose
    @SerializedName("usageType")
    private String mUsageType;

    @Expose
    @SerializedName("tosId")
    private String mTosID;

    @Expose
    @SerializedName("trialPeriodMonths")
    private Integer mTrialPeriodMonths;

    @Expose
    @SerializedName("createdAt")
    private Long mCreatedAt;

    @Expose
    @SerializedName("startAt")
    private Long mStartAt;

    @Expose
    @SerializedName("interval")
    private String mInterval;

    @SerializedName("qtySelectedBranches")
    private Integer mQtySelectedBranches;

    @SerializedName("qtyTotalBranches")
    private Integer mQtyTotalBranches;

    /**
     * Leaves every field null until it is set or filled by Gson.
     */
    public SubscriptionPlan() {
    }

    /**
     * Two plans are equal when their ids match, whatever the other fields hold; a candidate with a
     * null id throws NullPointerException, and a null id here is unequal to any non-null candidate
     * id.
     */
    @Override
    public boolean equals(Object candidate) {
        return candidate instanceof SubscriptionPlan && ((SubscriptionPlan) candidate).getId().equals(mId);
    }

    public String getAlgorithm() {
        return mAlgorithm;
    }

    public String getCountryCode() {
        return mCountryCode;
    }

    public Long getCreatedAt() {
        return mCreatedAt;
    }

    public CurrencyDTO getCurrency() {
        return currency;
    }

    public Boolean getDiscontinued() {
        return mDiscontinued;
    }

    public Integer getExpiryMonths() {
        return mExpiryMonths;
    }

    public String getId() {
        return mId;
    }

    public String getInterval() {
        return mInterval;
    }

    public Double getMinimumPay() {
        return mMinimumPay;
    }

    public SubscriptionPlan2 getProductRemoteDTO() {
        return mProductRemoteDTO;
    }

    public Integer getQtySelectedBranches() {
        return mQtySelectedBranches;
    }

    public Integer getQtyTotalBranches() {
        return mQtyTotalBranches;
    }

    public Long getStartAt() {
        return mStartAt;
    }

    public String getSubtype() {
        return mSubtype;
    }

    public Map<String, String> getTosByLanguage() {
        return tosByLanguage;
    }

    public String getTosID() {
        return mTosID;
    }

    public Integer getTrialPeriodMonths() {
        return mTrialPeriodMonths;
    }

    public String getUsageType() {
        return mUsageType;
    }

    public Long getValue() {
        return mValue;
    }

    public String getValueType() {
        return mValueType;
    }

    public void setAlgorithm(String algorithm) {
        mAlgorithm = algorithm;
    }

    public void setCountryCode(String countryCode) {
        mCountryCode = countryCode;
    }

    public void setCreatedAt(Long createdAt) {
        mCreatedAt = createdAt;
    }

    public void setCurrency(CurrencyDTO currency) {
        this.currency = currency;
    }

    public void setDiscontinued(Boolean discontinued) {
        mDiscontinued = discontinued;
    }

    public void setExpiryMonths(Integer expiryMonths) {
        mExpiryMonths = expiryMonths;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setInterval(String interval) {
        mInterval = interval;
    }

    public void setMinimumPay(Double minimumPay) {
        mMinimumPay = minimumPay;
    }

    public void setProductRemoteDTO(SubscriptionPlan2 productRemoteDTO) {
        mProductRemoteDTO = productRemoteDTO;
    }

    public void setQtySelectedBranches(Integer selectedBranches) {
        mQtySelectedBranches = selectedBranches;
    }

    public void setQtyTotalBranches(Integer totalBranches) {
        mQtyTotalBranches = totalBranches;
    }

    public void setStartAt(Long startAt) {
        mStartAt = startAt;
    }

    public void setSubtype(String subtype) {
        mSubtype = subtype;
    }

    public void setTosByLanguage(Map<String, String> tosByLanguage) {
        this.tosByLanguage = tosByLanguage;
    }

    public void setTosID(String tosID) {
        mTosID = tosID;
    }

    public void setTrialPeriodMonths(Integer trialPeriodMonths) {
        mTrialPeriodMonths = trialPeriodMonths;
    }

    public void setUsageType(String usageType) {
        mUsageType = usageType;
    }

    public void setValue(Long value) {
        mValue = value;
    }

    public void setValueType(String valueType) {
        mValueType = valueType;
    }

    /**
     * 0 means the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of writes is the parcel format: the Parcel constructor must read the same fields
     * in the same order, so any field added here needs a matching read there at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mProductRemoteDTO, flags);
        // 0 = null, 1 = true, 2 = false
        dest.writeByte((byte) (mDiscontinued == null ? 0 : mDiscontinued ? 1 : 2));
        // Example: mExpiryMonths = 12 writes byte 1 then int 12; null writes only byte 0, and the
        // reader then reads no int.
        if (this.mExpiryMonths == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mExpiryMonths);
        }
        if (this.mMinimumPay == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(mMinimumPay);
        }
        // writeString accepts null, so strings need no presence byte.
        dest.writeString(this.mSubtype);
        dest.writeString(this.mCountryCode);
        dest.writeString(this.mValueType);
        dest.writeParcelable(this.currency, flags);
        dest.writeString(this.mId);
        if (this.mValue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mValue);
        }
        dest.writeString(this.mAlgorithm);
        dest.writeString(this.mUsageType);
        dest.writeString(this.mTosID);
        if (this.mTrialPeriodMonths == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mTrialPeriodMonths);
        }
        if (this.mCreatedAt == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mCreatedAt);
        }
        if (this.mStartAt == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mStartAt);
        }
        dest.writeString(this.mInterval);
        if (this.mQtySelectedBranches == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mQtySelectedBranches);
        }
        if (this.mQtyTotalBranches == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mQtyTotalBranches);
        }
    }

    /**
     * Rebuilds a plan in exactly the order writeToParcel used; reading a field out of step shifts
     * every field after it.
     */
    public SubscriptionPlan(Parcel in) {
        // A class loader is passed so the nested Parcelable type can be found while unparcelling.
        this.mProductRemoteDTO = in.readParcelable(SubscriptionPlan2.class.getClassLoader());
        byte discontinuedVal = in.readByte();
        // Byte 0 gives null, 1 gives true, and any other value, such as the 2 written for false,
        // gives false.
        this.mDiscontinued = discontinuedVal == (byte) 0 ? null : discontinuedVal == (byte) 1;
        // A presence byte of 0 means no value follows; only a non-zero byte is followed by the
        // int.
        if (in.readByte() == 0) {
            this.mExpiryMonths = null;
        } else {
            this.mExpiryMonths = in.readInt();
        }
        if (in.readByte() == 0) {
            this.mMinimumPay = null;
        } else {
            this.mMinimumPay = in.readDouble();
        }
        this.mSubtype = in.readString();
        this.mCountryCode = in.readString();
        this.mValueType = in.readString();
        this.currency = in.readParcelable(CurrencyDTO.class.getClassLoader());
        this.mId = in.readString();
        if (in.readByte() == 0) {
            this.mValue = null;
        } else {
            this.mValue = in.readLong();
        }
        this.mAlgorithm = in.readString();
        this.mUsageType = in.readString();
        this.mTosID = in.readString();
        if (in.readByte() == 0) {
            this.mTrialPeriodMonths = null;
        } else {
            this.mTrialPeriodMonths = in.readInt();
        }
        if (in.readByte() == 0) {
            this.mCreatedAt = null;
        } else {
            this.mCreatedAt = in.readLong();
        }
        if (in.readByte() == 0) {
            this.mStartAt = null;
        } else {
            this.mStartAt = in.readLong();
        }
        this.mInterval = in.readString();
        if (in.readByte() == 0) {
            this.mQtySelectedBranches = null;
        } else {
            this.mQtySelectedBranches = in.readInt();
        }
        if (in.readByte() == 0) {
            this.mQtyTotalBranches = null;
        } else {
            this.mQtyTotalBranches = in.readInt();
        }
    }

    /**
     * Android uses this static CREATOR to rebuild plans from a parcel and to allocate typed arrays
     * of them.
     */
    public static final Creator<SubscriptionPlan> CREATOR = new Creator<SubscriptionPlan>() {
        @Override
        public SubscriptionPlan createFromParcel(Parcel source) {
            return new SubscriptionPlan(source);
        }

        @Override
        public SubscriptionPlan[] newArray(int size) {
            return new SubscriptionPlan[size];
        }
    };

    /**
     * Orders plans by id with String.compareTo, so "A10" sorts before "A9"; a null id on either
     * side throws NullPointerException.
     */
    @Override
    public int compareTo(SubscriptionPlan another) {
        return mId.compareTo(another.mId);
    }
}
