/*
 * Gives Gson the CameraContent list type that DeleteExceededFilesWorker decodes.
 */
package com.garvenex.v2.domain.walls;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import unnamed.CameraContent;

public final class ExceededContentListTypeToken extends TypeToken<List<? extends CameraContent>> {
}
