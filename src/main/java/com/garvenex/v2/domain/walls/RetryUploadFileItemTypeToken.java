/*
 * Gson type token used by the retry worker for CameraContent lists.
 */
package com.garvenex.v2.domain.walls;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import unnamed.CameraContent;

public final class RetryUploadFileItemTypeToken extends TypeToken<List<? extends CameraContent>> {}
