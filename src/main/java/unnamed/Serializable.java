/*
 * Runtime-visible annotation for types whose with element names a KSerializer class. It defaults
 * to the KSerializer interface itself when none is given.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface Serializable {
    Class<? extends KSerializer> with() default KSerializer.class;
}
