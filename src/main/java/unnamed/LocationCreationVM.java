/*
 * Holds, in final fields, the data for a location being created, with data-class style equality.
 * address and name are rejected when null; every other reference may be null. equals, hashCode and
 * toString each cover all twelve fields in the same order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * This class is a wrapper around the data used for creating a new location.
 *
 * @property address The address of the location.
 * @property suite The additional information about the address of the location.
 * @property name The name of the location.
 * @property nickname The nickname of the location.
 * @property pin The pin of the location.
 * @property phoneNumber The phone number of the location.
 * @property webSite The web site of the location.
 * @property openingHoursDTOs The opening hours of the location.
 * @property closingHoursDTOs The closing hours of the location.
 * @property parentPlace The parent place of the location.
 */
public final class LocationCreationVM {
   /**
    * Non-null by the constructor check, which is why hashCode calls address.hashCode() and
    * name.hashCode() without a null guard.
    */
   public final String address;
   public final String name;
   public final String pin;
   /**
    * parentPlace is optional: null contributes 0 to hashCode and equals only another null.
    */
   public final Place3 parentPlace;
   public final String nickname;
   public final String phoneNumber;
   public final String webSite;
   public final String suite;
   public final boolean isValidAddress;
   public final boolean isPublic;
   public final List<DailyHours> openingHoursDTOs;
   public final List<DailyHours> closingHoursDTOs;

   /**
    * Parameter order differs from field declaration order: isPublic and isValidAddress come first,
    * then the strings, the two hour lists and parentPlace.
    */
   public LocationCreationVM(boolean isPublic, boolean isValidAddress, String address, String suite, String name, String nickname, String pin, String phoneNumber, String webSite, List<? extends DailyHours> openingHoursDTOs, List<? extends DailyHours> closingHoursDTOs, Place3 parentPlace) {
      Intrinsics.checkNotNullParameter(address, "address");
      Intrinsics.checkNotNullParameter(name, "name");
      this.isPublic = isPublic;
      this.isValidAddress = isValidAddress;
      this.address = address;
      this.suite = suite;
      this.name = name;
      this.nickname = nickname;
      this.pin = pin;
      this.phoneNumber = phoneNumber;
      this.webSite = webSite;
      // The wildcard lists are cast to List<DailyHours> and the same list objects are stored
      // without copying, so later changes by the caller show through the getters and in equals.
      this.openingHoursDTOs = (List<DailyHours>) openingHoursDTOs;
      this.closingHoursDTOs = (List<DailyHours>) closingHoursDTOs;
      this.parentPlace = parentPlace;
   }

   public final String getAddress() {
      return this.address;
   }

   public final List<DailyHours> getClosingHoursDTOs() {
      return this.closingHoursDTOs;
   }

   public final String getName() {
      return this.name;
   }

   public final String getNickname() {
      return this.nickname;
   }

   public final List<DailyHours> getOpeningHoursDTOs() {
      return this.openingHoursDTOs;
   }

   public final Place3 getParentPlace() {
      return this.parentPlace;
   }

   public final String getPhoneNumber() {
      return this.phoneNumber;
   }

   public final String getPin() {
      return this.pin;
   }

   public final boolean isPublic() {
      return this.isPublic;
   }

   public final String getSuite() {
      return this.suite;
   }

   public final boolean isValidAddress() {
      return this.isValidAddress;
   }

   public final String getWebSite() {
      return this.webSite;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LocationCreationVM)) {
         return false;
      } else {
         LocationCreationVM that = (LocationCreationVM) other;
         if (this.isPublic != that.isPublic) {
            return false;
         } else if (this.isValidAddress != that.isValidAddress) {
            return false;
         } else if (!Intrinsics.areEqual(this.address, that.address)) {
            return false;
         } else if (!Intrinsics.areEqual(this.suite, that.suite)) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.nickname, that.nickname)) {
            return false;
         } else if (!Intrinsics.areEqual(this.pin, that.pin)) {
            return false;
         } else if (!Intrinsics.areEqual(this.phoneNumber, that.phoneNumber)) {
            return false;
         } else if (!Intrinsics.areEqual(this.webSite, that.webSite)) {
            return false;
         } else if (!Intrinsics.areEqual(this.openingHoursDTOs, that.openingHoursDTOs)) {
            return false;
         } else if (!Intrinsics.areEqual(this.closingHoursDTOs, that.closingHoursDTOs)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.parentPlace, that.parentPlace);
         }
      }
   }

   @Override
   public int hashCode() {
      // Combines fields with the usual 31 multiplier, null as 0 and booleans as 1 or 0, matching
      // equals field for field. For example, isPublic true and isValidAddress false give 1*31 + 0
      // = 31 before address is mixed in.
      int result = this.isPublic ? 1 : 0;
      result = result * 31 + (this.isValidAddress ? 1 : 0);
      result = result * 31 + this.address.hashCode();
      result = result * 31 + (this.suite == null ? 0 : this.suite.hashCode());
      result = result * 31 + this.name.hashCode();
      result = result * 31 + (this.nickname == null ? 0 : this.nickname.hashCode());
      result = result * 31 + (this.pin == null ? 0 : this.pin.hashCode());
      result = result * 31 + (this.phoneNumber == null ? 0 : this.phoneNumber.hashCode());
      result = result * 31 + (this.webSite == null ? 0 : this.webSite.hashCode());
      result = result * 31 + (this.openingHoursDTOs == null ? 0 : this.openingHoursDTOs.hashCode());
      result = result * 31 + (this.closingHoursDTOs == null ? 0 : this.closingHoursDTOs.hashCode());
      return result * 31 + (this.parentPlace == null ? 0 : this.parentPlace.hashCode());
   }

   @Override
   public String toString() {
      // Labels the two flags public and validAddress, without the is prefix; null fields print as
      // the word null through string concatenation.
      return "LocationCreationVM(public=" + this.isPublic + ", validAddress=" + this.isValidAddress + ", address=" + this.address + ", suite=" + this.suite + ", name=" + this.name + ", nickname=" + this.nickname + ", pin=" + this.pin + ", phoneNumber=" + this.phoneNumber + ", webSite=" + this.webSite + ", openingHoursDTOs=" + this.openingHoursDTOs + ", closingHoursDTOs=" + this.closingHoursDTOs + ", parentPlace=" + this.parentPlace + ')';
   }
}
