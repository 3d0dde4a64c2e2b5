/*
 * Three-state toggle; all returns a fresh array of the states in declaration order.
 */
package unnamed;

public enum ToggleState2 {
    On,
    Off,
    Indeterminate;

    public static ToggleState2[] all() {
        return new ToggleState2[]{ToggleState2.On, ToggleState2.Off, ToggleState2.Indeterminate};
    }
}
