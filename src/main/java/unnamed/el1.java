/*
 * Checks that the payload is array-backed at position zero with no offset, then returns null when
 * frame.j() holds and otherwise returns b's result.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class el1 implements cl1 {

    public abstract g01 b(dl1 frame, ByteBuffer buffer);

    @Override
    public final g01 a(dl1 frame) {
        ByteBuffer payload = k11.e(frame.c);
        k11.a(payload.position() == 0
            && payload.hasArray()
            && payload.arrayOffset() == 0);

        return frame.j() ? null : b(frame, payload);
    }
}
