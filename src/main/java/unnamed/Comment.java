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

    /** The comment's author and its time (epoch milliseconds; 0 when the server sends none), as in Like. */
    public Person user;
    public long timestamp;

    public String getComment() {
        return comment;
    }

    public Person getUserDTO() {
        return user;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
