package unnamed;

/**
 * The receiver LegacyHelper2.noOp takes (and ignores); no file calls a member of it.
 */
public interface LegacyReceiver {
}
