/*
 * Wraps the remote calls for listing, getting options for, adding, editing and deleting
 * protagonists as suspend functions, each returning a Result. Every call builds a fresh
 * ApiExecutor from the shared LifecycleOwnerHolder.instance and sets one API object. It then takes
 * only the first emission of executeFlow, with the upstream moved to Dispatchers.IO, and maps the
 * response body into contract or model types. Avatar upload is delegated to the injected
 * CaseImageRepository. List and options calls pass showLoading = false, while add, edit and delete
 * pass true.
 */
package com.peldavex.ai.compose.feature.case_.repository

import ai.feature.mvi.DetectiveIdentityContract
import app.cancel2.LifecycleOwnerHolder
import com.peldavex.ai.compose.feature.case.model.DetectiveIdentity
import com.peldavex.ai.http.api.UserDiyProtagonistAddApi
import com.peldavex.ai.http.api.UserDiyProtagonistAllOptionsDataApi
import com.peldavex.ai.http.api.UserDiyProtagonistDeleteApi
import com.peldavex.ai.http.api.UserDiyProtagonistEditApi
import com.peldavex.ai.http.api.UserDiyProtagonistListApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import com.peldavex.ai.compose.feature.case.model.UploadedImage
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.http.model.HttpListData
import progress.ApiExecutor
import progress.executeFlow

class IdentityRepository(
    val dataSource: CaseImageRepository,
) {
    /**
     * A null body data or dataList gives an empty list rather than a failure, and null entries are
     * dropped, so [a, null, b] becomes two identities.
     */
    suspend fun list(): Result<List<DetectiveIdentity>> {
        return ApiExecutor(LifecycleOwnerHolder.instance)
            .setApi(UserDiyProtagonistListApi())
            .executeFlow<HttpListData<UserDiyProtagonistListApi.Data>>(showLoading = false)
            .flowOn(Dispatchers.IO)
            .first()
            .map { body ->
                val list = body.data?.dataList?.filterNotNull().orEmpty()
                list.map { item -> item.toDetectiveIdentity() }
            }
    }

    /**
     * Uses mapCatching rather than map, so the error() thrown on missing data is captured as a
     * failed Result instead of escaping to the caller.
     */
    suspend fun options(): Result<DetectiveIdentityContract.IdentityOptions> {
        return ApiExecutor(LifecycleOwnerHolder.instance)
            .setApi(UserDiyProtagonistAllOptionsDataApi())
            .executeFlow<HttpData<UserDiyProtagonistAllOptionsDataApi.Bean>>(showLoading = false)
            .flowOn(Dispatchers.IO)
            .first()
            .mapCatching {
                val data = it.data ?: error("选项数据为空")
                // Each option list drops null and blank entries, so [null, "", "A"] becomes ["A"],
                // and a missing list becomes empty.
                DetectiveIdentityContract.IdentityOptions(
                    sexes = data.sex.orEmpty().filterNotNull().filter { it.isNotBlank() },
                    levels = data.level.orEmpty().filterNotNull().filter { it.isNotBlank() },
                    styles = data.style.orEmpty().filterNotNull().filter { it.isNotBlank() },
                )
            }
    }

    /**
     * Returns whatever Result the image repository produces, passing true as its second argument.
     */
    suspend fun uploadAvatar(localUri: String): Result<UploadedImage> {
        return dataSource.uploadImage(localUri, true)
    }

    /**
     * The response is parsed with the list API's Data type, and the Result holds null when the
     * server sends no data.
     */
    suspend fun add(form: DetectiveIdentityContract.IdentitySubmitForm): Result<DetectiveIdentity?> {
        return ApiExecutor(LifecycleOwnerHolder.instance)
            .setApi(
                UserDiyProtagonistAddApi().apply {
                    // Blank form fields are sent as null rather than as empty or whitespace text,
                    // so "  " becomes null. The same mapping is repeated in edit.
                    setName(form.name.ifBlank { null })
                    setSex(form.sex.ifBlank { null })
                    setAvatar(form.avatar.ifBlank { null })
                    setAvatarId(form.avatarId.ifBlank { null })
                    setLevel(form.level.ifBlank { null })
                    setIntro(form.intro.ifBlank { null })
                    setStyle(form.style.ifBlank { null })
                },
            )
            .executeFlow<HttpData<UserDiyProtagonistListApi.Data>>(showLoading = true)
            .flowOn(Dispatchers.IO)
            .first()
            .map {
                val data = it.data
                data?.toDetectiveIdentity()
            }
    }

    /**
     * Builds the same request as add plus the target id, and is likewise parsed with the list
     * API's Data type.
     */
    suspend fun edit(id: String, form: DetectiveIdentityContract.IdentitySubmitForm): Result<DetectiveIdentity?> {
        return ApiExecutor(LifecycleOwnerHolder.instance)
            .setApi(
                UserDiyProtagonistEditApi().apply {
                    setId(id)
                    setName(form.name.ifBlank { null })
                    setSex(form.sex.ifBlank { null })
                    setAvatar(form.avatar.ifBlank { null })
                    setAvatarId(form.avatarId.ifBlank { null })
                    setLevel(form.level.ifBlank { null })
                    setIntro(form.intro.ifBlank { null })
                    setStyle(form.style.ifBlank { null })
                },
            )
            .executeFlow<HttpData<UserDiyProtagonistListApi.Data>>(showLoading = true)
            .flowOn(Dispatchers.IO)
            .first()
            .map {
                val data = it.data
                data?.toDetectiveIdentity()
            }
    }

    /**
     * The response body is parsed as HttpData<Any> and discarded by the empty map, so success
     * carries only Unit.
     */
    suspend fun delete(id: String): Result<Unit> {
        return ApiExecutor(LifecycleOwnerHolder.instance)
            .setApi(
                UserDiyProtagonistDeleteApi().apply {
                    setId(id)
                },
            )
            .executeFlow<HttpData<Any>>(showLoading = true)
            .flowOn(Dispatchers.IO)
            .first()
            .map { }
    }
}
