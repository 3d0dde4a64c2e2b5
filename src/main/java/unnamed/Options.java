/*
 * Maps Glide Option keys to values and serves as a cache Key, so Options with equal maps are
 * equal, hash alike and write the same bytes into the disk-cache digest.
 */
package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;

import java.security.MessageDigest;

public final class Options implements Key {

    public final ArrayMap2<Option<?>, Object> values = new HashCodeCachingMap<>();

    public static <T> void updateDigest(Option<T> option, Object value, MessageDigest messageDigest)
    {
        // The unchecked cast lets each option update the digest with its value typed as that
        // option's own T, which set pairs with the option.
        @SuppressWarnings("unchecked")
        T result = (T)value;

        option.update(result, messageDigest);
    }

  @Override
    public void updateDiskCacheKey(MessageDigest messageDigest)
    {
        for (int i = 0; i < values.size(); i++)
        {
            Option<?> option = values.keyAt(i);

            // Every stored option writes its own value into the digest, so each entry affects the
            // disk-cache key.
            updateDigest(option, values.valueAt(i), messageDigest);
        }
    }

    public <T> T get(Option<T> option)
    {
        // An option that was never set yields its default value; an option explicitly set to null
        // returns null, because containsKey is checked rather than the value.
        return  values.containsKey(option) ? (T)values.get(option) : option.getDefaultValue();
    }

    public void putAll(Options other)
    {
        values.putAll(other.values);
    }

    public <T> Options set(Option<T> option, T value)
    {
        values.put(option, value);

        return this;
    }

  @Override
    public boolean equals(Object o)
    {
        if (o instanceof Options)
        {
            Options other = (Options)o;

            return values.equals(other.values);
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{values=" + values + '}';
    }

}
