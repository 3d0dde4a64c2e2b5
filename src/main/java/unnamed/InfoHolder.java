/*
 * Abstract base that keeps a non-null callback taking InspectorInfo in the public info field for
 * subclasses to use.
 */
package unnamed;

import androidx.compose.ui.platform.InspectorInfo;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public abstract class InfoHolder {
    public final UnaryFunction<InspectorInfo, Unit> info;

    public InfoHolder(UnaryFunction<? super InspectorInfo, Unit> infoCallback) {
        Intrinsics.checkNotNullParameter(infoCallback, "info");
        this.info = (UnaryFunction<InspectorInfo, Unit>) infoCallback;
    }

}
