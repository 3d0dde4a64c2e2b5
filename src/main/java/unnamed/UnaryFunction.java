package unnamed;

import kotlin.Function;

/**
 * One-argument function that returns R, typed as a Function.
 */
public interface UnaryFunction<P1, R> extends Function<R>
{
    R invoke(P1 p1);
}
