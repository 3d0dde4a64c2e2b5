package unnamed;

import androidx.work.impl.model.Preference;

/**
 * The preference DAO PreferenceDaoImpl implements (WorkManager's PreferenceDao under the names the copy uses,
 * without the LiveData query it does not implement): only its two methods.
 */
public interface PreferenceDao {
    void insert(Preference preference);

    Long fetchLongValue(String name);
}
