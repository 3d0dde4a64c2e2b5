/*
 * Registers and unregisters FollowPerson entries and finds a FullFollowPerson by name.
 */
package unnamed;

public interface Registry2 {

    FullFollowPerson find(String name);

    void register(FollowPerson person);

    void unregister(FollowPerson person);
}
