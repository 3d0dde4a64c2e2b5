/*
 * Declares an abstract coroutine dispatcher that can also be closed, leaving dispatching and
 * closing to subclasses. Its companion is a polymorphic context key built on
 * CoroutineDispatcher.Key, and InstanceCaster narrows any element it finds to an
 * ExecutorCoroutineDispatcher, or to null.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextKey;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;

import java.io.Closeable;

public abstract class ClosableResource extends CoroutineDispatcher implements Closeable {

    public static final Companion Companion = new Companion(null);

    public static final class Companion extends AbstractCoroutineContextKey<CoroutineDispatcher, ExecutorCoroutineDispatcher> {
        public Companion() {
            super(CoroutineDispatcher.Key, InstanceCaster.INSTANCE);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
