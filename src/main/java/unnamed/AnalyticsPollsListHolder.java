package unnamed;

public final class AnalyticsPollsListHolder extends BaseHolder<DelayedTask> {
  /**
   * Holder for DelayedTask items. It passes false to the BaseHolder constructor.
   */
  public AnalyticsPollsListHolder() {
    super(false);
  }
}
