package unnamed;

import android.os.Bundle;

/**
 * An object that can be saved to a Bundle and read back through its Creator.
 */
public interface Bundleable {

    Bundle toBundle();

    interface Creator<T extends Bundleable> {
        T fromBundle(Bundle bundle);
    }
}
