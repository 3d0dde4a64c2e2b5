/*
 * Coroutine context element whose two methods take or return a state of type S.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface Presenter2<S> extends CoroutineContext.Element {
    void restoreState(CoroutineContext coroutineContext, S s);

    S updateState(CoroutineContext coroutineContext);
}
