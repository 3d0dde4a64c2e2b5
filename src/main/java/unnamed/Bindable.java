package unnamed;

import com.google.gson.JsonObject;

/**
 * A Microsoft Graph model read from JSON: bind hands it the serializer and the raw JSON, and its
 * backing store keeps the properties that the model has no field for.
 */
public interface Bindable {
    BindingHelper getBackingStore();

    void bind(BindingContext bindingContext, JsonObject json);
}
