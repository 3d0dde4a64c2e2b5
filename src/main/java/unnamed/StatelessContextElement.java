package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function2;

/**
 * Singleton context element that serves as its own key, so a context holds at most one; adding it
 * again replaces the old entry.
 */
public final class StatelessContextElement implements CoroutineContext.Element, CoroutineContext.Key2<StatelessContextElement> {
    public static final StatelessContextElement INSTANCE = new StatelessContextElement();

    @Override
    public CoroutineContext.Key2<?> getKey() {
        return this;
    }

    @Override
    public <R> R fold(R obj, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return CoroutineContext.Element.ElementOps.foldElement(this, obj, operation);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key2<E> key2) {
        return CoroutineContext.Element.ElementOps.getElement(this, key2);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key2<?> key2) {
        return CoroutineContext.Element.ElementOps.minusKeyElement(this, key2);
    }

    @Override
    public CoroutineContext plus(CoroutineContext coroutineContext) {
        return CoroutineContext.Element.ElementOps.plusElement(this, coroutineContext);
    }
}
