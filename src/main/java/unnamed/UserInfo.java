/*
 * Mutable record of user fields with no logic. The Integer counters can be null, while the int
 * fields default to 0.
 */
package unnamed;

import java.util.Map;

public class UserInfo {

    public String name;

    public String avatar;

    public String createdBy;

    public Map<String, String> createdAt;

    public int status;

    public int type;

    public int isBombMode;

    public Integer strangerMessageSent;

    public Integer strangerStickerSent;
}
