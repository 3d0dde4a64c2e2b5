package unnamed;

/**
 * The author of a comment or reaction as the content details list shows them.
 */
public final class UserItem {
    private final Person person;

    public UserItem(Person person) {
        this.person = person;
    }

    public Person getPerson() {
        return person;
    }
}
