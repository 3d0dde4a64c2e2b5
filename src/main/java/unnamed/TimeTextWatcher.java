package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garvenex.android.R;

/**
 * Watches one timer value of a poll question card while its timer dialog is open: a value the
 * pickers change shows in red until the screen applies it (or restores it) and sets the normal
 * grey again. The view is tagged with its watcher, so a card's views get one watcher only.
 */
public final class TimeTextWatcher implements TextWatcher {
    public final TextView textView;

    public TimeTextWatcher(TextView textView) {
        this.textView = textView;
        textView.setTag(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.red));
    }
}
