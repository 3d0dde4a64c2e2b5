package unnamed;

/**
 * The notification types of content reactions and comments as the content screen's opening list
 * (ReactionPresenter's "reaction_type_key"): 952 opens the reactions, 452 the comments.
 */
public final class ReactionTypes {

    private ReactionTypes() {
    }

    /**
     * REACT_LIKE_TO_USER_* notifications open the reactions; comments and replies the comments.
     */
    public static int toCode(String type) {
        return type != null && type.startsWith("REACT_") ? 952 : 452;
    }
}
