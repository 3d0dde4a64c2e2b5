/*
 * A stack frame that links to the frame that called it and exposes its StackTraceElement.
 */
package unnamed;

public interface CallerFrame {
    CallerFrame getCallerFrame();

    StackTraceElement getStackTraceElement();
}
