package unnamed;

/** A list that filters itself by the search box's text (null or empty shows everything). */
public interface SearchTextListener {

    void onTextChanged(String filterText);
}
