/*
 * Gson model of a paged places response. It holds a list of Place3 entries, a check-in place, a
 * city, paging data (the next page and the total record count) and two Long values, each with a
 * plain getter and setter. Every field is a boxed type, so a key absent from the JSON leaves that
 * field null.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlacesResponse2 {
   @Expose
   @SerializedName("placeCheckin")
   private Place3 checkInPlaceDTO;
   @Expose
   @SerializedName("city")
   private City cityDTO;
   @Expose
   @SerializedName("lastmodification")
   private Long lastModification;
   @Expose
   @SerializedName("momentInitialRequest")
   private Long mMomentInitialRequest;
   /**
    * Boxed Integer, so a missing nextPage reads as null rather than 0, and callers must check for
    * null before unboxing.
    */
   @Expose
   @SerializedName("nextPage")
   private Integer nextPage;
   @SerializedName("places")
   @Expose
   private List<Place3> places;
   @SerializedName("privatePlaceCreationEnabled")
   private Boolean privatePlaceCreationEnabled;
   @Expose
   @SerializedName("numberTotalRecords")
   private Integer totalRecords;

   public Place3 getCheckInPlaceDTO() {
      return this.checkInPlaceDTO;
   }

   public City getCityDTO() {
      return this.cityDTO;
   }

   public Long getLastModification() {
      return this.lastModification;
   }

   public Long getMomentInitialRequest() {
      return this.mMomentInitialRequest;
   }

   public Integer getNextPage() {
      return this.nextPage;
   }

   public List<Place3> getPlaces() {
      return this.places;
   }

   public Boolean getPrivatePlaceCreationEnabled() {
      return this.privatePlaceCreationEnabled;
   }

   public Integer getTotalRecords() {
      return this.totalRecords;
   }

   public void setCheckInPlaceDTO(Place3 checkInPlaceDTO) {
      this.checkInPlaceDTO = checkInPlaceDTO;
   }

   public void setCityDTO(City cityDTO) {
      this.cityDTO = cityDTO;
   }

   public void setLastModification(Long lastModification) {
      this.lastModification = lastModification;
   }

   public void setMomentInitialRequest(Long mMomentInitialRequest) {
      this.mMomentInitialRequest = mMomentInitialRequest;
   }

   public void setNextPage(Integer nextPage) {
      this.nextPage = nextPage;
   }

   public void setPlaces(List<Place3> places) {
      this.places = places;
   }

   public void setPrivatePlaceCreationEnabled(Boolean privatePlaceCreationEnabled) {
      this.privatePlaceCreationEnabled = privatePlaceCreationEnabled;
   }

   public void setTotalRecords(Integer totalRecords) {
      this.totalRecords = totalRecords;
   }
}
