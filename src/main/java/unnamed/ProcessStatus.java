/*
 * Carries a process's completion time, step and status, filled by Gson from the completedAt, step
 * and status keys and passed between Android components as a Parcelable.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model class storing the status of a given process.
 */
public class ProcessStatus implements Parcelable {

    @Expose
    @SerializedName("completedAt")
    private Long mCompletedAt;

    @Expose
    @SerializedName("step")
    private String mStep;

    @Expose
    @SerializedName("status")
    private String mStatus;

    public ProcessStatus() {
    }

    public Long getCompletedAt() {
        return mCompletedAt;
    }

    public String getStatus() {
        return mStatus;
    }

    public String getStep() {
        return mStep;
    }

    public void setCompletedAt(Long completedAt) {
        mCompletedAt = completedAt;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public void setStep(String step) {
        mStep = step;
    }

    // Parcelable stuff

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel cannot hold a null long, so a flag byte of 0 or 1 precedes the value.
        if (mCompletedAt == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mCompletedAt);
        }

        // Fields must be written in the same order the Parcel constructor reads them: flag, time,
        // step, status.
        dest.writeString(this.mStep);
        dest.writeString(this.mStatus);
    }

    public ProcessStatus(Parcel in) {
        // A 0 flag means no long follows; reading one anyway would shift step and status.
        if (in.readByte() == 0) {
            mCompletedAt = null;
        } else {
            mCompletedAt = in.readLong();
        }

        this.mStep = in.readString();
        this.mStatus = in.readString();
    }

    /**
     * Android uses this creator to rebuild single instances and typed arrays from a Parcel.
     */
    public static final Creator<ProcessStatus> CREATOR = new Creator<ProcessStatus>() {
        @Override
        public ProcessStatus createFromParcel(Parcel source) {
            return new ProcessStatus(source);
        }

        @Override
        public ProcessStatus[] newArray(int size) {
            return new ProcessStatus[size];
        }
    };
}
