package unnamed;

/**
 * Describes one primitive array type for an array pool (Glide's package-private
 * ArrayAdapterInterface, which code outside Glide cannot implement): a() is the pool's log tag,
 * b() the size of one element in bytes, c(array) the array's length.
 */
public interface ki2<T> {
    String a();

    int b();

    int c(T array);

    T newArray(int size);
}
