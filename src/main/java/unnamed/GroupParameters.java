package unnamed;

/**
 * The parameters of a group used in public-key cryptography; the group order is given by
 * GroupOrderProvider.
 */
public interface GroupParameters {
}
