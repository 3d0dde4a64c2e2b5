package unnamed;

/**
 * A list's state posted on the event bus (PhotoAlbumPresenter3.postStateEvent): a value and the
 * code that marks it as a state change (520).
 */
public class StateEvent {
    public int value;
    public int code;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
