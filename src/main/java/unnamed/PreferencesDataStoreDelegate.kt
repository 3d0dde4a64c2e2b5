@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

// DataStore interface implementation with freeze() applied to the result of the transform block of the update function
class PreferencesDataStoreDelegate(private val delegate: DataStore<Preferences>) :
    DataStore<Preferences> {

    /**
     * The transform result must be a MutablePreferences, otherwise the cast throws. It is frozen
     * before being returned to the delegate.
     */
    override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences {
        return delegate.updateData(transform = {
            val newPreferences = transform(it)
            (newPreferences as MutablePreferences).freeze()
            newPreferences
        })
    }

    override val data: Flow<Preferences>
        get() = delegate.data
}
