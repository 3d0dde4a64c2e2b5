/*
 * Keeps a set of content URIs to watch, each paired with a flag saying whether URIs below it count
 * too. Triggers are deduplicated by value through Trigger.equals and hashCode, and two
 * ContentUriTriggers are equal when their sets hold the same triggers, whatever the order they
 * were added in.
 */
package unnamed;

import android.net.Uri;

import java.util.HashSet;
import java.util.Set;

/** A set of content URI triggers. */
public final class ContentUriTriggers {
  /**
   * Public and returned as-is by getTriggers, so changes made through it show up in triggerCount,
   * equals and hashCode.
   */
  public final Set<Trigger> triggers = new HashSet<>();

  /** Add a URI to the set of monitored URIs. */
  public void addTrigger(Uri uri, boolean forDescendants) {
    Trigger trigger = new Trigger(uri, forDescendants);
    // Adding the same URI with the same flag again leaves the set as it was; the same URI with the
    // other flag adds a second entry, taking the count from 1 to 2.
    triggers.add(trigger);
  }

  public Set<Trigger> getTriggers() {
    return triggers;
  }

  /** Number of previously added trigger URIs. */
  public int triggerCount() {
    return triggers.size();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ContentUriTriggers that = (ContentUriTriggers) o;
    return triggers.equals(that.triggers);
  }

  @Override
  public int hashCode() {
    return triggers.hashCode();
  }

  /**
   * A monitored content URI and whether its descendants count too.
   */
  public static final class Trigger {
    public final Uri uri;
    public final boolean descendants;

    public Trigger(Uri uri, boolean descendants) {
      this.uri = uri;
      this.descendants = descendants;
    }

    public Uri getUri() {
      return uri;
    }

    public boolean getForDescendants() {
      return descendants;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (o == null || getClass() != o.getClass()) {
        return false;
      }
      Trigger trigger = (Trigger) o;
      return descendants == trigger.descendants && uri.equals(trigger.uri);
    }

    @Override
    public int hashCode() {
      // Example: a URI hashing to 10 gives 311 with descendants and 310 without. The uri must not
      // be null, since adding a trigger calls this method.
      return (31 * uri.hashCode()) + (descendants ? 1 : 0);
    }
  }
}
