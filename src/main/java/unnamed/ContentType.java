package unnamed;

/**
 * What list of a content item ContentSingle.Factory loads: its reactions or its comments.
 */
public enum ContentType {
    REACTION,
    COMMENT
}
