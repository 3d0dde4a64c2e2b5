package unnamed;

import com.google.gson.JsonObject;

/**
 * A model that keeps its host and the raw JSON it was read from (JsonConfigurable's interface).
 */
public interface JsonBindable {
    void bind(BindingContext host, JsonObject json);
}
