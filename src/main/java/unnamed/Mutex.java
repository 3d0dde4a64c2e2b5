/*
 * Lock contract in which tryLock, lock and unlock each take an owner object, and lock also takes a
 * Continuation2 for resuming the caller. MutexDefaults holds the Kotlin default-argument bridges
 * for those three methods.
 */
package unnamed;

import kotlin.Unit;

public interface Mutex {

   boolean isLocked();

   boolean tryLock(Object owner);

   Object lock(Object owner, Continuation2<? super Unit> continuation);

   void unlock(Object owner);

   public static final class MutexDefaults {

      public static Object lock$default(Mutex mutex, Object owner, Continuation2 continuation, int mask, Object marker) {
         // A non-null marker means a super call with default arguments, which this target cannot
         // express, so it throws.
         if(marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: lock");
         } else {
            // Bit 0 of mask marks owner as omitted: mask 1 replaces it with null before
            // delegating, mask 0 keeps the owner passed in.
            if((mask & 1) != 0) {
               owner = null;
            }

            return mutex.lock(owner, continuation);
         }
      }

      public static boolean tryLock$default(Mutex mutex, Object owner, int mask, Object marker) {
         if(marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: tryLock");
         } else {
            if((mask & 1) != 0) {
               owner = null;
            }

            return mutex.tryLock(owner);
         }
      }

      public static void unlock$default(Mutex mutex, Object owner, int mask, Object marker) {
         if(marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: unlock");
         } else {
            if((mask & 1) != 0) {
               owner = null;
            }

            mutex.unlock(owner);
         }
      }
   }
}
