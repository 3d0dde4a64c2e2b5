/*
 * Plain mutable holder of a chat room's id, name, avatar, creator, creation time and status
 * counters, with no behaviour.
 */
package unnamed;

public class ChatRoomInfo {
    public String id;
    public String name;
    public String avatar;
    public int type;
    public String createdBy;
    public long createdAt;
    public int status;
    public int isBombMode;
    public String requestedBy;
    public int strangerMessageSent;
    public int strangerStickerSent;
}
