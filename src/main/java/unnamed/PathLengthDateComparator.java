/*
 * Orders entries longest path first. When lengths tie and both entries are dated with non-null
 * dates, the earlier creation date comes first; otherwise the tie stands.
 */
package unnamed;

import java.util.Comparator;
import java.util.Date;

public class PathLengthDateComparator implements Comparator<ConfigEntry> {

    public final static PathLengthDateComparator INSTANCE = new PathLengthDateComparator();

    @Override
    public int compare(final ConfigEntry one, final ConfigEntry two) {
        // The reversed subtraction puts longer paths first: lengths 4 and 2 give 2 - 4 = -2, so
        // the longer one sorts ahead.
        int result = pathLength(two) - pathLength(one);
        if (result == 0 && one instanceof DatedConfigEntry && two instanceof DatedConfigEntry) {
            final Date dateOne = ((DatedConfigEntry) one).getCreationDate();
            final Date dateTwo = ((DatedConfigEntry) two).getCreationDate();
            if (dateOne != null && dateTwo != null) {
                result = Long.compare(dateOne.getTime(), dateTwo.getTime());
            }
        }
        return result;
    }

    public final int pathLength(final ConfigEntry entry) {
        final String path = entry.getPath();

        // A null path ranks as length 1 and ties with one-character paths.
        return path != null ? path.length() : 1;
    }
}
