/*
 * Five compile-time int constants named as view ids, inlined into any code that uses them.
 */
package unnamed;

public final class ViewIds {
    public static final int fourthViewId = 2131365520;
    public static final int firstViewId = 2131365133;
    public static final int secondViewId = 2131365134;
    public static final int thirdViewId = 2131365519;
    public static final int viewId = 2131363186;
}
