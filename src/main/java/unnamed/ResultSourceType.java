/*
 * Kinds of source a search result can come from, plus unknown and unexpected values.
 */
package unnamed;

public enum ResultSourceType {
   UNKNOWN,
   LOCATION_STORE,
   DIRECTORY,
   PRIVATE,
   BING,
   UNEXPECTED_VALUE;
}
