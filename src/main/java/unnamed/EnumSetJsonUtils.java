/*
 * Converts an EnumSet to and from a single comma-joined string. Reading it back wraps the string
 * in brackets and lets Gson parse it as the given type.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;
import java.util.EnumSet;
import java.util.Iterator;

public class EnumSetJsonUtils {
    public static EnumSet<?> deserializeEnumSet(Type typeOfT, String json) {
        Gson gson = new Gson();
        // The brackets turn the joined string into JSON array text that Gson parses as typeOfT.
        String result = "[" + json + "]";

        return json == null ? null :
                gson.fromJson(result, typeOfT);
    }

    public static JsonPrimitive serializeEnumSet(EnumSet<?> enumSet) {
        String str = "";
        Iterator<?> iterator = enumSet.iterator();

        while (iterator.hasNext()) {
            // Each element's toString is followed by a comma, so two elements give X,Y, before the
            // last comma is removed.
            str += iterator.next().toString() + ",";
        }

        // drop the trailing comma
        if (!str.isEmpty()) {
            str = str.substring(0, str.length() - 1);
        }

        return new JsonPrimitive(str);
    }
}
