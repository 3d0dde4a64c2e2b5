/*
 * Declares two Compose factories that each return a Color holder from a flag, the current Composer
 * and an int id.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;

public interface ResponseFactory2 {
    ValueHolder<Color> createRequest(boolean userAction, Composer packetSpec, int id);

    ValueHolder<Color> createReply(boolean userAction, Composer packetSpec, int replySeqId);
}
