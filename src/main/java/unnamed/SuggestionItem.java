package unnamed;

/**
 * One entry of the suggestions an item list screen shows (ItemListView4.showSuggestions). No file
 * reads a member of it, so it holds none.
 */
public class SuggestionItem {
}
