package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One part of a geocoded address (country, route, locality...), in long and short form.
 */
public class AddressComponent {
    @SerializedName("long_name")
    private String longName;

    @SerializedName("short_name")
    private String shortName;

    @SerializedName("types")
    private List<String> types;

    public String getLongName() {
        return longName;
    }

    public String getShortName() {
        return shortName;
    }

    public List<String> getTypes() {
        return types;
    }
}
