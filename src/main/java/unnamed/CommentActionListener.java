/*
 * Declares setters through which a caller pushes alpha, colour, visibility, a count, a reaction
 * type and several text values to an implementation.
 */
package unnamed;

public interface CommentActionListener {
    void setAlpha(float alpha);

    void setDescription(String description);

    void setColor(int color);

    void setLabel(String label);

    void setVisible(boolean visible);

    void setCount(int count);

    void setReactionType(ContentWrapper reactionType);

    void setHint(String hint);

    void setTitleAndSubtitle(String title, String subtitle);

    void setCaption(String caption);
}
