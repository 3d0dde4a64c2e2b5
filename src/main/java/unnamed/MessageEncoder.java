/*
 * Shared ObjectEncoder that passes each object and its context to the Protobuf encoder builder's
 * static encoding lambda and lets any exception out unchanged.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.ProtobufEncoder;

public final class MessageEncoder implements ObjectEncoder {
    public static final MessageEncoder INSTANCE = new MessageEncoder();

    @Override
    public final void encode(Object obj, Object objectEncoderContext) {
        try {
            ProtobufEncoder.Builder._lambda$static$0(obj, (ObjectEncoderContext) objectEncoderContext);
            throw null;
        } catch (Throwable exception) {
            // The generic rethrow lets a checked exception escape encode, which declares none; the
            // throw form tells the compiler the method ends here.
            throw rethrow(exception);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
