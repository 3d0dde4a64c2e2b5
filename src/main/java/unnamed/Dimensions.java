/*
 * Gives a float width and height, either fixed or worked out from Compose layout constraints.
 */
package unnamed;

import androidx.compose.ui.unit.Constraints;

public interface Dimensions {
    float getWidthFor(Constraints constraints);

    float getHeightFor(Constraints constraints);

    float getWidth();

    float getHeight();
}
