/*
 * Holds a set of string ids to add and to remove, plus add-all and remove-all flags. Gson reads
 * and writes these under the names addAll, removeAll, toAdd and toRemove, and the object also
 * travels between Android components as a Parcelable. The Parcel constructor must read fields in
 * exactly the order writeToParcel writes them: two flag bytes, two string lists, then the id. mId
 * carries no @Expose, so a Gson instance set to serialize only exposed fields leaves it out, yet
 * it is still kept across parcelling.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BranchOperationsSelection implements Parcelable {

    /**
     * Android uses this creator to rebuild instances from a Parcel, delegating to the Parcel
     * constructor below.
     */
    public static final Creator<BranchOperationsSelection> CREATOR = new Creator<BranchOperationsSelection>() {
        @Override
        public BranchOperationsSelection createFromParcel(Parcel source) {
            return new BranchOperationsSelection(source);
        }

        @Override
        public BranchOperationsSelection[] newArray(int size) {
            return new BranchOperationsSelection[size];
        }
    };
    @Expose
    @SerializedName("addAll")
    private boolean mAddAll;
    @Expose
    @SerializedName("removeAll")
    private boolean mRemoveAll;
    @Expose
    @SerializedName("toAdd")
    private List<String> mToAdd;
    @Expose
    @SerializedName("toRemove")
    private List<String> mToRemove;
    /**
     * Has no Gson annotations and is set only through setId or the Parcel.
     */
    private String mId;
    public BranchOperationsSelection() {
    }

    public String getId() {
        return mId;
    }

    public List<String> getToAdd() {
        return mToAdd;
    }

    public List<String> getToRemove() {
        return mToRemove;
    }

    public boolean isAddAll() {
        return mAddAll;
    }

    public boolean isRemoveAll() {
        return mRemoveAll;
    }

    public void setAddAll(boolean addAll) {
        mAddAll = addAll;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public void setRemoveAll(boolean removeAll) {
        mRemoveAll = removeAll;
    }

    public void setToAdd(List<String> toAdd) {
        mToAdd = toAdd;
    }

    public void setToRemove(List<String> toRemove) {
        mToRemove = toRemove;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each flag is stored as one byte, 1 or 0. The reader treats any nonzero byte as true.
        dest.writeByte((byte) (mAddAll ? 1 : 0));
        dest.writeByte((byte) (mRemoveAll ? 1 : 0));
        // A null list is written as a marker that createStringArrayList reads back as null, so
        // null lists survive the round trip.
        dest.writeStringList(this.mToAdd);
        dest.writeStringList(this.mToRemove);
        dest.writeString(this.mId);
    }

    public BranchOperationsSelection(Parcel in) {
        // Reads must mirror the write order: if one side is reordered without the other, every
        // later field is read from the wrong bytes.
        this.mAddAll = in.readByte() != 0;
        this.mRemoveAll = in.readByte() != 0;
        this.mToAdd = in.createStringArrayList();
        this.mToRemove = in.createStringArrayList();
        this.mId = in.readString();
    }
}
