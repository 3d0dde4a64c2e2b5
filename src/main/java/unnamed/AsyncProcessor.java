/*
 * Abstract launcher for inputs of type I; subclasses supply the result contract, the process step
 * and flush, and enqueue is the shortcut into process.
 */
package unnamed;

import android.annotation.SuppressLint;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

public abstract class AsyncProcessor<I> {
   /**
    * Passes null options, so process implementations must accept a null ActivityOptionsCompat.
    */
   public void enqueue(@SuppressLint("UnknownNullness") I event) {
      this.process(event, null);
   }

   public abstract ActivityResultContract<I, ?> getConverter();

   public abstract void process(@SuppressLint("UnknownNullness") I input, ActivityOptionsCompat options);

   public abstract void flush();
}
