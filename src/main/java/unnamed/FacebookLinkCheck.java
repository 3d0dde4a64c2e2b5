/*
 * Zero-argument Kotlin function over a captured Person: true when the person has a Facebook id,
 * false when that id is null.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FacebookLinkCheck extends Lambda<Boolean> implements Function0<Boolean> {

  public final Person person;

  @Override
  public final Boolean invoke() {
    return this.person.getFacebookId() != null;
  }

  public FacebookLinkCheck(Person person) {
    super(0);
    this.person = person;
  }
}
