package unnamed;

/**
 * One row of the content details list: a comment or a reaction, and its author unless the author
 * is the signed-in user.
 */
public final class ReactionItem {
    private WFCommentDTO comment;
    private Like reaction;
    private UserItem user;

    public WFCommentDTO getComment() {
        return comment;
    }

    public void setComment(WFCommentDTO comment) {
        this.comment = comment;
    }

    public Like getReaction() {
        return reaction;
    }

    public void setReaction(Like reaction) {
        this.reaction = reaction;
    }

    public UserItem getUser() {
        return user;
    }

    public void setUser(UserItem user) {
        this.user = user;
    }
}
