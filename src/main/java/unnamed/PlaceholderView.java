/*
 * Empty final class with no members; the lint suppression covers view constructors.
 */
package unnamed;

import android.annotation.SuppressLint;

@SuppressLint("ViewConstructor")
public final class PlaceholderView {}
