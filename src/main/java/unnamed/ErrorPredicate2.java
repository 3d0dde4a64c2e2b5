/*
 * Declares a check on an HTTP response and a handler for a failure throwable.
 */
package unnamed;

public interface ErrorPredicate2 {

    boolean test(org.apache.http.HttpResponse response);

    boolean handleError(Throwable bodyThrowable);

}
