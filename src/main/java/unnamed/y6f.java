package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Entries of type x6f keyed by k(), kept with their read order. Encoding follows b, not Hashtable
 * order.
 */
public class y6f extends jze {
    // Entries keyed by their identifier
    public Hashtable a = new Hashtable();
    // Identifiers in the order they were read
    public Vector b = new Vector();

    /**
     * Returns obj itself if it is already a y6f, and null for null. Anything else is parsed as a
     * qze.
     */
    public static y6f k(Object obj) {
        if (obj instanceof y6f) {
            return (y6f)obj;
        } else {
            return obj != null ? new y6f(qze.s(obj)) : null;
        }
    }

    public static y6f l(wze taggedObject, boolean explicit) {
        return k(qze.t(taggedObject, explicit));
    }

    public y6f(qze sequence) {
        Enumeration elements = sequence.v();

        while(elements.hasMoreElements()) {
            x6f entry = x6f.m(elements.nextElement());
            // A repeated key aborts construction, so a and b always hold the same keys and b has
            // no repeats.
            if (this.a.containsKey(entry.k())) {
                throw new IllegalArgumentException("repeated extension found: " + entry.k());
            }

            this.a.put(entry.k(), entry);
            this.b.addElement(entry.k());
        }

    }

    /**
     * Returns null for an absent key.
     */
    public x6f j(kze key) {
        return (x6f)this.a.get(key);
    }

    public Enumeration m() {
        return this.b.elements();
    }

    /**
     * Rebuilds the sequence in read order, so decoding and re-encoding keeps entry order.
     */
    @Override
    public oze d() {
        cze vector = new cze(this.b.size());
        Enumeration keys = this.b.elements();

        while(keys.hasMoreElements()) {
            kze key = (kze)keys.nextElement();
            vector.a((x6f)this.a.get(key));
        }

        return new a1f(vector);
    }
}
