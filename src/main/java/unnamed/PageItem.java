package unnamed;

import com.google.gson.JsonObject;

/**
 * An element of ItemPage's values: ItemPage hands each one its JSON object.
 */
public interface PageItem {
    void bind(BindingContext parent, JsonObject json);
}
