package unnamed;

import java.util.List;

/**
 * The part of a tag field's text that is being typed: the text without the field's tags already
 * chosen, trimmed.
 */
public final class TagFilter {

    public String filter(String text, List<Tag2> tags) {
        if (text == null) {
            return null;
        }
        String typed = text;
        if (tags != null) {
            for (Tag2 tag : tags) {
                if (tag != null && tag.getValue() != null && !tag.getValue().isEmpty()) {
                    typed = typed.replace(tag.getValue(), "");
                }
            }
        }
        return typed.trim();
    }
}
