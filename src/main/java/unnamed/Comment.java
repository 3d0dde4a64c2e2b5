package unnamed;

/**
 * A comment on a content item as CommentService sends and receives it: the server's id and the
 * comment's text.
 */
public class Comment {

    public String id;
    public String comment;

    public String getId() {
        return id;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
