/*
 * Function type that takes three arguments and returns R, built on FunctionBase.
 */
package unnamed;

import kotlin.jvm.internal.FunctionBase;

public interface Function3<P1, P2, P3, R> extends FunctionBase<R> {
    R invoke(P1 p1, P2 p2, P3 p3);
}
