/*
 * Exposes one fixed resource identifier, assigned in a static initializer.
 */
package unnamed;

public final class ResourceIdHolder2
{
    public static final int resourceId;
    
    static {
        resourceId = 2130969644;
    }
}
