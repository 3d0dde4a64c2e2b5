/*
 * Signature whose withParameters keeps the name and return type but builds an
 * OverloadedFunctionImpl with the new parameter list.
 */
package unnamed;

import java.util.List;

public class OverloadedFunction extends BaseSignature implements SignatureFactory {

  public OverloadedFunction(String name, ReturnType returnType,
      List<? extends Parameter> parameters) {
    super(name, returnType, parameters);
  }

  @Override
  public Signature withParameters(List<? extends Parameter> parameters) {
    return new OverloadedFunctionImpl(getName(), getReturnType(), parameters);
  }
}
