package unnamed;

import com.google.gson.JsonObject;

/**
 * An element of a copied Graph collection response (ODataPage2). The response hands each element its own
 * JSON with populate, the element's bind (Graph's setRawObject).
 */
public class ODataItem2 extends BaseActivityModel {
    public void populate(BindingContext context, JsonObject json) {
        bind(context, json);
    }
}
