package unnamed;

/**
 * singleton serializer for char[]; each element is decoded separately and appended to a growable
 * builder
 */
public final class CharArraySerializer extends r8e<Character, char[], z6e> implements l5e<char[]> {
    public static final CharArraySerializer INSTANCE = new CharArraySerializer();

    public CharArraySerializer() {
        super(v5e.q(pqd.a));
    }

    @Override
    public char[] o() {
        return new char[0];
    }

    @Override
    public void f(i6e decoder, int i, z6e builder, boolean checkIndex) {
        builder.e(decoder.x(getDescriptor(), i));
    }

    @Override
    public z6e i(char[] c) {
        return new z6e(c);
    }
}
