package unnamed;

import com.garvenex.v2.databases.GarveNexDatabase;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hands out the app's one Room database (the graph's), for code that acts on the whole database;
 * the client fills the field during construction.
 */
public final class DatabaseHolder {
    public ValueSupplier<GarveNexDatabase> database;

    public DatabaseHolder() {
        ClientProvider.getClient().inject(this);
    }

    public GarveNexDatabase getDatabase() {
        GarveNexDatabase db = this.database.get();
        Intrinsics.checkNotNullExpressionValue(db, "database.get()");
        return db;
    }
}
