/*
 * Two roles with int values: ADMIN is 1, MEMBER is 0.
 */
package unnamed;

public enum MemberRole {
    ADMIN(1),
    MEMBER(0);

    private final int value;

    MemberRole(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
