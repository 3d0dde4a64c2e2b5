/*
 * Holds one friend relationship: who asked and when, the friend, a status string, a reason, the
 * sources, and a loading flag. equals, hashCode and compareTo all look only at the friend's id. As
 * a Parcelable, writeToParcel and the Parcel constructor must handle the same fields in the same
 * order, and CREATOR relies on that constructor to rebuild instances.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.joda.time.DateTime;

public class FriendRelation implements Comparable<FriendRelation>, Parcelable {

    /**
     * String values the status field may carry.
     */
    public static final String NONE = "none";
    public static final String PENDING = "pend";
    public static final String CONFIRMED = "conf";
    public static final String ACCEPTED = "accepted";
    public static final String REMOVED = "removed";
    private static final String TAG = "RelationshipDTO";
    private Person requestedBy;
    private List<SocialSource> sources;
    private long requestedAt;
    private Person friend;
    private long creationDate;
    private String status;
    private String reason;
    /**
     * Flag with no effect on equality or ordering, though it is parcelled along with the other
     * fields.
     */
    private boolean loading;


    /**
     * True only when both sides have a friend and Objects.equals finds the two friend ids equal,
     * so two null ids count as equal. A missing friend on either side gives false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof FriendRelation) {
            FriendRelation friendRelation = (FriendRelation) obj;
            if (friend != null && friendRelation.getFriend() != null) {
                return Objects.equals(friend.getId(), friendRelation.getFriend().getId());
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only the friend id, giving 0 when there is no friend.
        return friend == null ? 0 : Objects.hashCode(friend.getId());
    }

    public Person getRequestedBy() {
        return requestedBy;
    }

    public void setRequestedBy(Person requestedBy) {
        this.requestedBy = requestedBy;
    }

    public List<SocialSource> getSources() {
        return sources;
    }

    public void setSources(List<SocialSource> sources) {
        this.sources = sources;
    }

    public long getRequestedAt() {
        return requestedAt;
    }

    public DateTime getRequestedAtDateTime() {
        return GarveNexUtils.toDateTimeWithOffset(requestedAt);
    }

    public void setRequestedAt(long requestedAt) {
        this.requestedAt = requestedAt;
    }

    public Person getFriend() {
        return friend;
    }

    public void setFriend(Person friend) {
        this.friend = friend;
    }

    public long getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(long creationDate) {
        this.creationDate = creationDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }


    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public FriendRelation() {
    }

    /**
     * This write order is the read order of FriendRelation(Parcel), so both must change together.
     * loading travels as a byte, 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.requestedBy, flags);
        dest.writeList(this.sources);
        dest.writeLong(this.requestedAt);
        dest.writeParcelable(this.friend, flags);
        dest.writeLong(this.creationDate);
        dest.writeString(this.status);
        dest.writeString(this.reason);
        dest.writeByte(this.loading ? (byte) 1 : (byte) 0);
    }

    public FriendRelation(Parcel in) {
        this.requestedBy = in.readParcelable(Person.class.getClassLoader());
        // readList fills an existing list, so a new ArrayList is created first. As a result,
        // sources is never null after unparcelling.
        this.sources = new ArrayList<SocialSource>();
        in.readList(this.sources, SocialSource.class.getClassLoader());
        this.requestedAt = in.readLong();
        this.friend = in.readParcelable(Person.class.getClassLoader());
        this.creationDate = in.readLong();
        this.status = in.readString();
        this.reason = in.readString();
        this.loading = in.readByte() != 0;
    }

    public static final Creator<FriendRelation> CREATOR = new Creator<FriendRelation>() {
        @Override
        public FriendRelation createFromParcel(Parcel source) {
            return new FriendRelation(source);
        }

        @Override
        public FriendRelation[] newArray(int size) {
            return new FriendRelation[size];
        }
    };

    /**
     * Compares friend ids with compareTo. When either side lacks a friend or an id, the two
     * compare as equal and 0 is returned.
     */
    @Override
    public int compareTo(FriendRelation o) {
        if (getFriend() != null && getFriend().getId() != null && o.getFriend() != null && o.getFriend().getId() != null) {
            return getFriend().getId().compareTo(o.getFriend().getId());
        }
        return 0;
    }

    @Override
    public int describeContents() {
        // Reports no special contents such as file descriptors.
        return 0;
    }
}
