/*
 * Gson type token for List<CameraContent>, read when pruning notified oversized contents.
 */
package com.garvenex.v2.domain.walls

import com.google.gson.reflect.TypeToken
import unnamed.CameraContent

class FilterCameraContentsType: TypeToken<List<CameraContent>>()
