/*
 * Holds int constants ZERO and ONE, readable directly, through static accessors or through a
 * shared ConstantsAccessor instance, plus identity and equality helpers.
 */
package unnamed;

public final class IntConstants
{
    public static final ConstantsAccessor accessor;

    static 
    {
        accessor = new ConstantsAccessor();
    }

    public static final class ConstantsAccessor
    {
        public final int zero()
        {
            return IntConstants.zero();
        }

        public final int one()
        {
            return IntConstants.one();
        }

    }

    /*
     * Constants.
     */

    public static final int ZERO;
    public static final int ONE;

    public static final int zero()
    {
        return ZERO;
    }

    public static final int one()
    {
        return ONE;
    }

    /*
     * Constant definitions.
     */

    static
    {
        // Static blocks run in text order, so accessor exists before these run; its methods read
        // the fields only when called, by which point both are set.
        ZERO = IntConstants.identity(0);
        ONE = IntConstants.identity(1);
    }

    /*
     * Function declarations / definitions.
     */

    public static int identity(int val)
    {
        return val;
    }

    /*
     * Value-type function definitions.
     */

    public static final boolean equalTo(int a, int b)
    {
        return a == b;
    }

}
