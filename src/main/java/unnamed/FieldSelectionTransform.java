package unnamed;

public class FieldSelectionTransform implements Transform
{
  public final ECFieldElement selector;

  public FieldSelectionTransform(ECFieldElement selector)
  {
    this.selector = selector;
  }

  @Override
  public CurvePoint apply(CurvePoint input)
  {
    // Every input point is scaled by the same selector element.
    return input.scaleBy(selector);
  }
}
