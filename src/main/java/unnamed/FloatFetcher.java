/*
 * Kotlin suspend function as seen from Java; the Float arrives via the Continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface FloatFetcher {

    Object fetchFloat(FetchRequest fetchRequest, float number, Continuation<? super Float> continuation);

}
