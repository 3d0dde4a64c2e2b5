package unnamed;

import android.annotation.SuppressLint;

public abstract class AsyncProcessor<I> {
   /**
    * Shorthand for process with null options.
    */
   public void enqueue(@SuppressLint("UnknownNullness") I event) {
      this.process(event, null);
   }

   public abstract i0<I, ?> getConverter();

   public abstract void process(@SuppressLint("UnknownNullness") I input, dh0 options);

   public abstract void flush();
}
