/*
 * Gson type token for List<CameraContent>, read while compressing videos in UploadTaskWorker.
 */
package com.garvenex.v2.domain.walls

import com.google.gson.reflect.TypeToken
import unnamed.CameraContent

class CompressCameraContentsType: TypeToken<List<CameraContent>>()
