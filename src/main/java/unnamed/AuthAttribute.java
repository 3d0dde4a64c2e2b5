/*
 * Holds a bit set of flags, readable as hex, and a UUID string that is generated randomly on first
 * read and then kept.
 */
package unnamed;

import java.util.UUID;

public class AuthAttribute {
    public int flags = 0;
    public String uuid;

    public String getUuid() {
        if (this.uuid == null) {
            this.uuid = UUID.randomUUID().toString();
        }
        return this.uuid;
    }

    public String getFlagsHex() {
        return Integer.toHexString(this.flags);
    }

    public void addFlags(int flags2) {
        this.flags = flags2 | this.flags;
    }
}
