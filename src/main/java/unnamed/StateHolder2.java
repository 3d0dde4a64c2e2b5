/*
 * A holder for a SpanNames state; create returns the default holder, which makes one SpanNames
 * when it is built and returns that same object every time.
 */
package unnamed;

public abstract class StateHolder2 {

  public static StateHolder2 create() {
    return new DefaultStateHolder();
  }

  public abstract SpanNames getState();

  public static final class DefaultStateHolder extends StateHolder2 {

    public final SpanNames state = SpanNames.create();

    @Override
    public SpanNames getState() {
      return state;
    }
  }
}
