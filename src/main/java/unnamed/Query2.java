package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names a method parameter; {@code encoded} flags a value that is already encoded.
 */
@Documented @Target(ElementType.PARAMETER) @Retention(RetentionPolicy.RUNTIME)
public @interface Query2 {
  String value();

  /**
   * Defaults to false, so the value is treated as not yet encoded.
   */
  boolean encoded() default false;
}
