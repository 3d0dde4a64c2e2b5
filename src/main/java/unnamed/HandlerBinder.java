/*
 * Injects a supplier into an ApiService2 by assigning its public handler field directly.
 */
package unnamed;

public final class HandlerBinder {

	public static void setHandler( ApiService2 instance, ValueSupplier<BusinessProfileRepository2> errorHandler ) {
		instance.handler = errorHandler;
	}
}
