/*
 * Parcelable type that also exposes a string key through getKey.
 */
package unnamed;

import android.os.Parcelable;

public interface Keyed2 extends Parcelable {
    String getKey();
}
