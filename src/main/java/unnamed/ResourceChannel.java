package unnamed;

/**
 * Marker type joining both parent interfaces; declares no members of its own.
 */
public interface ResourceChannel extends AlgorithmParameters, BinaryChannel {
}
