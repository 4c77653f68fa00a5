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
import progress.ApiExecutor

class IdentityRepository(
    val dataSource: CaseImageRepository,
) {
    suspend fun list(): Result<List<DetectiveIdentity>> {
        // Only the first emission is used. The request runs on the IO dispatcher and shows no
        // loading indicator, unlike add, edit and delete.
        return ApiExecutor(LifecycleOwnerHolder.instance)
            .setApi(UserDiyProtagonistListApi())
            .executeFlow(showLoading = false)
            .flowOn(Dispatchers.IO)
            .first()
            .map { body ->
                val list = body.data?.list?.filterNotNull().orEmpty()
                list.map { item -> item.toDetectiveIdentity() }
            }
    }

    suspend fun options(): Result<DetectiveIdentityContract.IdentityOptions> {
        return ApiExecutor(LifecycleOwnerHolder.instance)
            .setApi(UserDiyProtagonistAllOptionsDataApi())
            .executeFlow(showLoading = false)
            .flowOn(Dispatchers.IO)
            .first()
            .mapCatching {
                // mapCatching turns the error thrown on missing data into a failed Result instead
                // of letting it escape; list() instead treats missing data as an empty list.
                val data = it.data ?: error("选项数据为空")
                // Null and blank entries are dropped, so each option list may be empty but never
                // holds a blank choice.
                DetectiveIdentityContract.IdentityOptions(
                    sexOptions = data.sex.orEmpty().filterNotNull().filter { it.isNotBlank() },
                    levelOptions = data.level.orEmpty().filterNotNull().filter { it.isNotBlank() },
                    styleOptions = data.style.orEmpty().filterNotNull().filter { it.isNotBlank() },
                )
            }
    }

    suspend fun uploadAvatar(filePath: String): Result<String> {
        return dataSource.uploadImage(filePath, isOss = true)
    }

    suspend fun add(form: DetectiveIdentityContract.IdentitySubmitForm): Result<DetectiveIdentity?> {
        return ApiExecutor(LifecycleOwnerHolder.instance)
            .setApi(
                UserDiyProtagonistAddApi().apply {
                    // Blank form fields go into the request as null rather than as empty strings,
                    // so a blank value and a missing one are sent the same way.
                    name = form.name.ifBlank { null }
                    sex = form.sex.ifBlank { null }
                    avatar = form.avatar.ifBlank { null }
                    avatarId = form.avatarId.ifBlank { null }
                    level = form.level.ifBlank { null }
                    intro = form.intro.ifBlank { null }
                    style = form.style.ifBlank { null }
                },
            )
            .executeFlow(showLoading = true)
            .flowOn(Dispatchers.IO)
            .first()
            .map {
                val data = it.data
                // A successful response with no data yields a null identity, not a failure.
                data?.toDetectiveIdentity()
            }
    }

    suspend fun edit(id: String, form: DetectiveIdentityContract.IdentitySubmitForm): Result<DetectiveIdentity?> {
        return ApiExecutor(LifecycleOwnerHolder.instance)
            .setApi(
                UserDiyProtagonistEditApi().apply {
                    this.id = id
                    // Same blank-to-null rule as add(); the id is sent as given.
                    name = form.name.ifBlank { null }
                    sex = form.sex.ifBlank { null }
                    avatar = form.avatar.ifBlank { null }
                    avatarId = form.avatarId.ifBlank { null }
                    level = form.level.ifBlank { null }
                    intro = form.intro.ifBlank { null }
                    style = form.style.ifBlank { null }
                },
            )
            .executeFlow(showLoading = true)
            .flowOn(Dispatchers.IO)
            .first()
            .map {
                val data = it.data
                data?.toDetectiveIdentity()
            }
    }

    suspend fun delete(id: String): Result<Unit> {
        return ApiExecutor(LifecycleOwnerHolder.instance)
            .setApi(
                UserDiyProtagonistDeleteApi().apply {
                    this.id = id
                },
            )
            .executeFlow(showLoading = true)
            .flowOn(Dispatchers.IO)
            .first()
    }
}
