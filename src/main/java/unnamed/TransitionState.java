/*
 * Three transition stages in order; getValues returns a new array on each call, so callers may
 * modify it.
 */
package unnamed;

public enum TransitionState {
        PreEnter,
        Visible,
        PostExit;

        TransitionState() {}

        public static final TransitionState[] getValues() {
            return new TransitionState[]{PreEnter, Visible, PostExit};
        }
}
