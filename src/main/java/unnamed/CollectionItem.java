package unnamed;

import com.google.gson.JsonObject;

/**
 * An element of a copied Graph collection response (ODataCollectionPage). The response hands each element its own
 * JSON with populateFromJson, the element's bind (Graph's setRawObject).
 */
public class CollectionItem extends BaseActivityModel {
    public void populateFromJson(BindingContext context, JsonObject json) {
        bind(context, json);
    }
}
