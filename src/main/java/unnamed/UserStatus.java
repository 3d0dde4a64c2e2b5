/*
 * Plain public-field holder of two string ids, two ints and a long.
 */
package unnamed;

public class UserStatus {
    public String id;
    public String userId;
    public int isSubscribed;
    public int isBlocked;
    public long isMuted;
}
