/*
 * ECPointMap that maps each point by scaling its x coordinate with the fixed selector element,
 * through ECPoint.scaleX.
 */
package unnamed;

import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.ECPointMap;

public class FieldSelectionTransform implements ECPointMap
{
  public final ECFieldElement selector;

  public FieldSelectionTransform(ECFieldElement selector)
  {
    this.selector = selector;
  }

  @Override
  public ECPoint map(ECPoint input)
  {
    return input.scaleX(selector);
  }
}
