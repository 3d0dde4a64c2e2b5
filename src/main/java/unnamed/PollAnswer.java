package unnamed;

/**
 * One row of the poll answers editor: an answer option (type 1234) or the "add another answer"
 * row (type 1235), with its correct, editable and new flags.
 */
public class PollAnswer {
    public PollAnswer2 option;
    public int type;
    public boolean correct;
    public boolean editable;
    public boolean isNew;
    public boolean canAddAnswer = true;

    public PollAnswer2 getOption() {
        return option;
    }

    public void setAnswer(PollAnswer2 option) {
        this.option = option;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isCorrect() {
        return correct;
    }

    public void setCorrect(boolean correct) {
        this.correct = correct;
    }

    /** The radio button of a row is checked when it is the correct answer. */
    public boolean isSelected() {
        return correct;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    /** A newly added answer takes the focus so that it can be typed at once. */
    public boolean shouldFocus() {
        return isNew;
    }

    public boolean canAddAnswer() {
        return canAddAnswer;
    }
}
