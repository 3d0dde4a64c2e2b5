/*
 * Serializes and rebuilds reference arrays by collecting elements in an ArrayList accumulator.
 * Decoding starts from emptyAccumulator, may presize it with allocateCapacity, fills it with
 * insertAt, and then toArray turns the list into a typed array. Encoding goes the other way,
 * through toAccumulator and sizeOf.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Serializer for reference arrays that builds them through an {@link ArrayList}.
 */
public final class ArrayListSerializer<
        ElementKlass,
        Element extends ElementKlass>
        extends AbstractSerializer<Element, Element[], ArrayList<Element>> {

    public final ViewModelClass<ElementKlass> elementClass;
    public final ElementDescriptor descriptor;

    public ArrayListSerializer(ViewModelClass<ElementKlass> kClass, KSerializer<Element> eSerializer) {
        super(eSerializer, null);
        Intrinsics.checkNotNullParameter(kClass, "kClass");
        Intrinsics.checkNotNullParameter(eSerializer, "eSerializer");
        this.elementClass = kClass;
        this.descriptor = new ArraySerialDescriptor(eSerializer.getDescriptor());
    }

    @Override
    public ElementDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public ArrayList<Element> emptyAccumulator() {
        return new ArrayList<>();
    }

    @Override
    public int sizeOf(ArrayList<Element> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "<this>");
        return arrayList.size();
    }

    @Override
    public void allocateCapacity(ArrayList<Element> arrayList, int capacity) {
        Intrinsics.checkNotNullParameter(arrayList, "<this>");
        arrayList.ensureCapacity(capacity);
    }

    @Override
    public void insertAt(ArrayList<Element> arrayList, int index, Element element) {
        Intrinsics.checkNotNullParameter(arrayList, "<this>");
        // add(index, element) shifts later elements right, so index must lie between 0 and the
        // current size or ArrayList throws IndexOutOfBoundsException.
        arrayList.add(index, element);
    }

    @Override
    public ArrayList<Element> toAccumulator(Element[] arr) {
        Intrinsics.checkNotNullParameter(arr, "<this>");
        return new ArrayList<>(ArrayConverter.toList(arr));
    }

    @Override
    public Element[] toArray(ArrayList<Element> builder) {
        Intrinsics.checkNotNullParameter(builder, "<this>");
        // elementClass supplies the runtime element type that ListConverter needs to create the
        // result array, since a generic Element[] cannot be built from the list alone.
        return ListConverter.toArray(builder, elementClass);
    }
}
