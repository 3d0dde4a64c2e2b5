/*
 * Gson maps the JSON "results" array of a response onto a list of GeoCodeDto. The list stays null
 * if that key is absent.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GeoCodeResponse {
   @SerializedName("results")
   private List<GeoCodeDto> geoCodeDTOs;

   public List<GeoCodeDto> getGeoCodeDTOs() {
      return this.geoCodeDTOs;
   }

   public void setGeoCodeDTOs(List<GeoCodeDto> geoCodeDTOs) {
      this.geoCodeDTOs = geoCodeDTOs;
   }
}
