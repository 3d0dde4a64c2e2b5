/*
 * Write side of a ConfigEntry: setters for its text fields, count, enabled flag and Date
 * timestamp.
 */
package unnamed;

import java.util.Date;

public interface TimestampedSetters extends ConfigEntry {
    void setCount(int i);

    void setDescription(String str);

    void setEnabled(boolean z);

    void setName(String str);

    void setPath(String str);

    void setTimestamp(Date date);

    void setTitle(String str);
}
