/*
 * A singleton coroutine context element that serves as its own key, so it is looked up and removed
 * with INSTANCE. Every other method uses the standard Element defaults. get returns this instance
 * only for its own key and null otherwise. minusKey with that key leaves an empty context, and
 * plus merges the element into another context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function2;

public final class StatelessContextElement implements CoroutineContext.Element, CoroutineContext.Key<StatelessContextElement> {
    public static final StatelessContextElement INSTANCE = new StatelessContextElement();

    @Override
    public CoroutineContext.Key<?> getKey() {
        return this;
    }

    @Override
    public <R> R fold(R obj, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return CoroutineContext.Element.DefaultImpls.fold(this, obj, operation);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key2) {
        return CoroutineContext.Element.DefaultImpls.get(this, key2);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key2) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key2);
    }

    @Override
    public CoroutineContext plus(CoroutineContext coroutineContext) {
        return CoroutineContext.Element.DefaultImpls.plus(this, coroutineContext);
    }
}
