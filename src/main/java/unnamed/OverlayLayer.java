/*
 * Gson model of an overlay: its position, overlay flag, visibility and fill/font format, read from
 * the named JSON keys. bind keeps the binding host and the raw JSON object in fields.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OverlayLayer extends BaseActivityModel implements Bindable {

    @Expose
    @SerializedName("position")
    public String position;

    /**
     * A boxed Boolean, so a missing key leaves null rather than false.
     */
    @Expose
    @SerializedName("overlay")
    public Boolean overlayEnabled;

    @Expose
    @SerializedName("visible")
    public Boolean visible;

    @Expose
    @SerializedName("format")
    public FillFontStyle format;

    public BindingContext host;
    public JsonObject json;

    @Override
    public void bind(BindingContext host, JsonObject json) {
        this.host = host;
        this.json = json;
    }
}
