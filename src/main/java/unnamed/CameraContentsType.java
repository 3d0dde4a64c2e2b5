/*
 * Gson type token that keeps the generic type of a CameraContent list.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class CameraContentsType extends TypeToken<List<? extends CameraContent>> {
}
