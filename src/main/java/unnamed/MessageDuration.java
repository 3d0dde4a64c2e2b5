package unnamed;

/** How long a Snackbar2 message shows; Snackbar2 only returns it. */
public interface MessageDuration {
}
