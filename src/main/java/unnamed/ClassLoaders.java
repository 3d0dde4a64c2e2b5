/*
 * Helpers for loading classes through privileged actions and for detecting whether an OSGi runtime
 * is present.
 */
package unnamed;

import org.glassfish.jersey.internal.OsgiRegistry;

import java.security.PrivilegedAction;
import java.security.PrivilegedExceptionAction;
import java.util.logging.Logger;

public class ClassLoaders {
   public static final Logger logger = Logger.getLogger(ClassLoaders.class.getName());

   /**
    * Returns an action that does nothing until it is run. run first tries the given loader without
    * initializing the class. If that loader is null or cannot find the class, run falls back to
    * Class.forName(className), which uses this class's own loader and initializes the class. Only
    * a failure of that fallback escapes as ClassNotFoundException.
    */
   public static <T> PrivilegedExceptionAction<Class<T>> classForNameAction(final String className, final ClassLoader cl) throws ClassNotFoundException {
      return new PrivilegedExceptionAction<Class<T>>() {
         @Override
         public Class<T> run() throws ClassNotFoundException {
             ClassLoader classLoader = cl;
             if (classLoader != null) {
                try {
                   return (Class<T>) Class.forName(className, false, classLoader);
                } catch (ClassNotFoundException e) {
                   // fall back to the default class loader
                }
             }
             return (Class<T>) Class.forName(className);
         }
      };
   }

   public static OsgiRegistry getOsgiContext() {
      try {
         // Probes for an OSGi framework class. If it is absent, the exception lands in the catch
         // and null is returned, so callers must handle null.
         Class.forName("org.osgi.framework.BundleReference");
         return OsgiRegistry.getInstance();
      } catch (Exception e) {
         return null;
      }
   }

   /**
    * Shared action whose run always returns null.
    */
   public static final PrivilegedAction noOpAction =
       new PrivilegedAction() {
      @Override
      public Object run() {
         return null;
      }
   };
}
