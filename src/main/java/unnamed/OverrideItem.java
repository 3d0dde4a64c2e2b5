package unnamed;

import com.google.gson.JsonObject;

/**
 * An element of a copied Graph collection response (OverridesDeserializer). The response hands each element its own
 * JSON with deserialize, the element's bind (Graph's setRawObject).
 */
public class OverrideItem extends BaseActivityModel {
    public void deserialize(BindingContext context, JsonObject json) {
        bind(context, json);
    }
}
