/*
 * Tells whether a key event is a key-down (action 0) that produces a character.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventsKt
{
  public static final boolean isTypedEvent(KeyEvent event)
  {
    return (event.getAction() == 0) && (event.getUnicodeChar() != 0);
  }
}
