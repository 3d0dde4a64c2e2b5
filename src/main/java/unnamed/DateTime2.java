package unnamed;

import java.text.ParseException;
import java.util.Date;

/**
 * A time holding either a UTCTime or a Serial. The constructor rejects every other type, and the
 * getters rely on that by casting to Serial whenever the value is not a UTCTime.
 */
public class DateTime2
        extends Base
        implements ChoiceObject
{
    public AsnPrimitive value;

    public DateTime2(
            AsnPrimitive time)
    {
        if (!(time instanceof UTCTime)
                && !(time instanceof Serial))
        {
            throw new IllegalArgumentException("unknown object passed to Time");
        }

        this.value = time;
    }

    /**
     * return a Time object from the passed in object.
     *
     * @param obj a DateTime2, UTCTime or Serial object.
     * @exception IllegalArgumentException if the object cannot be converted.
     * @return an DateTime
     */
    public static DateTime2 fromObject(
            Object obj)
    {
        // Null is returned as null, and an existing DateTime2 is returned unchanged, not wrapped.
        if (obj == null || obj instanceof DateTime2)
        {
            return (DateTime2)obj;
        }
        if (obj instanceof UTCTime)
        {
            return new DateTime2((UTCTime)obj);
        }
        if (obj instanceof Serial)
        {
            return new DateTime2((Serial)obj);
        }

        throw new IllegalArgumentException("unknown object in factory: " + obj.getClass().getName());
    }

    @Override
    public AsnPrimitive getValue() {
        return value;
    }

    /**
     * return our time as a date.
     *
     * @return the Java.util.Date representation of this DateTime
     *
     * @exception IllegalStateException if the date string cannot be parsed.
     */
    public Date getDate()
    {
        try
        {
            if (value instanceof UTCTime) {
                return ((UTCTime) value).getDate();
            } else
                return ((Serial)value).getDate();
        }
        catch (ParseException e)
        {
            // The checked ParseException becomes unchecked. Only its message is kept; it is not
            // attached as the cause.
            throw new IllegalStateException("invalid date string: " + e.getMessage());
        }
    }

    /**
     * return the time as a string.
     */
    public String getTimeString()
    {
        // value is public, so if it is reassigned to a type other than these two, this cast throws
        // ClassCastException.
        if (value instanceof UTCTime) {
            return ((UTCTime) value).getTime();
        } else
            return ((Serial)value).getTime();
    }

    @Override
    public String toString()
    {
        return getTimeString();
    }
}
