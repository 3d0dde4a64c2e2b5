package unnamed;

/**
 * singleton serializer for long[]; each element is decoded separately and appended to a growable
 * builder
 */
public final class LongArraySerializer extends r8e<Long, long[], z7e> implements l5e<long[]> {
    public static final LongArraySerializer INSTANCE = new LongArraySerializer();

    public LongArraySerializer() {
        super(v5e.u(drd.a));
    }

    @Override
    public long[] o() {
        return new long[0];
    }

    @Override
    public void f(i6e decoder, int i, z7e builder, boolean checkIndex) {
        builder.e(decoder.e(getDescriptor(), i));
    }

    @Override
    public z7e i(long[] j) {
        return new z7e(j);
    }
}
