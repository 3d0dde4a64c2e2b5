/*
 * Inserted text reaches filter, which reads the EmojiCompat load state on every call. Once loading
 * has succeeded, the inserted slice is processed and the result replaces it. While loading is
 * pending, the filter registers one lazily created ProcessingWatcher and lets the text through.
 * That watcher holds the view and the filter only weakly. When initialisation finishes, it
 * reprocesses the view's whole text, but only if this filter is still installed and the view is
 * attached to a window, and it carries the selection over.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.widget.TextView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import androidx.emoji2.text.EmojiCompat;

/**
 * Runs inserted text through EmojiCompat processing. While that is not ready, a watcher is
 * registered to process the whole text later.
 */
public final class EmojiInputFilter implements InputFilter {
    /**
     * Weak references let the view and filter be collected while the init callback is still
     * registered with EmojiCompat.
     */
    public static class ProcessingWatcher extends EmojiCompat.InitCallback {
        public final Reference<TextView> textViewRef;
        public final Reference<EmojiInputFilter> filterRef;

        public ProcessingWatcher(TextView textView, EmojiInputFilter emojiInputFilter) {
            this.textViewRef = new WeakReference<>(textView);
            this.filterRef = new WeakReference<>(emojiInputFilter);
        }

        // Checks that the filter is still installed on the view
        public final boolean isFilterAttached(TextView textView, InputFilter inputFilter) {
            // A collected reference yields null here, so a dead view or filter counts as not
            // attached.
            if (!(inputFilter == null || textView == null)) {
                InputFilter[] filters = textView.getFilters();
                if (filters == null) {
                    return false;
                }
                for (int index = 0; index < filters.length; index++) {
                    if (filters[index] == inputFilter) {
                        return true;
                    }
                }
            }
            return false;
        }

        @Override
        public void onInitialized() {
            super.onInitialized();
            TextView textView = this.textViewRef.get();
            if (isFilterAttached(textView, this.filterRef.get())) {
                if (textView.isAttachedToWindow()) {
                    CharSequence text = textView.getText();
                    CharSequence processed = EmojiCompat.get().process(text);
                    // process hands back the same instance when it changed nothing, so setText and
                    // the selection restore are skipped.
                    if (text == processed) {
                        return;
                    }
                    // The selection is read before setText and reapplied afterwards, because
                    // setting the text may move the cursor.
                    int selectionStart = Selection.getSelectionStart(processed);
                    int selectionEnd = Selection.getSelectionEnd(processed);
                    textView.setText(processed);
                    if (processed instanceof Spannable) {
                        EmojiInputFilter.updateSelection((Spannable) processed, selectionStart, selectionEnd);
                    }
                }
            }
        }
    }

    public EmojiCompat.InitCallback watcher;

    public final TextView textView;

    public EmojiInputFilter(TextView textView) {
        this.textView = textView;
    }

    /**
     * Both ends non-negative restores the range, and one negative end puts the cursor at the
     * other. Both negative does nothing; for example, start=-1 and end=4 gives a cursor at 4.
     */
    public static void updateSelection(Spannable spannable, int start, int end) {
        if (start < 0 || end < 0) {
            if (start >= 0) {
                Selection.setSelection(spannable, start);
            } else if (end >= 0) {
                Selection.setSelection(spannable, end);
            }
        } else {
            Selection.setSelection(spannable, start, end);
        }
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // In edit mode (layout preview) text passes unchanged and EmojiCompat is not touched.
        if (this.textView.isInEditMode()) {
            return source;
        }
        EmojiCompat holder = EmojiCompat.get();
        int loadState = holder.getLoadState();
        // States 0 (loading) and 3 (default, not started) register the watcher; getWatcher returns
        // the same instance each time, so repeated calls pass the same callback.
        if (loadState == 0 || loadState == 3) {
            holder.registerInitCallback(getWatcher());
            return source;
        } else if (loadState != 1) {
            return source;
        } else {
            // Returns source untouched when the view's own text object is being put into an empty
            // field with nothing replaced, or when source is null.
            if (!((dend == 0 && dstart == 0 && dest.length() == 0 && source == this.textView.getText()) ? false : true) || source == null) {
                return source;
            }
            // Only the inserted range is processed; for example, start=2 and end=5 on a 7-char
            // source processes chars 2 to 4, and the result replaces that range as the InputFilter
            // contract requires.
            if (!(start == 0 && end == source.length())) {
                source = source.subSequence(start, end);
            }
            return holder.process(source, 0, source.length());
        }
    }

    public final EmojiCompat.InitCallback getWatcher() {
        if (this.watcher == null) {
            this.watcher = new ProcessingWatcher(this.textView, this);
        }
        return this.watcher;
    }
}
