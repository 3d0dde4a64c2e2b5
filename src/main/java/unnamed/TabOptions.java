/*
 * Gson-mapped container for four option groups, read from the JSON keys general, checkin, wall and
 * report. It can also travel between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the four groups in the same order, and the CREATOR uses that
 * constructor to rebuild instances.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TabOptions implements Parcelable {


    @SerializedName("general")
    @Expose
    private GeneralOptions mGeneralOptionsDTO;

    @SerializedName("checkin")
    @Expose
    private CheckInOptions mCheckInOptions;

    @SerializedName("wall")
    @Expose
    private WallOptions mWallOptions;

    @SerializedName("report")
    @Expose
    private ReportOptions mReportOptions;

    public TabOptions() {}

    public CheckInOptions getCheckInOptions() {
        return mCheckInOptions;
    }

    public GeneralOptions getGeneralOptionsDTO() {
        return mGeneralOptionsDTO;
    }

    public ReportOptions getReportOptions() {
        return mReportOptions;
    }

    public WallOptions getWallOptions() {
        return mWallOptions;
    }

    public void setCheckInOptions(CheckInOptions checkInOptions) {
        mCheckInOptions = checkInOptions;
    }

    public void setGeneralOptionsDTO(GeneralOptions generalOptions) {
        mGeneralOptionsDTO = generalOptions;
    }


    public void setReportOptions(ReportOptions reportOptions) {
        mReportOptions = reportOptions;
    }

    public void setWallOptions(WallOptions wallOptions) {
        mWallOptions = wallOptions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each group is written as a Parcelable together with its class name; a null group is
        // written as null and reads back as null.
        dest.writeParcelable(mGeneralOptionsDTO, flags);
        dest.writeParcelable(mCheckInOptions, flags);
        dest.writeParcelable(mWallOptions, flags);
        dest.writeParcelable(mReportOptions, flags);
    }


    public static final Creator<TabOptions> CREATOR = new Creator<TabOptions>() {

        @Override
        public TabOptions createFromParcel(Parcel source) {
            return new TabOptions(source);
        }

        @Override
        public TabOptions[] newArray(int i) {
            return new TabOptions[i];
        }

    };

    public TabOptions(final Parcel source) {
        // Each read passes the class loader of the expected type so that the concrete class can be
        // found during unmarshalling.
        mGeneralOptionsDTO = source.readParcelable(GeneralOptions.class.getClassLoader());
        mCheckInOptions = source.readParcelable(CheckInOptions.class.getClassLoader());
        mWallOptions = source.readParcelable(WallOptions.class.getClassLoader());
        mReportOptions = source.readParcelable(ReportOptions.class.getClassLoader());
    }

}
