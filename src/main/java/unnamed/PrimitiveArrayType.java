/*
 * Describes an array type over a primitive element descriptor, named after that element.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PrimitiveArrayType extends TypeDescriptor {
    public final String name;

    public PrimitiveArrayType(ElementDescriptor primitive) {
        super(primitive, null);
        Intrinsics.checkNotNullParameter(primitive, "primitive");
        // The name is computed once: an element serial name of "Int" yields "IntArray".
        this.name = Intrinsics.stringPlus(primitive.getSerialName(), "Array");
    }

    @Override
    public String getName() {
        return this.name;
    }
}
