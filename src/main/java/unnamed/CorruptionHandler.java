/*
 * Callback that receives a datastore CorruptionException and a continuation and returns an Object.
 */
package unnamed;

import androidx.datastore.core.CorruptionException;

public interface CorruptionHandler<T> {
    Object handleCorruption(CorruptionException corruptionException, Continuation2<? super T> continuation);
}
