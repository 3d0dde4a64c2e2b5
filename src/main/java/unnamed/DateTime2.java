package unnamed;

import org.bouncycastle.asn1.ASN1Choice;
import org.bouncycastle.asn1.ASN1GeneralizedTime;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1UTCTime;

import java.text.ParseException;
import java.util.Date;

/**
 * A time holding either a ASN1UTCTime or a ASN1GeneralizedTime. The constructor rejects every other type, and the
 * getters rely on that by casting to ASN1GeneralizedTime whenever the value is not a ASN1UTCTime.
 */
public class DateTime2
        extends ASN1Object
        implements ASN1Choice
{
    public ASN1Primitive value;

    public DateTime2(
            ASN1Primitive time)
    {
        if (!(time instanceof ASN1UTCTime)
                && !(time instanceof ASN1GeneralizedTime))
        {
            throw new IllegalArgumentException("unknown object passed to Time");
        }

        this.value = time;
    }

    /**
     * return a Time object from the passed in object.
     *
     * @param obj a DateTime2, ASN1UTCTime or ASN1GeneralizedTime object.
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
        if (obj instanceof ASN1UTCTime)
        {
            return new DateTime2((ASN1UTCTime)obj);
        }
        if (obj instanceof ASN1GeneralizedTime)
        {
            return new DateTime2((ASN1GeneralizedTime)obj);
        }

        throw new IllegalArgumentException("unknown object in factory: " + obj.getClass().getName());
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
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
            if (value instanceof ASN1UTCTime) {
                return ((ASN1UTCTime) value).getDate();
            } else
                return ((ASN1GeneralizedTime)value).getDate();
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
        if (value instanceof ASN1UTCTime) {
            return ((ASN1UTCTime) value).getTime();
        } else
            return ((ASN1GeneralizedTime)value).getTime();
    }

    @Override
    public String toString()
    {
        return getTimeString();
    }
}
