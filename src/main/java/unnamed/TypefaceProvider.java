package unnamed;

import android.graphics.Typeface;

/**
 * Interface for returning [Typeface] from the object.
 *
 */
public interface TypefaceProvider extends WeightedItem {

    /**
     * Returns the [Typeface] to render this element.
     */
    Typeface getTypeface();
}
