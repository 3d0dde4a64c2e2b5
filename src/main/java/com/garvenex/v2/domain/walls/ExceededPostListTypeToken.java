/*
 * Gives Gson the Post list type for DeleteExceededFilesWorker's temp posts.
 */
package com.garvenex.v2.domain.walls;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import unnamed.Post;

public final class ExceededPostListTypeToken extends TypeToken<List<? extends Post>> {
}
