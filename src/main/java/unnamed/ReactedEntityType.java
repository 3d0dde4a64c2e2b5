package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * What a reaction or a comment list belongs to; entityType is the value sent to the server.
 */
public enum ReactedEntityType {
    @SerializedName("comment")
    COMMENT("comment"),
    @SerializedName("event")
    EVENT("event");

    private final String entityType;

    ReactedEntityType(String entityType) {
        this.entityType = entityType;
    }

    public final String getEntityType() {
        return entityType;
    }
}
