package unnamed;

/**
 * The state a view is drawn from (StateProvider).
 */
public class ViewState {
}
