/*
 * Holds three public numeric fields: two ints and a long.
 */
package unnamed;

public class UserFlags {
  public int isBlocked;

  public int isSubscribed;

  public long isMuted;
}
