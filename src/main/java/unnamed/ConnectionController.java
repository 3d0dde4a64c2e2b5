package unnamed;

import java.io.IOException;

@Deprecated
public interface ConnectionController {
    void setConnectionRequest(ile connectionRequest) throws IOException;

    void setReleaseTrigger(kle releaseTrigger) throws IOException;
}
