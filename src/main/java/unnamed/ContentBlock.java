/*
 * Gson-mapped content model with two exposed string fields. bind stores the owner and the extra
 * JSON it is given, and the class does not read them back itself.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContentBlock extends BaseActivityModel implements Bindable {
    @Expose
    @SerializedName("content")
    public String content;
    @Expose
    @SerializedName("contentType")
    public String contentType;

    private BindingContext owner;
    private JsonObject extraData;

    @Override
    public void bind(BindingContext owner, JsonObject extraData) {
        this.owner = owner;
        this.extraData = extraData;
    }
}
