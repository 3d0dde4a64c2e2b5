package unnamed;

import com.google.gson.JsonObject;

/**
 * An element of a copied Graph collection response (MessageCollectionPage). The response hands each element its own
 * JSON with initialize, the element's bind (Graph's setRawObject).
 */
public class MessagePage extends BaseActivityModel {
    public void initialize(BindingContext context, JsonObject json) {
        bind(context, json);
    }
}
