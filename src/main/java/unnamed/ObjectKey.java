package unnamed;

import java.security.MessageDigest;

public final class ObjectKey implements DigestUpdater {

    public final Object object;

    public ObjectKey(Object object) {
        this.object = Preconditions2.checkNotNull(object);
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // The digest comes from toString, so it agrees with equals only when equal objects print
        // the same text.
        messageDigest.update(object.toString().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hash both go to the wrapped object, so keys match exactly when their
        // objects are equal.
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{"
                + "object="
                + object
                + '}';
    }
}
