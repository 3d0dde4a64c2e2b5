/*
 * Single-method contract turning a timestamped input buffer into media3 Metadata.
 */
package unnamed;

import androidx.media3.common.Metadata;

public interface Converter {
    public Metadata convert(TimestampedInputBuffer inputBuffer);
}
