/*
 * Carries search settings plus string-keyed Message2 maps of selected and removed entries between
 * Android components as a Parcelable. Callers fill it through setters. writeToParcel and the
 * Parcel constructor then flatten and rebuild every field in one fixed order. After a round trip,
 * both maps are always non-null HashMaps, even if they were null before.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class SearchRequest implements Parcelable {
    /**
     * Item action codes are spaced by 10. mItemAction and mRequestType are plain ints, so nothing
     * in this class limits them to these constants.
     */
    public static final int ADD_ACTION = 10;
    public static final int REMOVE_ACTION = 20;
    public static final int DESELECT_ACTION = 30;
    public static final int SHARING_WITH_REQUEST = 40;
    public static final int PENDING_REQUEST = 50;

    private int mItemAction;

    private boolean mSearchEnable;
    private boolean mInvalid;

    private String mMatchingValues;
    private String mMatchingType;
    private String mSeeAllKey;
    private String mEndPoint;
    private String mPlaceId;

    private int mRequestType;

    private boolean mGarveNex;

    private boolean mEnableRemoteSearch;

    /**
     * Keyed by string. A null map is parceled as an empty one.
     */
    private Map<String, Message2> mRemovedValues;
    private Map<String, Message2> mSelectedValues;

    private boolean mRemoveAll;

    public SearchRequest() {
    }

    public String getEndPoint() {
        return mEndPoint;
    }

    public int getItemAction() {
        return mItemAction;
    }

    public String getMatchingType() {
        return mMatchingType;
    }

    public String getMatchingValues() {
        return mMatchingValues;
    }

    public String getPlaceId() {
        return mPlaceId;
    }

    public Map<String, Message2> getRemovedValues() {
        return mRemovedValues;
    }

    public int getRequestType() {
        return mRequestType;
    }

    public String getSeeAllKey() {
        return mSeeAllKey;
    }

    public Map<String, Message2> getSelectedValues() {
        return mSelectedValues;
    }

    public boolean isEnableRemoteSearch() {
        return mEnableRemoteSearch;
    }

    public boolean isInvalid() {
        return mInvalid;
    }

    public boolean isRemoveAll() {
        return mRemoveAll;
    }

    public boolean isSearchEnable() {
        return mSearchEnable;
    }

    public boolean isGarveNex() {
        return mGarveNex;
    }

    public void setEnableRemoteSearch(boolean enableRemoteSearch) {
        mEnableRemoteSearch = enableRemoteSearch;
    }

    public void setEndPoint(String endPoint) {
        mEndPoint = endPoint;
    }

    public void setInvalid(boolean invalid) {
        mInvalid = invalid;
    }

    public void setItemAction(int itemAction) {
        mItemAction = itemAction;
    }

    public void setMatchingType(String matchingType) {
        mMatchingType = matchingType;
    }

    public void setMatchingValues(String matchingValues) {
        mMatchingValues = matchingValues;
    }

    public void setPlaceId(String placeId) {
        mPlaceId = placeId;
    }

    public void setRemoveAll(boolean removeAll) {
        mRemoveAll = removeAll;
    }

    public void setRemovedValues(Map<String, Message2> removedValues) {
        mRemovedValues = removedValues;
    }

    public void setRequestType(int requestType) {
        mRequestType = requestType;
    }

    public void setSearchEnable(boolean searchEnable) {
        mSearchEnable = searchEnable;
    }

    public void setSeeAllKey(String seeAllKey) {
        mSeeAllKey = seeAllKey;
    }

    public void setSelectedValues(Map<String, Message2> selectedValues) {
        mSelectedValues = selectedValues;
    }

    public void setGarveNex(boolean garveNex) {
        mGarveNex = garveNex;
    }

    /**
     * The Android framework uses this to rebuild instances from a Parcel. It delegates to the
     * Parcel constructor.
     */
    public static final Creator<SearchRequest> CREATOR = new Creator<SearchRequest>() {
        @Override
        public SearchRequest createFromParcel(Parcel in) {
            return new SearchRequest(in);
        }

        @Override
        public SearchRequest[] newArray(int size) {
            return new SearchRequest[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero tells the framework that the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor exactly.
        // Reordering, adding or removing a field on only one side shifts every later read onto the
        // wrong data.
        dest.writeInt(mItemAction);
        // Each boolean is stored as one byte, 1 for true and 0 for false. Any nonzero byte reads
        // back as true.
        dest.writeByte((byte) (mInvalid ? 1 : 0));
        dest.writeByte((byte) (mSearchEnable ? 1 : 0));
        dest.writeString(mMatchingType);
        dest.writeString(mSeeAllKey);
        dest.writeString(mMatchingValues);
        dest.writeByte((byte) (mGarveNex ? 1 : 0));
        dest.writeInt(mRequestType);
        dest.writeString(mPlaceId);
        dest.writeString(mEndPoint);
        dest.writeByte((byte) (mEnableRemoteSearch ? 1 : 0));
        // Null maps are swapped for empty ones so the reader always finds a map to consume. A
        // field that was null therefore comes back as an empty map, not null.
        dest.writeMap(mRemovedValues == null ? new HashMap<>() : mRemovedValues);
        dest.writeMap(mSelectedValues == null ? new HashMap<>() : mSelectedValues);
        dest.writeByte((byte) (mRemoveAll ? 1 : 0));
    }


    /**
     * Reads fields in the same order that writeToParcel wrote them.
     */
    public SearchRequest(Parcel in) {
        mItemAction = in.readInt();
        mInvalid = in.readByte() != 0;
        mSearchEnable = in.readByte() != 0;
        mMatchingType = in.readString();
        mSeeAllKey = in.readString();
        mMatchingValues = in.readString();
        mGarveNex = in.readByte() != 0;
        mRequestType = in.readInt();
        mPlaceId = in.readString();
        mEndPoint = in.readString();
        mEnableRemoteSearch = in.readByte() != 0;
        // A fresh map is created first because readMap fills the map it is given rather than
        // returning one. Message2's class loader lets the map values be rebuilt.
        mRemovedValues = new HashMap();
        in.readMap(mRemovedValues, Message2.class.getClassLoader());
        mSelectedValues = new HashMap();
        in.readMap(mSelectedValues, Message2.class.getClassLoader());
        // Read last, matching the final write in writeToParcel.
        mRemoveAll = in.readByte() != 0;
    }
}
