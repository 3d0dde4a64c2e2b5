package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Base for singleton subtypes. Each one is shown by the name of its runtime class, and its
 * hash code follows from that text.
 */
public abstract class ObjectBase {

    public ObjectBase() {
    }

    public int hashCode() {
        return toString().hashCode();
    }

    public String toString() {
        String name = Reflection.getOrCreateKotlinClass(this.getClass()).getSimpleName();
        // Fails when the class has no such name, for example an anonymous subclass.
        Intrinsics.checkNotNull(name);
        return name;
    }

    public ObjectBase(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Placeholder extends ObjectBase {

        public static final Placeholder INSTANCE = new Placeholder();

        public Placeholder() {
            super(null);
        }
    }

    public static final class Item extends ObjectBase {

        public static final Item INSTANCE = new Item();

        public Item() {
            super(null);
        }
    }
}
