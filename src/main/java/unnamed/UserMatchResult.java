/*
 * Parcelable holder for two ItemChangeSet values and two Message2 lists, filled through setters
 * and carried across a Parcel. The no-argument constructor leaves all four fields null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UserMatchResult implements Parcelable {

    private ItemChangeSet mCurrentGarveNexUsersDTO;
    private List<Message2> mExactMatchHashesList;
    private List<Message2> mMissingHashesList;
    private ItemChangeSet mNonGarveNexUsersDTO;

    public UserMatchResult() {
    }

    public ItemChangeSet getCurrentGarveNexUsersDTO() {
        return mCurrentGarveNexUsersDTO;
    }

    public List<Message2> getExactMatchHashesList() {
        return mExactMatchHashesList;
    }

    public List<Message2> getMissingHashesList() {
        return mMissingHashesList;
    }

    public ItemChangeSet getNonGarveNexUsersDTO() {
        return mNonGarveNexUsersDTO;
    }

    public void setCurrentGarveNexUsersDTO(ItemChangeSet currentGarveNexUsersDTO) {
        mCurrentGarveNexUsersDTO = currentGarveNexUsersDTO;
    }

    public void setExactMatchHashesList(List<Message2> exactMatchHashesList) {
        mExactMatchHashesList = exactMatchHashesList;
    }

    public void setMissingHashesList(List<Message2> availableHashesList) {
        mMissingHashesList = availableHashesList;
    }

    public void setNonGarveNexUsersDTO(ItemChangeSet nonGarveNexUsersDTO) {
        mNonGarveNexUsersDTO = nonGarveNexUsersDTO;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are flagged.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the two ItemChangeSet values, then the exact-match list, then the missing list,
        // which differs from the declaration order; the Parcel constructor reads in this same
        // order.
        dest.writeParcelable(mCurrentGarveNexUsersDTO, flags);
        dest.writeParcelable(mNonGarveNexUsersDTO, flags);
        // A null list is written as a count of -1 and comes back as null from
        // createTypedArrayList.
        dest.writeTypedList(mExactMatchHashesList);
        dest.writeTypedList(mMissingHashesList);
    }

    public static final Creator<UserMatchResult> CREATOR = new Creator<UserMatchResult>() {
        @Override
        public UserMatchResult createFromParcel(Parcel source) {
            return new UserMatchResult(source);
        }

        @Override
        public UserMatchResult[] newArray(int size) {
            return new UserMatchResult[size];
        }
    };

    public UserMatchResult(Parcel in) {
        // Uses the class loader of ItemChangeSet so the value can be recreated; a null written by
        // writeParcelable reads back as null.
        mCurrentGarveNexUsersDTO = in.readParcelable(ItemChangeSet.class.getClassLoader());
        mNonGarveNexUsersDTO = in.readParcelable(ItemChangeSet.class.getClassLoader());
        mExactMatchHashesList = in.createTypedArrayList(Message2.CREATOR);
        mMissingHashesList = in.createTypedArrayList(Message2.CREATOR);
    }
}
