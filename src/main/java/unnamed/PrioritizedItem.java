package unnamed;

public abstract class PrioritizedItem {

  public abstract Slot<?> getSlot();

  public abstract Object resolve(Object value);

  /*True when this item's slot comes before the other item's slot; false if either has no slot.*/
  public final boolean isLessThan(PrioritizedItem s) {
    Slot<?> s0 = this.getSlot();

    if (s0 == null) {
      return false;
    } else {
      Slot<?> s1 = s.getSlot();

      if (s1 == null) {
        return false;
      } else {
        // Strict comparison: equal orders give false both ways.
        boolean lt = s0.getOrder() < s1.getOrder();

        return lt;
      }
    }
  }

  @Override
  public String toString() {
    // Simple class name and hex identity, not field values.
    return DebugNames.classSimpleName(this) + '@' + DebugNames.hexAddress(this);
  }
}
