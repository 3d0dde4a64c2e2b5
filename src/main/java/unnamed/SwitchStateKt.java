/*
 * Maps a boolean checked flag to ToggleState2.On or ToggleState2.Off.
 */
package unnamed;

public final class SwitchStateKt {
   public static final ToggleState2 toSwitchState(boolean checked) {
      return checked ? ToggleState2.On : ToggleState2.Off;
   }
}
