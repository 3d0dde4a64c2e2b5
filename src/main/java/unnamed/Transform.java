package unnamed;

/**
 * The task ResultProvider.getTask returns; no file built with it calls a member of it.
 */
public interface Transform {
}
