/*
 * Base for serializers that decode a collection through a mutable builder; subclasses supply
 * conversion between collection and builder, sizing and element reading. readCollection opens a
 * sequence on the decoder. It then either reads a known size in one pass or reads element indexes
 * one by one until the decoder signals the end, and finally builds the result.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public abstract class CollectionSerializer<Element, Collection, Builder> implements ValueSerializer<Collection> {

   public CollectionSerializer() {
   }

   public CollectionSerializer(DefaultConstructorMarker marker) {
      this();
   }

   // Applies the default value of readElement's last argument when bit 8 of the mask is set
   public static void readElementDefaults(CollectionSerializer serializer, Decoder decoder, int index, Object builder, boolean flag, int mask, Object handler) {
      // A non-null handler is refused with UnsupportedOperationException.
      if (handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: readElement");
      }
      serializer.readElement(decoder, index, builder, (mask & 8) != 0 ? true : flag);
   }

   public abstract int builderSize(Builder builder);

   public abstract Builder toBuilder(Collection collection);

   public abstract Collection build(Builder builder);

   @Override
   public Collection deserialize(Decoder2 decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      return readCollection(decoder, null);
   }

   /**
    * Reads the element count and passes it to setBuilderSize before any element is read, so
    * subclasses can presize storage.
    */
   public final int decodeSize(Decoder decoder, Builder builder) {
      int size = decoder.decodeCollectionSize(getDescriptor());
      setBuilderSize(builder, size);
      return size;
   }

   public abstract void setBuilderSize(Builder builder, int size);

   public abstract Builder emptyBuilder();

   public abstract void readAllElements(Decoder decoder, Builder builder, int startIndex, int size);

   public abstract void readElement(Decoder decoder, int index, Builder builder, boolean flag);

   /**
    * Existing content is kept: startIndex is the builder's size, so decoded indexes are shifted
    * past it. Example: when merging into a collection of 2 elements, decoded index 0 is read as
    * index 2.
    */
   public final Collection readCollection(Decoder2 decoder, Collection collection) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      Object builder = collection == null ? null : toBuilder(collection);
      if (builder == null) {
         builder = emptyBuilder();
      }
      int startIndex = builderSize((Builder) builder);
      Decoder compositeDecoder = decoder.openSequence(getDescriptor());
      // In sequential mode the size is read up front and all elements are read in one call;
      // otherwise indexes arrive one at a time until -1.
      if (compositeDecoder.decodeSequentially()) {
         int size = decodeSize(compositeDecoder, (Builder) builder);
         readAllElements(compositeDecoder, (Builder) builder, startIndex, size);
      } else {
         while (true) {
            int element = compositeDecoder.decodeElementIndex(getDescriptor());
            if (element == -1) {
               break;
            }
            // Mask 8 makes the flag passed to readElement true.
            readElementDefaults(this, compositeDecoder, startIndex + element, builder, false, 8, null);
         }
      }
      // The structure is closed before building, on both paths.
      compositeDecoder.endStructure(getDescriptor());
      return build((Builder) builder);
   }
}
