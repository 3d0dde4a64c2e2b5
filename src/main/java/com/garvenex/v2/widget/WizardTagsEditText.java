/*
 * Keeps the tags in a list and shows them at the start of the field's text, each tag followed by a
 * space and covered by a chip span, with the text still being typed placed after them. Every user
 * edit goes through onUserEdit, which rebuilds the list from the chips still intact, turns text
 * ended by a comma or new line into tags, then re-renders the whole text. The editor action, a
 * chosen suggestion and replaceTags add tags through addTag in the same way, then render and
 * notify. Filtering and its threshold only ever see the text after the last chip.
 */
package com.garvenex.v2.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * The tags field of the profile forms (languages, studies, workplaces, interests...): text typed
 * and ended by a comma, a new line or the keyboard's action becomes a tag, so does a chosen
 * suggestion; a tag is shown as a chip and deleting into it removes it whole. Suggestions are
 * filtered on the text typed after the last tag.
 */
public class WizardTagsEditText extends AppCompatAutoCompleteTextView {

    /** Told when the tags change and, after them, when the user has entered a tag. */
    public interface TagsListener {
        void onTagsChanged(Collection<String> tags);

        void onTagEntered();
    }

    /** Told the position of a tag that the user deleted. */
    public interface RemoveTagsListener {
        void onTagRemoved(int index);
    }

    /**
     * Each span covers its tag plus this separator; onUserEdit keeps a tag only while its span
     * still covers exactly that, so a backspace that eats the space drops the whole tag.
     */
    private static final String SEPARATOR = " ";

    private final List<String> tags = new ArrayList<>();
    private TagsListener tagsListener;
    private RemoveTagsListener removeTagsListener;
    private ViewGroup scrollParent;
    /**
     * When true, addTag refuses a tag already in the list, so typing "a,a," yields one tag; when
     * false duplicates are kept.
     */
    private boolean disableDuplicated;
    private boolean changingTags;
    /**
     * Set only inside render so that afterTextChanged ignores the field's own setText; without it
     * every render would feed back into onUserEdit.
     */
    private boolean rendering;

    public WizardTagsEditText(Context context) {
        super(context);
        init();
    }

    public WizardTagsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WizardTagsEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!rendering) {
                    onUserEdit(s);
                }
            }
        });
    }

    public List<String> getTags() {
        return new ArrayList<>(tags);
    }

    /** True while the tags are being set in code (replaceTags), not by the user. */
    public boolean isChangingTags() {
        return changingTags;
    }

    public void setTagsListener(TagsListener tagsListener) {
        this.tagsListener = tagsListener;
    }

    public void setRemoveTagsListener(RemoveTagsListener removeTagsListener) {
        this.removeTagsListener = removeTagsListener;
    }

    /** The scrolling container of the form: it leaves touches to this field while it is touched. */
    public void setScrollParent(ViewGroup scrollParent) {
        this.scrollParent = scrollParent;
    }

    public void setDisableDuplicated(boolean disableDuplicated) {
        this.disableDuplicated = disableDuplicated;
    }

    /** Shows the given tags in place of the current ones; with notify, the listener hears of it. */
    public void replaceTags(String[] newTags, boolean notify) {
        // Cleared in finally, so the flag is reset even if a listener throws.
        changingTags = true;
        try {
            tags.clear();
            for (String tag : newTags) {
                addTag(tag);
            }
            // Rendering with an empty pending string drops whatever the user had typed after the
            // last chip.
            render("");
            if (notify) {
                notifyTagsChanged(true);
            }
        } finally {
            changingTags = false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scrollParent != null) {
            int action = event.getActionMasked();
            // The parent is kept from intercepting for every action except up and cancel, which
            // hand touch handling back to it.
            scrollParent.requestDisallowInterceptTouchEvent(
                    action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onEditorAction(int actionCode) {
        // The pending text becomes a tag before the default action runs; if addTag refuses it
        // (empty or duplicate), the field is left as it is.
        String pending = pendingText(getText());
        if (addTag(pending)) {
            render("");
            notifyTagsChanged(true);
        }
        super.onEditorAction(actionCode);
    }

    @Override
    public boolean enoughToFilter() {
        // Only pending text counts: with the chip "java " and "ko" typed, length 2 is compared
        // with the threshold.
        return pendingText(getText()).length() >= getThreshold();
    }

    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        super.performFiltering(pendingText(getText()), keyCode);
    }

    /** A chosen suggestion becomes a tag in place of the text typed after the last tag. */
    @Override
    protected void replaceText(CharSequence text) {
        // render runs even when addTag refuses the suggestion, so the typed fragment is cleared
        // either way.
        boolean added = addTag(String.valueOf(text));
        render("");
        if (added) {
            notifyTagsChanged(true);
        }
    }

    private void onUserEdit(Editable s) {
        // A tag whose chip was cut into (or deleted) is removed whole.
        TagSpan[] spans = orderedSpans(s);
        List<String> kept = new ArrayList<>();
        StringBuilder typed = new StringBuilder();
        int position = 0;
        // Spans are walked in text order, copying any text between them into typed; the max calls
        // keep overlapping spans from copying a range twice.
        for (TagSpan span : spans) {
            int start = s.getSpanStart(span);
            int end = s.getSpanEnd(span);
            typed.append(s, position, Math.max(position, start));
            if (s.subSequence(start, end).toString().equals(span.tag + SEPARATOR)) {
                kept.add(span.tag);
            }
            position = Math.max(position, end);
        }
        typed.append(s, position, s.length());
        boolean changed = false;
        // kept is tags with entries missing but in the same order, so each pass removes the first
        // mismatch; e.g. tags [a, b, c] and kept [a, c] remove index 1 (b), then the sizes match.
        while (kept.size() < tags.size()) {
            int removed = firstDifference(kept);
            tags.remove(removed);
            changed = true;
            if (removeTagsListener != null) {
                removeTagsListener.onTagRemoved(removed);
            }
        }
        String pending = typed.toString();
        boolean entered = false;
        // Only text up to the last comma or new line is split; e.g. pending "x, y,z" gives cut 4,
        // tokens "x" and " y" become tags x and y, and "z" stays typed.
        int cut = Math.max(pending.lastIndexOf(','), pending.lastIndexOf('\n'));
        if (cut >= 0) {
            for (String token : pending.substring(0, cut).split("[,\n]")) {
                entered |= addTag(token);
            }
            pending = pending.substring(cut + 1);
            // Set even when no token was added, so render still strips the separators from the
            // field.
            changed = true;
        }
        if (changed) {
            render(pending);
            notifyTagsChanged(entered);
        }
    }

    /**
     * Returns the index of the first tag differing from kept, or kept.size() when kept matches the
     * list's start, meaning a trailing tag went; callers pass a kept shorter than tags.
     */
    private int firstDifference(List<String> kept) {
        for (int i = 0; i < kept.size(); i++) {
            if (!kept.get(i).equals(tags.get(i))) {
                return i;
            }
        }
        return kept.size();
    }

    private boolean addTag(String raw) {
        // Surrounding whitespace is trimmed; null or blank input adds nothing and returns false.
        String tag = raw == null ? "" : raw.trim();
        if (tag.isEmpty() || (disableDuplicated && tags.contains(tag))) {
            return false;
        }
        tags.add(tag);
        return true;
    }

    private void notifyTagsChanged(boolean entered) {
        if (tagsListener != null) {
            tagsListener.onTagsChanged(getTags());
            if (entered) {
                tagsListener.onTagEntered();
            }
        }
    }

    private void render(String pending) {
        rendering = true;
        try {
            SpannableStringBuilder text = new SpannableStringBuilder();
            for (String tag : tags) {
                int start = text.length();
                text.append(tag).append(SEPARATOR);
                text.setSpan(new TagSpan(tag), start, text.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            text.append(pending);
            // Filtering is turned off for this setText so re-rendering does not open the
            // suggestions; the cursor then goes to the end.
            setText(text, false);
            setSelection(text.length());
        } finally {
            rendering = false;
        }
    }

    /**
     * Returns the text after the end of the last chip span; text with no spans is all pending, and
     * null gives "".
     */
    private static String pendingText(CharSequence text) {
        if (!(text instanceof Spanned)) {
            return text == null ? "" : text.toString();
        }
        Spanned spanned = (Spanned) text;
        int end = 0;
        for (TagSpan span : spanned.getSpans(0, spanned.length(), TagSpan.class)) {
            end = Math.max(end, spanned.getSpanEnd(span));
        }
        return spanned.subSequence(end, spanned.length()).toString();
    }

    private static TagSpan[] orderedSpans(Spanned text) {
        TagSpan[] spans = text.getSpans(0, text.length(), TagSpan.class);
        // Sorted by span start so onUserEdit can walk the chips in the order they appear.
        Arrays.sort(spans, (a, b) -> Integer.compare(text.getSpanStart(a), text.getSpanStart(b)));
        return spans;
    }

    /** A tag drawn as a rounded chip. */
    static final class TagSpan extends ReplacementSpan {
        private static final int CHIP_COLOR = Color.parseColor("#E0E0E0");
        final String tag;

        TagSpan(String tag) {
            this.tag = tag;
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end,
                           Paint.FontMetricsInt fm) {
            if (fm != null) {
                paint.getFontMetricsInt(fm);
            }
            // Reserves the tag's width plus one text size, while draw uses only half a text size
            // of padding, leaving a gap after each chip; the replaced separator space itself is
            // not measured.
            return Math.round(paint.measureText(tag) + paint.getTextSize());
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                         int top, int y, int bottom, @NonNull Paint paint) {
            float padding = paint.getTextSize() / 4;
            float width = paint.measureText(tag) + 2 * padding;
            // The paint is shared with the rest of the text, so its colour is saved and restored
            // around the chip.
            int textColor = paint.getColor();
            paint.setColor(CHIP_COLOR);
            canvas.drawRoundRect(new RectF(x, top, x + width, bottom), padding, padding, paint);
            paint.setColor(textColor);
            canvas.drawText(tag, x + padding, y, paint);
        }
    }
}
