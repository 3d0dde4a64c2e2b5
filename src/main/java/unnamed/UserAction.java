package unnamed;

/**
 * A change applied to the loaded user, and whether the observers hear of it.
 */
public interface UserAction {
    ActionResult apply(ActionResult user);

    boolean isAccepted();
}
