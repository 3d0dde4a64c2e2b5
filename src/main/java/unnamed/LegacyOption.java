package unnamed;

/**
 * The option LegacyHelper2.noOp takes (and ignores); no file reads a member of it.
 */
public class LegacyOption {
}
