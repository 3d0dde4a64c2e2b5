/*
 * Runtime-retained names; empty @Target allows it only as another annotation's member type.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({})
@Retention(RetentionPolicy.RUNTIME)
public @interface NameList {
    String[] names();
}
