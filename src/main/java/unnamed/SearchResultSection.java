/*
 * Abstract base for search result sections, mapped by Gson and Parcelable, holding a matching
 * type, a "see all" key and a total count. Subclasses can restore these three fields through the
 * Parcel constructor and save them with writeToParcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public abstract class SearchResultSection implements Parcelable {

    public SearchResultSection(){

    }

    /**
     * Reads in the same order writeToParcel writes: seeAllKey, totalCount, then matchingType;
     * changing one order without the other scrambles the fields.
     */
    public SearchResultSection(Parcel in){
        mSeeAllKey = in.readString();
        mTotalCount = in.readInt();
        mMatchingType = in.readString();
    }

    @SerializedName(value = "matchingType")
    private String mMatchingType;

    @SerializedName(value="seeAllKey")
    private String mSeeAllKey;

    @SerializedName(value="totalCount")
    private int mTotalCount;

    public String getMatchingType() {
        return mMatchingType;
    }

    public String getSeeAllKey() {
        return mSeeAllKey;
    }

    public int getTotalCount() { return mTotalCount; }

    @Override
    public int describeContents() {
        // Returns 0, meaning no special objects such as file descriptors are flattened.
        return 0;
    }


    public void setMatchingType(String mMatchingType) {
        this.mMatchingType = mMatchingType;
    }

    public void setSeeAllKey(String mSeeAllKey) {
        this.mSeeAllKey = mSeeAllKey;
    }

    public void setTotalCount(int mTotalCount) {
        this.mTotalCount = mTotalCount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mSeeAllKey);
        dest.writeInt(mTotalCount);
        dest.writeString(mMatchingType);
    }
}
