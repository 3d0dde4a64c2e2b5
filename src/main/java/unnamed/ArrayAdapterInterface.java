package unnamed;

/**
 * Describes one primitive array type for an array pool (Glide's package-private
 * ArrayAdapterInterface, which code outside Glide cannot implement): getTag() is the pool's log
 * tag, getElementSizeInBytes() the size of one element in bytes, getArrayLength(array) the array's
 * length.
 */
public interface ArrayAdapterInterface<T> {
    String getTag();

    int getElementSizeInBytes();

    int getArrayLength(T array);

    T newArray(int size);
}
