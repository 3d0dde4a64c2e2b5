/*
 * Keeps the host context and JSON object that bind hands it, so later code can read its
 * configuration from them.
 */
package unnamed;

import com.google.gson.JsonObject;

public class JsonConfigurable extends BaseConfigurable implements JsonBindable {

    public JsonObject json;
    public BindingContext host;

    public JsonConfigurable() {
    }

    /**
     * Only stores both references; it neither copies nor parses the JSON.
     */
    @Override
    public void bind(BindingContext hostEntity, JsonObject xmlJson) {
        this.host = hostEntity;
        this.json = xmlJson;
    }
}
