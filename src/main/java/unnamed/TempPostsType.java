/*
 * Gson type token that keeps the generic Post list type.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class TempPostsType extends TypeToken<List<? extends Post>> {
}
