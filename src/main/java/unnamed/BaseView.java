package unnamed;

/**
 * The common type of the screens' view contracts (ChatView, PromoView, ItemsContract...); it
 * declares nothing of its own.
 */
public interface BaseView {
}
