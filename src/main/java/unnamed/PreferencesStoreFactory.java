/*
 * Creates a Preferences DataStore. It checks its arguments, then has DataStoreFactory build the
 * store with the preferences serializer, the corruption handler, the migrations and the scope.
 * produceFile is wrapped in ProduceFile so that the file's extension is checked, and the store
 * comes back wrapped in PreferencesDataStoreDelegate.
 */
package unnamed;

import androidx.datastore.core.DataMigration;
import androidx.datastore.core.DataStore;
import androidx.datastore.core.DataStoreFactory;
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler;
import androidx.datastore.preferences.core.Preferences;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.List;

/**
 * Creates preference stores whose file must carry the preferences file extension.
 */
public final class PreferencesStoreFactory {
    /**
     * Shared instance; the class keeps no state, so one object serves all callers.
     */
    public static final PreferencesStoreFactory INSTANCE = new PreferencesStoreFactory();

    public final DataStore<Preferences> createStore(ReplaceFileCorruptionHandler<Preferences> storage, List<? extends DataMigration<Preferences>> migrations, CoroutineScope scope, Function0<? extends File> produceFile) {
        // The corruption handler is not checked and may be null; the other three arguments must be
        // non-null.
        Intrinsics.checkNotNullParameter(migrations, "migrations");
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(produceFile, "produceFile");
        // Wrapping produceFile in ProduceFile moves the extension check to each call of the
        // wrapped function, not to this call.
        DataStore<Preferences> newStore = DataStoreFactory.INSTANCE.create(PreferencesFileSerializer.INSTANCE, storage, (List) migrations, scope, (Function0<File>) (new ProduceFile(produceFile)));
        return (new PreferencesDataStoreDelegate(newStore));
    }
}
