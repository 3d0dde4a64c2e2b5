package unnamed;

import com.google.gson.JsonObject;

/**
 * The item type of the copied Graph collection page CollectionPage: only the populate call it makes on each item.
 */
public interface MessageItem {
    void populate(BindingContext context, JsonObject json);
}
