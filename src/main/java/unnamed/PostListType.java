package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson type token for a list of posts
 */
public final class PostListType extends TypeToken<List<? extends Post>> {

}
