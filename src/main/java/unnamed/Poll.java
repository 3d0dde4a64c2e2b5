package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of a place's poll question list (PollQuestionsActivity's adapter, the incomplete-question
 * row of type 124 and the complete one of type 125, a MenuGroup): the question itself (a Poll2)
 * with the creator, status and status colour as the row shows them. It goes to the edit screen and
 * back in the "poll_question_key" extra.
 */
public class Poll implements Parcelable {
    public int type;
    public Poll2 poll;
    public String createdByText;
    public String statusText;
    public int statusColor;

    public Poll() {
    }

    public Poll(Parcel in) {
        type = in.readInt();
        poll = in.readParcelable(Poll2.class.getClassLoader());
        createdByText = in.readString();
        statusText = in.readString();
        statusColor = in.readInt();
    }

    public int getType() {
        return type;
    }

    public Poll2 getPoll() {
        return poll;
    }

    public String getCreatedByText() {
        return createdByText;
    }

    public String getStatusText() {
        return statusText;
    }

    public int getStatusColor() {
        return statusColor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeParcelable(poll, flags);
        dest.writeString(createdByText);
        dest.writeString(statusText);
        dest.writeInt(statusColor);
    }

    public static final Creator<Poll> CREATOR = new Creator<Poll>() {
        @Override
        public Poll createFromParcel(Parcel source) {
            return new Poll(source);
        }

        @Override
        public Poll[] newArray(int size) {
            return new Poll[size];
        }
    };
}
