package unnamed;

public class AsnWrapper
    extends jze
    implements aze
{
    public bze value;
    public oze primitive;

    /**
     * Accepts null, an existing wrapper, or one of four source types. Anything else causes an
     * IllegalArgumentException. The wze case passes false to x7f.l.
     */
    public static AsnWrapper getInstance(Object obj)
    {
        if (obj == null || obj instanceof AsnWrapper)
        {
            return (AsnWrapper)obj;
        }

        if (obj instanceof x7f)
        {
            return new AsnWrapper(x7f.k(obj));
        }

        if (obj instanceof a7f)
        {
            return new AsnWrapper((a7f)obj);
        }

        if (obj instanceof wze)
        {
            return new AsnWrapper(x7f.l((wze)obj, false));
        }

        if (obj instanceof qze)
        {
            return new AsnWrapper(a7f.k(obj));
        }

        throw new IllegalArgumentException("unknown object in factory: " + obj.getClass().getName());
    }

    public AsnWrapper(a7f value)
    {
        this.value = value;
        this.primitive = value.d();
    }

    public AsnWrapper(x7f value)
    {
        this.value = value;
        // An x7f value is stored wrapped in a d1f built with false and 0, rather than being used
        // as it is.
        this.primitive = new d1f(false, 0, value);
    }

    @Override
    public oze d()
    {
        return primitive;
    }

    public bze getValue()
    {
        return value;
    }
}
