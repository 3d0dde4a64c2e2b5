package unnamed;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * Abstract decoder that turns each primitive read into a lookup by tag, leaving subclasses to map
 * a descriptor and element index to a tag (getTag) and to decode each primitive kind for a given
 * tag. Element reads build the tag directly from the descriptor and index, while the parameterless
 * read methods consume the tag on top of tagStack. Nested values bridge the two paths: withTag
 * pushes the element's tag and runs the nested read, whose primitive read pops it, and the
 * tagRemoved flag keeps withTag from popping a second time.
 */
public abstract class TaggedDecoder<Tag> implements Decoder2, Decoder {
    public final ArrayList<Tag> tagStack = new ArrayList<>();
    /**
     * Set by every popTag and cleared at the end of each withTag, so it only tells whether
     * something was popped during the current block.
     */
    public boolean tagRemoved;

    public abstract boolean decodeBooleanValue(Tag tag);

    public abstract byte decodeByteValue(Tag tag);

    public abstract char decodeCharValue(Tag tag);

    public abstract double decodeDoubleValue(Tag tag);

    public abstract int decodeEnumValue(Tag tag, ElementDescriptor elementDescriptor);

    public abstract float decodeFloatValue(Tag tag);

    public abstract int decodeIntValue(Tag tag);

    public abstract long decodeLongValue(Tag tag);

    public abstract short decodeShortValue(Tag tag);

    public abstract String decodeStringValue(Tag tag);

    public abstract Tag getTag(ElementDescriptor elementDescriptor, int i);

    @Override
    public abstract boolean readBoolean();

    @Override
    public abstract <T> T readObject(ValueSerializer<T> valueSerializer);

    @Override
    public boolean decodeSequentially() {
        return Decoder.DefaultImpls.decodeSequentially(this);
    }

    @Override
    public int decodeElementIndex(ElementDescriptor descriptor) {
        return Decoder.DefaultImpls.decodeElementIndex(this, descriptor);
    }

    public <T> T decodeSerializableWith(ValueSerializer<T> deserializer, T t) {
        // The previous value t is ignored; decoding always starts fresh through readObject.
        return readObject(deserializer);
    }

    @Override
    public final Void readNull() {
        return null;
    }

    public final Tag peekTag() {
        // Returns null on an empty stack rather than throwing.
        return CollectionsKt.lastOrNull(tagStack);
    }

    public final Tag popTag() {
        // On an empty stack the last index is -1, so this throws IndexOutOfBoundsException; each
        // parameterless read therefore needs a tag pushed beforehand.
        Tag removeAt = tagStack.remove(CollectionsKt.getLastIndex(tagStack));
        tagRemoved = true;
        return removeAt;
    }

    public final void pushTag(Tag tag) {
        tagStack.add(tag);
    }

    /**
     * Pushes the tag, runs the block and pops the tag again unless the block already did.
     */
    public final <E> E withTag(Tag tag, Function0<? extends E> block) {
        pushTag(tag);
        E e = block.invoke();
        // For example, an int element at index 2 pushes getTag(descriptor, 2); if the block
        // reaches readInt, that call pops the tag and sets the flag, so no second pop happens
        // here, and if the block pops nothing, the tag is removed here to keep the stack balanced.
        if (!tagRemoved) {
            popTag();
        }
        tagRemoved = false;
        return e;
    }

    @Override
    public final int readElementIndex(ElementDescriptor enumDescriptor) {
        // Enum reads also consume the stacked tag, and the descriptor is passed through to the
        // subclass.
        return decodeEnumValue(popTag(), enumDescriptor);
    }

    @Override
    public final boolean readBooleanFlag() {
        return decodeBooleanValue(popTag());
    }

    @Override
    public final byte readByte() {
        return decodeByteValue(popTag());
    }

    @Override
    public final char readChar() {
        return decodeCharValue(popTag());
    }

    @Override
    public final double readDouble() {
        return decodeDoubleValue(popTag());
    }

    @Override
    public final float readFloat() {
        return decodeFloatValue(popTag());
    }

    @Override
    public final int readInt() {
        return decodeIntValue(popTag());
    }

    @Override
    public final long readLong() {
        return decodeLongValue(popTag());
    }

    @Override
    public final short readShort() {
        return decodeShortValue(popTag());
    }

    @Override
    public final String readString() {
        return decodeStringValue(popTag());
    }

    @Override
    public final boolean decodeBooleanElement(ElementDescriptor descriptor, int index) {
        // Element reads leave the stack untouched, since the tag comes straight from getTag.
        return decodeBooleanValue(getTag(descriptor, index));
    }

    @Override
    public final byte decodeByteElement(ElementDescriptor descriptor, int index) {
        return decodeByteValue(getTag(descriptor, index));
    }

    @Override
    public final char decodeCharElement(ElementDescriptor descriptor, int index) {
        return decodeCharValue(getTag(descriptor, index));
    }

    @Override
    public final double decodeDoubleElement(ElementDescriptor descriptor, int index) {
        return decodeDoubleValue(getTag(descriptor, index));
    }

    @Override
    public final float decodeFloatElement(ElementDescriptor descriptor, int index) {
        return decodeFloatValue(getTag(descriptor, index));
    }

    @Override
    public final int decodeIntElement(ElementDescriptor descriptor, int index) {
        return decodeIntValue(getTag(descriptor, index));
    }

    @Override
    public final long decodeLongElement(ElementDescriptor descriptor, int index) {
        return decodeLongValue(getTag(descriptor, index));
    }

    @Override
    public final short decodeShortElement(ElementDescriptor descriptor, int index) {
        return decodeShortValue(getTag(descriptor, index));
    }

    @Override
    public final String decodeStringElement(ElementDescriptor descriptor, int index) {
        return decodeStringValue(getTag(descriptor, index));
    }

    @Override
    public final <T> T decodeSerializableElement(ElementDescriptor descriptor, int index, ValueSerializer<T> deserializer, T t) {
        return withTag(getTag(descriptor, index), () -> decodeSerializableWith(deserializer, t));
    }

    @Override
    public final <T> T decodeNullableSerializableElement(ElementDescriptor descriptor, int index, ValueSerializer<T> deserializer, T t) {
        return withTag(getTag(descriptor, index),
                () -> readBoolean() ? decodeSerializableWith(deserializer, t) : (T) readNull());
    }
}
