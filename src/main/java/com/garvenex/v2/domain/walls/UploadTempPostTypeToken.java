package com.garvenex.v2.domain.walls;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import unnamed.Post;

/**
 * Passes the generic List of Post type to Gson despite erasure.
 */
public final class UploadTempPostTypeToken extends TypeToken<List<? extends Post>> {

}
