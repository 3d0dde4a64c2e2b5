package unnamed;

import kotlin.Function;

/**
 * Function taking five arguments and returning R.
 */
public interface FiveArgFunction<P1, P2, P3, P4, P5, R> extends Function<R> {
	
	/**
	 * Called with all five arguments in declared order.
	 */
	R invoke(P1 p1, P2 p2, P3 p3, P4 p4, P5 p5);
	
}
