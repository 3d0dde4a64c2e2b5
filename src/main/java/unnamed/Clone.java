/*
 * Copies a Base by passing its first and second values to the Base constructor.
 */
package unnamed;

public class Clone extends Base {
    public Clone(Base base) {
        super(base.getFirst(), base.getSecond());
    }
}
