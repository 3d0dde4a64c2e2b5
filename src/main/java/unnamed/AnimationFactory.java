/*
 * Declares one factory method that builds a Compose Outline from a long value, a LayoutDirection
 * and a Density.
 */
package unnamed;

import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public interface AnimationFactory
{
    /**
     * Constructs a new {@link Animation}.
     */
    Outline create(long duration, LayoutDirection constraints, Density drawScope);
}
