/*
 * Gson fills the fields by their serialized names. With getters only, the values come solely from
 * the parsed response, and any key missing from it stays null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One result of the Google geocoding API (maps/api/geocode).
 */
public class GeoCodeDto {
    @SerializedName("address_components")
    private List<AddressComponent> components;

    @SerializedName("formatted_address")
    private String formattedAddress;

    @SerializedName("place_id")
    private String placeId;

    @SerializedName("types")
    private List<String> types;

    public List<AddressComponent> getComponents() {
        return components;
    }

    public String getFormattedAddress() {
        return formattedAddress;
    }

    public String getPlaceId() {
        return placeId;
    }

    public List<String> getTypes() {
        return types;
    }
}
