/*
 * Callbacks for an empty result, an error and a loaded constraint node.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;

public interface ResultListener {
    void onEmpty();

    void onError(ConstraintWidgetContainer error);

    void onLoaded(ConstraintWidget constraintNode);
}
