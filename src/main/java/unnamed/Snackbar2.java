/*
 * Declares a message contract with text, duration, action label, show and dismiss.
 */
package unnamed;

public interface Snackbar2 {
   public abstract void dismiss();

   String getMessage();

   MessageDuration getDuration();

   String getActionText();

   void show();
}
