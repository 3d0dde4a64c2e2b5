/*
 * Holds eleven on/off flags for a place's details and makes them parcelable with value equality.
 * The same field order is used by the constructor, writeToParcel, CREATOR, equals, hashCode and
 * toString, so these must change together. The no-argument constructor goes through the mask
 * constructor with all eleven bits set, which yields every flag false. Each flag has a plain
 * getter and setter, so an instance can be changed after it is built.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import android.os.Parcel;
import android.os.Parcelable;

public final class PlaceDetailsPermVisibility implements Parcelable {
   public boolean cameraUpload;
   public boolean accessPeople;
   public boolean location;
   public boolean sendTray;
   public boolean phoneCall;
   public boolean savePlace;
   public boolean claimBp;
   public boolean suggestChanges;
   public boolean editPlace;
   public boolean reportPlace;
   public boolean attention;
   /**
    * Each flag is rebuilt from one int, where any nonzero value means true. Java evaluates
    * arguments left to right, so the eleven reads follow the constructor's parameter order, which
    * matches the order writeToParcel writes them. Reading a parcel not written by writeToParcel
    * would shift every flag.
    */
   public static final Creator<PlaceDetailsPermVisibility> CREATOR = new Creator<PlaceDetailsPermVisibility>() {
      @Override
      public PlaceDetailsPermVisibility createFromParcel(Parcel in) {
         return new PlaceDetailsPermVisibility(in.readInt() != 0, in.readInt() != 0, in.readInt() != 0, in.readInt() != 0, in.readInt() != 0, in.readInt() != 0, in.readInt() != 0, in.readInt() != 0, in.readInt() != 0, in.readInt() != 0, in.readInt() != 0);
      }

      @Override
      public PlaceDetailsPermVisibility[] newArray(int size) {
         // Returns an array of nulls of the requested size, as Parcelable.Creator expects.
         return new PlaceDetailsPermVisibility[size];
      }
   };

   public final boolean getCameraUpload() {
      return this.cameraUpload;
   }

   public final void setCameraUpload(boolean cameraUpload) {
      this.cameraUpload = cameraUpload;
   }

   public final boolean getAccessPeople() {
      return this.accessPeople;
   }

   public final void setAccessPeople(boolean accessPeople) {
      this.accessPeople = accessPeople;
   }

   public final boolean getLocation() {
      return this.location;
   }

   public final void setLocation(boolean location) {
      this.location = location;
   }

   public final boolean getSendTray() {
      return this.sendTray;
   }

   public final void setSendTray(boolean sendTray) {
      this.sendTray = sendTray;
   }

   public final boolean getPhoneCall() {
      return this.phoneCall;
   }

   public final void setPhoneCall(boolean phoneCall) {
      this.phoneCall = phoneCall;
   }

   public final boolean getSavePlace() {
      return this.savePlace;
   }

   public final void setSavePlace(boolean savePlace) {
      this.savePlace = savePlace;
   }

   public final boolean getClaimBp() {
      return this.claimBp;
   }

   public final void setClaimBp(boolean claimBp) {
      this.claimBp = claimBp;
   }

   public final boolean getSuggestChanges() {
      return this.suggestChanges;
   }

   public final void setSuggestChanges(boolean suggestChanges) {
      this.suggestChanges = suggestChanges;
   }

   public final boolean getEditPlace() {
      return this.editPlace;
   }

   public final void setEditPlace(boolean editPlace) {
      this.editPlace = editPlace;
   }

   public final boolean getReportPlace() {
      return this.reportPlace;
   }

   public final void setReportPlace(boolean reportPlace) {
      this.reportPlace = reportPlace;
   }

   public final boolean getAttention() {
      return this.attention;
   }

   public final void setAttention(boolean attention) {
      this.attention = attention;
   }

   public PlaceDetailsPermVisibility(boolean cameraUpload, boolean accessPeople, boolean location, boolean sendTray, boolean phoneCall, boolean savePlace, boolean claimBp, boolean suggestChanges, boolean editPlace, boolean reportPlace, boolean attention) {
      this.cameraUpload = cameraUpload;
      this.accessPeople = accessPeople;
      this.location = location;
      this.sendTray = sendTray;
      this.phoneCall = phoneCall;
      this.savePlace = savePlace;
      this.claimBp = claimBp;
      this.suggestChanges = suggestChanges;
      this.editPlace = editPlace;
      this.reportPlace = reportPlace;
      this.attention = attention;
   }

   // Each set bit in mask replaces the matching argument with false.
   public PlaceDetailsPermVisibility(boolean cameraUpload, boolean accessPeople, boolean location, boolean sendTray, boolean phoneCall, boolean savePlace, boolean claimBp, boolean suggestChanges, boolean editPlace, boolean reportPlace, boolean attention, int mask, DefaultConstructorMarker marker) {
      // The marker argument is ignored. For example, mask 5 sets bits 1 and 4, so cameraUpload and
      // location become false and the other nine keep their arguments. The last line tests the bit
      // the other way round but has the same effect.
      this((mask & 1) != 0 ? false : cameraUpload,
            (mask & 2) != 0 ? false : accessPeople,
            (mask & 4) != 0 ? false : location,
            (mask & 8) != 0 ? false : sendTray,
            (mask & 16) != 0 ? false : phoneCall,
            (mask & 32) != 0 ? false : savePlace,
            (mask & 64) != 0 ? false : claimBp,
            (mask & 128) != 0 ? false : suggestChanges,
            (mask & 256) != 0 ? false : editPlace,
            (mask & 512) != 0 ? false : reportPlace,
            (mask & 1024) == 0 ? attention : false);
   }

   public PlaceDetailsPermVisibility() {
      // 2047 has the low eleven bits set, one per flag, so every flag is forced false whatever
      // arguments are passed.
      this(false, false, false, false, false, false, false, false, false, false, false, 2047, null);
   }

   @Override
   public int describeContents() {
      // Zero reports that the parcel holds no special objects such as file descriptors.
      return 0;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof PlaceDetailsPermVisibility)) {
         return false;
      } else {
         PlaceDetailsPermVisibility other = (PlaceDetailsPermVisibility)o;
         if (this.cameraUpload != other.cameraUpload) {
            return false;
         } else if (this.accessPeople != other.accessPeople) {
            return false;
         } else if (this.location != other.location) {
            return false;
         } else if (this.sendTray != other.sendTray) {
            return false;
         } else if (this.phoneCall != other.phoneCall) {
            return false;
         } else if (this.savePlace != other.savePlace) {
            return false;
         } else if (this.claimBp != other.claimBp) {
            return false;
         } else if (this.suggestChanges != other.suggestChanges) {
            return false;
         } else if (this.editPlace != other.editPlace) {
            return false;
         } else if (this.reportPlace != other.reportPlace) {
            return false;
         } else {
            return this.attention == other.attention;
         }
      }
   }

   @Override
   public int hashCode() {
      // Folds the flags in field order with multiplier 31. For example, only attention true gives
      // 1 and only reportPlace true gives 31. Higher flags reach powers of 31 that wrap around in
      // int arithmetic. Equal instances always get equal hashes.
      int result = this.cameraUpload ? 1 : 0;
      result = result * 31 + (this.accessPeople ? 1 : 0);
      result = result * 31 + (this.location ? 1 : 0);
      result = result * 31 + (this.sendTray ? 1 : 0);
      result = result * 31 + (this.phoneCall ? 1 : 0);
      result = result * 31 + (this.savePlace ? 1 : 0);
      result = result * 31 + (this.claimBp ? 1 : 0);
      result = result * 31 + (this.suggestChanges ? 1 : 0);
      result = result * 31 + (this.editPlace ? 1 : 0);
      result = result * 31 + (this.reportPlace ? 1 : 0);
      result = result * 31 + (this.attention ? 1 : 0);
      return result;
   }

   @Override
   public String toString() {
      return "PlaceDetailsPermVisibility(cameraUpload=" + this.cameraUpload + ", accessPeople=" + this.accessPeople + ", location=" + this.location + ", sendTray=" + this.sendTray + ", phoneCall=" + this.phoneCall + ", savePlace=" + this.savePlace + ", claimBp=" + this.claimBp + ", suggestChanges=" + this.suggestChanges + ", editPlace=" + this.editPlace + ", reportPlace=" + this.reportPlace + ", attention=" + this.attention + ")";
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      // Each flag is written as 1 or 0 in field order, which CREATOR relies on when reading back.
      // The flags argument is unused.
      out.writeInt(this.cameraUpload ? 1 : 0);
      out.writeInt(this.accessPeople ? 1 : 0);
      out.writeInt(this.location ? 1 : 0);
      out.writeInt(this.sendTray ? 1 : 0);
      out.writeInt(this.phoneCall ? 1 : 0);
      out.writeInt(this.savePlace ? 1 : 0);
      out.writeInt(this.claimBp ? 1 : 0);
      out.writeInt(this.suggestChanges ? 1 : 0);
      out.writeInt(this.editPlace ? 1 : 0);
      out.writeInt(this.reportPlace ? 1 : 0);
      out.writeInt(this.attention ? 1 : 0);
   }
}
