/*
 * Parcelable filter made of a name plus profile and transfer statuses. The defaults are an empty
 * name and "all" for both statuses. writeToParcel and the Parcel constructor use the same field
 * order (name, transfer status, profile status), so CREATOR rebuilds an equal filter. Changing one
 * order without the other swaps the two status values.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class SpFilter implements Parcelable {
   /**
    * Android looks up this static CREATOR by name when unparcelling SpFilter instances.
    */
   public static final ParcelCreator CREATOR = new ParcelCreator((DefaultConstructorMarker)null);
   private String name = "";
   private String profileStatus = "all";
   private String transferStatus = "all";

   public SpFilter() {
   }

   public SpFilter(Parcel parcel) {
      this();
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      // Each read replaces a default, so a null written for a field comes back as null rather than
      // as "" or "all".
      this.name = parcel.readString();
      this.transferStatus = parcel.readString();
      this.profileStatus = parcel.readString();
   }

   public final String getName() {
      return this.name;
   }

   public final String getProfileStatus() {
      return this.profileStatus;
   }

   public final String getTransferStatus() {
      return this.transferStatus;
   }

   public final void setName(String name) {
      this.name = name;
   }

   public final void setProfileStatus(String profileStatus) {
      this.profileStatus = profileStatus;
   }

   public final void setTransferStatus(String transferStatus) {
      this.transferStatus = transferStatus;
   }

   @Override
   public int describeContents() {
      // No file descriptors are written, so no special content flags are reported.
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      parcel.writeString(this.name);
      parcel.writeString(this.transferStatus);
      // The order must stay name, transfer status, profile status to match the Parcel constructor.
      parcel.writeString(this.profileStatus);
   }

   public static final class ParcelCreator implements Parcelable.Creator<SpFilter> {
      private ParcelCreator() {
      }

      @Override
      public SpFilter createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         return new SpFilter(parcel);
      }

      @Override
      public SpFilter[] newArray(int size) {
         // Returns an array of nulls for the framework to fill.
         return new SpFilter[size];
      }

      /**
       * The marker argument is ignored; this constructor only lets CREATOR be built from outside
       * the private no-argument constructor.
       */
      public ParcelCreator(DefaultConstructorMarker marker) {
         this();
      }
   }
}
