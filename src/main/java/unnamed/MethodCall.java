/*
 * Immutable pair of a reflected method and its arguments; toString prints the class name, the
 * method name and the argument list.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

/**
 * Record of a method call.
 */
public final class MethodCall {

    public final Method method;
    public final List<?> arguments;

    public MethodCall(Method method, List<?> arguments) {
        this.method = method;
        // Read-only view of the given list, so later changes made through the caller's list still
        // show through.
        this.arguments = Collections.unmodifiableList(arguments);
    }

    public Method getMethod() {
        return method;
    }

    @Override
    public String toString() {
        return String.format("%s.%s() %s", method.getDeclaringClass().getName(), method.getName(), arguments);
    }
}
