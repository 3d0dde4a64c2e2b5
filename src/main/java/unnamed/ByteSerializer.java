/*
 * Deserializes a Byte: one shared instance reads a byte from the decoder and reports a primitive
 * descriptor built once in the static initializer.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ByteSerializer implements ValueSerializer<Byte> {
   public static final ByteSerializer INSTANCE = new ByteSerializer();
   public static final ElementDescriptor BYTE_DESCRIPTOR;

   @Override
   public ElementDescriptor getDescriptor() {
      return BYTE_DESCRIPTOR;
   }

   @Override
   public Byte deserialize(Decoder2 decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      return decoder.readByte();
   }

   static {
      BYTE_DESCRIPTOR = new PrimitiveDescriptor("kotlin.Byte", ScreenState.Loading.INSTANCE);
   }
}
