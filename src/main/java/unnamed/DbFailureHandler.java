/*
 * Shared, stateless SQLiteEventStore.Function whose apply casts its argument to Throwable, hands
 * it to SQLiteEventStore._lambda$getDb$0 and never returns normally.
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

public final class DbFailureHandler implements SQLiteEventStore.Function {
    public static final DbFailureHandler INSTANCE = new DbFailureHandler();

    @Override
    public final Object apply(Object obj) {
        SQLiteEventStore._lambda$getDb$0((Throwable) obj);
        throw null;
    }
}
