/*
 * Zero-argument Kotlin function over a captured Person: true when the person has a Google id,
 * false when that id is null.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GoogleLinkCheck extends Lambda<Boolean> implements Function0<Boolean> {

  public final Person person;

  @Override
  public final Boolean invoke() {
    return this.person.getGoogleId() != null;
  }

  public GoogleLinkCheck(Person person) {
    super(0);
    this.person = person;
  }
}
