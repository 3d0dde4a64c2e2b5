/*
 * Holds a UUID in MutableLiveData, which has no value until something sets it, and exposes it
 * through getUuid typed as read-only LiveData.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import java.util.UUID;

public final class UuidViewModel extends DisposingViewModel {
   public final MutableLiveData<UUID> uuid = new MutableLiveData<>();

   public final LiveData<UUID> getUuid() {
      return this.uuid;
   }
}
