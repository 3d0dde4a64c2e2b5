/*
 * Clones any Cloneable object by looking up its public clone method through reflection and
 * invoking it; null input returns null.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveCloner {

    public static <T> T cloneObject(T objectToClone) throws CloneNotSupportedException {
        if (objectToClone == null) {
            return null;
        } else if (!(objectToClone instanceof Cloneable)) {
            throw new CloneNotSupportedException();
        } else {
            Class objectClass = objectToClone.getClass();

            Method cloneMethod;
            try {
                // getMethod finds only public methods, so a class that leaves clone protected
                // raises NoSuchMethodError.
                cloneMethod = objectClass.getMethod("clone", (Class[]) null);
            } catch (NoSuchMethodException e) {
                throw new NoSuchMethodError(e.getMessage());
            }

            try {
                Object clone = cloneMethod.invoke(objectToClone, (Object[]) null);
                return (T) clone;
            } catch (InvocationTargetException ex) {
                Throwable cause = ex.getCause();
                // A CloneNotSupportedException thrown by clone itself is rethrown unchanged; any
                // other exception from clone is wrapped in an Error.
                if (cause instanceof CloneNotSupportedException) {
                    throw (CloneNotSupportedException) cause;
                } else {
                    throw new Error("Unexpected exception", cause);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalAccessError(e.getMessage());
            }
        }
    }
}
