/*
 * A poll answer with its text, tag, respondents' percentage and correctness flag. Gson maps it
 * from JSON through the SerializedName keys, and it travels between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must keep the same order: answer, tag, a
 * correctness byte, then a presence byte followed by the percentage only when one is set.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PollAnswer2 implements Parcelable {

    @SerializedName("answerText")
    private String mAnswer;
    @SerializedName("tag")
    private String mTag;
    @SerializedName("percentage")
    private Integer mRespondentsPercentage;
    @SerializedName("isCorrect")
    private Boolean mIsCorrect;

    public static final Creator<PollAnswer2> CREATOR = new Creator<PollAnswer2>() {
        @Override
        public PollAnswer2 createFromParcel(Parcel in) {
            return new PollAnswer2(in);
        }

        @Override
        public PollAnswer2[] newArray(int size) {
            return new PollAnswer2[size];
        }
    };

    public PollAnswer2() {
    }

    public String getAnswer() {
        return mAnswer;
    }

    public void setAnswer(String answer) {
        this.mAnswer = answer;
    }


    public Integer getRespondentsPercentage() {
        return mRespondentsPercentage;
    }

    public void setRespondentsPercentage(Integer RespondentsPercentage) {
        this.mRespondentsPercentage = RespondentsPercentage;
    }

    public Boolean getCorrect() {
        return mIsCorrect;
    }

    public void setCorrect(Boolean Correct) {
        this.mIsCorrect = Correct;
    }

    public String getTag() {
        return mTag;
    }

    public void setTag(String tag) {
        this.mTag = tag;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mAnswer);
        dest.writeString(mTag);

        // The nullable Boolean fits in one byte: 0 means null, 1 means true and 2 means false.
        dest.writeByte((byte) (mIsCorrect == null ? 0 : mIsCorrect ? 1 : 2));
        // A presence byte lets a null percentage survive the parcel round trip, which writeInt
        // alone could not carry.
        if (mRespondentsPercentage == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(mRespondentsPercentage);
        }
    }

    public PollAnswer2(Parcel in) {

        mAnswer = in.readString();
        mTag = in.readString();
        byte isCorrectVal = in.readByte();
        // Any nonzero byte other than 1 reads back as false, so the 2 written for false returns
        // false.
        mIsCorrect = isCorrectVal == 0 ? null : isCorrectVal == 1;

        if (in.readByte() == 0) {
            mRespondentsPercentage = null;
        } else {
            mRespondentsPercentage = in.readInt();
        }

    }

}
