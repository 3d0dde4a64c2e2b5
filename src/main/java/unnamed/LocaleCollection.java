/*
 * Interface for an indexed collection of Locale values, with size, tag export and unwrap.
 */
package unnamed;

import java.util.Locale;

public interface LocaleCollection
{
    Locale get(int index);

    String toLanguageTags();

    boolean isEmpty();

    int size();

    Object unwrap();
}
