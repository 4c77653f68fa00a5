/*
 * Only a fixed key; this request has no parameters or response shape.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

class MusicLibraryTagListApi : Keyed {
    override fun getCacheKey(): String = "musicLibrary/tagList"
}
