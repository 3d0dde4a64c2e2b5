/*
 * Small static checks on the event an XmlPullParser is currently at, plus a linear search of the
 * current tag's attributes by name.
 */
package unnamed;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class XmlParserUtil {
    public static boolean isStartTag(XmlPullParser p) throws XmlPullParserException {
        // 2 is XmlPullParser.START_TAG. The event type is read without moving the parser forward.
        return p.getEventType() == 2;
    }

    public static boolean isStartTagNamed(XmlPullParser p, String tag) throws XmlPullParserException {
        return isStartTag(p) && p.getName().equals(tag);
    }

    public static boolean isEndTag(XmlPullParser p) throws XmlPullParserException {
        // 3 is XmlPullParser.END_TAG, and the parser is not moved forward.
        return p.getEventType() == 3;
    }

    public static boolean isEndTagNamed(XmlPullParser p, String tag) throws XmlPullParserException {
        return isEndTag(p) && p.getName().equals(tag);
    }

    /**
     * Compares attribute names exactly and returns the value of the first match. Returns null when
     * no attribute has that name.
     */
    public static String findAttributeValue(XmlPullParser p, String attribute) {
        for (int i = 0, count = p.getAttributeCount(); i < count; i++) {
            String attr = p.getAttributeName(i);
            if (attr.equals(attribute)) {
                return p.getAttributeValue(i);
            }
        }
        return null;
    }
}
