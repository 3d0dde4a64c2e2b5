package unnamed;

import com.google.gson.JsonElement;

import java.util.HashMap;

/**
 * The JSON properties of a Bindable model that it has no field for, by name.
 */
public class BindingHelper extends HashMap<String, JsonElement> {
    public final transient Bindable owner;

    public BindingHelper(Bindable owner) {
        this.owner = owner;
    }
}
