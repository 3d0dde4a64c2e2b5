/*
 * Algorithm parameter spec that carries a single public name string.
 */
package unnamed;

import java.security.spec.AlgorithmParameterSpec;

public class StringParameterSpec
    implements AlgorithmParameterSpec
{
    public String name;

    public String getName()
    {
        return name;
    }
}
