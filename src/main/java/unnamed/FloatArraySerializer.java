package unnamed;

import kotlinx.serialization.KSerializer;

public final class FloatArraySerializer extends PrimitiveArraySerializer<Float, float[], FloatArrayBuilder> implements KSerializer<float[]> {
   public static final FloatArraySerializer INSTANCE = new FloatArraySerializer();

   public FloatArraySerializer() {
      super(BuiltinSerializersKt.serializer(FloatCompanionObject.INSTANCE));
   }

   @Override
   public void readElement(CompositeDecoder decoder, int index, FloatArrayBuilder builder, boolean checkIndex) {
      // Elements are appended in arrival order, so the decoded array keeps the order they were
      // encoded in; the index is only passed to the decoder.
      builder.append(decoder.decodeFloatElement(this.getDescriptor(), index));
   }

   @Override
   public FloatArrayBuilder toBuilder(float[] array) {
      return new FloatArrayBuilder(array);
   }

   @Override
   public float[] empty() {
      // A fresh zero-length array is returned on each call, never a shared one.
      return new float[0];
   }
}
