/*
 * Extends the presenter lifecycle with attach, which takes a sender spec and a sender function,
 * and with detach.
 */
package unnamed;

import kotlin.Function;

public interface Attachable extends PresenterLifecycle {

    void attach(SenderSpec senderSpec, Function sender);

    void detach();
}
