/*
 * Extends the Compose runtime Composition with hooks for recording state reads and writes,
 * applying and dispatching changes, invalidation, and installing content as a function of a
 * Composer and an int.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import java.util.Set;

public interface Composition extends androidx.compose.runtime.Composition {
    void applyChanges();

    boolean dispatchModifications(Set<? extends Object> set);

    void recordModificationsOf(Set<? extends Object> set);

    void recordReadOf(Object obj);

    void recordWriteOf(Object obj);

    void withoutReadObservation(Function0<Unit> function0);

    boolean hasInvalidations();

    boolean hasPendingChanges();

    void invalidateAll();

    void setContent(Function2<? super Composer, ? super Integer, Unit> Function2);
}
