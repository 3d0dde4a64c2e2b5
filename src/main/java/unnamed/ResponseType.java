package unnamed;

import com.google.gson.reflect.TypeToken;

/**
 * Gson type token that keeps the generic argument of the wrapped response: the wall media upload's
 * reply as WorkIdSingleSource stores it in MediaItem's responseJson.
 */
public final class ResponseType extends TypeToken<ApiResponse<CameraContentsResult>> {
}
