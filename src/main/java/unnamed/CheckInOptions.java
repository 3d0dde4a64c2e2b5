/*
 * Check-in settings for a place, mapped from JSON by Gson through the serialized names and passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must stay
 * in step: each Double is written as a presence byte followed by the value only when present, the
 * Boolean as one tri-state byte, and the unit as a nullable string. CREATOR rebuilds instances
 * through that constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckInOptions implements Parcelable {
   /**
    * Required by Parcelable; createFromParcel reads the fields in the same order writeToParcel
    * wrote them.
    */
   public static final Parcelable.Creator<CheckInOptions> CREATOR = new Parcelable.Creator<CheckInOptions>() {
      @Override
      public CheckInOptions createFromParcel(Parcel in) {
         return new CheckInOptions(in);
      }

      @Override
      public CheckInOptions[] newArray(int size) {
         return new CheckInOptions[size];
      }
   };
   /**
    * Boxed types let each field stay null when the JSON omits it, and the parcel format below
    * keeps that null.
    */
   @Expose
   @SerializedName("checkinRange")
   private Double mCheckInRangeOfPlace;
   @SerializedName("checkoutRange")
   @Expose
   private Double mCheckoutRangeOfPlace;
   @Expose
   @SerializedName("canCheckinDuringOpenHours")
   private Boolean mCheckInDuringOpeningHours;
   @SerializedName("rangeUnit")
   @Expose
   private String mCheckInRangeUnit;

   public CheckInOptions() {
   }

   public Boolean getCheckInDuringOpeningHours() {
      return this.mCheckInDuringOpeningHours;
   }

   public Double getCheckInRangeOfPlace() {
      return this.mCheckInRangeOfPlace;
   }

   public String getCheckInRangeUnit() {
      return this.mCheckInRangeUnit;
   }

   public Double getCheckoutRangeOfPlace() {
      return this.mCheckoutRangeOfPlace;
   }

   public void setCheckInDuringOpeningHours(Boolean checkInDuringOpeningHours) {
      this.mCheckInDuringOpeningHours = checkInDuringOpeningHours;
   }

   public void setCheckInRangeOfPlace(Double checkInRangeOfPlace) {
      this.mCheckInRangeOfPlace = checkInRangeOfPlace;
   }

   public void setCheckInRangeUnit(String checkInRangeUnit) {
      this.mCheckInRangeUnit = checkInRangeUnit;
   }

   public void setCheckoutRangeOfPlace(Double checkoutRangeOfPlace) {
      this.mCheckoutRangeOfPlace = checkoutRangeOfPlace;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      // Presence flag: 0 means null and no double follows, 1 means a double follows; for example
      // 25.0 is written as byte 1 and then 25.0.
      if (this.mCheckInRangeOfPlace == null) {
         dest.writeByte((byte)0);
      } else {
         dest.writeByte((byte)1);
         dest.writeDouble(this.mCheckInRangeOfPlace);
      }

      if (this.mCheckoutRangeOfPlace == null) {
         dest.writeByte((byte)0);
      } else {
         dest.writeByte((byte)1);
         dest.writeDouble(this.mCheckoutRangeOfPlace);
      }

      // 0 = null, 1 = true, 2 = false
      byte tmpMCheckInDuringOpeningHours = (byte)(this.mCheckInDuringOpeningHours == null ? 0 : (this.mCheckInDuringOpeningHours ? 1 : 2));
      dest.writeByte(tmpMCheckInDuringOpeningHours);
      // Parcel.writeString accepts null, so the unit needs no presence flag.
      dest.writeString(this.mCheckInRangeUnit);
   }

   public CheckInOptions(Parcel in) {
      // Reads must follow the write order exactly; a skipped or extra read would shift every later
      // field.
      if (in.readByte() == 0) {
         this.mCheckInRangeOfPlace = null;
      } else {
         this.mCheckInRangeOfPlace = in.readDouble();
      }

      if (in.readByte() == 0) {
         this.mCheckoutRangeOfPlace = null;
      } else {
         this.mCheckoutRangeOfPlace = in.readDouble();
      }

      byte tmpMCheckInDuringOpeningHours = in.readByte();
      // Byte 0 restores null, 1 gives true, and any other value, such as the 2 written for false,
      // gives false.
      this.mCheckInDuringOpeningHours = tmpMCheckInDuringOpeningHours == 0 ? null : tmpMCheckInDuringOpeningHours == 1;
      this.mCheckInRangeUnit = in.readString();
   }
}
