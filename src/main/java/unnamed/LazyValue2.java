/*
 * Defers computing a value until getValue is first called, then caches it and drops the
 * initializer. A sentinel from DefaultHolder marks the uncomputed state, so even a null result
 * counts as initialized.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * A lazy value that runs its initializer on first access, without any synchronization.
 */
 public final class LazyValue2<T> implements LazyValue<T>, Serializable {
	public Function0<? extends T> initializer;
	public Object value;

	public LazyValue2(Function0<? extends T> initializer){
      Intrinsics.checkNotNullParameter(initializer, "initializer");
      this.initializer = initializer;
      // The sentinel, rather than null, marks "not computed", so an initializer that returns null
      // still runs only once.
      this.value = DefaultHolder.INSTANCE;
   }

   private final Object writeReplace() {
      // Serialization writes an already-computed holder, forcing the initializer first, so the
      // initializer itself is never serialized.
      return new InitializedValue<>(this.getValue());
   }

	public boolean isInitialized() {
		return this.value != DefaultHolder.INSTANCE;
	}

	@Override
	public T getValue() {
      if (this.value == DefaultHolder.INSTANCE) {
         Function0<? extends T> pending = this.initializer;
        Intrinsics.checkNotNull(pending);
         // If invoke throws, value keeps the sentinel and the initializer is kept, so the next
         // call retries.
         this.value = pending.invoke();
         // Dropping the initializer releases whatever it captured once the value exists.
         this.initializer = null;
      }

      return (T) this.value;
   }

	@Override
	public String toString() {
      // Does not force computation; an unset value prints a fixed message instead of running the
      // initializer.
      return this.isInitialized() ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
   }
}
