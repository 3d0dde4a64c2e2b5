/*
 * Gives Gson the CameraContent list type for decoding stored content JSON.
 */
package com.garvenex.v2.domain.walls;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import unnamed.CameraContent;

public final class ContentListTypeToken extends TypeToken<List<? extends CameraContent>> {
}
