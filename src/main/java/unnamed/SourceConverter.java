package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores a relationship's social sources in its text column as a JSON array of their codes
 * (["fb","g"]); the friends query skips rows whose sources are "[]".
 */
public final class SourceConverter {

    public static String fromList(List<SocialSource> sources) {
        return sources == null ? null : new Gson().toJson(sources);
    }

    public static List<SocialSource> toList(String sources) {
        List<SocialSource> list = sources == null ? null
                : new Gson().<List<SocialSource>>fromJson(sources, new TypeToken<List<SocialSource>>() { }.getType());
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }
}
