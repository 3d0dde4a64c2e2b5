package unnamed;

/**
 * Priority levels, from highest to lowest.
 */
public enum Priority2
{
  /**
   * Constants are ordered from highest to lowest, so ordinal order is priority order.
   */
  IMMEDIATE,
  HIGH,
  NORMAL,
  LOW
}
