package unnamed;

/**
 * One-argument function that returns R, typed as a BaseFunction.
 */
public interface UnaryFunction<P1, R> extends BaseFunction<R>
{
    R invoke(P1 p1);
}
