/*
 * Zero-argument Kotlin function over a captured Person: true when the person has a Microsoft id,
 * false when that id is null.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class MicrosoftLinkCheck extends Lambda<Boolean> implements Function0<Boolean> {

  public final Person person;

  @Override
  public final Boolean invoke() {
    return this.person.getMicrosoftId() != null;
  }

  public MicrosoftLinkCheck(Person person) {
    super(0);
    this.person = person;
  }
}
