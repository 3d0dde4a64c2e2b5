/*
 * Creates a TextWatcher that checks an edit text's content against Android's web URL pattern on
 * every change and sets a matching icon as the right-hand drawable. Only onTextChanged does any
 * work; the other two callbacks are empty.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;

import androidx.appcompat.widget.AppCompatEditText;

import com.garvenex.android.R;

public class UrlValidationWatcherFactory {
    /**
     * Each call returns a new watcher bound to the given edit text and context. It has no effect
     * until it is added to the edit text as a text change listener.
     */
    public TextWatcher createUrlWatcher(AppCompatEditText editText, Context context) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows a checkmark for a valid URL and an alert otherwise; nothing when empty.
                if (s.length() == 0) {
                    editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                } else {
                    // The whole text must match Patterns.WEB_URL, because matches() is used rather
                    // than find(), so text with a leading space shows the alert.
                    int drawableId =
                            Patterns.WEB_URL.matcher(s).matches() ? R.drawable.text_validated_checkmark : R.drawable.error_alert;
                    // Only the right drawable is set; passing null for the other positions clears
                    // any left, top or bottom drawable.
                    editText.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            ContextCompat.getDrawable(context, drawableId), null);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }
}
