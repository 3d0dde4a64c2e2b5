/*
 * Builds items that cover an inclusive range of angular channels. create(n) is the single-channel
 * case, passing n as both ends.
 */
package unnamed;

public abstract class IndexedFactory<T extends IndexedItem> {
    public T create(final int angularChannel) {
        return createWithRange(angularChannel, angularChannel);
    }
    public abstract T createWithRange(final int startAngularChannel,
            final int endAngularChannelInclusive);
}
