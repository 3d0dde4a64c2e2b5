package unnamed;

/**
 * Single-method contract letting any implementing type report whether it is valid.
 */
public interface Validatable {
	boolean isValid();
}
