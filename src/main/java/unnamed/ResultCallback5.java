/*
 * A single-method callback that hands a ChatItem to its implementer.
 */
package unnamed;

public interface ResultCallback5 {
    void onResult(ChatItem chatItem);
}
