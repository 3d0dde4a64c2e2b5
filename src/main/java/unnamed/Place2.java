/*
 * Data model for a place, filled by Gson through the SerializedName keys or by the setters, and
 * passed between Android components as a Parcelable. writeToParcel and the Place2(Parcel)
 * constructor must write and read the same fields in the same order, since a Parcel stores no
 * field names. Nested values such as networks, hours, categories, address, contact, sharing and
 * option settings are parcelled through their own CREATORs or class loaders.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Place2 implements Parcelable {
   @SerializedName("id")
   private String mId;
   @SerializedName("networks")
   private List<WifiNetwork> mNetworks;
   @SerializedName("name")
   private String mName;
   @SerializedName("placeType")
   private String mPlaceType;
   @SerializedName("isPublic")
   private Boolean mIsPublic;
   @SerializedName("location")
   private GeoPointDto mLocationDTO;
   @SerializedName("openingHours")
   private List<DailyHours> mOpeningHoursDTOs;
   @SerializedName("closingHours")
   private List<DailyHours> mClosingHoursDTOs;
   @SerializedName("categories")
   private List<CategoryDTO> mCategories;
   @SerializedName("address")
   private AddressDTO mAddressDTO;
   @SerializedName("contact")
   private ContactInfoDto mContactInfoDTO;
   @SerializedName("shareWith")
   private ShareSettings mPlaceShareWithDTO;
   @SerializedName("advancedOptions")
   private TabOptions mPlaceAdvancedOptionsDTO;
   /**
    * Required by the Parcelable contract; Android uses it to rebuild a Place2 through the Parcel
    * constructor and to allocate typed arrays.
    */
   public static final Creator<Place2> CREATOR = new Creator<Place2>() {
      @Override
      public Place2 createFromParcel(Parcel in) {
         return new Place2(in);
      }

      @Override
      public Place2[] newArray(int size) {
         return new Place2[size];
      }
   };

   public AddressDTO getAddressDTO() {
      return this.mAddressDTO;
   }

   public List<CategoryDTO> getCategories() {
      return this.mCategories;
   }

   public List<DailyHours> getClosingHoursDTOs() {
      return this.mClosingHoursDTOs;
   }

   public ContactInfoDto getContactInfoDTO() {
      return this.mContactInfoDTO;
   }

   public String getId() {
      return this.mId;
   }

   public GeoPointDto getLocationDTO() {
      return this.mLocationDTO;
   }

   public String getName() {
      return this.mName;
   }

   public List<WifiNetwork> getNetworks() {
      return this.mNetworks;
   }

   public List<DailyHours> getOpeningHoursDTOs() {
      return this.mOpeningHoursDTOs;
   }

   public TabOptions getPlaceAdvancedOptionsDTO() {
      return this.mPlaceAdvancedOptionsDTO;
   }

   public ShareSettings getPlaceShareWithDTO() {
      return this.mPlaceShareWithDTO;
   }

   public String getPlaceType() {
      return this.mPlaceType;
   }

   /**
    * Returns the boxed value, which is null until set; after a parcel round trip it is never null.
    */
   public Boolean isPublic() {
      return this.mIsPublic;
   }

   public void setAddressDTO(AddressDTO addressDTO) {
      this.mAddressDTO = addressDTO;
   }

   public void setCategories(List<CategoryDTO> categories) {
      this.mCategories = categories;
   }

   public void setClosingHoursDTOs(List<DailyHours> dailyHourses) {
      this.mClosingHoursDTOs = dailyHourses;
   }

   public void setContactInfoDTO(ContactInfoDto contactInfoDTO) {
      this.mContactInfoDTO = contactInfoDTO;
   }

   public void setId(String id) {
      this.mId = id;
   }

   public void setLocationDTO(GeoPointDto locationDTO) {
      this.mLocationDTO = locationDTO;
   }

   public void setName(String name) {
      this.mName = name;
   }

   public void setNetworks(List<WifiNetwork> networks) {
      this.mNetworks = networks;
   }

   public void setOpeningHoursDTOs(List<DailyHours> openingHoursDTOs) {
      this.mOpeningHoursDTOs = openingHoursDTOs;
   }

   public void setPlaceAdvancedOptionsDTO(TabOptions placeAdvancedOptionsDTO) {
      this.mPlaceAdvancedOptionsDTO = placeAdvancedOptionsDTO;
   }

   public void setPlaceShareWithDTO(ShareSettings placeShareWithDTO) {
      this.mPlaceShareWithDTO = placeShareWithDTO;
   }

   public void setPlaceType(String placeType) {
      this.mPlaceType = placeType;
   }

   public void setPublic(Boolean aPublic) {
      this.mIsPublic = aPublic;
   }

   @Override
   public int describeContents() {
      // No file descriptors are written, so no content flags are reported.
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      // a missing id is written as "-1"
      String id = this.mId;
      // The reading constructor keeps the string as read, so a null id comes back as "-1" after a
      // round trip.
      if (this.mId == null) {
         id = "-1";
      }

      dest.writeString(id);
      // writeTypedList marks a null list apart from an empty one, so createTypedArrayList gives
      // back null or an empty list to match.
      dest.writeTypedList(this.mNetworks);
      dest.writeString(this.mName);
      dest.writeString(this.mPlaceType);
      // The Boolean is packed into one byte: null and false both become 0 and true becomes 1, so a
      // null flag reads back as false.
      dest.writeByte((byte)(this.mIsPublic != null && this.mIsPublic ? 1 : 0));
      // The write flags are passed on so nested Parcelables are written under the same flags.
      dest.writeParcelable(this.mLocationDTO, flags);
      dest.writeTypedList(this.mOpeningHoursDTOs);
      dest.writeTypedList(this.mClosingHoursDTOs);
      dest.writeTypedList(this.mCategories);
      dest.writeParcelable(this.mAddressDTO, flags);
      dest.writeParcelable(this.mContactInfoDTO, flags);
      dest.writeParcelable(this.mPlaceShareWithDTO, flags);
      dest.writeParcelable(this.mPlaceAdvancedOptionsDTO, flags);
   }

   /**
    * Used by Gson and by code that builds a place through setters; every field starts as null.
    */
   public Place2() {
   }

   /**
    * Reads in exactly the order writeToParcel writes; changing a field in one method and not the
    * other shifts every later read.
    */
   public Place2(Parcel in) {
      this.mId = in.readString();
      this.mNetworks = in.createTypedArrayList(WifiNetwork.CREATOR);
      this.mName = in.readString();
      this.mPlaceType = in.readString();
      // Any nonzero byte is true; writeToParcel only ever writes 0 or 1.
      this.mIsPublic = in.readByte() != 0;
      // Each nested type's class loader lets readParcelable find its CREATOR; a null written by
      // writeParcelable reads back as null.
      this.mLocationDTO = (GeoPointDto)in.readParcelable(GeoPointDto.class.getClassLoader());
      this.mOpeningHoursDTOs = in.createTypedArrayList(DailyHours.CREATOR);
      this.mClosingHoursDTOs = in.createTypedArrayList(DailyHours.CREATOR);
      this.mCategories = in.createTypedArrayList(CategoryDTO.CREATOR);
      this.mAddressDTO = (AddressDTO)in.readParcelable(AddressDTO.class.getClassLoader());
      this.mContactInfoDTO = (ContactInfoDto)in.readParcelable(ContactInfoDto.class.getClassLoader());
      this.mPlaceShareWithDTO = (ShareSettings)in.readParcelable(ShareSettings.class.getClassLoader());
      this.mPlaceAdvancedOptionsDTO = (TabOptions)in.readParcelable(TabOptions.class.getClassLoader());
   }
}
