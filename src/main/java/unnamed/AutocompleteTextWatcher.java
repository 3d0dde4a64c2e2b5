package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.garvenex.widget.LocationAutocompleteTextView;

/**
 * Watches a location field of the profile wizard: once the user edits the text, the field's
 * "pick a place from the list" error (shown when it lost focus without a pick) is cleared, so it
 * shows again only for the new text.
 */
public final class AutocompleteTextWatcher implements TextWatcher {

    private final LocationAutocompleteTextView field;

    public AutocompleteTextWatcher(LocationAutocompleteTextView field) {
        this.field = field;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (field.getError() != null) {
            field.setError(null);
        }
    }
}
