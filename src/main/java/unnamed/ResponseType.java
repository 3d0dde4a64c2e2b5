package unnamed;

import com.google.gson.reflect.TypeToken;

/**
 * Gson type token that keeps the generic argument of the wrapped response.
 */
public final class ResponseType extends TypeToken<ApiResponse<WallMediaResponse>> {
}
