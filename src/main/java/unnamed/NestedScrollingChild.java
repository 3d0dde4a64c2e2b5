/*
 * A view that can stop its nested scroll and report whether nesting is enabled.
 */
package unnamed;

public interface NestedScrollingChild
{
    void stopNestedScroll();
    boolean isNestedScrollingEnabled();
}
