package unnamed;

/**
 * Lists five member roles, including NONE and a separate UNEXPECTED_VALUE constant.
 */
public enum MemberRole2 {
    OWNER,
    CONTRIBUTOR,
    READER,
    NONE,
    UNEXPECTED_VALUE
}
