package unnamed;

/** A screen contract that shows a loading state (its members are declared by each contract). */
public interface LoadingView2 {
}
