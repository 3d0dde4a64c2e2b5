/*
 * Coroutine Job that also answers whether a given throwable passes its test.
 */
package unnamed;

import kotlinx.coroutines.Job;

public interface ErrorPredicate extends Job {

    boolean test(Throwable exception);
}
