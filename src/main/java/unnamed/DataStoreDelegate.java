/*
 * Supplies one Preferences DataStore per delegate, created on first read and then reused for every
 * Context that asks. getValue checks the volatile instance without locking and only takes the lock
 * to build the store when the field is still null. At build time it produces the migrations from
 * the application context and gives the factory a callback that resolves the backing file from the
 * delegate's name. The corruption handler, migrations and scope are fixed at construction.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import androidx.datastore.core.DataMigration;
import androidx.datastore.core.DataStore;
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler;
import androidx.datastore.preferences.PreferenceDataStoreFile;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.Preferences;

import kotlin.jvm.functions.Function1;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.util.List;

public final class DataStoreDelegate implements ReadOnlyProperty<Context, DataStore<Preferences>> {
    public ReplaceFileCorruptionHandler<Preferences> corruptionHandler;
    /**
     * Volatile so a thread reading it outside the lock sees either null or the fully created store
     * that another thread assigned.
     */
    public volatile DataStore<Preferences> instance;
    public final String name;
    public final Function1<Context, List<DataMigration<Preferences>>> produceMigrations;
    public final CoroutineScope scope;
    /**
     * Private monitor for the creation step, so outside code synchronizing on the delegate itself
     * cannot interfere with it.
     */
    public final Object lock;


    public DataStoreDelegate(final String name,
    ReplaceFileCorruptionHandler<Preferences> corruptionHandler,
    Function1<? super Context, ? extends List<? extends DataMigration<Preferences>>> produceMigrations,
    CoroutineScope scope) {
        super();
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(produceMigrations, "produceMigrations");
        Intrinsics.checkNotNullParameter(scope, "scope");
        this.name = name;
        // corruptionHandler is not null-checked and may be null; it is passed to the factory as
        // is.
        this.corruptionHandler = corruptionHandler;
        // The cast only narrows the wildcard generics to the field's type; the function object
        // itself is stored unchanged.
        this.produceMigrations = (Function1<Context, List<DataMigration<Preferences>>>) (Function1) produceMigrations;
        this.scope = scope;
        this.lock = new Object();
    }

    /**
     * Static accessor used by the file-resolving lambda to read the name of the enclosing
     * delegate.
     */
    public static final String getName(DataStoreDelegate delegate) {
        return delegate.name;
    }


    @Override
    public DataStore<Preferences> getValue(final Context thisRef, final KProperty<?> property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        // Fast path: after the first successful creation, reads take no lock.
        DataStore<Preferences> value = this.instance;
        if (value == null) {
            Object lock = this.lock;
            synchronized (lock) {
                // Second check inside the lock, so if two threads both saw null, only the first
                // creates a store and the second reuses it.
                if (this.instance == null) {
                    // The application context is used rather than thisRef, so the store and its
                    // file are bound to the application and not to whatever Context happens to
                    // call first.
                    final Context applicationContext = thisRef.getApplicationContext();
                    final PreferenceDataStoreFactory instance = PreferenceDataStoreFactory.INSTANCE;
                    final ReplaceFileCorruptionHandler<Preferences> corruptionHandler = this.corruptionHandler;
                    final Function1<Context, List<DataMigration<Preferences>>> produceMigrations = this.produceMigrations;
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                    // Migrations are produced once, here, and only for the call that creates the
                    // store.
                    final List<DataMigration<Preferences>> list = produceMigrations.invoke(applicationContext);
                    final CoroutineScope scope = this.scope;
                    // Resolves the backing file lazily from the application context and the store name
                    this.instance = instance.create(corruptionHandler, list, scope, () -> {
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                        return PreferenceDataStoreFile.preferencesDataStoreFile(applicationContext, DataStoreDelegate.getName(DataStoreDelegate.this));
                    });
                }
                // Read back under the lock, so a thread that lost the creation race returns the
                // store the winner assigned.
                value = this.instance;
                Intrinsics.checkNotNull(value);
            }
        }
        return value;
    }
}
