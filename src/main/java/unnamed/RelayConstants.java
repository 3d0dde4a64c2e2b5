/*
 * Holds the "relay" text as a shared CharSequence constant.
 */
package unnamed;

public class RelayConstants {
    public static final CharSequence RELAY = "relay";
}
