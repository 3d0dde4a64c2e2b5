/*
 * Mutable holder for an integer code and a message; setters store values as given, with no
 * validation.
 */
package unnamed;

public class SharedItemArgs {
    public int code;
    public String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
