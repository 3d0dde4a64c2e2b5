package unnamed;

import com.google.gson.JsonObject;

/**
 * An element of a copied Graph collection response (ODataCollection4 and MailThread). The response hands each element its own
 * JSON with populate, the element's bind (Graph's setRawObject).
 */
public class ConversationThread extends BaseActivityModel {
    public void populate(BindingContext context, JsonObject json) {
        bind(context, json);
    }
}
