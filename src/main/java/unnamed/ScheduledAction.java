/*
 * Abstract drawable action with an optional callback: subclasses draw into a DrawScope, and
 * invokeCallback runs the callback if one is set.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ScheduledAction {
   public Function0<Unit> callback;

   public ScheduledAction() {
   }

   public Function0<Unit> getCallback() {
      return this.callback;
   }

   public final void invokeCallback() {
      // Goes through getCallback, so a subclass override of it decides what runs; null means
      // nothing happens.
      Function0<Unit> callback = this.getCallback();
      if (callback != null) {
         callback.invoke();
      }

   }

   public abstract void draw(DrawScope scope);

   public void setCallback(Function0<Unit> callback) {
      this.callback = callback;
   }

   public ScheduledAction(DefaultConstructorMarker marker) {
      this();
   }
}
