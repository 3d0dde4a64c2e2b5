package unnamed;

/**
 * Pairs a check on an HTTP response with handling of a Throwable from its body.
 */
public interface ErrorPredicate2 {

    boolean test(HttpResponse2 response);

    boolean handleError(Throwable bodyThrowable);

}
