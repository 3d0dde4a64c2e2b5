/*
 * Decodes a structured value from an already parsed JSON object, walking the descriptor's elements
 * in order. decodeElementIndex advances the shared index field and reports each element whose key
 * is present. elementName maps element names to the JSON keys actually used, including alternative
 * names when enabled, and getValueByTag reads the value under that key. checkUnknownKeys rejects
 * keys that match no element name, no cached alternative name and not the discriminator. For the
 * exact discriminatorDescriptor instance it was given, polymorphicDecoder returns this decoder
 * itself, so the same object keeps being read.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class JsonTreeMapDecoder extends JsonTreeDecoderBase {
    public final JsonObjectValue value;
    /**
     * Next element index to examine; starts at 0 and only grows, so each element is reported at
     * most once per decoder.
     */
    public int index;
    public final TypeDescriptor discriminatorDescriptor;

    // True when the element should be skipped: null for a non-nullable element, or an unknown enum name
    public final boolean isEnumLiteralAt(TypeDescriptor descriptor, int i, String tag) {
        AbstractJsonFormat json = getJson();
        TypeDescriptor elementDescriptor = descriptor.getElementDescriptor(i);
        if (!elementDescriptor.isNullable() && (getValueByTag(tag) instanceof JsonNullValue)) {
            return true;
        }
        if (Intrinsics.areEqual(elementDescriptor.getKind(), ObjectBase.Item.INSTANCE)) {
            JsonValue element = getValueByTag(tag);
            StringValue stringValue = element instanceof StringValue ? (StringValue) element : null;
            // Only a string value yields content here; any other element gets null content and is
            // not skipped by this branch.
            String content = stringValue != null ? JsonValues.contentOrNull(stringValue) : null;
            if (content != null && JsonNamesSupport.getNameIndex(elementDescriptor, json, content) == -3) {
                return true;
            }
        }
        return false;
    }

    @Override
    public JsonObjectValue getJsonObject() {
        return this.value;
    }

    /**
     * Key carrying the polymorphic type name; checkUnknownKeys accepts it even though it matches
     * no element. May be null.
     */
    public final String discriminator;

    /**
     * Returns the descriptor's name when alternative names are off or that exact key exists.
     * Otherwise it scans the object's keys for one whose alternative-name entry maps to this
     * index, and falls back to the descriptor's name. Example: element 2 named "userName" with
     * alternative "user_name" and an object holding only "user_name" yields "user_name".
     */
    @Override
    public String elementName(TypeDescriptor desc, int index) {
        Map alternativeNames;
        Intrinsics.checkNotNullParameter(desc, "desc");
        String elementName = desc.getElementName(index);
        if (!configuration.useAlternativeNames()) {
            return elementName;
        }
        if (getJsonObject().keySet().contains(elementName)) {
            return elementName;
        }
        alternativeNames = SchemaCaches.forJson(getJson()).getOrPut(desc, JsonNamesSupport.alternativeNamesKey(), new AlternativeNamesMapProvider(desc));
        Iterator<String> it = getJsonObject().keySet().iterator();
        while (true) {
            if (!it.hasNext()) {
                return elementName;
            }
            Object next = it.next();
            Integer num = (Integer) alternativeNames.get((String) next);
            // The first matching key in the key set's iteration order wins.
            if (num != null && num.intValue() == index) {
                return (String) next;
            }
        }
    }

    @Override
    public CompositeReader polymorphicDecoder(TypeDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        // Reference comparison: only the very descriptor instance passed to the constructor is
        // handled by this decoder; every other descriptor goes to the base class.
        return descriptor == this.discriminatorDescriptor ? this : super.polymorphicDecoder(descriptor);
    }

    public JsonTreeMapDecoder(AbstractJsonFormat json, JsonObjectValue jsonObject, String discriminator, TypeDescriptor discriminatorDescriptor) {
        super(json, jsonObject, null);
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(jsonObject, "value");
        this.value = jsonObject;
        this.discriminator = discriminator;
        this.discriminatorDescriptor = discriminatorDescriptor;
    }

    @Override
    public void checkUnknownKeys(TypeDescriptor descriptor) {
        Set names;
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        // Nothing is checked when unknown keys are ignored or the descriptor's kind is a
        // ScreenState2.
        if (configuration.ignoreUnknownKeys() || (descriptor.getKind() instanceof ScreenState2)) {
            return;
        }
        if (!configuration.useAlternativeNames()) {
            names = SetExtensionsKt.toSet(descriptor);
        } else {
            Set<String> set = SetExtensionsKt.toSet(descriptor);
            // Uses get rather than getOrPut, so if no alternative map was cached for this
            // descriptor, only plain element names are accepted.
            Map alternativeNames = SchemaCaches.forJson(getJson()).get(descriptor, JsonNamesSupport.alternativeNamesKey());
            Set alternativeKeys = alternativeNames != null ? alternativeNames.keySet() : null;
            if (alternativeKeys == null) {
                alternativeKeys = SetFactory.emptySet();
            }
            names = SetOps.plus(set, alternativeKeys);
        }
        for (String str : getJsonObject().keySet()) {
            // Example: {"type":"A","x":1} with element x and discriminator "type" passes; an extra
            // key "y" throws, quoting the whole object.
            if (!names.contains(str) && !Intrinsics.areEqual(str, this.discriminator)) {
                throw JsonErrors.unknownKey(str, getJsonObject().toString());
            }
        }
    }

    @Override
    public JsonValue getValueByTag(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        return MapUtils.getValue(getJsonObject(), tag);
    }

    /**
     * Skips elements whose key is absent, and with coerceInputValues also those that
     * isEnumLiteralAt flags. index is bumped before returning, so index - 1 is the match. Example:
     * elements a, b, c with only a and c present return 0, then 2, then -1.
     */
    @Override
    public int decodeElementIndex(TypeDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        while (true) {
            if (this.index >= descriptor.getElementsCount()) {
                break;
            }
            String tag = getTag(descriptor, this.index);
            this.index++;
            if (getJsonObject().containsKey(tag) && (!configuration.coerceInputValues() || !isEnumLiteralAt(descriptor, this.index - 1, tag))) {
                return this.index - 1;
            }
        }
        return -1;
    }

    /**
     * Mask bit 4 resets discriminator to null and bit 8 resets discriminatorDescriptor to null;
     * other arguments pass through.
     */
    public JsonTreeMapDecoder(AbstractJsonFormat json, JsonObjectValue jsonObject, String discriminator, TypeDescriptor discriminatorDescriptor, int mask, DefaultConstructorMarker marker) {
        this(json, jsonObject, (mask & 4) != 0 ? null : discriminator, (mask & 8) != 0 ? null : discriminatorDescriptor);
    }
}
