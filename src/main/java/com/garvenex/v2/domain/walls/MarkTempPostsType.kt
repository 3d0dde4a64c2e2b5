/*
 * Gson type token for List<Post>, read when flagging oversized temp posts as notified.
 */
package com.garvenex.v2.domain.walls

import com.google.gson.reflect.TypeToken
import unnamed.Post

class MarkTempPostsType: TypeToken<List<Post>>()
