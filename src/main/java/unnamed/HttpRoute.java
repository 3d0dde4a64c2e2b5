package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Read reflectively at runtime, so each annotated method carries its own HTTP method, path and
 * whether a request body is sent.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface HttpRoute {

    /**
     * http method of the request
     */
    String method();

    /**
     * http endpoint path
     */
    String path() default "";

    /**
     * determines if request method has body or not
     */
    boolean hasBody() default false;
}
