/*
 * Gson model whose options and protected fields are exposed and serialized under those names. bind
 * stores the owner context and raw JsonObject, which carry no Expose annotation.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.microsoft.graph.models.WorkbookWorksheetProtectionOptions;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OptionsEntry extends BaseActivityModel implements Bindable {

    public BindingContext owner;
    public JsonObject json;

    @Expose
    @SerializedName("options")
    public WorkbookWorksheetProtectionOptions options;

    /**
     * A boxed Boolean, so an absent protected value stays null instead of false.
     */
    @Expose
    @SerializedName("protected")
    public Boolean isProtected;

    @Override
    public void bind(BindingContext owner, JsonObject json) {
        this.owner = owner;
        this.json = json;
    }
}
