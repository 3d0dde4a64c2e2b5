/*
 * Gson type token for List<CameraContent>, read before uploading a pending item's contents.
 */
package com.garvenex.v2.domain.walls

import com.google.gson.reflect.TypeToken
import unnamed.CameraContent

class UploadCameraContentsType: TypeToken<List<CameraContent>>()
