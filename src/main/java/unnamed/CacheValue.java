package unnamed;

/** A value SoftCache holds softly; SoftCache calls no member of it. */
public interface CacheValue {
}
