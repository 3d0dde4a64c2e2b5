/*
 * Single-method test that decides whether a given Person is accepted.
 */
package unnamed;

public interface UserPredicate {

    boolean accepts(Person user);
}
