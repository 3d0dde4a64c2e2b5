/*
 * Accessors for a configuration entry: name, path, value, version, sizes, enabled flag and expiry
 * check.
 */
package unnamed;

import java.util.Date;

public interface ConfigEntry {
    String getDescription();
    String getName();
    Date getExpiry();
    String getPath();
    String getValue();
    int getVersion();
    int[] getSizes();
    boolean isEnabled();
    boolean isExpiredAt(Date when);
}
