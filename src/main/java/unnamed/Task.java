package unnamed;

/**
 * The context a DelayedTask carries (kotlinx-coroutines' old scheduler TaskContext, which 1.9 replaced by a boolean).
 * DelayedTask only stores it, so it has no members.
 */
public interface Task {
}
