package unnamed;

/**
 * A UserAction that maps one UserProfile to the profile used in its place.
 */
public interface UserTransformer extends UserAction {
  UserProfile transform(UserProfile profile);

  /** The result with its user replaced by transform(user); the lists stay as they are. */
  default ActionResult apply(ActionResult result) {
    return ActionResult.copy$default(result, transform(result.getUser()), null, null, null, null, null, null, 126, null);
  }

  /** Observers hear of the change unless the transformer says otherwise. */
  default boolean isAccepted() {
    return Filters.accepts(this);
  }
}
