package unnamed;

/**
 * An event of the profile screens on the event bus: a code (what happened or what to do) and,
 * for the counts update (8741), the user it is about. The profile presenter and its tabs' presenters
 * post it and each one acts on its own codes.
 */
public class UserEvent {
    private int code;
    private Person user;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Person getUser() {
        return user;
    }

    public void setUser(Person user) {
        this.user = user;
    }
}
