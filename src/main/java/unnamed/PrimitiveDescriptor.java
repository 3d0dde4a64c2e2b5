/*
 * Holds a fixed serial name and kind and reports zero elements, so every per-element query throws
 * IllegalStateException. Callers must check getElementsCount before indexing into it.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.List;

/**
 * The descriptor of a primitive value (the copied serializers' Boolean, Byte, Short, Double, String):
 * a serial name and a kind, and no elements.
 */
public final class PrimitiveDescriptor implements ElementDescriptor {
    public final String serialName;
    public final ObjectBase kind;

    public PrimitiveDescriptor(String serialName, ObjectBase kind) {
        this.serialName = serialName;
        this.kind = kind;
    }

    @Override
    public String getSerialName() {
        return serialName;
    }

    @Override
    public ObjectBase getKind() {
        return kind;
    }

    /**
     * With a count of 0, no index is in range for the element methods below.
     */
    @Override
    public int getElementsCount() {
        return 0;
    }

    @Override
    public String getElementName(int i) {
        throw noElements();
    }

    @Override
    public int getElementIndex(String str) {
        throw noElements();
    }

    @Override
    public ElementDescriptor getElementDescriptor(int i) {
        throw noElements();
    }

    @Override
    public List<Annotation> getElementAnnotations(int i) {
        throw noElements();
    }

    @Override
    public boolean isInline() {
        return false;
    }

    @Override
    public boolean isNullable() {
        return false;
    }

    /**
     * The exception is returned rather than thrown so each caller can write throw noElements() and
     * still satisfy its return type. The message carries serialName.
     */
    private IllegalStateException noElements() {
        return new IllegalStateException("Primitive descriptor " + serialName + " does not have elements");
    }

    @Override
    public String toString() {
        // Only the serial name is printed, not the kind.
        return "PrimitiveDescriptor(" + serialName + ')';
    }
}
