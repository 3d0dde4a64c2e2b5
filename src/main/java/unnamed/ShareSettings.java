/*
 * Carries a set of sharing changes: string add and remove lists for current and pending shares,
 * plus three bulk flags, which Gson maps to and from JSON through the annotated names. Counters
 * and ShareEntry lists travel with them as plain state. The object also crosses Android component
 * boundaries as a Parcelable, written by writeToParcel and rebuilt by the Parcel constructor in
 * the same field order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShareSettings implements Parcelable {

    /**
     * Android rebuilds instances and arrays through CREATOR, and createFromParcel simply delegates
     * to the Parcel constructor.
     */
    public static final Creator<ShareSettings> CREATOR = new Creator<ShareSettings>() {
        @Override
        public ShareSettings createFromParcel(Parcel in) {
            return new ShareSettings(in);
        }

        @Override
        public ShareSettings[] newArray(int size) {
            return new ShareSettings[size];
        }
    };
    /**
     * Each JSON key is pinned by the annotation, so renaming a field does not change the wire
     * format.
     */
    @SerializedName("shareWithHashAddList")
    @Expose
    private List<String> shareWithHashAddList;
    @SerializedName("shareWithIndividualAddList")
    @Expose
    private List<String> shareWithIndividualAddList;
    @SerializedName("shareWithIndividualRemoveList")
    @Expose
    private List<String> shareWithIndividualRemoveList;
    @SerializedName("pendingHashAddList")
    @Expose
    private List<String> pendingHashAddList;
    @SerializedName("pendingIndividualAddList")
    @Expose
    private List<String> pendingIndividualAddList;
    @SerializedName("pendingIndividualRemoveList")
    @Expose
    private List<String> pendingIndividualRemoveList;
    /**
     * Bulk switches kept beside the lists; each defaults to false and is parcelled as one byte.
     */
    @SerializedName("addAllContacts")
    @Expose
    private boolean addAllContacts;
    @SerializedName("removeAllShareWith")
    @Expose
    private boolean removeAllShareWith;
    @SerializedName("removeAllPending")
    @Expose
    private boolean removeAllPending;

    private int mActiveCounter;
    private int mPendingCounter;
    private List<ShareEntry> mSharingWithDTOs;
    private List<ShareEntry> mPendingDTOs;

    /**
     * Starts with all lists null, flags false and counters zero.
     */
    public ShareSettings() {
    }

    public int getActiveCounter() {
        return mActiveCounter;
    }

    public int getPendingCounter() {
        return mPendingCounter;
    }

    public List<ShareEntry> getPendingDTOs() {
        return mPendingDTOs;
    }

    public List<String> getPendingHashAddList() {
        return pendingHashAddList;
    }

    public List<String> getPendingIndividualAddList() {
        return pendingIndividualAddList;
    }

    public List<String> getPendingIndividualRemoveList() {
        return pendingIndividualRemoveList;
    }

    public List<String> getShareWithHashAddList() {
        return shareWithHashAddList;
    }

    public List<String> getShareWithIndividualAddList() {
        return shareWithIndividualAddList;
    }

    public List<String> getShareWithIndividualRemoveList() {
        return shareWithIndividualRemoveList;
    }

    public List<ShareEntry> getSharingWithDTOs() {
        return mSharingWithDTOs;
    }

    public boolean isAddAllContacts() {
        return addAllContacts;
    }

    public boolean isRemoveAllPending() {
        return removeAllPending;
    }

    public boolean isRemoveAllShareWith() {
        return removeAllShareWith;
    }

    public void setActiveCounter(int activeCounter) {
        mActiveCounter = activeCounter;
    }

    public void setAddAllContacts(boolean addAllContacts) {
        this.addAllContacts = addAllContacts;
    }

    public void setPendingCounter(int pendingCounter) {
        mPendingCounter = pendingCounter;
    }

    public void setPendingDTOs(List<ShareEntry> pendingDTOs) {
        mPendingDTOs = pendingDTOs;
    }

    public void setPendingHashAddList(List<String> pendingHashAddList) {
        this.pendingHashAddList = pendingHashAddList;
    }

    public void setPendingIndividualAddList(List<String> pendingIndividualAddList) {
        this.pendingIndividualAddList = pendingIndividualAddList;
    }

    public void setPendingIndividualRemoveList(List<String> pendingIndividualRemoveList) {
        this.pendingIndividualRemoveList = pendingIndividualRemoveList;
    }

    public void setRemoveAllPending(boolean removeAllPending) {
        this.removeAllPending = removeAllPending;
    }

    public void setRemoveAllShareWith(boolean removeAllShareWith) {
        this.removeAllShareWith = removeAllShareWith;
    }

    public void setShareWithHashAddList(List<String> shareWithHashAddList) {
        this.shareWithHashAddList = shareWithHashAddList;
    }

    public void setShareWithIndividualAddList(List<String> shareWithIndividualAddList) {
        this.shareWithIndividualAddList = shareWithIndividualAddList;
    }

    public void setShareWithIndividualRemoveList(List<String> shareWithIndividualRemoveList) {
        this.shareWithIndividualRemoveList = shareWithIndividualRemoveList;
    }

    public void setSharingWithDTOs(List<ShareEntry> sharingWithDTOs) {
        mSharingWithDTOs = sharingWithDTOs;
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes must match the order of reads in the Parcel constructor.
        // Adding, removing or reordering a write on one side only shifts every later read and
        // corrupts the object.
        dest.writeStringList(shareWithHashAddList);
        dest.writeStringList(shareWithIndividualAddList);
        dest.writeStringList(shareWithIndividualRemoveList);
        dest.writeStringList(pendingHashAddList);
        dest.writeStringList(pendingIndividualAddList);
        dest.writeStringList(pendingIndividualRemoveList);
        // Each flag becomes one byte: true is written as 1 and reads back as 1 != 0, which is
        // true.
        dest.writeByte((byte) (addAllContacts ? 1 : 0));
        dest.writeByte((byte) (removeAllShareWith ? 1 : 0));
        dest.writeByte((byte) (removeAllPending ? 1 : 0));
        dest.writeInt(mActiveCounter);
        dest.writeInt(mPendingCounter);
        // Each ShareEntry is written through its own writeToParcel, and a null list is written as
        // a marker that createTypedArrayList turns back into null.
        dest.writeTypedList(mSharingWithDTOs);
        dest.writeTypedList(mPendingDTOs);
    }

    /**
     * Reads the fields in exactly writeToParcel's order. A null list comes back as null, and an
     * empty list comes back as a new empty ArrayList.
     */
    public ShareSettings(Parcel parcel) {
        shareWithHashAddList = parcel.createStringArrayList();
        shareWithIndividualAddList = parcel.createStringArrayList();
        shareWithIndividualRemoveList = parcel.createStringArrayList();
        pendingHashAddList = parcel.createStringArrayList();
        pendingIndividualAddList = parcel.createStringArrayList();
        pendingIndividualRemoveList = parcel.createStringArrayList();
        addAllContacts = parcel.readByte() != 0;
        removeAllShareWith = parcel.readByte() != 0;
        removeAllPending = parcel.readByte() != 0;
        mActiveCounter = parcel.readInt();
        mPendingCounter = parcel.readInt();
        mSharingWithDTOs = parcel.createTypedArrayList(ShareEntry.CREATOR);
        mPendingDTOs = parcel.createTypedArrayList(ShareEntry.CREATOR);
    }
}
