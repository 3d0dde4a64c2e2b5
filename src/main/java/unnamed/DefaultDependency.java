package unnamed;

/**
 * The dependency that DefaultDependencyProviderFactory provides; its one use is the no-argument constructor.
 */
public final class DefaultDependency {
}
