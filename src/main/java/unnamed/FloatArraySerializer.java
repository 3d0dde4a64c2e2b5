/*
 * Serializes float[] with kotlinx.serialization by filling in the float-specific hooks of
 * PrimitiveArraySerializer, which runs the decode and encode loops. Decoding appends each value to
 * a FloatArrayBuilder; encoding writes entries by index.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.FloatArrayBuilder;
import kotlinx.serialization.internal.PrimitiveArraySerializer;

import kotlin.jvm.internal.FloatCompanionObject;

public final class FloatArraySerializer extends PrimitiveArraySerializer<Float, float[], FloatArrayBuilder> implements KSerializer<float[]> {
   public static final FloatArraySerializer INSTANCE = new FloatArraySerializer();

   public FloatArraySerializer() {
      // The Float element serializer supplies the element descriptor that getDescriptor returns
      // for both reading and writing.
      super(BuiltinSerializersKt.serializer(FloatCompanionObject.INSTANCE));
   }

   @Override
   public void readElement(CompositeDecoder decoder, int index, FloatArrayBuilder builder, boolean checkIndex) {
      // index only tells the decoder which element to read; the value is appended, so the array
      // follows the order of the calls.
      builder.append$kotlinx_serialization_core(decoder.decodeFloatElement(this.getDescriptor(), index));
   }

   @Override
   public FloatArrayBuilder toBuilder(float[] array) {
      return new FloatArrayBuilder(array);
   }

   @Override
   public float[] empty() {
      return new float[0];
   }
   @Override
   public int collectionSize(float[] array) {
      return array.length;
   }

   @Override
   public void writeContent(CompositeEncoder encoder, float[] content, int size) {
      // size must not exceed content.length, or indexing throws.
      for (int i = 0; i < size; i++) {
         encoder.encodeFloatElement(this.getDescriptor(), i, content[i]);
      }
   }
}
