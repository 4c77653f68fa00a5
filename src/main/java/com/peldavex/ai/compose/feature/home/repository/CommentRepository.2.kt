package com.peldavex.ai.compose.feature.home.repository

import progress.h
import com.peldavex.ai.http.api.CommentAddApi
import com.peldavex.ai.http.api.CommentChildApi
import com.peldavex.ai.http.api.CommentDeleteApi
import com.peldavex.ai.http.api.CommentFirstApi
import com.peldavex.ai.http.api.CommentLikeApi
import com.peldavex.ai.http.api.CommentTopApi
import com.peldavex.ai.http.api.CommentUnLikeApi
import com.peldavex.ai.http.api.CommentUnTopApi
import com.peldavex.ai.http.model.HttpData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.l
import app.cancel2.a_2

class CommentRepository {

    /**
     * Page and page size go out as strings. A missing body still yields an empty Bean, so callers
     * get success rather than null.
     */
    suspend fun firstComments(page: Int, pageSize: Int, relationId: String) = run {
        val deferred = h(a_2.b).apply {
            c(CommentFirstApi().also {
                it.setDefaultType()
                it.setRelationId(relationId)
                it.setPage(page.toString())
                it.setPageSize(pageSize.toString())
            })
        }.executeFlow<HttpData<*>>().flowOn(Dispatchers.IO).l()
        // A null data body becomes Bean(null), so callers never see a null Bean on success.
        deferred.map { it.data as CommentFirstApi.Bean? ?: CommentFirstApi.Bean(null) }
    }

    suspend fun childComments(pid: String, excludeId: String?, page: Int, pageSize: Int) = run {
        val deferred = h(a_2.b).apply {
            c(CommentChildApi().also {
                it.setPid(pid);
                // A null or blank excludeId is left unset rather than sent empty.
                if (!excludeId.isNullOrBlank()) it.setExcludeId(excludeId)
                it.setPage(page.toString())
                it.setPageSize(pageSize.toString())
            })
        }.executeFlow<HttpData<*>>().flowOn(Dispatchers.IO).l()
        deferred.map { it.data as CommentChildApi.Bean? ?: CommentChildApi.Bean(null) }
    }

    suspend fun addComment(relationId: String, pid: String?, replyId: String?, content: String) = run {
        val deferred = h(a_2.b).apply {
            c(CommentAddApi().also {
                it.setDefaultType()
                it.setRelationId(relationId)
                // Null or blank pid and replyId are left unset; only relationId and content are
                // always sent.
                if (!pid.isNullOrBlank()) it.setPid(pid)
                if (!replyId.isNullOrBlank()) it.setReplyId(replyId)
                it.setContent(content)
            })
        }.executeFlow<HttpData<*>>().flowOn(Dispatchers.IO).l()
        // Unlike the list calls, a missing body stays null here instead of a default.
        deferred.map { it.data as CommentFirstApi.Child? }
    }

    suspend fun top(id: String) = run {
        val deferred = h(a_2.b).apply {
            c(CommentTopApi().also {
                it.setDefaultType()
                it.setId(id)
            })
        }.executeFlow<HttpData<*>>().flowOn(Dispatchers.IO).l()
        // The response body is discarded; only success or failure reaches the caller.
        deferred.map { Unit }
    }

    suspend fun unTop(id: String) = run {
        val deferred = h(a_2.b).apply {
            c(CommentUnTopApi().also {
                it.setDefaultType()
                it.setId(id)
            })
        }.executeFlow<HttpData<*>>().flowOn(Dispatchers.IO).l()
        deferred.map { Unit }
    }

    suspend fun like(id: String) = run {
        val deferred = h(a_2.b).apply {
            c(CommentLikeApi().also {
                it.setDefaultType()
                it.setId(id)
            })
        }.executeFlow<HttpData<*>>().flowOn(Dispatchers.IO).l()
        // A missing body or like field becomes "" rather than null.
        deferred.map { (it.data as CommentLikeApi.Bean?)?.like ?: "" }
    }

    suspend fun unLike(id: String) = run {
        val deferred = h(a_2.b).apply {
            c(CommentUnLikeApi().also {
                it.setDefaultType()
                it.setId(id)
            })
        }.executeFlow<HttpData<*>>().flowOn(Dispatchers.IO).l()
        deferred.map { (it.data as CommentLikeApi.Bean?)?.like ?: "" }
    }

    suspend fun delete(id: String) = run {
        val deferred = h(a_2.b).apply {
            // This request, unlike the others, does not call setDefaultType.
            c(CommentDeleteApi().also {
                it.setId(id)
            })
        }.executeFlow<HttpData<*>>().flowOn(Dispatchers.IO).l()
        deferred.map { Unit }
    }

}
