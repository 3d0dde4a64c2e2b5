package unnamed;

public interface Surface {

  /**
   * Every method throws UnsupportedOperationException, including release. Calling release on NOOP
   * therefore fails rather than doing nothing.
   */
  public Surface NOOP = new Surface() {

    @Override
    public void setListener(wj1 listener) {
      throw new UnsupportedOperationException();
    }

    @Override
    public void release() {
      throw new UnsupportedOperationException();
    }

    @Override
    public zj1 getBuffer(int trackId, int capacity) {
      throw new UnsupportedOperationException();
    }

  };

  public void setListener(wj1 listener);

  public zj1 getBuffer(int trackId, int capacity);

  public void release();

}
