package unnamed;

/**
 * Single-method interface, so a lambda can implement it.
 */
public interface ResultProvider2 {

  uae getResult();
}
