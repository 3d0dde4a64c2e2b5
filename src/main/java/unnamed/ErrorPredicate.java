package unnamed;

public interface ErrorPredicate extends qyd {

    /**
     * Gives a yes-or-no verdict for one thrown exception.
     */
    boolean test(Throwable exception);
}
