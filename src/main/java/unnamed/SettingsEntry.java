/*
 * Bindable model that keeps the owner BindingContext and raw JsonObject passed to bind, replacing
 * any earlier pair.
 */
package unnamed;

import com.google.gson.JsonObject;

public class SettingsEntry extends BaseActivityModel implements Bindable {

    public BindingContext owner;
    public JsonObject json;

    @Override
    public void bind(BindingContext owner, JsonObject json) {
        this.owner = owner;
        this.json = json;
    }
}
