package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ScheduledAction {
   public epd<Unit> callback;

   public ScheduledAction() {
   }

   public epd<Unit> getCallback() {
      return this.callback;
   }

   /**
    * Does nothing while no callback is set.
    */
   public final void invokeCallback() {
      epd<Unit> callback = this.getCallback();
      if (callback != null) {
         callback.invoke();
      }

   }

   public abstract void draw(ox scope);

   public void setCallback(epd<Unit> callback) {
      this.callback = callback;
   }

   /**
    * The marker argument is ignored, so this acts like the no-argument constructor.
    */
   public ScheduledAction(DefaultConstructorMarker marker) {
      this();
   }
}
