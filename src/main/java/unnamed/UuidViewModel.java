package unnamed;

import androidx.lifecycle.LiveData;

import java.util.UUID;

public final class UuidViewModel extends DisposingViewModel {
   /**
    * Starts with no value until something sets it.
    */
   public final StateLiveData<UUID> uuid = new StateLiveData<>();

   public final LiveData<UUID> getUuid() {
      return this.uuid;
   }
}
