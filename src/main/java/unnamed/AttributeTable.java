package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.util.Integers;

/**
 * Maps Integer parameter types to byte[] values.
 */
public class AttributeTable
        implements CipherParameters
{
    public Hashtable attributes;

    public AttributeTable()
    {
        this(new Hashtable());
    }

    public AttributeTable(
            Hashtable attrs)
    {
        // The table is stored without copying, so later changes to it show through here.
        this.attributes = attrs;
    }

    /**
     * Returns the value stored for parameter type 0.
     */
    public byte[] getEncoded()
    {
        // Returns null when no type 0 entry exists.
        return (byte[])attributes.get(Integers.valueOf(0));
    }

    public Hashtable getAttributes()
    {
        return attributes;
    }

    public static class Builder
    {
        public Hashtable attributes = new Hashtable<>();

        public Builder()
        {

        }

        public Builder(Hashtable initialAttributes)
        {
            // Keys must be Integer, or the cast throws ClassCastException. The byte arrays are
            // shared, not copied.
            Enumeration e = initialAttributes.keys();
            while (e.hasMoreElements())
            {
                Integer i = (Integer) e.nextElement();
                this.attributes.put(i, initialAttributes.get(i));
            }
        }


        public AttributeTable build()
        {
            // The new table shares this builder's Hashtable, so adding after build also changes
            // tables already built.
            return new AttributeTable(attributes);
        }

        /**
         * Sets the value for parameter type 0.
         * @param primary the value.
         * @return the current builder.
         */
        public Builder addPrimary(byte[] primary)
        {
            return add(0, primary);
        }

        /**
         * Add a byte encoding for the attribute value.
         *
         * @param number the parameter type to go with the attribute value.
         * @param value the byte encoding for the attribute value.
         * @return the builder with the added attribute.
         */
        public Builder add(int number, byte[] value)
        {
            if (value == null)
            {
                throw new IllegalArgumentException("Parameter value must not be null." );
            }
            // Allowed types are 0, 5..47 and 49..62. Type 4 passes this check and is rejected
            // separately below.
            if ((number != 0) && ((number < 4) || (number >= 63) || (number == 48)))
            {
                throw new IllegalArgumentException("Parameter types must be in the range 0,5..47,49..62.");
            }
            if (number == 4)
            {
                throw new IllegalArgumentException("Parameter type 4 is reserved for internal use.");
            }

            // Adding a type that is already present replaces its value.
            this.attributes.put(Integers.valueOf(number), value);

            return this;
        }

    }

}
