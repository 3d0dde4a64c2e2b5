/*
 * Holds a sampling flag and an OpenCensus Status, exposed under the ConnectionOptions names
 * isLenient and getPolicy. The nested Builder insists only on the flag before build. The status
 * may stay null, and equals, hashCode and toString all accept that.
 */
package unnamed;

import io.opencensus.trace.Status;

public final class EndSpanOptions extends ConnectionOptions {

  public final boolean sampleToLocalSpanStore;
  public final Status status;

  @Override
  public boolean isLenient() {
    return sampleToLocalSpanStore;
  }

  @Override
  public Status getPolicy() {
    return status;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Comparison goes through the ConnectionOptions accessors, so any subclass whose isLenient and
    // getPolicy values match counts as equal.
    if (o instanceof ConnectionOptions) {
      ConnectionOptions that = (ConnectionOptions) o;
      return (this.sampleToLocalSpanStore == that.isLenient())
           && ((this.status == null) ? (that.getPolicy() == null) : this.status.equals(that.getPolicy()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false; they are mixed with
    // the 1000003 multiplier before the status hash is folded in.
    h ^= (sampleToLocalSpanStore) ? 1231 : 1237;
    h *= 1000003;
    h ^= (status == null) ? 0 : this.status.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "EndSpanOptions{"
        + "sampleToLocalSpanStore=" + sampleToLocalSpanStore + ", "
        + "status=" + status
        + "}";
  }

  public EndSpanOptions(
      boolean sampleToLocalSpanStore,
      Status status) {
    this.sampleToLocalSpanStore = sampleToLocalSpanStore;
    this.status = status;
  }

  public static final class Builder extends ConnectionOptions.Builder {
    /**
     * Boxed so that null can mean the flag was never set, which build rejects.
     */
    public Boolean sampleToLocalSpanStore;
    public Status status;

    public ConnectionOptions.Builder setSampleToLocalSpanStore(boolean sampleToLocalSpanStore) {
      this.sampleToLocalSpanStore = sampleToLocalSpanStore;
      return this;
    }

    @Override
    public ConnectionOptions.Builder setPolicy(Status status) {
      this.status = status;
      return this;
    }

    @Override
    public ConnectionOptions build() {
      String missing = "";
      if (sampleToLocalSpanStore == null) {
        missing += " sampleToLocalSpanStore";
      }
      // With the flag unset the message reads "Missing required properties:
      // sampleToLocalSpanStore".
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new EndSpanOptions(
          sampleToLocalSpanStore,
          status);
    }
  }

}
