package unnamed;

/**
 * A UserAction that maps one UserProfile to the profile used in its place.
 */
public interface UserTransformer extends UserAction {
  UserProfile transform(UserProfile profile);
}
