package unnamed;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Formats <code>Keyed</code> objects. LocalizedMessageFormatter caches Java ResourceBundles
 * by name.
 */
public class LocalizedMessageFormatter
{

  /**
   * Locale used for every bundle lookup; bundles are cached by type name only, not by locale.
   */
  public final Locale locale;
  public final HashMap bundleCache;

  /**
   * Creates a formatter for the default locale.
   */
  public LocalizedMessageFormatter(){
    this(Locale.getDefault());
  }

  /**
   * Creates a formatter for the supplied locale.
   *
   * @param locale Locale for the formatter
   */
  public LocalizedMessageFormatter(final Locale locale)
  {
    this.locale = locale;
    this.bundleCache = new HashMap();
  }

  /*
   * Formats the key and values when returning a message would not succeed.
   * Useful fall-back if, for example, the resources are not available.
   *
   * @param localized Keyed message
   *
   * @return String
   */
  public final String formatFallback(final Keyed localized)
  {
    // Fallback text looks like "[failed to localize] key(a, b)", with the list omitted when values
    // are null.
    final String key = localized.getKey();
    final Object[] values = localized.getValues();
    final StringBuilder retval = new StringBuilder();
    retval.append("[failed to localize] ");
    retval.append(key);
    if (values != null)
    {
      retval.append('(');
      for (int i = 0; i < values.length; i++)
      {
        if (i != 0) {
          retval.append(", ");
        }
        retval.append(String.valueOf(values[i]));
      }
      retval.append(')');
    }
    return retval.toString();
  }

  /**
   * Looks up the pattern for the key in the bundle named by the type, falling back to the
   * name after the last dot, and formats it with the values.
   * @param localized Keyed message
   * @return the formatted message, or the fall-back text
   */
  public String localize(final Keyed localized)
  {
    final String key = localized.getKey();
    // Identity comparison with NULL_CHAR; such a message carries its text ready-made as the first
    // value.
    if (key == Keyed.NULL_CHAR)
    {
      return (String) localized.getValues()[0];
    }
    ResourceBundle bundle;
    String fullRes = localized.getType();
    try
    {
      bundle = (ResourceBundle) bundleCache.get(fullRes);
      if (bundle == null)
      {
        try {
          bundle = ResourceBundle.getBundle(fullRes, locale);
        }
        catch (MissingResourceException me) {
          // short class name
          int sidx = fullRes.lastIndexOf('.');
          // With no dot bundle stays null and the null check below returns the fallback text.
          if (sidx != -1) {
            String shortResName = fullRes.substring(sidx + 1);
            try {
              bundle = ResourceBundle.getBundle(shortResName, locale);
            } catch (MissingResourceException me2) {
              return formatFallback(localized);
            }
          }
        }
        // A null bundle may be cached here, so a missing bundle falls back again on later calls
        // without a new lookup.
        bundleCache.put(fullRes, bundle);
      }
      if (bundle == null)
      {
        return formatFallback(localized);
      }
    }
    catch (MissingResourceException re)
    {
      return formatFallback(localized);
    }

    String pattern;
    try
    {
      // A null key uses the "undefined" entry of the bundle.
      if (key == null) {
        pattern = bundle.getString("undefined");
      } else {
        pattern = bundle.getString(key);
      }
    }
    catch (MissingResourceException re)
    {
      // Missing key.
      // Try loading the special message for an undefined key.
      try
      {
        // A missing key also falls back to the "undefined" entry before giving up.
        pattern = bundle.getString("undefined");
      }
      catch (MissingResourceException re2)
      {
        return formatFallback(localized);
      }
    }
    try
    {
      Object[] parms = localized.getValues();
      // Nested Keyed values are localized first and written back into the values array in place.
      for (int i = 0; i < parms.length; i++)
      {
        if (parms[i] instanceof Keyed) {
          parms[i] = localize((Keyed) parms[i]);
        }
      }
      // The pattern uses MessageFormat syntax, so {0} takes the first value.
      return MessageFormat.format(pattern, parms);
    }
    catch (java.util.MissingResourceException re)
    {
      return formatFallback(localized);
    }
  }
}
