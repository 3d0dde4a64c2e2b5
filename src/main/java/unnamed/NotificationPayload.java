package unnamed;

import android.net.Uri;

/**
 * What a link or notification that opened the app points at: its kind (ActionType) and ids. The
 * ids are a share link's own parameters (ContentActionRequest's names): typeId is the entity
 * itself (extraId), placeId its place (primaryId) and branchId its branch (secondaryId).
 */
public class NotificationPayload {

    private final ActionType type;
    private final String primaryId;
    private final String secondaryId;
    private final String extraId;

    public NotificationPayload(ActionType type, String primaryId, String secondaryId, String extraId) {
        this.type = type;
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
        this.extraId = extraId;
    }

    /**
     * Null when the link names no known kind.
     */
    public static NotificationPayload fromUri(Uri link) {
        if (link == null || link.isOpaque()) {
            return null;
        }
        String action = link.getQueryParameter("type");
        for (ActionType type : ActionType.values()) {
            if (type != ActionType.NONE && type.getAction().equals(action)) {
                return new NotificationPayload(type, link.getQueryParameter("placeId"),
                        link.getQueryParameter("branchId"), link.getQueryParameter("typeId"));
            }
        }
        return null;
    }

    public ActionType getType() {
        return type;
    }

    public String getPrimaryId() {
        return primaryId;
    }

    public String getSecondaryId() {
        return secondaryId;
    }

    public String getExtraId() {
        return extraId;
    }
}
