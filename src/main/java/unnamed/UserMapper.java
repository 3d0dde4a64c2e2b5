package unnamed;

/** Makes the block entry of a person: keyed by the person's id, with every permission off. */
public final class UserMapper {

    public static final UserMapper INSTANCE = new UserMapper();

    private UserMapper() {
    }

    public BlockedUser map(Person user) {
        BlockedUser blockedUser = new BlockedUser();
        blockedUser.setUserServerId(user.getId());
        blockedUser.setUserDTO(user);
        return blockedUser;
    }
}
