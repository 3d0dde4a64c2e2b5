package unnamed;

public class RangeFactory
{
    public static final f0f empty = new f0f();
    public static final FallbackRange fallback = new FallbackRange();

    public static f0f create(ElementList small)
    {
        f0f range;

        // Empty input always gets the shared empty instance instead of a new one.
        if (small.size() < 1)
        {
            range = empty;
        }
        else
        {
            range = new f0f(small);
        }

        return range;
    }
}
