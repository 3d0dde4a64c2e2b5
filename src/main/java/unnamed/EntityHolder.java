/*
 * Holds one CallInfo that Gson fills from the JSON key "entity".
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class EntityHolder {
    @SerializedName("entity")
    private CallInfo entity;

    public CallInfo getEntity() {
        return entity;
    }
}
