/*
 * Gson type token for List<Post>, read when compression rewrites stored temp posts.
 */
package com.garvenex.v2.domain.walls

import com.google.gson.reflect.TypeToken
import unnamed.Post

class CompressTempPostsType: TypeToken<List<Post>>()
