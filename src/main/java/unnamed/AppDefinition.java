package unnamed;

import com.google.gson.JsonObject;

/**
 * An element of AppItem's "appDefinitions" (Graph's TeamsAppDefinition). AppItem hands each element its own JSON with
 * deserialize, the element's bind (Graph's setRawObject).
 */
public class AppDefinition extends BaseActivityModel {
    public void deserialize(BindingContext context, JsonObject json) {
        bind(context, json);
    }
}
