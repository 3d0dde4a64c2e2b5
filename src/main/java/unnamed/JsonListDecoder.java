/*
 * Decodes the entries of a JSON array in order, using each entry's index as its tag.
 * decodeElementIndex advances currentIndex one step per call; getElementName turns an index into a
 * decimal string tag, which getElementAt parses back to fetch that array entry.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class JsonListDecoder extends AbstractJsonDecoder {
    public final JsonArray value;
    public final int size;
    /**
     * Starts at -1, before the first element, so the first decodeElementIndex call yields 0.
     */
    public int currentIndex;

    public JsonListDecoder(AbstractJsonFormat json, JsonArray jsonArray) {
        super(json, jsonArray, null);
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(jsonArray, "value");
        this.value = jsonArray;
        this.size = getJsonElement().size();
        this.currentIndex = -1;
    }

    @Override
    public String getElementName(ElementDescriptor desc, int index) {
        Intrinsics.checkNotNullParameter(desc, "desc");
        return String.valueOf(index);
    }

    @Override
    public JsonElement getElementAt(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        return getJsonElement().get(Integer.parseInt(tag));
    }

    @Override
    public int decodeElementIndex(ElementDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        int index = this.currentIndex;
        // For size 3 the calls return 0, 1, 2 and then -1; an empty array returns -1 at once,
        // since -1 >= -1.
        if (index >= this.size - 1) {
            return -1;
        }
        int next = index + 1;
        this.currentIndex = next;
        return next;
    }

    @Override
    public JsonArray getJsonElement() {
        return this.value;
    }
}
