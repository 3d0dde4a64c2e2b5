package unnamed;

public abstract class ScheduledAction {
   public epd<jld> callback;

   public ScheduledAction() {
   }

   public epd<jld> getCallback() {
      return this.callback;
   }

   /**
    * Does nothing while no callback is set.
    */
   public final void invokeCallback() {
      epd<jld> callback = this.getCallback();
      if (callback != null) {
         callback.invoke();
      }

   }

   public abstract void draw(ox scope);

   public void setCallback(epd<jld> callback) {
      this.callback = callback;
   }

   /**
    * The marker argument is ignored, so this acts like the no-argument constructor.
    */
   public ScheduledAction(tqd marker) {
      this();
   }
}
