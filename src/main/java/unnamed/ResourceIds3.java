package unnamed;

public final class ResourceIds3 {
    // Generated resource id of the app package.
    public static final int resourceId;

    static {
        // Assigned in a static block, so other classes read it at run time instead of inlining it.
        resourceId = 2131558777;
    }
}
