/*
 * Guava Function that validates a Validatable and returns the same object, so it can sit inside a
 * transform chain.
 */
package unnamed;

import com.google.common.base.Function;

public final class ValidateFunction implements Function {
   public static final ValidateFunction INSTANCE = new ValidateFunction();

   @Override
   public final Object apply(Object obj) {
      // Throws ClassCastException for input that is not Validatable.
      Validatable validatable = (Validatable) obj;
      Validator.validate(validatable);
      return validatable;
   }
}
