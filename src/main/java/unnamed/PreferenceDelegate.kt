package unnamed

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property stored under key in preferences. Values are kept in cache (shared by the delegates of
 * one owner) after the first read; a key never written reads as defaultValue, and null removes it.
 */
class PreferenceDelegate<T>(
    private val preferences: SharedPreferences,
    private val key: String,
    private val cache: MutableMap<String, Any?>,
    private val defaultValue: T
) : ReadWriteProperty<Any?, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        if (!cache.containsKey(key)) {
            cache[key] = if (preferences.contains(key)) preferences.all[key] else defaultValue
        }
        return cache[key] as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        cache[key] = value ?: defaultValue
        preferences.edit {
            when (value) {
                null -> remove(key)
                is String -> putString(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Boolean -> putBoolean(key, value)
                is Float -> putFloat(key, value)
                else -> throw IllegalArgumentException("Unsupported preference type for $key")
            }
        }
    }
}
