package unnamed;

import java.util.Date;

/**
 * A configuration entry that knows when it was created.
 */
public interface DatedConfigEntry extends ConfigEntry {

    Date getCreationDate();
}
